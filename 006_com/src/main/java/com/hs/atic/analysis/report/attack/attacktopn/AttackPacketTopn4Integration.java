/*
 * Serves an integration report table of top-N attack events as an IJavaDataSource. prepareData
 * checks the query conditions and device and zone authority, then writes a type value into the
 * query's type_combobox item. It hands the query to AttackPacketTopnDataSet and turns each
 * returned AttackTopn into a MulColumnView. Each view has a "Top n" rank and two newline-separated
 * text columns with localized labels. The rows are kept in dataList, which fetchData then sorts
 * and pages and getAllCount counts, so prepareData must run before those calls. isContainV1R1 is
 * set in prepareData and read in processFinalData, and orderUnit must be set before prepareData to
 * take effect.
 */
package com.hs.atic.analysis.report.attack.attacktopn;

import com.hs.atic.analysis.report.integration.MulColumnView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackPacketTopn4Integration extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    private List<MulColumnView> dataList = new ArrayList<>();
    /**
     * Assigned only when the device service type is 0, which is also the only case in which
     * processFinalData reads it.
     */
    private boolean isContainV1R1 = false;
    /**
     * Written into type_combobox in place of 4 or 0 when the query's isInteReport value is "true";
     * defaults to 0.
     */
    private int orderUnit = 0;

    @Override
    public List<IFlexTableData> getFlexTableHeader() {
        // No flex table header columns are supplied.
        return null;
    }

    /**
     * Sorts the given list in place by the named bean property and returns that same list; only
     * the exact, case-sensitive "DESC" reverses the order, and any other value sorts ascending.
     */
    public List<MulColumnView> sortListByField(List<MulColumnView> beSortedList, String sortField, String sortType) {
        Comparator<MulColumnView> comparator =  new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);

        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<MulColumnView> orderedList = null;
        // sort
        if (null != sortList) {
            OrderInfo order = sortList;
            // dataList itself is sorted, so the new order also persists for later calls.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else {
            orderedList = dataList;
        }

        // dosn't need page
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        //need pages
        List<MulColumnView> list = new ArrayList<>();
        // Pages are 1-based: with pageIndex 2, pageSize 10 and 25 rows, start is 10 and end 20,
        // giving rows 10 to 19.
        int startIndex   =  (int) ((pageIndex - 1) * pageSize);
        // 无数据或者只有一页时
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            // A start past the end is moved to the last index, so page 4 of 10 over 25 rows yields
            // only row 24.
            startIndex = orderedList.size() - 1;
        }
        int endIndex     =  (int) (pageIndex * pageSize);
        // The end is capped at the list size: page 3 of 10 over 25 rows gives end 30, cut to 25,
        // so 5 rows are returned.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // Guards the empty case, where startIndex became -1 and subList would throw.
        if(!orderedList.isEmpty()){
            // Rows are copied into a new list, so the caller does not hold a view backed by
            // dataList.
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Total rows from the last prepareData, not the size of a page.
        return dataList.size();
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
                           long sessionId) {
        // When this check fails, dataList is not reset and keeps the rows from any earlier call.
        boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(
            queryCond, "AttackEventTopN");
        if (!needQuery4InteReport) {
            return 0;
        }

        dataList = new ArrayList<MulColumnView>();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<JsonValueItem> jsonValueItemList = null;
        List<JsonValueItem> zoneJsonValueItemList = null;

        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Only the first selected device and, below, the first selected zone are used.
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());

        zoneJsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(zoneJsonValueItemList.get(0).getValue());

        // The same form is then passed to both authority checks, and its device service type
        // chooses the branch below.
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // On a failed check, dataList has already been emptied above, so fetchData returns no
        // rows.
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
            return 0;
        }

        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
            return 0;
        }

        AttackPacketTopnDataSet attackPacketTopnDataSet = new AttackPacketTopnDataSet();

        // This item belongs to queryCond, so setting its value changes the query that
        // AttackPacketTopnDataSet receives below. The value is 4 with V1 present and 0 otherwise,
        // replaced by orderUnit for integration reports, and 1 for any non-zero device service
        // type.
        List<JsonValueItem> typeJsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond,"type_combobox");
        if (0 == datastatConditionForm.getDevSerType().intValue()) {
            isContainV1R1 = ReportAnalysisUtil.isContainV1(deviceId,zoneId);
            if (isContainV1R1) {
                typeJsonValueItemList.get(0).setValue(String.valueOf(4));
            } else {
                typeJsonValueItemList.get(0).setValue(String.valueOf(0));
            }
            String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond,"isInteReport").get(0).getValue());
            // The string comparison ignores case, so "TRUE" also selects orderUnit.
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
                // 设置排序单位
                typeJsonValueItemList.get(0).setValue(String.valueOf(orderUnit));
            }
        } else {
            typeJsonValueItemList.get(0).setValue(String.valueOf(1));
        }
        // Either failure clears the rows. LegoCheckedException is rethrown, while any other
        // exception is only logged. The method returns 0 in every case.
        try {
            attackPacketTopnDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
            List<AttackTopn> tempAttackTopnData = attackPacketTopnDataSet.getDataList();
            processFinalData(tempAttackTopnData,queryCond,datastatConditionForm.getDevSerType());

        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackCountDataSet prepareData happened exception !" + e.getMessage());
        }

        return 0;
    }

    /**
     * 加工为最终版本的数据表格
     * @param tempAttackTopnData
     */

    private void processFinalData(List<AttackTopn> tempAttackTopnData,Map<?, ?> queryCond,int deviceType) {
        //数据重组，加入国际化字段
        if(null != tempAttackTopnData && !tempAttackTopnData.isEmpty()){
            Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
            int topNum =1;
            String newLineStr = "\n";
            String topNStr = "Top ";
            String attackTypeStr = AticUtil.getText("atic.report.integration.attackType", locale);
            String attackStartTimeStr = AticUtil.getText("atic.report.integration.attackStartTime", locale);
            String statusStr = AticUtil.getText("atic.report.integration.attackStatus", locale);
            String attackIpStr = AticUtil.getText("atic.report.integration.attackIp", locale);
            String maxDropKbpsStr = AticUtil.getText("atic.report.integration.dropMaxKbps", locale);
            String maxDropPpsStr = AticUtil.getText("atic.report.integration.dropMaxPps", locale);
            String abnormalStartTimeStr = AticUtil.getText("atic.report.integration.abnormalStartTime", locale);
            String attackEndTimeStr = AticUtil.getText("atic.report.integration.attackEndTime", locale);
            String zoneNameStr = AticUtil.getText("atic.report.integration.zoneName", locale);
            String attackDuration = AticUtil.getText("atic.report.integration.attackDuration", locale);
            String limitValueStr = AticUtil.getText("atic.report.integration.limitValue", locale);

            for (AttackTopn attackTopn : tempAttackTopnData) {

                MulColumnView mulColumnView = new MulColumnView();
                String firstColumn,secondColumn;
                mulColumnView.setTopNum(topNStr + topNum);
                //当为活动威胁时，结束时间为“－”
                String attackStatus = ReportAnalysisUtil.getExactLogAttackStatus(locale).get(String.valueOf(attackTopn.getAttackStatus()));
                String endTime = ""; //结束时间
                // Only status 0 shows the recorded end time; every other status shows "-".
                if(0 != attackTopn.getAttackStatus().intValue()){
                    endTime = "-";
                }else{
                    endTime = attackTopn.getEndTimeStr();
                }
                //判断attackTop的攻击开始时间
                String startTimeAttack = ""; //攻击开始时间
                // A missing attack start time is shown as "-".
                if(AticUtil.isNull(attackTopn.getStartTimeAttackStr())){
                    startTimeAttack = "-";
                }else{
                    startTimeAttack = attackTopn.getStartTimeAttackStr();
                }

                firstColumn = attackTypeStr + attackTopn.getAttackTypeName() + newLineStr + abnormalStartTimeStr+attackTopn.getStartTimeAlertStr() + newLineStr
                    + attackStartTimeStr + startTimeAttack + newLineStr + statusStr + attackStatus
                    + newLineStr + attackIpStr + IPUtil4Atic.compressIP(attackTopn.getZoneIpStr());
                // The second column starts with a newline, so its first label sits one line lower
                // than the first column's.
                secondColumn = newLineStr + limitValueStr+attackTopn.getLimitDis() + newLineStr
                    + attackEndTimeStr+endTime + newLineStr + attackDuration+attackTopn.getDurationStr() + newLineStr + zoneNameStr+attackTopn.getZoneName();
                // Drop lines are added only for device service type 0: with V1 present, the pps
                // value goes in the first column; otherwise kbps goes in the first column and pps
                // in the second.
                if (0 == deviceType) {
                    if (isContainV1R1) {
                        firstColumn = firstColumn + newLineStr + maxDropPpsStr
                            + CommonUtil.transformNumber(String.valueOf(attackTopn.getMaxDropPps()), "");
                    } else {
                        firstColumn = firstColumn + newLineStr + maxDropKbpsStr
                            + CommonUtil.transformNumber(String.valueOf(attackTopn.getMaxDropKbps()), "");
                        secondColumn = secondColumn + newLineStr + maxDropPpsStr
                            + CommonUtil.transformNumber(String.valueOf(attackTopn.getMaxDropPps()), "");
                    }
                }
                mulColumnView.setFirstColumn(firstColumn);
                mulColumnView.setSecondColumn(secondColumn);
                dataList.add(mulColumnView);
                topNum++;
            }

        }else{
            dataList = new ArrayList<>();
        }
    }

	public int getOrderUnit() {
		return orderUnit;
	}

	/**
	 * Must be set before prepareData, which copies it into the type value only for integration
	 * reports.
	 */
	public void setOrderUnit(int orderUnit) {
		this.orderUnit = orderUnit;
	}

    public List<MulColumnView> getDataList() {
        return dataList;
    }

    /**
     * Replaces the rows directly; fetchData later sorts the supplied list in place.
     */
    public void setDataList(List<MulColumnView> dataList) {
        this.dataList = dataList;
    }
}
