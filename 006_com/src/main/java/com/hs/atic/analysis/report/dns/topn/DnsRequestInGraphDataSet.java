/*
 * Supplies inbound DNS request trend rows to the report engine by running a
 * DnsRequestOutGraphDataSet with isIn set to true and copying its rows into dataList. prepareData
 * must run first, because fetchData and getAllCount only read dataList. fetchData may also reorder
 * dataList in place.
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
 * 入方向 DNS 请求趋势图数据集
 */
public class DnsRequestInGraphDataSet extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private List<DnsGraph> dataList = new ArrayList<DnsGraph>();


    /**
     * @description: 排序并返回
     * 
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return List<DnsGraph>
     */
    @SuppressWarnings("unchecked")
    public List<DnsGraph> sortListByField(List<DnsGraph> beSortedList, String sortField, String sortType) {
        // Only an exact "DESC" reverses the order; any other value sorts ascending by the named
        // bean property.
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts in place; fetchData passes dataList itself, so the new order persists into later
        // calls.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<DnsGraph> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // When both are zero there is no paging, and dataList itself is returned, not a copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<DnsGraph> list = new ArrayList<DnsGraph>();

        // Pages are 1-based. With 25 rows and pageSize 10, page 2 gives rows 10 to 19. Page 3
        // gives start 20, with end 30 clamped to 25. Page 4 gives start 30, which is moved to 24,
        // so only the last row comes back.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // An empty list leaves startIndex at -1, so subList is skipped.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every prepared row, regardless of paging.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            // 检查是否需要进行查询操作(在报告中，是否使用了DNSRequestTopN组件)
            boolean needQuery4InteReport =
                    ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "DnsRequestTopN");
            // If the report does not use the DnsRequestTopN component, nothing is queried and
            // dataList keeps its previous rows.
            if (!needQuery4InteReport) {
                return 0;
            }
            // The value isIn true is passed on to the delegate's topn-type processing.
            DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
            dataset.setIsIn(true);
            dataset.setReportType(1);

            // dataList is replaced by the delegate's rows when it reports success; an empty result
            // leaves it empty.
            if (0 == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
                List<DnsGraph> data = dataset.getDataList();
                dataList.clear();
                if (null != data && !data.isEmpty()) {
                    dataList.clear();
                    dataList.addAll(data);
                }
            }
        } catch (LegoCheckedException legoException) {
            // Checked errors empty the list and propagate; other exceptions empty it, are logged,
            // and 0 is returned.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("DnsGraphDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }
}
