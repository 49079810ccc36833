/*
 * Pairs a zone, business id and device address with a total attack time and start and end values
 * for a ranking list. All fields are plain storage. The totalDate value is not computed here from
 * startDate and endData, so any relation between them is up to the code that fills them.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

public class BisAttackTimeTopN implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long zoneId;
	private Long bisId; // 业务编号
	private Long totalDate;
	private Long startDate;
	private Long endData;
	private String deviceIp;

	public Long getBisId() {
		return bisId;
	}

	public void setBisId(Long bisId) {
		this.bisId = bisId;
	}

	public Long getTotalDate() {
		return totalDate;
	}

	public void setTotalDate(Long totalDate) {
		this.totalDate = totalDate;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public Long getEndData() {
		return endData;
	}

	public void setEndData(Long endData) {
		this.endData = endData;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}
}
