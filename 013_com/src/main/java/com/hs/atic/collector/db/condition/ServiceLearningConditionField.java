/*
 * Maps zoneId to ZONE_ID and devIp to DEVICE_IP, ignoring case; any other name leaves the column
 * null.
 */
package com.hs.atic.collector.db.condition;

/**
 * @Description: 数据库字段解析
 */
public class ServiceLearningConditionField implements ConditionField {

    private String field;

    public ServiceLearningConditionField(String field) {

        if (field.equalsIgnoreCase("zoneId")) {
            this.field = "ZONE_ID";
        }
        if (field.equalsIgnoreCase("devIp")) {
            this.field = "DEVICE_IP";
        }
    }

    @Override
    public String toSql() {
        return this.field;
    }
}
