/*
 * Records application traffic: inbound and dropped rates in packets and kilobits per second, an
 * attack flag, and a key made of application type, protocol and port. The key lives in a nested
 * AppFlowType returned by getType, and the setters for port, protocol and subtype keep it in step
 * with the outer fields. merge sums the rates across events and max keeps the highest of each;
 * both also turn the attack flag on when any input is attacking. average divides the rates by a
 * count through devideUp, and getSysLogInfo renders the event as key=value lines.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 应用流量事件统计
 */
public class AppFlowEvent extends Event {

    /**
     * The key object for an application flow. Equality uses port, protocol and app type only;
     * result is a hash cache, not part of equality.
     */
    private static class AppFlowType implements Type {

        int result;
        int protocolInner;
        int portInner;
        int appTypeInner;

        @Override
        public boolean equals(Object o) {
            if (o instanceof AppFlowType) {
                AppFlowType type = (AppFlowType) o;
                return portInner == type.getPortInner()
                       && protocolInner == type.getProtocolInner()
                       && appTypeInner == type.getUcExtflagInner();
            }
            return false;
        }

        /**
         * @return portInner
         */
        public int getPortInner() {
            return portInner;
        }

        /**
         * @return protocolInner
         */
        public int getProtocolInner() {
            return protocolInner;
        }

        /**
         * @return ucExtflagInner
         */
        public int getUcExtflagInner() {
            return appTypeInner;
        }

        /**
         * The hash is computed on the first call and then kept in result, so port, protocol and
         * subtype must be set before the type is first hashed; later setter calls do not refresh
         * it. For example, protocol 6, app type 0 and port 80 give 17 + 114 + 0 + 1520 = 1651.
         * Since the three fields share one weight, swapping protocol and port yields the same hash
         * for two unequal types.
         */
        @Override
        public int hashCode() {
            if (result == 0) {
                result = 17;
                result += 19 * protocolInner;
                result += 19 * appTypeInner;
                result += 19 * portInner;
            }
            return result;
        }

        /**
         * @param portInner
         */
        public void setPortInner(int portInner) {
            this.portInner = portInner;
        }

        /**
         * @param protocolInner
         */
        public void setProtocolInner(int protocolInner) {
            this.protocolInner = protocolInner;
        }

        /**
         * @param ucExtflagInner
         */
        public void setSubTypeInner(int ucExtflagInner) {
            this.appTypeInner = ucExtflagInner;
        }

        @Override
        public String toString() {

            // The label "subType" prints the app type.
            return "subType : " + appTypeInner + LogManager.NEXT_LINE + "protocol  :"
                   + protocolInner + LogManager.NEXT_LINE + "port :" + portInner;
        }

    }

    /**
     * An app type of 0 (CUSTOM) marks a custom flow event, as isCustomFlowEvent shows.
     */
    private int            appType;

    /**
     * merge and max only ever turn this flag on; only setAttack can turn it off.
     */
    private boolean        isAttack;

    private int            protocol;

    private int            port;

    private long           inPps;

    private long           inKbps;

    private long           dropPps;

    private long           dropKbps;

    private int            reserve;

    /**
     * Created once and updated in place by setPort, setProtocal and setSubType, so getType always
     * reflects the current key fields.
     */
    private AppFlowType    type     = new AppFlowType();

    private static final int CUSTOM = 0;

    public AppFlowEvent(EventIdentifier identifer){
        super(identifer);
    }

    /**
     * Divides each of the four rates by number through devideUp; the attack flag and the key are
     * untouched. After merge has summed the rates of n events, average(n) brings each rate back to
     * a per-event figure.
     */
    @Override
    public void average(int number) {

        inKbps = devideUp(inKbps, number);
        inPps = devideUp(inPps, number);
        dropKbps = devideUp(dropKbps, number);
        dropPps = devideUp(dropPps, number);
    }

    /**
     * Copies the identifier and the three key fields through their setters, so the copy's type
     * equals this one's. Rates, the attack flag and reserve start at their defaults.
     */
    @Override
    public AppFlowEvent getCopyEvent() {
        AppFlowEvent copy = new AppFlowEvent(this.getIdentifierCopy());
        copy.setSubType(this.getSubType());
        copy.setPort(this.getPort());
        copy.setProtocal(this.getProtocal());
        return copy;
    }

    /**
     * @return dropKbps
     */
    public long getDropKbps() {
        return dropKbps;
    }

    /**
     * @return dropPps
     */
    public long getDropPps() {
        return dropPps;
    }

    /**
     * @return inKbps
     */
    public long getInKbps() {
        return inKbps;
    }

    /**
     * @return inPps
     */
    public long getInPps() {
        return inPps;
    }

    /**
     * @return port
     */
    public int getPort() {
        return port;
    }

    /**
     * @return protocol
     */
    public int getProtocal() {
        return protocol;
    }

    /**
     * @return reserve
     */
    public int getReserve() {
        return reserve;
    }

    /**
     * @return subType
     */
    public int getSubType() {
        return appType;
    }

    /**
     * Puts log_type first, then the parent's lines, then key=value pairs for the key fields and
     * the four rates. reserve and the attack flag are not included.
     */
    @Override
    public List<String> getSysLogInfo() {
        List<String> info = new ArrayList<String>();
        info.add("log_type=ip_app");
        info.addAll(super.getSysLogInfo());
        info.add("app_type=" + getSubType());
        info.add("protocol=" + getProtocal());
        info.add("port=" + getPort());
        info.add("in_pps=" + getInPps());
        info.add("in_kbps=" + getInKbps());
        info.add("drop_pps=" + getDropPps());
        info.add("drop_kbps=" + getDropKbps());
        return info;
    }

    @Override
    public Type getType() {
        return type;
    }

    /**
     * @return isAttack
     */
    public boolean isIsAttack() {
        return isAttack;
    }

    /**
     * True when appType is 0, which also covers an event whose subtype was never set.
     */
    public boolean isCustomFlowEvent() {
        return appType == CUSTOM;
    }

    /**
     * Adds each event's rates to this one's and turns the attack flag on if any event is
     * attacking. Every element must be an AppFlowEvent, or the cast throws. The keys are not
     * compared here.
     */
    @Override
    public void merge(List<? extends Event> events) {
        for (Event each : events) {
            AppFlowEvent target = (AppFlowEvent) each;
            if (target.isIsAttack()) setAttack(true);
            inKbps += target.getInKbps();
            inPps += target.getInPps();
            dropKbps += target.getDropKbps();
            dropPps += target.getDropPps();
        }
    }

    /**
     * @param isAttacks
     */
    public void setAttack(boolean isAttacks) {
        isAttack = isAttacks;
    }

    /**
     * @param dropKbps
     */
    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }

    /**
     * @param dropPps
     */
    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    /**
     * @param inKbps
     */
    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    /**
     * @param inPps
     */
    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    /**
     * @param port
     */
    public void setPort(int port) {
        // Mirrors the value into type so that equality and hashing follow it, subject to the hash
        // cache in AppFlowType.
        this.port = port;
        type.setPortInner(port);
    }

    /**
     * @param protocal
     */
    public void setProtocal(int protocal) {
        protocol = protocal;
        type.setProtocolInner(protocal);
    }

    /**
     * @param reserve
     */
    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    /**
     * @param subType
     */
    public void setSubType(int subType) {
        appType = subType;
        type.setSubTypeInner(subType);
    }

    @Override
    public String toString() {

        // The label "ucExt" prints appType.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("isAttack",
                                                                                                               isAttack).append("isCustom",
                                                                                                                                isCustomFlowEvent()).append("drop_pps",
                                                                                                                                                            dropPps).append("drop_kbps",
                                                                                                                                                                            dropKbps).append("in_pps",
                                                                                                                                                                                             inPps).append("in_Kbps",
                                                                                                                                                                                                           inKbps).append("ucExt",
                                                                                                                                                                                                                          appType).append("protocol",
                                                                                                                                                                                                                                          protocol).append("port",
                                                                                                                                                                                                                                                           port).toString();

    }

    /**
     * Keeps the larger of each rate, with ties keeping this event's value, and turns the attack
     * flag on if the other event is attacking. For example, an inPps of 200 here and 350 there
     * gives 350. A null argument or one that is not an AppFlowEvent leaves this event unchanged.
     */
    @Override
    public void max(Event e) {
        if (null != e && e instanceof AppFlowEvent) {
            AppFlowEvent event = (AppFlowEvent) e;
            if (event.isIsAttack()) setAttack(true);

            this.setInPps(inPps > event.getInPps() ? inPps : event.getInPps());
            this.setInKbps(inKbps > event.getInKbps() ? inKbps : event.getInKbps());
            this.setDropPps(dropPps > event.getDropPps() ? dropPps : event.getDropPps());
            this.setDropKbps(dropKbps > event.getDropKbps() ? dropKbps : event.getDropKbps());
        }
    }
}
