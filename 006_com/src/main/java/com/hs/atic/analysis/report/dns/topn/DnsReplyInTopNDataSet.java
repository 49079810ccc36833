/*
 * Serves inbound DNS top-N rows by delegating to a DnsRequestOutTopNDataSet set to inbound mode.
 * prepareData copies the delegate's rows into dataList when the delegate reports 0, and fetchData
 * and getAllCount read only that list. On a failure the rows are cleared and the session's entry
 * in DnsReplyInTopNStaticData is removed as well.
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

public class DnsReplyInTopNDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);   
    
    private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
    
    /**
     * Private and never reassigned. prepareData returns this field, not its local variable of the
     * same name, so it always reports 0.
     */
    private int success = 0;
    
    /**
     * Sorts in place by the named bean property, descending only for the exact string "DESC", and
     * returns the same list.
     */
    public List<DnsTopN> sortListByField(List<DnsTopN>  beSortedList,String sortField,String sortType){  
        Comparator<DnsTopN> comparator = new BeanComparator(sortField);  
        if (sortType.equals("DESC")){  
           comparator = new ReverseComparator(comparator);   
        }  
        Collections.sort(beSortedList, comparator);  
        return  beSortedList;     
    }
    
    public List<?> fetchData(long pageIndex, long pageSize,OrderInfo sortList,String dataSourceId,long sessionId) {
        List<DnsTopN> orderedList = null;
        // A requested sort reorders dataList itself, so the new order remains for later calls that
        // pass no order.
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }else{
            orderedList = dataList;
        }
        
        if(pageIndex == 0 && pageSize == 0){
            return orderedList;
        }
        
        List<DnsTopN> list = new ArrayList<DnsTopN>();
        // Pages are 1-based. With 25 rows, page 3 of size 10 is rows 20–24. Page 4 clamps the
        // start to 24 and the end to 25, giving the last row. Page size 0 with page index 1 gives
        // start 0 and end 0, so an empty list.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if(startIndex < 0 || startIndex >= orderedList.size()){
            startIndex = orderedList.size()-1;
        } 
        int endIndex = (int) (pageIndex * pageSize);
        if(endIndex < 0 || endIndex >= orderedList.size()){
            endIndex = orderedList.size();
        }
        
        if(!orderedList.isEmpty()){
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    public long getAllCount(String dataSourceId,long sessionId) {
        return dataList.size();
    }

    /**
     * The delegate's status only decides whether its rows are copied; it is not what this method
     * returns.
     */
    public int prepareData(String reportId, String dataSourceId,Map<?, ?> queryCond,long sessionId) {
        try {
            DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
            dataset.setIsIn(true);
            int success = dataset.prepareData(reportId, dataSourceId, queryCond, sessionId);
            dataList.clear();
            if(0==success){
        	List<DnsTopN> data = dataset.getDataList();
	            // Rows from an earlier call are dropped before this result is copied in.
	            if(null != data && !data.isEmpty()){
	                dataList.clear();
	                dataList.addAll(data);
	            }
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            // Both catch paths do the same cleanup; only the checked exception is rethrown to the
            // engine.
            DnsReplyInTopNStaticData.getInstance().removeData(sessionId);
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            DnsReplyInTopNStaticData.getInstance().removeData(sessionId);
            logger.error("DnsTopNDataSet prepareData() unknow exception!" +e.getMessage());        
        }
        return success;
    }
}
