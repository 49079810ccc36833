/*
 * Routes TCP DNS business flow statistics to one of sixteen tables and turns each event into a
 * semicolon-separated row, as overrides of the EventFileRepository hooks. getTableName picks the
 * table from four flags on the event: zone event versus zone IP scope, drop versus inbound flow,
 * hourly versus not, and max versus not. getDbString writes ten traffic counters. For drop events
 * that are not max events it adds four rebound counters, so the row width depends on the same
 * flags that pick the table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.TcpDnsBizFlowEvent;

public class TcpDnsBizFlowEventRepository extends EventFileRepository<TcpDnsBizFlowEvent> {

    /**
     * Table names come in two scopes, ATIC_IP_ and ATIC_ZONE_, each split into inbound or drop,
     * plain or hourly (_H), and plain or max. The _MAX constants further down complete the set of
     * sixteen.
     */
    private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_TCP_DNS";
    private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_TCP_DNS_H";
    private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_TCP_DNS_MAX_H";
    private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_TCP_DNS_DROP";
    private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_TCP_DNS_DROP_H";
    private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_TCP_DNS_DROP_MAX_H";

    private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_TCP_DNS";
    private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_TCP_DNS_H";
    private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_TCP_DNS_MAX_H";
    private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_TCP_DNS_DROP";
    private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_TCP_DNS_DROP_H";
    private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX_H";

    private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_TCP_DNS_DROP_MAX";
    private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX";
    private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_TCP_DNS_MAX";
    private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_TCP_DNS_MAX";

    /**
     * isZoneEvent is tested before isZoneIp, so an event with both flags set goes to a zone table,
     * and an event with neither flag set gets null. Within a scope the order is the drop flag,
     * then the hour flag, then the max flag. For example, a zone event that is a drop flow, not
     * hourly and a max event returns ATIC_ZONE_BIZ_TCP_DNS_DROP_MAX.
     */
    @Override
    protected String getTableName(TcpDnsBizFlowEvent o) {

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
        return null;
    }

    /**
     * The field order is fixed: total pps, total kbps, SYN, SYN-ACK, ACK, FIN/RST, new-connection
     * and current-connection rates, then special pps and kbps. Each value uses StringBuffer's
     * default string conversion, and no separator follows the last one.
     */
    @Override
    protected String getDbString(TcpDnsBizFlowEvent o) {
        StringBuffer buffer = new StringBuffer();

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

        // Only non-max drop events carry rebound counters. A row for the plain or hourly DROP
        // tables therefore has fourteen fields, while rows for every other table, including the
        // DROP_MAX tables, have ten. Reordering fields here changes the meaning of every position
        // after the change.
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
}
