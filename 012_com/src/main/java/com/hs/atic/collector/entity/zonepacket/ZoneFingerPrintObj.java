/*
 * Holds one fingerprint of a zone: zone id, content, offset, protocol name and a relevance
 * percent. The content and offset setters drop one trailing semicolon before storing. compareTo
 * puts the highest percent first, while equals and hashCode look only at zoneId, content and
 * offset. So protocolName and percent never affect equality, and toString shows nothing but the
 * percent.
 */
package com.hs.atic.collector.entity.zonepacket;

import java.io.Serializable;

public class ZoneFingerPrintObj implements Serializable, Comparable<ZoneFingerPrintObj> {
    // 指纹类型：手工
    public static final Long ZONE_FINGER_PRINT_TYPE_MANUAL = 1L;
    // 指纹类型：自动抓包(自动生成的情报都是属于自动抓包生成的，不区分探针生成还是web服务器生成)
    public static final Long ZONE_FINGER_PRINT_TYPE_SNATCH = 2L;
    public static final String HTTP = "HTTP";
    public static final String DNS = "DNS";

    private static final long serialVersionUID = -640198794965480117L;
    /*子区域ID */
    private Long zoneId;
    /*内容*/
    private String content;
    /*偏移量*/
    private String offset;
    /**
     * Not part of equals or hashCode, so two fingerprints that differ only in protocol are equal.
     */
    private String protocolName;
    /*关联度百分比*/
    private int percent;

    @Override
    public String toString() {
        return percent + "";
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        // Only one trailing semicolon is removed, so "a;b;;" is stored as "a;b;". A null value
        // throws NullPointerException here.
        if (value.endsWith(";")) {
            this.content = value.substring(0, value.length() - 1);
        } else {
            this.content = value;
        }
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String value) {
        // Trimmed the same way as content, so "0;" becomes "0". A null value throws
        // NullPointerException.
        if (value.endsWith(";")) {
            this.offset = value.substring(0, value.length() - 1);
        } else {
            this.offset = value;
        }
    }

    public void setProtocolName(String name) {
        this.protocolName = name;
    }

    public String getProtocolName() {
        return this.protocolName;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    @Override
    public int compareTo(ZoneFingerPrintObj o) {
        int thisVal = this.percent;
        int anotherVal = o.getPercent();
        // Descending order: percent 80 against 60 gives -1, so 80 sorts first. Equal percents give
        // 0 even when equals is false.
        return (thisVal > anotherVal ? -1 : (thisVal == anotherVal ? 0 : 1));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ZoneFingerPrintObj) {
            ZoneFingerPrintObj o = (ZoneFingerPrintObj) obj;
            // Null fields compare as 0 and "" on both sides; neither object is changed.
            Long thisZone = null == this.zoneId ? Long.valueOf(0L) : this.zoneId;
            Long otherZone = null == o.zoneId ? Long.valueOf(0L) : o.zoneId;
            String thisContent = null == this.content ? "" : this.content;
            String otherContent = null == o.content ? "" : o.content;
            String thisOffset = null == this.offset ? "" : this.offset;
            String otherOffset = null == o.offset ? "" : o.offset;
            if (thisZone.equals(otherZone)
                    && thisContent.equals(otherContent)
                    && thisOffset.equals(otherOffset)) {
                return true;
            }
        }
        return false;

    }

    @Override
    public int hashCode() {
        {
            // A null field adds nothing, and a zero zoneId or an empty string adds 19 times 0,
            // which matches equals treating null as 0 and "". Example: zoneId 2 with null offset
            // and null content gives 17 + 38 = 55.
            int result = 17;
            if (null != zoneId) {
                result += (19 * zoneId.intValue());
            }
            if (null != offset) {
                result += (19 * offset.hashCode());
            }
            if (null != content) {
                result += (19 * content.hashCode());
            }
            return result;
        }
    }

}
