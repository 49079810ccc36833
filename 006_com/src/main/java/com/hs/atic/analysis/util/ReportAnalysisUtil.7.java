package com.hs.atic.analysis.util;
import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareComparator;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackDurationData;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackTrafficPeak;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackVectorData;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public final class ReportAnalysisUtil
{
    
    /**
     * 
     * processAvgAndMaxData4Table:(表格展示数据处理组装). <br/>
     * 
     * @param tableData tableData
     * @param timeSpan timeSpan
     * @param deviceType deviceType
     * @param locale locale
     * @return return
     */
    public static List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData, Long timeSpan,
        int deviceType, Locale locale)
    {
        List<AvgAndMaxView> resultLists = new ArrayList<AvgAndMaxView>();
        if (null == tableData || tableData.isEmpty())
        {
            return resultLists;
        }
        for (FlowCompareForm form : tableData)
        {
            // Copies the peak values into the plain flow fields, so every sum and maximum below
            // works on peaks, and the caller's forms stay changed after this method returns.
            form.setInFlow(form.getMaxInFlow());
            form.setAttackFlow(form.getMaxAttackFlow());
            form.setOutFlow(form.getMaxOutFlow());
        }
        // 根据时间跨度处理除数
        Long timeNum = getTimeNum(tableData, timeSpan);
        
        // 总流入流量 最大流入流量 最大流入流量产生时间 总丢弃流量 最大丢弃流量 最大丢弃流量产生时间 总流出流量 最大流出流量 最大流出流量产生时间
        Long totalInFlow = tableData.get(0).getInFlow();
        Long maxInFlow = tableData.get(0).getInFlow();
        Long maxInFlowTime = tableData.get(0).getLogTime();
        
        Long totalDropFlow = tableData.get(0).getAttackFlow();
        Long maxDropFlow = tableData.get(0).getAttackFlow();
        Long maxDropFlowTime = tableData.get(0).getLogTime();
        
        Long totalOutFlow = tableData.get(0).getOutFlow();
        Long maxOutFlow = tableData.get(0).getOutFlow();
        Long maxOutFlowTime = tableData.get(0).getLogTime();
        
        // The first element seeds the totals and maxima above, so the loop skips it to avoid
        // counting it twice.
        int i = 0;
        for (FlowCompareForm form : tableData)
        {
            if (i > 0)
            {
                totalInFlow = totalInFlow + form.getInFlow();
                // The time is chosen before the maximum is updated, because both use the same
                // comparison against the old maximum; swapping the two lines would compare against
                // the new maximum and never move the time. A tie keeps the earlier-seen row.
                maxInFlowTime =
                    maxInFlow.longValue() < form.getInFlow().longValue() ? form.getLogTime() : maxInFlowTime;
                maxInFlow = maxInFlow.longValue() < form.getInFlow().longValue() ? form.getInFlow() : maxInFlow;
                
                totalDropFlow = totalDropFlow + form.getAttackFlow();
                maxDropFlowTime =
                    maxDropFlow.longValue() < form.getAttackFlow().longValue() ? form.getLogTime() : maxDropFlowTime;
                maxDropFlow = maxDropFlow.longValue() < form.getAttackFlow().longValue() ? form.getAttackFlow() : maxDropFlow;
                
                totalOutFlow = totalOutFlow + form.getOutFlow();
                maxOutFlowTime =
                    maxOutFlow.longValue() < form.getOutFlow().longValue() ? form.getLogTime() : maxOutFlowTime;
                maxOutFlow = maxOutFlow.longValue() < form.getOutFlow().longValue() ? form.getOutFlow() : maxOutFlow;
            }
            i++;
        }
        // deviceType 1 yields a single row labelled as detected traffic; any other value yields
        // the inbound, dropped and outbound rows.
        if (deviceType == 1)
        {
            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect", locale));
            // Integer division truncates, e.g. a total of 1000 over 3 buckets gives an average of
            // 333.
            inFlow.setAvgValue(totalInFlow / timeNum);
            inFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum), ""));
            inFlow.setMaxValue(maxInFlow);
            inFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));
            inFlow.setLogTime(maxInFlowTime);
            resultLists.add(inFlow);
        }
        else
        {
            
            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in", locale));
            inFlow.setAvgValue(totalInFlow / timeNum);
            inFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum), ""));
            inFlow.setMaxValue(maxInFlow);
            inFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));
            inFlow.setLogTime(maxInFlowTime);
            resultLists.add(inFlow);
            
            AvgAndMaxView dropFlow = new AvgAndMaxView();
            dropFlow.setNameColor(getFontColor("209,78,57"));
            dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack", locale));
            dropFlow.setAvgValue(totalDropFlow / timeNum);
            dropFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalDropFlow / timeNum), ""));
            dropFlow.setMaxValue(maxDropFlow);
            dropFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxDropFlow), ""));
            dropFlow.setLogTime(maxDropFlowTime);
            
            AvgAndMaxView outFlow = new AvgAndMaxView();
            outFlow.setNameColor(getFontColor("94,237,79"));
            outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out", locale));
            // The outbound average is derived as inbound average minus dropped average rather than
            // from totalOutFlow, e.g. 500 - 120 = 380, while the outbound maximum below still
            // comes from the per-row peaks.
            outFlow.setAvgValue(inFlow.getAvgValue() - dropFlow.getAvgValue());
            outFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(inFlow.getAvgValue() - dropFlow.getAvgValue()), ""));
            outFlow.setMaxValue(maxOutFlow);
            outFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxOutFlow), ""));
            outFlow.setLogTime(maxOutFlowTime);
            resultLists.add(outFlow);
        }
        
        return resultLists;
    }

    // 根据时间跨度计算取多少份时间
    private static Long getTimeNum(List<FlowCompareForm> tableData, Long timeSpan)
    {
        if (null == tableData || tableData.isEmpty())
        {
            // Returning 1 keeps a later division by this value from dividing by zero.
            return 1l;
        }
        // Sorts the caller's list in place, newest first, so the first element holds the end time
        // and the last the start time; after this call tableData is in descending logTime order
        // for the rest of processAvgAndMaxData4Table.
        Collections.sort(tableData, FlowCompareComparator.getComparatorByFieldName("logTime", "desc"));
        Long endTime = tableData.get(0).getLogTime();
        Long startTime = tableData.get(tableData.size() - 1).getLogTime();
        Long returnTimeNum = 1l;
        if (timeSpan.equals(2L))
        {
            // Counts hourly buckets including both ends, e.g. a 3 hour spread of 10800000 ms gives
            // 10800000 / 3600000 + 1 = 4; the +1 keeps the divisor at least 1 when all rows share
            // one time.
            returnTimeNum = (endTime - startTime) / 3600000L + 1;
        }
        else if (timeSpan.equals(3L))
        {
            // Daily buckets, e.g. a 2 day spread of 172800000 ms gives 172800000 / 86400000 + 1 =
            // 3.
            returnTimeNum = (endTime - startTime) / 86400000L + 1;
        }
        else
        {
            // Any span other than 2 or 3 is treated as 5 minute buckets, e.g. a 1 hour spread of
            // 3600000 ms gives 3600000 / 300000 + 1 = 13.
            returnTimeNum = (endTime - startTime) / 300000L + 1;
        }
        return returnTimeNum;
    }
    
    /**
     * 
     * processAttackTypeDisChapter:(攻击分布统计章节占位). <br/>
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param deviceType deviceType
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processAttackTypeDisChapter(String reportId, int chartStart, Map<String, List<String>> map,
        int deviceType, Locale locale, long sessionId)
    {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        // The chapter is filled only when the id matches, ignoring case, and the has-data cache
        // holds the exact-case id.
        if (reportId.equalsIgnoreCase("AttackDisCount") && hasDataReportIds.contains("AttackDisCount"))
        {
            List<String> attackDisCount = new ArrayList<String>();
            List<String> attackDisCountChartName = new ArrayList<String>();
            List<String> timeDestributionName = new ArrayList<String>();
            List<String> attackDurationName = new ArrayList<String>();
            List<String> attackTrafficPeakName = new ArrayList<String>();
            if (deviceType == 1)
            {
                attackDisCountChartName.add(AticUtil.getText("report.detect.attackDisChartName", locale));
                timeDestributionName.add(AticUtil.getText("report.detect.timeDestribution", locale));
                attackDurationName.add(AticUtil.getText("report.detect.attackDuration", locale));
                attackTrafficPeakName.add(AticUtil.getText("report.detect.attackTrafficPeak", locale));
            }
            else
            {
                attackDisCountChartName.add(AticUtil.getText("report.clean.attackDisChartName", locale));
                timeDestributionName.add(AticUtil.getText("reprot.clean.timeDestribution", locale));
                attackDurationName.add(AticUtil.getText("reprot.clean.attackDuration", locale));
                attackTrafficPeakName.add(AticUtil.getText("reprot.clean.attackTrafficPeak", locale));
            }
            
            // Titles are prefixed with the chapter number, e.g. chartStart 3 gives "3." followed
            // by the localized text.
            attackDisCount.add(chartStart + "." + AticUtil.getText("report.cleanAndDetect.attackAndAbnormal", locale));
            map.put("attackDisCount", attackDisCount);
            map.put("attackDisCountChartName", attackDisCountChartName);
            map.put("timeDestributionName", timeDestributionName);
            map.put("attackDurationName", attackDurationName);
            map.put("attackTrafficPeakName", attackTrafficPeakName);
        }
    }
    
    /**
     * 
     * processAttackTopNChapter:(攻击目的TOPN流量展示). <br/>
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param deviceType deviceType
     * @param sessionId sessionId
     */
    public static void processAttackTopNChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, int deviceType, long sessionId)
    {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("AbnormalOrAttackTopN") && hasDataReportIds.contains("AbnormalOrAttackTopN"))
        {
            List<String> abnormalOrAttackTopNList = new ArrayList<String>();
            String titleName = "";
            String columnName = "";
            String titleName2 = "";
            String columnName2 = "";
            String zoneTitleName = "";
            String zoneColumnName = "";
            String zoneTitleName2 = "";
            String zoneColumnName2 = "";
            if (deviceType == 1)
            {
                titleName = AticUtil.getText("atic.analysis.report.ip.tab.feak.bps", locale);
                columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.bps", locale);
                titleName2 = AticUtil.getText("atic.analysis.report.ip.tab.feak.pps", locale);
                columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.pps", locale);
                zoneTitleName = AticUtil.getText("atic.analysis.report.zone.tab.feak.bps", locale);
                zoneColumnName = AticUtil.getText("atic.analysis.report.tab.column.feak.bps", locale);
                zoneTitleName2 = AticUtil.getText("atic.analysis.report.zone.tab.feak.pps", locale);
                zoneColumnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.pps", locale);
            }
            else
            {
                titleName = AticUtil.getText("atic.analysis.report.ip.tab.feak.bps.attack", locale);
                columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps", locale);
                titleName2 = AticUtil.getText("atic.analysis.report.ip.tab.feak.pps.attack", locale);
                columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps", locale);
                zoneTitleName = AticUtil.getText("atic.analysis.report.zone.tab.feak.bps.attack", locale);
                zoneColumnName = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps", locale);
                zoneTitleName2 = AticUtil.getText("atic.analysis.report.zone.tab.feak.pps.attack", locale);
                zoneColumnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps", locale);
            }
            abnormalOrAttackTopNList.add(chartStart + "."
                + AticUtil.getText("atic.analysis.report.tab.attackTopn", locale));
            map.put("abnormalOrAttackTopN", abnormalOrAttackTopNList);
            
            List<String> titleNames = new ArrayList<String>();
            titleNames.add(titleName);
            
            List<String> titleNames2 = new ArrayList<String>();
            titleNames2.add(titleName2);
            
            List<String> columnNames = new ArrayList<String>();
            columnNames.add(columnName);
            
            List<String> columnNames2 = new ArrayList<String>();
            columnNames2.add(columnName2);
            
            List<String> zoneTitleNames = new ArrayList<String>();
            zoneTitleNames.add(zoneTitleName);
            
            List<String> zoneTitleNames2 = new ArrayList<String>();
            zoneTitleNames2.add(zoneTitleName2);
            
            List<String> zoneColumnNames = new ArrayList<String>();
            zoneColumnNames.add(zoneColumnName);
            
            List<String> zoneColumnNames2 = new ArrayList<String>();
            zoneColumnNames2.add(zoneColumnName2);
            
            map.put("titleName", titleNames);
            map.put("titleName2", titleNames2);
            map.put("columnName", columnNames);
            map.put("columnName2", columnNames2);
            map.put("zoneTitleName", zoneTitleNames);
            map.put("zoneTitleName2", zoneTitleNames2);
            map.put("zoneColumnName", zoneColumnNames);
            map.put("zoneColumnName2", zoneColumnNames2);
        }
    }
    
    /**
     * 
     * processFlowTopNChapter:(流量分布top)
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processFlowTopNChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, long sessionId)
    {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("FlowTopN") && hasDataReportIds.contains("FlowTopN"))
        {
            List<String> fluxCompareBPS = new ArrayList<String>();
            String fluxCompartStr = AticUtil.getText("atic.analysis.report.tab.fluxTopn", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("flowTopN", fluxCompareBPS);
        }
    }
    
    /**
     * 
     * processConnCompareChapter:(新建连接对比)
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processConnCompareChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, long sessionId)
    {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("ConnCompare") && hasDataReportIds.contains("ConnCompare"))
        {
            List<String> fluxCompareBPS = new ArrayList<String>();
            String fluxCompartStr = AticUtil.getText("atic.analysis.report.tab.conncompare", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("connCompare", fluxCompareBPS);
        }
    }
    
    /**
     * 
     * processIpLocationTopNChapter:(IP分布top)
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processIpLocationTopNChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, long sessionId)
    {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("IpLocationTopN") && hasDataReportIds.contains("IpLocationTopN"))
        {
            List<String> fluxCompareBPS = new ArrayList<String>();
            String fluxCompartStr = AticUtil.getText("atic.analysis.report.tab.ipLocationTopN", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("ipLocationTopN", fluxCompareBPS);
        }
    }
    
    /**
     * 
     * processChapterContent:(章节内容占位设置). <br/>
     * 
     * @param map map
     * @param queryCond queryCond
     * @param sessionId sessionId
     * @param locale locale
     * @param deviceType deviceType
     */
    public static void processChapterContent(Map<String, List<String>> map, Map<?, ?> queryCond, long sessionId,
        Locale locale, int deviceType)
    {
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "reportIds");
        // Only the first item of each query value is read, and it is assumed present; the text is
        // a comma-separated list.
        String reportIds = jsonValueItem.get(0).getText();
        jsonValueItem = getJsonValueItemList(queryCond, "reportTopns");
        String reportTopns = jsonValueItem.get(0).getText();
        String[] reportIdStr = reportIds.split(",");
        String[] topNValueStr = reportTopns.split(",");
        List<String> reportShowList = new ArrayList<String>();
        reportShowList.add("true");
        /**
         * 获取已有数据的图表ID集合
         */
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        /**
         * 根据输入的id来取章节
         */
        List<String> orderReportIds = new ArrayList<String>();
        for (int i = 0; i < reportIdStr.length; i++)
        {
            // Only ids present in the session's has-data cache are kept, preserving the order
            // given in reportIds.
            if (hasDataReportIds.contains(reportIdStr[i]))
            {
                orderReportIds.add(reportIdStr[i]);
                // The same list instance is shared by every "show" key, so mutating it through one
                // key changes all of them.
                map.put("show" + reportIdStr[i], reportShowList);
                // Indexes topNValueStr with the reportIds index, so reportTopns must have at least
                // as many comma-separated entries as reportIds; an entry of "0" means no TOPN key
                // is set.
                if (!topNValueStr[i].equals("0"))
                {
                    List<String> reportShowTopNList = new ArrayList<String>();
                    reportShowTopNList.add(topNValueStr[i]);
                    // 渲染topN
                    map.put(reportIdStr[i] + "TOPN", reportShowTopNList);
                }
            }
        }
        
        // Numbering starts at 2, and each kept report takes the next number whether or not a
        // chapter method matches it, so the summary gets the number after the last report.
        int chartStart = 2;
        for (String reportId : orderReportIds)
        {
            /**
             * 1.攻击分布统计
             */
            processAttackTypeDisChapter(reportId, chartStart, map, deviceType, locale, sessionId);
            processFlowCompareChapter(reportId, chartStart, map, locale, sessionId);
            processAttackTrendChapter(reportId, chartStart, map, locale, deviceType, sessionId);
            processAttackTopNChapter(reportId, chartStart, map, locale, deviceType, sessionId);
            processAttackEventTopNChapter(reportId, chartStart, map, locale, deviceType, sessionId);
            processFlowTopNChapter(reportId, chartStart, map, locale, sessionId);
            processConnCompareChapter(reportId, chartStart, map, locale, sessionId);
            processIpLocationTopNChapter(reportId, chartStart, map, locale, sessionId);
            chartStart++;
        }
        
        /**
         * x.汇总
         */
        AllReportHaveDataCache.getInstance().removeData(sessionId);
        /**
         * 处理汇总的标题
         */
        List<String> summary = new ArrayList<String>();
        summary.add(chartStart + "." + AticUtil.getText("report.clean.summary", locale));
        map.put("summary", summary);
        
    }
    
    /**
     * 
     * processAttackDataFormat4SixSummary:(报表六要素汇总处理). <br/>
     * 
     * @param attackCountList attackCountList
     * @param deviceType deviceType
     * @param sessionId sessionId
     * @param locale locale
     * @return return
     */
    public static String processAttackDataFormat4SixSummary(List<AtackTypeDistribute> attackCountList, int deviceType,
        long sessionId, Locale locale)
    {
        if (null == attackCountList || attackCountList.isEmpty())
        {
            // An empty string is returned without touching the transmitted caches, so their
            // entries for this session stay in place.
            return "";
        }
        
        // Leading spaces, a line break and a bullet build the indented bullet line placed before
        // the formatted summary.
        StringBuffer totalSecurityText = new StringBuffer("   ");
        totalSecurityText.append('\n');
        totalSecurityText.append("   ");
        totalSecurityText.append(' ');
        totalSecurityText.append("●").append(' ');
        
        // 描述模板
        String attackTypeFormat = "";
        if (deviceType == 1)
        {
            attackTypeFormat = AticUtil.getText("report.total.summary.abnormalInfo", locale);
        }
        else
        {
            attackTypeFormat = AticUtil.getText("report.total.summary.attackInfo", locale);
        }
        // 流量描述
        String multiVector = AticUtil.getText("atic.attack.vector2", locale);
        String trafficPeakTypeName = "";
        List<AtackTypeDistribute> trafficPeakTypeList =
            TransmitAttackTrafficPeak.getInstance().getDataList(sessionId);
        // Each transmitted list is read once and then removed for this session, so a second call
        // with the same sessionId finds nothing and uses the defaults.
        TransmitAttackTrafficPeak.getInstance().removeData(sessionId);
        if (null != trafficPeakTypeList && !trafficPeakTypeList.isEmpty())
        {
            trafficPeakTypeName = trafficPeakTypeList.get(0).getTrafficPeakTypeName();
        }
        // 百分比
        String vectorTypeName = "0";
        List<AtackTypeDistribute> vectorTypeList = TransmitAttackVectorData.getInstance().getDataList(sessionId);
        TransmitAttackVectorData.getInstance().removeData(sessionId);
        if (null != vectorTypeList && !vectorTypeList.isEmpty())
        {
            int num = 0;
            while (num < vectorTypeList.size())
            {
                if (multiVector.equals(vectorTypeList.get(num).getVectorTypeName()))
                {
                    vectorTypeName = vectorTypeList.get(num).getPercentStr();
                }
                num++;
            }
        }
        // 持续时间
        String durationTypeNameStr = "";
        List<AtackTypeDistribute> durationTypeList = TransmitAttackDurationData.getInstance().getDataList(sessionId);
        TransmitAttackDurationData.getInstance().removeData(sessionId);
        if (null != durationTypeList && !durationTypeList.isEmpty())
        {
            durationTypeNameStr = durationTypeList.get(0).getDurationTypeNameStr();
        }
        // 攻击类型
        String attackTypeName = attackCountList.get(0).getAttackTypeName();
        // Argument order must match the placeholders {0} to {3} of the localized template: peak
        // type, vector percentage, duration, attack type.
        Object[] attackTypeObjs = {trafficPeakTypeName, vectorTypeName, durationTypeNameStr, attackTypeName};
        attackTypeFormat = MessageFormat.format(attackTypeFormat, attackTypeObjs);
        
        return totalSecurityText + attackTypeFormat;
    }
    
    /**
     * 
     * conversionFlowUnit:(丢弃流量单位换算). <br/>
     * 
     * @param dropFlow dropFlow
     * @return return
     */
    public static String conversionFlowUnit(double dropFlow)
    {
        // 丢弃流量单位转换
        String flowUnit = "K";
        double totalDropFlow = 0;
        // Values in [0, 1000) stay in K; each further range divides by a power of 1000 and
        // truncates to one decimal, e.g. 1536000 gives 1536000 / 1000000 = 1.536, cut to 1.5G.
        if (dropFlow < 1000 && dropFlow >= 0)
        {
            BigDecimal b = new BigDecimal(dropFlow);
            // ROUND_DOWN truncates toward zero, so 999.99 becomes 999.9 rather than 1000.0.
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000)
        {
            flowUnit = "M";
            BigDecimal b = new BigDecimal(dropFlow / 1000);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000)
        {
            flowUnit = "G";
            BigDecimal b = new BigDecimal(dropFlow / 1000000);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000000L)
        {
            flowUnit = "T";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000000000L)
        {
            flowUnit = "P";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000000L);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000000000000L)
        {
            flowUnit = "E";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000000000L);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1E21)
        {
            flowUnit = "Z";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000000000000L);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1E24)
        {
            flowUnit = "Y";
            BigDecimal b = new BigDecimal(dropFlow / 1E21);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else
        {
            flowUnit = "B";
            BigDecimal b = new BigDecimal(dropFlow / 1E24);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        
        // The number is printed by double-to-string conversion, e.g. "1.5G" or "999.9K".
        return totalDropFlow + flowUnit;
    }
    
    /**
     * 
     * getCurrentUserId:(获取当前用户Id). <br/>
     * 
     * @return return
     */
    public static Long getCurrentUserId()
    {
        // The user is looked up in the action context first, then in the HTTP session of the
        // current request; 0 is returned when neither holds a user id or there is no action
        // context.
        ActionContext ctx = ActionContext.getContext();
        Long currentLogUserId = null;
        User currentUser = null;
        if (null != ctx)
        {
            currentUser = (User)ctx.get("currentUser");
            if (null != currentUser)
            {
                currentLogUserId = currentUser.getUserID();
            }
            // Also reached when a context user exists but its id is null, so the session is then
            // tried as a fallback.
            if (null == currentLogUserId)
            {
                HttpServletRequest request = (HttpServletRequest)ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                if (null != request && null != request.getSession())
                {
                    currentUser = (User)request.getSession().getAttribute("currentUser");
                    if (null != currentUser)
                    {
                        // Returns the session user's id as is, which may be null since this path
                        // skips the default of 0 below.
                        return currentUser.getUserID();
                    }
                }
            }
        }
        if (null == currentLogUserId)
        {
            currentLogUserId = 0L;
        }
        
        return currentLogUserId;
    }
}
