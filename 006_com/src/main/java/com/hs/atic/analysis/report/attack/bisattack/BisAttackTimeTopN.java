/*
 * Plain bean for a top-N business attack-time row, with getters and setters only. It holds zone
 * and business names, totalDate as a Long with a separate display String disTotalDate, start and
 * end values, and a device value held as a Long rather than as text.
 */
package com.hs.atic.analysis.report.attack.bisattack;

public class BisAttackTimeTopN {
    
    private String zoneName;
    private String bisNameForChart;
    private String bisName;
    /**
     * totalDate and disTotalDate are independent fields; setting one does not update the other, so
     * callers must set both.
     */
    private Long totalDate;
    private String disTotalDate;
    private Long startDate;
    private Long endData;
    private Long deviceIp;
    
    public Long getStartDate() {
        return startDate;
    }
    
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
    
    public Long getEndData() {
        return endData;
    }
    
    public void setEndData(Long endData) {
        this.endData = endData;
    }
    
    public Long getDeviceIp() {
        return deviceIp;
    }
    
    public void setDeviceIp(Long deviceIp) {
        this.deviceIp = deviceIp;
    }
    
    public String getBisName() {
        return bisName;
    }
    
    public void setBisName(String bisName) {
        this.bisName = bisName;
    }
    
    public Long getTotalDate() {
        return totalDate;
    }
    
    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }
    
    public String getDisTotalDate() {
        return disTotalDate;
    }
    
    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }

    public String getBisNameForChart() {
        return bisNameForChart;
    }

    public void setBisNameForChart(String bisNameForChart) {
        this.bisNameForChart = bisNameForChart;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
