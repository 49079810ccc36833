/*
 * Consumer that hands each received batch of events unchanged to the Processor given at
 * construction, through processMetaData.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Consumer;
import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class BizEventConsumer<T extends Event>extends Consumer<T> {
	
    private Processor<T> processor;
    
	public BizEventConsumer(Processor<T> builder){
		this.processor = builder;
    }
    
	@Override
	protected void proceedPacket(List<T> packets) 
	{
			processor.processMetaData(packets);
	}

   
}
