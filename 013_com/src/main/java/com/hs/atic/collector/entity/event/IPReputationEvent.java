/*
 * Holds one reputation report for a single source IP. It stores the report time, the source
 * address and its type, and several paired values with the suffixes 1 and 2: zone enable times,
 * attack hit, block and peace hit times, service types, destination IPs and attack types. It also
 * holds three counters. Every setter stores its argument with no check. The aggregation hooks
 * leave the fields unchanged, so averaging or merging keeps this event's values as they were set.
 */
package com.hs.atic.collector.entity.event;

import java.util.List;

public class IPReputationEvent extends Event {
	/**
	 * Report time as an int, unlike the long time fields below.
	 */
	private int reportTime;

	/**
	 * Source address type, one char, kept next to the address string.
	 */
	char srcIpType;
	private String srcIp;

	/**
	 * Each timestamp and type below comes as a 1/2 pair with its own getter and setter; nothing in
	 * this class links or orders the two members of a pair.
	 */
	private long zoneIpRptnEnableTime1;
	private long zoneIpRptnEnableTime2;

	private long atkHitTime1;
	private long atkHitTime2;

	private long atkBlockTime1;
	private long atkBlockTime2;

	private long peaceHitTime1;
	private long peaceHitTime2;

	/**
	 * Counters set from outside; merge does not add them up across events.
	 */
	private int atkHitCount;
	private int atkBlockCount;
	private int peaceHitCount;
	char atkSvcType1;
	char atkSvcType2;
	char peaceSvcType1;
	char peaceSvcType2;

	/**
	 * Destination addresses are kept as strings and may stay null when nothing sets them.
	 */
	private String atkDestIp1;
	private String atkDestIp2;
	private String peaceDestIp1;
	private String peaceDestIp2;

	private long atkType1;
	private long atkType2;

	public IPReputationEvent(EventIdentifier identifer) {
		super(identifer);
	}

	/**
	 * Leaves every field unchanged, so an averaging pass over a group of these events keeps the
	 * values of this instance.
	 */
	@Override
	public void average(int number) {
	}

	/**
	 * Takes no values from the given events; the counters and times of this instance stay as set.
	 */
	@Override
	public void merge(List<? extends Event> events) {

	}

	public int getReportTime() {
		return reportTime;
	}

	public void setReportTime(int reportTime) {
		this.reportTime = reportTime;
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

	public int getPeaceHitCount() {
		return peaceHitCount;
	}

	public void setPeaceHitCount(int peaceHitCount) {
		this.peaceHitCount = peaceHitCount;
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

	public char getAtkSvcType1() {
		return atkSvcType1;
	}

	public void setAtkSvcType1(char atkSvcType1) {
		this.atkSvcType1 = atkSvcType1;
	}

	public char getAtkSvcType2() {
		return atkSvcType2;
	}

	public void setAtkSvcType2(char atkSvcType2) {
		this.atkSvcType2 = atkSvcType2;
	}

	public char getPeaceSvcType1() {
		return peaceSvcType1;
	}

	public void setPeaceSvcType1(char peaceSvcType1) {
		this.peaceSvcType1 = peaceSvcType1;
	}

	public char getPeaceSvcType2() {
		return peaceSvcType2;
	}

	public void setPeaceSvcType2(char peaceSvcType2) {
		this.peaceSvcType2 = peaceSvcType2;
	}

	public char getSrcIpType() {
		return srcIpType;
	}

	public void setSrcIpType(char srcIpType) {
		this.srcIpType = srcIpType;
	}

	public String getSrcIp() {
		return srcIp;
	}

	public void setSrcIp(String srcIp) {
		this.srcIp = srcIp;
	}

	@Override
	public String toString() {
		// Builds one line by string concatenation, with the parent's text placed right after the
		// opening bracket. A null address prints as "null". For the time pairs, only the first
		// member is printed.
		return "IPReputationEvent[" + super.toString() + "reportTime=" + reportTime + ", srcIpType=" + srcIpType
				+ ", srcIp=" + srcIp + ", zoneIpRptnEnableTime1 =" + zoneIpRptnEnableTime1 + ", atkHitTime ="
				+ atkHitTime1 + ", atkBlockTime1 =" + atkBlockTime1 + ", atkBlockTime =" + atkBlockTime1
				+ ", peaceHitTime1 =" + peaceHitTime1 + ", atkHitCount =" + atkHitCount + ", atkBlockCount ="
				+ atkBlockCount + ", peaceHitCount =" + peaceHitCount + ", atkSvcType1 =" + atkSvcType1
				+ ", atkSvcType2 =" + atkSvcType2 + ", peaceSvcType1 =" + peaceSvcType1 + ", peaceSvcType2 ="
				+ peaceSvcType2 + ", atkDestIp1 =" + atkDestIp1 + ", atkDestIp2 =" + atkDestIp2 + ", peaceDestIp1 ="
				+ peaceDestIp1 + ", peaceDestIp2 =" + peaceDestIp2 + ", atkDestIp1 =" + atkDestIp1 + ", atkDestIp2 ="
				+ atkDestIp2 + ", atkType1=" + atkType1 + ", atkType2=" + atkType2 + "]";
	}

}
