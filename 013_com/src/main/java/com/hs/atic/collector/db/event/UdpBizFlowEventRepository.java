/*
 * Routes UDP business flow statistics to one of sixteen tables and turns each event into a
 * semicolon-separated row for the EventFileRepository base. getDbString writes six counters and
 * adds two rebound counters only for drop events that are not max events. getTableName first
 * chooses between the zone and IP table families, then decides by the drop, hourly and max flags.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.UdpBizFlowEvent;

public class UdpBizFlowEventRepository extends EventFileRepository<UdpBizFlowEvent> {

    /**
     * Each IP table is paired with an ATIC_ZONE_ twin. Names ending in _H are hourly, and names
     * containing MAX hold max events.
     */
    private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_UDP";

    private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_UDP";

    private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_UDP_H";

    private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_UDP_H";

    private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_UDP_MAX_H";

    private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_UDP_MAX_H";

    private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_UDP_DROP";

    private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_UDP_DROP";

    private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_UDP_DROP_H";

    private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_UDP_DROP_H";

    private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_UDP_DROP_MAX_H";

    private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_UDP_DROP_MAX_H";

    private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_UDP_DROP_MAX";

    private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_UDP_DROP_MAX";

    private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_UDP_MAX";

    private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_UDP_MAX";

    /**
     * The order is total pps, total kbps, new-connection rate, current-connection rate, special
     * pps and special kbps, with no trailing separator.
     */
    @Override
    protected String getDbString(UdpBizFlowEvent o) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(o.getTotalPps());
        buffer.append(";");
        buffer.append(o.getTotalKbps());
        buffer.append(";");
        buffer.append(o.getIncreaseConPps());
        buffer.append(";");
        buffer.append(o.getCurConPps());
        buffer.append(";");
        buffer.append(o.getSpecialPps());
        buffer.append(";");
        buffer.append(o.getSpecialKbps());
        // Rebound fields are added only when the event is a drop flow and not a max event. Rows
        // for ATIC_IP_BIZ_UDP_DROP, ATIC_ZONE_BIZ_UDP_DROP and their hourly variants therefore
        // have eight fields, and all others have six; a drop max event, for example, gets six.
        if (!o.isIsMaxEvent() && o.isIsDropFlow()) {
            buffer.append(";");
            buffer.append(o.getTotalReboundPps());
            buffer.append(";");
            buffer.append(o.getTotalReboundKbps());
        }
        return buffer.toString();
    }

    /**
     * The checks run drop first, then hourly, then max. For example, an IP-scope inbound hourly
     * max event returns ATIC_IP_BIZ_UDP_MAX_H.
     */
    @Override
    protected String getTableName(UdpBizFlowEvent o) {

        // Every branch under this test returns, so a zone event never reaches the zone IP test
        // below, even if that flag is also set.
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

        }

        if (o.isZoneIp()) {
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
        // This is reached only when neither isZoneEvent nor isZoneIp holds.
        return null;
    }
}
