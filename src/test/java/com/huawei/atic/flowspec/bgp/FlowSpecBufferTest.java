/*
 * Tests the singleton FlowSpecBuffer, which every test shares: each answer is a Result whose
 * status and JSON text are checked, and getCountAndSet returns the number of changes since its
 * last call and starts a new count. Limits are written into private fields by reflection before
 * each test, and the buffer is emptied after each, so a test sees neither another's entries nor
 * its count.
 */
package com.huawei.atic.flowspec.bgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.bis.model.FlowSpecBGPPeer;
import com.huawei.atic.flowspec.bgp.model.FlowSpecDivert;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.lang.reflect.Field;

import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The FlowSpec buffer: BGP neighbours and diversion rules handed to the BGP speaker. */
public class FlowSpecBufferTest {

    /**
     * getInstance returns the same buffer to every test instance, hence the reset in empty().
     */
    private final FlowSpecBuffer buffer = FlowSpecBuffer.getInstance();

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /** init() takes its limits from the configuration before it loads the database's rows. */
    @Before
    public void limitsAsInit() throws Exception {
        setLimits(FlowSpecCfg.getFlowSpecNeighborMaxNum(), FlowSpecCfg.getFlowSpecRuleMaxNum());
        buffer.getCountAndSet();
    }

    @After
    public void empty() throws Exception {
        buffer.getFlowSpecBGPPeer().clear();
        buffer.removeAllFlowSpecDivert();
        buffer.getCountAndSet();
    }

    private void setLimits(int neighbours, int rules) throws Exception {
        // The limits are private fields set by reflection; a renamed field makes getDeclaredField
        // throw here.
        Field n = FlowSpecBuffer.class.getDeclaredField("flowSpecNeighborMaxNum");
        n.setAccessible(true);
        n.setInt(buffer, neighbours);
        Field r = FlowSpecBuffer.class.getDeclaredField("flowSpecRuleMaxNum");
        r.setAccessible(true);
        r.setInt(buffer, rules);
    }

    private static FlowSpecBGPPeer peer(String ip, long as) {
        FlowSpecBGPPeer peer = new FlowSpecBGPPeer();
        peer.setPeerIp(ip);
        peer.setPeerAs(as);
        return peer;
    }

    private static FlowSpecDivert rule(long id) {
        FlowSpecDivert divert = new FlowSpecDivert();
        divert.setRuleId(id);
        divert.setDestinationIp("192.0.2.0/24");
        return divert;
    }

    private static void assertResult(int status, String desc, Result result) {
        assertEquals(status, result.getStatusCode());
        assertTrue(result.getJson(), result.getJson().contains(desc));
    }

    @Test
    public void neighboursAreAddedUpdatedAndRemovedByAddress() {
        assertResult(200, "ok", buffer.addFlowSpecBGPPeer(peer("2001:db8::1", 100)));
        // the same address in another form updates the neighbour
        assertResult(200, "ok", buffer.addFlowSpecBGPPeer(peer("2001:0db8:0:0:0:0:0:1", 200)));
        // Both spellings are the same IPv6 address, so the second add replaced the first and its
        // AS 200 is kept.
        assertEquals(1, buffer.getFlowSpecBGPPeer().size());
        assertEquals(Long.valueOf(200), buffer.getFlowSpecBGPPeer().get(0).getPeerAs());
        // Removal matches by address alone; the AS of 0 given here differs from the stored 200.
        assertResult(200, "ok", buffer.removeFlowSpecBGPPeer(peer("2001:db8::1", 0)));
        assertEquals(0, buffer.getFlowSpecBGPPeer().size());
        // each change is counted for the speaker's poller
        assertEquals(3, buffer.getCountAndSet());
    }

    @Test
    public void rulesAreKeyedByRuleId() {
        assertResult(200, "ok", buffer.addFlowSpecDivert(rule(1)));
        // Adding rule id 1 again replaces the entry, so two rules remain.
        assertResult(200, "ok", buffer.addFlowSpecDivert(rule(1)));
        assertResult(200, "ok", buffer.addFlowSpecDivert(rule(2)));
        assertEquals(2, buffer.getFlowSpecDivertList().size());
        assertResult(200, "ok", buffer.removeFlowSpecDivert(rule(1)));
        assertEquals(Long.valueOf(2), buffer.getFlowSpecDivertList().get(0).getRuleId());
    }

    @Test
    public void refusesEmptyInvalidMissingAndOverLimit() throws Exception {
        // Each refusal answers 400 with a text naming the case; a rule with no fields counts as
        // null data.
        assertResult(400, "Data is null", buffer.addFlowSpecBGPPeer(null));
        assertResult(400, "Data is invalid", buffer.addFlowSpecBGPPeer(peer("300.1.1.1", 1)));
        assertResult(400, "No data exists", buffer.removeFlowSpecBGPPeer(peer("192.0.2.9", 1)));
        assertResult(400, "Data is null", buffer.addFlowSpecDivert(new FlowSpecDivert()));
        // Refused calls change nothing, so no change is counted.
        assertEquals(0, buffer.getCountAndSet());

        // Lowered to one of each; the next test's setup restores the configured limits.
        setLimits(1, 1);
        buffer.addFlowSpecBGPPeer(peer("192.0.2.1", 1));
        assertResult(400, "Quantity over limit", buffer.addFlowSpecBGPPeer(peer("192.0.2.2", 1)));
        buffer.addFlowSpecDivert(rule(1));
        assertResult(400, "Quantity over limit", buffer.addFlowSpecDivert(rule(2)));
    }
}
