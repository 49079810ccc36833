/*
 * Supplies outbound source-IP top-N rows by handing the query to a DnsRequestOutTopNDataSet set to
 * outbound, report type 1 and source IP. prepareData has to run before fetchData and getAllCount,
 * which read the dataList it fills. When preparation fails, the rows and this session's entry in
 * DnsRequestSrcIpOutTopNStaticData are dropped.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class DnsRequestSrcIpOutTopNDataSet extends IJavaDataSource {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows of the last successful preparation, reordered in place whenever fetchData is given a
	 * sort order.
	 */
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	/**
	 * Expected delegate result and this method's return value, fixed at 0.
	 */
	private int success = 0;
	public DnsRequestSrcIpOutTopNDataSet(){

	}

	/**
	 * Builds a BeanComparator on the named property and reverses it for the exact value "DESC". It
	 * sorts the passed list itself and returns it; a null sortType throws.
	 */
	public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList,String sortField,String sortType)
	{
		Comparator<DnsTopN> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
		{
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsTopN> orderedList = null;
		if (null != sortList) {
			// 如果排序条件不为空，进行排序操作
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());

		} else {
			orderedList = dataList;
		}
		// Page 0 with size 0 returns every row, unpaged.
		if (pageIndex == 0 && pageSize == 0) { // 分页操作
			return orderedList;
		}
		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// With 15 rows, page 2 of size 10 runs from 10 to 20, and the end is cut to 15. Page 3
		// starts at 20, which is out of range, so it is moved to 14 and returns the last row only.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size())
			startIndex = orderedList.size() - 1;
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
			endIndex = orderedList.size();
		// The empty list sets the start to -1, so subList is skipped here.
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
	public int prepareData(String reportId, String dataSourceId,Map<?, ?> queryCond, long sessionId) {
		try{
			// Returns 0 with no change to the rows when this entry is not needed by the condition
			// map.
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond,"SrcIpRequestTopN");
			if (!needQuery4InteReport){
				return 0;
			}
			DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
			dataset.setIsIn(false);
			dataset.setReportType(1);
			dataset.setIsSrcIp(true);

			// A true isInteReport value, in any letter case, sets the delegate to top-N type 7. If
			// the item list is empty, get(0) throws and the generic catch below handles it.
			String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
			if (!AticUtil.isNull(isInteReport)&&isInteReport.equalsIgnoreCase("true")){
				dataset.setTopnType4InteReport("7");
			}

			// Replaces the rows after the delegate succeeds; an empty list leaves no rows.
			if (success == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
				List<DnsTopN> data = dataset.getDataList();
				dataList.clear();
				if (null != data && !data.isEmpty()) {
					dataList.clear();
					dataList.addAll(data);
				}
			}
		}catch (LegoCheckedException legoException){
			dataList.clear();
			DnsRequestSrcIpOutTopNStaticData.getInstance().removeData(sessionId);
			throw legoException;
		}catch (Exception e){
			dataList.clear();
			DnsRequestSrcIpOutTopNStaticData.getInstance().removeData(sessionId);
			logger.error("DnsTopNDataSet prepareData() unknow exception!"+e.getMessage());
		}
		return success;
	}

}
