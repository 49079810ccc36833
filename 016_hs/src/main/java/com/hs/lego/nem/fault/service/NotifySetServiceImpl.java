/*
 * Passes notify-path settings reads and saves straight to an injected DAO. Each call returns null,
 * or false for the save, when no DAO has been set.
 */
package com.hs.lego.nem.fault.service;

import com.hs.lego.nem.fault.dao.INotifySetDao;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;
import com.hs.lego.nem.fault.sdk.service.INotifySetService;

import java.util.List;

public class NotifySetServiceImpl implements INotifySetService
{
    /**
     * Set through the setter; while it is null every call short-circuits instead of throwing.
     */
    private INotifySetDao notifySetDao;

    public List<NotifyPathSet> getAllNotifyPathSet()
    {   
        if(null == notifySetDao)
        {
            return null;
        }
        
        return notifySetDao.getAllNotifyPathSet();
    }

    public NotifyPathSet getNotifyPathSet(long notifyMode)
    {
        if(null == notifySetDao)
        {
            return null;
        }
        
        return notifySetDao.getNotifyPathSet(notifyMode);
    }

    /**
     * Returns whatever the DAO reports for the whole list.
     */
    public boolean saveNotifyPathSet(List<NotifyPathSet> notifyPathSetList)
    {
        if(null == notifySetDao)
        {
            return false;
        }
        
        return notifySetDao.saveNotifyPathSet(notifyPathSetList);
    }

    public INotifySetDao getNotifySetDao()
    {
        return notifySetDao;
    }

    public void setNotifySetDao(INotifySetDao notifySetDao)
    {
        this.notifySetDao = notifySetDao;
    }

}
