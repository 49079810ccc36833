/*
 * Sends each queued syslog record as one UDP datagram to the server, with the record's bytes as
 * the whole payload. The run loop drains the inherited queue, sends each record from a new
 * DatagramSocket that is closed after the send, and keeps counts of all records and "second flow"
 * records for the life of the thread before it clears the batch. A failed send of one record is
 * logged and the loop moves on; other exceptions drop the batch and pause 5 s. stopClient clears
 * the loop flag and closes the last socket used.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.IpTransformer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.SecureRandom;

/**
 * UDPSysLogClientThread.
 *
 */
public class UDPSysLogClientThread extends SyslogClientAbstrat {
    private DatagramSocket udpSocket = null;

    /**
     * Constructor.
     * 
     * @param ip String
     * @param port int
     */
    public UDPSysLogClientThread(String ip, int port) {
        super(ip, port);
        // The random suffix keeps thread names apart when several clients target the same address
        // and port.
        SecureRandom ran = new SecureRandom();
        setName("UdpSysLogClient_" + getServerIp() + "_" + getServerPort() + "_" + ran.nextInt());
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }

    /**
     * Simple to set the ip and port.
     * 
     * check if the params ip, port are ok, if it's ok, set them, send udp packet.
     */
    @Override
    public void run() {
        // to validity check server ip
        if (!IpTransformer.checkIpInvaild(getServerIp())) {
            // The thread ends without sending when the address check fails.
            LOGGER.error("input serverIP is error, creat UdpSysLogClient failed.");
            return;
        }

        LOGGER.info("Thread " + getName() + " start run.");

        DatagramPacket packet = null;
        // index restarts with each batch, while the two long counters add up over the whole life
        // of the thread.
        int index = 0;
        long allNum = 0;
        long secondFlowNum = 0;
        while (isFlag()) {
            try {
                fetchSysLogList();

                if (!getDataList().isEmpty()) {
                    index = 0;
                    // The address is resolved once per batch; a resolution failure goes to the
                    // outer catch, which drops the whole batch.
                    InetAddress serverAddr = InetAddress.getByName(getServerIp());
                    int serverPort = getServerPort();

                    for (SysLog sysLog : getDataList()) {
                        try {
                            byte[] data = sysLog.getSyslogBytes();

                            packet = new DatagramPacket(data, data.length, serverAddr, serverPort);

                            // A fresh socket per datagram, closed after each send attempt.
                            DatagramSocket socket = new DatagramSocket();
                            // Kept so that stopClient can close the socket currently in use from
                            // another thread.
                            udpSocket = socket;
                            try {
                                socket.send(packet);
                            } finally {
                                socket.close();
                            }
                            if (sysLog.isSecondFlowSyslog()) {
                                secondFlowNum += 1;
                                LOGGER.info("secondFlowNum=" + secondFlowNum + ", Send UDP syslog:"
                                        + getcleanedMessage(getServerIp()) + ':' + serverPort + '-'
                                        + getcleanedMessage(sysLog.toString()));
                            } else {
                                LOGGER.debug("Send UDP syslog:" + getcleanedMessage(getServerIp()) + ':' + serverPort
                                        + '-' + getcleanedMessage(sysLog.toString()));
                            }
                            // Counted only when send did not throw, so allNum counts records that
                            // were sent and not records that were tried.
                            allNum += 1;
                        } catch (IOException e) {
                            // Caught per record so that one failed send does not stop the batch;
                            // the record is not retried.
                            LOGGER.error("SysLogClient-run error");
                        }

                        // Post-increment pauses 2 ms at indexes 0, 100, 200 and so on.
                        if (index++ % 100 == 0) {
                            sleep(2);
                        }
                    }
                    LOGGER.info("all syslog Num = " + allNum + "; secondFlowNum=" + secondFlowNum);

                    getDataList().clear();
                } else {
                    // Polls the queue every 100 ms while there is nothing to send.
                    sleep(100);
                }
            } catch (Exception e1) { // NOPMD
                LOGGER.error("UDPSysLogClient-run error!" + e1.getMessage());
                // The batch is discarded, so records that were not yet sent are lost.
                clearDataList();
                sleep(5000);
            }
        }
    }

    /**
     * Used to replace LF/CR from the logging messages for security reason.
     * 
     * @param message String
     * @return String
     */
    private String getcleanedMessage(String message) {

        if (message == null) {
            return "";
        }

        // Replaces CR and LF so that a record's text cannot break into several log lines.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * stopClient.
     */
    @Override
    public void stopClient() {
        LOGGER.error("stopClient");

        // The loop stops at its next flag check, after the current batch finishes.
        setFlag(false);

        // Only the socket most recently stored can be closed here; sends that come later in the
        // batch still open their own sockets.
        if (null != udpSocket) {
            udpSocket.close();
            udpSocket = null;
        }
    }

}
