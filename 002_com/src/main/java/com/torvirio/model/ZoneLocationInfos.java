/*
 * The top-level JSON wrapper that holds a total count and a list of ZoneLocationInfo entries.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ZoneLocationInfos {

    /**
     * The total is set on its own, so nothing here keeps it equal to the size of zones.
     */
    @JsonProperty("total")
    private int total;
    @JsonProperty("zones")
    private List<ZoneLocationInfo> zones;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ZoneLocationInfo> getZones() {
        return zones;
    }

    public void setZones(List<ZoneLocationInfo> zones) {
        this.zones = zones;
    }

	@Override
	public String toString() {
		return "ZoneLocationInfos [total=" + total + ", zones=" + zones + "]";
	}

}
