/*
 * Serializable record of one defence policy for a service. It holds block and enable switches,
 * alert rates, a new-destination session limit with its own switch, and a group of finger learning
 * settings (enable, alert, learn mode, offset, length), plus a direction. All accessors copy
 * single fields with no validation. Boolean and Integer fields stay null until set, while
 * direction defaults to 0. toString covers only some of the fields.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class OtherDefendPolicyInfo implements Serializable{

	/**
	 * Fixed serialization version; keep it unchanged, or previously stored instances no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = -937320104571955878L;

	private Long id;

    private Integer otherAlertRate; //告警阈值
    
	private Boolean otherBlock;
    private Boolean otherDefendEnable;
    
    private Boolean otherNewDestSessionLimitEnable;
    /**
     * The limit value is stored apart from its enable flag above, and nothing here ties them
     * together, so a limit can be set while the flag is false or null.
     */
    private Long otherNewDestSessionLimit;
    
    private Boolean otherLimitSubEnable;
    private Boolean carDefenceEnable;
    private Integer carAlertRate;
    /**
     * otherDefendEnable and otherDefenseEnable are separate fields with separate accessors;
     * setting one does not change the other.
     */
    private Boolean otherDefenseEnable;
    /**
     * Each finger learning setting in this block is an independent field; none is checked against
     * fingerLearnEnable.
     */
    private Boolean fingerLearnEnable;
    private Integer fingerAlert;
    private Integer otherLearnMode;
    private Integer otherOffset;
    private Integer fingerLength;
    /**
     * 方向
     */
    private int direction;
    
    private Long serviceId;

    public Integer getCarAlertRate() {
		return carAlertRate;
	}

	public Boolean getCarDefenceEnable() {
		return carDefenceEnable;
	}

	public Integer getFingerAlert() {
		return fingerAlert;
	}

	public Boolean getFingerLearnEnable() {
		return fingerLearnEnable;
	}

	public Integer getFingerLength() {
		return fingerLength;
	}

	public Long getId() {
		return id;
	}

	public Integer getOtherAlertRate() {
		return otherAlertRate;
	}

	public Boolean getOtherBlock() {
		return otherBlock;
	}

	public Boolean getOtherDefendEnable() {
		return otherDefendEnable;
	}

	public Boolean getOtherDefenseEnable() {
		return otherDefenseEnable;
	}

	public Integer getOtherLearnMode() {
		return otherLearnMode;
	}

	public Integer getOtherOffset() {
		return otherOffset;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public void setCarAlertRate(Integer carAlertRate) {
		this.carAlertRate = carAlertRate;
	}

	public void setCarDefenceEnable(Boolean carDefenceEnable) {
		this.carDefenceEnable = carDefenceEnable;
	}

	public void setFingerAlert(Integer fingerAlert) {
		this.fingerAlert = fingerAlert;
	}

	public void setFingerLearnEnable(Boolean fingerLearnEnable) {
		this.fingerLearnEnable = fingerLearnEnable;
	}

	public void setFingerLength(Integer fingerLength) {
		this.fingerLength = fingerLength;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setOtherAlertRate(Integer otherAlertRate) {
		this.otherAlertRate = otherAlertRate;
	}

	public void setOtherBlock(Boolean otherBlock) {
		this.otherBlock = otherBlock;
	}

	public void setOtherDefendEnable(Boolean otherDefendEnable) {
		this.otherDefendEnable = otherDefendEnable;
	}

	public void setOtherDefenseEnable(Boolean otherDefenseEnable) {
		this.otherDefenseEnable = otherDefenseEnable;
	}

	public void setOtherLearnMode(Integer otherLearnMode) {
		this.otherLearnMode = otherLearnMode;
	}

	public void setOtherOffset(Integer otherOffset) {
		this.otherOffset = otherOffset;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public Boolean getOtherNewDestSessionLimitEnable() {
		return otherNewDestSessionLimitEnable;
	}

	public void setOtherNewDestSessionLimitEnable(
			Boolean otherNewDestSessionLimitEnable) {
		this.otherNewDestSessionLimitEnable = otherNewDestSessionLimitEnable;
	}

	public Long getOtherNewDestSessionLimit() {
		return otherNewDestSessionLimit;
	}

	public void setOtherNewDestSessionLimit(Long otherNewDestSessionLimit) {
		this.otherNewDestSessionLimit = otherNewDestSessionLimit;
	}

	public Boolean getOtherLimitSubEnable() {
		return otherLimitSubEnable;
	}

	public void setOtherLimitSubEnable(Boolean otherLimitSubEnable) {
		this.otherLimitSubEnable = otherLimitSubEnable;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	public String toString() {
		return "OtherDefendPolicyInfo [id=" + id + ", otherAlertRate="
				+ otherAlertRate + ", otherBlock=" + otherBlock
				+ ", otherDefendEnable=" + otherDefendEnable + ", serviceId="
				+ serviceId + ", otherNewDestSessionLimitEnable="
				+ otherNewDestSessionLimitEnable + ", otherNewDestSessionLimit="
				+ otherNewDestSessionLimit + ", otherLimitSubEnable="
				+ otherLimitSubEnable + "]";
	}
}
