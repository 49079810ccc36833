/*
 * Registers the injected packet task service with the third-party service factory under the name
 * "PacketTaskService" when init runs.
 */
package com.hs.atic.bis.service;

import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.policy.third.util.ThirdServiceFactory;

public class PacketBindPolicyService {
	private ThirdServiceFactory thirdServiceFactory;
	private IPacketTaskService packetTaskService;
	
	/**
	 * Does nothing if no factory was set. onBind is still called when packetTaskService is null,
	 * so set the service before init.
	 */
	public void init(){
		if(null != thirdServiceFactory){
			thirdServiceFactory.onBind("PacketTaskService", packetTaskService);
		}
	}

	public ThirdServiceFactory getThirdServiceFactory() {
		return thirdServiceFactory;
	}

	public void setThirdServiceFactory(ThirdServiceFactory thirdServiceFactory) {
		this.thirdServiceFactory = thirdServiceFactory;
	}

	public IPacketTaskService getPacketTaskService() {
		return packetTaskService;
	}

	public void setPacketTaskService(IPacketTaskService packetTaskService) {
		this.packetTaskService = packetTaskService;
	}
}
