/*
 * Plain bean that Jackson maps to and from JSON; the annotations fix the keys, so renaming a Java
 * field does not change the wire format.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;

/**
 * Zone named in a REST request: zone name and its ip list.
 */
public class RestZoneInfo implements Serializable {
    @JsonProperty("zone_name")
    private String zoneName;
    /**
     * Each ip is kept as the raw string sent; nothing here parses it.
     */
    @JsonProperty("zone_ip")
    private List<String> zoneIp;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public List<String> getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }

    private static final long serialVersionUID = 1L;
}
