/*
 * Finds the most recent daylight saving period of the JVM default time zone by walking its offset
 * transitions backward from now.
 */
package com.security.ireport.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.zone.ZoneOffsetTransition;
import java.time.zone.ZoneRules;
import java.util.HashMap;
import java.util.Map;

/**
 * 日期工具.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 取系统时区最近一次（已开始的）夏令时区间.
     * 返回的map中"start"、"end"为区间起止的毫秒数（Long）；时区没有夏令时时均为0.
     *
     * @return 夏令时区间
     */
    public static Map<String, Object> getLastDSTTimeInMillisRange() {
        Map<String, Object> range = new HashMap<String, Object>();
        long start = 0L;
        long end = 0L;
        ZoneRules rules = ZoneId.systemDefault().getRules();
        // Each step moves to the transition before the current one; if none of them switches into
        // daylight saving, previousTransition eventually returns null and both values stay 0.
        ZoneOffsetTransition transition = rules.previousTransition(Instant.now());
        while (null != transition) {
            // 切换后处于夏令时即为夏令时的开始
            if (rules.isDaylightSavings(transition.getInstant())) {
                start = transition.toEpochSecond() * 1000L;
                // The end is the first transition after the start, which lies in the future while
                // daylight saving is still in force, e.g. in summer the start is this spring's
                // switch and the end is the coming autumn one.
                ZoneOffsetTransition next = rules.nextTransition(transition.getInstant());
                if (null != next) {
                    end = next.toEpochSecond() * 1000L;
                }
                break;
            }
            transition = rules.previousTransition(transition.getInstant());
        }
        // Values are boxed Long objects stored as Object, so callers must cast them.
        range.put("start", Long.valueOf(start));
        range.put("end", Long.valueOf(end));
        return range;
    }
}
