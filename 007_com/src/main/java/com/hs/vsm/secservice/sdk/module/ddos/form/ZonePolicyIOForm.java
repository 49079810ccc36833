/*
 * Serializable bean for one exported zone policy file: header strings about the source system and
 * device, three lists of zone, location and filter forms, and seven boolean flags that choose
 * which parts an import applies. Every getter returns its field as stored and every setter stores
 * the reference it is given, with no checks or copies, so any list may be null or empty and edits
 * made through a returned list change this form.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.atic.sdk.bis.form.LocationCustomForm;
import java.io.Serializable;
import java.util.List;

/**
 * Content of an exported zone policy file and the parts of it to import (all parts unless the file says otherwise).
 */
public class ZonePolicyIOForm implements Serializable {
    private String systemVersion;
    private String dimension;
    /**
     * Kept as free text; no date format is enforced here.
     */
    private String time;
    private String deviceId;
    private String deviceName;
    private String deviceIp;
    /**
     * Null until set; an empty list and a null list are both possible and this class treats them
     * alike.
     */
    private List<ZonePolicyApplyForm> zoneFormList;
    private List<LocationCustomForm> locationFormList;
    private List<FilterForm> filterFormList;
    /**
     * The flags start true so a new form imports every part until a setter turns one off, e.g.
     * setNeedFilter(false) leaves filters out while the other six stay on.
     */
    private boolean needIp = true;
    private boolean needMode = true;
    private boolean needLocation = true;
    private boolean needFilter = true;
    private boolean needPolicy = true;
    private boolean needBlackPolicy = true;
    private boolean needWhitePolicy = true;

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public List<ZonePolicyApplyForm> getZoneFormList() {
        return zoneFormList;
    }

    public void setZoneFormList(List<ZonePolicyApplyForm> zoneFormList) {
        this.zoneFormList = zoneFormList;
    }

    public List<LocationCustomForm> getLocationFormList() {
        return locationFormList;
    }

    public void setLocationFormList(List<LocationCustomForm> locationFormList) {
        this.locationFormList = locationFormList;
    }

    public List<FilterForm> getFilterFormList() {
        return filterFormList;
    }

    public void setFilterFormList(List<FilterForm> filterFormList) {
        this.filterFormList = filterFormList;
    }

    public boolean isNeedIp() {
        return needIp;
    }

    public void setNeedIp(boolean needIp) {
        this.needIp = needIp;
    }

    public boolean isNeedMode() {
        return needMode;
    }

    public void setNeedMode(boolean needMode) {
        this.needMode = needMode;
    }

    public boolean isNeedLocation() {
        return needLocation;
    }

    public void setNeedLocation(boolean needLocation) {
        this.needLocation = needLocation;
    }

    public boolean isNeedFilter() {
        return needFilter;
    }

    public void setNeedFilter(boolean needFilter) {
        this.needFilter = needFilter;
    }

    public boolean isNeedPolicy() {
        return needPolicy;
    }

    public void setNeedPolicy(boolean needPolicy) {
        this.needPolicy = needPolicy;
    }

    public boolean isNeedBlackPolicy() {
        return needBlackPolicy;
    }

    public void setNeedBlackPolicy(boolean needBlackPolicy) {
        this.needBlackPolicy = needBlackPolicy;
    }

    public boolean isNeedWhitePolicy() {
        return needWhitePolicy;
    }

    public void setNeedWhitePolicy(boolean needWhitePolicy) {
        this.needWhitePolicy = needWhitePolicy;
    }

    /**
     * Java deserialization does not run field initializers, so a stream written before a flag
     * existed would read that flag as false, not true.
     */
    private static final long serialVersionUID = 1L;
}
