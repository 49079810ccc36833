/*
 * Builds parameterized MySQL statistics queries over attack log and flow tables, runs them on
 * pooled JDBC connections and turns each result row into AttackTypeDistributing objects; it also
 * splits a query time range into MINUTE, HOUR or DAY segments. Each public query entry point first
 * resets the shared condition map, then calls a SQL builder. That builder's WHERE helper appends
 * '?' placeholders and stores each matching value under its 1-based index, and the finished SQL
 * goes to a find method that binds that same map and reads the rows. Because the map is instance
 * state, the builder must run on the same instance right before its find method. Every find method
 * closes its result set, statement and connection through freeDbResource, and returns an empty or
 * partial result when no connection is available or a SQLException occurs.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.log.AttackTypeDistributing;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.TimeDurationForm;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Each query entry point replaces the condition map before building SQL, so a call never binds
 * parameters left over from an earlier call on the same instance.
 */
public class AttackDistributeUtil {

	/**
	 * Must stay static: the static freeDbResource logs close failures through it.
	 */
	protected static final Logger LOG = LogManager.getInstance().getReportLogger();

	/**
	 * Positional JDBC parameters for the SQL being built: the key is the 1-based '?' position and
	 * the value is what setObject binds there. Builders fill it in the same order they append
	 * placeholders, so a missing or shifted key misaligns every later parameter. It is null until
	 * a query method first assigns it, and find methods replace null with an empty map.
	 */
	private Map<Integer, Object> condition = null;

	/**
	 * 按时间跨度将查询区间拆分为分钟、小时或天粒度的子区间
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public List<TimeDurationForm> processTimeByType(long startTime, long endTime) {
		
		long startTimeAfter = 0L;
		long endTimeBefore = 0L;
		
		// Clamping the end to now first keeps both the span that picks the granularity and the
		// last MINUTE segment from reaching into the future.
		endTime = getRealEndTime(endTime);
		
		// Returns an empty string when the span is negative or at least ONE_YEAR; that case falls
		// through to the single MINUTE segment at the end.
		String tableType = getQueryTableType(startTime, endTime);

		// Segments are appended in time order: a leading MINUTE part, a middle HOUR or DAY part,
		// then a trailing MINUTE part. Each part is added only when it is non-empty.
		List<TimeDurationForm> durationFormList = new ArrayList<TimeDurationForm>();

		if ("HOUR".equalsIgnoreCase(tableType)) {
			//先切整点，再存小时，再存分钟
			long startGra = startTime % (CollectorConstants.ONE_HOUR);
			// startGra and endGra are the offsets past the previous multiple of ONE_HOUR. Writing
			// ONE_HOUR as H, a start of 3H+20 gives startGra 20, and an end of 30H+40 gives endGra
			// 40.
			long endGra = endTime % (CollectorConstants.ONE_HOUR);

			// A start that is already on an hour boundary needs no leading minute segment.
			// Otherwise it rounds up to the next boundary, so 3H+20 becomes 4H.
			if (startGra == 0) {
				startTimeAfter = startTime;
			} else {
				startTimeAfter = startTime + CollectorConstants.ONE_HOUR - startGra;
			}

			// Rounds the end down, so 30H+40 becomes 30H and the hourly part covers whole hours
			// only.
			endTimeBefore = endTime - endGra;
			// Leading partial hour, from the start rounded down to FIVE_MIN up to one second
			// before the first whole hour, for example up to 4H-1.
			if (startTime != startTimeAfter) {
				TimeDurationForm minuteStartForm = new TimeDurationForm();
				minuteStartForm.setStartTime(processStartFiveMinute(startTime));
				minuteStartForm.setEndTime(startTimeAfter - 1);
				minuteStartForm.setTimeType("MINUTE");
				durationFormList.add(minuteStartForm);
			}

			// All whole hours form one HOUR segment ending one second before endTimeBefore, for
			// example [4H, 30H-1]. It is skipped when both bounds round to the same boundary.
			if (startTimeAfter != endTimeBefore) {
				TimeDurationForm hourForm = new TimeDurationForm();
				hourForm.setStartTime(startTimeAfter);
				hourForm.setEndTime(endTimeBefore - 1);
				hourForm.setTimeType("HOUR");
				durationFormList.add(hourForm);
			}

			// Trailing partial hour, from the boundary to the end inclusive, for example [30H,
			// 30H+40]. Unlike the other segments, its end is not reduced by one and its start is
			// not aligned to FIVE_MIN.
			if (endTimeBefore != endTime) {
				TimeDurationForm minuteEndForm = new TimeDurationForm();
				minuteEndForm.setStartTime(endTimeBefore);
				minuteEndForm.setEndTime(endTime);
				minuteEndForm.setTimeType("MINUTE");
				durationFormList.add(minuteEndForm);
			}
		} else if ("DAY".equalsIgnoreCase(tableType)) {

			//如果跨天，需要先切到天，再存天，再存分钟
			startTimeAfter = getDayStartTime(startTime);
			// Both bounds move to local midnight of their own day through getDayStartTime, so day
			// segments follow the default time zone rather than plain multiples of ONE_DAY.
			endTimeBefore = getDayStartTime(endTime);

			//存第一个分钟
			if (startTime != startTimeAfter) {
				// A start after midnight advances to the start day's midnight plus ONE_DAY. The
				// leading MINUTE segment then covers the rest of the start day, and the DAY
				// segment begins on a full day.
				startTimeAfter +=CollectorConstants.ONE_DAY;
				TimeDurationForm minuteStartForm = new TimeDurationForm();
				minuteStartForm.setStartTime(processStartFiveMinute(startTime));
				minuteStartForm.setEndTime(startTimeAfter - 1);
				minuteStartForm.setTimeType("MINUTE");
				durationFormList.add(minuteStartForm);
			}

			//存中间天
			if (startTimeAfter != endTimeBefore) {
				// Full days, from the first whole midnight up to one second before the end day's
				// midnight.
				TimeDurationForm dayForm = new TimeDurationForm();
				dayForm.setStartTime(startTimeAfter);
				dayForm.setEndTime(endTimeBefore - 1);
				dayForm.setTimeType("DAY");
				durationFormList.add(dayForm);
			}

			//存最后一个时间点，分钟
			if (endTimeBefore != endTime) {
				// Remainder of the end day, from its midnight up to the clamped end inclusive.
				TimeDurationForm minuteEndForm = new TimeDurationForm();
				minuteEndForm.setStartTime(endTimeBefore);
				minuteEndForm.setEndTime(endTime);
				minuteEndForm.setTimeType("MINUTE");
				durationFormList.add(minuteEndForm);
			}
		} else {
			// Spans below ONE_DAY, and any span getQueryTableType leaves unclassified, become one
			// MINUTE segment from the FIVE_MIN-aligned start to the end.
			TimeDurationForm minuteForm = new TimeDurationForm();
			minuteForm.setStartTime(processStartFiveMinute(startTime));
			minuteForm.setEndTime(endTime);
			minuteForm.setTimeType("MINUTE");
			durationFormList.add(minuteForm);
		}

		return durationFormList;
	}

	/**
	 * Rounds down to the previous multiple of FIVE_MIN. Writing FIVE_MIN as F, 7F+3 becomes 7F and
	 * 7F stays 7F.
	 */
	private long processStartFiveMinute(long startTime) {
		return startTime - startTime % (CollectorConstants.FIVE_MIN);
	}

	/**
	 * Returns local midnight, in epoch seconds, of the day containing the given epoch-second time.
	 * It formats the instant in the default time zone, keeps only the yyyy-MM-dd part, appends
	 * 00:00:00 and parses the result back. On a ParseException it logs the message and returns 0.
	 */
	public long getDayStartTime(long startTime) {
		if (Long.valueOf(startTime) == null) {
			return 0L;
		}
		long timeLong = 0L;
		SimpleDateFormat fromate;
		try {
			fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// The input is in seconds, while Date expects milliseconds.
			Date date = new Date(startTime * 1000L);
			String timeString = fromate.format(date);
			// Splitting on the space keeps only the date half of the formatted text, which drops
			// the time of day.
			StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
			bufferTime.append(" 00:00:00");

			Date startDate = fromate.parse(bufferTime.toString().trim());
			// Back to seconds; the parsed midnight has no millisecond part, so the division loses
			// nothing.
			timeLong = startDate.getTime() / 1000;
		} catch (ParseException ex) {
			LOG.error("Parse time exception to start time !" + ex.getMessage());
		}
		return timeLong;
	}


	/**
	 * Picks the granularity from the span in seconds: at least ONE_DAY but under ONE_WEEK gives
	 * HOUR, at least ONE_WEEK but under ONE_YEAR gives DAY, zero up to ONE_DAY gives MINUTE, and
	 * anything else an empty string.
	 */
	private String getQueryTableType(Long startTime, Long endTime) {
		String tableType = "";
		long span = endTime - startTime;

		if (span >= CollectorConstants.ONE_DAY && span < CollectorConstants.ONE_WEEK) {
			tableType = "HOUR";
		} else if (span >= CollectorConstants.ONE_WEEK && span < CollectorConstants.ONE_YEAR) {
			tableType = "DAY";
		} else if (span < CollectorConstants.ONE_DAY && span >= 0) {
			tableType = "MINUTE";
		}
		return tableType;
	}


	/**
	 * Caps an epoch-second end time at the current time in seconds; an earlier end passes through
	 * unchanged.
	 */
	private Long getRealEndTime(Long endTime) {
		Date date = new Date();
		Long now = date.getTime();
		if (endTime > (now /1000)) {
			endTime = now/1000;
		}
		return endTime;
	}

	/**
	 * 获取我的概览-攻击类型分布  --攻击次数
	 * @param cds 查询条件对象
	 * @return 按device分组的Map
	 */
	public Map<String, List<AttackTypeDistributing>> getAttackCountDis(DataStatCondition cds) {
		String tableName = "atic_ip_attack_exact_log";
		// Reset before building: the condition helper numbers parameters from 1 and only adds
		// keys, so a leftover map could keep stale values at higher indexes.
		condition = new HashMap<Integer, Object>();
		String sql = queryCountSql(cds, tableName);
		LOG.info("getAttackCountsDis sql === " +cds.toString());
		// Passing isDrop as false makes the find method read the counts column. The result is
		// keyed by device IP, with each list ordered by count, highest first.
		return findAttackTypeDistributing(sql, false);
	}


	/**
	 * 获取我的概览--攻击时长与流量峰值--攻击持续时间统计（百分比）
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountDis(DataStatCondition cds) {
		String tableName = "atic_ip_attack_exact_log";
		condition = new HashMap<Integer, Object>();
		// One object comes back per matching log row, with no aggregation, because
		// getCountDurationCustomSql has no GROUP BY.
		String sql = getCountDurationCustomSql(cds, tableName);
		LOG.info("getAttackDurationAndTrafficPeakCountsDis sql === " +cds.toString());
		return findAttackDurationDistributing(sql);
	}

	/**
	 * 获取我的概览--攻击时长与流量峰值--流量峰值Peak 统计（个数）
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTrafficPeak(
			DataStatCondition cds) {

		String tableName = "atic_ip_attack_exact_log";
		condition = new HashMap<Integer, Object>();
		String sql = getCountDurationCustomSqlTrafficPeak(cds, tableName);
		LOG.info("getAttackDurationAndTrafficPeakCountsDisTrafficPeak sql === " +cds.toString());
		// Each result carries a peak bucket number from 1 to 12 in its duration field and that
		// bucket's row count in count.
		return findAttackDurationDistributingTrafficPeak(sql);
	}

	/**
	 * 获取我的概览--攻击时长与流量峰值--攻击时间分布（个数）
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisTimeDestribution(DataStatCondition cds) {

		String tableName = "atic_ip_attack_exact_log";
		condition = new HashMap<Integer, Object>();
		String sql = getCountDurationCustomSqlTimeDestribution(cds, tableName);
		LOG.info("getAttackDurationAndTrafficPeakCountsDisTimeDestribution sql === " +cds.toString());
		// Each result carries a time-of-day bucket from 1 to 4 in duration and the number of
		// attacks in count.
		return findAttackDurationDistributingTimeDestribution(sql);
	}

	/**
	 * 获取我的概览--攻击时长与流量峰值--持续时间统计（百分比）
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(DataStatCondition cds) {

		String tableName = "atic_ip_attack_exact_log";
		condition = new HashMap<Integer, Object>();
		String sql = getCountDurationCustomSqlStatisticCountPercent(cds, tableName);
		LOG.info("getCountDurationCustomSqlStatisticCountPercent sql === " +cds.toString());
		// Each result holds a duration bucket from 1 to 3 and its count. Rows with a duration of
		// zero or less are excluded by the SQL.
		List<AttackTypeDistributing> flowList =
				findAttackDurationDistributingStatistic(sql);
		return flowList;
	}
	
	/**
	 * restful 查询攻击流量峰值统计
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> restfulGetAttackBandwidthCountDis(DataStatCondition cds) {
		String tableName = "atic_ip_attack_exact_log";
		condition = new HashMap<Integer, Object>();
		String sql = restfulGetCountBandwidthCustomSql(cds, tableName);
		LOG.info("restfulGetAttackBandwidthCountDis getAttackCounts sql" +cds.toString());
		// Yields one result for each bandwidth range that has a non-zero count for the queried
		// device.
		return restfulFindAttackBandwidthDistributing(sql);
	}
	
	/**
	 * restful 查询攻击持续时长统计
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> restfulGetAttackDurationCountDis(DataStatCondition cds) {
		String tableName = "atic_ip_attack_exact_log";
		condition = new HashMap<Integer, Object>();
		String sql = restfulGetCountDurationCustomSql(cds, tableName);
		LOG.info("AttackTypeDistributing getAttackCounts sql" +cds.toString());
		// Yields one result for each duration range that has a non-zero count for the queried
		// device.
		return restfulFindAttackDurationDis(sql);
	}

	/**
	 * 攻击向量统计--异常ID统计
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> getAttackVectorCountDis(DataStatCondition cds) {
		String tableName = "atic_ip_attack_log";
		condition = new HashMap<Integer, Object>();
		// Unlike the other entry points, this one reads atic_ip_attack_log and builds its WHERE
		// through getCountVectorCondition.
		String sql = getCountVectorCustomSql(cds, tableName);
		LOG.info("AttackTypeDistributing getAttackCounts sql" +cds.toString());
		return findAttackVectorDistributing(sql);
	}

	/**
	 * 获取攻击类型分布
	 * @param cds 查询条件对象
	 * @param timeType 数据粒度类型
	 * @return 按device分组的Map
	 */
	public Map<String, List<AttackTypeDistributing>> getAttackPacketDis(DataStatCondition cds,	String timeType) {
		String tablePostfix = "";
		// The granularity picks the table suffix: HOUR gives _H, DAY gives _D, and anything else,
		// including MINUTE or null, uses the base table.
		if ("HOUR".equalsIgnoreCase(timeType)) {
			tablePostfix = "_H";
		} else if ("DAY".equalsIgnoreCase(timeType)) {
			tablePostfix = "_D";
		} else {
			tablePostfix = "";
		}
		StringBuffer tableName = new StringBuffer();

		// Without a zone IP the zone-level flow table is used, otherwise the per-IP table. For
		// example, DAY with a zone IP queries ATIC_IP_ATTACK_FLOW_D.
		if (null == cds.getZoneIp()) {
			tableName.append("ATIC_ZONE_ATTACK_FLOW");
		} else {
			tableName.append("ATIC_IP_ATTACK_FLOW");
		}

		tableName.append(tablePostfix);
		// getPacketCondition assigns a new map of its own before filling it, replacing this one.
		condition = new HashMap<Integer, Object>();
		String sql = queryPacketSql(cds, tableName.toString());

		LOG.info("getAttackPacketsDis sql" + condition);
		// Passing isDrop as true makes findAttackTypeDistributing read dropPackets or dropBytes
		// instead of counts.
		return findAttackTypeDistributing(sql, true);
	}

	/**
	 * 按 packets 分布 数据 查询  sql
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return SQL语句
	 */
	private String queryPacketSql(DataStatCondition cds, String tableName) {

		StringBuffer sql = new StringBuffer();
		String customSql = getPacketCustomSql(cds, tableName);

		// Attack types below 10 are reported as 0, matching the inner query's grouping.
		sql.append("select deviceIp,IF(attackType<10,0,attackType) attackType,dropBytes,dropPackets,protocol,port,zoneId from ( ");
		sql.append(customSql);
		sql.append(" ) as result order by ");

		// unit 1 sorts by dropped packets and any other unit by dropped bytes.
		// findAttackTypeDistributing recognizes the chosen metric by searching this SQL for the
		// exact text 'result.dropPackets desc', so that text has to stay as it is.
		if(cds.getUnit()==1){
			sql.append(" result.dropPackets desc");
		}else {
			sql.append(" result.dropBytes desc");
		}
		return sql.toString();
	}

	/**
	 * 查询packets数据sql
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return SQL语句
	 */
	private String getPacketCustomSql(DataStatCondition cds, String tableName) {

		// Sums dropped bytes and packets per group. The grouping folds attack types below 10 into
		// one, so rows of types 3 and 7 for the same device, zone, protocol and port come back as
		// a single row with attackType 0.
		StringBuffer sql = new StringBuffer(" select device_ip as deviceIp,attack_type as attackType,sum(drop_bytes) as dropBytes,sum(drop_packets) as dropPackets");
		sql.append(",protocol,port,zone_id as zoneId from ");
		sql.append(tableName);

		sql.append(" where ");
		// getPacketCondition fills condition while it produces this text, so the WHERE text and
		// its parameters come into being together here.
		sql.append(getPacketCondition(cds, tableName));
		sql.append(" group by deviceIp,IF(attackType<10,0,attackType),zoneId,protocol,port");

		return sql.toString();
	}


	/**
	 * 按 counts 分布 数据 查询  sql
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return SQL语句
	 */
	private String queryCountSql(DataStatCondition cds, String tableName) {
		StringBuffer sql = new StringBuffer();
		String customSql = getCountCustomSql(cds, tableName);

		// All rows are ordered by count, highest first, and findAttackTypeDistributing keeps that
		// order inside each device list.
		sql.append("select deviceIp,IF(attackType<10,0,attackType) attackType,counts,protocol,port,zoneId from ( ");
		sql.append(customSql);
		sql.append(" ) as result order by ");
		sql.append(" result.counts desc");
		return sql.toString();
	}

	/**
	 * 查询counts数据sql
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return SQL语句
	 */
	private String getCountCustomSql(DataStatCondition cds,String tableName) {
		// count(attack_type) counts log rows per group and skips rows whose attack_type is NULL.
		StringBuffer sql = new StringBuffer(" select device_ip as deviceIp,attack_type as attackType,count(attack_type) as counts"
				);
		sql.append(",protocol,port,zone_id as zoneId from ");
		//忽略设备IP与时间的组合索引
		sql.append(tableName+" ignore index(DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME)");

		sql.append(" where ");
		// Nothing appended earlier in this statement contains a '?', which is why
		// getCountCondition can number its parameters from 1.
		sql.append(getCountCondition(cds, tableName));
		sql.append(" group by deviceIp,IF(attackType<10,0,attackType),zoneId,protocol,port");

		return sql.toString();
	}

	/**
	 * 查询持续时间的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String getCountDurationCustomSql(DataStatCondition cds,String tableName) {
		// Selects the raw per-attack columns without aggregation. findAttackDurationDistributing
		// reads each of these aliases by name, so renaming one here needs the same change there.
		StringBuffer sql = new StringBuffer(" select device_ip as deviceIp,duration,attack_type as attackType");
		sql.append(",protocol,port,zone_id as zoneId,max_drop_kbps,start_time_attack,start_time_alert from ");
		//忽略设备IP与时间的组合索引
		sql.append(tableName+" ignore index(DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME)");
		sql.append(" where ");
		sql.append(getCountCondition(cds, tableName));
		return sql.toString();
	}

	/**
	 * 查询流量峰值分布的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String getCountDurationCustomSqlTrafficPeak(DataStatCondition cds, String tableName) {
		StringBuffer sql = new StringBuffer(" SELECT ");
		// Buckets max_drop_kbps into 12 ranges, each with an inclusive lower and exclusive upper
		// bound. The range [0, 500,000) is 1 and [500,000, 1,000,000) is 2; the next bounds are 5,
		// 10, 20, 50, 100, 200, 300, 400 and 500 million, and 500,000,000 or more is 12. For
		// example, 750,000 falls in 2 and 60,000,000 in 7. Negative or NULL values match no branch
		// and form a NULL bucket.
		sql.append(" case ");
		//大于0小于500k
		sql.append("when  max_drop_kbps >="+(0)+" && max_drop_kbps < "+(500*1000)+" then 1 ");
		sql.append("when     max_drop_kbps >="+(500*1000)+" && max_drop_kbps < "+(1000*1000)+" then 2 ");
		sql.append("when     max_drop_kbps >="+(1000*1000)+" && max_drop_kbps < "+(5*1000*1000)+" then 3 ");
		sql.append("when      max_drop_kbps >="+(5*1000*1000)+" && max_drop_kbps < "+(10*1000*1000)+" then 4 ");
		sql.append("when      max_drop_kbps >="+(10*1000*1000)+" && max_drop_kbps < "+(20*1000*1000)+" then 5 ");
		sql.append("when      max_drop_kbps >="+(20*1000*1000)+" && max_drop_kbps < "+(50*1000*1000)+" then 6 ");
		sql.append("when      max_drop_kbps >="+(50*1000*1000)+" && max_drop_kbps < "+(100*1000*1000)+" then 7 ");
		sql.append("when      max_drop_kbps >="+(100*1000*1000)+" && max_drop_kbps < "+(200*1000*1000)+" then 8 ");
		sql.append("when      max_drop_kbps >="+(200*1000*1000)+" && max_drop_kbps < "+(300*1000*1000)+" then 9 ");
		sql.append("when      max_drop_kbps >="+(300*1000*1000)+" && max_drop_kbps < "+(400*1000*1000)+" then 10 ");
		sql.append("when      max_drop_kbps >="+(400*1000*1000)+" && max_drop_kbps < "+(500*1000*1000)+" then 11 ");
		//大于500M
		sql.append("when      max_drop_kbps >="+(500*1000*1000)+" then 12");
		sql.append(" end as peak_test,");

		// count(PKID) counts attack rows per bucket. GROUP BY peak_test groups by the select
		// alias, which MySQL accepts.
		sql.append("  count(PKID) as peak_count");

		sql.append(" from ");
		//忽略设备IP与时间的组合索引
		sql.append(tableName+" ignore index(DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME)");

		sql.append(" where ");
		sql.append(getCountCondition(cds, tableName));

		sql.append(" GROUP BY peak_test");

		return sql.toString();
	}

	/**
	 * 查询攻击时间分布的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String getCountDurationCustomSqlTimeDestribution(DataStatCondition cds, String tableName) {
		String column="";
		// abnormalType 1 buckets by alert start time, and any other value by attack start time.
		if(cds.getAbnormalType()==1){
			column="start_time_alert";
		}else{
			column="start_time_attack";
		}
		StringBuffer sql = new StringBuffer(" SELECT ");
		// Splits the hour of the chosen start time, as from_unixtime renders it in the database
		// session's time zone, into four buckets: hours 0 to 6 are 1, 7 to 11 are 2, 12 to 17 are
		// 3 and 18 to 23 are 4. For example, an attack starting at 09:30 lands in bucket 2.
		sql.append(" case ");
		//按小时分为四个时段
		sql.append("when  date_format(from_unixtime("+column+"),'%%H') >="+(0)+" && date_format(from_unixtime("+column+"),'%H') < "+(7)+" then 1 ");
		sql.append("when     date_format(from_unixtime("+column+"),'%H') >="+(7)+" && date_format(from_unixtime("+column+"),'%H') < "+(12)+" then 2 ");
		sql.append("when     date_format(from_unixtime("+column+"),'%H') >="+(12)+" && date_format(from_unixtime("+column+"),'%H') < "+(18)+" then 3 ");
		sql.append("when    date_format(from_unixtime("+column+"),'%H') >="+(18)+" && date_format(from_unixtime("+column+"),'%H') < "+(24)+" then 4 ");
		sql.append(" end as time_test,");

		sql.append("  count(PKID) as time_count");

		sql.append(" from ");
		//忽略设备IP与时间的组合索引
		sql.append(tableName+" ignore index(DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME)");

		sql.append(" where ");
		sql.append(getCountCondition(cds, tableName));

		// One row per populated bucket, so a bucket with no attacks is absent rather than returned
		// with a count of 0.
		sql.append(" GROUP BY time_test");

		return sql.toString();
	}

	/**
	 * 查询持续时间的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String getCountDurationCustomSqlStatisticCountPercent(DataStatCondition cds, String tableName) {
		StringBuffer sql = new StringBuffer(" SELECT ");
		sql.append(" CASE WHEN ");
		// Duration buckets: under 1800 is 1, 1800 up to 3599 is 2, and 3600 or more is 3. For
		// example, 2000 gives 2 and exactly 3600 gives 3.
		sql.append(" DURATION < (30 * 60) then 1 when DURATION  < (60*60) && DURATION  >= (30*60) then 2 else 3 end as DURATION_test,");

		sql.append(" count(PKID) AS duration_count");

		sql.append(" from ");
		//忽略设备IP与时间的组合索引
		sql.append(tableName+" ignore index(DEVICE_IP_ATTACK_TIME, DEVICE_IP_END_TIME)");

		sql.append(" where ");
		sql.append(getCountCondition(cds, tableName));
		// This clause is appended after the condition helper and carries no placeholder, so
		// parameter numbering is unaffected.
		sql.append(" and duration > 0 ");
		sql.append(" GROUP BY DURATION_test");

		return sql.toString();
	}
	

	/**
	 * restful开放API, 查询流量峰值的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String restfulGetCountBandwidthCustomSql(DataStatCondition cds,String tableName) {
		StringBuffer sql = new StringBuffer(" select device_ip as deviceIp ");
		// Each sum counts one device's rows in one max_drop_kbps range: up to 1,000,000; above
		// that up to 5,000,000; above that up to 10,000,000; and above 10,000,000. Lower bounds
		// are exclusive and upper bounds inclusive, so exactly 1,000,000 counts in lessThan1G and
		// NULL values in none.
		sql.append(" , sum(case when max_drop_kbps <= ").append(1000000).append(" then 1 else 0 end) as lessThan1G ");
		sql.append(" , sum(case when max_drop_kbps > ").append(1000000).append(" and max_drop_kbps <= ").append(5000000).append(" then 1 else 0 end) as between1GAnd5G ");
		sql.append(" , sum(case when max_drop_kbps > ").append(5000000).append(" and max_drop_kbps <= ").append(10000000).append(" then 1 else 0 end) as between5GAnd10G ");
		sql.append(" , sum(case when max_drop_kbps > ").append(10000000).append(" then 1 else 0 end) as moreThan10G ");
		sql.append(" from ").append(tableName);
		// The restful condition filters on a single device_ip, so grouping by device_ip yields at
		// most one row.
		sql.append(" where ").append(restfulGetCountCondition(cds, tableName));
		sql.append(" group by device_ip ");
		return sql.toString();
	}
	
	/**
	 * restful开放API, 查询持续时间的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String restfulGetCountDurationCustomSql(DataStatCondition cds,String tableName) {
		StringBuffer sql = new StringBuffer(" select device_ip as deviceIp ");
		// Same pattern for duration: up to 300, above 300 up to 600, above 600 up to 3600, and
		// above 3600. Exactly 600 counts in durationFiveAndTenMin.
		sql.append(" , sum(case when duration <= ").append(300).append(" then 1 else 0 end) as durationLessFiveMin ");
		sql.append(" , sum(case when duration > ").append(300).append(" and duration <= ").append(600).append(" then 1 else 0 end) as durationFiveAndTenMin ");
		sql.append(" , sum(case when duration > ").append(600).append(" and duration <= ").append(3600).append(" then 1 else 0 end) as durationTenAndSixtyMin ");
		sql.append(" , sum(case when duration > ").append(3600).append(" then 1 else 0 end) as durationMoreSixtyMin ");
		sql.append(" from ").append(tableName);
		sql.append(" where ").append(restfulGetCountCondition(cds, tableName));
		sql.append(" group by device_ip ");
		return sql.toString();
	}

	/**
	 * restful开放API, 查询攻击类型的sql_数据库表：atic_ip_attack_exact_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String restfulGetAttackCountSql(DataStatCondition cds,String tableName) {
		StringBuffer sql = new StringBuffer(" select device_ip as deviceIp ");
		// The GROUP BY on the attackType alias groups by this folded value, so types 2 and 5 on
		// one device merge into a single row.
		sql.append(" ,IF(attack_type<10,0,attack_type) as attackType ");
		// count(attack_type) gives the number of rows per folded type.
		sql.append(" ,count(attack_type) as counts,protocol,port,zone_id as zoneId ");
		sql.append(" from ").append(tableName);
		sql.append(" where ").append(restfulGetCountCondition(cds, tableName));
		sql.append(" group by deviceIp, attackType ");
		return sql.toString();
	}


	/**
	 * 查询攻击向量的sql_数据库表：atic_ip_attack_log
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String getCountVectorCustomSql(DataStatCondition cds,String tableName) {
		StringBuffer sql = new StringBuffer(" SELECT ");
		// Treats exact_log_id as a comma-separated list: no comma is bucket 1 and any comma is
		// bucket 2, so '12' counts as 1 and '12,15' as 2. A NULL id matches neither branch and
		// forms a NULL bucket.
		sql.append(" CASE ");
		sql.append("WHEN LOCATE(',', exact_log_id) = 0 THEN 1 ");//未找到逗号，则有一个关联日志
		sql.append("WHEN  LOCATE(',', exact_log_id) > 0 THEN 2 ");//如果找到逗号，则表示有多个关联日志
		sql.append(" END AS exact_log_id_type, ");

		sql.append(" COUNT(PKID) AS exact_log_id_count ");

		sql.append(" FROM ").append(tableName);
		sql.append(" WHERE ");
		// getCountVectorCondition numbers its parameters from 1, and nothing earlier in this
		// statement has a placeholder.
		sql.append(getCountVectorCondition(cds, tableName));
		sql.append(" GROUP BY exact_log_id_type");

		return sql.toString();
	}


	/**
	 * Builds the WHERE body for the vector query, appending each '?' and putting its value under
	 * the next index in the same step. Any new clause must do both together, or every later value
	 * binds to the wrong placeholder.
	 */
	private String getCountVectorCondition(DataStatCondition cds, String tableName) {
		int index= 1;
		StringBuffer sql = new StringBuffer();
		//设备ip
		StringBuffer deviceCondition = new StringBuffer();
		// A concrete deviceId, one other than -1 or -2, filters on the single deviceIp as given.
		// Otherwise a non-null deviceIpList becomes an IN list of formatted IPs with one
		// placeholder each. For example, three IPs append 'device_ip in (?,?,?)' and fill indexes
		// 1 to 3, so device_type then binds at 4.
		if(-1 != cds.getDeviceId() && -2 != cds.getDeviceId()) {
			deviceCondition.append(" device_ip = ? ");
			condition.put(index++, cds.getDeviceIp());
		}else if(null != cds.getDeviceIpList()) {
			//多个设备IP
			deviceCondition.append(" device_ip in (");
			for(int i = 0 ; i < cds.getDeviceIpList().size(); i++){
				String deviceIpStr = IpTransformer.formatIpAddress(cds.getDeviceIpList().get(i));
				deviceCondition.append('?');
				condition.put(index++, deviceIpStr);
				// Adds a comma between placeholders but none after the last one.
				if(i != cds.getDeviceIpList().size() - 1){
					deviceCondition.append(',');
				}
			}
			deviceCondition.append(')');
		}

		//设备类型
		deviceCondition.append(" and device_type = ? ");
		condition.put(index++, cds.getDevSerType());

		//流量方向 进或出
		deviceCondition.append(" and direction = ? ");
		condition.put(index++, cds.getDirection());

		sql.append(deviceCondition);

		//租户IP，可以指定针对哪个租户进行查询
		if (!CommonUtil.isNull(cds.getZoneIp())) {
			sql.append(" and zone_ip= ? ");
			condition.put(index++, cds.getZoneIp());

			//租户IP为0的时候，只查询 biz_id 不为0的数据。
			if ("0".equals(cds.getZoneIp())) {
				sql.append(" and biz_id <> 0 ");
			}
		}

		//指定租户时按租户过滤，否则按会话关联的租户过滤
		if (null != cds.getZoneId()) {
			// An explicit zoneId wins. The session subquery applies only when zoneId is null,
			// sessionId is set and zoneIdList is non-empty; when neither holds there is no zone
			// filter.
			sql.append(" and zone_id = ? ");
			condition.put(index++, cds.getZoneId());
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			sql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		/*
				根据服务组，业务类型的组合条件查询
		 */
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		// The helper appends its service-group and business-type clauses to sql and returns their
		// values in placeholder order. They are numbered right after the zone parameters, so this
		// call must stay between the zone filter and the time filter.
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, sql);
		for (Object object : list) {
			condition.put(index++, object);
		}

		//时间范围
		StringBuffer timeCondition = new StringBuffer();
		//设备类型为0时，根据异常类型选择开始时间字段
		if (cds.getDevSerType() == 0) {
			//根据页面请求
			if (cds.getAbnormalType() == 2) { //攻击的情况

				// The time filter keeps records that overlap the query window: the start is
				// non-zero and at or before the window end, and end_time is at or after the window
				// start. For example, a window of [100, 200] keeps a record with start 150 and end
				// 400, and drops one with start 250.
				timeCondition.append(" and ( start_time_attack <> 0 ");
				//开始时间在该页面
				timeCondition.append(" and start_time_attack <= ? ");
				condition.put(index++, cds.getEndTime());

				//持续中 结束时间大于起始时间。处理正在异常的情况
				timeCondition.append(" and end_time >= ? ");
				condition.put(index++, cds.getStartTime());
				timeCondition.append(" )");

			} else if(cds.getAbnormalType() == 1) { // 告警的情况

				// Alert pages test START_TIME_ALERT instead of the attack start, with the same
				// overlap rule.
				timeCondition.append(" and ( START_TIME_ALERT <> 0 ");
				//开始时间在该页面
				timeCondition.append(" and START_TIME_ALERT <= ? ");
				condition.put(index++, cds.getEndTime());

				//持续中 结束时间大于起始时间。处理正在异常的情况
				timeCondition.append(" and end_time >= ? ");
				condition.put(index++, cds.getStartTime());
				timeCondition.append(" )");

			} else { //都查询的情况  告警 攻击  都有的情况下，开始时间选择

				// When no specific abnormal type is given, the attack start time is used, the same
				// as in the attack case.
				timeCondition.append(" and ( start_time_attack <> 0 ");
				//开始时间在该页面
				timeCondition.append(" and start_time_attack <= ? ");
				condition.put(index++, cds.getEndTime());

				//持续中 结束时间大于起始时间。处理正在异常的情况
				timeCondition.append(" and end_time >= ? ");
				condition.put(index++, cds.getStartTime());
				timeCondition.append(" )");


			}
		} else {//仅仅告警的情况

			// A device type other than 0 always tests the alert start time, whatever abnormalType
			// is.
			timeCondition.append(" and ( START_TIME_ALERT <> 0 ");
			//开始时间在该页面
			timeCondition.append(" and START_TIME_ALERT <= ? ");
			condition.put(index++, cds.getEndTime());

			//持续中 结束时间大于起始时间。处理正在异常的情况
			timeCondition.append(" and end_time >= ? ");
			condition.put(index++, cds.getStartTime());
			timeCondition.append(" )");
		}

		// The time clause goes last, matching the order in which its two values entered condition.
		sql.append(timeCondition);


		return sql.toString();
	}


	/**
	 * Builds the WHERE body shared by the exact-log counting and distribution queries. Parameters
	 * come in this order: device IPs, direction, then optionally device type, the time window, the
	 * extra alert window for device type 0, zone, service clauses and zone IP. Each value's index
	 * equals the position of its '?'.
	 */
	private String getCountCondition(DataStatCondition cds,String tableName) {
		int index= 1; //参数下标
		Integer devSerType = cds.getDevSerType();
		Integer restfulType = cds.getRestfulType();
		Integer abnormalType = cds.getAbnormalType();
		StringBuffer comSql = new StringBuffer();
		// getDeviceIpSql appends the device clause to comSql and returns its values, which take
		// the indexes from 1 upward.
		List<Object> temList = CommonUtil.getDeviceIpSql(cds, comSql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		//流量方向 进或出
		comSql.append(" and direction= ? ");
		condition.put(index++, cds.getDirection());

		// restfulType 1 skips the device_type filter and chooses the start column from
		// abnormalType alone: 2 means attack, 1 means alert, and anything else, including null,
		// means attack.
		if (restfulType != null && restfulType == 1) {
			//根据页面请求
			if (abnormalType != null && cds.getAbnormalType() == 2) { //攻击的情况
				//开始时间在该页面
				comSql.append(" and ( start_time_attack > 0 ");
				comSql.append(" and start_time_attack <= ? ");
				condition.put(index++, cds.getEndTime());
			} else if(abnormalType != null && cds.getAbnormalType() == 1) { // 告警的情况
				//开始时间在该页面
				comSql.append(" and (start_time_alert > 0 ");
				comSql.append(" and start_time_alert <= ? ");
				condition.put(index++, cds.getEndTime());
			} else { //都查询的情况  告警 攻击  都有的情况下，开始时间选择
				//开始时间在该页面
				comSql.append(" and ( start_time_attack > 0 ");
				comSql.append(" and start_time_attack <= ? ");
				condition.put(index++, cds.getEndTime());
			}
			//持续中 结束时间大于起始时间。处理正在异常的情况
			comSql.append(" and end_time >= ? ");
			condition.put(index++, cds.getStartTime());
			comSql.append(" )");
		} else {
			//服务类型
			comSql.append(" and device_type= ? ");
			// Next, device type 0 chooses the start column from abnormalType, while any other
			// device type, including null, always uses the alert start column.
			condition.put(index++, devSerType);

			//设备类型为0时，根据异常类型选择开始时间字段
			if (devSerType != null && devSerType == 0) {
				//根据页面请求
				if (cds.getAbnormalType() == 2) { //攻击的情况
					//开始时间在该页面
					comSql.append(" and ( start_time_attack > 0 ");
					comSql.append(" and start_time_attack <= ? ");
					condition.put(index++, cds.getEndTime());
				} else if(cds.getAbnormalType() == 1) { // 告警的情况
					//开始时间在该页面
					comSql.append(" and (start_time_alert > 0 ");
					comSql.append(" and start_time_alert <= ? ");
					condition.put(index++, cds.getEndTime());
				} else { //都查询的情况  告警 攻击  都有的情况下，开始时间选择
					//开始时间在该页面
					comSql.append(" and ( start_time_attack > 0 ");
					comSql.append(" and start_time_attack <= ? ");
					condition.put(index++, cds.getEndTime());
				}
			} else {//仅仅告警的情况
				//开始时间在该页面
				comSql.append(" and (start_time_alert > 0 ");
				comSql.append(" and  start_time_alert <= ? ");
				condition.put(index++, cds.getEndTime());
			}

			//持续中 结束时间大于起始时间。处理正在异常的情况
			comSql.append(" and end_time >= ? ");
			// The closing parenthesis ends the group opened with the start-time test, which keeps
			// the non-zero check and both bounds together.
			condition.put(index++, cds.getStartTime());
			comSql.append(" )");

		}

		// For device type 0 the alert start must also fall in [start - 20 days, end). Since
		// 20*24*60*60 is 1,728,000 seconds, a window starting at 2,000,000 accepts alert starts
		// from 272,000 onward.
		if (devSerType != null && devSerType == 0) {
			comSql.append(" AND START_TIME_ALERT < ? ");
			condition.put(index++, cds.getEndTime());
			comSql.append(" AND START_TIME_ALERT >= ? ");
			condition.put(index++, cds.getStartTime() - (20 * 24 * 60 * 60));
		}

		//指定租户时按租户过滤，否则按会话关联的租户过滤
		if (null != cds.getZoneId()) {
			// Same zone precedence as getCountVectorCondition: an explicit zoneId first, then the
			// session subquery.
			comSql.append(" and zone_id= ? ");
			condition.put(index++, cds.getZoneId());
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			comSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		/*
				根据服务组，业务类型的组合条件查询
		 */
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		// Service values are numbered after the zone value and before the zone IP value, mirroring
		// their position in comSql. The zone IP clause here follows the service clauses, the
		// reverse of getCountVectorCondition; both orders work because text and values are
		// appended together.
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, comSql);
		for (Object object : list) {
			condition.put(index++, object);
		}

		//租户IP，可以指定针对哪个租户进行查询
		if (!CommonUtil.isNull(cds.getZoneIp())) {
			comSql.append(" and zone_ip= ? ");
			condition.put(index++, cds.getZoneIp());

			//租户IP为0的时候，只查询 biz_id 不为0的数据。
			if ("0".equals(cds.getZoneIp())) {
				comSql.append(" and biz_id <> 0");
			}
		}

		return comSql.toString();
	}


	/**
	 * restful开放API , 查询
	 * @param cds 查询条件对象
	 * @param tableName 表名
	 * @return 查询语句
	 */
	private String restfulGetCountCondition(DataStatCondition cds,String tableName) {
		// Restful variant of getCountCondition. It always binds a single device_ip at index 1,
		// never filters on device_type, and picks the start column from abnormalType only; the
		// remaining clauses follow the same order as getCountCondition.
		int index= 1; //参数下标
		Integer devSerType = cds.getDevSerType();
		Integer abnormalType = cds.getAbnormalType();
		StringBuffer comSql = new StringBuffer();
		
		// CommonUtil.setIpToFormate is applied to cds before getDeviceIp is read below, so
		// whatever it sets is the value that gets bound.
		CommonUtil.setIpToFormate(cds);
		//设备IP
		comSql.append(" device_ip = ? ");
		condition.put(index++, cds.getDeviceIp());
		
		//流量方向 进或出
		comSql.append(" and direction= ? ");
		condition.put(index++, cds.getDirection());

		//根据页面请求
		if (abnormalType != null && cds.getAbnormalType() == 2) { //攻击的情况
			//开始时间在该页面
			comSql.append(" and ( start_time_attack > 0 ");
			comSql.append(" and start_time_attack <= ? ");
			condition.put(index++, cds.getEndTime());
		} else if(abnormalType != null && cds.getAbnormalType() == 1) { // 告警的情况
			//开始时间在该页面
			comSql.append(" and (start_time_alert > 0 ");
			comSql.append(" and start_time_alert <= ? ");
			condition.put(index++, cds.getEndTime());
		} else { //都查询的情况  告警 攻击  都有的情况下，开始时间选择
			//开始时间在该页面
			comSql.append(" and ( start_time_attack > 0 ");
			comSql.append(" and start_time_attack <= ? ");
			condition.put(index++, cds.getEndTime());
		}
		//持续中 结束时间大于起始时间。处理正在异常的情况
		comSql.append(" and end_time >= ? ");
		condition.put(index++, cds.getStartTime());
		comSql.append(" )");

		// Same extra window as getCountCondition: START_TIME_ALERT in [start - 1,728,000, end).
		if (devSerType != null && devSerType == 0) {
			comSql.append(" AND START_TIME_ALERT < ? ");
			condition.put(index++, cds.getEndTime());
			comSql.append(" AND START_TIME_ALERT >= ? ");
			//20天的时间扩展
			condition.put(index++, cds.getStartTime() - (20 * 24 * 60 * 60));
		}

		//指定租户时按租户过滤，否则按会话关联的租户过滤
		if (null != cds.getZoneId()) {
			comSql.append(" and zone_id= ? ");
			condition.put(index++, cds.getZoneId());
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			comSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, comSql);
		for (Object object : list) {
			condition.put(index++, object);
		}

		//租户IP，可以指定针对哪个租户进行查询
		if (!CommonUtil.isNull(cds.getZoneIp())) {
			comSql.append(" and zone_ip= ? ");
			condition.put(index++, cds.getZoneIp());

			//租户IP为0的时候，只查询 biz_id 不为0的数据。
			if ("0".equals(cds.getZoneIp())) {
				comSql.append(" and biz_id <> 0");
			}
		}

		return comSql.toString();
	}

	/**
	 * Flow-table WHERE body. Unlike the exact-log builders it filters on log_time between start
	 * and end, both inclusive, so a window of [100, 200] keeps a row logged at 200.
	 */
	private String getPacketCondition(DataStatCondition cds, String tableName) {
		int index = 1;
		// Replaces condition here, so parameters always start from an empty map whatever the
		// caller assigned.
		condition = new HashMap<Integer, Object>();
		StringBuffer comSql = new StringBuffer();
		List<Object> temList = CommonUtil.getDeviceIpSql(cds, comSql);
		for (Object object : temList) {
			condition.put(index++, object);
		}

		comSql.append(" and device_type= ? ");
		condition.put(index++, cds.getDevSerType());

		//流量方向 进或出
		comSql.append(" and direction= ? ");
		condition.put(index++, cds.getDirection());

		//时间范围
		comSql.append(" and log_time between ? and  ? ");
		condition.put(index++, cds.getStartTime());
		condition.put(index++, cds.getEndTime());

		//指定租户时按租户过滤，否则按会话关联的租户过滤
		if (null != cds.getZoneId()) {
			comSql.append(" and zone_id= ? ");
			condition.put(index++, cds.getZoneId());
		} else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			comSql.append(" and ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
			condition.put(index++, cds.getSessionId());
		}

		/*
				根据服务组，业务类型的组合条件查询
		 */
		CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
		List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, comSql);
		for (Object object : list) {
			condition.put(index++, object);
		}

		//租户IP，可以指定针对哪个租户进行查询
		if (!CommonUtil.isNull(cds.getZoneIp())) {
			comSql.append(" and zone_ip= ? ");
			condition.put(index++, cds.getZoneIp());

			//租户IP为0的时候，只查询 biz_id 不为0的数据。
			if ("0".equals(cds.getZoneIp())) {
				comSql.append(" and biz_id <> 0");
			}
		}

		return comSql.toString();
	}


	/**
	 * 查询语句
	 * @param sql 查询语句
	 * @param isDrop 是否解析流量大小DropPackets、DropBytes字段
	 * @return 按设备IP分组的结果
	 */
	public Map<String, List<AttackTypeDistributing>> findAttackTypeDistributing(String sql, boolean isDrop){
		// Groups rows by device IP. Each list keeps the SQL's ORDER BY order, while the HashMap's
		// key order is unspecified.
		Map<String, List<AttackTypeDistributing>> fsd = new HashMap<String, List<AttackTypeDistributing>>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// A null connection skips the query entirely and returns the empty map.
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());

				// Covers a find method called without a builder having run; the SQL then executes
				// with no bound parameters.
				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					// Binds each value at its stored index, so the keys must cover 1 to n without
					// gaps for every placeholder to be set.
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();

				//5.遍历返回的result
				while (rs.next()) { //遍历一行

					AttackTypeDistributing each = new AttackTypeDistributing();
					each.setDeviceIp(rs.getString("deviceIp"));

					// attackType is the folded value from the query, so 0 here stands for every
					// type below 10.
					each.setAttackType(rs.getLong("attackType"));
					each.setProtocol(rs.getInt("protocol"));
					each.setPort(rs.getInt("port"));
					each.setZoneId(rs.getLong("zoneId"));
					if(isDrop){
						// Chooses the metric by searching the SQL text for the ORDER BY that
						// queryPacketSql writes when unit is 1. A packet query without that text
						// falls back to dropBytes.
						if(sql.contains("result.dropPackets desc")){
							each.setCount(rs.getLong("dropPackets"));
						}else{
							each.setCount(rs.getLong("dropBytes"));
						}
					}else{
						each.setCount(rs.getLong("counts"));
					}

					//按设备IP分组
					if (fsd.containsKey(each.getDeviceIp())) {
						fsd.get(each.getDeviceIp()).add(each);
					} else {
						// The first row for a device IP creates its list. A null device IP is a
						// valid HashMap key, so all such rows share one list.
						List<AttackTypeDistributing> fdsList = new ArrayList<AttackTypeDistributing>();
						fdsList.add(each);
						fsd.put(each.getDeviceIp(), fdsList);
					}
				}
			} catch (SQLException e) {
				// The exception is logged without its message, and the rows collected so far are
				// still returned.
				LOG.error("findAttackType error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return fsd;
	}
	
	/**
	 * 攻击总时长分布分析
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> findAttackDurationDistributing(String sql) {
		
		List<AttackTypeDistributing> fsd = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");
				
				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());
				
				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}
				
				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}
				
				//4.执行SQL
				rs = stmt.executeQuery();
				
				//5.遍历返回的result
				while (rs.next()) { //遍历一行
					
					// One object per exact-log row, carrying attack type, protocol, port, zone,
					// duration, peak kbps and both start times.
					AttackTypeDistributing each = new AttackTypeDistributing();
					each.setDeviceIp(rs.getString("deviceIp"));
					
					each.setAttackType(rs.getLong("attackType"));
					each.setProtocol(rs.getInt("protocol"));
					each.setPort(rs.getInt("port"));
					each.setZoneId(rs.getLong("zoneId"));
					each.setDuration(rs.getInt("duration"));

					long maxDropKbps = rs.getLong("max_drop_kbps");

					each.setMaxDropKbps(maxDropKbps);
					each.setStartTimeAttack(rs.getLong("start_time_attack"));
					each.setStartTimeAlert(rs.getLong("start_time_alert"));

					fsd.add(each);
				}
			} catch (SQLException e) {
				LOG.error("findAttackType error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return fsd;
	}


	/**
	 * 攻击流量峰值分布分析
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> findAttackDurationDistributingTrafficPeak(String sql) {

		List<AttackTypeDistributing> fsd = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());

				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();

				//5.遍历返回的result
				while (rs.next()) { //遍历一行

					AttackTypeDistributing each = new AttackTypeDistributing();
					// The bucket number from peak_test is stored in the duration field, not an
					// actual duration. A NULL bucket reads as 0 through getInt.
					each.setCount(rs.getLong("peak_count"));
					each.setDuration(rs.getInt("peak_test"));
					fsd.add(each);
				}
			} catch (SQLException e) {
				LOG.error("findAttackDurationDistributingTrafficPeak error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return fsd;
	}

	/**
	 * 攻击持续时间分布分析
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> findAttackDurationDistributingStatistic(String sql) {

		List<AttackTypeDistributing> fsd = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString(),ResultSet.TYPE_FORWARD_ONLY,ResultSet.CONCUR_READ_ONLY);
				//解决结果集过大操时，通过流输出结果集
				stmt.setFetchSize(Integer.MIN_VALUE);
				// A forward-only, read-only statement with fetch size Integer.MIN_VALUE asks
				// MySQL's JDBC driver to stream rows one at a time instead of buffering the whole
				// result. While it streams, the connection cannot run another statement until rs
				// is closed.
				stmt.setFetchDirection(ResultSet.FETCH_REVERSE);

				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();

				//5.遍历返回的result
				while (rs.next()) { //遍历一行

					AttackTypeDistributing each = new AttackTypeDistributing();
					// duration_count is the row count and DURATION_test the bucket from 1 to 3,
					// which is kept in the duration field.
					each.setCount(rs.getLong("duration_count"));
					each.setDuration(rs.getInt("DURATION_test"));
					fsd.add(each);
				}
			} catch (SQLException e) {
				LOG.error("findAttackDurationDistributingStatistic error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return fsd;
	}

	/**
	 * 攻击时间分布分析
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> findAttackDurationDistributingTimeDestribution(String sql) {

		List<AttackTypeDistributing> fsd = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString(),ResultSet.TYPE_FORWARD_ONLY,ResultSet.CONCUR_READ_ONLY);
				//解决结果集过大操时，通过流输出结果集
				stmt.setFetchSize(Integer.MIN_VALUE);
				// Same streaming setup as findAttackDurationDistributingStatistic.
				stmt.setFetchDirection(ResultSet.FETCH_REVERSE);


				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();

				//5.遍历返回的result
				while (rs.next()) { //遍历一行

					AttackTypeDistributing each = new AttackTypeDistributing();
					// The time_test bucket from 1 to 4 goes into duration, and a NULL bucket reads
					// as 0.
					each.setCount(rs.getLong("time_count"));
					each.setDuration(rs.getInt("time_test"));
					fsd.add(each);
				}
			} catch (SQLException e) {
				LOG.error("findAttackDurationDistributingTimeDestribution error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return fsd;
	}
	
	/**
	 * 攻击流量峰值统计
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> restfulFindAttackBandwidthDistributing(String sql) {
		List<AttackTypeDistributing>findAttackBandwidthDisList = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());

				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();

				//5.遍历返回的result
				while (rs.next()) { //遍历一行

					// Each device row expands into up to four results, one per bandwidth range,
					// and a zero count produces no result. For example, sums of 3, 0, 1 and 0
					// yield '<=1 Gbps' with 3 and '5-10 Gbps' with 1.
					String deviceIp = rs.getString("deviceIp");
					//<=1G
					long lessThan1G = rs.getLong("lessThan1G");
					if(lessThan1G > 0){
						AttackTypeDistributing attackBandwidthLessThan1G = new AttackTypeDistributing();
						attackBandwidthLessThan1G.setDeviceIp(deviceIp);
						attackBandwidthLessThan1G.setCount(lessThan1G);  //个数
						attackBandwidthLessThan1G.setRestfulBandwidthName("<=1 Gbps");  //字段语义
						findAttackBandwidthDisList.add(attackBandwidthLessThan1G);
					}

					//between1GAnd5G
					long between1GAnd5G = rs.getLong("between1GAnd5G");
					if(between1GAnd5G > 0){
						AttackTypeDistributing attackBandwidthBetween1GAnd5G = new AttackTypeDistributing();
						attackBandwidthBetween1GAnd5G.setDeviceIp(deviceIp);
						attackBandwidthBetween1GAnd5G.setCount(between1GAnd5G);  //个数
						attackBandwidthBetween1GAnd5G.setRestfulBandwidthName("1-5 Gbps");  //字段语义
						findAttackBandwidthDisList.add(attackBandwidthBetween1GAnd5G);
					}

					//between5GAnd10G
					long between5GAnd10G = rs.getLong("between5GAnd10G");
					if(between5GAnd10G > 0){
						AttackTypeDistributing attackBandwidthBetween5GAnd10G = new AttackTypeDistributing();
						attackBandwidthBetween5GAnd10G.setDeviceIp(deviceIp);
						attackBandwidthBetween5GAnd10G.setCount(between5GAnd10G);  //个数
						attackBandwidthBetween5GAnd10G.setRestfulBandwidthName("5-10 Gbps");  //字段语义
						findAttackBandwidthDisList.add(attackBandwidthBetween5GAnd10G);
					}

					//moreThan10G
					long moreThan10G = rs.getLong("moreThan10G");
					if(moreThan10G > 0){
						AttackTypeDistributing attackBandwidthMoreThan10G = new AttackTypeDistributing();
						attackBandwidthMoreThan10G.setDeviceIp(deviceIp);
						attackBandwidthMoreThan10G.setCount(moreThan10G);  //个数
						attackBandwidthMoreThan10G.setRestfulBandwidthName(">10 Gbps");  //字段语义
						findAttackBandwidthDisList.add(attackBandwidthMoreThan10G);
					}

				}
			} catch (SQLException e) {
				LOG.error("restfulFindAttackBandwidthDistributing error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return findAttackBandwidthDisList;
	}

	/**
	 * restful开放API  攻击持续时长统计
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> restfulFindAttackDurationDis(String sql) {
		LOG.info("start restfulFindAttackDurationDis.");
		List<AttackTypeDistributing>attackDurationDisList = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());

				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();
				LOG.info("start while restfulFindAttackDurationDis.");
				//5.遍历返回的result
				while (rs.next()) { //遍历一行
					// Same expansion as the bandwidth method: up to four labelled results per
					// device row, skipping zero counts.
					String deviceIp = rs.getString("deviceIp");
					// < 5min
					long durationLessFiveMin = rs.getInt("durationLessFiveMin");
					if(durationLessFiveMin > 0){
						AttackTypeDistributing attackDurationLessFiveMin = new AttackTypeDistributing();
						attackDurationLessFiveMin.setDeviceIp(deviceIp);
						attackDurationLessFiveMin.setCount(durationLessFiveMin);
						attackDurationLessFiveMin.setRestfulDurationName("<5 min");
						attackDurationDisList.add(attackDurationLessFiveMin);
					}
					// 5-10min
					long durationFiveAndTenMin = rs.getInt("durationFiveAndTenMin");
					if(durationFiveAndTenMin > 0){
						AttackTypeDistributing attackDurationTenMin = new AttackTypeDistributing();
						attackDurationTenMin.setDeviceIp(deviceIp);
						attackDurationTenMin.setCount(durationFiveAndTenMin);
						attackDurationTenMin.setRestfulDurationName("5-10min");
						attackDurationDisList.add(attackDurationTenMin);
					}
					// 10-60min
					long durationTenAndSixtyMin = rs.getInt("durationTenAndSixtyMin");
					if(durationTenAndSixtyMin > 0){
						AttackTypeDistributing attackDurationSixtyMin = new AttackTypeDistributing();
						attackDurationSixtyMin.setDeviceIp(deviceIp);
						attackDurationSixtyMin.setCount(durationTenAndSixtyMin);
						attackDurationSixtyMin.setRestfulDurationName("10-60min");
						attackDurationDisList.add(attackDurationSixtyMin);
					}
					// >60min
					long durationMoreSixtyMin = rs.getInt("durationMoreSixtyMin");
					if(durationMoreSixtyMin > 0){
						AttackTypeDistributing attackDurationMoreSixtyMin = new AttackTypeDistributing();
						attackDurationMoreSixtyMin.setDeviceIp(deviceIp);
						attackDurationMoreSixtyMin.setCount(durationMoreSixtyMin);
						attackDurationMoreSixtyMin.setRestfulDurationName(">60min");
						attackDurationDisList.add(attackDurationMoreSixtyMin);
					}
				} //end while
			} catch (SQLException e) {
				LOG.error("findAttackType error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		LOG.info("end while restfulFindAttackDurationDis.");
		return attackDurationDisList;
	}


	/**
	 * 攻击向量分布分析
	 * @param sql 查询语句
	 * @return 返回集
	 */
	public List<AttackTypeDistributing> findAttackVectorDistributing(String sql) {

		List<AttackTypeDistributing> fsd = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());

				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();

				//5.遍历返回的result
				while (rs.next()) { //遍历一行

					AttackTypeDistributing each = new AttackTypeDistributing();
					// 关联日志类型（1：单个，2：多个）及其个数
					each.setExactLogId(rs.getString("exact_log_id_type"));
					// exact_log_id_type is stored as the string set on the result; it is '1' or
					// '2', or null for a NULL bucket.
					each.setCount(rs.getLong("exact_log_id_count"));

					fsd.add(each);
				}
			} catch (SQLException e) {
				LOG.error("findAttackType error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		return fsd;
	}

	/**
	 * restful开放API, 攻击类型统计
	 * @param cds 查询条件对象
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> restfulGetAttackCountDis(
			DataStatCondition cds) {
		String tableName = "atic_ip_attack_exact_log";
		// Reset before restfulGetAttackCountSql fills the map through restfulGetCountCondition.
		condition = new HashMap<Integer, Object>();
		String sql = restfulGetAttackCountSql(cds, tableName);
		LOG.info("restfulGetAttackCountDis sql" +cds.toString());
		return restfulFindAttackTypeDis(sql);
	}
	
	/**
	 * restful开放API 攻击类型统计
	 * @param sql 查询语句
	 * @return 响应结果集
	 */
	public List<AttackTypeDistributing> restfulFindAttackTypeDis(String sql) {
		LOG.info("start restfulFindAttackTypeDis.");
		List<AttackTypeDistributing>findAttackTypeDisList = new ArrayList<AttackTypeDistributing>();
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		conn = DBConnPool.getConnection();
		if (conn != null) {
			try {
				//1.  准备sql语句
				StringBuffer temSql = new StringBuffer(sql);
				temSql.append("");

				//2.获得PreparedStatement 对象
				stmt = conn.prepareStatement(temSql.toString());

				if (null == condition) {
					condition = new HashMap<Integer, Object>();
				}

				//3.加入参数到 statement 里面
				for (Map.Entry<Integer, Object> entry : condition.entrySet()) {
					stmt.setObject(entry.getKey(), entry.getValue());
				}

				//4.执行SQL
				rs = stmt.executeQuery();
				LOG.info("start while restfulFindAttackTypeDis.");
				//5.遍历返回的result
				while (rs.next()) { //遍历一行
					// One object per folded attack type of the single queried device, carrying the
					// protocol, port and zone values from that row.
					AttackTypeDistributing each = new AttackTypeDistributing();
					each.setDeviceIp(rs.getString("deviceIp"));
					each.setAttackType(rs.getLong("attackType"));
					each.setCount(rs.getLong("counts"));
					each.setProtocol(rs.getInt("protocol"));
					each.setPort(rs.getInt("port"));
					each.setZoneId(rs.getLong("zoneId"));
					findAttackTypeDisList.add(each);
				} //end while
			} catch (SQLException e) {
				LOG.error("findAttackType error");
			} finally {
				//关闭rs,stmt,conn对象，中断数据库连接
				freeDbResource(conn, stmt, rs);
			}
		}
		LOG.info("end restfulFindAttackTypeDis.");
		return findAttackTypeDisList;
	}
	
	/**
	 * Closes in reverse order of opening, each step in its own try, so a failure while closing rs
	 * or stmt still lets the connection close. rs and stmt may be null when the query failed
	 * early, but conn must not be; every caller only reaches here after a non-null connection.
	 */
	public static void freeDbResource(Connection conn, PreparedStatement stmt, ResultSet rs) {
		try {
			if (rs != null) {
				rs.close();
			}
		} catch (SQLException rsEx) {
			LOG.error("when close rs error");
		}
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException stmtEx) {
			LOG.error("when close stmt error");
		}
		try {
			conn.close();
		} catch (SQLException connEx) {
			LOG.error("when close conn error");
		}
	}

}
