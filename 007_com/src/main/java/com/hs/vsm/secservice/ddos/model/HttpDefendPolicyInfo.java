/*
 * Holds one HTTP defend policy as a flat, serializable record of nullable flags, Integer settings,
 * two Long values, two strings and a set of HttpKeyDetectUriInfo entries, with one getter and one
 * setter for each instance field. No accessor reads another field or checks its argument: each
 * setter stores the value as given and each getter returns it unchanged, so any range, pairing or
 * null rule has to be kept by the callers. Each flag and the numeric fields beside it are set one
 * by one, so they can be changed in any order and may disagree. toString joins most fields into a
 * single line for logs.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Set;

/**
 * There is no custom readObject or writeObject, so default serialization writes every instance
 * field, including the Set and each element in it. The only constructor is the implicit
 * no-argument one, so every wrapper field starts as null and direction starts as 0 until a setter
 * runs.
 */
public class HttpDefendPolicyInfo implements Serializable {

	/**
	 * A fixed value lets streams written before fields were added or removed still be read, with
	 * new fields coming back null. Changing a field's type, for example direction from int to
	 * Integer, breaks reading of those older streams.
	 */
	private static final long serialVersionUID = 4697232040278402239L;
	/**
	 * Settings use wrapper types, so null is a legal stored value and is the default. Unboxing a
	 * null result, as in int r = getAfterAuthAckRate(), throws NullPointerException, so callers
	 * must test for null first.
	 */
	private Integer afterAuthAckAction;
	private Integer afterAuthAckRate;
	private Integer afterAuthSynAction;
	private Integer afterAuthSynRate;
	private Boolean behaviorDetectEnable;
	private Integer defendMode;
	private Boolean fingerLearnEnable;
	private Boolean httpFirstPacketEnable;	
	/**
	 * httpLowerLimit and httpUpperLimit are separate fields with no check that lower is at most
	 * upper. For example, a lower limit of 100 and an upper limit of 50 are both stored as given.
	 */
	private Integer httpLowerLimit;
	private Integer httpUpperLimit;
	private Boolean httpWebDetectEnable;
	/**
	 * Stored unquoted and printed unquoted by toString, so a title that contains a comma or ']'
	 * looks like extra fields in the log line.
	 */
	private String webTitle;
	private Boolean httpSrcStaticEnable;
	private Integer httpSrcStaticRate;
	private Integer detectMinNum;
	private Boolean detectUriEnable;
	private Boolean httpProxyEnable;
	private Boolean httpProxyHeaderEnable;
	private String httpProxyHeader;
	private Boolean httpAfterAuthAckEnable;
	private Boolean httpAfterAuthSynEnable;
	private Integer httpAlertRate;
	private Boolean httpBlock;
	private Boolean httpDefendEnable;
	private Integer httpDetectInterval;
	private Integer httpDetectNumber;
	private Boolean httpRateEnable;
	private Boolean httpSlowAttackEnable;
	/**
	 * The four slow-attack numbers are unchecked Integers. Nothing here requires
	 * httpSlowAttackEnable to be true when they are set, and zero or negative values are kept as
	 * they are.
	 */
	private Integer httpSlowCheckPacketNum;
	private Integer httpSlowConnNum;
	private Integer httpSlowContentLength;
	private Integer httpSlowPayloadLength;
	private Boolean httpSourceAuthEnable;
	private Boolean httpUriEnable;
	private Boolean httpUserFingerEnable;
	/**
	 * Kept as a Long so it can stay null until assigned. It is not printed by toString, so two
	 * logged policies that differ only in id print the same.
	 */
	private Long id;
	private Integer illegalMinNum;
	private Integer illegalRatioInterval;
	private Integer illegalRatioNumber;
	/**
	 * Holds the caller's Set instance itself. The setter stores the reference and the getter
	 * returns it, so adding to the returned set changes this policy, and a set shared by two
	 * policies changes both. It may be null, and toString then prints keyDetectUriInfos=null.
	 */
	private Set<HttpKeyDetectUriInfo> keyDetectUriInfos;
	private Integer learnPeriod;
	private Boolean limitEnable;
	private Integer limitRate;
	private Integer matchTimes;
	private Integer maxTimes;
	private Long serviceId;
	private Integer timeout;
	private Integer httpDestQpsAlertRate;
	private Integer httpSrcMode;
	private Integer httpSrcQpsRate;
	private Boolean httpDestAlertRateEnable;
	private Boolean httpDestQpsEnable;
	/**
	 * The only primitive setting, so it can never be null and reads as 0 until setDirection is
	 * called. It is also absent from toString output.
	 */
	private int direction;
	
	//超高频Host
	private Boolean	highFreqDetectEnable;
	
	/**
	 * Stored independently of highFreqDetectEnable, and nothing here ties the two together. A
	 * threshold and interval can therefore be set while the flag is null or false, and callers
	 * decide which one wins.
	 */
	private Integer highFreqDetectThreshold;
	
	private Integer highFreqDetectInterval;
	
	/**
	 * The fix-URI flag and its three numbers are plain fields with no cross-checks. For example, a
	 * threshold of 0 or a negative interval is stored exactly as given.
	 */
	private Boolean	httpFixUriEnable;
	
	private Integer	httpFixUriRatioNumber;
	
	private Integer	httpFixUriThreshold;
	
	private Integer	httpFixUriInterval;
	
	// 海绵流量
	private Boolean largeResDetectEnable;

	/**
	 * Follows the same pattern as the group above: one flag and four Integer values, each nullable
	 * and set separately without range checks.
	 */
	private Integer largeResSize;

	private Integer largeResDetectRatio;

	private Integer largeResDetectThreshold;

	private Integer largeResDetectInterval;
	
	// HTTP服务用户连接上限检测
	private Boolean httpIllegalSessionCheckEnable;
	
	/**
	 * These three Boolean checks sit between the session check flag and its two numbers but are
	 * independent fields. toString prints them in the same order as they are declared.
	 */
	private Boolean nullMethodCheck;
	
	private Boolean rangeHeaderCheck;
	
	private Boolean multiGetCheck;
	
	private Integer httpIllegalSessionNum;
	
	private Integer httpIllegalSessionInterval;
	
	//非防御状态IP连接数防御
	private  Boolean destIpConnNumEnable;
	
	/**
	 * Paired with destIpConnNumEnable only by position, so either field may be null while the
	 * other is set.
	 */
	private Integer destIpConnNum;

	
	public Integer getDestIpConnNum() {
		return destIpConnNum;
	}

	/**
	 * Stores the value without validation. Passing null clears the setting, and a later unboxing
	 * read then fails.
	 */
	public void setDestIpConnNum(Integer destIpConnNum) {
		this.destIpConnNum = destIpConnNum;
	}

	/**
	 * The return type is Boolean, so a plain if (getDestIpConnNumEnable()) throws
	 * NullPointerException when the flag was never set.
	 * Boolean.TRUE.equals(getDestIpConnNumEnable()) treats null as false instead.
	 */
	public Boolean getDestIpConnNumEnable() {
		return destIpConnNumEnable;
	}

	public void setDestIpConnNumEnable(Boolean destIpConnNumEnable) {
		this.destIpConnNumEnable = destIpConnNumEnable;
	}

	public Boolean getHttpDestAlertRateEnable() {
		return httpDestAlertRateEnable;
	}

	public void setHttpDestAlertRateEnable(Boolean httpDestAlertRateEnable) {
		this.httpDestAlertRateEnable = httpDestAlertRateEnable;
	}

	public Boolean getHttpDestQpsEnable() {
		return httpDestQpsEnable;
	}

	public void setHttpDestQpsEnable(Boolean httpDestQpsEnable) {
		this.httpDestQpsEnable = httpDestQpsEnable;
	}

	public Integer getHttpDestQpsAlertRate() {
		return httpDestQpsAlertRate;
	}

	public void setHttpDestQpsAlertRate(Integer httpDestQpsAlertRate) {
		this.httpDestQpsAlertRate = httpDestQpsAlertRate;
	}

	public Integer getHttpSrcMode() {
		return httpSrcMode;
	}

	public void setHttpSrcMode(Integer httpSrcMode) {
		this.httpSrcMode = httpSrcMode;
	}

	public Integer getHttpSrcQpsRate() {
		return httpSrcQpsRate;
	}

	public void setHttpSrcQpsRate(Integer httpSrcQpsRate) {
		this.httpSrcQpsRate = httpSrcQpsRate;
	}

	/**
	 * None of the four after-auth values or the two after-auth flags is printed by toString, so
	 * read them through these getters when tracing a policy.
	 */
	public Integer getAfterAuthAckAction() {
		return afterAuthAckAction;
	}

	public Integer getAfterAuthAckRate() {
		return afterAuthAckRate;
	}

	public Integer getAfterAuthSynAction() {
		return afterAuthSynAction;
	}

	public Integer getAfterAuthSynRate() {
		return afterAuthSynRate;
	}

	public Boolean getBehaviorDetectEnable() {
		return behaviorDetectEnable;
	}

	public Integer getDefendMode() {
		return defendMode;
	}

	/**
	 * detectMinNum is absent from toString output, as are illegalMinNum and fingerLearnEnable, so
	 * log lines cannot show these three values.
	 */
	public Integer getDetectMinNum() {
		return detectMinNum;
	}

	public Boolean getDetectUriEnable() {
		return detectUriEnable;
	}

	public Boolean getFingerLearnEnable() {
		return fingerLearnEnable;
	}
	public Boolean getHttpFirstPacketEnable() {
		return httpFirstPacketEnable;
	}
	public Integer getHttpLowerLimit() {
		return httpLowerLimit;
	}
	public Integer getHttpUpperLimit() {
		return httpUpperLimit;
	}
	public Boolean getHttpAfterAuthAckEnable() {
		return httpAfterAuthAckEnable;
	}

	public Boolean getHttpAfterAuthSynEnable() {
		return httpAfterAuthSynEnable;
	}

	public Integer getHttpAlertRate() {
		return httpAlertRate;
	}

	public Boolean getHttpBlock() {
		return httpBlock;
	}

	public Boolean getHttpDefendEnable() {
		return httpDefendEnable;
	}

	public Integer getHttpDetectInterval() {
		return httpDetectInterval;
	}

	public Integer getHttpDetectNumber() {
		return httpDetectNumber;
	}

	public Boolean getHttpProxyEnable() {
		return httpProxyEnable;
	}

	public Boolean getHttpProxyHeaderEnable() {
		return httpProxyHeaderEnable;
	}

	public void setHttpProxyHeaderEnable(Boolean httpProxyHeaderEnable) {
		this.httpProxyHeaderEnable = httpProxyHeaderEnable;
	}

	public String getHttpProxyHeader() {
		return httpProxyHeader;
	}

	/**
	 * Any String is stored, including null or an empty one. toString prints it straight after the
	 * label httpProxyHeader with no separator.
	 */
	public void setHttpProxyHeader(String httpProxyHeader) {
		this.httpProxyHeader = httpProxyHeader;
	}

	public Boolean getHttpRateEnable() {
		return httpRateEnable;
	}

	public Boolean getHttpSlowAttackEnable() {
		return httpSlowAttackEnable;
	}

	public Integer getHttpSlowCheckPacketNum() {
		return httpSlowCheckPacketNum;
	}

	public Integer getHttpSlowConnNum() {
		return httpSlowConnNum;
	}

	public Integer getHttpSlowContentLength() {
		return httpSlowContentLength;
	}

	public Integer getHttpSlowPayloadLength() {
		return httpSlowPayloadLength;
	}

	public Boolean getHttpSourceAuthEnable() {
		return httpSourceAuthEnable;
	}

	public Boolean getHttpSrcStaticEnable() {
		return httpSrcStaticEnable;
	}

	public Integer getHttpSrcStaticRate() {
		return httpSrcStaticRate;
	}

	public Boolean getHttpUriEnable() {
		return httpUriEnable;
	}

	public Boolean getHttpUserFingerEnable() {
		return httpUserFingerEnable;
	}

	public Boolean getHttpWebDetectEnable() {
		return httpWebDetectEnable;
	}

	/**
	 * May return null for a policy that was never given an id, so compare it with equals or a
	 * null-aware check rather than unboxing.
	 */
	public Long getId() {
		return id;
	}

	public Integer getIllegalMinNum() {
		return illegalMinNum;
	}

	public Integer getIllegalRatioInterval() {
		return illegalRatioInterval;
	}

	public Integer getIllegalRatioNumber() {
		return illegalRatioNumber;
	}

	public Set<HttpKeyDetectUriInfo> getKeyDetectUriInfos() {
		return keyDetectUriInfos;
	}

	public Integer getLearnPeriod() {
		return learnPeriod;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	public Integer getLimitRate() {
		return limitRate;
	}

	public Integer getMatchTimes() {
		return matchTimes;
	}

	public Integer getMaxTimes() {
		return maxTimes;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public String getWebTitle() {
		return webTitle;
	}

	public void setAfterAuthAckAction(Integer afterAuthAckAction) {
		this.afterAuthAckAction = afterAuthAckAction;
	}

	public void setAfterAuthAckRate(Integer afterAuthAckRate) {
		this.afterAuthAckRate = afterAuthAckRate;
	}

	public void setAfterAuthSynAction(Integer afterAuthSynAction) {
		this.afterAuthSynAction = afterAuthSynAction;
	}

	public void setAfterAuthSynRate(Integer afterAuthSynRate) {
		this.afterAuthSynRate = afterAuthSynRate;
	}

	public void setBehaviorDetectEnable(Boolean behaviorDetectEnable) {
		this.behaviorDetectEnable = behaviorDetectEnable;
	}

	public void setDefendMode(Integer defendMode) {
		this.defendMode = defendMode;
	}

	public void setDetectMinNum(Integer detectMinNum) {
		this.detectMinNum = detectMinNum;
	}

	public void setDetectUriEnable(Boolean detectUriEnable) {
		this.detectUriEnable = detectUriEnable;
	}
	
	
	public void setFingerLearnEnable(Boolean fingerLearnEnable) {
		this.fingerLearnEnable = fingerLearnEnable;
	}
	
	public void setHttpFirstPacketEnable(Boolean httpFirstPacketEnable) {
		this.httpFirstPacketEnable = httpFirstPacketEnable;
	}
	
	public void setHttpLowerLimit(Integer httpLowerLimit) {
		this.httpLowerLimit = httpLowerLimit;
	}

	public void setHttpUpperLimit(Integer httpUpperLimit) {
		this.httpUpperLimit = httpUpperLimit;
	}

	public void setHttpAfterAuthAckEnable(Boolean httpAfterAuthAckEnable) {
		this.httpAfterAuthAckEnable = httpAfterAuthAckEnable;
	}

	public void setHttpAfterAuthSynEnable(Boolean httpAfterAuthSynEnable) {
		this.httpAfterAuthSynEnable = httpAfterAuthSynEnable;
	}

	public void setHttpAlertRate(Integer httpAlertRate) {
		this.httpAlertRate = httpAlertRate;
	}

	public void setHttpBlock(Boolean httpBlock) {
		this.httpBlock = httpBlock;
	}

	public void setHttpDefendEnable(Boolean httpDefendEnable) {
		this.httpDefendEnable = httpDefendEnable;
	}

	public void setHttpDetectInterval(Integer httpDetectInterval) {
		this.httpDetectInterval = httpDetectInterval;
	}

	public void setHttpDetectNumber(Integer httpDetectNumber) {
		this.httpDetectNumber = httpDetectNumber;
	}

	public void setHttpProxyEnable(Boolean httpProxyEnable) {
		this.httpProxyEnable = httpProxyEnable;
	}

	public void setHttpRateEnable(Boolean httpRateEnable) {
		this.httpRateEnable = httpRateEnable;
	}

	public void setHttpSlowAttackEnable(Boolean httpSlowAttackEnable) {
		this.httpSlowAttackEnable = httpSlowAttackEnable;
	}

	public void setHttpSlowCheckPacketNum(Integer httpSlowCheckPacketNum) {
		this.httpSlowCheckPacketNum = httpSlowCheckPacketNum;
	}

	public void setHttpSlowConnNum(Integer httpSlowConnNum) {
		this.httpSlowConnNum = httpSlowConnNum;
	}

	public void setHttpSlowContentLength(Integer httpSlowContentLength) {
		this.httpSlowContentLength = httpSlowContentLength;
	}

	public void setHttpSlowPayloadLength(Integer httpSlowPayloadLength) {
		this.httpSlowPayloadLength = httpSlowPayloadLength;
	}

	public void setHttpSourceAuthEnable(Boolean httpSourceAuthEnable) {
		this.httpSourceAuthEnable = httpSourceAuthEnable;
	}

	public void setHttpSrcStaticEnable(Boolean httpSrcStaticEnable) {
		this.httpSrcStaticEnable = httpSrcStaticEnable;
	}

	public void setHttpSrcStaticRate(Integer httpSrcStaticRate) {
		this.httpSrcStaticRate = httpSrcStaticRate;
	}

	public void setHttpUriEnable(Boolean httpUriEnable) {
		this.httpUriEnable = httpUriEnable;
	}

	public void setHttpUserFingerEnable(Boolean httpUserFingerEnable) {
		this.httpUserFingerEnable = httpUserFingerEnable;
	}

	public void setHttpWebDetectEnable(Boolean httpWebDetectEnable) {
		this.httpWebDetectEnable = httpWebDetectEnable;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIllegalMinNum(Integer illegalMinNum) {
		this.illegalMinNum = illegalMinNum;
	}

	public void setIllegalRatioInterval(Integer illegalRatioInterval) {
		this.illegalRatioInterval = illegalRatioInterval;
	}

	public void setIllegalRatioNumber(Integer illegalRatioNumber) {
		this.illegalRatioNumber = illegalRatioNumber;
	}

	/**
	 * Null is accepted, and later calls to getKeyDetectUriInfos then return null. Iterating that
	 * result without a null check throws NullPointerException.
	 */
	public void setKeyDetectUriInfos(Set<HttpKeyDetectUriInfo> keyDetectUriInfos) {
		this.keyDetectUriInfos = keyDetectUriInfos;
	}

	public void setLearnPeriod(Integer learnPeriod) {
		this.learnPeriod = learnPeriod;
	}

	public void setLimitEnable(Boolean limitEnable) {
		this.limitEnable = limitEnable;
	}

	public void setLimitRate(Integer limitRate) {
		this.limitRate = limitRate;
	}

	public void setMatchTimes(Integer matchTimes) {
		this.matchTimes = matchTimes;
	}

	public void setMaxTimes(Integer maxTimes) {
		this.maxTimes = maxTimes;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

	/**
	 * No trimming or length check is done, so the value is kept exactly as passed.
	 */
	public void setWebTitle(String webTitle) {
		this.webTitle = webTitle;
	}
	
	public int getDirection() {
		return direction;
	}

	/**
	 * Takes any int, with no check on its range, and the value survives serialization because the
	 * field is not transient.
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	public Boolean getHighFreqDetectEnable() {
		return highFreqDetectEnable;
	}

	/**
	 * The flag is stored alone. Turning it off leaves highFreqDetectThreshold and
	 * highFreqDetectInterval as they were.
	 */
	public void setHighFreqDetectEnable(Boolean highFreqDetectEnable) {
		this.highFreqDetectEnable = highFreqDetectEnable;
	}

	public Integer getHighFreqDetectThreshold() {
		return highFreqDetectThreshold;
	}

	public void setHighFreqDetectThreshold(Integer highFreqDetectThreshold) {
		this.highFreqDetectThreshold = highFreqDetectThreshold;
	}

	public Integer getHighFreqDetectInterval() {
		return highFreqDetectInterval;
	}

	public void setHighFreqDetectInterval(Integer highFreqDetectInterval) {
		this.highFreqDetectInterval = highFreqDetectInterval;
	}

	public Boolean getHttpFixUriEnable() {
		return httpFixUriEnable;
	}

	public void setHttpFixUriEnable(Boolean httpFixUriEnable) {
		this.httpFixUriEnable = httpFixUriEnable;
	}

	public Integer getHttpFixUriRatioNumber() {
		return httpFixUriRatioNumber;
	}

	public void setHttpFixUriRatioNumber(Integer httpFixUriRatioNumber) {
		this.httpFixUriRatioNumber = httpFixUriRatioNumber;
	}

	public Integer getHttpFixUriThreshold() {
		return httpFixUriThreshold;
	}

	public void setHttpFixUriThreshold(Integer httpFixUriThreshold) {
		this.httpFixUriThreshold = httpFixUriThreshold;
	}

	public Integer getHttpFixUriInterval() {
		return httpFixUriInterval;
	}

	public void setHttpFixUriInterval(Integer httpFixUriInterval) {
		this.httpFixUriInterval = httpFixUriInterval;
	}

	public Boolean getLargeResDetectEnable() {
		return largeResDetectEnable;
	}

	/**
	 * Setting the flag to false does not clear largeResSize or the three detect values, and they
	 * still print in toString.
	 */
	public void setLargeResDetectEnable(Boolean largeResDetectEnable) {
		this.largeResDetectEnable = largeResDetectEnable;
	}

	public Integer getLargeResSize() {
		return largeResSize;
	}

	public void setLargeResSize(Integer largeResSize) {
		this.largeResSize = largeResSize;
	}

	public Integer getLargeResDetectRatio() {
		return largeResDetectRatio;
	}

	public void setLargeResDetectRatio(Integer largeResDetectRatio) {
		this.largeResDetectRatio = largeResDetectRatio;
	}

	public Integer getLargeResDetectThreshold() {
		return largeResDetectThreshold;
	}

	public void setLargeResDetectThreshold(Integer largeResDetectThreshold) {
		this.largeResDetectThreshold = largeResDetectThreshold;
	}

	public Integer getLargeResDetectInterval() {
		return largeResDetectInterval;
	}

	public void setLargeResDetectInterval(Integer largeResDetectInterval) {
		this.largeResDetectInterval = largeResDetectInterval;
	}

	public Boolean getHttpIllegalSessionCheckEnable() {
		return httpIllegalSessionCheckEnable;
	}

	/**
	 * The session check flag is independent of nullMethodCheck, rangeHeaderCheck and
	 * multiGetCheck. Each of those is set by its own setter.
	 */
	public void setHttpIllegalSessionCheckEnable(Boolean httpIllegalSessionCheckEnable) {
		this.httpIllegalSessionCheckEnable = httpIllegalSessionCheckEnable;
	}

	public Boolean getNullMethodCheck() {
		return nullMethodCheck;
	}

	public void setNullMethodCheck(Boolean nullMethodCheck) {
		this.nullMethodCheck = nullMethodCheck;
	}

	public Boolean getRangeHeaderCheck() {
		return rangeHeaderCheck;
	}

	public void setRangeHeaderCheck(Boolean rangeHeaderCheck) {
		this.rangeHeaderCheck = rangeHeaderCheck;
	}

	public Boolean getMultiGetCheck() {
		return multiGetCheck;
	}

	public void setMultiGetCheck(Boolean multiGetCheck) {
		this.multiGetCheck = multiGetCheck;
	}

	public Integer getHttpIllegalSessionNum() {
		return httpIllegalSessionNum;
	}

	/**
	 * Stores the count as given. Zero, a negative number and null are all accepted.
	 */
	public void setHttpIllegalSessionNum(Integer httpIllegalSessionNum) {
		this.httpIllegalSessionNum = httpIllegalSessionNum;
	}

	public Integer getHttpIllegalSessionInterval() {
		return httpIllegalSessionInterval;
	}

	public void setHttpIllegalSessionInterval(Integer httpIllegalSessionInterval) {
		this.httpIllegalSessionInterval = httpIllegalSessionInterval;
	}

	/**
	 * Builds one line by string concatenation, so a null field prints as null. keyDetectUriInfos
	 * is printed through the Set's own toString, which calls each element's toString.
	 */
	@Override
	public String toString() {
		// Labels from httpSlowAttackEnable through httpProxyHeader carry no '=', so a timeout of
		// 30 followed by httpSlowAttackEnable true prints as
		// "timeout=30,httpSlowAttackEnabletrue", while the other labels use '='. The after-auth
		// fields, fingerLearnEnable, detectMinNum, illegalMinNum, id and direction are left out,
		// so a field appears in this output only if it is added here by hand.
		return "HttpDefendPolicyInfo [behaviorDetectEnable=" + behaviorDetectEnable + ", defendMode=" + defendMode
				+ ", httpDetectInterval=" + httpDetectInterval + ", httpDetectNumber=" + httpDetectNumber
				+ ", detectUriEnable=" + detectUriEnable + ", httpAlertRate=" + httpAlertRate + ", httpBlock="
				+ httpBlock + ", httpDefendEnable=" + httpDefendEnable + ", httpRateEnable=" + httpRateEnable
				+ ", httpSourceAuthEnable=" + httpSourceAuthEnable + ", httpUriEnable=" + httpUriEnable
				+ ", httpUserFingerEnable=" + httpUserFingerEnable + ", illegalRatioInterval=" + illegalRatioInterval
				+ ", illegalRatioNumber=" + illegalRatioNumber + ", keyDetectUriInfos=" + keyDetectUriInfos
				+ ", learnPeriod=" + learnPeriod + ", limitEnable=" + limitEnable + ", limitRate=" + limitRate
				+ ", matchTimes=" + matchTimes + ", maxTimes=" + maxTimes + ", serviceId=" + serviceId + ", timeout="
				+ timeout+",httpSlowAttackEnable"+httpSlowAttackEnable+",httpSlowCheckPacketNum"
							+httpSlowCheckPacketNum+",httpSlowConnNum"+httpSlowConnNum
							+",httpSlowContentLength"+httpSlowContentLength    +",httpSlowPayloadLength"+httpSlowPayloadLength
				+ ",httpProxyEnable" + httpProxyEnable + ",httpWebDetectEnable"+ httpWebDetectEnable+ ",webTitle"
			    + webTitle + ",httpSrcStaticEnable" + httpSrcStaticEnable + ",httpSrcStaticRate" + httpSrcStaticRate
			    +",httpDestAlertRateEnable"+httpDestAlertRateEnable +",httpDestQpsEnable"+httpDestQpsEnable
			    +",httpDestQpsAlertRate"+httpDestQpsAlertRate +",httpSrcMode"+httpSrcMode  
			    + ",httpSrcQpsRate" + httpSrcQpsRate+ ", httpLowerLimit" + httpLowerLimit
			    + ", httpUpperLimit" + httpUpperLimit + ",httpFirstPacketEnable"
			    +httpFirstPacketEnable+",httpProxyHeaderEnable"+ httpProxyHeaderEnable + ",httpProxyHeader"
			    + httpProxyHeader+ ",highFreqDetectEnable="+highFreqDetectEnable+",highFreqDetectThreshold="
			    +highFreqDetectThreshold+",highFreqDetectInterval="+highFreqDetectInterval
			    +",httpFixUriEnable="+httpFixUriEnable+",httpFixUriRatioNumber="+httpFixUriRatioNumber
			    +",httpFixUriThreshold="+httpFixUriThreshold+",httpFixUriInterval="+httpFixUriInterval
			    +",largeResDetectEnable=" + largeResDetectEnable + ",largeResSize=" + largeResSize + ",largeResDetectRatio=" + largeResDetectRatio + ",largeResDetectThreshold="
			    + largeResDetectThreshold + ",largeResDetectInterval=" + largeResDetectInterval 
				+ ",httpIllegalSessionCheckEnable=" + httpIllegalSessionCheckEnable + ",nullMethodCheck="
			    +nullMethodCheck + ",rangeHeaderCheck=" + rangeHeaderCheck + ",multiGetCheck=" + multiGetCheck
			    +",httpIllegalSessionNum=" + httpIllegalSessionNum + ",httpIllegalSessionInterval="
			    + httpIllegalSessionInterval + ",destIpConnNumEnable="+destIpConnNumEnable+",destIpConnNum="
			    +destIpConnNum+ "]";

	}
	
	
	
	
}
