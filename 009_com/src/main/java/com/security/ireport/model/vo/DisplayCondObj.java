/*
 * Name and value pair for one query condition printed in an exported report.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 导出报表中显示的查询条件项：条件名称与条件值.
 */
public class DisplayCondObj implements Serializable {

    private static final long serialVersionUID = 798883593008289239L;

    /** 条件名称 */
    private String key;

    /** 条件值 */
    private String value;

    /**
     * The no-argument constructor leaves key and value null; the two-argument one sets both at
     * once.
     */
    public DisplayCondObj() {
    }

    public DisplayCondObj(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
