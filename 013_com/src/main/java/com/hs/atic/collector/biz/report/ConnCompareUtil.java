/*
 * Builds parameterized SQL text for connection-count and top-source-IP queries over statistics
 * tables, and fills a caller-supplied map from 1-based placeholder position to bind value. Each
 * builder appends a `?` and puts its value under the next index in the same step, so the map order
 * matches the placeholder order in the returned string. getTablePostfixName picks the table
 * granularity from the time span, and getSrcTcpConnSql uses it to choose its table. Indexes
 * restart at 1 on every call, so a reused map keeps any older entries above the new highest index.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ConnCompareUtil {
    protected static final Logger LOG = LogManager.getInstance().getReportLogger();

    /**
     * 获取表后缀名称
     * 
     * @param startTime
     * @param endTime
     * @return
     */
    public String getTablePostfixName(Long startTime, Long endTime) {
        // Starts empty, so a span that is negative or at least ONE_YEAR matches no branch and also
        // gets the unsuffixed table.
        String postfixName = "";
        // 结束时间-开始时间
        long span = endTime - startTime;
        // 分钟表
        if (span < CollectorConstants.ONE_DAY && span >= 0) {
            postfixName = "";
        }
        // 小时表
        else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {
            // Lower bounds are inclusive and upper bounds exclusive: a span of exactly ONE_DAY
            // fails `span < ONE_DAY` and gets "_H", and a span of exactly ONE_WEEK gets "_D".
            postfixName = "_H";
        }
        // 按天表
        else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
            postfixName = "_D";
        }
        return postfixName;
    }

    /**
     * 获取字段后缀
     * 
     * @param cds
     * @return
     */
    public String getAvgOrMaxConn(DataStatCondition cds) {

        // 查询语句后缀名
        String avgOrMax = "";
        // `type` is compared by auto-unboxing below, so a null app type throws
        // NullPointerException; null start or end times do the same when `span` is computed.
        Integer type = cds.getAppType();
        String bisType = cds.getBisType();
        Long startTime = cds.getStartTime();
        Long endTime = cds.getEndTime();
        Long span = endTime - startTime;
        // Example: app type 1, bisType "default", span 3600 gives "_MAX", while the same with span
        // 86400 gives "". App type 2 and any other type also give "".
        if (1 == type) {
            if ("DEFAULT".equalsIgnoreCase(bisType) && span >= 86400L) {
                avgOrMax = "";// AVG
            }
            else {
                avgOrMax = "_MAX";// MAX
            }
        }
        else if (2 == type) {
            avgOrMax = "";// AVG
        }
        return avgOrMax;
    }

    /**
     * 不携带有业务参数获取查询sql
     * 
     * @param cds
     * @return
     */
    public String getNoBizQuerySql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        // Index is the 1-based JDBC parameter position and is advanced only when a placeholder is
        // appended.
        int index = 1;
        // 判断表中是否有该字段
        // 增建连接数
        boolean columnExist = DBStat.checkColumnExist("TCP_INCREASE_CON", tableName);
        // When the column is absent, the literal 0 is selected instead, so the result always has
        // INCREASE_CON and CUR_CON whatever the table's schema.
        String tcpInceraseCon = columnExist ? " TCP_INCREASE_CON " : " 0 ";

        // 当前连接数
        columnExist = DBStat.checkColumnExist("TCP_CUR_CON", tableName);
        String tcpCurCON = columnExist ? " TCP_CUR_CON " : " 0 ";

        // 利用变参方式防止SQL注入
        StringBuffer connSql = new StringBuffer();
        connSql.append("select LOG_TIME,");
        connSql.append(tcpInceraseCon).append(" as INCREASE_CON,");
        connSql.append(tcpCurCON).append(" as CUR_CON");
        connSql.append(" from ");
        // A table name cannot be bound as a parameter, so it is inserted as text.
        connSql.append(tableName);
        connSql.append(" where DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());
        connSql.append(" and DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());
        // An explicit zone id wins. Otherwise the session subquery is added only when a zone IP
        // and a session id are both present and the zone id list is non-empty.
        if (null != cds.getZoneId()) {
            connSql.append(" and ZONE_ID = ? ");
            condition.put(index++, cds.getZoneId());
        }
        else {
            // 若传过来的zoneIp，则非私有区域为空，需要根据sessionId查询这个用户下的所有区域
            if (!CommonUtil.isNull(cds.getZoneIp()) && null != cds.getSessionId()) {
                // The list is only tested for emptiness; its contents are never bound, and a null
                // list throws here.
                if (!cds.getZoneIdList().isEmpty()) {
                    connSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                    condition.put(index++, cds.getSessionId());
                }
            }
        }
        // 携带区域IP
        if (!CommonUtil.isNull(cds.getZoneIp())) {
            // The ZONE_IP filter is applied whether or not a zone id or session filter was added.
            // Example: zone id and zone IP both set bind 1 device IP, 2 device type, 3 zone id, 4
            // zone IP, 5 start, 6 end.
            connSql.append(" and ZONE_IP = ? ");
            condition.put(index++, cds.getZoneIp());
        }
        // BETWEEN includes both end times.
        connSql.append(" and ( LOG_TIME between ? ");
        condition.put(index++, cds.getStartTime());
        connSql.append(" and ? ");
        condition.put(index++, cds.getEndTime());
        connSql.append(" ) order by LOG_TIME");

        return connSql.toString();
    }

    /**
     * 带业务参数获取sql
     * 
     * @param cds
     * @return
     */
    public String getWithBizQuerySql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        int index = 1;

        // 开始时间
        Long startTime = cds.getStartTime();
        // 结束时间
        Long endTime = cds.getEndTime();
        // 时间间隔
        Long span = endTime - startTime;
        // 获取业务类型
        String bisType = cds.getBisType();
        Integer type = cds.getAppType();
        // 利用变参方式防止SQL注入
        StringBuffer connSql = new StringBuffer();
        connSql.append("select LOG_TIME,");
        // Picks the summed columns: DEFAULT with app type 2 uses TCP_*, DEFAULT with app type 1
        // uses MAX_TCP_* for spans of at least 86400 and TCP_* below that, and any other bisType
        // uses the plain columns. The bisType test short-circuits, so a null app type unboxes only
        // for DEFAULT.
        if ("DEFAULT".equalsIgnoreCase(bisType) && 2 == type) {
            connSql.append(" SUM(TCP_INCREASE_CON) as INCREASE_CON,");
            connSql.append(" SUM(TCP_CUR_CON) as CUR_CON");
        }
        else if ("DEFAULT".equalsIgnoreCase(bisType) && 1 == type && span >= 86400L) {
            connSql.append(" SUM(MAX_TCP_INCREASE_CON) as INCREASE_CON,");
            connSql.append(" SUM(MAX_TCP_CUR_CON) as CUR_CON");
        }
        else if ("DEFAULT".equalsIgnoreCase(bisType) && 1 == type && span < 86400L) {
            connSql.append(" SUM(TCP_INCREASE_CON) as INCREASE_CON,");
            connSql.append(" SUM(TCP_CUR_CON) as CUR_CON");
        }
        else {
            connSql.append(" SUM(INCREASE_CON) as INCREASE_CON,");
            connSql.append(" SUM(CUR_CON) as CUR_CON");
        }
        connSql.append(" from ");
        connSql.append(tableName);
        connSql.append(" where DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());
        connSql.append(" and DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());

        if (null != cds.getZoneId()) {
            connSql.append(" and ZONE_ID = ? ");
            condition.put(index++, cds.getZoneId());
        }
        else {
            // Unlike getNoBizQuerySql, the session subquery here does not require a zone IP.
            if (null != cds.getSessionId()) {
                if (!cds.getZoneIdList().isEmpty()) {
                    connSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                    condition.put(index++, cds.getSessionId());
                }
            }
        }
        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        // The service helper receives the partly built `connSql`, and its returned values take the
        // positions right after the zone parameters. Any placeholders it contributes must
        // therefore land at exactly this point in the text.
        List<Object> list = commomSqlUtil.processServiceSqlWithType(cds, tableName, connSql);
        for (Object object : list) {
            condition.put(index++, object);
        }
        // 携带区域IP
        if (!CommonUtil.isNull(cds.getZoneIp())) {
            connSql.append(" and ZONE_IP = ? ");
            condition.put(index++, cds.getZoneIp());
        }

        connSql.append(" and ( LOG_TIME between ? ");
        condition.put(index++, cds.getStartTime());
        connSql.append(" and ? ");
        condition.put(index++, cds.getEndTime());
        // Grouping by LOG_TIME makes each SUM total all matching rows of one time point.
        connSql.append(" ) group by LOG_TIME order by LOG_TIME");

        return connSql.toString();
    }

    /**
     * 源IP 源TCP包速率（取最大源IP）
     * 
     * @param cds
     * @param condition
     * @return
     */
    public String getSrcTcpConnSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        List<Object> list = new ArrayList<>();

        Long start = cds.getStartTime();
        Long end = cds.getEndTime();

        ConnCompareUtil util = new ConnCompareUtil();
        // Example: a span of at least ONE_WEEK and under ONE_YEAR reads ATIC_SRC_DNS_TOPN_D.
        String tableName = "ATIC_SRC_DNS_TOPN" + util.getTablePostfixName(start, end);

        // This condition string is used twice, once in the subquery and once in the outer query,
        // so its values are bound twice below.
        String conditionStr = " DEVICE_IP = ? and DEVICE_TYPE = ? and  TOPN_TYPE = 5 ";

        list.add(cds.getDeviceIp());
        list.add(cds.getDevSerType());

        if (null != cds.getZoneId()) {
            conditionStr += " and ZONE_ID = ? ";
            list.add(cds.getZoneId());
        }
        else {
            if (null != cds.getSessionId()) {
                if (!cds.getZoneIdList().isEmpty()) {
                    conditionStr += " and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )";
                    // 策略表中的即SESSION_ID
                    list.add(cds.getSessionId());
                }
            }
        }

        conditionStr += " and LOG_TIME between ? and ? ";
        list.add(cds.getStartTime());
        list.add(cds.getEndTime());

        // The inner query picks the one SRC_IP with the largest summed REQUEST_PPS (LIMIT 0,1).
        // The outer query then sums that IP's REQUEST_PPS per LOG_TIME.
        String sql = "SELECT LOG_TIME, SUM(REQUEST_PPS) REQUEST_PPS FROM " + tableName + " WHERE SRC_IP = ";
        sql += "(SELECT SRC_IP FROM (SELECT SRC_IP, SUM(REQUEST_PPS) pps FROM " + tableName + " WHERE ";
        sql += conditionStr + " GROUP BY SRC_IP ORDER BY pps DESC LIMIT 0,1) a)";

        // First pass binds the subquery's placeholders. Example: with no zone or session, the four
        // values take indexes 1–4, and the second pass takes 5–8.
        for (Object object : list) {
            condition.put(index++, object);
        }
        // The outer condition is appended after the subquery, matching the second binding pass.
        sql += " and " + conditionStr + " GROUP BY LOG_TIME";
        for (Object object : list) {
            condition.put(index++, object);
        }
        return sql;
    }
}
