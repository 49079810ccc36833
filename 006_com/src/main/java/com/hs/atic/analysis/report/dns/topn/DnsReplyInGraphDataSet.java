/*
 * Serves the inbound DNS graph rows to the report engine by borrowing another dataset. prepareData
 * builds a DnsRequestOutGraphDataSet switched to inbound mode, runs it with the same arguments and
 * copies its rows into dataList. fetchData then may sort and pages those rows, and getAllCount
 * reports how many there are. prepareData must run before the other calls, since they only read
 * dataList.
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

public class DnsReplyInGraphDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    private List<DnsGraph> dataList = new ArrayList<DnsGraph>();

    /**
     * Sorts in place by the named bean property with BeanComparator, descending only for the exact
     * string "DESC", and returns the same list.
     */
    public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList, String sortField, String sortType) {
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<DnsGraph> orderedList = null;
        // A requested order is applied to dataList itself, so it stays in place for later calls
        // that pass no order.
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        
        List<DnsGraph> list = new ArrayList<DnsGraph>();
        // Pages are 1-based. With 25 rows, page 3 of size 10 is rows 20–24, and page 4 is clamped
        // to the last row only. A page size of 0 with a nonzero page index gives an end that does
        // not exceed the start, so every row is returned.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        } 
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * The condition parameters come straight from ReportAnalysisUtil.getPrepareParasMap; the other
     * arguments are not used.
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,Map<?, ?> queryCond, long sessionId) {
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * Always returns 0. A LegoCheckedException is rethrown after the rows are cleared; any other
     * exception is logged and leaves the rows empty.
     */
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
            dataset.setIsIn(true);//为true时是dns请求包流入图dataset
            int success = dataset.prepareData(reportId, dataSourceId, queryCond, sessionId);
            
            // Rows are copied only on success with non-empty data; otherwise the list is left
            // empty.
            dataList.clear();
            if (0==success) {
                List<DnsGraph> data = dataset.getDataList();
    	       if (null != data && !data.isEmpty()) {
    	           dataList.clear();
    	           dataList.addAll(data);
    	       }
            }
            
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("DnsGraphDataSet prepareData() unknow exception!" +e.getMessage());
        }
        return 0;
    }

}
