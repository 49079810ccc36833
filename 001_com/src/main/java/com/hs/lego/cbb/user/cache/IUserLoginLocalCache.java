/*
 * Declares the contract for a generic key-value cache of login data: entries can be stored
 * plainly, with an expiry date or with an int timeout, and reads, sizes and key or value views
 * take flags to include expired entries or mark internal access.
 */
package com.hs.lego.cbb.user.cache;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

/**
 * 用户登录信息本地缓存接口
 */
public interface IUserLoginLocalCache<K, V>
{
    V put(K key, V value);
    
    V put(K key, V value, Date expirationDate);
    
    V put(K key, V value, int timeout);
    
    V get(K key);
    
    V get(K key, boolean internalAccess);
    
    V remove(K key);
    
    boolean clear();
    
    int size();
    
    int size(boolean includingExpiredElements);
    
    Set<K> keySet();
    
    Set<K> keySet(boolean includingExpiredElements);
    
    Collection<V> values();
    
    Collection<V> values(boolean includingExpiredElements);
    
    boolean containsKey(K key);
    
    boolean containsKey(K key, boolean internalAccess);
    
    void destroy();
    
    void increaseCachedDataCount(String cacheName);
    
    void decreaseCachedDataCount(String cacheName);
}
