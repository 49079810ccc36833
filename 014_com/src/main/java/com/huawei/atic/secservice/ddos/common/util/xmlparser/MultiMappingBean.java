/*
 * Collects string values under string keys, keeping every value added for a key in insertion
 * order, duplicates included.
 */
package com.huawei.atic.secservice.ddos.common.util.xmlparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 映射类
 */
public class MultiMappingBean {
    /**
     * Each key's list is created by addItem on the first value for that key, so a list put there
     * by addItem always has at least one element.
     */
    private Map<String, List<String>> mapping;

    /**
     * 构造方法
     */
    public MultiMappingBean() {
        this.mapping = new HashMap<String, List<String>>();
    }

    /**
     * 向key对应的列表中添加一个值，列表不存在时新建
     * @param strName
     *            String
     * @param strValue
     *            String
     */
    public void addItem(String strName, String strValue) {

        List<String> vtValue = null;

        if (mapping.containsKey(strName)) {
            vtValue = mapping.get(strName);
        } else {
            vtValue = new ArrayList<String>();
            mapping.put(strName, vtValue);
        }

        vtValue.add(strValue);
    }

    public Map<String, List<String>> getMapping() {
        return mapping;
    }

    /**
     * Replaces the whole map, and later addItem calls write into the given map, so it must accept
     * puts.
     */
    public void setMapping(Map<String, List<String>> mapping) {
        this.mapping = mapping;
    }

}
