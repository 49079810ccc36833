/*
 * Builds the data for a zone security summary report: a map of localized text for the report
 * template's tags, and a table of average and peak flow rows. getPrepareParasMap fills the map
 * with cover, date, author and schedule tags. It also writes a multi-bullet security overview from
 * summary counts, flow-compare data, attack logs, attack-type counts and a top zone or IP list,
 * several read from per-session holders and then removed from them. prepareData reads the time
 * level, turns on peak mode when both a device and a zone id are positive, and loads the summary
 * counts into dataList. fetchData consumes this session's flow-compare rows and reduces them to
 * one or three average/max rows. locale and deviceType are set only by getPrepareParasMap, and
 * timeSpan, checkQueryPeakValue and dataList only by prepareData, so each method's output depends
 * on which of the two ran before it.
 */
package com.hs.atic.analysis.report.integration.zone;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.attack.log.AttackLog;
import com.hs.atic.analysis.report.attack.log.AttackLogDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareChartDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareComparator;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareView;
import com.hs.atic.analysis.report.flux.flowcompare.TransmitFlowCompareData;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.report.integration.TotalData4InteDataSource;
import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackCountData;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.util.AticUtil;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Instance fields carry state from one framework call to the next, while totalAbnormalCount is
 * static and so is shared by every instance in the JVM.
 */
public class TotalZoneSecurityDs extends IJavaDataSource {

    // 报告生成时存储异常事件总数的静态变量
    private static Integer totalAbnormalCount = 0;
    
    /**
     * Indent for every bullet line in the overview and summary text; every line after the first
     * also gets one extra space before its marker.
     */
    private static final String TAB_SPACE="   ";
    
    /**
     * Added before Math.floor so that percentages round half up, e.g. 308.5 becomes 309 before
     * dividing by 10.
     */
    private static final double NUM_05 = 0.5;

	/**
	 * Kept across fetchData calls: when the session holds no flow-compare rows, the list computed
	 * by the previous call is returned again.
	 */
	private List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();

	/**
	 * Parsed from the first timeLevel value in prepareData; getTimeNum treats any value other than
	 * 2 or 3 as 5-minute buckets.
	 */
	private Long timeSpan = 1l; // 时间粒度 5分钟-1(默认),小时-2,天-3
	
	/**
	 * Read from DataStatConditionForm.getDevSerType in getPrepareParasMap; the value 1 switches
	 * each table and text builder to the abnormal or detect-only wording, and any other value
	 * selects the attack wording.
	 */
	private int deviceType;

	/**
	 * Taken from the schedule condition's text; a null or empty value makes the showSchedule tag
	 * false.
	 */
	private String schedule; // 调度配置名称

	/**
	 * Summary counts read by the keys abnormalCount, attackCount and ipCount, with a missing key
	 * treated as 0; the map stays empty, so every count reads 0, until prepareData replaces it.
	 */
	private Map<String, Integer> dataList = new HashMap<String, Integer>(); // 汇总统计数据
	
	/**
	 * Locale for every AticUtil.getText lookup; it stays null until getPrepareParasMap sets it.
	 */
	private Locale locale;
	
	//为true时使用峰值流量
	private boolean checkQueryPeakValue = false;
	
	//攻击类型统计列表
	private List<AtackTypeDistribute> attackCountList = new ArrayList<>();

	/**
	 * Reads and at once removes this session's rows from TransmitFlowCompareData, so the rows are
	 * consumed by the first call only; the paging, sorting and dataSourceId arguments are not
	 * used.
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

		List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
		TransmitFlowCompareData.getInstance().removeData(sessionId);

		// 存储表格数据
		if (null != tableData) {
			resultList = processAvgAndMaxData4Table(tableData);
		}

		return resultList;
	}

	/**
	 * Reduces time-bucketed flow rows to summary rows, each with an average, a maximum and the log
	 * time of that maximum: one detect-flow row for deviceType 1, otherwise inbound, attack and
	 * normal rows in that order. Null or empty input gives an empty list.
	 */
	private List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData) {
		List<AvgAndMaxView> resultLists = new ArrayList<>();

		if (null != tableData && !tableData.isEmpty()) {

			// Peak mode overwrites each form's average fields with its max fields in place, so all
			// sums and maxima below are taken over the peaks, and the caller's forms stay changed.
			if(checkQueryPeakValue) {
				for(FlowCompareForm form:tableData) {
					form.setInFlow(form.getMaxInFlow());
					form.setAttackFlow(form.getMaxAttackFlow());
					form.setOutFlow(form.getMaxOutFlow());
				}
			}						
			
			// Called before any row is read because it sorts tableData by logTime, so index 0
			// below is the first row in that sorted order.
			Long timeNum = getTimeNum(tableData);

			// 检测流量和最大检测流量指标取值相同
			Long totalInFlow = tableData.get(0).getInFlow();
			Long maxInFlow = tableData.get(0).getInFlow();
			Long maxInFlowTime = tableData.get(0).getLogTime();

			// 攻击流量和最大攻击流量指标取值相同
			Long totalDropFlow = tableData.get(0).getAttackFlow();
			Long maxDropFlow = tableData.get(0).getAttackFlow();
			Long maxDropFlowTime = tableData.get(0).getLogTime();

			// 正常流量
			Long totalOutFlow = tableData.get(0).getOutFlow();
			Long maxOutFlow = tableData.get(0).getOutFlow();
			Long maxOutFlowTime = tableData.get(0).getLogTime();

			// Every total and maximum is seeded from row 0, which is why the loop body skips i ==
			// 0 instead of counting that row twice.
			int i = 0;

			for (FlowCompareForm form : tableData) {
				if (i > 0) {

					totalInFlow += form.getInFlow();
					// Each time is updated before its maximum because it compares against the old
					// maximum; swapping the lines would compare against the new value and never
					// move the time. The strict comparison keeps the first row in sorted order
					// among equal peaks.
					maxInFlowTime = maxInFlow < form.getInFlow() ? form.getLogTime() : maxInFlowTime;
					maxInFlow = maxInFlow < form.getInFlow() ? form.getInFlow() : maxInFlow;

					totalDropFlow += form.getAttackFlow();
					maxDropFlowTime = maxDropFlow < form.getAttackFlow() ? form.getLogTime() : maxDropFlowTime;
					maxDropFlow = maxDropFlow < form.getAttackFlow() ? form.getAttackFlow() : maxDropFlow;

					totalOutFlow += form.getOutFlow();
					maxOutFlowTime = maxOutFlow < form.getOutFlow() ? form.getLogTime() : maxOutFlowTime;
					maxOutFlow = maxOutFlow < form.getOutFlow() ? form.getOutFlow() : maxOutFlow;

				}
				i++;

			}

			// Detect-only devices get a single row built from the inbound figures; the attack and
			// normal-flow sums are not used.
			if (deviceType == 1) {// 检测流量

				AvgAndMaxView inFlow = new AvgAndMaxView();

				inFlow.setNameColor(ReportAnalysisUtil.getFontColor("77,130,249"));
				inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect", locale));
				// The average divides by the number of time buckets spanned, not by the row count,
				// so buckets without a row count as zero: two 5-minute rows 10 minutes apart
				// carrying 300 each give 600 / 3 = 200. Long division drops any remainder.
				inFlow.setAvgValue(totalInFlow / timeNum);
				inFlow.setAvgValueStr(
						CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum), ""));

				inFlow.setMaxValue(maxInFlow);
				inFlow.setMaxValueStr(
						CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));

				inFlow.setLogTime(maxInFlowTime);

				resultLists.add(inFlow);

			} else {
				// 检测流量
				AvgAndMaxView inFlow = new AvgAndMaxView();

				inFlow.setNameColor(ReportAnalysisUtil.getFontColor("77,130,249"));
				inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in", locale));

				inFlow.setAvgValue(totalInFlow / timeNum);
				inFlow.setAvgValueStr(
						CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum), ""));

				inFlow.setMaxValue(maxInFlow);
				inFlow.setMaxValueStr(
						CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));

				inFlow.setLogTime(maxInFlowTime);

				resultLists.add(inFlow);

				// 攻击流量
				AvgAndMaxView dropFlow = new AvgAndMaxView();

				dropFlow.setNameColor(ReportAnalysisUtil.getFontColor("209,78,57"));
				dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack", locale));
				dropFlow.setAvgValue(totalDropFlow / timeNum);
				dropFlow.setAvgValueStr(
						CommonUtil.transformNumber(String.valueOf(totalDropFlow / timeNum), ""));

				dropFlow.setMaxValue(maxDropFlow);
				dropFlow.setMaxValueStr(
						CommonUtil.transformNumber(String.valueOf(maxDropFlow), ""));

				// dropFlow is added to resultLists between inFlow and outFlow in the table.
				dropFlow.setLogTime(maxDropFlowTime);

				resultLists.add(dropFlow);

				//正常流量
				AvgAndMaxView outFlow = new AvgAndMaxView();

				outFlow.setNameColor(ReportAnalysisUtil.getFontColor("94,237,79"));
				outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out", locale));
				// The normal-flow average is the inbound average minus the attack average, not
				// totalOutFlow / timeNum: totals of 1200 and 300 over 3 buckets give 400 - 100 =
				// 300. The maximum still comes from the rows' own out-flow values.
				outFlow.setAvgValue(
						inFlow.getAvgValue() - dropFlow.getAvgValue());
				outFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(inFlow.getAvgValue() - dropFlow.getAvgValue()),
						""));
				
				outFlow.setMaxValue(maxOutFlow);
				outFlow.setMaxValueStr(
						CommonUtil.transformNumber(String.valueOf(maxOutFlow), ""));
				
				outFlow.setLogTime(maxOutFlowTime);

				resultLists.add(outFlow);
			}

			return resultLists;
		}
		return resultLists;

	}
	
	/**
	 * Counts the buckets from the oldest to the newest logTime inclusive by dividing the span in
	 * milliseconds by the bucket length for timeSpan: a 3,600,000 ms span at the 5-minute level
	 * gives 3,600,000 / 300,000 + 1 = 13, and a single row gives 1. The sort reorders the caller's
	 * list. Null or empty input returns 1.
	 */
	private Long getTimeNum(List<FlowCompareForm> tableData) {
		// 计算时间总数
		if (null != tableData && !tableData.isEmpty()) {
			// 按照报告时间排序
			Collections.sort(tableData, FlowCompareComparator.getComparatorByFieldName("logTime", "desc"));

			Long endTime = tableData.get(0).getLogTime();

			Long startTime = tableData.get(tableData.size() - 1).getLogTime();

			Long returnTimeNum = 1l;

			if (timeSpan.equals(2L)) {
				returnTimeNum = ((endTime - startTime) / (1000 * 60 * 60) + 1);
			} else if (timeSpan.equals(3L)) {
				returnTimeNum = ((endTime - startTime) / (1000 * 60 * 60 * 24) + 1);
			} else {
				returnTimeNum = ((endTime - startTime) / (1000 * 60 * 5) + 1);
			}
			return returnTimeNum;
		}

		return 1L;

	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return 0;
	}

	/**
	 * Reads the first timeLevel value, then the first selected device and zone ids; a device id
	 * such as 12_3 is cut at its first underscore to 12. A non-numeric timeLevel throws
	 * NumberFormatException. Always returns 0.
	 */
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		Map<String, List<String>> timeSpanMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
		String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
		timeSpan = Long.parseLong(timeSpanStr);
		
		List<JsonValueItem> jsonValueItem = null;
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

		if (deviceId.contains("_")) {
			deviceId = deviceId.split("_")[0];
		}
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		
		// Peak mode is used only for a single device and a single zone. A non-numeric device or
		// zone id throws NumberFormatException here.
		if(Long.parseLong(deviceId)>0 && Long.parseLong(zoneId)>0)
			checkQueryPeakValue = true;
									
		//查询汇总统计数据
		TotalData4InteDataSource totalData4Inte = new TotalData4InteDataSource();
		// The summary counts replace dataList, and abnormalCount is then published through the
		// static setter, so getTotalAbnormalCount returns the value from whichever prepareData ran
		// last.
		dataList = totalData4Inte.processTotalData(queryCond, sessionId);
		
		Integer totalAbnormalCountTemp = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
		setTotalAbnormalCount(totalAbnormalCountTemp);

		return 0;
	}

	@Override
	public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

		return true;
	}

	/**
	 * Builds the template tag map, where each tag maps to a one-element list. Along the way it
	 * sets locale and deviceType, and filling the fourth overview bullet replaces attackCountList.
	 */
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

		locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
				
		// 替换报告模板中的标签
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		List<JsonValueItem> jsonValueItem = null;

		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

		String deviceName = ReportAnalysisUtil.processDeviceType4SysAndZoneReport(queryCond, datastatConditionForm, map);
		// deviceType is read from the form only after processDeviceType4SysAndZoneReport has
		// received the form and the map.
		deviceType = datastatConditionForm.getDevSerType();
		
		String direction = null;
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		direction = String.valueOf(jsonValueItem.get(0).getValue());
		// Any direction other than the strings 0, 1 or 2, including null or an empty value, falls
		// back to 1.
		if (AticUtil.isNull(direction) || !direction.matches("^(0|1|2)$")) {
			direction = "1";
		}
		
		ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
		boolean isSupportOutbound = licenseOutboundService.isSupportOutbound();
		// Without outbound support an empty string is passed in place of the direction, so the
		// company name and logo tags do not vary by direction.
		if (!isSupportOutbound) {
			ReportAnalysisUtil.processCompNameAndLogo4SysAndZoneReport(map, locale, "zone", "");
		} else {
			// 按方向处理底部公司名和图片名
			ReportAnalysisUtil.processCompNameAndLogo4SysAndZoneReport(map, locale, "zone", direction);
		}

		List<String> zoneReportName = new ArrayList<>();
		zoneReportName.add(AticUtil.getText("report.total.zone.summary.zoneReport", locale));
		map.put("tableTitle", zoneReportName);

		// 替换报告名称中的标签
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneName = String.valueOf(jsonValueItem.get(0).getText());

		// The form that carries this zone id and the date range set below is later passed to
		// getAttackTime4SysAndZoneReport; a non-numeric zone value throws NumberFormatException.
		datastatConditionForm.setZoneId(Long.parseLong(jsonValueItem.get(0).getValue()));

		List<String> coverTitle = new ArrayList<>();
		coverTitle.add(AticUtil.getText("report.total.zone.summary.zoneReport", locale) + "-" + zoneName);
		map.put("coverTitle", coverTitle);
		List<String> zoneNameList = new ArrayList<>();
		zoneNameList.add(zoneName);
		map.put("zoneName", zoneNameList);
		List<String> zoneNameList4Table = new ArrayList<>();
		// The table and author tags use text passed through getStrContent4HtmlFile with 16, while
		// coverTitle and zoneName keep the raw zone name.
		String zoneNameTemp = ReportAnalysisUtil.getStrContent4HtmlFile(zoneName, 16);
		zoneNameList4Table.add(zoneNameTemp);
		map.put("zoneName4Table", zoneNameList4Table);
		
		List<String> authorName = new ArrayList<>();
		String userName = ReportAnalysisUtil.getCurrentLogUserName(queryCond);
		userName = ReportAnalysisUtil.getStrContent4HtmlFile(userName, 16);
		authorName.add(userName);
		map.put("authorName", authorName);
		
		// 替换报告日期范围标签
		List<String> reportTypes = new ArrayList<>();
		reportTypes.add(ReportAnalysisUtil.getReportType(queryCond, locale));
		map.put("reportType", reportTypes);

		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

		List<String> datesOfData = new ArrayList<>();
		String startDatesOfDataStr = AticUtil
				.convertTimeLong(datastatConditionForm.getStartTime());
		String endDatesOfDataStr = AticUtil
				.convertTimeLong(datastatConditionForm.getEndTime());
		
		String datesOfDataStr = "";
		
		// When both ends format to the same string, the range collapses to that single date;
		// otherwise it reads start, localized connector, end.
		if(startDatesOfDataStr.equalsIgnoreCase(endDatesOfDataStr)){
			datesOfDataStr = startDatesOfDataStr;
		}else {
			datesOfDataStr = startDatesOfDataStr + " " + AticUtil.getText("atic.report.common.to4Report", locale) + " "+ endDatesOfDataStr;
		}
		
		datesOfData.add(datesOfDataStr);
		map.put("datesOfData", datesOfData);

		// 报告创建日期
		List<String> createTimes = new ArrayList<>();
		// convertTimeLong receives seconds here, hence the division of the millisecond clock by
		// 1000.
		createTimes.add(AticUtil.convertTimeLong(System.currentTimeMillis() / 1000));
		map.put("createTime", createTimes);

		// 产生报告的设备名称
		List<String> deviceNameList = new ArrayList<>();
		deviceNameList.add(deviceName);
		map.put("logCollector", deviceNameList);
		// The same device-name list object is stored under all three tags.
		map.put("cleanReport", deviceNameList);
		map.put("detectReport", deviceNameList);

		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "schedule");
		schedule = jsonValueItem.get(0).getText();
		
		List<String> scheduleList = new ArrayList<>(); // 是否存在调度配置的名称
		if (!AticUtil.isNull(schedule)) {
			scheduleList.add("true");
			map.put("showSchedule", scheduleList);
		} else {
			scheduleList.add("false");
			map.put("showSchedule", scheduleList);
		}

		//安全整体环境概述
		List<String> totalSecurityTextList = new ArrayList<String>();
		// The overview is one string of bullet lines: date and zone, IP count, event counts, top
		// attack types, and flow peaks with attackers, with the attack-event info appended to the
		// last line without a new marker.
		StringBuffer totalSecurityText = new StringBuffer(TAB_SPACE);
		totalSecurityText.append("● ");
		String dataTimeAndZoneStr = AticUtil.getText("report.total.zone.summary.dataTimeAndZoneName", locale);
		Object[] dataTimeAndZoneObjs = {datesOfDataStr, zoneName};
		dataTimeAndZoneStr =MessageFormat.format(dataTimeAndZoneStr, dataTimeAndZoneObjs);
		totalSecurityText.append(dataTimeAndZoneStr);
		totalSecurityText.append('\n');
		
		
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("● ");
		
		int ipCount = dataList.get("ipCount") == null ? 0 : dataList.get("ipCount");
		String attackIpCountStr = "";

		// ipCount is always shown; only the wording changes between abnormal IPs for deviceType 1
		// and attacking IPs otherwise.
		if (deviceType == 1){
			attackIpCountStr = AticUtil.getText("report.total.summary.abnormalIpCount", locale);
		}else {
			attackIpCountStr = AticUtil.getText("report.total.summary.attackIpCount", locale);
		}
		
		Object[] ipCountObjs = {transFormNumber(ipCount)};
		attackIpCountStr =MessageFormat.format(attackIpCountStr, ipCountObjs);		
		totalSecurityText.append(attackIpCountStr);

		//流量对比数据
		FlowCompareChartDataSet flowCompareChartDataSet = new FlowCompareChartDataSet();
		// The flow-compare data set is run only to obtain per-bucket views for the fifth bullet's
		// peak figures, after which this session's TransmitFlowCompareData entry is removed.
		flowCompareChartDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
		List<FlowCompareView> flowCompareViewList = (List<FlowCompareView>) flowCompareChartDataSet.fetchData(0, 0, null,
				dataSourceId, sessionId);
		TransmitFlowCompareData.getInstance().removeData(sessionId);
		
		totalSecurityText.append('\n');
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("● ");		

		//流量趋势过程中攻击统计
		AttackLogDataSet attackLogDataSet = new AttackLogDataSet();
		// The attack-log rows are used only for the summed dropBytes in the third bullet.
		attackLogDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
		@SuppressWarnings("unchecked")
		List<AttackLog> attackLogDataSetViewList = (List<AttackLog>) attackLogDataSet.fetchData(0, 0, null,
				dataSourceId, sessionId);
		
		String attackCountStr = processAttackLogDataFormat4ThirdSummary(queryCond,attackLogDataSetViewList);
		totalSecurityText.append(attackCountStr);
		
		
		
		totalSecurityText.append('\n');
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("● ");

		//攻击分布检测
		String attackTypeFormat = processAttackDataFormat4FourthSummary(sessionId);
		// Must run before the sixth-bullet call below, because it is what replaces attackCountList
		// with this session's attack-type counts.
		totalSecurityText.append(attackTypeFormat);


		totalSecurityText.append('\n');
		totalSecurityText.append(TAB_SPACE);
		totalSecurityText.append(' ');
		totalSecurityText.append("● ");

		//流量攻击情况检测
		String attackDataFormat = processAttackDataFormat4FiveSummary(sessionId, flowCompareViewList,
				datastatConditionForm);
		totalSecurityText.append(attackDataFormat);
		
		//异常、攻击事件信息
		String attackInfoFormat = ReportAnalysisUtil.processAttackDataFormat4SixSummary(attackCountList,deviceType,sessionId,locale);
		// Appended only when non-empty, directly after the fifth bullet's text with no line break
		// or marker of its own.
		if(! ReportAticUtil.isNull(attackInfoFormat)) {
			totalSecurityText.append(attackInfoFormat);
		}
		
		totalSecurityText.append('\n');
		// 放入安全整体环境概述数据
		totalSecurityTextList.add(totalSecurityText.toString());
		map.put("totalSecurityText", totalSecurityTextList);

		// The abnormal count, not the attack count, decides the summary layout for every device
		// type.
		Integer abnormalCount = dataList.get("abnormalCount") == null ? 0
				: dataList.get("abnormalCount");

		// 摘要
		processSummary(map, abnormalCount);

		// 章节目录
		ReportAnalysisUtil.processChapterContent(map, queryCond, sessionId,locale,deviceType);

		return map;
	}

	//攻击分布检测
	private String processAttackDataFormat4FourthSummary(long sessionId) {
		// Consumes this session's attack-type counts from TransmitAttackCountData, keeps them in
		// attackCountList for the sixth bullet, and describes at most the first three entries in
		// list order.
		List<AtackTypeDistribute> dataListTemp = null;
		dataListTemp = TransmitAttackCountData.getInstance().getDataList(sessionId);
		TransmitAttackCountData.getInstance().removeData(sessionId);
		attackCountList = dataListTemp;
		
		// Names are joined with commas and the last one ends with a semicolon, e.g. A,B,C; for
		// three or more entries and A; for one; their counts are summed for the share below.
		int  topnTemp = dataListTemp.size() < 3 ? dataListTemp.size()  : 3;

		Long countNum = 0L;
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < topnTemp; i++) {
			buf.append(dataListTemp.get(i).getAttackTypeName());
			if (i < topnTemp -1)
				buf.append(',');
			else
				buf.append(';');
			countNum += dataListTemp.get(i).getCount();
		}
		String attackTypeStr = buf.toString();

		String percenet = "0%";

		Integer abnormalCount = dataList.get("abnormalCount") == null ? 0
				: dataList.get("abnormalCount");
		Integer attackCount = dataList.get("attackCount") == null ? 0
				: dataList.get("attackCount");

		// The top types' share of the event total, rounded half up to one decimal: a sum of 37 out
		// of 120 gives 30.8333 * 10 = 308.33, plus 0.5 floored to 308, then 30.8%. The total is
		// the abnormal count for deviceType 1 and the attack count otherwise; a zero total leaves
		// 0%.
		if (deviceType == 1) {
			if (abnormalCount > 0) {
				double factor = Math.pow(10.0, 1);
				percenet = Math.floor(countNum / (double) abnormalCount * 100*factor+NUM_05)/factor+"%";
				
			}
		} else {
			if (attackCount > 0) {
				double factor = Math.pow(10.0, 1);
				percenet = Math.floor(countNum / (double) attackCount * 100*factor+NUM_05)/factor+"%";
				
			}
		}
		
		// An empty list leaves the name string empty, so the no-abnormal text is returned without
		// any percentage.
		if(AticUtil.isNull(attackTypeStr)) {
			return AticUtil.getText("report.total.zone.summary.noabnormal", locale);
		}
		
		String attackTypeFormat = "";
		if (deviceType == 1) {
			attackTypeFormat = AticUtil.getText("report.total.summary.abnormalTypeCount", locale);
		} else {
			attackTypeFormat =AticUtil.getText("report.total.summary.attackTypeCount", locale);
		}
		Object[] attackTypeObjs = {attackTypeStr, percenet};
		attackTypeFormat = MessageFormat.format(attackTypeFormat, attackTypeObjs);		
		return attackTypeFormat;
	}

	//流量趋势过程中攻击统计
	private String processAttackLogDataFormat4ThirdSummary(Map<?, ?> queryCond,
			List<AttackLog> attackLogDataSetViewList) {
		
		// Third bullet: for deviceType 1 only the abnormal event count; otherwise the abnormal
		// count, the attack count and the dropBytes summed over every attack-log row, converted by
		// conversionFlowUnit and followed by B.
		Integer abnormalCount = dataList.get("abnormalCount") == null ? 0
				: dataList.get("abnormalCount");
		Integer attackCount = dataList.get("attackCount") == null ? 0
				: dataList.get("attackCount");
		
		FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();
		ReportAnalysisUtil.processTimeParams(queryCond, flowCompareConditionForm);
		
		Long totalDropBps = 0L;
		for (AttackLog temp : attackLogDataSetViewList) {
			totalDropBps += temp.getDropBytes();
		}
		
		if (deviceType == 1) {
			String abnormalCountStr = AticUtil.getText("report.total.summary.abnormalEventCount", locale);
			Object[] abnormalCountObjs = {transFormNumber(abnormalCount)};
			abnormalCountStr =MessageFormat.format(abnormalCountStr, abnormalCountObjs);
			
			return abnormalCountStr;
		} else {
			String attackCountStr = AticUtil.getText("report.total.summary.attackEventCount", locale);
			
			double totalDropBps4Com = totalDropBps;
			String totalDropFlow = ReportAnalysisUtil.conversionFlowUnit(totalDropBps4Com);
			
			Object[] attackCountObjs = {transFormNumber(abnormalCount),transFormNumber(attackCount),totalDropFlow+"B"};
			attackCountStr =MessageFormat.format(attackCountStr, attackCountObjs);
			return attackCountStr;
		}

	}

	//最高峰
	private String processAttackDataFormat4FiveSummary(long sessionId, List<FlowCompareView> flowCompareViewList,
			DataStatConditionForm datastatConditionForm) {
		// The highest average and highest peak values over all flow-compare views; every maximum
		// starts at 0, so an empty list reports 0 and negative values never win.
		Long maxInFlow = 0L; // 最大检测流量
		Long maxAttackFlow = 0L; // 最大攻击流量

		Long maxMaxInFlow = 0L; // 最大峰值检测流量
		Long maxMaxAttackFlow = 0L; // 最大峰值攻击流量
		
		for(FlowCompareView temp:flowCompareViewList) {
			//每次循环判断，当前值是否大于已存在大的值
			maxInFlow = maxInFlow < temp.getInFlow() ? temp.getInFlow():maxInFlow;
			maxAttackFlow = maxAttackFlow < temp.getAttackFlow() ? temp.getAttackFlow():maxAttackFlow;
			
			maxMaxInFlow = maxMaxInFlow < temp.getMaxInFlow() ? temp.getMaxInFlow():maxMaxInFlow;
			maxMaxAttackFlow = maxMaxAttackFlow < temp.getMaxAttackFlow() ? temp.getMaxAttackFlow():maxMaxAttackFlow;
		}
		
		List<ZoneOrIpTopNView> zoneOrIpTopNViewTemp = null;
		
		// The top zone or IP list is read and removed for this session before the deviceType 1
		// return, so it is consumed on both paths.
		zoneOrIpTopNViewTemp = TransmitZoneOrIpTopNViewData.getInstance().getDataList(sessionId);
		
		TransmitZoneOrIpTopNViewData.getInstance().removeData(sessionId);
		
		// In peak mode the reported maxima come from the views' peak fields rather than their
		// average fields.
		if(checkQueryPeakValue) {
			maxInFlow = maxMaxInFlow;
			maxAttackFlow = maxMaxAttackFlow;
		}
		
		String unit = "bps";
		String maxInFlow4Com = ReportAnalysisUtil.conversionFlowUnit(maxInFlow);
		String maxAttackFlow4Com= ReportAnalysisUtil.conversionFlowUnit(maxAttackFlow);
			
		// Detect-only devices report the inbound maximum alone, with no attack time or attacker.
		if (deviceType == 1) {
			String attackDataFormat =AticUtil.getText("report.total.zone.summary.noAttackData", locale);
			if(checkQueryPeakValue) {
				attackDataFormat =AticUtil.getText("report.total.zone.summary.noAttackData.peakFlow", locale);
			}
			Object[] attackDataObjs = {maxInFlow4Com + unit};
			attackDataFormat =MessageFormat.format(attackDataFormat, attackDataObjs);
			return attackDataFormat;
		}

		String attackDataFormat = "";
		
		String attackTimeAndCountStr = ReportAnalysisUtil.getAttackTime4SysAndZoneReport(sessionId, datastatConditionForm, locale);
		String attackTime = "";
		String attackCount = "";
		if (!AticUtil.isNull(attackTimeAndCountStr)) {
			// The helper's result is split on # into time then count; a null or empty result
			// leaves both blank.
			attackTime = attackTimeAndCountStr.split("#")[0];
			attackCount = attackTimeAndCountStr.split("#")[1];
		}

		// Three layouts: with a top attacker, with only the two flow peaks when there is no attack
		// time either, or with peaks and attack time but no attacker; each has a peak-flow
		// variant.
		if (null != zoneOrIpTopNViewTemp && !zoneOrIpTopNViewTemp.isEmpty()) {
			attackDataFormat = AticUtil.getText("report.total.zone.summary.attackData", locale);
			if(checkQueryPeakValue) {
				attackDataFormat =AticUtil.getText("report.total.zone.summary.attackData.peakFlow", locale);
			}			
			// Only the first list entry is described, as the top attacker with its name, attack
			// times and total duration.
			String attackIp = zoneOrIpTopNViewTemp.get(0).getName();
			String  attackDuraData= zoneOrIpTopNViewTemp.get(0).getDisTotalDate();
			Long ipAttackCount = zoneOrIpTopNViewTemp.get(0).getAttackTimes();
				
			Object[] attackDataObjs = {maxInFlow4Com + unit, maxAttackFlow4Com + unit, attackTime, 
					attackCount, attackIp, ipAttackCount, attackDuraData};
			attackDataFormat =MessageFormat.format(attackDataFormat, attackDataObjs);
	
		} else {
			// 攻击趋势为空
			if (AticUtil.isNull(attackTimeAndCountStr)) {
				attackDataFormat = AticUtil.getText("report.total.zone.summary.attackDataOnlyFlow", locale);
				if(checkQueryPeakValue) {
					attackDataFormat =AticUtil.getText("report.total.zone.summary.attackDataOnlyFlow.peakFlow", locale);
				}			
				Object[] attackDataObjs = {maxInFlow4Com + unit, maxAttackFlow4Com + unit};
				attackDataFormat =MessageFormat.format(attackDataFormat, attackDataObjs);
			} else {
				attackDataFormat = AticUtil.getText("report.total.zone.summary.attackDataNoAttackIp", locale);
				if(checkQueryPeakValue) {
					attackDataFormat =AticUtil.getText("report.total.zone.summary.attackDataNoAttackIp.peakFlow", locale);
				}
				Object[] attackDataObjs = {maxInFlow4Com + unit, maxAttackFlow4Com + unit, attackTime, attackCount};
				attackDataFormat =MessageFormat.format(attackDataFormat, attackDataObjs);
			}
		}
		
		return attackDataFormat;
	}

	/**
	 * Writes summaryDetail: a positive abnormalCount gives two numbered items, the first chosen by
	 * deviceType; zero or less gives a single no-abnormal item.
	 */
	private void processSummary(Map<String, List<String>> map, Integer abnormalCount) {
		
		StringBuffer summaryText = new StringBuffer(TAB_SPACE);
		summaryText.append("1) ");
		

		if (abnormalCount > 0) {
			if (deviceType == 1) {
				summaryText.append(AticUtil.getText("report.total.zone.summary.abnormal", locale));
			} else {
				summaryText.append(AticUtil.getText("report.total.zone.summary1", locale));
			}

			summaryText.append('\n');
			summaryText.append(TAB_SPACE);
			summaryText.append(' ');
			summaryText.append("2) ");

			summaryText.append(AticUtil.getText("report.total.zone.summary2", locale));

			summaryText.append('\n');
		} else {
			summaryText.append(AticUtil.getText("report.total.zone.summary.noAbnormal", locale));			
		}

		List<String> summaryTextList = new ArrayList<String>();
		summaryTextList.add(summaryText.toString());
		map.put("summaryDetail", summaryTextList);
	}
 
	/**
	 * Formats an int count through CommonUtil.transformNumber with an empty second argument, as
	 * used for the IP and event counts.
	 */
	private String transFormNumber(int ipCount){
		return CommonUtil.transformNumber(String.valueOf(ipCount), "");
	}

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	/**
	 * Returns the abnormal count stored by the most recent prepareData on any instance, or 0
	 * before any has run.
	 */
	public static Integer getTotalAbnormalCount() {
		return totalAbnormalCount;
	}

	public static void setTotalAbnormalCount(Integer totalAbnormalCount) {
		TotalZoneSecurityDs.totalAbnormalCount = totalAbnormalCount;
	}

}
