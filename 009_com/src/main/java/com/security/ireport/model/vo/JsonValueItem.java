/*
 * One selectable value of a query condition: a value and display text that are mirrored into
 * extendMap, which can also carry extra keys.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询条件中的一个取值项：值、显示文本及扩展信息.
 */
public class JsonValueItem implements Serializable {

    private static final long serialVersionUID = 1344271894300002794L;

    /** 值 */
    private String value = "";

    /** 显示文本 */
    private String text = "";

    /** 扩展信息 */
    private Map<String, String> extendMap = new HashMap<String, String>();

    /**
     * Unlike the two-argument constructor, this leaves extendMap empty, so "value" and "text"
     * appear in it only after the setters run.
     */
    public JsonValueItem() {
    }

    public JsonValueItem(String value, String text) {
        this.value = value;
        this.text = text;
        // the JSON of an item is its map (JSONUtil.mapToValueJson)
        extendMap.put("value", value);
        extendMap.put("text", text);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        extendMap.put("value", value);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        extendMap.put("text", text);
    }

    public Map<String, String> getExtendMap() {
        return extendMap;
    }

    /**
     * The new map does not receive the current value and text; only later setValue or setText
     * calls write them into it.
     */
    public void setExtendMap(Map<String, String> extendMap) {
        this.extendMap = extendMap;
    }
}
