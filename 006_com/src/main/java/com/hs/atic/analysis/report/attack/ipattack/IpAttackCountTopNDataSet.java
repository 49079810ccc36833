/*
 * Builds the rows of a report that ranks zone IP and zone pairs by attack count, for a report
 * engine that calls prepareData first and then pages the result with fetchData and getAllCount.
 * prepareData turns the query conditions into a DataStatConditionForm, checks device and zone
 * authority, and asks the data-stat service on one or more collectors for per-device lists. It
 * picks a single device, all detect devices (with redundant firewall groups split by work-time
 * window) or all devices. The lists are merged by zone IP and zone ID, sorted by descending attack
 * count with ties ordered by zone IP and zone ID, and cut to the top N. They are then turned into
 * display rows in the shared dataList field, where repeated display IPs get a countdown suffix and
 * fetchData may re-sort the same list in place.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.IpAttackCountTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.security.ireport.engine.dataset.IJavaDataSource;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.model.vo.JsonValueItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * IpAddrTopN页面数据
 */
public class IpAttackCountTopNDataSet extends IJavaDataSource {
    private Log logger = LogFactory.getInstance( Module.ATIC_CBB_REPORT );
    
    /**
     * Report rows consumed by fetchData and getAllCount; prepareData replaces it with a new list
     * on every run, and a sorted fetchData reorders this same list in place.
     */
    private List<IpAttackCountTopN> dataList = new ArrayList<IpAttackCountTopN>();
    
    /**
     * Reassigned from ReportAnalysisUtil.getDataStatService() inside each query method right
     * before use, so no method relies on an earlier assignment.
     */
    private IDataStatService dataStatService;

    /**
     * Sorts the given list in place by a bean property and returns that same list. A disIp request
     * sorts by the raw zoneIp value rather than the display text, which carries the compressed
     * form and an optional (n) suffix. Only the exact string DESC reverses the order; any other
     * sort type sorts ascending.
     */
    public List<IpAttackCountTopN> sortListByField(List<IpAttackCountTopN> beSortedList, String sortField, String sortType){
        if(sortField.equalsIgnoreCase("disIp")){
            sortField = "zoneIp";
        }
        // BeanComparator reads the named property through its getter on each element, so the field
        // name must match a readable property of IpAttackCountTopN.
        Comparator<IpAttackCountTopN> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")){
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList,comparator);
        return beSortedList;
    }
    
    /**
     * Returns one page of the rows, sorting dataList first when an order is given. A page index of
     * 1 is the first page; start or end positions outside the list are clamped instead of raising
     * an error.
     */
    @Override
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,String dataSourceId,long sessionId) {
        List<IpAttackCountTopN> orderedList = null;
        if(sortList !=null){
        	OrderInfo order =  sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }else{
            orderedList = dataList;
        }
        
        // Both zero means no paging: the whole list is returned itself, not a copy.
        if(pageIndex==0&&pageSize==0){
            return orderedList;
        } else {
	        List<IpAttackCountTopN> list= new ArrayList<IpAttackCountTopN>();
	        // Example: 25 rows, pageIndex 2, pageSize 10 gives startIndex 10 and endIndex 20, rows
	        // 10 to 19; pageIndex 3 gives 20 and 30, and 30 is clamped to 25.
	        int startIndex = (int) ((pageIndex - 1) * pageSize);
	        // A start beyond the end falls back to the last row, so pageIndex 4 with pageSize 10
	        // on 25 rows returns only row 24 rather than an empty page.
	        if (startIndex < 0 || startIndex >= orderedList.size()) {
	            startIndex = orderedList.size() - 1;
	        }
	        int endIndex = (int) (pageIndex * pageSize);
	        // An end past the list, or not after the start, becomes the list size, so subList is
	        // not handed an end before its start or past the last row.
	        if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {
	            endIndex = orderedList.size();
	        }
	        // On an empty list startIndex is -1 after clamping, so subList is only reached when
	        // there is at least one row.
	        if (!orderedList.isEmpty()) {
	            list.addAll(orderedList.subList(startIndex, endIndex));
	            return list;
	        }
	        return list;
        }
    }

    /**
     * Total row count for the pager, independent of the page requested.
     */
    @Override
    public long getAllCount(String dataSourceId,long sessionId) {
        return dataList.size();
    }

    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId,String dataSourceId, Map<?, ?> queryCond,long sessionId) {
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }

    /**
     * Fills dataList for the later fetchData calls and always returns 0, so callers learn of
     * missing data only through an empty list or a thrown LegoCheckedException. Each early return
     * leaves dataList empty because it is replaced first.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond,long sessionId) {
        logger.info("start IpAttackCountTopNDataSet prepareData");
        List<IpAttackCountTopNForm> ipTopNFormList = null;
        Map<String,List<IpAttackCountTopNForm>> allCollectorForm = null;
        try {
            dataList = new ArrayList<IpAttackCountTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            getConditionForm(queryCond,datastatConditionForm,sessionId);
            if(!ReportAnalysisUtil.checkDeviceAuthority(queryCond,datastatConditionForm)){
                return 0;
            }
            if(!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)) {
                return 0;
            }
            // When a session is set but the zone ID list is empty, the query is skipped and the
            // report stays empty.
            if(null!=datastatConditionForm.getSessionId()&&datastatConditionForm.getZoneIdList().isEmpty()){
                return 0;
            }
            // A positive device ID selects one device; -2 selects all detect devices, whose
            // redundant groups are split by work time; any other value queries every firewall
            // returned for the current log user.
            if(datastatConditionForm.getDeviceId()>0){//单设备检测
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            } else {//所有设备/所有检测设备检测
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
                if(-2L == datastatConditionForm.getDeviceId()){//所有检测设备检测
                    allCollectorForm = getAllDetectDeviceDate(firewallList,datastatConditionForm);
                } else { //所有设备检测
                    allCollectorForm = getAllCollectorIpTopNForm(firewallList,datastatConditionForm);
                }
            }
            
            ipTopNFormList = getTopNForm(allCollectorForm,datastatConditionForm.getTopn());
            
            getFinalData(ipTopNFormList);
            
            // For an integrated report with rows, the AbnormalOrAttackTopN key is registered in
            // AllReportHaveDataCache for this session; get(0) requires the isInteReport item to
            // exist.
            String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());//前端缓存的业务参数
            if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")//true代表综合报表要用到
                    && null!=dataList&&!dataList.isEmpty()){
                AllReportHaveDataCache.getInstance().addDataList("AbnormalOrAttackTopN",sessionId);
            }
        } catch (LegoCheckedException legoException) {
            dataList.clear();
            throw legoException;
        } catch (Exception e) {
            dataList.clear();
            logger.error("IpAttackCountTopNDataSet prepareData() unknow exception!"+e.getMessage());
        }
        logger.info("end IpAttackCountTopNDataSet prepareData");
        return 0;
    }
    
    /**
     * Counts how often each display IP occurs in the top-N list, keeps only IPs seen more than
     * once, then hands those counts to processFinalData to number the duplicates.
     */
    private void getFinalData(List<IpAttackCountTopNForm> ipTopNFormList){
        Map<String, Integer> sameIpNameNum = new HashMap<String, Integer>();
        for(IpAttackCountTopNForm form:ipTopNFormList){
            if(sameIpNameNum.containsKey(form.getDisIp())){
                int newNum = sameIpNameNum.get(form.getDisIp())+1;
                sameIpNameNum.put(form.getDisIp(), newNum);
            }else{
                sameIpNameNum.put(form.getDisIp(), 1);
            }
        }
        Set<Entry<String, Integer>> set = sameIpNameNum.entrySet(); 
        Iterator<Entry<String, Integer>> iter = set.iterator(); 
        while(iter.hasNext()){ 
            Entry<String, Integer> entry = iter.next(); 
            Integer num = entry.getValue();
            // Single occurrences are dropped through the iterator, which allows removal from the
            // entry set during iteration without a ConcurrentModificationException.
            if(num<=1){ 
                iter.remove(); 
            } 
        } 
        processFinalData(ipTopNFormList, sameIpNameNum);
    }

    /**
     * Turns each form, in the given order, into a display row appended to dataList, resolving the
     * zone name through the zone service.
     */
    private void processFinalData(List<IpAttackCountTopNForm> ipTopNFormList, Map<String, Integer> sameIpNameNum) {
        IZoneService zoneService = ReportBisUtil.getZoneService();
        for(int i=0;i<ipTopNFormList.size();i++){
            IpAttackCountTopN data = new IpAttackCountTopN();
            data.setAttackTimes(ipTopNFormList.get(i).getAttackTimes());
            ZoneInfoForm zoneForm = zoneService.getById(ipTopNFormList.get(i).getZoneId());
            // A missing zone, or one with an empty description, is shown as the localized
            // unknown-zone text followed by the zone ID.
            if(null!=zoneForm&&!"".equals(zoneForm.getZoneDesc())){
                data.setZoneName(zoneForm.getZoneDesc());
            }else{
                logger.info("the zone not exist,zoneId = "+ipTopNFormList.get(i).getZoneId());
                data.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone")+ipTopNFormList.get(i).getZoneId());
            }
            String key = ipTopNFormList.get(i).getDisIp();
            // Duplicated IPs get a descending suffix: an IP counted 3 times is shown as ip(3),
            // ip(2), ip(1) in list order, because the stored count is decremented after each use.
            if(sameIpNameNum.containsKey(key)&&sameIpNameNum.get(key)>0){
                int tempNum = sameIpNameNum.get(key);
                data.setDisIp(IPUtil4Atic.compressIP(key)+"("+tempNum+")");
                sameIpNameNum.put(key, tempNum-1);
            }else{
                data.setDisIp(IPUtil4Atic.compressIP(ipTopNFormList.get(i).getDisIp()));
            }
            // zoneIp keeps the uncompressed address, which is what sorting by disIp uses.
            data.setZoneIp(ipTopNFormList.get(i).getZoneIp());
            dataList.add(data);
        }
    }

    /**
    * 处理检测设备
    *
    * @param firewallList
    * @param datastatConditionForm
    * @return Map<String,List<IpAttackCountTopNForm>>
    */
    private Map<String, List<IpAttackCountTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList, 
        DataStatConditionForm datastatConditionForm) {
        Map<String, List<IpAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackCountTopNForm>>();
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<Long,List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);
        // Redundant firewall groups are queried per work-time window, each with its own device IP
        // and time range on a copy of the condition form, so every window reads only its own
        // interval.
        DataStatConditionForm redunConditionForm = new DataStatConditionForm();
        // copyProperties copies each readable property onto the new form, so setting device IPs
        // and times below changes only the copy and not the caller's form; a copy failure is
        // rethrown unchecked and caught by prepareData's generic handler.
        try {
            PropertyUtils.copyProperties(redunConditionForm, datastatConditionForm);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for(Entry<Long,List<RedunDeviceForm>> redun : redunMap.entrySet()){
            // Each redundant group yields work-time windows carrying a device IP, a collector IP
            // and a time range; the copy is reused and overwritten for every window.
            List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm, redun);
            for(DeviceWorkTimeForm form:workTimeList){
                List<String> list = new ArrayList<String>();
                list.add(form.getDeviceIp());
                redunConditionForm.setDeviceIpList(list);
                redunConditionForm.setStartTime(form.getStartTime());
                redunConditionForm.setEndTime(form.getEndTime());
                Map<String,List<IpAttackCountTopNForm>> tempFormMap = new HashMap<String, List<IpAttackCountTopNForm>>();
                try {
                    // If the collector call fails, tempFormMap keeps its empty map, so that window
                    // adds nothing and the loop moves on.
                    tempFormMap = dataStatService.getIpAttackCountTopN(redunConditionForm,form.getCollectorIp());
                } catch(Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = "+form.getCollectorIp()+". "+e.getMessage());
                }
                if(null!=tempFormMap&&!tempFormMap.isEmpty()){
                    // Results are keyed by device IP: a device already seen in an earlier window
                    // gets this window's list appended, otherwise the whole returned map is added.
                    if(allCollectorForm.containsKey(form.getDeviceIp())){
                        allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                    }else{
                        allCollectorForm.putAll(tempFormMap);
                    }
                }
            }
        }    
        // Redundant firewalls are removed from the caller's list in place, so the remaining
        // devices are queried once through the all-devices path; their entries overwrite any
        // same-key entries gathered above.
        List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
        if(!redunFirewallList.isEmpty()){
            firewallList.removeAll(redunFirewallList);
        }
        if(!firewallList.isEmpty()){
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList, datastatConditionForm));
        }
        return allCollectorForm;
    }

    /**
    * 处理单个设备
    *
    * @param datastatConditionForm
    * @return Map<String,List<IpAttackCountTopNForm>>
    */
    private Map<String, List<IpAttackCountTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm) {
        // Looks up the one selected device, stores its IP on the condition form and queries the
        // collector assigned to it; a missing device, a missing collector or a collector with
        // status 2 ends the report with a LegoCheckedException.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        if(null==firewall||null==firewall.getIpAddress()){
            logger.error("no device exist,deviceId = "+datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
        datastatConditionForm.setDeviceIp(firewall.getIpAddress());
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        Long collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
        if(null==collectorId){
            logger.error("no collector exist,firewall.getMoId() = "+firewall.getMoId());
            throw new LegoCheckedException(570512L);
        }
        CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
        if(null==collectorInfo){
            logger.error("no collector exist,collectorId = "+collectorId);
            throw new LegoCheckedException(570512L);
        }
        if( 2 == collectorInfo.getStatus()){
            logger.error("collector Status is offLine, collectorId: "+collectorId+",collectorIp: "+getcleanedMessage(collectorInfo.getIpAddress()));
            throw new LegoCheckedException(570504L);
        }
        
        dataStatService = ReportAnalysisUtil.getDataStatService();
        Map<String,List<IpAttackCountTopNForm>> allCollectorForm = new HashMap<String, List<IpAttackCountTopNForm>>();
        try {
            // A failed remote call is only logged, and the empty map created above is returned, so
            // the report has no rows.
            allCollectorForm = dataStatService.getIpAttackCountTopN(datastatConditionForm,collectorInfo.getIpAddress());
        } catch(Exception e) {
            logger.error("rmi service error, Failed to connect to the collector,collectorId = "+collectorId+". "+e.getMessage());
        }
        return allCollectorForm;
    }

    // 替换换行符，防止日志注入
    private String getcleanedMessage(String message) {
        // A null message yields an empty string, so the log line never contains the text null.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
    * 获取业务参数
    *
    * @param queryCond
    * @param datastatConditionForm
    * @param sessionId
    */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId) {
        
        //  获取设备ID

        List<JsonValueItem> jsonValueItem = null;
        // Every combobox lookup takes element 0, so each item must be present in queryCond;
        // deviceId is read here but applied to the form only after the direction.
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        
        //获取流向信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        // A direction made of digits is parsed as the flow direction; one containing any other
        // character falls back to 1.
        if(direction.matches("^[\\d]*$")){
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }else{
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        //获取设备信息
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm,deviceId);
        //  获取安全域信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        // With zone ID 0, zone security restrictions are added to the query unless the report type
        // is ips and the IPS-report flag is set.
        if(0==datastatConditionForm.getZoneId()&&(!AnalysisConstants.getInstance().getReportType().equalsIgnoreCase("ips")
                ||!AnalysisConstants.getInstance().getReportTypeIpsReport())){
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond,datastatConditionForm,sessionId);
        }
        //  获取业务信息
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "bis_combobox");
        String bisId = String.valueOf(jsonValueItem.get(0).getValue());
        //处理业务对象及消息类型
        ReportAnalysisUtil.processServiceCond(datastatConditionForm, bisId);
        ReportAnalysisUtil.setDateRange(queryCond, datastatConditionForm);
        //获取TopN
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // TOPN sets the cut-off used by getTopNForm; a non-numeric value throws
        // NumberFormatException, which prepareData logs and turns into an empty report.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
        //综合报表
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());//前端缓存的业务参数
        if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){//true代表综合报表要用到
            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "AbnormalOrAttackTopNTOPN");
            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());
            Integer topn4InteValue = Integer.parseInt(topn4Inte);
            // For an integrated report, AbnormalOrAttackTopNTOPN replaces the TOPN value.
            datastatConditionForm.setTopn(topn4InteValue);
        }
        
    }
    
    /**
    * 获取所有的数据
    *
    * @param firewallList
    * @param datastatConditionForm
    * @return Map<String,List<IpAttackCountTopNForm>>
    */
    private Map<String,List<IpAttackCountTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList, DataStatConditionForm datastatConditionForm) {
        
        // Groups firewalls by collector ID and asks each collector once for all of its devices,
        // merging the per-device maps; an empty device list returns an empty map without any call.
        Map<String,List<IpAttackCountTopNForm>> allCollectorIpTopNForm = new HashMap<String,List<IpAttackCountTopNForm>>();
        if(!firewallList.isEmpty()){
            Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
            for(Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()){
                String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
                            
                // deviceIpList on the shared condition form is replaced for each collector, so
                // each query sees only that collector's devices, and the form keeps the last
                // collector's list afterwards.
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for(AticDevice firewall : entry.getValue()){
                    if(null==datastatConditionForm.getDeviceIpList()){
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                }
                dataStatService = ReportAnalysisUtil.getDataStatService();
                try {
                	// A failing collector is logged and skipped; results from the other collectors
                	// are kept.
                	allCollectorIpTopNForm.putAll(dataStatService.getIpAttackCountTopN(datastatConditionForm,collectorIp));
                } catch(Exception e) {
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = "+entry.getKey()+". "+e.getMessage());
                }
            }
        }
        return allCollectorIpTopNForm;
    }
    
    /**
     * Flattens all per-device lists, merges rows with the same zone IP and zone ID by summing
     * attack times, orders them and keeps the first topn.
     */
    private List<IpAttackCountTopNForm> getTopNForm(Map<String,List<IpAttackCountTopNForm>> allCollectorForm,int topn) {
         List<IpAttackCountTopNForm> allForm = new ArrayList<IpAttackCountTopNForm>();
        for(Entry<String, List<IpAttackCountTopNForm>> entry : allCollectorForm.entrySet()){
            allForm.addAll(entry.getValue());
        }
        for(int i=0;i<allForm.size();i++){
            // The inner loop walks backward from the end so removing index j never shifts a row
            // not yet compared. Example: A(x, zone 1, 5), B(y, zone 1, 3), C(x, zone 1, 2) leaves
            // A with 7 and B, with C removed.
            for(int j=allForm.size()-1;j>i;j--){
                if(allForm.get(i).getZoneIp().equals(allForm.get(j).getZoneIp())&&allForm.get(i).getZoneId().equals(allForm.get(j).getZoneId())) {
                    allForm.get(i).setAttackTimes(allForm.get(i).getAttackTimes()+allForm.get(j).getAttackTimes());
                    allForm.remove(j);
                }
            }
        }
        
        // Sorted by attackTimes descending; Collections.sort is stable, and ties are then
        // reordered by processData4Order.
        allForm = sortZoneAttackTimeTopNFormListByField(allForm, "attackTimes", "DESC");
        processData4Order(allForm);
        // Rows beyond topn are removed from the tail; if topn is at least the list size nothing is
        // removed.
        if(allForm.size()>topn){
            for(int i=allForm.size()-1;i>=topn;i--){
                allForm.remove(i);
            }
        }
        return allForm;
    }

    /**
     * Reorders rows with equal attack times into ascending zone IP, then ascending zone ID. The
     * list is already in descending attack order, so equal counts lie next to each other and
     * swapping them keeps that order.
     */
    private void processData4Order(List<IpAttackCountTopNForm> orderformList) {
        for(int i=0;i<orderformList.size();i++){
            for(int j=i+1;j<orderformList.size();j++){
                if(orderformList.get(i).getAttackTimes().equals(orderformList.get(j).getAttackTimes())){
                    processItemOrder(orderformList,i,j);
                }
            }
        }
        
    }

    private void processItemOrder(List<IpAttackCountTopNForm> orderformList, int i, int j) {
        if(orderformList.get(i).getZoneIp().compareTo(orderformList.get(j).getZoneIp())>0){
            IpAttackCountTopNForm temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        }else if(orderformList.get(i).getZoneIp().equals(orderformList.get(j).getZoneIp())
                &&orderformList.get(i).getZoneId()>orderformList.get(j).getZoneId()){
            IpAttackCountTopNForm temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        }
        
    }

   
    /**
     * Same in-place bean-property sort as sortListByField, applied to IpAttackCountTopNForm rows
     * and without the disIp mapping.
     */
    private List<IpAttackCountTopNForm> sortZoneAttackTimeTopNFormListByField(List<IpAttackCountTopNForm> beSortedList, String sortField, String sortType){
        
        Comparator<IpAttackCountTopNForm> comparator = new BeanComparator(sortField);
        if(sortType.equals("DESC")){
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList,comparator);
        return beSortedList;
    }

    /**
     * Returns the live list, so changes by the caller affect later fetchData results.
     */
    public List<IpAttackCountTopN> getDataList() {
        return dataList;
    }

    public void setDataList(List<IpAttackCountTopN> dataList) {
        this.dataList = dataList;
    }
    
    
    
}
