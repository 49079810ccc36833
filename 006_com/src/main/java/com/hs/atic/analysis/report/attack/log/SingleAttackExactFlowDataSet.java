/*
 * Builds the rows of the single-attack exact-flow report: prepareData turns the report query
 * conditions into a DataStatConditionForm, asks the data stat service for the flows seen by the
 * chosen collector, and converts each returned form into a display-ready AttackExactFlow held in
 * dataList. fetchData then sorts and pages that list, and getAllCount reports its size, so both
 * only see data after prepareData has run on the same instance. getPrepareParasMap adds a readable
 * attack type label for the report header, using the same code-versus-custom rule that is applied
 * to each row.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactFlowForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class SingleAttackExactFlowDataSet extends IJavaDataSource {
	/**
	 * Shared row buffer: cleared and refilled by prepareData, read by getAllCount, and read and
	 * sorted in place by fetchData.
	 */
	private List<AttackExactFlow> dataList = new ArrayList<AttackExactFlow>();
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private IDataStatService dataStatService;
	
	/**
	 * 根据指定字段排序(DESC为降序, 否则升序)
	 * 
	 * @param beSortedList
	 *            待排序列表
	 * @param sortField
	 *            排序字段
	 * @param sortType
	 *            排序方式
	 * @return 排序后的列表
	 */
	public List<AttackExactFlow> sortListByField(List<AttackExactFlow> beSortedList, String sortField,
			String sortType) {

		// BeanComparator compares the values of the bean property named by sortField, so the name
		// must match a readable property of AttackExactFlow.
		Comparator<AttackExactFlow> comparator = new BeanComparator(sortField);
		// Only the exact string "DESC" reverses the order; any other value, including "desc",
		// sorts ascending.
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);

		}
		// Collections.sort reorders the given list itself, so sorting dataList also changes the
		// order that later calls see.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Pages are 1-based. With 25 rows, pageIndex 3 and pageSize 10 give start 20 and end 30, which
	 * is clamped to 25, so rows 20 to 24 are returned. pageIndex 4 gives start 30, clamped to 24,
	 * and end 40, clamped to 25, so only the last row comes back.
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		 List<AttackExactFlow> orderedList = null;
		 List<AttackExactFlow> list = null;

		if (sortList != null) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else{
			orderedList = dataList;
		}
		// Both values zero means no paging: the whole list itself is returned, not a copy.
		if(pageIndex == 0&&pageSize == 0){
			return orderedList;
		}
		list = new ArrayList<AttackExactFlow>();
		int startIndex = 0;
		int endIndex = 0;
		startIndex =(int)((pageIndex - 1) * pageSize);
		// A start past the end falls back to the last row rather than producing an empty page.
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			startIndex =  orderedList.size() - 1;
		}
		endIndex = (int)(pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// On an empty list start is -1, so subList is skipped and an empty page is returned.
		if(!orderedList.isEmpty()){
			list.addAll(orderedList.subList(startIndex, endIndex));
		}
		return list;
	}

	public long getAllCount(String dataSourceId, long sessionId) {		
		return dataList.size();
	}

	/**
	 * Reads the first item of each condition. A parse failure before the try block propagates to
	 * the caller with dataList already cleared. The method always returns 0.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		dataList.clear();
		
		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		
		List<JsonValueItem> jsonValueItem = null; 
		//方向
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		String direction = String.valueOf(jsonValueItem.get(0).getValue());
		// A value made only of digits is parsed; anything else sets the direction to 1.
		if(direction.matches("^[\\d]*$")){
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		}else{
			datastatConditionForm.setDirection(1);
		}
		//设备IP
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "deviceIp");
		String deviceIp = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setDeviceIp(deviceIp);
		// 设备类型
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "deviceType");
		String deviceType = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setDevSerType(Integer.parseInt(deviceType));
		//安全域
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		
		//业务系统
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
		String bizId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setBisId(Long.parseLong(bizId));
		
		//区域地址
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		String zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneIp(zoneIp);
		//开始时间
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
		String startTime = jsonValueItem.get(0).getValue();
		datastatConditionForm.setStartTime(Long.parseLong(startTime));
		
		//结束时间		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
		String endTime = jsonValueItem.get(0).getValue();
		datastatConditionForm.setEndTime(Long.parseLong(endTime));
		
		// Attack type, protocol and port are read from the item's text, not its value as the
		// conditions above are.
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackType");
		String attackType = jsonValueItem.get(0).getText();
		datastatConditionForm.setAttackType(Integer.parseInt(attackType));
				
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol");
		String protocol = jsonValueItem.get(0).getText();
		datastatConditionForm.setProtocol(Integer.parseInt(protocol));
		
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "port");
		String port = jsonValueItem.get(0).getText();
		datastatConditionForm.setPort(Integer.parseInt(port));
			
		//采集器IP
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
		String collectorIp = String.valueOf(jsonValueItem.get(0).getValue()); 
		
		List<AttackExactFlowForm> attackExactFlowFormList = new ArrayList<AttackExactFlowForm>();
		try {			
			// Writes the converted start and end times into the first two dateRange items and
			// keeps the raw strings as their text.
			if(queryCond.containsKey("dateRange")){
				Object dateObj = queryCond.get("dateRange");
				JsonValueObj  dateObj2 = (JsonValueObj) dateObj;
				dateObj2.getValueList().get(0).setValue(String.valueOf(AticUtil.convertTimeString(startTime)));
				dateObj2.getValueList().get(0).setText(startTime);
				dateObj2.getValueList().get(1).setValue(String.valueOf(AticUtil.convertTimeString(endTime)));
				dateObj2.getValueList().get(1).setText(endTime);
			}
			dataStatService = ReportAnalysisUtil.getDataStatService();
			// A failed remote call is only logged. The list keeps its empty initial value, so the
			// report shows no rows instead of failing.
			try{
				attackExactFlowFormList = dataStatService.getSingleAttackExactFlow(datastatConditionForm, collectorIp);
			}catch(Exception e){
				logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + collectorIp +" "+ e.getMessage());				
			}
			if(null != attackExactFlowFormList){
				processDataToDisplay(attackExactFlowFormList);				
			}
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("SingleAttackExactFlowDataSet prepareData happened exception !" + e.getMessage());
		}
		
		return 0;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		// Returns the logo and name map with one extra key, displayAttackType, which holds a
		// single label.
		Map<String, List<String>> map = ReportAnalysisUtil.getLogoAndNameMap(queryCond);
		List<String> displayAttackTypes = new ArrayList<String>();
		
		displayAttackTypes.add(getAttackType(queryCond));
		map.put("displayAttackType", displayAttackTypes);
		
		return map;
	}
	
	/**
	 * Codes of 10 or more map straight to a label. Lower codes are resolved to a custom type
	 * string from zone, device IP, protocol and port.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private String getAttackType(Map<?, ?> queryCond){
		String displayAttackType = "";
		List<JsonValueItem> jsonValueItem = null;
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackType");
		Integer attackType = Integer.parseInt(jsonValueItem.get(0).getText());
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol");
		Integer protocol = Integer.parseInt(jsonValueItem.get(0).getText());
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "port");
		Integer port = Integer.parseInt(jsonValueItem.get(0).getText());
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "deviceIp");
		String deviceIp = String.valueOf(jsonValueItem.get(0).getValue());
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		Long zoneId = Long.parseLong(jsonValueItem.get(0).getValue());
		
		if(attackType >= 10){
			displayAttackType = ReportAnalysisUtil.getDisplayAttackType(String.valueOf(attackType));
		}else{
			displayAttackType = ReportAnalysisUtil.getCustomAttackTypeStr(zoneId, deviceIp, protocol, port);
		}
		return displayAttackType;
	}
	
	/**
	 * Fetches the zone service and the IP-to-device-name map once, then appends one
	 * AttackExactFlow per form, in input order.
	 */
	private void processDataToDisplay(List<AttackExactFlowForm> attackExactFlowFormList){
		
		IZoneService zoneService  = ReportBisUtil.getZoneService();
		Map<String,String> ipAndDeviceName = ReportAnalysisUtil.getAllIpAndDeviceName();
		for (AttackExactFlowForm form : attackExactFlowFormList) {
			AttackExactFlow flow = new AttackExactFlow(); 
			AticUtil.copyProperties(form, flow);
			// Log time is multiplied by 1000; for example, 1500000000 becomes 1500000000000.
			flow.setLogTime(form.getLogTime() * 1000L);
			// An IP that is missing from the map leaves the device name null.
			flow.setDisplayDeviceName(ipAndDeviceName.get(form.getDeviceIp()));
			ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
			// An unknown zone id is shown as the unknown-zone text followed by the id. A known
			// zone's description is HTML-encoded before display.
			if (null == zoneForm) {
				flow.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
			} else {
				flow.setZoneName(AticUtil.htmlEncodeCore(zoneForm.getZoneDesc()));
			}
			// Zone IP "0" together with business id 0 is shown as "-"; otherwise the IP is
			// compressed for display.
			if (form.getZoneIp().equals("0") && form.getBizId() == 0) {
				flow.setDisplayZoneIp("-");
			} else {
				flow.setDisplayZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
			}
			// Same 10-or-more rule as getAttackType, applied to each row.
			if(form.getAttackType() >= 10){
				flow.setDisplayAttackType(ReportAnalysisUtil.getDisplayAttackType(String.valueOf(form.getAttackType())));
			}else{
				flow.setDisplayAttackType(ReportAnalysisUtil.getCustomAttackTypeStr(form.getZoneId(), form.getDeviceIp(), form.getProtocol(), form.getPort()));
			}
			dataList.add(flow);
		}
	}
}
