package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * 系统配置项: one named system setting (sysVar, e.g. "pageSize", "notifyTime", "unblockTime") and
 * its value kept as text (sysValue); callers parse the number they need.
 */
public class PageSizeConfig implements Serializable {

    private static final long serialVersionUID = -6870745937541360412L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 配置项名称
     */
    private String sysVar;

    /**
     * 配置项值
     */
    private String sysValue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSysVar() {
        return sysVar;
    }

    public void setSysVar(String sysVar) {
        this.sysVar = sysVar;
    }

    /**
     * The value is text, so a caller that parses it as a number must handle null and non-digit
     * values, which make Integer.parseInt throw NumberFormatException.
     */
    public String getSysValue() {
        return sysValue;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }
}
