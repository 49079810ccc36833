package com.hs.atic.collector.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日志相关的公用函数
 */
public final class LogUtil {
    /**
     * 默认构造函数
     */
    private LogUtil() {

    }

    /**
     * 函数的作用是将时间字符串转化成年份的类型
     *
     * @param time 要进行转化的时间字符串
     * @return 对应的年份整数值
     */
    public static int convertTimeString2y(String time) {
        // Unparseable input yields the current year, never an error, so callers cannot tell a bad
        // string from a string in this year.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Non-null input is required; a null time string fails with an exception that is not
            // caught here.
            cal.setTime(formate.parse(time));
            return cal.get(Calendar.YEAR);
        } catch (ParseException e) {
            cal.setTime(new Date());
            return cal.get(Calendar.YEAR);
        }
    }

    /**
     * convert 2 d
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2d(long time) {
        // Epoch seconds, not milliseconds: zero or negative time gives an empty string, never a
        // formatted date.
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("dd");
            // The value is in seconds and is multiplied by 1000 for Date, e.g. 86400 gives the day
            // "02" in a UTC zone; the default time zone decides the result.
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * convert 2 M
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2M(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("MM");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * convert 2 y
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2y(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yy");
            // Two-digit year: 1700000000 formats as "23", so the century is lost.
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * convert 2 y m d
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2yMd(long time) {
        if (time <= 0) {
            return "";
        } else {
            // Example: 86400 in UTC gives "700102".
            SimpleDateFormat formate = new SimpleDateFormat("yyMMdd");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * convert 2 y m
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2yM(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyMM");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * 函数的作用是将数字补零，变成符合分钟要求的形式
     *
     * @param min 要格式化的分钟数
     * @return 格式化后的字符串
     */
    public static String numberToMinute(Integer min) {
        // Pads single digits only, e.g. 5 becomes "05" and 12 stays "12"; a null min throws on
        // unboxing, and negative values are returned without padding.
        return min < 10 ? "0" + min : String.valueOf(min);
    }

    /**
     * format time
     *
     * @param time format data
     * @return format time string
     */
    public static String formateTime(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * format time
     *
     * @param time format data
     * @return format time string
     */
    public static String formateTime(Long time, Locale lc) {
        // The locale is ignored; the output uses the default locale and zone. A null time throws
        // on unboxing.
        return formateTime(time.longValue());
    }

    /**
     * convert time string to unix timestamp
     *
     * @param time time string
     * @return unix timestamp in seconds, 0 if invalid
     */
    public static long convertTimeString(String time, Locale lc) {
        if ((time == null) || time.length() == 0) {
            return 0;
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                // Surrounding whitespace is trimmed before parsing; a parse failure returns 0, the
                // same as an empty or null input.
                Date date = formate.parse(time.trim());
                // Milliseconds are truncated to whole seconds.
                return date.getTime() / 1000;
            } catch (ParseException ex) {
                return 0;
            }
        }
    }

    public static Date convertTimeString(String time) {
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Unlike the Locale overload, a null time throws here, and an unparseable one yields
            // the current time instead of 0.
            Date date = formate.parse(time.trim());
            return date;
        } catch (ParseException ex) {
            return new Date();
        }
    }

    /**
     * @param time format data
     * @param fmt  time format
     */
    public static Date convertTimeStringByFormat(String time, String fmt) {
        // An invalid pattern in fmt throws IllegalArgumentException, which is not caught here.
        SimpleDateFormat formate = new SimpleDateFormat(fmt);

        try {
            return formate.parse(time.trim());
        } catch (ParseException ex) {
            return new Date();
        }
    }

    /**
     * convert time to day format string
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2DayString(long time, Locale lc) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
            return formate.format(new Date(time * 1000));
        }
    }

    public static String convertTime2DayString(long time) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * Convert time to day format string.
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2DayString(Long time, Locale lc) {
        return convertTime2DayString(time.longValue(), lc);
    }

    /**
     * convert time ss to string
     *
     * @param time time ss
     * @return format time string
     */
    public static String convertTime2HhMmSs(long time, Locale lc) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeString = formate.format(new Date(time * 1000));

            // The "yyyy-MM-dd HH:mm:ss" pattern always holds one space, so tmp[1] is the
            // "HH:mm:ss" part.
            String[] tmp = timeString.split(" ");
            try {
                return tmp[1];
            } catch (Exception e) {
                return "";
            }
        }
    }

    /**
     * get hour from date
     *
     * @param time time ss
     * @return time hh
     */
    public static int getHourFromDate(long time) {
        // Only zero is special-cased; negative seconds still format as a time before the epoch.
        if (time == 0) {
            return 0;
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String htimeString = formate.format(new Date(time * 1000));
            String[] tmp = htimeString.split(" ");
            String[] tempHour = tmp[1].split(":");
            // Yields 0 to 23 from the "HH" field, in the default time zone.
            return Integer.parseInt(tempHour[0]);
        }
    }

    /**
     * Convert time to string.
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2HhMmSs(Long time, Locale lc) {
        return convertTime2HhMmSs(time.longValue(), lc);
    }

    /**
     * convert time to year and month string.
     *
     * @param time long time
     * @return string
     */
    public static String convertTim2MonthString(long time, Locale lc) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * convert time to year string.
     *
     * @param time long time
     * @return year string
     */
    public static String convertTim2YearString(long time, Locale lc) {
        String year = convertTim2MonthString(time, lc);
        // A non-positive time makes the month string empty, and an empty string is returned.
        if (year.isEmpty()) {
            return "";
        }
        year = year.substring(0, 4);

        return year;
    }

    /**
     * convert time to year week string.
     *
     * @param time long time
     * @return year-week string
     */
    public static String convertTim2WeekString(long time, Locale lc) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat weekFormat = new SimpleDateFormat("ww");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

            // The long is formatted directly as epoch milliseconds; SimpleDateFormat accepts a
            // Number here.
            String year = yearFormat.format(time * 1000);
            String month = monthFormat.format(time * 1000);
            String week = weekFormat.format(time * 1000);

            // The week number depends on the default locale's calendar. Late December can fall in
            // week 1 of the next year, and it is relabelled week 53 so that it stays in the same
            // year.
            if (month.equals("12") && week.equals("01")) {
                week = "53";
            }

            return year + "-" + week;
        }
    }

    /**
     * convert time to year quarter string.
     *
     * @param time long time
     * @return year-quarter string
     */
    public static String convertTim2QuarterString(long time, Locale lc) {
        String quarter = convertTim2MonthString(time, lc);
        // Relies on the "yyyy-MM" layout: characters 0 to 3 are the year and 5 to 6 the month.
        // Non-positive time gives an empty string, which is returned as is.
        if (quarter.isEmpty()) {
            return "";
        }
        String year = quarter.substring(0, 4);

        String month = quarter.substring(5, 7);

        String quarterNum = "";

        int monthNum = Integer.parseInt(month);

        // Example: month "08" gives "3", so the result is "2024-3".
        if ((monthNum >= 1) && (monthNum <= 3)) {
            quarterNum = "1";
        } else if ((monthNum >= 4) && (monthNum <= 6)) {
            quarterNum = "2";
        } else if ((monthNum >= 7) && (monthNum <= 9)) {
            quarterNum = "3";
        } else if ((monthNum >= 10) && (monthNum <= 12)) {
            quarterNum = "4";
        }

        return year + "-" + quarterNum;
    }

    /**
     * Convert month data to string.
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTim2MonthString(Long time, Locale lc) {
        return convertTim2MonthString(time.longValue(), lc);
    }

    /**
     * convert year week to string.
     *
     * @param time format data
     * @return format year-week string
     */
    public static String convertTim2WeekString(Long time, Locale lc) {
        return convertTim2WeekString(time.longValue(), lc);
    }

    /**
     * convert time to year string.
     *
     * @param time format data
     * @return year string
     */
    public static String convertTim2YearString(Long time, Locale lc) {
        return convertTim2YearString(time.longValue(), lc);
    }

    /**
     * convert time to year quarter string.
     *
     * @param time format data
     * @return year-quarter string
     */
    public static String convertTim2QuarterString(Long time, Locale lc) {
        return convertTim2QuarterString(time.longValue(), lc);
    }

    /**
     * format data string to unixtimestamp.
     *
     * @param time format data
     * @return unix timestamp in seconds, 0 if invalid
     */
    public static long convertTimeDayString(String time, Locale lc) {
        if ((time == null) || time.length() == 0) {
            return 0;
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date = formate.parse(time.trim());
                return date.getTime() / 1000;
            } catch (ParseException ex) {
                return 0;
            }
        }
    }

    /**
     * format data string to unixtimestamp.
     *
     * @param time format
     * @return unix timestamp in seconds, 0 if invalid
     */
    public static long customFormatTime(String time, String fmt) {
        // An empty or null time, or a null fmt, returns 0, the same value as a parse failure.
        if ((time == null) || (time.length() == 0) || (fmt == null)) {
            return 0;
        } else {
            SimpleDateFormat formate = new SimpleDateFormat(fmt);
            try {
                Date date = formate.parse(time.trim());
                return date.getTime() / 1000;
            } catch (ParseException ex) {
                return 0;
            }
        }
    }

    /**
     * format unix timestamp to string with the given format.
     *
     * @param time unix timestamp in seconds
     * @return format time string
     */
    public static String customFormatTime(long time, String fmt) {
        // Only zero is rejected here; negative seconds still format as dates before 1970.
        if ((time != 0) && (fmt != null)) {
            SimpleDateFormat formate = new SimpleDateFormat(fmt);
            return formate.format(new Date(time * 1000));
        } else {
            return "";
        }
    }

    /**
     * convert time to day format string
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2DayHourString(long time, Locale lc) {
        if (time <= 0) {
            return "";
        } else {
            SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH");
            return formate.format(new Date(time * 1000));
        }
    }

    /**
     * convert time to day hour format string
     *
     * @param time format data
     * @return format time string
     */
    public static String convertTime2DayHourString(Long time, Locale lc) {
        return convertTime2DayHourString(time.longValue(), lc);
    }

    public static String getCleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        // Line breaks become "_" so that a logged value cannot start a new log line.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
}
