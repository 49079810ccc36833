/*
 * Table data set that shows the rows the chart data set stored for the same session in
 * TransmitAnalyzeSuccessRateData. Each fetchData takes that session's list and removes it from the
 * store, sorts it by the requested field, and returns one page. The chart's fetch must therefore
 * run before the table's for the rows to be current. getAllCount reports the size of the list held
 * from the last fetch.
 */
package com.hs.atic.analysis.report.dns.analyzesuccessrate;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyzeSuccessRateTableDataSet extends IJavaDataSource {

    private Log log = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Replaced only when a stored list is found, so a later fetch with nothing stored pages the
     * same rows again.
     */
    private List<AnalyzeSuccessRateForm> cacheForTable = new ArrayList<>();

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return 0;
    }

    @Override
    public long getAllCount(String reportId, long dataSourceId) {
        return cacheForTable.size();
    }

    private void getAnalyzeSuccessRateTableData(long sessionId) {
        List<AnalyzeSuccessRateForm> tableData =
            TransmitAnalyzeSuccessRateData.getInstance().getDataList(sessionId);
        // Removed right after reading, so each stored list is consumed by a single fetch.
        TransmitAnalyzeSuccessRateData.getInstance().removeData(sessionId);
        if (null != tableData) {
            cacheForTable = tableData;
        }
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        log.info("start AnalyzeSuccessRateTableDataSet fetchData");
        List<AnalyzeSuccessRateView> resultList = new ArrayList<>();
        try {
            // 获取解析成功率表格数据
            getAnalyzeSuccessRateTableData(sessionId);

            List<AnalyzeSuccessRateForm> result = new ArrayList<>();
            processOrder(sortList);
            processPaging(pageIndex, pageSize, result);

            for (AnalyzeSuccessRateForm analyzeSuccessRateForm : result) {
                resultList.add(
                    (AnalyzeSuccessRateView)ReportAnalysisUtil.copyProperties(analyzeSuccessRateForm,
                        new AnalyzeSuccessRateView()));
            }
        } catch (LegoCheckedException legoException) {
            resultList.clear();
            log.error(
                "AnalyzeSuccessRateTableDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {
            resultList.clear();
            log.error("AnalyzeSuccessRateTableDataSet fetchData() unknow exception!" + e.getMessage());
        }
        log.info("end AnalyzeSuccessRateTableDataSet fetchData");
        return resultList;
    }

    /**
     * pageIndex is 1-based. Example: 25 rows with pageSize 10 give rows 10 to 19 for page 2 and
     * rows 20 to 24 for page 3. If only one of the two values is 0, nothing is added.
     */
    private void processPaging(long pageIndex, long pageSize, List<AnalyzeSuccessRateForm> resultList) {
        if (pageIndex != 0 && pageSize != 0) {
            int startIndex = (int)((pageIndex - 1) * pageSize);
            if (cacheForTable.size() >= startIndex + pageSize) {
                resultList.addAll(cacheForTable.subList(startIndex, startIndex + (int)pageSize));
            } else {
                resultList.addAll(cacheForTable.subList(startIndex, cacheForTable.size()));
            }
        }

        // 页码和页大小都为0时返回全部数据
        if (pageIndex == 0 && pageSize == 0) {
            resultList.addAll(cacheForTable);
        }
    }

    private void processOrder(OrderInfo sortList) {
        // Sorts the cached list in place, so the order carries over to later pages. Without a sort
        // order, rows stay as stored by the chart data set.
        if (null != sortList) {
            Collections.sort(cacheForTable, AnalyzeSuccessRateComparator.getComparatorByFieldName(sortList.getOrderField(),
                sortList.getOrderType()));
        }
    }

}
