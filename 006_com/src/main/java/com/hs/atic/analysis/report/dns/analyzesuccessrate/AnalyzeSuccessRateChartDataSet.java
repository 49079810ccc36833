/*
 * Supplies the chart rows of a DNS resolution success-rate report, one row per log time.
 * prepareData must run first: it turns the query map into a condition form, a device list, a
 * collector-to-device-IP map and an all-detect flag, all kept in instance fields. fetchData then
 * queries each collector through the data-stat service, merges rows that share a log time and caps
 * each rate at 1. Along the way, processResult stores the top-N rows by success rate in
 * TransmitAnalyzeSuccessRateData under the session id, for the table data set to pick up. It also
 * inserts zero-rate rows where the time series has gaps.
 */
package com.hs.atic.analysis.report.dns.analyzesuccessrate;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AnalyzeSuccessRateChartDataSet extends IJavaDataSource {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Built by prepareData; fetchData queries with it, and processResult reads its topn.
     */
    private AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm;

    /**
     * Device list from processDeviceParam; its redundancy IP groups decide which rows are merged
     * as one device.
     */
    private List<AticDevice> firewallList;

    /**
     * Collector id to the device IPs queried on that collector; each entry becomes one remote
     * query in queryAnalyzeSuccessRate.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<>();

    /**
     * When true, processResult first keeps one row per redundancy group and log time before
     * summing per time.
     */
    private boolean isAllDetect;

    /**
     * Raw query map, kept so the device and zone authority checks in queryAnalyzeSuccessRate can
     * read it later.
     */
    private Map<?, ?> queryCond4Security;

    /**
     * Separate form that carries only device info and zone id, for the authority checks.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
                                                        long sessionId) {
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            // Stored before parsing, so the raw map is kept even if beforeQuery fails.
            queryCond4Security = queryCond;
            analyzeSuccessRateConditionForm = beforeQuery(queryCond, sessionId);
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + legoException.getMessage());
            // Only LegoCheckedException is passed on; any other failure is just logged, and the
            // condition form keeps its previous value (null if it was never set).
            throw legoException;
        } catch (Exception e) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        logger.info("start AnalyzeSuccessRateChartDataSet fetchData");
        List<AnalyzeSuccessRateView> resultList = new ArrayList<>();
        try {
            List<AnalyzeSuccessRateForm> allList = queryAnalyzeSuccessRate(analyzeSuccessRateConditionForm, sessionId);

            for (AnalyzeSuccessRateForm analyzeSuccessRateForm : allList) {
                // 响应成功率值大于1时直接取值为1
                if (analyzeSuccessRateForm.getSuccessRate() > 1) {
                    analyzeSuccessRateForm.setSuccessRate(1.0);
                }
                resultList.add(
                    (AnalyzeSuccessRateView)ReportAnalysisUtil.copyProperties(analyzeSuccessRateForm,
                        new AnalyzeSuccessRateView()));
            }
        } catch (LegoCheckedException legoException) {
            // On any failure the chart gets an empty list rather than the rows converted so far.
            resultList.clear();
            logger.error("AnalyzeSuccessRateChartDataSet fetchData() LegoCheckedException :"
                + legoException.getErrorCode());
        } catch (Exception e) {
            resultList.clear();
            logger.error("AnalyzeSuccessRateChartDataSet fetchData() unknow exception!" + e.getMessage());
        }
        logger.info("end AnalyzeSuccessRateChartDataSet fetchData");
        return resultList;
    }

    private List<AnalyzeSuccessRateForm> queryAnalyzeSuccessRate(
        AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForms, long sessionId) {
        IDataStatService dataStatService = ReportAnalysisUtil.getDataStatService();
        List<AnalyzeSuccessRateForm> analyzeSuccessRateList = new ArrayList<>();
        List<AnalyzeSuccessRateForm> allList = new ArrayList<>();
        // A failed device or zone authority check skips every collector query, but processResult
        // still runs on the empty list, so the table also receives an empty list for this session.
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                analyzeSuccessRateConditionForms.getTimeSpanType(), sessionId);
        }

        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                analyzeSuccessRateConditionForms.getTimeSpanType(), sessionId);
        }

        // A form with a session id but no zone ids is treated the same way: no query, empty
        // results handed on.
        if (null != analyzeSuccessRateConditionForms.getSessionId()
            && analyzeSuccessRateConditionForms.getZoneIdList().isEmpty()) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                analyzeSuccessRateConditionForms.getTimeSpanType(), sessionId);
        }

        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            // The same form is reused for every collector with its device IP list replaced, so
            // after the loop it holds the last collector's list.
            analyzeSuccessRateConditionForms.setDeviceIpList(entry.getValue());
            analyzeSuccessRateList = new ArrayList<>();
            try {
                analyzeSuccessRateList = dataStatService.queryAnalyzeSuccessRate(analyzeSuccessRateConditionForms,
                    entry.getKey());
            } catch (Exception e) {
                logger.error(
                    "rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". "
                        + e.getMessage());
            }
            // If a collector call throws, nothing is added for it, because analyzeSuccessRateList
            // is reset for each collector.
            allList.addAll(analyzeSuccessRateList);
        }
        return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
            analyzeSuccessRateConditionForms.getTimeSpanType(), sessionId);
    }

    /**
     * Merges rows per log time (with redundancy handling when isAllDetect), stores the top-N slice
     * for the table, then fills time gaps in the chart list. result must be sorted by logTime
     * before fillContinuousTime; processAdd leaves it that way.
     */
    private List<AnalyzeSuccessRateForm> processResult(List<List<String>> firewallIpList,
        List<AnalyzeSuccessRateForm> allList, int timeType, long sessionId) {
        List<AnalyzeSuccessRateForm> result;
        if (isAllDetect) {
            // 先对冗余设备去重再按时间合并
            result = processRedundancyAndAdd(firewallIpList, allList);
        } else {
            // 直接按时间合并
            result = processAdd(allList);
        }

        // 根据topN去掉大于topN的部分
        List<AnalyzeSuccessRateForm> resultForTable = null;
        // With no condition form, nothing is selected and the table receives an empty list.
        if (null != analyzeSuccessRateConditionForm) {
            if (null == analyzeSuccessRateConditionForm.getTopn()) {
                resultForTable = result;
            } else {
                // The copy is sorted so that the chart list keeps its time order.
                ArrayList<AnalyzeSuccessRateForm> tempList = new ArrayList<>(result);
                Collections.sort(tempList,
                    AnalyzeSuccessRateComparator.getComparatorByFieldName("successRatePercent", "desc"));
                // Example: topn 3 with 5 rows keeps the 3 highest rates; with 2 rows length drops
                // to 2, so subList stays in range.
                int length = analyzeSuccessRateConditionForm.getTopn();
                if (tempList.size() <= analyzeSuccessRateConditionForm.getTopn()) {
                    length = tempList.size();
                }
                resultForTable = tempList.subList(0, length);
            }
        }

        if (null == resultForTable) {
            resultForTable = new ArrayList<>();
        }
        // Copied here because resultForTable can be result itself or a view of tempList, and
        // fillContinuousTime then inserts rows into result.
        TransmitAnalyzeSuccessRateData.getInstance().addDataList(new ArrayList<>(resultForTable), sessionId);

        // Gap rows are added only to the chart list, after the table copy was taken.
        fillContinuousTime(result, 0, 1, ReportAnalysisUtil.getGapTime(timeType));
        return result;
    }

    /**
     * Splits the rows by redundancy group: for each group of IPs, the rows the group list reports
     * as contained are taken out of the input and reduced to one row per log time. Rows outside
     * every group pass through unchanged, and processAdd then sums all of them per time. The
     * argument list is modified.
     */
    public List<AnalyzeSuccessRateForm> processRedundancyAndAdd(List<List<String>> ipList,
        List<AnalyzeSuccessRateForm> analyzeSuccessRateFormList) {
        List<AnalyzeSuccessRateForm> result = new ArrayList<>();
        for (List<String> ips : ipList) {
            List<AnalyzeSuccessRateForm> allList = new ArrayList<>(analyzeSuccessRateFormList);
            allList.retainAll(ips);
            // Removing the group's rows means a row is handled by at most one group and is not
            // added again as a leftover.
            analyzeSuccessRateFormList.removeAll(allList);
            result.addAll(processRedundancy0(allList));
        }
        result.addAll(analyzeSuccessRateFormList);
        return processAdd(result);
    }

    /**
     * For each log time, keeps only the row with the highest requestPps. Example: times 10, 10, 20
     * with pps 3, 7, 5 give the pps-7 row for time 10 and the pps-5 row for time 20. endIndex is
     * the last index of the current run of equal times.
     */
    private List<AnalyzeSuccessRateForm> processRedundancy0(List<AnalyzeSuccessRateForm> allList) {
        List<AnalyzeSuccessRateForm> result = new ArrayList<>();
        Collections.sort(allList, AnalyzeSuccessRateComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<AnalyzeSuccessRateForm> iter = allList.listIterator();
        int endIndex = 0;
        while (iter.hasNext()) {
            AnalyzeSuccessRateForm first = iter.next();
            int startIndex = endIndex;
            // if last element,special for just one line
            if (!iter.hasNext()) {
                // A single row left at the end has no run to compare against and is kept as is.
                result.add(first);
            }
            while (iter.hasNext()) {
                boolean isEqual = iter.next().getLogTime().equals(first.getLogTime());
                if (isEqual) {
                    endIndex++;
                    if (iter.hasNext()) {
                        continue;
                    }
                }
                // The run covers startIndex to endIndex inclusive; sorting this view reorders
                // allList in place.
                List<AnalyzeSuccessRateForm> subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, AnalyzeSuccessRateComparator.getComparatorByFieldName("requestPps", "desc"));
                result.add(subList.get(0));
                if (!isEqual) {
                    endIndex++;
                    // The row with the new time starts the next run: endIndex moves onto it, and
                    // the iterator is reopened at its index so the outer loop reads it next.
                    iter = allList.listIterator(iter.previousIndex());
                }
                break;
            }
        }
        return result;
    }

    private AnalyzeSuccessRateConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {
        valiateParams(queryCond);
        return processQueryCondition(queryCond, sessionId);
    }

    /**
     * A null map is only logged; processQueryCondition still receives it.
     */
    private void valiateParams(Map<?, ?> queryCond) {
        if (null == queryCond) {
            logger.error("map is empty !");
        }
    }

    /**
     * Inserts rows with a rate of 0.0 between neighbours that lie more than timeSpan apart. For
     * example, with a span of 5 and times 0 and 20, rows at 5, 10 and 15 are added. The list must
     * be sorted by logTime, and the neighbours are walked in a loop.
     */
    private void fillContinuousTime(List<AnalyzeSuccessRateForm> analyzeSuccessRateFormList, int first, int next,
        int timeSpan) {
        while (next < analyzeSuccessRateFormList.size()) {
            AnalyzeSuccessRateForm firstForm = analyzeSuccessRateFormList.get(first);
            AnalyzeSuccessRateForm nextForm = analyzeSuccessRateFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            if (timeGap > timeSpan) {
                List<AnalyzeSuccessRateForm> analyzeSuccessRateFormListGap = new ArrayList<>();
                // timeGap / timeSpan - 1 rows are added, using integer division: a gap of 12 with
                // span 5 gives 12 / 5 = 2, so one row at +5.
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    AnalyzeSuccessRateForm analyzeSuccessRateFormGap = new AnalyzeSuccessRateForm();
                    analyzeSuccessRateFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    analyzeSuccessRateFormGap.setSuccessRate(0.0);
                    // Each new row chains from the previous one, so the rows are spaced timeSpan
                    // apart.
                    firstForm = analyzeSuccessRateFormGap;
                    analyzeSuccessRateFormListGap.add(analyzeSuccessRateFormGap);
                }
                // Inserted at next, just before the later row, which keeps the list sorted by
                // time.
                analyzeSuccessRateFormList.addAll(next, analyzeSuccessRateFormListGap);
                first++;
                // Skips over the inserted rows, so the next pair is the old later row and the row
                // after it.
                int nextIndex = first + analyzeSuccessRateFormListGap.size();
                first = nextIndex;
                next = nextIndex + 1;
            } else {
                first++;
                next++;
            }
        }
    }

    /**
     * Sorts by logTime, adds the requestPps and replyPps of every row with the same time into the
     * first row of that time and removes the rest. Each surviving row then gets
     * processRateAndPercent. Example: two rows at time 10 with requestPps 4 and 6 become one row
     * with 10. The same list is modified and returned.
     */
    private List<AnalyzeSuccessRateForm> processAdd(List<AnalyzeSuccessRateForm> flowCompareList) {
        Collections.sort(flowCompareList, AnalyzeSuccessRateComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<AnalyzeSuccessRateForm> iter = flowCompareList.listIterator();
        while (iter.hasNext()) {
            AnalyzeSuccessRateForm first = iter.next();
            // if last element,special for just one line
            if (!iter.hasNext()) {
                first.processRateAndPercent();
            }
            while (iter.hasNext()) {
                AnalyzeSuccessRateForm next = iter.next();
                if (next.getLogTime().equals(first.getLogTime())) {
                    first.setRequestPps(first.getRequestPps() + next.getRequestPps());
                    first.setReplyPps(first.getReplyPps() + next.getReplyPps());
                    // last element
                    if (!iter.hasNext()) {
                        first.processRateAndPercent();
                    }
                    iter.remove();
                } else {
                    first.processRateAndPercent();
                    // Reopened at the row with the new time so the outer loop takes it as the next
                    // first row.
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                }
            }
        }
        return flowCompareList;
    }

    /**
     * Reads the first value of each combobox entry. Setting up the device first fills
     * firewallList, isAllDetect and collectorDeviceMap, which the later query depends on.
     */
    private AnalyzeSuccessRateConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {
        AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForms = new AnalyzeSuccessRateConditionForm();
        // based query conditions
        String deviceId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox")
            .get(0).getValue();
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        processDeviceParam(currentLogUserId, deviceId, analyzeSuccessRateConditionForms);

        Long zoneId = Long.parseLong(ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox")
            .get(0).getValue());
        analyzeSuccessRateConditionForms.setZoneId(zoneId);

        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        datastatConditionForm.setZoneId(zoneId);

        // Only when the zone id is 0 is zone security added to the condition form.
        if (0 == analyzeSuccessRateConditionForms.getZoneId()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, analyzeSuccessRateConditionForms,
                sessionId);
        }

        String zoneIp = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip")
            .get(0).getValue();
        // A zone IP that AticUtil.isNull treats as empty becomes null in the form.
        analyzeSuccessRateConditionForms.setZoneIp(AticUtil.isNull(zoneIp) ? null : zoneIp);

        ReportAnalysisUtil.processTimeParams(queryCond, analyzeSuccessRateConditionForms);

        String topn = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN")
            .get(0).getValue());
        // When topn stays unset, processResult hands the whole merged list to the table.
        if (!AticUtil.isNull(topn)) {
            analyzeSuccessRateConditionForms.setTopn(Integer.parseInt(topn));
        }

        return analyzeSuccessRateConditionForms;
    }

    /**
     * Stores the device list and all-detect flag for the query. The collector map is filled only
     * when devices exist; with none, only a warning is logged.
     */
    public void processDeviceParam(Long currentLogUserId, String deviceId,
        AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForms) {
        firewallList = ReportAnalysisUtil.processDeviceParam4DnsAnalysis(deviceId, analyzeSuccessRateConditionForms,
            currentLogUserId);
        isAllDetect = ReportAnalysisUtil.isAllDetect(deviceId);
        if (firewallList.isEmpty()) {
            logger.warn("query AnalyzeSuccessRate error, no devices exist!");
        } else {
            ReportAnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }

    }

    @Override
    public long getAllCount(String reportId, long dataSourceId) {
        // The chart does not page, so no count is reported.
        return 0;
    }
}
