/*
 * Holds one NFA anomaly record as a serializable bean with only getters, setters and a logging
 * toString, so it does no validation or conversion of its own. Counters, identifiers and ports are
 * numeric here (long or int), while NfaAnomalyEntity keeps the same-named fields as strings, so
 * moving data between the two needs parsing or formatting. Numeric fields left unset read as 0 and
 * string fields as null.
 */
package com.hs.atic.sdk.syslog.form;

import java.io.Serializable;

/**
 * 资管域NFA异常信息<br>
 */
public class NfaAnomalyForm implements Serializable {

    /**
     * 序列化ID<br>
     */
    private static final long serialVersionUID = -311579761951538484L;

    /**
     * Kept distinct from anomalyId; toString logs id but not anomalyId.
     */
    private long id;

    private String detail;

    private String devIp;

    /**
     * Held as a long here, whereas DevSendSysLogForm keeps its logTime as a string; this class
     * offers no formatted-time getter for it.
     */
    private long logTime;

    /**
     * Same numeric type as aticTime in DevSendSysLogForm and NfaAnomalyEntity; 0 when never set.
     */
    private long aticTime;

    /**
     * A long here but a String in NfaAnomalyEntity, so copying between them needs conversion.
     */
    private long anomalyId;

    /**
     * Creation and update times are free text, passed through without parsing.
     */
    private String creationTime;

    private String updateTime;

    private String type;

    private String subType;

    private String severity;

    private String status;

    private String direction;

    private String resource;

    /**
     * Numeric here, a String in NfaAnomalyEntity.
     */
    private long resourceId;

    private String importance;

    /**
     * current and threshold are plain longs with no check tying them together; unit is stored
     * separately as text.
     */
    private long current;

    private long threshold;

    private String unit;

    /**
     * Up to three destination addresses but only two destination ports; unused address slots stay
     * null.
     */
    private String dstIp1;

    private String dstIp2;

    private String dstIp3;

    /**
     * Ports are int and read 0 when absent, whereas NfaAnomalyEntity stores them as strings.
     */
    private int dstPort1;

    private int dstPort2;

    /**
     * The source side mirrors the destination layout: three address slots, two port slots.
     */
    private String srcIp1;

    private String srcIp2;

    private String srcIp3;

    private int srcPort1;

    private int srcPort2;

    private String protocol;

    private String remark;

    private String url;

    public long getAticTime() {
        return aticTime;
    }

    public void setAticTime(long aticTime) {
        this.aticTime = aticTime;
    }

    public long getAnomalyId() {
        return anomalyId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public long getCurrent() {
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

    public int getDstPort1() {
        return dstPort1;
    }

    public int getDstPort2() {
        return dstPort2;
    }

    public long getId() {
        return id;
    }

    public String getImportance() {
        return importance;
    }

    public long getLogTime() {
        return logTime;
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

    public long getResourceId() {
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

    public int getSrcPort1() {
        return srcPort1;
    }

    public int getSrcPort2() {
        return srcPort2;
    }

    public String getStatus() {
        return status;
    }

    public String getSubType() {
        return subType;
    }

    public long getThreshold() {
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

    public void setAnomalyId(long anomalyId) {
        this.anomalyId = anomalyId;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * Stored as given; no comparison with threshold happens here.
     */
    public void setCurrent(long current) {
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
     * Accepts any int; no port-range check is made.
     */
    public void setDstPort1(int dstPort1) {
        this.dstPort1 = dstPort1;
    }

    public void setDstPort2(int dstPort2) {
        this.dstPort2 = dstPort2;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    /**
     * Stored without conversion, unlike DevSendSysLogForm, which parses its text log time on
     * demand.
     */
    public void setLogTime(long logTime) {
        this.logTime = logTime;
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

    public void setResourceId(long resourceId) {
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

    public void setSrcPort1(int srcPort1) {
        this.srcPort1 = srcPort1;
    }

    public void setSrcPort2(int srcPort2) {
        this.srcPort2 = srcPort2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setThreshold(long threshold) {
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

    @Override
    public String toString() {
        // Covers only aticTime, creationTime, status, devIp, threshold, type, id and the three
        // destination addresses, so other fields never appear in log output. Null strings append
        // as the text null and unset numbers as 0.
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("aticTime is:");
        strBuffer.append(aticTime);
        strBuffer.append(" creationTime is:");
        strBuffer.append(creationTime);
        strBuffer.append(" status is:");
        strBuffer.append(status);
        strBuffer.append("devIp is:");
        strBuffer.append(devIp);
        strBuffer.append(" threshold is:");
        strBuffer.append(threshold);
        strBuffer.append(" type is:");
        strBuffer.append(type);
        strBuffer.append(" id is:");
        strBuffer.append(id);
        strBuffer.append(" dstIp1 is:");
        strBuffer.append(dstIp1);
        strBuffer.append(" dstIp2 is:");
        strBuffer.append(dstIp2);
        strBuffer.append(" dstIp3 is:");
        strBuffer.append(dstIp3);
        return strBuffer.toString();
    }
}
