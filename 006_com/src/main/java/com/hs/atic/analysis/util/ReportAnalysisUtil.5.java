package com.hs.atic.analysis.util;

import com.hs.atic.analysis.report.attack.log.AttackExactLog;
import com.hs.atic.analysis.report.dns.topn.DnsGraph;
import com.hs.atic.analysis.report.dns.topn.DnsReplyInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsReplyInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpSrcInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpSrcOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpSrcOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcOutTopNStaticData;
import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.hs.atic.util.AticUtil;
import com.huawei.atic.util.CommonUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers that fetch top-N report data for a session, format attack rate and limit
 * values with their units, and fill chapter maps for report charts.
 */
public final class ReportAnalysisUtil {

    /**
     * Returns the cached top-N list for this session when type 4 is requested. A miss runs
     * prepareData, which is expected to fill the same static holder, and the list is read back
     * from it. The entry is then removed, so each session's data is served once and the holder
     * does not grow. Any other type gets an empty list.
     */
    private static List<DnsGraph> processHttpsSrcIpOutData(int topnType, String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (4 == topnType) {
            Map<Long, List<DnsGraph>> map = HttpsSrcOutTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                dnsTopNFormList = map.get(sessionId);
            } else {
                HttpsSrcOutTopNDataSet httpsSrcOutTopNDataSet = new HttpsSrcOutTopNDataSet();
                httpsSrcOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = HttpsSrcOutTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            HttpsSrcOutTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    /**
     * Same read-or-prepare-then-remove pattern as above, for type 3 and its own holder.
     */
    private static List<DnsGraph> processHttpsSrcIpInData(int topnType, String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (3 == topnType) {
            Map<Long, List<DnsGraph>> map = HttpsSrcInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                dnsTopNFormList = map.get(sessionId);
            } else {
                HttpsSrcInTopNDataSet httpsSrcInTopNDataSet = new HttpsSrcInTopNDataSet();
                httpsSrcInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = HttpsSrcInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            HttpsSrcInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    /**
     * Handles types 2 and 17 alike. After this call the session's entry is gone, so a second call
     * runs prepareData again.
     */
    private static List<DnsGraph> processHttpSrcIpOutData(int topnType, String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (2 == topnType ||
                17 == topnType) {
            Map<Long, List<DnsGraph>> map = HttpSrcOutTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                dnsTopNFormList = map.get(sessionId);
            } else {
                HttpSrcOutTopNDataSet httpSrcOutTopNDataSet = new HttpSrcOutTopNDataSet();
                httpSrcOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = HttpSrcOutTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    /**
     * Handles types 1 and 16 alike, using the HttpSrcIn holder.
     */
    private static List<DnsGraph> processHttpSrcIpInData(int topnType, String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (1 == topnType ||
                16 == topnType) {
            Map<Long, List<DnsGraph>> map = HttpSrcInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                dnsTopNFormList = map.get(sessionId);
            } else {
                HttpSrcInTopNDataSet httpSrcInTopNDataSet = new HttpSrcInTopNDataSet();
                httpSrcInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = HttpSrcInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    /**
     * Handles type 10 only. Other types return an empty list without touching the holder.
     */
    private static List<DnsGraph> processDnsReplyInData(int topnType, String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (10 == topnType) {
            Map<Long, List<DnsGraph>> map = DnsReplyInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                dnsTopNFormList = map.get(sessionId);
            } else {
                DnsReplyInTopNDataSet dnsReplyInTopNDataSet = new DnsReplyInTopNDataSet();
                dnsReplyInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = DnsReplyInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            DnsReplyInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    /**
     * Handles types 7 and 9. The isSrcIp flag chooses which static holder is read and cleared.
     * Both branches run the same DnsRequestOutTopNDataSet, whose prepareData must fill whichever
     * holder is read afterwards.
     */
    private static List<DnsGraph> processDnsQueryOutData(TopNPara4ReportPrepareObj topNPara4ReportPrepareObj) {
        int topnType = topNPara4ReportPrepareObj.getTopnType();
        String reportId = topNPara4ReportPrepareObj.getReportId();
        String dataSourceId = topNPara4ReportPrepareObj.getDataSourceId();
        Map<?, ?> queryCond = topNPara4ReportPrepareObj.getQueryCond();
        long sessionId = topNPara4ReportPrepareObj.getSessionId();
        boolean isSrcIp = topNPara4ReportPrepareObj.isSrcIp();
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (7 == topnType ||
                9 == topnType) {
            if (isSrcIp) {
                Map<Long, List<DnsGraph>> map = DnsRequestSrcIpOutTopNStaticData.getInstance().getDataList();
                if (map.containsKey(sessionId)) {
                    dnsTopNFormList = map.get(sessionId);
                } else {
                    DnsRequestOutTopNDataSet dnsRequestOutTopNDataSet = new DnsRequestOutTopNDataSet();
                    dnsRequestOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                    dnsTopNFormList = DnsRequestSrcIpOutTopNStaticData.getInstance().getDataList().get(sessionId);
                }
                // Only the holder that was read is cleared. The other holder's entry for this
                // session is left in place.
                DnsRequestSrcIpOutTopNStaticData.getInstance().removeData(sessionId);
            } else {
                Map<Long, List<DnsGraph>> map = DnsRequestOutTopNStaticData.getInstance().getDataList();
                if (map.containsKey(sessionId)) {
                    dnsTopNFormList = map.get(sessionId);
                } else {
                    DnsRequestOutTopNDataSet dnsRequestOutTopNDataSet = new DnsRequestOutTopNDataSet();
                    dnsRequestOutTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                    dnsTopNFormList = DnsRequestOutTopNStaticData.getInstance().getDataList().get(sessionId);
                }
                DnsRequestOutTopNStaticData.getInstance().removeData(sessionId);
            }
        }
        return dnsTopNFormList;
    }

    /**
     * Handles types 6 and 8, mirroring the outbound method. DnsRequestInTopNDataSet fills the
     * holder picked by isSrcIp.
     */
    private static List<DnsGraph> processDnsQueryInData(TopNPara4ReportPrepareObj topNPara4ReportPrepareObj) {
        int topnType = topNPara4ReportPrepareObj.getTopnType();
        String reportId = topNPara4ReportPrepareObj.getReportId();
        String dataSourceId = topNPara4ReportPrepareObj.getDataSourceId();
        Map<?, ?> queryCond = topNPara4ReportPrepareObj.getQueryCond();
        long sessionId = topNPara4ReportPrepareObj.getSessionId();
        boolean isSrcIp = topNPara4ReportPrepareObj.isSrcIp();
        List<DnsGraph> dnsTopNFormList = new ArrayList<>();
        if (6 == topnType ||
                8 == topnType) {
            if (isSrcIp) {
                Map<Long, List<DnsGraph>> map = DnsRequestSrcIpInTopNStaticData.getInstance().getDataList();
                if (map.containsKey(sessionId)) {
                    dnsTopNFormList = map.get(sessionId);
                } else {
                    DnsRequestInTopNDataSet dnsRequestInTopN = new DnsRequestInTopNDataSet();
                    dnsRequestInTopN.prepareData(reportId, dataSourceId, queryCond, sessionId);
                    dnsTopNFormList = DnsRequestSrcIpInTopNStaticData.getInstance().getDataList().get(sessionId);
                }
                DnsRequestSrcIpInTopNStaticData.getInstance().removeData(sessionId);
            } else {
                Map<Long, List<DnsGraph>> map = DnsRequestInTopNStaticData.getInstance().getDataList();
                if (map.containsKey(sessionId)) {
                    dnsTopNFormList = map.get(sessionId);
                } else {
                    DnsRequestInTopNDataSet dnsRequestInTopN = new DnsRequestInTopNDataSet();
                    dnsRequestInTopN.prepareData(reportId, dataSourceId, queryCond, sessionId);
                    dnsTopNFormList = DnsRequestInTopNStaticData.getInstance().getDataList().get(sessionId);
                }
                DnsRequestInTopNStaticData.getInstance().removeData(sessionId);
            }
        }
        return dnsTopNFormList;
    }

    /**
     * Maps a unit code to its display suffix. Codes 3 and 4, and any unknown code, give an empty
     * suffix. Code 5 gives the per-mille sign. The callers below compare these returned strings,
     * so changing a suffix changes which peak field they pick.
     */
    public static String getUnitFromIntType(int ppsOrKbps) {
        if (ppsOrKbps == 0) {
            return "pps";
        } else if (ppsOrKbps == 1) {
            return "kbps";
        } else if (ppsOrKbps == 2) {
            return "qps";
        } else if (ppsOrKbps == 3) {
            return "";
        } else if (ppsOrKbps == 4) {
            return "";
        } else if (ppsOrKbps == 5) {
            return "\u2030";
        } else {
            return "";
        }
    }

    /**
     * pps and qps share the packet-rate peak field, and kbps uses the bit-rate field. An empty or
     * other suffix yields 0, which the callers show as "-".
     */
    private static long getMaxAttackPeakByUnit(String unit, AttackExactLog log) {
        long maxAttackPeak;
        if ("pps".equals(unit) || "qps".equals(unit)) {
            maxAttackPeak = log.getMaxAttackPeakPps();
        } else if ("kbps".equals(unit)) {
            maxAttackPeak = log.getMaxAttackPeakbps();
        } else {
            maxAttackPeak = 0;
        }
        return maxAttackPeak;
    }

    /**
     * Builds "first/second", where each value is formatted with its own unit code. A zero value is
     * shown as "-", so a form with both values at 0 gives "-/-".
     */
    public static String getCurrentDis(AttackExactLogForm form) {
        String unit = getUnitFromIntType(form.getPpsOrKbps());
        String currentValue = form.getCurrent() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getCurrent()), unit);
        unit = ReportAnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
        currentValue = currentValue + "/" + (form.getCurrent1() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getCurrent1()), unit));
        return currentValue;
    }

    /**
     * Same format as getCurrentDis, applied to the two limit values.
     */
    public static String getLimitDis(AttackExactLogForm form) {
        String unit = getUnitFromIntType(form.getPpsOrKbps());
        String limitValue = form.getLimit() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getLimit()), unit);
        unit = ReportAnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
        limitValue = limitValue + "/" + (form.getLimit1() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getLimit1()), unit));
        return limitValue;
    }

    /**
     * Code 3 on the first unit switches the label and shows the current and new TCP connection
     * counts. Other codes show rate peaks. For code 3 the suffix is empty, so the counts are
     * formatted without a unit.
     */
    public static String getMaxPeakStr(AttackExactLog log) {
        String unit = ReportAnalysisUtil.getUnitFromIntType(log.getPpsOrKbps());
        String maxPeakStr = ReportAticUtil.getText("atic.analysis.report.attack.flow.peak");
        if (3 == log.getPpsOrKbps()) {
            maxPeakStr = ReportAticUtil.getText("atic.analysis.report.new.currconn.peak");
            maxPeakStr = maxPeakStr + (log.getTcpCurConnNum() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(log.getTcpCurConnNum()), unit));
            unit = ReportAnalysisUtil.getUnitFromIntType(log.getPpsOrKbps1());
            maxPeakStr = maxPeakStr + "/" + (log.getTcpNewConnNum() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(log.getTcpNewConnNum()), unit));
        } else {
            maxPeakStr = maxPeakStr + getMaxPeakStr(log, unit);
        }
        return maxPeakStr;
    }

    /**
     * The first value uses the peak that matches the first unit. The second value is filled only
     * when the second unit is from the other rate family (see getMaxAttackPeakUnitType). For
     * example, pps with kbps shows both peaks, while pps with qps shows the pps peak and then
     * "/-".
     */
    private static String getMaxPeakStr(AttackExactLog log, String unit) {
        String maxPeakStr = "";
        long maxAttackPeak = getMaxAttackPeakByUnit(unit, log);
        maxPeakStr = maxPeakStr + (maxAttackPeak == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(maxAttackPeak), unit));
        String unitTpye = ReportAnalysisUtil.getUnitFromIntType(log.getPpsOrKbps1());
        maxAttackPeak = getMaxAttackPeakUnitType(log, unit, unitTpye);
        maxPeakStr = maxPeakStr + "/" + (maxAttackPeak == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(maxAttackPeak), unitTpye));
        return maxPeakStr;
    }

    /**
     * Cross-family rule. A pps or qps first unit takes a second value only when the second unit is
     * kbps, and a kbps first unit only when the second is pps or qps. Any other pairing gives 0.
     */
    private static long getMaxAttackPeakUnitType(AttackExactLog log, String unit, String unitType) {
        long maxAttackPeak;
        if ("pps".equals(unit) || "qps".equals(unit)) {
            maxAttackPeak = getMaxAttackPeakKbpsUnitType(log, unitType);
        } else if ("kbps".equals(unit)) {
            maxAttackPeak = getMaxAttackPeakPpsOrQpsUnitType(log, unitType);
        } else {
            maxAttackPeak = 0;
        }
        return maxAttackPeak;
    }

    /**
     * Reached when the first unit is kbps. It returns the packet-rate peak for a pps or qps second
     * unit, and 0 otherwise.
     */
    private static long getMaxAttackPeakPpsOrQpsUnitType(AttackExactLog log, String unitType) {
        long maxAttackPeak = 0;
        if ("pps".equals(unitType) || "qps".equals(unitType)) {
            maxAttackPeak = getMaxAttackPeakByUnit(unitType, log);
        } else {
            maxAttackPeak = 0;
        }
        return maxAttackPeak;
    }

    /**
     * Reached when the first unit is pps or qps. It returns the bit-rate peak only for a kbps
     * second unit.
     */
    private static long getMaxAttackPeakKbpsUnitType(AttackExactLog log, String unitTpye) {
        long maxAttackPeak = 0;
        if ("kbps".equals(unitTpye)) {
            maxAttackPeak = getMaxAttackPeakByUnit(unitTpye, log);
        } else {
            maxAttackPeak = 0;
        }
        return maxAttackPeak;
    }

    /**
     * Unlike the AttackExactLogForm overload, the second limit and its "/" separator are added
     * only when the form reports multiple current values. Otherwise a single value or "-" is
     * returned.
     */
    public static String getLimitDis(AttackTopnForm form) {
        String unit = getUnitFromIntType(form.getPpsOrKbps());
        String limitValue = form.getLimit() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getLimit()), unit);
        if (form.isIsMultiCurrent()) {
            unit = ReportAnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
            limitValue = limitValue + "/" + (form.getLimit1() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getLimit1()), unit));
        }
        return limitValue;
    }

    /**
     * A non-integrated report always needs a query. An integrated report needs one only if
     * reportId appears in the comma-separated reportIds list. The match ignores case but not
     * surrounding spaces, so a list of "A, B" does not match "B". An empty list means no query.
     */
    public static boolean checkNeedQuery4InteReport(Map<?, ?> queryCond, String reportId) {
        // Takes the first item's value and turns it into a string. Only a case-insensitive "true"
        // marks an integrated report.
        String isInteReport = String.valueOf(getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")) {
            boolean needQuery = false;
            String reportIds = String.valueOf(getJsonValueItemList(queryCond, "reportIds").get(0).getValue());
            if (!AticUtil.isNull(reportIds)) {
                String[] reportIdStr = reportIds.split(",");
                for (int i = 0; i < reportIdStr.length; i++) {
                    if (reportId.equalsIgnoreCase(reportIdStr[i])) {
                        needQuery = true;
                        break;
                    }
                }
                return needQuery;
            } else {
                return needQuery;
            }
        } else {
            return true;
        }
    }

    /**
     * Adds the chapter entry only when the report is FluxCompareBPS and the session's has-data
     * cache lists it. The title is numbered with chartStart, so chartStart 3 gives "3.<peak flow
     * text>".
     */
    public static void processFlowCompareChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, long sessionId) {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("FluxCompareBPS") && hasDataReportIds.contains("FluxCompareBPS")) {
            List<String> fluxCompareBPS = new ArrayList<>();
            String fluxCompartStr = AticUtil.getText("report.cleanAndDetect.flowCompare.peakFlow", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("fluxCompareBPS", fluxCompareBPS);
        }
    }

    /**
     * The title uses the average-flow text unless checkQueryPeakValue is set, in which case the
     * peak-flow text replaces it. No has-data check is made here.
     */
    public static void processAppFlowDisChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, boolean checkQueryPeakValue) {
        if (reportId.equalsIgnoreCase("AppFlowDis")) {
            List<String> appFluxDis = new ArrayList<>();
            String appFluxDisStr = AticUtil.getText("report.cleanAndDetect.appFluxDis.avgFlow", locale);
            if(checkQueryPeakValue){
                appFluxDisStr = AticUtil.getText("report.cleanAndDetect.appFluxDis.peakFlow", locale);
            }
            appFluxDis.add(chartStart + "." + appFluxDisStr);
            map.put("appFluxDis", appFluxDis);
        }
    }

    /**
     * deviceType 1 selects the detect texts, and every other value selects the clean texts. Both
     * the numbered title and the chart-name list are always put, with one entry each.
     */
    public static void processAttackDisCountChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType) {
        if (reportId.equalsIgnoreCase("AttackDisCount")) {
            List<String> attackDisCount = new ArrayList<>();
            List<String> attackDisCountChartName = new ArrayList<>();
            if (deviceType == 1) {
                attackDisCount.add(chartStart + "." + AticUtil.getText("report.detect.attackDis", locale));
                attackDisCountChartName.add(AticUtil.getText("report.detect.attackDisChartName", locale));
            } else {
                attackDisCount.add(chartStart + "." + AticUtil.getText("report.clean.attackDis", locale));
                attackDisCountChartName.add(AticUtil.getText("report.clean.attackDisChartName", locale));
            }
            map.put("attackDisCount", attackDisCount);
            map.put("attackDisCountChartName", attackDisCountChartName);
        }
    }

    /**
     * The key is always put for AttackDisPacket. Its list holds the numbered title only when
     * deviceType is 0 and is empty otherwise.
     */
    public static void processAttackDisPacketChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType) {
        if (reportId.equalsIgnoreCase("AttackDisPacket")) {
            List<String> attackDisPacket = new ArrayList<>();
            if (deviceType == 0) {
                attackDisPacket.add(chartStart + "." + AticUtil.getText("report.clean.attackDisPacket", locale));
            }
            map.put("attackDisPacket", attackDisPacket);
        }
    }

    /**
     * Requires the session's has-data cache to list AttackTrend. The key is then put with a
     * numbered title only for deviceType 0, and with an empty list for any other deviceType.
     */
    public static void processAttackTrendChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType, long sessionId) {
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("AttackTrend") && hasDataReportIds.contains("AttackTrend")) {
            List<String> attackTrend = new ArrayList<>();
            if (deviceType == 0) {
                attackTrend.add(chartStart + "." + AticUtil.getText("report.clean.attackTrend", locale));
            }
            map.put("attackTrend", attackTrend);
        }
    }

    /**
     * Follows the same deviceType rule as processAttackDisCountChapter: 1 gives the detect texts
     * and anything else gives the clean texts, and both keys are always written.
     */
    public static void processAttackCountChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType) {
        if (reportId.equalsIgnoreCase("AttackCount")) {
            List<String> attackCountList = new ArrayList<>();
            List<String> attackCountChartName = new ArrayList<>();
            if (deviceType == 1) {
                attackCountList.add(chartStart + "." + AticUtil.getText("report.detect.attackCount", locale));
                attackCountChartName.add(AticUtil.getText("report.detect.attackCountChartName", locale));
            } else {
                attackCountList.add(chartStart + "." + AticUtil.getText("report.clean.attackCount", locale));
                attackCountChartName.add(AticUtil.getText("report.clean.attackCountChartName", locale));
            }
            map.put("attackCount", attackCountList);
            map.put("attackCountChartName", attackCountChartName);
        }
    }

}
