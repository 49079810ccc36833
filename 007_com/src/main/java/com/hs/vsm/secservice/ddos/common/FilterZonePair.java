/*
 * Value key over filter, zone and direction. equals and hashCode use all three fields, so the same
 * filter on the same zone in two directions gives two distinct keys. The fields are mutable, so a
 * pair must not be changed while it is held in a hash-based collection.
 */
package com.hs.vsm.secservice.ddos.common;

import java.io.Serializable;

/**
 * Key of one filter applied to one zone in one direction.
 */
public class FilterZonePair implements Serializable {
    private Long filterId;
    private Long zoneId;
    /**
     * A primitive int, so it is never null, and Objects.hash and Objects.equals box it to Integer.
     * For example, direction 1 and direction 2 give unequal pairs even when filter and zone match.
     */
    private int direction;

    public FilterZonePair(Long filterId, Long zoneId, int direction) {
        this.filterId = filterId;
        this.zoneId = zoneId;
        this.direction = direction;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(filterId, zoneId, direction);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FilterZonePair other = (FilterZonePair) obj;
        return java.util.Objects.equals(filterId, other.filterId)
            && java.util.Objects.equals(zoneId, other.zoneId)
            && java.util.Objects.equals(direction, other.direction);
    }

    @Override
    public String toString() {
        return "FilterZonePair [filterId=" + filterId + ", zoneId=" + zoneId + ", direction=" + direction + "]";
    }

    private static final long serialVersionUID = 1L;
}
