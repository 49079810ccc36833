/*
 * Serializable holder for one global domain whitelist entry: an id, a device id kept as a String,
 * the domain text, and a deploy state and delete flag that start as "UNDEPLOY" and "0". With no
 * equals or hashCode of its own, two instances holding the same values are still distinct in
 * collections.
 */
package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.io.Serializable;

public class GloDomainWhiteListForm implements Serializable {
    private static final long serialVersionUID = 6183578078163819576L;
    private Long dwid;
    private String deviceId;
    private String domainWhite;
    private String deployState="UNDEPLOY";
    private String deleteFlag="0";

    public Long getDwid() {
        return dwid;
    }

    public void setDwid(Long dwid) {
        this.dwid = dwid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDomainWhite() {
        return domainWhite;
    }

    public void setDomainWhite(String domainWhite) {
        this.domainWhite = domainWhite;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

   

}
