/*
 * Writes HTTPS business-flow events in the same way as the HTTP repository. It serialises the
 * counters as one ';'-joined line and picks the target table from the zone, drop, hourly and max
 * flags. The base line holds nine counters and ends with the hello count. Only drop events that
 * are not max events append four rebound fields, so drop tables see two line widths depending on
 * the max flag.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.HttpsBizFlowEvent;

public class HttpsBizFlowEventRepository extends EventFileRepository<HttpsBizFlowEvent> {
	/**
	 * Sixteen table names, one per combination of ZONE/IP, inbound/DROP, hourly (_H) and MAX.
	 */
	private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_HTTPS";
	private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_HTTPS";

	private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_HTTPS_H";
	private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_HTTPS_H";

	private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_HTTPS_MAX_H";
	private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_HTTPS_MAX_H";

	private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_HTTPS_DROP";
	private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_HTTPS_DROP";

	private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_HTTPS_DROP_H";
	private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_HTTPS_DROP_H";

	private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_HTTPS_DROP_MAX_H";
	private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_HTTPS_DROP_MAX_H";

	private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_HTTPS_DROP_MAX";
	private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_HTTPS_DROP_MAX";

	private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_HTTPS_MAX";
	private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_HTTPS_MAX";

	@Override
	protected String getDbString(HttpsBizFlowEvent o) {
		StringBuffer buffer = new StringBuffer();
		// The order of these appends is the column order of the written line; changing it shifts
		// every later field.
		buffer.append(o.getTotalPps());
		buffer.append(";");
		buffer.append(o.getTotalKbps());
		buffer.append(";");
		buffer.append(o.getSynPps());
		buffer.append(";");
		buffer.append(o.getSynAckPps());
		buffer.append(";");
		buffer.append(o.getAckPps());
		buffer.append(";");
		buffer.append(o.getFinRstPps());
		buffer.append(";");
		buffer.append(o.getIncreaseConPps());
		buffer.append(";");
		buffer.append(o.getCurConPps());
		buffer.append(";");
		buffer.append(o.getHelloPps());
		// Example: a non-max drop event gives 9 + 4 = 13 fields, and every other event gives 9.
		if (!o.isIsMaxEvent()) {
			if (o.isIsDropFlow()) {
				// The separator comes before each rebound field because the base part has no
				// trailing ';'.
				buffer.append(";");
				buffer.append(o.getTotalReboundPps());
				buffer.append(";");
				buffer.append(o.getTotalReboundKbps());
				buffer.append(";");
				buffer.append(o.getSynReboundPps());
				buffer.append(";");
				buffer.append(o.getSynAckReboundPps());
			}
		}
		return buffer.toString();
	}

	@Override
	protected String getTableName(HttpsBizFlowEvent o) {
		// The zone check runs before the zone IP check, so zone events always land in ATIC_ZONE_*
		// tables. Example: zone true, drop false, hour false, max true gives
		// ATIC_ZONE_BIZ_HTTPS_MAX.
		if (o.isZoneEvent()) {
			if (o.isIsDropFlow()) {
				if (o.isIsHourEvent()) {
					if (o.isIsMaxEvent()) {
						return ZONE_DROP_TABLE_NAME_MAX_H;
					} else {
						return ZONE_DROP_TABLE_NAME_H;
					}
				} else {
					if (o.isIsMaxEvent()) {
						return ZONE_DROP_TABLE_NAME_MAX;
					} else {
						return ZONE_DROP_TABLE_NAME;
					}
				}
			} else {
				if (o.isIsHourEvent()) {
					if (o.isIsMaxEvent()) {
						return ZONE_IN_TABLE_NAME_MAX_H;
					} else {
						return ZONE_IN_TABLE_NAME_H;
					}
				} else {
					if (o.isIsMaxEvent()) {
						return ZONE_TABLE_NAME_MAX;
					} else {
						return ZONE_IN_TABLE_NAME;
					}
				}
			}
		} else if (o.isZoneIp()) {
			if (o.isIsDropFlow()) {
				if (o.isIsHourEvent()) {
					if (o.isIsMaxEvent()) {
						return DROP_TABLE_NAME_MAX_H;
					} else {
						return DROP_TABLE_NAME_H;
					}
				} else {
					if (o.isIsMaxEvent()) {
						return DROP_TABLE_NAME_MAX;
					} else {
						return DROP_TABLE_NAME;
					}
				}
			} else {
				if (o.isIsHourEvent()) {
					if (o.isIsMaxEvent()) {
						return IN_TABLE_NAME_MAX_H;
					} else {
						return IN_TABLE_NAME_H;
					}
				} else {
					if (o.isIsMaxEvent()) {
						return IN_TABLE_NAME_MAX;
					} else {
						return IN_TABLE_NAME;
					}
				}
			}
		}
		// Events with neither zone flag set get no table name.
		return null;
	}
}
