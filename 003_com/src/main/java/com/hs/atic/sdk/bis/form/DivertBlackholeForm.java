/*
 * Serializable form describing one blackhole divert rule: target IP and mask, next hop, owning
 * device and zone, mode and trigger settings, and enable and create timestamps. It also defines
 * constants for operation types, log results, status and modes. Several fields start with non-null
 * defaults. getVpn turns null into "--", and getEnableTimeStr and getCreateTimeStr reformat the
 * epoch-millisecond timestamp whenever one is set, overwriting any string stored through their
 * setters.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DivertBlackholeForm implements Serializable {
	
	public static final int DIVERT_OPER_TYPE_DEPLOY = 1;//下发
	public static final int DIVERT_OPER_TYPE_UNDO = 2;//撤销
	//日志类型
	public static final Integer DIVERT_LOG_OPER_TYPE_CREATE = 0;
	/**
	 * Log operation type codes: 0 create, 1 start, 2 stop, 3 delete.
	 */
	public static final Integer DIVERT_LOG_OPER_TYPE_START = 1;
	public static final Integer DIVERT_LOG_OPER_TYPE_STOP = 2;
	public static final Integer DIVERT_LOG_OPER_TYPE_DELETE = 3;
	public static final int DIVERT_LOG_RESULT_SUCCESS = 1;//成功
	public static final int DIVERT_LOG_RESULT_FAIL = 0;//失败
	
	public static final int DIVERT_BLACKHOLE_STATUS_ON = 1;//启用状态
	public static final int DIVERT_BLACKHOLE_STATUS_OFF = 0;//停用状态
	
	/**
	 * Its value equals the name of the blackIP field below.
	 */
	public static final String QUERY_FIELD_BLACKIP = "blackIP";//查询字段黑洞IP
	public static final int DIVERT_BLACKHOLE_MODE_STATIC = 0;//静态黑洞标志
	public static final int DIVERT_BLACKHOLE_MODE_DYNAMIC = 1;//动态黑洞标志
	public static final int BLACKHOLE_MODE_DEVICE = 0; //设备清洗
	public static final int BLACKHOLE_MODE_API = 1; //API清洗
	public static final int BLACKHOLE_MODE_INTERFACE_BOARD = 2; //接口板清洗
	public static final int DIVERT_BLACKHOLE_NP_TYPE = 1;
	
	/**
	 * Pattern used by both time-string getters: 24-hour clock, four-digit year, down to seconds.
	 */
	public static final String DATE_FORMATE = "yyyy-MM-dd HH:mm:ss";//标准时间格式
	
	private static final long serialVersionUID = -2704832769460794309L;
	
	private Long id;
	private Long deviceId;
	private Long zoneId;
	private Long enableTime;
	private String enableTimeStr;
	private String blackIP;
	private String blackMask;
	/**
	 * Stored as given; setting blackIP or blackMask does not update it.
	 */
	private String blackIPAndMask;
	private String nexthopIP;
	private String detail;
	/**
	 * A new form starts disabled, in static mode, with blackholeMode 0, vpn "--", protocol
	 * trigger, blackholeTime 0 and dynamicBlackholeMode 1; fields without an initializer start
	 * null.
	 */
	private Integer enableStatus = DIVERT_BLACKHOLE_STATUS_OFF;
	private String deviceName;
	private String deviceIP;
	private Integer mode = DIVERT_BLACKHOLE_MODE_STATIC;//0:静态黑洞 1:动态黑洞
	private Integer blackholeMode = 0; //黑洞下发模式 0：设备清洗 1：API清洗  2：接口板清洗
	private String serviceProvider;
	private String defaultScope;
	private String vpn = "--";
	private Integer blackholeThreshold;
	private Integer blackholeType;
	private boolean flowTrigger = false;//触发是否流量触发 true 流量 ，false 协议触发
	private Integer blackholeTime = 0; //黑洞时间 单位：秒
	private Integer dynamicBlackholeMode = 1;//动态黑洞下发时的模式 0：仅下发 1：下发、摘除
	private Long createTime;
	private String createTimeStr;
	
	/**
	 * Replaces a null vpn with "--" and stores it, so after setVpn(null) this getter returns "--"
	 * and the field no longer holds null.
	 */
	public String getVpn() {
		if(null == this.vpn){
			this.vpn = "--";
		}
		return vpn;
	}

	public void setVpn(String vpn) {
		this.vpn = vpn;
	}

	public Integer getMode() {
		return mode;
	}

	public void setMode(Integer mode) {
		this.mode = mode;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getNexthopIP() {
		return nexthopIP;
	}

	public void setNexthopIP(String nexthopIP) {
		this.nexthopIP = nexthopIP;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Long getEnableTime() {
		return enableTime;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setEnableTime(Long enableTime) {
		this.enableTime = enableTime;
	}

	public String getBlackIP() {
		return blackIP;
	}

	public void setBlackIP(String blackIP) {
		this.blackIP = blackIP;
	}
	
	public String getBlackMask(){
		return this.blackMask;
	}
	
	public void setBlackMask(String blackMask){
		this.blackMask = blackMask;
	}
	
	public String getBlackIPAndMask() {
		return blackIPAndMask;
	}

	public void setBlackIPAndMask(String blackIPAndMask) {
		this.blackIPAndMask = blackIPAndMask;
	}

	public Integer getEnableStatus() {
		return enableStatus;
	}

	public void setEnableStatus(Integer enableStatus) {
		this.enableStatus = enableStatus;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	/**
	 * When enableTime is non-null, formats that millisecond value in the JVM default time zone and
	 * caches the text in enableTimeStr. When enableTime is null, it returns whatever
	 * setEnableTimeStr stored, which may be null.
	 */
	public String getEnableTimeStr() {
		if(null != this.getEnableTime()){
			Date dt = new Date(this.getEnableTime());
	        // A new SimpleDateFormat is built per call rather than shared, since SimpleDateFormat
	        // is not thread-safe.
	        SimpleDateFormat sdf = new SimpleDateFormat(DivertBlackholeForm.DATE_FORMATE);
	        this.enableTimeStr = sdf.format(dt);
		}
		return this.enableTimeStr;
	}

	public void setEnableTimeStr(String enableTimeStr) {
		this.enableTimeStr = enableTimeStr;
	}

	public String getDeviceIP() {
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public Integer getBlackholeMode() {
		return blackholeMode;
	}

	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}

	public String getDefaultScope() {
		return defaultScope;
	}

	public void setDefaultScope(String defaultScope) {
		this.defaultScope = defaultScope;
	}

	public Integer getBlackholeThreshold() {
		return blackholeThreshold;
	}

	public void setBlackholeThreshold(Integer blackholeThreshold) {
		this.blackholeThreshold = blackholeThreshold;
	}

	public Integer getBlackholeType() {
		return blackholeType;
	}

	public void setBlackholeType(Integer blackholeType) {
		this.blackholeType = blackholeType;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public boolean isFlowTrigger() {
		return flowTrigger;
	}

	public void setFlowTrigger(boolean flowTrigger) {
		this.flowTrigger = flowTrigger;
	}

	public Integer getBlackholeTime() {
		return blackholeTime;
	}

	public void setBlackholeTime(Integer blackholeTime) {
		this.blackholeTime = blackholeTime;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public Integer getDynamicBlackholeMode() {
		return dynamicBlackholeMode;
	}

	public void setDynamicBlackholeMode(Integer dynamicBlackholeMode) {
		this.dynamicBlackholeMode = dynamicBlackholeMode;
	}

	/**
	 * Same derivation as getEnableTimeStr, from createTime into createTimeStr; a value set through
	 * setCreateTimeStr survives only while createTime is null.
	 */
	public String getCreateTimeStr() {
		if(null != this.getCreateTime()){
			Date dt = new Date(this.getCreateTime());
	        SimpleDateFormat sdf = new SimpleDateFormat(DivertBlackholeForm.DATE_FORMATE);
	        this.createTimeStr = sdf.format(dt);
		}
        
		return this.createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

}
