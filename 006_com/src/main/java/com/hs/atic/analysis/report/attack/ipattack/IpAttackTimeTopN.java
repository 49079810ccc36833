/*
 * Holds one row of an IP attack time top-N report through plain getters and setters. The only
 * logic is HTML-encoding the zone name when it is read, so callers get encoded text while the
 * field keeps what was set.
 */
package com.hs.atic.analysis.report.attack.ipattack;

import com.hs.atic.util.AticUtil;

/**
 * IP攻击TopN数据
 */
public class IpAttackTimeTopN {

    /**
     * disIp, disIpForChart and zoneIp are independent fields; nothing here keeps them in step.
     */
    private String disIp;
    private String disIpForChart;
    private String zoneName;
    private String zoneIp;
    /**
     * totalDate and disTotalDate are separate fields, and setting one does not update the other.
     */
    private Long totalDate;
    private String disTotalDate;
    private Long startDate;
    private Long endData;
    private String deviceIp;
    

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

	public String getDisIp() {
        return disIp;
    }

    public void setDisIp(String disIp) {
        this.disIp = disIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(Long totalDate) {
        this.totalDate = totalDate;
    }

    public String getDisTotalDate() {
        return disTotalDate;
    }

    public void setDisTotalDate(String disTotalDate) {
        this.disTotalDate = disTotalDate;
    }

    /**
     * Encoded at read time, as in IpAttackFlowPeakTopN, so the stored name stays raw.
     */
    public String getZoneName() {
        return AticUtil.htmlEncodeCore(zoneName);
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

	public String getDisIpForChart() {
		return disIpForChart;
	}

	public void setDisIpForChart(String disIpForChart) {
		this.disIpForChart = disIpForChart;
	}

}
