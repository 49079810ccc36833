/*
 * Ends a protocol chain when decoding can't go further, keeping the remaining bytes as payload. It
 * has no header bytes and no sub-protocol, and it ignores setSubProtocol. The chain walks in
 * ProtocolItem stop before reaching it.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 未解析的协议，用于无法继续分析协议
 */
public class UnresolvedProtocol implements Protocol, Serializable {
	private static final long serialVersionUID = 8416989506814676985L;

	private byte[] loadData;
	private int protocalNum = 0;
	
	public UnresolvedProtocol(byte[] loadData) {
		if (loadData != null) {
			// The bytes are copied, and null becomes an empty array.
			this.loadData = loadData.clone();
		}else{
			this.loadData = new byte[0];
		}
	}
	
	@Override
	public String getDescription() {
		return "this protocol can't be resolved yet";
	}
	
	@Override
	public Map<String, String> getHeadContent() {
		return new HashMap<String,String>();
	}
	
	@Override
	public byte[] getHeadData() {
		return new byte[0];
	}
	
	@Override
	public byte[] getLoadData() {
		return loadData != null ? loadData.clone() : new byte[0];
	}
	
	@Override
	public String getProtocolName() {
		// Gives "Unresolved Protocol: 6" for number 6, and an empty string while the number is 0.
		return protocalNum!=0?"Unresolved Protocol: "+protocalNum:"";
	}
	
	@Override
	public SubProtocolType getSubProtocolType() {
		return null;
	}
	
	public Protocol getSubProtocol(){
		return null;
	}
	
	@Override
	public void setSubProtocol(Protocol protocol) {
		
	}
	
	public void setProtocalNum(int num){
		this.protocalNum = num;
	}

	@Override
	public String toString() {
		return "UnresolvedProtocol [protocalNum=" + protocalNum + "]";
	}
}
