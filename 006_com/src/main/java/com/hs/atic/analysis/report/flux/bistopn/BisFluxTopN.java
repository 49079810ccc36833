package com.hs.atic.analysis.report.flux.bistopn;

/**
 * One row of the business flow Top N result: the zone and business names with their rate figures.
 */
public class BisFluxTopN {

    private String zoneName;

    private String bisName;

    /**
     * The rate fields are primitive, so a row that was never set reads as zero traffic.
     */
    private long kbps;

    private long pps;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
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
