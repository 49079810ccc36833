/*
 * Static helpers for report generation: they fetch platform services, turn request-style device
 * and business ids into condition forms, align and classify time ranges in seconds, check a user's
 * access to devices and zones, and fill the string-list parameter maps that report templates read.
 * Most entry points read the report query map through getJsonValueItemList. Top-N graph data moves
 * through per-type static stores keyed by session id: processSaveDataToStaticData fills one, and
 * getDataFromStaticData reads it, generating data on a miss, then removes the entry. Chapter
 * helpers consult AllReportHaveDataCache, which processChapterContent clears only after calling
 * them.
 */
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
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DeviceStopTimeForm;
import com.hs.atic.sdk.analysis.form.DeviceWorkTimeForm;
import com.hs.atic.sdk.analysis.form.StopTimeQueryForm;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.sdk.bis.form.DefendGroupForm;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import java.util.Iterator;
import javax.servlet.http.HttpServletRequest;
import com.hs.atic.sdk.analysis.form.AnalyzeSuccessRateConditionForm;
import com.hs.atic.sdk.analysis.form.FlowCompareConditionForm;
import com.hs.atic.sdk.analysis.form.NormalAbnormalConditionForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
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
import com.hs.atic.util.LocaleUtil;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.hs.atic.analysis.report.attack.log.AttackExactLog;
import com.hs.atic.analysis.report.dns.topn.DnsReplyInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsRequestInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.DnsRequestOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpSrcOutTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcInTopNDataSet;
import com.hs.atic.analysis.report.dns.topn.HttpsSrcOutTopNDataSet;
import com.hs.atic.analysis.report.integration.datasource.AllReportHaveDataCache;
import com.hs.atic.sdk.analysis.form.AttackExactLogForm;
import com.hs.atic.sdk.analysis.form.AttackTopnForm;
import com.huawei.atic.util.CommonUtil;
import com.hs.atic.analysis.report.attack.attackcounttrend.AttackCountTrend;
import com.hs.atic.analysis.report.integration.TransmitAttackCountTrendData;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import java.text.MessageFormat;
import com.hs.atic.analysis.report.attack.attacktype.AtackTypeDistribute;
import com.hs.atic.analysis.report.flux.flowcompare.FlowCompareComparator;
import com.hs.atic.analysis.report.integration.AvgAndMaxView;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackDurationData;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackTrafficPeak;
import com.hs.atic.analysis.report.integration.datasource.TransmitAttackVectorData;
import com.hs.atic.sdk.analysis.form.FlowCompareForm;
import java.math.BigDecimal;
import java.util.Collections;

/**
 * 基础数据的分析和统计工具类
 * 
 */

public final class ReportAnalysisUtil {

    /**
     * Three-space indent string; the report description and the six-element summary text below
     * start with the same three spaces.
     */
    public static final String TAB_SPACE = "   ";

    /**
     * Positions of the red, green and blue parts in an "r,g,b" string; getFontColor reads the same
     * positions 0, 1 and 2.
     */
    private static final int R = 0;
    private static final int G = 1;
    private static final int B = 2;

    /**
     * Bucket size in seconds for spans under one day: getRealStartTime floors such start times to
     * a multiple of it, matching the 300000 millisecond gap getGapTime gives LESS_THAN_ONE_DAY.
     */
    private static final Long NUM_THREE_HUNDRED = 5 * 60L;// 五分钟的秒数
    /**
     * Seconds per hour: getRealStartTime's bucket for one-to-seven-day spans, and the modulus that
     * splits whole hours off in longTimeToHMS and longTimeToTotalHMS.
     */
    private static final Long NUM_THREE_THOUSAND_SIX_HUNDRED = 60 * 60L;// 一小时的秒数

    /**
     * Modulus that splits the seconds off the remainder left after whole hours in the two HMS
     * formatters.
     */
    private static final Long NUM_SIXTY = 60L;// 秒时分的中间转化

    /**
     * Shared logger for every helper here; several methods log and return a fallback value instead
     * of throwing, so this log is often the only trace of a failure.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Relative location of the report database properties file; readDBFile joins the same relative
     * path, written there as a literal, onto the application's parent directory.
     */
    private static final String IREPORT_DB_PATH = "/vsm_conf/ireport/IreportDB.conf";
    /**
     * Becomes true only after the properties file has loaded without an IOException and the
     * settings below are assigned; while it is false, every readDBFile call reads the file again.
     */
    private static Boolean checkReadDBFile = false;
    /**
     * Connection settings copied from the driverClass, url, username and password properties; they
     * stay empty strings until the first successful load, and a property absent from the file sets
     * its field to null, since Properties.getProperty returns null for unknown keys.
     */
    private static String driveClass = "";
    private static String url = "";
    private static String userName = "";
    private static String password = "";
    /**
     * Short database type identifier; it stays empty unless the dbtype property matches one of the
     * two recognised names ignoring case, and readDBFile publishes whatever it holds to
     * IReportConfigUtil.
     */
    private static String iReportDBType = "";

    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private ReportAnalysisUtil() {

    }

    /**
     * 获取IDataStatService
     * 
     * @return IDataStatService
     */
    public static IDataStatService getDataStatService() {
        // Looks up the bean registered as "dataStatService"; a missing context and a missing bean
        // both end in the same LegoCheckedException, so callers never get null and need no null
        // check. The exception is thrown without a throws clause, so it is unchecked.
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
        // Same lookup for the "userMgr" bean, but both failure branches log an error before
        // throwing, which leaves a trace when the authority checks below cannot resolve a user.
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
        // Here the missing-bean case falls out of the if and reaches the final throw, so a null
        // context and a null bean are both logged and raised with the same code.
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
        // Resolves the "zoneMgrNorthSerice" bean; processBizData4BaseCond lets its exception
        // propagate, while processBizParam catches it as a RuntimeException and returns an empty
        // type.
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
        // Resolves the "commonUtilService" bean; isV1 wraps this call in a catch-all, so a failed
        // lookup there only yields false.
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
        // Replaces characters not allowed in file names first, then re-reads the GBK bytes as
        // ISO-8859-1, which maps each byte to exactly one char: two Chinese characters, four GBK
        // bytes, become a four-character string. A null argument fails inside changeReportFileName
        // with a NullPointerException.
        s = changeReportFileName(s);
        // Stays empty if the GBK charset is unavailable on the JVM; ISO-8859-1 is a standard
        // charset every JVM provides.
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
        // The character class matches slash, backslash, colon, asterisk, question mark, double
        // quote, less-than, greater-than and pipe, and each one becomes a hyphen: "a/b:c?" gives
        // "a-b-c-".
        return name.replaceAll("[/\\\\:*?\"<>|]", "-");
    }

    /**
     * 确定时间段标示
     * 
     * @param endTime 结束时间
     * @param startTime 开始时间
     * @return integer
     */

    public static Integer getTimeSpanType(long endTime, long startTime) {
        // Spans are compared in seconds with the lower bound inclusive: 86399 is under a day,
        // 86400 starts the second band, and 90000 (25 hours) gives LESS_THAN_SEVEN_DAYS. A
        // negative span also counts as under one day, since it is below the first limit.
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
        // Picks a bucket from the span and floors start to it, so report points line up on fixed
        // boundaries. Example: start 1000 and end 5000 give a 4000-second span, a 300-second
        // bucket, and 1000 - 100 = 900.
        long span = end - start;
        long gra = 0L;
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

        // Floors to a multiple counted from the epoch, so five-minute and hourly buckets fall on
        // UTC boundaries; only spans of a week or more use local midnight through
        // processStartTime.
        return start - (start % gra);
    }

    /**
     * 针对开始时间理论上参数时间不合理，处理start time为当天零点
     * 
     * @param startTime 开始时间
     * @return 重新计算后的开始时间
     */
    public static long processStartTime(long startTime) {
        if (Long.valueOf(startTime) == null) {
            return 0;
        }
        // Stays 0, the epoch, if the rebuilt date string cannot be parsed.
        long timeLong = 0;
        try {
            // A new SimpleDateFormat per call keeps concurrent callers off one shared,
            // non-thread-safe formatter. The instant is formatted in the JVM default time zone,
            // cut to its date part and parsed back with 00:00:00, giving local midnight in
            // seconds: an instant at 22:13:20 local time comes back 80000 seconds earlier.
            SimpleDateFormat fromate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The input is in seconds while Date takes milliseconds, and the result is divided
            // back to seconds below.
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
        // Each comma-separated token goes straight to Long.parseLong without trimming, so "3, 12"
        // or an empty token between commas throws NumberFormatException. Ranges: 0 to 9 all share
        // the label of key atic.attack.type.0; 2000 to 79999 and 80000 upward are named by two
        // ReportAticUtil lookups; everything else, negatives and 10 to 1999, uses key
        // atic.attack.type. plus the code.
        if (null != attackType && !"".equals(attackType.trim())) {
            String[] ats = attackType.split(",");
            StringBuffer returnStr = new StringBuffer();
            for (int i = 0; i < ats.length; i++) {
                String attackTypeStr = "";
                // Example: "3,12" gives the type.0 label, then ";" and the text of
                // atic.attack.type.12, because 3 falls in the 0-to-9 range.
                if (Long.parseLong(ats[i]) >= 0L && Long.parseLong(ats[i]) < 10L) {
                    attackTypeStr = AticUtil.getText("atic.attack.type.0");
                } else if (Long.parseLong(ats[i]) >= 2000L && Long.parseLong(ats[i]) < 80000L) {
                    attackTypeStr = ReportAticUtil.processFilterSubAttackName(Long.parseLong(ats[i]));
                } else if (Long.parseLong(ats[i]) >= 80000L) {
                    attackTypeStr = ReportAticUtil.processNPFilterSubAttackName(Long.parseLong(ats[i]));
                } else {
                    attackTypeStr = AticUtil.getText("atic.attack.type." + Long.parseLong(ats[i]));
                }
                // The separator goes between names only, so a single code yields its name without
                // a leading semicolon.
                if (0 == i) {
                    returnStr.append(attackTypeStr);
                } else {
                    returnStr.append(";" + attackTypeStr);
                }
            }
            return returnStr.toString();
        }
        // Null, empty or blank input shows as a single dash.
        return "-";
    }

    /**
     * 将Long类型的时间转化成HH:mm:ss
     * 
     * @param time 时间
     * @return 转换后的时间
     */
    public static String longTimeToHMS(long time) {
        // Expects a non-negative number of seconds; hours are not wrapped at 24 and are padded
        // only below 10. Example: 90061 leaves 61 after removing 25 whole hours, which splits into
        // 1 minute and 1 second, giving "25:01:01".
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
        // Same split as longTimeToHMS, but hours stay unpadded and each part is followed by its
        // localised unit text. Example: 3725 gives 1, "02" and "05", each followed by its unit.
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
        // Returns a boxed Boolean, but every path returns true or false, so callers can unbox it.
        if (null == firewall) {
            return false;
        }
        try {
            // Versions "1" and "2" both count as v1; any other answer, including null, does not. A
            // failed service lookup or remote call is logged and also yields false, so errors read
            // as a non-v1 device.
            ICommonUtilService commonUtilService = getCommonUtilService();
            String versionStr =
                    commonUtilService.getDDoSVersion(firewall.getIpAddress());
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
        // processStr2Long returns 0 for "0", null or unparsable text, so all three land here when
        // no zone IP is given and get only the five default protocols. Example: zoneId "abc" with
        // an empty IP gives ids 0 to 4.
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
        // "-2" selects all detect devices. An id containing "_" is never treated as all, and any
        // other value must parse as an int or Integer.parseInt throws; a null id fails in isMixed.
        return !isMixed(deviceId) && -2 == Integer.parseInt(deviceId);
    }

    /**
     * 判断是全部清洗设备
     * 
     * @param deviceId 设备ID
     * @return true false
     */
    public static boolean isAllClean(String deviceId) {
        // "-1" selects all clean devices, under the same parsing rules as isAllDetect.
        return !isMixed(deviceId) && -1 == Integer.parseInt(deviceId);
    }

    /**
     * 判断是指定设备
     * 
     * @param deviceId 设备ID
     * @return true false
     */
    public static boolean isMixed(String deviceId) {
        // A "_" marks the "deviceId_deviceType" form, which callers split at the underscore into
        // the device id and its type.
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
        // Resolves the device choice into a device list and writes the device type onto the
        // caller's conditionForm. For the two "all" ids the devices belong to the user found by
        // getCurrentUserId in the action context; currentLogUserId is passed on but only logged
        // there.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // Scratch form that carries the parsed device id to getFireWallOfCleanOrDetect, which
        // picks clean devices for -1 and detect devices otherwise.
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<AticDevice> firewallList = null;
        if (isAllClean(deviceId)) {
            // 全部清洗设备
            conditionForm.setDeviceType(0);
            // The parsed id, -1 here, is the value getFireWallOfCleanOrDetect compares to choose
            // clean devices.
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
            firewallList = getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        } else if (isAllDetect(deviceId)) {
            // 全部检测设备
            conditionForm.setDeviceType(1);
            // -2 here; any id other than -1 makes getFireWallOfCleanOrDetect return detect devices
            // outside a cluster.
            datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
            firewallList = getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
        } else {
            // 获取指定设备
            firewallList = new ArrayList<AticDevice>();
            AticDevice firewall = null;
            if (isMixed(deviceId)) {
                // For a mixed id only the part before the underscore names the device; the suffix
                // is read below as the type.
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId.split("_")[0]));
                firewall = firewallService.getDeviceByMoid(Long.parseLong(deviceId.split("_")[0]));
            } else {
                datastatConditionForm.setDeviceId(Long.parseLong(deviceId));
                firewall = firewallService.getDeviceByMoid(Long.parseLong(deviceId));
            }
            firewallList.add(firewall);
            int ddosType = getDeviceDdos(firewall);
            // The suffix of a mixed id must parse as an int; a plain id takes the ddos type
            // computed from the device.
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
        // Same flow as processDeviceParam except for the device lists: -1 still gives clean
        // devices, but -2 gives the user's Anti-DDoS devices whose ddos type is 1 or 2, through
        // getFireWallOfCleanOrDetect4DnsAnalysis.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        List<AticDevice> firewallList = null;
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
            // The single device is added even when the lookup gave null;
            // generateCollectorDeviceMap rejects a null device when the id names a specific
            // device.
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
        // Defaults to 1, the type that processDeviceType4SysAndZoneReport labels "detect", when no
        // device was found.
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
        // Groups devices by collector id, keeping each group in input order. Devices without a
        // collector id, or whose collector is unknown, are skipped with a warning; the key order
        // of the returned HashMap is not defined.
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

            // A collector with status 2, logged as offline, aborts the whole grouping with an
            // exception instead of skipping the device, so one offline collector fails the
            // request. The collector info is fetched again here and in the log line.
            if (2 == collectorService.getCollectorInfo(collectorId.longValue()).getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: "
                        + collectorService.getCollectorInfo(collectorId.longValue()).getIpAddress());
                throw new LegoCheckedException(570504L);// 此终端不在线，请联系管理员
            }

            // Appends to an existing group or starts a new one; a device listed twice is added
            // twice, since nothing checks for duplicates here.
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
        // Adds device IPs to the caller's map under their collector's IP and returns that same
        // map, so repeated calls accumulate. For a specific device id a missing device or missing
        // collector throws; for the two "all" ids a missing collector only skips the device. A
        // collector with status 2 throws in every case.
        ICollectorService collectorService = ReportBisUtil.getICollectorService();
        for (AticDevice firewall : firewallList) {
            // The null-device check applies only when the id names a specific device.
            if (!isAllClean(deviceId) && !isAllDetect(deviceId) && null == firewall) {
                logger.error("no device exist,deviceId = " + deviceId);
                throw new LegoCheckedException(570502L);// 设备不在您的设备列表中，请重新选择设备
            }
            CollectorInfo collectorInfo = null;
            // 没有采集服务器时，指定设备报错，全部设备跳过
            Long collectorId =
                    ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(
                            firewall.getMoId());
            // The assignment inside the condition keeps the looked-up collector for the status
            // check and map key below, so it is fetched once on this path.
            if ((null == collectorId)
                    || (null == (collectorInfo = collectorService.getCollectorInfo(collectorId)))) {
                logger.warn("no collector found, device is : " + firewall.getName());
                if (!isAllClean(deviceId) && !isAllDetect(deviceId)) {
                    // Only specific device ids fail here; the -1 and -2 lists tolerate devices
                    // that have no collector.
                    throw new LegoCheckedException(570512L);
                }
                continue;
            }

            // Offline status aborts even for -1 and -2, unlike a missing collector.
            if (2 == collectorInfo.getStatus()) {
                logger.error("collector Status is offLine, collectorId: " + collectorId
                        + ",collectorIp: "
                        + collectorService.getCollectorInfo(collectorId.longValue()).getIpAddress());
                throw new LegoCheckedException(570504L);// 此终端不在线，请联系管理员
            }

            // Keyed by collector IP, unlike getCollectDevMap, which keys by collector id.
            List<String> deviceIpList = collectorDeviceMap.get(collectorInfo.getIpAddress());
            if (null == deviceIpList) {
                deviceIpList = new ArrayList<String>();
                collectorDeviceMap.put(collectorInfo.getIpAddress(), deviceIpList);
            }
            // The linear contains keeps each device IP once per collector, even across repeated
            // calls with overlapping device lists.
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
        // Returns null, not the target, if either side is null. Spring's BeanUtils copies each
        // readable source property onto a writable target property of the same name and compatible
        // type; a failure midway is logged and the partly filled target is still returned.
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
        // Counts chart points between the aligned start and end, capping end at now so future
        // ranges add no points. Both ends are counted, so a span of exactly k buckets gives k+1
        // points. Spans of a year or more, and negative spans, keep the single point set below.
        Long startTime = getRealStartTime(start, end);
        Date date = new Date();
        Long now = date.getTime();
        // now is in milliseconds and end in seconds, hence the division. Reassigning the parameter
        // only changes this method's copy, not the caller's value.
        if (end > now / 1000) {
            end = now / 1000;
        }
        // 确定时间跨度
        long span = end - startTime;
        int gra = 1;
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
        // A new list per call, so callers may append the V1 extras without changing later results.
        // Ids "0" to "10" in order: "0" is the localised "all" entry, 1 to 4 the base protocols, 5
        // to 10 fragment and TCP-flag types.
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
        // The first five entries of getProtocolList, ids "0" to "4", used when no business IP
        // narrows the choice.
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
        // Maps a business type id, as a string, to the protocol choices shown for it. Keys "-1"
        // and "0" offer the full list, plus the V1 extras when isV1 is true; isV1 is unboxed, so
        // null throws.
        Map<String, List<Pair<String, String>>> resultMap =
                new HashMap<String, List<Pair<String, String>>>();
        if (isV1) {
            List<Pair<String, String>> temp = new ArrayList<Pair<String, String>>();
            temp.addAll(com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
            temp.addAll(AnalysisConstants.PROTOCOL_V1_LIST);
            // In the v1 case both keys hold the same list object, so changing the list of one
            // changes the other; the non-v1 branch builds two separate lists.
            resultMap.put("-1", temp);
            resultMap.put("0", temp);
        } else {
            resultMap.put("-1",
                    com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
            resultMap.put("0",
                    com.hs.atic.analysis.util.ReportAnalysisUtil.getProtocolList());
        }
        // One list object is shared by types 1, 3, 4 and 5, all offering TCP and its flag types; a
        // caller that edits the list for one type edits it for all four.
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
        // Types 2, 6 and 7 share a single-entry UDP list.
        List<Pair<String, String>> uDPSIP = new ArrayList<Pair<String, String>>();
        uDPSIP.add(new Pair<String, String>("2", "UDP"));
        resultMap.put("2", uDPSIP);
        resultMap.put("7", uDPSIP);
        resultMap.put("6", uDPSIP);
        // Type 8 gets only "Other", with id "16", an id that getProtocolList does not contain.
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
        // Status ids "0", "1" and "2" mapped to texts in the given locale.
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
        // Same three ids, with AticUtil.getText choosing the locale itself.
        Map<String, String> resultMap = new HashMap<String, String>();
        // 添加 结束,异常,攻击
        resultMap.put("0", AticUtil.getText("atic.analysis.exact.log.status.end"));
        resultMap.put("1", AticUtil.getText("atic.analysis.exact.log.status.abnormal"));
        resultMap.put("2", AticUtil.getText("atic.analysis.exact.log.status.attack"));
        return resultMap;
    }

    /**
     * get the i18n keys of the log attack states, keyed by status id.
     * 
     * @return status id to i18n key
     */
    public static Map<String, String> getLogAttackStatus() {
        // Returns the message keys themselves, so the caller can localise later or in another
        // locale.
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("0", "atic.analysis.exact.log.status.end");
        resultMap.put("1", "atic.analysis.exact.log.status.abnormal");
        resultMap.put("2", "atic.analysis.exact.log.status.attack");
        return resultMap;
    }

    /**
     * 
     * @param spanTimeType AnalysisConstants中LESS_THAN_ONE_DAY, LESS_THAN_SEVEN_DAYS, MORE_THAN_SEVEN_DAYS
     * @return  返回的为毫秒值
     */
    public static int getGapTime(int spanTimeType) {
        // The result is in milliseconds and defaults to one day, 86400000, for
        // MORE_THAN_SEVEN_DAYS and any unknown code. Under one day it is 300000, five minutes;
        // under seven days 3600000, one hour.
        int gapTime = 1000 * 60 * 60 * 24;
        if (spanTimeType == AnalysisConstants.LESS_THAN_ONE_DAY) {
            gapTime = 1000 * 60 * 5;
        } else if (spanTimeType == AnalysisConstants.LESS_THAN_SEVEN_DAYS) {
            gapTime = 1000 * 60 * 60;
        }
        return gapTime;
    }

    /**
     * 获取IP全路径部署组网信息
     * @return
     */
    public static List<List<String>> getRedunFirewallIpList(List<AticDevice> firewallList) {
        // Keeps only defend groups whose detect mode is 0. Matched devices are removed from the
        // caller's firewallList as each group is processed, so a device appears under at most one
        // group, the first that lists it, and the caller's list shrinks. A null firewallList gives
        // an empty result.
        IDefendGroupService defendGroupService = ReportBisUtil.getDefendGroupService();
        List<List<String>> result = new ArrayList<List<String>>();
        List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
        // Groups without any device from firewallList add nothing to the result.
        for (DefendGroupForm form : defendGroupList) {
            if (form.getDetectMode().intValue() == 0) {
                List<String> ipList = new ArrayList<String>(); // 单个部署组网防火墙列表
                if (null != firewallList) {
                    ipList = everyRedunDefendGroupIpList(form, firewallList);
                }
                if (!ipList.isEmpty()) {
                    result.add(ipList);
                }
            }
        }
        return result;
    }

    /**
     * 获取IP全路径组网信息
     * @param form 部署组
     * @param firewallList 防火墙列表，匹配到的设备会被移除
     * @return
     */
    private static List<String> everyRedunDefendGroupIpList(DefendGroupForm form, List<AticDevice> firewallList) {
        // For each device id in the group, looks the device up and removes every matching entry
        // from firewallList by moId, collecting one formatted IP per removed entry. A null group
        // returns an empty list.
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        List<String> ipList = new ArrayList<String>();
        if (null == form) {
            return ipList;
        }
        for (Long firewallId : form.getFirewallIds()) {
            AticDevice firewall = firewallService.getDeviceByMoid(firewallId);
            Iterator<AticDevice> iter = firewallList.iterator();
            while (iter.hasNext()) {
                AticDevice fireallLoop = iter.next();
                // Matches the looked-up device to the list entry by moId; the IP is taken from the
                // looked-up device.
                if (fireallLoop.getMoId() == firewall.getMoId()) {
                    // 记录设备的详细信息
                    String devIp = AticUtil.formatIpAddress(firewall.getIpAddress());
                    ipList.add(devIp);
                    iter.remove();
                }
            }
        }
        return ipList;
    }

    /**
     * 根据登录用户名判断当前登录用户是管理员还是安全员，然后获取该登录用户对于全部清洗和流量异常检测设备权限；如果权限内含有指定的设备，则返回true，否则反之。
     * 
     * @param queryCond searchMap
     * @param datastatConditionForm BIS报表通用查询条件
     * @return false没有权限，true有权限
     */
      public static boolean checkDeviceAuthority(Map<?, ?> queryCond,
              DataStatConditionForm datastatConditionForm) {
          // A null or non-positive device id means no device filter and is allowed. Admins are
          // always allowed. Other users are allowed only if the id is among their clean devices or
          // their detect devices outside a cluster.
          Boolean checkDeviceAuthority = true;
          if (null != datastatConditionForm.getDeviceId() && datastatConditionForm.getDeviceId()>0) {
              checkDeviceAuthority = false;
              Long currentLogUserId = getCurrentLogUserId(queryCond);
              IUserMgr userMgr = getUserMgr();
              Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
              if (isAdmin) {
                  checkDeviceAuthority = true;
                  return checkDeviceAuthority;
              }
              Long deviceId = datastatConditionForm.getDeviceId();
              List<AticDevice> firewallList = new ArrayList<AticDevice>();
              IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
              List<AticDevice> firewallListClean = firewallService
                      .getCleanDevice(currentLogUserId);
              if (null != firewallListClean && !firewallListClean.isEmpty()) {
                  firewallList.addAll(firewallListClean);
              }
              List<AticDevice> firewallListDetect = getAllDetectList4Cluster(firewallService, currentLogUserId);
              if (!firewallListDetect.isEmpty()) {
                  firewallList.addAll(firewallListDetect);
              }
              // Linear scan over the combined list; the first matching moId ends the search.
              for (AticDevice securityNE : firewallList) {
                  // 如果指定防火墙的MOID在该用户下可以查到，返回true。
                  if(securityNE.getMoId() == deviceId.longValue()) {
                      checkDeviceAuthority = true;
                      return checkDeviceAuthority;
                  }
              }
          }
          return checkDeviceAuthority;
      }

    /**
     * 获取当前登录用户信息并判断是否对设备权限，如果有返回true，否则反之，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param currentUser
     * @return
     */
    public static boolean checkDeviceAuthority(User currentUser, Long deviceId) {
    	// Admin status comes from the User's own flag, compared with the exact text "true". Unlike
    	// the map-based overload, a non-admin asking with a null or non-positive device id gets
    	// false here.
    	if("true".equals(currentUser.getIsAdmin())){
    		return true;
    	}
        Boolean hasAuthority = false;
        long currUserId = currentUser.getUserID();
        if (null != deviceId && deviceId > 0) {
            List<AticDevice> firewallList = new ArrayList<AticDevice>();
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            List<AticDevice> firewallListClean = firewallService.getCleanDevice(currUserId);
            if (null != firewallListClean && !firewallListClean.isEmpty()) {
                firewallList.addAll(firewallListClean);
            }
            // Detect devices that belong to a cluster are left out, so they never grant access.
            List<AticDevice> firewallListDetect = getAllDetectList4Cluster(firewallService, currUserId);
            if (!firewallListDetect.isEmpty()) {
                firewallList.addAll(firewallListDetect);
            }
            for (AticDevice securityNE : firewallList) {
                // 如果指定防火墙的MOID在该用户下可以查到，返回true。
                if(securityNE.getMoId() == deviceId.longValue()) {
                    hasAuthority = true;
                    return hasAuthority;
                }
            }
        }
        return hasAuthority;
    }

    /**
     * 获取当前登录用户信息并判断是否对设备权限，如果有返回true，否则反之，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param currentUser
     * @return
     */
    public static boolean checkExportDeviceAuthority(int ddosType, User currentUser, Long deviceId) {
    	// Same shape as checkDeviceAuthority(User, Long), but the candidate devices come from
    	// getAntiddosDevice for the given ddos type, so access depends on the type as well as the
    	// device id.
    	if("true".equals(currentUser.getIsAdmin())){
    		return true;
    	}
        Boolean hasAuthority = false;
        long currUserId = currentUser.getUserID();
        if (null != deviceId && deviceId > 0) {
            List<AticDevice> firewallList = new ArrayList<AticDevice>();
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            List<AticDevice> deviceLists = firewallService.getAntiddosDevice(ddosType, currUserId, Boolean.valueOf(currentUser.getIsAdmin()));
            if (null != deviceLists && !deviceLists.isEmpty()) {
                firewallList.addAll(deviceLists);
            }
            for (AticDevice securityNE : firewallList) {
                // 如果指定防火墙的MOID在该用户下可以查到，返回true。
                if(securityNE.getMoId() == deviceId.longValue()) {
                    hasAuthority = true;
                    return hasAuthority;
                }
            }
        }
        return hasAuthority;
    }

    /**
     * 根据登录用户名判断当前登录用户是管理员还是安全员，然后获取该登录用户对于Zone权限；如果权限内含有指定的Id，则返回true，否则反之。
     * 
     * @param queryCond searchMap
     * @param datastatConditionForm BIS报表通用查询条件
     * @return false没有权限，true有权限
     */
    public static boolean checkZoneAuthority(Map<?, ?> queryCond, DataStatConditionForm datastatConditionForm) {
        // Loads the user's zones before looking at the form, so the service call runs even when no
        // zone is chosen. A null or non-positive zone id is allowed; otherwise the id must equal a
        // zone id in that list.
        Long currentLogUserId = getCurrentLogUserId(queryCond);
        IUserMgr userMgr = getUserMgr();
        Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
        List<ZoneInfoForm> lstZone = null;
        lstZone = ReportBisUtil.getZoneService().getAll(currentLogUserId, isAdmin);
        Boolean checkZoneAuthority = true;
        if (null != datastatConditionForm.getZoneId() && datastatConditionForm.getZoneId()>0) {
            checkZoneAuthority = false;
            Long zoneId = datastatConditionForm.getZoneId();
            // Zone ids are compared with equals, by value.
            for (ZoneInfoForm zoneInfoForm : lstZone) {
                // 如果指定ZoneID在该用户下可以查到，返回true。
                if(zoneInfoForm.getZoneId().equals(zoneId)) {
                    checkZoneAuthority = true;
                    return checkZoneAuthority;
                }
            }
        }
        return checkZoneAuthority;
    }

    /**
     * 根据查询条件获取当前登录用户的清洗设备或检测设备列表，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param datastatConditionForm 查询条件
     * @param currentLogUserId 登录用户ID，仅用于日志
     * @return 设备列表
     */
    public static List<AticDevice> getFireWallOfCleanOrDetect(DataStatConditionForm datastatConditionForm,
            Long currentLogUserId) {
        // A device id of -1 gives the clean devices; any other value gives the detect devices
        // outside a cluster. The user comes from getCurrentUserId, which returns 0 without an
        // action context.
        List<AticDevice> firewallList = new ArrayList<AticDevice>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        logger.info("currentLogUserId:" + currentLogUserId);
        Long currentUserId = getCurrentUserId();
        // The form's device id is unboxed for the comparison, so it must be set.
        if (datastatConditionForm.getDeviceId() == -1l) {
            List<AticDevice> firewallListTemp = firewallService.getCleanDevice(currentUserId);
            if (null != firewallListTemp) {
                firewallList.addAll(firewallListTemp);
            }
        } else {
            firewallList = getAllDetectList4Cluster(firewallService, currentUserId);
        }
        
        return firewallList;
    }

  /**
     * 根据查询条件获取当前登录用户的清洗设备，或DdosType为1、2的Anti-DDoS设备列表，该方法不需要HttpServletRequest、HttpServletResponse等多个参数传递
     * @param datastatConditionForm 查询条件
     * @param currentLogUserId 登录用户ID，仅用于日志
     * @return 设备列表
     */
    public static List<AticDevice> getFireWallOfCleanOrDetect4DnsAnalysis(DataStatConditionForm datastatConditionForm,
            Long currentLogUserId) {
        // -1 gives the clean devices as in getFireWallOfCleanOrDetect; any other value gives the
        // user's Anti-DDoS devices with ddos type 1 or 2, in the service's order.
        List<AticDevice> firewallList = new ArrayList<AticDevice>();
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        logger.info("currentLogUserId:" + currentLogUserId);
        Long currentUserId = getCurrentUserId();
        if (datastatConditionForm.getDeviceId() == -1l) {
            List<AticDevice> firewallListTemp = firewallService.getCleanDevice(currentUserId);
            if (null != firewallListTemp) {
                firewallList.addAll(firewallListTemp);
            }
        } else {
            List<AticDevice> securityNElListTemp = firewallService.getAntiDDoSDevice(currentUserId.longValue());
            if(securityNElListTemp != null) {
                for(AticDevice securityNE : securityNElListTemp) {
                    // Types 1 and 2 are kept; any other ddos type is left out.
                    if(securityNE.getDdosType() == 1 || securityNE.getDdosType() == 2) {
                        firewallList.add(securityNE);
                    }
                }
            }
        }
        
        return firewallList;
    }

    /**
     * 获取当前登录用户ID
     * @param queryCond 请求参数map
     * @return currentLogUserId
     */
    public static Long getCurrentLogUserId(Map<?, ?> queryCond) {
        // Tries, in order: the "currentUser" entry of the xwork ActionContext, the "currentUser"
        // session attribute of the current request, and the first value of the "currentLogUserId"
        // item in queryCond, parsed as a long. 0 is returned when none is found.
        ActionContext ctx = ActionContext.getContext();
        try {
            if (null != ctx) {
                Long currentLogUserId = null;
                User currentUser = (User) ctx.get("currentUser");
                if (null != currentUser) {
                    currentLogUserId = currentUser.getUserID();
                }
                if (null != currentLogUserId) {
                    return currentLogUserId;
                }
                // getSession without arguments creates a session when none exists, per the servlet
                // API.
                HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                if (null != request && null != request.getSession()) {
                    currentUser = (User) request.getSession()
                            .getAttribute("currentUser");
                    // A session without a "currentUser" attribute throws a NullPointerException
                    // here, which the catch below turns into the query-map fallback.
                    return currentUser.getUserID();
                }
            }
        } catch (NullPointerException e) {
            // Same fallback as after the try; a non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            JsonValueObj obj = (JsonValueObj) queryCond
                    .get("currentLogUserId");
            List<JsonValueItem> list = null;
            if (null != obj && !obj.getValueList().isEmpty()) {
                list = obj.getValueList();
                return Long.parseLong(list.get(0).getValue());
            } else {
                return 0l;
            }
        }
        // Reached with no action context, or when there is no request or session.
        JsonValueObj obj = (JsonValueObj) queryCond
                .get("currentLogUserId");
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
            return Long.parseLong(list.get(0).getValue());
        } else {
            return 0l;
        }
    }

    /**
     * 获取当前登录用户name
     * @param queryCond 请求参数map
     * @return 当前用户名称
     */
    public static String getCurrentLogUserName(Map<?, ?> queryCond) {
        // Same lookup order as getCurrentLogUserId but returns the user name; the query-map
        // fallback takes the display text, not the value, of the "currentLogUserId" item, and
        // yields "" when it is absent.
        ActionContext ctx = ActionContext.getContext();
        try {
            if (null != ctx) {
                String currentUserName = null;
                User currentUser = (User) ctx.get("currentUser");
                if (null != currentUser) {
                    currentUserName = currentUser.getUserName();
                }
                if (null != currentUserName) {
                    return currentUserName;
                }
                HttpServletRequest request = (HttpServletRequest) ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                if (null != request && null != request.getSession()) {
                    currentUser = (User) request.getSession()
                            .getAttribute("currentUser");
                    return currentUser.getUserName();
                }
            }
        } catch (NullPointerException e) {
            JsonValueObj obj = (JsonValueObj) queryCond
                    .get("currentLogUserId");
            List<JsonValueItem> list = null;
            if (null != obj && !obj.getValueList().isEmpty()) {
                list = obj.getValueList();
                return list.get(0).getText();
            } else {
                return "";
            }
        }
        JsonValueObj obj = (JsonValueObj) queryCond
                .get("currentLogUserId");
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
            return list.get(0).getText();
        } else {
            return "";
        }
    }

    /**
     * 根据执行计划确定报表类型
     * @param queryCond searchMap
     * @return 返回获取的报表类型
     */
    public static String getReportType(Map<?, ?> queryCond, Locale locale) {
        // Reads the first item of "schedule" directly, without getJsonValueItemList. Its value is
        // matched ignoring case against day, week, month and year and turned into the localised
        // report type; any other value, or a missing item, gives "".
        JsonValueObj obj = (JsonValueObj) queryCond
                .get("schedule");
        List<JsonValueItem> list = null;
        if (null != obj && !obj.getValueList().isEmpty()) {
            list = obj.getValueList();
            String reportType = list.get(0).getValue();
            if (AticUtil.isNull(reportType)) {
                return "";
            }
            String returnStr = "";
            if (reportType.equalsIgnoreCase("day")) {
                returnStr = AticUtil.getText("report.type.day", locale);
            } else if (reportType.equalsIgnoreCase("week")) {
                returnStr = AticUtil.getText("report.type.week", locale);
            } else if (reportType.equalsIgnoreCase("month")) {
                returnStr = AticUtil.getText("report.type.month",
                        locale);
            } else if (reportType.equalsIgnoreCase("year")) {
                returnStr = AticUtil.getText("report.type.year", locale);
            }
            return returnStr;
        } else {
            return "";
        }
    }

    /**
     * 非管理员用户时，将指定sessionId及该用户可见的Zone ID列表设置到查询条件中。
     * 
     * @param queryCond searchMap
     * @param datastatConditionForm BIS报表通用查询条件
     * @param sessionId 会话ID
     */
      public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond,
              DataStatConditionForm datastatConditionForm, long sessionId) {
          // Admins are left unrestricted: nothing is written to the form. For other users the
          // zones follow the device choice, -1 meaning zones deployed on device type 0, -2 on type
          // 1, any other id zones deployed on that device; the session id and the zone id list are
          // then written to the form.
          Long currentLogUserId = getCurrentLogUserId(queryCond);
          IUserMgr userMgr = getUserMgr();
          Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
          if (!isAdmin) {
              List<ZoneInfoForm> lstZone = null;
              List<Long> zoneIdList = new ArrayList<Long>();
              // getDeviceId is unboxed here, so the form must already carry a device id.
              if (datastatConditionForm.getDeviceId() == -1l) {
                  lstZone = ReportBisUtil.getZoneService()
                          .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 0);
              } else if (datastatConditionForm.getDeviceId() == -2l) {
                  lstZone = ReportBisUtil.getZoneService()
                          .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 1);
              } else {
                  lstZone = ReportBisUtil.getZoneService()
                          .getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin, datastatConditionForm.getDeviceId());
              }
              // Every zone the service returns adds its id; an empty result still writes an empty
              // list to the form.
              for (ZoneInfoForm zoneInfoForm : lstZone) {
                  zoneIdList.add(zoneInfoForm.getZoneId());
              }
              datastatConditionForm.setSessionId(sessionId);
              datastatConditionForm.setZoneIdList(zoneIdList);
          }
      }

      /**
       * 非管理员用户时，将指定sessionId及该用户可见的Zone ID列表设置到查询条件中。
       * 
       * @param queryCond searchMap
       * @param deviceId 设备ID，含"_"时取其前半部分
       * @param conditionForm 查询条件
       * @param sessionId 会话ID
       */
          public static void addZoneSecurityToQueryCondition(Map<?, ?> queryCond,
                  String deviceId, BaseConditionForm conditionForm, Long sessionId) {
              // Drops the type suffix of "id_type" so only the device id is compared: "105_2"
              // becomes "105". The remaining text must parse as a long.
              if(deviceId.contains("_")) {
                  String dev[] = deviceId.split("_");
                  deviceId = dev[0];
              }
              Long currentLogUserId = getCurrentLogUserId(queryCond);
              IUserMgr userMgr = getUserMgr();
              Boolean isAdmin = userMgr.checkUserIsAdmin(currentLogUserId);
              // Same three-way choice of zones as the DataStatConditionForm overload; admins get
              // no zone list or session id.
              if (!isAdmin) {
                  List<ZoneInfoForm> lstZone = null;
                  List<Long> zoneIdList = new ArrayList<Long>();
                  if (Long.parseLong(deviceId) == -1l) {
                      lstZone = ReportBisUtil.getZoneService()
                              .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 0);
                  } else if (Long.parseLong(deviceId) == -2l) {
                      lstZone = ReportBisUtil.getZoneService()
                              .getDeployZoneInfoByDeviceType(currentLogUserId, isAdmin, 1);
                  } else {
                      lstZone = ReportBisUtil.getZoneService()
                              .getDeployZoneInfoByDeviceId(currentLogUserId, isAdmin, Long.parseLong(deviceId));
                  }
                  for (ZoneInfoForm zoneInfoForm : lstZone) {
                      zoneIdList.add(zoneInfoForm.getZoneId());
                  }
                  conditionForm.setSessionId(sessionId);
                  conditionForm.setZoneIdList(zoneIdList);
              }
          }

      /**
       * 获取防火墙组网信息
       * @return
       */
      public static Map<Long, List<RedunDeviceForm>> getRedunFirewallInfoList(
              List<AticDevice> firewallList) {
          // Like getRedunFirewallIpList but keyed by defend group id and holding device id,
          // formatted IP and collector id per device. It also removes matched devices from the
          // caller's list, so each device is claimed by the first group that lists it.
          IDefendGroupService defendGroupService = ReportBisUtil.getDefendGroupService();
          Map<Long, List<RedunDeviceForm>> result = new HashMap<Long, List<RedunDeviceForm>>();
          List<DefendGroupForm> defendGroupList = defendGroupService.getAll();
          for (DefendGroupForm form : defendGroupList) {
              if (form.getDetectMode().intValue() == 0) {
                  List<RedunDeviceForm> redunDeviceList = new ArrayList<RedunDeviceForm>();
                  if (null != firewallList) {
                      redunDeviceList = oneRedunDefendGroupInfoList(form, firewallList);
                  }
                  if (!redunDeviceList.isEmpty()) {
                      result.put(form.getId(), redunDeviceList);
                  }
              }
          }
          return result;
      }

      /**
       * 获取一个防火墙组网信息
       * @return
       */
      private static List<RedunDeviceForm> oneRedunDefendGroupInfoList(
              DefendGroupForm form, List<AticDevice> firewallList) {
          // A null group gives an empty list; each matching list entry is removed and reported
          // once per match.
          IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
          ICollectorDeviceService collectorDeviceService = ReportBisUtil.getICollectorDeviceService();
          List<RedunDeviceForm> redunDeviceList = new ArrayList<RedunDeviceForm>();
          if (null == form) {
              return redunDeviceList;
          }
          for (Long firewallId : form.getFirewallIds()) {
              AticDevice firewall = firewallService.getDeviceByMoid(firewallId);
              Iterator<AticDevice> iter = firewallList.iterator();
              while (iter.hasNext()) {
                  AticDevice fireallLoop = iter.next();
                  if (fireallLoop.getMoId() == firewall.getMoId()) {
                      RedunDeviceForm redunDeviceInfo = new RedunDeviceForm();
                      // 记录设备的详细信息
                      redunDeviceInfo.setDeviceId(firewall.getMoId());
                      String devIp = AticUtil.formatIpAddress(firewall.getIpAddress());
                      redunDeviceInfo.setDeviceIp(devIp);
                      // The collector id stored for the device; getWorkTimeList groups devices by
                      // it.
                      redunDeviceInfo.setCollectorId(collectorDeviceService.getCollectorIdByDevId(firewall.getMoId()));
                      redunDeviceList.add(redunDeviceInfo);
                      iter.remove();
                  }
              }
          }
          return redunDeviceList;
      }

      /**
       * 获取组网信息中的防火墙列表
       * @param redunMap 防火墙组网信息
       * @return 防火墙列表
       */
      public static List<AticDevice> getRedunFirewallList(
              Map<Long, List<RedunDeviceForm>> redunMap) {
          // Turns the group map back into devices by looking each device id up again. HashMap
          // order means devices from different groups come out in no defined order, while a
          // group's own devices keep their order.
          IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
          List<AticDevice> firewallList = new ArrayList<AticDevice>();
          for (Map.Entry<Long, List<RedunDeviceForm>> redun : redunMap.entrySet()) {
              for (RedunDeviceForm info : redun.getValue()) {
                  AticDevice firewall = firewallService.getDeviceByMoid(info.getDeviceId());
                  firewallList.add(firewall);
              }
          }
          return firewallList;
      }

      /**
       * 按采集器分组查询组网设备的停机时间，得到一组组网设备的工作时间列表
       * @param datastatConditionForm 查询条件
       * @param redun 一个组网及其设备信息
       * @return 工作时间列表
       */
public static List<DeviceWorkTimeForm> getWorkTimeList(
                      DataStatConditionForm datastatConditionForm,
                      Map.Entry<Long, List<RedunDeviceForm>> redun) {
                  // Groups the group's device IPs by collector and asks each collector in turn for
                  // stop times. The first collector whose answer yields a work form ends the loop;
                  // answers without one are merged into a shared stop map, which is turned into
                  // work times only when no collector produced a form.
                  List<DeviceWorkTimeForm> workTimeList = new ArrayList<DeviceWorkTimeForm>();
          // A null entry or device list gives an empty list after logging.
          if (null == redun || null == redun.getValue()) {
              logger.error("get Entry is null Or get RedunDeviceForm list is null !");
              return workTimeList;
          }
          DeviceWrokTimeUtil util = new DeviceWrokTimeUtil();
          ICollectorService collectorService = ResActionUtil.getCollectorService();
          IDataStatService dataStatService = getDataStatService();
          
          Long startTime = datastatConditionForm.getStartTime();
          Long endTime = datastatConditionForm.getEndTime();
          
          // Keyed by collector id, so devices sharing a collector are queried in one request; a
          // null collector id is a valid HashMap key and forms its own group.
          Map<Long, List<String>> sameCtrMap = new HashMap<Long, List<String>>();
          for (RedunDeviceForm temp : redun.getValue()) {
              if (sameCtrMap.containsKey(temp.getCollectorId())) {
                  sameCtrMap.get(temp.getCollectorId()).add(temp.getDeviceIp());
              } else {
                  List<String> list = new ArrayList<String>();
                  list.add(temp.getDeviceIp());
                  sameCtrMap.put(temp.getCollectorId(), list);
              }
          }
          
          Map<String, List<DeviceStopTimeForm>> stopMap = new HashMap<String, List<DeviceStopTimeForm>>();
          for (Map.Entry<Long, List<String>> sameMap : sameCtrMap.entrySet()) {
              
              // An unknown collector is skipped, not treated as an error.
              CollectorInfo collectorInfo = collectorService.getCollectorInfo(sameMap.getKey());
              if(null == collectorInfo) {
                  logger.error("collector is null, collectorId= " + sameMap.getKey());
                  continue;
              }
              
              // Each query covers every device of this collector over the whole form range and
              // carries the form's device service type.
              StopTimeQueryForm queryForm = new StopTimeQueryForm();
              queryForm.setDeviceIpList(sameMap.getValue());
              queryForm.setDevSerType(datastatConditionForm.getDevSerType());
              queryForm.setStartTime(startTime);
              queryForm.setEndTime(endTime);
              Map<String, List<DeviceStopTimeForm>> formMap = new HashMap<String, List<DeviceStopTimeForm>>();
              // A remote failure is logged and leaves the empty map, so that collector is skipped.
              try {
                  formMap = dataStatService.getDeviceStopTimeList(queryForm, collectorInfo.getIpAddress());
              } catch (Exception e) {
                  logger.error("rmi service error, Failed to connect to the collector,collectorId = " 
                          + collectorInfo.getId() + ". " + e.getMessage());
              }
              // Null and empty answers both move on to the next collector.
              if(null == formMap || formMap.isEmpty()) {
                  continue;
              }
              // A non-null form is taken as the answer for the whole group, stamped with this
              // collector's IP and the query range.
              DeviceWorkTimeForm workForm = util.getWorkForm(formMap);
              if(null == workForm) {
                  // Stop lists from several collectors are merged by device IP; a later
                  // collector's list replaces an earlier one for the same IP.
                  stopMap.putAll(formMap);
                  continue;
              }
              workForm.setCollectorIp(collectorInfo.getIpAddress());
              workForm.setStartTime(startTime);
              workForm.setEndTime(endTime);
              workTimeList.add(workForm);
              // Stops at the first usable form; which collector comes first depends on HashMap
              // order.
              break;
          }
          
          if (workTimeList.isEmpty()) {
              // Falls back to deriving work times from every stop list gathered; with none
              // gathered the util receives an empty map.
              workTimeList = util.getDeviceWorkTimeList(stopMap, startTime, endTime);
          }
          return workTimeList;
      }

    /**
     * Formats seconds as "yyyy-MM-dd HH:mm:ss" in the JVM default time zone; zero and negative
     * values give "".
     */
    public static String formateTime(long time)
    {
        if(time<=0)
        {
            return "";
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return formate.format(new Date(time * 1000L));

    }

    /**
     * Three forms of bisId: "0" means all services and sets bisId 0; "id_service", suffix matched
     * ignoring case, sets bisId and uses processBizParam's protocol name as bisType. A plain id or
     * any other suffix only clears isServiceGroup and leaves bisId and bisType as they were. A
     * null bisId throws NullPointerException.
     */
    public static void processServiceCond(DataStatConditionForm datastatConditionForm, String bisId)
    {
        datastatConditionForm.setIsServiceGroup(false);
        if (!"0".equals(bisId))
        {
            if (bisId.contains("_"))
            {
                // Non-numeric text before the underscore throws NumberFormatException to the
                // caller; this overload has no catch.
                Long serviceId = Long.parseLong(bisId.split("_")[0]);
                String serviceType = bisId.split("_")[1];
                // Suffixes other than "service" leave the form's business fields as they were.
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
            // For "0" the id is 0 and bisType is not touched, so any earlier value on the form
            // stays.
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
        // "0" gives bizType -1 and bizId 0; a plain numeric id gives that id with bizType 0;
        // "id_service" gets its type from the zone service through processBizData4BaseCond.
        // Examples: "12" gives 12 and 0, while "abc" falls into the catch and gives 0 and -1.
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
                    conditionForm.setBizType(Integer.parseInt("0"));
                }
            }
            else
            {
                // 全部服务
                conditionForm.setIsServiceGroup(false);
                conditionForm.setBizType(Integer.valueOf("-1"));
                conditionForm.setBizId(Long.parseLong(bisId));
            }
        }
        catch (NumberFormatException e)
        {
            // On a parse failure the business type becomes -1, and the id is the part before the
            // underscore if there is one, else 0. If that prefix is itself non-numeric, parsing it
            // here throws again and the exception leaves the method.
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

    /**
     * Only the "service" suffix, ignoring case, changes the form; other suffixes leave bizId and
     * bizType unset. The protocol name of the business type is mapped through BIZ_STR_TO_ID to the
     * numeric type.
     */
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
                // The protocol name returned by the zone service must be a key of BIZ_STR_TO_ID
                // for the mapping to produce a type.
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
        // 0 gives ""; otherwise the business type's protocol name. Any RuntimeException, including
        // the unchecked LegoCheckedException of a failed service lookup and the
        // NullPointerException from unboxing a null bizId in the comparison, yields "".
        String bizType = "";
        try
        {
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
        // Returns 0 for null, empty, non-numeric or out-of-range text, since Long.parseLong throws
        // NumberFormatException for each; a real "0" cannot be told apart from a failure, and
        // processDafaultBizPro treats both alike.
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
        // Same contract for int: values outside the int range, null and non-numeric text all give
        // 0 after logging.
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
        // Gets the context through AticUtil rather than ServiceContext.getInstance and checks only
        // the bean for null before throwing.
        IReportEmailInfoService reportEmailInfoService = (IReportEmailInfoService) AticUtil.getServiceContext().getService(
                "reportEmailInfoService", IReportEmailInfoService.class);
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
        // Opens a new JDBC connection on each call with the settings loaded by readDBFile; the
        // caller owns it and must close it. A missing driver class or a failed connect is logged
        // and returns null, and if the settings never loaded, the empty driver name fails
        // Class.forName, giving null too.
        Connection conn = null;
        try
        {

            readDBFile();

            // Loading the driver class lets it register itself with DriverManager, for drivers
            // that do so in a static initialiser.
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

    /**
     * 读取配置文件
     */
    private static void readDBFile() {
        // Reads the file only while checkReadDBFile is false. The application directory is the
        // real path cut at its last slash or backslash, whichever comes later: "/a/b/c" gives
        // "/a/b", onto which the fixed relative path is appended.
        InputStream inStream = null;
        Properties properties = null;

        try {
            if(!checkReadDBFile){
                int index = IReportUtil.getRealPath().lastIndexOf("\\");
                int indexOther = IReportUtil.getRealPath().lastIndexOf("/");
                int realIndex = index > indexOther ? index : indexOther;
                String appPath = IReportUtil.getRealPath().substring(0, realIndex);
                
                // A real path ending in a separator is cut at that trailing separator, so the file
                // is then looked up under the real path itself.
                String fileName = appPath+"/vsm_conf/ireport/IreportDB.conf";
                
                File file = new File(fileName);
                // 构建properties对象
                properties = new Properties();
                // 构建inStream对象
                inStream = new FileInputStream(file);
                // 加载文件到properies
                properties.load(inStream);
                
                // Values are taken as read; none is trimmed or validated here.
                driveClass = properties.getProperty("driverClass");
                url = properties.getProperty("url");
                userName = properties.getProperty("username");
                password = properties.getProperty("password");
                
                String temp = properties.getProperty("dbtype");
                // Matching ignores case; any other dbtype leaves the previous value, empty on the
                // first load.
                if(!AticUtil.isNull(temp) && temp.equalsIgnoreCase("MySQL")){
                    iReportDBType = "mysql";
                }else if(!AticUtil.isNull(temp) && temp.equalsIgnoreCase("MicroSoft SQL Server")){
                    iReportDBType = "sqlserver";
                }
                
                // Published even when empty, before the success flag is set.
                IReportConfigUtil.getInstance().setConfig("ireport.db.type", iReportDBType);
                logger.info("load IreportDB.conf success, driveClass:" + driveClass +
                		", iReportDBType:" + iReportDBType);
                // Set last, so an IOException from opening or loading leaves the flag false and
                // the next call retries.
                checkReadDBFile = true;
            }
            
        } catch (IOException e) {
            logger.error("load IreportDB.conf error");
            
        } finally {
            // The stream is closed on every path; a close failure is only logged.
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
        // "id_type" sets both parts directly; "-2" sets type 1, "-1" type 0, and a specific id the
        // looked-up device's ddos type, 1 when no device is found. Example: "105_2" gives device
        // 105 and type 2. getDeviceType applies the same mapping without a form.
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
                // Only ids other than -1 and -2 reach the device lookup; the id must parse as a
                // long.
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
        // Looks up the zone's service by protocol and port on the given device. A found service
        // gives the generic type label with the service name in parentheses; otherwise, also after
        // a logged lookup error, the label shows the protocol name and port, as in
        // "(protocol:<name>,port:80)".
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
        // The service name is shown as stored, with no HTML encoding here.
        if(null != zoneService)
        {
            attackTypeName = AticUtil.getText("atic.attack.type.0")
                    + "(" + zoneService.getServiceName()
                    +  ")";
        }
        else
        {
            // protocol is unboxed here, so this fallback needs a non-null protocol.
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
        // Caps a seconds value at the current time in seconds, so a range reaching into the future
        // ends now. Example: with now at 1000, 1200 becomes 1000 and 900 stays.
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
        // Reads "companyName" from the report configuration of the data-stat service; a missing or
        // blank value falls back to a fixed default name.
        Map<String, String> parameter = getDataStatService().getReportConfig();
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
        // A configured logo is only used if its file exists under the report template folder of
        // the real path and is not empty; a missing setting, a missing file or a zero-length file
        // all give the default logo file name.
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
        // Takes the time range from the two "dateRange" texts when present, else from the
        // "startTime" and "endTime" texts as seconds. Both are capped at now, start is held at or
        // before end and then aligned by getRealStartTime. The span band becomes "timeLevel" "1",
        // "2" or "3", followed by company name and logo entries.
        Map<String, List<String>> map =  new HashMap<String, List<String>>();
        
        Long endTime = null;
        Long startTime = null;
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        if (null != jsonValueItemList
        && jsonValueItemList.size() > 1)
        {   
            // dateRange texts are converted through AticUtil.convertTimeString, while the fallback
            // texts are parsed as plain seconds.
            endTime = compareSystemCurrentTime(AticUtil.convertTimeString(
                    getJsonValueItemList(queryCond, "dateRange")
                            .get(1).getText()));
            Long startTimeTemp = compareSystemCurrentTime(AticUtil.convertTimeString(
                    getJsonValueItemList(queryCond, "dateRange")
                            .get(0).getText()));
            // After capping, a range lying wholly in the future collapses to now..now, a zero span
            // that gives level "1".
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        else
        {
            // Without a dateRange pair the startTime and endTime items must carry numeric text, or
            // Long.parseLong throws NumberFormatException.
            endTime =  compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(
                    queryCond, "endTime").get(0)
                    .getText()));
            Long startTimeTemp = compareSystemCurrentTime(Long.parseLong(getJsonValueItemList(
                    queryCond, "startTime").get(0)
                    .getText()));
            startTimeTemp = (startTimeTemp>endTime)?endTime:startTimeTemp;
            startTime = getRealStartTime(startTimeTemp, endTime);
        }
        // Example: a two-day range gives LESS_THAN_SEVEN_DAYS, so timeLevel is "2", and the start
        // has been floored to the hour.
        Integer timeSpan = getTimeSpanType(endTime,startTime);
        long timeSpanKey = 0L;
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

    /**
     * Holds only the company name and logo entries, under the same keys getPrepareParasMap uses.
     */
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
        // Same range handling as getPrepareParasMap, but timeLevel is "2" for both short bands and
        // "3" beyond seven days, and no company entries are added. The start is still floored to
        // five minutes for spans under a day.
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
        // Under one day and up to seven days both map to "2", so the template never gets the
        // five-minute level from here.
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
        // When the key is missing or its list is empty, returns a new list holding one blank item,
        // so callers can call get(0) without a bounds check; get(1) on that fallback still throws.
        // A value of another type under the key throws ClassCastException.
        JsonValueObj obj = (JsonValueObj) queryCond.get(queryKey);
        List<JsonValueItem> list = null;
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
        // Same source choice as getPrepareParasMap, but the capped values go into the form as they
        // are: start is neither aligned nor held at or before end.
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        if (null != jsonValueItemList
                && jsonValueItemList.size() > 1)
        {
            long startTime = compareSystemCurrentTime(
                    AticUtil.convertTimeString(jsonValueItemList.get(
                            0).getText()));
            // The start is not floored to a bucket here, unlike in the processTimeParams
            // overloads.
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
        // Needs "dateRange" with two items: with the key absent the one-item fallback list makes
        // get(1) throw IndexOutOfBoundsException. Both ends are capped at now, start is held at or
        // before end and aligned, and the span type is derived from the aligned start.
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
        // The span type uses the aligned start, so flooring can push a range just under a band
        // limit into the next band: 86300 seconds from a start 200 seconds past a bucket becomes
        // 86500, a seven-day band.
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
        // Prefers the graphical "startTime"/"endTime" pair when both texts are present, then a
        // two-item "dateRange"; with neither, start and end stay 0.
        List<JsonValueItem> jsonValueItemList = getJsonValueItemList(queryCond,
                "dateRange");
        
        List<JsonValueItem> endTimeItemList = getJsonValueItemList(queryCond,
                "endTime");
        List<JsonValueItem> startTimeItemList = getJsonValueItemList(queryCond,
                "startTime");
        Long endTime = 0L;
        Long startTime = 0L;

        // These texts are parsed as seconds, while dateRange texts go through
        // AticUtil.convertTimeString.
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
        
        // With neither source both values stay 0, and the span type is computed from that zero
        // span as under one day.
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
        
        // Same steps as the success-rate overload, including the need for a two-item "dateRange".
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
        // Turns "r,g,b" into "#rrggbb": "77,130,249" gives "#4d82f9". The input must have at least
        // three comma-separated parts; only NumberFormatException is caught, giving "#000000".
        try
        {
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
        // Pads single-digit output with a leading zero so each part from 0 to 255 is two
        // characters: 9 gives "09", 255 gives "ff".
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
            // The final branch covers a plain device id; with the branches above, getDeviceType
            // returns the type processDeviceInfo writes to devSerType for the same id, and 1 when
            // the device is not found.
            return getDeviceDdos(firewall);
            
        }
    }

    /**
     * 获取当前查询语言
     * @param queryCond
     * @return
     */
    public static Locale getCurrentUserLocale4Report(Map<?, ?> queryCond){
        // Starts from the current user's locale and replaces it when "localLanguageType" has a
        // value: "zh_CN" gives language zh and country CN, "en" gives language en only.
        // String.valueOf turns a null value into the text "null" before the check.
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String  localLanguageType = null;
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "localLanguageType");
        localLanguageType = String.valueOf(jsonValueItem.get(0).getValue());
        if(!AticUtil.isNull(localLanguageType)){
            if(localLanguageType.contains("_")){
                // Only the first two underscore-separated parts are used, so "zh_CN_x" still gives
                // zh and CN.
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
        // Inserts '\r' after every run of printHtmlLength consecutive ASCII letters, digits or
        // listed punctuation, so long tokens can wrap. With length 16, a 20-letter word becomes
        // its first 16 letters, '\r' and the last 4; a 32-letter word gets a break after each 16.
        // Spaces and non-ASCII characters interrupt a run. Null or empty content is returned
        // unchanged.
        String bASECHART = "[a-zA-Z0-9]";
        String pUNCHART = "[\"#$&'*+,./:;<=>@^_`|~-]|\\(|\\)|\\[|\\]|\\{|\\}|\\!|\\?|\\%";
        // The quantifier makes each match exactly printHtmlLength characters; matches do not
        // overlap, so counting restarts after each break.
        Pattern htmlKeyPattern = Pattern.compile("(" + bASECHART + "|" + pUNCHART+ "){" + printHtmlLength + "}");
        Matcher macher = null;
        if (null != content) {
            macher = htmlKeyPattern.matcher(content);
        }
        StringBuffer sb = new StringBuffer();
        String tempLend = content;
        if (null != tempLend && tempLend.length() > 0) {
            macher.reset(content);
            sb.delete(0, sb.length());
            int startIndex = 0;
            int endIndex = 0;
            int tempIndex = 0;
            while (macher.find()) {
                startIndex = macher.start();
                endIndex = macher.end();
                
                sb.append(tempLend.substring(tempIndex, startIndex));
                sb.append(tempLend.substring(startIndex, endIndex)).append('\r');
                tempIndex = endIndex;
            }
            // The text after the last match is appended; with no match endIndex is still 0 and the
            // whole content is copied.
            sb.append(tempLend.substring(endIndex));
            tempLend = sb.toString();
        }
        return tempLend;
    }

    /**
     * Acts only for an integrated report, "isInteReport" equal to "true" ignoring case. The Top-N
     * count is read from a key chosen by Top-N type: 8 and 9 DNS request, 6 and 7 source-IP
     * request, 1 and 2 HTTP source, 14 HTTP URL, 11 SIP source, 12 SIP caller. Other types, and
     * blank values, keep the form's count.
     */
    public static void processTopnValue4Inte(DataStatConditionForm datastatConditionForm,
                                             int topnType, Map<?, ?> queryCond)
    {
        List<JsonValueItem> jsonValueItem = null;
        String isInteReport = String.valueOf(getJsonValueItemList(queryCond, "isInteReport").get(0).getValue());    //是否综合报表
        // The keys are report ids with "TOPN" appended, the same naming processChapterContent uses
        // for its Top-N entries.
        if (!AticUtil.isNull(isInteReport) && isInteReport.equalsIgnoreCase("true")){
            if (8 == topnType || 9 == topnType) {
                jsonValueItem = getJsonValueItemList(queryCond, "DnsRequestTopNTOPN");
                String topn = String.valueOf(jsonValueItem.get(0).getValue());
                if (!AticUtil.isNull(topn)){
                    // A non-numeric count throws NumberFormatException.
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
        // An explicit topnType is parsed and used as is. Otherwise attack type 1 asks
        // processSrcIp4TopnType, attack type 0 picks 8 inbound or 9 outbound, and any other attack
        // type gives 0. isIn is unboxed on those paths, so it must not be null.
        if (AticUtil.isNull(topnType)) {
            int topnTypeInt = 0;
            // attackType is unboxed in each comparison, so the form must carry one when no
            // topnType is given.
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
            // Non-numeric text throws NumberFormatException.
            datastatConditionForm.setTopnType(Integer.parseInt(topnType));
        }
    }

    /**
     * Source-IP Top-N codes: report type 1 gives 6 or 7, type 3 gives 3 or 4, type 2 gives 1 or 2,
     * or 16 or 17 when unit is 2; inbound takes the first of each pair, and other report types
     * give 0. unit is unboxed only for type 2. Example: type 2, inbound, unit 2 gives 16, which
     * the HTTP stores file together with 1.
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
     * Hands the list to all three dispatchers; their type sets do not overlap, so at most one
     * store receives it. Types 6 to 9 go to the DNS request stores, the source-IP variant when
     * isSrcIp; 10 to DNS reply; 1 to 4 and 14 to 17 to HTTP; 11 to 13 to SIP. Any other type
     * stores nothing.
     */
    public static void processSaveDataToStaticData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType, 
            boolean isSrcIp)
    {
        processDnsSaveData(dnsTopNFormList, sessionId, topnType, isSrcIp);
        processHttpSaveData(dnsTopNFormList, sessionId, topnType);
        processSipSaveData(dnsTopNFormList, sessionId, topnType);
    }

    /**
     * Each store gets a new ArrayList copy, so later changes to the caller's list do not reach the
     * stored data.
     */
    private static void processSipSaveData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType)
    {
        if (11 == topnType) {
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

    /**
     * 16 and 17 share the stores of 1 and 2, the same HTTP source-IP data.
     */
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

    /**
     * isSrcIp chooses between the source-IP and the plain DNS request stores; the reply store
     * ignores it.
     */
    private static void processDnsSaveData(List<DnsGraph> dnsTopNFormList, long sessionId, int topnType, 
            boolean isSrcIp)
    {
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
     * Clears the single store that processSaveDataToStaticData would fill for this type and flag,
     * through three matching dispatchers.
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

    /**
     * Mirrors processDnsSaveData: isSrcIp picks which DNS request store is cleared.
     */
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
     * Calls every reader; each returns a new empty list unless topnType is in its own set, so only
     * the matching reader touches its store, and that one also removes the session's entry.
     * Results are mapped by type, with aliases 16, 17, 8 and 9 sharing their partners' lists.
     * Example: type 16 reaches processHttpSrcIpInData and comes back under key 16. Unknown types
     * give an empty list.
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
        // The DNS readers take the whole parameter object because they also need its isSrcIp flag.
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

    /**
     * Uses the session's entry if present; otherwise runs a fresh data set's prepareData and reads
     * the store again, so a session still missing after that gives null instead of an empty list.
     * The entry is removed either way, so the next call for the session rebuilds the data.
     */
    private static List<DnsGraph> processSipCalleeInData(int topnType, String reportId, 
            String dataSourceId, Map<?, ?> queryCond,
            long  sessionId)
    {
        List<DnsGraph> dnsTopNFormList = new ArrayList<DnsGraph>();
        if (13 == topnType) {
            Map<Long, List<DnsGraph>> map = SipCalleeInTopNStaticData.getInstance().getDataList();
            if (map.containsKey(sessionId)) {
                //如果sessionId存在，则直接取值。不存在，则生成统计数据
                dnsTopNFormList = map.get(sessionId);
            } else {
                SipCalleeInTopNDataSet sipCalleeInTopNDataSet = new SipCalleeInTopNDataSet();
                sipCalleeInTopNDataSet.prepareData(reportId, dataSourceId, queryCond, sessionId);
                dnsTopNFormList = SipCalleeInTopNStaticData.getInstance().getDataList().get(sessionId);
            }
            //取完数据后删除sessionId对应的统计数据
            SipCalleeInTopNStaticData.getInstance().removeData(sessionId);
        }
        return dnsTopNFormList;
    }

    /**
     * Same read-or-generate-then-remove steps, for the SIP caller store and type 12.
     */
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

    /**
     * Same read-or-generate-then-remove steps, for the SIP source store and type 11.
     */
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

    /**
     * Same read-or-generate-then-remove steps, for the HTTP host store and type 15.
     */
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

    /**
     * Same read-or-generate-then-remove steps, for the HTTP URL store and type 14.
     */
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

    /**
     * Same read-or-generate-then-remove steps, for the HTTPS outbound source store and type 4.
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
     * Same read-or-generate-then-remove steps, for the HTTPS inbound source store and type 3.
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
     * Types 2 and 17 share one HTTP outbound source store and one read-or-generate path.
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
     * Types 1 and 16 share one HTTP inbound source store and one read-or-generate path.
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
     * Same read-or-generate-then-remove steps, for the DNS reply store and type 10.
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
     * Types 7 and 9. Both branches build the same outbound DNS request data set; isSrcIp only
     * picks which store is read and cleared afterwards.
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
     * Types 6 and 8, with the same scheme for inbound DNS requests: isSrcIp picks the store, the
     * data set is the same.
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
     * 0 pps, 1 kbps, 2 qps, 5 the per-mille sign; 3, 4 and every other code have no unit and give
     * "".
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
     * pps and qps both read the packet-rate peak, kbps the bit-rate peak; an empty or other unit
     * gives 0, which the formatters show as "-".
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
     * Builds "first/second": each part is formatted with its own unit code, and a zero value shows
     * as "-". Example: current 0 and current1 5000 give "-/" followed by 5000 formatted with the
     * second unit.
     */
    public static String getCurrentDis(AttackExactLogForm form) {
        String unit = getUnitFromIntType(form.getPpsOrKbps());
        String currentValue = form.getCurrent() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getCurrent()), unit);
        unit = ReportAnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
        currentValue = currentValue + "/" + (form.getCurrent1() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getCurrent1()), unit));
        return currentValue;
    }

    /**
     * Same "first/second" layout, zero shown as "-", for the two limits.
     */
    public static String getLimitDis(AttackExactLogForm form) {
        String unit = getUnitFromIntType(form.getPpsOrKbps());
        String limitValue = form.getLimit() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getLimit()), unit);
        unit = ReportAnalysisUtil.getUnitFromIntType(form.getPpsOrKbps1());
        limitValue = limitValue + "/" + (form.getLimit1() == 0 ? "-" : CommonUtil.transformNumber(String.valueOf(form.getLimit1()), unit));
        return limitValue;
    }

    /**
     * Code 3 uses the connection label and shows current and new TCP connection counts, formatted
     * with no unit since code 3 maps to none. Other codes use the traffic-peak label followed by
     * the two-part peak from the private overload.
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
     * The first part is the peak in the primary unit; the second is the other measure, shown only
     * when the secondary unit belongs to the other family. Example: primary pps with secondary
     * kbps gives the packet peak and then the bit peak; pps with qps gives a dash second.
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
     * Picks the counterpart measure: a packet-family primary looks for a kbps secondary, a kbps
     * primary for a pps or qps secondary; any other primary gives 0.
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
     * Nonzero only for a pps or qps secondary, read as the packet peak.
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
     * Nonzero only for a kbps secondary, read as the bit peak.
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
     * For Top-N forms the second limit is appended only when the form reports multiple current
     * values; otherwise a single formatted limit or "-" is returned.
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
     * Outside integrated reports every chart queries. In an integrated report a chart queries only
     * if its id is one of the comma-separated "reportIds", compared ignoring case but without
     * trimming; an empty list means none query.
     */
    public static boolean checkNeedQuery4InteReport(Map<?, ?> queryCond, String reportId) {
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
     * Adds the chapter only when the id matches ignoring case and the session's have-data list
     * contains "FluxCompareBPS" exactly, since List.contains is case-sensitive. The title is the
     * chapter number, a dot and the text: chart 3 gives "3." followed by the peak-flow text.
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
     * No have-data check here; the title uses the peak-flow text when checkQueryPeakValue is true,
     * else the average-flow text.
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
     * Device type 1 gets the detect texts, every other type the clean texts; both the numbered
     * chapter title and the chart name are stored.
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
     * Only device type 0 gets a title; other types still put an empty list under the key.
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
     * Needs the session's have-data entry; as with AttackDisPacket, non-clean types get an empty
     * list under the key.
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
     * Detect texts for type 1, clean texts otherwise, for both the numbered title and the chart
     * name.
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
        // Same detect-or-clean split, storing a numbered title and a chart name.
        if (reportId.equalsIgnoreCase("AttackCountCompare")) {
            
            List<String> attackCountCompare = new ArrayList<String>();
            List<String> attackCountCompareChartName = new ArrayList<String>();
            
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
        // All three keys are written once the id matches and has data; only type 0 fills them,
        // other types get empty lists.
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("AttackEventTopN") && hasDataReportIds.contains("AttackEventTopN")) {
            
            List<String> attackEventTopN = new ArrayList<String>();
            List<String> attackEventTopNpps = new ArrayList<String>();
            List<String> attackEventTopNDuration = new ArrayList<String>();
            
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
        // Null and "-2" give false. "-1" checks the devices of the given zone, or the clean device
        // list when zoneId is blank or "0". "id_type" checks that one device, left out if not
        // found. Any other id gives false without a lookup.
        IAticDeviceService aticDeviceService = ReportBisUtil.getIFirewallService();
        
        if (null == deviceId) {
            return false;
        }
        
        // String.valueOf(-2) is "-2", so only that exact text matches; "-02" does not.
        if (deviceId.equals(String.valueOf(-2))) {
            //1.当deviceId为-2的时候，直接返回false
            return false;
        } else if (deviceId.equals(String.valueOf(-1))) {
            //2.当deviceId为-1的时候，需要根据zoneId来获取这个域下的所有设备...
            DataSourceStub dataSourceStub = new DataSourceStub();
            
            List<AticDevice> deviceList = null;
            
            if (!AticUtil.isNull(zoneId) && !zoneId.equals("0")) {
                
                // getDeviceByZoneId takes an int, so the zone id must parse as an int.
                deviceList = aticDeviceService.getDeviceByZoneId(Integer.parseInt(zoneId));
                
            } else {
                
                // A new DataSourceStub supplies the clean device list when no zone narrows the
                // search.
                deviceList = dataSourceStub.getCleanDeviceList();
            }
            
            // CommonUtil.includesV1R1 decides on the collected list, which may be empty.
            return CommonUtil.includesV1R1(deviceList);
        } else if (deviceId.contains("_")) {
            //3.当deviceId为n_xxx这种情况的时候，获取这台设备的ID，组装设备，然后调用CommonUtil.includesV1R1方法判断...
            String[] deviceIdS = deviceId.split("_");
            
            List<AticDevice> deviceList = new ArrayList<AticDevice>();
            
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
        // Detect text for type 1, clean text otherwise, under a single key.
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
     * Each id is tested separately, and each matching one writes its own key with the numbered
     * title.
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
        // Detect or clean numbered title by device type.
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
        // Detect or clean numbered title by device type, under the zone Top-N key.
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
        
        // Reads the device choice from "netDevice_combobox": the value is the id, the text the
        // display name. processDeviceInfo sets devSerType; type 1 is recorded as "detect", every
        // other type as "clean", under "isCleanDevice" next to "deviceIdList".
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "netDevice_combobox");
        
        String deviceId = String.valueOf(jsonValueItem.get(0).getValue());
        String deviceName = String.valueOf(jsonValueItem.get(0).getText());
        // Wrapping inserts carriage returns after each run of 16 ASCII characters in the name; the
        // id is used unwrapped.
        deviceName = ReportAnalysisUtil.getStrContent4HtmlFile(deviceName, 16);
        processDeviceInfo(datastatConditionForm, deviceId);
        int deviceType = datastatConditionForm.getDevSerType();
        List<String> deviceTypeList = new ArrayList<String>();
        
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
        
        // The title template differs for "sys", ignoring case, and zone reports and gets the
        // company name as argument {0}; MessageFormat treats single quotes specially, so
        // apostrophes in the template text must be doubled. A non-empty direction appends
        // "(Inbound)" or "(Outbound)" directly after the title.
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
            reportTitleStr += getInOrOutbound(direction);
        }
        reportTile.add(reportTitleStr);
        prepareParasMap.put("reportName", reportTile);
        
        //报告描述
        String reportDescFormat  = AticUtil.getText("report.total.summary.desc", locale);
        Object[] reportDescObjs = new Object[] {companyName};
        reportDescFormat = MessageFormat.format(reportDescFormat, reportDescObjs); 
        List<String> reportDesc = new ArrayList<String>();
        // The description is indented with the same three spaces as TAB_SPACE.
        reportDesc.add("   " + reportDescFormat);
        prepareParasMap.put("reportDesc", reportDesc);
        
        List<String> logUrl = new ArrayList<String>();
        logUrl.add(companyLogo);
        prepareParasMap.put("logImageUrl", logUrl);
    }

    /**
     * Only "2" means outbound; every other value gives the inbound suffix.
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
        // Takes the session's attack-trend data and removes it at once, so a second call for the
        // session has nothing to read.
        TransmitAttackCountTrendData.getInstance().removeData(sessionId);
        
        // Sums the attack counts of all attack types sharing a timestamp.
        Map<Long, Long> timeAttackCount = new HashMap<Long, Long>();
        
        //统计每个时间点上的攻击总和...
        for (AttackCountTrend item : dataListTemp) {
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
            // Uses >=, so among equal totals the entry visited last wins, and HashMap order
            // decides which.
            if (entry.getValue() >= maxAttackCount) {
                maxAttackCount = entry.getValue();
                maxAttackTime = entry.getKey();
            }
        }
        
        // No attack at all, or no data, gives "".
        if (maxAttackCount == 0) {
            return "";
        }
        
        // The band comes from the form's end and start, which must both be set.
        Integer timeSpan = getTimeSpanType(datastatConditionForm.getEndTime(), datastatConditionForm.getStartTime());
        
        Long maxAttackTimeEnd = 0L;
        // Trend timestamps are milliseconds; the window is one day long for ranges over seven
        // days, else one hour. Example: a peak of 120 at 7200000 ms in a short range spans 7200 to
        // 10800 seconds, formatted, followed by "#120".
        maxAttackTime = maxAttackTime / 1000;
        if (timeSpan.equals(AnalysisConstants.MORE_THAN_SEVEN_DAYS)) {
            maxAttackTimeEnd = maxAttackTime + 86400L;
            
        } else {
            
            maxAttackTimeEnd = maxAttackTime + 3600L;
        }
        
        // Capping keeps the window inside the queried range.
        if (maxAttackTimeEnd > datastatConditionForm.getEndTime()) {
            maxAttackTimeEnd = datastatConditionForm.getEndTime();
        }
        
        String returnStr = 
                AticUtil.convertTimeLong(maxAttackTime) 
                + " " 
                + AticUtil.getText("atic.report.common.to4Report", locale) 
                + " "
                + AticUtil.convertTimeLong(maxAttackTimeEnd);
        
        returnStr += "#" + maxAttackCount;
        
        return returnStr;
    }

    /**
     * 通过id查询Location名称...
     * @param ipLocationId
     * @return
     */
    public static String getIpLocationName(int ipLocationId) {
        
        // Looks the id up in the built-in location map first, choosing the Chinese name when the
        // current language is "zh" and the English one otherwise. Ids of 3000 and above not found
        // there are looked up as custom locations and their names HTML-encoded; anything still
        // unknown shows the unknown-location text followed by the id, such as "3005".
        ILibraryFileService libraryFileService = ReportBisUtil.getLibraryFileService();
        /* 获取当前语言环境 */
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        String language = locale.getLanguage();
        // Multiplying by 1L widens the int id to a long, so the map is queried with a Long key,
        // not an Integer.
        IpLocation ipLocation = (IpLocation) libraryFileService.getIpLocationMap().get(ipLocationId*1L);
        String ipLocationName = "";
        
        if (null != ipLocation) {
            ipLocationName = language.equalsIgnoreCase("zh") ? ipLocation.getLocationNameZh() : ipLocation.getLocationNameEn();
        } else {
            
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
        // Only the built-in location map is consulted; custom and unknown ids give "".
        ILibraryFileService libraryFileService = ReportBisUtil.getLibraryFileService();
        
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
        // Both the IP keys and the device names are HTML-encoded; when two devices share an IP,
        // the one listed later wins.
        List<AticDevice> deviceList = ReportBisUtil.getIFirewallService().getAllDevice();
        
        Map<String, String> ipAndDeviceName = new HashMap<String, String>();
        
        if (null != deviceList && !deviceList.isEmpty()) {
            for (AticDevice device : deviceList) {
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
        // Calls the cluster service once per detect device and keeps only those outside any
        // cluster, in the original order.
        List<AticDevice> returnList = new ArrayList<AticDevice>();
        
        //如果是包含在集群中的，则去除
        IClusterService clusterService = ReportBisUtil.getClusterService();
        
        for (AticDevice tempDev : detectDeviceList) {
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
        // The license check runs even when the query has no direction combobox; with one present,
        // its showInfo becomes the text "true" or "false".
        boolean isSupportOutbound = licenseOutboundService.isSupportOutbound();
        
        //如果支持outbound license，则显示outbound选项
        
        if (null != direction) {
            if (isSupportOutbound) {
                direction.setShowInfo("true");
            } else {
                direction.setShowInfo("false");
            }
        }
        
    }

    /**
     * Uses a throw-away form only to learn the device type from processDeviceInfo. Type 1 gets the
     * plain peak bps and pps titles and columns for IP tables; other types get the attack-peak
     * variants, stored under titleName, titleName2, columnName and columnName2.
     */
    public static void getIpAttackTitleAndColumnName(Map<?, ?> queryCond, 
            Map<String, List<String>> prepareParasMap)
    {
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
     * Same as getIpAttackTitleAndColumnName, but with the zone table titles; the column texts are
     * shared with the IP variant.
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

    /**
     * 
     * processAvgAndMaxData4Table:(表格展示数据处理组装). <br/>
     * 
     * @param tableData tableData
     * @param timeSpan timeSpan
     * @param deviceType deviceType
     * @param locale locale
     * @return return
     */
    public static List<AvgAndMaxView> processAvgAndMaxData4Table(List<FlowCompareForm> tableData, Long timeSpan,
        int deviceType, Locale locale)
    {
        // Mutates the caller's data: each form's flows are replaced by its maxima, and getTimeNum
        // sorts the list newest first. Averages are totals divided by the number of time buckets,
        // truncated by long division. Detect devices, type 1, get one inbound row; others get
        // inbound, attack and outbound rows. Example: five-minute samples 30, 60 and 90 give 3
        // buckets and an average of 60.
        List<AvgAndMaxView> resultLists = new ArrayList<AvgAndMaxView>();
        if (null == tableData || tableData.isEmpty())
        {
            return resultLists;
        }
        // After this loop the plain flow fields hold the per-sample maxima, so the totals below
        // add up peaks.
        for (FlowCompareForm form : tableData)
        {
            form.setInFlow(form.getMaxInFlow());
            form.setAttackFlow(form.getMaxAttackFlow());
            form.setOutFlow(form.getMaxOutFlow());
        }
        // 根据时间跨度处理除数
        Long timeNum = getTimeNum(tableData, timeSpan);
        
        // 总流入流量 最大流入流量 最大流入流量产生时间 总丢弃流量 最大丢弃流量 最大丢弃流量产生时间 总流出流量 最大流出流量 最大流出流量产生时间
        Long totalInFlow = tableData.get(0).getInFlow();
        // Because getTimeNum has just sorted the list, index 0 is the newest sample; it seeds the
        // totals and maxima, and the loop below skips it.
        Long maxInFlow = tableData.get(0).getInFlow();
        Long maxInFlowTime = tableData.get(0).getLogTime();
        
        Long totalDropFlow = tableData.get(0).getAttackFlow();
        Long maxDropFlow = tableData.get(0).getAttackFlow();
        Long maxDropFlowTime = tableData.get(0).getLogTime();
        
        Long totalOutFlow = tableData.get(0).getOutFlow();
        Long maxOutFlow = tableData.get(0).getOutFlow();
        Long maxOutFlowTime = tableData.get(0).getLogTime();
        
        int i = 0;
        for (FlowCompareForm form : tableData)
        {
            if (i > 0)
            {
                totalInFlow = totalInFlow + form.getInFlow();
                // Strict less-than keeps the earlier-found maximum on ties, which after the sort
                // is the newest sample.
                maxInFlowTime =
                    maxInFlow.longValue() < form.getInFlow().longValue() ? form.getLogTime() : maxInFlowTime;
                maxInFlow = maxInFlow.longValue() < form.getInFlow().longValue() ? form.getInFlow() : maxInFlow;
                
                totalDropFlow = totalDropFlow + form.getAttackFlow();
                maxDropFlowTime =
                    maxDropFlow.longValue() < form.getAttackFlow().longValue() ? form.getLogTime() : maxDropFlowTime;
                maxDropFlow = maxDropFlow.longValue() < form.getAttackFlow().longValue() ? form.getAttackFlow() : maxDropFlow;
                
                totalOutFlow = totalOutFlow + form.getOutFlow();
                maxOutFlowTime =
                    maxOutFlow.longValue() < form.getOutFlow().longValue() ? form.getLogTime() : maxOutFlowTime;
                maxOutFlow = maxOutFlow.longValue() < form.getOutFlow().longValue() ? form.getOutFlow() : maxOutFlow;
            }
            i++;
        }
        // Detect devices get only the inbound row, built from the same totals as the inbound row
        // of the other branch.
        if (deviceType == 1)
        {
            AvgAndMaxView inFlow = new AvgAndMaxView();
            // Fixed colour triple, turned into "#4d82f9" by getFontColor.
            inFlow.setNameColor(getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.detect", locale));
            inFlow.setAvgValue(totalInFlow / timeNum);
            inFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum), ""));
            inFlow.setMaxValue(maxInFlow);
            inFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));
            inFlow.setLogTime(maxInFlowTime);
            resultLists.add(inFlow);
        }
        else
        {
            
            AvgAndMaxView inFlow = new AvgAndMaxView();
            inFlow.setNameColor(getFontColor("77,130,249"));
            inFlow.setName(AticUtil.getText("atic.analysis.common.flux.in", locale));
            inFlow.setAvgValue(totalInFlow / timeNum);
            inFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalInFlow / timeNum), ""));
            inFlow.setMaxValue(maxInFlow);
            inFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxInFlow), ""));
            inFlow.setLogTime(maxInFlowTime);
            resultLists.add(inFlow);
            
            AvgAndMaxView dropFlow = new AvgAndMaxView();
            // Fixed colour triple, turned into "#d14e39" by getFontColor.
            dropFlow.setNameColor(getFontColor("209,78,57"));
            dropFlow.setName(AticUtil.getText("atic.analysis.common.flux.attack", locale));
            dropFlow.setAvgValue(totalDropFlow / timeNum);
            dropFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(totalDropFlow / timeNum), ""));
            dropFlow.setMaxValue(maxDropFlow);
            dropFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxDropFlow), ""));
            dropFlow.setLogTime(maxDropFlowTime);
            resultLists.add(dropFlow);
            
            AvgAndMaxView outFlow = new AvgAndMaxView();
            // Fixed colour triple, turned into "#5eed4f" by getFontColor.
            outFlow.setNameColor(getFontColor("94,237,79"));
            outFlow.setName(AticUtil.getText("atic.analysis.common.flux.out", locale));
            // The outbound average is inbound minus attack average, not the outbound total over
            // the buckets, while the outbound maximum comes from the data.
            outFlow.setAvgValue(inFlow.getAvgValue() - dropFlow.getAvgValue());
            outFlow.setAvgValueStr(CommonUtil.transformNumber(String.valueOf(inFlow.getAvgValue() - dropFlow.getAvgValue()), ""));
            outFlow.setMaxValue(maxOutFlow);
            outFlow.setMaxValueStr(CommonUtil.transformNumber(String.valueOf(maxOutFlow), ""));
            outFlow.setLogTime(maxOutFlowTime);
            resultLists.add(outFlow);
        }
        
        return resultLists;
    }

    // 根据时间跨度计算取多少份时间
    private static Long getTimeNum(List<FlowCompareForm> tableData, Long timeSpan)
    {
        // Counts buckets between the newest and oldest logTime, in milliseconds, inclusive:
        // timeSpan 2 uses hours, 3 days, any other value five minutes. Example: hourly samples
        // three hours apart give 10800000 / 3600000 + 1 = 4. A single sample gives 1. Sorting the
        // caller's list newest first is a side effect processAvgAndMaxData4Table depends on.
        if (null == tableData || tableData.isEmpty())
        {
            return 1l;
        }
        Collections.sort(tableData, FlowCompareComparator.getComparatorByFieldName("logTime", "desc"));
        Long endTime = tableData.get(0).getLogTime();
        Long startTime = tableData.get(tableData.size() - 1).getLogTime();
        Long returnTimeNum = 1l;
        if (timeSpan.equals(2L))
        {
            returnTimeNum = (endTime - startTime) / 3600000L + 1;
        }
        else if (timeSpan.equals(3L))
        {
            returnTimeNum = (endTime - startTime) / 86400000L + 1;
        }
        else
        {
            returnTimeNum = (endTime - startTime) / 300000L + 1;
        }
        return returnTimeNum;
    }

    /**
     * 
     * processAttackTypeDisChapter:(攻击分布统计章节占位). <br/>
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param deviceType deviceType
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processAttackTypeDisChapter(String reportId, int chartStart, Map<String, List<String>> map,
        int deviceType, Locale locale, long sessionId)
    {
        // Needs the id to match and to have data for the session. Detect or clean texts fill the
        // chart name, time-distribution, duration and traffic-peak keys; the numbered chapter
        // title is the same for both device types.
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("AttackDisCount") && hasDataReportIds.contains("AttackDisCount"))
        {
            List<String> attackDisCount = new ArrayList<String>();
            List<String> attackDisCountChartName = new ArrayList<String>();
            List<String> timeDestributionName = new ArrayList<String>();
            List<String> attackDurationName = new ArrayList<String>();
            List<String> attackTrafficPeakName = new ArrayList<String>();
            if (deviceType == 1)
            {
                attackDisCountChartName.add(AticUtil.getText("report.detect.attackDisChartName", locale));
                timeDestributionName.add(AticUtil.getText("report.detect.timeDestribution", locale));
                attackDurationName.add(AticUtil.getText("report.detect.attackDuration", locale));
                attackTrafficPeakName.add(AticUtil.getText("report.detect.attackTrafficPeak", locale));
            }
            else
            {
                attackDisCountChartName.add(AticUtil.getText("report.clean.attackDisChartName", locale));
                timeDestributionName.add(AticUtil.getText("reprot.clean.timeDestribution", locale));
                attackDurationName.add(AticUtil.getText("reprot.clean.attackDuration", locale));
                attackTrafficPeakName.add(AticUtil.getText("reprot.clean.attackTrafficPeak", locale));
            }
            
            attackDisCount.add(chartStart + "." + AticUtil.getText("report.cleanAndDetect.attackAndAbnormal", locale));
            map.put("attackDisCount", attackDisCount);
            map.put("attackDisCountChartName", attackDisCountChartName);
            map.put("timeDestributionName", timeDestributionName);
            map.put("attackDurationName", attackDurationName);
            map.put("attackTrafficPeakName", attackTrafficPeakName);
        }
    }

    /**
     * 
     * processAttackTopNChapter:(攻击目的TOPN流量展示). <br/>
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param deviceType deviceType
     * @param sessionId sessionId
     */
    public static void processAttackTopNChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, int deviceType, long sessionId)
    {
        // Sets the numbered title plus eight labels, title and column for bps and pps, for both
        // the IP and the zone tables. Type 1 gets the plain peak labels, other types the
        // attack-peak labels, all in the given locale.
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("AbnormalOrAttackTopN") && hasDataReportIds.contains("AbnormalOrAttackTopN"))
        {
            List<String> abnormalOrAttackTopNList = new ArrayList<String>();
            String titleName = "";
            String columnName = "";
            String titleName2 = "";
            String columnName2 = "";
            String zoneTitleName = "";
            String zoneColumnName = "";
            String zoneTitleName2 = "";
            String zoneColumnName2 = "";
            if (deviceType == 1)
            {
                titleName = AticUtil.getText("atic.analysis.report.ip.tab.feak.bps", locale);
                columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.bps", locale);
                titleName2 = AticUtil.getText("atic.analysis.report.ip.tab.feak.pps", locale);
                columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.pps", locale);
                zoneTitleName = AticUtil.getText("atic.analysis.report.zone.tab.feak.bps", locale);
                zoneColumnName = AticUtil.getText("atic.analysis.report.tab.column.feak.bps", locale);
                zoneTitleName2 = AticUtil.getText("atic.analysis.report.zone.tab.feak.pps", locale);
                zoneColumnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.pps", locale);
            }
            else
            {
                titleName = AticUtil.getText("atic.analysis.report.ip.tab.feak.bps.attack", locale);
                columnName = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps", locale);
                titleName2 = AticUtil.getText("atic.analysis.report.ip.tab.feak.pps.attack", locale);
                columnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps", locale);
                zoneTitleName = AticUtil.getText("atic.analysis.report.zone.tab.feak.bps.attack", locale);
                zoneColumnName = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.bps", locale);
                zoneTitleName2 = AticUtil.getText("atic.analysis.report.zone.tab.feak.pps.attack", locale);
                zoneColumnName2 = AticUtil.getText("atic.analysis.report.tab.column.feak.attack.pps", locale);
            }
            abnormalOrAttackTopNList.add(chartStart + "."
                + AticUtil.getText("atic.analysis.report.tab.attackTopn", locale));
            map.put("abnormalOrAttackTopN", abnormalOrAttackTopNList);
            
            List<String> titleNames = new ArrayList<String>();
            titleNames.add(titleName);
            
            List<String> titleNames2 = new ArrayList<String>();
            titleNames2.add(titleName2);
            
            List<String> columnNames = new ArrayList<String>();
            columnNames.add(columnName);
            
            List<String> columnNames2 = new ArrayList<String>();
            columnNames2.add(columnName2);
            
            List<String> zoneTitleNames = new ArrayList<String>();
            zoneTitleNames.add(zoneTitleName);
            
            List<String> zoneTitleNames2 = new ArrayList<String>();
            zoneTitleNames2.add(zoneTitleName2);
            
            List<String> zoneColumnNames = new ArrayList<String>();
            zoneColumnNames.add(zoneColumnName);
            
            List<String> zoneColumnNames2 = new ArrayList<String>();
            zoneColumnNames2.add(zoneColumnName2);
            
            map.put("titleName", titleNames);
            map.put("titleName2", titleNames2);
            map.put("columnName", columnNames);
            map.put("columnName2", columnNames2);
            map.put("zoneTitleName", zoneTitleNames);
            map.put("zoneTitleName2", zoneTitleNames2);
            map.put("zoneColumnName", zoneColumnNames);
            map.put("zoneColumnName2", zoneColumnNames2);
        }
    }

    /**
     * 
     * processFlowTopNChapter:(流量分布top)
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processFlowTopNChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, long sessionId)
    {
        // Adds the numbered Top-N flow title under "flowTopN" when the session has data for
        // "FlowTopN".
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("FlowTopN") && hasDataReportIds.contains("FlowTopN"))
        {
            List<String> fluxCompareBPS = new ArrayList<String>();
            String fluxCompartStr = AticUtil.getText("atic.analysis.report.tab.fluxTopn", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("flowTopN", fluxCompareBPS);
        }
    }

    /**
     * 
     * processConnCompareChapter:(新建连接对比)
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processConnCompareChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, long sessionId)
    {
        // Adds the numbered connection-comparison title under "connCompare" when the session has
        // data for "ConnCompare".
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("ConnCompare") && hasDataReportIds.contains("ConnCompare"))
        {
            List<String> fluxCompareBPS = new ArrayList<String>();
            String fluxCompartStr = AticUtil.getText("atic.analysis.report.tab.conncompare", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("connCompare", fluxCompareBPS);
        }
    }

    /**
     * 
     * processIpLocationTopNChapter:(IP分布top)
     * 
     * @param reportId reportId
     * @param chartStart chartStart
     * @param map map
     * @param locale locale
     * @param sessionId sessionId
     */
    public static void processIpLocationTopNChapter(String reportId, int chartStart, Map<String, List<String>> map,
        Locale locale, long sessionId)
    {
        // Adds the numbered location Top-N title under "ipLocationTopN" when the session has data
        // for "IpLocationTopN".
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        if (reportId.equalsIgnoreCase("IpLocationTopN") && hasDataReportIds.contains("IpLocationTopN"))
        {
            List<String> fluxCompareBPS = new ArrayList<String>();
            String fluxCompartStr = AticUtil.getText("atic.analysis.report.tab.ipLocationTopN", locale);
            fluxCompareBPS.add(chartStart + "." + fluxCompartStr);
            map.put("ipLocationTopN", fluxCompareBPS);
        }
    }

    /**
     * 
     * processChapterContent:(章节内容占位设置). <br/>
     * 
     * @param map map
     * @param queryCond queryCond
     * @param sessionId sessionId
     * @param locale locale
     * @param deviceType deviceType
     */
    public static void processChapterContent(Map<String, List<String>> map, Map<?, ?> queryCond, long sessionId,
        Locale locale, int deviceType)
    {
        // Reads the comma-separated report ids and their Top-N values, paired by position, so
        // reportTopns needs at least as many entries as reportIds. Ids without data for this
        // session are dropped. Each kept id gets "show" plus id and, unless its value is "0", id
        // plus "TOPN" with that value.
        List<JsonValueItem> jsonValueItem = null;
        jsonValueItem = getJsonValueItemList(queryCond, "reportIds");
        String reportIds = jsonValueItem.get(0).getText();
        jsonValueItem = getJsonValueItemList(queryCond, "reportTopns");
        String reportTopns = jsonValueItem.get(0).getText();
        String[] reportIdStr = reportIds.split(",");
        String[] topNValueStr = reportTopns.split(",");
        List<String> reportShowList = new ArrayList<String>();
        // One list instance is shared by every "show" key.
        reportShowList.add("true");
        /**
         * 获取已有数据的图表ID集合
         */
        List<String> hasDataReportIds = AllReportHaveDataCache.getInstance().getDataList(sessionId);
        /**
         * 根据输入的id来取章节
         */
        List<String> orderReportIds = new ArrayList<String>();
        // The kept ids follow the order of reportIds, which fixes the chapter numbering.
        for (int i = 0; i < reportIdStr.length; i++)
        {
            if (hasDataReportIds.contains(reportIdStr[i]))
            {
                orderReportIds.add(reportIdStr[i]);
                map.put("show" + reportIdStr[i], reportShowList);
                // Each kept id with a non-zero count gets its own list holding that count as text.
                if (!topNValueStr[i].equals("0"))
                {
                    List<String> reportShowTopNList = new ArrayList<String>();
                    reportShowTopNList.add(topNValueStr[i]);
                    // 渲染topN
                    map.put(reportIdStr[i] + "TOPN", reportShowTopNList);
                }
            }
        }
        
        // Chapters are numbered from 2 and each kept id takes the next number, whether or not a
        // helper matches it; the summary takes the number after the last. Example: ids "A,B,C"
        // with data for A and C number A as 2, C as 3 and the summary 4.
        int chartStart = 2;
        for (String reportId : orderReportIds)
        {
            /**
             * 1.攻击分布统计
             */
            processAttackTypeDisChapter(reportId, chartStart, map, deviceType, locale, sessionId);
            // Each helper tests the id itself, so at most one helper writes anything for a given
            // id.
            processFlowCompareChapter(reportId, chartStart, map, locale, sessionId);
            processAttackTrendChapter(reportId, chartStart, map, locale, deviceType, sessionId);
            processAttackTopNChapter(reportId, chartStart, map, locale, deviceType, sessionId);
            processAttackEventTopNChapter(reportId, chartStart, map, locale, deviceType, sessionId);
            processFlowTopNChapter(reportId, chartStart, map, locale, sessionId);
            processConnCompareChapter(reportId, chartStart, map, locale, sessionId);
            processIpLocationTopNChapter(reportId, chartStart, map, locale, sessionId);
            chartStart++;
        }
        
        /**
         * x.汇总
         */
        AllReportHaveDataCache.getInstance().removeData(sessionId);
        /**
         * 处理汇总的标题
         */
        List<String> summary = new ArrayList<String>();
        // The session's have-data entry has already been removed at this point, after all chapter
        // helpers ran.
        summary.add(chartStart + "." + AticUtil.getText("report.clean.summary", locale));
        map.put("summary", summary);
        
    }

    /**
     * 
     * processAttackDataFormat4SixSummary:(报表六要素汇总处理). <br/>
     * 
     * @param attackCountList attackCountList
     * @param deviceType deviceType
     * @param sessionId sessionId
     * @param locale locale
     * @return return
     */
    public static String processAttackDataFormat4SixSummary(List<AtackTypeDistribute> attackCountList, int deviceType,
        long sessionId, Locale locale)
    {
        // An empty list returns "" before anything else, leaving the three session stores
        // untouched; otherwise they are read and removed here. The detect or attack template is
        // filled with {0} the first traffic-peak name, {1} the multi-vector percentage, {2} the
        // first duration name and {3} the first attack type name.
        if (null == attackCountList || attackCountList.isEmpty())
        {
            return "";
        }
        
        // Prefix: three spaces, a newline, three spaces and a space, then the bullet and a space.
        StringBuffer totalSecurityText = new StringBuffer("   ");
        totalSecurityText.append('\n');
        totalSecurityText.append("   ");
        totalSecurityText.append(' ');
        totalSecurityText.append("●").append(' ');
        
        // 描述模板
        String attackTypeFormat = "";
        if (deviceType == 1)
        {
            attackTypeFormat = AticUtil.getText("report.total.summary.abnormalInfo", locale);
        }
        else
        {
            attackTypeFormat = AticUtil.getText("report.total.summary.attackInfo", locale);
        }
        // 流量描述
        String multiVector = AticUtil.getText("atic.attack.vector2", locale);
        String trafficPeakTypeName = "";
        List<AtackTypeDistribute> trafficPeakTypeList =
            TransmitAttackTrafficPeak.getInstance().getDataList(sessionId);
        // Each of the three stores is read and then cleared for the session, so this summary
        // consumes them.
        TransmitAttackTrafficPeak.getInstance().removeData(sessionId);
        if (null != trafficPeakTypeList && !trafficPeakTypeList.isEmpty())
        {
            trafficPeakTypeName = trafficPeakTypeList.get(0).getTrafficPeakTypeName();
        }
        // 百分比
        String vectorTypeName = "0";
        // {1} defaults to "0" and takes the percentage of the entry whose vector name equals the
        // localised multi-vector text; with several matches the last one wins.
        List<AtackTypeDistribute> vectorTypeList = TransmitAttackVectorData.getInstance().getDataList(sessionId);
        TransmitAttackVectorData.getInstance().removeData(sessionId);
        if (null != vectorTypeList && !vectorTypeList.isEmpty())
        {
            int num = 0;
            while (num < vectorTypeList.size())
            {
                if (multiVector.equals(vectorTypeList.get(num).getVectorTypeName()))
                {
                    vectorTypeName = vectorTypeList.get(num).getPercentStr();
                }
                num++;
            }
        }
        // 持续时间
        String durationTypeNameStr = "";
        List<AtackTypeDistribute> durationTypeList = TransmitAttackDurationData.getInstance().getDataList(sessionId);
        TransmitAttackDurationData.getInstance().removeData(sessionId);
        if (null != durationTypeList && !durationTypeList.isEmpty())
        {
            durationTypeNameStr = durationTypeList.get(0).getDurationTypeNameStr();
        }
        // 攻击类型
        String attackTypeName = attackCountList.get(0).getAttackTypeName();
        Object[] attackTypeObjs = {trafficPeakTypeName, vectorTypeName, durationTypeNameStr, attackTypeName};
        attackTypeFormat = MessageFormat.format(attackTypeFormat, attackTypeObjs);
        
        return totalSecurityText + attackTypeFormat;
    }

    /**
     * 
     * conversionFlowUnit:(丢弃流量单位换算). <br/>
     * 
     * @param dropFlow dropFlow
     * @return return
     */
    public static String conversionFlowUnit(double dropFlow)
    {
        // 丢弃流量单位转换
        String flowUnit = "K";
        // Treats the input as K units and steps up by 1000 per unit through M, G, T, P, E, Z and
        // Y, with B for 1E24 and above. The scaled value is truncated, not rounded, to one
        // decimal. Example: 1234567 falls below 1E9, so it is divided by 1E6 and shown as "1.2G";
        // 999 stays "999.0K".
        double totalDropFlow = 0;
        if (dropFlow < 1000 && dropFlow >= 0)
        {
            BigDecimal b = new BigDecimal(dropFlow);
            // The BigDecimal built from the double keeps its exact binary value; setScale with
            // ROUND_DOWN drops digits beyond the first decimal toward zero.
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000)
        {
            flowUnit = "M";
            BigDecimal b = new BigDecimal(dropFlow / 1000);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000)
        {
            flowUnit = "G";
            BigDecimal b = new BigDecimal(dropFlow / 1000000);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000000L)
        {
            flowUnit = "T";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000000000L)
        {
            flowUnit = "P";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000000L);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1000000000000000000L)
        {
            flowUnit = "E";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000000000L);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1E21)
        {
            flowUnit = "Z";
            BigDecimal b = new BigDecimal(dropFlow / 1000000000000000000L);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else if (dropFlow < 1E24)
        {
            flowUnit = "Y";
            BigDecimal b = new BigDecimal(dropFlow / 1E21);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        else
        {
            flowUnit = "B";
            BigDecimal b = new BigDecimal(dropFlow / 1E24);
            totalDropFlow = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        }
        
        return totalDropFlow + flowUnit;
    }

    /**
     * 
     * getCurrentUserId:(获取当前用户Id). <br/>
     * 
     * @return return
     */
    public static Long getCurrentUserId()
    {
        // Same lookup as getCurrentLogUserId without the query-map fallback and without catching
        // NullPointerException: the action-context user, then the request session's user, else 0.
        ActionContext ctx = ActionContext.getContext();
        Long currentLogUserId = null;
        User currentUser = null;
        if (null != ctx)
        {
            currentUser = (User)ctx.get("currentUser");
            if (null != currentUser)
            {
                currentLogUserId = currentUser.getUserID();
            }
            if (null == currentLogUserId)
            {
                HttpServletRequest request = (HttpServletRequest)ctx
                    .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
                if (null != request && null != request.getSession())
                {
                    currentUser = (User)request.getSession().getAttribute("currentUser");
                    if (null != currentUser)
                    {
                        return currentUser.getUserID();
                    }
                }
            }
        }
        if (null == currentLogUserId)
        {
            currentLogUserId = 0L;
        }
        
        return currentLogUserId;
    }
}
