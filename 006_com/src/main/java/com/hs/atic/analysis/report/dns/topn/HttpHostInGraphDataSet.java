/*
 * Supplies inbound graph rows by handing the query to a DnsRequestOutGraphDataSet with only the
 * inbound flag set; report type and source IP are not set here. Unlike the source-IP sets, it runs
 * the delegate without the integrated-report check. prepareData fills dataList for fetchData,
 * which sorts and pages it, and for getAllCount. getPrepareParasMap builds its map from the
 * condition map through ReportAnalysisUtil.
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

public class HttpHostInGraphDataSet extends IJavaDataSource {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows of the last successful preparation; fetchData may reorder this list in place.
	 */
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();
	public HttpHostInGraphDataSet(){

	}


	/**
	 * Sorts the list passed in by a bean property, in descending order only for the exact text
	 * "DESC", and returns that same list.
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
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList 
			, String dataSourceId, long sessionId) {
		List<DnsGraph> orderedList = null;
		if (null != sortList) {
			OrderInfo order = sortList; // 如果排序条件不为空，进行排序操作
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());

		} else {
			orderedList = dataList;
		}

		if (pageIndex == 0 && pageSize == 0) { // 分页操作
			return orderedList;
		}
		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// Pages are 1-based. With 15 rows, page 2 of size 10 gives rows 10 to 14, and page 3,
		// whose start of 20 is out of range, yields just row 14.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size())
			startIndex = orderedList.size() - 1;
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
			endIndex = orderedList.size();
		// An empty list would make the start -1, so subList is not called.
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
			DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
			dataset.setIsIn(true);
			// Replaces the old rows when the delegate succeeds; an empty result leaves no rows.
			if (0 == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				if (null != data && !data.isEmpty()) {
					dataList.clear();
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
