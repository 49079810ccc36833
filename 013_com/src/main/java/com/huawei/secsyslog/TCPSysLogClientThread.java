/*
 * Sends queued syslog records to one server over a socket made by the factory passed to setSsf,
 * and limits TLS to version 1.2 and two AES-GCM suites when that socket is an SSLSocket. The run
 * loop connects when needed, drains the inherited queue into the data list, writes each record as
 * "<byte length> <message>", and clears the list after the batch. When a connection fails or any
 * exception occurs, the pending batch is dropped and the loop waits 60 s or 5 s before it tries
 * again. stopClient clears the loop flag and closes the connection.
 */
package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.IpTransformer;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * TCPSysLogClientThread.
 *
 */
public class TCPSysLogClientThread extends SyslogClientAbstrat {

    private Socket socket = null;

    private OutputStream output = null;

    private BufferedOutputStream bos = null;

    /**
     * Constructor.
     * 
     * @param ip String
     * @param port int
     */
    public TCPSysLogClientThread(String ip, int port) {
        // The parent constructor stores the address and port, so getServerIp and getServerPort are
        // already set when the name is built below.
        super(ip, port);
        setName("TcpSysLogClient_" + getServerIp() + "_" + getServerPort());
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }

    /**
     * Used to replace LF/CR from the logging messages for security reason
     * 
     * @param message String
     * @return String
     */
    private String getcleanedMessage(String message) {

        // A null input yields an empty string, so the debug line never prints "null".
        if (message == null) {
            return "";
        }

        // Replaces CR and LF so that one message stays on one log line; for example "a\r\nb"
        // becomes "a__b".
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * run.
     */
    @Override
    public void run() {
        // When the address check fails the thread ends at once: nothing is sent, and records added
        // later stay in the queue.
        if (!IpTransformer.checkIpInvaild(getServerIp())) {
            LOGGER.error("input serverIP is error, creat UdpSysLogClient failed.");
            return;
        }
        LOGGER.info("Thread " + getName() + " start run.");

        while (isFlag()) {
            try {
                // Reconnects when there is no socket or stream; closeConnect sets both to null, so
                // any failure leads to a new connect on the next pass.
                if (null == socket || !socket.isConnected() || null == bos) {
                    connect();
                }

                // bos is non-null only after connect reached the socket's output stream; records
                // are drained from the queue only in that case.
                if (null != bos) {
                    fetchSysLogList();

                    // Counts the records of this batch and is used to pace the writes below.
                    int index = 0;
                    if (!getDataList().isEmpty()) {
                        LOGGER.info("TCPSysLogClientThread-to be send dataList size is" 
                                 + getDataList().size());
                        for (SysLog sysLog : getDataList()) {
                            byte[] data = sysLog.getSyslogBytes();

                            StringBuffer dataBuffer = new StringBuffer();
                            // The bytes are decoded and re-encoded as UTF-8, so the prefix counts
                            // encoded bytes and not characters; "héllo" is 6 bytes, so the frame
                            // is "6 héllo".
                            String dataStr = new String(data, "UTF-8");

                            // octet-counting frame: byte length, space, message
                            dataBuffer.append(dataStr.getBytes("UTF-8").length);
                            dataBuffer.append(' ');
                            dataBuffer.append(dataStr);

                            // Each frame is flushed on its own so that it leaves the buffer before
                            // the next one is built.
                            bos.write(dataBuffer.toString().getBytes("UTF-8"));
                            bos.flush();
                            LOGGER.debug("TCPSysLogClientThread-TCP:" + getcleanedMessage(getServerIp()) + ':'
                                    + getServerPort() + '-' + getcleanedMessage(dataBuffer.toString()));
                            // Post-increment means indexes 0, 50, 100 and so on pause for 2 ms:
                            // the first record and then every 50th.
                            if (index++ % 50 == 0) {
                                sleep(2);
                            }
                        }
                        // The list is cleared only after the whole batch is written; if a write
                        // throws, the catch clears it instead, so the records of a failed batch
                        // are not resent.
                        getDataList().clear();
                    } else {
                        sleep(200);
                    }
                } else {
                    // Without a stream the records stay in the blocking queue, capped by the
                    // parent, until a later connect succeeds.
                    LOGGER.error("tcp connect failed to server=" + getServerIp()
                            + ", serverPort=" + getServerPort() + ". Clear syslog list and try to reconnect after 60s.");
                    getDataList().clear();
                    sleep(60000);
                }
            } catch (Exception e) {// NOPMD
                // Closing here nulls the socket and streams, so the next pass builds a new
                // connection.
                closeConnect();

                LOGGER.error(e.getMessage() + '-' + getServerIp());
                getDataList().clear();
                sleep(5000);
            }
        }
    }

    /**
     * connect to the SysLog Server.
     */
    private void connect() {
        LOGGER.info("TCPSysLogClientThread-enter connect() start");

        final String TLS12 = "TLSv1.2";

        final String cipher_ecdhe_rsa_with_aes_128_gcm_sha = "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256";
        final String cipher_dhe_rsa_with_aes_128_gcm_sha = "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256";

        final String[] cipherAarray = {cipher_ecdhe_rsa_with_aes_128_gcm_sha, cipher_dhe_rsa_with_aes_128_gcm_sha};

        try {
            // If setSsf was never called, this throws NullPointerException; the generic catch
            // below takes it, and bos stays null.
            socket = getSsf().createSocket(getServerIp(), getServerPort());

            // A plain socket factory skips the suite, protocol and handshake settings and writes
            // unencrypted.
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledCipherSuites(cipherAarray);
                ((SSLSocket) socket).setEnabledProtocols(new String[] {TLS12});
                ((SSLSocket) socket).startHandshake();
            }

            output = socket.getOutputStream();

            if (null != output) {
                bos = new BufferedOutputStream(output);
                LOGGER.info("TCPSysLogClientThread-enter connect() sucess.");
            }
        } catch (ConnectException ce) {
            // bos stays null after this failure, so run logs the failure and waits 60 s before the
            // next attempt.
            LOGGER.error(ce.getMessage() + '-' + getServerIp() + ". " + ce.getMessage());
        } catch (Exception e) {// NOPMD
            // Other failures, such as a rejected handshake, close whatever was opened so that no
            // partial connection stays in the fields.
            closeConnect();
            LOGGER.error(e.getMessage() + '-' + getServerIp() + ". " + e.getMessage());
        }
    }

    /**
     * stopClient.
     */
    @Override
    public void stopClient() {
        LOGGER.info("stopClient");

        // Clearing the flag ends the loop after the current pass; closing the socket makes a write
        // that is in progress fail.
        setFlag(false);

        closeConnect();
    }

    /**
     * closeConnect.
     */
    private void closeConnect() {
        // Each resource is closed on its own, and a field is set to null only when its close
        // succeeds.
        if (null != socket) {
            try {
                socket.close();
                socket = null;
            } catch (IOException e) {// NOPMD
                LOGGER.error("close socket error" + getServerIp());
            }
        }

        if (null != output) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {// NOPMD
                LOGGER.error("close outputStream error" + getServerIp());
            }
        }

        if (null != bos) {
            try {
                bos.close();
                bos = null;
            } catch (IOException e) {// NOPMD
                LOGGER.error("close bufferedOutputStream error" + getServerIp());
            }
        }
    }

}
