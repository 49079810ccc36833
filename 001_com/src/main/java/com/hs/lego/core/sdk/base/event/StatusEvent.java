package com.hs.lego.core.sdk.base.event;

import com.hs.lego.core.sdk.base.model.Status;

import java.util.EventObject;

public class StatusEvent extends EventObject {

	private static final long serialVersionUID = -3622601729342237335L;
	private Status status;

	/**
	 * Constructs a prototypical Event.
	 * 
	 * @param status
	 *            The status carried by the event.
	 * @param source
	 *            The source of the event.
	 * @throws IllegalArgumentException
	 *             if source is null.
	 */
	public StatusEvent(Status status, Object source) {
		// EventObject rejects a null source with IllegalArgumentException.
		super(source);
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

}
