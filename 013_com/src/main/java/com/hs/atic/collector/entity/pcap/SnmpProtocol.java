/*
 * Holds the fields of one parsed SNMP message, filled in through setters, and renders them as a
 * one-line description and an ordered header map. Byte arrays are cloned when stored and when
 * read, so callers never share the stored arrays, and a null array reads back as an empty one.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class SnmpProtocol implements ApplicationProtocol, Serializable{
	private static final long serialVersionUID = 6559522918605234104L;
	private Map<String, String> pduContent;
	/**
	 * Starts empty rather than null, so getHeadData gives a zero-length array before setHeadData
	 * is called.
	 */
	private byte[] headData = {};
	private byte[] loadData = {};
	private int version;
	private String pduTypeDescription;
	private String community;
	private Protocol subProtocol;
	
	public void setLoadData(byte[] loadData) {
		if(loadData != null) {
			this.loadData = loadData.clone();
		}else
			this.loadData = null;
	}

	@Override
	public byte[] getLoadData() {
		if (loadData != null) {
			return loadData.clone();
		}else
			return new byte[0];
	}

	public void setPduContent(Map<String, String> pduContent) {
		this.pduContent = pduContent;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}

	public void setCommunity(String community) {
		this.community = community;
	}
	
	@Override
	public String getDescription() {
		String description = this.pduTypeDescription;
		// The stored version is shown plus one, e.g. version 1 gives "SNMPV2-SMI" after the PDU
		// type text.
		description += "  SNMPV" + (version + 1) +"-SMI" + "  ";
		return description;
	}

	public void setPduTypeDescription(String pduTypeDescription) {
		this.pduTypeDescription = pduTypeDescription;
	}

	@Override
	public Map<String, String> getHeadContent() {
		Map<String, String> content = new LinkedHashMap<String, String>();
		content.put("Version", (version + 1) + "");
		content.put("Community", community);
		// setPduContent must have run first, since putAll of a null map throws
		// NullPointerException; PDU keys named Version or Community would replace the entries put
		// above.
		content.putAll(pduContent);
		return content;
	}

	@Override
	public byte[] getHeadData() {
		if(headData != null) {
			return headData.clone();
		}else
			return new byte[0];
	}

	public void setHeadData(byte[] headData) {
		if(headData != null) {
			this.headData = headData.clone();
		}else
			this.headData = null;
	}

	@Override
	public String getProtocolName() {
		return "SNMP";
	}

	@Override
	public void setSubProtocol(Protocol subProtocol) {
		this.subProtocol = subProtocol;
		
	}

	@Override
	public Protocol getSubProtocol() {
		return subProtocol;
	}

	@Override
	public SubProtocolType getSubProtocolType() {
		return null;
	}

}
