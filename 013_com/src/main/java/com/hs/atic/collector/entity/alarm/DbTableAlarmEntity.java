/*
 * Carries a database table name and an alarm flag, both set by the constructor, with the collector
 * name and IP added through setters. Equality covers the alarm flag, collector IP and table name,
 * and ignores the collector name.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;
import java.util.Objects;

public class DbTableAlarmEntity implements Serializable {
    private static final long serialVersionUID = 5115904747401039968L;
    /**
     * Neither printed by toString nor compared in equals.
     */
    private String coolectorName;
    /**
     * The empty default keeps the getCollectorIp().equals call in equals from failing on an entity
     * whose IP was never set.
     */
    private String collectorIp = "";
    private String tableName;
    private boolean alarm;

    public DbTableAlarmEntity(String tableName, boolean alarm) {
        this.tableName = tableName;
        this.alarm = alarm;
    }

    public boolean isAlarm() {
        return alarm;
    }

    /**
     * @param alarm 是否告警
     */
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

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    /**
     * @param obj 另一个对象
     * @return boolean 值
     */
    @Override
    public boolean equals(Object obj) {
        // Alarm state, collector IP and table name are all compared.
        if (obj instanceof DbTableAlarmEntity) {
            return (((DbTableAlarmEntity) obj).alarm == alarm)
                    && (((DbTableAlarmEntity) obj).getCollectorIp().equals(collectorIp))
                    && Objects.equals(((DbTableAlarmEntity) obj).tableName, tableName);
        }
        return false;
    }

    /**
     * @return 变化的hash值
     */
    @Override
    public int hashCode() {
        // Depends only on the alarm flag and gives 19 or 20. Equal objects share the flag and so
        // the hash, and hashed collections tell entities with the same flag apart through equals.
        int result = 19;
        result += alarm ? 1 : 0;
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("collectorIp :" + collectorIp);
        buffer.append(",tableName :" + tableName);
        buffer.append(",isAlarm is :" + alarm);
        return buffer.toString();
    }
}
