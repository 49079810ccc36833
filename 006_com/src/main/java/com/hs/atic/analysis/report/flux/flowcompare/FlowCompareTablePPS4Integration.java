/*
 * Turns per-session flow samples into rows of average and peak values for a report table.
 * prepareData reads the time granularity and the chosen device's service type from the query into
 * fields. fetchData later takes the samples stored for the session in
 * TransmitFlowCompareDataPPS4Integration, deletes that entry, and passes the samples to
 * processAvgAndMaxData4Table. That method has getTimeNum sort the samples newest first and count
 * time slots, then sums and finds peaks in one pass and divides the sums by the slot count.
 * Devices of service type 1 get a single row, and every other type gets inbound, attack and
 * outbound rows.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.util.AticUtil;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlowCompareTablePPS4Integration extends IJavaDataSource {
    /**
     * Holds the last computed rows, so a call that finds no stored samples returns whatever the
     * previous call produced, or an empty list if none did.
     */
    private List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();

    /**
     * Granularity code set by prepareData: 2 selects hourly slots, 3 daily slots, and anything
     * else five-minute slots, so the default 1 means five-minute slots.
     */
    private Long timeSpan = 1L;
    /**
     * Service type of the selected device, set by prepareData; until then it is 0, which selects
     * the three-row output.
     */
    private int deviceType;

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
                             String dataSourceId, long sessionId) {

        List<FlowCompareForm> tableData = TransmitFlowCompareDataPPS4Integration.getInstance().getDataList(sessionId);
        // Removing right after reading makes the samples single-use: a second fetch for the same
        // session gets null and falls back to resultList.
        TransmitFlowCompareDataPPS4Integration.getInstance().removeData(sessionId);

        if (null != tableData) {
            resultList = processAvgAndMaxData4Table(tableData);
        }
        return resultList;
    }

    /**
     * Every sample's inFlow, attackFlow and outFlow must be non-null, because they are unboxed in
     * the sums and comparisons below.
     */
    private List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData) {

        List<AvgAndMaxView> resultLists = new ArrayList<AvgAndMaxView>();

        if (null == tableData || tableData.isEmpty()) {
            return resultLists;
        }

        // Must run before the seeding below, because getTimeNum sorts tableData in place with the
        // newest sample first, making index 0 the most recent one.
        Long timeNum = getTimeNum(tableData);

        // Element 0 seeds each total, peak and peak time, which is why the loop skips i == 0.
        Long totalInFlow = tableData.get(0).getInFlow();
        Long maxInFlow = tableData.get(0).getInFlow();
        Long maxInFlowTime = tableData.get(0).getLogTime();

        Long totalDropFlow = tableData.get(0).getAttackFlow();
        Long maxDropFlow = tableData.get(0).getAttackFlow();
        Long maxDropFlowTime = tableData.get(0).getLogTime();

        Long totalOutFlow = tableData.get(0).getOutFlow();
        Long maxOutFlow = tableData.get(0).getOutFlow();
        Long maxOutFlowTime = tableData.get(0).getLogTime();
        int i = 0;
        for (FlowCompareForm form : tableData) {
            if (i > 0) {
                totalInFlow += form.getInFlow();
                // The time is taken before the peak is replaced, while maxInFlow still holds the
                // old peak; with the lines swapped the test would compare against the new peak and
                // never move the time. Strict < keeps the first sample on ties, which is the
                // newest because of the sort: equal values at logTime 600000 and 300000 keep
                // 600000.
                maxInFlowTime = maxInFlow < form.getInFlow() ? form.getLogTime() : maxInFlowTime;
                maxInFlow = maxInFlow < form.getInFlow() ? form.getInFlow() : maxInFlow;
                totalDropFlow += form.getAttackFlow();
                // Attack and outbound flows use the same time-before-peak order.
                maxDropFlowTime = maxDropFlow < form.getAttackFlow() ? form.getLogTime() : maxDropFlowTime;
                maxDropFlow = maxDropFlow < form.getAttackFlow() ? form.getAttackFlow() : maxDropFlow;
                totalOutFlow += form.getOutFlow();
                maxOutFlowTime = maxOutFlow < form.getOutFlow() ? form.getLogTime() : maxOutFlowTime;
                maxOutFlow = maxOutFlow < form.getOutFlow() ? form.getOutFlow() : maxOutFlow;
            }
            i++;
        }

        // Type 1 yields one row, labelled with the detection text and built only from the inbound
        // totals.
        if (deviceType == 1) {
            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(ReportAnalysisUtil.getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect"));
            // Integer division truncates: a total of 1000 over 3 slots gives 333.
            inFlow.setAvgValue(totalInFlow / timeNum);
            inFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum) + "", ""));
            inFlow.setMaxValue(maxInFlow);
            inFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));
            inFlow.setLogTime(maxInFlowTime);
            resultLists.add(inFlow);
        } else {

            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(ReportAnalysisUtil.getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in"));
            inFlow.setAvgValue(totalInFlow / timeNum);
            inFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum) + "", ""));
            inFlow.setMaxValue(maxInFlow);
            inFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));
            inFlow.setLogTime(maxInFlowTime);
            resultLists.add(inFlow);

            AvgAndMaxView dropFlow = new AvgAndMaxView();
            dropFlow.setNameColor(ReportAnalysisUtil.getFontColor("209,78,57"));
            dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack"));
            dropFlow.setAvgValue(totalDropFlow / timeNum);
            dropFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalDropFlow / timeNum) + "", ""));
            dropFlow.setMaxValue(maxDropFlow);
            dropFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxDropFlow), ""));
            dropFlow.setLogTime(maxDropFlowTime);
            resultLists.add(dropFlow);

            AvgAndMaxView outFlow = new AvgAndMaxView();
            outFlow.setNameColor(ReportAnalysisUtil.getFontColor("94,237,79"));
            outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out"));
            // The outbound average is the inbound average minus the attack average, not
            // totalOutFlow over the slot count, while the outbound peak is the observed
            // maxOutFlow. Averages of 300 and 120 give 180.
            outFlow.setAvgValue(inFlow.getAvgValue() - dropFlow.getAvgValue());
            outFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(inFlow.getAvgValue() - dropFlow.getAvgValue()) + "", ""));
            outFlow.setMaxValue(maxOutFlow);
            outFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxOutFlow), ""));
            outFlow.setLogTime(maxOutFlowTime);
            resultLists.add(outFlow);
        }

        return resultLists;

    }

    /**
     * 按时间粒度（2：小时，3：天，其他：5分钟）计算时间点个数，并将数据按时间倒序排列
     */
    private Long getTimeNum(List<FlowCompareForm> tableData) {
        // Returning 1 keeps the divisor nonzero; for a non-empty list the descending sort makes
        // endTime >= startTime, so the result is at least 1 there too.
        if (null == tableData || tableData.isEmpty()) {
            return 1L;
        }
        // Sorts the caller's list in place; processAvgAndMaxData4Table depends on this
        // newest-first order.
        Collections.sort(tableData, FlowCompareComparator.
                getComparatorByFieldName("logTime", "desc"));
        Long endTime = tableData.get(0).getLogTime();
        Long startTime = tableData.get(tableData.size() - 1).getLogTime();
        Long returnTimeNum = 1L;
        if (timeSpan.equals(2L)) {
            // Counts slots inclusively and truncates partial ones: samples at 0 and 7200000 ms
            // give 7200000 / 3600000 + 1 = 3.
            returnTimeNum = (endTime - startTime) / 3600000 + 1;
        } else if (timeSpan.equals(3L)) {
            returnTimeNum = (endTime - startTime) / 86400000 + 1;
        } else {
            // Five-minute slots: a 900000 ms span gives 900000 / 300000 + 1 = 4, whatever the
            // number of rows.
            returnTimeNum = (endTime - startTime) / 300000 + 1;
        }
        return returnTimeNum;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reports a count of 0 regardless of the data.
        return 0;
    }

    @Override
    public int prepareData(String reportId, String dataSourceId,
                           Map<?, ?> queryCond, long sessionId) {
        Map<String, List<String>> timeSpanMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);

        // A missing "timeLevel" key or an empty value list throws here, and non-numeric text makes
        // parseLong throw NumberFormatException.
        String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
        timeSpan = Long.parseLong(timeSpanStr);

        List<JsonValueItem> jsonValueItem = null;
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

        // Only the first selected device is used.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // processDeviceInfo fills the form from the device id; only its service type is kept, and
        // it decides between one and three rows.
        deviceType = datastatConditionForm.getDevSerType();

        return 0;
    }

    @Override
    public boolean splitTask(String reportId, String dataSourceId,
                             Map<?, ?> queryCond, long sessionId) {
        // Returns true for any input.
        return true;
    }
}
