/*
 * Holds one row of an attack-type distribution as a Serializable bean: zone, port, protocol,
 * attack type, count, percentage, device IP, duration, peak drop rate, an exact log id and two
 * start timestamps. Several raw values sit beside a separate String field that holds another form
 * of the same item. No method derives one field from another. A caller that fills a raw value must
 * also fill its String counterpart, or the two will disagree. The primitive fields port, protocol
 * and duration read as 0 until set, while every wrapper field reads as null.
 */
package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

public class AttackTypeDistributeForm implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling; changing it
	 * makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -915891438839683699L;
	private Long zoneId;    
    private int port;
    private int protocol;
    private Long attackType;
    private String attackTypeStr;
    private Long count;
    /**
     * The percentage is stored as given; nothing here computes it from count.
     */
    private Float percent;
    private String deviceIp;
    private int duration;
    private String durationTypeNameStr;
    /**
     * maxDropKbps and maxDropKbpsName are set separately, so updating one leaves the other
     * unchanged.
     */
    private Long maxDropKbps;
    private String maxDropKbpsName;
    
    private String exactLogId;
    private String exactLogIdName;
    
    //时间戳
    private Long startTimeAttack;
    /**
     * Both start times are nullable Long values; startTimeAttackName is a separate String and is
     * not filled from startTimeAttack.
     */
    private Long startTimeAlert;
    
    private String startTimeAttackName;
    private String restfulDurationName;
    private String restfulBandwidthName;
    
    
    
	public String getDeviceIp() 
	{
		return deviceIp;
	}
	
	public void setDeviceIp(String deviceIp) 
	{
		this.deviceIp = deviceIp;
	}
	public Long getZoneId()
	{
		return zoneId;
	}
	public void setZoneId(Long zoneId)
	{
		this.zoneId = zoneId;
	}
	public int getPort()
	{
		return port;
	}
	public void setPort(int port)
	{
		this.port = port;
	}
	public Long getAttackType()
	{
		return attackType;
	}
	public void setAttackType(Long attackType) {
		this.attackType = attackType;
	}
	public String getAttackTypeStr() {
		return attackTypeStr;
	}
	public void setAttackTypeStr(String attackTypeStr) {
		this.attackTypeStr = attackTypeStr;
	}
	public Float getPercent() {
		return percent;
	}
	public void setPercent(Float percent) {
		this.percent = percent;
	}
	
	public Long getCount() {
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	/**
	 * This int overload boxes the value through Long.valueOf, so setCount(5) and setCount(5L) both
	 * leave count equal to 5L; an int argument resolves to this overload.
	 */
	public void setCount(int count) {
		this.count = Long.valueOf(count);
	}
	/**
	 * protocol is a primitive int, so this getter returns 0 when nothing was set, not null as the
	 * Long getters do.
	 */
	public int getProtocol() {
		return protocol;
	}
	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public String getDurationTypeNameStr() {
		return durationTypeNameStr;
	}

	public void setDurationTypeNameStr(String durationTypeNameStr) {
		this.durationTypeNameStr = durationTypeNameStr;
	}

	public String getMaxDropKbpsName() {
		return maxDropKbpsName;
	}

	public void setMaxDropKbpsName(String maxDropKbpsName) {
		this.maxDropKbpsName = maxDropKbpsName;
	}

	


	public String getExactLogId() {
		return exactLogId;
	}

	public void setExactLogId(String exactLogId) {
		this.exactLogId = exactLogId;
	}

	public String getExactLogIdName() {
		return exactLogIdName;
	}

	public void setExactLogIdName(String exactLogIdName) {
		this.exactLogIdName = exactLogIdName;
	}

	public Long getMaxDropKbps() {
		return maxDropKbps;
	}

	public void setMaxDropKbps(Long maxDropKbps) {
		this.maxDropKbps = maxDropKbps;
	}

	public Long getStartTimeAttack() {
		return startTimeAttack;
	}

	public void setStartTimeAttack(Long startTimeAttack) {
		this.startTimeAttack = startTimeAttack;
	}

	public String getStartTimeAttackName() {
		return startTimeAttackName;
	}

	public void setStartTimeAttackName(String startTimeAttackName) {
		this.startTimeAttackName = startTimeAttackName;
	}

	public Long getStartTimeAlert() {
		return startTimeAlert;
	}

	public void setStartTimeAlert(Long startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}

	public String getRestfulDurationName() {
		return restfulDurationName;
	}

	public void setRestfulDurationName(String restfulDurationName) {
		this.restfulDurationName = restfulDurationName;
	}

	public String getRestfulBandwidthName() {
		return restfulBandwidthName;
	}

	public void setRestfulBandwidthName(String restfulBandwidthName) {
		this.restfulBandwidthName = restfulBandwidthName;
	}

}
