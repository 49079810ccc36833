/*
 * Holds request rates for one domain, along with the domain name, request type, topn type and a
 * DNS length. The nested type object is the grouping key returned by getType. setDomianName,
 * setRequestType and setTopnType write into it, so events with the same class, domain, request
 * type and topn type compare equal. merge sums request pps and kbps across such events, average
 * passes them through devideUp, and getCopyEvent produces an event with the same key fields.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.db.event.DnsRequestType2Str;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ContentTopnEvent extends Event {

    private int dnsLen;
    private long requestKbps;

    private long requestPps;

    private int topnType;

    /**
     * Kept alongside the key's domainName; setDomianName updates both so the two stay equal.
     */
    private String domianName;

    /**
     * Replaceable through setType; later setters write into whichever key is current.
     */
    private ContentTopnType type = new ContentTopnType();

    public ContentTopnEvent(EventIdentifier identifer) {
        super(identifer);
        type.setClazzName(this.getClass().getName());
    }

    private static class ContentTopnType implements Type {
        private String domainName;
        private String clazzName;
        private int topnType;
        private int requestType;

        public int getRequestType() {
            return requestType;
        }

        public void setRequestType(int requestType) {
            this.requestType = requestType;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ContentTopnType) {
                ContentTopnType type = (ContentTopnType) o;
                // All four key parts must match, and domainName must already be set, since a null
                // name throws NullPointerException here and in hashCode.
                return domainName.equals(type.getDomainName())
                        && clazzName.equals(type.getClazzName())
                        && requestType == type.getRequestType()
                        && topnType == type.getTopnType();
            }
            return false;
        }

        public String getClazzName() {
            return clazzName;
        }

        public String getDomainName() {
            return domainName;
        }

        @Override
        public int hashCode() {
            // Adds the parts together after scaling the domain hash, so for the same domain,
            // request type 1 with topn 2 and request type 2 with topn 1 hash alike; equals still
            // tells them apart.
            return domainName.hashCode() * 13 + 19 + requestType + topnType;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public void setDomainName(String domainName) {
            this.domainName = domainName;
        }

        public int getTopnType() {
            return topnType;
        }

        public void setTopnType(int topnType) {
            this.topnType = topnType;
        }
    }

    /**
     * getter.
     */
    @Override
    public ContentTopnType getType() {
        return type;
    }

    public void setType(ContentTopnType type) {
        this.type = type;
    }

    @Override
    public void average(int size) {
        setRequestPps(devideUp(requestPps, size));
        setRequsetKbps(devideUp(requestKbps, size));
    }

    /**
     * getter.
     */
    public int getDnsLen() {
        return dnsLen;
    }


    /**
     * getter.
     */
    public String getDomianName() {
        return domianName;
    }

    /**
     * getter.
     */
    public long getRequestPps() {
        return requestPps;
    }

    /**
     * getter.
     */
    public long getRequsetKbps() {
        return requestKbps;
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event e : events) {
            merge(e);
        }
    }

    /**
     * The cast means every list element must be a ContentTopnEvent, and the list must not be null.
     * Only request pps and kbps are summed; dnsLen and the key fields stay as they are.
     */
    private void merge(Event e) {
        ContentTopnEvent event = (ContentTopnEvent) e;
        this.setRequestPps(this.requestPps + event.getRequestPps());
        this.setRequsetKbps(this.requestKbps + event.getRequsetKbps());
    }

    /**
     * setter.
     */
    public void setDnsLen(int dnsLen) {
        this.dnsLen = dnsLen;
    }

    /**
     * setter.
     */
    public void setDomianName(String domianName) {
        this.domianName = domianName;
        this.type.setDomainName(domianName);
    }

    /**
     * Request type has no field of its own and is stored only in the key.
     */
    public int getRequestType() {
        return this.type.getRequestType();
    }

    public void setRequestType(int requestType) {
        type.setRequestType(requestType);
    }

    /**
     * setter.
     */
    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    /**
     * setter.
     */
    public void setRequsetKbps(long requsetKbps) {
        this.requestKbps = requsetKbps;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString())
                .append("is dorp event: ", isIsDropFlow())
                .append("is hour event: ", isIsHourEvent())
                .append("is max event: ", isIsMaxEvent())
                .append("domianName: ", domianName)
                .append("topnType: ", topnType)
                .append("requestPps: ", requestPps)
                .append("requestKbps: ", requestKbps)
                .append("requestType", DnsRequestType2Str.int2Str(this.getRequestType()))
                .toString();
    }

    @Override
    public ContentTopnEvent getCopyEvent() {
        // The cast succeeds only if the base copy is a ContentTopnEvent. Key fields are then
        // copied through the setters so the copy's key equals this one; rates and dnsLen are not
        // copied here.
        ContentTopnEvent copy = (ContentTopnEvent) super.getCopyEvent();
        copy.setDomianName(this.getDomianName());
        copy.setRequestType(this.getRequestType());
        copy.setTopnType(this.getTopnType());
        return copy;
    }

    public int getTopnType() {
        return topnType;
    }

    /**
     * Updates both the field and the key so that toString and key equality agree.
     */
    public void setTopnType(int topnType) {
        this.topnType = topnType;
        this.type.setTopnType(topnType);
    }

}
