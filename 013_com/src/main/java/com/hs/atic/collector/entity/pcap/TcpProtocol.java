/*
 * Holds the decoded fields of one TCP segment, set one by one through setters, and renders them as
 * a one-line summary and an ordered header map. The flag bits become names such as [FIN,ACK] by
 * naming the largest listed flag value still left, one at a time, and then reversing the list.
 * Header and payload bytes are cloned when stored and copied when read, so callers never hold the
 * stored arrays.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TcpProtocol implements TransforProtocol ,Serializable{

	private static final long serialVersionUID = 1187236829730908973L;

	private Protocol subProtocol;

	private int sourcePort;

	private int destinationPort;

	private long sequenceNumber;

	private long acknowledgementNumber;

	private int windowSize;

	private int checkSum;

	private int flag;

	private int length;

	private int mss;

	private byte[] headData;

	private SubProtocolType subProtocolType;

	/**
	 * The payload starts as an empty array, while headData starts null.
	 */
	private byte[] loadData = {};

	public void setSubProtocolType(SubProtocolType subProtocolType) {
		this.subProtocolType = subProtocolType;
	}

	public long getAcknowledgementNumber() {
		return acknowledgementNumber;
	}

	@Override
	public int getCheckSum() {
		return checkSum;
	}

	@Override
	public String getDescription() {
		// The flag names follow the destination port with no space, e.g. ports 80 and 5000 with
		// flag 0x12 give "80 > 5000[SYN,ACK] Seq:...".
		String description = getSourcePort() + " > " + getDestinationPort() + getFlagDescrition() + " Seq:"
				+ getSequenceNumber() + " Win:" + getWindowSize() + " Len:" + getLength();

		// An MSS of 0 counts as not set and is left out of the summary.
		if (this.mss != 0) {
			description += " MSS:" + getMss();
		}

		return description;
	}

	@Override
	public int getDestinationPort() {

		return destinationPort;
	}

	public int getFlag() {
		return flag;
	}

	@Override
	public Map<String, String> getHeadContent() {
		Map<String, String> content = new LinkedHashMap<String, String>();
		content.put("Source port", sourcePort + "");
		content.put("Destination Port", destinationPort + "");
		content.put("Sequence Number", sequenceNumber + "");
		content.put("Acknowledgement Number", acknowledgementNumber + "");
		// Head Length is the stored header byte count and is omitted while no header bytes are
		// set.
		if (null != this.headData)
			content.put("Head Length", headData.length + "");
		content.put("Flag", getFlagDescrition());
		content.put("WindowSize", windowSize + "");
		// Lowercase hex without padding, e.g. 6699 gives 0x1a2b.
		content.put("CheckSum", "0x" + Integer.toHexString(checkSum));
		return content;
	}

	@Override
	public byte[] getHeadData() {
		// A header never set, or set to null, reads back as an empty array instead of null.
		if (null == headData) {
			return new byte[0];
		} else {
			byte[] headData = new byte[this.headData.length];
			System.arraycopy(this.headData, 0, headData, 0, this.headData.length);
			return headData;
		}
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

	public int getMss() {
		return mss;
	}

	@Override
	public String getProtocolName() {
		return "TCP";
	}

	public long getSequenceNumber() {
		return sequenceNumber;
	}

	@Override
	public int getSourcePort() {
		return sourcePort;
	}

	@Override
	public Protocol getSubProtocol() {
		return subProtocol;
	}

	@Override
	public SubProtocolType getSubProtocolType() {
		return subProtocolType;
	}

	public int getWindowSize() {
		return windowSize;
	}

	public void setAcknowledgementNumber(long acknowledgementNumber) {
		this.acknowledgementNumber = acknowledgementNumber;
	}

	public void setCheckSum(int checkSum) {
		this.checkSum = checkSum;
	}

	public void setDestinationPort(int destinationPort) {
		this.destinationPort = destinationPort;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setHeadData(byte[] headData) {
		if (headData != null) {
			this.headData = headData.clone();
		} else
			this.headData = null;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setLoadData(byte[] loadData) {
		if (loadData != null) {
			this.loadData = loadData.clone();
		} else
			this.loadData = null;
	}

	public void setMss(int mss) {
		this.mss = mss;
	}

	public void setSequenceNumber(long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public void setSourcePort(int sourcePort) {
		this.sourcePort = sourcePort;
	}

	@Override
	public void setSubProtocol(Protocol subProtocol) {
		this.subProtocol = subProtocol;
	}

	public void setWindowSize(int windowSize) {
		this.windowSize = windowSize;
	}

	/**
	 * 解析数据报文的Flag,并返回Flag的对应的字符串描述,如flag=0x11,返回"[FIN,ACK]"
	 */
	private String getFlagDescrition() {
		StringBuffer flagDescription = new StringBuffer();
		flagDescription.append('[');
		int flag = getFlag();
		List<String> flagStr = new ArrayList<String>();
		int begin = 0;
		// Each pass names the highest listed flag in what is left of flag after the values already
		// named, and begin sums those values until it equals flag. Trace for 0x11: ACK adds 0x10,
		// FIN adds 0x1, begin reaches 17 and the loop stops; a flag of 0 stops at once and yields
		// "[]".
		while ((begin += getSingleFlag(flag - begin, flagStr)) != flag) {

		}

		// Names were gathered from the highest value down, so reversing lists them from FIN
		// upward, giving [FIN,ACK] rather than [ACK,FIN].
		Collections.reverse(flagStr);
		for (int i = 0; i < flagStr.size(); i++) {
			flagDescription.append(flagStr.get(i));
			if (i + 1 < flagStr.size()) {
				flagDescription.append(',');
			}
		}
		flagDescription.append(']');
		return flagDescription.toString();
	}

	/**
	 * Adds the name of the largest listed flag value not above flag and returns that value, so the
	 * caller can subtract it; for flag 0 or below it adds nothing and returns 0.
	 */
	private int getSingleFlag(int flag, List<String> flagStr) {
		if (flag >= 0x20) {
			flagStr.add("URGENT");
			return 0x20;
		} else if (flag >= 0x10) {
			flagStr.add("ACK");
			return 0x10;
		} else if (flag >= 0x8) {
			flagStr.add("PUSH");
			return 0x8;
		} else if (flag >= 0x4) {
			flagStr.add("RST");
			return 0x4;
		} else if (flag >= 0x2) {
			flagStr.add("SYN");
			return 0x2;
		} else if (flag >= 0x1) {
			flagStr.add("FIN");
			return 0x1;
		}
		return 0;
	}

}
