/*
 * Builds the data set behind an attack-trend chart report. prepareData turns the report query
 * conditions into a DataStatConditionForm and fetches attack-trend rows, either from the collector
 * of one device or from every collector that owns the user's visible devices. It then merges rows
 * that share a time and attack type, resolves names for filter-based attack types, pads missing
 * time slots with zero rows, and turns the result into AttackTrend points in dataList. fetchData
 * and getAllCount only read dataList, so prepareData must run first in a session for the engine to
 * see points. dataList and dataStatService are instance state that each prepareData call replaces.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackTrendForm;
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

/**
 * 攻击趋势分析
 * 
 */
public class AttackTrendChartDataSet extends IJavaDataSource
{
    /**
     * Time-slot widths in seconds used by getTimeSlot: 300 is five minutes, and 3600 is one hour
     * or, times 24, one day.
     */
    private static final Long NUM_THREE_HUNDRED = 300l;
    private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 3600l;
    /**
     * Logger for the report module; getcleanedMessage strips line breaks from collector addresses
     * before they reach it.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Chart points from the last prepareData call. It is replaced with a fresh list before each
     * new query and cleared when a query throws, so fetchData never mixes two runs.
     */
    private List<AttackTrend> dataList = new ArrayList<>();
    /**
     * Looked up again through ReportAnalysisUtil right before each remote getAttackTrend call, in
     * both the single-device and multi-collector paths.
     */
    private IDataStatService dataStatService;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId,
            long sessionId)
    {
        // Paging, sort order and ids are ignored; the whole list built by prepareData is returned
        // in one page.
        return dataList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Count matches fetchData, which returns every point at once.
        return dataList.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond,
            long sessionId)
    {
        // Parameter preparation is fully delegated and does not depend on any state of this data
        // set.
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        logger.info("start AttackTrendChartDataSet prepareData()");
        List<AttackTrendForm> attackTrendFormList = null;
        Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm = null;

        try
        {
            // When the integrated report says this chart need not be queried, the method returns
            // before dataList is reset, so the points of the previous run stay visible.
            boolean needQuery4InteReport = ReportAnalysisUtil.checkNeedQuery4InteReport(queryCond,"AttackTrend");
            
            if (!needQuery4InteReport)
            {                
                return 0;
            }
    
            // A new list rather than clear(), because an earlier list may already have been handed
            // out as rows.
            dataList = new ArrayList<AttackTrend>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Must run before the authority checks below, which read the device and zone that this
            // call writes into the form.
            getConditionForm(queryCond, datastatConditionForm,sessionId);
            
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm))
            {
                return 0;
            }
            
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }
            
            // A query tied to a session whose zone list ended up empty has nothing the user may
            // see, so no points are produced.
            if (null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }
    
            // A positive device id selects one concrete device; any other value (including -2,
            // which processData4Collect treats as grouping by defend group) queries all devices
            // through their collectors.
            if (datastatConditionForm.getDeviceId() > 0)
            {
                allCollectorAttackTypeForm = getSingleDeviceData(datastatConditionForm);
            }
            else
            {
                allCollectorAttackTypeForm = getMultDeviceData(queryCond, datastatConditionForm);
            }
    
            // Collapses rows from every device into one list in which each time and attack type
            // appears once.
            attackTrendFormList = processData4Collect(datastatConditionForm,
                    allCollectorAttackTypeForm);
    
            // Both services may be null; the loop below then leaves the affected names as the
            // collector delivered them.
            IFilterService filterService = ReportBisUtil.getFilterService();
            INpFilterService npfilterService = ReportBisUtil.getNpFilterService();
            // Attack-type numbering: 2000 gets a fixed text; 2001 to 79999 are filter ids offset
            // by 2000 (2005 is filter 5); 80000 gets a fixed text; above 80000 are NP filter ids
            // offset by 80000 (80012 is NP filter 12). Types below 2000 keep the collector's name.
            for (AttackTrendForm form : attackTrendFormList)
            {
                if (2000L == form.getAttackType())
                {
                    form.setAttackTypeName(AticUtil.getText("atic.attack.type.62"));
                }
    
                if (form.getAttackType() > 2000L
                        && form.getAttackType() < 80000L)
                {
    
                    if (null == filterService)
                    {
                        logger.error("get filter service failed. filter attack type : "
                                + form.getAttackType());
                        continue;
                    }
    
                    FilterForm filterForm = filterService
                            .queryFilterName(form.getAttackType() - 2000L);
    
                    if (null != filterForm && (null != filterForm.getFilterName()))
                    {
                        form.setAttackTypeName(filterForm.getFilterName());
                    }
                    else
                    {
                        // Fallback name built from the filter id, so type 2005 with no known
                        // filter becomes "unknownFilter5".
                        form.setAttackTypeName(
                                "unknownFilter" + (form.getAttackType() - 2000L));
                    }
    
                }
                
                if (form.getAttackType() >= 80000L)
                {
                    if ( 80000L == form.getAttackType())
                    {
                        form.setAttackTypeName(AticUtil.getText("atic.attack.type.80000"));
                    }
                    else
                    {
                        if ( null != npfilterService)
                        {
                            NPFilterForm npfilterTemp = npfilterService.queryNPFilterFormByfilterId(form.getAttackType() - 80000L);
                            
                            if(null != npfilterTemp && (null != npfilterTemp.getFilterName()))
                            {
                                form.setAttackTypeName(npfilterTemp.getFilterName());
                            }
                            else
                            {
                                // An NP filter that cannot be found falls back to the same fixed
                                // text used for type 80000.
                                form.setAttackTypeName(AticUtil.getText("atic.attack.type.80000"));
                            }
                            
                            // Logged for every NP filter lookup, whether or not a name was found.
                            logger.error("get np filter service. filter attack type : "
                                    + form.getAttackType() + "; filter attack type name : "+form.getAttackTypeName() );
                            continue;
                        }
                        else
                        {
                            logger.error("get filter service failed. filter attack type : "
                                    + form.getAttackType());
                        }
                    }
                }
            }
    
            // Names must be resolved first, because gap filling matches rows by attack type name.
            attackTrendFormList = getAllTimeData(attackTrendFormList,
                    datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());
            // Appends the padded rows to dataList as chart points.
            getAttackTrendFormData(attackTrendFormList);
            
            // Only the literal "true", in any case, passes the chart points on. A copy is handed
            // to TransmitAttackTrendData so that a later dataList.clear() cannot empty it. The
            // session is marked in AllReportHaveDataCache only when there is at least one point.
            String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond,"isNeedTransmitChartData").get(0).getValue());
            if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true"))
            {
                TransmitAttackTrendData.getInstance().addDataList(new ArrayList<AttackTrend>(dataList), sessionId);
                
                if( null != dataList && !dataList.isEmpty())
                {
                    AllReportHaveDataCache.getInstance().addDataList("AttackTrend", sessionId);
                }
            }
            
        }
        catch (LegoCheckedException legoException)
        {
            // Checked exceptions clear the points and are rethrown so the report can show the
            // error code; any other exception below clears them, is logged, and the method returns
            // 0 as on success.
            dataList.clear();
            logger.error("AttackTrendChartDataSet prepareData() exception"
                    + legoException.getErrorCode() + ". " + legoException.getMessage());
            throw legoException;

        }
        catch (Exception e)
        {
            dataList.clear();
            logger.error("AttackTrendChartDataSet prepareData() unknow exception. " + e.getMessage());
        }

        logger.info("end AttackTrendChartDataSet prepareData()");
        return 0;
    }


    /**
     * With device id -2, rows are merged per defend group using each group's detect mode and then
     * across groups. Otherwise every device's rows are pooled and equal time/type rows are summed
     * (mode 1).
     */
    private List<AttackTrendForm> processData4Collect(DataStatConditionForm datastatConditionForm,
            Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm)
    {
        List<AttackTrendForm> attackTrendFormList = null;
        if (-2L == datastatConditionForm.getDeviceId())
        {
            attackTrendFormList = getAllDetectTopNForm(allCollectorAttackTypeForm);
        }
        else
        {
            List<AttackTrendForm> allForm = new ArrayList<AttackTrendForm>();
            for (Map.Entry<String, List<AttackTrendForm>> entry : allCollectorAttackTypeForm
                    .entrySet())
            {
                allForm.addAll(entry.getValue());
            }
            attackTrendFormList = getTopNForm(allForm, 1);
        }
        return attackTrendFormList;
    }

    /**
     * Collects the firewalls visible to the current log user for clean or detect use, groups them
     * by collector id, and queries each collector once for its group.
     */
    private Map<String, List<AttackTrendForm>> getMultDeviceData(Map<?, ?> queryCond,
            DataStatConditionForm datastatConditionForm)
    {
        Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm = null;

        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        List<AticDevice> firewallList = ReportAnalysisUtil
                .getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);

        Map<Long, List<AticDevice>> collectDevMap = null;
        collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);

        allCollectorAttackTypeForm = getAllCollectorIpTopNForm(collectDevMap, datastatConditionForm);

        return allCollectorAttackTypeForm;
    }

    /**
     * dateTime is in seconds and AttackTrend takes milliseconds, so 3600 becomes 3600000.
     */
    private void getAttackTrendFormData(List<AttackTrendForm> attackTrendFormList)
    {
        for (AttackTrendForm form : attackTrendFormList)
        {
            AttackTrend data = new AttackTrend();

            data.setDateTime(form.getDateTime() * 1000);
            data.setAttackTypePackagePps(form.getAttackTypePackagePps());
            data.setAttackTypePackageKbps(form.getAttackTypePackageKbps());
            data.setAttackTypeName(form.getAttackTypeName());

            dataList.add(data);
        }
    }

    /**
     * Resolves the device, its collector id and the collector record, throwing
     * LegoCheckedException 570502 for a missing device, 570512 for a missing collector and 570504
     * for an offline one. The IP of the device is written into the form for the remote query.
     */
    private Map<String, List<AttackTrendForm>> getSingleDeviceData(
            DataStatConditionForm datastatConditionForm)
    {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());

        if (null != firewall && null != firewall.getIpAddress())
        {
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        }
        else
        {
            logger.error(
                    "no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            
            throw new LegoCheckedException(570502L);
        }

        ICollectorService collectorService = ResActionUtil.getCollectorService();

        Long collectorId = ReportBisUtil.getICollectorDeviceService()
                .getCollectorIdByDevId(firewall.getMoId());
        if (null == collectorId)
        {
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());

            throw new LegoCheckedException(570512L);
        }

        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if (null == collectorInfo)
        {
            logger.error("no collector exist,collectorId = " + collectorId);

            throw new LegoCheckedException(570512L);
        }

        // 状态2表示采集器离线
        if (2 == collectorInfo.getStatus())
        {
            logger.error("collector Status is offLine, collectorId: " + collectorId
                    + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));

            throw new LegoCheckedException(570504L);
        }
        
        // Fetched here rather than once at construction, matching the multi-collector path.
        dataStatService = ReportAnalysisUtil.getDataStatService();
        
        // Starting from an empty map means a failed remote call yields no rows instead of null;
        // the error is only logged.
        Map<String, List<AttackTrendForm>> allCollectorAttackTypeForm = new HashMap<String, List<AttackTrendForm>>();
        try
        {
            allCollectorAttackTypeForm = dataStatService.getAttackTrend(
                    datastatConditionForm, collectorInfo.getIpAddress());
        }
        catch (Exception e)
        {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                            + collectorId + ". " + e.getMessage());
        }
        return allCollectorAttackTypeForm;
    }

    /**
     * Turns CR and LF into underscores so a value cannot split or forge a log line; null becomes
     * the empty string.
     */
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
     * 
     * @param queryCond
     * @param datastatConditionForm
     */
    private void getConditionForm(Map<?, ?> queryCond,
            DataStatConditionForm datastatConditionForm, Long sessionId)
    {
        // Each condition is read from the first item of its list via get(0); an empty list throws,
        // and prepareData's generic catch then leaves the report empty.
        List<JsonValueItem> jsonValueItem = null;

        // 设备
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

        // 流量方向,入向传1 出向传2
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // Only an all-digit value is parsed; anything containing another character falls back to
        // direction 1, inbound.
        if(direction.matches("^[\\d]*$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
            datastatConditionForm.setDirection(1);

        // Called after the direction has been read, so the form keeps the value originally sent.
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        
        String zoneId = null;

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());

        // Zone "0" means no single zone. All zones the user may see are then added as conditions,
        // except for an "ips" report type whose IPS report flag is set.
        if (!"0".equals(zoneId))
        {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }
        else if(!(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                && AnalysisConstants.getInstance().getReportTypeIpsReport()))
        {
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond,datastatConditionForm,sessionId);
        }
        
        String bisId = null;

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());

        // An empty service id is treated as "0" before the service condition is applied.
        if (AticUtil.isNull(bisId))
            bisId = "0";

        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        String zoneIp = null;

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(zoneIp))
        {

            datastatConditionForm.setZoneIp(zoneIp);
        }

        // 最小流入流量(BPS)
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minInFlow");
        String minInFlow = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty threshold becomes 0 rather than causing a parse error.
        if (!AticUtil.isNull(minInFlow))
        {

            datastatConditionForm.setMinInFlow(Long
                    .parseLong(String.valueOf(jsonValueItem.get(0).getValue())));
        }
        else
        {
            datastatConditionForm.setMinInFlow(0L);
        }

        // 最小攻击流量(PPS)
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minAttackFlowPeak");
        String minAttackFlowPeak = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(minAttackFlowPeak))
        {
            datastatConditionForm.setMinAttackFlowPeak(Long
                    .parseLong(String.valueOf(jsonValueItem.get(0).getValue())));
        }
        else
        {
            datastatConditionForm.setMinAttackFlowPeak(0L);
        }

        // 单位(k)
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty unit defaults to 1.
        if (AticUtil.isNull(unit))
            datastatConditionForm.setUnit(1);
        else
            datastatConditionForm.setUnit(Integer.parseInt(unit));

        // 开始时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTimeStr = jsonValueItem.get(0).getText();
        // Start and end are read from the item text, not the value. When both exist and a
        // dateRange key is present, they overwrite the two dateRange items' value and display
        // text, so setDateRange below uses these explicit times.
        Long startTime = startTimeStr == null ? null : Long.parseLong(startTimeStr);
        // 结束时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTimeStr = jsonValueItem.get(0).getText();
        Long endTime = endTimeStr == null ? null : Long.parseLong(endTimeStr);

        if (null != startTime && null != endTime && queryCond.containsKey("dateRange"))
        {
            JsonValueObj dateObj = (JsonValueObj) queryCond.get("dateRange");
            dateObj.getValueList().get(0).setValue(String.valueOf(startTime));
            dateObj.getValueList().get(0).setText(AticUtil.convertTimeLong(startTime));
            dateObj.getValueList().get(1).setValue(String.valueOf(endTime));
            dateObj.getValueList().get(1).setText(AticUtil.convertTimeLong(endTime));
        }
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        //选中的攻击类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "selectAttackType");
        // Filled in parallel, so index k of the key list and index k of the value list describe
        // the same attack type.
        List<String> attackTypeKey = new ArrayList<String>();
        List<String> attackTypeValue = new ArrayList<String>();
        getAttackType(attackTypeKey,attackTypeValue,jsonValueItem);

        datastatConditionForm.setAttackTypeKey(attackTypeKey);
        datastatConditionForm.setAttackTypeValue(attackTypeValue);
    }

    private void getAttackType(List<String> attackTypeKey,
            List<String> attackTypeValue, List<JsonValueItem> jsonValueItem)
    {
        // A null first value means nothing was selected, so every attack type known to
        // ReportConditionUtil is queried.
        if(jsonValueItem.get(0).getValue() == null)
        {
            List<JsonValueItem> allSelectType = ReportConditionUtil.getAllAttackType();
            for(JsonValueItem item : allSelectType)
            {
                attackTypeKey.add(item.getValue());
                //返回攻击类型的转义后的名户
                attackTypeValue.add(ReportAnalysisUtil.getDisplayAttackType(item.getValue()));
            }
        }
        else
        {
            for(JsonValueItem item : jsonValueItem)
            {
                attackTypeKey.add(item.getValue());
                //返回攻击类型的转义后的名户
                attackTypeValue.add(ReportAnalysisUtil.getDisplayAttackType(item.getValue()));
            }
        }
        
    }

    /**
     * Each defend group lists its device ids as a comma-separated string such as "3,7". For each
     * id the device IP is formatted and its rows are taken out of the input map and merged with
     * that group's detect mode: 0 keeps the larger value, 1 sums. Removing the entry keeps a
     * device from being counted in a second group. Devices in no group are then added unmerged,
     * and the whole list is summed once more across groups.
     */
    private List<AttackTrendForm> getAllDetectTopNForm(
            Map<String, List<AttackTrendForm>> inputMap)
    {
        List<AttackTrendForm> distinctForm = new ArrayList<AttackTrendForm>();
        
        List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        
        for(DefendGroupForm dgForm:listDefendGroupForm)
        {
            List<AttackTrendForm> listForm = new ArrayList<AttackTrendForm>();
            if(null != dgForm.getDevices()&& !"".equals(dgForm.getDevices()))
            {
                String[] devIds = dgForm.getDevices().split(",");
                for(String devId:devIds)
                {
                    // Long.parseLong throws on a non-numeric id; the exception rises to
                    // prepareData's generic catch.
                    AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
                    if(null != firewall)
                    {
                        String devIp = firewall.getIpAddress();
                        devIp = AticUtil.formatIpAddress(devIp);
                        if(inputMap.containsKey(devIp))
                        {
                            listForm.addAll(inputMap.get(devIp));
                            inputMap.remove(devIp);
                        }
                    }
                }
                if(!listForm.isEmpty())
                {
                    distinctForm.addAll((getTopNForm(listForm,dgForm.getDetectMode())));
                }     
            }
        }
        
        for (Map.Entry<String, List<AttackTrendForm>> entry : inputMap
                .entrySet())
        {
            distinctForm.addAll(entry.getValue());
        }
        
        distinctForm =getTopNForm(distinctForm,1);
        
        return distinctForm;
    }

    /**
     * 补充时间数据
     * 
     * @param attackTrendFormList
     * @param startTime
     * @param endTime
     * @return
     */
    private List<AttackTrendForm> getAllTimeData(
            List<AttackTrendForm> attackTrendFormList, long startTime,
            long endTime)
    {
        // The start may be moved by getRealStartTime before the slot width is chosen from the
        // span.
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);
        long timeSlot = getTimeSlot(startTime, endTime);
        List<String> attackTypeNameList = new ArrayList<String>();
        // With an empty input list both stay 0, so one bucket at time 0 is made but no names
        // exist, and nothing is added.
        Long minTime=0L;
        Long maxTime = 0L;

        // One pass finds the earliest and latest row times and collects the attack type names that
        // need padding.
        for (int i = 0; i < attackTrendFormList.size(); i++)
        {
            AttackTrendForm form = attackTrendFormList.get(i);
            if(i==0)
            {
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }
            else
            {
                if (form.getDateTime() < minTime)
                    minTime = form.getDateTime();

                if (form.getDateTime() > maxTime)
                    maxTime = form.getDateTime();
            }

            getAttackTypeNameList(form, attackTypeNameList);
        }

        Map<Long, List<AttackTrendForm>> map = new HashMap<Long, List<AttackTrendForm>>();
        // Buckets rows by exact time, stepping from the earliest time by the slot width. For
        // example, min 3600, max 10800 and slot 3600 give keys 3600, 7200 and 10800. Rows off this
        // grid fall in no bucket but stay in the list.
        for (; minTime <= maxTime; minTime = minTime + timeSlot)
        {
            List<AttackTrendForm> tmpList = new ArrayList<AttackTrendForm>();
            for (AttackTrendForm form : attackTrendFormList)
            {
                if (form.getDateTime().equals(minTime))
                {
                    tmpList.add(form);
                }
            }
            map.put(minTime, tmpList);
        }

        // Padding rows are appended to the same list that is returned.
        getAttackTrendFormList(map, attackTypeNameList, attackTrendFormList);
        return attackTrendFormList;
    }

    /**
     * For every bucket and every collected name without a row at that time, a zero pps/kbps row is
     * appended. With names [A, B] and a bucket at 7200 holding only A, a B row with 0 is added, so
     * each series has a point at every slot.
     */
    private void getAttackTrendFormList(Map<Long, List<AttackTrendForm>> map,
            List<String> attackTypeNameList,
            List<AttackTrendForm> attackTrendFormList)
    {
        for (Map.Entry<Long, List<AttackTrendForm>> entry : map.entrySet())
        {
            for (int i = 0; i < attackTypeNameList.size(); i++)
            {
                boolean hasData = false;
                for (AttackTrendForm form : entry.getValue())
                {
                    if (form.getAttackTypeName()
                            .equals(attackTypeNameList.get(i)))
                    {
                        hasData = true;
                        break;
                    }
                }

                if (!hasData)
                {
                    AttackTrendForm form = new AttackTrendForm();
                    form.setDateTime(entry.getKey());
                    form.setAttackTypePackagePps(0L);
                    form.setAttackTypePackageKbps(0L);
                    form.setAttackTypeName(attackTypeNameList.get(i));
                    attackTrendFormList.add(form);
                }
            }
        }
    }

    private void getAttackTypeNameList(AttackTrendForm form,
            List<String> attackTypeNameList)
    {
        // Types from 2000 up, the filter-based ones, are left out, so those series get no zero
        // rows.
        if (form.getAttackType() >= 2000L)
            return;

        // Linear search keeps each name once, in first-seen order.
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
     * 获取时间间隔
     * 
     * @param startTime
     * @param endTime
     * @return
     */
    private long getTimeSlot(long startTime, long endTime)
    {
        long timeSlot = 0l;
        // Note the argument order, end before start. Spans under seven days use hourly slots,
        // spans over seven days use daily slots (86400 s), and any other type uses five-minute
        // slots.
        final int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);

        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS.intValue())
            timeSlot = NUM_THREE_THOUSAND_SIX_HUNDRED;
        else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS.intValue())
            timeSlot = 24L * NUM_THREE_THOUSAND_SIX_HUNDRED;
        else
            timeSlot = NUM_THREE_HUNDRED;

        return timeSlot;

    }

    /**
     * 查询联动服务器数据
     * 
     * @param collectDevMap
     * @param datastatConditionForm
     * @return
     */
    private Map<String, List<AttackTrendForm>> getAllCollectorIpTopNForm(
            Map<Long, List<AticDevice>> collectDevMap,
            DataStatConditionForm datastatConditionForm)
    {

        // Result maps from all collectors are combined with putAll, so if two collectors return
        // the same key, the later one wins.
        Map<String, List<AttackTrendForm>> allCollectorRequestTrendForm = new HashMap<String, List<AttackTrendForm>>();

        for (Map.Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet())
        {
            // getCollectorInfo is not null-checked here; a NullPointerException would rise to
            // prepareData's generic catch.
            String collectorIp = ResActionUtil.getCollectorService()
                    .getCollectorInfo(entry.getKey()).getIpAddress();

            // The shared form is reset for each collector so that only that collector's device IPs
            // are sent; after the loop it holds the last collector's list.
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
            Map<String, List<AttackTrendForm>> tempMap = new HashMap<String, List<AttackTrendForm>>();
            
            try 
            {
                tempMap = dataStatService
                        .getAttackTrend(datastatConditionForm,
                                collectorIp);
            }
            catch (Exception e) 
            {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + entry.getKey() + ". " + e.getMessage());
            }
            
            allCollectorRequestTrendForm.putAll(tempMap);
            
        }

        return allCollectorRequestTrendForm;

    }

    /**
     * Merges in place. For each i it scans j from the end down to i+1, and rows with the same time
     * and attack type are folded into row i while row j is removed. Scanning backwards keeps the
     * indexes still to visit valid after a removal. For example, in mode 1, pps 10 and 4 at the
     * same time and type become one row with 14.
     */
    private List<AttackTrendForm> getTopNForm(
            List<AttackTrendForm> allForm, int netMode)
    {

        for (int i = 0; i < allForm.size(); i++)
        {
            for (int j = allForm.size() - 1; j > i; j--)
            {
                if ((allForm.get(i).getDateTime()
                        .equals(allForm.get(j).getDateTime()))
                        && (allForm.get(i).getAttackType() == allForm.get(j)
                                .getAttackType()))
                {
                    dealWithSame(allForm, netMode, i, j);
                }
            }
        }

        return allForm;
    }

    /**
     * Mode 0 keeps the larger pps and the larger kbps separately: pps 10 vs 4 with kbps 2 vs 9
     * gives pps 10 and kbps 9. Mode 1 adds both. Any other mode leaves both rows in place, so
     * those duplicates remain.
     */
    private void dealWithSame(List<AttackTrendForm> allForm, int netMode, int i,
            int j)
    {
        // 单机模式PPS/KBPS用大的
        if (netMode == 0)
        {
            if (allForm.get(i).getAttackTypePackagePps() > allForm.get(j)
                    .getAttackTypePackagePps())
            {
                allForm.get(i)
                        .setAttackTypePackagePps(allForm.get(i).getAttackTypePackagePps());

            }
            else
            {
                allForm.get(i)
                        .setAttackTypePackagePps(allForm.get(j).getAttackTypePackagePps());

            }

            if (allForm.get(i).getAttackTypePackageKbps() > allForm.get(j)
                    .getAttackTypePackageKbps())
            {
                allForm.get(i)
                        .setAttackTypePackageKbps(allForm.get(i).getAttackTypePackageKbps());
            }
            else
            {
                allForm.get(i)
                        .setAttackTypePackageKbps(allForm.get(j).getAttackTypePackageKbps());
            }
            // Row j is removed only after its values have been folded into row i.
            allForm.remove(j);
        }
        // 集中模式PPS/KBPS相加
        else if (netMode == 1)
        {
            allForm.get(i).setAttackTypePackagePps(
                    allForm.get(i).getAttackTypePackagePps()
                            + allForm.get(j).getAttackTypePackagePps());
            allForm.get(i).setAttackTypePackageKbps(
                    allForm.get(i).getAttackTypePackageKbps()
                            + allForm.get(j).getAttackTypePackageKbps());
            allForm.remove(j);
        }
    }
    
}
