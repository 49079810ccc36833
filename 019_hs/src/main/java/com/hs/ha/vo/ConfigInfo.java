/*
 * Holds one set of HA settings as a serializable bean: role and pairing, heartbeat, network
 * interface, Windows service and database monitoring values, each read and written through a plain
 * get/set pair. Every setter stores its argument as given, with no parsing, range check or null
 * check, so any conversion of the text values, such as cycles and failure limits, is left to the
 * code that reads them. Unset String fields stay null and the int databaseNumber stays 0.
 */
package com.hs.ha.vo;

import java.io.Serializable;

public class ConfigInfo implements Serializable {
    /**
     * Kept fixed so that instances serialized before a compatible change, such as an added field,
     * still deserialize, with the new field at its default; changing a field's type breaks that.
     */
    private static final long serialVersionUID = -6250393313097672956L;

    // HA configuration
    private String initRole;
    private String haPair;
    private String haEnabled;
    private String autoSwitch;
    private String nameLocal;
    private String manageIpLocal;

    // heartBeat configuration
    private String heartbeatCycle;
    /**
     * Kept as text like the other cycle and limit values, so a caller needing a count must parse
     * it, for example "3" to 3, and deal with a null or non-numeric value itself.
     */
    private String heartbeatMaxFailedTimes;
    private String heartbeatLocal;
    private String heartbeatRemote;

    // network interface configuration
    private String netInterfaceCycle;
    private String netInterfaceMaxFailedTimes;
    private String netInterface1Local;

    // windowsService configuration
    private String winServiceCycle;
    private String winServiceMaxFailedTimes;

    // database configurations
    private String databaseCycle;
    private String databaseMaxFailedTimes;
    private String databaseUsername;
    /**
     * Held as a plain String and returned as stored; this class applies no encoding or masking to
     * it.
     */
    private String databasePassword;
    /**
     * The only primitive field, so it reads as 0 until setDatabaseNumber is called and, unlike the
     * String fields, can never be null.
     */
    private int databaseNumber;

    public String getInitRole() {
        return initRole;
    }

    public void setInitRole(String initRole) {
        this.initRole = initRole;
    }

    public String getHaPair() {
        return haPair;
    }

    public void setHaPair(String haPair) {
        this.haPair = haPair;
    }

    public String getHaEnabled() {
        return haEnabled;
    }

    public void setHaEnabled(String haEnabled) {
        this.haEnabled = haEnabled;
    }

    public String getAutoSwitch() {
        return autoSwitch;
    }

    public void setAutoSwitch(String autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public String getNameLocal() {
        return nameLocal;
    }

    public void setNameLocal(String nameLocal) {
        this.nameLocal = nameLocal;
    }

    public String getManageIpLocal() {
        return manageIpLocal;
    }

    public void setManageIpLocal(String manageIpLocal) {
        this.manageIpLocal = manageIpLocal;
    }

    public String getHeartbeatCycle() {
        return heartbeatCycle;
    }

    public void setHeartbeatCycle(String heartbeatCycle) {
        this.heartbeatCycle = heartbeatCycle;
    }

    public String getHeartbeatMaxFailedTimes() {
        return heartbeatMaxFailedTimes;
    }

    public void setHeartbeatMaxFailedTimes(String heartbeatMaxFailedTimes) {
        this.heartbeatMaxFailedTimes = heartbeatMaxFailedTimes;
    }

    public String getHeartbeatLocal() {
        return heartbeatLocal;
    }

    public void setHeartbeatLocal(String heartbeatLocal) {
        this.heartbeatLocal = heartbeatLocal;
    }

    public String getHeartbeatRemote() {
        return heartbeatRemote;
    }

    public void setHeartbeatRemote(String heartbeatRemote) {
        this.heartbeatRemote = heartbeatRemote;
    }

    public String getNetInterfaceCycle() {
        return netInterfaceCycle;
    }

    public void setNetInterfaceCycle(String netInterfaceCycle) {
        this.netInterfaceCycle = netInterfaceCycle;
    }

    public String getNetInterfaceMaxFailedTimes() {
        return netInterfaceMaxFailedTimes;
    }

    public void setNetInterfaceMaxFailedTimes(String netInterfaceMaxFailedTimes) {
        this.netInterfaceMaxFailedTimes = netInterfaceMaxFailedTimes;
    }

    public String getNetInterface1Local() {
        return netInterface1Local;
    }

    public void setNetInterface1Local(String netInterface1Local) {
        this.netInterface1Local = netInterface1Local;
    }

    public String getWinServiceCycle() {
        return winServiceCycle;
    }

    public void setWinServiceCycle(String winServiceCycle) {
        this.winServiceCycle = winServiceCycle;
    }

    public String getWinServiceMaxFailedTimes() {
        return winServiceMaxFailedTimes;
    }

    public void setWinServiceMaxFailedTimes(String winServiceMaxFailedTimes) {
        this.winServiceMaxFailedTimes = winServiceMaxFailedTimes;
    }

    public String getDatabaseCycle() {
        return databaseCycle;
    }

    public void setDatabaseCycle(String databaseCycle) {
        this.databaseCycle = databaseCycle;
    }

    public String getDatabaseMaxFailedTimes() {
        return databaseMaxFailedTimes;
    }

    public void setDatabaseMaxFailedTimes(String databaseMaxFailedTimes) {
        this.databaseMaxFailedTimes = databaseMaxFailedTimes;
    }

    public String getDatabaseUsername() {
        return databaseUsername;
    }

    public void setDatabaseUsername(String databaseUsername) {
        this.databaseUsername = databaseUsername;
    }

    /**
     * The accessors for databasePassword are named getDatabase1Password and setDatabase1Password,
     * so bean-based tools see the property as database1Password rather than databasePassword.
     */
    public String getDatabase1Password() {
        return databasePassword;
    }

    public void setDatabase1Password(String databasePassword) {
        this.databasePassword = databasePassword;
    }

    /**
     * Stores any int, including 0 or a negative value; nothing here ties it to the other database
     * fields.
     */
    public void setDatabaseNumber(int databaseNumber) {
        this.databaseNumber = databaseNumber;
    }

    public int getDatabaseNumber() {
        return databaseNumber;
    }

}
