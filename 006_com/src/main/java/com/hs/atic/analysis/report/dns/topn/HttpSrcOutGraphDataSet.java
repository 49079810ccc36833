/*
 * Supplies graph rows to the report engine by running a DnsRequestOutGraphDataSet with its inbound
 * flag off, report type 2 and source-IP mode, then copying the delegate's list into dataList.
 * prepareData has to run before fetchData and getAllCount, which both read that one list. A sort
 * requested in fetchData reorders dataList itself, so it carries over to later pages.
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

public class HttpSrcOutGraphDataSet extends IJavaDataSource {
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Current rows for this data set; emptied on any failure in prepareData.
	 */
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

	/**
	 * BeanComparator reads sortField as a bean property of each DnsGraph. The list passed in is
	 * sorted in place and returned, and the order is descending only for "DESC".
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
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}

		// no paging requested: return the whole list
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// For pageIndex 1 and pageSize 20 over 50 rows, startIndex is 0 and endIndex 20, giving
		// the first twenty rows. pageIndex 3 gives 40 and 60, with 60 cut back to 50.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if ((startIndex < 0) || (startIndex >= orderedList.size()))
			startIndex = orderedList.size() - 1;

		int endIndex = (int) (pageIndex * pageSize);
		if ((endIndex < 0) || (endIndex >= orderedList.size()))
			endIndex = orderedList.size();

		// The guard is needed because an empty list sets startIndex to -1, which subList would
		// reject.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}
	}

	/**
	 * Counts all prepared rows, not the rows of one page.
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}	

	/**
	 * Builds the preparation parameters from the query conditions through ReportAnalysisUtil.
	 */
	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId,
                                                        String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}

	/**
	 * The result is 0 on every normal path. A LegoCheckedException clears dataList and is
	 * rethrown, while other exceptions clear it and are only logged.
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
			dataset.setIsIn(false);
			dataset.setReportType(2);
			dataset.setIsSrcIp(true);
			// A non-zero delegate result skips the copy, so dataList keeps its previous rows.
			if (0 == dataset.prepareData(reportId, dataSourceId, queryCond,
					sessionId)) {
				// take over the data prepared by the delegate data set
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				// A null or empty delegate result leaves no rows.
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
			logger.error("DnsGraphDataSet prepareData() unknow exception!" + e.getMessage());
		}
		return 0;
	}
}
