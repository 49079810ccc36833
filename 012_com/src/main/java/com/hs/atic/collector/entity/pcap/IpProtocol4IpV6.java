/*
 * Represents a decoded IPv6 header as a NetProtocol node. The parser sets the fixed header fields,
 * the raw header and payload bytes, an ordered list of extension headers and the next protocol in
 * the chain. getHeadContent labels protocol numbers through the nested IpV6ExpanderHeaderTool
 * table, which IpV6ExpanderHeader also uses for its own next-header text. Byte arrays are cloned
 * on the way in and out.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IPV6协议体.
 */
public class IpProtocol4IpV6 implements Serializable, NetProtocol {
    private static final long serialVersionUID = 1038629789138585682L;
    private byte[] headData = new byte[0];
    private byte[] loadData = new byte[0];
    private int version;
    private int trafficClass;
    private long flowLabel;
    private int length;
    private int nextHeaderIp;
    private int hopLimit;
    private String source;
    private String destination;
    /**
     * Stays null until a list is set or the first header is added; while it is null,
     * getHeadContent skips extension output.
     */
    private List<IpV6ExpanderHeader> expandHeaders;
    private Protocol subProtocol;
    private SubProtocolType subTypeFlag;

    public byte[] getHeadData() {
        if (headData != null) {
            return headData.clone();
        }
        return new byte[0];
    }

    public void setHeadData(byte[] headData) {
        if (headData != null) {
            this.headData = headData.clone();
        } else {
            this.headData = null;
        }
    }

    public byte[] getLoadData() {
        if (loadData != null) {
            return loadData.clone();
        }
        return new byte[0];
    }

    public void setLoadData(byte[] loadData) {
        if (loadData != null) {
            this.loadData = loadData.clone();
        } else {
            this.loadData = null;
        }
    }


    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getTrafficClass() {
        return trafficClass;
    }

    public void setTrafficClass(int trafficClass) {
        this.trafficClass = trafficClass;
    }

    public long getFlowLabel() {
        return flowLabel;
    }

    public void setFlowLabel(long flowLabel) {
        this.flowLabel = flowLabel;
    }


    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }


    public int getNextHeaderIp() {
        return nextHeaderIp;
    }

    public void setNextHeaderIp(int nextHeader) {
        this.nextHeaderIp = nextHeader;
    }


    public int getHopLimit() {
        return hopLimit;
    }


    public void setHopLimit(int hopLimit) {
        this.hopLimit = hopLimit;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public List<IpV6ExpanderHeader> getExpandHeaders() {
        return expandHeaders;
    }

    public void setExpandHeaders(List<IpV6ExpanderHeader> expandHeaders) {
        this.expandHeaders = expandHeaders;
    }

    /**
     * Creates the list on first use and then appends, so headers keep the order in which the
     * parser adds them.
     */
    public void addExpandHeaders(IpV6ExpanderHeader expandHeader) {
        if (null == expandHeaders) {
            expandHeaders = new ArrayList<IpV6ExpanderHeader>();
        }
        expandHeaders.add(expandHeader);
    }


    public String getDescription() {
        return "Src Addr:" + source + ", Dst Addr:" + destination;
    }


    /**
     * Head Length is the byte count of the stored header array. Next Header combines the table
     * name with the number, so 58 gives "ICMP(58)" and an unlisted 99 gives "unknown(99)".
     */
    public Map<String, String> getHeadContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        content.put("Version", version + "");
        content.put("Head Length", headData.length + "");
        content.put("Traffic Class", trafficClass + "");
        content.put("FlowLabel", flowLabel + "");
        content.put("Total Length", length + "");
        content.put("Next Header", IpV6ExpanderHeaderTool.getDescByCode(nextHeaderIp) + "(" + nextHeaderIp + ")");
        content.put("Hop Limit", hopLimit + "");
        content.put("Source", source);
        content.put("Destination", destination);
        // Each extension header adds a title key with an empty value, then its own Next Header
        // line. LinkedHashMap keys are unique, so a repeated header type reuses the first title's
        // position instead of adding a second one.
        if (null != expandHeaders) {
            for (IpV6ExpanderHeader header : expandHeaders) {
                content.put(IpV6ExpanderHeaderTool.getDescByCode(header.getHeader()), "");
                content.putAll(header.getContent());
            }
        }
        return content;
    }

    public String getProtocolName() {
        return "Internet Protocol";
    }

    public Protocol getSubProtocol() {
        return subProtocol;
    }


    public SubProtocolType getSubProtocolType() {

        return subTypeFlag;
    }

    public void setSubProtocol(Protocol subProtocol) {
        this.subProtocol = subProtocol;
    }

    public void setSubTypeFlag(SubProtocolType subTypeFlag) {
        this.subTypeFlag = subTypeFlag;
    }

    /**
     * Static lookup from protocol number to display name. It is filled once when the class loads
     * and only read afterwards.
     */
    final static class IpV6ExpanderHeaderTool {
        private static Map<Integer, String> resources = new HashMap<>();

        static {
            resources.put(0, "Hop-by-Hop option");
            resources.put(6, "TCP");
            resources.put(17, "UDP");
            resources.put(43, "Routing header");
            resources.put(44, "Fragment header");
            resources.put(50, "Encapsulating Security Payload header");
            resources.put(51, "Authentication header");
            resources.put(59, "");
            resources.put(58, "ICMP");
            resources.put(60, "Destination options header");


        }

        /**
         * Returns the mapped name, or "unknown" for any number not in the table; for example, 44
         * gives "Fragment header".
         */
        public static String getDescByCode(int code) {
            if (resources.containsKey(code)) {
                return resources.get(code);
            }
            return "unknown";
        }
    }


}
