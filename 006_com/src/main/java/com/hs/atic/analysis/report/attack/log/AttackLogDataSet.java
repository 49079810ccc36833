/*
 * Supplies attack-log rows to a report engine data source. prepareData turns the report's query
 * conditions into a shared DataStatConditionForm and checks that the device's data collector is
 * reachable. fetchData and fetchDataTotal then resolve the device and collector, query the
 * data-statistics service, and turn AttackLogForm records into AttackLog display rows. Those rows
 * carry localized status text, zone names, IP domains, HTML summary cells and a drill-down link.
 * Query state, caches of localized text and zone names, and the cell line separator all live in
 * instance fields, so prepareData must run before any fetch. getAllCount returns the count stored
 * by the last service query.
 */
package com.hs.atic.analysis.report.attack.log;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.analysis.util.ReportAticUtil;
import com.hs.atic.analysis.util.ReportCommonUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.util.SystemUtil;
import com.hs.atic.sdk.analysis.form.AttackLogForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * Keeps per-report state in fields rather than locals. Each fetch rebuilds dataList, and each
 * service query overwrites total, so getAllCount reflects only the most recent fetch.
 */
public class AttackLogDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**数据集合*/
    private List<AttackLog> dataList = null;

    /**攻击日志数据统计数量*/
    private Integer total = 0;

    /**
     * Divisor of 8 (1024/128) applied to every row's dropBytes in processAttackLogList; for
     * example, 4096 becomes 512.
     */
    private int unitKB = 1024/128;

    /**
     * Caches localized texts by message key and is filled lazily by processStatus, processZoneName
     * and processAttackLogList. processExactLogLink reads the link title from it, so that text
     * must already be cached. The key does not include the locale, so the first text stored for a
     * key is reused for the life of the instance.
     */
    private Map<String, String> resMap = new HashMap<String, String>();
    /**
     * Maps zone id to display name, so each zone goes through zoneService at most once per
     * instance. This includes ids that resolve to the unknown-zone text.
     */
    private Map<Long, String> zoneInfoMap = new HashMap<Long, String>();

    /**
     * Assigned by each query helper just before it is used.
     */
    private IDataStatService dataStatService;

    /**
     * Assigned in processAttackLogList before any zone lookup. processZoneName needs it to be set
     * for any id not yet in zoneInfoMap.
     */
    private IZoneService zoneService;

    /**
     * Query conditions shared by all methods. prepareData replaces the form with a fresh one, and
     * fetches later overwrite startRow, limit and deviceIp on it, so a later call sees those
     * values until it sets its own.
     */
    private DataStatConditionForm datastatConditionForm = new DataStatConditionForm();

    /**报表安全分区对象*/
    private Map<?, ?> queryCond4Security;

    /**
     * Set by prepareData from the query conditions and exposed through the accessors at the end of
     * the class.
     */
    private Long currentLogUserId;

    /**
     * Line separator placed inside the combined cells built by processDomainCompare and
     * processAbnormalAndAttackType. fetchData and fetchDataTotal set it to "\n" when more than 100
     * rows are requested and to "<br>" otherwise.
     */
    private String nextLineStr = "<br>";
    /**
     *
     * 排序函数
     *
     * @param beSortedList
     * @param sortField
     * @param sortType
     * @return
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List<AttackLog> sortListByField(List<AttackLog> beSortedList,
                                           String sortField, String sortType) {
        // BeanComparator compares the named bean property of two rows. Only the exact string
        // "DESC" reverses the order; any other sortType sorts ascending. The list is sorted in
        // place and the same instance is returned.
        Comparator<AttackLog> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }

        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    /**
     *
     * 处理暴露区域名称
     *
     * @param zoneId
     * @return
     */
    private String processZoneName(Long zoneId){
        // On a cache miss the name comes from zoneService. An id it cannot resolve gets the
        // localized unknown-zone text with the id appended, e.g. zone 7 gives that text followed
        // by "7", and this result is cached like any other name.
        String res = "";
        Locale locale = getLocaleByCondition(queryCond4Security);

        if(!zoneInfoMap.containsKey(zoneId)){
            ZoneInfoForm zoneForm = zoneService.getById(zoneId);
            if(null == zoneForm){
                if(!resMap.containsKey("atic.analysis.common.unknownZone")){
                	resMap.put("atic.analysis.common.unknownZone", ReportAticUtil.getText("atic.analysis.common.unknownZone", locale));
                }
                res = resMap.get("atic.analysis.common.unknownZone") + zoneId;
            }else{
                res = zoneForm.getZoneDesc();
            }
            zoneInfoMap.put(zoneId, res);
        }else{
            res = zoneInfoMap.get(zoneId);
        }

        return res;
    }

    /**
     *
     * 处理返回"状态"
     *
     * @param status
     * @return
     */
    private String processStatus(String status){
        // The raw status code is mapped to a message key through
        // ReportAnalysisUtil.getLogAttackStatus(), and the localized text for that key is cached
        // in resMap, so each key is translated once per instance.
        Locale locale = getLocaleByCondition(queryCond4Security);
        String statusKey = ReportAnalysisUtil.getLogAttackStatus().get(status);
        if(!resMap.containsKey(statusKey)){
        	resMap.put(statusKey, ReportAticUtil.getText(statusKey, locale));
        }
        return resMap.get(statusKey);
    }

    /**
     * 获取攻击日志数据
     *
     * @param pageIndex 页码，小于1时按第一页处理
     * @param pageSize 要获得的记录数量
     * @param sortList 排序字段
     * @param dataSourceId 数据源ID
     * @param sessionId 当前报表的sessionId
     * @return 符合条件的数据列表
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> fetchData(long pageIndex, long pageSize,
                             OrderInfo sortList, String dataSourceId, long sessionId) {
        logger.info("fetch----DeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
        // Requests of more than 100 rows switch the cell separator from HTML breaks to plain
        // newlines. The choice is stored in a field that the row processing reads later.
        if (pageSize > 100) {
            nextLineStr = "\n";
        } else {
            nextLineStr = "<br>";
        }
        List<AttackLogForm> attackLogFormList = null;
        // Both authority checks run against the prepared form. Failing either returns an empty
        // list before any attack-log query is made, and total keeps its previous value.
        if(!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)){
            return new ArrayList<AttackLog>();
        }
        if(!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)){
            return new ArrayList<AttackLog>();
        }

        // Page 0 with size 0 asks for all rows, so the limit becomes Integer.MAX_VALUE; any page
        // number below 1 is treated as page 1.
        if(0 == pageIndex && 0 == pageSize){
            pageSize = 2147483647;
        }
        if(pageIndex < 1){
            pageIndex = 1;
        }
        // Rows are addressed from zero: page 3 with size 20 gives startRow 40 and limit 20.
        datastatConditionForm.setStartRow((int) ((pageIndex - 1)*pageSize));
        datastatConditionForm.setLimit((int) pageSize);
        // A fresh list is created before the query so that processAttackLogList appends to an
        // empty list.
        dataList = new ArrayList<AttackLog>();
        try {
            // Device and collector problems surface as LegoCheckedException from the helper and
            // land in the first catch below. Failures of the statistics service itself are logged
            // inside the helper, which then returns an empty list.
            attackLogFormList = getSingleDeviceData(datastatConditionForm, sortList);
            logger.info("getSingleDeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
            processAttackLogList(attackLogFormList,sessionId);
            logger.info("pocessAttDeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
            // TOPN selection works on the page already fetched into dataList, so it picks from
            // those rows only.
            if(null != datastatConditionForm.getTopn()){
                //如果选择TOPN，将数据集筛选出TOPN的数据给页面
                getTopnData();
            }
        }catch (LegoCheckedException le){
            // Any failure clears partly built rows, so the engine receives an empty list. This
            // includes a duration that does not parse as a long during row processing.
            dataList.clear();
            logger.error("AttackLogDataSet fetchData() LegoCheckedException:"+le.getErrorCode());
        }catch (Exception e){
            dataList.clear();
            logger.error("AttackLogDataSet fetchData() unknow exception!"+e.getMessage());
        }

         logger.info("getSingleDeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date())+".data size:"+dataList.size());
        return dataList;
    }

    /**
     * 获取攻击日志汇总数据
     *
     * @param pageIndex 页码，小于1时按第一页处理
     * @param pageSize 要获得的记录数量
     * @param sortList 排序字段
     * @param dataSourceId 数据源ID
     * @param sessionId 当前报表的sessionId
     * @return 符合条件的数据列表
     */
    @SuppressWarnings("unchecked")
    public List<?> fetchDataTotal(long pageIndex, long pageSize,
                                  OrderInfo sortList, String dataSourceId, long sessionId) {
        // Uses the same separator, authority and paging rules as fetchData. It reads summary rows
        // through getAttackLogTotal and copies them without the display processing.
        logger.info("fetchDataTotal----DeviceData :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
        if (pageSize > 100) {
            nextLineStr = "\n";
        } else {
            nextLineStr = "<br>";
        }
        List<AttackLogForm> attackLogFormList = null;
        if(!ReportAnalysisUtil.checkDeviceAuthority(queryCond4Security, datastatConditionForm)){
            return new ArrayList<AttackLog>();
        }
        if(!ReportAnalysisUtil.checkZoneAuthority(queryCond4Security, datastatConditionForm)){
            return new ArrayList<AttackLog>();
        }

        if(0 == pageIndex && 0 == pageSize){
            pageSize = 2147483647;
        }
        if(pageIndex < 1){
            pageIndex = 1;
        }
        datastatConditionForm.setStartRow((int) ((pageIndex - 1)*pageSize));
        datastatConditionForm.setLimit((int) pageSize);
        dataList = new ArrayList<AttackLog>();
        try {
            attackLogFormList = getSingleDeviceDataTotal(datastatConditionForm, sortList);
            logger.info("getSingleDeviceDataTotal :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
            // Summary rows are copied field by field into AttackLog, with no status text, zone
            // names, domains or links added.
            if(null != attackLogFormList){
                for(AttackLogForm attackLogForm:attackLogFormList){
                    AttackLog attackLog = new AttackLog();
                    AticUtil.copyProperties(attackLogForm, attackLog);
                    dataList.add(attackLog);
                }
            }
            logger.info("getSingleDeviceDataTotal :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()));
            // With TOPN set, the summary rows only decide how many rows to request, and the data
            // is fetched again through getAttackLogTopN. The order is duration when devSerType is
            // 1 and dropped packets otherwise, both descending, and it replaces the caller's sort
            // order.
            if(null != datastatConditionForm.getTopn()){
                int length = 0;
                if(1 == datastatConditionForm.getDevSerType()){
                    sortList = new OrderInfo();
                    sortList.setOrderField("duration");
                    sortList.setOrderType("desc");
                }else {
                    sortList = new OrderInfo();
                    sortList.setOrderField("dropPackets");
                    sortList.setOrderType("desc");
                }
                // The limit is the smaller of the summary row count and TOPN. With TOPN 10, 30
                // summary rows request 10, 4 summary rows request 4, and no summary rows request
                // 0.
                length = dataList.size();
                if(length > datastatConditionForm.getTopn()){
                    length = datastatConditionForm.getTopn();
                }
                // startRow and limit on the shared form are overwritten here, so the paging set
                // above does not apply to the TOPN query.
                datastatConditionForm.setStartRow(0);
                datastatConditionForm.setLimit(length);
                attackLogFormList = getSingleDeviceDataTopN(datastatConditionForm, sortList);
                // The summary rows copied above are dropped, and the processed TOPN rows take their
                // place in dataList. The loop below then sets "-" links on all of them.
                dataList.clear();
                processAttackLogList(attackLogFormList,sessionId);
                for(AttackLog attackLog:dataList){
                    attackLog.setCheckExactLog("-");
                    attackLog.setCheckGraph("-");
                }
            }
        }catch (LegoCheckedException le){
            // As in fetchData, any error leaves an empty list. total may still hold the count from
            // a query that succeeded before the failure.
            dataList.clear();
            logger.error("AttackLogDataSet fetchDataTotal() LegoCheckedException:"+le.getErrorCode());
        }catch (Exception e){
            dataList.clear();
            logger.error("AttackLogDataSet fetchDataTotal() unknow exception!"+e.getMessage());
        }

        logger.info("getSingleDeviceDataTotal :" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date())+".data size:"+dataList.size());
        return dataList;
    }
    /**
     * A null list adds nothing, leaving dataList as the caller prepared it. Otherwise each form
     * becomes one AttackLog appended to dataList, and after the loop one batch step fills the
     * domain and the combined cells for all of dataList.
     */
    private void processAttackLogList(List<AttackLogForm> attackLogFormList, long sessionId){
        if(null == attackLogFormList){
            return;
        }
        // Device type, device id, direction and unit come from the form that prepareData filled,
        // so this method relies on prepareData having run.
        String contextPath = SystemUtil.getContextPath();
        int ddosType = datastatConditionForm.getDevSerType();
        long deviceId = datastatConditionForm.getDeviceId();
        int direction = datastatConditionForm.getDirection();
        int unit = datastatConditionForm.getUnit();
        // zoneService must be set here, before processZoneNameAndIp runs inside the loop.
        zoneService = ReportBisUtil.getZoneService();
        AttackLog attackLog =null;
        // Collects the zone IPs of all rows, comma separated, for a single domain lookup after the
        // loop.
        StringBuffer allZoneIp = new StringBuffer();
        for(AttackLogForm attackLogForm:attackLogFormList){

            attackLog = new AttackLog();
            AticUtil.copyProperties(attackLogForm, attackLog);
            attackLog.setDropBytes(attackLog.getDropBytes()/unitKB);
            processZoneNameAndIp(attackLogForm, attackLog);

            //状态
            String statusStr = processStatus(attackLogForm.getStatus());
            attackLog.setStatus(statusStr);
            // Only status "0" keeps its end time; any other status shows "-". processDomainCompare
            // later leaves that "-" unshortened.
            if(!"0".equals(attackLogForm.getStatus())){
                attackLog.setEndTime("-");
            }

            // 1 表示按包数(pps)统计
            if(unit == 1){
                attackLog.setIpAttackFlowPeak(attackLogForm.getIpAttackPeakPps());
                attackLog.setIpInFlowPeak(attackLogForm.getIpInPeakPps());
            }else{
                attackLog.setIpAttackFlowPeak(attackLogForm.getIpAttackPeakKbps());
                attackLog.setIpInFlowPeak(attackLogForm.getIpInPeakKbps());
            }

            // Device type and id are stamped onto each row so the drill-down link can pass them
            // on.
            attackLog.setDevDdosType(ddosType);
            attackLog.setDeviceId(deviceId);

            //攻击类型
            String abnormalType = ReportAticUtil.processAttackTypeNum2Str(attackLog.getAbnormalType());
            String attackType = ReportAticUtil.processAttackTypeNum2Str(attackLog.getAttackType());

            attackLog.setAbnormalType(abnormalType);
            attackLog.setAttackType(attackType);

            // The duration is parsed as a long before it is formatted. A value that does not parse
            // throws, and the caller's catch then empties the whole result.
            attackLog.setDisplayDuration(ReportAnalysisUtil.longTimeToHMS(Long.parseLong(attackLog.getDuration())));

            //攻击日志明细
            Locale locale = getLocaleByCondition(queryCond4Security);
            // Caches the link title text before processExactLogLink reads it from resMap; without
            // this step the title attribute would contain "null".
            if(!resMap.containsKey("atic.analysis.exact.log.detail")){
            	resMap.put("atic.analysis.exact.log.detail", ReportAticUtil.getText("atic.analysis.exact.log.detail", locale));
            }
            String bisObjValue = "0";
            String checkExactLog = processExactLogLink(bisObjValue, attackLog, ddosType, sessionId, direction,contextPath);
            attackLog.setCheckExactLog(checkExactLog);

            // Rows with an empty zone IP are left out of the lookup string but are still added to
            // dataList.
            if(!AticUtil.isNull(attackLog.getZoneIp())){
                allZoneIp.append(attackLog.getZoneIp()).append(',');
            }
            dataList.add(attackLog);
        }

        // Runs once after the loop, so the domain service is asked once per batch instead of once
        // per row.
        this.processDomainCompare(allZoneIp.toString());
    }

    private void processDomainCompare(String zoneIp){
        if(!AticUtil.isNull(zoneIp) && zoneIp.endsWith(",")){
            zoneIp = zoneIp.substring(0,zoneIp.length() - 1);
        }

        ServiceContext serviceContext = ServiceContext.getInstance();
        IIpDomainService service = serviceContext.getService("ipDomainService", IIpDomainService.class);
        List<IpDomainForm> ipDomainForms = service.getByIps(zoneIp);
        // Each row takes the domain of the first form whose destination IP equals its zone IP,
        // with both expanded to full form so compressed and expanded spellings of one address
        // match. A row without a match keeps the domain it already had.
        for(AttackLog attackLog : dataList){
            for(IpDomainForm form:ipDomainForms){
                if(IPUtil4Atic.convert2CompleteIp(attackLog.getZoneIp()).equals(IPUtil4Atic.convert2CompleteIp(form.getDestIp()))){
                    attackLog.setIpDomain(form.getDomain());
                    break;
                }
            }
            String ipDomain = "";
            // The domain is HTML-encoded and put in parentheses, like the IP and zone name encoded
            // in the cell text below.
            if(!AticUtil.isNull(attackLog.getIpDomain())){
                ipDomain = "(" + AticUtil.htmlEncodeCore(attackLog.getIpDomain()) + ")";
            }

            Locale locale = getLocaleByCondition(queryCond4Security);
            // Builds the location cell: IP label, IP, optional domain, separator, zone label and
            // zone name.
            attackLog.setAttackLogInfo(ReportAticUtil.getText("atic.analysis.common.ip.address", locale) + AticUtil.htmlEncodeCore(attackLog.getDisplayZoneIp()) + ipDomain + nextLineStr + ReportAticUtil.getText("atic.analysis.common.zone", locale) + AticUtil.htmlEncodeCore(attackLog.getZoneName()));

            // Both times drop their first five characters. The end time is shortened only when it
            // is longer than five characters, so "-" stays as it is. The start time is cut without
            // a check and must be at least five characters long.
            String endTime = attackLog.getEndTime().length() > 5 ? attackLog.getEndTime().substring(5) : attackLog.getEndTime();
            attackLog.setAttackLogTimes(ReportAticUtil.getText("atic.analysis.report.time.start",	locale) + attackLog.getAbnormalStartTime().substring(5) + nextLineStr + ReportAticUtil.getText("atic.analysis.report.time.end", locale) + endTime);

            String abnormalAndAttackTypes = processAbnormalAndAttackType(attackLog.getAbnormalType(),attackLog.getAttackType());
            attackLog.setAbnormalAndAttackTypes(abnormalAndAttackTypes);
        }
    }

    /**
     * When attackType is "-", only the abnormal label and types are returned. Otherwise both
     * strings are split on "; ", and abnormal types already named as attack types are dropped.
     * Example: abnormal "A; B; C" with attack "B" fills buf with "A; C; ", which trims to "A; C;",
     * and the last character is cut to leave "A; C".
     */
    private String processAbnormalAndAttackType(String abnormalType,String attackType){
        Locale locale = getLocaleByCondition(queryCond4Security);
        if("-".equals(attackType)){
        	return ReportAticUtil.getText("atic.analysis.report.time.abnormal", locale) + abnormalType;
        }
        List<String> attackTypes = Arrays.asList(attackType.split("; "));
        String abnormalStr = "";
        String[] abnormalTypes = abnormalType.split("; ");
        StringBuffer buf = new StringBuffer();
        for(String abnormalTemp:abnormalTypes){
            if(!attackTypes.contains(abnormalTemp)){
                buf.append(abnormalTemp).append("; ");
            }
        }
        abnormalStr = buf.toString();
        abnormalStr = abnormalStr.trim();
        String returnStr = ReportAticUtil.getText("atic.analysis.report.time.attack", locale) + attackType;
        // When every abnormal type also appears as an attack type, the result holds only the
        // attack label and types. Otherwise the remaining abnormal types follow on a second line.
        if (!AticUtil.isNull(abnormalStr)) {
        	returnStr+= nextLineStr+ReportAticUtil.getText(
					"atic.analysis.report.time.abnormal",
					locale)
					+ abnormalStr.substring(0, abnormalStr.length() -1);
        }
        return returnStr;
    }

    /**
     * Builds an HTML anchor that opens the detail report in a new window. The row's pkid,
     * collector IP, session, device, zone, time range, direction and unit are passed as query
     * parameters.
     */
    private String processExactLogLink(String bisObjValue,AttackLog attackLog,int ddosType,long sessionId,int direction,String contextPath){
        String checkExactLog = null;
        String reportId = "attackLogDetailAnalysis";
        int unit = datastatConditionForm.getUnit();
        // devSerType 0 picks clean_less1day_pps for unit 0 and clean_less2day_pps otherwise.
        // devSerType 1 picks detect_less1day_pps or detect_less2day_pps by the same rule. Any
        // other type keeps detect_less1day_pps.
        String switchOption="detect_less1day_pps";
        if(0 == ddosType){
            if(0 == unit){
                switchOption="clean_less1day_pps";
            }else{
                switchOption="clean_less2day_pps";
            }
        }else if(1 == ddosType){
            if(0 == unit){
                switchOption="detect_less1day_pps";
            }else{
                switchOption="detect_less2day_pps";
            }
        }
        //bis_combobox=0需要保留
        String zoneIpTemp = attackLog.getDisplayZoneIp();
        // IPv6 addresses go into the URL in full, uncompressed form; other values are used as
        // displayed.
        if(IPUtil.isIpv6(zoneIpTemp)){
            zoneIpTemp = IPUtil4Atic.convert2CompleteIpV6(zoneIpTemp);
        }
        // netDevice_combobox is sent as deviceId_devDdosType, so device 12 of type 1 gives "12_1".
        checkExactLog = "<a style='cursor:pointer' title=\"" + resMap.get("atic.analysis.exact.log.detail") + "\" href=\"javascript:window.open('" + contextPath + "/atic/ireport/dataDrill.do?reportId=" + reportId + "&" + "switchOption=" + switchOption
                + "&attackLogPkid=" + attackLog.getPkid() + "&collectorIp=" + attackLog.getCollectorIp() + "&reportSessionId=" + sessionId + "&" + "netDevice_combobox="
                + attackLog.getDeviceId() + "_" + attackLog.getDevDdosType() + "&" + "zone_ip=" + zoneIpTemp + "&" + "zone_combobox="
                + attackLog.getZoneId() + "&" + "bis_combobox=" + bisObjValue + "&"+ "startTime="+attackLog.getAbnormalTime()+"&"+ "endTime="+attackLog.getEndTimeLong() + "&" + "direction_combobox=" + direction+"&"+"unit="+unit+"&"+
                "dataDrillTitle=&IREPORT_WOS_CODE=','_blank');void(0);\" > <img src=\"" + contextPath + "/vsm/atic/resource/skins/images/attacklog.gif\" /> </a>";

        return checkExactLog;
    }

    private void processZoneNameAndIp(AttackLogForm attackLogForm,AttackLog attackLog){
        // A zone IP of "0" together with bizId 0 is shown as "-", and any other IP is shown in
        // compressed form. The zone name comes from the zone id already copied onto the row.
        if(attackLogForm.getZoneIp().equals("0") && attackLogForm.getBizId() == 0){
            attackLog.setDisplayZoneIp("-");
        }else{
            attackLog.setDisplayZoneIp(IPUtil4Atic.compressIP(attackLogForm.getZoneIp()));
        }

        String ZoneName = this.processZoneName(attackLog.getZoneId());
        attackLog.setZoneName(ZoneName);
    }

    private void getTopnData(){
        // Sorts with AttackLogComparator on "duration" for devSerType 1 and on "dropPackets"
        // otherwise, both with "desc". It then keeps the first min(size, TOPN) rows: 25 rows with
        // TOPN 10 keep 10. The sublist is copied into a new ArrayList, and the links of the kept
        // rows are replaced by "-".
        if(1 == datastatConditionForm.getDevSerType()){
            Collections.sort(dataList, new AttackLogComparator("duration","desc"));
        }else {
            Collections.sort(dataList, new AttackLogComparator("dropPackets","desc"));
        }
        int length = dataList.size();
        if(length > datastatConditionForm.getTopn()){
            length = datastatConditionForm.getTopn();
        }
        dataList = new ArrayList<AttackLog>(dataList.subList(0, length));
        for(AttackLog attackLog:dataList){
            attackLog.setCheckExactLog("-");
            attackLog.setCheckGraph("-");
        }
    }

    /**
     * Resolves the device and its collector, then queries attack logs from that collector's IP. A
     * missing device or device IP throws 570502. A missing collector id or collector info throws
     * 570512. A collector with status 2 throws 570504. Errors from the statistics service are only
     * logged, and the empty list created at the start is returned.
     */
    private List<AttackLogForm> getSingleDeviceData(DataStatConditionForm datastatConditionForms,OrderInfo sortList) {
        List<AttackLogForm> attackLogFormList = new ArrayList<AttackLogForm>();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForms.getDeviceId());
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("no device exist,deviceId = " + datastatConditionForms.getDeviceId());
            throw new LegoCheckedException(570502L);
        }

        // The device IP is written onto the shared form, so the statistics query receives it with
        // the other conditions.
        datastatConditionForms.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForms.getDeviceId());
        if(null == collectorId){
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        // Status 2 is logged as offline, and the collector IP is passed through getcleanedMessage
        // before it is logged.
        if(2 == collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            // Without a sort order, null field and direction are passed and the ordering is left
            // to the service.
            if(null != sortList){
                attackLogFormList = dataStatService.getAttackLog(datastatConditionForms,collectorInfo.getIpAddress(),sortList.getOrderField(),sortList.getOrderType());
            }else{
                attackLogFormList = dataStatService.getAttackLog(datastatConditionForms,collectorInfo.getIpAddress(),null,null);
            }
            // The count is queried after the list with the same conditions. If either call throws,
            // total keeps its earlier value.
            total = dataStatService.getAttackLogNum(datastatConditionForms, collectorInfo.getIpAddress());
        }catch (Exception e){
            logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
        }
        return attackLogFormList;
    }

    /**
     * Uses the same checks, error codes and failure handling as getSingleDeviceData; only the
     * query differs, returning summary rows through getAttackLogTotal.
     */
    private List<AttackLogForm> getSingleDeviceDataTotal(DataStatConditionForm datastatConditionForms,OrderInfo sortList) {
        List<AttackLogForm> attackLogFormList = new ArrayList<AttackLogForm>();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForms.getDeviceId());
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("no device exist,deviceId = " + datastatConditionForms.getDeviceId());
            throw new LegoCheckedException(570502L);
        }

        datastatConditionForms.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForms.getDeviceId());
        if(null == collectorId){
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        if(2 == collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            if(null != sortList){
            	attackLogFormList = dataStatService.getAttackLogTotal(datastatConditionForms,collectorInfo.getIpAddress(),sortList.getOrderField(),sortList.getOrderType());
            }else{
            	attackLogFormList = dataStatService.getAttackLogTotal(datastatConditionForms,collectorInfo.getIpAddress(),null,null);
            }
            total = dataStatService.getAttackLogNum(datastatConditionForms, collectorInfo.getIpAddress());
        }catch (Exception e){
            logger.error("getAttackLogTotal rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
        }
        return attackLogFormList;
    }

    /**
     * Uses the same checks as getSingleDeviceData but queries getAttackLogTopN. fetchDataTotal
     * calls it with startRow 0, the TOPN-derived limit and its own sort order.
     */
    private List<AttackLogForm> getSingleDeviceDataTopN(DataStatConditionForm datastatConditionForms,OrderInfo sortList) {
        List<AttackLogForm> attackLogFormList = new ArrayList<AttackLogForm>();
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForms.getDeviceId());
        if(null == firewall || null == firewall.getIpAddress()){
            logger.error("no device exist,deviceId = " + datastatConditionForms.getDeviceId());
            throw new LegoCheckedException(570502L);
        }

        datastatConditionForms.setDeviceIp(firewall.getIpAddress());

        ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForms.getDeviceId());
        if(null == collectorId){
            logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null == collectorInfo){
            logger.error("no collector exist,collectorId = " + collectorId);
            throw new LegoCheckedException(570512L);
        }
        if(2 == collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        dataStatService = ReportAnalysisUtil.getDataStatService();
        try {
            if(null != sortList){
                attackLogFormList = dataStatService.getAttackLogTopN(datastatConditionForms,collectorInfo.getIpAddress(),sortList.getOrderField(),sortList.getOrderType());
            }else{
                attackLogFormList = dataStatService.getAttackLogTopN(datastatConditionForms,collectorInfo.getIpAddress(),null,null);
            }
            total = dataStatService.getAttackLogNum(datastatConditionForms, collectorInfo.getIpAddress());
        }catch (Exception e){
            logger.error("getAttackLogTotal rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
        }
        return attackLogFormList;
    }
    /**
     * Replaces carriage returns and line feeds with "_" so a logged value stays on one log line;
     * null becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
            // Returns the count from the last successful service query, unboxed to long, or 0
            // before any fetch.
            return total;
    }

    /**
     * 根据日志类型和是否显示丢弃包数，隐藏对应的查询条件
     *
     * @param queryCond
     * @param showDropPacket
     * @param logType
     */
    private void processQueryCondition(Map<?, ?> queryCond,boolean showDropPacket,String logType){
        // Hides condition fields by setting their showInfo to "false". dropPacket is hidden when
        // logType is "1" or drop packets are not shown. minAttackFlowPeak is hidden when logType
        // is "1" or drop packets are shown. With logType "1" both are hidden; otherwise exactly
        // one is hidden when both are present. Absent fields are skipped.
        JsonValueObj objDropPacket = (JsonValueObj) queryCond.get("dropPacket");
        JsonValueObj objMinAttackFlowPeak = (JsonValueObj) queryCond.get("minAttackFlowPeak");

        if(null != objDropPacket){
            if("1".equals(logType) || !showDropPacket){
                objDropPacket.setShowInfo("false");
            }
        }
        if(null != objMinAttackFlowPeak){
            if("1".equals(logType) || showDropPacket){
                objMinAttackFlowPeak.setShowInfo("false");
            }
        }
    }

    /**
     * 解析查询参数，并校验数据采集服务器状态
     *
     * @param reportId 标示报表的ID
     * @param dataSourceId 表示要获取数据的数据源ID
     * @param queryCond 查询参数
     * @param sessionId 当前报表的sessionId
     * @throws LegoCheckedException
     */
    @Override
    public int prepareData(String reportId, String dataSourceId,
                           Map<?, ?> queryCond, long sessionId) {
        try {
            // The conditions are kept for later authority checks and locale lookups, and the fresh
            // form drops every value set by an earlier prepareData call.
            queryCond4Security = queryCond;
            List<JsonValueItem> jsonValueItem = null;
            datastatConditionForm = new DataStatConditionForm();

            //1.1获取方向
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
            // Only the first value of each condition is read. A direction that is not all digits
            // falls back to 1.
            String direction = String.valueOf(jsonValueItem.get(0).getValue());
            if(direction.matches("^[\\d]*$")){
                datastatConditionForm.setDirection(Integer.parseInt(direction));
            }else{
                datastatConditionForm.setDirection(1);
            }
            ReportAnalysisUtil.processDirectionQueryCondition(queryCond);

            //1.2 获取设备id信息
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
            String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

            ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

            //1.3获取暴露区域
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
            String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setZoneId(Long.parseLong(zoneId));
            //查询所有暴露区域时，添加区域权限条件
            if(!(AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips") && AnalysisConstants.getInstance().getReportTypeIpsReport()) && 0 == datastatConditionForm.getZoneId()){
                ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
            }



            //1.4 获取业务信息
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
            String bisId = String.valueOf(jsonValueItem.get(0).getValue());


            ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);


            //1.5获取 所在暴露区域IP
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_ip");
            String zoneIp = String.valueOf(jsonValueItem.get(0).getValue());
            datastatConditionForm.setZoneIp(zoneIp);

            //1.6获取时间信息
            ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);

            //1.7获取日志类型
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "logType");
            String logType = String.valueOf(jsonValueItem.get(0).getValue());
            // An empty logType selects abnormal type 0; any other value must parse as an int.
            if(!AticUtil.isNull(logType)){
                datastatConditionForm.setAbnormalType(Integer.parseInt(logType));
            }else{
                datastatConditionForm.setAbnormalType(0);
            }

            //获取log用户ID用于权限控制
            this.currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);

            //1.8获取单位 pps/bps
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit");
            String unit = String.valueOf(jsonValueItem.get(0).getValue());
            // The unit defaults to 0 when empty. Unit 1 selects the packet-based peaks and column
            // titles elsewhere in this class.
            if(!AticUtil.isNull(unit)){
                datastatConditionForm.setUnit(Integer.parseInt(unit));
            }else{
                datastatConditionForm.setUnit(0);
            }


            // TOPN is read only when isBPS is empty; otherwise it is not set on the form here.
            String isBPSStr = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isBPS").get(0).getValue());
            if(AticUtil.isNull(isBPSStr)){

                jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if(!AticUtil.isNull(topn)){
                    datastatConditionForm.setTopn(Integer.parseInt(topn));
                }
            }


            // Whether drop packets are shown depends on the device: device type 5 gets false, and
            // any other result comes from includesV1R1.
            boolean showDropPacket = this.validateDevice();
            datastatConditionForm.setShowDropPacket(showDropPacket);

            //最小丢弃包数
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "dropPacket");
            String dropPacket = String.valueOf(jsonValueItem.get(0).getValue());
            // The minimum drop-packet filter applies only when drop packets are shown and a value
            // is given; otherwise the form keeps its default.
            if(showDropPacket && !AticUtil.isNull(dropPacket)){
                datastatConditionForm.setDropPacket(Long.parseLong(dropPacket));
            }

            //最小流入流量
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minInFlow");
            String minInFlow = String.valueOf(jsonValueItem.get(0).getValue());
            // The minimum in-flow and the minimum attack-flow peak below both default to 0 when
            // empty.
            if(!AticUtil.isNull(minInFlow)){
                datastatConditionForm.setMinInFlow(Long.parseLong(minInFlow));
            }else{
                datastatConditionForm.setMinInFlow(0L);
            }

            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "minAttackFlowPeak");
            String minAttackFlowPeak = String.valueOf(jsonValueItem.get(0).getValue());
            if(!AticUtil.isNull(minAttackFlowPeak)){
                datastatConditionForm.setMinAttackFlowPeak(Long.parseLong(minAttackFlowPeak));
            }else{
                datastatConditionForm.setMinAttackFlowPeak(0L);
            }

            // Field visibility is adjusted on the caller's queryCond map, using the raw logType
            // string.
            this.processQueryCondition(queryCond,showDropPacket,logType);

            //校验数据采集服务器状态
            ICollectorService collectorService = ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
            Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(datastatConditionForm.getDeviceId());
            if(null == collectorId){
                logger.error("no collector exist,firewallId = " + datastatConditionForm.getDeviceId());
                throw new LegoCheckedException(570512L);
            }

            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if(null == collectorInfo){
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            if(2 == collectorInfo.getStatus()){
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + collectorInfo.getIpAddress());
                throw new LegoCheckedException(570504L);
            }
        } catch(LegoCheckedException le){
            // A LegoCheckedException is logged and rethrown to the engine; 0 is returned only when
            // every step above completes.
            logger.error("AttackLogDataSet prepareData happened unknow exception :"+le.getErrorCode()+". " + le.getMessage());
            throw le;
        }
        return 0;
    }

    /**
     * 验证设备列表版本是否包含V1R1
     *
     * @return
     */
    private boolean validateDevice(){
        // A device that is not found leaves the list empty and the result to includesV1R1.
        IAticDeviceService aticDeviceService = ServiceContext.getInstance().getService("aticDeviceService", IAticDeviceService.class);
        AticDevice firewall = aticDeviceService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        if(firewall!=null){
        	//第三方device,抓包不显示丢弃包数
        	if(5==firewall.getDeviceType()){
        		return false;
        	}
            deviceList.add(firewall);
        }
        return ReportCommonUtil.includesV1R1(deviceList);
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,
                                                        String dataSourceId, Map<?, ?> queryCond, long sessionId) {

        // Column titles follow the unit condition: "1" gives the packet-based in-flow and
        // attack-flow peak titles, and anything else, including an empty value, gives the
        // bandwidth titles. They are stored under ipInFlowPeak and ipAttackFlowPeak in the map
        // from ReportAnalysisUtil, replacing any existing entries for those keys.
        String unitValue = "0";
        if(!AticUtil.isNull(ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue())){
            unitValue = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();
        }
        String ipInFlowPeakName = "";
        String ipAttackFlowPeakName = "";
        Locale locale = getLocaleByCondition(queryCond);
        if (unitValue.equals("1")) {// 包
            ipInFlowPeakName = ReportAticUtil.getText("atic.analysis.report.tab.inFlowfeak.pps",locale);
            ipAttackFlowPeakName = ReportAticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps", locale);
        } else {// 流量
            ipInFlowPeakName = ReportAticUtil.getText("atic.analysis.report.tab.inFlowfeak.bps",locale);
            ipAttackFlowPeakName = ReportAticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps", locale);
        }

        Map<String, List<String>> prepareParasMap = ReportAnalysisUtil.getPrepareParasMap(queryCond);

        List<String> ipInFlowPeak = new ArrayList<String>();
        ipInFlowPeak.add(ipInFlowPeakName);
        List<String> ipAttackFlowPeak = new ArrayList<String>();
        ipAttackFlowPeak.add(ipAttackFlowPeakName);

        prepareParasMap.put("ipInFlowPeak", ipInFlowPeak);
        prepareParasMap.put("ipAttackFlowPeak", ipAttackFlowPeak);
        return prepareParasMap;
    }

    /**
     * The locale comes from the first value of the "byInterface" condition, so "en" gives new
     * Locale("en"). A null map, a missing key or a null met along the way returns null, and
     * callers pass that on to ReportAticUtil.getText.
     */
    private Locale getLocaleByCondition(Map<?, ?> queryCond){
        if(null == queryCond){
            return null;
        }

        Locale locale = null;
        try {
            Object byInterfaceObj = queryCond.get("byInterface");
            if(null == byInterfaceObj){
                return null;
            }
            JsonValueObj jvo = (JsonValueObj) byInterfaceObj;
            String localeStr = jvo.getValueList().get(0).getValue();
            locale = new Locale(localeStr);
            return locale;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Returns the user id that prepareData read for permission control; the setter below lets it
     * be replaced from outside.
     */
    public Long getCurrentLogUserId() {
        return currentLogUserId;
    }

    public void setCurrentLogUserId(Long currentLogUserId) {
        this.currentLogUserId = currentLogUserId;
    }
}
