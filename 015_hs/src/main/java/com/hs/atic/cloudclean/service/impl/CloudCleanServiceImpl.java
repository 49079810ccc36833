/*
 * Manages cloud-clean tasks and protected IP segments. Entities are stored through DAOs and copied
 * to and from forms with AticUtil.copyProperties. In autoCreateCloudClean, a collector reached
 * over RMI reports a device's top-N flow addresses. Each address not covered by an existing task
 * becomes a /32 or /24 task tied to a containing protected segment. In "auto" mode, static routes
 * are then pushed to the reinjection and linked devices before CloudCleanUtil enables the remote
 * task. Route pushes and removals run through CmdUtil with up to three attempts and an alarm on
 * final failure. The KIO and LoopBack300 switches are instance fields that initKIOSwitch
 * refreshes, and deleteGroupDeviceDivert reads whatever value the last refresh left.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.cloudclean.dao.CloudCleanConfigDao;
import com.hs.atic.cloudclean.dao.CloudCleanConfigDevFlowDao;
import com.hs.atic.cloudclean.dao.CloudCleanDao;
import com.hs.atic.cloudclean.dao.CloudCleanProtectIpDao;
import com.hs.atic.cloudclean.dao.CloudCleanProtectIpDeviceDao;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.form.DeviceIpTopN;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.cloudclean.model.CloudCleanProtectIp;
import com.hs.atic.cloudclean.model.CloudCleanProtectIpDevice;
import com.hs.atic.cloudclean.rmi.CollectorRMIProxy;
import com.hs.atic.cloudclean.util.CloudCleanAlarmHandler;
import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.atic.cloudclean.util.CloudCleanTimeThread;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.atic.rmi.TopNIPFlowInfo;
import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.diversion.third.util.DivertTacticsCmdMessageManager;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Besides injected collaborators, the instance carries mutable state: the three switch fields and
 * adeviceIpTopNList. Each autoCreateCloudClean call overwrites them, so calls on one instance see
 * each other's values.
 */
public class CloudCleanServiceImpl implements ICloudCleanService
{
    /**
     * Result values stored in operation-log entries; every writeSysLog call passes one of these
     * two.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 0;
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    /**
     * Stays false until initKIOSwitch runs. deleteGroupDeviceDivert does nothing while it is
     * false.
     */
    private boolean isOpenKIO = false;
    /**
     * Read right after initKIOSwitch inside autoCreateCloudClean. It decides whether LoopBack300
     * routes are pushed and whether the delayed timer is scheduled.
     */
    private boolean isOpenLoopBack300 = false;
    /**
     * Delay in seconds for the CloudCleanTimeThread scheduled after a successful auto-enable. A
     * value of zero or less disables the timer even when LoopBack300 is on.
     */
    private int loopBack300DelayTime = 0;
    
    private CloudCleanDao cloudCleanDao;
    private CloudCleanProtectIpDao cloudCleanProtectIpDao;
    private CloudCleanProtectIpDeviceDao cloudCleanProtectIpDeviceDao;
    private CollectorRMIProxy cloudCollectorRMIProxy;
    private CloudCleanConfigDao configDao;
    private CloudCleanThreadDeal cloudCleanThreadDeal;
    private DivertTacticsDao divertTacticsDao;
    private ICollectorService collectorService;
    private ICollectorDeviceService collectorDevSer;
    private CloudCleanConfigDevFlowDao cloudCleanConfigDevDao;
    private CloudCleanAlarmHandler cloudCleanAlarmHandler;
    private IDataProtectService dataProtectService;
    private IDefendGroupService defendGroupService;
    private IDivertTacticsService divertTacticsService;
    private IAticDeviceService aticDeviceService;
    /**
     * Holds the latest top-N list fetched by autoCreateCloudClean. It is reassigned on every retry
     * and read only inside that method.
     */
    private List<DeviceIpTopN> adeviceIpTopNList;
    private IDateTableFileService dateTableFileService;
    
    
    @Override
    public void saveCloudClean(CloudCleanForm cloudCleanForm)
    {
        if (null == cloudCleanForm)
        {
            logger.error("can't save null cloud clean");
            return;
        }
        logger.info("save cloudClean : " + cloudCleanForm.getServiceProvider() + " " + cloudCleanForm.getIpMask());
        CloudClean cloudClean = AticUtil.copyProperties(cloudCleanForm, new CloudClean());
        cloudCleanDao.saveOrUpdate(cloudClean);
    }
    
    @Override
    public Long saveProtectIp(CloudCleanProtectIpForm cloudCleanProtectIpForm)
    {
        if (null == cloudCleanProtectIpForm)
        {
            logger.error("can't save null protectip");
            return 0L;
        }
        logger.error(" save protectip");
        CloudCleanProtectIp cloudCleanProtectIp = AticUtil.copyProperties(cloudCleanProtectIpForm,
            new CloudCleanProtectIp());
        cloudCleanProtectIpDao.save(cloudCleanProtectIp);
        return cloudCleanProtectIp.getId();
    }
    
    @Override
    public void saveProtectIpDevice(List<CloudCleanProtectIpDeviceForm> protectIpDeviceFormList)
    {
        if (null == protectIpDeviceFormList || protectIpDeviceFormList.isEmpty())
        {
            return;
        }
        Set<CloudCleanProtectIpDevice> protectIpDevices = new HashSet<>();
        for (CloudCleanProtectIpDeviceForm protectIpDeviceForm : protectIpDeviceFormList)
        {
            CloudCleanProtectIpDevice protectIpDevice = new CloudCleanProtectIpDevice();
            AticUtil.copyProperties(protectIpDeviceForm, protectIpDevice);
            protectIpDevices.add(protectIpDevice);
        }
        cloudCleanProtectIpDeviceDao.saveAll(protectIpDevices);
    }
    
    @Override
    public void batchDeteleProtectIpForm(List<CloudCleanProtectIpForm> listIpForms)
    {
        if (null == listIpForms)
        {
            logger.error("can't delete null protectip list");
            return;
        }
        
        List<CloudCleanProtectIp> ipList = new ArrayList<>();
        List<CloudCleanProtectIpDevice> protectIpDevices = new ArrayList<>();
        
        for (CloudCleanProtectIpForm ipForm : listIpForms)
        {
            CloudCleanProtectIp ip = new CloudCleanProtectIp();
            AticUtil.copyProperties(ipForm, ip);
            ipList.add(ip);
            
            // Device forms come from each segment form itself. Only the device rows the caller
            // supplies are removed, not every device row stored for that segment.
            List<CloudCleanProtectIpDeviceForm> ipDeviceList = ipForm.getIpDevs();
            for (CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceList)
            {
                CloudCleanProtectIpDevice ipDevice = new CloudCleanProtectIpDevice();
                AticUtil.copyProperties(ipDeviceForm, ipDevice);
                protectIpDevices.add(ipDevice);
            }
        }
        
        if (!ipList.isEmpty())
        {
            cloudCleanProtectIpDao.batchDeteleProtectIp(ipList);
        }
        if (!protectIpDevices.isEmpty())
        {
            cloudCleanProtectIpDeviceDao.batchDeteleProtectIpDevice(protectIpDevices);
        }
        // Runs after the deletes and looks tasks up by the form's id, not by the deleted entity.
        // The task table is read independently, so the lookup still finds them.
        for (CloudCleanProtectIpForm ipForm : listIpForms)
        {
            List<CloudClean> cloudCleanList = getCloudCleanByProtectId(ipForm.getId());
            for (CloudClean cloudClean : cloudCleanList)
            {
                cloudClean.setReInjectDeviceName("--");
                cloudClean.setProtectIpId(null);
                cloudCleanDao.saveOrUpdate(cloudClean);
            }
        }
    }
    
    /**
     * Thin wrapper so batchDeteleProtectIpForm reads the task list for one segment id through a
     * single call.
     */
    private List<CloudClean> getCloudCleanByProtectId(Long id)
    {
        return cloudCleanDao.getCloudCleanByProtectId(id);
    }
    
    /**
     * The "where 1=1" clause adds no filter, so every task row is returned as a form.
     */
    public List<CloudCleanForm> findAll()
    {
        logger.info("findAll Cloud Clean");
        
        List<CloudCleanForm> cloudCleanFormList = new ArrayList<>();
        
        String hql = "from CloudClean where 1=1";
        List<CloudClean> cloudCleanList = cloudCleanDao.findByHql(hql);
        
        for (CloudClean cc : cloudCleanList)
        {
            CloudCleanForm ccf = new CloudCleanForm();
            AticUtil.copyProperties(cc, ccf);
            cloudCleanFormList.add(ccf);
        }
        return cloudCleanFormList;
    }
    
    @Override
    public CloudCleanForm getById(Long id)
    {
        logger.info("getById CloudClean.id=" + id);
        CloudCleanForm cloudCleanForm = new CloudCleanForm();
        CloudClean cloudClean = (CloudClean)cloudCleanDao.get(CloudClean.class, id);
        if (null != cloudClean)
        {
            AticUtil.copyProperties(cloudClean, cloudCleanForm);
            return cloudCleanForm;
        }
        return null;
    }
    
    @Override
    public Boolean canBeDeleted(Long cloudCleanProtectIpId)
    {
        List<CloudClean> cloudCleans = cloudCleanDao.getByIdAndStatus(cloudCleanProtectIpId, "enable");
        if (cloudCleans.isEmpty())
        {
            return true;
        }
        return false;
    }
    
    @Override
    public void deleteCloudCleanProtectIpDevice(Long deviceId)
    {
        cloudCleanProtectIpDeviceDao.deleteByDevId(deviceId);
        
    }
    
    @Override
    public void deteleByForm(List<CloudCleanForm> cloudCleanFormList, String[] params)
    {
        logger.info("deteleByForm CloudClean");
        for (CloudCleanForm cloudCleanForm : cloudCleanFormList)
        {
            List<CloudCleanForm> hwCCList = new ArrayList<>();
            
            // The config is re-read on every iteration. Its presence is also checked again inside
            // disableCloudClean4HW.
            CloudCleanConfigForm ccf = getCloudCleanConf();
            if (null != cloudCleanForm.getStatus() && "enable".equals(cloudCleanForm.getStatus())
                && null != ccf && "HW".equals(cloudCleanForm.getServiceProvider()))
            {
                // The list holds at most this one form, so disableCloudClean4HW is called once per
                // enabled task.
                hwCCList.add(cloudCleanForm);
            }
            if (!hwCCList.isEmpty())
            {
                disableCloudClean4HW(hwCCList);
            }
            cloudCleanDao.deleteById(cloudCleanForm.getId());
            String operator = "system";
            String terminalIp = "127.0.0.1";
            if(null != params && 2 == params.length) {
            	operator = params[0];
            	terminalIp = params[1];
            }
            String[] detailPara = new String[]{cloudCleanForm.getIpMask()};
            writeSysLog("atic.bis.cloud.clean.operation.delete", cloudCleanForm.getIpMask(), "atic.bis.cloudclean.delete.policy.success.oplog", detailPara, 
            		operator, terminalIp, SUCCESS);
        }
    }
    
    /**
     * The variant for background work: operator and terminal are fixed to "system" and 127.0.0.1.
     * When CloudCleanUtil returns no log service, the entry is built but silently dropped.
     */
    private void writeSysLog(String operation, String target, String detail, String[] detailPara, int result) {
        ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();
        
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule("atic.bis.cloudClean");
        sysOptLog.setTerminalIp("127.0.0.1");
        sysOptLog.setOperator("system");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(result);
        sysOptLog.setTarget(target);
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
    
        if (null != sysOptLogMgr)
        {
            sysOptLogMgr.writeOptLog(sysOptLog);
        }
    }
    
    /**
     * Same entry layout as the five-argument variant, but operator and terminal come from the
     * caller, as passed by deteleByForm and undoDeployDivert300.
     */
    private void writeSysLog(String operation, String target, String detail, String[] detailPara, String operator, String terminalIp, int result) {
        ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();
        
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule("atic.bis.cloudClean");
        sysOptLog.setTerminalIp(terminalIp);
        sysOptLog.setOperator(operator);
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(result);
        sysOptLog.setTarget(target);
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
    
        if (null != sysOptLogMgr)
        {
            sysOptLogMgr.writeOptLog(sysOptLog);
        }
    }
    
    @Override
    public void updateCloudClean(CloudCleanForm cloudCleanForm)
    {
        CloudClean cloudClean = new CloudClean();
        AticUtil.copyProperties(cloudCleanForm, cloudClean);
        cloudCleanDao.saveOrUpdate(cloudClean);
        logger.info("updateCloudClean cloudCleanForm.id = " + cloudCleanForm.getId());
    }
    
    @Override
    public void updateCloudCleanProtectIp(CloudCleanProtectIpForm cloudCleanProtectIpForm)
    {
        CloudCleanProtectIp cloudCleanProtectIp = new CloudCleanProtectIp();
        AticUtil.copyProperties(cloudCleanProtectIpForm, cloudCleanProtectIp);
        cloudCleanProtectIpDao.updateCloudCleanProtectIp(cloudCleanProtectIp);
        logger.info("updateCloudCleanProtectIp cloudCleanProtectIpForm.id" + cloudCleanProtectIpForm.getId());
    }
    
    @Override
    public List<DeviceIpTopN> getTopNIPFlow(Long deviceId, Map<String, String> map)
    {
        logger.info("getTopNIPFlow deviceId=" + deviceId + "map" + map.toString());
        List<DeviceIpTopN> deviceIpTopNList = new ArrayList<>();
        // The collector id is looked up twice, once for this check and once to load the collector
        // info.
        if (null != collectorDevSer.getCollectorIdByDevId(deviceId))
        {
            CollectorInfo collectorInfo =
                collectorService.getCollectorInfo(collectorDevSer.getCollectorIdByDevId(deviceId));
            String collectorIp = collectorInfo.getIpAddress();
            // 连接 Collector 服务
            TopNIPFlowRmiService toponIPFlowService = cloudCollectorRMIProxy.getTopNIPFlowRmiService(collectorIp);
            try
            {
                if (null != toponIPFlowService)
                {
                    // The map carries the filter keys built in autoCreateCloudClean: deviceIp,
                    // ipStatus, ipFlowValue, topn, ipVersion and ipWhiteList.
                    List<TopNIPFlowInfo> topNIPFlowInfoList = toponIPFlowService.getTopNIPFlow(map);
                    if (null != topNIPFlowInfoList && !topNIPFlowInfoList.isEmpty())
                    {
                        for (TopNIPFlowInfo flowInfo : topNIPFlowInfoList)
                        {
                            DeviceIpTopN dTopN = new DeviceIpTopN();
                            AticUtil.copyProperties(flowInfo, dTopN);
                            deviceIpTopNList.add(dTopN);
                        }
                    }
                }
                else
                {
                    logger.error("toponIPFlowService is null");
                }
            }
            catch (RemoteException e)
            {
                logger.error("get Collector Remote Service failed, " + e.getMessage());
            }
            
        }
        else
        {
            logger.info("According to the deviceId obtained the collector is null");
        }
        logger.info("deviceIpTopNList size " + deviceIpTopNList.size());
        return deviceIpTopNList;
    }
    
    @Override
    public CloudCleanConfigForm getCloudCleanConf()
    {
        logger.info("getCloudCleanConf");
        List<CloudCleanConfig> cloudCleanConfList = configDao.getAll();
        CloudCleanConfigForm cloudCleanConfForm = null;
        if (null != cloudCleanConfList && !cloudCleanConfList.isEmpty())
        {
            for (CloudCleanConfig ccf : cloudCleanConfList)
            {
                cloudCleanConfForm = new CloudCleanConfigForm();
                AticUtil.copyProperties(ccf, cloudCleanConfForm);
                return cloudCleanConfForm;
            }
            
        }
        return null;
    }
    
    @Override
    public CloudCleanConfigDevFlowForm getCloudCleanConfDevByDeviceId(Long deviceId)
    {
        logger.info("getCloudCleanConfDevByDeviceId deviceId=" + deviceId);
        CloudCleanConfigDevFlowForm cloudCleanConfigDevForm = null;
        try
        {
            // ?0 is an ordinal query parameter bound to deviceId by findByHql.
            String hql = "from CloudCleanConfigDevFlow where deviceId= ?0 ";
            List<CloudCleanConfigDevFlow> cloudCleanConfDevList = cloudCleanConfigDevDao.findByHql(hql, deviceId);
            for (CloudCleanConfigDevFlow ccfd : cloudCleanConfDevList)
            {
                cloudCleanConfigDevForm = new CloudCleanConfigDevFlowForm();
                AticUtil.copyProperties(ccfd, cloudCleanConfigDevForm);
            }
        }
        catch (Exception e)
        {
            logger.error("getCloudCleanConfDevByDeviceId failed " + e.getMessage());
        }
        
        return cloudCleanConfigDevForm;
    }
    
    @Override
    public List<CloudClean> queryNotStatic()
    {
        String hql = "from CloudClean where (policyType='auto' or policyType='manual') and status='enable'";
        logger.info("queryNotStatic " + "(policyType='auto' or policyType='manual') " + "and status='enable'");
        return cloudCleanDao.findByHql(hql);
        
    }
    
    @Override
    public void deteleByInfo(List<CloudClean> cloudCleanList)
    {
        for (CloudClean cloudClean : cloudCleanList)
        {
            cloudCleanDao.deleteById(cloudClean.getId());
        }
        logger.info("deteleByInfo CloudClean");
    }
    
    @Override
    public void disableCloudClean4HW(List<CloudCleanForm> cloudCleanFormList)
    {
        if (null == cloudCleanFormList || cloudCleanFormList.isEmpty())
        {
            return;
        }
        logger.info("Disable HuaWei Cloud Clean!" + cloudCleanFormList.toString());
        CloudCleanConfigForm ccf = getCloudCleanConf();
        if (null != ccf)
        {
            for (CloudCleanForm cloudCleanForm : cloudCleanFormList)
            {
                // Fresh buffers per form. If decryption fails, the failure is logged and the
                // remote call still goes ahead with empty key buffers.
                StringBuffer pubKey = new StringBuffer();
                StringBuffer priKey = new StringBuffer();
                try
                {
                    pubKey.append(dataProtectService.sdpDecrypt(ccf.getPublicKey(), 0L));
                    priKey.append(dataProtectService.sdpDecrypt(ccf.getPrivateKey(), 0L));
                }
                catch (Exception e)
                {
                    logger.error("CloudCleanServiceImpl.disableCloudClean4HW  decrypt failed "
                        + e.getMessage());
                }
                
                try
                {
                    CloudCleanUtil.getInstance().disableCloudClean4HW(ccf.getUrl(),
                        pubKey,
                        priKey,
                        cloudCleanForm.getEventId(),
                        ccf.getCertAlias());
                }
                catch (LegoCheckedException e)
                {
                    // Only this one error code is tolerated. The end time and "disable" status
                    // below are still written for this form.
                    if (571954L == e.getErrorCode())
                    {
                        // this error code is ignored, the task is still marked as disabled
                    }
                    else
                    {
                        // Any other code is rethrown with the same value. This aborts the loop, so
                        // later forms are neither disabled remotely nor updated locally.
                        throw new LegoCheckedException(e.getErrorCode());

                    }
                }
                
                // The end time is epoch milliseconds written as a decimal string, the same format
                // deployCloudClean uses for begin and first-enable times.
                Long curTime = System.currentTimeMillis();
                cloudCleanForm.setEndTime(String.valueOf(curTime));
                cloudCleanForm.setStatus("disable");
                updateCloudClean(cloudCleanForm);
                // Only non-static tasks are handed to removeDeleteList. A null policy type is
                // treated like static and skipped.
                if (null != cloudCleanForm.getPolicyType()
                    && !"static".equals(cloudCleanForm.getPolicyType()))
                {

                    CloudClean cloudClean = new CloudClean();
                    AticUtil.copyProperties(cloudCleanForm, cloudClean);
                    cloudCleanThreadDeal.removeDeleteList(cloudClean);
                }
            }
        }
    }
    
    @Override
    public void enableCloudClean4HW(List<CloudCleanForm> cloudCleanFormList)
    {
        logger.info("Enable HuaWei Cloud Clean!" + cloudCleanFormList.toString());
        CloudCleanConfigForm ccf = getCloudCleanConf();
        if (null == ccf)
        {
            logger.error("ccf is null");
            return;
        }
        for (CloudCleanForm cloudForm : cloudCleanFormList)
        {
            deployCloudClean(cloudForm, ccf);
        }
    }
    
    private CloudCleanForm deployCloudClean(CloudCleanForm cloudForm, CloudCleanConfigForm ccf)
    {
        Map<String, String> mapParam = new HashMap<>();
        // With a device whose flow config is missing, the map gets no curFlow key at all. Without
        // a device, curFlow is sent as an empty string.
        if (null != cloudForm.getDeviceId())
        {
            CloudCleanConfigDevFlowForm ccfdevForm =
                getCloudCleanConfDevByDeviceId(cloudForm.getDeviceId());
            
            if (ccfdevForm != null)
            {
                mapParam.put("curFlow", ccfdevForm.getCurFlowValue());
            }
            else
            {
                logger.error("ccfdevForm is null");
            }
        }
        else
        {
            mapParam.put("curFlow", "");
        }
        mapParam.put("ipMask", cloudForm.getIpMask());
        mapParam.put("defendAction", cloudForm.getDefendAction());
        StringBuffer pubKey = new StringBuffer();
        StringBuffer priKey = new StringBuffer();
        String eventId = null;
        mapParam.put("alias", ccf.getCertAlias());
        try
        {
            // As in disableCloudClean4HW, decryption errors are only logged, and the remote call
            // proceeds with whatever the buffers hold.
            pubKey.append(dataProtectService.sdpDecrypt(ccf.getPublicKey(), 0L));
            priKey.append(dataProtectService.sdpDecrypt(ccf.getPrivateKey(), 0L));
        }
        catch (Exception e)
        {
            logger.error("CloudCleanServiceImpl.enableCloudClean4HW  decrypt failed " + e.getMessage());
        }
        
        try
        {
            // Any LegoCheckedException is rethrown as a new one with the same code, so nothing
            // below runs and the form is not saved.
            eventId = CloudCleanUtil.getInstance().enableCloudClean4HW(ccf.getUrl(), pubKey, priKey, mapParam);
        }
        catch (LegoCheckedException e)
        {
            throw new LegoCheckedException(e.getErrorCode());
        }
        
        if (null != eventId)
        {
            // These setters change the caller's form object itself. autoCreateCloudClean relies on
            // this by reading the status from the same object after the call.
            cloudForm.setEventId(eventId);
            cloudForm.setStatus("enable");
            
            Long curTiem = System.currentTimeMillis();
            // first enable: also record the first enable time
            if(null == cloudForm.getBeginTime()) {
                cloudForm.setFirstEnableTime(String.valueOf(curTiem));
            }
            // The begin time is refreshed on every enable and the end time is cleared, so the pair
            // always describes the latest enabled period.
            cloudForm.setBeginTime(String.valueOf(curTiem));
            cloudForm.setEndTime(null);
            updateCloudClean(cloudForm);
            logger.info("Enable HuaWei Cloud Clean!" + eventId);
            return cloudForm;
        }
        
        return null;
    }
    
    private void enableCloudClean4HW(CloudCleanForm cloudCleanForm)
    {
        logger.info("Enable HuaWei Cloud Clean!" + cloudCleanForm);
        
        CloudCleanConfigForm ccf = getCloudCleanConf();
        if (null == ccf)
        {
            logger.error("ccf is null");
            return;
        }
        deployCloudClean(cloudCleanForm, ccf);
    }
    
    /**
     * Loads every task regardless of status or provider. autoCreateCloudClean takes this snapshot
     * once at the start, so tasks created within the same run are not in it.
     */
    private List<CloudCleanForm> getAllCloudCleanTasks()
    {
        String hql = "from CloudClean";
        List<CloudCleanForm> cloudCleanFormList = new ArrayList<>();
        List<CloudClean> ccInfoList = cloudCleanDao.findByHql(hql);
        for (CloudClean cc : ccInfoList)
        {
            CloudCleanForm ccform = new CloudCleanForm();
            AticUtil.copyProperties(cc, ccform);
            cloudCleanFormList.add(ccform);
        }
        return cloudCleanFormList;
    }
    
    private boolean isCloudCleanTaskExist(List<CloudCleanForm> ccFormList, DeviceIpTopN dtn)
    {
        for (CloudCleanForm cloudCleanForm : ccFormList)
        {
            try
            {
                if (null == cloudCleanForm.getIpMask() || cloudCleanForm.getIpMask().isEmpty())
                {
                    continue;
                }
                // The mask is split on "/" twice. A mask without "/" or with a non-numeric prefix
                // throws a RuntimeException, which the catch below logs before moving on to the
                // next task.
                if (IPUtil4Atic.isInIpRange(
                    IPUtil.getSubnetRange(cloudCleanForm.getIpMask().split("/")[0],
                        Integer.parseInt(cloudCleanForm.getIpMask().split("/")[1])),
                    dtn.getIpAddr()))
                {
                    logger.info("cloud clean task already exist. topn ip :" + dtn.getIpAddr()
                        + ", cloud clean task :" + cloudCleanForm.getIpMask());
                    return true;
                }
            }
            catch (RuntimeException e)
            {
                logger.error("isCloudCleanTaskExist exception:" + e.getMessage());
            }
        }
        return false;
    }
    
    @Override
    public List<CloudClean> autoCreateCloudClean(Long deviceId)
    {
        logger.info("autoCreateCloudClean in the CloudCleanServiceImpl " + deviceId);
        List<CloudCleanForm> ccFormList = getAllCloudCleanTasks();
        CloudCleanConfigForm ccf = getCloudCleanConf();
        CloudCleanForm cloudForm;
        Map<String, String> mapDetail = null;
        if (null != ccf)
        {
            CloudCleanConfigDevFlowForm ccfdevForm =
                getCloudCleanConfDevByDeviceId(deviceId);
            if (null == ccfdevForm)
            {
                logger.error("ccfdevForm is null");
                return null;
            }
            // Filter map sent to the collector. The IP version is always "ipv4", and the other
            // values come from the global config and the device's flow config.
            mapDetail = new HashMap<>();
            mapDetail.put("deviceIp", ccfdevForm.getDeviceIp());
            mapDetail.put("ipStatus", ccf.getIpStatus());
            mapDetail.put("ipFlowValue", ccf.getIpFlowValue());
            mapDetail.put("topn", ccf.getIpFlowTopn());
            mapDetail.put("ipVersion", "ipv4");
            String ipWhiteList = ccf.getIpWhiteList();
            ipWhiteList = ipWhiteList.replace("\r", "");
            ipWhiteList = ipWhiteList.replace("\n", ",");
            mapDetail.put("ipWhiteList", ipWhiteList);
            adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
            // An empty result triggers up to four more queries, after waits of 20, 20, 20 and 10
            // seconds. In the worst case that is five queries and 70 seconds of blocking on the
            // calling thread.
            if (adeviceIpTopNList.isEmpty())
            {

                try
                {
                    Thread.sleep(20000);
                    adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
                    if (adeviceIpTopNList.isEmpty())
                    {
                        Thread.sleep(20000);
                        adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
                        if (adeviceIpTopNList.isEmpty())
                        {
                            Thread.sleep(20000);
                            adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
                        }
                        if (adeviceIpTopNList.isEmpty())
                        {
                            Thread.sleep(10000);
                            adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
                        }
                    }
                    
                }
                catch (InterruptedException e)
                {
                    // An interrupt ends the retries early. The method continues with whatever list
                    // the last successful query returned.
                    logger.error("autoCreateCloudClean-getTopNIPFlow is null " + deviceId);
                }
            }
            Set<CloudClean> cloudCleanFormSet = new HashSet<>();
            List<CloudCleanForm> cloudCleanFormList = new ArrayList<>();
            
            if (null != adeviceIpTopNList && !adeviceIpTopNList.isEmpty())
            {

                logger.info("get IpTopNList " + adeviceIpTopNList.size());
                // The provider is compared ignoring case here, while "nothing" below must match
                // exactly. Any other provider falls through to the final null return.
                if ("HW".equalsIgnoreCase(ccf.getServiceProvider()))
                {
                    logger.info("Automatic create task, service provider is HW, CloudCleanConfigForm is"
                        + ccf.toString());
                    List<CloudClean> cloudCleanInfoList = new ArrayList<>();
                    // Each iteration checks the address only against the snapshot taken at the
                    // start. Two top-N addresses in the same /24 are therefore not checked against
                    // each other.
                    for (DeviceIpTopN dtn : adeviceIpTopNList)
                    {
                        if (isCloudCleanTaskExist(ccFormList, dtn))
                        {
                            continue;
                        }
                        cloudForm = new CloudCleanForm();
                        CloudClean cloudCleanInfo = new CloudClean();
                        if ("block".equals(ccf.getDefendAction()))
                        {
                            cloudForm.setIpMask(dtn.getIpAddr() + "/32");
                        }
                        else
                        {
                            String ipMask = getNetAddr(dtn.getIpAddr(), mask24ToIp());
                            cloudForm.setIpMask(ipMask + "/24");
                        }

                        // Only a protected segment whose range contains the whole task range
                        // qualifies. Without one, a failure entry is logged and no task is created
                        // for this address.
                        CloudCleanProtectIpForm protectIpForm = getProtectIpByIp(cloudForm.getIpMask());
                        //防护网段只有存在protectIp的时候，才有机会进行去清洗
                        if(null == protectIpForm) {
                            //去清洗配置中创建失败的日志
                            String[] detailPara = new String[] {cloudForm.getIpMask()};
                            writeSysLog("atic.bis.cloud.clean.operation.create", cloudForm.getIpMask(), "atic.bis.cloudclean.create.policy.failed.oplog.autocreate", detailPara, 
                            		FAIL);
                            continue;
                        }
                        
                        cloudForm.setServiceProvider(ccf.getServiceProvider());
                        cloudForm.setPolicyType(ccf.getMode());
                        cloudForm.setDeviceId(deviceId);
                        cloudForm.setDeviceName(ccfdevForm.getDeviceName());
                        cloudForm.setUnblockTime(ccf.getUnblockTime());
                        cloudForm.setDefendAction(ccf.getDefendAction());
                        cloudForm.setDefendScope(null);
                        // New tasks start disabled with operator "--". Only the auto-mode block
                        // below can switch them to "enable".
                        cloudForm.setStatus("disable");
                        cloudForm.setOperator("--");
                        cloudForm.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                        cloudForm.setProtectIpId(protectIpForm.getId());
                        
                        AticUtil.copyProperties(cloudForm, cloudCleanInfo);
                        cloudCleanFormSet.add(cloudCleanInfo);
                    }
                    // The forms are rebuilt from the entities after saveAll, so whatever saveAll
                    // set on them, such as ids, is carried into the forms used for deployment.
                    cloudCleanDao.saveAll(cloudCleanFormSet);
                    //遍历cloudCleanFormSet
                    CloudCleanForm ccForm = null;
                    for (CloudClean ccInfo : cloudCleanFormSet)
                    {
                        ccForm = new CloudCleanForm();
                        AticUtil.copyProperties(ccInfo, ccForm);
                        cloudCleanFormList.add(ccForm);
                        String[] detailPara = new String[] {ccInfo.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.create", ccInfo.getIpMask(), "atic.bis.cloudclean.create.policy.success.oplog.autocreate", detailPara, 
                        		SUCCESS);
                    }
                    
                    // In any other mode the tasks stay saved but disabled, and the method goes
                    // straight to re-reading them.
                    if ("auto".equals(ccf.getMode()))
                    {
                        logger.info("enable enableCloudClean4HW");
                        for (CloudCleanForm ccfo : cloudCleanFormList)
                        {
                            try
                            {
                                // The device service is fetched from ServiceContext only when it
                                // was not injected. The instance field is then reused for later
                                // calls.
                                if(null == aticDeviceService) {
                                    aticDeviceService = ServiceContext.getInstance()
                                            .getService("aticDeviceService", IAticDeviceService.class);
                                }
                                Long protectIpId = ccfo.getProtectIpId();
                                // A segment with no devices sets result to false. That later ends
                                // in error 570503 and a failure log, without any route being
                                // pushed.
                                CloudCleanProtectIpForm form = getIpById(protectIpId);
                                List<CloudCleanProtectIpDeviceForm> forms = form.getIpDevs();
                                Boolean result = true;
                                if (forms.isEmpty())
                                {
                                    result = false;
                                }
                                // LoopBack100 routes go to each reinjection device in order. The
                                // first failure stops the loop, and routes already pushed to
                                // earlier devices stay in place.
                                for (CloudCleanProtectIpDeviceForm ipDevform : forms)
                                {
                                    AticDevice reInjectDevice = null;
                                    if (null == ipDevform)
                                    {
                                        continue;
                                    }
                                    reInjectDevice = aticDeviceService.getDeviceByMoid(ipDevform.getDevId());
                                    String[] detailPara = new String[] {ccfo.getIpMask(), "LoopBack100", reInjectDevice.getName()};
                                    Boolean res = deployDivert(ccfo, reInjectDevice, "LoopBack100");
                                    if (!res)
                                    {
                                        writeSysLog("atic.bis.cloud.clean.operation.deploy", ccfo.getIpMask(), "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert", detailPara, 
                                        		FAIL);
                                        logger.error("deployDivert LoopBack100 failed for " + ccfo.getIpMask()
                                            + " on reInjectDevice" + reInjectDevice.getName());
                                        result = false;
                                        break;
                                    }
                                    writeSysLog("atic.bis.cloud.clean.operation.deploy", ccfo.getIpMask(), "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert", detailPara, 
                                    		SUCCESS);
                                    logger.info("deployDivert LoopBack100 success for " + ccfo.getIpMask()
                                        + " on reInjectDevice" + reInjectDevice.getName());

                                }
                                // If we success deploy 100 routes, we will deploy 300 route if needed
                                initKIOSwitch();
                                logger.info("isOpenLoopBack300 is " + isOpenLoopBack300);
                                if (isOpenLoopBack300)
                                {
                                    // With LoopBack300 enabled, a LoopBack100 failure aborts here,
                                    // before any LoopBack300 route is attempted.
                                    if (!result)
                                    {
                                        logger.error("deployDivert LoopBack100 failed for "
                                        		+ ccfo.getIpMask());
                                        ccfo.setStatus("disable");
                                        throw new LegoCheckedException(570503L);
                                    }
                                    // The detecting device's upstream group clean devices each
                                    // receive a LoopBack300 route. The first failure stops the
                                    // loop, as above.
                                    AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                                    List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
                                    for (AticDevice dev : linkageDeviceList)
                                    {
                                        String[] detailParas = new String[] {ccfo.getIpMask(), "LoopBack300", dev.getName()};
                                        Boolean res = deployDivert(ccfo, dev, "LoopBack300");
                                        if (!res)
                                        {
                                            writeSysLog("atic.bis.cloud.clean.operation.deploy", ccfo.getIpMask(), "atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert", detailParas, 
                                            		FAIL);
                                            logger.error("deployDivert LoopBack300 failed for " + ccfo.getIpMask()
                                                + " on SC deviceName " + dev.getName());
                                            result = false;
                                            break;
                                        }
                                        writeSysLog("atic.bis.cloud.clean.operation.deploy", ccfo.getIpMask(), "atic.bis.cloudclean.disable.policy.success.oplog.deployDivert", detailParas, 
                                        		SUCCESS);
                                        logger.info("deployDivert LoopBack300 success for " + ccfo.getIpMask()
                                            + " on SC deviceName " + dev.getName());
                                    }

                                }
                                // Reached with LoopBack300 disabled, or after the LoopBack300
                                // loop. Any recorded failure becomes error 570503, which the catch
                                // below turns into a divert-failure log.
                                if (!result)
                                {
                                    logger.error("deployDivert failed for " + ccfo.getIpMask());
                                    ccfo.setStatus("disable");
                                    throw new LegoCheckedException(570503L);
                                }
                                logger.info("deployDivert success for " + ccfo.getIpMask()
                                    + " on all reInjectDevices.");
                                try
                                {
                                    // Any enable failure is replaced by code 571971, so the log
                                    // below distinguishes a remote-enable failure from a route
                                    // failure.
                                    enableCloudClean4HW(ccfo);
                                }
                                catch (LegoCheckedException e)
                                {
                                    logger.error("enableCloudClean4HW is error" + e.getMessage());
                                    throw new LegoCheckedException(571971L);
                                }
                                String[] detailPara = new String[]{ccfo.getIpMask()};
                                // deployCloudClean set "enable" on this same object only when the
                                // remote side returned an eventId. Otherwise the status is still
                                // "disable" and a failure entry is written.
                                if ("enable".equals(ccfo.getStatus()))
                                {
                                    try {
                                        deleteGroupDeviceDivert(ccfo);
                                    } catch(LegoCheckedException e) {
                                        logger.error("deleteGroupDeviceDivert error." + e.getMessage());
                                        throw new LegoCheckedException(571212L);
                                    }
                                    writeSysLog("atic.bis.cloud.clean.operation.enable", ccfo.getIpMask(), "atic.bis.cloud.clean.enable.alter.success", detailPara, 
                                    		SUCCESS);
                                    //启用normal中配置的300时间制，一定时间后进行去启用并删除
                                    if(isOpenLoopBack300 && loopBack300DelayTime > 0) {
                                        // A fresh single-thread scheduler per task runs the
                                        // CloudCleanTimeThread once, after loopBack300DelayTime
                                        // seconds. A value of 600, for example, fires ten minutes
                                        // after the enable.
                                        CloudCleanTimeThread timeThread = new CloudCleanTimeThread(ccfo);
                                        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
                                        timer.schedule(timeThread, loopBack300DelayTime, TimeUnit.SECONDS);
                                        // The scheduled task still runs after shutdown, then the thread ends.
                                        timer.shutdown();
                                    }
                                }
                                else {
                                    writeSysLog("atic.bis.cloud.clean.operation.enable", ccfo.getIpMask(), "atic.bis.cloud.clean.enable.alter.fail", detailPara, 
                                    		FAIL);
                                }
                                
                            }
                            catch(LegoCheckedException e) {
                                String[] detailPara = new String[]{ccfo.getIpMask()};
                                String detail = "";
                                Long errorCode = e.getErrorCode();
                                if (571212 == errorCode.intValue()) {
                                    detail = "atic.bis.cloud.clean.enable.alter.fail.delete.divert";
                                } else if (570503 == errorCode.intValue()) {
                                    detail = "atic.bis.cloud.clean.enable.alter.fail.divert";
                                } else if(571971 == errorCode.intValue()) {
                                    detail = "atic.bis.cloud.clean.enable.alter.fail.hw";
                                } else {
                                    detail = "atic.bis.cloud.clean.enable.alter.fail";
                                } 
                                writeSysLog("atic.bis.cloud.clean.operation.enable", ccfo.getIpMask(), detail, detailPara, 
                                		FAIL);
                            }
                            
                        }
                        
                    }
                    
                    // Each created task is looked up again by mask, provider and device. Only
                    // tasks the query finds end up in the returned list.
                    for (CloudCleanForm ccform : cloudCleanFormList)
                    {
                        if (null != queryCloudClean(ccform.getIpMask(),
                            ccform.getServiceProvider(),
                            ccform.getDeviceId()))
                        {
                            cloudCleanInfoList.add(queryCloudClean(ccform.getIpMask(),
                                ccform.getServiceProvider(),
                                ccform.getDeviceId()));
                        }
                    }
                    return cloudCleanInfoList;
                }
                else if ("nothing".equals(ccf.getServiceProvider()))
                {
                    logger.info("get serviceProvider is null " + ccf.getServiceProvider());
                    return null;
                }
                
            }
        }
        return null;
    }
    
    // Deploys the static route for the given loopback on the device, trying up to three times
    @Override
    public Boolean deployDivert(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback)
    {
        logger.info("start deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice "
            + reInjectDevice.getName());
        
        try
        {
            deployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
        }
        catch (LegoCheckedException e)
        {
            //Second deploy after sleep 1000 ms
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ee)
            {
                logger.error("doDeployDivert sleep error." + ee.getMessage());
            }
            try
            {
                deployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
            }
            catch (LegoCheckedException e1)
            {
                //Third deploy after sleep 1000 ms
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ee)
                {
                    logger.error("doDeployDivert sleep error." + ee.getMessage());
                }
                try
                {
                    deployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
                }
                catch (LegoCheckedException e2)
                {
                    cloudCleanAlarmHandler.staticRouterCreate(cloudCleanForm, reInjectDevice);
                    logger.error("fail to deploy " + loopback + " for ip " + cloudCleanForm.getIpMask()
                        + " on reInjectDevice " + reInjectDevice.getName());
                    return false;
                }
            }
            
        }
        catch (Exception e2)
        {
            // fail to deploy route on reInjectDevice, so we should alarm
            cloudCleanAlarmHandler.staticRouterCreate(cloudCleanForm, reInjectDevice);
            logger.error("fail to deploy " + loopback + " for ip " + cloudCleanForm.getIpMask()
                + " on reInjectDevice " + reInjectDevice.getName() + ". " + e2.getMessage());
            return false;
        }
        
        logger.info("success to deploy " + loopback + " for ip " + cloudCleanForm.getIpMask()
            + " on reInjectDevice " + reInjectDevice.getName());
        return true;
    }
    
    public void deployCmdOnDevice(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback)
    {
        // get CMD
        List<String> cmds = new ArrayList<>();
        
        cmds.add("system");
        String[] ipMask = cloudCleanForm.getIpMask().split("/");
        String cmd = null;
        if ("LoopBack100".equalsIgnoreCase(loopback))
        {
            cmd = "ip route-static " + ipMask[0] + " " + ipMask[1] + " LoopBack100";
        }
        else if ("LoopBack200".equalsIgnoreCase(loopback))
        {
            cmd = "ip route-static " + ipMask[0] + " " + ipMask[1] + " LoopBack200 preference 59";
        }
        else if ("LoopBack300".equalsIgnoreCase(loopback))
        {
            cmd = "ip route-static " + ipMask[0] + " " + ipMask[1] + " LoopBack300";
        }
        cmds.add(cmd);
    
        // deploy CMD
        Integer errorCode = 570503;
        try
        {
            List<String> cmdResult = CmdUtil.execCmds(reInjectDevice.getMoId(), cmds);
            logger.info("cmdResult result is " + cmdResult + " for cmd " + cmd);
            errorCode = cmdResult(cmdResult);
    
        }
        catch (RuntimeException e)
        {
            logger.error("deploy divert error for " + cmd);
        }
        // deal with error code
        if (errorCode != null && errorCode.intValue() != 1)
        {
            throw new LegoCheckedException(errorCode.intValue());
        }
    }   
    
    /**
     * 创建防御分组分流策略后需要删除对应得场景分流策略
    */
    @Override
    public void deleteGroupDeviceDivert(CloudCleanForm ccfo) {
        if(!isOpenKIO) {
            logger.info("deleteGroupDeviceDivert, isOpenKIO is false .");
            return;
        }
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            logger.error(e.getMessage());
        }
        logger.info("deleteGroupDeviceDivert, isOpenKIO is true .");
        logger.info("deleteGroupDeviceDivert, in to ....");
        
        Long deviceId = ccfo.getDeviceId();
        String ipMask = ccfo.getIpMask();
        String ipAddress = ipMask.substring(0, ipMask.indexOf("/"));
        if(null != deviceId) {
            AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
            List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
            List<AticDevice> groupDeviceList = defendGroupService.getDownGroupCleanDevices(device);
            if(!linkageDeviceList.isEmpty()) {
                logger.info("deleteGroupDeviceDivert, linkageDeviceList has data!");
                deleteDivertTactics(ipAddress, linkageDeviceList);
            }
            if(groupDeviceList.isEmpty()) {
                logger.info("deleteGroupDeviceDivert, groupDeviceList has not data!");
                // With no downstream group, the detecting device stands in, so its own tactics in
                // that /24 are still removed.
                groupDeviceList.add(device);
            }
                deleteDivertTactics(ipAddress, groupDeviceList);
        }
        logger.info("deleteGroupDeviceDivert end ....");
        
        
    }
    /**
     * 构建divertTactics
    */
    private DivertTactics createDivert(long deviceId, String zoneIp) {
        String[] ipRange = null;
        DivertTactics divertTactics = new DivertTactics();
        divertTactics.setDeviceId(deviceId);
        divertTactics.setDivertIp(zoneIp);
        if (IPUtil.isIpv4(zoneIp)) {
            ipRange = IPUtil.getSubnetRange(zoneIp, 24);
            divertTactics.setMask(24);
            divertTactics.setStartIp(ipRange[0]);
            divertTactics.setEndIp(ipRange[1]);
            return divertTactics;
        }
        return null;
    }
    /**
     * 删除指定分流策略
    */
    private void deleteDivertTactics(String zoneIp, List<AticDevice> aticDeviceList) {
        for (AticDevice device : aticDeviceList) {
            DivertTactics divertTactics = createDivert(device.getMoId(), zoneIp);
            if (null == divertTactics) {
                return;
            }
            //删除场景中得IP段
            List<DivertTactics> divert24MaskInDBs = divertTacticsDao.getConflictDivert(divertTactics,
                    24);
            logger.info("deleteDivertTactics, has divertTactics is 24 mask in same segment :" + divert24MaskInDBs.size());
            if (!divert24MaskInDBs.isEmpty()) {
                logger.info("deleteDivertTactics, has divertTactics is 24 mask in same segment " + zoneIp + "/"
                        + divertTactics.getMask());
                logger.info("deleteDivertTactics, begin to delete....");
                for (DivertTactics divertTacticsTemp : divert24MaskInDBs) {
                    DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
                    //删除信息日志需要接收操作者和客户端ip，如果在场景上配置的，就不走并联，如果不再场景上配置的，就走并联
                    //所以走并联时，此两个字段肯定是确定不了，只能用系统默认
                    divertTacticsTemp.setOperator("system");
                    // Read from a JVM system property; System.getProperty returns null when it is
                    // unset, and that null is then stored as the client IP.
                    String clientIp = System.getProperty("nms.server.host");
                    divertTacticsTemp.setClientIp(clientIp);
                    AticUtil.copyProperties(divertTacticsTemp, dtDivertTacticsForm);
                    divertTacticsService.stopAndDelDivert(dtDivertTacticsForm);
                    logger.info("delete DB divert , deviceIp=" + device.getIpAddress() + ", zoneIp=" + divertTacticsTemp.getDivertIp()
                            + ",  divertMode =" + divertTacticsTemp.getDivertMode() + ", divertStatus="
                            + divertTacticsTemp.getDivertStatus());
                }
                logger.info("deleteDivertTactics, end to delete....");
                
            } else {
                logger.info("deleteDivertTactics, not divertTactics is 24 mask in same segment " + zoneIp +
                        "/" + divertTactics.getMask());
            }
        }
    }
    /**
     * 删除场景添加的divert
    */
    @Override
    public Boolean undoDeployDivert(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback)
    {
        logger.info("start undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice "
            + reInjectDevice.getName());
        
        try
        {
            undoDeployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
        }
        catch (LegoCheckedException e)
        {
            //Second undo deploy after sleep 1000 ms
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ee)
            {
                logger.error("undoDeployDivert sleep error. " + ee.getMessage());
            }
            try
            {
                undoDeployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
            }
            catch (LegoCheckedException e1)
            {
                //Third undo deploy after sleep 1000 ms
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ee)
                {
                    logger.error("undoDeployDivert sleep error." + ee.getMessage());
                }
                try
                {
                    undoDeployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
                }
                catch (LegoCheckedException e2)
                {
                    cloudCleanAlarmHandler.staticRouterDelete(cloudCleanForm, reInjectDevice);
                    logger.error("fail to undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask()
                        + " on reInjectDevice " + reInjectDevice.getName());
                    return false;
                }
            }
            
        }
        catch (Exception e2)
        {
            // fail to undo the route on reInjectDevice, so we should alarm
            cloudCleanAlarmHandler.staticRouterDelete(cloudCleanForm, reInjectDevice);
            logger.error(
                "fail to undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice "
                    + reInjectDevice.getName() + ". " + e2.getMessage());
            return false;
        }
        
        logger.info("success to undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask()
            + " on reInjectDevice " + reInjectDevice.getName());
        return true;
    }
    
    public void undoDeployCmdOnDevice(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback)
    {
        // get CMD
        List<String> cmds = new ArrayList<>();
        cmds.add("system");
        String[] ipMask = cloudCleanForm.getIpMask().split("/");
        
        //删除的时候，将ipMask进行计算，获取到之后，再进行删除，而不是直接进行删除
        String[] ipMaskRange = IPUtil.getSubnetRange(ipMask[0], Integer.parseInt(ipMask[1]));
        ipMask[0] = ipMaskRange[0];
        
        String cmd = null;
        if ("LoopBack100".equalsIgnoreCase(loopback))
        {
            cmd = "undo ip route-static " + ipMask[0] + " " + ipMask[1] + " LoopBack100";
        }
        else if ("LoopBack200".equalsIgnoreCase(loopback))
        {
            cmd = "undo ip route-static " + ipMask[0] + " " + ipMask[1] + " LoopBack200 preference 59";
        }
        else if ("LoopBack300".equalsIgnoreCase(loopback))
        {
            cmd = "undo ip route-static " + ipMask[0] + " " + ipMask[1] + " LoopBack300";
        }
        cmds.add(cmd);
        
        // undo deploy CMD
        Integer errorCode = 570503;
        try
        {
            List<String> cmdResult = CmdUtil.execCmds(reInjectDevice.getMoId(), cmds);
            logger.info("cmdResult result is " + cmdResult + " for cmd " + cmd);
            errorCode = cmdResult(cmdResult);
            
        }
        catch (RuntimeException e)
        {
            logger.error("undo deploy divert error for " + cmd);
        }
        // deal with error code
        if (errorCode != null && errorCode.intValue() != 1)
        {
            throw new LegoCheckedException(errorCode.intValue());
        }
    }
    
    @Override
    public void undoDeployDivert300(CloudCleanForm cloudCleanForm)
    {
        Long deviceId = cloudCleanForm.getDeviceId();
        if(null == deviceId) return;
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if(null == device) return;
        List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
        for (AticDevice dev : linkageDeviceList)
        {
            String[] detailParas = new String[] {cloudCleanForm.getIpMask(), "LoopBack300", dev.getName()};
            Boolean res = undoDeployDivert(cloudCleanForm, dev, "LoopBack300");
            if (!res)
            {
                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", cloudCleanForm.getIpMask(), "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", detailParas, 
                		FAIL);
                logger.error("undoDeployDivert LoopBack300 failed for " + cloudCleanForm.getIpMask()
                    + " on deviceName " + dev.getName());
                continue;
            }
            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", cloudCleanForm.getIpMask(), "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert", detailParas, 
            		SUCCESS);
            logger.info("undoDeployDivert LoopBack300 failed for " + cloudCleanForm.getIpMask() + " on deviceName "
                + dev.getName());
        }
    }
    
    @Override
    public void undoDeployDivert300(CloudCleanForm cloudCleanForm, String[] paras)
    {
        Long deviceId = cloudCleanForm.getDeviceId();
        if(null == deviceId) return;
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if(null == device) return;
        String operator = "system";
        String terminalIp = "127.0.0.1";
        if(null != paras && 2 == paras.length) {
            operator = paras[0];
            terminalIp = paras[1];
        }
        List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
        for (AticDevice dev : linkageDeviceList)
        {
            String[] detailParas = new String[]{cloudCleanForm.getIpMask(), "LoopBack300", dev.getName()};
            Boolean res = undoDeployDivert(cloudCleanForm, dev, "LoopBack300");
            if (!res)
            {
                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", cloudCleanForm.getIpMask(), "atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert", detailParas, 
                		operator, terminalIp, FAIL);
                logger.error("undoDeployDivert LoopBack300 failed for " + cloudCleanForm.getIpMask()
                    + " on deviceName " + dev.getName());
                continue;
            }
            writeSysLog("atic.bis.cloud.clean.operation.undoDeploy", cloudCleanForm.getIpMask(), "atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert", detailParas, 
            		operator, terminalIp, SUCCESS);
            logger.info("undoDeployDivert LoopBack300 failed for " + cloudCleanForm.getIpMask() + " on deviceName "
                + dev.getName());
        }
    }
    
    /**
     * Delegates parsing of the device output to DivertTacticsCmdMessageManager. Both command
     * builders treat 1 or null as success.
     */
    private Integer cmdResult(List<String> cmdResult)
    {
        return DivertTacticsCmdMessageManager.getErrorCode(cmdResult);
    }
    // ANDs each octet of the address with the mask, e.g. 192.168.133.252 & 255.255.255.0 => 192.168.133.0
    private String getNetAddr(String ipAddress, String mask)
    {

        // 验证是否是IP地址或能否转换成数字
        String netAddress = null;
        int ipCount = 4;
        try
        {
            StringBuffer result = new StringBuffer();
            StringTokenizer ipToken = new StringTokenizer(ipAddress, ".");
            StringTokenizer maskToken = new StringTokenizer(mask, ".");
            int tempNet;
            if (ipToken.countTokens() == ipCount && maskToken.countTokens() == ipCount)
            {
                while (ipToken.hasMoreTokens())
                {
                    String tempIP = ipToken.nextToken();
                    String tempMask = maskToken.nextToken();
                    tempNet = Integer.parseInt(tempIP) & Integer.parseInt(tempMask);
                    result.append(tempNet).append('.');
                }
                
                netAddress = result.substring(0, result.length() - 1);
            }
        }
        catch (RuntimeException e)
        {
            netAddress = null;
        }
        return netAddress;
    }

	
    private String mask24ToIp()
    {
        int mask = 24;
        String part = "";
        StringBuffer buffer = new StringBuffer();

        int x = mask / 8;

        for (int i = 0; i < x; i++)
        {
            buffer.append("255.");
        }

        part += buffer.toString();

        int sum = 0;
        StringBuffer buf = new StringBuffer();

        part += sum + buf.toString();
        return part;
    }
    
    @Override
    public CloudCleanForm getByIpMaskAndPolicyType(String ipMask, String sp, String policyType)
    {
        List<CloudClean> cloudCleanList =
            cloudCleanDao.getByIpMaskAndPolicyType(ipMask, sp, policyType);
        CloudCleanForm cloudCleanForm = null;
        if (null != cloudCleanList && !cloudCleanList.isEmpty())
        {
            for (CloudClean cc : cloudCleanList)
            {
                cloudCleanForm = new CloudCleanForm();
                AticUtil.copyProperties(cc, cloudCleanForm);
            }
        }
        return cloudCleanForm;
    }
    
    @Override
    public CloudCleanProtectIpForm getProtectIpByIp(String ipMask)
    {
        List<CloudCleanProtectIp> protectIpList = cloudCleanProtectIpDao.getAllProtectIpMask();
        CloudCleanProtectIpForm protectIpForm = null;
        if (!protectIpList.isEmpty())
        {
            String[] ipMas = ipMask.split("/");
            for (CloudCleanProtectIp ip : protectIpList)
            {
            	//先计算出防护网段
                String[] srcIpRange =
                    IPUtil.getSubnetRange(ipMas[0], Integer.parseInt(ipMas[1]));
                String[] ipRange = IPUtil.getSubnetRange(ip.getProtectIp(), ip.getMask());
                Boolean res = IPUtil4Atic.isInIpRange(ipRange, srcIpRange);
                if (res)
                {
                    ip = cloudCleanProtectIpDeviceDao.queryProtectIp(ip);
                    CloudCleanProtectIpForm form = new CloudCleanProtectIpForm();
                    AticUtil.copyProperties(ip, form);
                    List<CloudCleanProtectIpDevice> deviceList = ip.getIpDevs();
                    if (!deviceList.isEmpty())
                    {
                        List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<>();

                        for (CloudCleanProtectIpDevice device : deviceList)
                        {
                            CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                            AticUtil.copyProperties(device, ipDeviceForm);
                            deviceFormList.add(ipDeviceForm);
                        }
                        form.setIpDevs(deviceFormList);
                    }
                    protectIpForm = form;
                    break;
                }
            }
            
        }
        protectIpForm = handleReInjectDeviceName(protectIpForm);
        return protectIpForm;
    }
    
    /**
     * Same containment search as the public overload. For non-admins, device rows outside
     * deviceIdList are left out, and the segment is still returned even when every device is
     * filtered away.
     */
    private CloudCleanProtectIpForm getProtectIpByIp(String ipMask, List<Long> deviceIdList, boolean isAdmin)
    {
        List<CloudCleanProtectIp> protectIpList = cloudCleanProtectIpDao.getAllProtectIpMask();
        CloudCleanProtectIpForm protectIpForm = null;
        if (!protectIpList.isEmpty())
        {
            String[] ipMas = ipMask.split("/");
            for (CloudCleanProtectIp ip : protectIpList)
            {
            	//先计算出防护网段
                String[] srcIpRange =
                    IPUtil.getSubnetRange(ipMas[0], Integer.parseInt(ipMas[1]));
                String[] ipRange = IPUtil.getSubnetRange(ip.getProtectIp(), ip.getMask());
                Boolean res = IPUtil4Atic.isInIpRange(ipRange, srcIpRange);
                if (res)
                {
                    ip = cloudCleanProtectIpDeviceDao.queryProtectIp(ip);
                    CloudCleanProtectIpForm form = new CloudCleanProtectIpForm();
                    AticUtil.copyProperties(ip, form);
                    List<CloudCleanProtectIpDevice> deviceList = ip.getIpDevs();
                    if (!deviceList.isEmpty())
                    {
                        List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<>();

                        for (CloudCleanProtectIpDevice device : deviceList)
                        {
                            if (!isAdmin && !deviceIdList.contains(device.getDevId()))
                            {
                                continue;
                            }
                            CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                            AticUtil.copyProperties(device, ipDeviceForm);
                            deviceFormList.add(ipDeviceForm);
                        }
                        form.setIpDevs(deviceFormList);
                    }
                    protectIpForm = form;
                    break;
                }
            }
            
        }
        protectIpForm = handleReInjectDeviceName(protectIpForm);
        return protectIpForm;
    }
    
    /**
     * Maps each device moId to its name once, then joins the names of every form's devices with
     * commas. For device ids 5 and 7 named "A" and "B" this gives "A,B". An id missing from the
     * map contributes the text "null". Forms without devices keep the name copied from the entity.
     */
    private List<CloudCleanProtectIpForm> handleReInjectDeviceName(List<CloudCleanProtectIpForm> protectIpFormList)
    {
        List<AticDevice> devices = aticDeviceService.getAllDevice();
        Map<Long, String> devMap = new HashMap<>();
        for (AticDevice device : devices)
        {
            devMap.put(device.getMoId(), device.getName());
        }
        List<CloudCleanProtectIpDeviceForm> forms;
        for (CloudCleanProtectIpForm form : protectIpFormList)
        {
            forms = form.getIpDevs();
            if (null == forms || forms.isEmpty())
            {
                continue;
            }
            StringBuffer deviceName = new StringBuffer();
            for (CloudCleanProtectIpDeviceForm ipDeviceForm : forms)
            {
                deviceName.append(devMap.get(ipDeviceForm.getDevId())).append(",");
            }
            // Removes the comma appended after the last name.
            form.setReInjectDeviceName(deviceName.substring(0, deviceName.length() - 1));
        }
        return protectIpFormList;
    }
    
    /**
     * Single-form version of the name join above. A null form passes through unchanged, which lets
     * the protect-IP lookups return null directly through it.
     */
    private CloudCleanProtectIpForm handleReInjectDeviceName(CloudCleanProtectIpForm protectIpForm)
    {
        if (null != protectIpForm)
        {
            List<AticDevice> devices = aticDeviceService.getAllDevice();
            Map<Long, String> devMap = new HashMap<>();
            for (AticDevice device : devices)
            {
                devMap.put(device.getMoId(), device.getName());
            }
            List<CloudCleanProtectIpDeviceForm> forms = protectIpForm.getIpDevs();
            if (null == forms || forms.isEmpty())
            {
                return protectIpForm;
            }
            StringBuffer deviceName = new StringBuffer();
            for (CloudCleanProtectIpDeviceForm ipDeviceForm : forms)
            {
                deviceName.append(devMap.get(ipDeviceForm.getDevId())).append(",");
            }
            protectIpForm.setReInjectDeviceName(deviceName.substring(0, deviceName.length() - 1));
        }
        return protectIpForm;
    }
    
    /**
     * 根据CloudClean绑定的ProtectIp生产策略，去查这个CloudClean是否已存在冲突的防护网段的区域
     */
    @Override
    public CloudCleanProtectIpForm getByProtectIpMask(String ipMask)
    {
        List<CloudCleanProtectIp> protectIpList = cloudCleanProtectIpDao.getAllProtectIpMask();
        CloudCleanProtectIpForm protectIpForm = null;
        if (!protectIpList.isEmpty())
        {
            String[] ipMas = ipMask.split("/");
            for (CloudCleanProtectIp ip : protectIpList)
            {
                String[] srcIpRange =
                    IPUtil.getSubnetRange(ipMas[0],
                        Integer.parseInt(ipMas[1]));
                String[] ipRange = IPUtil.getSubnetRange(ip.getProtectIp(), ip.getMask());
                Boolean res = IPUtil4Atic.isCrossIpRange(ipRange,
                    srcIpRange);
                if (res)
                {
                    CloudCleanProtectIpForm form = new CloudCleanProtectIpForm();
                    AticUtil.copyProperties(ip, form);
                    List<CloudCleanProtectIpDevice> deviceList = cloudCleanProtectIpDeviceDao.queryProtectIp(ip).getIpDevs();
                    if (!deviceList.isEmpty())
                    {
                        List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<>();

                        for (CloudCleanProtectIpDevice device : deviceList)
                        {
                            CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                            AticUtil.copyProperties(device, ipDeviceForm);
                            deviceFormList.add(ipDeviceForm);
                        }
                        form.setIpDevs(deviceFormList);
                    }
                    protectIpForm = form;
                    break;
                }
            }
            
        }
        return protectIpForm;
    }
    
    @Override
    public CloudCleanProtectIpForm getIpById(Long id)
    {
        logger.info("getIpById CloudCleanProtectIp.id = " + id);
        CloudCleanProtectIpForm cloudCleanProtectIpForm = new CloudCleanProtectIpForm();
        List<CloudCleanProtectIp> ipList = cloudCleanProtectIpDao.getIpById(id);
        if (!ipList.isEmpty())
        {
            CloudCleanProtectIp cloudCleanProtectIp = null;
            cloudCleanProtectIp = cloudCleanProtectIpDeviceDao.queryProtectIp(ipList.get(0));
            AticUtil.copyProperties(cloudCleanProtectIp, cloudCleanProtectIpForm);
            
            List<CloudCleanProtectIpDevice> deviceList = cloudCleanProtectIp.getIpDevs();
            if (!deviceList.isEmpty())
            {
                List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<>();
                
                for (CloudCleanProtectIpDevice device : deviceList)
                {
                    CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                    AticUtil.copyProperties(device, ipDeviceForm);
                    deviceFormList.add(ipDeviceForm);
                }
                cloudCleanProtectIpForm.setIpDevs(deviceFormList);
            }
            cloudCleanProtectIpForm = handleReInjectDeviceName(cloudCleanProtectIpForm);
            return cloudCleanProtectIpForm;
        }
        return cloudCleanProtectIpForm;
    }
    
    /**
     * Returns null when the id is unknown, when the segment has no devices, or when a non-admin
     * can see none of its devices. queryByPage uses that null to fall back to a containment
     * search.
     */
    private CloudCleanProtectIpForm getIpById(Long id, List<Long> deviceIdList, boolean isAdmin)
    {
        logger.info("getIpById CloudCleanProtectIp.id = " + id);
        List<CloudCleanProtectIp> ipList = cloudCleanProtectIpDao.getIpById(id);
        if (!ipList.isEmpty())
        {
            CloudCleanProtectIpForm cloudCleanProtectIpForm = new CloudCleanProtectIpForm();
            CloudCleanProtectIp cloudCleanProtectIp = null;
            cloudCleanProtectIp = cloudCleanProtectIpDeviceDao.queryProtectIp(ipList.get(0));
            AticUtil.copyProperties(cloudCleanProtectIp, cloudCleanProtectIpForm);
            
            List<CloudCleanProtectIpDevice> deviceList = cloudCleanProtectIp.getIpDevs();
            if (!deviceList.isEmpty())
            {
                List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<>();
                
                for (CloudCleanProtectIpDevice device : deviceList)
                {
                    if (!isAdmin && !deviceIdList.contains(device.getDevId()))
                    {
                        continue;
                    }
                    CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                    AticUtil.copyProperties(device, ipDeviceForm);
                    deviceFormList.add(ipDeviceForm);
                }
                if(deviceFormList.isEmpty()) {
                    return null;
                }
                cloudCleanProtectIpForm.setIpDevs(deviceFormList);
                cloudCleanProtectIpForm = handleReInjectDeviceName(cloudCleanProtectIpForm);
                return cloudCleanProtectIpForm;
            }
            else
            {
                return null;
            }
        }
        return null;
    }
    
    @Override
    public Paging queryByPage(Map<String, String> queryMap,
        int iStart, int iLength)
    {
        logger.info("queryByPage in the CloudCleanServiceImpl");
        boolean isAdmin = true;
        if (null != queryMap.get("isAdmin"))
        {
            isAdmin = Boolean.valueOf(queryMap.get("isAdmin"));
        }
        List<Long> deviceIdList = getDeviceIdList(queryMap);
        Paging page = new Paging();
        List<CloudCleanForm> cloudCleanFormList = new ArrayList<>();
        
        //若当前用户可管理设备为空，返回空哥page对象，外层调用时，extjs用data的length去判断count字段是否需要再次去查询
        if ((!isAdmin) && deviceIdList.isEmpty())
        {   
            page.setCount(0);
            page.setData(cloudCleanFormList);
            return page;
        }
        page = cloudCleanDao.queryByPage(queryMap,
            iStart, iLength);
        List<CloudClean> cloudCleanInfoList = page.getData();
        for (CloudClean ccInfo : cloudCleanInfoList)
        {
            CloudCleanProtectIpForm protectIpForm = null;
            Long protectIpId = ccInfo.getProtectIpId();
            // A task without a segment link gets one by containment, and the new link and names
            // are written back to the row.
            if (null == protectIpId)
            {
                protectIpForm = getProtectIpByIp(ccInfo.getIpMask(), deviceIdList, isAdmin);
                if (null != protectIpForm)
                {
                    ccInfo.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                    ccInfo.setProtectIpId(protectIpForm.getId());
                    cloudCleanDao.saveOrUpdate(ccInfo);
                }
            }
            else
            {
                // A link to a segment that is gone or invisible to this user falls back to a
                // containment search. A hit replaces the stored link.
                protectIpForm = getIpById(protectIpId, deviceIdList, isAdmin);
                if (null == protectIpForm)
                {
                    protectIpForm = getProtectIpByIp(ccInfo.getIpMask(), deviceIdList, isAdmin);
                    if (null != protectIpForm)
                    {
                        ccInfo.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                        ccInfo.setProtectIpId(protectIpForm.getId());
                        cloudCleanDao.saveOrUpdate(ccInfo);
                    }
                }
                else
                {
                    ccInfo.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                }
            }
            // The device list comes from the device service for this user and admin flag. A task
            // whose device is not in it is shown with no device and the name "--".
            if (!deviceIdList.contains(ccInfo.getDeviceId()))
            {
                ccInfo.setDeviceId(null);
                ccInfo.setDeviceName("--");
            }
            if (null == ccInfo.getDeviceId() && null == ccInfo.getReInjectDeviceName())
            {
                continue;
            }
            CloudCleanForm ccf = new CloudCleanForm();
            AticUtil.copyProperties(ccInfo, ccf);
            cloudCleanFormList.add(ccf);
        }
        page.setData(cloudCleanFormList);
        // The count becomes the number of rows kept on this page, not a total across all pages.
        page.setCount(cloudCleanFormList.size());
        return page;
    }
    
    /**
     * Passes only userId and isAdmin through to the device service and requests one page of
     * Integer.MAX_VALUE rows, which returns the full list of visible device ids.
     */
    private List<Long> getDeviceIdList(Map<String, String> queryMap)
    {
        Map<String, String> deviceMap = new HashMap<>();
        List<Long> deviceIdList = new ArrayList<>();
        
        if (null != queryMap.get("userId"))
        {
            deviceMap.put("userId", queryMap.get("userId"));
        }
        if (null != queryMap.get("isAdmin"))
        {
            deviceMap.put("isAdmin", queryMap.get("isAdmin"));
        }
        Paging devicePage =
            aticDeviceService.getDeviceByPage(deviceMap,
                0, Integer.MAX_VALUE);
        List<AticDevice> deviceList = (List<AticDevice>) devicePage.getData();
        if (null != deviceList)
        {
            for (AticDevice aticDevice : deviceList)
            {
                deviceIdList.add(aticDevice.getMoId());
            }
        }
        return deviceIdList;
    }
    
    @Override
    public Paging queryIpByPage(Map<String, String> queryMap,
        int iStart, int iLength)
    {
        logger.info("queryIpByPage in the CloudCleanServiceImpl");
        Paging page = cloudCleanProtectIpDao.queryIpByPage(queryMap, iStart, iLength);
        List<CloudCleanProtectIp> protectIpInfoList = (List<CloudCleanProtectIp>)page.getData();
        if (null != protectIpInfoList && !protectIpInfoList.isEmpty())
        {
            protectIpInfoList = cloudCleanProtectIpDeviceDao.queryProtectIpList(protectIpInfoList);
            List<CloudCleanProtectIpForm> protectIpFormList = new ArrayList<>();
            for (CloudCleanProtectIp ip : protectIpInfoList)
            {
                CloudCleanProtectIpForm ipForm = new CloudCleanProtectIpForm();
                AticUtil.copyProperties(ip, ipForm);
                List<CloudCleanProtectIpDevice> deviceList = ip.getIpDevs();
                if (!deviceList.isEmpty())
                {
                    List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<>();
                    for (CloudCleanProtectIpDevice device : deviceList)
                    {
                        CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                        AticUtil.copyProperties(device, ipDeviceForm);
                        deviceFormList.add(ipDeviceForm);
                    }
                    ipForm.setIpDevs(deviceFormList);
                }
                protectIpFormList.add(ipForm);
            }
            protectIpFormList = handleReInjectDeviceName(protectIpFormList);
            page.setData(protectIpFormList);
            return page;
        }
        return page;
        
    }
    
    @Override
    public CloudClean queryCloudClean(String ipMask, String sp, Long deviceId)
    {
        logger.info("queryCloudClean in the CloudCleanServiceImpl:" + ipMask
            + "," + sp + "," + deviceId);
        CloudClean cc = null;
        List<CloudClean> cloudCleanInfoList =
            cloudCleanDao.queryByIpMaskAndDeviceId(ipMask, sp, deviceId);
        if (null != cloudCleanInfoList && !cloudCleanInfoList.isEmpty())
        {
            for (CloudClean cloudClean : cloudCleanInfoList)
            {
                cc = cloudClean;
                break;
            }
        }
        
        return cc;
    }
    
    /**
     * The values are read fresh on each call. autoCreateCloudClean calls this once per task, just
     * before deciding on LoopBack300.
     */
    private void initKIOSwitch()
    {
        isOpenKIO = dateTableFileService.isOpenKIO();
        isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
        loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
    }
    
    @Override
    public Integer getByStaticPolicy()
    {
        logger.info("getByStaticPolicy in the CloudCleanServiceImpl");
        return cloudCleanDao.getByStaticPolicy();
    }

    @Override
    public Integer getProtectIpNum()
    {
        logger.info("getProtectIpNum in the CloudCleanServiceImpl");
        return cloudCleanProtectIpDao.getProtectIpNum();
    }

    /**
     * Accessors used for setter injection. The injected services are used without null checks,
     * except aticDeviceService, which autoCreateCloudClean looks up on demand when it is missing.
     */
    public IDataProtectService getDataProtectService()
    {
        return dataProtectService;
    }
    
    public void setDataProtectService(IDataProtectService dataProtectService)
    {
        this.dataProtectService = dataProtectService;
    }
    
    public CloudCleanThreadDeal getCloudCleanThreadDeal()
    {
        return cloudCleanThreadDeal;
    }
    
    public void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal)
    {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }
    
    public CloudCleanConfigDevFlowDao getCloudCleanConfigDevDao()
    {
        return cloudCleanConfigDevDao;
    }
    
    public void setCloudCleanConfigDevDao(CloudCleanConfigDevFlowDao cloudCleanConfigDevDao)
    {
        this.cloudCleanConfigDevDao = cloudCleanConfigDevDao;
    }
    
    public ICollectorDeviceService getCollectorDevSer()
    {
        return collectorDevSer;
    }
    
    public void setCollectorDevSer(ICollectorDeviceService collectorDevSer)
    {
        this.collectorDevSer = collectorDevSer;
    }
    
    public ICollectorService getCollectorService()
    {
        return collectorService;
    }
    
    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }
    
    public CloudCleanDao getCloudCleanDao()
    {
        return cloudCleanDao;
    }
    
    public void setCloudCleanDao(CloudCleanDao cloudCleanDao)
    {
        this.cloudCleanDao = cloudCleanDao;
    }
    
    public CloudCleanProtectIpDao getCloudCleanProtectIpDao()
    {
        return cloudCleanProtectIpDao;
    }
    
    public void setCloudCleanProtectIpDao(CloudCleanProtectIpDao cloudCleanProtectIpDao)
    {
        this.cloudCleanProtectIpDao = cloudCleanProtectIpDao;
    }
    
    public CloudCleanConfigDao getConfigDao()
    {
        return configDao;
    }
    
    public void setConfigDao(CloudCleanConfigDao configDao)
    {
        this.configDao = configDao;
    }
    
    public DivertTacticsDao getDivertTacticsDao()
    {
        return divertTacticsDao;
    }
    
    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao)
    {
        this.divertTacticsDao = divertTacticsDao;
    }
    
    public IDefendGroupService getDefendGroupService()
    {
        return defendGroupService;
    }
    
    public void setDefendGroupService(IDefendGroupService defendGroupService)
    {
        this.defendGroupService = defendGroupService;
    }
    
    public IDivertTacticsService getDivertTacticsService()
    {
        return divertTacticsService;
    }
    
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService)
    {
        this.divertTacticsService = divertTacticsService;
    }
    
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public CloudCleanProtectIpDeviceDao getCloudCleanProtectIpDeviceDao()
    {
        return cloudCleanProtectIpDeviceDao;
    }

    public void setCloudCleanProtectIpDeviceDao(CloudCleanProtectIpDeviceDao cloudCleanProtectIpDeviceDao)
    {
        this.cloudCleanProtectIpDeviceDao = cloudCleanProtectIpDeviceDao;
    }

    public CloudCleanAlarmHandler getCloudCleanAlarmHandler()
    {
        return cloudCleanAlarmHandler;
    }

    public void setCloudCleanAlarmHandler(CloudCleanAlarmHandler cloudCleanAlarmHandler)
    {
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }

    public IDateTableFileService getDateTableFileService()
    {
        return dateTableFileService;
    }

    public void setDateTableFileService(IDateTableFileService dateTableFileService)
    {
        this.dateTableFileService = dateTableFileService;
    }

    public CollectorRMIProxy getCloudCollectorRMIProxy()
    {
        return cloudCollectorRMIProxy;
    }

    public void setCloudCollectorRMIProxy(CollectorRMIProxy cloudCollectorRMIProxy)
    {
        this.cloudCollectorRMIProxy = cloudCollectorRMIProxy;
    }
    
    
    
}
