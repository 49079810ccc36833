/*
 * Builds SQL text for application and business flow distribution reports. getTableName chooses a
 * statistics table from the condition, and its result is meant to be passed to
 * getAppFlowDisEachType, which assembles a SELECT that sums or maximizes one rate column per
 * LOG_TIME. getWherecondSql appends the WHERE text and fills the caller's map with 1-based
 * positional parameters in the same order as the ? markers it writes, so the map and the returned
 * SQL must be used together.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;

import java.util.Map;

public class AppFlowDisUtil {
	
	public String getTableName(DataStatCondition cds, BizTypePoJo bizTypePoJo) {
		// Span in the same unit as CollectorConstants.ONE_DAY, so the suffix logic below compares
		// the raw difference against whole days.
		Long time = cds.getEndTime() - cds.getStartTime();
		String tableName = "";
		// A positive bizId selects business tables; zero and negative ids both take the overall
		// branch.
		if (bizTypePoJo.getBizId() > 0) {
			//业务流量
			if ((null == cds.getZoneId()) && (null == cds.getZoneIp())) {
				// 所有区域所有IP
				tableName = "ATIC_ZONE_BIZ_";
			} else if (null == cds.getZoneIp()) {
				// 所有IP
				tableName = "ATIC_ZONE_BIZ_";
			} else {
				// The IP-level table is used only when a zone IP is given; a zone id alone still
				// uses the zone table.
				tableName = "ATIC_IP_BIZ_";
			}
			// The business type string becomes part of the table name, e.g. ATIC_ZONE_BIZ_HTTP.
			tableName = tableName + bizTypePoJo.getBizType();
			//丢弃流量添加后缀
			if (cds.getAttackType().intValue() == 2) {
				tableName += "_DROP";
			}
		} else {
			//整体流量
			if ((null == cds.getZoneId()) && (null == cds.getZoneIp())) {
				// 所有区域所有IP
				tableName = "ATIC_ZONE";
			} else if (null == cds.getZoneIp()) {
				// 所有IP
				tableName = "ATIC_ZONE";
			} else {
				tableName = "ATIC_IP";
			}
			// Types other than 1 and 2, including 0, fall through to the forward table.
			int type = cds.getAttackType();
			if (1 == type) {
				//流入
				tableName = tableName + "_IN";
			} else if (2 == type) {
				//丢弃
				tableName = tableName + "_DROP";
			} else {
				//转发
				tableName = tableName + "_FORWARD";
			}
		}
		//表名后缀为最大时
		if (bizTypePoJo.getBizId() < 0 && cds.getAppType().intValue() == 1 && !isMoreThanDay(time, 1)) {
			// Overall tables get _MAX only when appType is 1 and the span is under one day;
			// business tables get it for any span. A bizId of exactly 0 never gets _MAX.
			tableName = tableName + "_MAX";
		}
		if (bizTypePoJo.getBizId() > 0 && cds.getAppType().intValue() == 1) {
			tableName = tableName + "_MAX";
		}

		//表名后缀为h或d时
		if (isMoreThanDay(time, 1) && !isMoreThanDay(time, 7)) {
			// Spans of at least one day but under seven use the hourly table and seven days or
			// more the daily one; shorter spans get no suffix.
			tableName += "_H";
		} else if (isMoreThanDay(time, 7)) {
			tableName += "_D";
		}
		// Example: bizId 5, bizType HTTP, zoneIp set, attackType 2, appType 1, span two days gives
		// ATIC_IP_BIZ_HTTP_DROP_MAX_H.
		return tableName;
	}
	
	private String getWherecondSql(DataStatCondition cds, String tableName, BizTypePoJo bizTypePoJo, Map<Integer, Object> condition){
		// Starts at 1 because the map keys are JDBC parameter positions; each append below adds
		// its ? and its value in the same order.
		int index = 1;
		long start = cds.getStartTime();
		long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();
		String zoneIp = cds.getZoneIp();
		StringBuffer condSql = new StringBuffer();
		condSql.append(" where ").append(tableName).append(".LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);
		condSql.append(" and DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());
		
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		
		// A specific zone id takes precedence; the session-based zone subquery applies only when
		// no zone id is set, a session id exists and the zone id list is non-empty.
		if (null != zoneId) {
			// 条件所属区域不为空
			condSql.append(" AND ").append(tableName).append(".ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			// 区域过滤
			condSql.append(" AND ").append(tableName).append(".ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ").append(tableName).append(".ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}
		if (bizTypePoJo.getBizId() > 0) {
			condSql.append(" AND ").append(tableName).append(".BIZ_ID= ? ");
			condition.put(index++, bizTypePoJo.getBizId());
		}
		return condSql.toString();
	}
	
	/**
	 * 时间段是否不少于指定天数
	 * @param span
	 * 			时间段
	 * @param nums 
	 * 			天数
	 * @return true or false
	 */
	private boolean isMoreThanDay(long span, int nums) {
		// Inclusive, so a span of exactly one day counts as one day.
		return span >= nums * CollectorConstants.ONE_DAY;
	}
	
	public String getAppFlowDisEachType(DataStatCondition cds, BizTypePoJo bizTypePoJo, Map<Integer, Object> condition, String tableName) {
		StringBuffer selectSql = new StringBuffer("SELECT ");
		StringBuffer fromSql = new StringBuffer(" FROM ").append(tableName);
		StringBuffer whereSql = null;
		String groupBySql = " GROUP BY LOG_TIME";
		// Unit 0 selects KBPS columns, any other unit PPS; appType 1 selects MAX aggregation,
		// otherwise SUM.
		String unitColumn = cds.getUnit() == 0 ? "KBPS" : "PPS";
		String sumOrMax = cds.getAppType() == 1 ? "MAX" : "SUM";
		if (bizTypePoJo.getBizId() < 0) {
			//整体
			Long time = cds.getEndTime() - cds.getStartTime();
			// For overall tables with appType 1 and a span of a day or more, getTableName adds no
			// _MAX suffix, so the MAX_ column prefix is used here instead.
			String maxOrBlank = (cds.getAppType() == 1 && isMoreThanDay(time, 1)) ? "MAX_" : "";
			if (bizTypePoJo.getBizType().equalsIgnoreCase("UDP_DNS")) {
				selectSql.append(" LOG_TIME LOG_TIME, ");
				// Example: appType 1, unit 0, span of three hours gives MAX(DNS_REQUSET_KBPS +
				// DNS_REPLY_KBPS) pps.
				selectSql.append(sumOrMax).append('(')
					.append(maxOrBlank).append("DNS_REQUSET_").append(unitColumn).append(" + ")
					.append(maxOrBlank).append("DNS_REPLY_").append(unitColumn).append(") pps ");
				whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
			} else if (bizTypePoJo.getBizType().equalsIgnoreCase("SIP")) {
				selectSql.append(" LOG_TIME LOG_TIME, ");
				String columnName = maxOrBlank + "SIP_INVITE_" + unitColumn;
				// If the SIP column is absent from this table, the aggregate falls back to the
				// literal 0 so the query still runs.
				boolean columnExist = DBStat.checkColumnExist(columnName, tableName);
				columnName = columnExist ? columnName : " 0 ";
				selectSql.append(sumOrMax).append('(').append(columnName).append(") pps ");
				whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
			} else {
				selectSql.append(" LOG_TIME LOG_TIME, ");
				selectSql.append(sumOrMax).append('(')
					.append(maxOrBlank).append(bizTypePoJo.getBizType()).append('_').append(unitColumn).append(") pps ");
				whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
			}
		} else {
			// 业务
			if (bizTypePoJo.getBizType().equalsIgnoreCase("UDP_DNS") && cds.getUnit() == 1) {
				selectSql.append(" LOG_TIME LOG_TIME, ");
				selectSql.append(sumOrMax).append("(REQUEST_PPS + REPLY_PPS) ").append(" pps ");
				whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
			} else {
				selectSql.append(" LOG_TIME LOG_TIME, ");
				selectSql.append(sumOrMax).append("(TOTAL_").append(unitColumn).append(") pps");
				whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
			}
		}
		StringBuffer sql = new StringBuffer();
		// The result column is always aliased pps, whichever unit was chosen.
		sql.append(selectSql).append(fromSql).append(whereSql).append(groupBySql);
		return sql.toString();
	}
}
