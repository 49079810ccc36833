/*
 * Holds one HTTPS flood-defence policy as a plain serializable bean: nullable switches and
 * thresholds for renegotiation, SSL anomalies, source checks, fingerprint learning, high-frequency
 * requests, fixed-size responses, large responses and destination connection counts, plus a row
 * id, a protected-object id and a direction. Nothing in the class validates or links the values;
 * each setter stores its argument as given and each getter returns it, so no threshold is tied to
 * its switch here. toString renders the policy values but leaves out id, serviceId and direction.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * Without equals or hashCode overrides, two instances holding identical values are still unequal
 * and hash separately in sets and maps.
 */
public class HttpsDefendPolicyInfo implements Serializable {

    /**
     * Fixed stream identifier: serialized copies stay readable across builds while it is
     * unchanged, and fields added later read back as null or 0 from older streams.
     */
    private static final long serialVersionUID = 195796703399327397L;
    /**
     * Every field except direction is a wrapper type, so an unset value is null; unboxing a null
     * getter result into boolean or int throws NullPointerException, so callers have to null-check
     * before comparing.
     */
    private Integer httpsAlertRate; // https重协商，SSL报文每秒阈值
    private Boolean httpsBlock;// 是否丢弃重协商，SSL报文
    /**
     * Master switch; the class never consults it, so the sub-switches below keep their values
     * whether it is null, false or true.
     */
    private Boolean httpsDefendEnable;// 是否启用https防护总开关
    private Integer httpsIllegalinterval;// SSL非法报文阈值时间间隔
    private Integer httpsIllegalnum;// SSL非法报文阈值个数
    private Integer httpsNegointerval;// https源重协商报文时间间隔
    private Integer httpsNegonum;// https源重协商报文个数
    private Boolean httpsSrcEnable; // 是否启用HTTPS源防护
    private Integer httpsSrcMode; // HTTPS源防护模式
    private Boolean httpsSrcStaticEnable;// HTTPS源防护静态探测开关启用状态
    private Integer httpsSrcStaticRate;// 每秒https建链阈值
    private Boolean httpsSslEnable;// SSL协议异常检测开关
    private Boolean httpsUserFingerEnable;// 是否启用自定义白名单
    /**
     * Row identity and owning protected-object id; neither appears in toString, so log output
     * alone cannot tell two policies apart.
     */
    private Long id; // ID
    /**
     * Switch and rate are independent fields; setting limitRate while limitEnable is null or false
     * is accepted.
     */
    private Boolean limitEnable; // 是否启用限速速率开关
    private Integer limitRate;// 限速速率
    private Long serviceId;// 防护对象ID
    /**
     * Primitive, so unlike the other fields it defaults to 0 and can never be null; the class
     * gives 0 no meaning of its own.
     */
    private int direction;
    
    /**
     * Second group of source-side switches and counters; each Boolean switch here is stored
     * independently of the numeric values next to it, so turning a switch off leaves its
     * thresholds in place.
     */
    private Boolean httpsNegoCheckEnable; //https源重协商总开关
    private Boolean httpsSessionCheckEnable; //https源会话检测总开关
    private Boolean httpsDecryptEnable; //https源解密攻击检测开关
    private Integer httpsDecryptAlertRate; //https源解密攻击报文阈值
    private Boolean serverCodeEnable; //服务器协议码检测开关
    private Integer serverCodePeriod; //服务器协议码检测统计时间间隔
    private Integer serverCodeTimes; //服务器协议码检测返回次数
    private Boolean httpsFingerLearnEnable; //https源指纹学习开关
    private Integer learnPeriod; //https源指纹学习时间
    private Integer matchTimes; //https源指纹匹配阈值
    private Boolean httpsSrcAdvanceEnable; //https源防护高级开关
    
    /**
     * The high-frequency, fixed-response, large-response and destination-connection groups each
     * pair one Boolean switch with Integer limits; no unit or range is enforced on the Integers,
     * so zero or negative values are stored as given.
     */
    private Boolean httpsHighFreqDetectEnable; //高频请求检测开关
    private Integer httpsHighFreqDetectThreshold; //高频请求阈值
    private Integer httpsHighFreqDetectInterval; //高频请求间隔

    private Boolean httpsFixResEnable; //固定响应大小检测开关
    private Integer httpsFixResRatioNumber; //请求响应比
    private Integer httpsFixResThreshold; //阈值
    private Integer httpsFixResInterval; //间隔

    private Boolean httpsLargeResDetectEnable; //大流量占比检测总开关
    private Integer httpsLargeResSize; //固定大流量报文大小
    private Integer httpsLargeResDetectRatio; //控制https大流量攻击流量所占比例范围
    private Integer httpsLargeResDetectThreshold; //大文件流量超过一定时间重置时间阈值
    private Integer httpsLargeResDetectInterval; //大文件流量统计间隔时间
	
    private Integer httpsDestIpConnNum; //https目的ip连接数
    private Boolean httpsDestIpConnNumEnable; //https目的ip连接数启用开关
    
	/**
	 * Plain accessors follow; none copies, converts or defaults a value, so a getter returns
	 * exactly what the matching setter last stored, null included.
	 */
	public Integer getHttpsAlertRate() {
		return httpsAlertRate;
	}

	public Boolean getHttpsBlock() {
		return httpsBlock;
	}

	public Boolean getHttpsDefendEnable() {
		return httpsDefendEnable;
	}

	public Integer getHttpsIllegalinterval() {
		return httpsIllegalinterval;
	}

	public Integer getHttpsIllegalnum() {
		return httpsIllegalnum;
	}

	public Integer getHttpsNegointerval() {
		return httpsNegointerval;
	}

	public Integer getHttpsNegonum() {
		return httpsNegonum;
	}

	public Boolean getHttpsSrcEnable() {
		return httpsSrcEnable;
	}

	public Integer getHttpsSrcMode() {
		return httpsSrcMode;
	}

	public Boolean getHttpsSrcStaticEnable() {
		return httpsSrcStaticEnable;
	}

	public Integer getHttpsSrcStaticRate() {
		return httpsSrcStaticRate;
	}

	public Boolean getHttpsSslEnable() {
		return httpsSslEnable;
	}

	public Boolean getHttpsUserFingerEnable() {
		return httpsUserFingerEnable;
	}

	public Long getId() {
		return id;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	public Integer getLimitRate() {
		return limitRate;
	}

	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * Returns the same field as getHttpsUserFingerEnable. Because it yields the Boolean wrapper,
	 * java.beans introspection does not take this is-form as the property reader, so bean tools
	 * pair getHttpsUserFingerEnable with setHttpsUserFingerEnable.
	 */
	public Boolean isHttpsUserFingerEnable() {
		return httpsUserFingerEnable;
	}

	public void setHttpsAlertRate(Integer httpsAlertRate) {
		this.httpsAlertRate = httpsAlertRate;
	}

	public void setHttpsBlock(Boolean httpsBlock) {
		this.httpsBlock = httpsBlock;
	}

	public void setHttpsDefendEnable(Boolean httpsDefendEnable) {
		this.httpsDefendEnable = httpsDefendEnable;
	}

	public void setHttpsIllegalinterval(Integer httpsIllegalinterval) {
		this.httpsIllegalinterval = httpsIllegalinterval;
	}

	public void setHttpsIllegalnum(Integer httpsIllegalnum) {
		this.httpsIllegalnum = httpsIllegalnum;
	}

	public void setHttpsNegointerval(Integer httpsNegointerval) {
		this.httpsNegointerval = httpsNegointerval;
	}

	public void setHttpsNegonum(Integer httpsNegonum) {
		this.httpsNegonum = httpsNegonum;
	}

	public void setHttpsSrcEnable(Boolean httpsSrcEnable) {
		this.httpsSrcEnable = httpsSrcEnable;
	}

	public void setHttpsSrcMode(Integer httpsSrcMode) {
		this.httpsSrcMode = httpsSrcMode;
	}

	public void setHttpsSrcStaticEnable(Boolean httpsSrcStaticEnable) {
		this.httpsSrcStaticEnable = httpsSrcStaticEnable;
	}

	public void setHttpsSrcStaticRate(Integer httpsSrcStaticRate) {
		this.httpsSrcStaticRate = httpsSrcStaticRate;
	}

	public void setHttpsSslEnable(Boolean httpsSslEnable) {
		this.httpsSslEnable = httpsSslEnable;
	}

	public void setHttpsUserFingerEnable(Boolean httpsUserFingerEnable) {
		this.httpsUserFingerEnable = httpsUserFingerEnable;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLimitEnable(Boolean limitEnable) {
		this.limitEnable = limitEnable;
	}

	public void setLimitRate(Integer limitRate) {
		this.limitRate = limitRate;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

    /**
     * Only primitive accessor pair in the class: getDirection returns 0 until setDirection is
     * called.
     */
    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

	public Boolean getHttpsNegoCheckEnable() {
		return httpsNegoCheckEnable;
	}

	public void setHttpsNegoCheckEnable(Boolean httpsNegoCheckEnable) {
		this.httpsNegoCheckEnable = httpsNegoCheckEnable;
	}

	public Boolean getHttpsSessionCheckEnable() {
		return httpsSessionCheckEnable;
	}

	public void setHttpsSessionCheckEnable(Boolean httpsSessionCheckEnable) {
		this.httpsSessionCheckEnable = httpsSessionCheckEnable;
	}

	public Boolean getHttpsDecryptEnable() {
		return httpsDecryptEnable;
	}

	public void setHttpsDecryptEnable(Boolean httpsDecryptEnable) {
		this.httpsDecryptEnable = httpsDecryptEnable;
	}

	public Integer getHttpsDecryptAlertRate() {
		return httpsDecryptAlertRate;
	}

	public void setHttpsDecryptAlertRate(Integer httpsDecryptAlertRate) {
		this.httpsDecryptAlertRate = httpsDecryptAlertRate;
	}

	public Boolean getServerCodeEnable() {
		return serverCodeEnable;
	}

	public void setServerCodeEnable(Boolean serverCodeEnable) {
		this.serverCodeEnable = serverCodeEnable;
	}

	public Integer getServerCodePeriod() {
		return serverCodePeriod;
	}

	public void setServerCodePeriod(Integer serverCodePeriod) {
		this.serverCodePeriod = serverCodePeriod;
	}

	public Integer getServerCodeTimes() {
		return serverCodeTimes;
	}

	public void setServerCodeTimes(Integer serverCodeTimes) {
		this.serverCodeTimes = serverCodeTimes;
	}

	public Boolean getHttpsFingerLearnEnable() {
		return httpsFingerLearnEnable;
	}

	public void setHttpsFingerLearnEnable(Boolean httpsFingerLearnEnable) {
		this.httpsFingerLearnEnable = httpsFingerLearnEnable;
	}

	public Integer getLearnPeriod() {
		return learnPeriod;
	}

	public void setLearnPeriod(Integer learnPeriod) {
		this.learnPeriod = learnPeriod;
	}

	public Integer getMatchTimes() {
		return matchTimes;
	}

	public void setMatchTimes(Integer matchTimes) {
		this.matchTimes = matchTimes;
	}

	/**
	 * @return the httpsHighFreqDetectEnable
	 */
	public Boolean getHttpsHighFreqDetectEnable() {
		return httpsHighFreqDetectEnable;
	}

	/**
	 * @param httpsHighFreqDetectEnable the httpsHighFreqDetectEnable to set
	 */
	public void setHttpsHighFreqDetectEnable(Boolean httpsHighFreqDetectEnable) {
		this.httpsHighFreqDetectEnable = httpsHighFreqDetectEnable;
	}

	/**
	 * @return the httpsHighFreqDetectThreshold
	 */
	public Integer getHttpsHighFreqDetectThreshold() {
		return httpsHighFreqDetectThreshold;
	}

	/**
	 * @param httpsHighFreqDetectThreshold the httpsHighFreqDetectThreshold to set
	 */
	public void setHttpsHighFreqDetectThreshold(Integer httpsHighFreqDetectThreshold) {
		this.httpsHighFreqDetectThreshold = httpsHighFreqDetectThreshold;
	}

	/**
	 * @return the httpsHighFreqDetectInterval
	 */
	public Integer getHttpsHighFreqDetectInterval() {
		return httpsHighFreqDetectInterval;
	}

	/**
	 * @param httpsHighFreqDetectInterval the httpsHighFreqDetectInterval to set
	 */
	public void setHttpsHighFreqDetectInterval(Integer httpsHighFreqDetectInterval) {
		this.httpsHighFreqDetectInterval = httpsHighFreqDetectInterval;
	}

	/**
	 * @return the httpsFixResEnable
	 */
	public Boolean getHttpsFixResEnable() {
		return httpsFixResEnable;
	}

	/**
	 * @param httpsFixResEnable the httpsFixResEnable to set
	 */
	public void setHttpsFixResEnable(Boolean httpsFixResEnable) {
		this.httpsFixResEnable = httpsFixResEnable;
	}

	/**
	 * @return the httpsFixResRatioNumber
	 */
	public Integer getHttpsFixResRatioNumber() {
		return httpsFixResRatioNumber;
	}

	/**
	 * @param httpsFixResRatioNumber the httpsFixResRatioNumber to set
	 */
	public void setHttpsFixResRatioNumber(Integer httpsFixResRatioNumber) {
		this.httpsFixResRatioNumber = httpsFixResRatioNumber;
	}

	/**
	 * @return the httpsFixResThreshold
	 */
	public Integer getHttpsFixResThreshold() {
		return httpsFixResThreshold;
	}

	/**
	 * @param httpsFixResThreshold the httpsFixResThreshold to set
	 */
	public void setHttpsFixResThreshold(Integer httpsFixResThreshold) {
		this.httpsFixResThreshold = httpsFixResThreshold;
	}

	/**
	 * @return the httpsFixResInterval
	 */
	public Integer getHttpsFixResInterval() {
		return httpsFixResInterval;
	}

	/**
	 * @param httpsFixResInterval the httpsFixResInterval to set
	 */
	public void setHttpsFixResInterval(Integer httpsFixResInterval) {
		this.httpsFixResInterval = httpsFixResInterval;
	}

	/**
	 * @return the httpsLargeResDetectEnable
	 */
	public Boolean getHttpsLargeResDetectEnable() {
		return httpsLargeResDetectEnable;
	}

	/**
	 * @param httpsLargeResDetectEnable the httpsLargeResDetectEnable to set
	 */
	public void setHttpsLargeResDetectEnable(Boolean httpsLargeResDetectEnable) {
		this.httpsLargeResDetectEnable = httpsLargeResDetectEnable;
	}

	/**
	 * @return the httpsLargeResSize
	 */
	public Integer getHttpsLargeResSize() {
		return httpsLargeResSize;
	}

	/**
	 * @param httpsLargeResSize the httpsLargeResSize to set
	 */
	public void setHttpsLargeResSize(Integer httpsLargeResSize) {
		this.httpsLargeResSize = httpsLargeResSize;
	}

	/**
	 * @return the httpsLargeResDetectRatio
	 */
	public Integer getHttpsLargeResDetectRatio() {
		return httpsLargeResDetectRatio;
	}

	/**
	 * @param httpsLargeResDetectRatio the httpsLargeResDetectRatio to set
	 */
	public void setHttpsLargeResDetectRatio(Integer httpsLargeResDetectRatio) {
		this.httpsLargeResDetectRatio = httpsLargeResDetectRatio;
	}

	/**
	 * @return the httpsLargeResDetectThreshold
	 */
	public Integer getHttpsLargeResDetectThreshold() {
		return httpsLargeResDetectThreshold;
	}

	/**
	 * @param httpsLargeResDetectThreshold the httpsLargeResDetectThreshold to set
	 */
	public void setHttpsLargeResDetectThreshold(Integer httpsLargeResDetectThreshold) {
		this.httpsLargeResDetectThreshold = httpsLargeResDetectThreshold;
	}

	/**
	 * @return the httpsLargeResDetectInterval
	 */
	public Integer getHttpsLargeResDetectInterval() {
		return httpsLargeResDetectInterval;
	}

	/**
	 * @param httpsLargeResDetectInterval the httpsLargeResDetectInterval to set
	 */
	public void setHttpsLargeResDetectInterval(Integer httpsLargeResDetectInterval) {
		this.httpsLargeResDetectInterval = httpsLargeResDetectInterval;
	}

	/**
	 * Connection-count limit and its switch follow the same null-as-unset rule as the other
	 * groups; toString prints the switch before the count.
	 */
	public Integer getHttpsDestIpConnNum() {
		return httpsDestIpConnNum;
	}

	public void setHttpsDestIpConnNum(Integer httpsDestIpConnNum) {
		this.httpsDestIpConnNum = httpsDestIpConnNum;
	}

	public Boolean getHttpsDestIpConnNumEnable() {
		return httpsDestIpConnNumEnable;
	}

	public void setHttpsDestIpConnNumEnable(Boolean httpsDestIpConnNumEnable) {
		this.httpsDestIpConnNumEnable = httpsDestIpConnNumEnable;
	}

	public Boolean getHttpsSrcAdvanceEnable() {
		return httpsSrcAdvanceEnable;
	}

	public void setHttpsSrcAdvanceEnable(Boolean httpsSrcAdvanceEnable) {
		this.httpsSrcAdvanceEnable = httpsSrcAdvanceEnable;
	}

    /**
     * Builds a one-line dump labelled HttpsDefendPolicyForm rather than the class name, listing
     * every policy value except id, serviceId and direction; null fields print as the text null
     * through string concatenation.
     */
    @Override
    public String toString() {
        // Field order here differs from declaration order (httpsSrcMode comes after matchTimes,
        // for example), so reading logs has to go by name rather than position.
        return "HttpsDefendPolicyForm [httpsAlertRate=" + httpsAlertRate + ", httpsBlock=" + httpsBlock
                + ", httpsDefendEnable=" + httpsDefendEnable + ", httpsUserFingerEnable=" + httpsUserFingerEnable
                + ", limitEnable=" + limitEnable + ", limitRate=" + limitRate + ", httpsSrcEnable="
                + httpsSrcEnable + ", httpsSslEnable=" + httpsSslEnable + ", httpsNegonum=" + httpsNegonum
                + ", httpsNegointerval=" + httpsNegointerval + ", httpsIllegalnum=" + httpsIllegalnum
                + ", httpsIllegalinterval=" + httpsIllegalinterval + ", httpsSrcStaticEnable="
                + httpsSrcStaticEnable + ", httpsSrcStaticRate=" + httpsSrcStaticRate
                + ", httpsNegoCheckEnable=" + httpsNegoCheckEnable + ", httpsSessionCheckEnable="
                + httpsSessionCheckEnable + ", httpsDecryptEnable=" + httpsDecryptEnable
                + ", httpsDecryptAlertRate=" + httpsDecryptAlertRate + ", serverCodeEnable="
                + serverCodeEnable + ", serverCodePeriod=" + serverCodePeriod + ", serverCodeTimes="
                + serverCodeTimes + ", httpsFingerLearnEnable=" + httpsFingerLearnEnable + ", learnPeriod="
                + learnPeriod + ", matchTimes=" + matchTimes + ", httpsSrcMode=" + httpsSrcMode
                + ", httpsHighFreqDetectEnable=" + httpsHighFreqDetectEnable + ", httpsHighFreqDetectThreshold="
                + httpsHighFreqDetectThreshold + ", httpsHighFreqDetectInterval=" + httpsHighFreqDetectInterval
                + ", httpsFixResEnable=" + httpsFixResEnable + ", httpsFixResRatioNumber="
                + httpsFixResRatioNumber + ", httpsFixResThreshold=" + httpsFixResThreshold
                + ", httpsFixResInterval=" + httpsFixResInterval + ", httpsLargeResDetectEnable="
                + httpsLargeResDetectEnable + ", httpsLargeResSize=" + httpsLargeResSize
                + ", httpsLargeResDetectRatio=" + httpsLargeResDetectRatio + ", httpsLargeResDetectThreshold="
                + httpsLargeResDetectThreshold + ", httpsLargeResDetectInterval="
                + httpsLargeResDetectInterval + ", httpsDestIpConnNumEnable=" + httpsDestIpConnNumEnable + ", httpsDestIpConnNum="
                + httpsDestIpConnNum + ", httpsSrcAdvanceEnable=" + httpsSrcAdvanceEnable + "]";
    }

}
