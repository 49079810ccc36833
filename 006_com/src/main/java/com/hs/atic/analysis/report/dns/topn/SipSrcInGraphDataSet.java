/*
 * Supplies DnsGraph rows to the report engine for inbound traffic by source IP. prepareData
 * delegates the query to a DnsRequestOutGraphDataSet set for inbound, source-IP data and copies
 * its rows into dataList. fetchData sorts that same list in place and slices a page from it, and
 * getAllCount returns its size. prepareData must therefore run before fetchData or getAllCount,
 * and the instance keeps only the rows from its latest prepare.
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

public class SipSrcInGraphDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();
	
	// 排序
	public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList,
			String sortField, String sortType) {
		// BeanComparator compares the beans by the named property, read through its getter. Only
		// the exact string "DESC" reverses the order; any other value sorts ascending.
		Comparator<DnsGraph> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// Sorts the list passed in, not a copy, so when fetchData calls this, the new order of
		// dataList carries into later fetches.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize,
			OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsGraph> orderedList = null;
		
		// 排序
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = this.sortListByField(this.dataList,
					order.getOrderField(), order.getOrderType());
		} else {
			orderedList = this.dataList;
		}	
		// 分页
		if (pageIndex == 0 && pageSize == 0) {
			// 一次性生成报表
			return orderedList;
		}
		
		List<DnsGraph> list = new ArrayList<DnsGraph>();
		// Pages start at 1. For example, pageIndex 2 with pageSize 10 over 15 rows gives start 10
		// and end 20, which is clamped to 15, so rows 10 to 14 are returned.
		int startIndex = (int)((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			// A start past the data moves to the last row. For example, pageIndex 3 with pageSize
			// 10 over 15 rows gives start 14 and returns one row.
			startIndex = orderedList.size() - 1;
		}
		int endIndex = (int)(pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}
		
		// An empty list would give startIndex -1, so subList is skipped and an empty page is
		// returned.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
		}
		
		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return this.dataList.size();
	}
	
	/**
	 * 根据检索条件返回参数数据
	 */
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId){
		return ReportAnalysisUtil.getPrepareParasMap(queryCond);
	}
	
	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {

		try {
			// 检查是否需要查询应用内报表
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(
					 queryCond, "SipSrcTopN");
			if(!needQuery4InteReport){
				return 0;
			}

			DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
			//流入流量标志
			dataset.setIsIn(true);
			//源IP访问量
			dataset.setIsSrcIp(true);
			// 设置应用内报表使用
			//待确定走应用内的入参名称
			String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, 
					"isInteReport").get(0).getValue());
			if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
				//待确定报表类型常量
				dataset.setTopnType4InteReport("11");
			}
			// Only a zero result from the delegate replaces the data; an empty or null result leaves
			// no rows.
			if (0 == dataset.prepareData(reportId,
					dataSourceId, queryCond, sessionId)) {
				List<DnsGraph> data = dataset.getDataList();
				this.dataList.clear();
				if (null != data && !data.isEmpty()) {
					this.dataList.clear();
					this.dataList.addAll(data);
				}
			} 
			
		} catch (LegoCheckedException legoException) {
			// A checked failure empties the rows so that later fetches cannot return the previous
			// data, and the exception then goes to the caller.
			this.dataList.clear();
			throw legoException;
		} catch (Exception e) {
			// Other exceptions are logged and swallowed, so the method still returns 0, now with
			// no rows.
			this.dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!"
					+ e.getMessage());
		}
		return 0;

	}

}
