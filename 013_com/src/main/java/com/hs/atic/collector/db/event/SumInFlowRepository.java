/*
 * Formats hourly inbound rows as the average and the peak flow, each formatted by a
 * BasicInFlowRepository and joined by a semicolon. Zone events are sent to the zone table and the
 * rest to the IP table.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.SumInFlowEvent;

/**
 * <p>目的地为本区域IP的流量统计(进境流量)</p>
 */
public class SumInFlowRepository extends EventFileRepository<SumInFlowEvent> {
	private static final String IP_PREFIX = "ATIC_IP_IN_H";
	private static final String ZONE_PREFIX = "ATIC_ZONE_IN_H";

	private EventFileRepository<InFlowEvent> flowReposity = new BasicInFlowRepository();

	@Override
	protected String getDbString(SumInFlowEvent event) {
		String averageString = null;
		String peakString = null;
		if (null != event) {
			FlowEvent flowEvent = event.getAverageFlow();
			// Only InFlowEvent values are cast and formatted; a null or other flow type leaves
			// that half unset while the other half is still handled.
			if (flowEvent instanceof InFlowEvent) {
				averageString = flowReposity.getDbString((InFlowEvent)flowEvent);
			}
			FlowEvent fEvent = event.getPeakFlow();
			if (fEvent instanceof InFlowEvent) {
				peakString = flowReposity.getDbString((InFlowEvent)fEvent);
			}
			
		}
		
		StringBuffer buffer = new StringBuffer();
		buffer.append(averageString);
		buffer.append(";");
		buffer.append(peakString);
		
		return buffer.toString();
	}

	@Override
	protected String getTableName(SumInFlowEvent event) {
		if (event.isZoneEvent()) {
			return ZONE_PREFIX;
		} else {
			return IP_PREFIX;
		}
	}

}
