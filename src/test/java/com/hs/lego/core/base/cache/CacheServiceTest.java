/*
 * Builds a CacheService over the cache that CacheFactory produces and checks its behaviour. An
 * entry whose expiry has passed reads as absent, and per-key counters stored as Long values go up
 * and down but never below zero and are not created by a decrease.
 */
package com.hs.lego.core.base.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.apache.log4j.PropertyConfigurator;
import org.junit.BeforeClass;
import org.junit.Test;

/** The shared cache as the application's context builds it: values, expiry and per-key counters. */
public class CacheServiceTest {

    @BeforeClass
    public static void logs() {
        // configured once a run: a second configuration would close the appenders the modules copy
        if (!org.apache.log4j.LogManager.getRootLogger().getAllAppenders().hasMoreElements()) {
            System.setProperty("web.log.dir", "target/log-test");
            PropertyConfigurator.configure("001_com/config/log4j.properties");
        }
    }

    /**
     * Each call makes its own factory and service, so tests don't share entries through this
     * helper.
     */
    private static CacheService cache() {
        CacheService service = new CacheService();
        service.setCache(new CacheFactory().getObject());
        return service;
    }

    @Test
    public void valuesExpireAndCountersCount() {
        CacheService cache = cache();
        cache.put("a", "1");
        // Expires one second ago, so both get and containsKey must treat the key as absent.
        cache.put("old", "2", new Date(System.currentTimeMillis() - 1000));
        assertEquals("1", cache.get("a"));
        assertNull(cache.get("old"));
        assertFalse(cache.containsKey("old"));

        cache.increaseCachedDataCount("sessions");
        cache.increaseCachedDataCount("sessions");
        cache.decreaseCachedDataCount("sessions");
        // Two increases and one decrease leave 1, and the expected value is 1L because
        // assertEquals compares objects, where a Long is never equal to an Integer.
        assertEquals(1L, cache.get("sessions"));
    }

    @Test
    public void counterNeverGoesBelowZeroNorAppearsOnDecrease() {
        CacheService cache = cache();
        // Decreasing a key that was never counted must not create it.
        cache.decreaseCachedDataCount("none");
        assertNull(cache.get("none"));
        cache.increaseCachedDataCount("n");
        cache.decreaseCachedDataCount("n");
        cache.decreaseCachedDataCount("n");
        // Worked example: 1, then two decreases, gives 0, not -1.
        assertEquals(0L, cache.get("n"));
    }
}
