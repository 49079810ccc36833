/*
 * Supplies inbound top-N rows by handing the query to a DnsRequestOutTopNDataSet with only the
 * inbound flag set, and with no integrated-report check. prepareData fills dataList, which
 * fetchData sorts and pages and getAllCount counts. A failed preparation empties the rows and
 * removes this session's entry from HttpHostInTopNStaticData.
 */
package com.hs.atic.analysis.report.dns.topn;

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

public class HttpHostInTopNDataSet extends IJavaDataSource {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	/**
	 * Rows of the last successful preparation; fetchData sorts this list in place when an order is
	 * given.
	 */
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	/**
	 * Both the delegate result that counts as success and the value prepareData returns; it is 0.
	 */
	private int success = 0;
	public HttpHostInTopNDataSet(){

	}

	/**
	 * Sorts in place by the named property, reversed for the exact value "DESC"; sortType must not
	 * be null.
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
		if (pageIndex == 0 && pageSize == 0) { // 分页操作
			return orderedList;
		}
		List<DnsTopN> list = new ArrayList<DnsTopN>();
		// With 15 rows, page 2 of size 10 covers rows 10 to 14. Page 3 starts past the end, so it
		// is moved to 14 and returns one row.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size())
			startIndex = orderedList.size() - 1;
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
			endIndex = orderedList.size();
		// Skips subList on an empty list, where the start is -1.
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
			DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
			dataset.setIsIn(true);
			// Rows are replaced on success; an empty result leaves no rows.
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
			HttpHostInTopNStaticData.getInstance().removeData(sessionId);
			throw legoException;
		}catch (Exception e){
			dataList.clear();
			HttpHostInTopNStaticData.getInstance().removeData(sessionId);
			logger.error("DnsTopNDataSet prepareData() unknow exception!"+e.getMessage());
		}
		return success;
	}

}
