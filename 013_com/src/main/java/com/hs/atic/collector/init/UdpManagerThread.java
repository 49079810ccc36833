/*
 * Receives UDP datagrams on one port in an endless loop. Each datagram goes first to the
 * PacketsTransponder, then, only while MonitorCollector.isDiskOk() holds, to every registered
 * EventTypeProcessor in the order they were added. Alongside, it keeps a receive count over
 * windows of roughly one second, which it logs and pushes to the shared UnresolvedBinaryPacket
 * bean. Add processors with addTypeProcessor before start, because run iterates that same
 * ArrayList on the receiving thread. Port 9112 also initialises the pcap module before binding,
 * and a failure to bind ends the JVM.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.monitor.MonitorCollector;
import com.hs.atic.collector.biz.pcap.PcapModel;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.transponder.PacketsTransponder;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * Description: UDP input message thread, hands received packets to the registered processors<br />
 * </p>
 */
public class UdpManagerThread extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();

    /**
     * Milliseconds in one statistics window, and also the factor that turns a count per window
     * into a count per second.
     */
    private static final long THOU = 1000;

    /**
     * The constructor always overwrites this value.
     */
    private int port = 9110;

    /**
     * Called in insertion order for each packet; nothing removes or deduplicates entries, so a
     * processor added twice sees each packet twice.
     */
    private List<EventTypeProcessor> processorList = new ArrayList<EventTypeProcessor>();

    /**
     * Receives every packet, including those the processors skip when the disk check fails.
     */
    private PacketsTransponder transponder = new PacketsTransponder();

    /**
     * <p/>
     * construction
     * </p>
     *
     * @param port  TYPE: int port to listen<br />
     */
    public UdpManagerThread(int port) {
        // The loop reads this name back to label its statistics log line.
        this.setName("UDP Receiver Thread " + port);
        this.port = port;
    }

    public void addTypeProcessor(EventTypeProcessor processor){
        processorList.add(processor);
    }
    /**
     * <p/>
     * give out event type to its listener to deal it
     * </p>
     * <p/>
     * create socket and listen ,when receive packet, give it to out listener<br />
     * </p>
     *
     * @see UdpManagerThread
     */
    @Override
    public void run() {
        DatagramSocket socket = null;
        try {
            // If the property is unset, collectorIP is null and the socket binds the port on all
            // local addresses.
            String collectorIP = System.getProperty("java.rmi.server.hostname");
            // pcap 模块初始化
            if (port == 9112) {
                try {
                    LOGGER.error("pcapThreadInitResource start");
                    PcapModel.getInstance().pcapThreadInitResource();
                    LOGGER.error("pcapThreadInitResource end");
                } catch (Exception e) {
                    LOGGER.error("PcapBuilder loadPcapTaskFromDb error!" + e.getMessage());
                }
            }
            // try to create socket with host name. if fail, we still create
            // socket in old way.
            try {
                if (collectorIP == null) {
                    socket = new DatagramSocket(port);
                } else {
                    // getByName accepts a host name or a literal address; if it can't be resolved,
                    // the catch below binds on all addresses instead.
                    InetAddress iddr = InetAddress.getByName(collectorIP);
                    socket = new DatagramSocket(port, iddr);
                }
            } catch (UnknownHostException e) {
                LOGGER.error("create socket error for port=" + port + ", collectorIP=" + collectorIP);
                // If this fallback bind also fails, for example because the port is taken, its
                // SocketException reaches the outer catch and the process exits.
                socket = new DatagramSocket(port);
            }
            // A SocketException from setting the buffer size also reaches the outer catch, so it
            // exits the process like a failed bind.
            socket.setReceiveBufferSize(CommonUtil.getSocketReciveBufferSize());

        } catch (SocketException e) {
            LOGGER.fatal("can't open socket " + port + " on local, program exit." + e.getMessage());
            // The socket is always set when the loop below starts, because every failure to open
            // it ends the process here.
            System.exit(1);
        }

        LOGGER.error("begin listening on :" + port);
        int receiveCount = 0;
        long recentStaticsTime = System.currentTimeMillis();
        byte[] buf;
        DatagramPacket packet;
        // Read once. A datagram longer than this is truncated to this many bytes by
        // DatagramSocket.receive.
        int packetMaxLength = CommonUtil.getPacketMaxLength();
        while (true) {
            try {
                // A fresh buffer for each datagram means a packet passed to the transponder and
                // processors is never overwritten by the next receive.
                buf = new byte[packetMaxLength];
                packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);

                ++receiveCount;
                // Statistics are flushed only when a packet arrives after the window has passed.
                // Example: window opens at 0 ms and the 501st packet arrives at 1200 ms, so rate =
                // 501 * 1000 / 1200 = 417. If more than 10000 ms have passed, as after a quiet
                // spell, the count is zeroed first, so both the count and the rate are reported as
                // 0.
                if (System.currentTimeMillis() - recentStaticsTime > THOU) {
                    if (System.currentTimeMillis() - recentStaticsTime > THOU * 10) {
                        receiveCount = 0;
                    }
                    String className = Thread.currentThread().getName();
                    LOGGER.info("className : " + className + " revice log num=" + receiveCount + " per second");

                    // Arguments are the current time, the per-second rate, the raw count and the
                    // window start. The divisor is always over 1000 ms here, so it cannot be zero.
                    MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.addPacketReceivedInfo(System.currentTimeMillis(), (int) (receiveCount * THOU / (System.currentTimeMillis() - recentStaticsTime)), receiveCount,
                            recentStaticsTime);
                    // The next window starts at this packet, and the packet that triggered the
                    // flush is not counted in it.
                    recentStaticsTime = System.currentTimeMillis();
                    receiveCount = 0;
                }

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("recieve 1 packet from " + packet.getAddress() + ":" + port);
                }

                // 转发数据包
                transponder.transmit(packet);
                // 判断磁盘空间
                if (MonitorCollector.isDiskOk()) {
                    // The transponder has already forwarded the packet, so only processing is
                    // skipped when the disk check fails.
                    for (EventTypeProcessor typeProcessor : processorList) {
                        typeProcessor.processPacket(packet);
                    }
                }
                packet = null;
            } catch (Exception throwable) {
                // Any exception from receive, forwarding or a processor is logged by message only
                // and the loop goes on. An exception from one processor skips the processors after
                // it for that packet.
                LOGGER.error("throwable: " + throwable.getMessage());
            }
        }
    }
}
