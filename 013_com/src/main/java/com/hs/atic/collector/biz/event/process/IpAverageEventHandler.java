/*
 * Picks zone-IP events that are neither destination-zone nor IP-location events and passes each
 * batch whole to EventUtil.createEvents, logging through the flow log that IpFlowEventHandler
 * installs.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.util.EventUtil;

import java.util.ArrayList;
import java.util.List;

public class IpAverageEventHandler<T extends Event> extends IpFlowEventHandler<T> {

	@Override
	protected  List<T> debugEvents(List<T> events) {
		List<T> result = new ArrayList<>();
		// An event is kept only when all three identifier checks pass, and the kept events stay in
		// input order.
		for(T t :events) {
			if(!t.getIdentifier().isDesZone()
					&& !t.getIdentifier().isIpLocation()
					&& t.isZoneIp()) {
				result.add(t);
			}
		}
		return result;
	}

	@Override
	protected List<T> handelEvents(List<T> events) {
		logger.info("Time to IpAverageEventHandler, event size="+ events.size());
		EventUtil.createEvents(events);
		return	 events;
	}

}
