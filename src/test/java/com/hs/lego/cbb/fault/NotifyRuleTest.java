/*
 * Checks the fault-id index kept by the NotifyListener singleton and the NotifyServiceImpl that
 * writes rules. Both read and write through one NotifyDao backed by the table map, so service
 * writes are visible to the listener. Each test fills the table, calls init() to load the enabled
 * rules, then changes rules through update, delete, clearkExpired or the service and inspects
 * getNotifyRule per fault id. statusUpdates records every status write, which is how expiry and
 * re-enabling are observed.
 */
package com.hs.lego.cbb.fault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hs.lego.cbb.fault.dao.NotifyDao;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule;
import com.hs.lego.cbb.fault.sdk.model.NotifyRule.NotifyRuleStatus;
import com.hs.lego.cbb.fault.sdk.model.NotifyRuleQueryCondition;
import com.hs.lego.cbb.fault.service.NotifyListener;
import com.hs.lego.cbb.fault.service.NotifyServiceImpl;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Alarm notify rules: the listener's index from fault id to the rules that send it, kept in step
 * when rules are added, changed, deleted or expire, and the notify service that stores rules and
 * tells the listener.
 */
public class NotifyRuleTest {

    /**
     * One hour in milliseconds: 3600 × 1000 = 3600000.
     */
    private static final long HOUR = 3600 * 1000L;

    /** the rule table, in place of the database */
    private final Map<Long, NotifyRule> table = new HashMap<Long, NotifyRule>();
    /**
     * Each entry is "id:status", added once per updateStatus call.
     */
    private final List<String> statusUpdates = new ArrayList<String>();
    private NotifyListener listener;
    private NotifyServiceImpl service;

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Only ENABLED rules are returned by getEnableNotifyRule, which is why disabled rules never
     * reach the listener's index; end time is not checked there.
     */
    private final NotifyDao dao = new NotifyDao() {
        public Paging listNotifyRule(NotifyRuleQueryCondition condition) {
            return null;
        }

        public NotifyRule getNotifyRule(Long id) {
            return table.get(id);
        }

        public List<NotifyRule> getEnableNotifyRule() {
            List<NotifyRule> list = new ArrayList<NotifyRule>();
            for (NotifyRule r : table.values()) {
                if (NotifyRuleStatus.ENABLED.getValue().equals(r.getStatus())) {
                    list.add(r);
                }
            }
            return list;
        }

        public void addNotifyRule(NotifyRule rule) {
            table.put(rule.getId(), rule);
        }

        public void updateNotifyRule(NotifyRule rule) {
            table.put(rule.getId(), rule);
        }

        public String deleteNotifyRule(Long id) {
            // Returns the removed rule's name, which the service reports as the batch target name.
            return table.remove(id).getRuleName();
        }

        public String updateStatus(Long id, Byte status) {
            statusUpdates.add(id + ":" + status);
            // Changes the stored rule in place, so later reads see the new status.
            table.get(id).setStatus(status);
            return table.get(id).getRuleName();
        }
    };

    /**
     * The end time is now plus endOffset: a positive offset gives a rule still running, a negative
     * one a rule already ended. Fault ids are wrapped in an ArrayList so the list is not
     * fixed-size.
     */
    private static NotifyRule rule(long id, long endOffset, String... faultIds) {
        NotifyRule rule = new NotifyRule();
        rule.setId(id);
        rule.setRuleName("rule" + id);
        rule.setStatus(NotifyRuleStatus.ENABLED.getValue());
        rule.setEndTime(new Date(System.currentTimeMillis() + endOffset));
        rule.setFaultIds(new ArrayList<String>(Arrays.asList(faultIds)));
        return rule;
    }

    @Before
    public void setUp() {
        // The singleton keeps its index between tests; each test calls init() to reload it from
        // its own table.
        listener = NotifyListener.getInstance();
        listener.setNotifyDao(dao);
        service = new NotifyServiceImpl();
        service.setNotifyDao(dao);
    }

    @Test
    public void listenerIndexesEnabledRulesByFaultIdAndFollowsChanges() {
        NotifyRule a = rule(1, HOUR, "f1", "f2");
        NotifyRule b = rule(2, HOUR, "f2");
        NotifyRule off = rule(3, HOUR, "f1");
        off.setStatus(NotifyRuleStatus.DISABLED.getValue());
        table.put(1L, a);
        table.put(2L, b);
        table.put(3L, off);
        listener.init();

        // f1 has only a because the disabled rule is filtered out; f2 holds a and b; a fault id no
        // rule names gives null, not an empty list.
        assertEquals(1, listener.getNotifyRule("f1").size());
        assertTrue(listener.getNotifyRule("f1").contains(a));
        assertEquals(2, listener.getNotifyRule("f2").size());
        assertNull(listener.getNotifyRule("f9"));

        // a changed rule leaves its old fault ids and joins its new ones
        NotifyRule a2 = rule(1, HOUR, "f3");
        listener.update(a2);
        // f1 now maps to an empty list rather than null: emptied entries stay in the index.
        assertTrue(listener.getNotifyRule("f1").isEmpty());
        assertFalse(listener.getNotifyRule("f2").contains(a));
        assertTrue(listener.getNotifyRule("f3").contains(a2));

        // an unknown rule is taken only while it has not ended
        listener.update(rule(4, -HOUR, "f4"));
        assertNull(listener.getNotifyRule("f4"));
        listener.update(rule(5, HOUR, "f4"));
        assertEquals(1, listener.getNotifyRule("f4").size());

        listener.delete(2L);
        assertTrue(listener.getNotifyRule("f2").isEmpty());
    }

    @Test
    public void expiredRulesAreDroppedAndMarkedExpired() {
        NotifyRule live = rule(1, HOUR, "f1");
        NotifyRule ended = rule(2, -HOUR, "f1");
        NotifyRule noEnd = rule(3, 0, "f2");
        noEnd.setEndTime(null);
        table.put(1L, live);
        table.put(2L, ended);
        table.put(3L, noEnd);
        listener.init();
        // Both rules are indexed, since loading ignores end time; only clearkExpired applies it.
        assertEquals(2, listener.getNotifyRule("f1").size());

        // Drops both the ended rule and the one with no end time, and writes status 2 for each.
        listener.clearkExpired();

        assertEquals(1, listener.getNotifyRule("f1").size());
        assertTrue(listener.getNotifyRule("f1").contains(live));
        assertTrue(listener.getNotifyRule("f2").isEmpty());
        // Sorted because HashMap iteration gives no fixed order for the two writes.
        assertEquals(Arrays.asList("2:2", "3:2"), sortedCopy(statusUpdates));
    }

    @Test
    public void availableRulesAreEnabledOnesThatHaveNotEnded() {
        table.put(1L, rule(1, HOUR, "f1"));
        table.put(2L, rule(2, -HOUR, "f1"));
        NotifyRule noEnd = rule(3, 0, "f1");
        noEnd.setEndTime(null);
        table.put(3L, noEnd);
        listener.init();

        // Only rule 1 qualifies: rule 2 has ended and rule 3 has no end time.
        List<NotifyRule> available = listener.getAvalibleRules();
        assertEquals(1, available.size());
        assertEquals(Long.valueOf(1L), available.get(0).getId());
    }

    @Test
    public void serviceStoresRulesAndKeepsListenerInStep() {
        listener.init();
        NotifyRule added = rule(7, HOUR, "f7");
        added.setStatus(null);
        // A null status is stored as ENABLED, and the new rule is indexed at once.
        service.addNotifyRule(added);
        assertEquals(NotifyRuleStatus.ENABLED.getValue(), table.get(7L).getStatus());
        assertTrue(listener.getNotifyRule("f7").contains(added));

        // an expired rule given a future end time is enabled again
        table.get(7L).setStatus(NotifyRuleStatus.EXPIRED.getValue());
        NotifyRule renewed = rule(7, 2 * HOUR, "f8");
        renewed.setStatus(null);
        service.updateNotifyRule(renewed);
        // Exactly one status write, with value 1, for rule 7; the add above made none.
        assertEquals(Arrays.asList("7:1"), statusUpdates);
        assertTrue(listener.getNotifyRule("f8").contains(renewed));

        BatchOperationResult result = service.deleteNotifyRule(new Long[] {7L});
        assertEquals(1, result.getSucceedCount());
        // The target name is the one the dao's deleteNotifyRule returned.
        assertEquals("rule7", result.getResult().get(0).getTargetName());
        assertFalse(table.containsKey(7L));
        assertTrue(listener.getNotifyRule("f8").isEmpty());
    }

    private static List<String> sortedCopy(List<String> list) {
        List<String> copy = new ArrayList<String>(list);
        java.util.Collections.sort(copy);
        return copy;
    }
}
