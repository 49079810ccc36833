package com.hs.lego.core.base.startup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletException;

import org.apache.catalina.Context;
import org.apache.catalina.LifecycleException;
import org.apache.catalina.LifecycleState;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;
import org.apache.log4j.PropertyConfigurator;
import org.apache.tomcat.JarScanner;
import org.apache.tomcat.util.scan.StandardJarScanFilter;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 * Starts the web application in an embedded Tomcat.
 * 
 * The settings file (config/web.properties under the working folder, or the path given as the
 * first argument) gives the HTTP port, the web folder, the log configuration and the database
 * connection; its paths are relative to its own folder. Its path is handed to the Spring context
 * through the system property web.settings.
 */
public final class WebMain
{
    /** system property that carries the settings file's path to the Spring context */
    public static final String SETTINGS_PROPERTY = "web.settings";

    /** default settings file, relative to the working folder */
    private static final String DEFAULT_SETTINGS = "config/web.properties";

    private final Tomcat tomcat = new Tomcat();

    private final Context context;

    /**
     * Builds the server from a settings file.
     * 
     * @param settingsFile the settings file
     * @throws IOException the file can't be read
     * @throws ServletException the web folder can't be taken as an application
     */
    public WebMain(File settingsFile) throws IOException, ServletException
    {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(settingsFile))
        {
            settings.load(in);
        }
        // Set before the web application is added, so the Spring context, which starts inside
        // tomcat.start, can find the settings.
        System.setProperty(SETTINGS_PROPERTY, settingsFile.getAbsolutePath());

        File base = settingsFile.getAbsoluteFile().getParentFile();
        // Logging is configured before the web folders are resolved and Tomcat is built, so the
        // steps after it run with the configured appenders.
        configureLog(base, settings);
        // Relative defaults resolve from the settings file's folder; for config/web.properties,
        // "../../src/main/webapp" climbs two levels above config.
        File webRoot = resolve(base, settings.getProperty("web.root", "../../src/main/webapp"));
        File workDir = resolve(base, settings.getProperty("web.work", "../../target/tomcat"));
        // mkdirs returns false when the folder already exists; that case is fine and the result is
        // not needed.
        workDir.mkdirs();

        tomcat.setBaseDir(workDir.getAbsolutePath());
        tomcat.setHostname(settings.getProperty("web.host", "localhost"));
        // The value is trimmed because Properties keeps trailing spaces; a non-number throws
        // NumberFormatException, and 0 binds a free port (see getPort).
        tomcat.setPort(Integer.parseInt(settings.getProperty("web.port", "8080").trim()));
        tomcat.getConnector().setURIEncoding("UTF-8");
        tomcat.getHost().setAppBase(workDir.getAbsolutePath());

        // An empty context path makes this the root application.
        context = tomcat.addWebapp(settings.getProperty("web.contextPath", ""),
            webRoot.getCanonicalPath());
        // The classes and libraries come from the launcher's class path. web.xml is complete and the
        // pages are compiled, so no fragments are looked for in its jars; the tag libraries of the
        // JSP views that Jasper compiles are those of Struts and JSTL.
        context.setParentClassLoader(WebMain.class.getClassLoader());
        if (context instanceof StandardContext)
        {
            // this Tomcat's clean-up of the serialization caches does not fit JDK 17's
            ((StandardContext) context).setClearReferencesObjectStreamClassCaches(false);
        }
        JarScanner scanner = context.getJarScanner();
        if (scanner instanceof StandardJarScanner)
        {
            ((StandardJarScanner) scanner).setScanClassPath(true);
            ((StandardJarScanner) scanner).setScanManifest(false);
            // A new filter replaces Tomcat's default one, so the default skip lists no longer
            // apply; only the two named jars are scanned for TLDs.
            StandardJarScanFilter filter = new StandardJarScanFilter();
            filter.setTldSkip("*");
            filter.setTldScan("struts2-core-*.jar,taglibs-standard-impl-*.jar");
            filter.setPluggabilitySkip("*");
            scanner.setJarScanFilter(filter);
        }
    }

    /**
     * Configures log4j from the log configuration that the settings name; the modules' logs
     * (LogFactory) copy its default appender.
     */
    private static void configureLog(File base, Properties settings)
    {
        File logDir = resolve(base, settings.getProperty("web.log", "../../target/log"));
        logDir.mkdirs();
        // Must be set before configure, so the log configuration can refer to ${web.log.dir}.
        System.setProperty("web.log.dir", logDir.getAbsolutePath());
        File log4j = resolve(base, settings.getProperty("web.log4j", "log4j.properties"));
        // Without the file, log4j is left unconfigured here and startup goes on.
        if (log4j.isFile())
        {
            PropertyConfigurator.configure(log4j.getAbsolutePath());
        }
    }

    /** a path of the settings file, relative to the file's folder */
    private static File resolve(File base, String path)
    {
        File file = new File(path.trim());
        // Absolute paths are used as they are; only relative ones hang off the settings folder.
        return file.isAbsolute() ? file : new File(base, path.trim());
    }

    /**
     * Starts Tomcat and the application in it.
     * 
     * @throws LifecycleException Tomcat did not start, or the application did not
     */
    public void start() throws LifecycleException
    {
        tomcat.start();
        // A failed application does not make tomcat.start throw, so its context state is checked
        // to turn that failure into an exception.
        if (context.getState() != LifecycleState.STARTED)
        {
            throw new LifecycleException("the web application did not start: " + context.getState());
        }
    }

    /**
     * The port Tomcat listens on (the one bound, when the settings ask for 0).
     * 
     * @return the port
     */
    public int getPort()
    {
        // Returns -1 while the connector is not bound, e.g. before start.
        return tomcat.getConnector().getLocalPort();
    }

    /**
     * The application's context in Tomcat.
     * 
     * @return the context
     */
    public Context getContext()
    {
        return context;
    }

    /**
     * Stops the application and Tomcat.
     * 
     * @throws LifecycleException Tomcat did not stop cleanly
     */
    public void stop() throws LifecycleException
    {
        tomcat.stop();
        tomcat.destroy();
    }

    /**
     * Starts the web application and serves until the process ends.
     * 
     * @param args optional path of the settings file
     * @throws Exception the server did not start
     */
    public static void main(String[] args) throws Exception
    {
        File settingsFile = new File(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
        WebMain server = new WebMain(settingsFile);
        server.start();
        System.out.println("web application started on port " + server.getPort());
        // Blocks the main thread until the server is told to shut down.
        server.tomcat.getServer().await();
    }
}
