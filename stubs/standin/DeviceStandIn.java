package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Stands in for a device that sends its logs to the collector; the machines here have no such
 * device. It sends one log datagram laid out the way the collector's EventPacketParser (packet
 * head and record head, version 7) and ExceptionEventParserV7 (an alert log) read it: a device
 * reports an attack on a protected address of a zone. The collector takes the datagram only from
 * a device it manages (a row of ATIC_DEVICE whose LOG_IP is this sender's address).
 *
 * Usage: java standin.DeviceStandIn [collectorIp] [port] [zoneId] [bizId] [attackedIp] [attackType]
 */
public final class DeviceStandIn {

    private static final int VERSION = 7;

    /** Record type of a business (biz) record: the record carries its own biz id. */
    private static final int RECORD_BIZ = 4;

    /** Log type of an alert log in a record. */
    private static final int LOG_ALERT = 4;

    /** Attack type of an abnormal TCP flow (AttackTypeFactory's TCP_ABNORMAL). */
    private static final int TCP_ABNORMAL = 35;

    private DeviceStandIn() {
    }

    public static void main(String[] args) throws IOException {
        String collectorIp = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 9110;
        long zoneId = args.length > 2 ? Long.parseLong(args[2]) : 5;
        long bizId = args.length > 3 ? Long.parseLong(args[3]) : 7;
        String attackedIp = args.length > 4 ? args[4] : "10.1.1.1";
        int attackType = args.length > 5 ? Integer.parseInt(args[5]) : TCP_ABNORMAL;
        send(collectorIp, port, alertLog(zoneId, bizId, attackedIp, attackType));
    }

    /** Sends one datagram to the collector. */
    public static void send(String collectorIp, int port, byte[] data) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(collectorIp), port));
        }
    }

    /**
     * One packet holding one record (the attacked address in a zone and biz) with one alert log:
     * an attack of the given type that started (state 1) on that address.
     */
    public static byte[] alertLog(long zoneId, long bizId, String attackedIp, int attackType)
            throws IOException {
        ByteArrayOutputStream alert = new ByteArrayOutputStream();
        DataOutputStream log = new DataOutputStream(alert);
        log.writeByte(attackType);
        log.writeByte(1);            // state: attack started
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
        log.writeLong(4900);         // attack kbps
        log.writeLong(8800);         // attack pps
        log.writeLong(5000);         // address in kbps
        log.writeLong(9000);         // address in pps
        log.writeLong(4900);         // address attack kbps
        log.writeLong(8800);         // address attack pps
        log.writeLong(0);            // new TCP connections
        log.writeLong(0);            // concurrent TCP connections
        log.writeByte(1);            // extension info type: none parsed
        log.writeByte(0);            // reserved
        log.writeShort(0);           // extension length
        log.writeInt(0);             // reserved
        log.flush();
        byte[] logBytes = alert.toByteArray();

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream block = new DataOutputStream(body);
        block.writeByte(LOG_ALERT);  // log type
        block.writeByte(1);          // logs of this type
        block.writeShort(logBytes.length);
        block.write(logBytes);
        block.flush();
        byte[] blockBytes = body.toByteArray();

        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(packet);
        out.writeByte(VERSION);
        out.writeByte(0);            // slot
        out.writeByte(0);            // cpu
        out.writeByte(1);            // device type
        out.writeShort(0);           // boot id
        out.writeShort(1);           // records in the packet
        out.writeInt((int) zoneId);
        byte[] address = new byte[16];
        System.arraycopy(InetAddress.getByName(attackedIp).getAddress(), 0, address, 0, 4);
        out.write(address);
        out.writeByte(4);            // address type: IPv4
        out.writeByte(6);            // protocol
        out.writeShort(80);          // port
        out.writeByte(RECORD_BIZ);   // record type
        out.writeByte(0);
        out.writeShort(0);           // vpn index
        out.writeInt((int) bizId);
        out.writeByte(0);            // reserved
        out.writeByte(1);            // log types in the record
        out.writeShort(blockBytes.length);
        out.write(blockBytes);
        out.flush();
        return packet.toByteArray();
    }
}
