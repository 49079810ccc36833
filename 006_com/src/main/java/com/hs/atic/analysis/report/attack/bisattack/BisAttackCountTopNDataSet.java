/*
 * Supplies rows for the top-N business attack chart by querying collectors, merging counts per
 * business and paging the result. prepareData must run first. It turns the query conditions into a
 * DataStatConditionForm and checks device and zone permissions. It then queries one device, all
 * detect devices with redundant groups split into time windows, or all devices grouped by
 * collector. Finally it merges, ranks and trims the per-device lists and labels each row with zone
 * and business names into dataList. fetchData and getAllCount work on dataList, which each
 * prepareData call replaces.
 */
package com.hs.atic.analysis.report.attack.bisattack;

import com.hs.atic.analysis.util.RedunDeviceForm;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.BisAttackCountTopNForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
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
 * 排名前N业务攻击次数
 */
public class BisAttackCountTopNDataSet extends IJavaDataSource {
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /**
     * Rows built by the last prepareData call. The list is replaced rather than appended to, and
     * fetchData may reorder it in place.
     */
    private List<BisAttackCountTopN> dataList = new ArrayList<BisAttackCountTopN>();
    /**
     * Fetched again from ReportAnalysisUtil before each remote query rather than set once.
     */
    private IDataStatService dataStatService;
    
    //排序
    public List<BisAttackCountTopN> sortListByField(List<BisAttackCountTopN> beSortedList,
            String sortField, String sortType) {
        // Sorts the caller's list in place by the named bean property and returns the same list
        // object. sortType must be non-null, and only the exact string "DESC" reverses the order,
        // so "desc" sorts ascending.
        Comparator<BisAttackCountTopN> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
    
    /**
     * Returns dataList, sorted in place first when sortList is given. Both pageIndex and pageSize
     * at 0 return the whole list; otherwise a copied page is returned, with pageIndex counted from
     * 1. For pageIndex 2, pageSize 10 and 25 rows, start is 10 and stop is 20, giving rows 10 to
     * 19.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,
            String dataSourceId, long sessionId) {
        List<BisAttackCountTopN> orderedList = null;
        if (sortList != null) {
            OrderInfo order = sortList;
            orderedList = sortListByField(dataList, order.getOrderField(), order.getOrderType());
        }
        else {
            orderedList = dataList;
        }
        if (pageIndex == 0 && pageSize == 0) {
            return orderedList;
        }
        List<BisAttackCountTopN> list = new ArrayList<BisAttackCountTopN>();
        int stopIndex = 0;
        int startIndex = (int)((pageIndex - 1) * pageSize);
        if (0 > startIndex || startIndex >= orderedList.size()) {
            startIndex = orderedList.size() - 1;
        }
        stopIndex = (int)((pageIndex) * pageSize);
        // A stop past the end is clamped to the list size, so the last page can be shorter. For
        // pageIndex 3 with the same 25 rows, stop 30 becomes 25 and the page holds rows 20 to 24.
        if (0 > stopIndex || stopIndex >= orderedList.size()) {
            stopIndex = orderedList.size();
        }
        // With no rows, startIndex was set to -1 above, and subList would reject it, so an empty
        // list returns an empty page instead.
        if (!orderedList.isEmpty()) {
            // Copies the page into a new list, so the caller gets no view backed by dataList.
            list.addAll(orderedList.subList(startIndex, stopIndex));
            return list;
        }
        else {
            return list;
        }
    }
    
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {
        // Counts all prepared rows, not the rows of the current page.
        return dataList.size();
    }
    
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId,
            Map<?, ?> queryCond, long sessionId) {
        // The logo and name parameters come from queryCond alone and do not depend on dataList.
        return ReportAnalysisUtil.getLogoAndNameMap(queryCond);
    }
    
    /**
     * Always returns 0, so callers judge the outcome from dataList. dataList is empty when a
     * permission check fails, when a logged-in session has no allowed zone, or when an unexpected
     * exception is caught and logged. A LegoCheckedException, such as one from getSingleDeviceData
     * for a missing device or collector, clears dataList and is rethrown.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId) {
        logger.info("start BisAttackCountTopNDataSet prepareData");
        List<BisAttackCountTopNForm> bisTopNFormList = null;
        Map<String, List<BisAttackCountTopNForm>> allCollectorForm = null;
        try{
            // Reset before any check, so the early returns below never leave rows from an earlier
            // report.
            dataList = new ArrayList<BisAttackCountTopN>();
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            //设置查询条件
            getConditionForm(queryCond, datastatConditionForm, sessionId);
            // A failed device or zone permission check, or an empty allowed zone list for a
            // logged-in session, returns with dataList empty.
            if(!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)){
                return 0;
            }
            if(!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){
                return 0;
            }
            //查询的域不属于登录用户的管理范围内
            if(null != datastatConditionForm.getSessionId() && datastatConditionForm.getZoneIdList().isEmpty()){
                return 0;
            }
            //大于0，表示选择的是具体的单台设备
            if(datastatConditionForm.getDeviceId() > 0){ 
                //获取单台设备的form
                allCollectorForm = getSingleDeviceData(datastatConditionForm);
            }
            else{  
                //获取流量清洗或流量检测的firewall
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);
                List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,currentLogUserId);
                //-2 表示所有流量检测设备
                if(-2L == datastatConditionForm.getDeviceId().longValue()){
                    //获取流量检测的数据
                    allCollectorForm = getAllDetectDeviceDate(firewallList,datastatConditionForm);
                }
                else{
                    //获取所有设备的form
                    allCollectorForm = getAllCollectorIpTopNForm(firewallList,datastatConditionForm);
                }
            }
            //从结果中获取到符合条件的定级数
            bisTopNFormList = getTopNForm(allCollectorForm, datastatConditionForm.getTopn());
            //获取每个域中业务的攻击次数
            dataList = getAttackCountFormDate(bisTopNFormList);
        }catch(LegoCheckedException e){
            // Empties dataList before the checked error reaches the caller, so no partial rows
            // remain for fetchData.
            this.dataList.clear();
            throw e;
        }catch (Exception e) {
            // Other exceptions, including number parsing errors from getConditionForm, end here.
            // They are logged but not rethrown, and the chart shows no rows.
            this.dataList.clear();
            logger.error("BisAttackCountTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }
        logger.info("end BisAttackCountTopNDataSet prepareData");
        return 0;
    }
    
    /**
     * Turns the ranked forms into chart rows in the same order, filling zone and business names
     * and numbering business names that repeat. The first pass counts each name, names seen once
     * are then dropped from the map, and the second pass appends the remaining count and
     * decrements it. So three rows named A become A(3), A(2) and A(1) in list order, while a
     * unique name B stays B.
     */
    @SuppressWarnings("rawtypes")
    private List<BisAttackCountTopN> getAttackCountFormDate(List<BisAttackCountTopNForm> bisTopNFormList) {
        Map<String, Integer> sameBizNameNum = new HashMap<>();
        IZoneService zoneService = ReportBisUtil.getZoneService();
        for(BisAttackCountTopNForm form : bisTopNFormList){
            ZoneInfoForm zoneForm = zoneService.getById(form.getZoneId());
            // A zone that is not found, or whose description equals the empty string, is named
            // with the localized unknown-zone text followed by the zone id.
            if((null != zoneForm) && (!"".equals(zoneForm.getZoneDesc()))){
                form.setZoneName(zoneForm.getZoneDesc());
            }else{
                logger.info("the zone not exist,zoneId = " + form.getZoneId());
                form.setZoneName(AticUtil.getText("atic.analysis.common.unknownZone") + form.getZoneId());
            }
            // An unknown business id becomes the unknown-business text plus the id, so two unknown
            // ids still get distinct names.
            ZoneServiceForm serviceForm = ReportBisUtil.getZoneMgrNorthSerice().getBizTypeById(form.getBisId());
            String bisNameTemp = "";
            if(null !=  serviceForm){
                bisNameTemp = serviceForm.getServiceName();
            }else{
                //不存在业务
                logger.info("the biz id="+form.getBisId()+" exist");
                //业务未知
                bisNameTemp = AticUtil.getText("atic.analysis.common.unknownBiz") + form.getBisId();
            }
            form.setBisName(bisNameTemp);
            //寻找相同业务名称的
            if(sameBizNameNum.containsKey(form.getBisName())){
                int newNum = sameBizNameNum.get(form.getBisName())+1;
                sameBizNameNum.put(form.getBisName(), newNum);
            }else{
                sameBizNameNum.put(form.getBisName(), 1);
            }
        }
        //业务名称,在无重名的业务时不显示序号。在有重名的业务时给重名的业务依次加1,2,3,...,n序号。序号按照按照柱形图结果顺序显示。
        Set set = sameBizNameNum.entrySet();
        Iterator iter = set.iterator();
        while(iter.hasNext()){
            Entry entry = (Entry) iter.next();
            Integer num = (Integer) entry.getValue();
            // Names that occur once are removed so they get no number. Iterator.remove is used
            // because the map changes while it is being iterated.
            if(num <= 1){
                iter.remove();
            }
        }
        List<BisAttackCountTopN> returnDataList = new ArrayList<>();
        for(int i=0; i<bisTopNFormList.size(); i++){
            BisAttackCountTopN data = new BisAttackCountTopN();
            data.setAttackTimes(bisTopNFormList.get(i).getAttackTimes());
            data.setZoneName(bisTopNFormList.get(i).getZoneName());
            String key = bisTopNFormList.get(i).getBisName();
            //排除重名的业务
            if(sameBizNameNum.containsKey(key) && sameBizNameNum.get(key)>0){
                // The number is the remaining count, so numbering counts down through the list
                // rather than up.
                int tempNum = sameBizNameNum.get(key);
                data.setBisName(key + "(" + tempNum + ")");
                sameBizNameNum.put(key, tempNum - 1);
            }else{
                data.setBisName(key);
            }
            returnDataList.add(data);
        }
        return returnDataList;
    }
    
    //流量检测的处理逻辑，和单台设备设备获取数据的逻辑类似
    private Map<String, List<BisAttackCountTopNForm>> getAllDetectDeviceDate(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        // Queries each redundant group window by window, then queries the remaining devices per
        // collector. For each group, getWorkTimeList supplies time windows, and each window is
        // queried on its collector with only that window's device IP. Results for a device IP
        // already present are appended, so all windows of one device end up in one list.
        Map<String, List<BisAttackCountTopNForm>> allCollectorForm = new HashMap<>();
        dataStatService = ReportAnalysisUtil.getDataStatService();
        //获取所有冗余设备组
        Map<Long, List<RedunDeviceForm>> redunMap = ReportAnalysisUtil.getRedunFirewallInfoList(firewallList);
        //获取冗余设备主备之间所处的时间区间
        for(Entry<Long, List<RedunDeviceForm>> redun:redunMap.entrySet()){
            List<DeviceWorkTimeForm> workTimeList = ReportAnalysisUtil.getWorkTimeList(datastatConditionForm,redun);
            //根据时间区间查询各自时间的数据
            for (DeviceWorkTimeForm form: workTimeList){
                List<String> list = new ArrayList<>();
                list.add(form.getDeviceIp());
                //获取或者查询设备的数据
                Map<String, List<BisAttackCountTopNForm>> tempFormMap = new HashMap<>();
                try{
                    // Each window queries through its own copy of the condition form, so the
                    // shared form keeps the report's IP list and time range.
                    DataStatConditionForm windowForm = new DataStatConditionForm();
                    PropertyUtils.copyProperties(windowForm, datastatConditionForm);
                    windowForm.setDeviceIpList(list);
                    windowForm.setStartTime(form.getStartTime());
                    windowForm.setEndTime(form.getEndTime());
                    tempFormMap = dataStatService.getBisAttackCountTopN(windowForm, form.getCollectorIp());
                }catch(Exception e){
                    //连接采集器失败时，只打印错误日志,出现部分数据或全部为空
                    logger.error("rmi service error, Failed to connect to the collector,collectorIp = "+
                            form.getCollectorIp()+". "+e.getMessage());
                }
                //结果不为空的情况下才进行数据处理
                if(null != tempFormMap && !tempFormMap.isEmpty()){
                    //如果已经获取得到数据，则先获取第一台设备的数据，再追加到第一台设备的数据中
                    if(allCollectorForm.containsKey(form.getDeviceIp())){
                        // Appending keeps the rows of every window; counts for the same business
                        // are summed later in getTopNForm.
                        allCollectorForm.get(form.getDeviceIp()).addAll(tempFormMap.get(form.getDeviceIp()));
                    }
                    else{
                        //如果尚未获取到该设备的数据，则直接存放到allCollectorForm中
                        allCollectorForm.putAll(tempFormMap);
                    }
                }
            }
        }
        //处理非冗余的设备获取数据
        List<AticDevice> redunFirewallList = ReportAnalysisUtil.getRedunFirewallList(redunMap);
        //去除冗余的设备
        if(!redunFirewallList.isEmpty()){
            // Removes redundant-group members from the caller's firewallList, so they are not
            // queried again as standalone devices.
            firewallList.removeAll(redunFirewallList);
        }
        //不为空的情况下处理非冗余设备的查询
        if(!firewallList.isEmpty()){
            allCollectorForm.putAll(getAllCollectorIpTopNForm(firewallList,datastatConditionForm));
        }
        return allCollectorForm;
    }
    
    /**
     * Looks up the chosen device, resolves its collector and queries that collector alone, after
     * storing the device IP in the condition form. It throws LegoCheckedException when the device
     * or its IP is missing, when no collector id or collector info exists, or when the collector
     * status is 2. A failed remote query is only logged and yields an empty map.
     */
    private Map<String, List<BisAttackCountTopNForm>> getSingleDeviceData(DataStatConditionForm datastatConditionForm){
        //查询该设备是否存在
        IAticDeviceService  firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
        Long collectorId = null;
        if((null != firewall) && (null != firewall.getIpAddress())){
            //获取采集器信息
            datastatConditionForm.setDeviceIp(firewall.getIpAddress());
            ICollectorService collectorService = ResActionUtil.getCollectorService();
            collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());
            if(null == collectorId){
                logger.error("no collector exist,firewall.getMoId() = " + firewall.getMoId());
                throw new LegoCheckedException(570512L);
            }
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            //只注册了设备，没生成采集器
            if(null == collectorInfo){
                logger.error("no collector exist,collectorId = " + collectorId);
                throw new LegoCheckedException(570512L);
            }
            //状态 2 表示采集器离线
            if(2 == collectorInfo.getStatus()){
                // The IP goes through getcleanedMessage so that line breaks in it cannot split the
                // log entry.
                logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: " + getcleanedMessage(collectorInfo.getIpAddress()));
                throw new LegoCheckedException(570504L);
            }
            dataStatService = ReportAnalysisUtil.getDataStatService();
            Map<String, List<BisAttackCountTopNForm>> allCollectorForm = new HashMap<>();
            try{
                allCollectorForm = dataStatService.getBisAttackCountTopN(datastatConditionForm, collectorInfo.getIpAddress());
            }catch(Exception e){
                //连接采集器失败时，只打印错误日志,出现部分数据或全部为空
                logger.error("rmi service error, Failed to connect to the collector,collectorId = "+
                        collectorId+". "+e.getMessage());
            }
            return allCollectorForm;
        }else{
            logger.error("no device exist,deviceId = "+datastatConditionForm.getDeviceId());
            throw new LegoCheckedException(570502L);
        }
    }
    
    /**
     * Replaces CR and LF with underscores and maps null to an empty string; for example "a\nb"
     * becomes "a_b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Fills the condition form from the query map in a fixed order: device, zone, direction, date
     * range, then TOPN. Each value is the first item's value turned into a String. A non-numeric
     * zone or TOPN makes parseLong or parseInt throw NumberFormatException, which prepareData
     * catches and logs.
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, 
            Long sessionId) {
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");
        //device_id
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);
        //域
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");
        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));
        //0 表示所有域
        if(0 == datastatConditionForm.getZoneId()){
            //添加安全域防止查询没有安全域权限的域
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "direction_combobox");
        //方向
        String direction = String.valueOf(jsonValueItem.get(0).getValue());
        if(direction.matches("^[\\d]*$")){  //正则判断是否为数字
            datastatConditionForm.setDirection(Integer.parseInt(direction));
        }else{  //流量清洗或流量检测
            datastatConditionForm.setDirection(1);
        }
        ReportAnalysisUtil.processDirectionQueryCondition(queryCond);
        //日期范围
        ReportAnalysisUtil.setDateRange(queryCond,datastatConditionForm);
        //获取topn
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");
        String topn = String.valueOf(jsonValueItem.get(0).getValue());
        // topn bounds how many ranked businesses getTopNForm keeps; a value of 0 keeps none.
        datastatConditionForm.setTopn(Integer.parseInt(topn));
    }
    
    /**
     * Groups the devices by collector and sends one query per collector carrying the IPs of all
     * that collector's devices. The shared condition form's device IP list is replaced for each
     * collector, so after the call it holds the last collector's IPs. Results are merged with
     * putAll; a collector whose query fails is logged and skipped, giving partial data.
     */
    private Map<String, List<BisAttackCountTopNForm>> getAllCollectorIpTopNForm(List<AticDevice> firewallList,
            DataStatConditionForm datastatConditionForm) {
        Map<String, List<BisAttackCountTopNForm>> allCollectorIpTopNForm = new HashMap<>();
        if(!firewallList.isEmpty()) {
            Map<Long, List<AticDevice>> collectDevMap = ReportAnalysisUtil.getCollectDevMap(firewallList);
            for(Entry<Long, List<AticDevice>> entry : collectDevMap.entrySet()) {
                String collectorIp = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey()).getIpAddress();
                datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                for(AticDevice firewall : entry.getValue()){
                    if(null == datastatConditionForm.getDeviceIpList()){
                        datastatConditionForm.setDeviceIpList(new ArrayList<String>());
                    }
                    datastatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                } 
                dataStatService = ReportAnalysisUtil.getDataStatService(); 
                try{
                    allCollectorIpTopNForm.putAll(dataStatService.getBisAttackCountTopN(datastatConditionForm,collectorIp));
                }catch(Exception e){
                    //连接采集器失败时，只打印错误日志,出现部分数据或全部为空
                    logger.error("rmi service error, Failed to connect to the collector,collectorId = "+
                            entry.getKey()+". "+e.getMessage());
                }                
            }
        }
        return allCollectorIpTopNForm;
    }
    
    //当设备为非冗余设备或单台设备时，topN只用对同一采集器下的firewall查询数据即可。
    //当设备为非冗余设备和单台设备的混合时，则获取到的数据中只需对Map的相同key进行重新构建即可
    private List<BisAttackCountTopNForm> getTopNForm(Map<String, List<BisAttackCountTopNForm>> allCollectorForm,
            int topn) {  
        // Flattens all device lists and sums entries with the same business id into the first such
        // entry, which keeps its own zone id. It then sorts by count descending, breaks ties and
        // keeps the first topn. For example, A:5 and A:3 from two devices plus B:7 become A:8 and
        // B:7, ranked A then B; with topn 1, only A remains.
        List<BisAttackCountTopNForm> allForm = new ArrayList<BisAttackCountTopNForm>();
        for(Entry<String, List<BisAttackCountTopNForm>> entry:allCollectorForm.entrySet()){
            allForm.addAll(entry.getValue());
        }
        //将同一个业务在不同域的数据进行合并操作，以叠加后的攻击次数进行排序
        for(int i=0; i<allForm.size(); i++){
            // j runs from the end toward i, so remove(j) never shifts an entry that is still to be
            // compared.
            for(int j=allForm.size()-1; j>i; j--){
                if(allForm.get(i).getBisId().equals(allForm.get(j).getBisId())){
                    allForm.get(i).setAttackTimes(allForm.get(i).getAttackTimes()+allForm.get(j).getAttackTimes());
                    allForm.remove(j);
                }
            }
        }
        allForm = sortZoneAttackTimeTopNFormListByField(allForm,"attackTimes", "DESC");
        // Ties in attack count are put in ascending business id order before trimming, so the cut
        // at topn does not depend on the map's iteration order.
        processData4Order(allForm);
        if(allForm.size() > topn){
            // Removes from the end, so each removal leaves the kept indexes unchanged.
            for(int i=allForm.size()-1; i>=topn; i--){
                allForm.remove(i);
            }
        }
        return allForm;
    }
    
    /**
     * Within equal attack counts, swaps entries so the smaller business id comes first, as in a
     * selection sort. For example, counts 9, 5, 5, 5 with ids 1, 7, 3, 4 become ids 1, 3, 4, 7:
     * i=1 swaps 7 and 3, then i=2 swaps 7 and 4.
     */
    private void processData4Order(List<BisAttackCountTopNForm> orderformList) {
        for(int i=0; i<orderformList.size(); i++){
            for(int j=i+1; j<orderformList.size(); j++) {
                if(orderformList.get(i).getAttackTimes().equals(orderformList.get(j).getAttackTimes())){
                    processItemOrder(orderformList, i, j);
                }
            }
        }
    }
    
    /**
     * Compares the boxed ids with > for order and with equals for equality, since == on Long
     * compares references. Zone id breaks the tie only when the business ids match.
     */
    private void processItemOrder(List<BisAttackCountTopNForm> orderformList, int i, int j) {
        if(orderformList.get(i).getBisId() > orderformList.get(j).getBisId()){
            BisAttackCountTopNForm temp = orderformList.get(i);
            orderformList.set(i, orderformList.get(j));
            orderformList.set(j, temp);
        }else if (orderformList.get(i).getBisId().equals(orderformList.get(j).getBisId())) {
            if(orderformList.get(i).getZoneId() > orderformList.get(j).getZoneId()){
                BisAttackCountTopNForm temp = orderformList.get(i);
                orderformList.set(i, orderformList.get(j));
                orderformList.set(j, temp);
            }
        }
    }
    
    //排序
    private List<BisAttackCountTopNForm> sortZoneAttackTimeTopNFormListByField(List<BisAttackCountTopNForm> beSortedList,
            String sortField, String sortType) {
        // The same in-place BeanComparator sort as sortListByField, applied to the collector
        // forms. sortField must name a readable property of BisAttackCountTopNForm.
        Comparator<BisAttackCountTopNForm> comparator = new BeanComparator(sortField);
        if (sortType.equals("DESC")) {
            comparator = new ReverseComparator(comparator);
        }
        Collections.sort(beSortedList, comparator);
        return beSortedList;
    }
}
