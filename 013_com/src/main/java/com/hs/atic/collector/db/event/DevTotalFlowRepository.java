/*
 * Turns device-level flow events into a table name and a ';'-separated value string through the
 * EventFileRepository hooks it overrides. getTableName picks one of fifteen tables from the
 * event's flags, testing drop before forward flow and then the minute-sum, hour and max flags.
 * getDbString writes ten protocol rate fields and appends extra fields chosen from the same flags,
 * so the field count differs between tables.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DevTotalFlowEvent;

/**
 * @Description 设备的流量事件入库
 */
public class DevTotalFlowRepository extends EventFileRepository<DevTotalFlowEvent> {
    //清洗设备事件表
    private static final String MIN_DEV_SUM_TABLE = "ATIC_MIN_DEV_FLOW_SUM";
    private static final String MIN_DEV_SUM_DROP_TABLE = "ATIC_MIN_DEV_FLOW_SUM_DROP";
    private static final String MIN_DEV_SUM_MAX_TABLE = "ATIC_MIN_DEV_FLOW_SUM_MAX";
    private static final String MIN_DEV_SUM_DROP_MAX_TABLE = "ATIC_MIN_DEV_FLOW_SUM_DROP_MAX";

    private static final String DEV_SUM_TABLE = "ATIC_DEV_FLOW_SUM";
    private static final String DEV_SUM_H_TABLE = "ATIC_DEV_FLOW_SUM_H ";
    private static final String DEV_SUM_MAX_H_TABLE = "ATIC_DEV_FLOW_SUM_MAX_H ";

    private static final String DEV_DROP_SUM_TABLE = "ATIC_DEV_FLOW_SUM_DROP";
    private static final String DEV_DROP_SUM_H_TABLE = "ATIC_DEV_FLOW_SUM_DROP_H ";
    private static final String DEV_DROP_SUM_MAX_H_TABLE = "ATIC_DEV_FLOW_SUM_DROP_MAX_H ";

    private static final String DEV_SUM_TABLE_MAX = "ATIC_DEV_FLOW_SUM_MAX";
    private static final String DEV_DROP_SUM_TABLE_MAX = "ATIC_DEV_FLOW_SUM_DROP_MAX";

    //回注设备事件表
    private static final String MIN_DEV_SUM_FOWWARD_MAX_TABLE = "ATIC_MIN_DEV_FLOW_SUM_FORWARD_MAX";
    private static final String DEV_SUM_FOWWARD_MAX_TABLE = "ATIC_DEV_FLOW_SUM_FORWARD_MAX";
    private static final String DEV_SUM_FOWWARD_MAX_H_TABLE = "ATIC_DEV_FLOW_SUM_FORWARD_MAX_H";

    @Override
    protected String getTableName(DevTotalFlowEvent o) {
        // Drop is tested first, so an event flagged as both drop and forward flow is routed to a
        // drop table.
        if(o.isIsDropFlow()){
            // Minute-sum events ignore the hour flag; only the max flag splits them.
            if(o.isIsMinSumEvent()){
                if(o.isIsMaxEvent()){
                    return MIN_DEV_SUM_DROP_MAX_TABLE;
                }else{
                    return MIN_DEV_SUM_DROP_TABLE;
                }
            }else{
                if(o.isIsHourEvent()){
                    if(o.isIsMaxEvent()){
                        return DEV_DROP_SUM_MAX_H_TABLE;
                    } else {
                        return DEV_DROP_SUM_H_TABLE;
                    }
                }else{
                    if (o.isIsMaxEvent()) {
                        return DEV_DROP_SUM_TABLE_MAX;
                    } else {
                        return DEV_DROP_SUM_TABLE;
                    }
                }
            }
        }else if(o.isIsForwardFlow()){
            // 回注流量
            if(o.isIsMinSumEvent()){
                // Forward-flow events ignore the max flag: minute-sum events go here, all others
                // to the hour or plain forward max table.
                return MIN_DEV_SUM_FOWWARD_MAX_TABLE;
            }else{
                if(o.isIsHourEvent()){
                    return DEV_SUM_FOWWARD_MAX_H_TABLE;
                }
                return DEV_SUM_FOWWARD_MAX_TABLE;
            }
        } else {
            // Neither drop nor forward: the same minute-sum, hour and max decision as the drop
            // branch. For example, a non-minute hour max event goes to DEV_SUM_MAX_H_TABLE.
            if (o.isIsMinSumEvent()) {
                if (o.isIsMaxEvent()) {
                    return MIN_DEV_SUM_MAX_TABLE;
                } else {
                    return MIN_DEV_SUM_TABLE;
                }
            } else {
                if (o.isIsHourEvent()) {
                    if (o.isIsMaxEvent()) {
                        return DEV_SUM_MAX_H_TABLE;
                    } else {
                        return DEV_SUM_H_TABLE;
                    }
                } else {
                    if (o.isIsMaxEvent()) {
                        return DEV_SUM_TABLE_MAX;
                    } else {
                        return DEV_SUM_TABLE;
                    }
                }
            }
        }
    }

    @Override
    protected String getDbString(DevTotalFlowEvent event) {
        // Ten fields, each pair a packet rate and a kbps rate, for total, TCP, UDP, ICMP and other
        // traffic in that order.
        StringBuffer buffer = new StringBuffer();
        buffer.append(event.getTotalPps());
        buffer.append(";");
        buffer.append(event.getTotalKbps());
        buffer.append( ";" );
        buffer.append( event.getTcpPps() );
        buffer.append(";");
        buffer.append(event.getTcpKbps());
        buffer.append( ";" );
        buffer.append( event.getUdpPps() );
        buffer.append( ";" );
        buffer.append( event.getUdpKbps() );
        buffer.append( ";" );
        buffer.append( event.getIcmpPps() );
        buffer.append( ";" );
        buffer.append( event.getIcmpKbps() );
        buffer.append( ";" );
        buffer.append( event.getOtherPps() );
        buffer.append( ";" );
        buffer.append( event.getOtherKbps() );

        // Forward-flow strings stop at the ten base fields.
        if (!event.isIsForwardFlow()){
            // Non-drop max events add the getTcpIncreaseCon and getTcpConcurCon values, giving 12
            // fields.
            if (event.isIsMaxEvent() && (!event.isIsDropFlow())) {
                buffer.append( ";" );
                buffer.append(event.getTcpIncreaseCon() );
                buffer.append( ";" );
                buffer.append(event.getTcpConcurCon() );
            }

            // Drop events add six rebound rates instead, giving 16 fields whether or not they are
            // max events.
            if(event.isIsDropFlow()){
                buffer.append( ";" );
                buffer.append(event.getAllReboundPps() );
                buffer.append( ";" );
                buffer.append(event.getAllReboundKbps() );
                buffer.append( ";" );
                buffer.append(event.getTcpReboundPps() );
                buffer.append( ";" );
                buffer.append(event.getTcpReboundKbps() );
                buffer.append( ";" );
                buffer.append(event.getUdpReboundPps() );
                buffer.append( ";" );
                buffer.append(event.getUdpReboundKbps() );
            }
        }

        return buffer.toString();
    }
}
