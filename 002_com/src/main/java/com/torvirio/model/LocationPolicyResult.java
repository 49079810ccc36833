/*
 * A serializable JSON result for one zone account, holding a deploy status and free-text detail.
 * ZoneLocationInfo defines success and failure constants, but this class stores any string in
 * deploy_status.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LocationPolicyResult implements Serializable {

    /**
     * The serial version is fixed, so serialized instances stay readable as long as the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 2504393038998317570L;

    @JsonProperty("zone_account")
    private String zoneAccount;
    @JsonProperty("deploy_status")
    private String deployStatus;
    @JsonProperty("detail")
    private String detail;

    public String getZoneAccount() {
        return zoneAccount;
    }

    public void setZoneAccount(String zoneAccount) {
        this.zoneAccount = zoneAccount;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
