/*
 * Holds one ACL rule attached to a packet task: source and destination address with mask, ports,
 * and a rule type and IP family stored as String codes.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * serialVersionUID is fixed, so serialized instances stay readable as long as it is left
 * unchanged.
 */
public class AclRule implements Serializable{

	private static final long serialVersionUID = 9066076114566554280L;
	
	/**
	 * Every numeric field is a wrapper type, so any of them can be null on a new instance.
	 */
	private Long id;
	private Long packetTaskId; // 数据包ID 【对应PacketTask 的ID字段】
	private Long aclRuleId; // 规则ID（通过规则ID和规则类型可以关联Ip规则、Mac规则和端口规则三个表）
	private String sourceIpAndMask; // 源IP【xxx.xxx.xxx.xxx/mask】
	private Integer sourcePort; // 源端口
	private String destIpAndMask; // 目的IP【xxx.xxx.xxx.xxx/mask】
	private Integer destPort; // 目的端口
	/**
	 * The codes are Strings, so compare them with "1", "2" or "3", not with integers;
	 * aclRuleIpType likewise holds "0" or "1".
	 */
	private String aclRuleType; // 1 - IP 规则， 2 - MAC 规则, 3 - 端口规则
	private String aclRuleIpType; // 0 - IPV4 , 1 - IPV6

	public String getAclRuleIpType() {
		return aclRuleIpType;
	}

	public void setAclRuleIpType(String aclRuleIpType) {
		this.aclRuleIpType = aclRuleIpType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPacketTaskId() {
		return packetTaskId;
	}

	public void setPacketTaskId(Long packetTaskId) {
		this.packetTaskId = packetTaskId;
	}

	public Long getAclRuleId() {
		return aclRuleId;
	}

	public void setAclRuleId(Long aclRuleId) {
		this.aclRuleId = aclRuleId;
	}

	public Integer getSourcePort() {
		return sourcePort;
	}

	public void setSourcePort(Integer sourcePort) {
		this.sourcePort = sourcePort;
	}

	public String getSourceIpAndMask() {
		return sourceIpAndMask;
	}

	public void setSourceIpAndMask(String sourceIpAndMask) {
		this.sourceIpAndMask = sourceIpAndMask;
	}

	public String getDestIpAndMask() {
		return destIpAndMask;
	}

	public void setDestIpAndMask(String destIpAndMask) {
		this.destIpAndMask = destIpAndMask;
	}

	public Integer getDestPort() {
		return destPort;
	}

	public void setDestPort(Integer destPort) {
		this.destPort = destPort;
	}

	public String getAclRuleType() {
		return aclRuleType;
	}

	public void setAclRuleType(String aclRuleType) {
		this.aclRuleType = aclRuleType;
	}
}
