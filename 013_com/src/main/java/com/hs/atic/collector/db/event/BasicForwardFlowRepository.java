/*
 * Stores ForwardFlowEvent records as exactly the base flow line built by a BasicFlowRepository
 * delegate, with no forward-specific fields added.
 */
package com.hs.atic.collector.db.event;

import com.hs.atic.collector.entity.event.FlowEvent;
import com.hs.atic.collector.entity.event.ForwardFlowEvent;

public class BasicForwardFlowRepository extends EventFileRepository<ForwardFlowEvent>{
	private EventFileRepository<FlowEvent> repository=new BasicFlowRepository();
	@Override
	protected String getDbString(ForwardFlowEvent event) {
		StringBuffer buffer=new StringBuffer();
		// The event is passed to the delegate as its FlowEvent type; the protected method can be
		// called because both classes share a package.
		String basicEvent=repository.getDbString(event);
		buffer.append(basicEvent);
		return buffer.toString();
	}

	@Override
	protected String getTableName(ForwardFlowEvent o) {
		return "";
	}

}
