package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.DynamicBaseLineData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 *
 * 通知动态基线更新情况
 * 
 */
public interface NotifyDynamicBaseLineService extends Remote
{
    /**
     * 每次更新基线后通知建
     * @param baseLineDataList
     */
    public abstract void notifyBaseLineData(List<DynamicBaseLineData> baseLineDataList) throws RemoteException;

}
