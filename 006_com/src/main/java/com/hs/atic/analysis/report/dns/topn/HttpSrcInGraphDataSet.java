/*
 * Report data source that gets its graph rows from a DnsRequestOutGraphDataSet, set to inbound,
 * report type 2 and source-IP mode, and copies that delegate's list into dataList. prepareData
 * must run first to fill dataList. fetchData then sorts and pages it on request, and getAllCount
 * reports its full size. All three use the same list instance, so a sort in fetchData also
 * reorders what later calls see.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class HttpSrcInGraphDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rows taken over from the delegate by prepareData; emptied on failure and read by fetchData
	 * and getAllCount.
	 */
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

	/**
	 * Sorts the given list in place by the bean property sortField, read through BeanComparator,
	 * and returns that same list. Only the exact string "DESC" reverses the order; any other type
	 * sorts ascending.
	 */
	public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList,
			String sortField, String sortType) {
		Comparator<DnsGraph> comparator;
		comparator = new BeanComparator(sortField);
		if ((sortType.equals("DESC"))) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		List<DnsGraph> orderedList = null;
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(),
					order.getOrderType());
		} else {
			orderedList = dataList;
		}

		// no paging requested: return the whole list
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// Pages are 1-based. For example, pageIndex 2 with pageSize 10 over 25 rows gives
		// startIndex 10 and endIndex 20, so rows 10 to 19. pageIndex 3 gives 20 and 30, and
		// endIndex is then cut back to 25.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if ((startIndex < 0) || (startIndex >= orderedList.size()))
			startIndex = orderedList.size() - 1;

		int endIndex = (int) (pageIndex * pageSize);
		if ((endIndex < 0) || (endIndex >= orderedList.size()))
			endIndex = orderedList.size();

		// On an empty list startIndex has become -1, so subList is skipped and an empty page is
		// returned.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
			String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}

	/**
	 * Returns 0 on every path that does not throw. When the integrated-report check says this data
	 * set is not needed, dataList keeps whatever it held. A LegoCheckedException empties dataList
	 * and propagates, while any other exception empties it and is only logged.
	 */
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		try {
			// skip the query when the integrated report does not need this data set
			boolean needQuery4InteReport = ReportAnalysisUtil
					.checkNeedQuery4InteReport(queryCond,
							"HttpSrcTopN");
			if (!needQuery4InteReport) {
				return 0;
			}

			DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
			dataset.setIsIn(true);
			dataset.setReportType(2);
			dataset.setIsSrcIp(true);
			// dataList is replaced only when the delegate reports 0; any other code leaves the
			// earlier rows in place.
			if (0 == dataset.prepareData(reportId, dataSourceId, queryCond,
					sessionId)) {
				// take over the data prepared by the delegate data set
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				// An empty or null result leaves no rows.
				if (null != data && !data.isEmpty()) {
					dataList.clear();
					dataList.addAll(data);
				}
			}
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!"
					+ e.getMessage());
		}
		return 0;
	}
}
