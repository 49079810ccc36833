/*
 * Remote interface that returns business records keyed by BizInfoEntity; map lookups rely on that
 * class's equals and hashCode.
 */
package com.hs.atic.rmi;

import com.hs.atic.collector.entity.BizInfoEntity;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface BizInfoService extends Remote {
    /**
     * 描述: 获取所有业务信息
     *
     * @return
     * @throws RemoteException
     */
     Map<BizInfoEntity,Long> getAllBizInfo() throws RemoteException;
}
