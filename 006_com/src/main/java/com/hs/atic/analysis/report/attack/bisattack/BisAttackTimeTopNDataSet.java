/*
 * Builds a report of how long each business was under attack, summed per business and ranked by
 * total duration. prepareData turns the report query into a condition form and checks device and
 * zone access. It then asks one device's collector, or every collector that serves the user's
 * devices, for per-device attack records. Records for the same business across several devices are
 * merged as time intervals, so overlapping coverage counts once. The top N are named and stored in
 * dataList, which fetchData and getAllCount then serve, so prepareData must run first; the query
 * range it captures in queryStartData and queryEndData is used to clip merged intervals.
 */
package com.hs.atic.analysis.report.attack.bisattack;

import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BisAttackTimeTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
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
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class BisAttackTimeTopNDataSet extends IJavaDataSource
{

	/** 日志对象 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rows served to the report engine; prepareData replaces it on each run and clears it on
	 * failure, and fetchData may reorder it in place.
	 */
	private List<BisAttackTimeTopN> dataList = new ArrayList<>();

	/**
	 * Start of the query range captured by getConditionForm; used to clip merged intervals and to
	 * restore the condition form after per-window queries.
	 */
	private Long queryStartData;

	private Long queryEndData;

	/**
	 * Reassigned from ReportAnalysisUtil before each batch of collector queries rather than held
	 * once.
	 */
	private IDataStatService dataStatService;

	/**
	 * 对报表的数据按指定字段进行排序
	 *
	 */
	public List<BisAttackTimeTopN> sortListByField(List<BisAttackTimeTopN> beSortedList, String sortField, String sortType)
	{
		// beSortedList 是要排序的List, sortField 是需要排序的字段， sortType 是排序类型，这里是
		// DESC 或 ASC
		Comparator<BisAttackTimeTopN> comparator = new BeanComparator(sortField);
		// Any sortType other than exactly "DESC" gives ascending order; BeanComparator reads the
		// named property through its getter, and the list is sorted in place and returned as the
		// same object.
		if (sortType.equals("DESC"))
		{
			// 倒序
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * Form-list twin of sortListByField, used here with "startDate" ascending for interval merging
	 * and "totalDate" descending for ranking.
	 */
	public List<BisAttackTimeTopNForm> sortZoneAttackTimeTopNFormListByField(List<BisAttackTimeTopNForm> beSortedList,
			String sortField, String sortType)
	{
		// beSortedList 是要排序的List, sortField 是需要排序的字段， sortType 是排序类型，这里是
		// DESC 或 ASC
		Comparator<BisAttackTimeTopNForm> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
		{
			// 倒序
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId)
	{
		// Parameter preparation is delegated entirely to ReportAnalysisUtil.getLogoAndNameMap.
		return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
	}

	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
	{

		// Pages through dataList; for example with 25 rows, page 2 of size 10 gives start 10 and
		// end 20, page 3 clamps end to 25, and page 4 clamps start to 24 so only the last row
		// returns.
		List<BisAttackTimeTopN> orderedList = null;

		if (sortList != null)
		{
			//如果排序信息不为空，则执行排序操作
			OrderInfo order = sortList;
			// Sorting works on dataList itself, so the new order persists for later calls made
			// without sort information.
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		}
		else
		{
			orderedList = dataList;
		}

		//如果(pageIndex == 0 && pageSize == 0)返回所有数据
		if (pageIndex == 0 && pageSize == 0)
		{
			//返回所有数据
			return orderedList;
		}
		else
		{
			List<BisAttackTimeTopN> list = new ArrayList<BisAttackTimeTopN>();
			// Page numbers start at 1; page 0 with a nonzero size makes startIndex negative, which
			// is reset to the last row.
			int startIndex = (int) ((pageIndex - 1) * pageSize);
			if (startIndex < 0 || startIndex >= orderedList.size())
			{
				startIndex = orderedList.size() - 1;
			}
			int endIndex = (int) (pageIndex * pageSize);
			if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
			{
				endIndex = orderedList.size();
			}

			// With an empty list startIndex would be -1 and subList would throw, so this guard
			// returns the empty page instead.
			if (!orderedList.isEmpty())
			{				
				list.addAll(orderedList.subList(startIndex, endIndex));
				return list;
			}

			return list;
		}

	}

	public long getAllCount(String dataSourceId, long sessionId)
	{
		// Counts every prepared row, regardless of paging.
		return dataList.size();
	}

	/** 此处要取得数据放到dataList */
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
	{
		logger.info("start BisAttackTimeTopNDataSet prepareData");

		List<BisAttackTimeTopNForm> bisTopNFormList = null;
		Map<String, List<BisAttackTimeTopNForm>> allCollectorForm = null;
		try
		{
			// 服务器向设备服务请求数据，返回dataList
			dataList = new ArrayList<>();
			// getConditionForm fills this form from the query and also sets queryStartData and
			// queryEndData as a side effect.
			DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
			getConditionForm(queryCond, datastatConditionForm, sessionId);

			// A failed authority check returns before any query, leaving dataList empty so the
			// report shows no rows.
			if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
			{
				return 0;
			}

			if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
			{
				return 0;
			}

			// When a session ID is set but no zone is left in the zone list, there is nothing the
			// user may see.
			if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
			{
				return 0;
			}

			List<BisAttackTimeTopNForm> formDataList = null;
			// A positive device ID queries one device; -2 takes the detection-device path with
			// redundancy handling; any other value queries all firewalls available to the current
			// user.
			if (datastatConditionForm.getDeviceId() > 0)
			{
				
				formDataList = getSingleDeviceData(datastatConditionForm);
			}
			else
			{
				Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
				List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
						currentLogUserId);
				
				if (-2 == datastatConditionForm.getDeviceId())
				{
					allCollectorForm = getAllDetectDeviceDate(firewallList, datastatConditionForm);
				}
				else
				{
					allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
				}

				// Merges the multi-device results so that each business ID yields one total.
				formDataList = processMultZoneNE(allCollectorForm);
			}

			// Ranks by total duration and keeps only the first topn entries.
			bisTopNFormList = getTopNForm(formDataList, datastatConditionForm.getTopn());

			dataList = getAttackTimeFormDate(bisTopNFormList, queryCond);

		}
		catch (LegoCheckedException legoException)
		{
			// Checked business exceptions propagate to the caller after clearing; any other
			// exception is logged and swallowed, leaving an empty report with return value 0.
			dataList.clear();
			throw legoException;
		}
		catch (Exception e)
		{
			dataList.clear();
			logger.error("BisAttackTimeTopNDataSet prepareData() unknow exception!" + e.getMessage());
		}
		logger.info("end BisAttackTimeTopNDataSet prepareData");
		return 0;
	}

	//处理网元下多个zone下的公有业务数据
	private List<BisAttackTimeTopNForm> processMultZoneNE(Map<String, List<BisAttackTimeTopNForm>> allCollectorForm)
	{
		// Produces one form per business ID; a business seen on several devices has its intervals
		// merged instead of summed, e.g. [0,10] on one device and [5,15] on another count as 15,
		// not 20.
		List<BisAttackTimeTopNForm> returnData = new ArrayList<BisAttackTimeTopNForm>();
		//重构数据
		Map<Long, Map<String, List<BisAttackTimeTopNForm>>> bizDeviceData = processMultNEBisData(allCollectorForm);

		//对数据进行处理
		for (Entry<Long, Map<String, List<BisAttackTimeTopNForm>>> entry : bizDeviceData.entrySet())
		{
			//如果仅有一个设备,则无需排序，直接累加
			if (1 == entry.getValue().size())
			{
				// With a single device the durations are summed as reported, without interval
				// merging or clipping to the query range; the zone ID comes from the last record
				// iterated.
				Long totalDate = 0L;
				Long zoneId = 0L;
				for (Entry<String, List<BisAttackTimeTopNForm>> bizData : entry.getValue().entrySet())
				{
					for (BisAttackTimeTopNForm form : bizData.getValue())
					{
						totalDate += form.getTotalDate();
						zoneId = form.getZoneId();
					}
				}

				BisAttackTimeTopNForm temp = new BisAttackTimeTopNForm();
				temp.setBisId(entry.getKey());
				temp.setZoneId(zoneId);
				temp.setTotalDate(totalDate);

				returnData.add(temp);
			}
			else
			{
				//如果有多个设备,对业务数据按开始时间排序
				List<BisAttackTimeTopNForm> bizData = new ArrayList<BisAttackTimeTopNForm>();
				// Records of all devices are pooled so that overlap between devices can be
				// removed.
				for (Entry<String, List<BisAttackTimeTopNForm>> data : entry.getValue().entrySet())
				{
					bizData.addAll(data.getValue());
				}

				BisAttackTimeTopNForm temp = processBizTotalData(bizData);

				// processBizTotalData returns null only for an empty pool, which is then skipped.
				if (null != temp)
				{
					returnData.add(temp);
				}
			}

		}

		return returnData;
	}

	//重构数据：按业务ID、设备IP分组
	private Map<Long, Map<String, List<BisAttackTimeTopNForm>>> processMultNEBisData(
			Map<String, List<BisAttackTimeTopNForm>> allCollectorForm)
	{
		// Groups records as business ID to device IP to record list; both levels are HashMaps, so
		// iteration order is unspecified.
		Map<Long, Map<String, List<BisAttackTimeTopNForm>>> bizDeviceData = new HashMap<Long, Map<String, List<BisAttackTimeTopNForm>>>();

		for (Entry<String, List<BisAttackTimeTopNForm>> entry : allCollectorForm.entrySet())
		{
			for (BisAttackTimeTopNForm bizData : entry.getValue())
			{
				Map<String, List<BisAttackTimeTopNForm>> deviceData;
				List<BisAttackTimeTopNForm> list;
				if (bizDeviceData.containsKey(bizData.getBisId()))
				{
					deviceData = bizDeviceData.get(bizData.getBisId());
					if (deviceData.containsKey(bizData.getDeviceIp()))
					{
						list = deviceData.get(bizData.getDeviceIp());
					}
					else
					{
						list = new ArrayList<BisAttackTimeTopNForm>();
					}

				}
				else
				{
					deviceData = new HashMap<String, List<BisAttackTimeTopNForm>>();
					list = new ArrayList<BisAttackTimeTopNForm>();
				}

				// Putting the list and inner map back on every record is needed only for newly
				// created ones; for existing entries it stores the same objects again.
				list.add(bizData);
				deviceData.put(bizData.getDeviceIp(), list);
				bizDeviceData.put(bizData.getBisId(), deviceData);
			}
		}

		return bizDeviceData;
	}

	//根据设备的同业务数据进行处理,以时间点作为分割点
	private BisAttackTimeTopNForm processBizTotalData(List<BisAttackTimeTopNForm> zoneDataList)
	{

		// Merges sorted intervals, clips them to the query range and sums them; example
		// [0,10],[3,8],[5,15],[20,25] merges to [0,15],[20,25] for a total of 20.
		if (null == zoneDataList || zoneDataList.isEmpty())
		{
			return null;
		}

		//按开始时间从小到大排序
		List<BisAttackTimeTopNForm> orderForm = sortZoneAttackTimeTopNFormListByField(zoneDataList, "startDate", "ASC");
		// The sort above reorders the caller's list in place.
		List<BisAttackTimeTopNForm> unionList = new ArrayList<BisAttackTimeTopNForm>();

		// The earliest-starting record seeds the merge; later setEndData calls modify this
		// original form object.
		unionList.add(orderForm.get(0));

		for (int i = 1; i < orderForm.size(); i++)
		{
			BisAttackTimeTopNForm check = unionList.get(unionList.size() - 1);

			// An interval ending at or before the current merged end is fully covered and is
			// skipped.
			if (orderForm.get(i).getEndData() > check.getEndData())
			{
				//如果开始时间大于求和数据的结束时间，则证明没有重叠，将该时间段直接加入
				if (orderForm.get(i).getStartDate() > check.getEndData())
				{
					unionList.add(orderForm.get(i));
				}
				//如果开始时间小于等于求和数据的结束时间，则证明有重叠，将结束时间覆盖当前结束时间
				else if (orderForm.get(i).getStartDate() <= check.getEndData())
				{
					unionList.get(unionList.size() - 1).setEndData(orderForm.get(i).getEndData());
				}
			}
		}

		//对开始时间和结束时间进行调整
		Long startTime = unionList.get(0).getStartDate();
		Long endTime = unionList.get(unionList.size() - 1).getEndData();

		// Only the first start and the last end are clipped; with a query start of 2 the example
		// above becomes [2,15],[20,25], a total of 18.
		if (queryStartData > startTime)
		{
			unionList.get(0).setStartDate(queryStartData);
		}

		if (queryEndData < endTime)
		{
			unionList.get(unionList.size() - 1).setEndData(queryEndData);
		}

		//开始累加时间

		Long totalDate = 0L;

		for (BisAttackTimeTopNForm form : unionList)
		{
			totalDate += form.getEndData() - form.getStartDate();
		}
		BisAttackTimeTopNForm returnData = new BisAttackTimeTopNForm();
		returnData.setTotalDate(totalDate);
		// Zone and business IDs are taken from the earliest merged interval.
		returnData.setZoneId(unionList.get(0).getZoneId());
		returnData.setBisId(unionList.get(0).getBisId());

		return returnData;

	}

	/**
	 * Resolves zone and business names for each ranked form and counts how often each business
	 * name occurs, so that getReturnDataList can tell repeated names apart.
	 */
	private List<BisAttackTimeTopN> getAttackTimeFormDate(List<BisAttackTimeTopNForm> bisTopNFormList, Map<?, ?> queryCond)
	{
		//记录同名出项的次数
		Map<String, Integer> sameBizNameNum = new HashMap<String, Integer>();

		IZoneService zoneService = ReportBisUtil.getZoneService();
		for (BisAttackTimeTopNForm form : bisTopNFormList)
		{
			ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
			// A missing zone or an empty description falls back to localized unknown-zone text
			// followed by the zone ID.
			if (null != zoneForm && !"".equals(zoneForm.getZoneDesc()))
			{
				form.setZoneName(zoneForm.getZoneDesc());
			}
			else
			{
				logger.info("the zone not exist,zoneId = " + form.getZoneId());
				form.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
			}

			//获取业务名称
			ZoneServiceForm serviceForm = ReportBisUtil.getZoneMgrNorthSerice().getBizTypeById(form.getBisId());
			String bisNameTemp = "";
			if (null != serviceForm)
			{
				bisNameTemp = serviceForm.getServiceName();
			}
			else
			{
				logger.info("the biz id=" + form.getBisId() + " not exist");
				bisNameTemp = AticUtil.getText("atic.analysis.common.unknownBiz") + form.getBisId();
			}
			// Unknown business IDs get localized unknown-business text plus the ID, so they are
			// counted like any other name.
			form.setBisName(bisNameTemp);

			if (sameBizNameNum.containsKey(form.getBisName()))
			{
				int newNum = sameBizNameNum.get(form.getBisName()) + 1;
				sameBizNameNum.put(form.getBisName(), newNum);
			}
			else
			{
				sameBizNameNum.put(form.getBisName(), 1);
			}
		}

		//将只有唯一的业务名称进行删除
		Set<Entry<String, Integer>> set = sameBizNameNum.entrySet();
		// Entries with a count of 1 are dropped, so only names that repeat get a numeric suffix.
		Iterator<Entry<String, Integer>> iter = set.iterator();
		while (iter.hasNext())
		{
			Entry<String, Integer> entry = iter.next();
			Integer num = entry.getValue();
			if (num <= 1)
			{
				iter.remove();
			}
		}

		//构建返回对象
		return getReturnDataList(bisTopNFormList, sameBizNameNum, queryCond);

	}

	private List<BisAttackTimeTopN> getReturnDataList(List<BisAttackTimeTopNForm> bisTopNFormList,
			Map<String, Integer> sameBizNameNum, Map<?, ?> queryCond)
	{
		// Builds display rows in ranked order; a name that occurs 3 times is labelled "(3)",
		// "(2)", "(1)" in list order as its count is decremented.
		List<BisAttackTimeTopN> returnDataList = new ArrayList<BisAttackTimeTopN>();

		Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
		for (int i = 0; i < bisTopNFormList.size(); i++)
		{
			BisAttackTimeTopN data = new BisAttackTimeTopN();
			data.setTotalDate(bisTopNFormList.get(i).getTotalDate());

			// Converts the raw total into an hours-minutes-seconds string in the report user's
			// locale.
			data.setDisTotalDate(
					ReportAnalysisUtil.longTimeToTotalHMS(bisTopNFormList.get(i).getTotalDate(), locale));
			data.setZoneName(bisTopNFormList.get(i).getZoneName());

			String key = bisTopNFormList.get(i).getBisName();
			// Names missing from the map were unique and are shown unchanged.
			if (sameBizNameNum.containsKey(key))
			{
				if (sameBizNameNum.get(key) > 0)
				{
					int tempNum = sameBizNameNum.get(key);

					data.setBisName(key + "(" + tempNum + ")");

					sameBizNameNum.put(key, tempNum - 1);

				}
				else
				{
					data.setBisName(key);
				}
			}
			else
			{
				data.setBisName(key);
			}

			returnDataList.add(data);
		}
		return returnDataList;
	}

	//获取所有探测器或流量清洗设备信息
	private Map<String, List<BisAttackTimeTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList,
			DataStatConditionForm datastatConditionForm)
	{
		// Redundant device groups are queried per device work-time window at the collector serving
		// that window; the redundant devices are then removed from the caller's firewallList and
		// the rest are queried by collector.
		Map<String, List<BisAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<BisAttackTimeTopNForm>>();
		dataStatService = ReportAnalysisUtil.getDataStatService();

		//获取冗余探测信息
		Map<Long, List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);

		//对冗余数据进行处理
		for (Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet())
		{
			// Each window supplies a device IP, a collector IP and a sub-range of the query
			// period.
			List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm, redun);

			for (DeviceWorkTimeForm form : workTimeList)
			{
				List<String> list = new ArrayList<>();
				list.add(form.getDeviceIp());
				// The shared condition form is narrowed to a single device and window for this
				// query.
				datastatConditionForm.setDeviceIpList(list);
				datastatConditionForm.setStartTime(form.getStartTime());
				datastatConditionForm.setEndTime(form.getEndTime());

				Map<String, List<BisAttackTimeTopNForm>> tempFormMap = new HashMap<String, List<BisAttackTimeTopNForm>>();

				try
				{
					// A failed collector call is logged and leaves an empty map, so that window
					// simply contributes nothing.
					tempFormMap = dataStatService.getBisAttackTimeTopN(datastatConditionForm, form.getCollectorIp());
				}
				catch (Exception e)
				{
					logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
							+ form.getCollectorIp() + ". " + e.getMessage());
				}

				if (null != tempFormMap && !tempFormMap.isEmpty())
				{
					if (allCollectorForm.containsKey(form.getDeviceIp()))
					{
						// For a device IP already present only that device's new records are
						// appended; otherwise every key of the returned map is copied in.
						allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
					}
					else
					{
						allCollectorForm.putAll(tempFormMap);
					}
				}
			}
			// Restores the full query range before the next group and before the remaining
			// firewalls are queried.
			datastatConditionForm.setStartTime(queryStartData);
			datastatConditionForm.setEndTime(queryEndData);
		}

		//获取firewallList中的冗余数据,并将其从firewallList中删除
		List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
		if (!redunFirewallList.isEmpty())
		{
			// Mutates the list passed in by prepareData.
			firewallList.removeAll(redunFirewallList);
		}

		//对剩余数据进行处理
		if (!firewallList.isEmpty())
		{
			// putAll replaces any entry with the same device IP key.
			allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
		}

		return allCollectorForm;
	}

	//获取单设备的设备业务信息
	private List<BisAttackTimeTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
	{
		// Resolves the device, then its collector, and fails with a distinct error code for a
		// missing device, a missing collector or an offline collector before querying.
		List<BisAttackTimeTopNForm> returnData = new ArrayList<BisAttackTimeTopNForm>();

		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

		if (null == firewall || null == firewall.getIpAddress())
		{
			logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
			throw new LegoCheckedException(570502L);
		}
		// The collector query for a single device is scoped by this IP.
		datastatConditionForm.setDeviceIp(firewall.getIpAddress());

		ICollectorService collectorService = ResActionUtil.getCollectorService();
		// 按设备获取所属collector信息
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

		if (null == collectorId)
		{
			logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
			throw new LegoCheckedException(570512L);
		}

		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);

		if (null == collectorInfo)
		{
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		else if (2 == collectorInfo.getStatus())
		{
			// Status 2 is treated as offline, which aborts with its own error code.
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
					+ getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);
		}

		dataStatService = ReportAnalysisUtil.getDataStatService();
		try
		{
			// A failed call here is only logged, so the method returns an empty list rather than
			// throwing.
			Map<String, List<BisAttackTimeTopNForm>> allCollectorForm = dataStatService
					.getBisAttackTimeTopN(datastatConditionForm, collectorInfo.getIpAddress());
			for (Entry<String, List<BisAttackTimeTopNForm>> entry : allCollectorForm.entrySet())
			{
				returnData.addAll(entry.getValue());
			}
		}
		catch (Exception e)
		{
			logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
					+ e.getMessage());
		}
		return returnData;
	}

	/**
	 * 消息中清除CRLF
	 * @param message 消息
	 * @return 清除CRLF后的消息
	 */
	private String getcleanedMessage(String message)
	{
		// Null yields an empty string; newline and carriage return are replaced by underscores.
		if (message == null)
			return "";
		// Remove CRLF to avoid forging logs
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	/**
	 * 获取报表查询条件参数
	 * 
	 * @param queryCond
	 * @param datastatConditionForm 
	 */
	private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
			Long sessionId)
	{

		// 获取报表查询条件参数
		List<JsonValueItem> jsonValueItem = null;
		// 获取防火墙ID
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
		// Each combobox lookup uses its first item only, so each key must be present with at least
		// one value.
		String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

		// 获取流量方向
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
		String direction = String.valueOf(jsonValueItem.get(0).getValue());

		// A digits-only direction is parsed; any other text defaults to direction 1.
		if (direction.matches("^[\\d]*$"))
		{
			datastatConditionForm.setDirection(Integer.parseInt(direction));
		}
		else
		{
			datastatConditionForm.setDirection(1);
		}

		ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

		// prepareData later branches on the device ID that this step leaves in the form.
		ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

		// 获取zoneId
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
		String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setZoneId(Long.parseLong(zoneId));

		// Zone ID 0 triggers the zone-security step with the session ID; prepareData stops when
		// that leaves no zones.
		if (0 == datastatConditionForm.getZoneId())
		{
			ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
		}

		ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

		// Captured after setDateRange so that clipping and range restoration use the final query
		// bounds.
		queryStartData = datastatConditionForm.getStartTime();
		queryEndData = datastatConditionForm.getEndTime();

		// 获取TOPN
		jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
		String topn = String.valueOf(jsonValueItem.get(0).getValue());
		datastatConditionForm.setTopn(Integer.parseInt(topn));
	}

	/**
	 * 接收防火墙列表，并将防火墙按照所属采集器ID进行分组，按采集器ID 循环调用相应采集器接口并汇总结果集
	 * @param firewallList 防火墙列表
	 */
	private Map<String, List<BisAttackTimeTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
			DataStatConditionForm datastatConditionForm)
	{
		// Groups devices by collector ID and sends one query per collector with that collector's
		// device IPs; the results are keyed by device IP.
		Map<String, List<BisAttackTimeTopNForm>> allCollectorIpTopNForm = new HashMap<String, List<BisAttackTimeTopNForm>>();
		if (!firewallList.isEmpty())
		{
			Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

			for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
			{

				String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey())
						.getIpAddress();

				// A fresh list per collector keeps IPs from the previous collector out of this
				// query.
				datastatConditionForm.setDeviceIpList(new ArrayList<String>());
				for (AticDevice firewall : entry.getValue())
				{
					if (null == datastatConditionForm.getDeviceIpList())
					{
						datastatConditionForm.setDeviceIpList(new ArrayList<String>());
					}
					datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
				}

				dataStatService = ReportAnalysisUtil.getDataStatService();
				try
				{
					// One collector's failure is logged and the other collectors are still
					// queried.
					allCollectorIpTopNForm
							.putAll(dataStatService.getBisAttackTimeTopN(datastatConditionForm, collectorIp));
				}
				catch (Exception e)
				{
					logger.error("rmi service error, Failed to connect to the collector,collectorId = "
							+ entry.getKey() + ". " + e.getMessage());

				}
			}
		}

		return allCollectorIpTopNForm;
	}

	/**
	 * 将所有网元业务攻击时长信息进行汇总后按攻击时长由大到小进行排序，根据topn取出前N条数据
	 * @param allCollectorForm 网元汇总结果集
	 * @param topn 从参数获取的topn值
	 * @return List<BisAttackTimeTopNForm> topn排序
	 */
	private List<BisAttackTimeTopNForm> getTopNForm(List<BisAttackTimeTopNForm> allCollectorForm,
			int topn)
	{
		// Sorts descending by total, orders ties, then removes entries from the end until topn
		// remain; 7 entries with topn 5 lose indexes 6 and 5, and topn 0 empties the list.
		List<BisAttackTimeTopNForm> allForm = sortZoneAttackTimeTopNFormListByField(allCollectorForm, "totalDate",
				"DESC");
		processData4Order(allForm);

		if (allForm.size() > topn)
		{
			for (int i = allForm.size() - 1; i >= topn; i--)
			{
				allForm.remove(i);
			}
		}

		return allForm;
	}

	/**
	 * 处理攻击时长一致时排序问题
	 */
	private void processData4Order(List<BisAttackTimeTopNForm> orderformList)
	{
		// After the descending sort equal totals are adjacent, so these pairwise swaps stay within
		// each tie block and leave it ordered by business ID, then zone ID.
		for (int i = 0; i < orderformList.size(); i++)
		{
			for (int j = i + 1; j < orderformList.size(); j++)
			{
				if (orderformList.get(i).getTotalDate().equals(orderformList.get(j).getTotalDate()))
				{
					processItemOrder(orderformList, i, j);
				}
			}
		}
	}

	/**
	 * 比较单元排序比较
	 * @param orderformList 排序list
	 * @param i 比较元素1位置
	 * @param j 比较元素2位置
	 */
	private void processItemOrder(List<BisAttackTimeTopNForm> orderformList, int i, int j)
	{
		// A lower business ID moves ahead; for equal business IDs the lower zone ID does, e.g.
		// business IDs 7 then 3 become 3 then 7.
		if (orderformList.get(i).getBisId() > orderformList.get(j).getBisId())
		{
			BisAttackTimeTopNForm temp = orderformList.get(i);
			orderformList.set(i, orderformList.get(j));
			orderformList.set(j, temp);
		}
		else if (orderformList.get(i).getBisId().equals(orderformList.get(j).getBisId())
				&& orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId())
		{
			BisAttackTimeTopNForm temp = orderformList.get(i);
			orderformList.set(i, orderformList.get(j));
			orderformList.set(j, temp);
		}
	}

	public Long getQueryStartData()
	{
		return queryStartData;
	}

	/**
	 * prepareData replaces this value through getConditionForm on every run.
	 */
	public void setQueryStartData(Long queryStartData)
	{
		this.queryStartData = queryStartData;
	}

	public Long getQueryEndData()
	{
		return queryEndData;
	}

	/**
	 * Also replaced by getConditionForm each time prepareData runs.
	 */
	public void setQueryEndData(Long queryEndData)
	{
		this.queryEndData = queryEndData;
	}

}
