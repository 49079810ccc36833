/*
 * Trend data source that loads DnsGraph rows through a DnsRequestOutGraphDataSet set to inbound
 * mode and hands them to the report engine sorted and paged. prepareData fills the instance-held
 * dataList, which fetchData and getAllCount then read. getPrepareParasMap passes the parameter map
 * to ReportAnalysisUtil and returns its result. Sorting reorders dataList in place, so a requested
 * order persists across fetches.
 */
package com.hs.atic.analysis.report.dns.topn;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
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
 * @Description dns状态分析趋势数据源
 */
public class SipCalleeInGraphDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rows from the last successful prepareData. New rows replace the old ones; they are never
	 * merged.
	 */
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

    public SipCalleeInGraphDataSet() {
	}
    
    /**
     * @Method sortListByField
     * @Description 数据排序
     * @param beSortedList 待排序的列表
     * @param sortField 排序字段
     * @param sortType 排序类型
     * @return List<T> 排序后的列表
     */
    public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList,String sortField,String sortType){
        // Compares the named bean property of each DnsGraph. Only the exact string "DESC" reverses
        // the order.
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")){
            comparator = new ReverseComparator(comparator);
        }
        // Reorders the caller's list in place and returns the same reference.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long offset, long limit, OrderInfo orderInfo,
    		String reportId, long seriaId) {
		List<DnsGraph> orderList = null;
		
		if(null != orderInfo){
			OrderInfo order = orderInfo;
			orderList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		}else{
			orderList = dataList;
		}
		
        // When offset and limit are both 0, all rows come back unpaged, as the live dataList.
        if(offset == 0 && limit == 0) {
            return orderList;
        }
        
        List<DnsGraph> list = new ArrayList<DnsGraph>();
        // offset counts pages from 1. For 8 rows and limit 5: offset 1 gives i = 0 and j = 5, rows
        // 0 to 4; offset 2 gives i = 5 and j = 10 clamped to 8, rows 5 to 7.
        int i = (int) ((offset-1) * limit);
        if(i < 0 || i >= orderList.size()) {
            i = orderList.size()-1;
        }

        int j = (int) (offset * limit);
        if(j < 0 || j >= orderList.size()) {
            j = orderList.size();
        }

        // Skipped for an empty list, where i would be -1.
        if(!orderList.isEmpty()) {
            list.addAll(orderList.subList(i, j));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String reportId, long seriaId) {
    	return dataList.size();
    }


    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
            String sqlId, Map<?, ?> parametersMap, long seriaId) {
        return ReportAnalysisUtil.getPrepareParasMap(parametersMap);
    }


    /**
     * 在dns表中获取选择时间范围的数据
     */
	@Override
	public int prepareData(String reportId, String sqlId, Map<?, ?> parametersMap, long sessionId) {
		try{
			DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
			dataset.setIsIn(true);
			// Only a return code of 0 lets the delegate's rows replace the current ones. Any other
			// code keeps the earlier rows.
			if(0 == dataset.prepareData(reportId, sqlId, parametersMap, sessionId)){
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				
				// A null or empty result leaves no rows.
				if(null != data && !data.isEmpty()){
					dataList.clear();
					dataList.addAll(data);
				}	
			}
		}catch(LegoCheckedException legoException) {
			// Clears the rows and rethrows. Unlike the TopN data sets, no per-session static data
			// is removed here.
			dataList.clear();
			throw legoException;
			
		}catch(Exception e){
			dataList.clear();
			// Other exceptions are swallowed, and only their message is logged.
			logger.error("DnsGraphDataSet prepareData() unknow exception!" + e.getMessage());
			
		}
        
        // 0 is returned on every path that does not rethrow, including after a swallowed
        // exception.
        return 0;
    }
}
