/*
 * Describes one detailed anti-DDoS filter rule: destination and source address and port, packet
 * length bounds, TCP flag and fragment type, plus its own id and owning filterId. getCrcString
 * builds the signature that NPFilterForm embeds in its CRC strings. Before building it, blank
 * strings are turned into null, and a "--" TCP flag is treated as null, so these print the same as
 * unset values. equals compares two rules by hashing field/value maps from VsmUtil after removing
 * "id" and "filterId". hashCode is built from eight match fields. Identifiers therefore affect
 * neither equals nor hashCode.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;

import java.io.Serializable;
import java.util.Map;

/**
* @ClassName: NPFilterRuleForm
* @Description: 抗Ddos策略详细规则详细参数分解
*/
public class NPFilterRuleForm implements Serializable {
	
	/**
	 * Changing this value stops earlier serialized instances from deserializing into this class.
	 */
	private static final long serialVersionUID = 5045719731781780807L;
	
	
  /**
   * 规则策略ID
   */
	private Long id;
  /**
   * 抗DDOS策略ID
   */
	private Long filterId;
	

	/**
	 * 目的IP
	 */
	private String  destinationIp;
	
	/**
	 * 目的端口
	 */
	private String destinationPort;
	
	/**
	 * 源IP
	 */
	private String sourceIp;
	
	/**
	 * 源端口
	 */
	private String sourcePort;
	
	/**
	 * 报文长度开始位
	 */
	private Integer packetStartLength;
	
	/**
	 * 报文长度结束位
	 */
	private Integer packetEndLength;
	
	/**
	 * 报文长度
	 */
	private String packetLength;

	/**
	 * tcp标志（octets）
	 */
	private String tcpFlag;
	
	/**
	 * 碎片FLOOD类型
	 *    记录TYPE有以下状态：
			G    命中所有包
			L    命中第一个包
			M   命中非第一个包
	 */
	private String fragmentType;

	
	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public Long getFilterId() {
		return filterId;
	}


	public void setFilterId(Long filterId) {
		this.filterId = filterId;
	}


	public String getDestinationIp() {
		return destinationIp;
	}


	public void setDestinationIp(String destinationIp) {
		this.destinationIp = destinationIp;
	}


	public String getDestinationPort() {
		return destinationPort;
	}


	public void setDestinationPort(String destinationPort) {
		this.destinationPort = destinationPort;
	}


	public String getSourceIp() {
		return sourceIp;
	}


	public void setSourceIp(String sourceIp) {
		this.sourceIp = sourceIp;
	}


	public String getSourcePort() {
		return sourcePort;
	}


	public void setSourcePort(String sourcePort) {
		this.sourcePort = sourcePort;
	}


	public Integer getPacketStartLength() {
		return packetStartLength;
	}


	public void setPacketStartLength(Integer packetStartLength) {
		this.packetStartLength = packetStartLength;
	}


	public Integer getPacketEndLength() {
		return packetEndLength;
	}


	public void setPacketEndLength(Integer packetEndLength) {
		this.packetEndLength = packetEndLength;
	}


	public String getTcpFlag() {
		return tcpFlag;
	}


	public void setTcpFlag(String tcpFlag) {
		this.tcpFlag = tcpFlag;
	}


	public String getFragmentType() {
		return fragmentType;
	}


	public void setFragmentType(String fragmentType) {
		this.fragmentType = fragmentType;
	}

	

	/**
	 * Includes id and filterId but not packetLength; the CRC signature is built by getCrcString
	 * instead.
	 */
	@Override
	public String toString() {
		return "NPFilterRuleForm [id=" + id + ", filterId=" + filterId
				+ ", destinationIp=" + destinationIp + ", destinationPort="
				+ destinationPort + ", sourceIp=" + sourceIp + ", sourcePort="
				+ sourcePort + ", packetStartLength=" + packetStartLength
				+ ", packetEndLength=" + packetEndLength + ", tcpFlag="
				+ tcpFlag + ", fragmentType=" + fragmentType + "]";
	}

	/**
	 * Leaves out id, filterId and packetLength, so saved and unsaved copies of the same rule give
	 * the same string; e.g. sourceIp "  " prints as "sourceIp=null", just like an unset sourceIp.
	 */
	public String getCrcString(){
		
		return "NPFilterRuleForm [destinationIp=" + getVaule(destinationIp)
		+ ", destinationPort=" + getVaule(destinationPort)
		+ ", sourceIp=" + getVaule(sourceIp) 
		+ ", sourcePort=" + getVaule(sourcePort)
		+ ", packetStartLength=" + packetStartLength
		+ ", packetEndLength=" + packetEndLength
		+ ", tcpFlag=" + isInclude(tcpFlag)
		+ ", fragmentType=" + fragmentType + "]";
	}
	/**
	* @Title: getVaule
	* @Description: 屏蔽掉空字符串或者NULL
	 */
	private String getVaule(String pro) {
		
		if(null != pro && !"".equals(pro.trim())){
			return pro;
		}
		return null;
	}


	/**
	* @Title: isInclude
	* @Description: 处理TCP标志
	 */
	private String isInclude(String pro) {
		// Like getVaule, but also maps "--" (after trimming) to null, e.g. " -- " gives
		// "tcpFlag=null".
		if(null != pro && !"".equals(pro.trim())  && !"--".equals(pro.trim())){
			return pro;
		}
		return null;
	}


	@Override
	public int hashCode() {
		// Combines the same eight fields as getCrcString, in the same order, with the usual
		// multiply-by-31 scheme. Blank strings are not normalized here, so "" and null contribute
		// differently.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((destinationIp == null) ? 0 : destinationIp.hashCode());
		result = prime
				* result
				+ ((destinationPort == null) ? 0 : destinationPort.hashCode());
		result = prime * result
				+ ((sourceIp == null) ? 0 : sourceIp.hashCode());
		result = prime * result
				+ ((sourcePort == null) ? 0 : sourcePort.hashCode());
		result = prime
				* result
				+ ((packetStartLength == null) ? 0 : packetStartLength
						.hashCode());
		result = prime
				* result
				+ ((packetEndLength == null) ? 0 : packetEndLength.hashCode());
		result = prime * result + ((tcpFlag == null) ? 0 : tcpFlag.hashCode());
		result = prime * result
				+ ((fragmentType == null) ? 0 : fragmentType.hashCode());
		return result;
	}

	/**
	 * packetLength is stored but is used by none of getCrcString, toString or hashCode.
	 */
	public String getPacketLength() {
		return packetLength;
	}


	public void setPacketLength(String packetLength) {
		this.packetLength = packetLength;
	}

	@Override
	public boolean equals(Object obj)
	{
		//判断两个对象引用是否指向同一个对象
		if(this == obj)
		{
			return true;
		}
		//判断对象不能为空
		if(obj == null)
		{
			return false;
		}
		//判断两个对象是同一个类
		if(getClass() != obj.getClass())
		{
			return false;
		}
		//类型转化
		NPFilterRuleForm other = (NPFilterRuleForm) obj;
		// Both maps come from the same VsmUtil call and are trimmed the same way, so only field
		// values beyond the identifiers can make their text differ.
		Map<String,String> thisObjParams = VsmUtil.getInstance().getObjectFieldAndValues(this);
		// Dropping the identifiers lets a rule loaded with ids compare equal to an unsaved copy
		// carrying the same values.
		thisObjParams.remove("id");
		thisObjParams.remove("filterId");
		Map<String,String> otherObjParams =  VsmUtil.getInstance().getObjectFieldAndValues(other);
		otherObjParams.remove("id");
		otherObjParams.remove("filterId");
		// Each trimmed map is rendered with toString and hashed; equality is then decided only by
		// whether the two CRC values match.
		long thisObjCrc = CrcUtil.getCrcValue(thisObjParams.toString());
		long otherObjCrc = CrcUtil.getCrcValue(otherObjParams.toString());
		if(thisObjCrc == otherObjCrc){
			return true;
		}
		return false;
	}
	
	
	
	
	
	
	

}
