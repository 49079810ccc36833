/*
 * Builds the display name of a scheduled report from its schedule and the date range it covers.
 * Schedules 1 to 4 pick a localized daily, weekly, monthly or yearly prefix. The range from
 * IReportMgrUtil.getTaskDateScope is then appended as yyyyMMdd dates: a single start date for
 * daily reports, and start_end for the others.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.task.adapter.AbstractTimerNameAdapter;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.LocaleUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 按执行周期和日期范围生成定时报表名称
 */
public class VsmTimerNameAdapter extends AbstractTimerNameAdapter 
{
	
	 private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

	@Override
	public String productTimeName(Locale locale, int schedule,
			Calendar cal, Map<String, JsonValueObj> jsonCond) 
	{
		StringBuilder resultBuilder = new StringBuilder();
	    switch (schedule)
	    {
	        // 日报
	        case 1:
	        	resultBuilder.append(LocaleUtil.getProperty("ireport.daily.report", locale));
	            break;
	
	        // 周报
	        case 2:
	        	resultBuilder.append(LocaleUtil.getProperty("ireport.weekly.report", locale));
	            break;
	        
	        // 月报
	        case 3:
	        	resultBuilder.append(LocaleUtil.getProperty("ireport.monthly.report", locale));
	            break;
	
	        // 年报
	        case 4:
	        	resultBuilder.append(LocaleUtil.getProperty("ireport.yearly.report", locale));
	            break;
	
	        // 未知的执行周期
	        default:
	            // An unknown schedule adds no prefix but still gets dates appended, in the
	            // start_end form.
	            LOGGER.error("TimeTask execute schedule error:" + schedule);
	            break;
	    }
	    
	    // A new formatter is created on each call because SimpleDateFormat keeps mutable state and
	    // is not thread-safe.
	    SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyyMMdd");
	    List<JsonValueItem> jsonValueItem = IReportMgrUtil.getTaskDateScope(schedule, cal);
	    // The scope's first two items hold the start and end in seconds, which are scaled to
	    // milliseconds for Date; formatting uses the JVM's default time zone.
	    Date dateStart = new Date(Long.parseLong(jsonValueItem.get(0).getValue()) * 1000L);
	    Date dateEnd = new Date(Long.parseLong(jsonValueItem.get(1).getValue()) * 1000L);
	    if(schedule == 1)
	    {
	        resultBuilder.append(smpDateFormat.format(dateStart));
	    }
	    else
	    {
	        resultBuilder.append(smpDateFormat.format(dateStart));
	        resultBuilder.append('_');
	        resultBuilder.append(smpDateFormat.format(dateEnd));
	    }
	    return resultBuilder.toString();
	}
}
