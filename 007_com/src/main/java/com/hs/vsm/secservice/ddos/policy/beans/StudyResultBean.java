package com.hs.vsm.secservice.ddos.policy.beans;

import java.io.Serializable;

/**
 * Detection result row. Natural ordering is by display text plus service id. equals agrees with
 * the natural ordering; hashCode is not derived from any field.
 */
public class StudyResultBean  implements Comparable<StudyResultBean>, Serializable {
	private static final long serialVersionUID = -2400231774040065147L;

	private long id;         // 主键ID
	private int no;          // 排序编号
	private long nowValue;   // 本次探测的参数值
	private int baseValue;   // 基线值
	private int voteValue;    // 投票值
	private String policyItem;  // 流量异常项
	private String relateNe;    // 相关网元
	private Long serviceId;     // 业务ID
	private String deviceIp;

	private String paraUnit;    // 参数单位码值
	private String nowParaUnit; // 本次探测的参数单位
	private int direction;      // 流控方向

	private long realBizId;
	private long realZoneId;
	private String realdevIp;
	private int realDevType;
	
	private String displayField;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public String getRelateNe() {
		return relateNe;
	}

	public void setRelateNe(String relateNe) {
		this.relateNe = relateNe;
	}

	public long getNowValue() {
		return nowValue;
	}

	public void setNowValue(long nowValue) {
		this.nowValue = nowValue;
	}

	public int getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(int baseValue) {
		this.baseValue = baseValue;
	}

	public int getVoteValue() {
		return voteValue;
	}

	public void setVoteValue(int voteValue) {
		this.voteValue = voteValue;
	}
	
	public String getPolicyItem() {
		return policyItem;
	}

	public void setPolicyItem(String policyItem) {
		this.policyItem = policyItem;
	}

	/**
	 * Orders by the string concatenation of displayField and serviceId, and a null part becomes
	 * "null". For example, "abc" with id 10 gives "abc10", which sorts before "abc9" because the
	 * comparison is lexicographic, not numeric.
	 */
	@Override
	public int compareTo(StudyResultBean o) {
		return (this.getDisplayField() + this.getServiceId()).compareTo(o.getDisplayField() + o.getServiceId());
	}

	public long getRealBizId() {
		return realBizId;
	}

	public void setRealBizId(long realBizId) {
		this.realBizId = realBizId;
	}

	public long getRealZoneId() {
		return realZoneId;
	}

	public void setRealZoneId(long realZoneId) {
		this.realZoneId = realZoneId;
	}

	public String getRealdevIp() {
		return realdevIp;
	}

	public void setRealdevIp(String realdevIp) {
		this.realdevIp = realdevIp;
	}

	public int getRealDevType() {
		return realDevType;
	}

	public void setRealDevType(int realDevType) {
		this.realDevType = realDevType;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!(obj instanceof StudyResultBean)) {
			return false;
		}
		return compareTo((StudyResultBean) obj) == 0;
	}

	/**
	 * @return the deviceIp
	 */
	public String getDeviceIp() {
		return deviceIp;
	}

	/**
	 * @param deviceIp
	 *            the deviceIp to set
	 */
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	/**
	 * @return the serviceId
	 */
	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * @param serviceId
	 *            the serviceId to set
	 */
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * @return the displayField
	 */
	public String getDisplayField() {
		return displayField;
	}

	/**
	 * @param displayField
	 *            the displayField to set
	 */
	public void setDisplayField(String displayField) {
		this.displayField = displayField;
	}

	/**
	 * @return the paraUnit
	 */
	public String getParaUnit() {
		return paraUnit;
	}

	/**
	 * @param paraUnit
	 *            the paraUnit to set
	 */
	public void setParaUnit(String paraUnit) {
		this.paraUnit = paraUnit;
	}

	/**
	 * @return the nowParaUnit
	 */
	public String getNowParaUnit() {
		return nowParaUnit;
	}

	/**
	 * @param nowParaUnit
	 *            the nowParaUnit to set
	 */
	public void setNowParaUnit(String nowParaUnit) {
		this.nowParaUnit = nowParaUnit;
	}

	/**
	 * @return the direction
	 */
	public int getDirection() {
		return direction;
	}

	/**
	 * @param direction
	 *            the direction to set
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}
}
