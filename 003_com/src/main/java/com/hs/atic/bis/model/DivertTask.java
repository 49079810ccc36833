/*
 * Serializable record linking a zone, by id and IP, to a policy code, an nfaId and a divert status
 * under its own id; the accessors store and return values unchanged.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 分流策略
 */
public class DivertTask implements Serializable {

	private static final long serialVersionUID = 6119947365672388498L;
	/**
	 * Every field is a boxed type, so each stays null until set, including nfaId, unlike the
	 * primitive nfaId in DivertTactics.
	 */
	private Long zoneId;
	private String zoneIp;
	private Integer policy;
	private Long nfaId;
	private Integer divertStatus;
	private Long id;

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Integer getPolicy() {
		return policy;
	}

	public void setPolicy(Integer policy) {
		this.policy = policy;
	}

	public Long getNfaId() {
		return nfaId;
	}

	public void setNfaId(Long nfaId) {
		this.nfaId = nfaId;
	}

	public Integer getDivertStatus() {
		return divertStatus;
	}

	public void setDivertStatus(Integer divertStatus) {
		this.divertStatus = divertStatus;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
