package com.hs.atic.collector.db.monitor;

import static org.junit.Assert.assertFalse;

import com.hs.atic.collector.db.DBConnPool;

import org.junit.Assume;
import org.junit.Test;

/**
 * The device table's writes when the collector's database cannot be reached: here, outside the
 * collector's folder, there is no conf/db.conf to connect with.
 */
public class DBDeviceTest {

    @Test
    public void confirmStateIsNotReportedWrittenWithoutADatabase() {
        Assume.assumeTrue("run outside the collector's folder", null == DBConnPool.getConnection());
        assertFalse(new DBDevice().writeConfirmStat("127.0.0.1", true));
    }
}
