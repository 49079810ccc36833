/*
 * Declares read and save operations for notify path settings, each keyed by a numeric notify mode.
 */
package com.hs.lego.nem.fault.dao;

import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;

import java.util.List;

/**
 * 通知策略DAO接口
 */
public interface INotifySetDao {

    
    /**
     * 获取所有通知策略
     * @return notifyPathSet
     */
    List<NotifyPathSet> getAllNotifyPathSet();
    
    /**
     * 获取通知策略
     * @return notifyPathSet
     */
    NotifyPathSet getNotifyPathSet(long mode);
    
    boolean saveNotifyPathSet(List<NotifyPathSet> notifyPathSetList);
}
