/*
 * Holds one TCP flood-defense policy as a flat set of settings: Boolean switches, Integer
 * thresholds, rates and intervals, Long identifiers, and a primitive int direction that starts at
 * 1. Values enter only through the setters and leave through the getters. No method checks ranges,
 * nulls or pairings such as a lower limit against its upper limit, so whatever a caller stores
 * comes back unchanged. getCalcCrcString and toString each render the current state as one
 * bracketed name=value text, in two different field orders and with slightly different label
 * spacing. Neither text includes id or synratioEnable, and no call order is required.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Mutable bean with no declared constructor, so Java supplies the no-argument one. Every field
 * except direction is a wrapper type with no initializer, so it reads as null until its setter
 * runs. Being Serializable, all of its non-static fields travel with an instance under Java
 * serialization.
 */
public class TcpDefendPolicyForm implements Serializable{	
	
	/**
	 * Java serialization compares this number with the one recorded in a stream. If it is changed,
	 * instances written before the change fail to deserialize with InvalidClassException. If it is
	 * kept while fields are added or removed, missing fields simply take their Java defaults on
	 * reading.
	 */
	private static final long serialVersionUID = -7695696918155443658L;

	/**
	 * synack源验证开关
	 */
	private Boolean synAckSourceEnable;

	/**
	 * synack首包验证开关
	 */
	private Boolean synAckFirstPacketCheckEnable;
	/**
	 * synack首包验证下限阀值
	 */
	private Integer synAckLowerLimit;
	/**
	 * synack首包验证上限阀值
	 */
	private Integer synAckUpperLimit;

	/**
	 * ack包中是否带有载荷（ack包内容检测） ，开关
	 */
	private Boolean ackContentCheckEnable;
	/**
	 * ack flood 告警频率
	 */
	private Integer ackFloodAlertRate;
	/**
	 * ack flood开关
	 */
	private Boolean ackFloodEnable;
	/**
	 * ack flood模式(简单防御启用关闭)
	 */
	private Integer ackFloodMode;

	/**
	 * ack流表检查（ack会话检测）
	 */
	private Boolean ackSessionCheckEnable;

	/**
	 * 防御模式
	 */
	private Integer defendMode;

	/**
	 * flow检测告警频率
	 */
	private Integer tcpDetectInterval;

	/**
	 * flow检测，统计单位时间内，满足检测条件（超过阀值）的流个数
	 */
	private Integer tcpDetectNumber;

	/**
	 * finrst flood 告警频率
	 */
	private Integer finRstFloodAlertRate;
	/**
	 * finrst flood开关
	 */
	private Boolean finRstFloodEnable;
	/**
	 * 分片攻击阀值
	 */
	private Integer fragMaxSpeed;
	
	/**
	 * 单个ip源比例检测开关
	 */
	private Boolean tcpratioEnable;
	
	/**
	 * 单个ip源比例
	 */
	private Integer tcpratioProtion;
	
	
	/**
	 * 单个ip源限制方式
	 */
	private Integer tcpratioLimitMode;
	
	/**
	 * 单个ip源限制速率
	 */
	private Integer tcpratioLimitRate;

	
	/**
	 * 异常连接检测次数
	 */
	private Integer illegalConnCount;
	/**
	 * 异常连接检测间隔(与illegalConnCount搭配)
	 * */
	private Integer illegalConnCountInterval;
	/**
	 * 异常连接检测开关
	 */
	private Boolean illegalConnEnable;
	
	/**
	 * 非法连接开关
	 */
	private Boolean illegalMinConnNumEnable;
	
	/**
	 * 非法连接连接数阈值
	 */
	private Integer illegalConnNum;
	
	/**
	 * 非法连接连接速率阈值
	 */
	private Integer illegalConnNumInterval;
	
	/**
	 * 异常会话开关
	 */
	private Boolean illegalSessionEnable;
	/** 
	 * 最大连接阀值
	 */
	private Integer maxSpeed;

	/**
	 * sack选择性应答检查开关
	 */
	private Boolean sackCheckEnable;

	/**
	 * sack最大块数
	 */
	private Integer sackCheckMaxNumber;

	/**
	 * ID值
	 */
	private Long id;

	/**
	 * serviceId值
	 */
	private Long serviceId;


	/**
	 * 慢连接检测开关，就是源攻击防护
	 */
	private Boolean slowConnectionDetectEnable;
	/**
	 * synack flood 告警频率
	 */
	private Integer synAckFloodAlertRate;
	/**
	 * synack flood开关
	 */
	private Boolean synAckFloodEnable;
	/**
	 * synflood 告警频率
	 */
	private Integer synfloodAlertRate;
	/**
	 * synflood开关
	 */
	private Boolean synfloodEnable;
	
	/** synflood mss 检测开关  */
	private Boolean mssCheckEnable;
	
	/**
	 * synflood模式(简单防御启用关闭)
	 */
	private Integer synfloodMode;
	/**
	 * 异常检测告警阀值
	 */
	private Integer tcpAbnormalAlertRate;
	/**
	 * 异常检测告警开关
	 */
	private Boolean tcpAbnormalEnable;
	/**
	 * 基础检查开关
	 */
	private Boolean tcpBasicEnable;
	/**
	 * 封禁开关
	 */
	private Boolean tcpBlock;
	/**
	 * 连接数超限开关
	 */
	private Boolean tcpConnEnable;
	/**
	 * 开关
	 */
	private Boolean tcpDefendEnable;
	/**
	 * 目的网络连接数超限开关
	 */
	private Boolean tcpDesttipEnable;
	/**
	 * 目的网络连接数超限阀值
	 */
	private Integer tcpDesttipNum;
	/**
	 * 分片检测告警频率
	 */
	private Integer tcpFragAlertRate;
	/**
	 * 分片检测开关
	 */
	private Boolean tcpFragEnable;
	/**
	 * 分片限速开关
	 */
	private Boolean tcpFragLimitEnable;
	/**
	 * 分片检测方式
	 */
	private Integer tcpFragMode;
	/**
	 * ip限速开关
	 */
	private Boolean tcpLimitEnable;
	/**
	 * 子网带宽速率百分比开关
	 */
	private Boolean tcpLimitSubEnable;
	/**
	 * 每秒目的IP新建速率超限标志
	 */
	private Boolean tcpNewDestipEnable;
	/**
	 * 每秒目的IP新建速率超限阀值
	 */
	private Integer tcpNewDestipRate;
	/**
	 * 每秒源IP新建速率超限标志
	 */
	private Boolean tcpNewSrctipEnable;
	/**
	 * 每秒源IP新建速率超限检查间隔
	 */
	private Integer tcpNewSrctipInterval;
	/**
	 * 每秒源IP新建速率超限阀值
	 */
	private Integer tcpNewSrctipRate;
	/**
	 * 代理服务检查开关
	 */
	private Boolean tcpProxyEnable;
	/**
	 * 代理服务检查比率
	 */
	private Integer tcpProxyRate;
	/**
	 * 源IP连接数超限开关
	 */
	private Boolean tcpSrctipEnable;
	/**
	 * 源IP连接数超限阀值
	 */
	private Integer tcpSrctipNum;
	/**
	 * 最大连接数
	 */
	private Integer windowSize;
	/**
	 * 最大连接数开关
	 */
	private Boolean windowSizeCheckEnable;
	
	
	/**
	 * synratio限速开关
	 */
	private Boolean synratioEnable;
	
	/**
	 * 单个ip源限制速率
	 */
	private Integer synratioLimitRate;
	
	/**
	 * 正确数据包限制阀值
	 */
	private Integer synratioLimitPackets;
	
	/**
	 * 统计时长，用于对IP源攻击的流量统计 
	 */
	private Integer synratioDuration;
	
	/**
	 * 流量统计，当错误、异常流量大于此值，检测将会判定触发告警 
	 */
	private Integer synMaxPackets;
	
	/**
	 * 超过最大包数时间统计间隔 
	 */
	private Integer synMaxPacketsDuration;
	
	/**
	 * 无效源ip加入黑名单开关 
	 */
	private Boolean synBlackListEnable;
	
	/**
	 * 超过最大包数的次数 
	 */
	private Integer synExceptionTimes;
	
	/**
	 * 总检测次数 
	 */
	private Integer synTotalCheckTimes;

	/** 目的ip新建会话是否限制标志-开关*/
	private Boolean tcpNewDestSessionLimitEnable;
	
	/** 目的ip新建会话数限制 */
	private Long tcpNewDestSessionLimit;
	
	/**  检测流量的方向，默认1 */
	private int direction = 1;
	
	/** syn首包验证下限阀值*/
	private Integer firstPacketCheckLowerLimit;
	
	/** syn首包验证上限阀值*/
	private Integer firstPacketCheckUpperLimit;
	
	/** synflood 防御模式开关*/
	private Boolean synFloodDefendModeEnable;
	
	/** syn首包验证开关*/
	private Boolean synFirstPacketCheckEnable;
	
	/** tcp首包验证开关 */
	private Boolean tcpEnable;
	
	/** tcp首包验证下限阀值 */
	private Integer tcpLowerLimit;
	
	/** tcp首包验证上限阀值 */
	private Integer tcpUpperLimit;
	
	/**会话重传检查开关*/
	private Boolean sessionCheckEnable;
	
	/**会话重传连接速率阈值*/
	private Integer sessionConnRate;
	
	/**会话重传连接速率阈值统计次数*/
	private Integer sessionCheckDuration;
	
	/**无握手攻击(ack首包检测)开关*/
	private Boolean ackCheckEnable;
	
	/**无握手攻击(ack首包检测)数据包最小阈值 */
	private Integer ackMinPacketsNum;
	
	/**无握手攻击(ack首包检测)数据包超过长度阈值 */
	private Integer bigPacketLength;
	
	/**无握手攻击(ack首包检测)数据包超过长度数据包数阈值 */
	private Integer bigPacketRatio;
	
	/**syn流 片段重组检测开关 */
	private Boolean synCheckEnable;
	
	/** syn流 对应的synPacket包数阈值*/
	private Integer synPacketsNum;
	

	/** 源ip异常数据限制开关总开关*/
	private Boolean sourceLimitEnable;
	
	/** 带宽速率限制开关 */
	private Boolean sourceLimitBandwidthEnable;
	
	/** 带宽速率限制 */
	private Integer sourceLimitBandwidthRate;
	
	/** 数据包速率限制开关 */
	private Boolean sourceLimitPacketsEnable;
	
	/** 数据包速率限制 */
	private Integer sourceLimitPacketsRate;
	
	/** 恶意包次数限制*/
	private Integer sourceLimitIllegalTimes;
	
	/** 总共包次数限制*/
	private Integer sourceLimitTotalTimes;
	
	/** 攻击包检测窗口时间*/
	private Integer sourceLimitInterval;
	
	/** synack异常会话开关*/
	private Boolean synAckIllegalSessionEnable;

	
	/** 新连接次数 */
	private Integer synAckIllegalConnCount;
	
	/** 新连接检测窗口 */
	private Integer synAckIllegalConnCountInterval;
	
	/** 三次握手失败次数 */
	private Integer synAckIllegalConnNum;
	
	/** 三次握手检测窗口 */
	private Integer synAckIllegalConnNumInterval;
 
	/**
	 * Returns the stored wrapper as is, which is null when the setter never ran. Unboxing it
	 * straight into a boolean would throw NullPointerException, and that holds for every Boolean
	 * getter in this class.
	 */
	public Boolean getSynAckSourceEnable() {
		return synAckSourceEnable;
	}


	/**
	 * Plain assignment with no check. Null is accepted and later appears as the text "null" in
	 * both getCalcCrcString and toString.
	 */
	public void setSynAckSourceEnable(Boolean synAckSourceEnable) {
		this.synAckSourceEnable = synAckSourceEnable;
	}
	
	/**
	 * Works together with synAckLowerLimit and synAckUpperLimit below. The three are independent
	 * fields, so turning this switch on does not require either limit to be set.
	 */
	public Boolean getSynAckFirstPacketCheckEnable() {
		return synAckFirstPacketCheckEnable;
	}



	public void setSynAckFirstPacketCheckEnable(Boolean synAckFirstPacketCheckEnable) {
		this.synAckFirstPacketCheckEnable = synAckFirstPacketCheckEnable;
	}



	/**
	 * Lower bound of the SYN-ACK first-packet window. Nothing compares it with synAckUpperLimit,
	 * so for example lower 100 with upper 50 is stored and returned exactly as given.
	 */
	public Integer getSynAckLowerLimit() {
		return synAckLowerLimit;
	}



	/**
	 * Stores the value unchecked; zero and negative numbers are kept as they are.
	 */
	public void setSynAckLowerLimit(Integer synAckLowerLimit) {
		this.synAckLowerLimit = synAckLowerLimit;
	}



	public Integer getSynAckUpperLimit() {
		return synAckUpperLimit;
	}



	/**
	 * Stores the upper bound unchecked. Any ordering rule between the two SYN-ACK limits must be
	 * enforced by whoever fills this form.
	 */
	public void setSynAckUpperLimit(Integer synAckUpperLimit) {
		this.synAckUpperLimit = synAckUpperLimit;
	}



	/**
	 * The matching setter for this field sits further down, after getWindowSizeCheckEnable, as do
	 * the setters for most fields from here to getWindowSize, so look up the pair by name rather
	 * than by position.
	 */
	public Boolean getAckContentCheckEnable() {
		return ackContentCheckEnable;
	}
	


	



	/**
	 * Alert rate for the ACK flood check. It is independent of ackFloodEnable, so a rate can be
	 * stored while that switch is off or null.
	 */
	public Integer getAckFloodAlertRate() {
		return ackFloodAlertRate;
	}



	public Boolean getAckFloodEnable() {
		return ackFloodEnable;
	}



	/**
	 * Integer mode for ACK flood handling. This class attaches no meaning to particular values and
	 * passes any number through unchanged.
	 */
	public Integer getAckFloodMode() {
		return ackFloodMode;
	}



	public Boolean getAckSessionCheckEnable() {
		return ackSessionCheckEnable;
	}



	/**
	 * Integer defense mode passed through unchanged. In getCalcCrcString it is printed right after
	 * ackFloodMode, but in toString it comes after ackContentCheckEnable, which is one reason the
	 * two texts differ for the same state.
	 */
	public Integer getDefendMode() {
		return defendMode;
	}



	/**
	 * FIN/RST flood alert rate, paired with finRstFloodEnable; each can be set without the other.
	 */
	public Integer getFinRstFloodAlertRate() {
		return finRstFloodAlertRate;
	}



	public Boolean getFinRstFloodEnable() {
		return finRstFloodEnable;
	}



	/**
	 * Fragment attack threshold. It appears after the tcpratio fields in getCalcCrcString but
	 * before them in toString.
	 */
	public Integer getFragMaxSpeed() {
		return fragMaxSpeed;
	}



	/**
	 * Database-style identifier. It is left out of both getCalcCrcString and toString, so two
	 * forms that differ only in id produce identical text from both methods.
	 */
	public Long getId() {
		return id;
	}



	/**
	 * Count for the abnormal-connection check. It is meant to be read together with
	 * illegalConnCountInterval, and neither value is checked against the other.
	 */
	public Integer getIllegalConnCount() {
		return illegalConnCount;
	}



	public Integer getIllegalConnCountInterval() {
		return illegalConnCountInterval;
	}



	/**
	 * Switch for the abnormal-connection check. It is stored separately from
	 * illegalMinConnNumEnable and illegalSessionEnable, and nothing here makes one depend on
	 * another.
	 */
	public Boolean getIllegalConnEnable() {
		return illegalConnEnable;
	}



	public Integer getIllegalConnNum() {
		return illegalConnNum;
	}



	public Integer getIllegalConnNumInterval() {
		return illegalConnNumInterval;
	}



	/**
	 * Only getCalcCrcString prints this switch. toString skips it, so changing it alters the first
	 * text but not the second.
	 */
	public Boolean getIllegalMinConnNumEnable() {
		return illegalMinConnNumEnable;
	}



	public Boolean getIllegalSessionEnable() {
		return illegalSessionEnable;
	}



	/**
	 * Maximum connection threshold. Like the other Integer thresholds it may be null, zero or
	 * negative, since the setter does no checking.
	 */
	public Integer getMaxSpeed() {
		return maxSpeed;
	}



	public Boolean getSackCheckEnable() {
		return sackCheckEnable;
	}



	public Integer getSackCheckMaxNumber() {
		return sackCheckMaxNumber;
	}



	/**
	 * Service identifier; unlike id, it is printed in both text methods, so it takes part in any
	 * comparison of their output.
	 */
	public Long getServiceId() {
		return serviceId;
	}



	/**
	 * Slow-connection detection switch. It is a plain Boolean field with no link to any other
	 * field in this class.
	 */
	public Boolean getSlowConnectionDetectEnable() {
		return slowConnectionDetectEnable;
	}



	public Integer getSynAckFloodAlertRate() {
		return synAckFloodAlertRate;
	}



	public Boolean getSynAckFloodEnable() {
		return synAckFloodEnable;
	}



	public Integer getSynfloodAlertRate() {
		return synfloodAlertRate;
	}



	public Boolean getSynfloodEnable() {
		return synfloodEnable;
	}



	/**
	 * Integer SYN flood mode passed through unchanged. In getCalcCrcString mssCheckEnable sits
	 * near the end, while toString prints it just before this value.
	 */
	public Integer getSynfloodMode() {
		return synfloodMode;
	}



	/**
	 * This SYN first-packet switch pairs with firstPacketCheckLowerLimit and
	 * firstPacketCheckUpperLimit, whose accessors are near getDirection, not next to this one.
	 */
	public Boolean getSynFirstPacketCheckEnable() {
		return synFirstPacketCheckEnable;
	}



	public Integer getTcpAbnormalAlertRate() {
		return tcpAbnormalAlertRate;
	}



	public Boolean getTcpAbnormalEnable() {
		return tcpAbnormalEnable;
	}



	public Boolean getTcpBasicEnable() {
		return tcpBasicEnable;
	}



	/**
	 * Blocking switch stored independently of every detection switch. Setting it does not turn on
	 * or require any other field.
	 */
	public Boolean getTcpBlock() {
		return tcpBlock;
	}



	public Boolean getTcpConnEnable() {
		return tcpConnEnable;
	}



	/**
	 * Overall TCP defense switch. Nothing in this class reads it to ignore or clear other
	 * settings, so sub-switches keep their values whatever it holds.
	 */
	public Boolean getTcpDefendEnable() {
		return tcpDefendEnable;
	}



	public Boolean getTcpDesttipEnable() {
		return tcpDesttipEnable;
	}



	public Integer getTcpDesttipNum() {
		return tcpDesttipNum;
	}



	/**
	 * Alert interval for flow detection. It pairs with tcpDetectNumber, the count of flows over
	 * threshold in a time unit, and neither is checked against the other.
	 */
	public Integer getTcpDetectInterval() {
		return tcpDetectInterval;
	}



	public Integer getTcpDetectNumber() {
		return tcpDetectNumber;
	}



	public Integer getTcpFragAlertRate() {
		return tcpFragAlertRate;
	}



	public Boolean getTcpFragEnable() {
		return tcpFragEnable;
	}



	public Boolean getTcpFragLimitEnable() {
		return tcpFragLimitEnable;
	}



	/**
	 * Integer fragment detection mode, passed through without interpretation.
	 */
	public Integer getTcpFragMode() {
		return tcpFragMode;
	}



	public Boolean getTcpLimitEnable() {
		return tcpLimitEnable;
	}



	public Boolean getTcpLimitSubEnable() {
		return tcpLimitSubEnable;
	}



	public Boolean getTcpNewDestipEnable() {
		return tcpNewDestipEnable;
	}



	public Integer getTcpNewDestipRate() {
		return tcpNewDestipRate;
	}



	public Boolean getTcpNewSrctipEnable() {
		return tcpNewSrctipEnable;
	}



	/**
	 * Check interval for the new-connection rate per source IP. It is read together with
	 * tcpNewSrctipRate and tcpNewSrctipEnable, but all three are set independently.
	 */
	public Integer getTcpNewSrctipInterval() {
		return tcpNewSrctipInterval;
	}



	public Integer getTcpNewSrctipRate() {
		return tcpNewSrctipRate;
	}



	public Boolean getTcpProxyEnable() {
		return tcpProxyEnable;
	}



	public Integer getTcpProxyRate() {
		return tcpProxyRate;
	}
	
	
	
	/**
	 * Per-source ratio switch. It is grouped with tcpratioProtion, tcpratioLimitMode and
	 * tcpratioLimitRate, and all four appear in both text methods.
	 */
	public Boolean getTcpratioEnable() {
		return tcpratioEnable;
	}
	
	/**
	 * Unlike the other synratio fields, this switch is printed by neither getCalcCrcString nor
	 * toString, so toggling it leaves both texts unchanged.
	 */
	public Boolean getSynratioEnable() {
		return synratioEnable;
	}

	public Integer getTcpratioLimitMode() {
		return tcpratioLimitMode;
	}

	public Integer getTcpratioLimitRate() {
		return tcpratioLimitRate;
	}

	public Integer getTcpratioProtion() {
		return tcpratioProtion;
	}

	
	
	
	
	
	
	/**
	 * Getter and setter for the MSS check switch sit together here, unlike the split layout of the
	 * surrounding accessors.
	 */
	public Boolean getMssCheckEnable() {
		return mssCheckEnable;
	}

	public void setMssCheckEnable(Boolean mssCheckEnable) {
		this.mssCheckEnable = mssCheckEnable;
	}

	public Boolean getTcpSrctipEnable() {
		return tcpSrctipEnable;
	}



	public Integer getTcpSrctipNum() {
		return tcpSrctipNum;
	}



	/**
	 * Despite the field comment, this Integer is stored and returned with no meaning attached;
	 * windowSizeCheckEnable is its switch.
	 */
	public Integer getWindowSize() {
		return windowSize;
	}



	public Boolean getWindowSizeCheckEnable() {
		return windowSizeCheckEnable;
	}



	/**
	 * Start of the block of setters for fields whose getters appear earlier. Each is a single
	 * assignment, so the form stays whatever the caller last wrote.
	 */
	public void setAckContentCheckEnable(Boolean ackContentCheckEnable) {
		this.ackContentCheckEnable = ackContentCheckEnable;
	}



	public void setAckFloodAlertRate(Integer ackFloodAlertRate) {
		this.ackFloodAlertRate = ackFloodAlertRate;
	}



	public void setAckFloodEnable(Boolean ackFloodEnable) {
		this.ackFloodEnable = ackFloodEnable;
	}



	public void setAckFloodMode(Integer ackFloodMode) {
		this.ackFloodMode = ackFloodMode;
	}



	public void setAckSessionCheckEnable(Boolean ackSessionCheckEnable) {
		this.ackSessionCheckEnable = ackSessionCheckEnable;
	}



	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}



	public void setFinRstFloodAlertRate(Integer finRstFloodAlertRate) {
		this.finRstFloodAlertRate = finRstFloodAlertRate;
	}



	public void setFinRstFloodEnable(Boolean finRstFloodEnable) {
		this.finRstFloodEnable = finRstFloodEnable;
	}



	public void setFragMaxSpeed(Integer fragMaxSpeed) {
		this.fragMaxSpeed = fragMaxSpeed;
	}



	/**
	 * Sets the identifier, which has no effect on either text method because neither prints it.
	 */
	public void setId(Long id) {
		this.id = id;
	}



	public void setIllegalConnCount(Integer illegalConnCount) {
		this.illegalConnCount = illegalConnCount;
	}



	public void setIllegalConnCountInterval(Integer illegalConnCountInterval) {
		this.illegalConnCountInterval = illegalConnCountInterval;
	}



	public void setIllegalConnEnable(Boolean illegalConnEnable) {
		this.illegalConnEnable = illegalConnEnable;
	}



	public void setIllegalConnNum(Integer illegalConnNum) {
		this.illegalConnNum = illegalConnNum;
	}



	public void setIllegalConnNumInterval(Integer illegalConnNumInterval) {
		this.illegalConnNumInterval = illegalConnNumInterval;
	}



	public void setIllegalMinConnNumEnable(Boolean illegalMinConnNumEnable) {
		this.illegalMinConnNumEnable = illegalMinConnNumEnable;
	}



	public void setIllegalSessionEnable(Boolean illegalSessionEnable) {
		this.illegalSessionEnable = illegalSessionEnable;
	}



	public void setMaxSpeed(Integer maxSpeed) {
		this.maxSpeed = maxSpeed;
	}



	public void setSackCheckEnable(Boolean sackCheckEnable) {
		this.sackCheckEnable = sackCheckEnable;
	}



	public void setSackCheckMaxNumber(Integer sackCheckMaxNumber) {
		this.sackCheckMaxNumber = sackCheckMaxNumber;
	}



	/**
	 * Sets the service identifier, which, unlike id, does change the output of both text methods.
	 */
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}



	public void setSlowConnectionDetectEnable(Boolean slowConnectionDetectEnable) {
		this.slowConnectionDetectEnable = slowConnectionDetectEnable;
	}



	public void setSynAckFloodAlertRate(Integer synAckFloodAlertRate) {
		this.synAckFloodAlertRate = synAckFloodAlertRate;
	}



	public void setSynAckFloodEnable(Boolean synAckFloodEnable) {
		this.synAckFloodEnable = synAckFloodEnable;
	}



	public void setSynfloodAlertRate(Integer synfloodAlertRate) {
		this.synfloodAlertRate = synfloodAlertRate;
	}



	public void setSynfloodEnable(Boolean synfloodEnable) {
		this.synfloodEnable = synfloodEnable;
	}



	public void setSynfloodMode(Integer synfloodMode) {
		this.synfloodMode = synfloodMode;
	}



	public void setSynFirstPacketCheckEnable(Boolean synFirstPacketCheckEnable) {
		this.synFirstPacketCheckEnable = synFirstPacketCheckEnable;
	}



	public void setTcpAbnormalAlertRate(Integer tcpAbnormalAlertRate) {
		this.tcpAbnormalAlertRate = tcpAbnormalAlertRate;
	}



	public void setTcpAbnormalEnable(Boolean tcpAbnormalEnable) {
		this.tcpAbnormalEnable = tcpAbnormalEnable;
	}



	public void setTcpBasicEnable(Boolean tcpBasicEnable) {
		this.tcpBasicEnable = tcpBasicEnable;
	}



	public void setTcpBlock(Boolean tcpBlock) {
		this.tcpBlock = tcpBlock;
	}



	public void setTcpConnEnable(Boolean tcpConnEnable) {
		this.tcpConnEnable = tcpConnEnable;
	}



	public void setTcpDefendEnable(Boolean tcpDefendEnable) {
		this.tcpDefendEnable = tcpDefendEnable;
	}



	public void setTcpDesttipEnable(Boolean tcpDesttipEnable) {
		this.tcpDesttipEnable = tcpDesttipEnable;
	}



	public void setTcpDesttipNum(Integer tcpDesttipNum) {
		this.tcpDesttipNum = tcpDesttipNum;
	}



	public void setTcpDetectInterval(Integer tcpDetectInterval) {
		this.tcpDetectInterval = tcpDetectInterval;
	}



	public void setTcpDetectNumber(Integer tcpDetectNumber) {
		this.tcpDetectNumber = tcpDetectNumber;
	}



	public void setTcpFragAlertRate(Integer tcpFragAlertRate) {
		this.tcpFragAlertRate = tcpFragAlertRate;
	}



	public void setTcpFragEnable(Boolean tcpFragEnable) {
		this.tcpFragEnable = tcpFragEnable;
	}



	public void setTcpFragLimitEnable(Boolean tcpFragLimitEnable) {
		this.tcpFragLimitEnable = tcpFragLimitEnable;
	}



	public void setTcpFragMode(Integer tcpFragMode) {
		this.tcpFragMode = tcpFragMode;
	}



	public void setTcpLimitEnable(Boolean tcpLimitEnable) {
		this.tcpLimitEnable = tcpLimitEnable;
	}



	public void setTcpLimitSubEnable(Boolean tcpLimitSubEnable) {
		this.tcpLimitSubEnable = tcpLimitSubEnable;
	}



	public void setTcpNewDestipEnable(Boolean tcpNewDestipEnable) {
		this.tcpNewDestipEnable = tcpNewDestipEnable;
	}



	public void setTcpNewDestipRate(Integer tcpNewDestipRate) {
		this.tcpNewDestipRate = tcpNewDestipRate;
	}



	public void setTcpNewSrctipEnable(Boolean tcpNewSrctipEnable) {
		this.tcpNewSrctipEnable = tcpNewSrctipEnable;
	}



	public void setTcpNewSrctipInterval(Integer tcpNewSrctipInterval) {
		this.tcpNewSrctipInterval = tcpNewSrctipInterval;
	}



	public void setTcpNewSrctipRate(Integer tcpNewSrctipRate) {
		this.tcpNewSrctipRate = tcpNewSrctipRate;
	}



	public void setTcpProxyEnable(Boolean tcpProxyEnable) {
		this.tcpProxyEnable = tcpProxyEnable;
	}



	public void setTcpProxyRate(Integer tcpProxyRate) {
		this.tcpProxyRate = tcpProxyRate;
	}



	/**
	 * Sets the per-source ratio switch. Its value is copied into both texts, while its neighbour
	 * synratioEnable is not copied into either.
	 */
	public void setTcpratioEnable(Boolean tcpratioEnable) {
		this.tcpratioEnable = tcpratioEnable;
	}
	
	public void setSynratioEnable(Boolean synratioEnable) {
		this.synratioEnable = synratioEnable;
	}

	public void setTcpratioLimitMode(Integer tcpratioLimitMode) {
		this.tcpratioLimitMode = tcpratioLimitMode;
	}
	
	

	public void setTcpratioLimitRate(Integer tcpratioLimitRate) {
		this.tcpratioLimitRate = tcpratioLimitRate;
	}

	public void setTcpratioProtion(Integer tcpratioProtion) {
		this.tcpratioProtion = tcpratioProtion;
	}

	public void setTcpSrctipEnable(Boolean tcpSrctipEnable) {
		this.tcpSrctipEnable = tcpSrctipEnable;
	}



	public void setTcpSrctipNum(Integer tcpSrctipNum) {
		this.tcpSrctipNum = tcpSrctipNum;
	}



	/**
	 * SYN ratio limit rate, read together with synratioLimitPackets and synratioDuration. All
	 * three are free-standing Integers with no cross-checking.
	 */
	public Integer getSynratioLimitRate() {
		return synratioLimitRate;
	}



	public void setSynratioLimitRate(Integer synratioLimitRate) {
		this.synratioLimitRate = synratioLimitRate;
	}



	public Integer getSynratioLimitPackets() {
		return synratioLimitPackets;
	}



	public void setSynratioLimitPackets(Integer synratioLimitPackets) {
		this.synratioLimitPackets = synratioLimitPackets;
	}



	public Integer getSynratioDuration() {
		return synratioDuration;
	}



	public void setSynratioDuration(Integer synratioDuration) {
		this.synratioDuration = synratioDuration;
	}



	/**
	 * Packet count above which error or abnormal traffic counts as an exception. It pairs with
	 * synMaxPacketsDuration as its time window.
	 */
	public Integer getSynMaxPackets() {
		return synMaxPackets;
	}



	public void setSynMaxPackets(Integer synMaxPackets) {
		this.synMaxPackets = synMaxPackets;
	}



	public Integer getSynMaxPacketsDuration() {
		return synMaxPacketsDuration;
	}



	public void setSynMaxPacketsDuration(Integer synMaxPacketsDuration) {
		this.synMaxPacketsDuration = synMaxPacketsDuration;
	}



	/**
	 * Blacklist switch for invalid sources. Like the other switches, a null here is kept and
	 * printed as "null".
	 */
	public Boolean getSynBlackListEnable() {
		return synBlackListEnable;
	}



	public void setSynBlackListEnable(Boolean synBlackListEnable) {
		this.synBlackListEnable = synBlackListEnable;
	}



	/**
	 * Exception count read against synTotalCheckTimes. For example, values 3 and 10 are stored as
	 * given, with no check that the first does not exceed the second.
	 */
	public Integer getSynExceptionTimes() {
		return synExceptionTimes;
	}



	public void setSynExceptionTimes(Integer synExceptionTimes) {
		this.synExceptionTimes = synExceptionTimes;
	}



	public Integer getSynTotalCheckTimes() {
		return synTotalCheckTimes;
	}



	public void setSynTotalCheckTimes(Integer synTotalCheckTimes) {
		this.synTotalCheckTimes = synTotalCheckTimes;
	}



	public void setWindowSize(Integer windowSize) {
		this.windowSize = windowSize;
	}



	public void setWindowSizeCheckEnable(Boolean windowSizeCheckEnable) {
		this.windowSizeCheckEnable = windowSizeCheckEnable;
	}



	public Boolean getTcpNewDestSessionLimitEnable() {
		return tcpNewDestSessionLimitEnable;
	}



	public void setTcpNewDestSessionLimitEnable(Boolean tcpNewDestSessionLimitEnable) {
		this.tcpNewDestSessionLimitEnable = tcpNewDestSessionLimitEnable;
	}



	/**
	 * The only threshold typed as Long, so it is printed in full and can exceed Integer.MAX_VALUE.
	 */
	public Long getTcpNewDestSessionLimit() {
		return tcpNewDestSessionLimit;
	}



	public void setTcpNewDestSessionLimit(Long tcpNewDestSessionLimit) {
		this.tcpNewDestSessionLimit = tcpNewDestSessionLimit;
	}



	/**
	 * The only primitive among the instance fields. It never returns null and yields 1 on a fresh
	 * instance until setDirection runs. Under Java serialization the initializer does not run on
	 * reading, so a stream written without this field gives 0, not 1.
	 */
	public int getDirection() {
		return direction;
	}



	/**
	 * Accepts any int, including 0 and negatives, with no range check. The stored value replaces
	 * the default of 1.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Lower bound for the SYN first-packet check enabled by synFirstPacketCheckEnable. It is not
	 * compared with firstPacketCheckUpperLimit.
	 */
	public Integer getFirstPacketCheckLowerLimit() {
		return firstPacketCheckLowerLimit;
	}



	public void setFirstPacketCheckLowerLimit(Integer firstPacketCheckLowerLimit) {
		this.firstPacketCheckLowerLimit = firstPacketCheckLowerLimit;
	}



	public Integer getFirstPacketCheckUpperLimit() {
		return firstPacketCheckUpperLimit;
	}
	
	

	public void setFirstPacketCheckUpperLimit(Integer firstPacketCheckUpperLimit) {
		this.firstPacketCheckUpperLimit = firstPacketCheckUpperLimit;
	}



	/**
	 * TCP first-packet switch, paired with tcpLowerLimit and tcpUpperLimit. As with the SYN and
	 * SYN-ACK variants, nothing enforces lower below upper.
	 */
	public Boolean getTcpEnable() {
		return tcpEnable;
	}



	public void setTcpEnable(Boolean tcpEnable) {
		this.tcpEnable = tcpEnable;
	}



	public Integer getTcpLowerLimit() {
		return tcpLowerLimit;
	}



	public void setTcpLowerLimit(Integer tcpLowerLimit) {
		this.tcpLowerLimit = tcpLowerLimit;
	}



	public Integer getTcpUpperLimit() {
		return tcpUpperLimit;
	}



	public void setTcpUpperLimit(Integer tcpUpperLimit) {
		this.tcpUpperLimit = tcpUpperLimit;
	}



	/**
	 * Session retransmission check switch, read with sessionConnRate and sessionCheckDuration. The
	 * three are set independently.
	 */
	public Boolean getSessionCheckEnable() {
		return sessionCheckEnable;
	}



	public void setSessionCheckEnable(Boolean sessionCheckEnable) {
		this.sessionCheckEnable = sessionCheckEnable;
	}



	public Integer getSessionConnRate() {
		return sessionConnRate;
	}



	public void setSessionConnRate(Integer sessionConnRate) {
		this.sessionConnRate = sessionConnRate;
	}



	public Integer getSessionCheckDuration() {
		return sessionCheckDuration;
	}



	public void setSessionCheckDuration(Integer sessionCheckDuration) {
		this.sessionCheckDuration = sessionCheckDuration;
	}



	/**
	 * Check for ACK-first traffic without a handshake. It is grouped with ackMinPacketsNum,
	 * bigPacketLength and bigPacketRatio, all plain Integers.
	 */
	public Boolean getAckCheckEnable() {
		return ackCheckEnable;
	}



	public void setAckCheckEnable(Boolean ackCheckEnable) {
		this.ackCheckEnable = ackCheckEnable;
	}



	public Integer getAckMinPacketsNum() {
		return ackMinPacketsNum;
	}



	public void setAckMinPacketsNum(Integer ackMinPacketsNum) {
		this.ackMinPacketsNum = ackMinPacketsNum;
	}



	public Integer getBigPacketLength() {
		return bigPacketLength;
	}



	public void setBigPacketLength(Integer bigPacketLength) {
		this.bigPacketLength = bigPacketLength;
	}



	/**
	 * Count of packets over bigPacketLength. Nothing here relates it to ackMinPacketsNum, so any
	 * combination is kept.
	 */
	public Integer getBigPacketRatio() {
		return bigPacketRatio;
	}



	public void setBigPacketRatio(Integer bigPacketRatio) {
		this.bigPacketRatio = bigPacketRatio;
	}



	/**
	 * Fragment reassembly check for SYN flows, paired with synPacketsNum as its packet threshold.
	 */
	public Boolean getSynCheckEnable() {
		return synCheckEnable;
	}



	public void setSynCheckEnable(Boolean synCheckEnable) {
		this.synCheckEnable = synCheckEnable;
	}



	public Integer getSynPacketsNum() {
		return synPacketsNum;
	}



	public void setSynPacketsNum(Integer synPacketsNum) {
		this.synPacketsNum = synPacketsNum;
	}



	/**
	 * Master switch for per-source limits. The bandwidth and packet sub-switches below are
	 * separate fields, and nothing in this class clears or ignores them when this one is false.
	 */
	public Boolean getSourceLimitEnable() {
		return sourceLimitEnable;
	}



	public void setSourceLimitEnable(Boolean sourceLimitEnable) {
		this.sourceLimitEnable = sourceLimitEnable;
	}



	public Boolean getSourceLimitBandwidthEnable() {
		return sourceLimitBandwidthEnable;
	}



	public void setSourceLimitBandwidthEnable(Boolean sourceLimitBandwidthEnable) {
		this.sourceLimitBandwidthEnable = sourceLimitBandwidthEnable;
	}



	public Integer getSourceLimitBandwidthRate() {
		return sourceLimitBandwidthRate;
	}



	public void setSourceLimitBandwidthRate(Integer sourceLimitBandwidthRate) {
		this.sourceLimitBandwidthRate = sourceLimitBandwidthRate;
	}



	public Boolean getSourceLimitPacketsEnable() {
		return sourceLimitPacketsEnable;
	}



	public void setSourceLimitPacketsEnable(Boolean sourceLimitPacketsEnable) {
		this.sourceLimitPacketsEnable = sourceLimitPacketsEnable;
	}



	public Integer getSourceLimitPacketsRate() {
		return sourceLimitPacketsRate;
	}



	public void setSourceLimitPacketsRate(Integer sourceLimitPacketsRate) {
		this.sourceLimitPacketsRate = sourceLimitPacketsRate;
	}



	/**
	 * Malicious-packet count limit, read against sourceLimitTotalTimes within the window
	 * sourceLimitInterval. No ratio or order between them is enforced.
	 */
	public Integer getSourceLimitIllegalTimes() {
		return sourceLimitIllegalTimes;
	}



	public void setSourceLimitIllegalTimes(Integer sourceLimitIllegalTimes) {
		this.sourceLimitIllegalTimes = sourceLimitIllegalTimes;
	}



	public Integer getSourceLimitTotalTimes() {
		return sourceLimitTotalTimes;
	}



	public void setSourceLimitTotalTimes(Integer sourceLimitTotalTimes) {
		this.sourceLimitTotalTimes = sourceLimitTotalTimes;
	}



	public Integer getSourceLimitInterval() {
		return sourceLimitInterval;
	}



	public void setSourceLimitInterval(Integer sourceLimitInterval) {
		this.sourceLimitInterval = sourceLimitInterval;
	}



	/**
	 * SYN flood defense mode switch. It is distinct from synfloodMode, which is an Integer, and
	 * the two are never reconciled here.
	 */
	public Boolean getSynFloodDefendModeEnable() {
		return synFloodDefendModeEnable;
	}



	public void setSynFloodDefendModeEnable(Boolean synFloodDefendModeEnable) {
		this.synFloodDefendModeEnable = synFloodDefendModeEnable;
	}



	/**
	 * SYN-ACK abnormal session switch, grouped with two count/window pairs: new connections with
	 * their interval, and failed handshakes with their interval.
	 */
	public Boolean getSynAckIllegalSessionEnable() {
		return synAckIllegalSessionEnable;
	}



	public void setSynAckIllegalSessionEnable(Boolean synAckIllegalSessionEnable) {
		this.synAckIllegalSessionEnable = synAckIllegalSessionEnable;
	}



	public Integer getSynAckIllegalConnCount() {
		return synAckIllegalConnCount;
	}



	public void setSynAckIllegalConnCount(Integer synAckIllegalConnCount) {
		this.synAckIllegalConnCount = synAckIllegalConnCount;
	}



	public Integer getSynAckIllegalConnCountInterval() {
		return synAckIllegalConnCountInterval;
	}



	public void setSynAckIllegalConnCountInterval(Integer synAckIllegalConnCountInterval) {
		this.synAckIllegalConnCountInterval = synAckIllegalConnCountInterval;
	}



	public Integer getSynAckIllegalConnNum() {
		return synAckIllegalConnNum;
	}



	public void setSynAckIllegalConnNum(Integer synAckIllegalConnNum) {
		this.synAckIllegalConnNum = synAckIllegalConnNum;
	}



	public Integer getSynAckIllegalConnNumInterval() {
		return synAckIllegalConnNumInterval;
	}



	public void setSynAckIllegalConnNumInterval(Integer synAckIllegalConnNumInterval) {
		this.synAckIllegalConnNumInterval = synAckIllegalConnNumInterval;
	}



	/**
	 * Builds the text by string concatenation at call time, so each call reflects the current
	 * field values. A null wrapper renders as "null", and direction renders as a number. Labels
	 * use uneven separators such as ",illegalMinConnNumEnable=" and ",firstPacketCheckLowerLimit =
	 * ", and the order differs from toString, so any stored or compared copy of this text changes
	 * whenever a label, separator or position is edited.
	 */
	public String getCalcCrcString() {
		String baseInfo = "TcpDefendPolicyForm [" +
				"ackFloodAlertRate=" + ackFloodAlertRate +
				", ackFloodEnable=" + ackFloodEnable +
				", ackFloodMode=" + ackFloodMode +
				", defendMode=" + defendMode +
				", ackSessionCheckEnable=" + ackSessionCheckEnable + 
				", ackContentCheckEnable=" + ackContentCheckEnable +
				", tcpDetectInterval=" + tcpDetectInterval +
				", tcpDetectNumber=" + tcpDetectNumber +
				", finRstFloodAlertRate=" + finRstFloodAlertRate +
				", finRstFloodEnable=" + finRstFloodEnable +
				", tcpratioEnable=" + tcpratioEnable +
				", tcpratioProtion;=" + tcpratioProtion +
				", tcpratioLimitMode=" + tcpratioLimitMode +
				", tcpratioLimitRate=" + tcpratioLimitRate +
				", fragMaxSpeed=" + fragMaxSpeed +
				", illegalConnCount=" + illegalConnCount +
				", illegalConnCountInterval=" + illegalConnCountInterval +
				", illegalConnEnable=" + illegalConnEnable +
				",illegalMinConnNumEnable=" + illegalMinConnNumEnable +
				",illegalConnNum=" + illegalConnNum +
				", illegalConnNumInterval=" + illegalConnNumInterval +
				", illegalSessionEnable=" + illegalSessionEnable +
				", maxSpeed=" + maxSpeed +
				", sackCheckEnable=" + sackCheckEnable +
				", sackCheckMaxNumber=" + sackCheckMaxNumber +
				", serviceId=" + serviceId +
				", slowConnectionDetectEnable=" + slowConnectionDetectEnable +
				", synAckFloodAlertRate=" + synAckFloodAlertRate +
				", synAckFloodEnable=" + synAckFloodEnable +
				", synfloodAlertRate=" + synfloodAlertRate +
				", synfloodEnable=" + synfloodEnable +
				", synfloodMode=" + synfloodMode +
				", tcpAbnormalAlertRate=" + tcpAbnormalAlertRate +
				", tcpAbnormalEnable=" + tcpAbnormalEnable +
				", tcpBasicEnable=" + tcpBasicEnable +
				", tcpBlock=" + tcpBlock +
				", tcpConnEnable=" + tcpConnEnable +
				", tcpDefendEnable=" + tcpDefendEnable +
				", tcpDesttipEnable=" + tcpDesttipEnable +
				", tcpDesttipNum=" + tcpDesttipNum +
				", tcpFragAlertRate=" + tcpFragAlertRate +
				", tcpFragEnable=" + tcpFragEnable +
				", tcpFragLimitEnable=" + tcpFragLimitEnable +
				", tcpFragMode=" + tcpFragMode +
				", tcpLimitEnable=" + tcpLimitEnable +
				", tcpLimitSubEnable=" + tcpLimitSubEnable +
				", tcpNewDestipEnable=" + tcpNewDestipEnable +
				", tcpNewDestipRate=" + tcpNewDestipRate +
				", tcpNewSrctipEnable=" + tcpNewSrctipEnable +
				", tcpNewSrctipInterval=" + tcpNewSrctipInterval +
				", tcpNewSrctipRate=" + tcpNewSrctipRate +
				", tcpProxyEnable=" + tcpProxyEnable +
				", tcpProxyRate=" + tcpProxyRate +
				", tcpSrctipEnable=" + tcpSrctipEnable +
				", tcpSrctipNum=" + tcpSrctipNum +
				", windowSize=" + windowSize +
				", windowSizeCheckEnable=" + windowSizeCheckEnable +
				", mssCheckEnable=" + mssCheckEnable +
				", synratioLimitRate=" + synratioLimitRate +
				", synratioLimitPackets=" + synratioLimitPackets +
				", synratioDuration=" + synratioDuration +
				", synMaxPackets=" + synMaxPackets +
				", synMaxPacketsDuration=" + synMaxPacketsDuration +
				", synBlackListEnable=" + synBlackListEnable +
				", synExceptionTimes=" + synExceptionTimes +
				", synTotalCheckTimes=" + synTotalCheckTimes +
				", tcpNewDestSessionLimitEnable=" + tcpNewDestSessionLimitEnable +
				", tcpNewDestSessionLimit=" + tcpNewDestSessionLimit +
				",firstPacketCheckLowerLimit = " + firstPacketCheckLowerLimit +
				", firstPacketCheckUpperLimit = " + firstPacketCheckUpperLimit +
				", direction=" + direction +
				",tcpEnable=" + tcpEnable +
				",tcpLowerLimit =" + tcpLowerLimit +
				",tcpUpperLimit = " + tcpUpperLimit +
				",synFirstPacketCheckEnable="+synFirstPacketCheckEnable + 
				",synFloodDefendModeEnable=" + synFloodDefendModeEnable +
				",synAckIllegalSessionEnable=" + synAckIllegalSessionEnable +
				",synAckIllegalConnCount=" + synAckIllegalConnCount +
				",synAckIllegalConnCountInterval=" + synAckIllegalConnCountInterval +
				",synAckIllegalConnNum=" + synAckIllegalConnNum +
				",synAckIllegalConnNumInterval=" +synAckIllegalConnNumInterval+
				", sessionCheckEnable=" + sessionCheckEnable +
				", sessionConnRate=" + sessionConnRate +
				", sessionCheckDuration=" + sessionCheckDuration +
				", ackCheckEnable=" + ackCheckEnable +
				", ackMinPacketsNum=" + ackMinPacketsNum +
				", bigPacketLength=" + bigPacketLength +
				", bigPacketRatio=" + bigPacketRatio +
				", synCheckEnable=" + synCheckEnable +
				", synPacketsNum=" + synPacketsNum +
				", sourceLimitEnable=" + sourceLimitEnable +
				", sourceLimitBandwidthEnable=" + sourceLimitBandwidthEnable +
				", sourceLimitBandwidthRate=" + sourceLimitBandwidthRate +
				", sourceLimitPacketsEnable=" + sourceLimitPacketsEnable +
				", sourceLimitPacketsRate=" + sourceLimitPacketsRate +
				", sourceLimitIllegalTimes=" + sourceLimitIllegalTimes +
				", sourceLimitTotalTimes=" + sourceLimitTotalTimes +
				", sourceLimitInterval=" + sourceLimitInterval +
				", synAckSourceEnable=" + synAckSourceEnable +
				", synAckFirstPacketCheckEnable=" + synAckFirstPacketCheckEnable +
				", synAckLowerLimit=" + synAckLowerLimit +
				", synAckUpperLimit=" + synAckUpperLimit +
				"]";
		// A new string is returned each time; nothing is cached, so a later setter call is seen by
		// the next call.
		return baseInfo;
	}

	/**
	 * Renders nearly the same fields as getCalcCrcString but in another order. It also skips
	 * illegalMinConnNumEnable, so for the same state the two methods give different text and
	 * cannot stand in for each other.
	 */
	@Override
	public String toString() {
		// As with getCalcCrcString, null fields print as "null" and id and synratioEnable are
		// absent. For example, a fresh form with only serviceId set to 7 yields text containing ",
		// serviceId=7" and ", direction=1".
		return "TcpDefendPolicyForm [ackFloodAlertRate=" + ackFloodAlertRate +
				", ackFloodEnable=" + ackFloodEnable +
				", ackFloodMode=" + ackFloodMode + 
				", ackSessionCheckEnable=" + ackSessionCheckEnable + 
				", ackContentCheckEnable=" + ackContentCheckEnable + 
				", defendMode=" + defendMode +
				", tcpDetectInterval=" + tcpDetectInterval +
				", tcpDetectNumber=" + tcpDetectNumber +
				", finRstFloodAlertRate=" + finRstFloodAlertRate +
				", finRstFloodEnable=" + finRstFloodEnable +
				", fragMaxSpeed=" + fragMaxSpeed +
				", tcpratioEnable=" + tcpratioEnable +
				", tcpratioProtion;=" + tcpratioProtion +
				", tcpratioLimitMode=" + tcpratioLimitMode +
				", tcpratioLimitRate=" + tcpratioLimitRate +
				", illegalConnCount=" + illegalConnCount +
				", illegalConnCountInterval=" + illegalConnCountInterval +
				", illegalConnEnable=" + illegalConnEnable +
				", illegalConnNum=" + illegalConnNum +
				", illegalConnNumInterval=" + illegalConnNumInterval +
				", illegalSessionEnable=" + illegalSessionEnable +
				", maxSpeed=" + maxSpeed +
				", sackCheckEnable=" + sackCheckEnable +
				", sackCheckMaxNumber=" + sackCheckMaxNumber +
				", serviceId=" + serviceId +
				", slowConnectionDetectEnable=" + slowConnectionDetectEnable +
				", synAckFloodAlertRate=" + synAckFloodAlertRate +
				", synAckFloodEnable=" + synAckFloodEnable +
				", synfloodAlertRate=" + synfloodAlertRate +
				", synfloodEnable=" + synfloodEnable +
				", mssCheckEnable=" + mssCheckEnable +
				", synfloodMode=" + synfloodMode +
				", tcpAbnormalAlertRate=" + tcpAbnormalAlertRate +
				", tcpAbnormalEnable=" + tcpAbnormalEnable +
				", tcpBasicEnable=" + tcpBasicEnable +
				", tcpBlock=" + tcpBlock +
				", tcpConnEnable=" + tcpConnEnable +
				", tcpDefendEnable=" + tcpDefendEnable +
				", tcpDesttipEnable=" + tcpDesttipEnable +
				", tcpDesttipNum=" + tcpDesttipNum +
				", tcpFragAlertRate=" + tcpFragAlertRate +
				", tcpFragEnable=" + tcpFragEnable +
				", tcpFragLimitEnable=" + tcpFragLimitEnable +
				", tcpFragMode=" + tcpFragMode +
				", tcpLimitEnable=" + tcpLimitEnable +
				", tcpLimitSubEnable=" + tcpLimitSubEnable +
				", tcpNewDestipEnable=" + tcpNewDestipEnable +
				", tcpNewDestipRate=" + tcpNewDestipRate +
				", tcpNewSrctipEnable=" + tcpNewSrctipEnable +
				", tcpNewSrctipInterval=" + tcpNewSrctipInterval +
				", tcpNewSrctipRate=" + tcpNewSrctipRate +
				", tcpProxyEnable=" + tcpProxyEnable +
				", tcpProxyRate=" + tcpProxyRate +
				", tcpSrctipEnable=" + tcpSrctipEnable +
				", tcpSrctipNum=" + tcpSrctipNum +
				", windowSize=" + windowSize +
				", windowSizeCheckEnable=" + windowSizeCheckEnable +
				", synratioLimitRate=" + synratioLimitRate +
				", synratioLimitPackets=" + synratioLimitPackets +
				", synratioDuration=" + synratioDuration +
				", synMaxPackets=" + synMaxPackets +
				", synMaxPacketsDuration=" + synMaxPacketsDuration +
				", synBlackListEnable=" + synBlackListEnable +
				", synExceptionTimes=" + synExceptionTimes +
				", synTotalCheckTimes=" + synTotalCheckTimes +
				", tcpNewDestSessionLimitEnable=" + tcpNewDestSessionLimitEnable +
				", tcpNewDestSessionLimit=" + tcpNewDestSessionLimit +
				",firstPacketCheckLowerLimit = " + firstPacketCheckLowerLimit +
				",firstPacketCheckUpperLimit=" + firstPacketCheckUpperLimit +
				", direction=" + direction +
				",tcpEnable=" + tcpEnable +
				",tcpLowerLimit =" + tcpLowerLimit +
				",tcpUpperLimit = " +tcpUpperLimit +
				",synFirstPacketCheckEnable="+synFirstPacketCheckEnable + 
				",synFloodDefendModeEnable=" + synFloodDefendModeEnable+
				",synAckIllegalSessionEnable=" + synAckIllegalSessionEnable +
				",synAckIllegalConnCount=" + synAckIllegalConnCount +
				",synAckIllegalConnCountInterval=" + synAckIllegalConnCountInterval +
				",synAckIllegalConnNum=" + synAckIllegalConnNum +
				",synAckIllegalConnNumInterval=" +synAckIllegalConnNumInterval+
				", sessionCheckEnable=" + sessionCheckEnable +
				", sessionConnRate=" + sessionConnRate +
				", sessionCheckDuration=" + sessionCheckDuration +
				", ackCheckEnable=" + ackCheckEnable +
				", ackMinPacketsNum=" + ackMinPacketsNum +
				", bigPacketLength=" + bigPacketLength +
				", bigPacketRatio=" + bigPacketRatio +
				", synCheckEnable=" + synCheckEnable +
				", synPacketsNum=" + synPacketsNum +
				", sourceLimitEnable=" + sourceLimitEnable +
				", sourceLimitBandwidthEnable=" + sourceLimitBandwidthEnable +
				", sourceLimitBandwidthRate=" + sourceLimitBandwidthRate +
				", sourceLimitPacketsEnable=" + sourceLimitPacketsEnable +
				", sourceLimitPacketsRate=" + sourceLimitPacketsRate +
				", sourceLimitIllegalTimes=" + sourceLimitIllegalTimes +
				", sourceLimitTotalTimes=" + sourceLimitTotalTimes +
				", sourceLimitInterval=" + sourceLimitInterval +
				", synAckSourceEnable=" + synAckSourceEnable +
				", synAckFirstPacketCheckEnable=" + synAckFirstPacketCheckEnable +
				", synAckLowerLimit=" + synAckLowerLimit +
				", synAckUpperLimit=" + synAckUpperLimit +
				"]";
	}

}
