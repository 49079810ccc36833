/*
 * Gathers the string keys and integer codes shared by fault handling. They cover trap
 * configuration names, keys for alarm, event and threshold-rule maps, object identifiers for
 * alarms reported northbound as traps, and small codes for confirmation filters, rule state,
 * expiry, notification routing and Syslog transport. Every field is a compile-time constant, so
 * its value is inlined into the code that reads it, and that code must be recompiled when a value
 * changes. Several names share one string value, so they reach the same map key.
 */
package com.hs.lego.nem.fault.sdk.constant;

/**
 * 告警常量类
 */
public class FaultConstant
{
    /** 告警类型 */
    public static final String DEFAULT_KEYINDEXS="AllKeyIndexs";
    /**
     * CFG_MO_MAIN_TYPE equals MO_MAIN_TYPE and CFG_MOSUBTYPE equals MO_SUB_TYPE in the rule
     * section, so each pair resolves to one key string.
     */
    public static final String CFG_MO_MAIN_TYPE = "moMainType";
    public static final String CFG_MOSUBTYPE = "moSubType";
    public static final String CFG_MOSUBTYPE_VALUE_ALL = "all";
    
    /** trap配置 */
    public static final String CFG_TRAP_CLASS = "trapclass";
    public static final String CFG_SYNCHRONIZE_CLASS = "synchronizeclass";
    public static final String CFG_TRAP_OID = "trapoid";
    public static final String CFG_TRAP_CFG = "trapcfg";
    public static final String CFG_TRAPS = "traps";
    public static final String CFG_TRAP = "trap";
    public static final String CFG_BASE_TRAP = "includetrap";
    public static final String CFG_TRAPS_EXTEND_PROPERTY = "extend-property";
    /**
     * This constant and CFG_TRAPS_EXTEND_PROPERTY both equal "extend-property", and changing one
     * leaves the other as it was.
     */
    public static final String CFG_TRAP_EXTEND_PROPERTY = "extend-property";
    public static final String CFG_BASE_CFG = "basecfg";
    /**
     * Each *_VALUE constant holds the text form of a setting next to its key, such as "true" or
     * "false", so it compares as a string rather than as a boolean.
     */
    public static final String CFG_BASE_CFG_VALUE = "true";
    public static final String CFG_INCLUDE_OFFLINE = "includeOffLineAlarm";
    public static final String CFG_INCLUDE_OFFLINE_VALUE = "false";
    public static final String CFG_MATCH_ALARM = "matchAlarm";
    public static final String CFG_MATCH_ALARM_VALUE = "true";
    
    public static final String CFG_ITEM = "item";
    public static final String CFG_NAME = "name";
    public static final String CFG_VALUE = "value";
   
    /**
     * These alarm definition keys are capitalised, unlike the camel-case record keys further down.
     * CFG_ALARM_SEVERITY is "Severity" while SEVERITY is "severity", so the two differ only in
     * case.
     */
    public static final String CFG_ALARM_ID = "ID";
    public static final String CFG_ALARM_RID = "RID";
    public static final String CFG_ALARM_KEY_INDEXS = "KeyIndexs";
    public static final String CFG_ALARM_TRAP_TYPE = "TrapType";
    public static final String CFG_ALARM_GID = "GID";
    public static final String CFG_ALARM_SID = "SID";
    public static final String CFG_ALARM_TYPE = "Type";
    public static final String CFG_ALARM_SEVERITY = "Severity";
    public static final String CFG_ALARM_NAME = "Name";
    /**
     * Each postfix begins with a dot so it can be appended to a prefix. A prefix p plus
     * CFG_ALARM_NAME_POSTFIX gives "p.alarm.name", and the desc, effect, advice and location
     * postfixes follow the same pattern.
     */
    public static final String CFG_ALARM_NAME_POSTFIX = ".alarm.name";
    public static final String CFG_ALARM_DESC = "Desc";
    public static final String CFG_ALARM_DESC_POSTFIX = ".alarm.desc";
    public static final String CFG_ALARM_EFFECT = "Effect";
    public static final String CFG_ALARM_EFFECT_POSTFIX = ".alarm.effect";
    public static final String CFG_ALARM_ADVICE = "Advice";
    public static final String CFG_ALARM_ADVICE_POSTFIX = ".alarm.advice";
    public static final String CFG_ALARM_LOCATION = "Location";
    public static final String CFG_ALARM_LOCATION_POSTFIX = ".alarm.location";
    
    /** trap */
    // LEGO上报给北向
    public static final String LEGO_NORTHALARM_TRAPOID = ".1.3.6.1.4.1.34774.1.10.1.1";
    /**
     * The 25 field identifiers from here on share the prefix .1.3.6.1.4.1.34774.1.10.2.2 and take
     * suffixes 1 through 25 in order, ending with MOID at 25. The trap identifier above sits under
     * the 10.1 branch instead. The next unused suffix is 26.
     */
    public static final String LEGO_NORTHALARM_CSN = ".1.3.6.1.4.1.34774.1.10.2.2.1";
    public static final String LEGO_NORTHALARM_CATEGORY = ".1.3.6.1.4.1.34774.1.10.2.2.2";
    public static final String LEGO_NORTHALARM_OCCURTIME = ".1.3.6.1.4.1.34774.1.10.2.2.3";
    public static final String LEGO_NORTHALARM_MONAME = ".1.3.6.1.4.1.34774.1.10.2.2.4";
    public static final String LEGO_NORTHALARM_PRODUCTID = ".1.3.6.1.4.1.34774.1.10.2.2.5";
    public static final String LEGO_NORTHALARM_MOTYPE = ".1.3.6.1.4.1.34774.1.10.2.2.6";
    public static final String LEGO_NORTHALARM_MOUUID = ".1.3.6.1.4.1.34774.1.10.2.2.7";
    public static final String LEGO_NORTHALARM_MOCSN = ".1.3.6.1.4.1.34774.1.10.2.2.8";
    public static final String LEGO_NORTHALARM_ID = ".1.3.6.1.4.1.34774.1.10.2.2.9";
    public static final String LEGO_NORTHALARM_TYPE = ".1.3.6.1.4.1.34774.1.10.2.2.10";
    public static final String LEGO_NORTHALARM_LEVEL = ".1.3.6.1.4.1.34774.1.10.2.2.11";
    public static final String LEGO_NORTHALARM_CLEAR = ".1.3.6.1.4.1.34774.1.10.2.2.12";
    public static final String LEGO_NORTHALARM_CLEARTIME = ".1.3.6.1.4.1.34774.1.10.2.2.13";
    public static final String LEGO_NORTHALARM_CLEAROPERATOR = ".1.3.6.1.4.1.34774.1.10.2.2.14";
    public static final String LEGO_NORTHALARM_CONFIRM = ".1.3.6.1.4.1.34774.1.10.2.2.15";
    public static final String LEGO_NORTHALARM_CONFIRMTIME = ".1.3.6.1.4.1.34774.1.10.2.2.16";
    public static final String LEGO_NORTHALARM_CONFIRMOPERATOR = ".1.3.6.1.4.1.34774.1.10.2.2.17";
    public static final String LEGO_NORTHALARM_NAME = ".1.3.6.1.4.1.34774.1.10.2.2.18";
    public static final String LEGO_NORTHALARM_DESC = ".1.3.6.1.4.1.34774.1.10.2.2.19";
    public static final String LEGO_NORTHALARM_EFFECT = ".1.3.6.1.4.1.34774.1.10.2.2.20";
    public static final String LEGO_NORTHALARM_ADVICE = ".1.3.6.1.4.1.34774.1.10.2.2.21";
    public static final String LEGO_NORTHALARM_LOCATION = ".1.3.6.1.4.1.34774.1.10.2.2.22";
    public static final String LEGO_NORTHALARM_ENTITY = ".1.3.6.1.4.1.34774.1.10.2.2.23";
    public static final String LEGO_NORTHALARM_PARAMS = ".1.3.6.1.4.1.34774.1.10.2.2.24";
    public static final String LEGO_NORTHALARM_MOID = ".1.3.6.1.4.1.34774.1.10.2.2.25";
    
    public static final String SYSTEM_CLEAR = "--";
    
    /** 告警中心返回的对象信息 */
    public static final String ID = "entity";                   //告警ID
    /**
     * ID is "entity", not "id", so looking up an alarm map with EVENT_KEYID or RULE_ID reads a
     * different entry.
     */
    public static final String CONFIRM_STATUS = "confirmStatus";    //确认状态
    public static final String CONFIRM_TIME = "confirmTime";        //确认时间
    public static final String CONFIRM_USER = "confirmUser";        //确认人
    public static final String CLEAR_TIME = "clearTime";            //清除时间
    public static final String CLEAR_STATUS = "clearStatus";        //清除状态
    public static final String CLEAR_USER = "clearUser";            //清除人
    public static final String ALERT_CREATE_TIME = "createTime";    //创建时间
    /**
     * ALERT_MOD_TIME, ALERT_CREATE_TIME and ALERT_NAME have the same values as ALARM_MOD_TIME,
     * ALARM_CREATE_TIME and ALARM_NAME below, so either name reads the same entry.
     */
    public static final String ALERT_MOD_TIME = "modTime";
       
    public static final String ALERT_NAME = "alarmName";            //告警名称
    public static final String SOURCE = "source";                   //设备IP
    public static final String SEVERITY = "severity";               //告警等级
    public static final String ALARM_DESC = "alarmDesc";            //告警描述
    public static final String ALARM_LOCATION = "location";         //告警位置信息
    
    /** 预处理数据 */
    public static final int CONFIRMED_AND_NOT_CONFIRMED_ALARM = 0;    //已确认或未确认的告警
    /**
     * The three filter codes span 0 to 2, with 0 taking both states; any other value matches none
     * of these names.
     */
    public static final int NOT_CONFIRMED_ALARM = 1;                //未确认的告警
    public static final int CONFIRMED_ALARM = 2;                    //已确认
    public static final String CREATE_TIME_START = "createTimeStart";  //告警列表开始时间
    public static final String CREATE_TIME_END = "createTimeEnd";      //告警列表结束时间

    /**
     * EVENT_KEYID and RULE_ID both equal "id". EVENT_CREATE_TIME is "time" while EVENT_TIME is
     * "ttime", so the two time keys are not interchangeable.
     */
    public static final String EVENT_KEYID = "id";
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_CREATE_TIME = "time";
    public static final String EVENT_TYPE = "eventType";
    public static final String ALARM_TAG = "alarmTag";
    
    public static final String REVERSE1 = "REVERSE1";
    
    /** 阀值告警规则表 */
    public static final String RULE_ID = "id";
    public static final String RULE_NAME ="ruleName";
    public static final String USE_STATUS="useStatus";
    public static final String ALARM_SOURCE="alarmSource";
    public static final String MO_NAME = "moName";
    public static final String MO_IP = "moIP";
    public static final String MO_MAIN_TYPE = "moMainType";
    public static final String MO_SUB_TYPE = "moSubType";
    public static final String MO_ID = "moId";
    public static final String ALARM_MOD_TIME = "modTime";
    public static final String ALARM_ID="alarmId";
    public static final String ALARM_CREATE_TIME ="createTime";
    public static final String ALARM_NAME ="alarmName";
    public static final String ALARM_LEVEL ="alarmLevel";
    public static final String ALARM_TYPE ="alarmType";
    public static final String ALARM_TIME="alarmTime";
    
    public static final int NOT_USE_RULE=0; 
    public static final int USE_RULE=1;
    
    
    /** 阀值告警规则表 */
    public static final int EXPIRED =0;
    /**
     * The order is inverted from what a flag might suggest: EXPIRED is 0 and NO_EXPIRED is 1, so a
     * value of 1 means not expired.
     */
    public static final int NO_EXPIRED=1;
    
    /** 和云平台的alarm meta的内容保持一致*/
    public static final String START_TIME = "startTime"; 
    public static final String END_TIME = "endTime"; 
    
    /**云平台告警 */
    public static final String EVENT_SEQUENCE = "sequence";
    public static final String EVENT_TIME = "ttime";
    
    //阀值告警配置，是否通知
    public static final String NOTIFY_MODE="notifyMode";
    /**
     * These two are keys, and their values are the integer codes that follow: 0 or 1 for the path,
     * and 1 or 2 for the mode.
     */
    public static final String NOTIFY_PATH="notifyPath";
    
    //0向自己告警中心告警
    public static final int NOTIFY_PATH_SELF = 0;
    //1向上级告警中心告警
    public static final int NOTIFY_PATH_UPPER = 1;
    
    //通知告警渠道
    //邮箱
    public static final int NOTIFY_MODE_EMAIL = 1;
    //短信
    public static final int NOTIFY_MODE_SMS = 2;
    
    /**Syslog服务端类型*/
    public static final String SYSLOG_POROTOCOL_TCP = "1";
    
    /**
     * The protocol codes are strings, "1" for TCP and "0" for UDP, so they must be compared as
     * text; an Integer 1 is never equal to "1" under equals.
     */
    public static final String SYSLOG_POROTOCOL_UDP = "0";
    
    }
