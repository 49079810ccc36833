/*
 * Turns a FlowEvent into one semicolon-separated line of its rate counters for the file-based
 * event repository, and reports an empty table name.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;

public class BasicFlowRepository extends EventFileRepository<FlowEvent>{

	@Override
	protected String getDbString(FlowEvent event) {
		// 22 values joined by 21 semicolons in a fixed order that readers of the line depend on.
		StringBuffer buffer=new StringBuffer();
		buffer.append(event.getAllPps());
		buffer.append(";");
		buffer.append(event.getAllKbps());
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
		buffer.append(";");
		buffer.append(event.getHttpPps());
		buffer.append(";");
		buffer.append(event.getHttpKbps());
		buffer.append(";");
		// HTTP GET adds a single pps value here, so from this point the pps/kbps pairing is offset
		// by one.
		buffer.append(event.getHttpGetPps());
		buffer.append(";");
		buffer.append(event.getHttpsPps());
		buffer.append(";");
		buffer.append(event.getHttpsKbps());
		buffer.append(";");
		buffer.append(event.getDnsRequestPps());
		buffer.append(";");
		buffer.append(event.getDnsRequestKbps());
		buffer.append(";");
		buffer.append(event.getDnsReplyPps());
		buffer.append(";");
		buffer.append(event.getDnsReplyKbps());
		buffer.append(";");
		buffer.append(event.getSipInvitePps());
		buffer.append(";");
		buffer.append(event.getSipInviteKbps());
		buffer.append(";");
        // No trailing separator, so any class that extends this line must add its own ";" first.
        buffer.append(event.getSipInviteQps());
		return buffer.toString();
	}

	@Override
	protected String getTableName(FlowEvent o) {
		return "";
	}


}
