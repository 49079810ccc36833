/*
 * Declares a single contract for handing over a list of IpStateData records.
 */
package com.huawei.atic.policy.third.service;

import com.hs.atic.rmi.IpStateData;

import java.util.List;

public interface IDelBlackholeScheduler {
	void addIpStateData(List<IpStateData> ipStateList);
}
