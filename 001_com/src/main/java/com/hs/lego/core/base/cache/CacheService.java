/*
 * Wraps an injected cache and forwards the cache operations to it, returning a fallback value when
 * none has been set. The backing cache is supplied through setCache, so it must be set before
 * calls give real results. Plain get, put, remove, containsKey, keySet and values calls, plus the
 * counter methods, hold one shared lock. The expiry puts, clear, size and the updateTime variants
 * forward without that lock. The counter methods keep Long counts under string keys, reading and
 * rewriting them through get and put while holding the same lock.
 */
package com.hs.lego.core.base.cache;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.cache.IUserLoginLocalCache;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ICacheService;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.springframework.beans.factory.DisposableBean;

/**
 * This is the cache service.
 */
public class CacheService implements ICacheService<String, Object>, IUserLoginLocalCache<String, Object>, DisposableBean {
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * Backing cache set through setCache; it is null until then, which each delegating method
     * checks before forwarding.
     */
    private ICacheService<String, Object> cache;

    /**
     * Monitor shared by the synchronized methods; Java monitors are reentrant, so the counter
     * methods can call get and put while already holding it.
     */
    private final Object lock = new Object();

    /**
     * {@inheritDoc}
     */
    public boolean clear() {
        if (null != cache) {
            return cache.clear();
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsKey(String key) {
        synchronized (lock) {
            if (null != cache) {
                return cache.containsKey(key);
            }
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object get(String key) {
        synchronized (lock) {
            if (null != cache) {
                return cache.get(key);
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> keySet() {
        synchronized (lock) {
            if (null != cache) {
                return cache.keySet();
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object put(String key, Object value) {
        synchronized (lock) {
            if (null != cache) {
                return cache.put(key, value);
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object put(String key, Object value, Date expiry) {
        if (null != cache) {
            return cache.put(key, value, expiry);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Object put(String key, Object value, int ttl) {
        if (null != cache) {
            return cache.put(key, value, ttl);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public Object remove(String key) {
        synchronized (lock) {
            if (null != cache) {
                return cache.remove(key);
            }
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public int size() {
        if (null != cache) {
            return cache.size();
        }
        // With no backing cache this reports -1, unlike size(boolean), which reports 0 in the same
        // case.
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Object> values() {
        synchronized (lock) {
            if (null != cache) {
                return cache.values();
            }
            return null;
        }
    }

    /**
     * Sets the backing cache.
     *
     * @param cache the cache all calls are delegated to.
     */
    public void setCache(ICacheService<String, Object> cache) {
        // Until this is called, every delegating method skips the backing cache and returns its
        // fallback value.
        this.cache = cache;
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() {
        return;
    }

    /**
     * {@inheritDoc}
     */
    public boolean containsKey(String key, boolean updateTime) {
        if (null != cache) {
            return cache.containsKey(key, updateTime);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Object get(String key, boolean updateTime) {
        if (null != cache) {
            return cache.get(key, updateTime);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Set<String> keySet(boolean updateTime) {
        if (null != cache) {
            return cache.keySet(updateTime);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public int size(boolean updateTime) {
        if (null != cache) {
            return cache.size(updateTime);
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    public Collection<Object> values(boolean updateTime) {
        if (null != cache) {
            return cache.values(updateTime);
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void decreaseCachedDataCount(String key) {
        synchronized (lock) {
            // Assumes the stored value is a Long; any other type makes this cast throw
            // ClassCastException.
            Long inCount = (Long) get(key);
            if (inCount == null) {
                LOGGER.warn("the key does not exist, key is : " + AticUtil.getcleanedMessage(key));
            }
            else {
                // The count floors at zero: a stored 1 becomes 0, and a stored 0 is left as is, so
                // it never goes negative.
                if (inCount > 0) {
                    // The assignment also updates inCount, so the log line below shows the new
                    // value.
                    put(key, inCount = inCount - 1);
                }
            }

            LOGGER.info("decreaseCachedDataCount, theeeee key is : " + AticUtil.getcleanedMessage(key) + ", value is : " + inCount);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void increaseCachedDataCount(String key) {
        synchronized (lock) {
            Long inCount = (Long) get(key);
            // A missing key starts the count at 1; otherwise a stored 4 is rewritten as 5.
            if (inCount == null) {
                put(key, 1L);
            }
            else {
                put(key, inCount = inCount + 1);
            }

            LOGGER.info("increaseCachedDataCounts, theeeee key is : " + AticUtil.getcleanedMessage(key) + ", value is : " + inCount);
        }
    }
}
