/*
 * Builds parameterized SQL strings for top-N rankings, per-row detail lists and flow time series
 * over attack logs, flow summary tables, DNS tables and location tables. Each public method takes
 * a DataStatCondition and a map, appends SQL text to a StringBuffer and, for every '?' it writes,
 * puts the value to bind at the next 1-based key, then returns the text. The caller binds the map
 * entries to those placeholders in key order. Composite queries are built from select, table-name
 * and condition parts, and only the condition part writes to the map. Shared private helpers
 * supply the attack-overlap CASE expression, the table suffix chosen by time span and the column
 * prefix chosen by protocol.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DnsTopN;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.ZoneTopN;
import com.hs.atic.collector.init.CollectorVersionRepository;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. Every method works only from its arguments and static helpers, and creates a
 * CommomSqlUtil instance locally where it needs one. The condition map is the only output besides
 * the returned string. Each method writes keys from 1 upward and never clears the map, so pass a
 * fresh map for each query.
 */
public class TopNUtil {

    /**
     * topn攻击统计查询sql
     * @param cds 数据查询对象
     * @param condition 拼接sql的条件
     * @return 查询sql
     */
    public String getZoneAttackCountTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {

    	// index is the next placeholder position. Every '?' appended below is followed at once by
    	// a put at index++, so the map keys match the order of '?' in the final text. Moving an
    	// append without its put shifts every later binding by one.
    	int index = 1;
    	Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        int topn = cds.getTopn();
        long deviceId = cds.getDeviceId();
        StringBuffer sql = new StringBuffer();
        // Counts exact attack log rows per device and zone. The MySQL-style IGNORE INDEX hint
        // tells the server not to use the two listed indexes for this scan.
        sql.append("SELECT DEVICE_IP,ZONE_ID, COUNT(*) AS ATT_NUM FROM atic_ip_attack_exact_log ignore index(DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME) WHERE");
        String dataStartTimeColName = "START_TIME_ALERT";
        // A row is kept when its interval overlaps the window: it ends at or after start, and its
        // alert start is positive and at or before end. With start=100 and end=200, a row alerted
        // at 150 that ends at 300 qualifies, and a row whose alert start is 0 never does.
        sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
        sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
        sql.append(dataStartTimeColName).append(" <= ? ");
		condition.put(index++, end);

        sql.append(" and ");
		// getDeviceIpSql appends a device-IP predicate after the ' and ' and returns the values
		// for the placeholders it added. They are bound next, in list order, so this call must
		// stay between the time clause and the DEVICE_TYPE clause.
		List<Object> temList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());


		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());

		// The session zone filter is added only when a session id is set and its zone list is
		// non-empty. getZoneIdList is dereferenced whenever the session id is non-null, so it must
		// not be null in that case.
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

        // Pairs are ranked by attack count, highest first, and ZONE_ID breaks ties so that equal
        // counts come back in a fixed order.
        sql.append(" GROUP BY DEVICE_IP,ZONE_ID ORDER BY ATT_NUM DESC, ZONE_ID ");
        // With a positive device id the caller's topn is the row limit. Otherwise the limit comes
        // from CommomSqlUtil.getTopNNum(topn). In both cases the limit is bound as the last
        // parameter.
        if(0L < deviceId) {
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        return sql.toString();
    }

    /**
     * topn攻击时长查询sql
     * @param cds 数据查询对象
     * @param condition 拼接sql条件
     * @return 查询sql
     */
    public String getZoneAttackTimeTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        int topn = cds.getTopn();
        long deviceId = cds.getDeviceId();
        Long zoneId = cds.getZoneId();

        StringBuffer sql = new StringBuffer();
        // SUM( is left open on purpose. The fragment from getZoneAttackDurationCondSql supplies
        // the CASE expression, the closing parenthesis and the alias attackTime, which the ORDER
        // BY below sorts on. Its window bounds are written as literals, so it adds no placeholders
        // and does not move index.
        sql.append("SELECT DEVICE_IP, ZONE_ID, START_TIME, END_TIME, SUM(");
        sql.append(getZoneAttackDurationCondSql(cds, ""));
        sql.append(" FROM atic_zone_attack_log A");
        sql.append(" WHERE END_TIME >= ? ");
		condition.put(index++, start);
        sql.append(" AND START_TIME<= ? ");
		condition.put(index++, end);

		// This variant restricts to one device by equality on cds.getDeviceIp() rather than
		// through getDeviceIpSql.
		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());


		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());

		// A non-null, nonzero zone id pins one zone and takes precedence over the session zone
		// list. A null or zero id falls back to the session filter when that filter applies.
		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		// Zones are ranked by total overlapping attack time, longest first, with ZONE_ID breaking
		// ties.
		sql.append(" GROUP BY ZONE_ID ORDER BY attackTime DESC, ZONE_ID ");
        if(0L < deviceId) {
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topn);

        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }

        return sql.toString();
    }


	/**
	 * Returns individual attack log rows, not sums, for the top device/zone pairs across several
	 * devices. Derived table t ranks the pairs by summed overlapping attack time. EXISTS then
	 * keeps the outer rows A whose device and zone appear in t. All inner parameters are bound
	 * first, then the outer filters, in text order.
	 */
	public String getZoneAttackTimeTopNSql4MultiNE(DataStatCondition cds, Map<Integer, Object> condition) {
		int index = 1;
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		int topn = cds.getTopn();
		long deviceId = cds.getDeviceId();
		Long zoneId = cds.getZoneId();
		StringBuffer sql = new StringBuffer();
		// The outer column list uses the same duration CASE on each row, without SUM, so every
		// listed row reports its own overlap with the window under the name attackTime.
		sql.append("SELECT DEVICE_IP,zone_Id,START_TIME,END_TIME, (");
		sql.append(getZoneAttackDurationCondSql(cds, ""));
		// The ranking sits inside derived table t, so its LIMIT caps the set of pairs before
		// EXISTS matches outer rows against it.
		sql.append("FROM atic_zone_attack_log A WHERE EXISTS(SELECT DEVICE_IP,zone_id FROM (");
		// The inner query reuses alias A. The duration fragment inside SUM therefore refers to the
		// inner table's rows, not the outer ones.
		sql.append("SELECT DEVICE_IP,ZONE_ID, SUM(");
		sql.append(getZoneAttackDurationCondSql(cds, ""));
		sql.append(" FROM atic_zone_attack_log A");
		sql.append(" WHERE END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND START_TIME<= ? ");
		condition.put(index++, end);

		sql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}


		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());


		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());
		// The inner ranking groups by device and zone, so zones of different devices compete in
		// one list.
		sql.append(" GROUP BY DEVICE_IP,ZONE_ID ORDER BY attackTime DESC, ZONE_ID ");
		if(0L < deviceId) {
			sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);

		} else {
			int topN = CommomSqlUtil.getTopNNum(topn);
			sql.append(" LIMIT 0, ? ");
			condition.put(index++, topN);
		}


		// This closes t and the EXISTS. The conditions that follow apply to the outer rows A and
		// are bound after every inner parameter, so the time, device, type and direction values
		// are each put into the map a second time.
		sql.append(") t WHERE t.DEVICE_IP = A.DEVICE_IP AND t.zone_id = A.ZONE_ID)");
		
		sql.append(" AND END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND START_TIME<= ? ");
		condition.put(index++, end);
		sql.append(" and ");
		// getDeviceIpSql is called again to append the same predicate for the outer rows. It
		// returns its values again, and they take the next indexes.
		List<Object> tempList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : tempList) {
			condition.put(index++, object);
		}

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());


		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());
		return sql.toString();
	}


    /**
     * topn业务攻击次数查询sql
     * @param cds 数据查询对象
     * @param condition 拼接sql条件
     * @return 查询sql
     */
    public String getBisAttackCountTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        int topn = cds.getTopn();
        long deviceId = cds.getDeviceId();


        StringBuffer sql = new StringBuffer();
        // Counts exact attack log rows per business (BIZ_ID) for one device within the window,
        // using the same overlap rule on START_TIME_ALERT as the zone count query.
        sql.append("SELECT ZONE_ID, BIZ_ID, COUNT(*) AS ATT_NUM FROM atic_ip_attack_exact_log WHERE");
        String dataStartTimeColName="START_TIME_ALERT";
        sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
        sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
        sql.append(dataStartTimeColName).append(" <= ? ");
		condition.put(index++, end);
		// zoneId is unboxed in this comparison, so cds.getZoneId() must not be null here. A value
		// of 0 means no specific zone.
		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		sql.append(" and DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());

        // Business id 0 is excluded, and so is any business that atic_default_biz_relation lists
        // for this device.
        sql.append( " AND BIZ_ID <>0 ");
        sql.append(" AND BIZ_ID NOT IN (SELECT BIZ_ID FROM atic_default_biz_relation WHERE DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		// The zone or session restriction is repeated inside the NOT IN subquery and its value is
		// bound a second time. This way the exclusion list is drawn from the same zone scope as
		// the counted rows.
		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
        // Closes the NOT IN subquery opened above. It must come after the optional zone clause, or
        // that clause would land in the outer WHERE.
        sql.append(" ) ");
        // Grouping only by BIZ_ID sums one business's counts across all zones in scope.
        sql.append(" GROUP BY BIZ_ID ORDER BY ATT_NUM DESC, BIZ_ID ");
        if(0L < deviceId) {
            sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        return sql.toString();
    }

    /**
     * topn业务攻击时长查询sql
     * @param cds 数据查询对象
     * @param condition 拼接sql条件
     * @return 查询sql
     */
    public String getBisAttackTimeTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        int topn = cds.getTopn();
        long deviceId = cds.getDeviceId();

        StringBuffer sql = new StringBuffer();
        // Same ranking as the count query, but by summed overlapping attack time from
        // atic_biz_attack_log. The duration fragment closes SUM( and names the attackTime column.
        sql.append("SELECT DEVICE_IP,zone_Id,BIZ_ID,START_TIME,END_TIME,SUM(");
        sql.append(getZoneAttackDurationCondSql(cds, ""));
        sql.append(" FROM atic_biz_attack_log A");
        sql.append(" WHERE END_TIME >= ? ");
		condition.put(index++, start);
        sql.append(" AND START_TIME<= ? ");
		condition.put(index++, end);


		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		sql.append(" and DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());
		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());
        sql.append( " AND BIZ_ID <>0 ");
        sql.append(" AND BIZ_ID NOT IN (SELECT BIZ_ID FROM atic_default_biz_relation WHERE DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());


		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
        sql.append(" ) ");
        // Businesses are ordered by total attack time, longest first, with BIZ_ID breaking ties.
        sql.append(" GROUP BY BIZ_ID ORDER BY attackTime DESC, BIZ_ID ");
        if(0L < deviceId) {
            sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }

        return sql.toString();
    }


	/**
	 * Lists the individual business attack log rows of the top-ranked businesses. Derived table t
	 * ranks BIZ_ID by summed overlapping time with the same filters as getBisAttackTimeTopNSql,
	 * and EXISTS keeps the outer rows whose BIZ_ID is in t. The outer query then re-applies the
	 * time window, device IP, device type and nonzero BIZ_ID filters, binding their values after
	 * all inner parameters.
	 */
	public String getBisAttackTimeTopNSql4MultiNE(DataStatCondition cds, Map<Integer, Object> condition) {
		int index = 1;
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();
		int topn = cds.getTopn();
		long deviceId = cds.getDeviceId();

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DEVICE_IP,zone_Id,BIZ_ID,START_TIME,END_TIME, (");
		sql.append(getZoneAttackDurationCondSql(cds, ""));
		// Each outer row gets its own overlap value from the duration CASE. The inner ranking
		// works from its own alias A over the same table.
		sql.append("FROM atic_biz_attack_log A WHERE EXISTS(SELECT BIZ_ID FROM (");
		sql.append("SELECT BIZ_ID, SUM(");
		sql.append(getZoneAttackDurationCondSql(cds, ""));
		sql.append(" FROM atic_biz_attack_log A");
		sql.append(" WHERE END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND START_TIME<= ? ");
		condition.put(index++, end);


		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		sql.append(" and DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());
		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());
		sql.append( " AND BIZ_ID <>0 ");
		sql.append(" AND BIZ_ID NOT IN (SELECT BIZ_ID FROM atic_default_biz_relation WHERE DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());


		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		sql.append(" ) ");
		sql.append(" GROUP BY BIZ_ID ORDER BY attackTime DESC, BIZ_ID ");
		if(0L < deviceId) {
			sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
		} else {
			int topN = CommomSqlUtil.getTopNNum(topn);
			sql.append(" LIMIT 0, ?");
			condition.put(index++, topN);
		}


		// Matching is by BIZ_ID alone, so an outer row qualifies in any zone as long as its
		// business is among the ranked ones.
		sql.append(") t WHERE t.BIZ_ID = A.BIZ_ID)");

		sql.append(" AND END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND START_TIME<= ? ");
		condition.put(index++, end);
		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append( " AND BIZ_ID <>0 ");
		return sql.toString();
	}

    /**
     * topn明细IP攻击次数查询sql
     * @param cds 数据查询对象
     * @param condition 拼接sql的条件
     * @return 查询sql
     */
    public String getIpAttackCountTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        int topn = cds.getTopn();
        long deviceId = cds.getDeviceId();

    	// The same table name is used in FROM and passed to processServiceSqlWithNoType, so the
    	// helper builds its predicates for the table the query reads.
    	String tableName = "atic_ip_attack_exact_log";

        StringBuffer sql = new StringBuffer();
        // Counts rows per device, zone and protected IP (ZONE_IP).
        sql.append("SELECT DEVICE_IP,ZONE_ID, ZONE_IP, COUNT(*) AS ATT_NUM FROM "+tableName+" IGNORE index (DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME) "
        		+ " WHERE");
        String dataStartTimeColName="START_TIME_ALERT";
        sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
        sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
        sql.append(dataStartTimeColName).append(" <= ? ");
		condition.put(index++, end);
		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		// processServiceSqlWithNoType appends its own predicates to sql and returns their values,
		// which are bound next in list order. It runs after the zone clause and before the
		// device-IP clause, and its place in the text and in the map must stay the same.
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		List<Object> temList = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		sql.append(" and ");
		List<Object> tempList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : tempList) {
			condition.put(index++, object);
		}

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());


		// When the repository's isNeedDrop flag is set, rows with BIZ_ID 0 are excluded as well.
		// Rows with ZONE_IP 0 are excluded either way.
		if (CollectorVersionRepository.getInstance().isNeedDrop()) {
			sql.append(" AND BIZ_ID <>0 AND ZONE_IP <>0");
		}else {
			sql.append(" AND ZONE_IP <>0");
		}
        // Ranked by count, highest first, with ZONE_IP and then ZONE_ID breaking ties.
        sql.append(" GROUP BY DEVICE_IP,ZONE_IP,ZONE_ID ORDER BY ATT_NUM DESC,ZONE_IP,ZONE_ID ");

        if(0L < deviceId) {
            sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        
        return sql.toString();
    }

    /**
     * topn明细ip攻击时间查询sql
     * @param cds 数据查询对象
     * @param condition 拼接sql的条件
     * @return 查询sql
     */
    public String getIpAttackTimeTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();

        // Reads atic_ip_attack_log and treats START_TIME_ALERT as the interval start. This holds
        // in the WHERE, in the duration fragment (type 'ipAttack') and in the column list, where
        // START_TIME_ALERT is exposed as START_TIME.
        String tableName = "atic_ip_attack_log";
        String dataStartTimeColName = "START_TIME_ALERT";

        StringBuffer sql = new StringBuffer();
        sql.append("SELECT DEVICE_IP,zone_Id,ZONE_IP," + dataStartTimeColName + " START_TIME,END_TIME, SUM(");
        sql.append(getZoneAttackDurationCondSql(cds, "ipAttack"));
        sql.append(" FROM " + tableName +" A WHERE");
        sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
        sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
        sql.append(dataStartTimeColName).append(" <= ? ");
		condition.put(index++, end);

		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		// Here the helper receives the alias A instead of the table name, matching the alias used
		// in FROM.
		List<Object> temList = commomSqlUtil.processServiceSqlWithNoType(cds, "A", sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		// A zone IP filter is added only when CommonUtil.isNull reports zoneIp as present and it
		// is not the string '0'. Otherwise no placeholder is added.
		if(!CommonUtil.isNull(zoneIp) && !"0".equals(zoneIp)) {
			sql.append(" and ZONE_IP = ? ");
			condition.put(index++, zoneIp);
		}

		sql.append(" and DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());


		if (CollectorVersionRepository.getInstance().isNeedDrop()) {
			sql.append(" AND BIZ_ID <>0 AND ZONE_IP <>0");
		}else {
			sql.append("  AND ZONE_IP <>0 ");
		}
        // Groups by zone IP and zone for a single device, so this ranks protected IPs by total
        // overlapping attack time.
        sql.append(" GROUP BY ZONE_IP,ZONE_ID ORDER BY attackTime DESC,ZONE_IP,ZONE_ID ");

        int topn = cds.getTopn();
        long deviceId = cds.getDeviceId();
        // The limit rule is the same as elsewhere: the raw topn with a positive device id,
        // otherwise getTopNNum(topn).
        if(0L < deviceId) {
            sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }

        return sql.toString();
    }


	/**
	 * Returns individual IP attack rows for the top device/zone/zone-IP triples across devices.
	 * Derived table t ranks the triples by summed overlapping time, and EXISTS matches the outer
	 * rows on all three columns. The outer WHERE then repeats the service, time, device, type and
	 * zone-IP filters with freshly bound values.
	 */
	public String getIpAttackTimeTopNSql4MultiNE(DataStatCondition cds, Map<Integer, Object> condition) {
		int index = 1;
		Long start = cds.getStartTime();
		Long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();
		String zoneIp = cds.getZoneIp();
		int direction = cds.getDirection();
		String dataStartTimeColName="START_TIME_ALERT";
        String tableName = "atic_ip_attack_log";

		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DEVICE_IP,zone_Id,ZONE_IP," + dataStartTimeColName + " START_TIME,END_TIME, (");
		sql.append(getZoneAttackDurationCondSql(cds, "ipAttack"));
		sql.append("FROM " + tableName +" A WHERE EXISTS(SELECT DEVICE_IP,ZONE_ID, ZONE_IP FROM (");
		sql.append("SELECT DEVICE_IP,ZONE_ID, ZONE_IP, SUM(");
		sql.append(getZoneAttackDurationCondSql(cds, "ipAttack"));
		sql.append(" FROM " + tableName +" A WHERE");
		sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
		sql.append(dataStartTimeColName).append(" <= ? ");
		condition.put(index++, end);

		// In this variant the inner direction filter comes straight after the time bounds, so its
		// bound position differs from the single-device method.
		sql.append(" AND DIRECTION = ? ");
		condition.put(index++, direction);

		if (0L != zoneId) {
			sql.append(" and ZONE_ID =  ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		List<Object> temList = commomSqlUtil.processServiceSqlWithNoType(cds, "A", sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		if(!CommonUtil.isNull(zoneIp) && !"0".equals(zoneIp)) {
			sql.append(" and ZONE_IP = ? ");
			condition.put(index++, zoneIp);
		}


		sql.append(" and ");

		// Device selection goes through getDeviceIpSql so that several devices can be ranked
		// together.
		List<Object> tempList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : tempList) {condition.put(index++,object);
		}


		sql.append(" AND DEVICE_TYPE =  ? ");
		condition.put(index++, cds.getDevSerType());

		if (CollectorVersionRepository.getInstance().isNeedDrop()) {
			sql.append(" AND BIZ_ID <>0 AND ZONE_IP <>0");
		}else {
			sql.append("  AND ZONE_IP <>0");
		}
		// The inner ranking groups by device as well, so each device/zone/zone-IP triple is ranked
		// on its own.
		sql.append(" GROUP BY DEVICE_IP,ZONE_IP,ZONE_ID ORDER BY attackTime DESC,ZONE_IP,ZONE_ID ");

		int topn = cds.getTopn();
		long deviceId = cds.getDeviceId();
		if(0L < deviceId) {
			sql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
		} else {
			int topN = CommomSqlUtil.getTopNNum(topn);
			sql.append(" LIMIT 0, ? ");
			condition.put(index++, topN);
		}


		// After t closes, processServiceSqlWithNoType is called a second time on the same buffer.
		// It appends its predicates for the outer rows, and its values are bound again at the next
		// indexes.
		sql.append(") t WHERE t.DEVICE_IP = A.DEVICE_IP AND t.zone_id = A.ZONE_ID AND t.ZONE_IP = A.ZONE_IP)");
		List<Object> temptList = commomSqlUtil.processServiceSqlWithNoType(cds, "A", sql);
		for (Object object : temptList) {
			condition.put(index++, object);
		}
		sql.append(" AND END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
		sql.append(dataStartTimeColName).append(" <= ? ");
		condition.put(index++, end);

		sql.append(" and ");
		List<Object> condiList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : condiList) {
			condition.put(index++,object);
		}


		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		// The isNeedDrop rule is applied again to the outer rows, with no parameters.
		if (CollectorVersionRepository.getInstance().isNeedDrop()) {
			sql.append(" AND BIZ_ID <>0 AND ZONE_IP <>0");
		}else {
			sql.append(" AND ZONE_IP <>0");
		}

		return sql.toString();
	}


	/**
     * 根据参数，生成获得攻击时长的sql条件
     * 
     * <p>类型：private</p>
     *
     * @param cds 数据查询对象
     * @param type 攻击类型，"ipAttack"时使用START_TIME_ALERT列
     * @return 攻击时长的sql片段
     */
    private String  getZoneAttackDurationCondSql(DataStatCondition cds, String type) {
    	// Chooses which column counts as a row's start: START_TIME by default, or START_TIME_ALERT
    	// when type equals 'ipAttack' ignoring case. A null type would throw here, so callers pass
    	// '' to get the default.
    	String finalStartTime = "START_TIME";
    	if(type.equalsIgnoreCase("ipAttack")) {
    		finalStartTime = "START_TIME_ALERT";
    	}
    	StringBuffer durationCondSqlSql = new StringBuffer();
    	// The window bounds are unboxed and written into the SQL as numeric literals, not
    	// placeholders. The fragment therefore adds nothing to any condition map, and callers'
    	// index counting can ignore it.
    	long  startTimeLong = cds.getStartTime();
    	long  endTimeLong = cds.getEndTime();
    	// First branch: the row starts at or before the window start and ends inside the window,
    	// so the overlap is END_TIME minus start. With window 100..200, a row from 50 to 150 gives
    	// 150-100 = 50.
    	durationCondSqlSql.append("CASE WHEN (A.").append(finalStartTime).append("<=").append(startTimeLong);
    	durationCondSqlSql.append(" AND ").append(startTimeLong).append("<=A.END_TIME AND A.END_TIME<=").append(endTimeLong).append(") THEN (A.END_TIME-").append(startTimeLong).append(")");
    	// Second branch: the row covers the whole window, so the overlap is end minus start. With
    	// window 100..200, a row from 50 to 250 gives 200-100 = 100.
    	durationCondSqlSql.append(" WHEN (A.").append(finalStartTime).append("<=").append(startTimeLong);
    	durationCondSqlSql.append(" AND ").append(startTimeLong).append("<=").append(endTimeLong).append(" AND ").append(endTimeLong).append("<=A.END_TIME) THEN (").append(endTimeLong).append('-').append(startTimeLong).append(")");
    	// Third branch: the row lies wholly inside the window, and the stored A.DURATION is used
    	// as it is. A row from 120 to 180 yields its DURATION value, not a computed 60.
    	durationCondSqlSql.append(" WHEN (").append(startTimeLong).append("<=A.").append(finalStartTime).append(" AND A.").append(finalStartTime).append("<=A.END_TIME AND A.END_TIME<=").append(endTimeLong).append(") THEN A.DURATION");
    	// Fourth branch: the row starts inside the window and ends after it, so the overlap is end
    	// minus the row start. A row from 120 to 250 gives 200-120 = 80. A row that matches no
    	// branch yields NULL, which SUM skips.
    	durationCondSqlSql.append(" WHEN (").append(startTimeLong).append("<=A.").append(finalStartTime).append(" AND A.").append(finalStartTime).append("<=").append(endTimeLong).append(" AND ").append(endTimeLong).append("<=A.END_TIME) THEN (").append(endTimeLong).append("-A.").append(finalStartTime).append(")");
    	durationCondSqlSql.append(" END");
    	// Closes the parenthesis the caller left open, after 'SUM(' or a bare '(', and names the
    	// value attackTime for the callers' ORDER BY.
    	durationCondSqlSql.append(") attackTime ");
    	return durationCondSqlSql.toString();
    };
	
	/**
	 * 查询时间跨度是不是大于天
	 * 
	 * <p>类型：private</p>
	 *
	 * @param span  时间跨度
	 * @param nums	几天
	 * @return
	 */
	private boolean isMoreThanDay(long span, int nums) {
		// True when span is at least nums days, so exactly one day already counts. Callers use it
		// to pick a table suffix: under 1 day the base table, 1 to under 7 days _H, 7 days or more
		// _D. span and ONE_DAY must be in the same unit. A 3-day span picks _H, and exactly 7 days
		// picks _D.
		return span >= nums * CollectorConstants.ONE_DAY;
	}

    /**
     * 查询topN的Flow值
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getBisFluxSql(DataStatCondition cds, Map<Integer, Object> condition) {
        // The four parts are joined with no separators. The select part ends in 'from ', the base
        // name and suffix form the table name, and the condition part starts with a space. Only
        // getBisTopNcondSql writes to condition.
        StringBuffer sql = new StringBuffer();
        sql.append(getBisTopNSelectSql(cds)).
                append(getBisTopNPreTableName()).
                append(getTopNSuffixTableName(cds)).
                append(getBisTopNcondSql(cds, condition));
        return sql.toString();
    }

    /**
     * 生成查询的SELECT语句部分
     * @param cds 数据查询对象
     * @return 查询sql
     */
    private String getBisTopNSelectSql(DataStatCondition cds) {
        StringBuffer selectSql = new StringBuffer();
        // appType picks the aggregation: 2 sums, 3 averages, and 1 selects raw t1 columns for the
        // peak-row join built in getBisTopNcondSql. Any other value yields an empty string, and
        // the final SQL then starts with the table name.
        int statType = cds.getAppType();
        if (statType == 2) {
            selectSql.append("select ZONE_ID,BIZ_ID,sum(TOTAL_PPS) TOTAL_PPS,sum(TOTAL_KBPS) TOTAL_KBPS from ");
        } else if (statType == 1) {
            selectSql.append("select t1.LOG_TIME, t1.ZONE_ID, t1.BIZ_ID, t1.TOTAL_PPS, t1.TOTAL_KBPS from ");
        } else if (statType == 3) {
            selectSql.append("select ZONE_ID,BIZ_ID,AVG(TOTAL_PPS) TOTAL_PPS,AVG(TOTAL_KBPS) TOTAL_KBPS from ");
        }
        return selectSql.toString();
    }

    /**
     * 生成查询的FROM部分
     * @return 查询sql
     */
    private String getBisTopNPreTableName() {
        StringBuffer preTableName = new StringBuffer();
        // Base name only. Callers append the suffix from getTopNSuffixTableName.
        preTableName.append("ATIC_BIZ_FLOW_SUM");
        return preTableName.toString();
    }

    /**
     * 生成查询筛选条件部分
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    private String getBisTopNcondSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
        long deviceId = cds.getDeviceId();
        long zoneId = cds.getZoneId();
        int unit = cds.getUnit();
        int topn = cds.getTopn();
        int statType = cds.getAppType();
		Integer deviceType = cds.getDevSerType();
		String deviceIp = cds.getDeviceIp();
        StringBuffer condSql = new StringBuffer();
        // For appType 1, the table name written by getBisFluxSql becomes alias t1, and a derived
        // table t2 is opened here to find each business's maximum flow. In that case the WHERE
        // built next belongs to t2, not to the outer query.
        if (statType == 1) {
            condSql.append(" t1, ");
            if (unit == 0) {
                // Unit 0 takes the maximum of TOTAL_KBPS and any other unit takes TOTAL_PPS. In
                // both cases the result is aliased pps and later compared with the matching t1
                // column.
                condSql.append("(select max(TOTAL_KBPS) ");
            } else {
                condSql.append("(select max(TOTAL_PPS) ");
            }
			condSql.append("pps,biz_id From ").append(getBisTopNPreTableName()).append(getTopNSuffixTableName(cds));
        }
        // Both ends of the window are inclusive. start and end are bound as keys 1 and 2.
        condSql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);
		condSql.append(" and DEVICE_IP = ? ");
		condition.put(index++, deviceIp);
		// A null device type omits this clause and its parameter, so every later index is one
		// lower.
		if (null != deviceType) {
			condSql.append(" and DEVICE_TYPE = ? ");
			condition.put(index++, deviceType);
		}
        if (0L != zoneId) {
            condSql.append(" and ZONE_ID = ? ");
            condition.put(index++, zoneId);
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }
		// The default-business exclusion repeats the zone or session restriction inside its
		// subquery. Those values are bound twice, the same way as in the attack queries.
		condSql.append(" AND BIZ_ID NOT IN (SELECT BIZ_ID FROM atic_default_biz_relation WHERE DEVICE_IP = ? ");
		condition.put(index++, deviceIp);

		if (0L != zoneId) {
			condSql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			condSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		condSql.append(" ) ");
        // Joins each t1 row to its business's maximum, so only the time slots where that business
        // reached its peak remain. Device IP, type and window are bound again here for t1.
        if (statType == 1) {
            condSql.append(" GROUP BY BIZ_ID) t2 where t1.BIZ_ID = t2.BIZ_ID and ");
            if (unit == 0) {
                condSql.append("t1.TOTAL_KBPS");
            } else {
                condSql.append("t1.TOTAL_PPS");
            }
            condSql.append(" = t2.pps");
			condSql.append(" and DEVICE_IP = ? ");
			condition.put(index++, deviceIp);
			if (null != deviceType) {
				condSql.append(" and DEVICE_TYPE = ? ");
				condition.put(index++, deviceType);
			}
			condSql.append(" and t1.LOG_TIME between ? and ? ");
			condition.put(index++, start);
			condition.put(index++, end);
        }
		// The final GROUP BY BIZ_ID collapses ties when a business hit its peak at several times.
		condSql.append(" group by BIZ_ID");
        // Ordering uses PPS for unit 1 and KBPS for anything else. For units 0 and 1 this matches
        // the t2 maximum chosen above.
        condSql.append(unit == 1 ? " order by TOTAL_PPS desc" : " order by TOTAL_KBPS desc");
        condSql.append(" ,BIZ_ID  ");

        if(0L < deviceId) {
            condSql.append(" LIMIT 0, ? ");
			condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            condSql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        return condSql.toString();
    }

    /**
     * 获取DNSTop
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getDnsTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        StringBuffer sql = new StringBuffer();
            // Select, table suffix and condition parts are joined directly. The select part ends
            // with the bare base table name, so the suffix attaches to it.
            sql.append(getDnsTopNSelectSql(cds)).
                    append(getDnsTopNTableName(cds)).
                    append(getDnsTopNcondSql(cds, condition));

        return sql.toString();
    }

    /**
     * 获取查询sql SELECT部分
     * @param cds 数据查询对象
     * @return 查询sql
     */
    public String getDnsTopNSelectSql(DataStatCondition cds) {
        StringBuffer selectSql = new StringBuffer();
        int requestType = cds.getAttackType();
        int statType = cds.getAppType();
        // attackType is read as the request type here: 0 for domain names (ATIC_DNS_TOPN), 1 for
        // source IPs (ATIC_SRC_DNS_TOPN). appType 0 sums and appType 1 averages. Any other
        // combination returns an empty string.
        if (requestType == 0 && statType == 0) {
            selectSql.append("select DEVICE_IP,LOG_TIME,DNS_NAME,REQUEST_TYPE,SUM(REQUEST_PPS) REQUEST_PPS," +
                    "SUM(REQUEST_KBPS) REQUEST_KBPS from ATIC_DNS_TOPN");
        } else if (requestType == 0 && statType == 1) {
            selectSql.append("select DEVICE_IP,LOG_TIME,DNS_NAME,REQUEST_TYPE,AVG(REQUEST_PPS) REQUEST_PPS," +
                    "AVG(REQUEST_KBPS) REQUEST_KBPS from ATIC_DNS_TOPN");
        } else if (requestType == 1 && statType == 0) {
            selectSql.append("select DEVICE_IP,LOG_TIME,SRC_IP,SUM(REQUEST_PPS) REQUEST_PPS," +
                    "SUM(REQUEST_KBPS) REQUEST_KBPS from ATIC_SRC_DNS_TOPN");
        } else if (requestType == 1 && statType == 1) {
            selectSql.append("select DEVICE_IP,LOG_TIME,SRC_IP,AVG(REQUEST_PPS) REQUEST_PPS," +
                    "AVG(REQUEST_KBPS) REQUEST_KBPS from ATIC_SRC_DNS_TOPN");
        }
        return selectSql.toString();
    }

    /**
     * 获取ATIC_DNS_TOPN表，ATIC_DNS_TOPN_H，ATIC_DNS_TOPN_D表
     * @param cds 数据查询对象
     * @return 查询sql
     */
    public String getDnsTopNTableName(DataStatCondition cds) {
        StringBuffer tableName = new StringBuffer();
        // Returns only the suffix: '', '_H' or '_D', chosen from the span end minus start. A 2-day
        // span gives '_H', which with the select part forms ATIC_DNS_TOPN_H.
        Long time = cds.getEndTime() - cds.getStartTime();
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            tableName.append("_H");
        } else if (isMoreThanDay(time,7)) {
            tableName.append("_D");
        }
        return tableName.toString();
    }

    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getDnsTopNcondSql(DataStatCondition cds , Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
        long deviceId = cds.getDeviceId();
        int topn = cds.getTopn();
        int statType = cds.getAppType();
        int requestType = cds.getAttackType();
        StringBuffer condSql = new StringBuffer();
        // getWhereStr4CurrentTopN returns a one-entry map. Its key is a WHERE fragment and its
        // value is that fragment's own 1-based parameter map, and the loop unpacks the single
        // entry.
        Map<String, Object> temMap = getWhereStr4CurrentTopN(cds);
        String whereStr = null;
        Map<Integer, Object> conditionMap = null;

		for (Map.Entry<String, Object> entry : temMap.entrySet()) {
			whereStr = entry.getKey();
			Object obj = entry.getValue();
			if (obj instanceof Map) {
				conditionMap = (Map) obj;
			}
		}
        // With appType 0 (sum) the query is pinned to one time slot: the latest LOG_TIME in the
        // window with nonzero REQUEST_PPS under the same filters. The fragment is used twice,
        // inside the subquery and after it, so its values are bound twice in that order. With k
        // fragment values the total is 2 + k + k + 1 parameters.
        if (statType == 0 && requestType == 0) {
            condSql.append(" where LOG_TIME = (select distinct max(LOG_TIME) from ATIC_DNS_TOPN");
            condSql.append(getDnsTopNTableName(cds)).
                    append(" where REQUEST_PPS <> 0 and LOG_TIME between ? and ? ").
                    append(whereStr).append(')');

			condition.put(index++, start);
			condition.put(index++, end);
            if (null != conditionMap) {
				// Inner values are renumbered from the current index in the map's iteration order,
				// which must follow their keys 1..n to match the fragment's placeholders.
				for (Map.Entry<Integer, Object> entry : conditionMap.entrySet()) {
					condition.put(index++, entry.getValue());
                }
            }
        } else if (statType == 0 && requestType == 1) {
            condSql.append(" where LOG_TIME = (select distinct max(LOG_TIME) from ATIC_SRC_DNS_TOPN");
            condSql.append(getDnsTopNTableName(cds)).
                    append(" where REQUEST_PPS <> 0 and LOG_TIME between ? and ? ").
                    append(whereStr).append(')');

			condition.put(index++, start);
			condition.put(index++, end);
            if (null != conditionMap) {
				for (Map.Entry<Integer, Object> entry : conditionMap.entrySet()) {
					condition.put(index++, entry.getValue());
                }
            }
        }else {
            // For averages the whole window is scanned. The fragment appears only once, so its
            // values are bound once.
            condSql.append(" where LOG_TIME between ? and ? ");
			condition.put(index++, start);
			condition.put(index++, end);
        }
        condSql.append(whereStr);
        if (null != conditionMap) {
			for (Map.Entry<Integer, Object> entry : conditionMap.entrySet()) {
				condition.put(index++, entry.getValue());
            }
        }

        // 判断请求类型是域名还是IP
        if(requestType == 1){
            // Source-IP rankings group by SRC_IP. Name rankings group by the binary DNS name,
            // which keeps names that differ only in letter case separate, and also by REQUEST_TYPE
            // when types are filtered.
            condSql.append(" group by SRC_IP");
        } else if(requestType == 0){
            condSql.append(" group by BINARY DNS_NAME");
            List<String> dnsType = cds.getRequestTrendType();
            if (null != dnsType && !dnsType.isEmpty()) {
                condSql.append(" ,REQUEST_TYPE");
            }
        }
        // Rows are ranked by REQUEST_PPS, the summed or averaged value aliased in the select part.
        condSql.append(" order by REQUEST_PPS desc");

        if(0L < deviceId) {
            condSql.append(" LIMIT 0, ?");
			condition.put(index++, topn);
        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            condSql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        return condSql.toString();
    }

    /**
     * 获取查询条件中参数
     * @param cds 数据查询对象
     * @return 查询sql
     */
    private Map<String ,Object> getWhereStr4CurrentTopN(DataStatCondition cds){

    	int index = 1;
		// This map is local and numbered from 1 independently. getDnsTopNcondSql renumbers its
		// entries into the caller's map.
		Map<Integer, Object> condition = new HashMap<>();
    	long zoneId = cds.getZoneId();
        Integer deviceType = cds.getDevSerType();
        int requestType = cds.getAttackType();
        StringBuffer condSql = new StringBuffer();

        if (null != deviceType) {
            condSql.append(" and DEVICE_TYPE = ? ");
            condition.put(index++, deviceType);
        }


        // The device-IP predicate follows an explicit ' and ', and its returned values are
        // numbered right after the optional device type.
        condSql.append(" and ");
        List<Object> temList = CommonUtil.getDeviceIpSql(cds, condSql);
        for (Object object : temList) {
            condition.put(index++, object);
        }

        if (0L != zoneId) {
            condSql.append(" and ZONE_ID = ? ");
            condition.put(index++, zoneId);
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }
        // For name queries a non-empty type list becomes an IN list. For ['A','MX'] the loop
        // builds ' ? , ? ,', the trailing comma is cut, and the result is 'REQUEST_TYPE in ( ? , ?
        // )'. A null or empty list adds nothing, so no empty IN () is produced.
        if (requestType == 0) {
            List<String> dnsType = cds.getRequestTrendType();
            if(null != dnsType && !dnsType.isEmpty()) {
                StringBuffer dnsTypeStr = new StringBuffer();
                for (String temp : dnsType) {
                    dnsTypeStr.append(" ? ,");
                    condition.put(index++, temp);
                }
                dnsTypeStr = new StringBuffer(dnsTypeStr.substring(0, dnsTypeStr.length() - 1));
                condSql.append(" and REQUEST_TYPE in (").append(dnsTypeStr).append(')');
            }
        }


        // TOPN_TYPE is always filtered, and its value is always the last parameter of the
        // fragment.
        condSql.append(" and TOPN_TYPE = ? ");
        condition.put(index++, cds.getTopnType());
		// A HashMap with a single entry carries both the text and its values, and callers read it
		// by iterating.
		Map<String, Object> map = new HashMap<>();
		map.put(condSql.toString(), condition);
        return map;
    }

    /**
     * 获取DNS曲线图数据
     * @param cds 数据查询对象
     * @param dnsTopN
     * @param condition 数据查询的条件
     * @return
     */
    public String getDnsGraphSql(DataStatCondition cds, DnsTopN dnsTopN, Map<Integer, Object> condition) {

        int index = 1;
        StringBuffer sql = new StringBuffer();
        String tableName = "";
        int requestType = cds.getAttackType();
        // Builds a time series for one ranked entry. For names it uses rows with dnsTopN's DNS
        // name, and its request type when present. For source IPs it uses rows with its SRC_IP. In
        // both cases rows are grouped by LOG_TIME.
        if (requestType == 0){
            sql.append("select DEVICE_IP,LOG_TIME,DEVICE_IP,DNS_NAME,REQUEST_TYPE,SUM(REQUEST_PPS) as REQUEST_PPS," +
                "SUM(REQUEST_KBPS) as REQUEST_KBPS from ");
            tableName = "ATIC_DNS_TOPN";
        } else if (requestType == 1) {
            sql.append("select DEVICE_IP,LOG_TIME,DEVICE_IP,SRC_IP,SUM(REQUEST_PPS) as REQUEST_PPS," +
                    "SUM(REQUEST_KBPS) as REQUEST_KBPS from ");
            tableName = "ATIC_SRC_DNS_TOPN";
        }

        // Applies the same span-based suffix rule as getDnsTopNTableName, but to the full table
        // name held in tableName.
        Long time = cds.getEndTime() - cds.getStartTime();
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            tableName=tableName+"_H";
        } else if (isMoreThanDay(time,7)) {
            tableName=tableName+"_D";
        }
        sql.append(tableName);

        long start = cds.getStartTime();
        long end = cds.getEndTime();
        sql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);
        if(requestType == 0){
            // BINARY makes the name comparison case-sensitive, matching the binary grouping used
            // for the ranking.
            sql.append(" and BINARY DNS_NAME = ? ");
			condition.put(index++, dnsTopN.getDnsName());

            // A single request type from the ranked row is added only when CommonUtil.isNull
            // reports it present.
            if(!CommonUtil.isNull(dnsTopN.getRequestType())) {
                sql.append(" and REQUEST_TYPE = ? ");
				condition.put(index++, dnsTopN.getRequestType());
            }
        } else if (requestType == 1){
            sql.append(" and SRC_IP = ? ");
			condition.put(index++, dnsTopN.getSrcIp());
        }

        sql.append(" and TOPN_TYPE =  ? ");
		condition.put(index++, cds.getTopnType());


        if(cds.getDevSerType() != null){
            sql.append(" and DEVICE_TYPE = ? ");
			condition.put(index++, cds.getDevSerType());
        }

        sql.append(" and ");
        List<Object> temList = CommonUtil.getDeviceIpSql(cds, sql);
        for (Object object : temList) {
            condition.put(index++, object);
        }

        if(0L != cds.getZoneId()){
            sql.append(" and ZONE_ID = ? ");
			condition.put(index++, cds.getZoneId());
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }

        if(requestType == 0){
            List<String> dnsType = cds.getRequestTrendType();

            if(null != dnsType && !dnsType.isEmpty()) {
                StringBuffer dnsTypeStr = new StringBuffer();
                for (String temp : dnsType) {
                    dnsTypeStr.append(" ? ,");
                    condition.put(index++, temp);
                }
                dnsTypeStr = new StringBuffer(dnsTypeStr.substring(0, dnsTypeStr.length() - 1));
                sql.append(" and REQUEST_TYPE in (").append(dnsTypeStr).append(')');
            }
        }
        // When type filtering is on, each (LOG_TIME, REQUEST_TYPE) pair is a separate row, giving
        // one series per type.
        sql.append(" group by LOG_TIME");
        if(requestType == 0) {
            List<String> dnsType = cds.getRequestTrendType();
            if (null != dnsType && !dnsType.isEmpty()) {
                sql.append(" ,REQUEST_TYPE");
            }
        }
        return sql.toString();
    }

    /**
     * @param cds 查询条件信息
     * @return 查询静态名单缓存数据的sql
     */
    public String getDnsCacheSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        StringBuffer sql = new StringBuffer();
        String tableName = "ATIC_STATIC_DNS_CACHE";
        // The cache table uses the same span suffix rule: a span under one day reads
        // ATIC_STATIC_DNS_CACHE, one to under seven days reads the _H table.
        Long time = cds.getEndTime() - cds.getStartTime();
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            tableName=tableName+"_H";
        } else if (isMoreThanDay(time,7)) {
            tableName=tableName+"_D";
        }

        Integer deviceType = cds.getDevSerType();
        sql.append("select LOG_TIME,DEVICE_IP,ZONE_ID,BIZ_ID,DNS_ID,DNS_NAME,REQUEST_TYPE,REQUEST_PPS from ");
        sql.append(tableName);

        long start = cds.getStartTime();
        long end = cds.getEndTime();
        sql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);


        long zoneId = cds.getZoneId();
        final String deviceIp = cds.getDeviceIp();
        sql.append(" and DEVICE_IP = ? ");
        condition.put(index++, deviceIp);

        if (null != deviceType) {
            sql.append(" and DEVICE_TYPE = ? ");
            condition.put(index++, deviceType);
        }

        if (0L != zoneId) {
            sql.append(" and ZONE_ID = ? ");
            condition.put(index++, zoneId);
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		// The suffixed table name is passed to processServiceSqlWithNoType. Its values are bound
		// before the REQUEST_TYPE list, matching the text order.
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, sql);
		for (Object object : list) {
			condition.put(index++, object);
		}

        // The type list is built exactly as in getWhereStr4CurrentTopN. This query has no grouping
        // or limit, so every matching cache row is returned.
        List<String> dnsType = cds.getRequestTrendType();
        if(null != dnsType && !dnsType.isEmpty()) {
            StringBuffer dnsTypeStr = new StringBuffer();
            for (String temp : dnsType) {
                dnsTypeStr.append(" ? ,");
                condition.put(index++, temp);
            }
            dnsTypeStr = new StringBuffer(dnsTypeStr.substring(0,dnsTypeStr.length() - 1));
            sql.append(" and REQUEST_TYPE in (").append(dnsTypeStr).append(')');
        }
        return sql.toString();
    }

	/**
	* 拼接查询 ip or zone flux 图或者取得最大值时 子查询部分,可能存在多个
	* @param cds 查询条件信息
	* @param condition 数据查询的条件
	* @param index 数据查询的条件
	* @param tableName 查询表名
	* @return 查询子查询sql
	*/
	private String getIPTopNSonSelect(DataStatCondition cds, Map<Integer, Object> condition, int index, String tableName) {
		StringBuffer condSql = new StringBuffer();
		// index continues the caller's numbering. Because an int is passed by value, the caller's
		// own counter does not advance, which works only because this fragment is appended last.
		int unitType = cds.getUnit();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		StringBuffer controlCol = new StringBuffer();
		if (unitType == 1) {
			controlCol.append(selectTopnCol);
			controlCol.append("_PPS");
		} else {
			controlCol.append(selectTopnCol);
			controlCol.append("_KBPS");
		}

		condSql.append(" WHERE LOG_TIME BETWEEN ? AND ? ");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());
		// DIRECTION is filtered only if DBStat reports that column in tableName. Without the
		// column, one fewer parameter is bound.
		boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName);
		if (columnExist) {
			condSql.append(" AND DIRECTION = ? ");
			condition.put(index++, cds.getDirection());
		}

		// The text order is DEVICE_IP, DEVICE_TYPE, then the limit, and the puts below follow the
		// same order. Swapping either side would bind the IP value to the type placeholder.
		condSql.append(" AND DEVICE_IP = ? AND DEVICE_TYPE = ? AND ").append(controlCol).append(" > 0 ").
				append(" GROUP BY ZONE_IP, ZONE_ID ORDER BY ").append(controlCol).append(" DESC, ZONE_IP, ZONE_ID LIMIT 0, ? ");
		condition.put(index++, cds.getDeviceIp());
		condition.put(index++, cds.getDevSerType());
		// The limit here is the raw topn, with no getTopNNum adjustment.
		condition.put(index++, cds.getTopn());
		return condSql.toString();
	}

	/**
     * 拼接查询zone flux 图或者取得最大值时 子查询部分
	 * @param cds 查询条件信息
	 * @param condition 数据查询的条件
	 * @param index 数据查询的条件
	 * @param tableName 查询表名
	 * @return 查询子查询sql
	 */
	private String getZoneTopNSonSelect(DataStatCondition cds, Map<Integer, Object> condition, int index, String tableName) {
		// Same as getIPTopNSonSelect, but grouped by zone only and with DEVICE_TYPE written before
		// DEVICE_IP. The puts below follow that order.
		StringBuffer condSql = new StringBuffer();
		int unitType = cds.getUnit();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		StringBuffer controlCol = new StringBuffer();
		if (unitType == 1) {
			controlCol.append(selectTopnCol);
			controlCol.append("_PPS");
		} else {
			controlCol.append(selectTopnCol);
			controlCol.append("_KBPS");
		}

        condSql.append(" WHERE LOG_TIME BETWEEN ? AND ? ");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());

		boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName);
		if (columnExist) {
			condSql.append(" AND DIRECTION = ? ");
			condition.put(index++, cds.getDirection());
		}

		condSql.append(" AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND ").append(controlCol).
				append(" > 0 GROUP BY ZONE_ID ORDER BY ").append(controlCol).append(" DESC, ZONE_ID LIMIT 0, ?");
		condition.put(index++, cds.getDevSerType());
		condition.put(index++, cds.getDeviceIp());
		condition.put(index++, cds.getTopn());
		return condSql.toString();
	}

	/**
	 * 获取攻击ipflux的\ip的flux图形Sql
	 * @param cds 查询条件信息
	 * @param condition 数据查询的条件
	 * @return 查询ipflux图形sql
	 */
	public String getIpFluxSql(DataStatCondition cds, Map<Integer, Object> condition, String tableName) {
		StringBuffer sql = new StringBuffer();
		// The protocol picks the column prefix, and the unit picks the _PPS or _KBPS column used
		// for filtering and ordering. A null unit falls to KBPS.
		String selectTopnCol = getTopNColName(cds.getProtocol());
		StringBuffer controlCol = new StringBuffer("");
		if (null != cds.getUnit() && cds.getUnit() == 1) {
			controlCol.append(selectTopnCol);
			controlCol.append("_PPS");
		} else {
			controlCol.append(selectTopnCol);
			controlCol.append("_KBPS");
		}

		String directionColumn;
		// When the table has no DIRECTION column, the derived table supplies a constant 1 as
		// DIRECTION so the column list still resolves, and no direction parameter is bound.
		boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName);
		if (columnExist) {
			directionColumn = " DIRECTION ";
		} else {
			directionColumn = " 1 as DIRECTION ";
		}

		// Shape of the query: the outer select from getIpTopNSelectSql, then a derived table of
		// matching rows sorted by the chosen column descending and aliased with tableName itself,
		// then the grouping WHERE from getIPTopNSonSelect. Both levels repeat the time, direction,
		// device and type filters.
		sql.append(getIpTopNSelectSql(cds)).append(" ( SELECT LOG_TIME, ZONE_ID, ZONE_IP, ").append(selectTopnCol).
				append("_PPS, ").append(selectTopnCol).append("_KBPS,").append(directionColumn).
				append(", DEVICE_TYPE, DEVICE_IP FROM ").append(tableName).
				append(" WHERE LOG_TIME BETWEEN ? AND ? ");

		// index is declared after the text with the first two placeholders is written. The puts
		// that follow still give them keys 1 and 2.
		int index = 1;
		long start = cds.getStartTime();
		long end = cds.getEndTime();
		condition.put(index++, start);
		condition.put(index++, end);

		if (columnExist) {
			sql.append("AND DIRECTION = ? ");
			condition.put(index++, cds.getDirection());
		}

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		sql.append(" AND DEVICE_IP = ? AND ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(controlCol).append(" > 0 ");

		// A nonzero zone id restricts the derived table to that zone. Otherwise the session zone
		// list applies when set.
		long zoneId = cds.getZoneId();
		if (0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);

		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		// The derived table carries a LIMIT far above realistic row counts next to its descending
		// ORDER BY. index is handed to the son select so its placeholders continue the numbering.
		sql.append(" ORDER BY ").append(controlCol).append(" DESC LIMIT 100000000000) AS ").append(tableName).
				append(getIPTopNSonSelect(cds, condition, index, tableName));
		return sql.toString();
	}

	/**
	 * 获取zone的flux图形Sql
	 * @param cds 查询条件信息
	 * @param condition 数据查询的条件
	 * @return 查询zone flux图形sql
	 */
	public String getZoneFluxSql(DataStatCondition cds, Map<Integer, Object> condition, String tableName) {
		int index = 1;
		StringBuffer sql = new StringBuffer();

		String selectTopnCol = getTopNColName(cds.getProtocol());
		StringBuffer controlCol = new StringBuffer(selectTopnCol);
		// Unit 1 ranks by packets. A null or any other unit ranks by kilobits.
		if (null != cds.getUnit() && cds.getUnit() == 1) {
			controlCol.append("_PPS");
		} else {
			controlCol.append("_KBPS");
		}

		String directionColumn;
		boolean columnExist = DBStat.checkColumnExist("DIRECTION", tableName);
		if (columnExist) {
			directionColumn = " DIRECTION ";
		} else {
			directionColumn = " 1 as DIRECTION ";
		}

		sql.append(getZoneTopNSelectSql(cds)).append(" ( SELECT LOG_TIME, ZONE_ID, ").append(selectTopnCol).
				append("_PPS, ").append(selectTopnCol).append("_KBPS,").append(directionColumn).
				append(",DEVICE_TYPE, DEVICE_IP FROM ").append(tableName).
				append(" WHERE ").append(" LOG_TIME BETWEEN ? AND ?");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());

		if (columnExist) {
			sql.append(" AND DIRECTION = ? ");
			condition.put(index++, cds.getDirection());
		}

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(" AND ").append(controlCol).append(" > 0 ");
		// Zone narrowing here comes only from the session zone list. The son select repeats the
		// device, type and time filters but not this one.
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		sql.append(" ORDER BY ").append(controlCol).append(" DESC LIMIT 100000000000) AS ").
				append(tableName).
				append(getZoneTopNSonSelect(cds, condition, index, tableName));

		return sql.toString();
	}

    /**
     * 生成查询的SELECT语句部分
     * @return 查询sql
     */
    private String getZoneTopNSelectSql(DataStatCondition cds) {
        StringBuffer selectSql = new StringBuffer();
        int statType = cds.getAppType();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		boolean iskbps = true;
		if (null != cds.getUnit() && cds.getUnit() == 1) {
			iskbps = false;
		} else {
			iskbps = true;
		}
		// Only appType 1 produces a select list. Any other value returns '', and the flux query
		// then begins with '( SELECT'. For unit 1 it selects X_KBPS AS TOTAL_KBPS and MAX(X_PPS)
		// AS TOTAL_PPS; otherwise it selects X_PPS AS TOTAL_PPS and MAX(X_KBPS) AS TOTAL_KBPS. The
		// maximum is therefore taken on the ranking unit.
		if (statType == 1) {
			selectSql.append("select LOG_TIME, ZONE_ID, ").append(selectTopnCol + (iskbps ? "_PPS" : "_KBPS")).
					append(" AS " + (iskbps ? "TOTAL_PPS" : "TOTAL_KBPS") + ", MAX(").
					append(selectTopnCol + (iskbps ? "_KBPS" : "_PPS")).append(") AS " + (iskbps ? "TOTAL_KBPS" : "TOTAL_PPS")).
					append(" FROM ");
        }
        return selectSql.toString();
    }

    /**
     * 获取指定区域的\ip的top统计表名
     * @param cds 数据查询对象
     * @return 查询sql
     */
    public String getZoneTopNTableName(DataStatCondition cds) {

        StringBuffer tableName = new StringBuffer("ATIC_ZONE_FLOW_SUM");
        int type = cds.getAttackType();
        Long time = cds.getEndTime() - cds.getStartTime();
        // The suffixes stack in a fixed order. For example, attackType 2 with appType 1 and an
        // 8-day span gives ATIC_ZONE_FLOW_SUM_DROP_MAX_D. Unlike getTopNSuffixTableName, _MAX does
        // not depend on bisType here.
        if (type == 2){//丢弃
            tableName.append("_DROP");
        } else if (type == 3) {//转发
            tableName.append("_FORWARD");
        }
        if (cds.getAppType() == 1) {
            tableName.append("_MAX");
        }
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            tableName.append("_H");
        } else if (isMoreThanDay(time,7)) {
            tableName.append("_D");
        }
        return tableName.toString();
    }

    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    private String getZoneTopNcondSql(DataStatCondition cds , Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
        int topn = cds.getTopn();
        StringBuffer condSql = new StringBuffer();
        // getUnit is unboxed into an int here, so a null unit would throw. Unit 1 selects PPS and
        // any other value KBPS.
        int unitType = cds.getUnit();
        StringBuffer controlCol = new StringBuffer();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		if (unitType == 1) {
			controlCol.append(selectTopnCol);
			controlCol.append("_PPS");
		} else {
			controlCol.append(selectTopnCol);
			controlCol.append("_KBPS");
		}

        condSql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);

		condSql.append(" and DIRECTION = ? ");
		condition.put(index++, cds.getDirection());

		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());


		condSql.append(" and DEVICE_IP = ? and ");
		condition.put(index++, cds.getDeviceIp());


        condSql.append(controlCol.toString());
        condSql.append(" > 0 ");
        if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }

        condSql.append(" group by ZONE_ID");
        condSql.append(" order by ");
        condSql.append(controlCol.toString());
        condSql.append(" desc, ZONE_ID ");

        // The limit is the raw topn and closes the ranking subquery.
        condSql.append(" LIMIT 0, ? )");
		condition.put(index++, topn);

        // The fragment closes a subquery and joins it as b to an outer table a. Before it, the
        // caller must already have written the outer select, alias a and an opening '(' with the
        // inner select and FROM. Rows of a whose zone and ranking value equal b's remain, and the
        // final group by keeps one row per zone.
        condSql.append(" as b on  a.ZONE_ID = b.ZONE_ID AND a.");
        condSql.append(controlCol.toString());
        condSql.append(" = b.");
        condSql.append(controlCol.toString());
        condSql.append(" group by a.ZONE_ID");

        return condSql.toString();
    }

    /**
     * 获取topN的Flow值
     * @param cds 数据查询对象
     * @param zoneTopn
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getZoneFluxMaxSql(DataStatCondition cds, ZoneTopN zoneTopn, Map<Integer, Object> condition) {
        StringBuffer sql = new StringBuffer();
        sql.append(getZoneTopNMaxSelectSql(cds)).
                append(getZoneTopNTableName(cds)).
                append(getZoneTopNMaxcondSql(cds, zoneTopn, condition));
        return sql.toString();
    }

    /**
     * 生成查询的SELECT语句部分
     * @param cds 数据查询对象
     * @return 查询sql
     */
    private String getZoneTopNMaxSelectSql(DataStatCondition cds) {
        StringBuffer selectSql = new StringBuffer();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		// Both units are returned for the chosen protocol prefix, aliased as TOTAL_PPS and
		// TOTAL_KBPS.
		selectSql.append("select LOG_TIME,DEVICE_IP,ZONE_ID,").append(selectTopnCol).
				append("_PPS TOTAL_PPS,").append(selectTopnCol).append("_KBPS TOTAL_KBPS from ");
        return selectSql.toString();
    }

    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param zoneTopn
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    private String getZoneTopNMaxcondSql(DataStatCondition cds , ZoneTopN zoneTopn, Map<Integer, Object> condition) {
    	int index = 1;
        StringBuffer condSql = new StringBuffer();

        // LOG_TIME is matched exactly, not as a range, using the time of the ranked row.
        condSql.append(" where LOG_TIME = ? ");
		condition.put(index++, zoneTopn.getLogTime());

		condSql.append(" and DIRECTION = ? ");
		condition.put(index++, cds.getDirection());

		// getDevSerType is unboxed to long, so it must be non-null here.
		long deviceType = cds.getDevSerType();
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, deviceType);

		// The device IP is filtered only when the device id is positive. Otherwise rows of every
		// device at that time are returned.
		if(cds.getDeviceId() > 0L){
			condSql.append(" and DEVICE_IP = ? ");
			condition.put(index++, cds.getDeviceIp());
        }

        // Zone id 0 on the ranked row means no zone filter.
        if (0L != zoneTopn.getZoneId()) {
            condSql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneTopn.getZoneId());
        }
        return condSql.toString();
    }

    /**
    *取得topn数据的查询列明
    * @param protocol topn查询的列名
    * @return 表的列
    */
    private String  getTopNColName(int protocol) {
    	// Maps protocol 1 to 4 to the column prefixes TCP, UDP, ICMP and OTHER, and any other
    	// value to TOTAL. Callers append _PPS or _KBPS, so protocol 2 with unit 1 gives UDP_PPS.
    	if(1 == protocol) {
    		return "TCP";
    	} else if(2 == protocol) {
    		return "UDP";
    	} else if(3 == protocol) {
    		return "ICMP";
    	} else if(4 == protocol) {
    		return "OTHER";
    	} else {
    		return "TOTAL";
    	}
    };
	/**
	 * 生成查询的SELECT语句部分
	 * @param cds 数据查询对象
	 * @return 查询sql
	 */
	private String getIpTopNSelectSql(DataStatCondition cds) {
		StringBuffer selectSql = new StringBuffer();
		int statType = cds.getAppType();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		boolean iskbps = true;
		if (null != cds.getUnit() && cds.getUnit() == 1) {
			iskbps = false;
		} else {
			iskbps = true;
		}
		// Same column rules as getZoneTopNSelectSql, plus ZONE_IP. Any appType other than 1
		// returns an empty string.
		if (statType == 1) {
			selectSql.append("select LOG_TIME, ZONE_ID, ZONE_IP, ").append(selectTopnCol + (iskbps ? "_PPS" : "_KBPS")).
					append(" AS " + (iskbps ? "TOTAL_PPS" : "TOTAL_KBPS") + ", MAX(").
					append(selectTopnCol + (iskbps ? "_KBPS" : "_PPS")).
					append(") AS " + (iskbps ? "TOTAL_KBPS" : "TOTAL_PPS")).append(" FROM ");
		}
		return selectSql.toString();
	}

    /**
     * Returns the base name of the IP flow summary tables. The suffix comes from
     * getTopNSuffixTableName.
     */
    public String getIpTopNPreTableName(DataStatCondition cds) {
        StringBuffer preTableName = new StringBuffer();
        preTableName.append("ATIC_IP_FLOW_SUM");
        return preTableName.toString();
    }

    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    private String getIpTopNcondSql(DataStatCondition cds , Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
    	long zoneId = cds.getZoneId();
    	String deviceIp = cds.getDeviceIp();
    	// getDevSerType is unboxed to long here, so a null device type would throw.
    	long deviceType = cds.getDevSerType();
        StringBuffer condSql = new StringBuffer();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		int unitType = cds.getUnit();
        StringBuffer controlCol = new StringBuffer();
        if (unitType == 1) {
            controlCol.append(selectTopnCol);
            controlCol.append("_PPS");
        } else {
            controlCol.append(selectTopnCol);
            controlCol.append("_KBPS");
        }

		condSql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);

		condSql.append(" and DIRECTION = ? ");
		condition.put(index++, cds.getDirection());

		condSql.append(" and DEVICE_IP = ? ");
		condition.put(index++, deviceIp);

		condSql.append(" and DEVICE_TYPE = ? and ");
		condition.put(index++, deviceType);

		condSql.append(controlCol.toString());
        condSql.append(" > 0 ");

        // Unlike getZoneTopNcondSql, a specific zone id is applied here before the session
        // fallback.
        if(0L != zoneId) {
            condSql.append(" and ZONE_ID = ? ");
            condition.put(index++, zoneId);

        }else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }

        condSql.append(" group by ZONE_IP,ZONE_ID");
        condSql.append(" order by ");
        condSql.append(controlCol.toString());
        condSql.append(" desc, ZONE_IP,ZONE_ID ");

		int topn = cds.getTopn();
		condSql.append(" LIMIT 0, ? )");
		condition.put(index++, topn);

        // Closes the ranking subquery and joins it as b on zone, zone IP and the ranking value.
        // The caller must have opened the outer a and the subquery, as for getZoneTopNcondSql.
        condSql.append(" as b on a.ZONE_ID = b.ZONE_ID AND a.ZONE_IP = b.ZONE_IP AND a.");
        condSql.append(controlCol.toString());
        condSql.append(" = b.");
        condSql.append(controlCol.toString());
        condSql.append(" group by a.ZONE_ID,a.ZONE_IP");

        return condSql.toString();
    }

    /**
     * 获取top统计表名的后缀
     * @return 表名后缀
     */
    public String getTopNSuffixTableName(DataStatCondition cds) {
        StringBuffer suffixTableName = new StringBuffer();
        int type = cds.getAttackType();
        Long time = cds.getEndTime() - cds.getStartTime();
        String bisType = cds.getBisType();
        // The suffixes stack in a fixed order. attackType 2, appType 1, a bisType other than
        // 'DEFAULT' and a 2-day span give '_DROP_MAX_H', so the business table becomes
        // ATIC_BIZ_FLOW_SUM_DROP_MAX_H.
        if (type == 2){//丢弃
            suffixTableName.append("_DROP");
        }
        if (type == 3)  {//转发
            suffixTableName.append("_FORWARD");
        }
        // _MAX is added for appType 1 unless bisType is exactly 'DEFAULT'. A null bisType still
        // gets _MAX.
        if (cds.getAppType() == 1 && !"DEFAULT".equals(bisType)) {

            suffixTableName.append("_MAX");
        }
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            suffixTableName.append("_H");
        } else if (isMoreThanDay(time,7)) {
            suffixTableName.append("_D");
        }
        return suffixTableName.toString();
    }

    /**
     * 获取topN的Flow值
     * @param cds 数据查询对象
     * @param iptopn
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getIpFluxMaxSql(DataStatCondition cds, IpTopN iptopn, Map<Integer, Object> condition) {
        // The full table name is base plus suffix. getIpTopNMaxcondSql rebuilds the same name for
        // the service helper, so both must stay in step.
        StringBuffer sql = new StringBuffer();
        sql.append(getIpTopNMaxSelectSql(cds)).
                append(getIpTopNPreTableName(cds)).
                append(getTopNSuffixTableName(cds)).
                append(getIpTopNMaxcondSql(cds, iptopn, condition));
        return sql.toString();
    }

    /**
     * 生成查询的SELECT语句部分
     * @param cds 数据查询对象
     * @return 查询sql
     */
    private String getIpTopNMaxSelectSql(DataStatCondition cds) {
        StringBuffer selectSql = new StringBuffer();
		String selectTopnCol = getTopNColName(cds.getProtocol());
		selectSql.append("select LOG_TIME,DEVICE_IP,ZONE_ID,ZONE_IP,").append(selectTopnCol).
				append("_PPS TOTAL_PPS,").append(selectTopnCol).append("_KBPS TOTAL_KBPS from ");
        return selectSql.toString();
    }

    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param iptop
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    private String getIpTopNMaxcondSql(DataStatCondition cds , IpTopN iptop, Map<Integer, Object> condition) {
    	int index = 1;
        StringBuffer condSql = new StringBuffer();

		condSql.append(" where LOG_TIME = ? ");
		condition.put(index++, iptop.getLogTime());
        Long bisId = cds.getBisId();
        // DIRECTION is filtered only when a business id is present and equals 0.
        if (null != bisId && bisId.longValue() == 0L) {
            condSql.append(" and DIRECTION = ? ");
            condition.put(index++, cds.getDirection());
        }

		long deviceType = cds.getDevSerType();
        condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, deviceType);

		if (cds.getDeviceId() > 0L) {
            condSql.append(" and DEVICE_IP = ? ");
			condition.put(index++, cds.getDeviceIp());
        }

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        // processServiceSqlWithType receives the same full table name that the query reads. Its
        // values are bound before the zone and zone-IP filters, matching the text.
        List<Object> list =commomSqlUtil.processServiceSqlWithType(cds, getIpTopNPreTableName(cds) + getTopNSuffixTableName(cds), condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

        if (0L != iptop.getZoneId()) {
            condSql.append(" and ZONE_ID = ? ");
            condition.put(index++, iptop.getZoneId());

        }

        // The zone IP filter follows the same present-and-not-'0' rule as the attack-time queries.
        if (!CommonUtil.isNull(iptop.getZoneIp()) && !"0".equals(iptop.getZoneIp())) {
            condSql.append(" and ZONE_IP = ? ");
            condition.put(index++, iptop.getZoneIp());
        }
        return condSql.toString();
    }

    /**
     * 获取topN的Flow值
     * @param cds 数据查询对象
     * @param bistopn
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getBisFluxMaxSql(DataStatCondition cds, BisTopN bistopn, Map<Integer, Object> condition) {
        StringBuffer sql = new StringBuffer();
        // Reads the business table named by base plus suffix at the single LOG_TIME of the ranked
        // row.
        sql.append(getBisTopNMaxSelectSql()).
                append(getBisTopNPreTableName()).
                append(getTopNSuffixTableName(cds)).
                append(getBisTopNMaxcondSql(cds, bistopn, condition));
        return sql.toString();
    }

    /**
     * 生成查询的SELECT语句部分
     * @return 查询sql
     */
    private String getBisTopNMaxSelectSql() {
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("select LOG_TIME,DEVICE_IP,ZONE_ID,BIZ_ID,TOTAL_PPS TOTAL_PPS,TOTAL_KBPS TOTAL_KBPS from ");
        return selectSql.toString();
    }

    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param bistop
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    private String getBisTopNMaxcondSql(DataStatCondition cds , BisTopN bistop, Map<Integer, Object> condition) {
    	int index = 1;
        StringBuffer condSql = new StringBuffer();

		condSql.append(" where LOG_TIME = ? ");
		condition.put(index++, bistop.getLogTime());

		// getDevSerType is unboxed to long and getDirection to int, so neither may be null.
		long deviceType = cds.getDevSerType();
        int direction = cds.getDirection();
        condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, deviceType);

		condSql.append(" and DIRECTION = ? ");
		condition.put(index++, direction);

		if (cds.getDeviceId() > 0L) {
            condSql.append(" and DEVICE_IP = ? ");
			condition.put(index++, cds.getDeviceIp());
        }

		// Zone id 0 and business id 0 on the ranked row each mean no filter on that column.
		if (0L != bistop.getZoneId()) {
			condSql.append(" and ZONE_ID = ? ");
			condition.put(index++, bistop.getZoneId());

        }
		if (0L != bistop.getBisId()) {
			condSql.append(" and BIZ_ID = ? ");
			condition.put(index++, bistop.getBisId());
        }
        return condSql.toString();
    }
    
    /**
     * 获取topN的Flow值
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getIpLocationTopNTableSql(DataStatCondition cds, Map<Integer, Object> condition) {
        StringBuffer sql = new StringBuffer();
        // Select, table name and condition parts are joined directly. Only the condition part
        // writes to condition.
        sql.append(getIpLocationTopNTableSelectSql(cds)).
                append(getIpLocationTopNTableName(cds)).
                append(getIpLocationTopNTableCondSql(cds, condition));

        return sql.toString();
    }
    
    /**
     * 获取查询sql SELECT部分
     * @param cds 数据查询对象
     * @return 查询sql
     */
    public String getIpLocationTopNTableSelectSql(DataStatCondition cds) {
        StringBuffer selectSql = new StringBuffer();
        // Unit 0 averages TOTAL_KBPS and any other unit TOTAL_PPS, under the alias flowValue that
        // the condition part orders by.
        int unit = cds.getUnit();
        String columeStr = "TOTAL_PPS";
        if(unit == 0) {
        	columeStr = "TOTAL_KBPS";
        }
        selectSql.append("select DEVICE_IP,LOCATION_ID,AVG(").append(columeStr).append(") flowValue from ");
        return selectSql.toString();
    }
    
    /**
     * 获取atic_location_flow_sum系列表名
     * @param cds 数据查询对象
     * @return 查询sql
     */
    public String getIpLocationTopNTableName(DataStatCondition cds) {
        // Only attackType 2 adds _DROP here. For example, type 2 with a 10-day span gives
        // atic_location_flow_sum_DROP_D.
        StringBuffer tableName = new StringBuffer("atic_location_flow_sum");
        int type = cds.getAttackType();
        if(type == 2) {
        	tableName.append("_DROP");
        }
        Long time = cds.getEndTime() - cds.getStartTime();
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            tableName.append("_H");
        } else if (isMoreThanDay(time,7)) {
            tableName.append("_D");
        }
        return tableName.toString();
    }
    
    /**
     * 获取查询sql Where部分
     * @param cds 数据查询对象
     * @param condition 数据查询的条件
     * @return 查询sql
     */
    public String getIpLocationTopNTableCondSql(DataStatCondition cds, Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
        long deviceId = cds.getDeviceId();
    	long zoneId = cds.getZoneId();
    	Integer deviceType = cds.getDevSerType();
        int topn = cds.getTopn();
        StringBuffer condSql = new StringBuffer();
        condSql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);

        if (null != deviceType) {
            condSql.append(" and DEVICE_TYPE = ? ");
            condition.put(index++, deviceType);
        }
        
        condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds, condSql);
		for (Object object : temList) {
			condition.put(index++, object);
		}
        
    	// 按统计维度过滤
        String statisticalDimension = cds.getStatisticalDimension();
    	// A null or '-1' dimension skips this filter. Otherwise the dimension is bound twice into
    	// a CASE: '0' keeps LOCATION_ID <= 512 or >= 3000, and '1' keeps 513 through 2999. Any
    	// other value makes the CASE NULL, and no row passes. With dimension '1', location 600 is
    	// kept.
    	if(null != cds.getStatisticalDimension() 
    			&& !"-1".equals(cds.getStatisticalDimension())) {
    		
    		condSql.append(" AND CASE WHEN ? = '0' THEN (LOCATION_ID <= 512 OR LOCATION_ID >= 3000)"
    				+ " WHEN ? = '1' THEN LOCATION_ID > 512 AND LOCATION_ID < 3000 END ");
            condition.put(index++, statisticalDimension);
            condition.put(index++, statisticalDimension);

            
        }

        if(0L != zoneId) {
			condSql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);

		}else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			condSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		} 
        
        // Locations are ranked by average flow, highest first. The limit follows the usual
        // positive-device-id rule.
        condSql.append(" GROUP BY LOCATION_ID");
        condSql.append(" order by flowValue desc");
        
        if(0L < deviceId) {
            condSql.append(" LIMIT 0, ? ");
            condition.put(index++, topn);

        } else {
            int topN = CommomSqlUtil.getTopNNum(topn);
            condSql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        
    	return condSql.toString();
    }
    
    /**
     * 获取ip地域的flux\ip的flux图形Sql
     * @param cds 数据查询对象
     * @param ipLocationTopN IP地域TOP数据
     * @param condition 数据查询的条件
     * @return 查询ipflux图形sql
     */
    public String getIpLocationGraphSql(DataStatCondition cds, IpLocationTopN ipLocationTopN, Map<Integer, Object> condition) {
    	int index = 1;
    	Integer deviceType = cds.getDevSerType();
    	Long start = cds.getStartTime();
    	Long end = cds.getEndTime();
    	String tableSum = "atic_location_flow_sum";
    	String tableDrop = "atic_location_flow_sum_drop";
    	// Both tables get the same span suffix, so a and b are at the same time granularity.
    	Long time = cds.getEndTime() - cds.getStartTime();
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
        	tableSum = tableSum + "_H";
        	tableDrop = tableDrop + "_H";
        } else if (isMoreThanDay(time,7)) {
        	tableSum = tableSum + "_D";
        	tableDrop = tableDrop + "_D";
        }
        StringBuffer sql = new StringBuffer();
        int unit = cds.getUnit();
        String columeStr = "TOTAL_PPS";
        if(unit == 0) {
        	columeStr = "TOTAL_KBPS";
        }
        // Total flow a is left-joined to dropped flow b on time slot and location. Time slots with
        // no drop row still appear, with attackFlow NULL.
        sql.append("select a.LOG_TIME, a.DEVICE_IP, a.LOCATION_ID, SUM(a.").append(columeStr).append(") inFlow, ")
        	.append("SUM(b." + columeStr).append(") attackFlow from "+tableSum)
	    	.append(" as a LEFT OUTER JOIN "+tableDrop)
	    	.append(" as b on a.LOG_TIME = b.LOG_TIME and a.LOCATION_ID = b.LOCATION_ID ");
        // The join clauses contain no placeholders, so parameter numbering starts at the WHERE
        // below.
        if (null != cds.getDevSerType()) {
			sql.append(" and a.DEVICE_TYPE = b.DEVICE_TYPE and a.DEVICE_IP = b.DEVICE_IP ");
		}

        // A nonzero zone id ties a and b rows to the same zone in the join condition.
        long zoneId = cds.getZoneId();
        if (0L != zoneId) {
			sql.append(" and a.ZONE_ID = b.ZONE_ID ");
		}
        sql.append(" where a.LOG_TIME >= ? ")
		.append(" and a.LOG_TIME <= ? ");
		condition.put(index++, start);
		condition.put(index++, end);

        if (null != cds.getDevSerType()) {
			sql.append(" and a.DEVICE_TYPE =  ? ");
			condition.put(index++, deviceType);
		}

        sql.append(" and ");
		// getDeviceIpLocationSql is used here instead of getDeviceIpSql. Its returned values are
		// bound next, in list order.
		List<Object> temList = CommonUtil.getDeviceIpLocationSql(cds, sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

        sql.append(" and a.LOCATION_ID = ? ");
		condition.put(index++, ipLocationTopN.getIpLocationId());

        // The session filter applies only when no zone id is set. It is bound twice, once for a
        // and once for b.
        if(0L == zoneId && null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and a.ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());

			sql.append(" and b.ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		} 
        
        sql.append(" GROUP BY a.LOG_TIME, a.LOCATION_ID");
        return sql.toString();
    }
    
    /**
     * 获取ip地域的flux\ip的flux图形Sql
     * @param cds 数据查询对象
     * @param ipLocationTopN IP地域TOP数据
     * @param condition 数据查询的条件
     * @return 查询ipflux图形sql
     */
    public String getIpLocationTopNGraphSql(DataStatCondition cds, IpLocationTopN ipLocationTopN, Map<Integer, Object> condition) {
    	int index = 1;
    	Integer deviceType = cds.getDevSerType();
    	Long end = cds.getEndTime();
    	long zoneId = cds.getZoneId();
    	String tableName = "atic_location_flow_sum";
    	int type = cds.getAttackType();
        // Single-table version: it sums one location's flow per LOG_TIME, reading the drop table
        // when attackType is 2.
        if(type == 2) {
            tableName = tableName+"_DROP";
        }
        Long time = cds.getEndTime() - cds.getStartTime();
        if (isMoreThanDay(time,1) && !isMoreThanDay(time,7)) {
            tableName =tableName+"_H";
        } else if (isMoreThanDay(time,7)) {
            tableName = tableName+"_D";
        }
        StringBuffer sql = new StringBuffer();
        int unit = cds.getUnit();
        String columeStr = "TOTAL_PPS";
        if(unit == 0) {
        	columeStr = "TOTAL_KBPS";
        }
        Long start = cds.getStartTime();
        sql.append("select LOG_TIME,DEVICE_IP,LOCATION_ID,SUM(").append(columeStr).append(") flowValue from "+tableName);
        sql.append(" where LOG_TIME >= ? ")
		.append(" and LOG_TIME <= ? ");
		condition.put(index++, start);
		condition.put(index++, end);
        if (null != cds.getDevSerType()) {
			sql.append(" and DEVICE_TYPE =  ? ");
			condition.put(index++, deviceType);
		}

        sql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds, sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

        sql.append(" and LOCATION_ID = ? ");
		condition.put(index++, ipLocationTopN.getIpLocationId());

        if(0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);

		}else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		} 
        
        sql.append(" GROUP BY LOG_TIME, LOCATION_ID");
        return sql.toString();
    }
    
    /**
     * 获取攻击ipflux的流量峰值topn排行（按明细IP聚合）
     * @param cds 查询条件信息
     * @param condition 数据查询的条件
     * @return 查询ipflux图形sql
     */
    public String getIpAttackFlowPeakTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
    	
        int index = 1;
           
        Long start = cds.getStartTime();
        Long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();
           
        String tableName = "atic_ip_attack_log";
        String dataStartTimeColName = "START_TIME_ALERT";
        String dropPps = "";
        // Device service type 1 ranks by peak inbound rate and any other type by peak dropped
        // rate. Unit 1 picks the PPS column, otherwise KBPS. getDevSerType is unboxed here, so it
        // must be non-null.
        if(cds.getDevSerType() == 1) {
        	if(cds.getUnit() == 1) {//PPS
        		dropPps = "IP_MAX_IN_PPS";
        	}else {//KBPS
        		dropPps = "IP_MAX_IN_KBPS";
        	}
        }else {
        	if(cds.getUnit() == 1) {//PPS
        		dropPps = "IP_MAX_DROP_PPS";
        	}else {//KBPS
        		dropPps = "IP_MAX_DROP_KBPS";
        	}
        }
        
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT DEVICE_IP,zone_Id,ZONE_IP," + dataStartTimeColName + " START_TIME,END_TIME, MAX(" + dropPps + ") DROP_FLOW_PEAK");
        sql.append(" FROM " + tableName +" A WHERE");
        sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
        // The overlap test uses START_TIME_ALERT as the row start but, unlike the attack-time
        // queries, does not require it to be positive.
        sql.append(" AND START_TIME_ALERT <= ? ");
		condition.put(index++, end);
        
        if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		List<Object> temList = commomSqlUtil.processServiceSqlWithNoType(cds, "A", sql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		if(!CommonUtil.isNull(zoneIp) && !"0".equals(zoneIp)) {
			sql.append(" and ZONE_IP = ? ");
			condition.put(index++, zoneIp);
		}

		sql.append(" and DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

        if(null != cds.getDevSerType()){
            sql.append(" AND DEVICE_TYPE = ? ");
			condition.put(index++, cds.getDevSerType());
        }
        
        sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());


        if(CollectorVersionRepository.getInstance().isNeedDrop()){
            sql.append(" AND BIZ_ID <>0 AND ZONE_IP <>0");
        }else{
            sql.append("  AND ZONE_IP <>0 ");
        }
        // Ranks protected IPs of one device by their largest peak. The limit is always the raw
        // topn.
        sql.append(" GROUP BY ZONE_IP,ZONE_ID ORDER BY DROP_FLOW_PEAK DESC");

        int topn = cds.getTopn();
        sql.append(" LIMIT 0, ? ");
		condition.put(index++, topn);
        return sql.toString();
    }

    /**
     * 获取攻击zone流量峰值topn排行
     * @param cds 查询条件信息
     * @param condition 数据查询的条件
     * @return 查询zone流量峰值sql
     */
    public String getZoneAttackFlowPeakTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
    	
        int index = 1;
           
        Long zoneId = cds.getZoneId();

        String dropPps = "";
        // Uses the same column choice as the IP peak query, applied to atic_zone_attack_log and
        // grouped per device and zone.
        if(cds.getDevSerType() == 1) {
        	if(cds.getUnit() == 1) {//PPS
        		dropPps = "IP_MAX_IN_PPS";
        	}else {//KBPS
        		dropPps = "IP_MAX_IN_KBPS";
        	}
        }else {
        	if(cds.getUnit() == 1) {//PPS
        		dropPps = "IP_MAX_DROP_PPS";
        	}else {//KBPS
        		dropPps = "IP_MAX_DROP_KBPS";
        	}
        }
        
        String tableName = "atic_zone_attack_log";
        
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT DEVICE_IP, ZONE_ID, MAX(").append(dropPps).append(") DROP_PEAK");
        sql.append(" FROM " + tableName);
        sql.append(" WHERE END_TIME >= ? ");
		condition.put(index++, cds.getStartTime());
        sql.append(" AND START_TIME <= ? ");
		condition.put(index++, cds.getEndTime());

		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());

		sql.append(" AND DIRECTION = ?");
		condition.put(index++, cds.getDirection());

		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		

        // Pairs are ordered by their largest peak. The limit follows the usual positive-device-id
        // rule.
        sql.append(" GROUP BY DEVICE_IP,ZONE_ID ORDER BY DROP_PEAK DESC ");
        if(0L < cds.getDeviceId()) {
            sql.append(" LIMIT 0, ? ");
			condition.put(index++, cds.getTopn());
        } else {
            int topN = CommomSqlUtil.getTopNNum(cds.getTopn());
            sql.append(" LIMIT 0, ? ");
            condition.put(index++, topN);
        }
        return sql.toString();
    }

    /**
     * Chooses a zone max-flow table. Service type 1 uses atic_zone_flow_sum_max and other types
     * the _drop_max variant. timeSpanType 0 selects the base table, 1 the _h table and any other
     * value the _d table. Both arguments are unboxed, so a null throws NullPointerException.
     */
    private String queryZoneFlowSumDropMaxTable(Integer devSerType, Integer timeSpanType) {
    	
		String tableName = "";
    	if (devSerType == 1) {
    		if (0 == timeSpanType) {
    			tableName = "atic_zone_flow_sum_max";
    		} else if (1 == timeSpanType) {
    			tableName = "atic_zone_flow_sum_max_h";
    		} else {
    			tableName = "atic_zone_flow_sum_max_d";
    		}
    	} else {
    		if (0 == timeSpanType) {
    			tableName = "atic_zone_flow_sum_drop_max";
    		} else if (1 == timeSpanType) {
    			tableName = "atic_zone_flow_sum_drop_max_h";
    		} else {
    			tableName = "atic_zone_flow_sum_drop_max_d";
    		}
    	}
    	return tableName;
    }
    
    /**
	 * 根据设备取得ip攻击时间段的告警事件列表属性
	 * 
	 * @param cds
	 * @return
	 */
	public String ipAattackEventSql(String deviceIp, DataStatCondition cds , Map<Integer, Object> map) {
		int index = 1;
		StringBuffer sql = new StringBuffer();
		// Lists exact attack events for the given deviceIp. The deviceIp argument, not
		// cds.getDeviceIp(), is bound as the device filter.
		sql.append(
				"select DIRECTION, DEVICE_IP, DEVICE_TYPE ,ZONE_ID, ZONE_IP,START_TIME_ALERT,START_TIME_ATTACK,ATTACK_STATUS, ATTACK_TYPE, DURATION,PORTS,IP_MAX_DROP_KBPS,IP_MAX_DROP_PPS from atic_ip_attack_exact_log where 1=1 ");


		sql.append(" and DIRECTION =  ? ");
		map.put(index++, cds.getDirection());

		sql.append(" and DEVICE_IP =  ? ");
		map.put(index++, deviceIp);


		sql.append(" and DEVICE_TYPE =  ? ");
		map.put(index++, cds.getDevSerType());


		// Any non-null zone id, including 0, is bound as a zone filter. Only a null id falls
		// through to the session filter.
		if (null != cds.getZoneId()) {
			sql.append(" and zone_id = ? ");
			map.put(index++, cds.getZoneId());
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			map.put(index++, cds.getSessionId());
		}


		// Events are listed newest START_TIME_ATTACK first. The row limit is appended as a number
		// rather than bound, so map holds no entry for it.
		sql.append(" order by START_TIME_ATTACK DESC limit 0,").append(cds.getTopn());

		return sql.toString();
	}

}
