/*
 * Builds the integrated report's attack-trend table: one row per attack type with average and peak
 * pps, the time of the peak and a chart color. prepareData runs AttackTrendChartDataSet for the
 * session, then takes and removes that session's AttackTrend list from TransmitAttackTrendData. It
 * collects the distinct type names and fills tableData through processAvgAndMaxData4Table.
 * fetchData pages over tableData and getAllCount reports its size.
 */
package com.hs.atic.analysis.report.integration.datasource;

import com.hs.atic.analysis.report.attack.attacktrend.AttackTrend;
import com.hs.atic.analysis.report.attack.attacktrend.AttackTrendChartDataSet;
import com.hs.atic.analysis.report.attack.attacktrend.TransmitAttackTrendData;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.CommonUtil;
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
 * 数据源类 -- 在综合报表中提供业务报表流量攻击趋势中的左下方表格数据
 * 
 */
public class AttackTrendTablePps extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Replaced by a fresh list on each successful prepareData and cleared on any exception; an
     * empty source list leaves it untouched.
     */
    private List<AvgAndMaxView> tableData = new ArrayList<AvgAndMaxView>();

    /**
     * sortListByField
     * 
     *@param beSortedList beSortedList
     *@param sortField sortField
     *@param sortType sortType
     *@return List<AttackTrend>
     */
    public List<AttackTrend> sortListByField(List<AttackTrend> beSortedList, String sortField, String sortType) {
        // BeanComparator compares the named bean property of each AttackTrend. Only the exact
        // string "DESC" reverses the order; any other value sorts ascending. The passed list is
        // sorted in place and the same list is returned.
        Comparator<AttackTrend> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Page index 0 with page size 0 means no paging: the whole table is returned.
        if ((pageIndex == 0) && (pageSize == 0)) {
            return tableData;
        }

        //分页处理
        List<AvgAndMaxView> list = new ArrayList<AvgAndMaxView>();

        // Page indexes start at 1. With 5 rows, page 2 of size 3 gives start 3 and end 6; the end
        // is clamped to 5, so rows 3 and 4 come back. A start at or past the end is pulled back to
        // the last row, so page 3 returns just row 4.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if ((startIndex < 0) || startIndex >= tableData.size()) {
            startIndex = tableData.size() - 1;
        }

        int endIndex = (int) (pageIndex * pageSize);
        if ((endIndex < 0) || endIndex >= tableData.size()) {
            endIndex = tableData.size();
        }

        // The subList rows are copied into a new list, so callers get a list separate from
        // tableData.
        if (!tableData.isEmpty()) {
            list.addAll(tableData.subList(startIndex, endIndex));
        } else {
            return list;
        }

        return list;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start AttackTrendTable4Integration prepareData");
        try {
            //调用报表本身的数据源获取Pps数据
            AttackTrendChartDataSet attackTrendChartDataSetPps = new AttackTrendChartDataSet();
            // Its return value is not used; the rows this method works on are read from
            // TransmitAttackTrendData for the same session right after.
            attackTrendChartDataSetPps.prepareData(reportId, dataSourceId, queryCond, sessionId);
            
            List<String> attackTypeNameList = null;
            //获取传输类的流量数据
            List<AttackTrend> dataList = TransmitAttackTrendData.getInstance().getDataList(sessionId);
            // The entry is removed straight after reading, so the session's rows do not stay in
            // the shared cache even when the list turns out empty.
            TransmitAttackTrendData.getInstance().removeData(sessionId);
            logger.info("removeDate from TransmitAttackTrendData");
            if ((null == dataList) || dataList.isEmpty()) {
                logger.info("dataList is null or empty");
                return 0;
            }
            
            //处理攻击名称列表
            attackTypeNameList = processAttackTypeNameList(dataList);
            
            //建立各攻击类型的平均值和最大值列表
            tableData = processAvgAndMaxData4Table(attackTypeNameList, dataList);
            
            logger.info("end AttackTrendTable4Integration prepareData");
        } catch (LegoCheckedException legoException) {
            tableData.clear();
            // tableData is cleared before a checked framework exception is rethrown; any other
            // exception is logged and the method returns 0 with an empty table.
            throw legoException;
        } catch (Exception e) {
            tableData.clear();
            logger.error("AttackTrendTable4Integration prepareData() unknow exception!" + e.getMessage());
        }

        return 0;
    }

    /**
     * processAvgAndMaxData4Table
     *  
     *@param attackTypeNameList attackTypeNameList
     *@param dataList dataList
     *@return List<AvgAndMaxView>
     */
    private List<AvgAndMaxView> processAvgAndMaxData4Table(List<String> attackTypeNameList, 
            List<AttackTrend> dataList) {
        List<AvgAndMaxView> returnList = new ArrayList<AvgAndMaxView>();
        for (String attackTypeName : attackTypeNameList) {
            AvgAndMaxView avgAndMaxView = new AvgAndMaxView();
            Long totalDropPacket = 0L;
            Long maxDropPacket = 0L;
            Long maxDropPacketTime = 0L;
            int attackTypeNum = 0;
            for (AttackTrend attackTrend : dataList) {
                if (attackTypeName.equals(attackTrend.getAttackTypeName())) {
                    attackTypeNum += 1;
                    totalDropPacket += attackTrend.getAttackTypePackagePps();
                    // Ties move the peak time forward (<= for the time, < for the value), so the
                    // time is that of the last entry holding the maximum. For pps 5, 8, 8 at times
                    // t1, t2, t3 the peak is 8 at t3. Because the maximum starts at 0, an entry
                    // with pps 0 also sets the time.
                    maxDropPacketTime = maxDropPacket <= attackTrend.getAttackTypePackagePps() ? attackTrend
                            .getDateTime() : maxDropPacketTime;
                    maxDropPacket = maxDropPacket < attackTrend.getAttackTypePackagePps() ? attackTrend
                            .getAttackTypePackagePps() : maxDropPacket;
                }
            }
            avgAndMaxView.setName(attackTypeName);
            // Integer division truncates: a total of 22 over 3 entries gives 7.
            long avgValue = attackTypeNum == 0 ? 0 : totalDropPacket / attackTypeNum;
            avgAndMaxView.setAvgValue(avgValue);
            String avgValueStr = CommonUtil.transformNumber(String.valueOf(avgValue), "");
            avgAndMaxView.setAvgValueStr(avgValueStr);
            avgAndMaxView.setMaxValue(maxDropPacket);
            
            String maxValueStr = CommonUtil.transformNumber(String.valueOf(maxDropPacket), "");
            avgAndMaxView.setMaxValueStr(maxValueStr);
            avgAndMaxView.setLogTime(maxDropPacketTime);
            returnList.add(avgAndMaxView);
        }
        
        //设置攻击名称的颜色(表格中攻击名称与折线图中颜色的取值一致)
        for (int i = 0; i < returnList.size(); i++) {
            AvgAndMaxView temp = returnList.get(i);
            //取攻击类型与color pool中需要取的颜色值的关系
            int index = i % AnalysisConstants.getColorPool().size();
            String attackTypeColor = AnalysisConstants.getColorPool().get(index);
            temp.setNameColor(attackTypeColor);
        }
        return returnList;
    }

    /**
     * processAttackTypeNameList
     *  
     *@param dataList dataList
     *@return List<String>
     */
    private List<String> processAttackTypeNameList(List<AttackTrend> dataList) {
        List<String> attackTypeNameList = new ArrayList<String>();
        for (AttackTrend attackTrend : dataList) {
            // Keeps the order of first appearance and drops repeats, so table rows follow the
            // order in which types first occur in the data.
            if (!attackTypeNameList.contains(attackTrend.getAttackTypeName())) {
                attackTypeNameList.add(attackTrend.getAttackTypeName());
            }
        }
        return attackTypeNameList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return tableData.size();
    }

}
