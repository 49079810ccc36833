/*
 * Translates exception query names to columns, ignoring case: currentState, alertStartTime,
 * alertEndTime, zoneIp and deviceIp become ATTACK_STATUS, START_TIME_ALERT, END_TIME, ZONE_IP and
 * DEVICE_IP.
 */
package com.hs.atic.collector.db.condition;

public class ExceptionField implements ConditionField {
    private String columnName;

    /**
     * The checks are independent ifs; an unknown name leaves columnName null, and a null name
     * throws NullPointerException.
     */
    public ExceptionField(String field) {
        if (field.equalsIgnoreCase("currentState")) {
            ExceptionField.this.columnName = "ATTACK_STATUS";
        }
        if (field.equalsIgnoreCase("alertStartTime")) {
            ExceptionField.this.columnName = "START_TIME_ALERT";
        }
        if (field.equalsIgnoreCase("alertEndTime")) {
            ExceptionField.this.columnName = "END_TIME";
        }
        if (field.equalsIgnoreCase("zoneIp")) {
            ExceptionField.this.columnName = "ZONE_IP";
        }
        if (field.equalsIgnoreCase("deviceIp")) {
            ExceptionField.this.columnName = "DEVICE_IP";
        }
    }

    @Override
    public String toSql() {
        return this.columnName;
    }
}
