/*
 * Maps an IP total-flow event to a table name, a six-field header and a semicolon-separated value
 * string, as overrides of the base event file repository's hooks. The event's drop, forward,
 * min-sum, hour and max flags choose which of fifteen tables is used. The same flags also decide
 * which optional field groups are written, so the row layout differs from table to table. Because
 * table and layout come from the same flags, adding a field group means checking every table those
 * flags route to.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.IpTotalFlowEvent;

/**
 * 流量体系IP流量分析Repository类。
 * 存储 IP总流量 流量和异常数据到文件
 */
public class IpTotalFlowRepository extends EventFileRepository<IpTotalFlowEvent> {
    // 最小瞬时和
    private static final String MIN_IP_SUM_TABLE = "ATIC_MIN_IP_FLOW_SUM";
    // 最小丢弃瞬时和
    private static final String MIN_IP_SUM_DROP_TABLE = "ATIC_MIN_IP_FLOW_SUM_DROP";
    // 最小区间最大流量
    private static final String MIN_IP_SUM_MAX_TABLE = "ATIC_MIN_IP_FLOW_SUM_MAX";
    // 最小丢弃区间最大流量
    private static final String MIN_IP_SUM_DROP_MAX_TABLE = "ATIC_MIN_IP_FLOW_SUM_DROP_MAX";
    private static final String IP_SUM_TABLE = "ATIC_IP_FLOW_SUM";
    private static final String IP_SUM_H_TABLE = "ATIC_IP_FLOW_SUM_H ";
    private static final String IP_SUM_MAX_H_TABLE = "ATIC_IP_FLOW_SUM_MAX_H ";
    private static final String IP_DROP_SUM_TABLE = "ATIC_IP_FLOW_SUM_DROP";
    private static final String IP_DROP_SUM_H_TABLE = "ATIC_IP_FLOW_SUM_DROP_H ";
    private static final String IP_DROP_SUM_MAX_H_TABLE = "ATIC_IP_FLOW_SUM_DROP_MAX_H ";
    private static final String IP_SUM_TABLE_MAX = "ATIC_IP_FLOW_SUM_MAX";
    private static final String DROP_SUM_TABLE_MAX = "ATIC_IP_FLOW_SUM_DROP_MAX";
    // 最小重定向区间最大流量
    private static final String MIN_IP_SUM_FOWWARD_MAX_TABLE = "ATIC_MIN_IP_FLOW_SUM_FORWARD_MAX";
    private static final String IP_SUM_FOWWARD_MAX_TABLE = "ATIC_IP_FLOW_SUM_FORWARD_MAX";
    private static final String IP_SUM_FOWWARD_MAX_H_TABLE = "ATIC_IP_FLOW_SUM_FORWARD_MAX_H";

    @Override
    protected String getTableName(IpTotalFlowEvent o) {
        // Drop is tested first, so an event flagged both drop and forward goes to a drop table. In
        // both the drop and plain branches, min-sum events ignore the hour flag and split only on
        // max; other events split on hour, then on max.
        if (o.isIsDropFlow()) {
            if (o.isIsMinSumEvent()) {
                if (o.isIsMaxEvent()) {
                    return MIN_IP_SUM_DROP_MAX_TABLE;
                } else {
                    return MIN_IP_SUM_DROP_TABLE;
                }
            } else {
                if (o.isIsHourEvent()) {
                    if (o.isIsMaxEvent()) {
                        return IP_DROP_SUM_MAX_H_TABLE;
                    } else {
                        return IP_DROP_SUM_H_TABLE;
                    }
                } else {
                    if (o.isIsMaxEvent()) {
                        return DROP_SUM_TABLE_MAX;
                    } else {
                        return IP_DROP_SUM_TABLE;
                    }
                }
            }
        } else if (o.isIsForwardFlow()) {
            if (o.isIsMinSumEvent()) {
                return MIN_IP_SUM_FOWWARD_MAX_TABLE;
            } else {
                if (o.isIsHourEvent()) {
                    return IP_SUM_FOWWARD_MAX_H_TABLE;
                } else {
                    return IP_SUM_FOWWARD_MAX_TABLE;
                }
            }
        } else {
            if (o.isIsMinSumEvent()) {
                if (o.isIsMaxEvent()) {
                    return MIN_IP_SUM_MAX_TABLE;
                } else {
                    return MIN_IP_SUM_TABLE;
                }
            } else {
                if (o.isIsHourEvent()) {
                    if (o.isIsMaxEvent()) {
                        return IP_SUM_MAX_H_TABLE;
                    } else {
                        return IP_SUM_H_TABLE;
                    }
                } else {
                    if (o.isIsMaxEvent()) {
                        return IP_SUM_TABLE_MAX;
                    } else {
                        return IP_SUM_TABLE;
                    }
                }
            }
        }
    }

    @Override
    protected String getEventHeader(IpTotalFlowEvent o) {
        IpTotalFlowEvent event = o;
        StringBuffer eventHeader = new StringBuffer();
        // The log time is divided by 1000 before writing, so 1500 is written as 1 when getLogTime
        // returns an integral type. Unlike the value string, the header ends with a ';'.
        eventHeader.append(event.getLogTime() / 1000).append(";");
        eventHeader.append(event.getDeviceIp()).append(";");
        eventHeader.append(event.getDirection()).append(";");
        eventHeader.append(event.getDeviceType()).append(";");
        eventHeader.append(event.getZoneId()).append(";");
        eventHeader.append(event.getZoneIp()).append(";");
        return eventHeader.toString();
    }

    @Override
    protected String getDbString(IpTotalFlowEvent event) {
        // The row starts with 21 fixed values: pps and kbps for all, TCP, UDP, ICMP, other, HTTP,
        // HTTPS, DNS request and DNS reply traffic, plus SIP invite pps, kbps and qps.
        StringBuffer values = new StringBuffer();
        values.append(event.getAllPps()).append(";");
        values.append(event.getAllKbps()).append(";");
        values.append(event.getTcpPps()).append(";");
        values.append(event.getTcpKbps()).append(";");
        values.append(event.getUdpPps()).append(";");
        values.append(event.getUdpKbps()).append(";");
        values.append(event.getIcmpPps()).append(";");
        values.append(event.getIcmpKbps()).append(";");
        values.append(event.getOtherPps()).append(";");
        values.append(event.getOtherKbps()).append(";");
        values.append(event.getHttpPps()).append(";");
        values.append(event.getHttpKbps()).append(";");
        values.append(event.getHttpsPps()).append(";");
        values.append(event.getHttpsKbps()).append(";");
        values.append(event.getDnsRequestPps()).append(";");
        values.append(event.getDnsRequestKbps()).append(";");
        values.append(event.getDnsReplyPps()).append(";");
        values.append(event.getDnsReplyKbps()).append(";");
        values.append(event.getSipInvitePps()).append(";");
        values.append(event.getSipInviteKbps()).append(";");
        values.append(event.getSipInviteQps()).append(";");
        // Forward flows omit these eight new and concurrent connection counters, so their rows are
        // eight values shorter.
        if (!event.isIsForwardFlow()) {
            values.append(event.getTcpIncreaseCon()).append(";");
            values.append(event.getUdpIncreaseCon()).append(";");
            values.append(event.getIcmpIncreaseCon()).append(";");
            values.append(event.getOtherIncreaseCon()).append(";");
            values.append(event.getTcpConcurCon()).append(";");
            values.append(event.getUdpConcurCon()).append(";");
            values.append(event.getIcmpConcurCon()).append(";");
            values.append(event.getOtherConcurCon()).append(";");
        }
        values.append(event.getTcpFragPps()).append(";");
        values.append(event.getTcpFragKbps()).append(";");
        values.append(event.getUdpFragPps()).append(";");
        values.append(event.getUdpFragKbps()).append(";");
        values.append(event.getSynPps()).append(";");
        values.append(event.getSynAckPps()).append(";");
        values.append(event.getAckPps()).append(";");
        // The last mandatory value carries no trailing ';'; the optional rebound block below adds
        // its own leading separator.
        values.append(event.getFinRstPps());
        // 入口抽象区间丢弃流量需要增加回注流量
        if (!event.isIsForwardFlow() && !event.isIsMaxEvent() && event.isIsDropFlow()) {
            values.append(";");
            values.append(event.getAllReboundPps()).append(";");
            values.append(event.getAllReboundKbps()).append(";");
            values.append(event.getTcpReboundPps()).append(";");
            values.append(event.getTcpReboundKbps()).append(";");
            values.append(event.getUdpReboundPps()).append(";");
            values.append(event.getUdpReboundKbps()).append(";");
            values.append(event.getSynReboundPps()).append(";");
            values.append(event.getSynAckReboundPps());
        }
        return values.toString();
    }
}
