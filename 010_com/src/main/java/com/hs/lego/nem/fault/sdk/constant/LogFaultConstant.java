/*
 * Collects string keys and integer codes for fault, alarm, event and forwarding-rule handling.
 * They cover trap configuration names, alarm record field keys, SNMP object identifiers for
 * northbound alarm traps, query filter codes, notification codes and the syslog transport flag.
 * Every member is public static final, so callers compare against these values directly. Some
 * different names hold one string: ALERT_CREATE_TIME and ALARM_CREATE_TIME are both "createTime",
 * so code using either reads the same key.
 */
package com.hs.lego.nem.fault.sdk.constant;

public class LogFaultConstant {
	public static final String DEFAULT_KEYINDEXS="AllKeyIndexs";

	/**
	 * CFG_MO_MAIN_TYPE and CFG_MOSUBTYPE hold the same strings as MO_MAIN_TYPE and MO_SUB_TYPE
	 * further down.
	 */
	public static final String CFG_MO_MAIN_TYPE="moMainType";
	public static final String CFG_MOSUBTYPE="moSubType";
	public static final String CFG_MOSUBTYPE_VALUE_ALL="all";
	public static final String CFG_TRAP_CLASS="trapclass";
	public static final String CFG_SYNCHRONIZE_CLASS="synchronizeclass";
	public static final String CFG_TRAP_OID="trapoid";
	public static final String CFG_TRAP_CFG="trapcfg";
	public static final String CFG_TRAPS="traps";
	public static final String CFG_TRAP="trap";
	public static final String CFG_BASE_TRAP="includetrap";
	/**
	 * CFG_TRAPS_EXTEND_PROPERTY and CFG_TRAP_EXTEND_PROPERTY are both "extend-property", so the
	 * key alone does not tell the traps level from a single trap.
	 */
	public static final String CFG_TRAPS_EXTEND_PROPERTY="extend-property";
	public static final String CFG_TRAP_EXTEND_PROPERTY="extend-property";
	public static final String CFG_BASE_CFG="basecfg";
	/**
	 * The *_VALUE constants are the Strings "true" or "false", so matching them needs a text
	 * comparison, not a boolean one.
	 */
	public static final String CFG_BASE_CFG_VALUE="true";
	public static final String CFG_INCLUDE_OFFLINE="includeOffLineAlarm";
	public static final String CFG_INCLUDE_OFFLINE_VALUE="false";
	public static final String CFG_MATCH_ALARM="matchAlarm";
	public static final String CFG_MATCH_ALARM_VALUE="true";
	public static final String CFG_ITEM="item";
	public static final String CFG_NAME="name";
	public static final String CFG_VALUE="value";
	
	/**
	 * Attribute names of one alarm definition, written capitalised, unlike the lower-case element
	 * names above.
	 */
	public static final String CFG_ALARM_ID="ID";
	public static final String CFG_ALARM_RID="RID";
	public static final String CFG_ALARM_KEY_INDEXS="KeyIndexs";
	public static final String CFG_ALARM_TRAP_TYPE="TrapType";
	public static final String CFG_ALARM_GID="GID";
	public static final String CFG_ALARM_SID="SID";
	public static final String CFG_ALARM_TYPE="Type";
	public static final String CFG_ALARM_SEVERITY="Severity";
	
	public static final String CFG_ALARM_NAME="Name";
	/**
	 * Each *_POSTFIX starts with a dot, so appending it to a key "x" gives "x.alarm.name".
	 */
	public static final String CFG_ALARM_NAME_POSTFIX=".alarm.name";
	public static final String CFG_ALARM_DESC="Desc";
	public static final String CFG_ALARM_DESC_POSTFIX=".alarm.desc";
	public static final String CFG_ALARM_EFFECT="Effect";
	public static final String CFG_ALARM_EFFECT_POSTFIX=".alarm.effect";
	public static final String CFG_ALARM_ADVICE="Advice";
	public static final String CFG_ALARM_ADVICE_POSTFIX=".alarm.advice";
	public static final String CFG_ALARM_LOCATION="Location";
	public static final String CFG_ALARM_LOCATION_POSTFIX=".alarm.location";
	
	/**
	 * Object identifier of the trap itself, under the .1.10.1.1 branch and written with a leading
	 * dot.
	 */
	public static final String LEGO_NORTHALARM_TRAPOID = ".1.3.6.1.4.1.34774.1.10.1.1";
	/**
	 * The trap's fields sit under .1.10.2.2 and are numbered 1 (CSN) through 25 (MOID), in
	 * declaration order.
	 */
	public static final String LEGO_NORTHALARM_CSN  = ".1.3.6.1.4.1.34774.1.10.2.2.1";
	public static final String LEGO_NORTHALARM_CATEGORY  = ".1.3.6.1.4.1.34774.1.10.2.2.2";
	public static final String LEGO_NORTHALARM_OCCURTIME  = ".1.3.6.1.4.1.34774.1.10.2.2.3";
	public static final String LEGO_NORTHALARM_MONAME  = ".1.3.6.1.4.1.34774.1.10.2.2.4";
	public static final String LEGO_NORTHALARM_PRODUCTID  = ".1.3.6.1.4.1.34774.1.10.2.2.5";
	public static final String LEGO_NORTHALARM_MOTYPE  = ".1.3.6.1.4.1.34774.1.10.2.2.6";
	public static final String LEGO_NORTHALARM_MOUUID  = ".1.3.6.1.4.1.34774.1.10.2.2.7";
	public static final String LEGO_NORTHALARM_MOCSN  = ".1.3.6.1.4.1.34774.1.10.2.2.8";
	public static final String LEGO_NORTHALARM_ID  = ".1.3.6.1.4.1.34774.1.10.2.2.9";
	public static final String LEGO_NORTHALARM_TYPE  = ".1.3.6.1.4.1.34774.1.10.2.2.10";
	public static final String LEGO_NORTHALARM_LEVEL  = ".1.3.6.1.4.1.34774.1.10.2.2.11";
	public static final String LEGO_NORTHALARM_CLEAR  = ".1.3.6.1.4.1.34774.1.10.2.2.12";
	public static final String LEGO_NORTHALARM_CLEARTIME  = ".1.3.6.1.4.1.34774.1.10.2.2.13";
	public static final String LEGO_NORTHALARM_CLEAROPERATOR  = ".1.3.6.1.4.1.34774.1.10.2.2.14";
	public static final String LEGO_NORTHALARM_CONFIRM  = ".1.3.6.1.4.1.34774.1.10.2.2.15";
	public static final String LEGO_NORTHALARM_CONFIRMTIME  = ".1.3.6.1.4.1.34774.1.10.2.2.16";
	public static final String LEGO_NORTHALARM_CONFIRMOPERATOR  = ".1.3.6.1.4.1.34774.1.10.2.2.17";
	public static final String LEGO_NORTHALARM_NAME  = ".1.3.6.1.4.1.34774.1.10.2.2.18";
	public static final String LEGO_NORTHALARM_DESC  = ".1.3.6.1.4.1.34774.1.10.2.2.19";
	public static final String LEGO_NORTHALARM_EFFECT  = ".1.3.6.1.4.1.34774.1.10.2.2.20";
	public static final String LEGO_NORTHALARM_ADVICE  = ".1.3.6.1.4.1.34774.1.10.2.2.21";
	public static final String LEGO_NORTHALARM_LOCATION  = ".1.3.6.1.4.1.34774.1.10.2.2.22";
	public static final String LEGO_NORTHALARM_ENTITY  = ".1.3.6.1.4.1.34774.1.10.2.2.23";
	public static final String LEGO_NORTHALARM_PARAMS  = ".1.3.6.1.4.1.34774.1.10.2.2.24";
	public static final String LEGO_NORTHALARM_MOID  = ".1.3.6.1.4.1.34774.1.10.2.2.25";
	
	public static final String SYSTEM_CLEAR="--";
	/**
	 * The constant named ID holds "entity", not "id". EVENT_KEYID and RULE_ID are the ones whose
	 * value is "id".
	 */
	public static final String ID = "entity";
	public static final String CONFIRM_STATUS = "confirmStatus";
	public static final String CONFIRM_TIME = "confirmTime";
	public static final String CONFIRM_USER = "confirmUser";
	public static final String CLEAR_TIME = "clearTime";
	public static final String CLEAR_STATUS = "clearStatus";
	public static final String CLEAR_USER = "clearUser";
	/**
	 * ALERT_CREATE_TIME, ALERT_MOD_TIME and ALERT_NAME repeat the strings of ALARM_CREATE_TIME,
	 * ALARM_MOD_TIME and ALARM_NAME declared later.
	 */
	public static final String ALERT_CREATE_TIME = "createTime";
	public static final String ALERT_MOD_TIME = "modTime";
	public static final String ALERT_NAME = "alarmName";
	public static final String SOURCE = "source";
	public static final String SEVERITY = "severity";
	public static final String ALARM_DESC = "alarmDesc";
	public static final String ALARM_LOCATION = "location";
	
	/**
	 * 确认状态查询条件
	 * 0:已确认和未确认的告警
	 */
	public static final int CONFIRMED_AND_NOT_CONFIRMED_ALARM = 0;
	/**
	 * With 0 above, these give a three-way confirm filter, where 1 is unconfirmed only and 2 is
	 * confirmed only.
	 */
	public static final int NOT_CONFIRMED_ALARM = 1;
	public static final int CONFIRMED_ALARM = 2;
	
	/**
	 * 告警创建时间
	 */
	public static final String CREATE_TIME_START = "createTimeStart";
	/**
	 * Pairs with CREATE_TIME_START to bound a range of creation times.
	 */
	public static final String CREATE_TIME_END = "createTimeEnd";
	
	/**
	 * 事件
	 */
	public static final String EVENT_KEYID = "id";
	public static final String EVENT_NAME = "eventName";
	/**
	 * Event creation time is keyed "time", unlike the "createTime" used for alarms.
	 */
	public static final String EVENT_CREATE_TIME =  "time";
	public static final String EVENT_TYPE = "eventType";
	public static final String ALARM_TAG = "alarmTag";
	
	/**
	 * 事件/告警
	 */
	public static final String REVERSE1 = "REVERSE1";
	
	/**
	 * 转告行为：转告规则
	 */
	public static final String RULE_ID ="id";
	
	public static final String RULE_NAME ="ruleName";
	
	public static final String USE_STATUS ="useStatus"; 
	
	public static final String ALARM_SOURCE = "alarmSource";
	
	public static final String MO_NAME = "moName";
	
	public static final String MO_IP = "moIP";
	
	public static final String MO_MAIN_TYPE = "moMainType";
	
	public static final String MO_SUB_TYPE = "moSubType";
	
	public static final String MO_ID = "moId";
	
	//告警修改时间
	public static final String ALARM_MOD_TIME = "modTime";
	//告警ID
	public static final String ALARM_ID = "alarmId";
	//告警创建时间
	public static final String ALARM_CREATE_TIME = "createTime";
	//告警名称
	public static final String ALARM_NAME = "alarmName";
	//告警级别
	public static final String ALARM_LEVEL = "alarmLevel";
	//告警类型
	public static final String ALARM_TYPE = "alarmType";
	
	/**
	 * "alarmTime" is a separate key from ALARM_CREATE_TIME's "createTime".
	 */
	public static final String ALARM_TIME = "alarmTime";
	
	/**
	 * 转告规则启用状态
	 * 未启用
	 */
	public static final int NOT_USE_RULE = 0;
	/**
	 *  已启用
	 */
	public static final int USE_RULE = 1;
	
	/**
	 * 失效周期
	 */
	public static final int EXPIRED = 0;
	/**
	 * Expiry codes: 1 means not expired and 0 means expired. START_TIME and END_TIME below key the
	 * period's bounds.
	 */
	public static final int NO_EXPIRED = 1;
	public static final String START_TIME = "startTime";
	public static final String END_TIME = "endTime";

	
	
	/**
	 * SnmpTrap的告警转发快照
	 */
	public static final String EVENT_SEQUENCE = "sequence";
	/**
	 * The snapshot time key is spelled "ttime", which is distinct from EVENT_CREATE_TIME's "time".
	 */
	public static final String EVENT_TIME = "ttime";
	
	/**
	 * 
	 * 告警转告行为：通知方式
	 * 0: 本机
	 * 1: 上级
	 * 
	 */
	public static final String NOTIFY_MODE ="notifyMode";
	/**
	 * NOTIFY_MODE and NOTIFY_PATH are String keys, and the int codes pair with them by name. Path
	 * codes start at 0, while mode codes are 1 and 2.
	 */
	public static final String NOTIFY_PATH ="notifyPath";
	public static final int NOTIFY_PATH_SELF = 0;
	public static final int NOTIFY_PATH_UPPER = 1;
	
	/**
	 * 通知方式
	 * 1 ：邮件
	 * 2： 短信
	 */
	public static final int NOTIFY_MODE_EMAIL=1;

	public static final int NOTIFY_MODE_SMS=2;

	/*定义发送syslog的协议*/
	/**
	 * 传输层使用的协议，1：tcp； 0：udp
	 */
	public static final String SYSLOG_POROTOCOL_TCP = "1";
	/**
	 * Unlike the int codes elsewhere, the protocol flags are the Strings "1" and "0", so they must
	 * be compared as text.
	 */
	public static final String SYSLOG_POROTOCOL_UDP = "0";
	
}
