/*
 * Serves DNS cache rows to a report engine. prepareData takes the list left for the session in
 * TransmitData, merges records that share a DNS name, and sorts them by pps in descending order.
 * fetchData can re-sort the list and then cuts out one page, and getAllCount gives the merged
 * size. All three methods share dnsCacheList, so prepareData must run first for each session.
 */
package com.hs.atic.analysis.report.dns.cache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 查询数据源
 *
 */
public class DnsCacheTableDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Starts empty and is replaced by prepareData. fetchData sorts this same list in place, so a
	 * requested order stays in effect for later calls.
	 */
	private List<DnsCache> dnsCacheList = new ArrayList<DnsCache>();

	/**
	 * Sorts the given list in place by the bean property named sortField. Only the exact,
	 * case-sensitive "DESC" reverses the order; any other type sorts ascending.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public List<DnsCache> sortListByField(List<DnsCache> beSortedList, String sortField, String sortType) {
		Comparator<DnsCache> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC")) comparator = new ReverseComparator(comparator);

		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
		List<DnsCache> orderedList = null;
		if (null != sortList) {
			orderedList = this.sortListByField(dnsCacheList, sortList.getOrderField(), sortList.getOrderType());
		} else {
			orderedList = dnsCacheList;
		}

		/* 满足此条件，导出时全量导出，无需分页查询 */
		if (pageIndex == 0 && pageSize == 0)
			return orderedList;

		List<DnsCache> list = new ArrayList<DnsCache>();

		// Pages are 1-based. Page 3 of size 10 over 25 rows gives start 20 and end 30, which is
		// clamped to 25, so 5 rows come back. A start past the end falls back to the last row, so
		// page 5 returns only row 24.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderedList.size())
			startIndex = orderedList.size() - 1;

		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size())
			endIndex = orderedList.size();

		// With no rows the start index is -1, so subList must be skipped and the empty list
		// returned.
		if (!orderedList.isEmpty()) {
			list.addAll(orderedList.subList(startIndex, endIndex));
			return list;
		}
		return list;
	}

	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dnsCacheList.size();
	}

	/**
	 * 合并不同时间段的相同的记录信息
	 * 
	 * @return int
	 */
	@Override
	public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
		try {
			// The handed-over list is removed from TransmitData right after it is read, so it can
			// be prepared only once per session.
			dnsCacheList = TransmitData.getInstance().getDataList().get(sessionId);
			TransmitData.getInstance().removeData(sessionId);

			if (null == dnsCacheList || dnsCacheList.isEmpty()) {
				logger.info("dnsCacheList is null or empty");
				dnsCacheList = new ArrayList<DnsCache>();
				return 0;
			}

			Map<String, Integer> countMap = new HashMap<String, Integer>();
			for (int i = 0; i < dnsCacheList.size(); i++) {
				DnsCache di = dnsCacheList.get(i);
				countMap.put(di.getDnsName(), 1);

				// Each removal during the backwards scan only shifts entries already visited.
				// Index i also stays valid, because only entries after it are removed.
				for (int j = dnsCacheList.size() - 1; j > i; j--) {
					this.fillCountMap(di, j, countMap);
				}
			}

			// Averages pps over the merged records that had a non-zero pps. Name A with pps 10, 0
			// and 20 becomes one record summing to 30 with a count of 2, which gives 15.
			for (int i = 0; i < dnsCacheList.size(); i++) {
				DnsCache di = dnsCacheList.get(i);
				int times = 1;
				if (!countMap.isEmpty())
					times = countMap.get(di.getDnsName());
				if (times > 1)
					di.setPps((di.getPps()) / times);
			}
		} catch (LegoCheckedException legoException) {
			dnsCacheList.clear();
			throw legoException;
		} catch (Exception e) {
			dnsCacheList.clear();
			logger.error("DnsCacheTableDataSet prepareData happened exception !" + e.getMessage());
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		Comparator<DnsCache> comparator = new BeanComparator("pps");
		comparator = new ReverseComparator(comparator);
		Collections.sort(dnsCacheList, comparator);

		logger.info("end prepareDate");
		return 0;
	}

	/**
	 * 将位置 j 上与 di 同名的记录合并到 di 中，并从列表中移除该记录
	 * 
	 * @param di 合并目标记录
	 * @param j 元素的位置
	 * @param countMap 记录每个名称合并次数的map
	 */
	private void fillCountMap(DnsCache di, int j, Map<String, Integer> countMap) {// NOSONAR
		DnsCache dj = dnsCacheList.get(j);
		if (di.getDnsName().equals(dj.getDnsName())) {
			String dnsName = di.getDnsName();
			// The duplicate is removed even when its pps is 0, but only a non-zero pps raises the
			// count used as the divisor.
			if (0 != dj.getPps()) {
				di.setPps((di.getPps()) + (dj.getPps()));
				if (countMap.containsKey(dnsName)) {
					int times = countMap.get(dnsName);
					times++;
					countMap.remove(dnsName);
					countMap.put(dnsName, times);
				} else {
					countMap.put(dnsName, 1);
				}
			}
			dnsCacheList.remove(j);
		}
	}

}
