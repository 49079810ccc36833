/*
 * Accumulates events over cycles. Within one cycle, each cpu/vpn pair is merged only once.
 * sumOnOneCyc closes a cycle and folds it into a running sum, and getInEvent averages that sum
 * over the number of non-empty cycles. The calls go addEvent during a cycle, sumOnOneCyc at its
 * end, getInEvent to read and reset to start over.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.Event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * cpu and vpn维度的事件累加模型
 * 在某一个cyc周期内，不同的cpu和vpn的事件会累加在一起，相同的cpu和vpn只累加一次。
 * @param <T> 事件类型
 */
public class SumCycEvent<T extends Event> {
	/**
	 * 多个cyc累加后的事件
	 */
	private T inSum;
	
	/**
	 * 1cyc累加后的事件
	 */
	private T in;

	/**
	 * 累加的cyc数量
	 */
	private int count = 0;
	
	/**
	 * 当前cyc内已经累加过的cpu和vpn组合
	 */
	private Set<CpuAndVpnType> inCpusAndVpns = new HashSet<CpuAndVpnType>();


	/**
	 * The first event is stored directly as the current cycle's event, and its pair is marked as
	 * seen.
	 */
	public SumCycEvent(T t){
		this.in = t;
		inCpusAndVpns.add(new CpuAndVpnType(t.getCpu(), t.getVpnIndex()));
	}

	@SuppressWarnings("unchecked")
	private void initInEvent(T t){
		// Builds the cycle event from t.getCopyEvent() and then merges t into it.
		this.in = (T)t.getCopyEvent();
		List<T> temp = new ArrayList<T>(1);
		temp.add(t);
		this.in.merge(temp);
	}

	/**
	 * 根据cpu和vpn将属于同一个cpu和vpn的事件进行累加。
	 * 
	 * @param event 输入的事件
	 */
	public void addEvent(T event){
		CpuAndVpnType cpuAndVpn = new CpuAndVpnType(event.getCpu(), event.getVpnIndex());
		// A pair already seen in this cycle adds nothing, except drop packets and bytes when both
		// the event and the cycle event are AttackTypeEvent.
		if(inCpusAndVpns.contains(cpuAndVpn)){
			if(event instanceof AttackTypeEvent && null != in && in instanceof AttackTypeEvent) {
				((AttackTypeEvent)this.in).mergeDropPackets((AttackTypeEvent)event);
				((AttackTypeEvent)this.in).mergeDropBytes((AttackTypeEvent)event);
			}
			return;
		}
		List<T> temp = new ArrayList<T>(1);
		temp.add(event);

		if(this.in == null){
			this.initInEvent(event);
		}else{
			this.in.merge(temp);
			// After each merge, the cycle event takes a copy of the newest event's identifier.
			this.in.setIdentifer(event.getIdentifierCopy());
		}
		inCpusAndVpns.add(cpuAndVpn);
	}
	
	public void sumOnOneCyc() {
		inCpusAndVpns.clear();
		// Only cycles that had data are counted; three cycles with data and one empty cycle give
		// count 3.
		if(in != null) {
			count++;
		}
		if(null != in) {
			if(inSum == null) {
				inSum = in;
			}else {
				List<T> temp = new ArrayList<T>(1);
				temp.add(in);
				inSum.merge(temp);
			}
			in = null;
		}
	}
	
	public T getInEvent() {
		if(null == inSum) {
			return null;
		}
		// Example: with count 3, the merged sum is averaged by 3 before it is returned.
		if(count > 1) {
			inSum.average(count);
		}
		return inSum;
	}
	
	public void reset() {
		count = 0;
		inSum = null;
	}
	
	public boolean isCanDestroy() {
		return in == null;
	}
}
