/*
 * Builds a report data source that shows how attacks recorded for one device fall into four
 * time-of-day ranges. prepareData turns the report query map into a DataStatConditionForm, runs
 * device and zone authority checks, and asks the device's collector for per-range counts. Those
 * counts become percentages, rounded to one decimal place, and are kept in dataList. fetchData and
 * getAllCount then serve that list, so prepareData has to run first for each query. fetchData
 * sorts dataList in place and returns one page of it.
 */
package com.hs.atic.analysis.report.attack.attacktype;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTypeDistributeForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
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
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class AttackTimeDestributionDataSet extends IJavaDataSource {

    /**
     * Errors are logged under the report module, including unknown range codes and collector
     * connection failures.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Shared state: only prepareData replaces this list, while fetchData, sortListByField and
     * getAllCount read it, and sorting reorders it in place.
     */
    private List<AtackTypeDistribute> dataList = new ArrayList<AtackTypeDistribute>();

    /**
     * Assigned just before each collector call instead of at construction.
     */
    private IDataStatService dataStatService;
    /**
     * The four range labels serve both as map keys while counting and as the display names stored
     * on each row, so changing one text changes both.
     */
    private String between0And7 = "00:00-07:00";
    private String between7And12 = "07:00-12:00";
    private String between12And18 = "12:00-18:00";
    private String between18And24 = "18:00-24:00";

    /**
     * Every path returns 0. The result is handed over only through dataList, which stays empty
     * when a check fails or no single device is selected.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Resetting first means a query that fails a later check cannot leave behind rows from the
        // previous call.
        dataList = new ArrayList<AtackTypeDistribute>();

        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        getConditionForm(queryCond, datastatConditionForm, sessionId);

        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
            return 0;
        }

        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
            return 0;
        }

        // A session-bound query whose permitted zone list came out empty produces no rows.
        if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
            return 0;
        }

        List<AttackTypeDistributeForm> attackTypeDistributeList = null;
        // Only a single positive deviceId is handled. Otherwise dataList stays empty.
        if (datastatConditionForm.getDeviceId() > 0) {
            // 单个设备，直接从设备对应采集器取数
            attackTypeDistributeList = getSingleDeviceCountsTimeDestribution(datastatConditionForm);
            // The size logged here is the number of range forms the collector returned, not a
            // number of attacks.
            logger.info("prepareData timeDestribution attackTypeDistributeList.size = " + attackTypeDistributeList.size());
            dataList = getTimeDestributionListStatistic(attackTypeDistributeList, datastatConditionForm);
        }

        return 0;
    }

    /**
     * 构造查询结构
     *
     * @param queryCond 查询条件
     * @param datastatConditionForm 查询条件的外部结构
     * @param sessionId 会话id
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        // 解析json message
        List<JsonValueItem> jsonValueItemList = null;

        // 分析选项
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "switchOption");

        // Only the first selected value of each combobox is read. The device id text is passed on
        // to processDeviceInfo as it stands.
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItemList.get(0).getValue());

        // direction
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItemList.get(0).getValue());
        // A digits-only value is parsed, so "2" gives direction 2. Any other text, such as "all",
        // falls back to direction 1.
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }

        // This rewrites the direction entries inside queryCond itself, separately from the form.
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        // 设备id数组
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // device logType公共日志类型
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
        String logType = String.valueOf(jsonValueItemList.get(0).getValue());

        // 日志类型为空时的初始化
        if (AticUtil.isNull(logType)) {
            // An empty log type is filled from the device service type: 0 selects "2" and anything
            // else selects "1". The chosen value becomes abnormalType, and getTimeStatistics uses
            // it to pick which timestamp to bucket.
            if (0 == datastatConditionForm.getDevSerType().intValue()) {
                logType = "2";
            } else {
                logType = "1";
            }
        }
        datastatConditionForm.setAbnormalType(Integer.parseInt(logType));

        // 防护区域
        String zoneId = null;
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        if (null != jsonValueItemList && !jsonValueItemList.isEmpty()) {
            zoneId = String.valueOf(jsonValueItemList.get(0).getValue());
            // "0" means no zone was chosen, so zoneId stays null and the zone security condition
            // below applies.
            if (!"0".equals(zoneId)) {
                datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            }
        }

        // 如果没有在报表配置时限制zone信息，由report引擎处理时增加没有权限的zoneId
        if (null == datastatConditionForm.getZoneId()) {
            // With no zone chosen, the zone security condition is added unless the report type is
            // "ips" (any case) and the IPS report flag is also set.
            if (!(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") && AnalysisConstants.getInstance()
                    .getReportTypeIpsReport())) {
                // 不是ips报表
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }

        // 业务
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        // The service selection is applied through processServiceCond using the raw string value.
        String bisId = String.valueOf(jsonValueItemList.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // zone_ip
        jsonValueItemList = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        String zoneIp = String.valueOf(jsonValueItemList.get(0).getValue());
        // zoneIp is set only when AticUtil.isNull rejects the value, otherwise the form keeps its
        // default.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // The date range is applied last, after the device, zone and service conditions are
        // already on the form.
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

    }

    /**
     * Resolves the device and its collector the same way as getSingleDeviceCountsTimeDestribution,
     * but calls getAttackDurationAndTrafficPeakCountsDis on the collector.
     */
    private List<AttackTypeDistributeForm> getSingleDeviceCounts(DataStatConditionForm datastatConditionForm) {
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();

        // 获取设备信息
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // A missing device, or one without an IP address, yields an empty list rather than an
        // exception.
        if ((null == firewall) || (null == firewall.getIpAddress())) {
            logger.error(" .. no device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return formList;
        }

        // The device IP is copied onto the form so the collector query carries it.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        // 获取采集器ip
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("..no collector exist,firewall.getMoId() = " + firewall.getMoId());
            // Both collector lookup failures raise the same error code. A collector whose status
            // is 2 raises a different one.
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("..no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        if (2 == collectorInfo.getStatus()) {
            throw new LegoCheckedException(570504L);
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            formList = dataStatService.getAttackDurationAndTrafficPeakCountsDis(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            // A failed remote call is logged and an empty list is returned, so the report shows no
            // rows instead of failing.
            logger.error("....rmi service error, Failed to connect to the collector,collectorIp = "
                    + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
        }

        return formList;
    }

    /**
     * Finds the device by its moid, then its collector, then queries the collector for time-range
     * counts. Each returned form carries a range code in getDuration (1 to 4) and a count, and
     * getTimeDestributionListStatistic reads both.
     */
    private List<AttackTypeDistributeForm> getSingleDeviceCountsTimeDestribution(DataStatConditionForm datastatConditionForm) {
        List<AttackTypeDistributeForm> formList = new ArrayList<AttackTypeDistributeForm>();

        // 获取设备信息
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if ((null == firewall) || (null == firewall.getIpAddress())) {
            logger.error(" .. no device exist, deviceId = " + datastatConditionForm.getDeviceId());
            return formList;
        }

        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        // 获取采集器ip
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("..no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("..no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // This check runs only after both lookups succeed, so a missing collector is reported
        // before its status is looked at.
        if (2 == collectorInfo.getStatus()) {
            throw new LegoCheckedException(570504L);
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            formList = dataStatService.getAttackDurationAndTrafficPeakCountsDisTimeDestribution(datastatConditionForm,
                    collectorInfo.getIpAddress());
        } catch (Exception e) {
            // The collector IP passes through getcleanedMessage, so a line break in it cannot
            // split the log entry.
            logger.error("....rmi service error, Failed to connect to the collector,collectorIp = "
                    + getcleanedMessage(collectorInfo.getIpAddress()) + ". " + e.getMessage());
        }

        return formList;
    }

    /**
     * Null becomes an empty string, and every '\n' or '\r' becomes '_', which keeps the logged
     * text on one line.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Counts each form as one attack through getTimeStatistics, and takes the total as the list
     * size. Forms skipped for having no positive timestamp still add to that total.
     */
    private List<AtackTypeDistribute> getTimeDestributionList(List<AttackTypeDistributeForm> timeInervalDisFormList,
            DataStatConditionForm dataForm) {
        List<AtackTypeDistribute> intervalDisList = new ArrayList<AtackTypeDistribute>();
        if (null == timeInervalDisFormList) {
            return intervalDisList;
        }

        Map<String, AttackTypeDistributeForm> allStartMap = getTimeStatistics(timeInervalDisFormList, dataForm);
        int totalNum = timeInervalDisFormList.size();

        intervalDisList.addAll(getTimePeriodPercentage(allStartMap, totalNum));
        // AttackTypeComparator fixes the row order before formatting, and that order decides which
        // row absorbs the rounding remainder.
        Collections.sort(intervalDisList, new AttackTypeComparator());
        intervalDisList = processPercentFormat(intervalDisList);

        return intervalDisList;
    }

    /**
     * Codes 1 to 4 in getDuration select the four ranges. For example, code 1 with count 3 and
     * code 3 with count 1 give a total of 4, so the ranges come out as 0.75 and 0.25.
     */
    private List<AtackTypeDistribute> getTimeDestributionListStatistic(List<AttackTypeDistributeForm> timeInervalDisFormList,
            DataStatConditionForm dataForm) {
        List<AtackTypeDistribute> intervalDisList = new ArrayList<AtackTypeDistribute>();
        if (null == timeInervalDisFormList) {
            return intervalDisList;
        }

        int totalNum = 0;
        Map<String, AttackTypeDistributeForm> allStartMap = new HashMap<String, AttackTypeDistributeForm>();
        for (AttackTypeDistributeForm attackTimeDistribute : timeInervalDisFormList) {
            AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
            // Each form overwrites its range's map entry instead of adding to it. When two forms
            // share a code, the later count is the one kept.
            if (attackTimeDistribute.getDuration() == 1) {
                tempForm.setCount(attackTimeDistribute.getCount());
                tempForm.setStartTimeAttackName(between0And7);
                allStartMap.put(between0And7, tempForm);
            } else if (attackTimeDistribute.getDuration() == 2) {
                tempForm.setCount(attackTimeDistribute.getCount());
                tempForm.setStartTimeAttackName(between7And12);
                allStartMap.put(between7And12, tempForm);
            } else if (attackTimeDistribute.getDuration() == 3) {
                tempForm.setCount(attackTimeDistribute.getCount());
                tempForm.setStartTimeAttackName(between12And18);
                allStartMap.put(between12And18, tempForm);
            } else if (attackTimeDistribute.getDuration() == 4) {
                tempForm.setCount(attackTimeDistribute.getCount());
                tempForm.setStartTimeAttackName(between18And24);
                allStartMap.put(between18And24, tempForm);
            } else {
                logger.error("starttime1 is wrong!!!");
            }
            // The count is added to the total even for an unknown code, so the percentages of the
            // known ranges may sum to less than 1.
            totalNum += attackTimeDistribute.getCount();
        }

        intervalDisList.addAll(getTimePeriodPercentage(allStartMap, totalNum));
        Collections.sort(intervalDisList, new AttackTypeComparator());
        intervalDisList = processPercentFormat(intervalDisList);

        return intervalDisList;
    }

    /**
     * Converts each form's timestamp, in seconds, to a local hour and counts one attack per form
     * in the matching range. The hour ranges are [0,7), [7,12), [12,18) and [18,24).
     */
    private Map<String, AttackTypeDistributeForm> getTimeStatistics(List<AttackTypeDistributeForm> timeInervalDisFormList,
            DataStatConditionForm conditionForm) {
        // 遍历统计，保存到AtackTypeDistribute
        Map<String, AttackTypeDistributeForm> attackTypeDisTempMap = new HashMap<String, AttackTypeDistributeForm>();

        for (AttackTypeDistributeForm attackTimeDistribute : timeInervalDisFormList) {
            Long time = attackTimeDistribute.getStartTimeAlert();
            // Abnormal type 2 buckets by attack start time. Every other type uses the alert start
            // time.
            if (conditionForm.getAbnormalType() == 2) {
                time = attackTimeDistribute.getStartTimeAttack();
            }
            AttackTypeDistributeForm tempForm = new AttackTypeDistributeForm();
            // A timestamp of zero or below is skipped and falls into no range.
            if (time > 0) {
                // 获得starttime
                int start = Integer.parseInt(changeTimeStamp(time));
                if ((start >= 0) && (start < 7)) {
                    // Each range's count is increased by building a new form whose count is the
                    // old entry's plus one, then replacing the old entry.
                    if (attackTypeDisTempMap.containsKey(between0And7)) {
                        tempForm.setCount(attackTypeDisTempMap.get(between0And7).getCount() + 1);
                    } else {
                        tempForm.setCount(1);
                    }
                    tempForm.setStartTimeAttackName(between0And7);
                    attackTypeDisTempMap.put(between0And7, tempForm);
                } else if ((start >= 7) && (start < 12)) {
                    if (attackTypeDisTempMap.containsKey(between7And12)) {
                        tempForm.setCount(attackTypeDisTempMap.get(between7And12).getCount() + 1);
                    } else {
                        tempForm.setCount(1);
                    }
                    tempForm.setStartTimeAttackName(between7And12);
                    attackTypeDisTempMap.put(between7And12, tempForm);
                } else if ((start >= 12) && (start < 18)) {
                    if (attackTypeDisTempMap.containsKey(between12And18)) {
                        tempForm.setCount(attackTypeDisTempMap.get(between12And18).getCount() + 1);
                    } else {
                        tempForm.setCount(1);
                    }
                    tempForm.setStartTimeAttackName(between12And18);
                    attackTypeDisTempMap.put(between12And18, tempForm);
                } else if ((start >= 18) && (start < 24)) {
                    if (attackTypeDisTempMap.containsKey(between18And24)) {
                        tempForm.setCount(attackTypeDisTempMap.get(between18And24).getCount() + 1);
                    } else {
                        tempForm.setCount(1);
                    }
                    tempForm.setStartTimeAttackName(between18And24);
                    attackTypeDisTempMap.put(between18And24, tempForm);

                } else {
                    // changeTimeStamp yields hours "00" to "23", so every parsed hour matches one
                    // of the four ranges above.
                    logger.error("starttime is wrong!!!");
                }
            }
        }
        return attackTypeDisTempMap;
    }

    private String changeTimeStamp(Long time) {
        // The "HH" pattern uses the JVM default time zone. For example, a time whose local hour is
        // 09 gives "09", which parses to 9 and falls in the 07:00-12:00 range.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(new Date(time * 1000L));
    }

    /**
     * The percent set here is a fraction of total between 0 and 1 for each range.
     * processPercentFormat later turns it into a percentage.
     */
    private List<AtackTypeDistribute> getTimePeriodPercentage(Map<String, AttackTypeDistributeForm> timeIntervalTempMap, float total) {
        List<AtackTypeDistribute> timeIntervalPercent = new ArrayList<AtackTypeDistribute>();
        if (timeIntervalTempMap != null) {
            for (Map.Entry<String, AttackTypeDistributeForm> sortOutPercentage : timeIntervalTempMap.entrySet()) {
                AtackTypeDistribute distribute = new AtackTypeDistribute();
                long count = sortOutPercentage.getValue().getCount();
                float percentage = count / total;
                distribute.setCount(count);
                // The display count uses thousands separators from formatCount, while the numeric
                // count is kept for sorting.
                distribute.setCountStr(formatCount(count));
                distribute.setPercent(percentage);
                distribute.setStartTimeAttackName(sortOutPercentage.getValue().getStartTimeAttackName());
                timeIntervalPercent.add(distribute);
            }
        }
        return timeIntervalPercent;
    }

    /**
     * 对百分比数据进行格式化
     *
     * @param intervalList 百分比数据
     * @return 百分比数据
     */
    private List<AtackTypeDistribute> processPercentFormat(List<AtackTypeDistribute> intervalList) {
        float totalPercent = 0.0f;

        // 格式化列表中的每一个百分比
        if (intervalList != null && !intervalList.isEmpty()) {
            for (AtackTypeDistribute atackTypeDis : intervalList) {
                // For example, 1/3 becomes 33.3. Three such rows give a running total of 99.9.
                float percent = formatPercent(atackTypeDis.getPercent());
                totalPercent += percent;
                atackTypeDis.setPercent(percent);
                atackTypeDis.setPercentStr(percent + "%");
            }

            // 最后一个百分比应该是100%减去前面和
            AtackTypeDistribute distribute = intervalList.get(intervalList.size() - 1);
            // A last row at 0.0% is left unchanged, so in that case the displayed total may differ
            // from 100.
            if (distribute.getPercent() > 0.0f) {
                // The last row becomes its rounded value plus 100 minus the running total, rounded
                // to one decimal place. Three rows of 33.3 make the last one 33.3 + 100 - 99.9 =
                // 33.4.
                float formatPercent = formatPercent((distribute.getPercent() + 100.0f - totalPercent) / 100.0f);
                distribute.setPercent(formatPercent);
                distribute.setPercentStr(formatPercent + "%");
            }
        }

        return intervalList;
    }

    /**
     * Multiplies by 1000, rounds, then divides by 10, which turns a fraction into a percentage
     * with one decimal. For example, 0.12345 becomes round(123.45) = 123, which gives 12.3.
     */
    private float formatPercent(float percent) {
        int tmp = Math.round(percent * 1000.0f);
        float base = 10.0f;
        return (tmp / base);
    }

    /**
     * 格式化count，添加千分位分隔逗号
     *
     * @param count 数据
     * @return 格式化后的数据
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

        int len;
        int length = countStr.length();

        // The comma count is length/3, minus one when the length is an exact multiple of 3. len is
        // the width of the leading group, between 1 and 3 digits.
        if ((length % 3) == 0) {
            comma = length / 3 - 1;
        } else {
            comma = length / 3;
        }

        len = length - (comma * 3);

        // For 1234567 the length is 7, giving 2 commas and a leading group of width 1. The loop
        // builds "1," then "234," then "567,".
        for (int i = 0; i <= comma; i++) {
            if (i == 0) {
                buffer.append(countStr.substring(0, len));
                buffer.append(',');
            } else {
                buffer.append(countStr.substring(len + (i - 1) * 3, len + i * 3));
                buffer.append(',');
            }
        }

        // Dropping the trailing comma gives "1,234,567". A count of 123456 becomes "123,456".
        countStr = buffer.substring(0, buffer.length() - 1);
        return countStr;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {

        List<AtackTypeDistribute> orderedList = null;

        if (null != sortList) {
            OrderInfo order = sortList;
            // The sort acts on dataList itself, so later calls, including unsorted ones, see the
            // new order.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // pageIndex和pageSize不存在，直接返回全量数据
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<AtackTypeDistribute> list = new ArrayList<AtackTypeDistribute>();

        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            // A start index past the end is moved to the last row. With 4 rows and page size 3,
            // page 3 starts at index 6, which becomes 3, so only the last row is returned.
            startIndex = orderedList.size() - 1;
        }

        int endIndex = (int) (pageIndex * pageSize);
        // An end index past the list, or not after the start, is cut back to the list size. For
        // example, page 2 of size 3 over 4 rows ends at 4 instead of 6.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }

        // An empty list skips the slice, because the clamped start index would be -1.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
        }

        return list;
    }

    public List<AtackTypeDistribute> sortListByField(List<AtackTypeDistribute> beSortedList, String sortField, String sortType) {

        // BeanComparator reads the named property through its getter on each row and compares the
        // values in natural order.
        Comparator<AtackTypeDistribute> comparator = new BeanComparator(sortField);

        // Only the exact text "DESC" reverses the order. Any other value sorts ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        // The caller's list is sorted in place and returned, not a copy.
        Collections.sort(beSortedList, comparator);
        return beSortedList;

    }

    /*
     * 需要覆写
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Reports the row count from the last prepareData call, which is 0 when no single device
        // was queried or a check failed.
        return dataList.size();
    }

    /*
     * 需要覆写，把查询条件带入报表头部
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // Supplies the report header values, which are derived from the same query map that
        // prepareData uses.
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

}
