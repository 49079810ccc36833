package com.hs.atic.collector.biz.pcap;

public class PcapBuilder {

}
