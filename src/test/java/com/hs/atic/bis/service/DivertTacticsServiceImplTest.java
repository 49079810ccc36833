/*
 * Checks two things: how getZoneDivertState derives a zone's state from its tactics and the zone's
 * divert mode, and how DivertTacticsCmdMessageManager.getErrorCode turns device replies into
 * codes. zoneState wires a fresh service to a DAO stub returning the given tactics and to a
 * dynamic proxy that answers the divert-mode query. The error-code checks call the static method
 * directly, with single replies and with lists of lines.
 */
package com.hs.atic.bis.service;

import static org.junit.Assert.assertEquals;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.model.DivertTactics;
import com.huawei.atic.diversion.third.util.DivertTacticsCmdMessageManager;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** Traffic diversion: a zone's diversion state, and the device's answers read as error codes. */
public class DivertTacticsServiceImplTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    private static DivertTactics tactic(long nfaId, Integer status) {
        DivertTactics tactic = new DivertTactics();
        tactic.setNfaId(nfaId);
        tactic.setDivertStatus(status);
        return tactic;
    }

    private static int zoneState(int divertMode, DivertTactics... tactics) {
        DivertTacticsServiceImpl service = new DivertTacticsServiceImpl();
        service.setDivertTacticsDao(new DivertTacticsDao() {
            @Override
            public List<DivertTactics> getDivertListByZoneId(Long zoneId) {
                // Arrays.asList is fixed-size; the copy lets the service add or remove entries
                // without an UnsupportedOperationException.
                return new ArrayList<DivertTactics>(Arrays.asList(tactics));
            }
        });
        service.setZonePolicyApplyService((IZonePolicyApplyService) Proxy.newProxyInstance(
                IZonePolicyApplyService.class.getClassLoader(), new Class<?>[] {IZonePolicyApplyService.class},
                (p, m, a) -> "queryZoneDivertMode".equals(m.getName()) ? divertMode : null));
        // The DAO stub ignores the zone id, so 5 is arbitrary.
        return service.getZoneDivertState(5L);
    }

    @Test
    public void zoneDivertStateFollowsItsTactics() {
        // Mode 0 cases: no tactics gives 0, all with status 1 give 1, a mix of 1 and 0 gives 2,
        // and 0 with null gives 0.
        assertEquals(0, zoneState(0));
        assertEquals(1, zoneState(0, tactic(0, 1), tactic(0, 1)));
        assertEquals(2, zoneState(0, tactic(0, 1), tactic(0, 0)));
        assertEquals(0, zoneState(0, tactic(0, 0), tactic(0, null)));
        // a tactic from the detection engine in automatic mode decides alone
        assertEquals(3, zoneState(1, tactic(0, 0), tactic(7, 1)));
        // In mode 2 the same tactic with id 7 yields 1, so the override to 3 holds only in mode 1.
        assertEquals(1, zoneState(2, tactic(7, 1)));
    }

    @Test
    public void deviceRepliesMapToErrorCodes() {
        // A reply with no error text maps to 1, the success code.
        assertEquals(Integer.valueOf(1), DivertTacticsCmdMessageManager.getErrorCode("ip route-static ok"));
        assertEquals(Integer.valueOf(571208), DivertTacticsCmdMessageManager.getErrorCode("  Error: Invalid IP address."));
        // known harmless errors count as success; other errors take the general code
        assertEquals(Integer.valueOf(1), DivertTacticsCmdMessageManager.getErrorCode("Error: The route already exists."));
        assertEquals(Integer.valueOf(570503), DivertTacticsCmdMessageManager.getErrorCode("Error: something else"));
        assertEquals(Integer.valueOf(571217), DivertTacticsCmdMessageManager.getErrorCode(
                "The system is busy in saving or comparing the current configuration. Please wait..."));
        // An empty reply gets the general code, as does an empty list below.
        assertEquals(Integer.valueOf(570503), DivertTacticsCmdMessageManager.getErrorCode(""));
        // in a list the first line that holds a known message decides
        assertEquals(Integer.valueOf(571211), DivertTacticsCmdMessageManager.getErrorCode(Arrays.asList(
                "system-view", "Error: Traffic IP addresses conflict", "Error: Invalid IP address")));
        assertEquals(Integer.valueOf(570503), DivertTacticsCmdMessageManager.getErrorCode(Collections.<String>emptyList()));
    }
}
