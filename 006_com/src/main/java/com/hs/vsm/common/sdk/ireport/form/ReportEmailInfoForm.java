/*
 * Holds the mail settings of one report task condition as a plain serializable bean, whose fields
 * are set and read only through their getters and setters. id is a Long while taskId and
 * conditionId are Integers, and every field starts null.
 */
package com.hs.vsm.common.sdk.ireport.form;

import java.io.Serializable;

/**
 * Mail settings of one report task condition, keyed by task ID, condition ID and authority ID.
 */
public class ReportEmailInfoForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer taskId;

    private Integer conditionId;

    private String authId;

    private Long zoneId;

    /**
     * The mail information is one string, and this class does not split or check it.
     */
    private String emailInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getConditionId() {
        return conditionId;
    }

    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getEmailInfo() {
        return emailInfo;
    }

    public void setEmailInfo(String emailInfo) {
        this.emailInfo = emailInfo;
    }
}
