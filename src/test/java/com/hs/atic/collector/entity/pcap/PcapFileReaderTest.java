/*
 * Builds pcap files from hand-packed Ethernet frames, writes them to temporary files and hands
 * each path to PcapFileReader, then walks the decoded chain from the link layer down through IP,
 * TCP or UDP and DNS with getSubProtocol. The builders compose in one order: ip4 and udp or tcp
 * feed frame, whose output feeds pcap, which adds the global header and one record header per
 * frame. Further cases cover kept header bytes, attacker counting, a cut IPv4 option, IPv6
 * carrying a protocol that is no extension header, and missing or truncated files.
 */
package com.hs.atic.collector.entity.pcap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** A captured pcap file is read packet by packet and decoded down through its protocol layers. */
public class PcapFileReaderTest {

    private static byte[] ip4(int a, int b, int c, int d) {
        return new byte[] {(byte) a, (byte) b, (byte) c, (byte) d};
    }

    /** Ethernet + IPv4 (20 byte header) + the given transport segment. */
    private static byte[] frame(int proto, byte[] src, byte[] dst, int flagsAndOffset, byte[] segment) {
        // 14 Ethernet bytes plus a 20-byte IPv4 header with no options, then the segment: an
        // 8-byte UDP header over 4 payload bytes makes a 46-byte frame.
        ByteBuffer b = ByteBuffer.allocate(14 + 20 + segment.length);
        // Zeroed destination and source MAC addresses, then EtherType 0x0800 for IPv4.
        b.put(new byte[12]).putShort((short) 0x0800);
        // 0x45 is version 4 with a 5-word header; the total length counts header plus segment;
        // identification 1, TTL 64, checksum left zero.
        b.put((byte) 0x45).put((byte) 0).putShort((short) (20 + segment.length)).putShort((short) 1)
            .putShort((short) flagsAndOffset).put((byte) 64).put((byte) proto).putShort((short) 0)
            .put(src).put(dst).put(segment);
        return b.array();
    }

    private static byte[] udp(int sport, int dport, byte[] payload) {
        // The length field counts the 8-byte header plus the payload; the checksum stays zero.
        return ByteBuffer.allocate(8 + payload.length).putShort((short) sport).putShort((short) dport)
            .putShort((short) (8 + payload.length)).putShort((short) 0).put(payload).array();
    }

    private static byte[] tcp(int sport, int dport) {
        // Sequence 1, data offset 0x50 (5 words, a 20-byte header), flag byte 0x02 for SYN, window
        // 1024, then zero checksum and urgent pointer.
        return ByteBuffer.allocate(20).putShort((short) sport).putShort((short) dport).putInt(1).putInt(0)
            .put((byte) 0x50).put((byte) 0x02).putShort((short) 1024).putInt(0).array();
    }

    /** DNS response for www.example.com with one A record whose name points back at the query. */
    private static byte[] dnsResponse() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // ID 0x1234, flags 0x8180 marking a response with recursion, one question and one answer,
        // no authority or extra records.
        byte[] head = ByteBuffer.allocate(12).putShort((short) 0x1234).putShort((short) 0x8180)
            .putShort((short) 1).putShort((short) 1).putShort((short) 0).putShort((short) 0).array();
        o.write(head, 0, 12);
        // The name goes out as length-prefixed labels, 3 www, 7 example and 3 com, ended by the
        // zero byte below.
        for (String label : new String[] {"www", "example", "com"}) {
            o.write(label.length());
            o.write(label.getBytes(StandardCharsets.US_ASCII), 0, label.length());
        }
        o.write(0);
        // Question type and class 1, then the answer: pointer 0xC00C to offset 12 where the
        // question name starts, type A, class IN, TTL 300 and a 4-byte address; 4 + 2 + 10 + 4
        // bytes in all.
        byte[] rest = ByteBuffer.allocate(4 + 2 + 10 + 4).putShort((short) 1).putShort((short) 1)
            .putShort((short) 0xC00C).putShort((short) 1).putShort((short) 1).putInt(300).putShort((short) 4)
            .put(ip4(93, 184, 216, 34)).array();
        o.write(rest, 0, rest.length);
        return o.toByteArray();
    }

    private static File pcap(byte[]... frames) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // Little-endian global header: magic 0xa1b2c3d4, version 2.4, zero timezone and accuracy,
        // snap length 65535 and link type 1 for Ethernet.
        o.write(ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN).putInt(0xa1b2c3d4).putShort((short) 2)
            .putShort((short) 4).putInt(0).putInt(0).putInt(65535).putInt(1).array());
        // Each record's seconds stamp counts up from 1700000000 with zero microseconds, which the
        // time assertion reads back for the first packet.
        int t = 1700000000;
        for (byte[] f : frames) {
            // Captured and original lengths are equal, so no frame is marked as cut.
            o.write(ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putInt(t++).putInt(0)
                .putInt(f.length).putInt(f.length).array());
            o.write(f);
        }
        File file = File.createTempFile("capture", ".pcap");
        // The file is removed when the JVM exits, so runs leave no captures behind.
        file.deleteOnExit();
        Files.write(file.toPath(), o.toByteArray());
        return file;
    }

    @Test
    public void packetsAreDecodedThroughEthernetIpUdpAndDns() throws Exception {
        // Protocol 17 is UDP and 6 is TCP; the second frame's flags-and-offset 0x4000 sets the
        // don't-fragment bit.
        File f = pcap(frame(17, ip4(8, 8, 8, 8), ip4(10, 0, 0, 2), 0, udp(53, 40000, dnsResponse())),
            frame(6, ip4(10, 0, 0, 3), ip4(10, 0, 0, 2), 0x4000, tcp(1234, 80)));
        PcapFileReader reader = new PcapFileReader(f.getPath());
        // The record count comes from the record headers in the file: two here.
        assertEquals(2, reader.getSize());
        List<ProtocolItem> items = reader.getAllProtocolList();
        assertEquals(2, items.size());
        assertEquals(1700000000L, items.get(0).getTime());

        // getProtocol yields the link layer, so one getSubProtocol step reaches IP.
        IpProtocol ip = (IpProtocol) items.get(0).getProtocol().getSubProtocol();
        assertEquals("8.8.8.8", ip.getSource());
        assertEquals("10.0.0.2", ip.getDestination());
        assertEquals(64, ip.getTtl());
        UdpProtocol udp = (UdpProtocol) ip.getSubProtocol();
        assertEquals(53, udp.getSourcePort());
        assertEquals(40000, udp.getDestinationPort());
        DnsProtocol dns = (DnsProtocol) udp.getSubProtocol();
        assertEquals(false, dns.isQuery());
        assertEquals("www.example.com", dns.getQueries().get(0).getQueryName());
        assertEquals("www.example.com", dns.getAnswers().get(0).getDomain());
        assertEquals(300L, dns.getAnswers().get(0).getTtl());

        IpProtocol ip2 = (IpProtocol) items.get(1).getProtocol().getSubProtocol();
        // 0x4000 shifted past the 13-bit fragment offset gives the flag value 2.
        assertEquals(2, ip2.getFlag()); // don't fragment
        TcpProtocol tcp = (TcpProtocol) ip2.getSubProtocol();
        assertEquals(80, tcp.getDestinationPort());

        // a window of the file
        List<ProtocolItem> second = reader.getProtocolList(1, 1);
        // The window starting at index 1 holds only the TCP frame, whose source is 10.0.0.3.
        assertEquals("10.0.0.3", ((IpProtocol) second.get(0).getProtocol().getSubProtocol()).getSource());
    }

    @Test
    public void aTcpHeaderKeepsItsBytes() throws Exception {
        byte[] segment = tcp(1234, 80);
        // Two steps below the link layer lead through IP to the TCP layer.
        Protocol tcp = new PcapFileReader(pcap(frame(6, ip4(10, 0, 0, 3), ip4(10, 0, 0, 2), 0, segment)).getPath())
            .getAllProtocolList().get(0).getProtocol().getSubProtocol().getSubProtocol();
        // The TCP layer's head must hold exactly the 20 bytes that tcp built.
        assertArrayEquals(segment, tcp.getHeadData());
    }

    @Test
    public void attackersAreCountedBySourceProtocolAndTargetPort() throws Exception {
        byte[] syn = frame(6, ip4(10, 0, 0, 3), ip4(10, 0, 0, 2), 0, tcp(1234, 80));
        byte[] synOtherPort = frame(6, ip4(10, 0, 0, 3), ip4(10, 0, 0, 2), 0, tcp(1234, 443));
        byte[] dns = frame(17, ip4(8, 8, 8, 8), ip4(10, 0, 0, 2), 0, udp(53, 40000, dnsResponse()));
        File f = pcap(syn, syn, synOtherPort, dns);
        // With type 1 the two identical SYN frames merge into one entry of count 2, the port-443
        // SYN makes a second and the DNS reply a third, in that order.
        List<AttackerCount> attackers = new PcapFileReader(f.getPath()).getAttackerInfo(1);
        assertEquals(3, attackers.size());
        assertEquals("10.0.0.3", attackers.get(0).getIp());
        assertEquals("TCP", attackers.get(0).getProtocolName());
        assertEquals(80, attackers.get(0).getDestinationPort());
        assertEquals(2, attackers.get(0).getCount());
        assertEquals(443, attackers.get(1).getDestinationPort());
        // the DNS reply counts under its sender
        assertEquals("8.8.8.8", attackers.get(2).getIp());

        // "no such name" floods: the victim side of the reply is counted, by its source port
        List<AttackerCount> nxdomain = new PcapFileReader(f.getPath()).getAttackerInfo(56);
        AttackerCount last = nxdomain.get(nxdomain.size() - 1);
        assertEquals("10.0.0.2", last.getIp());
        assertEquals(53, last.getDestinationPort());
    }

    @Test
    public void aCutIpOptionLeavesTheHeadContentReadable() throws Exception {
        // IPv4 header of 24 bytes whose record-route option announces 9 addresses that are not there
        ByteBuffer b = ByteBuffer.allocate(14 + 24);
        b.put(new byte[12]).putShort((short) 0x0800);
        // 0x46 gives a 6-word, 24-byte header and 47 is GRE; the option bytes are type 7, length
        // 39 and pointer 4, so the option claims 3 + 9 × 4 = 39 bytes where only 4 are present.
        b.put((byte) 0x46).put((byte) 0).putShort((short) 24).putShort((short) 1).putShort((short) 0)
            .put((byte) 64).put((byte) 47).putShort((short) 0).put(ip4(10, 0, 0, 3)).put(ip4(10, 0, 0, 2))
            .put((byte) 7).put((byte) 39).put((byte) 4).put((byte) 0);
        IpProtocol ip = (IpProtocol) new PcapFileReader(pcap(b.array()).getPath()).getAllProtocolList().get(0)
            .getProtocol().getSubProtocol();
        assertEquals("10.0.0.3", ip.getHeadContent().get("Source"));
        assertEquals("4", ip.getHeadContent().get("Options"));
    }

    @Test
    public void anIpv6PayloadOfAnotherProtocolIsNotReadAsExtensionHeaders() throws Exception {
        // IPv6 carrying 8 bytes of GRE (next header 47), which is no extension header
        byte[] gre = {0, 0, 0x08, 0, 1, 2, 3, 4};
        ByteBuffer b = ByteBuffer.allocate(14 + 40 + gre.length);
        b.put(new byte[12]).putShort((short) 0x86DD);
        // 0x60000000 is version 6 with zero class and flow label; payload length 8, next header
        // 47, hop limit 64, then source ::1 and destination ::2 as 16 bytes each.
        b.putInt(0x60000000).putShort((short) gre.length).put((byte) 47).put((byte) 64)
            .put(new byte[15]).put((byte) 1).put(new byte[15]).put((byte) 2).put(gre);
        Protocol ip6 = new PcapFileReader(pcap(b.array()).getPath()).getAllProtocolList().get(0).getProtocol()
            .getSubProtocol();
        // Only the fixed 40-byte header counts as head, leaving the 8 GRE bytes as load instead of
        // being parsed as extension headers.
        assertEquals(40, ip6.getHeadData().length);
        assertEquals(gre.length, ip6.getLoadData().length);
        assertEquals(new SingleValueProtocolType(47), ip6.getSubProtocolType());
    }

    @Test
    public void brokenAndMissingFilesGiveWhatCouldBeRead() throws Exception {
        // A path that does not exist gives zero packets rather than an exception.
        assertEquals(0, new PcapFileReader(new File("no-such.pcap").getPath()).getSize());
        byte[] good = frame(17, ip4(1, 1, 1, 1), ip4(2, 2, 2, 2), 0, udp(1000, 2000, new byte[4]));
        File f = pcap(good);
        // a second record whose header promises more bytes than the file holds
        Files.write(f.toPath(), ByteBuffer.allocate(16 + 5).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(0)
            .putInt(500).putInt(500).put(new byte[5]).array(), java.nio.file.StandardOpenOption.APPEND);
        // The appended record carries timestamp 1 and claims 500 captured bytes while only 5
        // follow it.
        PcapFileReader reader = new PcapFileReader(f.getPath());
        List<ProtocolItem> items = reader.getAllProtocolList();
        assertEquals(2, items.size()); // the cut record is kept with the bytes that are there
        UdpProtocol udp = (UdpProtocol) items.get(0).getProtocol().getSubProtocol().getSubProtocol();
        assertEquals(2000, udp.getDestinationPort());
        // a frame too short for an Ethernet header is kept unresolved
        File tiny = pcap(new byte[] {1, 2, 3});
        assertTrue(new PcapFileReader(tiny.getPath()).getAllProtocolList().get(0).getProtocol()
            instanceof UnresolvedProtocol);
        try {
            reader.getProtocolList(0, reader.getSize() + 1);
            org.junit.Assert.fail();
        } catch (IndexOutOfBoundsException expected) {
            // beyond the packets of the file
        }
    }
}
