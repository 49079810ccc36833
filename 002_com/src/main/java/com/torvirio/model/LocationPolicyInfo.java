/*
 * A Jackson-mapped pairing of one zone account with the IpLocationInfo entries for its locations,
 * read from the keys zone_account and zones.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class LocationPolicyInfo {

    @JsonProperty("zone_account")
    private String zoneAccount;
    /**
     * This stays null when the JSON has no zones key, because nothing here defaults it to an empty
     * list.
     */
    @JsonProperty("zones")
    private List<IpLocationInfo> zones;

    public String getZoneAccount() {
        return zoneAccount;
    }

    public void setZoneAccount(String zoneAccount) {
        this.zoneAccount = zoneAccount;
    }

    public List<IpLocationInfo> getZones() {
        return zones;
    }

    public void setZones(List<IpLocationInfo> zones) {
        this.zones = zones;
    }

}
