package com.hs.atic.rmi.impl;
import com.hs.atic.collector.biz.report.AttackCountTrendUtil;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.AttackTrendUtil;
import com.hs.atic.collector.biz.report.DnsDefendUtil;
import com.hs.atic.collector.biz.report.SlotFlowUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AttackCountTrend;
import com.hs.atic.collector.entity.log.AttackExactFlow;
import com.hs.atic.collector.entity.log.AttackIpCountTrend;
import com.hs.atic.collector.entity.log.AttackTopn;
import com.hs.atic.collector.entity.log.AttackTrend;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DnsDefendLog;
import com.hs.atic.collector.entity.log.DnsDefendTopN;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.entity.log.SlotFlow;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.ParamCheckUtil;
import com.hs.atic.collector.util.TimeTransformer;
import com.hs.atic.rmi.DataStatService;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/*
 * Remote statistics queries for attack events, attack trends, attack counts,
 * attack IP counts, slot flows and DNS defence data; trend figures for periods
 * not yet collected into summary tables are computed on demand.
 */
public class DataStatServiceImpl extends UnicastRemoteObject implements DataStatService {
	// Report Logger
	protected static final Logger LOG = LogManager.getInstance().getReportLogger();
	/**
	 * One DAO instance is shared by all remote calls served by this object.
	 */
	protected final DBStat dao = new DBStat();
	/**
	 * This DAO reads system variables such as day_count_time and hour_count_time.
	 */
	private DBSysConf sysConfigDao = new DBSysConf();

	/**
	 * Attack Topn
	 * 
	 * @param cds
	 *            conditions {startTime: Start Time long，endTime: End Time
	 *            long,orderName Order Column String,order Order Type
	 *            String,Custom .Range size}
	 * @return List<AttackTopn> attack_topn List
	 * @see AttackTopn
	 */
	@Override
	public List<AttackTopn> getAttackEventTopn(DataStatCondition cds) throws RemoteException {
		// Every entry point returns null for a null or invalid condition instead of throwing, so
		// callers must check for null.
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackEventTopn");

		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		// store zone security id list to temp table
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
			// The zone ids are stored under the session id for the duration of the query. The
			// delete further down uses the same condition, so both checks must stay identical for
			// every inserted row to be removed.
			if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
				zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		
		String tableName = "atic_ip_attack_exact_log";
		AttackLogUtil util = new AttackLogUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		// The SQL builder fills condition with the parameter values keyed by position, and the DAO
		// binds them from that map.
		String querySql = util.getAttackTopnSql(cds, tableName, condition);
		LOG.info("getAttackTopn sql: " +  cds.toString());
		// 执行SQL语句获取结果
		List<AttackTopn> attackTopNList = dao.getAttackTopn(querySql, condition);
		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		
		LOG.info("end getAttackEventTopn");
		return attackTopNList;
	
	}
	
	/**
	 * Picks the bucket size for a time span. A span from zero up to one day gives five-minute
	 * buckets, up to one week gives hourly buckets and up to one year gives daily buckets. A
	 * negative span, or one of a year or more, also falls back to five minutes.
	 */
	public Long getDataGra(Long startTime, Long endTime) {
		long span = endTime - startTime;
		if (span < CollectorConstants.ONE_DAY && span >= 0) {
			return CollectorConstants.FIVE_MIN;
		} else if (span < CollectorConstants.ONE_WEEK && span >= CollectorConstants.ONE_DAY) {
			return CollectorConstants.ONE_HOUR;
		} else if (span < CollectorConstants.ONE_YEAR && span >= CollectorConstants.ONE_WEEK) {
			return CollectorConstants.ONE_DAY;
		} else {
			return CollectorConstants.FIVE_MIN;
		}
	}

	/**
	 * Attack Trend
	 * 
	 * @param cds
	 *            conditions
	 * @return
	 * @throws RemoteException
	 */
	@Override
	public Map<String, List<AttackTrend>> getAttackTrend(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackTrend");
		//开始日期为NULL的特殊处理，利用startTime来传实际的开始时间
		Map<String, List<AttackTrend>> attacktTrend = new HashMap<String, List<AttackTrend>>();
		// The start time is replaced before anything reads it, because both the postfix list and
		// the SQL depend on it.
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
			
		Map<String, String> attackTypeKeyNameMap = new HashMap<String, String>();
		// Attack type keys and values are paired by index. The value list must be at least as long
		// as the key list, or get(i) throws IndexOutOfBoundsException.
		for(int i=0;i<cds.getAttackTypeKey().size();i++){
			attackTypeKeyNameMap.put(cds.getAttackTypeKey().get(i), cds.getAttackTypeValue().get(i));
		}
		AttackTrendUtil attackTrendUtil = new AttackTrendUtil();
		List<String> tablePostfixList = DBStat.queryTablePostfixList(attackTrendUtil.getTableName(cds), cds.getStartTime(), cds.getEndTime());
		Map<Integer, Object> condition = null;
		// cds carries the table postfix into the SQL builder, so it is set again on every pass.
		// putAll lets a later table replace an earlier table's list for the same key rather than
		// append to it.
		for(String tablePostfix : tablePostfixList){
			cds.setTablePostfix(tablePostfix);
			condition = new HashMap<Integer, Object>();
			String sql = attackTrendUtil.getAttackTrendUtilNoAttackType(cds,condition);
			LOG.info("Execute AttackTrend condition:" +condition.toString());
			attacktTrend.putAll(this.dao.findAttackTrend(sql, attackTypeKeyNameMap,condition));
		}
		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());			
			
		LOG.info("end getAttackTrend");
		return attacktTrend;
	}

	/**
	 * Attack Detail log
	 * 
	 * @param exactLogId
	 *            AttackLog的ID
	 * @return AttackExactFlow列表
	 * @throws RemoteException
	 */
	@Override
	public List<AttackExactFlow> getSingleAttackExactFlow(String exactLogId) throws RemoteException {
		// Returns null when the check on exactLogId, with a length limit of 64, evaluates to true.
		if (ParamCheckUtil.isValidStringNotNull(exactLogId, 64)) {
			LOG.error("error input param.");
			return null;
		}
		LOG.info("start getSingleAttackExactFlow");

		AttackLogUtil util = new AttackLogUtil();
		String tableName = "atic_ip_attack_exact_flow";
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactFlowSql(exactLogId, tableName,condition);
		LOG.info("getAttackExactFlow sql:" + condition);
		List<AttackExactFlow> attackExactFlowList = null;
		attackExactFlowList = this.dao.getAttackExactFlow(sql, condition);

		LOG.info("end getSingleAttackExactFlow");
		return attackExactFlowList;
	}
	
	
	/**
	 * Attack Detail log posted by Clean device
	 * 
	 * @param cds
	 *            {type:攻击类型或*表示所有的攻击类型;ipAddress:攻击IP或*表示所有IP;startTime:开始时间;
	 *            endTime:结束时间}
	 * @return AttackExactFlow列表
	 * @throws RemoteException
	 */
	@Override
	public List<AttackExactFlow> getSingleAttackExactFlow(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getSingleAttackExactFlow");
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		
		//构造SQL语句
		AttackLogUtil util = new AttackLogUtil();
		String tableName = "atic_ip_attack_flow";
		List<AttackExactFlow> attackExactFlowList = new ArrayList<AttackExactFlow>();
		// Each postfix names a separate table covering part of the time range. Results are
		// appended in the order of the postfix list.
		List<String> tablePostFixList = DBStat.queryTablePostfixList(tableName, cds.getStartTime(), cds.getEndTime());
		Map<Integer, Object> condition = null;
		for(String tablePostFix : tablePostFixList){
			condition = new HashMap<Integer, Object>();
			// The table name here is built by appending the postfix directly, rather than by
			// setting it on cds.
			String sql = util.getAttackExactFlowSql(cds, tableName+tablePostFix, condition);
			LOG.info("getAttackExactFlow sql:" + condition);
			attackExactFlowList.addAll(this.dao.getAttackExactFlow(sql, condition));
		}

		LOG.info("end getSingleAttackExactFlow");
		return attackExactFlowList;
	}

	/**
	 * 槽位流量查询功能
	 * 
	 * @param cds
	 *            {slotNumList: '*'标识所有;deviceId: deviceIp的Id;devSerType: 0清洗设备，1探测设备}
	 * @return SlotFlow slot_flow
	 * @throws RemoteException
	 * @see SlotFlow
	 */
	@Override
	public List<SlotFlow> getSlotFlow(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getSlotFlow");
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		List<SlotFlow> slotFlowList = new ArrayList<SlotFlow>();
		List<String> tablePostfixList = DBStat.queryTablePostfixList("ATIC_SLOT_FLOW_SUM", cds.getStartTime(), cds.getEndTime());
		SlotFlowUtil util = new SlotFlowUtil();
		String querySql = null;
		Map<Integer, Object> condition = null;
		// The device type is tested per table, but it is the same for every pass, so all tables go
		// through one kind of SQL.
		for(String tablePostFix : tablePostfixList){
			cds.setTablePostfix(tablePostFix);
			condition = new HashMap<Integer, Object>();
			// 清洗设备
			if (0 == cds.getDevSerType()) {
				querySql = util.getCleanSlotSql(cds, condition);
				LOG.info("getSlotFlow for clean device sql: " + cds.toString());
				slotFlowList.addAll(this.dao.findCleanSlotFlow(querySql,condition));
			} else {// 探测设备
				querySql = util.getDetectSlotSql(cds, condition);
				LOG.info("getSlotFlow for detect device sql: " + cds.toString());
				slotFlowList.addAll(this.dao.findDetectSlotFlow(querySql,condition));
			}
		}

		LOG.info("end getSlotFlow");
		return slotFlowList;
	}

	/**
	 * DNS Defend log
	 * 
	 * @param cds
	 *            开始时间；
	 *            结束时间;
	 *            CMName:String 攻击IP,如果为“*”，统计所有IP
	 *            requestName:String 攻击地址,如果为“*”，统计所有地址
	 *            requestType：String 请求类型，“*”表示所有
	 *            topN表示取前多少条记录；
	 *            deviceId:Long 入侵设备,默认所有设备,“*”表示默认值
	 *            range("1-2-5-9-2")  类型，“*“表示所有范围，具体参数见AttackType
	 *            page：第几页；
	 *            sortField:排列的列名字；
	 *            sortType:排列的顺序，falldown 表示升序，rise表示降序；
	 * @return 日志结果List，总日志条数
	 * @throws RemoteException
	 */
	@Override
	public RmiTuple<List<DnsDefendLog>, Integer> getDnsDefendLog(DataStatCondition cds, String sortField, String sortType) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsDefendLog");
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		DnsDefendUtil util = new DnsDefendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsDefendLogSql(cds, sortField, sortType,condition);
		LOG.info("getDnsDefendLog: " + cds.toString());
		List<DnsDefendLog> aks = this.dao.findDnsDefendLog(sql, condition);

		// An empty result returns null rather than an empty tuple. The total is the number of rows
		// returned by this query, not a separate count.
		if (aks.isEmpty()) {
			return null;
		}
		Integer total = aks.size();
		if (total == null || total == 0) {
			return null;
		}
		RmiTuple<List<DnsDefendLog>, Integer> res = new RmiTuple<List<DnsDefendLog>, Integer>(aks, total);

		LOG.info("end getDnsDefendLog");
		return res;
	}
	
	/**
	 *DNS Defend log number
	 * 
	 * @param cds
	 *            开始时间；
	 *            结束时间;
	 *            CMName:String 攻击IP,如果为“*”，统计所有IP
	 *            requestName:String 攻击地址,如果为“*”，统计所有地址
	 * @return 
	 * @throws RemoteException
	 */
	@Override
	public Integer getDnsDefendLogNum(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsDefendLogNum");
		// 对IP进行格式化
		CommonUtil.setIpToFormate(cds);
		DnsDefendUtil util = new DnsDefendUtil();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getDnsDefendLogNumSql(cds,condition);
		LOG.info("getDnsDefendLogNum: " + cds.toString());
		// The count is whatever the DAO returns for the built SQL.
		Integer num = this.dao.findAttackLogNum(sql, condition);
		LOG.info("end getDnsDefendLogNum");
		return num;
	}

	/**
	 * DNS topN
	 * 
	 * @param cds
	 *            : startTime:Long 开始时间
	 *            range("1-2-5-9-2")  类型，“*“表示所有范围，具体参数见AttackType
	 *            topN:Integer 返回记录条数
	 *            sortField:String 排列的列名字
	 *            sortType :String rise表示升序，fallDown表示降序
	 *            deviceId:Long Ip地址默认为“！”; 一次来指定设备, “*”表示所有设备
	 *            CMName:String 攻击IP,如果为“*”，统计所有IP
	 *            requestName:String 攻击地址,如果为“*”，统计所有地址
	 *  		  requestType:String 请求类型，“*”表示所有
	 * @return DnsDefendTopN : requestName:String 被攻击地址,country:String 所属国家,requestType:String 请求类型，requestTypeNum:String 请求类型，
	 * attackNum:String 攻击次数,UV:String pv：String,requestNum:String 请求次数,rate:String 占全部检测的比例
	 * @throws RemoteException
	 */
	@Override
	public Map<String, List<DnsDefendTopN>> getDnsDefendTopN(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getDnsDefendTopN");
	    
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		Map<String, List<DnsDefendTopN>> requestTrend = new HashMap<String, List<DnsDefendTopN>>();
		DnsDefendUtil dnsDefendUtil = new DnsDefendUtil();
		// 如果按设备查询返回当前设备的topN
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = dnsDefendUtil.getDnsDefendTopNSql(cds,condition);
			LOG.info("DnsDefendTopN sql:"+ cds.toString());
			List<DnsDefendTopN> requestTrends = this.dao.findDnsDefendTopN(sql,condition);
			requestTrend.put(cds.getDeviceIp(), requestTrends);
		} else { // 查询所有设备的topN
			for (String deviceIp : cds.getDeviceIpList()) {
				// cds is reused for each device, so after the loop it holds the last device's IP.
				// setIpToFormate runs after setDeviceIp so that each device's IP is formatted
				// before the SQL is built. A duplicate IP in the list overwrites its earlier
				// entry.
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = dnsDefendUtil.getDnsDefendTopNSql(cds,condition);
				LOG.info("DnsDefendTopN sql:" + cds.toString());
				List<DnsDefendTopN> requestTrends = this.dao.findDnsDefendTopN(sql,condition);
				requestTrend.put(cds.getDeviceIp(), requestTrends);
			}
		}
		LOG.info("end getDnsDefendTopN");
		return requestTrend;
	}
    
	@Override
	public Map<String, List<AttackCountTrend>> getAttackCountTrend(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackCountTrend");
		
		Map<String, List<AttackCountTrend>> attacktTrend = new HashMap<String, List<AttackCountTrend>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		
		Map<String, String> attackTypeKeyNameMap = new HashMap<String, String>();
		for(int i=0;i<cds.getAttackTypeKey().size();i++){
			attackTypeKeyNameMap.put(cds.getAttackTypeKey().get(i), cds.getAttackTypeValue().get(i));
		}
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = attackCountTrendUtil.getAttackTrendUtilNoAttackType(cds,condition);
		LOG.info("getAttackCountTrend sql:" + condition);
		// The summary tables are read first and the uncollected slices are merged in afterwards,
		// so for a shared key the summarised rows come before the real-time rows in the list.
		Map<String, List<AttackCountTrend>> attacktTrendTemp = this.dao.findAttackCountTrend(sql, attackTypeKeyNameMap,condition);
		if(!attacktTrendTemp.isEmpty()) attacktTrend.putAll(attacktTrendTemp);
		//实时数据
		Map<String, List<AttackCountTrend>> attacktTrendTemp4UnCollect = this.processAttackCountTrend4UnCollect(cds,attackTypeKeyNameMap);
		if(null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()){
		    for(Map.Entry<String, List<AttackCountTrend>> entry : attacktTrendTemp4UnCollect.entrySet()){
				if(attacktTrend.containsKey(entry.getKey())){
					// The list returned by the DAO is extended in place rather than replaced, so
					// rows from both sources end up under the same key.
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}
		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		
		LOG.info("end getAttackCountTrend");
		return attacktTrend;
	}
	
	/**
	 * 统计尚未汇总的数据
	 * 这里检查的是day_count_time/hour_count_time系统变量值到查询终止时间之间的数据
	 * */
	private Map<String, List<AttackCountTrend>> processAttackCountTrend4UnCollect(DataStatCondition cds,Map<String, String> attackTypeKeyNameMap) {
		Long time =cds.getEndTime() -cds.getStartTime();
		// Adding one makes a range that ends one unit short of seven full days take the daily path
		// as well, as happens when the end time is inclusive. Shorter ranges are processed hourly.
		if((time+1L) >=	7*CollectorConstants.ONE_DAY){
			//按天进行处理
			String countTimeStr = this.sysConfigDao.querySysValue("day_count_time");
			// parseLong throws NumberFormatException when the stored value is missing or not
			// numeric, so the system value must always hold a number. A value of zero or below is
			// treated as "never collected".
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if(currentCollectTime <=0L){
				//如果找不到系统时间，就往前找一天
				currentCollectTime = TimeTransformer.transferWithoutHour(cds.getStartTime() - CollectorConstants.ONE_DAY);
			}
			// If the last collection lies more than one day before the query start, the marker is
			// moved to one day before the start. Uncollected slices then begin at the start time
			// and never before it.
			if((currentCollectTime+CollectorConstants.ONE_DAY)< cds.getStartTime()){
			    currentCollectTime = cds.getStartTime()-CollectorConstants.ONE_DAY;
			}
			// Data up to the end time is already summarised, so there is nothing to add and null
			// is returned. Callers check for null before merging.
			if(cds.getEndTime() < (currentCollectTime+CollectorConstants.ONE_DAY)){
				//没有尚未汇总的时间段
				return null;
			}
			return this.processDayAttackCountTrend4UnCollect(currentCollectTime,cds, attackTypeKeyNameMap,"day");
		}else{
			//按小时
			String countTimeStr = this.sysConfigDao.querySysValue("hour_count_time");
			Long currentCollectTime = Long.parseLong(countTimeStr);
			if(currentCollectTime <=0L){
				//如果找不到系统时间，就往前找一小时
				currentCollectTime = TimeTransformer.transferWithoutSecond(cds.getStartTime() - CollectorConstants.ONE_HOUR);
			}
			// The hourly path uses the same clamp as the daily path, one hour before the start
			// time.
			if((currentCollectTime+CollectorConstants.ONE_HOUR)< cds.getStartTime()){
			    //开始时间已经超过系统时间
			    currentCollectTime = cds.getStartTime()-CollectorConstants.ONE_HOUR;
			}
			if(cds.getEndTime() < (currentCollectTime+CollectorConstants.ONE_HOUR)){
				//没有尚未汇总的时间段
				return null;
			}
			return this.processDayAttackCountTrend4UnCollect(currentCollectTime,cds, attackTypeKeyNameMap,"hour");			
		}
	}
	/**
	 * 按天或小时逐段统计自上次统计时间到查询终止时间之间的数据
	 */
	private Map<String, List<AttackCountTrend>> processDayAttackCountTrend4UnCollect(Long currentCollectTime,DataStatCondition cds,Map<String, String> attackTypeKeyNameMap,String dataType) {
		Map<String, List<AttackCountTrend>> returnData = new HashMap<String, List<AttackCountTrend>>();
		Long endTime = cds.getEndTime();
		Long timeSpan = CollectorConstants.ONE_DAY;
		if (dataType.equals("hour")) {
			timeSpan = CollectorConstants.ONE_HOUR;
		}
		Long startDataTime = currentCollectTime + timeSpan;

		// Walks forward one span at a time from the slot after the last collected time, and the
		// last slice is clipped to the end time. For example, with a span of 10,
		// currentCollectTime 100 and endTime 135, the slices are 110–120, 120–130 and 130–135.
		// When startDataTime already reaches endTime, the loop does not run and an empty map is
		// returned.
		while (startDataTime < endTime) {
			// The end is clipped so that no slice reads past the requested end time.
			Long endDataTime = (startDataTime + timeSpan) < endTime ? startDataTime + timeSpan : endTime;
			Map<String, List<AttackCountTrend>> tempData = this.getAttackCounTrendData(startDataTime, endDataTime, cds, attackTypeKeyNameMap);
			if (!tempData.isEmpty()) {
				for (Map.Entry<String, List<AttackCountTrend>> entry : tempData.entrySet()) {
					// A key seen in an earlier slice gets the later slice's rows appended, so each
					// key's list stays in time order across slices.
					if (returnData.containsKey(entry.getKey())) {
						returnData.get(entry.getKey()).addAll(entry.getValue());
					} else {
						returnData.put(entry.getKey(), entry.getValue());
					}
				}
			}
			startDataTime = startDataTime + timeSpan;
		}
		return returnData;
	}
	/**
	 * 统计指定时间段内尚未汇总的数据
	 * */
	private Map<String, List<AttackCountTrend>> getAttackCounTrendData(Long startDataTime,Long endDataTime,DataStatCondition cds,Map<String, String> attackTypeKeyNameMap){
		Map<String, List<AttackCountTrend>> returnData = null;
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String attackCountSql = attackCountTrendUtil.getAttackCount4UnCollect(startDataTime, endDataTime, cds, condition);
		LOG.info("getAttackCountTrend4UnCollect sql:" + cds.toString());
		returnData = this.dao.findAttackCountTrend(attackCountSql, attackTypeKeyNameMap, condition);
		return returnData;		
	}

	@Override
	public Map<String, List<AttackIpCountTrend>> getAttackIpCountTrend(DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}
		LOG.info("start getAttackIpCountTrend");
		
		Map<String, List<AttackIpCountTrend>> attacktTrend = new HashMap<String, List<AttackIpCountTrend>>();
		cds.setStartTime(getRealStartTime(cds.getStartTime(),cds.getEndTime()));
		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.insertZoneSecurityTableData(cds.getZoneIdList(), cds.getSessionId());
		
		AttackCountTrendUtil attackCountTrendUtil = new AttackCountTrendUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = attackCountTrendUtil.getAttackIpCountTrendUtil(cds,condition);
		LOG.info("getAttackIpCountTrend sql:" + condition);
		Map<String, List<AttackIpCountTrend>> attacktTrendTemp = null;
		attacktTrendTemp = this.dao.findAttackIpCountTrend(sql,condition);
		// The summarised rows come first and the near-real-time rows are merged in afterwards, in
		// the same way as for attack counts.
		if(!attacktTrendTemp.isEmpty()) attacktTrend.putAll(attacktTrendTemp);
		//准实时数据处理
		Map<String, List<AttackIpCountTrend>> attacktTrendTemp4UnCollect =	this.processAttackCountTrend4UnCollect(cds);
		if(null != attacktTrendTemp4UnCollect && !attacktTrendTemp4UnCollect.isEmpty()){
		    for(Map.Entry<String, List<AttackIpCountTrend>> entry : attacktTrendTemp4UnCollect.entrySet()){
				if(attacktTrend.containsKey(entry.getKey())){
					attacktTrend.get(entry.getKey()).addAll(entry.getValue());
				} else {
					attacktTrend.put(entry.getKey(), entry.getValue());
				}
			}
		}

		//delete zone security id list from temp table
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty())
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds.getSessionId());
		
		LOG.info("end getAttackIpCountTrend");
		return attacktTrend;
	}

}
