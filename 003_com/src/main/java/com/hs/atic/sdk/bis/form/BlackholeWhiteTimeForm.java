/*
 * Serializable holder of a blackhole entry's key, IP and mask, together with a stop time and a
 * white time, exposed through plain getters and setters. Every field is a wrapper type, so null
 * means the value was never set; no conversion or validation happens here.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class BlackholeWhiteTimeForm implements Serializable{
	
	private static final long serialVersionUID = 2217512287017934987L;
	
	private Long pkId; 
    private String blackholeIp;
    private Integer blackholeMask; 
    private Long stopTime; 
    private Long whiteTime; 
        
    public Long getPkId() {
		return pkId;
	}
	public void setPkId(Long pkId) {
		this.pkId = pkId;
	}
	public String getBlackholeIp() {
		return blackholeIp;
	}
	public void setBlackholeIp(String blackholeIp) {
		this.blackholeIp = blackholeIp;
	}
	public Integer getBlackholeMask() {
		return blackholeMask;
	}
	public void setBlackholeMask(Integer blackholeMask) {
		this.blackholeMask = blackholeMask;
	}
	public Long getStopTime() {
		return stopTime;
	}
	public void setStopTime(Long stopTime) {
		this.stopTime = stopTime;
	}
	public Long getWhiteTime() {
		return whiteTime;
	}
	public void setWhiteTime(Long whiteTime) {
		this.whiteTime = whiteTime;
	}
    
}
