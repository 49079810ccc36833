/*
 * Routes a list of discard-flow events to the zone or IP drop repository, deciding for the whole
 * list from its first event only. Empty lists, lists whose first event is not from a clean device,
 * and lists whose first event is neither zone nor zone-IP are ignored.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;

import java.util.List;

/**
 * This class is used to creat drop flow event in db base on the entity DiscardFlowEvent.
 */
public class DiscardRepository extends RepositoryAdaptor<DiscardFlowEvent> {
    private EventFileRepository<DiscardFlowEvent> zone = new DropFlowZoneRepository();
    private EventFileRepository<DiscardFlowEvent> ip = new DropFlowIpRepository();

    @Override
    public void createObjects(List<DiscardFlowEvent> events) {
        if (!events.isEmpty()) {
            DiscardFlowEvent event = events.get(0);
            if (event.isFromCleanDevice()) {
                if (event.isZoneEvent()) {
                    zone.createObjects(events);
                } else if(event.isZoneIp()){
                    ip.createObjects(events);
                }
            }
        }
    }
}
