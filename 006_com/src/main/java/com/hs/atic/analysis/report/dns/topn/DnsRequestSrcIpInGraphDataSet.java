/*
 * Supplies inbound DNS request trend rows counted by source IP. prepareData runs a
 * DnsRequestOutGraphDataSet with isIn and isSrcIp set to true, which forces attack type 1 in its
 * conditions, and copies the resulting rows into dataList. fetchData and getAllCount only read
 * that list after prepareData, and fetchData may reorder it in place.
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
 * 按源 IP 统计的入方向 DNS 请求趋势图数据集
 */
public class DnsRequestSrcIpInGraphDataSet extends IJavaDataSource {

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
        // Only an exact "DESC" reverses the order; other values sort ascending by the named bean
        // property.
        Comparator<DnsGraph> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts in place; fetchData passes dataList itself, so the order persists.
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

        // When both are zero, dataList itself is returned, unpaged.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<DnsGraph> list = new ArrayList<DnsGraph>();

        // Pages are 1-based. With 25 rows and pageSize 10, page 3 gives start 20, with end 30
        // clamped to 25, so 5 rows. Page 4 gives start 30, moved to 24, so only the last row is
        // returned.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // Empty data leaves startIndex at -1, so subList is skipped.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts all prepared rows, not the current page.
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
            // 检查是否需要进行查询操作(在报告中，是否使用了SrcIpRequestTopN组件)
            boolean needQuery4InteReport =
                    ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "SrcIpRequestTopN");
            // When the component is absent, nothing is queried and dataList keeps its previous
            // rows.
            if (!needQuery4InteReport) {
                return 0;
            }
            DnsRequestOutGraphDataSet dataset = new DnsRequestOutGraphDataSet();
            dataset.setIsIn(true);
            dataset.setReportType(1);
            // Source-IP mode makes the delegate override the selected attack type with 1 and pass
            // the flag into its data request.
            dataset.setIsSrcIp(true);
            
            if (0 == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
                List<DnsGraph> data = dataset.getDataList();
                dataList.clear();
                // Existing rows are dropped; an empty result leaves the list empty.
                if (null != data && !data.isEmpty()) {
                    dataList.clear();
                    dataList.addAll(data);
                }
            }
        } catch (LegoCheckedException legoException) {
            // Checked errors empty the list and propagate; other exceptions empty it, are logged,
            // and 0 is still returned.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("DnsGraphDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

}
