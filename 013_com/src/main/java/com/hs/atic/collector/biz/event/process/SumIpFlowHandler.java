/*
 * Specialises the hourly archive for the IP dimension. Sum identifiers are copies retyped to zone
 * IP unless they are already zone events. Cache keys combine the event type with its identifier.
 * Each new cache entry is counted in FLOW_MESSAGE_1HOUR, which doHourTask clears at every flush.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.SumEvent;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;

public class SumIpFlowHandler<T extends Event & SumEvent<E>, E extends Event> extends SumEventHandler<T,E> {


	/**
	 * 获取事件的唯一标识
	 * @param event 源事件
	 * @return 返回唯一的事件标识
	 */
	@Override
	protected EventIdentifier getEventIdentifer(Event event) {
		EventIdentifier identifer = event.getIdentifierCopy();
		// Zone-level identifiers keep their zone type; every other identifier is retyped to zone
		// IP.
		if (!identifer.isZoneEvent()) {
			identifer.setZoneIpType();
		}
		return identifer;
	}

	/**
	 * 根据源事件的iptype和标记创建事件类型
	 * @param event 输入事件
	 * @return 返回事件类型
	 */
	@Override
	protected Type getEventType(Event event) {
		// Events with the same type and an equal identifier share one hourly sum.
		return new IpType(event.getType(), event.getIdentifier());
	}

	/**
	 * 将IP维度的源IP添加到JMX内存表中
	 * @param e 事件
	 */
	@Override
	protected void addIpNum2JmxMonitor(E e) {
		MBeanResourceFactory.FLOW_MESSAGE_1HOUR.addIpNum(e);
	}

	/**
	 * 将IP维度的JMX内存清空
	 */
	@Override
	protected void clearIpNum2JmxMonitor() {
		MBeanResourceFactory.FLOW_MESSAGE_1HOUR.clearBasicFlow();
	}

}
