/*
 * Holds one row of the destination-region flow trend table as a plain bean with getter and setter
 * pairs. The report's sort field names, such as dateTime, are resolved through these getters by
 * BeanComparator, so renaming a getter changes which order fields work.
 */
package com.hs.atic.analysis.report.flux.iplocation;

/**
 * 目的地区流量趋势分析报表-表格数据集-bean类
 * 
 *
 */
public class IpLocationTopN {
    
    /**
     * IpLocationFlowTableDataSet.prepareData fills only dateTime, flowValue, inFlow, attackFlow
     * and ipLocationName, so this id, the short name, disDateTime, percent and percentStr keep
     * their defaults there.
     */
    private int ipLocationId;
    
    private String ipLocationName;
    
    private String ipLocationShortName;
    
    /**
     * Holds the form's dateTime multiplied by 1000.
     */
    private Long dateTime;
    
    private String disDateTime;
    
    private Long flowValue;
    
    private Long inFlow;

    private Long attackFlow;
    
    /**
     * A primitive that defaults to 0.0, whereas the Long fields start as null.
     */
    private double percent;
    
    private String percentStr;
    

    public String getIpLocationName() {
        return ipLocationName;
    }

    public void setIpLocationName(String ipLocationName) {
        this.ipLocationName = ipLocationName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public Long getFlowValue() {
        return flowValue;
    }

    public void setFlowValue(Long flowValue) {
        this.flowValue = flowValue;
    }

    public Long getInFlow() {
        return inFlow;
    }

    public void setInFlow(Long inFlow) {
        this.inFlow = inFlow;
    }

    public Long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(Long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getPercentStr() {
        return percentStr;
    }

    public void setPercentStr(String percentStr) {
        this.percentStr = percentStr;
    }

    public int getIpLocationId() {
        return ipLocationId;
    }

    public void setIpLocationId(int ipLocationId) {
        this.ipLocationId = ipLocationId;
    }

    public String getIpLocationShortName() {
        return ipLocationShortName;
    }

    public void setIpLocationShortName(String ipLocationShortName) {
        this.ipLocationShortName = ipLocationShortName;
    }

}
