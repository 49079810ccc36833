/*
 * Serializable bean of three boxed Long ids, each null until set. Nothing checks that superZoneId
 * differs from zoneId or that either id refers to an existing zone.
 */
package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * Links a zone id to the id of the zone it belongs to.
 */
public class ZoneIdRelation implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private Long superZoneId;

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

    public Long getSuperZoneId() {
        return superZoneId;
    }

    public void setSuperZoneId(Long superZoneId) {
        this.superZoneId = superZoneId;
    }
}
