/*
 * Spring factory bean that hands out a string-keyed cache backed by a newly created
 * LocalCacheImpl.
 */
package com.hs.lego.core.base.cache;

import com.hs.lego.core.base.cache.local.LocalCacheImpl;
import com.hs.lego.core.sdk.base.ICacheService;

import org.springframework.beans.factory.FactoryBean;

/**
 * This is the cache factory for default implementation.
 */
public class CacheFactory implements FactoryBean {
    /**
     * {@inheritDoc}
     */
    public Class<?> getObjectType() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public boolean isSingleton() {
        // Returning true tells Spring to call getObject once and share that one cache instance.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public ICacheService<String, Object> getObject() {
        ICacheService<String, Object> cache = new LocalCacheImpl();
        return cache;
    }
}
