/*
 * Sends a whole batch of inbound-flow events to either a zone or a per-IP file repository.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.InFlowEvent;

import java.util.List;

public class InFlowRepository extends RepositoryAdaptor<InFlowEvent> {

	private EventFileRepository<InFlowEvent> zone = new FlowZoneRepository();
	private EventFileRepository<InFlowEvent> ip = new FlowIpRepository();

	@Override
	public void createObjects(List<InFlowEvent> objs) {
		// The early return keeps get(0) off an empty list. The first event alone decides the
		// target for the batch, and a batch whose first event has neither flag is dropped.
		if (objs.isEmpty()) {
			return;
		}
		InFlowEvent event = objs.get(0);
		if (event.isZoneEvent()) {
			zone.createObjects(objs);
		} else if (event.isZoneIp()){
			ip.createObjects(objs);
		}
	}

}
