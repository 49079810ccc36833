package com.huawei.atic.secne.sdk.service;

import com.huawei.atic.device.model.AticDeviceNfaRouter;

import java.util.List;
import java.util.Set;

/**
 * Service contract for the links between NFA devices and routers; the implementation passes each
 * call to the DAO with no checks of its own.
 */
public interface IAticDeviceNfaRouterService {
    /**
     * 更新或保存
     *
     * @param aticDeviceNfaRouter
     */
    public void saveOrUpdate(AticDeviceNfaRouter aticDeviceNfaRouter);

    /**
     * 根据nfaId删除相关信息
     *
     * @param nfaId
     */
    public void deleteByNfaId(Long nfaId);

    /**
     * 根据Id删除相关信息
     *
     * @param routerId
     */
    public void deleteByRouterId(Long routerId);

    /**
     * 保存列表
     *
     * @param entity
     */
    public void saveAll(Set<?> entity);

    /**
     * 根据nfaId查询关联的路由器列表
     *
     * @param nfaId
     * @return
     */
    public List<AticDeviceNfaRouter> findByNfaId(Long nfaId);

    /**
     * 根据routerId查询关联的nfa设备
     *
     * @param routerId
     * @return
     */
    public AticDeviceNfaRouter findByRouterId(Long routerId);

}
