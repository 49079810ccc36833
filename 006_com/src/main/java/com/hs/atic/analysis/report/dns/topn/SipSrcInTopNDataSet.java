/*
 * Supplies DnsTopN rows to the report engine for inbound traffic by source IP. prepareData fills
 * dataList from a DnsRequestOutTopNDataSet set for inbound, source-IP data. fetchData sorts
 * dataList in place and slices a page, and getAllCount returns its size. On failure, prepareData
 * also drops this session's entry from the shared SipSrcInTopNStaticData map.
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

public class SipSrcInTopNDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	/**
	 * Serves both as the value prepareData returns and as the delegate result that counts as
	 * success; nothing here changes it.
	 */
	private int success = 0;

	// 排序

	public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList,
			String sortField, String sortType) {
		Comparator<DnsTopN> comparator = new BeanComparator(sortField);
		// Only the exact string "DESC" reverses the order; any other value sorts ascending by the
		// named bean property.
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}


	@Override
	public List<?> fetchData(long pageIndex, long pageSize,
			OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsTopN> orderedList = null;

		// 排序
		if (null != sortList) {
			OrderInfo order = sortList;
			// Sorting changes dataList itself, so the order chosen by one fetch stays in place for
			// the next fetch that has no sort.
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

		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// For example, pageIndex 1 with pageSize 20 over 8 rows gives start 0 and end 20, which is
		// clamped to 8, so the whole list is returned.
		int startIndex = (int)((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size()) {
			startIndex = orderedList.size() - 1;
		}
		int endIndex = (int)(pageIndex * pageSize);
		// If the end is negative after the cast, is not past the start, or reaches the size, it
		// falls back to the list size.
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
			endIndex = orderedList.size();
		}

		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
		}

		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return this.dataList.size();
	}
	@Override
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {

		try {
			// 检查是否需要查询应用内报表
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(
					 queryCond, "SipSrcTopN");
			// When no query is needed, rows from any previous prepare stay as they are.
			if(!needQuery4InteReport){
				return success;
			}
			DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
			//流入流量标志
			dataset.setIsIn(true);
			//源IP访问量
			dataset.setIsSrcIp(true);
			// 设置应用内报表使用
			//待确定走应用内的入参名称
			String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond,
					"isInteReport").get(0).getValue());
			if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
				// The delegate gets this report type only when isInteReport reads true, ignoring
				// case.
				dataset.setTopnType4InteReport("11");
			}

			// Rows are replaced when the delegate returns zero; an empty list leaves no rows.
			if (success == dataset.prepareData(reportId,
					dataSourceId, queryCond, sessionId)) {
				List<DnsTopN> data = dataset.getDataList();
				this.dataList.clear();
				if (null != data && !data.isEmpty()) {
					this.dataList.clear();
					this.dataList.addAll(data);
				}
			}
		} catch (LegoCheckedException legoException) {
			this.dataList.clear();
			//查询数据失败后，删除map中内存数据，防止重复内存积累
		    SipSrcInTopNStaticData.getInstance().removeData(sessionId);
			throw legoException;
		} catch (Exception e) {
			// Other exceptions are logged and swallowed, so the caller still receives success,
			// with an empty list.
			this.dataList.clear();
			//查询数据失败后，删除map中内存数据，防止重复内存积累
		    SipSrcInTopNStaticData.getInstance().removeData(sessionId);
			logger.error("DnsTopNDataSet prepareData() unknow exception!"
					+ e.getMessage());
		}
		return success;

	}


}
