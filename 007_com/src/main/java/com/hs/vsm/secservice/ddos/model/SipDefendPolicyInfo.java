/*
 * Serializable defence policy record for one service. It groups block and enable switches, an
 * alert rate, a rate limit with its own switch, source detection and source limit settings, and a
 * direction. A Set of SipSrcIpLimitInfo entries carries the per-source-IP limits. Accessors store
 * and return values without checks, so nulls pass straight through.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.Set;

public class SipDefendPolicyInfo implements Serializable{

	private static final long serialVersionUID = 7066760609031374655L;

	private Long id;

    private Long serviceId;

    private Boolean sipBlock;

    private Boolean sipDefendEnable;

    private Integer sipAlertRate;

    private Boolean limitEnable;

    private Integer limitRate;

    private Boolean sipSrcDetectEnable;

    /**
     * This flag is kept apart from sipSrcIpLimitInfo; the set is stored whether or not the flag is
     * true.
     */
    private Boolean sipSrcIpLimitEnable;

    /**
     * Holds whatever Set the caller supplies, by reference, and the getter returns that same
     * object, so later changes to it are seen here; it is null until set.
     */
    private Set<SipSrcIpLimitInfo> sipSrcIpLimitInfo;

    private Boolean sipSrcOtherLimitEnable;

    /**
     * The mode and alert rate for other sources are plain Integers with no range check and are
     * null until set.
     */
    private Integer sipSrcOtherLimitMode;

    private Integer sipSrcOtherAlertRate;
    
    /**方向*/
    private int direction;

    public Boolean getSipSrcDetectEnable() {
		return sipSrcDetectEnable;
	}

	public void setSipSrcDetectEnable(Boolean sipSrcDetectEnable) {
		this.sipSrcDetectEnable = sipSrcDetectEnable;
	}

	public Boolean getSipSrcIpLimitEnable() {
		return sipSrcIpLimitEnable;
	}

	public void setSipSrcIpLimitEnable(Boolean sipSrcIpLimitEnable) {
		this.sipSrcIpLimitEnable = sipSrcIpLimitEnable;
	}

	public Boolean getSipSrcOtherLimitEnable() {
		return sipSrcOtherLimitEnable;
	}

	public void setSipSrcOtherLimitEnable(Boolean sipSrcOtherLimitEnable) {
		this.sipSrcOtherLimitEnable = sipSrcOtherLimitEnable;
	}

	public Integer getSipSrcOtherLimitMode() {
		return sipSrcOtherLimitMode;
	}

	public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
		this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
	}

	public Integer getSipSrcOtherAlertRate() {
		return sipSrcOtherAlertRate;
	}

	public void setSipSrcOtherAlertRate(Integer sipSrcOtherAlertRate) {
		this.sipSrcOtherAlertRate = sipSrcOtherAlertRate;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public Boolean getSipBlock() {
		return sipBlock;
	}

	public void setSipBlock(Boolean sipBlock) {
		this.sipBlock = sipBlock;
	}

	public Boolean getSipDefendEnable() {
		return sipDefendEnable;
	}

	public void setSipDefendEnable(Boolean sipDefendEnable) {
		this.sipDefendEnable = sipDefendEnable;
	}

	public Integer getSipAlertRate() {
		return sipAlertRate;
	}

	public void setSipAlertRate(Integer sipAlertRate) {
		this.sipAlertRate = sipAlertRate;
	}

	public Boolean getLimitEnable() {
		return limitEnable;
	}

	public void setLimitEnable(Boolean limitEnable) {
		this.limitEnable = limitEnable;
	}

	public Integer getLimitRate() {
		return limitRate;
	}

	public void setLimitRate(Integer limitRate) {
		this.limitRate = limitRate;
	}

	public Set<SipSrcIpLimitInfo> getSipSrcIpLimitInfo() {
		return sipSrcIpLimitInfo;
	}

	public void setSipSrcIpLimitInfo(Set<SipSrcIpLimitInfo> sipSrcIpLimitInfo) {
		this.sipSrcIpLimitInfo = sipSrcIpLimitInfo;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	
}
