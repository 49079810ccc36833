/*
 * Supplies, for business total-flow events, the table name, a header string and a value string
 * that EventFileRepository uses. Three flags on each event (drop, hour, max) choose one of eight
 * tables and whether rebound values are written. Every field is joined with semicolons.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.BizTotalFlowEvent;

public class BizTotalFlowRepository  extends EventFileRepository<BizTotalFlowEvent> {
    private static final String BIZ_SUM_TABLE = "ATIC_BIZ_FLOW_SUM";
    private static final String BIZ_SUM_H_TABLE = "ATIC_BIZ_FLOW_SUM_H";
    private static final String BIZ_SUM_MAX_H_TABLE = "ATIC_BIZ_FLOW_SUM_MAX_H";
    private static final String BIZ_SUM_DROP_TABLE = "ATIC_BIZ_FLOW_SUM_DROP";
    private static final String BIZ_SUM_DROP_H_TABLE = "ATIC_BIZ_FLOW_SUM_DROP_H";
    private static final String BIZ_SUM_DROP_MAX_H_TABLE = "ATIC_BIZ_FLOW_SUM_DROP_MAX_H";
    private static final String BIZ_SUM_TABLE_MAX = "ATIC_BIZ_FLOW_SUM_MAX";
    private static final String BIZ_DROP_SUM_TABLE_MAX = "ATIC_BIZ_FLOW_SUM_DROP_MAX";


    @Override
    protected String getTableName(BizTotalFlowEvent o) {
        // Drop picks the DROP family, hour the _H tables and max the MAX tables. E.g. drop, hour
        // and not max gives ATIC_BIZ_FLOW_SUM_DROP_H.
        if (o.isIsDropFlow()){
            if (o.isIsHourEvent()){
                if (o.isIsMaxEvent()){
                    return BIZ_SUM_DROP_MAX_H_TABLE;
                }
                return BIZ_SUM_DROP_H_TABLE;
            }else{
                if (o.isIsMaxEvent()){
                    return BIZ_DROP_SUM_TABLE_MAX;
                }
                return BIZ_SUM_DROP_TABLE;
            }
        }else{
            if (o.isIsHourEvent()){
                if (o.isIsMaxEvent()){
                    return BIZ_SUM_MAX_H_TABLE;
                }
                return BIZ_SUM_H_TABLE;
            }else{
                if (o.isIsMaxEvent()){
                    return BIZ_SUM_TABLE_MAX;
                }

                return BIZ_SUM_TABLE;
            }
        }

    }

    @Override
    protected String getEventHeader(BizTotalFlowEvent event) {
        StringBuffer buffer = new StringBuffer();
        // The log time is written in seconds. The header ends with a trailing ';' after BIZ_ID.
        buffer.append(event.getLogTime() / 1000);
        buffer.append(";");
        buffer.append(event.getDeviceIp());
        buffer.append(";");
        buffer.append(event.getDeviceType());
        buffer.append(";");
        buffer.append(event.getZoneId());
        buffer.append(";");
        buffer.append(event.getBizId());
        buffer.append(";");
        return buffer.toString();
    }

    @Override
    protected String getDbString(BizTotalFlowEvent event) {
        // Always writes total pps and kbps. Rebound pps and kbps are added only for drop events
        // that are not max events, e.g. "pps;kbps;reboundPps;reboundKbps". A max drop event gets
        // only the first two values.
        StringBuffer buffer = new StringBuffer();
        buffer.append(event.getTotalPps());
        buffer.append(";");
        buffer.append(event.getTotalKbps());
        if (!event.isIsMaxEvent()){
            if (event.isIsDropFlow()){
                buffer.append(";");
                buffer.append(event.getAllReboundPps());
                buffer.append(";");
                buffer.append(event.getAllReboundKbps());

            }
        }
        return buffer.toString();
    }
}
