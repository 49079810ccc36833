/*
 * Carries one user-defined DNS counter keyed by dnsCode, holding a current value and a drop value
 * plus a running maximum of each. The nested type object pairs the runtime class name with
 * dnsCode, and setDnsCode keeps it in sync, so events with different codes count as different
 * types. merge and average touch only the current and drop values. sumElement also raises the
 * maxima from the current values of the events it sums.
 */
package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class UdpDnsUserDefTypeEvent extends Event implements
        SumEvent<UdpDnsUserDefTypeEvent> {

    private static class UdpDnsUserDefType implements Type {
        private String clazzName;
        private long dnsCode;

        @Override
        public boolean equals(Object o) {
            // Equality needs both dnsCode and clazzName to match. clazzName is set by the outer
            // constructor before this object is handed out through getType.
            if (o instanceof UdpDnsUserDefType) {
                UdpDnsUserDefType type = (UdpDnsUserDefType) o;
                return (dnsCode == type.getDnsCode()) && clazzName.equals(type.getClazzName());
            }

            return false;
        }

        public String getClazzName() {
            return clazzName;
        }

        public long getDnsCode() {
            return dnsCode;
        }

        @Override
        public int hashCode() {
            // The hash uses dnsCode alone, so equal objects always hash alike. The cast binds
            // before the multiply, so the long is first truncated to int: dnsCode 2 gives 2*17+13
            // = 47.
            return (int) dnsCode * 17 + 13;
        }

        public void setClazzName(String clazzName) {
            this.clazzName = clazzName;
        }

        public void setDnsCode(long dnsCode) {
            this.dnsCode = dnsCode;
        }
    }

    /**
     * Each event owns one type object, and its dnsCode must match the event's own field.
     * setDnsCode is the only place that keeps the two equal.
     */
    private UdpDnsUserDefType type = new UdpDnsUserDefType();
    private long              dnsCode;
    private long              dnsValue;
    private long              dnsMaxValue;
    private long              dnsDropValue;
    private long              dnsDropMaxValue;

    public UdpDnsUserDefTypeEvent(EventIdentifier identifer) {
        super(identifer);
        // The runtime class is used, so an instance of a subclass puts that subclass's name into
        // its type key.
        type.setClazzName(this.getClass().getName());
    }

    @Override
    public UdpDnsUserDefType getType() {
        return type;
    }

    @Override
    public void average(int number) {
        // Only the current and drop values are divided. The max values stay as they are, and
        // super.average is not called.
        setDnsValue(devideUp(dnsValue, number));
        setDnsDropValue(devideUp(dnsDropValue, number));
    }

    public long getDnsCode() {
        return dnsCode;
    }

    public long getDnsDropMaxValue() {
        return dnsDropMaxValue;
    }

    public long getDnsDropValue() {
        return dnsDropValue;
    }

    public long getDnsMaxValue() {
        return dnsMaxValue;
    }

    public long getDnsValue() {
        return dnsValue;
    }

    protected void merge(Event e) {
        // The cast is unchecked, so any other Event type throws ClassCastException and null throws
        // NullPointerException. Inherited fields are not merged here.
        UdpDnsUserDefTypeEvent event = (UdpDnsUserDefTypeEvent) e;
        setDnsValue(dnsValue + event.getDnsValue());
        setDnsDropValue(dnsDropValue + event.getDnsDropValue());
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event e : events) {
            merge(e);
        }
    }

    public void setDnsCode(long dnsCode) {
        this.dnsCode = dnsCode;
        type.setDnsCode(dnsCode);
    }

    public void setDnsDropMaxValue(long dnsDropMaxValue) {
        this.dnsDropMaxValue = dnsDropMaxValue;
    }

    public void setDnsDropValue(long dnsDropValue) {
        this.dnsDropValue = dnsDropValue;
    }

    public void setDnsMaxValue(long dnsMaxValue) {
        this.dnsMaxValue = dnsMaxValue;
    }

    public void setDnsValue(long dnsValue) {
        this.dnsValue = dnsValue;
    }

    @Override
    public void sumElement(List<UdpDnsUserDefTypeEvent> events) {
        for (UdpDnsUserDefTypeEvent e : events) {
            // The current values of the events are added, and each is compared against the running
            // maximum. Starting from dnsMaxValue 0, events with dnsValue 3 and 7 leave dnsMaxValue
            // at 7. The other events' own max fields are never read.
            setDnsValue(getDnsValue() + e.getDnsValue());
            setDnsDropValue(getDnsDropValue() + e.getDnsDropValue());
            setDnsMaxValue(getDnsMaxValue() > e.getDnsValue() ? getDnsMaxValue() : e.getDnsValue());
            setDnsDropMaxValue(getDnsDropMaxValue() > e.getDnsDropValue() ? getDnsDropMaxValue()
                    : e.getDnsDropValue());
        }
    }

    @Override
    public UdpDnsUserDefTypeEvent getCopyEvent() {
        UdpDnsUserDefTypeEvent copy = (UdpDnsUserDefTypeEvent) super.getCopyEvent();
        // dnsCode is set through setDnsCode so the copy's type key receives the code as well.
        copy.setDnsCode(this.getDnsCode());
        return copy;
    }

    /**
     * Fresh event plus flags and dnsCode, then merge(this) adds the current and drop values onto
     * zero. The max values are not carried over by this path.
     */
    @Override
    public UdpDnsUserDefTypeEvent getFlowCopyEvent(){
        UdpDnsUserDefTypeEvent copy = new UdpDnsUserDefTypeEvent(getIdentifierCopy());
        copy.setDropFlow(isIsDropFlow());
        copy.setMaxEvent(isIsMaxEvent());
        copy.setHourEvent(isIsHourEvent());
        copy.setNeedSum(isNeedSum());
        copy.setDnsCode(this.getDnsCode());
        copy.merge(this);
        return copy;
    }

    @Override
    public String getEventTypeString() {
        // The string is the class name followed by the code, so codes 5 and 53 on the same class
        // give distinct strings ending in 5 and 53.
        return this.getClass().getName() + dnsCode;
    }

    @Override
    public boolean isValid() {
        // Returns false only when both the current value and the drop value are zero; the max
        // values are not considered.
        return !(dnsDropValue == 0 && dnsValue == 0);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(
                super.toString()).append("is hour event: ", isIsHourEvent()).append(
                "is max event: ", isIsMaxEvent()).append("dnsCode: ", dnsCode).append(
                "dnsValue: ", dnsValue).append("dnsMaxValue: ", dnsMaxValue).append(
                "dnsDropValue: ", dnsDropValue).append("dnsDropMaxValue: ",
                dnsDropMaxValue).toString();
    }
}
