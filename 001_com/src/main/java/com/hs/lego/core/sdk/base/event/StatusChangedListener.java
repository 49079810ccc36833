/*
 * Callback that EventTrigger invokes once per fired status change.
 */
package com.hs.lego.core.sdk.base.event;

import java.util.EventListener;

public interface StatusChangedListener extends EventListener {

	public void onStatusChangedEvent(StatusChangedEvent evt);
}
