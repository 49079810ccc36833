/*
 * Drives fault statistics through FaultStatisticService. start deletes all statistics and then
 * adds them all again, while stop only deletes them. Both do nothing until the service has been
 * set.
 */
package com.hs.lego.cbb.fault.util;

import com.hs.lego.cbb.fault.sdk.service.FaultStatisticService;

public class InitFaultStatistic implements IInitFaultStatistic {
	private FaultStatisticService faultStatisticService;

	@Override
	public void init() {
	}

	public void start() {
		if (null != faultStatisticService) {
			faultStatisticService.deleteAllFault();
			faultStatisticService.addAllFault();
		}
	}

	public void stop() {
		if (null != faultStatisticService) {
			faultStatisticService.deleteAllFault();
		}
	}

	public FaultStatisticService getFaultStatisticService() {
		return faultStatisticService;
	}

	public void setFaultStatisticService(FaultStatisticService faultStatisticService) {
		this.faultStatisticService = faultStatisticService;
	}

}
