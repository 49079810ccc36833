/*
 * Serves DnsGraph rows to the report engine from a list cached in this instance. prepareData runs
 * the query through a DnsRequestOutGraphDataSet with setIsIn(true) and copies its rows into
 * dataList. fetchData then sorts that list in place when asked and cuts one page from it, and
 * getAllCount gives its full size, so prepareData must run first.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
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

public class HttpUrlInGraphDataSet extends IJavaDataSource{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();


	/**
	 * Sorts the given list in place by the bean property named sortField and returns that same
	 * list; only the exact string "DESC" reverses the order, and any other value sorts ascending.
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
			// Sorting mutates dataList, so the new order persists into later fetches that pass no
			// OrderInfo.
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			orderedList = dataList;
		}
		// Both zero disables paging and returns the cached list itself, not a copy.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}
		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// Pages are 1-based: pageIndex 2, pageSize 10 over 25 rows gives rows 10 to 19, and page 3
		// gives end 30, which is cut to 25 below.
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
			//检查是否需要查询
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "HttpURlTopN");
			// When no query is needed, dataList keeps its old rows.
			if(!needQuery4InteReport){
				return 0 ;
			}
			DnsRequestOutGraphDataSet dataset =  new DnsRequestOutGraphDataSet();


			dataset.setIsIn(true);
			List<?> isInteList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport");
			//将标识传到service层
			String  isInteReport  = String.valueOf(((JsonValueItem) isInteList.get(0)).getValue());
			if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
				// Only an isInteReport value equal to "true", ignoring case, passes the code "14"
				// to the delegate.
				dataset.setTopnType4InteReport("14");
			}

			int rstCode = dataset.prepareData(reportId, dataSourceId, queryCond,sessionId);
			// A non-zero result code leaves dataList unchanged.
			if(0 == rstCode ){
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				if(null!=data){
					// An empty result leaves no rows.
					if(!data.isEmpty()){
						//清空列表中的数据
						dataList.clear();
						dataList.addAll(data);
					}
				}
			}
		}catch(LegoCheckedException legoException){
			// Checked framework errors clear the rows and propagate to the caller.
			dataList.clear();
			throw legoException;
		}catch(Exception e){
			// Other failures, such as an empty isInteReport list at get(0), clear the rows and are
			// only logged, and 0 is still returned.
			dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!"+e.getMessage());

		}
		return 0 ;
	}

}
