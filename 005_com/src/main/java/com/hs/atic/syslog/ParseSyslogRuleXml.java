/*
 * Loads the syslog rule definitions from the classpath resource /conf/rulefile/syslogrule.xml into
 * SyslogRuleEntity objects through one shared instance. parse asks getRootElement for the document
 * root and turns each element child of the root into one entity. The entity's type comes from the
 * child's "type" attribute, its rule and class name from trimmed text, and its parameter map from
 * getParamMap. A missing or unparsable resource makes getRootElement return null, so parse returns
 * an empty list. Errors are logged, never thrown.
 */
package com.hs.atic.syslog;

import com.hs.atic.syslog.entity.SyslogRuleEntity;
import com.hs.atic.util.XmlUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/** .
 * syslog rule xml parse class.
 *
 */
public final class ParseSyslogRuleXml {

    /**
     * Created eagerly when the class loads, and every getInstance call returns this same object.
     */
    private static ParseSyslogRuleXml instance = new ParseSyslogRuleXml();

    /** 日志规则xml 路径 */
    private static final String RULEXML_FILE_PATH = "/conf/rulefile/syslogrule.xml";

    private final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    private ParseSyslogRuleXml() {

    }
    public static ParseSyslogRuleXml getInstance() {
        return instance;
    }

    /**
     * 解析xml文件配置.
     * @return
     */
    public List<SyslogRuleEntity> parse() {
        
        // This list is returned even after an exception, so callers get an empty or partial list,
        // never null.
        List<SyslogRuleEntity> syslogRuleList = new ArrayList<SyslogRuleEntity>();
        try {
            Element root = getRootElement();
            // A null root means the resource was absent or failed to parse, and the result stays
            // empty.
            if (null != root) {
                // 获得根元素下的子节点
                NodeList childList = root.getChildNodes();
                // 遍历这些子节点
                for (int i = 0; i < childList.getLength(); i++) {
                    Node node = childList.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        SyslogRuleEntity syslogRuleEntity = new SyslogRuleEntity();
                        Element fatherElement = (Element) node.getChildNodes();
                        // DOM getAttribute returns an empty string when the attribute is absent,
                        // so such rules get an empty type rather than null.
                        String type = fatherElement.getAttribute("type");
                        syslogRuleEntity.setType(type);

                        // 获得子节点的儿子
                        NodeList sonNodeList = fatherElement.getChildNodes();
                        int nodeSize = sonNodeList.getLength();
                        for (int j = 0; j < nodeSize; j++) {
                            Node sonNode = sonNodeList.item(j);
                            if (sonNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element sonElement = (Element) sonNode.getChildNodes();
                                // Other child element names are ignored. A repeated rule or
                                // clazzName overwrites the earlier value, because each match calls
                                // the setter again.
                                if (sonElement.getNodeName().equals("rule")) {
                                    String value = sonElement.getTextContent().trim();
                                    syslogRuleEntity.setRule(value);
                                } else if (sonElement.getNodeName().equals("clazzName")) {
                                    String value = sonElement.getTextContent().trim();
                                    syslogRuleEntity.setClazzName(value);
                                } else if (sonElement.getNodeName().equals("parms")) {
                                    // A repeated parms element replaces the whole map with the
                                    // last one parsed.
                                    syslogRuleEntity.setParamMap(getParamMap(sonElement));
                                }
                            }
                        }
                        // The entity is added even when rule, clazzName or parms were absent,
                        // leaving those fields unset.
                        syslogRuleList.add(syslogRuleEntity);
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the entities already added and skips the rest.
            logger.error("ParseSyslogRuleXml error. " + e.getMessage());
        }
        return syslogRuleList;
    }

    /**
     * parms params 部分解析.
     * @param sonElement
     * @return
     */
    private Map<String, Integer> getParamMap(Element sonElement) {
        NodeList grandSonList = sonElement.getChildNodes();
        int grandSize = grandSonList.getLength();
        Map<String, Integer> paramMap = new HashMap<String, Integer>();
        int index = 1;
        for (int k = 0; k < grandSize; k++) {
            Node grandNode = grandSonList.item(k);
            if (grandNode.getNodeType() == Node.ELEMENT_NODE) {
                paramMap.put(grandNode.getTextContent().trim(), index);
                index++;
            }
        }
        return paramMap;
    }

    /**
     * 返回rule规则文件的根元素.
     * @return
     */
    private Element getRootElement() {
        // Stays null unless the resource exists and parses without error.
        Element root = null;
        InputStream in = null;
        try {
            in = ParseSyslogRuleXml.class.getResourceAsStream(RULEXML_FILE_PATH);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = XmlUtil.configureSecureInfoForDocumentBuilder(factory);
            // When the resource is not on the classpath the stream is null, so parsing is skipped
            // and null is returned.
            if (null != in) {
                Document document = builder.parse(in);
                root = document.getDocumentElement();
            }
        } catch (ParserConfigurationException e) {
            logger.error("getRootElement error. " + e.getMessage());
        } catch (SAXException e) {
            logger.error("getRootElement error. " + e.getMessage());
        } catch (IOException e) {
            // Unlike the other branches, this one does not log the exception message.
            logger.error("getRootElement error");
        } catch (RuntimeException e) {
            logger.error("getRootElement error. " + e.getMessage());
        } finally {
            // The stream is closed whether parsing succeeded or failed. A close failure is only
            // logged, and an already parsed root is still returned.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.error("getRootElement close inputStream error");
                }
            }
        }
        return root;
    }
}
