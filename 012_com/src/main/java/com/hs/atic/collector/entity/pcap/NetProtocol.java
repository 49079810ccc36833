/*
 * Network-layer Protocol that also exposes source and destination addresses.
 */
package com.hs.atic.collector.entity.pcap;

/**
 * 网络层协议公共部分.
 */
public interface NetProtocol extends Protocol {
    String getSource();

    String getDestination();
}
