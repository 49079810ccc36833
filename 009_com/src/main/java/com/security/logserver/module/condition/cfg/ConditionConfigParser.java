/*
 * Loads the top-level condition configuration XML from the classpath into a lazily created
 * singleton. It keeps three results: the debug flag, the list of condition files to read, and the
 * define-file path. getInstance points the path at the lego file before the first parse. After
 * that, parse rereads the file only while the debug flag read from the XML is true. The first
 * parse also hands the language and language resource base name to ConditionMgr. The other parsers
 * in this package call isDebug to decide whether to reload their own files.
 */
package com.security.logserver.module.condition.cfg;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.ConditionMgr;
import com.security.logserver.module.condition.util.ElogConditionException;
import com.security.logserver.module.condition.util.PathUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * <p>Title: ConditionConfig配置解析</p>
 */
public final class ConditionConfigParser {
    /**
     * 配置文件路径（相对classpath）
     */
    private static String configPath = "ireport-condition-config.xml";
    /**
     * logserver条件配置文件
     */
    private static final String PATH_LEGO = "ireport-condition-config-lego.xml";

    private static final Log LOGGER =  LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 单例模式
     */
    private static ConditionConfigParser parser = null;

    /**
     * debug, default:false
     */
    private boolean debug = false;

    /**
     * 需要解析的条件配置文件
     */
    private List<String> resource = new ArrayList<String>();

    /**
     * indicate the path of condition-define.xml
     */
    private String defineFile = "";

    private Map<String, String> styleTemplatesMap = new HashMap<String, String>();
    private String defaultStyleTemplate = "";
    /**
     * Set in the finally block of parse, so it becomes true even when parsing throws. Together
     * with debug, it decides whether parse rereads the file.
     */
    private boolean parsed = false;

    /**
     * constructor
     */
    private ConditionConfigParser() { }

    /**
     * 配置解析，检验配置合法性。
     */
    @SuppressWarnings("unchecked")
    public ConditionConfigParser parse() throws ElogConditionException {
        // 已经加载条件配置文件，并且不是调试模式
        if (parsed && !debug) {
            // Once parsed, a non-debug instance returns without touching the file, so rereads only
            // happen while debug is on.
            return this;
        }

        LOGGER.info("ireport-condition-config parse:" + configPath);
        // A fresh list replaces the old one instead of clearing it. A list handed out earlier by
        // getResource keeps its previous contents after a debug reread.
        resource = new ArrayList<String>();

        // Resolved through the calling thread's context class loader, so the file must be on the
        // classpath visible to that thread.
        InputStream ins = Thread.currentThread()
                .getContextClassLoader().getResourceAsStream(configPath);
        try {
            SAXReader saxReader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(ins);
            Element root = doc.getRootElement();
            // The debug, language and languageResource elements are required: if one is absent,
            // element returns null and getTextTrim throws a NullPointerException that neither
            // catch clause handles.
            String debugNew = root.element("debug").getTextTrim();
            // Boolean.valueOf yields true only for "true" in any letter case, so a value such as
            // "yes" or "1" leaves debug false.
            this.debug = Boolean.valueOf(debugNew);
            String language = root.element("language").getTextTrim();
            String lanRes = root.element("languageResource").getTextTrim();
            // Only the very first parse pushes language settings to ConditionMgr. Debug rereads
            // refresh debug and the resource list but leave the language as it was.
            if (!parsed) {
                ConditionMgr.getInstance().setUseLanguage(language);
                ConditionMgr.getInstance().setResourceBaseName(lanRes);
            }
            Element el = root.element("resource");
            Iterator<Element> eit = el.elementIterator("file");
            Element element = null;
            String fileType = "";
            String path = "";
            while (eit.hasNext()) {
                element = eit.next();
                fileType = element.attributeValue("type");
                path = element.getTextTrim();
                // Each file element's type attribute and trimmed text go through PathUtil to
                // become a real path. Document order is kept, and it is the order in which
                // ConditionParser reads the files.
                resource.add(PathUtil.getRealPathByType(fileType, path));
            }

            el = root.element("define-file");
            // define-file is optional; when it is absent, the previous value (initially empty)
            // stays.
            if (el != null) {
                defineFile = el.getTextTrim();
            }
        } catch (DocumentException e) {
            LOGGER.error("parse error!");
            // Both parse failures become an ElogConditionException with code 4000 and the original
            // exception attached as cause.
            throw new ElogConditionException(
                    4000,
                    "Parser 'elog-condition-config.xml' error.", e);
        } catch (SAXException e) {
            LOGGER.error("Failed to parse condition define.");
            throw new ElogConditionException(
                    4000,
                    "Parser 'elog-condition-config.xml' error.", e);
        } finally {
            // Because this runs even on failure, a failed parse is not retried by a non-debug
            // instance, and debug keeps whatever value it had before.
            this.parsed = true;
            try {
                ins.close();
            } catch (IOException e) {
                LOGGER.error("FileInputStream close error");
            }
        }

        return this;
    }

    public String getStyleTemplatePath(String tplName) {
        return styleTemplatesMap.get(tplName);
    }

    /**
     * Synchronized so only one thread creates the instance. The instance is stored only after
     * parse returns, so a failed first parse leaves parser null and the next call starts over with
     * a new object.
     */
    public static synchronized ConditionConfigParser getInstance() throws ElogConditionException {
        if (null == parser) {
            ConditionConfigParser instance = new ConditionConfigParser();
            // configPath is static, so switching it here before the first parse makes the lego
            // file the one used by every later reread as well.
            configPath = PATH_LEGO;
            instance.parse();
            parser = instance;
        }
        return parser;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Overrides the flag only until the next full parse replaces it with the XML's value. Setting
     * true makes the next parse call reread the file.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public List<String> getResource() {
        return resource;
    }

    public String getDefineFile() {
        return defineFile;
    }

    public boolean isParsed() {
        return parsed;
    }

    public Map<String, String> getStyleTemplatesMap() {
        return styleTemplatesMap;
    }

    public String getDefaultStyleTemplate() {
        return defaultStyleTemplate;
    }

    public void setDefaultStyleTemplate(String defaultStyleTemplate) {
        this.defaultStyleTemplate = defaultStyleTemplate;
    }
}
