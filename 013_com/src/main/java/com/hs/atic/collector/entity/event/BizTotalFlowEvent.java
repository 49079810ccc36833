/*
 * Accumulates traffic totals for a business flow: packet and kilobit totals plus rebound packet
 * and kilobit totals. Typed merge methods add one source event's figures into these totals,
 * merge(List) sums events of this class, max keeps the element-wise peak, and average scales the
 * sums by a count. The nested type object is the grouping key returned by getType; it pairs the
 * concrete class name with the drop flag. setDropFlow and the two-argument constructor keep that
 * flag in step with the base class's drop flag.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class BizTotalFlowEvent extends TotalFlowEvent {

    private long totalPps;

    private long totalKbps;

    private long allReboundPps;
    private long allReboundKbps;

    /**
     * Grouping key whose drop flag mirrors the base drop flag; both places here that change the
     * drop flag also update the key.
     */
    private BizTotalBizFlowType type = new BizTotalBizFlowType();

    /**
     * Two keys are equal only when both drop flag and class name match, so dropped and non-dropped
     * totals of the same class form separate groups.
     */
    private static class BizTotalBizFlowType implements Type {
        boolean isDrop;

        private String clazzName;

        @Override
        public boolean equals(Object o) {
            if (o instanceof BizTotalBizFlowType) {
                BizTotalBizFlowType type = (BizTotalBizFlowType) o;
                return (isDrop == type.isIsDrop() && clazzName.equals(type.getClazzName()));

            }
            return false;
        }

        public String getClazzName() {
            return clazzName;
        }

        @Override
        public int hashCode() {
            // By operator precedence, a dropped key hashes to 0 and a non-dropped key to 1 plus
            // the class-name hash; equal keys still get equal hashes.
            return isDrop ? 0 : 1 + clazzName.hashCode();
        }

        public boolean isIsDrop() {
            return isDrop;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public void setDrop(boolean isDrops) {
            this.isDrop = isDrops;
        }

    }

    /**
     * init.
     */
    public BizTotalFlowEvent(EventIdentifier identifer, boolean isDrop) {
        // Delegating first puts the class name on the key; the drop flag is then recorded on both
        // the base class and the key.
        this(identifer);
        super.setDropFlow(isDrop);
        type.setDrop(isDrop);
    }

    public BizTotalFlowEvent(EventIdentifier identifer) {
        super(identifer);
        // The runtime class name lets subclasses form distinct keys, and setting it here gives
        // equals and hashCode a name to compare.
        type.setClazzName(this.getClass().getName());
    }

    /**
     * Each of the four sums is passed through devideUp with the same size.
     */
    @Override
    public void average(int size) {
        this.setTotalPps(devideUp(totalPps, size));
        this.setTotalKbps(devideUp(totalKbps, size));
        setAllReboundPps(devideUp(allReboundPps, size));
        setAllReboundKbps(devideUp(allReboundKbps, size));
    }

    @Override
    public List<String> getSysLogInfo() {
        // Appends to the list returned by super, adding total_pps and total_kbps; the rebound
        // totals are not logged.
        List<String> info = super.getSysLogInfo();
        info.add("total_pps=" + getTotalPps());
        info.add("total_kbps=" + getTotalKbps());
        return info;
    }

    /**
     * getter.
     */
    public long getTotalKbps() {
        return totalKbps;
    }

    /**
     * getter.
     */
    public long getTotalPps() {
        return totalPps;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public void max(Event e) {
        // Null or a different event class leaves the totals unchanged. Otherwise each of the four
        // fields keeps its larger value on its own, e.g. pps 100 vs 80 and kbps 50 vs 70 leave pps
        // 100 and kbps 70.
        if (null == e) {
            return;
        }
        if (!(e instanceof BizTotalFlowEvent)) {
            return;
        }
        BizTotalFlowEvent totalBiz = (BizTotalFlowEvent) e;
        this.setTotalPps(this.getTotalPps() > totalBiz.getTotalPps() ? this.getTotalPps()
                : totalBiz.getTotalPps());
        this.setTotalKbps(
                this.getTotalKbps() > totalBiz.getTotalKbps() ? this.getTotalKbps() : totalBiz
                        .getTotalKbps());
        setAllReboundPps(allReboundPps > totalBiz.allReboundPps ? allReboundPps
                : totalBiz.allReboundPps);
        setAllReboundKbps(allReboundKbps > totalBiz.allReboundKbps ? allReboundKbps
                : totalBiz.allReboundKbps);
    }

    /**
     * The cast restricts merging to BizTotalFlowEvent instances; all four totals are summed.
     */
    protected void merge(Event event) {
        BizTotalFlowEvent bizTotal = (BizTotalFlowEvent) event;
        this.setTotalPps(this.totalPps + bizTotal.getTotalPps());
        this.setTotalKbps(this.totalKbps + bizTotal.getTotalKbps());
        setAllReboundPps(this.allReboundPps + bizTotal.allReboundPps);
        setAllReboundKbps(this.allReboundKbps + bizTotal.allReboundKbps);
    }

    @Override
    public void merge(List<? extends Event> events) {
        // There is no null or empty check: a null list throws, and an empty list leaves the totals
        // unchanged.
        for (Event event : events) {
            merge(event);
        }
    }

    @Override
    public void mergeDiscardFlowEvent(DiscardFlowEvent discard) {
        // Discard events feed both the main totals and the rebound totals, through their
        // all-prefixed getters.
        this.setTotalPps(this.totalPps + discard.getAllPps());
        this.setTotalKbps(this.totalKbps + discard.getAllKbps());
        setAllReboundPps(this.allReboundPps + discard.getAllReboundPps());
        setAllReboundKbps(this.allReboundKbps + discard.getAllReboundKbps());
    }

    @Override
    public void mergeInFlowEvent(InFlowEvent flowEvent) {
        // In-flow, forward and other-flow events add only pps and kbps; the rebound totals keep
        // their values.
        this.setTotalPps(this.totalPps + flowEvent.getAllPps());
        this.setTotalKbps(this.totalKbps + flowEvent.getAllKbps());
    }

    public void mergeForwardFlowEvent(ForwardFlowEvent flowEvent) {
        this.setTotalPps(this.totalPps + flowEvent.getAllPps());
        this.setTotalKbps(this.totalKbps + flowEvent.getAllKbps());
    }

    @Override
    public void mergeTcpBizFlowEvent(TcpBizFlowEvent tcpBizFlow) {
        // TCP and UDP flow events add both their totals and their rebound totals.
        this.setTotalPps(this.totalPps + tcpBizFlow.getTotalPps());
        this.setTotalKbps(this.totalKbps + tcpBizFlow.getTotalKbps());
        this.setAllReboundPps(this.allReboundPps + tcpBizFlow.getTotalReboundPps());
        this.setAllReboundKbps(this.allReboundKbps + tcpBizFlow.getTotalReboundKbps());
    }

    @Override
    public void mergeUdpBizFlowEvent(UdpBizFlowEvent udpBizFlow) {
        this.setTotalPps(this.totalPps + udpBizFlow.getTotalPps());
        this.setTotalKbps(this.totalKbps + udpBizFlow.getTotalKbps());
        this.setAllReboundPps(this.allReboundPps + udpBizFlow.getTotalReboundPps());
        this.setAllReboundKbps(this.allReboundKbps + udpBizFlow.getTotalReboundKbps());
    }

    @Override
    public void mergeOtherBizFlowEvent(OtherBizFlowEvent each) {
        this.setTotalPps(this.totalPps + each.getTotalPps());
        this.setTotalKbps(this.totalKbps + each.getTotalKbps());
    }

    @Override
    public void setDropFlow(boolean isDropFlow) {
        super.setDropFlow(isDropFlow);
        type.setDrop(isDropFlow);
    }

    /**
     * setter.
     */
    public void setTotalKbps(long totalKbps) {
        this.totalKbps = totalKbps;
    }

    /**
     * setter.
     */
    public void setTotalPps(long totalPps) {
        this.totalPps = totalPps;
    }

    public long getAllReboundPps() {
        return allReboundPps;
    }

    public void setAllReboundPps(long allReboundPps) {
        this.allReboundPps = allReboundPps;
    }

    public long getAllReboundKbps() {
        return allReboundKbps;
    }

    public void setAllReboundKbps(long allReboundKbps) {
        this.allReboundKbps = allReboundKbps;
    }

    @Override
    public String toString() {

        // An invalid event prints a fixed marker instead of the field dump.
        if (isValid()) {
            return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                    .appendSuper(super.toString())
                    .append("is dorp flow: ", isIsDropFlow())
                    .append("is hour event: ", isIsHourEvent())
                    .append("is max event: ", isIsMaxEvent())
                    .append("totolPps", this.getTotalPps()).append("allBkps", this.getTotalKbps())
                    .append("allReboundPps", allReboundPps)
                    .append("allReboundKbps", allReboundKbps)
                    .toString();
        } else {
            return "invalide flow event";
        }
    }

}
