/*
 * Builds a table from parameter type names to parser objects out of an XML resource read through
 * the context class loader, and keeps it in one lazily created shared instance. parse() reads each
 * "param" element's "type" and "parser" text, instantiates the named class by reflection and
 * stores it under that type. Once loaded, later parse() calls return at once unless
 * ConditionConfigParser reports debug mode; in debug mode both parse() and getArgumentsParserMap
 * read the file again on every call.
 */
package com.security.logserver.module.condition.load.paramparse;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.cfg.ConditionConfigParser;
import com.security.logserver.module.condition.util.ElogConditionException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public final class ParamsParserConfiParser {

    private ParamsParserConfiParser() {
    }

    /**
     * Classpath resource name, resolved from the class loader root rather than the file system.
     */
    public static final String PATH = "com/security/logserver/module/condition/load/paramparse/params-parser.xml";

    /** 日志 */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Shared instance, created on the first getInstance call.
     */
    private  static ParamsParserConfiParser parser = null;
    /**
     * if the document parsed
     */
    private boolean isParsed = false;
    /**
     * Replaced by a new map on every real read; null until parse() or the setter runs.
     */
    private Map<String,IInvokerParamParser> argumentsParserMap;
    public ParamsParserConfiParser parse() {
        if (isParsed) {
            try {
                // If the debug check throws, the error is logged and the method falls through and
                // reads the file again.
                if (!ConditionConfigParser.getInstance().isDebug()) {
                    return this;
                }
            } catch (ElogConditionException e) {
                LOGGER.error("parse():" + e.getMessage());
            }
        }
        // 参数所有的节点
        ClassLoader classLaoder = Thread.currentThread().getContextClassLoader();
        InputStream ins = classLaoder.getResourceAsStream(PATH);
        try {
            // The old map is dropped before reading, so a failed read leaves an empty or partial
            // map instead of the previous one.
            argumentsParserMap = new HashMap<String, IInvokerParamParser>();
            SAXReader saxReader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(ins);
            Element root = doc.getRootElement();
            IInvokerParamParser parserNew = null;
            List<Element> els = root.elements("param");
            String type;
            String parserName;
            // Elements are read in document order, so a later element with the same type
            // overwrites the earlier parser.
            for(Element el:els){
                type = el.element("type").getTextTrim();
                parserName = el.element("parser").getTextTrim();
                try {
                    // Reset for each element, so a class that cannot be created maps its type to
                    // null rather than to the previous element's parser.
                    parserNew = null;
                    // The parser class must have an accessible no-argument constructor.
                    parserNew = (IInvokerParamParser)Class.forName(parserName).newInstance();
                } catch (InstantiationException e) {
                    LOGGER.error("parse() error");
                  
                } catch (IllegalAccessException e) {
                    LOGGER.error("parse() error");
                   
                } catch (ClassNotFoundException e) {
                    LOGGER.error("parse() error");
                   
                }
                argumentsParserMap.put(type, parserNew);
                // Set only once an element has been handled, so an empty or unreadable file leaves
                // it false and the next call reads again.
                isParsed = true;
            }
            
        } catch (DocumentException e) {
            LOGGER.error("parse() error");
        } catch (SAXException e) {
            LOGGER.error("parse() error");
        }finally{
            // The stream is closed whether or not the read succeeded.
            if(null != ins){
                try {
                    ins.close();
                } catch (IOException e) {
                    LOGGER.error("parse() error");
                }
            }
        }
        return this;
    }
 

    public static synchronized ParamsParserConfiParser getInstance(){
        if (null == parser) {
            parser = new ParamsParserConfiParser();
        }
        return parser;
    }

    /**
     * In debug mode the map is rebuilt from the file before it is returned.
     */
    public Map<String,IInvokerParamParser> getArgumentsParserMap() {
        try {
            if(ConditionConfigParser.getInstance().isDebug()){
                parse();
              }
        } catch (ElogConditionException e) {
            LOGGER.error("getArgumentsParserMap():" + e.getMessage());
        }
        return argumentsParserMap;
    }

    public void setArgumentsParserMap(Map<String,IInvokerParamParser> argumentsParserMap) {
        this.argumentsParserMap = argumentsParserMap;
    }
}
