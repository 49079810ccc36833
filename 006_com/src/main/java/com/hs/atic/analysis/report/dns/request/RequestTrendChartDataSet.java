/*
 * Builds the data for the client request trend chart. prepareData turns the report query into a
 * DataStatConditionForm and checks device and zone permissions. It then fetches per-device
 * RequestTrendForm lists, either from one firewall's collector or from every collector serving the
 * chosen firewalls, and merges entries that share a time and package name. Gaps in the time series
 * are padded with zero points, labels are translated, and the rows are stored in dataList.
 * fetchData and getAllCount only read that field, so prepareData must run first, and the instance
 * keeps the last query's rows until the next call.
 */
package com.hs.atic.analysis.report.dns.request;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.RequestTrendForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户端请求趋势 类 RequestTrendChartDataSet
 *
 */
public class RequestTrendChartDataSet extends IJavaDataSource {
    /**
     * Five-minute slot, in seconds, used by getTimeSlot for any span type other than the two
     * seven-day cases.
     */
    private static final Long NUM_THREE_HUNDRED = 300L;

    /**
     * One hour in seconds; getTimeSlot uses it as is for spans under seven days and times 24
     * (86400) for longer spans.
     */
    private static final Long NUM_THREE_THOUND_SIX_HUNDRED = 3600L;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Rows built by the last prepareData call; replaced at the start of each call and cleared when
     * it fails.
     */
    private List<RequestTrend> dataList = new ArrayList<>();

    /**
     * Fetched again before each collector query, so its value lasts only for that query.
     */
    private IDataStatService dataStatService;

    /**
     * Ignores the paging, sorting and session arguments and returns every row from the last
     * prepareData call.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
        long sessionId) {
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
        Map<?, ?> queryCond, long sessionId) {
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    /**
     * Always returns 0 when it returns normally; no data is signalled only by an empty dataList. A
     * LegoCheckedException is thrown on after clearing the rows.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        logger.info("RequestTrendChartDataSet start prepareData()");
        List<RequestTrendForm> requestTrendFormList = null;
        try {
            // Reset first so that an early return after a failed permission check leaves no rows
            // from an earlier query.
            dataList = new ArrayList<RequestTrend>();
            // 获得查询条件
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // 校验设备权限
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // 校验区域(业务安全分区安全)权限
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // 如果该条件下用户区域权限为空直接返回成功
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }

            // 获取防火墙对应采集器的数据
            Map<String, List<RequestTrendForm>> allCollectorRequestForm = null;
            // A positive device ID selects one firewall. Otherwise the firewalls come from
            // ReportAnalysisUtil and are grouped by collector, so each collector is queried once.
            if (datastatConditionForm.getDeviceId() > 0) {
                allCollectorRequestForm = getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                // 获取清洗或检测设备
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(
                    datastatConditionForm, currentLogUserId);
                // 获得所有防火墙对应的采集器
                Map<Long, List<AticDevice>> collectDevMap = null;
                collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
                // 查询各采集器的数据
                allCollectorRequestForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
            }

            // 选择的是检测设备
            if (-2 == datastatConditionForm.getDeviceId()) {
                // 检测设备处理
                requestTrendFormList = getAllDetectTopNForm(allCollectorRequestForm);
            } else {
                // 数据表单处理
                List<RequestTrendForm> allForm = new ArrayList<>();
                // Apart from the -2 selection, every device's list is flattened into one list, and
                // entries with the same time and package name are summed (mode 1).
                for (Map.Entry<String, List<RequestTrendForm>> entry : allCollectorRequestForm.entrySet()) {
                    allForm.addAll(entry.getValue());
                }
                // 数据合并
                requestTrendFormList = getTopNForm(allForm, 1);
            }
            // 图没有点，补足点为0
            requestTrendFormList =
                getAllTimeData(requestTrendFormList, datastatConditionForm.getStartTime(),
                    datastatConditionForm.getEndTime());
            // 加载展示数据
            getRequestTrendFormData(datastatConditionForm, requestTrendFormList);
        } catch (LegoCheckedException legoException) {
            // Clearing before the rethrow keeps rows built by a half-finished run from being
            // returned while the checked error goes to the caller.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // Any other exception is logged and swallowed, so the chart has no rows instead of an
            // error.
            dataList.clear();
            logger.error("RequestTrendChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("RequestTrendChartDataSet end prepareData()");
        return 0;
    }

    /**
     * Description: getRequestTrendFormData
     * 获得展示数据 <br>
     */
    private void getRequestTrendFormData(DataStatConditionForm datastatConditionForm,
        List<RequestTrendForm> requestTrendFormList) {
        // Maps user-defined DNS type codes, as strings, to their names; the map is empty unless a
        // specific device and zone are selected.
        Map<String, String> userDefineDN = getUserDefineDSN(datastatConditionForm);
        for (int i = 0; i < requestTrendFormList.size(); i++) {
            RequestTrend data = new RequestTrend();
            // Slot sizes are second counts, so this turns the form time into milliseconds; for
            // example 3600 becomes 3600000.
            data.setDateTime(requestTrendFormList.get(i).getDateTime() * 1000L);
            data.setRequestPackagePps(requestTrendFormList.get(i).getRequestPackagePps());
            // 翻译，"Total"翻译
            if (requestTrendFormList.get(i).getRequestPackageName().equalsIgnoreCase("Total")) {
                data.setRequestPackageName(AticUtil.getText("atic.analysis.report.dns.total"));
            }
            // TCP,UDP
            else if (requestTrendFormList.get(i).getRequestPackageName().equalsIgnoreCase("TCP")) {
                data.setRequestPackageName(requestTrendFormList.get(i).getRequestPackageName());
            } else if (requestTrendFormList.get(i).getRequestPackageName().equalsIgnoreCase("UDP")) {
                data.setRequestPackageName(requestTrendFormList.get(i).getRequestPackageName());
            }
            // DNS----自定义DNS
            else if (userDefineDN.containsKey(requestTrendFormList.get(i).getRequestPackageName())) {
                data.setRequestPackageName(userDefineDN.get(requestTrendFormList.get(i).getRequestPackageName()));
            }

            // DNS
            else {
                // These two names are rewritten on the form itself, so the caller's list changes
                // too; for example AAAAA_REQUEST_PPS is shown as "UDP_DNS AAAA_REQUEST_PPS".
                if ("AAAAA_REQUEST_PPS".equalsIgnoreCase(requestTrendFormList.get(i).getRequestPackageName())) {
                    requestTrendFormList.get(i).setRequestPackageName("AAAA_REQUEST_PPS");
                }
                if ("CNNAME_REQUEST_PPS".equalsIgnoreCase(requestTrendFormList.get(i).getRequestPackageName())) {
                    requestTrendFormList.get(i).setRequestPackageName("CNAME_REQUEST_PPS");
                }
                data.setRequestPackageName("UDP_DNS " + requestTrendFormList.get(i).getRequestPackageName());
            }
            dataList.add(data);
        }
    }

    /**
     * Returns nothing unless both the device ID and the zone ID are positive. In service-group
     * mode only the services under DEFAULT or UDP_DNS are queried, and their results are merged.
     * Otherwise the single business ID is queried.
     */
    private Map<String, String> getUserDefineDSN(DataStatConditionForm datastatConditionForm) {
        // 翻译--自定义dns处理
        Map<String, String> userDefineDNSStr = new HashMap<>();
        // 有设备有安全域时才处理
        if ((null == datastatConditionForm.getDeviceId() || 0 >= datastatConditionForm.getDeviceId())
            || (null == datastatConditionForm.getZoneId() || 0 >= datastatConditionForm.getZoneId())) {
            return userDefineDNSStr;
        }
        IZoneMgrNorthSerice zoneMgrNorthSerice = ReportAnalysisUtil.getZoneMgrNorthSerice();
        Map<Long, String> userDefineDNS = new HashMap<>();
        if (datastatConditionForm.getIsServiceGroup()) {
            // 只显示dns所属的自定义type
            for (Map.Entry<String, List<Long>> entry : datastatConditionForm.getServiceIds().entrySet()) {
                if (!entry.getKey().equalsIgnoreCase("DEFAULT") && !entry.getKey().equalsIgnoreCase("UDP_DNS")) {
                    continue;
                }
                for (Long tempId : entry.getValue()) {
                    Map<Long, String> temp =
                        zoneMgrNorthSerice.getUserDefDnsTypeCode(datastatConditionForm.getDeviceId(),
                            datastatConditionForm.getZoneId(), tempId);
                    if (null != temp && !temp.isEmpty()) {
                        userDefineDNS.putAll(temp);
                    }
                }
            }
        } else {
            userDefineDNS = zoneMgrNorthSerice.getUserDefDnsTypeCode(datastatConditionForm.getDeviceId(),
                datastatConditionForm.getZoneId(), datastatConditionForm.getBisId());
        }
        // Keys become strings because they are matched against package names; for example code 101
        // matches the name "101".
        for (Map.Entry<Long, String> entry : userDefineDNS.entrySet()) {
            userDefineDNSStr.put(entry.getKey().toString(), entry.getValue());
        }

        return userDefineDNSStr;
    }

    /**
     * Description: getSingleDeviceData
     * 获取单个防火墙对应的采集器，向server发送服务 <br>
     */
    private Map<String, List<RequestTrendForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // 获取防火墙信息
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // Each lookup failure below stops the report with its own LegoCheckedException code: a
        // missing device or device IP, a missing collector ID or collector info, or an offline
        // collector.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // 判断防火墙是否存在
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // 存入防火墙的IP
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // 根据防火墙ID获取采集器ID
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        // 获得采集器信息
        if(null == collectorId){
            logger.error("no collector exist,fwId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        // 判断采集器是否存在、是否在线，否则抛出异常
        if(null == collectorInfo ){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // 状态2表示采集器离线
        if(2 == collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }

        // 对比数据查询
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<String, List<RequestTrendForm>> allCollectorRequestForm = new HashMap<>();
        // If the remote call fails, the error is logged and the empty map is returned, so the
        // report shows no rows instead of failing.
        try {
            allCollectorRequestForm = dataStatService.getRequestTrend(datastatConditionForm,
                collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". "
                    + e.getMessage());
        }
        return allCollectorRequestForm;
    }

    /**
     * Replaces carriage returns and line feeds with underscores so that a collector address cannot
     * split a log entry; null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Copies the first value of each query control into the condition form. netDevice_combobox,
     * zone_combobox, bis_combobox, zone_ip and selectType are each read through get(0), so each
     * needs at least one item.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        // 设备
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        // 安全分区
        String zoneId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // 安全域
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        } else {
            // 添加安全域权限
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        // 业务分区
        String bisId = "0";
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        // A missing business value stays "0" when passed to processServiceCond.
        if (null != jsonValueItem.get(0).getValue()) {
            bisId = String.valueOf(jsonValueItem.get(0).getValue());
        }
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        // zone ip
        String zoneIp = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // 时间
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        // selectType
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "selectType");
        List<String> requestTrendType = new ArrayList<>();
        // 如果下拉列表为空值，就是选择所有
        getDNSSelectType(requestTrendType, jsonValueItem);

        datastatConditionForm.setRequestTrendType(requestTrendType);
    }

    /**
     * A null first value means no type was chosen, which is taken to mean every type from
     * ReportConditionUtil.getSelectType. Otherwise each chosen item's value is used.
     */
    private void getDNSSelectType(List<String> requestTrendType, List<JsonValueItem> jsonValueItem) {
        if (jsonValueItem.get(0).getValue() == null) {
            List<JsonValueItem> allSelectType = ReportConditionUtil.getSelectType();
            for (JsonValueItem item : allSelectType) {
                requestTrendType.add(item.getValue());
            }
        } else {
            for (JsonValueItem item : jsonValueItem) {
                requestTrendType.add(item.getValue());
            }
        }
    }

    /**
     * Description: getAllDetectTopNForm
     * 2.根据上一步查询的数据，再根据防火墙ID获取设置的检测模式：TopN求和 ，进行转发包pps/bps数据表单处理：po类 getTopNForm()
     * 3.把上一步处理的数据过滤出另一批数据来进行批量求和 ，进行转发包pps/bps数据表单处理getTopNForm() <br>
     */
    private List<RequestTrendForm> getAllDetectTopNForm(Map<String, List<RequestTrendForm>> inputMap) {
        // 存储检测模式下的数据并去除重复
        List<RequestTrendForm> distinctForm = new ArrayList<>();
        // 获取所有的防御组
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        // 获得防火墙信息
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // For each defend group, the comma-separated device IDs are turned into formatted IPs, and
        // that IP's data is moved out of inputMap. A device already taken by one group is
        // therefore not counted again in a later group or among the leftovers. The caller's map is
        // changed in place.
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<RequestTrendForm> listForm = new ArrayList<>();
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                // 将防御组中的防火墙ID转化为数组
                String[] devIds = dgForm.getDevices().split(",");
                // 通过ID获得IP地址，然后透出IP地址对应的数据列表
                for (String devId : devIds) {
                    // 获取防火墙设备
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall) {
                        String devIp = firewall.getIpAddress();
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp)) {
                            listForm.addAll(inputMap.get(devIp));
                            inputMap.remove(devIp);
                        }
                    }
                }
                // 按防御组的检测模式合并
                if (!listForm.isEmpty()) {
                    // Entries within a group are merged with that group's detect mode (0 keeps the
                    // larger value, 1 sums). The group results and the ungrouped devices are then
                    // summed together below.
                    distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode().intValue()));
                }
            }
        }
        // 把剩下的数据累加
        for (Map.Entry<String, List<RequestTrendForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        // 合并累加所有数据
        distinctForm = getTopNForm(distinctForm, 1);
        return distinctForm;
    }

    /**
     * Pads the series so that every package name has a point in every slot between the earliest
     * and latest data time, stepping by getTimeSlot. For example, with hourly slots, Total at 0
     * and TCP at 7200 give slots 0, 3600 and 7200, and zero points are added for TCP at 0, for
     * both names at 3600 and for Total at 7200.
     */
    private List<RequestTrendForm> getAllTimeData(
        List<RequestTrendForm> requestTrendFormList, long startTime, long endTime) {
        // The adjusted start time only decides the slot size; the walk below uses the data's own
        // earliest and latest times, not the query range.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        long timeSlot = getTimeSlot(startTime, endTime);
        // 去除重复的包类型，并求出最小和最大时间
        List<String> dnsNameList = new ArrayList<>();
        Long minTime = 0L;
        Long maxTime = 0L;
        for (int i = 0; i < requestTrendFormList.size(); i++) {
            RequestTrendForm form = requestTrendFormList.get(i);
            if (i == 0) {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            } else {
                if (form.getDateTime() < minTime) {
                    minTime = form.getDateTime();
                }
                if (form.getDateTime() > maxTime) {
                    maxTime = form.getDateTime();
                }
            }
            getDnsNameList(form, dnsNameList);
        }
        // 遍历所有的时间，并存储进map中
        Map<Long, List<RequestTrendForm>> map = new HashMap<>();
        // A slot matches only forms whose time equals it exactly when stepping from the earliest
        // time. With an empty list both bounds stay 0, so one empty slot is made and no names
        // exist to pad.
        while (minTime <= maxTime) {
            List<RequestTrendForm> tmpList = new ArrayList<>();
            for (RequestTrendForm form : requestTrendFormList) {
                if (form.getDateTime().equals(minTime)) {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime = minTime + timeSlot;
        }

        // 向requestTrendFormList加入0数据
        getRequestTrendFormList(map, dnsNameList, requestTrendFormList);
        return requestTrendFormList;
    }

    private void getRequestTrendFormList(Map<Long, List<RequestTrendForm>> map, List<String> dnsNameList,
        List<RequestTrendForm> requestTrendFormList) {
        for (Map.Entry<Long, List<RequestTrendForm>> entry : map.entrySet()) {
            for (int i = 0; i < dnsNameList.size(); i++) {
                boolean hasData = false;
                for (RequestTrendForm form : entry.getValue()) {
                    if (form.getRequestPackageName().equals(dnsNameList.get(i))) {
                        hasData = true;
                        break;
                    }
                }
                if (!hasData) {
                    RequestTrendForm form = new RequestTrendForm();
                    form.setDateTime(entry.getKey());
                    form.setRequestPackagePps(0L);
                    form.setRequestPackageName(dnsNameList.get(i));
                    requestTrendFormList.add(form);
                }
            }
        }
    }

    /**
     * Adds the form's package name only if it is not already listed, keeping first-seen order;
     * that order is the order in which zero points are added within a slot.
     */
    private void getDnsNameList(RequestTrendForm form, List<String> dnsNameList) {
        boolean hasData = false;
        for (int j = 0; j < dnsNameList.size(); j++) {
            if (form.getRequestPackageName().equals(dnsNameList.get(j))) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            dnsNameList.add(form.getRequestPackageName());
        }
    }

    /**
     * Picks the gap between chart points from the span type: 3600 seconds under seven days, 86400
     * over seven days, and 300 for any other type.
     */
    private long getTimeSlot(long startTime, long endTime) {
        long timeSlot = 0;
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            timeSlot = NUM_THREE_THOUND_SIX_HUNDRED;
        } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            timeSlot = 24 * NUM_THREE_THOUND_SIX_HUNDRED;
        } else {
            timeSlot = NUM_THREE_HUNDRED;
        }
        return timeSlot;
    }

    /**
     * Description: getAllCollectorIpTopNForm
     * 根据采集器去Server查询数据，查询Map<String,List<RequestTrendForm>>
     * ，其中key为设备IP，value为对应的数据 <br>
     */
    private Map<String, List<RequestTrendForm>> getAllCollectorIpTopNForm(
        Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        // Results from all collectors, keyed by device IP; because of putAll, a device IP returned
        // by two collectors keeps whichever list is added last.
        Map<String, List<RequestTrendForm>> allCollectorRequestTrendForm = new HashMap<>();
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            // 根据采集器ID获取其信息
            String collectorIp =
                ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
            // 获得采集器所对应的所有防火墙信息
            datastatConditionForm.setDeviceIpList(new ArrayList<>());
            // The device IP list is rebuilt for each collector, so each query names only that
            // collector's firewalls.
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            // 向采集器查询对比数据
            dataStatService = ReportAnalysisUtil.getDataStatService();
            Map<String, List<RequestTrendForm>> tempMap = new HashMap<>();
            // A failed collector is logged and adds nothing; data from the other collectors is
            // still returned.
            try {
                tempMap = dataStatService.getRequestTrend(datastatConditionForm,
                    collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey()
                        + ". " + e.getMessage());
            }
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }

    /**
     * Merges each later entry with the same time and package name into the earlier one through
     * dealWithSame, and returns the same list changed in place. j counts down from the end, so
     * removing index j does not move the entries still to be compared with i. For example, three
     * Total points at one time with 5, 3 and 7 pps become one point of 15 in mode 1, or 7 in mode
     * 0.
     */
    private List<RequestTrendForm> getTopNForm(List<RequestTrendForm> allForm, int netMode) {
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())
                    && allForm.get(i).getRequestPackageName().equals(allForm.get(j).getRequestPackageName())) {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }
        return allForm;
    }

    /**
     * Description: dealWithSame
     * 合并相同时间、相同包类型的数据：模式0取最大值，模式1求和 <br>
     */
    private void dealWithSame(List<RequestTrendForm> allForm, int netMode, int i, int j) {
        // Mode 0 keeps the larger value and mode 1 keeps the sum. In both modes entry j is
        // removed, which leaves index i valid because j is greater than i. Any other netMode
        // leaves both entries unchanged.
        if (netMode == 0) {
            if (allForm.get(i).getRequestPackagePps() > allForm.get(j).getRequestPackagePps()) {
                allForm.get(i).setRequestPackagePps(allForm.get(i).getRequestPackagePps());
            } else {
                allForm.get(i).setRequestPackagePps(allForm.get(j).getRequestPackagePps());
            }
            allForm.remove(j);
        } else if (netMode == 1) {
            allForm.get(i).setRequestPackagePps(
                allForm.get(i).getRequestPackagePps() + allForm.get(j).getRequestPackagePps());
            allForm.remove(j);
        }
    }

}
