/*
 * Provides the outbound counterpart of the flow-comparison table. It follows the same prepare,
 * fetch, filter, sort, page and copy sequence, but reads its rows from
 * TransmitFlowCompareOutBoundData. prepareData stores the average-or-maximum mode that the filter
 * depends on, so it must precede fetchData. The filtered rows build up in cacheForTable.
 * getAllCount and paging both read that cache, and sorting reuses the shared FlowCompareComparator
 * registry. Failures produce an empty page rather than an exception.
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

public class FlowCompareTableOutBoundDataSet extends IJavaDataSource {
	private Log log = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows accumulate across fetchData calls on the same instance. getAllCount returns the size
	 * after the latest append.
	 */
	private List<FlowCompareForm> cacheForTable = new ArrayList<FlowCompareForm>();
	/**
	 * Stays 0 until prepareData runs. In that state the filter adds nothing and the table is
	 * empty.
	 */
	private int avgOrMax;
	
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		log.info("start fetchData");
		List<FlowCompareView> resultList = new ArrayList<FlowCompareView>();

		try {
			// The session's rows must be loaded before sorting and paging, since both operate only
			// on the cache.
			getFlowCompareTableData(sessionId);

			List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
			processOrder(sortList);
			processPaging(pageIndex, pageSize, result);

			for (FlowCompareForm flowCompareForm : result) {
				// Each form is copied into a new view object. The view is what the engine
				// receives, so the cached forms themselves are not handed out.
				resultList.add((FlowCompareView)ReportAnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
			}
		} catch (LegoCheckedException legoException) {
			// The error messages name the inbound class. The catch still returns an empty page for
			// checked and unchecked failures alike.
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
		// Reading and then removing the entry means the outbound holder supplies a session's rows
		// only once.
		List<FlowCompareForm> tableData = TransmitFlowCompareOutBoundData.getInstance().getDataList(sessionId);
		TransmitFlowCompareOutBoundData.getInstance().removeData(sessionId);

		if (null != tableData) {
			for (FlowCompareForm flowCompareForm : tableData) {
				// check if the form has valid data
				if (2 == avgOrMax  && (flowCompareForm.getInFlow() > 0 || (null != flowCompareForm.getReplyInFlow() && flowCompareForm.getReplyInFlow() > 0))) {
					// In average mode, a zero inFlow with a null or zero replyInFlow drops the
					// row.
					cacheForTable.add(flowCompareForm);
				}
				// Max mode checks maxInFlow and replyMaxInFlow, as in FlowCompareTableDataSet.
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
		// The mode comes from the first "type_combobox" item and is parsed as an int. A missing or
		// non-numeric value throws.
		avgOrMax = Integer.parseInt(jsonValueItemList.get(0).getValue());

		return 0;
	}

	// paging process
	private void processPaging(long pageIndex, long pageSize, List<FlowCompareForm> resultList) {
		if (pageIndex != 0 && pageSize != 0) {
			// For example, pageIndex 2 and pageSize 25 give startIndex 25, so the slice is rows 25
			// to 49, or up to the end if fewer exist. The cast truncates the long values to int.
			int startIndex = (int) ((pageIndex - 1) * pageSize);

			if (cacheForTable.size() >= startIndex + pageSize) {
				resultList.addAll(cacheForTable.subList(startIndex, startIndex + (int) pageSize));
			} else {
				resultList.addAll(cacheForTable.subList(startIndex, cacheForTable.size()));
			}
		}

		// Both zero returns the whole sorted cache. A mixed case, such as pageIndex 0 with
		// pageSize 10, returns nothing.
		if (pageIndex == 0 && pageSize == 0) {
			resultList.addAll(cacheForTable);
		}
	}

	// order process
	private void processOrder(OrderInfo sortList) {
		if (null != sortList) {
			// The order field and type come straight from the engine. An unrecognised field makes
			// the comparator lookup throw, which fetchData turns into an empty page.
			Collections.sort(cacheForTable, FlowCompareComparator.getComparatorByFieldName(sortList.getOrderField(), sortList.getOrderType()));
		}
	}
}
