/*
 * Supplies outbound source-IP graph rows by handing the query to a DnsRequestOutGraphDataSet set
 * to outbound, report type 1 and source IP. prepareData fills dataList, which fetchData then sorts
 * in place and pages and getAllCount counts. getPrepareParasMap builds its map from the condition
 * map through ReportAnalysisUtil. This set keeps no per-session store and returns 0 from every
 * path that ends normally.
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

public class DnsRequestSrcIpOutGraphDataSet extends IJavaDataSource {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows from the last successful preparation; sorting reorders this list itself.
	 */
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();
	public DnsRequestSrcIpOutGraphDataSet(){

	}

	/**
	 * Sorts in place by the named bean property, in reverse only for the exact text "DESC";
	 * sortType must be non-null.
	 */
	public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList,String sortField,String sortType)
	{
		Comparator<DnsGraph> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
		{
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsGraph> orderedList = null;
		if (null != sortList) {
			// 如果排序条件不为空，进行排序操作
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());

		} else {
			orderedList = dataList;
		}
		if (pageIndex == 0 && pageSize == 0) { // 分页操作
			return orderedList;
		}
		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// Pages are 1-based. With 15 rows, page 2 of size 10 gives rows 10 to 14, and page 3 is
		// moved to start at row 14, so it yields one row.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size())
			startIndex = orderedList.size() - 1;
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
			endIndex = orderedList.size();
		// Guards subList, since on an empty list the start index is -1.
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
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}

	@Override
	public int prepareData(String reportId, String dataSourceId,Map<?, ?> queryCond, long sessionId) {

		try{
			// When the condition map says the source-IP top-N entry needs no query, returns 0 and
			// skips the delegate.
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond,"SrcIpRequestTopN");
			if (!needQuery4InteReport){
				return 0;
			}
			DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
			dataset.setIsIn(false);
			dataset.setReportType(1);
			dataset.setIsSrcIp(true);

			// Old rows are replaced only by a successful result.
			if (0 == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				// A null list from the delegate leaves no rows, because the list was cleared just
				// above.
				if (null != data) {
					dataList.addAll(data);
				}
			}

		}catch (LegoCheckedException legoException){
			dataList.clear();
			throw legoException;
		}catch (Exception e){
			dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!"+e.getMessage());
		}

		return 0;
	}

}
