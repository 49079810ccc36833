package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for a device that sends its logs to the collector; the machines here have no such
 * device. It sends log datagrams laid out the way the collector's parsers read them:
 * <ul>
 * <li>port 9110 (EventPacketParser): a packet head (version 6, 7 or 8; version 8 adds a sequence
 * number), records (zone, protected address, record type, biz) each holding blocks of one log
 * type: 0 flow, 1 attack, 4 alert, 5 blacklist, 6 business, 7 DNS statistics, 8 source top-N,
 * 9 DNS content top-N, 10 static fingerprint, 14 DNS defend, 16 per-second flow, 17 IP
 * reputation;</li>
 * <li>port 9114 (NfaPacketParser): NFA flow, exception and attack source logs;</li>
 * <li>port 9112 (PcapPacketParser): captured packets of an attack, only from a device that
 * encrypts its logs.</li>
 * </ul>
 * A device that encrypts (ATIC_DEVICE.ENCRYPT_TYPE 1) sends each datagram AES-CBC encrypted under
 * the first half of its 64-character log password, followed by an HMAC-SHA256 of it under the
 * second half. The collector takes datagrams only from a device it manages (a row of ATIC_DEVICE
 * whose LOG_IP is the sender's address); the source address can be chosen (any 127.x address of
 * this machine).
 *
 * Usage: java standin.DeviceStandIn [type] [version] [collectorIp] [port] [sourceIp] [logPassword] [zoneId] [ip]
 * with type one of alert (the default), attack, cleanattack (an attack log of a cleaning device),
 * flow (a cleaning device's, with its zone's sums), blacklist, biz, dnsstat, srctopn, contenttopn, staticfinger, dnsdefend, secondflow,
 * ipreputation, nfaflow, nfaexception, nfaattacksrc, pcap (a cleaning device's captured packet); a log password (not empty) makes the datagram
 * encrypted; zoneId and ip are the zone and protected address that the log names (5 and 10.1.1.1 by default).
 */
public final class DeviceStandIn {

    /** Record type of a business (biz) record: the record carries its own biz id. */
    public static final int RECORD_BIZ = 4;

    /** Record types of a zone's own sums, inbound and outbound. */
    public static final int RECORD_ZONE = 12;
    public static final int RECORD_ZONE_OUTBOUND = 14;

    /** Record type of the device's own sums. */
    public static final int RECORD_DEVICE = 15;

    /** Record type of an IP reputation record. */
    public static final int RECORD_REPUTATION = 17;

    public static final int LOG_FLOW = 0;
    public static final int LOG_ATTACK = 1;
    public static final int LOG_PCAP = 3;
    public static final int LOG_ALERT = 4;
    public static final int LOG_BLACKLIST = 5;
    public static final int LOG_BIZ = 6;
    public static final int LOG_DNS_STAT = 7;
    public static final int LOG_SRC_TOPN = 8;
    public static final int LOG_CONTENT_TOPN = 9;
    public static final int LOG_STATIC_FINGER = 10;
    public static final int LOG_DNS_DEFEND = 14;
    public static final int LOG_SECOND_FLOW = 16;
    public static final int LOG_IP_REPUTATION = 17;

    /** Attack type of an abnormal TCP flow (AttackTypeFactory's TCP_ABNORMAL). */
    public static final int TCP_ABNORMAL = 35;

    /** The zone, biz and protected address that the logs are about (the zone and address unless others are given). */
    public static final int ZONE = 5;
    public static final int BIZ = 7;
    public static final String ADDRESS = "10.1.1.1";
    public static final String DOMAIN = "www.example.org";

    private DeviceStandIn() {
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        String type = args.length > 0 ? args[0] : "alert";
        int version = args.length > 1 ? Integer.parseInt(args[1]) : 7;
        String collectorIp = args.length > 2 ? args[2] : "127.0.0.1";
        int port = args.length > 3 ? Integer.parseInt(args[3]) : defaultPort(type);
        String sourceIp = args.length > 4 ? args[4] : "127.0.0.1";
        long zoneId = args.length > 6 ? Long.parseLong(args[6]) : ZONE;
        String ip = args.length > 7 ? args[7] : ADDRESS;
        byte[] data = log(type, version, zoneId, ip);
        if (args.length > 5 && !args[5].isEmpty()) {
            data = encrypt(data, args[5]);
        }
        send(sourceIp, collectorIp, port, data);
    }

    /** The collector's port of a log type: 9114 for NFA logs, 9112 for captures, 9110 for the rest. */
    public static int defaultPort(String type) {
        return type.startsWith("nfa") ? 9114 : "pcap".equals(type) ? 9112 : 9110;
    }

    /** One datagram of the named log type, about the zone, biz and address above. */
    public static byte[] log(String type, int version) throws IOException {
        return log(type, version, ZONE, ADDRESS);
    }

    /** One datagram of the named log type, about the given zone and address and the biz above. */
    public static byte[] log(String type, int version, long zoneId, String ip) throws IOException {
        switch (type) {
            case "alert":
                return bizPacket(version, zoneId, ip, block(LOG_ALERT, 1, alert(version, TCP_ABNORMAL, 1)));
            case "attack":
                return bizPacket(version, zoneId, ip, block(LOG_ATTACK, 1, alert(7, TCP_ABNORMAL, 1)));
            case "cleanattack":
                byte[] clean = bizPacket(version, zoneId, ip, block(LOG_ATTACK, 1, alert(7, TCP_ABNORMAL, 3)));
                clean[3] = 0;        // device type: a cleaning device, whose attack (state 3) goes on
                return clean;
            case "flow":
                return flow(version, zoneId, ip);
            case "blacklist":
                return bizPacket(version, zoneId, ip, block(LOG_BLACKLIST, 1, blacklist("192.0.2.7", 1)));
            case "biz":
                return bizPacket(version, zoneId, ip, block(LOG_BIZ, 1, biz(6, 8080, "web", "http", "portal")));
            case "dnsstat":
                return bizPacket(version, zoneId, ip, block(LOG_DNS_STAT, 1, dnsStat(DOMAIN)));
            case "srctopn":
                return bizPacket(version, zoneId, ip, block(LOG_SRC_TOPN, 1, srcTopn("192.0.2.9")));
            case "contenttopn":
                return bizPacket(version, zoneId, ip, block(LOG_CONTENT_TOPN, 1, contentTopn(DOMAIN)));
            case "staticfinger":
                return bizPacket(version, zoneId, ip, block(LOG_STATIC_FINGER, 1, new byte[8]),
                        block(LOG_ALERT, 1, alert(version, TCP_ABNORMAL, 1)));
            case "dnsdefend":
                return bizPacket(version, zoneId, ip, block(LOG_DNS_DEFEND, 1, dnsDefend(DOMAIN, "192.0.2.53")));
            case "secondflow":
                return bizPacket(version, zoneId, ip, block(LOG_SECOND_FLOW, 1, secondFlow(4000, 1000, 9000, 2000)));
            case "ipreputation":
                return packet(version, record(0, "0.0.0.0", RECORD_REPUTATION, 0,
                        block(LOG_IP_REPUTATION, 1, ipReputation("192.0.2.66", ip))));
            case "nfaflow":
                return nfa(0, zoneId, ip, 1, nfaFlow(9000, 4000));
            case "nfaexception":
                return nfa(1, zoneId, ip, 1, nfaException(TCP_ABNORMAL, 1, 5000, 100));
            case "nfaattacksrc":
                return nfa(2, zoneId, ip, 1, nfaAttackSource(TCP_ABNORMAL, "192.0.2.77", "192.0.2.78",
                        "192.0.2.79", "192.0.2.80", "192.0.2.81", "192.0.2.82"));
            case "pcap":
                byte[] captured = bizPacket(version, zoneId, ip, block(LOG_PCAP, 1, pcap(0, TCP_ABNORMAL, ip)));
                captured[3] = 0;     // device type: a cleaning device, as the device stand-in is synchronized
                return captured;
            default:
                throw new IllegalArgumentException("unknown log type " + type);
        }
    }

    /** Sends one datagram from this machine's default address. */
    public static void send(String collectorIp, int port, byte[] data) throws IOException {
        send("127.0.0.1", collectorIp, port, data);
    }

    /** Sends one datagram from the given address of this machine. */
    public static void send(String sourceIp, String collectorIp, int port, byte[] data) throws IOException {
        try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(sourceIp, 0))) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(collectorIp), port));
        }
    }

    /**
     * The alert log of the first version of this stand-in: one record (the attacked address in a
     * zone and biz) with one alert log of the given attack type that started (state 1).
     */
    public static byte[] alertLog(long zoneId, long bizId, String attackedIp, int attackType) throws IOException {
        return packet(7, record(zoneId, attackedIp, RECORD_BIZ, bizId, block(LOG_ALERT, 1, alert(7, attackType, 1))));
    }

    /** A packet of one biz record (zone, biz and address above) holding the given blocks. */
    public static byte[] bizPacket(int version, byte[]... blocks) throws IOException {
        return bizPacket(version, ZONE, ADDRESS, blocks);
    }

    /** A packet of one biz record (the given zone and address, the biz above) holding the given blocks. */
    public static byte[] bizPacket(int version, long zoneId, String ip, byte[]... blocks) throws IOException {
        return packet(version, record(zoneId, ip, RECORD_BIZ, BIZ, blocks));
    }

    /** Packet head (slot 0, cpu 0, device type 1) followed by the records. */
    public static byte[] packet(int version, byte[]... records) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(version);
        out.writeByte(0);            // slot
        out.writeByte(0);            // cpu
        out.writeByte(1);            // device type
        out.writeShort(0);           // boot id
        out.writeShort(records.length);
        if (version == 8) {
            out.writeShort(1);       // sequence number
        }
        for (byte[] record : records) {
            out.write(record);
        }
        return bytes.toByteArray();
    }

    /** Record head (zone, address, record type, biz or value) followed by its blocks of logs. */
    public static byte[] record(long zoneId, String ip, int recordType, long bizId, byte[]... blocks)
            throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] block : blocks) {
            body.write(block);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt((int) zoneId);
        out.write(address(ip));
        out.writeByte(4);            // address type: IPv4
        out.writeByte(6);            // protocol
        out.writeShort(80);          // port
        out.writeByte(recordType);
        out.writeByte(0);
        out.writeShort(0);           // vpn index
        out.writeInt((int) bizId);
        out.writeByte(0);            // reserved
        out.writeByte(blocks.length);
        out.writeShort(body.size());
        body.writeTo(out);
        return bytes.toByteArray();
    }

    /** A block: log type, number of logs, their length, the logs. */
    public static byte[] block(int logType, int count, byte[] logs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(logType);
        out.writeByte(count);
        out.writeShort(logs.length);
        out.write(logs);
        return bytes.toByteArray();
    }

    /** An alert or attack log (state 1 starts it, 2 ends it); version 6 logs lack the address counters. */
    public static byte[] alert(int version, int attackType, int state) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream log = new DataOutputStream(bytes);
        log.writeByte(attackType);
        log.writeByte(state);
        log.writeShort(0);           // reserved
        log.writeByte(6);            // protocol: TCP
        log.writeByte(2);            // values in pps
        log.writeShort(80);          // port
        log.writeInt(0);             // reserved
        log.writeLong(0);            // dropped kbits
        log.writeLong(0);            // dropped packets
        log.writeLong(100);          // normal kbps
        log.writeLong(200);          // normal pps
        log.writeLong(5000);         // current kbps
        log.writeLong(9000);         // current pps
        if (version != 6) {
            log.writeLong(4900);     // attack kbps
            log.writeLong(8800);     // attack pps
            log.writeLong(5000);     // address in kbps
            log.writeLong(9000);     // address in pps
            log.writeLong(4900);     // address attack kbps
            log.writeLong(8800);     // address attack pps
            log.writeLong(0);        // new TCP connections
            log.writeLong(0);        // concurrent TCP connections
        }
        log.writeByte(1);            // extension info type: none parsed
        log.writeByte(0);            // reserved
        log.writeShort(0);           // extension length
        log.writeInt(0);             // reserved
        return bytes.toByteArray();
    }

    /**
     * The business flow types of a flow report (TCP, UDP, HTTP, HTTPS, TCP DNS, UDP DNS, SIP,
     * other) with the number of counters of each; the UDP DNS counters include four user-defined
     * DNS request types (code, value).
     */
    private static final int[][] BIZ_FLOWS = {{4, 10}, {5, 6}, {6, 11}, {7, 9}, {8, 10}, {9, 28}, {10, 6}, {12, 2}};

    /** Flow statistics of one report about the given zone and the address above. */
    public static byte[] flow(int version, long zoneId) throws IOException {
        return flow(version, zoneId, ADDRESS);
    }

    /**
     * Flow statistics of one report of a cleaning device: the basic counters (normal, dropped,
     * peak and dropped peak) of the protected address in the zone, its forwarded (re-injected)
     * traffic at its peak and its business flows (the same four states); the zone's own sums of
     * the same flows, inbound and outbound; and the device's own basic sums, which tell the
     * collector where its report cycle starts.
     */
    public static byte[] flow(int version, long zoneId, String ip) throws IOException {
        ByteArrayOutputStream entries = new ByteArrayOutputStream();
        entries.write(flowEntries(1000));
        entries.write(flowEntry(0, 5, 14, 3000));
        for (int[] biz : BIZ_FLOWS) {
            for (int state = 0; state < 4; state++) {
                entries.write(flowEntry(biz[0], state, biz[1], new long[] {2000, 400, 2500, 500}[state]));
            }
        }
        byte[] blocks = block(LOG_FLOW, 5 + 4 * BIZ_FLOWS.length, entries.toByteArray());
        byte[] flow = packet(version,
                record(zoneId, ip, RECORD_BIZ, BIZ, blocks),
                record(zoneId, "0.0.0.0", RECORD_ZONE, 0, blocks),
                record(zoneId, "0.0.0.0", RECORD_ZONE_OUTBOUND, 0, blocks),
                record(0, "0.0.0.0", RECORD_DEVICE, 0, block(LOG_FLOW, 4, flowEntries(1000))));
        flow[3] = 0;                 // device type: a cleaning device, whose dropped flow counts
        return flow;
    }

    /** Four basic flow entries (normal, dropped, peak, dropped peak), 14 counters each, from base. */
    private static byte[] flowEntries(long base) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int state : new int[] {0, 1, 2, 3}) {
            bytes.write(flowEntry(0, state, 14, state % 2 == 0 ? base : base / 5));
        }
        return bytes.toByteArray();
    }

    /**
     * A flow entry: type (0 basic, else a business flow), state (0 normal, 1 dropped, 2 peak, 3
     * dropped peak, 5 forwarded peak), counters from base.
     */
    private static byte[] flowEntry(int type, int state, int counters, long base) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(type);
        out.writeByte(state);
        out.writeShort(counters * 8);
        for (int i = 0; i < counters; i++) {
            out.writeLong(base + i);
        }
        return bytes.toByteArray();
    }

    /** A dynamic blacklist entry (status 1: added) of the given source address. */
    public static byte[] blacklist(String blackIp, int status) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);            // blacklist type
        out.writeByte(status);
        out.writeByte(0);
        out.writeByte(6);            // protocol
        out.writeShort(80);          // port
        out.writeShort(0);
        out.write(address(blackIp));
        out.writeByte(4);            // address type
        out.writeByte(0);
        out.writeShort(0);
        return bytes.toByteArray();
    }

    /** A business (service) seen on the protected address: protocol, port, rates and its names. */
    public static byte[] biz(int protocol, int port, String service, String proto, String app)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(protocol);
        out.writeByte(0);
        out.writeShort(port);
        out.writeInt(1500);          // pps
        out.writeInt(800);           // kbps
        out.writeByte(3);            // names that follow
        out.writeByte(0);
        out.writeShort(0);
        int id = 1;
        for (String name : new String[] {service, proto, app}) {
            byte[] text = name.getBytes(StandardCharsets.UTF_8);
            out.writeShort(id++);
            out.writeShort(text.length);
            out.write(text);
        }
        return bytes.toByteArray();
    }

    /** DNS statistics of a domain: request and reply rates and their thresholds. */
    public static byte[] dnsStat(String domain) throws IOException {
        byte[] name = domain.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0);
        out.writeInt(300);           // request pps
        out.writeInt(120);           // request kbps
        out.writeInt(280);           // reply pps
        out.writeInt(200);           // reply kbps
        out.writeInt(1000);
        out.writeInt(1000);
        out.writeInt(1000);
        out.writeInt(1000);
        out.writeShort(name.length);
        out.writeShort(0);
        out.write(name);
        return bytes.toByteArray();
    }

    /** A source of DNS requests among the top N (top-N type 1, IPv4). */
    public static byte[] srcTopn(String srcIp) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(0);
        out.writeShort(0);
        out.writeInt(400);           // request pps
        out.writeInt(90);            // request kbps
        out.writeShort(0);
        out.writeByte(1);            // top-N type
        out.writeByte(4);            // source address type
        out.write(address(srcIp));
        return bytes.toByteArray();
    }

    /** A domain among the top N requested (top-N type 1). */
    public static byte[] contentTopn(String domain) throws IOException {
        byte[] name = domain.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(0);
        out.writeShort(0);
        out.writeInt(500);           // request pps
        out.writeInt(60);            // request kbps
        out.writeByte(1);            // top-N type
        out.writeByte(0);
        out.writeShort(name.length);
        out.write(name);
        return bytes.toByteArray();
    }

    /** A domain under DNS defence, with its request count and one address it resolves to. */
    public static byte[] dnsDefend(String domain, String resolvedIp) throws IOException {
        byte[] name = domain.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(700);           // requests
        out.writeShort(name.length);
        out.writeShort(0);
        out.writeByte(1);            // addresses that follow
        out.write(new byte[3]);
        out.write(name);
        out.writeByte(4);
        out.write(address(resolvedIp));
        return bytes.toByteArray();
    }

    /** Flow of the last second: peak and current in and dropped rates. */
    public static byte[] secondFlow(long inKbps, long dropKbps, long inPps, long dropPps) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(inKbps);
        out.writeLong(dropKbps);
        out.writeLong(inPps);
        out.writeLong(dropPps);
        int now = (int) (System.currentTimeMillis() / 1000);
        out.writeInt(now);
        out.writeInt(now);
        out.writeLong(inKbps);
        out.writeLong(dropKbps);
        out.writeLong(inPps);
        out.writeLong(dropPps);
        return bytes.toByteArray();
    }

    /** The reputation of a source address: when and how often it attacked the protected address and was blocked. */
    public static byte[] ipReputation(String srcIp, String ip) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        long now = System.currentTimeMillis() / 1000;
        out.writeInt((int) now);     // report time
        out.writeByte(4);            // source address type
        out.write(new byte[3]);
        out.write(address(srcIp));
        for (int i = 0; i < 8; i++) {
            out.writeLong(now - 60 * i);
        }
        out.writeInt(12);            // attack hits
        out.writeInt(3);             // blocks
        out.writeInt(0);             // peaceful hits
        out.write(new byte[] {1, 0, 0, 0});
        out.write(address(ip));
        out.write(new byte[16]);
        out.write(new byte[16]);
        out.write(new byte[16]);
        out.writeLong(TCP_ABNORMAL);
        out.writeLong(0);
        return bytes.toByteArray();
    }

    /**
     * A captured packet: why it was captured (0 dropped, 1 ACL, 2 attack, 3 alert), the attack
     * type, then the frame (an IPv4/TCP packet to the protected address).
     */
    public static byte[] pcap(int captureType, int attackType, String ip) throws IOException {
        byte[] frame = frame(ip);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(captureType);
        out.writeByte(attackType);
        out.writeShort(0);           // port
        out.writeShort(0);
        out.writeShort(frame.length);
        out.write(frame);
        return bytes.toByteArray();
    }

    /** An IPv4/TCP SYN from 192.0.2.7 to the protected address, port 80. */
    private static byte[] frame(String ip) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(0x45);
        out.writeByte(0);
        out.writeShort(40);
        out.writeInt(0);
        out.writeByte(64);
        out.writeByte(6);
        out.writeShort(0);
        out.write(InetAddress.getByName("192.0.2.7").getAddress());
        out.write(InetAddress.getByName(ip).getAddress());
        out.writeShort(40000);
        out.writeShort(80);
        out.writeInt(1);
        out.writeInt(0);
        out.writeByte(0x50);
        out.writeByte(0x02);
        out.writeShort(1024);
        out.writeInt(0);
        return bytes.toByteArray();
    }

    /** An NFA datagram (version 1) of one log type, with one address entry holding the given logs. */
    public static byte[] nfa(int logType, long zoneId, String ip, int direction, byte[]... logs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1 << 4 | logType);
        out.writeByte(1);            // address entries
        out.writeShort(0);
        out.writeInt((int) zoneId);
        out.writeByte(4);            // address type
        out.writeByte(direction);
        out.writeByte(logs.length);
        out.writeByte(0);
        out.write(InetAddress.getByName(ip).getAddress());
        for (byte[] log : logs) {
            out.write(log);
        }
        return bytes.toByteArray();
    }

    /** An NFA flow log: the in pps and kbps of TCP and of all protocols as TLVs (types 19, 20, 39, 40). */
    public static byte[] nfaFlow(long inPps, long inKbps) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(0);
        out.writeByte(4);            // TLVs
        out.writeByte(0);
        tlv(out, 19, inPps);
        tlv(out, 20, inKbps);
        tlv(out, 39, inPps);
        tlv(out, 40, inKbps);
        return bytes.toByteArray();
    }

    /**
     * An NFA exception log: attack type, status (1 starts), the kbps threshold and current kbps,
     * and the same in pps (twice the kbps values).
     */
    public static byte[] nfaException(int attackType, int status, long currentKbps, long thresholdKbps)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(attackType);
        out.writeByte(status);
        out.writeByte(4);            // TLVs
        out.writeByte(0);
        tlv(out, 1, 2 * thresholdKbps);
        tlv(out, 2, thresholdKbps);
        tlv(out, 3, 2 * currentKbps);
        tlv(out, 4, currentKbps);
        return bytes.toByteArray();
    }

    /**
     * An NFA attack source log: attack type and its IPv4 sources (the collector takes datagrams of
     * 45 bytes and more: six sources or more in a datagram of one log).
     */
    public static byte[] nfaAttackSource(int attackType, String... srcIps) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(attackType);
        out.writeByte(1);            // TLVs
        out.writeShort(0);
        out.writeByte(41);           // IPv4 sources
        out.writeByte(0);
        out.writeShort(4 * srcIps.length);
        for (String srcIp : srcIps) {
            out.write(InetAddress.getByName(srcIp).getAddress());
        }
        return bytes.toByteArray();
    }

    private static void tlv(DataOutputStream out, int type, long value) throws IOException {
        out.writeByte(type);
        out.writeByte(0);
        out.writeShort(8);
        out.writeLong(value);
    }

    /**
     * The datagram as a device with a log password sends it: [0, encrypt type 1, length, IV,
     * AES-CBC cipher] under the password's first 32 characters, then the HMAC-SHA256 of all that
     * under its last 32.
     */
    public static byte[] encrypt(byte[] data, String logPassword) throws IOException, GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                logPassword.substring(0, 32).getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(data);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(0);
        out.writeByte(1);            // encrypt type: AES-CBC
        out.writeShort(sealed.length);
        out.write(iv);
        out.write(sealed);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(logPassword.substring(32, 64).getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
        out.write(mac.doFinal(bytes.toByteArray()));
        return bytes.toByteArray();
    }

    private static byte[] address(String ip) throws IOException {
        byte[] address = new byte[16];
        byte[] v4 = InetAddress.getByName(ip).getAddress();
        System.arraycopy(v4, 0, address, 0, v4.length);
        return address;
    }
}
