/*
 * Collects the module's shared constants: a string tag per attack or anomaly type, deploy states
 * in int and string form, logger names paired with numeric log IDs, caps on import and list sizes,
 * thread-pool sizing, port-type codes and filter deploy statuses. The class is final and has no
 * methods or state. Each member is a static final primitive or string set from a literal, so the
 * compiler inlines it into callers, and a changed value only reaches code that is recompiled
 * against it.
 */
package com.hs.vsm.secservice.sdk.module.neglobal;

/**
 * service接口与实现直接，以及实现各组件间的使用的常量。<br>
 * 
 */
public final class Constant {
	/** command manager 配置的命令文件的扩展名 */
	public static final String CMD_FILE_POSTFIX = ".xml";

	/** 在从impl到ui返回多条日志时标识日志提示的标识头 */
	public static final String ACTION = "ACTION";

	/** arp 泛洪攻击对应的唯一字符串标识 */
	public static final String ARP_FLOOD = "ARP_FLOOD";

	/** arp欺骗攻击对应的唯一字符串标识 */
	public static final String ARP_SPOOFING = "ARP_SPOOFING";

	/** dns泛洪攻击对应的唯一字符串标识 */
	public static final String DNS_FLOOD = "DNS_FLOOD";

	/** FRAGGLE 异常对应的唯一字符串标识 */
	public static final String FRAGGLE = "FRAGGLE";

	/** GET泛洪攻击对应的唯一字符串标识 */
	public static final String GET_FLOOD = "GET_FLOOD";

	/** ICMP ATTACK 异常对应的唯一字符串标识 */
	public static final String ICMP_ATTACK = "ICMP_ATTACK";

	/** ICMP 泛洪攻击攻击对应的唯一字符串标识 */
	public static final String ICMP_FLOOD = "ICMP_FLOOD";

	/** ICMP redirect 异常对应的唯一字符串标识 */
	public static final String ICMP_REDIRECT = "ICMP_REDIRECT";

	/** ICMP UNREACHABLE 异常对应的唯一字符串标识 */
	public static final String ICMP_UNREACHABLE = "ICMP_UNREACHABLE";

	/** IP 分片攻击对应的唯一字符串标识 */
	public static final String IP_FRAGMENT = "IP_FRAGMENT";

	/** IP 源地址欺骗攻击对应的唯一字符串标识 */
	public static final String IP_SPOOFING = "IP_SPOOFING";

	/**  IP scan 扫描攻击对应的唯一字符串标识 */
	public static final String IP_SWEEP = "IP_SWEEP";

	/** LAND攻击对应的唯一字符串标识 */
	public static final String LAND = "LAND";

	/** large ICMP 攻击对应的唯一字符串标识 */
	public static final String LARGE_ICMP = "LARGE_ICMP";

	/** large UDP 泛洪攻击对应的唯一字符串标识 */
	public static final String LARGE_UDP = "LARGE_UDP";

	/** 日志的时间标识 */
	public static final String LOG_TIME = "LOG_TIME";

	/** ping of death攻击攻击对应的唯一字符串标识 */
	public static final String PING_OF_DEATH = "PING_OF_DEATH";

	/** 端口扫描 攻击对应的唯一字符串标识 */
	public static final String PORT_SCAN = "PORT_SCAN";

	/** ROUTE record 攻击对应的唯一字符串标识 */
	public static final String ROUTE_RECORD = "ROUTE_RECORD";

	/** sip泛洪攻击对应的唯一字符串标识 */
	public static final String SIP_FLOOD = "SIP_FLOOD";

	/** smurf攻击 */
	public static final String SMURF = "SMURF";

	/** SOURCE_ROUTE 攻击对应的唯一字符串标识 */
	public static final String SOURCE_ROUTE = "SOURCE_ROUTE";

	/** 源地址syn泛洪攻击 */
	public static final String SOURCE_SYN_FLOOD = "SOURCE_SYN_FLOOD";

	/** 源地址udp泛洪攻击 */
	public static final String SOURCE_UDP_FLOOD = "SOURCE_UDP_FLOOD";

	/**  SYN flood 攻击对应的唯一字符串标识 */
	public static final String SYN_FLOOD = "SYN_FLOOD";

	/** tcp flag 异常攻击对应的唯一字符串标识 */
	public static final String TCP_FLAG = "TCP_FLAG";

	/** tcp illegal session 攻击对应的唯一字符串标识 */
	public static final String TCP_ILLEAGE_SESSION = "TCP_ILLEAGE_SESSION";

	/** TEARDROP 攻击对应的唯一字符串标识 */
	public static final String TEARDROP = "TEARDROP";

	/** TIME_STAMP 攻击对应的唯一字符串标识 */
	public static final String TIME_STAMP = "TIME_STAMP";

	/** TRACERT 异常对应的唯一字符串标识 */
	public static final String TRACERT = "TRACERT";

	/** UDP 泛洪攻击对应的唯一字符串标识 */
	public static final String UDP_FLOOD = "UDP_FLOOD";

	/** winnukes 攻击对应的唯一字符串标识 */
	public static final String WINNUKE = "WINNUKE";

	/**
	 * Integer deploy states 0, 1 and 2; they are separate from the string statuses below, and
	 * nothing here maps one set onto the other.
	 */
	public static final int STATE_UNDEPLOY = 0;
	public static final int STATE_DEPLOYED = 1;
	public static final int STATE_DEPLOYFAILED = 2;

	/**
	 * The forms in this package set their deploy-state fields to the literal "UNDEPLOY" instead of
	 * this constant, so the two must keep the same text for a new form's state to compare equal to
	 * it.
	 */
	public static final String NE_DEPLOY_STATUS_OF_UNDEPLOY = "UNDEPLOY";
	public static final String NE_DEPLOY_STATUS_OF_SUCCESS = "SUCCESS";
	public static final String NE_DEPLOY_STATUS_OF_PART_SUCCESS = "PART_SUCCESS";
	public static final String NE_DEPLOY_STATUS_OF_PART_DEPLOY = "PART_DEPLOY";
	public static final String NE_DEPLOY_STATUS_OF_FAIL = "FAIL";
	public static final String NE_DEPLOY_STATUS_OF_ALL = "ALL";

	public static final String NE_PROXYIP_REACHES_LIMIT = "The number of proxy IP reaches fixed limit already";

	/**
	 * Each logger name pairs with the log ID of the same prefix below: IMPL with
	 * NECONFIG_IMPL_LOG_ID and UI with NECONFIG_UI_LOG_ID.
	 */
	public static final String NECONFIG_IMPL_LOGGER = "vsm_atic_neconfig";
	public static final String NECONFIG_UI_LOGGER = "vsm_atic_neconfig_ui";

	public static final long NECONFIG_IMPL_LOG_ID = 654209687883776L;
	public static final long NECONFIG_UI_LOG_ID = 654209689255936L;

	/**
	 * 区域策略时间日志ID
	 */
	public static final long ATIC_ZONE_POLICY_TIME_LOG_ID = 653110176259120L;

	/**
	 * 区域策略时间日志名称
	 */
	public static final String ATIC_ZONE_POLICY_TIME_LOG_NAME = "vsm_atic_zone_time";
	/**
	 * Paired with the name ATIC_ZONE_IMPORT_POLICY_LOG just below, as ATIC_ZONE_POLICY_TIME_LOG_ID
	 * is with ATIC_ZONE_POLICY_TIME_LOG_NAME above.
	 */
	public static final long ATIC_ZONE_IMPORT_POLICY_LOG_ID = 653110176259136L;

	/**
	 * 区域策略导入日志名称
	 */
	public static final String ATIC_ZONE_IMPORT_POLICY_LOG = "vsm_atic_zone_impot_policy";

	/**
	 * Import cap of 1000; IMPORT_DOMAINWHITE_MAX_VALUE has the same value but is a separate
	 * constant, so either can change without the other.
	 */
	public static final int IMPORT_MAX_VALUE = 1000;

	/**
	 * General black-and-white list cap of 40960; a separate, lower cap of 20000 is kept under the
	 * _FORV1R1 name below.
	 */
	public static final int GLO_BLACKANDWHITE_MAXVALUE = 40960;
	
	public static final int GLO_BLACKANDWHITE_MAXVALUE_FORV1R1 = 20000;

	/** 清空黑名单失败 */
	public static final long GLO_DELETEALL_BLACKLIST_FAILED = 731047l;

	/** 清空白名单失败 */
	public static final long GLO_DELETEALL_WHITELIST_FAILED = 731048l;

	/**
	 * Held as the string "4", not a number, so it can only be matched by string equality.
	 */
	public static final String DDOS_VERSION_EUDEMON8000E_X = "4";

	public static final int MULTIPLE = 1000;

	public static final int IMPORT_DOMAINWHITE_MAX_VALUE = 1000;

	/**
	 * Domain whitelist caps: 10000 here, 2000 in the LOW variant below, and 1000 per import in
	 * IMPORT_DOMAINWHITE_MAX_VALUE above.
	 */
	public static final int GLO_DOMAINWHITE_MAXVALUE = 10000;

	public static final int GLO_LOW_DOMAINWHITE_MAXVALUE = 2000;
	/**
	 * command manager的条目个数阈值
	 */
	public static final int COMMAND_LIMIT = 66;

	/**
	 * Core and maximum sizes are both 10, so a pool given both has no room to grow past its core
	 * threads; KEEP_ALIVE_TIME carries no unit, so one must be supplied with it.
	 */
	public static final int CORE_POOL_SIZE = 10;// 核心线程池数量

	public static final int MAXIMUM_POOL_SIZE = 10;// 最大线程池数量

	public static final int KEEP_ALIVE_TIME = 30;// 保持时间

	public static final int TIMES = 3;
	
	/**
	 * Port types are the strings "0" to "3", not ints, so compare them with equals.
	 */
	public static final String PORT_TYPE_OF_NONE = "0";
	
	public static final String PORT_TYPE_OF_AUTH = "1";
	public static final String PORT_TYPE_OF_SERVICE = "2";
	public static final String PORT_TYPE_OF_DEFAULT = "3";
	
	/**
	 * SUCCESS and FAIL here have the same text as NE_DEPLOY_STATUS_OF_SUCCESS and
	 * NE_DEPLOY_STATUS_OF_FAIL, so a string comparison cannot tell a filter status from a device
	 * status.
	 */
	public static final String FILTER_DEPLOY_STATUS_OF_SUCCESS = "SUCCESS";
	public static final String FILTER_DEPLOY_STATUS_OF_ERRORCODE = "ERRORCODE";
	public static final String FILTER_DEPLOY_STATUS_OF_MARK = "::";
	public static final String FILTER_DEPLOY_STATUS_OF_FAIL = "FAIL";

}
