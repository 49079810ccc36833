package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * Serializable record of one switch event: the type, the direction, the IPs involved, the time,
 * the state, and who triggered it.
 */
public class DefenseSwitchHistory implements Serializable {

    private static final long serialVersionUID = 626858424535433985L;
    private long id;
    private String licenseNumber;
    private int switchType;
    private int switchDirection;
    private String switchIp;
    private String backIp;
    private LocalDateTime switchDateTime;
    private int state;
    private String detail;
    private String operator;
    private String deviceName;
    /**
     * @return the operator
     */
    public String getOperator() {
        return operator;
    }

    /**
     * @param operator the operator to set
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * @return the licenseNumber
     */
    public String getLicenseNumber() {
        return licenseNumber;
    }

    /**
     * @param licenseNumber the licenseNumber to set
     */
    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return the switchType
     */
    public int getSwitchType() {
        return switchType;
    }

    /**
     * @param switchType the switchType to set
     */
    public void setSwitchType(int switchType) {
        this.switchType = switchType;
    }

    /**
     * @return the switchDirection
     */
    public int getSwitchDirection() {
        return switchDirection;
    }

    /**
     * @param switchDirection the switchDirection to set
     */
    public void setSwitchDirection(int switchDirection) {
        this.switchDirection = switchDirection;
    }

    /**
     * @return the switchIp
     */
    public String getSwitchIp() {
        return switchIp;
    }

    /**
     * @param switchIp the switchIp to set
     */
    public void setSwitchIp(String switchIp) {
        this.switchIp = switchIp;
    }

    /**
     * @return the backIp
     */
    public String getBackIp() {
        return backIp;
    }

    /**
     * @param backIp the backIp to set
     */
    public void setBackIp(String backIp) {
        this.backIp = backIp;
    }

    /**
     * @return the switchDateTime
     */
    public LocalDateTime getSwitchDateTime() {
        return switchDateTime;
    }

    /**
     * @param switchDateTime the switchDateTime to set
     */
    public void setSwitchDateTime(LocalDateTime switchDateTime) {
        this.switchDateTime = switchDateTime;
    }

    /**
     * @return the state
     */
    public int getState() {
        return state;
    }

    /**
     * @param state the state to set
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * @return the detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @param detail the detail to set
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * @return the deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @param deviceName the deviceName to set
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Lists every field except operator. detail is printed last even though it is declared before
     * deviceName.
     */
    @Override
    public String toString() {
        return "DefenseSwitchHistory [id=" + id + ", licenseNumber=" + licenseNumber + ", switchType=" + switchType
                + ", switchDirection=" + switchDirection + ", switchIp=" + switchIp + ", backIp=" + backIp
                + ", switchDateTime=" + switchDateTime + ", state=" + state + ", deviceName=" + deviceName + ", detail="
                + detail + "]";
    }
}
