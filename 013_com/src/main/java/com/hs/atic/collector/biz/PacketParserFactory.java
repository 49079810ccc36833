package com.hs.atic.collector.biz;

import com.hs.atic.collector.biz.event.process.EventPacketParser;
import com.hs.atic.collector.biz.pcap.PcapPacketParser;

/**
 * the factory to get Parser of the specific packet.
 */
public class PacketParserFactory {
    
    private static PacketParserFactory instance = new PacketParserFactory();
    
    public static PacketParserFactory getInstance() {
        return instance;
    }
    
    /**
     * get specific event parser.
     * 
     * @param type "pcap" or "event"
     * @return PacketParser, or null for an unknown type
     */
    public PacketParser getPacketParser(String type) {
        PacketParser parser = null;
        
        if (type.equalsIgnoreCase("pcap")) {
            parser = new PcapPacketParser();
        } else if (type.equalsIgnoreCase("event")) {
            parser = new EventPacketParser();
        }
        
        return parser;
    }
}
