/*
 * Supplies the chart data set of the DNS normal/abnormal report to the report engine. prepareData
 * turns the engine's query map into a NormalAbnormalConditionForm and, on the way, resolves the
 * devices in scope and groups their IPs by collector. fetchData then queries each collector and
 * merges rows that share a log time, first collapsing redundant firewall groups when all devices
 * were selected. It pads missing time points and copies the rows into NormalAbnormalView beans.
 * Before padding, the rows, cut to the top N by total when TOPN is set, are posted to
 * TransmitNormalAbnormalData under the session ID for the table data set. prepareData must run
 * before fetchData, because fetchData reads the condition form, device list and collector map that
 * prepareData stores in fields.
 */
package com.hs.atic.analysis.report.dns.normalandexception;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * 报表数据来源类，用于报表生成图形数据
 *
 */
@SuppressWarnings("unchecked")
public class NormalAbnormalChartDataSet extends IJavaDataSource {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * Built by prepareData and read by fetchData and processResult; if building it throws a
     * non-Lego exception the field keeps its earlier value, which is null on first use.
     */
    private NormalAbnormalConditionForm normalAndExceptionConditionForm;
    
    //封装了某个区域下的所有设备
    private List<AticDevice> firewallList;
    
    //采集器对应的设备ip列表
    private Map<String, List<String>> collectorDeviceMap = new HashMap<String, List<String>>();
    
    //是否查询所有的设备（所有冗余防火墙算一组）
    private boolean isAllDetect;
    
    /**
     * The raw query map is kept from prepareData so the device and zone authority checks in
     * queryNormalAndException can read it again.
     */
    private Map<?, ?> queryCond4Security;
    
    /**
     * Filled with the device and zone in processQueryCondition and used for the authority checks
     * in queryNormalAndException.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
    
    /**
     * 准备待执行的查询语句的参数
     * 
     * @param reportId 报表ID
     * @param dataSourceId 数据源ID
     * @param queryCond 查询条件
     * @param sessionId 会话ID
     * @return 查询参数
     */
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // Delegates to ReportAnalysisUtil with the query map only; the report, data source and
        // session IDs are not used.
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    /**
     * 查询生成图形报表的数据
     * 
     * @param reportId 报表ID
     * @param dataSourceId 数据源ID
     * @param queryCond 查询条件
     * @param sessionId 会话ID
     */
    public int prepareData(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // A LegoCheckedException is logged and rethrown to the engine, while any other exception
        // is only logged, so the report goes on with the previous condition form.
        try {
            queryCond4Security = queryCond;
            normalAndExceptionConditionForm = beforeQuery(queryCond, sessionId);
        } catch (LegoCheckedException legoException) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!"
                    + legoException.getMessage());
            throw legoException;
        } catch (Exception e) {
            logger.error("FlowCompareChartDataSet prepareData() unknow exception!"
                    + e.getMessage());
        }

        // Returns 0 whatever the outcome; no row count is reported here.
        return 0;
    }

    /**
     * 获得与当前页对应的数据，本方法必须实现IJavaDataSource类中的同名方法
     * 
     * @param pageIndex 当前页
     * @param pageSize 页大小
     * @param sortList 排序字段（此处未使用）
     * @param dataSourceId 数据源ID
     * @param sessionId 会话ID
     * @return 全部数据的子集
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {
        logger.info("start NormalAbnormalChartDataSet fetchData");
        List<NormalAbnormalView> resultList = new ArrayList<NormalAbnormalView>();
        // Any exception, including one caused by a missing condition form, empties the list, so
        // the engine receives an empty chart instead of an error.
        try {
            List<NormalAbnormalForm> allList = queryNormalAndException(normalAndExceptionConditionForm,
                    sessionId);
            for (NormalAbnormalForm normalAndExceptionForm : allList) {
                // Each merged form, padding rows included, is copied into a view bean for the
                // engine.
                resultList.add((NormalAbnormalView)ReportAnalysisUtil.copyProperties(normalAndExceptionForm,
                        new NormalAbnormalView()));
            }

        } catch (LegoCheckedException legoException) {
            resultList.clear();
            logger.error("NormalAbnormalChartDataSet fetchData() LegoCheckedException :"
                    + legoException.getErrorCode());
        } catch (Exception e) {
            resultList.clear();
            logger.error("NormalAbnormalChartDataSet fetchData() unknow exception!"
                    + e.getMessage());
        }
        logger.info("end NormalAbnormalChartDataSet fetchData");
        return resultList;
    }
    
    /**
     * 提供查询所有数据的个数的方法，本方法必须实现IJavaDataSource类中的同名方法，
     * 此处固定返回0
     * 
     * @param dataSourceId 数据源ID
     * @param sessionId 会话ID
     * @return 0
     */
    public long getAllCount(String dataSourceId, long sessionId) {
        return 0;
    }

    /**
     * 查询所有数据，查询条件来自页面查询模块.
     * 
     * @param normalAndExceptionConditionForms 查询条件
     * @param sessionId 会话ID
     * @return 合并处理后的所有数据
     */
    private List<NormalAbnormalForm> queryNormalAndException(NormalAbnormalConditionForm normalAndExceptionConditionForms, long sessionId) {
        
        IDataStatService dataStatService = ReportAnalysisUtil.getDataStatService();
        List<NormalAbnormalForm> normalAndExceptionFormList = new ArrayList<NormalAbnormalForm>();
        List<NormalAbnormalForm> allList  = new ArrayList<NormalAbnormalForm>();
        
        // Each of the three early exits below sends an empty list through processResult, so no
        // collector is queried, the chart gets no rows and, when a condition form exists, the
        // table receives an empty list for this session.
        if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                normalAndExceptionConditionForms.getTimeSpanType(), sessionId);
        }
        
        //没有区域权限时返回空结果
        if (!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                normalAndExceptionConditionForms.getTimeSpanType(), sessionId);
        }
        // A form that carries a session ID but has an empty zone ID list also ends without any
        // collector query.
        if (null != normalAndExceptionConditionForms.getSessionId()
            && normalAndExceptionConditionForms.getZoneIdList().isEmpty()) {
            return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
                normalAndExceptionConditionForms.getTimeSpanType(), sessionId);
        }
        
        // One query per collector: the shared condition form is rewritten with that collector's
        // device IPs before each call, so the calls depend on running one after another.
        for (Map.Entry<String, List<String>> entry : collectorDeviceMap.entrySet()) {
            normalAndExceptionConditionForms.setDeviceIpList(entry.getValue());
            try {
                normalAndExceptionFormList = dataStatService.queryNormalAndException(normalAndExceptionConditionForms,
                    entry.getKey());
            } catch (Exception e) {
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                        + entry.getKey() + ". " + e.getMessage());
                // A failing collector contributes no rows, and the remaining collectors are still
                // queried.
                normalAndExceptionFormList = new ArrayList<NormalAbnormalForm>();
            }
          logger.info("query normalAndException chart result size : "+normalAndExceptionFormList.size());
            allList.addAll(normalAndExceptionFormList);
        }
        return processResult(ReportAnalysisUtil.getRedunFirewallIpList(firewallList), allList,
            normalAndExceptionConditionForms.getTimeSpanType(), sessionId);
    }
    
    private List<NormalAbnormalForm> processResult(List<List<String>> firewallIpList, List<NormalAbnormalForm> allList,
            int timeType, long sessionId) {
        List<NormalAbnormalForm> result;
        // With every device selected, redundant firewall groups are reduced before summing;
        // otherwise rows are only summed per log time.
        if (isAllDetect) {
            result = processRedundancyAndAdd(firewallIpList, allList);
        } else {
            result = processAdd(allList);
        }
        // Table data is posted only when prepareData produced a condition form.
        if (null != normalAndExceptionConditionForm) {
            List<NormalAbnormalForm> resultForTable;
            if (null == normalAndExceptionConditionForm.getTopn()) {
                resultForTable = result;
            } else {
                // TOPN works on a copy sorted by total descending, so the chart rows keep their
                // time order. Example: TOPN 5 with 3 rows gives length 3; TOPN 2 gives the two
                // largest totals.
                ArrayList<NormalAbnormalForm> tempList = new ArrayList<NormalAbnormalForm>(result);
                Collections.sort(tempList, 
                        NormalAbnormalComparator
                        .getComparatorByFieldName("total", "desc"));
                int length = normalAndExceptionConditionForm.getTopn();
                if (tempList.size() <= normalAndExceptionConditionForm.getTopn()) {
                    length = tempList.size();
                }
                resultForTable = tempList.subList(0, length);
            }
            // The list is copied before fillContinuousTime inserts into result, so the table never
            // receives the padding rows.
            TransmitNormalAbnormalData.getInstance().addDataList(new ArrayList<NormalAbnormalForm>(
                    resultForTable), sessionId);
        }
        
        // Padding starts at the pair at indices 0 and 1, using the gap that the selected time span
        // type maps to.
        fillContinuousTime(result, 0, 1, ReportAnalysisUtil.getGapTime(timeType));
        return result;
    }
    
    /**
     * For each IP group, the rows that retainAll keeps against that group are taken out of
     * flowCompareFormList, which is modified in place, and reduced by processRedundancy0. Rows
     * left over are appended unchanged, and processAdd then sums the combined list per log time.
     */
    public List<NormalAbnormalForm> processRedundancyAndAdd(List<List<String>> ipList,
            List<NormalAbnormalForm> flowCompareFormList) {
        List<NormalAbnormalForm> result = new ArrayList<NormalAbnormalForm>();
        for (List<String> ips : ipList) {
            List<NormalAbnormalForm> allList = new ArrayList<NormalAbnormalForm>(
                    flowCompareFormList);
            allList.retainAll(ips);
            flowCompareFormList.removeAll(allList);
            result.addAll(processRedundancy0(allList));
        }
        result.addAll(flowCompareFormList);
        return processAdd(result);
    }
    
    /**
     * 同一时间点的冗余数据只保留请求数最大的一条
     */
    private List<NormalAbnormalForm> processRedundancy0(List<NormalAbnormalForm> allList) {
        List<NormalAbnormalForm> result = new ArrayList<NormalAbnormalForm>();
        Collections.sort(allList, 
                NormalAbnormalComparator
                .getComparatorByFieldName("logTime", "asc"));
        ListIterator<NormalAbnormalForm> iter = allList.listIterator();
        // endIndex is the last index of the current run of equal log times, and startIndex is its
        // first.
        int endIndex = 0;
        while (iter.hasNext()) {
            NormalAbnormalForm first = iter.next();
            int startIndex = endIndex;
            // A lone last row has nothing to compare with and is kept as is.
            if (!iter.hasNext()) {
                result.add(first);
            }
            while (iter.hasNext()) {
                // An equal time extends the run, and reading continues until a different time or
                // the end of the list.
                boolean is = iter.next().getLogTime() == first.getLogTime();
                if (is) {
                    endIndex ++;
                    if (iter.hasNext()) {
                        continue;
                    }
                }
                // Sorting the sublist reorders that range of allList in place and puts the largest
                // total first. Example: times [1,1,2] with totals [3,8,4] give the run 0..1, keep
                // the row with total 8, then keep the time-2 row as a lone last row.
                List<NormalAbnormalForm> subList = allList.subList(startIndex, endIndex + 1);
                Collections.sort(subList, 
                        NormalAbnormalComparator
                        .getComparatorByFieldName("total", "desc"));
                result.add(subList.get(0));
                if (!is) {
                    endIndex ++;
                    // The new iterator is positioned just before the row that ended the run, so
                    // the outer loop starts the next run with that row.
                    iter = allList.listIterator(iter.previousIndex());
                }
                break;
            }
        }
        return result;
    }
    
    /**
     * 校验参数并转换查询条件
     * @param queryCond
     * @param sessionId
     * @return
     */
    private NormalAbnormalConditionForm beforeQuery(Map<?,?> queryCond, Long sessionId) {
        // Validation only logs, so a null map still reaches processQueryCondition.
        valiateParams(queryCond);
        return processQueryCondition(queryCond,sessionId);
    }
    
    /**
     * 参数校验，正常的时候map不为空
     * @param queryCond
     */
    private void valiateParams(Map<?, ?> queryCond) {
        logger.info("begin to validate normalAndException params.");
        if (null == queryCond) {
            logger.error("map is empty !");
        }
        logger.info("validate normalAndException params successfully");
    }
    
    /**
     * 按时间排序并累加同一时间点的数据
     */
    private List<NormalAbnormalForm> processAdd(List<NormalAbnormalForm> normalAndExceptionFormList){
        Collections.sort(normalAndExceptionFormList, 
                NormalAbnormalComparator
                .getComparatorByFieldName("logTime", "asc"));
        ListIterator<NormalAbnormalForm> iter = normalAndExceptionFormList.listIterator();
        // Each run's values are summed into its first row and the other rows are removed, so both
        // the list and its first row objects change. Example: times [5,5,7] with totals [2,3,4]
        // become time 5 with total 5 and time 7 with total 4.
        while (iter.hasNext()) {
            NormalAbnormalForm first = iter.next();
            while (iter.hasNext()) {
                NormalAbnormalForm next = iter.next();
                if (next.getLogTime() != first.getLogTime()) {
                    // previousIndex is the index of the row with the new time, and restarting the
                    // iterator there makes it the next first row.
                    iter = normalAndExceptionFormList.listIterator(iter.previousIndex());
                    break;
                }
                first.setTotal(first.getTotal() + next.getTotal());
                first.setIlegal(first.getIlegal() + next.getIlegal());
                first.setLarge(first.getLarge() + next.getLarge());
                first.setNormal(first.getNormal() + next.getNormal());
                first.setTtlDenied(first.getTtlDenied() + next.getTtlDenied());
                iter.remove();
            }
        }
        return normalAndExceptionFormList;
    }
    
    /**
     * 补充连续性时间
     * @param normalAndExceptionFormList
     * @param first
     * @param next
     * @param timeSpan
     */
    protected void fillContinuousTime(List<NormalAbnormalForm> normalAndExceptionFormList, int first, int next, 
            int timeSpan){
        // Walks neighbouring pairs in a loop, including inserted rows.
        while (next < normalAndExceptionFormList.size()) {
            NormalAbnormalForm firstForm = normalAndExceptionFormList.get(first);
            NormalAbnormalForm nextForm = normalAndExceptionFormList.get(next);
            long timeGap = nextForm.getLogTime() - firstForm.getLogTime();
            if (timeGap > timeSpan) {
                List<NormalAbnormalForm> normalAbnormalForm = new ArrayList<NormalAbnormalForm>();
                // Inserts timeGap/timeSpan - 1 rows, each one timeSpan after the previous; integer
                // division drops any remainder. Example: times 0 and 30 with span 10 insert rows
                // at 10 and 20.
                for (int i = 1; i < timeGap/timeSpan; i++) {
                    NormalAbnormalForm normalAndExceptionFormGap = new NormalAbnormalForm();
                    normalAndExceptionFormGap.setLogTime((firstForm.getLogTime()) + timeSpan);
                    firstForm = normalAndExceptionFormGap;
                    normalAbnormalForm.add(normalAndExceptionFormGap);
                }
                normalAndExceptionFormList.addAll(next, normalAbnormalForm);
                // The scan resumes at the original next row, now at index first + 1 + inserted
                // count, so inserted rows are not compared again; in the example first becomes 3
                // and next 4, which ends a four-row list.
                first++;
                int nextIndex = first + normalAbnormalForm.size();
                first = nextIndex;
                next = nextIndex + 1;
            } else {
                first++;
                next++;
            }
        }
        
    }
    
    /**
     * 转换查询条件
     * @param queryCond
     * @param sessionId
     * @return
     */
    private NormalAbnormalConditionForm processQueryCondition(Map<?, ?> queryCond,
            Long sessionId) {
        
        logger.info("start to process query condition for normalAndException.");
        NormalAbnormalConditionForm normalAndExceptionConditionForms = new NormalAbnormalConditionForm();
        
        // Each control value is the first item of its JSON list; an empty list or a non-numeric
        // zone or TOPN value throws, and prepareData logs it.
        String deviceId = ReportAnalysisUtil.
                getJsonValueItemList(queryCond, "netDevice_combobox").get(0).getValue();
        
        Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
        // This must run before the query, because it fills firewallList, isAllDetect and
        // collectorDeviceMap, which fetchData uses.
        processDeviceParam(currentLogUserId, deviceId, normalAndExceptionConditionForms);
        Long zoneId = Long.parseLong(ReportAnalysisUtil.
                getJsonValueItemList(queryCond, "zone_combobox").get(0).getValue());
        normalAndExceptionConditionForms.setZoneId(zoneId);
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
        datastatConditionForm.setZoneId(zoneId);
        if (0L == normalAndExceptionConditionForms.getZoneId()) {
            //将zoneid、zoneip加入到查询条件中
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, deviceId, 
                    normalAndExceptionConditionForms, sessionId);
        }
        
        String bizId = ReportAnalysisUtil.
                getJsonValueItemList(queryCond, "bis_combobox").get(0).getValue();
        ReportAnalysisUtil.processServiceCond(normalAndExceptionConditionForms, bizId);
        
        String zoneIp = ReportAnalysisUtil.
                getJsonValueItemList(queryCond, "zone_ip").get(0).getValue();
        // A zone IP that AticUtil.isNull accepts is stored as null, not as the raw string.
        normalAndExceptionConditionForms.setZoneIp(AticUtil.isNull(zoneIp) ? null : zoneIp);
        
        ReportAnalysisUtil.processTimeParams(queryCond, normalAndExceptionConditionForms);
        
        String topn = String.valueOf(ReportAnalysisUtil.
                getJsonValueItemList(queryCond, "TOPN").get(0).getValue());
        // TOPN stays unset when the value is empty, so processResult posts every row to the table.
        if (!AticUtil.isNull(topn)) {
            normalAndExceptionConditionForms.setTopn(Integer.parseInt(topn));
        }
        logger.info("process query condition for normalAndException sucessfully.");
        return normalAndExceptionConditionForms;
    }
    
    /**
     * 处理设备参数
     * @param currentLogUserId
     * @param deviceId
     * @param normalAndExceptionConditionForms
     */
    public void processDeviceParam(Long currentLogUserId, String deviceId, 
            NormalAbnormalConditionForm normalAndExceptionConditionForms){
     // 获取指定区域的所有设备
        firewallList = ReportAnalysisUtil.processDeviceParam4DnsAnalysis(deviceId, normalAndExceptionConditionForms,
                currentLogUserId);
        // 判断是否查询所有设备
        isAllDetect = ReportAnalysisUtil.isAllDetect(deviceId);
        // 有设备时按采集器生成设备ip映射
        if (firewallList.isEmpty()) {
            // With no devices, no collector entries are added here.
            logger.error("query normalAndExceptin error, no devices exist!");
        } else {
            ReportAnalysisUtil.generateCollectorDeviceMap(deviceId, firewallList, collectorDeviceMap);
        }
    }
}
