/*
 * Supplies the inbound flow-comparison table to the report engine. The engine's query condition
 * gives an average-or-maximum mode through prepareData. That call must come first, because the
 * mode decides which rows fetchData keeps. fetchData takes the session's rows from the shared
 * TransmitFlowCompareData holder and removes them there, then keeps the rows with positive traffic
 * in the chosen mode. It sorts the kept rows with FlowCompareComparator, cuts out the requested
 * page, and copies each row into a FlowCompareView. getAllCount reports the size of the filtered
 * cache, so it reflects whatever the last fetchData left there.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlowCompareTableDataSet extends IJavaDataSource {
	private Log log = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Per-instance state shared by fetchData, getAllCount and the paging and sort helpers. Rows
	 * are appended on each fetch and never cleared here.
	 */
	private List<FlowCompareForm> cacheForTable = new ArrayList<FlowCompareForm>();
	/**
	 * Set by prepareData. A value of 2 filters on average flows and 1 on maximum flows. Any other
	 * value, including the default 0 before prepareData runs, keeps no rows.
	 */
	private int avgOrMax;
	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		log.info("start fetchData");
		List<FlowCompareView> resultList = new ArrayList<FlowCompareView>();

		try {
			// Sorting runs on the whole cache before paging, so each page is a slice of one global
			// order.
			getFlowCompareTableData(sessionId);

			List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
			processOrder(sortList);
			processPaging(pageIndex, pageSize, result);

			for (FlowCompareForm flowCompareForm : result) {
				resultList.add((FlowCompareView)ReportAnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
			}
		} catch (LegoCheckedException legoException) {
			resultList.clear();
			log.error("FlowCompareTableDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
		} catch (Exception e) {
			resultList.clear();
			log.error("FlowCompareTableDataSet fetchData() unknow exception!" + e.getMessage());
		}
		
		log.info("end fetchData");
		return resultList;
	}
	
	private void getFlowCompareTableData(long sessionId)  {
		// The holder's entry is removed as soon as it is read, so the same session's data is
		// consumed by the first fetch.
		List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
		TransmitFlowCompareData.getInstance().removeData(sessionId);

		if (null != tableData) {
			// A row is kept if either direction has positive traffic in the chosen mode. A null
			// reply value counts as no traffic. Since avgOrMax holds one value, each row is added
			// at most once per fetch.
			for (FlowCompareForm flowCompareForm : tableData) {
				// check if the form has valid data
				if (2 == avgOrMax  && (flowCompareForm.getInFlow() > 0 || (null != flowCompareForm.getReplyInFlow() && flowCompareForm.getReplyInFlow() > 0))) {
					cacheForTable.add(flowCompareForm);
				}
				if (1 == avgOrMax  && (flowCompareForm.getMaxInFlow() > 0 || (null != flowCompareForm.getReplyMaxInFlow() && flowCompareForm.getReplyMaxInFlow() > 0))) {
					cacheForTable.add(flowCompareForm);
				}
			}
		}
	}
	
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return cacheForTable.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		List<JsonValueItem> jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
		// Only the first combobox item is read. An empty list or a non-numeric value throws here.
		avgOrMax = Integer.parseInt(jsonValueItemList.get(0).getValue());

		return 0;
	}

	// paging process
	private void processPaging(long pageIndex, long pageSize, List<FlowCompareForm> resultList) {
		if (pageIndex != 0 && pageSize != 0) {
			// Pages are 1-based. For example, pageIndex 3 with pageSize 10 gives startIndex 20.
			// That covers rows 20 to 29 when the cache holds 30 or more, or rows 20 to size-1 when
			// it holds fewer. A start past the end makes subList throw.
			int startIndex = (int) ((pageIndex - 1) * pageSize);

			if (cacheForTable.size() >= startIndex + pageSize) {
				resultList.addAll(cacheForTable.subList(startIndex, startIndex + (int) pageSize));
			} else {
				resultList.addAll(cacheForTable.subList(startIndex, cacheForTable.size()));
			}
		}

		// Both zero means "return everything". If only one of the two is zero, no rows are
		// returned.
		if (pageIndex == 0 && pageSize == 0) {
			resultList.addAll(cacheForTable);
		}
	}

	// order process
	private void processOrder(OrderInfo sortList) {
		if (null != sortList) {
			// A null OrderInfo keeps rows in the order the holder supplied them.
			Collections.sort(cacheForTable, FlowCompareComparator.getComparatorByFieldName(sortList.getOrderField(), sortList.getOrderType()));
		}
	}
}
