/*
 * Builds the rows of a report on business traffic that keeps the top N businesses by throughput.
 * prepareData reads the query conditions, checks the user's device and zone rights, and fetches
 * per-device business flux lists from one or more collectors. It merges duplicate business entries
 * by summing them or taking the maximum, sorts them by kbps or pps, and cuts the list to N. It
 * then resolves zone and business names and appends the rows to dataList. fetchData and
 * getAllCount only read dataList, so they show nothing useful until prepareData has run.
 */
package com.hs.atic.analysis.report.flux.bistopn;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BisTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 业务流量TopN统计数据集
 */
public class BisFluxTopNDataSet extends IJavaDataSource {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rows served to the report; filled by processTopNData and emptied only in prepareData's
	 * exception handlers.
	 */
	private List<BisFluxTopN> dataList = new ArrayList<BisFluxTopN>();
	
	/**
	 * Reassigned from ReportAnalysisUtil.getDataStatService() before each collector query, so no
	 * value carries over between calls.
	 */
	private IDataStatService dataStatService;
	
	/**
	 * Sorts the given list in place by the named bean property and returns that same list. Only
	 * the exact string "DESC" reverses the order; any other sort type sorts ascending.
	 */
	public List<BisFluxTopN> sortListByField(List<BisFluxTopN> beSortedList, String sortField, String sortType) {
        Comparator<BisFluxTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
	
	@Override
	public List<?> fetchData(long iIndex, long iStep, OrderInfo sortList, String strNodeId, long sessionId) {
		List<BisFluxTopN> orderedList = null;
		// When an order is given, dataList itself is re-sorted, so the new order persists into
		// later fetchData calls.
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}
		// An index and step of zero together mean no paging: the whole list is returned.
		if (0 == iIndex && 0 == iStep) {
			return orderedList;
		}
		List<BisFluxTopN> list = new ArrayList<BisFluxTopN>();
		// iIndex is a 1-based page number. For example, with 25 rows, iIndex 3 and iStep 10,
		// startIndex is 20.
		int startIndex = (int) ((iIndex - 1) * iStep);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			// An out-of-range start falls back to the last row. With 5 rows, iIndex 2 and iStep
			// 10, the start becomes 4 and the page holds only the final row.
			startIndex = orderedList.size() - 1;
		}
		int endIndex = (int) (iIndex * iStep);
		// The end is capped at the list size, so in the 25-row example an end of 30 becomes 25 and
		// the page holds 5 rows.
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		// With an empty list, startIndex is -1, and subList(-1, 0) would throw, so nothing is
		// copied.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
		}
		return list;
	}

	@Override
	public long getAllCount(String nodeId, long sessionId) {
		return dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		logger.info("start BisFluxTopNDataSet prepareData");
		List<BisTopNForm> bisTopNFormList = null;
		Map<String, List<BisTopNForm>> allCollectorBisTopNForm = null;
		try {
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			getConditionForm(queryCond, datastatConditionForm,sessionId);
			//如果用户没有该防火墙权限，直接返回
			if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			//如果用户没有该区域权限，直接返回
			if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
				return 0;
			}
			//没有可查询的区域，直接返回
			if (null !=  datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
				return 0;
			}
			// Maps each collector id to its devices; getMaxData uses it to query every collector a
			// second time.
			Map<Long, List<AticDevice>> collectDevMap = new HashMap<Long, List<AticDevice>>();
			if (datastatConditionForm.getDeviceId() > 0) {//单选
				allCollectorBisTopNForm = getSingleDeviceData(collectDevMap, datastatConditionForm);
			} else {//所有防火墙
				Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
				// For all firewalls, the map is built from the same firewall lookup that
				// getMultiDeviceData repeats internally.
				collectDevMap.putAll(ReportAnalysisUtil.getCollectDevMap(ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId)));
				allCollectorBisTopNForm = getMultiDeviceData(currentLogUserId, datastatConditionForm);
				// Only the multi-device path stops early on an empty result; an empty
				// single-device result still runs through the merge steps and yields no rows.
				if (allCollectorBisTopNForm.isEmpty()) {
					return 0;
				}
			}
			// App type 1 asks for peak values, which need a second, per-collector query
			// (getMaxData). Other types sum the fetched values per business.
			if (datastatConditionForm.getAppType() == 1) {// 最大值要分采集器查询
				bisTopNFormList = getMaxData(allCollectorBisTopNForm, collectDevMap, datastatConditionForm);
			} else {
				if (-2 == datastatConditionForm.getDeviceId()) {// 防火墙选择“所有防护组”
					bisTopNFormList = getAllDetectTopNForm(allCollectorBisTopNForm, datastatConditionForm.getTopn(),datastatConditionForm.getUnit(), false);
				} else {
					bisTopNFormList = getTopNForm(allCollectorBisTopNForm, datastatConditionForm.getTopn(),datastatConditionForm.getUnit(), false);
				}
			}
			// Turns the merged forms into display rows and appends them to dataList.
			getFinalData(bisTopNFormList);

		} catch (LegoCheckedException legoException) {
			 // Checked errors, such as a missing device or an offline collector, clear partial
			 // rows and propagate to the caller.
			 dataList.clear();
			 throw legoException;
		} catch (Exception e) {
			// Any other failure, including a NumberFormatException from getConditionForm, clears
			// the rows and is only logged, so the report shows empty.
			dataList.clear();
			logger.error("ZoneFluxTopNDataSet prepareData() unknow exception!"+e.getMessage());
		}
		logger.info("start BisFluxTopNDataSet prepareData");
		return 0;
	}
	
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String strNodeId, Map<?, ?> queryCond, long sessionId) {
		// Delegates entirely to ReportAnalysisUtil to supply the parameter map for the report
		// header.
		return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
	}
	
	/**
	 * Copies the UI selections into the condition form. Each control contributes the value of its
	 * first JsonValueItem. Numeric parsing throws on non-numeric text.
	 */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,Long sessionId) {
		List<JsonValueItem> jsonValueItem = null;
		ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// Device info is set first, because later checks in prepareData read getDeviceId (positive
		// for one device, -2 for all protection groups).
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));
		// Zone id 0 stands for all zones, so the zones the session may see are added to the
		// condition instead.
		if (0 == datastatConditionForm.getZoneId()) {
			ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,sessionId);
		}
		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
		String type = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setAttackType(Integer.parseInt(type));
	
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
		String statType = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setAppType(Integer.parseInt(statType));
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
		String unit = String.valueOf(jsonValueItem.get(0).getValue());
		// Unit 0 ranks by kbps; any other value ranks by pps (see processDataSort and
		// dealWithSame).
		datastatConditionForm.setUnit(Integer.parseInt(unit));
		
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
		String topn = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setTopn(Integer.parseInt(topn));
	}
	
	/**
	 * Resolves the device, its collector and that collector's address, then queries that one
	 * collector. It fails with a LegoCheckedException if the device or its IP, the collector id or
	 * the collector info is missing, or if the collector is offline.
	 */
	private Map<String, List<BisTopNForm>> getSingleDeviceData(Map<Long, List<AticDevice>> collectDevMap,DataStatConditionForm datastatConditionForm) {

		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null != firewall && null != firewall.getIpAddress()) {
			datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		} else {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}

		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}
		//查询采集器IP
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		// 2为采集器离线状态
		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);
		}

		List<AticDevice> tempList = new ArrayList<AticDevice>();
		tempList.add(firewall);
		// Records the single collector and device so the peak-value path can repeat the query
		// against the same collector.
		collectDevMap.put(collectorInfo.getId(), tempList);
		dataStatService = ReportAnalysisUtil.getDataStatService();
		Map<String, List<BisTopNForm>> allCollectorBisTopNForm = new HashMap<String, List<BisTopNForm>>();
		// A failed remote call is logged and leaves an empty map, which produces no rows rather
		// than an error.
		try {
			allCollectorBisTopNForm = dataStatService.getBisFlux(datastatConditionForm, collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
		}
		return allCollectorBisTopNForm;
	}
	
	//替换换行符，防止日志注入
	private String getcleanedMessage(String message) {
		// A null message is logged as an empty string.
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * Queries each collector that serves the user's firewalls and merges the results, which are
	 * keyed by device IP. A collector with no info is skipped, and a failed call contributes
	 * nothing.
	 */
	private Map<String, List<BisTopNForm>> getMultiDeviceData(Long currentLogUserId, DataStatConditionForm datastatConditionForm) {
		// 界面选择多个防火墙
		Map<String, List<BisTopNForm>> allCollectorBisTopNForm = new HashMap<String, List<BisTopNForm>>();
		List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
		// 获取防火墙对应的采集器列表，按采集器维度查询
		Map<Long, List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);
		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet()) {
			// 通过采集器id 查询采集器ip
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
			if (null == collector) {
				continue;
			}
			String collectorIp = collector.getIpAddress();
			// 获取防火墙ip列表
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			for (AticDevice firewall : entry.getValue()) {
				if (null == datastatConditionForm.getDeviceIpList()) {
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}
			// 按采集器ip 查询
			this.dataStatService = ReportAnalysisUtil.getDataStatService();
			Map<String, List<BisTopNForm>> tempMap = new HashMap<String, List<BisTopNForm>>();
			try {
				tempMap = dataStatService.getBisFlux(datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". " + e.getMessage());
			}
			// 如果查询的结果都在key 相同则加到同样key的list里面
			for (Map.Entry<String, List<BisTopNForm>> entryTemp : tempMap.entrySet()) {
				// Lists under an existing key are extended in place, which mutates the list object
				// returned by the service.
				if (allCollectorBisTopNForm.containsKey(entryTemp.getKey())) {
					allCollectorBisTopNForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
				} else {
					allCollectorBisTopNForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}
		}
		return allCollectorBisTopNForm;
	}

	/**
	 * Peak-value path. It first collapses all returned forms to one per business and log time,
	 * keeping the first one found. It then sends that list to every collector in collectDevMap for
	 * a second query and merges those answers by key. Finally it picks the top N with isMax true.
	 */
	private List<BisTopNForm> getMaxData(Map<String, List<BisTopNForm>> allCollectorBisTopNForm,
			Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
		List<BisTopNForm> distinctForm = new ArrayList<BisTopNForm>();
		//合并所有数据
		for (Map.Entry<String, List<BisTopNForm>> entry : allCollectorBisTopNForm.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}
		//去掉同biz同时间的重复数据
		distinctForm = getDistinctMaxForm(distinctForm);
		Map<String, List<BisTopNForm>> maxAllForm = new HashMap<String, List<BisTopNForm>>();
		// Collectors without info, failed calls and empty answers are skipped, so the top N is
		// built from whichever collectors answered.
		for (Long collectorId : collectDevMap.keySet()) {
			CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(collectorId);
			if (null == collector) {
				continue;
			}
			String collectorIp = collector.getIpAddress();
			dataStatService = ReportAnalysisUtil.getDataStatService();
			Map<String, List<BisTopNForm>> temp = new HashMap<String, List<BisTopNForm>>();
			try {
				temp = dataStatService.getBisFlux(datastatConditionForm, collectorIp, distinctForm);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
			}
			if (temp.isEmpty()) {
				continue;
			}
			for (Map.Entry<String, List<BisTopNForm>> entryTemp : temp.entrySet()) {
				if (maxAllForm.containsKey(entryTemp.getKey())) {
					maxAllForm.get(entryTemp.getKey()).addAll(entryTemp.getValue());
				} else {
					maxAllForm.put(entryTemp.getKey(), entryTemp.getValue());
				}
			}
		}
		List<BisTopNForm> bisTopNFormList = null;
		if (-2 == datastatConditionForm.getDeviceId()) { // 防火墙选择“所有防护组”
			bisTopNFormList = getAllDetectTopNForm(maxAllForm, datastatConditionForm.getTopn(),datastatConditionForm.getUnit(), true);
		} else {
			bisTopNFormList = getTopNForm(maxAllForm, datastatConditionForm.getTopn(),datastatConditionForm.getUnit(), true);
		} 
		return bisTopNFormList;
	}
	
	/**
	 * Replaces zone and business ids with display names and counts how often each business name
	 * occurs. Only names seen more than once are kept in the count map, and processTopNData uses
	 * that map to number the repeated rows.
	 */
	private void getFinalData(List<BisTopNForm> bisTopNFormList) {
		Map<String,Integer> sameBizNameNum = new HashMap<String,Integer>();
		for (BisTopNForm form : bisTopNFormList) {
			//zoneId转zoneName
			ZoneInfoForm zoneForm = ReportBisUtil.getZoneService().getById(form.getZoneId());
			// A missing zone or an empty description falls back to the localized unknown-zone text
			// followed by the id, so unknown zones stay distinguishable.
			if (null!= zoneForm && !"".equals(zoneForm.getZoneDesc())) {
				form.setZoneName(zoneForm.getZoneDesc());
			} else {
				form.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone")+form.getZoneId());
			}
			//BisId转BisName
			ZoneServiceForm serviceForm = ReportBisUtil.getZoneMgrNorthSerice().getBizTypeById(form.getBisId());
			if (null != serviceForm) {
				String bisName = serviceForm.getServiceName();
				form.setBisName(bisName);
			} else {
				logger.info("the biz not exist,BisId = " + form.getBisId());
				form.setBisName(AticUtil.getText("atic.analysis.common.unknownBiz")+form.getBisId());
			}
			if (sameBizNameNum.containsKey(form.getBisName())) {
				int newNum = sameBizNameNum.get(form.getBisName()) + 1;
				sameBizNameNum.put(form.getBisName(), newNum);
			} else {
				sameBizNameNum.put(form.getBisName(), 1);
			}
		}
		Set<Map.Entry<String, Integer>> set = sameBizNameNum.entrySet();
		Iterator<Map.Entry<String, Integer>> iter = set.iterator();
		// Removes names that occur once, so unique business names get no numeric suffix.
		while (iter.hasNext()) {
			Map.Entry<String, Integer> entry = iter.next();
			Integer num = entry.getValue();
			if (num <= 1) {
				iter.remove();
			}
		}
		processTopNData(bisTopNFormList,sameBizNameNum);
	}
	
	/**
	 * Copies each form into a display row. Repeated names get a suffix that counts down: three
	 * rows named Web become Web(3), Web(2) and Web(1) in list order.
	 */
	private void processTopNData(List<BisTopNForm> bisTopNFormList, Map<String, Integer> sameBizNameNum) {
        for (BisTopNForm form : bisTopNFormList) {
            BisFluxTopN data = new BisFluxTopN();
            data.setKbps(form.getKbps());
            data.setPps(form.getPps());
            data.setZoneName(form.getZoneName());
            // The count falls by one per use, and after the last repeat it reaches 0.
            if (sameBizNameNum.containsKey(form.getBisName()) && sameBizNameNum.get(form.getBisName()) > 0) {
                int tempNum = sameBizNameNum.get(form.getBisName());
                data.setBisName(form.getBisName() + "(" + tempNum + ")");
                sameBizNameNum.put(form.getBisName(), tempNum - 1);
            } else {
                data.setBisName(form.getBisName());
            }
            dataList.add(data);
        }
    }

	/**
	 * Drops later forms that have the same business id and log time as an earlier one, keeping the
	 * first occurrence. The list is modified in place.
	 */
	private List<BisTopNForm> getDistinctMaxForm(List<BisTopNForm> allForm) {// 去重
		for (int i = 0; i < allForm.size(); i++) {
			// j runs from the end down toward i, so removing index j never shifts an element that
			// is still to be compared.
			for (int j = allForm.size() - 1; j > i; j--) {
				if (allForm.get(i).getBisId() == allForm.get(j).getBisId()
					&& allForm.get(i).getLogTime().equals(allForm.get(j).getLogTime())) {
					allForm.remove(j);
				}
			}
		}
		return allForm;
	}

	/**
	 * Handles the all-protection-groups selection. For each group, it gathers the forms of the
	 * group's devices and merges them by the group's detect mode. Forms of devices in no group are
	 * added unmerged. All forms are then merged again per business: summed, or for peaks summed
	 * per time point and then maximised over time. The result is sorted and cut to topn.
	 */
	private List<BisTopNForm> getAllDetectTopNForm(Map<String, List<BisTopNForm>> inputMap, int topn, int unit, boolean isMax) {// 所有防护组topN数据
		List<BisTopNForm> distinctForm = new ArrayList<BisTopNForm>();
		List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		for (DefendGroupForm dgForm : listDefendGroupForm) { // 按每一个防护组去重
			List<BisTopNForm> listForm = new ArrayList<BisTopNForm>();
			if (AticUtil.isNull(dgForm.getDevices())) {
				continue;
			}
			// A group's devices field is a comma-separated list of device ids; each is parsed as a
			// long and resolved to its IP, which is the key used in inputMap.
			String[] devIds = dgForm.getDevices().split(",");
			for (String devId : devIds) { // 取出防护组下面所有防火墙对应的数据
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if (null != firewall) {
					String devIp = firewall.getIpAddress();
					devIp = AticUtil.formatIpAddress(devIp);
					if (inputMap.containsKey(devIp)) {
						listForm.addAll(inputMap.get(devIp));
						// Removing the entry means a device's data is used by only the first group
						// that claims it, and the leftover loop below sees only ungrouped devices.
						inputMap.remove(devIp);
					}
				}
			}
			if (!listForm.isEmpty()) {// 按防护组检测模式合并数据
				// For peak data, merging is limited to forms with the same log time, so a group's
				// values are combined per time point before the peak is taken.
				distinctForm.addAll(!isMax ? getDistinctForm(listForm, dgForm.getDetectMode(), unit)
						: getSameTimeDistinctForm(listForm, dgForm.getDetectMode(), unit));
			}
		}
		for (Map.Entry<String, List<BisTopNForm>> entry : inputMap.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}
		if (!isMax) {
			distinctForm = getDistinctForm(distinctForm, 1, unit);
		} else {
			distinctForm = getSameTimeDistinctForm(distinctForm, 1, unit);
			distinctForm = getDistinctForm(distinctForm, 0, unit);
		}
		List<BisTopNForm> orderformList = null;
		// processDataSort sorts distinctForm in place and returns the same list when it is
		// non-empty, so trimming orderformList also trims distinctForm, which is what is returned.
		orderformList = processDataSort(distinctForm, unit);
		processData4TopN(topn, orderformList);
		return distinctForm;
	}

	/**
	 * Removes entries from the end until at most topn remain. A topn of 0 or less empties the
	 * list.
	 */
	private void processData4TopN(int topn, List<BisTopNForm> distinctForm) {
		if (distinctForm.size() > topn) {
			for (int i = distinctForm.size() - 1; i >= topn; i--) {
				distinctForm.remove(i);
			}
		}
	}

	/**
	 * Same merge, sort and cut as getAllDetectTopNForm, but without protection groups: all forms
	 * are pooled and merged per business id.
	 */
	private List<BisTopNForm> getTopNForm(Map<String, List<BisTopNForm>> inputMap, int topn, int unit, boolean isMax) {// 除所有防护组topN数据
		List<BisTopNForm> formList = new ArrayList<BisTopNForm>();
		for (Map.Entry<String, List<BisTopNForm>> entry : inputMap.entrySet()) {
			formList.addAll(entry.getValue());
		}
		if (!isMax) {
			formList = getDistinctForm(formList, 1, unit);
		} else {
			formList = getSameTimeDistinctForm(formList, 1, unit); // 同一时刻的数据累加
			formList = getDistinctForm(formList, 0, unit);
		}
		List<BisTopNForm> orderformList = null;
		orderformList = processDataSort(formList, unit);
		if (orderformList.size() > topn) {
			for (int i = orderformList.size() - 1; i >= topn; i--) {
				orderformList.remove(i);
			}
		}
		return orderformList;
	}

	/**
	 * Ranks by kbps when unit is 0, otherwise by pps, from highest to lowest. A null or empty
	 * input yields a new empty list.
	 */
	private List<BisTopNForm> processDataSort(List<BisTopNForm> formList, int unit) {
		List<BisTopNForm> orderformList = new ArrayList<BisTopNForm>();
		if(null != formList && !formList.isEmpty()){
			orderformList = formList;
			String orderName = "";
			if (unit == 0) {
				orderName = "kbps";
			} else {
				orderName = "pps";
			}
			orderformList = sortDataZoneTopNFormListByField(orderformList, orderName, "DESC");
			return orderformList;
		}
		return orderformList;
	}

	/**
	 * Like sortListByField but for BisTopNForm. It sorts in place via the named bean property and
	 * reverses only for "DESC".
	 */
	private List<BisTopNForm> sortDataZoneTopNFormListByField(List<BisTopNForm> orderformList, String sortField, String sortType) {
		Comparator<BisTopNForm> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(orderformList, comparator);
		return orderformList;
	}
	
	/**
	 * Merges all forms that share a business id into the earliest one, using dealWithSame. A
	 * netMode other than 0 or 1 leaves duplicates in place.
	 */
	private List<BisTopNForm> getDistinctForm(List<BisTopNForm> allForm, int netMode, int unit) {// 去重
		for (int i = 0; i < allForm.size(); i++) {
			for (int j = allForm.size() - 1; j > i; j--) {
				if (allForm.get(i).getBisId() == allForm.get(j).getBisId()) {
					dealWithSame(allForm, netMode, unit, i, j);
				}
			}
		}
		return allForm;
	}

	/**
	 * Like getDistinctForm, but merges only forms whose business id and log time both match.
	 */
	private List<BisTopNForm> getSameTimeDistinctForm(List<BisTopNForm> allForm, int netMode, int unit) {// 去重
		for (int i = 0; i < allForm.size(); i++) {
			for (int j = allForm.size() - 1; j > i; j--) {
				if (allForm.get(i).getBisId() == allForm.get(j).getBisId()
					&& allForm.get(i).getLogTime().equals(allForm.get(j).getLogTime())) {
					dealWithSame(allForm, netMode, unit, i, j);
				}
			}
		}
		return allForm;
	}

	/**
	 * Combines form j into form i and removes j. Mode 0 keeps the pair from whichever form has the
	 * higher value in the ranking unit. Mode 1 sums both fields. For example, i = 100 kbps/10 pps
	 * and j = 80 kbps/30 pps give 100/10 for unit 0, 80/30 for unit 1, and 180/40 for mode 1.
	 */
	private void dealWithSame(List<BisTopNForm> allForm, int netMode, int unit, int i, int j) {
		if (netMode == 0) {// 0是取最大值
			if (unit == 0) {
				// kbps and pps are copied together from the winning form, so the row never mixes
				// values from two forms. On a tie, j's values are taken.
				if (allForm.get(i).getKbps() > allForm.get(j).getKbps()) {
					allForm.get(i).setKbps(allForm.get(i).getKbps());
					allForm.get(i).setPps(allForm.get(i).getPps());
				} else {
					allForm.get(i).setKbps(allForm.get(j).getKbps());
					allForm.get(i).setPps(allForm.get(j).getPps());
				}
			} else {
				if (allForm.get(i).getPps() > allForm.get(j).getPps()) {
					allForm.get(i).setKbps(allForm.get(i).getKbps());
					allForm.get(i).setPps(allForm.get(i).getPps());
				} else {
					allForm.get(i).setKbps(allForm.get(j).getKbps());
					allForm.get(i).setPps(allForm.get(j).getPps());
				}
			}
			allForm.remove(j);
		} else if (netMode == 1) {// 1是取累加值
			allForm.get(i).setKbps(allForm.get(i).getKbps() + allForm.get(j).getKbps());
			allForm.get(i).setPps(allForm.get(i).getPps() + allForm.get(j).getPps());
			allForm.remove(j);
		}
	}
}
