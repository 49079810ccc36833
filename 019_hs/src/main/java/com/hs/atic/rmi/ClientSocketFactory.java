/*
 * Creates client sockets for RMI connections in one of two modes chosen at construction. With
 * rmiSsl set, the socket comes from the SSL parent factory and, when it is an SSLSocket, is
 * limited to TLSv1.2 and two AES-128-GCM cipher suites. Otherwise a plain socket is connected with
 * timeOutPeriod as both connect and read timeout. equals and hashCode take both settings into
 * account, so two factories compare equal only when flag and timeout match.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * <p>
 * Description: RMI客户端套接字工厂
 * </p>
 */
public class ClientSocketFactory extends SslRMIClientSocketFactory
{

    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * Milliseconds, used only on the plain-socket path, where it bounds both the connect and each
     * blocking read; 1000 when a constructor leaves it unset.
     */
    private int timeOutPeriod = 1000;

    private boolean rmiSsl = false;

    /**
     * 构造ClientSocketFactory
     * @param rmiSsl RMI SSL标志
     * @param timeOut 超时时间
     */
    public ClientSocketFactory(boolean rmiSsl, int timeOut)
    {
        super();
        this.rmiSsl=rmiSsl;
        this.timeOutPeriod = timeOut;
    }

    /**
     * 构造ClientSocketFactory
     * @param timeOut 超时时间
     */
    public ClientSocketFactory(int timeOut)
    {
        super();
        this.timeOutPeriod = timeOut;
    }

    /**
     * 构造ClientSocketFactory
     * @param rmiSsl RMI SSL标志
     */
    public ClientSocketFactory(boolean rmiSsl)
    {
        super();
        this.rmiSsl = rmiSsl;
    }

    /**
     * 构造ClientSocketFactory
     */
    public ClientSocketFactory()
    {
        super();
    }

    /**
     * 创建RMI套接字
     * @param host 主机地址
     * @param port 端口号
     * @return Socket来自套接字
     * @throws IOException 创建套接字异常
     */
    @Override
    public Socket createSocket(String host, int port) throws IOException
    {
        Socket socket = null;
        try
        {
            if(rmiSsl)
            {
                // The SSL path applies no connect or read timeout.
                socket = super.createSocket(host, port);
                if(socket instanceof SSLSocket)
                {
                    String[] cipherSuite = new String[] { "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256","TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"};
                    ((SSLSocket) socket).setEnabledCipherSuites(cipherSuite);
                    ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.2"});
                }
            }
            else
            {

                socket = SocketFactory.getDefault().createSocket();
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                // Creating the socket unconnected and connecting here is what lets the timeout
                // bound the connect; an unresolvable host gives an unresolved address, and connect
                // then fails with an IOException.
                socket.connect(socketAddress, timeOutPeriod);
            }

            return socket;
        }

        catch (SocketException e)
        {
            // Both handlers wrap the failure in a new IOException carrying the original as its
            // cause.
            throw new IOException(e);
        }

        catch (IOException e)
        {
            throw new IOException(e);
        }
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
            return true;
        // Starts from the parent's equality, then also requires the same flag and timeout.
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
