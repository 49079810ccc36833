/*
 * Implements IDeviceTypeMgr by passing each call straight to a DeviceTypeInfoDao, which is either
 * built from a Hibernate SessionFactory or injected through setDeviceTypeInfoDao. start loads
 * device type data into a cache with InitDeviceTypeData over the same DAO, so the DAO must be in
 * place first. Several interface methods map to DAO methods with different names.
 */
package com.hs.lego.cbb.resource.service;

import com.hs.lego.cbb.resource.dao.DeviceTypeInfoDao;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.cbb.resource.sdk.model.MainDeviceTypeState;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr;
import com.hs.lego.cbb.resource.util.InitDeviceTypeData;
import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.SessionFactory;

public class DeviceTypeMgr implements IDeviceTypeMgr {
    /**
     * Null after the no-argument constructor until the setter runs; every method dereferences it.
     */
    private DeviceTypeInfoDao deviceTypeInfoDao;

    public DeviceTypeMgr() {
    }

    /**
     * Creates its own DAO from the factory, so no setter call is needed.
     */
    public DeviceTypeMgr(SessionFactory factory) {
        deviceTypeInfoDao = new DeviceTypeInfoDao(factory);
    }

    /* (non-Javadoc)
     * @see com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr#getDeviceListByMainTypeName(java.lang.String)
     */
    @Override
    public List<TopoObject> getDeviceListByMainTypeName(String mainTypeName) {
        return deviceTypeInfoDao.getDevLisetByMainType(mainTypeName);
    }

    /* (non-Javadoc)
     * @see com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr#getMainDeviceTypeList()
     */
    @Override
    public List<MainDeviceTypeState> getMainDeviceTypeList() {
        // Goes to the DAO's getDeviceStateInfo, which is not the interface method of that name.
        return deviceTypeInfoDao.getDeviceStateInfo();
    }

    @Override
    public List<TopoObject> getAllDevice() {
        return deviceTypeInfoDao.getAllDevice();
    }

    /* (non-Javadoc)
     * @see com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr#getDevSubTypesByMainType(java.lang.String)
     */
    @Override
    public List<String> getDevSubTypesByMainType(String devMainType) {
        return deviceTypeInfoDao.getDevSubTypesByMainType(devMainType);
    }

    /* (non-Javadoc)
     * @see com.hs.lego.cbb.resource.sdk.service.IDeviceTypeMgr#registerDeviceType(com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation)
     */
    @Override
    public Boolean registerDeviceType(DeviceTypeRelation deviceTypeDef) {
        return deviceTypeInfoDao.registerDeviceType(deviceTypeDef);
    }

    @Override
    public RootDataElement getDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild) {
        return deviceTypeInfoDao.getDeviceTypeTree(userId, hiddenTypeWithoutChild);
    }

    @Override
    public RootDataElement getOnlineDeviceTypeTree(Long userId, Boolean hiddenTypeWithoutChild) {
        return deviceTypeInfoDao.getOnlineDeviceTypeTree(userId, hiddenTypeWithoutChild);
    }

    @Override
    public RootDataElement getDeviceTypeTreeWithoutDev(Long userId, Boolean hiddenTypeWithoutChild) {
        return deviceTypeInfoDao.getDeviceTypeTreeWithoutDev(userId, hiddenTypeWithoutChild);
    }

    @Override
    public RootDataElement getDeviceTypeTreeWithoutDev(Boolean hiddenTypeWithoutChild) {
        return deviceTypeInfoDao.getDeviceTypeTreeWithoutDev(hiddenTypeWithoutChild);
    }

    @Override
    public Map<String, Set<String>> getDeviceTypes() {
        // Backed by the DAO's getDeviceTypeList.
        return deviceTypeInfoDao.getDeviceTypeList();
    }

    @Override
    public Map<String, Map<String, Long>> getDeviceStateInfo(Long userId) {
        // Both getDeviceStateInfo overloads use the DAO's getDeviceTypeState overloads, passing
        // userId through unchanged, null included.
        return deviceTypeInfoDao.getDeviceTypeState(userId);
    }

    @Override
    public Map<String, Long> getDeviceStateInfo(String mainDevType, Long userId) {
        return deviceTypeInfoDao.getDeviceTypeState(mainDevType, userId);
    }

    /**
     * Each call creates a new InitDeviceTypeData, gives it this DAO as its data source and runs
     * initDevieMap; call it only after the DAO is set.
     */
    public void start() {
        //将设备信息刷入缓存
        InitDeviceTypeData devTypeInit = new InitDeviceTypeData();
        devTypeInit.setCommonDao(deviceTypeInfoDao);
        devTypeInit.initDevieMap();
    }

    public DeviceTypeInfoDao getDeviceTypeInfoDao() {
        return deviceTypeInfoDao;
    }

    /**
     * Replacing the DAO redirects every later call, but data already loaded by start is not
     * reloaded here.
     */
    public void setDeviceTypeInfoDao(DeviceTypeInfoDao deviceTypeInfoDao) {
        this.deviceTypeInfoDao = deviceTypeInfoDao;
    }
}
