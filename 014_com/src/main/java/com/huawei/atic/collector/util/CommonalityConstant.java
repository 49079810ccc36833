/*
 * Gathers the shared literal values used across the collector code: message-resource keys (dotted
 * names such as "system.oprlog.userName"), request and session attribute names, HTTP download
 * header values, table-cell style names, export file names, numeric device-type and log-type
 * codes, and a few size and time figures. There are no methods and no mutable state. Every field
 * is a static final String or int set from a constant expression, so the Java compiler copies each
 * value into the classes that read it. Changing a value here without recompiling those classes
 * leaves them with the old value.
 */
package com.huawei.atic.collector.util;

/**
 * Holds only static constants. Callers read them through the class name, and no instance is ever
 * needed. String comparisons against these values are case-sensitive, so callers must match the
 * exact spelling and case of each literal.
 */
public class CommonalityConstant {

    /**
     * FAILURE.
     */
    public static final String FAILURE = "failure";

    /**
     * Plain identifier with no dots, unlike the message keys further down. Because ANTIDDOS8 and
     * ANTIDDOS12 begin with this same text, a startsWith test on this value matches all three
     * constants, while equals matches only this one.
     */
    public static final String ANTIDDOS = "AntiDDoS";
    
    /**
     * Differs from ANTIDDOS only by the trailing digit. An exact equals comparison is needed to
     * tell it apart from the other two AntiDDoS values.
     */
    public static final String ANTIDDOS8 = "AntiDDoS8";
    
    /**
     * Its value begins with ANTIDDOS and then ANTIDDOS plus "1". A prefix test on "AntiDDoS1"
     * alone would match this value but neither of the other two.
     */
    public static final String ANTIDDOS12 = "AntiDDoS12";
    
    /**
     * 序号记录
     */
    public static final int SERIAL_NUMBER = 5;

    /**
     * Encoding parameter name.
     */
    public static final String ECODING_PARAM = "Encoding";

    /**
     * 验证码默认的key.
     */
    public static final String VERIRY_CODE = "VERIRY_CODE";

    /**
     * UTF-8 .
     */
    public static final String UTF_8 = "UTF-8";

    /**
     * GB2312.
     */
    public static final String GB2312 = "GB2312";

    /**
     * ISO-8859-1.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";

    /**
     * zh_CN.
     */
    public static final String ZH_CN = "zh_CN";

    /**
     * en_US.
     */
    public static final String EN_US = "en_US";

    /**
     * en.
     */
    public static final String EN = "en";

    /**
     * us.
     */
    public static final String US = "us";

    /**
     * zh.
     */
    public static final String ZH = "zh";

    /**
     * cn.
     */
    public static final String CN = "cn";

    /**
     * 设置语言.
     */
    public static final String LOCAL = "WW_TRANS_I18N_LOCALE";

    /**
     * PATH.
     */
    public static final String PATH = "path";

    /**
     * OPER_SUCCESS.
     */
    public static final String OPER_SUCCESS = "success";

    /**
     * OPER_ERROR .
     */
    public static final String OPER_ERROR = "error";

    /**
     * OPER_ISADD.
     */
    public static final String OPER_ISADD = "isAdd";

    /**
     * state_true.
     */
    public static final String STATE_TRUE = "true";

    /**
     * state_false.
     */
    public static final String STATE_FALSE = "false";

    /**
     * state_zero.
     */
    public static final String STATE_ZERO = "0";

    /**
     * 设备Day_option的默认取值.
     */
    public static final String DEFUALT_OPTION = "0";

    /**
     * state_one.
     */
    public static final String STATE_ONE = "1";

    /**
     * PDF.
     */
    public static final String EXPORT_PDF = "PDF";

    /**
     * HTML.
     */
    public static final String EXPORT_HTML = "HTML";

    /**
     * Excel.
     */
    public static final String EXPORT_EXCEL = "EXCEL";

    /**
     * Lower-case attribute name "port". It is kept separate from the dotted message keys, so it
     * names a value slot rather than a display text.
     */
    public static final String PORT = "port";

    /**
     * 列表列头错误信息key.
     */
    public static final String ERROR_KEY = "lego.err.";

    /**
     * eLogResources
     */
    public static final String LEGO_RESOURCE = "eLogResources";

    /**
     * Message key in the "elog.system.collector.error" namespace. Lookups must use this full
     * dotted string, because resource keys match only on exact text.
     */
    public static final String SYSTEM_INNER_ERROR = "elog.system.collector.error.innerError";

    /**
     * eLogError
     */
    public static final String LEGO_ERROR = "eLogError";

    /**
     * 采集
     */
    public static final String COLLECTOR_ERROR = "collectorError";

    /**
     * First of a group of dotted names that all start with "com.huawei.elog.res." and differ only
     * in their last segment. Any code that builds one of these names by joining the prefix and the
     * segment must produce the exact text kept here.
     */
    public static final String RIGHT_RESOURCE = "com.huawei.elog.res.right";
    
   

    /**
     * Same shared prefix as RIGHT_RESOURCE, with the last segment "system".
     */
    public static final String SYSTEM_RESOURCE = "com.huawei.elog.res.system";

    /**
     * Holds a full dotted name. Code that needs the short label must use ERROR_RESOURCE_KEY
     * ("ERROR") instead, which is a separate value.
     */
    public static final String ERROR_RESOURCE = "com.huawei.elog.res.error";

    /**
     * Shares the "com.huawei.elog.res." prefix. Only the final "common" segment separates it from
     * its siblings.
     */
    public static final String COMMON_RESOURCE = "com.huawei.elog.res.common";

    /**
     * The last segment is "report", although the constant name begins with SYSTEM. Callers must go
     * by the value, not the name.
     */
    public static final String SYSTEM_REPORT = "com.huawei.elog.res.report";

    /**
     * The last segment is "eudemon", which matches the "eudemon." prefix used by many message keys
     * below, such as EUDEMON_SRC_IP.
     */
    public static final String EUDEMON_RESOURCE = "com.huawei.elog.res.eudemon";

    /**
     * The last segment is the mixed-case "utmResource". Exact lookups must keep the capital R.
     */
    public static final String UTM_RESOURCE = "com.huawei.elog.res.utmResource";

    /**
     * The last segment is "syslog". The constant name is used as it stands.
     */
    public static final String SYSLOG_RESOUSE = "com.huawei.elog.res.syslog";

    /**
     * Upper-case "ERROR", with no dots. It cannot be confused with ERROR_RESOURCE, whose value is
     * a full dotted name.
     */
    public static final String ERROR_RESOURCE_KEY = "ERROR";

    /**
     * Same shared prefix, with the last segment "audit".
     */
    public static final String AUDIT_RESOURSE = "com.huawei.elog.res.audit";

    /**
     * Same shared prefix, with the last segment "alert". This is the last of the names that start
     * with "com.huawei.elog.res.".
     */
    public static final String ALERT_RESOURSE = "com.huawei.elog.res.alert";

    /**
     * ELogLegoAction主页查询模板key.
     */
    public static final String FINDFORWORD_SAVEDTEMPLATE = "saveTemplate";

    /**
     * ELogLegoAction主页查询任务key.
     */
    public static final String FINDFORWORD_SAVEDTASK = "saveTask";

    /**
     * CamelCase attribute name "queryButton". Matching is exact, so "querybutton" would not be
     * found.
     */
    public static final String QUERY_BUTTON = "queryButton";

    /**
     * 
     * 为对外接口服务，表示没有选中.
     */
    public static final int NOT_SELECT = -1;

    /**
     * 当前页面时间.
     */
    public static final String CURRENTTIME = "currentTime";

    /**
     * 起始页面时间.
     */
    public static final String BEGINTIME = "beginTime";

    /**
     * 结束时间.
     */
    public static final String ENDTIME = "endTime";

    /**
     * 查询中key.
     */
    public static final String QUERY_INIT = "init";

    /**
     * 查询完成key.
     */
    public static final String QUERY_RESULT = "result";

    /** 文件下载相关常量 * */
    public static final String FILE_HEADER_DISPOSITION = "Content-Disposition";

    /**
     * The value ends in "filename=" with no closing text, so the file name is appended directly.
     * For example, this value + EXPORT_FILE_SYSTEMRUNLOG + FILE_TYPE gives "attachment;
     * filename=system_log.txt", which is the value for the FILE_HEADER_DISPOSITION header.
     */
    public static final String FILE_HEADER_ATTACHMENT = "attachment; filename=";

    /**
     * Full Content-Type value. The generic binary media type "application/octet-stream" carries a
     * UTF-8 charset parameter. Browsers commonly save such a response as a download rather than
     * display it.
     */
    public static final String FILE_CONTENT_TYPE = "application/octet-stream;charset=UTF-8";

    /**
     * Includes the leading dot. Append it straight after a base name such as "firewall_syslog" to
     * get "firewall_syslog.txt", without adding another separator.
     */
    public static final String FILE_TYPE = ".txt";

    /**
     * Short lower-case attribute name "opinfo". It is not a message key and has no dots.
     */
    public static final String OPINFO = "opinfo";

    // 安全管理员的roleType
    public static final String ROLE_TYPES = "roleTypes";

    /**
     * Style name for the critical level. It is one of four level styles that share the "td_level_"
     * prefix: critical, major, minor and warning.
     */
    public static final String STYLE_TD_LEVEL_CRITICAL = "td_level_critical";

    /**
     * Same "td_level_" prefix, with the suffix "major".
     */
    public static final String STYLE_TD_LEVEL_MAJOR = "td_level_major";

    /**
     * Same "td_level_" prefix, with the suffix "minor".
     */
    public static final String STYLE_TD_LEVEL_MINOR = "td_level_minor";

    /**
     * The value is "td_level_warning". Any stylesheet or markup must match this value, whatever
     * the spelling of the constant name.
     */
    public static final String STYLE_TD_LEVEL_WARINING = "td_level_warning";

    /**
     * Uses the "td_list_" prefix rather than "td_level_", so it does not belong to the four level
     * styles above.
     */
    public static final String STYLE_TD_LIST_RESULTCONTENT = "td_list_resultcontent";

    /**
     * 操作权限不足错误.
     */
    public static final String DEL_DEV_ACCESS_ERROR = "elog.collector.access.del.operate.error";

    /**
     * Message key in the "elog.collector" namespace. It is looked up by exact text.
     */
    public static final String PROBE_ADD_EXCEPTION = "elog.collector.add.probe.exception";

    public static final String PROBE_MODIFY_EXCEPTION = "elog.collector.add.probe.exception";

    /**
     * First of a run of keys that share the prefix "utm.query.av.". Each differs only in its last
     * segment: virus, fileType, fileName, fileSize, action, scanResult, excpType and failType.
     */
    public static final String UTM_AV_VIRUS = "utm.query.av.virus";

    /**
     * Lives in the "elog.policy.common.alert" namespace. This sets it apart from the
     * "utm.query.av." keys around it.
     */
    public static final String SELECT_POLICY_TYPE = "elog.policy.common.alert.selectAuditType";

    /**
     * Shares the "utm.query.av." prefix, with the camelCase segment "fileType".
     */
    public static final String UTM_AV_FILETYPE = "utm.query.av.fileType";

    /**
     * Shares the "utm.query.av." prefix, with the segment "fileName".
     */
    public static final String UTM_AV_FILENAME = "utm.query.av.fileName";

    /**
     * Shares the "utm.query.av." prefix, with the segment "fileSize".
     */
    public static final String UTM_AV_FILESIZE = "utm.query.av.fileSize";

    /**
     * Shares the "utm.query.av." prefix, with the segment "action".
     */
    public static final String UTM_AV_ACTION = "utm.query.av.action";

    /**
     * Shares the "utm.query.av." prefix, with the segment "scanResult".
     */
    public static final String UTM_AV_SCAN_RESULT = "utm.query.av.scanResult";

    /**
     * Shares the "utm.query.av." prefix, with the segment "excpType". The key must be written
     * exactly as shown.
     */
    public static final String UTM_AV_EXCP_TYPE = "utm.query.av.excpType";

    /**
     * The last of the "utm.query.av." keys, with the segment "failType".
     */
    public static final String UTM_AV_FAIL_TYPE = "utm.query.av.failType";

    /**
     * Starts the "nip.query." keys. Its last segment is the all-lower-case "risklevel".
     */
    public static final String NIP_RISK_LEVEL = "nip.query.risklevel";

    /**
     * Also in the "nip.query." namespace, with the all-lower-case segment "eventtype".
     */
    public static final String NIP_EVENT_TYPE = "nip.query.eventtype";

    /**
     * eventlog获取事件名称.
     */
    public static final String NIP_EVENT = "nip.query.event";

    /**
     * eventlog获取业务类型.
     */
    public static final String NIP_SERVICE = "nip.query.service";

    /**
     * eventlog获取IDS方向.
     */
    public static final String NIP_IDS_DIRECTION = "nip.query.direction";
    /**
     * eventlog获取是否.
     */
    public static final String RADIO_YES = "elog.common.yes";

    /***
     * eventlog获取是否.
     */
    public static final String RADIO_NO = "elog.common.no";

    /**
     * Seconds in one day: 24 * 60 * 60 = 86400. The product is worked out at compile time and fits
     * easily in an int. For example, 7 * ONEDAY_SECOND = 604800 seconds in a week.
     */
    public static final int ONEDAY_SECOND = 24 * 60 * 60;

    /**
     * CamelCase attribute name "exportType". It has no dots, unlike the message keys around it.
     */
    public static final String EXPORT_TYPE = "exportType";

    /**
     * 导出起始时间
     */
    public static final String EXPORT_BEGINTIME = "btime";

    /**
     * 导出结束时间
     */
    public static final String EXPORT_ENDTIME = "etime";

    /**
     * 查询模版.
     */
    public static final String QUERY_TEMPLATE_SELECT = "elog.system.common.querytemplate.select";

    /**
     * 更新类型.
     */
    public static final String UTM_FILEUPDATE_UPDATETYPE = "utm.query.fileupdate.updateType";

    /**
     * 更新状态.
     */
    public static final String UTM_FILEUPDATE_UPDATESTATUS = "utm.query.fileupdate.updateStatus";

    /**
     * UTM版本.
     */
    public static final String UTM_FILEUPDATE_VERSION = "utm.query.fileupdate.version";

    /**
     * 告警事件级别
     */
    public static final String SYSTEM_COMMON_ALERTLEVEL = "system.common.alert.level";

    /**
     * 告警方式
     */
    public static final String SYSTEM_COMMON_ALERTTYPE = "system.common.alert.type";

    /**
     * 告警响应方式
     */
    public static final String SYSTEM_COMMON_ALERTRESPONSE = "system.common.alert.responseType";

    /**
     * 时间
     */
    public static final String SYSTEM_COMMON_TIME = "system.common.time";

    /**
     * The key sits under "system.device", not "system.common" like the alert and time keys before
     * it.
     */
    public static final String SYSTEM_TIME_ZONE = "system.device.timeZone";

    /**
     * SessionLog通过设备时间查询任务
     */
    public static final String SESSION_QUERY_BY_DEVICE_TIME = "eudemon.session.query.byDeviceTime";

    /**
     * 内容
     */
    public static final String SYSTEM_COMMON_CONTENT = "system.common.content";

    /**
     * 诊断日志——子系统
     */
    public static final String SYSTEM_LOG_SUBSYSTEM = "system.log.subSystem";

    /**
     * 诊断日志——标识
     */
    public static final String SYSTEM_LOG_IDENTITY = "system.log.identity";

    /**
     * 操作日志——IP地址
     */
    public static final String SYSTEM_OPRLOG_IPADDRESS = "system.oprlog.ipAddress";

    /**
     * 操作日志——用户名
     */
    public static final String SYSTEM_OPRLOG_USERNAME = "system.oprlog.userName";

    /**
     * 操作日志——操作
     */
    public static final String SYSTEM_OPRLOG_OPERATION = "system.oprlog.operation";

    /**
     * 操作日志——操作对象
     */
    public static final String SYSTEM_OPRLOG_OPOBJECT = "system.oprlog.opObject";

    /**
     * 操作日志——结果
     */
    public static final String SYSTEM_OPRLOG_RESULT = "system.oprlog.result";

    /**
     * 操作日志——时间
     */
    public static final String SYSTEM_OPRLOG_TIME = "system.oprlog.time";

    /**
     * Completes the run of operation-log keys that share the prefix "system.oprlog.". Its segment
     * is "content".
     */
    public static final String SYSTEM_OPRLOG_CONTENT = "system.oprlog.content";

    /**
     * 告警日志，诊断问题日志——日志级别
     */
    public static final String SYSTEM_COMMON_LOGLEVEL = "system.common.loglevel";

    /**
     * 告警设备
     */
    public static final String SYSTEM_COMMON_DEVICENAME = "system.common.device.name";

    /**
     * 告警设备类型
     */
    public static final String SYSTEM_COMMON_DEVICETYPE = "system.common.device.type";

    /**
     * 告警日志、防火墙日志、系统运行日志、应用程序日志时间.
     */
    public static final String EUDEMON_TIME = "eudemon.time";

    /**
     * 防火墙日志起始查询时间.
     */
    public static final String EUDEMON_BEGIN_TIME = "eudemon.beginTime";

    /**
     * 防火墙日志查询结束时间.
     */
    public static final String EUDEMON_END_TIME = "eudemon.endTime";

    /**
     * 会话连接日志查询type
     */
    public static final String SYSTEM_COMMON_SESSION_QUERYTYPE = "system.common.session.queryType";

    /**
     * 会话连接日志-查询类型-结束
     */
    public static final String SYSTEM_COMMON_SESSION_QUERYTYPE_END = "system.common.session.queryType.end";

    /**
     * 会话连接日志-查询类型-起始
     */
    public static final String SYSTEM_COMMON_SESSION_QUERYTYPE_BEGIN = "system.common.session.queryType.begin";

    /**
     * 会话连接日志-查询类型-时间段
     */
    public static final String SYSTEM_COMMON_SESSION_QUERYTYPE_PERIOD = "system.common.session.queryType.time.period";

    /**
     * A key in the "eudemon." namespace with the camelCase segment "logLevel".
     */
    public static final String EUDEMON_LOG_LEVEL = "eudemon.logLevel";

    /**
     * The value is "eudemon.merge.count", with "merge" as the middle segment, whatever the
     * constant name suggests.
     */
    public static final String EUDEMON_LOG_COUNT = "eudemon.merge.count";

    /**
     * Plain camelCase identifier "sessionFlowInfo". It has no dots, so it is not a resource key.
     */
    public static final String SESSION_FLOW_EXPORT_KEY = "sessionFlowInfo";

    /**
     * 报文数
     */
    public static final String SESSION_LOG_IN_PACKAGE = "eudemon.session.query.in.package";

    /**
     * 流量
     */
    public static final String SESSION_LOG_IN_BYTE = "eudemon.session.query.in.byte";

    /**
     * 报文数
     */
    public static final String SESSION_LOG_OUT_PACKAGE = "eudemon.session.query.out.package";

    /**
     * 流量
     */
    public static final String SESSION_LOG_OUT_BYTE = "eudemon.session.query.out.byte";

    /**
     * 事件趋势
     */
    public static final String EUDEMON_LOG_EVENT_TREND = "eudemon.session.query.eventTrend";

    /**
     * 用户名
     */
    public static final String EUDEMON_LOG_AAA_USERNAME = "eudemon.session.query.username";

    /**
     * 帐号
     */
    public static final String EUDEMON_LOG_AAA_ACCOUNT = "eudemon.session.query.account";

    /**
     * 事件趋势
     */
    public static final String ESESSIONLOGVIEW_EVENTTREND = "eventTrend";

    /**
     * 用户名
     */
    public static final String ESESSIONLOGVIEW_USER_NAME = "userName";

    /**
     * 帐号
     */
    public static final String ESESSIONLOGVIEW_ACCOUNT_NUMBER = "accountNumber";

    /**
     * mac地址
     */
    public static final String ESESSIONLOGVIEW_MACADDRESS = "macAddr";

    /**
     * lego查询源地址
     */
    public static final String EUDEMON_SRC_IP = "eudemon.srcIP";

    /**
     * 自定义合并策略查询NAT地址
     */
    public static final String EUDEMON_NAT_IP = "eudemon.session.mergepolicy.natIpAddress";

    /**
     * 自定义合并策略查询NAT端口
     */
    public static final String EUDEMON_NAT_PORT = "eudemon.session.mergepolicy.natPort";

    /**
     * lego查询目的地址
     */
    public static final String EUDEMON_DEST_IP = "eudemon.destIP";

    /**
     * lego查询目的端口
     */
    public static final String EUDEMON_DEST_PORT = "eudemon.destPort";

    /**
     * NAT转换后目的
     */
    public static final String EUDEMON_DEST_NAT_IP = "system.common.nat.back.destip";

    /**
     * NAT转换后端口
     */
    public static final String EUDEMON_DEST_NAT_PORT = "system.common.nat.back.destport";

    /**
     * lego查询源VPN
     */
    public static final String EUDEMON_SRC_VPN = "eudemon.session.query.srcvpn";

    /**
     * lego查询目的VPN
     */
    public static final String EUDEMON_DEST_VPN = "eudemon.session.query.dstvpn";

    /**
     * lego查询协议类型
     */
    public static final String EUDEMON_PROTOCOL_TYPE = "eudemon.session.mergepolicy.protocolType";

    /**
     * 日志类型
     */
    public static final String EUDEMON_LOG_TYPE = "eudemon.logType";

    /**
     * 攻击类型
     */
    public static final String EUDEMON_ATTACK_TYPE = "eudemon.log.common.attackType";

    /**
     * 攻击源IP地址
     */
    public static final String EUDEMON_ATTACK_SRCIP = "eudemon.log.common.attackSrcIpAddress";

    /**
     * 攻击目的IP地址
     */
    public static final String EUDEMON_ATTACK_DESTIP = "eudemon.log.common.attackDestIpAddress";

    /**
     * 攻击包接收接口端口
     */
    public static final String EUDEMON_ATTACK_RECEIVE_PORT = "eudemon.log.common.attackPackageAcceptPort";

    /**
     * IP地址
     */
    public static final String EUDEMON_IPADDRESS = "eudemon.ipAddress";

    /**
     * MAC地址
     */
    public static final String EUDEMON_MAC_ADDRESS = "eudemon.log.common.MACAddress";

    /**
     * 操作用户
     */
    public static final String EUDEMON_OPERATION_USER = "eudemon.log.common.oprateUser";

    /**
     * 登录方式
     */
    public static final String EUDEMON_LOGIN_TYPE = "eudemon.log.logquery.loginType";

    /**
     * 登录用户
     */
    public static final String EUDEMON_LOGIN_USER = "eudemon.log.logquery.loginUser";

    /**
     * 包过滤结果
     */
    public static final String EUDEMON_PACKET_FILTER_RESULT = "eudemon.log.logquery.packageFilterResult";

    /**
     * 消息中的源地址
     */
    public static final String EUDEMON_MESSAGE_SRCIP = "eudemon.message.srcIP";

    /**
     * 消息中的目的地址
     */
    public static final String EUDEMON_MESSAGE_DESTIP = "eudemon.message.destIP";

    /**
     * 源端口
     */
    public static final String EUDEMON_SRC_PORT = "eudemon.srcPort";

    /**
     * 包类型
     */
    public static final String SESSION_PACKAGE_TYPE = "eudemon.session.query.packageType";

    /**
     * ACL规则号
     */
    public static final String EUDEMON_ACL = "eudemon.log.logquery.ACLGrouppRuleNumber";

    /**
     * ACL组号
     */
    public static final String EUDEMON_ACL_GROUP = "eudemon.log.logquery.ACLGroupNumber";

    /**
     * ACL规则号
     */
    public static final String EUDEMON_ACL_RULE = "eudemon.log.logquery.ACLRuleNumber";

    /**
     * 过滤类型
     */
    public static final String EUDEMON_CONTENT_TYPE = "eudemon.log.logquery.contentFilterType";

    /**
     * 协议类型
     */
    public static final String PROTOCOL = "eudemon.protocols";

    /**
     * 协议.
     */
    public static final String UTM_IPS_PROTOCOL = "utm.define.alert.protocol";

    /**
     * 动作.
     */
    public static final String UTM_IPS_ACTION = "utm.define.action";

    /**
     * 规则.
     */
    public static final String UTM_RULE = "utm.define.rule";

    /**
     * 攻击类型.
     */
    public static final String ATTACK_TYPE = "utm.define.attack.type";

    /**
     * 攻击类型描述.
     */
    public static final String ATTACK_TYPE_DESC = "utm.define.attack.type.desc";

    /**
     * 异常行为描述.
     */
    public static final String ATTACK_BEHAVIOR_DESC = "utm.define.attack.behavior.desc";

    /**
     * 触发次数.
     */
    public static final String SHOOT_COUNT = "utm.define.shootcount";

    /**
     * 识别方法.
     */
    public static final String FILTER_METHOD = "utm.define.filter.method";

    /**
     * 过滤结果.
     */
    public static final String FILTER_RESULT = "utm.define.filter.result";

    /**
     * 出现次数.
     */
    public static final String OCCUR_COUNT = "utm.define.occur.count";

    /**
     * 过滤类型.
     */
    public static final String FILTER_TYPE = "utm.define.filter.type";

    /**
     * 过滤动作.
     */
    public static final String FILTER_ACTION = "utm.define.filter.action";

    /**
     * 用户组.
     */
    public static final String USER_GROUP = "utm.define.user.group";

    /**
     * 地址集.
     */
    public static final String ADDRESS_SET = "utm.define.addressSet";

    /**
     * 英文静态网站.
     */
    public static final String GIVEN_SITE = "utm.define.givensite";

    /**
     * IM账号.
     */
    public static final String IM_ACCOUNT = "utm.define.account";

    /**
     * 登录时间.
     */
    public static final String LOGIN_TIME = "utm.define.login.time";

    /**
     * 注销时间.
     */
    public static final String LOGOFF_TIME = "utm.define.logofftime";

    /**
     * 锁定时间.
     */
    public static final String BLOCK_TIME = "utm.define.blocktime";

    /**
     * 在线时长.
     */
    public static final String ONLINE_TIME = "utm.define.online.time";

    /**
     * 业务类型.
     */
    public static final String SERVICE_TYPE = "utm.define.service.type";

    /**
     * 操作账号.
     */
    public static final String ADMIN_ACCOUNT = "svn.query.condition.adminAccount";

    /**
     * 用户名.
     */
    public static final String USER_NAME = "svn.query.condition.userName";

    /**
     * 系统管理员账号.
     */
    public static final String SYS_ADMIN_ACCOUNT = "svn.query.condition.systemAdminAccount";

    /**
     * 业务类型.
     */
    public static final String BUSINESS_TYPE = "svn.query.condition.businessType";

    /**
     * 虚拟网关.
     */
    public static final String VIRTUAL_GATEWAY = "svn.query.condition.virtual.gateway";

    /**
     * Lego查询攻击特征内容
     */
    public static final String EUDEMON_CONTENT = "eudemon.log.logquery.content";

    /**
     * 文件名称
     */
    public static final String EXPORT_FILE_ESESSION_ONLINE = "firewall_session_log";

    /**
     * Export base name without an extension. With FILE_TYPE appended it becomes
     * "firewall_syslog.txt".
     */
    public static final String EXPORT_FILE_ESYSLOG_ONLINE = "firewall_syslog";

    /**
     * Lower-case, underscore-separated base name. With FILE_TYPE appended it becomes
     * "general_syslog.txt".
     */
    public static final String EXPORT_FILE_GSYSLOG_ONLINE = "general_syslog";

    /**
     * Base name "system_log". Appending FILE_TYPE gives "system_log.txt".
     */
    public static final String EXPORT_FILE_SYSTEMRUNLOG = "system_log";

    /**
     * Base name "operation_log". Appending FILE_TYPE gives "operation_log.txt".
     */
    public static final String EXPORT_FILE_SYSTEMOPRLOG = "operation_log";

    /**
     * 基础流量报表帮助信息.
     */
    public static final String REPORT_BASEFLOW_HELPINFO = "report.flow.baseflow.helpInfo";

    /**
     * 主机流量报表帮助信息.
     */
    public static final String REPORT_HOSTFLOW_HELPINFO = "report.flow.hostFlow.helpInfo";

    /**
     * 目的IP流量报表帮助信息.
     */
    public static final String REPORT_TARGETFLOW_HELPINFO = "report.flow.targetFlow.helpInfo";

    /**
     * 协议类型
     */
    public static final String REPORT_QUERY_PROTOCOLTYPE = "report.common.query.protocolType";

    /**
     * IP地址
     */
    public static final String REPORT_QUERY_IP = "report.common.query.idAddress";

    /**
     * 全部
     */
    public static final String REPORT_QUERY_ALL_IP = "report.common.allip";

    /**
     * 应用协议类型
     */
    public static final String REPORT_QUERY_APPPROTOCOL = "report.common.query.appProtocolType";

    /**
     * 应用流量统计帮助信息.
     */
    public static final String REPORT_APPPROTOCOL_HELPINFO = "report.flow.appFlow.helpInfo";

    /**
     * 接口
     */
    public static final String REPORT_QUERY_INTERFACE = "report.common.query.interface";

    /**
     * 接口流量报表帮助信息.
     */
    public static final String REPORT_INTERFACE_HELPINFO = "report.flow.interfaceflow.helpInfo";

    /**
     * P2P流量统计
     */
    public static final String REPORT_QUERY_P2P = "report.common.query.p2pProtocolType";

    /**
     * P2P流量报表帮助信息.
     */
    public static final String REPORT_P2P_HELPINFO = "report.flow.p2pflow.helpInfo";

    /**
     * P2P类别流量统计
     */
    public static final String REPORT_QUERY_P2PCLASS = "report.common.query.p2pClass";

    /**
     * P2P流量报表帮助信息.
     */
    public static final String REPORT_P2PCLASS_HELPINFO = "report.flow.p2pclassflow.helpInfo";

    /**
     * P2P用户流量统计
     */
    public static final String REPORT_QUERY_P2PUSER = "report.common.query.p2pUser";

    /**
     * P2P流量报表帮助信息.
     */
    public static final String REPORT_P2PUSER_HELPINFO = "report.flow.p2pUserflow.helpInfo";

    /**
     * 日志类型
     */
    public static final String REPORT_QUERY_LOG = "report.common.query.logType";

    /**
     * 日志报表 日志趋势分析帮助信息
     */
    public static final String REPORT_LOGTREND_HELPINFO = "report.log.logTrendAnalysis.helpInfo";

    /**
     * 攻击类型
     */
    public static final String REPORT_QUERY_ATTACK = "report.common.query.attackType";

    /**
     * 日志报表 攻击防范帮助信息
     */
    public static final String REPORT_ATTACKAVOID_HELPINFO = "report.log.attackAvoid.helpInfo";

    /**
     * 日志报表 匹配包过滤访问控制规则统计帮助信息
     */
    public static final String REPORT_ACL_HELPINFO = "report.log.logpckgFltrACLTchOffRuleTaxis.helpInfo";

    /**
     * 日志报表 某类型包过滤日志帮助信息
     */
    public static final String REPORT_PACKAGEFILTER_HELPINFO = "report.log.logpackageFilterProtocol.helpInfo";

    /**
     * 目的IP 日志 内容过滤报表帮助信息
     */
    public static final String REPORT_CONTENTFILTERDESTIP_HELPINFO = "report.log.logcontentFilterDestIP.helpInfo";

    /**
     * 源IP 日志 内容过滤报表帮助信息
     */
    public static final String REPORT_CONTENTFILTERSRCIP_HELPINFO = "report.log.logcontentFilterSrcIP.helpInfo";

    /**
     * CamelCase attribute name "saveTemplateType". Its text differs from FINDFORWORD_SAVEDTEMPLATE
     * ("saveTemplate"), so the two never match.
     */
    public static final String TEMPLATE_TYPE = "saveTemplateType";

    /**
     * All-lower-case "tempname". Exact lookups must not capitalise the N.
     */
    public static final String TEMPLATE_NAME = "tempname";

    /**
     * 设备类型——防火墙Plus
     */
    public static final int DEVICE_TYPEID_GSYSLOG = 100;

    /**
     * 设备类型——防火墙
     */
    public static final int DEVICE_TYPEID_EUDEMON = 101;

    /**
     * 设备类型——UTM
     */
    public static final int DEVICE_TYPEID_UTM = 1012;

    /**
     * 设备类型——NE40
     */
    public static final int DEVICE_TYPEID_NE40 = 30103;

    /**
     * 设备类型——MA5200G
     */
    public static final int DEVICE_TYPEID_MA5200G = 50701;

    /**
     * 设备类型——IDS
     */
    public static final int DEVICE_TYPEID_NIP = 50101;

    /**
     * 设备类型——SVN前台
     */
    public static final int DEVICE_TYPEID_SVN = 50201;

    /**
     * 设备类型——支持发送Trap消息的设备
     */
    public static final int DEVICE_TYPEID_SUPPORT_ALARM = 0;

    /**
     * 设备类型——防火墙
     */
    public static final int DEVICE_TYPEID_FIREWALL = 1011;

    /**
     * 设备类型——SVN前台
     * 
     */
    public static final int DEVICE_COMMON_TYPEID_SVN = 502;

    /**
     * 设备类型——AAA
     */
    public static final int DEVICE_TYPEID_AAA = 509;
    
    /**
     * 设备类型——Probe
     */
    public static final int DEVICE_COMMON_TYPEID_PROBE = 601;
    
    /**
     * 设备版本——Probe
     */
    public static final int DEVICE_VERSION_PROBE = 60101;
    
    /**
     * 版本——IDS
     */
    public static final int DEVICE_COMMON_TYPEID_SIG = 50501;
    
    /**
     * 版本——IDS
     */
    
    public static final int DEVICE_COMMON_TYPEID_SIG_FRONT = 50501;

    /**
     * 日志类型——UTM IPS
     */
    public static final int LOG_UTM_IPS = 10;

    /**
     * 日志类型——UTM 邮件审计
     */
    public static final int LOG_UTM_MAILAUDIT = 11;

    /**
     * 日志类型——UTM URL审计
     */
    public static final int LOG_UTM_URLAUDIT = 12;

    /**
     * 日志类型——UTM IM
     */
    public static final int LOG_UTM_IM = 13;

    /**
     * 日志类型——UTM QoS流量
     */
    public static final int LOG_UTM_QOS = 14;

    /**
     * 日志类型——UTM 升级
     */
    public static final int LOG_UTM_FILEUPDATE = 16;

    /**
     * 日志类型——协议识别
     */
    public static final int LOG_UTM_PROTOCOLIDENTIFY = 17;

    /**
     * 日志类型——UTM AV
     */
    public static final int LOG_UTM_AV = 18;

    /**
     * 日志类型——AAA 计费日志
     */
    public static final int LOG_AAA_BILL = 19;

    /**
     * 日志类型——NIP IDS
     */
    public static final int LOG_NIP_IDS = 1;

    /**
     * 日志类型——SVN 安全管理
     */
    public static final String LOG_SVN_ADMIN = "1";

    /**
     * 日志类型——SVN 安全接入
     */
    public static final String LOG_SVN_USER = "2";

    /**
     * 日志类型——SVN 系统日志
     */
    public static final String LOG_SVN_SYS = "3";

    /**
     * 日志类型——SVN 其他日志
     */
    public static final String LOG_SVN_OTHER = "4";

    /**
     * 会话连接日志
     */
    public static final int LOG_SESSION = 101;

    /**
     * 对Plus的一切操作
     */
    public static final int LOG_GSYSLOG = 102;

    /**
     * Singular attribute name "device". DEVICEIDS and DEVICENAMES that follow are separate, plural
     * names.
     */
    public static final String DEVICE = "device";

    /**
     * CamelCase "deviceIds" with a lower-case d in "Ids". An exact match is required.
     */
    public static final String DEVICEIDS = "deviceIds";

    /**
     * CamelCase "deviceNames". It is the name counterpart next to DEVICEIDS.
     */
    public static final String DEVICENAMES = "deviceNames";

    /**
     * ELogLegoAction主页数据加载错误
     */
    public static final String FINDFORWORD_INITERROR = "initError";

    /**
     * 告警已选设备类型集合KEY
     */
    public static final String DEVICE_TYPE = "deviceType";

    /**
     * The camelCase value "ruleName" differs in style from RULE_ID's "rule_id". Each must be used
     * with its own exact spelling.
     */
    public static final String RULE_NAME = "ruleName";

    /**
     * Uses underscore style, "rule_id", unlike the camelCase attribute names around it.
     */
    public static final String RULE_ID = "rule_id";

    /**
     * 协议类型集合KEY
     */
    public static final String PROTOCOL_TYPE = "protocolTypes";

    /**
     * Lego查询任务时，使用choosenDeviceId进行查询
     */
    public static final String ATTRIBUTE_SELECT_DEVICEID = "selectDeviceId";

    /**
     * CM设备类型查询条件
     */
    public static final String ATTRIBUTE_PROTOCOLMAP = "protocolMay";

    /**
     * 防火墙日志：查询总条数
     */
    public static final String ATTRIBUTE_QUERYTIME = "queryTime";

    /**
     * 刷新请求的总次数
     */
    public static final String IS_FRESH = "freshRequest";

    /**
     * 操作日志中记录查询端口信息的操作对象名称
     */
    public static final String OPERATE_OPOBJECT = "opObject";

    /**
     * 操作日志中记录查询端口信息的操作名称
     */
    public static final String OPERATE_OPERATION = "operation";
    
    /**
     *  查询历史任务中最大记录数
     */
    public static final String MAX_QUERY_COUNT = "maxquerycount";

    /**
     * Message key under "elog.common.querytemplate". It differs from MOD_TEMPLATE_ERROR only in
     * the "save" segment.
     */
    public static final String SAVE_TEMPLATE_ERROR = "elog.common.querytemplate.save.error";

    /**
     * Same namespace as SAVE_TEMPLATE_ERROR, with the segment "mod".
     */
    public static final String MOD_TEMPLATE_ERROR = "elog.common.querytemplate.mod.error";

    /**
     * Under "system.error.query.". Here dots separate the words "results.incomplete".
     */
    public static final String QUERY_RESULTS_INCOMPLETE_KEY = "system.error.query.results.incomplete";

    /**
     * Under "system.error.", but its last segment joins words with underscores,
     * "query_beyond_five_minutes". Lookups must keep the underscores.
     */
    public static final String QUERY_RESULTS_OVERTIME_KEY = "system.error.query_beyond_five_minutes";

    /**
     * lego调用采集接口超长ｋｅｙ
     */
    public static final String QUERY_OVERTIME_KEY = "system.error.query.overtime";

    /**
     * lego调用采集接口超长ｋｅｙ
     */
    public static final String QUERY_OVERTIME_ITERATOR_QUERY_FAILURE_KEY = "system.error.query.overtime_one_iterator_query_failure";

    /**
     * 查询时间地址不存在
     */
    public static final String SYSTEM_ERROR_QUERY_SEARCHEDTIME = "system.error.query.searchedtime";

    /**
     * 告警事件级别数组key
     */
    public static final String AUDIT_LEVELS = "auditLevels";

    /**
     * 告警事件类型数组key
     */
    public static final String AUDIT_TYPES = "auditTypes";

    /**
     * 告警目的IP
     */
    public static final String DEVICE_IP = "destIPs";

    /**
     * Probe设备
     */
    public static final String PROBE_DEVICE = "probeDevices";

    /**
     * 文件大小转换单位
     */
    public static final int FILE_SIZE_TRANSFORM_UNIT = 1024;

    /**
     * 支持最大文件大小：100M
     */
    public static final int MAX_UPLOAD_LICENSE_SIZE = 100;

    /**
     * 支持最大文件大小：5M
     */
    public static final int MAX_UPLOAD_DEVICE_SIZE = 5 * 1024;

    /**
     * Deeply nested key under "utm.define.protocolLog.". It shares that prefix with UTM_EVENTNUM.
     */
    public static final String UTM_PROIDENTIFYTYPE = "utm.define.protocolLog.identify.result";

    /**
     * UTM 目的地址
     */
    public static final String UTM_DESTIP = "utm.destIP";

    /**
     * UTM HTTP日志查询目的端口
     */
    public static final String UTM_DESTPORT = "utm.destPort";

    /**
     * UTM 协议类型
     */
    public static final String UTM_PROTO_TYPE = "utm.define.proto.type";

    /**
     * UTM 总条数
     */
    public static final String UTM_EVENTNUM = "utm.define.protocolLog.eventnum";

    /**
     * 用于向db插入 逻辑
     */
    public static final String KEYWORD_AND = "system.common.keywords.and";

    /**
     * 用于向db插入 逻辑
     */
    public static final String KEYWORD_OR = "system.common.keywords.or";

    /**
     * 用于向db插入 包含
     */
    public static final String KEYWORD_C = "C";

    /**
     * Its last segment, "contain", matches the meaning given for KEYWORD_C. The key is spelled
     * "keyWords" with a capital W, unlike KEYWORD and KEYWORD_AND. Property lookups are
     * case-sensitive, so the resource file must use this same spelling.
     */
    public static final String KEYWORD_OP_C = "system.common.keyWords.contain";

    /**
     * 用于向db插入 不包含
     */
    public static final String KEYWORD_N = "N";

    /**
     * Uses the same "system.common.keyWords." prefix, with a capital W. The last segment is
     * "containnot".
     */
    public static final String KEYWORD_OP_N = "system.common.keyWords.containnot";

    /**
     * 用于向db插入 以什么开始
     */
    public static final String KEYWORD_B = "B";

    /**
     * Same "keyWords" prefix. The segment "beginwith" matches the meaning given for KEYWORD_B.
     */
    public static final String KEYWORD_OP_B = "system.common.keyWords.beginwith";

    /**
     * 用于向db插入 以什么结束
     */
    public static final String KEYWORD_E = "E";

    /**
     * Same "keyWords" prefix. The segment "endwith" matches the meaning given for KEYWORD_E.
     */
    public static final String KEYWORD_OP_E = "system.common.keyWords.endwith";

    /**
     * 用于向db插入 正则表达式
     */
    public static final String KEYWORD_R = "R";

    /**
     * Same "keyWords" prefix. The segment is written "regrex", and lookups must use that exact
     * text.
     */
    public static final String KEYWORD_OP_R = "system.common.keyWords.regrex";

    /**
     * All-lower-case "system.common.keywords". It is the leading part of KEYWORD_AND and
     * KEYWORD_OR, but not of the "keyWords" operator keys, which differ in case.
     */
    public static final String KEYWORD = "system.common.keywords";

    /**
     * Under "elog.system.error.", while NONE_OVERTIME below uses "system.error." with no "elog."
     * prefix.
     */
    public static final String NONE_RESULT = "elog.system.error.query.none.result";

    /**
     * Under "system.error.query.none.", with the segment "overtime".
     */
    public static final String NONE_OVERTIME = "system.error.query.none.overtime";

    /**
     * 审计日志第一页默认所有设备，其查询条件deviceIds存于Session中
     */
    public static final String DEFAULT_DEVICESTATUS_DEVICEID_SESSION = "deviceStatusDeviceIDInSessionScope";

    /**
     * 事件查询没有结果
     */
    public static final String EVENT_NONE_RESULT = "elog.system.error.event.query.none.result";

    /**
     * 事件的VPN类型
     */
    public static final String VPN_ID = "eudemon.log.vpn.id";

    /**
     * 安全域
     */
    public static final String SECURITY_DOMAIN = "eudemon.log.security.domain";

    /**
     * 域方向
     */
    public static final String DOMAIN_DIRECTION = "eudemon.log.domain.direction";

    /**
     * 策略名
     */
    public static final String POLICY_ID = "eudemon.log.policy.id";

    /**
     * Uses the "system.common." namespace. RADIO_YES, under "elog.common.", is a different key.
     */
    public static final String RES_COMMON_YES = "system.common.yes";

    /**
     * The "system.common." counterpart of RADIO_NO, which uses "elog.common.no".
     */
    public static final String RES_COMMON_NO = "system.common.no";

    /**
     * 日志类型——HTTP
     */
    public static final int FILTER_HTTP = 601003;

    /**
     * 日志类型——TELNET
     */
    public static final int FILTER_TELNET = 601001;

    /**
     * 首页默认显示曲线图.
     */
    public static final int TRENDCHART = 1;

    /**
     * 首页默认显示表格图.
     */
    public static final int HISTOGRAM = 2;
    
    /**
     * 将devicetype为空时处理成版本v100r002.
     */
    public static final String DEAFALT_VERSION = "V100R002";

    /**
     * 导出查询到的数据结果超出限制
     */
    public static final String EXPORT_EXCEED_LIMIT_KEY = "system.error.query.export_exceed_limit";
    
    /** elog采集类型：通过指定参数请求elog采集 */
    public static final int COLLECTOR_TYPE_ELOG = 1;
    
    /** probe采集类型：通过指定参数请求probe采集 */
    public static final int COLLECTOR_TYPE_PROBE = 2;
    
    /** atic采集类型：通过指定参数请求atic采集 */
    public static final int COLLECTOR_TYPE_ATIC = 3;
    
    /**
     * Holds the same text, "eLogResources", as LEGO_RESOURCE. Both names therefore compare equal
     * and pick out the same value.
     */
    public static final String ELOG_RESOURCE = "eLogResources";

    
}
