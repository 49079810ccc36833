/*
 * Manages the links between security zones and devices: most methods fetch ZoneDeviceInfo rows
 * from ZoneDeviceDao and turn them into ZoneDeviceForm objects through VsmUtil.copyProperties, or
 * do the reverse before a write. notifyZoneUpdateState chains the other collaborators: each zone's
 * device list comes from the policy apply service, and each device is mapped to its collector. The
 * collector's address gives a remote ZoneStateService, and the state it reports is written to the
 * zone through ZonePolicyApplyDao. All collaborators arrive through setters and have to be set
 * before use, since none is checked for null.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.rmi.ZoneState;
import com.hs.atic.rmi.ZoneStateService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.parents.servcice.IZoneDeviceParentService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：安全设备服务实现类
 * 
 */
public class ZoneDeviceServiceImpl implements IZoneDeviceService, IZoneDeviceParentService {

    /**
     * Used only by notifyZoneUpdateState, to log each reported zone state and remote call
     * failures.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneDeviceDao zoneDeviceDao;

    /**
     * Source of each zone's device list in notifyZoneUpdateState, read from the
     * ZonePolicyApplyForm it returns for a zone id.
     */
    private IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Maps a device id to the id of its collector; a null result makes notifyZoneUpdateState skip
     * that device.
     */
    private ICollectorDeviceService collectorDeviceService;

    /**
     * Looked up by collector id to get the status and IP address of the collector.
     */
    private ICollectorService collectorService;

    /**
     * Hands out a ZoneStateService for a collector IP address; a null service makes
     * notifyZoneUpdateState skip the device.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;

    /**
     * Despite its name, it is a ZonePolicyApplyDao, and it is where notifyZoneUpdateState stores
     * each zone's abnormal state.
     */
    private ZonePolicyApplyDao userPolicyApplyDao;


    @Override
    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long id) {
        List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
        // No null check: the loop needs getByZoneId to return a list, empty when the zone has no
        // devices.
        List<ZoneDeviceInfo> infos = zoneDeviceDao.getByZoneId(id);
        for (ZoneDeviceInfo info : infos) {
            ZoneDeviceForm form = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(info, form);
            forms.add(form);
        }

        return forms;
    }

    /**
     * 根据安全域id获取zoneDeviceForm列表
     * 
     */
    @Override
    public List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long id, long userId, boolean isAdmin) {
        List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
        // Filtering by user id and admin flag is done in the DAO; this method only converts the
        // rows it returns.
        List<ZoneDeviceInfo> infos = zoneDeviceDao.getByZoneId(id, userId, isAdmin);
        for (ZoneDeviceInfo info : infos) {
            ZoneDeviceForm form = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(info, form);
            forms.add(form);
        }

        return forms;
    }



    /**
     * 根据安全域id获取除指定设备外的zoneDeviceForm列表
     * 
     */
    @Override
    public List<ZoneDeviceForm> queryByZoneIdExpDevId(Long zoneId, Long devId) {
        List<ZoneDeviceForm> forms = new ArrayList<ZoneDeviceForm>();
        List<ZoneDeviceInfo> infos = zoneDeviceDao.getByZoneId(zoneId);
        for (ZoneDeviceInfo info : infos) {
            // Compares with equals on the row's device id, so rows for devices 1, 2 and 3 with
            // devId 2 give forms for 1 and 3; a null devId keeps every row, and a row with a null
            // device id throws a NullPointerException.
            if (!info.getDeviceId().equals(devId)) {
                ZoneDeviceForm form = new ZoneDeviceForm();
                VsmUtil.getInstance().copyProperties(info, form);
                forms.add(form);
            }
        }

        return forms;
    }

    /**
     * CREATE
     * 
     */
    @Override
    public Long create(ZoneDeviceForm form) {
        Long pkid = null;
        if (null != form) {
            ZoneDeviceInfo info = new ZoneDeviceInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            // The key is read back from the info after save, so the result is whatever id the DAO
            // has set on that object, or null if it set none.
            zoneDeviceDao.save(info);
            pkid = info.getId();
        }
        return pkid;
    }

    /**
     * CREATE OR UPDATE
     * 
     */
    @Override
    public void createOrUpdate(ZoneDeviceForm form) {
        if (null != form) {
            ZoneDeviceInfo info = new ZoneDeviceInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            // The choice between insert and update is left to the DAO's saveOrUpdate.
            zoneDeviceDao.saveOrUpdate(info);
        }
    }

    public List<Long> findPkIdByZoneIdAndDeviceId(Long zoneId, List<Long> deviceIds) {
        // An empty id list returns null rather than an empty list, so callers must check for null;
        // a null list throws a NullPointerException here.
        if (!deviceIds.isEmpty()) {
            return zoneDeviceDao.findPkIdByZoneIdAndDeviceId(zoneId, deviceIds);
        }
        return null;
    }

    @Override
    public ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId) {
        // The DAO builds the form itself, so no conversion takes place here.
        return zoneDeviceDao.findZoneDeviceFormByZoneIdAndDeviceId(zoneId, deviceId);
    }


    @Override
    public void deleteByDeviceId(Long deviceId) {
        zoneDeviceDao.deleteByDeviceId(deviceId);
    }

    /**
     * DELETE
     */
    public void delete(Long zoneId) {
        // The argument is a zone id: every device link of that zone is removed, not one row by
        // primary key.
        zoneDeviceDao.deleteByZoneId(zoneId);
    }

    /**
     * DELETE
     * 
     */
    @Override
    public void delete(ZoneDeviceForm form) {

    }

    /**
     * 
     * 批量删除
     * 
     */
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
        return null;
    }

    /**
     * QUERY
     */
    @Override
    public ZoneDeviceForm query(Long id) {
        return null;
    }

    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        return null;
    }

    /**
     * SAVE
     * 
     */
    @Override
    public void save(ZoneDeviceForm form) {

    }

    /**
     * modify
     */
    @Override
    public void update(ZoneDeviceForm form) {
        if (null != form) {
            ZoneDeviceInfo info = new ZoneDeviceInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            // Reaches the same DAO as the other methods, through its getter.
            getZoneDeviceDao().update(info);
        }
    }

    @Override
    public List<Long> getZonesByDevId(Long devId) {
        return zoneDeviceDao.getByDevId(devId);
    }

    @Override
    public Long getDefaultZoneIdByDevId(Long deviceId) {
        return zoneDeviceDao.getDefaultZoneIdByDevId(deviceId);
    }

    public Long getDefaultZoneIdByDevIdToSecne(Long deviceId) {
        // Same DAO lookup as getDefaultZoneIdByDevId; both return the same value for a device id.
        return zoneDeviceDao.getDefaultZoneIdByDevId(deviceId);
    }

    /**
     * 获取指定安全域中的设备id列表
     * 
     */
    @Override
    public List<Long> getDeviceIdsByZoneId(Long zoneId) {
        return zoneDeviceDao.getDeviceIdsByZoneId(zoneId);
    }

    /**
     * 根据安全域id获取设备和安全域的关联列表.
     * 
     */
    @Override
    public List<ZoneDeviceForm> getByZoneId(Long zoneId) {
        List<ZoneDeviceInfo> zoneDeviceInfoTempList = zoneDeviceDao.getByZoneId(zoneId);
        List<ZoneDeviceForm> zoneDeviceFormReturnList = new ArrayList<ZoneDeviceForm>();
        // The emptiness check runs before the loop, so a null list from the DAO throws a
        // NullPointerException; otherwise rows are copied in index order.
        if (!zoneDeviceInfoTempList.isEmpty()) {
            int j = zoneDeviceInfoTempList.size();
            for (int i = 0; i < j; i++) {
                ZoneDeviceInfo zoneDeviceInfoTemp = zoneDeviceInfoTempList.get(i);
                ZoneDeviceForm zoneDeviceFormTemp = new ZoneDeviceForm();
                VsmUtil.getInstance().copyProperties(zoneDeviceInfoTemp, zoneDeviceFormTemp);
                zoneDeviceFormReturnList.add(zoneDeviceFormTemp);
            }
        }
        return zoneDeviceFormReturnList;
    }

    /**
     * 根据设备id获取设备和安全域的关联列表.
     * 
     */
    @Override
    public List<ZoneDeviceForm> getByDeviceId(Long deviceId) {
        List<ZoneDeviceInfo> zoneDeviceInfoTempList = zoneDeviceDao.getByDeviceId(deviceId);
        List<ZoneDeviceForm> zoneDeviceFormReturnList = new ArrayList<ZoneDeviceForm>();
        // As in getByZoneId, the DAO must return a list; an empty one yields an empty result.
        if (!zoneDeviceInfoTempList.isEmpty()) {
            int j = zoneDeviceInfoTempList.size();
            for (int i = 0; i < j; i++) {
                ZoneDeviceInfo zoneDeviceInfoTemp = zoneDeviceInfoTempList.get(i);
                ZoneDeviceForm zoneDeviceFormTemp = new ZoneDeviceForm();
                VsmUtil.getInstance().copyProperties(zoneDeviceInfoTemp, zoneDeviceFormTemp);
                zoneDeviceFormReturnList.add(zoneDeviceFormTemp);
            }
        }
        return zoneDeviceFormReturnList;
    }


    /**
     * 编辑设备安全域
     * 
     */
    public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
        // Passes the zone id with the previous and the new device id; the DAO decides which links
        // are changed.
        zoneDeviceDao.updateDeviceIdByZoneId(zoneId, lastTimeDeviceId, deviceId);
    }

    /**
     * 依据安全域id和设备id删除设备安全域关联关系
     * 
     * @param deviceId 设备id
     * @param zoneId 安全域id
     */
    public void deleteByDeviceIdAndZoneId(long deviceId, long zoneId) {
        zoneDeviceDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
    }


    /**
     * 根据设备ID和安全域id获取设备和安全域的关联关系
     * 
     * @param zoneId 安全域id
     * @param deviceId 设备id
     * @return 返回设备和安全域的关联
     */
    @Override
    public ZoneDeviceForm getByZoneIdAndDeviceid(Long zoneId, Long deviceId) {
        List<ZoneDeviceInfo> zoneDeviceInfoList = zoneDeviceDao.getByZoneIdAndDevId(zoneId, deviceId);
        // Only the first matching row is converted; null is returned when there is none, and a
        // null list from the DAO throws.
        if (!zoneDeviceInfoList.isEmpty()) {
            ZoneDeviceForm zoneDeviceForm = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(zoneDeviceInfoList.get(0), zoneDeviceForm);
            return zoneDeviceForm;
        }
        return null;
    }

    /**
     * 实时同步配置状态变化
     * 
     */

    public void notifyZoneUpdateState(List<Long> zoneIdList) {
        ZonePolicyApplyForm zonePolicyApplyForm = null;
        List<ZoneDeviceForm> deviceIdList = null;
        // A null or empty zone list returns at once, before any remote call.
        if (null == zoneIdList || zoneIdList.isEmpty()) {
            return;
        }
        for (Long zoneId : zoneIdList) {
            zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(zoneId);
            deviceIdList = null;
            // A zone with no apply form, or a form with no device list, is skipped without any
            // state write.
            if (zonePolicyApplyForm != null) {
                deviceIdList = zonePolicyApplyForm.getZoneDeviceForms();
            }
            if (null == deviceIdList) {
                continue;
            }
            // Reset for each zone, so an alert in one zone cannot stop NORMAL from being written
            // for the next. Within a zone, devices reporting 3 then 0 leave ATTACKED stored, while
            // 0 then 3 store NORMAL then ATTACKED.
            boolean zoneAbnormal = false;
            for (ZoneDeviceForm device : deviceIdList) {
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getDeviceId());
                if (null == collectorId) {
                    continue;
                }

                String collectorIp = null;
                CollectorInfo info = collectorService.getCollectorInfo(collectorId.longValue());
                if (info != null) {
                    // Only a collector whose status is 1 gives an address; any other status, or no
                    // collector info, skips the device.
                    if (info.getStatus() == 1) {
                        collectorIp = info.getIpAddress();
                    }
                }
                if (null == collectorIp) {
                    continue;
                }

                ZoneStateService zoneStateService = collectorRMIProxy.getZoneStateService(collectorIp);
                if (null != zoneStateService) {
                    ZoneState state = new ZoneState();
                    state.setZoneId(zoneId);
                    // The remote query is keyed by zone id and the device's IP address, not its
                    // device id.
                    state.setDeviceIp(device.getDeviceIp());
                    try {
                        int zoneState = zoneStateService.getZoneState(state);
                        logger.info("zoneState is " + zoneState);
                        // State 2 is stored as ALERTED and state 3 as ATTACKED. Any other value
                        // is stored as NORMAL unless an earlier device of the zone reported 2 or
                        // 3, so with several devices the last device with state 2 or 3 decides.
                        String abnormalState = "NORMAL";
                        if (zoneState == 2) {
                            abnormalState = "ALERTED";
                            userPolicyApplyDao.updateAbnormalState(zoneId,abnormalState);
                            zoneAbnormal = true;
                        } else if (zoneState == 3) {
                            abnormalState = "ATTACKED";
                            userPolicyApplyDao.updateAbnormalState(zoneId,abnormalState);
                            zoneAbnormal = true;
                        } else if (!zoneAbnormal) {
                            userPolicyApplyDao.updateAbnormalState(zoneId,abnormalState);
                        }
                    } catch (RemoteException e) {
                        logger.error("getZoneState is error. " + e.getMessage());
                        // A remote failure ends the whole run: states already written for earlier
                        // devices and zones remain, and later ones are not queried.
                        throw new LegoCheckedException(101L, e);
                    }
                }
            }
        }
    }

    /**
     * 获取所有关联安全域的设备信息.
     * 
     */
    public List<ZoneDeviceForm> queryAllDeviceAssociatedZone() {
        List<ZoneDeviceInfo> zoneDeviceInfoTempList = zoneDeviceDao.queryAllDeviceAssociatedZone();
        List<ZoneDeviceForm> zoneDeviceFormReturnList = new ArrayList<ZoneDeviceForm>();
        // As in getByZoneId, the DAO must return a list; each row becomes one form, in the same
        // order.
        if (!zoneDeviceInfoTempList.isEmpty()) {
            int j = zoneDeviceInfoTempList.size();
            for (int i = 0; i < j; i++) {
                ZoneDeviceInfo zoneDeviceInfoTemp = zoneDeviceInfoTempList.get(i);
                ZoneDeviceForm zoneDeviceFormTemp = new ZoneDeviceForm();
                VsmUtil.getInstance().copyProperties(zoneDeviceInfoTemp, zoneDeviceFormTemp);
                zoneDeviceFormReturnList.add(zoneDeviceFormTemp);
            }
        }
        return zoneDeviceFormReturnList;
    }

    /**
     * @return 返回 zoneDeviceDao。
     */
    public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }


    /**
     * @param zoneDeviceDao 设置 zoneDeviceDao。
     */
    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }


    /**
     * @return 返回 zonePolicyApplyService。
     */
    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }


    /**
     * @param zonePolicyApplyService 设置 zonePolicyApplyService。
     */
    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }


    /**
     * @return 返回 collectorDeviceService。
     */
    public ICollectorDeviceService getCollectorDeviceService() {
        return collectorDeviceService;
    }


    /**
     * @param collectorDeviceService 设置 collectorDeviceService。
     */
    public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService) {
        this.collectorDeviceService = collectorDeviceService;
    }


    /**
     * @return 返回 collectorService。
     */
    public ICollectorService getCollectorService() {
        return collectorService;
    }


    /**
     * @param collectorService 设置 collectorService。
     */
    public void setCollectorService(ICollectorService collectorService) {
        this.collectorService = collectorService;
    }


    /**
     * @return 返回 collectorRMIProxy。
     */
    public ZoneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }


    /**
     * @param collectorRMIProxy 设置 collectorRMIProxy。
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    public ZonePolicyApplyDao getUserPolicyApplyDao() {
        return userPolicyApplyDao;
    }

    public void setUserPolicyApplyDao(ZonePolicyApplyDao userPolicyApplyDao) {
        this.userPolicyApplyDao = userPolicyApplyDao;
    }

}
