/*
 * Sends syslog records to one server over a TLS socket built from the given SSLSocketFactory, as a
 * thread. run checks the server IP once, then keeps calling sendTCPSysLog while isFlag is true.
 * sendTCPSysLog connects when needed, calls fetchSysLogList, writes each record from getDataList
 * with a byte-count prefix, then clears the list. On an IOException it closes the connection,
 * drops the batch, pauses and returns, so the next call in run reconnects. The socket, output and
 * bos fields are shared by the sending loop, closeConnect and stopClient.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * <syslog支持的tls协议的客户端Thread>
 * 
 */
public class TCPSysLogClientThread extends SyslogClientAbstrat
{
    // one minute
    public static final int SLEEP_TIME1 = 60000;
    
    // two hundread millisecond
    public static final int SLEEP_TIME2 = 200;
    
    // two millisecond
    public static final int SLEEP_TIME3 = 2;
    
    // five second
    public static final int SLEEP_TIME4 = 5000;
    
    // send number of logs
    public static final int NUMBER_LOGS = 50;
    
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    // send socket
    private Socket socket = null;
    
    /**
     * Raw stream of the current socket; closeConnect closes it together with bos.
     */
    private OutputStream output = null;
    
    /**
     * Wraps output; null means no usable connection, which makes sendTCPSysLog call connect again.
     */
    private BufferedOutputStream bos = null;
    
    /**
     * Supplied by the caller and used by connect for every new socket.
     */
    private SSLSocketFactory ssf = null;
    
    private ServerInfoObj serverInfoObj = null;
    
    /**
     * The thread name ends with a SecureRandom int, so two clients for the same IP and port still
     * get different names.
     */
    public TCPSysLogClientThread(SSLSocketFactory ssf, ServerInfoObj serverInfoObj)
    {
        super(serverInfoObj.getIp(), serverInfoObj.getPort());
        logger.debug("TCPSysLogClientThread-enter TCPSysLogClientThread(), server ip is: " + serverInfoObj.getIp());
        SecureRandom ran = new SecureRandom();
        this.setName("TCPSysLogClientThread" + this.getServerIp() + "_" + this.getServerPort() + "_" + ran.nextInt());
        this.ssf = ssf;
        this.serverInfoObj = serverInfoObj;
    }
    
    @Override
    public void run()
    {
        //当serveIP非法时，创建logThread失败
        if(!IpTransformer.checkIpInvaild(serverInfoObj.getIp()))
        {
            // Reached when checkIpInvaild returns false; the thread ends without sending anything.
            logger.error("TCPSysLogClientThread-run serverIP error, creat TCPSysLogClientThread failed.");
            return;
        }
        logger.info("TCPSysLogClientThread-enter run, server ip is " + serverInfoObj.getIp()
        + ", server port is " + serverInfoObj.getPort());
        // sendTCPSysLog returns only after an IOException or once isFlag is false, so this loop is
        // what restarts sending after a failed write.
        while (isFlag())
        {
            this.sendTCPSysLog();
        }
    }

    /**
     * 发送syslog信息
     */
    private void sendTCPSysLog()
    {
        try
        {
            while (isFlag())
            {
                // Reconnect when there is no socket, it is not connected, or the last connect
                // returned null.
                if (null == socket || !socket.isConnected() || null == bos)
                {
                    bos = this.connect();
                }
                // Records are fetched even when connect failed, so that batch is discarded just
                // below rather than kept.
                this.fetchSysLogList();
                if (null == bos)
                {
                    logger.error("sendTCPSysLog  tcp connect failed to server.");
                    this.getDataList().clear();
                    // One minute passes before the next connect attempt.
                    sleep(SLEEP_TIME1);
                    continue;
                }
                List<byte[]> dataList = this.getDataList();
                if (dataList.isEmpty())
                {
                    // Nothing to send: poll again after 200 ms.
                    sleep(SLEEP_TIME2);
                    continue;
                }
                
                int index = 0;
                for (byte[] sysLog : dataList)
                {
                    logger.info("TCPSysLogClientThread-to be send dataList size is" + dataList.size());
                    StringBuffer dataBuffer = new StringBuffer();
                    String dataStr = new String(sysLog,"UTF-8");
                    // Each record is framed as its UTF-8 byte count, one space, then the text
                    // (octet counting).
                    dataBuffer.append(dataStr.getBytes("UTF-8").length);
                    dataBuffer.append(' ');
                    dataBuffer.append(dataStr);
                    // A 7-byte record "<34>abc" goes out as "7 <34>abc"; flushing after each
                    // record sends it at once instead of when the buffer fills.
                    bos.write(dataBuffer.toString().getBytes("UTF-8"));
                    bos.flush();
                    logger.info("TCPSysLogClientThread-TCP:" + serverInfoObj.getIp() + ':' + serverInfoObj.getPort() + '-'
                            + this.getcleanedMessage(dataBuffer.toString()));
                    
                    // index starts at 0, so the 2 ms pause follows records 0, 50, 100 and so on.
                    if(index++ % NUMBER_LOGS == 0)
                    {
                        sleep(SLEEP_TIME3);
                    }
                }
                // A failed write skips this line and the catch clears the list too, so records of
                // that batch not yet written are lost.
                this.getDataList().clear();
            }
        }
        catch (IOException e)
        {
            // Closing nulls socket, output and bos, so the next pass reconnects.
            this.closeConnect();
            logger.error("sendTCPSysLog write data failed. localMessage: " + e.getMessage());
            this.getDataList().clear();
            sleep(SLEEP_TIME4);
            // Returns after a 5 s pause; the loop in run retries until isFlag turns false.
        }
    }
    

	 /**
	  * CR and LF become underscores so one record yields one log line; null yields an empty
	  * string.
	  */
	 private String getcleanedMessage(String message) {
	        if (message == null) {
	            return "";
	        } else {
	            message = message.replace('\n', '_').replace('\r', '_');
	        }
	        return message;
	    }
	 

    /**
     * 创建安全连接
     * 
     * @return
     */
    private BufferedOutputStream connect()
    {
        logger.info("TCPSysLogClientThread-enter connect() begin");
        try
        {
            socket = ssf.createSocket(serverInfoObj.getIp(), serverInfoObj.getPort());
            if (socket instanceof SSLSocket)
            {
                // Only these two suites and TLSv1.2 are enabled, and only when the factory returns
                // an SSLSocket; they are set before any data is written.
                String[] tempSuites = {"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"};
                ((SSLSocket) socket).setEnabledCipherSuites(tempSuites);
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
            }
            output = socket.getOutputStream();
            if(null != output)
            {
                logger.info("TCPSysLogClientThread-enter connect() sucess.");
                return new BufferedOutputStream(output);
            }
            else
            {
                // Every failure path returns null, which sendTCPSysLog treats as not connected.
                return null;
            }
        }
        catch (UnknownHostException e)
        {
            logger.error("connect host connect failed");
            return null;
        }
        catch (IOException e)
        {
            logger.error("connect socket output stream failed");
            return null;
        }
    }
    
    
    /**
     * 线程停止
     *            
     */
    @Override
    public void stopClient()
    {
        // Logs the calling thread's name, which need not be this client's thread.
        logger.info("stop TCPSysLogClientThread,threadName:" + Thread.currentThread().getName());
        // Clearing the flag ends both loops after their current step; closing the connection makes
        // a write in progress fail.
        this.setFlag(false);
        this.closeConnect();
    }
    
    /**
     * 关闭连接
     * 
     */
    private void closeConnect()
    {
        // Each resource is closed in its own try so one failure does not skip the others; a field
        // is set to null only if its close succeeded.
        if(null != socket)
        {
            try
            {
                socket.close();
                socket = null;
            }
            catch (IOException e)
            {
                logger.error("closeConnect socket close failed");
            }
        }

         if (null != output) {
             try
             {
                 output.close();
                 output = null;
             }
             catch (IOException e)
             {
                 logger.error("closeConnect output stream close failed. localMessage: " + e.getMessage());
             }
         }

         if (null != bos)
         {
             try
             {
                 bos.close();
                 bos = null;
             }
             catch (IOException e)
             {
                 logger.error("closeConnect close stream failed.  localMessage: " + e.getMessage());
             }
         }
        
    }
    
}
