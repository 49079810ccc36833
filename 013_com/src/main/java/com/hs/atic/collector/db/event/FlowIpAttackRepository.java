/*
 * Writes inbound flow events to the single table ATIC_IP_IN_ATTACK, using the header and line
 * format of EventFileRepository with a body of packet and bandwidth rates.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.InFlowEvent;

public class FlowIpAttackRepository extends EventFileRepository<InFlowEvent> {
	private static final String PREFIX = "ATIC_IP_IN_ATTACK";
	
	@Override
	protected String getDbString(InFlowEvent event) {
		// Builds 18 fields: pps and kbps for all, TCP, TCP fragment, UDP, UDP fragment, ICMP and
		// other traffic, then the SYN, SYN-ACK, ACK and FIN/RST rates. Fields are joined by ';'
		// with none after the last, since the header already ends with one.
		StringBuffer buffer = new StringBuffer();
		//所有流入流量
		buffer.append(event.getAllPps());
		buffer.append(";");
		buffer.append(event.getAllKbps());
		buffer.append(";");
		//TCP流入流量
		buffer.append(event.getTcpPps());
		buffer.append(";");
		buffer.append(event.getTcpKbps());
		buffer.append(";");
		buffer.append(event.getTcpFragPps());
		buffer.append(";");
		buffer.append(event.getTcpFragKbps());
		buffer.append(";");
		//UDP
		buffer.append(event.getUdpPps());
		buffer.append(";");
		buffer.append(event.getUdpKbps());
		buffer.append(";");
		buffer.append(event.getUdpFragPps());
		buffer.append(";");
		buffer.append(event.getUdpFragKbps());
		buffer.append(";");
		//ICMP
		buffer.append(event.getIcmpPps());
		buffer.append(";");
		buffer.append(event.getIcmpKbps());
		buffer.append(";");
		//OTHER
		buffer.append(event.getOtherPps());
		buffer.append(";");
		buffer.append(event.getOtherKbps());
		buffer.append(";");
		
		buffer.append(event.getSynPps());
		buffer.append(";");
		buffer.append(event.getSynAckPps());
		buffer.append(";");
		buffer.append(event.getAckPps());
		buffer.append(";");
		buffer.append(event.getFinRstPps());
		return buffer.toString();
	}

	@Override
	protected String getTableName(InFlowEvent event) {
		// Every event goes to the same table, whatever its kind or max flag.
		return PREFIX;
	}


}
