/*
 * Sums flow events into per-slot totals and periodically emits merged inbound and outbound events
 * to the handlers that follow. Each call to handelEvents first runs the 64-second cycle step on
 * every accumulator when it is due. Once period has elapsed since the last aligned boundary, it
 * collects the valid in and out events, resets the accumulators, drops those that can be
 * destroyed, back-dates their log time and notifies followers. Only after that are the incoming
 * events folded into ipEventMaps, the state these steps share.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.OtherBizFlowEvent;
import com.hs.atic.collector.entity.event.SlotTotalFlowEvent;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.UdpBizFlowEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlotSumHandler<T extends Event> extends
		EventHandler<T, T> {

	/**
	 * Entries are created in sumEvents and removed in handelEvents when isCanDestroy is true after
	 * a reset; the whole map is cleared on OutOfMemoryError.
	 */
	protected Map<Type, SlotFlowCycEvent<T>> ipEventMaps = new HashMap<Type, SlotFlowCycEvent<T>>();

	private final int period;

	/**
	 * An aligned boundary from EventUtil.getIntegralTime, compared against
	 * System.currentTimeMillis, unlike lastCycTime, which is in seconds.
	 */
	private long lastTime;

	private long lastCycTime;

	private static final long CYC = 64;

	public SlotSumHandler(int time) {
		this.period = time;
		refreshLastTime();
		lastCycTime = System.currentTimeMillis()/1000;
		super.setLogger(LogManager.getInstance().getFlowLog());
	}

	private void refreshLastTime() {
		lastTime = EventUtil.getIntegralTime(period);
	}

	/**
	 * For example, with lastCycTime 1000 this returns false at second 1063 and true at 1064; the
	 * caller must move lastCycTime forward itself.
	 */
	protected boolean isTimeToSumOnCyc() {
		if(System.currentTimeMillis()/1000 - lastCycTime >= CYC) {
			return true;
		}
		return false;
	}

	@Override
	protected List<T> debugEvents(List<T> events) {
		List<T> debugEvents = new ArrayList<T>();
		for(T event:events){
			// Only zone events that are not destination-zone, not max events, not IP-location and
			// not from device type name "NFA" are kept.
			if(!event.getIdentifier().isDesZone() 
					&& !event.isIsMaxEvent() 
					&& !event.getIdentifier().isIpLocation()
					&& !"NFA".equals(event.getIdentifier().getDeviceTypeName())
					&& event.isZoneEvent()
					) {
				debugEvents.add(event);
			}
		}
		
		return debugEvents;
	}
	/**
	 * 流速流量 统计
	 */
	protected List<T> sumEvents(List<T> events) {
		// Events not flagged isNeedSum are ignored, and the returned list is always empty, so
		// totals leave only through handelEvents. The merge checks are separate ifs, so an event
		// matching several types is merged once per type.
		for(T t : events){
			if(t.isNeedSum()){
			// The identifier constructor leaves the base type null and isDrop false, so the key is
			// device IP, device type, slot and direction.
			Type type = new SlotType(t.getIdentifier());
			SlotTotalFlowEvent slotEvent = new SlotTotalFlowEvent(t.getIdentifierCopy(),t.isIsDropFlow());
			if(t instanceof InFlowEvent){
				slotEvent.mergeInFlowEvent((InFlowEvent)t);
			}
			if(t instanceof DiscardFlowEvent){
				slotEvent.mergeDiscardFlowEvent((DiscardFlowEvent) t);
			}
			if(t instanceof TcpBizFlowEvent){
				slotEvent.mergeTcpBizFlowEvent((TcpBizFlowEvent) t);
			}
			if (t instanceof UdpBizFlowEvent) {
				slotEvent.mergeUdpBizFlowEvent((UdpBizFlowEvent) t);
			}
			if (t instanceof OtherBizFlowEvent) {
				slotEvent.mergeOtherBizFlowEvent((OtherBizFlowEvent) t);
			}
			if (ipEventMaps.containsKey(type)) {
				SlotFlowCycEvent<T> temp = ipEventMaps.get(type);
				temp.addEvent((T) slotEvent);
			} else {
				ipEventMaps.put(type, new SlotFlowCycEvent<T>((T) slotEvent));
			}
			}
		}
		return new ArrayList<T>();
	}

	protected void sumOnOneCyc() {
		for (Map.Entry<Type, SlotFlowCycEvent<T>> entry : ipEventMaps.entrySet()) {
			entry.getValue().sumOnOneCyc();
		}
	}

	/**
	 * For example, with period 60000 and lastTime 1,200,000, merging starts once the clock reaches
	 * 1,260,000.
	 */
	private boolean isTimeToMerge() {
		return System.currentTimeMillis() - lastTime >= period;
	}

	@Override
	protected List<T> handelEvents(List<T> events) {
		try {
			// 按周期统计
			if (isTimeToSumOnCyc()) {
				// The timestamp is reset before summing, so the next cycle is measured from this
				// call.
				lastCycTime = System.currentTimeMillis()/1000;
				sumOnOneCyc();
			}
			// 合并统计
			if (isTimeToMerge()) {
				List<T> mergedEvents = new ArrayList<T>();
				List<Type> removeList = new ArrayList<Type>();
				T event = null;
				for (Map.Entry<Type, SlotFlowCycEvent<T>> entry : ipEventMaps.entrySet()) {
					event = entry.getValue().getInEvent();
					// In and out events are read separately; either one is skipped when null or
					// not valid.
					if (null != event && event.isValid()) {
						event.getIdentifier().setSlotType();
						mergedEvents.add(event);
					}
					event = entry.getValue().getOutEvent();
					if (null != event && event.isValid()) {
						event.getIdentifier().setSlotType();
						mergedEvents.add(event);
					}
					// The reset follows the reads, and isCanDestroy is checked after the reset.
					entry.getValue().reset();
					if (entry.getValue().isCanDestroy()) {
						removeList.add(entry.getKey());
					}
				}
				// Keys are removed in a second loop because removing during the entrySet iteration
				// would throw ConcurrentModificationException.
				for (Type type : removeList) {
					ipEventMaps.remove(type);
				}
				refreshLastTime();
				refreshLogTime(mergedEvents); // 对于一些事件而言，20：01：59分秒事件应存入20：00中去
				EventUtil.createEvents(mergedEvents);
				notifyFollowHandlers(mergedEvents);
			}
			// Incoming events are summed after any merge, so they count toward the next period.
			sumEvents(events);
		} catch (final OutOfMemoryError e) {
			ipEventMaps.clear();
			logger.error("out of memory ,then I clear the  data");
		}
		return new ArrayList<T>();
	}

	protected void refreshLogTime(List<T> eventsAfterMergeByIp) {
		// The result is the current aligned boundary minus one period; for example, boundary
		// 1,200,000 with period 60000 gives 1,140,000.
		long time = EventUtil.getIntegralTime(period);
		time -= period;
		for (T event : eventsAfterMergeByIp) {
			event.setLogTime(time);
		}
	}

}
