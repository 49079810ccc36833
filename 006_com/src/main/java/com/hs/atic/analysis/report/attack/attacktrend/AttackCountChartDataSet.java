/*
 * Builds the rows for an attack-count trend chart in a report. prepareData reads the report's
 * query map into a DataStatConditionForm and checks device and zone permissions. It then resolves
 * the selected device to its collector and asks the data-stat service for attack counts. Those
 * points are padded with zero-count points for empty time slots and stored in dataList as
 * AttackTrend rows with millisecond timestamps. fetchData and getAllCount only read dataList, so
 * prepareData must run first; getPrepareParasMap separately adds a unit label to the display
 * parameters.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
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
import com.security.ireport.model.vo.JsonValueObj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AttackCountChartDataSet extends IJavaDataSource
{
    // 时间间隔（秒）：5分钟
    private static final Long NUM_THREE_HUNDRED = 300L;

    // 时间间隔（秒）：1小时
    private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 3600L;


    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Replaced with a new list at the start of every prepareData call and cleared on failure, so
     * rows from an earlier run never leak into a new report.
     */
    private List<AttackTrend> dataList = new ArrayList<AttackTrend>();

    private IDataStatService dataStatService;

    /**
     * Paging, sorting and ids are ignored: the whole list from the last prepareData is returned,
     * with service results first and padded zero points after them.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize,
                             OrderInfo sortList, String dataSourceId, long sessionId)
    {
        return dataList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId)
    {
        // Matches the size of what fetchData returns, since both read the same list.
        return dataList.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
                                                        String dataSourceId, Map<?, ?> queryCond, long sessionId)
    {
        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);

        List<String> unit = new ArrayList();
        String unitValue = "0";
        // The first "unit" item is read; if AticUtil.isNull reports its value empty, unitValue
        // stays "0" and the label below becomes kbps.
        if(!AticUtil.isNull((ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue()))){
            unitValue = (ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue());
        }



        // "1" gives pps, "0" gives kbps, and any other value, for example "2", gives qps;
        // getConditionForm parses the same key as an int for the query itself.
        if (unitValue.equals("1"))
        {
            unit.add("pps");
        }
        else if (unitValue.equals("0"))
        {
            unit.add("kbps");
        }
        else
        {
            unit.add("qps");
        }
        prepareParasMap.put("unit", unit);

        return prepareParasMap;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public int prepareData(String reportId, String dataSourceId,
                           Map<?, ?> queryCond, long sessionId)
    {

        logger.info("start AttackTrafficTimeChartDataSet prepareData()");
        try
        {
            // A fresh list is needed because getAttackExactLogFormData only appends to dataList.
            dataList = new ArrayList<AttackTrend>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            // Parsing errors here, such as a non-numeric logType, fall into the generic catch
            // below and produce an empty chart rather than an error.
            getConditionForm(queryCond, datastatConditionForm, sessionId);

            // 设备权限校验
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm))
            {
                // Returning here leaves dataList empty, so the chart shows no data instead of
                // failing.
                return 0;
            }

            // 安全域权限校验
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm))
            {
                return 0;
            }

            // 安全域查询条件不为空，而且转换后的安全域集合为空的情况下，不进行查询
            if (null != datastatConditionForm.getSessionId()
                && datastatConditionForm.getZoneIdList().isEmpty())
            {
                return 0;
            }

            // 单设备的类型统计图
            List<AttackExactLogForm> attackTrendFormList = getSingleDeviceData(datastatConditionForm);

            // Padding must come before conversion so the zero points also become chart rows.
            attackTrendFormList =
                getAllTimeData(attackTrendFormList, datastatConditionForm);

            getAttackExactLogFormData(attackTrendFormList, datastatConditionForm);

        }
        catch (LegoCheckedException legoException)
        {
            // Business errors clear the rows and are rethrown so the report engine sees the error
            // code; all other exceptions are logged and swallowed, leaving an empty chart.
            dataList.clear();
            logger.error("AttackTrafficTimeChartDataSet prepareData() exception"
                         + legoException.getErrorCode() + ". " + legoException.getMessage());
            throw legoException;
        }
        catch (Exception e)
        {
            dataList.clear();
            logger.error("AttackTrafficTimeChartDataSet prepareData() unknow exception!"
                         + e.getMessage());
        }

        logger.info("end AttackTrafficTimeChartDataSet prepareData()");
        // The return value is always 0; success or failure shows only in dataList or in a thrown
        // exception.
        return 0;
    }

    /**
     * Sets each form's endTime as its chart time in seconds, finds the earliest and latest times,
     * then walks from min to max in steps of the slot size. At each step with no exact match it
     * appends a zero-count form. The list is changed in place and also returned.
     */
    private List<AttackExactLogForm> getAllTimeData(
        List<AttackExactLogForm> attackTrendFormList,
        DataStatConditionForm datastatConditionForm)
    {
        for (AttackExactLogForm form : attackTrendFormList)
        {
            // Log type 2 plots by attack start time; every other type plots by alert start time.
            if (2 == datastatConditionForm.getAbnormalType())
            {
                form.setEndTime(form.getStartTimeAttack());
            }
            else
            {
                form.setEndTime(form.getStartTimeAlert());
            }
        }

        Long startTime = ReportAnalysisUtil.getRealStartTime(datastatConditionForm.getStartTime(),
            datastatConditionForm.getEndTime());

        // The step size depends on the span of the query range, not on the spread of the returned
        // points.
        long timeSlot = getTimeSlot(startTime, datastatConditionForm.getEndTime());

        // With no data at all, no zero points are made, so an empty result stays empty.
        if (attackTrendFormList.isEmpty())
        {
            return attackTrendFormList;
        }

        Long minTime = 0L;
        Long maxTime = 0L;
        // The first element seeds both bounds. An empty list has already been returned above.
        for (int i = 0; i < attackTrendFormList.size(); i++)
        {
            AttackExactLogForm form = attackTrendFormList.get(i);
            if (i == 0)
            {
                minTime = form.getEndTime();
                maxTime = form.getEndTime();
            }
            else
            {
                // 最小时间赋值
                if (form.getEndTime() < minTime)
                {
                    minTime = form.getEndTime();
                }

                // 最大时间赋值
                if (form.getEndTime() > maxTime)
                {
                    maxTime = form.getEndTime();
                }
            }
        }

        // 循环遍历所有的时间  
        for (; minTime <= maxTime; minTime = minTime + timeSlot)
        {
            boolean hasData = false;
            for (AttackExactLogForm form : attackTrendFormList)
            {
                // Both values are Long, so equals compares the numbers.
                if (form.getEndTime().equals(minTime))
                {
                    hasData = true;
                    break;
                }
            }
            if (!hasData)
            {
                AttackExactLogForm form = new AttackExactLogForm();
                form.setEndTime(minTime);
                form.setAttackCount(0);
                // The add happens after the inner for-each has ended, so it does not disturb that
                // iteration. The new point's time is smaller than every later step, so it never
                // matches them.
                attackTrendFormList.add(form);
            }
        }
        return attackTrendFormList;
    }

    /**
     * 获取日志统计走势图的查询时间段类型
     * 
     * @param startTime
     * @param endTime
     */
    private long getTimeSlot(Long startTime, Long endTime)
    {
        long timeSlot = 0L;
        // 根据查询条件中的时间判断是否处于最近7天
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);

        // 查询小时
        if (type == AnalysisConstants.LESS_THAN_SEVEN_DAYS.intValue())
        {
            timeSlot = NUM_THREE_THOUSAND_SIX_HUNDRED;
        }

        // 查询天
        else if (type == AnalysisConstants.MORE_THAN_SEVEN_DAYS.intValue())
        {
            // 24 × 3600 = 86400 seconds, one point per day.
            timeSlot = 24 * NUM_THREE_THOUSAND_SIX_HUNDRED;
        }

        // 其他情况，查询时间为5分钟
        else
        {
            timeSlot = NUM_THREE_HUNDRED;
        }

        return timeSlot;

    }

    /**
     * @param attackTrendFormList
     * @param datastatConditionForm
     */
    private void getAttackExactLogFormData(List<AttackExactLogForm> attackTrendFormList,
            DataStatConditionForm datastatConditionForm)
    {
        // 给查询结果重新赋值-用于报表展示
        for (AttackExactLogForm aExactLogForm : attackTrendFormList)
        {
            AttackTrend atTrend = new AttackTrend();

            // Seconds become milliseconds; for example, 1700 becomes 1700000.
            atTrend.setDateTime(aExactLogForm.getEndTime()*1000);

            atTrend.setCount(aExactLogForm.getAttackCount().longValue());

            // Every row carries the same label, which is "-" when no attack type text was given.
            atTrend.setAttackTypeName(datastatConditionForm.getAttackTypeName());

            dataList.add(atTrend);
        }
    }

    /**
     * 设备单选获取当前设备的分类型攻击走势
     * 
     * @return
     */
    private List<AttackExactLogForm> getSingleDeviceData(
        DataStatConditionForm datastatConditionForm)
    {

        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if (null == firewall || null == firewall.getIpAddress())
        {
            logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        // The form carries the device IP into the stat query made below.
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ResActionUtil.getCollectorService();
        // 获取采集器id
        Long collectorId =  ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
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

        // Status 2 is handled as offline, as the log text states.
        if (2 == collectorInfo.getStatus())
        {
            logger.error("collector Status is offLine, collectorId: " + collectorId
                         + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));

            throw new LegoCheckedException(570504L);
        }

        dataStatService = ReportAnalysisUtil.getDataStatService();
        List<AttackExactLogForm> allCollectorAttackTypeForm = new ArrayList<AttackExactLogForm>();

        // A failed remote call, or a collector that cannot be reached, fails the report with
        // 570504 instead of showing an empty chart.
        try
        {
            allCollectorAttackTypeForm =
                dataStatService.getAbnormalOrAttackCount(datastatConditionForm,
                    collectorInfo.getIpAddress());
        }
        catch (Exception e)
        {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                         + collectorId + ". " + e.getMessage());
            throw new LegoCheckedException(570504L, e);
        }

        return allCollectorAttackTypeForm;
    }

    /**
     * 将换行符替换为下划线，用于日志输出
     * 
     * @param message
     * @return
     */
    private String getcleanedMessage(String message)
    {
        String cleanedMessage = null;
        if (message == null)
        {
            return "";
        }
        else
        {
            cleanedMessage = message.replace('\n', '_').replace('\r', '_');
        }
        return cleanedMessage;
    }

    @SuppressWarnings({"rawtypes"})
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm,
            Long sessionId)
    {
        List<JsonValueItem> jsonValueItem = null;

        //设备查询条件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String typeId = String.valueOf(jsonValueItem.get(0).getValue());

        //方向查询条件
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // Only all-digit text is parsed; a value like "abc" makes the direction default to 1.
        if (direction.matches("^[\\d]*$"))
        {
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }
        else
        {
            datastatConditionForm.setDirection(1);
        }

        // 方向查询内外网标志查询条件转换为数字子网
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        // 资产查询条件
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, typeId);

        //安全域查询条件
        String zoneId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        // "0" means no single zone is chosen. The user's zone permissions are then added unless
        // the report type is "ips" (ignoring case) and getReportTypeIpsReport is true.
        if (!"0".equals(zoneId))
        {
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        }
        //当前已登录用户的安全域权限查询条件--默认设置为所有安全域
        else
        {
            if (!(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                  && AnalysisConstants.getInstance().getReportTypeIpsReport()))
            {
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm,
                    sessionId);
            }
        }

        //业务系统查询条件
        String bisId = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        bisId = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty business-system id becomes "0" before processServiceCond sees it.
        if (AticUtil.isNull(bisId))
        {
            bisId = "0";
        }
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);

        //资产IP查询条件
        String zoneIp = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
        zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(zoneIp))
        {
            datastatConditionForm.setZoneIp(zoneIp);
        }

        //添加处理日期时间范围的转换
        //查询条件时间自定义
        //起始时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "startTime");
        String startTime = jsonValueItem.get(0).getText();
        // The time comes from the item's text, not its value; null text leaves the bound null, and
        // non-numeric text throws.
        Long startTime1 = (startTime == null ? null : Long.parseLong(startTime));
        //结束时间
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "endTime");
        String endTime = jsonValueItem.get(0).getText();
        Long endTime1 = (endTime == null ? null : Long.parseLong(endTime));
        //创建时间查询条件
        if (null != startTime1 && null != endTime1)
        {
            //设置页面展示的时间条件，转为本地时间
            if (queryCond.containsKey("dateRange"))
            {
                @SuppressWarnings("unchecked")
                JsonValueObj dateObj = (JsonValueObj)queryCond.get("dateRange");
                dateObj.getValueList().get(0).setValue(String.valueOf(startTime1));
                dateObj.getValueList().get(0)
                    .setText(AticUtil.convertTimeLong(startTime1));
                dateObj.getValueList().get(1).setValue(String.valueOf(endTime1));
                dateObj.getValueList().get(1)
                    .setText(AticUtil.convertTimeLong(endTime1));
            }

        }

        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
        String logType = String.valueOf(jsonValueItem.get(0).getValue());
        // The parsed type decides the time source in getAllTimeData, where 2 selects attack start
        // time.
        datastatConditionForm.setAbnormalType(Integer.parseInt(logType));

        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "attackType_combobox");
        String attackType = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setAttackType(Integer.parseInt(attackType));
        // The item's text becomes the chart label, and "-" is used when it is empty.
        String attackTypeName = String.valueOf(jsonValueItem.get(0).getText());
        if (!AticUtil.isNull(attackTypeName))
        {
            datastatConditionForm.setAttackTypeName(attackTypeName);
        }
        else
        {
            datastatConditionForm.setAttackTypeName("-");
        }
        //最小入流量
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minInFlow");
        String minInFlow = String.valueOf(jsonValueItem.get(0).getValue());
        // An empty threshold becomes 0L; the same default applies to minAttackFlowPeak below.
        if (!AticUtil.isNull(minInFlow))
        {
            datastatConditionForm.setMinInFlow(Long.parseLong(minInFlow));
        }
        else
        {
            datastatConditionForm.setMinInFlow(0L);
        }
        //最小攻击流量峰值
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minAttackFlowPeak");
        String minAttackFlowPeak = String.valueOf(jsonValueItem.get(0).getValue());
        if (!AticUtil.isNull(minAttackFlowPeak))
        {
            datastatConditionForm.setMinAttackFlowPeak(Long.parseLong(minAttackFlowPeak));
        }
        else
        {
            datastatConditionForm.setMinAttackFlowPeak(0L);
        }

        //单位
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
        String unit = String.valueOf(jsonValueItem.get(0).getValue());
        // The same "unit" key that getPrepareParasMap turns into a label is parsed as an int for
        // the query here.
        datastatConditionForm.setUnit(Integer.parseInt(unit));

    }

}
