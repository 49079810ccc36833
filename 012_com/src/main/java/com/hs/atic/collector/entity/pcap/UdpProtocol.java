/*
 * Holds the decoded fields of a UDP datagram and presents them through the Protocol and transport
 * contracts. The decoder sets the ports, length and checksum, which are read back as a short
 * description or an ordered field map. Header and payload bytes are copied in and out. The
 * sub-protocol type is stored through setProtocolTypeFlag, not through a setter named after its
 * getter.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class UdpProtocol implements TransforProtocol, Serializable {
	private static final int HEAD_LENGTH = 8;

	private static final long serialVersionUID = 1503339360424716138L;

	private int sourcePort;

	private int destinationPort;

	private int length;

	private int checkSum;

	private SubProtocolType subProtocolTypes;

    /**
     * Starts as an 8-byte zero array, so getHeadData returns eight bytes before any header is set.
     */
    private byte[] headData = new byte[HEAD_LENGTH];

    private byte[] loadData = new byte[0];

	private Protocol subProtocol;

	public UdpProtocol() {
	}

    public void setProtocolTypeFlag(SubProtocolType type) {
        this.subProtocolTypes = type;
    }

	@Override
	public int getCheckSum() {
		return checkSum;
	}

	@Override
	public String getDescription() {
		return "Source port:" + getSourcePort() + " Destination port:" + getDestinationPort();
	}

	@Override
	public int getDestinationPort() {
		return destinationPort;
	}

	@Override
	public Map<String, String> getHeadContent() {
		Map<String, String> rel = new LinkedHashMap<String, String>();
		rel.put("Source port", sourcePort + "");
		rel.put("Destination Port", destinationPort + "");
		rel.put("Length", length + "");
		// The checksum is shown as unpadded lowercase hex, so a zero checksum prints as 0x0.
		rel.put("CheckSum", "0x" + Integer.toHexString(checkSum));
		return rel;
	}

	@Override
	public byte[] getHeadData() {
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
		return subProtocol;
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
		if (null != headData) {
			this.headData = headData.clone();
		} else {
			this.headData = null;
		}

	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setLoadData(byte[] loadData) {
		// The argument must not be null, since its length is read directly. The bytes are copied,
		// so later changes by the caller don't reach this object.
		this.loadData = new byte[loadData.length];
		System.arraycopy(loadData, 0, this.loadData, 0, this.loadData.length);
	}

	public void setSourcePort(int sourcePort) {
		this.sourcePort = sourcePort;
	}

	@Override
	public void setSubProtocol(Protocol protocol) {
		subProtocol = protocol;
	}


}
