/*
 * Table data source for DnsTopN rows. It first checks through ReportAnalysisUtil whether the
 * SipCallerTopN query is needed for this request, then loads rows through a
 * DnsRequestOutTopNDataSet in inbound mode. An isInteReport value of "true" sets the delegate's
 * topn type to "12" before it runs. fetchData sorts the loaded dataList in place and pages it,
 * getAllCount counts it, and a failed preparation also removes the session's entry from
 * SipCalleeInTopNStaticData.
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
 * @Description dns状态分析表格数据源
 */
public class SipCallerInTopNDataSet extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows from the last successful preparation. They are left untouched when the query is skipped
     * or the delegate reports failure.
     */
    private List<DnsTopN> dataList = new ArrayList<DnsTopN>();
    /**
     * Success code. It is compared with the delegate's result and returned from prepareData.
     */
    private int success = 0;

    /**
     * @Method sortListByField
     * @Description 数据排序
     * @param beSortedList 待排序的列表
     * @param sortField 排序字段
     * @param sortType 排序类型
     * @return List<T> 排序后的列表
     */
    public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList, String sortField, String sortType) {
        // BeanComparator compares the named DnsTopN property. Only exactly "DESC" wraps it in a
        // ReverseComparator.
        Comparator<DnsTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the given list itself. fetchData passes dataList, so the new order persists.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * 获取表格数据
     */
    public List<?> fetchData(long offset, long limit, OrderInfo orderInfo, String reportId, long seriaId) {
        List<DnsTopN> orderList = null;

        if (null != orderInfo) {
            OrderInfo order = orderInfo;
            orderList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderList = dataList;
        }

        // Both values being zero means no paging, and the method returns dataList itself, not a
        // copy.
        if (offset == 0 && limit == 0) {
            return orderList;
        }

        List<DnsTopN> list = new ArrayList<DnsTopN>();
        // offset is a 1-based page, shown here with 7 rows and limit 3: offset 1 gives rows 0 to 2
        // and offset 2 gives rows 3 to 5. Offset 3 has i = 6 and j = 9 clamped to 7, so it returns
        // row 6 only.
        int i = (int) ((offset - 1) * limit);
        if (i < 0 || i >= orderList.size()) {
            i = orderList.size() - 1;
        }

        int j = (int) (offset * limit);
        if (j < 0 || j >= orderList.size()) {
            j = orderList.size();
        }

        // Skips subList on an empty list, where i would be -1.
        if (!orderList.isEmpty()) {
            list.addAll(orderList.subList(i, j));
            return list;
        }

        return list;
    }

    /**
     * 获取表格数据总量
     */
    public long getAllCount(String reportId, long seriaId) {
        return dataList.size();
    }

    /**
     * 准备数据，获取dns状态分析表格数据
     */
    public int prepareData(String reportId, String dataSetId, Map<?, ?> parametersMap, long sessionId) {
        try {
            boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(parametersMap, "SipCallerTopN");
            // A skipped query returns the success code without changing dataList.
            if (!needQuery4InteReport) return success;
            
            DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
            dataset.setIsIn(true);
            
            String isInteReport = String.valueOf(
                    ReportAnalysisUtil.getJsonValueItemList(parametersMap, "isInteReport").get(0).getValue());
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
                dataset.setTopnType4InteReport("12"); // 综合报表时，指定topn的扩展属性
            }
            
            // Rows replace the current ones on a success code; empty data leaves no rows.
            if (success == dataset.prepareData(reportId, dataSetId, parametersMap, sessionId)) {
                List<DnsTopN> data = dataset.getDataList();
                dataList.clear();
                if (null != data && !data.isEmpty()) {
                    dataList.clear();
                    dataList.addAll(data);
                }
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            // Removes this session's entry from SipCalleeInTopNStaticData, then rethrows.
            SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
            // Other exceptions get the same cleanup and are swallowed. Only the message is logged,
            // and the success code is returned.
            logger.error("DnsTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }

        return success;
    }

}
