/*
 * Provides one process-wide factory instance, created when the class loads and reached through
 * getInstance; the private constructor stops any other instance being made.
 */
package com.hs.atic.collector.entity.pcap;

/**
 * Protocol parser生成工厂
 */
public final class ProtocolParserFactory {

	private static ProtocolParserFactory instance = new ProtocolParserFactory();
	
	private ProtocolParserFactory() {
		
	}

	public static ProtocolParserFactory getInstance() {
		return instance;
	}

	/**
	 * 目前总是返回null
	 */
	public ProtocolParser getParser() {
		
		return null;
	}

}
