/*
 * Holds one row of the top-N business attack chart: the zone and business a count belongs to and
 * the attack count. BisAttackCountTopNDataSet fills the zone name, business name and attack count,
 * and leaves bisNameForChart unset.
 */
package com.hs.atic.analysis.report.attack.bisattack;

/**
 * 排名前N业务定义
 */
public class BisAttackCountTopN {
    private String zoneName;
    private String bisNameForChart;
    private String bisName;
    private Long attackTimes;
    
    public String getBisName() {
        return bisName;
    }
    
    public void setBisName(String bisName) {
        this.bisName = bisName;
    }
    
    public Long getAttackTimes() {
        return attackTimes;
    }
    
    public void setAttackTimes(Long attackTimes) {
        this.attackTimes = attackTimes;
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
