/*
 * Stores per-code counters for user-defined DNS request and reply types through the
 * EventFileRepository hooks. filter keeps the events to write, and getTableName picks one of four
 * tables by zone or IP scope and the hourly flag. getDbString writes the code, value, max value,
 * drop value and drop max value as one row.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.UdpDnsUserDefTypeEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * udp dns业务自定义请求码与回复码记录仓库
 *
 */
public class UdpDnsUserDefTypeFlowEventRepository extends EventFileRepository<UdpDnsUserDefTypeEvent> {
    private static final String IP_DNS_CODE_TABLE_NAME = "ATIC_IP_USERDEF_DNS_TYPE";

    private static final String IP_DNS_CODE_TABLE_NAME_H = "ATIC_IP_USERDEF_DNS_TYPE_H";

    private static final String ZONE_DNS_CODE_TABLE_NAME = "ATIC_ZONE_USERDEF_DNS_TYPE";

    private static final String ZONE_DNS_CODE_TABLE_NAME_H = "ATIC_ZONE_USERDEF_DNS_TYPE_H";

    /**
     * Only inbound events that are not max events are kept. Max and drop figures still reach the
     * tables as columns of the kept rows.
     */
    @Override
    protected List<UdpDnsUserDefTypeEvent> filter(List<UdpDnsUserDefTypeEvent> objs) {
        List<UdpDnsUserDefTypeEvent> result = new ArrayList<>();

        for (UdpDnsUserDefTypeEvent t : objs) {
            if (!t.isIsMaxEvent() && t.isInboundEvent()) {
                result.add(t);
            }
        }

        return result;
    }

    @Override
    protected String getDbString(UdpDnsUserDefTypeEvent o) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(o.getDnsCode());
        buffer.append(";");
        buffer.append(o.getDnsValue());
        buffer.append(";");
        buffer.append(o.getDnsMaxValue());
        buffer.append(";");
        buffer.append(o.getDnsDropValue());
        buffer.append(";");
        buffer.append(o.getDnsDropMaxValue());
        return buffer.toString();
    }

    /**
     * There is no drop or max split here. An event with both scope flags goes to a zone table, and
     * an event with neither flag gets null.
     */
    @Override
    protected String getTableName(UdpDnsUserDefTypeEvent o) {
        if (o.isZoneEvent()) {
            if (o.isIsHourEvent()) {
                return ZONE_DNS_CODE_TABLE_NAME_H;
            } else {
                return ZONE_DNS_CODE_TABLE_NAME;
            }
        } else if (o.isZoneIp()) {
            if (o.isIsHourEvent()) {
                return IP_DNS_CODE_TABLE_NAME_H;
            } else {
                return IP_DNS_CODE_TABLE_NAME;
            }
        }
        return null;
    }
}
