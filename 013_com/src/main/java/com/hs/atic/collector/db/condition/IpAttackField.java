/*
 * Translates IP attack names to columns, ignoring case: currentState, alertStartTime,
 * alertEndTime, zoneId and deviceIp become ATTACK_STATUS, START_TIME_ALERT, END_TIME, ZONE_ID and
 * DEVICE_IP.
 */
package com.hs.atic.collector.db.condition;

public class IpAttackField implements ConditionField {
	private String columnName;

	/**
	 * An unknown name leaves columnName null, so toSql returns null.
	 */
	public IpAttackField(String field) {
		if (field.equalsIgnoreCase("currentState")) {
			IpAttackField.this.columnName = "ATTACK_STATUS";
		}
		if (field.equalsIgnoreCase("alertStartTime")) {
			IpAttackField.this.columnName = "START_TIME_ALERT";
		}
		if (field.equalsIgnoreCase("alertEndTime")) {
			IpAttackField.this.columnName = "END_TIME";
		}
		if (field.equalsIgnoreCase("zoneId")) {
			IpAttackField.this.columnName = "ZONE_ID";
		}
		if (field.equalsIgnoreCase("deviceIp")) {
			IpAttackField.this.columnName = "DEVICE_IP";
		}
	}

	@Override
	public String toSql() {
		return this.columnName;
	}
}
