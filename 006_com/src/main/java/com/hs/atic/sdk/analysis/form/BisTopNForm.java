/*
 * Holds one business flow Top N record as a plain serializable bean. zoneId and bisId come with
 * the record, while zoneName and bisName are separate fields that this class never fills from the
 * IDs, so they stay null until a caller sets them.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One business flow Top N record returned by a collector, with the zone and business names filled in by the report.
 */
public class BisTopNForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long logTime;

    private Long zoneId;

    private String zoneName;

    private Long bisId;

    private String bisName;

    /**
     * kbps and pps are primitive longs, so a record without rates reads 0 rather than null.
     */
    private long kbps;

    private long pps;

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Long getBisId() {
        return bisId;
    }

    public void setBisId(Long bisId) {
        this.bisId = bisId;
    }

    public String getBisName() {
        return bisName;
    }

    public void setBisName(String bisName) {
        this.bisName = bisName;
    }

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }
}
