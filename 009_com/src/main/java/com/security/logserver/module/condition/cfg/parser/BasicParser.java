/*
 * Turns one dom4j condition element into a flat map for the display layer: the element name under
 * type, the id attribute, triggerID when it is not blank, then one entry per child element keyed
 * by the child's name. A child named ajaxDataSource becomes an AjaxDataSource built by
 * parseAjaxDataSource. Any other child contributes its trimmed text after convertSpeChar escapes
 * backslashes and single quotes. Subclasses can replace parse and still reuse parseAjaxDataSource.
 */
package com.security.logserver.module.condition.cfg.parser;

import com.security.logserver.module.condition.common.AjaxDataSource;
import com.security.logserver.module.condition.util.apache.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Element;

/**
 * 构件为前台展示层提供数据的基本信息
 * 
 * 所有需要构件条件信息的类，都需要继承于此类
 * 
 */
public class BasicParser implements IParser {

    @Override
    public Map<String, Object> parse(Element el) {
        Map<String, Object> cdtInfoMap = new HashMap<String, Object>();
        
        cdtInfoMap.put("type", el.getName());
        cdtInfoMap.put("id", el.attributeValue("id"));
        if (StringUtils.isNotBlank(el.attributeValue("triggerID"))) {
            cdtInfoMap.put("triggerID", el.attributeValue("triggerID"));
        }
        
        // Children that share a name overwrite each other, so only the last one of each name
        // remains in the map.
        Iterator it = el.elementIterator();
        while (it.hasNext()) {
            Element temp = (Element) it.next();
            if ("ajaxDataSource".equals(temp.getName())) {
                cdtInfoMap.put(temp.getName(), parseAjaxDataSource(temp));
            } else {
                cdtInfoMap.put(temp.getName(), convertSpeChar(temp.getTextTrim()));//特殊字符的转换
            }
        }
        
        return cdtInfoMap;
    }
    
    /**
     * 特殊字符的转义。
     * 
     * @param text
     * @return
     */
    private String convertSpeChar(String text){
        
        // Backslashes are doubled before quotes are escaped, because the other order would double
        // the backslash just added before each quote. Example: a'b\c becomes a'b\\c and then
        // a\'b\\c.
        if (text.indexOf("\\") != -1) {
            text = StringUtils.replace(text, "\\", "\\\\");
        }
        
        if (text.indexOf("'") != -1) {
            text = StringUtils.replace(text, "'", "\\'");
        }
        
        return text;
    }

    /**
     * 构造一个AjaxDataSource
     * @param el
     * @return
     */
    protected AjaxDataSource parseAjaxDataSource(Element el) {
        // Returns null for any other element. Child elements other than the six recognised names
        // are ignored.
        if (!"ajaxDataSource".equals(el.getName())) {
            return null;
        }
        
        Iterator dataSourceIt = el.elementIterator();
        AjaxDataSource dataSrouce = new AjaxDataSource();

        while(dataSourceIt.hasNext()) {
            Element dataSourceEl = (Element) dataSourceIt.next();
            String dataSourceElName = dataSourceEl.getName();
            if("bean".equals(dataSourceElName)) {
                //刷新标签时，需要用上此属性；
                dataSrouce.setBeanName(dataSourceEl.getTextTrim());
            }else if("interfaceClass".equals(dataSourceElName)) {
                dataSrouce.setInterfaceClass(dataSourceEl.getTextTrim());
            }else if("class".equals(dataSourceElName)) {
                dataSrouce.setClassName(dataSourceEl.getTextTrim());
            }else if("method".equals(dataSourceElName)) {
                dataSrouce.setMethodName(dataSourceEl.getTextTrim());
            }else if("file".equals(dataSourceElName)) {
                dataSrouce.setFilePath(dataSourceEl.getTextTrim());
            }else if("paramTypes".equals(dataSourceElName)) {
                // The value is split on commas with no trimming, so "int, long" yields "int" and "
                // long". A blank value leaves paramTypes null.
                String paramTypes = dataSourceEl.getTextTrim();
                if(!StringUtils.isBlank(paramTypes)) {
                    dataSrouce.setParamTypes(paramTypes.split(","));
                }
            }
        }
        return dataSrouce;
    }

}
