/*
 * Holds shared keys and codes for the collector: configuration key names looked up in the
 * database, SNMP object identifiers polled for CPU, memory, storage, uptime and interfaces, and
 * unit-conversion factors. It also defines integer codes for statuses, blacklist actions, table
 * periods, IP versions and data kinds. All members are static constants, so the class keeps no
 * state of its own.
 */
package com.hs.atic.collector.util;

public class SysConfConstant {
    /**
     * 数据库中服务器IP的key
     */
    public final static String SERVER_IP = "server_ip";
    /**
     * 数据库中管理器IP列表
     */
    public final static String MANAGER_IPS = "manager_ips";
    /**
     * 数据库中分流间隔的key
     */
    public final static String DIVERT_DELAY_TIME = "divert_delay_time";
    /**
     * SNMP相关配置
     */
    public final static String SNMP_VER = "snmp_ver";
    public final static String SNMP_GET = "snmp_get";
    /**
     * The Java name and the stored key differ: SNMP_PROT holds the key snmp_port.
     */
    public final static String SNMP_PROT = "snmp_port";
    /**
     * 采集器监控数据保留的天数
     */
    public final static String COLLECTOR_MONITOR_HOLD_DAYS = "collectorMonitor_hold_days";
    /**
     * 数据库中设备状态间隔的key
     */
    public final static String DEV_DONT_WORK_INTERVAL = "dev_dont_work_interval";
    /**
     * 小时baseline计算时间（从判断开始到计算baseline）
     */
    public final static String HOUR_COUNT_TIME = "hour_count_time";
    /**
     * 日baseline计算时间（从判断开始到计算baseline）
     */
    public final static String DAY_COUNT_TIME = "day_count_time";

    /**
     * 黑名单生效模式 0: 自动，立即生效 1:手动生效
     */
    public final static int BLACKLIST_MODE_AUTO = 0;
    public final static int BLACKLIST_MODE_MANUAL = 1;

    /**
     * Period codes 0 to 4 rise with the span the names give: day, month, three months, year and
     * two years.
     */
    public final static int DAY_TABLE = 0;
    public final static int MONTH_TABLE = 1;
    public final static int MONTH3_TABLE = 2;
    public final static int YEAR_TABLE = 3;
    public final static int YEAR2_TABLE = 4;

    // SNMP OID：CPU负载、内存
    public static final String HR_PROCESSOR_LOAD = "1.3.6.1.2.1.25.3.3.1.2";
    /**
     * These are column prefixes of standard host-resources tables, and a walk appends the row
     * index to them; SYS_UP_TIME below ends in .0 because it is a single scalar instance.
     */
    public static final String HR_STORAGE_TYPE = "1.3.6.1.2.1.25.2.3.1.2";
    public static final String HR_STORAGE_DESCR = "1.3.6.1.2.1.25.2.3.1.3";
    public static final String HR_STORAGE_ALLOCATION_UNITS = "1.3.6.1.2.1.25.2.3.1.4";
    public static final String HR_STORAGE_SIZE = "1.3.6.1.2.1.25.2.3.1.5";
    public static final String HR_STORAGE_USED = "1.3.6.1.2.1.25.2.3.1.6";
    /**
     * These two are type values rather than columns: a storage row whose HR_STORAGE_TYPE value
     * equals one of them is RAM or a fixed disk.
     */
    public static final String HR_STORAGE_RAM = "1.3.6.1.2.1.25.2.1.2";
    public static final String HR_STORAGE_FIXED_DISK = "1.3.6.1.2.1.25.2.1.4";


    /**
     * 系统启动到目前的时间 TimeTicks
     */
    public static final String SYS_UP_TIME = "1.3.6.1.2.1.1.3.0";

    /**
     * 槽位ID
     */
    public static final String HW_SOLT_INDEX = "1.3.6.1.4.1.2011.6.3.3.2.1.1";

    /**
     * CPU相关数据（包括CPU利用率）
     */
    public static final String HW_CPU_DEV_TABLE = "1.3.6.1.4.1.2011.6.3.4";
    /**
     * HW_CPU_DEV_TABLE is the whole table subtree, and HW_AVG_DUTY_1_MIN is one column beneath it,
     * the same prefix plus .1.3.
     */
    public static final String HW_AVG_DUTY_1_MIN = "1.3.6.1.4.1.2011.6.3.4.1.3";

    /**
     * 内存相关数据
     */
    public static final String HW_MEMORY_DEV_SIZE = "1.3.6.1.4.1.2011.6.3.5.1.1.2";
    /**
     * Shares its table prefix with HW_MEMORY_DEV_SIZE and differs only in the last column number
     * (3 versus 2), so both are read for the same row index.
     */
    public static final String HW_MEMORY_DEV_FREE = "1.3.6.1.4.1.2011.6.3.5.1.1.3";

    /**
     * 接口相关数据
     */
    public static final String IF_DESCR = "1.3.6.1.2.1.2.2.1.2";
    /**
     * Columns of the standard interface table; the octet and packet columns there are 32-bit
     * counters.
     */
    public static final String IF_TYPE = "1.3.6.1.2.1.2.2.1.3";
    public static final String IF_OPER_STATUS = "1.3.6.1.2.1.2.2.1.8";
    public static final String IF_ADMIN_STATUS = "1.3.6.1.2.1.2.2.1.7";
    public static final String IF_IN_OCTETS = "1.3.6.1.2.1.2.2.1.10";
    public static final String IF_IN_UCAST_PKTS = "1.3.6.1.2.1.2.2.1.11";
    public static final String IF_IN_NUCAST_PKTS = "1.3.6.1.2.1.2.2.1.12";
    public static final String IF_OUT_OCTETS = "1.3.6.1.2.1.2.2.1.16";
    public static final String IF_OUT_UCAST_PKTS = "1.3.6.1.2.1.2.2.1.17";
    public static final String IF_OUT_NUCAST_PKTS = "1.3.6.1.2.1.2.2.1.18";

    /**
     * The ceiling of a 32-bit byte counter expressed in kilobits: 2^32 × 8 / 1024 = 33554432.
     * PPS_MAX is the counter's own ceiling, 4294967296.
     */
    public static final long KBPS_MAX = (long) (Math.pow(2, 32) * 8 / 1024);
    public static final long PPS_MAX = (long) (Math.pow(2, 32));
    /**
     * 其它网络接口
     */
    public static final int IF_TYPE_OTHER = 1;

    /**
     * 点对点协议
     */
    public static final int IF_TYPE_PPP = 23;

    /**
     * 软件中的回环
     */
    public static final int IF_TYPE_SOFTWARE_LOOP_BACK = 24;

    /**
     * 原始流量类型：0: 总流量，1: 接口流量
     */
    public static final short TRAFFIC_TYPE_TOTAL = 0;
    public static final short TRAFFIC_TYPE_IF = 1;

    /**
     * 时间单位转换
     */
    public static final int MSEC_TO_SECOND = 1000;
    /**
     * sysUpTime TimeTicks count hundredths of a second, so 360000 ticks divided by 100 give 3600
     * seconds.
     */
    public static final int CENTI_SECOND_TO_SECOND = 100;
    public static final int BYTE_INTER_CHANGE = 1024;

    /**
     * Bytes multiplied by 8 and divided by BYTE_INTER_CHANGE give kilobits, so 2048 bytes become
     * 16 kbit; KBPS_MAX uses the same steps.
     */
    public static final int BYET_TO_BIT = 8;

    /**
     * 设备类型
     */

    public static final int E8000E = 1;
    public static final int E1000E = 7;
    public static final int SIG = 6;

    /**
     * 当前状态
     */
    public static final int STATUS_NORMAL = 0; // 写入SS表里，正常状态
    public static final int STATUS_ABNORMAL = 1; // 写入SS表里，异常状态
    public static final int STATUS_ERROR = -1; // 写入S表里， 错误状态

    /**
     * FINE, NORMAL and ALARM statuses (1 to 3) form a code set separate from STATUS_NORMAL,
     * STATUS_ABNORMAL and STATUS_ERROR (0, 1, -1), so 1 means fine in one set and abnormal in the
     * other; ERROR shares -1 with STATUS_ERROR.
     */
    public static final int ERROR = -1;
    public static final int FINE_STATUS = 1;
    public static final int NORMAL_STATUS = 2;//区分于STATUS_NORMAL
    public static final int ALARM_STATUS = 3;
    public static final int FINE_RATIO = 70;
    public static final int NORMAL_RATIO = 90;

    public final static int IFSTATUS_CHANGED = 1;
    public final static int IFSTATUS_UNCHANGED = 0;
    /**
     * 事件确认状态：0=确认， 1=未确认
     */
    public static final int IS_CONFIRMED = 0;//已确认
    public static final int UN_CONFIRMED = 1;//未确认
    /*
     * 告警 记录类型
     */
    public static final int TIME_AUTO = 1; // 定时设备状态事件
    public static final int RELATINO_AUTO = 2; // 相关设备状态事件
    public static final int TIME_MUTUAL = 3; // 定时倾听事件

    /**
     * 黑名单类型定义
     */
    public static final int BLACKLIST_ADD_R1 = 0; // 黑名单 增加
    public static final int BLACKLIST_DELETE_R1 = 1; // 黑名单 删除
    /**
     * The R2 add and delete codes (6, 7) overlap neither the R1 codes (0, 1) nor TIME_OUT_INVALID
     * (5), so one int identifies both the action and its code set.
     */
    public static final int BLACKLIST_ADD_R2 = 6; // 黑名单 增加
    public static final int BLACKLIST_DELETE_R2 = 7; // 黑名单 删除
    public static final int TIME_OUT_INVALID = 5;


    /**
     * 黑名单下发状态
     */
    public static final int INEFFECT = 1;// 未下发
    public static final int EFFECT = 2;// 已下发
    /**
     * 持久化告警上下线状态
     */
    public static final int ON_LINE = 1; // 上线
    public static final int OFF_LINE = 2;// 下线

    /**
     * IP地址类型
     *
     */
    public static final int IP_TYPE_V4 = 4;
    /**
     * Each code equals its IP version number, 4 or 6.
     */
    public static final int IP_TYPE_V6 = 6;

    /**
     * Data kind codes run from 0 to 9 without 2, plus 14; they form a separate set from the
     * TOPN_TYPE codes below, so PCAP and TOPN_TYPE3 being both 3 does not relate them.
     */
    public static final int FLOW = 0;
    public static final int ATTACK = 1;
    public static final int PCAP = 3;//威胁取证
    public static final int ALERT = 4;
    public static final int BLACK_TYPE = 5;
    public static final int BIZ = 6;
    public static final int DNS_STATIS = 7;

    public static final int SRC_TOPN = 8;//发起者topN源源不断汇报topN
    public static final int CONTENT_TOPN = 9;

    public static final int STATIC_DNS_DEFEND = 14;

    public static final int TOPN_TYPE4 = 4;//动态dns
    public static final int TOPN_TYPE3 = 3;//源源不断TopN
    public static final int TOPN_TYPE2 = 2;
    public static final int TOPN_TYPE1 = 1;

}
