/*
 * Serializable holder for a blackhole NP configuration: database id, NP IP, monitoring duration
 * and threshold, with plain accessors and no validation.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class ConfigBlackholeNpForm implements Serializable {

	private static final long serialVersionUID = -6816031609508167406L;
	
	private Long id; //数据库对象ID
	/**
	 * NP IP
	 */
	private String npIp;
	/**
	 * 监测时长
	 */
	private Integer timeLong;
	/**
	 * 监测阈值
	 */
	private Integer blackholeThreshold;

	/**
	 * All fields start null, because the constructor assigns nothing.
	 */
	public ConfigBlackholeNpForm() {
	}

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
}
