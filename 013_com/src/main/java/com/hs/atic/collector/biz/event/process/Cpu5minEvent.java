/*
 * Accumulates one kind of Event over a five-minute window into five slots: in, drop, max in, max
 * forward and max drop. The constructor and addEvent route every event by its drop, forward and
 * max flags with the same if-chain. The first event for a slot creates it from a copy of that
 * event, with the event then merged in, and max slots are marked as max. Later events are merged
 * into in or drop, or passed to max() for the max slots, and the slot takes the newest event's
 * identifier. average() averages in and drop by their own counts and collects the valid slots.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;

import java.util.ArrayList;
import java.util.List;

public class Cpu5minEvent<T extends Event> {
    private T in;
    private T discard;
    private T maxIn;
    private T maxDiscard;
    private T maxForward;
    /**
     * Number of plain in events (neither drop nor max) merged into `in`, including the first one.
     * It is at least 1 whenever `in` is non-null.
     */
    private int count;
    /**
     * Number of non-max drop events merged into `discard`; it is at least 1 whenever `discard` is
     * non-null.
     */
    private int discardCount;

    public Cpu5minEvent(T event) {
        // Branch order matters. A drop event is never treated as forward, and a forward event
        // without the max flag falls through to the plain in branch.
        if (event.isIsDropFlow() && !event.isIsMaxEvent()) {
            initOutEvent(event);
            discardCount++;
        } else if (event.isIsDropFlow() && event.isIsMaxEvent()) {
            initMaxOutEvent(event);
        } else if (event.isIsForwardFlow() && event.isIsMaxEvent()) {
            initMaxForwardEvent(event);
        } else if (!event.isIsDropFlow() && event.isIsMaxEvent()) {
            // Reached only by non-drop max events that are not forward, because forward max events
            // were taken by the branch above.
            initMaxInEvent(event);
        } else {
            initInEvent(event);
            // Plain in events are counted here; plain drop events keep their own count.
            count++;
        }
    }

    private void initInEvent(T event) {
        in = (T) event.getCopyEvent();
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);
        in.merge(temp);
        // Only creating the in or drop slot registers the event with the five-minute flow counter.
        // Later merges and all max slots do not.
        MBeanResourceFactory.FLOW_MESSAGE_5MIN.addIpNum(event);
    }

    private void initOutEvent(T event) {
        discard = (T) event.getCopyEvent();
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);
        discard.merge(temp);
        MBeanResourceFactory.FLOW_MESSAGE_5MIN.addIpNum(event);
    }

    private void initMaxInEvent(T event) {
        maxIn = (T) event.getCopyEvent();
        // Marking the copy as max distinguishes these slots from the summed ones when they are
        // returned together.
        maxIn.setMaxEvent(true);
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);
        maxIn.merge(temp);
    }

    private void initMaxForwardEvent(T event) {
        maxForward = (T) event.getCopyEvent();
        maxForward.setMaxEvent(true);
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);
        maxForward.merge(temp);
    }

    private void initMaxOutEvent(T event) {
        maxDiscard = (T) event.getCopyEvent();
        maxDiscard.setMaxEvent(true);
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);
        maxDiscard.merge(temp);
    }

    private void addDropEvent(T event) {
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);

        if (discard == null) {
            initOutEvent(event);
        } else {
            discard.merge(temp);
            // After merging, the slot carries the identifier of the latest event added.
            discard.setIdentifer(event.getIdentifierCopy());
        }
    }

    private void addMaxDropEvent(T event) {
        if (maxDiscard == null) {
            initMaxOutEvent(event);
        } else {
            // Max slots keep the larger values through max() instead of merge, so they have no
            // count and are never averaged.
            maxDiscard.max(event);
            maxDiscard.setIdentifer(event.getIdentifierCopy());
        }
    }

    private void addInEvent(T event) {
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);

        if (in == null) {
            initInEvent(event);
        } else {
            in.merge(temp);
            in.setIdentifer(event.getIdentifierCopy());
        }
    }

    private void addMaxInEvent(T event) {
        if (maxIn == null) {
            initMaxInEvent(event);
        } else {
            maxIn.max(event);
            maxIn.setIdentifer(event.getIdentifierCopy());
        }
    }

    private void addMaxForwardEvent(T event) {
        if (maxForward == null) {
            initMaxForwardEvent(event);
        } else {
            maxForward.max(event);
            maxForward.setIdentifer(event.getIdentifierCopy());
        }
    }

    public void addEvent(T event) {
        List<T> temp = new ArrayList<T>(1);
        temp.add(event);
        if (event.isIsDropFlow() && !event.isIsMaxEvent()) {
            addDropEvent(event);
            // The count rises even when addDropEvent had to create the slot, because the
            // constructor may have filled a different slot first. This keeps discardCount equal to
            // the drop events merged in.
            discardCount++;
        } else if (event.isIsDropFlow() && event.isIsMaxEvent()) {
            addMaxDropEvent(event);
        } else if (event.isIsForwardFlow() && event.isIsMaxEvent()) {
            addMaxForwardEvent(event);
        } else if (!event.isIsDropFlow() && event.isIsMaxEvent()) {
            addMaxInEvent(event);
        } else {
            addInEvent(event);
            // Same rule for in: after two addEvent calls and a constructor call, all plain in,
            // count is 3 and in.average(3) is applied.
            count++;
        }
    }

    /**
     * Averages in and discard by their own event counts, then returns only slots that report valid;
     * max slots are never averaged.
     */
    public List<T> average() {
        List<T> result = new ArrayList<T>();

        // Division by a zero count cannot occur: a non-null `in` implies count is at least 1.
        if (null != in) {
            in.average(count);
        }
        if (null != discard) {
            discard.average(discardCount);
        }
        
        // Result order is in, drop, max forward, max in, max drop. Any slot that is null or
        // reports invalid is left out.
        if (null != in && in.isValid()) {
        	result.add(in);
		}
		if (null != discard && discard.isValid()) {
			result.add(discard);
		}
		if (null != maxForward && maxForward.isValid()) {
			result.add(maxForward);
		}
		if (null != maxIn && maxIn.isValid()) {
			result.add(maxIn);
		}
		if (null != maxDiscard && maxDiscard.isValid()) {
			result.add(maxDiscard);
		}

        return result;
    }
}
