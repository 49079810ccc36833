package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Implementations fold a list of element events into this event.
 */
public interface SumEvent<T extends Event> {
	/**
	 * 将events合并
	 * @param events 待合并的事件列表
	 */
	void sumElement(List<T> events);
}
