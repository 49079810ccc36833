/*
 * Carries one point of an attack trend: a time as a number and as a display string, the attack
 * type id and name, packet and kilobit rates, and an attack count. Each value is exposed by a
 * plain getter and setter with no checks.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class AttackTrend  implements Serializable{

	private static final long serialVersionUID = -6412565626797596775L;
	private Long dateTime;
	/**
	 * Set independently of dateTime; nothing here keeps the two in step.
	 */
	private String disDateTime;
	private String attackTypeName;
	private Long attackTypePackagePps;
	/**
	 * Primitive long, so it reads 0 until set and cannot hold null, unlike the boxed fields around
	 * it.
	 */
	private long attackType;
	private Long attackTypePackageKbps;
	private Integer attackCount;
	public Long getDateTime() {
		return dateTime;
	}
	public void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}
	public String getDisDateTime() {
		return disDateTime;
	}
	public void setDisDateTime(String disDateTime) {
		this.disDateTime = disDateTime;
	}
	public String getAttackTypeName() {
		return attackTypeName;
	}
	public void setAttackTypeName(String attackTypeName) {
		this.attackTypeName = attackTypeName;
	}
	public Long getAttackTypePackagePps() {
		return attackTypePackagePps;
	}
	public void setAttackTypePackagePps(Long attackTypePackagePps) {
		this.attackTypePackagePps = attackTypePackagePps;
	}
	public long getAttackType() {
		return attackType;
	}
	public void setAttackType(long attackType) {
		this.attackType = attackType;
	}
	public Long getAttackTypePackageKbps() {
		return attackTypePackageKbps;
	}
	public void setAttackTypePackageKbps(Long attackTypePackageKbps) {
		this.attackTypePackageKbps = attackTypePackageKbps;
	}
	public Integer getAttackCount() {
		return attackCount;
	}
	public void setAttackCount(Integer attackCount) {
		this.attackCount = attackCount;
	}


}
