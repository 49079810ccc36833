/*
 * Builds a fresh parser tree on each call and returns its Ethernet root. Ethernet leads to IPv4,
 * IPv6 and ARP; IPv4 and IPv6 each lead to TCP, UDP and their own ICMP variant; TCP leads to HTTP
 * and UDP leads to DNS. The same TCP and UDP parser objects are shared by both IP branches, so any
 * state they hold is shared as well.
 */
package com.hs.atic.collector.entity.pcap;

/**
 * 默认的协议解析
 * 
 */
public class DefaultProtocolParseFactory
{
    /**
     * 构造默认的解析注册关系
     * @return 根节点的协议解析器
     */
    public ProtocolParser getRootProtocolParser()
    {
        EthernetProtocolParser ethernet = new EthernetProtocolParser();
        // One UnresolvedProtocolParser instance is set as the fallback of every parser except the
        // Ethernet root.
        UnresolvedProtocolParser unknownProtocolParser = new UnresolvedProtocolParser();
        IpProtocolParser4IpV6 ipV6 = new IpProtocolParser4IpV6();
        ipV6.setUnknownProtocolParser(unknownProtocolParser);
        IpProtocolParser ip = new IpProtocolParser();
        ip.setUnknownProtocolParser(unknownProtocolParser);
        ArpProtocolParser arp = new ArpProtocolParser();
        arp.setUnknownProtocolParser(unknownProtocolParser);
        TcpProtocolParser tcp = new TcpProtocolParser();
        tcp.setUnknownProtocolParser(unknownProtocolParser);
        UdpProtocolParser udp = new UdpProtocolParser();
        udp.setUnknownProtocolParser(unknownProtocolParser);
        IcmpProtocolParser icmp = new IcmpProtocolParser();
        icmp.setUnknownProtocolParser(unknownProtocolParser);
        IcmpProtocolParser4IpV6 icmpV6 = new IcmpProtocolParser4IpV6();
        icmpV6.setUnknownProtocolParser(unknownProtocolParser);
        HttpProtocolParser http = new HttpProtocolParser();
        http.setUnknownProtocolParser(unknownProtocolParser);
        DnsProtocolParser dns = new DnsProtocolParser();
        dns.setUnknownProtocolParser(unknownProtocolParser);
        
        tcp.addNextProtocolParser(http);

        udp.addNextProtocolParser(dns);
        
        ip.addNextProtocolParser(tcp);
        ip.addNextProtocolParser(udp);
        ip.addNextProtocolParser(icmp);
        
        ipV6.addNextProtocolParser(tcp);
        ipV6.addNextProtocolParser(udp);
        ipV6.addNextProtocolParser(icmpV6);

        ethernet.addNextProtocolParser(ip);
        ethernet.addNextProtocolParser(ipV6);
        ethernet.addNextProtocolParser(arp);
        return ethernet;
    }
}
