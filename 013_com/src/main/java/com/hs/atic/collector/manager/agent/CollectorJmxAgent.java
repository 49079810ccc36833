/*
 * Publishes the shared bean instances from MBeanResourceFactory to JMX clients. start creates an
 * MBeanServer, registers each bean under "Collector:name=...", and records each registered name in
 * objectName. It then opens an RMI registry and a JMX RMI connector on the given port, both behind
 * a socket factory that accepts only peers whose address belongs to a local interface. shutdown
 * unregisters the recorded names and empties the list. It does not stop the registry or the
 * connector, so calling start again in the same process fails at the registry step.
 */
package com.hs.atic.collector.manager.agent;

import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;

import java.io.IOException;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.RMIServerSocketFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import org.apache.log4j.Logger;

/**
 * <p>
 * Description: 管理对象初始化类<br />
 * </p>
 *
 */
public class CollectorJmxAgent {
    private static final Logger LOGGER = LogManager.getInstance().getJmxLog();

    /**
     * Null until start runs; shutdown checks for null so it can run before start.
     */
    MBeanServer server;

    /**
     * Holds names in registration order, and only those whose registration succeeded, because each
     * add follows its registerMBean.
     */
    List<ObjectName>  objectName= new ArrayList<ObjectName>();

    /**
     * Registers the beans and serves them to JMX clients on the port. Calling start twice replaces
     * the server field, and the earlier server's beans are no longer reachable through shutdown.
     */
    public void start(int port) {
        // createMBeanServer also keeps a reference in MBeanServerFactory (unlike newMBeanServer).
        // DOMAIN becomes the server's default domain.
        server = MBeanServerFactory.createMBeanServer(MBeanResourceFactory.DOMAIN);

        ObjectName jvmInfoName = null;
        ObjectName unresolvedBinaryPacketName = null;
        ObjectName flowMessage70secName = null;
        ObjectName flowMessage5minName = null;
        ObjectName flowMessage1hourName = null;
        ObjectName abnormalFlowName = null;
        ObjectName blacklistFlowName = null;
        ObjectName packetCaptureName = null;
        ObjectName baselineInfoName = null;
        ObjectName serviceLearningInfoName = null;
        ObjectName srcAndContentTopNFlowName = null;
        ObjectName botnetTrojanhorsesWormsName = null;
        ObjectName dnsDefendFlowName = null;
        ObjectName dashboardInfoName = null;
        ObjectName alarmMessageName = null;

        // 注册 jvm 管理对象
        try {
            // All registrations share one try, so the first failure skips every later bean. Beans
            // already registered stay in objectName, so shutdown can still remove them.
            jvmInfoName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=JVMInfo");
            server.registerMBean(MBeanResourceFactory.JVM_INFO, jvmInfoName);
            objectName.add(jvmInfoName);

            // 注册 Collector 管理对象
            unresolvedBinaryPacketName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=UnresolvedBinaryPacket");
            server.registerMBean(MBeanResourceFactory.UNRESOLVED_BINARY_PACKET, unresolvedBinaryPacketName);
            objectName.add(unresolvedBinaryPacketName);

            // 注册 Collector 每70秒计数管理对象
            flowMessage70secName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=FlowMessage70sec");
            server.registerMBean(MBeanResourceFactory.FLOW_MESSAGE_70SEC, flowMessage70secName);
            objectName.add(flowMessage70secName);

            // 注册 Collector 每5分钟计数管理对象
            flowMessage5minName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=FlowMessage5min");
            server.registerMBean(MBeanResourceFactory.FLOW_MESSAGE_5MIN, flowMessage5minName);
            objectName.add(flowMessage5minName);

            // 注册 Collector 每1小时计数管理对象
            flowMessage1hourName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=FlowMessage1hour");
            server.registerMBean(MBeanResourceFactory.FLOW_MESSAGE_1HOUR, flowMessage1hourName);
            objectName.add(flowMessage1hourName);

            // 注册 Collector 异常检测流程数据
            abnormalFlowName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=AbnormalFlow");
            server.registerMBean(MBeanResourceFactory.ABNORMAL_FLOW, abnormalFlowName);
            objectName.add(abnormalFlowName);

            // 注册 Collector 黑名单流程数据
            blacklistFlowName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=BlacklistFlow");
            server.registerMBean(MBeanResourceFactory.BLACKLIST_FLOW, blacklistFlowName);
            objectName.add(blacklistFlowName);

            // 注册 Collector PacketCapture数据
            packetCaptureName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=PacketCapture");
            server.registerMBean(MBeanResourceFactory.PACKET_CAPTURE, packetCaptureName);
            objectName.add(packetCaptureName);

            // 注册 Collector 基线数据
            baselineInfoName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=BaselineInfo");
            server.registerMBean(MBeanResourceFactory.BASELINE_INFO, baselineInfoName);
            objectName.add(baselineInfoName);

            // 注册 Collector 业务流程数据
            serviceLearningInfoName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=ServiceLearningInfo");
            server.registerMBean(MBeanResourceFactory.SERVICE_LEARNING_INFO, serviceLearningInfoName);
            objectName.add(serviceLearningInfoName);

            // 注册 Collector 源和数据TopN数据
            srcAndContentTopNFlowName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=SrcAndContentTopNFlow");
            server.registerMBean(MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW, srcAndContentTopNFlowName);
            objectName.add(srcAndContentTopNFlowName);

            // 注册 Collector dnsDfend 分析结果
            dnsDefendFlowName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=DnsDefendFlow");
            server.registerMBean(MBeanResourceFactory.DNS_DEFEND_FLOW, dnsDefendFlowName);
            objectName.add(dnsDefendFlowName);

            // 注册 Collector 首页管理对象
            dashboardInfoName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=DashboardInfo");
            server.registerMBean(MBeanResourceFactory.DASHBOARD_INFO, dashboardInfoName);
            objectName.add(dashboardInfoName);

            //注册 Collector 报警信息管理者对象
            alarmMessageName = new ObjectName(MBeanResourceFactory.DOMAIN + ":name=AlarmMessage");
            server.registerMBean(MBeanResourceFactory.ALARM_MESSAGE, alarmMessageName);
            objectName.add(alarmMessageName);
        } catch (MalformedObjectNameException e) {
            // Each failure is only logged, and start goes on to open the connector, which then
            // serves whatever beans were registered before the failure.
            LOGGER.error(e.getMessage());
        } catch (InstanceAlreadyExistsException e) {
            LOGGER.error(e.getMessage());
        } catch (MBeanRegistrationException e) {
            LOGGER.error(e.getMessage());
        } catch (NotCompliantMBeanException e) {
            LOGGER.error(e.getMessage());
        }
        // JMX clients on this machine reach the beans on the port: its RMI registry names the connector
        // "jmxrmi". The connector has no authentication, so the registry and the connector share one
        // server socket factory that closes the connections of other hosts.
        try {
            // The host only goes into the service URL below; it falls back to the loopback address
            // when the system property is unset.
            String host = System.getProperty("java.rmi.server.hostname", "127.0.0.1");
            // Each socket this factory creates listens on all addresses. accept blocks until a
            // peer arrives whose address NetworkInterface.getByInetAddress matches to a local
            // interface; for any other peer that lookup returns null.
            RMIServerSocketFactory localOnly = localPort -> new ServerSocket(localPort) {
                @Override
                public Socket accept() throws IOException {
                    while (true) {
                        Socket socket = super.accept();
                        if (NetworkInterface.getByInetAddress(socket.getInetAddress()) != null) {
                            return socket;
                        }
                        // The foreign connection is closed and accept keeps waiting, so the caller
                        // of accept never sees it.
                        socket.close();
                    }
                }
            };
            // A null client factory means clients use default sockets. A second registry on the
            // same port throws an ExportException, which is an IOException and is logged in the
            // catch below.
            LocateRegistry.createRegistry(port, null, localOnly);
            JMXServiceURL url = new JMXServiceURL("service:jmx:rmi://" + host + ":" + port + "/jndi/rmi://" + host
                    + ":" + port + "/jmxrmi");
            // Passing the same factory as RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE applies the
            // local-only filter to connector calls too. start binds the stub into the registry.
            // The returned connector server is not kept, so nothing in this class can stop it.
            JMXConnectorServerFactory.newJMXConnectorServer(url, Collections.singletonMap(
                    RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, localOnly), server).start();
            LOGGER.info("jmx connector started: " + url);
        } catch (IOException e) {
            // Covers both a failed registry export and a failed connector start; start still
            // returns normally.
            LOGGER.error("jmx connector start error on port " + port + ". " + e.getMessage());
        }
    }

    /**
     * Unregisters each recorded name from the current server and keeps going past per-name
     * failures. Before start it does nothing, because the list is empty.
     */
    public void shutdown() {
        for(ObjectName name : objectName) {
            try {
                if (null != server) {
                    server.unregisterMBean(name);
                }
            } catch (MBeanRegistrationException e) {
                LOGGER.error(e.getMessage());
            } catch (InstanceNotFoundException e) {
                LOGGER.error(e.getMessage());
            }
        }
        // Replacing the list means a second shutdown finds nothing to unregister.
        objectName = new ArrayList<ObjectName>();
    }

}
