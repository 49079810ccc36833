/*
 * Checks how DealWithAlarm turns monitor samples into faults. CPU, memory, disk and database
 * percentages are compared with thresholds. A fault is created when a value is over its threshold
 * long enough, and restored when the value drops back. The fault and threshold services are
 * proxies: creates and restores are recorded as text in faults, listAllFault answers from stored,
 * and thresholds are 90 for type 3 and 80 otherwise. JUnit builds a new instance per test, so
 * alarm and both lists start fresh each time.
 */
package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

import static org.junit.Assert.assertEquals;

import com.hs.atic.ui.model.DiskResouceUse;
import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.core.log.LogUtil;
import com.hs.lego.core.log.ZipRollingFileAppender;
import com.hs.lego.core.system.sysmonitor.sdk.model.DataBaseInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.HostServerMonitorInfo;
import com.hs.lego.core.system.sysmonitor.sdk.model.ResourceUse;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.service.treshold.ISysmTresholdService;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** System monitor: resource samples over their thresholds raise faults, and recover them when back under. */
public class DealWithAlarmTest {

    @BeforeClass
    public static void moduleLogs() throws Exception {
        // Log4j is configured only if no default appender exists yet, writing into a temporary
        // directory.
        if (LogUtil.getInstance().getAticDefaultAppender() == null) {
            Properties p = new Properties();
            p.setProperty("log4j.logger.test.setup", "INFO, ATIC_CORE_BASE");
            p.setProperty("log4j.appender.ATIC_CORE_BASE", ZipRollingFileAppender.class.getName());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.File",
                new File(Files.createTempDirectory("logs").toFile(), "ATIC_CORE_BASE.log").getPath());
            p.setProperty("log4j.appender.ATIC_CORE_BASE.layout", "org.apache.log4j.PatternLayout");
            PropertyConfigurator.configure(p);
        }
    }

    /** "create|restore id params" per fault call */
    private final List<String> faults = new ArrayList<>();

    /** the faults stored, which listAllFault answers by their clear status when one is asked */
    private final List<Fault> stored = new ArrayList<>();

    /**
     * The object under test; samples are fed in order because what it does with one depends on
     * those before, as the CPU test shows.
     */
    private final DealWithAlarm alarm = new DealWithAlarm();

    @Before
    public void wire() {
        alarm.setFaultService((FaultService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FaultService.class}, (proxy, method, args) -> {
                // Each create or restore is recorded as the verb, the fault define id and its
                // parameters, for example "create 0x000803220004 [/data, 90, 95.0]".
                if (method.getName().equals("createFault") || method.getName().equals("restoreFault")) {
                    FaultVO f = (FaultVO) args[0];
                    faults.add(method.getName().replace("Fault", "") + " " + f.getFaultDefineId() + " "
                        + Arrays.toString(f.getParam()));
                    return null;
                }
                if (method.getName().equals("listAllFault")) {
                    // A null clear status in the query returns every stored fault.
                    Byte clear = ((FaultQueryCondition) args[0]).getClearStatus();
                    return stored.stream().filter(f -> clear == null || clear.equals(f.getClearStatus()))
                        .collect(Collectors.toList());
                }
                // Any other call throws, so an unexpected service call fails the test.
                throw new UnsupportedOperationException(method.getName());
            }));
        alarm.setSysTresholdService((ISysmTresholdService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ISysmTresholdService.class}, (proxy, method, args) -> {
                // Only the one-argument lookup is answered; the threshold id echoes the type, with
                // 90% for type 3 and 80% for the rest.
                if (method.getName().equals("getSysmTreshold") && args != null) {
                    long type = (Long) args[0];
                    SysmTreshold t = new SysmTreshold();
                    t.setId(type);
                    t.setPercent(type == 3 ? 90 : 80);
                    return t;
                }
                throw new UnsupportedOperationException(method.getName());
            }));
    }

    /**
     * Builds a sample with CPU and memory percent text and one disk, /data; "N/A" readings raise
     * and restore nothing, as the disk test's record shows.
     */
    private static HostServerMonitorInfo sample(String cpu, String mem, String disk) {
        HostServerMonitorInfo info = new HostServerMonitorInfo();
        ResourceUse c = new ResourceUse();
        c.setPercent(cpu);
        ResourceUse m = new ResourceUse();
        m.setPercent(mem);
        info.setCpuInfo(c);
        info.setMemoryInfo(m);
        DiskResouceUse d = new DiskResouceUse();
        d.setDiskName("/data");
        d.setPercent(disk);
        info.setDiskInfo(Arrays.asList(d));
        return info;
    }

    @Test
    public void fullDiskRaisesAFaultOnceAndRecoversIt() {
        alarm.generateEvent(sample("N/A", "N/A", "95%"));
        // 97 % with a space is still over 90 but raises nothing new while the disk fault is up.
        alarm.generateEvent(sample("N/A", "N/A", "97 %"));
        alarm.generateEvent(sample("N/A", "N/A", "40%"));
        // The disk fault carries the threshold 90, which only type 3 returns, and it is raised on
        // the very first sample over it.
        assertEquals(Arrays.asList("create 0x000803220004 [/data, 90, 95.0]",
            "restore 0x000803220004 [/data, 90, 40.0]"), faults);
    }

    @Test
    public void busyCpuRaisesOnlyOnTheThirdSampleInARow() {
        alarm.generateEvent(sample("85%", "10%", "N/A"));
        // first ever reading under threshold: one recovery, to clear what may be left
        assertEquals(Arrays.asList("restore 0x000803220002 [80, 10.0]"), faults);
        faults.clear();
        alarm.generateEvent(sample("90%", "10%", "N/A"));
        assertEquals(0, faults.size());
        // The third CPU sample in a row over 80 raises the fault, with that third value, 99.5.
        alarm.generateEvent(sample("99.5%", "20%", "N/A"));
        assertEquals(Arrays.asList("create 0x000803220001 [80, 99.5]"), faults);
        // 99% while raised adds nothing; then 5% restores the fault once.
        alarm.generateEvent(sample("99%", "20%", "N/A"));
        alarm.generateEvent(sample("5%", "20%", "N/A"));
        assertEquals(Arrays.asList("create 0x000803220001 [80, 99.5]", "restore 0x000803220001 [80, 5.0]"), faults);
        faults.clear();
        // a short peak that never raised anything recovers nothing
        alarm.generateEvent(sample("95%", "20%", "N/A"));
        alarm.generateEvent(sample("5%", "20%", "N/A"));
        assertEquals(0, faults.size());
    }

    @Test
    public void cpuThatStaysBusyIsRaisedOnceThoughAnEarlierCpuFaultWasCleared() {
        // stored holds two CPU fault records with clear status 0 and 1, which listAllFault hands
        // back filtered by status.
        stored.add(fault("0x000803220001", (byte) 0));
        stored.add(fault("0x000803220001", (byte) 1));
        for (int i = 0; i < 6; i++) {
            alarm.generateEvent(sample("95%", "10%", "N/A"));
        }
        // Six samples in a row over 80 give one create: the third raises it and the later three
        // add nothing.
        assertEquals(1, faults.stream().filter(f -> f.startsWith("create")).count());
    }

    private static Fault fault(String defineId, byte clearStatus) {
        Fault f = new Fault();
        f.setFaultDefineId(defineId);
        f.setClearStatus(clearStatus);
        return f;
    }

    @Test
    public void fullDatabaseRaisesUnlessItGrowsByItselfOnARemoteServer() {
        DataBaseInfo db = new DataBaseInfo();
        db.setDataBaseName("logdb");
        db.setPercent("88%");
        db.setAutoIncrease(true);
        // With the flag false, an 88% database that grows by itself raises nothing; with true the
        // same reading raises against the threshold of 80.
        alarm.generateEvent(Arrays.asList(db), false);
        assertEquals(0, faults.size());
        alarm.generateEvent(Arrays.asList(db), true);
        assertEquals(Arrays.asList("create 0x000803220003 [logdb, 80, 88.0]"), faults);
    }
}
