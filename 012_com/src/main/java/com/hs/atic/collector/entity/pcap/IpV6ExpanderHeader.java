/*
 * Holds one IPv6 extension header: its own protocol number, the number of the header that follows
 * it, and a length. getContent renders a single indented Next Header label, named through
 * IpProtocol4IpV6's lookup table, as a key with an empty value.
 */
package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

class IpV6ExpanderHeader implements Serializable {

    private static final long serialVersionUID = -3747139869540130111L;
    private int nextheader;
    private int length;
    private int header;

    public int getHeader() {
        return header;
    }

    public void setHeader(int header) {
        this.header = header;
    }


    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getNextheader() {
        return nextheader;
    }

    public void setNextheader(int nextheader) {
        this.nextheader = nextheader;
    }


    /**
     * Only nextheader is shown here; IpProtocol4IpV6 uses header for the title line above this
     * entry.
     */
    public Map<String, String> getContent() {
        Map<String, String> content = new LinkedHashMap<String, String>();
        content.put("  Next Header:" + IpProtocol4IpV6.IpV6ExpanderHeaderTool.getDescByCode(nextheader) + "(" + nextheader + ")", "");
        return content;
    }

}
