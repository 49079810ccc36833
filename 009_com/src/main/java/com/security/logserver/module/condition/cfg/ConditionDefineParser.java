/*
 * Reads the condition definition XML from the classpath into a map from condition type to an inner
 * map of type, url and parser class name, held by a singleton. getInstance only creates the object
 * and switches the path to the lego file; callers must call parse to load the map. parse loads
 * once and then reuses the map unless ConditionConfigParser reports debug mode. In debug mode,
 * getDefineInfoMap also reparses on each call, so edits to the definitions show up without a
 * restart.
 */
package com.security.logserver.module.condition.cfg;

import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.logserver.module.condition.util.ElogConditionException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * <p>Title: 条件定义信息解析</p>
 */
public final class ConditionDefineParser {
    /**
     * 配置文件路径（相对classpath）
     */
    private static String condDefinePath = "com/security/logserver/module/condition/cfg/condition-define.xml";
    /** 条件文件 */
    private static final String PATH_SIG = "com/security/logserver/module/condition/cfg/condition-define.xml";
    /**
     * This is the path actually read: getInstance assigns it to condDefinePath when the singleton
     * is first created.
     */
    private static final String PATH_LEGO = "com/security/logserver/module/condition/cfg/condition-define-lego.xml";

    private static final Log LOGGER =  LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 单例模式
     */
    private static ConditionDefineParser parser = null;

    /**
     * 解析后的结果
     * {
     * key1 => {key1 => val1, key2 => val2, ..., keyN => valN},
     * ...
     * keyN => {key1 => val1, key2 => val2, ..., keyN => valN}
     * }
     * 内层map包含 type、url、parser
     */
    private Map<String, Map<String, Object>> defineInfoMap = null;

    /**
     * Unlike the flag in ConditionConfigParser, this is set only after a successful read, so a
     * failed parse is retried on the next call.
     */
    private boolean parsed = false;

    /**
     * constructor
     */
    private ConditionDefineParser() { }

    /**
     * 配置解析，检验配置合法性。
     */
    @SuppressWarnings("unchecked")
    public ConditionDefineParser parse() throws ElogConditionException {
        // 已经加载条件配置文件，并且不是调试模式
        if (parsed && !ConditionConfigParser.getInstance().isDebug()) {
            // The debug check goes through ConditionConfigParser.getInstance, which loads the main
            // configuration first if that has not happened yet.
            return this;
        }

        LOGGER.info("condition-define.xml parse()");
        // A new map replaces the old one, so a reread drops types removed from the file, while
        // maps already returned to callers keep the old entries.
        defineInfoMap = new HashMap<String, Map<String, Object>>();

        InputStream ins = Thread.currentThread()
                .getContextClassLoader().getResourceAsStream(condDefinePath);
        try {
            SAXReader saxReader = new SAXReader();
            XmlUtil.setSecureFeatureForSaxReader(saxReader);
            Document doc = saxReader.read(ins);
            Element root = doc.getRootElement();
            Iterator<Element> eit = root.elementIterator("condition");
            while (eit.hasNext()) {
                Element el = eit.next();
                Map<String, Object> m = new HashMap<String, Object>();
                // Each condition element yields one inner map. For example, a condition with
                // type="date", parser="P" and text "u" gives {type=date, url=u, parser=P}, stored
                // under "date".
                m.put("type", el.attributeValue("type"));
                m.put("url", el.getTextTrim());
                m.put("parser", el.attributeValue("parser")); // 得到对应的解析类
                // A repeated type overwrites the earlier entry, so the last one in the file wins.
                // An element without a type attribute is stored under the null key.
                defineInfoMap.put(el.attributeValue("type"), m);
            }
        } catch (SAXException e) {
            LOGGER.error("Failed to parse condition define.");
            throw new ElogConditionException(
                    4000,
                    "Parser " + condDefinePath + ", error.", e);
        } catch (DocumentException e) {
            LOGGER.error("parse condDefinePath error!");
            throw new ElogConditionException(
                    4000,
                    "Parser " + condDefinePath + ", error.", e);
        } finally {
            try {
                ins.close();
            } catch (IOException e) {
                LOGGER.error("FileInputStream close error");
            }
        }
        // Reached only when no exception was thrown, so a failed read leaves parsed false.
        parsed = true;
        return this;
    }

    public static synchronized ConditionDefineParser getInstance() {
        if (null == parser) {
            parser = new ConditionDefineParser();
            // Nothing is parsed here, so outside debug mode getDefineInfoMap returns null until
            // parse has been called.
            condDefinePath = PATH_LEGO;
        }
        return parser;
    }

    public boolean isParsed() {
        return parsed;
    }

    public Map<String, Map<String, Object>> getDefineInfoMap()
            throws ElogConditionException {
        if (ConditionConfigParser.getInstance().isDebug()) {
            parse();
        }
        return defineInfoMap;
    }
}
