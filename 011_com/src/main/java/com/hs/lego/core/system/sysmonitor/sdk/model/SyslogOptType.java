/*
 * A serializable description of a module under which operation logs are typed: its name, the
 * resource key of its localized name, a description and an integer status. status defaults to 0
 * rather than the enabled value 1, so a new instance reads as not enabled until setStatus is
 * called.
 */
package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 操作日志的模块类型：模块名、国际化名称、描述及状态（1为启用）.
 */
public class SyslogOptType implements Serializable {

    private static final long serialVersionUID = 8157252189670890481L;

    /** 模块名 */
    private String name;

    /** 模块的国际化名称 */
    private String resKey;

    /** 模块描述 */
    private String description;

    /** 状态，1为启用 */
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResKey() {
        return resKey;
    }

    public void setResKey(String resKey) {
        this.resKey = resKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
