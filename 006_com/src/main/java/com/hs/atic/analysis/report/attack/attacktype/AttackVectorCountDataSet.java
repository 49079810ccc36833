/*
 * Supplies the rows of an attack-vector count report through the ireport Java data source
 * contract. prepareData turns the query conditions into a DataStatConditionForm and checks device
 * and zone authority. It then finds the device's collector and asks the data stat service for
 * counts per log id. Those counts are merged into single-vector and multi-vector rows with counts
 * and percentages, which are stored in dataList. fetchData and getAllCount only read that stored
 * list, so they return nothing until prepareData has filled it, and a sort in fetchData reorders
 * the stored list in place.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.integration.datasource.TransmitAttackVectorData;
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

public class AttackVectorCountDataSet extends  IJavaDataSource {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	/**
	 * Rows built by the latest prepareData call; it is replaced at the start of each call and
	 * cleared when preparation fails.
	 */
	private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();

	@Override
	public List<IFlexTableData> getFlexTableHeader() {
			
		return null;
	}
	
	/**
	 * 根据选中的字段对List进行排序
	 * @param beSortedList
	 * @param sortField
	 * @param sortType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList,String sortField,String sortType){
		// BeanComparator compares the rows by the bean property named sortField; sortType must be
		// non-null, and only the exact value "DESC" reverses the order.
		@SuppressWarnings("rawtypes")
		Comparator comparator = new BeanComparator(sortField);
		
		//逆序
		if(sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		
		// Sorts the given list in place, so the same list object is returned already reordered.
		Collections.sort(beSortedList,comparator);
		
		return beSortedList;
	}
	
	/* (non-Javadoc)
	 * @see com.security.ireport.engine.dataset.IJavaDataSource#fetchData(long, long, com.security.ireport.engine.dataset.OrderInfo, java.lang.String, long)
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
			
		//排序
		List<AtackTypeDistribute> orderedList = null;
		if(null != sortList){
			OrderInfo order = sortList;
			// The stored dataList itself is sorted, so the new order also holds for later calls
			// made without sort information.
			orderedList = sortListByField(dataList,order.getOrderField(),order.getOrderType());
		}else{
			orderedList = dataList;
		}
		
		//根据页码和每页的记录大小，设置返回的结果
		if(pageIndex == 0 && pageSize == 0){
			// A page index and page size of both zero mean the whole list is returned, not a copy.
			return orderedList;
		}
		
		List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>(); 
		// Pages are 1-based, e.g. pageIndex 2 and pageSize 10 give start 10 and end 20
		// (exclusive).
		int startIndex = (int) ((pageIndex-1) * pageSize) ;
		if(startIndex < 0 || startIndex >= orderedList.size()){
			// A start past the end is moved to the last element, e.g. with 25 rows page 4 gives
			// start 30, which becomes 24, so only the last row is returned.
			startIndex = orderedList.size() - 1 ;
		}
		
		int endIndex = (int) (pageIndex * pageSize);
		if(endIndex < 0 || endIndex >= orderedList.size()){
			// The end is clamped to the list size, e.g. page 3 of size 10 over 25 rows yields rows
			// 20 to 24.
			endIndex = orderedList.size() ;
		}
		
		// On an empty list the start would be -1, so subList is skipped and an empty page is
		// returned.
		if(!orderedList.isEmpty()){
			list.addAll(orderedList.subList(startIndex, endIndex));	
			return list;
		}
		
		return list;
	}
	
	
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		
		return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
	}
	
	/**
	 * Set in getSingleDeviceCounts just before the statistics call, so it is null until a device
	 * and its collector have been resolved.
	 */
	private IDataStatService dataStatService;
	
	
	
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

		try {
			// Resets the rows first, so any early return below leaves an empty result rather than
			// the previous report's rows.
			dataList = new ArrayList<AtackTypeDistribute>();

			//获取查询条件，设置表单变量
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			
			//DEVICE 权限检查
			if(!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
			{
				return 0;
			}
			//安全域 权限检查
			if(!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
			{
				return 0;
			}
			//用户域选择时或者不选择时，没有用户域，退出
			if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
				return 0;
			}
			//获取攻击类型分布
			List<AttackTypeDistributeForm> attackTypeDisFormMap = null;
			
			// A device id of zero or less means no usable device was selected, so no data is
			// fetched.
			if(datastatConditionForm.getDeviceId()<=0){
				return 0;
			}
			
			attackTypeDisFormMap = getSingleDeviceCounts(datastatConditionForm);
			
			logger.info("prepareData TrafficPeak attackTypeDisFormMap.size = " + attackTypeDisFormMap.size());
			//组装需要的数据
			dataList = getAttackVectorDisList(attackTypeDisFormMap,queryCond);
			
			// Reads only the first value of the flag; the rows are copied for
			// TransmitAttackVectorData so that a later in-place sort of dataList does not change
			// what was handed over.
			String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
			if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")){
				TransmitAttackVectorData.getInstance().addDataList(new ArrayList<AtackTypeDistribute>(dataList), sessionId);
			}
					
		}catch(LegoCheckedException legoException){
			// Checked platform errors, such as a missing or offline collector, leave an empty list
			// and propagate to the caller; any other exception is only logged.
			dataList.clear();
			throw legoException;
		}catch (Exception e) {
			dataList.clear();
			logger.error("AttackPacketTopnDataSet prepareData happened exception !" + e.getMessage());
		}
		
		// Returns 0 on every path; results are reached through dataList, not through this value.
		return 0;
	}
	
	/**
	 * 根据原始查询条件，获取表单变量
	 * 
	 * @param queryCond
	 * @param datastatConditionForm
	 * @param sessionId
	 */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
		
		List<JsonValueItem> jsonValueItemList = null;
		//设备类型
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
		
		//防御设备
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");		
		// Only the first value of each condition item is used.
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		
		//方向
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		String direction = String.valueOf(jsonValueItemList.get(0).getValue());			
		// A direction made only of digits is parsed; any other value falls back to direction 1.
		if(direction.matches("^[\\d]*$")){
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		}else{
			datastatConditionForm.setDirection(1);
		}	
		
		//方向 传入的参数不同。
		ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
		
		// The device must be processed before the log type default below, because that default
		// reads the device series type it sets.
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm,  deviceId);
		
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond,  "logType");
		String logType = String.valueOf(jsonValueItemList.get(0).getValue());
		
		// With no log type given, series type 0 defaults to abnormal type 2 and any other series
		// to 1.
		if(AticUtil.isNull(logType)){
			// 未指定日志类型时，按设备系列取默认值
			if (0 == datastatConditionForm.getDevSerType().intValue()) {
				logType = "2";
			}
			else{
				logType = "1";
			}
		}
		
		datastatConditionForm.setAbnormalType(Integer.parseInt(logType));
		
		//报表 域
		String zoneId = null;
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		if (null!=jsonValueItemList && !jsonValueItemList.isEmpty()) {
			zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
			// A zone value of "0" leaves the form's zone unset.
			if (!"0".equals(zoneId)) {
				datastatConditionForm.setZoneId(Long.parseLong(zoneId));
			} 
		} 
		
		// When no zone was chosen, the current user's zones are added, except when the report type
		// is "ips" and the IPS report flag is also set.
		if(null == datastatConditionForm.getZoneId() && (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") || !AnalysisConstants.getInstance().getReportTypeIpsReport())){
			// 获取 当前用户的 域。
			ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,sessionId);
		}
		
		//业务名称
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
		
		ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

		
		//IP
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
		
		// The IP filter is set only when a value is present.
		if (!AticUtil.isNull(zoneIp)) {
			datastatConditionForm.setZoneIp(zoneIp);
		}
		//开始和结束时间
		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		
		
	}
	
	private List<AttackTypeDistributeForm> getSingleDeviceCounts(DataStatConditionForm datastatConditionForm) {
		List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
		// 获取设备
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

		// A missing device, or one without an IP address, gives an empty list instead of an error.
		if (firewall == null || firewall.getIpAddress() == null) {
			logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
			return formList;
		}
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		// 获取ICollectorService
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

		// A device with no collector, or a collector id with no info, raises error code 570512.
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}

		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}

		// 状态 2 表示采集器离线
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);
		}

		dataStatService = ReportAnalysisUtil.getDataStatService();
		try {
			// 获取统计数据
			formList = dataStatService.getAttackVectorCountsDis(datastatConditionForm,collectorInfo.getIpAddress()); 
		} catch (Exception e) {
			// Failures of the remote statistics call are logged and give an empty list, so the
			// report shows no data rather than an error.
			logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
		}
		
		return formList;
	}
	private String getcleanedMessage(String message) {
		// Null becomes an empty string; line breaks are replaced with underscores so that a logged
		// value stays on one log line.
		if(message==null){
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	private List<AtackTypeDistribute> getAttackVectorDisList(List<AttackTypeDistributeForm> attackDurationDisFormList, Map<?, ?> queryCond) {
		Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
		
		// Row labels come from resource texts in the report user's locale, and the labels double
		// as the grouping keys.
		String SINGLE_VECTOR = getText("atic.attack.vector1",locale);
				
		
		String MULTI_VECTOR = getText("atic.attack.vector2",locale);
		
		List<AtackTypeDistribute> attackDurationDisList = new ArrayList<AtackTypeDistribute>();
		
		if(null == attackDurationDisFormList){
			return attackDurationDisList;
		}
		
		Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();
		
		float totalCount = 0;
		
		for(AttackTypeDistributeForm durationForm : attackDurationDisFormList){
			AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
			String exactLogId = durationForm.getExactLogId();
			logger.info("Vector Form Count =" + durationForm.getCount());
			// Forms with a null or empty log id are skipped and add nothing to the total.
			if(null != exactLogId && !exactLogId.isEmpty()){
				
					// Id "1" is single-vector; every other non-empty id is counted as
					// multi-vector. Several forms with the same kind are summed in the map,
					// and all add to totalCount.
					if(exactLogId.trim().equals("1")){
						AttackTypeDistributeForm existing = attackTypeDisTempMap.get(SINGLE_VECTOR);
						// The new form holds the running sum, e.g. ids "1" with 30, "2" with 50
						// and "3" with 20 give single 30 and multi 70.
						tempForm.setCount(durationForm.getCount() + (null == existing ? 0 : existing.getCount()));
						attackTypeDisTempMap.put(SINGLE_VECTOR, tempForm);
					}
					else{
						AttackTypeDistributeForm existing = attackTypeDisTempMap.get(MULTI_VECTOR);
						tempForm.setCount(durationForm.getCount() + (null == existing ? 0 : existing.getCount()));
						attackTypeDisTempMap.put(MULTI_VECTOR, tempForm);
					}
				
				// With the example above the total is 100, the divisor for every percentage.
				totalCount += durationForm.getCount();
			}
		}

		
		// A zero total gives no rows, which also avoids dividing by zero below.
		if(totalCount == 0){
			return attackDurationDisList;
		}
		
		attackDurationDisList.addAll(getCommonAtackTypeList(attackTypeDisTempMap,totalCount));
	
		// Rows are ordered before rounding, because processPercent gives the rounding remainder to
		// the row that ends up last.
		Collections.sort(attackDurationDisList, new AttackTypeComparator());
		
		//调整占比精度为小数点后一位
		attackDurationDisList = processPercent(attackDurationDisList);
		
		return attackDurationDisList;
	}
	
	private List<AtackTypeDistribute> getCommonAtackTypeList(
			Map<String, AttackTypeDistributeForm> attackTypeDisMap, float totalCount) {
		List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
		
		if(null != attackTypeDisMap){
			for(Map.Entry<String, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet()){
				AtackTypeDistribute distribute = new AtackTypeDistribute();
				long counts = attackTypeSet.getValue().getCount();
				// Percent is stored as a fraction from 0 to 1, e.g. 30 of 100 gives 0.3.
				float percent = (float)counts / totalCount;
				distribute.setCount(counts);
				distribute.setCountStr(formatCount(counts));
				distribute.setPercent(percent);
				distribute.setVectorTypeName(attackTypeSet.getKey());
				
				attackTypeDisList.add(distribute);
			}
		}
		
		return attackTypeDisList;
	}

	private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList) {
		AtackTypeDistribute tempAttackType;
		
		//最后一个类型与其他类型分开处理
		float lastPercent = 0;
		float totalPercent = 0;
		
		if(null != attackTypeDisList && !attackTypeDisList.isEmpty()){
		
			for(AtackTypeDistribute attackTypeDis : attackTypeDisList){
				// After formatPercent the value is in percent units with one decimal, e.g. 0.3
				// becomes 30.0.
				float percent = formatPercent(attackTypeDis.getPercent());
				totalPercent += percent;
				
				attackTypeDis.setPercent(percent);
				attackTypeDis.setPercentStr(percent + "%");
			}
			
			tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
			
			if(tempAttackType.getPercent() > 0){
				// The last row absorbs the rounding difference so that the shown shares add up to
				// 100: it takes 100 minus the other rows, divided by 100 and formatted again, e.g.
				// 66.7 with a total of 100.0 stays 66.7.
				lastPercent = formatPercent((tempAttackType.getPercent() + 100 - totalPercent) / 100);
				tempAttackType.setPercent(lastPercent);
				tempAttackType.setPercentStr(lastPercent + "%");
			}
		}
		
		return attackTypeDisList;
	}
	
	/**
	 * 占比格式化
	 * @param percent
	 * @return
	 */
	private float formatPercent(float percent){
		// Converts a fraction to a percentage rounded to one decimal, e.g. 0.12345 gives 123, then
		// 12.3.
		int tmp = Math.round(percent * 1000);
		float base = 10;
		return tmp / base;
	}
	
	 /**
	 * 
	 * 格式化数据
	 */
	private String formatCount(long count) {
		  String countStr = null;

		  try {
			  countStr = String.valueOf(count);
		  } catch (Exception e) {
			  return "";
		  }

		  StringBuffer buffer = new StringBuffer();

		  //数量中包括的三位数字的组数
		  int length = countStr.length();
		  int comma = 0;
		  
		  // For a non-negative count, comma is the number of separators, e.g. 1234567 has 7
		  // digits, so 2 commas and a first group of 1 digit.
		  if(length % 3 == 0){
			  comma = (length / 3) - 1;
		  }else{
			  comma = (length / 3);
		  }

		  //第一组数中数字的个数
		  int len = length - comma * 3;

		  // Appends each digit group followed by a comma, giving "1,234,567," for the example.
		  for (int i = 0; i <= comma; i++) {
		    if (i == 0) {
		      buffer.append(countStr.substring(0, len));
		      buffer.append(',');
		    } else {
		      buffer.append(countStr.substring(len + (i - 1) * 3, len + i * 3));
		      buffer.append(',');
		    }
		  }

		  // Drops the trailing comma; a count of up to 3 digits, e.g. 123, comes out unchanged.
		  countStr = buffer.substring(0, buffer.length() - 1);
		  return countStr;
	}
	
	/**
	 * Resolves a resource text for the given locale through the shared LocaleUtil instance.
	 */
	public static String getText(String aTextName,Locale locale) {
		return LocaleUtil.getInstance().getText(aTextName, locale);
	}

}
