/*
 * Parses a condition element the way BasicParser does, with extra handling for a grid child. A
 * grid becomes a map from each of its child names to trimmed text. The exception is columnModels,
 * which becomes a list holding one attribute-name-to-value map per cm element.
 */
package com.security.logserver.module.condition.cfg.parser;

import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Overrides parse but keeps the inherited parseAjaxDataSource for ajaxDataSource children.
 */
public class WinGridParser extends BasicParser {

    @Override
    public Map<String, Object> parse(Element el) {
        Map<String, Object> cdtInfoMap = new HashMap<String, Object>();
        
        cdtInfoMap.put("type", el.getName());
        cdtInfoMap.put("id", el.attributeValue("id"));
        if (StringUtils.isNotBlank(el.attributeValue("triggerID"))) {
            cdtInfoMap.put("triggerID", el.attributeValue("triggerID"));
        }
        
        Iterator it = el.elementIterator();
        while (it.hasNext()) {
            Element temp = (Element) it.next();
            
            // ajaxDataSource and grid are checked first, and every other name falls through to
            // plain text.
            if ("ajaxDataSource".equals(temp.getName())) {
                cdtInfoMap.put(temp.getName(), parseAjaxDataSource(temp));
            } else if ("grid".equals(temp.getName())) {
                cdtInfoMap.put(temp.getName(), parseGrid(temp));
            } else {
                // Unlike in BasicParser, plain child text is stored trimmed but without backslash
                // or quote escaping.
                cdtInfoMap.put(temp.getName(), temp.getTextTrim());
            }       
        }
        
        return cdtInfoMap;

    }

    /**
     * 处理grid的元素
     * @param el
     * @return
     */
    private Map<String, Object> parseGrid(Element el) {
        Map<String, Object> gridInfo = new HashMap<String, Object>();
        Iterator it = el.elementIterator();
        while (it.hasNext()) {
            Element temp = (Element) it.next();
            if ("columnModels".equals(temp.getName())) {
                // Only cm children are iterated, so other elements inside columnModels are
                // skipped.
                Iterator cit = temp.elementIterator("cm");
                List<Map<String, String>> cms = parseCM(cit);
                gridInfo.put(temp.getName(), cms);
            } else {
                gridInfo.put(temp.getName(), temp.getTextTrim());
            }   
        }        
        return gridInfo;
    }

    /**
     * 处理cm标签
     * @param cit  "cm"节点的迭代器
     * @return
     */
    private List<Map<String, String>> parseCM(Iterator cit) {
        // Column order follows cm order in the document. Example: <cm name="ip" width="80"/>
        // becomes the map {name=ip, width=80}, and a cm with no attributes adds an empty map.
        List<Map<String,String>> cms = new ArrayList<Map<String,String>>();
        while(cit.hasNext()) {
            Element c = (Element) cit.next();
            Iterator attrIt = c.attributeIterator();
            Map<String,String> cm = new HashMap<String,String>();
            while(attrIt.hasNext()) {
                Attribute attr = (Attribute) attrIt.next();
                cm.put(attr.getName(), attr.getText());
            }
            cms.add(cm);
        }
        return cms;
    }
}
