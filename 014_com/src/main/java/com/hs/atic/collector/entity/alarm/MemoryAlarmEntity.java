/*
 * Holds a memory-usage alarm for a collector: used and maximum figures for collector memory and
 * for the stores named in the field comments, each kept as a string with no parsing or range check
 * here. The record is filled through setters and carries a severity and an alarm flag. Equality
 * depends only on the alarm flag, collector IP and severity, so two records with different usage
 * figures compare equal. hashCode uses the alarm flag alone, and toString prints every field for
 * logging.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

public class MemoryAlarmEntity implements Serializable {

    /**
     * Fixed serialVersionUID; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -879189403071376981L;


    //采集器所在机器名称
    private String collectorName;

    //采集器所在机器IP
    private String collectorIp = "";

    //收集器已使用内存
    private String usedMemory;

    //收集器最大内存
    private String maxMemory;

    //流量库已使用
    private String usedFlow;

    //流量最大库最大值
    private String maxFlow;

    //异常库已使用
    private String usedAbnormal;

    //异常库最大值
    private String maxAbnormal;

    //host,网页画面 最大库已使用值
    private String usedSrcAndContent;

    //host,网页画面 最大库最大值
    private String maxSrcAndContent;

    //feature库已使用
    private String usedCapture;

    //feature最大库最大值
    private String maxCapture;

    //检测库白/黑名单已使用
    private String usedCacheBlack;

    //解析库黑名单已使用
    private String usedParseBlack;

    //黑名单最大值
    private String maxBlacklist;

    //告警级别
    private int severity = 0;

    //是否触发告警
    private boolean alarm;

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    /**
     * Setting null here makes equals throw NullPointerException when this instance is the
     * argument. Changing the IP while the instance sits in a HashSet also changes its equality.
     */
    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    /**
     * Returned exactly as set, with no unit or number format enforced, so comparing it with
     * maxMemory means parsing both strings first.
     */
    public String getUsedMemory() {
        return usedMemory;
    }

    public void setUsedMemory(String usedMemory) {
        this.usedMemory = usedMemory;
    }

    public String getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(String maxMemory) {
        this.maxMemory = maxMemory;
    }

    /**
     * The used and max pairs below all follow the same pattern: plain strings, not validated, with
     * null until set.
     */
    public String getUsedFlow() {
        return usedFlow;
    }

    public void setUsedFlow(String usedFlow) {
        this.usedFlow = usedFlow;
    }

    public String getMaxFlow() {
        return maxFlow;
    }

    public void setMaxFlow(String maxFlow) {
        this.maxFlow = maxFlow;
    }

    public String getUsedAbnormal() {
        return usedAbnormal;
    }

    public void setUsedAbnormal(String usedAbnormal) {
        this.usedAbnormal = usedAbnormal;
    }

    public String getMaxAbnormal() {
        return maxAbnormal;
    }

    public void setMaxAbnormal(String maxAbnormal) {
        this.maxAbnormal = maxAbnormal;
    }

    public String getUsedSrcAndContent() {
        return usedSrcAndContent;
    }

    public void setUsedSrcAndContent(String usedSrcAndContent) {
        this.usedSrcAndContent = usedSrcAndContent;
    }

    public String getMaxSrcAndContent() {
        return maxSrcAndContent;
    }

    public void setMaxSrcAndContent(String maxSrcAndContent) {
        this.maxSrcAndContent = maxSrcAndContent;
    }

    public String getUsedCapture() {
        return usedCapture;
    }

    public void setUsedCapture(String usedCapture) {
        this.usedCapture = usedCapture;
    }

    public String getMaxCapture() {
        return maxCapture;
    }

    public void setMaxCapture(String maxCapture) {
        this.maxCapture = maxCapture;
    }

    /**
     * usedCacheBlack and usedParseBlack are measured against the single maxBlacklist; there is no
     * separate maximum for each.
     */
    public String getUsedCacheBlack() {
        return usedCacheBlack;
    }

    public void setUsedCacheBlack(String usedCacheBlack) {
        this.usedCacheBlack = usedCacheBlack;
    }

    public String getUsedParseBlack() {
        return usedParseBlack;
    }

    public void setUsedParseBlack(String usedParseBlack) {
        this.usedParseBlack = usedParseBlack;
    }

    /**
     * One maximum shared by both blacklist usage fields.
     */
    public String getMaxBlacklist() {
        return maxBlacklist;
    }

    public void setMaxBlacklist(String maxBlacklist) {
        this.maxBlacklist = maxBlacklist;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * Any int is accepted, and the value stays 0 until set; severity takes part in equals.
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * The flag is false until set. equals and hashCode both read it, so flipping it on an instance
     * already used as a HashMap key or held in a HashSet leaves it unreachable by lookup.
     */
    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof MemoryAlarmEntity) {
            // The argument's collectorIp is dereferenced, so a null there throws
            // NullPointerException; a null IP on this side only returns false.
            if (((MemoryAlarmEntity) object).isAlarm() == alarm
                    && ((MemoryAlarmEntity) object).getCollectorIp().equals(this.collectorIp)
                    && ((MemoryAlarmEntity) object).getSeverity() == this.severity
                    ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: alarm true gives 19 + 1 = 20, and false gives 19, so every record has one of
        // only two hash values. This stays consistent because equal records share the flag.
        int result = 19;
        result = result + (alarm ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // All 17 fields are appended in declaration order, each with its label and a leading comma
        // except the first; null strings print as null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("collectorName :" + this.collectorName);
        buffer.append(",collectorIp :" + this.collectorIp);
        buffer.append(",usedMemory is :" + this.usedMemory);
        buffer.append(",maxMemory is :" + this.maxMemory);
        buffer.append(",usedFlow is :" + this.usedFlow);
        buffer.append(",maxFlow is :" + this.maxFlow);
        buffer.append(",usedAbnormal is :" + this.usedAbnormal);
        buffer.append(",maxAbnormal is :" + this.maxAbnormal);
        buffer.append(",usedSrcAndContent is :" + this.usedSrcAndContent);
        buffer.append(",maxSrcAndContent is :" + this.maxSrcAndContent);
        buffer.append(",usedCapture is :" + this.usedCapture);
        buffer.append(",maxCapture is :" + this.maxCapture);
        buffer.append(",usedCacheBlack is :" + this.usedCacheBlack);
        buffer.append(",usedParseBlack is :" + this.usedParseBlack);
        buffer.append(",maxBlacklist is :" + this.maxBlacklist);
        buffer.append(",severity is :" + this.severity);
        buffer.append(",isAlarm is :" + this.alarm);
        return buffer.toString();
    }
}
