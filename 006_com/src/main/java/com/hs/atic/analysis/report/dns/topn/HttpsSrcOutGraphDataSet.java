/*
 * Serves DnsGraph rows to the report engine from an instance list, which prepareData fills by
 * running a DnsRequestOutGraphDataSet with isIn false and report type 3, with no pre-check of the
 * query conditions. fetchData reads that list, sorting it in place when asked and slicing a
 * 1-based page, and getAllCount reports its size, so prepareData must come first.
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

public class HttpsSrcOutGraphDataSet extends IJavaDataSource{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();


	/**
	 * Uses a BeanComparator on the named property, reversed only for the exact string "DESC", and
	 * sorts the argument list in place.
	 */
	public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList,
						String sortField, String sortType) {
		Comparator mycmp = new BeanComparator(sortField);
		if(sortType.equals("DESC")){
			mycmp = new ReverseComparator(mycmp);
		}
		Collections.sort(beSortedList, mycmp);
		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex,long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsGraph> orderedList = null;
		if(null != sortList){
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}
		// A zero index and a zero size mean every row, and the cached list is handed back
		// unsliced.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}
		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// Page 2 of size 10 over 15 rows gives start 10 and end 20, which is trimmed to 15, so
		// rows 10 to 14 are returned.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if(startIndex < 0 || startIndex>=orderedList.size()){
			startIndex = orderedList.size() -1;
		}

		int endIndex = (int) (pageIndex * pageSize);
		if(endIndex < 0 || endIndex>=orderedList.size()){
			endIndex = orderedList.size();
		}
		if(!orderedList.isEmpty()){
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		}
		return list;
	}

	@Override
	public long getAllCount(String reportId,long sessionId) {
		return dataList.size();
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String  reportId, String dataSourceId, Map<?, ?> queryCond,long sessionId) {
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}

	@Override
	public int prepareData(String reportId, String dataSourceId,
					Map<?, ?> queryCond,long sessionId) {

		try{

			DnsRequestOutGraphDataSet dataset =  new DnsRequestOutGraphDataSet();

			dataset.setIsIn(false);
			dataset.setReportType(3);
			int rstCode = dataset.prepareData(reportId, dataSourceId, queryCond,sessionId);
			// On a non-zero result code the earlier rows are kept.
			if(0 == rstCode ){
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				if(null!=data){
					// The result replaces the cache; an empty one leaves no rows.
					if(!data.isEmpty()){
						//清空列表中的数据
						dataList.clear();
						dataList.addAll(data);
					}
				}
			}
		}catch(LegoCheckedException legoException){
			// Checked errors clear the rows and are rethrown, while any other exception is logged
			// and 0 is returned.
			dataList.clear();
			throw legoException;
		}catch(Exception e){
			dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!"+e.getMessage());
		}

		return 0 ;
	}

}
