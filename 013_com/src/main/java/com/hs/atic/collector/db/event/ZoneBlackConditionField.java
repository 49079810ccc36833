/*
 * Maps a property name, ignoring case (blackIp, protocol, zoneId, port, device), to its blacklist
 * table column, which toSql returns; any other name leaves the column null.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.db.condition.ConditionField;

public class ZoneBlackConditionField implements ConditionField {

	private String field;

	public ZoneBlackConditionField(String field) {
		if (field.equalsIgnoreCase("blackIp"))
			this.field = "BLACK_IP";
		if (field.equalsIgnoreCase("protocol"))
			this.field = "PROTOCOL";
		if (field.equalsIgnoreCase("zoneId"))
			this.field = "ZONE_ID";
		if (field.equalsIgnoreCase("port"))
			this.field = "PORT";
		if (field.equalsIgnoreCase("device"))
			this.field = "DEVICE_IP";
	}

	@Override
	public String toSql() {
		return field;
	}

}
