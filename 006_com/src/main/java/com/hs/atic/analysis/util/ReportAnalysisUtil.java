package com.hs.atic.analysis.util;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.analysis.form.BaseConditionForm;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.security.logserver.module.condition.util.Pair;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.BeanUtils;

/**
 * 基础数据的分析和统计工具类
 * 
 */

public final class ReportAnalysisUtil {

    public static final String TAB_SPACE = "   ";

    private static final int R = 0;
    private static final int G = 1;
    private static final int B = 2;

    private static final Long NUM_THREE_HUNDRED = 5 * 60L;// 五分钟的秒数
    private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 60 * 60L;// 一小时的秒数

    private static final Long NUM_SIXTY = 60L;// 秒时分的中间转化

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final String IREPORT_DB_PATH = "/vsm_conf/ireport/IreportDB.conf";
    private static Boolean checkReadDBFile = false;
    private static String driveClass = "";
    private static String url = "";
    private static String userName = "";
    private static String password = "";
    private static String iReportDBType = "";

    private ReportAnalysisUtil() {

    }

    /**
     * 获取IDataStatService
     * 
     * @return IDataStatService
     */
    public static IDataStatService getDataStatService() {
        // Every service getter throws LegoCheckedException 570506 when the context or service is
        // missing, so callers never receive null.
        ServiceContext context = ServiceContext.getInstance();
        IDataStatService dataStatService;
        if (context != null) {
            dataStatService =
                    (IDataStatService) context.getService("dataStatService", IDataStatService.class);
            if (dataStatService != null) {
                return dataStatService;
            }
            throw new LegoCheckedException(570506L);// 获取服务失败
        }
        throw new LegoCheckedException(570506L);// 获取服务失败
    }

    /**
     * 报表中使用的搜索用户的接口
     * 
     * @return 用户接口
     */
    public static IUserMgr getUserMgr() {
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            IUserMgr userMgr = (IUserMgr) context.getService("userMgr", IUserMgr.class);
            if (userMgr != null) {
                return userMgr;
            }
            logger.error("get user/usermgr service error");
            throw new LegoCheckedException(570506L);
        }
        logger.error("get user/usermgr service error");
        throw new LegoCheckedException(570506L);
    }

    /**
     * 获取日志接口
     * 
     * @return ISysOptLog
     */
    public static ISysOptLog getSysOptLog() {
        ServiceContext context = ServiceContext.getInstance();
        if (context != null) {
            ISysOptLog sysLogService =
                    (ISysOptLog) context.getService("sysLogService", ISysOptLog.class);
            if (sysLogService != null) {
                return sysLogService;
            }
        } else {
            logger.error("get sysLogService service error");
            throw new LegoCheckedException(570506L);
        }
        logger.error("get sysLogService service error");
        throw new LegoCheckedException(570506L);
    }

    /**
     * 获取DDOS安全域服务
     * 
     * @return IZoneMgrNorthSerice
     */
    public static IZoneMgrNorthSerice getZoneMgrNorthSerice() {
        ServiceContext context = ServiceContext.getInstance();
        IZoneMgrNorthSerice zoneMgrNorthSerice;
        if (context != null) {
            zoneMgrNorthSerice = (IZoneMgrNorthSerice) context.getService("zoneMgrNorthSerice",
                    IZoneMgrNorthSerice.class);
            if (zoneMgrNorthSerice != null) {
                return zoneMgrNorthSerice;
            }
            throw new LegoCheckedException(570506L);// 获取服务失败
        }
        throw new LegoCheckedException(570506L);// 获取服务失败
    }


	/**
     * 获取ICommonUtilService
     * 
     * @return ICommonUtilService
     */
    public static ICommonUtilService getCommonUtilService() {
        ServiceContext context = ServiceContext.getInstance();
        ICommonUtilService commonUtilService;
        if (context != null) {
            commonUtilService = (ICommonUtilService) context.getService("commonUtilService",
                    ICommonUtilService.class);
            if (commonUtilService != null) {
                return commonUtilService;
            }
            throw new LegoCheckedException(570506L);// 获取服务失败
        }
        throw new LegoCheckedException(570506L);// 获取服务失败
    }



    /**
     * 将传入的中文字符串转换ISO-8859-1模式的字符串
     *
     * @param s 中文字符
     * @return 转换后的字符
     */
    public static String toIsoCode(String s) {
        // Characters illegal in file names are replaced first so the result can be used directly
        // as an export file name. The text is encoded as GBK bytes and re-read as ISO-8859-1 so
        // each byte survives as one char, for headers expecting ISO-8859-1. On an encoding error
        // an empty string is returned.
        s = changeReportFileName(s);
        String name = "";
        byte[] b = null;
        try {
            b = s.getBytes("gbk");
            name = new String(b, "iso-8859-1");
        } catch (UnsupportedEncodingException e) {
            logger.error("toIsoCode error!" + e.getMessage());
        }
        return name;
    }

    /**
     * 转换导出报表的名字
     *
     * @param name 报表名字
     * @return 转换后的名字
     */
    public static String changeReportFileName(String name) {
        // The character class replaces slash, backslash, colon, asterisk, question mark, double
        // quote, angle brackets and the pipe with a hyphen. A null name throws
        // NullPointerException.
        return name.replaceAll("[/\\:*?\"<>|]", "-");
    }

    /**
     * 确定时间段标示
     * 
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return integer
     */

    public static Integer getTimeSpanType(long endTime, long startTime) {
        // Spans are in seconds and compared against the same day and week thresholds as
        // getRealStartTime, so the type and the start alignment agree. A negative span counts as
        // less than one day.
        Long spanTime = endTime - startTime;
        if (spanTime < AnalysisConstants.ONE_DAY_BY_SECOND.intValue()) {
            return AnalysisConstants.LESS_THAN_ONE_DAY;
        } else if (spanTime < AnalysisConstants.SEVEN_DAY_BY_SECOND.intValue()
                && spanTime >= AnalysisConstants.ONE_DAY_BY_SECOND.intValue()) {
            return AnalysisConstants.LESS_THAN_SEVEN_DAYS;
        } else {
            return AnalysisConstants.MORE_THAN_SEVEN_DAYS;
        }
    }

    /**
     * 获取正确的开始时间
     * 
     * @param start 开始时间
     * @param end 结束时间
     * @return 按粒度对齐后的开始时间
     */
    public static long getRealStartTime(long start, long end) {
        long span = end - start;
        long gra = 0L;
        // The bucket width chosen here must match the point width used by getGra, or aligned
        // starts and point counts drift apart.
        if (span < AnalysisConstants.ONE_DAY_BY_SECOND.intValue() && span >= 0) {
            // 一天以内,按前端粒度换算，前端五分钟一个点
            gra = NUM_THREE_HUNDRED;
        } else if (span < AnalysisConstants.SEVEN_DAY_BY_SECOND.intValue()
                && span >= AnalysisConstants.ONE_DAY_BY_SECOND.intValue()) {
                    // 一周以内,按前端粒度换算，前端一小时一个点
            gra = NUM_THREE_THOUSAND_SIX_HUNDRED;;
        } else if (span >= AnalysisConstants.SEVEN_DAY_BY_SECOND.intValue()) {
            // 一周以上，粒度一天，开始时间取当天零点
            return processStartTime(start);
        }

        // For spans of a week or more the branch above returns early; a negative span leaves gra
        // at 0, so this modulo throws ArithmeticException when end is before start. Example: start
        // 1000, span under a day, gra 300 gives 1000 - 100 = 900.
        return start - (start % gra);
    }

    /**
     * 针对开始时间理论上参数时间不合理，处理start time为当天零点
     * 
     * @param startTime 开始时间
     * @return 重新计算后的开始时间
     */
    public static long processStartTime(long startTime) {
        // Long.valueOf on a primitive never returns null, so this branch is never taken; the
        // method always goes on to format the time.
        if (Long.valueOf(startTime) == null) {
            return 0;
        }
        long timeLong = 0;
        try {
            // Formatting and parsing both use the JVM default time zone, so the result is local
            // midnight of the day containing startTime, in epoch seconds. On a parse failure 0 is
            // returned.
            SimpleDateFormat fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Input is in seconds; the multiply converts to milliseconds for Date, and the
            // division below converts back.
            Date date = new Date(startTime * 1000);
            String timeString = fromate.format(date);
            StringBuffer bufferTime = new StringBuffer(timeString.split(" ")[0]);
            bufferTime.append(" 00:00:00");
            Date startDate = fromate.parse(bufferTime.toString().trim());
            timeLong = startDate.getTime() / 1000;
        } catch (ParseException ex) {
            logger.error("Parse time exception to start time !" + ex.getMessage());
        }
        return timeLong;
    }

    /**
     * 将逗号分隔的攻击类型编号转换成显示名称，以分号分隔
     * 
     * @param attackType 攻击类型编号
     * @return 攻击类型显示名称，为空时返回"-"
     */
    public static String getDisplayAttackType(String attackType) {
        if (null != attackType && !"".equals(attackType.trim())) {
            String[] ats = attackType.split(",");
            StringBuffer returnStr = new StringBuffer();
            for (int i = 0; i < ats.length; i++) {
                String attackTypeStr = "";
                // Each entry must parse as a long; a non-numeric or blank entry such as "1,,2"
                // throws NumberFormatException. Ranges: 0 to 9 share one generic label, 2000 to
                // 79999 and 80000 and above use the filter sub-attack name lookups, and anything
                // else, including negatives and 10 to 1999, uses its own resource key.
                if (Long.parseLong(ats[i]) >= 0L && Long.parseLong(ats[i]) < 10L) {
                    attackTypeStr = AticUtil.getText("atic.attack.type.0");
                } else if (Long.parseLong(ats[i]) >= 2000L && Long.parseLong(ats[i]) < 80000L) {
                    attackTypeStr = ReportAticUtil.processFilterSubAttackName(Long.parseLong(ats[i]));
                } else if (Long.parseLong(ats[i]) >= 80000L) {
                    attackTypeStr = ReportAticUtil.processNPFilterSubAttackName(Long.parseLong(ats[i]));
                } else {
                    attackTypeStr = AticUtil.getText("atic.attack.type." + Long.parseLong(ats[i]));
                }
                // Names are joined with semicolons and no trailing separator, so "3,5" yields two
                // names separated by one semicolon.
                if (0 == i) {
                    returnStr.append(attackTypeStr);
                } else {
                    returnStr.append(";" + attackTypeStr);
                }
            }
            return returnStr.toString();
        }
        return "-";
    }

    /**
     * 将Long类型的时间转化成HH:mm:ss
     * 
     * @param time 时间
     * @return 转换后的时间
     */
    public static String longTimeToHMS(long time) {
        // Hours are not wrapped at 24, so 90061 seconds gives "25:01:01". Each field is zero
        // padded to two digits only when below 10.
        long temp = time % NUM_THREE_THOUSAND_SIX_HUNDRED;
        long h = (time - temp) / 3600;
        long m;
        long s;
        s = temp % NUM_SIXTY;
        m = (temp - s) / 60;
        return String.format("%s:%s:%s", (h < 10) ? "0" + h : h, (m < 10) ? "0" + m : m,
                (s < 10) ? "0" + s : s);
    }

    /**
     * 将Long类型的时间转化成带单位的总时长（时、分、秒）
     * 
     * @param time 时间
     * @param locale 国际化信息
     * @return 转换后的时间
     */
    public static String longTimeToTotalHMS(long time, Locale locale) {
        // Hours carry no padding while minutes and seconds are padded to two digits; units come
        // from localized resource text. Example: 3725 seconds gives 1 hour, 02 minutes, 05
        // seconds.
        long temp = time % NUM_THREE_THOUSAND_SIX_HUNDRED;
        long h = (time - temp) / 3600;
        long m;
        long s;
        s = temp % NUM_SIXTY;
        m = (temp - s) / 60;
        return h + AticUtil.getText("atic.analysis.report.totalTime.hour", locale)
                + ((m < 10) ? "0" + m : m) + AticUtil.getText("atic.analysis.report.totalTime.minute", locale)
                + ((s < 10) ? "0" + s : s)
                + AticUtil.getText("atic.analysis.report.totalTime.second", locale);
    }

	/**
     * 判断设备是否是v1版本的DDOS
     * 设备为空或查询出错时返回false
     */
    public static Boolean isV1(AticDevice firewall) {
        if (null == firewall) {
            return false;
        }
        try {
            ICommonUtilService commonUtilService = getCommonUtilService();
            String versionStr =
                    commonUtilService.getDDoSVersion(firewall.getIpAddress());
            // Version strings "1" and "2" are both treated as v1. Any failure, including a missing
            // service, is logged and reported as false rather than thrown.
            if ("1".equals(versionStr) || "2".equals(versionStr)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            logger.error("check device version is v1 error!" + e.getMessage());
            return false;
        }
    }

	/**
     * 通过判断业务的类型，确定要用的业务协议类型，并处理默认带有全部选项
     *
     * @param isV1 是否是v1版本
     * @param zoneId 域id
     * @param displayZoneIp 业务ip
     * @return list, 协议类型列表,data为业务的id，label是业务的文字
     */
    public static List<Pair<String, String>> processDafaultBizPro(Boolean isV1, String zoneId,
            String displayZoneIp) {
        List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();
        // A zone id of 0 with no business IP gets only the default list; a positive zone id adds
        // the v1 protocols when isV1 is set; any business IP gets the full protocol list. isV1
        // must not be null in the branches that read it, or unboxing throws.
        if (0 == processStr2Long(zoneId) && AticUtil.isNull(displayZoneIp)) {
            result.addAll(com.hs.atic.analysis.util.ReportAnalysisUtil.getDefaultProtocolList());
        } else if (processStr2Long(zoneId) > 0 && AticUtil.isNull(displayZoneIp)) {
            result.addAll(com.hs.atic.analysis.util.ReportAnalysisUtil.getDefaultProtocolList());
            if (isV1) {
                result.addAll(AnalysisConstants.PROTOCOL_V1_LIST);// V1版本增加协议类型
            }
        } else if (!AticUtil.isNull(displayZoneIp)) {
            result.addAll(com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
            if (isV1) {
                result.addAll(AnalysisConstants.PROTOCOL_V1_LIST);
            }
        } else {
            result.addAll(com.hs.atic.analysis.util.ReportAnalysisUtil.getDefaultProtocolList());
        }
        return result;
    }

    /**
     * 判断是全部检测设备
     * 
     * @param deviceId 设备ID
     * @return true false
     */
    public static boolean isAllDetect(String deviceId) {
        // A mixed id is checked first because "id_type" cannot be parsed as an int. A plain id
        // that is not numeric still throws NumberFormatException.
        return !isMixed(deviceId) && -2 == Integer.parseInt(deviceId);
    }

    /**
     * 判断是全部清洗设备
     * 
     * @param deviceId 设备ID
     * @return true false
     */
    public static boolean isAllClean(String deviceId) {
        return !isMixed(deviceId) && -1 == Integer.parseInt(deviceId);
    }

    /**
     * 判断是指定设备
     * 
     * @param deviceId 设备ID
     * @return true false
     */
    public static boolean isMixed(String deviceId) {
        // An underscore marks the form "deviceId_deviceType"; both parts are parsed later, so both
        // must be numeric.
        return deviceId.contains("_");
    }
	
    /**
     * 根据deviceId获取设备
     * 
     * @param deviceId 设备ID
     * @param conditionForm 查询对象
     * @param currentLogUserId 用户
     * @return 设备
     */
    public static List<AticDevice> processDeviceParam(String deviceId, BaseConditionForm conditionForm,
            Long currentLogUserId) {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<AticDevice> firewallList = null;
        // The clean and detect checks come before the specific-device branch because the special
        // ids -1 and -2 would otherwise be looked up as real devices. Device type 0 marks clean
        // and 1 marks detect.
        if (isAllClean(deviceId)) {
            // 全部清洗设备
            conditionForm.setDeviceType(0);
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
            firewallList = getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        } else if (isAllDetect(deviceId)) {
            // 全部检测设备
            conditionForm.setDeviceType(1);
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
            firewallList = getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        } else {
            // 获取指定设备
            firewallList = new ArrayList<AticDevice>();
            AticDevice firewall = null;
            if (isMixed(deviceId)) {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId.split("_")[0]));
                firewall = firewallService.getDeviceByMoid(Long.parseLong(deviceId.split("_")[0]));
            } else {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
                firewall = firewallService.getDeviceByMoid(Long.parseLong(deviceId));
            }
            // A missing device is added as null; getDeviceDdos then falls back to type 1, and
            // generateCollectorDeviceMap rejects the null entry for a specific device.
            firewallList.add(firewall);
            int ddosType = getDeviceDdos(firewall);
            // For a mixed id the type written into the form is the part after the underscore,
            // overriding the device's own DDoS type.
            conditionForm.setDeviceType(isMixed(deviceId) ? Integer.parseInt(deviceId.split("_")[1])
                    : ddosType);

        }
        return firewallList;
    }
    
    /**
     * 根据deviceId获取设备（DNS分析）
     * 
     * @param deviceId 设备ID
     * @param conditionForm 查询对象
     * @param currentLogUserId 用户
     * @return 设备
     */
    public static List<AticDevice> processDeviceParam4DnsAnalysis(String deviceId, BaseConditionForm conditionForm,
            Long currentLogUserId) {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<AticDevice> firewallList = null;
        // Same selection rules as processDeviceParam, but the all-clean and all-detect lists come
        // from the DNS analysis lookup.
        if (isAllClean(deviceId)) {
            // 全部清洗设备
            conditionForm.setDeviceType(0);
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
            firewallList = getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
        } else if (isAllDetect(deviceId)) {
            // 全部检测设备
            conditionForm.setDeviceType(1);
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
            firewallList = getFireWallOfCleanOrDetect4DnsAnalysis(datastatConditionForm, currentLogUserId);
        } else {
            // 获取指定设备
            firewallList = new ArrayList<AticDevice>();
            AticDevice firewall = null;
            if (isMixed(deviceId)) {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId.split("_")[0]));
                firewall = firewallService.getDeviceByMoid(Long.parseLong(deviceId.split("_")[0]));
            } else {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
                firewall = firewallService.getDeviceByMoid(Long.parseLong(deviceId));
            }
            firewallList.add(firewall);
            int ddosType = getDeviceDdos(firewall);
            conditionForm.setDeviceType(isMixed(deviceId) ? Integer.parseInt(deviceId.split("_")[1])
                    : ddosType);

        }
        return firewallList;
    }

    /**
     * 获取设备的DDoS类型，设备为空时返回1
     * 
     * @param firewall 设备
     * @return int
     */
    public static int getDeviceDdos(AticDevice firewall) {
        return firewall != null ? firewall.getDdosType()
                : 1;
    }

    /**
     * 设备根据设备对应的CollectorId分组
     * 
     * @param firewallList 设备
     * @return map 分组map
     */
    public static Map<Long, List<AticDevice>> getCollectDevMap(List<AticDevice> firewallList) {
        ICollectorService collectorService = ReportBisUtil.getICollectorService();
        Map<Long, List<AticDevice>> returnMap = new HashMap<Long, List<AticDevice>>();
        for (AticDevice firewall : firewallList) {
            Long collectorId =
                    ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(
                            firewall.getMoId());
            // 没有采集服务器时跳过该设备
            if ((null == collectorId) || (null == collectorService.getCollectorInfo(collectorId))) {
                logger.warn("no collector found, device is : " + firewall.getName());
                continue;
            }

            if (2 == collectorService.getCollectorInfo(collectorId.longValue()).getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: "
                        + collectorService.getCollectorInfo(collectorId.longValue()).getIpAddress());
                throw new LegoCheckedException(570504L);// 此终端不在线，请联系管理员
            }

            if (null != returnMap.get(collectorId)) {
                returnMap.get(collectorId).add(firewall);
            } else {
                List<AticDevice> tmpList = new ArrayList<AticDevice>();
                tmpList.add(firewall);
                returnMap.put(collectorId, tmpList);
            }
        }
        return returnMap;
    }

    /**
     * 设备根据设备对应的Collector分组
     * 
     * @param deviceId 设备ID值
     * @param firewallList 设备
     * @param collectorDeviceMap 采集服务器IP到设备IP列表的映射
     * @return map 分组map
     */
    public static Map<String, List<String>> generateCollectorDeviceMap(String deviceId,
            List<AticDevice> firewallList, Map<String, List<String>> collectorDeviceMap) {
        ICollectorService collectorService = ReportBisUtil.getICollectorService();
        for (AticDevice firewall : firewallList) {
            // A null device is only an error for a specific device; for the all-clean and
            // all-detect ids a null entry passes this check and then fails on getMoId below.
            if (!isAllClean(deviceId) && !isAllDetect(deviceId) && null == firewall) {
                logger.error("no device exist,deviceId = " + deviceId);
                throw new LegoCheckedException(570502L);// 设备不在您的设备列表中，请重新选择设备
            }
            CollectorInfo collectorInfo = null;
            // 没有采集服务器时，指定设备报错，全部设备跳过
            Long collectorId =
                    ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(
                            firewall.getMoId());
            if ((null == collectorId)
                    || (null == (collectorInfo = collectorService.getCollectorInfo(collectorId)))) {
                logger.warn("no collector found, device is : " + firewall.getName());
                // A missing collector aborts a specific-device request but only skips the device
                // when all devices were asked for.
                if (!isAllClean(deviceId) && !isAllDetect(deviceId)) {
                    throw new LegoCheckedException(570512L);
                }
                continue;
            }

            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: "
                        + collectorService.getCollectorInfo(collectorId.longValue()).getIpAddress());
                throw new LegoCheckedException(570504L);// 此终端不在线，请联系管理员
            }

            // The map passed in is filled in place and returned, keyed by collector IP; a device
            // IP is listed at most once per collector, so repeated calls do not duplicate entries.
            List<String> deviceIpList = collectorDeviceMap.get(collectorInfo.getIpAddress());
            if (null == deviceIpList) {
                deviceIpList = new ArrayList<String>();
                collectorDeviceMap.put(collectorInfo.getIpAddress(), deviceIpList);
            }
            if (!deviceIpList.contains(firewall.getIpAddress())) {
                deviceIpList.add(firewall.getIpAddress());
            }

        }
        return collectorDeviceMap;
    }

    /**
     * 自动把source中的属性值复制到target中
     *
     * @param source 源对象
     * @param target 目标对象
     * @return 目标对象
     */


    public static Object copyProperties(Object source, Object target) {
        // Null on either side returns null, not the target. Copy failures are logged and the
        // target is returned, possibly partly copied.
        if ((null == source) || (null == target)) {
            return null;
        }
        try {
            BeanUtils.copyProperties(source, target);
        } catch (Exception e) {
            logger.error("exception occured in AnalyzeUtil.copyProperties method!"
                    + e.getMessage());
        }
        return target;
    }

    /**
     * 取得开始时间间隔<br/>
     * 
     * @param start 开始时间
     * @param end 结束时间
     * @return 间隔
     */
    public static int getGra(Long start, Long end) {
        Long startTime = getRealStartTime(start, end);
        Date date = new Date();
        Long now = date.getTime();
        // The end is clamped to the current time so a range reaching into the future does not add
        // empty points; the start is first aligned by getRealStartTime, so the count includes the
        // partial bucket before start.
        if (end > now / 1000) {
            end = now / 1000;
        }
        // 确定时间跨度
        long span = end - startTime;
        int gra = 1;
        // Point count is span divided by the bucket width plus one, counting both ends. Example: a
        // span of 3600 seconds in five-minute buckets gives 3600 / 300 + 1 = 13 points. Spans of a
        // year or more, or negative spans, keep the default of 1.
        if (span < AnalysisConstants.ONE_DAY && span >= 0) {
            // 一天以内,按前端粒度换算，前端五分钟一个点
            gra = (int) (span / AnalysisConstants.FIVE_MIN) + 1;
        } else if (span < AnalysisConstants.ONE_WEEK && span >= AnalysisConstants.ONE_DAY) {
            // 一周以内,按前端粒度换算，前端一小时一个点
            gra = (int) (span / AnalysisConstants.ONE_HOUR) + 1;
        } else if (span < AnalysisConstants.ONE_YEAR && span >= AnalysisConstants.ONE_WEEK) {
            // 一年以内，前端一天一个点
            gra = (int) (span / AnalysisConstants.ONE_DAY) + 1;
        }
        return gra;
    }


    /**
     * 取得协议类型表
     * 
     * @return 协议类型表
     */
    public static List<Pair<String, String>> getProtocolList() {
        List<Pair<String, String>> protocolList = new ArrayList<Pair<String, String>>();
        // 添加 所有
        protocolList.add(new Pair<String, String>("0", AticUtil.getText("atic.analysis.common.all")));
        protocolList.add(new Pair<String, String>("1", "TCP"));
        protocolList.add(new Pair<String, String>("2", "UDP"));
        protocolList.add(new Pair<String, String>("3", "ICMP"));
        protocolList.add(new Pair<String, String>("4", "OTHER"));
        protocolList.add(new Pair<String, String>("5", "TCP Fragment"));
        protocolList.add(new Pair<String, String>("6", "UDP Fragment"));
        protocolList.add(new Pair<String, String>("7", "SYN"));
        protocolList.add(new Pair<String, String>("8", "SYN-ACK"));
        protocolList.add(new Pair<String, String>("9", "ACK"));
        protocolList.add(new Pair<String, String>("10", "FIN/RST"));
        return protocolList;
    }
    
    /**
     * 取得默认协议类型表
     * 
     * @return 协议类型表
     */
    public static List<Pair<String, String>> getDefaultProtocolList() {
        List<Pair<String, String>> protocolList = new ArrayList<Pair<String, String>>();
        // 添加 所有
        protocolList.add(new Pair<String, String>("0", AticUtil.getText("atic.analysis.common.all")));
        protocolList.add(new Pair<String, String>("1", "TCP"));
        protocolList.add(new Pair<String, String>("2", "UDP"));
        protocolList.add(new Pair<String, String>("3", "ICMP"));
        protocolList.add(new Pair<String, String>("4", "OTHER"));
        return protocolList;
    }

    /**
     * 构造带有全部信息的业务分类
     * 
     * @param isV1 是否是v1版本
     * @return 业务分类表
     */
    public static Map<String, List<Pair<String, String>>> getBizType2ProtocolTypeMap(
            Boolean isV1) {
        Map<String, List<Pair<String, String>>> resultMap =
                new HashMap<String, List<Pair<String, String>>>();
        // In the v1 case keys "-1" and "0" share one list instance, and keys sharing the TCP and
        // UDP lists below are also the same instances, so changing one key's list changes the
        // others.
        if (isV1) {
            List<Pair<String, String>> temp = new ArrayList<Pair<String, String>>();
            temp.addAll(com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
            temp.addAll(AnalysisConstants.PROTOCOL_V1_LIST);
            resultMap.put("-1", temp);
            resultMap.put("0", temp);
        } else {
            resultMap.put("-1",
                    com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
            resultMap.put("0",
                    com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
        }
        List<Pair<String, String>> tCP0HTTP0S0LIST = new ArrayList<Pair<String, String>>();
        tCP0HTTP0S0LIST.add(new Pair<String, String>("1", "TCP"));
        tCP0HTTP0S0LIST.add(new Pair<String, String>("7", "SYN"));
        tCP0HTTP0S0LIST.add(new Pair<String, String>("8", "SYN-ACK"));
        tCP0HTTP0S0LIST.add(new Pair<String, String>("9", "ACK"));
        tCP0HTTP0S0LIST.add(new Pair<String, String>("10", "FIN/RST"));
        resultMap.put("1", tCP0HTTP0S0LIST);
        resultMap.put("3", tCP0HTTP0S0LIST);
        resultMap.put("4", tCP0HTTP0S0LIST);
        resultMap.put("5", tCP0HTTP0S0LIST);
        List<Pair<String, String>> uDPSIP = new ArrayList<Pair<String, String>>();
        uDPSIP.add(new Pair<String, String>("2", "UDP"));
        resultMap.put("2", uDPSIP);
        resultMap.put("7", uDPSIP);
        resultMap.put("6", uDPSIP);
        List<Pair<String, String>> other = new ArrayList<Pair<String, String>>();
        other.add(new Pair<String, String>("16", "Other"));
        resultMap.put("8", other);
        return resultMap;
    }

    /**
     * 取得详细日志的报文状态表<br/>
     * 
     * @param locale 国际化信息
     * @return 报文状态表
     */
    public static Map<String, String> getExactLogAttackStatus(Locale locale) {
        Map<String, String> resultMap = new HashMap<String, String>();
        // 添加 结束,异常,攻击
        resultMap.put("0", AticUtil.getText("atic.analysis.exact.log.status.end", locale));
        resultMap.put("1", AticUtil.getText("atic.analysis.exact.log.status.abnormal", locale));
        resultMap.put("2", AticUtil.getText("atic.analysis.exact.log.status.attack", locale));

        return resultMap;
    }
    
    /**
     * 取得详细日志的报文状态表<br/>
     * 
     * @return 报文状态表
     */
    public static Map<String, String> getExactLogAttackStatus() {
        Map<String, String> resultMap = new HashMap<String, String>();
        // 添加 结束,异常,攻击
        resultMap.put("0", AticUtil.getText("atic.analysis.exact.log.status.end"));
        resultMap.put("1", AticUtil.getText("atic.analysis.exact.log.status.abnormal"));
        resultMap.put("2", AticUtil.getText("atic.analysis.exact.log.status.attack"));
        return resultMap;
    }

}
