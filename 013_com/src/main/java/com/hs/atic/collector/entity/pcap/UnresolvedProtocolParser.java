/*
 * Acts as a catch-all parser: canParse accepts every type, parseHead wraps all the data in an
 * UnresolvedProtocol, and the constructor sets the next and unknown parsers to null.
 */
package com.hs.atic.collector.entity.pcap;

public class UnresolvedProtocolParser extends AbstractProtocolParser {

	public UnresolvedProtocolParser() {
		super.setUnknownProtocolParser(null);
		super.setNextProtocolParsers(null);
	}
	@Override
	public boolean canParse(SubProtocolType subProtocolType) {
		return true;
	}
	
	@Override
	protected Protocol parseHead(byte[] data) {
		return new UnresolvedProtocol(data);
	}

}
