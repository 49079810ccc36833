/*
 * Builds the time series behind a flow report chart. prepareData turns the engine's raw query map
 * into a FlowCompareConditionForm and records device, collector and display flags in fields.
 * fetchData must run afterwards because it reads that form and those fields. fetchData checks
 * device and zone authority, asks each collector for flow rows, and then merges them: in
 * all-detect mode it keeps the highest-inFlow row per time within each redundant device group
 * before summing, and otherwise it sums rows that share a log time. The merged list is cached per
 * session in TransmitFlowCompareOutBoundData before zero rows are inserted to fill time gaps, and
 * it is then mapped to FlowCompareView objects.
 */
package com.hs.atic.analysis.report.flux.flowcompare;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Implements the report engine hooks: getPrepareParasMap supplies display parameters, prepareData
 * parses conditions, fetchData returns all rows at once, and getAllCount reports 0.
 */
public class FlowCompareChartOutBoundDataSet extends IJavaDataSource {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Devices resolved from the selected device id. It is grouped into redundant IP lists when
     * results are deduplicated, and it is empty when no device matched.
     */
    private List<AticDevice> firewallList;

    /**
     * Maps a collector id to the device IPs it serves, and each entry becomes one remote query. It
     * is filled only when firewallList is non-empty, and nothing in this class clears it.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<String, List<String>>();

    /**
     * Built by prepareData and read by fetchData. If parsing throws, it keeps its earlier value,
     * which is null on a fresh instance.
     */
    private FlowCompareConditionForm flowCompareConditionForm;

    /**
     * Set from the raw device id through ReportAnalysisUtil.isAllDetect. It chooses the
     * deduplicating merge path in processResult.
     */
    private boolean isAllDetect;

    /**
     * The raw query map, kept for the device and zone authority checks in queryFlowCompare.
     */
    private Map<?, ?> queryCond4Security;

    /**
     * Carries device info and the zone id only for those authority checks. It is separate from the
     * condition sent to collectors.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    /**
     * Copied from the condition after time parsing and exposed through the getter and setter. The
     * merge code reads the form's own span type instead.
     */
    private Integer timeSpanType;

    /**
     * Set when the isBPS parameter is "true" in any casing, and it switches fetchData to the
     * field-by-field copy. Code here only ever sets it to true.
     */
    private boolean isBPS = false;

    /**
     * Set only in BPS mode when a zone and a positive device id are selected. It makes fetchData
     * chart the max values in place of the plain inFlow and attackFlow.
     */
    private boolean checkQueryPeakValue = false;

    /**
     * Stores the raw map for the later authority checks, then parses it. Checked exceptions are
     * logged and rethrown to the engine. Any other exception is only logged, so fetchData may then
     * run with an absent or earlier condition. The return value is always 0.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
                           long sessionId) {
        try {
            queryCond4Security = queryCond;
            flowCompareConditionForm = beforeQuery(queryCond, sessionId);
            // For the attackLogAnalysis report's flowCompareChartDS source, the request/reply flag
            // on the condition is turned off.
            if (null != reportId && reportId.equals("attackLogAnalysis") && null != dataSourceId
                    && dataSourceId.equals("flowCompareChartDS")) {
                flowCompareConditionForm.setQueryRequestOrReply(false);
            }
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception" + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

    /**
     * Queries and merges the flow rows, then converts each FlowCompareForm into a FlowCompareView.
     * pageIndex, pageSize and sortList are not used, so the whole series is returned at once. On
     * any failure, the session's cached rows are dropped and an empty list is returned.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        logger.info("start flowCompare fetchData");
        List<FlowCompareView> resultList = new ArrayList<FlowCompareView>();
        try {
            List<FlowCompareForm> allList = queryFlowCompare(flowCompareConditionForm, sessionId);
            for (FlowCompareForm flowCompareForm : allList) {
                // In BPS mode, fields are copied one by one. Missing rebound and reply values
                // become 0, and maxOutFlow takes the plain outFlow value.
                if (isBPS) {
                    FlowCompareView temp = new FlowCompareView();
                    temp.setLogTime(flowCompareForm.getLogTime());
                    temp.setInFlow(flowCompareForm.getInFlow());
                    temp.setAttackFlow(flowCompareForm.getAttackFlow());
                    temp.setMaxInFlow(flowCompareForm.getMaxInFlow());
                    temp.setMaxAttackFlow(flowCompareForm.getMaxAttackFlow());
                    temp.setMaxOutFlow(flowCompareForm.getOutFlow());
                    temp.setReboundFlow((flowCompareForm.getReboundFlow() == null ? 0L : flowCompareForm.getReboundFlow()));
                    temp.setReplyAttackFlow(
                        (flowCompareForm.getReplyAttackFlow() == null ? 0L : flowCompareForm.getReplyAttackFlow()));
                    temp.setReplyInFlow(
                        (flowCompareForm.getReplyInFlow() == null ? 0L : flowCompareForm.getReplyInFlow()));
                    temp.setReplyMaxAttackFlow((flowCompareForm.getReplyMaxAttackFlow() == null ? 0L
                        : flowCompareForm.getReplyMaxAttackFlow()));
                    temp.setReplyMaxInFlow(
                        (flowCompareForm.getReplyMaxInFlow() == null ? 0L : flowCompareForm.getReplyMaxInFlow()));
                    temp.setReplyReboundFlow((flowCompareForm.getReplyReboundFlow() == null ? 0L
                        : flowCompareForm.getReplyReboundFlow()));
                    // In peak mode the charted values are replaced by their maxima; for example,
                    // inFlow 40 with maxInFlow 90 is shown as 90.
                    if (checkQueryPeakValue) {
                        temp.setInFlow(temp.getMaxInFlow());
                        temp.setAttackFlow(temp.getMaxAttackFlow());
                    }
                    resultList.add(temp);
                } else {
                    // Outside BPS mode the util copies the properties generically, and no zero
                    // defaults are applied here.
                    resultList.add((FlowCompareView) ReportAnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
                }
            }
        } catch (LegoCheckedException legoException) {
            // Removing the cached rows means a failed fetch leaves no table data behind for this
            // session.
            TransmitFlowCompareOutBoundData.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {
            TransmitFlowCompareOutBoundData.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() unknow exception!" + e.getMessage());
        }
        logger.info("end flowCompare fetchData");
        return resultList;
    }

    /**
     * Every exit goes through processResult, so even a denied or skipped query caches an empty
     * list for the session and returns an empty series. Device authority is checked first and zone
     * authority second, both against datastatConditionForm. Failing either check skips all
     * collector calls.
     */
    private List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForms, long sessionId) {

        IDataStatService dataStatService = ReportAnalysisUtil.getDataStatService();

        List<FlowCompareForm> flowCompareList = null;
        List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>();

        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                flowCompareConditionForms, sessionId);

        }

        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                flowCompareConditionForms, sessionId);
        }

        // 判断是否需要进行语句查询
        Boolean needQuery = checkNeedQuery(flowCompareConditionForms);

        // No collector is called when checkNeedQuery rejects the condition.
        if (!needQuery) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
                flowCompareConditionForms, sessionId);
        }

        // Runs one remote query per collector, reusing the same condition object with that
        // collector's IP list set in place. A collector that throws is logged and skipped, so the
        // result covers only the collectors that answered.
        for (Map.Entry<String, List<String>> entry : this.collectorDeviceMap.entrySet()) {
            // 设置设备IP列表
            flowCompareConditionForms.setDeviceIpList(entry.getValue());
            try {
                flowCompareList = dataStatService.queryFlowCompare(flowCompareConditionForms, entry.getKey());
                allList.addAll(flowCompareList);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". "
                    + e.getMessage());
            }
        }
        return processResult(ReportAnalysisUtil.getRedunFirewallIpList(this.firewallList), allList,
            flowCompareConditionForms, sessionId);
    }

    /**
     * 校验查询是否带有zoneid和其他条件
     */
    private Boolean checkNeedQuery(FlowCompareConditionForm flowCompareConditionForms) {
        // Returns false only for a non-device query that has a session id and an empty zone id
        // list. Device-type queries always proceed.
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForms);
        if (!queryTypeIsDevice && null != flowCompareConditionForms.getSessionId()
                && flowCompareConditionForms.getZoneIdList().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * 判断查询类型是否是设备
     */
    private Boolean chekcQueryTypeIsDevice(FlowCompareConditionForm flowCompareConditionForms) {
        // A query counts as by-device only when no zone (0), no subnet (null) and no business type
        // (-1) are set. Any one of these makes it a zone-style query.
        Boolean queryTypeDevice = false;
        if (0L == flowCompareConditionForms.getZoneId() && null == flowCompareConditionForms.getZoneIp()
                && -1 == flowCompareConditionForms.getBizType()) {
            queryTypeDevice = true;
        }
        return queryTypeDevice;
    }

    private List<FlowCompareForm> processResult(List<List<String>> firewallIpList, List<FlowCompareForm> allList,
                                                FlowCompareConditionForm flowCompareConditionForms, long sessionId) {
        // All-detect results are first reduced per redundant device group and then summed.
        // Otherwise, rows are only summed per log time.
        List<FlowCompareForm> result;

        // 全部探测
        if (isAllDetect) {
            result = processRedundancyAndAdd(firewallIpList, allList);
        } else {
            result = processAdd(allList);
        }

        // 缓存结果
        List<FlowCompareForm> resultForTable = result;
        // A copy of the list is cached before gap filling, so the cached rows hold only real
        // timestamps while the returned list gains zero rows. The copy is a new list of the same
        // form objects.
        TransmitFlowCompareOutBoundData.getInstance().addDataList(new ArrayList<FlowCompareForm>(resultForTable), sessionId);

        // 按照前台查询条件，将flowList持续填充后返回
        fillContinuousTime(result, 0, 1, ReportAnalysisUtil.getGapTime(flowCompareConditionForms.getTimeSpanType()));

        // The returned list now has zero rows wherever two real rows were more than one step
        // apart.
        return result;
    }

    /**
     * For each redundant IP group, the rows kept by retainAll against that group's IP strings are
     * moved out of the input list and reduced to one row per log time. Unmatched rows are appended
     * unchanged, and processAdd then sums across groups. Example: group rows at time 10 with
     * inFlow 50 and 70, plus an ungrouped row with 20, give 70 then 90. The caller's list loses
     * the matched rows.
     */
    public List<FlowCompareForm> processRedundancyAndAdd(List<List<String>> ipList, List<FlowCompareForm> flowCompareFormList) {
        List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
        for (List<String> ips : ipList) {
            List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>(flowCompareFormList);
            allList.retainAll(ips);
            flowCompareFormList.removeAll(allList);
            result.addAll(processRedundancy0(allList));
        }
        result.addAll(flowCompareFormList);
        return processAdd(result);
    }

    // 处理结果去重
    private List<FlowCompareForm> processRedundancy0(List<FlowCompareForm> allList) {

        // Sorts rows by ascending log time and walks each run of equal times, using startIndex and
        // endIndex as list positions. It keeps only the row with the largest inFlow from each run.
        // The inFlow sort reorders the run inside allList itself.
        List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();

        Collections.sort(allList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));

        ListIterator<FlowCompareForm> iter = allList.listIterator();
        // endIndex is the position of the last row known to belong to the current run, and
        // startIndex is where that run begins.
        int endIndex = 0;
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            int startIndex = endIndex;

            // A lone last row forms its own run and is kept as it is.
            if (!iter.hasNext()) {
                result.add(first);
            }

            while (iter.hasNext()) {
                boolean isEqual = iter.next().getLogTime() == first.getLogTime();
                if (isEqual) {
                    endIndex++;
                    if (iter.hasNext()) {
                        continue;
                    }
                }

                // This point is reached at a time change or at the list end, and the run spans
                // startIndex to endIndex inclusive. Example: times 10, 10, 20 give subList(0,2),
                // the larger-inFlow row at 10 is kept, and the 20 row is handled next as a single
                // run.
                List<FlowCompareForm> subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, FlowCompareComparator.getComparatorByFieldName("inFlow", "desc"));
                result.add(subList.get(0));

                // After a time change, the iterator is rebuilt on the changed row so the outer
                // next() returns it as the start of the next run. The equal case reaches this
                // point only at the list end.
                if (!isEqual) {
                    endIndex++;
                    iter = allList.listIterator(iter.previousIndex());
                }

                break;
            }
        }
        return result;
    }

    /**
     * Sorts by ascending log time and folds every row with the same log time into the first row of
     * that run, removing the others from the list. The first row's object is changed in place.
     * Example: rows at 10 with inFlow 5 and 7 and a row at 20 become two rows: 10 with inFlow 12,
     * and 20 unchanged.
     */
    private List<FlowCompareForm> processAdd(List<FlowCompareForm> flowCompareList) {
        // 处理结果相加
        Collections.sort(flowCompareList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = flowCompareList.listIterator();

        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            while (iter.hasNext()) {
                FlowCompareForm next = iter.next();
                if (next.getLogTime() != first.getLogTime()) {
                    // A new iterator is placed on the mismatching row so the outer loop starts the
                    // next run with it. The earlier remove() calls have already shifted the
                    // indices.
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                }
                // The base counters are unboxed directly, so rows reaching this point are expected
                // to have them set.
                first.setAttackFlow(first.getAttackFlow() + next.getAttackFlow());
                first.setInFlow(first.getInFlow() + next.getInFlow());
                first.setMaxAttackFlow(first.getMaxAttackFlow() + next.getMaxAttackFlow());
                first.setMaxInFlow(first.getMaxInFlow() + next.getMaxInFlow());
                first.setOutFlow(first.getOutFlow() + next.getOutFlow());

                // Rebound flow is summed over the non-null values. Reply fields are summed only
                // when the first entry has them; all are assumed present with replyAttackFlow.
                if (null != next.getReboundFlow()) {
                    first.setReboundFlow((null == first.getReboundFlow() ? 0L : first.getReboundFlow())
                            + next.getReboundFlow());
                }

                if (null != first.getReplyAttackFlow()) {
                    first.setReplyAttackFlow(first.getReplyAttackFlow() + next.getReplyAttackFlow());
                    first.setReplyInFlow(first.getReplyInFlow() + next.getReplyInFlow());
                    first.setReplyMaxAttackFlow(first.getReplyMaxAttackFlow() + next.getReplyMaxAttackFlow());
                    first.setReplyMaxInFlow(first.getReplyMaxInFlow() + next.getReplyMaxInFlow());
                    first.setReplyOutFlow(first.getReplyOutFlow() + next.getReplyOutFlow());
                    first.setReplyReboundFlow(first.getReplyReboundFlow() + next.getReplyReboundFlow());
                }
                // Removing the merged row keeps the iterator within the current run, so the next
                // next() sees the following row.
                iter.remove();
            }
        }

        return flowCompareList;
    }

    /**
     * fillContinuousTime fill FlowList with time span
     */
    protected void fillContinuousTime(List<FlowCompareForm> flowCompareFormList, int first, int next, int timeSpan) {

        // Walks adjacent pairs (first, next). When their log times differ by more than timeSpan,
        // it inserts zero rows spaced timeSpan apart between them. Example: times 0 and 300 with
        // timeSpan 60 give 300/60 = 5, so i runs from 1 to 4 and rows at 60, 120, 180 and 240 are
        // inserted.
        while (next < flowCompareFormList.size()) {
            FlowCompareForm firstForm = flowCompareFormList.get(first);
            FlowCompareForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();

            if (timeGap > timeSpan) {// 判断是否填充
                List<FlowCompareForm> flowCompareFormListGap = new ArrayList<FlowCompareForm>();

                // Integer division rounds down: a gap of 150 with step 60 inserts only the row at
                // 60, and a gap of 90 inserts none.
                for (int i = 1; i < (timeGap / timeSpan); i++) {
                    FlowCompareForm flowCompareFormGap = new FlowCompareForm();
                    // Each zero row is timed from the one before it, because firstForm is moved to
                    // the new row below.
                    flowCompareFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    flowCompareFormGap.setInFlow(0L);
                    flowCompareFormGap.setOutFlow(0L);
                    flowCompareFormGap.setAttackFlow(0L);
                    flowCompareFormGap.setMaxInFlow(0L);
                    flowCompareFormGap.setMaxAttackFlow(0L);
                    flowCompareFormGap.setReboundFlow(0L);
                    flowCompareFormGap.setReplyReboundFlow(0L);
                    flowCompareFormGap.setReplyAttackFlow(0L);
                    flowCompareFormGap.setReplyInFlow(0L);
                    flowCompareFormGap.setReplyMaxAttackFlow(0L);
                    flowCompareFormGap.setReplyMaxInFlow(0L);
                    flowCompareFormGap.setReplyOutFlow(0L);

                    firstForm = flowCompareFormGap;

                    flowCompareFormListGap.add(flowCompareFormGap);
                }

                // The new rows are inserted at position next, so the original next row shifts
                // right by the number of new rows.
                flowCompareFormList.addAll(next, flowCompareFormListGap);

                first++;
                // first lands on the shifted original next row and next on the row after it. In
                // the 0-to-300 example, first goes from 0 to 5 and next to 6, so the inserted rows
                // are not compared again.
                int nextIndex = first + flowCompareFormListGap.size();
                first = nextIndex;
                next = nextIndex + 1;
            } else {
                first++;
                next++;
            }
        }
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // The count is not computed for this data set, and 0 is always returned.
        return 0;
    }

    /**
     * Transform query condition
     */
    private FlowCompareConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {
        // Validation only logs a null map and does not stop processing.
        valiateParams(queryCond);
        return processQueryCondition(queryCond, sessionId);// 处理查询参数
    }

    /**
     * processQueryCondition process query condition parameters
     */
    private FlowCompareConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {
        // Translates the engine's combobox values into a FlowCompareConditionForm. As side
        // effects, it sets firewallList, collectorDeviceMap, isAllDetect, datastatConditionForm,
        // timeSpanType, isBPS and checkQueryPeakValue. The dateRange entry of queryCond may also
        // be rewritten here.
        FlowCompareConditionForm flowCompareConditionForms = new FlowCompareConditionForm();

        // 方向的处理
        String direction = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox").get(0).getValue();
        // Direction accepts only 0, 1 or 2, and 0 is stored as 2. Anything else, including an
        // empty value, falls back to 1.
        if (!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$")) {
            if ("0".equals(direction)) {
                direction = "2";
            }
            flowCompareConditionForms.setDirection(Integer.parseInt(direction));
        } else {
            flowCompareConditionForms.setDirection(1);// 默认进向
        }

        // 方向的特殊处理
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 设备的处理
        String deviceId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox").get(0).getValue();
        // Devices are resolved for the current log user, which also fills the collector map used
        // by the remote queries.
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        processDeviceParam(deviceId, flowCompareConditionForms, currentLogUserId);

        // The zone value must be numeric. It goes both into the query condition and into
        // datastatConditionForm for the zone authority check.
        Long zoneId = Long.parseLong(ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox").get(0).getValue());
        flowCompareConditionForms.setZoneId(zoneId);

        ReportAnalysisUtil.processDeviceInfo(this.datastatConditionForm, deviceId);
        this.datastatConditionForm.setZoneId(zoneId);

        // 业务
        String bizId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox").get(0).getValue();
        // An empty business id becomes 0. A bare positive id gets a _service suffix, so 12 becomes
        // 12_service, while 0 or an id that already contains _ is passed on unchanged.
        if (AticUtil.isNull(bizId)) {
            bizId = "0";
        }
        if (!bizId.contains("_") && Long.parseLong(bizId) > 0) {
            bizId += "_" + "service";
        }
        ReportAnalysisUtil.processServiceCond(flowCompareConditionForms, bizId);
        // 子网的处理
        String zoneIp = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip").get(0).getValue();
        // An empty subnet or 0 is stored as null, which the device-query check treats as no
        // subnet.
        flowCompareConditionForms.setZoneIp((AticUtil.isNull(zoneIp) || "0".equals(zoneIp)) ? null : zoneIp);

        List<JsonValueItem> jsonValueItem = null;

        // 查询起始时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTimeStr = jsonValueItem.get(0).getText();
        // Times come from the item text and are parsed as long; a null text leaves the time null.
        Long startTime = (startTimeStr == null) ? null : Long.valueOf(Long.parseLong(startTimeStr));

        // 查询结束时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = (endTimeStr == null) ? null : Long.valueOf(Long.parseLong(endTimeStr));

        // When both times are present, they overwrite the value and text of the first two
        // dateRange entries. This happens before processTimeParams receives queryCond.
        if (null != startTime && null != endTime) {
            // 如果同时有起始和结束时间,用下面的方式处理
            if (queryCond.containsKey("dateRange")) {
                JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");

                dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
                dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));

                dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
                dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
            }
        }

        ReportAnalysisUtil.processTimeParams(queryCond, flowCompareConditionForms);
        // Read from the condition only after processTimeParams has run.
        timeSpanType = flowCompareConditionForms.getTimeSpanType();

        // 处理协议
        int protocol = Integer.parseInt("0");
        // Protocol defaults to 0, which processBizParam skips.
        if (!com.hs.atic.util.AticUtil
                .isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox").get(0).getValue())) {
            protocol = Integer.parseInt(ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox").get(0).getValue());
        }
        flowCompareConditionForms.setProtocol(protocol);
        // 处理业务与协议的联动关系
        processBizParam(deviceId, flowCompareConditionForms);

        // 处理Y轴取值单位
        int unit = Integer.parseInt("0");
        // Unit defaults to 0. The same parameter decides the pps or Kbps label in
        // getPrepareParasMap.
        if (!com.hs.atic.util.AticUtil.isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue())) {
            unit = Integer.parseInt(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue());
        }
        flowCompareConditionForms.setUnit(unit);

        // 处理TOPN
        String topn = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN").get(0).getValue());
        // Topn is set only when a value was given; otherwise the form keeps its own default.
        if (!AticUtil.isNull(topn)) {
            flowCompareConditionForms.setTopn(Integer.parseInt(topn));
        }

        // 未选安全域且不是按设备查询时，加入安全域条件
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForms);
        // The device-query check reads the zone, subnet and business type set above, so it must
        // follow them.
        if (0L == flowCompareConditionForms.getZoneId() && !queryTypeIsDevice) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, flowCompareConditionForms, sessionId);
        }

        // 判断是否选择了BPS-添加相应标签和特殊处理
        String isBPSStr = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isBPS").get(0).getValue());
        // Any casing of true enables BPS. Peak values are used only when the zone id is positive
        // and the device id before any _ suffix is positive; for example, device 15_2 with zone 3
        // enables peaks.
        if (!AticUtil.isNull(isBPSStr) && isBPSStr.equalsIgnoreCase("true")) {
            this.isBPS = true;
            // 按安全域查询且指定了设备时，使用峰值
            if (flowCompareConditionForms.getZoneId() > 0) {
                String deviceIdTemp = deviceId;
                if (deviceId.contains("_")) {
                    deviceIdTemp = deviceIdTemp.split("_")[0];
                }
                if (Long.parseLong(deviceIdTemp) > 0) {
                    this.checkQueryPeakValue = true;
                }
            }
        }

        return flowCompareConditionForms;
    }

    // 校验设备是否为V1版本,如果不是则返回false
    private Boolean checkDeviceIsV1(String deviceId) {
        // Drops the part after _ from the device id. An id of 0 or less skips the device lookup
        // and yields false; otherwise, the looked-up device decides.
        if (!AticUtil.isNull(deviceId) && deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        Long deviceIdLong = Long.parseLong(deviceId); // 设备id

        // 有为0的情况
        Boolean v1 = false;
        if (deviceIdLong > 0) {
            AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(deviceIdLong);

            v1 = ReportAnalysisUtil.isV1(firewall);
        }
        return v1;
    }

    private void processBizParam(String deviceId, FlowCompareConditionForm flowCompareConditionForms) {
        // Applies only when a non-zero protocol is chosen and the business condition is a
        // non-empty service group. Service keys whose protocols exclude the chosen one are removed
        // from the map returned by getServiceIds.
        int protocol = flowCompareConditionForms.getProtocol();
        if (0 == protocol) {// 选择ALL无需处理
            return;
        }
        if (null != flowCompareConditionForms.getIsServiceGroup() && flowCompareConditionForms.getIsServiceGroup()) {
            Map<String, List<Long>> serviceIds = flowCompareConditionForms.getServiceIds();
            if (null != serviceIds && !serviceIds.isEmpty()) {
                Boolean v1 = checkDeviceIsV1(deviceId);
                // Keys are collected first and removed afterwards, so the map is not changed while
                // getRemoveKey iterates over it.
                List<String> removeKeyList = getRemoveKey(v1, flowCompareConditionForms);
                for (String key : removeKeyList) {
                    if (serviceIds.containsKey(key)) {
                        serviceIds.remove(key);
                    }
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> getRemoveKey(Boolean v1, FlowCompareConditionForm flowCompareConditionForms) {
        // For each service key, builds the list of protocol ids it covers. DEFAULT uses the
        // zone-aware default list, a V1 device maps the key to one id through getBizToId, and
        // other devices look up the biz type to protocol pairs. A key is marked for removal only
        // when its list is non-empty and lacks the chosen protocol; for example, protocol 6
        // against a list holding only 17 removes the key.
        List<String> removeKeyList = new ArrayList<String>();
        String protocol = flowCompareConditionForms.getProtocol().toString();
        String zoneId = flowCompareConditionForms.getZoneId().toString();
        String displayZoneIp = (null == flowCompareConditionForms.getZoneIp()) ? "" : flowCompareConditionForms.getZoneIp();
        for (Map.Entry<String, List<Long>> entry : flowCompareConditionForms.getServiceIds().entrySet()) {
            List<Pair<String, String>> temp = new ArrayList<Pair<String, String>>();
            if ("DEFAULT".equalsIgnoreCase(entry.getKey())) {
                temp = ReportAnalysisUtil.processDafaultBizPro(v1, zoneId, displayZoneIp);
            } else {
                if (v1) {
                    temp.add(new Pair(AnalysisConstants.getBizToId().get(entry.getKey()), entry.getKey()));
                } else {
                    temp = (List) ReportAnalysisUtil.getBizType2ProtocolTypeMap(v1).get(AnalysisConstants.getBizToId().get(entry.getKey()));
                }
            }

            List<String> protocolList = new ArrayList<String>();
            for (Pair<String, String> pair : temp) {
                protocolList.add(pair.getKey());
            }
            // An empty list gives no protocol to compare with, so the key is kept.
            if (protocolList.isEmpty() || protocolList.contains(protocol)) {
                continue;
            }
            removeKeyList.add(entry.getKey());
        }

        return removeKeyList;
    }

    /**
     * Adds a unit label for the chart axis to the util's parameter map. Unit 1 gives pps, and any
     * other or empty value gives Kbps.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        // 处理Y轴取值单位
        List<String> unit = new ArrayList<String>();
        String unitValue = "0";
        if (!com.hs.atic.util.AticUtil.isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue())) {
            unitValue = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        }
        if (unitValue.equals("1")) {
            unit.add("pps");
        } else {
            unit.add("Kbps");
        }

        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
        prepareParasMap.put("unit", unit);
        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }

    // 参数校验
    private void valiateParams(Map<?, ?> queryCond) {
        // A null map is only logged, and the caller carries on.
        if (null == queryCond) {
            logger.error("map is empty !");
        }
    }

    // 处理设备参数
    public void processDeviceParam(String deviceId, FlowCompareConditionForm flowCompareConditionForms, Long currentLogUserId) {
        // The util also fills the condition, and all-detect mode is decided from the raw device
        // id.
        this.firewallList = ReportAnalysisUtil.processDeviceParam(deviceId, flowCompareConditionForms, currentLogUserId);
        this.isAllDetect = ReportAnalysisUtil.isAllDetect(deviceId);

        // With no devices, the collector map is not updated here, so queryFlowCompare queries only
        // the entries the map already holds.
        if (this.firewallList.isEmpty()) {
            logger.error("query flowcompare error, no devices exist!");
        } else {
            // 生成采集器与设备的对应关系
            ReportAnalysisUtil.generateCollectorDeviceMap(deviceId, this.firewallList, this.collectorDeviceMap);
        }
    }

    /**
     * Returns the span type stored by processQueryCondition, or null before any parse or setter
     * call.
     */
    public Integer getTimeSpanType() {
        return this.timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }
}
