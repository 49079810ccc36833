/*
 * Routes a batch of forwarded flow events to the zone-level or IP-level file repository according
 * to its first event.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.ForwardFlowEvent;

import java.util.List;

/**
 * 回注数据写数据库
 *  
 */
public class ForwardFlowRepository extends RepositoryAdaptor<ForwardFlowEvent> {
	private EventFileRepository<ForwardFlowEvent> zone = new ForwardFlowZoneRepository();
	private EventFileRepository<ForwardFlowEvent> ip = new ForwardFlowIpRepository();

	@Override
	public void createObjects(List<ForwardFlowEvent> objs) {

		// The first event decides the route for the whole batch: zone events go to the zone
		// repository, zone-IP events to the IP one, and anything else, like an empty list, is
		// written nowhere.
		if (!objs.isEmpty()) {
			ForwardFlowEvent event = objs.get(0);

			if (event.isZoneEvent()) {
				zone.createObjects(objs);
			} else if (event.isZoneIp()) {
				ip.createObjects(objs);
			}
		}

	}


}
