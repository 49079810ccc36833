package com.hs.lego.core.base.cache.local;

import com.hs.lego.core.sdk.base.ICacheService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the local process. An entry may carry an expiry time; expired entries are
 * never returned and are dropped when they are met. The updateTime flag of the read methods tells
 * whether the read counts as a hit, which refreshes the entry's last access time.
 */
public class LocalCacheImpl implements ICacheService<String, Object> {

    private static final long MILLIS_PER_SECOND = 1000L;

    /**
     * The entries are read and written from many threads; a null key in put throws
     * NullPointerException, while the reads return null or false for it.
     */
    private final Map<String, CacheEntry> entries = new ConcurrentHashMap<String, CacheEntry>();

    /**
     * {@inheritDoc}
     */
    public Object put(String key, Object value) {
        return put(key, value, (Date) null);
    }

    /**
     * {@inheritDoc} A null timeToLive means the entry never expires.
     */
    public Object put(String key, Object value, Date timeToLive) {
        // The Date is an absolute moment, not a duration. A past date gives an entry that reads as
        // missing, and a date at or before the epoch gives an expiry of 0 or less, so the entry
        // never expires.
        long expiry = null == timeToLive ? 0L : timeToLive.getTime();
        CacheEntry old = entries.put(key, new CacheEntry(value, expiry));
        return valueOf(old);
    }

    /**
     * {@inheritDoc} A value of 0 or less means the entry never expires.
     */
    public Object put(String key, Object value, int timeToLiveInSeconds) {
        // The multiplication runs in long because of the constant, so large second counts don't
        // overflow; e.g. 30 s at now=1,000,000 ms gives expiry 1,030,000.
        long expiry = timeToLiveInSeconds > 0
                ? System.currentTimeMillis() + timeToLiveInSeconds * MILLIS_PER_SECOND : 0L;
        CacheEntry old = entries.put(key, new CacheEntry(value, expiry));
        return valueOf(old);
    }

    /**
     * {@inheritDoc}
     */
    public Object get(String key) {
        return get(key, true);
    }

    /**
     * {@inheritDoc}
     */
    public Object get(String key, boolean updateTime) {
        CacheEntry entry = liveEntry(key);
        if (null == entry) {
            return null;
        }
        if (updateTime) {
            entry.touch();
        }
        return entry.value;
    }

    /**
     * {@inheritDoc}
     */
    public Object remove(String key) {
        return valueOf(entries.remove(key));
    }

    /**
     * {@inheritDoc}
     */
    public boolean clear() {
        entries.clear();
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public int size() {
        return size(true);
    }

    /**
     * {@inheritDoc}
     */
    public int size(boolean updateTime) {
        // Expired entries are purged first, so the size counts only live entries.
        purgeExpired();
        return entries.size();
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> keySet() {
        return keySet(true);
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> keySet(boolean updateTime) {
        purgeExpired();
        Set<String> keys = new HashSet<String>();
        for (Map.Entry<String, CacheEntry> item : entries.entrySet()) {
            if (updateTime) {
                item.getValue().touch();
            }
            keys.add(item.getKey());
        }
        return keys;
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Object> values() {
        return values(true);
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Object> values(boolean updateTime) {
        purgeExpired();
        Collection<Object> values = new ArrayList<Object>();
        for (CacheEntry entry : entries.values()) {
            if (updateTime) {
                entry.touch();
            }
            values.add(entry.value);
        }
        return values;
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsKey(String key) {
        return containsKey(key, true);
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsKey(String key, boolean updateTime) {
        CacheEntry entry = liveEntry(key);
        if (null == entry) {
            return false;
        }
        if (updateTime) {
            entry.touch();
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() {
        entries.clear();
    }

    /**
     * {@inheritDoc} A missing key starts at 1.
     */
    public synchronized void increaseCachedDataCount(String key) {
        // The lock covers only increase and decrease. The value must be a Long or the cast throws.
        // Counting re-puts with no expiry, so any earlier time to live is dropped.
        Long count = (Long) get(key);
        put(key, null == count ? 1L : count + 1);
    }

    /**
     * {@inheritDoc} The count never goes below zero, and a missing key stays missing.
     */
    public synchronized void decreaseCachedDataCount(String key) {
        Long count = (Long) get(key);
        // A count of 0 stays 0, and a missing key is not created.
        if (null != count && count > 0) {
            put(key, count - 1);
        }
    }

    private CacheEntry liveEntry(String key) {
        if (null == key) {
            return null;
        }
        CacheEntry entry = entries.get(key);
        if (null != entry && entry.isExpired(System.currentTimeMillis())) {
            // Removing the key only while it still maps to this entry means a fresh put racing in
            // between is kept.
            entries.remove(key, entry);
            return null;
        }
        return entry;
    }

    private void purgeExpired() {
        long now = System.currentTimeMillis();
        // Removing through this iterator is allowed on ConcurrentHashMap and throws no
        // ConcurrentModificationException.
        Iterator<CacheEntry> iter = entries.values().iterator();
        while (iter.hasNext()) {
            if (iter.next().isExpired(now)) {
                iter.remove();
            }
        }
    }

    private static Object valueOf(CacheEntry entry) {
        return null == entry ? null : entry.value;
    }

    /**
     * One cached value with its expiry time (0 for none) and last access time.
     */
    private static final class CacheEntry {
        private final Object value;

        private final long expiry;

        /**
         * Volatile because touch runs on reader threads without a lock.
         */
        private volatile long lastAccessTime;

        CacheEntry(Object value, long expiry) {
            this.value = value;
            this.expiry = expiry;
            this.lastAccessTime = System.currentTimeMillis();
        }

        boolean isExpired(long now) {
            // An expiry of 0 or less means none; otherwise the entry counts as expired from the
            // exact millisecond of its expiry.
            return expiry > 0 && now >= expiry;
        }

        void touch() {
            lastAccessTime = System.currentTimeMillis();
        }
    }
}
