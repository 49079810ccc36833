/*
 * Builds the rows of an attack-type distribution report from per-device attack counts held by
 * collectors. prepareData turns the report query conditions into a DataStatConditionForm and
 * checks device and zone authority. It then gathers per-device forms for one device, for all
 * detection devices (redundancy groups queried per work-time window), or for devices grouped by
 * collector. Those forms are merged by attack type into rows with formatted counts and one-decimal
 * percentages, with the last row adjusted so the total reaches 100, and the rows are stored in
 * dataList. fetchData and getAllCount only read dataList, which is instance state not keyed by
 * sessionId, so prepareData must run first.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.integration.datasource.TransmitAttackCountData;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IFlexTableData;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackCountDataSet extends IJavaDataSource {
    /**
     * Logger for the report module; collector failures are logged here rather than thrown in most
     * query paths.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows produced by the last prepareData call and read by fetchData and getAllCount;
     * prepareData replaces it with a new list on every run, and the error paths clear it.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();

    /**
     * Reassigned from ReportAnalysisUtil before each query path uses it, so it never has to be set
     * up beforehand.
     */
    private IDataStatService dataStatService;

    /**
     * This dataset supplies no flexible header columns and returns null to the report engine.
     */
    @Override
    public List<IFlexTableData> getFlexTableHeader() {
        return null;
    }

    /**
     * Sorts the given list in place by a bean property name through BeanComparator and returns
     * that same list; only the exact string "DESC" reverses the order, and any other sortType
     * sorts ascending.
     */
    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList, String sortField,
            String sortType) {
        Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);

        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Sorts, then pages the prepared rows; sorting works on dataList itself, so a later call
     * without sortList still sees the last order applied.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<AtackTypeDistribute> orderedList = null;
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Page index and size both zero means no paging: the whole ordered list is returned, not a
        // copy.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();

        // Pages are 1-based. For 25 rows with pageSize 10, page 2 gives start 10 and end 20 (rows
        // 10 to 19), and page 3 gives start 20 with end clamped from 30 to 25.
        int startIndex = (int) ((pageIndex - 1) * pageSize);

        // A start past the end is pulled back to the last row: page 4 of 25 rows gives start 30,
        // which becomes 24, so only the last row comes back.
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }

        int endIndex = (int) (pageIndex * pageSize);
        // An end beyond the list, at or before start, or negative after overflow is clamped to the
        // list size so subList stays in range.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // An empty list would make startIndex -1, so subList is only reached when there are rows.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    /**
     * Counts the rows of the last prepareData run, not a page.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Delegates to ReportAnalysisUtil to build the logo and name parameters from the query
     * conditions.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Always returns 0; the result is left in dataList. Authority failures and users without zones
     * end with an empty list rather than an error.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

        try {
            // Reset first so a failed or rejected run never leaves the previous report's rows
            // behind.
            dataList = new ArrayList<AtackTypeDistribute>();
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // 用户无区域权限
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap = null;
            Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);

            // 单设备
            if (datastatConditionForm.getDeviceId() > 0) {
                attackTypeDisFormMap = getSingleDeviceCounts(datastatConditionForm);
            } else if (-2 == datastatConditionForm.getDeviceId()) {
                // 检测设备
                attackTypeDisFormMap = getAllDetectDeviceCounts(currentLogUserId, datastatConditionForm);
            } else {
                // 非冗余检测设备
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                        currentLogUserId);
                attackTypeDisFormMap = getAllCleanOrUnRedundancyCounts(firewallList, datastatConditionForm);
            }

            // Per-device lists are flattened into one list and then merged by attack type into
            // report rows.
            dataList = getAttackTypeDisList(getAttackTypeDisFormList(attackTypeDisFormMap));

            // When the query flag isNeedTransmitChartData is "true" in any case, a copy of the
            // rows is handed to TransmitAttackCountData under this session id, so later changes to
            // dataList do not reach it.
            String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil
                    .getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0).getValue());
            if (!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")) {
                TransmitAttackCountData.getInstance().addDataList(new ArrayList<AtackTypeDistribute>(dataList),
                        sessionId);
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("AttackPacketTopnDataSet prepareData happened exception !" + e.getMessage());
        }

        return 0;
    }

    /**
     * Fills the condition form from the combobox values in queryCond, in this order: direction,
     * device, zone, log type, zone security, service, zone IP and date range. Each lookup except
     * zone reads element 0 directly, so those items must be present.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItemList = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");
        // 检测设备
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());
        // 流量方向
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItemList.get(0).getValue());

        // A direction made only of digits is parsed; any other value falls back to direction 1.
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }

        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 检测设备
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 检测区域
        String zoneId = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            // Zone "0" adds no zone filter, leaving ZoneId null so the zone-security step below
            // can apply.
            if (!"0".equals(zoneId)) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }

        // 日志类型
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");

        String logType = String.valueOf(jsonValueItemList.get(0).getValue());

        // With no log type given, devSerType 0 maps to abnormal type 2 and every other value to 1.
        if (AticUtil.isNull(logType)) {
            if (0 == datastatConditionForm.getDevSerType()) {
                logType = "2";
            } else {
                logType = "1";
            }
        }

        datastatConditionForm.setAbnormalType(Integer.parseInt(logType));

        // 区域参数为空且不是IPS报表时，按用户的区域权限追加查询条件
        if (null == datastatConditionForm.getZoneId()
                && (!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                        || !AnalysisConstants.getInstance().getReportTypeIpsReport())) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // 业务选择
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // IP
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    }

    /**
     * Looks up the device, resolves its collector and asks that collector for the attack counts of
     * this one device. A missing device returns an empty map, while a missing or offline collector
     * throws a checked error with a numeric code.
     */
    private Map<String, List<AttackTypeDistributeForm>> getSingleDeviceCounts(
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            // The device IP is written into the shared condition form and becomes part of the
            // query sent to the collector.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return formMap;
        }
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        } else {
            // Status 2 is the case logged as offline; the query is refused instead of attempted.
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                        + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L);
            }
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        // A failed remote call is logged and leaves the empty map, so the report shows no data
        // instead of failing.
        try {
            formMap = dataStatService.getAttackCountsDis(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                    + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
        }
        return formMap;
    }

    /**
     * Returns "" for null and replaces CR and LF with underscores, so an IP value cannot split a
     * log entry across lines.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Queries detection devices in two passes. Devices in redundancy groups are queried one
     * work-time window at a time, each window carrying its own device IP, collector and time
     * range. The remaining devices are then queried per collector.
     */
    private Map<String, List<AttackTypeDistributeForm>> getAllDetectDeviceCounts(Long currentLogUserId,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                currentLogUserId);

        dataStatService = ReportAnalysisUtil.getDataStatService();
        // map<冗余组标识符,list<冗余设备信息>>
        Map<Long, List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);
        // The original range is saved because each window overwrites the start and end times in
        // the shared form.
        Long startTime = datastatConditionForm.getStartTime();
        Long endTime = datastatConditionForm.getEndTime();
        for (Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
            List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm, redun);
            for (DeviceWorkTimeForm form : workTimeList) {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());
                Map<String, List<AttackTypeDistributeForm>> tempFormMap = null;
                try {
                    tempFormMap = dataStatService.getAttackCountsDis(datastatConditionForm, form.getCollectorIp());
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                            + form.getCollectorIp() + ". " + e.getMessage());
                }
                // Windows with no result or a failed call are skipped without affecting the
                // others.
                if (null == tempFormMap || tempFormMap.isEmpty()) {
                    continue;
                }

                // If this device IP already has results from an earlier window, that window's list
                // for the same IP is appended; otherwise every entry of the reply is added as it
                // is.
                if (formMap.containsKey(form.getDeviceIp())) {
                    formMap.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                } else {
                    formMap.putAll(tempFormMap);
                }
            }
            // The full time range is restored after each group, so the next group's work-time
            // lookup starts from the original dates.
            datastatConditionForm.setStartTime(startTime);
            datastatConditionForm.setEndTime(endTime);
        }

        List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
        if (!redunFirewallList.isEmpty()) {
            // Devices already covered as redundant are removed from the list so they are not
            // counted twice by the per-collector query.
            firewallList.removeAll(redunFirewallList);
        }

        // 剩余的非冗余设备按采集器分组直接查询
        if (!firewallList.isEmpty()) {
            // putAll means a device IP returned by both passes keeps only the second pass's list.
            formMap.putAll(getAllCleanOrUnRedundancyCounts(firewallList, datastatConditionForm));
        }
        return formMap;
    }

    /**
     * Groups devices by collector id and sends one query per collector listing all of its device
     * IPs. Collectors that cannot be found, fail, or return nothing are skipped.
     */
    private Map<String, List<AttackTypeDistributeForm>> getAllCleanOrUnRedundancyCounts(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<AttackTypeDistributeForm>> formMap = new HashMap<String, List<AttackTypeDistributeForm>>();
        if (null == firewallList) {
            logger.error("getAllCleanDevice is null, or getUnRedundancyDetectDevice is null!");
            return formMap;
        }
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
        for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            if (null == collector) {
                continue;
            }
            String collectorIp = collector.getIpAddress();
            List<String> deviceIpList = new ArrayList<String>();
            for (AticDevice firewall : entry.getValue()) {
                deviceIpList.add(firewall.getIpAddress());
                // The same list object is set each time and keeps growing, so after the loop the
                // form holds every IP of this collector's devices.
                datastatConditionForm.setDeviceIpList(deviceIpList);
            }
            Map<String, List<AttackTypeDistributeForm>> tempMap = null;
            try {
                tempMap = dataStatService.getAttackCountsDis(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorIp = " + collectorIp
                        + ". " + e.getMessage());
            }
            if (null == tempMap || tempMap.isEmpty()) {
                continue;
            }
            // Results from different collectors are combined by key; a repeated device IP keeps
            // the later collector's list.
            formMap.putAll(tempMap);
        }

        return formMap;
    }

    /**
     * Concatenates the lists of all devices into one list; a null map yields an empty list.
     */
    private List<AttackTypeDistributeForm> getAttackTypeDisFormList(
            Map<String, List<AttackTypeDistributeForm>> attackTypeDisFormMap) {
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();
        if (null != attackTypeDisFormMap) {
            for (Entry<String, List<AttackTypeDistributeForm>> map : attackTypeDisFormMap.entrySet()) {
                formList.addAll(map.getValue());
            }
        }
        return formList;
    }

    /**
     * Splits forms into custom attacks (type below 10) and common attacks, which are merged by
     * type. It builds rows with percentages of the grand total, sorts them with
     * AttackTypeComparator and then rounds the percentages.
     */
    private List<AtackTypeDistribute> getAttackTypeDisList(List<AttackTypeDistributeForm> attackTypeDisFormList) {
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();

        if (null == attackTypeDisFormList) {
            return attackTypeDisList;
        }

        // 自定义攻击和普通攻击分开处理
        List<AttackTypeDistributeForm> customAttackList = new ArrayList<AttackTypeDistributeForm>();
        Map<Long, AttackTypeDistributeForm> attackTypeDisMap = new HashMap<Long, AttackTypeDistributeForm>();

        // The total includes both custom and common counts, so every row's percentage shares one
        // denominator. Example: type 20 with 30 and 10, plus custom type 1 with 60, gives a total
        // of 100 and a type 20 row of 0.4.
        float totalCount = 0;
        for (AttackTypeDistributeForm attackForm : attackTypeDisFormList) {
            Long attackType = attackForm.getAttackType();
            totalCount += attackForm.getCount();
            AttackTypeDistributeForm tempForm = null;
            if (attackType < 10) {
                customAttackList.add(attackForm);
            } else {
                if (attackTypeDisMap.containsKey(attackType)) {
                    tempForm = attackTypeDisMap.get(attackType);
                    // Merging adds into the first form seen for the type, so that form object is
                    // changed in place.
                    long count = tempForm.getCount() + attackForm.getCount();
                    tempForm.setCount(count);
                    attackTypeDisMap.put(attackType, tempForm);
                } else {
                    attackTypeDisMap.put(attackType, attackForm);
                }
            }
        }

        // 如果无数据
        if (totalCount == 0) {
            return attackTypeDisList;
        }

        attackTypeDisList.addAll(getCustomAtackTypeList(customAttackList, totalCount));
        attackTypeDisList.addAll(getCommonAtackTypeList(attackTypeDisMap, totalCount));

        // 排序
        Collections.sort(attackTypeDisList, new AttackTypeComparator());

        // 调整百分比达到总和为100
        attackTypeDisList = processPercent(attackTypeDisList);

        return attackTypeDisList;
    }

    /**
     * 获取自定义攻击类型的统计对象
     */
    private List<AtackTypeDistribute> getCustomAtackTypeList(List<AttackTypeDistributeForm> customAttackList,
            float totalCount) {
        // Custom attacks are merged by AttackFormType equality rather than by type alone, and the
        // first form of each key collects the summed count.
        List<AtackTypeDistribute> attackTypeList = new ArrayList<AtackTypeDistribute>();
        Map<AttackFormType, AttackTypeDistributeForm> map = new HashMap<AttackFormType, AttackTypeDistributeForm>();
        for (AttackTypeDistributeForm form : customAttackList) {
            AttackFormType attackFormType = new AttackFormType(form);
            if (map.containsKey(attackFormType)) {
                long count = map.get(attackFormType).getCount();
                map.get(attackFormType).setCount(count + form.getCount());
            } else {
                map.put(attackFormType, form);
            }
        }

        for (Entry<AttackFormType, AttackTypeDistributeForm> set : map.entrySet()) {
            AtackTypeDistribute attack = new AtackTypeDistribute();
            attack.setAttackType(set.getValue().getAttackType());
            attack.setCount(set.getValue().getCount());
            // The display name is built from the form's zone id, device IP, protocol and port.
            attack.setAttackTypeName(ReportAnalysisUtil.getCustomAttackTypeStr(set.getValue().getZoneId(),
                    set.getValue().getDeviceIp(), set.getValue().getProtocol(), set.getValue().getPort()));
            // Percent is a fraction of the total here, for example 40 of 100 gives 0.4;
            // processPercent later turns it into 40.0.
            attack.setPercent(set.getValue().getCount() / totalCount);
            attack.setCountStr(formatCount(set.getValue().getCount()));
            attackTypeList.add(attack);
        }
        return attackTypeList;
    }

    /**
     * 获取普通攻击类型的统计对象
     */
    private List<AtackTypeDistribute> getCommonAtackTypeList(Map<Long, AttackTypeDistributeForm> attackTypeDisMap,
            float totalCount) {
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();

        if (null != attackTypeDisMap) {
            for (Entry<Long, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet()) {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                long counts = attackTypeSet.getValue().getCount();
                float percent = counts / totalCount;

                distribute.setAttackType(attackTypeSet.getKey());
                distribute.setCount(counts);
                distribute.setCountStr(formatCount(counts));
                distribute.setPercent(percent);

                // Types of 10 and above use the display name looked up for the numeric type; lower
                // types use the custom name built from zone, device IP, protocol and port.
                if (distribute.getAttackType() >= 10L) {
                    distribute.setAttackTypeName(
                            ReportAnalysisUtil.getDisplayAttackType(String.valueOf(attackTypeSet.getKey())));
                } else {
                    distribute.setAttackTypeName(
                            ReportAnalysisUtil.getCustomAttackTypeStr(attackTypeSet.getValue().getZoneId(),
                                    attackTypeSet.getValue().getDeviceIp(), attackTypeSet.getValue().getProtocol(),
                                    attackTypeSet.getValue().getPort()));
                }
                attackTypeDisList.add(distribute);
            }
        }

        return attackTypeDisList;
    }

    /**
     * Turns each fraction into a percentage with one decimal and adds the rounding error to the
     * last row so the total comes to 100. Example: three rows of 1/3 become 33.3 each, totalling
     * 99.9; the last becomes (33.3 + 100 - 99.9) / 100 = 0.334, formatted as 33.4.
     */
    private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList) {
        // 调整使得百分比总和为100
        float totalPercent = 0;

        if (null != attackTypeDisList && !attackTypeDisList.isEmpty()) {

            for (AtackTypeDistribute attackTypeDis : attackTypeDisList) {

                float percent = formatPercent(attackTypeDis.getPercent());

                totalPercent += percent;
                attackTypeDis.setPercent(percent);
                attackTypeDis.setPercentStr(percent + "%");
            }

            // 最后一个进行调整
            AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
            // The last row is only adjusted when its own rounded percent is above zero.
            if (tempAttackType.getPercent() > 0) {
                float lastPercent = formatPercent((tempAttackType.getPercent() + 100 - totalPercent) / 100);
                tempAttackType.setPercent(lastPercent);
                tempAttackType.setPercentStr(lastPercent + "%");
            }
        }

        return attackTypeDisList;
    }

    /**
     * Converts a fraction to a percentage rounded to one decimal: 0.12345 times 1000 is 123.45,
     * which rounds to 123, and 123 / 10 gives 12.3.
     */
    private float formatPercent(float percent) {
        int tmp = Math.round(percent * 1000); // 放大并四舍五入至整数
        float base = 10.0f;
        return tmp / base;
    }

    /**
     * Adds thousands separators by hand. The first group holds length minus three times the comma
     * count digits, and each later group holds three. Example: 1234567 has length 7, so there are
     * 2 commas, the first group is "1", and the result is "1,234,567".
     */
    private String formatCount(long count) {
        int comma = 0;

        String countStr = null;

        try {
            countStr = String.valueOf(count);
        } catch (Exception e) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();
        int length = countStr.length();

        // A length that is a multiple of three needs one comma fewer: 123456 gives 1 comma and
        // groups "123" and "456".
        if (length % 3 == 0) {
            comma = length / 3 - 1;
        } else {
            comma = length / 3;
        }

        int len = length - comma * 3;
        for (int i = 0; i <= comma; i++) {
            if (i == 0) {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            } else {
                buffer.append(countStr.substring(len + (i - 1) * 3, len + i * 3));
                buffer.append(',');
            }
        }

        // Each group, including the last, is followed by a comma, so the final character is cut
        // off here; a three-digit count such as 123 becomes "123," and then "123".
        countStr = buffer.substring(0, buffer.length() - 1);

        return countStr;
    }
}
