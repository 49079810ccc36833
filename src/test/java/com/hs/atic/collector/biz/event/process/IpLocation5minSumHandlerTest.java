package com.hs.atic.collector.biz.event.process;

import static org.junit.Assert.assertEquals;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.IpLocationTotalFlowEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** A location's inbound flow of five minutes is summed into one total per device, location and drop flag. */
public class IpLocation5minSumHandlerTest {

    /**
     * Only the zone and the packet rate vary between calls; device, location flag and location id
     * 7 are fixed, so every event built here belongs to the same location.
     */
    private static InFlowEvent locationFlow(long zoneId, long pps) {
        EventIdentifier id = new EventIdentifier();
        id.setDeviceIp("10.2.2.2");
        id.setZoneId(zoneId);
        id.setIpLocation(true);
        id.setIpLocationId(7);
        InFlowEvent e = new InFlowEvent(id);
        e.setAllPps(pps);
        return e;
    }

    @Test
    public void flowOfOneLocationFromTwoZonesMakesOneTotal() {
        List<Event> totals = new IpLocation5minSumHandler<Event>()
            .handelEvents(Arrays.<Event>asList(locationFlow(5, 100), locationFlow(6, 50)));
        // The zones differ yet one total comes out, so the zone does not split the sum: 100 + 50
        // gives 150 pps.
        assertEquals(1, totals.size());
        assertEquals(150, ((IpLocationTotalFlowEvent) totals.get(0)).getTotalPps());
    }
}
