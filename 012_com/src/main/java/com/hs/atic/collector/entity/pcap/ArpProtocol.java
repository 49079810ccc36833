/*
 * Holds the fields of one parsed ARP or RARP packet and renders them for display. A parser fills
 * it through the setters. getDescription and getProtocolName then branch on opCode, and
 * getHeadContent lists every header field in the order the fields sit in the packet. Byte arrays
 * are cloned on the way in and out, so callers never share the stored arrays. ARP is treated as
 * the end of the protocol chain: it reports an empty unresolved sub protocol and a null sub
 * protocol type.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The implementation of Protocol
 * Resolve to get the protocol of arp.
 */
public class ArpProtocol implements Protocol, Serializable {

    /**
     * These are the ARP and RARP operation codes: values 1 and 2 are ARP, and 3 and 4 are RARP.
     */
    private static final int ARP_REQUEST = 1;

    private static final int ARP_REPLY = 2;

    private static final int RARP_REQUEST = 3;

    private static final int RARP_REPLY = 4;

    private static final long serialVersionUID = -9198455186747778690L;

    /**
     * loadData starts empty while headData starts null; both getters turn null into an empty
     * array, so neither ever returns null.
     */
    private byte[] loadData = new byte[0];

    private byte[] headData;

    private int hardwareType;

    private int embedProtocolType;

    private int hardwareSize;

    private int protocolSize;

    private int opCode;

    private String senderMacAddress;

    private String senderIpAddress;

    private String targetMacAddress;

    private String targetIpAddress;

    public int getHardwareType() {
        return hardwareType;
    }

    public int getEmbedProtocolType() {
        return embedProtocolType;
    }

    public int getHardwareSize() {
        return hardwareSize;
    }

    public int getProtocolSize() {
        return protocolSize;
    }

    public int getOpCode() {
        return opCode;
    }

    public String getSenderMacAddress() {
        return senderMacAddress;
    }

    public String getSenderIpAddress() {
        return senderIpAddress;
    }

    public String getTargetMacAddress() {
        return targetMacAddress;
    }

    public String getTargetIpAddress() {
        return targetIpAddress;
    }

    public void setLoadData(byte[] loadData) {
        // A null argument stores null rather than an empty array, yet getLoadData still returns an
        // empty array afterwards.
        if (null != loadData) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }

    public void setHeadData(byte[] headData) {
        if (null != headData) {
            this.headData = headData.clone();
        } else {
            this.headData = null;
        }
    }

    public void setHardwareType(int hardwareType) {
        this.hardwareType = hardwareType;
    }

    public void setEmbedProtocolType(int embedProtocolType) {
        this.embedProtocolType = embedProtocolType;
    }

    public void setHardwareSize(int hardwareSize) {
        this.hardwareSize = hardwareSize;
    }

    public void setProtocolSize(int protocolSize) {
        this.protocolSize = protocolSize;
    }

    public void setOpCode(int opCode) {
        this.opCode = opCode;
    }

    public void setSenderMacAddress(String senderMacAddress) {
        this.senderMacAddress = senderMacAddress;
    }

    public void setSenderIpAddress(String senderIpAddress) {
        this.senderIpAddress = senderIpAddress;
    }

    public void setTargetMacAddress(String targetMacAddress) {
        this.targetMacAddress = targetMacAddress;
    }

    public void setTargetIpAddress(String targetIpAddress) {
        this.targetIpAddress = targetIpAddress;
    }

    @Override
    public String getDescription() {
        // For example, opCode 1 with target T and sender S yields "Who has T? Tell S". opCodes 2
        // and 4 share the reply text built from the sender fields. Any other value, such as 0 for
        // a field never set, is returned as its decimal string.
        switch (opCode) {
            case ARP_REQUEST:
                return "Who has " + targetIpAddress + "? Tell " + senderIpAddress;
            case ARP_REPLY:
            case RARP_REPLY:
                return senderIpAddress + " is at " + senderMacAddress;
            case RARP_REQUEST:
                return "Who know " + targetMacAddress + "? Tell " + senderIpAddress ;
            default:
                return opCode + "";
        }
    }

    @Override
    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        // Hardware type 1 is shown as Ethernet and protocol type 0x800 as IP; any other value
        // appears as a decimal number.
        content.put("Hardware Type", hardwareType == 1 ? "Ethernet" : hardwareType+"");
        content.put("Protocol Type", embedProtocolType == 0x800 ? "IP" : embedProtocolType+"");
        content.put("Hardware Size", hardwareSize+"");
        content.put("Protocol Size", protocolSize+"");
        content.put("OpCode", opCode+"");
        content.put("Sender Mac Address", senderMacAddress);
        content.put("Sender Ip Address", senderIpAddress);
        content.put("Target Mac Address", targetMacAddress);
        content.put("Target Ip Address", targetIpAddress);
        return content;
    }

    @Override
    public byte[] getHeadData() {
        if (null != headData) {
            return headData.clone();
        }
        return new byte[0];
    }

    @Override
    public byte[] getLoadData() {
        if (null != loadData) {
            return loadData.clone();
        }
        return new byte[0];
    }

    @Override
    public String getProtocolName() {
        // The name depends only on opCode, so it means something only after setOpCode; an unset
        // opCode of 0 reports ARP.
        if (opCode == RARP_REQUEST || opCode == RARP_REPLY) {
            return "RARP";
        } else {
            return "ARP";
        }
    }

    @Override
    public Protocol getSubProtocol() {
        // Each call builds a new UnresolvedProtocol over an empty array, so this never returns
        // null, even though setSubProtocol stores nothing.
        return new UnresolvedProtocol(new byte[0]);
    }

    @Override
    public SubProtocolType getSubProtocolType() {
        return null;
    }

    @Override
    public void setSubProtocol(Protocol subProtocol) {

    }

}
