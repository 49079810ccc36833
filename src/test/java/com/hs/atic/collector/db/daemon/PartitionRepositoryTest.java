package com.hs.atic.collector.db.daemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hs.atic.collector.db.DBConnPool;

import java.util.Arrays;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * The partition rules and partition metadata when the collector's database cannot be reached: here,
 * outside the collector's folder, there is no conf/db.conf to connect with.
 */
public class PartitionRepositoryTest {

    @Before
    public void noDatabase() {
        Assume.assumeTrue("run outside the collector's folder", null == DBConnPool.getConnection());
    }

    @Test
    public void maxPartitionTimeIsZeroWithoutADatabase() {
        assertEquals(0L, PartitionRepository.getMaxPartitonTime("ATIC_IP_ATTACK_LOG"));
    }

    @Test
    public void noPartitionRulesWithoutADatabase() {
        assertTrue(PartitionRepository.getAllPartitionRules().isEmpty());
    }

    @Test
    public void statementsAreNotRunWithoutADatabase() {
        PartitionRepository.excute("SELECT 1");
        PartitionRepository.execute(Arrays.asList("SELECT 1"));
    }
}
