/*
 * Builds a report table showing how many attacks on one device fell into each traffic-peak range.
 * prepareData turns the report query into a DataStatConditionForm and checks device and zone
 * authority. It then asks the device's collector for per-range counts, converts them into
 * localized rows with formatted counts and percentages, and stores the rows in dataList. fetchData
 * and getAllCount only read dataList, so prepareData must run first for each query. When the query
 * asks for it, prepareData also hands a copy of the rows, keyed by session id, to two shared
 * caches.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackTrafficPeak;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Java data source for the report engine: prepareData fills dataList for a query, and fetchData
 * serves sorted pages of those rows.
 */
public class AttackTrafficPeakCountDataSet extends IJavaDataSource{
	/**
	 * Range boundaries compared against a form's maxDropKbps, for example 500*1000 = 500,000 for
	 * the lowest boundary. Each constant is the exclusive upper bound of one range, and anything
	 * at or above PEAK_SEGMENTATION_500G goes to the top range.
	 */
	private static final int PEAK_SEGMENTATION_500M = 500*1000;
	private static final int PEAK_SEGMENTATION_1G = 1000*1000;
	private static final int PEAK_SEGMENTATION_5G = 5000*1000;
	private static final int PEAK_SEGMENTATION_10G = 10000*1000;
	private static final int PEAK_SEGMENTATION_20G = 20000*1000;
	private static final int PEAK_SEGMENTATION_50G = 50000*1000;
	private static final int PEAK_SEGMENTATION_100G = 100000*1000;
	private static final int PEAK_SEGMENTATION_200G = 200000*1000;
	private static final int PEAK_SEGMENTATION_300G = 300000*1000;
	private static final int PEAK_SEGMENTATION_400G = 400000*1000;
	private static final int PEAK_SEGMENTATION_500G = 500000*1000;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	/**
	 * Result rows of the last prepareData call, shared with fetchData and getAllCount. prepareData
	 * replaces the list at the start of each run and clears it when an exception is caught.
	 */
	private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();
	
	/**
	 * Assigned from ReportAnalysisUtil each time a single-device query runs, just before the
	 * collector is called.
	 */
	private IDataStatService dataStatService;
	
	/**
	 * Supplies no flexible header columns; the engine gets null.
	 */
	@Override
	public List<IFlexTableData> getFlexTableHeader() {
		return null;
	}

	/**
	 * 对数据进行排序
	 * @param beSortedList
	 * @param sortField
	 * @param sortType
	 * @return
	 */
	public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList,
	                                                  String sortField,
	                                                  String sortType)
	{
		// BeanComparator compares rows by the bean property named in sortField. Only the exact
		// string "DESC" reverses the order; any other sort type sorts ascending.
		Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
			comparator = new ReverseComparator(comparator);
		
		// Sorts the given list in place and returns that same list. When fetchData passes
		// dataList, the new order persists for later calls.
		Collections.sort(beSortedList, comparator);
		
		return beSortedList;
	}

	/**
	 * Returns one page of the rows built by prepareData, sorted first when an order is given. Page
	 * numbers start at 1.
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize,
			OrderInfo sortList, String dataSourceId, long sessionId) {
		List<AtackTypeDistribute> orderedList = null;
		/**
		 * 有排序信息时按指定字段排序
		 */
		if (null != sortList)
		{
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(),
					order.getOrderType());
		}
		else
		{	orderedList = dataList;	}
		
		// A page index and page size of 0 together ask for the whole list, which is returned as is
		// without being copied.
		if(pageIndex == 0 && pageSize == 0){
			return orderedList;
		}
		
		List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();

		// Example: pageIndex 2 and pageSize 10 give startIndex (2-1)*10 = 10 and endIndex 20. With
		// 15 rows, endIndex is cut to 15 and the page holds rows 10 to 14.
		int startIndex = (int)((pageIndex - 1)*pageSize);
		if(startIndex < 0 || startIndex >= orderedList.size()){
			startIndex = orderedList.size()-1;
		}
		int endIndex = (int)(pageIndex*pageSize);
		if(endIndex < 0 || endIndex >= orderedList.size()){
			endIndex = orderedList.size();
		}
		// An empty list yields an empty page, and subList is not called.
		if(!orderedList.isEmpty())
			list.addAll(orderedList.subList(startIndex, endIndex));
		
		
		return list;
	}

	/**
	 * Returns the total number of rows from the last prepareData call, regardless of paging.
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// Passes the query condition to ReportAnalysisUtil, which builds the logo and name
		// parameters.
		return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
	}

	@Override
	public int prepareData(String reportId, final String dataSourceId,
			final Map<?, ?> queryCond, final long sessionId) {
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		try{
			// Replaced first, so a run that is rejected or fails early never shows rows from an
			// earlier query.
			dataList = new ArrayList<AtackTypeDistribute>();
			getConditionForm(queryCond,datastatConditionForm,sessionId);
		
			//检查报表设备权限
			if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm)) {
				// Every exit returns 0. The only outcomes callers can see are whether dataList
				// holds rows and whether a LegoCheckedException was thrown.
				return 0;
			}
			
			//检查ZONE安全域权限
			if (!ReportAnalysisUtil.checkZoneAuthority(queryCond,datastatConditionForm)) {
				return 0;
			}
			
			// When the condition carries a session id but no zone ids are left after the zone
			// checks, the run ends with no rows.
			if ((null!=datastatConditionForm.getSessionId())&&(datastatConditionForm.getZoneIdList().isEmpty())) {
				return 0;
			}
			
			List<AttackTypeDistributeForm> attackTypeDisFormList = null;
			
			// Only single-device queries are served. Without a device id, dataList stays empty.
			if (datastatConditionForm.getDeviceId() > 0) {
				// Collector errors here throw LegoCheckedException. A missing device or a failed
				// remote call returns an empty list instead.
				attackTypeDisFormList = getSingleDeviceCountsTrafficPeak(datastatConditionForm);
			} else {
				return 0;
			}
			
			logger.info("prepareData TrafficPeak attackTypeDisFormList.size = "+attackTypeDisFormList.size());
			// Converts the per-range forms from the collector into display rows with names, counts
			// and percentages.
			dataList = getAttackTrafficPeakDisListStatistic(attackTypeDisFormList,queryCond);
			
			
			// Reads the first value of the isNeedTransmitChartData parameter. Only the text
			// "true", in any case, together with at least one row, leads to publishing.
			String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
			if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true") && !dataList.isEmpty()){
				AllReportHaveDataCache.getInstance().addDataList("AttackDisCount", sessionId);
				// Publishes a new list holding the same rows, so sorting dataList later in
				// fetchData does not reorder the published list.
				TransmitAttackTrafficPeak.getInstance().addDataList(new ArrayList<AtackTypeDistribute>(dataList), sessionId);
			}
			
		}catch(LegoCheckedException legoException){
			// Clears the rows and rethrows, so the caller still receives the collector error.
			dataList.clear();
	        throw legoException;
        }
		catch(Exception e){
			// Any other exception is logged and swallowed, and the report ends up with no rows.
			dataList.clear();
			logger.error("AttackPacketTopnDataSet prepareData happened exception !" + e.getMessage());
		}
		
		return 0;

	}
	
	
	/**
	 * Fills datastatConditionForm from the query's combobox values: device, direction, log type,
	 * zone, service, zone IP and date range. For each key it takes only the first JsonValueItem.
	 */
	private void getConditionForm(final Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItemList = null;
		
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// This text id is handed to processDeviceInfo, which sets the device on the form that
		// prepareData later checks.
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		String direction = String.valueOf(jsonValueItemList.get(0).getValue());
		// Direction text that matches the digits-only pattern is parsed as an integer. Any other
		// text sets direction 1.
		if(direction.matches("^[\\d]*$")){
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		}else{
			datastatConditionForm.setDirection(1);
		}
		
		ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
		String logType = String.valueOf(jsonValueItemList.get(0).getValue());
		// When no log type is given, a device service type of 0 chooses "2" and any other type
		// chooses "1". The result is parsed into abnormalType.
		if(AticUtil.isNull(logType)){
			 if(0 == (datastatConditionForm.getDevSerType().intValue())){
				 logType = "2";
			 }else{
				 logType = "1";
			 }
		}
		datastatConditionForm.setAbnormalType(Integer.parseInt(logType));
		
		String zoneId = null;
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond,"zone_combobox");
		if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
			zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
			// Zone "0" leaves zoneId unset, so the zone security condition below is added unless
			// the IPS report checks both hold.
			if ("0".equals(zoneId)) {
				// do nothing
			} else {
				datastatConditionForm.setZoneId(Long.parseLong(zoneId));
			}
		}
		
		// 未指定ZONE域且不是IPS报表时，补充安全域查询条件
		if (null == datastatConditionForm.getZoneId() 
				&& !(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") && AnalysisConstants.getInstance().getReportTypeIpsReport())) {
			ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
		}

		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		// The service combobox id is passed to processServiceCond to add the service condition.
		String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
		ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
		
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
		// A zone IP is set only when AticUtil.isNull rejects it as empty.
		if(!AticUtil.isNull(zoneIp)){
			datastatConditionForm.setZoneIp(zoneIp);
		}
		
		// The date range is read from the query last.
		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
	}

	/**
	 * 通过datastatConditionForm获取单个设备的导出数据
	 * @param datastatConditionForm
	 * @return
	 */
	private List<AttackTypeDistributeForm> getSingleDeviceCounts(
			DataStatConditionForm datastatConditionForm) {
		// Finds the device by id and sets its IP address on the form. It then finds the device's
		// collector, checks it, and asks the data-stat service for attack duration and
		// traffic-peak counts.
		List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
		
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if ((null != firewall) && (null != firewall.getIpAddress())) {
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		} else {
			logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
			// A missing device, or one with no IP address, gives an empty list rather than an
			// exception.
			return formList;
		}
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		// The collector is looked up by the device's moId. A missing collector id or missing
		// collector info both throw LegoCheckedException 570512.
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist" + ",firewall.getMoId() = "
					+ firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist" + ",collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		// A collector with status 2, logged as offline, throws LegoCheckedException 570504.
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine" + ", collectorId: " + collectorId 
					+ ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);

		}

		dataStatService = ReportAnalysisUtil.getDataStatService();
	   try {
		   formList = dataStatService.getAttackDurationAndTrafficPeakCountsDis(
					datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error" + ", "
					+ "Failed to connect to the collector,collectorIp = "+getcleanedMessage(collectorInfo.getIpAddress())
					+ ". "+ e.getMessage());
		}
		return formList;
	}
	
	/**
	 * 通过datastatConditionForm获取单个设备的流量峰值统计数据
	 * @param datastatConditionForm
	 * @return
	 */
	private List<AttackTypeDistributeForm> getSingleDeviceCountsTrafficPeak(
			DataStatConditionForm datastatConditionForm) {
		// Runs the same device and collector checks as getSingleDeviceCounts but calls the
		// traffic-peak method of the data-stat service. prepareData uses this result.
		List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
		
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if ((null != firewall) && (null != firewall.getIpAddress())) {
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		} else {
			logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
			return formList;
		}
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist" + ",firewall.getMoId() = "
					+ firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist" + ",collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine" + ", collectorId: " + collectorId 
					+ ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);

		}

		dataStatService = ReportAnalysisUtil.getDataStatService();
	   try {
		   // Each returned form carries a range code in duration and that range's attack count in
		   // count. getAttackTrafficPeakDisListStatistic reads both.
		   formList = dataStatService.getAttackDurationAndTrafficPeakCountsDisTrafficPeak(
					datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error" + ", "
					+ "Failed to connect to the collector,collectorIp = "+getcleanedMessage(collectorInfo.getIpAddress())
					+ ". "+ e.getMessage());
		}
		return formList;
	}
	
	/**
	 * 将换行符替换为下划线，防止日志注入
	 * @param cleanedString
	 * @return
	 */
	private String getcleanedMessage(String cleanedString){
    	// Null becomes an empty string. Carriage returns and line feeds become underscores, so
    	// "a\r\nb" becomes "a__b" and stays on one log line.
    	if(cleanedString==null){
    		return "";
    	}else{
    	  return cleanedString.replace('\n', '_' ).replace('\r', '_');
    	}	
	}
    
	/**
	 * 对返回的数据进行处理，生成统计数据
	 * @param attackDurationDisFormList
	 * @param queryCond
	 * @return
	 */
	private List<AtackTypeDistribute> getAttackTrafficPeakDisList(
			List<AttackTypeDistributeForm> attackDurationDisFormList,Map<?, ?> queryCond) {
		// Puts raw forms into ranges by their own maxDropKbps, counting one per form, instead of
		// reading counts the collector has already grouped. The range names come from localized
		// resource keys peak1 to peak12.
		Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
		String lessThan500M = getText("atic.attack.traffic.peak1",locale);
		String between500MAnd1G = getText("atic.attack.traffic.peak2",locale);
		String between1GAnd5G = getText("atic.attack.traffic.peak3",locale);
		String between5GAnd10G = getText("atic.attack.traffic.peak4",locale);
		String  between10GAnd20G= getText("atic.attack.traffic.peak5",locale);
		String  between20GAnd50G= getText("atic.attack.traffic.peak6",locale);
		String between50GAnd100G = getText("atic.attack.traffic.peak7",locale);
		String between100GAnd200G = getText("atic.attack.traffic.peak8",locale);
		String between200GAnd300G= getText("atic.attack.traffic.peak9",locale);
		String between300GAnd400G= getText("atic.attack.traffic.peak10",locale);
		String between400GAnd500G = getText("atic.attack.traffic.peak11",locale);
		String  moreThan500G= getText("atic.attack.traffic.peak12",locale);


		
		List<AtackTypeDistribute> attackDurationDisList = new ArrayList<AtackTypeDistribute>();
		if(null == attackDurationDisFormList){
			return attackDurationDisList;
		}
		
		//流量峰值区间计数暂存MAP，其中区间名称为KEY，AttackTypeDistributeForm中存储该区间的次数
		Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();
		// The denominator for percentages is the number of forms received.
		float totalCount = attackDurationDisFormList.size();
		for (AttackTypeDistributeForm durationForm : attackDurationDisFormList) {
			AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
			long maxDropKbps = durationForm.getMaxDropKbps();
			logger.info("TrafficPeak Form DeviceIp =" + durationForm.getDeviceIp() 
					+ " duration="+durationForm.getDuration());
			// Forms with a negative peak are not placed in any range.
			if (maxDropKbps < 0) {
				continue;
			}
			// Example: a maxDropKbps of 750,000 is not below 500,000 but is below 1,000,000, so it
			// is counted under between500MAnd1G.
			if (maxDropKbps < PEAK_SEGMENTATION_500M) {
				if (attackTypeDisTempMap.containsKey(lessThan500M)) {
					// A new form replaces the map entry each time, carrying the previous count
					// plus one, so after three forms in one range the entry holds 3.
					tempForm.setCount(attackTypeDisTempMap.get(lessThan500M).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(lessThan500M);
				attackTypeDisTempMap.put(lessThan500M, tempForm);
			} else if (maxDropKbps < PEAK_SEGMENTATION_1G) {
				if (attackTypeDisTempMap.containsKey(between500MAnd1G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between500MAnd1G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between500MAnd1G);
				attackTypeDisTempMap.put(between500MAnd1G, tempForm);
			} else if (maxDropKbps < PEAK_SEGMENTATION_5G) {
				if (attackTypeDisTempMap.containsKey(between1GAnd5G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between1GAnd5G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between1GAnd5G);
				attackTypeDisTempMap.put(between1GAnd5G, tempForm);
			} else if (maxDropKbps < PEAK_SEGMENTATION_10G) {
				if (attackTypeDisTempMap.containsKey(between5GAnd10G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between5GAnd10G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between5GAnd10G);
				attackTypeDisTempMap.put(between5GAnd10G, tempForm);
			} else if (maxDropKbps < PEAK_SEGMENTATION_20G) {
				if (attackTypeDisTempMap.containsKey(between10GAnd20G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between10GAnd20G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between10GAnd20G);
				attackTypeDisTempMap.put(between10GAnd20G, tempForm);
			}
			else if (maxDropKbps < PEAK_SEGMENTATION_50G) {
				if (attackTypeDisTempMap.containsKey(between20GAnd50G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between20GAnd50G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between20GAnd50G);
				attackTypeDisTempMap.put(between20GAnd50G, tempForm);
			}
			else if (maxDropKbps < PEAK_SEGMENTATION_100G) {
				if (attackTypeDisTempMap.containsKey(between50GAnd100G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between50GAnd100G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between50GAnd100G);
				attackTypeDisTempMap.put(between50GAnd100G, tempForm);
			}
			else if (maxDropKbps < PEAK_SEGMENTATION_200G) {
				if (attackTypeDisTempMap.containsKey(between100GAnd200G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between100GAnd200G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between100GAnd200G);
				attackTypeDisTempMap.put(between100GAnd200G, tempForm);
			}
			else if (maxDropKbps < PEAK_SEGMENTATION_300G) {
				if (attackTypeDisTempMap.containsKey(between200GAnd300G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between200GAnd300G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between200GAnd300G);
				attackTypeDisTempMap.put(between200GAnd300G, tempForm);
			}
			else if (maxDropKbps < PEAK_SEGMENTATION_400G) {
				if (attackTypeDisTempMap.containsKey(between300GAnd400G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between300GAnd400G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between300GAnd400G);
				attackTypeDisTempMap.put(between300GAnd400G, tempForm);
			}
			else if (maxDropKbps < PEAK_SEGMENTATION_500G) {
				if (attackTypeDisTempMap.containsKey(between400GAnd500G)) {
					tempForm.setCount(attackTypeDisTempMap.get(between400GAnd500G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(between400GAnd500G);
				attackTypeDisTempMap.put(between400GAnd500G, tempForm);
			}
			else {
				if (attackTypeDisTempMap.containsKey(moreThan500G)) {
					tempForm.setCount(attackTypeDisTempMap.get(moreThan500G).getCount()+1);
				}else{
					tempForm.setCount(1);
				}
				tempForm.setMaxDropKbpsName(moreThan500G);
				attackTypeDisTempMap.put(moreThan500G, tempForm);
			}
		}
		// Stops before any division when there was nothing to count.
		if (totalCount == 0.0F) {
			return attackDurationDisList;
		}

		// Turns the map into rows with fractional percentages, sorts them with
		// AttackTypeComparator, then rounds the percentages to one decimal.
		attackDurationDisList.addAll(getCommonAtackTypeList(attackTypeDisTempMap, totalCount));
		Collections.sort(attackDurationDisList,new AttackTypeComparator()); // Collection比较器，用于排序
		attackDurationDisList = processPercent(attackDurationDisList);
		return attackDurationDisList;
	}

	private List<AtackTypeDistribute> getAttackTrafficPeakDisListStatistic(
			List<AttackTypeDistributeForm> attackDurationDisFormList,Map<?, ?> queryCond) {
		// Converts forms that the collector has already grouped by range code into localized range
		// rows. Each form supplies the code in duration and the attack count in count.
		Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
		String lessThan500M = getText("atic.attack.traffic.peak1",locale);
		String between500MAnd1G = getText("atic.attack.traffic.peak2",locale);
		String between1GAnd5G = getText("atic.attack.traffic.peak3",locale);
		String between5GAnd10G = getText("atic.attack.traffic.peak4",locale);
		String  between10GAnd20G= getText("atic.attack.traffic.peak5",locale);
		String  between20GAnd50G= getText("atic.attack.traffic.peak6",locale);
		String between50GAnd100G = getText("atic.attack.traffic.peak7",locale);
		String between100GAnd200G = getText("atic.attack.traffic.peak8",locale);
		String between200GAnd300G= getText("atic.attack.traffic.peak9",locale);
		String between300GAnd400G= getText("atic.attack.traffic.peak10",locale);
		String between400GAnd500G = getText("atic.attack.traffic.peak11",locale);
		String  moreThan500G= getText("atic.attack.traffic.peak12",locale);


		
		List<AtackTypeDistribute> attackDurationDisList = new ArrayList<AtackTypeDistribute>();
		if(null == attackDurationDisFormList){
			return attackDurationDisList;
		}
		
		//流量峰值区间计数暂存MAP，其中区间名称为KEY，AttackTypeDistributeForm中存储该区间的次数
		Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();
		float totalCount = 0;
		for (AttackTypeDistributeForm durationForm : attackDurationDisFormList) {
			AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
			logger.info("getAttackTrafficPeakDisListStatistic TrafficPeak Form DeviceIp =" + durationForm.getDeviceIp() 
					+ " duration="+durationForm.getDuration());
			// Codes 1 to 11 map, in order, to the ranges from below 500M up to 400G–500G. Any
			// other code goes to the above-500G range.
			if (durationForm.getDuration() == 1) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(lessThan500M);
				attackTypeDisTempMap.put(lessThan500M, tempForm);
			} else if (durationForm.getDuration() == 2) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between500MAnd1G);
				attackTypeDisTempMap.put(between500MAnd1G, tempForm);
			} else if (durationForm.getDuration() == 3) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between1GAnd5G);
				attackTypeDisTempMap.put(between1GAnd5G, tempForm);
			} else if (durationForm.getDuration() == 4) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between5GAnd10G);
				attackTypeDisTempMap.put(between5GAnd10G, tempForm);
			} else if (durationForm.getDuration() == 5) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between10GAnd20G);
				attackTypeDisTempMap.put(between10GAnd20G, tempForm);
			}
			else if (durationForm.getDuration() == 6) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between20GAnd50G);
				attackTypeDisTempMap.put(between20GAnd50G, tempForm);
			}
			else if (durationForm.getDuration() == 7) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between50GAnd100G);
				attackTypeDisTempMap.put(between50GAnd100G, tempForm);
			}
			else if (durationForm.getDuration() == 8) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between100GAnd200G);
				attackTypeDisTempMap.put(between100GAnd200G, tempForm);
			}
			else if (durationForm.getDuration() == 9) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between200GAnd300G);
				attackTypeDisTempMap.put(between200GAnd300G, tempForm);
			}
			else if (durationForm.getDuration() == 10) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between300GAnd400G);
				attackTypeDisTempMap.put(between300GAnd400G, tempForm);
			}
			else if (durationForm.getDuration() == 11) {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(between400GAnd500G);
				attackTypeDisTempMap.put(between400GAnd500G, tempForm);
			}
			else {
				tempForm.setCount(durationForm.getCount());
				tempForm.setMaxDropKbpsName(moreThan500G);
				attackTypeDisTempMap.put(moreThan500G, tempForm);
			}
			// The denominator is the sum of all form counts. For example, counts 3 and 5 give a
			// total of 8.
			totalCount += durationForm.getCount();
		}
		// If every count is zero, no rows are produced, which also avoids dividing by zero.
		if (totalCount == 0.0F) {
			return attackDurationDisList;
		}

		attackDurationDisList.addAll(getCommonAtackTypeList(attackTypeDisTempMap, totalCount));
		Collections.sort(attackDurationDisList,new AttackTypeComparator()); // Collection比较器，用于排序
		attackDurationDisList = processPercent(attackDurationDisList);
		return attackDurationDisList;
	}
	
	/**
	 * 从临时Map中取出attackType构造列表
	 * @param attackTypeDisMap
	 * @param totalCount
	 * @return
	 */
	private List<AtackTypeDistribute> getCommonAtackTypeList(
			Map<String,AttackTypeDistributeForm> attackTypeDisMap,float totalCount) {
		List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
		if (null != attackTypeDisMap) {
			for (Map.Entry<String, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap
					.entrySet()) {
				AtackTypeDistribute distribute = new AtackTypeDistribute();
				long counts = attackTypeSet.getValue().getCount();
				// The percent here is still a fraction. For example, 3 attacks out of a total of 8
				// give 0.375, which processPercent later turns into 37.5.
				float percent = counts / totalCount;
				distribute.setCount(counts);
				distribute.setCountStr(formatCount(counts));
				distribute.setPercent(percent);
				distribute.setTrafficPeakTypeName(attackTypeSet.getKey());
				attackTypeDisList.add(distribute);
			}
		}
		return attackTypeDisList;
	}

	/**
	 * 对百分比进行处理
	 * @param attackTypeDisList
	 */
	private List<AtackTypeDistribute> processPercent(
			List<AtackTypeDistribute> attackTypeDisList) {
		// Converts each fraction to a percentage rounded to one decimal and keeps a running total.
		// It then adjusts the last row so the displayed values add up to about 100.
		float totalPercent = 0.0F;
		if (null != attackTypeDisList && !attackTypeDisList.isEmpty()) {
			for (AtackTypeDistribute attackTypeDis : attackTypeDisList) {
				float percent = formatPercent(attackTypeDis.getPercent());
				totalPercent += percent;
				attackTypeDis.setPercent(percent);
				attackTypeDis.setPercentStr(percent+"%");
			}
			// Example: three rows of 33.3 total 99.9. The last row becomes formatPercent((33.3 +
			// 100 - 99.9) / 100) = 33.4, giving a sum of 100.0. A last row at 0 is left unchanged.
			AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
			if (tempAttackType.getPercent() > 0.0F) {
				float lastPercent = formatPercent((tempAttackType.getPercent()+100-totalPercent)/100);
				tempAttackType.setPercent(lastPercent);
				tempAttackType.setPercentStr(lastPercent+"%");
			}
		}
		return attackTypeDisList;
	}

	/**
	 * 把比例值转换为百分数，保留一位小数，第二位四舍五入
	 * @param percent
	 */
	private float formatPercent(float percent) {
		// Multiplies by 1000, rounds, then divides by 10. For example, 0.12345 becomes 123.45,
		// rounds to 123, and gives 12.3.
		int tmp = Math.round(percent*1000);
		float base = 10;
		return tmp/base;
	}

	/**
	 * 将数字数值个位数每三位隔一个逗号
	 *
	 * @param count
	 */
	private String formatCount(long count){
		int comma = 0;
		String countStr = null;
		try
		{
			// Adds a comma between each group of three digits, counting from the right. For
			// example, 1234567 becomes "1,234,567".
			countStr = String.valueOf(count);
		} catch (Exception e)
		{
			return "";
		}
		
		StringBuffer buffer = new StringBuffer();
		int length = countStr.length();
		// Example: a length of 7 gives 2 commas and a leading group of 7 - 6 = 1 digit. A length
		// of 6 gives 1 comma, because a length divisible by 3 needs one fewer comma.
		if(length % 3 == 0){
			comma = length / 3 - 1;
		}else{
			comma = length / 3;
		}
		int len = length - comma*3;
		// The first pass copies the leading group, and each later pass copies the next three
		// digits. Every group is followed by a comma.
		for(int i=0; i<= comma;i++){
			if(i == 0){
				buffer.append(countStr.substring(0,len));
				buffer.append(',');
			}else{
				buffer.append(countStr.substring(len+(i-1)*3,len+i*3));
				buffer.append(',');
			}
		}
		// Removes the comma after the last group.
		countStr = buffer.substring(0, buffer.length()-1);
	    return countStr;

		}


	/**
	 * Looks up a localized text for a resource key in the given locale through LocaleUtil. It is
	 * used for the range names.
	 */
	public static String 	getText(String aTextName,Locale locale){
		return LocaleUtil.getInstance().getText(aTextName, locale);
	}

}
