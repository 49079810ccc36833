/*
 * Writes forwarded zone-level flow events with the BasicForwardFlowRepository body, choosing
 * ATIC_ZONE_FORWARD_MAX for max events and ATIC_ZONE_FORWARD otherwise.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.ForwardFlowEvent;

import java.util.List;

/**
 * 防护区级回注流量写数据库
 * 
 */
public class ForwardFlowZoneRepository extends
		EventFileRepository<ForwardFlowEvent> {
	private static final String FORWARD_PREFIX = "ATIC_ZONE_FORWARD";
	private static final String FORWARD_ZONE_MAX_TABLE_NAME = "ATIC_ZONE_FORWARD_MAX";

	private EventFileRepository<ForwardFlowEvent> repository = new BasicForwardFlowRepository();
	
	@Override
	public void createObjects(List<ForwardFlowEvent> objs) {
		super.createObjects(objs);
	}

	@Override
	protected String getDbString(ForwardFlowEvent flowEvent) {
		// No extra fields are added for either table, unlike the IP-level forward repository.
		return repository.getDbString(flowEvent);
	}

	@Override
	protected String getTableName(ForwardFlowEvent event) {
		// 如果为统计事件，写入一个单独的表文件
		if (event.isIsMaxEvent()) {
			// The base class asks this once, for the first event, so the whole batch lands in the
			// table chosen here.
			return FORWARD_ZONE_MAX_TABLE_NAME;
		}
		return FORWARD_PREFIX;
	}

}
