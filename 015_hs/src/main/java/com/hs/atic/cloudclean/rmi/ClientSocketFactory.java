/*
 * Creates the client sockets that Java RMI uses to reach a remote registry or object. The mode is
 * chosen at construction: in SSL mode the inherited SslRMIClientSocketFactory opens the connection
 * and this class limits it to TLS 1.2 and two AES-GCM cipher suites. Otherwise a plain TCP socket
 * is opened with a bounded connect and read wait. The equals and hashCode methods cover both
 * fields, so factories with different settings never compare equal.
 */
package com.hs.atic.cloudclean.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

public class ClientSocketFactory extends SslRMIClientSocketFactory {

    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * Milliseconds, default 1000, applied only in plain mode as both the connect timeout and the
     * read timeout.
     */
    private int timeOutPeriod = 1000;

    /**
     * Defaults to false, so the no-argument and timeout-only constructors produce plain,
     * unencrypted sockets.
     */
    private boolean rmiSsl = false;

    public ClientSocketFactory(boolean rmiSsl, int timeOut) {
        super();
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(int timeOut) {
        super();
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(boolean rmiSsl) {
        super();
        this.rmiSsl = rmiSsl;
    }

    public ClientSocketFactory() {
        super();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = null;
        try {
            if (rmiSsl) {
                // The parent returns an already connected socket, so timeOutPeriod has no effect
                // on this path.
                socket = super.createSocket(host, port);
                // The cipher and protocol limits apply only when the returned socket really is an
                // SSLSocket.
                if (socket instanceof SSLSocket) {
                    ((SSLSocket) socket).setEnabledCipherSuites(new String[] { "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256" });
                    ((SSLSocket) socket).setEnabledProtocols(new String[] { "TLSv1.2" });
                }
            } else {
                socket = new Socket();
                // With the default 1000, any read that waits longer than one second throws
                // SocketTimeoutException.
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                // A host that does not answer within timeOutPeriod fails here with an IOException
                // instead of blocking.
                socket.connect(socketAddress, timeOutPeriod);
            }
        } catch (RuntimeException e) {
            // Runtime failures, such as InetSocketAddress rejecting a port outside 0 to 65535, are
            // wrapped so callers only need to handle IOException.
            throw new IOException(e);
        }
        return socket;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The constants 1231 and 1237 are the same values Boolean.hashCode uses for true and
        // false.
        result = prime * result + (rmiSsl ? 1231 : 1237);
        result = prime * result + timeOutPeriod;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent comparison runs first, and both fields must then match for the objects to be
        // equal.
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof ClientSocketFactory)) {
            return false;
        }
        ClientSocketFactory other = (ClientSocketFactory) obj;
        if (rmiSsl != other.rmiSsl) {
            return false;
        }
        if (timeOutPeriod != other.timeOutPeriod) {
            return false;
        }
        return true;
    }

}
