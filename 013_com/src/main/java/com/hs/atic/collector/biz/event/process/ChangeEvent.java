/*
 * Event that pairs a cached abnormal event (source) with the event produced by an update (change),
 * so handlers can pass before-and-after pairs downstream. Type and syslog text come from the
 * source. Merging folds other ChangeEvents' change parts into this one's change, and copying
 * replaces both parts with copies of their own.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ChangeEvent<T extends AbnormalEvent> extends Event {

    private T source;

    private T change;

    public ChangeEvent(T source, T change) {
        // The source must be non-null, because the identifier is copied from it.
        super(source.getIdentifierCopy());
        this.source = source;
        this.change = change;
    }

    /**
     * Leaves source and change null, so getType, getSysLogInfo and merge throw
     * NullPointerException until both are set.
     */
    public ChangeEvent(EventIdentifier identifer) {
        super(identifer);

    }

    @Override
    public Type getType() {
        return this.source.getType();
    }

    /**
     * Averaging has no effect on a change pair.
     */
    @Override
    public void average(int number) {
    }

    public T getChange() {
        return this.change;
    }

    public T getSource() {
        return this.source;
    }

	@Override
	public List<String> getSysLogInfo() {
		return source.getSysLogInfo();
	}

    @Override
    public void merge(List< ? extends Event> events) {
        // Every element must be a ChangeEvent or the cast fails; only change parts are merged and
        // their sources are ignored.
        List<AbnormalEvent> changes = new ArrayList<AbnormalEvent>();
        for(Event each : events) {
            @SuppressWarnings ("unchecked")
            ChangeEvent<AbnormalEvent> event = (ChangeEvent<AbnormalEvent>)each;
            changes.add(event.getChange());
        }
        this.change.merge(changes);
    }

    public void setChange(T change) {
        this.change = change;
    }

    public void setSource(T source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString()).append("source",
            this.source).append("change", this.change).toString();
    }

    @Override
    public ChangeEvent<T> getCopyEvent() {
        // After Event's copy, source and change are replaced by the results of their own
        // getCopyEvent.
        @SuppressWarnings ("unchecked")
        ChangeEvent<T> changed = (ChangeEvent<T>)super.getCopyEvent();
        ((ChangeEvent<AbnormalEvent>)changed).setSource((AbnormalEvent)changed.getSource().getCopyEvent());
        ((ChangeEvent<AbnormalEvent>)changed).setChange((AbnormalEvent)changed.getChange().getCopyEvent());
        return changed;
    }

}
