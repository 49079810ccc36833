package com.hs.lego.core.base.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.sdk.bis.service.IFlowSpecBGPService;

import java.net.HttpURLConnection;
import java.net.URL;

import org.hibernate.SessionFactory;
import org.junit.Test;

/**
 * The web application started in Tomcat as the README starts it (WebApp), and its entry page as a
 * signed-in user's browser asks for it.
 */
public class WebMainTest {

	/**
	 * The started application serves every step below, from the Spring beans to pages fetched over
	 * HTTP on app.port().
	 */
	@Test
	public void entryPageIsRenderedThroughItsTags() throws Exception {
		WebApp app = WebApp.get();
		// the Spring context is up and ServiceContext serves its beans to the application's threads
		assertNotNull(app.bean("sessionFactory", SessionFactory.class));
		// a joined service's DAO queries its table, created on the empty database at the start
		assertTrue(app.bean("flowSpecBGPService", IFlowSpecBGPService.class).findById(-1L).isEmpty());

		// a browser without an account is asked to sign in; with it, it gets the entry page
		URL entry = new URL("http://localhost:" + app.port() + "/index.do");
		// This connection is opened without the sign-in that app.get sends, so a 401 here shows
		// the entry page is guarded and not open to anyone.
		assertEquals(401, ((HttpURLConnection) entry.openConnection()).getResponseCode());
		WebApp.Response page = app.get("/index.do");
		assertEquals(200, page.status);
		String html = page.body;

		// The whole page is the assertion message, so a failing check prints the HTML it searched.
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
	}
}
