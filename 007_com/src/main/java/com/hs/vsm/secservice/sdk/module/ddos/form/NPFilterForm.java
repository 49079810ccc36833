/*
 * Holds one anti-DDoS filter's settings as a serializable form: protocol, action, alert flag, IP
 * source, one detailed rule (NPFilterRuleForm) and a list of protected device forms. From these it
 * builds two text signatures and hashes them with CrcUtil.getCrcValue. getCalcCrcString covers
 * protocol type, protocol number and IP source, plus the rule's getCrcString. getBasicCrcString
 * also adds filterAction and filterAlert. getCalcCrc and getBasicCalcCrc hash those strings, so
 * any change to the string layout changes every value computed from it. Id, name, index and the
 * device list are in neither string.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
* @ClassName: NPFilterForm
* @Description: 抗Ddos策略表单对象前台传入参数分解
*/
public class NPFilterForm implements Serializable {
	
	
	/**
	 * Changing this value stops earlier serialized instances from deserializing into this class.
	 */
	private static final long serialVersionUID = -8119049695360060238L;

	/**
	 * ID
	 */
	private Long id;
	
	/**
	 * 规则名称
	 */
	private String filterName;
 
	
	/**
	 * 协议类型
	 */
	private String protocolType;
	
	/**
	 * Has no label of its own; it appears in both CRC strings next to protocolType.
	 */
	private Integer protocolNumber;
	
    /**
     * 规则动作
     */    
	private Integer filterAction;
	
	/**
	 * 是否告警
	 */
	private Long filterAlert;
	
	/**
	 * 规则Index
	 */
	private Integer filterIndex;
	
	/**
	* 详细规则表单对象
	*/
	private NPFilterRuleForm npFilterRuleForm;
	
	
	/**
	* 防护对象集合
	*/
	private List<NPFilterDeviceForm> npFilterDeviceFormList;
 
	/**
	 * 规则IP来源
	 */
	private String ipType;
	

	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public String getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(String protocolType) {
		this.protocolType = protocolType;
	}

	public Integer getProtocolNumber() {
		return protocolNumber;
	}

	public void setProtocolNumber(Integer protocolNumber) {
		this.protocolNumber = protocolNumber;
	}

	public Integer getFilterAction() {
		return filterAction;
	}

	public void setFilterAction(Integer filterAction) {
		this.filterAction = filterAction;
	}

	public Long getFilterAlert() {
		return filterAlert;
	}

	public void setFilterAlert(Long filterAlert) {
		this.filterAlert = filterAlert;
	}

	public Integer getFilterIndex() {
		return filterIndex;
	}

	public void setFilterIndex(Integer filterIndex) {
		this.filterIndex = filterIndex;
	}

	


	public NPFilterRuleForm getNpFilterRuleForm() {
		return npFilterRuleForm;
	}

	public void setNpFilterRuleForm(NPFilterRuleForm npFilterRuleForm) {
		this.npFilterRuleForm = npFilterRuleForm;
	}

	/**
	 * Returns the stored list reference itself, so callers that modify it modify this form's list.
	 */
	public List<NPFilterDeviceForm> getNpFilterDeviceFormList() {
		return npFilterDeviceFormList;
	}

	public void setNpFilterDeviceFormList(
			List<NPFilterDeviceForm> npFilterDeviceFormList) {
		this.npFilterDeviceFormList = npFilterDeviceFormList;
	}

	public String getIpType() {
		return ipType;
	}

	public void setIpType(String ipType) {
		this.ipType = ipType;
	}
	
	/**
	 * 
	* @Title: getCalcCrcString
	* @Description: 获取计算CRC的字符串以便计算CRC值得字符串
	 */
	public String getCalcCrcString(){
		// Null fields print as "null" through concatenation; e.g. protocolType "TCP",
		// protocolNumber 6, ipType null gives "FilterForm [protocolType=TCP, protocolNumber=6,
		// ipType=null]".
		String baseInfo = "FilterForm [protocolType="
			+ protocolType + ", protocolNumber=" + protocolNumber + ", ipType="
			+ ipType + "]";
		StringBuffer buffer = new StringBuffer();
		buffer.append(baseInfo);
		// The list holds at most the one rule string, so the sort leaves it unchanged; appending
		// the list adds its bracketed form, "[]" when there is no rule.
		List<String> subString = new ArrayList<String>();
		if(null != npFilterRuleForm){
			subString.add(npFilterRuleForm.getCrcString());
		}
		Collections.sort(subString);
		buffer.append(subString);
		return buffer.toString();
	
	}
	
	/**
	 * 
	* @Title: getBasicCrcString
	* @Description: 获取基本的CRC字符串S1
	 */
	public String getBasicCrcString(){
		// Differs from getCalcCrcString only by filterAction and filterAlert, so two filters that
		// differ only in those get the same getCalcCrc but different getBasicCalcCrc.
		String baseInfo = "FilterForm ["
				+ "protocolType=" + protocolType
				+ ", protocolNumber=" + protocolNumber
				+ ", filterAction=" + filterAction
				+ ", filterAlert=" + filterAlert
				+ ", ipType=" + ipType
				+ "]";


		StringBuffer  buffer=new StringBuffer();
		buffer.append(baseInfo);
		List<String> subString= new ArrayList<String>();
		if(null != npFilterRuleForm){
			subString.add(npFilterRuleForm.getCrcString());
		}
		Collections.sort(subString);
		buffer.append(subString);
		
		return buffer.toString();
		
	}




	/**
	 * 
	* @Title: getBasicCalcCrc
	* @Description: 计算基本策略的crc值
	 */
	public Long getBasicCalcCrc() {	
		// The result depends only on getBasicCrcString, so field order and formatting there decide
		// the value.
		Long crc = CrcUtil.getCrcValue(getBasicCrcString());
		return crc;
		
	}
	


	/**
	 * 
	* @Title: getCalcCrc
	* @Description: 计算CRC值
	 */
	public Long getCalcCrc() {
		// Hashes getCalcCrcString, which leaves out action and alert.
		Long	crc = CrcUtil.getCrcValue(getCalcCrcString());
		return crc;
	}



}
