/*
 * Knows one name: sysVar, in any case, maps to SYS_VAR; any other name leaves the column null.
 */
package com.hs.atic.collector.db.condition;

public class ThirdPartyLogServerFiled implements ConditionField {

	private String field;

	public ThirdPartyLogServerFiled(String field) {
		if (field.equalsIgnoreCase("sysVar")) {
			this.field = "SYS_VAR";
		}
	}

	@Override
	public String toSql() {
		return this.field;
	}
}
