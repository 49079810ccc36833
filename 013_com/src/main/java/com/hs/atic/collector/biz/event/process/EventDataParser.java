/*
 * Contract for parsers that fill an IpSuitEvent from a byte range of a packet.
 */
package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.IpSuitEvent;

import java.io.IOException;

public abstract interface EventDataParser {
    public abstract void parseData(byte[] packet, IpSuitEvent event, int startPosition, int length) throws
            IOException;
}
