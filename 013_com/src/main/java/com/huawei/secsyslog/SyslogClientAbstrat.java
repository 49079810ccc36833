package com.huawei.secsyslog;

import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

/**
 * Syslog client, is the parent class of subclass TCPSysLogClientThread and UDPSysLogClientThread.
 *
 */
public abstract class SyslogClientAbstrat extends Thread {
    /**
     * log
     */
    protected static final Logger LOGGER = LogManager.getInstance().getSysLogLogger();

    /**
     * Cap on queued or fetched syslogs held in memory; a whole batch is dropped rather than
     * blocking the caller once the queue reaches it.
     */
    private static final int MAX_SYSLOG_NUM_IN_MEMORY = 100000;

    /**
     * Save the ready-to-send syslog, which is fill in by main thread and is fetched by client thread
     */
    private BlockingQueue<SysLog> sysLogList = new LinkedBlockingQueue<>();

    /**
     * When client thread fetch syslog from BlockingQueue, save the syslog to this list
     */
    private List<SysLog> dataList = new ArrayList<>();

    private String serverIp;

    private int serverPort;

    private SyslogServerEntity syslogServerEntity;

    /**
     * Run-loop switch read by the client thread and cleared by stopClient from another thread; the
     * field is not volatile.
     */
    private boolean flag = true;

    private SSLSocketFactory ssf = null;

    /**
     * Constructor.
     * 
     * @param ip String
     * @param port int
     */
    public SyslogClientAbstrat(String ip, int port) {
        setServerIp(ip);
        setServerPort(port);
        setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
    }

    /**
     * Add syslog to BlockingQueue, to be fetched by client thread.
     * 
     * @param data List<SysLog>
     */
    public void addSysLogList(List<SysLog> data) {
        // The check runs once per batch, so a batch arriving at 99,999 queued entries is still
        // added in full and the queue can pass the cap by that batch's size.
        if (sysLogList.size() >= MAX_SYSLOG_NUM_IN_MEMORY) {
            LOGGER.error("SysLogClientThread-addSysLogList not add syslog for too many syslog in memory: "
                    + "sysLogList.size()=" + sysLogList.size() + ", and drop data.size=" + data.size());
        } else {
            for (SysLog bs : data) {
                try {
                    // The queue is unbounded, so put does not wait for space; an interrupt skips
                    // only the current entry and the loop goes on with the rest.
                    this.sysLogList.put(bs);
                } catch (InterruptedException e) {
                    LOGGER.error("SysLogClientThread-addSysLogList! " + e.getMessage());
                }
            }
        }
    }

    /**
     * Fetch BlockingQueue's syslog to dataList for later use.
     */
    public void fetchSysLogList() {
        // drainTo moves every queued entry at once, so dataList may go past the cap by up to one
        // full queue; fetching stops only while it already holds more than 100,000.
        if (dataList.size() <= MAX_SYSLOG_NUM_IN_MEMORY) {
            sysLogList.drainTo(dataList);
        } else {
            LOGGER.error("fetchSysLogList not add syslog for too many syslog in memory: "
                    + "dataList.size()=" + dataList.size());
        }
    }

    /**
     * clear sysLogList.
     */
    public void clearSyslogList() {
        sysLogList.clear();
    }

    /**
     * clear dataList.
     */
    public void clearDataList() {
        dataList.clear();
    }

    /**
     * stopClient.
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

    /**
     * Returns the live list, not a copy; the client thread iterates and clears it directly.
     */
    public List<SysLog> getDataList() {
        return dataList;
    }

    /**
     * sleep(int).
     * 
     * @param time int
     */
    public void sleep(int time) {
        // Any failure, including an interrupt, is only logged, so the caller's loop carries on.
        try {
            Thread.sleep(time);
        } catch (Exception e) { // NOPMD
            LOGGER.error("sleep time=" + time + " error." 
                    + e.getMessage());
        }
    }

    public SSLSocketFactory getSsf() {
        return ssf;
    }

    public void setSsf(SSLSocketFactory ssf) {
        this.ssf = ssf;
    }
}
