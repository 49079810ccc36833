/*
 * Event that carries a Status together with the object that raised it.
 */
package com.hs.lego.core.sdk.base.event;

import com.hs.lego.core.sdk.base.model.Status;

import java.util.EventObject;

public class StatusChangedEvent extends EventObject {

	private static final long serialVersionUID = 7577806716839708794L;

	private Status status;

	/**
	 * Holds the same reference that was passed to the superclass, so getEventTarget returns what
	 * getSource returns.
	 */
	private Object source;

	public StatusChangedEvent(Status status, Object source) {
		super(source);
		this.status = status;
		this.source = source;
	}

	public Object getEventTarget() {
		return this.source;
	}

	public Status getStatus() {
		return status;
	}
}
