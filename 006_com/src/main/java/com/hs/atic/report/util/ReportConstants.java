/*
 * Gathers report constants: schedule and state codes, weekday numbers, email checks and year
 * bounds, plus four lookup tables built once in static blocks and exposed only as read-only views.
 * The two maps turn a schedule or state code into a text key, each including the shared -1 "all"
 * entry, and the two lists name the report ids to be removed for system and zone reports.
 */
package com.hs.atic.report.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常量管理类.
 *
 */
public class ReportConstants {/** REPORT_TASK_ALL. */
    /**
     * -1 lies outside every schedule code (1 to 4) and state code (0 to 2), so it can serve as the
     * "all" key in both maps without clashing.
     */
    public static final int REPORT_TASK_ALL = -1;
    // 报表周期定义
    /** REPORT_TASK_SCHEDULE_DAY. */
    public static final int REPORT_TASK_SCHEDULE_DAY = 1;
    /** REPORT_TASK_SCHEDULE_WEEK. */
    public static final int REPORT_TASK_SCHEDULE_WEEK = 2;
    /** REPORT_TASK_SCHEDULE_MONTH. */
    public static final int REPORT_TASK_SCHEDULE_MONTH = 3;
    /** REPORT_TASK_SCHEDULE_YEAR. */
    public static final int REPORT_TASK_SCHEDULE_YEAR = 4;

    // 报表状态定义
    /** REPORT_TASK_STATE_APPAND. */
    public static final int REPORT_TASK_STATE_APPAND = 0;
    /** REPORT_TASK_STATE_RUN. */
    public static final int REPORT_TASK_STATE_RUN = 1;
    /** REPORT_TASK_STATE_DEADLINE. */
    public static final int REPORT_TASK_STATE_DEADLINE = 2;

    /** SUNDAY. */
    public static final int SUNDAY = 7;
    /** MONDAY. */
    public static final int MONDAY = 1;
    /** TUESDAY. */
    public static final int TUESDAY = 2;
    /** WEDNESDAY. */
    public static final int WEDNESDAY = 3;
    /** THURSDAY. */
    public static final int THURSDAY = 4;
    /** FRIDAY. */
    public static final int FRIDAY = 5;
    /** SATURDAY. */
    public static final int SATURDAY = 6;

    /** ZONE_EMAIL_CHECKED. */
    public static final int ZONE_EMAIL_CHECKED = 1;
    /** OTHER_EMAIL_CHECKED. */
    public static final int OTHER_EMAIL_CHECKED = 1;
    /**
     * EMAIL正则表达式
     */
    public static final String EMAIL_REGEX = "^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$";

    /** EMAIL_MAX_LENGTH. */    // 邮箱名最大长度
    public static final int EMAIL_MAX_LENGTH = 64;

    /** MIN_YEAR. */    // 自定义时间允许的最小年
    public static final int MIN_YEAR = 1950;
    /** MAX_YEAR. */    //自定义时间，允许的最大年
    public static final int MAX_YEAR = 2099;

    /** Constant <code>MAP_REPORT_STATUS</code>*/
    private static final Map<Integer, String> MAP_REPORT_STATUS = new HashMap<Integer, String>();

    /** Constant <code>MAP_REPORT_SCHEDULE</code>*/
    private static final Map<Integer, String> MAP_REPORT_SCHEDULE;

    /** Constant <code>DELECT_SYSTEM_REPORTIDS</code>*/
    // 需删除的系统报表
    private static final List<String> DELECT_SYSTEM_REPORTIDS;

    /** Constant <code>DELECT_ZONE_REPORTIDS</code>*/
    private static final List<String> DELECT_ZONE_REPORTIDS;

    static {
        // Static blocks run in textual order after field initializers, so this map already exists
        // here; keys -1, 0, 1 and 2 map to text keys, and any other code looks up null.
        MAP_REPORT_STATUS.put(REPORT_TASK_ALL, "atic.analysis.common.all");
        MAP_REPORT_STATUS.put(REPORT_TASK_STATE_APPAND, "atic.report.task.appendState");
        MAP_REPORT_STATUS.put(REPORT_TASK_STATE_RUN, "atic.report.task.runState");
        MAP_REPORT_STATUS.put(REPORT_TASK_STATE_DEADLINE, "atic.report.task.overdueState");
    }

    static {
        // Same layout as the status map: the "all" entry plus one text key for each schedule code
        // from day (1) to year (4).
        MAP_REPORT_SCHEDULE = new HashMap<Integer, String>();
        MAP_REPORT_SCHEDULE.put(REPORT_TASK_ALL, "atic.analysis.common.all");
        MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_DAY, "atic.report.task.scheduleDay");
        MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_WEEK, "atic.report.task.scheduleWeek");
        MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_MONTH, "atic.report.task.scheduleMonth");
        MAP_REPORT_SCHEDULE.put(REPORT_TASK_SCHEDULE_YEAR, "atic.report.task.scheduleYear");
    }

    static {
        // Holds the same five ids as the zone list but as its own list, so changing one leaves the
        // other intact.
        DELECT_SYSTEM_REPORTIDS = new ArrayList<String>();
        DELECT_SYSTEM_REPORTIDS.add("AttackDisCount");
        DELECT_SYSTEM_REPORTIDS.add("FluxCompareBPS");
        DELECT_SYSTEM_REPORTIDS.add("AbnormalOrAttackTopN");
        DELECT_SYSTEM_REPORTIDS.add("FlowTopN");
        DELECT_SYSTEM_REPORTIDS.add("IpLocationTopN");
    }

    static {
        DELECT_ZONE_REPORTIDS = new ArrayList<String>();
        DELECT_ZONE_REPORTIDS.add("AttackDisCount");
        DELECT_ZONE_REPORTIDS.add("FluxCompareBPS");
        DELECT_ZONE_REPORTIDS.add("AbnormalOrAttackTopN");
        DELECT_ZONE_REPORTIDS.add("FlowTopN");
        DELECT_ZONE_REPORTIDS.add("IpLocationTopN");
    }

    /**
     * <p>getDelectSystemReportids.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public static List<String> getDelectSystemReportids() {
        // Each call wraps the list in a new read-only view; add or remove on it throws
        // UnsupportedOperationException, while the backing list stays private to this class.
        return Collections.unmodifiableList(DELECT_SYSTEM_REPORTIDS);
    }

    /**
     * <p>getDelectZoneReportids.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public static List<String> getDelectZoneReportids() {
        return Collections.unmodifiableList(DELECT_ZONE_REPORTIDS);
    }

    /**
     * <p>getMapReportSchedule.</p>
     *
     * @return a {@link java.util.Map} object.
     */
    public static Map<Integer, String> getMapReportSchedule() {
        // Read-only view, so callers can look up a schedule key but cannot put or remove entries.
        return Collections.unmodifiableMap(MAP_REPORT_SCHEDULE);
    }

    /**
     * <p>getMapReportStatus.</p>
     *
     * @return a {@link java.util.Map} object.
     */
    public static Map<Integer, String> getMapReportStatus() {
        // As with the schedule map, lookups work but any change through the returned view throws
        // UnsupportedOperationException.
        return Collections.unmodifiableMap(MAP_REPORT_STATUS);
    }

}
