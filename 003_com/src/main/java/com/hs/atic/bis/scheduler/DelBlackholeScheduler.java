/*
 * Accepts IP state data lists and hands each non-empty one to the BlackholeDataBuffer singleton;
 * null or empty lists are dropped.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.rmi.IpStateData;
import com.hs.atic.util.BlackholeDataBuffer;
import com.huawei.atic.policy.third.service.IDelBlackholeScheduler;

import java.util.List;

public class DelBlackholeScheduler implements IDelBlackholeScheduler {
	@Override
	public void addIpStateData(List<IpStateData> dataList) {
		if( null == dataList || dataList.isEmpty()){
			return ;
		}
		BlackholeDataBuffer.getInstance().addIpStateData(dataList);
	}
	
}
