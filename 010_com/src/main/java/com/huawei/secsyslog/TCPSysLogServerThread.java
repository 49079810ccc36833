package com.huawei.secsyslog;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * <SyslogServer的Thread>
 * 
 */
public class TCPSysLogServerThread extends Thread
{
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);
    
    private Socket socket = null;
    
    // 父类对象
    private SysLogServer server = null;
    
    private boolean flag = true;
    
    private BlockingQueue<ThreadInfoObject> threadList = new LinkedBlockingQueue<ThreadInfoObject>();
    
    public TCPSysLogServerThread(SysLogServer server, Socket socket, BlockingQueue<ThreadInfoObject> threadList)
    {
        this.setName(socket.getInetAddress().getHostName());
        this.server = server;
        this.socket = socket;
        this.threadList = threadList;
    }

    @Override
    public void run()
    {
        String srcIp = socket.getInetAddress().getHostName();
        logger.info("TCPSysLogServerThread-enter run, ip is: " + srcIp);
        InputStream input = null;
        BufferedInputStream bis = null;
        try
        {
            // A 10-minute read timeout ends idle connections through SocketTimeoutException.
            socket.setSoTimeout(600000);
            input = socket.getInputStream();
            bis = new BufferedInputStream(input);
            // Bytes of a record not yet whole, kept for the next read.
            byte[] pending = new byte[0];
            while (flag)
            {
                // A new 2048-byte buffer is used per read. The bytes left from the last read come
                // first, then every whole record in them is taken; a split record waits for the
                // rest.
                byte[] buffer = new byte[2048];
                int readNum = bis.read(buffer);
                if (readNum > 0)
                {
                    byte[] data = Arrays.copyOf(pending, pending.length + readNum);
                    System.arraycopy(buffer, 0, data, pending.length, readNum);
                    buffer = data;
                    readNum = data.length;
                    int offset = 0;
                    while (offset < readNum)
                    {
                        // Only the readNum bytes actually read are decoded, so readStr.length()
                        // tracks the data read.
                        String readStr = new String(buffer, offset, readNum - offset, "UTF-8");
                        // No '<' yet: the length prefix may be split, so the rest is awaited.
                        if (readStr.indexOf('<') < 0)
                        {
                            break;
                        }
                        // The '<' must come after at least one digit. Data with no prefix is
                        // skipped silently.
                        if (readStr.indexOf('<') < 1)
                        {
                            offset = readNum;
                            break;
                        }
                        // Takes the digits before the space that comes before '<'. Example: "12
                        // <34>..." gives 12. A non-number throws NumberFormatException, which ends
                        // the connection.
                        int length = Integer.parseInt(readStr.substring(0, readStr.indexOf('<') - 1));
                        // The length counts UTF-8 bytes (octet counting), so the message is cut
                        // from the bytes read, starting at the byte offset of '<'.
                        int msgStart = offset + readStr.substring(0, readStr.indexOf('<')).getBytes("UTF-8").length;
                        if (length < 0)
                        {
                            logger.error("TCPSysLogServerThread-run message length out of range, ip is: " + srcIp);
                            offset = readNum;
                            break;
                        }
                        // The record is not whole yet: the rest comes with the next read.
                        if (length > readNum - msgStart)
                        {
                            break;
                        }
                        // The end is msgStart + length bytes, whatever the prefix width. For
                        // "12 <34>abc", msgStart is 3 and the end is 15.
                        String msg = new String(buffer, msgStart, length, "UTF-8");
                        offset = msgStart + length;
                        logger.info("TCPSysLogServerThread-TCP:" + srcIp + '-' + this.getcleanedMessage(msg));
                        server.addMsgList(srcIp,msg);
                        // 当前线程暂时停止10毫秒
                        try
                        {
                            Thread.sleep(10);
                        }
                        catch (InterruptedException e)
                        {
                            logger.error(e.getMessage());
                        }
                    }
                    pending = Arrays.copyOfRange(buffer, offset, readNum);
                }
                else
                {
                    // read returns -1 at end of stream. That closes the connection and the thread
                    // exits.
                    logger.error("TCPSysLogServerThread-run is empty, the socket will shutdown");
                    this.stopThread();
                    break;
                }
            }
        }
        catch (SocketTimeoutException ste)
        {
            this.stopThread();
        }
        catch (SocketException se)
        {
            logger.error("TCPSysLogServerThread run Socket connenction failed");
            this.stopThread();
        }
        catch (Exception e)
        {
            logger.error(e.getMessage() + '-' + srcIp);
            this.stopThread();
        }
        finally
    	{
        	if (null != bis)
        	{
		        try
		        {
		            bis.close();
		        }
		        catch (IOException e)
		        {
		        	logger.error("TCPSysLogServerThread run BufferedInputStream close failed");
		        }
        	}
	        
			 if (null != input)
		     {
			     try
			     {
			         input.close();
			     } catch (IOException e)
			     {
			         logger.error("TCPSysLogServerThread run input stream close failed");
		        }
		     }
        }
        
    }
    
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }
    
    public void stopThread()
    {
        String ip = socket.getInetAddress().getHostName();
        try
        {
            flag = false;
            socket.close();
            // Removes only the first entry whose ip matches this peer's host name.
            for (ThreadInfoObject threadInfoObj : threadList)
            {
                if (ip != null && ip.equals(threadInfoObj.getIp()))
                {
                    threadList.remove(threadInfoObj);
                    break;
                }
            }
            // Sets the interrupt flag on whichever thread calls this, not necessarily this server
            // thread.
            Thread.currentThread().interrupt();
        }
        catch (IOException e)
        {
        	logger.error("stopThread socket close failed");
        }
    }
}
