/*
 * Wires the pcap receive pipeline and starts its threads. One CounterBuffer, sized from the
 * MostPacketSize setting, is shared by a plain and a decrypting packet-type processor (both
 * filtering with PcapPacketFilter), by the consumer that drains it, and by an MBean resource.
 * start() opens a UDP listener that feeds the decrypting processor. pcapThreadInitResource() loads
 * tasks from the database, resets file statuses and launches the worker and consumer threads. All
 * state is static behind an eagerly created singleton.
 */
package com.hs.atic.collector.biz.pcap;

import com.hs.atic.collector.biz.CounterBuffer;
import com.hs.atic.collector.biz.DefaultConsumerFactory;
import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.event.process.NotifyPcapTaskFinishedHanlder;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;
import com.hs.atic.collector.biz.pcap.task.CheckFileWriterTask;
import com.hs.atic.collector.biz.pcap.task.CleanPcapFileThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.init.ModelInterface;
import com.hs.atic.collector.init.UdpManagerThread;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapUtil;
import com.hs.atic.collector.util.RefreshCaptureThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Description: pcap
 *
 */
public final class PcapModel implements ModelInterface {

    /**
     * Returned by getProcessor; startUdpManagers registers only the decrypting processor below on
     * the listener.
     */
    private static EventTypeProcessor typeProcessor = new EventTypeProcessor();

    private static EventTypeProcessor typeProcessorDecrypt = new EventTypeProcessor();
    /**
     * MostPacketSize
     */
    private static final int MAX_SIZE = 30000;

    private static final Logger LOGGER = LogManager.getInstance()
            .getReceiveLog();
    /**
     * parse buffer
     */
    private static CounterBuffer<TimeDatagramPacket> parseBuffer;
    /**
     * consumer
     */
    private static PcapConsumer consumer = DefaultConsumerFactory.createPcapConsumer();

    /**
     * Must stay after LOGGER, the processors and consumer. Static fields initialise top to bottom
     * and the constructor runs at this point using all of them, so moving this line earlier would
     * make it see nulls.
     */
    private static PcapModel pcapModelInstance = new PcapModel();
    /**
     * pcapManagerThread
     */
    private static UdpManagerThread pcapManagerThread;
    
    /**
     * A missing or non-numeric MostPacketSize falls back to 30000, because any exception from
     * parsing, including a null string, is caught. Both processors and the consumer point at the
     * same buffer, so what either processor accepts is what the consumer later drains.
     */
    private PcapModel() {
        
        String sizeStr = PcapUtil.getPcapConfigProperty("MostPacketSize");
        int size = MAX_SIZE;
        try {
            size = Integer.parseInt(sizeStr);
        } catch (Exception e) {
            LOGGER.error("Integer.parseInt NumberFormatException");
        }
        setParseBuffer(new CounterBuffer<TimeDatagramPacket>(size));
        typeProcessor.setFilter(new PcapPacketFilter());
        typeProcessor.setBuffer(parseBuffer);
        typeProcessorDecrypt.setFilter(new PcapPacketFilter());
        typeProcessorDecrypt.setNeedDecrypt(true);
        typeProcessorDecrypt.setBuffer(parseBuffer);
        consumer.setBuffer(parseBuffer);
        MBeanResourceFactory.UNRESOLVED_BINARY_PACKET
                .setCaptureBuffer(parseBuffer);
    }

    public static PcapModel getInstance() {
        return pcapModelInstance;
    }

    @Override
    public EventTypeProcessor getProcessor() {
        return typeProcessor;
    }

    /**
     * Tasks are loaded from the database before any worker starts. A failure to start the refresh
     * thread is only logged, and the remaining threads still start. cleanPcapFiles runs
     * synchronously before the clean thread starts, so that thread first sees every file status
     * reset to 0. Each thread gets the crash handler before start, so its uncaught exceptions
     * reach the handler.
     */
    public void pcapThreadInitResource() {
        // load pcap task from db
        PcapBuilder.getInstance().loadPcapTaskFromDb();
        CrashThreadHandler crashThreadHandler = CrashThreadHandler
                .getInstance();
        try {
            RefreshCaptureThread refreshThread = RefreshCaptureThread.getInstane();
            Thread refresh = new Thread(refreshThread, "RefreshThread");
            refresh.setUncaughtExceptionHandler(crashThreadHandler);
            refresh.start();
        } catch (Exception e) {
            LOGGER.error("RefreshCaptureThread start failed ! Program exit !" + e.getMessage());
        }
        cleanPcapFiles();
        // clean pcap file
        CleanPcapFileThread cleanTask = CleanPcapFileThread.getInstance();
        cleanTask.setName("clean pcap");
        cleanTask.setUncaughtExceptionHandler(crashThreadHandler);
        cleanTask.start();
        // check pcap task
        CheckFileWriterTask checkTask = CheckFileWriterTask.getInstance();
        checkTask.setName("check pcap");
        checkTask.setBuilder(PcapBuilder.getInstance());
        checkTask.setUncaughtExceptionHandler(crashThreadHandler);
        checkTask.start();
        // notify that pcap tasks are finished
        NotifyPcapTaskFinishedHanlder pcapTaskFinished = NotifyPcapTaskFinishedHanlder.getInstance();
        pcapTaskFinished.setName("notify pcap task over");
        pcapTaskFinished.setUncaughtExceptionHandler(crashThreadHandler);
        pcapTaskFinished.start();
        // Start thread to consume packet
        consumer.setUncaughtExceptionHandler(crashThreadHandler);
        consumer.start();
    }

    /**
     * Only opens the UDP listener. The consumer that empties the shared buffer is started
     * separately, by pcapThreadInitResource.
     */
    @Override
    public void start() {
        CrashThreadHandler crashThreadHandler = CrashThreadHandler
                .getInstance();
        startUdpManagers(crashThreadHandler);
    }

    @Override
    public void stop() {
        // do nothing now
    }

    /**
     * Closes the statement, then restores auto-commit and closes the connection. The two steps are
     * guarded separately, so a failing statement close still lets the connection close. Null
     * arguments are skipped, and SQL errors are only logged.
     */
    protected static void freeDbResource(Connection con,
                                         PreparedStatement stmt) {
        try {
            if (null != stmt) {
                stmt.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close statement error");
        }
        try {
            if (null != con) {
                con.setAutoCommit(true);
                con.close();
            }
        } catch (SQLException e) {
            LOGGER.error("when close connection error");
        }
    }

    /**
     * reset the status of all pcap files
     */
    private void cleanPcapFiles() {
        // Sets every non-zero status back to 0. If the pool returns no connection the update is
        // skipped. On SQL failure the error is logged, and in every case the finally block
        // releases whatever was obtained.
        String sql = "update atic_pcap_file set STATUS=0 where STATUS<>0";
        Connection con = null;
        PreparedStatement update = null;
        try {
            con = DBConnPool.getConnection();
            if (null != con) {
                update = con.prepareStatement(sql);
                update.execute();
            }
        } catch (SQLException e) {
            LOGGER.error("clean event error");
            return;
        } finally {
            freeDbResource(con, update);
        }
    }

    /**
     * start udp Managers
     *
     * @param crashThreadHandler the handler for threads terminated by an uncaught exception
     */
    private void startUdpManagers(CrashThreadHandler crashThreadHandler) {
        // Used when PcapPort is missing or not a number; Integer.parseInt also throws
        // NumberFormatException for null, so both cases land in the catch. Each call creates and
        // starts a new listener and replaces the static reference.
        int pcapPort = 9112;
        try {
            pcapPort = Integer.parseInt(EventUtil.getEventConfigProperty("PcapPort"));
        } catch (NumberFormatException e) {
            LOGGER.error("startUdpManagerst Integer.parseInt NumberFormatException");
        }
        setPcapManagerThread(new UdpManagerThread(pcapPort));
        pcapManagerThread.addTypeProcessor(typeProcessorDecrypt);
        pcapManagerThread.setUncaughtExceptionHandler(crashThreadHandler);
        pcapManagerThread.start();
    }

    @Override
    public CounterBuffer<TimeDatagramPacket> getBuffer() {
        return parseBuffer;
    }

    public static UdpManagerThread getPcapManagerThread() {
        return pcapManagerThread;
    }

    public static void setPcapManagerThread(
            UdpManagerThread pcapManagerThread) {
        PcapModel.pcapManagerThread = pcapManagerThread;
    }

    public static CounterBuffer<TimeDatagramPacket> getParseBuffer() {
        return parseBuffer;
    }

    public static void setParseBuffer(
            CounterBuffer<TimeDatagramPacket> parseBuffer) {
        PcapModel.parseBuffer = parseBuffer;
    }

}
