/*
 * Supplies a report data source that lists the attack source IPs of one exact attack log, with
 * their packet and kilobit rates. prepareData reads the log id and collector IP from the query
 * conditions and fetches the flow string from the data stat service. It parses each group of that
 * string into a row and stores the rows in dataList, sorted by kbps descending. fetchData and
 * getAllCount then serve that shared list, so prepareData has to run first. fetchData can re-sort
 * the list by a requested field, and then either cuts it to a chart-sized head or returns one page
 * of it.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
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

/**
 * TOPN攻击源IP统计.
 * 
 */
public class AttackSrcTopNDataSet extends IJavaDataSource{
	/**
	 * Row cap used when both pageIndex and pageSize are zero, which fetchData treats as a chart
	 * request.
	 */
	public static final int CHART_NUM = 10;
	public static final int NUM_THREE = 3;
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	private List<AttackSrcTopN> dataList = new ArrayList<AttackSrcTopN>();

	private IDataStatService dataStatService;
	/**
	 * 根据排序字段以及排序方式对list排序.
	 * 
	 * @param beSortedList 待排序list
	 * @param sortField 排序字段
	 * @param sortType 排序方式，asc或desc
	 * @return 排序后的list
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<AttackSrcTopN> sortListByField(List<AttackSrcTopN> beSortedList, String sortField, String sortType) {
		// The display column holds compressed IPs, so sorting on it is redirected to the raw
		// address property; any other name goes straight to BeanComparator as a bean property
		// name.
		sortField = "displayAttackScrIp".equalsIgnoreCase(sortField)?"attackScrIp":sortField;

		Comparator<AttackSrcTopN> comparator = new BeanComparator(sortField);
		// Only the exact string "DESC" reverses the order; "desc" or any other value sorts
		// ascending.
		if (sortType.equals("DESC")) {
			comparator = new ReverseComparator(comparator);
		}
		// Sorts in place, so the caller's list, dataList when called from fetchData, keeps the new
		// order for later calls.
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}


	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

		List<AttackSrcTopN> data = null;
		if (sortList != null) {
			OrderInfo order = sortList;
			data = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		} else {
			data = dataList;
		}
		// Returns at most the first CHART_NUM rows, as a view of data rather than a copy.
		if (pageIndex == 0 && pageSize == 0) {
			if (data.size() > CHART_NUM) {
				data = data.subList(0, CHART_NUM);
			}
			return data;
		}
		List<AttackSrcTopN> list = new ArrayList<AttackSrcTopN>();
		// Pages are 1-based: with 25 rows, page 3 of size 10 gives start 20 and end 30, which is
		// clamped to 25, returning rows 20 to 24. Page 4 gives start 30, which falls back to 24,
		// so only the last row is returned.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= data.size()) {
			startIndex = data.size() - 1;
		}
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= data.size()) {
			endIndex = data.size();
		}
		// On an empty list startIndex becomes -1, so subList is skipped and an empty list is
		// returned.
		if (!data.isEmpty()) {
			list.addAll(data.subList(startIndex, endIndex));
			return list;
		} else {
			return list;
		}

	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return (long) dataList.size();
	}

	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

		logger.info("start AttackSrcTopNDataSet prepareData");

		try {
			List<JsonValueItem> jsonValueItem = null;
			jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackExactLogPkid");
			// Only the first value of each condition is used; a missing or non-numeric id ends in
			// the general catch below.
			Long attackExactLogPkid = Long.parseLong(jsonValueItem.get(0).getValue());

			jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "collectorIp");
			String collectorIp = String.valueOf(jsonValueItem.get(0).getValue());

			dataStatService = ReportAnalysisUtil.getDataStatService();
			AttackExactLogForm attackExactLogForm = dataStatService.getAttackSrcFlow(attackExactLogPkid, collectorIp);
			if (null != attackExactLogForm && !AticUtil.isNull(attackExactLogForm.getAttackSrcIpFlow())) {
				String attackSrcFlowData = attackExactLogForm.getAttackSrcIpFlow();//ip1,pps1,kbps1;ip2,pps2,kbps2;...
				String[] attackSrcFlow= attackSrcFlowData.split(";");
				AttackSrcTopN attackSrcTopN = null;
				for(int i =0; i < attackSrcFlow.length; i++) {//每组攻击源IP流量
					attackSrcTopN = new AttackSrcTopN();
					String[] itemFlowData = attackSrcFlow[i].split(",");  //ip,pps,kbps
					if(NUM_THREE == itemFlowData.length) {//三个元素齐全才算有效
						attackSrcTopN.setAttackScrIp(itemFlowData[0]);
						attackSrcTopN.setDisplayAttackScrIp(IPUtil4Atic.compressIP(itemFlowData[0]));
						// A non-numeric pps or kbps throws here and is caught below, which
						// discards every row parsed so far.
						attackSrcTopN.setPps(Long.parseLong(itemFlowData[1]));
						attackSrcTopN.setKbps(Long.parseLong(itemFlowData[2]));
						dataList.add(attackSrcTopN);
					}
				}
				//按Kbps降序排序
				dataList = sortListByField(dataList, "kbps", "DESC");
			}

		} catch (LegoCheckedException legoException) {
			// Rows are cleared before rethrowing, so a failed preparation leaves no partial data
			// behind.
			dataList.clear();
			logger.error("AttackSrcTopNDataSet prepareData() legoException!" + legoException.getMessage());
			throw legoException;
		} catch (Exception e) {
			// Other failures are only logged and swallowed, so the report runs with an empty list.
			dataList.clear();
			logger.error("AttackSrcTopNDataSet prepareData() unknow exception!" + e.getMessage());
		}
		logger.info("end AttackSrcTopNDataSet prepareData");
		// Returns 0 whether or not rows were parsed; only LegoCheckedException reaches the caller.
		return 0;
	}

	@Override
	public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
			long sessionId) {
		// Built only from the query conditions, independent of the parsed rows.
		return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
	}

	/**
	 * Hands out the live list, which later sorts by fetchData reorder.
	 */
	public List<AttackSrcTopN> getDataList() {
		return dataList;
	}
}
