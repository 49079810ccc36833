/*
 * RMI server socket factory that acts as SslRMIServerSocketFactory when no bind IP is given.
 * Otherwise it opens an SSL server socket on that address only, using the default SSL context, and
 * applies the configured cipher suites, protocols and client-auth flag itself. equals and hashCode
 * add the bind IP to the parent's comparison, so factories that differ only in address are not
 * equal.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.rmi.ssl.SslRMIServerSocketFactory;

/**
 * <p>
 * Description: RMI服务端套接字工厂，在给定IP上监听，只启用给定的加密套件和协议
 * </p>
 */
public class ServerSocketFactory extends SslRMIServerSocketFactory
{

    /**
     * 监听IP，为空时监听所有地址
     */
    private String bindIp;

    /**
     * 构造ServerSocketFactory
     * @param bindIp 监听IP
     * @param enabledCipherSuites 启用的加密套件
     * @param enabledProtocols 启用的协议
     * @param needClientAuth 是否需要客户端认证
     */
    public ServerSocketFactory(String bindIp, String[] enabledCipherSuites, String[] enabledProtocols,
        boolean needClientAuth)
    {
        super(enabledCipherSuites, enabledProtocols, needClientAuth);
        this.bindIp = bindIp;
    }

    /**
     * 创建RMI服务端套接字
     * @param port 端口号
     * @return ServerSocket 服务端套接字
     * @throws IOException 创建套接字异常
     */
    @Override
    public ServerSocket createServerSocket(int port) throws IOException
    {
        if (null == bindIp || bindIp.isEmpty())
        {
            return super.createServerSocket(port);
        }
        // Key material comes from the JVM's default SSL context, not from anything passed to this
        // factory.
        SSLServerSocketFactory factory = (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();
        // A backlog of 0 lets the socket implementation choose its default queue length.
        SSLServerSocket socket =
            (SSLServerSocket) factory.createServerSocket(port, 0, InetAddress.getByName(bindIp));
        // A null list leaves the socket's own default suites or protocols in place.
        if (null != getEnabledCipherSuites())
        {
            socket.setEnabledCipherSuites(getEnabledCipherSuites());
        }
        if (null != getEnabledProtocols())
        {
            socket.setEnabledProtocols(getEnabledProtocols());
        }
        socket.setNeedClientAuth(getNeedClientAuth());
        return socket;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the parent hash and mixes in the bind IP with the usual multiplier of 31; a
        // null IP contributes 0.
        int result = super.hashCode();
        result = prime * result + ((bindIp == null) ? 0 : bindIp.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // The parent check runs first. The bind IPs are then compared, and null is equal only to
        // null.
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof ServerSocketFactory))
            return false;
        ServerSocketFactory other = (ServerSocketFactory) obj;
        if (bindIp == null)
        {
            return other.bindIp == null;
        }
        return bindIp.equals(other.bindIp);
    }

}
