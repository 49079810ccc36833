/*
 * Builds a paged table of attack traffic over time for one report session. prepareData takes the
 * session's AttackTrend records from the shared TransmitAttackTrendData holder and removes them
 * there. It adds one header per distinct attack type name after a fixed time column, groups
 * records by timestamp and fills tableData with one row per time. fetchData, getAllCount and
 * getFlexTableHeader only read that state, so prepareData must run first on the instance.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * 攻击流趋势图表格。
 */
public class AttackTrendTableDataSet extends IJavaDataSource {

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Column headers in display order: the fixed time label first, then one entry per distinct
     * attack type name.
     */
    private List<IFlexTableData> headList = new ArrayList<>();

    /**
     * Each inner list is one row: the formatted time cell, then one packet rate cell per attack
     * type in headList order.
     */
    private List<List<AttackTrendTable>> tableData = new ArrayList<>();


    /**
     * Sorts the given list in place by the bean property named sortField and returns that same
     * list; only the exact string DESC reverses the order, and any other value sorts ascending.
     */
    public List<AttackTrend> sortListByField(List<AttackTrend> beSortedList, String sortField, String sortType) {
        Comparator<AttackTrend> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Returns the rows of a one-based page. Zero for both pageIndex and pageSize returns tableData
     * itself rather than a copy. With 25 rows, pageIndex 3 and pageSize 10 give start 20 and end
     * 30, which is clamped to 25, so rows 20 to 24 are copied into a new list.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

        if (0 == pageIndex && 0 == pageSize) {
            return tableData;
        }

        List<List<AttackTrendTable>> list = new ArrayList<>();
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // An out of range start moves to the last row, so a page past the end yields just that
        // row; with no rows it becomes -1, but the empty check below skips subList.
        if (startIndex < 0 || startIndex >= tableData.size()) {
            startIndex = tableData.size() - 1;
        }

        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= tableData.size()) {
            endIndex = tableData.size();
        }
        if (!tableData.isEmpty()) {
            list.addAll(tableData.subList(startIndex, endIndex));
            return list;
        } else {
            return list;
        }
    }

    public List<IFlexTableData> getFlexTableHeader() {
        return headList;
    }

    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start AttackTrendTableDataSet prepareData");
        try {

            List<String> attackTypeNameList = new ArrayList<>();
            com.hs.atic.analysis.report.dns.cache.TableHeader item = new com.hs.atic.analysis.report.dns.cache.TableHeader();
            item.setDisplayTxt(AticUtil.getText("atic.analysis.report.attack.table.first"));
            headList.add(item);

            //获取本会话的数据
            List<AttackTrend> dataList = TransmitAttackTrendData.getInstance().getDataList(sessionId);
            // The list is dropped from the shared holder right after it is read, so a second call
            // for the same session finds no data.
            TransmitAttackTrendData.getInstance().removeData(sessionId);
            logger.info("removeDate from TransmitAttackTrendData");
            if (null == dataList || dataList.isEmpty()) {
                logger.info("dataList is null or empty");
                return 0;
            }

            //table header
            processHeadList(dataList, attackTypeNameList);

            //判断dataList中是否有相同的时间
            Map<Long, List<AttackTrend>> sourceDataMap = new HashMap<>();
            // For each record, later records with the same time join its group and are removed
            // from dataList. Scanning j downward keeps the indexes still to be checked valid, and
            // each time becomes a map key only once.
            for (int i = 0; i < dataList.size(); i++) {
                Long time = dataList.get(i).getDateTime();
                List<AttackTrend> tmpList = new ArrayList<>();
                tmpList.add(dataList.get(i));
                for (int j = dataList.size() - 1; j > i; j--) {
                    if (time.equals(dataList.get(j).getDateTime())) {
                        tmpList.add(dataList.get(j));
                        dataList.remove(j);
                    }
                }

                sourceDataMap.put(time, tmpList);
            }
            Object[] times = sourceDataMap.keySet().toArray();
            Arrays.sort(times);

            getTableData(times, sourceDataMap, attackTypeNameList);

            logger.info("end AttackTrendTableDataSet prepareData");
            return 0;

        } catch (LegoCheckedException legoException) {
            // Partial rows are discarded before the checked exception is passed on; headList keeps
            // the headers already added. Other exceptions are logged and end with an empty table
            // and a 0 result.
            tableData.clear();
            throw legoException;
        } catch (Exception e) {
            tableData.clear();
            logger.error("AttackTrendTableDataSet prepareData() unknow exception!" + e.getMessage());
            return 0;
        }
    }

    /**
     * Adds each distinct attack type name, in the order first met, to both headList and
     * attackTypeNameList, so header k plus one and name k describe the same column. The first
     * record is added without a search, and later ones are compared with every current header
     * text.
     */
    private void processHeadList(List<AttackTrend> dataList, List<String> attackTypeNameList) {
        //保证tableheader和tabledata对应关系
        for (int i = 0; i < dataList.size(); i++) {
            AttackTrend attackTrend = dataList.get(i);
            if (i != 0) {
                boolean hasName = false;
                for (int j = 0; j < headList.size(); j++) {
                    if (attackTrend.getAttackTypeName().equals(headList.get(j).getDisplayTxt())) {
                        hasName = true;
                        break;
                    }
                }
                if (!hasName) {
                    String attackTypeName = attackTrend.getAttackTypeName();
                    attackTypeNameList.add(attackTypeName);

                    com.hs.atic.analysis.report.dns.cache.TableHeader item = new com.hs.atic.analysis.report.dns.cache.TableHeader();
                    item.setDisplayTxt(attackTypeName);
                    headList.add(item);
                }
            } else {
                String attackTypeName = attackTrend.getAttackTypeName();
                attackTypeNameList.add(attackTypeName);

                com.hs.atic.analysis.report.dns.cache.TableHeader item = new com.hs.atic.analysis.report.dns.cache.TableHeader();
                item.setDisplayTxt(attackTypeName);
                headList.add(item);
            }
        }
    }

    /**
     * Each row starts with a time cell made from the time value divided by 1000, then one cell per
     * attack type name.
     */
    private void getTableData(Object[] times, Map<Long, List<AttackTrend>> sourceDataMap, List<String> attackTypeNameList) {

        //获得tabledata
        for (Object time : times) {
            List<AttackTrendTable> rowData = new ArrayList<>();
            AttackTrendTable data = new AttackTrendTable(AticUtil.convertTimeLong(((Long) time / 1000)));
            rowData.add(data);

            int checkZeroNum = 0;
            for (String name : attackTypeNameList) {
                checkZeroNum += getTableData0(sourceDataMap, name, time, rowData);
            }

            // With types A and B, a time where both have rate 0 is dropped. A time with only A at
            // rate 0 has count 1, so it is kept and shows 0 and -.
            if (checkZeroNum < attackTypeNameList.size()) {
                tableData.add(rowData);
            }
        }
    }

    /**
     * Returns how many records of this type at this time have a rate of 0. A type with no record
     * there gets - and adds nothing. If several records match, the last one's rate is shown.
     */
    private int getTableData0(Map<Long, List<AttackTrend>> sourceDataMap, String name, Object time, List<AttackTrendTable> rowData) {
        int checkZeroNum = 0;
        String pps = "-";
        for (AttackTrend attackTrend : sourceDataMap.get(time)) {
            if (name.equals(attackTrend.getAttackTypeName())) {
                pps = String.valueOf(attackTrend.getAttackTypePackagePps());
                if (0 == attackTrend.getAttackTypePackagePps()) {
                    checkZeroNum++;
                }
            }
        }

        rowData.add(new AttackTrendTable(pps));
        return checkZeroNum;
    }


    public long getAllCount(String dataSourceId, long sessionId) {
        return tableData.size();
    }
}
