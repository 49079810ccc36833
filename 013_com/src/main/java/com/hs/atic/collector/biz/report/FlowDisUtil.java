/*
 * Assembles parameterised SQL for flow distribution and flow detection statistics. getTableType
 * turns the time span into a table suffix. getQuerySql and getAllDetectSql take their column list
 * from getFlowQueryCols, then add device, zone, permission, zone IP and time filters. Each bound
 * value is written into the caller's condition map under its 1-based placeholder position.
 * isQueryDevice decides when the session-based zone permission filter is skipped.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Description：流量分布统计、流量检测分析公共Dao接口
 */
public class FlowDisUtil {
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * 根据查询的起始和截止时间段，返回查询表的后缀
     */
    public String getTableType(Long startTime, Long endTime) {
        //求当前时间段
        String tablePostfix = "";
        // A negative span or one of a year or more keeps the empty suffix, so it reads the same
        // table as a span under one day. Example: a 3-day span returns "_H" and a 30-day span
        // returns "_D".
        long span = (endTime - startTime);
        //时间段小于1天查询实时表；[1天，7天)查询小时表；[7天，1年)查询天表
        if ((span < CollectorConstants.ONE_DAY) && (span >= 0)) {
            tablePostfix = "";
        } else if ((span < CollectorConstants.ONE_WEEK) && (span >= CollectorConstants.ONE_DAY)) {
            tablePostfix = "_H";
        } else if ((span < CollectorConstants.ONE_YEAR) && (span >= CollectorConstants.ONE_WEEK)) {
            tablePostfix = "_D";
        }
        return tablePostfix;
    }


    /**
     * 获得查询字段
     */
    public String getSelectPart(String[] cols) {
        // Joins the columns with commas after SELECT; an empty array yields just "SELECT ".
        StringBuffer iSql = new StringBuffer("SELECT ");
        int i = 0;
        for (i = 0; i < cols.length; i++) {
            iSql.append(cols[i]);
            if (i != (cols.length - 1)) {
                iSql.append(',');
            }
        }
        return iSql.toString();
    }

    /**
     * 获取流量查询字段
     */
    private String[] getFlowQueryCols(int unit) {
        // Returns six select expressions: five MAX aggregates with their aliases, then LOG_TIME
        // aliased as LOGTIME. Example: unit 1 gives "MAX(TOTAL_PPS) TOTAL" first and "LOG_TIME
        // LOGTIME" last.
        StringBuffer f1 = new StringBuffer("MAX(TOTAL_");
        StringBuffer f2 = new StringBuffer("MAX(TCP_");
        StringBuffer f3 = new StringBuffer("MAX(UDP_");
        StringBuffer f4 = new StringBuffer("MAX(ICMP_");
        StringBuffer f5 = new StringBuffer("MAX(OTHER_");
        StringBuffer f6 = new StringBuffer("LOG_TIME ");
        //0取KBPS字段，1取PPS字段
        switch (unit) {
            case 0:
                f1.append("KBPS) ");
                f2.append("KBPS) ");
                f3.append("KBPS) ");
                f4.append("KBPS) ");
                f5.append("KBPS) ");
                break;
            case 1:
                f1.append("PPS) ");
                f2.append("PPS) ");
                f3.append("PPS) ");
                f4.append("PPS) ");
                f5.append("PPS) ");
                break;
            default:
                break;
        }
        f1.append("TOTAL");
        f2.append("TCP");
        f3.append("UDP");
        f4.append("ICMP");
        f5.append("OTHER");
        f6.append("LOGTIME");
        String cols[] = new String[6];
        cols[0] = f1.toString();
        cols[1] = f2.toString();
        cols[2] = f3.toString();
        cols[3] = f4.toString();
        cols[4] = f5.toString();
        cols[5] = f6.toString();

        return cols;
    }

    /**
     * 生成sql语句
     */
    public String getQuerySql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        // Placeholder keys count from 1 and each condition.put must follow its '?' in the same
        // order. The optional DIRECTION filter shifts every later key by one.
        int index = 1;
        String[] cols = this.getFlowQueryCols(cds.getUnit());
        //生成sql语句
        StringBuffer iSql = new StringBuffer();
        iSql.append(this.getSelectPart(cols));
        iSql.append(" FROM ").append(tableName).append(" WHERE ");

        // 表中存在DIRECTION字段时才按方向过滤
        boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName);
        // Whether key 1 holds the direction or the device IP depends on this check, which runs
        // through DBStat on every call.
        if (columnExist) {
            iSql.append(" DIRECTION = ? AND ");
            condition.put(index++, cds.getDirection());
        }

        iSql.append(" DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());

        //设备类型
        iSql.append(" AND DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());

        //查询域是否为空
        if (null != cds.getZoneId()) {
            //域id不为空，则按照不同域查询设备
            iSql.append(" AND ZONE_ID = ? ");
            condition.put(index++, cds.getZoneId());
        } else {
            //未指定域时，按登录用户权限域过滤
            Boolean isQueryDevice = this.isQueryDevice(cds);
            //查询设备时不作权限控制
            if (!isQueryDevice) {
                // Reached only when zoneId is null and zoneIp is non-null, since isQueryDevice is
                // false only then. The session subquery is added only with a session id and a
                // non-empty zone id list, which needs getZoneIdList to return a list.
                if (null == cds.getZoneId() && null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                    iSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                    condition.put(index++, cds.getSessionId());
                }
            }
        }

        // 设备IP条件
        if (!CommonUtil.isNull(cds.getZoneIp())) {
            iSql.append(" AND ZONE_IP = ? ");
            condition.put(index++, cds.getZoneIp());
        }

        //时间条件
        iSql.append(" AND LOG_TIME BETWEEN ? AND ? ");
        condition.put(index++, cds.getStartTime());
        condition.put(index++, cds.getEndTime());
        //按时间、设备分组并按时间排序
        iSql.append(" GROUP BY LOG_TIME,DEVICE_IP ORDER BY LOG_TIME ASC ");
        //返回查询语句
        return iSql.toString();

    }

    /**
     * 根据查询的域和当前登录用户的权限情况判断查询是看域统计信息还是看设备流量信息
     */
    public Boolean isQueryDevice(DataStatCondition cds) {
        //判断是查询设备还是查询域
        Boolean isQueryDevice = false;
        // A device-level query means neither a zone id nor a zone IP was given. Any non-null
        // zoneIp makes it a zone query, and that zone query is the case subject to permission
        // filtering.
        if ((null == cds.getZoneId()) && (null == cds.getZoneIp())) {
            isQueryDevice = true;//查询设备
        }
        return isQueryDevice;
    }

    /**
     * 获取检测信息的查询字段
     */
    public String getDetectSelectPart(String[] cols) {
        // LOG_TIME and DEVICE_IP are prefixed to the given columns. Combined with
        // getFlowQueryCols, each row therefore also carries LOG_TIME a second time under the alias
        // LOGTIME.
        StringBuffer iSql = new StringBuffer("SELECT ");
        iSql.append("LOG_TIME,DEVICE_IP,");
        int i = 0;
        for (i = 0; i < cols.length; i++) {
            iSql.append(cols[i]);
            if (i != (cols.length - 1)) {
                iSql.append(',');
            }
        }
        return iSql.toString();
    }

    /**
     * 拼接sql
     */
    public String getAllDetectSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        // Applies the same filters as getQuerySql, except that DIRECTION is always bound first
        // without checking whether the column exists, so the table passed in needs that column.
        // Example with zoneId 3 and no zoneIp: keys 1..6 = direction, device IP, device type, 3,
        // start, end.
        int index = 1;
        StringBuffer iSql = new StringBuffer();
        String[] cols = getFlowQueryCols(cds.getUnit());
        iSql.append(this.getDetectSelectPart(cols));

        iSql.append(" FROM ");
        iSql.append(tableName);

        //where 语句
        iSql.append(" WHERE ");
        iSql.append(" DIRECTION = ? ");
        condition.put(index++, cds.getDirection());
        iSql.append(" AND DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());
        //设备类型
        iSql.append(" AND DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());
        //查询域是否为空
        if (null != cds.getZoneId()) {
            //域id不为空，则按照不同域查询设备
            iSql.append(" AND ");
            iSql.append("ZONE_ID = ? ");
            condition.put(index++, cds.getZoneId());
        } else {
            //未指定域时，按登录用户权限域过滤
            Boolean isQueryDevice = this.isQueryDevice(cds);
            //查询设备时不作权限控制
            if (!isQueryDevice) {
                if (null == cds.getZoneId() && null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                    iSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                    condition.put(index++, cds.getSessionId());
                }
            }
        }

        // 设备IP条件
        if (!CommonUtil.isNull(cds.getZoneIp())) {
            iSql.append(" AND ");
            iSql.append("ZONE_IP = ? ");
            condition.put(index++, cds.getZoneIp());
        }

        iSql.append(" AND ");
        iSql.append(" LOG_TIME BETWEEN ? ");
        condition.put(index++, cds.getStartTime());
        iSql.append(" AND ? ");
        condition.put(index++, cds.getEndTime());
        iSql.append(" GROUP BY LOG_TIME,DEVICE_IP");
        iSql.append(" ORDER BY LOG_TIME ASC ");

        return iSql.toString();
    }

}
