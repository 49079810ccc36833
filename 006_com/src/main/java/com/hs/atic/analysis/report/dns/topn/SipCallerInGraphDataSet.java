/*
 * Trend data source for DnsGraph rows. It first asks ReportAnalysisUtil whether the SipCallerTopN
 * query is needed for this request, then loads rows through a DnsRequestOutGraphDataSet in inbound
 * mode. When the isInteReport parameter is "true", the delegate also gets topn type "12" before it
 * runs. The rows land in dataList, which fetchData sorts in place and pages and getAllCount
 * counts, and getPrepareParasMap hands the parameter map to ReportAnalysisUtil.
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

/**
 * @Description dns状态分析趋势数据源
 */
public class SipCallerInGraphDataSet extends IJavaDataSource {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	/**
	 * Rows from the last successful preparation. They stay unchanged when the query is skipped or
	 * the delegate returns a non-zero code.
	 */
	private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

    public SipCallerInGraphDataSet() {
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
        // Reads the named property of each DnsGraph. Only "DESC" reverses the order.
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")){
            comparator = new ReverseComparator(comparator);
        }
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
		
        // When both values are zero, every row comes back unpaged, and the list returned is
        // dataList itself.
        if(offset == 0 && limit == 0) {
            return orderList;
        }
        
        List<DnsGraph> list = new ArrayList<DnsGraph>();
        // 1-based page arithmetic, with 30 rows and limit 10: offset 3 gives i = 20 and j = 30,
        // rows 20 to 29. Offset 5 gives i = 40, moved to 29, and j clamped to 30, so one row is
        // returned.
        int i = (int) ((offset-1) * limit);
        if(i < 0 || i >= orderList.size()) {
            i = orderList.size()-1;
        }

        int j = (int) (offset * limit);
        if(j < 0 || j >= orderList.size()) {
            j = orderList.size();
        }

        // Needed because i is -1 for an empty list.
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
			boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(parametersMap, "SipCallerTopN");
            // When the query is not needed, 0 is returned at once and dataList keeps whatever it
            // held.
            if (!needQuery4InteReport) return 0;
			
			DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
			dataset.setIsIn(true);
			
			String isInteReport = String.valueOf(
	                ReportAnalysisUtil.getJsonValueItemList(parametersMap, "isInteReport").get(0).getValue());
            // equalsIgnoreCase also accepts "TRUE" or "True". Any other value leaves
            // setTopnType4InteReport uncalled.
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
                dataset.setTopnType4InteReport("12"); // 综合报表时，指定topn的扩展属性
            }
			
			// Rows are used only when the delegate returns 0. A null or empty result leaves no rows.
			if(0 == dataset.prepareData(reportId, sqlId, parametersMap, sessionId)){
				List<DnsGraph> data = dataset.getDataList();
				dataList.clear();
				
				if(null != data && !data.isEmpty()){
					dataList.clear();
					dataList.addAll(data);
				}	
			}
		}catch(LegoCheckedException legoException) {
			dataList.clear();
			// Rethrown after the rows are cleared. No per-session static data is touched here.
			throw legoException;
			
		}catch(Exception e){
			dataList.clear();
			logger.error("DnsGraphDataSet prepareData() unknow exception!" + e.getMessage());
			
		}
        
        // 0 is returned on every path that does not rethrow.
        return 0;
    }
}
