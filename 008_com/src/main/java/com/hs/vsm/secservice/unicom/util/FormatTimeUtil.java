package com.hs.vsm.secservice.unicom.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats the task times, which are stored in whole seconds since the epoch, for display.
 */
public final class FormatTimeUtil {
    private static final String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";

    private static final long MILLIS_PER_SECOND = 1000L;

    private FormatTimeUtil() {

    }

    /**
     * 将秒数格式化为显示时间
     *
     * @param seconds 自1970年起的秒数
     * @return yyyy-MM-dd HH:mm:ss 格式的时间，为空时返回空串
     */
    public static String formateTime(Long seconds) {
        if (null == seconds) {
            // A null time gives an empty string rather than "null".
            return "";
        }
        // SimpleDateFormat is not thread-safe, so a new one is made on each call.
        SimpleDateFormat format = new SimpleDateFormat(DATEFORMATE);
        // Seconds become milliseconds, so 90 becomes 90000 ms. The output uses the JVM default
        // time zone, so the same value prints differently on servers in other zones.
        return format.format(new Date(seconds * MILLIS_PER_SECOND));
    }
}
