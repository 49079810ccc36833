/*
 * Carries one blacklist entry: device, zone, blocked IP, port, protocol, classification, enable
 * flag and a start/end time pair. Numeric codes sit beside string fields that hold their display
 * text, and nothing in the class derives one from the other, so callers must fill both. Its public
 * string constants name status filters, attack-type codes and the IP protocol numbers 1, 6 and 17
 * for ICMP, TCP and UDP.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 有效黑名单：当前黑名单该层次生效
 * 非有效黑名单：其他设备同步给该设备，当前设备黑名单层次不是该层次
 * 已生效黑名单：其他设备同步给该设备，并已生效
 */
public class BlackListForm implements Serializable{
	
	/**
	 * 黑名单状态：全部
	 */
	public static final String BLACK_LIST_STATUS_OF_ALL="0";
	/**
	 * 黑名单状态：有效
	 */
	public static final String BLACK_LIST_STATUS_OF_NO_EFFECTIVE="1";
	/**
	 * 黑名单状态：已生效
	 */
	public static final String BLACK_LIST_STATUS_OF_EFFECTIVED="2";
	
	/**
	 * 黑名单类型：全部
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_ALL="0";

	/**
	 * HTTP_FLOOD
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_HTTP_FLOOD="3";

	/**
	 * URL监控
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_URL_MONITOR="4";

	/**
	 * TCP_FLOOD
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_TCP_CONNECTION_FLOOD="5";
	
	/**
	 * Slow attack
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_SLOW_ATTACK="6";
	
	/**
	 * HTTPS_FLOOD
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_HTTPS_FLOOD="7";
	
	/**
	 * HOST_FILTER
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_HOST_FILTER="12";
	
	/**
	 * FINGER_SHOOT
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_FINGER_SHOOT="14";
	
	/**
	 * SLOW_HTTP_FLOOD
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_SLOW_HTTP_ATTACK="15";

	/**
	 * MALWARE_ATTACK
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_MALWARE_ATTACK="16";
	/**
	 * HTTP_FILTER_DROP
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_HTTP_FILTER_DROP="17";
	/**
	 * source ip port limit drop
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_PORT_LIMIT_ATTACK="20";
	/**
	 * third party device https fingerprint learn
	 */
	public static final String BLACK_LIST_HTTPS_FINGERPRINT_LEARN="22";

	/**
	 * https server return code statistics
	 */
	public static final String BLACK_LIST_HTTPS_SERVER_RETURN_CODE_STATISTICS="21";
	
	/**
	 * 异源攻击
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_TCP_RATIO_ATTACK="23";
	/**
	 * tcp syn非正常状态verf校验
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_TCP_SESSCK_DROP="24";

	/**
	 * 单源syn_ack攻击
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_SYNACK_FLOOD="25";
	
	/**
	 * TLS_FLOOD
	 */
	public static final String BLACK_LIST_ATTACKTYPE_OF_TLS_FLOOD="26";

	/**
	 * ICMP类型
	 */
	public static final String BLACK_LIST_PROTOCOL_ICMP="1";
	
	
	
	/**
	 * TCP类型
	 */
	public static final String BLACK_LIST_PROTOCOL_TCP="6";
	
	/**
	 * UDP类型
	 */
	public static final String BLACK_LIST_PROTOCOL_UDP="17";
	

	/**
	 * Fixed serial id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private Long pkId;//唯一标志

	private String deviceIp;// 设备IP
	
	private Long zoneId;//策略id

	/**
	 * String-typed type code, kept apart from the numeric blackType field; the two are set
	 * independently.
	 */
	private String balckListType;//黑名单类型

	/**
	 * Numeric, while the status constants are strings such as "1" and "2", so a comparison needs a
	 * conversion, e.g. String.valueOf(status).equals(BLACK_LIST_STATUS_OF_EFFECTIVED) holds when
	 * status is 2.
	 */
	private Long status;//状态  1有效 ，2已生效
	
	private String blackIp;//黑名单IP
	
	private Long port;//端口号
	
	/**
	 * IP protocol number as a Long; protocol 6 matches BLACK_LIST_PROTOCOL_TCP only after
	 * conversion to the string "6".
	 */
	private Long protocol;//协议
	
	/**
	 * Display counterpart of protocol, set by callers; nothing here keeps it in step when protocol
	 * changes.
	 */
	private String protocolStr;//解析后的协议
	
	private Long blackType;//黑名单类型
	
	private String blackTypeStr;//攻击类型
	
	/**
	 * Follows the same pattern: the numeric value and enableStr are stored separately.
	 */
	private Long enable;//开启关闭
	
	private String enableStr;
	
	private Long bizId;//黑客点击监控
	
	private String serviceName;//服务名
	
	private String zoneIp;//策略ip
	
	private String zoneName;//策略名
	
	/**
	 * Stored raw; startTimeStr is supplied separately by callers, so changing one without the
	 * other leaves them inconsistent.
	 */
	private Long startTime;//生效时间（唯一标识，一个blackIp，一个startTime）
	
	private String startTimeStr;

	private Long endTime;//失效时间（唯一标识，一个blackIp，一个startTime）

	private String endTimeStr;

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public Long getBizId() {
		return bizId;
	}

	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}

	public String getProtocolStr() {
		return protocolStr;
	}

	public void setProtocolStr(String protocolStr) {
		this.protocolStr = protocolStr;
	}

	public String getBlackTypeStr() {
		return blackTypeStr;
	}

	public void setBlackTypeStr(String blackTypeStr) {
		this.blackTypeStr = blackTypeStr;
	}

	public String getEnableStr() {
		return enableStr;
	}

	public void setEnableStr(String enableStr) {
		this.enableStr = enableStr;
	}

	public String getBalckListType() {
		return balckListType;
	}

	public void setBalckListType(String balckListType) {
		this.balckListType = balckListType;
	}

	public Long getPkId() {
		return pkId;
	}

	public void setPkId(Long pkId) {
		this.pkId = pkId;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public String getBlackIp() {
		return blackIp;
	}

	public void setBlackIp(String blackIp) {
		this.blackIp = blackIp;
	}

	public Long getPort() {
		return port;
	}

	public void setPort(Long port) {
		this.port = port;
	}

	public Long getProtocol() {
		return protocol;
	}

	public void setProtocol(Long protocol) {
		this.protocol = protocol;
	}

	public Long getBlackType() {
		return blackType;
	}

	public void setBlackType(Long blackType) {
		this.blackType = blackType;
	}

	public Long getEnable() {
		return enable;
	}

	public void setEnable(Long enable) {
		this.enable = enable;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}


    /**
     * endTime and endTimeStr pair the same way as the start fields; neither accessor converts
     * between them.
     */
    public Long getEndTime()
    {
        return endTime;
    }

    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }

    public String getEndTimeStr()
    {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr)
    {
        this.endTimeStr = endTimeStr;
    }
}
