package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

import java.util.Collection;

/**
 * the interface for parse data packet to meta data.
 */
public interface PacketParser<T> {
    /**
     * parse data bytes to event list.
     * 
     * @return MetaData List
     */
    public Collection<T> parsePacket(TimeDatagramPacket packet);
}
