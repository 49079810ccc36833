/*
 * Builds the zone attack ranking for a report. prepareData turns the query map into a
 * DataStatConditionForm and checks device and zone authority. It then asks one or more collectors,
 * through IDataStatService, for per-device zone attack counts. The device id decides which
 * collectors are asked: a positive id asks that one device's collector, -2 splits redundant device
 * groups into working-time windows, and any other value asks every firewall's collector. The
 * results are merged by zone id, sorted by count with ties broken by zone id, cut to top N and
 * named into dataList, which fetchData, getAllCount and getDataList then read.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackCountTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

public class ZoneAttackCountTopNDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Result of the last prepareData; replaced at its start and cleared on any exception.
     */
    private List<ZoneAttackCountTopN> dataList = new ArrayList<ZoneAttackCountTopN>();
    /**
     * Reassigned from ReportAnalysisUtil before each collector query rather than set from outside.
     */
    private IDataStatService dataStatService;

    /**
     * Sorts the passed list in place with a BeanComparator on sortField, reversed for "DESC", and
     * returns that same list.
     */
    public List<ZoneAttackCountTopN> sortListByField(List<ZoneAttackCountTopN> beSortedList, String sortField,
            String sortType) {
        Comparator<ZoneAttackCountTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId) {
        List<ZoneAttackCountTopN> orderedList = null;
        // 有排序
        if (sortList != null) {
            OrderInfo order = sortList;
            // 根据排序域排序
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else {
            orderedList = dataList;
        }

        // Both zero returns every row unpaged; when an OrderInfo is given, dataList has already
        // been sorted in place.
        if (pageIndex == 0L && pageSize == 0L) {
            return orderedList;
        }

        List<ZoneAttackCountTopN> list = new ArrayList<ZoneAttackCountTopN>();
        // With 1-based pages, pageIndex 1 and pageSize 5 over 3 rows gives start 0 and an end of
        // 5, which is clamped to 3, so all three rows come back.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // Skips subList on an empty list, where startIndex would be -1.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }

        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * Delegates to ReportAnalysisUtil.getLogoAndNameMap and builds the map from queryCond alone;
     * reportId, dataSourceId and sessionId are not used.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start ZoneAttackCountTopNDataSet prepareData");
        List<ZoneAttackCountTopNForm> zoneTopNFormList = null;
        Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm = null;
        try {
            // Replaced before any lookup, so an early return below leaves an empty list rather
            // than the previous call's rows.
            dataList = new ArrayList<ZoneAttackCountTopN>();
            // 参数处理
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Fills the form in place from queryCond. A non-numeric TOPN throws
            // NumberFormatException, and the generic catch below turns that into an empty result.
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // Each failed authority check returns 0 and leaves dataList empty.
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A form that has a session id but no permitted zone ids has nothing to rank, so the
            // result stays empty.
            if (null != datastatConditionForm.getSessionId()
                    && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            // 业务处理
            if (datastatConditionForm.getDeviceId() > 0) {
                // 单设备
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            }
            else {
                // 所有防火墙
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                // Firewalls are resolved for the current log user before the -2 branch is chosen,
                // so both branches work from the same device list.
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
                // -2 selects the path that queries redundant device groups window by window; all
                // other non-positive ids query every firewall grouped by collector.
                if (-2L == datastatConditionForm.getDeviceId().longValue()) {
                    allCollectorForm = getAllDetectDeviceDate(firewallList, datastatConditionForm);
                }
                else {
                    // 获取所有设备的详细报告
                    allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
                }
            }

            // 最终处理
            zoneTopNFormList = getTopNForm(allCollectorForm, datastatConditionForm.getTopn());
            // getTopNForm merges and trims the collector results first, so zone names are looked
            // up only for the zones that are kept.
            dataList = getZoneAttackFormDate(zoneTopNFormList, queryCond);
        }
        catch (LegoCheckedException legoException) {
            // Checked errors, such as the collector and device codes thrown by
            // getSingleDeviceData, clear the rows and propagate. Other exceptions are logged, and
            // the method still returns 0.
            dataList.clear();
            throw legoException;
        }
        catch (Exception e) {
            dataList.clear();
            logger.error(
                    "ZoneAttackCountTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end ZoneAttackCountTopNDataSet prepareData");
        return 0;

    }

    /**
     * Turns each ranked form into a ZoneAttackCountTopN in the same order. It copies the count and
     * zone id and resolves the name through IZoneService using the report user's locale.
     */
    private List<ZoneAttackCountTopN> getZoneAttackFormDate(List<ZoneAttackCountTopNForm> zoneTopNFormList,
            Map<?, ?> queryCond) {
        List<ZoneAttackCountTopN> returnDataList = new ArrayList<ZoneAttackCountTopN>();
        IZoneService zoneService = ReportBisUtil.getZoneService();
        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        for (int i = 0; i < zoneTopNFormList.size(); i++) {
            ZoneAttackCountTopN data = new ZoneAttackCountTopN();
            data.setAttackTimes(zoneTopNFormList.get(i).getAttackTimes());
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            // A zone that is not found or has an empty description is labelled with the localized
            // unknown-zone text followed by its id; zone 7, for example, shows that text with 7
            // appended.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            else {
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)
                        + zoneTopNFormList.get(i).getZoneId());
            }
            data.setZoneId(zoneTopNFormList.get(i).getZoneId());
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * Queries redundant device groups one working-time window at a time. It then queries the
     * remaining firewalls per collector and merges both sets of results into one map keyed by
     * device IP.
     */
    private Map<String, List<ZoneAttackCountTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<Long, List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);
        // rangeForm only keeps the report's own start and end time, so they can be put back after
        // each group's windows overwrite them.
        DataStatConditionForm rangeForm = new DataStatConditionForm();
        rangeForm.setStartTime(datastatConditionForm.getStartTime());
        rangeForm.setEndTime(datastatConditionForm.getEndTime());

        for (Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
            // Each window carries a device IP, the collector to ask and the time span during which
            // that device was working.
            List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm,
                    redun);
            for (DeviceWorkTimeForm form : workTimeList) {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                // This overwrites the shared condition form on every pass. The time range is put
                // back to the report's range after each redundant pair.
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());
                Map<String, List<ZoneAttackCountTopNForm>> tempFormMap = new HashMap<String, List<ZoneAttackCountTopNForm>>();
                try {
                    tempFormMap = dataStatService.getZoneAttackCountTopN(datastatConditionForm,
                            form.getCollectorIp());
                }
                catch (Exception e) {
                    // A failed collector call is only logged. tempFormMap stays the empty map
                    // created above, so nothing is merged for that window.
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = "
                            + form.getCollectorIp() + ". " + e.getMessage());
                }
                if (null != tempFormMap && !tempFormMap.isEmpty()) {
                    // Results for a device IP already seen are appended to its list, so counts
                    // from several windows of one device are added together later in getTopNForm;
                    // a new IP takes the whole returned map.
                    if (allCollectorForm.containsKey(form.getDeviceIp())) {
                        allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                    }
                    else {
                        allCollectorForm.putAll(tempFormMap);
                    }
                }
            }
            datastatConditionForm.setStartTime(rangeForm.getStartTime());
            datastatConditionForm.setEndTime(rangeForm.getEndTime());
        }
        // 获取冗余设备列表
        List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
        // 移除冗余设备
        if (!redunFirewallList.isEmpty()) {
            // Removes the redundant devices from the caller's own firewallList, so the
            // per-collector pass does not query them a second time.
            firewallList.removeAll(redunFirewallList);
        }
        // 获取所有设备的详细报告
        if (!firewallList.isEmpty()) {
            // putAll lets entries from the per-collector pass replace any entry under the same
            // key.
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        return allCollectorForm;
    }

    /**
     * Looks up the device by its id, finds the collector bound to it and queries only that
     * collector; the device IP is written into the condition form first, for the service call.
     */
    private Map<String, List<ZoneAttackCountTopNForm>> getSingleDeviceData(
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            Long collectorId = ReportBisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(firewall.getMoId());
            // 570512 is thrown when the collector id or its info is missing, 570504 when the
            // collector status is 2 (logged as offline), and 570502 when the device or its IP is
            // missing; prepareData rethrows all of these.
            if (null == collectorId) {
                logger.error("no collector exist,firewallId = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if (null == collectorInfo) {
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            // 采集器状态为离线，返回错误
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                        + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L);
            }

            dataStatService = ReportAnalysisUtil.getDataStatService();
            try {
                // A failed remote call is logged and the empty map is returned, so the report
                // shows no rows instead of an error.
                allCollectorForm = dataStatService.getZoneAttackCountTopN(datastatConditionForm,
                        collectorInfo.getIpAddress());
            }
            catch (Exception e) {
                logger.error("rmi service error, "
                        + "Failed to connect to the collector,collectorId = " + collectorId + ". "
                        + e.getMessage());
            }

            return allCollectorForm;
        }
        else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }

    /**
     * Replaces line feeds and carriage returns with underscores, so the collector IP cannot split
     * the log line; null becomes "".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        else {
            message = message.replace('\n', '_').replace('\r', '_');
        }
        return message;
    }

    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // Reads only the first value of each query item. It fills the device, date range, top N
        // and direction in that order, and adds zone security last.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // Only a direction made of digits is parsed; any other value falls back to 1.
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else {
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        // 处理综合报表参数
        String isInteReport = String.valueOf(ReportAnalysisUtil
                .getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // For the integrated report, a case-insensitive "true" replaces the limit with
        // AbnormalOrAttackTopNTOPN. The earlier TOPN value still has to parse, but it is
        // discarded.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }
        // 处理域授权
        ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,
                sessionId.longValue());
    }

    /**
     * Groups the firewalls by collector id and sends one query per collector with all of that
     * collector's device IPs. Results are merged with putAll, so a key returned by a later
     * collector replaces an earlier one.
     */
    private Map<String, List<ZoneAttackCountTopNForm>> getAllCollectorIpTopNForm(
            List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        // 设置返回值，预先定义好，如果firewallList为空，则返回空的map
        Map<String, List<ZoneAttackCountTopNForm>> allCollectFormData = new HashMap<String, List<ZoneAttackCountTopNForm>>();
        if (!firewallList.isEmpty()) {
            Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
            for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
                String collectorIp = ResActionUtil.getCollectorService()
                        .getCollectorInfo(entry.getKey().longValue()).getIpAddress();
                // The IP list is replaced, not extended, for each collector, so the previous
                // collector's devices are not sent again.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    if (null == datastatConditionForm.getDeviceIpList()) {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
                dataStatService = ReportAnalysisUtil.getDataStatService();
                try {
                    allCollectFormData
                            .putAll(dataStatService.getZoneAttackCountTopN(datastatConditionForm,
                                    collectorIp));
                }
                catch (Exception e) {
                    // An unreachable collector is logged and skipped, and the remaining collectors
                    // are still queried.
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                            + entry.getKey() + ". " + e.getMessage());
                }
            }
        }
        return allCollectFormData;
    }

    private List<ZoneAttackCountTopNForm> getTopNForm(
            Map<String, List<ZoneAttackCountTopNForm>> allCollectorForm, int topn) {
        // Flattens every per-device list into one list, sums the counts of entries that share a
        // zone id, and orders by count and then by zone id before cutting to topn.
        List<ZoneAttackCountTopNForm> allForm = new ArrayList<ZoneAttackCountTopNForm>();
        // 把所有的实例list整合为一个list，防止多次排序
        for (Map.Entry<String, List<ZoneAttackCountTopNForm>> entry : allCollectorForm.entrySet()) {
            allForm.addAll(entry.getValue());
        }
        // 区域ID相同的累加
        for (int i = 0; i < allForm.size(); i++) {
            // Scanning j from the end lets remove(j) run without shifting entries that are still
            // to be visited; for example, [A:5, B:3, A:2] becomes [A:7, B:3]. The service's form
            // objects are updated in place.
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
                    allForm.get(i).setAttackTimes(allForm.get(i).getAttackTimes() + allForm.get(j).getAttackTimes());
                    allForm.remove(j);
                }
            }
        }
        // Sorts descending by attackTimes. Collections.sort is stable, so equal counts keep the
        // map-derived order until processData4Order settles them.
        allForm = sortZoneAttackTimeTopNFormListByField(allForm, "attackTimes", "DESC");
        // 对拿到的数据进行排序，先按照一级排序字段排序，再按照二级排序字段排序
        processData4Order(allForm);
        // Removing from the tail keeps the first topn entries; with topn 2 and four entries,
        // indices 3 and 2 are dropped.
        if (allForm.size() > topn) {
            for (int i = allForm.size() - 1; i >= topn; i--) {
                allForm.remove(i);
            }
        }
        return allForm;
    }

    private void processData4Order(List<ZoneAttackCountTopNForm> orderformList) {
        // Orders equal-count entries by ascending zone id with pairwise swaps. Because the list is
        // already sorted by count, entries with the same count sit together, so the swaps never
        // disturb the count order. For example, [(10, zone 9), (10, zone 4), (8, zone 1)] becomes
        // [(10, zone 4), (10, zone 9), (8, zone 1)].
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getAttackTimes()
                        .equals(orderformList.get(j).getAttackTimes())) {
                    if (orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
                        ZoneAttackCountTopNForm temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    private List<ZoneAttackCountTopNForm> sortZoneAttackTimeTopNFormListByField(
            List<ZoneAttackCountTopNForm> beSortedList, String sortField, String sortType) {
        // Sorts with a BeanComparator on the named property, reversed for "DESC"; the passed list
        // is sorted in place and returned.
        Comparator<ZoneAttackCountTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /*
     * get and set method
     */
    public List<ZoneAttackCountTopN> getDataList() {
        // Returns the live list, not a copy; ZoneAttackCountTopN4Integratioin reads it right after
        // prepareData.
        return dataList;
    }

    public void setDataList(List<ZoneAttackCountTopN> dataList) {
        // Replaces the rows that fetchData and getAllCount read until the next prepareData.
        this.dataList = dataList;
    }
}
