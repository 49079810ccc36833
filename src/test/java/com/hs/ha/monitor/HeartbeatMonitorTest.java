/*
 * Checks the heartbeat monitor against a peer message service served from a local RMI registry on
 * a free port. setUp snapshots the four heartbeat config keys and the primary flag, binds a
 * dynamic proxy whose sendHeartbeat reply is the mutable answer field, and points heartbeat.port
 * at the registry. Each test then builds a monitor from the shared config and drives rounds by
 * calling monitor() after changing answer or unbinding the service. tearDown restores the config
 * and Manager singletons and unexports both remote objects, so later tests start from the shipped
 * settings.
 */
package com.hs.ha.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.ha.ConfigUtil;
import com.hs.ha.Configer;
import com.hs.ha.HaRmi;
import com.hs.ha.Manager;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The heartbeat between the HA pair, built from config/config.txt: each round asks the peer's
 * message service for its heartbeat ("primary flag;token;start time;ok"), keeps the pair as message
 * endpoint while it answers, counts failed rounds when it does not, and a standby that lost the
 * primary for maxFailedTimes rounds asks for a switch (when auto switch is on). The peer is a
 * stand-in on 127.0.0.1.
 */
public class HeartbeatMonitorTest {

    /**
     * Shared singleton: values set here outlive the test, which is why setUp saves them and
     * tearDown writes them back.
     */
    private final ConfigUtil config = Configer.getInstance().getConfigUtil();
    private final Manager manager = Manager.getInstance();
    private final Map<String, String> savedConfig = new HashMap<String, String>();
    private boolean savedPrimary;
    private Registry registry;
    private PairMessageService peer;
    /**
     * Volatile because the proxy answers on an RMI dispatch thread while the test thread writes
     * this between rounds.
     */
    private volatile String answer;
    private int port;

    @Before
    public void setUp() throws Exception {
        for (String key : new String[] {"heartbeat.port", "heartbeat.cycle", "heartbeat.maxFailedTimes", "heartbeat.remote"}) {
            savedConfig.put(key, config.getParamenter(key));
        }
        savedPrimary = manager.isCurrHaPrimary();
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Binding port 0 lets the OS choose a free port; try-with-resources closes the socket
        // before createRegistry takes that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        registry = LocateRegistry.createRegistry(port);
        // Beside sendHeartbeat, any boolean method gets false because null cannot unbox to a
        // primitive return; every other method gets null.
        peer = (PairMessageService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PairMessageService.class},
                (proxy, method, args) -> "sendHeartbeat".equals(method.getName()) ? answer
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        registry.bind("messageService", UnicastRemoteObject.exportObject(peer, 0));
        // Starts each test with an empty heartbeat-up list, so earlier tests leave no entries
        // behind.
        HaRmi.getInstance().setHeartUpRmiList(new ArrayList<HaRmi.RmiConfig>());
        // buildHeartbeatMonitor reads this key, so it must be set before any test builds a
        // monitor.
        config.setParamenter("heartbeat.port", String.valueOf(port));
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<String, String> e : savedConfig.entrySet()) {
            config.setParamenter(e.getKey(), e.getValue());
        }
        manager.setAutoSwitch(Configer.getInstance().isAutoSwitch());
        manager.setHaPair(Configer.getInstance().isHaPair());
        manager.setCurrHaPrimary(savedPrimary);
        HaRmi.getInstance().setHeartUpRmiList(new ArrayList<HaRmi.RmiConfig>());
        HaRmi.getInstance().setMessageRmiConfig();
        // Forced unexport frees the registry's port even if a call is still in flight.
        UnicastRemoteObject.unexportObject(peer, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }

    @Test
    public void answeringPeerKeepsTheLinkUpAndGivesItsToken() {
        HeartbeatMonitor heartbeat = Configer.getInstance().buildHeartbeatMonitor();
        MonitorInfo link = heartbeat.getMonitorInfoList().get(0);
        assertEquals("127.0.0.1", link.getRemoteConfig());
        assertEquals(String.valueOf(port), link.getRemoteDetail());

        // With the local side primary and the peer answering false, the roles differ, so
        // isSameRole is expected false below.
        manager.setCurrHaPrimary(true);
        answer = "false;7;1700000000000;ok";
        heartbeat.monitor();

        assertEquals(0, heartbeat.getFailedTimes());
        assertEquals("up", link.getLocalStatus());
        assertEquals("up", link.getRemoteStatus());
        // Token 7 and start time come from the second and third fields of the answer.
        assertEquals(7, manager.getRemoteHaPrimaryToken());
        assertEquals(1700000000000L, manager.getRemoteHaRunDate());
        assertFalse(manager.isSameRole());
        assertEquals(port, HaRmi.getInstance().getMessageRmiConfig().getPort());

        // both sides primary: same role
        answer = "true;8;1700000000001;ok";
        heartbeat.monitor();
        assertTrue(manager.isSameRole());
    }

    @Test
    public void standbyAsksForSwitchAfterMaxFailedRounds() throws Exception {
        HeartbeatMonitor heartbeat = Configer.getInstance().buildHeartbeatMonitor();
        manager.setAutoSwitch(true);
        manager.setHaPair(true);
        manager.setCurrHaPrimary(false);
        answer = "true;1;1700000000000;ok";
        heartbeat.monitor();
        assertEquals(0, heartbeat.getActionType());

        // a garbled answer, an empty one and then no service at all
        answer = "true;x;1700000000000;ok";
        // The token "x" does not parse, so this round fails: the link goes down, the message
        // endpoint is cleared and the failure count becomes 1.
        heartbeat.monitor();
        assertEquals("down", heartbeat.getMonitorInfoList().get(0).getRemoteStatus());
        assertNull(HaRmi.getInstance().getMessageRmiConfig());
        answer = "";
        heartbeat.monitor();
        assertEquals(2, heartbeat.getFailedTimes());
        assertEquals(0, heartbeat.getActionType());
        // With the binding gone the lookup itself fails: round 3 reaches maxFailedTimes 3 from the
        // shipped config, so the action becomes SWITCH.
        registry.unbind("messageService");
        heartbeat.monitor();
        assertEquals(3, heartbeat.getFailedTimes());
        assertEquals(BasicMonitor.SWITCH, heartbeat.getActionType());

        // the primary itself does not switch, nor does a standby without auto switch
        manager.setCurrHaPrimary(true);
        // getActionType reflects the manager flags at call time, so these checks need no further
        // round.
        assertEquals(0, heartbeat.getActionType());
        manager.setCurrHaPrimary(false);
        manager.setAutoSwitch(false);
        assertEquals(0, heartbeat.getActionType());
    }

    @Test
    public void heartbeatSettingsFallBackToDefaultsOrDropTheLink() {
        HeartbeatMonitor shipped = Configer.getInstance().buildHeartbeatMonitor();
        assertEquals(5000, shipped.getCycle());
        assertEquals(3, shipped.getMaxFaileTimes());

        // 3601 exceeds the accepted range and falls back to 60000 ms; "many" does not parse and
        // falls back to 3.
        config.setParamenter("heartbeat.cycle", "3601");
        config.setParamenter("heartbeat.maxFailedTimes", "many");
        HeartbeatMonitor defaults = Configer.getInstance().buildHeartbeatMonitor();
        assertEquals(60000, defaults.getCycle());
        assertEquals(3, defaults.getMaxFaileTimes());
        // 3600 is the inclusive upper bound, taken as seconds: 3600 × 1000 = 3600000 ms.
        config.setParamenter("heartbeat.cycle", "3600");
        config.setParamenter("heartbeat.maxFailedTimes", "100");
        HeartbeatMonitor bounds = Configer.getInstance().buildHeartbeatMonitor();
        assertEquals(3600000, bounds.getCycle());
        assertEquals(100, bounds.getMaxFaileTimes());

        // An empty remote yields no link at all rather than a link with an empty host.
        config.setParamenter("heartbeat.remote", "");
        assertTrue(Configer.getInstance().buildHeartbeatMonitor().getMonitorInfoList().isEmpty());
    }
}
