/*
 * Splits a batch of IP attack change events into abnormal and normal zone-IP sets and pushes both
 * into the shared AbnormalIpCache instance, logging to the attack log. It returns an empty list,
 * so it hands no events downstream.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AbnormalIpCache;
import com.hs.atic.collector.entity.event.IpAttackEvent;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IpStateHandler extends EventHandler<ChangeEvent<IpAttackEvent>, IpAttackEvent> {

	private AbnormalIpCache abnormalIpCache ;

	public IpStateHandler() {
		this.abnormalIpCache = 	 AbnormalIpCache.getInstance();
		super.setLogger(LogManager.getInstance().getAttackLog());
	}

	@Override
	protected List<IpAttackEvent> handelEvents(List<ChangeEvent<IpAttackEvent>> events) {
		// The sets drop duplicate IPs within a batch; an IP reported both ways lands in both sets,
		// and the cache receives the abnormal set first.
		Set<String> abnormal = new HashSet<>();
		Set<String> normal = new HashSet<>();
		for (ChangeEvent<IpAttackEvent> change : events) {
			IpAttackEvent each = change.getSource();
			if (!each.isNormal()) {
				abnormal.add(each.getZoneIp());
			} else {
				normal.add(each.getZoneIp());
			}
		}

		if (!abnormal.isEmpty() && logger.isDebugEnabled()) {
            logger.debug(" those ip are abnormal ip" + abnormal);
	     }

		this.abnormalIpCache.addAbnormalIpList(abnormal);
		this.abnormalIpCache.addNormalIpList(normal);

		return new ArrayList<>();
	}
}
