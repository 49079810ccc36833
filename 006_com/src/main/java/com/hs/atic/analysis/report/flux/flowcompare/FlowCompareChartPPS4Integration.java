/*
 * Supplies flow-comparison chart rows to the report engine as a Java data source for a selected
 * device, zone, service and time range. prepareData turns the report's query map into a condition
 * form and stores the device list, the collector-to-device map and the isAllDetect flag in fields,
 * and fetchData must run after it because it reads those fields. The query is sent once per
 * collector. When isAllDetect is set, the returned records are reduced to one record per log time
 * within each redundant-firewall IP group. The records are then summed per log time. A copy of the
 * merged list goes to TransmitFlowCompareDataPPS4Integration under the session id before
 * zero-valued points close the time gaps, and the filled list is copied into FlowCompareView rows.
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
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class FlowCompareChartPPS4Integration extends IJavaDataSource {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Devices resolved from the selected device id by processDeviceParam; queryFlowCompare groups
     * their IPs through ReportAnalysisUtil.getRedunFirewallIpList.
     */
    private List<AticDevice> firewallList;

    /**
     * Maps each collector key to the device IP list queried on it. It is filled by
     * generateCollectorDeviceMap only when firewallList is non-empty, so with no devices the
     * collector loop in queryFlowCompare runs zero times.
     */
    private Map<String, List<String>> collectorDeviceMap = new HashMap<String, List<String>>();

    /**
     * Built by prepareData and read by fetchData, so prepareData must run first on the same
     * instance.
     */
    private FlowCompareConditionForm flowCompareConditionForm;

    /**
     * Set from the selected device id; when true, processResult removes redundant records per IP
     * group before summing.
     */
    private boolean isAllDetect;

    /**
     * The raw query map, kept for the device and zone authority checks in queryFlowCompare.
     */
    private Map<?, ?> queryCond4Security;

    /**
     * Filled with device info and the zone id while the condition is built; it is the second
     * argument of both authority checks.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        try {
            queryCond4Security = queryCond;
            flowCompareConditionForm = beforeQuery(queryCond, sessionId);
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        return 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId) {
        logger.info("start flowCompare fetchData");
        List<FlowCompareView> resultList = new ArrayList<FlowCompareView>();
        try {
            // 根据条件查询流量比较结果集
            List<FlowCompareForm> allList = queryFlowCompare(flowCompareConditionForm, sessionId);
            for (FlowCompareForm flowCompareForm : allList) {
                // Each merged FlowCompareForm, filler points included, is copied into a new
                // FlowCompareView.
                resultList.add((FlowCompareView) ReportAnalysisUtil.copyProperties(flowCompareForm,
                        new FlowCompareView()));
            }
        } catch (LegoCheckedException legoException) {
            TransmitFlowCompareDataPPS4Integration.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() LegoCheckedException :" + legoException.getErrorCode());
        } catch (Exception e) {
            TransmitFlowCompareDataPPS4Integration.getInstance().removeData(sessionId);
            resultList.clear();
            logger.error("FlowCompareChartDataSet fetchData() unknow exception!" + e.getMessage());
        }
        logger.info("end flowCompare fetchData");
        return resultList;
    }

    /**
     * If either authority check or checkNeedQuery fails, the collectors are skipped but
     * processResult still runs on an empty list, so addDataList is still called for the session.
     */
    private List<FlowCompareForm> queryFlowCompare(FlowCompareConditionForm flowCompareConditionForms, long sessionId) {
        IDataStatService dataStatService = ReportAnalysisUtil.getDataStatService();
        List<FlowCompareForm> flowCompareList = null;
        List<FlowCompareForm> allList = new ArrayList<FlowCompareForm>();
        //校验是否有设备权限
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {

            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms.getTimeSpanType(), sessionId);
        }
        //校验是否有安全区域权限
        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms.getTimeSpanType(), sessionId);
        }

        Boolean needQuery = checkNeedQuery(flowCompareConditionForms);
        if (!needQuery) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms.getTimeSpanType(), sessionId);
        }

        // 循环调用采集器查询流量
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            // The same condition object is reused for every collector, so its device IP list is
            // overwritten before each call and ends up holding the last collector's list.
            flowCompareConditionForms.setDeviceIpList(entry.getValue());
            try {
                flowCompareList = dataStatService.queryFlowCompare(flowCompareConditionForms, entry.getKey());
                allList.addAll(flowCompareList);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector," + "collectorId = " + entry.getKey() + ". " +
                        e.getMessage());
            }
        }
        return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList, flowCompareConditionForms.getTimeSpanType(), sessionId);
    }

    /**
     * Returns false only for a query that is not device-level and whose condition has a session id
     * but an empty zone id list. The zone id list is read only when the session id is non-null,
     * and device-level queries always go on to the collectors.
     */
    private Boolean checkNeedQuery(FlowCompareConditionForm flowCompareConditionForms) {
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForms);
        // 非设备级查询且安全区域列表为空时无需查询
        if (!queryTypeIsDevice && null != flowCompareConditionForms.getSessionId() && flowCompareConditionForms.getZoneIdList().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * A query is device-level only when all three hold: zone id 0, no zone IP and biz type -1. For
     * example, zone 0 with a null IP and biz type 3 is not device-level.
     */
    private Boolean chekcQueryTypeIsDevice(FlowCompareConditionForm flowCompareConditionForms) {
        Boolean queryTypeDevice = false;
        // 如果是0.ALL 0.zoneIp 0.-1 表示查询设备级流量
        if (0L == flowCompareConditionForms.getZoneId() && null == flowCompareConditionForms.getZoneIp()
                && -1 == flowCompareConditionForms.getBizType()) {
            queryTypeDevice = true;
        }
        return queryTypeDevice;
    }

    /**
     * addDataList gets a new ArrayList over the same record objects, taken before
     * fillContinuousTime runs. The stored list therefore has no filler points while the returned
     * list has them, and the records themselves are shared, not cloned.
     */
    private List<FlowCompareForm> processResult(List<List<String>> firewallIpList, List<FlowCompareForm> allList, int timeType, long sessionId) {
        List<FlowCompareForm> result;
        if (isAllDetect) {
            result = processRedundancyAndAdd(firewallIpList, allList);
        } else {
            result = processAdd(allList);
        }

        List<FlowCompareForm> resultForTable = result;
        TransmitFlowCompareDataPPS4Integration.getInstance().addDataList(new ArrayList<FlowCompareForm>(resultForTable), sessionId);
        // Filling starts with the pair at indexes 0 and 1, using the gap length that getGapTime
        // gives for the time span type.
        fillContinuousTime(result, 0, 1, ReportAnalysisUtil.getGapTime(timeType));
        return result;
    }

    /**
     * 根据主备设备ip冗余消除并合并数据方法
     *
     * @param ipList              ip列表
     * @param flowCompareFormList 流量数据列表
     */
    public List<FlowCompareForm> processRedundancyAndAdd(List<List<String>> ipList,
                                                         List<FlowCompareForm> flowCompareFormList) {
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

    /**
     * 冗余合并
     *
     * @param allList
     * @return 当同一时间内有多个设备时，只保留一个有效流量值最大的设备的流量值
     */
    private List<FlowCompareForm> processRedundancy0(List<FlowCompareForm> allList) {
        List<FlowCompareForm> result = new ArrayList<FlowCompareForm>();
        Collections.sort(allList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = allList.listIterator();
        int endIndex = 0;
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            int startIndex = endIndex;
            // A record with nothing after it, whether the only record or the one the iterator was
            // reset onto, forms a run of one.
            if (!iter.hasNext()) {
                result.add(first);
            }
            while (iter.hasNext()) {
                boolean isEqual = iter.next().getLogTime() == first.getLogTime();
                if (isEqual) {
                    endIndex++;
                    // When the last record still matches, the run ends at the end of the list, so
                    // control falls through to keep the run's best record instead of looping
                    // again.
                    if (iter.hasNext()) {
                        continue;
                    }
                }
                List<FlowCompareForm> subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, FlowCompareComparator.getComparatorByFieldName("inFlow", "desc"));
                result.add(subList.get(0));
                if (!isEqual) {
                    endIndex++;
                    // previousIndex is the index of the record that broke the run, so the new
                    // iterator returns it next as the first of the following run; endIndex was
                    // moved to that same index just above.
                    iter = allList.listIterator(iter.previousIndex());
                }
                break;
            }
        }
        return result;
    }

    /**
     * 合并
     */
    private List<FlowCompareForm> processAdd(List<FlowCompareForm> flowCompareList) {
        Collections.sort(flowCompareList, FlowCompareComparator.getComparatorByFieldName("logTime", "asc"));
        ListIterator<FlowCompareForm> iter = flowCompareList.listIterator();
        while (iter.hasNext()) {
            FlowCompareForm first = iter.next();
            while (iter.hasNext()) {
                FlowCompareForm next = iter.next();
                if (next.getLogTime() != first.getLogTime()) {
                    // Resetting to previousIndex makes the record with the new log time come back
                    // from next() as the first of the following run.
                    iter = flowCompareList.listIterator(iter.previousIndex());
                    break;
                }
                first.setAttackFlow(first.getAttackFlow() + next.getAttackFlow());
                first.setInFlow(first.getInFlow() + next.getInFlow());
                first.setMaxAttackFlow(first.getMaxAttackFlow() + next.getMaxAttackFlow());
                first.setMaxInFlow(first.getMaxInFlow() + next.getMaxInFlow());
                first.setOutFlow(first.getOutFlow() + next.getOutFlow());
                // Rebound flow is summed over the non-null values; a null value adds nothing.
                if (null != next.getReboundFlow()) {
                    first.setReboundFlow((null == first.getReboundFlow() ? 0L : first.getReboundFlow())
                            + next.getReboundFlow());
                }

                // Drops the record just merged, the one last returned by next().
                iter.remove();
            }
        }
        return flowCompareList;
    }

    /**
     * 流量比较做流量补点时，按顺序循环处理相邻数据点
     */
    protected void fillContinuousTime(List<FlowCompareForm> flowCompareFormList, int first, int next,
                                      int timeSpan) {
        // The loop stops once the pair index passes the end of the list; with a list of fewer
        // than two records nothing is filled.
        while (next < flowCompareFormList.size()) {
            FlowCompareForm firstForm = flowCompareFormList.get(first);
            FlowCompareForm nextForm = flowCompareFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            if (timeGap > timeSpan) {
                List<FlowCompareForm> flowCompareFormListGap = new ArrayList<FlowCompareForm>();
                for (int i = 1; i < timeGap / timeSpan; i++) {
                    FlowCompareForm flowCompareFormGap = new FlowCompareForm();
                    flowCompareFormGap.setLogTime(firstForm.getLogTime() + timeSpan);
                    flowCompareFormGap.setInFlow(0L);
                    flowCompareFormGap.setOutFlow(0L);
                    flowCompareFormGap.setAttackFlow(0L);
                    flowCompareFormGap.setMaxInFlow(0L);
                    flowCompareFormGap.setMaxAttackFlow(0L);
                    flowCompareFormGap.setReboundFlow(0L);
                    // Each filler becomes the base of the next one, so the points step forward by
                    // timeSpan.
                    firstForm = flowCompareFormGap;
                    flowCompareFormListGap.add(flowCompareFormGap);
                }
                // The filler points go between the two records; the loop then resumes from the
                // record that was at index next, now shifted by the number of inserted points.
                flowCompareFormList.addAll(next, flowCompareFormListGap);
                // Example: with first 0, next 1 and three fillers inserted, first becomes 1 + 3 =
                // 4, which is the original later record, and next becomes 5.
                first++;
                int nextIndex = first + flowCompareFormListGap.size();
                first = nextIndex;
                next = nextIndex + 1;
            } else {
                first++;
                next++;
            }
        }
    }

    /**
     * The report engine gets 0 as the total count, while fetchData returns every row without
     * paging.
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        return 0;
    }

    /**
     * valiateParams only logs a null map, so validation does not stop it from reaching
     * processQueryCondition.
     */
    private FlowCompareConditionForm beforeQuery(Map<?, ?> queryCond, Long sessionId) {
        // 校验参数合法性
        valiateParams(queryCond);
        // 构造查询条件
        FlowCompareConditionForm flowCompareConditionForms = processQueryCondition(queryCond, sessionId);

        return flowCompareConditionForms;
    }

    /**
     * Reads the first item of each combobox from the query map and fills the condition form,
     * filling datastatConditionForm and the device fields along the way. The order matters.
     * processBizParam reads the protocol set just before it. The device-level check reads the zone
     * id, the zone IP and the service condition, so all three must be set before the zone security
     * step.
     */
    private FlowCompareConditionForm processQueryCondition(Map<?, ?> queryCond, Long sessionId) {
        FlowCompareConditionForm flowCompareConditionForms = new FlowCompareConditionForm();
        // 设置设备相关参数
        String deviceId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox")
                .get(0).getValue();
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        processDeviceParam(deviceId, flowCompareConditionForms, currentLogUserId);
        // 设置安全域Id
        Long zoneId = Long.parseLong(ReportAnalysisUtil.getJsonValueItemList(queryCond,
                "zone_combobox").get(0).getValue());
        flowCompareConditionForms.setZoneId(zoneId);
        // 为前端显示设备信息列表做条件初始化
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        datastatConditionForm.setZoneId(zoneId);
        // 设置业务类型参数
        String bizId = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox").get(0)
                .getValue();
        if (AticUtil.isNull(bizId)) {
            // An empty biz id falls back to "0" before the service condition is applied.
            bizId = "0";
        }
        ReportAnalysisUtil.processServiceCond(flowCompareConditionForms, bizId);
        // 设置安全域ip
        String zoneIp = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip").get(0)
                .getValue();
        // Both an empty zone IP and "0" become null, which the device-level check treats as no
        // zone IP.
        flowCompareConditionForms.setZoneIp((AticUtil.isNull(zoneIp) || "0".equals(zoneIp)) ? null : zoneIp);
        // 设置时间相关参数
        ReportAnalysisUtil.processTimeParams(queryCond, flowCompareConditionForms);
        // 设置流量协议参数（当为0时，表示查所有协议流量）
        int protocol = Integer.parseInt("0");
        if (!AticUtil.isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "protocol_combobox")
                .get(0).getValue())) {
            protocol = Integer.parseInt(ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "protocol_combobox").get(0).getValue());
        }
        flowCompareConditionForms.setProtocol(protocol);
        processBizParam(deviceId, flowCompareConditionForms);
        flowCompareConditionForms.setUnit(1);
        String topn = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN")
                .get(0).getValue());
        // Topn is set only when AticUtil.isNull does not treat the text as empty.
        if (!AticUtil.isNull(topn)) {
            flowCompareConditionForms.setTopn(Integer.parseInt(topn));
        }

        // 设置安全区域
        Boolean queryTypeIsDevice = chekcQueryTypeIsDevice(flowCompareConditionForms);
        // Zone security is added only for zone id 0 queries that are not device-level, for example
        // zone 0 with a zone IP given.
        if (0L == flowCompareConditionForms.getZoneId() && !queryTypeIsDevice) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, flowCompareConditionForms,
                    sessionId);
        }
        return flowCompareConditionForms;
    }

    /**
     * Takes the part of the id before the first underscore, so "12_3" is looked up as 12. Ids of 0
     * or below are never looked up and count as not V1, and a non-numeric id makes Long.parseLong
     * throw NumberFormatException.
     */
    private Boolean checkDeviceIsV1(String deviceId) {
        if (!AticUtil.isNull(deviceId) && deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        Long deviceIdLong = Long.parseLong(deviceId);
        Boolean v1 = false;

        if (deviceIdLong > 0) {
            AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(deviceIdLong);
            v1 = ReportAnalysisUtil.isV1(firewall);
        }
        return v1;
    }

    /**
     * Acts only for a non-zero protocol on a service group with a non-empty service id map. It
     * removes every key that getRemoveKey reports from the map returned by getServiceIds.
     */
    private void processBizParam(String deviceId, FlowCompareConditionForm flowCompareConditionForms) {
        int protocol = flowCompareConditionForms.getProtocol();
        // 查全部直接返回
        if (0 == protocol) {
            return;
        }
        if (null != flowCompareConditionForms.getIsServiceGroup() && flowCompareConditionForms.getIsServiceGroup()) {
            Map<String, List<Long>> serviceIds = flowCompareConditionForms.getServiceIds(); // 剩余的key即为待显示的数据
            if (null == serviceIds || serviceIds.isEmpty()) {
                return;
            }
            Boolean v1 = checkDeviceIsV1(deviceId);
            // The keys are collected first and removed afterwards, because getRemoveKey iterates
            // the same map.
            List<String> removeKeyList = getRemoveKey(v1, flowCompareConditionForms);
            for (String key : removeKeyList) {
                if (serviceIds.containsKey(key)) {
                    serviceIds.remove(key);
                }
            }
        }
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> getRemoveKey(Boolean v1, FlowCompareConditionForm flowCompareConditionForms) {
        List<String> removeKeyList = new ArrayList<String>();
        String protocol = flowCompareConditionForms.getProtocol().toString();
        String zoneId = flowCompareConditionForms.getZoneId().toString();
        String displayZoneIp = null == flowCompareConditionForms.getZoneIp() ? "" : flowCompareConditionForms.getZoneIp();
        for (Map.Entry<String, List<Long>> entry : flowCompareConditionForms.getServiceIds().entrySet()) {
            List<Pair<String, String>> temp = new ArrayList<Pair<String, String>>();
            // The DEFAULT key, matched ignoring case, gets its pairs from processDafaultBizPro
            // using the zone id and the zone IP, with an absent zone IP passed as an empty string.
            if ("DEFAULT".equalsIgnoreCase(entry.getKey())) {
                temp = ReportAnalysisUtil.processDafaultBizPro(v1, zoneId, displayZoneIp);
            }
            else {
                // For V1 devices the service's own mapped id is the only protocol checked;
                // otherwise the pairs come from the biz-type-to-protocol map for that id.
                if (v1) {
                    temp.add(new Pair(AnalysisConstants.getBizToId().get(entry.getKey()), entry.getKey()));
                } else {
                    temp = (List) ReportAnalysisUtil.getBizType2ProtocolTypeMap(v1)
                            .get(AnalysisConstants.getBizToId().get(entry.getKey()));
                }
            }

            List<String> protocolList = new ArrayList<String>();
            for (Pair<String, String> pair : temp) {
                protocolList.add(pair.getKey());
            }
            if (!protocolList.isEmpty() && !protocolList.contains(protocol)) {
                // 不包含,应该去除
                removeKeyList.add(entry.getKey());
            }
        }
        return removeKeyList;
    }


    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    private void valiateParams(Map<?, ?> queryCond) {
        // Only logs; a null map is not rejected here.
        if (null == queryCond) {
            logger.error("map is empty !");
        }
    }

    /**
     * Sets firewallList and isAllDetect from the device id, which queryFlowCompare and
     * processResult read later. With no devices, the collector map is left untouched and only an
     * error is logged.
     */
    public void processDeviceParam(String deviceId, FlowCompareConditionForm flowCompareConditionForms, Long currentLogUserId) {
        firewallList = ReportAnalysisUtil.processDeviceParam(deviceId, flowCompareConditionForms, currentLogUserId);
        isAllDetect = ReportAnalysisUtil.isAllDetect(deviceId);
        if (firewallList.isEmpty()) {
            logger.error("query flowcompare error, no devices exist!");
        } else {
            // 根据firewallList生成采集器和设备id的对应map
            ReportAnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }
    }
}
