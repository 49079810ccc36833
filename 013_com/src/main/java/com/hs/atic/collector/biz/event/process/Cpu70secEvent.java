/*
 * Accumulates events over a seventy-second window into five slots: in, drop, max in, max drop and
 * max forward. It also filters repeats using per-slot sets of CPU and VPN pairs and the event
 * sequence number. When a pair already in the slot's set arrives more than two seconds after the
 * slot's time, it is folded in directly. Otherwise it is merged only if the slot's sequence number
 * is 0 or differs from the event's. sumEvents closes the window: it averages, rebuilds missing max
 * slots from their sums, and compares sums against drop and max slots. If a comparison fails,
 * every slot is discarded; otherwise the slots are returned.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class Cpu70secEvent<T extends Event> {
	protected static final Logger LOGGER = LogManager.getInstance().getFlowLog();
	/**
	 * Gap threshold in whole seconds, also the minimum divisor used by average().
	 */
	private static final int ONE_LOG_TIME_RANGE = 2;
	private T in;
	private T maxIn;
	private T discard;
	private T maxDiscard;
	private T maxForward;
	
	/**
	 * Counts only in events merged through the time-gap path in addInEvent. First events and
	 * sequence-number merges are not counted.
	 */
	private int inCount = 0;
	
	
	/**
	 * One set per slot records every CPU and VPN pair seen for it. A pair must already be present
	 * before the time-gap path can apply.
	 */
	private Set<CpuAndVpnType> inCpuAndVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> inMaxCpuAndVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> discardCpuAndVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> discardMaxCpuAdnVpns = new HashSet<CpuAndVpnType>();
	private Set<CpuAndVpnType> maxForwardCpuAndVpns = new HashSet<CpuAndVpnType>();

	public Cpu70secEvent(T event) {
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(),event.getVpnIndex());
		
		// The forward-and-max check comes first, so an event flagged forward, drop and max lands
		// in maxForward.
		if(event.isIsForwardFlow() && event.isIsMaxEvent()){
			initMaxForwardEvent(event);
			maxForwardCpuAndVpns.add(cpuAndVpn);
		}else if(event.isIsDropFlow() && !event.isIsMaxEvent()){
			initOutEvent(event);
			discardCpuAndVpns.add(cpuAndVpn);
		}else if(event.isIsDropFlow() && event.isIsMaxEvent()){
			initMaxOutEvent(event);
			discardMaxCpuAdnVpns.add(cpuAndVpn);
		}else if(!event.isIsDropFlow() && event.isIsMaxEvent()){
			initMaxInEvent(event);
			inMaxCpuAndVpns.add(cpuAndVpn);
		}else{
			initInEvent(event);
			inCpuAndVpns.add(cpuAndVpn);
		}
	}

	private void initMaxForwardEvent(T event){
		maxForward = (T) event.getCopyEvent();
		maxForward.setMaxEvent(true);
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		maxForward.merge(temp);
	}
	
	private void initInEvent(T event) {
		in = (T) event.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		in.merge(temp);
        // Creating in or drop registers the event with the seventy-second flow counter; later
        // merges and max slots do not.
        MBeanResourceFactory.FLOW_MESSAGE_70SEC.addIpNum(event);
	}

	private void initOutEvent(T event) {
		discard = (T) event.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		discard.merge(temp);
		MBeanResourceFactory.FLOW_MESSAGE_70SEC.addIpNum(event);
	}

	private void initMaxInEvent(T event) {
		maxIn = (T) event.getCopyEvent();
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

		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(), event.getVpnIndex());

		if (discard == null) {
			initOutEvent(event);
		} else {
			// The time difference is divided by 1000 with integer division. A difference of 2999
			// gives 2 and fails the check, while 3000 gives 3 and merges without changing the
			// identifier.
			if (discardCpuAndVpns.contains(cpuAndVpn) && (event.getTime() - discard.getTime()) / 1000 > 2) {
				discard.merge(temp);
				// Returning skips the set add below, which is harmless here because the pair is
				// already in the set.
				return;
			}
			// merge only events not already merged under the same sequence number
			if (discard.getUsSeqNum() == 0 || discard.getUsSeqNum() != event.getUsSeqNum()) {
				// When both sequence numbers are equal and non-zero, the event is skipped
				// entirely, but its pair is still recorded below.
				discard.merge(temp);

				discard.setIdentifer(event.getIdentifierCopy());
			}
		}
		// The pair is recorded on every path that reaches here: first event, merged event and
		// skipped event alike.
		discardCpuAndVpns.add(cpuAndVpn);
	}

	private void addMaxDropEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(), event.getVpnIndex());	
		
		if (maxDiscard == null)
			initMaxOutEvent(event);
		else {
			// For max drop, the time-gap path applies max() while the sequence-number path below
			// calls merge.
			if(discardMaxCpuAdnVpns.contains(cpuAndVpn) && (event.getTime() - maxDiscard.getTime()) / 1000 > ONE_LOG_TIME_RANGE){
				maxDiscard.max(event);
				return;
			}
			if (maxDiscard.getUsSeqNum() == 0
					|| maxDiscard.getUsSeqNum() != event.getUsSeqNum()) {
				maxDiscard.merge(temp);

				maxDiscard.setIdentifer(event.getIdentifierCopy());
			}
		}
		discardMaxCpuAdnVpns.add(cpuAndVpn);
	}

	private void addInEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(), event.getVpnIndex());
		
		// A new SimpleDateFormat is built for each log line, formatting the current wall-clock
		// time rather than the event time.
		LOGGER.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()) + " enter addInEvent");
		if (in == null){
			initInEvent(event);
			LOGGER.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()) + ", initInEvent.in:" + in.getIdentifier().toString());
		}
		else {
			if(inCpuAndVpns.contains(cpuAndVpn) && (event.getTime() - in.getTime()) / 1000 > ONE_LOG_TIME_RANGE){
				in.merge(temp);
				// Only this path feeds inCount, which later sets the divisor in average().
				inCount++;
				return;
			}
			// merge only events not already merged under the same sequence number
			if (in.getUsSeqNum() == 0 || in.getUsSeqNum() != event.getUsSeqNum()) {
				LOGGER.info(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()) + ", in.merge. in:" + in.getIdentifier().toString() + ",event:" + event.getIdentifier().toString());
				in.merge(temp);
				in.setIdentifer(event.getIdentifierCopy());
			}
		}
		inCpuAndVpns.add(cpuAndVpn);
	}

	private void addMaxInEvent(T event) {
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(), event.getVpnIndex());

		if (maxIn == null)
			initMaxInEvent(event);
		else {
			if(inMaxCpuAndVpns.contains(cpuAndVpn) && (event.getTime() - maxIn.getTime()) / 1000 > ONE_LOG_TIME_RANGE){
				maxIn.max(event);
				return;
			}
			else {
				// merge only events not already merged under the same sequence number
				if (maxIn.getUsSeqNum() == 0
						|| maxIn.getUsSeqNum() != event.getUsSeqNum()) {
					maxIn.merge(temp);
	
					maxIn.setIdentifer(event.getIdentifierCopy());
				}
			}
		}
		// The pair is added even when the sequence number matched and nothing was merged.
		inMaxCpuAndVpns.add(cpuAndVpn);
	}

	public void addEvent(T event) {
		if (event.isIsForwardFlow() && event.isIsMaxEvent()) {
			addMaxForwardEvent(event);
		} else if (event.isIsDropFlow() && !event.isIsMaxEvent()) {
			addDropEvent(event);
		} else if (event.isIsDropFlow() && event.isIsMaxEvent()) {
			addMaxDropEvent(event);
		} else if (!event.isIsDropFlow() && event.isIsMaxEvent()) {
			addMaxInEvent(event);
		} else {
			addInEvent(event);
		}
	}

	private void addMaxForwardEvent(T event){
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);
		
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(), event.getVpnIndex());
		
		if (maxForward == null){
			initMaxForwardEvent(event);
		}
		else {
			// Same gap rule as the other slots. On the sequence-number path below, maxForward
			// keeps its identifier.
			if(maxForwardCpuAndVpns.contains(cpuAndVpn) && (event.getTime() - maxForward.getTime()) / 1000 > ONE_LOG_TIME_RANGE){
				maxForward.max(event);
				return;
			}
			if (maxForward.getUsSeqNum() == 0
					|| maxForward.getUsSeqNum() != event.getUsSeqNum()) {
				maxForward.merge(temp);
			}
		}
		maxForwardCpuAndVpns.add(cpuAndVpn);
		
	}
	
	public List<T> sumEvents() {
		boolean clearSum = false;

		// With no in slot, every other slot is cleared and nothing is returned. The pair sets and
		// inCount keep their contents across calls.
		if (in == null) {
			discard = null;
			maxIn = null;
			maxDiscard = null;
			maxForward = null;
			return new ArrayList<T>();
		}

		// Averaging first means the comparisons below see averaged sums.
		average();

		if (null == maxIn || !maxIn.isValid())
			initMaxInEvent(in);

		// If any one of the three checks holds, the whole window is dropped, not just the
		// offending slot.
		if (null != discard && in.isLess(discard)) {
			LOGGER.error("I drop a packet casue in isless discard, in="
					+ in.toString() + "; discard=" + discard.toString());
			clearSum = true;
		}

		if (null != maxDiscard && maxIn.isLess(maxDiscard)) {
			LOGGER.error("I drop a packet casue maxIn isless maxDiscard, maxIn="
					+ maxIn.toString() + "; maxDiscard=" + maxDiscard.toString());
			clearSum = true;
		}

		if (null != maxForward && maxIn.isLess(maxForward)) {
			LOGGER.error("I drop a packet casue maxIn isless maxForward, maxIn="
					+ maxIn.toString() + "; maxForward=" + maxForward.toString());
			clearSum = true;
		}

		if (clearSum) {
			// All slots become null, so the next addEvent recreates them from scratch.
			discard = null;
			in = null;
			maxIn = null;
			maxDiscard = null;
			maxForward = null;
			return new ArrayList<T>();
		}
				
		List<T> result = new ArrayList<T>();
		// Order is in, maxIn, then drop and max drop, then max forward.
		result.add(in);
		result.add(maxIn);

		if (null != discard) {
			result.add(discard);
			if (null == maxDiscard || !maxDiscard.isValid())
				initMaxOutEvent(discard);
			result.add(maxDiscard);
		} else if (maxDiscard != null && maxDiscard.isDeviceEvent()) {
			result.add(maxDiscard);
		}

		if (null != maxDiscard && null != maxIn)
			maxIn.max(maxDiscard);

		if (null != maxForward) {
			result.add(maxForward);
		}

		return result;
	}

	public void average() {
		
		// The divisor is at least 2. If inCount is 0, nothing is averaged; if it is 1 or 2, the
		// divisor is 2; if it is 5, the divisor is 5. Drop uses the same divisor as in.
		int count = ONE_LOG_TIME_RANGE;
		
		if(inCount != 0){
			if(inCount > ONE_LOG_TIME_RANGE){
				count = inCount;
			}
			if (in != null)
				in.average(count);
			if (discard != null)
				discard.average(count);
		}
	}

}
