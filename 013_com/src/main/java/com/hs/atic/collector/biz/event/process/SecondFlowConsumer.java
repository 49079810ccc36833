/*
 * Hands every batch it receives, without filtering or transforming it, to the processor given at
 * construction, which does all the work.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class SecondFlowConsumer<T extends Event> extends Consumer<T> {

	private Processor<T> processor;

	public SecondFlowConsumer(Processor<T> builder) {
		this.processor = builder;
	}
	
	@Override
	protected void proceedPacket(List<T> packets) {
		processor.processMetaData(packets);
	}
}
