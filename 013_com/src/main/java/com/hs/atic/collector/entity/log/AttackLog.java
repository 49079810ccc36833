/*
 * Holds one attack event record: ids, zone and device, start and end times, attack and abnormal
 * types, status, drop figures, and traffic and connection peaks. It is a mutable bean with no
 * logic; every getter returns its field and every setter overwrites it. Several values appear in
 * both a numeric and a text form, and the class keeps the two apart, so whoever fills it must set
 * each one. The fields declared first, apart from displayDuration, have no access modifier, so
 * classes in this package can read and write them without the accessors.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;



/**
 * Serializable with a fixed UID. Every field is a String, Long or Integer, and each of those types
 * is serializable, so an instance can be serialized whole.
 */
public class AttackLog implements Serializable {

    private static final long serialVersionUID = 1L;

	
	/**
	 * attackLogTimes, like attackTimes and duration below, is a String rather than a number, so
	 * any arithmetic on it needs parsing first.
	 */
	String attackLogInfo;         //检查日志详情
	String attackLogTimes;		  //检查日志数量
	String abnormalAndAttackTypes; //异常指标和攻击类型
	Long pkid;
	String exactLogId;			//系统ID
	String zoneIp; //区域IP【实际显示名称】
	String deviceIp;
	Long deviceId;
	Long zoneId;
	/**
	 * These three Long times sit beside the String times abnormalStartTime, attackStartTime and
	 * endTime. Nothing in this class converts between the two forms, so updating one leaves the
	 * other unchanged.
	 */
	Long abnormalTime;
	Long attackTime;
	Long endTimeLong;
	/**
	 * Kept apart from zoneIp so the report value can differ from it; setting either one does not
	 * touch the other.
	 */
	String displayZoneIp; //区域IP【报表显示用】
	String zoneName;       //区域名称
	String abnormalStartTime;//系统异常开始时间
	String attackStartTime;// 系统攻击开始时间
	String endTime;// 攻击结束时间
	String duration;//  持续时间
	String attackTimes; // 攻击次数
	String abnormalType;// 最先发生异常  
	String attackType; // 最先发生攻击
	String status; // 系统状态
	/**
	 * These are boxed Longs, so a record without drop data holds null rather than 0. Unboxing them
	 * without a null check throws NullPointerException.
	 */
	Long dropBytes;// 丢弃流量
	Long dropPackets; // 丢弃报文
	String collectorIp; // 检测设备
	String checkExactLog; // 查看详细日志
	String flowCompare; // 流量对比
	String checkGraph; // 查看图形
	Integer devDdosType;
	String ipDomain;			// 网段域
	/**
	 * These four peaks are stored separately from the kbps and pps peak fields declared further
	 * down, and no method here keeps the two sets in step.
	 */
	Long ipInFlowPeak;          //总进流量峰值
	Long ipAttackFlowPeak;      //攻击源峰值
	Long tcpNewConnNum;			//TCP新建连接数峰值
	Long tcpCurConnNum;			//TCP当前连接数峰值
	
	/**
	 * This field is private, so unlike the fields above it is reachable only through its
	 * accessors. The same holds for bizId and the fields after it.
	 */
	private String displayDuration;
	
	public String getAttackLogInfo() {
		return attackLogInfo;
	}
	public void setAttackLogInfo(String attackLogInfo) {
		this.attackLogInfo = attackLogInfo;
	}
	public String getAttackLogTimes() {
		return attackLogTimes;
	}
	public void setAttackLogTimes(String attackLogTimes) {
		this.attackLogTimes = attackLogTimes;
	}
	public String getAbnormalAndAttackTypes() {
		return abnormalAndAttackTypes;
	}
	public void setAbnormalAndAttackTypes(String abnormalAndAttackTypes) {
		this.abnormalAndAttackTypes = abnormalAndAttackTypes;
	}
	public String getCheckExactLog() {
		return checkExactLog;
	}
	public void setCheckExactLog(String checkExactLog) {
		this.checkExactLog = checkExactLog;
	}
	public String getCheckGraph() {
		return checkGraph;
	}
	public void setCheckGraph(String checkGraph) {
		this.checkGraph = checkGraph;
	}
	public String getExactLogId() {
		return exactLogId;
	}
	public void setExactLogId(String exactLogId) {
		this.exactLogId = exactLogId;
	}
	public String getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}
	public String getDisplayZoneIp() {
		return displayZoneIp;
	}
	public void setDisplayZoneIp(String displayZoneIp) {
		this.displayZoneIp = displayZoneIp;
	}
	public String getZoneName() {
		return zoneName;
	}
	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
	public String getAbnormalStartTime() {
		return abnormalStartTime;
	}
	public void setAbnormalStartTime(String abnormalStartTime) {
		this.abnormalStartTime = abnormalStartTime;
	}
	public String getAttackStartTime() {
		return attackStartTime;
	}
	public void setAttackStartTime(String attackStartTime) {
		this.attackStartTime = attackStartTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getAttackTimes() {
		return attackTimes;
	}
	public void setAttackTimes(String attackTimes) {
		this.attackTimes = attackTimes;
	}
	public String getAbnormalType() {
		return abnormalType;
	}
	public void setAbnormalType(String abnormalType) {
		this.abnormalType = abnormalType;
	}
	public String getAttackType() {
		return attackType;
	}
	public void setAttackType(String attackType) {
		this.attackType = attackType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Long getDropBytes() {
		return dropBytes;
	}
	public void setDropBytes(Long dropBytes) {
		this.dropBytes = dropBytes;
	}
	public Long getDropPackets() {
		return dropPackets;
	}
	public void setDropPackets(Long dropPackets) {
		this.dropPackets = dropPackets;
	}
	public String getCollectorIp() {
		return collectorIp;
	}
	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}
	public Integer getDevDdosType() {
		return devDdosType;
	}
	public void setDevDdosType(Integer devDdosType) {
		this.devDdosType = devDdosType;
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
	public Long getAbnormalTime() {
		return abnormalTime;
	}
	public void setAbnormalTime(Long abnormalTime) {
		this.abnormalTime = abnormalTime;
	}
	public Long getAttackTime() {
		return attackTime;
	}
	public void setAttackTime(Long attackTime) {
		this.attackTime = attackTime;
	}
	public Long getEndTimeLong() {
		return endTimeLong;
	}
	public void setEndTimeLong(Long endTimeLong) {
		this.endTimeLong = endTimeLong;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	/**
	 * Returns only what was set; the class does not build it from duration or from the numeric
	 * times.
	 */
	public String getDisplayDuration() {
		return displayDuration;
	}
	public void setDisplayDuration(String displayDuration) {
		this.displayDuration = displayDuration;
	}
	
	public Long getPkid() {
		return pkid;
	}
	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}
	public String getFlowCompare() {
		return flowCompare;
	}
	public void setFlowCompare(String flowCompare) {
		this.flowCompare = flowCompare;
	}
	public String getIpDomain() {
		return ipDomain;
	}
	public void setIpDomain(String ipDomain) {
		this.ipDomain = ipDomain;
	}
	public Long getIpInFlowPeak() {
		return ipInFlowPeak;
	}
	public void setIpInFlowPeak(Long ipInFlowPeak) {
		this.ipInFlowPeak = ipInFlowPeak;
	}
	public Long getIpAttackFlowPeak() {
		return ipAttackFlowPeak;
	}
	public void setIpAttackFlowPeak(Long ipAttackFlowPeak) {
		this.ipAttackFlowPeak = ipAttackFlowPeak;
	}
	public Long getTcpNewConnNum() {
		return tcpNewConnNum;
	}
	public void setTcpNewConnNum(Long tcpNewConnNum) {
		this.tcpNewConnNum = tcpNewConnNum;
	}
	public Long getTcpCurConnNum() {
		return tcpCurConnNum;
	}
	public void setTcpCurConnNum(Long tcpCurConnNum) {
		this.tcpCurConnNum = tcpCurConnNum;
	}

	/** 业务ID */
	private Long bizId;

	/**
	 * bizId and the fields after it are declared beside their accessors instead of with the
	 * others. That placement has no effect at run time.
	 */
	public Long getBizId() {
		return bizId;
	}

	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}

	/** 设备类型 */
	private Integer deviceType;

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	/** 方向 */
	private Integer direction;

	/**
	 * direction, like deviceType and devDdosType, is an Integer, so null means unset. The meaning
	 * of each number is not defined here.
	 */
	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	/** 端口 */
	private String port;

	/**
	 * The port is held as a String, not a number, and nothing here checks its form.
	 */
	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	/** 入流量峰值（kbps） */
	private Long ipInPeakKbps;

	/**
	 * The inbound peak is kept in both kbps and pps. Neither is computed from the other or from
	 * ipInFlowPeak.
	 */
	public Long getIpInPeakKbps() {
		return ipInPeakKbps;
	}

	public void setIpInPeakKbps(Long ipInPeakKbps) {
		this.ipInPeakKbps = ipInPeakKbps;
	}

	/** 入流量峰值（pps） */
	private Long ipInPeakPps;

	public Long getIpInPeakPps() {
		return ipInPeakPps;
	}

	public void setIpInPeakPps(Long ipInPeakPps) {
		this.ipInPeakPps = ipInPeakPps;
	}

	/** 攻击流量峰值（kbps） */
	private Long ipAttackPeakKbps;

	public Long getIpAttackPeakKbps() {
		return ipAttackPeakKbps;
	}

	public void setIpAttackPeakKbps(Long ipAttackPeakKbps) {
		this.ipAttackPeakKbps = ipAttackPeakKbps;
	}

	/** 攻击流量峰值（pps） */
	private Long ipAttackPeakPps;

	public Long getIpAttackPeakPps() {
		return ipAttackPeakPps;
	}

	public void setIpAttackPeakPps(Long ipAttackPeakPps) {
		this.ipAttackPeakPps = ipAttackPeakPps;
	}

	/** 丢弃流量（kbps） */
	private Long dropKbps;

	/**
	 * dropKbps and dropPps are stored apart from dropBytes and dropPackets. Nothing here converts
	 * between them, so each must be set on its own.
	 */
	public Long getDropKbps() {
		return dropKbps;
	}

	public void setDropKbps(Long dropKbps) {
		this.dropKbps = dropKbps;
	}

	/** 丢弃流量（pps） */
	private Long dropPps;

	public Long getDropPps() {
		return dropPps;
	}

	public void setDropPps(Long dropPps) {
		this.dropPps = dropPps;
	}
}
