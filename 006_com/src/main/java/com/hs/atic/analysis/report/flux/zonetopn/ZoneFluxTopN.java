/*
 * Holds one row of the zone traffic TopN report: a zone's display name with its kbps and pps
 * values, filled by the data set and read back through plain accessors.
 */
package com.hs.atic.analysis.report.flux.zonetopn;

public class ZoneFluxTopN {

    private String zoneName;
    
    private long kbps;
    
    private long pps;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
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
