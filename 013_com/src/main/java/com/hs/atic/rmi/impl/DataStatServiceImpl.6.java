package com.hs.atic.rmi.impl;
import com.hs.atic.collector.biz.event.process.DashboardEventHandler;
import com.hs.atic.collector.biz.event.process.SecondFLowHandler;
import com.hs.atic.collector.biz.report.AppFlowDisUtil;
import com.hs.atic.collector.biz.report.AttackCountTrendUtil;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.homepage.DashboardQueryBean;
import com.hs.atic.collector.entity.log.AppFlow;
import com.hs.atic.collector.entity.log.AttackCountCompare;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.IpLocationTopN;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.TimeTransformer;
import com.hs.atic.rmi.DataStatService;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Remote service for the report and dashboard statistics. Each public query checks its condition,
 * registers the selected zones under the session id, runs its queries and then removes those zone
 * rows again.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements
		DataStatService {
	protected final static Logger LOG = LogManager.getInstance().getReportLogger();
	protected final DBStat dao = new DBStat();
	private DBSysConf sysConfigDao = new DBSysConf();
	
	/**
	 * Covers the part of the range that the periodic counting job has not aggregated yet. The
	 * stored count time is the last slot already counted; slots after it are queried from raw
	 * data. Returns null when no full slot lies after it.
	 */
	private Map<String, List<AttackIpCountTrend>> processAttackCountTrend4UnCollect(
			DataStatCondition cds) {
		Long time = cds.getEndTime() - cds.getStartTime();
		// Ranges of a week or more are filled per day, shorter ones per hour
		if (time+1 >= 7L * CollectorConstants.ONE_DAY) {
			// This must hold a parseable number, or parseLong throws NumberFormatException.
			String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			// A non-positive stored time means nothing is recorded yet, so start one day before
			// the range start, cut to the day.
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutHour(cds.getStartTime()- CollectorConstants.ONE_DAY);
			}
			// If the stored time lags more than one slot behind the start, move it to start minus
			// one slot so the first queried slot begins exactly at the start time.
			if (currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime()- CollectorConstants.ONE_DAY;
			}
			// The first slot would begin after the end time, so there is nothing to add.
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY) {
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds,
					"day");
		} else {
			String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			// Same fallback as the day branch, using one hour cut to the hour.
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutSecond(cds.getStartTime()- CollectorConstants.ONE_HOUR);
			}
			// For example, with a start of 10:00 and a stored 07:00, 07:00 plus 1h is before
			// 10:00, so it becomes 09:00 and querying begins at 10:00.
			if (currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR) {
				return null;
			}
			return processDayAttackCountTrend4UnCollect(currentCollectTime, cds,
					"hour");
		}
	}
	
	/**
	 * Queries the range in slots of one timeSpan, starting one span after currentCollectTime and
	 * clipping the last slot to the end time. For example, a stored 09:00 and an end of 11:30 with
	 * hourly slots give 10:00-11:00 and 11:00-11:30.
	 */
	private Map<String, List<AttackIpCountTrend>> processDayAttackCountTrend4UnCollect(
			Long currentCollectTime, DataStatCondition cds, String dataType) {
		Map<String, List<AttackIpCountTrend>> returnData = new HashMap<String, List<AttackIpCountTrend>>();
		Long endTime = cds.getEndTime();
		Long startDataTime = null;
		Long endDataTime = null;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if (dataType.equals("hour")) {
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		for (startDataTime = currentCollectTime + timeSpan; startDataTime < endTime; startDataTime = startDataTime
				+ timeSpan) {
			endDataTime = startDataTime + timeSpan < endTime ? startDataTime
					+ timeSpan : endTime;
			Map<String, List<AttackIpCountTrend>> tempData = getAttackCounTrendData(
					startDataTime, endDataTime, cds);
			// Results are merged by key. The first list for a key is stored as returned, and later
			// slots append to that same list.
			if (!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackIpCountTrend>> entry : tempData
						.entrySet()) {
					if (returnData.containsKey(entry.getKey())) {
						returnData.get(entry.getKey()).addAll(entry.getValue());
					} else {
						returnData.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}
		return returnData;
	}
	
	private Map<String, List<AttackIpCountTrend>> getAttackCounTrendData(
			Long startDataTime, Long endDataTime, DataStatCondition cds) {
		Map<String, List<AttackIpCountTrend>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil
				.getAttackIpCount4UnCollect(startDataTime, endDataTime, cds,
						condition);
		LOG.info("getAttackIpCountTrend4UnCollect sql:" + condition);
		returnData = dao.findAttackIpCountTrend(attackCountSql, condition);
		return returnData;
	}
	
	@Override
	public Map<String, List<AttackCountCompare>> getAttackCountCompare(
			DataStatCondition cds) throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackCountCompare");
		Map<String, List<AttackCountCompare>> attacktTrend = new HashMap<String, List<AttackCountCompare>>();
		// The start time is adjusted before any SQL is built, so collected and uncollected parts
		// share the same start.
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		// Zone rows are keyed by session and read by the generated SQL. They are only written when
		// both a session and zones exist, and the same test guards their removal.
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = attackCountTrendUtil
				.getAttackCountCompareUtil(cds, condition);
		LOG.info("getAttackCountCompare sql:" + condition);
		Map<String, List<AttackCountCompare>> attacktTrendTemp = dao
				.findAttackCountCompare(sql, condition);
		if (!attacktTrendTemp.isEmpty()) {
            attacktTrend.putAll(attacktTrendTemp);
        }

		// Collected rows come first; each uncollected list is appended after the collected list
		// for the same key.
		Map<String, List<AttackCountCompare>> attacktTrendTemp4UnCollect = this
				.processAttackCountCompare4UnCollect(cds);
		if (null != attacktTrendTemp4UnCollect
				&& !attacktTrendTemp4UnCollect.isEmpty()) {
			for (Map.Entry<String, List<AttackCountCompare>> entry : attacktTrendTemp4UnCollect
					.entrySet()) {
				if (attacktTrend.containsKey(entry.getKey())) {
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}

		// The cleanup uses the same guard as the insert so only rows this call added are removed.
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAttackCountCompare");
		return attacktTrend;
	}
	
	/**
	 * Same slot rule as processAttackCountTrend4UnCollect: a week or more uses day slots, anything
	 * shorter uses hour slots.
	 */
	private Map<String, List<AttackCountCompare>> processAttackCountCompare4UnCollect(
			DataStatCondition cds) {
		Long time = cds.getEndTime() - cds.getStartTime();
		if (time+1 >= 7L * CollectorConstants.ONE_DAY) {
			String countTimeStr = sysConfigDao.querySysValue("day_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutHour(cds.getStartTime()- CollectorConstants.ONE_DAY);
			}
			if (currentCollectTime + CollectorConstants.ONE_DAY < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime()- CollectorConstants.ONE_DAY;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_DAY) {
				return null;
			}
			return processDayAttackCountCompare4UnCollect(currentCollectTime,
					cds, "day");
		} else {
			String countTimeStr = sysConfigDao.querySysValue("hour_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if (currentCollectTime <= 0) {
				currentCollectTime = TimeTransformer
						.transferWithoutSecond(cds.getStartTime()- CollectorConstants.ONE_HOUR);
			}
			if (currentCollectTime + CollectorConstants.ONE_HOUR < cds.getStartTime()) {
				currentCollectTime = cds.getStartTime() - CollectorConstants.ONE_HOUR;
			}
			if (cds.getEndTime() < currentCollectTime + CollectorConstants.ONE_HOUR) {
				return null;
			}
			return processDayAttackCountCompare4UnCollect(currentCollectTime,
					cds, "hour");
		}
	}
	
	/**
	 * Slot loop matching processDayAttackCountTrend4UnCollect, for compare results.
	 */
	private Map<String, List<AttackCountCompare>> processDayAttackCountCompare4UnCollect(
			Long currentCollectTime, DataStatCondition cds, String dataType) {
		Map<String, List<AttackCountCompare>> returnData = new HashMap<String, List<AttackCountCompare>>();
		Long endTime = cds.getEndTime();
		Long startDataTime = null;
		Long endDataTime = null;
		Long timeSpan = CollectorConstants.ONE_DAY;
		if (dataType.equals("hour")) {
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		for (startDataTime = currentCollectTime + timeSpan; startDataTime < endTime; startDataTime = startDataTime
				+ timeSpan) {
			endDataTime = startDataTime + timeSpan < endTime ? startDataTime
					+ timeSpan : endTime;
			Map<String, List<AttackCountCompare>> tempData = getAttackCounCompareData(
					startDataTime, endDataTime, cds);
			if (!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackCountCompare>> entry : tempData
						.entrySet()) {
					if (returnData.containsKey(entry.getKey())) {
						returnData.get(entry.getKey()).addAll(entry.getValue());
					} else {
						returnData.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}
		return returnData;
	}
	
	private Map<String, List<AttackCountCompare>> getAttackCounCompareData(
			Long startDataTime, Long endDataTime, DataStatCondition cds) {
		Map<String, List<AttackCountCompare>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil
				.getAttackCountCompare4UnCollect(startDataTime, endDataTime,
						cds, condition);
		LOG.info("getAttackCounCompareData sql:" + condition);
		returnData = dao.findAttackCountCompare(attackCountSql, condition);
		return returnData;
	}
	
	@Override
	public Map<String, Map<String, Integer>> getTotalCount(DataStatCondition cds)
			throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackCountCompare");
		Map<String, Map<String, Integer>> attacktData = new HashMap<String, Map<String, Integer>>();
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		// A positive device id queries that one device. Otherwise the shared condition is changed
		// to each listed device ip in turn, and the ip is formatted again for each one.
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			processDeviceData(cds, attacktData);
		} else {
			// Results are keyed by device ip, so a repeated ip keeps only its last counts.
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				processDeviceData(cds, attacktData);
			}
		}

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAttackCountCompare");
		return attacktData;
	}
	
	/**
	 * Runs three count queries for the current device and stores them under its ip. Each query
	 * gets a new condition map because the SQL builders fill their parameters into it.
	 */
	private void processDeviceData(DataStatCondition cds,
			Map<String, Map<String, Integer>> attacktData) {
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String ipCountSql = attackCountTrendUtil
				.getAttackIpCountUtil(cds, condition);
		LOG.info("getIpAttackCount sql:" + condition);
		int ipCount = dao.findTotalCount(ipCountSql, condition);
		condition = new HashMap<Integer, Object>();
		String abnormalCountSql = attackCountTrendUtil
				.getAttackAndAbnormalEventCountUtil(cds, condition);
		LOG.info("abnormalCountSql sql:" + condition);
		int abnormalCount = dao.findTotalCount(abnormalCountSql, condition);
		condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil
				.getAttackEventCountUtil(cds, condition);
		LOG.info("attackCountSql sql:" + condition);
		int attackCount = dao.findTotalCount(attackCountSql, condition);
		Map<String, Integer> dataMap = new HashMap<String, Integer>();
		dataMap.put("ipCount", ipCount);
		dataMap.put("abnormalCount", abnormalCount);
		dataMap.put("attackCount", attackCount);
		attacktData.put(cds.getDeviceIp(), dataMap);
	}
	
	@Override
	public Map<String, List<AppFlow>> getAppFlowDis(DataStatCondition cds)
			throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAppFlowDis");
		Map<String, List<AppFlow>> appFlow = new HashMap<String, List<AppFlow>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		CommonUtil.setIpToFormate(cds);
		AppFlowDisUtil appFlowDisUtil = new AppFlowDisUtil();
		// A single device uses the biz type list already on the condition. For a device list, each
		// device gets its own list from the per-device map before querying.
		if (cds.getDeviceId() > 0) {
			List<AppFlow> appFlowList = getAppFlows(cds, appFlowDisUtil);
			appFlow.put(cds.getDeviceIp(), appFlowList);
		} else {
			for (String deviceIp : cds.getDeviceIpList()) {
				cds.setDeviceIp(deviceIp);
				cds.setBizTypeList4App(cds.getBizTypeMap4AppDevice()
						.get(deviceIp));
				List<AppFlow> appFlowList = getAppFlows(cds, appFlowDisUtil);
				appFlow.put(cds.getDeviceIp(), appFlowList);
			}
		}

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAppFlowDis");
		return appFlow;
	}
	
	private List<AppFlow> getAppFlows(DataStatCondition cds,
			AppFlowDisUtil appFlowDisUtil) {
		List<AppFlow> appFlowList = new ArrayList<AppFlow>();
		Map<Integer, Object> condition = null;
		// Biz types named DEFAULT, in any case, are skipped. Each remaining type is queried in
		// every table split found for the time range, and the rows are appended in that order.
		for (BizTypePoJo bizType : cds.getBizTypeList4App()) {
			if (bizType.getBizType().equalsIgnoreCase("DEFAULT")) {
                continue;
            }
			String tableName = appFlowDisUtil.getTableName(cds, bizType);
			List<String> tablePostfixList = DBStat.queryTablePostfixList(
					tableName, cds.getStartTime(), cds.getEndTime());
			for (String tablePostfix : tablePostfixList) {
				// The postfix is also set on the condition, because the SQL builder reads it
				// there.
				cds.setTablePostfix(tablePostfix);
				condition = new HashMap<Integer, Object>();
				String sql = appFlowDisUtil.getAppFlowDisEachType(cds, bizType,
						condition, tableName + tablePostfix);
				LOG.info("getAppFlowDis sql bizType " + bizType.getBizType());
				appFlowList.addAll(dao
						.findAppFlowDis(sql, bizType, condition));
			}
		}
		return appFlowList;
	}
	
	@Override
	public List<DashboardQueryBean> queryDashboardData(
			List<DashboardQueryBean> queryBeans) throws RemoteException {
		// Null or more than 10000 beans are refused. An empty list is passed on.
		if (null == queryBeans || queryBeans.size() > 10000) {
			LOG.error("error input param");
			return null;
		}
		return DashboardEventHandler.getInstance()
				.queryAllData(queryBeans);
	}
	
	@Override
	public List<DashboardQueryBean> querySecondFlowEvents(
			List<DashboardQueryBean> queryBeans) throws RemoteException {
		if (null == queryBeans || queryBeans.isEmpty()) {
			return null;
		}
		// Each bean is filled in place by the handler, so the same list is returned.
		for (DashboardQueryBean bean : queryBeans) {
			SecondFLowHandler.getInstance()
					.getSecondFlowEvent(bean);
		}
		return queryBeans;
	}
	
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4Portal(
			DataStatCondition cds, String sortField, String sortType)
			throws RemoteException {
		if (null == cds ||  !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackExactLog4Portal");
		AttackLogUtil util = new AttackLogUtil();
		CommonUtil.setIpToFormate(cds);
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String baseSql = util.getAttackLogSql4Portal(cds, condition);
		// The count wraps the base query before ordering and paging are appended, so the total
		// covers all matching rows, not one page.
		String sumSql = new StringBuffer("SELECT COUNT(1) ATT_NUM FROM (")
				.append(baseSql).append(") A").toString();
		StringBuffer baseBuffer = new StringBuffer(baseSql);
		int startRow = cds.getStartRow();
		int limit = cds.getLimit();
		// A sort is applied only when both the field and the type are non-empty. Any type other
		// than DESC, in any case, sorts ascending.
		if (null != sortField && !"".equals(sortField) && null != sortType
				&& !"".equals(sortType)) {
			String dataBaseColumn = CollectorConstants.getAttackLog()
					.get(sortField);
			// Only fields found in the attack log column map can be used for sorting. An unknown
			// field falls back to the default newest-first order.
			if (null != dataBaseColumn && !"".equals(dataBaseColumn)) {
				// Only plain column names may be appended to the SQL
				String regular = "^[A-Za-z0-9|_]+$";
				// When a mapped column fails the pattern, no order by is added at all.
				if (Pattern.matches(regular, dataBaseColumn)) {
					baseBuffer
							.append(" order by ")
							.append(dataBaseColumn)
							.append("DESC".equalsIgnoreCase(sortType) ? " desc"
									: "");
				}
			} else {
				baseBuffer.append(" order by START_TIME_ALERT DESC ");
			}
		} else {
			baseBuffer.append(" order by START_TIME_ALERT DESC ");
		}
		// The offset comes first and the row count second. For example, a startRow of 20 and a
		// limit of 10 returns rows 21 to 30.
		baseBuffer.append(" LIMIT ").append(startRow).append(',').append(limit);
		String limitSql = baseBuffer.toString();
		LOG.info("getAttackExactLog4Portal limitSql:" + cds.toString());
		List<AttackExactLog> aels = dao.findAttackExactLog(limitSql,
				condition);
		// The count query uses the same parameter map as the page query, since both are built from
		// the same base SQL.
		int totalSize = dao.findTotalCount(sumSql, condition);
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, totalSize);
	}
	
	@Override
	public Map<String, List<IpLocationTopN>> getIpLocationGraph(
			DataStatCondition cds, IpLocationTopN form) {
		if (null == cds || !cds.isValid() || null == form) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getIpLocationTopNGraph");
		Map<String, List<IpLocationTopN>> map = null;
		// The start time is adjusted before the TopN SQL is built.
		cds.setStartTime(getRealStartTime(cds.getStartTime(), cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		TopNUtil util = new TopNUtil();
		String sql = util.getIpLocationGraphSql(cds, form, condition);
		LOG.info("getIpLocationTopNGraph topn sql : " + cds.toString());
		map = dao.findIpLocationGraph(sql, condition);
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getIpLocationTopNGraph");
		return map;
	}
	
}
