/*
 * When init runs, registers nfaAnomalyService with the injected SysQueryFactory under the key
 * "ISysQueryDetail". If no factory has been set, init does nothing. Both setters must be called
 * before init, and the service is passed on even if it is null.
 */
package com.hs.atic.util;

import com.hs.atic.syslog.service.NfaAnomalyService;

public class InitSysQueryDetail {
	private SysQueryFactory sysQueryFactory;
	private NfaAnomalyService nfaAnomalyService;

	public void init() {
		if (sysQueryFactory != null) {
			sysQueryFactory.onBind("ISysQueryDetail", nfaAnomalyService);
		}
	}

	public NfaAnomalyService getNfaAnomalyService() {
		return nfaAnomalyService;
	}

	public void setNfaAnomalyService(NfaAnomalyService nfaAnomalyService) {
		this.nfaAnomalyService = nfaAnomalyService;
	}

	public SysQueryFactory getSysQueryFactory() {
		return sysQueryFactory;
	}

	public void setSysQueryFactory(SysQueryFactory sysQueryFactory) {
		this.sysQueryFactory = sysQueryFactory;
	}

}
