/*
 * Holds per-service traffic for one business flow: identity fields (service, application and
 * protocol ids and names, destination port, IP protocol), packet and kilobit rates, a database key
 * and a saved flag. merge adds other events' rates into this one, and average then passes those
 * rates through devideUp with a count. Neither merge nor average touches the identity fields.
 * getCopyEvent builds a new event from the identifier copy and the identity fields only, without
 * carrying over rates, pkid or the saved flag.
 */
package com.hs.atic.collector.entity.event;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class BizEvent extends Event {


    /**
     * Database key; isHasPkId reads 0 as meaning no key has been assigned.
     */
    private long pkid;

    private boolean saved;

    private int srvId;
    private String srvName;
    private int appId;
    private String appnName;
    private int protoId;
    private String protoName;
    private int bizDstPort;

    private long srvPps;
    private long srvKbps;
    private int ipProtocol;

    private String serviceName;

    public BizEvent(EventIdentifier identifer) {
        super(identifer);
    }

    public long getPkid() {
        return pkid;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public String getProtoName() {
        return protoName;
    }

    public void setProtoName(String protoName) {
        this.protoName = protoName;
    }

    public String getAppnName() {
        return appnName;
    }

    public void setAppnName(String appnName) {
        this.appnName = appnName;
    }

    public String getSrvName() {
        return srvName;
    }

    public void setSrvName(String srvName) {
        this.srvName = srvName;
    }

    /**
     * True for any non-zero key, so a key of 0 cannot be told apart from an unassigned one.
     */
    public boolean isHasPkId() {
        return pkid != 0;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public Event getCopyEvent() {
        // Only identity fields are transferred; rates, pkid and saved are not, so merging into the
        // copy starts from the copy's own values.
        BizEvent copy = new BizEvent(this.getIdentifierCopy());
        copy.setIpProtocol(this.getIpProtocol());
        copy.setBizDstPort(this.getBizDstPort());
        copy.setServiceName(this.getServiceName());
        copy.setAppId(this.getAppId());
        copy.setAppnName(this.getAppnName());
        copy.setProtoName(this.getProtoName());
        copy.setProtoId(this.getProtoId());
        copy.setSrvId(this.getSrvId());
        copy.setSrvName(this.getSrvName());
        return copy;
    }

    /**
     * Scales the summed rates by a count, for example srvPps summed to 30 over three events with
     * number 3; srvKbps and srvPps are each passed through devideUp with the same count, and
     * identity fields stay as they are.
     */
    @Override
    public void average(int number) {
        this.setSrvKbps(devideUp(this.getSrvKbps(), number));
        this.setSrvPps(devideUp(this.getSrvPps(), number));
    }

    public int getAppId() {
        return this.appId;
    }

    public int getBizDstPort() {
        return this.bizDstPort;
    }

    /**
     * getter.
     */
    public int getIpProtocol() {
        return ipProtocol;
    }

    /**
     * getter.
     */
    public int getProtoId() {
        return this.protoId;
    }

    /**
     * getter.
     */
    public int getSrvId() {
        return this.srvId;
    }

    /**
     * getter.
     */
    public long getSrvKbps() {
        return this.srvKbps;
    }

    /**
     * getter.
     */

    public long getSrvPps() {
        return this.srvPps;
    }

    @Override
    public void merge(List<? extends Event> events) {
        // A null or empty list leaves the rates unchanged instead of failing.
        if (null == events || events.isEmpty()) {
            return;
        }
        for (Event each : events) {
            merge(each);
        }
    }

    /**
     * Adds one event's rates into this one, e.g. srvPps 10 plus 15 gives 25; the cast means every
     * list element must be a BizEvent, or a ClassCastException is thrown.
     */
    private void merge(Event e) {
        BizEvent event = (BizEvent) e;
        this.setSrvKbps(this.getSrvKbps() + event.getSrvKbps());
        this.setSrvPps(this.getSrvPps() + event.getSrvPps());
    }

    /**
     * setter.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * setter.
     */
    public void setBizDstPort(int bizDstPort) {
        this.bizDstPort = bizDstPort;
    }

    /**
     * setter.
     */
    public void setIpProtocol(int ipProtocol) {
        this.ipProtocol = ipProtocol;
    }

    /**
     * setter.
     */
    public void setProtoId(int protoId) {
        this.protoId = protoId;
    }

    /**
     * setter.
     */
    public void setSrvId(int srvId) {
        this.srvId = srvId;
    }

    /**
     * The int overloads widen to long and write the same fields as the long setters.
     */
    public void setSrvKbps(int srvKbps) {
        this.srvKbps = srvKbps;
    }

    public void setSrvKbps(long srvKbps) {
        this.srvKbps = srvKbps;
    }

    public void setSrvPps(int srvPps) {
        this.srvPps = srvPps;
    }

    /**
     * setter.
     */

    public void setSrvPps(long srvPps) {
        this.srvPps = srvPps;
    }

    @Override
    public String toString() {
        // Multi-line dump including the base text and the identifier, but not the names, pkid or
        // saved state.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .appendSuper(super.toString()).appendSuper(getIdentifier().toString())
                .append("ipProtocol", this.getIpProtocol())
                .append("BizDstPort", this.getBizDstPort())
                .append("ProtoId", this.getProtoId()).append("appid", this.getAppId())
                .append("SrvId", this.getSrvId())
                .append("SrvPps", this.getSrvPps()).append("SrvKbps", this.getSrvKbps())
                .toString();
    }

}
