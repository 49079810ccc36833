/*
 * Holds one fingerprint of a zone on a device: protocol, content and offset, with content type and
 * match type codes. It is a plain serializable bean with no checks.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * One fingerprint of a zone learned from a packet capture: content, offset and protocol on a device.
 */
public class ZoneFingerPrintForm implements Serializable {
    private Long zoneId;
    /**
     * Named devId here, while the other forms use deviceId.
     */
    private Long devId;
    private String protocol;
    private String content;
    /**
     * Offset is a String here, while the DNS fingerprint forms keep it as an Integer, so moving
     * values between them needs a conversion.
     */
    private String offset;
    /**
     * contentType and matchType are primitive ints and default to 0.
     */
    private int contentType;
    private int matchType;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    private static final long serialVersionUID = 1L;
}
