/*
 * Wraps bytes that no parser recognised: it keeps them only as payload, reports no header, no
 * sub-protocol and no sub-protocol type, and ignores setSubProtocol. An optional protocol number,
 * where 0 means unset, is added to the name and to toString.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 不能够解析的Protocol
 *
 */
public class UnresolvedProtocol implements Protocol,Serializable{

	private static final long serialVersionUID = 8416989506814676985L;

	private byte[] loadData;
	
	private int protocalNum = 0;

	/**
	 * A null argument becomes an empty payload; otherwise the array is cloned, so later changes by
	 * the caller do not reach it.
	 */
	public UnresolvedProtocol(byte[] loadData) {
		if(loadData != null) {
			this.loadData = loadData.clone();
		}else
			this.loadData = new byte[0];
	}

	@Override
	public String getDescription() {
		return "this protocol can't be resolved yet";
	}

	@Override
	public Map<String, String> getHeadContent() {
		return new HashMap<String, String>();
	}

	@Override
	public byte[] getHeadData() {
		return new byte[0];
	}

	@Override
	public byte[] getLoadData() {
		if(loadData != null)
			return loadData.clone();
		else
			return new byte[0];
		
	}

	@Override
	public String getProtocolName() {
		// E.g. a number of 6 gives "Unresolved Protocol: 6"; 0 gives the plain name.
		if(protocalNum != 0)
			return "Unresolved Protocol: " + protocalNum;
		else
			return "Unresolved Protocol" ;
	}
	
	@Override
	public void setSubProtocol(Protocol subProtocol) {
		
	}

	@Override
	public Protocol getSubProtocol() {
		return null;
	}

	@Override
	public SubProtocolType getSubProtocolType() {
		return null;
	}
	
	public void setProtocalNum(int num) {
		this.protocalNum = num;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("UnresolvedProtocol");
		sb.append(" [");
		sb.append("protocalNum=");
		sb.append(protocalNum);
		sb.append("]");
		return sb.toString();
	}
	
	
}
