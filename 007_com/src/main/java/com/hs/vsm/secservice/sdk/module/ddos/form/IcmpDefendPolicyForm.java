/*
 * Carries one ICMP policy record as a serializable bean with an id, a serviceId, an int direction
 * starting at 1, Boolean switches and two limits: icmpMaxSpeed as an Integer and
 * icmpNewDestSessionLimit as a Long. The setters store values unchecked, and toString and
 * getCalcCrcString render slightly different field sets.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class IcmpDefendPolicyForm implements Serializable
{
	/**
	 * Fixed serialization id, so edits that stay compatible do not break reading earlier
	 * serialized instances.
	 */
	private static final long serialVersionUID = -6778390394281618633L;

	private Long id;

	private Long serviceId;

	private Boolean icmpBlockEnable;

	private Boolean icmpDefendEnable;

	private Boolean icmpMaxSpeedEnable;

	private Integer icmpMaxSpeed;

	private Boolean icmpNewDestSessionLimitEnable;

	/**
	 * A Long, unlike icmpMaxSpeed; the setter takes a Long, so an int literal must be written as a
	 * long (for example 100L) to box into it.
	 */
	private Long icmpNewDestSessionLimit;

	private Boolean icmpLimitSubEnable;

	/**
	 * Primitive with default 1, so it is never null; both renderings here include it, labelled
	 * ',direction =' with a space before the equals sign.
	 */
	private int direction = 1;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public Long getServiceId()
	{
		return serviceId;
	}

	public void setServiceId(Long serviceId)
	{
		this.serviceId = serviceId;
	}

	public Boolean getIcmpBlockEnable()
	{
		return icmpBlockEnable;
	}

	public void setIcmpBlockEnable(Boolean icmpBlockEnable)
	{
		this.icmpBlockEnable = icmpBlockEnable;
	}

	public Boolean getIcmpMaxSpeedEnable()
	{
		return icmpMaxSpeedEnable;
	}

	public void setIcmpMaxSpeedEnable(Boolean icmpMaxSpeedEnable)
	{
		this.icmpMaxSpeedEnable = icmpMaxSpeedEnable;
	}

	public Integer getIcmpMaxSpeed()
	{
		return icmpMaxSpeed;
	}

	public void setIcmpMaxSpeed(Integer icmpMaxSpeed)
	{
		this.icmpMaxSpeed = icmpMaxSpeed;
	}

	public Boolean getIcmpDefendEnable()
	{
		return icmpDefendEnable;
	}

	public void setIcmpDefendEnable(Boolean icmpDefendEnable)
	{
		this.icmpDefendEnable = icmpDefendEnable;
	}

	public Boolean getIcmpNewDestSessionLimitEnable()
	{
		return icmpNewDestSessionLimitEnable;
	}

	public void setIcmpNewDestSessionLimitEnable(Boolean icmpNewDestSessionLimitEnable)
	{
		this.icmpNewDestSessionLimitEnable = icmpNewDestSessionLimitEnable;
	}

	public Long getIcmpNewDestSessionLimit()
	{
		return icmpNewDestSessionLimit;
	}

	public void setIcmpNewDestSessionLimit(Long icmpNewDestSessionLimit)
	{
		this.icmpNewDestSessionLimit = icmpNewDestSessionLimit;
	}

	public Boolean getIcmpLimitSubEnable()
	{
		return icmpLimitSubEnable;
	}

	public void setIcmpLimitSubEnable(Boolean icmpLimitSubEnable)
	{
		this.icmpLimitSubEnable = icmpLimitSubEnable;
	}

	public int getDirection()
	{
		return direction;
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	/**
	 * Includes serviceId but omits icmpDefendEnable and id, while getCalcCrcString does the
	 * reverse for serviceId and icmpDefendEnable, so the two texts differ even for the same
	 * object.
	 */
	@Override
	public String toString()
	{
		return "IcmpDefendPolicyForm [icmpBlockEnable=" + icmpBlockEnable + ", icmpMaxSpeed=" + icmpMaxSpeed
				+ ", icmpMaxSpeedEnable=" + icmpMaxSpeedEnable + ", serviceId=" + serviceId
				+ ", icmpNewDestSessionLimitEnable=" + icmpNewDestSessionLimitEnable + ", icmpNewDestSessionLimit="
				+ icmpNewDestSessionLimit + ", icmpLimitSubEnable=" + icmpLimitSubEnable + ",direction =" + direction
				+ "]";
	}

	/**
	 * With icmpBlockEnable true and icmpDefendEnable null, the text starts 'IcmpDefendPolicyForm
	 * [icmpBlockEnable=true, icmpDefendEnable=null'; renaming a label or reordering the pieces
	 * changes it even when no values change.
	 */
	public String getCalcCrcString()
	{
		String baseInfo = "IcmpDefendPolicyForm [icmpBlockEnable=" + icmpBlockEnable + ", icmpDefendEnable="
				+ icmpDefendEnable + ", icmpMaxSpeed=" + icmpMaxSpeed + ", icmpMaxSpeedEnable=" + icmpMaxSpeedEnable
				+ ", icmpNewDestSessionLimitEnable=" + icmpNewDestSessionLimitEnable + ", icmpNewDestSessionLimit="
				+ icmpNewDestSessionLimit + ", icmpLimitSubEnable=" + icmpLimitSubEnable + ",direction =" + direction + "]";

		return baseInfo;
	}

}
