/*
 * Turns raw OriginalExceptionEvents into AttackTypeEvents keyed by attack type and identifier, and
 * feeds each into a SumCycEvent that rolls up every 64 seconds. Once period milliseconds have
 * passed, it emits the collected results. handel works in a fixed order. First it closes a
 * 64-second cycle if one is due. Then, if the period is up, it takes each entry's getInEvent,
 * keeps the valid ones, resets the entries and drops those that can be destroyed. It stamps the
 * kept events with lastTime, creates them and passes them to follow-on handlers. Only then does it
 * add the new batch, so that batch counts toward the next period. An OutOfMemoryError clears all
 * state.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.OriginalExceptionEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 类说明：用来将IP进行汇聚，按IP进行异常事件合并。
 * 
 */
public class IpAttackTypeOriginalHandler extends
		EventHandler<OriginalExceptionEvent, AttackTypeEvent> {
	/**
	 * Measured in seconds, because it is compared against currentTimeMillis divided by 1000.
	 */
	private static final long CYC = 64;
	private long lastTime;// 最近一次发送数据的本地时间
	/**
	 * Measured in milliseconds, because isTimeToMerge compares it with a currentTimeMillis
	 * difference.
	 */
	private final int period;// 发送数据的间隔
	// 上次按周期汇总的时间（秒）
	private long lastCycTime;

	private Map<Type, SumCycEvent<AttackTypeEvent>> ipEventMaps = new HashMap<Type, SumCycEvent<AttackTypeEvent>>();

	public IpAttackTypeOriginalHandler(int period) {
		this.period = period;
		refreshLastTime();
		super.setLogger(LogManager.getInstance().getAttackLog());
		lastCycTime = System.currentTimeMillis() / 1000;
	}

	protected boolean isTimeToSumOnCyc() {
		return System.currentTimeMillis() / 1000 - lastCycTime >= CYC;

	}

	protected void sumOnOneCyc() {
		for (Map.Entry<Type, SumCycEvent<AttackTypeEvent>> entry : ipEventMaps
				.entrySet()) {
			entry.getValue().sumOnOneCyc();
		}

	}

	@Override
	public void handel(List<OriginalExceptionEvent> events) {
		try {
			// 先判断是否到了64秒的汇总周期
			if (isTimeToSumOnCyc()) {
				// The cycle start is set to the current time rather than advanced by 64, so each
				// cycle is timed from when handel notices that the previous one is due.
				lastCycTime = System.currentTimeMillis() / 1000;
				sumOnOneCyc();
			}
			if (isTimeToMerge()) {
				List<AttackTypeEvent> list = new ArrayList<AttackTypeEvent>();
				List<Type> remove = new ArrayList<Type>();
				for (Map.Entry<Type, SumCycEvent<AttackTypeEvent>> entry : ipEventMaps
						.entrySet()) {
					AttackTypeEvent t = entry.getValue().getInEvent();
					if ((null != t) && t.isValid()) {
						// The identifier is switched with setZoneIpType only on events that are
						// about to be emitted.
						t.getIdentifier().setZoneIpType();
						list.add(t);
					}
					// Every entry is reset, whether or not it produced a valid event.
					entry.getValue().reset();
					if (entry.getValue().isCanDestroy()) {
						remove.add(entry.getKey());
					}
				}
				// 去除可销毁的元素，否则会占用内存
				for (Type type : remove) {
					ipEventMaps.remove(type);
				}

				// This runs before refreshLastTime, so the emitted events carry the lastTime of
				// the period that just ended.
				refreshLogTime(list);
				refreshLastTime();
				EventUtil.createEvents(list);
				notifyFollowHandlers(list);
			}
			// The new batch is added only after emission, so its events first appear in the next
			// period's output.
			handelEvents(events);
		} catch (OutOfMemoryError error) {
			ipEventMaps.clear();
			logger.error("out of memory ,then I clear the  data");
		}
	}

	@Override
	protected List<AttackTypeEvent> handelEvents(
			List<OriginalExceptionEvent> events) {
		for (OriginalExceptionEvent event : events) {
			AttackTypeEvent e = new AttackTypeEvent(event.getIdentifierCopy(), event.getAttackType());
			e.setDropPackets(event.getDropPkgs());
			e.setDropBytes(event.getDropKbits());
			e.setDropPps(event.getAttackPeakPpsOrQps());
			e.setDropKbps(event.getAttackPeakKbps());
			e.setIpAttackPeakKbps(event.getIpAttackPeakKbps());
			e.setIpAttackPeakPps(event.getIpAttackPeakPps());
			e.setIpInPeakKbps(event.getIpInPeakKbps());
			e.setIpInPeakPps(event.getIpInPeakPps());
			e.setTcpCurConnNum(event.getTcpCurConnNum());
			e.setTcpNewConnNum(event.getTcpNewConnNum());
			e.setPortData(event.getPortData());
			e.setPorts(event.getPorts());
			Type type = new IpType(e.getAttackType(), e.getIdentifier(), false);
			if (ipEventMaps.containsKey(type)) {
				ipEventMaps.get(type).addEvent(e);
			} else {
				// A key seen for the first time gets a new SumCycEvent seeded with this event.
				ipEventMaps.put(type, new SumCycEvent<AttackTypeEvent>(e));
			}
		}
		// The result is always empty. Output reaches follow-on handlers only through
		// notifyFollowHandlers in handel.
		return new ArrayList<AttackTypeEvent>();
	}

	public Map<Type, SumCycEvent<AttackTypeEvent>> getIpEventMaps() {
		return ipEventMaps;
	}

	private boolean isTimeToMerge() {
		return System.currentTimeMillis() - lastTime >= period;
	}

	private void refreshLastTime() {
		lastTime = EventUtil.getIntegralTime(period);
	}

	private void refreshLogTime(List<AttackTypeEvent> eventsAfterMergeByIp) {
		for (AttackTypeEvent event : eventsAfterMergeByIp) {
			event.setLogTime(lastTime);
		}
	}

}
