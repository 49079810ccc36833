/*
 * Formats TCP business-flow rows and routes each one to one of sixteen tables. The zone-event
 * flag, or else the zone-IP flag, picks the zone or the IP family, and the drop, hourly and max
 * flags each halve the choice within that family. The drop and max flags also decide whether a row
 * carries extra rebound fields, so the row length depends on the same flags as the table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.TcpBizFlowEvent;

public class TcpBizFlowEventRepository extends EventFileRepository<TcpBizFlowEvent>{
    private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_TCP";
    private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_TCP";

    private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_TCP_H";
    private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_TCP_H";

    private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_TCP_MAX_H";
    private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_TCP_MAX_H";

    private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_TCP_DROP";
    private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_TCP_DROP";

    private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_TCP_DROP_H";
    private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_TCP_DROP_H";

    private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_TCP_DROP_MAX_H";
    private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_TCP_DROP_MAX_H";

    private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_TCP_DROP_MAX";
    private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_TCP_DROP_MAX";

    private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_TCP_MAX";
    private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_TCP_MAX";

	@Override
	protected String getDbString(TcpBizFlowEvent o) {
		StringBuffer buffer = new StringBuffer();

        // Ten base fields follow: total pps and kbps, then SYN, SYN-ACK, ACK and FIN/RST pps, then
        // the new and current connection values, then special pps and kbps.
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
        buffer.append(o.getSpecialPps());

        buffer.append(";");
        buffer.append(o.getSpecialKbps());

        // Only drop rows that are not max rows get four more fields, total rebound pps and kbps
        // then SYN and SYN-ACK rebound pps, making fourteen fields instead of ten.
        if (!o.isIsMaxEvent() && o.isIsDropFlow()) {
            buffer.append(";");
            buffer.append(o.getTotalReboundPps());

            buffer.append(";");
            buffer.append(o.getTotalReboundKbps());

            buffer.append(";");
            buffer.append(o.getSynReboundPps());

            buffer.append(";");
            buffer.append(o.getSynAckReboundPps());
        }

		return buffer.toString();
	}

	@Override
	protected String getTableName(TcpBizFlowEvent o) {
		// The zone-event check comes first, so an event with both the zone and the zone-IP flag
		// set goes to a zone table. For example, a zone-IP drop event that is not hourly but is a
		// max event resolves to ATIC_IP_BIZ_TCP_DROP_MAX.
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

		// When neither scope flag is set no table is chosen and null is returned.
		return null;
	}

}
