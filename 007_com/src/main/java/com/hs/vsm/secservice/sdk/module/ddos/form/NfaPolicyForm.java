package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * This is one threshold policy, with pps and bps limits, each with its own enable flag and unit.
 * Its toString is used as CRC input by NfaPolicyEditForm.
 */
public class NfaPolicyForm implements Serializable{

	private static final long serialVersionUID = 670693984578811002L;
	
	private Long pkid;
	
	private Long zoneId;
	
	private Long serviceId;
	
	/**
	 * The direction defaults to 1 and is never null. The other flags are Boolean objects and stay
	 * null until set.
	 */
	private int direction = 1;
	
	private String name;
	
	private Boolean enable;
	
	private Boolean ppsEnable;
	
	private Long ppsThreshold;
	
	private String ppsUnit;
	
	private Boolean bpsEnable;
	
	private Long bpsThreshold;
	
	private String bpsUnit;
	
	public NfaPolicyForm() {
		super();
	}
	
	/**
	 * NfaPolicyEditForm creates each entry through this constructor with a fixed name.
	 */
	public NfaPolicyForm(String name){
		super();
		this.name = name;
	}

	/**
	 * @return the pkid
	 */
	public Long getPkid() {
		return pkid;
	}

	/**
	 * @param pkid the pkid to set
	 */
	public void setPkid(Long pkid) {
		this.pkid = pkid;
	}

	/**
	 * @return the zoneId
	 */
	public Long getZoneId() {
		return zoneId;
	}

	/**
	 * @param zoneId the zoneId to set
	 */
	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * @return the serviceId
	 */
	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId the serviceId to set
	 */
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}


	/**
	 * @return the ppsThreshold
	 */
	public Long getPpsThreshold() {
		return ppsThreshold;
	}

	/**
	 * @param ppsThreshold the ppsThreshold to set
	 */
	public void setPpsThreshold(Long ppsThreshold) {
		this.ppsThreshold = ppsThreshold;
	}

	/**
	 * @param bpsThreshold the bpsThreshold to set
	 */
	public void setBpsThreshold(Long bpsThreshold) {
		this.bpsThreshold = bpsThreshold;
	}

	public String getPpsUnit() {
		return ppsUnit;
	}

	public void setPpsUnit(String ppsUnit) {
		this.ppsUnit = ppsUnit;
	}

	/**
	 * @return the enable
	 */
	public Boolean getEnable() {
		return enable;
	}

	/**
	 * @param enable the enable to set
	 */
	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	/**
	 * @return the ppsEnable
	 */
	public Boolean getPpsEnable() {
		return ppsEnable;
	}

	/**
	 * @param ppsEnable the ppsEnable to set
	 */
	public void setPpsEnable(Boolean ppsEnable) {
		this.ppsEnable = ppsEnable;
	}

	/**
	 * @return the bpsEnable
	 */
	public Boolean getBpsEnable() {
		return bpsEnable;
	}

	/**
	 * @param bpsEnable the bpsEnable to set
	 */
	public void setBpsEnable(Boolean bpsEnable) {
		this.bpsEnable = bpsEnable;
	}

	public Long getBpsThreshold() {
		return bpsThreshold;
	}

	public String getBpsUnit() {
		return bpsUnit;
	}

	public void setBpsUnit(String bpsUnit) {
		this.bpsUnit = bpsUnit;
	}

	/* (non Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The fields are listed in alphabetical order and include the ids.
		// NfaPolicyEditForm.getCalcCrcString concatenates this output, so any edit here changes
		// its CRC input.
		return "NfaPolicyForm [bpsEnable=" + bpsEnable + ", bpsThreshold="
				+ bpsThreshold + ", bpsUnit=" + bpsUnit + ", direction="
				+ direction + ", enable=" + enable + ", name=" + name
				+ ", pkid=" + pkid + ", ppsEnable=" + ppsEnable
				+ ", ppsThreshold=" + ppsThreshold + ", ppsUnit=" + ppsUnit
				+ ", serviceId=" + serviceId + ", zoneId=" + zoneId + "]";
	}
	
	

}
