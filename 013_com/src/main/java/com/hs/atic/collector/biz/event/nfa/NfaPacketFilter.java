/*
 * Packet filter that accepts every datagram, so NFA traffic is never rejected by type.
 */
package com.hs.atic.collector.biz.event.nfa;

import com.hs.atic.collector.biz.PacketTypeFilter;

public class NfaPacketFilter implements PacketTypeFilter {
	@Override
	public boolean canProceed(byte[] buf) {
		return true;
	}
	
}
