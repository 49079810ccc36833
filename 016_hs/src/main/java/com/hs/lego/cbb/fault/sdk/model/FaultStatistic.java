/*
 * Plain holder of faultId, faultDefineId, moId, extendMoId and severity, each set and read
 * directly with no checks. All fields are boxed, so each starts null. Unlike the other models
 * here, the class does not implement Serializable.
 */
package com.hs.lego.cbb.fault.sdk.model;

/**
 * 统计查询参数
 */
public class FaultStatistic {

	private Long faultId;

	private String faultDefineId;

	private Long moId;

	private Long extendMoId;

	private Byte severity;

	public Long getFaultId() {
		return faultId;
	}

	public void setFaultId(Long faultId) {
		this.faultId = faultId;
	}

	public String getFaultDefineId() {
		return faultDefineId;
	}

	public void setFaultDefineId(String faultDefineId) {
		this.faultDefineId = faultDefineId;
	}

	public Long getMoId() {
		return moId;
	}

	public void setMoId(Long moId) {
		this.moId = moId;
	}

	public Long getExtendMoId() {
		return extendMoId;
	}

	public void setExtendMoId(Long extendMoId) {
		this.extendMoId = extendMoId;
	}

	public Byte getSeverity() {
		return severity;
	}

	public void setSeverity(Byte severity) {
		this.severity = severity;
	}
}
