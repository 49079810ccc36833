/*
 * Supplies DNS defence log rows to a report engine by querying a collector. prepareData builds a
 * fresh condition form from the query and checks that a collector serves the device and is not in
 * status 2. fetchData turns the page into a start row and limit, then has getSingleDeviceData
 * resolve the device IP and collector and fetch that page and the total. It converts the results
 * into rows and may cut them to topn. getAllCount returns the total from the latest fetch, so the
 * methods are meant to run in the order prepareData, fetchData, getAllCount.
 */
package com.hs.atic.analysis.report.dns.dnsdefend;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DnsDefendLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class DnsDefendLogDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rebuilt on every fetchData call and returned directly, so rows never build up across pages.
	 */
	private List<DnsDefendLog> dataList = null;

	/**
	 * Set only by a successful count query in getSingleDeviceData. If that query fails, the value
	 * from an earlier fetch is kept.
	 */
	private Integer total = 0;

	private IDataStatService dataStatService;

	/**
	 * Shared condition state. prepareData replaces it, fetchData writes the start row and limit
	 * into it, and getSingleDeviceData adds the device IP.
	 */
	private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

	private Long currentLogUserId;

	/**
	 * 排序
	 * 
	 * @param beSortedList
	 *            被排序的数据列表
	 * @param sortField
	 *            排序字段
	 * @param sortType
	 *            排序方式
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public List<DnsDefendLog> sortListByField(List<DnsDefendLog> beSortedList, String sortField, String sortType) {
		Comparator<DnsDefendLog> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsDefendLogForm> attackLogFormList = null;

		// Page 0 with size 0 means all rows: the limit becomes Integer.MAX_VALUE and the page
		// becomes 1, so the start row is 0. Otherwise page 3 of size 20 starts at row 40 with a
		// limit of 20.
		if (0 == pageIndex && 0 == pageSize) {
			pageSize = Integer.MAX_VALUE;
		}
		if (pageIndex < 1) {
			pageIndex = 1;
		}
		datastatConditionForm.setStartRow((int) ((pageIndex - 1) * pageSize));
		datastatConditionForm.setLimit((int) pageSize);

		dataList = new ArrayList<DnsDefendLog>();

		// The device and collector errors thrown by getSingleDeviceData are only logged here with
		// their code. fetchData therefore never passes them on and returns an empty list instead.
		try {
			attackLogFormList = this.getSingleDeviceData(datastatConditionForm, sortList);
			processAttackLogList(attackLogFormList);
			// TOPN is applied after paging, so it trims only the rows of the current page.
			if (null != datastatConditionForm.getTopn()) {
				this.getTopnData();
			}
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			logger.error("AttackLogDataSet fetchData() LegoCheckedException:" + legoException.getErrorCode());
		} catch (Exception e) { // NOSONAR
			dataList.clear();
			logger.error("AttackLogDataSet fetchData() unknow exception!" + e.getMessage());
		}

		return dataList;
	}

	/**
	 * A null list adds nothing. Only the formatted time, device IP, domain, source IP and request
	 * time are copied, so logTime, deviceIp and deviceId stay null on these rows.
	 */
	private void processAttackLogList(List<DnsDefendLogForm> attackLogFormList) {
		if (null == attackLogFormList) {
			return;
		}
		for (DnsDefendLogForm form : attackLogFormList) {
			DnsDefendLog log = new DnsDefendLog();
			log.setLogTimeStr(AticUtil.convertTimeLong(form.getLogTime()));
			log.setDeviceIpStr(form.getDeviceIp());
			log.setDomain(form.getDomain());
			log.setSourceIpStr(form.getSourceIpStr());
			log.setRequestTime(form.getRequestTime());
			dataList.add(log);
		}
	}

	private void getTopnData() {
		// "accessTime" is not "logTimeStr", so the comparator treats every pair as equal and the
		// stable sort keeps the fetched order. The cut then keeps the first min(size, topn) rows;
		// for example, 50 rows with topn 10 keep 10.
		Collections.sort(dataList, new DnsDefendLogComparator("accessTime", "desc"));
		int length = dataList.size();
		if (length > datastatConditionForm.getTopn()) {
			length = datastatConditionForm.getTopn();
		}
		dataList = new ArrayList<DnsDefendLog>(dataList.subList(0, length));
	}

	/**
	 * The checks run in order, and each one throws a LegoCheckedException. Code 570502 is used
	 * when the device or its IP is missing, 570512 when no collector ID or collector info is
	 * found, and 570504 when the collector status is 2. The device IP is written into the form
	 * before the query.
	 */
	private List<DnsDefendLogForm> getSingleDeviceData(DataStatConditionForm datastatConditionForms, OrderInfo sortList) {
		List<DnsDefendLogForm> attackLogFormList = new ArrayList<DnsDefendLogForm>();
		IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
		AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForms.getDeviceId());

		if (null == firewall || null == firewall.getIpAddress()) {
			logger.error("no device exist,deviceId = " + datastatConditionForms.getDeviceId());
			throw new LegoCheckedException(570502L);
		}

		datastatConditionForms.setDeviceIp(firewall.getIpAddress());
		ICollectorService collectorService = ResActionUtil.getCollectorService();
		Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForms.getDeviceId());
		if (null == collectorId) {
			logger.error("no collector exist,fwId = " + datastatConditionForms.getDeviceId());
			throw new LegoCheckedException(570512L);
		}
		CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
		if (null == collectorInfo) {
			logger.error("no collector exist,collectorId = " + collectorId);
			throw new LegoCheckedException(570512L);
		}
		// 状态 2 表示采集器离线
		if (2 == collectorInfo.getStatus()) {
			// The collector IP goes through getcleanedMessage so that a line break in it cannot
			// split the log entry.
			logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
			throw new LegoCheckedException(570504L);
		}

		dataStatService = ReportAnalysisUtil.getDataStatService();
		// A failing remote call is only logged. The method returns whatever list it obtained
		// before the failure (empty at first), and total keeps its earlier value.
		try {
			if (null != sortList) {
				attackLogFormList = dataStatService.getDnsDefendLog(datastatConditionForms, collectorInfo.getIpAddress(), sortList.getOrderField(), sortList.getOrderType());
			} else {
				attackLogFormList = dataStatService.getDnsDefendLog(datastatConditionForms, collectorInfo.getIpAddress(), null, null);
			}
			total = dataStatService.getDnsDefendLogNum(datastatConditionForms, collectorInfo.getIpAddress());
		} catch (Exception e) { // NOSONAR
			logger.error("rmi service error, Failed to connect to the collector," + "collectorId = " + collectorId + ". " + e.getMessage());// NOSONAR
		}

		return attackLogFormList;
	}

	/**
	 * Null becomes an empty string, and each CR or LF becomes '_', so "a\nb" turns into "a_b".
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}

		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		// 0 until a fetchData call has counted; after that, the total from the latest successful
		// count.
		return total;
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		try {
			List<JsonValueItem> jsonValueItem = null;
			// A new form is created on each call, so conditions from an earlier report do not
			// carry over.
			datastatConditionForm = new DataStatConditionForm();

			// Each condition takes the first item of its list. If there is no item, get(0) throws
			// an exception that neither catch below handles, so it leaves prepareData. Only the
			// domain is trimmed.
			jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
			String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
			ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

			jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "domain");
			String domain = String.valueOf(jsonValueItem.get(0).getValue()).trim();
			datastatConditionForm.setDomain(domain);

			jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "source_ip");
			String sourceIp = String.valueOf(jsonValueItem.get(0).getValue());
			datastatConditionForm.setSouceIp(sourceIp);

			ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

			jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
			String topn = String.valueOf(jsonValueItem.get(0).getValue());
			// Topn is set only when AticUtil.isNull returns false. A non-numeric value throws
			// NumberFormatException, which is logged; the collector checks are then skipped and 0
			// is still returned.
			if (!AticUtil.isNull(topn)) {
				datastatConditionForm.setTopn(Integer.parseInt(topn));
			}

			// These are the same collector checks as in getSingleDeviceData, but here their
			// LegoCheckedException is rethrown by the catch below.
			ICollectorService collectorService = ResActionUtil.getCollectorService();
			Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
			if (null == collectorId) {
				logger.error("no collector exist,fwId = " + datastatConditionForm.getDeviceId());
				throw new LegoCheckedException(570512L);
			}
			CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
			if (null == collectorInfo) {
				logger.error("no collector exist,collectorId = " + collectorId);
				throw new LegoCheckedException(570512L);
			}
			if (2 == collectorInfo.getStatus()) {
				logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
				throw new LegoCheckedException(570504L);
			}

		} catch (NumberFormatException e) { // NOSONAR
			logger.error("BotLogDataSet prepareData happened  exception.");
		} catch (LegoCheckedException legoException) { // NOSONAR
			logger.error("BotLogDataSet prepareData happened  exception :" + legoException.getErrorCode() + ". " + legoException.getMessage());
			throw legoException;
		}

		return 0;
	}

	public Long getCurrentLogUserId() {
		return currentLogUserId;
	}

	public void setCurrentLogUserId(Long currentLogUserId) {
		this.currentLogUserId = currentLogUserId;
	}

}
