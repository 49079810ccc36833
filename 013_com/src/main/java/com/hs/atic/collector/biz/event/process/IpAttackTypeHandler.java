/*
 * Accumulates attack-type events per identifier and attack type. Once an hour has passed, it emits
 * one averaged event per key through EventUtil.createEvents. handelEvents merges each batch into
 * the cache, then checks whether an hour has passed since previousTime, the top of the hour
 * recorded at construction or at the last flush. It always returns an empty list, so its output
 * goes out only through createEvents.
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

public class IpAttackTypeHandler extends EventHandler<AttackTypeEvent, AttackTypeEvent> {
	/** 每小时求平均时使用的除数 */
	private static final int COUNT = 12;
	private long previousTime;
	//ip type的缓存
	private Map<Type, AttackTypeEvent> attackTypeEventCache = new HashMap<Type, AttackTypeEvent>();

	public IpAttackTypeHandler() {
		super.setLogger(LogManager.getInstance().getHourTaskLog());
		refreshTime();
	}

	/**
	 * Truncates the current local time to the start of its hour. For example, 14:37:12.500 becomes
	 * 14:00:00.000.
	 */
	private void refreshTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		previousTime = calendar.getTimeInMillis();
	}

	@Override
	protected List<AttackTypeEvent> handelEvents(List<AttackTypeEvent> events) {
		if (!events.isEmpty()) {
			try {
				sumEvents(events);
			} catch (OutOfMemoryError error) {
				attackTypeEventCache.clear();
				logger.error("out of memory ,then I clear the hour cache data");
			}
		}
		// Because previousTime is an hour start, a previousTime of 14:00 makes the first call at
		// or after 15:00 flush the cache. refreshTime then moves previousTime to the current hour.
		if (System.currentTimeMillis() - previousTime >= 1 * 3600 * 1000) {
			doHourTask();
			refreshTime();
		}
		return new ArrayList<AttackTypeEvent>();
	}

	/**
	 * Calling this directly does not move previousTime, so the next automatic flush keeps its
	 * original schedule.
	 */
	public void doHourTask() {
		List<AttackTypeEvent> list = new ArrayList<AttackTypeEvent>();
		if (!attackTypeEventCache.isEmpty()) {
			for (AttackTypeEvent each : attackTypeEventCache.values()) {
				each.setHourEvent(true);
				each.average(COUNT);
				list.add(each);
			}
			// 清除缓存
			attackTypeEventCache.clear();
			// Runs before refreshTime, so the emitted events are stamped with the start of the
			// hour they cover.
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
		// 按ip和攻击类型分组
		for (AttackTypeEvent e : events) {
			// Keys by attack type together with the event's identifier, so events sharing both
			// fall into one group.
			Type type = new IpType(e.getAttackType(), e.getIdentifier());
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
	 * 和缓存的事件进行merge操作，更新缓存
	 * 
	 * @param events
	 */
	public void sumEvents(List<AttackTypeEvent> events) {
		Map<Type, List<AttackTypeEvent>> groupsByIp = groupEvents(events);
		for (Map.Entry<Type, List<AttackTypeEvent>> entry : groupsByIp.entrySet()) {
			List<AttackTypeEvent> sameTypeEvents = entry.getValue();
			if (!sameTypeEvents.isEmpty()) {
				// An existing key merges the group into its cached event. A new key creates an
				// event from the first event's identifier copy and attack type, then merges the
				// whole group, first event included.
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

	public Map<Type, AttackTypeEvent> getAttackTypeEventCache() {
		return attackTypeEventCache;
	}

}
