/*
 * Serves DnsTopN rows to the report engine from a list cached in this instance, which is filled by
 * a DnsRequestOutTopNDataSet run with setIsIn(true). prepareData must run before fetchData, which
 * sorts the list in place on request and slices one 1-based page, and before getAllCount, which
 * returns the full row count. When the query fails, it also removes this session's entry from the
 * shared HttpUrlInTopNStaticData map.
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

public class HttpUrlInTopNDataSet extends IJavaDataSource{
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	/**
	 * Never reassigned, so prepareData returns 0 on every path that does not throw.
	 */
	private int success = 0;

	/**
	 * Sorts the list in place by the named bean property; "DESC", matched exactly, reverses the
	 * order, and anything else sorts ascending.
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
		// A zero page index and a zero page size mean no paging, and the live cached list is
		// returned.
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}
		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// For example, page 1 with size 5 over 3 rows gives start 0 and end 5, which is cut to 3,
		// so all three rows come back.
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
			//检查是否需要查询
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond,"HttpURlTopN");
			// Skipping the query leaves the previous rows in place.
			if(!needQuery4InteReport){
				return success ;
			}
			DnsRequestOutTopNDataSet dataset =  new DnsRequestOutTopNDataSet();
			dataset.setIsIn(true);
			List<?> isInteList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport");
			//将标识传到service层
			String  isInteReport  = String.valueOf(((JsonValueItem) isInteList.get(0)).getValue());
			if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
				// A case-insensitive "true" flag forwards the code "14" to the delegate.
				dataset.setTopnType4InteReport("14");
			}

			int rstCode = dataset.prepareData(reportId, dataSourceId, queryCond,sessionId);
			// On a non-zero code the old rows stay.
			if(0 == rstCode ){
				List<DnsTopN> data = dataset.getDataList();
				dataList.clear();
				if(null!=data){
					// Old rows are dropped on success; an empty result leaves no rows.
					if(!data.isEmpty()){
						dataList.clear();
						dataList.addAll(data);
					}
				}
			}
		}catch(LegoCheckedException legoException){
			// Both failure paths clear the local rows and remove the session's entry from the
			// singleton map, but only a LegoCheckedException is rethrown.
			dataList.clear();
			HttpUrlInTopNStaticData.getInstance().removeData(sessionId);
			throw legoException;
		}catch(Exception e){
			dataList.clear();
			HttpUrlInTopNStaticData.getInstance().removeData(sessionId);
			logger.error("DnsTopNDataSet prepareData() unknow exception!"+e.getMessage());

		}
		return success;
	}

}
