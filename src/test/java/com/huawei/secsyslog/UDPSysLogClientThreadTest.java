/*
 * Tests UDPSysLogClientThread, which sends queued SysLog entries to a server address and port as
 * UDP datagrams. In the first test a loopback socket receives the datagrams and checks their text
 * and order, and the client is stopped in finally. In the second an invalid server address makes
 * the thread end on its own, with the entry still queued.
 */
package com.huawei.secsyslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.entity.event.SysLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** The collector forwards its flow syslogs to a configured syslog server over UDP. */
public class UDPSysLogClientThreadTest {

    /**
     * Builds a SysLog with a fixed timestamp so the sent text can be matched; each content item is
     * one field of the message.
     */
    private static SysLog log(String host, String... content) {
        SysLog s = new SysLog();
        s.setHostName(host);
        s.setTimeStamp("Dec 12 2026 10:00:00");
        s.setContent(Arrays.asList(content));
        return s;
    }

    @Test
    public void queuedSyslogsAreSentAsDatagramsInOrder() throws Exception {
        // Port 0 lets the system choose a free port, and the 3-second timeout makes a missing
        // datagram fail the test instead of blocking it.
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(3000);
            UDPSysLogClientThread client = new UDPSysLogClientThread("127.0.0.1", server.getLocalPort());
            // As a daemon the thread cannot keep the JVM alive if stopClient does not end it.
            client.setDaemon(true);
            client.start();
            try {
                client.addSysLogList(Arrays.asList(log("collector1", "zone=web", "inPps=100"),
                    log("collector1", "zone=mail", "inPps=7")));
                String first = receive(server);
                String second = receive(server);
                // Each datagram carries the timestamp and host, then the content items after a
                // colon, each followed by a blank; one datagram per SysLog, in list order.
                assertTrue(first, first.contains("Dec 12 2026 10:00:00 collector1 "));
                assertTrue(first, first.endsWith(":zone=web inPps=100 "));
                assertTrue(second, second.endsWith(":zone=mail inPps=7 "));
            } finally {
                client.stopClient();
            }
        }
    }

    @Test
    public void aClientForAnInvalidServerAddressSendsNothing() throws Exception {
        // The octet 300 makes the address invalid; the thread must have ended within the 2-second
        // join.
        UDPSysLogClientThread client = new UDPSysLogClientThread("10.0.0.300", 514);
        client.addSysLogList(Arrays.asList(log("collector1", "x")));
        client.start();
        client.join(2000);
        assertTrue(!client.isAlive());
        // the log stays queued, nothing was taken to send
        client.fetchSysLogList();
        assertEquals(1, client.getDataList().size());
    }

    /**
     * Turns a receive timeout into an assertion failure, and decodes only the received length of
     * the buffer as UTF-8.
     */
    private static String receive(DatagramSocket server) throws Exception {
        byte[] buf = new byte[2048];
        DatagramPacket p = new DatagramPacket(buf, buf.length);
        try {
            server.receive(p);
        } catch (SocketTimeoutException e) {
            throw new AssertionError("no syslog received");
        }
        return new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
    }
}
