/*
 * Carries one change to deploy for display: the changed object's name, a detail text, and the
 * device by name and ip. All four fields are plain strings, with no id and no checks.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One change of a zone to deploy, shown per device: object name and detail.
 */
public class ZoneModifyDetailForm implements Serializable {
    private String modifyObjName;
    private String modifyDetail;
    /**
     * The device appears only by name and ip; unlike the other forms, this one carries no
     * deviceId.
     */
    private String deviceName;
    private String deviceIp;

    public String getModifyObjName() {
        return modifyObjName;
    }

    public void setModifyObjName(String modifyObjName) {
        this.modifyObjName = modifyObjName;
    }

    public String getModifyDetail() {
        return modifyDetail;
    }

    public void setModifyDetail(String modifyDetail) {
        this.modifyDetail = modifyDetail;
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

    private static final long serialVersionUID = 1L;
}
