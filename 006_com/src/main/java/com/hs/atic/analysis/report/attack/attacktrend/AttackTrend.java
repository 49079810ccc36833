/*
 * Holds one point of the single-device attack trend, with its time, attack type and traffic
 * figures, behind plain getters and setters.
 */
package com.hs.atic.analysis.report.attack.attacktrend;

/**
 * 单台设备下攻击趋势图值对象
 */
public class AttackTrend {

	
    private String attackTypeName;				// 攻击类型名
    private long attackType;
    /**
     * The chart data set stores this value in milliseconds, after multiplying the statistics time
     * by 1000.
     */
    private Long dateTime;						// 统计分析时间
    private String disDateTime;					// 统计分析时间
    /**
     * The integration table sums and compares this field when the pps data source is used, and the
     * kbps field otherwise.
     */
    private Long attackTypePackagePps;			// 攻击报文包量统计,单位pps
    private Long attackTypePackageKbps;			// 攻击报文字节数统计,单位kbps
    /**
     * Holds either the kbps or the pps figure, whichever the query unit picked in the chart data
     * set.
     */
    private Long attackArafficFeak;    //攻击流量峰值
    
    private Long count;
    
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

	public Long getAttackTypePackageKbps() {
		return attackTypePackageKbps;
	}

	public void setAttackTypePackageKbps(Long attackTypePackageKbps) {
		this.attackTypePackageKbps = attackTypePackageKbps;
	}

	public long getAttackType() {
		return attackType;
	}

	public void setAttackType(long attackType) {
		this.attackType = attackType;
	}

	public Long getAttackArafficFeak() {
		return attackArafficFeak;
	}

	public void setAttackArafficFeak(Long attackArafficFeak) {
		this.attackArafficFeak = attackArafficFeak;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
