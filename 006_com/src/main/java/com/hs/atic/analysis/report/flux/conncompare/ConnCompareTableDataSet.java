/*
 * Serves connection comparison rows for one session to the report engine. prepareData takes the
 * session's list out of TransmitConnCompareData and filters it into dataList; fetchData and
 * getAllCount only read that list, so they see nothing until prepareData has added rows. fetchData
 * can sort dataList in place by a bean property, then cuts one page from it.
 */
package com.hs.atic.analysis.report.flux.conncompare;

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

/**
 * 流量分析中使用的数据源
 */
public class ConnCompareTableDataSet extends IJavaDataSource {

	/**
	 * 日志对象
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/*
	 * 报表数据保存list列表
	 */
	private List<ConnCompare> dataList = new ArrayList<ConnCompare>();

	/**
	 * 按照指定字段进行排序
	 * 
	 * @param beSortedList
	 *            待转换的集合
	 * @param sortField
	 *            排序字段
	 * @param sortType
	 *            排序类型
	 * @return 保存结果
	 */
	public List<ConnCompare> sortListByField(List<ConnCompare> beSortedList,
			String sortField, String sortType) {
		// BeanComparator reads the named bean property, so sortField must match a ConnCompare
		// getter such as "currentConn". Only an exact "DESC" reverses the order. The list passed
		// in is sorted in place, and that same list is returned.
		Comparator<ConnCompare> comparator = new BeanComparator(sortField);
		if (sortType.equals("DESC"))
			comparator = new ReverseComparator(comparator);
		Collections.sort(beSortedList, comparator);
		return beSortedList;
	}

	/**
	 * 方法说明： 获取数据，可分页，可排序
	 * 
	 * @param pageIndex
	 *            当前页
	 * @param pageSize
	 *            每页行数
	 * @param sortOrderInfo
	 *            排序条件
	 * @param dataSourceId
	 *            数据源ID
	 * @param sessionId
	 *            会话ID
	 */
	@Override
	public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortOrderInfo,
			String dataSourceId, long sessionId) {
		/*
		 * 【1】排序功能的实现
		 */
		List<ConnCompare> orderTmpList = null;
		// When an order is given, dataList itself is reordered, so the order carries over to later
		// calls that pass no order.
		if (null != sortOrderInfo) {
			//用户点击页面进行排序，按照用户的指定排序
			OrderInfo connOrderInfo = sortOrderInfo;
			
			orderTmpList = sortListByField(dataList, connOrderInfo.getOrderField(),
					connOrderInfo.getOrderType());
		} else {
			orderTmpList = dataList;
		}

		/*
		 * 【2】分页功能的实现
		 */
		// 【2.1】全量数据；如果没有进行分页设置，直接返回全量数据
		if (0 == pageIndex && 0 == pageSize) {
			// pageIndex 0 with pageSize 0 returns dataList itself rather than a copy.
			return orderTmpList;
		}

		// 【2.2】分页的底层数据实现
		List<ConnCompare> countList = new ArrayList<ConnCompare>();
		// Pages are 1-based. pageIndex 2 with pageSize 10 over 15 rows gives start 10 and end 20
		// clamped to 15, so rows 10 to 14. A start past the end, such as page 3 here (start 20),
		// drops to 14 and yields only the last row.
		int startIndex = (int) ((pageIndex - 1) * pageSize);
		if (startIndex < 0 || startIndex >= orderTmpList.size()) {
			startIndex = orderTmpList.size() - 1;
		}
		int endIndex = (int) (pageIndex * pageSize);
		if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderTmpList.size()) {
			endIndex = orderTmpList.size();
		}
		// With no rows, start becomes -1, so the slice is skipped and an empty list is returned.
		if (!orderTmpList.isEmpty()) {
			countList.addAll(orderTmpList.subList(startIndex, endIndex));
		}
		return countList;
	}

	/**
	 * 方法说明：准备数据，将原始数据转换为报表需要的数据
	 */
	@Override
	public int prepareData(String jaspResourceId, String dataSourceId,
			Map<?, ?> para, long sessionId) {
		logger.info("begin prepareData !");

		try {
			// 会话对应的数据对象
			List<ConnCompare> connTableData = TransmitConnCompareData
					.getInstance().getConnDataList(Long.valueOf(sessionId));
			// 清除资源
			TransmitConnCompareData.getInstance().removeConnData(Long.valueOf(sessionId));
			
			if (null == connTableData) {
				logger.info("getConnCompareData is null !");
			} else {
				for (ConnCompare connCompare : connTableData) {
					// Rows with both counts at zero or below are dropped. Kept rows are appended
					// to whatever dataList already holds.
					if (connCompare.getIncreaseConn() > 0
							|| connCompare.getCurrentConn() > 0) {
						dataList.add(connCompare);
					} 
				}
			}
		} catch (LegoCheckedException legoException) {
			// A LegoCheckedException empties dataList and propagates. Any other exception empties
			// it and is logged, and the method still returns 0.
			dataList.clear();
			throw legoException;
		} catch (Exception e) {
			dataList.clear();
			logger.error("ConnCompareTableDataSet prepareData happened exception !"
					+ e.getMessage());
		}

		return 0;
	}

	/**
	 * 方法说明：获取所有记录数
	 */
	@Override
	public long getAllCount(String dataSourceId, long sessionId) {
		return dataList.size();
	}

}
