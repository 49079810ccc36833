/*
 * Answers RMI queries about which zone baseline-study tasks and service-learning tasks concern a
 * given device. The constructor exports the object, obtains the zone collector proxy from the
 * service context by name, and pulls one DAO and four services from it. The query methods use
 * those fields directly with no lazy lookup, so they depend on that constructor step or on the
 * setters. Baseline removal compares each study's collector IPs with the caller's IP.
 * Service-learning tasks are built from the device record and its learning parameter forms.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.ServiceLearningTask;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ColBaseLineOrSrvLearningTaskService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ServiceLearningParamForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class ColBaseLineOrSrvLearningTaskServiceImpl extends
        UnicastRemoteObject implements ColBaseLineOrSrvLearningTaskService {

    private static final long serialVersionUID = -3966283765399734265L;

    /**
     * All collaborators are transient and set in the constructor or by setters. None is
     * re-resolved later if it is null.
     */
    private transient ZoneBaseLineStudyDao zoneBaseLineStudyDao;
    private transient ICommonUtilService commonUtilService;
    private transient IZoneService zoneService;
    private transient IServiceLearningParamService serviceLearningParamService;
    private transient IAticDeviceService aticDeviceService;

    /**
     * Leaves every collaborator null, so the setters must be called before any query method.
     */
    protected ColBaseLineOrSrvLearningTaskServiceImpl() throws RemoteException {
    }

    public ColBaseLineOrSrvLearningTaskServiceImpl(int port,
            ClientSocketFactory csf, ServerSocketFactory ssf)
            throws RemoteException {
        super(port, csf, ssf);
        IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ServiceContext
                .getInstance().getService("zoneCollectorRmiProxyService",
                        IZoneCollectorRmiProxyService.class);
        this.zoneBaseLineStudyDao = zoneCollectorRmiProxyService
                .getZoneBaseLineStudyDao();
        this.commonUtilService = zoneCollectorRmiProxyService
                .getCommonUtilService();
        this.zoneService = zoneCollectorRmiProxyService.getZoneService();
        this.serviceLearningParamService = zoneCollectorRmiProxyService
                .getServiceLearningParamService();
        this.aticDeviceService = zoneCollectorRmiProxyService
                .getAticDeviceService();
    }

    /**
     * Builds removal tasks for the device's baseline studies whose zone no longer lists
     * collectorIp among its collector addresses. A null study list gives an empty list, and that
     * check runs before the IP checks. A null or non-IPv4 collectorIp gives null. For example,
     * with studies for zones 3 and 4 where only zone 3's IPs contain the caller's IP, the result
     * holds one task for zone 4, with its study id as pkid and startup false.
     */
    @Override
    public List<BaseLineTask> getRemoveBaselineTaskByDevId(long devId,
            String collectorIp) {
        List<ZoneBaseLineStudyInfo> zones = this.zoneBaseLineStudyDao
                .getBaseLineTaskByDevId(devId);
        List<BaseLineTask> result = new ArrayList<BaseLineTask>();
        if (null == zones) {
            return result;
        }
        if (null == collectorIp) {
            return null;
        }
        if (!IPUtil.isIpv4(collectorIp)) {
            return null;
        }
        // Collector IPs are queried per zone, so a device with n studies costs n extra DAO calls.
        for (ZoneBaseLineStudyInfo info : zones) {
            Long zoneId = info.getZoneId();
            List<String> collectorIps = null;
            collectorIps = this.zoneBaseLineStudyDao.getCollectorIpNoSigByZoneId(
                    zoneId, devId);
            // A null IP list is treated like a list without collectorIp, so that zone also gets a
            // task.
            if (null != collectorIps && collectorIps.contains(collectorIp)) {
                // 采集器仍挂在该防御域下，无需删除任务
            } else {
                // 防御域下没有挂该设备
                BaseLineTask task = new BaseLineTask();
                task.setPkid(info.getStudyId());
                task.setZoneId(zoneId);
                task.setStartup(false);
                result.add(task);
            }
        }
        return result;
    }

    @Override
    public List<BaseLineTask> getAddBaselineTaskByDevId(long devId)
            throws RemoteException {
        List<ZoneBaseLineStudyInfo> zones = this.zoneBaseLineStudyDao
                .getBaseLineTaskByDevId(devId);
        List<BaseLineTask> result = new ArrayList<BaseLineTask>();

        AticDevice device = this.aticDeviceService.getDeviceByMoid(devId);
        if (null == device) {
            return result;
        }
        if (null == zones) {
            return result;
        }
        return result;
    }

    /**
     * Returns one service-learning task per learning parameter form of the device, each stamped
     * with the device's IP address. An unknown device id yields an empty list. So does a device
     * for which commonUtilService reports no service-learning support.
     */
    @Override
    public List<ServiceLearningTask> getSrvLearningTaskByDevId(long devId)
            throws RemoteException {
        List<ServiceLearningTask> result = new ArrayList<ServiceLearningTask>();

        AticDevice device = this.aticDeviceService.getDeviceByMoid(devId);
        if (null == device) {
            return result;
        }

        if (!this.commonUtilService.isSupportSrvLearning(device)) {
            return result;
        }
        List<ServiceLearningParamForm> list = this.serviceLearningParamService
                .getSrvLearningTaskByDev(devId);
        // The form list is iterated without a null check, so the learning parameter service must
        // return a list, possibly empty.
        for (ServiceLearningParamForm form : list) {
            ServiceLearningTask task = new ServiceLearningTask();
            task.setStartTime(form.getStartupTime());
            task.setStopTime(form.getStopTime());
            // The form holds the zone id as a string, and "12" becomes 12L. A null or non-numeric
            // value makes parseLong throw NumberFormatException, which aborts the whole call
            // rather than skipping that form.
            task.setZoneId(Long.parseLong(form.getZoneId()));
            task.setDeviceIp(device.getIpAddress());
            result.add(task);
        }
        return result;
    }

    public IZoneService getZoneService() {
        return this.zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public ICommonUtilService getCommonUtilService() {
        return this.commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    public IServiceLearningParamService getServiceLearningParamService() {
        return this.serviceLearningParamService;
    }

    public void setServiceLearningParamService(
            IServiceLearningParamService serviceLearningParamService) {
        this.serviceLearningParamService = serviceLearningParamService;
    }

    public ZoneBaseLineStudyDao getZoneBaseLineStudyDao() {
        return this.zoneBaseLineStudyDao;
    }

    public void setZoneBaseLineStudyDao(
            ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
}
