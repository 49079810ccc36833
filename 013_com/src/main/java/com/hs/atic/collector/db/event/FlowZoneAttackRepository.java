/*
 * Writes inbound zone flow events to the single table ATIC_ZONE_IN_ATTACK, borrowing the body
 * layout of BasicFlowRepository.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;

public class FlowZoneAttackRepository extends EventFileRepository<InFlowEvent> {
	private static final String PREFIX = "ATIC_ZONE_IN_ATTACK";
	
	private EventFileRepository<FlowEvent> repository = new BasicFlowRepository();

	@Override
	protected String getDbString(InFlowEvent flowEvent) {
		// The InFlowEvent is passed as a plain FlowEvent, so the generic flow layout is used.
		return repository.getDbString(flowEvent);
	}
	@Override
	protected String getTableName(InFlowEvent event) {
		return PREFIX;
	}

}
