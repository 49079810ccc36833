/*
 * Holds one collector alarm about learning and configuration cycles, filled through setters and
 * compared by value. Equality looks only at the alarm flag, collector IP and severity, so two
 * records that differ only in name, cycles or device IP count as the same alarm. hashCode uses the
 * alarm flag alone, which stays consistent with equals because equal records always share that
 * flag. toString prints all seven fields for logging.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

public class CycleAlarmEntity implements Serializable {

    /**
     * Fixed serialVersionUID; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -3238159649240278859L;

    //采集器所在机器名称
    private String collectorName;

    //采集器所在机器IP
    private String collectorIp = "";

    //采集器学习周期
    private String learnCycle;

    //配置更新周期
    private String configCycle;

    //其它设备IP
    private String deviceIp;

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

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getLearnCycle() {
        return learnCycle;
    }

    public void setLearnCycle(String learnCycle) {
        this.learnCycle = learnCycle;
    }

    public String getConfigCycle() {
        return configCycle;
    }

    public void setConfigCycle(String configCycle) {
        this.configCycle = configCycle;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getSeverity() {
        return severity;
    }

    /**
     * Any int is accepted with no range check, and the value is 0 until set.
     */
    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * The flag is false until set, and both equals and hashCode read it, so changing it on an
     * instance already held in a HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CycleAlarmEntity) {
            // The argument's collectorIp is dereferenced, so if it was set to null this throws
            // NullPointerException; the empty-string default covers an IP that was never set. A
            // null IP on this side only makes the result false.
            if (((CycleAlarmEntity) object).isAlarm() == alarm && ((CycleAlarmEntity) object).getCollectorIp().equals(this.collectorIp)
                    && ((CycleAlarmEntity) object).getSeverity() == this.severity
                    ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 19;
        // Gives 20 when alarm is true and 19 when false, so all records share at most two hash
        // values.
        result = result + (alarm ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each field gets a label and is separated by a comma, in declaration order; a null field
        // prints as the word null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("collectorName :" + this.collectorName);
        buffer.append(",collectorIp :" + this.collectorIp);
        buffer.append(",learnCycle is :" + this.learnCycle);
        buffer.append(",configCycle is :" + this.configCycle);
        buffer.append(",deviceIp is :" + this.deviceIp);
        buffer.append(",severity is :" + this.severity);
        buffer.append(",isAlarm is :" + this.alarm);
        return buffer.toString();
    }

}
