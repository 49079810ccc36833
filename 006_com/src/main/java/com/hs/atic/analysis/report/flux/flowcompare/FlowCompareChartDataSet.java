/*
 * Turns the report's query condition map into a flow-compare query, runs that query on each
 * collector server, and hands the merged time series to the report engine as chart rows.
 * prepareData must run before fetchData: it fills the condition form, the firewall list, the
 * collector-to-IP map, the authority form and the isBPS and peak-value flags, and fetchData reads
 * all of them. fetchData passes through authority checks and per-collector queries, then merges
 * entries that share a time point. It caches the merged list per session in
 * TransmitFlowCompareData and zero-fills missing time points for the chart.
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
 * 流量对比，实现类
 */
public class FlowCompareChartDataSet extends IJavaDataSource {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * 防火墙设备列表
     */
    private List<AticDevice> firewallList;

    /**
     * Maps each collector server id to the device IPs it serves; queryFlowCompare sends one query
     * per entry, and processDeviceParam fills it through the shared utility.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<>();

    private FlowCompareConditionForm flowCompareConditionForm;

    //是否所有安全探针
    private boolean isAllDetect;
    /**
     * Raw query condition kept from prepareData so the device and zone authority checks in
     * queryFlowCompare can read it later.
     */
    private Map<?, ?> queryCond4Security;

    /**
     * Holds the selected device and zone, filled in processQueryCondition; it is used only for the
     * authority checks, not for the flow query itself.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
    /**
     * Copied from the condition form after processTimeParams has set it; it is exposed through the
     * getter and setter.
     */
    private Integer timeSpanType;
    
    /**
     * Set to true when the isBPS condition is "true"; fetchData then builds each view by hand and
     * replaces null reply and rebound values with 0.
     */
    private boolean isBPS = false;
    /**
     * Set only together with isBPS, when a zone above 0 and a device id above 0 are both chosen;
     * fetchData then shows peak values instead of averages.
     */
    private boolean checkQueryPeakValue = false;

    /**
     * When true, processQueryCondition forces the unit to 1 whatever the condition map says.
     */
    private boolean unitPps4Inte = false; // 接口统计的查询单位是pps，流量对比统计的查询单位是byte或bit
    
    /**
     * Only builds the query state; it always returns 0, and the rows are produced later by
     * fetchData.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            this.queryCond4Security = queryCond;
            // Fills the fields that fetchData and queryFlowCompare read, such as firewallList,
            // collectorDeviceMap, isAllDetect and the flags, as a side effect.
            flowCompareConditionForm = beforeQuery(queryCond, sessionId);
            // 附件传过来的reportId=attackLogAnalysis，dataSourceId=flowCompareChartDS，不需要处理queryRequestOrReply
            if (null != reportId && (reportId.equals("attackLogAnalysis") && null != dataSourceId
                    && dataSourceId.equals("flowCompareChartDS"))) {
                // For this report and data source pair the request/reply split is turned off, so
                // only one direction is queried.
                flowCompareConditionForm.setQueryRequestOrReply(false);
            }
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + legoException.getMessage());
            // Checked exceptions are rethrown so the engine sees the failure, after logging.
            throw legoException;//前面一句代码中已经打印异常信息
        } catch (Exception e) {// 捕捉所有异常，防止解析出错，导致报表后面的部分无法显示
            // Any other exception is logged and swallowed, and the method still returns 0.
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

    /**
     * Runs the whole query on each call, using the form built in prepareData; pageIndex, pageSize
     * and sortList are not used.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        logger.info("start flowCompare fetchData");
        List<FlowCompareView> resultList = new ArrayList<>();
        try {
            // Returns one merged entry per time point, with zero-filled gap points already
            // inserted.
            List<FlowCompareForm> allList = queryFlowCompare(flowCompareConditionForm, sessionId);

            // 查询结束后，将结果值转换成预期的结果
            for(FlowCompareForm flowCompareForm:allList){
                // In bandwidth mode only the listed fields are copied; outFlow and replyOutFlow
                // are left unset on the view.
                if(isBPS){
                    FlowCompareView temp=new FlowCompareView();
                    temp.setLogTime(flowCompareForm.getLogTime());
                    temp.setInFlow(flowCompareForm.getInFlow());
                    temp.setAttackFlow(flowCompareForm.getAttackFlow());
                    temp.setMaxInFlow(flowCompareForm.getMaxInFlow());
                    temp.setMaxAttackFlow(flowCompareForm.getMaxAttackFlow());
                    temp.setMaxOutFlow(flowCompareForm.getMaxOutFlow());
                    // Null reply and rebound values become 0, so the chart gets numbers even where
                    // a collector returned none.
                    temp.setReboundFlow(flowCompareForm.getReboundFlow() == null ? 0L: flowCompareForm.getReboundFlow());
                    temp.setReplyAttackFlow(flowCompareForm.getReplyAttackFlow() == null ? 0L : flowCompareForm.getReplyAttackFlow());
                    temp.setReplyInFlow(flowCompareForm.getReplyInFlow() == null ? 0L : flowCompareForm.getReplyInFlow());
                    temp.setReplyMaxAttackFlow(flowCompareForm.getReplyMaxAttackFlow() == null ? 0L : flowCompareForm.getReplyMaxAttackFlow());
                    temp.setReplyMaxInFlow(flowCompareForm.getReplyMaxInFlow() == null ? 0L : flowCompareForm.getReplyMaxInFlow());
                    temp.setReplyReboundFlow(flowCompareForm.getReplyReboundFlow() == null ? 0L : flowCompareForm.getReplyReboundFlow());
                    // Peak mode overwrites the average values with the maxima, so the same chart
                    // series show peaks.
                    if(checkQueryPeakValue){
                        temp.setInFlow(temp.getMaxInFlow());
                        temp.setAttackFlow(temp.getMaxAttackFlow());
                    }
                    resultList.add(temp);
                }else{
                    // Outside bandwidth mode every matching property is copied unchanged, nulls
                    // included.
                    resultList.add((FlowCompareView) ReportAnalysisUtil.copyProperties(flowCompareForm, new FlowCompareView()));
                }
            }

        } catch (LegoCheckedException legoException) {
            // On failure the session's cached list is dropped and an empty list is returned, so
            // the report renders without this chart.
            TransmitFlowCompareData.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {// 捕捉所有异常，防止解析出错，导致报表后面的部分无法显示
            TransmitFlowCompareData.getInstance().removeData(sessionId);// 清空缓冲区
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() unknow exception!" + e.getMessage());
        }
        logger.info("end flowCompare fetchData");
        // Empty when prepareData found no devices, authority failed, or every collector query
        // failed.
        return resultList;
    }

    /**
     * 查询流量对比信息
     *
     * @param flowCompareConditionForms
     * @param sessionId
     * @return
     */
    private List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForms, long sessionId) {
        //获取数据统计服务
        IDataStatService dataStatService = ReportAnalysisUtil.getDataStatService();
        List<FlowCompareForm> flowCompareList = null;
        // Collects the raw rows from all collectors before processResult merges them.
        List<FlowCompareForm> allList = new ArrayList<>();

    //（先检查分权）
        //根据设备检查查看设备权限
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
            // With no device authority, processResult still runs on the empty list, so an empty
            // list is cached for the session and returned.
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms,
                    sessionId);
        }

        //检查是否有区域权限
        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms,
                    sessionId);
        }
        
        // A zone or service query whose zone list came back empty skips the remote calls and
        // yields an empty result.
        Boolean needQuery = this.checkNeedQuery(flowCompareConditionForms);
        if(!needQuery){
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms,
                    sessionId);
        }

        //collectorDeviceMap<采集服务器id，Ip列表>，一个采集服务器至少包含一个Ip。
        //遍历该map，在flowCompareConditionForms中的deviceIpList字段填入该map中的ip列表，按采集服务器分别查询。
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            // The same form object is reused for each collector, so after the loop it keeps the IP
            // list of the last entry.
            flowCompareConditionForms.setDeviceIpList(entry.getValue());
            try {
                //调用流量对比统计接口
                flowCompareList = dataStatService.queryFlowCompare(flowCompareConditionForms, entry.getKey());
                // Rows from all collectors are pooled here; entries with equal logTime are merged
                // later in processResult.
                allList.addAll(flowCompareList);
            } catch (Exception e) {
                // A failing collector is logged and skipped, so the result may hold data from only
                // some collectors.
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". "
                        + e.getMessage());
            }

        }

        //最后移除重复ip id，去掉冗余值
        return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms, sessionId);
    }

    /**
     * 判断是否需要查询
     * @param flowCompareConditionForms
     * @return
     */
    private Boolean checkNeedQuery(FlowCompareConditionForm flowCompareConditionForms){
        
        // Device-type queries always run. Otherwise the query is skipped only when a session id is
        // set and zoneIdList is empty, for example for a zone the user has no areas in.
        Boolean queryTypeIsDevice = this.chekcQueryTypeIsDevice(flowCompareConditionForms);
        //非全部域查询，会话ID不为NULL，且无对应的区域IP，则可忽略查询，直接返回空值
        if (!queryTypeIsDevice && null != flowCompareConditionForms.getSessionId() && flowCompareConditionForms.getZoneIdList().isEmpty()) {
            return false;
        }
        
        return true;
    }

    /**
     * 查询类型是设备
     * @param flowCompareConditionForms
     * @return
     */
    private Boolean chekcQueryTypeIsDevice(FlowCompareConditionForm flowCompareConditionForms){
        Boolean queryTypeDevice = false;
        // Device-type means all zones (zoneId 0), no zone IP and bizType -1; any zone, IP or
        // service filter makes it a zone or service query.
        if (0 == flowCompareConditionForms.getZoneId() && null == flowCompareConditionForms.getZoneIp()
                && -1 == flowCompareConditionForms.getBizType()) {
            queryTypeDevice = true;
        }
        
        return queryTypeDevice;
    }

    /**
     * 汇总查询结果，缓存后补齐连续时间点
     *
     * @param firewallIpList
     * @param allList
     * @param flowCompareConditionForms
     * @param sessionId
     * @return
     */
    private List<FlowCompareForm> processResult(List<List<String>> firewallIpList, List<FlowCompareForm> allList,
            FlowCompareConditionForm flowCompareConditionForms, long sessionId) {
        List<FlowCompareForm> result;
        // For device selections that are not "all detect", same-time rows are simply summed;
        // otherwise duplicates within each firewall IP group are reduced first.
        if (!isAllDetect) {
            result = processAdd(allList);
        } else {
            result = processRedundancyAndAdd(firewallIpList, allList);
        }
        List<FlowCompareForm> resultForTable = result;
        // The cache gets a copy taken before gap filling, so the cached list holds only real data
        // points while the returned list also holds the zero entries.
        TransmitFlowCompareData.getInstance().addDataList(new ArrayList<FlowCompareForm>(resultForTable), sessionId);//流量对比图
        // Starts by comparing index 0 with index 1; the gap length comes from the time span type.
        fillContinuousTime(result, 0, 1, ReportAnalysisUtil.getGapTime(flowCompareConditionForms.getTimeSpanType()));
        return result;

    }

    /**
     * 根据全局区域和防火墙列表的相乘去除流量重复值
     *
     * @param ipList
     * @param flowCompareFormList
     * @return
     */
    public List<FlowCompareForm> processRedundancyAndAdd(List<List<String>> ipList,
            List<FlowCompareForm> flowCompareFormList) {
        // Each group in ipList selects matching entries from a fresh copy of the remaining list
        // and reduces them with processRedundancy0. Entries matched by no group are appended
        // unchanged, and everything is then summed per time point by processAdd.
        List<FlowCompareForm> result = new ArrayList<>();
        for (List<String> ips : ipList) {
            List<FlowCompareForm> allList = new ArrayList<>(flowCompareFormList);
            // retainAll keeps the entries of the copy for which ips.contains returns true.
            allList.retainAll(ips);
            // Matched entries are removed from the input list, so a later group or the final
            // addAll cannot count them twice; the caller's list is changed.
            flowCompareFormList.removeAll(allList);
            result.addAll(processRedundancy0(allList));
        }
        // Entries that fell into no group are kept as they are.
        result.addAll(flowCompareFormList);
        return processAdd(result);
    }

    /**
     * 去除单个采集服务器的流量值的冗余
     *
     * @param allList
     * @return
     */
    private List<FlowCompareForm> processRedundancy0(List<FlowCompareForm> allList) {
        List<FlowCompareForm> result = new ArrayList<>();
        // Sorting by time makes entries with equal logTime adjacent; startIndex and endIndex bound
        // each such run.
        Collections.sort(allList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = allList.listIterator();
        int endIndex = 0;
        // Each outer pass handles one run of equal logTime, starting at first. For example, times
        // [10,10,20] give the run 0..1, which yields one entry, then the run 2..2, which yields
        // the 20 entry.
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            int startIndex = endIndex;
            if (!iter.hasNext()) {
                result.add(first);
            }
            while (iter.hasNext()) {
                // Times are compared with ==, and the loop stops at the first entry whose time
                // differs.
                boolean isEqual = iter.next().getLogTime() == first.getLogTime();
                if (isEqual) {
                    endIndex++;
                    if (iter.hasNext()) {
                        continue;
                    }
                }
                // 同一时间的记录中取入流量最大的一条
                List<FlowCompareForm> subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, FlowCompareComparator.getComparatorByFieldName("inFlow", "desc"));
                result.add(subList.get(0));
                if (!isEqual) {
                    endIndex++;
                    // The entry that ended the run has already been read, so the iterator is
                    // reopened one step back and the next outer pass starts at it.
                    iter = allList.listIterator(iter.previousIndex());
                }
                // Only one run is handled per outer pass; for a run that reaches the end of the
                // list, hasNext is then false and the outer loop ends.
                break;
            }
        }
        return result;
    }

    /**
     * 根据两个采集服务器相同时间的值进行相加
     *
     * @param flowCompareList
     * @return
     */
    private List<FlowCompareForm> processAdd(List<FlowCompareForm> flowCompareList) {
        // Works in place. Each time point keeps its first entry, which accumulates the later ones,
        // and the absorbed entries are removed. For example, [a@10, b@10, c@20] becomes [a+b@10,
        // c@20].
        Collections.sort(flowCompareList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = flowCompareList.listIterator();
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            while (iter.hasNext()) {
                FlowCompareForm next = iter.next();
                // A new time ends the run; the iterator is reopened before that entry so the outer
                // loop takes it as the next first.
                if (next.getLogTime() != first.getLogTime()) {
                    //设置 ListIterator 以返回下一个元素。在 next 或 previous 调用返回元素后可随时调用 remove。
                    //remove 在进行任何 next 或者 previous 调用时将会失效。
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                }
                // These five fields are summed without null checks, so every entry is expected to
                // carry them.
                first.setAttackFlow(first.getAttackFlow() + next.getAttackFlow());
                first.setInFlow(first.getInFlow() + next.getInFlow());
                first.setMaxAttackFlow(first.getMaxAttackFlow() + next.getMaxAttackFlow());
                first.setMaxInFlow(first.getMaxInFlow() + next.getMaxInFlow());
                first.setOutFlow(first.getOutFlow() + next.getOutFlow());
                // A null reboundFlow on the accumulating entry counts as 0, and a null on the
                // absorbed entry is ignored.
                if (null != next.getReboundFlow()) {
                    first.setReboundFlow((null == first.getReboundFlow() ? 0L : first.getReboundFlow())
                            + next.getReboundFlow());
                }
                // Reply fields are summed only when the accumulating entry has replyAttackFlow;
                // all six reply values of the absorbed entry are then read.
                if (null != first.getReplyAttackFlow()) {
                    first.setReplyAttackFlow(first.getReplyAttackFlow() + next.getReplyAttackFlow());
                    first.setReplyInFlow(first.getReplyInFlow() + next.getReplyInFlow());
                    first.setReplyMaxAttackFlow(first.getReplyMaxAttackFlow() + next.getReplyMaxAttackFlow());
                    first.setReplyMaxInFlow(first.getReplyMaxInFlow() + next.getReplyMaxInFlow());
                    first.setReplyOutFlow(first.getReplyOutFlow() + next.getReplyOutFlow());
                    first.setReplyReboundFlow(first.getReplyReboundFlow() + next.getReplyReboundFlow());
                }
                // Removes the entry just returned by next, which is allowed because no other
                // iterator call came between them.
                iter.remove();
            }
        }
        return flowCompareList;
    }

    /**
     * 判断时间间隔，使曲线图连续并给数据值赋0
     *
     * @param flowCompareFormList
     * @param first
     * @param next
     * @param timeSpan
     */
    protected void fillContinuousTime(List<FlowCompareForm> flowCompareFormList, int first, int next, int timeSpan) {
        // Walks adjacent pairs (first, next) and inserts zero entries wherever their logTime gap
        // is longer than timeSpan; the list grows while it is scanned.
        while (next < flowCompareFormList.size()) {
            FlowCompareForm firstForm = flowCompareFormList.get(first);
            FlowCompareForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            // For example, times 0 and 300 with timeSpan 60 give timeGap 300, so 300/60 - 1 = 4
            // entries at 60, 120, 180 and 240. A gap of 330 also gives 4, leaving a 90 step before
            // 330.
            if (timeGap > timeSpan) {
                List<FlowCompareForm> flowCompareFormListGap = new ArrayList<>();
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    FlowCompareForm flowCompareFormGap = new FlowCompareForm();
                    // firstForm is moved to each new entry, so every inserted time is one span
                    // after the previous one.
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
                // The gap entries go in before the later real entry, pushing it forward by the
                // number of inserted entries.
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                first++;
                // Jumps past the inserted entries. In the example, first becomes 0+1+4 = 5, the
                // shifted 300 entry, and next becomes 6.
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
        // Always 0; rows come only from fetchData.
        return 0;
    }

    /**
     * 查询前的准备
     *
     * @param queryCond 查询条件
     * @param sessionId 会话ID
     */
    private FlowCompareConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {
        //参数校验
        valiateParams(queryCond);
        //查询条件的准备
        return processQueryCondition(queryCond, sessionId);
    }

    /**
     * queryCond转换成FlowCompareConditionForm，包括IP列表，时间，防火墙设备列表，全局域
     */
    private FlowCompareConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {
        // Each lookup below reads the first item of a named condition; the items are assumed to be
        // present, since get(0) is called directly.
        FlowCompareConditionForm flowCompareConditionForms = new FlowCompareConditionForm();

        //方向，0按1处理，默认1
        String direction = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox").get(0).getValue();
        // Only 0, 1 or 2 are accepted, and 0 is treated as 1. Anything else, including empty,
        // defaults to 1.
        if (!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$")) {
            if ("0".equals(direction)) {
                direction = "1";
            }
            flowCompareConditionForms.setDirection(Integer.parseInt(direction));
        } else {
            flowCompareConditionForms.setDirection(1);
        }

        // Run after direction is read, so the form keeps the value as it was in the map.
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        //传进来的设备id(0,1_2,1_3)
        String deviceId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox").get(0).getValue();
        //当前登录用户id
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        //处理设备参数，生成防火墙列表及采集服务器映射
        processDeviceParam(deviceId, flowCompareConditionForms, currentLogUserId);
        //传进来的zone id
        Long zoneId = Long.parseLong(
                ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox").get(0).getValue());
        // Parsed directly, so a non-numeric zone value throws and ends up in prepareData's catch.
        flowCompareConditionForms.setZoneId(zoneId);

        //设置设备信息和区域，用于权限检查
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // The authority form gets the same device and zone as the query form.
        datastatConditionForm.setZoneId(zoneId);

        //业务id，格式为id_type
        String bizId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox").get(0).getValue();
        if (AticUtil.isNull(bizId)) {
            bizId = "0";
        }
        // A bare numeric id gets a type suffix, for example "12" becomes "12_service"; "0" and ids
        // that already contain "_" are kept.
        if (!bizId.contains("_") && Long.parseLong(bizId) > 0) {
            bizId = bizId + "_" + "service";
        }
        ReportAnalysisUtil.processServiceCond(flowCompareConditionForms, bizId);

        //区域IP，为空或0时不限定
        String zoneIp = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip").get(0).getValue();
        // An empty or "0" zone IP becomes null, which chekcQueryTypeIsDevice treats as "no IP
        // filter".
        flowCompareConditionForms.setZoneIp((AticUtil.isNull(zoneIp) || "0".equals(zoneIp)) ? null : zoneIp);

        //开始时间
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTimeStr = jsonValueItem.get(0).getText();
        Long startTime = startTimeStr == null ? null : Long.parseLong(startTimeStr);
        //结束时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = endTimeStr == null ? null : Long.parseLong(endTimeStr);
        // When both times are given, the dateRange condition is rewritten with them, as raw value
        // and formatted text, so the report header shows the same range.
        if ((null != startTime) && (null != endTime) && (queryCond.containsKey("dateRange"))) {
            JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
            dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
            dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
            dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
            dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
        }

        //组装时间
        ReportAnalysisUtil.processTimeParams(queryCond, flowCompareConditionForms);

        // Read only after processTimeParams, which sets the span type on the form.
        timeSpanType = flowCompareConditionForms.getTimeSpanType();

        //协议类型，传过来的是int,默认是全部
        int protocol = Integer.parseInt("0");
        if (!AticUtil.isNull(
                ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox").get(0).getValue())) {
            protocol = Integer.parseInt(
                    ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox").get(0).getValue());
        }
        flowCompareConditionForms.setProtocol(protocol);

        processBizParam(deviceId, flowCompareConditionForms);

        //设置单位，默认按照千比特算
        int unit = Integer.parseInt("0");//0:千比特,1:每秒包数
        if (!AticUtil.isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue())) {
            unit = Integer.parseInt(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue());
        }
        // The forced pps unit overrides any value from the map, so the interface statistics always
        // query packets per second.
        if (this.isUnitPps4Inte()) {//不可通过界面或参数传递
            unit = Integer.parseInt("1");//接口统计，只提供每秒包数的查询
        }
        flowCompareConditionForms.setUnit(unit);

        //设置TOPN
        String topn = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN").get(0).getValue());
        // TOPN is set only when present; otherwise the form keeps its default.
        if (!AticUtil.isNull(topn)) {
            flowCompareConditionForms.setTopn(Integer.parseInt(topn));
        }
        Boolean queryTypeIsDevice = this.chekcQueryTypeIsDevice(flowCompareConditionForms);
        //全部区域且不是按设备查询时，添加区域权限条件
        if (0 == flowCompareConditionForms.getZoneId() && !queryTypeIsDevice) {
            // Zone authority conditions are added only for the all-zone case that is not a device
            // query.
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, flowCompareConditionForms,
                    sessionId);
        }

        //添加带宽的判断
        String isBPSStr=String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isBPS").get(0).getValue());
        // isBPS is only ever set to true here, never back to false.
        if(!AticUtil.isNull(isBPSStr) && isBPSStr.equalsIgnoreCase("true")){
            isBPS=true;
            //选择了区域且设备id大于0时查询峰值
            if(flowCompareConditionForms.getZoneId()>0){
                String deviceIdTemp=deviceId;
                if(deviceId.contains("_")){
                    deviceIdTemp=deviceIdTemp.split("_")[0];
                }
                if(Long.parseLong(deviceIdTemp)>0){
                    checkQueryPeakValue=true;
                }
            }
            
        }
        return flowCompareConditionForms;
    }

    /**
     * Cuts the id at "_", so "3_5" becomes 3, and looks the device up only for ids above 0; 0 or a
     * negative id gives false.
     */
    private Boolean checkDeviceIsV1(String deviceId){
        if (!AticUtil.isNull(deviceId) && deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        // A non-numeric prefix throws NumberFormatException.
        Long deviceIdLong = Long.parseLong(deviceId);

        Boolean v1 = false;
        if (deviceIdLong > 0) {
            AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(deviceIdLong);

            v1 = ReportAnalysisUtil.isV1(firewall);
        }
        
        return v1;
    }
    
    /**
     * 根据不同的业务及设备，对业务数业务名称进行过滤
     * @param deviceId
     * @param flowCompareConditionForms
     */
    private void processBizParam(String deviceId,
            FlowCompareConditionForm flowCompareConditionForms) {

        //如果是全部协议，则直接返回
        int protocol = flowCompareConditionForms.getProtocol();
        // With all protocols selected every service is kept.
        if (0 == protocol) {
            return;
        }

        //服务组时，根据设备及协议过滤业务
        if (null != flowCompareConditionForms.getIsServiceGroup() && flowCompareConditionForms.getIsServiceGroup()) {
            //判断业务是否为空
            Map<String, List<Long>> serviceIds = flowCompareConditionForms.getServiceIds();
            // Only service-group queries with a non-empty serviceIds map are filtered, and keys
            // are removed from the form's own map.
            if (null != serviceIds && !serviceIds.isEmpty()) {
                //根据deviceId判断设备类型，移除协议不匹配的业务
                Boolean v1 = checkDeviceIsV1(deviceId);
                // Device generation decides how each service's protocol list is found.
                List<String> removeKeyList = getRemoveKey(v1, flowCompareConditionForms);

                for (String key : removeKeyList) {
                    // The containsKey check guards the removal; removing an absent key would
                    // change nothing anyway.
                    if (serviceIds.containsKey(key)) {
                        serviceIds.remove(key);
                    }
                }
            }
        }

    }

    /**
     * 获取移除的KEY
     * @param v1
     * @param flowCompareConditionForms
     * @return
     */
    private List<String> getRemoveKey(Boolean v1,  FlowCompareConditionForm flowCompareConditionForms) {
        // Compares protocols as strings, for example protocol 6 as "6", against the keys of each
        // service's protocol pairs.
        List<String> removeKeyList = new ArrayList<>();
        String protocol = flowCompareConditionForms.getProtocol().toString();
        String zoneId = flowCompareConditionForms.getZoneId().toString();
        // A null zone IP is passed on as an empty string.
        String displayZoneIp = null == flowCompareConditionForms.getZoneIp() ? "" : flowCompareConditionForms.getZoneIp();
        for (Map.Entry<String, List<Long>> entry : flowCompareConditionForms.getServiceIds().entrySet()) {
            List<Pair<String, String>> temp = new ArrayList<>();
            //系统服务（DEFAULT）需要特殊处理
            if ("DEFAULT".equalsIgnoreCase(entry.getKey())) {
                // The DEFAULT service gets its protocol list from the device generation, zone and
                // zone IP.
                temp = ReportAnalysisUtil.processDafaultBizPro(v1, zoneId, displayZoneIp);
            } else {
                //V1筛选V1业务，其他设备按业务类型取协议列表
                if (v1) {
                    // On V1 devices a service maps to a single pair of its id and its own name.
                    temp.add(new Pair(AnalysisConstants.getBizToId().get(entry.getKey()), entry.getKey()));
                } else {
                    // Other devices look up the protocol pairs by the service's id in the
                    // bizType-to-protocol map.
                    temp = (List) ReportAnalysisUtil.getBizType2ProtocolTypeMap(v1).get(AnalysisConstants.getBizToId().get(entry.getKey()));
                }
            }
            
            List<String> protocolList = new ArrayList<>();
            for (Pair<String, String> pair : temp) {
                protocolList.add(pair.getKey());
            }
            
            //业务的协议列表不包含所选协议时进行移除
            if (!protocolList.isEmpty() && !protocolList.contains(protocol)) {
                // A service whose protocol list is empty is kept; only non-empty lists without the
                // chosen protocol lead to removal.
                removeKeyList.add(entry.getKey());
            }
        }
        
        return removeKeyList;
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        // The unit label for the report header is read the same way as in processQueryCondition,
        // but without the forced pps override.
        List<String> unit = new ArrayList<>();
        String unitValue = "0";//0表示bps，1表示pps
        if (!AticUtil.isNull(
                ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue())) {
            unitValue = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        }
        // Only "1" gives pps; any other value, including the default "0", gives kbps.
        if (unitValue.equals("1")) {//1表示pps
            unit.add("pps");
        } else {
            unit.add("kbps");
        }
        // The shared parameters are extended with the unit label under the key "unit".
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
        prepareParasMap.put("unit", unit);
        logger.info("prepareParasMap is " + prepareParasMap.size());
        return prepareParasMap;
    }

    /**
     * 校验查询参数是否正确
     *
     * @param queryCond 查询条件
     */
    private void valiateParams(Map<?, ?> queryCond) {
        // A null map is only logged; the method returns and processQueryCondition still runs on
        // it.
        if (null == queryCond) {
            logger.error("map is empty !");
            return;
        }
    }

    /**
     * 处理设备参数，生成防火墙设备列表及采集服务器映射
     *
     * @param flowCompareConditionForms   流量对比统计条件:ip列表，设备id列表，时间
     * @param currentLogUserId 当前登录用户
     */
    public void processDeviceParam(String deviceId, FlowCompareConditionForm flowCompareConditionForms, Long currentLogUserId) {
        // The shared utility also writes device information into the condition form.
        firewallList = ReportAnalysisUtil.processDeviceParam(deviceId, flowCompareConditionForms, currentLogUserId);

        // isAllDetect decides whether processResult removes duplicates per firewall IP group
        // before summing.
        isAllDetect = ReportAnalysisUtil.isAllDetect(deviceId);

        // With no devices the collector map gets no new entries, so queryFlowCompare finds nothing
        // to query and the result is empty.
        if (firewallList.isEmpty()) {
            logger.error("query flowcompare error, no devices exist!");
        } else {
            //根据ip生成collectorDeviceMap<采集服务器id，Ip列表>
            ReportAnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }
    }

    /**
     * Holds the span type captured during processQueryCondition.
     */
    public Integer getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(Integer timeSpanType) {
        this.timeSpanType = timeSpanType;
    }

    /**
     * Read by processQueryCondition, so it must be set before prepareData to take effect.
     */
    public boolean isUnitPps4Inte() {
        return unitPps4Inte;
    }

    /**
     * Set true for interface statistics so the unit is forced to pps.
     */
    public void setUnitPps4Inte(boolean unitPps4Inte) {
        this.unitPps4Inte = unitPps4Inte;
    }
}
