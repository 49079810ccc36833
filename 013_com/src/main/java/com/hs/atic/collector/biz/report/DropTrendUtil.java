/*
 * Builds a parameterised SQL query for dropped-packet trends and maps numeric attack type codes to
 * eight display categories. getDropTrendUtil picks an attack-flow table from the zone fields and
 * the time span. getWherecondSql then appends the filters and fills the caller's condition map
 * with bound values keyed by placeholder position from 1. Result rows are summed per LOG_TIME and
 * ATTACK_TYPE, and getDropTypeName groups such codes using a static map built once at class load.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DropTrendUtil {

    /**
     * These labels are the keys of DROP_TYPE_NAME and also the values getDropTypeName returns, so
     * renaming one changes what callers receive.
     */
    static String spoofingPackets = "Spoofing packets";
    static String userDefinedPackets = "User-defined packets";
    static String dynamicFilterPackets = "Dynamic filter packets";
    static String malformedConnection = "Malformed connection packets";
    static String malformedPackets = "Malformed packets";
    static String overflowPackets = "Overflow packets";
    static String clientAttackPackets = "Client Attack packets";
    static String otherPackets = "Other packets";

    /**
     * Maps each category label to its attack type codes. The static block fills it once and it is
     * only read afterwards; boxed Integer lists let contains match the int argument after
     * autoboxing.
     */
    private static final Map<String, List<Integer>> DROP_TYPE_NAME = new HashMap<String, List<Integer>>();

    static {
        Integer sp[] = {10, 11, 12, 13, 16, 29, 30, 31, 55};
        List<Integer> spArray = new ArrayList<Integer>(Arrays.asList(sp));
        DROP_TYPE_NAME.put(spoofingPackets, spArray);

        Integer udp[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 32, 62, 66, 67, 68, 69, 70, 71, 99};
        List<Integer> udpArray = new ArrayList<Integer>(Arrays.asList(udp));
        DROP_TYPE_NAME.put(userDefinedPackets, udpArray);

        Integer dfp[] = {19, 20, 33, 51, 57};
        List<Integer> dfpArray = new ArrayList<Integer>(Arrays.asList(dfp));
        DROP_TYPE_NAME.put(dynamicFilterPackets, dfpArray);

        Integer mc[] = {42, 43};
        List<Integer> mcArray = new ArrayList<Integer>(Arrays.asList(mc));
        DROP_TYPE_NAME.put(malformedConnection, mcArray);

        Integer mp[] = {44, 49, 50, 53, 60, 61, 65, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114,
                115, 116, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 128, 129, 130};
        List<Integer> mpArray = new ArrayList<Integer>(Arrays.asList(mp));
        DROP_TYPE_NAME.put(malformedPackets, mpArray);

        Integer op[] = {17, 18, 21, 22, 23, 24, 25, 58, 64};
        List<Integer> opArray = new ArrayList<Integer>(Arrays.asList(op));
        DROP_TYPE_NAME.put(overflowPackets, opArray);

        Integer cap[] = {14, 15, 26, 27, 40, 41, 45, 46, 47, 48, 52, 54, 56, 59, 63, 1008, 1009, 1010, 1011};
        List<Integer> capArray = new ArrayList<Integer>(Arrays.asList(cap));
        DROP_TYPE_NAME.put(clientAttackPackets, capArray);

        Integer other[] = {34, 35, 36, 37, 38, 39};
        List<Integer> otherArray = new ArrayList<Integer>(Arrays.asList(other));
        DROP_TYPE_NAME.put(otherPackets, otherArray);
    }

    /**
     * Scans the lists in a fixed order and returns the first category that holds the code, so a
     * code placed in two lists would resolve to the earlier one. Codes of 2000 and up count as
     * user-defined without any lookup, and a code found in no list, such as 1500 or -1, ends as
     * "Other packets".
     */
    public String getDropTypeName(int attackType) {
        if (attackType >= 2000) {
            return userDefinedPackets;
        }
        if (DROP_TYPE_NAME.get(spoofingPackets).contains(attackType)) {
            return spoofingPackets;
        } else if (DROP_TYPE_NAME.get(userDefinedPackets).contains(attackType)) {
            return userDefinedPackets;
        } else if (DROP_TYPE_NAME.get(dynamicFilterPackets).contains(attackType)) {
            return dynamicFilterPackets;
        } else if (DROP_TYPE_NAME.get(malformedConnection).contains(attackType)) {
            return malformedConnection;
        } else if (DROP_TYPE_NAME.get(malformedPackets).contains(attackType)) {
            return malformedPackets;
        } else if (DROP_TYPE_NAME.get(overflowPackets).contains(attackType)) {
            return overflowPackets;
        } else if (DROP_TYPE_NAME.get(clientAttackPackets).contains(attackType)) {
            return clientAttackPackets;
        } else if (DROP_TYPE_NAME.get(otherPackets).contains(attackType)) {
            return otherPackets;
        } else {
            return otherPackets;
        }
    }


    /**
     * Uses the zone flow table when zoneIp is null and the IP flow table otherwise, then adds a
     * suffix for the aggregation level. Example: a span of exactly 1 day or 6.5 days gets "_H", 7
     * days or more gets "_D", and under one day gets no suffix.
     */
    private String getTableName(DataStatCondition cds) {

        Long time = cds.getEndTime() - cds.getStartTime();

        StringBuffer tableName = new StringBuffer();

        if ((null == cds.getZoneId()) && (null == cds.getZoneIp())) {
            tableName.append("atic_zone_attack_flow");
        } else if (null == cds.getZoneIp()) {
            tableName.append("atic_zone_attack_flow");
        } else {
            tableName.append("atic_ip_attack_flow");
        }

        if (this.isMoreThanDay(time, 1) && !this.isMoreThanDay(time, 7)) {
            tableName.append("_H");
        } else if (this.isMoreThanDay(time, 7)) {
            tableName.append("_D");
        }

        return tableName.toString();
    }

    /**
     * Stores each bound value under the 1-based position of its '?', so appends and puts must stay
     * in step. An explicit zoneId wins; otherwise the session-zone subquery is added only with a
     * session id and a non-empty zone id list, which requires getZoneIdList to return a list.
     * Example: zoneId 5 plus a zoneIp give keys 1..6 = start, end, device IP, device type, 5,
     * zoneIp.
     */
    private String getWherecondSql(DataStatCondition cds, String tableName,
                                   Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();

        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();

        StringBuffer condSql = new StringBuffer();
        condSql.append(" where LOG_TIME between ? and ? ");
        condition.put(index++, start);
        condition.put(index++, end);
        condSql.append(" and DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());
        condSql.append(" and DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());

        //当前登录用户权限
        if (null != zoneId) {
            condSql.append(" AND  ZONE_ID= ? ");
            condition.put(index++, zoneId);
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }

        // 设备IP条件
        if (!CommonUtil.isNull(zoneIp)) {
            condSql.append(" AND ZONE_IP= ? ");
            condition.put(index++, zoneIp);
        }

        // CommomSqlUtil appends further conditions to condSql and returns their values, which are
        // numbered after the earlier ones so they line up with the appended placeholders.
        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

        return condSql.toString();
    }

    /**
     * The boundary counts as more: a span of exactly nums days returns true.
     */
    private boolean isMoreThanDay(long span, int nums) {
        return span >= (nums * CollectorConstants.ONE_DAY);
    }


    /**
     * getDropTrendUtil :获取丢包趋势查询语句（按时间和攻击类型分组）
     */
    public String getDropTrendUtil(DataStatCondition cds,
                                   Map<Integer, Object> condition) {

        // The WHERE values go into condition from key 1 and overwrite any earlier entries under
        // those keys.
        StringBuffer selectSql = new StringBuffer(
                "SELECT LOG_TIME, SUM(DROP_PPS) DROP_PPS,ATTACK_TYPE ");

        StringBuffer fromSql = new StringBuffer(" FROM ");
        fromSql.append(this.getTableName(cds));
        // getTableName is called again with the same input, so the FROM table and the name handed
        // to CommomSqlUtil match.
        StringBuffer whereSql = new StringBuffer(this.getWherecondSql(cds, this.getTableName(cds), condition));
        StringBuffer sql = new StringBuffer();

        sql.append(selectSql).append(fromSql).append(whereSql).append(" group by LOG_TIME, ATTACK_TYPE order by LOG_TIME");

        //返回查询语句
        return sql.toString();
    }

}
