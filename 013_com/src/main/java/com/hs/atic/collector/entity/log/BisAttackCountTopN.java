/*
 * Pairs a zone and business id with an attack count for a ranking list, using three nullable Long
 * fields behind getters and setters.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class BisAttackCountTopN implements Serializable {

	/**
	 * Fixed at 1L, so changing the fields does not change the id.
	 */
	private static final long serialVersionUID = 1L;

	private Long zoneId;
	private Long bisId;
	private Long attackTimes;

	public Long getBisId() {
		return bisId;
	}

	public void setBisId(Long bisId) {
		this.bisId = bisId;
	}

	public Long getAttackTimes() {
		return attackTimes;
	}

	public void setAttackTimes(Long attackTimes) {
		this.attackTimes = attackTimes;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getZoneId() {
		return zoneId;
	}

}
