/*
 * Static helpers convert between "yyyy-MM-dd HH:mm:ss" text and epoch numbers in the JVM default
 * time zone. Each call builds its own SimpleDateFormat, because that class is not thread-safe.
 */
package com.hs.atic.sdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间转换Util类
 */
public final class TimeTransferUtil {
    private TimeTransferUtil() {
    }

    /**
     * 将时间字符串“yyyy-MM-dd HH:mm:ss”,转成Date ,并转成long
     *
     * @param time 待转换的字符串
     * @return 转换成功后的long
     */
    public static long convertString2Long(String time) {
        if (time == null || time.length() == 0) {
            return 0;
        }
        Date date;
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Three spaces pass the empty check, trim to an empty string and fail parsing, so they
            // return 0, as any parse error does; text after the seconds field is ignored.
            date = formate.parse(time.trim());
            // 单位是毫秒，转换成秒
            return date.getTime() / 1000;
        }
        catch (Exception ex) {
            return 0;
        }
    }

    /**
     * 时间long转String，yyyy-MM-dd HH:mm:ss格式输出
     */
    public static String transferlong2String(Long time) {
        if (time == null) {
            return "";
        }
        // The argument is read as milliseconds, while convertString2Long returns seconds, so its
        // result must be multiplied by 1000 before it comes back here.
        Date d = new Date(time);
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formate.format(d);
    }

}
