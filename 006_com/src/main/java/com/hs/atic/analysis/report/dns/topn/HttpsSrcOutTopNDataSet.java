/*
 * Report table data source that fills its rows by running a DnsRequestOutTopNDataSet in outbound
 * mode with report type 3, then hands them to the report engine sorted and paged. prepareData must
 * run first, because it fills the instance-held dataList that fetchData and getAllCount read
 * afterwards. Sorting reorders that same list in place, so an order requested by one fetch stays
 * in effect for later fetches.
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

/**
 * @Description dns状态分析表格数据源
 */
public class HttpsSrcOutTopNDataSet extends IJavaDataSource{

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
	/**
	 * Rows copied from the delegate in prepareData. Sorting, paging and counting all read this
	 * list, and it is only replaced when the delegate reports success.
	 */
	private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
	/**
	 * Result code that is compared with the delegate's return value. prepareData also returns it
	 * on every path that does not rethrow.
	 */
	private int success=0;
	
    /**
     * @Method sortListByField
     * @Description 数据排序
     * @param beSortedList 待排序的列表
     * @param sortField 排序字段
     * @param sortType 排序类型
     * @return List<T> 排序后的列表
     */
    public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList,String sortField,String sortType){
        // BeanComparator reads the named bean property from each DnsTopN and compares the values.
        // Any sortType other than exactly "DESC" keeps ascending order.
        Comparator<DnsTopN> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")){
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the passed list itself, so the caller's list is reordered and the same reference
        // is returned.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
	/**
	 * 获取表格数据
	 */
	public List<?> fetchData(long offset, long limit, OrderInfo orderInfo,
			String reportId, long seriaId) {
		List<DnsTopN> orderList = null;
		
		if(null != orderInfo){
			OrderInfo order = orderInfo;
			orderList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
		}else{
			orderList = dataList;
		}
		
        // An offset of 0 with a limit of 0 means no paging: the whole list comes back, and it is
        // dataList itself rather than a copy.
        if(offset == 0 && limit == 0) {
            return orderList;
        }
        
        List<DnsTopN> list = new ArrayList<DnsTopN>();
        // offset is a 1-based page number. With 25 rows and limit 10: offset 2 gives i = 10 and j
        // = 20, rows 10 to 19; offset 3 gives i = 20 and j = 30 clamped to 25, the last five rows;
        // offset 4 gives i = 30, moved to 24, so only the last row is returned.
        int i = (int) ((offset-1) * limit);
        if(i < 0 || i >= orderList.size()) {
            i = orderList.size()-1;
        }

        int j = (int) (offset * limit);
        if(j < 0 || j >= orderList.size()) {
            j = orderList.size();
        }

        // For an empty list i would be -1, so subList is skipped and an empty page is returned.
        if(!orderList.isEmpty()) {
            list.addAll(orderList.subList(i, j));
            return list;
        }

        return list;
	}

	/**
	 * 获取表格数据总量
	 */
	public long getAllCount(String reportId, long seriaId) {
		// Counts every prepared row, regardless of paging.
		return dataList.size();
	}

	/**
	 * 准备数据，获取dns状态分析表格数据
	 */
    public int prepareData(String reportId, String dataSetId, Map<?, ?> parametersMap, long sessionId) {
    	try{
    		DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
    		// Configures the delegate before its prepareData runs. Its rows are only taken when it
    		// returns the success code.
    		dataset.setIsIn(false);
    		dataset.setReportType(3);
    		// On any other return code, the previously prepared rows are left unchanged.
    		if(success == dataset.prepareData(reportId, dataSetId, parametersMap, sessionId)){
    			List<DnsTopN> data = dataset.getDataList();
    			dataList.clear();
    			// An empty or null result leaves no rows.
    			if(null != data && !data.isEmpty()){
    				dataList.clear();
    				dataList.addAll(data);
    			}
    		}
    	} catch(LegoCheckedException legoException) {
    		dataList.clear();
    		// Before rethrowing, the rows are emptied and this session's entry is dropped through
    		// removeData on HttpSrcOutTopNStaticData.
    		HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
    		throw legoException;
		} catch(Exception e) {
			dataList.clear();
			HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
			// Other exceptions get the same cleanup and are then swallowed. Only the message is
			// logged, not the stack trace, and the success code is still returned.
			logger.error("DnsTopNDataSet prepareData() unknow exception!" + e.getMessage());
		}
    	
        return success;
    }

    
}
