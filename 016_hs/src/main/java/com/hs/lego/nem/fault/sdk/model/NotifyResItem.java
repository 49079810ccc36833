/*
 * Data holder that pairs one resource with the RemoteNotifyRule that applies to it. The resource
 * is described by id, alarm source, and MO name, IP and types. It has only plain getters and
 * setters. Unlike LegoAlarm, its MO type getters return the stored fields as they are, with no
 * fallback. No field has a default beyond Java's 0 and null.
 */
package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

public class NotifyResItem implements Serializable {
    /**
     * Fixed serial version; changing it breaks deserialization of NotifyResItem instances
     * serialized before the change.
     */
    private static final long serialVersionUID = 8793478777477334782L;

    /**
     * 摘要：ID
     */
    private long id;

    /**
     * 摘要：告警源
     */
    private String alarmSource;

    /**
     * 摘要：MO Name
     */
    private String moName;

    /**
     * 摘要：MO IP
     */
    private String moIp;

    /**
     * 摘要：MO大类
     */
    private String moMainType;

    /**
     * 摘要：MO子类
     */
    private String moSubType;

    /**
     * 摘要：通知规则
     */
    private RemoteNotifyRule remoteNotifyRule;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlarmSource() {
        return alarmSource;
    }

    public void setAlarmSource(String alarmSource) {
        this.alarmSource = alarmSource;
    }

    public String getMoName() {
        return moName;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    public String getMoIp() {
        return moIp;
    }

    public void setMoIp(String moIp) {
        this.moIp = moIp;
    }

    public String getMoMainType() {
        return moMainType;
    }

    public void setMoMainType(String moMainType) {
        this.moMainType = moMainType;
    }

    public String getMoSubType() {
        return moSubType;
    }

    public void setMoSubType(String moSubType) {
        this.moSubType = moSubType;
    }

    /**
     * Returns the stored rule reference, so changes made through it are visible through this item.
     */
    public RemoteNotifyRule getRemoteNotifyRule() {
        return remoteNotifyRule;
    }

    public void setRemoteNotifyRule(RemoteNotifyRule remoteNotifyRule) {
        this.remoteNotifyRule = remoteNotifyRule;
    }
}
