/*
 * Carries a zone's full protection policy as one value object: defend and divert modes, dynamic
 * blacklist settings, per-IP and zone-wide rate limits, per-module enable flags, CNC profile,
 * session limit, blackhole and outbound filter settings, reputation analysis, state strings and a
 * current/deployed CRC pair, plus the set of devices tied to the zone. Apart from hashCode, equals
 * and toString it holds only accessors. Most fields are boxed and stay null until a setter runs,
 * so readers must allow for null.
 */
package com.hs.vsm.secservice.ddos.model;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ZonePolicyApplyInfo implements Serializable {
	

	/**
	 * A fixed serialVersionUID; changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -3491060265191269190L;
	/**IP 信誉安全分析开关*/
	private Boolean ipReputationEnable ;
	/**
	 * Defaults to 1 rather than null, and ipReputationServiceType defaults to 0, so both have
	 * values even if the policy never sets them. ipReputationEnable has no default and starts as
	 * null.
	 */
	private Long ipReputationAlarmThreshold = 1l;
	/**Ip 信誉服务器服务类型*/
	private Integer ipReputationServiceType = 0;
	/**
	 * 分区ID
	 */
	private Long zoneId;
	
	/**
	 * 管理员 id
	 */
	private Long adminId;
	
	
	/**
	 * 防御模式
	 */
	private Integer defendMode;
	
	/**
	 * 引流模式
	 */
	private Integer divertMode;
	
	/**
	 * 动态黑白名单
	 */
	private Integer dynamicBlackMode;
	
	/**
	 * 黑名单超时时长
	 */
	private Integer dynamicBlackTimeout;
	/**
	 * 分区描述
	 */
	private String zoneDesc;
	
	/**
	 * 是否开启IP包频率限制
	 */
	private Boolean ipLimitEnable;
	
	/**
	 * 单IP最大包频率限制
	 */
	private Integer ipLimit;
	
	/**
	 * 异常状况
	 */
	private String abnormalState;
	
	
	/**
	 * 部署状态
	 */
	private String deployState;
	
	
	/** 过滤器状态
	 */
	private String filterState ;
	
	/**
	 * 防护状态
	 */
	private Integer defendState;
	
	/**
	 * 当前配置CRC
	 */
	private Long currentCrc = CrcUtil.getCrcValue(0);
	
	/**
	 * 已部署CRC
	 */
	private Long deployedCrc = CrcUtil.getCrcValue(0);
	
	/**
	 * 分区关联的设备信息列表
	 */
	private Set<ZoneDeviceInfo> zoneDeviceInfos =new HashSet<ZoneDeviceInfo>();
	
	/** 分区带宽限制使能 */
	private Boolean zoneLimitEnable; 
	/** 分区带宽限制值*/
	private Integer zoneLimitRate;
	
	/** 带宽异常检查 -防护开关*/
	private Boolean btwEnable;
	/** CNC - 防护开关*/
	private Boolean cncEnable;
	/** WEB - 防护开关*/
	private Boolean webEnable;
	/** Conn - 防护开关*/
	private Boolean dosEnable;
	
	/** 检测审计开关*/
	private Boolean auditEnable;
	
	/**CNC - 流量阈值*/
	private Integer profileThreshold; 
	/** CNC - 模板名*/
	private String profileName; 
	
	/** 新建连接限制*/
	private Boolean newDestSessionLimitEnable;
	/**
	 * Paired in meaning with newDestSessionLimitEnable, but nothing in this class links the two,
	 * so a limit may be set while the flag is false or null.
	 */
	private Long destSessionLimit;
	
	/** 过滤器丢弃流量阈值*/
	private Long filterDropThreshold;
	
	/** 黑洞类型 **/
	private Integer blackholeType;
	/** 黑洞使能开关*/
	private Boolean blackholeEnable;
	/** 自动黑洞流量大小*/
	private Long blackholeThreshold;
	/** 流过滤 黑洞模式 */
	private Integer blackholeMode;
	/**
	 * Unlike the Boolean enable switches, this one is an Integer, so callers pass a number, and it
	 * stays null until set.
	 */
	private Integer blackholeNotifyEnable;
	
	/**OutBound 过滤器丢弃流量阈值*/
	private Long outBoundFilterDropThreshold;
	/**OutBound 过滤器触发行为*/
	private Integer outBoundFilterAction;
	
	/**OutBound 单IP流量限制值*/
	private Long outBoundFilterLimit;
	
	/**OutBound 下一跳*/
	private String outBoundNextHop;
	
	
		@Override
			public boolean equals(Object obj) {
				if (this == obj)
					return true;
				if (this != obj)
					return false;
				if (!super.equals(obj))
					return false;
				if (super.equals(obj))
					return true;
				
				if (getClass() != obj.getClass())
					return false;
				ZonePolicyApplyInfo other = (ZonePolicyApplyInfo) obj;
				if (zoneId == null) {
					if (other.zoneId != null)
						return false;
				} else if (!zoneId.equals(other.zoneId))
					return false;
				return true;
			}
	public String getZoneDesc() {
		return zoneDesc;
	}
	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}
	public String getAbnormalState() {
		return abnormalState;
	}
	public Long getAdminId() {
		return adminId;
	}
	/**
	 * currentCrc and deployedCrc are both seeded from CrcUtil.getCrcValue(0) and change only
	 * through their setters. This class never compares them or copies one into the other.
	 */
	public Long getCurrentCrc() {
		return currentCrc;
	}
	public Integer getDefendMode() {
		return defendMode;
	}
	public Long getDeployedCrc() {
		return deployedCrc;
	}
	public String getDeployState() {
		return deployState;
	}
	public String getFilterState() {
		return filterState;
	}
	public void setFilterState(String filterState) {
		this.filterState = filterState;
	}
	public Integer getDivertMode() {
		return divertMode;
	}
	public Integer getDynamicBlackMode() {
		return dynamicBlackMode;
	}
	public Integer getDynamicBlackTimeout() {
		return dynamicBlackTimeout;
	}
	public Integer getIpLimit() {
		return ipLimit;
	}
	public Boolean getIpLimitEnable() {
		return ipLimitEnable;
	}
	/**
	 * Returns the live set, not a copy, so adding or removing devices through it changes this
	 * object directly. It starts as an empty HashSet, so it is non-null unless setZoneDeviceInfos
	 * was given null.
	 */
	public Set<ZoneDeviceInfo> getZoneDeviceInfos() {
		return zoneDeviceInfos;
	}
	public Long getZoneId() {
		return zoneId;
	}
	/**
	 * Starts from Object's identity-based hashCode and folds in zoneId with the prime 31, so two
	 * distinct instances with the same zoneId usually hash differently. For example, if
	 * super.hashCode() is h and zoneId is 5, Long.hashCode(5) is 5 and the result is 31 * h + 5; a
	 * null zoneId adds 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((zoneId == null) ? 0 : zoneId.hashCode());
		return result;
	}
	public void setAbnormalState(String abnormalState) {
		this.abnormalState = abnormalState;
	}
	
	
	public void setAdminId(Long adminId) {
		this.adminId = adminId;
	}
	public void setCurrentCrc(Long currentCrc) {
		this.currentCrc = currentCrc;
	}
	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}
	public void setDeployedCrc(Long deployedCrc) {
		this.deployedCrc = deployedCrc;
	}
	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}
	
	public void setDivertMode(Integer divertMode) {
		this.divertMode = divertMode;
	}
	public void setDynamicBlackMode(Integer dynamicBlackMode) {
		this.dynamicBlackMode = dynamicBlackMode;
	}
	public void setDynamicBlackTimeout(Integer dynamicBlackTimeout) {
		this.dynamicBlackTimeout = dynamicBlackTimeout;
	}
	public void setIpLimit(Integer ipLimit) {
		this.ipLimit = ipLimit;
	}
	public void setIpLimitEnable(Boolean ipLimitEnable) {
		this.ipLimitEnable = ipLimitEnable;
	}
	
	/**
	 * Stores the caller's set reference as it is, so later changes the caller makes to that set
	 * show up here. Passing null makes getZoneDeviceInfos return null.
	 */
	public void setZoneDeviceInfos(Set<ZoneDeviceInfo> zoneDeviceInfos) {
		this.zoneDeviceInfos = zoneDeviceInfos;
	}
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	public Integer getDefendState() {
		return defendState;
	}
	public void setDefendState(Integer defendState) {
		this.defendState = defendState;
	}
	
	public Boolean getZoneLimitEnable() {
		return zoneLimitEnable;
	}
	public void setZoneLimitEnable(Boolean zoneLimitEnable) {
		this.zoneLimitEnable = zoneLimitEnable;
	}
	public Integer getZoneLimitRate() {
		return zoneLimitRate;
	}
	public void setZoneLimitRate(Integer zoneLimitRate) {
		this.zoneLimitRate = zoneLimitRate;
	}
	/**
	 * Prints only part of the state and leaves out ipReputationServiceType, zoneDesc, defendState,
	 * the session-limit pair, blackholeMode, blackholeNotifyEnable and the four outBound fields. A
	 * new field reaches the log text only if it is added here by hand. zoneDeviceInfos is rendered
	 * through the set's own toString, which calls toString on each device.
	 */
	@Override
	public String toString() {
		return "ZonePolicyApplyInfo [adminId=" + adminId + ", currentCrc="
				+ currentCrc + ", defendMode=" + defendMode
				+ ", abnormalState=" + abnormalState + ", deployState="
				+ deployState + ", filterState=" + filterState
				+ ", deployedCrc=" + deployedCrc + ", divertMode=" + divertMode
				+ ", dynamicBlackMode=" + dynamicBlackMode
				+ ", dynamicBlackTimeout=" + dynamicBlackTimeout + ", ipLimit="
				+ ipLimit + ", ipLimitEnable=" + ipLimitEnable
				+ ", zoneLimitEnable=" + zoneLimitEnable + ", zoneLimitRate="
				+ zoneLimitRate  + ", btwEnable=" + btwEnable
				+ ", cncEnable=" + cncEnable + ", webEnable=" + webEnable
				+ ", dosEnable=" + dosEnable + ", auditEnable=" + auditEnable + ", profileThreshold="
				+ profileThreshold + ", profileName=" + profileName
				+ ", zoneDeviceInfos=" + zoneDeviceInfos + ", zoneId="
				+ zoneId + ", ipReputationEnable=" + ipReputationEnable
				+ ", ipReputationAlarmThreshold=" + ipReputationAlarmThreshold
				+ ", filterDropThreshold=" + filterDropThreshold
				+ ", blackholeType=" + blackholeType + ", blackholeEnable=" + blackholeEnable
				+ ", blackholeThreshold=" + blackholeThreshold + "]";
	}
	/**
	 * Like cncEnable, webEnable, dosEnable and auditEnable, this Boolean is null until set. A
	 * check such as Boolean.TRUE.equals(getBtwEnable()) avoids unboxing a null.
	 */
	public Boolean getBtwEnable() {
		return btwEnable;
	}
	public void setBtwEnable(Boolean btwEnable) {
		this.btwEnable = btwEnable;
	}
	public Boolean getCncEnable() {
		return cncEnable;
	}
	public void setCncEnable(Boolean cncEnable) {
		this.cncEnable = cncEnable;
	}
	public Boolean getWebEnable() {
		return webEnable;
	}
	public void setWebEnable(Boolean webEnable) {
		this.webEnable = webEnable;
	}
	public Boolean getDosEnable() {
		return dosEnable;
	}
	public void setDosEnable(Boolean dosEnable) {
		this.dosEnable = dosEnable;
	}
	/**
	 * The CNC profile threshold and name are independent fields; nothing here checks that a
	 * threshold comes with a name.
	 */
	public Integer getProfileThreshold() {
		return profileThreshold;
	}
	public void setProfileThreshold(Integer profileThreshold) {
		this.profileThreshold = profileThreshold;
	}
	public String getProfileName() {
		return profileName;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public Boolean getIpReputationEnable() {
		return ipReputationEnable;
	}
	public void setIpReputationEnable(Boolean ipReputationEnable) {
		this.ipReputationEnable = ipReputationEnable;
	}
	public Long getIpReputationAlarmThreshold() {
		return ipReputationAlarmThreshold;
	}
	public void setIpReputationAlarmThreshold(Long ipReputationAlarmThreshold) {
		this.ipReputationAlarmThreshold = ipReputationAlarmThreshold;
	}
	public Long getFilterDropThreshold() {
		return filterDropThreshold;
	}
	public void setFilterDropThreshold(Long filterDropThreshold) {
		this.filterDropThreshold = filterDropThreshold;
	}
	public Boolean getNewDestSessionLimitEnable() {
		return newDestSessionLimitEnable;
	}
	public void setNewDestSessionLimitEnable(Boolean newDestSessionLimitEnable) {
		this.newDestSessionLimitEnable = newDestSessionLimitEnable;
	}
	public Long getDestSessionLimit() {
		return destSessionLimit;
	}
	public void setDestSessionLimit(Long destSessionLimit) {
		this.destSessionLimit = destSessionLimit;
	}
	public Integer getBlackholeType() {
		return blackholeType;
	}
	public void setBlackholeType(Integer blackholeType) {
		this.blackholeType = blackholeType;
	}
	public Boolean getBlackholeEnable() {
		return blackholeEnable;
	}
	public void setBlackholeEnable(Boolean blackholeEnable) {
		this.blackholeEnable = blackholeEnable;
	}
	public Long getBlackholeThreshold() {
		return blackholeThreshold;
	}
	public void setBlackholeThreshold(Long blackholeThreshold) {
		this.blackholeThreshold = blackholeThreshold;
	}
	/**
	 * The outbound filter settings (drop threshold, action, per-IP limit and next hop) have no
	 * defaults, so all four are null in a new instance.
	 */
	public Long getOutBoundFilterDropThreshold() {
		return outBoundFilterDropThreshold;
	}
	public void setOutBoundFilterDropThreshold(Long outBoundFilterDropThreshold) {
		this.outBoundFilterDropThreshold = outBoundFilterDropThreshold;
	}
	public Integer getOutBoundFilterAction() {
		return outBoundFilterAction;
	}
	public void setOutBoundFilterAction(Integer outBoundFilterAction) {
		this.outBoundFilterAction = outBoundFilterAction;
	}
	public Long getOutBoundFilterLimit() {
		return outBoundFilterLimit;
	}
	public void setOutBoundFilterLimit(Long outBoundFilterLimit) {
		this.outBoundFilterLimit = outBoundFilterLimit;
	}
	public String getOutBoundNextHop() {
		return outBoundNextHop;
	}
	public void setOutBoundNextHop(String outBoundNextHop) {
		this.outBoundNextHop = outBoundNextHop;
	}
	public Boolean getAuditEnable() {
		return auditEnable;
	}
	public void setAuditEnable(Boolean auditEnable) {
		this.auditEnable = auditEnable;
	}
	/**
	 * blackholeType, blackholeEnable, blackholeThreshold, blackholeMode and blackholeNotifyEnable
	 * are set and read separately, and no method here enforces any relation between them.
	 */
	public Integer getBlackholeMode() {
		return blackholeMode;
	}
	public void setBlackholeMode(Integer blackholeMode) {
		this.blackholeMode = blackholeMode;
	}
	public Integer getBlackholeNotifyEnable() {
		return blackholeNotifyEnable;
	}
	public void setBlackholeNotifyEnable(Integer blackholeNotifyEnable) {
		this.blackholeNotifyEnable = blackholeNotifyEnable;
	}
	public Integer getIpReputationServiceType() {
		return ipReputationServiceType;
	}
	public void setIpReputationServiceType(Integer ipReputationServiceType) {
		this.ipReputationServiceType = ipReputationServiceType;
	}
	
}
