/*
 * Boots the collector process in a fixed order. It first points the JVM's SSL key and trust stores
 * at the collector's certificate files, using passwords decrypted at startup. It then creates an
 * SSL-backed RMI registry and binds each remote service implementation under a fixed name. After
 * that it starts a series of background threads, runs the database setup, and starts the event,
 * NFA and pcap modules through the ModelInterface start contract, giving each thread it creates
 * directly one shared CrashThreadHandler. Blocks that bind services, start components or set up
 * tables call System.exit(1) when they throw, except the JMX block and the log-reporting thread,
 * which only log.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.biz.CheckDevWorkThread;
import com.hs.atic.collector.biz.ZipThread;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.alarm.DivertAlarmThread;
import com.hs.atic.collector.biz.alarm.SyslogThread;
import com.hs.atic.collector.biz.event.EventModel;
import com.hs.atic.collector.biz.event.nfa.NfaModel;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.InitDataFromAticThread;
import com.hs.atic.collector.biz.event.process.unicom.CleanLogProcessThread;
import com.hs.atic.collector.biz.monitor.MonitorCollectorThread;
import com.hs.atic.collector.biz.pcap.PcapModel;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.db.daemon.BaseLineRecycleThread;
import com.hs.atic.collector.db.daemon.PartitionThread;
import com.hs.atic.collector.db.daemon.SummaryThread;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.AticInstallUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CountAnomalyTimeThread;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.BaseLineDataRmiService;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.DynamicBaseLineService;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.GuardCollectorStatus;
import com.hs.atic.rmi.IntelligentDefenseConfigService;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ShowCollectorCounterService;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.atic.rmi.ZoneDynBlackListService;
import com.hs.atic.rmi.ZonePacketService;
import com.hs.atic.rmi.ZoneStateService;
import com.hs.atic.rmi.impl.AnalyzeSuccessRateServiceImpl;
import com.hs.atic.rmi.impl.AttackDataServiceRMIImpl;
import com.hs.atic.rmi.impl.BaseLineDataServiceRmiImpl;
import com.hs.atic.rmi.impl.BlackListServiceRMIImpl;
import com.hs.atic.rmi.impl.CapturePcapServiceImpl;
import com.hs.atic.rmi.impl.CollectorLocationDevImpl;
import com.hs.atic.rmi.impl.CollectorSendSyslogServiceImpl;
import com.hs.atic.rmi.impl.DataStatServiceImpl;
import com.hs.atic.rmi.impl.DynamicBaseLineServiceImpl;
import com.hs.atic.rmi.impl.FileTransServiceImpl;
import com.hs.atic.rmi.impl.FlowCompareServiceImpl;
import com.hs.atic.rmi.impl.FoundDefaultIdRmiServiceImpl;
import com.hs.atic.rmi.impl.GuardCollectorStatusImpl;
import com.hs.atic.rmi.impl.IntelligentDefenseConfigServiceImpl;
import com.hs.atic.rmi.impl.NormalAndExceptServiceImpl;
import com.hs.atic.rmi.impl.NotifyFaultSeverityRuleServiceImpl;
import com.hs.atic.rmi.impl.PcapProtocolQueryServiceImpl;
import com.hs.atic.rmi.impl.ServiceLearningRMIServiceImpl;
import com.hs.atic.rmi.impl.ShowCollectorCounterServiceImpl;
import com.hs.atic.rmi.impl.SysManagerServiceImpl;
import com.hs.atic.rmi.impl.TopNIPFlowRmiImpl;
import com.hs.atic.rmi.impl.ZoneDnsTopNServiceRmiImpl;
import com.hs.atic.rmi.impl.ZoneDynBlackListServiceImpl;
import com.hs.atic.rmi.impl.ZonePacketServiceImpl;
import com.hs.atic.rmi.impl.ZoneStateServiceImpl;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;
import com.huawei.atic.rmi.registry.RegistryProxy;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Description: 此类是采集器启动类
 *
 */
public class Main {

    /**
     * Shared system logger for startup progress and fatal errors; a port parsing failure is
     * written instead to the RMI log from the same LogManager.
     */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();

    /**
     * Description: 函数入口
     * @param args java命令行参数列表
     */
    public static void main(String[] args) {
        // start returns once every component has been launched; the work then continues in the
        // threads it started.
        Main manager = new Main();
        manager.start();

    }

    /**
     * Description: 启动函数
     */
    public void start() {
        // Startup messages use warn level. The memory figures logged next are byte counts
        // integer-divided by 1024 twice, so 1,610,612,736 bytes prints as 1536M and anything under
        // 1 MiB prints as 0M.
        LOGGER.warn("now begin start collector.");
        // The collector IP check runs first, and only when the install OS value is exactly 1; any
        // other value skips it.
        int version = AticInstallUtil.getInstance().getAticInstallOS();
        if (1 == version) {
            IpChangeTool.initCheckCollectorIp();
        }
        // 打印内存信息
        LOGGER.warn("The max memory is " + Runtime.getRuntime().maxMemory() / 1024 / 1024 + "M. "
                + "The total memory is " + Runtime.getRuntime().totalMemory() / 1024 / 1024 + "M. "
                + "The free memory is " + Runtime.getRuntime().freeMemory() / 1024 / 1024 + "M");

        // 获取密钥库密码文件中的密码
        Properties properties = CommonUtil.loadCollectorCertInfoProperties();
        // 设置SSL通信的证书库信息及密码
        String path =
                AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator + "cert" + File.separator;
        //设置头证书库
        System.setProperty("javax.net.ssl.keyStore", path + "collector_keystore");
        // The password is read from the cert properties file and passed through sdpDecryptInitData
        // before use. Both store paths and passwords are set as JVM system properties before any
        // socket factory is built, because the default JSSE context reads them when it is first
        // initialized and ignores later changes.
        System.setProperty("javax.net.ssl.keyStorePassword", AticDataProtector
                .sdpDecryptInitData(properties.getProperty("keystore.collector.password")).toString());
        //设置信任证书库
        System.setProperty("javax.net.ssl.trustStore", path + "collector_truststore");
        // The trust store password gets the same decryption; the trust store decides which peer
        // certificates the SSL sockets accept.
        System.setProperty("javax.net.ssl.trustStorePassword", AticDataProtector
                .sdpDecryptInitData(properties.getProperty("truststore.collector.password")).toString());

        // Stays null unless registry creation below succeeds; the binding block checks it before
        // any use.
        RegistryProxy proxy = null;
        // Defaults kept when the event config values are missing or are not integers.
        int collectoRmiPort = 11099;
        int collectoRmiServicePort = 33099;
        try {
            String port = EventUtil.getEventConfigProperty("CollectorRmiPort");
            // If the registry port fails to parse, the service port line is never reached, so both
            // keep their defaults. If only the service port fails, the registry port keeps its
            // configured value and the service port stays 33099. A missing property also lands in
            // the catch, because Integer.parseInt(null) throws NumberFormatException.
            collectoRmiPort = Integer.parseInt(port);

            String servicePort = EventUtil.getEventConfigProperty("CollectorRmiServicePort");
            collectoRmiServicePort = Integer.parseInt(servicePort);
        } catch (Exception e) {//解析出错有取默认值
            LogManager.getInstance().getRMILog().error("parse CollectorRmiPort error!" + e.getMessage());
        }

        ClientSocketFactory csf = null;
        ServerSocketFactory ssf = null;
        try {
            // The cipher suite and TLS 1.2 limits go only to the server-side factory; the client
            // factory receives just its boolean flag.
            String[] cipherSuites =
                    new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"};
            String[] protocols = new String[]{"TLSv1.2"};
            //提供服务端ssl rmi 服务的socket
            csf = new ClientSocketFactory(true);
            // The server factory is tied to the host named by the java.rmi.server.hostname system
            // property, which is read as is and is null when the JVM was launched without it.
            String collectorIP = System.getProperty("java.rmi.server.hostname");
            ssf = new ServerSocketFactory(collectorIP, cipherSuites, protocols, true);
            // The registry listens on the configured port with both factories. A RemoteException
            // here exits with status 1 before any service is bound.
            proxy = new RegistryProxy(collectoRmiPort, csf, ssf);
        } catch (RemoteException rex) {
            LOGGER.error("rmi over ssl LocateRegistry.createRegistry(11099, csf, ssf) error ! Program exit!"
                    + rex.getMessage());
            System.exit(1);
        }

        // 产生SSL RMI Service
        try {
            // Registry creation either succeeds or exits, so this check turns an unexpected null
            // into the same RemoteException exit path as a failed bind.
            if (null == proxy) {
                throw new RemoteException("registry is null!");
            }

            // Each service implementation receives the same service port and socket factories and
            // is registered under a fixed string with rebind, which replaces an existing binding
            // of that name instead of failing. Clients look services up by these strings, so
            // renaming one breaks those lookups. The (Registry) cast needs RegistryProxy to be a
            // Registry; a ClassCastException would not be caught by the RemoteException handler
            // below.
            SysManagerService sysManagerService = new SysManagerServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("sysManagerService", sysManagerService);
            DataStatService dataStatService = new DataStatServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("dataStatService", dataStatService);
            //采集器流量统计
            NormalAndExceptServiceImpl normalAndExceptionService =
                    new NormalAndExceptServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("normalAndExceptionService", normalAndExceptionService);

            // The order of binds does not matter to the registry, but a failure part way through
            // leaves the later names unbound until the process exits.
            AnalyzeSuccessRateService analyzeSuccessRateService =
                    new AnalyzeSuccessRateServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("analyzeSuccessRateService", analyzeSuccessRateService);

            //分析超出基线流量Service
            FlowCompareService flowCompareService = new FlowCompareServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("flowCompareService", flowCompareService);
            //对外提供区域实时报文查询的rmi接口
            ZonePacketService zonePacketService = new ZonePacketServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("zonePacketService", zonePacketService);
            //文件传输服务
            FileTransService fileTransService = new FileTransServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("fileTransService", fileTransService);
            //基线查询
            DynamicBaseLineService dynamicBaseLineService =
                    new DynamicBaseLineServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("dynamicBaseLineService", dynamicBaseLineService);
            //抓包Service
            CapturePcapService capturePcapService = new CapturePcapServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("capturePcapService", capturePcapService);
            //协议规则下发接口
            PcapProtocolQueryService pcapProtocolQueryService =
                    new PcapProtocolQueryServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("pcapProtocolQueryService", pcapProtocolQueryService);
            //zone的state相关信息下发接口
            ZoneStateService zoneStateService = new ZoneStateServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("zoneStateService", zoneStateService);

            // Dynamic black list configuration is bound separately from the plain black list
            // service further down, under its own name.
            ZoneDynBlackListService zoneDynBlackListService =
                    new ZoneDynBlackListServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("zoneDynBlackListService", zoneDynBlackListService);

            // Bound as zoneBaselineService, a string that differs from both the variable and the
            // interface name; lookups must use the bound string.
            BaseLineDataRmiService baseline = new BaseLineDataServiceRmiImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("zoneBaselineService", baseline);

            AttackDataRmiService attackDataService = new AttackDataServiceRMIImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("attackDataService", attackDataService);

            // Held as the implementation type rather than an interface, as the black list and
            // service learning services below are too.
            ZoneDnsTopNServiceRmiImpl zoneDnsSrcTopNService =
                    new ZoneDnsTopNServiceRmiImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("zoneDnsSrcTopNService", zoneDnsSrcTopNService);

            BlackListServiceRMIImpl blackListService = new BlackListServiceRMIImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("blackListService", blackListService);
            
            //服务学习
            ServiceLearningRMIServiceImpl sericeLearningService = new ServiceLearningRMIServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("serviceLearningService", sericeLearningService);
            
            //基线末知发现
            FoundDefaultIdRmiService foundDefaultIdRmiService = new FoundDefaultIdRmiServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("foundDefaultIdRelationService", foundDefaultIdRmiService);
            
            //故障告警
            NotifyFaultSeverityRuleService notifyFaultSeverityRuleService = new NotifyFaultSeverityRuleServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("notifyFaultSeverityRuleService", notifyFaultSeverityRuleService);
            
            //数据接收量源IP统计
            ShowCollectorCounterService showCollectorCounterService =
            		new ShowCollectorCounterServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("showCollectorCounterService", showCollectorCounterService);
            
            //日志转发失败详情
            CollectorSendSyslogService collectorSendSyslogService =
            		new CollectorSendSyslogServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("collectorSendSyslogService", collectorSendSyslogService);
            
            // Bound under guardCollectorStatus, the same spelling as the interface.
            GuardCollectorStatus guardCollectorStatus = new GuardCollectorStatusImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("guardCollectorStatus", guardCollectorStatus);
            //流量统计topn的添加
            TopNIPFlowRmiService toponIPFlowService = new TopNIPFlowRmiImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("toponIPFlowService", toponIPFlowService);

            //告警定位设备信息
            CollectorLocationDevService collectorLocationDevService = new CollectorLocationDevImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("collectorLocationDevService",collectorLocationDevService);
            
            //智能调度服务学习开关
            IntelligentDefenseConfigService intelligentDefenseService = new IntelligentDefenseConfigServiceImpl(collectoRmiServicePort, csf, ssf);
            ((Registry) proxy).rebind("IntelligentDefenseConfigService", intelligentDefenseService);
        } catch (RemoteException rex) {
            // Any bind failure stops the process with status 1, which also ends the services that
            // were already bound.
            LOGGER.error("rmi service bind error! Program exit!" + rex.getMessage());
            System.exit(1);
        }
        //注册线程异常捕获
        CrashThreadHandler crashThreadHandler = CrashThreadHandler.getInstance();
        // From here each component starts in its own try block. The catch covers only failures
        // while constructing or starting it; exceptions thrown later inside a running thread go to
        // the shared CrashThreadHandler instead.
        try {
            //初始化InnerIP io
            InitDataFromAticThread initDataThread = new InitDataFromAticThread();
            // The handler is set before start so that it covers the thread's whole run.
            initDataThread.setUncaughtExceptionHandler(crashThreadHandler);
            initDataThread.start();
            LOGGER.info("initDataThread start OK !");
        } catch (Exception e) {
            LOGGER.error("InitDataFromAticThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //事件及指标分表维护
            PartitionThread partition = new PartitionThread();
            // Runnable tasks such as PartitionThread are wrapped in a named Thread, so the name
            // appears in thread dumps and the handler sits on the wrapper rather than on the task.
            Thread partitionThread = new Thread(partition, "manager table partition");
            partitionThread.setUncaughtExceptionHandler(crashThreadHandler);
            partitionThread.start();

            LOGGER.info("partitionThread start OK !");
        } catch (Exception e) {
            LOGGER.error("PartitionThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //基线表回收
            BaseLineRecycleThread baseLineRecycle = new BaseLineRecycleThread();
            Thread baseLineRecycleThread = new Thread(baseLineRecycle, "manager table baseline");
            baseLineRecycleThread.setUncaughtExceptionHandler(crashThreadHandler);
            baseLineRecycleThread.start();

            LOGGER.info("baseLineRecycleThread start OK !");
        } catch (Exception e) {
            LOGGER.error("PartitionThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //设备在线状态实时更新线程
            CheckDevWorkThread checkThread = new CheckDevWorkThread();
            Thread monitorThread = new Thread(checkThread, "checkThread");
            monitorThread.setUncaughtExceptionHandler(crashThreadHandler);
            monitorThread.start();

            LOGGER.info("monitorThread start OK !");
        } catch (Exception e) {
            LOGGER.error("CheckDevWorkThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }
        
        try {
            //动态调用线程
            AlarmThread alarmThread = AlarmThread.getInstance();
            alarmThread.setUncaughtExceptionHandler(crashThreadHandler);
            alarmThread.start();

            LOGGER.info("alarmThread start OK !");
        } catch (Exception e) {
            LOGGER.error("AlarmThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        
        try {
            //启动联动调度黑洞 AlarmThread的子线程
            DivertAlarmThread blackholeAlarmThread = new DivertAlarmThread(2);
            blackholeAlarmThread.setName("BlackholeAlarmThread");
            blackholeAlarmThread.setUncaughtExceptionHandler(crashThreadHandler);
            blackholeAlarmThread.start();
            LOGGER.info("blackholeAlarmThread start OK !");

            //启动联动调度牵引 AlarmThread的子线程
            DivertAlarmThread divertAlarmThread = new DivertAlarmThread(1);
            divertAlarmThread.setName("DivertAlarmThread");
            divertAlarmThread.setUncaughtExceptionHandler(crashThreadHandler);
            divertAlarmThread.start();
            LOGGER.info("divertAlarmThread start OK !");

            // Both child threads are attached to the already running AlarmThread only after each
            // has started. If either start throws, the process exits before these setters run.
            AlarmThread.getInstance().setBlackholeAlarmThread(blackholeAlarmThread);
            AlarmThread.getInstance().setDivertAlarmThread(divertAlarmThread);

            LOGGER.info("AlarmThread start OK !");

        } catch (Exception e) {
            LOGGER.error("start blackholeAlarmThread or divertAlarmThread error!" + e.getMessage());
            System.exit(1);
        }

        
        try {
            //启动日志转发线程
        	SyslogThread syslogThread = SyslogThread.getInstance();
        	syslogThread.setUncaughtExceptionHandler(crashThreadHandler);
        	// SyslogThread is also a singleton Thread, so the same start-once rule applies.
        	syslogThread.start();

            LOGGER.info("syslogThread start OK !");
        } catch (Exception e) {
            LOGGER.error("AlarmThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }
        
        
        try {
            //ConnectionRmiThread
            ConnectionRmiThread connectionRmiThread = ConnectionRmiThread.getInstance();
            // ConnectionRmiThread is a singleton Runnable. Because a new Thread wraps it on each
            // call, a second start would run the same instance on two threads rather than throw.
            Thread conRmi = new Thread(connectionRmiThread, "ConnectionRmiThread");
            conRmi.setUncaughtExceptionHandler(crashThreadHandler);
            conRmi.start();
            LOGGER.info("ConnectionRmiThread start OK !");
        } catch (Exception e) {
            LOGGER.error("ConnectionRmiThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //CountAnomalyTimeThread
            CountAnomalyTimeThread countThread = CountAnomalyTimeThread.getInstane();
            // Same singleton-Runnable pattern as ConnectionRmiThread.
            Thread count = new Thread(countThread, "countThread");
            count.setUncaughtExceptionHandler(crashThreadHandler);
            count.start();
            LOGGER.info("CountAnomalyTimeThread start OK !");
        } catch (Exception e) {
            LOGGER.error("CountAnomalyTimeThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //初始化临时表
            ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
            // Table creation and the location-rule query setup share one catch and run on the
            // startup thread. A failure in either exits before the event, NFA and pcap modules
            // start.
            zoneSecurityTableUtil.createZoneSecurityTemporaryTable();
            FoundIDUtil.getInstance().initQuery();//新定位规则
            LOGGER.info("FoundIDUtil initQuery OK !");
        } catch (Exception e) {
            LOGGER.error("Database(ZoneSecurityTableUtil or "
                    + "FoundIDUtil.getInstance().initQuery()) init failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }


        try {
            //事件过滤模块
            ModelInterface eventModel = EventModel.getInstance();
            // Modules start through ModelInterface.start, which starts the module's own threads;
            // this code gives none of those threads the crash handler.
            eventModel.start();
            LOGGER.info("eventModel 9110 start OK !");
        } catch (Exception e) {
            LOGGER.error("EventModel start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //NFA聚合模块
            ModelInterface nfaModel = NfaModel.getInstance();
            // Starts after the event module. A failure here still exits the process, even though
            // the event module is already running.
            nfaModel.start();
            LOGGER.info("nfaModel 9114 start OK !");
        } catch (Exception e) {
            LOGGER.error("NfaModel start failed! Program exit!" + e.getMessage());
            System.exit(1);
        }

        try {
            //抓包模块
            ModelInterface pcapModel = PcapModel.getInstance();
            // Last of the three modules; the pcap service bound earlier is already reachable
            // before this module starts.
            pcapModel.start();

            LOGGER.info("pcapModel 9112 start OK !");
        } catch (Exception e) {
            LOGGER.error("PcapModel start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        try {
            //采集器自身监控及心跳上报线程
            MonitorCollectorThread monitorCollector = new MonitorCollectorThread();
            // Reusing the name monitorThread is legal because the earlier variable is scoped to
            // its own try block.
            Thread monitorThread = new Thread(monitorCollector, "monitorCollector");
            monitorThread.setUncaughtExceptionHandler(crashThreadHandler);
            monitorThread.start();

            LOGGER.info("monitorThread start OK !");
        } catch (Exception e) {
            LOGGER.error("MonitorThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }
        //启动summary
        try {
            // SummaryThread is itself a Thread, so the handler goes on it directly without a
            // wrapper.
            SummaryThread summaryThread = new SummaryThread();
            summaryThread.setUncaughtExceptionHandler(crashThreadHandler);
            summaryThread.start();
            LOGGER.info("summaryThread start OK !");
        } catch (Exception e) {
            LOGGER.error("SummaryThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        //启动log4j扫描
        try {
            ZipThread zt = new ZipThread();
            // Both directory names are set before start; Thread.start guarantees the new thread
            // sees values written before it was called.
            zt.setTarget("log");
            zt.setLogBackDir("logback");
            zt.setUncaughtExceptionHandler(crashThreadHandler);
            zt.start();
            LOGGER.info("ZipThread start OK !");
        } catch (Exception e) {
            LOGGER.error("ZipThread start failed ! Program exit !" + e.getMessage());
            System.exit(1);
        }

        //启动jmx 监控内存
        try {
            // MEMORY_CONTROL is a static Thread held by MBeanResourceFactory, and it starts before
            // the optional HTML adaptor is considered.
            MBeanResourceFactory.MEMORY_CONTROL.setUncaughtExceptionHandler(crashThreadHandler);
            MBeanResourceFactory.MEMORY_CONTROL.start();
            // The HTML adaptor starts only when the config flag exactly equals START_HTML_ADAPTOR.
            // Its port is parsed from config, so a missing or non-numeric port throws into the
            // catch below.
            if (MBeanResourceFactory.START_HTML_ADAPTOR.equals(
                    EventUtil.getEventConfigProperty(MBeanResourceFactory.START_HTML_ADAPTOR_TAG))) {
                MBeanResourceFactory.AGENT.start(Integer.parseInt(
                        EventUtil.getEventConfigProperty(MBeanResourceFactory.START_HTML_ADAPTOR_PORT_TAG)));
            }
            LOGGER.info("MBeanResourceFactory start OK !");
        } catch (Exception e) {
            // Unlike the earlier blocks, a JMX failure is only logged and startup continues; the
            // memory thread keeps running if it had already started.
            LOGGER.error("jmx start failed ! Program exit !" + e.getMessage());
        }
        /**
         * 启动联通平台上报thread线程
         * */
        stratUnicomLogThread(crashThreadHandler);
        // Logged whatever the outcome, including when the thread was left unstarted because
        // reporting is disabled or its start threw.
        LOGGER.info("stratUnicomLogThread start OK !");
        LOGGER.info("collector start OK !");
    }

    /**
     * Static entry that stops the service. It exits with status 0, which separates a requested
     * stop from startup failures, which exit with status 1.
     */
    public static void stop(String[] args) {
        LOGGER.info("Collector service shutdown.");
        // 服务停止
        systemExit();
    }

    private static void systemExit() {
        // System.exit runs the registered shutdown hooks and then halts the JVM, ending every
        // thread that start launched.
        System.exit(0);
    }

    /**
     * 启动日志上报到平台thread，该线程启动失败时只记录日志
     * */
    private void stratUnicomLogThread(CrashThreadHandler crashThreadHandler) {
        try {
            CleanLogProcessThread processThread = CleanLogProcessThread.getInstance();
            // The handler is set whether or not the thread is started.
            processThread.setUncaughtExceptionHandler(crashThreadHandler);
            // The thread starts only when the singleton reports that reporting is enabled;
            // otherwise it stays unstarted and nothing is logged.
            if(processThread.isUnicomSocEnable()) {
                processThread.start();
            }
        } catch (Exception e) {
            // Exceptions are caught and logged here, so start always goes on to its final log
            // lines.
            LOGGER.error("CleanLogProcessThread start failed ! Program exit !" + e.getMessage());
        }
    }
}
