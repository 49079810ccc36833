/*
 * Merges each batch of attack-type events, with no time window, into one zone-level event per
 * BizType group. handelEvents groups the batch with groupEvents and merges each group through
 * mergeEvent. It passes the results to EventUtil.createEvents and returns the same list.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneAttackTypeOriginalHandler extends EventHandler<AttackTypeEvent, AttackTypeEvent> {

	public ZoneAttackTypeOriginalHandler() {
		super.setLogger(LogManager.getInstance().getAttackLog());
	}

	@Override
	protected List<AttackTypeEvent> handelEvents(List<AttackTypeEvent> events) {
		Map<Type, List<AttackTypeEvent>> zones = groupEvents(events);

		List<AttackTypeEvent> zoneEvents = new ArrayList<AttackTypeEvent>();
		for (Map.Entry<Type, List<AttackTypeEvent>> entry : zones.entrySet()) {
			zoneEvents.add(mergeEvent(entry.getValue()));
		}

		EventUtil.createEvents(zoneEvents);

		return zoneEvents;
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
	 * The group is never empty, because groupEvents creates a list only while adding an event to
	 * it. setZoneType is applied to the identifier returned by getIdentifierCopy, not to the first
	 * event itself. The new event then merges every event in the group.
	 */
	private AttackTypeEvent mergeEvent(List<AttackTypeEvent> sameTypeEvents) {

		AttackTypeEvent first = sameTypeEvents.get(0);
		EventIdentifier identifier = first.getIdentifierCopy();
		identifier.setZoneType();
		AttackTypeEvent event = new AttackTypeEvent(identifier, first.getAttackType());

		event.merge(sameTypeEvents);
		return event;
	}

}
