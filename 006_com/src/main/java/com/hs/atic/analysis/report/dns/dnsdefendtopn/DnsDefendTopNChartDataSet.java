/*
 * Builds the rows of a DNS defence Top-N trend chart. prepareData reads the device, date range and
 * TOPN from the query and fetches per-device domain/time/count rows, either from one collector or
 * from every collector owning the user's firewalls. It merges rows that share a time and domain,
 * keeps the TOPN domains by total count and turns their rows into DnsDefendTopN points. It then
 * adds zero points so every kept domain has a value at each time step. The result lives in
 * dataList, which fetchData and getAllCount only read, so prepareData must run first.
 */
package com.hs.atic.analysis.report.dns.dnsdefendtopn;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsDefendTopNForm;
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
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * dnsdefendtopn dataset
 *
 */
public class DnsDefendTopNChartDataSet extends IJavaDataSource {
	
	/**
	 * Time bucket width in seconds (five minutes), used when the span type is neither of the two
	 * seven-day types.
	 */
	private static final Long NUM_THREE_HUNDRED = 300L;
	/**
	 * num60 * 60
	 */
	private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 60 * 60L;
	
	/** 日志 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Chart rows built by prepareData and shared with fetchData and getAllCount; prepareData
	 * clears it when it fails.
	 */
	private List<DnsDefendTopN> dataList = new ArrayList<DnsDefendTopN>();

	/**
	 * Looked up again before each remote call rather than once per instance.
	 */
	private IDataStatService dataStatService;

	/**
	 * Returns every prepared row at once; the page, sort and session arguments are not applied.
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, 
			String dataSourceId, long sessionId) {

		return dataList;
	}
	
	/**
	 * @param dataSourceId 
	 * @param sessionId 
	 * @return long
	 */
	public long getAllCount(String dataSourceId, long sessionId) {
		// Counts the rows left by the last prepareData call.
		return dataList.size();
	};
    
	

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, 
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {

		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	};
	
	
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		logger.info("dnsDefendTopnDataSet start prepareData()");
		List<DnsDefendTopNForm> requestTrendFormList = null;
		Map<String, List<DnsDefendTopNForm>> allCollectorRequestForm = null;
		try {
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			getConditionForm(queryCond, datastatConditionForm);
 
			// A positive device id queries that device through its own collector; any other id
			// goes through every collector owning the firewalls returned for the current user.
			if (datastatConditionForm.getDeviceId() > 0) {
				allCollectorRequestForm = getSingleDeviceData(datastatConditionForm);
			} else {
				Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
				List<AticDevice> firewallList =
				    ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
				Map<Long, List<AticDevice>> collectDevMap = null;

				collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

				allCollectorRequestForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
			}
			// -2 表示全部防御组
			if (-2L == datastatConditionForm.getDeviceId().longValue()) {
				requestTrendFormList = getAllDetectTopNForm(allCollectorRequestForm);
			} else {
				List<DnsDefendTopNForm> allForm = new ArrayList<DnsDefendTopNForm>();
				for (Map.Entry<String, List<DnsDefendTopNForm>> entry : allCollectorRequestForm.entrySet()) {
                    allForm.addAll(entry.getValue());
                }
				// Mode 1 sums rows sharing a time and domain, e.g. two collectors reporting a.com
				// at t with 4 and 6 give one row of 10.
				requestTrendFormList = getTopNForm(allForm, 1);
			}
 
			getRequestTrendFormData(datastatConditionForm, requestTrendFormList);
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("dnsDefendTopnDataSet prepareData() unknow exception!" + e.getMessage());
		}
		logger.info("dnsDefendTopnDataSet end prepareData()");
		
		return 0;
	}

	/**
	 * 获取dns防御的topN数据
	 * @param datastatConditionForm
	 * @param dnsDefendTopNFormList dns防御list
	 */
	private void getRequestTrendFormData(DataStatConditionForm datastatConditionForm,
	    List<DnsDefendTopNForm> dnsDefendTopNFormList) {
		// Total count per domain over all time points, used only for ranking.
		Map<String, Integer> domainRequestTime = new HashMap<>();
		for(int i = 0; i < dnsDefendTopNFormList.size(); i++){
			String domainKey = dnsDefendTopNFormList.get(i).getDomain();
			int requestTime =  dnsDefendTopNFormList.get(i).getRequestTime();
			if (domainRequestTime.containsKey(domainKey)) {
				int tempValue = domainRequestTime.get(domainKey);
				domainRequestTime.put(domainKey,  requestTime + tempValue);
			} else {
				domainRequestTime.put(domainKey,  requestTime);
			}
		}
		
		List<DomainAndRequestTime> domainRequestTimeTopN = new ArrayList<>();
		for (Map.Entry<String, Integer> entry : domainRequestTime.entrySet()) {
			DomainAndRequestTime temp = new DomainAndRequestTime();
			temp.setDomian(entry.getKey());
			temp.setRequestTime(entry.getValue());
			domainRequestTimeTopN.add(temp);
         }
		
		// Sorted by descending total; equal totals keep HashMap iteration order, which is not
		// defined.
		List<DomainAndRequestTime> domainRequestOrder = sortListByField(domainRequestTimeTopN,"requestTime","DESC");
		List<DomainAndRequestTime> finalDomainRequestTopN = new ArrayList<>();
		int endIndex = 0;
		// endIndex is min(topn, number of domains). With totals a=10, b=7, c=3 and topn 2 it is 2,
		// keeping a and b.
		if (datastatConditionForm.getTopn() >= domainRequestOrder.size()) {
			endIndex = domainRequestOrder.size();
		} else {
			endIndex = datastatConditionForm.getTopn();
		}

		if (!domainRequestOrder.isEmpty()) {
			finalDomainRequestTopN.addAll(domainRequestOrder.subList(0, endIndex));
		}
		
		List<String> domainTopNName = new ArrayList<>();
		for (DomainAndRequestTime temp : finalDomainRequestTopN) {
			domainTopNName.add(temp.getDomian());
		}
		
		// Copies every row of each kept domain into dataList, in rank order. The form time is
		// multiplied by 1000, turning seconds into the milliseconds used by the bucket step in
		// getAllTimeData.
		for (String domainName : domainTopNName) {
 
			for(int i = 0; i < dnsDefendTopNFormList.size(); i++){
				if (domainName.equals(dnsDefendTopNFormList.get(i).getDomain())) {
					DnsDefendTopN data = new DnsDefendTopN();
			    	data.setDateTime(dnsDefendTopNFormList.get(i).getDateTime() * 1000L);
			    	data.setDomain(dnsDefendTopNFormList.get(i).getDomain());
			    	data.setRequestTime(dnsDefendTopNFormList.get(i).getRequestTime());
			    	dataList.add(data);
				}
			}
		}
 
		// Adds zero rows for missing time steps; the returned list is the same dataList object.
		dataList = getAllTimeData(dataList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
		
	}
	
	/**
	 * 获取时间间隔
	 *
	 * param startTime 开始时间
	 * param endTime 结束时间
	 * @return 返回时间
	 */
	private long getTimeSlot(long startTime, long endTime) {
		long timeSlot = 0;
		// Bucket width in seconds: 3600 for the LESS_THAN_SEVEN_DAYS span type, 86400 for
		// MORE_THAN_SEVEN_DAYS, otherwise 300. Callers multiply it by 1000 to get milliseconds.
		int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
		if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
			timeSlot = NUM_THREE_THOUSAND_SIX_HUNDRED;
		} else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
			timeSlot = 24 * NUM_THREE_THOUSAND_SIX_HUNDRED;
		} else {
			timeSlot = NUM_THREE_HUNDRED;
		}
		return timeSlot;
	}
	
	/**
	 * 拼接dns名称列表
	 *
	 * param form 
	 * param dnsNameList dns名称列表
	 */
	private void getDnsNameList(DnsDefendTopN form, List<String> dnsNameList) {
		boolean hasData = false;
		// The linear scan keeps dnsNameList free of duplicates and in first-seen order.
		for (int j = 0; j < dnsNameList.size(); j++) {
			if (form.getDomain().equals(dnsNameList.get(j))) {
				hasData = true;
				break;
			}
		}
		if (!hasData) {
			dnsNameList.add(form.getDomain());
		}
	}

	/**
	 * 处理时间间隔
	 * 
	 * param requestTrendFormList dns防御list
	 * param startTime 开始时间
	 * param endTime 结束时间
	 * @return 返回list
	 */
	private List<DnsDefendTopN> getAllTimeData(List<DnsDefendTopN> requestTrendFormList, long startTime, long endTime) {
		// startTime only feeds the span type here; buckets start at the earliest row time, not at
		// the query start.
		startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
		long timeSlot = getTimeSlot(startTime, endTime);

		List<String> dnsNameList = new ArrayList<String>();
		Long minTime = 0L;
		Long maxTime = 0L;
		// Finds the earliest and latest row time. An empty list leaves both at 0 with no names, so
		// one empty bucket is made and nothing is added.
		for (int i = 0; i < requestTrendFormList.size(); i++) {
			DnsDefendTopN form = requestTrendFormList.get(i);
			if (0 == i) {
				minTime = form.getDateTime();
				maxTime = form.getDateTime();
			} else {
				if (form.getDateTime() < minTime) {
					minTime = form.getDateTime();
				}
				if (form.getDateTime() > maxTime) {
					maxTime = form.getDateTime();
				}
			}
			// 将每个dns名称添加到列表中
			getDnsNameList(form, dnsNameList);
		}
		Map<Long, List<DnsDefendTopN>> map = new HashMap<Long, List<DnsDefendTopN>>();
		// Steps from the earliest to the latest time by the bucket width in milliseconds. For
		// example, min 0, max 7,200,000 and a 3600 s slot give keys 0, 3,600,000 and 7,200,000. A
		// row whose time is off this grid joins no bucket but stays in the list.
		for (; minTime <= maxTime; minTime = minTime + timeSlot * 1000) {
			List<DnsDefendTopN> tmpList = new ArrayList<DnsDefendTopN>();
			for (DnsDefendTopN form : requestTrendFormList) {
				if (form.getDateTime().equals(minTime)) {
					tmpList.add(form);
				}
			}
			map.put(minTime, tmpList);
		}

		// The buckets were built before this call, so the zero rows it appends are not rescanned.
		getRequestTrendFormList(map, dnsNameList, requestTrendFormList);
		return requestTrendFormList;
	}

	
	/**
	 * 设置领ip的时间，请求域名，请求次数
	 *
	 * param map 
	 * param dnsNameList dns名称列表
	 * param requestTrendFormList formlist
	 */
	private void getRequestTrendFormList(Map<Long, List<DnsDefendTopN>> map, List<String> dnsNameList,
			List<DnsDefendTopN> requestTrendFormList) {
		// For each bucket time and each kept domain with no row at that time, appends a zero-count
		// row at the end of the list. Afterwards every domain has a point at every step, though
		// the list is not in time order.
		for (Map.Entry<Long, List<DnsDefendTopN>> entry : map.entrySet()) {
			for (int i = 0; i < dnsNameList.size(); i++) {
				boolean hasData = false;
				for (DnsDefendTopN form : entry.getValue()) {
					if (form.getDomain().equals(dnsNameList.get(i))) {
						hasData = true;
						break;
					}
				}
				if (!hasData) {
					DnsDefendTopN form = new DnsDefendTopN();
					form.setDateTime(entry.getKey());
					form.setRequestTime(0);
					form.setDomain(dnsNameList.get(i));
					requestTrendFormList.add(form);
				}
			}
		}
	}
	
	/**
	 * 按照属性进行排序
	 * @param beSortedList
	 * @param sortField
	 *            复杂属性用链表表示。如好友Jackson的年龄，则为friends.friend.age"";
	 * @param sortType
	 *            DESC==>降序；ASC==>升序；默认为升序
	 * @return List
	 */
	public List<DomainAndRequestTime> sortListByField(List<DomainAndRequestTime> beSortedList, String sortField, String sortType) {
		// BeanComparator compares the named bean property through its getter, here getRequestTime.
		// ReverseComparator flips the order for DESC, and any other sortType sorts ascending. The
		// list is sorted in place and the same list returned.
		Comparator<DomainAndRequestTime> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")){
			comparator = new ReverseComparator(comparator);
		}
		
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * To get single device data through rmi.
	 * 
	 * @param datastatConditionForm
	 * @return map
	 */
	private Map<String, List<DnsDefendTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		// The device must exist and have an IP, and its collector must exist and not report status
		// 2, which is logged as offline. Each failure throws LegoCheckedException and ends
		// prepareData.
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}

		// The device IP travels in the condition form to the collector query.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
		if (null == collectorId) {
			logger.error("no collector exist,fwId = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}

		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}

		if (2 == collectorInfo.getStatus()) {
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
					+ getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);
		}

		dataStatService = ReportAnalysisUtil.getDataStatService();
		Map<String, List<DnsDefendTopNForm>> allCollectorRequestForm = new HashMap<String, List<DnsDefendTopNForm>>();

		// A failed remote call is logged and yields an empty map, so the chart is simply empty.
		try {
			allCollectorRequestForm = dataStatService.getDnsDefendTopN(datastatConditionForm,
					collectorInfo.getIpAddress());
		} catch (Exception e) {
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
					+ e.getMessage());
		}

		return allCollectorRequestForm;
	}
	
	/**
	 * 清除字符串中的\r\n
	 * @param message
	 *            字符串
	 * @return String
	 */
	private String getcleanedMessage(String message) {
		if (message == null)
			return "";
		// Line breaks become underscores so a collector IP cannot split the log entry.
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	/**
	 * 获取在线图中的条件
	 * @param queryCond
	 *            查询条件
	 * @param datastatConditionForm
	 *            formalist
	 */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
		List<JsonValueItem> jsonValueItem = null;
		// Only the first selected value is read. An empty selection or a non-numeric TOPN throws
		// here and is caught in prepareData as an unknown error, leaving no rows.
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
		String topn = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setTopn(Integer.parseInt(topn));
	}
	
	/**
	 * getAllDetectTopNForm.
	 * @return List<DnsDefendTopNForm>
	 */
	private List<DnsDefendTopNForm> getAllDetectTopNForm(Map<String, List<DnsDefendTopNForm>> inputMap) {
		List<DnsDefendTopNForm> distinctForm = new ArrayList<>();
		// Rows arrive keyed by formatted device IP; group members are listed by comma-separated
		// device ids.
		List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

		for (DefendGroupForm dgForm : listDefendGroupForm) {
			List<DnsDefendTopNForm> listForm = new ArrayList<>();
			if (null == dgForm.getDevices() || "".equals(dgForm.getDevices())) {
				continue;
			}

			// A non-numeric id makes Long.parseLong throw, which prepareData logs as an unknown
			// error.
			String[] devIds = dgForm.getDevices().split(",");
			for (String devId : devIds) {
				AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
				if (null != firewall) {
					String devIp = firewall.getIpAddress();
					// Formatting the IP makes it match the map keys. The entry is removed once
					// taken, so a device in two groups counts once and is skipped by the leftover
					// pass; the caller's map is changed.
					devIp = AticUtil.formatIpAddress(devIp);
					if (inputMap.containsKey(devIp)) {
						listForm.addAll(inputMap.get(devIp));
						inputMap.remove(devIp);
					}
				}
			}

			if (!listForm.isEmpty()) {
				// Merges the group's rows by its detect mode: 0 keeps the larger count, 1 sums
				// them, and any other mode leaves duplicates.
				distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
			}
		}

		// Devices in no group add their rows unmerged.
		for (Map.Entry<String, List<DnsDefendTopNForm>> entry : inputMap.entrySet()) {
			distinctForm.addAll(entry.getValue());
		}

		// Finally sums across groups. For example, a mode-0 group with a.com at t of 5 and 8 gives
		// 8; adding an ungrouped 3 gives 11.
		distinctForm = getTopNForm(distinctForm, 1);
		return distinctForm;
	}
	
	/**
	 * 通过获取采集器id，获取ip地址列表。 将获取的dns防御的数据加入到ip列表中
	 * @param collectDevMap
	 *            采集器和ip地址列表map
	 * @param datastatConditionForm
	 *            formlist
	 * @return Map<String, List<DnsDefendTopNForm>>
	 */
	private Map<String, List<DnsDefendTopNForm>> getAllCollectorIpTopNForm(
			Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {

		String collectorIp = null;
		Map<String, List<DnsDefendTopNForm>> allCollectorRequestTrendForm = new HashMap<String, List<DnsDefendTopNForm>>();
		for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {

			// 获得采集器Ip
			collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(
					entry.getKey().longValue()).getIpAddress();

			// 获得采集器上的设备的IP
			datastatConditionForm.setDeviceIpList(new ArrayList<String>());
			for (AticDevice firewall : entry.getValue()) {
				if (null == datastatConditionForm.getDeviceIpList()) {
					datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				}
				datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
			}

			dataStatService = ReportAnalysisUtil.getDataStatService();
			Map<String, List<DnsDefendTopNForm>> tempMap = new HashMap<String, List<DnsDefendTopNForm>>();

			// A failed collector is logged and contributes nothing; putAll lets a later collector
			// overwrite an equal IP key.
			try {
			    //获取dns防御的topn数据
				tempMap = dataStatService.getDnsDefendTopN(datastatConditionForm, collectorIp);
			} catch (Exception e) {
				logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey()
						+ ". " + e.getMessage());
			}
			allCollectorRequestTrendForm.putAll(tempMap);
		}

		return allCollectorRequestTrendForm;
	}
	
	/**
	 * 当请求域名和请求时间相同，设备模式为 0-最大值,1-累加
	 * @param allForm
	 *            全部防御list
	 * @param netMode
	 *            设备模式
	 * @return List<DnsDefendTopNForm>
	 */
	private List<DnsDefendTopNForm> getTopNForm(List<DnsDefendTopNForm> allForm, int netMode) {
		// Compares each pair once. j runs from the end downward, so removing index j never shifts
		// a position still to be visited, and merged values gather in the earlier row i.
		for (int i = 0; i < allForm.size(); i++) {
			for (int j = allForm.size() - 1; j > i; j--) {
				if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())
						&& allForm.get(i).getDomain().equals(allForm.get(j).getDomain())) {
					dealWithSame(allForm, netMode, i, j);
				}
			}
		}
		// The input list itself is changed and returned.
		return allForm;
	}

	/**
	 * Folds row j into row i and removes j: mode 0 keeps the larger count and mode 1 adds them, so
	 * 5 and 8 give 8 or 13. Any other mode changes nothing.
	 */
	private void dealWithSame(List<DnsDefendTopNForm> allForm, int netMode, int i, int j) {
		if (netMode == 0) {
			if (allForm.get(i).getRequestTime() > allForm.get(j).getRequestTime()) {
				allForm.get(i).setRequestTime(allForm.get(i).getRequestTime());
			} else {
				allForm.get(i).setRequestTime(allForm.get(j).getRequestTime());
			}
			allForm.remove(j);
		} else if (netMode == 1) {
			allForm.get(i).setRequestTime(allForm.get(i).getRequestTime() + allForm.get(j).getRequestTime());
			allForm.remove(j);
		}
	}
}
