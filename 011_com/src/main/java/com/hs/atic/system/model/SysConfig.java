/*
 * A serializable record of one system setting: a name and a text value, plus a boxed id that is
 * null until set. Values are held as strings, so a numeric setting has to be parsed by whoever
 * reads it.
 */
package com.hs.atic.system.model;

import java.io.Serializable;

/**
 * 系统配置项：配置名与配置值.
 */
public class SysConfig implements Serializable {

    private static final long serialVersionUID = 1916465462355957283L;

    /** 主键 */
    private Integer id;

    /** 配置名 */
    private String sysVar;

    /** 配置值 */
    private String sysValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSysVar() {
        return sysVar;
    }

    public void setSysVar(String sysVar) {
        this.sysVar = sysVar;
    }

    public String getSysValue() {
        return sysValue;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }
}
