/*
 * Report data source for top-N rows, filled by setting up a DnsRequestOutTopNDataSet (inbound,
 * report type 2, source-IP mode) and taking over its resulting list. For integrated reports it
 * also picks the delegate's top-N type from the "unit" condition. prepareData fills dataList,
 * fetchData sorts and pages it, and getAllCount counts it. On failure, the session's entry in
 * HttpSrcInTopNStaticData is removed along with the local rows.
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

public class HttpSrcInTopNDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private List<DnsTopN> dataList = new ArrayList<>();
    private int success = 0;

    /**
     * Reorders beSortedList itself through BeanComparator on the named property and hands back the
     * same list. "DESC" in exact case reverses the order; anything else is ascending.
     */
    public List<DnsTopN> sortListByField(List<DnsTopN> beSortedList,
                                         String sortField, String sortType) {
        Comparator<DnsTopN> comparator;
        comparator = new BeanComparator(sortField);
        if ((sortType.equals("DESC"))) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * With pageIndex and pageSize both 0 the result is dataList itself, not a copy; otherwise a
     * new list holds one 1-based page.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
                             String dataSourceId, long sessionId) {
        List<DnsTopN> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(),
                    order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // no paging requested: return the whole list
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<DnsTopN> list = new ArrayList<DnsTopN>();
        // Example: pageIndex 1 and pageSize 5 over 3 rows gives startIndex 0 and endIndex 5, which
        // is cut to 3, so all three rows come back.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if ((startIndex < 0) || (startIndex >= orderedList.size()))
            startIndex = orderedList.size() - 1;

        int endIndex = (int) (pageIndex * pageSize);
        if ((endIndex < 0) || (endIndex >= orderedList.size()))
            endIndex = orderedList.size();

        // An empty list leaves startIndex at -1, so subList is only called when rows exist.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        } else {
            return list;
        }
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Returns 0 unless a LegoCheckedException is rethrown. Other exceptions, such as a unit that
     * is not a number, are logged and leave dataList empty.
     */
    public int prepareData(String reportId, String dataSourceId,
                           Map<?, ?> queryCond, long sessionId) {
        try {
            // skip the query when the integrated report does not need this data set
            boolean needQuery4InteReport = ReportAnalysisUtil
                    .checkNeedQuery4InteReport(queryCond,
                            "HttpSrcTopN");
            if (!needQuery4InteReport) {
                return 0;
            }

            DnsRequestOutTopNDataSet dataset = new DnsRequestOutTopNDataSet();
            dataset.setIsIn(true);
            dataset.setReportType(2);
            dataset.setIsSrcIp(true);

            // String.valueOf turns a null value into the text "null", which is not "true". So only
            // a value reading true, in any letter case, enters the integrated-report branch.
            String isInteReport = String.valueOf(ReportAnalysisUtil
                    .getJsonValueItemList(queryCond, "isInteReport")
                    .get(0).getValue());
            if (!AticUtil.isNull(isInteReport)
                    && (isInteReport.equalsIgnoreCase("true"))) {
                // unit 2 selects type "16" for the delegate, and any other parsed number selects
                // "1". A value that is not an integer throws NumberFormatException before the
                // delegate runs.
                int unit = Integer.parseInt(ReportAnalysisUtil
                        .getJsonValueItemList(queryCond, "unit").get(0).getValue());
                if (unit == 2)
                    dataset.setTopnType4InteReport("16");
                else
                    dataset.setTopnType4InteReport("1");
            }

            // Only a delegate result of 0 replaces dataList; a null or empty delegate list leaves
            // it empty after the clear.
            if (0 == dataset.prepareData(reportId, dataSourceId, queryCond,
                    sessionId)) {
                // take over the data prepared by the delegate data set
                List<DnsTopN> data = dataset.getDataList();
                dataList.clear();

                if (null != data && !data.isEmpty()) {
                    dataList.clear();
                    dataList.addAll(data);
                }
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            // Drops this session's rows from the shared static map as well, so a failed run keeps
            // nothing stored for it.
            HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
            logger.error("DnsTopNDataSet prepareData() unknow exception!"
                    + e.getMessage());
        }
        return success;
    }
}
