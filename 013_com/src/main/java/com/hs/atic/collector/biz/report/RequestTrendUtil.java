/*
 * Generates parameterised SQL for DNS request-rate trends over time. getRequestTrendEachType
 * chooses a TCP, UDP, per-record-type or user-defined request source. getTableName and
 * getTablePreName derive the table from zone scope, request kind and time span. getWherecondSql
 * appends alias-qualified filters and returns their values in placeholder order, which the
 * caller's condition map receives keyed from 1. The "Total" kind merges TCP and UDP sums per
 * LOG_TIME through a UNION ALL subquery.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description：请求量趋势公共函数接口
 */
public class RequestTrendUtil {

    /**
     * These are SQL table aliases, not table names; every column reference and GROUP BY in the
     * generated queries is qualified with one of them.
     */
    private static final String TCP_TABLENAME = "TCPTableName";
    private static final String UDP_TABLENAME = "UDPTableName";

    /**
     * Column names in the UDP DNS tables. A requestType found here is written into the SQL as both
     * column and alias, so only these fixed values reach the text unescaped.
     */
    private static final List<String> DNS_TYPENAME = new ArrayList<String>();
    static {
        DNS_TYPENAME.add("A_REQUEST_PPS");
        DNS_TYPENAME.add("PTR_REQUEST_PPS");
        DNS_TYPENAME.add("NS_REQUEST_PPS");
        DNS_TYPENAME.add("MX_REQUEST_PPS");
        DNS_TYPENAME.add("TXT_REQUEST_PPS");
        DNS_TYPENAME.add("CNNAME_REQUEST_PPS");
        DNS_TYPENAME.add("SOA_REQUEST_PPS");
        DNS_TYPENAME.add("AAAAA_REQUEST_PPS");
        DNS_TYPENAME.add("OTHER_REQUEST_PPS");
    }

    /**
     * getTablePreName :根据域和设备IP来获取Select后的表名前缀
     */
    private String getTablePreName(Long zoneId, String zoneIp, boolean userDefType) {
        //TCP统计表的前缀：域表：ATIC_ZONE_BIZ_TCP_DNS; 设备表：ATIC_IP_BIZ_TCP_DNS
        if ((null == zoneId) && (null == zoneIp)) {
            if (userDefType) {
                return "atic_zone_userdef_dns_type";
            } else {
                return "ATIC_ZONE_BIZ_";
            }
        } else if (CommonUtil.isNull(zoneIp)) {
            if (userDefType) {
                return "atic_zone_userdef_dns_type";
            } else {
                return "ATIC_ZONE_BIZ_";
            }
        } else {
            if (userDefType) {
                return "atic_ip_userdef_dns_type";
            } else {
                return "ATIC_IP_BIZ_";
            }
        }
    }

    /**
     * 根据请求类型和时间段获取查询表名
     */
    private String getTableName(DataStatCondition cds, String requestType) {
        // Example: zone scope, requestType "udp" and a 2-day span give "ATIC_ZONE_BIZ_UDP_DNS_H",
        // while an unrecognised type over 10 days gives "atic_zone_userdef_dns_type_D". The TCP
        // and UDP checks ignore case.
        Long time = (cds.getEndTime() - cds.getStartTime());

        StringBuffer tableName = new StringBuffer(
                this.getTablePreName(cds.getZoneId(), cds.getZoneIp(), false));
        if (requestType.equalsIgnoreCase("TCP")) {
            tableName.append("TCP_DNS");
        } else if (requestType.equalsIgnoreCase("UDP")) {
            tableName.append("UDP_DNS");
        } else if (UDP_TABLENAME.contains(requestType)) {
            tableName.append("UDP_DNS");
        } else {
            // Any other request type reads from the user-defined type table, discarding the prefix
            // built above.
            tableName = new StringBuffer(this.getTablePreName(cds.getZoneId(), cds.getZoneIp(), true));
        }

        if (this.isMoreThanDay(time, 1) && !this.isMoreThanDay(time, 7)) {
            tableName.append("_H");
        } else if (this.isMoreThanDay(time, 7)) {
            tableName.append("_D");
        }

        return tableName.toString();
    }

    /**
     * 组织sql语句的条件
     */
    private List<Object> getWherecondSql(DataStatCondition cds, String tableName, StringBuffer condSql) {
        // Appends to condSql in place and returns the bound values in the exact order of their
        // placeholders, leaving the key numbering to the caller. Zone filters are qualified with
        // the alias passed as tableName, while DEVICE_IP and DEVICE_TYPE stay unqualified.
        List<Object> list = new ArrayList<Object>();
        long start = cds.getStartTime();
        long end = cds.getEndTime();

        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();

        condSql.append(" where ").append(tableName).append(".LOG_TIME between ? and ? ");
        list.add(start);
        list.add(end);
        condSql.append(" and DEVICE_IP = ? ");
        list.add(cds.getDeviceIp());
        condSql.append(" and DEVICE_TYPE = ? ");
        list.add(cds.getDevSerType());

        //当前用户权限
        if (null != zoneId) {
            condSql.append(" AND ").append(tableName).append(".ZONE_ID= ? ");
            list.add(zoneId);
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" AND ").append(tableName).append(".ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            list.add(cds.getSessionId());
        }


        // 设备IP条件
        if (!CommonUtil.isNull(zoneIp)) {
            condSql.append(" AND ").append(tableName).append(".ZONE_IP= ? ");
            list.add(zoneIp);
        }

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();

        // CommomSqlUtil receives the alias, not the real table name, and its values are added
        // after the ones above.
        List<Object> tempList = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);

        list.addAll(tempList);
        return list;
    }

    /**
     * 判断时间段是否不小于nums天
     */
    private boolean isMoreThanDay(long span, int nums) {
        return span >= (nums * CollectorConstants.ONE_DAY);
    }

    /**
     * 生成单类型趋势sql语句
     */
    public String getRequestTrendEachType(DataStatCondition cds, String requestType, Map<Integer, Object> condition) {

        // A running placeholder counter shared by every branch; each branch copies the list from
        // getWherecondSql into condition in order from this value.
        int index = 1;

        StringBuffer selectSql = new StringBuffer("SELECT ");

        StringBuffer fromSql = new StringBuffer(" FROM ");

        //按时间分组
        String groupBySql = "";


        // Both names are derived up front for the branches that need them; the user-defined branch
        // derives its own.
        String tcpTableName = getTableName(cds, "TCP");
        String udpTableName = getTableName(cds, "UDP");

        // The TCP part sums TOTAL_PPS and the UDP part sums REQUEST_PPS, each per LOG_TIME, and
        // the outer query adds the two per LOG_TIME. TCP values go into condition before UDP
        // values because the TCP part comes first in the UNION text.
        if (requestType.equalsIgnoreCase("Total")) {
            StringBuffer selectTCP = new StringBuffer("SELECT ");

            StringBuffer fromTCP = new StringBuffer(" FROM ");

            String groupByTCP = "";

            //按时间分组
            selectTCP.append(TCP_TABLENAME).append('.').append("LOG_TIME LOG_TIME, ");
            selectTCP.append("SUM(").append(TCP_TABLENAME).append('.').
                    append("TOTAL_PPS) total ");

            fromTCP.append(tcpTableName).append(' ').append(TCP_TABLENAME).append(' ');
            groupByTCP = this.getGroupByStr(TCP_TABLENAME);

            StringBuffer tcpSql = new StringBuffer();
            tcpSql = tcpSql.append(selectTCP).append(fromTCP);

            // The WHERE clause is appended between FROM and GROUP BY, which keeps the subquery in
            // valid order.
            List<Object> tcpList = this.getWherecondSql(cds, TCP_TABLENAME, tcpSql);
            for (Object object : tcpList) {
                condition.put(index++, object);
            }
            tcpSql = tcpSql.append(groupByTCP);


            StringBuffer selectUDP = new StringBuffer("SELECT ");

            StringBuffer fromUDP = new StringBuffer(" FROM ");

            String groupByUDP = "";

            //按时间分组
            selectUDP.append(UDP_TABLENAME).append('.').append("LOG_TIME LOG_TIME, ");
            selectUDP.append("SUM(").append(UDP_TABLENAME).append('.').
                    append("REQUEST_PPS) total ");

            fromUDP.append(udpTableName).append(' ').append(UDP_TABLENAME).append(' ');

            groupByUDP = this.getGroupByStr(UDP_TABLENAME);

            StringBuffer uDPsql = new StringBuffer();
            uDPsql = uDPsql.append(selectUDP).append(fromUDP);

            List<Object> udpList = this.getWherecondSql(cds, UDP_TABLENAME, uDPsql);
            for (Object object : udpList) {
                condition.put(index++, object);
            }
            uDPsql = uDPsql.append(groupByUDP);

            StringBuffer totalSql = new StringBuffer("SELECT t.LOG_TIME, SUM(t.total) Total FROM  (");
            // UNION ALL keeps TCP and UDP rows even when they have the same LOG_TIME and total, so
            // the outer SUM counts both.
            totalSql.append(tcpSql).append(" UNION ALL ").append(uDPsql).append(") t GROUP BY t.LOG_TIME");

            return totalSql.toString();

        } else if (requestType.equalsIgnoreCase("TCP")) {
            //按时间分组
            selectSql.append(TCP_TABLENAME).append('.').append("LOG_TIME LOG_TIME, ");
            selectSql.append("SUM(").append(TCP_TABLENAME).append('.').
                    append("TOTAL_PPS) TCP ");

            fromSql.append(tcpTableName).append(' ').append(TCP_TABLENAME).append(' ');

            // In single-source branches the WHERE clause goes into fromSql, so joining select,
            // from and group by yields the full query.
            List<Object> list = this.getWherecondSql(cds, TCP_TABLENAME, fromSql);
            for (Object object : list) {
                condition.put(index++, object);
            }

            groupBySql = this.getGroupByStr(TCP_TABLENAME);

        } else if (requestType.equalsIgnoreCase("UDP")) {

            //按时间分组
            selectSql.append(UDP_TABLENAME).append('.').append("LOG_TIME LOG_TIME, ");
            selectSql.append("SUM(").append(UDP_TABLENAME).append('.').
                    append("REQUEST_PPS) UDP ");

            fromSql.append(udpTableName).append(' ').append(UDP_TABLENAME).append(' ');

            List<Object> list = getWherecondSql(cds, UDP_TABLENAME, fromSql);
            for (Object object : list) {
                condition.put(index++, object);
            }

            groupBySql = this.getGroupByStr(UDP_TABLENAME);

        } else if (DNS_TYPENAME.contains(requestType)) {

            //按时间分组
            selectSql.append(UDP_TABLENAME).append('.').append("LOG_TIME LOG_TIME, ");
            selectSql.append("SUM(").append(UDP_TABLENAME).append('.').
                    append(requestType).append(") ").append(requestType).append(' ');

            fromSql.append(udpTableName).append(' ').append(UDP_TABLENAME).append(' ');

            List<Object> list = this.getWherecondSql(cds, UDP_TABLENAME, fromSql);
            for (Object object : list) {
                condition.put(index++, object);
            }

            groupBySql = this.getGroupByStr(UDP_TABLENAME);
        } else {
            // Treats any other requestType as a user-defined type code: its value is bound to
            // TYPE_CODE, and its escaped text becomes the alias of the summed CODE_VALUE.
            String userDefTableName = this.getTableName(cds, requestType);

            //列别名中的引号和反斜杠需转义
            String aliasName = requestType.replace("\\", "\\\\").replace("'", "''");

            //按时间分组
            selectSql.append(UDP_TABLENAME).append('.').append("LOG_TIME LOG_TIME, ");
            // Example: requestType a'b yields the quoted alias 'a''b'.
            selectSql.append("SUM(").append(UDP_TABLENAME).append('.').
                    append("CODE_VALUE) '").append(aliasName).append("' ");

            fromSql.append(userDefTableName).append(' ').append(UDP_TABLENAME).append(' ');

            List<Object> list = this.getWherecondSql(cds, UDP_TABLENAME, fromSql);
            for (Object object : list) {
                condition.put(index++, object);
            }

            // Added after getWherecondSql's conditions, so the TYPE_CODE value takes the last key,
            // matching its placeholder at the end.
            fromSql.append(" AND ").append(UDP_TABLENAME).append(".TYPE_CODE = ? ");
            condition.put(index++, requestType);

            groupBySql = this.getGroupByStr(UDP_TABLENAME);
            // TYPE_CODE is added to the grouping unqualified, unlike the alias-qualified LOG_TIME.
            groupBySql = groupBySql + ",TYPE_CODE";
        }


        StringBuffer sql = new StringBuffer();
        sql.append(selectSql).append(fromSql).append(groupBySql);

        return sql.toString();
    }


    /**
     * Example: "TCPTableName" yields "  GROUP BY TCPTableName.LOG_TIME".
     */
    private String getGroupByStr(String tableName) {
        StringBuffer groupBySql = new StringBuffer("  GROUP BY "
                + tableName + ".LOG_TIME");
        return groupBySql.toString();
    }

}
