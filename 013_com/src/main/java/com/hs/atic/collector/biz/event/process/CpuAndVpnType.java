/*
 * Key pairing a CPU index with a VPN index. equals and hashCode use both ints, so it can serve as
 * an element in the HashSets of seen pairs.
 */
package com.hs.atic.collector.biz.event.process;

public class CpuAndVpnType{
	
	private int cpu;
	private int vpn;
	
	public CpuAndVpnType(int cpuIndex, int vpnIndex) {
		
		this.cpu = cpuIndex;
		this.vpn = vpnIndex;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For cpu 1 and vpn 2: 31*1+1 = 32, then 31*32+2 = 994.
		result = prime * result + cpu;
		result = prime * result + vpn;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CpuAndVpnType other = (CpuAndVpnType) obj;
		if (cpu != other.cpu)
			return false;
		if (vpn != other.vpn)
			return false;
		return true;
	}

}
