/*
 * Builds, as a singleton, the in-memory model of condition groups from the files listed by
 * ConditionConfigParser. immediateParse fetches that list and reads each file with a
 * DTD-validating SAX reader. Each condition-group element fills two maps keyed by group id: one
 * holds the group's attributes, the other the list of its child sub-group maps. A child is a
 * sub-group element holding conditions, a help element holding name/text pairs, or any other
 * element treated as one condition. Conditions are looked up by element name in
 * ConditionDefineParser, converted by the IParser that PareserFactory supplies, tagged with
 * sub-group and group ids, and registered with AjaxDataSourceMgr.
 */
package com.security.logserver.module.condition.cfg;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.logserver.module.condition.cfg.parser.IParser;
import com.security.logserver.module.condition.cfg.parser.PareserFactory;
import com.security.logserver.module.condition.common.AjaxDataSourceMgr;
import com.security.logserver.module.condition.util.ElogConditionException;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>Title: Condition定义解析</p>
 */
public final class ConditionParser {
    /**
     * 单例模式
     */
    private static ConditionParser parser = null;
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * 所有条件分组信息
     */
    private Map<String, Object> conditionGroupMap = new HashMap<String, Object>();

    /**
     * 存放条件分组信息，map形式
     */
    private Map<String, Map<String, String>> conditionGroupInfoMap = new HashMap<String, Map<String, String>>();


    /**
     * Set once immediateParse finishes, whether or not every file loaded. After that, parse
     * returns the shared instance without rereading.
     */
    private boolean parsed = false;

    /**
     * constructor
     */
    private ConditionParser() {
    }

    /**
     * 配置解析，检验配置合法性。
     */
    public ConditionParser immediateParse() throws ElogConditionException {
        List<String> configFiles = null;
        // Holding this instance's lock means two concurrent immediateParse calls cannot interleave
        // their writes into the group maps.
        synchronized (this) {
            // Calling parse on the config parser rereads its file in debug mode, so a changed file
            // list is picked up. The group maps are not cleared, so groups from files that were
            // dropped from the list remain.
            configFiles = ConditionConfigParser.getInstance().parse().getResource();
            for (String file : configFiles) {
                // Blank paths are skipped. A file that fails only logs and returns false from
                // parseSingleFile, and the remaining files still load.
                if (StringUtils.isNotBlank(file)) {
                    parseSingleFile(file);
                }
            }
        }
        this.parsed = true;
        return this;
    }

    /**
     * 卸载一个条件分组
     */
    public void unloadReport(String reportId) {
        // The report id is the group id used as key in both maps. Conditions already registered
        // with AjaxDataSourceMgr are not removed here.
        getConditionGroupMap().remove(reportId);
        getConditionGroupInfoMap().remove(reportId);
    }

    /**
     * Returns false if the file cannot be opened or read, or if a condition fails to convert.
     * Groups processed before the failure stay in the maps.
     */
    public boolean parseSingleFile(String path) {
        boolean flag = true;
        File file = new File(path);
        InputStream ins = null;
        Document doc = null;
        Element root = null;
        Element el = null;
        Iterator<Element> eit = null;
        Iterator<Element> ceit = null;
        Map<String, String> groupInfo = null;
        Map<String, Object> subGroup = null;
        String id = "";
        try {
            // The path is a file-system path taken from the config parser's resource list, not a
            // classpath resource as in the two other parsers.
            ins = new FileInputStream(file);
            SAXReader saxReader = new SAXReader();
            // External DTD loading and external entities are switched off, but validation is on,
            // so the DTD the document refers to is served by InnerClass from the classpath.
            saxReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            saxReader.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            saxReader.setValidation(true);
            saxReader.setEntityResolver(new InnerClass());
            doc = saxReader.read(ins);
            root = doc.getRootElement();
            eit = root.elementIterator("condition-group");
            while (eit.hasNext()) {
                el = eit.next();
                groupInfo = parseConditionGroupInfo(el);
                // The info entry is written before the children are read. A group whose children
                // throw therefore keeps its info entry but gets no entry in conditionGroupMap. A
                // group id repeated later, even in another file, replaces the earlier entry.
                this.conditionGroupInfoMap.put(groupInfo.get("id"), groupInfo);
                id = el.attributeValue("id");
                ceit = el.elementIterator();
                // index counts every child element, help included, so generated ids follow
                // document position: the third child of group g gets subGroup_2_g.
                List<Map<String, Object>> subGroupList = new ArrayList<Map<String, Object>>();
                int index = 0;
                while (ceit.hasNext()) {
                    Element temp = ceit.next();
                    subGroup = parserSubConditionGroup(temp, id, index);
                    subGroupList.add(subGroup);
                    index++;
                }
                this.conditionGroupMap.put(id, subGroupList);
            }
        } catch (FileNotFoundException e) {
            flag = false;
            LOGGER.error("parse() " + file.getName() + " FileNotFoundException error!");
        } catch (DocumentException e) {
            flag = false;
            LOGGER.error("parse() " + file.getName() + " DocumentException error!");
        } catch (ElogConditionException e) {
            flag = false;
            LOGGER.error("parse() " + file.getName() + " ElogConditionException error!");
        } catch (RuntimeException e) {
            flag = false;
            LOGGER.error("parse() " + file.getName() + " RuntimeException error!");
        }
        catch (SAXException e) {
            flag = false;
            LOGGER.error("parse() " + file.getName() + " error!");
        } finally {
            if (null != ins) {
                try {
                    ins.close();
                } catch (IOException e) {
                    LOGGER.error("FileInputStream close error:" + file.getName());
                }
            }
        }
        return flag;
    }

    /**
     * Ignores publicId and systemId and always answers with condition-config.dtd, loaded relative
     * to ConditionParser, so every DTD or entity reference in a condition file resolves to that
     * one DTD.
     */
    private static class InnerClass implements EntityResolver{

        @Override
        public InputSource resolveEntity(String publicId, String systemId)
                throws SAXException, IOException {
            InputStream ism = ConditionParser.class
                    .getResourceAsStream("condition-config.dtd");
            return new InputSource(ism);
        }
    }

    public ConditionParser parse() throws ElogConditionException {
        // Once parsed, returns the static singleton rather than this. It takes the same class lock
        // as getInstance, so it waits for an instance creation that is in progress.
        if (this.parsed) {
            synchronized (ConditionParser.class) {
                return parser;
            }
        }
        return this.immediateParse();
    }

    /**
     * 解析子分组
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> parserSubConditionGroup(Element subGroupEl, 
            String groupId, int index) throws ElogConditionException {
        // The element name picks the branch: sub-group, help, or any other name, which is treated
        // as a condition type.
        String name = subGroupEl.getName();
        Map<String, Object> subGroup = new HashMap<String, Object>();
        List<Map<String, Object>> cdtInfoList = new ArrayList<Map<String, Object>>();
        if ("sub-group".equals(name)) {
            // Every attribute of the sub-group element is copied as a string, so any attribute
            // present in the XML ends up in the map.
            Iterator attrIt = subGroupEl.attributeIterator();
            while (attrIt.hasNext()) {
                Attribute attr = (Attribute) attrIt.next();
                subGroup.put(attr.getName(), attr.getText());
            }
            String subGroupId = IReportConfCheckUtil.getObjectStr(subGroup.get("id"));
            // A missing or blank id is generated from position and group; for example, index 1 in
            // group g gives subGroup_1_g.
            if (StringUtils.isBlank(subGroupId)) {
                subGroupId = "subGroup_" + index + "_" + groupId;
                subGroup.put("id", subGroupId);
            }
            // 解析子分组下条件
            Iterator elIt = subGroupEl.elementIterator();
            while (elIt.hasNext()) {
                Element temp = (Element) elIt.next();
                // Child elements whose name is not a defined condition type return null and are
                // skipped without logging.
                Map<String, Object> cdtInfoMap = parserConditionConfig(temp);
                if (null != cdtInfoMap) {
                    cdtInfoMap.put("subGroupId", subGroupId);
                    cdtInfoMap.put("groupId", groupId);
                    // Each condition is registered with AjaxDataSourceMgr during parsing, after
                    // its sub-group and group ids are set.
                    AjaxDataSourceMgr.getInstance().add(cdtInfoMap);
                    cdtInfoList.add(cdtInfoMap);
                }
            }
            subGroup.put("subConditions", cdtInfoList);
        } else if ("help".equals(name)) { // 子分组中help
            Iterator elIt = subGroupEl.elementIterator();
            while (elIt.hasNext()) {
                Element temp = (Element) elIt.next();
                Map<String, Object> cdtInfoMap = new HashMap<String, Object>();
                cdtInfoMap.put(temp.getName(), temp.getTextTrim());
                cdtInfoList.add(cdtInfoMap);
            }
            subGroup.put("help", cdtInfoList);
        } else { // 非子分组则作为单个条件解析
            // A bare condition is wrapped as a one-condition sub-group carrying the condition's
            // label. If the type is undefined, the sub-group still exists but holds only its id.
            String subGroupId = "subGroup_" + index + "_" + groupId;
            subGroup.put("id", subGroupId);
            Map<String, Object> cdtInfoMap = parserConditionConfig(subGroupEl);
            if (null != cdtInfoMap) {
                cdtInfoMap.put("subGroupId", subGroupId);
                cdtInfoMap.put("groupId", groupId);
                cdtInfoList.add(cdtInfoMap);
                AjaxDataSourceMgr.getInstance().add(cdtInfoMap);
                subGroup.put("subConditions", cdtInfoList);
                subGroup.put("label", cdtInfoMap.get("label"));
            }
        }
        return subGroup;
    }

    private Map<String, Object> parserConditionConfig(Element el)
            throws ElogConditionException {
        String type = el.getName();

        // ConditionDefineParser.parse runs on each lookup. That is cheap after the first load
        // outside debug mode, but while debug is on it rereads the define file for every
        // condition.
        Map<String, Object> cdtDefineInfo = ConditionDefineParser
                .getInstance().parse().getDefineInfoMap().get(type); // 获得解析后的条件定义
    
        if (null == cdtDefineInfo) {
            return null;
        }

        String parserName = IReportConfCheckUtil.getObjectStr(cdtDefineInfo
                .get("parser"));

        // The parser class name from the definition selects the IParser. The definition's url is
        // then put into the returned map, replacing any url the IParser set.
        IParser cdtConfigParser = PareserFactory.getInstance().getParser(parserName);
        Map<String, Object> cdtInfoMap = cdtConfigParser.parse(el);

        cdtInfoMap.put("url", cdtDefineInfo.get("url"));

        return cdtInfoMap;
    }

    /**
     * 解析条件分组信息
     */
    private Map<String, String> parseConditionGroupInfo(Element groupEl) {
        // Group attributes are kept with getValue as plain strings, giving the String-to-String
        // map stored per group id.
        Map<String, String> groupInfo = new HashMap<String, String>();
        Iterator<Attribute> attrIt = groupEl.attributeIterator();
        while (attrIt.hasNext()) {
            Attribute attr = attrIt.next();
            groupInfo.put(attr.getName(), attr.getValue());
        }
        return groupInfo;
    }

    public static synchronized ConditionParser getInstance() {
        if (null == parser) {
            parser = new ConditionParser();
        }
        return parser;
    }

    public boolean isParsed() {
        return parsed;
    }

    public Map<String, Map<String, String>> getConditionGroupInfoMap() {
        return conditionGroupInfoMap;
    }

    public Map<String, Object> getConditionGroupMap() {
        try {
            // In debug mode this calls parse, which loads only if nothing has been parsed yet. A
            // failure replaces the map with an empty one instead of throwing.
            if (ConditionConfigParser.getInstance().isDebug()) {
                parse();
            }
        } catch (ElogConditionException e) {
            LOGGER.error("getConditionGroupMap(), error:" + e.getMessage());
            conditionGroupMap = new HashMap<String, Object>();
        }
        return conditionGroupMap;
    }
}
