/*
 * Extends Protocol with port and checksum accessors for transport layers.
 */
package com.hs.atic.collector.entity.pcap;

public interface TransforProtocol extends Protocol {
	int getCheckSum();

	int getDestinationPort();

	int getSourcePort();
}
