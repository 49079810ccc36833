/*
 * Carries the details of one attack log entry as a serializable bean, with each field set and read
 * through plain accessors. Most values are kept as ready-formatted strings, so the bean does no
 * parsing or conversion of its own. The only logic sits in the getters for the real and limit
 * values. Those getters read attackTypeValue and hide both values behind a dash for a fixed set of
 * attack type codes, so their result depends on attackTypeValue having been set. attackStatus and
 * attackStatusStr are set independently, and nothing here keeps them in step.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 *攻击日志详情
 */
public class AttackLogDetailForm implements Serializable {
	
	private static final long serialVersionUID = 6717039064780960992L;
	private Integer index;
	private String collectorIp;
	private String startTimeAttack;//攻击开始时间
	private String startTimeAlert;//告警时间
	private String endTime;//攻击结束时间
	private String duration;//攻击持续时间
	private String srcIp;//攻击源ip
	private String port;//被攻击端口
	private String protocol;//协议名称
	private String dropPackets;//丢弃流量（包数）
	/**
	 * Read by getLimitValue and getRealValue to decide whether to mask their values; if it is left
	 * null, both getters return a dash.
	 */
	private Integer attackTypeValue;//攻击类型值
	private String attackTypes;//攻击类型:keyword+/bytePosition+/port/attack_type
	private Integer attackStatus;//攻击状态
	private String deviceIp;//设备ip 处置设备
	/**
	 * Stored exactly as given; masking happens only when the value is read, so the raw value
	 * survives even for masked types.
	 */
	private String realValue;//实际值
	private String limitValue;//限定值
	private String deviceType;//设备类型
	private String zoneIp; //保护对象IP
	private String zoneDesc;//保护区域描述
	private Long zoneId;
	/**
	 * Set separately from attackStatus; nothing here derives one from the other, so callers must
	 * set both.
	 */
	private String attackStatusStr;
	

	public Integer getAttackStatus() {
		return attackStatus;
	}

	public String getAttackTypes() {
		return attackTypes;
	}

	public Integer getAttackTypeValue() {
		return attackTypeValue;
	}

	public String getCollectorIp() {
		return collectorIp;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getDropPackets() {
		return dropPackets;
	}

	public String getDuration() {
		return duration;
	}

	public String getEndTime() {
		return endTime;
	}

	public Integer getIndex() {
		return index;
	}

	/**
	 * Returns a dash when attackTypeValue is null or is one of 32, 34, 35, 36, 37, 38 or 39, and
	 * the stored limitValue otherwise. For example, 35 gives a dash, while 33, which is in neither
	 * group, returns limitValue unchanged, and that may itself be null.
	 */
	public String getLimitValue() {
		if(null == attackTypeValue) return "-";
		//单包
		boolean btfgj = attackTypeValue.intValue() == 32;
		boolean btfgk = attackTypeValue.intValue() == 34;
		boolean btfgl = attackTypeValue.intValue() == 35;
		
		//畸形包
		boolean btfgm = attackTypeValue.intValue() == 36;
		boolean btfgn = attackTypeValue.intValue() == 37;
		boolean btfgo = attackTypeValue.intValue() == 38;
		boolean btfgp = attackTypeValue.intValue() == 39;
		
		//若为单包，或畸形报，则返回 "-"
		boolean biflgFlood = btfgj || btfgk || btfgl;
		boolean bmalignance = btfgm || btfgn || btfgo || btfgp;
		if(biflgFlood || bmalignance){
			return "-";
		}
		return limitValue;
	}

	public String getPort() {
		return port;
	}

	public String getProtocol() {
		return protocol;
	}

	/**
	 * Uses the same null check and the same seven type codes as getLimitValue, so the two values
	 * are masked together in every case; a change to the set of codes has to be made in both
	 * methods to keep them consistent.
	 */
	public String getRealValue() {
		if(null == attackTypeValue) return "-";
		//单包
		boolean btfgj = attackTypeValue.intValue() == 32;
		boolean btfgk = attackTypeValue.intValue() == 34;
		boolean btfgl = attackTypeValue.intValue() == 35;
		
		//畸形包
		boolean btfgm = attackTypeValue.intValue() == 36;
		boolean btfgn = attackTypeValue.intValue() == 37;
		boolean btfgo = attackTypeValue.intValue() == 38;
		boolean btfgp = attackTypeValue.intValue() == 39;
		
		//若为单包，或畸形报，则返回 "-"
		boolean biflgFlood = btfgj || btfgk || btfgl;
		boolean bmalignance = btfgm || btfgn || btfgo || btfgp;
		if(biflgFlood || bmalignance){
			return "-";
		}
		return realValue;
	}

	public String getSrcIp() {
		return srcIp;
	}

	public String getStartTimeAlert() {
		return startTimeAlert;
	}

	public String getStartTimeAttack() {
		return startTimeAttack;
	}

	public String getZoneDesc() {
		return zoneDesc;
	}

	public Long getZoneId() {
		return zoneId;
	}
	
	public String getZoneIp() {
		return zoneIp;
	}

	public void setAttackStatus(Integer attackStatus) {
		this.attackStatus = attackStatus;
	}

	public void setAttackTypes(String attackTypes) {
		this.attackTypes = attackTypes;
	}

	public void setAttackTypeValue(Integer attackTypeValue) {
		this.attackTypeValue = attackTypeValue;
	}

	public void setCollectorIp(String collectorIp) {
		this.collectorIp = collectorIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDropPackets(String dropPackets) {
		this.dropPackets = dropPackets;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public void setLimitValue(String limitValue) {
		this.limitValue = limitValue;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setRealValue(String realValue) {
		this.realValue = realValue;
	}

	public void setSrcIp(String srcIp) {
		this.srcIp = srcIp;
	}

	public void setStartTimeAlert(String startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}

	public void setStartTimeAttack(String startTimeAttack) {
		this.startTimeAttack = startTimeAttack;
	}

	public void setZoneDesc(String zoneDesc) {
		this.zoneDesc = zoneDesc;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public String getAttackStatusStr() {
		return attackStatusStr;
	}

	public void setAttackStatusStr(String attackStatusStr) {
		this.attackStatusStr = attackStatusStr;
	}
	
	
}
