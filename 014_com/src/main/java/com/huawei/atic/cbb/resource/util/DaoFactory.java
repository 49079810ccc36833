/*
 * Holds a single process-wide DaoFactory carrying one IResourceDao. getResourceDao returns null
 * until setResourceDao has been called on that instance.
 */
package com.huawei.atic.cbb.resource.util;

import com.huawei.atic.cbb.resource.dao.IResourceDao;

public final class DaoFactory
{
    private static DaoFactory sDaoFactory = null;
    
    private static final Object LOCK = new Object();
    
    private IResourceDao resourceDao;
    
    private DaoFactory()
    {
    }
    
    public static DaoFactory getInstance()
    {
        // Lazy creation happens under LOCK, so threads making the first calls at the same time all
        // get the same instance.
        synchronized (LOCK)
        {
            if (DaoFactory.sDaoFactory == null)
            {
                DaoFactory.sDaoFactory = new DaoFactory();
            }
            
            return DaoFactory.sDaoFactory;
        }
    }

    public IResourceDao getResourceDao()
    {
        return resourceDao;
    }

    public void setResourceDao(IResourceDao resourceDao)
    {
        this.resourceDao = resourceDao;
    }
    
}
