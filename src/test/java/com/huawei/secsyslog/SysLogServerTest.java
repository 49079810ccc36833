/*
 * Tests the syslog server: UDP datagrams from white-listed sources reach its message list, others
 * do not, the list is capped, and a TCP worker splits length-prefixed records. One-time setup
 * gives logging an appender and supplies a settings file when none is on the class path. Each test
 * builds its server through onLoopback. Every received message is read back through fetchMsgList,
 * polled by await.
 */
package com.huawei.secsyslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.log4j.PropertyConfigurator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The syslog server takes UDP messages from white-listed sources into its message list. */
public class SysLogServerTest {

    /** the server's settings file, which the installation puts on the class path */
    private static File conf;

    @BeforeClass
    public static void setUp() throws Exception {
        // Logging is set up only when no default appender exists yet, so a configuration already
        // present in the run is left alone; the log file goes to a fresh temporary directory.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
        // The settings file is written next to the compiled test classes only when none is on the
        // class path. In that case conf stays set and its cap of 2 is known; otherwise conf stays
        // null.
        if (SysLogServerTest.class.getResource("/conf.properties") == null) {
            File root = new File(SysLogServerTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            conf = new File(root, "conf.properties");
            try (OutputStream out = new FileOutputStream(conf)) {
                out.write("sysLogAverageNumber=2\n".getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    @AfterClass
    public static void tearDown() {
        // Deletes only the file that setUp wrote, never a settings file that was already present.
        if (conf != null) {
            conf.delete();
        }
    }

    /**
     * Binds an ephemeral port on loopback and closes the socket, so the returned number is free
     * for the server to bind a moment later.
     */
    private static int freeUdpPort() throws Exception {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /**
     * Results are accumulated because a second fetch after a first one comes back empty. The loop
     * gives up after 100 rounds of 20 ms, about two seconds, and returns whatever it gathered,
     * even if fewer than count, so the caller's size assertion reports the shortfall.
     */
    private static List<SysLogObj> await(SysLogServer server, int count) throws Exception {
        List<SysLogObj> got = new ArrayList<>();
        for (int i = 0; i < 100 && got.size() < count; i++) {
            got.addAll(server.fetchMsgList());
            if (got.size() < count) {
                Thread.sleep(20);
            }
        }
        return got;
    }

    @Test
    public void udpMessageFromWhiteListedSourceIsQueued() throws Exception {
        int port = freeUdpPort();
        SysLogServer server = onLoopback(port);
        server.setWhiteList(Arrays.asList("", "127.0.0.1"));
        server.setDaemon(true);
        server.start();
        try (DatagramSocket client = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            byte[] msg = "<134>Dec 12 10:00:00 fw01 SEC/6/ATTACK: attack from 10.1.1.1".getBytes(StandardCharsets.UTF_8);
            List<SysLogObj> got = new ArrayList<>();
            // The datagram is resent up to ten times, since the server thread may not be listening
            // yet when the first one is sent and UDP gives no delivery guarantee.
            for (int i = 0; i < 10 && got.isEmpty(); i++) {
                client.send(new DatagramPacket(msg, msg.length, InetAddress.getLoopbackAddress(), port));
                got = await(server, 1);
            }
            assertTrue("nothing received", !got.isEmpty());
            assertEquals("127.0.0.1", got.get(0).getSrcIp());
            assertEquals(new String(msg, StandardCharsets.UTF_8), got.get(0).getMsg());
        } finally {
            server.stopServer();
        }
    }

    @Test
    public void sourcesOutsideTheWhiteListAreDroppedAndTheQueueIsCapped() throws Exception {
        int port = freeUdpPort();
        SysLogServer refusing = onLoopback(port);
        refusing.setWhiteList(Arrays.asList("10.1.1.1"));
        refusing.setDaemon(true);
        refusing.start();
        try (DatagramSocket client = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            byte[] msg = "dropped".getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < 5; i++) {
                client.send(new DatagramPacket(msg, msg.length, InetAddress.getLoopbackAddress(), port));
            }
            Thread.sleep(200);
            assertTrue(refusing.fetchMsgList().isEmpty());
        } finally {
            refusing.stopServer();
        }
        // the queue holds at most the configured average number (2 here) until fetched
        org.junit.Assume.assumeTrue("settings file of the test in use", conf != null);
        SysLogServer server = onLoopback(freeUdpPort());
        server.stopServer();
        server.run(); // reads the settings, then ends at once as it is stopped
        server.addMsgList("1.1.1.1", "a");
        server.addMsgList("1.1.1.1", "b");
        server.addMsgList("1.1.1.1", "c");
        List<SysLogObj> held = server.fetchMsgList();
        // Of the three added messages only the first two are kept, in order; the third, c, is
        // dropped because the list is full.
        assertEquals(2, held.size());
        assertEquals("a", held.get(0).getMsg());
        assertTrue(server.fetchMsgList().isEmpty());
    }

    @Test
    public void tcpRecordWithAShortLengthPrefixIsTakenWhole() throws Exception {
        SysLogServer server = onLoopback(freeUdpPort());
        server.stopServer();
        // Running the stopped server loads its settings without leaving a listener running, which
        // the worker below needs.
        server.run(); // reads the settings, then ends at once as it is stopped
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {
            // The worker is handed the accepted socket directly, so the test drives the TCP
            // framing without the server's own listener.
            TCPSysLogServerThread worker = new TCPSysLogServerThread(server, listener.accept(),
                new LinkedBlockingQueue<ThreadInfoObject>());
            worker.setDaemon(true);
            worker.start();
            // The prefix 9 is the length of the record that follows: <134>abcd has nine
            // characters, so the whole rest of the write is one message.
            client.getOutputStream().write("9 <134>abcd".getBytes(StandardCharsets.UTF_8));
            List<SysLogObj> got = await(server, 1);
            assertEquals(1, got.size());
            assertEquals("<134>abcd", got.get(0).getMsg());
        }
    }

    @Test
    public void tcpRecordsSharingOneReadOrSplitAcrossReadsAreAllTaken() throws Exception {
        SysLogServer server = onLoopback(freeUdpPort());
        server.stopServer();
        server.run(); // reads the settings, then ends at once as it is stopped
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort())) {
            TCPSysLogServerThread worker = new TCPSysLogServerThread(server, listener.accept(),
                new LinkedBlockingQueue<ThreadInfoObject>());
            worker.setDaemon(true);
            worker.start();
            // a whole record and the start of the next, then the rest of that one
            client.getOutputStream().write("9 <134>abcd9 <134>ef".getBytes(StandardCharsets.UTF_8));
            // The pause makes the worker likely to read the first write on its own before gh is
            // sent, so the split across reads is actually exercised.
            Thread.sleep(200);
            client.getOutputStream().write("gh".getBytes(StandardCharsets.UTF_8));
            List<SysLogObj> got = await(server, 2);
            assertEquals(2, got.size());
            assertEquals("<134>abcd", got.get(0).getMsg());
            assertEquals("<134>efgh", got.get(1).getMsg());
        }
    }

    /** a server bound to the loopback address only */
    private static SysLogServer onLoopback(int port) {
        // The host property is pointed at loopback only for the constructor call, then restored or
        // cleared, so later code and other tests see the earlier value.
        String oldHost = System.getProperty("nms.server.host");
        System.setProperty("nms.server.host", "127.0.0.1");
        try {
            return new SysLogServer("udp", null, null, port);
        } finally {
            if (oldHost == null) {
                System.clearProperty("nms.server.host");
            } else {
                System.setProperty("nms.server.host", oldHost);
            }
        }
    }
}
