/*
 * Turns an HTTP business-flow event into one semicolon-separated line of counters and picks the
 * table it belongs to, through the two hooks it overrides from EventFileRepository. The table is
 * chosen from four flags on the event: zone or per-IP, drop or inbound, hourly or not, and max or
 * not. The same flags set the line's width. Only drop events that are not max events carry the
 * extra rebound fields, so each table's layout has to match the field count written for it.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.HttpBizFlowEvent;

public class HttpBizFlowEventRepository extends EventFileRepository<HttpBizFlowEvent> {

	/**
	 * One table per flag combination: ZONE or IP prefix, DROP for dropped flow, _H for hourly, MAX
	 * for peak values.
	 */
	private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_HTTP";
	private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_HTTP";

	private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_HTTP_H";
	private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_HTTP_H";

	private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_HTTP_MAX_H";
	private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_HTTP_MAX_H";

	private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_HTTP_DROP";
	private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_HTTP_DROP";

	private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_HTTP_DROP_H";
	private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_HTTP_DROP_H";

	private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_HTTP_DROP_MAX_H";
	private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_HTTP_DROP_MAX_H";

	private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_HTTP_DROP_MAX";
	private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_HTTP_DROP_MAX";

	private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_HTTP_MAX";
	private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_HTTP_MAX";

	@Override
	protected String getDbString(HttpBizFlowEvent o) {
		StringBuffer buffer = new StringBuffer();
		// The eleven base counters are written in this fixed order, joined by ';' with no trailing
		// separator.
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
		buffer.append(o.getGetPps());
		buffer.append(";");
		buffer.append(o.getPostPps());
		buffer.append(";");
		buffer.append(o.getHostPps());

		// Example: a drop event that is not a max event gives 11 + 6 = 17 fields, while a max drop
		// event gives only the 11 base fields, the same as an inbound event.
		if (!o.isIsMaxEvent()) {
			if (o.isIsDropFlow()) {
				// Each extra field gets its separator in front, because the base part ends without
				// one.
				buffer.append(";");
				buffer.append(o.getTotalReboundPps());
				buffer.append(";");
				buffer.append(o.getTotalReboundKbps());
				buffer.append(";");
				buffer.append(o.getSynReboundPps());
				buffer.append(";");
				buffer.append(o.getSynAckReboundPps());
				buffer.append(";");
				buffer.append(o.getReboundGetPps());
				buffer.append(";");
				buffer.append(o.getReboundPostPps());
			}
		}
		return buffer.toString();
	}

	@Override
	protected String getTableName(HttpBizFlowEvent o) {
		// The zone flag is tested first, so an event with both isZoneEvent and isZoneIp true goes
		// to a zone table. Example: zone false, zoneIp true, drop true, hour true, max false gives
		// ATIC_IP_BIZ_HTTP_DROP_H.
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
						// Zone, inbound, not hourly, max events use this constant, which has no IN
						// in its name, unlike its siblings.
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
		// Reached only when the event is neither a zone event nor a zone IP.
		return null;
	}
}
