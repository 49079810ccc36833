/*
 * Holds the decoded fields of an SNMP message and presents them through the Protocol contract.
 * Callers set the version, community, PDU fields and PDU type text, and these are combined on
 * demand into a description and an ordered field map. Header and payload bytes are copied on the
 * way in and on the way out.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class SnmpProtocol implements ApplicationProtocol, Serializable {

	private static final long serialVersionUID = 6559522918605234104L;

	private int version;

	private String community;

	private Protocol subProtocol;

	private Map<String, String> pduContent;

	private String pduTypeDescription;

	private byte[] headData = new byte[0];

	private byte[] loadData = new byte[0];

	public SnmpProtocol() {
	}

	@Override
	public byte[] getLoadData() {
		// A null stored by setLoadData comes back as an empty array.
		return loadData != null ? loadData.clone() : new byte[0];
	}

	public void setLoadData(byte[] loadData) {
		if (null != loadData) {
			this.loadData = loadData.clone();
		} else {
			this.loadData = null;
		}
	}

	@Override
	public String getDescription() {
		String rel = pduTypeDescription;
		// The stored version is zero-based: version 0 prints as SNMPV1-SMI and 1 as SNMPV2-SMI.
		rel = rel + "  SNMPV" + (version + 1) + "-SMI  ";
		return rel;
	}

	@Override
	public Map<String, String> getHeadContent() {
		Map<String, String> rel = new LinkedHashMap<String, String>();
		rel.put("Version", (version + 1) + "");
		rel.put("Community", community);
		// setPduContent must be called before this, because putAll on a null map throws
		// NullPointerException.
		rel.putAll(pduContent);
		return rel;
	}

	@Override
	public byte[] getHeadData() {
		return headData != null ? headData.clone() : new byte[0];
	}

	public void setHeadData(byte[] headData) {
		if (null != headData) {
			this.headData = headData.clone();
		} else {
			this.headData = null;
		}
	}

	@Override
	public String getProtocolName() {
		return "SNMP";
	}

	@Override
	public SubProtocolType getSubProtocolType() {
		return null;
	}

	@Override
	public Protocol getSubProtocol() {
		return subProtocol;
	}

	@Override
	public void setSubProtocol(Protocol subProtocol) {
		this.subProtocol = subProtocol;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setPduContent(Map<String, String> pduContent) {
		this.pduContent = pduContent;
	}

	public void setPduTypeDescription(String pduTypeDescription) {
		this.pduTypeDescription = pduTypeDescription;
	}

}
