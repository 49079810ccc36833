/*
 * Serves zone device deploy status records by passing every read and write to
 * ZoneDeviceDeployStatusDao. It converts between the DAO's ZoneDeviceDeployStatusInfo rows and
 * ZoneDeviceDeployStatusForm objects with VsmUtil.copyProperties, in both directions. Query
 * methods build fresh form lists from the rows the DAO returns, while create, save and update turn
 * a form into a new info before handing it down. Both collaborators are injected through setters
 * and must be set before any call. The cluster service is read only when a zone's device ids are
 * gathered and folded into their cluster ids.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IClusterService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：[ZoneDeviceDeployStatusServiceImpl]
 * 
 */
public class ZoneDeviceDeployStatusServiceImpl implements IZoneDeviceDeployStatusService {

    /**
     * Persistence for every method of this service; no method checks it for null, so it has to be
     * set through its setter before the first call.
     */
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    /**
     * Consulted only by getDevByZone4Secutity, to replace a device id with the id of the cluster
     * that device belongs to.
     */
    private IClusterService clusterService;

    /**
     * @return 返回 zoneDeviceDeployStatusDao。
     */
    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    /**
     * @param zoneDeviceDeployStatusDao 设置 zoneDeviceDeployStatusDao。
     */
    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    /**
     * @return 返回 clusterService。
     */
    public IClusterService getClusterService() {
        return clusterService;
    }

    /**
     * @param clusterService 设置 clusterService。
     */
    public void setClusterService(IClusterService clusterService) {
        this.clusterService = clusterService;
    }

    /**
     * 
     * 根据安全域id查询对应的设备部署结果
     * 
     */
    @Override
    public List<ZoneDeviceDeployStatusForm> queryByZoneId(Long zoneId) {
        // The list is created up front, so the caller gets an empty list, never null, when the DAO
        // returns null or no rows.
        List<ZoneDeviceDeployStatusForm> formList = new ArrayList<ZoneDeviceDeployStatusForm>();
        List<ZoneDeviceDeployStatusInfo> infoList = zoneDeviceDeployStatusDao.queryByZoneId(zoneId);
        if (null != infoList) {
            for (ZoneDeviceDeployStatusInfo info : infoList) {
                ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
                VsmUtil.getInstance().copyProperties(info, form);
                formList.add(form);
            }
        }
        return formList;
    }

    /**
     * 
     * 根据安全域id查询对应安全域的 所有设备部署结果
     * 
     */
    @Override
    public List<ZoneDeviceDeployStatusForm> queryAllByZoneId(Long zoneId) {
        List<ZoneDeviceDeployStatusForm> formList = new ArrayList<ZoneDeviceDeployStatusForm>();
        // Reads through queryByZoneId2 rather than queryByZoneId; with no null check here, the
        // loop needs the DAO to return a list, empty for a zone with no rows.
        List<ZoneDeviceDeployStatusInfo> infoList = zoneDeviceDeployStatusDao.queryByZoneId2(zoneId);
        for (ZoneDeviceDeployStatusInfo info : infoList) {
            ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
            VsmUtil.getInstance().copyProperties(info, form);
            formList.add(form);
        }
        return formList;
    }

    /**
     * CREATE
     * 
     */
    @Override
    public Long create(ZoneDeviceDeployStatusForm form) {
        // Stays null when the form is null, so no row is written and the caller gets null back.
        Long pkid = null;
        if (null != form) {
            ZoneDeviceDeployStatusInfo info = new ZoneDeviceDeployStatusInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            // The DAO's create result is cast to Long, so the key it returns must be a Long or a
            // ClassCastException is thrown.
            pkid = (Long) zoneDeviceDeployStatusDao.create(info);
        }
        return pkid;
    }


    /**
     * CREATE OR UPDATE
     * 
     */
    @Override
    public void createOrUpdate(ZoneDeviceDeployStatusForm form) {
        // Delegates to save, which inserts a form without an id and updates the stored row of a
        // form with one.
        save(form);
    }

    /**
     * DELETE
     * 
     */
    @Override
    public void delete(Long id) {
        zoneDeviceDeployStatusDao.delete(id);
    }

    /**
     * DELETE
     * 
     */
    @Override
    public void delete(ZoneDeviceDeployStatusForm form) {
        if (null != form) {
            // Only the id of the form is used; the row is removed through delete(Long).
            delete(form.getId());
        }
    }

    /**
     * 
     * 批量删除
     * 
     */
    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
        return null;
    }

    /**
     * QUERY
     * 
     */
    @Override
    public ZoneDeviceDeployStatusForm query(Long id) {
        // A new form object is returned in every case, never null; its values come from the info
        // the DAO finds for the id.
        ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
        ZoneDeviceDeployStatusInfo info = zoneDeviceDeployStatusDao.query(id);
        VsmUtil.getInstance().copyProperties(info, form);
        return form;
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        return null;
    }

    /**
     * SAVE
     * 
     */
    @Override
    public void save(ZoneDeviceDeployStatusForm form) {
        // Null forms are skipped. A form without an id becomes a new row, and one with an id
        // changes the stored record; update and createOrUpdate both come through here.
        if (null != form) {
            ZoneDeviceDeployStatusInfo info = new ZoneDeviceDeployStatusInfo();
            VsmUtil.getInstance().copyProperties(form, info);
            zoneDeviceDeployStatusDao.save(info);
        }
    }

    @Override
    public void update(ZoneDeviceDeployStatusForm form) {
        // Goes through save, which changes the stored row of the form's id.
        save(form);
    }

    /**
     * 依据安全域id删除设备部署结果
     * 
     * @param zoneId
     */
    @Override
    public void deleteByZoneId(long zoneId) {
        zoneDeviceDeployStatusDao.deleteByZoneId(zoneId);
    }

    /**
     * 依据设备id删除设备部署结果
     * 
     * @param deviceId
     */
    @Override
    public void deleteByDeviceId(long deviceId) {
        zoneDeviceDeployStatusDao.deleteByDeviceId(deviceId);
    }

    /**
     * 编辑设备安全域
     * 
     * @param zoneId
     */
    @Override
    public void updateDeviceIdByZoneId(Long zoneId, Long lastTimeDeviceId, Long deviceId) {
        zoneDeviceDeployStatusDao.updateDeviceIdByZoneId(zoneId, lastTimeDeviceId, deviceId);
    }

    /**
     * 依据安全域id和设备id删除设备部署结果
     * 
     * @param deviceId 设备id
     * @param zoneId 安全域id
     */
    @Override
    public void deleteByDeviceIdAndZoneId(long deviceId, long zoneId) {
        zoneDeviceDeployStatusDao.deleteByDeviceIdAndZoneId(deviceId, zoneId);
    }


    /**
     * 根据设备ID和安全域id获取设备部署结果
     * 
     */
    @Override
    public ZoneDeviceDeployStatusForm getByZoneIdAndDeviceId(Long zoneId, Long deviceId) {

        // Several rows can match the pair; only the first in the DAO's order is copied, so rows
        // [r1, r2] give a form built from r1, and null is returned when the list is null or empty.
        List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfoList = zoneDeviceDeployStatusDao.getByZoneIdAndDeviceId(
            zoneId, deviceId);
        if ((null != zoneDeviceDeployStatusInfoList) && !zoneDeviceDeployStatusInfoList.isEmpty()) {
            ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = new ZoneDeviceDeployStatusForm();
            VsmUtil.getInstance().copyProperties(zoneDeviceDeployStatusInfoList.get(0), zoneDeviceDeployStatusForm);
            return zoneDeviceDeployStatusForm;
        }
        else {
            return null;
        }
    }

    @Override
    public List<Long> getDevByZone4Secutity(Long zoneId, Boolean isAdmin, Long userId) {
        // Collects distinct ids in first-seen order, where a device that is a cluster member is
        // replaced by its cluster id.
        List<Long> result = new ArrayList<Long>();
        List<ZoneDeviceDeployStatusInfo> list = zoneDeviceDeployStatusDao.queryByZoneId4Secutity(zoneId, isAdmin, userId);
        if (list != null) {
            for (ZoneDeviceDeployStatusInfo info : list) {
                Long deviceId = info.getDeviceId();
                // If the device is a member but getClusterByNfaId finds no cluster, the plain
                // device id is kept.
                if (clusterService.isBelongCluster(deviceId)) {
                    AticDeviceNfaCluster tempcluster = clusterService.getClusterByNfaId(deviceId);
                    if (null != tempcluster) {
                        deviceId = tempcluster.getClusterId();
                    }
                }
                // The contains check keeps one entry per id: devices 5 and 6 in cluster 9 plus
                // standalone device 7 give [9, 7]. Each check scans the list, so cost grows with
                // the square of the row count.
                if (!result.contains(deviceId)) {
                    result.add(deviceId);
                }
            }
        }
        return result;

    }

    @Override
    public void deleteByDeployType(Long zoneId, int deployType) {
        // Delegates to the DAO's deleteNfaDeployType with the zone id and deploy type unchanged.
        zoneDeviceDeployStatusDao.deleteNfaDeployType(zoneId, deployType);
    }

    /**
     * 获取所有的部署结果
     * 
     */
    @Override
    public List<ZoneDeviceDeployStatusForm> getAllStatus() {
        List<ZoneDeviceDeployStatusInfo> all = zoneDeviceDeployStatusDao.getAll();
        List<ZoneDeviceDeployStatusForm> allStatus = new ArrayList<ZoneDeviceDeployStatusForm>();
        // Null and empty DAO results both yield a fresh empty list, never null.
        if ((null == all) || all.isEmpty()) {
            return allStatus;
        }
        for (ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : all) {
            ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
            VsmUtil.getInstance().copyProperties(zoneDeviceDeployStatusInfo, form);
            allStatus.add(form);
        }
        return allStatus;
    }

    @Override
    public List<ZoneDeviceDeployStatusInfo> queryPolicyDeployResult(Long zoneId) {
        // Unlike the other queries, the DAO rows are returned as they are, without conversion to
        // forms, and a null from the DAO reaches the caller.
        List<ZoneDeviceDeployStatusInfo> infoList = zoneDeviceDeployStatusDao.queryPolicyResultByZoneId(zoneId);
        return infoList;
    }

}
