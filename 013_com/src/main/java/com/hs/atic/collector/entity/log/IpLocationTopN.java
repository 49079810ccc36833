/*
 * Holds one traffic entry for an IP location as a serializable bean: the location id and names, a
 * time value with a separate display string, the total, in and attack flow values, and a percent
 * with its text form. All fields are independent, and the class converts, derives and formats
 * nothing. So dateTime and disDateTime, and percent and percentStr, agree only if the caller sets
 * them together.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * IP地域实体类
 */
public class IpLocationTopN implements Serializable {

    /**
     * Explicit serialization id; altering it breaks reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 8602479766161809000L;

    /** IP地域名称　*/
    private String ipLocationName;
    
    /** IP短地域名称 */
    private String ipLocationShortName;
    
    /** IP地域id */
    private int ipLocationId;

    /**
     * Boxed, so it is null until set; disDateTime is not produced from it here.
     */
    private Long dateTime;

    private String disDateTime;

    /** 总流量 */
    private Long flowValue;
    
    /** 源流出流量 */
    private Long inFlow;
    
    /** 攻击流量 */
    private Long attackFlow;
    
    /** 源流出百分比 */
    private double percent;
    
    /** 百分比字符串 */
    private String percentStr;

    /**
     * The location name and short name are stored independently of ipLocationId, with no lookup
     * between them.
     */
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

    /**
     * Returns 0.0 when setPercent was never called, since the field is a primitive double.
     */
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

    /**
     * Primitive int, so an unset id reads as 0.
     */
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
