package com.hs.atic.collector.biz;

/**
 * the filter by packet type
 */
public interface PacketTypeFilter {
    /**
     * if this packet type can process.
     * 
     * @param packet UDPPackage
     * @return true|false
     */
    public boolean canProceed(byte[] packet);
}
