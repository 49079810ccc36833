package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * The stored counter that new zone ids are taken from.
 */
public class CurrentZoneId implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public CurrentZoneId() {
    }

    public CurrentZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Moves the counter on by one.
     */
    public void increaseId() {
        // Unboxes zoneId, so calling this before zoneId is set throws NullPointerException. At
        // Long.MAX_VALUE it wraps to Long.MIN_VALUE.
        this.zoneId = this.zoneId + 1;
    }
}
