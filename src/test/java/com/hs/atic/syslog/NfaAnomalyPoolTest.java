/*
 * Builds an NfaAnomalyPool with three hand-made collaborators, then feeds it anomalies and checks
 * the IpStateData it passes on. The collaborators are a zone lookup keyed on address prefix, a
 * rule DAO that answers only for zones 7 and 0, and a scheduler that copies what it receives into
 * queued. Each test calls pool() afresh, and queued is an instance field, so JUnit's new instance
 * per test method gives each test its own empty list.
 */
package com.hs.atic.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.bis.scheduler.DelDivertScheduler;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.syslog.entity.NfaAnomalyEntity;
import com.hs.atic.sdk.zone.service.IZoneService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Syslog linkage: an anomaly reported by traffic analysis becomes diversion work per attacked address. */
public class NfaAnomalyPoolTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Filled only by the scheduler stub in pool(), so its contents are exactly what the pool
     * handed to addIpStateData.
     */
    private final List<IpStateData> queued = new ArrayList<IpStateData>();

    /**
     * Builds a form whose major rule carries the given diversion action; the tests expect that
     * action back as the policy, e.g. rule(3) for zone 7 gives policy 3.
     */
    private static FaultSeverityRuleForm rule(int action) {
        FaultSeverityRule major = new FaultSeverityRule();
        major.setDiversionAction(action);
        FaultSeverityRuleForm form = new FaultSeverityRuleForm();
        form.setMajorRule(major);
        return form;
    }

    private NfaAnomalyPool pool() {
        NfaAnomalyPool pool = new NfaAnomalyPool();
        // 192.0.2.x belongs to zone 7, which has its own rule; 198.51.100.x to zone 8, which has none
        pool.setZoneService((IZoneService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IZoneService.class}, (p, m, a) -> "getZoneIdByIp".equals(m.getName())
                        ? (((String) a[0]).startsWith("192.0.2.") ? 7L : ((String) a[0]).startsWith("198.51.100.") ? 8L : 1L)
                        : null));
        pool.setFaultSeverityRuleDao(new FaultSeverityRuleDao() {
            @Override
            public FaultSeverityRuleForm listRuleByZoneId(Long zoneId, Integer direction) {
                return 7L == zoneId ? rule(3) : 0L == zoneId ? rule(2) : null;
            }
        });
        pool.setDelDivertScheduler(new DelDivertScheduler() {
            @Override
            public void addIpStateData(List<IpStateData> dataList) {
                queued.addAll(dataList);
            }
        });
        return pool;
    }

    /**
     * An absent first or third address is null but an absent second one is the empty string, so
     * the pool meets both kinds of missing value; with no ips all three slots are empty.
     */
    private static NfaAnomalyEntity anomaly(String status, String... ips) {
        NfaAnomalyEntity anomaly = new NfaAnomalyEntity();
        anomaly.setId(11L);
        anomaly.setDevIp("203.0.113.1");
        anomaly.setStatus(status);
        anomaly.setDstIp1(ips.length > 0 ? ips[0] : null);
        anomaly.setDstIp2(ips.length > 1 ? ips[1] : "");
        anomaly.setDstIp3(ips.length > 2 ? ips[2] : null);
        return anomaly;
    }

    @Test
    public void ongoingAttackDivertsByItsZonesRule() {
        pool().add(Arrays.asList(anomaly("Ongoing", "192.0.2.5", "198.51.100.5", "203.0.113.77")));
        queued.sort(Comparator.comparing(IpStateData::getZoneIp));
        assertEquals(3, queued.size());
        IpStateData inZone = queued.get(0);
        assertEquals("192.0.2.5", inZone.getZoneIp());
        assertEquals(7L, inZone.getZoneId());
        assertEquals(11L, inZone.getNfaId());
        assertTrue(inZone.isAlarm());
        assertEquals(3, inZone.getPolicy());
        // a zone without a rule of its own takes the default rule; the default zone always diverts
        assertEquals(2, queued.get(1).getPolicy());
        assertEquals(1, queued.get(2).getPolicy());
        assertEquals(1L, queued.get(2).getZoneId());
    }

    @Test
    public void endedAttackStopsAndEmptyAnomalyQueuesNothing() {
        pool().add(Arrays.asList(anomaly("Ended", "192.0.2.5")));
        assertEquals(1, queued.size());
        assertFalse(queued.get(0).isAlarm());
        // An ended anomaly queues its address with the alarm off and policy 9, whatever zone 7's
        // rule says.
        assertEquals(9, queued.get(0).getPolicy());
        queued.clear();
        // A new pool with no addresses at all (null, empty string, null) must queue nothing.
        pool().add(Collections.singletonList(anomaly("Ongoing")));
        assertTrue(queued.isEmpty());
    }
}
