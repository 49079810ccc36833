/*
 * Serializable record for one measure name used in stream-monitoring rules: an Integer id, the
 * name and an Integer type, each with a plain getter and setter and no validation.
 */
package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * 流监控策略-度量名称 实体类
 */
public class StreamMonitorMeasureName implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ID */
    private Integer id;

    /** 度量名称 */
    private String name;

    /** 度量类型 */
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
