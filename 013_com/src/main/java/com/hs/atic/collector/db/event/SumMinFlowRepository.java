/*
 * Writes per-minute rows that put inbound and dropped traffic side by side, at device, zone or IP
 * scope chosen by the sum type string. The header and the table name branch on the same three
 * cases of that string, so the leading key fields of a row are picked together with its table.
 * getDbString then appends forty counters taken from the four flow events carried by the event.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.SumMinFlowEvent;

/**
 * <p>进境和丢弃流量汇总每分钟写入库中</p>
 */
public class SumMinFlowRepository extends EventFileRepository<SumMinFlowEvent> {
	private static final String MIN_SUM_IP_TABLE = "ATIC_MIN_SUM_IP_FLOW";
	private static final String MIN_SUM_ZONE_TABLE = "ATIC_MIN_SUM_ZONE_FLOW";
	private static final String MIN_SUM_DEVICE_TABLE = "ATIC_MIN_SUM_DEV_FLOW";

	@Override
	protected String getEventHeader(SumMinFlowEvent event) {
		StringBuffer buffer = new StringBuffer();
		// Log time goes through integer division by 1000, so 90500 gives 90. Every header field,
		// the last one included, is followed by a semicolon so the counters can be appended
		// straight after it.
		buffer.append(event.getLogTime() / 1000);
		buffer.append(";");
		buffer.append(event.getDeviceIp());
		buffer.append(";");
		buffer.append(event.getDirection());
		buffer.append(";");
		buffer.append(event.getDeviceType());
		buffer.append(";");

		String sumType = event.getSumType();
		// DEVICE rows stop after four fields, ZONE rows add the zone id, and any other sum type,
		// null included, adds both the zone id and the zone IP; a ZONE event thus gives
		// time;ip;direction;type;zoneId; as its header.
		if ("DEVICE".equals(sumType)) {
			return buffer.toString();
		} else if ("ZONE".equals(sumType)) {
			buffer.append(event.getZoneId());
			buffer.append(";");
			return buffer.toString();
		} else {
			buffer.append(event.getZoneId());
			buffer.append(";");
			buffer.append(event.getZoneIp());
			buffer.append(";");
			return buffer.toString();
		}
	}
	
	
	@Override
	protected String getDbString(SumMinFlowEvent o) {
		StringBuffer buff = new StringBuffer();
		// All four flow events are dereferenced without a check, so each one must be non-null.
		FlowEvent inFlowEvent = o.getInFlowEvent();
		FlowEvent inFlowMax = o.getInFlowMax();
		FlowEvent dropFlowEvent = o.getDropFlowEvent();
		FlowEvent dropFlowMax = o.getDropFlowMax();
		
		// Values are grouped by protocol as all, TCP, UDP, ICMP and other; within each group pps
		// comes before kbps, and each metric lists inbound event, inbound max, drop event and drop
		// max, giving 5 × 2 × 4 = 40 fields, each one followed by a semicolon including the last.
		buff.append(inFlowEvent.getAllPps());
		buff.append(";");
		buff.append(inFlowMax.getAllPps());
		buff.append(";");
		buff.append(dropFlowEvent.getAllPps());
		buff.append(";");
		buff.append(dropFlowMax.getAllPps());
		buff.append(";");
		buff.append(inFlowEvent.getAllKbps());
		buff.append(";");
		buff.append(inFlowMax.getAllKbps());
		buff.append(";");
		buff.append(dropFlowEvent.getAllKbps());
		buff.append(";");
		buff.append(dropFlowMax.getAllKbps());
		buff.append(";");
		
		buff.append(inFlowEvent.getTcpPps());
		buff.append(";");
		buff.append(inFlowMax.getTcpPps());
		buff.append(";");
		buff.append(dropFlowEvent.getTcpPps());
		buff.append(";");
		buff.append(dropFlowMax.getTcpPps());
		buff.append(";");
		buff.append(inFlowEvent.getTcpKbps());
		buff.append(";");
		buff.append(inFlowMax.getTcpKbps());
		buff.append(";");
		buff.append(dropFlowEvent.getTcpKbps());
		buff.append(";");
		buff.append(dropFlowMax.getTcpKbps());
		buff.append(";");
		
		buff.append(inFlowEvent.getUdpPps());
		buff.append(";");
		buff.append(inFlowMax.getUdpPps());
		buff.append(";");
		buff.append(dropFlowEvent.getUdpPps());
		buff.append(";");
		buff.append(dropFlowMax.getUdpPps());
		buff.append(";");
		buff.append(inFlowEvent.getUdpKbps());
		buff.append(";");
		buff.append(inFlowMax.getUdpKbps());
		buff.append(";");
		buff.append(dropFlowEvent.getUdpKbps());
		buff.append(";");
		buff.append(dropFlowMax.getUdpKbps());
		buff.append(";");
		
		buff.append(inFlowEvent.getIcmpPps());
		buff.append(";");
		buff.append(inFlowMax.getIcmpPps());
		buff.append(";");
		buff.append(dropFlowEvent.getIcmpPps());
		buff.append(";");
		buff.append(dropFlowMax.getIcmpPps());
		buff.append(";");
		buff.append(inFlowEvent.getIcmpKbps());
		buff.append(";");
		buff.append(inFlowMax.getIcmpKbps());
		buff.append(";");
		buff.append(dropFlowEvent.getIcmpKbps());
		buff.append(";");
		buff.append(dropFlowMax.getIcmpKbps());
		buff.append(";");

		buff.append(inFlowEvent.getOtherPps());
		buff.append(";");
		buff.append(inFlowMax.getOtherPps());
		buff.append(";");
		buff.append(dropFlowEvent.getOtherPps());
		buff.append(";");
		buff.append(dropFlowMax.getOtherPps());
		buff.append(";");
		buff.append(inFlowEvent.getOtherKbps());
		buff.append(";");
		buff.append(inFlowMax.getOtherKbps());
		buff.append(";");
		buff.append(dropFlowEvent.getOtherKbps());
		buff.append(";");
		buff.append(dropFlowMax.getOtherKbps());
		buff.append(";");
		
		
		return buff.toString();
	}

	@Override
	protected String getTableName(SumMinFlowEvent o) {
		String sumType = o.getSumType();
		// The comparisons are called on the literal, so a null sum type falls through to the IP
		// table instead of throwing.
		if ("DEVICE".equals(sumType)) {
			return MIN_SUM_DEVICE_TABLE;
		} else if ("ZONE".equals(sumType)) {
			return MIN_SUM_ZONE_TABLE;
		} else {
			return MIN_SUM_IP_TABLE;
		}
	}
}
