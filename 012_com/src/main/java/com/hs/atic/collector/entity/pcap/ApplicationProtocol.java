package com.hs.atic.collector.entity.pcap;

/**
 * A marker interface.
 * Organize the interface of the application level protocol. Implement this interface to ensure that the protocol is parsed.
 */
public interface ApplicationProtocol extends Protocol{

}
