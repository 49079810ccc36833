/*
 * Routes UDP DNS business flow statistics to one of sixteen tables and turns each event into a
 * semicolon-separated row for the EventFileRepository base. The row carries twenty traffic and DNS
 * request counters, plus four rebound counters for drop events that are not max events. The table
 * is chosen from the same four flags that set the row width: zone event or zone IP scope, drop or
 * inbound, hourly or not, and max or not.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.UdpDnsBizFlowEvent;

public class UdpDnsBizFlowEventRepository extends EventFileRepository<UdpDnsBizFlowEvent> {
    /**
     * IP and ATIC_ZONE_ names come in pairs. The _H suffix marks hourly tables, and MAX marks
     * tables for max events.
     */
    private static final String IN_TABLE_NAME = "ATIC_IP_BIZ_UDP_DNS";

    private static final String ZONE_IN_TABLE_NAME = "ATIC_ZONE_BIZ_UDP_DNS";

    private static final String IN_TABLE_NAME_H = "ATIC_IP_BIZ_UDP_DNS_H";

    private static final String ZONE_IN_TABLE_NAME_H = "ATIC_ZONE_BIZ_UDP_DNS_H";

    private static final String IN_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_UDP_DNS_MAX_H";

    private static final String ZONE_IN_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_UDP_DNS_MAX_H";

    private static final String DROP_TABLE_NAME = "ATIC_IP_BIZ_UDP_DNS_DROP";

    private static final String ZONE_DROP_TABLE_NAME = "ATIC_ZONE_BIZ_UDP_DNS_DROP";

    private static final String DROP_TABLE_NAME_H = "ATIC_IP_BIZ_UDP_DNS_DROP_H";

    private static final String ZONE_DROP_TABLE_NAME_H = "ATIC_ZONE_BIZ_UDP_DNS_DROP_H";

    private static final String DROP_TABLE_NAME_MAX_H = "ATIC_IP_BIZ_UDP_DNS_DROP_MAX_H";

    private static final String ZONE_DROP_TABLE_NAME_MAX_H = "ATIC_ZONE_BIZ_UDP_DNS_DROP_MAX_H";

    private static final String DROP_TABLE_NAME_MAX = "ATIC_IP_BIZ_UDP_DNS_DROP_MAX";

    private static final String ZONE_DROP_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_UDP_DNS_DROP_MAX";

    private static final String IN_TABLE_NAME_MAX = "ATIC_IP_BIZ_UDP_DNS_MAX";

    private static final String ZONE_TABLE_NAME_MAX = "ATIC_ZONE_BIZ_UDP_DNS_MAX";

    /**
     * The fields run in this order: total pps and kbps, new and current connection rates, request,
     * reply and disSendReply rates, and the per-type request rates from getaRequsetPps to
     * getOtherRequsetPps. Fragment, large, iLegal and TTL-denied rates come last, twenty fields in
     * all, with no trailing separator.
     */
    @Override
    protected String getDbString(UdpDnsBizFlowEvent o) {
        StringBuffer buffer = new StringBuffer();

        buffer.append(o.getTotalPps());
        buffer.append(";");
        buffer.append(o.getTotalKbps());
        buffer.append(";");
        buffer.append(o.getIncreaseConPps());
        buffer.append(";");
        buffer.append(o.getCurConPps());
        buffer.append(";");
        buffer.append(o.getRequestPps());
        buffer.append(";");
        buffer.append(o.getReplyPps());
        buffer.append(";");
        buffer.append(o.getDisSendReplyPps());
        buffer.append(";");
        buffer.append(o.getaRequsetPps());
        buffer.append(";");
        buffer.append(o.getPtrRequsetPps());
        buffer.append(";");
        buffer.append(o.getNsRequsetPps());
        buffer.append(";");
        buffer.append(o.getMxRequsetPps());
        buffer.append(";");
        buffer.append(o.getTxtRequsetPps());
        buffer.append(";");
        buffer.append(o.getCnnameRequestPps());
        buffer.append(";");
        buffer.append(o.getSoaRequestPps());
        buffer.append(";");
        buffer.append(o.getAaaaRequstPps());
        buffer.append(";");
        buffer.append(o.getOtherRequsetPps());
        buffer.append(";");
        buffer.append(o.getFragPps());
        buffer.append(";");
        buffer.append(o.getLargePps());
        buffer.append(";");
        buffer.append(o.getiLegalPps());
        buffer.append(";");
        buffer.append(o.getTtlDeniedPps());

        // Only non-max drop events get the two rebound traffic fields and the DNS query and reply
        // rebound rates. That gives twenty-four fields for the plain and hourly DROP tables and
        // twenty for every other table.
        if (!o.isIsMaxEvent() && o.isIsDropFlow()) {
            buffer.append(";");
            buffer.append(o.getTotalReboundPps());
            buffer.append(";");
            buffer.append(o.getTotalReboundKbps());
            buffer.append(";");
            buffer.append(o.getDnsQueryReboundPps());
            buffer.append(";");
            buffer.append(o.getDnsReplyReboundPps());
        }
        return buffer.toString();
    }

    /**
     * Scope is checked first, then the drop, hourly and max flags in that order. For example, a
     * zone event that is inbound, not hourly and not max returns ATIC_ZONE_BIZ_UDP_DNS.
     */
    @Override
    protected String getTableName(UdpDnsBizFlowEvent o) {

        // Every path inside this branch returns, so the later zone IP test only sees events whose
        // zone-event flag is false.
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
        // The result is null when the event is flagged neither as a zone event nor as a zone IP.
        return null;
    }
}
