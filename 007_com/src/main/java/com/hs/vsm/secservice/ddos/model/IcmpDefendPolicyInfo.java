/*
 * Holds one ICMP defence policy as a serializable bean: ids, Boolean switches for blocking,
 * defence, the packet-rate threshold, the custom whitelist, a new-destination session limit and a
 * per-address limit table, plus the numeric threshold and limit and a direction. The REF and PROP_
 * constants give string names for some of those fields so other code can refer to them by name.
 * Setters store values unchanged, and toString prints the policy values but not id, serviceId or
 * direction.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * ICMP 防护策略实体类
 */
public class IcmpDefendPolicyInfo implements Serializable {

	/**
	 * Each PROP_ string equals the name of a declared field, so renaming a field without updating
	 * its constant breaks any lookup by that name; icmpDefendEnable, the session-limit pair,
	 * icmpLimitSubEnable and direction have no constant.
	 */
	public static final String REF = "IcmpDefendPolicyInfo";
	public static final String PROP_ICMP_MAX_SPEED = "icmpMaxSpeed";
	public static final String PROP_ICMP_MAX_SPEED_ENABLE = "icmpMaxSpeedEnable";
	public static final String PROP_ID = "id";
	public static final String PROP_SERVICE_ID = "serviceId";
	public static final String PROP_ICMP_BLOCK_ENABLE = "icmpBlockEnable";
	public static final String PROP_ICMP_USERFINGER_ENABLE = "icmpUserFingerEnable";
	private static final long serialVersionUID = 5906184276189628461L;

	private Long id;
	private Long serviceId;
	private Boolean icmpBlockEnable; // 是否丢弃icmp报文
	private Boolean icmpDefendEnable; // 是否启用icmp防护
	private Boolean icmpMaxSpeedEnable; // 是否启用icmp报文阈值开关
	private Integer icmpMaxSpeed; // icmp报文阈值
	private Boolean icmpUserFingerEnable; // 是否启用自定义白名单开关

	/**
	 * Session limit is a Long, unlike the Integer packet threshold, and both it and its switch may
	 * be null; nothing here ties one to the other.
	 */
	private Boolean icmpNewDestSessionLimitEnable;
	private Long icmpNewDestSessionLimit;
	private Boolean icmpLimitSubEnable;// 针对特定地址生效的速率限制表
    /**
     * Primitive int, defaults to 0 and cannot be null, unlike every other field.
     */
    private int direction;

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

	public Boolean getIcmpBlockEnable() {
		return icmpBlockEnable;
	}

	public void setIcmpBlockEnable(Boolean icmpBlockEnable) {
		this.icmpBlockEnable = icmpBlockEnable;
	}

	public Boolean getIcmpMaxSpeedEnable() {
		return icmpMaxSpeedEnable;
	}

	public void setIcmpMaxSpeedEnable(Boolean icmpMaxSpeedEnable) {
		this.icmpMaxSpeedEnable = icmpMaxSpeedEnable;
	}

	public Integer getIcmpMaxSpeed() {
		return icmpMaxSpeed;
	}

	public void setIcmpMaxSpeed(Integer icmpMaxSpeed) {
		this.icmpMaxSpeed = icmpMaxSpeed;
	}

	public Boolean getIcmpDefendEnable() {
		return icmpDefendEnable;
	}

	public void setIcmpDefendEnable(Boolean icmpDefendEnable) {
		this.icmpDefendEnable = icmpDefendEnable;
	}

	public Boolean getIcmpUserFingerEnable() {
		return icmpUserFingerEnable;
	}

	public void setIcmpUserFingerEnable(Boolean icmpUserFingerEnable) {
		this.icmpUserFingerEnable = icmpUserFingerEnable;
	}

	public Boolean getIcmpNewDestSessionLimitEnable() {
		return icmpNewDestSessionLimitEnable;
	}

	public void setIcmpNewDestSessionLimitEnable(
	        Boolean icmpNewDestSessionLimitEnable) {
		this.icmpNewDestSessionLimitEnable = icmpNewDestSessionLimitEnable;
	}

	public Long getIcmpNewDestSessionLimit() {
		return icmpNewDestSessionLimit;
	}

	public void setIcmpNewDestSessionLimit(Long icmpNewDestSessionLimit) {
		this.icmpNewDestSessionLimit = icmpNewDestSessionLimit;
	}

	public Boolean getIcmpLimitSubEnable() {
		return icmpLimitSubEnable;
	}

	public void setIcmpLimitSubEnable(Boolean icmpLimitSubEnable) {
		this.icmpLimitSubEnable = icmpLimitSubEnable;
	}

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * No equals or hashCode override, so two instances with equal values compare unequal.
     */
    @Override
    public String toString() {
        return "IcmpDefendPolicyInfo [icmpBlockEnable=" + icmpBlockEnable + ", icmpDefendEnable=" + icmpDefendEnable
                + ", icmpMaxSpeed=" + icmpMaxSpeed + ", icmpMaxSpeedEnable=" + icmpMaxSpeedEnable
                + ", icmpUserFingerEnable=" + icmpUserFingerEnable + ", icmpNewDestSessionLimitEnable="
                + icmpNewDestSessionLimitEnable + ", icmpNewDestSessionLimit=" + icmpNewDestSessionLimit
                + ", icmpLimitSubEnable=" + icmpLimitSubEnable + "]";
    }
}
