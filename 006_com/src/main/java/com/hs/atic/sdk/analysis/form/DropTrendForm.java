/*
 * Serializable holder for one point of a trend series: a drop type name, an integer attack type, a
 * numeric timestamp with a separately stored display string, and a Long value. It only stores what
 * callers set and derives nothing.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class DropTrendForm implements Serializable{

	private static final long serialVersionUID = 4995101412631688769L;
	
	private String dropTypeName;
	/**
	 * This is a primitive int, so it reads 0 until set, while the Long fields stay null.
	 */
	private int attackType;
	private Long dateTime;
	private String disDateTime;
	private Long dropPackagePps;
	
	public String getDropTypeName() {
		return dropTypeName;
	}
	public void setDropTypeName(String dropTypeName) {
		this.dropTypeName = dropTypeName;
	}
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
	public Long getDropPackagePps() {
		return dropPackagePps;
	}
	public void setDropPackagePps(Long dropPackagePps) {
		this.dropPackagePps = dropPackagePps;
	}
	public int getAttackType() {
		return attackType;
	}
	public void setAttackType(int attackType) {
		this.attackType = attackType;
	}	

}
