/*
 * Represents a decoded IPv4 header as a NetProtocol node. The parser sets each header field, the
 * raw header and payload bytes, any option entries and the next protocol in the chain.
 * getHeadContent turns these into an ordered label-to-text map, and getDescription gives a
 * one-line source and destination summary. Header and payload bytes are copied in and out, while
 * the option map is stored and returned by reference.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * IP协议体.
 */
public class IpProtocol implements Serializable, NetProtocol {

    private static final long serialVersionUID = 8472151545679444644L;

    /**
     * Starts empty, so Head Length and getHeadLength read 0 until setHeadData is called.
     */
    private byte[] headData = new byte[0];

    /**
     * isOption decides whether optionSize and optionContent appear in getHeadContent; while it is
     * false, both are left out even if set.
     */
    private boolean isOption;
    private int version;
    private int differentiatedServiceFiled;
    private int totalLength;
    private int identification;
    private int flag;
    private int fragmentOffset;
    private int ttl;
    private int checkSum;
    private String source;
    private String destination;
    private Protocol subProtocol;
    private SubProtocolType subTypeFlag;
    /**
     * Both the getter and the setter pass the caller's own map, not a copy, so changes made
     * through getOptionContent show up in later getHeadContent output.
     */
    private Map<String, String> optionContent = new HashMap<String, String>();
    private int optionSize;

    private byte[] loadData = new byte[0];

    public Map<String, String> getOptionContent() {
        return optionContent;
    }

    public int getCheckSum() {
        return checkSum;
    }


    public String getDescription() {
        return "Src Addr:" + source + ", Dst Addr:" + destination;
    }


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
     * Emits fields in a fixed order. The DS field, identification and checksum are shown as
     * lowercase hex, so identification 4660 becomes 0x1234; the rest are decimal. Source and
     * Destination go in as null values if they were never set.
     */
    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        content.put("Version", version + "");
        content.put("Head Length", headData.length + "");
        content.put("Differentiated Service Field", "0x" + Integer.toHexString(differentiatedServiceFiled));
        content.put("Total Length", totalLength + "");
        content.put("Identification", "0x" + Integer.toHexString(identification));
        content.put("Flag", flag + "");
        content.put("Fragment Offset", fragmentOffset + "");
        content.put("Ttl", ttl + "");
        content.put("CheckSum", "0x" + Integer.toHexString(checkSum));
        content.put("Source", source);
        content.put("Destination", destination);
        // Options come last: first an Options count entry, then every option entry in the map's
        // own order. A null map set through setOptionContent is skipped.
        if (isOption) {
            content.put("Options", optionSize + "");
            if (optionContent != null) {
                content.putAll(optionContent);
            }
        }
        return content;
    }

    public void setOption(boolean option) {
        isOption = option;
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

    /**
     * Returns a copy made with arraycopy so the stored header cannot be altered through the
     * result.
     */
    public byte[] getHeadData() {
        byte[] copy = new byte[headData.length];
        System.arraycopy(headData, 0, copy, 0, headData.length);
        return copy;
    }

    public int getHeadLength() {
        return headData.length;
    }

    public int getIdentification() {
        return identification;
    }


    /**
     * Copies the payload so callers cannot change the stored bytes.
     */
    public byte[] getLoadData() {

        if (null == loadData) {
            return new byte[0];
        }
        byte[] copy = new byte[loadData.length];

        System.arraycopy(loadData, 0, copy, 0, loadData.length);

        return copy;
    }


    public String getProtocolName() {
        return "Internet Protocol";
    }


    public String getSource() {
        return source;
    }


    public Protocol getSubProtocol() {
        return this.subProtocol;
    }


    public SubProtocolType getSubProtocolType() {
        return this.subTypeFlag;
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

    /**
     * Keeps a private copy; a null argument is stored as null.
     */
    public void setHeadData(byte[] headData) {
        if (null != headData) {
            this.headData = headData.clone();
        } else {
            this.headData = null;
        }
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    /**
     * Passing null stores null, and getLoadData then returns an empty array.
     */
    public void setLoadData(byte[] loadData) {
        if (null != loadData) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }

    public void setSource(String source) {
        this.source = source;
    }


    public void setSubProtocol(Protocol protocol) {
        this.subProtocol = protocol;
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
        String str = "IpProtocol [isOption=" + isOption + ", version=" + version + ", differentiatedServiceFiled="
                + differentiatedServiceFiled + ", totalLength=" + totalLength + ", identification=" + identification
                + ", flag=" + flag + ", fragmentOffset=" + fragmentOffset + ", ttl=" + ttl + ", checkSum=" + checkSum
                + ", source=" + source + ", destination=" + destination + ", subTypeFlag=" + subTypeFlag
                + ", optionContent=" + optionContent + ", optionSize=" + optionSize;

        // The nested protocol's toString is appended only when one is set, so the text grows with
        // each layer of the protocol chain.
        if (null != subProtocol) {
            str += ", subProtocol=" + subProtocol.toString();
        }
        str += "]";
        return str;
    }

}
