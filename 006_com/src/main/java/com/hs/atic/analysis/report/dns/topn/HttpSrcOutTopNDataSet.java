/*
 * Provides top-N rows by driving a DnsRequestOutTopNDataSet with the inbound flag off, report type
 * 2 and source-IP mode, and adopting the list it prepares. In an integrated report, the "unit"
 * condition decides which top-N type the delegate uses. prepareData has to run before fetchData,
 * which sorts and pages the shared dataList, and before getAllCount, which counts it. A failed
 * preparation also drops this session from HttpSrcOutTopNStaticData.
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

public class HttpSrcOutTopNDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	private int success = 0;

	/**
	 * Sorts the list argument in place by the named bean property and returns it; the exact string
	 * "DESC" flips the order.
	 */
	public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList,
			String sortField, String sortType) {
		Comparator<DnsTopN> comparator;
		comparator = new BeanComparator(sortField);
		if ((sortType.equals("DESC"))) {
			comparator = new ReverseComparator(comparator);
		}
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * When both pageIndex and pageSize are 0 the caller gets dataList itself; otherwise it gets a
	 * fresh list holding one 1-based page.
	 */
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
			String dataSourceId, long sessionId) {
		List<DnsTopN> orderedList = null;
		if (null != sortList) {
			OrderInfo order = sortList;
			orderedList = sortListByField(dataList, order.getOrderField(),
					order.getOrderType());
		} else {
			orderedList = dataList;
		}

		// no paging requested: return the whole list
		if (pageIndex == 0 && pageSize == 0) {
			return orderedList;
		}

		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// pageIndex 2 and pageSize 10 over 15 rows gives startIndex 10 and endIndex 20, cut to 15,
		// so the page holds rows 10 to 14.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if ((startIndex < 0) || (startIndex >= orderedList.size()))
			startIndex = orderedList.size() - 1;

		int endIndex = (int) (pageIndex * pageSize);
		if ((endIndex < 0) || (endIndex >= orderedList.size()))
			endIndex = orderedList.size();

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

	/**
	 * Returns 0 unless it throws, and only a LegoCheckedException leaves the method as an
	 * exception.
	 */
	public int prepareData(String reportId, String dataSourceId,
			Map<?, ?> queryCond, long sessionId) {
		try {
			// skip the query when the integrated report does not need this data set
			boolean needQuery4InteReport = ReportAnalysisUtil
					.checkNeedQuery4InteReport(queryCond,
							"HttpSrcTopN");
			if (!needQuery4InteReport) {
				return 0;
			}

			DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
			dataset.setIsIn(false);
			dataset.setReportType(2);
			dataset.setIsSrcIp(true);
			// A null value becomes the text "null" here, which fails the "true" test. The type is
			// therefore set only for an explicit true, in any letter case.
			String isInteReport = String.valueOf(ReportAnalysisUtil
					.getJsonValueItemList(queryCond, "isInteReport")
					.get(0).getValue());
			if (!AticUtil.isNull(isInteReport)
					&& (isInteReport.equalsIgnoreCase("true"))) {
				int unit = Integer.parseInt(ReportAnalysisUtil
						.getJsonValueItemList(queryCond, "unit")
						.get(0).getValue());
				// unit 2 gives the delegate type "17", and every other integer gives "2". A unit
				// that does not parse fails the whole preparation through the generic catch.
				if (unit == 2)
					dataset.setTopnType4InteReport("17");
				else
					dataset.setTopnType4InteReport("2");
			}

			// dataList is replaced only on a delegate result of 0, and stays empty when the
			// delegate returns null or no rows.
			if (0 == dataset.prepareData(reportId, dataSourceId, queryCond,
					sessionId)) {
				// take over the data prepared by the delegate data set
				List<DnsTopN> data = dataset.getDataList();
				dataList.clear();

				if (null != data && !data.isEmpty()) {
					dataList.clear();
					dataList.addAll(data);
				}
			}
		} catch (LegoCheckedException legoException) {
			dataList.clear();
			// Removes this session's entry from the shared map before rethrowing.
			HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
			logger.error("DnsTopNDataSet prepareData() unknow exception!"
					+ e.getMessage());
		}
		return success;
	}
}
