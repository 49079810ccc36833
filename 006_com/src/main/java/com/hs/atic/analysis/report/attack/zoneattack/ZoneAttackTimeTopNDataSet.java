/*
 * Builds the rows of a zone attack time TopN report. prepareData reads the query condition into a
 * DataStatConditionForm and checks device and zone authority. It then asks the collectors for
 * per-zone attack data of one selected device, of the detect devices or of the clean devices. The
 * per-device results are merged into one total per zone, sorted by total descending with ties by
 * ascending zone id, cut to the TopN count and turned into named, locale-formatted rows kept in
 * dataList. fetchData and getAllCount only read dataList, so prepareData must run first;
 * queryStartData and queryEndData are set while parsing the condition and are used to clip merged
 * intervals and restore the shared form's time window.
 */
package com.hs.atic.analysis.report.attack.zoneattack;

import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.ZoneAttackTimeTopNForm;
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
import java.util.Map.Entry;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Data set of the zone attack time TopN sub report.
 * <p/>
 * Query names read from the query condition: netDevice_combobox, direction_combobox, TOPN, isInteReport and
 * AbnormalOrAttackTopNTOPN.
 */
public class ZoneAttackTimeTopNDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Report rows built by the last prepareData call; replaced at its start and cleared on
     * failure, then sorted in place and paged by fetchData.
     */
    private List<ZoneAttackTimeTopN> dataList = new ArrayList<ZoneAttackTimeTopN>();
    /**
     * Start and end of the requested range, copied from the condition form after setDateRange;
     * used to clip merged attack intervals and to restore the form's window after per-period
     * detect queries.
     */
    private Long queryStartData;
    private Long queryEndData;
    /**
     * Looked up again from ReportAnalysisUtil right before each collector query rather than kept
     * from construction.
     */
    private IDataStatService dataStatService;

    /**
     * Zone to report on when greater than zero, set through setZoneId before prepareData; zero or
     * less makes the zone restriction come from the session's zone security.
     */
    private long zoneId;

    /**
     * Sort by field. Return the order list.
     * 
     * @param beSortedList to be sorted data list
     * @param sortField sort bean field
     * @param sortType sort order type
     * @return the result after sort
     */
    public List<ZoneAttackTimeTopN> sortListByField(List<ZoneAttackTimeTopN> beSortedList, String sortField,
            String sortType) {
        // make field's sort bean comparator
        Comparator<ZoneAttackTimeTopN> comparator = new BeanComparator(sortField);
        // DESC
        if (sortType.equals("DESC"))
            comparator = new ReverseComparator(comparator);
        // BeanComparator reads sortField through the bean getter, so the name must match a
        // ZoneAttackTimeTopN property. Any sortType other than exactly "DESC" sorts ascending, and
        // a null sortType throws NullPointerException. The list passed in is sorted in place and
        // returned, not copied.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * Sort by field,Return the order list.
     *
     * @param beSortedList
     *            - to be sorted data list
     * @param sortField
     *            - sort bean field
     * @param sortType
     *            sort order type
     * @return the result after sort
     */
    public List<ZoneAttackTimeTopNForm> sortZoneAttackTimeTopNFormListByField(List<ZoneAttackTimeTopNForm> beSortedList,
            String sortField, String sortType) {
        // make field's sort bean comparator
        Comparator<ZoneAttackTimeTopNForm> comparator = new BeanComparator(sortField);
        // DESC
        if (sortType.equals("DESC"))
            comparator = new ReverseComparator(comparator);
        // Same in-place sort as sortListByField, for collector forms; processZoneTotalData uses it
        // with startDate ascending and getTopNForm with totalDate descending.
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<ZoneAttackTimeTopN> orderedList = null;// 需要处理排序信息之后的数据列表
        if (null != sortList) {
            OrderInfo order = sortList;
            // 排序
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            // Without order info the rows keep the order from prepareData, which is total time
            // descending with ties by ascending zone id.
            orderedList = dataList;
        }
        // A page index and size of both zero returns the whole list itself rather than a copy.
        if (0 == pageIndex && 0 == pageSize)
            return orderedList;
        List<ZoneAttackTimeTopN> list = new ArrayList<ZoneAttackTimeTopN>();
        // Pages are 1-based: page 2 of size 10 over 25 rows gives indexes 10 to 20. A start before
        // 0 or past the end falls back to the last row, so page 3 of size 10 over 15 rows returns
        // only row 14.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end past the list, or not after the start, is moved to the list size; with 15 rows,
        // page 2 of size 10 gives end 20, cut to 15, returning rows 10 to 14.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // An empty list would make startIndex -1, so subList is only called when rows exist; the
        // page is copied into a new list.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts every prepared row, independent of paging.
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        // Delegates the logo and name parameters to ReportAnalysisUtil; no data of this set is
        // involved.
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start ZoneAttackTimeTopNDataSet prepareData");
        List<ZoneAttackTimeTopNForm> zoneTopNFormList = null;
        Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm = null;
        try {
            // Resetting first means every early return below leaves an empty result instead of the
            // previous call's rows.
            dataList = new ArrayList<ZoneAttackTimeTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Also sets queryStartData, queryEndData and the TopN count as side effects.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 检测当前登录用户是否有权看到指定下的设备
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // 检测当前登录用户是否有权看到所有分区
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // A session-bound query with no permitted zones yields no rows, and dataList stays
            // empty.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            List<ZoneAttackTimeTopNForm> formDataList = null;
            // singleDevice
            if (datastatConditionForm.getDeviceId() > 0L) {
                formDataList = getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                        currentLogUserId);
                // detect
                if (-2L == datastatConditionForm.getDeviceId()) {
                    allCollectorForm = getAllDetectDeviceDate(firewallList, datastatConditionForm);
                } else {// clean
                    allCollectorForm = getAllCollectorIpTopNForm(firewallList, datastatConditionForm);
                }
                // Merging is needed because the same zone can be reported by several devices.
                formDataList = processMultZoneNE(allCollectorForm);
            }
            // 排序
            zoneTopNFormList = getTopNForm(formDataList, datastatConditionForm.getTopn());
            // Rows follow the TopN order; zone names and display times are added here.
            dataList = getZoneAttackFormDate(zoneTopNFormList, queryCond);
        } catch (LegoCheckedException legoException) { // NOSONAR
            // data source error will report error
            dataList.clear();
            throw legoException; // NOSONAR
        } catch (Exception e) {
            // Any other failure, such as a non-numeric TOPN value, is only logged, so the report
            // shows no rows instead of an error.
            dataList.clear();
            logger.error("ZoneAttackTimeTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end ZoneAttackTimeTopNDataSet prepareData");
        // The return value is 0 on every path; the result is carried only by dataList.
        return 0;
    }

    /**
     * Computes the attack time per zone over all devices. A zone seen on a single device gets the sum of its
     * times; a zone seen on several devices gets the length of the union of its attack intervals.
     *
     * @param allCollectorForm collector data keyed by device IP
     * @return one form per zone with its total attack time
     */
    private List<ZoneAttackTimeTopNForm> processMultZoneNE(Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm) {
        List<ZoneAttackTimeTopNForm> returnData = new ArrayList<ZoneAttackTimeTopNForm>();

        Map<Long, Map<String, List<ZoneAttackTimeTopNForm>>> zoneDeviceData = processMultNEZoneData(allCollectorForm);

        for (Entry<Long, Map<String, List<ZoneAttackTimeTopNForm>>> entry : zoneDeviceData.entrySet()) {
            // Example: zone 5 seen only on device A with forms of 10 and 20 gives 30; these values
            // are summed as they are, without clipping to the query range or merging overlaps.
            if (1 == entry.getValue().size()) {
                Long totalDate = 0L;
                for (Entry<String, List<ZoneAttackTimeTopNForm>> zoneData : entry.getValue().entrySet()) {
                    for (ZoneAttackTimeTopNForm form : zoneData.getValue()) {
                        totalDate = totalDate + form.getTotalDate();
                    }
                }
                ZoneAttackTimeTopNForm temp = new ZoneAttackTimeTopNForm();
                temp.setZoneId(entry.getKey());
                temp.setTotalDate(totalDate);
                returnData.add(temp);
            } else {
                // Forms of all devices for the zone are pooled so overlapping attacks on different
                // devices count once: [0,10] on A and [5,15] on B give 15, not 25.
                List<ZoneAttackTimeTopNForm> zoneData = new ArrayList<ZoneAttackTimeTopNForm>();
                for (Entry<String, List<ZoneAttackTimeTopNForm>> data : entry.getValue().entrySet()) {
                    zoneData.addAll(data.getValue());
                }
                ZoneAttackTimeTopNForm temp = processZoneTotalData(zoneData);
                if (null != temp) {
                    returnData.add(temp);
                }
            }
        }
        return returnData;
    }

    /**
     * Groups the collector data by zone id and then by device IP.
     *
     * @param allCollectorForm collector data keyed by device IP
     * @return data keyed by zone id and device IP
     */
    private Map<Long, Map<String, List<ZoneAttackTimeTopNForm>>> processMultNEZoneData(
            Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm) {
        Map<Long, Map<String, List<ZoneAttackTimeTopNForm>>> zoneDeviceData = new HashMap<>();

        for (Entry<String, List<ZoneAttackTimeTopNForm>> entry : allCollectorForm.entrySet()) {
            for (ZoneAttackTimeTopNForm zoneData : entry.getValue()) {
                Map<String, List<ZoneAttackTimeTopNForm>> deviceData;
                List<ZoneAttackTimeTopNForm> list;
                // Both map levels are created on first sight and written back with put each time;
                // e.g. forms (zone 1, ip a), (zone 1, ip b), (zone 1, ip a) give {1: {a: [2
                // forms], b: [1 form]}}.
                if (zoneDeviceData.containsKey(zoneData.getZoneId())) {
                    deviceData = zoneDeviceData.get(zoneData.getZoneId());
                    if (deviceData.containsKey(zoneData.getDeviceIp())) {
                        list = deviceData.get(zoneData.getDeviceIp());
                    } else {
                        list = new ArrayList<>();
                    }
                } else {
                    deviceData = new HashMap<>();
                    list = new ArrayList<>();
                }
                list.add(zoneData);
                deviceData.put(zoneData.getDeviceIp(), list);
                zoneDeviceData.put(zoneData.getZoneId(), deviceData);
            }
        }
        return zoneDeviceData;

    }

    /**
     * Merges overlapping attack intervals of one zone, clips them to the query range and sums their lengths.
     *
     * @param zoneDataList attack intervals of one zone
     * @return the zone's total attack time, or null for an empty list
     */
    private ZoneAttackTimeTopNForm processZoneTotalData(List<ZoneAttackTimeTopNForm> zoneDataList) {
        if (null == zoneDataList || zoneDataList.isEmpty()) {
            return null;
        }
        // Sorting by startDate lets one pass merge overlaps by comparing only with the last merged
        // interval; the caller's list is reordered in place.
        List<ZoneAttackTimeTopNForm> orderForm = sortZoneAttackTimeTopNFormListByField(zoneDataList, "startDate", "ASC");
        List<ZoneAttackTimeTopNForm> unionList = new ArrayList<>();
        // The first form object itself starts the merged list, so extending or clipping its end or
        // start changes that form too.
        unionList.add(orderForm.get(0));
        for (int i = 1; i < orderForm.size(); i++) {
            ZoneAttackTimeTopNForm check = unionList.get(unionList.size() - 1);
            // An interval ending at or before the last merged end lies inside it and is dropped;
            // one starting after that end opens a new interval, otherwise it extends the end.
            // Touching intervals such as [0,10] and [10,15] merge into [0,15].
            if (orderForm.get(i).getEndData() > check.getEndData()) {
                if (orderForm.get(i).getStartDate() > check.getEndData()) {
                    unionList.add(orderForm.get(i));
                } else if (orderForm.get(i).getStartDate() <= check.getEndData()) {
                    unionList.get(unionList.size() - 1).setEndData(orderForm.get(i).getEndData());
                }
            }
        }
        Long startTime = unionList.get(0).getStartDate();
        Long endTime = unionList.get(unionList.size() - 1).getEndData();
        // Only the earliest start and latest end are clipped to the query range. Example: range
        // [100,200] and intervals [90,120], [110,150], [180,210] merge to [90,150] and [180,210],
        // clip to [100,150] and [180,200], and total 50 + 20 = 70.
        if (queryStartData > startTime) {
            unionList.get(0).setStartDate(queryStartData);
        }
        if (queryEndData < endTime) {
            unionList.get(unionList.size() - 1).setEndData(queryEndData);
        }

        Long totalDate = 0L;
        for (ZoneAttackTimeTopNForm form : unionList) {
            totalDate = totalDate + (form.getEndData() - form.getStartDate());
        }
        ZoneAttackTimeTopNForm returnData = new ZoneAttackTimeTopNForm();
        returnData.setTotalDate(totalDate);
        // The pooled forms were grouped by zone id in processMultNEZoneData, so the first one's
        // zone id stands for all.
        returnData.setZoneId(unionList.get(0).getZoneId());
        return returnData;
    }

    /**
     * Queries the detect devices: redundant devices per work time period, the others per collector.
     *
     * @param firewallList
     * @param datastatConditionForm
     * @return collector data keyed by device IP
     */
    private Map<String, List<ZoneAttackTimeTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm = new HashMap<String, List<ZoneAttackTimeTopNForm>>();
        dataStatService = ReportAnalysisUtil.getDataStatService();

        // Redundant firewalls come grouped under a Long key; each group is queried per work time
        // period, using the device IP and collector IP given for that period.
        Map<Long, List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);
        for (Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
            List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm, redun);
            for (DeviceWorkTimeForm form : workTimeList) {
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                // The shared condition form is narrowed to one device IP and the period's start
                // and end before each query.
                datastatConditionForm.setDeviceIpList(list);
                datastatConditionForm.setStartTime(form.getStartTime());
                datastatConditionForm.setEndTime(form.getEndTime());
                Map<String, List<ZoneAttackTimeTopNForm>> tempFormMap = new HashMap<>();
                try {
                    tempFormMap = dataStatService.getZoneAttackTimeTopN(datastatConditionForm, form.getCollectorIp());
                } catch (Exception e) {
                    logger.error(
                            "rmi service error, Failed to connect to the collector,collectorIp = " + form.getCollectorIp() + ". "
                                    + e.getMessage());
                }
                // A null or empty map from the service, or a failed query that left tempFormMap
                // empty, adds nothing for this period.
                if (null == tempFormMap || tempFormMap.isEmpty()) {
                    continue;
                }
                // If the device IP is already present only that IP's list from the result is
                // appended; otherwise every entry of the result is copied in.
                if (allCollectorForm.containsKey(form.getDeviceIp())) {
                    allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                } else {
                    allCollectorForm.putAll(tempFormMap);
                }
            }
            // Restoring the full query range after each group keeps later queries, including the
            // non-redundant ones below, from using the last period's window.
            datastatConditionForm.setStartTime(queryStartData);
            datastatConditionForm.setEndTime(queryEndData);
        }

        // remove redun Device
        List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
        if (!redunFirewallList.isEmpty()) {
            // Removes the redundant devices from the caller's list, so only the remaining
            // firewalls go through the per-collector query, whose results are added with putAll
            // and replace entries under the same device IP.
            firewallList.removeAll(redunFirewallList);
        }
        if (!firewallList.isEmpty()) {
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        return allCollectorForm;
    }

    /**
     * Converts the TopN forms to report rows with zone names and formatted times.
     *
     * @param zoneTopNFormList
     * @param queryCond
     * @return report rows
     */
    private List<ZoneAttackTimeTopN> getZoneAttackFormDate(List<ZoneAttackTimeTopNForm> zoneTopNFormList, Map<?, ?> queryCond) {
        List<ZoneAttackTimeTopN> returnDataList = new ArrayList<ZoneAttackTimeTopN>();
        IZoneService zoneService = ReportBisUtil.getZoneService();

        Locale locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);

        for (int i = 0; i < zoneTopNFormList.size(); i++) {
            ZoneAttackTimeTopN data = new ZoneAttackTimeTopN();

            data.setTotalDate(zoneTopNFormList.get(i).getTotalDate());
            // The display string comes from ReportAnalysisUtil.longTimeToTotalHMS in the report
            // user's locale, while the raw value stays in totalDate.
            data.setDisTotalDate(ReportAnalysisUtil.longTimeToTotalHMS(zoneTopNFormList.get(i).getTotalDate(), locale));
            ZoneInfoForm zoneForm = zoneService.getById(zoneTopNFormList.get(i).getZoneId());
            // A missing zone or one with an empty description is shown as the localized
            // unknown-zone text followed by its id, so each row still gets a name.
            if (null == zoneForm || "".equals(zoneForm.getZoneDesc())) {
                logger.info("the zone not exist,zoneId = " + zoneTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone", locale)
                        + zoneTopNFormList.get(i).getZoneId());
            } else {
                data.setZoneName(zoneForm.getZoneDesc());
            }
            data.setZoneId(zoneTopNFormList.get(i).getZoneId());
            returnDataList.add(data);
        }
        return returnDataList;
    }

    /**
     * Queries the data of the selected device from its collector.
     *
     * @param datastatConditionForm
     * @return the device's forms
     */
    private List<ZoneAttackTimeTopNForm> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        List<ZoneAttackTimeTopNForm> returnData = new ArrayList<>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // The device must exist and have an IP, which the condition form then carries into the
        // collector query; otherwise LegoCheckedException 570502 is thrown and passes out of
        // prepareData.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // BIS op RES interface
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // A device without a collector id, or a collector id without collector info, throws
        // 570512.
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) { // NOSONAR
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        // 判断集中器是否在线
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) { // NOSONAR
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }

        // A collector status of 2 is logged as offline and throws 570504 before any query is sent.
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        dataStatService = ReportAnalysisUtil.getDataStatService();

        try {
            // All device lists in the returned map are flattened into one list; a failed call is
            // only logged and yields an empty list, unlike the checks above, which throw.
            Map<String, List<ZoneAttackTimeTopNForm>> allCollectorForm = dataStatService.getZoneAttackTimeTopN(
                    datastatConditionForm, collectorInfo.getIpAddress());
            for(Entry<String, List<ZoneAttackTimeTopNForm>> entry : allCollectorForm.entrySet()){
                returnData.addAll(entry.getValue());
            }
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                    + e.getMessage());
        }
        return returnData;
    }

    /**
     * getcleanedMessage
     * <p/>
     * Returns '' for a null message, otherwise the message with line breaks replaced by '_'.
     *
     * @param message
     * @return the cleaned message
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // Keeps the value on one log line when it is written into the log message.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Fills the query condition form from the report query condition.
     *
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;

        // Only the first item of each combobox value list is used; the device id string is
        // interpreted by ReportAnalysisUtil.processDeviceInfo.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // direction
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");

        String direction = String.valueOf(jsonValueItem.get(0).getValue());

        // An all-digit direction is parsed as is and any other text falls back to direction 1; a
        // digit string too large for an int throws NumberFormatException, which prepareData logs,
        // leaving no rows.
        if (direction.matches("^[\\d]*$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }

        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);// NOSONAR

        // dataRange
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // The range is copied here because getAllDetectDeviceDate later overwrites the form's
        // start and end per work period.
        queryStartData = datastatConditionForm.getStartTime();

        queryEndData = datastatConditionForm.getEndTime();

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));

        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // When isInteReport is "true" in any letter case, the AbnormalOrAttackTopNTOPN value
        // replaces the TOPN count read above.
        if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            //get TOPN
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }

        // zone security
        if (zoneId > 0l) {
            datastatConditionForm.setZoneId(zoneId);
        } else {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
    }

    /**
     * Queries the devices per collector.
     *
     * @param firewallList
     * @param datastatConditionForm
     * @return collector data keyed by device IP
     */
    private Map<String, List<ZoneAttackTimeTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<ZoneAttackTimeTopNForm>> allCollectorTopNFormData = new HashMap<String, List<ZoneAttackTimeTopNForm>>();

        if (!firewallList.isEmpty()) {
            // Devices are grouped by collector id so each collector is asked once with the IPs of
            // all its devices.
            Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
            for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
                String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
                // The IP list is replaced per collector, so neither the IPs of one collector nor
                // the single IP left by getAllDetectDeviceDate are sent to the next.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for (AticDevice firewall : entry.getValue()) {
                    if (null == datastatConditionForm.getDeviceIpList()) {
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
                dataStatService = ReportAnalysisUtil.getDataStatService();
                try {
                    // Results are keyed by device IP and merged with putAll; a collector whose
                    // call fails is logged and skipped while the others still contribute.
                    allCollectorTopNFormData.putAll(dataStatService.getZoneAttackTimeTopN(datastatConditionForm, collectorIp));
                } catch (Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + ". "
                            + e.getMessage());
                }
            }
        }
        return allCollectorTopNFormData;
    }

    /**
     * Sorts the forms by total time descending and keeps the first topn.
     *
     * @param allForm
     * @param topn
     * @return the TopN forms
     */
    private List<ZoneAttackTimeTopNForm> getTopNForm(List<ZoneAttackTimeTopNForm> allForm, int topn) {
        // Sorted in place; after the tie order, entries from index topn on are removed from the
        // end. Example: five zones with topn 3 removes indexes 4 and 3; topn 0 leaves an empty
        // list.
        List<ZoneAttackTimeTopNForm> orderForm = sortZoneAttackTimeTopNFormListByField(allForm, "totalDate", "DESC");

        processData4Order(orderForm);

        if (orderForm.size() > topn) {
            for (int i = orderForm.size() - 1; i >= topn; i--) {
                orderForm.remove(i);
            }
        }
        return orderForm;
    }

    /**
     * Orders forms with equal total time by ascending zone id.
     *
     * @param orderformList
     */
    private void processData4Order(List<ZoneAttackTimeTopNForm> orderformList) {
        // Totals are compared with equals because they are boxed Long values. After the descending
        // sort equal totals sit next to each other, and swapping with any later one of smaller
        // zone id orders each run by ascending zone id: 9 (zone 7), 9 (zone 3), 5 (zone 1) become
        // zone 3, zone 7, zone 1.
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getTotalDate().equals(orderformList.get(j).getTotalDate())) {
                    if (orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()) {
                        ZoneAttackTimeTopNForm temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    public Long getQueryStartData() {
        return queryStartData;
    }

    public void setQueryStartData(Long queryStartData) {
        this.queryStartData = queryStartData;
    }

    public Long getQueryEndData() {
        return queryEndData;
    }

    public void setQueryEndData(Long queryEndData) {
        this.queryEndData = queryEndData;
    }

    public List<ZoneAttackTimeTopN> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZoneAttackTimeTopN> dataList) {
        this.dataList = dataList;
    }

    public long getZoneId() {
        return zoneId;
    }

    /**
     * Takes effect only if called before prepareData, since getConditionForm reads zoneId there.
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

}
