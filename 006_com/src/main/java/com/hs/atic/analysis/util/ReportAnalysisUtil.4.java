package com.hs.atic.analysis.util;
import com.hs.atic.analysis.report.dns.topn.DnsGraph;
import com.hs.atic.analysis.report.dns.topn.DnsReplyInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.DnsRequestSrcIpOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpHostInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpHostInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpSrcInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpSrcOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpUrlInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpUrlInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcOutTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.SipCalleeInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.SipCalleeInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.SipCallerInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.SipCallerInTopNStaticData;
import com.hs.atic.analysis.report.dns.topn.SipSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.SipSrcInTopNStaticData;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.JsonValueItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReportAnalysisUtil
{
    /**日志记录器logger */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 获取当前查询语言
     * @param queryCond
     * @return
     */
    public static Locale getCurrentUserLocale4Report(Map<?, ?> queryCond){
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String  localLanguageType = null;
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "localLanguageType");
        // String.valueOf turns a null value into "null", which is then passed on as a language
        // tag.
        localLanguageType = String.valueOf(jsonValueItem.get(0).getValue());
        if(!AticUtil.isNull(localLanguageType)){
            // For "zh_CN" this gives language "zh" and country "CN". Any text after a second
            // underscore is dropped.
            if(localLanguageType.contains("_")){
                locale = new Locale(localLanguageType.split("_")[0],localLanguageType.split("_")[1]);
            } else {
                locale = new Locale(localLanguageType);
            }
        }
        logger.info("localLanguageType is " + localLanguageType + ",and now locale is:" + locale.toString());
        return locale;
    }

    /**
     * 针对html文件，在每printHtmlLength个连续的字母、数字或标点字符后插入回车符，使长字符串可以换行
     * @param content
     * @param printHtmlLength
     * @return
     */
    public static String getStrContent4HtmlFile(String content,int printHtmlLength) {
        String bASECHART = "[a-zA-Z0-9]";
        String pUNCHART = "[\"#$&'*+,./:;<=>@^_`|~-]|\\(|\\)|\\[|\\]|\\{|\\}|\\!|\\?|\\%";
        // A printHtmlLength of 0 or less makes the quantifier match empty or fail to compile.
        Pattern htmlKeyPattern = Pattern.compile("(" + bASECHART + "|" + pUNCHART+ "){" + printHtmlLength + "}");
        Matcher macher = null;
        if (null != content) {
            macher = htmlKeyPattern.matcher(content);
        }
        StringBuffer sb = new StringBuffer();
        String tempLend = content;
        // Null or empty content is returned unchanged; matcher is non-null whenever this branch
        // runs.
        if (null != tempLend && tempLend.length() > 0) {
            macher.reset(content);
            sb.delete(0, sb.length());
            int startIndex = 0;
            int endIndex = 0;
            int tempIndex = 0;
            while (macher.find()) {
                startIndex = macher.start();
                endIndex = macher.end();
                
                // Copies the unmatched text between the previous match and this one, so that no
                // characters are lost.
                sb.append(tempLend.substring(tempIndex, startIndex));
                sb.append(tempLend.substring(startIndex, endIndex)).append('\r');
                tempIndex = endIndex;
            }
            // Appends the text after the last match. When nothing matches, endIndex stays 0 and
            // the whole content is kept.
            sb.append(tempLend.substring(endIndex));
            tempLend = sb.toString();
        }
        return tempLend;
    }

    /**
     * Only for integrated reports, where "isInteReport" is "true" in any case, this overrides the
     * form's topn with the per-graph value. Each code pair reads its own key, and codes not listed
     * keep the existing topn. A non-numeric value makes parseInt throw.
     */
    public static void processTopnValue4Inte(DataStatConditionForm datastatConditionForm,
                                             int topnType, Map<?, ?> queryCond)
    {
        List<JsonValueItem> jsonValueItem = null;
        // Expects the key to be present with at least one item; get(0) on an empty list throws.
        String isInteReport = String.valueOf(getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());    //是否综合报表
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
            if (8 == topnType || 9 == topnType) {
                jsonValueItem = getJsonValueItemList(queryCond, "DnsRequestTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                } 
            } else if (6 == topnType || 7 == topnType) {
                jsonValueItem = getJsonValueItemList(queryCond, "SrcIpRequestTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                } 
            } else if (1 == topnType || 2 == topnType) {//查询HTTP源IP TOP N值
                jsonValueItem = getJsonValueItemList(queryCond, "HttpSrcTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                } 
            } else if (14 == topnType) {//查询HTTP URL TOP N值
                jsonValueItem = getJsonValueItemList(queryCond, "HttpURlTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                } 
            } else if (11 == topnType) {//查询SIP源IP TOP N值
                jsonValueItem = getJsonValueItemList(queryCond, "SipSrcTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                } 
            } else if (12 == topnType) {//查询SIP主叫号码 TOP N值
                jsonValueItem = getJsonValueItemList(queryCond, "SipCallerTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                } 
            }
        }
    }

    /**
     * 处理top n graph类型.
     * @param datastatConditionForm
     * @param topnType 图形的topn type
     * @param reportType 数据源类型
     * @param isIn 内向外向
     */
    public static void processTopnType(DataStatConditionForm datastatConditionForm, String topnType,int reportType,Boolean isIn)
    {
        // Only a blank topnType is derived. Attack type 1 goes by the source-IP rules, attack type
        // 0 gives 8 (in) or 9 (out), and any other attack type leaves 0. A non-blank value must
        // parse as an int, or parseInt throws.
        if (AticUtil.isNull(topnType)) {
            int topnTypeInt = 0;
            if (1 == datastatConditionForm.getAttackType()) {
                topnTypeInt = processSrcIp4TopnType(reportType, isIn, datastatConditionForm.getUnit());
            } else if (0 == datastatConditionForm.getAttackType()) {   //TOPN类型
                if (isIn) {
                    topnTypeInt = 8;
                } else {
                    topnTypeInt = 9;
                }
            }
            datastatConditionForm.setTopnType(topnTypeInt);
        } else {
            datastatConditionForm.setTopnType(Integer.parseInt(topnType));
        }
    }

    /**
     * Maps a source-IP report to a topn code: reportType 1 gives 6 (in) or 7 (out), 2 gives 1/2,
     * or 16/17 when unit is 2, and 3 gives 3/4. Any other reportType yields 0. A null isIn or unit
     * throws on unboxing.
     */
    private static int processSrcIp4TopnType(int reportType, Boolean isIn, Integer unit) {
        int topnTypeInt = 0;
        if (1 == reportType) {
            if (isIn) {
                topnTypeInt = 6;
            } else {
                topnTypeInt = 7;
            }
        } else if (2 == reportType) {
            if (isIn) {
                // The unit == 2 variant picks 16/17, which the save, delete and read paths treat
                // the same as 1/2.
                if (unit == 2) {
                    topnTypeInt = 16;
                } else {
                    topnTypeInt = 1;
                }
            } else {
                if (unit == 2) {
                    topnTypeInt = 17;
                } else {
                    topnTypeInt = 2;
                }
            }
        } else if (3 == reportType) {
            if (isIn) {
                topnTypeInt = 3;
            } else {
                topnTypeInt = 4;
            }
        }
        return topnTypeInt;
    }

    /**
     * Dispatches to all three families. Because the topn codes do not overlap, exactly one cache,
     * or none, receives a copy of the list under sessionId.
     */
    public static void processSaveDataToStaticData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType, 
            boolean isSrcIp)
    {
        processDnsSaveData(dnsTopNFormList, sessionId, topnType, isSrcIp);
        processHttpSaveData(dnsTopNFormList, sessionId, topnType);
        processSipSaveData(dnsTopNFormList, sessionId, topnType);
    }

    private static void processSipSaveData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType)
    {
        if (11 == topnType) {
            // A copy is stored, so later changes to the caller's list do not reach the cache.
            SipSrcInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (12 == topnType) {
            SipCallerInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (13 == topnType) {
            SipCalleeInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        }
    }

    private static void processHttpSaveData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType)
    {
        if (1 == topnType || 16 == topnType) {
            HttpSrcInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (2 == topnType || 17 == topnType) {
            HttpSrcOutTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (3 == topnType) {
            HttpsSrcInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (4 == topnType) {
            HttpsSrcOutTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (14 ==  topnType) {
            HttpUrlInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        } else if (15 == topnType) {
            HttpHostInTopNStaticData.getInstance().addDataList(
                    new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
        }
    }

    private static void processDnsSaveData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType, 
            boolean isSrcIp)
    {
        // Codes 6 and 8 share the inbound request caches, and isSrcIp picks between the source-IP
        // cache and the plain one. The delete path must use the same split, or entries stay
        // behind.
        if (6 == topnType || 
                8 == topnType) {
            if (isSrcIp) {
                DnsRequestSrcIpInTopNStaticData.getInstance().addDataList(
                        new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
            } else {
                DnsRequestInTopNStaticData.getInstance().addDataList(
                        new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
            }
        } else if (7 == topnType || 
                9 == topnType) {
            if (isSrcIp) {
                DnsRequestSrcIpOutTopNStaticData.getInstance().addDataList(
                        new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
            } else {
                DnsRequestOutTopNStaticData.getInstance().addDataList(
                        new ArrayList<DnsGraph>(dnsTopNFormList), sessionId);
            }
        } else if (10 == topnType) {
            DnsReplyInTopNStaticData.getInstance().addDataList(new ArrayList<DnsGraph>(dnsTopNFormList),
                    sessionId);
        }
    }

    /**
     * Mirrors processSaveDataToStaticData code for code. Keep the two in step when adding a topn
     * type.
     */
    public static void processDeleteDataToStaticData(long sessionId, int topnType, boolean isSrcIp)
    {
        processDnsQueryAndReplyDelData(sessionId, topnType, isSrcIp);
        processHttpDelData(sessionId, topnType);
        processSipDelData(sessionId, topnType);
    }

    private static void processSipDelData(long sessionId, int topnType)
    {
        if (11 == topnType) {
            SipSrcInTopNStaticData.getInstance().removeData(sessionId);
        } else if (12 == topnType) {
            SipCallerInTopNStaticData.getInstance().removeData(sessionId);
        } else if (13 == topnType) {
            SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
        }
    }

    private static void processHttpDelData(long sessionId, int topnType)
    {
        if (1 == topnType || 16 == topnType) {
            HttpSrcInTopNStaticData.getInstance().removeData(sessionId);
        } else if (2 == topnType || 17 == topnType) {
            HttpSrcOutTopNStaticData.getInstance().removeData(sessionId);
        } else if (3 == topnType) {
            HttpsSrcInTopNStaticData.getInstance().removeData(sessionId);
        } else if (4 == topnType) {
            HttpsSrcOutTopNStaticData.getInstance().removeData(sessionId);
        } else if (14 ==  topnType) {
            HttpUrlInTopNStaticData.getInstance().removeData(sessionId);
        } else if (15 == topnType) {
            HttpHostInTopNStaticData.getInstance().removeData(sessionId);
        }
    }

    private static void processDnsQueryAndReplyDelData(long sessionId, int topnType,
            boolean isSrcIp)
    {
        if (6 == topnType || 
                8 == topnType) {
            if (isSrcIp) {
                DnsRequestSrcIpInTopNStaticData.getInstance().removeData(sessionId);
            } else {
                DnsRequestInTopNStaticData.getInstance().removeData(sessionId);
            }
        } else if (7 == topnType || 
                9 == topnType) {
            if (isSrcIp) {
                DnsRequestSrcIpOutTopNStaticData.getInstance().removeData(sessionId);
            } else {
                DnsRequestOutTopNStaticData.getInstance().removeData(sessionId);
            }
        } else if (10 == topnType) {
            DnsReplyInTopNStaticData.getInstance().removeData(sessionId);
        }
    }

    /**
     * Runs every per-type loader, but each one only does work when topnType matches its own code,
     * so at most one cache is filled and then drained. Codes 1/16, 2/17, 6/8 and 7/9 share one
     * list each. An unmapped code such as 5 gets a fresh empty list.
     */
    public static List<DnsGraph> getDataFromStaticData(TopNPara4ReportPrepareObj topNPara4ReportPrepareObj)
    {
        int topnType = topNPara4ReportPrepareObj.getTopnType();
        String reportId = topNPara4ReportPrepareObj.getReportId();
        String dataSourceId = topNPara4ReportPrepareObj.getDataSourceId();
        Map<?, ?> queryCond = topNPara4ReportPrepareObj.getQueryCond();
        long  sessionId = topNPara4ReportPrepareObj.getSessionId();
        Map<Integer, List<DnsGraph>> dataMap4TopnType = new HashMap<Integer, List<DnsGraph>>();
        
        List<DnsGraph> dnsTopNHttpSrcIpIn = processHttpSrcIpInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(1, dnsTopNHttpSrcIpIn);
        dataMap4TopnType.put(16, dnsTopNHttpSrcIpIn);
        List<DnsGraph> dnsTopNHttpSrcIpOut = processHttpSrcIpOutData(topnType, reportId, 
                dataSourceId, queryCond, 
                sessionId);
        dataMap4TopnType.put(2, dnsTopNHttpSrcIpOut);
        dataMap4TopnType.put(17, dnsTopNHttpSrcIpOut);
        List<DnsGraph> dnsTopNHttpsSrcIpIn = processHttpsSrcIpInData(topnType, reportId, 
                dataSourceId, queryCond, sessionId);
        dataMap4TopnType.put(3, dnsTopNHttpsSrcIpIn);
        List<DnsGraph> dnsTopNHttpsSrcIpOut = processHttpsSrcIpOutData(topnType, reportId,
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(4, dnsTopNHttpsSrcIpOut);
        List<DnsGraph> dnsTopNDnsQueryIn = processDnsQueryInData(topNPara4ReportPrepareObj);
        dataMap4TopnType.put(6, dnsTopNDnsQueryIn);
        dataMap4TopnType.put(8, dnsTopNDnsQueryIn);
        List<DnsGraph> dnsTopNDnsQueryOut = processDnsQueryOutData(topNPara4ReportPrepareObj);
        dataMap4TopnType.put(7, dnsTopNDnsQueryOut);
        dataMap4TopnType.put(9, dnsTopNDnsQueryOut);
        List<DnsGraph> dnsTopNDnsReplyIn = processDnsReplyInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(10, dnsTopNDnsReplyIn);

        List<DnsGraph> dnsTopNSipSrcIpIn = processSipSrcIpInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(11, dnsTopNSipSrcIpIn);

        List<DnsGraph> dnsTopNSipCallerIn = processSipCallerInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(12, dnsTopNSipCallerIn);

        List<DnsGraph> dnsTopNSipCalleeIn = processSipCalleeInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(13, dnsTopNSipCalleeIn);

        List<DnsGraph> dnsTopNHttpUrlIn = processHttpUrlInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(14, dnsTopNHttpUrlIn);

        List<DnsGraph> dnsTopNHttpHostIn = processHttpHostInData(topnType, reportId, 
                dataSourceId, queryCond,
                sessionId);
        dataMap4TopnType.put(15, dnsTopNHttpHostIn);
        
        if (dataMap4TopnType.containsKey(topnType)) {
            return dataMap4TopnType.get(topnType);
        } else {
            return new ArrayList<DnsGraph>();
        }
    }

    private static List<DnsGraph> processSipCalleeInData(int topnType, String reportId, 
            String dataSourceId, Map<?, ?> queryCond,
            long  sessionId)
    {
        List<DnsGraph> dnsTopNFormList = new ArrayList<DnsGraph>();
        if (13 == topnType) {
            Map<Long, List<DnsGraph>> map = SipCalleeInTopNStaticData.getInstance().getDataList();
            // A cached entry is served as-is; otherwise prepareData is expected to store the
            // result under this sessionId, and the list is read back from the cache.
            if (map.containsKey(sessionId)) {
                //如果sessionId存在，则直接取值。不存在，则生成统计数据
                dnsTopNFormList = map.get(sessionId);
            } else {
                SipCalleeInTopNDataSet sipCalleeInTopNDataSet = new SipCalleeInTopNDataSet();
                sipCalleeInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                // If prepareData stored nothing for this session, this is null and null is
                // returned to the caller.
                dnsTopNFormList = SipCalleeInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            //取完数据后删除sessionId对应的统计数据
            SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
        }
        // The entry is removed in both branches, so a second call with the same sessionId
        // recomputes via prepareData.
        return dnsTopNFormList;
    }

    private static List<DnsGraph> processSipCallerInData(int topnType, String reportId, 
            String dataSourceId, Map<?, ?> queryCond,
            long  sessionId)
    {
        List<DnsGraph> dnsTopNFormList = new ArrayList<DnsGraph>();
        if (12 == topnType) {
            Map<Long, List<DnsGraph>> map = SipCallerInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                //如果sessionId存在，则直接取值。不存在，则生成统计数据
                dnsTopNFormList = map.get(sessionId);
            } else {
                SipCallerInTopNDataSet sipCallerInTopNDataSet = new SipCallerInTopNDataSet();
                sipCallerInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = SipCallerInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            //取完数据后删除sessionId对应的统计数据
            SipCallerInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    private static List<DnsGraph> processSipSrcIpInData(int topnType, String reportId, 
            String dataSourceId, Map<?, ?> queryCond,
            long  sessionId)
    {
        List<DnsGraph> dnsTopNFormList = new ArrayList<DnsGraph>();
        if (11 == topnType) {
            Map<Long, List<DnsGraph>> map = SipSrcInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                //如果sessionId存在，则直接取值。不存在，则生成统计数据
                dnsTopNFormList = map.get(sessionId);
            } else {
                SipSrcInTopNDataSet sipSrcInTopNDataSet = new SipSrcInTopNDataSet();
                sipSrcInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = SipSrcInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            //取完数据后删除sessionId对应的统计数据
            SipSrcInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    private static List<DnsGraph> processHttpHostInData(int topnType, String reportId, 
            String dataSourceId, Map<?, ?> queryCond,
            long  sessionId)
    {
        List<DnsGraph> dnsTopNFormList = new ArrayList<DnsGraph>();
        if (15 == topnType) {
            Map<Long, List<DnsGraph>> map = HttpHostInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                //如果sessionId存在，则直接取值。不存在，则生成统计数据
                dnsTopNFormList = map.get(sessionId);
            } else {
                HttpHostInTopNDataSet httpHostInTopNDataSet = new HttpHostInTopNDataSet();
                httpHostInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,
                        sessionId);
                dnsTopNFormList = HttpHostInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            //取完数据后删除sessionId对应的统计数据
            HttpHostInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    private static List<DnsGraph> processHttpUrlInData(int topnType, String reportId, 
            String dataSourceId, Map<?, ?> queryCond,
            long  sessionId)
    {
        List<DnsGraph> dnsTopNFormList = new ArrayList<DnsGraph>();
        if (14 == topnType) {
            Map<Long, List<DnsGraph>> map = HttpUrlInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                //如果sessionId存在，则直接取值。不存在，则生成统计数据
                dnsTopNFormList = map.get(sessionId);
            } else {
                HttpUrlInTopNDataSet httpUrlInTopNDataSet = new HttpUrlInTopNDataSet();
                httpUrlInTopNDataSet.prepareData(reportId, dataSourceId, queryCond,
                        sessionId);
                dnsTopNFormList = HttpUrlInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            //取完数据后删除sessionId对应的统计数据
            HttpUrlInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

}
