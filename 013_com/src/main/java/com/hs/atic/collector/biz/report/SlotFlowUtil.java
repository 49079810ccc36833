/*
 * Builds parameterized SQL that reads per-slot flow for one device over a time range from the
 * ATIC_SLOT_FLOW_SUM tables. The length of the range picks a granularity suffix, and the
 * condition's own postfix is appended after it. Protocol and unit pick the flow column. Each
 * public builder fills the caller's map with 1-based placeholder values in the order it writes the
 * placeholders, so the returned SQL and the map must be used together.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

public class SlotFlowUtil {
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * Lower bounds are inclusive: a span under ONE_DAY gives no suffix, ONE_DAY up to under
     * ONE_WEEK gives "_H", and ONE_WEEK up to under ONE_YEAR gives "_D". A span exactly equal to
     * ONE_DAY therefore gives "_H". A negative span, or one of ONE_YEAR or more, also gives no
     * suffix.
     */
    private String getTableType(Long startTime, Long endTime) {
        String tablePostfix = "";
        long span = endTime - startTime;
        if (span < CollectorConstants.ONE_DAY && span >= 0) {
            tablePostfix = "";
        } else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {
            tablePostfix = "_H";
        } else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
            tablePostfix = "_D";
        }
        return tablePostfix;
    }

    /**
     * A left outer join pairs each inflow row with the drop table row for the same time, IP, type
     * and slot, so rows with no drop row still appear with a null DROP_FLOW.
     */
    public String getCleanSlotSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        String column = getQueryColumn(cds.getProtocol(), cds.getUnit());
        StringBuffer inTableName = new StringBuffer("ATIC_SLOT_FLOW_SUM");
        StringBuffer dropTableName = new StringBuffer("ATIC_SLOT_FLOW_SUM_DROP");
        String postfixName = getTableType(cds.getStartTime(), cds.getEndTime());
        inTableName.append(postfixName).append(cds.getTablePostfix());
        dropTableName.append(postfixName).append(cds.getTablePostfix());
        StringBuffer onCondition = new StringBuffer();
        onCondition.append("on IN_T.LOG_TIME = DROP_T.LOG_TIME and IN_T.DEVICE_IP = DROP_T.DEVICE_IP and IN_T.DEVICE_TYPE = DROP_T.DEVICE_TYPE and IN_T.SLOT_ID = DROP_T.SLOT_ID");

        StringBuffer querySql = new StringBuffer();
        querySql.append("select IN_T.LOG_TIME as LOG_TIME, IN_T.SLOT_ID as SLOT_ID, ");
        querySql.append("IN_T.").append(column).append(" as IN_FLOW, DROP_T.").append(column).append(" as DROP_FLOW ");
        querySql.append("from ").append(inTableName).append(" IN_T left outer join ").append(dropTableName).append(" DROP_T ").append(onCondition);
        querySql.append(" where IN_T.DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());
        // DIRECTION is bound only when the queried table has that column, which shifts later
        // indices. With it, the values are ip=1, direction=2, type=3, start=4, end=5. Without it,
        // they are ip=1, type=2, start=3, end=4.
        boolean columnExist = DBStat.checkColumnExist("DIRECTION", inTableName.toString());
        if (columnExist) {
            querySql.append(" and IN_T.").append("DIRECTION").append(" = ? ");
            condition.put(index++, cds.getDirection());
        }
        querySql.append(" and IN_T.").append("DEVICE_TYPE").append(" = ? ");
        condition.put(index++, cds.getDevSerType());
        querySql.append(" and IN_T.LOG_TIME between ? and ? ");
        condition.put(index++, cds.getStartTime());
        condition.put(index++, cds.getEndTime());
        querySql.append(" group by LOG_TIME, SLOT_ID order by LOG_TIME, SLOT_ID");
        return querySql.toString();
    }

    /**
     * Uses the same filters and table naming as getCleanSlotSql, but reads only the inflow table,
     * with no drop join.
     */
    public String getDetectSlotSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        String column = getQueryColumn(cds.getProtocol(), cds.getUnit());
        StringBuffer tableName = new StringBuffer("ATIC_SLOT_FLOW_SUM");
        tableName.append(getTableType(cds.getStartTime(), cds.getEndTime())).append(cds.getTablePostfix());
        StringBuffer querySql = new StringBuffer();
        querySql.append("select LOG_TIME, SLOT_ID, ").append(column).append(" as IN_FLOW");
        querySql.append(" from ").append(tableName).append(" where ").append("DEVICE_IP").append(" = ? ");
        condition.put(index++, cds.getDeviceIp());
        boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName.toString());
        if (columnExist) {
            querySql.append(" and ").append("DIRECTION").append(" = ? ");
            condition.put(index++, cds.getDirection());
        }
        querySql.append(" and ").append("DEVICE_TYPE").append(" = ? ");
        condition.put(index++, cds.getDevSerType());
        querySql.append(" and LOG_TIME between ? and ? ");
        condition.put(index++, cds.getStartTime());
        condition.put(index++, cds.getEndTime());
        querySql.append(" group by LOG_TIME, SLOT_ID order by LOG_TIME, SLOT_ID");
        return querySql.toString();
    }

    /**
     * Protocols 1 to 4 map to TCP, UDP, ICMP and OTHER, and any other value to TOTAL. Unit 1 adds
     * _PPS and any other unit adds _KBPS. For example, protocol 2 with unit 1 gives UDP_PPS, and
     * protocol 0 with unit 3 gives TOTAL_KBPS. A null argument fails on intValue().
     */
    private String getQueryColumn(Integer protocol, Integer unit) {
        StringBuffer column = new StringBuffer();
        if (1 == protocol.intValue()) {
            column.append("TCP");
        } else if (2 == protocol.intValue()) {
            column.append("UDP");
        } else if (3 == protocol.intValue()) {
            column.append("ICMP");
        } else if (4 == protocol.intValue()) {
            column.append("OTHER");
        } else {
            column.append("TOTAL");
        }
        if (1 == unit.intValue()) {
            column.append("_PPS");
        } else {
            column.append("_KBPS");
        }
        return column.toString();
    }
}
