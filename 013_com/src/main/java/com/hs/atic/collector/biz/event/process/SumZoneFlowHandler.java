/*
 * Supplies the zone-specific hooks for SumEventHandler: a zone-typed identifier for the summed
 * event and a BizType grouping key. The JMX IP-count hooks do nothing here.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.SumEvent;

/**
 * 统计区域流量 
 * @param <T> 汇总前的事件
 * @param <E> 汇总后的事件
 */
public class SumZoneFlowHandler<T extends Event & SumEvent<E>,E extends Event>  extends SumEventHandler<T,E> {



	@Override
	protected EventIdentifier getEventIdentifer(Event event) {
		// Only the value from getIdentifierCopy is retyped, not the event's getIdentifier value.
		EventIdentifier identifer=event.getIdentifierCopy();
		identifer.setZoneType();
		return identifer;
	}

	@Override
	protected Type getEventType(Event event) {
		return new BizType(event);
	}

	@Override
	protected void addIpNum2JmxMonitor(E t) {
		//不用
	}

	@Override
	protected void clearIpNum2JmxMonitor() {
		//不用
	}

}
