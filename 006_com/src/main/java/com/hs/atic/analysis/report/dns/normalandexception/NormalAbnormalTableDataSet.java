/*
 * Supplies the table data set of the same report without running a query of its own. fetchData
 * takes the rows the chart data set posted to TransmitNormalAbnormalData for the session, removes
 * them there, and keeps them in cacheForTable. It then sorts that cache by the requested field and
 * returns one page as NormalAbnormalView copies, while getAllCount reports the cache size. The
 * chart data set's fetchData must therefore run first for the same session; otherwise the table
 * shows the rows cached by an earlier call, or nothing.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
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

/**
 * 报表数据来源类，用于报表生成表格数据
 *
 */
@SuppressWarnings("unchecked")
public class NormalAbnormalTableDataSet extends IJavaDataSource {
    /**
     * Holds the last rows picked up; it is replaced only when new rows were posted, so it can
     * outlive the session that filled it.
     */
    private List<NormalAbnormalForm> cacheForTable = new ArrayList<NormalAbnormalForm>();
    
    private Log log = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 获得与当前页对应的数据，先取图形报表传递过来的表格数据，没有时使用已缓存的数据
     * 
     * @param pageIndex 当前页
     * @param pageSize 页大小
     * @param sortList 排序字段
     * @param dataSourceId 数据源ID
     * @param sessionId 会话ID
     * @return 全部数据的子集
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {
        log.info("start NormalAbnormalTableDataSet fetchData");
        List<NormalAbnormalView> result = new ArrayList<NormalAbnormalView>();
        try {
            getNormalAbnormalTableData(sessionId);
            List<NormalAbnormalForm> resultList = new ArrayList<NormalAbnormalForm>();
            // The whole cache is sorted before paging, so pages follow the requested order.
            processOrder(sortList);
            processPaging(pageIndex, pageSize, resultList);
            for (NormalAbnormalForm normalAndExceptionForm : resultList) {
                result.add((NormalAbnormalView)ReportAnalysisUtil.copyProperties(normalAndExceptionForm, 
                        new NormalAbnormalView()));
            }

        } catch (LegoCheckedException legoException) {
            result.clear();
            log.error("NormalAbnormalTableDataSet fetchData() LegoCheckedException :"
                    + legoException.getErrorCode());
        } catch (Exception e) {
            result.clear();
            log.error("NormalAbnormalTableDataSet fetchData() unknow exception!"
                    + e.getMessage());
        }
        log.info("end NormalAbnormalTableDataSet fetchDate");
        return result;
    }
    

    /**
     * 获取图形报表的全局缓存，生成表格化的数据，并缓存起来
     * 
     * @param sessionId 会话ID
     */
    private void getNormalAbnormalTableData(long sessionId) {
        List<NormalAbnormalForm> tableData = TransmitNormalAbnormalData.getInstance()
                .getDataList(sessionId);
        // The entry is removed right after it is read, so each posted list is picked up once.
        TransmitNormalAbnormalData.getInstance().removeData(sessionId);
        if (null != tableData) {
            cacheForTable = tableData;
        }
    }
    
    /**
     * 提供查询所有数据的个数的方法，本方法必须实现IJavaDataSource类中的同名方法
     * 
     * @param dataSourceId 数据源ID
     * @param sessionId 会话ID
     * @return 缓存的数据条数
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reads only the cache that fetchData fills, so it is 0 before the first fetchData.
        return cacheForTable.size();
    }

    /**
     * 准备待执行的查询语句的参数
     * 
     * @param reportId 报表ID
     * @param dataSourceId 数据源ID
     * @param queryCond 查询条件
     * @param sessionId 会话ID
     * @return 0
     */
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        return 0;
    }
    
    /**
     * 表格化数据的分页处理
     * 
     * @param pageIndex 当前页
     * @param pageSize 页大小
     * @param resultList 用于存放当前页数据的列表
     */
    private void processPaging(long pageIndex, long pageSize,
            List<NormalAbnormalForm> resultList) {
        // Pages are 1-based. Example: with 25 rows and page size 10, page 2 gives rows 10-19 and
        // page 3 gives rows 20-24; a start beyond the end throws, and fetchData turns that into an
        // empty result.
        if (pageIndex != 0 && pageSize != 0) {
            int startIndex = (int) ((pageIndex - 1) * pageSize);
            if ((cacheForTable.size()) >= startIndex + pageSize) {
                resultList.addAll(cacheForTable.subList(startIndex, startIndex
                        + (int) pageSize));
            } else {
                resultList.addAll(cacheForTable.subList(startIndex, cacheForTable
                        .size()));
            }
        }
        // Both zero means every row; when exactly one of them is zero, nothing is added.
        if (pageIndex == 0 && pageSize == 0) {
            resultList.addAll(cacheForTable);
        }
    }
    
    /**
     * 表格化数据的排序处理
     * 
     * @param sortList 排序信息
     */
    private void processOrder(OrderInfo sortList) {
        // Without sort information the cache keeps its current order.
        if (null != sortList) {
            Collections.sort(cacheForTable, NormalAbnormalComparator
                    .getComparatorByFieldName(sortList.getOrderField(),
                            sortList.getOrderType()));
        }
    }

}
