/*
 * Turns millisecond timestamps into short period keys made of two-digit year, month and day parts,
 * and converts between "yyyy-MM-dd HH:mm:ss" text and epoch values. Every key method reads its
 * fields from a Calendar in the JVM default time zone, so one instant can give different keys on
 * hosts set to different zones. The truncation methods take seconds, build a text form at the
 * start of the day or hour, and parse it back through convertTimeString, so a parse failure there
 * yields 0.
 */
package com.hs.atic.collector.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeTransformer {
	private static final String FIRST_DAY        = "01";
	
	/**
	 * Day on which the second ten-day period starts; days 11 to 20 map to "11".
	 */
	private static final int TEN_DAY             = 11;

	/**
	 * Day on which the last period starts; day 21 through month end map to "21".
	 */
	private static final int SECODE_TEN_DAY    = 21;

	private static final int SIX_MONTH           = 6;	

	private static final String JANUARY    = "01";
	
	private static final String JULY    = "07";	
	
	private static final String ZERO    = "0";	
	
	private TimeTransformer() {

	}
	
	
	/**
	 * 描述: 
	 * 表达式格式如 160106
	 * 前两位表示年份，之后两位是月份，最后两位为日
	 * 
	 * @param time
	 * @return
	 */
	public static String getDayExpress(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);
		int month = getMonth(calendar);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		return twoDigitWidth(year) + twoDigitWidth(month) + twoDigitWidth(day);
	}
	
	/**
	 * 描述: 获得时间戳半年表达式，format: YYMM(1607)，月份取值为 01 或 07
	 *
	 * @param time
	 * @return
	 */
	public static String getHalfYearExpress(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);
		int month = getMonth(calendar);
		String date = "";
		// Months 1 to 6 give "01" and 7 to 12 give "07", so June 2016 gives "1601" and July 2016
		// gives "1607".
		if ( month > SIX_MONTH) {
			date = JULY;
		} else {
			date = JANUARY;
		}
		return twoDigitWidth(year) + date;
	}
	
	/**
	 * 描述: 获得时间戳月表达式，format: YYMM(1603)
	 *
	 * @param time
	 * @return
	 */
	public static String getMonthExpress(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);
		int month = getMonth(calendar);
		return twoDigitWidth(year) + twoDigitWidth(month);
	}

	/**
	 * 描述: 
	 * 表达式格式如 160111
	 * 前两位表示年份，之后两位是月份，最后两位取值为 01，11，21
	 * 
	 * @param time
	 * @return
	 */
	public static String getTenDayExpress(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);
		int month = getMonth(calendar);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String date = "";
		// Day 10 gives "01", day 15 gives "11" and day 31 gives "21", so 15 March 2016 yields
		// "160311".
		if ( day < TEN_DAY) {
			date = FIRST_DAY;
		} else if ( day >= SECODE_TEN_DAY) {
			date = String.valueOf(SECODE_TEN_DAY);
		} else {
			date = String.valueOf(TEN_DAY);
		}
		return twoDigitWidth(year) + twoDigitWidth(month) + date;
	}
	
	

	/**
	 * 描述: 获得时间戳年表达式，format: YY(16)
	 *
	 * @param time
	 * @return
	 */
	public static String getYearExpress(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		int year = calendar.get(Calendar.YEAR);
		return twoDigitWidth(year);
	}
	
	
	
	/**
	 * 描述: 计算月表达时的月份取值
	 * 取值：1,2,..,12 
	 * @param calendar
	 * @return
	 */
	private static int getMonth(Calendar calendar) {
		// Calendar.MONTH runs from 0 to 11, so January's 0 becomes 1.
		return  calendar.get(Calendar.MONTH) + 1;
	}
	
	/**
	 * 描述:对日期表达式中的域取值进行格式化（取后两位）：
	 * int 2 -> "02"
	 * int 12 -> "12"
	 *
	 * @param value  年份或月份，日
	 * @return 格式化后的两位integer String格式
	 */
	private static String twoDigitWidth(int value) {
		// Only the last two digits survive, so 2009 becomes 9 and then "09"; results from 10 to 99
		// are returned unchanged.
		int result = value % 100;
		if (result > 9) {
			return result + "";
		} else {
			return ZERO + result;
		}
	}
	
	/**
	 * 描述:将格式如2009-03-01 12:00:00的时间表达式转换为秒级时间戳
	 *
	 * @param time   检查时间
	 * @return 
	 */
	public static long convertTimeString(String time) {
		if (time == null || time.length() == 0) {
			// Null or empty input gives 0, the same value as a parse failure, so the result alone
			// cannot tell the two apart.
			return 0;
		}
		long d ;
		// A formatter is made per call, so no SimpleDateFormat instance is shared between threads;
		// the text is read in the default time zone.
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date de = formate.parse(time.trim());
			// Date.getTime is in milliseconds; dividing by 1000 truncates to whole seconds.
			d = de.getTime() / 1000;
		} catch (Exception e) {
			return 0;
		}
		return d;
	}
	
	/**
	 * 描述: 根据时间戳形式的long生成可读的时间戳。
	 *
	 * @param time
	 * @return
	 */
	public static String transferlong2String(Long time) {
		if (time == null) {
			return "";
		}
		// The value is taken as milliseconds, while convertTimeString returns seconds, so its
		// output must be multiplied by 1000 before it is passed here.
		Date d = new Date(time);
		SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formate.format(d);
	}
	
	/**
	 * 描述: 把一个到秒的时间戳，精确到天
	 * @param maxExactLogTime  需要消除时与分秒的时间戳
	 * @return
	 */
	public static long transferWithoutHour(long maxExactLogTime) {
		Calendar calendar = Calendar.getInstance();
	    // The input is in seconds; multiplying by 1000 gives Calendar the milliseconds it expects.
	    calendar.setTimeInMillis(maxExactLogTime * 1000);
	    int year = calendar.get(Calendar.YEAR);
	    int month = calendar.get(Calendar.MONTH) + 1;
	    int day = calendar.get(Calendar.DAY_OF_MONTH);
	    // Month and day are not zero-padded, as in "2016-3-5 00:00:00"; the pattern still parses
	    // them because dashes separate the fields. The result is local midnight in seconds.
	    String time = year + "-" + month + "-" +day+" 00:00:00";
		return convertTimeString(time); 
	}
	
	/**
     * 描述: 把一个到秒的时间戳精确到小时
     *
     * @param maxExactLogTime
     * @return
     */
	public static long transferWithoutSecond(long maxExactLogTime) {
		Calendar calendar = Calendar.getInstance();
	    calendar.setTimeInMillis(maxExactLogTime * 1000);
	    int year = calendar.get(Calendar.YEAR);
	    int month = calendar.get(Calendar.MONTH) + 1;
	    int day = calendar.get(Calendar.DAY_OF_MONTH);
	    int hour = calendar.get(Calendar.HOUR_OF_DAY);
	    // Minutes and seconds are both reset, so 12:34:56 becomes 12:00:00 of the same day,
	    // returned in seconds.
	    String time = year + "-" + month + "-" +day+" "+hour+":00:00";
		return convertTimeString(time); 
	}
}
