/*
 * Holds the decoded fields of one UDP datagram, filled by setters, and renders them as a short
 * port summary and an ordered header map. The sub-protocol type is stored through
 * setProtocolTypeFlag and read back through getSubProtocolType. Header and payload arrays are
 * cloned when stored and copied when read; before any setter runs, the header is an 8-byte zeroed
 * array and the payload is empty.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * head length fixed = 8
 *
 */
public class UdpProtocol implements Serializable, TransforProtocol {

	private static final long serialVersionUID = 1503339360424716138L;

	/**
	 * Header size in bytes, used here only to size the initial headData.
	 */
	private static final int HEAD_LENGTH = 8;
	
	/**
	 * 源端口
	 */
	private int sourcePort;
	
	/**
	 * 目的端口
	 */
	private int destinationPort;
	
	/**
	 * 数据包长度
	 */
	private int length;
	
	private byte[] headData = new byte[HEAD_LENGTH];
	
	private int checkSum;
	
	private byte[] loadData = new byte[0];
	
	private Protocol subProtocol;
	
	/**
	 * Written only by setProtocolTypeFlag, not by a setter named after the field.
	 */
	private SubProtocolType subProtocolTypes;
	
	public void setProtocolTypeFlag(SubProtocolType tcpProtocolTypeFlag) {
		this.subProtocolTypes = tcpProtocolTypeFlag;
	}
	
	@Override
	public int getCheckSum() {
		return checkSum;
	}
	
	@Override
	public String getDescription() {
		// Shows only the two ports, e.g. "Source port:53 Destination port:5000".
		return "Source port:"+ this.getSourcePort() + " Destination port:" + this.getDestinationPort(); 
	}
	
	@Override
	public int getDestinationPort() {
		return destinationPort;
	}
	
	@Override
	public Map<String, String> getHeadContent() {
		Map<String, String> udpHeadContent = new LinkedHashMap<String, String>();
		udpHeadContent.put("Source port", this.sourcePort + "");
		udpHeadContent.put("Destination Port", this.destinationPort + "");
		// Length is whatever setLength was given, independent of the sizes of the stored arrays.
		udpHeadContent.put("Length", this.length + "");
		// Unpadded lowercase hex, e.g. a checksum of 255 gives 0xff.
		udpHeadContent.put("CheckSum", "0x" + Integer.toHexString(this.checkSum));
		return udpHeadContent;
	}
	
	@Override
	public byte[] getHeadData() {
		byte[] headData = new byte[this.headData.length];
		System.arraycopy(this.headData, 0, headData, 0, this.headData.length);
		return headData;
	}
	
	public int getLength() {
		return length;
	}
	
	@Override
	public byte[] getLoadData() {
		byte[] loadData = new byte[this.loadData.length];
		System.arraycopy(this.loadData, 0, loadData, 0, this.loadData.length);
		return loadData;
	}
	
	@Override
	public String getProtocolName() {
		return "UDP";
	}
	
	@Override
	public int getSourcePort() {
		return sourcePort;
	}
	
	@Override
	public Protocol getSubProtocol() {
		return this.subProtocol;
	}
	
	@Override
	public SubProtocolType getSubProtocolType() {
		return this.subProtocolTypes;
	}
	
	public void setCheckSum(int checkSum) {
		this.checkSum = checkSum;
	}
	
	public void setDestinationPort(int destinationPort) {
		this.destinationPort = destinationPort;
	}
	
	public void setHeadData(byte[] headData) {
		if(headData != null) {
			this.headData = headData.clone();
		}else
			this.headData = null;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	public void setLoadData(byte[] loadData) {
		if(loadData != null) {
			this.loadData = loadData.clone();
		}else
			this.loadData = null;
	}
	
	public void setSourcePort(int sourcePort) {
		this.sourcePort = sourcePort;
	}
	
	@Override
	public void setSubProtocol(Protocol subProtocol) {
		this.subProtocol = subProtocol;
	}
	
}
