package com.hs.lego.core.sdk.base;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * The interface about the cache service.
 */
public interface ICacheService<K, V> {

    /**
     * Put the key-value into the cache.
     *
     * @param key The key of data.
     * @param value The value of data.
     * @return The cached data.
     */
    V put(K key, V value);

    /**
     * Put the key-value into the cache.
     *
     * @param key The key of the data.
     * @param value The value of data.
     * @param timeToLive The expired time.
     * @return The cached data.
     */
    V put(K key, V value, Date timeToLive);

    /**
     * Put the key-value into the cache.
     *
     * @param key The key of the data.
     * @param value The value of data.
     * @param timeToLiveInSeconds The expired time.
     * @return The cached data.
     */
    V put(K key, V value, int timeToLiveInSeconds);

    /**
     * Return the data according to the key.
     *
     * @param key The key of the data.
     * @return The cached data.
     */
    V get(K key);

    /**
     * Return the data according to the key.
     *
     * @param key The key of the data.
     * @param updateTime whether update the hit time.
     * @return The cached data.
     */
    V get(K key, boolean updateTime);

    /**
     * Remove the data according to the key.
     *
     * @param key The key of the data.
     * @return The cached data.
     */
    V remove(K key);

    /**
     * Clear all the cached data.
     *
     * @return true when clear is processed success, else return false.
     */
    boolean clear();

    /**
     * Get the total cached key size.
     *
     * @return The key number.
     */
    int size();

    /**
     * Get the total cached key size.
     *
     * @param updateTime whether update the hit time.
     * @return The key number.
     */
    int size(boolean updateTime);

    /**
     * Return the cached key set.
     *
     * @return the cached key set.
     */
    Set<K> keySet();

    /**
     * Return the cached key set.
     *
     * @param updateTime whether update the hit time.
     * @return the cached key set.
     */
    Set<K> keySet(boolean updateTime);

    /**
     * Return the cached data.
     *
     * @return the cached data collection.
     */
    Collection<V> values();

    /**
     * Return the cached data.
     *
     * @param updateTime whether update the hit time.
     * @return the cached data collection.
     */
    Collection<V> values(boolean updateTime);

    /**
     * Check if the Cache has the corresponding data.
     *
     * @param key The key of the data.
     * @return True when it is contained, else return false.
     */
    boolean containsKey(K key);

    /**
     * Check if the Cache has the corresponding data.
     *
     * @param key The key of the data.
     * @param updateTime whether update the hit time.
     * @return True when it is contained, else return false.
     */
    boolean containsKey(K key, boolean updateTime);

    /**
     * Execute the releasing work.
     */
    void destroy();

    /**
     * Increases the data count.
     *
     * @param key String. The key to increase.
     */
    void increaseCachedDataCount(String key);

    /**
     * Decreases the data count.
     *
     * @param key String. The key whose data count will be decreased.
     */
    void decreaseCachedDataCount(String key);
}
