/*
 * Sums attack-type events into an hourly cache and releases them once an hour. handelEvents merges
 * each non-empty batch into attackTypeEventCache through sumEvents, keyed by a BizType built from
 * the event's attack type and the event. Once an hour has passed since previousTime, doHourTask
 * marks each cached event as hourly and averages it. It then stamps the event with the hour start,
 * passes the list to EventUtil.createEvents and empties the cache. handelEvents always returns an
 * empty list.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneAttackTypeHandler extends EventHandler<AttackTypeEvent, AttackTypeEvent>{

	/**
	 * Divisor given to average in doHourTask; 60 / 5 evaluates to 12.
	 */
	private static final int COUNT_MERGE_ZONE = 60 / 5;

	/**
	 * Start of the current hour in milliseconds, set by refreshTime; doHourTask also uses it as
	 * the logTime of the events it releases.
	 */
	private long previousTime;

	private Map<Type, AttackTypeEvent> attackTypeEventCache = new HashMap<Type, AttackTypeEvent>();

    @Override
    public List<AttackTypeEvent> debugEvents(List<AttackTypeEvent> events) {

        return events;
    }

	public ZoneAttackTypeHandler() {
		super.setLogger(LogManager.getInstance().getHourTaskLog());

		refreshTime();
	}

	/**
	 * Truncates the current time to the hour, so 14:37:22.500 becomes 14:00:00.000.
	 */
	private void refreshTime() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		previousTime = cal.getTimeInMillis();
	}

	@Override
	protected List<AttackTypeEvent> handelEvents(List<AttackTypeEvent> events) {
		if (!events.isEmpty()) {
			try{
				sumEvents(events);
			}catch(OutOfMemoryError e){
				// The whole hour's accumulation is dropped, so that hour's output loses everything
				// gathered before the error.
				attackTypeEventCache.clear();
				logger.error("out of memory ,then I clear the hour cache data");
			}
			
		}

		// Runs for empty batches too, so the hour closes on the first call after the boundary.
		// With previousTime 14:00 and a call at 15:00:03, the 14:00 events are released and
		// previousTime becomes 15:00.
		if (System.currentTimeMillis() - previousTime >= 60 * 60 * 1000) {

			this.doHourTask();
			refreshTime();
		}

		return new ArrayList<AttackTypeEvent>();
	}

	public void doHourTask() {
		List<AttackTypeEvent> list = new ArrayList<AttackTypeEvent>();

		// An empty cache releases nothing.
		if (!attackTypeEventCache.isEmpty()) {
			for (AttackTypeEvent each : attackTypeEventCache.values()) {
				each.setHourEvent(true);
				
				each.average(COUNT_MERGE_ZONE);
				list.add(each);
			}

			attackTypeEventCache.clear();

			// Runs before refreshTime, so the events are stamped with the start of the hour being
			// closed.
			refreshLogTime(list);
			EventUtil.createEvents(list);
		}
	}

	private void refreshLogTime(List<AttackTypeEvent> eventsAfterMergeByIp) {
		for (AttackTypeEvent event : eventsAfterMergeByIp) {
			event.setLogTime(previousTime);
		}
	}

	private Map<Type, List<AttackTypeEvent>> groupEvents(List<AttackTypeEvent> events) {
		Map<Type, List<AttackTypeEvent>> map = new HashMap<Type, List<AttackTypeEvent>>();

		for (AttackTypeEvent e : events) {
			Type type = new BizType(e.getAttackType(), e);
			if (map.containsKey(type)) {
				map.get(type).add(e);
			} else {
				List<AttackTypeEvent> array = new ArrayList<AttackTypeEvent>();
				array.add(e);
				map.put(type, array);
			}
		}

		return map;
	}

	/**
	 * An existing cache entry merges the new group. Otherwise the cached entry is a new event
	 * built from the first event's identifier copy and attack type, never one of the incoming
	 * objects.
	 */
	public void sumEvents(List<AttackTypeEvent> events) {
		Map<Type, List<AttackTypeEvent>> groupsByIp = this.groupEvents(events);

		for (Map.Entry<Type, List<AttackTypeEvent>> entry : groupsByIp.entrySet()) {
			List<AttackTypeEvent> sameTypeEvents = entry.getValue();

			if (!sameTypeEvents.isEmpty()) {
				if (attackTypeEventCache.containsKey(entry.getKey())) {
					attackTypeEventCache.get(entry.getKey()).merge(sameTypeEvents);
				} else {
					AttackTypeEvent first = sameTypeEvents.get(0);
					AttackTypeEvent event = new AttackTypeEvent(first.getIdentifierCopy(), first.getAttackType());
					event.merge(sameTypeEvents);
					attackTypeEventCache.put(entry.getKey(), event);
				}
			}
		}
	}

}
