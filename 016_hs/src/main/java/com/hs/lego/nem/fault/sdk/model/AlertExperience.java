/*
 * Holds one alarm handling note as a serializable bean with plain accessors. The id is a nullable
 * Long, so it reads as null before it is assigned, while modifyTime is a primitive long that reads
 * 0 until set.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * 告警经验: a user's note on how an alarm (alertId) was handled.
 */
public class AlertExperience implements Serializable {

    /**
     * Fixed version id, so serialized notes keep a stable stream format.
     */
    private static final long serialVersionUID = -8409214093530736627L;

    /**
     * ID
     */
    private Long id;

    /**
     * 告警ID
     */
    private String alertId;

    /**
     * 经验内容
     */
    private String content;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 修改时间
     */
    private long modifyTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    /**
     * Stores whatever time the caller passes; setContent does not update it, so the caller must
     * set both.
     */
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
