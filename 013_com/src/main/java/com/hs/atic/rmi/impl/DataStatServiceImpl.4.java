package com.hs.atic.rmi.impl;
import com.hs.atic.collector.biz.report.AttackLogUtil;
import com.hs.atic.collector.biz.report.DropTrendUtil;
import com.hs.atic.collector.biz.report.RequestTrendUtil;
import com.hs.atic.collector.biz.report.TopNUtil;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.db.report.DBStat;
import com.hs.atic.collector.entity.log.AttackExactLog;
import com.hs.atic.collector.entity.log.BisTopN;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.entity.log.DeviceStopTime;
import com.hs.atic.collector.entity.log.DeviceStopTimeQueryForm;
import com.hs.atic.collector.entity.log.DropTrend;
import com.hs.atic.collector.entity.log.DropTrendUnique;
import com.hs.atic.collector.entity.log.IpTopN;
import com.hs.atic.collector.entity.log.RequestTrend;
import com.hs.atic.collector.entity.log.RmiTuple;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.DataStatService;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataStatServiceImpl extends UnicastRemoteObject implements
		DataStatService {

	protected static final Logger LOG = LogManager.getInstance()
			.getReportLogger();

	protected final DBStat dao = new DBStat();

	/**
	 * 根据查询的时间间隔来确定结果的时间种类
	 * <p>
	 * <1天，则5分钟精度；>=1天且<1周，则小时精度；>=1周且<=1年，则天精度
	 * 
	 * @param start
	 *            开始时间
	 * @param end
	 *            结束时间
	 * @return
	 */
	public long getRealStartTime(long start, long end) {
		long span = end - start;
		long gra = 0l;
		if (span < CollectorConstants.ONE_DAY && span >= 0) {
			gra = 300l;
		} else if (span < CollectorConstants.ONE_WEEK
				&& span >= CollectorConstants.ONE_DAY) {
			gra = 3600l;
		} else if (span <= CollectorConstants.ONE_YEAR
				&& span >= CollectorConstants.ONE_WEEK) {
			// Spans from one week through one year are aligned to local midnight rather than to a
			// fixed modulus, so the result follows the JVM time zone.
			return processStartTime(start);
		}
		// Spans under one day snap down to a 5-minute boundary, e.g. start 1000 becomes 900. Spans
		// from one day to under a week snap down to the hour, e.g. 7300 becomes 7200. When the
		// span is negative or longer than a year, gra stays 0 and start % 0 throws
		// ArithmeticException.
		return start - start % gra;
	}

	/**
	 * 将开始时间转为当天零点的时间戳
	 * 
	 * @param startTime
	 *            开始时间
	 * @return 最新的开始时间
	 */
	public long processStartTime(long startTime) {
		// Long.valueOf never returns null, so this branch can never be taken.
		if (Long.valueOf(startTime) == null) {
			return 0;
		}
		long timeLong = 0;
		try {
			// The midnight is taken in the JVM default time zone. A new formatter is built on each
			// call, so no SimpleDateFormat instance is shared between RMI threads.
			SimpleDateFormat fromate = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			// Callers pass times in epoch seconds, so they are scaled to milliseconds here and
			// scaled back after parsing.
			Date date = new Date(startTime * 1000l);
			String timeString = fromate.format(date);
			StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
			bufferTime.append(" 00:00:00");
			Date startDate = fromate.parse(bufferTime.toString().trim());
			timeLong = startDate.getTime() / 1000;
		} catch (ParseException ex) {
			LOG.error("Parse time exception to start time !" + ex.getMessage());
		}
		// If parsing fails, the method returns 0, the epoch, rather than the original start time.
		return timeLong;
	}

	/**
	 * 流量详情各种类型
	 */
	@Override
	public Map<String, List<RequestTrend>> getRequestTrend(DataStatCondition cds)
			throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getRequestTrend");

		Map<String, List<RequestTrend>> requestTrend = new HashMap<String, List<RequestTrend>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		// Zone ids are written into a per-session table before the trend queries run, so the
		// generated SQL can join against them. The matching delete below runs only on the normal
		// path; an exception thrown between the two leaves the rows in place.
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		RequestTrendUtil requestTrendUtil = new RequestTrendUtil();

		// 根据守护对象数据进行选择
		if (cds.getDeviceId() > 0) {
			CommonUtil.setIpToFormate(cds);
			List<RequestTrend> requestTrendList = new ArrayList<RequestTrend>();
			// 应用类型列表
			for (String requestType : cds.getRequestTrendType()) {
				// In this branch a fresh condition map is built for each request type.
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				String sql = requestTrendUtil.getRequestTrendEachType(cds,
						requestType, condition);
				LOG.info("RequestTrend " + requestType);
				List<RequestTrend> requestTrends = this.dao.findRequestTrend(
						sql, requestType, condition);

				if (requestTrends.isEmpty()) {
					continue;
				}
				requestTrendList.addAll(requestTrends);
			} // 应用类型列表
			requestTrend.put(cds.getDeviceIp(), requestTrendList);
		}// end 根据deviceId查询
		else {
			List<String> deviceIpList = cds.getDeviceIpList();
			for (String deviceIp : deviceIpList) {
				// cds is reused for each device, so setDeviceIp followed by setIpToFormate updates
				// it for the current IP before the SQL is built.
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				// In this loop one condition map is shared by all request types of a device. Any
				// binding left by an earlier type stays in it unless the util clears or overwrites
				// it.
				Map<Integer, Object> condition = new HashMap<Integer, Object>();

				List<RequestTrend> requestTrendList = new ArrayList<RequestTrend>();
				// 应用类型列表
				for (String requestType : cds.getRequestTrendType()) {
					String sql = requestTrendUtil.getRequestTrendEachType(cds,
							requestType, condition);
					LOG.info("RequestTrend " + requestType);

					List<RequestTrend> requestTrends = this.dao
							.findRequestTrend(sql, requestType, condition);
					if (requestTrends.isEmpty()) {
						continue;
					}

					requestTrendList.addAll(requestTrends);
				} // 应用类型列表
				// The map key is the IP as reformatted by setIpToFormate, which may differ from
				// the entry in deviceIpList. Devices with no rows still get an empty list.
				requestTrend.put(cds.getDeviceIp(), requestTrendList);
			}
		}// end 根据ip查询
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getRequestTrend");
		return requestTrend;
	}

	/**
	 * 流量涌动的各种类型
	 */
	@Override
	public Map<String, List<DropTrend>> getDropTrend(DataStatCondition cds)
			throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getDropTrend");

		Map<String, List<DropTrend>> dropTrend = new HashMap<String, List<DropTrend>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}

		DropTrendUtil dropTrendUtil = new DropTrendUtil();

		if (cds.getDeviceId() > 0) {// 根据守护对象数据进行选择
			CommonUtil.setIpToFormate(cds);
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			List<DropTrend> dropTrendList = null;
			String sql = dropTrendUtil.getDropTrendUtil(cds, condition);
			LOG.info("getDropTrend sql " + cds.toString());
			dropTrendList = this.dao.findDropTrend(sql, condition);
			// Unlike getRequestTrend, a device with no drop rows gets no map entry at all.
			if (!dropTrendList.isEmpty()) {
				List<DropTrend> temp = this.processDropType(dropTrendList);
				dropTrend.put(cds.getDeviceIp(), temp);
			}

		}// end 根据deviceId查询
		else {
			List<String> deviceIpList = cds.getDeviceIpList();

			for (String deviceIp : deviceIpList) {
				cds.setDeviceIp(deviceIp);
				CommonUtil.setIpToFormate(cds);
				Map<Integer, Object> condition = new HashMap<Integer, Object>();
				List<DropTrend> dropTrendList = null;
				String sql = dropTrendUtil.getDropTrendUtil(cds, condition);
				dropTrendList = this.dao.findDropTrend(sql, condition);

				if (!dropTrendList.isEmpty()) {
					List<DropTrend> temp = this.processDropType(dropTrendList);

					dropTrend.put(cds.getDeviceIp(), temp);

				}
			}
		}// end 根据ip查询

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getDropTrend");
		return dropTrend;
	}

	/**
	 * 处理滚动流量dropTrend
	 * 
	 * @param dropTrendList
	 * @return
	 */
	private List<DropTrend> processDropType(List<DropTrend> dropTrendList) {
		// Rows are merged by the pair (time, drop type name), and their pps values are summed.
		// This relies on DropTrendUnique defining equals and hashCode over those two fields.
		Map<DropTrendUnique, DropTrend> dropTrendMap = new HashMap<DropTrendUnique, DropTrend>();
		DropTrendUtil dropTrendUtil = new DropTrendUtil();

		for (DropTrend dropTrend : dropTrendList) {

			// 得到攻击类型
			String dropTypeName = dropTrendUtil.getDropTypeName(dropTrend
					.getAttackType());
			DropTrendUnique dropTrendUnique = new DropTrendUnique();
			dropTrendUnique.setDateTime(dropTrend.getDateTime());
			dropTrendUnique.setDropTypeName(dropTypeName);

			if (dropTrendMap.containsKey(dropTrendUnique)) {

				// The accumulated DropTrend is a new object made below, so adding to it leaves the
				// DAO's rows untouched.
				dropTrendMap.get(dropTrendUnique).setDropPackagePps(
						dropTrendMap.get(dropTrendUnique).getDropPackagePps()
								+ dropTrend.getDropPackagePps());
				continue;
			}
			DropTrend dropTrendTemp = new DropTrend();
			dropTrendTemp.setDateTime(dropTrend.getDateTime());
			dropTrendTemp.setDropPackagePps(dropTrend.getDropPackagePps());
			dropTrendTemp.setDropTypeName(dropTypeName);
			dropTrendMap.put(dropTrendUnique, dropTrendTemp);

		}
		// The output order follows HashMap iteration, so it is not sorted by time.
		List<DropTrend> returnList = new ArrayList<DropTrend>();
		for (Map.Entry<DropTrendUnique, DropTrend> entry : dropTrendMap
				.entrySet()) {
			returnList.add(entry.getValue());
		}
		return returnList;
	}

	// ----------------------------------------------- atic_ip_attack_exact_log

	/**
	 * 根据指定的attackLog来查询对应的exactLog
	 */
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog(
			Long attackLogPkid, int direction) throws RemoteException {

		LOG.info("start getAttackExactLog");

		AttackLogUtil util = new AttackLogUtil();

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String querySql = util.getExactLogIdSql(attackLogPkid, direction,
				condition);
		LOG.info("getAttackExactLogId sql " + condition);

		// 获取exactLogId
		String exactLogId = this.dao.getAttackExactLogId(querySql, condition);
		// The lookup happens in two steps: the attack log row gives exact_log_id, which then
		// selects the detail rows. An empty id is treated the same as a missing one.
		if (null == exactLogId || "".equals(exactLogId)) {
			LOG.error("Get exact_log_id is null, from atic_ip_attack_log !");
			return null;
		}

		condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactLogSql(exactLogId, direction,
				condition);
		LOG.info("getAttackExactLog sql " + condition);
		List<AttackExactLog> aels = this.dao
				.findAttackExactLog(sql, condition);
		if (aels.isEmpty()) {
			return null;
		}
		// total is always the number of rows in this page of results, not a separate count query.
		// Since aels is non-empty here, the check that follows can never fire.
		Integer total = aels.size();

		if (null == total || total == 0) {
			return null;
		}
		LOG.info("end getAttackExactLog");
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, total);
	}

	/**
	 * 根据指定的attackEvent 查询exactlog
	 */
	@Override
	public RmiTuple<List<AttackExactLog>, Integer> getAttackExactLog4AttackEvent(
			DataStatCondition cds) throws RemoteException {
		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getAttackExactLog4AttackEvent");

		AttackLogUtil util = new AttackLogUtil();

		CommonUtil.setIpToFormate(cds);

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactLogSql4AttackEvent(cds, condition);
		LOG.info("getAttackExactLog4AttackEvent sql " + condition);
		List<AttackExactLog> aels = this.dao
				.findAttackExactLog(sql, condition);
		if (aels.isEmpty()) {
			return null;
		}
		Integer total = aels.size();

		if (null == total || total == 0) {
			return null;
		}

		LOG.info("end getAttackExactLog4AttackEvent");
		return new RmiTuple<List<AttackExactLog>, Integer>(aels, total);
	}

	/**
	 * 根据查询条件与设备类型查询atic_ip_attack_exact_log
	 */
	@Override
	public List<AttackExactLog> getAttackExactLogToPcap(DataStatCondition cds)
			throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getAttackExactLogToPcap");

		CommonUtil.setIpToFormate(cds);

		// 查询的SQL语句
		Integer devSerType = cds.getDevSerType();
		List<AttackExactLog> result = null;
		String tmpName = "atic_ip_attack_exact_log";
		String partSql = null;
		// A null or 0 devSerType means cleaning devices, which also select attack timing and drop
		// columns. Any other value means detection, which has no drop columns. query() must use
		// the DAO mapper that matches the column list chosen here.
		if (devSerType == null || devSerType == 0) {// 清洗:攻击的流量，攻击的包数
			partSql = "SELECT device_ip,device_type,zone_ip,biz_id,zone_id,start_time_alert,start_time_attack,end_time,duration,";
			partSql = partSql
					+ "attack_type,attack_status,drop_kbits,drop_packets,src_ip,protocol,port,current_value,limit_value FROM ";
			result = this.query(cds, partSql, tmpName, devSerType);
		} else {// 检测
			partSql = "SELECT device_ip,device_type,zone_ip,biz_id,zone_id,start_time_alert,end_time,duration,attack_type,attack_status,src_ip,protocol,port,current_value,limit_value FROM ";
			result = this.query(cds, partSql, tmpName, devSerType);
		}

		LOG.info("end getAttackExactLogToPcap");
		return result;
	}

	/**
	 * 将查询封装为方法
	 * 
	 * @param cds
	 * @param partSql
	 * @param tmpName
	 * @param devSerType
	 * @return
	 */
	private List<AttackExactLog> query(DataStatCondition cds, String partSql,
			String tmpName, Integer devSerType) {
		AttackLogUtil util = new AttackLogUtil();
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackExactLogSqlForPcap(cds, partSql, tmpName,
				condition);
		LOG.info("getAttackExactLogToPcapFile " + condition);
		if (devSerType != null && devSerType != 0) {
			return this.dao.findAttackExactLogOfDetect(sql, condition);
		}
		return this.dao.findAttackExactLogOfClean(sql, condition);
	}

	// ----------------------------------------------- atic_ip_topn_log
	/**
	 * 根据满足条件的device集合和 源目IP或双向IP 构成满足的ip对，
	 * <p>
	 * 判断在atic_ip_topn_log在在符合ip对的历史最大流量
	 */
	@Override
	public Map<String, List<IpTopN>> getIPFlux(DataStatCondition cds,
			List<IpTopN> ipTopNList) throws RemoteException {

		// Requests with more than 10000 topN entries are rejected outright, which bounds the
		// number of per-entry queries.
		if (null == cds || !cds.isValid() || null == ipTopNList
				|| ipTopNList.size() > 10000) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getIPFlux Max");
		Map<String, List<IpTopN>> map = new HashMap<String, List<IpTopN>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));
		TopNUtil util = new TopNUtil();

		List<IpTopN> ips = new ArrayList<IpTopN>();

		// The caller's protocol is saved here because service-group iteration overwrites
		// cds.protocol with -1 for non-DEFAULT types. It is restored for the DEFAULT type.
		Integer protocol = cds.getProtocol();

		for (IpTopN iptopn : ipTopNList) {
			CommonUtil.setIpToFormate(cds);

			if (IpTransformer.checkIpInvaild(iptopn.getZoneIp())) { // 查询条件ip有误：不足3位补00或者去掉前导00转换成||根据ip进行查询
				iptopn.setZoneIp(IpTransformer.formatIpAddress(iptopn
						.getZoneIp()));
			}

			// One condition map is reused for every service type of this entry.
			Map<Integer, Object> condition = new HashMap<Integer, Object>();

			// 区分业务组
			if (null != cds.getIsServiceGroup() && cds.getIsServiceGroup()) {
				// 业务分组列表
				if (null != cds.getServiceIds() && !cds.getServiceIds().isEmpty()) {
					for (Map.Entry<String, List<Long>> serviceIdList : cds
							.getServiceIds().entrySet()) {
						// 区分不同type
						cds.setBisType(serviceIdList.getKey());
						if (!"DEFAULT".equals(serviceIdList.getKey())) {
							cds.setProtocol(-1);
						} else {// 设为输入参数
							cds.setProtocol(protocol);
						}
						// 保存业务下的设备列表
						List<IpTopN> temp = null;
						String sql = util
								.getIpFluxMaxSql(cds, iptopn, condition);
						LOG.info("getIPFlux sql " + condition);
						temp = this.dao.findMaxIps(sql, condition);
						if (!temp.isEmpty()) {
							ips.addAll(temp);
						}
					}// 业务分组列表
				}
				// In service-group mode, an entry with no serviceIds adds nothing. Afterwards cds
				// keeps the last bisType and protocol that were set.
				continue;
			} else {// end区分业务组
				List<IpTopN> temp = null;
				String sql = util
						.getIpFluxMaxSql(cds, iptopn, condition);
				LOG.info("getIPFlux sql " + condition);
				temp = this.dao.findMaxIps(sql, condition);
				if (!temp.isEmpty()) {
					ips.addAll(temp);
				}
			}
		}// end for

		// 按deviceIp分组
		for (int i = ips.size() - 1; i >= 0; i--) {
			String deviceIp = ips.get(i).getDeviceIp();
			if (!map.containsKey(deviceIp)) {
				List<IpTopN> tmpList = new ArrayList<IpTopN>();
				tmpList.add(ips.get(i));
				map.put(deviceIp, tmpList);
			} else {
				map.get(deviceIp).add(ips.get(i));
			}
			// 将已经添加的元素从列表中删除
			ips.remove(i);
		}

		LOG.info("end getIPFlux Max");
		return map;
	}

	/**
	 * 根据满足条件的device集合和业务构成查询条件，
	 * <p>
	 * 查询符合条件的业务历史最大流量
	 */
	@Override
	public Map<String, List<BisTopN>> getBisFlux(DataStatCondition cds,
			List<BisTopN> bisTopNList) throws RemoteException {

		if (null == cds || !cds.isValid() || null == bisTopNList
				|| bisTopNList.size() > 10000) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getBisFlux Max");
		Map<String, List<BisTopN>> map = new HashMap<String, List<BisTopN>>();
		// 根据查询的时间间隔来确定结果的时间种类
		cds.setStartTime(this.getRealStartTime(cds.getStartTime(),
				cds.getEndTime()));
		TopNUtil util = new TopNUtil();

		List<BisTopN> bises = new ArrayList<BisTopN>();
		for (BisTopN bistopn : bisTopNList) {
			// 查询条件ip有误：不足3位补00或者去掉前导00转换成||根据ip进行查询
			CommonUtil.setIpToFormate(cds);

			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = util.getBisFluxMaxSql(cds, bistopn, condition);
			LOG.info("getBisFlux sql " + condition);
			List<BisTopN> temp = this.dao.findMaxBis(sql, condition);
			if (!temp.isEmpty()) {
				bises.addAll(temp);
			}
		}

		// 按deviceIp分组
		for (int i = bises.size() - 1; i >= 0; i--) {
			String deviceIp = bises.get(i).getDeviceIp();
			if (!map.containsKey(deviceIp)) {
				List<BisTopN> tmpList = new ArrayList<BisTopN>();
				tmpList.add(bises.get(i));
				map.put(deviceIp, tmpList);
			} else {
				map.get(deviceIp).add(bises.get(i));
			}
			// 将已经添加的元素从列表中删除
			bises.remove(i);
		}

		LOG.info("end getBisFlux Max");
		return map;
	}

	/**
	 * 获取滚动流量的流量详情里的停机状态<Device,停机列表>
	 * 
	 * @param queryForm
	 *            设备ip列表、设备类型、开始时间与结束时间（时间戳）
	 */
	@Override
	public Map<String, List<DeviceStopTime>> getDeviceStopTimeList(
			DeviceStopTimeQueryForm queryForm) {

		if (null == queryForm) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getDeviceStopTimeList");

		List<String> deviceIpList = queryForm.getDeviceIpList();
		Integer devSerType = queryForm.getDevSerType();
		Long startTime = queryForm.getStartTime();
		Long endTime = queryForm.getEndTime();

		// A null queryForm, a null device list, or more than 10000 devices returns null. startTime
		// and endTime are unboxed below, so they must be non-null.
		if (null == deviceIpList || deviceIpList.size() > 10000) {
			LOG.error("deviceIpList is null or size > 10000.");
			return null;
		}

		Map<String, List<DeviceStopTime>> stopMap = new HashMap<String, List<DeviceStopTime>>();

		for (String deviceIpTemp : deviceIpList) {

			String deviceIp = deviceIpTemp;
			if (IpTransformer.checkIpInvaild(deviceIp)) { // 查询条件deviceIp有误：不足3位补00或者去掉前导00转换成||根据deviceIp进行查询
				deviceIp = IpTransformer.formatIpAddress(deviceIp);
			}

			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String sql = getDeviceStopTimeSql(deviceIp, devSerType, startTime,
					endTime, condition);
			List<DeviceStopTime> stopTimeList = this.dao.getDeviceStopTimeList(
					sql, condition);
			// A device with no downtime gets a single placeholder row with have=0 instead of an
			// empty list, so callers always receive one entry per device.
			if (stopTimeList.isEmpty()) {
				DeviceStopTime deviceStopTime = new DeviceStopTime();
				deviceStopTime.setDeviceIp(deviceIp);
				deviceStopTime.setDeviceType(devSerType);
				deviceStopTime.setHave(0);
				stopTimeList.add(deviceStopTime);

			} else {
				// 将stopList的首、尾截取到查询时间范围内
				DeviceStopTime stop = stopTimeList.get(0);

				if (stop.getStopTime() < startTime) {
					stop.setStopTime(startTime);
				}
				stop = stopTimeList.get(stopTimeList.size() - 1);

				if (stop.getStartTime() > endTime) {
					stop.setStartTime(endTime);
				}
			}
			stopMap.put(deviceIp, stopTimeList);
		}
		LOG.info("end getDeviceStopTimeList");
		return stopMap;
	}

	public String getDeviceStopTimeSql(String deviceIp, Integer devSerType,
			Long startTime, Long endTime, Map<Integer, Object> condition) {
		int index = 1;
		// 表名
		String tableName = "atic_dev_work_time";
		StringBuffer sql = new StringBuffer();
		sql.append("select ");
		// 表字段
		sql.append("device_ip,device_type,stop_time,start_time ");
		sql.append("from ");
		sql.append(tableName);
		// 添加查询条件：时间，设备类型，设备ip
		sql.append(" where stop_time <= ? ");
		condition.put(index++, endTime);
		sql.append(" and start_time >= ? ");
		condition.put(index++, startTime);
		sql.append(" and device_type = ? ");
		condition.put(index++, devSerType);
		sql.append(" and device_ip= ? ");
		condition.put(index++, deviceIp);
		sql.append(" order by stop_time");
		return sql.toString();
	}
	
	@Override
	public Integer getAttackLogNum(DataStatCondition cds) throws RemoteException {

		if (null == cds || !cds.isValid()) {
			LOG.error("input cds is error.");
			return null;
		}

		LOG.info("start getAttackLogNum");

		AttackLogUtil util = new AttackLogUtil();

		CommonUtil.setIpToFormate(cds);

		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		String sql = util.getAttackLogNumSql(cds, condition);
		LOG.info("getAttackLogNum: " + cds.toString());

		ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {

			zoneSecurityTableUtil.insertZoneSecurityTableData(
					cds.getZoneIdList(), cds.getSessionId());
		}
		// The count query runs between the insert and delete of the session zone rows, so it can
		// join against that session's zones.
		Integer num = this.dao.findAttackLogNum(sql, condition);

		if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
			zoneSecurityTableUtil.delectZoneSecurityTableData(cds
					.getSessionId());
		}
		LOG.info("end getAttackLogNum");
		return num;
	}
}
