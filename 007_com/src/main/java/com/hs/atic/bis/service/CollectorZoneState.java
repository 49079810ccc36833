/*
 * Pairs a ZoneState with the IP of the collector it belongs to, as a value whose equality and hash
 * cover both fields, so it can serve as a set element or map key.
 */
package com.hs.atic.bis.service;

import com.hs.atic.rmi.ZoneState;

public class CollectorZoneState {
    private ZoneState zoneState;
    private String collectorIp;

    public CollectorZoneState(ZoneState zoneState,String collectorIp) {
        this.zoneState = zoneState;
        this.collectorIp = collectorIp;
    }
    public ZoneState getZoneState() {
        return zoneState;
    }

    public void setZoneState(ZoneState zoneState) {
        this.zoneState = zoneState;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CollectorZoneState) {
            CollectorZoneState collectorZoneState = (CollectorZoneState)o;
            // Equal only when the collector IPs match and the zone states are equal; both objects'
            // fields must be non-null.
            if(collectorZoneState.getCollectorIp().equals(collectorIp) 
                    && collectorZoneState.getZoneState().equals(zoneState)){
                return true;
            }
            return false;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Adds the two field hashes, which keeps it consistent with equals; both fields must be
        // non-null.
        int result = getZoneState().hashCode();
        result += collectorIp.hashCode();
        return result;
    }
}
