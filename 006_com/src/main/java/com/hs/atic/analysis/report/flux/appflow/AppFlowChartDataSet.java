/*
 * Builds the rows of an application-flow trend chart for a report engine. prepareData reads the
 * query conditions into a DataStatConditionForm and checks device and zone authority. It then asks
 * one or more collector services for per-device flow lists, merges entries that share a time and
 * an application name, and pads missing time and application slots with zero values. The result is
 * converted into AppFlow rows in dataList. fetchData and getAllCount only read that shared list,
 * so prepareData must run first to fill it.
 */
package com.hs.atic.analysis.report.flux.appflow;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AppFlowForm;
import com.hs.atic.sdk.analysis.form.BizTypePoJo;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppFlowChartDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT); // 初始化log
    /**
     * Filled only by getRequestTrendFormData and emptied when prepareData catches an exception;
     * the early returns in prepareData leave whatever an earlier call put here.
     */
    private List<AppFlow> dataList = new ArrayList<AppFlow>();
    /**
     * Reassigned from ReportAnalysisUtil.getDataStatService() right before each collector call, so
     * no connection is held between calls.
     */
    private IDataStatService dataStatService;

    /**
     * 300秒
     */
    private static final Long NUM_THREE_HUNDRED = 300L;

    /**
     * 3600秒
     */
    private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 3600L;

    /**
     * 是否按流量统计统计表使用
     */
    private boolean isBPS = false;

    /**
     * 获取数据
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // Paging, sort order and ids are ignored: the whole prepared list is returned at once.
        return dataList;
    }

    /**
     * 获取数据集的总条数
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        return dataList.size();
    }

    /**
     * 获取参数
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // 业务下拉框不显示信息
        JsonValueObj obj = (JsonValueObj) queryCond.get("bis_combobox");
        // Only hides the info text when the query actually carries a bis_combobox value.
        if (null != obj) {
            obj.setShowInfo("false");
        }
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    /**
     * 准备数据
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("AppFlowChartDataSet start prepareData()");
        List<AppFlowForm> requestTrendFormList = null;
        Map<String, List<AppFlowForm>> allCollectorRequestForm = null;
        try {
            // 检查该操作用户是不是执行了综合报表功能后查询的
            boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond, "AppFlowDis");
            if (!needQuery4InteReport) {
                return 0;
            }
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // 获取参数并封装到form里面(设备id，时间，类型等)
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // 若选择了某一防护域，但无可用的防护域，则返回空
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                return 0;
            }
            // A positive device id queries that device's collector only; otherwise all devices
            // visible to the current user are grouped by collector and each collector is queried
            // once.
            if (datastatConditionForm.getDeviceId() > 0) {
                // 获取单个设备数据
                allCollectorRequestForm = getSingleDeviceData(datastatConditionForm);
            } else {
                // 获取当前用户下设备id
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm,
                        currentLogUserId);
                // 获取采集器数据
                Map<Long, List<AticDevice>> collectDevMap = null;
                // 根据设备ID获取采集器ID, 将采集器ID相同的设备ID放在一起
                collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
                allCollectorRequestForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
            }
            // Device id -2 selects defend-group merging, where each group merges its own devices
            // by its detect mode before the groups are summed.
            if (-2 == datastatConditionForm.getDeviceId()) {
                // 获取所有采集器数据，(所有防护组内的处理)
                requestTrendFormList = getAllDetectTopNForm(allCollectorRequestForm);
            } else {
                // Flattens the per-device lists so that equal time and application entries from
                // different devices can be summed.
                List<AppFlowForm> allForm = new ArrayList<AppFlowForm>();
                for (Map.Entry<String, List<AppFlowForm>> entry : allCollectorRequestForm.entrySet()) {
                    allForm.addAll(entry.getValue());
                }
                requestTrendFormList = getTopNForm(allForm, 1);
            }
            // 补齐空数据
            requestTrendFormList = getAllTimeData(requestTrendFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
            // 转换为数据模型
            getRequestTrendFormData(requestTrendFormList);
        } catch (LegoCheckedException legoException) {
            // Error-coded exceptions such as 570502 or 570504 are passed on to the caller after
            // the rows are emptied.
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            // Any other failure is only logged; the report then shows an empty chart and
            // prepareData still returns 0.
            dataList.clear();
            logger.error("AppFlowChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("AppFlowChartDataSet end prepareData()");
        return 0;
    }

    /**
     * 数据模型初始化
     */
    private void getRequestTrendFormData(List<AppFlowForm> requestTrendFormList) {
        // Rebuilds the rows from scratch so that no rows from a previous query remain.
        dataList.clear();
        for (int i = 0; i < requestTrendFormList.size(); i++) {
            AppFlow data = new AppFlow();
            // The form times are in seconds, the same unit as the bucket widths, and are scaled to
            // milliseconds for the chart, for example 3600 becomes 3600000.
            data.setDateTime(requestTrendFormList.get(i).getDateTime() * 1000);
            data.setAppValue(requestTrendFormList.get(i).getAppValue());
            data.setAppName(requestTrendFormList.get(i).getAppName());

            dataList.add(data);
        }
    }

    /**
     * 单个设备调用
     * 
     * @param datastatConditionForm
     *            查询条件
     * @return 采集器返回的统计数据
     */
    private Map<String, List<AppFlowForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Each lookup step that fails throws a distinct error code: 570502 when the device or its
        // IP is missing, 570512 when there is no collector, 570504 when the collector is offline.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress()) {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);// 无设备
        }
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService()
            .getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId) {
            logger.error("no collector exist,firewallId = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);// 无采集器
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo) {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // A collector status of 2 is handled as offline and stops the query before any remote
        // call.
        if (2 == collectorInfo.getStatus()) {
            // The collector IP goes through getcleanedMessage so that a line break in it cannot
            // split the log entry.
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);// 采集器离线
        }
        dataStatService = ReportAnalysisUtil.getDataStatService(); // 获取rmi连接服务
        Map<String, List<AppFlowForm>> allCollectorRequestForm = new HashMap<String, List<AppFlowForm>>();
        // A failed remote call is logged and leaves the empty map, so the chart comes out empty
        // instead of raising an error.
        try {
            allCollectorRequestForm = dataStatService.getAppFlowDis(datastatConditionForm, collectorInfo.getIpAddress());
        } catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + " " + e.getMessage());
        }
        return allCollectorRequestForm;
    }

    /**
     * 日志安全：将非法字符（‘\n’和‘\r’）替换为‘_’
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {
        // A null message is logged as an empty string.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 获取参数，封装给form
     * 
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
        {
        // Every condition below is read through get(0), so each key must carry at least one value
        // item, and numeric strings are parsed without a fallback.
        List<JsonValueItem> jsonValueItem = null;

        // 设备
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // 设置设备ID等
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        String zoneId = null;
        // 防护域
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone value "0" means all zones: instead of a single zone id, the zones this user may
        // access are added to the form.
        if (!"0".equals(zoneId)) {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }
        else {
            // 当要查询所有防护域时，需要获取该用户下可用防护域
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }

        String zoneIp = null;
        // 防护域IP
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        // The zone IP is only set when AticUtil.isNull reports a value.
        if (!AticUtil.isNull(zoneIp)) {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        // 时间
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        // 按流量统计统计表使用
        String isBPSStr = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isBPS").get(0).getValue());
        // The flag comparison ignores case, so "TRUE" also switches to bps mode.
        if (!AticUtil.isNull(isBPSStr) && isBPSStr.equalsIgnoreCase("true")) {
            // 区分是pps 还是bps，true 代表bps
            isBPS = true;
        }
        // In bps mode the attack type is fixed to 1 and the "type" condition is never read.
        if (isBPS) {
            datastatConditionForm.setAttackType(1);
        }
        else {
            // 攻击类型列表下拉框 (入栈 or 出栈)
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");
            String type = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setAttackType(Integer.parseInt(type));
        }

        // 应用统计类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type_combobox");
        String statType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAppType(Integer.parseInt(statType));
        // 综合报表功能点击查询时统计表的查询条件
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        // For the integrated report the chosen app type is overridden: a positive device id with a
        // positive zone id gives 1, anything else gives 2, for example device 5 with zone 0 gives
        // 2.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {

            if (datastatConditionForm.getDeviceId() > 0 && datastatConditionForm.getZoneId() > 0) {
                // 有设备id和防护域id
                datastatConditionForm.setAppType(1);
            }
            else {
                datastatConditionForm.setAppType(2);
            }
        }

        // 单位
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setUnit(Integer.parseInt(unit));

        // 服务类型业务
        List<BizTypePoJo> bizType = getBizType(datastatConditionForm);
        datastatConditionForm.setBizTypeList4App(bizType);

    }

    /**
     * 获取服务类型业务
     * 
     * @return 需要的业务列表
     */
    private List<BizTypePoJo> getBizType(DataStatConditionForm datastatConditionForm) {
        // Builds the list with the fixed entries from DataSourceStub first and appends the zone's
        // own services after them; duplicates between the two sources are not removed.
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> temp = dataSourceStub.getBisListForApp();
        List<ZoneServiceForm> bizList = ReportBisUtil.getZoneMgrNorthSerice().getBizByZoneId(datastatConditionForm.getZoneId(),
                datastatConditionForm.getDeviceId());

        List<BizTypePoJo> returnList = new ArrayList<BizTypePoJo>();
        for (Pair<String, String> item : temp) {
            BizTypePoJo tempBiz = new BizTypePoJo();
            // Stub keys must be numeric strings, otherwise Long.parseLong throws; the stub value
            // serves as both name and type.
            tempBiz.setBizId(Long.parseLong(item.getKey()));
            tempBiz.setBizName(item.getValue());
            tempBiz.setBizType(item.getValue());
            returnList.add(tempBiz);
        }
        for (ZoneServiceForm tempItem : bizList) {
            BizTypePoJo tempBiz = new BizTypePoJo();
            // Zone services use their pkid as id and their protocol as type.
            tempBiz.setBizId(tempItem.getPkid());
            tempBiz.setBizName(tempItem.getServiceName());
            tempBiz.setBizType(tempItem.getProtocol());
            returnList.add(tempBiz);
        }
        return returnList;
    }

    /**
     * 所有防护组内处理数据
     * 
     * @param inputMap
     *            要处理的数据
     * @return 返回处理好的数据
     */
    private List<AppFlowForm> getAllDetectTopNForm(Map<String, List<AppFlowForm>> inputMap) {
        // Each defend group's devices are merged with the group's detect mode (0 keeps the larger
        // value, 1 sums), and the group results are then summed together with devices that belong
        // to no group.
        List<AppFlowForm> distinctForm = new ArrayList<AppFlowForm>();
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<AppFlowForm> listForm = new ArrayList<AppFlowForm>();
            // Groups with no device string are skipped.
            if (null == dgForm.getDevices() || "".equals(dgForm.getDevices())) {
                continue;
            }
            // Device ids are comma-separated numbers; an empty or non-numeric item makes
            // Long.parseLong throw.
            String[] devIds = dgForm.getDevices().split(",");
            for (String devId : devIds) {
                AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                if (null != firewall) {
                    String devIp = firewall.getIpAddress();
                    // The IP is normalised by AticUtil.formatIpAddress before the lookup in
                    // inputMap.
                    devIp = AticUtil.formatIpAddress(devIp);
                    if (inputMap.containsKey(devIp)) {
                        listForm.addAll(inputMap.get(devIp));
                        // Removing the consumed entry means a device listed in two groups is
                        // counted only in the first one, and it is not added again among the
                        // leftovers below.
                        inputMap.remove(devIp);
                    }
                }
            }
            if (!listForm.isEmpty()) {
                distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
            }
        }
        // Devices that belong to no group are added unmerged; the final pass below sums them.
        for (Map.Entry<String, List<AppFlowForm>> entry : inputMap.entrySet()) {
            distinctForm.addAll(entry.getValue());
        }
        // 合并相同时间、相同应用的数据
        distinctForm = getTopNForm(distinctForm, 1);
        return distinctForm;
    }

    /**
     * 时间补全，Y轴刻度间隔一样，做补充
     */
    private List<AppFlowForm> getAllTimeData(List<AppFlowForm> requestTrendFormList, long startTime, long endTime) {
        // The start time is adjusted by getRealStartTime before the bucket width is chosen from
        // the span.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        long timeSlot = getTimeSlot(startTime, endTime);

        // Collects the distinct application names in first-seen order; every bucket is later
        // padded to contain all of them.
        List<String> dnsNameList = new ArrayList<String>();
        Long minTime = 0L;
        Long maxTime = 0L;
        for (int i = 0; i < requestTrendFormList.size(); i++) {
            AppFlowForm form = requestTrendFormList.get(i);
            // 求出最小时间和最大时间
            if (i == 0) {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }
            else {
                if (form.getDateTime() < minTime) {
                    minTime = form.getDateTime();
                }
                if (form.getDateTime() > maxTime) {
                    maxTime = form.getDateTime();
                }
            }

            getDnsNameList(form, dnsNameList);
        }
        Map<Long, List<AppFlowForm>> map = new HashMap<Long, List<AppFlowForm>>();
        // Buckets run from the earliest to the latest time in steps of timeSlot, for example min
        // 1000, slot 3600, max 8200 gives 1000, 4600 and 8200. Entries whose time falls between
        // these steps stay in the list, but no bucket is made for them. An empty input gives a
        // single bucket at 0 with no names, so nothing is added.
        for (; minTime <= maxTime; minTime = minTime + timeSlot) {
            List<AppFlowForm> tmpList = new ArrayList<AppFlowForm>();
            for (AppFlowForm form : requestTrendFormList) {
                if (form.getDateTime().equals(minTime)) {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
        }
        // Zero entries are appended to the same list that is returned, in HashMap key order, so
        // the result is not sorted by time.
        getRequestTrendFormList(map, dnsNameList, requestTrendFormList);
        return requestTrendFormList;
    }

    /**
     * 补充空数据
     * 
     * @param map
     *            要补充的集合
     * @param dnsNameList
     *            DNS地址列表名字
     * @param requestTrendFormList
     *            要补充的对象
     */
    private void getRequestTrendFormList(Map<Long, List<AppFlowForm>> map, List<String> dnsNameList, List<AppFlowForm> requestTrendFormList) {
        // For each bucket and each known name without an entry, a zero entry is added; with names
        // [A, B] and only A at 4600, B is added at 4600 with value 0.
        for (Map.Entry<Long, List<AppFlowForm>> entry : map.entrySet()) {
            for (int i = 0; i < dnsNameList.size(); i++) {

                boolean hasData = false;
                for (AppFlowForm form : entry.getValue()) {
                    if (form.getAppName().equals(dnsNameList.get(i))) {
                        hasData = true;
                        break;
                    }
                }
                // 补全数据
                if (!hasData) {
                    AppFlowForm form = new AppFlowForm();
                    form.setDateTime(entry.getKey());
                    form.setAppValue(0L);
                    form.setAppName(dnsNameList.get(i));
                    requestTrendFormList.add(form);
                }
            }
        }
    }

    /**
     * 获取DNS地址列表名字
     * 
     * @param form
     *            对象
     * @param dnsNameList
     *            DNS地址列表
     */
    private void getDnsNameList(AppFlowForm form, List<String> dnsNameList) {
        // Linear scan keeps each name once; cost grows with the square of the number of distinct
        // names.
        boolean hasData = false;
        for (int j = 0; j < dnsNameList.size(); j++) {
            if (form.getAppName().equals(dnsNameList.get(j))) {
                hasData = true;
                break;
            }
        }
        if (!hasData) {
            dnsNameList.add(form.getAppName());
        }
    }

    /**
     * 获取时间段
     * 
     * @param startTime
     *            开始时间
     * @param endTime
     *            结束时间
     * @return 返回该条件下的时间段
     */
    private long getTimeSlot(long startTime, long endTime) {
        long timeSlot = 0;
        // The span type is computed from the end time first and then the start time; 3600 seconds
        // is used for LESS_THAN_SEVEN_DAYS and 86400 for MORE_THAN_SEVEN_DAYS.
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            timeSlot = NUM_THREE_THOUSAND_SIX_HUNDRED;
        }
        else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            timeSlot = 24 * NUM_THREE_THOUSAND_SIX_HUNDRED;
        }
        else {
            timeSlot = NUM_THREE_HUNDRED;
        }
        return timeSlot;
    }

    /**
     * 所有采集器统计数据处理
     * 
     * @param collectDevMap
     *            采集器-设备映射
     * @param datastatConditionForm
     *            设备form
     * @return 返回处理好的form
     */
    private Map<String, List<AppFlowForm>> getAllCollectorIpTopNForm(Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm) {
        // Sends one remote call per collector, carrying the IPs of all its devices and a
        // business-type list per device IP. The results are merged by key, so a key returned by a
        // later collector replaces the same key from an earlier one.
        Map<String, List<AppFlowForm>> allCollectorRequestTrendForm = new HashMap<String, List<AppFlowForm>>();
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
            Long deviceIdTemp = datastatConditionForm.getDeviceId();
            // A fresh list per collector keeps the device IPs of one collector out of the next
            // collector's request.
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            Map<String, List<BizTypePoJo>> bizTypeMap4AppDevice = new HashMap<String, List<BizTypePoJo>>();
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                // 服务名称
                // 设置设备ID为相同采集器的某一台设备，这只是为了调用getBizType
                List<BizTypePoJo> bizType = null;
                // getBizType reads the form's device id, so the id is switched to each device in
                // turn and restored afterwards to the caller's value.
                datastatConditionForm.setDeviceId(firewall.getMoId());
                bizType = getBizType(datastatConditionForm);
                bizTypeMap4AppDevice.put(firewall.getIpAddress(), bizType);
            }
            datastatConditionForm.setDeviceId(deviceIdTemp);
            datastatConditionForm.setBizTypeMap4AppDevice(bizTypeMap4AppDevice);
            dataStatService = ReportAnalysisUtil.getDataStatService(); // 获取rmi连接服务
            Map<String, List<AppFlowForm>> tempMap = new HashMap<String, List<AppFlowForm>>();
            try {
                // A failed call for one collector is logged and adds nothing, and the other
                // collectors are still queried.
                tempMap = dataStatService.getAppFlowDis(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = " + entry.getKey() + " " + e.getMessage());
            }
            allCollectorRequestTrendForm.putAll(tempMap);

        }
        return allCollectorRequestTrendForm;
    }

    /**
     * 获取TopN
     * 
     * @param allForm
     *            统计表
     * @param netMode
     *            网卡模式
     * @return 返回获取好的数据
     */
    private List<AppFlowForm> getTopNForm(List<AppFlowForm> allForm, int netMode) {
        // For each index i, scans from the end down to i+1 and folds every entry with the same
        // time and name into i, then removes it. Removing from the back keeps the remaining
        // indices valid. Example in mode 1: [(t,A,5),(t,A,7),(t,A,2)] becomes [(t,A,7),(t,A,7)]
        // and then [(t,A,14)]. The list is changed in place.
        for (int i = 0; i < allForm.size(); i++) {
            for (int j = allForm.size() - 1; j > i; j--) {
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime()) && allForm.get(i).getAppName().equals(allForm.get(j).getAppName())) {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }

        return allForm;
    }

    /**
     * 处理相同数据
     * 
     * @param allForm
     *            要处理的数据
     * @param netMode
     *            网卡模式
     * @param i
     *            第i个数据
     * @param j
     *            第j个数据
     */
    private void dealWithSame(List<AppFlowForm> allForm, int netMode, int i, int j) {
        // Mode 0 keeps the larger value, mode 1 adds the values; any other mode leaves both
        // entries in the list.
        if (netMode == 0) {
            if (allForm.get(i).getAppValue() > allForm.get(j).getAppValue()) {
                allForm.get(i).setAppValue(allForm.get(i).getAppValue());
            }
            else {
                allForm.get(i).setAppValue(allForm.get(j).getAppValue());
            }
            allForm.remove(j);
        }
        else if (netMode == 1) {
            allForm.get(i).setAppValue(allForm.get(i).getAppValue() + (allForm.get(j).getAppValue()));
            allForm.remove(j);

        }
    }

    /**
     * 按流量统计统计表使用
     * 
     * @param isBPSBool
     *            是否按流量统计
     */
    public void setBPS(boolean isBPSBool) {
        // Can turn bps mode off again, which getConditionForm itself never does.
        isBPS = isBPSBool;

    }
}
