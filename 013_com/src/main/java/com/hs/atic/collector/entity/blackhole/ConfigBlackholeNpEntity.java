/*
 * Holds one configuration record that links an npIp value to a deviceIp, with a timeLong and a
 * blackhole threshold. It is a plain serializable bean with getters and setters, and toString
 * prints every field on one bracketed line.
 */
package com.hs.atic.collector.entity.blackhole;

import java.io.Serializable;

public class ConfigBlackholeNpEntity implements Serializable {

	private static final long serialVersionUID = 4268388202223975853L;
    /**
     * All five fields are wrapper types, so each one stays null until its setter runs, and
     * toString then prints "null" for it.
     */
    private Long id          ;
    private String npIp        ;
    private Integer timeLong     ;
    private Integer blackholeThreshold;
    private String deviceIp    ;
    
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNpIp() {
		return npIp;
	}
	public void setNpIp(String npIp) {
		this.npIp = npIp;
	}
	public Integer getTimeLong() {
		return timeLong;
	}
	public void setTimeLong(Integer timeLong) {
		this.timeLong = timeLong;
	}
	public Integer getBlackholeThreshold() {
		return blackholeThreshold;
	}
	public void setBlackholeThreshold(Integer blackholeThreshold) {
		this.blackholeThreshold = blackholeThreshold;
	}
	public String getDeviceIp() {
		return deviceIp;
	}
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
	@Override
	public String toString() {
		return "ConfigBlackholeNpEntity [id=" + id + ", npIp=" + npIp +
				", timeLong=" + timeLong + ", blackholeThreshold="
				+ blackholeThreshold + ", deviceIp=" + deviceIp + "]";
	}

	
}
