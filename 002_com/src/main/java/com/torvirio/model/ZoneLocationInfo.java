/*
 * The JSON view of one zone account's location setup: its deploy status plus one IpLocationInfo
 * per location. Null fields are left out on output. ZoneLocationInfos wraps a list of these.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ZoneLocationInfo {

    /**
     * These are the intended deploy_status values, but setDeployStatus accepts any string, so
     * callers must pass one of them.
     */
    public static final String DEPLOY_STATUS_SUCCESS = "success";
    public static final String DEPLOY_STATUS_FAILURE = "failure";

    @JsonProperty("zone_account")
    private String zoneAccount;
    @JsonProperty("deploy_status")
    private String deployStatus;
    @JsonProperty("zones")
    private List<IpLocationInfo> zones;

    public String getZoneAccount() {
        return zoneAccount;
    }

    public void setZoneAccount(String zoneAccount) {
        this.zoneAccount = zoneAccount;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String status) {
        this.deployStatus = status;
    }

    public List<IpLocationInfo> getZones() {
        return zones;
    }

    public void setZones(List<IpLocationInfo> zones) {
        this.zones = zones;
    }

    @Override
	public String toString() {
		// The zones list prints through IpLocationInfo.toString, so each entry's location, block
		// state and threshold appear inline.
		return "ZoneLocationInfo [zoneAccount=" + zoneAccount
				+ ", deployStatus=" + deployStatus
				+ ", zones=" + zones + "]";
	}

}
