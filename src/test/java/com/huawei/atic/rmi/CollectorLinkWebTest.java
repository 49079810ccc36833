package com.huawei.atic.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.entity.monitor.CollectorMonitorInfo;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.rmi.AttackData;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.lego.core.base.startup.WebApp;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DeviceStandIn;

/**
 * The web application and the collector reach each other over RMI with TLS on both sides: the web
 * application of WebApp, and the collector started beside it as README starts it (a process of its
 * own in its working folder 013_com/antiddos_collector), with the stores that the setups made. The
 * collector finds the services it calls back on the web application; the web application's heartbeat
 * marks the local collector online; a web query through ZoneCollectorRMIProxy reads what the collector
 * stored from the device stand-in's log; and the alarm that the collector raises for that log reaches
 * the web application's zone alarm buffer.
 */
public class CollectorLinkWebTest {

    /**
     * project.root is a system property, defaulting to the working folder.
     */
    private static final File COLLECTOR_HOME = new File(System.getProperty("project.root", "."), "013_com/antiddos_collector");

    /**
     * The collector's own log. log() reads it as "" until it exists.
     */
    private static final File COLLECTOR_LOG = new File(COLLECTOR_HOME, "log/collector.log");

    private static WebApp app;

    private static Process collector;

    @BeforeClass
    public static void startBoth() throws Exception {
        app = WebApp.get();
        // Started once for the whole class and stopped in stopCollector, so every test shares one
        // collector process.
        collector = WebApp.startCollector();
    }

    @AfterClass
    public static void stopCollector() throws Exception {
        WebApp.stopCollector(collector);
    }

    /**
     * The web application publishes every service that the collector (and the HA service) looks up, each
     * under the name it is looked up by; the collector's start finds those it calls at once.
     */
    @Test
    public void collectorFindsTheServicesItCallsBack() throws Exception {
        List<String> bound = Arrays.asList(app.inApplication(() -> LocateRegistry
                .getRegistry("127.0.0.1", 11098, new ClientSocketFactory(true)).list()));
        for (String name : new String[] {"HeartBeatService", "SecneNotifyAlarmService", "ZoneNotifyAlarmService",
            "PacketNotifyAlarmService", "IpStateService", "StreamMonitorAlarmHandlerService",
            "StreamMonitorRuleManagementService", "ZoneConfService", "DevZoneMapService", "DevcBizMapService",
            "BizInfoService", "GetLocationDevService", "notifyCaptureTaskFinshedService", "BaseLineTaskRmiService",
            "ColBaseLineOrSrvLearningTaskService", "zoneBaseLineService", "databaseStatusService",
            "DualHostSwitchService"}) {
            // The message carries the whole bound list, so a missing name shows what was bound
            // instead.
            assertTrue(name + " in " + bound, bound.contains(name));
        }
        // The collector looks the services up while starting, after this test may already run, so
        // its log line is polled for up to 30 s.
        assertTrue(poll(() -> log().contains("get StreamMonitorAlarmHandlerService success")));
        // The whole collector log is the failure message.
        assertFalse(log(), log().contains("lookup atic rmi service error"));
        assertFalse(log(), log().contains("atic rmi service not bound"));
    }

    /**
     * The web application's heartbeat of the local collector (the address of the collectors table), as
     * CheckCollectorStateThread sends it: the collector answers it,
     * after its own hello to the web application (else with nothing), with its state, online, and its
     * resource figures, which the check writes into the collector's row.
     */
    @Test
    public void heartbeatFindsTheLocalCollectorOnline() throws Exception {
        String collectorIp = collectorIp();
        CollectorMonitorInfo info = app.inApplication(() -> app.bean("secneCollectorRMIProxy", SecneCollectorRMIProxy.class)
                .getSysManagerService(collectorIp)
                .sayHello(AticRmiServiceRegisterUtil.getInstance().getAticRmiServiceIp(), collectorIp));
        // State 1 is online in the collector's answer.
        assertEquals(1, info.getState());
        // the web application's own check (CheckCollectorStateThread, every 20 s) writes it into the row
        boolean online = false;
        // 80 rounds of 500 ms give 40 s, two rounds of the 20 s check. Any row with this address
        // and status 1 counts.
        for (int i = 0; i < 80 && !online; i++) {
            for (Collector each : app.inApplication(() -> app.bean("collectorDao", CollectorDao.class).getAll())) {
                online |= collectorIp.equals(each.getIpAddress()) && 1 == each.getDdosCollectorStatus();
            }
            Thread.sleep(500);
        }
        assertTrue("the collector's row is online", online);
    }

    /**
     * A device that encrypts its logs, handed to the collector as the web application hands it on
     * (sysManagerService.addDevice): the collector takes it once it has fetched the device's baseline and
     * service learning tasks from the web application (ColBaseLineOrSrvLearningTaskService), and answers
     * false when it cannot reach them.
     */
    @Test
    public void collectorTakesADeviceWithItsTasksFromTheWebApplication() throws Exception {
        String collectorIp = collectorIp();
        DeviceObj device = new DeviceObj();
        device.setMoId(2607);
        device.setDeviceIp("127.0.0.7");
        device.setLogIp("127.0.0.7");
        device.setDeviceType(1);
        device.setEncryptType(1);
        // Two UUIDs without dashes give 64 hex characters, new in every run.
        device.setLogPwd((UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", ""));
        SysManagerService collectorService = app.inApplication(() -> app.bean("secneCollectorRMIProxy",
                SecneCollectorRMIProxy.class).getSysManagerService(collectorIp));
        try {
            assertTrue(app.inApplication(() -> collectorService.addDevice(device)));
        } finally {
            // Deletes the device in finally, so a failed add does not leave moid 2607 on the
            // collector for the next run.
            app.inApplication(() -> collectorService.deleteDevice(2607L));
        }
    }

    /**
     * An alert of the device stand-in: the web application reads the attack that the collector stored,
     * through ZoneCollectorRMIProxy at the collector's address of the collectors table.
     */
    @Test
    public void webQueryThroughTheZoneProxyReadsWhatTheCollectorStored() throws Exception {
        String collectorIp = collectorIp();
        ZoneCollectorRMIProxy proxy = app.bean("zoneCollectorRMIProxy", ZoneCollectorRMIProxy.class);
        Map<String, Object> query = new HashMap<String, Object>();
        query.put("interActive", "-1");
        query.put("start", "0");
        query.put("pageSize", "10");
        query.put("zoneId", "5");
        query.put("deviceIp", "[127.0.0.1]");
        List<AttackData> found = new ArrayList<AttackData>();
        // The alert is resent every round, up to 60 times, because an early send can come before
        // the collector listens or stores it. found is cleared each round, so only the latest read
        // counts.
        assertTrue(poll(() -> {
            DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.alertLog(5, 7, "10.26.1.1", DeviceStandIn.TCP_ABNORMAL));
            found.clear();
            for (AttackData each : app.inApplication(() -> proxy.getAttackDataService(collectorIp).getAttackData(query))) {
                if ("10.26.1.1".equals(each.getZoneIp())) {
                    found.add(each);
                }
            }
            return !found.isEmpty();
        }));
        // Only the first match is checked. All matches carry the same address, because every send
        // is the same alert.
        assertEquals(Integer.valueOf(DeviceStandIn.TCP_ABNORMAL), found.get(0).getAttackType());
    }

    /**
     * The collector's alarm for an alert of the device stand-in reaches the zone alarm buffer, whose thread
     * (ZoneAlarmTransformThread) raises the zone attack alarm.
     */
    @Test
    public void collectorAlarmReachesTheZoneAlarmBuffer() throws Exception {
        String ip = "10.26." + ThreadLocalRandom.current().nextInt(2, 256) + "." + ThreadLocalRandom.current().nextInt(1, 255);
        assertTrue(poll(() -> {
            DeviceStandIn.send("127.0.0.1", 9110, DeviceStandIn.alertLog(5, 7, ip, DeviceStandIn.TCP_ABNORMAL));
            return !app.rows("select id from t_fault where fault_define_id = ? and fault_param like ?",
                    "0x0000000803240801", "%###" + ip + "###%").isEmpty();
        }));
    }

    /** The address of the local collector in the collectors table, where AddCollectorThread registers it at the start. */
    private static String collectorIp() throws Exception {
        // AddCollectorThread may not have written the row yet, so it is polled. The one-element
        // array lets the lambda hand the address out.
        String ip = app.inApplication(() -> AddressUtil.getRealLocalColletorIp());
        String[] found = new String[1];
        assertTrue(poll(() -> {
            for (Collector each : app.inApplication(() -> app.bean("collectorDao", CollectorDao.class).getAll())) {
                if (ip.equals(each.getIpAddress())) {
                    found[0] = each.getIpAddress();
                }
            }
            return null != found[0];
        }));
        return found[0];
    }

    private static String log() throws Exception {
        // "" while the collector has not yet created its log.
        return COLLECTOR_LOG.isFile() ? new String(Files.readAllBytes(COLLECTOR_LOG.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Polls for up to 30 s. */
    private static boolean poll(Callable<Boolean> check) throws Exception {
        // 60 rounds of 500 ms give 30 s. It returns false instead of throwing, so the caller's
        // assertTrue reports the failure.
        for (int i = 0; i < 60; i++) {
            if (check.call()) {
                return true;
            }
            Thread.sleep(500);
        }
        return false;
    }
}
