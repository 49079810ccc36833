/*
 * RMI client socket factory that opens either a TLS socket through SslRMIClientSocketFactory,
 * narrowed to TLSv1.2 and two AES-GCM cipher suites, or a plain TCP socket with connect and read
 * timeouts. Both the mode and the timeout are fixed at construction, and equals and hashCode cover
 * both, so factories built with the same settings compare equal and hash alike.
 */
package com.huawei.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

public class ClientSocketFactory extends SslRMIClientSocketFactory
{

    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * Timeout in milliseconds, 1000 unless a constructor sets it; only the plain-socket path uses
     * it.
     */
    private int timeOutPeriod = 1000;

    /**
     * False unless a constructor sets it, so the no-argument and timeout-only constructors produce
     * plain, non-TLS sockets.
     */
    private boolean rmiSsl = false;

    public ClientSocketFactory(boolean rmiSsl, int timeOut)
    {
        super();
        this.rmiSsl = rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(int timeOut)
    {
        super();
        this.timeOutPeriod = timeOut;
    }

    public ClientSocketFactory(boolean rmiSsl)
    {
        super();
        this.rmiSsl = rmiSsl;
    }

    public ClientSocketFactory()
    {
        super();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException
    {
        Socket s = null;
        try
        {
            if (rmiSsl)
            {
                s = super.createSocket(host, port);

                // The cast is guarded because the superclass is declared to return a Socket; the
                // suites and protocol are restricted only when it is an SSLSocket.
                if (s instanceof SSLSocket)
                {
                    ((SSLSocket)s).setEnabledCipherSuites(new String[] { "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256" });
                    ((SSLSocket)s).setEnabledProtocols(new String[] { "TLSv1.2" });
                }
            }
            else
            {
                s = new Socket();
                // Set before connecting so that reads on the returned socket block at most
                // timeOutPeriod ms; connect below limits the TCP connect wait to the same value.
                s.setSoTimeout(timeOutPeriod);

                SocketAddress remoteaddr = new InetSocketAddress(host, port);
                s.connect(remoteaddr, timeOutPeriod);
            }
        }
        catch (RuntimeException e)
        {
            // Runtime failures, such as an out-of-range port rejected by InetSocketAddress, become
            // IOException, the only checked exception this method declares.
            throw new IOException(e);
        }
        return s;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = prime * result + (rmiSsl ? 1231 : 1237);
        result = prime * result + timeOutPeriod;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!super.equals(obj))
        {
            return false;
        }
        if (!(obj instanceof ClientSocketFactory))
        {
            return false;
        }
        ClientSocketFactory other = (ClientSocketFactory)obj;
        if (rmiSsl != other.rmiSsl)
        {
            return false;
        }
        if (timeOutPeriod != other.timeOutPeriod)
        {
            return false;
        }
        return true;
    }

}
