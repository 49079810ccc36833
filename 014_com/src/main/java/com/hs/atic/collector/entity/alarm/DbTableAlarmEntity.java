/*
 * Holds a per-table alarm for a collector, created with a table name and alarm flag and completed
 * through setters. Equality matches records by flag, collector IP and table name, while hashing
 * uses only the flag. toString shows just the IP and the flag, leaving out the table and collector
 * name.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;
import java.util.Objects;

public class DbTableAlarmEntity implements Serializable {

    /**
     * Fixed serialVersionUID; changing it breaks deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 5115904747401039968L;

    //数据表名称
    private String tableName;

    //采集器所在机器名称
    private String coolectorName;

    //采集器所在机器IP
    private String collectorIp = "";

    //是否触发告警
    private boolean alarm;

    /**
     * coolectorName stays null and collectorIp stays empty until their setters run.
     */
    public DbTableAlarmEntity(String tableName, boolean alarm) {
        this.tableName = tableName;
        this.alarm = alarm;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }


    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getCoolectorName() {
        return coolectorName;
    }

    public void setCoolectorName(String coolectorName) {
        this.coolectorName = coolectorName;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    /**
     * Passing null here makes equals throw NullPointerException whenever this instance is the
     * argument.
     */
    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }


    /**
     * Equality uses the alarm flag, collector IP and table name. The other entity's collectorIp
     * must be non-null; it defaults to "".
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof DbTableAlarmEntity) {
            if (((DbTableAlarmEntity) object).alarm == this.alarm
                    && (((DbTableAlarmEntity) object).collectorIp.equals(this.collectorIp))
                    && Objects.equals(((DbTableAlarmEntity) object).tableName, this.tableName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 19;
        // Yields 19 or 20 from the flag only, so tables with the same flag share a hash; this is
        // allowed because equals also requires matching flags.
        result = result + (alarm ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("collectorIp :" + this.collectorIp);
        buffer.append(",isAlarm is :" + this.alarm);
        return buffer.toString();
    }
}
