/*
 * Wraps one data-link frame: it keeps the frame payload and the protocol parsed from it, while its
 * own head data and head content are always empty. toString and getSubProtocol pass through to the
 * stored sub protocol. The frame's text form is therefore its carried protocol's text, or an empty
 * string when no sub protocol is set.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The protocol implementation class at the data link layer.
 * Holds the payload of the frame and the sub protocol carried in it.
 */
public class EthernetProtocol implements Protocol, Serializable {

    private static final long serialVersionUID = 733618178110112380L;

    /**
     * This starts null and reads back as an empty array until setLoadData stores a clone.
     */
    private byte[] loadData;

    private Protocol subProtocol;

    /**
     * This is returned through getSubProtocolType; the class itself never reads it.
     */
    private SubProtocolType subTypeFlag;

    @Override
    public String getDescription() {
        return "EthernetProtocol";
    }

    @Override
    public Map<String, String> getHeadContent() {
        return new LinkedHashMap<String, String>();
    }

    @Override
    public byte[] getHeadData() {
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
        return "EthernetProtocl";
    }

    @Override
    public Protocol getSubProtocol() {

        return subProtocol;
    }

    @Override
    public SubProtocolType getSubProtocolType() {
        return subTypeFlag;
    }

    public void setLoadData(byte[] loadData) {
        if (null != loadData) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }

    @Override
    public void setSubProtocol(Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    public void setSubTypeFlag(SubProtocolType subTypeFlag) {
        this.subTypeFlag = subTypeFlag;
    }

    @Override
    public String toString() {
        if (null == this.subProtocol) {
            return "";
        }
        return this.subProtocol.toString();
    }

}
