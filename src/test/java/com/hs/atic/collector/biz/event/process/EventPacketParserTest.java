/*
 * Builds binary statistics packets by hand with ByteBuffer, which is big-endian by default, and
 * runs them through EventPacketParser and the V6 and V7 flow parsers. A version 7 or 8 flow packet
 * must give one InFlowEvent carrying the source IP, the cpu, the slot, the time and the counters.
 * Old versions, zone records without an id, short basic records, cut packets and flow over the
 * threshold must give nothing. flowPacket and blacklistPacket write an 8-byte header (10 bytes in
 * version 8), a 36-byte record header and a body. counters() fills 14 longs from 100 to 113, so
 * each asserted getter can be traced to its position.
 */
package com.hs.atic.collector.biz.event.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.InterfaceFlowEvent;
import com.hs.atic.collector.entity.event.IpSuitEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

/** A device's binary statistics packet is parsed into events, one identity per header record. */
public class EventPacketParserTest {

    /** version 7 packet from slot 2, cpu 5, with one firewall-wide record holding one basic flow record. */
    private static byte[] flowPacket(int version, int recordType, long recordValue, long... counters) {
        // The body is a 4-byte log-type block header, a 4-byte record header and 8 bytes per
        // counter; with 14 counters that is 120 bytes, giving a packet of 8 + 36 + 120 = 164
        // bytes, or 166 bytes for version 8.
        int body = 4 + 4 + counters.length * 8;
        ByteBuffer b = ByteBuffer.allocate(8 + (version == 8 ? 2 : 0) + 36 + body);
        // The packet starts with the version, slot 2 and cpu 5, and the parser combines slot and
        // cpu into getCpu() as 2 << 8 | 5 = 517.
        b.put((byte) version).put((byte) 2).put((byte) 5).put((byte) 0).putShort((short) 0).putShort((short) 1);
        if (version == 8) {
            b.putShort((short) 77);
        }
        // The record header carries the record type, which is 10 or 9 here, and the record value;
        // type 9 with value 0 is the zone record that has no zone id.
        b.putInt(0).put(new byte[16]).put((byte) 0).put((byte) 6).putShort((short) 80)
            .put((byte) recordType).put((byte) 0).putShort((short) 3).putInt((int) recordValue)
            .put((byte) 0).put((byte) 1).putShort((short) body);
        // log type 0 (flow), one record of 4 + 112 bytes: basic, normal state
        b.put((byte) 0).put((byte) 1).putShort((short) (4 + counters.length * 8));
        // The record length is counters.length * 8, so 13 counters give 104 bytes instead of the
        // 112 bytes a basic record needs.
        b.put((byte) 0).put((byte) 0).putShort((short) (counters.length * 8));
        for (long c : counters) {
            b.putLong(c);
        }
        // The buffer was allocated at exactly the packet's size, so the array has no trailing zero
        // bytes.
        return b.array();
    }

    /** firewall-wide record with one group of blacklist entries (log type 5) */
    private static byte[] blacklistPacket(byte[]... entries) {
        // Each blacklist entry takes 28 bytes after a 4-byte block header.
        int body = 4 + entries.length * 28;
        ByteBuffer b = ByteBuffer.allocate(8 + 36 + body);
        b.put((byte) 7).put((byte) 1).put((byte) 0).put((byte) 0).putShort((short) 0).putShort((short) 1);
        b.putInt(0).put(new byte[16]).put((byte) 0).put((byte) 0).putShort((short) 0)
            .put((byte) 10).put((byte) 0).putShort((short) 0).putInt(0)
            .put((byte) 0).put((byte) 1).putShort((short) body);
        // The block header holds log type 5, the number of entries and their total length.
        b.put((byte) 5).put((byte) entries.length).putShort((short) (entries.length * 28));
        for (byte[] e : entries) {
            b.put(e);
        }
        return b.array();
    }

    /**
     * An entry is 1 + 1 + 1 + 1 + 2 + 2 + 16 + 1 + 1 + 2 = 28 bytes, and the address is
     * zero-padded to 16 bytes, so an IPv4 address fills only the first 4.
     */
    private static byte[] blackEntry(int status, int proto, int port, byte[] ip, int ipType) {
        byte[] address = new byte[16];
        System.arraycopy(ip, 0, address, 0, ip.length);
        return ByteBuffer.allocate(28).put((byte) 1).put((byte) status).put((byte) 0).put((byte) proto)
            .putShort((short) port).putShort((short) 0).put(address).put((byte) ipType).put((byte) 0)
            .putShort((short) 0).array();
    }

    private static long[] counters() {
        // Fourteen longs make the 112 bytes of a basic record.
        long[] c = new long[14];
        for (int i = 0; i < c.length; i++) {
            c[i] = 100 + i;
        }
        return c;
    }

    private static List<Event> parse(EventPacketParser parser, byte[] data) {
        return new ArrayList<>(parser.parsePacket(new TimeDatagramPacket(data, 1700000000000L, "10.9.8.7")));
    }

    @Test
    public void flowCountersOfADeviceBecomeAnInboundFlowEvent() {
        List<Event> events = parse(new EventPacketParser(), flowPacket(7, 10, 0, counters()));
        assertEquals(1, events.size());
        InFlowEvent flow = (InFlowEvent) events.get(0);
        assertEquals("10.9.8.7", flow.getDeviceIp());
        assertEquals(2 << 8 | 5, flow.getCpu());
        assertEquals(2, flow.getSlotId());
        assertEquals(1700000000000L, flow.getLogTime());
        // Counter positions: tcpPps is index 0 (100), tcpKbps index 1 (101), udpPps index 4 (104),
        // allPps index 12 (112) and allKbps index 13 (113).
        assertEquals(100L, flow.getTcpPps());
        assertEquals(101L, flow.getTcpKbps());
        assertEquals(104L, flow.getUdpPps());
        assertEquals(112L, flow.getAllPps());
        assertEquals(113L, flow.getAllKbps());
    }

    @Test
    public void refusedVersionsBadRecordsAndOverloadAreDropped() {
        EventPacketParser parser = new EventPacketParser();
        // versions 1 to 5 are no longer parsed
        assertTrue(parse(parser, flowPacket(5, 10, 0, counters())).isEmpty());
        // version 8 carries a sequence number in its header, then the same records
        assertEquals(1, parse(parser, flowPacket(8, 10, 0, counters())).size());
        // a zone record without its zone id is skipped
        assertTrue(parse(parser, flowPacket(7, 9, 0, counters())).isEmpty());
        // a basic record must be 112 bytes long
        assertTrue(parse(parser, flowPacket(7, 10, 0, new long[13])).isEmpty());
        // a cut packet gives nothing
        byte[] whole = flowPacket(7, 10, 0, counters());
        // Thirty bytes end inside the 44 bytes of packet and record headers.
        byte[] cut = new byte[30];
        System.arraycopy(whole, 0, cut, 0, cut.length);
        assertTrue(parse(parser, cut).isEmpty());
        // when flow events are over the threshold they are thrown away
        parser.setFlowOverThreshold(true);
        // The same well-formed packet that gives an event when the flag is off gives none when it
        // is on.
        assertTrue(parse(parser, whole).isEmpty());
        parser.setFlowOverThreshold(false);
        parser.setFlowOverLevel(true);
        // With the over-level flag set, log type 0 counts as over the threshold and log type 1
        // does not.
        assertTrue(parser.isOverThreshold(0));
        assertTrue(!parser.isOverThreshold(1));
    }

    @Test
    public void droppedFlowOfADetectingDeviceIsSkippedWhole() throws IOException {
        // a flow block of a detecting device (type 1): a dropped basic record, then a normal one
        ByteBuffer b = ByteBuffer.allocate(2 * (4 + 112));
        // The first record has state 1 and 112 zero bytes, and the second has state 0 and the real
        // counters; the expected values come only from the second, so the first record must not
        // have written to the event.
        b.put((byte) 0).put((byte) 1).putShort((short) 112).put(new byte[112]);
        b.put((byte) 0).put((byte) 0).putShort((short) 112);
        for (long c : counters()) {
            b.putLong(c);
        }
        EventIdentifier identifier = new EventIdentifier();
        identifier.setDeviceType(1);
        IpSuitEvent suit = new IpSuitEvent(identifier);
        new FlowEventParserV7().parseData(b.array(), suit, 0, 2);
        assertNotNull(suit.getInFlowEvent());
        assertEquals(100L, suit.getInFlowEvent().getTcpPps());
        assertEquals(113L, suit.getInFlowEvent().getAllKbps());
    }

    @Test
    public void interfaceRecordBecomesAnInterfaceFlowEventOfTheSuit() throws IOException {
        // one interface record (type 11, normal state): 18 four-byte counters
        ByteBuffer b = ByteBuffer.allocate(4 + 72);
        // The header is type 11 and state 0, and 72 = 18 × 4; synPps is index 0 (200), tcpPps
        // index 4 (204) and ipv6Kbps index 17 (217).
        b.put((byte) 11).put((byte) 0).putShort((short) 72);
        for (int i = 0; i < 18; i++) {
            b.putInt(200 + i);
        }
        // The same bytes must give the same event through both parser versions, each with a new
        // suit.
        for (EventDataParser parser : new EventDataParser[] {new FlowEventParserV6(), new FlowEventParserV7()}) {
            IpSuitEvent suit = new IpSuitEvent(new EventIdentifier());
            parser.parseData(b.array(), suit, 0, 1);
            assertEquals(1, suit.getServiceEvents().size());
            InterfaceFlowEvent flow = (InterfaceFlowEvent) suit.getServiceEvents().iterator().next();
            assertEquals(200L, flow.getSynPps());
            assertEquals(204L, flow.getTcpPps());
            assertEquals(217L, flow.getIpv6Kbps());
        }
    }

    @Test
    public void blacklistEntriesOfADeviceBecomeBlacklistEvents() {
        byte[] v6 = new byte[16];
        // These bytes make the IPv6 address 2001::1, padded to 16 bytes.
        v6[0] = 0x20;
        v6[1] = 0x01;
        v6[15] = 1;
        List<Event> events = parse(new EventPacketParser(), blacklistPacket(
            blackEntry(3, 6, 80, new byte[] {1, 2, 3, 4}, 4),
            blackEntry(1, 17, 53, v6, 6),
            blackEntry(7, 0, 0, new byte[0], 0)));
        // the entry without an address is dropped
        assertEquals(2, events.size());
        // An entry with status 3 must give enable 1 and blacklist mode 1, while the second entry,
        // with status 1, must give enable 2 and mode 0.
        ZoneBlackListEvent manual = (ZoneBlackListEvent) events.get(0);
        assertEquals("1.2.3.4", manual.getBlackIp());
        assertEquals(6, manual.getProtocol());
        assertEquals(80, manual.getPort());
        assertEquals(1, manual.getEnable());
        assertEquals(1, manual.getBlackListMode());
        ZoneBlackListEvent auto = (ZoneBlackListEvent) events.get(1);
        // The address is expected uncompressed, as eight groups of four zero-padded hex digits.
        assertEquals("2001:0000:0000:0000:0000:0000:0000:0001", auto.getBlackIp());
        assertEquals(2, auto.getEnable());
        assertEquals(0, auto.getBlackListMode());
    }
}
