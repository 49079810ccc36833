/*
 * Holds one IP reputation report as a serializable bean of plain fields with getters and setters
 * and no other logic. A report names a device IP, a source IP and a report time, then splits that
 * source's activity into an attack group and a non-attack ("peace") group. Each group keeps a hit
 * count and two numbered slots each of hit time, destination IP and service type. The attack group
 * also has a block count, two block times and two attack types, and the zone enable time comes in
 * two slots too. No method checks that slots and counts agree; every value is stored exactly as
 * given.
 */
package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field changes it for serialized copies.
 */
public class IPReputationEntity implements Serializable {

	private String deviceIp;

	/**
	 * This is an int, while the numbered time fields are long, so a long time assigned here needs
	 * a cast that keeps only its low 32 bits.
	 */
	private int reportTime;

	/**
	 * No IP string in this class is checked for format, and null is accepted and returned
	 * unchanged.
	 */
	private String srcIp;

	/** 启用时间1 */
	private long zoneIpRptnEnableTime1;

	/** 启用时间2 */
	private long zoneIpRptnEnableTime2;

	/** 攻击命中时间1 */
	private long atkHitTime1;

	/** 攻击命中时间2 */
	private long atkHitTime2;

	/** 攻击命中次数 */
	private int atkHitCount;

	/** 攻击阻断时间1 */
	private long atkBlockTime1;

	/** 攻击阻断时间2 */
	private long atkBlockTime2;

	/** 攻击阻断次数 */
	private int atkBlockCount;

	/** 攻击目的IP1 */
	private String atkDestIp1;

	/** 攻击目的IP2 */
	private String atkDestIp2;

	/** 攻击类型1 */
	private long atkType1;

	/** 攻击类型2 */
	private long atkType2;

	/** 攻击的服务类型1 */
	private int atkSvcType1;

	/** 攻击的服务类型2 */
	private int atkSvcType2;

	/** 非攻击命中时间1 */
	private long peaceHitTime1;

	/** 非攻击命中时间2 */
	private long peaceHitTime2;

	/** 非攻击命中次数 */
	private int peaceHitCount;

	/** 非攻击目的IP1 */
	private String peaceDestIp1;

	/** 非攻击目的IP2 */
	private String peaceDestIp2;

	/** 非攻击服务类型1 */
	private int peaceSvcType1;

	/** 非攻击服务类型2 */
	private int peaceSvcType2;

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public int getReportTime() {
		return reportTime;
	}

	public void setReportTime(int reportTime) {
		this.reportTime = reportTime;
	}

	public String getSrcIp() {
		return srcIp;
	}

	public void setSrcIp(String srcIp) {
		this.srcIp = srcIp;
	}

	/**
	 * Counts are separate fields, not derived from how many numbered slots are filled, so a count
	 * above 2 is allowed.
	 */
	public int getAtkHitCount() {
		return atkHitCount;
	}

	public void setAtkHitCount(int atkHitCount) {
		this.atkHitCount = atkHitCount;
	}

	public int getAtkBlockCount() {
		return atkBlockCount;
	}

	public void setAtkBlockCount(int atkBlockCount) {
		this.atkBlockCount = atkBlockCount;
	}

	public String getAtkDestIp1() {
		return atkDestIp1;
	}

	public void setAtkDestIp1(String atkDestIp1) {
		this.atkDestIp1 = atkDestIp1;
	}

	public String getAtkDestIp2() {
		return atkDestIp2;
	}

	public void setAtkDestIp2(String atkDestIp2) {
		this.atkDestIp2 = atkDestIp2;
	}

	/**
	 * Attack types are long while service types are int, so the two codes cannot be swapped
	 * between fields without a conversion.
	 */
	public long getAtkType1() {
		return atkType1;
	}

	public void setAtkType1(long atkType1) {
		this.atkType1 = atkType1;
	}

	public long getAtkType2() {
		return atkType2;
	}

	public void setAtkType2(long atkType2) {
		this.atkType2 = atkType2;
	}

	public int getAtkSvcType1() {
		return atkSvcType1;
	}

	public void setAtkSvcType1(int atkSvcType1) {
		this.atkSvcType1 = atkSvcType1;
	}

	public int getAtkSvcType2() {
		return atkSvcType2;
	}

	public void setAtkSvcType2(int atkSvcType2) {
		this.atkSvcType2 = atkSvcType2;
	}

	public int getPeaceHitCount() {
		return peaceHitCount;
	}

	public void setPeaceHitCount(int peaceHitCount) {
		this.peaceHitCount = peaceHitCount;
	}

	public String getPeaceDestIp1() {
		return peaceDestIp1;
	}

	public void setPeaceDestIp1(String peaceDestIp1) {
		this.peaceDestIp1 = peaceDestIp1;
	}

	public String getPeaceDestIp2() {
		return peaceDestIp2;
	}

	public void setPeaceDestIp2(String peaceDestIp2) {
		this.peaceDestIp2 = peaceDestIp2;
	}

	public int getPeaceSvcType1() {
		return peaceSvcType1;
	}

	public void setPeaceSvcType1(int peaceSvcType1) {
		this.peaceSvcType1 = peaceSvcType1;
	}

	public int getPeaceSvcType2() {
		return peaceSvcType2;
	}

	public void setPeaceSvcType2(int peaceSvcType2) {
		this.peaceSvcType2 = peaceSvcType2;
	}

	public long getZoneIpRptnEnableTime1() {
		return zoneIpRptnEnableTime1;
	}

	public void setZoneIpRptnEnableTime1(long zoneIpRptnEnableTime1) {
		this.zoneIpRptnEnableTime1 = zoneIpRptnEnableTime1;
	}

	public long getZoneIpRptnEnableTime2() {
		return zoneIpRptnEnableTime2;
	}

	public void setZoneIpRptnEnableTime2(long zoneIpRptnEnableTime2) {
		this.zoneIpRptnEnableTime2 = zoneIpRptnEnableTime2;
	}

	public long getAtkHitTime1() {
		return atkHitTime1;
	}

	public void setAtkHitTime1(long atkHitTime1) {
		this.atkHitTime1 = atkHitTime1;
	}

	public long getAtkHitTime2() {
		return atkHitTime2;
	}

	public void setAtkHitTime2(long atkHitTime2) {
		this.atkHitTime2 = atkHitTime2;
	}

	public long getAtkBlockTime1() {
		return atkBlockTime1;
	}

	public void setAtkBlockTime1(long atkBlockTime1) {
		this.atkBlockTime1 = atkBlockTime1;
	}

	public long getAtkBlockTime2() {
		return atkBlockTime2;
	}

	public void setAtkBlockTime2(long atkBlockTime2) {
		this.atkBlockTime2 = atkBlockTime2;
	}

	public long getPeaceHitTime1() {
		return peaceHitTime1;
	}

	public void setPeaceHitTime1(long peaceHitTime1) {
		this.peaceHitTime1 = peaceHitTime1;
	}

	public long getPeaceHitTime2() {
		return peaceHitTime2;
	}

	public void setPeaceHitTime2(long peaceHitTime2) {
		this.peaceHitTime2 = peaceHitTime2;
	}

}
