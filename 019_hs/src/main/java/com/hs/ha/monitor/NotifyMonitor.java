/*
 * Always reports index 0 and action type 3; start and stop do nothing.
 */
package com.hs.ha.monitor;

public class NotifyMonitor extends BasicMonitor {

	@Override
	public void start() throws Exception {
	
	}

	@Override
	public void stop() throws Exception {
	
	}

	@Override
	public int getActionType() {
		return 3;
	}

	@Override
	protected int monitorHaIndex() {
		return 0;
	}

}
