/*
 * Builds the data for a trend chart of traffic over time for the top IP regions, for the ireport
 * engine. prepareData reads the query conditions and picks the regions. It then asks one collector
 * (single device) or each collector of a scene (many devices) for per-region graph data, and
 * merges rows with the same region and time. Missing time points are padded with zeros, and the
 * result is kept in dataList. fetchData and getAllCount read only dataList, so prepareData must
 * run first on the same instance for them to return anything.
 */
package com.hs.atic.analysis.report.flux.iplocation;

import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.IpLocationTopNForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.comparators.ReverseComparator;

/**
 * IP地区TopN流量趋势图数据集
 */
public class IpLocationTopNChartDataSet extends IJavaDataSource {

	/**
	 * Log instance for the report module; used for collector failures and unexpected errors in
	 * prepareData.
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Chart rows built by processFinalData. They are shared by fetchData, getAllCount and the
     * accessors, and replaced by a fresh list at the start of each prepareData run.
     */
    private List<IpLocationTopN> dataList = new ArrayList<IpLocationTopN>();

    /**
     * Stays "-1" until a statisticalDimension_combobox condition is seen. fetchData only acts on
     * "1", where it keeps just the last "/"-separated part of each region name.
     */
    private String statisticalDimension = "-1";

    /**
     * 数据统计服务.对外接口类
     */
    private IDataStatService dataStatService;
    
    // 表示查询的地区是单个，还是全部
    private boolean isIpLocFlow = false;
    
    // 查询的地区ID
    private int ipLocationId = -1;

    /**
     * 显示国家的数量
     */
    private int showCountryNum = 10;


    /**
     * 排序规则定义
     */
    public List<IpLocationTopN> sortListByField(List<IpLocationTopN> beSortedList, String sortField, String sortType){

        // BeanComparator compares the bean property named by sortField, read by reflection, so
        // sortField must match a property of IpLocationTopN.
        Comparator comparator=new BeanComparator(sortField);

        // Only the exact string "DESC" reverses the order; any other value, including "desc",
        // sorts ascending.
        if(sortType.equals("DESC")) {

            comparator = new ReverseComparator(comparator);

        }

        // Sorts the given list in place and returns that same list. When fetchData passes
        // dataList, its stored order changes for later calls too.
        Collections.sort(beSortedList, comparator);

        return beSortedList;

    }

    /**
     * Optionally sorts dataList, cleans each row's names, then returns one page. Rows are changed
     * in place, so the cleaned names stay in dataList. Null rows are dropped before paging.
     */
    public List<?> fetchData(long pageIndex, long pageSize, OrderInfo sortList,String dataSourceId, long sessionId) {

        // 排序后的列表
        List<IpLocationTopN> orderedList = null;

        // 增加排序功能
        if(null != sortList) {

            OrderInfo order = sortList;

            orderedList = this.sortListByField(dataList, order.getOrderField(), order.getOrderType());
        } else {

            orderedList = dataList;
        }

        List<IpLocationTopN> result = new ArrayList<IpLocationTopN>();

        if (null != orderedList) {

            for (IpLocationTopN ipLocationTopN : orderedList) {

                if (null == ipLocationTopN) {

                    continue;
                }
                // 简写：以"/"开头时去掉开头的"/"
                ipLocationTopN.setIpLocationShortName(null != ipLocationTopN
                        .getIpLocationShortName()
                        && ipLocationTopN.getIpLocationShortName().indexOf("/") == 0
                        ? ipLocationTopN.getIpLocationShortName().replaceFirst("/", "")
                        : ipLocationTopN.getIpLocationShortName());
                // 全称：以"/"开头时去掉开头的"/"
                ipLocationTopN.setIpLocationName(null != ipLocationTopN
                        .getIpLocationName()
                        && ipLocationTopN.getIpLocationName().indexOf("/") == 0
                        ? ipLocationTopN.getIpLocationName().replaceFirst("/", "") : ipLocationTopN
                        .getIpLocationName());
                // 选择合并，这时图表横坐标只显示地区
                if (statisticalDimension.equals("1")
                        && ipLocationTopN.getIpLocationName().lastIndexOf("/") > 0) {

                    ipLocationTopN.setIpLocationName(ipLocationTopN.getIpLocationName()
                            .substring(ipLocationTopN.getIpLocationName().lastIndexOf("/") + 1,
                                    ipLocationTopN.getIpLocationName().length()));
                }

                result.add(ipLocationTopN);

            }

            orderedList = result;

        }

        /*
         * pageIndex 与 pageSize 都为0时，返回全部
         */
        if (0 == pageIndex && 0 == pageSize) {

            return orderedList;

        }

        List<IpLocationTopN> list = new ArrayList<IpLocationTopN>();

        if (null != orderedList) {

            // Pages are 1-based: pageIndex 3 with pageSize 10 starts at index 20. An index that is
            // negative or past the end is moved to the last row. With 25 rows, pageIndex 5 gives
            // start 40, which becomes 24.
            int startIndex = (int) ((pageIndex - 1) * pageSize);

            if (startIndex < 0 || startIndex >= orderedList.size()) {

                startIndex = orderedList.size() - 1;
            }

            // In the 25-row example, pageIndex 3 gives end 30, which is clipped to 25, so rows 20
            // to 24 come back. pageIndex 5 gives end 50, also clipped to 25, so only the last row
            // is returned.
            int endIndex = (int) (pageIndex * pageSize);

            if (endIndex < 0 || endIndex <= startIndex || endIndex >= orderedList.size()) {

                endIndex = orderedList.size();
            }

            // This check has to come before subList. On an empty list startIndex is -1, and
            // subList(-1, 0) would throw.
            if (orderedList.isEmpty()) {

                return list;
            }

            list.addAll(orderedList.subList(startIndex, endIndex));
        }

        return list;
    }


    /**
     * Counts every prepared row, whatever the paging, so the engine can work out the number of
     * pages.
     */
    @Override
    public long getAllCount(String dataSourceId, long sessionId) {

        return dataList.size();
    }

    /**
     * 获取ireport预处理参数
     */
    @Override
    public Map<String, List<String>> getPrepareParasMap(String reportId, String dataSourceId, Map<?, ?> queryCond, long sessionId){

        // Hands the whole query-condition map to the shared helper; this data set adds nothing of
        // its own.
        return ReportAnalysisUtil.getPrepareParasMap(queryCond);
    }

    /**
     * Always returns 0, even when the early permission checks stop it. Callers learn the result
     * only through dataList, which stays empty in those cases.
     */
    @Override
    public int prepareData(String reportId, String dataSourceId,
                           Map<?, ?> queryCond, long sessionId) {

        // 是否需要保存数据给综合报告用；true：保存，false：不保存
        String isNeedTransmitChartData = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(
                queryCond, "isInteReport").get(0).getValue());

        // Only the string "true" in any letter case turns this on. The table data set then
        // prepares and stores its own data from the same conditions, before this chart is built.
        if(!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")){
            IpLocationTopNTableDataSet ipLocationTopN = new IpLocationTopNTableDataSet();

            //生成数据并保存
            ipLocationTopN.prepareData(reportId, dataSourceId, queryCond, sessionId);
        }

        // A combobox that is present but holds no value forces "0". A missing combobox leaves
        // statisticalDimension at its earlier value.
        if(null != queryCond.get("statisticalDimension_combobox")) {

            JsonValueObj temp = (JsonValueObj) queryCond.get("statisticalDimension_combobox");

            if(null != temp && null != temp.getValueList() && temp.getValueList().size() > 0) {

                statisticalDimension = temp.getValueList().get(0).getValue();

            } else {

                statisticalDimension = "0";
            }
        }

        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<IpLocationTopNForm> dnsTopNFormList = new ArrayList<IpLocationTopNForm>();

        try {
            // Clearing before the conditions are read means any early return or exception below
            // leaves no stale rows from an earlier run.
            dataList = new ArrayList<IpLocationTopN>();
            // 从查询条件中获取表单信息
            this.getConditionForm(queryCond, datastatConditionForm, sessionId);

            // isIpLocFlow is set by getConditionForm when ipLocation_combobox holds a value. Only
            // that one region is then queried, instead of the list saved for the session.
            if(isIpLocFlow){
                IpLocationTopNForm ipLocationTopNForm = new IpLocationTopNForm();
                ipLocationTopNForm.setIpLocationId(ipLocationId);
                ipLocationTopNForm.setIpLocationName(ReportAnalysisUtil
                        .getIpLocationName(ipLocationId));
                dnsTopNFormList.add(ipLocationTopNForm);
            }
            else{
                // 获取选择页面上的Ip地址列表
                dnsTopNFormList = IpLocationTopNStaticData.getInstance()
                        .getDataList(sessionId);
                // 删除数据
                IpLocationTopNStaticData.getInstance().removeData(sessionId);
                // 截取列表的前10个地区
                if (null != dnsTopNFormList && dnsTopNFormList.size() > showCountryNum) {
                    // The region list for the session is read once and then removed. At most
                    // showCountryNum (10) regions are kept, taken from the front of the list in
                    // its stored order.
                    dnsTopNFormList = dnsTopNFormList.subList(0, showCountryNum);
                }
            }
            //判断当前用户对于设备是否有权限
            if (!ReportAnalysisUtil.checkDeviceAuthority(queryCond, datastatConditionForm)) {

                // A failed device or zone permission check ends the run with an empty dataList.
                return 0;
            }
            //判断当前用户对于有场景是否有权限
            if (!ReportAnalysisUtil.checkZoneAuthority(queryCond, datastatConditionForm)){

                return 0;
            }
            //判断查询条件中的场景ID是否为空
            if(null != datastatConditionForm.getSessionId() &&
                    datastatConditionForm.getZoneIdList().isEmpty()){

                // Reached when the condition form carries a session ID but no zone IDs were added,
                // so there is no scene to query.
                return 0;
            }

            //定义一个临时存储数据的临时结果集
            Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = null;
            //面向的是对单个设备的处理
            if(datastatConditionForm.getDeviceId() > 0){

                //一次性取回所有的数据
                allCollectorIpLocationTopNForm = getSingleDeviceData(datastatConditionForm,
                        dnsTopNFormList);
            }else {

                //获取当前登录用户的用户ID
                Long currentLogUserId = ReportAnalysisUtil.getCurrentLogUserId(queryCond);

                //获取多个设备下的数据
                allCollectorIpLocationTopNForm = getMultiDeviceData(currentLogUserId, datastatConditionForm, dnsTopNFormList);

            }

            List<IpLocationTopNForm> dnsGraphFormList = null;

            // Device ID -2 merges collector data by defend group first, using each group's detect
            // mode. Any other ID just sums rows with the same region and time.
            if(-2L == datastatConditionForm.getDeviceId()){

                //获取所有设备的IpLocationTopN
                dnsGraphFormList = this.getAllDetectTopNForm(allCollectorIpLocationTopNForm);

            }
            else{
                //获取所有设备的IpLocationTopN
                dnsGraphFormList = this.getTopNForm(allCollectorIpLocationTopNForm);
            }              

            // 将数据保存到静态数据中
            if (isIpLocFlow) {
                // In single-region mode the merged rows are saved for this session before zero
                // padding, so other users of IpLocationTopNStaticData see only real data points.
                IpLocationTopNStaticData.getInstance().addDataList(dnsGraphFormList,
                        sessionId);

            }
            //获取时间点坐标全集数据
            dnsGraphFormList = this.getallTimeData(dnsGraphFormList, datastatConditionForm.getStartTime(), datastatConditionForm.getEndTime());

            //处理最终数据
            this.processFinalData(dnsGraphFormList);

            // The "IpLocationTopN" key is registered for the session only when the
            // integrated-report flag is on and at least one row was produced.
            if (!AticUtil.isNull(isNeedTransmitChartData) && isNeedTransmitChartData.equalsIgnoreCase("true")
                    && null != this.dataList && !this.dataList.isEmpty()) {

                AllReportHaveDataCache.getInstance().addDataList("IpLocationTopN",
                        sessionId);

            }


        } catch (LegoCheckedException legoException) {
            // The partial rows are dropped and the checked exception is rethrown, so missing
            // device or collector errors reach the caller.
            this.dataList.clear();
            //向外层继续抛出异常
            throw legoException;

        } catch (Exception e) {
            // Any other failure, for example a non-numeric condition value or device ID, is only
            // logged. The run then returns 0 with an empty dataList.
            this.dataList.clear();
            logger.error("IpLocationTopNDataSet prepareData() unknow exception!" + e.getMessage());
        }

        return 0;
    }

    /**
     * 处理最终数据，根据form获取对象
     * @param ipLocFormList
     */
    private void processFinalData(List<IpLocationTopNForm> ipLocFormList){

        // Copies only the time, flow value and region name into chart rows; inFlow and attackFlow
        // are not carried over. The form time is multiplied by 1000 before it is stored.
        for(IpLocationTopNForm form : ipLocFormList){

            IpLocationTopN ipLocationTopN = new IpLocationTopN();

            ipLocationTopN.setDateTime(form.getDateTime() * 1000L);

            ipLocationTopN.setFlowValue(form.getFlowValue());

            ipLocationTopN.setIpLocationName(form.getIpLocationName());

            this.dataList.add(ipLocationTopN);

        }
    }

    /**
     * 获取查询条件
     * @param queryCond
     * @param datastatConditionForm
     * @param sessionId
     */
    private void getConditionForm(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm, Long sessionId){

        // Each condition is read as the first item of its JsonValueItem list, so every key read
        // here must be present with at least one item.
        List<JsonValueItem> jsonValueItem = null;

        //1、获取设备ID
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "netDevice_combobox");

        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());

        //根据设备Id设置设备信息
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceId);

        //2、获取场景Id
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "zone_combobox");

        String zoneId = String.valueOf(jsonValueItem.get(0).getValue());

        // Long.parseLong throws on an empty or non-numeric zone value. prepareData catches that as
        // a general exception.
        datastatConditionForm.setZoneId(Long.parseLong(zoneId));

        // Zone 0 means no single scene was chosen, so the zones the session may access are added
        // to the form instead.
        if(0 == datastatConditionForm.getZoneId()){
            ReportAnalysisUtil.addZoneSecurityToQueryCondition(queryCond, datastatConditionForm, sessionId);
        }


        //3、获取开始与结束时间
        ReportAnalysisUtil.setDateRange(queryCond,datastatConditionForm);

        //4、ipLocationID
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "ipLocation_combobox");
        String ipLocId = String.valueOf(jsonValueItem.get(0).getValue());
        // A non-empty region ID switches prepareData to single-region mode.
        if(!AticUtil.isNull(ipLocId)){
            this.ipLocationId = Integer.parseInt(ipLocId);
            this.isIpLocFlow = true;
        }

        //5、类型
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "type");

        String type = String.valueOf(jsonValueItem.get(0).getValue());

        // An empty attack type defaults to 0 before parsing.
        if(AticUtil.isNull(type)){

            type = "0";
        }

        datastatConditionForm.setAttackType(Integer.parseInt(type));

        //6、获取TopN
        jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "TOPN");

        String topn = String.valueOf(jsonValueItem.get(0).getValue());

        if(!AticUtil.isNull(topn)){

            // The TOPN value is set only when present; otherwise the form keeps its own default.
            datastatConditionForm.setTopn(Integer.parseInt(topn));
        }

        //7、是否取综合报告数据，true：取，false：不取
        String isInteReport = String.valueOf(ReportAnalysisUtil.getJsonValueItemList(
                queryCond, "isInteReport").get(0).getValue());

        // For integrated reports, IpLocationTopNTOPN replaces the TOPN read just above and must
        // hold a number. Without it, Integer.parseInt fails.
        if(!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){

            jsonValueItem = ReportAnalysisUtil.getJsonValueItemList(queryCond, "IpLocationTopNTOPN");

            String topn4Inte = String.valueOf(jsonValueItem.get(0).getValue());

            Integer topn4InteValue = Integer.parseInt(topn4Inte);

            datastatConditionForm.setTopn(topn4InteValue);
        }

        //8、获取单位
        String unit = ReportAnalysisUtil.getJsonValueItemList(queryCond, "unit").get(0).getValue();

        // The unit is set only when present; a non-numeric value makes Integer.parseInt throw.
        if(!AticUtil.isNull(unit)) {

            datastatConditionForm.setUnit(Integer.parseInt(unit));
        }
    }


    /**获取单个设备下IpLocationTopN数据
     */
    private Map<String, List<IpLocationTopNForm>> getSingleDeviceData(DataStatConditionForm dataStatConditionForm,
                                                                      List<IpLocationTopNForm> dnsTopNFormList){
        //存储单个服务器
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String, List<IpLocationTopNForm>>();

        //设备管理服务service，对外接口
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();

        //获取单个设备数据
        AticDevice firewall = firewallService.getDeviceByMoid(dataStatConditionForm.getDeviceId());
        // A device that cannot be found, or has no IP address, raises error 570502 through the
        // else branch. The caller's form is changed here to carry the device IP for the service
        // query.
        if(null != firewall && null != firewall.getIpAddress()){
            //给设备Ip重新赋值
            dataStatConditionForm.setDeviceIp(firewall.getIpAddress());

            // 查询 数据采集服务 collector
            ICollectorService collectorService = ResActionUtil.getCollectorService();

            //获取采集器id
            Long collectorId = ReportBisUtil.getICollectorDeviceService()
                    .getCollectorIdByDevId(firewall.getMoId());

            // A device with no collector bound stops the whole report with error 570512, rather
            // than returning an empty chart.
            if(null == collectorId){

                logger.error("no collector exist,firewallId = " + firewall.getMoId());

                throw new LegoCheckedException(570512L);
            }

            //获取采集器
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorId);
            if(null == collectorInfo){

                logger.error("no collector exist,collectorId = " + collectorId);

                throw new LegoCheckedException(570512L);

            }

            // 数据统计服务.对外接口类
            dataStatService =ReportAnalysisUtil.getDataStatService();

            //nonnull
            if(dnsTopNFormList != null){

                // One remote query per region. A query that throws leaves tempMap empty, so that
                // region is simply missing from the chart.
                for(int i=0;i< dnsTopNFormList.size(); i++){

                    Map<String, List<IpLocationTopNForm>> tempMap = new HashMap<String, List<IpLocationTopNForm>>();

                    try{

                        tempMap = dataStatService.getIpLocationTopNGraph(dataStatConditionForm,
                                dnsTopNFormList.get(i), collectorInfo.getIpAddress());

                    }catch(Exception e){
                        //不能中断程序执行，只需要记个日志就可以了
                        logger.error("rmi service error, Failed to connect to the collector,collectorId = " + collectorId + ". " + e.getMessage());
                    }
                    //将每次请求的结果放到全局变量里
                    for(Map.Entry<String, List<IpLocationTopNForm>> entryTemp : tempMap.entrySet()){

                        // Lists under the same key are joined. The first list for a key is stored
                        // as returned by the service, and later results are appended to it.
                        if(allCollectorIpLocationTopNForm.containsKey(entryTemp.getKey())){

                            allCollectorIpLocationTopNForm.get(entryTemp.getKey()).addAll(
                                    entryTemp.getValue());

                        }else{

                            allCollectorIpLocationTopNForm.put(entryTemp.getKey(), entryTemp.getValue());

                        }
                    }

                }

            }


        }else{

            logger.error("no device exist,deviceId = " + dataStatConditionForm.getDeviceId());

            // The same checked exception type is rethrown by prepareData after it clears dataList.
            throw new LegoCheckedException(570502L);
        }

        return  allCollectorIpLocationTopNForm;
    }
    
    /**
     * 获取多个设备的数据
     * @param currentLogUserId
     * @param dataStatConditionForm
     */
    private Map<String, List<IpLocationTopNForm>>  getMultiDeviceData(Long currentLogUserId,
                                                                      DataStatConditionForm dataStatConditionForm,
                                                                      List<IpLocationTopNForm> dnsTopNFormList){
        /*
            step1: 根据场景Id（防护组/防护区）获取下面的设备
            step2: 根据每台设备对应的数据采集器Id分组，一个数据采集器可以对应多台设备
            step3: 遍历分组，调用数据采集接口查询，获取数据放到结果集中
        */
        //step1: 根据场景Id（防护组/防护区）获取下面的设备（防护设备、检测设备）
        List<AticDevice> firewallList = ReportAnalysisUtil.getFireWallOfCleanOrDetect4DnsAnalysis(
                dataStatConditionForm, currentLogUserId);

        //step2：根据每台设备对应的数据采集器Id分组，一个数据采集器可以对应多台设备
        Map<Long, List<AticDevice>> collectDevMaps = ReportAnalysisUtil.getCollectDevMap(firewallList);


        // Keyed by collector IP. If two collector IDs report the same IP, the later entry replaces
        // the earlier device list.
        Map<String, List<AticDevice>> colDevMap = new HashMap<String, List<AticDevice>>();

        for(Map.Entry<Long, List<AticDevice>> entry : collectDevMaps.entrySet()){

            CollectorInfo collector = ResActionUtil.getCollectorService().getCollectorInfo(entry.getKey());
            // Collectors whose info lookup returns null are skipped, so their devices are never
            // queried.
            if(null == collector){

                continue;
            }

            String collectorIp = collector.getIpAddress();

            colDevMap.put(collectorIp, entry.getValue());

            //设置设备Ip列表
            dataStatConditionForm.setDeviceIpList(new ArrayList<String>());

            // The device IP list is rebuilt per collector here.
            // processAllCollectorIpLocationTopNFormData rebuilds it again before each query.
            for(AticDevice firewall : entry.getValue()){

                if(null == dataStatConditionForm.getDeviceIpList()){

                    dataStatConditionForm.setDeviceIpList(new ArrayList<String>());
                }

                dataStatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
            }
        }


        //step3：遍历分组，调用数据采集接口查询，获取数据放到结果集中
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = this.processAllCollectorIpLocationTopNFormData(dataStatConditionForm,
                dnsTopNFormList,
                colDevMap);

        //返回
        return allCollectorIpLocationTopNForm;
    }

    /**
     * Runs one remote query per region and per collector. For example, 10 regions and 3 collectors
     * give 30 calls. All results are merged into one map by key, the same way getSingleDeviceData
     * does.
     */
    private Map<String, List<IpLocationTopNForm>> processAllCollectorIpLocationTopNFormData(DataStatConditionForm dataStatConditionForm,
                                                                                            List<IpLocationTopNForm> dnsTopNFormList,
                                                                                            Map<String, List<AticDevice>> colDevMap){

        //存储多个服务器
        Map<String, List<IpLocationTopNForm>> allCollectorIpLocationTopNForm = new HashMap<String, List<IpLocationTopNForm>>();

        // 数据统计服务.对外接口类
        dataStatService = ReportAnalysisUtil.getDataStatService();

        if(dnsTopNFormList != null){

            for(int i=0; i< dnsTopNFormList.size(); i++){

                for(Map.Entry<String ,  List<AticDevice>> entry : colDevMap.entrySet()){
                    // The shared condition form is changed before each call so the query covers
                    // only the devices of this collector.
                    List<AticDevice> listFirewall = colDevMap.get(entry.getKey());

                    //设置设备Ip列表
                    dataStatConditionForm.setDeviceIpList(new ArrayList<String>());

                    for(AticDevice firewall : listFirewall){

                        dataStatConditionForm.getDeviceIpList().add(firewall.getIpAddress());
                    }

                    Map<String, List<IpLocationTopNForm>> tempMap = new HashMap<String, List<IpLocationTopNForm>>();
                    try{

                        // A collector that fails is logged and skipped for this region; the
                        // remaining collectors and regions are still queried.
                        tempMap = dataStatService.getIpLocationTopNGraph(dataStatConditionForm,
                                dnsTopNFormList.get(i), entry.getKey());

                    }catch(Exception e){
                        //不能中断程序执行，只需要记个日志就可以了
                        logger.error("rmi service error, Failed to connect to the collector,collectorId = "
                                + entry.getKey() + ". " + e.getMessage());
                    }


                    //将每次请求的结果放到全局变量里
                    for(Map.Entry<String, List<IpLocationTopNForm>> entryTemp : tempMap.entrySet()){

                        // Merging by key adds the lists together. Rows with equal region and time
                        // are combined later by getDistinctForm.
                        if(allCollectorIpLocationTopNForm.containsKey(entryTemp.getKey())){

                            allCollectorIpLocationTopNForm.get(entryTemp.getKey()).addAll(
                                    entryTemp.getValue());

                        }else{

                            allCollectorIpLocationTopNForm.put(entryTemp.getKey(), entryTemp.getValue());

                        }
                    }
                }

            }

        }

        return allCollectorIpLocationTopNForm;
    }

    /**
     *获取所有设备在一起的IpLocationTopNForm
     * @param inputMap
     * @return
     */
    private List<IpLocationTopNForm> getAllDetectTopNForm(Map<String, List<IpLocationTopNForm>> inputMap){
    	
    	// 存放处理后的数据
    	List<IpLocationTopNForm> distinctForm = new ArrayList<IpLocationTopNForm>();
    	
    	// 按防护组合并设备数据
    	List<DefendGroupForm> listDefendGroupForm = ReportBisUtil.getDefendGroupService().getAll();
    	
        // 设备管理服务service，对外接口
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        
    	// Each defend group's devices are merged with that group's detect mode. Devices that
    	// belong to no group are appended afterwards, and everything is then summed by region and
    	// time.
    	for(DefendGroupForm dgForm : listDefendGroupForm){
    		
    		List<IpLocationTopNForm> listForm = new ArrayList<IpLocationTopNForm>();
    		
    		// Groups with no device list are skipped.
    		if(null == dgForm.getDevices() || "".equals(dgForm.getDevices())){
    			
    			continue;
    		}
    		
    		// 获取防护组下面的所有设备
    		String[] devIds = dgForm.getDevices().split(",");
    		// Device IDs are comma-separated. A non-numeric entry makes Long.parseLong throw,
    		// which prepareData logs before clearing the data.
    		for(String devId : devIds){
    			
    			// 获取单个设备的数据
    			AticDevice firewall = firewallService.getDeviceByMoid(Long.parseLong(devId));
    			
    			if(null != firewall){
    				
    				String devIp = firewall.getIpAddress();
		
    				// The IP is formatted before lookup, so it matches the keys the collector
    				// returned.
    				devIp = AticUtil.formatIpAddress(devIp);
    				
    				// Removing a device's entry once used means a device listed in two groups
    				// counts only in the first. It also leaves only ungrouped devices in inputMap
    				// for the loop below.
    				if(inputMap.containsKey(devIp)){
    					
        				// 将单个设备的数据添加到一个集合中
        				listForm.addAll(inputMap.get(devIp));

        				// 将单个设备的数据从Map集合中删除
        				inputMap.remove(devIp);
    				}
    				
    			}

    		}
    		
    		// Groups whose devices returned no data add nothing.
    		if(!listForm.isEmpty()){
    			
    			// 防护组内数据合并
    			distinctForm.addAll(this.getDistinctForm(listForm, dgForm.getDetectMode()));
    			
    		}

    	}
    	
		// 将剩下的数据全部累加
		for(Map.Entry<String, List<IpLocationTopNForm>> entry : inputMap.entrySet()){
			
			// Devices outside every group are added as they are, with no per-group merge.
			distinctForm.addAll(entry.getValue());
		}
    	
		// The final pass always sums (mode 1). Results from different groups for the same region
		// and time are therefore added together.
		distinctForm = this.getDistinctForm(distinctForm, 1);
		
    	return distinctForm;
    }

    /**
     * 合并相同地区、相同时间的重复数据
     * @param allForm 待处理数据
     * @param detectMode 检测模式 0：最大值 1：累加
     * @return
     */
    private List<IpLocationTopNForm> getDistinctForm(List<IpLocationTopNForm> allForm, int detectMode){

        // Pairwise scan that folds each later duplicate into the first row with the same region ID
        // and time. The same list is changed and returned.
        for(int i = 0; i < allForm.size(); i++){

            // j counts down so removing index j never shifts a row that has not been checked yet.
            // Example: [A@t=5, B@t=2, A@t=3] in mode 1 becomes [A@t=8, B@t=2]; mode 0 keeps A at
            // 5.
            for(int j = allForm.size() - 1; j > i; j--){

                // Time is compared with equals, so rows match only on exactly the same timestamp
                // value.
                if(allForm.get(i).getIpLocationId() == allForm.get(j).getIpLocationId() &&
                        allForm.get(i).getDateTime().equals(allForm.get(j).getDateTime())){

                    // With a detect mode other than 0 or 1, dealWithSame removes nothing and both
                    // rows stay.
                    this.dealWithSame(allForm, detectMode,i,j);
                }
            }

        }

        return allForm;
    }

    /**
     * 处理重复的数据
     * @param allForm
     * @param detectMode
     * @param i
     * @param j
     */
    private void dealWithSame(List<IpLocationTopNForm> allForm, int detectMode,
                              int i, int j){

        //最大值
        if(detectMode == 0){

            // Mode 0 keeps the larger flow of the two rows, so a tie keeps j's value, which is the
            // same number.
            if(allForm.get(i).getFlowValue() > allForm.get(j).getFlowValue()){

                allForm.get(i).setFlowValue(allForm.get(i).getFlowValue());

            }else {

                allForm.get(i).setFlowValue(allForm.get(j).getFlowValue());

            }

            // The duplicate is removed only after its value has been folded into row i.
            allForm.remove(j);

        }
        //累加
        else if(detectMode == 1){

            // Mode 1 adds j's flow into row i. The sum accumulates as more duplicates of row i are
            // found.
            allForm.get(i).setFlowValue(allForm.get(i).getFlowValue() + allForm.get(j).getFlowValue());

            allForm.remove(j);
        }

    }

    /**
     * 获取全部的topN List
     * @param inputMap
     * @return
     */
    private List<IpLocationTopNForm> getTopNForm(Map<String, List<IpLocationTopNForm>> inputMap){

        // Puts every key's rows together and sums rows with the same region and time. Which device
        // or collector a row came from is ignored.
        List<IpLocationTopNForm> formList = new ArrayList<IpLocationTopNForm>();

        //数据合并
        for(Map.Entry<String, List<IpLocationTopNForm>> entry : inputMap.entrySet()){

            formList.addAll(entry.getValue());
        }

        formList = this.getDistinctForm(formList, 1);

        return formList;
    }

    /**
     * 补全每个时间点上各IpLocationName的数据，缺失的补0
     * @param dnsGraphFormList
     * @return
     */
    private List<IpLocationTopNForm> getallTimeData(List<IpLocationTopNForm> dnsGraphFormList, long startTime, long endTime){
        //获取实际的开始时间
        startTime = ReportAnalysisUtil.getRealStartTime(startTime, endTime);;

        //获取时间的跨度
        long timeSlot = this.getTimeSlot(startTime, endTime);

        // Pads the merged rows so every region name has a row at each grid time from the earliest
        // to the latest data time. The padding rows are appended to the same list.
        List<String> dnsNameList = new ArrayList<String>();

        //获取最小值、最大值、IpLocationName
        Long minTime = 0L;
        Long maxTime = 0L;

        // The first row sets both bounds. On an empty list both stay 0, so one empty time point is
        // built and nothing is padded.
        for(int i=0; i<dnsGraphFormList.size(); i++){
            IpLocationTopNForm form = dnsGraphFormList.get(i);

            if(i==0){
                minTime = form.getDateTime();
                maxTime = form.getDateTime();
            }else{

                if(form.getDateTime() < minTime){
                    minTime = form.getDateTime();
                }

                if(form.getDateTime() > maxTime){
                    maxTime = form.getDateTime();
                }

            }

            //获取IpLocationName
            this.getNameOrIpList(form, dnsNameList);
        }


        // 每个时间点数据，包含的IpLocationName
        Map<Long, List<IpLocationTopNForm>> map = null;

        // The recalculated startTime only chooses the step size. The grid itself starts at the
        // earliest data time, not the query start.
        map = this.getMapData4LogTime(minTime, maxTime, timeSlot, dnsGraphFormList);

        //遍历每个点，如果Name没有数据，则初始化值为0
        for(Map.Entry<Long, List<IpLocationTopNForm>> entry : map.entrySet()){
            // Appending to dnsGraphFormList inside this loop works because the loop goes over the
            // map's own lists, not over dnsGraphFormList.
            this.getGraphByDnsName(dnsNameList, entry, dnsGraphFormList);
        }

        // Rows whose time falls off the grid stay in the list but get no zero partners.
        return dnsGraphFormList;
    }

    /**
     * 获取每个时隔间的数据集合
     * @param minTime
     * @param maxTime
     * @param timeSlot
     * @param dnsGraphFormList
     * @return
     */
    private Map<Long, List<IpLocationTopNForm>> getMapData4LogTime(Long minTime, Long maxTime, long timeSlot,
                                                                   List<IpLocationTopNForm> dnsGraphFormList){
        // Buckets rows by grid time minTime + k * timeSlot up to maxTime. Example: min 0, max
        // 7200, step 3600 gives keys 0, 3600 and 7200.
        Map<Long, List<IpLocationTopNForm>> map = new HashMap<Long, List<IpLocationTopNForm>>();

        // Every grid time gets a key, even one with no rows, so getGraphByDnsName pads it for
        // every region.
        while(minTime <= maxTime){

            List<IpLocationTopNForm> tmpList = new ArrayList<IpLocationTopNForm>();

            for(IpLocationTopNForm form : dnsGraphFormList){

                if(form.getDateTime().equals(minTime)){

                    tmpList.add(form);
                }
            }
            // A HashMap holds the buckets, so they are later visited in no set time order. Padding
            // rows are therefore appended in that order too.
            map.put(minTime, tmpList);

            // minTime is a local Long here, so moving it forward does not change the caller's
            // value.
            minTime = minTime + timeSlot;
        }

        return map;
    }

    /**
     * 获取时间跨度
     * @param startTime
     * @param endTime
     * @return
     */
    private long getTimeSlot(long startTime, long endTime){
        // Picks the grid step from the span type of the query range. The three branches cover
        // short, long and all other ranges.
        long timeSlot = 0L;

        //获取时间跨度
        int type = ReportAnalysisUtil.getTimeSpanType(endTime, startTime);

        // Note that getTimeSpanType is called with endTime first and startTime second.
        if(type == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {

            // Ranges under seven days step by the constant NUM_THREE_THOUSAND_SIX_HUNDRED.
            timeSlot = PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;

        }else if(type == AnalysisConstants.MORE_THAN_SEVEN_DAYS) {

            // Ranges over seven days use 24 times that constant.
            timeSlot = 24L * PolicyUtil.NUM_THREE_THOUSAND_SIX_HUNDRED;

        }else {

            // Any other span type uses the smaller constant NUM_THREE_HUNDRED.
            timeSlot = PolicyUtil.NUM_THREE_HUNDRED;
        }

        return timeSlot;
    }

    /**
     * 收集IpLocationName，不存在则添加
     * @param form
     * @param dnsNameList
     */
    private void getNameOrIpList(IpLocationTopNForm form, List<String> dnsNameList){
        // Adds the form's region name only if it is not yet listed. The list keeps first-seen
        // order with no duplicates, and a row with a null name would throw here.
        boolean hasData = false;
        // A plain linear search, so the cost grows with the number of distinct names, which the
        // region list kept small.
        for(int j=0; j<dnsNameList.size(); j++){
            if(form.getIpLocationName().equals(dnsNameList.get(j))){
                hasData = true;
                break;
            }
        }

        if(!hasData){
            dnsNameList.add(form.getIpLocationName());
        }
    }

    /**
     * 遍历某个时间点的IpLocationName，缺失的补0
     * @param dnsNameList
     * @param entry
     * @param dnsGraphFormList
     */
    private void getGraphByDnsName(List<String> dnsNameList,
                                   Map.Entry<Long, List<IpLocationTopNForm>> entry,
                                   List<IpLocationTopNForm> dnsGraphFormList){

        // For one grid time, adds a zero-flow row for every known region name that has no row at
        // that time. Zero rows carry no region ID.
        for(int i=0; i<dnsNameList.size(); i++){
            boolean hasData = false;
            for(IpLocationTopNForm form : entry.getValue()){
                if(form.getIpLocationName().equals(dnsNameList.get(i))){
                    hasData = true;
                    break;
                }
            }
            // Only names missing at this time get a filler; names that already have a row keep
            // their real value.
            if(!hasData){
                IpLocationTopNForm form = new IpLocationTopNForm();
                form.setDateTime(entry.getKey());
                form.setFlowValue(0L);
                form.setInFlow(0L);
                form.setAttackFlow(0L);
                form.setIpLocationName(dnsNameList.get(i));
                dnsGraphFormList.add(form);
            }
        }
    }


    /**
     * Returns the live list itself, so changes made by a caller show up in this data set.
     */
    public List<IpLocationTopN> getDataList() {
        return dataList;
    }

    /**
     * Replaces the rows that fetchData and getAllCount read. The next prepareData call overwrites
     * them.
     */
    public void setDataList(List<IpLocationTopN> dataList) {
        this.dataList = dataList;
    }


}
