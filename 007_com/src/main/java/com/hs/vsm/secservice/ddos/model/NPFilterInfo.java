/*
 * Mutable serializable record for one filter entry, holding its name, protocol name and number,
 * action, alert setting, index and an IP type as plain fields. Each accessor reads or writes a
 * single field with no validation or conversion, so values stay exactly as callers set them, and
 * every wrapper field stays null until set.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

public class NPFilterInfo implements Serializable{

	/**
	 * Fixed stream version identifier; changing it makes previously serialized instances
	 * unreadable by this class.
	 */
	private static final long serialVersionUID = -8119049695360060238L;

	private Long id;
	/**过滤器名*/
	private String filterName;
	/**协议名称*/
	private String protocolType;
	/**对应协议号*/
	private Integer protocolNumber;
	/**过滤动作*/
	private Integer filterAction;
	/**告警开关*/
	private Long filterAlert;
	/**过滤器索引*/
	private Integer filterIndex;
	/**
	 * Held as free text; no set of allowed values is checked here.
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
	public String getIpType() {
		return ipType;
	}
	public void setIpType(String ipType) {
		this.ipType = ipType;
	}
	
}
