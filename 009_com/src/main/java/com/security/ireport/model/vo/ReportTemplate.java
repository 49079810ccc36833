/*
 * Serializable description of a report template: its id, name, description and the user who
 * created it.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 报表模板.
 */
public class ReportTemplate implements Serializable {

    /**
     * The fixed serialVersionUID keeps older serialized instances readable after fields change.
     */
    private static final long serialVersionUID = 3391979534467021013L;

    /** 模板id */
    private Integer templateId;

    /** 模板名称 */
    private String name;

    /** 模板描述 */
    private String desc;

    /** 创建用户 */
    private String userName;

    /**
     * templateId is a boxed Integer that stays null until set, so an unassigned id can be told
     * apart from 0.
     */
    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
