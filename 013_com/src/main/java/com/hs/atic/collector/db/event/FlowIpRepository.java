/*
 * Writes inbound IP-level flow events, sending max events to ATIC_IP_IN_MAX and the rest to
 * ATIC_IP_IN. The body reuses the BasicInFlowRepository format and, for regular events only,
 * appends eight more rate fields.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.InFlowEvent;

import java.util.List;

public class FlowIpRepository  extends EventFileRepository<InFlowEvent> {
	private static final String PREFIX = "ATIC_IP_IN";
	private static final String IN_MAX_TABLE_NAME = "ATIC_IP_IN_MAX";
	/**
	 * Used only to format the common body; this class never asks it to write.
	 */
	private EventFileRepository<InFlowEvent> inFlowReposity = new BasicInFlowRepository();
	
	@Override
	public void createObjects(List<InFlowEvent> objs) {
		super.createObjects(objs);
	}

	@Override
	protected String getDbString(InFlowEvent event) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(inFlowReposity.getDbString(event));
		// Max events keep the plain layout; other events add TCP and UDP fragment pps and kbps and
		// the four TCP flag rates, each led by ';' to continue the base string.
		if (!event.isIsMaxEvent()){
		//极性流量详单，表格中原有字段外，需要增加：
	
		buffer.append(";");
		buffer.append(event.getTcpFragPps());
		buffer.append(";");
		buffer.append(event.getTcpFragKbps());
		buffer.append(";");
		buffer.append(event.getUdpFragPps());
		buffer.append(";");
		buffer.append(event.getUdpFragKbps());
		buffer.append(";");
		buffer.append(event.getSynPps());
		buffer.append(";");
		buffer.append(event.getSynAckPps());
		buffer.append(";");
		buffer.append(event.getAckPps());
		buffer.append(";");
		buffer.append(event.getFinRstPps());
		}
		return buffer.toString();
	}

	@Override
	protected String getTableName(InFlowEvent event) {
		// 如果为统计事件，写入一个单独的表文件
		if (event.isIsMaxEvent()) {
			// The base class takes the table from the first event only, so a batch must not mix
			// max and regular events, whose column counts differ.
			return IN_MAX_TABLE_NAME;
		}
		return PREFIX;
	}


}
