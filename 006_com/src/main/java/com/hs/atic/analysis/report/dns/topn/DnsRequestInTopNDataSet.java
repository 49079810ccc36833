/*
 * Supplies inbound DNS request TopN rows to the report engine by running a
 * DnsRequestOutTopNDataSet with isIn set to true and copying its rows into dataList. prepareData
 * must run first, because fetchData and getAllCount only read dataList, and fetchData may reorder
 * it in place. When prepareData fails, it also removes this session's entry from the
 * DnsRequestInTopNStaticData cache.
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
 * 入方向 DNS 请求 TopN 统计数据集
 */
public class DnsRequestInTopNDataSet extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private List<DnsTopN> dataList = new ArrayList<DnsTopN>();

    private int success = 0;

    
    /**
     * @description: 排序并返回
     * 
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return List<DnsTopN>
     */
    @SuppressWarnings("unchecked")
    public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList, String sortField, String sortType) {
        // Only an exact "DESC" reverses the order; other values sort ascending by the named bean
        // property.
        Comparator<DnsTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId) {
        List<DnsTopN> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // When both are zero, dataList itself is returned unpaged.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<DnsTopN> list = new ArrayList<DnsTopN>();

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
        return dataList.size();
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            // 检查是否需要进行查询操作(在报告中，是否使用了DNSRequestTopN组件)
            boolean needQuery4InteReport =
                    ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "DnsRequestTopN");
            // Reports without the DnsRequestTopN component skip the query and keep the previous
            // rows.
            if (!needQuery4InteReport) {
                return 0;
            }
            DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
            dataset.setIsIn(true);
            dataset.setReportType(1);

            // 交互式报告时指定 topn 维度类型
            String isInteReport = String.valueOf(ReportAnalysisUtil
                    .getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
            // Only the first isInteReport value is read, and an empty item list would make get(0)
            // throw into the generic catch below. The comparison ignores case, so "TRUE" also
            // counts.
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
                dataset.setTopnType4InteReport("8");
            }

            if (0 == dataset.prepareData(reportId, dataSourceId, queryCond, sessionId)) {
                List<DnsTopN> data = dataset.getDataList();
                dataList.clear();
                if (null != data && !data.isEmpty()) {
                    dataList.clear();
                    dataList.addAll(data);
                }
            }
        } catch (LegoCheckedException legoException) {
            // Checked errors empty the list, drop this session's cached inbound data, and
            // propagate; other exceptions do the same but are only logged.
            dataList.clear();
            DnsRequestInTopNStaticData.getInstance().removeData(sessionId);
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            DnsRequestInTopNStaticData.getInstance().removeData(sessionId);
            logger.error("DnsTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        // Returns the success field, which this class never changes from 0.
        return success;
    }

}
