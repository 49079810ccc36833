package com.hs.atic.highdefense.domain.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Conversions between LocalDateTime, millisecond timestamps and text, in the system time zone.
 */
public final class LocalDateTimeUtil {

    private LocalDateTimeUtil() {
    }

    /**
     * Formats a date-time.
     *
     * @param dateTime the date-time, may be null
     * @param pattern DateTimeFormatter pattern, such as yyyy-MM-dd HH:mm:ss
     * @return the text, or null when dateTime is null
     */
    public static String getDateTimeAsString(LocalDateTime dateTime, String pattern) {
        // Null in gives null out instead of an exception, so optional times can be passed straight
        // through.
        if (null == dateTime) {
            return null;
        }
        // A pattern is compiled on each call. A malformed pattern throws IllegalArgumentException.
        return dateTime.format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * Turns a timestamp into a date-time.
     *
     * @param timestamp milliseconds since the epoch
     * @return the date-time
     */
    public static LocalDateTime getDateTimeOfTimestamp(long timestamp) {
        // Uses the server's default zone, so the same timestamp gives different fields on servers
        // in different zones. For example, 0 gives 1970-01-01T08:00 at UTC+8.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());
    }

    /**
     * Turns a date-time into a timestamp.
     *
     * @param dateTime the date-time
     * @return milliseconds since the epoch
     */
    public static long getTimestampOfDateTime(LocalDateTime dateTime) {
        // A null dateTime throws NullPointerException, unlike getDateTimeAsString. A local time
        // that falls in a daylight-saving gap is shifted forward before conversion.
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
