/*
 * Formats hourly dropped-traffic rows as the average flow, six rebound values, then the peak flow,
 * with both flows formatted through a BasicFlowRepository. The zone flag picks the zone hourly
 * table and every other event goes to the IP hourly table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.DiscardFlowEvent;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.SumDiscardEvent;

/**
 * <p>目的地为本区域IP的流量统计(丢弃流量，丢包和丢流)</p>
 */
public class SumDiscardRepository extends EventFileRepository<SumDiscardEvent> {
	private static final String IP_PREFIX = "ATIC_IP_DROP_H";
	private static final String ZONE_PREFIX = "ATIC_ZONE_DROP_H";

	private EventFileRepository<FlowEvent> flowReposity = new BasicFlowRepository();

	@Override
	protected String getDbString(SumDiscardEvent event) {
		// A null event yields an empty string rather than a row.
		if (null == event) {
			return "";
		}
		String averageString = null;
		String peakString = flowReposity.getDbString(event.getPeakFlow());

		StringBuffer reboundString = new StringBuffer();
		
		reboundString.append(";");
		FlowEvent flowEvent = event.getAverageFlow();
		// The average string and the rebound fields are only filled when the average flow is a
		// DiscardFlowEvent, since only that type carries rebound counters; they follow the order
		// all, TCP, UDP, with pps before kbps in each.
		if (null != flowEvent && flowEvent instanceof DiscardFlowEvent) {
			averageString = flowReposity.getDbString(event.getAverageFlow());
			DiscardFlowEvent fEvent = (DiscardFlowEvent)flowEvent;
			reboundString.append(fEvent.getAllReboundPps());
			reboundString.append(";");
			reboundString.append(fEvent.getAllReboundKbps());
			reboundString.append(";");
			reboundString.append(fEvent.getTcpReboundPps());
			reboundString.append(";");
			reboundString.append(fEvent.getTcpReboundKbps());
			reboundString.append(";");
			reboundString.append(fEvent.getUdpReboundPps());
			reboundString.append(";");
			reboundString.append(fEvent.getUdpReboundKbps());
		}
		
		return averageString + reboundString.toString() + ";" + peakString;
	}

	@Override
	protected String getTableName(SumDiscardEvent event) {
		if (event.isZoneEvent()) {
			return ZONE_PREFIX;
		} else {
			return IP_PREFIX;
		}
	}

}
