/*
 * Carries one memory alarm for a collector: who raised it (name and IP), pairs of used and maximum
 * figures for memory and several other categories, a severity and an alarm flag. Every figure is
 * held as a string, and none is parsed or compared here, so the code that fills the entity decides
 * units and format. Identity, through equals and hashCode, rests on just alarm, collectorIp and
 * severity. Two alarms from the same IP with the same severity and flag are therefore equal even
 * when their figures differ. toString prints every field for logging.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

public class MemoryAlarmEntity implements Serializable {
    /**
     * Java serialization compares this fixed value on read, so serialized instances stay readable
     * while the field layout stays compatible.
     */
    private static final long serialVersionUID = -879189403071376981L;

    /**
     * 采集器名称
     */
    private String collectorName;
    /**
     * 采集器IP
     */
    private String collectorIp;
    /**
     * 正常告警的扩展字段
     */
    private String usedMemory;
    /**
     * Pairs with usedMemory; kept as text, so a caller wanting a usage ratio has to parse both and
     * handle null or non-numeric values itself.
     */
    private String maxMemory;

    /**
     * 资产管理正常告警的扩展字段
     */
    private String usedFlow;
    /**
     * From here the figures come in used/max pairs per category, except the blacklist, where
     * usedCacheBlack and usedParseBlack share the single maxBlacklist.
     */
    private String maxFlow;
    private String usedAbnormal;
    private String maxAbnormal;
    private String usedSrcAndContent;
    private String maxSrcAndContent;
    private String usedCapture;
    private String maxCapture;
    private String usedCacheBlack;
    private String usedParseBlack;
    private String maxBlacklist;
    /**
     * 告警级别
     */
    private int severity = 0;
    /**
     * 是否告警
     */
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

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    /**
     * Severity starts at 0 and alarm at false until set, and both take part in equals and
     * hashCode.
     */
    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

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

    public String getMaxBlacklist() {
        return maxBlacklist;
    }

    public void setMaxBlacklist(String maxBlacklist) {
        this.maxBlacklist = maxBlacklist;
    }

    @Override
    public int hashCode() {
        // Combines only the three fields equals compares, so equal objects always hash alike.
        // Example with alarm true, collectorIp null and severity 0: 31*1+1231 = 1262, then
        // 31*1262+0 = 39122, then 31*39122+0 = 1212782.
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the constants Boolean.hashCode returns for true and false.
        result = prime * result + (alarm ? 1231 : 1237);
        result = prime * result + ((collectorIp == null) ? 0 : collectorIp.hashCode());
        result = prime * result + severity;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // MemoryAlarmEntity.
        if (getClass() != obj.getClass())
            return false;
        MemoryAlarmEntity other = (MemoryAlarmEntity) obj;
        if (alarm != other.alarm)
            return false;
        // The null branch makes two null collectorIp values count as equal, instead of calling
        // equals on null.
        if (collectorIp == null) {
            if (other.collectorIp != null)
                return false;
        } else if (!collectorIp.equals(other.collectorIp))
            return false;
        if (severity != other.severity)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as "null", so the output always lists all
        // seventeen fields.
        StringBuffer buffer = new StringBuffer();
        buffer.append("collectorName :" + collectorName);
        buffer.append(",collectorIp :" + collectorIp);
        buffer.append(",usedMemory is :" + usedMemory);
        buffer.append(",maxMemory is :" + maxMemory);
        buffer.append(",usedFlow is :" + usedFlow);
        buffer.append(",maxFlow is :" + maxFlow);
        buffer.append(",usedAbnormal is :" + usedAbnormal);
        buffer.append(",maxAbnormal is :" + maxAbnormal);
        buffer.append(",usedSrcAndContent is :" + usedSrcAndContent);
        buffer.append(",maxSrcAndContent is :" + maxSrcAndContent);
        buffer.append(",usedCapture is :" + usedCapture);
        buffer.append(",maxCapture is :" + maxCapture);
        buffer.append(",usedCacheBlack is :" + usedCacheBlack);
        buffer.append(",usedParseBlack is :" + usedParseBlack);
        buffer.append(",maxBlacklist is :" + maxBlacklist);
        buffer.append(",severity is :" + severity);
        buffer.append(",isAlarm is :" + alarm);
        return buffer.toString();
    }
}
