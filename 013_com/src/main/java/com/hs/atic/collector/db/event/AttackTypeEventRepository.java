/*
 * Maps attack-type flow events to the record text and table name used by the generic event file
 * repository. getDbString joins the attack type's value, protocol and port, the drop and peak
 * counters, and the TCP connection counts with semicolons, ending with the ports set. getTableName
 * picks a zone or IP attack-flow table, with an hourly variant, for events from a cleaning device.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.AttackTypeEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

public class AttackTypeEventRepository extends EventFileRepository<AttackTypeEvent> {

	private static final String ZONE_PREFIX_HOUR = "ATIC_ZONE_ATTACK_FLOW_H";
	private static final String IP_PREFIX_HOUR = "ATIC_IP_ATTACK_FLOW_H";
	private static final String ZONE_PREFIX = "ATIC_ZONE_ATTACK_FLOW";
	private static final String IP_PREFIX = "ATIC_IP_ATTACK_FLOW";
	private static final Logger LOGGER = LogManager.getInstance().getDBLog();

	@Override
	protected String getDbString(AttackTypeEvent event) {
		StringBuffer buffer = new StringBuffer();

		buffer.append(event.getAttackType().getTypeValue()).append(";");

		buffer.append(event.getAttackType().getProtocol()).append(";");

		buffer.append(event.getAttackType().getPort()).append(";");

		buffer.append(event.getDropBytes()).append(";");

		buffer.append(event.getDropPackets()).append(";");

		buffer.append(event.getDropKbps()).append(";");

		buffer.append(event.getDropPps()).append(";");

		buffer.append(event.getIpAttackPeakPps()).append(";");

		buffer.append(event.getIpAttackPeakKbps()).append(";");

		buffer.append(event.getIpInPeakPps()).append(";");

		buffer.append(event.getIpInPeakKbps()).append(";");
		
		buffer.append(event.getTcpNewConnNum()).append(";");
		
		buffer.append(event.getTcpCurConnNum()).append(";");
		
		// The ports set comes last with no trailing semicolon, so each record has 14 fields.
		buffer.append(CommonUtil.tansPortsSet2String(event.getPorts()));

		return buffer.toString();
	}

	@Override
	protected String getTableName(AttackTypeEvent event) {

		if (event.isFromCleanDevice()) {

			// Zone is checked first, so an event flagged as both zone and zone-IP goes to a zone
			// table.
			if (event.isZoneEvent()) {
				if (event.isIsHourEvent())
					return ZONE_PREFIX_HOUR;
				else
					return ZONE_PREFIX;
			}

			else if (event.isZoneIp()) {

				if (event.isIsHourEvent())
					return IP_PREFIX_HOUR;
				else
					return IP_PREFIX;
			}
		}

		// Events not from a cleaning device, or neither zone nor zone-IP, are logged and get an
		// empty table name.
		LOGGER.warn("it is illegal .should not go this " + event);
		return "";
	}

}
