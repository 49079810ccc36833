/*
 * Sends syslog records to one server as UDP datagrams, one datagram per record, as a thread. run
 * checks the server IP once, then loops while isFlag is true: it calls fetchSysLogList and polls
 * every 200 ms while getDataList is empty. Otherwise it resolves the server address once per
 * batch, sends each record through a new DatagramSocket and clears the list. stopClient clears the
 * flag and closes the socket field if one is still open.
 */
package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

/**
 * <syslog的udp客户端Thread>
 * 
 */
public class UDPSysLogClientThread extends SyslogClientAbstrat
{
    // 打印日志
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    /**
     * Holds the socket of the datagram being sent, so stopClient can close it.
     */
    private DatagramSocket udpSocket = null;
    
    public UDPSysLogClientThread(String ip, int port)
    {
        super(ip, port);
        SecureRandom ran = new SecureRandom();
        this.setName("UdpSysLogClient_" + this.getServerIp() + "_" + this.getServerPort() + "_" + ran.nextInt());
    }
    
    /**
     * @see java.lang.Runnable#run()
     * 
     *      当serverIP错误时，不能创建log的线程
     */
    @Override
    public void run()
    {
        //当serveIP非法时，创建udpLogThread失败
        if(!IpTransformer.checkIpInvaild(this.getServerIp()))
        {
            // The thread ends without sending when checkIpInvaild returns false.
            LOGGER.error("UDPSysLogClientThread-run input serverIP is error, creat UdpSysLogClient failed.");
            return;
        }
        LOGGER.info("Thread " + this.getName() + " start run.");
        // udp的发送对象
        DatagramPacket packet = null;
        // 已发送数据的计数器
        int allNum = 0;
        // Counts records within a batch to pace sending; allNum counts successful sends over the
        // thread's whole life.
        int index = 0;
        while (this.isFlag())
        {
            try
            {
                this.fetchSysLogList();
                if (this.getDataList().isEmpty())
                {
                    try
                    {
                        Thread.sleep(200);
                    }
                    catch (Exception e)
                    {
                        LOGGER.info("Thread.sleep(1000) error");
                    }
                    continue;
                }
                
                // UDP每次send都需要重新创建packet 和 socket
                index = 0;
                // 服务器IP，未创建数据发送对象之前每次都要进行转换
                InetAddress serverAddr = InetAddress.getByName(this.getServerIp());
                // 服务器端口
                int serverPort = this.getServerPort();
                
                // A failed send only skips that record; the loop goes on with the rest.
                for (byte[] data : this.getDataList())
                {
                    try
                    {
                        // 因每次都要创建数据发送对象，所以每次都要生成一个udpSocket
                        packet = new DatagramPacket(data, data.length, serverAddr, serverPort);
                        // A fresh socket is opened per datagram and closed after send. If send
                        // throws, that socket is closed and the record is skipped.
                        udpSocket = new DatagramSocket();
                        // 发送数据
                        udpSocket.send(packet);
                        udpSocket.close();
                        LOGGER.debug("Send UDP syslog:" + this.getcleanedMessage(this.getServerIp()) + ':' + serverPort + '-'
                                + this.getcleanedMessage(packet.toString()));
                        allNum++;
                    }
                    catch (IOException e)
                    {
                        DatagramSocket failedSocket = udpSocket;
                        if (null != failedSocket)
                        {
                            failedSocket.close();
                        }
                        LOGGER.error("SysLogClient-run udpSocket send packet error");
                    }
                    
                    // Reset to 0 per batch, so a 2 ms pause follows records 0, 50, 100 and so on.
                    if(index++ % 50 == 0)
                    {
                        sleep(2);
                    }
                    
                }
                // 显示当前生成的数据数
                LOGGER.info("all syslog Num = " + allNum);
                // The batch is cleared whether or not each send succeeded.
                this.getDataList().clear();
            }
            catch (UnknownHostException e1)
            {
                // Thrown by getByName before any send; this catch does not clear the list.
                LOGGER.error("UDPSysLogClient-run unknown-host error");
            }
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
     * 关闭线程
     * 
     */
    @Override
    public void stopClient()
    {
        LOGGER.info("stopClient");
        // The loop stops at its next isFlag check.
        this.setFlag(false);
        if (null != udpSocket) {
            udpSocket.close();
            udpSocket = null;
        }
    }
}
