/*
 * Serves DnsGraph rows to the report engine from a list held in this instance, which is filled by
 * a DnsRequestOutGraphDataSet run with setIsIn(true) and report type 3. prepareData runs the query
 * on every call with no pre-check of the conditions. fetchData and getAllCount only read what it
 * stored, so it must run first.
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

public class HttpsSrcInGraphDataSet extends IJavaDataSource{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();


	/**
	 * Sorts the argument in place with a bean-property comparator and hands the same list back,
	 * and only the exact value "DESC" reverses the order.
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
			// This reorders dataList itself, so the sort outlives the call.
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}
		// Both arguments zero returns every row, as the cached list itself.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}
		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// With pageIndex 1 and pageSize 20 over 8 rows, start is 0 and end 20 is trimmed to 8, so
		// all eight rows are returned.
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

			dataset.setIsIn(true);
			dataset.setReportType(3);
			int rstCode = dataset.prepareData(reportId, dataSourceId, queryCond,sessionId);
			// A non-zero code keeps the previous rows.
			if(0 == rstCode ){
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				if(null!=data){
					// Results replace the cache; empty ones leave no rows.
					if(!data.isEmpty()){
						//清空列表中的数据
						dataList.clear();
						dataList.addAll(data);
					}
				}
			}
		}catch(LegoCheckedException legoException){
			// A LegoCheckedException clears the rows and is rethrown to the caller.
			dataList.clear();
			throw legoException;
		}catch(Exception e){
			// Unexpected failures are logged after the rows are cleared, and the method still
			// returns 0, as it does on success.
			dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!"+e.getMessage());
		}
		return 0 ;
	}

}
