package com.hs.lego.cbb.fault;

import static org.junit.Assert.assertArrayEquals;

import com.hs.lego.cbb.fault.dao.FaultDao;
import com.hs.lego.cbb.fault.util.FaultStatisticUtil;

import java.lang.reflect.Proxy;

import org.apache.log4j.PropertyConfigurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The alarm counters shown on the pages: per severity 1-4, uncleared (index 0-3) and unconfirmed
 * (index 4-7) alarms, changed as alarms come, are confirmed and clear, and taken from the database.
 */
public class FaultStatisticUtilTest {

    /**
     * The counters are a singleton shared by all tests, so each test starts from a reset.
     */
    private final FaultStatisticUtil statistic = FaultStatisticUtil.getInstance();

    @BeforeClass
    public static void configureLog() {
        // once per JVM, as WebMain does: the modules' logs copy the default appender it makes
        if (null == com.hs.lego.core.log.LogUtil.getInstance().getAticDefaultAppender()) {
            System.setProperty("web.log.dir", new java.io.File("target/log-test").getAbsolutePath());
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    @Before
    public void reset() {
        statistic.resetAllFault();
    }

    @Test
    public void countersFollowNewConfirmedAndClearedAlarms() {
        statistic.addFault((byte) 1);
        statistic.addFault((byte) 4);
        statistic.addFault((byte) 4);
        // Severity s counts at index s-1 (uncleared) and s+3 (unconfirmed); a new alarm raises
        // both.
        assertArrayEquals(new long[] {1, 0, 0, 2, 1, 0, 0, 2}, statistic.getStatistic());

        // Confirming lowers only the unconfirmed count, and cancelling raises it again.
        statistic.confirmFault((byte) 4);
        assertArrayEquals(new long[] {1, 0, 0, 2, 1, 0, 0, 1}, statistic.getStatistic());
        statistic.cancelConfirmFault((byte) 4);
        assertArrayEquals(new long[] {1, 0, 0, 2, 1, 0, 0, 2}, statistic.getStatistic());

        // Clearing an unconfirmed alarm lowers both of its counts.
        statistic.clearFault((byte) 1);
        assertArrayEquals(new long[] {0, 0, 0, 2, 0, 0, 0, 2}, statistic.getStatistic());

        // counters never go below zero
        statistic.clearFault((byte) 2);
        statistic.confirmFault((byte) 3);
        assertArrayEquals(new long[] {0, 0, 0, 2, 0, 0, 0, 2}, statistic.getStatistic());

        // the returned array is a copy
        statistic.getStatistic()[3] = 99;
        assertArrayEquals(new long[] {0, 0, 0, 2, 0, 0, 0, 2}, statistic.getStatistic());
    }

    @Test
    public void countersAreTakenFromTheDatabase() {
        FaultDao dao = (FaultDao) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {FaultDao.class},
                (proxy, method, args) -> "getFaultStatistic".equals(method.getName()) ? new long[] {5, 6, 7, 8, 1, 2, 3, 4} : null);
        statistic.setFaultDao(dao);
        try {
            statistic.synchroizeFaultFromDB();
        } finally {
            // destroy runs even when loading throws.
            statistic.destroy();
        }
        // The database's eight counts are taken in the order returned.
        assertArrayEquals(new long[] {5, 6, 7, 8, 1, 2, 3, 4}, statistic.getStatistic());
    }
}
