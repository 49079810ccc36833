package com.hs.atic.analysis.util;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.BaseConditionForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Report helpers for parsing query conditions, resolving times, device and service
 * identifiers, and reading report database settings.
 */
public final class ReportAnalysisUtil
{
    /**
     * 日志实例
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static String driveClass = "";
    
    private static String url = "";
    
    private static String userName = "";
    
    private static String password = "";
    
    private static String iReportDBType = "";

    public static String formateTime(long time)
    {
        if(time<=0)
        {
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The input is seconds since the epoch, so it is scaled to milliseconds. The output uses
        // the JVM default time zone. Zero or negative values give an empty string.
        return formate.format(new Date(time * 1000L));

    }

    public static void processServiceCond(DataStatConditionForm datastatConditionForm, String bisId)
    {
        datastatConditionForm.setIsServiceGroup(false);
        // The input "0" means all services. An id containing "_" is split as "<id>_<type>", and
        // only the type "service" (ignoring case) changes the form. A plain id without "_" leaves
        // the form unchanged apart from the group flag.
        if (!"0".equals(bisId))
        {
            if (bisId.contains("_"))
            {
                // A non-numeric id part throws NumberFormatException here. This overload does not
                // catch it.
                Long serviceId = Long.parseLong(bisId.split("_")[0]);
                String serviceType = bisId.split("_")[1];
                if ("service".equalsIgnoreCase(serviceType))
                {
                    datastatConditionForm.setIsServiceGroup(false);
                    datastatConditionForm.setBisId(serviceId);
                    datastatConditionForm.setBisType(processBizParam(serviceId));
                }
            }
        }
        else
        {
            // 全部服务
            datastatConditionForm.setIsServiceGroup(false);
            datastatConditionForm.setBisId(Long.parseLong(bisId));
        }
    }
    
    
    /**
     * 处理业务参数，构建组件条件信息
     * @param conditionForm
     * @param bisId
     */
    public static void processServiceCond(BaseConditionForm conditionForm,
            String bisId)
    {
        try
        {
            conditionForm.setIsServiceGroup(false);
            if (!"0".equals(bisId))
            {
                if (bisId.contains("_"))
                {
                    processBizData4BaseCond(conditionForm, bisId);
                }
                else
                {
                    // 服务ID，设置业务类型为网站防护（tcp）
                    conditionForm.setIsServiceGroup(false);
                    conditionForm.setBizId(Long.parseLong(bisId));
                    // A plain numeric id is given biz type 0.
                    conditionForm.setBizType(Integer.parseInt("0"));
                }
            }
            else
            {
                // 全部服务
                conditionForm.setIsServiceGroup(false);
                // "0" means all services and is marked with biz type -1.
                conditionForm.setBizType(Integer.valueOf("-1"));
                conditionForm.setBizId(Long.parseLong(bisId));
            }
        }
        catch (NumberFormatException e)
        {
            Long serviceId = 0L;
            // 判断是否组件ID，如果为组件尝试取出组件ID，如果非组件，默认取值0
            if (bisId.contains("_"))
            {
                serviceId = Long.parseLong(bisId.split("_")[0]);
            }
            conditionForm.setIsServiceGroup(false);
            conditionForm.setBizType(Integer.valueOf("-1"));
            conditionForm.setBizId(serviceId);
        }
    }
    
    private static void processBizData4BaseCond(BaseConditionForm conditionForm,String bisId)
    {
        if (bisId.contains("_"))
        {
            Long serviceId = Long.parseLong(bisId.split("_")[0]);
            String serviceType = bisId.split("_")[1];
            if ("service".equalsIgnoreCase(serviceType))
            {
                conditionForm.setIsServiceGroup(false);
                conditionForm.setBizId(serviceId);
                // 增加protocol传入，此时分析的是网站业务，需要去查protocol
                IZoneMgrNorthSerice zoneMgrNorthSerice = getZoneMgrNorthSerice();
                // The service protocol is mapped to a biz type id through BIZ_STR_TO_ID. A
                // protocol missing from that map makes Integer.valueOf fail with
                // NumberFormatException, which the caller's handler turns into the -1 fallback.
                Integer bizType = Integer.valueOf(
                        AnalysisConstants.BIZ_STR_TO_ID
                                .get(zoneMgrNorthSerice.getBizTypeById(
                                        serviceId).getProtocol()));
                conditionForm.setBizType(bizType);
            }
        }
    }

    /**
     * 根据bizId获取业务类型
     * @param bizId
     * @return
     */
    public static String processBizParam(Long bizId)
    {
        String bizType = "";
        try
        {
            // Id 0 means all services and has no protocol, so an empty string is returned without
            // asking the zone service. Any RuntimeException from the lookup also gives an empty
            // string. A null id throws NullPointerException at this comparison, outside the caught
            // lookup.
            if (0L == bizId)
            {
                bizType = "";
            }
            else
            {
                IZoneMgrNorthSerice zoneMgrNorthSerice = getZoneMgrNorthSerice();
                bizType = zoneMgrNorthSerice.getBizTypeById(bizId).getProtocol();
            }
        }
        catch (RuntimeException e)
        {
            bizType = "";
        }
        return bizType;
    }
    
    /**
     * 字符串转成Long
     * @param strValue
     * @return
     */
    public static Long processStr2Long(String strValue)
    {
        // Unparsable input is logged and returns 0. A null input also returns 0, because parseLong
        // throws NumberFormatException for null.
        Long returnLongValue = 0L;
        try
        {
            returnLongValue = Long.parseLong(strValue);
        }
        catch(NumberFormatException  e)
        {
            logger.error("processStr2Integer formate string to Long error!"
            +e.getMessage());
        }
        return returnLongValue;
    }
    
    /**
     * 字符串转成Integer
     * @param strValue
     * @return
     */
    public static Integer processStr2Integer(String strValue)
    {
        // Unparsable or null input returns 0.
        Integer returnLongValue = 0;
        try
        {
            returnLongValue = Integer.parseInt(strValue);
        }
        catch(NumberFormatException  e)
        {
            logger.error("processStr2Integer formate string to Integer error");
        }
        return returnLongValue;
    }
    /**
     * 获取邮件发送service
     * @return
     */
    public static IReportEmailInfoService getReportEmailInfoService()
    {
        IReportEmailInfoService reportEmailInfoService = (IReportEmailInfoService) AticUtil.getServiceContext().getService(
                "reportEmailInfoService", IReportEmailInfoService.class);
        // The service is required, so a missing one is reported as a checked error with code
        // 570506 rather than returning null.
        if(reportEmailInfoService == null){
            throw new LegoCheckedException(570506L);
        }
        return reportEmailInfoService;
    }
    
    /**
     * 获取数据库连接
     * 从IreportDB.conf文件的配置信息中，通过java获取数据库连接
     * @return 数据库连接java对象
     */
    public static Connection getDbConnection2Report()
    {
        // Returns null when the driver class cannot be loaded or the connection fails. Both errors
        // are logged, not thrown, so callers must check for null. An IOException while reading the
        // file is also only logged, and the stored settings are then used as they stand.
        Connection conn = null;
        try
        {

            readDBFile();

            // The driver is loaded by name from the conf file before DriverManager is asked for a
            // connection.
            Class.forName(driveClass);

            conn = DriverManager.getConnection(url, userName, password);
            
            logger.info("end getDbConnection2Report");
        }
        catch (ClassNotFoundException e)
        {
            logger.error("getDbConnection2Report ClassNotFoundException error");
        }
        catch (SQLException e1)
        {
            logger.error("getDbConnection2Report SQLException error");
        }

        return conn;
    }
    
    private static Boolean checkReadDBFile = false;
    
    /**
     * 读取配置文件
     */
    private static void readDBFile() {
        InputStream inStream = null;
        Properties properties = null;

        try {
            // The file is read only once per process. The flag is set only after a full successful
            // load, so a failed read is tried again on the next connection request.
            if(!checkReadDBFile){
                // The path of the running application is cut at its last separator, whichever of
                // '\' or '/' comes later, so the conf folder is found beside it on both Windows
                // and Unix style paths. For example "/opt/app/web" gives "/opt/app", and the file
                // read is "/opt/app/vsm_conf/ireport/IreportDB.conf".
                int index = IReportUtil.getRealPath().lastIndexOf("\\");
                int indexOther = IReportUtil.getRealPath().lastIndexOf("/");
                int realIndex = index > indexOther ? index : indexOther;
                String appPath = IReportUtil.getRealPath().substring(0, realIndex);
                
                String fileName = appPath+"/vsm_conf/ireport/IreportDB.conf";
                
                File file = new File(fileName);
                // 构建properties对象
                properties = new Properties();
                // 构建inStream对象
                inStream = new FileInputStream(file);
                // 加载文件到properies
                properties.load(inStream);
                
                driveClass = properties.getProperty("driverClass");
                url = properties.getProperty("url");
                userName = properties.getProperty("username");
                password = properties.getProperty("password");
                
                String temp = properties.getProperty("dbtype");
                // Only "MySQL" and "MicroSoft SQL Server" are recognised, ignoring case. For any
                // other value, or a missing one, the database type keeps whatever it held before,
                // which starts as an empty string.
                if(!AticUtil.isNull(temp) && temp.equalsIgnoreCase("MySQL")){
                    iReportDBType = "mysql";
                }else if(!AticUtil.isNull(temp) && temp.equalsIgnoreCase("MicroSoft SQL Server")){
                    iReportDBType = "sqlserver";
                }
                
                // The database type is published to the shared iReport config, so other report
                // code depends on this file having been read at least once.
                IReportConfigUtil.getInstance().setConfig("ireport.db.type", iReportDBType);
                logger.info("load IreportDB.conf success, driveClass:" + driveClass +
                		", iReportDBType:" + iReportDBType);
                // This is set last so that the fields above and the shared "ireport.db.type"
                // setting are all filled in before later calls skip the read.
                checkReadDBFile = true;
            }
            
        } catch (IOException e) {
            logger.error("load IreportDB.conf error");
            
        } finally {
            // The stream is closed in finally so the file handle is released even when loading
            // fails. A failure to close is only logged.
            try {
                if (null != inStream) {
                    inStream.close();
                }

            } catch (IOException e) {
                logger.error("Close param.properties error");
            }
        }

    }

    /**
     * 根据设备ID设置设备条件信息
     * @param datastatConditionForm
     * @param deviceId
     */
    public static void processDeviceInfo(DataStatConditionForm datastatConditionForm,String deviceId)
    {
        // A device id of the form "<id>_<type>" carries its service type directly. Otherwise -2
        // and -1 are special ids, and any other value is looked up as a firewall.
        if (deviceId.contains("_"))
        {
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId.split("_")[0]));
            datastatConditionForm.setDevSerType(Integer.parseInt(deviceId.split("_")[1]));
        }
        else
        {
            // -1是引擎，-2是全部
            if (-2 == Long.parseLong(deviceId))
            {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
                // 防火墙设备类型的为1
                datastatConditionForm.setDevSerType(1);
            }
            else if (-1 == Long.parseLong(deviceId))
            {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
                // 引擎服务都为0
                datastatConditionForm.setDevSerType(0);
            }
            else
            {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
                AticDevice firewall = ReportBisUtil.getIFirewallService()
                .getDeviceByMoid(Long.parseLong(deviceId));
                datastatConditionForm.setDevSerType(getDeviceDdos(firewall));
            }
        }
    }
    
    /**
     * 获取自定义服务的攻击类型名称，找到服务时带服务名，否则带协议和端口
     * @param zoneId
     * @param deviceIp
     * @param protocol
     * @param port
     * @return
     */
    public static String getCustomAttackTypeStr(Long zoneId,String deviceIp,
            Integer protocol,Integer port)
    {
        String attackTypeName = "";
        ZoneServiceForm zoneService = null;
        try
        {
             zoneService = ReportBisUtil.getZoneMgrNorthSerice().getZoneServiceFormByProtocolAndPort(
                        zoneId, deviceIp, protocol, port);
        }
        catch(Exception e)
        {
            logger.error("getZoneServiceForm happened error !" 
            + e.getMessage());
        }
        // When the protocol and port match a configured service, its name is shown. Otherwise the
        // raw protocol and port are shown. A lookup error is logged and treated as no match.
        if(null != zoneService)
        {
            attackTypeName = AticUtil.getText("atic.attack.type.0")
                    + "(" + zoneService.getServiceName()
                    +  ")";
        }
        else
        {
            // The protocol must not be null here, or intValue() throws NullPointerException.
            attackTypeName = AticUtil.getText("atic.attack.type.0")
                    + "(protocol:"
                    + ReportBisUtil.getProtocolString(protocol.intValue()) + ",port:"
                    + port + ")";
        }
        return attackTypeName;
    }
    
    /**
     * 比较系统当前日期，如果时间比系统当前日期晚 返回系统当前日期，否则就返回原日期
     * @param time
     * @return
     */
    private static Long compareSystemCurrentTime(Long time)
    {
        // Times are in seconds, so milliseconds are divided by 1000. The result is that no time
        // later than now is ever returned.
        Date date = new Date();
        Long currentTime = date.getTime()/1000;
        
        if(time > currentTime)
        {
            return currentTime;
        }
     return time;   
    }
    
        /**
     * 获取公司名称，从配置文件中读取
     * @return
     */
    public static String getCompanyName()
    {
        String companyName;
        Map<String, String> parameter = getDataStatService().getReportConfig();
        // An empty or missing "companyName" entry falls back to "ATIC".
        companyName = parameter.get("companyName");
        // 当配置文件中没有公司名称时，默认为ATIC
        if(AticUtil.isNull(companyName))
        {
            companyName = "ATIC";
        }
        return companyName;
    }
    
    /**
     * 获取公司log名称，从配置文件中读取
     * @return
     */
    public static String getCompaneLog()
    {
        String companyLog;
        Map<String, String> parameter = getDataStatService().getReportConfig();
        companyLog = parameter.get("companyLogo");
        // 当配置文件中没有公司log路径时，使用默认logo
        if(AticUtil.isNull(companyLog))
        {
            companyLog = "pageHeaderIcon_hw.JPG";
        }
        else
        {
            String picPathTemp = "/iReport/iReportBiz/jasperTemplete/" + companyLog; 
            String realPath = IReportUtil.getRealPath();
            File file = new File(realPath + picPathTemp);
            // 如果自定义logo文件大小为0，就赋默认值
            if ((file.exists() && file.length() <= 0) || !file.exists())
            {
                companyLog = "pageHeaderIcon_hw.JPG";
            }
            
        }
        return companyLog;
    }

    /**
     * 根据查询条件信息获取Jasper模板渲染所需的参数
     * @param queryCond
     * @return
     */
    public static Map<String, List<String>> getPrepareParasMap(Map<?,?> queryCond)
    {
        Map<String, List<String>> map =  new HashMap<String, List<String>>();
        
        Long endTime = null;
        Long startTime = null;
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        if (null != jsonValueItemList
        && jsonValueItemList.size() > 1)
        {   
            // With two or more "dateRange" entries, entry 1 is the end and entry 0 is the start,
            // both as time strings. Otherwise "startTime" and "endTime" are read as plain second
            // counts.
            endTime = compareSystemCurrentTime(AticUtil.convertTimeString(
                    getJsonValueItemList(queryCond, "dateRange")
                            .get(1).getText()));
            Long startTimeTemp = compareSystemCurrentTime(AticUtil.convertTimeString(
                    getJsonValueItemList(queryCond, "dateRange")
                            .get(0).getText()));
            // The start time is clamped so it never comes after the end time; both have already
            // been capped at the current time. For example start 2000 and end 1500 give start
            // 1500.
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        else
        {
            // If "endTime" is absent, getJsonValueItemList returns one empty item, so its text is
            // passed to Long.parseLong and a NumberFormatException reaches the caller.
            endTime =  compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(
                    queryCond, "endTime").get(0)
                    .getText()));
            Long startTimeTemp = compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(
                    queryCond, "startTime").get(0)
                    .getText()));
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        Integer timeSpan = getTimeSpanType(endTime,startTime);
        long timeSpanKey = 0L;
        // The "timeLevel" value is 1 for spans under one day, 2 for spans under seven days, and 3
        // for anything longer.
        if(timeSpan.equals(AnalysisConstants.LESS_THAN_ONE_DAY))
        {
            timeSpanKey = 1L;
        }else if(timeSpan.equals(AnalysisConstants.LESS_THAN_SEVEN_DAYS)){
            timeSpanKey = 2L;
        }else
        {
            timeSpanKey = 3L;
        }
        List<String> value = new ArrayList<String>();
        value.add(String.valueOf(timeSpanKey));
        map.put("timeLevel", value);
        
        //公司名称
        List<String> companyName = new ArrayList<String>();
        companyName.add(getCompanyName());
        map.put("companyName", companyName);
        
        //公司logo路径
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(getCompaneLog());
        map.put("logImageUrl", logUrl);
  
        
        return map;
    }
    

    public static Map<String, List<String>> getLogoAndNameMap(Map<?,?> queryCond)
    {
        Map<String, List<String>> map =  new HashMap<String, List<String>>();
        
       //公司名称
        List<String> companyName = new ArrayList<String>();
        companyName.add(getCompanyName());
        map.put("companyName", companyName);
        
        //公司logo路径
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(getCompaneLog());
        map.put("logImageUrl", logUrl);
  
        
        return map;
    }

    /**
     * 根据查询条件信息获取Jasper模板渲染所需的参数
     * @param queryCond
     * @return
     */
    public static Map<String, List<String>> getPrepareParasMap4OnlyHourDay(Map<?,?> queryCond)
    {
        Map<String, List<String>> map =  new HashMap<String, List<String>>();
        
        Long endTime = null;
        Long startTime = null;
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        if (null != jsonValueItemList
        && jsonValueItemList.size() > 1)
        {   
            endTime = compareSystemCurrentTime(AticUtil
                    .convertTimeString(getJsonValueItemList(queryCond,
                            "dateRange").get(
                                    1).getText()));
            Long startTimeTemp = compareSystemCurrentTime(AticUtil
                    .convertTimeString(getJsonValueItemList(queryCond,
                            "dateRange").get(
                                    0).getText()));
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        else
        {
            endTime =  compareSystemCurrentTime(Long.parseLong(
                    getJsonValueItemList(queryCond, "endTime")
                            .get(0).getText()));
            Long startTimeTemp = compareSystemCurrentTime(Long.parseLong(
                    getJsonValueItemList(queryCond, "startTime")
                            .get(0).getText()));
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        Integer timeSpan = getTimeSpanType(endTime, startTime);
        long timeSpanKey = 0L;
        // This variant never returns level 1: spans under one day also get 2, so the finest level
        // is the same as for spans under seven days.
        if(timeSpan.equals(AnalysisConstants.LESS_THAN_ONE_DAY))
        {
            timeSpanKey = 2L;
        }else if(timeSpan.equals(AnalysisConstants.LESS_THAN_SEVEN_DAYS)){
            timeSpanKey = 2L;
        }else
        {
            timeSpanKey = 3L;
        }
        List<String> value = new ArrayList<String>();
        value.add(String.valueOf(timeSpanKey));
        map.put("timeLevel", value);
        
        return map;
    }

    
    /**
     * @param queryCond
     * @param queryKey
     * @return
     */
    public static List<JsonValueItem> getJsonValueItemList(Map<?,?>queryCond , 
            String queryKey)
    {
        // The value stored under the key must be a JsonValueObj, or this cast throws
        // ClassCastException.
        JsonValueObj obj = (JsonValueObj) queryCond.get(queryKey);
        List<JsonValueItem> list = null;
        // A missing or empty value becomes a list holding one blank item instead of null. Callers
        // can therefore always call get(0), but its text may be null, and size() > 1 only holds
        // when real entries exist.
        if(null == obj || obj.getValueList().isEmpty())
        {
            list = new ArrayList<JsonValueItem>();
            list.add(new JsonValueItem());
        }
        else
        {
            list = obj.getValueList();
        }
        return list;
    }
    
    /**
     * @param queryCond
     * @param datastatConditionForm
     */
    public static void setDateRange(Map<?,?> queryCond,
            DataStatConditionForm datastatConditionForm)
    {
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        if (null != jsonValueItemList
                && jsonValueItemList.size() > 1)
        {
            // Here the start and end are only capped at the current time, without clamping the
            // start to the end and without getRealStartTime. An inverted range is stored as given.
            long startTime = compareSystemCurrentTime(
                    AticUtil.convertTimeString(jsonValueItemList.get(
                            0).getText()));
            datastatConditionForm.setStartTime(startTime);

            long endTime = compareSystemCurrentTime(AticUtil.convertTimeString(jsonValueItemList
                    .get(1).getText()));
            datastatConditionForm.setEndTime(endTime);
        }
        else
        {
            long startTime = compareSystemCurrentTime(
                    Long.parseLong(getJsonValueItemList(queryCond,
                            "startTime")
                            .get(0)
                            .getText()));
            datastatConditionForm.setStartTime(startTime);

            long endTime = compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(queryCond,
                    "endTime").get(0) .getText()));
            datastatConditionForm.setEndTime(endTime);
        }

    }
    
    /**
     * 
     * 根据查询参数设置时间段
     * @param queryCond 查询参数
     * @param analyzeSuccessRateConditionForm 业务成功率
     */
    public static void processTimeParams( Map<?,?> queryCond, 
            AnalyzeSuccessRateConditionForm analyzeSuccessRateConditionForm)
    {
        // Unlike the other overloads, this one reads "dateRange" entry 1 without first checking
        // the size. With fewer than two entries, get(1) throws IndexOutOfBoundsException.
        Long endTime = compareSystemCurrentTime(AticUtil
                .convertTimeString(getJsonValueItemList(queryCond,
                        "dateRange").get(
                                1).getText()));
        Long startTimeTemp = compareSystemCurrentTime(AticUtil
                .convertTimeString(getJsonValueItemList(queryCond,
                        "dateRange").get(
                                0).getText()));
        startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
        Long startTime = getRealStartTime(startTimeTemp, endTime);
        
        analyzeSuccessRateConditionForm.setStartTime(startTime);
        analyzeSuccessRateConditionForm.setEndTime(endTime);
        analyzeSuccessRateConditionForm.setTimeSpanType(
                getTimeSpanType(endTime, startTime));
    }
    
    /**
     * 
     * 根据查询参数设置时间段
     * @param queryCond 查询参数
     * @param flowCompareConditionForm 流量比对
     */
    public static void processTimeParams(Map<?,?> queryCond,
            FlowCompareConditionForm flowCompareConditionForm)
    {
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        
        List<JsonValueItem> endTimeItemList = getJsonValueItemList(queryCond,
                "endTime");
        List<JsonValueItem> startTimeItemList = getJsonValueItemList(queryCond,
                "startTime");
        Long endTime = 0L;
        Long startTime = 0L;

        // The explicit start and end times take priority over "dateRange". If neither source is
        // present, both times stay 0.
        if (null != endTimeItemList.get(0).getText()
                && null != startTimeItemList.get(0).getText())
        {
            // 从图形化界面选择开始说明
            endTime = compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(
                    queryCond, "endTime").get(0)
                    .getText()));
            Long startTimeTemp = compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(
                    queryCond, "startTime").get(0)
                    .getText()));
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        else if (null != jsonValueItemList
        && jsonValueItemList.size() > 1)
        {   
            // 从日周月报表选择开始
            endTime = compareSystemCurrentTime(AticUtil.convertTimeString(
                    getJsonValueItemList(queryCond, "dateRange")
                            .get(1).getText()));
            Long startTimeTemp = compareSystemCurrentTime(AticUtil.convertTimeString(
                    getJsonValueItemList(queryCond, "dateRange")
                            .get(0).getText()));
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        
        flowCompareConditionForm.setStartTime(startTime);
        flowCompareConditionForm.setEndTime(endTime);
        flowCompareConditionForm.setTimeSpanType(
                getTimeSpanType(endTime, startTime));
    }

    /**
     * 重载
     * @param queryCond
     * @param normalAndExceptionConditionForm
     */
    public static void processTimeParams( Map<?,?> queryCond,
            NormalAbnormalConditionForm normalAndExceptionConditionForm)
    {
        
        // Like the success-rate overload, this reads "dateRange" entry 1 directly. It therefore
        // needs at least two entries.
        Long endTime = compareSystemCurrentTime(AticUtil
                .convertTimeString(getJsonValueItemList(queryCond,
                        "dateRange").get(
                                1).getText()));
        Long startTimeTemp = compareSystemCurrentTime(AticUtil
                .convertTimeString(getJsonValueItemList(queryCond,
                        "dateRange").get(
                                0).getText()));
        startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
        Long startTime = getRealStartTime(startTimeTemp, endTime);
        
        normalAndExceptionConditionForm.setStartTime(startTime);
        normalAndExceptionConditionForm.setEndTime(endTime);
        normalAndExceptionConditionForm.setTimeSpanType(
                getTimeSpanType(endTime, startTime));
    }
    /**
     * 检查rgb值是否正确，如果正确就转成16进制
     * @param rgbString
     * @return
     */
    public static String getFontColor(String rgbString)
    {
        try
        {
            // This expects "r,g,b" in decimal. For example "255, 0, 16" gives "#ff0010".
            // Non-numeric parts give "#000000". Fewer than three parts throw
            // ArrayIndexOutOfBoundsException, which is not caught.
            String[] rgbStringArray = rgbString.split(",");
            String hexString = toHexString(Integer
                    .parseInt(rgbStringArray[0].trim()))
                    + toHexString(Integer
                            .parseInt(rgbStringArray[1].trim()))
                    + toHexString(Integer
                        .parseInt(rgbStringArray[2].trim()));
            return "#" + hexString;
        }
        catch (NumberFormatException e)
        {
            logger.info("NumberFormatException");
            return "#000000";
            
        }
    }
    
    /**
     * 转成16进制字符串，只有一位时在前面补0
     */
    private static String toHexString(int r)
    {
        // Values from 0 to 15 are padded to two digits. Values above 255 give three digits, and
        // negative values give eight, so the colour is only well formed for 0 to 255.
        String result = Integer.toHexString(r);
        if(1 == result.length())
        {
            result = "0"+result;
        }
        return result;
    }
    
    /**
     * 根据查询条件的不同，取设备类型
     * @param deviceId
     * @return
     */
    public static Integer getDeviceType(String deviceId)
    {
        // Step1 判断设备类型，通过获取的deviceId来判断
        if (deviceId.contains("_"))
        {
            // 引擎的设备类型为0，Ddos为1，vfw为2
            return Integer.parseInt(deviceId.split("_")[1]);
        }
        else if (-2 == Long.parseLong(deviceId))
        {
            // 全部设备
            // 防火墙设备类型的为1
            return 1;
        }
        else if (-1 == Long.parseLong(deviceId))
        {
            // 引擎服务都为0
            return 0;
        }
        else
        {
            // 查询单个防火墙(屏蔽跳转)
            AticDevice firewall = ReportBisUtil.getIFirewallService()
                    .getDeviceByMoid(Long.parseLong(deviceId));
            return getDeviceDdos(firewall);
            
        }
    }
}
