/*
 * Collects five policy and scheduler collaborators through setters and, when init() runs,
 * registers each one with a ThirdServiceFactory under a fixed string key so other code can look it
 * up by that name. All setters must run before init(), since init() passes whatever the fields
 * hold at that moment, null included. Only the black-hole scheduler has a getter; the other fields
 * are written by their setters and read only by init().
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.scheduler.DelBlackholeScheduler;
import com.hs.atic.bis.scheduler.DelDivertScheduler;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

public class BindPolicyService {



	private ThirdServiceFactory thirdServiceFactory;	
	private ISynchronizDivertService synchronizDivertService;
	private IDivertForPolicy divertTacticsService;
	private IOutboundDivertForPolicy outboundDivertTacticsService;
	
	private DelDivertScheduler delDivertScheduler;
	private DelBlackholeScheduler delBlackholeScheduler;
	
	/**
	 * 服务初始化
	 */
	public void init() {
		// With no factory injected, init() returns without registering anything and raises no
		// error.
		if(thirdServiceFactory != null){
			thirdServiceFactory.onBind("SynchronizDivertService", synchronizDivertService);
			thirdServiceFactory.onBind("DivertForPolicy", divertTacticsService);
			thirdServiceFactory.onBind("OutboundDivertForPolicy", outboundDivertTacticsService);
			thirdServiceFactory.onBind("DelDivertScheduler", delDivertScheduler);
			// Lookups must use these exact key spellings; this one writes "BlackHole" with a
			// capital H, unlike the field name.
			thirdServiceFactory.onBind("DelBlackHoleScheduler", delBlackholeScheduler);
		}
	}
	
	
	
	public void setDelDivertScheduler(DelDivertScheduler delDivertScheduler) {
		this.delDivertScheduler = delDivertScheduler;
	}
	
	public void setThirdServiceFactory(ThirdServiceFactory thirdServiceFactory) {
		this.thirdServiceFactory = thirdServiceFactory;
	}
	
	public void setSynchronizDivertService(
			ISynchronizDivertService synchronizDivertService) {
		this.synchronizDivertService = synchronizDivertService;
	}
	
	public void setDivertTacticsService(IDivertForPolicy divertTacticsService) {
		this.divertTacticsService = divertTacticsService;
	}

	public void setOutboundDivertTacticsService(
			IOutboundDivertForPolicy outboundDivertTacticsService) {
		this.outboundDivertTacticsService = outboundDivertTacticsService;
	}



	public DelBlackholeScheduler getDelBlackholeScheduler() {
		return delBlackholeScheduler;
	}



	public void setDelBlackholeScheduler(DelBlackholeScheduler delBlackholeScheduler) {
		this.delBlackholeScheduler = delBlackholeScheduler;
	}

	
	
	
	
}
