/*
 * Builds the rows of an attack-IP-count trend chart for the report engine. prepareData reads the
 * report query map into a DataStatConditionForm and checks device and zone authority. It then asks
 * one collector (single device) or every collector holding the user's devices for trend lists
 * keyed by device IP. Those lists are merged so each timestamp appears once, sorted ascending,
 * padded with zero rows for missing hours or days, and stored in dataList with seconds converted
 * to milliseconds. fetchData and getAllCount only read dataList, so prepareData must run first,
 * and each call replaces the list.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackIpCountTrendForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * dataList holds the result of the latest prepareData call and is shared by all calls on one
 * instance; dataStatService is fetched again before each collector query.
 */
public class AttackIpCountTrendChartDataSet extends IJavaDataSource {
	/**
	 * logger
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * 攻击IP数趋势数据列表
	 */
	private List<AttackIpCountTrend> dataList = new ArrayList<AttackIpCountTrend>();

	/**
	 * 报表查询接口类
	 */
	private IDataStatService dataStatService;

	/**
	 * 按字段对列表排序
	 * 
	 * @param beSortedList
	 *            List<AttackIpCountTrendForm>
	 * @param sortField
	 *            排序字段
	 * @param sortType
	 *            排序方式，DESC或者ASC
	 * @return List<AttackIpCountTrendForm>
	 */
	public List<AttackIpCountTrendForm> sortListByField(
			List<AttackIpCountTrendForm> beSortedList, String sortField,
			String sortType) {
		// BeanComparator reads the named bean property from each element and compares the values
		// in natural order, so sortField must name a readable, comparable property.
		@SuppressWarnings("unchecked")
		Comparator<AttackIpCountTrendForm> comparator = new BeanComparator(
				sortField);

		// 降序还是升序
		if (sortType.equals("DESC")) {
			// Only the exact string DESC reverses the order; any other sortType, including
			// lowercase desc, sorts ascending. sortType must not be null, because equals is called
			// on it.
			comparator = new ReverseComparator(comparator);
		}

		// Sorts the caller's list in place; the returned reference is that same list.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Paging, ordering and ids are ignored: the whole prepared list is returned on every call, and
	 * it is empty until prepareData has filled it.
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize,
			OrderInfo sortList, String dataSourceId, long sessionId) {
		return dataList;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// Matches fetchData because both read the same dataList.
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap4OnlyHourDay(queryCond);
	}

	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		logger.info("start AttackIpCountTrendChartDataSet prepareData()");

		Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm = null;

		try {
			// Reset first, so early returns and failures below leave an empty chart rather than
			// rows from an earlier run.
			dataList = new ArrayList<AttackIpCountTrend>();
			boolean needQuery4InteReport = ReportAnalysisUtil
					.checkNeedQuery4InteReport(queryCond, "AttackIpCount");
			// When the query says this trend is not needed for the integrated report, nothing is
			// queried and the list stays empty.
			if (!needQuery4InteReport) {
				return 0;
			}

			// 报表统计查询条件
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

			// 报表查询条件构造
			getConditionForm(queryCond, datastatConditionForm, sessionId);

			// The authority checks run after getConditionForm because they take the form it fills;
			// a failed check yields an empty chart, not an error.
			if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}

			if (!ReportAnalysisUtil.checkZoneAuthority(queryCond,
					datastatConditionForm)) {
				return 0;
			}

			// 区域权限为0时，无数据
			if (null != datastatConditionForm.getSessionId()
					&& datastatConditionForm.getZoneIdList().isEmpty()) {
				// A session-bound query that ends up with no permitted zones returns no data.
				return 0;
			}

			// A positive device id selects one device and its collector; zero and negative ids,
			// such as -2 for all detect zones, take the multi-device path.
			if (datastatConditionForm.getDeviceId() > 0L) {
				// 单个设备
				allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
			} else {
				// 多个设备
				allCollectorAttackTypeForm = getMultDeviceData(queryCond,
						datastatConditionForm);
			}

			// 处理当个或所有采集器数据
			List<AttackIpCountTrendForm> attackTrendFormList = processCollectorData(
					datastatConditionForm, allCollectorAttackTypeForm);

			// 将数据按照日期从小到大排序
			attackTrendFormList = sortListByField(attackTrendFormList,
					"dateTime", "ASC");
			// 填充在范围内没有数据的日期的值为0
			fillContinuousTime(attackTrendFormList, 0, 1,
					getGapTime(ReportAnalysisUtil.getTimeSpanType(
							datastatConditionForm.getEndTime(),
							datastatConditionForm.getStartTime())) / 1000);

			// Sorting must precede padding, because fillContinuousTime only compares neighbours
			// and assumes ascending times. The span passed to it is getGapTime's milliseconds
			// divided by 1000, so 3600 or 86400 seconds.
			getAttackTrendFormData(attackTrendFormList);

		} catch (LegoCheckedException legoException) {
			// 清空数据
			dataList.clear();
			// Checked exceptions are logged and rethrown so the engine sees the error code; the
			// list is already cleared, so no partial rows remain.
			logger.error("AttackIpCountTrendChartDataSet prepareData() exception"
					+ legoException.getErrorCode()
					+ ". "
					+ legoException.getMessage());
			throw legoException;
		} catch (Exception e) {
			// 清空数据
			dataList.clear();
			// Any other exception is only logged, and control falls through to return 0 with an
			// empty list.
			logger.error("AttackIpCountTrendChartDataSet prepareData() unknow exception! "
					+ e.getMessage());
		}
		logger.info("end AttackIpCountTrendChartDataSet prepareData()");
		// The return value is 0 on every path; the row count comes from getAllCount.
		return 0;
	}

	private Map<String, List<AttackIpCountTrendForm>> getMultDeviceData(
			Map<?, ?> pQueryCond, DataStatConditionForm datastatConditionForm) {
		Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm = null;
		Long currentLogUserId = ReportAnalysisUtil
				.getCurrentLogUserId(pQueryCond);
		List<AticDevice> firewallList = ReportAnalysisUtil
				.getFireWallOfCleanOrDetect(datastatConditionForm,
						currentLogUserId);
		Map<Long, List<AticDevice>> collectDevMap = null;
		// Devices are grouped by collector id so each collector is queried once for all of its
		// devices.
		collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

		allCollectorAttackTypeForm = getAllCollectorIpTopNForm(collectDevMap,
				datastatConditionForm);

		return allCollectorAttackTypeForm;
	}

	private List<AttackIpCountTrendForm> processCollectorData(
			DataStatConditionForm datastatConditionForm,
			Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm) {
		List<AttackIpCountTrendForm> attackTrendFormList = null;
		// Device id -2 merges per defend group before summing. Every other id flattens the per-IP
		// lists and sums counts that share a timestamp.
		if (-2L == datastatConditionForm.getDeviceId().longValue()) {
			// 所有检测区间
			attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
		} else {
			// 单个或者多个清洗区间
			List<AttackIpCountTrendForm> allForm = new ArrayList<AttackIpCountTrendForm>();
			for (Map.Entry<String, List<AttackIpCountTrendForm>> entry : allCollectorAttackTypeForm
					.entrySet()) {
				// Flattening drops the device IP keys; rows from different devices with the same
				// dateTime are then summed by getTopNForm in mode 1.
				allForm.addAll(entry.getValue());
			}
			attackTrendFormList = getTopNForm(allForm, 1);
		}
		return attackTrendFormList;
	}

	private void getAttackTrendFormData(
			List<AttackIpCountTrendForm> attackTrendFormList) {
		for (AttackIpCountTrendForm form : attackTrendFormList) {
			AttackIpCountTrend data = new AttackIpCountTrend();
			// Collector rows carry seconds while chart rows use milliseconds, e.g. 3600 becomes
			// 3600000.
			data.setDateTime(form.getDateTime() * 1000L);
			data.setAttackNum(form.getAttackNum());
			// Rows are appended, so dataList must have been reset at the start of prepareData.
			dataList.add(data);
		}
	}

	/**
	 * 获取单个设备所在采集器的数据
	 * 
	 * @param datastatConditionForm
	 * @return 设备IP与数据的映射
	 */
	private Map<String, List<AttackIpCountTrendForm>> getSingleDeviceData(
			DataStatConditionForm datastatConditionForm) {
		IAticDeviceService firewallService = ReportBisUtil
				.getIFirewallService();
		AticDevice firewall = firewallService
				.getDeviceByMoid(datastatConditionForm.getDeviceId());
		// A missing device, or a device without an IP address, ends the report with error 570502.
		if (null != firewall && null != firewall.getIpAddress()) {
			// The device IP is written into the condition form that is passed to the collector
			// query below.
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
			ICollectorService collectorService = ResActionUtil
					.getCollectorService();
			// 单个
			Long collectorId = ReportBisUtil.getICollectorDeviceService()
					.getCollectorIdByDevId(firewall.getMoId());
			// Failing to resolve the collector, whether no id or no info for the id, raises
			// 570512.
			if (null == collectorId) {
				logger.error("no collector exist,firewall.getMoId() = "
						+ firewall.getMoId());
				throw new LegoCheckedException(570512L);
			}
			CollectorInfo collectorInfo = collectorService
					.getCollectorInfo(collectorId);
			if (null == collectorInfo) {
				logger.error("no collector exist,collectorId = " + collectorId);
				throw new LegoCheckedException(570512L);
			}
			// Status 2 is logged as an offline collector and raises 570504 instead of attempting
			// the remote call.
			if (2 == collectorInfo.getStatus()) {
				// The collector IP passes through getcleanedMessage so a value with line breaks
				// stays on one log line.
				logger.error("collector Status is offLine, collectorId: "
						+ collectorId + ",collectorIp: "
						+ getcleanedMessage(collectorInfo.getIpAddress()));
				throw new LegoCheckedException(570504L);
			}
			dataStatService = ReportAnalysisUtil.getDataStatService();
			Map<String, List<AttackIpCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackIpCountTrendForm>>();

			// A failed remote call is logged and swallowed; the empty map created above is
			// returned, giving an empty chart instead of an error.
			try {
				allCollectorAttackTypeForm = dataStatService
						.getAttackIpCountTrend(datastatConditionForm,
								collectorInfo.getIpAddress());
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = "
						+ collectorId + ". " + e.getMessage());
			}
			return allCollectorAttackTypeForm;
		} else {
			logger.error("no device exist,deviceId = "
					+ datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
	}

	/**
	 * 将换行符替换为下划线，用于日志输出
	 * 
	 * @param message
	 * @return 处理后的字符串，null时返回空串
	 */
	private String getcleanedMessage(String message) {
		if (message == null)
			return "";
		// Both LF and CR are replaced, so "a\r\nb" becomes "a__b".
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * @param pQueryCond
	 * @param datastatConditionForm
	 */
	private void getConditionForm(Map<?, ?> pQueryCond,
			DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItem = null;
		// 网络设备
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"netDevice_combobox");
		// Each lookup reads only the first item, so the query map must hold at least one item for
		// every key read here.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		// 方向
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"direction_combobox");
		String direction = String.valueOf(jsonValueItem.get(0).getValue());
		// Only the exact strings 0, 1 or 2 are accepted as direction; anything else, such as 3,
		// falls back to 1.
		if (!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$")) {
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		} else {
			datastatConditionForm
					.setDirection(1);
		}
		ReportAnalysisUtil.processDirectionQueryCondition(pQueryCond);
		String zoneId = null;

		// 区域
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"zone_combobox");
		zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		// Zone 0 means no single zone was chosen. Unless the report type is ips and the IPS report
		// flag is set, the session's zone security is then added to the form.
		if (!"0".equals(zoneId)) {
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		} else if (!(AnalysisConstants.getInstance().getReportType()
				.equalsIgnoreCase("ips") && AnalysisConstants.getInstance()
				.getReportTypeIpsReport())) {
			ReportAnalysisUtil.addZoneSecurityToQueryCondition(pQueryCond,
					datastatConditionForm, sessionId);
		}

		// 业务
		String bisId = null;
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"bis_combobox");
		bisId = String.valueOf(jsonValueItem.get(0).getValue());
		if (AticUtil.isNull(bisId)) {
			// A bis value that AticUtil.isNull reports as null is replaced with 0 before the
			// service condition is applied.
			bisId = "0";
		}
		ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

		// 保护对象IP
		String zoneIp = null;
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"zone_ip");
		zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
		// The zone IP is set only when AticUtil.isNull does not report it as null.
		if (!AticUtil.isNull(zoneIp)) {
			datastatConditionForm.setZoneIp(zoneIp);
		}

		// 时间
		Long startTime = null;
		Long endTime = null;
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"startTime");
		// Times come from the item text rather than its value; a null text leaves that time unset.
		String startTimeStr = jsonValueItem.get(0).getText();
		startTime = startTimeStr == null ? null :Long.parseLong(startTimeStr);

		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"endTime");
		String endTimeStr = jsonValueItem.get(0).getText();
		endTime = endTimeStr == null ? null :Long.parseLong(endTimeStr);
		// When both times are present, they overwrite the first two dateRange entries, the value
		// as the plain number and the text via convertTimeLong. This must come before
		// setDateRange, which reads the map.
		if (null != startTime && null != endTime
				&& pQueryCond.containsKey("dateRange")) {
			JsonValueObj dateObj = (JsonValueObj) pQueryCond.get("dateRange");
			dateObj.getValueList().get(0)
					.setValue(String.valueOf(startTime));
			dateObj.getValueList().get(0).setText(AticUtil
					.convertTimeLong(startTime));
			dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
			dateObj.getValueList().get(1).setText(AticUtil
					.convertTimeLong(endTime));
		}
		ReportAnalysisUtil.setDateRange(pQueryCond, datastatConditionForm);

		// 攻击类型
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(pQueryCond,
				"selectAttackType");
		List<String> attackTypeKey = new ArrayList<String>();
		List<String> attackTypeValue = new ArrayList<String>();
		// Keys and display names are filled in parallel, so index k of both lists refers to the
		// same attack type.
		getAttackType(attackTypeKey, attackTypeValue, jsonValueItem);
		datastatConditionForm.setAttackTypeKey(attackTypeKey);
		datastatConditionForm.setAttackTypeValue(attackTypeValue);
	}

	/**
	 * @param attackTypeKey
	 * @param attackTypeValue
	 * @param jsonValueItem
	 */
	private void getAttackType(List<String> attackTypeKey,
			List<String> attackTypeValue, List<JsonValueItem> jsonValueItem) {
		// A null value in the first item means no type was chosen, and every attack type from
		// ReportConditionUtil is used.
		if (jsonValueItem.get(0).getValue() == null) {
			List<JsonValueItem> allSelectType = ReportConditionUtil
					.getAllAttackType();
			for (JsonValueItem item : allSelectType) {
				attackTypeKey.add(item.getValue());
				/**
				 * 没有选择攻击类型时取所有攻击类型
				 */
				attackTypeValue.add(ReportAnalysisUtil
						.getDisplayAttackType(item.getValue()));
			}
		} else {
			for (JsonValueItem item : jsonValueItem) {
				attackTypeKey.add(item.getValue());
				attackTypeValue.add(ReportAnalysisUtil
						.getDisplayAttackType(item.getValue()));
			}
		}
	}

	/**
	 * 所有检测区间
	 * 
	 * @param inputMap
	 *            设备IP与数据的映射
	 * @return 合并后的数据
	 */
	private List<AttackIpCountTrendForm> getAllDetectTopNForm(
			Map<String, List<AttackIpCountTrendForm>> inputMap) {
		List<AttackIpCountTrendForm> distinctForm = new ArrayList<AttackIpCountTrendForm>();
		List<DefendGroupForm> listDefendGroupForm = ReportBisUtil
				.getDefendGroupService().getAll();
		IAticDeviceService firewallService = ReportBisUtil
				.getIFirewallService();
		for (DefendGroupForm dgForm : listDefendGroupForm) {
			List<AttackIpCountTrendForm> listForm = new ArrayList<AttackIpCountTrendForm>();
			// A group with a null or empty device string contributes nothing here; any data for
			// its devices is added unmerged below.
			if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
				String[] devIds = dgForm.getDevices().split(",");
				for (String devId : devIds) {
					AticDevice firewall = firewallService
							.getDeviceByMoid(Long.parseLong(devId));
					if (null != firewall) {
						String devIp = firewall.getIpAddress();
						// The IP is normalised with formatIpAddress before lookup, so collector
						// map keys must match that format.
						devIp = AticUtil.formatIpAddress(devIp);
						if (inputMap.containsKey(devIp)) {
							listForm.addAll(inputMap.get(devIp));
							// Removing the entry counts an IP listed in several groups only in the
							// first group that claims it. It also leaves only ungrouped IPs in
							// inputMap.
							inputMap.remove(devIp);
						}
					}
				}
				// Each group merges by its detect mode: 0 keeps the largest count per timestamp, 1
				// sums, and other modes merge nothing here. For example, counts 5 and 8 at one
				// hour in a mode 0 group give 8.
				if (!listForm.isEmpty()) {
					distinctForm.addAll(getTopNForm(listForm,
							dgForm.getDetectMode()));
				}
			}
		}
		// Remaining IPs belong to no group and join the result unmerged.
		for (Map.Entry<String, List<AttackIpCountTrendForm>> entry : inputMap
				.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}
		// 所有数据再按求和方式合并一次
		distinctForm = getTopNForm(distinctForm, 1);

		// The final pass sums across groups and ungrouped IPs, e.g. a group's 8 plus an ungrouped
		// 2 at the same hour gives 10. inputMap loses its grouped IPs as a side effect.
		return distinctForm;
	}

	/**
	 * 填充在范围内没有数据的日期的值为0
	 * 
	 * @param flowCompareFormList
	 * @param first
	 * @param next
	 * @param timeSpan
	 */
	protected void fillContinuousTime(
			List<AttackIpCountTrendForm> flowCompareFormList, int first,
			int next, int timeSpan) {
		// first and next index neighbours. When their gap exceeds timeSpan, timeGap / timeSpan - 1
		// zero rows are inserted. With timeSpan 3600, rows at 0 and 10800 become 0, 3600, 7200,
		// 10800; first then points at 10800 (index 3) and next at 4, which ends the loop.
		while (next < flowCompareFormList.size()) {
			AttackIpCountTrendForm firstForm = flowCompareFormList.get(first);
			AttackIpCountTrendForm nextForm = flowCompareFormList.get(next);
			long timeGap = nextForm.getDateTime() - firstForm.getDateTime();
			// 小时数据或天数据时差等于时值或者天值时，不需要补0
			if (timeGap > timeSpan) {
				List<AttackIpCountTrendForm> flowCompareFormListGap = new ArrayList<AttackIpCountTrendForm>();
				// 填充timeGap/timeSpan - 1个空数据
				for (int i = 1; i < timeGap / timeSpan; i++) {
					AttackIpCountTrendForm flowCompareFormGap = new AttackIpCountTrendForm();
					flowCompareFormGap.setDateTime(firstForm.getDateTime()
							+ timeSpan);
					flowCompareFormGap.setAttackNum(0L);
					// Each filler becomes the base of the next, so filler times step by timeSpan.
					firstForm = flowCompareFormGap;
					flowCompareFormListGap.add(flowCompareFormGap);
				}
				// Inserting at next shifts the original next element right by the filler count. A
				// gap that is not a whole multiple, e.g. 5400 with span 3600, inserts none, since
				// 5400 / 3600 is 1.
				flowCompareFormList.addAll(next, flowCompareFormListGap);
				// first加1后指向插入的第一个空数据
				first += 1;
				// next原来从first+1开始比较，由于多了flowCompareFormListGap，next +
				// flowCompareFormListGap.size()才是原来的next；注意：继续循环时尚未进行next加1操作
				int nextIndex = first + flowCompareFormListGap.size();
				// The loop resumes at the original next element, now shifted right by the
				// inserted rows.
				first = nextIndex;
				next = nextIndex + 1;
			} else {
				first += 1;
				next += 1;
			}
		}
	}

	/**
	 * 获取查询条件下的时差
	 * 
	 * @param spanTimeType
	 *            时间跨度类型
	 * @return 时差（毫秒）
	 */
	public static int getGapTime(int spanTimeType) {
		// Spans under one day or under seven days give hourly points, and longer spans give daily
		// points. The result is in milliseconds, e.g. 3600000 for an hour.
		if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY.intValue()
				|| spanTimeType == AnalysisConstants.LESS_THAN_SEVEN_DAYS
						.intValue()) {
			return 1000 * 60 * 60;
		}
		return 1000 * 60 * 60 * 24;
	}

	/**
	 * 所有采集器下设备的统计。
	 * 
	 * @param collectDevMap
	 *            采集器ID与设备列表的映射
	 * @param datastatConditionForm
	 * @return 设备IP与数据的映射
	 */
	private Map<String, List<AttackIpCountTrendForm>> getAllCollectorIpTopNForm(
			Map<Long, List<AticDevice>> collectDevMap,
			DataStatConditionForm datastatConditionForm) {

		Map<String, List<AttackIpCountTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackIpCountTrendForm>>();

		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap
				.entrySet()) {
			String collectorIp = ResActionUtil.getCollectorService()
					.getCollectorInfo(entry.getKey()).getIpAddress();

			// The form's device IP list is replaced for every collector, so each request carries
			// only that collector's devices. After the loop it holds the last collector's IPs.
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());

			for (AticDevice firewall : entry.getValue()) {
				if (null == datastatConditionForm.getDeviceIpList()) {
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(
						firewall.getIpAddress());
			}

			dataStatService = ReportAnalysisUtil.getDataStatService();

			Map<String, List<AttackIpCountTrendForm>> tempMap = new HashMap<String, List<AttackIpCountTrendForm>>();
			try {
				// A failed collector is logged and contributes nothing, so the chart shows only
				// collectors that answered.
				tempMap = dataStatService.getAttackIpCountTrend(
						datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = "
						+ entry.getKey() + ". " + e.getMessage());
			}
			// Results are keyed by device IP, and putAll lets a later collector replace an earlier
			// list for the same IP.
			allCollectorRequestTrendForm.putAll(tempMap);
		}
		return allCollectorRequestTrendForm;
	}

	/**
	 * 合并相同时间的数据
	 * 
	 * @param allForm
	 * @param netMode
	 *            0取最大值，1求和
	 * @return
	 */
	private List<AttackIpCountTrendForm> getTopNForm(
			List<AttackIpCountTrendForm> allForm, int netMode) {
		for (int i = 0; i < allForm.size(); i++) {
			// j runs from the end down to i + 1, so removing element j never shifts an index still
			// to be visited. Each timestamp keeps one row, at its first position. In mode 1,
			// (t1,3),(t2,4),(t1,5) becomes (t1,8),(t2,4).
			for (int j = allForm.size() - 1; j > i; j--) {
				// dateTime is compared with equals, so boxed values compare by value rather than
				// identity.
				if (allForm.get(i).getDateTime()
						.equals(allForm.get(j).getDateTime())) {
					dealWithSame(allForm, netMode, i, j);
				}
			}
		}
		// The input list is changed in place and returned.
		return allForm;
	}

	/**
	 * @param allForm
	 * @param netMode
	 * @param i
	 * @param j
	 */
	private void dealWithSame(List<AttackIpCountTrendForm> allForm,
			int netMode, int i, int j) {
		// Mode 0 keeps the larger count in row i and mode 1 adds row j's count to it; either way
		// row j is removed. Any other mode leaves both rows untouched.
		if (netMode == 0) {
			// 独立，取最大值
			if (allForm.get(i).getAttackNum() > allForm.get(j).getAttackNum()) {
				allForm.get(i).setAttackNum(allForm.get(i).getAttackNum());
			} else {
				allForm.get(i).setAttackNum(allForm.get(j).getAttackNum());
			}
			allForm.remove(j);
		} else if (netMode == 1) {
			// 检测，求和
			allForm.get(i).setAttackNum(
					allForm.get(i).getAttackNum()
							+ allForm.get(j).getAttackNum());
			allForm.remove(j);
		}
	}
}
