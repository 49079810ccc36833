/*
 * Builds the attack-duration distribution for one report data source. prepareData turns the query
 * conditions into a DataStatConditionForm, checks device and zone authority, resolves the device
 * and its collector, and asks the data-stat service for per-bucket counts. Those counts are
 * grouped into three localized duration buckets, turned into rounded percentages and formatted
 * counts, and stored in dataList. fetchData and getAllCount then serve that same list, optionally
 * sorted and paged, so prepareData must run first for them to return anything. When the query asks
 * for it, a copy of the result is also handed to TransmitAttackDurationData under the session id.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.report.integration.datasource.TransmitAttackDurationData;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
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
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackDurationCountDataSet extends IJavaDataSource {
    /**
     * Lower bound, in seconds, of the 30-to-60-minute bucket in getAttackDurationDisList; raw
     * durations below it fall in the first bucket.
     */
    private static final int DURATION_SEGMENTATION_30_MINUTES = 1800;

    /**
     * Lower bound, in seconds, of the one-hour-or-more bucket; 3600 seconds is 60 minutes.
     */
    private static final int DURATION_SEGMENTATION_60_MINUTES = 3600;

    /**
     * The logger.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * The dataStatService.
     */
    private IDataStatService dataStatService;

    /**
     * Result of the last prepareData call; fetchData and getAllCount read it, and prepareData
     * replaces it with a new list on each run and clears it on failure.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();

    @Override
    public List<IFlexTableData> getFlexTableHeader() {
        // No flexible table header is supplied for this data source.
        return null;
    }

    /**
     * 对list按某个字段进行排序
     *
     * @param beSortedList 待排序的list
     * @param sortField    待排序的字段
     * @param sortType     ASC或DESC
     * @return 排序后的list
     */
    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList, String sortField,
        String sortType) {
        // BeanComparator compares the beans by the named property, read through its getter, so
        // sortField must match an AtackTypeDistribute property name.
        Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);
        // Only the exact, case-sensitive string DESC reverses the order; any other value sorts
        // ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        // Sorts the passed list in place and returns that same list, so sorting from fetchData
        // reorders dataList itself.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<AtackTypeDistribute> orderedList = null;
        // With an order given, dataList itself is sorted and stays in that order for later calls.
        if (null != sortList) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }
        // A page index and a page size that are both zero request the whole list without paging.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();
        // Pages are one-based: page 3 of size 10 starts at index 20.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        // An out-of-range start is moved to the last element. With 25 items, page 4 of size 10
        // gives start 30, which becomes 24, so only the last item comes back.
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // The end is clamped to the list size. With 25 items, page 3 of size 10 gives end 30,
        // clamped to 25, which returns items 20 to 24.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // On an empty list startIndex would be -1, so subList is only called when there are
        // elements.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        } else {
            return list;
        }
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts the whole prepared list, not the current page.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId) {

        // Building the parameter map is left entirely to ReportAnalysisUtil.
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Always returns 0; the real result is the new content of dataList. Each early return leaves
     * dataList as the empty list created at the start of the try block.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

        try {
            // Reset first so that a rejected or failed run never leaves the previous result
            // visible to fetchData.
            dataList = new ArrayList<AtackTypeDistribute>();
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // Missing device or zone authority ends the run with an empty result rather than an
            // error.
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // With a session id set but no zone ids in the form, the run stops with an empty
            // result.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            List<AttackTypeDistributeForm> attackTypeDisFormList = null;

            // A device ID of 0 or below leaves dataList empty, because it returns before the
            // assignment.
            if (datastatConditionForm.getDeviceId() <= 0) {
                // no device exist
                return 0;
            } else {
                // May return an empty list when the device is unknown, or throw
                // LegoCheckedException when its collector is missing or offline.
                attackTypeDisFormList = getSingleDeviceCounts(datastatConditionForm);
            }

            logger.info("prepareData Duration attackTypeDisFormList.size = " + attackTypeDisFormList.size());

            // 获取具体的攻击持续的时间分段，并组装柱形图的值
            dataList = getAttackDurationDisListStatistic(attackTypeDisFormList, queryCond);

            // 解析是否需要传输展示的图标数据
            String isNeedTransmitChartData =
                String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isNeedTransmitChartData").get(0)
                    .getValue());
            // The first value of the isNeedTransmitChartData item is read, and only the text true,
            // in any letter case, sends the chart data.
            if (!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")) {
                // A copy of the list is handed over, so later sorting of dataList in fetchData
                // does not reorder the transmitted data; it is stored under this session id.
                TransmitAttackDurationData.getInstance().addDataList(new ArrayList<AtackTypeDistribute>(dataList),
                    sessionId);
            }
        } catch (LegoCheckedException legoException) {
            // Checked report errors, such as a missing or offline collector, clear the result and
            // are passed on to the caller.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // Any other exception is only logged; the caller sees an empty result and the usual
            // return value 0.
            dataList.clear();
            logger.error("AttackPacketTopnDataSet prepareData happened exception !" + e.getMessage());
        }
        return 0;
    }

    /**
     * 提取ConditionForm
     *
     * @param queryCond             queryCond
     * @param datastatConditionForm datastatConditionForm
     * @param sessionId sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        // Fills the form from single-value JSON items of queryCond; every item read with get(0)
        // must be present and hold at least one value.
        List<JsonValueItem> jsonValueItemList = null;

        // 获取是全局还是单个设备的筛选参数
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

        // 获取设备id
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // The device id is kept as text and passed to processDeviceInfo below.
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());

        // 获取火墙流量方向
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItemList.get(0).getValue());
        // A direction made only of digits is used as given; any other text falls back to direction
        // 1.
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }

        // 处理流量方向的查询条件
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // ****处理设备id对应的设备Ip,设备类型，设备名***************************
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
        String logType = String.valueOf(jsonValueItemList.get(0).getValue());
        // 根据设备类型给置一个默认值
        if (AticUtil.isNull(logType)) {
            // Without a logType in the query, the devSerType of the form as filled so far picks
            // the default: 0 gives 2, any other value gives 1.
            if (0 == datastatConditionForm.getDevSerType()) {
                logType = "2";
            } else {
                logType = "1";
            }
        }
        // parseInt throws on non-numeric text, and that exception ends prepareData through its
        // generic handler, leaving an empty result.
        datastatConditionForm.setAbnormalType(Integer.parseInt(logType));

        // ***********获取安全域参数并填充dataStatConditionForm*****************************************************
        String zoneId = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        // The zone item is optional, and a zone of 0 means no single zone, which leaves zoneId
        // null.
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            if (!"0".equals(zoneId)) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }

        // With no zone chosen, zone security conditions are added to the query unless the report
        // type is ips and the ips-report flag is also set; both must hold to skip this step.
        if (null == datastatConditionForm.getZoneId()) {
            if ((!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips"))
                || (!AnalysisConstants.getInstance().getReportTypeIpsReport())) {
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }

        // ***********获取业务参数并填充dataStatConditionForm************************************************************
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // ************获取区域IP参数并填充datastatConditionForm*******************************************************
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        // A zone IP that AticUtil.isNull rejects leaves the zoneIp of the form unset.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // **********获取开始时间和结束时间参数并填充dataStatConditionForm*******************************************
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
    }

    /**
     * 获取某个设备的攻击统计数量
     *
     * @param datastatConditionForm datastatConditionForm
     * @return 具体某个设备的攻击持续的时间分段
     */
    private List<AttackTypeDistributeForm> getSingleDeviceCounts(DataStatConditionForm datastatConditionForm) {
        // Starts empty so that every failure path that does not throw returns an empty list rather
        // than null.
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();

        // 获取firewallService服务
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A device without an IP address is treated like a missing one. On success its IP is
        // copied into the form for the service query.
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return formList;
        }

        // 获取collector相应的Ip地址
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        // A device with no collector, or a collector id with no info, fails with error code
        // 570512, which prepareData rethrows.
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // 状态2表示采集器离线
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                + getcleanedMessage(collectorInfo.getIpAddress()));
            // An offline collector fails with a separate code, 570504.
            throw new LegoCheckedException(570504L);
        }

        // The service is looked up again on each call and kept in the field.
        dataStatService = ReportAnalysisUtil.getDataStatService();
        // Connection or service errors are only logged, and the empty list is returned instead of
        // failing the report.
        try {
            // 获取攻击持续数量及百分比
            formList =
                dataStatService.getAttackDurationAndTrafficPeakCountsDisStatisticCountPercent(datastatConditionForm,
                    collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
        }
        return formList;
    }

    /**
     * 日志清洗中的日志替换
     *
     * @param message message
     * @return 日志替换后的信息
     */
    private String getcleanedMessage(String message) {
        // A null value is logged as an empty string.
        if (message == null) {
            return "";
        }
        // Line breaks become underscores so that a logged value stays on one log line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 获取具体的攻击持续的时间分段
     *
     * @param attackDurationDisFormList attackDurationDisFormList
     * @param queryCond                 queryCond
     * @return 具体的攻击持续的时间分段
     */
    private List<AtackTypeDistribute> getAttackDurationDisList(
        List<AttackTypeDistributeForm> attackDurationDisFormList, Map<?, ?> queryCond) {
        // Reads raw durations in seconds, whereas getAttackDurationDisListStatistic reads bucket
        // codes that already carry counts. The localized bucket labels also serve as the map keys.
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        String lessThan30Minutes = this.getText("atic.attack.duration1", locale);
        String between30MinutesAnd1Hours = this.getText("atic.attack.duration2", locale);
        String moreThan1Hours = this.getText("atic.attack.duration3", locale);

        List<AtackTypeDistribute> attackDurationDisList = new ArrayList<AtackTypeDistribute>();

        if (null == attackDurationDisFormList) {
            return attackDurationDisList;
        }

        Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();
        // 计算各个种类的攻击次数
        float totalCount = attackDurationDisFormList.size();

        for (AttackTypeDistributeForm durationForm : attackDurationDisFormList) {
            AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
            int duration = durationForm.getDuration();
            logger.info("durationForm DeviceIp =" + durationForm.getDeviceIp() + " duration="
                + durationForm.getDuration());
            // Forms with a zero or negative duration are left out of every bucket.
            if (duration <= 0) {
                continue;
            }
            // 持续时间小于30分钟
            else if (duration < DURATION_SEGMENTATION_30_MINUTES) {
                // Each form adds one to its bucket: a new form carries the previous count plus 1
                // and replaces the map entry. 1799 seconds falls here, while 1800 goes to the next
                // bucket.
                if (attackTypeDisTempMap.containsKey(lessThan30Minutes)) {
                    tempForm.setCount(attackTypeDisTempMap.get(lessThan30Minutes).getCount() + 1);
                } else {
                    tempForm.setCount(1);
                }
                tempForm.setDurationTypeNameStr(lessThan30Minutes);
                attackTypeDisTempMap.put(lessThan30Minutes, tempForm);
            }
            // 持续时间小于60分钟，大于等于30分钟
            else if (duration < DURATION_SEGMENTATION_60_MINUTES) {
                // Durations of 1800 to 3599 seconds fall in this bucket; 3600 and above go to the
                // last one.
                if (attackTypeDisTempMap.containsKey(between30MinutesAnd1Hours)) {
                    tempForm.setCount(attackTypeDisTempMap.get(between30MinutesAnd1Hours).getCount() + 1);
                } else {
                    tempForm.setCount(1);
                }
                tempForm.setDurationTypeNameStr(between30MinutesAnd1Hours);
                attackTypeDisTempMap.put(between30MinutesAnd1Hours, tempForm);
            }
            // 持续时间大于等于60分钟
            else {
                if (attackTypeDisTempMap.containsKey(moreThan1Hours)) {
                    tempForm.setCount(attackTypeDisTempMap.get(moreThan1Hours).getCount() + 1);
                } else {
                    tempForm.setCount(1);
                }
                tempForm.setDurationTypeNameStr(moreThan1Hours);
                attackTypeDisTempMap.put(moreThan1Hours, tempForm);
            }
        }

        // Returns before any division, because an empty input leaves totalCount at 0.
        if (totalCount == 0) {
            return attackDurationDisList;
        }

        // 生成攻击种类占比
        attackDurationDisList.addAll(getCommonAtackTypeList(attackTypeDisTempMap, totalCount));

        // 排序
        Collections.sort(attackDurationDisList, new AttackTypeComparator());

        // 处理百分比
        attackDurationDisList = processPercent(attackDurationDisList);

        return attackDurationDisList;
    }

    /**
     * 获取具体的攻击持续的时间分段
     *
     * @param attackDurationDisFormList attackDurationDisFormList
     * @param queryCond                 queryCond
     * @return 具体的攻击持续的时间分段
     */
    private List<AtackTypeDistribute> getAttackDurationDisListStatistic(
        List<AttackTypeDistributeForm> attackDurationDisFormList, Map<?, ?> queryCond) {
        // Here each input form is already a bucket. duration is a code (1 is under 30 minutes, 2
        // is 30 to 60 minutes, any other value is an hour or more), and count is that bucket's
        // number of attacks.
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        String lessThan30Minutes = this.getText("atic.attack.duration1", locale);
        String between30MinutesAnd1Hours = this.getText("atic.attack.duration2", locale);
        String moreThan1Hours = this.getText("atic.attack.duration3", locale);

        List<AtackTypeDistribute> attackDurationDisList = new ArrayList<AtackTypeDistribute>();

        if (null == attackDurationDisFormList) {
            return attackDurationDisList;
        }

        Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();
        // 计算各个种类的攻击次数
        float totalCount = 0;

        for (AttackTypeDistributeForm durationForm : attackDurationDisFormList) {
            AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
            int duration = durationForm.getDuration();
            logger.info("durationForm DeviceIp =" + durationForm.getDeviceIp() + " duration="
                + durationForm.getDuration());
            if (1 == duration) {
                // 持续时间小于30分钟
                tempForm.setCount(durationForm.getCount());
                tempForm.setDurationTypeNameStr(lessThan30Minutes);
                // A later form with the same code replaces the earlier map entry, while totalCount
                // still adds both counts.
                attackTypeDisTempMap.put(lessThan30Minutes, tempForm);
            } else if (2 == duration) {
                // 持续时间小于60分钟，大于等于30分钟
                tempForm.setCount(durationForm.getCount());
                tempForm.setDurationTypeNameStr(between30MinutesAnd1Hours);
                attackTypeDisTempMap.put(between30MinutesAnd1Hours, tempForm);
            } else {
                // 持续时间大于等于60分钟
                tempForm.setCount(durationForm.getCount());
                tempForm.setDurationTypeNameStr(moreThan1Hours);
                attackTypeDisTempMap.put(moreThan1Hours, tempForm);
            }

            // Example: counts of 6, 3 and 1 give a totalCount of 10 and fractions of 0.6, 0.3 and
            // 0.1 before rounding.
            totalCount += durationForm.getCount();
        }

        // With no attacks at all an empty list is returned, so the division in
        // getCommonAtackTypeList never gets a zero total.
        if (totalCount == 0) {
            return attackDurationDisList;
        }

        // 生成攻击种类占比
        attackDurationDisList.addAll(getCommonAtackTypeList(attackTypeDisTempMap, totalCount));

        // 排序
        Collections.sort(attackDurationDisList, new AttackTypeComparator());

        // 处理百分比
        attackDurationDisList = processPercent(attackDurationDisList);

        // The list comes back in the order set by AttackTypeComparator, and that order decides
        // which entry processPercent adjusts.
        return attackDurationDisList;
    }

    /**
     * @param attackTypeDisMap attackTypeDisMap
     * @param totalCount       totalCount
     * @return 生成攻击种类占比
     */
    private List<AtackTypeDistribute> getCommonAtackTypeList(Map<String, AttackTypeDistributeForm> attackTypeDisMap,
        float totalCount) {
        // HashMap iteration order is unspecified, so both callers sort the result afterwards.
        List<AtackTypeDistribute> attackTypeDisList = new ArrayList<AtackTypeDistribute>();
        if (null != attackTypeDisMap) {
            for (Map.Entry<String, AttackTypeDistributeForm> attackTypeSet : attackTypeDisMap.entrySet()) {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                long counts = attackTypeSet.getValue().getCount();
                // Percent is kept as a fraction of totalCount here, so 3 of 10 gives 0.3;
                // processPercent later turns it into a rounded percentage.
                float percent = counts / totalCount;
                distribute.setCount(counts);
                distribute.setCountStr(formatCount(counts));
                distribute.setPercent(percent);
                distribute.setDurationTypeNameStr(attackTypeSet.getValue().getDurationTypeNameStr());
                attackTypeDisList.add(distribute);
            }
        }
        return attackTypeDisList;
    }

    // 处理百分比的保留位数
    private List<AtackTypeDistribute> processPercent(List<AtackTypeDistribute> attackTypeDisList) {
        // Sums the rounded percentages so that the last entry can absorb the rounding gap.
        float totalPercent = 0;
        if ((null != attackTypeDisList) && !attackTypeDisList.isEmpty()) {
            // 百分比保留位数
            for (AtackTypeDistribute attackTypeDis : attackTypeDisList) {
                // A fraction of 0.3333 becomes 33.3, so three equal buckets give 33.3 each and a
                // total of 99.9.
                float percent = formatPercent(attackTypeDis.getPercent());
                totalPercent += percent;
                attackTypeDis.setPercent(percent);
                attackTypeDis.setPercentStr(percent + "%");
            }

            // 最后一个种类的百分比调整下
            AtackTypeDistribute tempAttackType = attackTypeDisList.get(attackTypeDisList.size() - 1);
            // The last entry takes 100 minus the rounded sum of the others: with 33.3 each, the
            // third becomes 33.3 + 100 - 99.9 = 33.4. Dividing by 100 undoes the scaling inside
            // formatPercent. An entry whose percent rounded to 0 is left as it is.
            if (tempAttackType.getPercent() > 0) {
                float lastPercent =
                    formatPercent((tempAttackType.getPercent() + 100.0F - totalPercent)
                        / 100.0F);
                tempAttackType.setPercent(lastPercent);
                tempAttackType.setPercentStr(lastPercent + "%");
            }
        }

        return attackTypeDisList;
    }

    // 百分比保留和位数和四舍五入
    private float formatPercent(float percent) {
        // Scales a fraction to a percentage with one decimal place: 0.12345 times 1000 rounds to
        // 123, and dividing by 10 gives 12.3.
        int tmp = Math.round(percent * 1000);
        float base = 10.0f;
        return (float) tmp / base;
    }

    // 格式化计数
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
        // 判断需要几个逗号分隔
        if (length % 3 == 0) {
            comma = (length / 3) - 1;
        } else {
            comma = length / 3;
        }

        // 判断第一个逗号既前面需要加几个数字
        int len = length - (comma * 3);

        // The first group holds the leftover len digits, and each later group takes the next
        // three; for 1234567, len is 1 and the groups are 1, 234 and 567.
        for (int i = 0; i <= comma; i++) {
            if (i == 0) {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            } else {
                buffer.append(countStr.substring(len + (i - 1) * 3, len + i * 3));
                buffer.append(',');
            }
        }
        // Drops the comma added after the last group, giving 1,234,567, while 123 ends up with no
        // comma.
        countStr = buffer.substring(0, buffer.length() - 1);
        return countStr;
    }

    /**
     * Returns the text associated with the given id for the given locale.
     *
     * @param aTextName aTextName
     * @param locale    locale
     * @return the localized text
     */
    public static String getText(String aTextName, Locale locale) {
        // Static lookup of a localized message by key; here it supplies the bucket labels.
        return LocaleUtil.getInstance().getText(aTextName, locale);
    }
}
