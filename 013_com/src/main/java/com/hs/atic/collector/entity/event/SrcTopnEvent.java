/*
 * Carries per-source-IP request rates and attacked and unattacked destination counts for one top-N
 * category. The nested key groups events by source IP, class name and top-N type. setSrcIp and
 * setTopnType write both the field and the key, which keeps the two matching. merge sums only the
 * two request rates, average divides them, and getCopyEvent re-applies the key values to a copy.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class SrcTopnEvent extends Event {
    public static final int TOPN_TYPE_IP_REPUTATION = 100;
    SrcTopnType type = new SrcTopnType();

    /**
     * 输出类型
     *
     */
    private static class SrcTopnType implements Type {
        private String srcIp;
        private String clazzName;
        private int topnType;

        @Override
        public boolean equals(Object o) {
            if (o instanceof SrcTopnType) {
                SrcTopnType type = (SrcTopnType) o;
                // Matches on all three key parts. srcIp stays null until setSrcIp is called, and
                // both equals and hashCode dereference it, so the source IP must be set before the
                // key is compared or hashed.
                return srcIp.equals(type.getSrcIp()) && clazzName.equals(type.getClazzName())
                        && topnType == type.getTopnType();
            }
            return false;
        }

        public String getClazzName() {
            return clazzName;
        }

        public String getSrcIp() {
            return srcIp;
        }

        /**
         * hash 算法为： result=srcIp.hashcode+19后，result=result+clazzName.hashcode+19，
         * 再 result=result+topnType+19
         *
         */
        @Override
        public int hashCode() {
            // E.g. a srcIp hash of 10, a class name hash of 20 and topnType 100 give 10+19, then
            // +20+19, then +100+19, which is 187.
            int result = srcIp.hashCode() + 19;
            result = result + clazzName.hashCode() + 19;
            result = result + topnType + 19;
            return result;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public void setSrcIp(String srcIp) {
            this.srcIp = srcIp;
        }

        public int getTopnType() {
            return topnType;
        }

        public void setTopnType(int topnType) {
            this.topnType = topnType;
        }

    }

    private String srcIp;
    private int topnType;
    private long requestPps;
    private long requestKbps;
    private long attackDstIp;
    private long unAttackDstIp;

    public SrcTopnEvent(EventIdentifier identifer) {
        super(identifer);
        type.setClazzName(this.getClass().getName());
    }

    @Override
    public void average(int size) {
        // Only the request rates are averaged; attackDstIp and unAttackDstIp keep their values.
        setRequestPps(devideUp(requestPps, size));
        setRequestKbps(devideUp(requestKbps, size));
    }

    public long getRequestKbps() {
        return requestKbps;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public String getSrcIp() {
        return srcIp;
    }

    @Override
    public SrcTopnType getType() {
        return type;
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event e : events) {
            merge(e);
        }
    }

    private void merge(Event e) {
        // The cast is unchecked, so each event must be a SrcTopnEvent. The destination counts are
        // not added up.
        SrcTopnEvent event = (SrcTopnEvent) e;
        setRequestPps(requestPps + event.getRequestPps());
        setRequestKbps(requestKbps + event.getRequestKbps());
    }

    public void setRequestKbps(long requestKbps) {
        this.requestKbps = requestKbps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
        this.type.setSrcIp(srcIp);
    }

    public void setType(SrcTopnType type) {
        // The given key is used as is; it is not filled from this event's srcIp or topnType.
        this.type = type;
    }

    public long getAttackDstIp() {
        return attackDstIp;
    }

    public void setAttackDstIp(long attackDstIp) {
        this.attackDstIp = attackDstIp;
    }

    public long getUnAttackDstIp() {
        return unAttackDstIp;
    }

    public void setUnAttackDstIp(long unAttackDstIp) {
        this.unAttackDstIp = unAttackDstIp;
    }

    @Override
    public String toString() {

        // The destination counts are not part of this text.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("is dorp event: ", isIsDropFlow())
                .append("is hour event: ", isIsHourEvent())
                .append("is max event: ", isIsMaxEvent())
                .append("srcIp: ", srcIp)
                .append("topnType: ", topnType)
                .append("requestPps: ", requestPps)
                .append("requestKbps: ", requestKbps)
                .toString();

    }

    public int getTopnType() {
        return topnType;
    }

    public void setTopnType(int topnType) {
        this.topnType = topnType;
        this.type.setTopnType(topnType);
    }

	@Override
	public SrcTopnEvent getCopyEvent() {
		// This relies on the superclass copy being a SrcTopnEvent. Going through the setters gives
		// the copy's key the same srcIp and topnType as its fields.
		SrcTopnEvent copy = (SrcTopnEvent) super.getCopyEvent();
		copy.setSrcIp(getSrcIp());
		copy.setTopnType(topnType);
		return copy;
	}
}
