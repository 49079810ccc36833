/*
 * RMI client socket factory with two modes chosen at construction. In SSL mode it delegates to
 * SslRMIClientSocketFactory and then limits the socket to TLSv1.2 with two AES-128-GCM suites. In
 * plain mode it opens a socket whose connect and read timeouts both use timeOutPeriod
 * milliseconds. equals and hashCode include both settings, because RMI compares client socket
 * factories when deciding whether connections can be reused.
 */
package com.hs.atic.rmi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.rmi.ssl.SslRMIClientSocketFactory;

/**
 * RMI客户端SSL可定制化配置类
 * 支持设置超时时间（适用于非SSL端），支持设置加密套件（适用于SSL端）
 *
 */
public class ClientSocketFactory extends SslRMIClientSocketFactory {
    private static final long serialVersionUID = -2275404716409167116L;

    /**
     * In milliseconds; stays 1000 unless a constructor taking timeOut sets it, and the SSL branch
     * does not apply it.
     */
    private int               timeOutPeriod    = 1000;                //超时时间

    private boolean           rmiSsl           = false;               //是否使用SSL端
    
    public ClientSocketFactory(boolean rmiSsl,int timeOut)
    {
        this.rmiSsl =rmiSsl;
        this.timeOutPeriod =timeOut;
    }
    
    public ClientSocketFactory(int timeOut)
    {
        this.timeOutPeriod =timeOut;
    }
    
    
    public ClientSocketFactory(boolean rmiSsl)
    {
        this.rmiSsl =rmiSsl;
    }

    public ClientSocketFactory() {
        super();
    }
    
    @Override
    public Socket createSocket(String host, int port) throws IOException {

        Socket socket = null;
        try {
            if (rmiSsl) //SSL
            {
                socket = (Socket) super.createSocket(host, port);
                if (socket instanceof SSLSocket) {
                    ((SSLSocket) socket).setEnabledCipherSuites(new String[]
                          {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                          "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"
                        });  
                    ((SSLSocket) socket).setEnabledProtocols(new String[]
                    { "TLSv1.2" });
                }
            } else {
                socket = SocketFactory.getDefault().createSocket();
                // Read timeout: a read that blocks longer than timeOutPeriod throws
                // SocketTimeoutException.
                socket.setSoTimeout(timeOutPeriod);
                SocketAddress socketAddress = new InetSocketAddress(host, port);
                // The connect timeout uses the same value; a host that does not answer within it
                // raises SocketTimeoutException.
                socket.connect(socketAddress, timeOutPeriod);
            }
            return socket;
        } catch (RuntimeException e) {
            // Runtime errors, such as setEnabledCipherSuites rejecting an unsupported suite, reach
            // callers as IOException.
            throw new IOException(e);
        }

    }

    
    @Override
     public int hashCode() {
      final int prime = 31;
      int result = super.hashCode();
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      result = prime * result + (rmiSsl ? 1231 : 1237);
      result = prime * result + timeOutPeriod;
      return result;
    }
    
    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
         return true;
      }
      if (!super.equals(obj)) {
         return false;
      }
      if (!(obj instanceof ClientSocketFactory)) {
         return false;
      }
      final ClientSocketFactory other = (ClientSocketFactory) obj;
      if (rmiSsl != other.rmiSsl) {
         return false;
      }
      if (timeOutPeriod != other.timeOutPeriod) {
         return false;
      }
      return true;
    }
}
