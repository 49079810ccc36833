/*
 * Aggregates flow events over slots, keeping normal traffic and dropped traffic (isIsDropFlow)
 * apart. addEvent merges into the current slot, and sumOnOneCyc folds that slot into running sums
 * and counts the slots that held data. The get methods return the sums averaged over that count.
 * reset clears the sums and the count but not a slot still filling.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * 流速事件在设备时间窗口的汇聚
 * 
 */
public class SlotFlowCycEvent<T extends Event> {

	private T inSum;

	private T discardSum;

	private T in;

	private T discard;

	private int count = 0;

	public SlotFlowCycEvent(T t) {
		
		// The first event becomes the slot object itself, without a copy.
		if (t.isIsDropFlow()) {
			this.discard = t;
		} else {
			this.in = t;
		}

	}

	private void initInEvent(T t) {
		// Later slots start from a copy with the event merged into it.
		this.in = (T) t.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.in.merge(temp);
	}

	private void initOutEvent(T t) {
		this.discard = (T) t.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.discard.merge(temp);

	}

	public void addEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		if (event.isIsDropFlow()) {
			if (discard == null) {
				this.initOutEvent(event);
			} else {
				discard.merge(temp);
				// Each merge also takes the identifier of the latest event.
				discard.setIdentifer(event.getIdentifierCopy());
			}

		} else {
			if (in == null) {
				this.initInEvent(event);
			} else {
				in.merge(temp);
				in.setIdentifer(event.getIdentifierCopy());

			}

		}

	}

	public void sumOnOneCyc() {

		if (in != null || discard != null) {
			count++;

		}
		// 事件为1条时不会回调 merge
		if (null != in) {
			if (inSum == null) {
				inSum = in;
			} else {
				List<T> temp = new ArrayList<T>(1);
				temp.add(in);
				inSum.merge(temp);
			}
			in = null;

		}
		if (null != discard) {
			if (discardSum == null) {
				discardSum = discard;
			} else {
				List<T> temp = new ArrayList<T>(1);
				temp.add(discard);
				discardSum.merge(temp);
			}
			discard = null;
		}

	}

	public T getInEvent() {
		if (null == inSum) {
			return null;
		}
		// Averages inSum in place; with three slots counted, it divides by 3.
		if (count > 1) {
			inSum.average(count);
		}
		return inSum;
	}

	public void reset() {
		count = 0;
		inSum = null;
		discardSum = null;
	}


	public T getOutEvent() {
		if (null == discardSum) {
			return null;
		}
		if (count > 1) {
			discardSum.average(count);
		}
		return discardSum;
	}

	public boolean isCanDestroy() {
		return (in == null && discard == null);
	}

}
