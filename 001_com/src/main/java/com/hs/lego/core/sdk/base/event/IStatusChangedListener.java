/*
 * Contract for receiving a StatusEvent through updateStatus.
 */
package com.hs.lego.core.sdk.base.event;

import java.util.EventListener;

/**
 * 状态更新监听接口 <br/>
 * 
 */
public interface IStatusChangedListener extends EventListener {

	public void updateStatus(StatusEvent event);
}
