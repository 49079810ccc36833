/*
 * Writes forwarded IP-level flow events with the BasicForwardFlowRepository body. Max events go to
 * ATIC_IP_FORWARD_MAX with the plain body, and the others go to ATIC_IP_FORWARD with eight extra
 * rate fields.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.ForwardFlowEvent;

import java.util.List;

/**
 * IP级回注流量写数据库
 * 
 */
public class ForwardFlowIpRepository extends
		EventFileRepository<ForwardFlowEvent> {
	private static final String FORWARD_PREFIX = "ATIC_IP_FORWARD";
	private static final String FORWARD_MAX_TABLE_NAME = "ATIC_IP_FORWARD_MAX";

	/**
	 * Only formats the shared body fields here.
	 */
	private EventFileRepository<ForwardFlowEvent> forwardFlowReposity = new BasicForwardFlowRepository();
	@Override
	public void createObjects(List<ForwardFlowEvent> objs) {
		super.createObjects(objs);
	}

	@Override
	protected String getDbString(ForwardFlowEvent event) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(forwardFlowReposity.getDbString(event));
		// Extra fields for regular events: fragment pps and kbps for TCP and UDP, then SYN,
		// SYN-ACK, ACK and FIN/RST rates, each led by ';'.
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
	protected String getTableName(ForwardFlowEvent event) {
		// 如果为统计事件，写入一个单独的表文件
		if (event.isIsMaxEvent()) {
			// The table follows the first event only, so max and regular events belong in separate
			// batches.
			return FORWARD_MAX_TABLE_NAME;
		}
		return FORWARD_PREFIX;
	}

}
