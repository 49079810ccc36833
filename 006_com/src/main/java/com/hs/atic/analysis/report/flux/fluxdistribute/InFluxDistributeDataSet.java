/*
 * Builds the inbound traffic-by-protocol rows of a report data source and serves them back sorted
 * and paged. prepareData turns the query map into a DataStatConditionForm and checks device and
 * zone authority. It then fetches per-protocol flow points either from one device's collector or
 * from every collector serving the clean or detect devices the user may see. The points are split
 * by protocol, padded with zero-flow points where time gaps exceed the report's step, and appended
 * to dataList as FluxDistribute rows. fetchData and getAllCount only read dataList, so prepareData
 * must run first on the same instance.
 */
package com.hs.atic.analysis.report.flux.fluxdistribute;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowDistributeForm;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class InFluxDistributeDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows built by prepareData through getFluxDisList; fetchData may reorder it in place when
	 * sorting, and prepareData clears it when the fetch fails.
	 */
	private List<FluxDistribute> dataList = new ArrayList<FluxDistribute>();
	
	/**
	 * Set from ReportAnalysisUtil right before each remote flow query; no method reads it before
	 * assigning it.
	 */
	private IDataStatService dataStatService ; 
	
	/**
	 * Sorts the given list in place by the named bean property through BeanComparator and returns
	 * that same list; only the exact text "DESC" reverses the order, and any other sort type sorts
	 * ascending.
	 */
	@SuppressWarnings("unchecked")
	public List<FluxDistribute> sortListByField(List<FluxDistribute> beSortedList, String sortField, String sortType){
		
		Comparator comparator = new BeanComparator(sortField);
		
		if (sortType.equals("DESC")){
			comparator = new ReverseComparator(comparator);
		}
		
		Collections.sort(beSortedList, comparator);
		
		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		
		// With an order given, dataList itself is sorted in place, so a later fetch without an
		// order still sees the last order applied.
		List<FluxDistribute> orderedList = null;
		if (null != sortList) {
			orderedList = sortListByField(dataList, sortList.getOrderField(), sortList.getOrderType());
		}else{
			orderedList = dataList;
		}
		
		// Both values zero means no paging: the whole list is returned.
		if(0 == pageIndex && 0 == pageSize){
			return orderedList;
		}
		
		List<FluxDistribute> list = new ArrayList<FluxDistribute>();
		// Pages are 1-based: pageIndex 2 with pageSize 10 gives rows 10 to 19. A start before zero
		// or past the end is moved to the last row, so with 25 rows page 4 gives start 24 and
		// returns only the final row.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			startIndex = orderedList.size()-1;
		}
		
		int endIndex = (int) (pageIndex * pageSize);
		// An end past the list, at or before the start, or overflowed below zero is clamped to the
		// size; with 25 rows page 3 gives start 20 and end 30, clamped to 25, so five rows are
		// returned.
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// On an empty list the start would be -1, so subList is skipped and an empty page is
		// returned.
		if(!orderedList.isEmpty()){
		list.addAll(orderedList.subList(startIndex, endIndex));
		}
		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts every prepared row, regardless of paging.
		return dataList.size();
	}
    
	/**
	 * Always returns 0; its effect is the rows added to dataList. Checked business errors, such as
	 * a missing or offline collector, clear dataList and propagate. Any other exception clears
	 * dataList, drops this session's inbound data from TransmitFluxDistributeData and is only
	 * logged.
	 */
	public  int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {

		DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
		try {
			getConditionForm(queryCond, datastatConditionForm, sessionId);
			
			// A failed device or zone authority check ends preparation with dataList left as it
			// was.
			if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			
			if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			
			// A zone or segment query whose session has an empty permitted zone list yields no
			// data.
			if(!isQueryDevice(datastatConditionForm) && null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
				return 0;
			}

			List<FlowDistributeForm> flowDistributeFormList = null;
			// A positive device id means a single device; zero or negative ids take the
			// all-devices paths.
			if (datastatConditionForm.getDeviceId() > 0) {
				flowDistributeFormList = getSingleDeviceInFlowDis(datastatConditionForm);
			}else {
				Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
				flowDistributeFormList = getMultiDeviceInFlowDis(currentLogUserId, datastatConditionForm);
			}
			
				if(null != flowDistributeFormList && !flowDistributeFormList.isEmpty()){
				   
				   // Gap filling runs per protocol so that zero points are inserted only between
				   // points of the same protocol; a mixed list would compare times across
				   // protocols.
				   Map<String,List<FlowDistributeForm>> flowDisMap=queryFlowDistributeGrap(flowDistributeFormList);
				   
				   List<FlowDistributeForm> flowDistributeForms=new ArrayList<FlowDistributeForm>();
				   
				   // Each protocol list is padded in place and then appended, so the flat list
				   // holds one protocol's points after another in the HashMap's iteration order.
				   for(Map.Entry<String, List<FlowDistributeForm>> map : flowDisMap.entrySet()){
					   //处理补点的时候日志时间的问题
						fillContinuousTime(map.getValue(),0, 1,
								ReportAnalysisUtil.getGapTime(datastatConditionForm.getTimeSpanType()));
						flowDistributeForms.addAll(map.getValue());
					   }
					getFluxDisList(flowDistributeForms);
				}
		} catch(LegoCheckedException legoException){
			// Clearing before the rethrow means callers never page over partly built rows.
			dataList.clear();
			throw legoException;
		}catch (Exception e) {
			dataList.clear();
			TransmitFluxDistributeData.getInstance().removeInFluxData(sessionId);
			logger.error("InFluxDistributeDataSet prepareData happened exception !" + e.getMessage());
		}
		
		return 0;
	}

	
	/**
	 * Splits the fetched points into four lists keyed TCP, UDP, ICMP and OTHER by protocol code 1,
	 * 2 and 3, with every other code going to OTHER. Each list keeps the input order, because
	 * fillContinuousTime compares neighbouring entries.
	 */
	private Map<String, List<FlowDistributeForm>> queryFlowDistributeGrap(List<FlowDistributeForm> flowDistributeFormList){
		
		//对数据缺失进行补点处理，需要按四个协议分开处理，不能混杂在一起，否则补点处理就不正确了
		Map<String,List<FlowDistributeForm>> map = new HashMap<String, List<FlowDistributeForm>>();
		
		map.put("TCP", new ArrayList<FlowDistributeForm>());
		map.put("UDP", new ArrayList<FlowDistributeForm>());
		map.put("ICMP", new ArrayList<FlowDistributeForm>());
		map.put("OTHER", new ArrayList<FlowDistributeForm>());
		
		for(FlowDistributeForm flowForm : flowDistributeFormList){
			Integer protocol = flowForm.getProtocol();
			if(protocol == 1  ){
				
				map.get("TCP").add(flowForm);
				
			}else if(protocol == 2) {
				
				map.get("UDP").add(flowForm);
				
			}else if(protocol == 3) {
				
				map.get("ICMP").add(flowForm);
				
			}else {
				map.get("OTHER").add(flowForm);
			}
			
		}
		
		return map;
		
	}
	/**
	 * Walks adjacent pairs of one protocol's list. Where their log times differ by more than
	 * timeSpan, it inserts zero-flow points of the same protocol every timeSpan after the earlier
	 * one. With timeSpan 300 and times 0 and 1200, 1200 / 300 = 4 gives three points, at 300, 600
	 * and 900.
	 */
	private  void fillContinuousTime(List<FlowDistributeForm> flowDistributeFormList,
			int first, int next, int timeSpan) {
		
		//----------该方法按顺序循环处理相邻数据点，逐个补点。------------------
		
		while (next < flowDistributeFormList.size()) {
			FlowDistributeForm firstForm = flowDistributeFormList.get(first);
			FlowDistributeForm nextForm = flowDistributeFormList.get(next);

			// A missing log time on either side counts as no gap, so forms without times, such as
			// the averaged detect rows, are never padded.
			long timeGap = (null == nextForm.getLogTime() || null == firstForm.getLogTime()) ? 0
					: nextForm.getLogTime() - firstForm.getLogTime();
			if (timeGap > timeSpan) {
				List<FlowDistributeForm> flowDistributeFormsGap = new ArrayList<FlowDistributeForm>();

				// Integer division drops any remainder: times 0 and 1000 with step 300 get points
				// at 300 and 600 only, and the remaining 400 gap is not revisited.
				for (int i = 1; i < timeGap / timeSpan; i++) {
					FlowDistributeForm flowDistributeFormGap = new FlowDistributeForm();
					flowDistributeFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
					flowDistributeFormGap.setProtocol(firstForm.getProtocol());
					flowDistributeFormGap.setFlow(0);
					firstForm = flowDistributeFormGap;
					flowDistributeFormsGap.add(flowDistributeFormGap);
				}

				// Inserting at next places the new points between the pair and shifts the later
				// form right by the number inserted.
				flowDistributeFormList.addAll(next, flowDistributeFormsGap);

				first++;
				// first then points at the original later form (0 + 1 + 3 = 4 in the example
				// above) and next at the form after it, so inserted points are never compared
				// again.
				int nextIndex = first+flowDistributeFormsGap.size() ;
				
				first = nextIndex;
				next = nextIndex + 1;
			} else {
				first++;
				next++;
			}
		}
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		
		 // Report header parameters come straight from the query map; no flow data is fetched
		 // here.
		 return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
	}
	
	/**
	 * Fills the condition form from the query map, reading each key through its first JSON item.
	 * The date range must be set before the time span type, because that type is derived from the
	 * end and start times.
	 */
	private void getConditionForm(Map<?, ?> queryCond,
			DataStatConditionForm datastatConditionForm, Long sessionId) {
		List<JsonValueItem> jsonValueItemList = null;
		 
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
		
		//流入方向
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		String direction = String.valueOf(jsonValueItemList.get(0).getValue());
		// Only the values 0, 1 or 2 are accepted; anything else falls back to direction 1.
		if(!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$")){
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		}else{
			datastatConditionForm.setDirection(1);
		}
		ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
		
		//设备选择
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
		
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		//选择分区
		String zoneId = null;
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");

		zoneId = String.valueOf(jsonValueItemList.get(0).getValue());

		// The zone value "0" means no zone and leaves zoneId null, so isQueryDevice can still
		// treat the query as a device query.
		if (!"0".equals(zoneId)) {
			datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		}

		//网段地址
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
		String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
		if (!AticUtil.isNull(zoneIp)) {
			datastatConditionForm.setZoneIp(zoneIp);
		}

		// StartTime EndTime
		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

		//timeSpanType
		datastatConditionForm.setTimeSpanType(ReportAnalysisUtil.getTimeSpanType(datastatConditionForm.getEndTime(), datastatConditionForm.getStartTime()));

		//unit
		jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
		String unit = String.valueOf(jsonValueItemList.get(0).getValue());
		
		// The unit must be numeric text; otherwise parseInt throws, and prepareData's general
		// catch logs it.
		datastatConditionForm.setUnit(Integer.parseInt(unit));
		datastatConditionForm.setIsClean(1);
		
		Boolean isQueryDevice = isQueryDevice(datastatConditionForm);
		
		// Zone security is added only when a segment address is given without a zone.
		if(!isQueryDevice && null == datastatConditionForm.getZoneId()){
			ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
		}
	}

	/**
	 * A query counts as a device query only when neither a zone id nor a segment address was set.
	 */
	private Boolean isQueryDevice(DataStatConditionForm datastatConditionForm){
		Boolean isQueryDevice = false;
		if(null == datastatConditionForm.getZoneId() && null == datastatConditionForm.getZoneIp()){
			isQueryDevice = true;
		}
		
		return isQueryDevice;
	}
	
	/**
	 * Resolves the device, its collector and that collector's address, then asks the data stat
	 * service on that collector for the flow points. A missing device or device IP gives an empty
	 * list. A missing or offline collector throws a LegoCheckedException, which prepareData
	 * rethrows, and a failing remote call is logged and yields an empty list.
	 */
	private List<FlowDistributeForm> getSingleDeviceInFlowDis(DataStatConditionForm datastatConditionForm) {
		List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
		IAticDeviceService firewallService = ReportBisUtil
				.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm
				.getDeviceId());
		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = "+ datastatConditionForm.getDeviceId());
			return formList;
		}

		// The device IP travels to the remote query inside the condition form.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		ICollectorService collectorService = ResActionUtil
				.getCollectorService();
		
		Long collectorId = ReportBisUtil.getICollectorDeviceService()
				.getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = "+ firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService
				.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = "+ collectorId);
			throw new LegoCheckedException(570512L);
		}

		// 2: collector offline
		if ( 2 == collectorInfo.getStatus() ) {
			logger.error("collector Status is offLine, collectorId: "+collectorId+",collectorIp: "+
					getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);
		}
		dataStatService = ReportAnalysisUtil.getDataStatService();
		try {
			formList = dataStatService.getFlowDis(
					datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = "
					+ collectorId + ". " + e.getMessage());
		} 
		
		return formList;
	}

	/**
	 * Replaces carriage returns and line feeds with underscores so the collector address stays on
	 * one log line; null becomes an empty string.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}

		message = message.replace('\n', '_').replace('\r', '_');

		return message;
	}
	
	/**
	 * Picks the clean or detect devices visible to the user, groups them by collector id and
	 * routes them to the detect or clean aggregation.
	 */
	private List<FlowDistributeForm> getMultiDeviceInFlowDis(Long currentLogUserId, DataStatConditionForm datastatConditionForm) {
		List<FlowDistributeForm> formList = null;
		List<AticDevice> firewallList = null;
		firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
		Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
		// -2: all detecting devices
		if(-2L == datastatConditionForm.getDeviceId()){
			formList = getAllDetectFlowDis( collectDevMap, datastatConditionForm);
		}else{
			formList = getAllCleanFlowDis(collectDevMap, datastatConditionForm);
		}
		
	
		return formList;
	}

	/**
	 * Queries every collector once with the IP list of its own devices and concatenates the
	 * results. A collector that is not found is skipped, and one whose call fails contributes
	 * nothing.
	 */
	private List<FlowDistributeForm> getAllCleanFlowDis(
			Map<Long, List<AticDevice>> collectDevMap,
			DataStatConditionForm datastatConditionForm) {
		List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
		for (Map.Entry<Long, List<AticDevice>> entry: collectDevMap.entrySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			if(null == collector){
				continue;
			}
			List<String> deviceIpList = new ArrayList<String>();
			for(AticDevice firewall : entry.getValue()){
				deviceIpList.add(firewall.getIpAddress());
			}
			// The shared condition form is overwritten per collector, so each call carries only
			// that collector's device IPs.
			datastatConditionForm.setDeviceIpList(deviceIpList);
			List<FlowDistributeForm> tempFormList = new ArrayList<FlowDistributeForm>();
			dataStatService = ReportAnalysisUtil.getDataStatService();
			try {
				tempFormList = dataStatService.getFlowDis(datastatConditionForm,
						collector.getIpAddress());
			}catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "+entry.getKey()+". "+e.getMessage());
			} 
			if(null != tempFormList)
				formList.addAll(tempFormList);
		}
		
		return formList;
	}

	/**
	 * Uses the same per-collector loop as the clean path, but each collector returns points keyed
	 * by device IP. putAll lets a later collector replace an earlier one's list for the same key,
	 * and the merged map is then reduced per defend group.
	 */
	private List<FlowDistributeForm> getAllDetectFlowDis(
			Map<Long, List<AticDevice>> collectDevMap,
			DataStatConditionForm datastatConditionForm) {
		Map<String, List<FlowDistributeForm>> flowDisFormMap = new HashMap<String, List<FlowDistributeForm>>();
		for (Map.Entry<Long, List<AticDevice>> entry: collectDevMap.entrySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			if(null == collector){
				continue;
			}
			List<String> deviceIpList = new ArrayList<String>();
			for(AticDevice firewall : entry.getValue()){
				deviceIpList.add(firewall.getIpAddress());
			}
			datastatConditionForm.setDeviceIpList(deviceIpList);
			Map<String, List<FlowDistributeForm>> tempFormMap = new HashMap<String, List<FlowDistributeForm>>();
			dataStatService = ReportAnalysisUtil.getDataStatService();
			try {
				tempFormMap = dataStatService.getAllDetectFlowDis(datastatConditionForm,
						collector.getIpAddress());
			}catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "+entry.getKey()+". "+e.getMessage());
			} 
			if(null != tempFormMap)
				flowDisFormMap.putAll(tempFormMap);
		}
		List<FlowDistributeForm> formList = new ArrayList<FlowDistributeForm>();
		
		if (!flowDisFormMap.isEmpty()) {
			formList = getAllDetectFormList(flowDisFormMap, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
		}
		
		return formList;
	}

	/**
	 * For each defend group with a device list, gathers its devices' points by formatted IP,
	 * merges them by the group's detect mode and averages them into four protocol rows. Each
	 * matched IP is removed from the map, so a device listed in several groups counts only for the
	 * first, and every device left over gets four rows of its own.
	 */
	private List<FlowDistributeForm> getAllDetectFormList(Map<String, List<FlowDistributeForm>> flowDisFormMap, Long start, Long end) {
		List<FlowDistributeForm> distinctFormList = new ArrayList<FlowDistributeForm>();
		List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();//需要从混杂设备IP列表中去除分组设备的ip
		for (DefendGroupForm dgForm : listDefendGroupForm) {
			List<FlowDistributeForm> listForm = new ArrayList<FlowDistributeForm>();
			if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
				// Device ids are comma-separated numbers; a non-numeric id throws, which ends
				// preparation through prepareData's general catch.
				String[] devIds = dgForm.getDevices().split(",");
				for (String devId : devIds) {
					AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
					if(null != firewall){
						String devIp = firewall.getIpAddress();
						devIp = AticUtil.formatIpAddress(devIp);
						if(flowDisFormMap.containsKey(devIp)){
							listForm.addAll(flowDisFormMap.get(devIp));
							flowDisFormMap.remove(devIp);
						}
					}
				}
				if (!listForm.isEmpty()) {
					List<FlowDistributeForm> formList = getDistinctForm(listForm, dgForm.getDetectMode());
					distinctFormList.addAll(getFlowForm(formList, start, end));
				}
			} 
		}
		//对分组中未包含的未知设备数据聚合
		//开始结束时间作为参数
		for (Map.Entry<String, List<FlowDistributeForm>> entry: flowDisFormMap.entrySet()) {
			distinctFormList.addAll(getFlowForm(entry.getValue(),start,end));
		}
	
		return distinctFormList;
	}

	/**
	 * Sums each protocol field over the given forms and divides by the number of data points
	 * between start and end from getGra, giving an average per point; for example, a TCP sum of
	 * 600 over a gra of 3 gives 200. The four result forms carry protocols 1 to 4 and no log time.
	 */
	private List<FlowDistributeForm> getFlowForm(List<FlowDistributeForm> formList, Long start, Long end) {
		//不同设备将所有数据流量流量相加
			double tcpFlow = 0.0;
			double udpFlow = 0.0;
			double icmpFlow = 0.0;
			double otherFlow = 0.0;
			for(FlowDistributeForm tempForm : formList){
				tcpFlow += tempForm.getTcpFlow();
				udpFlow += tempForm.getUdpFlow();
				icmpFlow += tempForm.getIcmpFlow();
				otherFlow += tempForm.getOtherFlow();
			}
			FlowDistributeForm tcpFlowForm = new FlowDistributeForm();
			FlowDistributeForm udpFlowForm = new FlowDistributeForm();
			FlowDistributeForm icmpFlowForm = new FlowDistributeForm();
			FlowDistributeForm otherFlowForm = new FlowDistributeForm();
			List<FlowDistributeForm> flowFormList = new ArrayList<FlowDistributeForm>();
			//求出两个时间点之间的有效数据点有多少个
			int gra = ReportAnalysisUtil.getGra(start, end);
			
			tcpFlowForm.setProtocol(1);
			tcpFlowForm.setFlow(tcpFlow / gra);
			flowFormList.add(tcpFlowForm);
			udpFlowForm.setProtocol(2);
			udpFlowForm.setFlow(udpFlow / gra);
			flowFormList.add(udpFlowForm);
			icmpFlowForm.setProtocol(3);
			icmpFlowForm.setFlow(icmpFlow / gra);
			flowFormList.add(icmpFlowForm);
			otherFlowForm.setProtocol(4);
			otherFlowForm.setFlow(otherFlow / gra);
			flowFormList.add(otherFlowForm);
		
		return flowFormList;
	}

	/**
	 * Detect mode 0 reduces same-time points with processRedunData, and mode 1 sums them with
	 * processBalanData. Any other mode yields an empty list, from which getFlowForm builds four
	 * rows with zero totals.
	 */
	private List<FlowDistributeForm> getDistinctForm(List<FlowDistributeForm> listForm, int detectMode) {
		if (detectMode == 0) {
	        return processRedunData(listForm);
        } else if (detectMode == 1) {
	        return processBalanData(listForm);
        }
		
		return new ArrayList<FlowDistributeForm>();
	}

	/**
	 * Sorts the list in place by log time, then walks each run of equal times and sums the four
	 * protocol fields into one form for that time. For times t1, t1, t2, the first pass sums the
	 * first two points, and t2, as a lone last point, is added unchanged.
	 */
	private List<FlowDistributeForm> processBalanData(List<FlowDistributeForm> listForm) {
		List<FlowDistributeForm> result = new ArrayList<FlowDistributeForm>();
		//对同一时间点的数据进行聚合
		Collections.sort(listForm, new FluxDisComparator("logTime"));
		ListIterator<FlowDistributeForm> iter = listForm.listIterator();
		int endIndex = 0;
		while (iter.hasNext()) {
			FlowDistributeForm tempForm = new FlowDistributeForm();
			FlowDistributeForm first = iter.next();
			int startIndex = endIndex;
			//表明最后一条数据没有和它相同时间点的数据
			if(!iter.hasNext()){
				result.add(first);
			}
			while (iter.hasNext()) {
				FlowDistributeForm second = iter.next();
				boolean isEqual = second.getLogTime().equals(first.getLogTime());
				if (isEqual) {
					endIndex++;
					if(iter.hasNext()){
						continue;
					}
				}
				// endIndex is the last index of the current run, so the subList covers startIndex
				// through endIndex inclusive.
				List<FlowDistributeForm> subList = listForm.subList(startIndex, endIndex+1);
				long tcpFlow = 0;
				long udpFlow = 0;
				long icmpFlow = 0;
				long otherFlow = 0;
				for(FlowDistributeForm form : subList){
					tcpFlow += form.getTcpFlow();
					udpFlow += form.getUdpFlow();
					icmpFlow += form.getIcmpFlow();
					otherFlow += form.getOtherFlow();
				}
				tempForm.setLogTime(subList.get(0).getLogTime());
				tempForm.setTcpFlow(tcpFlow);
				tempForm.setUdpFlow(udpFlow);
				tempForm.setIcmpFlow(icmpFlow);
				tempForm.setOtherFlow(otherFlow);
				result.add(tempForm);
				if(!isEqual){
					endIndex++;
					// The point that ended the run has already been read. Restarting the iterator
					// at its index makes the outer loop read it again as the first point of the
					// next run.
					iter = listForm.listIterator(iter.previousIndex());
				}
				break;
			}
			
        }   
		
		return result;
	}

	/**
	 * Walks the same runs of equal log time as processBalanData, but keeps one value per protocol
	 * field for each time. The run is sorted by that field with FluxDisComparator, and the first
	 * entry's value is taken. Sorting the sublist reorders listForm only within the run's range.
	 */
	private List<FlowDistributeForm> processRedunData(List<FlowDistributeForm> listForm) {
		List<FlowDistributeForm> result = new ArrayList<FlowDistributeForm>();
		//对同一时间点的数据进行去冗余
		Collections.sort(listForm, new FluxDisComparator("logTime"));
		ListIterator<FlowDistributeForm> iter = listForm.listIterator();
		int endIndex = 0;
		while (iter.hasNext()) {
			FlowDistributeForm tempForm = new FlowDistributeForm();
			FlowDistributeForm first = iter.next();
			int startIndex = endIndex;
			//表明最后一条数据没有和它相同时间点的数据
			if(!iter.hasNext()){
				result.add(first);
			}
			while (iter.hasNext()) {
				FlowDistributeForm second = iter.next();
				boolean isEqual = second.getLogTime().equals(first.getLogTime());
				if (isEqual) {
					endIndex++;
					if(iter.hasNext()){
						continue;
					}
				}
				List<FlowDistributeForm> subList = listForm.subList(startIndex, endIndex+1);
				tempForm.setLogTime(subList.get(0).getLogTime());
				Collections.sort(subList, new FluxDisComparator("tcpFlow"));
				tempForm.setTcpFlow(subList.get(0).getTcpFlow());
				Collections.sort(subList, new FluxDisComparator("udpFlow"));
				tempForm.setUdpFlow(subList.get(0).getUdpFlow());
				Collections.sort(subList, new FluxDisComparator("icmpFlow"));
				tempForm.setIcmpFlow(subList.get(0).getIcmpFlow());
				Collections.sort(subList, new FluxDisComparator("otherFlow"));
				tempForm.setOtherFlow(subList.get(0).getOtherFlow());
				result.add(tempForm);
				if(!isEqual){
					endIndex++;
					iter = listForm.listIterator(iter.previousIndex());
				}
				break;
			}
			
        }		
		
		return result;
	}

	/**
	 * Turns each form with protocol 1 to 4 into one FluxDistribute row named TCP, UDP, ICMP or
	 * OTHER and appends it to dataList. The long cast truncates the flow to a whole number, and
	 * forms with any other protocol code add no row.
	 */
	private void getFluxDisList(List<FlowDistributeForm> flowDisFormList) {

		for (FlowDistributeForm flowForm : flowDisFormList) {
			FluxDistribute tcp = new FluxDistribute();
			FluxDistribute udp = new FluxDistribute();
			FluxDistribute icmp = new FluxDistribute();
			FluxDistribute other = new FluxDistribute();
			Integer protocol = flowForm.getProtocol();
			switch(protocol){
			case 1:
				tcp.setProtocolType("TCP");
	            tcp.setFlow((long) flowForm.getFlow());
	            tcp.setLogTime(flowForm.getLogTime());
	            dataList.add(tcp);
	            break;
			case 2:
				udp.setProtocolType("UDP");
	            udp.setFlow((long) flowForm.getFlow());
	            udp.setLogTime(flowForm.getLogTime());
	            dataList.add(udp);
	            break;
			case 3:
				icmp.setProtocolType("ICMP");
	            icmp.setFlow((long) flowForm.getFlow());
	            icmp.setLogTime(flowForm.getLogTime());
	            dataList.add(icmp);
	            break;
			case 4:
				other.setProtocolType("OTHER");
	            other.setFlow((long) flowForm.getFlow());
	            other.setLogTime(flowForm.getLogTime());
	            dataList.add(other);
	            break;
			}
	
		}
	}
}
