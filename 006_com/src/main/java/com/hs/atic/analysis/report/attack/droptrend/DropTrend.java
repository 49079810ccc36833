package com.hs.atic.analysis.report.attack.droptrend;

/**
 * DropTrend
 * 
 */
public class DropTrend {
    
    /**
     * One row of the drop trend chart: a drop type name, a time point and the dropped packets per
     * second at that point.
     */
    private String dropTypeName;
    
    /**
     * Epoch milliseconds; the data set multiplies the per-second time it receives by 1000 before
     * storing it here.
     */
    private Long dateTime;
    
    /**
     * Never set by the data set below, so it stays null unless another caller fills it.
     */
    private String disDateTime;
    
    private Long dropTypePackagePps;

    /**
     * @return the dropTypeName
     */
    public String getDropTypeName() {
        return dropTypeName;
    }

    /**
     * @param dropTypeName the dropTypeName to set
     */
    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }

    /**
     * @return the dateTime
     */
    public Long getDateTime() {
        return dateTime;
    }

    /**
     * @param dateTime the dateTime to set
     */
    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * @return the disDateTime
     */
    public String getDisDateTime() {
        return disDateTime;
    }

    /**
     * @param disDateTime the disDateTime to set
     */
    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    /**
     * @return the dropTypePackagePps
     */
    public Long getDropTypePackagePps() {
        return dropTypePackagePps;
    }

    /**
     * @param dropTypePackagePps the dropTypePackagePps to set
     */
    public void setDropTypePackagePps(Long dropTypePackagePps) {
        this.dropTypePackagePps = dropTypePackagePps;
    }
    
    
}
