/*
 * Produces chart rows of dropped-packet rates per drop type over time for the report engine.
 * prepareData must run first. It turns the query conditions into a DataStatConditionForm and
 * queries the statistics service, either through the collector serving one device or through every
 * collector with its group of devices. It then merges entries that share a time and drop type,
 * pads each time bucket with zero entries for absent types, and stores the result in dataList,
 * which fetchData and getAllCount only read. The helpers share and mutate the one condition form:
 * getSingleDeviceData writes the device IP into it, and getAllCollectorIpTopNForm rewrites its
 * device IP list for each collector.
 */
package com.hs.atic.analysis.report.attack.droptrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DropTrendForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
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
 * DropTrendChartDataSet
 * 
 */
public class DropTrendChartDataSet extends IJavaDataSource {
    // 用于记录日志
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    // 查询出来的数据
    private List<DropTrend> dataList = new ArrayList<DropTrend>();
    
    // 数据统计服务
    private IDataStatService dataStatService;

    /**
     * @param pageIndex pageIndex
     * @param pageSize pageSize
     * @param sortList sortList
     * @param dataSourceId dataSourceId
     * @param sessionId sessionId
     * @return List<?>
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId) {
        // Paging and sort arguments are ignored. Every row built by the last prepareData call is
        // returned at once, or an empty list if that call failed.
        return dataList;
    }
    
    /**
     * @param dataSourceId dataSourceId
     * @param sessionId sessionId
     * @return 数据条数
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts the same list that fetchData returns, so it only reflects the data after
        // prepareData has run.
        return dataList.size();
    }
    
    /**
     * @param reportId reportId
     * @param dataSourceId dataSourceId
     * @param queryCond queryCond
     * @param sessionId sessionId
     * @return Map<String, List<String>>
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // Delegates entirely to ReportAnalysisUtil; this data set adds no parameters of its own.
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * 获取数据
     * @param reportId reportId
     * @param dataSourceId dataSourceId
     * @param queryCond queryCond
     * @param sessionId sessionId
     * @return int
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId) {
        logger.info("start DropTrendChartDataSet prepareData()");
        // 处理后的趋势数据
        List<DropTrendForm> attackTrendFormList = null;
        // 各采集器返回的数据
        Map<String, List<DropTrendForm>> allCollectorAttackTypeForm = null;
        try {
            // A fresh list on each call keeps rows from an earlier run out of this one, and makes
            // every early return below leave the chart empty.
            dataList = new ArrayList<DropTrend>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

            // Must run before the authority checks, because they read the device and zone fields
            // that this call fills in from queryCond.
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            
            // A failed device or zone authority check ends with an empty data list, not with an
            // error.
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }

            // 判断有无权限
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()) {
                // A caller with a session but no permitted zones gets no rows.
                return 0;
            }

            // 单个设备：查询其所属采集器；否则按采集器分组查询所有设备
            if (datastatConditionForm.getDeviceId() > 0) {
                // A positive id names one concrete device. Zero or negative ids, such as the -2
                // tested below, select all devices of the chosen kind, queried collector by
                // collector.
                allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
            } else {
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil
                        .getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);

                Map<Long, List<AticDevice>> collectDevMap = null;
                // Keys are collector ids and values are the devices that collector serves;
                // getAllCollectorIpTopNForm makes one remote query per key.
                collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

                // 获取所有的
                allCollectorAttackTypeForm = getAllCollectorIpTopNForm(collectDevMap,
                        datastatConditionForm);
            }


            // 先处理是检测设备还是过滤设备
            if (-2 == datastatConditionForm.getDeviceId()) {
                // -2 selects detect devices: entries of defend group members are first merged
                // using their group's detect mode, and then everything is summed.
                attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
            } else {
                // 过滤所有设备
                List<DropTrendForm> allForm = new ArrayList<DropTrendForm>();
                // In every other case the source device is ignored: all lists are pooled, and
                // entries with equal time and type are summed (mode 1).
                for (Map.Entry<String, List<DropTrendForm>> entry : allCollectorAttackTypeForm
                        .entrySet()) {
                    allForm.addAll(entry.getValue());
                }
                attackTrendFormList = getTopNForm(allForm, 1);
            }
            
            // 处理时间
            attackTrendFormList = getAllTimeData(attackTrendFormList,
                    datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());

            // 处理DropTrend数据
            getAttackTrendFormData(attackTrendFormList);

        } catch (LegoCheckedException legoException) {
            // Checked errors, such as a missing device or a missing or offline collector, clear
            // any partial rows and propagate to the report engine.
            dataList.clear();
            logger.error("AttackTrendChartDataSet prepareData() exception"
                    + legoException.getErrorCode() + ". " + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            // Any other failure is only logged, for example an empty condition list read by
            // getConditionForm, so the report shows no data instead of an error.
            dataList.clear();
            logger.error("AttackTrendChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        
        logger.info("end DropTrendChartDataSet  prepareData()");
        // The return value carries no row count; callers read the rows through fetchData.
        return 0;
    }

    /**
     * 处理DropTrend数据
     * @param attackTrendFormList attackTrendFormList
     */
    private void getAttackTrendFormData(List<DropTrendForm> attackTrendFormList) {
        // Each merged and padded form becomes one chart row, kept in the list's order.
        for (DropTrendForm form : attackTrendFormList) {
            DropTrend data = new DropTrend();
            // The form time is multiplied by 1000 for the row, so 3600 becomes 3600000.
            data.setDateTime(form.getDateTime() * 1000);
            data.setDropTypePackagePps(form.getDropPackagePps());
            data.setDropTypeName(form.getDropTypeName());
            dataList.add(data);
        }
    }

    /**
     * 处理获取单个数据
     * @param datastatConditionForm datastatConditionForm
     * @return Map<String, List<DropTrendForm>>
     */
    private Map<String, List<DropTrendForm>> getSingleDeviceData(
            DataStatConditionForm datastatConditionForm) {
        // 获取单个数据
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // The condition's device id is looked up as a managed object id. A missing device, or one
        // without an IP, ends in error 570502 in the else branch.
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null != firewall && null != firewall.getIpAddress()) {
            // The IP is written into the shared condition form, so the remote query is narrowed to
            // this device.
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            // 根据防火墙查询出采集器
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            // A device with no collector assigned stops with error 570512 before any remote call
            // is made.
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
            } else if (2 == collectorInfo.getStatus()) {
                // A collector status of 2 is logged as offline and stops with error 570504, before
                // any remote call is made.
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L);
            }
            // 调用统计查询
            dataStatService = ReportAnalysisUtil.getDataStatService();
            Map<String, List<DropTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<DropTrendForm>>();
            // A failed remote call is only logged, so the caller receives an empty map and the
            // chart shows no data instead of an error.
            try {
                allCollectorAttackTypeForm = dataStatService.getDropTrend(datastatConditionForm,
                        collectorInfo.getIpAddress());
            } catch (Exception e) {
                logger.error(
                        "rmi service error, Failed to connect to the collector,collectorId = "
                                + collectorId + ". " + e.getMessage());
            }
            return allCollectorAttackTypeForm;
        } else {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }
    
    /**
     * getcleanedMessage
     * @param message message
     * @return String
     */
    private String getcleanedMessage(String message) {
        // Null yields an empty string. Otherwise each CR and LF becomes an underscore, so "a\r\nb"
        // becomes "a__b" and a logged value cannot split its log entry.
        if (message == null) {
            return "";
        } else {
            // 使用下划线替换回车符号和换行符号
            message = message.replace('\n', '_').replace('\r', '_');
            return message;
        }
    }

    /**
     * 获取查询条件
     * @param queryCond queryCond
     * @param datastatConditionForm datastatConditionForm
     * @param sessionId sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId) {
        // 获取查询条件的内容
        List<JsonValueItem> jsonValueItem = null;
        // ID
        String deviceId = null;
        // 查询条件设备的设备列表
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // 获取到具体的deviceid的值
        deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        // 对设备id做处理，确定设备id类型
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 区域条件
        String zoneId = null;
        // 获取到查询条件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        // Each condition reads only the first item of its list. An empty list makes get(0) throw,
        // which prepareData's general catch turns into an empty report.
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // 0表示用户的区域权限
        if (!"0".equals(zoneId)) {
            // Any zone value other than "0" must parse as a single numeric zone id, otherwise
            // Long.parseLong throws.
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        } else {
            // 预制查询条件中增加安全区域
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,
                    sessionId);
        }
        // 预制服务key值
        String bisId = null;
        // 服务查询条件列表
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        // processServiceCond decides, from the raw service key, which service fields of the form
        // to set.
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // 对bisid做处理，确定服务id类型
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        // 区域ip条件
        String zoneIp = null;
        // 获取到查询条件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        // The zone IP narrows the query only when AticUtil.isNull does not treat it as null;
        // otherwise the form's zone IP stays unset.
        if (!AticUtil.isNull(zoneIp)) {// 处理区域IP
            datastatConditionForm.setZoneIp(zoneIp);
        }
        
        // 处理时间
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
    }

    /**
     * 检测设备时候需要对组进行处理，组设备算一台设备
     * @param inputMap inputMap
     * @return List<DropTrendForm>
     */
    private List<DropTrendForm> getAllDetectTopNForm(Map<String, List<DropTrendForm>> inputMap) {
        // inputMap is keyed by formatted device IP. Entries of group members are removed from it
        // as they are consumed, so each device's data is counted once, and the caller's map is
        // changed.
        List<DropTrendForm> distinctForm = new ArrayList<DropTrendForm>();
        // 先计算检测设备属于某个检测组的
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        // 防火墙服务
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

        // Example: a group in mode 0 whose devices report 100 and 60 for the same time and type
        // yields 100. An ungrouped device reporting 30 for that pair then brings the final sum to
        // 130.
        for (DefendGroupForm dgForm : listDefendGroupForm) {
            List<DropTrendForm> listForm = new ArrayList<DropTrendForm>();
            // The devices field is a comma-separated list of managed object ids; a group whose
            // field is null or empty contributes nothing.
            if (null != dgForm.getDevices() && !"".equals(dgForm.getDevices())) {
                String[] devIds = dgForm.getDevices().split(",");
                for (String devId : devIds) {
                    // Each id must be numeric or Long.parseLong throws. Ids that resolve to no
                    // device are skipped.
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if (null != firewall) {
                        String devIp = firewall.getIpAddress();
                        // The IP goes through AticUtil.formatIpAddress before the lookup, so the
                        // map keys have to be in that same format to match.
                        devIp = AticUtil.formatIpAddress(devIp);
                        if (inputMap.containsKey(devIp)) {
                            listForm.addAll(inputMap.get(devIp));
                            // Removing consumed entries keeps this device out of the ungrouped
                            // pass below.
                            inputMap.remove(devIp);
                        }
                    }
                }

                if (!listForm.isEmpty()) {
                    // The group's detect mode picks the larger value (0) or the sum (1) for
                    // entries that share time and type; other modes leave such entries unmerged.
                    distinctForm.addAll(getTopNForm(listForm, dgForm.getDetectMode()));
                }
            }
        }
        // 剩下的直接按照叠加来计算
        for (Map.Entry<String, List<DropTrendForm>> entry : inputMap.entrySet()) {
            // Devices outside any group, or not found in any group, are added without merging.
            distinctForm.addAll(entry.getValue());
        }
        // 处理叠加问题
        distinctForm = getTopNForm(distinctForm, 1);
        // After the final sum-mode pass, each time and type pair appears exactly once in the
        // result.
        return distinctForm;
    }

    /**
     * getAllTimeData
     * @param attackTrendFormList attackTrendFormList
     * @param startTime startTime
     * @param endTime endTime
     * @return List<DropTrendForm>
     */
    private List<DropTrendForm> getAllTimeData(List<DropTrendForm> attackTrendFormList,
            long startTime, long endTime) {
        // 获取实际的开始时间
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        // 获取时间间隔
        long timeSlot = getTimeSlot(startTime, endTime);
        // One pass over the list finds the earliest and latest timestamps and collects the
        // distinct drop type names. The adjusted startTime is used only to choose the slot width.
        List<String> attackTypeNameList = new ArrayList<String>();
        // With an empty list, min and max stay 0. The loop below then builds a single empty bucket
        // at 0, and nothing is padded because no type names were collected.
        Long minTime = 0L;
        Long maxTime = 0L;
        for (int i = 0; i < attackTrendFormList.size(); i++) {

            DropTrendForm form = attackTrendFormList.get(i);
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

            // 获取攻击类型
            getAttackTypeNameList(form, attackTypeNameList);

        }

        Map<Long, List<DropTrendForm>> map = new HashMap<Long, List<DropTrendForm>>();
        // 开始组装数据
        while (minTime <= maxTime) {
            // Buckets start at the earliest time and step by timeSlot up to the latest; with min
            // 0, max 7200 and a slot of 3600, the buckets are 0, 3600 and 7200. An entry whose
            // time is off that grid stays in the list but falls into no bucket.
            List<DropTrendForm> tmpList = new ArrayList<DropTrendForm>();
            for (DropTrendForm form : attackTrendFormList) {
                // Long.equals compares the values, so the matching is exact and no rounding to the
                // slot is done.
                if (form.getDateTime().equals(minTime)) {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime += timeSlot;
        }

        // Fill-in entries are appended to the same list, so the returned list holds the original
        // entries followed by the zero-valued ones.
        getAttackTrendFormList(map, attackTypeNameList, attackTrendFormList);
        return attackTrendFormList;
    }

    /**
     * 为每个时间点补齐缺少的攻击类型数据
     * @param map map
     * @param attackTypeNameList attackTypeNameList
     * @param attackTrendFormList attackTrendFormList
     */
    private void getAttackTrendFormList(Map<Long, List<DropTrendForm>> map,
            List<String> attackTypeNameList, List<DropTrendForm> attackTrendFormList) {
        // For every bucket time, each known type missing from that bucket gets a zero-rate entry.
        // With types A and B and only A at time t, (t, B, 0) is added, so every series has a point
        // in every bucket.
        for (Map.Entry<Long, List<DropTrendForm>> entry : map.entrySet()) {
            // 判断是否有该攻击类型
            for (int i = 0; i < attackTypeNameList.size(); i++) {
                boolean hasData = false;
                // 当前时间点不存在该攻击类型时，添加一个默认的值
                for (DropTrendForm form : entry.getValue()) {
                    if (form.getDropTypeName().equals(attackTypeNameList.get(i))) {
                        hasData = true;
                        break;
                    }
                }

                if (!hasData) {
                    DropTrendForm form = new DropTrendForm();
                    form.setDateTime(entry.getKey());
                    form.setDropPackagePps(0L);
                    form.setDropTypeName((attackTypeNameList.get(i)));
                    attackTrendFormList.add(form);
                }
            }
        }
    }

    /**
     * 获取攻击类型
     * @param form form
     * @param attackTypeNameList attackTypeNameList
     */
    private void getAttackTypeNameList(DropTrendForm form, List<String> attackTypeNameList) {
        // A linear search keeps the list free of duplicates and in first-seen order. Type names
        // must be non-null, because equals is called on them.
        boolean hasData = false;
        for (int j = 0; j < attackTypeNameList.size(); j++) {
            if (form.getDropTypeName().equals(attackTypeNameList.get(j))) {
                hasData = true;
                break;
            }
        }

        if (!hasData) {
            attackTypeNameList.add(form.getDropTypeName());
        }
    }

    /**
     * 获取时间间隔
     * @param startTime startTime
     * @param endTime endTime
     * @return long
     */
    private long getTimeSlot(long startTime, long endTime) {
        long timeSlot = 0;
        // The span class picks the bucket width: NUM_THREE_THOUSAND_SIX_HUNDRED under seven days,
        // 24 times that beyond seven days, and NUM_THREE_HUNDRED for any other class.
        // getAllTimeData only places timestamps that sit on this grid.
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            timeSlot = PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        } else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {
            timeSlot = 24 * PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;
        } else {
            timeSlot = PolicyUtil.NUM_THREE_HUNDRED;
        }
        return timeSlot;
    }

    /**
     * 根据collectorId和deviceIp获取数据
     * @param collectDevMap collectDevMap
     * @param datastatConditionForm datastatConditionForm
     * @return Map<String, List<DropTrendForm>>
     */
    private Map<String, List<DropTrendForm>> getAllCollectorIpTopNForm(
            Map<Long, List<AticDevice>> collectDevMap, DataStatConditionForm datastatConditionForm) {
        // 所有采集器返回的数据合并
        Map<String, List<DropTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<DropTrendForm>>();

        // One remote query is made per collector. The shared form's device IP list is replaced
        // each time, so a query carries only that collector's devices.
        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
            String collectorIp = ResActionUtil.getCollectorService()
                    .getCollectorInfo(entry.getKey()).getIpAddress();
            // 防火墙ip列表
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue()) {
                if (null == datastatConditionForm.getDeviceIpList()) {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            // 调用统计查询
            dataStatService = ReportAnalysisUtil.getDataStatService();
            Map<String, List<DropTrendForm>> tempMap = new HashMap<String, List<DropTrendForm>>();
            // A failed query is logged, and that collector contributes nothing while the other
            // collectors still contribute.
            try {
                tempMap = dataStatService.getDropTrend(datastatConditionForm, collectorIp);
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + entry.getKey() + ". " + e.getMessage());
            }
            // Keys are device IPs. If two collectors return the same key, the later list replaces
            // the earlier one.
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }

    /**
     * 对DropTrendForm数据叠加处理
     * @param allForm allForm
     * @param netMode netMode
     * @return List<DropTrendForm>
     */
    private List<DropTrendForm> getTopNForm(List<DropTrendForm> allForm, int netMode) {

        for (int i = 0; i < allForm.size(); i++) {
            // j runs from the end down to i+1, so removing index j only shifts entries this pass
            // has already checked, and entry i absorbs every later match. For example, rates 10,
            // 20 and 5 with equal time and type become one entry of 35 in sum mode; the same list
            // is changed in place and returned.
            for (int j = allForm.size() - 1; j > i; j--) {
                // 时间和丢包类型一样时，就合并
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())
                        && allForm.get(i).getDropTypeName().equals(
                                allForm.get(j).getDropTypeName())) {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }

        return allForm;
    }

    /**
     * 处理相同数据的情况
     * @param allForm allForm
     * @param netMode netMode
     * @param i i
     * @param j j
     */
    private void dealWithSame(List<DropTrendForm> allForm, int netMode, int i, int j) {
        // Mode 0 keeps the larger rate in entry i, so 40 and 25 give 40. Mode 1 stores the sum,
        // 65. Any other mode removes nothing, and both entries stay in place.
        if (netMode == 0) {
            if (allForm.get(i).getDropPackagePps() > allForm.get(j).getDropPackagePps()) {
                allForm.get(i).setDropPackagePps(allForm.get(i).getDropPackagePps());
            } else {
                allForm.get(i).setDropPackagePps(allForm.get(j).getDropPackagePps());
            }
            allForm.remove(j);
        } else if (netMode == 1) {
            allForm.get(i).setDropPackagePps(
                    allForm.get(i).getDropPackagePps() + allForm.get(j).getDropPackagePps());
            allForm.remove(j);
        }
    }
}
