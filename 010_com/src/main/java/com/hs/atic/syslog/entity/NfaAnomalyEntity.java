/*
 * Storage form of an NFA anomaly record, using the names of NfaAnomalyForm but holding nearly
 * every value as a String; only id, aticTime and deviceId are longs. Plain accessors carry the
 * data, getAticTimeString renders aticTime for display, and toString returns detail alone. Unlike
 * the form, it carries deviceId and no logTime.
 */
package com.hs.atic.syslog.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 数据存储：NFA自动巡检告警信息<br>
 */
public class NfaAnomalyEntity implements Serializable {

    /**
     * 序列化ID<br>
     */
    private static final long serialVersionUID = 4492971900479911808L;

    /**
     * Long identifier, a separate field from anomalyId, which is text here.
     */
    private long id;

    private String detail;

    private String devIp;

    /**
     * A String here, whereas NfaAnomalyForm holds anomalyId as a long, so copying between them
     * needs conversion.
     */
    private String anomalyId;
    
    /**
     * Epoch seconds read by getAticTimeString; 0 stands for unset.
     */
    private long aticTime;

    private String creationTime;

    private String updateTime;

    private String type;

    private String subType;

    private String severity;

    private String status;

    private String direction;

    private String resource;

    /**
     * resourceId, current and threshold are text here, so numeric comparisons need parsing first.
     */
    private String resourceId;

    private String importance;

    private String current;

    private String threshold;

    private String unit;

    /**
     * Three destination address slots against two port slots, the same layout as the form.
     */
    private String dstIp1;

    private String dstIp2;

    private String dstIp3;

    /**
     * Ports are text here, unlike the int ports in NfaAnomalyForm, so an absent port is null
     * rather than 0.
     */
    private String dstPort1;

    private String dstPort2;

    private String srcIp1;

    private String srcIp2;

    private String srcIp3;

    private String srcPort1;

    private String srcPort2;

    private String protocol;

    private String remark;

    private String url;

    /**
     * Carried by this entity only, not by NfaAnomalyForm.
     */
    private long deviceId;

    public String getAnomalyId() {
        return anomalyId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getCurrent() {
        return current;
    }

    public String getDetail() {
        return detail;
    }

    public String getDevIp() {
        return devIp;
    }

    public String getDirection() {
        return direction;
    }

    public String getDstIp1() {
        return dstIp1;
    }

    public String getDstIp2() {
        return dstIp2;
    }

    public String getDstIp3() {
        return dstIp3;
    }

    public String getDstPort1() {
        return dstPort1;
    }

    public String getDstPort2() {
        return dstPort2;
    }

    public long getId() {
        return id;
    }

    public String getImportance() {
        return importance;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRemark() {
        return remark;
    }

    public String getResource() {
        return resource;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSeverity() {
        return severity;
    }

    public String getSrcIp1() {
        return srcIp1;
    }

    public String getSrcIp2() {
        return srcIp2;
    }

    public String getSrcIp3() {
        return srcIp3;
    }

    public String getSrcPort1() {
        return srcPort1;
    }

    public String getSrcPort2() {
        return srcPort2;
    }

    public String getStatus() {
        return status;
    }

    public String getSubType() {
        return subType;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setAnomalyId(String anomalyId) {
        this.anomalyId = anomalyId;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * No numeric check; any text is accepted.
     */
    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDstIp1(String dstIp1) {
        this.dstIp1 = dstIp1;
    }

    public void setDstIp2(String dstIp2) {
        this.dstIp2 = dstIp2;
    }

    public void setDstIp3(String dstIp3) {
        this.dstIp3 = dstIp3;
    }

    /**
     * Accepts any text, including non-numeric values.
     */
    public void setDstPort1(String dstPort1) {
        this.dstPort1 = dstPort1;
    }

    public void setDstPort2(String dstPort2) {
        this.dstPort2 = dstPort2;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public void setSrcIp1(String srcIp1) {
        this.srcIp1 = srcIp1;
    }

    public void setSrcIp2(String srcIp2) {
        this.srcIp2 = srcIp2;
    }

    public void setSrcIp3(String srcIp3) {
        this.srcIp3 = srcIp3;
    }

    public void setSrcPort1(String srcPort1) {
        this.srcPort1 = srcPort1;
    }

    public void setSrcPort2(String srcPort2) {
        this.srcPort2 = srcPort2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    /**
     * 设置设备ID
     * 
     * @param deviceId 设备ID
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取设备ID
     * 
     * @return 设备ID
     */
    public long getDeviceId() {
        return deviceId;
    }
    
    public long getAticTime() {
        return aticTime;
    }

    public void setAticTime(long aticTime) {
        this.aticTime = aticTime;
    }

    /**
     * Renders aticTime as yyyy-MM-dd HH:mm:ss in the JVM default time zone, with "--" for 0.
     */
    public String getAticTimeString() {
        if (0 == aticTime) {
            return "--";
        }
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds to milliseconds: aticTime 86400 becomes 86400000 ms, shown as 1970-01-02
        // 00:00:00 in UTC.
        return ss.format(new Date(aticTime * 1000));
    }
    
    @Override
    public String toString() {
        // Returns detail only, so logs built from this object leave out the anomaly fields, and a
        // null detail yields null.
        return detail;
    }
}
