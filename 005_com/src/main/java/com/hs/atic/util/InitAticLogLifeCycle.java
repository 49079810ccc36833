/*
 * Brings up the syslog service in two blocking steps, the receive thread and then the server, each
 * retried every 2000 ms until it succeeds. Each attempt first waits for a working database
 * connection, used only as a reachability check and closed afterwards. The connection settings
 * come from legoPlatInstalled.xml under the install root and are read into static fields shared by
 * every instance. start() is overridden to run both steps on the calling thread, and run() does
 * the same.
 */
package com.hs.atic.util;

import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.LinkOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.xml.sax.SAXException;

/**
 * <p>
 * 日志生命周期管理
 * </p>
 * 
 */
public class InitAticLogLifeCycle extends Thread {

	public static final String MYSQL = "mysql";

	private static final Long SLEEP_TIME = 2000L;

	/**
	 * Static, so the file is parsed at most once per JVM; it is set only after a parse reaches the
	 * end, so a failed read is retried on the next connection attempt.
	 */
	private static Boolean checkReadDBFile = false;

	private static final String DB_PATH = "legoPlatInstalled.xml";

	/**
	 * url, userName, password and driveClass are filled only by readXmlElement.
	 */
	private static String url = "";

	private static String userName = "";

	private static String password = "";

	private static String driveClass = "";

	protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

	/**
	 * Must be injected before start(); both steps call it without a null check.
	 */
	private ISyslogServerService initSyslogServerService;

	@Override
	public void run() {
		start();
	}

	public void startSyslogReceiveThread() {
		Connection connection = null;
		// Leaves the loop only when initSyslogReceiveThread returns normally; after a failure the
		// check connection is closed before the 2000 ms wait, so no connection stays open between
		// attempts.
		while (true) {
			// 重试机制
			try {
				// Blocks until the database accepts a connection, so the service is never
				// initialised before that.
				connection = getConnection();
				this.initSyslogServerService.initSyslogReceiveThread();
				break;
			} catch (Exception e) {
				logger.error("startSyslogReceiveThread error." + e.getMessage());
				try {
					if (null != connection) {
						connection.close();
					}
				} catch (SQLException ex) {
					logger.error("close connection error.");
				}
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException ex) {
					logger.error("sleep error." + e.getMessage());
				}
				continue;
			}
		}
		try {
			if (null != connection) {
				connection.close();
			}
		} catch (SQLException ex) {
			logger.error("close connection error.");
		}
	}

	public void startSyslogServer() {
		Connection connection = null;
		// Same retry pattern as startSyslogReceiveThread, applied to initSyslogServer.
		while (true) {
			// 重试机制
			try {
				connection = getConnection();
				this.initSyslogServerService.initSyslogServer();
				break;
			} catch (Exception e) {
				logger.error("startSyslogServer error." + e.getMessage());
				try {
					if (null != connection) {
						connection.close();
					}
				} catch (SQLException ex) {
					logger.error("close connection error.");
				}
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException ex) {
					logger.error("sleep error." + e.getMessage());
				}
				continue;
			}
		}
		try {
			if (null != connection) {
				connection.close();
			}
		} catch (SQLException ex) {
			logger.error("close connection error.");
		}
	}

	@Override
	public void start() {
		// startSyslogServer begins only after the receive thread step has succeeded, because each
		// step blocks until it does.
		startSyslogReceiveThread();
		startSyslogServer();
	}

	public ISyslogServerService getInitSyslogServerService() {
		return initSyslogServerService;
	}

	public void setInitSyslogServerService(ISyslogServerService initSyslogServerService) {
		this.initSyslogServerService = initSyslogServerService;
	}

	/**
	 * Returns only a live connection: on failure it sleeps 2000 ms and tries again, so a
	 * persistent outage keeps it waiting.
	 */
	private Connection getConnection() {
		Connection conn = null;
		while (null == conn) {
			try {
				// Calls readDBFile on every attempt, so the settings file is retried until one
				// read succeeds.
				readDBFile();
				Class.forName(driveClass);
				conn = DriverManager.getConnection(url, userName, password);
			} catch (ClassNotFoundException e) {
				logger.error("driver class not found.");
			} catch (SQLException e) {
				logger.error("get connection failed.");
			} catch (Exception e) {
				logger.error("failed.");
			}
			if (null == conn) {
				try {
					Thread.sleep(SLEEP_TIME);
				} catch (InterruptedException e) {
					logger.error("sleep error.");
				}
			}
		}
		return conn;
	}

	private void readDBFile() {
		// The flag check is what limits parsing to once; it is neither locked nor volatile.
		if (!checkReadDBFile) {
			FileInputStream fileInputStream = null;
			try {
				File file = new File(getDBFilePath());
				fileInputStream = new FileInputStream(file);

				// This changes a JVM-wide property and must run before newInstance for the JDK's
				// built-in Xerces factory to be chosen.
				System.setProperty("javax.xml.parsers.DocumentBuilderFactory",
						"com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");

				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				// DOCTYPE declarations are refused and external entities are turned off, so a file
				// that declares a DOCTYPE fails with SAXException.
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				dbf.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setExpandEntityReferences(false);
				dbf.setXIncludeAware(false);
				dbf.setValidating(true);

				DocumentBuilder db = dbf.newDocumentBuilder();
				DOMReader xmlReader = new DOMReader();
				Document document = xmlReader.read(db.parse(fileInputStream));
				if (null == document) {
					logger.error("document is null");
					// Returns with checkReadDBFile still false, so the next attempt reads the file
					// again.
					return;
				}

				Element root = document.getRootElement();
				// Expects root/propMap/entry; a missing propMap throws NullPointerException, which
				// no catch here handles, so getConnection's general catch logs it and retries.
				List<Element> elementsList = root.element("propMap").elements("entry");
				if (null != elementsList && !elementsList.isEmpty()) {
					readXmlElement(elementsList);
				}
				// Also set when no entry was found; the settings then keep their previous values
				// and the file is not read again.
				checkReadDBFile = true;
				logger.info("read legoPlatInstalled success");
			} catch (SAXException e) {
				logger.error("SAXException error");
			} catch (ParserConfigurationException e) {
				logger.error("ParserConfigurationException error");
			} catch (IOException e) {
				logger.error("IOException error");
			} finally {
				if (null != fileInputStream) {
					try {
						fileInputStream.close();
					} catch (IOException e) {
						logger.error("fileInputStream.close() fail");
					}
				}
			}
		}
	}

	/**
	 * Install root is the ATIC install path cut just after the last separator before "components" (the
	 * Linux install, SEC_HOME) or "Runtime" (the others, LOGCENTER_ROOT). Example:
	 * /opt/x/components/atic gives /opt/x/; /opt/x/Runtime gives /opt/x/.
	 */
	private String getDBFilePath() {
		// Kept if resolving the real path fails.
		String installPathStr = ".";
		try {
			String calpath = new File(AticInstallUtil.getInstance().getAticInstallPath()).toPath()
					.toRealPath(LinkOption.NOFOLLOW_LINKS) + File.separator;
			int installOs = AticInstallUtil.getInstance().getAticInstallOS();
			if (AticInstallUtil.VERSION_LINUX == installOs) {
				installPathStr = calpath.substring(0,
						calpath.lastIndexOf(File.separator + "components" + File.separator) + 1);
			} else {
				installPathStr = calpath.substring(0,
						calpath.lastIndexOf(File.separator + "Runtime" + File.separator) + 1);
			}
		} catch (IOException e) {
			logger.error("IOException error");
		}

		// Appends a separator only when the root does not already end in / or \; with the "."
		// fallback on Linux the result is ./legoPlatInstalled.xml.
		boolean isSpLinux = (installPathStr.substring(installPathStr.length() - 1, installPathStr.length()))
				.equals("/");
		boolean isSpWindows = (installPathStr.substring(installPathStr.length() - 1, installPathStr.length()))
				.equals("\\");
		if (!isSpLinux && !isSpWindows) {
			installPathStr = installPathStr + File.separator;
		}

		return installPathStr + DB_PATH;
	}

	private void readXmlElement(List<Element> elementsList) {
		for (Element element : elementsList) {
			// Each entry's key comes from its "string" child, and the value from the
			// ContextPropVal child's "value".
			String keyString = element.elementText("string");
			if (keyString.equalsIgnoreCase("lego.db.driver")) {
				driveClass = element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value");
			}
			if (keyString.equalsIgnoreCase("lego.db.url")) {
				url = element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value");
				logger.info("readXmlElement");
				if (null != url && url.contains("?")) {
					String partOne = url.substring(0, url.indexOf("?"));

					url = partOne
							+ "/lego?createDatabaseIfNotExist=true&autoReconnect=true&useUnicode=true&characterEncoding=utf-8&useSSL=false&serverTimezone="
							+ AticUtil.curTimeZone();
					logger.info("readXmlElement [if] url");
				} else {
					url = url
							+ "/lego?createDatabaseIfNotExist=true&autoReconnect=true&useUnicode=true&characterEncoding=utf-8&useSSL=false&serverTimezone="
							+ AticUtil.curTimeZone();
					logger.info("readXmlElement [else] url");
				}
			}
			if (keyString.equalsIgnoreCase("esight.db.nmsdbuser")) {
				userName = element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value");
			}
			if (keyString.equalsIgnoreCase("esight.db.nmsdbpassword.encrypt")) {
				// The stored value is passed through sdpDecryptLocal before it is kept in the
				// static field.
				password = DataProtectServiceConst
						.sdpDecryptLocal(element.element("com.huawei.elog.base.model.ContextPropVal").elementText("value"));
			}
		}
	}
}
