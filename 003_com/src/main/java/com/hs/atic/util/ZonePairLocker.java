package com.hs.atic.util;

import com.hs.vsm.secservice.sdk.module.ddos.common.ZonePair;

import java.util.HashSet;
import java.util.Set;

/**
 * Lets one deploy at a time work on a zone of a device: lock waits while another thread holds
 * the same zone pair, releaseLock frees it. Releasing a pair that is not held does nothing.
 */
public final class ZonePairLocker {
    private static final ZonePairLocker INSTANCE = new ZonePairLocker();

    /**
     * Read and changed only inside synchronized methods; pairs match through ZonePair equality.
     */
    private final Set<ZonePair> lockedPairs = new HashSet<ZonePair>();

    private ZonePairLocker() {
    }

    public static ZonePairLocker getInstance() {
        return INSTANCE;
    }

    /**
     * Waits until the zone pair is free, then takes it.
     *
     * @param zonePair device and zone
     * @throws InterruptedException when the waiting thread is interrupted
     */
    public synchronized void lock(ZonePair zonePair) throws InterruptedException {
        // A loop, not an if: notifyAll wakes waiters for every pair, and another waiter may take
        // this pair first.
        while (lockedPairs.contains(zonePair)) {
            wait();
        }
        // Holders are not recorded, so any thread may release a pair, and locking a pair the
        // caller already holds waits until it is released.
        lockedPairs.add(zonePair);
    }

    /**
     * Frees the zone pair and wakes the threads waiting for it.
     *
     * @param zonePair device and zone
     */
    public synchronized void releaseLock(ZonePair zonePair) {
        if (lockedPairs.remove(zonePair)) {
            notifyAll();
        }
    }
}
