package com.hs.atic.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.service.LogAlarmHandler;
import com.hs.atic.sdk.bis.model.AticAlarmObject;
import com.hs.atic.sdk.bis.service.IAlarmService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.syslog.entity.SyslogRuleEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.system.notify.sdk.model.SyslogBean;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.secsyslog.SysLogObj;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Syslog linkage: the rule file is read, device logs are matched, stored and forwarded. */
public class SyslogReceiveThreadTest {

    /**
     * Two rules in document order, each with a pattern, the entity class to fill and a parms list.
     * The command rule's pattern is padded with spaces and carries an extra other element. The
     * parse test expects the pattern trimmed and only the p entries as parameters.
     */
    private static final String RULES = "<rules>"
            + "<syslog type=\"command\"><rule> CMD user=(\\S+) ip=(\\S+) command=(.+) </rule>"
            + "<clazzName>com.hs.atic.syslog.entity.DevSendSysLogEntity</clazzName>"
            + "<parms><p>user</p><p>terminalIp</p><p>command</p></parms><other>x</other></syslog>"
            + "<syslog type=\"anomaly\"><rule>ANOMALY id=(\\d+)</rule>"
            + "<clazzName>com.hs.atic.syslog.entity.NfaAnomalyEntity</clazzName>"
            + "<parms><p>anomalyId</p></parms></syslog>"
            + "</rules>";

    private File ruleFile;

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            // Set before configure, so any reference to it in the properties file resolves when
            // the file is read.
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** The rule file is read from the class path, where the installation puts conf/rulefile. */
    @Before
    public void writeRuleFile() throws Exception {
        // The code source location of this test class, for example the compiled test classes
        // directory. toURI turns escaped characters in that location into a usable path.
        File root = new File(SyslogReceiveThreadTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        ruleFile = new File(root, "conf/rulefile/syslogrule.xml");
        // mkdirs creates conf and conf/rulefile when they are missing. Files.write replaces a file
        // left by an earlier test.
        ruleFile.getParentFile().mkdirs();
        Files.write(ruleFile.toPath(), RULES.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void removeRuleFile() {
        // File.delete removes a directory only when it is empty, so rulefile and then conf go only
        // if nothing else was put in them.
        ruleFile.delete();
        ruleFile.getParentFile().delete();
        ruleFile.getParentFile().getParentFile().delete();
    }

    @Test
    public void ruleFileIsParsedInOrder() {
        // Reads the file written in @Before. The rules come back in the file's order: command
        // first, then anomaly.
        List<SyslogRuleEntity> rules = ParseSyslogRuleXml.getInstance().parse();
        assertEquals(2, rules.size());
        SyslogRuleEntity cmd = rules.get(0);
        assertEquals("command", cmd.getType());
        assertEquals("CMD user=(\\S+) ip=(\\S+) command=(.+)", cmd.getRule());
        assertEquals("com.hs.atic.syslog.entity.DevSendSysLogEntity", cmd.getClazzName());
        // Each name maps to its 1-based place in parms, which is the capture group it takes: user
        // is group 1, terminalIp group 2 and command group 3.
        Map<String, Integer> params = new HashMap<String, Integer>();
        params.put("user", 1);
        params.put("terminalIp", 2);
        params.put("command", 3);
        assertEquals(params, cmd.getParamMap());
        assertEquals("anomaly", rules.get(1).getType());
    }

    /** Records what the send service is asked to forward. */
    private static final class Sender implements ISyslogSendService {
        /**
         * Servers by name, filled through putSyslogServerMap and read back by the thread.
         */
        final Map<String, SyslogServerEntity> servers = new HashMap<String, SyslogServerEntity>();
        /**
         * One entry per send, the server key and the message text joined by a space.
         */
        final List<String> sent = new ArrayList<String>();

        public void setSyslogServer() { }
        public void putSyslogServerMap(String key, SyslogServerEntity value) { servers.put(key, value); }
        public void sendSyslog(String key, SyslogBean syslog) {
            // The bean's bytes are decoded as UTF-8, so the assertion compares plain strings,
            // padding included.
            sent.add(key + " " + new String(syslog.getBytes(), StandardCharsets.UTF_8));
        }
        public SyslogServerEntity getSyslogServerMap(String key) { return servers.get(key); }
        public void removeSyslogServerMap(String key) { servers.remove(key); }
        /**
         * Keys and values are copied from the same HashMap, so the two lists come out in matching
         * order.
         */
        public Map<String, Object> getSyslogServerMapKeysAndValues() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("keys", new ArrayList<String>(servers.keySet()));
            map.put("values", new ArrayList<SyslogServerEntity>(servers.values()));
            return map;
        }
    }

    /**
     * Only the source IP and the message text are set, which is all the matching below uses.
     */
    private static SysLogObj log(String ip, String msg) {
        SysLogObj obj = new SysLogObj();
        obj.setSrcIp(ip);
        obj.setMsg(msg);
        return obj;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void matchedDeviceLogsAreStoredAndForwarded() throws Exception {
        // The device has a management IP and a separate log IP; moId 7 is expected on the stored
        // entity.
        AticDevice device = new AticDevice();
        device.setMoId(7L);
        device.setIpAddress("192.0.2.1");
        device.setLogIp("192.0.2.2");
        // The proxy answers getAllDevice with the one device and returns null for every other
        // method.
        IAticDeviceService devices = (IAticDeviceService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAticDeviceService.class},
                (proxy, method, args) -> "getAllDevice".equals(method.getName()) ? Arrays.asList(device) : null);

        SyslogReceiveThread thread = new SyslogReceiveThread();
        thread.setAticDeviceService(devices);
        Sender sender = new Sender();
        SyslogServerEntity deviceLogs = new SyslogServerEntity();
        // Only s1 has deviceSyslog set to 1. s2 keeps its default, and the test expects s2 to
        // receive nothing.
        deviceLogs.setDeviceSyslog(1);
        SyslogServerEntity alarmsOnly = new SyslogServerEntity();
        sender.putSyslogServerMap("s1", deviceLogs);
        sender.putSyslogServerMap("s2", alarmsOnly);
        thread.setSyslogSendService(sender);

        // what run() does before its loop: load the rules, then the managed devices
        Field rules = SyslogReceiveThread.class.getDeclaredField("syslogRuleList");
        // The field and the method are private, so reflection reaches them. This avoids starting
        // run() and its loop. The rules must be in place before dealRecvData is called.
        rules.setAccessible(true);
        rules.set(thread, ParseSyslogRuleXml.getInstance().parse());
        Method refresh = SyslogReceiveThread.class.getDeclaredMethod("refreshDeviceSet");
        refresh.setAccessible(true);
        refresh.invoke(thread);
        // Both addresses of the managed device are on the white list: the management IP first,
        // then the log IP.
        assertEquals(Arrays.asList("192.0.2.1", "192.0.2.2"), thread.getWhiteList());

        // syslogList is static, so it is read with get(null). It is cleared first so entries from
        // other tests do not change the count.
        Field stored = SyslogRepository.class.getDeclaredField("syslogList");
        stored.setAccessible(true);
        List<Object> repository = (List<Object>) stored.get(null);
        repository.clear();

        // The first message is lower case and padded with spaces, and it arrives from the log IP
        // rather than the management IP. It is still expected to match the CMD rule.
        thread.dealRecvData(Arrays.asList(
                log("192.0.2.2", "  cmd user=alice ip=198.51.100.9 command=display version  "),
                log("203.0.113.5", "CMD user=bob ip=198.51.100.9 command=reboot"),
                log("192.0.2.1", "CMD user=_system_ ip=127.0.0.1 command=save"),
                log("192.0.2.1", "unrelated message")));

        // the unmanaged device's and the unmatched messages are dropped; _system_ is stored only
        assertEquals(2, repository.size());
        // The stored entity carries the three captured groups by name and the id of the device
        // whose log IP sent it. Its detail is the message with the padding trimmed.
        DevSendSysLogEntity first = (DevSendSysLogEntity) repository.get(0);
        assertEquals("alice", first.getUser());
        assertEquals("198.51.100.9", first.getTerminalIp());
        assertEquals("display version", first.getCommand());
        assertEquals("192.0.2.2", first.getDevIp());
        assertEquals(7L, first.getDeviceId());
        assertEquals("cmd user=alice ip=198.51.100.9 command=display version", first.getDetail());
        assertTrue(first.getAticTime() > 0);
        assertEquals("_system_", ((DevSendSysLogEntity) repository.get(1)).getUser());
        // only the server that takes device logs gets it, as received
        assertEquals(Arrays.asList("s1   cmd user=alice ip=198.51.100.9 command=display version  "), sender.sent);
        // The list is static, so it is emptied again for later tests.
        repository.clear();
    }

    /** An anomaly whose device's default zone is gone is alarmed on the device, with the rest of its batch. */
    @SuppressWarnings("unchecked")
    @Test
    public void anomalyInUnknownDefaultZoneIsAlarmedOnDevice() {
        // Each collaborator is a proxy that answers one method by name and returns null for all
        // others.
        LogAlarmHandler handler = new LogAlarmHandler();
        handler.setZoneService((IZoneService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IZoneService.class}, (proxy, method, args) -> {
                    // An empty page of zones, so the id 4711 that the zone-device service gives as
                    // the device's default zone matches no known zone.
                    if ("queryByPage".equals(method.getName())) {
                        Paging paging = new Paging();
                        paging.setData(Collections.emptyList());
                        return paging;
                    }
                    return null;
                }));
        handler.setZoneDeviceService((IZoneDeviceService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IZoneDeviceService.class},
                (proxy, method, args) -> "getDefaultZoneIdByDevId".equals(method.getName()) ? 4711L : null));
        AticDevice device = new AticDevice();
        device.setName("dev-a");
        device.setMoId(7L);
        handler.setAticDeviceService((IAticDeviceService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAticDeviceService.class},
                (proxy, method, args) -> "getDeviceByIp".equals(method.getName()) ? device : null));
        List<AticAlarmObject> queued = new ArrayList<AticAlarmObject>();
        handler.setAlarmService((IAlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAlarmService.class}, (proxy, method, args) -> {
                    // The instanceof check keeps calls that pass something other than a list out
                    // of the capture.
                    if ("callAlarmQueue".equals(method.getName()) && args[0] instanceof List) {
                        queued.addAll((List<AticAlarmObject>) args[0]);
                    }
                    return null;
                }));

        // An anomaly with subtype "1", threshold 100 and current value 250, both in pps.
        NfaAnomalyEntity anomaly = new NfaAnomalyEntity();
        anomaly.setDevIp("192.0.2.1");
        anomaly.setDeviceId(7L);
        anomaly.setDstIp1("198.51.100.9");
        anomaly.setSubType("1");
        anomaly.setThreshold("100");
        anomaly.setCurrent("250");
        anomaly.setUnit("pps");
        anomaly.setStatus("Ongoing");
        handler.syslogAbnormalAlarm(Arrays.asList(anomaly));

        assertEquals(1, queued.size());
        AticAlarmObject alarm = queued.get(0);
        // Expected parameters in order: the device IP, "--", the destination IP, "SYN Flood" for
        // subtype "1", threshold and current each joined with the unit ("100" + "pps" gives
        // "100pps"), "0" and "--".
        assertEquals(Arrays.asList("192.0.2.1", "--", "198.51.100.9", "SYN Flood", "100pps", "250pps", "0", "--"),
                Arrays.asList(alarm.getAlarmParam()));
        // The alarm's object is the device that getDeviceByIp returns: id 7, name dev-a, with the
        // anomaly's device IP.
        assertEquals(Long.valueOf(7L), alarm.getMoId());
        assertEquals("dev-a", alarm.getMoName());
        assertEquals("192.0.2.1", alarm.getMoIp());
    }
}
