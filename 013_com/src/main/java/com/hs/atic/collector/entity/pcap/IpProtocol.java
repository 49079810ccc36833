/*
 * Holds the decoded fields of one IP header for display and for chaining to a sub-protocol.
 * IpProtocolParser fills it through the setters. getHeadContent turns the fields into an ordered
 * name-to-text map, and getDescription gives a one-line summary of source and destination. Head
 * and load byte arrays are cloned when set and copied when read, so arrays passed in or handed out
 * are separate from the stored ones.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IpProtocol implements Serializable,NetProtocol {

	private static final long serialVersionUID = 8472151545679444644L;

	// IP协议的数据为字节数组。
	private byte[] headData = new byte[0];
	/**
	 * Starts as an empty array; setLoadData(null) makes it null, which getLoadData turns back into
	 * an empty array.
	 */
	private byte[] loadData = new byte[0];
	// 判断IP头部是否包含附加数据。
	private boolean isOption = false;

	private int version;
	private int differentiatedServiceFiled;
	private int totalLength; // IP头部以及ip头部封装的数据的总长度
	private int identification; // 每个 IP 数据报都有一标识值。发送方每发送一份数据报，标识值加 1
	private int flag;
	/**
	 * Stored as given; IpProtocolParser passes the 13-bit field already multiplied by 8, so this
	 * is a byte offset.
	 */
	private int fragmentOffset;
	private int ttl;
	private int checkSum;// ip数据校验、如果 IP 报头字段包含差错，则报文将被丢弃。在每一跳上计算校验位：在该跳时报文无需再被分片就可被送出，或者达到最终目的
	private String source;
	private String destination;
	// 该协议的子协议
	private Protocol subProtocol;
	/**
	 * Stays null unless set; the parser sets it only for packets whose fragment offset is zero.
	 */
	private SubProtocolType subTypeFlag;
	/**
	 * Replaced by reference in setOptionContent, possibly with null when option decoding failed.
	 */
	private Map<String, String> optionContent = new HashMap<String, String>();
	/**
	 * Number of option bytes, computed by the parser as header length minus 20.
	 */
	private int optionSize;

	public Map<String, String> getOptionContent() {
		return optionContent;
	}

	public int getCheckSum() {
		return checkSum;
	}

	@Override
	public String getDescription() {
		// Null addresses appear as the text null, because string concatenation is used.
		return "Src Addr:" + this.source + ", Dst Addr:" + this.destination;
	}

	@Override
	public String getDestination() {
		return destination;
	}

	public int getDifferentiatedServiceFiled() {
		return differentiatedServiceFiled;
	}

	public int getFlag() {
		return flag;
	}

	public int getFragmentOffset() {
		return fragmentOffset;
	}

	/**
	 * Builds a new map on each call, in insertion order. Head Length is the length of the stored
	 * head array, which can be smaller than the header length field when the capture was cut
	 * short. Hex values carry no padding, so a checksum of 0x0abc shows as 0xabc.
	 */
	@Override
	public Map<String, String> getHeadContent() {
		// 利用LinkedHashMap来保存头部的信息，使用LinkedHashMap
		// 能够维持其保存的顺序。
		Map<String, String> content = new LinkedHashMap<String, String>();

		content.put("Version", this.version + "");
		content.put("Head Length", this.headData.length + "");

		content.put("Differentiated Service Field",
				"0x" + Integer.toHexString(this.differentiatedServiceFiled));
		content.put("Total Length", this.totalLength + "");
		// 标识以16进制的方式表示
		content.put("Identification", "0x"
				+ Integer.toHexString(this.identification));
		content.put("Flag", this.flag + "");
		content.put("Fragment Offset", this.fragmentOffset + "");
		content.put("Ttl", this.ttl + "");
		// 校验码以16进制的方式表示
		content.put("CheckSum", "0x" + Integer.toHexString(this.checkSum));
		content.put("Source", this.source);
		content.put("Destination", this.destination);
		// Option entries follow the fixed fields only after setOption(true). The null check covers
		// a failed option decode that stored null.
		if (this.isOption) {
			content.put("Options", optionSize + "");
			if (optionContent != null) content.putAll(optionContent);
		}
		return content;
	}

	public void setOption(boolean option) {
		this.isOption = option;
	}

	public void setOptionContent(Map<String, String> options) {
		this.optionContent = options;
	}

	public int getOptionSize() {
		return optionSize;
	}

	public void setOptionSize(int optionSize) {
		this.optionSize = optionSize;
	}

	@Override
	public byte[] getHeadData() {
		// A fresh copy each time, so changes to the returned array never reach the stored header
		// bytes.
		byte[] result = new byte[headData.length];
		System.arraycopy(this.headData, 0, result, 0, this.headData.length);
		return result;
	}

	/**
	 * 直接返回头部数据的长度，不复制头部数据。
	 */
	public int getHeadLength() {
		return headData.length;
	}

	public int getIdentification() {
		return identification;
	}

	@Override
	public byte[] getLoadData() {
		// Covers the null that setLoadData(null) stores.
		if (null == loadData) {
			return new byte[0];
		}
		byte[] result = new byte[loadData.length];
		System.arraycopy(this.loadData, 0, result, 0, this.loadData.length);
		return result;
	}

	@Override
	public String getProtocolName() {
		return "Internet Protocol";
	}

	@Override
	public String getSource() {
		return source;
	}

	@Override
	public Protocol getSubProtocol() {
		return subProtocol;
	}

	@Override
	public SubProtocolType getSubProtocolType() {
		return subTypeFlag;
	}

	public int getTotalLength() {
		return totalLength;
	}

	public int getTtl() {
		return ttl;
	}

	public int getVersion() {
		return version;
	}

	public void setCheckSum(int checkSum) {
		this.checkSum = checkSum;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDifferentiatedServiceFiled(int differentiatedServiceFiled) {
		this.differentiatedServiceFiled = differentiatedServiceFiled;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setFragmentOffset(int fragmentOffset) {
		this.fragmentOffset = fragmentOffset;
	}

	public void setHeadData(byte[] headData) {
		if (headData != null) {
			// The clone keeps later changes to the caller's array from altering the stored header.
			this.headData = (byte[]) headData.clone();
		} else {
			this.headData = null;
		}
	}

	public void setIdentification(int identification) {
		this.identification = identification;
	}

	public void setLoadData(byte[] loadData) {
		if (loadData != null) {
			this.loadData = (byte[]) loadData.clone();
		} else {
			this.loadData = null;
		}
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public void setSubProtocol(Protocol subProtocol) {
		this.subProtocol = subProtocol;
	}

	public void setSubTypeFlag(SubProtocolType subTypeFlag) {
		this.subTypeFlag = subTypeFlag;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	public void setTtl(int ttl) {
		this.ttl = ttl;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Any subProtocol is appended only when present, through its own toString.
		String str = "IpProtocol ["
				+ "isOption="
				+ isOption
				+ ", version="
				+ version
				+ ", differentiatedServiceFiled="
				+ differentiatedServiceFiled
				+ ", totalLength="
				+ totalLength
				+ ", identification="
				+ identification
				+ ", flag="
				+ flag
				+ ", fragmentOffset="
				+ fragmentOffset
				+ ", ttl="
				+ ttl
				+ ", checkSum="
				+ checkSum
				+ ", source="
				+ source
				+ ", destination="
				+ destination
				+ ", subTypeFlag="
				+ subTypeFlag
				+ ", optionContent="
				+ optionContent
				+ ", optionSize=" + optionSize;
		if (subProtocol != null) {
			str += ", subProtocol=" + subProtocol.toString();
		}
		str += "]";
		return str;
	}

}
