/*
 * Checks a host in two ways: by delegating a ping to a ping service, and by opening a socket to a
 * port through the default SSL factory. Both report failure as FALSE after logging rather than
 * throwing. One shared instance holds the ping service.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.com.south.sdk.ping.PingServiceImpl;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.nem.webnms.sdk.service.IPingService;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * check port is enable or ip is reachable.
 * 
 */
public final class TestPortUtil {

    private static TestPortUtil instanse = new TestPortUtil();

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private IPingService pingUtil = new PingServiceImpl();

    public static TestPortUtil getInstanse() {
        return instanse;
    }

    /**
     * <p>
     * 描述: 测试网元ip是否可达
     * </p>
     * 
     * @param hostIp 主机ip
     * @return
     */
    public Boolean ipReachable(String hostIp) {
        // The result starts as FALSE, so any exception from ping, checked or not, leaves it false
        // after logging.
        Boolean reachable = Boolean.FALSE;
        try {
            reachable = pingUtil.ping(hostIp, 0, 3);
        } catch (Exception e) {
            LOGGER.error("up down level NMS pinging ip : " + hostIp + "...... failed!"
                    + e.getMessage());
        }
        return reachable;
    }

    /**
     * 通过指定的ip、端口号判断该端口是否可用.
     * 
     * @param hostIp 主机ip
     * @param port - 端口号
     * @return Boolean true-可用
     */
    public Boolean portEnable(String hostIp, int port) {
        Boolean enable = Boolean.TRUE;
        SSLSocketFactory sslSocketFactory = null;

        SSLSocket sslSocket = null;
        // With the default SSL socket factory, createSocket makes the TCP connection but defers
        // the TLS handshake until the first I/O or startHandshake. TRUE therefore means the
        // connect succeeded, not that TLS was negotiated.
        sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();

        Socket socket = null;
        try {

            socket = sslSocketFactory.createSocket(hostIp, port);

            if (socket instanceof SSLSocket) {
                sslSocket = (SSLSocket) socket;
            }
        } catch (UnknownHostException e1) {
            LOGGER.error(e1.getMessage());
        } catch (IOException e1) {
            LOGGER.error("IOException error");
        } finally {
            try {
                // The verdict is decided here. An SSLSocket means the connect succeeded, so it is
                // closed and TRUE is kept. An unknown host, a failed connect or a non-SSL socket
                // leaves sslSocket null and yields FALSE.
                if (sslSocket != null) {
                    sslSocket.close();
                } else {
                    enable = Boolean.FALSE;
                }

                if (null != socket) {
                    // When the cast succeeded, socket is the same object as sslSocket, and closing an
                    // already closed socket has no effect.
                    socket.close();
                }
            } catch (IOException e1) {
                LOGGER.error("exception when close socket");
            }
        }

        return enable;
    }

}
