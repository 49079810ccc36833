/*
 * Base thread for syslog senders, holding the target address, port, optional SSLSocketFactory and
 * a running flag. Callers queue byte arrays with addSysLogList. fetchSysLogList moves all queued
 * arrays in one step into dataList, which getDataList exposes to the sending code. This class
 * never clears dataList, so whoever reads it must empty it. stopClient is left to each transport.
 */
package com.huawei.secsyslog;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocketFactory;

/**
 * abstract syslog client, base class of tcp or udp client
 *
 */
public abstract class SyslogClientAbstrat extends Thread {
    private final static Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_LOG);

    /**
     * Unbounded, so put never waits for space.
     */
    private BlockingQueue<byte[]> sysLogList = new LinkedBlockingQueue<byte[]>();

    /**
     * Accumulates across fetches because drainTo appends to it.
     */
    private List<byte[]> dataList = new ArrayList<byte[]>();

    private String serverIp;

    private int serverPort;

    private SyslogServerEntity syslogServerEntity;

    /**
     * Running switch exposed through isFlag and setFlag; nothing here reads it.
     */
    private boolean flag = true;

    private SSLSocketFactory ssf = null;

    public SyslogClientAbstrat(String ip, int port) {
        setServerIp(ip);
        setServerPort(port);
    }

    /**
     * add sysLog 添加日志数据到队列
     * 
     * @param data
     */
    public void addSysLogList(List<byte[]> data) {
        // Arrays are queued in list order; a null element makes put throw NullPointerException.
        for (byte[] bs : data) {
            try {
                sysLogList.put(bs);
            }
            catch (InterruptedException e) {
                LOGGER.error("TCPSysLogClientThread-addSysLogList!" + e.getMessage());
            }
        }
    }

    /**
     * fetch sysLog 将队列中的日志数据取到dataList
     */
    public void fetchSysLogList() {
        // Appends every queued array to dataList and empties sysLogList in the same call.
        sysLogList.drainTo(dataList);
    }

    /**
     * clear sysLog 清空队列
     */
    public void clearSyslogList() {
        // Discards queued arrays only; anything already fetched into dataList stays.
        sysLogList.clear();
    }

    /**
     * thread sleep milliseconds
     *
     * @param time milliseconds
     */
    public void sleep(int time) {
        // This int overload is chosen over Thread's static sleep(long) for int arguments. An
        // interruption is logged and swallowed, and Thread.sleep has already cleared the interrupt
        // status by then.
        try {
            Thread.sleep(time);
        }
        catch (Exception e) {
            LOGGER.error("sleep time=" + time + " error." + e.getMessage());
        }
    }

    /**
     * stop client ,tcp or udp need implements
     * 
     */
    public abstract void stopClient();

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public SyslogServerEntity getSyslogServerEntity() {
        return syslogServerEntity;
    }

    public void setSyslogServerEntity(SyslogServerEntity syslogServerEntity) {
        this.syslogServerEntity = syslogServerEntity;
    }


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


    public List<byte[]> getDataList() {
        return dataList;
    }
    
    public SSLSocketFactory getSsf() {
        return ssf;
    }
    
    public void setSsf(SSLSocketFactory ssf) {
        this.ssf = ssf;
    }
    
}
