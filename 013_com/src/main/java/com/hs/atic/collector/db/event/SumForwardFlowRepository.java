/*
 * Formats hourly forwarded-traffic rows as the average flow and the peak flow joined by a
 * semicolon, each formatted by a BasicForwardFlowRepository. Zone events go to the zone table and
 * all others to the IP table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;
import com.hs.atic.collector.entity.event.SumForwardFlowEvent;

/**
 * <p>进转发的流量统计</p>
 */
public class SumForwardFlowRepository extends EventFileRepository<SumForwardFlowEvent> {
	private static final String FORWARD_IP_PREFIX = "ATIC_IP_FORWARD_H";
	private static final String FORWARD_ZONE_PREFIX = "ATIC_ZONE_FORWARD_H";

	private EventFileRepository<ForwardFlowEvent> flowReposity = new BasicForwardFlowRepository();

	@Override
	protected String getDbString(SumForwardFlowEvent event) {
		String averageString = null;
		String peakString = null;
		if (null != event) {
			FlowEvent flowEvent = event.getAverageFlow();
			// The instanceof test both guards the cast and skips a null flow, because instanceof
			// is false for null; each half is checked on its own, so one can be formatted while
			// the other is not.
			if (flowEvent instanceof ForwardFlowEvent) {
				averageString = flowReposity.getDbString((ForwardFlowEvent)flowEvent);
			}
			FlowEvent fEvent = event.getPeakFlow();
			if (fEvent instanceof ForwardFlowEvent) {
				peakString = flowReposity.getDbString((ForwardFlowEvent)fEvent);
			}
		}
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(averageString);
		buffer.append(";");
		buffer.append(peakString);
		
		return buffer.toString();
	}

	@Override
	protected String getTableName(SumForwardFlowEvent event) {
		if (event.isZoneEvent()) {
			return FORWARD_ZONE_PREFIX;
		} else {
			return FORWARD_IP_PREFIX;
		}
	}

}
