/*
 * Forwards received UDP packets to a single destination read from system configuration, putting
 * the sender's address in front of each one. The constructor looks up the destination host and
 * port once and opens a send socket only when a host is configured. transmit then wraps each
 * packet through addDeviceIp and sends it. When a send fails with an IOException, that packet is
 * dropped and a fresh socket is created for the next call.
 */
package com.hs.atic.collector.transponder;

import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.util.IpTransformer;
import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * packet transponder.
 */
public class PacketsTransponder {
    /**
     * Configuration keys passed to DBSysConf.querySysValue for the forwarding host and port.
     */
    private static final String QUERY_IP_KEY = "transmit_ip";
    private static final String QUERY_PORT_KEY = "transmit_port";
    private static final int DEFAULT_RECEIVE_PORT = 9112;
    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();

    /**
     * Exists only when forwarding is enabled, and is replaced by a new unbound socket after any
     * send failure.
     */
    DatagramSocket sendSocket;
    private String clientIp;
    private int clientPort;
    /**
     * Set once in the constructor; while it is false, transmit does nothing.
     */
    private boolean shoudSend = false;

    public PacketsTransponder() {
        DBSysConf db = new DBSysConf();
        clientIp = db.querySysValue(QUERY_IP_KEY);
        // Only a non-empty host value turns forwarding on; a configured port by itself has no
        // effect.
        if (null != clientIp && !"".equals(clientIp)) {
            shoudSend = true;
        }
        String port = db.querySysValue(QUERY_PORT_KEY);
        if (null != port && !"".equals(port)) {
            // A non-numeric value makes Integer.parseInt throw NumberFormatException out of the
            // constructor.
            clientPort = Integer.parseInt(port);
        }
        // Covers both a missing key, where the field is still 0, and zero or negative values; for
        // example, "0" becomes 9112.
        if (clientPort < 1) {
            clientPort = DEFAULT_RECEIVE_PORT;
        }
        try {
            if (shoudSend) {
                sendSocket = new DatagramSocket();
            }
        } catch (SocketException e) {
            LOGGER.error("init transponder socket failure!" + e.getMessage());
        }
    }

    public void transmit(DatagramPacket packet) {
        if (shoudSend) {
            try {
                byte[] b = addDeviceIp(packet);
                // The host name is resolved on every call, so an unresolvable host raises
                // UnknownHostException here and the packet is lost.
                DatagramPacket p = new DatagramPacket(b, b.length,
                        InetAddress.getByName(clientIp), clientPort);
                sendSocket.send(p);
            } catch (UnknownHostException e) {
                LOGGER.error("transponder transmit packet failure!"
                        + e.getMessage());
                // The socket is closed and recreated so the next packet starts on a new socket;
                // the failed packet is not sent again.
                try {
                    if (null != sendSocket) {
                        sendSocket.close();
                    }
                    sendSocket = new DatagramSocket();
                } catch (SocketException e1) {
                    LOGGER.error("init transponder socket failure!"
                            + e1.getMessage());
                }
            } catch (IOException e) {
                LOGGER.error("transponder transmit packet failure!"
                        + e.getMessage());
                try {
                    if (null != sendSocket) {
                        sendSocket.close();
                    }
                    sendSocket = new DatagramSocket();
                } catch (SocketException e1) {
                    LOGGER.error("init transponder socket failure!"
                            + e1.getMessage());
                }
            }
        }
    }

    /**
     * Prefixes the packet data with a 16-byte device address and a 4-byte
     * header whose first byte is the IP version (6 or 4).
     */
    public byte[] addDeviceIp(DatagramPacket packet) {
        // This is the address of the sender of the received packet, not the forwarding target.
        String ip = packet.getAddress().getHostAddress();
        // Layout: 16 address bytes, then a 4-byte header, then the payload, so a 100-byte packet
        // becomes 120 bytes.
        byte[] b = new byte[packet.getLength() + 4
                + 16];
        // Header byte 0 carries the version tag, and bytes 1 to 3 stay zero.
        byte[] t = new byte[4];
        if (IpTransformer.isIpv6(ip)) {
            t[0] = 6;
        } else {
            t[0] = 4;
        }
        // string2Bytes must return at least 16 bytes, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(IpTransformer.string2Bytes(ip), 0, b, 0,
                16);
        System.arraycopy(t, 0, b, 16, 4);
        // Only the received bytes are copied, starting at the packet offset.
        System.arraycopy(packet.getData(), packet.getOffset(), b,
                16 + 4, packet.getLength());
        return b;
    }

}
