/*
 * Routes requests to servlets declared in classpath XML files and applies product customization
 * settings. At init it first reads custom.conf into CustomSysConstant, then reads every classpath
 * resource named webJSP.xml (or the "config" init parameter). For each one it may apply the
 * matching jar's productcustom.conf, then records url-pattern to servlet class mappings in
 * servletMap. For each request, a URI ending in ".jsp" that exactly equals a recorded pattern is
 * served by a lazily created, cached servlet. Other URIs are first offered to StaticResourceUtil,
 * and anything left unhandled continues down the filter chain. The servlets are initialized with
 * the ServletConfig that ProxyServlet.init stores in the servlet context, so that servlet must be
 * initialized before the first mapped request for them to receive it.
 */
package com.hs.lego.ui.plat.common.proxy;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.CustomSysConstant;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * ProxyFilter类提供代理过滤功能的实现。 支持url包括: <B>*.jsp方式</B> 支持servlet包括:
 * <B>servlet,servlet-mapping方式</B>
 */
public class ProxyFilter implements Filter {
    
    /**
     * 日志跟踪对象
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * jar路径中"file:"前缀的长度
     */
    private static final int FIVE = 5;
    
    /**
     * 定制模块名称
     */
    private String customModName = "";
    
    /**
     * 存放servletMap的属性
     */
    private Map<String, ServletModel> servletMap =
            new HashMap<String, ServletModel>();
    
    /**
     * ServletContext的属性
     */
    private ServletContext servletContext;
    
    /**
     * ServletConfig的属性
     */
    private ServletConfig servletConfig = null;
    
    /**
     * 读入配置信息，接口标准的初始化方法
     * 
     * @param filterConfig
     *            Filter过滤器接口标准参数
     * @throws ServletException
     *             接口标准异常
     */
    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // Kept so doFilter can later fetch the ServletConfig attribute published by ProxyServlet.
        servletContext = filterConfig.getServletContext();
        String location = "webJSP.xml";
        // Must run before the config files are read, because readConfig compares each jar's
        // Module-Name with customModName and reads the style that readCustom sets.
        readCustom();
        String config = filterConfig.getInitParameter("config");
        if (config != null)
            location = config;
        try {
            // getResources returns every match on the classpath, so each jar carrying the file
            // adds its mappings; a pattern seen again overwrites the earlier entry in servletMap.
            Enumeration<URL> urls =
                    Thread.currentThread()
                            .getContextClassLoader()
                            .getResources(location);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                readConfig(url);
            }
        }
        catch (IOException e) {
            // Only the fixed text is logged; mappings read before the failure stay registered and
            // init completes normally.
            log.error("ProxyFilter init");
        }
    }
    
    /**
     * 读定制文件
     */
    private void readCustom() {
        String custConf =
                AticInstallUtil.getInstance().getAticInstallPath()
                        + File.separator
                        + "Tomcat6"
                        + File.separator
                        + "Lego-UI-Plat"
                        + File.separator
                        + "WEB-INF"
                        + File.separator
                        + "custom.conf";
        File file = null;
        InputStream inpStr = null;
        try {
            // The path is URL-decoded as UTF-8, so "%20" becomes a space, and so does a literal
            // "+".
            file = FileUtils.getFile(URLDecoder.decode(custConf, "utf-8"));
            if (file.exists()) {
                Properties prop = new Properties();
                inpStr =
                        new FileInputStream(FileUtils.getFile(URLDecoder
                                .decode(custConf, "utf-8")));
                prop.load(inpStr);
                // This module name later selects the one jar whose productcustom.conf is applied
                // in readConfig.
                if (prop.containsKey("modulename")) {
                    customModName = prop.getProperty("modulename");
                }
                if (prop.containsKey("style")) {
                    String styTemp = prop.getProperty("style");
                    // Only the value "red" switches the style and the three header images; any
                    // other value leaves the existing defaults in place.
                    if (styTemp.equals("red")) {
                        CustomSysConstant.setCustomStyle("red");
                        CustomSysConstant
                                .setCustomResImgLogin("/resources/skins/default-red/images/header/logo.png");
                        CustomSysConstant
                                .setCustomResImgIndex("/resources/skins/default-red/images/header/indlogo.png");
                        CustomSysConstant
                                .setCustomResImgAbout("/resources/skins/default-red/images/header/aboutlogo.png");
                    }
                }
                if (prop.containsKey("theme")) {
                    // Only "classic" is applied; other theme values are ignored.
                    if (prop.getProperty("theme").equals("classic")) {
                        CustomSysConstant.setCustomTheme("classic");
                    }
                }
            }
        }
        catch (FileNotFoundException e) {
            log.error("custom.conf FileNotFoundException");
        }
        catch (IOException e) {
            log.error("custom.conf IOException");
        }
        finally {
            try {
                if (null != inpStr) {
                    inpStr.close();
                }
            }
            catch (IOException e) {
                log.error("Close InputStream IOException");
            }
        }
        // Runs whether or not the file was read. With style "red" the key
        // "lego.lab.com.footViewInfoHw" is used, otherwise "lego.lab.com.footViewInfo";
        // productcustom.conf may override it later.
        if ("red".equals(CustomSysConstant.getCustomStyle())) {
            CustomSysConstant
                    .setCustomResCharacCopyright("lego.lab.com.footViewInfoHw");
        }
        else {
            CustomSysConstant
                    .setCustomResCharacCopyright("lego.lab.com.footViewInfo");
        }
        
    }
    
    /**
     * doFilter方法实现Filter的标准处理
     * 
     * @param request
     *            接口标准request
     * @param response
     *            接口标准response
     * @param chain
     *            接口标准FilterChain
     * @throws IOException
     *             接口标准IO异常
     * @throws ServletException
     *             接口标准异常
     */
    @Override
    public void doFilter(ServletRequest request, ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
        // Re-checked on every request while it is still null, so the filter picks up the config as
        // soon as ProxyServlet.init has published it.
        if (servletConfig == null)
            servletConfig =
                    (ServletConfig) servletContext
                            .getAttribute("com.hs.lego.ServletConfig");
        
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String uri = httpRequest.getRequestURI();
        // Decoded before the context path is removed. Example: context "/app" and URI
        // "/app/pages/a.jsp" give "/pages/a.jsp", which must equal a url-pattern exactly.
        uri = URLDecoder.decode(uri, "UTF-8");
        
        String contextPath = httpRequest.getContextPath();
        if (contextPath.length() > 0)
            uri = uri.substring(contextPath.length());
        // NFKC folds compatibility forms, such as fullwidth letters, into their plain equivalents,
        // so the map lookup and the resource search both see the canonical form.
        uri = Normalizer.normalize(uri, Normalizer.Form.NFKC);
        ServletModel sm = null;
        // Only URIs ending in ".jsp" consult servletMap, and only by exact key, so mappings whose
        // pattern does not end in ".jsp" are never reached here.
        if (uri.endsWith(".jsp")) {
            sm = servletMap.get(uri);
        }
        else {
            try {
                if (response instanceof HttpServletResponse) {
                    HttpServletResponse httpResponse =
                            (HttpServletResponse) response;
                    // The "com/hs/jspPages" root is tried first; "com/huawei/jspPages" is tried
                    // only when the first lookup returns false.
                    boolean staticResours =
                            StaticResourceUtil.getInstance()
                                    .findStaticResource(uri,
                                            "com/hs/jspPages",
                                            (HttpServletRequest) request,
                                            httpResponse)
                                    || StaticResourceUtil
                                            .getInstance()
                                            .findStaticResource(
                                                    uri,
                                                    "com/huawei/jspPages",
                                                    (HttpServletRequest) request,
                                                    (HttpServletResponse) response);
                    // True means StaticResourceUtil handled the request, so the chain is not
                    // called.
                    if (staticResours) {
                        return;
                    }
                }
            }
            catch (Exception e) {
                // Any failure during the static lookup is logged and the request falls through to
                // the chain.
                log.error(" ProxyFilter do Filter! " + e.getMessage());
            }
        }
        // sm is null for non-jsp URIs and unmapped pages; a failed instantiation also leaves
        // targetSevlet null. In both cases the request goes down the chain.
        if (sm != null) {
            HttpServlet targetSevlet = getServletInstance(sm);
            if (targetSevlet != null) {
                // Passes on the Module-Name from the jar manifest the mapping came from; it is
                // null for mappings read outside a jar.
                httpRequest.setAttribute("com.hs.lego.moduleName", sm.modulename);
                targetSevlet.service(request, response);
                return;
            }
        }
        chain.doFilter(request, response);
    }
    
    /**
     * destroy方法实现Filter的标准释放动作
     */
    @Override
    public void destroy() {
        // Only servlets that were actually created by a request are destroyed.
        for (ServletModel sm : servletMap.values())
            if (sm.instance != null)
                sm.instance.destroy();
    }
    
    /**
     * 返回ServletModel对应的servlet实例
     * 
     * @param sm
     *            传人对象
     * @return servlet实例
     */
    private HttpServlet getServletInstance(ServletModel sm) {
        // The first successful call for a model creates the servlet through its no-arg
        // constructor, initializes it and caches it. A failure is logged and returns null without
        // caching, so the next request tries again.
        HttpServlet targetServlet = null;
        try {
            if (sm.instance == null) {
                targetServlet =
                        (HttpServlet) Class.forName(sm.servletname)
                                .newInstance();
                targetServlet.init(servletConfig);
                // Cached only after init succeeds, so a servlet whose init threw is never reused.
                sm.instance = targetServlet;
            }
            else
                targetServlet = sm.instance;
        }
        catch (InstantiationException e) {
            log.error("ProxyFilter getServletInstance!" + e.getMessage());
        }
        catch (IllegalAccessException e) {
            log.error("ProxyFilter getServletInstance!" + e.getMessage());
        }
        catch (ClassNotFoundException e) {
            log.error("ProxyFilter getServletInstance!" + e.getMessage());
        }
        catch (ServletException e) {
            log.error("ProxyFilter getServletInstance!" + e.getMessage());
        }
        return targetServlet;
    }
    
    /**
     * 读入配置文件，生成并处理servletMap的内容
     * 
     * @param url
     *            传人配置文件
     * @throws IOException
     *             IO异常
     */
    private void readConfig(URL url) throws IOException {
        // Stays null for resources outside a jar, such as file: URLs, which skip customization and
        // go straight to config.
        String modulename = null;
        if ("jar".equals(url.getProtocol())) {
            String path = url.getPath();
            if (path == null)
                return;
            // A jar URL path looks like "file:/opt/lib/a.jar!/webJSP.xml". Skipping the
            // five-character "file:" prefix and cutting at "!" gives "/opt/lib/a.jar". When "!" is
            // at index 5 or earlier, the path is used unchanged.
            if (path.indexOf("!") > FIVE)
                path = path.substring(FIVE, path.indexOf("!"));
            log.debug("protocol is" + url.getProtocol());
            JarFile jf = new JarFile(URLDecoder.decode(path, "utf-8"));
            InputStream iPut = null;
            Manifest mf = null;
            try {
                mf = jf.getManifest();
                // A jar without a manifest returns here, so its mappings are never registered.
                if (mf == null) {
                    jf.close();
                    return;
                }
                Attributes attr = mf.getMainAttributes();
                modulename = attr.getValue("Module-Name");
                // 读定制资源
                if (!"".equals(customModName)) {
                    if (customModName.equals(modulename)) {
                        
                        JarEntry entry =
                                jf.getJarEntry("productcustom.conf");
                        Properties prop = new Properties();
                        if (null != entry) {
                            iPut = jf.getInputStream(entry);
                            prop.load(iPut);
                            // In the red branch, the three image keys carry a _RED suffix and
                            // default to fixed red-skin paths, while the text keys default to
                            // their current values. In the other branch every key defaults to its
                            // current value.
                            if ("red".equals(CustomSysConstant
                                    .getCustomStyle())) {
                                CustomSysConstant
                                        .setCustomResCharacCopyright(prop
                                                .getProperty("copyrightRES_RED",
                                                        CustomSysConstant
                                                                .getCustomResCharacCopyright()));
                                CustomSysConstant
                                        .setCustomResCharacSysname(prop
                                                .getProperty("sysnameRES_RED",
                                                        CustomSysConstant
                                                                .getCustomResCharacSysname()));
                                CustomSysConstant
                                        .setCustomResImgIndex(prop
                                                .getProperty("indexSysIMG_RED",
                                                        "/resources/skins/default-red/images/header/indlogo.png"));
                                CustomSysConstant
                                        .setCustomResImgLogin(prop
                                                .getProperty("loginSysIMG_RED",
                                                        "/resources/skins/default-red/images/header/logo.png"));
                                CustomSysConstant
                                        .setCustomResImgAbout(prop
                                                .getProperty("aboutSysimg_RED",
                                                        "/resources/skins/default-red/images/header/aboutlogo.png"));
                            }
                            else {
                                CustomSysConstant
                                        .setCustomResCharacCopyright(prop
                                                .getProperty("copyrightRES",
                                                        CustomSysConstant
                                                                .getCustomResCharacCopyright()));
                                CustomSysConstant
                                        .setCustomResCharacSysname(prop
                                                .getProperty("sysnameRES",
                                                        CustomSysConstant
                                                                .getCustomResCharacSysname()));
                                CustomSysConstant
                                        .setCustomResImgIndex(prop
                                                .getProperty("indexSysIMG",
                                                        CustomSysConstant
                                                                .getCustomResImgIndex()));
                                CustomSysConstant
                                        .setCustomResImgLogin(prop
                                                .getProperty("loginSysIMG",
                                                        CustomSysConstant
                                                                .getCustomResImgLogin()));
                                CustomSysConstant
                                        .setCustomResImgAbout(prop
                                                .getProperty("aboutSysimg",
                                                        CustomSysConstant
                                                                .getCustomResImgAbout()));
                            }
                            CustomSysConstant
                                    .setCustomResLocation(prop
                                            .getProperty("location",
                                                    CustomSysConstant
                                                            .getCustomResLocation()));
                            CustomSysConstant
                                    .setAlarmLocation(prop
                                            .getProperty("alarmLocation",
                                                    CustomSysConstant
                                                            .getAlarmLocation()));
                            CustomSysConstant.setCustomUrlAbout(prop
                                    .getProperty("aboutURL", CustomSysConstant
                                            .getCustomUrlAbout()));
                            
                            // The full property set is stored as well, so keys not copied above
                            // remain available.
                            CustomSysConstant.setCustomProperties(prop);
                            log.debug("about img: aboutlogo.png ");
                            log.debug("index img: indlogo.png ");
                            log.debug("login img: logo.png ");
                        }
                        else {
                            // The customized module's jar must contain productcustom.conf; without
                            // it this return skips config, and that jar's servlet mappings are not
                            // registered.
                            jf.close();
                            return;
                        }
                    }
                }
            }
            catch (RuntimeException ex) {
                // Exceptions while reading the manifest or the customization are logged, and the
                // code still reaches config with whatever modulename was read.
                log.error("RuntimeException");
            }
            catch (Exception ex) {
                log.error("custom readConfig");
            }
            finally {
                // Closes the entry stream and the jar on every path through the try block.
                try {
                    if (iPut != null) {
                        destroy(iPut);
                    }
                    jf.close();
                }
                catch (IOException e) {
                    log.error("IOException error");
                }
            }
            
        }
        // Reached for non-jar URLs and for jars that passed the manifest and customization checks.
        config(modulename, url);
    }
    
    /**
     * 关闭输入流
     * 
     * @param iPut
     *            输入流
     */
    private void destroy(InputStream iPut) {
        // Overload of destroy used only to close the productcustom.conf stream, logging instead of
        // throwing.
        try {
            if (null != iPut) {
                iPut.close();
            }
        }
        catch (IOException e) {
            log.error("iPut close error ");
        }
        
    }
    
    /**
     * config用于服务对象的缓存处理
     * 
     * @param modulename
     *            模块名称
     * @param url
     *            配置文件地址
     * @throws IOException
     *             IO异常
     */
    private void config(String modulename, URL url) throws IOException {
        // Works in two passes. Servlet elements fill a name-to-class map, then each
        // servlet-mapping whose name is in that map stores pattern to ServletModel; a mapping that
        // names no declared servlet is dropped.
        InputStream in = null;
        SAXReader reader = new SAXReader();
        Map<String, String> map = new HashMap<String, String>();
        try {
            // The reader features set by XmlUtil are applied before the stream is parsed, so they
            // govern this read.
            XmlUtil.setSecureFeatureForSaxReader(reader);
            in = url.openStream();
            Document xmlDoc = reader.read(in);
            List<?> elementList = xmlDoc.selectNodes("//servlet");
            Iterator<?> loggerElementIter = elementList.iterator();
            while (loggerElementIter.hasNext()) {
                Element servlet = (Element) loggerElementIter.next();
                // Each servlet element needs both a servlet-name and a servlet-class child; dom4j
                // returns null for a missing child, and getText on it throws.
                String name =
                        servlet.element("servlet-name").getText().trim();
                String clazz =
                        servlet.element("servlet-class").getText().trim();
                map.put(name, clazz);
            }
            elementList = xmlDoc.selectNodes("//servlet-mapping");
            loggerElementIter = elementList.iterator();
            while (loggerElementIter.hasNext()) {
                Element mapping = (Element) loggerElementIter.next();
                String name =
                        mapping.element("servlet-name").getText().trim();
                String pattern =
                        mapping.element("url-pattern").getText().trim();
                String clazz = map.get(name);
                if (clazz != null)
                    servletMap.put(pattern, new ServletModel(modulename,
                            clazz));
            }
            // Used only when the XPath search found no servlet-mapping elements; then the direct
            // children of a single web-app element are read into the same map.
            if (elementList.size() == 0) {
                List<Element> webappEles = (List) xmlDoc.selectNodes("//web-app");
                // With zero or several web-app elements, nothing further is added.
                if (webappEles.size() == 1) {
                    Element webappEle = webappEles.get(0);
                    List<Element> listServlet =
                            webappEle.elements("servlet");
                    List<Element> listServletMapping =
                            webappEle.elements("servlet-mapping");
                    for (Element element : listServlet) {
                        String name =
                                element.element("servlet-name").getText()
                                        .trim();
                        String clazz =
                                element.element("servlet-class").getText()
                                        .trim();
                        map.put(name, clazz);
                    }
                    for (Element element : listServletMapping) {
                        String name =
                                element.element("servlet-name").getText()
                                        .trim();
                        String pattern =
                                element.element("url-pattern").getText()
                                        .trim();
                        String clazz = map.get(name);
                        if (clazz != null)
                            servletMap.put(pattern, new ServletModel(
                                    modulename, clazz));
                    }
                }
            }
        }
        catch (DocumentException e) {
            // Parse errors are logged, and entries already put into servletMap before the failure
            // are kept.
            log.error("ProxyFilter readConfig");
        }
        catch (SAXException e) {
            log.error("ProxyFilter readConfig");
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    log.error("ProxyFilter readConfig");
                }
            }
        }
    }
    
    /**
     * Binds a servlet class name to the module it came from and caches the servlet instance, which
     * getServletInstance creates and destroy() releases; the entry is shared by all requests for
     * its pattern.
     */
    static class ServletModel {
        public ServletModel(String modulename, String servletname) {
            super();
            this.modulename = modulename;
            this.servletname = servletname;
        }
        
        /**
         * 模块名称
         */
        private String modulename;
        
        /**
         * servlet类名
         */
        private String servletname;
        
        /**
         * 服务的实例对象
         */
        private HttpServlet instance;
    }
}
