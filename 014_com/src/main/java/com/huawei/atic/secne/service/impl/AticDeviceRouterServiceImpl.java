/*
 * Stores and reads router device records by forwarding each call unchanged to the injected
 * AticDeviceRouterDao, so nulls, empty id lists and absent rows follow the dao's behaviour. The
 * dao must be supplied with setAticDeviceRouterDao before use; until then every method throws a
 * NullPointerException.
 */
package com.huawei.atic.secne.service.impl;

import com.huawei.atic.device.model.AticDeviceRouter;
import com.huawei.atic.secne.resource.dao.AticDeviceRouterDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceRouterService;

import java.util.List;

public class AticDeviceRouterServiceImpl implements IAticDeviceRouterService {
	
	private AticDeviceRouterDao aticDeviceRouterDao;
	
	@Override
	public void deleteByMoid(Long deviceId) {
		
		// The interface names this parameter moid; it is the same device id, passed straight to
		// the dao.
		aticDeviceRouterDao.deleteByMoid(deviceId);
		
	}

	/**
	 * 查询所有路由器
	 * @return
	 */
	@Override
	public List<AticDeviceRouter> queryAll(){
		
		return aticDeviceRouterDao.queryAll();
		
	}
	
	/**
	 * 查询所有路由器,添加权限
	 * @return
	 */
	@Override
	public List<AticDeviceRouter> queryAll(long userId,boolean isAdmin){
		
		// Filtering by userId and isAdmin happens entirely in the dao; the no-argument queryAll
		// passes neither.
		return aticDeviceRouterDao.queryAll(userId, isAdmin);
		
	}
	
	/**
	 * 更新或保存
	 * @param aticDeviceRouter
	 */	
	@Override
	public void saveOrUpdate(AticDeviceRouter aticDeviceRouter) {
		
		aticDeviceRouterDao.saveOrUpdate(aticDeviceRouter);
		
	}

	/**
	 * 根据设备列表查询设备
	 */
	@Override
	public List<AticDeviceRouter> queryListByMoId(List<Long> moIdList) {
		
		return aticDeviceRouterDao.queryListByMoId(moIdList);
		
	}

	/**
	 * 查询设备
	 */
	@Override
	public AticDeviceRouter findByMoId(Long moID) {
		
		return aticDeviceRouterDao.findByMoId(moID);
	}

	public AticDeviceRouterDao getAticDeviceRouterDao() {
		return aticDeviceRouterDao;
	}

	public void setAticDeviceRouterDao(AticDeviceRouterDao aticDeviceRouterDao) {
		this.aticDeviceRouterDao = aticDeviceRouterDao;
	}

	
	
	
}
