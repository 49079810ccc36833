package com.hs.vsm.secservice.ddos.common.util.xmlparser;

import java.util.HashMap;
import java.util.Map;

/**
 * Map bean filled by the digester rules: one string value per key.
 */
public class MappingBean {
    /**
     * HashMap keeps no order and accepts a null key and null values.
     */
    private Map<String, String> mapping = new HashMap<String, String>();

    public Map<String, String> getMapping() {
        return mapping;
    }

    public void setMapping(Map<String, String> mapping) {
        // Later addItem calls write into the map given here. If that map is null, addItem throws
        // NullPointerException.
        this.mapping = mapping;
    }

    /**
     * Adds one item; a later value for the same key replaces the earlier one.
     */
    public void addItem(String key, String value) {
        mapping.put(key, value);
    }
}
