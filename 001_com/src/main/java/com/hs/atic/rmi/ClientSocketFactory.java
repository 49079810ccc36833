/*
 * Creates RMI client sockets in one of two modes chosen at construction. With rmiSsl set, the
 * inherited SSL factory opens the socket and it is limited to two ECDHE/DHE AES-128-GCM suites
 * over TLSv1.2. Without it, a plain socket is opened with timeOutPeriod as both the connect and
 * the read timeout. equals and hashCode include both settings, so factories that differ in mode or
 * timeout are not treated as equal.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * @Title ClientSocketFactory
 */
public class ClientSocketFactory extends SslRMIClientSocketFactory {

    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * Milliseconds, default 1000; it is applied only on the plain path, never to SSL sockets.
     */
    private int timeOutPeriod = 1000;

    private boolean rmiSsl = false;

    public ClientSocketFactory(boolean rmiSsl, int timeOut) {
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(int timeOut) {
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(boolean rmiSsl) {
        this.rmiSsl = rmiSsl;
    }

    public ClientSocketFactory() {
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = null;
        try {
            if (rmiSsl) {
                socket = super.createSocket(host, port);
                // The cast is guarded because only an SSLSocket exposes suite and protocol
                // settings; any other socket is returned unchanged.
                if (socket instanceof SSLSocket) {
                    ((SSLSocket) socket).setEnabledCipherSuites(new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"});
                    ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
                }
            } else {
                socket = new Socket();
                // Sets the read timeout before connecting, and the same value also limits
                // connect().
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                socket.connect(socketAddress, timeOutPeriod);

            }
            return socket;
        } catch (RuntimeException e) {
            // Wraps runtime failures, such as an unresolved host rejected by the socket, into the
            // IOException that the interface declares.
            throw new IOException(e);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (rmiSsl ? 1231 : 1237);
        result = prime * result + timeOutPeriod;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The superclass comparison must also succeed before the fields are checked.
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof ClientSocketFactory))
            return false;
        ClientSocketFactory other = (ClientSocketFactory) obj;
        if (rmiSsl != other.rmiSsl)
            return false;
        if (timeOutPeriod != other.timeOutPeriod)
            return false;
        return true;
    }

}
