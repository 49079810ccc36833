/*
 * Same one-method contract as the blackhole variant: it accepts a list of IpStateData records.
 */
package com.huawei.atic.policy.third.service;

import com.hs.atic.rmi.IpStateData;

import java.util.List;

public interface IDelDivertScheduler {
	void addIpStateData(List<IpStateData> ipStateList);
}
