/*
 * Holds one set of defence policy settings as a serializable bean of nullable boxed fields plus an
 * int direction, read and written only through plain getters and setters. Two methods turn the
 * settings into text, and both leave out id, serviceId and direction. They differ only in that
 * getCalcCrcString also includes otherLearnMode. No setter checks its argument, and no setter
 * depends on another having been called first.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

public class OtherDefendPolicyForm implements Serializable
{
	/**
	 * Changing this constant makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 402403113104441333L;

	/**
	 * id and serviceId are carried by the bean but appear in neither text method, so two forms
	 * that differ only in these produce the same strings.
	 */
	private Long    id;
    private Long    serviceId;
    
    /**
     * Boxed types start as null rather than false or 0, so an unset field prints as "null" in both
     * text methods; a fresh form gives "otherBlock=null". Unboxing an unset field in a condition
     * throws NullPointerException.
     */
    private Boolean otherBlock;
    private Boolean otherDefendEnable;
    private Integer otherAlertRate;
    
    private Integer carAlertRate;
    
    private Boolean carDefenceEnable;
    private Boolean otherDefenseEnable;
    private Boolean fingerLearnEnable;
    private Integer fingerAlert;
    
    private Integer otherLearnMode;
    
    private Integer otherOffset;
    
    private Integer fingerLength;
    
    /**
     * 是否开启限制源IP每个目的IP分配的新建会话数
     */
    private Boolean otherNewDestSessionLimitEnable;

    /**
     * 限制源IP每个目的IP分配的新建会话数
     */
    private Long otherNewDestSessionLimit;

    private Boolean otherLimitSubEnable;
    
    
    /**
     * 0 - 双向 ，  1 - 入向  ， 2 - 出向
     */
    private int direction = 1;
    

	/**
	 * Concatenates the settings with fixed labels in a fixed order, so reordering, renaming or
	 * adding a field changes every string produced. It includes otherLearnMode, which toString
	 * leaves out, so the two strings never match. A fresh form gives "...fingerLength=null,
	 * otherLearnMode=null, otherNewDestSessionLimitEnable=null..." here, and toString gives the
	 * same text without the otherLearnMode label.
	 */
	public String getCalcCrcString() {
		return "OtherDefendPolicyForm [carAlertRate=" + carAlertRate
				+ ", carDefenceEnable=" + carDefenceEnable + ", otherAlertRate="
				+ otherAlertRate + ", otherBlock=" + otherBlock
				+ ", otherDefendEnable=" + otherDefendEnable
				+ ", otherDefenseEnable=" + otherDefenseEnable
				+ ", fingerLearnEnable=" + fingerLearnEnable + ", fingerAlert="
				+ fingerAlert + ", otherOffset=" + otherOffset
				+ ", fingerLength=" + fingerLength + ", otherLearnMode="
				+ otherLearnMode + ", otherNewDestSessionLimitEnable="
				+ otherNewDestSessionLimitEnable
				+ ", otherNewDestSessionLimit=" + otherNewDestSessionLimit
				+ ", otherLimitSubEnable=" + otherLimitSubEnable
				+ "]";
	}

	public Integer getCarAlertRate()
    {
        return carAlertRate;
    }

    public Boolean getCarDefenceEnable()
    {
        return carDefenceEnable;
    }

    public Integer getFingerAlert()
    {
        return fingerAlert;
    }

    public Boolean getFingerLearnEnable()
    {
        return fingerLearnEnable;
    }

    public Integer getFingerLength()
    {
        return fingerLength;
    }

    public Long getId()
    {
        return id;
    }

    public Integer getOtherAlertRate()
    {
        return otherAlertRate;
    }

    public Boolean getOtherBlock()
    {
        return otherBlock;
    }

    public Boolean getOtherDefendEnable()
    {
        return otherDefendEnable;
    }

    public Boolean getOtherDefenseEnable()
    {
        return otherDefenseEnable;
    }

    public Integer getOtherLearnMode()
    {
        return otherLearnMode;
    }

    public Integer getOtherOffset()
    {
        return otherOffset;
    }

    public Long getServiceId()
    {
        return serviceId;
    }

    public void setCarAlertRate(Integer carAlertRate)
    {
        this.carAlertRate = carAlertRate;
    }

    public void setCarDefenceEnable(Boolean carDefenceEnable)
    {
        this.carDefenceEnable = carDefenceEnable;
    }

    public void setFingerAlert(Integer fingerAlert)
    {
        this.fingerAlert = fingerAlert;
    }

    public void setFingerLearnEnable(Boolean fingerLearnEnable)
    {
        this.fingerLearnEnable = fingerLearnEnable;
    }

    public void setFingerLength(Integer fingerLength)
    {
        this.fingerLength = fingerLength;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setOtherAlertRate(Integer otherAlertRate)
    {
        this.otherAlertRate = otherAlertRate;
    }

    public void setOtherBlock(Boolean otherBlock)
    {
        this.otherBlock = otherBlock;
    }

    public void setOtherDefendEnable(Boolean otherDefendEnable)
    {
        this.otherDefendEnable = otherDefendEnable;
    }

    public void setOtherDefenseEnable(Boolean otherDefenseEnable)
    {
        this.otherDefenseEnable = otherDefenseEnable;
    }

    public void setOtherLearnMode(Integer otherLearnMode)
    {
        this.otherLearnMode = otherLearnMode;
    }

    public void setOtherOffset(Integer otherOffset)
    {
        this.otherOffset = otherOffset;
    }

    public void setServiceId(Long serviceId)
    {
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

	/**
	 * Stored independently of otherNewDestSessionLimitEnable: nothing here ties the limit to its
	 * enable flag, and either may be null.
	 */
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
		// Builds the same text as getCalcCrcString except for the otherLearnMode entry; id,
		// serviceId and direction are omitted here too.
		return "OtherDefendPolicyForm [carAlertRate=" + carAlertRate
				+ ", carDefenceEnable=" + carDefenceEnable + ", otherAlertRate="
				+ otherAlertRate + ", otherBlock=" + otherBlock
				+ ", otherDefendEnable=" + otherDefendEnable
				+ ", otherDefenseEnable=" + otherDefenseEnable
				+ ", fingerLearnEnable=" + fingerLearnEnable + ", fingerAlert="
				+ fingerAlert + ", otherOffset=" + otherOffset
				+ ", fingerLength=" + fingerLength + ", otherNewDestSessionLimitEnable="
				+ otherNewDestSessionLimitEnable + ", otherNewDestSessionLimit=" + otherNewDestSessionLimit
				+ ", otherLimitSubEnable=" + otherLimitSubEnable + "]";
	}

}
