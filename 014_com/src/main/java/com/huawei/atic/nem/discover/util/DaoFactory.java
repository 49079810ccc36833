package com.huawei.atic.nem.discover.util;

import com.huawei.atic.cbb.resource.dao.IResourceDao;

/**
 * Lazily created singleton that holds the resource DAO; the DAO is null until setResourceDao is
 * called.
 */
public final class DaoFactory {
    private static final Object LOCK = new Object();

    private static DaoFactory sDaoFactory;

    private IResourceDao resourceDao;

    private DaoFactory() {
        // do nothing
    }

    /**
     * Get a Single instance of {@link DaoFactory}
     *
     * @return the instance
     */
    public static DaoFactory getInstance() {
        // Creation and read both happen under LOCK, so concurrent first calls always get the same
        // instance.
        synchronized (LOCK) {
            if (sDaoFactory == null) {
                sDaoFactory = new DaoFactory();
            }
            return sDaoFactory;
        }
    }

    /**
     * Get an instance of {@link IResourceDao}
     *
     * @return the {@link IResourceDao} instance
     */
    public IResourceDao getResourceDao() {
        // Returns null if no DAO has been set yet.
        return resourceDao;
    }

    /**
     * Set a {@link IResourceDao}
     *
     * @param resourceDao {@link IResourceDao}
     */
    public void setResourceDao(final IResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }

}
