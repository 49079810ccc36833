/*
 * Wraps a Status in a new StatusChangedEvent and hands it to each listener in list order, on the
 * caller's thread. A shared instance is available from getInstance.
 */
package com.hs.lego.core.sdk.base.event;

import com.hs.lego.core.sdk.base.model.Status;

import java.util.List;

/**
 * 事件触发器
 * 
 */
public class EventTrigger {

	private static EventTrigger instance = new EventTrigger();

	public EventTrigger() {
	}

	/**
	 * fire the target appliaction's listeners
	 * 
	 * @param source
	 * @param listeners
	 * @param status
	 */
	public void fireEventListener(Object source, List<StatusChangedListener> listeners, Status status) {
		// An empty list fires nothing, and a null list throws NullPointerException here.
		if (!listeners.isEmpty()) {
			for (StatusChangedListener listener : listeners) {
				StatusChangedEvent event = new StatusChangedEvent(status, source);
				listener.onStatusChangedEvent(event);
			}
		}
	}

	public static EventTrigger getInstance() {
		return instance;
	}
}
