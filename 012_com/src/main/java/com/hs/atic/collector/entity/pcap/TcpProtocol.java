/*
 * Holds the decoded fields of a TCP segment and renders them as a one-line summary and an ordered
 * field map. The setters copy header and payload bytes in, and the getters copy them out, so
 * callers can't change the stored arrays. The flag number is turned into names by repeatedly
 * subtracting the largest known flag value it still reaches. The names are then listed from
 * smallest to largest.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TcpProtocol implements TransforProtocol, Serializable {

	private static final long serialVersionUID = 1187236829730908973L;

	private int sourcePort;

	private int destinationPort;

	private long sequenceNumber;

	private long acknowledgementNumber;

	private int length;

	private int flag;

	private int windowSize;

	private int checkSum;

	private SubProtocolType subProtocolType;

	private Protocol subProtocol;

	private byte[] headData;

	private byte[] loadData = new byte[0];

	private int mss;

	public long getAcknowledgementNumber() {
		return acknowledgementNumber;
	}

	@Override
	public int getCheckSum() {
		return checkSum;
	}

	@Override
	public String getDescription() {
		String rel = "";
		// Example: ports 80 and 1234 with flag 18 give "80 > 1234[SYN,ACK] Seq:... Win:...
		// Len:...", with no space before the bracket.
		rel = getSourcePort() + " > " + getDestinationPort() + getFlagDescrition() + " Seq:"
				+ getSequenceNumber() + " Win:" + getWindowSize() + " Len:" + getLength();
		// MSS is appended only when it is nonzero, so a value of 0 never shows.
		if (0 != mss) {
			rel += " MSS:" + getMss();
		}
		return rel;
	}

	@Override
	public int getDestinationPort() {
		return destinationPort;
	}

	public int getFlag() {
		return flag;
	}

	public Map<String, String> getHeadContent() {
		Map<String, String> rel = new LinkedHashMap<String, String>();
		rel.put("Source port", sourcePort + "");
		rel.put("Destination Port", destinationPort + "");
		rel.put("Sequence Number", sequenceNumber + "");
		rel.put("Acknowledgement Number", acknowledgementNumber + "");

		// headData starts as null, unlike loadData, so Head Length is listed only after
		// setHeadData has received an array. Its value is the byte count of that array.
		if(null != headData){
			rel.put("Head Length", headData.length + "");
		}
		rel.put("Flag", getFlagDescrition());
		rel.put("WindowSize", windowSize + "");
		// The checksum is written in unpadded lowercase hex, for example 0x1a2b.
		rel.put("CheckSum", "0x" + Integer.toHexString(checkSum));
		return rel;
	}

	@Override
	public byte[] getHeadData() {
		// Null head data comes back as an empty array.
		if(null == headData){
			return new byte[0];
		}
		byte[] rel = new byte[headData.length];
		System.arraycopy(headData, 0, rel, 0, headData.length);
		return rel;
	}

	public int getLength() {
		return length;
	}

	@Override
	public byte[] getLoadData() {
		byte[] rel = new byte[loadData.length];
		System.arraycopy(loadData, 0, rel, 0, loadData.length);
		return rel;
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
		if(null != headData){
			this.headData = headData.clone();
		}else{
			this.headData = null;
		}
		
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setLoadData(byte[] loadData) {
		if(null != loadData){
			this.loadData = loadData.clone();
		}else{
			this.loadData = null;
		}
		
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
	public void setSubProtocol(Protocol protocol) {
		subProtocol = protocol;
	}

	public void setSubProtocolType(SubProtocolType type) {
		subProtocolType = type;
	}

	public void setWindowSize(int windowSize) {
		this.windowSize = windowSize;
	}

	/**
	 * 获得标志描述
	 */
	private String getFlagDescrition() {
		// Example: flag 18 yields ACK (subtract 16, leaving 2), then SYN (leaving 0), and the
		// reverse orders them as [SYN,ACK]. A flag of 0 or below gives [].
		StringBuffer flagDescriptionSb = new StringBuffer();
		flagDescriptionSb.append('[');
		List<String> flagDescription = new ArrayList<String>();
		int flag = getFlag();
		while (true) {
			int result = getSingleFlag(flag, flagDescription);
			if (result == 0) {
				break;
			}
			// Each step removes the value just matched, so a non-negative flag falls to 0 and ends
			// the loop.
			flag -= result;
		}
		Collections.reverse(flagDescription);
		for (int i = 0; i < flagDescription.size(); i++) {
			flagDescriptionSb.append(flagDescription.get(i));
			if (i + 1 < flagDescription.size())
				flagDescriptionSb.append(',');
		}
		flagDescriptionSb.append(']');
		return flagDescriptionSb.toString();
	}

	/**
	 * 获得标志码
	 */
	private int getSingleFlag(int flag, List<String> flagDescription) {

		// Checks run from the largest value down, returning the first value the flag reaches and
		// recording its name. A flag of 64 matches 32 twice and so gives URGENT twice.
		if (flag >= 32) {
			flagDescription.add("URGENT");
			return 32;
		} else if (flag >= 16) {
			flagDescription.add("ACK");
			return 16;
		} else if (flag >= 8) {
			flagDescription.add("PUSH");
			return 8;
		} else if (flag >= 4) {
			flagDescription.add("RST");
			return 4;
		} else if (flag >= 2) {
			flagDescription.add("SYN");
			return 2;
		} else if (flag >= 1) {
			flagDescription.add("FIN");
			return 1;
		} else {
			return 0;
		}

	}
}
