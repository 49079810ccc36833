/*
 * Supplies the table name, a header and a value string for DNS defence events to the
 * EventFileRepository hooks. The hour flag selects both the hour table and a shorter value string.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DnsDefendEvent;

public class DnsDefendEventRepository extends EventFileRepository<DnsDefendEvent> {
    private static final String TABLE_NAME = "ATIC_DNS_DEFEND";
    private static final String TABLE_NAME_HOUR = "ATIC_DNS_DEFEND_H";
    @Override
    protected String getDbString(DnsDefendEvent o) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(o.getDomaiName());
        buffer.append(";");
        // Hour rows carry no source IP, so they hold two fields instead of three.
        if(!o.isIsHourEvent()){
            buffer.append(o.getSrcIp());
            buffer.append(";");
        }
        buffer.append(o.getRequestNum());

        return buffer.toString();
    }

    @Override
    protected String getTableName(DnsDefendEvent o) {
        if(o.isIsHourEvent()){
            return TABLE_NAME_HOUR;
        }else{
            return TABLE_NAME;
        }

    }

    @Override
    protected String getEventHeader(DnsDefendEvent o) {
        StringBuffer buffer = new StringBuffer();
        // Each header field, the last one included, ends with ';'. The integer division turns a
        // log time of 5999 into 5.
        buffer.append(o.getLogTime()/1000L).append(";");
        buffer.append(o.getDeviceIp()).append(";");
        buffer.append(o.getDeviceType()).append(";");

        return buffer.toString();
    }
}
