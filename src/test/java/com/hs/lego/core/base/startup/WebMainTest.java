package com.hs.lego.core.base.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;
import com.hs.lego.core.sdk.base.ServiceContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.junit.Test;

/**
 * Starts the web application in Tomcat on a free port, with the shipped settings (001_com/config) and
 * the database they name, and asks for the entry page as a logged-in user's browser does.
 */
public class WebMainTest {

	@Test
	public void entryPageIsRenderedThroughItsTags() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream("001_com/config/web.properties")) {
			settings.load(in);
		}
		settings.setProperty("web.port", "0");
		settings.setProperty("web.root", new File("src/main/webapp").getAbsolutePath());
		settings.setProperty("web.work", new File("target/tomcat-test").getAbsolutePath());
		settings.setProperty("web.log4j", new File("001_com/config/log4j.properties").getAbsolutePath());
		settings.setProperty("web.log", new File("target/log-test").getAbsolutePath());
		File settingsFile = File.createTempFile("web", ".properties");
		settingsFile.deleteOnExit();
		try (OutputStream out = new FileOutputStream(settingsFile)) {
			settings.store(out, null);
		}

		WebMain server = new WebMain(settingsFile);
		server.start();
		try {
			// the Spring context is up and ServiceContext serves its beans to the application's threads
			Thread thread = Thread.currentThread();
			ClassLoader loader = thread.getContextClassLoader();
			thread.setContextClassLoader(server.getContext().getLoader().getClassLoader());
			try {
				assertNotNull(ServiceContext.getInstance().getService("sessionFactory", SessionFactory.class));
				// a joined service's DAO queries its table, created on the empty database at the start
				IFlowSpecBGPService bgp = ServiceContext.getInstance().getService("flowSpecBGPService", IFlowSpecBGPService.class);
				assertTrue(bgp.findById(-1L).isEmpty());
			} finally {
				thread.setContextClassLoader(loader);
			}

			// a browser without an account is asked to sign in; with it, it gets the entry page
			URL entry = new URL("http://localhost:" + server.getPort() + "/index.do");
			assertEquals(401, ((HttpURLConnection) entry.openConnection()).getResponseCode());
			HttpURLConnection connection = (HttpURLConnection) entry.openConnection();
			connection.setRequestProperty("Authorization", "Basic "
					+ Base64.getEncoder().encodeToString("admin:Security@123".getBytes(StandardCharsets.UTF_8)));
			assertEquals(200, connection.getResponseCode());
			String html = read(connection.getInputStream());

			assertTrue(html, html.contains("<!DOCTYPE html>"));
			assertTrue(html, html.contains("</html>"));
			// sweb:head wrote the content type
			assertTrue(html, html.contains("http-equiv=\"Content-Type\""));
			// s:hidden wrote the page title field
			assertTrue(html, html.contains("id=\"headTitle\""));
			// lego:form wrote the fault list form with the application's path
			assertTrue(html, html.contains("<form") && html.contains("id=\"listFaultForm\"")
					&& html.contains("/cbb/fault/listFault.do"));
			// the page's own code wrote the user's name
			assertTrue(html, html.contains("<em title=\"admin\">admin</em>"));
		} finally {
			server.stop();
		}
	}

	private static String read(InputStream in) throws Exception {
		try (InputStream input = in) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = input.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
