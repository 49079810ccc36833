package com.hs.atic.collector.entity.pcap;

import java.io.IOException;

/**
 * 数据报文协议解析Parser
 *
 */
public interface ProtocolParser {

	/**
	 * 判断是否能解析该协议
	 */
	boolean canParse(SubProtocolType subProtocolType);
	
	/**
	 * 开始解析协议，返回协议
	 */
	Protocol parseProtocol(byte[] data) throws IOException;
	
}
