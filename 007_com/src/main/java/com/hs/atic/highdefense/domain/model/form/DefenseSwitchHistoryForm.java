/*
 * Holds one row of the high defence switch history as plain serializable fields: ids, the switched
 * and back IPs, a time text, a state, a detail, the operator and the device name. The time is
 * stored as text, so any parsing or ordering by time is done outside this class.
 */
package com.hs.atic.highdefense.domain.model.form;

import java.io.Serializable;

/**
 * One switch of traffic to or from high defence, as shown on the history page.
 */
public class DefenseSwitchHistoryForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so a row whose id has not been set reads 0.
     */
    private long id;
    private String licenseNumber;
    /**
     * switchType and switchDirection are int codes that are not interpreted here; both read 0
     * until set.
     */
    private int switchType;
    private int switchDirection;
    /**
     * switchIp and backIp are stored as given; no address format is checked.
     */
    private String switchIp;
    private String backIp;
    /**
     * A String rather than a date type, so sorting these values compares text, not time.
     */
    private String switchDateTime;
    /**
     * An int state code, 0 until set; its meaning is not defined in this class.
     */
    private int state;
    private String detail;
    private String operator;
    private String deviceName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public int getSwitchType() {
        return switchType;
    }

    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    public int getSwitchDirection() {
        return switchDirection;
    }

    public void setSwitchDirection(int switchDirection) {
        this.switchDirection = switchDirection;
    }

    public String getSwitchIp() {
        return switchIp;
    }

    public void setSwitchIp(String switchIp) {
        this.switchIp = switchIp;
    }

    public String getBackIp() {
        return backIp;
    }

    public void setBackIp(String backIp) {
        this.backIp = backIp;
    }

    public String getSwitchDateTime() {
        return switchDateTime;
    }

    public void setSwitchDateTime(String switchDateTime) {
        this.switchDateTime = switchDateTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
