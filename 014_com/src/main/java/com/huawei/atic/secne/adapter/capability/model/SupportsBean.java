/*
 * Maps feature names to support flags taken from SupportBean instances, and a repeated name keeps
 * the last flag added. getSupportMap returns the live map.
 */
package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 包含多个功能列表
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class SupportsBean implements Serializable {

    private static final long serialVersionUID = -6582139237758430789L;

    private Map<String, Boolean> supportsMap = null;

    public SupportsBean() {
        supportsMap = new HashMap<String, Boolean>();
    }

    public void addSupport(SupportBean support) {
        supportsMap.put(support.getSupportName(), support.isSupported());
    }

    public Map<String, Boolean> getSupportMap() {
        return supportsMap;
    }

    /**
     * 指定功能的支持情况
     */
    public boolean isSupport(String feature) {
        boolean val = false;

        // A name with no entry yields false here rather than a NullPointerException from unboxing
        // a null Boolean.
        if (null != supportsMap.get(feature)) {
            val = supportsMap.get(feature).booleanValue();
        }

        return val;
    }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, Boolean>> features = supportsMap.entrySet();
        Iterator<Map.Entry<String, Boolean>> iterator = features.iterator();
        // Writes one tab-indented "name = flag" line per entry, in HashMap order.
        while (iterator.hasNext()) {
            String feature = iterator.next().getKey();
            sb.append("\t\t" + feature + " = " + supportsMap.get(feature) + "\n");
        }
        return sb.toString();
    }
}
