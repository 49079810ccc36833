/*
 * JSON model holding either one zone name (zone_name) or several (zoneNames), a list of IPs, and
 * integer type, deleteAll and queryAll values.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class RestBlackWhiteListInfo {
    @JsonProperty("zone_name")
    private String zoneName;

    /**
     * This is a primitive int, so an absent key, or a JSON null under Jackson defaults, leaves 0;
     * a 0 can't be told apart from "not sent". The same holds for deleteAll and queryAll.
     */
    @JsonProperty("type")
    private int blackWhiteType;

    @JsonProperty("deleteAll")
    private int deleteAll;

    @JsonProperty("queryAll")
    private int queryAll;

    /**
     * These keys use camelCase while zone_name uses snake_case, so clients must send each spelling
     * exactly. Lists whose keys are absent stay null.
     */
    @JsonProperty("zoneNames")
    private List<String> zoneNames;

    @JsonProperty("ips")
    private List<String> ips;

    public RestBlackWhiteListInfo() {
        super();
    }


    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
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

    public int getQueryAll() {
        return queryAll;
    }

    public void setQueryAll(int queryAll) {
        this.queryAll = queryAll;
    }

    public List<String> getZoneNames() {
        return zoneNames;
    }

    public void setZoneNames(List<String> zoneNames) {
        this.zoneNames = zoneNames;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }


}
