/*
 * Carries a large set of flags, thresholds, intervals and two strings tied to a service id, plus a
 * list of nested key-detect URI forms, as a serializable bean with one plain getter and setter per
 * field. Every setting except direction is a wrapper type, so it stays null until its setter runs,
 * while direction is a primitive int that starts at 1. getCalcCrcString writes most scalar fields
 * in a fixed order and then appends the sorted texts of the nested forms, so equal values give
 * equal text whatever the order of that list. toString gives similar text but covers a different
 * set of fields and prints the nested list unsorted.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Setters store values without any checks, so any range or consistency rule between fields has to
 * be kept by the code that fills or reads the form.
 */
public class HttpDefendPolicyForm implements Serializable {
	/**
	 * A fixed serial version keeps serialized instances readable after fields change, as long as
	 * this number stays the same; Java serialization also needs the key-detect list and its
	 * elements to be serializable whenever the list is non-null.
	 */
	private static final long serialVersionUID = 5118705856305483020L;
	/**
	 * Not written by getCalcCrcString or toString, so two forms that differ only in id produce the
	 * same text from both.
	 */
	private Long id;
	/**
	 * Written by both text methods; a service id that was never set appears as 'null'.
	 */
	private Long serviceId;
	/**
	 * 流量方向
	 */
	private int direction = 1;
	/**
	 * 检测模式
	 */
	private Integer defendMode;
	/**
	 * URL触发的检测周期
	 */
	private Integer httpDetectInterval;
	/**
	 * Url触发阈值
	 */
	private Integer httpDetectNumber;
	/**
	 * 学习时长
	 */
	private Integer learnPeriod;
	/**
	 * 生成指纹时指纹的最小次数;
	 */
	private Integer detectMinNum;
	/**
	 * The lower and upper values have separate setters and nothing here checks that the lower one
	 * is not above the upper. getCalcCrcString writes them as ', httpLowerLimit' and ',
	 * httpUpperLimit' followed directly by the value, so 10 gives ', httpLowerLimit10'.
	 */
	private Integer httpLowerLimit;
	private Integer httpUpperLimit;
	/**
	 * 源IP阻断时长
	 */
	private Integer timeout;
	private Integer maxTimes;
	/**
	 * 违规次数阈值
	 */
	private Integer matchTimes;
	/**
	 * 告警阈值
	 */
	private Integer httpAlertRate;
	/**
	 * 是否启用阻断
	 */
	private Boolean httpBlock;
	/**
	 * 是否开启快速学习
	 */
	private Boolean fingerLearnEnable;
	/**
	 * 限速阈值
	 */
	private Integer limitRate;
	/**
	 * 目的告警阈值
	 */
	private Integer httpDestQpsAlertRate;
	/**
	 * 源静态阈值
	 */
	private Integer httpSrcStaticRate;
	/**
	 * 源动态阈值
	 */
	private Integer httpSrcQpsRate;
	/**
	 * keyDetect设置
	 */
	private List<HttpKeyDetectUriForm> keyDetectUriForms;
	/**
	 * 是否开启行为检测
	 */
	private Boolean behaviorDetectEnable;
	/**
	 * Each of these switches is a Boolean with three states: true, false, or null when never set.
	 * Code that unboxes one, as in if (form.getHttpDefendEnable()), throws NullPointerException on
	 * null. Both text methods write null as 'null', so an unset switch and a false one give
	 * different strings.
	 */
	private Boolean httpDefendEnable;
	private Boolean httpRateEnable;
	private Boolean httpUriEnable;
	private Boolean httpSourceAuthEnable;
	private Boolean httpWebDetectEnable;
	private Boolean httpSlowAttackEnable;
	/**
	 * 源目的攻击基线告警
	 */
	private Boolean httpDestAlertRateEnable;

	private Boolean httpDestQpsEnable;

	private Boolean limitEnable;

	private Boolean httpProxyEnable;

	/**
	 * detectUriEnable is written near the start of both strings, right after httpDetectNumber, not
	 * beside the later URI fields.
	 */
	private Boolean detectUriEnable;

	/**
	 * Both illegal-ratio values appear in getCalcCrcString and toString, written as ',
	 * illegalRatioInterval=' and ', illegalRatioNumber='.
	 */
	private Integer illegalRatioInterval;

	private Integer illegalRatioNumber;

	/**
	 * Left out of getCalcCrcString and toString, as are id, direction and detectMinNum, so a
	 * change to this value alone leaves both strings the same.
	 */
	private Integer illegalMinNum;

	/**
	 * The four slow-attack numbers are written with labels that have no '=', so a connection count
	 * of 5 appears as ',httpSlowConnNum5' in both strings.
	 */
	private Integer httpSlowCheckPacketNum;

	private Integer httpSlowConnNum;

	private Integer httpSlowContentLength;

	private Integer httpSlowPayloadLength;

	private Boolean httpFirstPacketEnable;

	/**
	 * Appended to both strings as it stands, without quoting, so a title holding ',' or ']' blends
	 * into the surrounding separators.
	 */
	private String webTitle;

	/**
	 * The four after-auth numbers and the two after-auth enable flags appear only in
	 * getCalcCrcString; toString skips all six, so its output does not show a change to them.
	 */
	private Integer afterAuthAckRate;

	private Integer afterAuthSynRate;

	private Integer afterAuthAckAction;

	private Integer afterAuthSynAction;

	private Boolean httpAfterAuthAckEnable;

	private Boolean httpAfterAuthSynEnable;

	/**
	 * Stored as any Integer or null; no set of allowed modes is checked here, and the value is
	 * written as it stands after the label ',httpSrcMode'.
	 */
	private Integer httpSrcMode;

	private Boolean httpSrcStaticEnable;

	private Boolean httpProxyHeaderEnable;

	/**
	 * Like webTitle, the header text is appended to both strings without quoting; a null header
	 * prints as 'null'.
	 */
	private String httpProxyHeader;

	/**
	 * From here down to httpIllegalSessionInterval, both text methods write the fields in
	 * declaration order with '=' after each label, for example ',highFreqDetectThreshold=100'.
	 */
	private Boolean highFreqDetectEnable;

	private Integer highFreqDetectThreshold;

	private Integer highFreqDetectInterval;

	/**
	 * The fix-URI and large-response groups each have an enable flag and numbers that are stored
	 * independently; setting a flag to false keeps the numbers, and they still appear in both
	 * strings.
	 */
	private Boolean httpFixUriEnable;

	private Integer httpFixUriRatioNumber;

	private Integer httpFixUriThreshold;

	private Integer httpFixUriInterval;

	private Boolean largeResDetectEnable;

	private Integer largeResSize;

	private Integer largeResDetectRatio;

	private Integer largeResDetectThreshold;

	private Integer largeResDetectInterval;

	/**
	 * The session check flag and the three sub-check flags below are separate Booleans; setting a
	 * sub-check does not change httpIllegalSessionCheckEnable, and each one is written on its own.
	 */
	private Boolean httpIllegalSessionCheckEnable;

	private Boolean nullMethodCheck;

	private Boolean rangeHeaderCheck;

	private Boolean multiGetCheck;

	private Integer httpIllegalSessionNum;

	private Integer httpIllegalSessionInterval;
	
	/**
	 * Written after its flag destIpConnNumEnable, so in both strings the flag comes first and this
	 * number is the last scalar before the closing ']'.
	 */
	private Integer destIpConnNum;
	
	private Boolean destIpConnNumEnable;
	
	public Boolean getDestIpConnNumEnable() {
		return destIpConnNumEnable;
	}

	public void setDestIpConnNumEnable(Boolean destIpConnNumEnable) {
		this.destIpConnNumEnable = destIpConnNumEnable;
	}

	public Integer getDestIpConnNum() {
		return destIpConnNum;
	}

	public void setDestIpConnNum(Integer destIpConnNum) {
		this.destIpConnNum = destIpConnNum;
	}

	public Boolean getHighFreqDetectEnable() {
		return highFreqDetectEnable;
	}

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

	public void setHttpIllegalSessionNum(Integer httpIllegalSessionNum) {
		this.httpIllegalSessionNum = httpIllegalSessionNum;
	}

	public Integer getHttpIllegalSessionInterval() {
		return httpIllegalSessionInterval;
	}

	public void setHttpIllegalSessionInterval(Integer httpIllegalSessionInterval) {
		this.httpIllegalSessionInterval = httpIllegalSessionInterval;
	}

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

	/**
	 * Builds text from the current field values and the nested key-detect forms, reading them at
	 * call time with nothing cached, so it must be called after the setters have run. Equal values
	 * give equal text. The exact labels, separators and order make up the output, so renaming,
	 * reordering or adding an append changes the string produced for the same values.
	 */
	public String getCalcCrcString() {
		StringBuffer info = new StringBuffer();
		// StringBuffer.append writes null references as 'null'; for example defendMode 2 and an
		// unset httpDetectInterval give ', defendMode=2, httpDetectInterval=null'. id, direction,
		// detectMinNum and illegalMinNum are not appended.
		info.append("HttpDefendPolicyForm [").append("behaviorDetectEnable=").append(behaviorDetectEnable)
				.append(", defendMode=").append(defendMode).append(", httpDetectInterval=").append(httpDetectInterval)
				.append(", httpDetectNumber=").append(httpDetectNumber).append(", detectUriEnable=")
				.append(detectUriEnable).append(", fingerLearnEnable=").append(fingerLearnEnable)
				.append(", httpAlertRate=").append(httpAlertRate).append(", httpBlock=").append(httpBlock)
				.append(", httpDefendEnable=").append(httpDefendEnable).append(", httpRateEnable=")
				.append(httpRateEnable).append(", httpSourceAuthEnable=").append(httpSourceAuthEnable)
				.append(", httpUriEnable=").append(httpUriEnable).append(", illegalRatioInterval=")
				.append(illegalRatioInterval).append(", illegalRatioNumber=").append(illegalRatioNumber)
				.append(", learnPeriod=").append(learnPeriod).append(", limitEnable=").append(limitEnable)
				.append(", limitRate=").append(limitRate).append(", matchTimes=").append(matchTimes)
				.append(", maxTimes=").append(maxTimes).append(", serviceId=").append(serviceId).append(", timeout=")
				.append(timeout).append(",httpAfterAuthSynEnable").append(httpAfterAuthSynEnable)
				.append(",afterAuthSynRate").append(afterAuthSynRate).append(",afterAuthSynAction")
				.append(afterAuthSynAction).append(",httpAfterAuthAckEnable").append(httpAfterAuthAckEnable)
				.append(",afterAuthAckRate").append(afterAuthAckRate).append(",afterAuthAckAction")
				.append(afterAuthAckAction).append(",httpSlowAttackEnable").append(httpSlowAttackEnable)
				.append(",httpSlowCheckPacketNum")
				.append(httpSlowCheckPacketNum).append(",httpSlowConnNum").append(httpSlowConnNum)
				.append(",httpSlowContentLength").append(httpSlowContentLength).append(",httpSlowPayloadLength")
				.append(httpSlowPayloadLength).append(",httpProxyEnable").append(httpProxyEnable)
				.append(",httpWebDetectEnable").append(httpWebDetectEnable).append(",webTitle").append(webTitle)
				.append(",httpSrcStaticEnable").append(httpSrcStaticEnable).append(",httpSrcStaticRate")
				.append(httpSrcStaticRate).append(",httpDestAlertRateEnable").append(httpDestAlertRateEnable)
				.append(",httpDestQpsEnable").append(httpDestQpsEnable).append(",httpDestQpsAlertRate")
				.append(httpDestQpsAlertRate).append(",httpSrcMode")
				.append(httpSrcMode).append(",httpSrcQpsRate").append(httpSrcQpsRate).append(", httpLowerLimit")
				.append(httpLowerLimit).append(", httpUpperLimit").append(httpUpperLimit)
				.append(",httpFirstPacketEnable").append(httpFirstPacketEnable)
				.append(",httpProxyHeaderEnable").append(httpProxyHeaderEnable).append(",httpProxyHeader")
				.append(httpProxyHeader)
				.append(",highFreqDetectEnable=").append(highFreqDetectEnable).append(",highFreqDetectThreshold=")
				.append(highFreqDetectThreshold).append(",highFreqDetectInterval=").append(highFreqDetectInterval)
				.append(",httpFixUriEnable=").append(httpFixUriEnable).append(",httpFixUriRatioNumber=")
				.append(httpFixUriRatioNumber).append(",httpFixUriThreshold=").append(httpFixUriThreshold)
				.append(",httpFixUriInterval=").append(httpFixUriInterval).append(",largeResDetectEnable=")
				.append(largeResDetectEnable).append(",largeResSize=").append(largeResSize)
				.append(",largeResDetectRatio=").append(largeResDetectRatio).append(",largeResDetectThreshold=")
				.append(largeResDetectThreshold).append(",largeResDetectInterval=").append(largeResDetectInterval)
				.append(",httpIllegalSessionCheckEnable=").append(httpIllegalSessionCheckEnable)
				.append(",nullMethodCheck=").append(nullMethodCheck)
				.append(",rangeHeaderCheck=").append(rangeHeaderCheck).append(",multiGetCheck=").append(multiGetCheck)
				.append(",httpIllegalSessionNum=").append(httpIllegalSessionNum).append(",httpIllegalSessionInterval=")
				.append(httpIllegalSessionInterval)
				.append(",destIpConnNumEnable=").append(destIpConnNumEnable)
				.append(",destIpConnNum=").append(destIpConnNum).append("]");

		// uris collects one string per nested form, while hostFilters gets no elements in this
		// method, so it is always printed as '[]'.
		List<String> uris = new ArrayList<String>();
		List<String> hostFilters = new ArrayList<String>();

		// A null list is skipped and gives '[]', the same as an empty list, so the result does not
		// tell null and empty apart. A null element inside the list throws NullPointerException at
		// the call below.
		if (null != getKeyDetectUriForms()) {
			for (HttpKeyDetectUriForm uri : getKeyDetectUriForms()) {
				// Each nested form supplies its own text through its getCalcCrcString, so any
				// change to that method changes this result too.
				uris.add(uri.getCalcCrcString());
			}
			// Natural String order makes the result independent of list order: forms whose texts
			// are 'b' and 'a' give '[a, b]' in either order. Duplicates are kept, so a form listed
			// twice shows up twice.
			Collections.sort(uris);
		}

		StringBuffer buffer = new StringBuffer();
		// The result is the field text, then the uri list, then hostFilters, each list in
		// ArrayList.toString form; with no nested forms the tail is '[][]'.
		buffer.append(info.toString()).append(uris.toString()).append(hostFilters.toString());
		return buffer.toString();
	}

	public Integer getDefendMode() {
		return defendMode;
	}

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

	public Boolean getHttpDestAlertRateEnable() {
		return httpDestAlertRateEnable;
	}

	public Integer getHttpDestQpsAlertRate() {
		return httpDestQpsAlertRate;
	}

	public Boolean getHttpDestQpsEnable() {
		return httpDestQpsEnable;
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

	public Integer getHttpSrcMode() {
		return httpSrcMode;
	}

	public Integer getHttpSrcQpsRate() {
		return httpSrcQpsRate;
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

	public Boolean getHttpWebDetectEnable() {
		return httpWebDetectEnable;
	}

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

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in the next
	 * getCalcCrcString or toString call.
	 */
	public List<HttpKeyDetectUriForm> getKeyDetectUriForms() {
		return keyDetectUriForms;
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

	/**
	 * Accepts any Integer, null included; no action codes are checked here.
	 */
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

	public void setHttpDestAlertRateEnable(Boolean httpDestAlertRateEnable) {
		this.httpDestAlertRateEnable = httpDestAlertRateEnable;
	}

	public void setHttpDestQpsAlertRate(Integer httpDestQpsAlertRate) {
		this.httpDestQpsAlertRate = httpDestQpsAlertRate;
	}

	public void setHttpDestQpsEnable(Boolean httpDestQpsEnable) {
		this.httpDestQpsEnable = httpDestQpsEnable;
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

	public Boolean getHttpProxyHeaderEnable() {
		return httpProxyHeaderEnable;
	}

	public void setHttpProxyHeaderEnable(Boolean httpProxyHeaderEnable) {
		this.httpProxyHeaderEnable = httpProxyHeaderEnable;
	}

	public String getHttpProxyHeader() {
		return httpProxyHeader;
	}

	public void setHttpProxyHeader(String httpProxyHeader) {
		this.httpProxyHeader = httpProxyHeader;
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

	public void setHttpSrcMode(Integer httpSrcMode) {
		this.httpSrcMode = httpSrcMode;
	}

	public void setHttpSrcQpsRate(Integer httpSrcQpsRate) {
		this.httpSrcQpsRate = httpSrcQpsRate;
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
	 * Stores the caller's list reference as given, so later changes by the caller affect this
	 * form. Null is allowed, and getCalcCrcString treats it like an empty list.
	 */
	public void setKeyDetectUriForms(List<HttpKeyDetectUriForm> keyDetectUriForms) {
		this.keyDetectUriForms = keyDetectUriForms;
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

	public void setWebTitle(String webTitle) {
		this.webTitle = webTitle;
	}

	/**
	 * direction is the only primitive setting: it starts at 1 and can never be null. It is in
	 * neither text method, so two forms that differ only in direction produce the same text.
	 */
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Unlike getCalcCrcString, this prints keyDetectUriForms in list order through each element's
	 * toString, and it leaves out the six after-auth fields, so the two methods are not
	 * interchangeable for comparing forms. A null list prints as 'null' here but as '[]' there.
	 */
	@Override
	public String toString() {
		// The labels without '=' match those in getCalcCrcString; for example ',httpSrcMode'
		// followed by 1 gives ',httpSrcMode1'.
		return "HttpDefendPolicyForm [behaviorDetectEnable=" + behaviorDetectEnable + ", defendMode="
				+ defendMode + ", httpDetectInterval=" + httpDetectInterval + ", httpDetectNumber="
				+ httpDetectNumber + ", detectUriEnable=" + detectUriEnable + ", fingerLearnEnable="
				+ fingerLearnEnable + ", httpAlertRate=" + httpAlertRate + ", httpBlock=" + httpBlock
				+ ", httpDefendEnable=" + httpDefendEnable + ", httpRateEnable=" + httpRateEnable
				+ ", httpSourceAuthEnable=" + httpSourceAuthEnable + ", httpUriEnable=" + httpUriEnable
				+ ", illegalRatioInterval=" + illegalRatioInterval + ", illegalRatioNumber=" + illegalRatioNumber
				+ ", keyDetectUriForms=" + keyDetectUriForms + ", learnPeriod=" + learnPeriod
				+ ", limitEnable=" + limitEnable + ", limitRate=" + limitRate + ", matchTimes=" + matchTimes
				+ ", maxTimes=" + maxTimes + ", serviceId=" + serviceId + ", timeout=" + timeout
				+ ",httpSlowAttackEnable" + httpSlowAttackEnable
				+ ",httpSlowCheckPacketNum" + httpSlowCheckPacketNum + ",httpSlowConnNum"
				+ httpSlowConnNum + ",httpSlowContentLength" + httpSlowContentLength
				+ ",httpSlowPayloadLength" + httpSlowPayloadLength + ",httpProxyEnable"
				+ httpProxyEnable + ",httpWebDetectEnable" + httpWebDetectEnable + ",webTitle"
				+ webTitle + ",httpSrcStaticEnable" + httpSrcStaticEnable + ",httpSrcStaticRate"
				+ httpSrcStaticRate + ",httpDestAlertRateEnable" + httpDestAlertRateEnable
				+ ",httpDestQpsEnable" + httpDestQpsEnable + ",httpDestQpsAlertRate"
				+ httpDestQpsAlertRate + ",httpSrcMode" + httpSrcMode + ",httpSrcQpsRate"
				+ httpSrcQpsRate + ", httpLowerLimit" + httpLowerLimit + ", httpUpperLimit"
				+ httpUpperLimit + ",httpFirstPacketEnable" + httpFirstPacketEnable
				+ ",httpProxyHeaderEnable" + httpProxyHeaderEnable + ",httpProxyHeader"
				+ httpProxyHeader
				+ ",highFreqDetectEnable=" + highFreqDetectEnable
				+ ",highFreqDetectThreshold=" + highFreqDetectThreshold + ",highFreqDetectInterval="
				+ highFreqDetectInterval + ",httpFixUriEnable=" + httpFixUriEnable
				+ ",httpFixUriRatioNumber=" + httpFixUriRatioNumber + ",httpFixUriThreshold="
				+ httpFixUriThreshold + ",httpFixUriInterval=" + httpFixUriInterval
				+ ",largeResDetectEnable=" + largeResDetectEnable + ",largeResSize=" + largeResSize
				+ ",largeResDetectRatio=" + largeResDetectRatio + ",largeResDetectThreshold="
				+ largeResDetectThreshold + ",largeResDetectInterval=" + largeResDetectInterval
				+ ",httpIllegalSessionCheckEnable=" + httpIllegalSessionCheckEnable
				+ ",nullMethodCheck=" + nullMethodCheck
				+ ",rangeHeaderCheck=" + rangeHeaderCheck + ",multiGetCheck=" + multiGetCheck
				+ ",httpIllegalSessionNum=" + httpIllegalSessionNum
				+ ",httpIllegalSessionInterval=" + httpIllegalSessionInterval
				+ ",destIpConnNumEnable=" + destIpConnNumEnable
				+ ",destIpConnNum=" + destIpConnNum
				+ "]";
	}
}
