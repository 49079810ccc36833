package com.hs.atic.collector.entity.pcap;

/**
 * 一般协议的类型识别码
 */
public interface SubProtocolType {
}
