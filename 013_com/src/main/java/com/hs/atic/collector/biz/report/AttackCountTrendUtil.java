/*
 * Builds MySQL query text for device attack statistics and fills the caller's map with bind values
 * keyed by 1-based placeholder position. Each public method writes its SELECT and FROM text and
 * hands the WHERE clause to a private builder, which appends each condition and puts its value
 * under the next key, so text order and key order must stay in step. Trend, IP-count and
 * comparison queries read the hourly or daily atic_ip_anomaly_times tables. The 4UnCollect
 * variants count raw rows of atic_ip_attack_exact_log for one interval. Times are epoch seconds,
 * as the date helpers multiply or divide by 1000.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, so the map passed into each call is the only state a call changes.
 */
public class AttackCountTrendUtil {
	
	/**
	 * 不考虑攻击类型
	 * 获取表名
	 */
	private String getTableName(DataStatCondition cds){
		// The span is in the unit of the stored times, so CollectorConstants.ONE_DAY must use that
		// same unit for the seven-day threshold to mean days.
		Long time = cds.getEndTime() - cds.getStartTime();
		StringBuffer tableName = new StringBuffer("atic_ip_anomaly_times");
		// A span of exactly seven days already selects the daily table, because isMoreThanDay
		// compares with >=; any shorter span reads the hourly table.
		if(isMoreThanDay(time, 7)){
			tableName.append("_D");
		}else{
			tableName.append("_H");
		}
		return tableName.toString();
	}
	
	/**
	 * 计算所选时间是否不小于nums天
	 */
	private boolean isMoreThanDay(long span,int nums){
		return span >= nums*CollectorConstants.ONE_DAY;
	}
	
	/**
	 * 获取折线图数据(不考虑攻击类型)
	 */
	public String getAttackTrendUtilNoAttackType(DataStatCondition cds,Map<Integer,Object> condition){
		// Device type 1 is summed from ALERT_TIMES and every other type from ATTACK_TIMES; the
		// comparison query makes the same choice.
		int deviceType = cds.getDevSerType();
		String columnName = "ATTACK_TIMES";
		if(1 == deviceType ){
			columnName = "ALERT_TIMES";
		} 
		
		//select 语句
		StringBuffer selectSql = new StringBuffer("SELECT DEVICE_IP, LOG_TIME, attackCount, IF(attackType<10,0,attackType) attackType ");
		//from 语句
		StringBuffer fromSql = new StringBuffer(" FROM (select DEVICE_IP,LOG_TIME,SUM("+columnName+") attackCount, attack_type attackType from ");
		// getTableName is called twice and gives the same name both times, so the service
		// conditions from CommomSqlUtil are built for the table actually queried. The WHERE
		// builder fills condition starting at key 1.
		fromSql.append(getTableName(cds)).append(this.getWherecondSqlNoAttackType(cds,getTableName(cds),condition));
		// 攻击次数非负
		fromSql.append(" and "+columnName+" >=0 ");
		// Attack types below 10 fold into type 0 in both the inner grouping and the outer select;
		// e.g. types 3 and 7 for one device and LOG_TIME sum into one row of type 0, while type 12
		// keeps its own row.
		fromSql.append(" group by DEVICE_IP,LOG_TIME,IF(attackType<10,0,attackType)) a ");
		
		StringBuffer sql = new StringBuffer();
		sql.append(selectSql).append(fromSql);
		
		return sql.toString(); 	
	}
	
	/**
	 * Order of conditions and keys: start, end, device IP values, device type, direction, then the
	 * zone id or session zone list, then zone IP, then service conditions. Keys restart at 1 on
	 * every call, so a reused map has its low keys overwritten but keeps any higher keys left by a
	 * longer earlier query.
	 */
	private String getWherecondSqlNoAttackType(DataStatCondition cds,String tableName,Map<Integer,Object> condition) {
		int index = 1;
		//检测到的攻击开始时间
		long start = cds.getStartTime();
		
		//检测到的攻击结束时间
		long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		String zoneIp = cds.getZoneIp();// 安全域ip
		StringBuffer condSql = new StringBuffer();
		// BETWEEN is inclusive, so rows whose LOG_TIME equals start or end are counted.
		condSql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);
		//设备ip查询条件
		condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object : temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		condSql.append(" AND DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		// A selected zone id takes precedence. The session's zones are used only when there is no
		// zone id, a session id exists and getZoneIdList is non-empty, which also requires that
		// list to be non-null. With neither, no zone filter is added.
		if (null != zoneId) {
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		// The zone IP filter does not depend on the zone branch above and can apply together with
		// either.
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}

        // Service conditions come last because their values take the keys after all the others;
        // the helper appends to condSql and returns those values.
        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

		return condSql.toString();
	}

	/**
	 * 攻击ip数量折线图（不考虑攻击类型）
	 */
	public String getAttackIpCountTrendUtil(DataStatCondition cds,Map<Integer,Object> condition){
		
		// The inner query gives one row per device, time bucket and ZONE_IP, and the outer
		// COUNT(0) counts those rows. The result is the number of distinct ZONE_IP values per
		// device and bucket; e.g. rows with zone IPs A, A and B in one bucket give ipCount 2.
		StringBuffer selectSql = new StringBuffer("SELECT DEVICE_IP,LOG_TIME, COUNT(0) ipCount From (SELECT DEVICE_IP,LOG_TIME,ZONE_IP ");
		StringBuffer fromSql = new StringBuffer(" FROM ");
		fromSql.append(getTableName(cds));
		StringBuffer whereSql = new StringBuffer(this.getAttackIpCountWherecondSql(cds,getTableName(cds),condition));
		
		StringBuffer sql = new StringBuffer();
		sql.append(selectSql).append(fromSql).append(whereSql).append(" GROUP BY DEVICE_IP,LOG_TIME,ZONE_IP order by LOG_TIME,ZONE_IP) a GROUP BY DEVICE_IP,LOG_TIME");
		return sql.toString(); 	
	}
	
	/**
	 * Produces the same conditions and bind order as getWherecondSqlNoAttackType.
	 */
	private String getAttackIpCountWherecondSql(DataStatCondition cds,String tableName,Map<Integer,Object> condition) {
		int index = 1;
		//检测到的攻击开始时间	
		long start = cds.getStartTime();
		
		//检测到的攻击结束时间
		long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		String zoneIp = cds.getZoneIp();// 安全域ip
		StringBuffer condSql = new StringBuffer();
		condSql.append(" where LOG_TIME between ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);
		//设备ip查询条件
		condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object : temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		condSql.append(" AND DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		if (null != zoneId) {
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}
        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

		return condSql.toString();
	}
	
	//---------------------------------------------不考虑攻击类型对比攻击结果-------------------------------------
	public String getAttackCountCompareUtil(DataStatCondition cds,Map<Integer,Object> condition){
		// Sums counts per device and bucket from the earlier start given by getScheduleStartTime
		// up to the current end, so one result covers both the previous period and the current
		// one, ordered by LOG_TIME.
		int deviceType = cds.getDevSerType();
		String columnName = "ATTACK_TIMES";
		if(1 == deviceType ){
			columnName = "ALERT_TIMES";
		} 
		
		//select 语句
		StringBuffer selectSql = new StringBuffer("SELECT DEVICE_IP,LOG_TIME, SUM(" + columnName + ") attackCount ");
		//from 语句
		StringBuffer fromSql = new StringBuffer(" FROM ");
		// The queried table follows the schedule name, while the table name passed to the WHERE
		// builder comes from the span-based getTableName.
		fromSql.append(getAttackCountTableName(cds));
		StringBuffer whereSql = new StringBuffer(this.getAttackCountCompareWherecondSql(cds,getTableName(cds),condition));
		// 攻击次数非负
		whereSql.append(" and "+columnName+" >=0 ");
		
		StringBuffer sql = new StringBuffer();
		sql.append(selectSql).append(fromSql).append(whereSql).append(" group by DEVICE_IP,LOG_TIME order by LOG_TIME");
		
		return sql.toString(); 	
	}
	
	/**
	 * getSchedule must be non-null because equalsIgnoreCase is called on it. Only "day" reads the
	 * hourly table; week, month, year and any other value read the daily one.
	 */
	private String getAttackCountTableName(DataStatCondition cds){
		StringBuffer tableName = new StringBuffer("atic_ip_anomaly_times");
		if(cds.getSchedule().equalsIgnoreCase("day")){
			tableName.append("_H");
		}else{
			tableName.append("_D");
		}
		return tableName.toString();		
	}
	
	/**
	 * Differs from the other summary filters only in its start bound.
	 */
	private String getAttackCountCompareWherecondSql(DataStatCondition cds,String tableName,Map<Integer,Object> condition) {
		int index = 1;
		//对比开始时间：日、周为开始日期0点向前平移一天、一周；月、年为上一月、上一年的第一天
		long start = getScheduleStartTime(cds);
		
		//检测到的攻击结束时间
		long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		String zoneIp = cds.getZoneIp();// 安全域ip
		StringBuffer condSql = new StringBuffer();
		condSql.append(" where LOG_TIME between  ? and ? ");
		condition.put(index++, start);
		condition.put(index++, end);
		//设备ip查询条件
		condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object : temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		condSql.append(" AND DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		if (null != zoneId) {
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

		return condSql.toString();
	}
	
	/**
	 * Returns the comparison start in epoch seconds, using the JVM default time zone that the
	 * formatters use. "day" gives local midnight of the start day minus 86,400 seconds and "week"
	 * minus 604,800; "month" and "year" give the first day of the previous month or year; any
	 * other schedule keeps the original start. The schedule must be non-null.
	 */
	private long getScheduleStartTime(DataStatCondition cds){
		long startTime = cds.getStartTime();
		String schedule = cds.getSchedule();
		if(schedule.equalsIgnoreCase("day")){
			String startDayStr = convertTime2DayString(startTime)+" 00:00:00";
			// With a start time of 0 or less the day string is empty, " 00:00:00" fails to parse,
			// convertTimeString returns 0, and the result is -86,400.
			return convertTimeString(startDayStr)-24*60*60;
		}else if(schedule.equalsIgnoreCase("week")){
			String startDayStr = convertTime2DayString(startTime)+" 00:00:00";
			return convertTimeString(startDayStr)-7*24*60*60;
		}else if(schedule.equalsIgnoreCase("month")){
			// With a start time of 0 or less these strings are empty, and Integer.parseInt throws
			// NumberFormatException.
			String yearStr = convertTime2YearString(startTime);
			String monthStr = convertTime2MonthString(startTime);
			int monthInt = Integer.parseInt(monthStr);
			int yearInt = Integer.parseInt(yearStr);
			String returnStr = "";
			// Month 1 rolls back to December of the previous year. For other months, e.g. "05",
			// monthInt is 5 and the text becomes yyyy-4-01; SimpleDateFormat still parses the
			// one-digit month.
			if(monthInt-1>0){
				returnStr = yearStr+"-"+(monthInt-1)+"-01 00:00:00";
			}else{
				returnStr = (yearInt-1)+"-12-01 00:00:00";
			}
			return convertTimeString(returnStr);
		}else if(schedule.equalsIgnoreCase("year")){
			String yearStr = convertTime2YearString(startTime);
			String returnStr = (Integer.parseInt(yearStr)-1)+"-01-01 00:00:00";
			return convertTimeString(returnStr);
		}
		return startTime;
	}
	
	/**
	 * Returns "" for non-positive input instead of formatting. A new SimpleDateFormat is made per
	 * call because that class must not be shared across threads.
	 */
	private String convertTime2DayString(long time) {
		if (time <= 0){
			return "";
		}

		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
		
		// The time is in seconds, and multiplying by 1000 gives the milliseconds that Date
		// expects.
		return formate.format(new Date(time*1000));
	}
	
	private String convertTime2MonthString(long time) {
		if (time <= 0){
			return "";
		}

		SimpleDateFormat formate = new SimpleDateFormat("MM");
		
		return formate.format(new Date(time*1000));
	}
	
	private String convertTime2YearString(long time) {
		if (time <= 0){
			return "";
		}

		SimpleDateFormat formate = new SimpleDateFormat("yyyy");
		
		return formate.format(new Date(time*1000));
	}
	
	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch seconds. Null, empty
	 * and unparseable text all give 0, so a failure cannot be told apart from the epoch itself.
	 */
	private long convertTimeString(String time) {
		if (time == null || time.length() == 0)
			return 0;

		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			Date date = formate.parse(time.trim());

			return date.getTime() / 1000;
			
		} catch (ParseException ex) {
			return 0;
		}
	}
	
	
	
	/**
	 * 获取设备ip的攻击ip数
	 * @param cds
	 * @param condition
	 * @return
	 */
	public String getAttackIpCountUtil(DataStatCondition cds,Map<Integer,Object> condition){
		// Counts distinct ZONE_IP values for one device in atic_ip_attack_log: the subquery forms
		// one group per ZONE_IP and the outer query counts the groups. A record matches when it
		// overlaps the range, meaning it ends at or after start and its alert start is positive
		// and at or before end.
		int index = 1;
		//检测到的攻击开始时间	
		Long start = cds.getStartTime();
		//检测到的攻击结束时间
		Long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		StringBuffer sql = new StringBuffer();
		// IGNORE INDEX is a MySQL hint that keeps the optimizer from using END_START_TIME for this
		// query.
		sql.append("SELECT COUNT(0) AS ATT_NUM FROM (SELECT COUNT(0) FROM atic_ip_attack_log IGNORE index (END_START_TIME) WHERE");

		// 终止时间直接使用end_time字段, 攻击时间使用原有的攻击时间或发现时间
		String dataStartTimeColName = "START_TIME_ALERT";
		
		sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
		sql.append(dataStartTimeColName).append(" <= ? ");
		sql.append(" AND DEVICE_IP = ? ");
		// Both the alert-time and device IP placeholders are written before their values are put,
		// so end must be key 2 and the device IP key 3.
		condition.put(index++, end);
		condition.put(index++, cds.getDeviceIp());
		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append(" AND DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		// Here a zone id of 0 counts as no selection and falls through to the session branch,
		// whereas the summary filters test only for null.
		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		}else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		sql.append(" GROUP BY ZONE_IP) a");
		return sql.toString();
	}
	
	/**
	 * 告警与事件获取设备ip的总攻击数
	 * @param cds
	 * @param condition
	 * @return
	 */
	public String getAttackAndAbnormalEventCountUtil(DataStatCondition cds,Map<Integer,Object> condition){
		// Counts matching rows of atic_ip_attack_exact_log for one device under the same overlap,
		// type, direction and zone rules as getAttackIpCountUtil, with no grouping by zone IP.
		int index = 1;
		//检测到的攻击开始时间	
		Long start = cds.getStartTime();
		//检测到的攻击结束时间
		Long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT COUNT(0) AS ATT_NUM FROM atic_ip_attack_exact_log IGNORE INDEX (DEVICE_IP_ATTACK_TIME,DEVICE_IP_END_TIME) WHERE");

		// 终止时间直接使用end_time字段, 攻击时间使用原有的攻击时间或发现时间
		String dataStartTimeColName = "START_TIME_ALERT";
		
		sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
		sql.append(dataStartTimeColName).append(" <= ? ");
		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, end);
		condition.put(index++, cds.getDeviceIp());
		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append(" AND DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID = ? ");
			condition.put(index++, zoneId);
		}else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		return sql.toString();
	}
	
	/**
	 * 攻击事件获取设备ip的总攻击数
	 * @param cds
	 * @param condition
	 * @return
	 */
	public String getAttackEventCountUtil(DataStatCondition cds,Map<Integer,Object> condition){
		// Uses the same count as getAttackAndAbnormalEventCountUtil but matches on
		// START_TIME_ATTACK and adds an alert-time window.
		int index = 1;
		//检测到的攻击开始时间	
		Long start = cds.getStartTime();
		//检测到的攻击结束时间
		Long end = cds.getEndTime();
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT COUNT(0) AS ATT_NUM FROM atic_ip_attack_exact_log IGNORE INDEX (DEVICE_IP_ATTACK_TIME,DEVICE_IP_END_TIME) WHERE");

		// 终止时间直接使用end_time字段, 攻击时间使用原有的攻击时间或发现时间
		String dataStartTimeColName = "START_TIME_ATTACK";
		sql.append(" END_TIME >= ? ");
		condition.put(index++, start);
		sql.append(" AND ").append(dataStartTimeColName).append(" > 0 AND ");
		sql.append(dataStartTimeColName).append(" <=  ? ");
		condition.put(index++, end);
		// The column name is fixed just above, so this branch always runs. It requires
		// START_TIME_ALERT to be before end and no more than 20 days (1,728,000 seconds) before
		// start; e.g. a start of 2,000,000 gives a lower bound of 272,000.
		if("START_TIME_ATTACK".equalsIgnoreCase(dataStartTimeColName)){
			sql.append(" AND START_TIME_ALERT < ?  AND START_TIME_ALERT >= ? ");
			condition.put(index++, end);
			condition.put(index++, start - 20 * 24 * 60 * 60L);
		}
		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, cds.getDeviceIp());
		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		sql.append(" AND DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		if (null != zoneId && 0L != zoneId) {
			sql.append(" and ZONE_ID =  ? ");
			condition.put(index++, zoneId);
		}else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		return sql.toString();
	}
	
	/**
	 * 获取折线图数据(不考虑攻击类型)【实时统计，将尾巴一部分的数据算入】
	 */
	public String getAttackCount4UnCollect(Long startDataTime, Long endDataTime,DataStatCondition cds,Map<Integer,Object> condition){
		
		//select 语句
		StringBuffer selectSql = new StringBuffer("SELECT DEVICE_IP, "+startDataTime+" LOG_TIME, attackCount, IF(attackType<10,0,attackType) attackType ");
		//from 语句
		StringBuffer fromSql = new StringBuffer(" FROM (select DEVICE_IP, count(0) attackCount, attack_type attackType from atic_ip_attack_exact_log ");
		// startDataTime is written into the SQL text as LOG_TIME rather than bound, so every
		// result row carries the interval start, and a null start becomes the word null. The
		// column names match getAttackTrendUtilNoAttackType, with COUNT(0) of raw rows in place of
		// summed times.
		fromSql.append(this.getWherecondSql4UnCollect(startDataTime, endDataTime, cds, condition));
		// Types below 10 fold into 0 in the same way as in the summary trend query.
		fromSql.append(" group by DEVICE_IP, IF(attackType<10,0,attackType)) a ");
		
		StringBuffer sql = new StringBuffer();
		sql.append(selectSql).append(fromSql);
		
		return sql.toString(); 	
	}
	
	/**
	 * A raw record counts when its start column is positive and before endDataTime and its
	 * END_TIME is at or after startDataTime. The end bound is strict here, unlike the inclusive
	 * BETWEEN of the summary filters.
	 */
	private String getWherecondSql4UnCollect(Long startDataTime, Long endDataTime,DataStatCondition cds, Map<Integer,Object> condition){
		int index = 1;
		int deviceType = cds.getDevSerType();
		// Device type 1 matches on the alert start time. Other types match on the attack start
		// time and also get the alert-time window below.
		String columnName = "START_TIME_ATTACK";
		if(1 == deviceType ){
			columnName = "START_TIME_ALERT";
		} 
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		String zoneIp = cds.getZoneIp();// 安全域ip
		StringBuffer condSql = new StringBuffer();
		condSql.append(" where " + columnName + " < ? " + 
				"AND " + columnName + " >0 AND END_TIME >= ? ");
		// End is bound before start because the placeholders appear in that order, which is the
		// reverse of the summary filters.
		condition.put(index++, endDataTime);
		condition.put(index++, startDataTime);
		
		if ("START_TIME_ATTACK".equalsIgnoreCase(columnName)) {
			condSql.append(" AND START_TIME_ALERT < ? AND START_TIME_ALERT >= ? ");
			condition.put(index++, endDataTime);
			// The alert time must lie within 20 days (1,728,000 seconds) before startDataTime and
			// before endDataTime.
			condition.put(index++, startDataTime - 20 * 24 * 60 * 60L);
		}

		//设备ip查询条件
		condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object : temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE =  ? ");
		condition.put(index++, cds.getDevSerType());
		condSql.append(" and DIRECTION = ?");
		condition.put(index++, cds.getDirection());
		if (null != zoneId) {
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        // The table name is fixed to the raw log, matching the FROM of getAttackCount4UnCollect.
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, "atic_ip_attack_exact_log", condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }
		
		return condSql.toString();
	}

	/**
	 * 攻击ip数量（不考虑攻击类型）【实时统计，将尾巴一部分的数据算入】
	 */
	public String getAttackIpCount4UnCollect(Long startDataTime, Long endDataTime,DataStatCondition cds,Map<Integer,Object> condition){
		
		// Counts distinct ZONE_IP values per device in the interval, by grouping on device and
		// zone IP inside and counting rows outside, with the interval start written in as
		// LOG_TIME.
		StringBuffer selectSql = new StringBuffer("SELECT DEVICE_IP, "+startDataTime+" LOG_TIME, COUNT(0) ipCount From (SELECT DEVICE_IP,ZONE_IP ");
		StringBuffer fromSql = new StringBuffer(" FROM atic_ip_attack_exact_log ");
		StringBuffer whereSql = new StringBuffer(this.getAttackIpCountWherecondSql4UnCollect(startDataTime, endDataTime, cds,"atic_ip_attack_exact_log",condition));
		
		StringBuffer sql = new StringBuffer();
		sql.append(selectSql).append(fromSql).append(whereSql).append(" GROUP BY DEVICE_IP,ZONE_IP) a GROUP BY DEVICE_IP");
		return sql.toString(); 	
	}
	
	/**
	 * Builds the same conditions in the same bind order as getWherecondSql4UnCollect, except that
	 * the table name for the service conditions is passed in.
	 */
	private String getAttackIpCountWherecondSql4UnCollect(Long startDataTime, Long endDataTime,DataStatCondition cds,String tableName,Map<Integer,Object> condition) {
		int index = 1;
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		String zoneIp = cds.getZoneIp();// 安全域ip
		StringBuffer condSql = new StringBuffer();
		int deviceType = cds.getDevSerType();
		String columnName = "START_TIME_ATTACK";
		if(1 == deviceType ){
			columnName = "START_TIME_ALERT";
		} 
		condSql.append(" where " + columnName + " < ? " + 
				"AND " + columnName + " >0 AND END_TIME >= ? ");
		condition.put(index++, endDataTime);
		condition.put(index++, startDataTime);
		
		if ("START_TIME_ATTACK".equalsIgnoreCase(columnName)) {
			condSql.append(" AND START_TIME_ALERT < ?  AND START_TIME_ALERT >= ? ");
			condition.put(index++, endDataTime);
			condition.put(index++, startDataTime - 20 * 24 * 60 * 60L);
		}

		//设备ip查询条件
		condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object : temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		condSql.append(" and DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		if (null != zoneId) {
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

		return condSql.toString();
	}
	
	//---------------------------------------------不考虑攻击类型对比攻击结果【实时统计，将尾巴一部分的数据算入】-------------------------------------
	public String getAttackCountCompare4UnCollect(Long startDataTime, Long endDataTime,DataStatCondition cds,Map<Integer,Object> condition){
		
		//select 语句
		StringBuffer selectSql = new StringBuffer("SELECT DEVICE_IP, "+startDataTime+" LOG_TIME, COUNT(0) attackCount FROM atic_ip_attack_exact_log ");
		//where 语句
		StringBuffer whereSql = new StringBuffer(this.getAttackCountCompareWherecondSql4UnCollect(startDataTime, endDataTime, cds, "atic_ip_attack_exact_log",condition));
		
		// Gives one row per device with the raw row count for the interval, labelled with
		// startDataTime. Unlike getAttackCountCompareUtil, no earlier period is included.
		StringBuffer sql = new StringBuffer();
		sql.append(selectSql).append(whereSql).append(" GROUP BY DEVICE_IP");
		
		return sql.toString(); 	
	}
	/**
	 * Builds the same conditions and bind order as getAttackIpCountWherecondSql4UnCollect.
	 */
	private String getAttackCountCompareWherecondSql4UnCollect(Long startDataTime, Long endDataTime,DataStatCondition cds,String tableName,Map<Integer,Object> condition) {
		int index = 1;
		Long zoneId = cds.getZoneId();// 安全域选中节点唯一标识
		String zoneIp = cds.getZoneIp();// 安全域ip
		StringBuffer condSql = new StringBuffer();
		int deviceType = cds.getDevSerType();
		String columnName = "START_TIME_ATTACK";
		if(1 == deviceType ){
			columnName = "START_TIME_ALERT";
		} 
		condSql.append(" where " + columnName + " < ? " + 
				"AND " + columnName + " >0 AND END_TIME >= ? ");
		condition.put(index++, endDataTime);
		condition.put(index++, startDataTime);

		if ("START_TIME_ATTACK".equalsIgnoreCase(columnName)) {
			condSql.append(" AND START_TIME_ALERT < ?  AND START_TIME_ALERT >= ? ");
			condition.put(index++, endDataTime);
			condition.put(index++, startDataTime - 20 * 24 * 60 * 60L);
		}
	
		//设备ip查询条件
		condSql.append(" and ");
		List<Object> temList = CommonUtil.getDeviceIpSql(cds,condSql);
		for(Object object : temList){
			condition.put(index++, object);
		}
		condSql.append(" and DEVICE_TYPE = ? ");
		condition.put(index++, cds.getDevSerType());
		condSql.append(" and DIRECTION = ? ");
		condition.put(index++, cds.getDirection());
		if (null != zoneId) {
			condSql.append(" AND  ZONE_ID= ? ");
			condition.put(index++, zoneId);
		} else if(null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()){
			condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}
		if (!CommonUtil.isNull(zoneIp)) {
			condSql.append(" AND ZONE_IP= ? ");
			condition.put(index++, zoneIp);
		}

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }

		return condSql.toString();
	}

	
}
