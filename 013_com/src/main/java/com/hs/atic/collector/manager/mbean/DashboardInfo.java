/*
 * Reports the processor count of the DashboardEventHandler singleton, read again on each call.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.event.process.DashboardEventHandler;

public class DashboardInfo implements DashboardInfoMBean {

	@Override
	public int getDashboardTaskNum() {
		return DashboardEventHandler.getInstance().getProcessorsSize();
	}



}
