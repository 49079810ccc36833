/*
 * Builds the parameters and table rows for the system security overview section of a combined
 * analysis report. prepareData reads the time level and loads a map of totals into dataList and
 * into a static abnormal total. getPrepareParasMap sets locale and deviceType, fills the header
 * entries, and assembles a bulleted summary paragraph. That paragraph draws on those totals, on
 * nested flow-compare and attack-log data sets, and on lists cached per session id, each removed
 * after it is read. fetchData turns the flow-compare list cached for the session into average and
 * maximum rows using the timeSpan, deviceType and locale left by the other two calls. Because the
 * summary reads dataList, prepareData must run first; otherwise every count reads as 0 from the
 * initial empty map.
 */
package com.hs.atic.analysis.report.integration.system;

import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.attack.log.AttackLog;
import com.hs.atic.analysis.report.attack.log.AttackLogDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareChartDataSet;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareView;
import com.hs.atic.analysis.report.flux.flowcompare.TransmitFlowCompareData;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.report.integration.TotalData4InteDataSource;
import com.hs.atic.analysis.report.integration.TransmitZoneOrIpTopNViewData;
import com.hs.atic.analysis.report.integration.ZoneOrIpTopNView;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackCountData;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.util.AticUtil;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 综合分析报表“系统安全防护状况综述部分”数据源.
 *
 */
public class TotalSystemSecurityDs extends IJavaDataSource {
    /**
     * 综合分析报表中的系统或区域异常情况总数.
     */
    private static Integer totalAbnormalCount = 0;
    
    /**
     * Three-space indent placed at the start of the summary text and of each later bullet line,
     * where one extra space follows it.
     */
    private static final String TAB_SPACE = "   ";
    
    /**
     * 四舍五入时使用的偏移量0.5.
     */
    private static final double NUM_05 = 0.5;
    /**
     * 数据结果集.
     */
    private List<AvgAndMaxView> resultList = new ArrayList<AvgAndMaxView>();
    /**
     * 时间跨度.
     */
    private Long timeSpan = 1L;
    
    /**
     * 设备系列.
     */
    private int deviceType;
    
    /**
     * 日程表，又名调度时刻表.
     */
    private String schedule;
    
    /**
     * 综合数据表.
     */
    private Map<String,Integer> dataList = new HashMap<String,Integer>();
    /** 
     * 语言环境. 
     */
    private Locale locale;
    
    /**
     * 攻击类型数据缓存.
     */
    private List<AtackTypeDistribute> attackCountList = new ArrayList<AtackTypeDistribute>();
    
    
    /**
     * Reads the flow-compare list cached for this session and removes it from the cache as soon as
     * it is read. When no list is cached, the previous resultList is returned, which is the
     * initial empty list on a fresh instance. The paging and sort arguments do not change the
     * result; the whole list is returned.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList, String dataSourceId, long sessionId) {
        // 检索缓存数据
        List<FlowCompareForm> tableData = TransmitFlowCompareData.getInstance().getDataList(sessionId);
        
        // 使用完数据后清除数据
        TransmitFlowCompareData.getInstance().removeData(sessionId);
        if (null != tableData) {
            // Rows use timeSpan from prepareData plus deviceType and locale from
            // getPrepareParasMap; with untouched fields the span is 1 and locale is null.
            resultList = ReportAnalysisUtil.processAvgAndMaxData4Table(tableData, timeSpan, deviceType, locale);
        }
        
        return resultList;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // No total count is reported for this data source.
        return 0;
    }
    
    /**
     * Loads the totals read by the summary text. The timeLevel parameter must have at least one
     * value holding a whole number, e.g. "24" gives a timeSpan of 24; Long.parseLong throws
     * NumberFormatException on anything else.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        // 获取查询参数.
        Map<String, List<String>> timeSpanMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);
        // 时间跨度.
        String timeSpanStr = timeSpanMap.get("timeLevel").get(0);
        timeSpan = Long.parseLong(timeSpanStr);
        
        
        // 获取综合分析数据列表
        TotalData4InteDataSource totalData4Inte = new TotalData4InteDataSource();
        // Replaces dataList wholesale; the keys read later are abnormalCount, attackCount and
        // ipCount, each treated as 0 when absent.
        dataList = totalData4Inte.processTotalData(queryCond, sessionId);
        
        // 存放综合分析系统或区域安全的异常情况总数量
        Integer tempIn = dataList.get("abnormalCount");
        // The abnormal total goes into a static field, so it is shared by every instance and holds
        // the value from whichever call ran last; a missing key stores 0.
        setTotalAbnormalCount(tempIn == null ? 0 : dataList.get("abnormalCount"));
        
        return 0;
    }
    
    @Override
    public boolean splitTask(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        return true;
    }
    
    /**
     * Builds the report parameter map, where every value is a single-element list of strings. It
     * also sets locale and deviceType, which fetchData and the private helpers below read.
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond,
        long sessionId) {
        // 获得语言环境
        locale = ReportAnalysisUtil.getCurrentUserLocale4Report(queryCond);
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        
        List<JsonValueItem> jsonValueItem = null;
        
        // 用于存储业务逻辑相关参数.
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        
        // 获取设备名称.
        String deviceName = ReportAnalysisUtil.processDeviceType4SysAndZoneReport(queryCond, datastatConditionForm, map);
        // 设备类型.
        deviceType = datastatConditionForm.getDevSerType();
        
        // 获取自定义方向.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        // String.valueOf turns a null value into "null", which fails the pattern, so a missing or
        // out-of-range direction such as "3" falls back to "1". Only the first item is used, and
        // at least one must exist.
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        if (AticUtil.isNull(direction) || !direction.matches("^(0|1|2)$")) {
            direction = "1";
        }
        // 获取outbound许可开启状态.
        ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
        boolean isSupportOutbound = licenseOutboundService.isSupportOutbound();
        // Without outbound support an empty string is passed instead of the direction, so the
        // chosen direction only reaches the name and logo entries when the license allows it.
        if (!isSupportOutbound) {
            // 不支持
            ReportAnalysisUtil.processCompNameAndLogo4SysAndZoneReport(map, locale, "sys","");
        }else{
            ReportAnalysisUtil.processCompNameAndLogo4SysAndZoneReport(map, locale, "sys", direction);
        }
        
        // 报表标题.
        List<String> zoneReportName = new ArrayList<String>();
        zoneReportName.add(AticUtil.getText("report.total.sys.summary.sysReport", locale));
        map.put("tableTitle", zoneReportName);
        
        // 作者名称.
        List<String> authorName = new ArrayList<String>();
        String userName = ReportAnalysisUtil.getCurrentLogUserName(queryCond);
        
        // 处理字符串以适应html展示.
        userName = ReportAnalysisUtil.getStrContent4HtmlFile(userName, 16);
        
        authorName.add(userName);
        map.put("authorName", authorName);
        
        // 报表类型.
        List<String> reportTypes = new ArrayList<String>();
        reportTypes.add(ReportAnalysisUtil.getReportType(queryCond, locale));
        map.put("reportType", reportTypes);
        
        // 获取开始时间和结束时间.
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        
        // 数据日期.
        List<String> datesOfData = new ArrayList<String>();
        String startDatesOfDataStr = AticUtil.convertTimeLong(datastatConditionForm.getStartTime());
        String endDatesOfDataStr = AticUtil.convertTimeLong(datastatConditionForm.getEndTime());
        String datesOfDataStr = "";
        // When start and end format to the same text the date is shown once; otherwise the
        // localized "to" word joins them with a space on each side.
        if (startDatesOfDataStr.equalsIgnoreCase(endDatesOfDataStr)) {
            datesOfDataStr = startDatesOfDataStr;
        } else {
            datesOfDataStr = startDatesOfDataStr + " " + AticUtil.getText("atic.report.common.to4Report", locale) + " "
                + endDatesOfDataStr;
        }
        
        datesOfData.add(datesOfDataStr);
        map.put("datesOfData", datesOfData);
        
        // 生成时间.
        List<String> createTimes = new ArrayList<String>();
        
        // currentTimeMillis is divided by 1000 so the creation time is passed to convertTimeLong
        // in seconds.
        createTimes.add(AticUtil.convertTimeLong(System.currentTimeMillis() / 1000));
        map.put("createTime", createTimes);
        
        // 日志采集节点名称.
        List<String> deviceNameList = new ArrayList<String>();
        
        // 处理字符串以适应html展示.
        String deviceNameTemp = ReportAnalysisUtil.getStrContent4HtmlFile(deviceName, 16);
        
        deviceNameList.add(deviceNameTemp);
        map.put("logCollector", deviceNameList);
        // The same list object is stored under three keys, so changing it through one key changes
        // all three.
        map.put("cleanReport", deviceNameList);
        map.put("detectReport", deviceNameList);
        
        // 获取模板时刻表.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "schedule");
        schedule = jsonValueItem.get(0).getText();
        // showSchedule is "true" when a schedule text is present and "false" otherwise; the text
        // itself stays in the schedule field for getSchedule.
        if (!AticUtil.isNull(schedule)) {
            List<String> scheduleList = new ArrayList<String>();
            scheduleList.add("true");
            map.put("showSchedule", scheduleList);
        } else {
            List<String> scheduleList = new ArrayList<String>();
            scheduleList.add("false");
            map.put("showSchedule", scheduleList);
        }
        // 安全防护情况分析综述.
        List<String> totalSecurityTextList = new ArrayList<String>();
        // The summary paragraph: the first bullet starts after three spaces, later bullets after
        // four, and each bullet ends with a newline. The bullets are period, IP count, event
        // counts, top attack types, then peak flow with any sixth-part text appended to the same
        // line.
        StringBuffer totalSecurityText = new StringBuffer(TAB_SPACE);
        
        totalSecurityText.append("● ");
        String dataTimeAndZoneStr = AticUtil.getText("report.total.sys.summary.dataTimeAndZoneName", locale);
        Object[] dataTimeAndZoneObjs = {datesOfDataStr};
        dataTimeAndZoneStr = MessageFormat.format(dataTimeAndZoneStr, dataTimeAndZoneObjs);
        totalSecurityText.append(dataTimeAndZoneStr);
        totalSecurityText.append('\n');
        
        // 遭受XX个攻击IP.
        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("● ");
        // IP数量
        int ipCount = dataList.get("ipCount") == null ? 0 : dataList.get("ipCount"); 
        String attackIpCountStr =  "";
        // 设备类型为1时展示异常IP数量，否则展示攻击IP数量.
        if (deviceType == 1) {
            attackIpCountStr = AticUtil.getText("report.total.summary.abnormalIpCount", locale);
        } else {
            attackIpCountStr = AticUtil.getText("report.total.summary.attackIpCount", locale);
        }
        
        Object[] ipCountObjs = {transFormNumber(ipCount)};
        attackIpCountStr = MessageFormat.format(attackIpCountStr, ipCountObjs);
        totalSecurityText.append(attackIpCountStr);
        
        // 获取流量对比数据.
        FlowCompareChartDataSet flowCompareChartDataSet = new FlowCompareChartDataSet();
        // The nested data set is prepared and then fetched directly with page 0 and size 0 to get
        // the flow views for the peak values; the result is cast unchecked to FlowCompareView.
        flowCompareChartDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
        List<FlowCompareView> flowCompareViewList = (List<FlowCompareView>)flowCompareChartDataSet.fetchData(0, 0, null,
            dataSourceId, sessionId);
        // 使用完数据后清除数据.
        TransmitFlowCompareData.getInstance().removeData(sessionId);
        
        totalSecurityText.append('\n');
        // 监测到 XXXXXXXX 攻击.
        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("● ");
        
        AttackLogDataSet attackLogDataSet = new AttackLogDataSet();
        // Attack logs come from fetchDataTotal, and only their drop byte counts are used, summed
        // in the third bullet.
        attackLogDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
        List<AttackLog> attackLogDataSetViewList = (List<AttackLog>) attackLogDataSet.fetchDataTotal(0, 0, null,
            dataSourceId, sessionId);
        String attackCountStr = processAttackLogDataFormat4ThirdSummary(queryCond,attackLogDataSetViewList);
        totalSecurityText.append(attackCountStr);
        
        totalSecurityText.append('\n');
        // 攻击类型.
        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("● ");
        // 获取第四段动态区域数据.
        String attackTypeFormat = processAttackDataFormat4FourthSummary(sessionId);
        totalSecurityText.append(attackTypeFormat);
        
        
        totalSecurityText.append('\n');
        // 峰值流量及攻击数据.
        totalSecurityText.append(TAB_SPACE);
        totalSecurityText.append(' ');
        totalSecurityText.append("● ");
        // 获取第五段动态区域数据.
        String attackDataFormat = processAttackDataFormat4FiveSummary(sessionId,flowCompareViewList,datastatConditionForm);        
        totalSecurityText.append(attackDataFormat);
        
        // 第六段攻击信息.
        String attackInfoFormat = ReportAnalysisUtil.processAttackDataFormat4SixSummary(
            attackCountList, deviceType, sessionId, locale);
        if (!ReportAticUtil.isNull(attackInfoFormat)) {
            totalSecurityText.append(attackInfoFormat);
        }
        
        totalSecurityText.append('\n');
        totalSecurityTextList.add(totalSecurityText.toString());
        map.put("totalSecurityText", totalSecurityTextList);
        
        
        // 存放综合分析系统或区域安全的异常情况总数量
        Integer abnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
        // The count is read again from dataList rather than the static field, so it matches this
        // instance's prepareData.
        processSummary(map, abnormalCount);

        // 处理章节内容
        ReportAnalysisUtil.processChapterContent(map, queryCond,sessionId,locale, this.deviceType);
        
        return map;
    }
    
    /**
     * 处理第四段，攻击类型Top3数据占比.
     *
     * @param sessionId 会话ID
     * @return Top3攻击类型+占比
     */
    private String processAttackDataFormat4FourthSummary(long sessionId) {
        // 检索缓存数据
        List<AtackTypeDistribute> dataListTemp = null;
        // Expects a list cached for this session, since size() is called on it directly. The list
        // is kept in attackCountList for the sixth summary part even after it is removed from the
        // cache.
        dataListTemp = TransmitAttackCountData.getInstance().getDataList(sessionId);
        // 使用完数据后清除数据
        TransmitAttackCountData.getInstance().removeData(sessionId);
        // 把攻击类型放在全局变量里供后面调用.
        attackCountList = dataListTemp;
        // Takes at most the first three entries, e.g. five types give three and two types give
        // two. Names are joined with ',' and the last one ends with ';', as in "A,B;".
        int topnTemp = (dataListTemp.size() < 3) ? dataListTemp.size() : 3;
        
        // Top3攻击数量合计
        Long countNum = 0L;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < topnTemp; i++) {
            buf.append(dataListTemp.get(i).getAttackTypeName());
            
            if (i < topnTemp - 1) {
                buf.append(',');
            } else {
                buf.append(';');
            }
            countNum += dataListTemp.get(i).getCount();
        }
        String attackTypeStr = buf.toString();
        // Top3占比
        String percenet = "0%";
        Integer abnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");// 异常事件总数
        Integer attackCount = dataList.get("attackCount") == null ? 0 : dataList.get("attackCount");// 攻击事件总数
        if (deviceType == 1) {
            if (abnormalCount > 0) {
                // Percentage rounded half up to one decimal: a top-three sum of 37 over 120 events
                // gives 37/120*100 = 30.833; times 10 plus 0.5 is 308.83, floored to 308, divided
                // by 10 gives "30.8%". The denominator is the abnormal count for device type 1 and
                // the attack count otherwise; a zero or missing total leaves "0%".
                double factor = Math.pow(10,1);
                percenet = Math.floor(countNum / ((double)abnormalCount) * 100 * factor + NUM_05) / factor + "%";
            }
        } else {
            if (attackCount > 0) {
                double factor = Math.pow(10,1);
                percenet = Math.floor(countNum / ((double)attackCount) * 100 * factor + NUM_05) / factor + "%";
            }
        }
        // With no type names listed, the no-abnormal text is returned and the computed percentage
        // is not shown.
        if (AticUtil.isNull(attackTypeStr)) {
            return AticUtil.getText("report.total.sys.summary.noabnormal", locale);
        }

        String attackTypeFormat = "";
        if (deviceType == 1) {
            attackTypeFormat = AticUtil.getText("report.total.summary.abnormalTypeCount", locale);
        } else {
            attackTypeFormat = AticUtil.getText("report.total.summary.attackTypeCount", locale);
        }
        Object[] attackTypeObjs = {attackTypeStr, percenet};
        attackTypeFormat = MessageFormat.format(attackTypeFormat, attackTypeObjs);
        return attackTypeFormat;
    }
    
    /**
     * 处理第三段，攻击类型数据格式问题.
     *
     * @param queryCond 查询条件
     * @param attackLogDataSetViewList 攻击日志数据
     * @return 攻击+ 丢包数据
     */
    @SuppressWarnings("unchecked")
    private String processAttackLogDataFormat4ThirdSummary(Map<?, ?> queryCond,List<AttackLog> attackLogDataSetViewList) {
        // 异常事件总数
        Integer abnormalCount = dataList.get("abnormalCount") == null ? 0 : dataList.get("abnormalCount");
        // 攻击事件总数
        Integer attackCount = dataList.get("attackCount") == null ? 0 : dataList.get("attackCount");
        
        // 获取丢包数.
        FlowCompareConditionForm flowCompareConditionForm = new FlowCompareConditionForm();
        // 处理DataSource传参
        ReportAnalysisUtil.processTimeParams(queryCond, flowCompareConditionForm);
        // Sums the drop bytes of every attack log into a Long; the list is iterated directly, so
        // it must be non-null.
        Long totalDropBps = 0L;
        for (AttackLog temp : attackLogDataSetViewList) {
            totalDropBps += temp.getDropBytes();
        }
        // 综合安全分析：XXXXXXXX,XXXXXXXX监测到XXXXXXXX攻击，XXXXXXXX，系统丢包XXXXXXXX。
        if (deviceType == 1) {// 只显示异常事件数量
            // Device type 1 reports only the abnormal event count, formatted through
            // transFormNumber.
            String abnormalCountStr = AticUtil.getText("report.total.summary.abnormalEventCount", locale);
            Object[] abnormalCountObjs = {transFormNumber(abnormalCount)};
            abnormalCountStr = MessageFormat.format(abnormalCountStr, abnormalCountObjs);
            return abnormalCountStr;
        }
        String attackCountStr = AticUtil.getText("report.total.summary.attackEventCount", locale);
        // 统一单位，处理丢包.
        double totalDropBps4Com = totalDropBps;
        // The byte total is passed as a double to conversionFlowUnit and "B" is appended to its
        // text, while the flow rates in the fifth bullet get "bps".
        String totalDropFlow = ReportAnalysisUtil.conversionFlowUnit(totalDropBps4Com);

        // Placeholders are {0} abnormal count, {1} attack count and {2} dropped traffic.
        Object[] attackCountObjs = {transFormNumber(abnormalCount), transFormNumber(attackCount), totalDropFlow + "B"};
        attackCountStr = MessageFormat.format(attackCountStr, attackCountObjs);
        return attackCountStr;
    }
    
    /**
     * 处理第五段，攻防数据格式问题.
     *
     * @param sessionId 会话ID
     * @param flowCompareViewList 流量对比数据
     * @param datastatConditionForm 统计条件
     * @return 峰值流量 + 峰值攻击流量数据
     */
    @SuppressWarnings("unchecked")
    private String processAttackDataFormat4FiveSummary(long sessionId, List<FlowCompareView> flowCompareViewList,
        DataStatConditionForm datastatConditionForm) {
        // 峰值流量，单位默认为bps.
        Long maxInFlow = 0L;
        // 峰值攻击流量，单位默认为bps.
        Long maxAttackFlow = 0L;

        // 此循环计算峰值流量和峰值攻击流量
        for (FlowCompareView temp : flowCompareViewList) {
            // Keeps the largest inbound flow and the largest attack flow over all views; an empty
            // list leaves both at 0.
            maxInFlow = (maxInFlow < temp.getMaxInFlow()) ? temp.getMaxInFlow() : maxInFlow;
            maxAttackFlow = (maxAttackFlow < temp.getMaxAttackFlow()) ? temp.getMaxAttackFlow() : maxAttackFlow;
        }
        
        // 获取遭受攻击的区域或IP TopN数据
        List<ZoneOrIpTopNView> zoneOrIpTopNViewTemp = null;
        // 检索缓存数据
        zoneOrIpTopNViewTemp = TransmitZoneOrIpTopNViewData.getInstance().getDataList(sessionId);
        // 使用完数据后清除数据
        TransmitZoneOrIpTopNViewData.getInstance().removeData(sessionId);

        // The unit is appended after conversionFlowUnit has formatted each peak value.
        String unit = "bps";

        // 统一单位，处理峰值流量和峰值攻击流量
        String maxInFlow4Com = ReportAnalysisUtil.conversionFlowUnit(maxInFlow);
        String maxAttackFlow4Com = ReportAnalysisUtil.conversionFlowUnit(maxAttackFlow);
        
        // 设备类型为1时不展示攻击数据.
        if (deviceType == 1) {
            // 第五段：峰值流量XXXXXXXX，系统既往XXXXXXXXIP未产生攻击
            String attackDataFormat = AticUtil.getText("report.total.sys.summary.noAttackData", locale);
            // For device type 1 only the peak inbound flow fills the text; the attack time and the
            // TopN data are not used, although the TopN cache entry has already been removed.
            Object[] attackDataObjs = {maxInFlow4Com + unit};
            attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
            return attackDataFormat;
        }
        String attackDataFormat = "";
        // 攻击IP--攻击时间统计
        String attackTimeAndCountStr = ReportAnalysisUtil.getAttackTime4SysAndZoneReport(sessionId, datastatConditionForm,locale);
        String attackTime = "";
        String attackCount = "";
        if (!AticUtil.isNull(attackTimeAndCountStr)) {
            // The attack time text must have the form "time#count", e.g. "T#5" gives attackTime
            // "T" and attackCount "5". A text with no '#' splits into one element, and reading
            // index 1 throws ArrayIndexOutOfBoundsException.
            attackTime = attackTimeAndCountStr.split("#")[0];
            attackCount = attackTimeAndCountStr.split("#")[1];
        }
        
        // 正常处理步骤
        if (null != zoneOrIpTopNViewTemp && !zoneOrIpTopNViewTemp.isEmpty()) {
            attackDataFormat = AticUtil.getText("report.total.sys.summary.attackData", locale);
            String attackIp = zoneOrIpTopNViewTemp.get(0).getName();
            String attackDuraData = zoneOrIpTopNViewTemp.get(0).getDisTotalDate();// 既往攻击日期
            Long zoneAttackCount = zoneOrIpTopNViewTemp.get(0).getAttackTimes();
            // Placeholders {0} to {6} are peak flow, peak attack flow, attack time, attack count,
            // entry name, attack times and date text.
            Object[] attackDataObjs = {maxInFlow4Com + unit, maxAttackFlow4Com + unit, attackTime, attackCount,
                    attackIp, zoneAttackCount, attackDuraData};
            attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
        } else if (AticUtil.isNull(attackTimeAndCountStr)) {
            // 第五段：峰值流量XXXXXXXX，峰值攻击量XXXXXXXX
            attackDataFormat = AticUtil.getText("report.total.sys.summary.attackDataOnlyFlow", locale);
            Object[] attackDataObjs = {maxInFlow4Com + unit, maxAttackFlow4Com + unit};
            attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
        } else {
            // 第五段：峰值流量XXXXXXXX,受到XXXXXXXX，共XXXXXXXX次
            attackDataFormat = AticUtil.getText("report.total.sys.summary.attackDataNoAttackIp", locale);
            Object[] attackDataObjs = {maxInFlow4Com + unit, maxAttackFlow4Com + unit, attackTime, attackCount};
            attackDataFormat = MessageFormat.format(attackDataFormat, attackDataObjs);
        }
        return attackDataFormat;
    }
    
    /**
     * 处理综合安全分析 summary（现象建议部分）.
     *
     * @param map 报表参数
     * @param abnormalCount 异常情况总数
     */
    private void processSummary(Map<String, List<String>> map, Integer abnormalCount) {
        // Fills summaryDetail. When abnormalCount is above 0, "1)" carries the phenomenon text
        // chosen by device type and "2)" carries the suggestion. A count of zero gives a single
        // no-abnormal line after "1) " with no trailing newline. abnormalCount is unboxed, so it
        // must be non-null; the caller passes 0 for a missing value.
        StringBuffer summaryText = new StringBuffer(TAB_SPACE);
        
        // 现象部分.
        summaryText.append("1) ");
        // 发现异常安全现象:
        if (abnormalCount > 0) {
            // 设备异常现象
            
            if (deviceType == 1) {
                // 综合安全分析报表，各系统设备异常情况汇总概述部分.
                summaryText.append(AticUtil.getText("report.total.system.summary.abnormal", locale));
            } else {
                summaryText.append(AticUtil.getText("report.total.system.summary1", locale));
            }

            summaryText.append('\n');
            
            // 建议部分.
            summaryText.append(TAB_SPACE);
            summaryText.append(' ');
            summaryText.append("2) ");
            summaryText.append(AticUtil.getText("report.total.system.summary2", locale));
            
            summaryText.append('\n');
        } else {
            // 系统无异常总结
            summaryText.append(AticUtil.getText("report.total.system.summary.noAbnormal", locale));
        }
        
        List<String> summaryTextList = new ArrayList<String>();
        summaryTextList.add(summaryText.toString());
        map.put("summaryDetail", summaryTextList);
    }
    
    /**
     * <p>
     * Description: 将整数格式化为展示用字符串.
     * </p>
     *
     * @param ipCount 待转换数字，Int类型
     * @return 格式化后的字符串
     */
    private String transFormNumber(int ipCount) {
        // Passes the number as decimal text with an empty second argument to
        // CommonUtil.transformNumber; it is used for the IP count and the event counts.
        return CommonUtil.transformNumber(String.valueOf(ipCount), "");
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }
    
    /**
     * 获取综合分析报表中的异常情况总数.
     * 
     * @return 异常情况总数.
     */
    public static Integer getTotalAbnormalCount() {
        // Returns the value most recently stored by any instance's prepareData, or 0 before any
        // call.
        return totalAbnormalCount;
    }

    public static void setTotalAbnormalCount(Integer totalAbnormalCount) {
        // The new value replaces the one shared by all instances.
        TotalSystemSecurityDs.totalAbnormalCount = totalAbnormalCount;
    }
}
