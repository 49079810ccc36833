package com.hs.lego.core.sp.sdk.cache;

import com.hs.lego.core.sp.sdk.model.SmsConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the configuration of each test message sent through a service provider, under the message's
 * random id, until the provider's report for it comes back. The random id is the time the message
 * was made, in milliseconds, so entries older than one minute (the longest a test waits for its
 * report) are dropped by clearTimeOutTest.
 */
public final class SpTestCache {

    /**
     * 测试短信最长等待时间 (ms)
     */
    private static final long TIME_OUT = 60 * 1000L;

    private static final SpTestCache INSTANCE = new SpTestCache();

    private final Map<Long, SmsConfig> testConfigs = new ConcurrentHashMap<Long, SmsConfig>();

    private SpTestCache() {
    }

    public static SpTestCache getInstance() {
        return INSTANCE;
    }

    public void put(long randomId, SmsConfig smsConfig) {
        // A null configuration is ignored, since ConcurrentHashMap rejects null values.
        if (null != smsConfig) {
            testConfigs.put(randomId, smsConfig);
        }
    }

    /**
     * The configuration the test message with this random id was sent with, or null.
     */
    public SmsConfig get(long randomId) {
        // Null both for an unknown id and for one already dropped as timed out.
        return testConfigs.get(randomId);
    }

    /**
     * Drops the tests that were sent more than one minute ago.
     */
    public void clearTimeOutTest() {
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = testConfigs.keySet().iterator();
        while (iterator.hasNext()) {
            // Age is now minus the id, e.g. an id made 61000 ms ago gives 61000 > 60000 and is
            // removed; ConcurrentHashMap iterators allow this removal while other threads put.
            if (now - iterator.next() > TIME_OUT) {
                iterator.remove();
            }
        }
    }
}
