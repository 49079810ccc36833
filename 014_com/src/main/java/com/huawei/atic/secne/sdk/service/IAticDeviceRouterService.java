package com.huawei.atic.secne.sdk.service;

import com.huawei.atic.device.model.AticDeviceRouter;

import java.util.List;

/**
 * Service contract for router records keyed by device moid; queryAll has an unfiltered form and
 * one that applies user privileges.
 */
public interface IAticDeviceRouterService {
	/**
	 * 更新或保存
	 * @param aticDeviceRouter
	 */
	public void saveOrUpdate (AticDeviceRouter aticDeviceRouter);
	
	/**
	 * 根据设备Id删除相关信息
	 * @param moid
	 */
	public void deleteByMoid(Long moid);
	
	/**
	 * 查询全部路由器
	 */
	public List<AticDeviceRouter> queryAll();
	
	
	/**
	 * 查询全部路由器,添加权限
	 * @param userId
	 * @param isAdmin
	 */
	public List<AticDeviceRouter> queryAll(long userId,boolean isAdmin);
	
	/**
	 * 根据设备Id列表查询路由器列表
	 * @param moIdList
	 */
	public List<AticDeviceRouter> queryListByMoId(List<Long> moIdList);
	
	/**
	 * 根据MoId查询路由器
	 * @param moID
	 */
	public AticDeviceRouter findByMoId(Long moID);
}
