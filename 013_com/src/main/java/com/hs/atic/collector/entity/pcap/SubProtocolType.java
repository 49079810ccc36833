package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * 子协议类型
 * 用来标识子协议类型，一般情况下，需要实现equals以及hashcode方法
 *
 */
public interface SubProtocolType extends Serializable{
	
}
