/*
 * Serializable record of one identifier, one address string and two integer settings, with no
 * behaviour beyond plain accessors: each getter returns its field and each setter overwrites it
 * unchecked, so every field stays null until a caller sets it, and null can be set back.
 */
package com.hs.atic.sdk.bis.model;

import java.io.Serializable;

public class ConfigBlackholeNp implements Serializable {

	private static final long serialVersionUID = -4710132151376973573L;

	private Long id;

	private String npIp;

	private Integer timeLong;

	private Integer blackholeThreshold;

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
