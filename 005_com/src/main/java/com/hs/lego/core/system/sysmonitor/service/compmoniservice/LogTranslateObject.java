/*
 * Static helpers that convert app records to log-module entries and reformat date strings; the
 * private constructor prevents instances.
 */
package com.hs.lego.core.system.sysmonitor.service.compmoniservice;

import com.hs.lego.core.sdk.base.model.AppInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.SyslogOptType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 转换对象工具类 <br/>
 * 
 * 
 */
public final class LogTranslateObject
{

    /**
     * 私有Constructor
     */
    private LogTranslateObject()
    {
    }

    /**
     * 将AppInfo转换为模块信息，当前返回空列表 <br/>
     * 
     * 
     * @param lstAppInfo 代转换的服务组件信息
     * @return 已经转换的服务组件信息
     */
    public static List<SyslogOptType> translateAppInfoToBundle(List<AppInfo> lstAppInfo)
    {
        return new ArrayList<SyslogOptType>();
    }

    /**
     * 将CST格式的时间字符串转换为yyyy-MM-dd HH:mm:ss格式 <br/>
     * 
     * 
     * @param sCSTTime 目标转换的时间字符串
     * @return 已经转后的字符串
     * @throws ParseException 当转换失败后，转换异常
     */
    public static String translateCSTTime(String sCSTTime) throws ParseException
    {
        // Both formatters are built on each call, since SimpleDateFormat is not thread-safe. The
        // input must use English day and month names and carry a zone name.
        DateFormat dfFromString = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
        DateFormat dfToString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date;
        date = dfFromString.parse(sCSTTime);

        // Output uses the JVM default time zone, so the clock time shown is converted from the
        // input's zone rather than copied.
        return dfToString.format(date);
    }
}
