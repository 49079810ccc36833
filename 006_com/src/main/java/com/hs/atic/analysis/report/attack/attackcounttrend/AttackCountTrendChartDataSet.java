/*
 * Builds the rows of an attack-type trend chart for the report engine. prepareData must run first.
 * It reads the query conditions into a DataStatConditionForm and checks device, zone and service
 * rights. It then fetches per-device trend forms from one or more collectors, merges rows with
 * equal time and attack type, and names filter-based attack types. Next it pads each time slot
 * with zero rows for every attack name seen, and converts the result into AttackCountTrend rows
 * kept in dataList. fetchData and getAllCount only read that list, so their answers reflect the
 * last prepareData call.
 */
package com.hs.atic.analysis.report.attack.attackcounttrend;

import com.hs.atic.analysis.report.integration.TransmitAttackCountTrendData;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackCountTrendForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NPFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INpFilterService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class AttackCountTrendChartDataSet extends IJavaDataSource
{
    /**
     * Seconds in one hour; form times are in seconds, so this is the hourly slot width, and 24
     * times it is the daily width.
     */
    private static final Long NUM_3600 = 3600L;

    private Log logger;
    
    /**
     * Chart rows from the last prepareData call; replaced by a new list at the start of each call
     * and cleared when preparation fails.
     */
    private List<AttackCountTrend> dataList;
    
    /**
     * Looked up again before each collector query instead of being held from construction.
     */
    private IDataStatService dataStatService;
    
    /**
     * 构造函数
     */
    public AttackCountTrendChartDataSet()
    {
        logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
        this.dataList = new ArrayList<AttackCountTrend>();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId)
    {
        // Returns the whole prepared list; the page index, page size, sort order and ids are not
        // applied.
        return dataList;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        return dataList.size();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
            long sessionId)
    {
        return ReportAnalysisUtil.getPrepareParasMap4OnlyHourDay(queryCond);
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        logger.info("start AttackCountTrendChartDataSet prepareData()");
        List<AttackCountTrendForm> attackTrendFormList = null;
        Map<String, List<AttackCountTrendForm>> allCollectorAttackTypeForm = null;
        try
        {
            // A fresh list, so rows from an earlier run never mix into this one.
            dataList = new ArrayList<AttackCountTrend>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);
            
            // Each permission failure returns 0 with dataList left empty, so the chart shows no
            // data instead of an error.
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                //没有设备权限
                return 0;
            }
            if(!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
                //没有区域权限
                return 0;
            }
            // A session id together with an empty zone id list means no zone is permitted for this
            // session.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
                //没有服务权限
                return 0;
            }
            // 单个防火墙
            if (datastatConditionForm.getDeviceId() > 0)
            {
                allCollectorAttackTypeForm = this.getSingleDeviceData(datastatConditionForm);
            }
            else // 所有防火墙 or 防火墙组
            {
                allCollectorAttackTypeForm = this.getMulDeviceData(queryCond, datastatConditionForm);
            }
            // TopN
            if (-2 == datastatConditionForm.getDeviceId())
            {
                // 处理防火墙组
                attackTrendFormList = this.getAllDetectTopNForm(allCollectorAttackTypeForm);
            }
            else
            {
                List<AttackCountTrendForm> allForm = new ArrayList<AttackCountTrendForm>();
                for (Entry<String, List<AttackCountTrendForm>> entry : allCollectorAttackTypeForm.entrySet())
                {
                    allForm.addAll(entry.getValue());
                }
                attackTrendFormList = this.getTopNForm(allForm, 1);
            }
            // 解析过滤器类攻击类型的名称
            IFilterService filterService = ReportBisUtil.getFilterService();
            INpFilterService npfilterService = ReportBisUtil.getNpFilterService();
            for (AttackCountTrendForm form : attackTrendFormList)
            {
                // Types strictly between 2000 and 80000 carry a filter id offset by 2000, e.g.
                // type 2015 is looked up as filter 15, and an unresolved id is named
                // "unknownFilter15". If the filter service is missing, the name is left as
                // received.
                if (form.getAttackType() > 2000 && form.getAttackType() < 80000)
                {
                    if (null != filterService)
                    {
                        FilterForm filterForm = filterService.queryFilterName(form.getAttackType() - 2000);
                        if (null != filterForm && null != filterForm.getFilterName())
                        {
                            form.setAttackTypeName(filterForm.getFilterName());
                        }
                        else
                        {
                            form.setAttackTypeName("unknownFilter" + (form.getAttackType() - 2000));
                        }
                    }
                    else
                    {
                        logger.error("get filter service failed. filter attack type : " + form.getAttackType());
                    }
                }
                else if(form.getAttackType() >= 80000){
                    if(form.getAttackType() == 80000){
                        form.setAttackTypeName(AticUtil.getText("atic.attack.type.80000"));
                    }
                    else{
                        if (null != npfilterService)
                        {
                            NPFilterForm npfilterTemp = npfilterService.queryNPFilterFormByfilterId(form.getAttackType() - 80000);
                            if (null != npfilterTemp && null != npfilterTemp.getFilterName())
                            {
                                form.setAttackTypeName(npfilterTemp.getFilterName());
                            }
                            else
                            {
                                form.setAttackTypeName(AticUtil.getText("atic.attack.type.80000"));
                            }
                            logger.error("get np filter service. filter attack type : "+form.getAttackType()+"; filter attack type name : "+form.getAttackTypeName());
                        }
                        else
                        {
                            logger.error("get filter service failed. filter attack type : " + form.getAttackType());
                        }
                    }
                }
            }
            
            // Padding must follow the merge and naming steps, because it groups rows by attack
            // type name and matches each form's time exactly.
            attackTrendFormList = this.getAllTimeData(attackTrendFormList,
                    datastatConditionForm.getStartTime(),
                    datastatConditionForm.getEndTime());
            // Appends the converted rows onto the fresh dataList.
            this.getAttackTrendFormData(attackTrendFormList);
            
            // 判断是否需要推送图表数据
            String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond,
                    "isNeedTransmitChartData").get(0).getValue());
            if (!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true"))
            {
                // A copy of the list is handed over, so a later clear or reassignment of dataList
                // does not empty the pushed rows.
                TransmitAttackCountTrendData.getInstance().addDataList(new ArrayList<AttackCountTrend>(dataList),
                        sessionId);
            }
        }
        catch (LegoCheckedException legoException)
        {
            // Checked exceptions, such as an unknown device or an offline collector, clear the
            // data and propagate to the report engine.
            this.dataList.clear();
            logger.error("AttackCountTrendChartDataSet prepareData() exception" + legoException.getErrorCode()
                    + ". " + legoException.getMessage());
            throw legoException;
        }
        catch (Exception e)
        {
            // Any other failure, including a number parse error in the conditions, is logged and
            // swallowed; the method still returns 0 with an empty list.
            this.dataList.clear();
            logger.error("AttackCountTrendChartDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end AttackCountTrendChartDataSet prepareData()");
        // The return value is 0 on every path; results are read through fetchData.
        return 0;
    }
    
    private Map<String, List<AttackCountTrendForm>> getMulDeviceData(Map<?, ?> queryCond,
            DataStatConditionForm datastatConditionForm)
    {
        Map<String, List<AttackCountTrendForm>> allCollectorAttackTypeForm = null;
        /*
         * 获取当前登录用户
         */
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        // 所有防火墙
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                currentLogUserId);
        
        // 根据防火墙所属collector分组
        Map<Long, List<AticDevice>> collectDevMap = null;
        // Devices are grouped by the id of the collector that gathers their data, so each
        // collector is queried once for its own devices.
        collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
        allCollectorAttackTypeForm = this.getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);
        return allCollectorAttackTypeForm;
    }
    
    private void getAttackTrendFormData(List<AttackCountTrendForm> attackTrendFormList)
    {
        // Copies only the time, count and name; the attack type and display time stay unset on the
        // output rows.
        for (AttackCountTrendForm form : attackTrendFormList)
        {
            AttackCountTrend data = new AttackCountTrend();
            // Form times are in seconds and chart rows are in milliseconds, e.g. 3600 becomes
            // 3600000.
            data.setDateTime(form.getDateTime() * 1000L);
            data.setAttackTypeCount(form.getAttackTypeCount());
            data.setAttackTypeName(form.getAttackTypeName());
            this.dataList.add(data);
        }
    }
    
    /**
     * 处理单个设备的数据
     */
    private Map<String, List<AttackCountTrendForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm)
    {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        // An unknown device, or one with no IP, raises 570502 before any collector is contacted.
        if (null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The device IP is written into the shared condition form, so the collector query is
        // limited to this device.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // The collector is found in two steps, device to collector id and then id to collector
        // info; a gap at either step raises 570512.
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId)
        {
            logger.error("no collector exist,firewall.getMoId() = "+firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo)
        {
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        
        // A collector with status 2 is logged as offline, and the request fails with 570504
        // without attempting the remote call.
        if (2 == collectorInfo.getStatus())
        {
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                    + this.getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<String, List<AttackCountTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackCountTrendForm>>();
        // A failed remote call is only logged and leaves the empty map, so the chart simply has no
        // rows for this device.
        try {
            allCollectorAttackTypeForm = dataStatService.getAttackCountTrend(datastatConditionForm,
                    collectorInfo.getIpAddress());
        }
        catch (Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                    + collectorId+". " +e.getMessage());
        }
        return allCollectorAttackTypeForm;
    }
    
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        
        message = message.replace('\n', '_').replace('\r', '_');
        
        return message;
    }
    
    /**
     * 获取查询条件
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        List<JsonValueItem> jsonValueItem = null;
        // 设备
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        // Each combobox condition is read from its first item only; the device value is parsed and
        // applied to the form by the shared helper.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        // 流量方向
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // Only "0", "1" or "2" are accepted; an empty or other value, e.g. "3", falls back to
        // direction 1.
        if(AticUtil.isNull(direction) || !direction.matches("^(0|1|2)$")){
            datastatConditionForm.setDirection(1);
        }else{
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        
        // 区域ID
        String zoneId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond,
                "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // Zone "0" means all zones; a specific zone is parsed into the form, and non-numeric text
        // makes Long.parseLong throw.
        if (!"0".equals(zoneId))
        {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }
        // 所有区域
        else
        {
            // For all zones, zone permission conditions are added unless the report type is ips
            // and the ips-report flag is also set.
            if(!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") || !AnalysisConstants.getInstance().getReportTypeIpsReport()){
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }
        }
        
        // 服务组处理
        String bisId = null;
        jsonValueItem = ReportAnalysisUtil
                .getJsonValueItemList(queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty service selection is treated as service "0" before the service condition is
        // applied.
        if (AticUtil.isNull(bisId))
        {
            bisId = "0";
        }
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        
        // 区域IP
        String zoneIp = null;
        jsonValueItem = ReportAnalysisUtil
                .getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(zoneIp))
        {
            datastatConditionForm.setZoneIp(zoneIp);
        }
        
        // 添加时间范围
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        // Start and end come from the item text, not its value. When both exist and a dateRange
        // entry is present, they overwrite that range's two values and display texts, so
        // setDateRange then uses these explicit times.
        String startTimeStr = jsonValueItem.get(0).getText();
        Long startTime = null == startTimeStr ? null : Long.parseLong(startTimeStr);
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = null == endTimeStr ? null : Long.parseLong(endTimeStr);
        if (null != startTime && null != endTime && queryCond.containsKey("dateRange"))
        {
            JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
            dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
            dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
            dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
            dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
        }
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        // 攻击类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "selectAttackType");
        List<String> attackTypeKey = new ArrayList<String>();
        List<String> attackTypeValue = new ArrayList<String>();
        // Fills keys and display names in parallel, so index k of both lists refers to the same
        // attack type.
        this.getAttackType(attackTypeKey, attackTypeValue, jsonValueItem);
        datastatConditionForm.setAttackTypeKey(attackTypeKey);
        datastatConditionForm.setAttackTypeValue(attackTypeValue);
    }
    
    /**
     * 是否选择全部攻击类型
     */
    private void getAttackType(List<String> attackTypeKey, List<String> attackTypeValue, List<JsonValueItem> jsonValueItem){
        // A null first value means nothing was chosen, which selects every attack type the report
        // offers; otherwise each selected item is used as given.
        if (jsonValueItem.get(0).getValue() == null)
        {
            List<JsonValueItem> allSelectType = ReportConditionUtil.getAllAttackType();
            for (JsonValueItem item : allSelectType)
            {
                attackTypeKey.add(item.getValue());
                attackTypeValue.add(ReportAnalysisUtil.getDisplayAttackType(item.getValue()));
            }
        }
        else
        {
            for (JsonValueItem item : jsonValueItem)
            {
                attackTypeKey.add(item.getValue());
                attackTypeValue.add(ReportAnalysisUtil.getDisplayAttackType(item.getValue()));
            }
        }
    }
    
    /**
     * 按防火墙组合并各设备数据后获取TopN
     * 
     * @param inputMap 设备IP与其数据的映射
     * @return List<AttackCountTrendForm> 合并后的数据
     */
    private List<AttackCountTrendForm> getAllDetectTopNForm(Map<String, List<AttackCountTrendForm>> inputMap)
    {
        // Devices claimed by a group are removed from inputMap, so a device listed in several
        // groups is counted only in the first, and the remaining devices are added ungrouped at
        // the end. The caller's map is changed by this method.
        List<AttackCountTrendForm> distinctForm = new ArrayList<AttackCountTrendForm>();
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        for (DefendGroupForm dgForm : listDefendGroupForm)
        {
            List<AttackCountTrendForm> listForm = new ArrayList<AttackCountTrendForm>();
            // Groups with no device list are skipped.
            if (null == dgForm.getDevices() || "".equals(dgForm.getDevices()))
            {
                continue;
            }
            String[] devIds = dgForm.getDevices().split(",");
            
            for (String devId : devIds)
            {
                // Device ids come from the comma-separated list; a non-numeric id throws
                // NumberFormatException.
                AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                if (null != firewall)
                {
                    String devIp = firewall.getIpAddress();
                    // The IP is normalized before lookup, so it can match the map keys as exact
                    // strings.
                    devIp = AticUtil.formatIpAddress(devIp);
                    if (inputMap.containsKey(devIp))
                    {
                        listForm.addAll(inputMap.get(devIp));
                        inputMap.remove(devIp);
                    }
                }
            }
            if (!listForm.isEmpty())
            {
                // Rows within a group are merged by the group's detect mode, where 0 keeps the
                // larger count and 1 sums. The merged group lists and the ungrouped rows are then
                // summed together.
                distinctForm.addAll(this.getTopNForm(listForm, dgForm.getDetectMode().intValue()));
            }
        }
        for (Entry<String, List<AttackCountTrendForm>> entry : inputMap.entrySet())
        {
            distinctForm.addAll(entry.getValue());
        }
        distinctForm = this.getTopNForm(distinctForm, 1);
        return distinctForm;
    }
    
    private List<AttackCountTrendForm> getAllTimeData(List<AttackCountTrendForm> attackTrendFormList,
            long startTime,
            long endTime)
    {
        // The start is adjusted by the shared helper before the slot width is chosen.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        // 生成一个时间单位，n个时间单位生成一个点
        long timeSlot = this.getTimeSlot(startTime, endTime);
        
        List<String> attackTypeNameList = new ArrayList<String>();
        Long minTime = Long.valueOf(0);
        Long maxTime = Long.valueOf(0);
        // One pass finds the earliest and latest form time and collects distinct attack names in
        // first-seen order; with no forms, both times stay 0.
        for (int i = 0; i < attackTrendFormList.size(); i++)
        {
            AttackCountTrendForm form = attackTrendFormList.get(i);
            if (i == 0)
            {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }
            else
            {
                if (form.getDateTime() < minTime)
                {
                    minTime = form.getDateTime();
                }
                if (form.getDateTime() > maxTime)
                {
                    maxTime = form.getDateTime();
                }
            }
            
            // 攻击名数据
            this.getAttackTypeNameList(form, attackTypeNameList);
        }
        
        // 生成时间点
        Map<Long, List<AttackCountTrendForm>> map = new HashMap<Long, List<AttackCountTrendForm>>();
        // Buckets are keyed minTime, minTime+slot and so on up to maxTime, e.g. times 0 and 7200
        // with slot 3600 give keys 0, 3600 and 7200, the middle one empty. Only forms whose time
        // equals a key exactly land in its bucket.
        while (minTime <= maxTime)
        {
            List<AttackCountTrendForm> tmpList = new ArrayList<AttackCountTrendForm>();
            for (AttackCountTrendForm form : attackTrendFormList)
            {
                if (form.getDateTime().equals(minTime))
                {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
            minTime = minTime + timeSlot;
        }
        // 补齐时间点
        getAttackTrendFormList(map, attackTypeNameList,attackTrendFormList);
        
        // The same list object is returned, now also holding the zero-count padding rows appended
        // after the real ones.
        return attackTrendFormList;
    }
    
    /**
     * For every bucket, adds a zero-count form for each known attack name missing from it. For
     * example, with names A and B and an empty 3600 bucket, rows (3600, A, 0) and (3600, B, 0) are
     * appended. Padding rows carry no attack type, and HashMap iteration order is unspecified, so
     * rows are not time-sorted.
     */
    private void getAttackTrendFormList(Map<Long, List<AttackCountTrendForm>> map,
            List<String> attackTypeNameList, List<AttackCountTrendForm> attackTrendFormList)
    {
        for (Entry<Long, List<AttackCountTrendForm>> entry : map.entrySet())
        {
            for (int i = 0; i < attackTypeNameList.size(); i++)
            {
                boolean hasData = false;
                for (AttackCountTrendForm form : entry.getValue())
                {
                    if (form.getAttackTypeName().equals(attackTypeNameList.get(i)))
                    {
                        hasData = true;
                        break;
                    }
                }
                if (!hasData)
                {
                    AttackCountTrendForm form = new AttackCountTrendForm();
                    form.setDateTime(entry.getKey());
                    form.setAttackTypeCount(Long.valueOf(0));
                    form.setAttackTypeName(attackTypeNameList.get(i));
                    attackTrendFormList.add(form);
                }
            }
        }
    }
    
    /**
     * Adds the form's name only if it is not already present, keeping the list free of duplicates;
     * each check is a linear scan over the names so far.
     */
    private void getAttackTypeNameList(AttackCountTrendForm form, List<String> attackTypeNameList)
    {
        boolean hasData = false;
        for (int j = 0; j < attackTypeNameList.size(); j++)
        {
            if (form.getAttackTypeName().equals(attackTypeNameList.get(j)))
            {
                hasData = true;
                break;
            }
        }
        if (!hasData)
        {
            attackTypeNameList.add(form.getAttackTypeName());
        }
    }
    
    /**
     * Any span not classed as more than seven days, including very short spans, uses one-hour
     * slots.
     */
    private long getTimeSlot(long startTime, long endTime)
    {
        long timeSlot = 0;
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);
        if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS)
        {
            timeSlot = 24 * NUM_3600;
        }
        else
        {
            timeSlot = NUM_3600;
        }
        return timeSlot;
    }
    
    /**
     * 处理防火墙组和所有防火墙情况
     */
    private Map<String, List<AttackCountTrendForm>> getAllCollectorIpTopNForm(Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm)
    {
        // Results from every collector go into one map, so if two collectors return the same key,
        // the later one replaces the earlier.
        Map<String, List<AttackCountTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackCountTrendForm>>();
        for (Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
        {
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            String collectorIp = collectorService.getCollectorInfo(entry.getKey()).getIpAddress();
            // 防火墙IP列表
            datastatConditionForm.setDeviceIpList(new ArrayList<String>());
            for (AticDevice firewall : entry.getValue())
            {
                if (null == datastatConditionForm.getDeviceIpList())
                {
                    datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                }
                datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            
            Map<String, List<AttackCountTrendForm>> tempMap = new HashMap<String, List<AttackCountTrendForm>>();
            // A failed remote call leaves an empty map, so that collector contributes no rows
            // while the others still do.
            try
            {
                tempMap = dataStatService.getAttackCountTrend(datastatConditionForm,collectorIp);
            }
            catch (Exception e)
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + entry.getKey()+". " +e.getMessage());
            }
            allCollectorRequestTrendForm.putAll(tempMap);
        }
        return allCollectorRequestTrendForm;
    }
    
    /**
     * 合并时间相同、攻击类型相同的数据
     */
    private List<AttackCountTrendForm> getTopNForm(List<AttackCountTrendForm> allForm, int netMode)
    {
        // Each pair with equal time and attack type is merged into the earlier row i, and the
        // later row j is removed. Because j runs from the end downward, removing j does not shift
        // the rows still to be compared.
        for (int i = 0; i < allForm.size(); i++)
        {
            for (int j = allForm.size() - 1; j > i; j--)
            {
                // 时间相同,攻击类型相同；合并攻击次数
                if (allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())
                        && allForm.get(i).getAttackType() == allForm.get(j).getAttackType())
                {
                    this.dealWithSame(allForm, netMode, i, j);
                }
            }
        }
        return allForm;
    }
    
    /**
     * Mode 0 keeps the larger count and mode 1 adds the counts, e.g. counts 3 and 4 give 4 in mode
     * 0 and 7 in mode 1. Any other mode leaves both rows in place.
     */
    private void dealWithSame(List<AttackCountTrendForm> allForm, int netMode, int i, int j)
    {
        if (netMode == 0)
        {
            if (allForm.get(i).getAttackTypeCount() > allForm.get(j).getAttackTypeCount())
            {
                allForm.get(i).setAttackTypeCount(allForm.get(i).getAttackTypeCount());
            }
            else
            {
                allForm.get(i).setAttackTypeCount(allForm.get(j).getAttackTypeCount());
            }
            allForm.remove(j);
        }

        else if (netMode == 1)
        {
            allForm.get(i).setAttackTypeCount(allForm.get(i).getAttackTypeCount()
                    + allForm.get(j).getAttackTypeCount());
            allForm.remove(j);
        }
    }
}
