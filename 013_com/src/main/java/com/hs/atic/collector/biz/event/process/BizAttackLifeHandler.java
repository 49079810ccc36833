/*
 * Rolls IP-level attack changes up into a cache of business-level attack events keyed by BizType.
 * handelEvents takes the change part of each incoming ChangeEvent and groups the changes by
 * business with EventUtil.groupEventsByBiz. For each group it fetches or creates the cached
 * BizAttackEvent, sums the group into it and emits a ChangeEvent that pairs the cached event with
 * the sum result. Entries that report isNormal after summing are evicted, so the next attack on
 * that business starts a new record. The cache is seeded through init or setZoneAttackRecords.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.BizAttackEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BizAttackLifeHandler extends EventHandler<ChangeEvent<IpAttackEvent>, ChangeEvent<BizAttackEvent>> {

	private Map<Type, BizAttackEvent> bizAttackRecords = new HashMap<Type, BizAttackEvent>();

	public BizAttackLifeHandler() {
		super.setLogger(LogManager.getInstance().getAttackLog());
	}

	public Map<Type, BizAttackEvent> getBizAttackRecords() {
		return bizAttackRecords;
	}

	/**
	 * fills the cache with the given events, keyed by their biz type
	 * 
	 * @param events
	 */
	public void init(List<BizAttackEvent> events) {
		for (BizAttackEvent event : events) {
			// A key built from the identifier alone has no event type, so it matches on device IP,
			// device type, zone, business id, direction and flags.
			Type type = new BizType(event.getIdentifier());
			bizAttackRecords.put(type, event);
		}
		logger.info("init ok, cache data are " + bizAttackRecords);
	}

	/**
	 * Replaces the whole cache with the caller's map object instead of copying entries into it.
	 */
	public void setZoneAttackRecords(Map<Type, BizAttackEvent> bizAttack) {
		this.bizAttackRecords = bizAttack;
	}

	private List<ChangeEvent<BizAttackEvent>> updateBizAttackCache(Map<Type, List<IpAttackEvent>> eventsAfterMergeByBiz) {

		if (logger.isDebugEnabled())
			logger.debug(" before update zoneAttack  events :cache is  " + LogManager.NEXT_LINE + this.bizAttackRecords); //$NON-NLS-1$
		logger.info(" before update zoneAttack events ,size is " + this.bizAttackRecords.size()); //$NON-NLS-1$

		List<ChangeEvent<BizAttackEvent>> changedEvents = new ArrayList<ChangeEvent<BizAttackEvent>>();
		for (Map.Entry<Type, List<IpAttackEvent>> entry : eventsAfterMergeByBiz.entrySet()) {
			Type type = entry.getKey();
			List<IpAttackEvent> values = entry.getValue();

			// Relies on every group holding at least one event; the first event's identifier copy
			// seeds a record that is not cached yet.
			BizAttackEvent biz = getIpAttackEventByType(type, values.get(0).getIdentifierCopy());
			BizAttackEvent changeEvent = (BizAttackEvent) biz.sumElement(values);
			@SuppressWarnings("unchecked")
			ChangeEvent<BizAttackEvent> changed = new ChangeEvent<BizAttackEvent>(biz, changeEvent);
			// Eviction checks the cached event after the sum, not the returned change; the emitted
			// ChangeEvent still references the evicted record.
			if (biz.isNormal()) {
				bizAttackRecords.remove(type);
			}

			changedEvents.add(changed);
		}

		if (logger.isDebugEnabled())
			logger.debug(" after update zoneAttack  events :cache is  " + LogManager.NEXT_LINE + this.bizAttackRecords); //$NON-NLS-1$
		logger.info(" after update zoneAttack events ,size is " + this.bizAttackRecords.size()); //$NON-NLS-1$

		return changedEvents;
	}

	@Override
	protected List<ChangeEvent<BizAttackEvent>> handelEvents(List<ChangeEvent<IpAttackEvent>> events) {
		List<ChangeEvent<BizAttackEvent>> changedEvents = new ArrayList<ChangeEvent<BizAttackEvent>>();
		// An empty input returns an empty list without touching the cache or logging.
		if (!events.isEmpty()) {
			List<IpAttackEvent> ipattacks = new ArrayList<IpAttackEvent>();
			for (ChangeEvent<IpAttackEvent> each : events) {
				ipattacks.add((IpAttackEvent) each.getChange());
			}
			Map<Type, List<IpAttackEvent>> groups = EventUtil.groupEventsByBiz(ipattacks);
			changedEvents = updateBizAttackCache(groups);
		}

		return changedEvents;
	}

	/**
	 * Returns the cached business event, or creates one from the identifier and stores it under
	 * the key first, so later groups with an equal key share it.
	 */
	private BizAttackEvent getIpAttackEventByType(Type key, EventIdentifier identifier) {
		if (bizAttackRecords.containsKey(key)) {
			return bizAttackRecords.get(key);
		} else {
			BizAttackEvent event = new BizAttackEvent(identifier);
			bizAttackRecords.put(key, event);
			return event;
		}
	}

}
