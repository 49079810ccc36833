/*
 * Holds one TCP flood defence policy as a plain serializable value object, with no behaviour
 * beyond storing and returning values. Each field is a boxed Boolean, Integer or Long that starts
 * as null and changes only through its setter, and each getter returns the field unchanged. No
 * method reads another field, so the calls may come in any order and no field depends on another.
 * Any meaning, defaulting or cross-field check for these values has to be applied by the code that
 * fills or reads the object.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Default Java serialization writes every non-static, non-transient field, and Boolean, Integer
 * and Long are all serializable, so the whole object can cross a serialization boundary as is.
 * There is no equals or hashCode override, so two instances with identical values compare equal
 * only by identity. There is no synchronization, so an instance shared between threads needs
 * outside coordination.
 */
public class TcpFloodDefendPolicyInfo implements Serializable{

	/**
	 * The fixed UID keeps streams readable while fields are added or removed, because Java
	 * serialization treats those as compatible changes. Fields missing from an older stream come
	 * back null. Changing this number makes every previously serialized instance fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5630595271683519937L;

	/**
	 * Flags are Boolean rather than boolean, so each flag has three states: null (never set), true
	 * and false. Code reading a flag must decide what null means. For example,
	 * Boolean.TRUE.equals(getAckContentCheckEnable()) treats an unset flag as false.
	 */
	private Boolean ackContentCheckEnable;

	/**
	 * Numeric settings are Integer and default to null, not 0. The setters accept any int value,
	 * negatives and zero included, because nothing here enforces a range.
	 */
	private Integer ackFloodAlertRate;

	private Boolean ackFloodEnable;

	private Integer ackFloodMode;

	private Boolean ackSessionCheckEnable;

	private Integer defendMode;

	private Integer finRstFloodAlertRate;

	private Boolean finRstFloodEnable;

	private Integer fragMaxSpeed;

	/**
	 * The id is a Long that is null until setId is called. Nothing here generates or checks it, so
	 * uniqueness is up to the code that assigns it.
	 */
	private Long id;

	private Integer illegalConnCount;

	private Integer illegalConnCountInterval;

	private Boolean illegalConnEnable;

	private Integer illegalConnNum;

	private Integer illegalConnNumInterval;

	private Boolean illegalMinConnNumEnable;

	private Boolean illegalSessionEnable;

	private Integer maxSpeed;

	private Boolean mssCheckEnable;

	private Boolean sackCheckEnable;

	private Integer sackCheckMaxNumber;

	/**
	 * serviceId is stored and returned as given, with no link checked between it and id.
	 */
	private Long serviceId;

	private Boolean slowConnectionDetectEnable;

	
	private Integer synAckFloodAlertRate;
	
	private Boolean synAckFloodEnable;
	
	private Boolean synAckSourceEnable;
	
	private Boolean synAckFirstPacketCheckEnable;
	
	/**
	 * The synAck lower and upper limits are independent fields. The setters do not compare them,
	 * so a lower limit of 100 with an upper limit of 50 is stored exactly as given.
	 */
	private Integer synAckLowerLimit;
	
	private Integer synAckUpperLimit;
	
	
	private Boolean synAckIllegalSessionEnable;

	
	private Integer synAckIllegalConnCount;

	
	private Integer synAckIllegalConnCountInterval;

	
	private Integer synAckIllegalConnNum;

	
	private Integer synAckIllegalConnNumInterval;
	
	/**
	 * The lowercase f in synflood is part of the accessor names (getSynfloodAlertRate and
	 * setSynfloodAlertRate). Under JavaBeans naming the property is therefore synfloodAlertRate,
	 * distinct from the synFlood-prefixed properties further down.
	 */
	private Integer synfloodAlertRate;

	private Boolean synfloodEnable;

	private Integer synratioLimitRate;
	
	private Integer synratioLimitPackets;
	
	private Integer synratioDuration;	
	
	private Integer synMaxPackets;	
	
	private Integer synMaxPacketsDuration;	
	
	private Boolean synBlackListEnable;	

	private Integer synExceptionTimes;
	
	private Integer synTotalCheckTimes;
	
	private Integer synfloodMode;

	private Integer tcpAbnormalAlertRate;

	private Boolean tcpAbnormalEnable;

	private Boolean tcpBasicEnable;

	private Boolean tcpBlock;

	private Boolean tcpConnEnable;

	private Boolean tcpDefendEnable;

	private Boolean tcpDesttipEnable;

	private Integer tcpDesttipNum;

	private Integer tcpDetectInterval;

	private Integer tcpDetectNumber;

	private Integer tcpFragAlertRate;

	private Boolean tcpFragEnable;

	private Boolean tcpFragLimitEnable;

	private Integer tcpFragMode;

	private Boolean tcpLimitEnable;

	private Boolean tcpLimitSubEnable;

	private Boolean tcpNewDestipEnable;

	private Integer tcpNewDestipRate;

	private Boolean tcpNewSrctipEnable;

	private Integer tcpNewSrctipInterval;

	private Integer tcpNewSrctipRate;

	private Boolean tcpProxyEnable;

	private Integer tcpProxyRate;

	private Boolean tcpratioEnable;

	private Boolean synratioEnable;
	
	private Integer tcpratioLimitMode;

	private Integer tcpratioLimitRate;

	/**
	 * The field keeps the name tcpratioProtion as written. Its accessors getTcpratioProtion and
	 * setTcpratioProtion expose a bean property with that exact spelling, so renaming the field
	 * alone would not rename the property.
	 */
	private Integer tcpratioProtion;

	private Boolean tcpSrctipEnable;

	private Integer tcpSrctipNum;

	private Boolean userFingerPrintEnable;

	private Integer windowSize;

	private Boolean windowSizeCheckEnable;
	
	private Boolean tcpNewDestSessionLimitEnable; 
	/**
	 * This limit is a Long, unlike the other numeric settings, so it can hold values above
	 * Integer.MAX_VALUE (2147483647). Narrowing it with intValue() wraps: 3000000000L becomes
	 * -1294967296.
	 */
	private Long tcpNewDestSessionLimit;	
	
	/**
	 * direction is an unconstrained Integer, and no method here interprets or restricts its
	 * values.
	 */
	private Integer direction;
	/**
	 * Each getter returns the stored reference directly, so an unset field comes back as null
	 * rather than as a default. Assigning the result to an int, as in int r =
	 * getSynratioLimitRate(), auto-unboxes and throws NullPointerException when the field was
	 * never set.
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

	public Boolean getSynBlackListEnable() {
		return synBlackListEnable;
	}

	public void setSynBlackListEnable(Boolean synBlackListEnable) {
		this.synBlackListEnable = synBlackListEnable;
	}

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

	/**
	 * The Boolean getters use the get prefix rather than is. The JavaBeans Introspector reserves
	 * is for primitive boolean, so get is the prefix it recognises for these wrapper properties.
	 * Writing if (getAckContentCheckEnable()) unboxes and throws NullPointerException when the
	 * flag is unset.
	 */
	public Boolean getAckContentCheckEnable() {
		return ackContentCheckEnable;
	}

	public Integer getAckFloodAlertRate() {
		return ackFloodAlertRate;
	}

	public Boolean getAckFloodEnable() {
		return ackFloodEnable;
	}

	public Integer getAckFloodMode() {
		return ackFloodMode;
	}

	public Boolean getAckSessionCheckEnable() {
		return ackSessionCheckEnable;
	}

	public Integer getDefendMode() {
		return defendMode;
	}

	public Integer getFinRstFloodAlertRate() {
		return finRstFloodAlertRate;
	}

	public Boolean getFinRstFloodEnable() {
		return finRstFloodEnable;
	}

	public Integer getFragMaxSpeed() {
		return fragMaxSpeed;
	}

	/**
	 * getId returns null on a freshly constructed instance, since no constructor or initializer
	 * assigns it.
	 */
	public Long getId() {
		return id;
	}

	public Integer getIllegalConnCount() {
		return illegalConnCount;
	}

	public Integer getIllegalConnCountInterval() {
		return illegalConnCountInterval;
	}

	public Boolean getIllegalConnEnable() {
		return illegalConnEnable;
	}

	public Integer getIllegalConnNum() {
		return illegalConnNum;
	}

	public Integer getIllegalConnNumInterval() {
		return illegalConnNumInterval;
	}

	public Boolean getIllegalMinConnNumEnable() {
		return illegalMinConnNumEnable;
	}

	public Boolean getIllegalSessionEnable() {
		return illegalSessionEnable;
	}

	public Integer getMaxSpeed() {
		return maxSpeed;
	}

	public Boolean getMssCheckEnable() {
		return mssCheckEnable;
	}

	public Boolean getSackCheckEnable() {
		return sackCheckEnable;
	}

	public Integer getSackCheckMaxNumber() {
		return sackCheckMaxNumber;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public Boolean getSlowConnectionDetectEnable() {
		return slowConnectionDetectEnable;
	}

	/**
	 * The extra space before the method name does not affect the signature. This is an ordinary
	 * Integer getter like the others.
	 */
	public Integer  getSynAckFloodAlertRate() {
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

	public Integer getSynfloodMode() {
		return synfloodMode;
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

	public Boolean getTcpBlock() {
		return tcpBlock;
	}

	public Boolean getTcpConnEnable() {
		return tcpConnEnable;
	}

	public Boolean getTcpDefendEnable() {
		return tcpDefendEnable;
	}

	public Boolean getTcpDesttipEnable() {
		return tcpDesttipEnable;
	}

	public Integer getTcpDesttipNum() {
		return tcpDesttipNum;
	}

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

	public Boolean getTcpratioEnable() {
		return tcpratioEnable;
	}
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

	public Boolean getTcpSrctipEnable() {
		return tcpSrctipEnable;
	}

	public Integer getTcpSrctipNum() {
		return tcpSrctipNum;
	}

	public Boolean getUserFingerPrintEnable() {
		return userFingerPrintEnable;
	}

	public Integer getWindowSize() {
		return windowSize;
	}

	public Boolean getWindowSizeCheckEnable() {
		return windowSizeCheckEnable;
	}

	/**
	 * Every setter stores its argument unchanged: no null check, range check or copy. Passing null
	 * resets a field to the unset state it started in.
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
	 * setId replaces the id without checking for an existing value, so calling it twice keeps only
	 * the second value.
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

	public void setMssCheckEnable(Boolean mssCheckEnable) {
		this.mssCheckEnable = mssCheckEnable;
	}

	public void setSackCheckEnable(Boolean sackCheckEnable) {
		this.sackCheckEnable = sackCheckEnable;
	}

	public void setSackCheckMaxNumber(Integer sackCheckMaxNumber) {
		this.sackCheckMaxNumber = sackCheckMaxNumber;
	}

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

	/**
	 * This field is declared among the methods, but in Java the position of an instance field
	 * without an initializer has no effect. It starts null like the fields declared at the top.
	 */
	private Boolean synFirstPacketCheckEnable;

	/**
	 * Apart from the synFloodDefendModeEnable flag further down, this field and its accessors sit
	 * between the SYN flood and TCP abnormal setters. That placement has no effect on behaviour.
	 */
	public void setSynFirstPacketCheckEnable(Boolean synFirstPacketCheckEnable) {
		this.synFirstPacketCheckEnable = synFirstPacketCheckEnable;
	}
	
	public Boolean getSynFirstPacketCheckEnable() {
		return this.synFirstPacketCheckEnable;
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

	public void setTcpratioEnable(Boolean tcpratioEnable) {
		this.tcpratioEnable = tcpratioEnable;
	}
	
	public void setSynratioEnable(Boolean synratioEnable) {
		this.synratioEnable = synratioEnable;
	}

	/**
	 * Like the other mode fields, tcpratioLimitMode accepts any Integer, and this class defines no
	 * set of allowed values. The blank line inside the method body has no effect.
	 */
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

	public void setUserFingerPrintEnable(Boolean userFingerPrintEnable) {
		this.userFingerPrintEnable = userFingerPrintEnable;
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

	/**
	 * The setter's parameter is wrapped onto a second line, but its behaviour matches every other
	 * setter: a single assignment.
	 */
	public void setTcpNewDestSessionLimitEnable(
			Boolean tcpNewDestSessionLimitEnable) {
		this.tcpNewDestSessionLimitEnable = tcpNewDestSessionLimitEnable;
	}

	public Long getTcpNewDestSessionLimit() {
		return tcpNewDestSessionLimit;
	}

	/**
	 * The setter takes a Long, so callers holding an int must box or widen it. For example,
	 * setTcpNewDestSessionLimit(5000L) compiles, while passing the int literal 5000 does not,
	 * because Java does not widen and then box in one step.
	 */
	public void setTcpNewDestSessionLimit(Long tcpNewDestSessionLimit) {
		this.tcpNewDestSessionLimit = tcpNewDestSessionLimit;
	}
	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}
	
	/**
	 * Like the synAck pair, this first-packet lower and upper pair has no ordering or range check
	 * between its two values.
	 */
	private Integer firstPacketCheckLowerLimit;
	private Integer firstPacketCheckUpperLimit;
	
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
	 * tcpEnable, tcpLowerLimit and tcpUpperLimit form another unchecked flag-plus-bounds group.
	 * Setting the flag does not require the limits to be set, so readers may see true with null
	 * bounds.
	 */
	private Boolean tcpEnable;
	private Integer tcpLowerLimit;
	private Integer tcpUpperLimit;
	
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
	 * The session check flag and its two numbers are stored independently. Reading sessionConnRate
	 * does not consult sessionCheckEnable.
	 */
	private Boolean sessionCheckEnable;
	private Integer sessionConnRate;
	private Integer sessionCheckDuration;
	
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
	 * This group adds a Boolean flag and three Integer settings. bigPacketLength and
	 * bigPacketRatio are plain Integers with no unit or scale fixed here, so a ratio of 150 is
	 * stored just like 15.
	 */
	private Boolean ackCheckEnable;
	private Integer ackMinPacketsNum;
	private Integer bigPacketLength;
	private Integer bigPacketRatio;
	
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

	public Integer getBigPacketRatio() {
		return bigPacketRatio;
	}

	public void setBigPacketRatio(Integer bigPacketRatio) {
		this.bigPacketRatio = bigPacketRatio;
	}
	
	/**
	 * synCheckEnable and synPacketsNum are independent of the other SYN-related fields, and none
	 * of the setters clears or updates a related field.
	 */
	private Boolean synCheckEnable;
	private Integer synPacketsNum;
	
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
	 * This block has two nested flags under sourceLimitEnable, each paired with a rate, plus count
	 * and interval settings. The class does not tie the sub-flags to the main flag, so
	 * sourceLimitBandwidthEnable can be true while sourceLimitEnable is false or null.
	 */
	private Boolean sourceLimitEnable;
	private Boolean sourceLimitBandwidthEnable;
	private Integer sourceLimitBandwidthRate;
	private Boolean sourceLimitPacketsEnable;
	private Integer sourceLimitPacketsRate;
	private Integer sourceLimitIllegalTimes;
	private Integer sourceLimitTotalTimes;
	private Integer sourceLimitInterval;
	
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
	 * Declared next to its accessors rather than with the other fields, and it behaves the same
	 * way: null until set and stored as given.
	 */
	private Boolean synFloodDefendModeEnable;
	public Boolean getSynFloodDefendModeEnable() {
		return synFloodDefendModeEnable;
	}

	public void setSynFloodDefendModeEnable(Boolean synFloodDefendModeEnable) {
		this.synFloodDefendModeEnable = synFloodDefendModeEnable;
	}

	/**
	 * These accessors cover fields declared near the top of the class. Where an accessor appears
	 * has no effect, since field and method order inside a class does not change behaviour.
	 */
	public Boolean getSynAckSourceEnable() {
		return synAckSourceEnable;
	}

	public void setSynAckSourceEnable(Boolean synAckSourceEnable) {
		this.synAckSourceEnable = synAckSourceEnable;
	}
	
	public Boolean getSynAckFirstPacketCheckEnable() {
		return synAckFirstPacketCheckEnable;
	}
	public void setSynAckFirstPacketCheckEnable(Boolean synAckFirstPacketCheckEnable) {
		this.synAckFirstPacketCheckEnable = synAckFirstPacketCheckEnable;
	}
	
	public Integer getSynAckLowerLimit() {
		return synAckLowerLimit;
	}

	public void setSynAckLowerLimit(Integer synAckLowerLimit) {
		this.synAckLowerLimit = synAckLowerLimit;
	}

	public Integer getSynAckUpperLimit() {
		return synAckUpperLimit;
	}

	public void setSynAckUpperLimit(Integer synAckUpperLimit) {
		this.synAckUpperLimit = synAckUpperLimit;
	}
	
	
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

	/**
	 * The extra indentation on the assignment and closing brace is purely layout. The method is an
	 * ordinary one-line setter.
	 */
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

	/**
	 * This is the last setter. Like every other one it assigns without validation, so the synAck
	 * illegal-connection count, number and interval values can be null, zero or negative.
	 */
	public void setSynAckIllegalConnNumInterval(Integer synAckIllegalConnNumInterval) {
			this.synAckIllegalConnNumInterval = synAckIllegalConnNumInterval;
		}
		
	
	
}
