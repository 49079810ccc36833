/*
 * Accumulates events of one cycle into four slots (in, drop, max in and max drop), routed by each
 * event's drop and max flags in both the constructor and addEvent. The first event for a slot
 * creates it from a copy, marked as max for max slots, and merges the event in. Later events merge
 * into in or drop, or go through max() for the max slots, and the slot takes the newest
 * identifier. Counts of plain in and drop events let average() average those two sums before
 * returning the valid slots.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

import java.util.ArrayList;
import java.util.List;

public class CpuCycleEvent<T extends Event> {
	private T in;
	private T discard;
	private T maxIn;
	private T maxDiscard;
	private int count;
	private int discardCount;

	public CpuCycleEvent(T event) {

		// There is no forward slot: a forward max event without the drop flag goes to maxIn, and a
		// forward event without max goes to in.
		if (event.isIsDropFlow() && !event.isIsMaxEvent()) {
			initOutEvent(event);
			discardCount ++;
		}else if(event.isIsDropFlow() && event.isIsMaxEvent()){
			initMaxOutEvent(event);
		}else if(!event.isIsDropFlow() && event.isIsMaxEvent()){
			initMaxInEvent(event);
		}
		else{
			initInEvent(event);
			// Only plain in events are counted here; plain drop events have their own count.
			count ++;
		}
	}

	private void initInEvent(T event) {
		in = (T) event.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		// The slot is a copy of the first event with that event merged in, the same step later
		// events get.
		in.merge(temp);
	}

	private void initOutEvent(T event) {
		discard = (T) event.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		discard.merge(temp);
	}

	private void initMaxInEvent(T event) {
		maxIn = (T) event.getCopyEvent();
		// Marking the copy as max separates it from the summed slots in the returned list.
		maxIn.setMaxEvent(true);
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		maxIn.merge(temp);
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
		}else{
			discard.merge(temp);
			// The drop sum keeps the identifier of the most recent drop event.
			discard.setIdentifer(event.getIdentifierCopy());
		}
	}
	
	private void addMaxDropEvent(T event){
		if(maxDiscard == null)
			initMaxOutEvent(event);
		else{
			// Max slots fold in through max() and are never counted or averaged.
			maxDiscard.max(event);
			maxDiscard.setIdentifer(event.getIdentifierCopy());
		}
	}

	private void addInEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);

		if (in == null) {
			initInEvent(event);
		} else{
			in.merge(temp);
			in.setIdentifer(event.getIdentifierCopy());
		}
	}
	
	private void addMaxInEvent(T event){
		if(maxIn == null)
			initMaxInEvent(event);
		else{
			maxIn.max(event);
			maxIn.setIdentifer(event.getIdentifierCopy());
		}
	}

	public void addEvent(T event) {

		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		if(event.isIsDropFlow() && !event.isIsMaxEvent()){
			addDropEvent(event);
			// The count rises even when addDropEvent creates the slot, keeping discardCount equal
			// to the drop events merged in.
			discardCount++;
		}else if(event.isIsDropFlow() && event.isIsMaxEvent()){
			addMaxDropEvent(event);
		}
		else if(!event.isIsDropFlow() && event.isIsMaxEvent()){
			addMaxInEvent(event);
		}
		else {
			addInEvent(event);
			// The count also covers the case where the constructor took a max slot and this is the
			// first in event, which the call above creates.
			count++;
		}
	}

	/**
	 * Averages each sum by its own event count, then returns only valid slots.
	 */
	public List<T> average() {
		List<T> result = new ArrayList<T>();

		if(null != in)
			in.average(count);
		if (null != discard)
			discard.average(discardCount);
		
		// Result order is in, drop, max in, max drop. Null or invalid slots are left out.
		if (null != in && in.isValid())
			result.add(in);
		if (null != discard && discard.isValid())
			result.add(discard);
		if (null != maxIn && maxIn.isValid())
			result.add(maxIn);
		if (null != maxDiscard && maxDiscard.isValid())
			result.add(maxDiscard);

		return result;
	}
}
