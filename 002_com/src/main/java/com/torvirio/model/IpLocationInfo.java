/*
 * A Jackson-mapped setting for one deploy location: its block state and a threshold, both held as
 * strings. Null fields are left out when it is serialized to JSON.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class IpLocationInfo {

    /**
     * These are the accepted block_state values. IpLocationUtil.locationAction turns block, pass
     * and limit into 2, 1 and 3, and any other string into 0.
     */
    public static final String BLOCK_STATE_PASS = "pass";
    public static final String BLOCK_STATE_LIMIT = "limit";
    public static final String BLOCK_STATE_BLOCK = "block";

    @JsonProperty("deploy_location")
    private String deployLocation;
    /**
     * The Java field and its accessors are spelled bolckState, while the JSON key is block_state.
     */
    @JsonProperty("block_state")
    private String bolckState;
    @JsonProperty("threshold")
    private String threshold;

    public String getDeployLocation() {
        return deployLocation;
    }

    public void setDeployLocation(String deployLocation) {
        this.deployLocation = deployLocation;
    }

    public String getBolckState() {
        return bolckState;
    }

    public void setBolckState(String bolckState) {
        this.bolckState = bolckState;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    @Override
	public String toString() {
		return "IpLocationInfo [deployLocation=" + deployLocation
				+ ", bolckState=" + bolckState + ", threshold=" + threshold
				+ "]";
	}
}
