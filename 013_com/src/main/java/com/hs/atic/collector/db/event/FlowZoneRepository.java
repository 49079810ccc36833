/*
 * Writes inbound zone-level flow events with the BasicInFlowRepository body, routing max events to
 * ATIC_ZONE_IN_MAX and all others to ATIC_ZONE_IN.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.InFlowEvent;

import java.util.List;

public class FlowZoneRepository  extends EventFileRepository<InFlowEvent> {
	private static final String PREFIX = "ATIC_ZONE_IN";
	private static final String ZONE_MAX_TABLE_NAME = "ATIC_ZONE_IN_MAX";
	private EventFileRepository<InFlowEvent> repository = new BasicInFlowRepository();
	
	@Override
	public void createObjects(List<InFlowEvent> objs){
		// Adds nothing to the base behaviour: filtering, table choice by the first event and the
		// write all happen there.
		super.createObjects(objs);
	}

	@Override
	protected String getDbString(InFlowEvent flowEvent) {
		return repository.getDbString(flowEvent);
	}
	@Override
	protected String getTableName(InFlowEvent event) {
		// 如果为统计事件，写入一个单独的表文件
		if (event.isIsMaxEvent()) {
			// Max and regular events use the same body here, but still belong in separate batches
			// since only the first event sets the table.
			return ZONE_MAX_TABLE_NAME;
		}
		return PREFIX;
	}

}
