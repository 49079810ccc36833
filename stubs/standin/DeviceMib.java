/*
 * Runs an SNMP4J command responder on a UDP port; port() reads back the port actually bound. For
 * each answered request it rebuilds the whole object tree from the device's uptime and settings,
 * so counters move between polls. GETNEXT and GETBULK walk that sorted map with higherEntry.
 * sendTrap opens its own short-lived session for each v2c trap.
 */
package standin;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * The SNMP agent of the device stand-in ({@link DeviceAgent}): answers GET, GETNEXT and GETBULK of
 * SNMP v1 and v2c with the device's read community, from the system group, ifTable and ifXTable (three
 * Ethernet ports whose traffic counters grow with the uptime) and the CPU and memory usage of its two
 * service boards. A request with another community gets no answer, as on a device.
 */
final class DeviceMib implements CommandResponder {

    /** the entity indexes of the service boards, whose CPU and memory usage the device reports */
    private static final int[] BOARDS = {603979777, 603980545};

    private static final int PORTS = 3;

    private final DeviceAgent device;

    private final Snmp snmp;

    private final int port;

    DeviceMib(DeviceAgent device, String host, int port) throws IOException {
        this.device = device;
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(host + "/" + port));
        snmp = new Snmp(transport);
        snmp.addCommandResponder(this);
        snmp.listen();
        this.port = transport.getListenAddress().getPort();
    }

    int port() {
        return port;
    }

    void close() {
        try {
            snmp.close();
        } catch (IOException e) {
            // closed already
        }
    }

    /** the objects now: their values follow the uptime */
    private TreeMap<OID, Variable> objects() {
        TreeMap<OID, Variable> mib = new TreeMap<>();
        long seconds = device.uptime() / 1000;
        mib.put(new OID("1.3.6.1.2.1.1.1.0"), new OctetString("Device stand-in " + device.setting("model")
                + " Software Version " + device.setting("version")));
        mib.put(new OID("1.3.6.1.2.1.1.2.0"), new OID(device.setting("sysoid")));
        mib.put(new OID("1.3.6.1.2.1.1.3.0"), new TimeTicks(device.uptime() / 10));
        mib.put(new OID("1.3.6.1.2.1.1.4.0"), new OctetString("admin"));
        mib.put(new OID("1.3.6.1.2.1.1.5.0"), new OctetString(device.name()));
        mib.put(new OID("1.3.6.1.2.1.1.6.0"), new OctetString("lab"));
        mib.put(new OID("1.3.6.1.2.1.2.1.0"), new Integer32(PORTS));
        for (int i = 1; i <= PORTS; i++) {
            // every port carries its own rate: i * 1000 bytes and i * 10 packets a second each way
            long octets = 1000L * i * seconds + 5000L * i;
            long packets = 10L * i * seconds + 50L * i;
            String name = "GigabitEthernet0/0/" + i;
            table(mib, "1.3.6.1.2.1.2.2.1", i, new Integer32(i), new OctetString(name), new Integer32(6), null,
                    new Gauge32(1000000000L), null, new Integer32(1), new Integer32(1), null,
                    new Counter32(octets & 0xFFFFFFFFL), new Counter32(packets & 0xFFFFFFFFL),
                    new Counter32(i), null, null, null, new Counter32(octets / 2 & 0xFFFFFFFFL),
                    new Counter32(packets / 2 & 0xFFFFFFFFL), new Counter32(i));
            table(mib, "1.3.6.1.2.1.31.1.1.1", i, new OctetString(name), null, null, null, null,
                    new Counter64(octets), new Counter64(packets), new Counter64(i), new Counter64(i),
                    new Counter64(octets / 2), new Counter64(packets / 2), new Counter64(i), new Counter64(i), null,
                    new Gauge32(1000));
        }
        for (int b = 0; b < BOARDS.length; b++) {
            // usage between 20 and 39 percent (CPU) and 40 and 49 percent (memory), never 0
            mib.put(new OID("1.3.6.1.4.1.2011.5.25.31.1.1.1.1.5." + BOARDS[b]), new Integer32(20 + (int) ((seconds + b) % 20)));
            mib.put(new OID("1.3.6.1.4.1.2011.5.25.31.1.1.1.1.7." + BOARDS[b]), new Integer32(40 + (int) ((seconds + b) % 10)));
        }
        return mib;
    }

    /** the columns 1..n of a table row; null leaves a column out */
    private static void table(TreeMap<OID, Variable> mib, String entry, int index, Variable... columns) {
        for (int c = 0; c < columns.length; c++) {
            if (null != columns[c]) {
                mib.put(new OID(entry + "." + (c + 1) + "." + index), columns[c]);
            }
        }
    }

    @Override
    public void processPdu(CommandResponderEvent event) {
        if (!device.setting("community").equals(new String(event.getSecurityName()))) {
            return;
        }
        PDU request = event.getPDU();
        if (null == request) {
            return;
        }
        boolean v1 = SnmpConstants.version1 == event.getMessageProcessingModel();
        TreeMap<OID, Variable> mib = objects();
        PDU response = new PDU();
        response.setType(PDU.RESPONSE);
        response.setRequestID(request.getRequestID());
        int index = 0;
        for (VariableBinding asked : request.getVariableBindings()) {
            index++;
            if (PDU.GET == request.getType()) {
                Variable value = mib.get(asked.getOid());
                if (null == value && v1) {
                    response.setErrorStatus(PDU.noSuchName);
                    response.setErrorIndex(index);
                }
                response.add(new VariableBinding(asked.getOid(), null == value ? Null.noSuchObject : value));
            } else if (PDU.GETNEXT == request.getType()) {
                next(response, mib, asked.getOid(), v1, index);
            } else if (PDU.GETBULK == request.getType()) {
                OID oid = asked.getOid();
                // Each requested binding is repeated max-repetitions times, and at least once even
                // when that is 0, and non-repeaters is ignored. Under RFC 3416 an agent gives each
                // of the first non-repeaters bindings only one successor, and with max-repetitions
                // 0 it gives none for the rest.
                for (int i = 0; i < Math.max(1, request.getMaxRepetitions()); i++) {
                    Map.Entry<OID, Variable> next = mib.higherEntry(oid);
                    if (null == next) {
                        response.add(new VariableBinding(oid, Null.endOfMibView));
                        break;
                    }
                    response.add(new VariableBinding(next.getKey(), next.getValue()));
                    oid = next.getKey();
                }
            }
        }
        try {
            event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
                    event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
                    event.getStateReference(), new StatusInformation());
        } catch (Exception e) {
            // the manager has gone: nothing to answer
        }
        event.setProcessed(true);
    }

    /**
     * Sends an SNMP v2c trap of the device (its uptime, the trap's OID and the text as a variable) to a
     * trap receiver.
     */
    static void sendTrap(DeviceAgent device, String host, int port, String trapOid, String text) throws IOException {
        Snmp sender = new Snmp(new DefaultUdpTransportMapping());
        try {
            sender.listen();
            PDU trap = new PDU();
            trap.setType(PDU.TRAP);
            trap.add(new VariableBinding(SnmpConstants.sysUpTime, new TimeTicks(device.uptime() / 10)));
            trap.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(trapOid)));
            trap.add(new VariableBinding(new OID(trapOid + ".1"), new OctetString(text)));
            org.snmp4j.CommunityTarget target = new org.snmp4j.CommunityTarget(new UdpAddress(host + "/" + port),
                    new OctetString(device.setting("community")));
            target.setVersion(SnmpConstants.version2c);
            sender.send(trap, target);
        } finally {
            sender.close();
        }
    }

    private static void next(PDU response, TreeMap<OID, Variable> mib, OID oid, boolean v1, int index) {
        Map.Entry<OID, Variable> next = mib.higherEntry(oid);
        if (null != next) {
            response.add(new VariableBinding(next.getKey(), next.getValue()));
        } else {
            if (v1) {
                response.setErrorStatus(PDU.noSuchName);
                response.setErrorIndex(index);
            }
            response.add(new VariableBinding(oid, Null.endOfMibView));
        }
    }
}
