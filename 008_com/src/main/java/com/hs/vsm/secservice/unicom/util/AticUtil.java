package com.hs.vsm.secservice.unicom.util;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 工具类
 *
 */
public final class AticUtil
{
    /**
     * 所有更新成功
     */
    public static final String ALL_SUCCESS = "0";
    
    /**
     * 部份更新成功
     */
    public static final String PART_SUCCESS = "1";
    
    /**
     * 所有更新失败
     */
    public static final String ALL_FAIL = "2";
    
    /**
     * 清洗任务各种状态码 ： 接受成功
     */
    public static final String TASK_ACCEPT_SUCCESS = "0";
    
    /**
     * 清洗任务各种状态码 : 接受失败
     */
    public static final String TASK_ACCEPT_FAILED = "1";
    
    /**
     * 清洗任务各种状态码 : 任务完成后，全部下发清洗配置成功
     */
    public static final String TASK_ALL_SUCCESS = "2";
    
    /**
     * 清洗任务各种状态码 : 任务完成后，部分下发清洗配置成功
     */
    public static final String TASK_PART_SUCCESS = "3";
    
    /**
     * 清洗任务各种状态码 : 任务完成后，全部配置下发失败
     */
    public static final String TASK_ALL_FAILED = "4";
    
    private static Log log = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * 时间格式化
     * 
     * @param timeInSeconds
     *            时间（秒）
     * @return 格式化后的时间字符串
     */
    public static String formateTime(long timeInSeconds)
    {
        // Zero or negative times give an empty string instead of the 1970 epoch date.
        if (timeInSeconds <= 0)
        {
            return "";
        }
        
        // A new formatter per call, because SimpleDateFormat is not thread-safe; it uses the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds to milliseconds, e.g. 1000 seconds becomes 1000000 ms; multiplication in long
        // avoids int overflow.
        return sdf.format(new Date(timeInSeconds * 1000));
    }
    
    /**
     * @param aTextName
     *            Name of the text.
     * @return String The value of the text.
     */
    public static String getText(String aTextName)
    {
        return LocaleUtil.getInstance().getText(aTextName);
    }
    
    
    /**
     * @param aTextName Name of the text.
     * @param locale Name of the locale.
     * @return String The value of the text.
     */
    public static String getText(String aTextName, Locale locale)
    {
        return LocaleUtil.getInstance().getText(aTextName, locale);
    }
    
    /**
     * @param key
     *            Name of the text.
     * @param args
     *            String[]
     * @return String The value of the text.
     */
    public static String getText(String key, String[] args)
    {
        return LocaleUtil.getInstance().getText(key, args);
    }
    
    /**
     * @param key
     *            Name of the text.
     * @param args
     *            String[]
     * @param locale
     *            Name of the locale
     * @return String The value of the text.
     */
    public static String getText(String key, Locale locale, String[] args)
    {
        return LocaleUtil.getInstance().getText(key, locale, args);
    }
       
    /**
     * isNull.
     * 
     * @param str
     * @return boolean true if str is null, blank or "null", else false
     */
    public static boolean isNull(String str)
    {
        // "null" is matched exactly, so " null" with spaces counts as not null.
        return str == null || "".equals(str.trim()) || "null".equals(str) ? true : false;
    }
       
    /**
     * queryUnicomConfig.
     * @param unicomConfigService unicomConfigServiceImpl
     * @return UnicomConfigInfoForm form
     */
    public static UnicomConfigInfoForm queryUnicomConfig(UnicomConfigServiceImpl unicomConfigService)
    {
    	// Retries every 2 seconds until the query succeeds, so a caller can block for as long as
    	// the config source fails.
    	do
		{
			try 
			{
				return unicomConfigService.queryUnicomConfig();
			} 
			catch (RuntimeException e) 
			{
				log.error("init unicomConfigInfoForm with error"+e.getMessage());
				try {
					// Failures are not counted, so this loop has no upper bound on retries.
					Thread.sleep(2000);
				} catch (InterruptedException e1) {
					// The interrupt is swallowed and the loop keeps retrying, so this method
					// cannot be stopped by interruption.
					log.error("sleep error."+e1.getMessage());
				}
			}
		}
		while(true);
    	
    }
}
