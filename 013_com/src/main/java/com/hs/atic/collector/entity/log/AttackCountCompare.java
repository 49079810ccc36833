/*
 * Holds one attack-count data point: a raw time, its display string, the count and a data-type
 * label.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 用于比较攻击个数
 *
 */
public class AttackCountCompare implements Serializable {

    private static final long serialVersionUID = 1L;


	private Long dateTime;
	
	/**
	 * Display form of dateTime, kept separately; this class does not keep the two in step.
	 */
	private String disDateTime;
	
	private Long attackCount;

	/**
	 * Free-text data type; no values are defined here.
	 */
	private String dataType;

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

	public Long getAttackCount() {
		return attackCount;
	}

	public void setAttackCount(Long attackCount) {
		this.attackCount = attackCount;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

}
