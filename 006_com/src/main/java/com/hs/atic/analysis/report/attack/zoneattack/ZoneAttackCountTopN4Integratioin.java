/*
 * Converts the zone attack ranking into rows for an integrated report. prepareData runs
 * ZoneAttackCountTopNDataSet with the same query conditions. For each ranked zone it fetches a
 * total-date string through a ZoneAttackTimeTopNDataSet and builds ZoneOrIpTopNView rows in
 * dataList. When the query asks for it, a copy of those rows is handed to
 * TransmitZoneOrIpTopNViewData under the session id. fetchData and getAllCount read the same
 * dataList, so prepareData has to run before them.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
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

public class ZoneAttackCountTopN4Integratioin extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Rows built by the last prepareData, shared by fetchData and getAllCount; cleared when
     * prepareData fails.
     */
    private List<ZoneOrIpTopNView> dataList = new ArrayList<ZoneOrIpTopNView>();
    /**
     * Kept from prepareData so getAttackTotalDate can pass the same report and data source ids to
     * each per-zone query.
     */
    private String reportId;
    private String dataSourceId;

    /**
     * Sorts the given list in place by the named bean property using BeanComparator and returns
     * that same list; "DESC" reverses the order, and any other sortType stays ascending.
     */
    public List<ZoneOrIpTopNView> sortListByField(List<ZoneOrIpTopNView> beSortedList, String sortField,
            String sortType) {
        Comparator<ZoneOrIpTopNView> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * When an OrderInfo is given, dataList itself is sorted, so the new order also persists for
     * later calls and for getAllCount's underlying list.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceID,
            long sessionId) {
        List<ZoneOrIpTopNView> orderedList = null;
        // 有排序
        if (sortList != null) {
            OrderInfo order = sortList;
            // 根据排序域排序
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else {
            orderedList = dataList;
        }

        // Both zero means no paging: the whole ordered list is returned, and that is dataList
        // itself, not a copy.
        if (pageIndex == 0L && pageSize == 0L) {
            return orderedList;
        }

        List<ZoneOrIpTopNView> list = new ArrayList<ZoneOrIpTopNView>();
        // Pages are 1-based: pageIndex 2 with pageSize 10 gives start 10. A start past the end is
        // pulled back to the last row, so with 15 rows pageIndex 3 gives start 14 and end 15 and
        // returns only the final row.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end past the list, or not after start, is clamped to the size; with 15 rows, page 2
        // of size 10 has end 20, which becomes 15, so rows 10 to 14 are returned.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // The empty check guards subList, because startIndex is -1 when there are no rows; an
        // empty list yields an empty page.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String dataSourceID, long sessionId) {
        return dataList.size();
    }

    @Override
    public int prepareData(String reportID, String dataSourceID, Map<?, ?> queryCond, long sessionId) {
        // The ids are stored before processFinalData because getAttackTotalDate reuses them for
        // every zone query.
        this.reportId = reportID;
        this.dataSourceId = dataSourceID;
        ZoneAttackCountTopNDataSet zoneAttackCountTopNDataSet = new ZoneAttackCountTopNDataSet();
        try {
            dataList = new ArrayList<ZoneOrIpTopNView>();
            zoneAttackCountTopNDataSet.prepareData(reportID, dataSourceID, queryCond, sessionId);
            // 获取数据并处理
            List<ZoneAttackCountTopN> tempZoneAttackTopnData = zoneAttackCountTopNDataSet.getDataList();
            // processFinalData appends to dataList, which is emptied at the start of each call.
            processFinalData(tempZoneAttackTopnData, queryCond, sessionId);
            // Only the first value of isNeedTransmitChartData is read. A case-insensitive "true"
            // hands over a copy of the rows, so a later in-place sort by fetchData does not
            // reorder what was handed over.
            String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil
                    .getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
            if (!AticUtil.isNull(isNeedTransmitChartData)
                    && isNeedTransmitChartData.equalsIgnoreCase("true")) {
                TransmitZoneOrIpTopNViewData.getInstance()
                        .addDataList(new ArrayList<ZoneOrIpTopNView>(dataList), sessionId);
            }
        }
        catch (LegoCheckedException legoException) {
            // Checked framework errors leave no partial rows and are rethrown to the caller.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e) {
            // Any other exception is only logged, so prepareData still returns 0, with an empty
            // dataList.
            dataList.clear();
            logger.error(
                    "ZoneAttackCountTopN4Integratioin prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end ZoneAttackCountTopN4Integratioin prepareData");
        return 0;
    }

    /* *************************预处理数据方法BEGIN>>>>>>>>>>>>>>>> */
    private void processFinalData(List<ZoneAttackCountTopN> tempZoneAttackTopnData,
            Map<?, ?> queryCond, long sessionId) {
        // One ZoneAttackTimeTopNDataSet instance is reused for all zones. Each zone row gets its
        // name, attack count and total-date string.
        if (null != tempZoneAttackTopnData && !tempZoneAttackTopnData.isEmpty()) {
            ZoneAttackTimeTopNDataSet zoneAttackTimeTopNDataSet = new ZoneAttackTimeTopNDataSet();
            for (ZoneAttackCountTopN temp : tempZoneAttackTopnData) {
                ZoneOrIpTopNView zoneOrIpTopNView = new ZoneOrIpTopNView();
                zoneOrIpTopNView.setName(temp.getZoneName());
                Long zoneId = temp.getZoneId();
                zoneOrIpTopNView.setAttackTimes(temp.getAttackTimes());
                zoneOrIpTopNView.setDisTotalDate(
                        getAttackTotalDate(zoneAttackTimeTopNDataSet, zoneId, queryCond, sessionId));
                dataList.add(zoneOrIpTopNView);
            }
        }
        else {
            // Null or empty input leaves the result as a new empty list.
            dataList = new ArrayList<ZoneOrIpTopNView>();
        }
    }

    /**
     * Points the shared time data set at one zone and reruns its prepareData with the stored
     * reportId and dataSourceId. It returns the disTotalDate of the first row whose zone id equals
     * zoneId, and "" when no row matches.
     */
    private String getAttackTotalDate(ZoneAttackTimeTopNDataSet zoneAttackTimeTopNDataSet, Long zoneId,
            Map<?, ?> queryCond, long sessionId) {
        zoneAttackTimeTopNDataSet.setZoneId(zoneId);
        zoneAttackTimeTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
        List<ZoneAttackTimeTopN> tempZoneAttackTopnData = zoneAttackTimeTopNDataSet.getDataList();
        for (ZoneAttackTimeTopN zoneAttackTimeTopN : tempZoneAttackTopnData) {
            if (zoneAttackTimeTopN.getZoneId().equals(zoneId)) {
                return zoneAttackTimeTopN.getDisTotalDate();
            }
        }
        return "";
    }
}
