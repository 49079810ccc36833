/*
 * Mutable alarm record with a getter and a setter for each field and no logic beyond its defaults
 * and toString. Several fields start with non-zero defaults: count is 1, sequence is -1, uuid and
 * portUuid are empty strings, and alarmType, clearStatus and confirmStatus take FaultEnum's
 * ILLEGAL, UNCLEARED and UNCONFIRMED values. Setters store values without checks, so callers are
 * responsible for any range rules.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.lego.nem.fault.sdk.model.FaultEnum;

public class ExtendAlert {

    private String source;

    /**
     * Primitive long that stays 0 until set; the unit is whatever the caller supplies.
     */
    private long modTime;

    /**
     * Plain int with default 0; setSeverity accepts any value.
     */
    private int severity;

    /**
     * Starts at 1 rather than 0.
     */
    private int count = 1;

    private String alarmId;

    private String relateId;

    /**
     * Defaults to -1, so an unset sequence can be told apart from one set to 0.
     */
    private long sequence = -1;

    // Atic Uuid
    private String uuid = "";

    // Port Uuid
    private String portUuid = "";

    private String alarmName;

    /**
     * Defaults to FaultEnum's ILLEGAL alarm type value, so a record built without setAlarmType
     * carries that value rather than 0.
     */
    private int alarmType = FaultEnum.AlarmType.ILLEGAL.getValue();

    private String moName;

    private String moIp;

    private String moMainType;

    private String moSubType;

    /**
     * Defaults to UNCLEARED; clearTime and clearUser stay 0 and null until set, and the setters do
     * not keep these three fields in step.
     */
    private int clearStatus = FaultEnum.ClearState.UNCLEARED.getValue();

    private long clearTime;

    private String clearUser;

    /**
     * Defaults to UNCONFIRMED; confirmTime and confirmUser are set independently of it.
     */
    private int confirmStatus = FaultEnum.ConfirmState.UNCONFIRMED.getValue();

    private long confirmTime;

    private String confirmUser;

    private String sysEffect;

    private String alarmDesc;

    private String alarmParam;

    private String advice;

    private String location;

    private String productName;

    /**
     * Untyped extra properties, stored by reference and printed in toString through their own
     * toString.
     */
    private Object extProps;

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long moId;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getModTime() {
        return modTime;
    }

    public void setModTime(long modTime) {
        this.modTime = modTime;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getCount() {
        return count;
    }

    /**
     * Accepts any int, including 0 and negative values.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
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

    public int getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(int clearStatus) {
        this.clearStatus = clearStatus;
    }

    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }

    public String getClearUser() {
        return clearUser;
    }

    public void setClearUser(String clearUser) {
        this.clearUser = clearUser;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getConfirmUser() {
        return confirmUser;
    }

    public void setConfirmUser(String confirmUser) {
        this.confirmUser = confirmUser;
    }

    public String getSysEffect() {
        return sysEffect;
    }

    public void setSysEffect(String sysEffect) {
        this.sysEffect = sysEffect;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public String getAlarmParam() {
        return alarmParam;
    }

    public void setAlarmParam(String alarmParam) {
        this.alarmParam = alarmParam;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public Object getExtProps() {
        return extProps;
    }

    public void setExtProps(Object extProps) {
        this.extProps = extProps;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    @Override
    public String toString() {
        // Lists every field except clearUser and confirmUser; string fields that were never set
        // print as null, while uuid and portUuid print as empty.
        return "ExtendAlert [modTime=" + modTime + ", source=" + source + ", count=" + count + ", alarmId=" + alarmId
               + ", relateId=" + relateId + ", sequence=" + sequence + ", alarmName=" + alarmName + ", alarmType="
               + alarmType + ", moName=" + moName + ", moIp=" + moIp + ", moMainType=" + moMainType + ", moSubType="
               + moSubType + ", clearStatus=" + clearStatus + ", clearTime=" + clearTime + ", confirmStatus="
               + confirmStatus + ", confirmTime=" + confirmTime + ", sysEffect=" + sysEffect + ", alarmDesc="
               + alarmDesc + ", alarmParam=" + alarmParam + ", advice=" + advice + ", location=" + location
               + ", productName=" + productName + ", extProps=" + extProps + ", uuid=" + uuid + ", portUuid="
               + portUuid + ", moId=" + moId + ", severity=" + severity + "]";
    }

}
