/*
 * Holds one parsed packet row for display: its number, time, source and destination IPs, protocol
 * name and description, all stored exactly as the caller provides them.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * One packet of a parsed capture file: its number, time, addresses, protocol and description.
 */
public class ProtocolItemForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so an unset number reads 0; this class checks neither uniqueness nor order.
     */
    private int id;
    /**
     * The time is text with no format imposed, so comparing two values compares strings, not
     * instants.
     */
    private String time;
    private String sourceIp;
    private String destinationIp;
    private String protocolName;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
