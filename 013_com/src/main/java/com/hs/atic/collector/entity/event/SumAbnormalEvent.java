package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * 用于处理异常流合并成异常流
 * @param <T> 异常事件
 * @param <C> 异常流事件
 */
public interface SumAbnormalEvent<T extends Event, C extends Event> {
	/**
	 * Combines a list of abnormal events into one abnormal-flow event.
	 */
	C sumElement(List<T> events);
}
