/*
 * Serves DnsTopN rows to the report engine from a per-instance list, which prepareData fills by
 * running a DnsRequestOutTopNDataSet with setIsIn(true) and report type 3. fetchData sorts that
 * list in place when an OrderInfo is given and slices a 1-based page from it, while getAllCount
 * returns its total size. Failures clear the list and call removeData for the session on the
 * HttpSrcInTopNStaticData singleton.
 */
package com.hs.atic.analysis.report.dns.topn;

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

public class HttpsSrcInTopNDataSet extends IJavaDataSource{
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	/**
	 * Stays 0, so every normal return of prepareData reports 0.
	 */
	private int success = 0;

	/**
	 * Reorders the passed list by reflection on the named property and returns it, and only "DESC"
	 * reverses the order.
	 */
	public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList,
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
		List<DnsTopN> orderedList = null;
		if(null != sortList){
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		}else{
			orderedList = dataList;
		}
		// When both are zero there is no paging, and the cached list is returned directly.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// pageIndex 2 with pageSize 4 over 6 rows gives start 4 and end 8, which is trimmed to 6,
		// so rows 4 and 5 are returned.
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
	public int prepareData(String reportId, String dataSourceId,
					Map<?, ?> queryCond,long sessionId) {

		try{
			DnsRequestOutTopNDataSet dataset =  new DnsRequestOutTopNDataSet();
			dataset.setIsIn(true);
			dataset.setReportType(3);
			int rstCode = dataset.prepareData(reportId, dataSourceId, queryCond,sessionId);
			// Only a zero code replaces the rows; otherwise they stay as they were.
			if(0 == rstCode ){
				List<DnsTopN> data = dataset.getDataList();
				dataList.clear();
				if(null!=data){
					// Prior rows are dropped; an empty result leaves no rows.
					if(!data.isEmpty()){
						dataList.clear();
						dataList.addAll(data);
					}
				}
			}
		}catch(LegoCheckedException legoException){
			// Checked framework errors propagate after this cleanup, while the other exceptions
			// below are logged instead.
			dataList.clear();
			HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
			throw legoException;
		}catch(Exception e){
			dataList.clear();
			HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
			logger.error("DnsTopNDataSet prepareData() unknow exception!"+e.getMessage());

		}
		return success;
	}

}
