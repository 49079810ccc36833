package com.hs.atic.collector.entity.event;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Attack types take their drop rates from conf/event.conf, or the defaults where it holds none. */
public class AttackTypeFactoryTest {

    @Test
    public void withoutTheDropRateSettingsTheDefaultsHold() {
        // the tests' working folder holds no conf/event.conf
        AttackTypeFactory factory = AttackTypeFactory.getInstance();
        assertEquals(20, factory.getAttackType(10, 1, 80).getDropRate());
        assertEquals(5, factory.getAttackType(35, 1, 80).getDropRate());
    }
}
