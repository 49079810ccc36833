/*
 * Pass-through processor: each metadata batch goes to the inherited handel routine, and
 * handelEvents returns the list unchanged.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.biz.Processor;
import com.hs.atic.collector.entity.event.Event;

import java.util.List;

public class IpEventBuilder<T extends Event> extends EventHandler<T, T> implements Processor<T>{

	@Override
	protected List<T> handelEvents(List<T> events) {
		return events;
	}

	@Override
	public void processMetaData(List<T> datas) {
		handel(datas);
	}

}
