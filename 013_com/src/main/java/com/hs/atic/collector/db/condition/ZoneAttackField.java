/*
 * Maps zone attack names to columns, ignoring case: currentState, alertStartTime, alertEndTime and
 * zoneId become ATTACK_STATUS, START_TIME_ALERT, END_TIME and ZONE_ID; any other name leaves the
 * column null.
 */
package com.hs.atic.collector.db.condition;

public class ZoneAttackField implements ConditionField {
	private String columnName;

	public ZoneAttackField(String field) {
		if (field.equalsIgnoreCase("currentState")) {
			ZoneAttackField.this.columnName = "ATTACK_STATUS";
		}
		if (field.equalsIgnoreCase("alertStartTime")) {
			ZoneAttackField.this.columnName = "START_TIME_ALERT";
		}
		if (field.equalsIgnoreCase("alertEndTime")) {
			ZoneAttackField.this.columnName = "END_TIME";
		}
		if (field.equalsIgnoreCase("zoneId")) {
			ZoneAttackField.this.columnName = "ZONE_ID";
		}
	}

	@Override
	public String toSql() {
		return this.columnName;
	}
}
