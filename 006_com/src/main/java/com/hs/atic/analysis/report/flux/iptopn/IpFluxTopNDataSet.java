/*
 * Builds the rows of a report listing the top-N IP addresses by traffic seen through one chosen
 * device. prepareData turns the report's query parameters into a DataStatConditionForm and returns
 * early when the authority checks fail. It then asks the collector attached to the device for
 * per-IP flux and sorts the rows by kbps or pps. It trims them to N and turns each into an
 * IpFluxTopN with a zone name, a numbered display IP for repeated addresses and a domain from a
 * reverse lookup. The rows stay in the dataList field, which fetchData sorts and pages and
 * getAllCount counts, so prepareData has to run before either of them.
 */
package com.hs.atic.analysis.report.flux.iptopn;

import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.IpTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Report-engine data source whose only result state is dataList, so each instance reflects the
 * outcome of its most recent prepareData call.
 */
public class IpFluxTopNDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Replaced by a fresh list at the start of prepareData, filled by getFinalData and cleared
     * when preparation fails; fetchData sorts this same list in place, so a requested order
     * persists into later calls.
     */
    private List<IpFluxTopN> dataList = new ArrayList<IpFluxTopN>();

    /**
     * Assigned only inside getSingleDeviceData, so it stays null until a report with a positive
     * device id has been prepared.
     */
    private IDataStatService dataStatService;

    /**
     * sortListByField
     * 
     * @param beSortedList beSortedList
     * @param sortField    sortField
     * @param sortType     sortType
     * @return List
     */
    @SuppressWarnings("unchecked")
    private List<IpFluxTopN> sortListByField(List<IpFluxTopN> beSortedList, String sortField, String sortType) {
        // The displayed column holds the compressed IP plus a "(n)" suffix, so sorting on it is
        // redirected to the raw zoneIp property.
        if (sortField.equalsIgnoreCase("displayZoneIp")) {
            sortField = "zoneIp";
        }
        // BeanComparator reads the named property by reflection; the list passed in is sorted in
        // place and the same instance is returned.
        Comparator<IpFluxTopN> comparator = new BeanComparator(sortField);
        // Only the exact, case-sensitive text "DESC" reverses the order; any other sortType sorts
        // ascending.
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }

    /**
     * fetchData
     * 
     * @param pageIndex     pageIndex
     * @param pageSize      pageSize
     * @param sortList      sortList
     * @param dataSourceId  dataSourceId
     * @param sessionId     sessionId
     * @return List
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        List<IpFluxTopN> orderedList = null;
        if (sortList != null) {
            OrderInfo order = sortList;
            // orderedList is dataList itself, not a copy, so this sort changes the order that
            // later unsorted calls also see.
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {
            orderedList = dataList;
        }

        // Both values zero means no paging, and the whole list is returned as the live dataList
        // object.
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }

        List<IpFluxTopN> list = new ArrayList<>();
        // pageIndex is 1-based: with 15 rows, page 2 of size 10 gives start 10 and end 20, and end
        // is clamped to 15, returning rows 10 to 14. A start outside the list becomes the last
        // index, so page 3 of size 10 gives start 14 and end 15 and returns only the final row.
        int startIndex = (int) ((pageIndex - 1) * pageSize);
        if (startIndex < 0 || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        int endIndex = (int) (pageIndex * pageSize);
        // An end that is negative, not past the start or beyond the list becomes the list size.
        // For example pageIndex 0 with pageSize 10 gives start -10, then 14, and end 0, then 15.
        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
            endIndex = orderedList.size();
        }
        // With an empty list startIndex has been set to -1, and subList would throw, so the empty
        // case skips the copy and returns an empty list.
        if (!orderedList.isEmpty()) {
            list.addAll(orderedList.subList(startIndex, endIndex));
            return list;
        }
        return list;
    }

    /**
     * getAllCount
     * 
     * @param dataSourceId  dataSourceId
     * @param sessionId     sessionId
     * @return long
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts the unpaged rows and ignores both arguments, so it matches fetchData only after
        // prepareData has run.
        return dataList.size();
    }

    /**
     * prepareData
     * 
     * @param reportId                 reportId
     * @param dataSourceId             dataSourceId
     * @param queryConditionParameters queryConditionParameters
     * @param sessionId                sessionId
     * @return int
     */
    public int prepareData(String reportId, String dataSourceId,
        Map<?, ?> queryConditionParameters, long sessionId) {

        this.logger.info("start IpFluxTopNDataSet prepareData");
        List<IpTopNForm> ipTopNFormList = null;
        // Remains empty unless a positive device id is chosen, in which case the later steps run
        // on no data and the report ends with no rows.
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<>();
        try {
            // A new list each time keeps rows from an earlier preparation from carrying over.
            dataList = new ArrayList<IpFluxTopN>();
            // 构建查询条件
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Parsing errors in the parameters, such as a non-numeric TOPN, surface as ordinary
            // exceptions and end in the generic catch below with an empty dataList.
            getConditionForm(queryConditionParameters, datastatConditionForm, sessionId);

            // 当没有资产访问权限的时候直接返回
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryConditionParameters, datastatConditionForm)) {
                // Every normal return from this method is 0; callers get the rows through
                // fetchData and getAllCount, not through this value.
                return 0;
            }
            // 如果没有安全域访问权限，则提前返回
            if (!ReportAnalysisUtil.checkZoneAuthority(queryConditionParameters, datastatConditionForm)) {
                return 0;
            }
            // A form that carries a session id but an empty zone id list yields no rows.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            Map<Long, List<AticDevice>> collectDevMap = new HashMap<>();
            // Only a positive device id triggers the collector query. getSingleDeviceData throws
            // LegoCheckedException when the device or its collector is missing or the collector is
            // offline.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorIpTopNForm = getSingleDeviceData(collectDevMap, datastatConditionForm);
            }
            // topn and unit come from getConditionForm; unit 0 ranks by kbps and any other value
            // by pps.
            ipTopNFormList = getTopNForm(allCollectorIpTopNForm, datastatConditionForm.getTopn(),
                datastatConditionForm.getUnit());
            getFinalData(ipTopNFormList);

            // Must follow getFinalData because it reads the zoneIp of each row already in dataList
            // and writes the domain back into those rows.
            processDomainCompare();

            String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "isInteReport")
                .get(0)
                .getValue());
            // For integrated reports, only a non-empty result is registered under "FlowTopN" for
            // this session in the shared cache.
            if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
                if (null != dataList && !dataList.isEmpty()) {
                    AllReportHaveDataCache.getInstance().addDataList("FlowTopN", sessionId);
                }
            }
        } catch (LegoCheckedException legoException) {
            // Checked exceptions, which include the device and collector errors, are rethrown
            // after clearing the rows. Any other exception is logged and swallowed, leaving an
            // empty report and a return of 0.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("ZoneFluxTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }

        this.logger.info("end IpFluxTopNDataSet prepareData");
        return 0;
    }

    /**
     * DNS反查
     */
    private void processDomainCompare() {
        // Joins all zone IPs with commas and no trailing comma, for example "a,b,c", so the domain
        // service is called once for the whole list.
        StringBuffer zoneIp = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            if (i == dataList.size() - 1) {
                zoneIp.append(dataList.get(i).getZoneIp());
            } else {
                zoneIp.append(dataList.get(i).getZoneIp()).append(',');
            }
        }
        ServiceContext serviceContext = ServiceContext.getInstance();
        IIpDomainService service = serviceContext.getService("ipDomainService",
            IIpDomainService.class);
        List<IpDomainForm> ipDomainForms = service.getByIps(zoneIp.toString());
        // Both sides are normalised with convert2CompleteIp before comparing, and the break keeps
        // the first matching domain; rows with no match keep no domain.
        for (IpFluxTopN topn : dataList) {
            for (IpDomainForm form : ipDomainForms) {
                if (IPUtil4Atic.convert2CompleteIp(topn.getZoneIp())
                    .equals(IPUtil4Atic.convert2CompleteIp(form.getDestIp()))) {
                    topn.setIpDomain(form.getDomain());
                    break;
                }
            }
        }
    }

    /**
     * getFinalData
     * 
     * @param ipTopNFormList ipTopNFormList
     */
    private void getFinalData(List<IpTopNForm> ipTopNFormList) {
        // 获取ip出现的次数记录
        Map<String, Integer> sameIpNameNum = new HashMap<>();
        // Counts how many rows share each disIp, since the same address can appear once per zone.
        for (IpTopNForm form : ipTopNFormList) {
            if (sameIpNameNum.containsKey(form.getDisIp())) {
                int newNum = sameIpNameNum.get(form.getDisIp()) + 1;
                sameIpNameNum.put(form.getDisIp(), newNum);
                continue;
            }
            sameIpNameNum.put(form.getDisIp(), 1);
        }
        // keep only IPs that occur more than once
        Set<Map.Entry<String, Integer>> set = sameIpNameNum.entrySet();
        Iterator<Map.Entry<String, Integer>> iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Integer> entry = iter.next();
            Integer num = entry.getValue();
            if (num <= 1) {
                iter.remove();
            }
        }
        IZoneService zoneService = ReportBisUtil.getZoneService();
        for (int i = 0; i < ipTopNFormList.size(); i++) {
            IpFluxTopN data = new IpFluxTopN();
            data.setKbps(ipTopNFormList.get(i).getKbps());
            data.setPps(ipTopNFormList.get(i).getPps());
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            // An empty zone description is treated the same as a missing zone and yields the
            // localised unknown-zone text followed by the zone id.
            if (null != zoneForm && !"".equals(zoneForm.getZoneDesc())) {
                data.setZoneName(zoneForm.getZoneDesc());
            } else {
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone")
                    + ipTopNFormList.get(i).getZoneId());
            }
            // 获取新命名的名称
            String key = ipTopNFormList.get(i).getDisIp();
            // Repeated IPs are numbered downwards in list order: an address seen three times shows
            // as "(3)", "(2)" and "(1)". Unique addresses were removed from the map above and get
            // the plain compressed IP.
            if (sameIpNameNum.containsKey(key) && sameIpNameNum.get(key) > 0) {
                int tempNum = sameIpNameNum.get(key);
                data.setDisplayZoneIp(
                    IPUtil4Atic.compressIP(key)
                        + "("
                        + tempNum
                        + ")");
                // Decrementing the stored count gives the next occurrence of the same IP the next
                // lower number.
                sameIpNameNum.put(key, tempNum - 1);
            } else {
                data.setDisplayZoneIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getDisIp()));
            }
            // The raw zoneIp is kept apart from the display text because sorting and the reverse
            // lookup both use it.
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            dataList.add(data);
        }
    }

    /**
     * getConditionForm
     * 
     * @param queryConditionParameters queryConditionParameters
     * @param datastatConditionForm    datastatConditionForm
     * @param sessionId                sessionId
     */
    private void getConditionForm(Map<?, ?> queryConditionParameters, DataStatConditionForm datastatConditionForm,
        Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "direction_combobox");
        // Direction must be exactly 0, 1 or 2; anything else, including a missing value, falls
        // back to 1.
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(direction) && direction.matches("^(0|1|2)$")) {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        } else {
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryConditionParameters);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Long.parseLong throws on non-numeric input, which reaches prepareData's generic catch.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // A zone id of 0 makes the session's zone security restrictions get added to the query
        // condition.
        if (0L == datastatConditionForm.getZoneId()) {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryConditionParameters, datastatConditionForm,
                sessionId);
        }

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        ReportAnalysisUtil.setDateRange(queryConditionParameters, datastatConditionForm);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "type");
        String type = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAttackType(Integer.parseInt(type));
        String statType = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "type_combobox");
        statType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAppType(Integer.parseInt(statType));
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "protocol_combobox");
        String protocol = String.valueOf(jsonValueItem.get(0).getValue());
        // A value made only of digits is stored as the protocol number, and any other text stores
        // -1.
        if (protocol.matches("^[\\d]*$")) {
            datastatConditionForm.setProtocol(Integer.parseInt(protocol));
        } else {
            datastatConditionForm.setProtocol(-1);
        }

        // Receives the raw protocol text rather than the parsed number, because service ids are
        // keyed by strings.
        this.processBizParam(protocol, datastatConditionForm);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setUnit(Integer.parseInt(unit));

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "isInteReport")
            .get(0)
            .getValue());
        // Integrated reports replace the TOPN value with their own FlowTopNTOPN parameter.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryConditionParameters, "FlowTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            datastatConditionForm.setTopn(topn4InteValue);
        }

    }

    /**
     * Only acts when the form marks a service group and has a non-empty serviceIds map, which is
     * then narrowed to the chosen protocol.
     */
    private void processBizParam(String protocol, DataStatConditionForm datastatConditionForm) {
        if (null != datastatConditionForm.getIsServiceGroup()
            && datastatConditionForm.getIsServiceGroup()) {

            Map<String, List<Long>> serviceIds = null;

            serviceIds = datastatConditionForm.getServiceIds();

            if (null != serviceIds && !serviceIds.isEmpty()) {
                processServiceIds(datastatConditionForm, protocol, serviceIds);
            }
        }
    }

    /**
     * Copies the TCP and DEFAULT entries into temp and installs temp on the form, replacing the
     * whole map; if neither key exists the form ends up with an empty map.
     */
    private void processTCP(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
        Map<String, List<Long>> temp) {
        if (serviceIds.containsKey("TCP")) {
            temp.put("TCP", serviceIds.get("TCP"));
        }

        if (serviceIds.containsKey("DEFAULT")) {
            temp.put("DEFAULT", serviceIds.get("DEFAULT"));
        }

        datastatConditionForm.setServiceIds(temp);
    }

    private void processUDP(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
        Map<String, List<Long>> temp) {
        if (serviceIds.containsKey("UDP")) {
            temp.put("UDP", serviceIds.get("UDP"));
        }

        if (serviceIds.containsKey("DEFAULT")) {
            temp.put("DEFAULT", serviceIds.get("DEFAULT"));
        }

        datastatConditionForm.setServiceIds(temp);
    }

    /**
     * Same narrowing as processTCP, keeping only the ICMP and DEFAULT entries.
     */
    private void processICMP(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
        Map<String, List<Long>> temp) {
        if (serviceIds.containsKey("ICMP")) {
            temp.put("ICMP", serviceIds.get("ICMP"));
        }

        if (serviceIds.containsKey("DEFAULT")) {
            temp.put("DEFAULT", serviceIds.get("DEFAULT"));
        }

        datastatConditionForm.setServiceIds(temp);
    }

    /**
     * Keeps both the "OTHER" and "Other" spellings along with DEFAULT.
     */
    private void processOTHER(Map<String, List<Long>> serviceIds, DataStatConditionForm datastatConditionForm,
        Map<String, List<Long>> temp) {
        if (serviceIds.containsKey("OTHER")) {
            temp.put("OTHER", serviceIds.get("OTHER"));
        }

        if (serviceIds.containsKey("Other")) {
            temp.put("Other", serviceIds.get("Other"));
        }

        if (serviceIds.containsKey("DEFAULT")) {
            temp.put("DEFAULT", serviceIds.get("DEFAULT"));
        }

        datastatConditionForm.setServiceIds(temp);
    }

    /**
     * Codes 1 to 4 always replace the form's map. Any other protocol text is looked up directly as
     * a key, and when it is absent the original serviceIds map is left untouched.
     */
    private void processServiceIds(DataStatConditionForm datastatConditionForm, String protocol,
        Map<String, List<Long>> serviceIds) {
        Map<String, List<Long>> temp;
        temp = new HashMap<String, List<Long>>();
        if (protocol.equals("1")) { // 协议为TCP
            this.processTCP(serviceIds, datastatConditionForm, temp);
        } else if (protocol.equals("2")) { // 协议为UDP
            this.processUDP(serviceIds, datastatConditionForm, temp);
        } else if (protocol.equals("3")) { // 协议为ICMP
            this.processICMP(serviceIds, datastatConditionForm, temp);
        } else if (protocol.equals("4")) { // 协议为OTHER
            this.processOTHER(serviceIds, datastatConditionForm, temp);
        } else {
            if (serviceIds.containsKey(protocol)) {
                temp.put(protocol, serviceIds.get(protocol));
                datastatConditionForm.setServiceIds(temp);
            }
        }
    }

    /**
     * getSingleDeviceData
     * 
     * @param collectDevMap         collectDevMap
     * @param datastatConditionForm datastatConditionForm
     * @return Map
     */
    private Map<String, List<IpTopNForm>> getSingleDeviceData(Map<Long, List<AticDevice>> collectDevMap,
        DataStatConditionForm datastatConditionForm) {
        // Resolves the device by id and requires an IP address, which is copied into the form for
        // the collector query; otherwise error 570502 is thrown.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // 获取采集器信息
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // A device must be bound to a collector that can be found; either lookup failing throws
        // 570512.
        Long collectorId = ReportBisUtil.getICollectorDeviceService()
            .getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // A collector status of 2 is refused with error 570504, as the log message describes it as
        // offline.
        if (2 == collectorInfo.getStatus()) {
            logger.error("collector Status is offLine, collectorId: " + collectorId
                + ",collectorIp: "
                + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        List<AticDevice> tempList = new ArrayList<>();
        tempList.add(firewall);
        // Records the single device under its collector id in the caller's map.
        collectDevMap.put(collectorInfo.getId(), tempList);
        Map<String, List<IpTopNForm>> allCollectorIpTopNForm = new HashMap<>();
        // Failures of the remote call are logged and swallowed, so an unreachable collector gives
        // an empty map and an empty report rather than an exception.
        try {
            allCollectorIpTopNForm = dataStatService.getIPFlux(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                + collectorId + ". " + e.getMessage());
        }
        return allCollectorIpTopNForm;
    }

    /**
     * Returns "" for null and replaces each CR and LF with '_', so the text stays on one log line.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * getTopNForm
     * 
     * @param inputMap inputMap
     * @param topn     topn
     * @param unit     unit
     * @return List
     */
    private List<IpTopNForm> getTopNForm(Map<String, List<IpTopNForm>> inputMap, int topn, int unit) {
        // Flattens the lists from every map entry into one list before ranking, merging the
        // results of several keys.
        List<IpTopNForm> formList = new ArrayList<>();
        for (Map.Entry<String, List<IpTopNForm>> entry : inputMap.entrySet()) {
            formList.addAll(entry.getValue());
        }
        List<IpTopNForm> orderformList = null;
        orderformList = processDataSortByIp(formList, unit);
        // Removes from the tail so that the indexes still to be removed do not shift: with 12 rows
        // and topn 10, indexes 11 and then 10 are removed.
        if (orderformList.size() > topn) {
            for (int i = orderformList.size() - 1; i >= topn; i--) {
                orderformList.remove(i);
            }
        }
        return orderformList;
    }

    /**
     * Sorts the given list in place and returns it, descending by kbps when unit is 0 and by pps
     * otherwise. A null or empty input gives a new empty list.
     */
    private List<IpTopNForm> processDataSortByIp(List<IpTopNForm> formList, int unit) {
        List<IpTopNForm> orderformList = new ArrayList<IpTopNForm>();
        if (null != formList && !formList.isEmpty()) {
            orderformList = formList;
            // 按统计单位排序
            if (unit == 0) {
                orderformList = sortDataZoneTopNFormListByField(orderformList, "kbps", "DESC");
                processData4Kbps(orderformList);
            } else {
                orderformList = sortDataZoneTopNFormListByField(orderformList, "pps", "DESC");
                processData4Pps(orderformList);
            }
            return orderformList;
        }
        return orderformList;
    }

    @SuppressWarnings("unchecked")
    private List<IpTopNForm> sortDataZoneTopNFormListByField(List<IpTopNForm> orderformList, String sortField,
        String sortType) {
        Comparator<IpTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(orderformList, comparator);
        return orderformList;
    }

    private void processData4Kbps(List<IpTopNForm> orderformList) {
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getKbps().equals(orderformList.get(j).getKbps())) {
                    // sort zoneIp as String.
                    if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0) {
                        IpTopNForm temp;
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    /**
     * Same tie-break as processData4Kbps, applied to rows with equal pps.
     */
    private void processData4Pps(List<IpTopNForm> orderformList) {
        for (int i = 0; i < orderformList.size(); i++) {
            for (int j = i + 1; j < orderformList.size(); j++) {
                if (orderformList.get(i).getPps().equals(orderformList.get(j).getPps())) {
                    // sort zoneIp as String.
                    if (orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp()) > 0) {
                        IpTopNForm temp;
                        temp = orderformList.get(i);
                        orderformList.set(i, orderformList.get(j));
                        orderformList.set(j, temp);
                    }
                }
            }
        }
    }

    /**
     * getPrepareParasMap
     * 
     * @param reportId                 reportId
     * @param dataSourceId             dataSourceId
     * @param queryConditionParameters queryConditionParameters
     * @param sessionId                sessionId
     * @return Map
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId,
        String dataSourceId, Map<?, ?> queryConditionParameters, long sessionId) {
        // Delegates entirely to ReportAnalysisUtil and uses only the query parameters.
        return ReportAnalysisUtil.getLogoAndNameMap(queryConditionParameters);
    }

    /**
     * getDataList
     * 
     * @return List
     */
    public List<IpFluxTopN> getDataList() {
        // Returns the live list, so callers see and can change the rows held by this data set.
        return dataList;
    }

}
