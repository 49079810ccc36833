/*
 * Turns a slot-wide traffic total event into a semicolon-separated value row and picks its target
 * table from two flags, as the overrides of the EventFileRepository base class. The drop flag
 * chooses between the dropped and the inbound table family, and the hour flag chooses between the
 * hourly and the per-interval table within that family.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.SlotTotalFlowEvent;

public class SlotTotalFlowRepository extends EventFileRepository<SlotTotalFlowEvent> {
	
	private static final String SLOT_SUM_TABLE = "ATIC_SLOT_FLOW_SUM";
	private static final String SLOT_SUM_H_TABLE = "ATIC_SLOT_FLOW_SUM_H ";
	private static final String SLOT_DROP_SUM_TABLE = "ATIC_SLOT_FLOW_SUM_DROP";
	private static final String SLOT_DROP_SUM_H_TABLE = "ATIC_SLOT_FLOW_SUM_DROP_H ";
	
	
	@Override
	protected String getDbString(SlotTotalFlowEvent event) {
		// Ten values in pps/kbps pairs for total, TCP, UDP, ICMP and other traffic, separated by
		// semicolons with none after the last, so every row has exactly ten fields.
		StringBuffer buffer = new StringBuffer();
		buffer.append(event.getTotalPps());
		buffer.append(";");
		buffer.append(event.getTotalKbps());
		buffer.append(";");
		buffer.append(event.getTcpPps());
		buffer.append(";");
		buffer.append(event.getTcpKbps());
		buffer.append(";");
		buffer.append(event.getUdpPps());
		buffer.append(";");
		buffer.append(event.getUdpKbps());
		buffer.append(";");
		buffer.append(event.getIcmpPps());
		buffer.append(";");
		buffer.append(event.getIcmpKbps());
		buffer.append(";");
		buffer.append(event.getOtherPps());
		buffer.append(";");
		buffer.append(event.getOtherKbps());
		
		return buffer.toString();
	}

	@Override
	protected String getTableName(SlotTotalFlowEvent o) {
		if (o.isIsDropFlow()) {
			// 丢包流量
			if (o.isIsHourEvent()) {
				return SLOT_DROP_SUM_H_TABLE;
			} else {
				return SLOT_DROP_SUM_TABLE;
			}
		} else {
			// 进境流量
			if (o.isIsHourEvent()) {
				return SLOT_SUM_H_TABLE;
			} else {
				return SLOT_SUM_TABLE;
			}
		}
	}
}
