/*
 * Builds an InFlowEvent line by taking the 22-field base flow line from a BasicFlowRepository
 * delegate and appending eight connection counters, giving 30 fields.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;

public class BasicInFlowRepository  extends EventFileRepository<InFlowEvent>{

	private EventFileRepository<FlowEvent> repository=new BasicFlowRepository();
	@Override
	protected String getDbString(InFlowEvent event) {
		StringBuffer buffer=new StringBuffer();
		buffer.append(repository.getDbString(event));
		// The base line ends without a separator, so one is added before the connection fields.
		buffer.append(";");
		// New-connection counts for TCP, UDP, ICMP and other come first, followed by the
		// concurrent counts in that same protocol order.
		buffer.append(event.getTcpIncreaseCon());
		buffer.append(";");
		buffer.append(event.getUdpIncreaseCon());
		buffer.append(";");
		buffer.append(event.getIcmpIncreaseCon());
		buffer.append(";");
		buffer.append(event.getOtherIncreaseCon());
		buffer.append(";");
		buffer.append(event.getTcpConcurCon());
		buffer.append(";");
		buffer.append(event.getUdpConcurCon());
		buffer.append(";");
		buffer.append(event.getIcmpConcurCon());
		buffer.append(";");
		buffer.append(event.getOtherConcurCon());
		return buffer.toString();
	}

	@Override
	protected String getTableName(InFlowEvent o) {
		return "";
	}

}
