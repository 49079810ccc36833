/*
 * Carries one attack alert across RMI: device and zone identity, direction, attack type and
 * status, traffic figures, port, protocol, and two threshold slots. Each slot holds a limit, a
 * current value and a unit flag. Every member is a plain getter or setter with no checks, so any
 * value is stored and returned unchanged, including null for the boxed fields.
 */
package com.hs.atic.rmi;

import java.io.Serializable;
import java.rmi.Remote;

/**
 * 秒级大流量  多个阈值
 */
public class AttackData implements Remote,Serializable{

	/**
	 * Fixed at 1L so both ends agree on the serialized form; changing it on only one side makes
	 * deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Boxed like most fields here, so it stays null until setAttackDataPkId is called; that
	 * setter's parameter is named pkId but writes this field.
	 */
	private Long attackDataPkId;
	/**
	 * 设备的ip
	 */
	private String deviceIp;
	/**
	 * 网络区域的id
	 */
	private Long zoneId;
	/**
	 * 网络区域下业务的id
	 */
	private Long bizId;
	/**
	 * 网络区域的ip
	 */
	private String zoneIp;
	/**
	 * 告警的方向
	 */
	private Integer direction;
	/**
	 * 告警的标识ID
	 */
	private Long startTimeAlert;
	/**
	 * 清洗告警时间
	 */
	private Long earlyAlertTime;
	/**
	 * 攻击类型
	 */
	private Integer attackType;
	/**
	 * 攻击标识
	 */
	private Integer attackStatus;
	/**
	 * 丢弃流量估计值
	 */
	private Long dropBytes;
	/**
	 * 峰值流量
	 */
	private Long attackBytes;
	
	/**
	 * 交互标记：0 和Junctiond服务器的Client连接没问题，1表示出现问题
	 */
	private Integer interActive;
	/**
	 * 设备类型
	 */
	private Integer deviceType;
	/**
	 * 端口
	 */
	private Integer port; 
	/**
	 * 协议
	 */
	private Integer protocol; 
	
	/**
	 * 多阈值,限制
	 */
	private long limitValue;
	/**
	 * 多阈值,当前值
	 */
	private long currentValue;
	/**
	 * pps 1  or bps 2
	 */
	
	private int ppsOrKbps;
	
	/**
	 * 多阈值,限制
	 */
	private long limitValue1;
	/**
	 * 多阈值,当前值
	 */
	private long currentValue1;
	/**
	 * pps 1  or bps 2
	 */
	
	private int ppsOrKbps1;
	
	
	/**
	 * Primitive, so it reads false unless set; its getter is isIsMultiCurrent and its setter is
	 * setMultiCurrent.
	 */
	private boolean isMultiCurrent;

	/**
	 * The threshold fields are primitive, so an instance that never had them set reports 0 rather
	 * than null, and a real zero limit cannot be told apart from an unset one.
	 */
	public long getLimitValue() {
		return limitValue;
	}

	public void setLimitValue(long limitValue) {
		this.limitValue = limitValue;
	}

	public long getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(long currentValue) {
		this.currentValue = currentValue;
	}

	/**
	 * Stores whatever int is given; the field note says 1 means pps and 2 bps, but nothing here
	 * checks it, so the default 0 or any other number passes through.
	 */
	public int getPpsOrKbps() {
		return ppsOrKbps;
	}

	public void setPpsOrKbps(int ppsOrKbps) {
		this.ppsOrKbps = ppsOrKbps;
	}
	
	
	
	
	/**
	 * Getters of boxed fields return null when never set, so int t = getDeviceType() on a fresh
	 * instance throws NullPointerException during unboxing.
	 */
	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public Long getAttackDataPkId() {
		return attackDataPkId;
	}

	public void setAttackDataPkId(Long pkId) {
		this.attackDataPkId = pkId;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public Long getZoneId() {
		return zoneId;
	}

	public void setZoneId(Long zoneId) {
		this.zoneId = zoneId;
	}
	
	public Long getBizId() {
      return bizId;
	}

	public void setBizId(Long bizId) {
	    this.bizId = bizId;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp;
	}

	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public Long getStartTimeAlert() {
		return startTimeAlert;
	}

	public void setStartTimeAlert(Long startTimeAlert) {
		this.startTimeAlert = startTimeAlert;
	}

	public Integer getAttackType() {
		return attackType;
	}

	public void setAttackType(Integer attackType) {
		this.attackType = attackType;
	}

	public Integer getAttackStatus() {
		return attackStatus;
	}

	public void setAttackStatus(Integer attackStatus) {
		this.attackStatus = attackStatus;
	}

	public Long getDropBytes() {
		return dropBytes;
	}

	public void setDropBytes(Long dropBytes) {
		this.dropBytes = dropBytes;
	}

	public Long getAttackBytes() {
		return attackBytes;
	}

	public void setAttackBytes(Long attackBytes) {
		this.attackBytes = attackBytes;
	}

	public Integer getInterActive() {
		return interActive;
	}

	public void setInterActive(Integer interActive) {
		this.interActive = interActive;
	}

	public Integer getPort() {
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public Long getEarlyAlertTime() {
		return earlyAlertTime;
	}

	public void setEarlyAlertTime(Long earlyAlertTime) {
		this.earlyAlertTime = earlyAlertTime;
	}
	
	

	/**
	 * Second threshold slot, shaped like limitValue, currentValue and ppsOrKbps; the two slots are
	 * stored and read independently and nothing links their values.
	 */
	public long getLimitValue1() {
		return limitValue1;
	}

	public void setLimitValue1(long limitValue1) {
		this.limitValue1 = limitValue1;
	}

	public long getCurrentValue1() {
		return currentValue1;
	}

	public void setCurrentValue1(long currentValue1) {
		this.currentValue1 = currentValue1;
	}

	public int getPpsOrKbps1() {
		return ppsOrKbps1;
	}

	public void setPpsOrKbps1(int ppsOrKbps1) {
		this.ppsOrKbps1 = ppsOrKbps1;
	}

	public boolean isIsMultiCurrent() {
		return isMultiCurrent;
	}

	public void setMultiCurrent(boolean isMultiCurrent) {
		this.isMultiCurrent = isMultiCurrent;
	}

}
