/*
 * A Jackson-mapped body for a global black/white-list request aimed at one device IP. It carries a
 * numeric list type, a delete_all flag and a list of IP strings.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RestGlobalBlackWhiteInfo {

    @JsonProperty("device_ip")
    private String deviceIp;
    /**
     * Both type and delete_all are primitive ints, so a key missing from the JSON leaves the value
     * at 0.
     */
    @JsonProperty("type")
    private int blackWhiteType;
    @JsonProperty("delete_all")
    private int deleteAll;
    /**
     * Addresses are kept as the strings that were sent, with no format check here, and the list is
     * null when ips is absent.
     */
    @JsonProperty("ips")
    private List<String> ips;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getBlackWhiteType() {
        return blackWhiteType;
    }

    public void setBlackWhiteType(int blackWhiteType) {
        this.blackWhiteType = blackWhiteType;
    }

    public int getDeleteAll() {
        return deleteAll;
    }

    public void setDeleteAll(int deleteAll) {
        this.deleteAll = deleteAll;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }

}
