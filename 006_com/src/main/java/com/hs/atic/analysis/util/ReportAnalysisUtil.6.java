package com.hs.atic.analysis.util;

import com.hs.atic.analysis.report.attack.attackcounttrend.AttackCountTrend;
import com.hs.atic.analysis.report.integration.TransmitAttackCountTrendData;
import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.util.CommonUtil;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ReportAnalysisUtil
{
    /**
     * 处理攻击次数对比章节所需要的数据
     * @param map 章节参数集合
     */
    public static void processAttackCountCompareChapter(
            String reportId, 
            int chartStart, 
            Map<String, List<String>> map, 
            Locale locale, 
            int deviceType)
    {
        if (reportId.equalsIgnoreCase("AttackCountCompare")) {
            
            List<String> attackCountCompare = new ArrayList<String>();
            List<String> attackCountCompareChartName = new ArrayList<String>();
            
            // Device type 1 selects the detect text, and every other value selects the clean text.
            // Each chapter title starts with its chart number, for example "3.Title".
            if (deviceType == 1) {
                attackCountCompare.add(chartStart + "." + AticUtil.getText("report.detect.attackCountCompare", locale));
                attackCountCompareChartName.add(AticUtil.getText("report.detect.attackCountCompareChartName", locale));
            } else {
                attackCountCompare.add(chartStart + "." + AticUtil.getText("report.clean.attackCountCompare", locale));
                attackCountCompareChartName.add(AticUtil.getText("report.clean.attackCountCompareChartName", locale));
            }
            
            map.put("attackCountCompare", attackCountCompare);
            map.put("attackCountCompareChartName", attackCountCompareChartName);
        }
        
    }
    
    /**
     * 处理Top N攻击事件统计章节所需要的数据，仅清洗设备填充内容
     * @param map 章节参数集合
     */
    public static void processAttackEventTopNChapter(
            String reportId, 
            int chartStart, 
            Map<String, List<String>> map, 
            Locale locale, 
            int deviceType, 
            long sessionId)
    {
        // Content is filled in only when this report id both matches and appears in the session's
        // has-data list. The list is fetched on every call, even when the id does not match.
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("AttackEventTopN") && hasDataReportIds.contains("AttackEventTopN")) {
            
            List<String> attackEventTopN = new ArrayList<String>();
            List<String> attackEventTopNpps = new ArrayList<String>();
            List<String> attackEventTopNDuration = new ArrayList<String>();
            
            // Only device type 0 adds text. For any other type, the three keys are still put, but
            // with empty lists.
            if (deviceType == 0) {
                attackEventTopN.add(chartStart + "." + AticUtil.getText("report.clean.attackEventTopN", locale));
                attackEventTopNpps.add(AticUtil.getText("report.clean.attackEventTopN.pps", locale));
                attackEventTopNDuration.add(AticUtil.getText("report.clean.attackEventTopN.duration", locale));
            }
            
            map.put("attackEventTopN", attackEventTopN);
            map.put("attackEventTopNPps", attackEventTopNpps);
            map.put("attackEventTopNDuration", attackEventTopNDuration);
            
        }
        
    }
    
    /**
     * 是否包含v2以下版本的设备
     */
    public static boolean isContainV1(String deviceId, String zoneId) 
    {
        // The service is fetched before the null check even though only the "-1" branch uses this
        // variable.
        IAticDeviceService aticDeviceService = ReportBisUtil.getIFirewallService();
        
        if (null == deviceId) {
            return false;
        }
        
        // deviceId carries a sentinel or a composite id. "-2" always yields false, "-1" means
        // every device in a zone, and "n_xxx" names one device whose numeric moid comes before the
        // underscore. Any other form yields false.
        if (deviceId.equals(String.valueOf(-2))) {
            //1.当deviceId为-2的时候，直接返回false
            return false;
        } else if (deviceId.equals(String.valueOf(-1))) {
            //2.当deviceId为-1的时候，需要根据zoneId来获取这个域下的所有设备...
            DataSourceStub dataSourceStub = new DataSourceStub();
            
            List<AticDevice> deviceList = null;
            
            // An empty zoneId or "0" falls back to the clean device list. Any other value must
            // parse as an int, otherwise Integer.parseInt throws NumberFormatException.
            if (!AticUtil.isNull(zoneId) && !zoneId.equals("0")) {
                
                deviceList = aticDeviceService.getDeviceByZoneId(Integer.parseInt(zoneId));
                
            } else {
                
                deviceList = dataSourceStub.getCleanDeviceList();
            }
            
            return CommonUtil.includesV1R1(deviceList);
        } else if (deviceId.contains("_")) {
            //3.当deviceId为n_xxx这种情况的时候，获取这台设备的ID，组装设备，然后调用CommonUtil.includesV1R1方法判断...
            String[] deviceIdS = deviceId.split("_");
            
            List<AticDevice> deviceList = new ArrayList<AticDevice>();
            
            // Only the part before the first '_' is used, and it must parse as a long. If no
            // device is found, an empty list is passed to includesV1R1.
            AticDevice aticDevice = ReportBisUtil.getIFirewallService().getDeviceByMoid(Long.parseLong(deviceIdS[0]));
            
            if (null != aticDevice) {
                deviceList.add(aticDevice);
            }
            
            return CommonUtil.includesV1R1(deviceList);
        } else {
            return false;
        }
    }
    
    
    /**
     * 处理攻击IPTop N统计章节所需要的数据
     * @param map 章节参数集合
     */
    public static void processIpAttackCountTopNChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType)
    {
        if (reportId.equalsIgnoreCase("IpAttackCountTopN")) {
            
            List<String> zoneAttackCountTopN = new ArrayList<String>();
            
            if (deviceType == 1) {
                zoneAttackCountTopN.add(chartStart + "." + AticUtil.getText("report.detect.ipAttackCountTopN", locale));
            } else {
                
                zoneAttackCountTopN.add(chartStart + "." + AticUtil.getText("report.clean.ipAttackCountTopN", locale));
            }
            
            
            map.put("ipAttackCountTopN", zoneAttackCountTopN);
        }
        
    }
    
    /**
     * Each report id writes only its own key, so a single call adds at most one entry. Ids are
     * compared without regard to case.
     */
    public static void processTopNChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale) 
    {
        if (reportId.equalsIgnoreCase("DnsRequestTopN")) {
            List<String> requestDomainTopN = new ArrayList<String>();
            requestDomainTopN.add(
                    chartStart 
                    + "." 
                    + AticUtil.getText("report.cleanAndDetect.dnsNameRequest", locale));
            
            map.put("requestDomainTopN", requestDomainTopN);
        }
        if (reportId.equalsIgnoreCase("SrcIpRequestTopN")) {
            List<String> requestSrcIpTopN = new ArrayList<String>();
            requestSrcIpTopN.add(
                    chartStart 
                    + "." 
                    + AticUtil.getText("report.cleanAndDetect.srcIpRequest", locale));
            
            map.put("requestSrcIpTopN", requestSrcIpTopN);
        }
        
        if (reportId.equalsIgnoreCase("HttpSrcTopN")) {
            List<String> httpSrcIpTopN = new ArrayList<String>();
            httpSrcIpTopN.add(
                    chartStart 
                    + "." 
                    + AticUtil.getText("atic.analysis.report.tab.http.src.topn", locale));
            
            map.put("httpSrcIpTopN", httpSrcIpTopN);
        }
        
        if (reportId.equalsIgnoreCase("HttpURlTopN")) {
            List<String> httpUrlTopN = new ArrayList<String>();
            httpUrlTopN.add(
                    chartStart 
                    + "." 
                    + AticUtil.getText("atic.analysis.report.tab.http.url.topn", locale));
            
            map.put("httpUrlTopN", httpUrlTopN);
        }
        
        if (reportId.equalsIgnoreCase("SipSrcTopN")) {
            List<String> sipSrcTopN = new ArrayList<String>();
            sipSrcTopN.add(
                    chartStart 
                    + "." 
                    + AticUtil.getText("atic.analysis.report.tab.sip.src.topn", locale));
            
            map.put("sipSrcTopN", sipSrcTopN);
        }
        
        if (reportId.equalsIgnoreCase("SipCallerTopN")) {
            List<String> sipCallerTopN = new ArrayList<String>();
            sipCallerTopN.add(
                    chartStart 
                    + "." 
                    + AticUtil.getText("atic.analysis.report.tab.sip.caller.topn", locale));
            
            map.put("sipCallerTopN", sipCallerTopN);
        }
        
    }
    
    /**
     * 处理攻击IP数统计章节所需要的数据
     * @param map 章节参数集合
     */
    public static void processAttackIpCountChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType)
    {
        if (reportId.equalsIgnoreCase("AttackIpCount")) {
            
            List<String> attackIpCount = new ArrayList<String>();
            
            if (deviceType == 1) {
                attackIpCount.add(chartStart + "." + AticUtil.getText("report.detect.attackIpCount", locale));
            } else {
                attackIpCount.add(chartStart + "." + AticUtil.getText("report.clean.attackIpCount", locale));
            }
            map.put("attackIpCount", attackIpCount);
        }
    }
    
    /**
     * 处理域攻击TOP N统计章节所需要的数据
     * @param map 章节参数集合
     */
    public static void processZoneAttackCountTopNChapter(String reportId, int chartStart, Map<String, List<String>> map, Locale locale, int deviceType)
    {
        if (reportId.equalsIgnoreCase("ZoneAttackCountTopN")) {
            
            List<String> zoneAttackCountTopN = new ArrayList<String>();
            
            if (deviceType == 1) {
                zoneAttackCountTopN.add(chartStart + "." + AticUtil.getText("report.detect.zoneAttackCountTopN", locale));
            } else {
                zoneAttackCountTopN.add(chartStart + "." + AticUtil.getText("report.clean.zoneAttackCountTopN", locale));
            }
            
            
            map.put("zoneAttackCountTopN", zoneAttackCountTopN);
        }
        
    }
    
    
    /**
     * 处理查询设备类型，检测设备为1，否则为清洗设备
     * @param queryCond 前台查询条件
     * @param datastatConditionForm
     * @param prepareParasMap
     * @return 设备名称
     */
    public static String processDeviceType4SysAndZoneReport(Map<?, ?> queryCond, 
            DataStatConditionForm datastatConditionForm, 
            Map<String, List<String>> prepareParasMap)
    {
        
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "netDevice_combobox");
        
        // Only the first selected device is used. The list must be non-empty, otherwise get(0)
        // throws.
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        String deviceName = String.valueOf(jsonValueItem.get(0).getText());
        deviceName = ReportAnalysisUtil.getStrContent4HtmlFile(deviceName, 16);
        // processDeviceInfo fills in the form's device service type, and that call must happen
        // before getDevSerType is read.
        processDeviceInfo(datastatConditionForm, deviceId);
        int deviceType = datastatConditionForm.getDevSerType();
        List<String> deviceTypeList = new ArrayList<String>();
        
        // Device service type 1 means a detection device. Every other value is treated as a clean
        // device.
        if (deviceType == 1) {
            deviceTypeList.add("detect");
        } else {
            deviceTypeList.add("clean");
            
        }
        
        List<String> deviceIdList = new ArrayList<String>();
        deviceIdList.add(deviceId);
        
        prepareParasMap.put("deviceIdList", deviceIdList);
        prepareParasMap.put("isCleanDevice", deviceTypeList);
        
        return deviceName;
    }
    
    /**
     * 处理公司名字和公司Logo，生成报告标题和描述
     * @param prepareParasMap
     * @param locale
     * @param reportType
     * @param direction
     */
    public static void processCompNameAndLogo4SysAndZoneReport(Map<String, List<String>> prepareParasMap,
            Locale locale,
            String reportType,
            String direction
            )
    {
        //公司名字
        String companyName = getCompanyName();
        //公司Logo图片路径
        String companyLogo = getCompaneLog();
        
        // Both title templates are MessageFormat patterns, and the company name is passed in as
        // argument {0}.
        String reportTileFormat = "";
        
        if (reportType.equalsIgnoreCase("sys")) {
            reportTileFormat = AticUtil.getText("report.total.sys.summary.sysReport.title", locale);
        } else {
            reportTileFormat = AticUtil.getText("report.total.zone.summary.zoneReport.title", locale);
        }
        
        Object[] reportTileObjs = new Object[] { companyName};
        reportTileFormat = MessageFormat.format(reportTileFormat, reportTileObjs); 
        
        List<String> reportTile = new ArrayList<String>();
        String reportTitleStr = reportTileFormat;
        if(!AticUtil.isNull(direction)){
            // A direction is appended only when one is given. "2" gives "(Outbound)", and any
            // other non-empty value gives "(Inbound)".
            reportTitleStr += getInOrOutbound(direction);
        }
        reportTile.add(reportTitleStr);
        prepareParasMap.put("reportName", reportTile);
        
        //报告描述
        String reportDescFormat  = AticUtil.getText("report.total.summary.desc", locale);
        Object[] reportDescObjs = new Object[] {companyName};
        reportDescFormat = MessageFormat.format(reportDescFormat, reportDescObjs); 
        List<String> reportDesc = new ArrayList<String>();
        // The leading spaces indent the description paragraph in the generated report.
        reportDesc.add("   " + reportDescFormat);
        prepareParasMap.put("reportDesc", reportDesc);
        
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(companyLogo);
        prepareParasMap.put("logImageUrl", logUrl);
    }
    
    /**
     * Every value other than "2", including unknown codes, maps to "(Inbound)".
     */
    private static String getInOrOutbound(String direction){
        
        String returnStr = "(Inbound)";
        
        if("2".equals(direction)){
            returnStr = "(Outbound)";
        }
        
        return returnStr;
    }
    
    /**
     * 获取攻击次数最多的时间段及其攻击次数
     * @param sessionId
     * @return "开始时间 至 结束时间#攻击次数"，无攻击时返回空串
     */
    public static String getAttackTime4SysAndZoneReport(Long sessionId, DataStatConditionForm datastatConditionForm, Locale locale)
    {
        //得到数据
        List<AttackCountTrend> dataListTemp = TransmitAttackCountTrendData.getInstance().getDataList(sessionId);
        // The cached trend data for this session is removed right after it is read, so a second
        // call with the same sessionId no longer sees that data.
        TransmitAttackCountTrendData.getInstance().removeData(sessionId);
        
        Map<Long, Long> timeAttackCount = new HashMap<Long, Long>();
        
        //统计每个时间点上的攻击总和...
        for (AttackCountTrend item : dataListTemp) {
            // Rows for different attack types share a timestamp. Their counts are added together
            // here, so each bucket holds the total of all attack types at that time.
            if (timeAttackCount.containsKey(item.getDateTime())) {
                Long attackCount = timeAttackCount.get(item.getDateTime());
                attackCount = attackCount + item.getAttackTypeCount();
                timeAttackCount.put(item.getDateTime(), attackCount);
            } else {
                timeAttackCount.put(item.getDateTime(), item.getAttackTypeCount());
            }
        }
        
        Long maxAttackCount = 0L;
        Long maxAttackTime = 0L;
        
        for (Map.Entry<Long, Long> entry : timeAttackCount.entrySet()) {
            // Because of the >= test, a bucket whose count ties the current maximum replaces it.
            // Which tied bucket wins then depends on HashMap iteration order and is not guaranteed
            // to be the earliest.
            if (entry.getValue() >= maxAttackCount) {
                maxAttackCount = entry.getValue();
                maxAttackTime = entry.getKey();
            }
        }
        
        // Both an empty trend list and buckets that are all zero leave the maximum at 0, and the
        // caller then gets an empty string instead of a time range.
        if (maxAttackCount == 0) {
            return "";
        }
        
        // Only the MORE_THAN_SEVEN_DAYS span gets day buckets (86400 s); any other span is treated
        // as hourly (3600 s). Example: a peak at 1700000000 s on a short span reads 1700000000 to
        // 1700003600.
        Integer timeSpan = getTimeSpanType(datastatConditionForm.getEndTime(), datastatConditionForm.getStartTime());
        
        Long maxAttackTimeEnd = 0L;
        // Trend timestamps are in milliseconds while the form's start and end times are compared
        // here in seconds, so the division must come before the span is added and before the
        // end-time cap.
        maxAttackTime = maxAttackTime / 1000;
        if (timeSpan.equals(AnalysisConstants.MORE_THAN_SEVEN_DAYS)) {
            maxAttackTimeEnd = maxAttackTime + 86400L;
            
        } else {
            
            maxAttackTimeEnd = maxAttackTime + 3600L;
        }
        
        // The last bucket can run past the queried range. With an end time of 1700001800, an
        // hourly bucket from 1700000000 is cut off at 1700001800 instead of 1700003600.
        if (maxAttackTimeEnd > datastatConditionForm.getEndTime()) {
            maxAttackTimeEnd = datastatConditionForm.getEndTime();
        }
        
        String returnStr = 
                AticUtil.convertTimeLong(maxAttackTime) 
                + " " 
                + AticUtil.getText("atic.report.common.to4Report", locale) 
                + " "
                + AticUtil.convertTimeLong(maxAttackTimeEnd);
        
        // The result is the time range, then '#', then the count, for example "t1 to t2#42".
        // Callers split on '#', so the range text must not contain one.
        returnStr += "#" + maxAttackCount;
        
        return returnStr;
    }
    
    
    /**
     * 通过id查询Location名称...
     * @param ipLocationId
     * @return
     */
    public static String getIpLocationName(int ipLocationId) {
        
        ILibraryFileService libraryFileService = ReportBisUtil.getLibraryFileService();
        /* 获取当前语言环境 */
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String language = locale.getLanguage();
        // The location map is keyed by Long, so the int id is widened by multiplying by 1L. An
        // Integer key would never match an entry.
        IpLocation ipLocation = (IpLocation) libraryFileService.getIpLocationMap().get(ipLocationId*1L);
        String ipLocationName = "";
        
        if (null != ipLocation) {
            // A user locale whose language is "zh" gets the Chinese name. Every other language
            // falls back to the English name.
            ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation.getLocationNameEn();
        } else {
            
            // Ids of 3000 or more that are missing from the library map are looked up among custom
            // locations. Below 3000, an id that is not found is shown as the "unknown location"
            // text followed by the id.
            if (ipLocationId >= 3000) {
                ILocationCustomService locationCustomService = ReportBisUtil.getLocationCustomService();
                LocationCustomForm locationCustomForm = locationCustomService.findById(ipLocationId*1L);
                
                if (null != locationCustomForm) {
                    ipLocationName = AticUtil.htmlEncodeCore(locationCustomForm.getLocationName());
                } else {
                    ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + ipLocationId;
                }
            } else {
                
                ipLocationName = AticUtil.getText("atic.bis.location.unknownLoc") + ipLocationId;
            }
        }
        
        
        return ipLocationName;
    }
    
    
    /**
     * 通过id查询短Location名称...
     * @param ipLocationId
     * @return
     */
    public static String getIpLocationShortName(int ipLocationId) {
        ILibraryFileService libraryFileService = ReportBisUtil.getLibraryFileService();
        
        // Returns "" when the id is not in the library map. Custom locations are not checked here.
        IpLocation ipLocation = (IpLocation) libraryFileService.getIpLocationMap().get(ipLocationId*1L);
        String shortName = "";
        if (null != ipLocation) {
            shortName = ipLocation.getShortName();
        }
        
        return shortName;
    }
    
    
    /**
     * 获取所有的IP和DeviceName的对应集合
     * @return
     */
    public static Map<String, String> getAllIpAndDeviceName() 
    {
        List<AticDevice> deviceList = ReportBisUtil.getIFirewallService().getAllDevice();
        
        Map<String, String> ipAndDeviceName = new HashMap<String, String>();
        
        if (null != deviceList && !deviceList.isEmpty()) {
            for (AticDevice device : deviceList) {
                // Both key and value are HTML-encoded, so lookups must use the encoded IP. If two
                // devices share an IP, the later one overwrites the earlier.
                ipAndDeviceName.put(AticUtil.htmlEncodeCore(device.getIpAddress()), AticUtil.htmlEncodeCore(device.getName()));
            }
        }
        
        return ipAndDeviceName;
    }
    
    /**
     * 获取不属于集群的检测设备集合
     * @param firewallService
     * @param userId
     * @return
     */
    public static List<AticDevice> getAllDetectList4Cluster(IAticDeviceService firewallService, long userId) 
    {
        
        //总共的检测设备
        List<AticDevice> detectDeviceList = firewallService.getDetectDevice(userId);
        List<AticDevice> returnList = new ArrayList<AticDevice>();
        
        //如果是包含在集群中的，则去除
        IClusterService clusterService = ReportBisUtil.getClusterService();
        
        for (AticDevice tempDev : detectDeviceList) {
            // Detection devices that belong to a cluster are left out, so only standalone
            // detectors are returned.
            if (!clusterService.isBelongCluster(tempDev.getMoId())) {
                returnList.add(tempDev);
            }
        }
        
        return returnList;
    }
    
    
    /**
     * 根据是否支持outbound设置方向查询条件的显示
     * @param queryCond
     */
    public static void processDirectionQueryCondition(Map<?, ?> queryCond)
    {
        //direction_combobox
        JsonValueObj direction = (JsonValueObj) queryCond.get("direction_combobox");
        
        //当前是否支持Outbound
        ILicenseOutboundService licenseOutboundService = ReportBisUtil.getLicenseOutboundService();
        boolean isSupportOutbound = licenseOutboundService.isSupportOutbound();
        
        //如果支持outbound license，则显示outbound选项
        
        if (null != direction) {
            // The direction selector is shown only when the outbound license is present. If the
            // query has no direction_combobox, nothing changes.
            if (isSupportOutbound) {
                direction.setShowInfo("true");
            } else {
                direction.setShowInfo("false");
            }
        }
        
    }
    
    /**
     * This builds bps and pps table titles and column names for IP attack tables. Detection
     * devices get peak-traffic labels, and clean devices get attack-traffic labels.
     */
    public static void getIpAttackTitleAndColumnName(Map<?, ?> queryCond, 
            Map<String, List<String>> prepareParasMap)
    {
        // A fresh form is used only so that processDeviceInfo can resolve the device service type.
        // The first combobox item must exist.
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "netDevice_combobox");
        
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        processDeviceInfo(datastatConditionForm, deviceId);
        
        String titleName = "";
        String columnName = "";
        
        String titleName2 = "";
        String columnName2 = "";
        
        //如果是检测设备
        if (datastatConditionForm.getDevSerType() == 1) {
            
            titleName = AticUtil.getText("atic.analysis.report.ip.tab.feak.bps");
            columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.bps");
            
            titleName2 = AticUtil.getText("atic.analysis.report.ip.tab.feak.pps");
            columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.pps");
        } else {
            
            titleName = AticUtil.getText("atic.analysis.report.ip.tab.feak.bps.attack");
            columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps");
            
            titleName2 = AticUtil.getText("atic.analysis.report.ip.tab.feak.pps.attack");
            columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps");
        }
        
        List<String> titleNames = new ArrayList<String>();
        titleNames.add(titleName);
        
        List<String> titleNames2 = new ArrayList<String>();
        titleNames2.add(titleName2);
        
        prepareParasMap.put("titleName", titleNames);
        prepareParasMap.put("titleName2", titleNames2);
        
        List<String> columnNames = new ArrayList<String>();
        columnNames.add(columnName);
        
        List<String> columnNames2 = new ArrayList<String>();
        columnNames2.add(columnName2);
        
        prepareParasMap.put("columnName", columnNames);
        prepareParasMap.put("columnName2", columnNames2);
    }
    
    /**
     * This matches the IP variant but uses the zone title keys, and it writes the same four map
     * keys, so one call's output replaces the other's.
     */
    public static void getZoneAttackTitleAndColumnName(Map<?, ?> queryCond, 
            Map<String, List<String>> prepareParasMap)
    {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "netDevice_combobox");
        
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        processDeviceInfo(datastatConditionForm, deviceId);
        
        String titleName = "";
        String titleName2 = "";
        String columnName = "";
        String columnName2 = "";
        
        //如果是检测设备
        if (datastatConditionForm.getDevSerType() == 1) {
            
            titleName = AticUtil.getText("atic.analysis.report.zone.tab.feak.bps");
            
            columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.bps");
            
            titleName2 = AticUtil.getText("atic.analysis.report.zone.tab.feak.pps");
            
            columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.pps");
        } else {
            
            titleName = AticUtil.getText("atic.analysis.report.zone.tab.feak.bps.attack");
            
            columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps");
            
            titleName2 = AticUtil.getText("atic.analysis.report.zone.tab.feak.pps.attack");
            
            columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps");
            
        }
        
        List<String> titleNames = new ArrayList<String>();
        titleNames.add(titleName);
        
        List<String> titleNames2 = new ArrayList<String>();
        titleNames2.add(titleName2);
        
        
        prepareParasMap.put("titleName", titleNames);
        prepareParasMap.put("titleName2", titleNames2);
        
        List<String> columnNames = new ArrayList<String>();
        columnNames.add(columnName);
        
        List<String> columnNames2 = new ArrayList<String>();
        columnNames2.add(columnName2);
        
        prepareParasMap.put("columnName", columnNames);
        prepareParasMap.put("columnName2", columnNames2);
    }
}
