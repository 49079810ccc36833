/*
 * Manages protection zones: their records, IP blocks, manually listed IPs and port maps, and the
 * cleanup needed when zones or cluster devices go away. Saves go through saveZone, which routes to
 * createZone or updateZone; both persist the zone, rewrite its child rows and then notify the
 * divert service. batchAddZone and batchDelZone loop over many zones, record one BatchOperation
 * per item and tally successes and failures. getInitConfigById assembles, from deploy status, the
 * IP ranges and port maps a zone still has to deploy or undo. Several collaborators are fetched on
 * demand through ZoneReferUtil and cached in fields that every caller of this instance shares.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.intelligentdefense.impl.StreamMonitorRuleManager;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.sdk.zone.service.ICurrentZoneIdService;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.dao.ZoneListPortMapStateDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.atic.zone.model.ZonePortMapInfo;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoExceptionTranslator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.nem.fault.resource.ResUpdateSubscriber;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterDeviceZoneInfoService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IUndoZoneParentService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.dao.DataAccessException;

/**
 * Most dependencies are plain fields filled through setters; a few are looked up on demand and
 * written back into fields, so one call's lookup replaces the value other calls on the same
 * instance read.
 */
public class ZoneServiceImpl implements IZoneService, IUndoZoneParentService {

    /**
     * Pause in milliseconds after each lookup attempt in getZoneDeviceDeployStatusService.
     */
    private static final int SLLEEP_TIME = 1000;

    /**
     * Maximum number of lookup attempts in getZoneDeviceDeployStatusService before it stops and
     * returns whatever the field holds, which may still be null.
     */
    private static final int LOOP_COUNT = 10;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ZoneDao zoneDao;

    private ZoneIpDao zoneIpDao;

    private ZoneListIpDao zoneListIpDao;

    private ZoneListPortMapDao zoneListPortMapDao;

    private ZoneListPortMapStateDao zoneListPortMapStateDao;

    private ICurrentZoneIdService currentZoneIdService;

    private IZoneServiceService zoneServiceService;

    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    private ZoneServiceStatusDao zoneServiceStatusDao;

    private FilterDeviceDao filterDeviceDao;

    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    /**
     * Used only by removeSingleDevToCulster to drop a device's filter relations; batchDelZone uses
     * filterDeviceZoneInfoService, which has the same type, instead.
     */
    private IFilterDeviceZoneInfoService filterZoneService;
    
    /**
     * Per-device deploy status of list IPs; its rows are deleted together with list IP rows and
     * cloned for devices that join a cluster.
     */
    private ZoneIpStatusDao zoneIpStatusDao;
    
    private IUserMgr userMgr;

    /** 导流接口. */
    private IDivertForPolicy divertTacticsService;

    /** 抓包任务删除接口. */
    private IPacketTaskService packetTaskService;
    
    /**
     * Registers a new zone's resource object and its sub-objects in createZone.
     */
    private IResourceService resourceService;
    
    private IServiceLearningParamService serviceLearningParamService;
    
    /**
     * Creates, queries, updates and drops DDoS policy apply records; its CRC queries decide
     * whether an edited zone's deploy state must be reset.
     */
    private IZonePolicyApplyService zonePolicyApplyService; 
    
    private IBaseLineService baseLineService;
    
    /**
     * Replaced from ZoneReferUtil at the start of every saveZone call, before createZone or
     * updateZone use it.
     */
    private ISynchronizDivertService synchronizDivertService;
    
    /**
     * Can be null until getZoneDeviceDeployStatusService fills it or the setter runs;
     * modifyZoneMsgForEditCluster and removeSingleDevToCulster read the field directly, without
     * the retrying getter.
     */
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;

    /* 调用发现接口 */
    private IDiscoveryService discoveryService = null;

    /**
     * Resolves device records by MoId: device names for delete failure details, and whether an
     * edited zone's MoId matches a device.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Maps zones to devices: a device's default zone, the zones of a device and the devices of a
     * zone.
     */
    private IZoneDeviceService zoneDeviceService;

    /**
     * Holds per-zone IP location rows, which both batchDelZone and delByZoneId clear.
     */
    private ZoneIpLocationDao zoneIpLocationDao;
    
    /**
     * Drops a zone's filter relations during batchDelZone.
     */
    private IFilterDeviceZoneInfoService filterDeviceZoneInfoService;
    
    private INfaPolicyEditService nfaPolicyEditService;
    
    /**
     * Removes fault severity rules of deleted zones; a RemoteException from it is logged and does
     * not fail the delete.
     */
    private FaultSeverityRuleService faultSeverityRuleService;
    
    /**
     * Refreshes collaborators, then creates a zone when isAdd is true, or otherwise updates the
     * zone whose id is in the form; returns the zone id either way. batchAddZone calls it with
     * isAdd true for every imported zone that passed its checks.
     */
    @Override
    public Long saveZone(ZoneInfoForm zoneInfoForm, Long currentUserId, boolean isAdd) {
        
        initSaveOrEditServices();
        
        if (isAdd) {
            return createZone(zoneInfoForm, currentUserId);
        }
        return updateZone(zoneInfoForm);
    }
    
    /**
     * Must run before createZone or updateZone, because both call synchronizDivertService; the
     * divert service is fetched again from ZoneReferUtil on every save.
     */
    private void initSaveOrEditServices() {
        synchronizDivertService = getSynchronizDivertService();
        zonePolicyApplyService = getZonePolicyApplyService();
    }
    
    /**
     * Order matters here: the zone id is prepared on the form before copying, the resource object
     * is registered before the user grant reads its MoId, and the DDoS policy is created only
     * after the IP, list IP and port map rows for the zone id exist. Divert sync comes last.
     */
    private Long createZone(ZoneInfoForm zoneInfoForm, Long currentUserId) {
        // Runs before copyProperties so that whatever it sets on the form is carried into
        // zoneInfo.
        currentZoneIdService.initZoneId(zoneInfoForm);
        ZoneInfo zoneInfo = new ZoneInfo();
        ZoneUtil.copyProperties(zoneInfoForm, zoneInfo);

        initZoneMoInfo(zoneInfo);
        // The zone's MoId is read right after for the user grant, so registration has to precede
        // it.
        resourceService.addMoAndSubMoWithoutDelete(zoneInfo);

        grandZoneToUser(zoneInfo.getMoId(), currentUserId);
        
        saveZoneIps(zoneInfoForm.getZoneIpFormList(), zoneInfo.getZoneId());
        saveZoneListIps(zoneInfoForm.getZoneListIpFormList(), zoneInfo.getZoneId());
        saveZonePortMaps(zoneInfoForm.getZonePortMapFormList(), zoneInfo.getZoneId());

        // Policy creation sees the IP and port map rows saved just above; the divert sync that
        // follows passes 1, where updateZone passes 2.
        zonePolicyApplyService.createDDOSPolicy(zoneInfo.getZoneId(), currentUserId);
        
        // 调用导流接口  
        synchronizDivertService.synchronizDivert(zoneInfo.getZoneId(), 1);
        return zoneInfo.getZoneId();
    }
    
    /**
     * Loads the stored zone, keeps its name and type, overwrites the rest from the form and
     * rewrites child rows. IP blocks are replaced wholesale, while list IPs and port maps are
     * deleted only for the ids the form marks for deletion, after which all form entries are
     * saved. An unknown zone id raises LegoCheckedException.
     */
    private Long updateZone(ZoneInfoForm zoneInfoForm) {
        ZoneInfo zoneInfo = zoneDao.getZoneById(zoneInfoForm.getZoneId());
        if (zoneInfo != null) {
            
            // The description is compared before the form is copied in, because the copy
            // overwrites zoneDesc; a change triggers the alarm refresh at the end.
            boolean changeDesc = false;
            if(!zoneInfo.getZoneDesc().equals(zoneInfoForm.getZoneDesc())){
                changeDesc = true;
            }
            
            // Putting the stored name and type onto the form makes the next copyProperties write
            // them back unchanged, so an edit can never rename or retype a zone.
            zoneInfoForm.setZoneName(zoneInfo.getZoneName());  //zoneName不允许更改
            zoneInfoForm.setZoneType(zoneInfo.getZoneType());  //ZoneType不允许更改
            
            ZoneUtil.copyProperties(zoneInfoForm, zoneInfo);

            // Resets resource attributes and encrypts the contact fields copied from the form
            // before the record is saved.
            initZoneMoInfo(zoneInfo);
            zoneDao.saveOrUpdate(zoneInfo);

            // 编辑修改时，批量导入的IP段
            // 先将database中ip删除
            // 将gird界面展示的ip重新插入database中
            deleteZoneIps(zoneInfo.getZoneId());
            // Every IP block of the zone was removed just before, so this inserts the form's
            // complete set again.
            saveZoneIps(zoneInfoForm.getZoneIpFormList(), zoneInfo.getZoneId());

            // 编辑修改时，手动添加的IP列表
            // 将gird界面的数据删除
            // 将gird界面展示的ip重新插入database中
            deleteZoneListIps(zoneInfoForm);
            // Only list IP rows whose primary keys are in the form's delete list, plus their
            // status rows, were removed; every entry still in the form is saved again here.
            saveZoneListIps(zoneInfoForm.getZoneListIpFormList(), zoneInfo.getZoneId());

            // 将gird界面的数据删除
            // 将gird界面的数据重新插入database中
            deleteZonePortMaps(zoneInfoForm.getDeletePortMapFromDBList());
            // Port maps listed in getDeletePortMapFromDBList were removed one by one; the form's
            // current port maps are then saved.
            saveZonePortMaps(zoneInfoForm.getZonePortMapFormList(), zoneInfo.getZoneId()); 
            
            // The deploy state is rechecked only when the form's MoId resolves to a device record.
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneInfoForm.getMoId());
            if (null != aticDevice) {
                updateZoneDeployState(zoneInfo.getZoneId());
            }
            
            // 调用导流接口
            synchronizDivertService.synchronizDivert(zoneInfo.getZoneId(), 2);
            
            // The alarm refresh runs only when the description changed; initZoneMoInfo also copies
            // the description into the resource name.
            if (changeDesc) {
                ResUpdateSubscriber ras = new ResUpdateSubscriber();
                ras.updateAlarmNority(zoneInfo);
            }
    
            return zoneInfo.getZoneId();
        } else {
            throw new LegoCheckedException("The zoneID id error");
        }
    }

    /**
     * Removes list IP rows and their status rows by primary key; a null or empty delete list does
     * nothing.
     */
    private void deleteZoneListIps(ZoneInfoForm zoneInfoForm) {
        List<Long> ipIdList = zoneInfoForm.getDeleteIpList();
        if (null != ipIdList && !ipIdList.isEmpty()) {
            zoneListIpDao.deleteIpByPkIds(ipIdList);
            zoneIpStatusDao.deleteIpByPkIds(ipIdList);
        }
    }

    /**
     * Removes every IP block row of the zone; updateZone calls it before saving the form's blocks
     * again.
     */
    @Override
    public void deleteZoneIps(Long zoneId) {
        zoneIpDao.deleteIpByZoneId(zoneId);
    }

    /**
     * Deletes port map rows one id at a time; null or empty input does nothing.
     */
    private void deleteZonePortMaps(List<Long> deletePortMapFromDBList) {
        if (null != deletePortMapFromDBList && !deletePortMapFromDBList.isEmpty()) {
            for (Long pkId : deletePortMapFromDBList) {
                zoneListPortMapDao.deleteById(pkId);
            }
        }
    }

    /**
     * Stamps each form with the zone id, which changes the caller's forms, then copies it into a
     * new info object and saves it; null or empty lists are skipped.
     */
    @Override
    public void saveZoneListIps(
            List<ZoneListIpForm> zoneListIpFromList, Long zoneId) {
        if (null != zoneListIpFromList && !zoneListIpFromList.isEmpty()) {
            for (ZoneListIpForm zoneListIpFrom : zoneListIpFromList) {
                ZoneListIpInfo zoneListIpInfo = new ZoneListIpInfo();
                zoneListIpFrom.setZoneId(zoneId);
                ZoneUtil.copyProperties(zoneListIpFrom, zoneListIpInfo);
                zoneListIpDao.saveOrUpdate(zoneListIpInfo);
            }
        }
    }

    /**
     * Sets the zone id and passes start and end IPs through IPUtil4Atic.convert2CompleteIp before
     * copying, so stored IP blocks always hold that form of the addresses; the caller's forms are
     * changed in place. Null or empty lists are skipped.
     */
    @Override
    public void saveZoneIps(List<ZoneIpForm> zoneIpFormList, Long zoneId) {
        if (null != zoneIpFormList && !zoneIpFormList.isEmpty()) {
            for (ZoneIpForm zoneIpForm : zoneIpFormList) {
                ZoneIpInfo zoneIpInfo = new ZoneIpInfo();
                zoneIpForm.setZoneId(zoneId);    
                zoneIpForm.setStartIp(IPUtil4Atic.convert2CompleteIp(zoneIpForm.getStartIp()));
                zoneIpForm.setEndIp(IPUtil4Atic.convert2CompleteIp(zoneIpForm.getEndIp()));
                ZoneUtil.copyProperties(zoneIpForm, zoneIpInfo);
                zoneIpDao.saveOrUpdate(zoneIpInfo);
            }
        }
    }

    /**
     * The zone id is set on the copied info rather than on the form, so the caller's port map
     * forms keep their own zone id.
     */
    private void saveZonePortMaps(List<ZonePortMapForm> zonePortMapForms, Long zoneId) {
        if (null != zonePortMapForms && !zonePortMapForms.isEmpty()) {
            ZonePortMapInfo zonePortMapInfo = null;
            for (ZonePortMapForm zonePortMapForm : zonePortMapForms) {
                zonePortMapInfo = ZoneUtil.copyProperties(zonePortMapForm, new ZonePortMapInfo());
                zonePortMapInfo.setZoneId(zoneId);

                // 保存port map信息
                zoneListPortMapDao.saveOrUpdate(zonePortMapInfo);
            }
        }
    }

    /**
     * Compares the CRC of the IPs already deployed with the CRC of the IPs to deploy, and updates
     * the DDoS policy's deployed state only when they differ. equals is called on toDeployCrc, so
     * that value must be non-null; a null deployedCrc simply counts as different.
     */
    private void updateZoneDeployState(Long zoneId) {
        Long deployedCrc = zonePolicyApplyService.queryZoneIpCrcDeployed(zoneId);
        Long toDeployCrc = zonePolicyApplyService.calcZoneIpCrcToDeploy(zoneId);
        if (!toDeployCrc.equals(deployedCrc)) {
            zonePolicyApplyService.updateDDosPolicyDeployedState(zoneId);
        }
    }
    
    /**
     * Grants the creating user access to the zone's resource object; the set handed over holds the
     * zone MoId. A user id of zero or below skips the grant.
     */
    private void grandZoneToUser(Long zoneMoId, Long currentUserId) {
        if (currentUserId > 0L) {
            Set<Long> userIds = new HashSet<Long>();
            userIds.add(zoneMoId);
            userMgr.grandObjectToUser(currentUserId, userIds);
        }
    }
    
    /**
     * Imports zones one by one under a progress state keyed by progressId, stopping early once
     * that progress is marked stopped. A zone is rejected when its name or description clashes,
     * when any of its IP blocks already exists, or when saving throws; otherwise it is saved and
     * its operation-log details are filled. Once 10000 zones are stored the loop ends. Every zone
     * processed gets exactly one BatchOperation in the result.
     */
    @Override
    public BatchOperationResult batchAddZone(List<ZoneInfoForm> zoneInfoFormList
            , Long currentUserId, Long progressId) {
        logger.info("Batchimport start");
        BatchOperationResult result = new BatchOperationResult();
        
        // 进度条管理 需要请求的接口数目
        int totalStep = zoneInfoFormList.size();
        // The progress has one step per form in the list.
        ProgressState progressState = ProgressManage.getInstance().createProgress(totalStep, progressId);
        int fail = 0;
        int success = 0;
        int failReason = 0;
        
        List<BatchOperation> batchOperationList = new ArrayList<BatchOperation>();
        for (ZoneInfoForm zoneInfoForm : zoneInfoFormList) {
            //点击取消按钮
            if (progressState.getIsStop()) {
                logger.info("stop batch import zones");
                //进度条已经结束
                break;
            }
            
            // The checks and the save of each zone run under the instance lock, so concurrent
            // imports on the same service cannot interleave between the zone count check, the
            // duplicate checks and the save.
            synchronized (this) {
                BatchOperation bo = new BatchOperation();
                
                int currentStep = progressState.getCurrentStep();
                // Advances the progress but never onto or past the last step: with 3 forms, a
                // current step of 1 moves to 2, and at 2 it stays because 3 > 3 is false.
                if (totalStep > currentStep + 1) {
                   
                    progressState.next();
                }

                String zoneName = zoneInfoForm.getZoneName();
                String zoneDesc = zoneInfoForm.getZoneDesc();
                
                bo.setTargetName(zoneName);
                
                // getZoneNum queries the database on every iteration, so zones saved earlier in
                // the same batch count toward the 10000 limit.
                if (getZoneNum() < 10000) {
                    // 校验ip，名字描述校验
                    // 校验zoneName，zoneDesc重复
                    failReason = checkZoneNameDesc(zoneName, zoneDesc);
                    // A positive value from checkZoneNameDesc is used as the error code as it
                    // stands; zero lets the zone through to the IP check.
                    if (failReason > 0) {
                        logger.warn("import zone : " + zoneName + " name or desc has existed.");
                        fail++;
                        bo.setErrorCode(failReason);
                        batchOperationList.add(bo);
                        continue;
                    }
                    
                    // 校验ip是否存在
                    List<ZoneIpForm> ipList = zoneInfoForm.getZoneIpFormList();
                    // Only the first existing IP block is reported: one failure is recorded with
                    // code 570608, the loop stops, and the non-zero failReason then skips the
                    // save.
                    if (null != ipList) {
                        for (ZoneIpForm zoneIpForm : ipList) {
                            if (isExistIP(zoneIpForm)) {
                                logger.warn("import ip : " + zoneIpForm.getZoneIp() + " has existed.");
                                fail++;
                                bo.setErrorCode(570608L);
                                batchOperationList.add(bo);
                                failReason = 570608;
                                break;
                            }
                        }
                    }
                    
                    if (failReason > 0) {
                        continue;
                    }
                    
                    // Any exception from saveZone is caught so one bad zone does not end the
                    // batch; the zone is recorded with code 570611.
                    try {
                        saveZone(zoneInfoForm, currentUserId, true);
                    } catch (Exception e) {
                        fail++;
                        bo.setErrorCode(570611L);
                        batchOperationList.add(bo);
                        logger.error("save zone fail zone name is "
                                + zoneInfoForm.getZoneName() + ". " + e.getMessage());
                        continue;
                    }
                    
                    //编辑日志关联关系
                    opLogForZoneIp(ipList, zoneInfoForm, bo);
                    
                    //记录并将错误信息返回GUI
                    batchOperationList.add(bo);
                    
                    success++;
                } else {
                    // Reached when 10000 or more zones are stored: every form not saved so far,
                    // earlier rejects included, is counted in fail, and the loop stops without
                    // adding entries for the forms that remain.
                    logger.warn("exceed max zone num : 10000");
                    fail = zoneInfoFormList.size() - success;
                    failReason = 570603;
                    bo.setErrorCode(570603L);
                    batchOperationList.add(bo);
                    break;
                }
            }
        }
        logger.info("Batchimport stop");
        result.setResult(batchOperationList);
        result.setFailCount(fail);
        // The total is the number of BatchOperation entries and succeedCount is total minus fail;
        // e.g. 5 forms, 2 saved, 1 rejected and a stop before the fourth give total 3, fail 1,
        // success 2.
        result.setTotalCount(batchOperationList.size());
        result.setSucceedCount(batchOperationList.size() - fail);
        logger.info("import zone info result: total = " + result.getTotalCount()
                + ", success = " + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
    }
    
    /**
     * Reads the shared progress registry, so another call with the same id can poll a running
     * batchAddZone.
     */
    @Override
    public ProgressState getProgressState(Long id) {
        return ProgressManage.getInstance().getProgressState(id);
    }
    
    /**
     * batchAddZone never removes its progress entry; callers release it here once they have read
     * the final state.
     */
    @Override
    public void removeProgressState(Long progressId) {
        // 释放进度条资源
        ProgressManage.getInstance().removeProgressState(progressId);
    }
    
    private void opLogForZoneIp(List<ZoneIpForm> ipList,
            ZoneInfoForm zoneInfoForm, BatchOperation bo) {
        // Any zone type other than ZONE_TYPE_CUSTOME gets the default label key.
        String zoneType = ZoneConstants.ZONE_TYPE_CUSTOME.equals(zoneInfoForm.getZoneType())
                ? "atic.user.type.custome" : "atic.user.type.default";
        if (null != ipList && !ipList.isEmpty()) {
            String ipAddress = "";
            StringBuffer buf = new StringBuffer();
            for (ZoneIpForm ipFormTemp : ipList) {
                buf.append(ipFormTemp.getZoneIp() + ",");
            }
            ipAddress = buf.toString();
            // The list is non-empty in this branch, so the append loop always leaves exactly one
            // trailing comma to strip.
            ipAddress = ipAddress.substring(0, ipAddress.length() - 1);
            String[] detailParam = {zoneType, zoneInfoForm.getZoneName(), zoneInfoForm.getZoneDesc(), ipAddress};
            
            bo.setOptDetail("atic.user.operaLog.importUseSummary");
            bo.setDetailParam(detailParam);
        } else {
            String[] detailParam = {zoneType, zoneInfoForm.getZoneName(), zoneInfoForm.getZoneDesc()};
            
            bo.setOptDetail("atic.user.operaLog.importUseSummary.noIpAddress");
            bo.setDetailParam(detailParam);
        }
    }
    
    /**
     * Prepares the zone as a top-level resource object: a UUID is assigned only when missing, the
     * display name is taken from the description, and the main and sub types are fixed keys. The
     * five contact fields are then encrypted from their current values, so this belongs after the
     * form values are copied in and right before the record is persisted.
     */
    private void initZoneMoInfo(ZoneInfo zoneInfo) {
        /* 初始化UUID */
        if (ZoneUtil.isNull(zoneInfo.getUuid())) {
            zoneInfo.setUuid(UUID.randomUUID().toString());
        }
        zoneInfo.setName(zoneInfo.getZoneDesc());
        zoneInfo.setMainType("atic.portal.mainType.zone");
        zoneInfo.setSubType("atic.portal.subType.dsosZone");
        zoneInfo.setIsTopMo(Boolean.TRUE);
        zoneInfo.setSupportPing(Boolean.FALSE);

        // 地方修改开始，用户添加zone/编辑zone 时，自动加密
        String encryptedTelephone = LegoDataProtectorWrapper.sdpEncryptLocal(zoneInfo.getTelephone());
        String encryptedMobile = LegoDataProtectorWrapper.sdpEncryptLocal(zoneInfo.getMobile());
        String encryptedEmail = LegoDataProtectorWrapper.sdpEncryptLocal(zoneInfo.getEmail());
        String encryptedPost = LegoDataProtectorWrapper.sdpEncryptLocal(zoneInfo.getPost());
        String encryptedAddress = LegoDataProtectorWrapper.sdpEncryptLocal(zoneInfo.getAddress());

        zoneInfo.setTelephone(encryptedTelephone);
        zoneInfo.setMobile(encryptedMobile);
        zoneInfo.setEmail(encryptedEmail);
        zoneInfo.setPost(encryptedPost);
        zoneInfo.setAddress(encryptedAddress);
        // 地方修改完
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#getZoneListByZoneIdS(java.lang.String)
     */
    @Override
    public List<ZoneInfoForm> getZoneListByZoneIdS(String zoneIds) {
        // Parses a comma-separated id string and loads each zone with its IP lists through
        // getById. Any exception for an id, a number format error included, is logged and that id
        // skipped, and ids without a zone are dropped; e.g. 3,x,7 where only zone 3 exists yields
        // one form. A null or empty string returns null, not an empty list.
        List<ZoneInfoForm> zoneInfoList = new ArrayList<ZoneInfoForm>();
        if (null != zoneIds && !zoneIds.equals("")) {
            String[] zIds = zoneIds.split(",");
            for (int i = 0; i < zIds.length; i++) {
                try {
                    Long id = Long.valueOf(zIds[i]);
                    ZoneInfoForm zoneInfoForm = getById(id);
                    if (null != zoneInfoForm) {
                        zoneInfoList.add(zoneInfoForm);
                    }
                } catch (Exception e) {
                    logger.error("Numberformat exception id = " + zIds[i] + ". " + e.getMessage());
                }
            }
            return zoneInfoList;
        }
        return null;
    }
    
    /**
     * Deletes each zone through a fixed chain: packet tasks, divert tactics, baseline and
     * service-learning tasks, policy undeploy, IP locations, IP rows, port maps, filter relations,
     * stream monitor mappings and severity rules, then the resource object through
     * discoveryService. A failing step sets the item's error code, counts a failure and skips the
     * remaining steps of that zone; only the stream monitor and severity rule steps log and carry
     * on. targetId is the zone id and detailParam[0] must parse as a Long.
     */
    @Override
    public BatchOperationResult batchDelZone(List<BatchOperation> boList){
        logger.info("BatchDel start");
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        
        // A null list returns an empty result without touching any service.
        if (null == boList) {
            logger.info("parameter boList is null so don't execute delete zone");
            return result;
        }
        
        // Both task services are fetched again on every call and stored in the shared fields.
        packetTaskService = ZoneReferUtil.getPacketTaskService();
        divertTacticsService = getDivertForPolicyService();
        List<BatchOperation> legoList = new ArrayList<BatchOperation>();
        BatchOperation legoBo = new BatchOperation();
        List<Long> unConnDevices = new ArrayList<>();
        List<Long> zoneIds = new ArrayList<Long>();
        
        for (BatchOperation bo : boList) {
            try {
                ZoneInfoForm info = getZoneNOIpById(bo.getTargetId());
                // A missing zone gets 570609, which delZoneByName reports as a zone that does not
                // exist.
                if (null == info) {
                    bo.setErrorCode(570609L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName()) 
                            + " failed : not exist.");
                    continue;
                }
                
                //删除抓包任务
                try {
                    BatchOperationResult batchDelPacketResult = packetTaskService
                            .stopAndDelAllPacketTaskByZoneId(bo.getTargetId());
                    // A packet task cleanup that reports failed items, not only one that throws,
                    // stops this zone with 570627.
                    if (batchDelPacketResult != null && batchDelPacketResult.getFailCount() > 0) {
                        bo.setErrorCode(570627L);
                        fail++;
                        logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                                + " failed : stop packetTasks.");
                        continue;
                    }
                } catch (Exception e) {
                    bo.setErrorCode(570627L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : stop packetTasks." + e.getMessage());
                    continue;
                }
                
                //删除导流规则
                try {
                    divertTacticsService.stopAndDelDivertTacticsByZoneId(bo.getTargetId());
                } catch (Exception e) {
                    bo.setErrorCode(570628L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : stop diverts." + e.getMessage());
                    continue;
                }
                
                //删除基线学习任务
                try {
                    baseLineService.deleteBaseLineTask(bo.getTargetId());
                } catch (Exception e) {
                    bo.setErrorCode(570629L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : has stop baseLine failed." + e.getMessage());
                    continue;
                }
                
                //删除业务学习任务
                try {
                    serviceLearningParamService.deleteServiceLearningTask(bo.getTargetId());
                } catch (Exception e) {
                    bo.setErrorCode(570630L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : stop serviceLearn." + e.getMessage());
                    continue;
                }
                
                // 从设备上撤销策略
                try {
                    // detailParam[0] is parsed as a Long for the undeploy call; delZoneByName
                    // supplies 1. unConnDevices is a single list shared by all zones of the batch.
                    zonePolicyApplyService.deleteDDOSPolicy(bo.getTargetId(),
                            Long.valueOf(bo.getDetailParam()[0]), unConnDevices);
                    
                    boolean isTelnetError = false;
                    
                    // Each deploy status row found after the undeploy adds its device name to a
                    // semicolon-separated list, and the item is marked 570626 with the zone
                    // description and that list; devices A and B give detail parameters
                    // {description, A;B}.
                    List<ZoneDeviceDeployStatusForm> zoneDeviceDeployStatusForms = 
                            getZoneDeviceDeployStatusService().queryByZoneId(bo.getTargetId());
                    if (null != zoneDeviceDeployStatusForms && !zoneDeviceDeployStatusForms.isEmpty()) {
                        String detailParam = "";
                        StringBuffer buf = new StringBuffer();
                        for (ZoneDeviceDeployStatusForm zoneDeviceDeployForm : zoneDeviceDeployStatusForms) {
                            if (!zoneDeviceDeployForm.getDeployState()) {
                                isTelnetError = true;
                            }
                            if (!AticUtil.isNull(zoneDeviceDeployForm.getErrorMsgKey())
                                    && zoneDeviceDeployForm.getErrorMsgKey().contains("lego.err")) {
                                isTelnetError = true;
                            }
                            
                            Long deviceId = zoneDeviceDeployForm.getDeviceId();
                            AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                            String devName = device.getName();
                            if (StringUtils.equals("", buf.toString())) {
                                buf.append(devName);
                            } else {
                                buf.append(";" + devName);
                            }
                        }
                        detailParam = buf.toString();
                        bo.setErrorCode(570626L);
                        bo.setDetailParam(new String[] {info.getZoneDesc(), detailParam});
                        fail++;
                        logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                        + " failed : undeployfailed.");
                    }
                    // A status row that is not deployed, or whose error key contains lego.err,
                    // ends this zone's deletion here. Otherwise the policy and apply tables are
                    // cleared and the later steps run, with 570626 already set if status rows were
                    // found.
                    if (isTelnetError) {
                        continue;
                    } else {
                        // 删除策略表和申请表
                        zonePolicyApplyService.deleteByZoneId(bo.getTargetId());
                        nfaPolicyEditService.deleteByZoneId(bo.getTargetId());
                    }
                } catch(Exception e){
                    bo.setErrorCode(570626L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : undeployexception." + e.getMessage());
                    continue;
                }
                
                //删除zone的区域信息
                try{
                     zoneIpLocationDao.deleteByZoneId(bo.getTargetId());
                     logger.info("remove zoneInfo : " + bo.getErrorCode() + "'s zoneIpLocation successfully.");
                } catch(Exception e){
                    bo.setErrorCode(570626L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : delete zoneIpLocation."
                            + e.getMessage());
                    continue;
                }
                
                //删除zone的网段ip
                try{
                    // List IP rows are removed first, then the zone's IP block rows.
                    zoneListIpDao.deleteIpByZoneId(bo.getTargetId());
                    
                    //删除zone对应的ip
                    zoneIpDao.deleteIpByZoneId(bo.getTargetId());
                } catch(Exception e){
                    bo.setErrorCode(570626L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : delete ips."
                            + e.getMessage());
                    continue;
                }
                
                // 删除端口映射
                try {
                    zoneListPortMapDao.deleteAllByZoneId(bo.getTargetId());
                } catch (Exception e) {
                    bo.setErrorCode(570626L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : delete port maps."
                            + e.getMessage());
                    continue;
                }
                
                //过滤器数据处理
                try {
                    filterDeviceZoneInfoService.delFilterRelationByZoneId(bo.getTargetId());
                } catch (Exception e) {
                    bo.setErrorCode(570626L);
                    fail++;
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : delete filterDeviceZoneInfo."
                            + e.getMessage());
                    continue;
                }
                
                //streamMonitorRuleZoneMapping数据处理
                try {
                    // The rule manager is looked up from ServiceContext by bean name each time;
                    // any failure here is only logged and the deletion goes on.
                    StreamMonitorRuleManager streamMonitorRuleManager = ServiceContext
                            .getInstance().getService("streamMonitorRuleManager", StreamMonitorRuleManager.class);
                    streamMonitorRuleManager.disassociateRuleZone(Collections.singletonList(bo.getTargetId()));
                } catch (Exception e) {
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                            + " failed : delete streamMonitorRuleZoneMapping."
                            + e.getMessage());
                }
                
                // 删除severity告警Rule
                zoneIds.add(bo.getTargetId());
                try {
                    // zoneIds holds only this zone during the call: it is added just before and
                    // removed right after, so each call deletes one zone's rules. A
                    // RemoteException is logged and ignored; runtime exceptions go to the outer
                    // handler.
                    this.faultSeverityRuleService.deleteRule(zoneIds);
                } catch (RemoteException e) {
                    logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                    + " failed : delete faultSeverityRule."
                    + e.getMessage());
                }
                // Boxing through Long.valueOf makes remove match by value, not by list index.
                zoneIds.remove(Long.valueOf(bo.getTargetId()));
                
                logger.info("remove zoneIp : " + bo.getErrorCode() + "'s ips successfully.");
                //添加子对象
                legoBo.setTargetId(info.getMoId());
                
                legoList.add(legoBo);
                logger.info("remove zoneIp " + bo.getErrorCode() + " successfully.");
            }catch (RuntimeException e) {
                fail++;
                bo.setErrorCode(570611L);
                logger.error("delete zone : " + getcleanedMessage(bo.getTargetName())
                        + " failed." + e.getMessage());
                continue;
            }

            /* 删除Mo树，删除告警，删除权限 */
            BatchOperationResult legoResult = discoveryService.deleteDeviceNew(legoList, 1L);
            logger.info("legoResult is : total "
                    + legoResult.getTotalCount() + ", success = "
                    + legoResult.getSucceedCount() + ", fail = "
                    + legoResult.getFailCount());
            
            BatchOperation firstResult = legoResult.getResult().get(0);
            if (firstResult.getErrorCode() != 0) {
                bo.setErrorCode(firstResult.getErrorCode());
                fail++;
                logger.error("deleteDeviceNew failed : " + getcleanedMessage(bo.getTargetName())
                        + " errorCode:" + firstResult.getErrorCode());
                continue;
            }
            bo.setOptDetail("atic.user.operaLog.delSummary");
            // Items that already carry two detail parameters from the undeploy report keep them;
            // all others are reset to the zone name for the delete log entry.
            if (bo.getDetailParam().length != 2) {
                bo.setDetailParam(new String[]{bo.getTargetName()});
            }
        }
        logger.info("BatchDel stop");
        
        // The input list itself is returned, with error codes and log details set on its entries.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete zone info result: total = " + result.getTotalCount()
                + ", success = " + result.getSucceedCount() + ", fail = " + result.getFailCount());
        return result;
    }
    
    /**
     * Replaces CR and LF with underscores so a name cannot split a log line; a name with a line
     * break between a and b is logged as a_b. Null gives an empty string.
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Fetches the service from ZoneReferUtil while the field is null, at most LOOP_COUNT (10)
     * times. Each attempt that does not throw is followed by a SLLEEP_TIME (1000 ms) pause, even
     * when it succeeded, and exceptions are logged and retried. Once cached, later calls return at
     * once; after ten unsuccessful attempts it returns null.
     */
    private IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
        for (int i = 0; null == zoneDeviceDeployStatusService; i++) {
            if (i >= LOOP_COUNT) {
                break;
            }
            try {
                zoneDeviceDeployStatusService = ZoneReferUtil.getZoneDeviceDeployStatusService();
                Thread.sleep(SLLEEP_TIME);
            } catch (Exception e) {
                logger.error("getZonePolicyApplyService failed. " + e.getMessage());
            }
        }
        return zoneDeviceDeployStatusService;
    }

    /**
     * Removes a zone's IPs, resource object, packet tasks, baseline and service-learning tasks and
     * IP location rows, then resets the zone name in divert tactics. A null id does nothing. IP
     * rows are removed before the zone record is looked up, so for an id without a record they are
     * still deleted and the method returns without the later steps. A DataAccessException in the
     * main block is logged and rethrown translated; one from the divert reset is only logged.
     */
    @Override
    public void delByZoneId(Long zoneId) {
        // 删除区域ip
        if (null == zoneId) {
            return;
        }
        
        try {
            zoneIpDao.deleteIpByZoneId(zoneId);

            // 删除区域列表ip
            zoneListIpDao.deleteIpByZoneId(zoneId);
            
            List<BatchOperation> legoList = new ArrayList<BatchOperation>();
            ZoneInfo zoneInfo = zoneDao.getByZoneId(zoneId);
            if (null == zoneInfo) {
                logger.error("zoneInfo is null");
                return;
            }
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(zoneInfo.getMoId());
            bo.setTargetName(zoneInfo.getZoneDesc());
            legoList.add(bo);
            
            /* 删除Mo树，删除告警，删除权限 */
            BatchOperationResult legoResult;
            // The result counts are only logged; a failed resource deletion does not stop the task
            // cleanup that follows.
            legoResult = discoveryService.deleteDeviceNew(legoList, 1L);
            logger.info("legoResult is :total " + legoResult.getTotalCount()
                    + ", success = " + legoResult.getSucceedCount()
                    + ", fail = " + legoResult.getFailCount());
            
            //删除抓包策略
            packetTaskService = ZoneReferUtil.getPacketTaskService();
            packetTaskService.stopAndDelAllPacketTaskByZoneId(zoneId);
            
            //删除基线
            baseLineService.deleteBaseLineTask(zoneId);

            //删除业务学习任务
            serviceLearningParamService.deleteServiceLearningTask(zoneId);
            
            
            // 删除区域IP定位信息
            zoneIpLocationDao.deleteByZoneId(zoneId);

        } catch (DataAccessException e) {
            logger.error("delete zoneInfo by id error, id is " + zoneId + ". " + e.getMessage());
            throw LegoExceptionTranslator.convert(e);
        }
        
        //重置导流的区域名称
        try {
            divertTacticsService = getDivertForPolicyService();
            divertTacticsService.resetZoneNameForDivert(zoneId);
        } catch (DataAccessException e) {
            logger.error("resetZoneNameForDivert zoneId error, zoneId is " + zoneId 
                    + ". " + e.getMessage());
        }
    }

    /**
     * Deletes the device's default zone; a null zone id from the lookup makes delByZoneId return
     * at once.
     */
    @Override
    public void delDefaultZone(Long deviceId) {
        delByZoneId(zoneDeviceService.getDefaultZoneIdByDevId(deviceId));
    }
    
    /**
     * Applies the single-device form to each device in the list, using its MoId.
     */
    @Override
    public void delDefaultZone(List<AticDeviceForm> deviceList) {
        for (AticDeviceForm device : deviceList) {
            Long zoneId = zoneDeviceService.getDefaultZoneIdByDevId(device.getMoId());
            delByZoneId(zoneId);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#findIpByZoneId(java.lang.Long)
     */
    @Override
    public List<ZoneIpForm> findIpByZoneId(Long zoneId) {
        // A null id gives an empty list; otherwise each IP block row of the zone is copied into a
        // form.
        List<ZoneIpForm> formList = new ArrayList<ZoneIpForm>();
        if (null == zoneId) {
            logger.info("parameter zoneId is null");
            return formList;
        }
        
        List<ZoneIpInfo> list = zoneIpDao.findIpByZoneId(zoneId);
        for (ZoneIpInfo ip : list) {
            ZoneIpForm form = new ZoneIpForm();
            ZoneUtil.copyProperties(ip, form);
            formList.add(form);
        }
        logger.info("find ip list by zone id successfully .");
        return formList;
    }
    
    /**
     * A null id gives an empty list; otherwise each port map row of the zone is copied into a
     * form.
     */
    @Override
    public List<ZonePortMapForm> findPortMapByZoneId(Long zoneId) {
        List<ZonePortMapForm> formList = new ArrayList<ZonePortMapForm>();
        if (null == zoneId) {
            logger.info("parameter zoneId is null");
            return formList;
        }
        
        List<ZonePortMapInfo> list = zoneListPortMapDao.getByZoneId(zoneId);
        for (ZonePortMapInfo portMap : list) {
            ZonePortMapForm form = new ZonePortMapForm();
            ZoneUtil.copyProperties(portMap, form);
            formList.add(form);
        }
        logger.info("find port map list by zone id successfully .");
        return formList;
    }

    /**
     * Returns the IP blocks of every other zone as forms; a null id gives an empty list.
     */
    @Override
    public List<ZoneIpForm> findIpNotThisZoneId(Long zoneId) {
        List<ZoneIpForm> formList = new ArrayList<ZoneIpForm>();
        if (null == zoneId) {
            logger.info("parameter zoneId is null");
            return formList;
        }
        List<ZoneIpInfo> ipList = zoneIpDao.findIpNotThisZoneId(zoneId);
        
        for (ZoneIpInfo temp : ipList) {
            ZoneIpForm form = new ZoneIpForm();
            ZoneUtil.copyProperties(temp, form);
            formList.add(form);
        }
        logger.info("find ips not belong this zoneId successfully.");
        return formList;
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#getById(java.lang.Long)
     */
    @Override
    public ZoneInfoForm getById(Long id) {
        // Builds the full zone form: base fields plus list IPs, IP blocks and port maps, each read
        // by zone id and copied. A null id or a missing zone returns null.
        if (null == id) {
            logger.error("get Zone info with ip by id. Id is null");
            return null;
        }
        ZoneInfo zoneInfo = zoneDao.getByZoneId(id);
        if (null == zoneInfo) {
            logger.warn("get Zone info with ip  by id, result is null."
                    + " Id is : " + id);
            return null;
        }
        
        ZoneInfoForm zoneInfoForm = ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm());
        
        // 封装区域列表ip信息
        List<ZoneListIpInfo> zoneListIpInfoList = zoneListIpDao.getByZoneId(id);
        List<ZoneListIpForm> zoneListIpFromList = new ArrayList<ZoneListIpForm>();
        for (ZoneListIpInfo zoneListIpInfo : zoneListIpInfoList) {
            ZoneListIpForm zoneListIpFrom = new ZoneListIpForm();
            ZoneUtil.copyProperties(zoneListIpInfo, zoneListIpFrom);
            zoneListIpFromList.add(zoneListIpFrom);
        }
        zoneInfoForm.setZoneListIpFormList(zoneListIpFromList);
        
        // 封装区域ip信息
        List<ZoneIpInfo> ipList = zoneIpDao.findIpByZoneId(id);
        List<ZoneIpForm> ipFormList = new ArrayList<ZoneIpForm>();
        for (ZoneIpInfo temp : ipList) {
            ZoneIpForm form = new ZoneIpForm();
            ZoneUtil.copyProperties(temp, form);
            ipFormList.add(form);
        }
        zoneInfoForm.setZoneIpFormList(ipFormList);
        
        // 封装端口网络映射信息
        List<ZonePortMapInfo> zonePortMapInfoList = zoneListPortMapDao.getByZoneId(id);
        List<ZonePortMapForm> zonePortMapFormList = new ArrayList<ZonePortMapForm>();
        for (ZonePortMapInfo zonePortMapInfo : zonePortMapInfoList) {
        	ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
            ZoneUtil.copyProperties(zonePortMapInfo, zonePortMapForm);
            zonePortMapFormList.add(zonePortMapForm);
        }
        zoneInfoForm.setZonePortMapFormList(zonePortMapFormList);
        
        return zoneInfoForm;
    }
    
    /**
     * Builds the deploy and undo payload for a zone. With features null, isUndoAll picks either a
     * full payload (all IP blocks, all port maps not flagged deleted) or a partial one built from
     * pending list IPs; when features contains ZoneIpInfo the partial payload is always used. Any
     * other features list returns only the base zone fields. A non-null zoneIp narrows the partial
     * IP list and the undo IP list to the given addresses.
     */
    @Override
    public ZoneInfoForm getInitConfigById(Long zoneId, List<String> features, List<String> zoneIp) {
        if (null == zoneId) {
            logger.error("get Zone info with ip by id. Id is null");
            return null;
        }
        ZoneInfo zoneInfo = zoneDao.getByZoneId(zoneId);
        
        if (null == zoneInfo) {
            logger.warn("get Zone info with ip  by id, result is null."
                    + " Id zoneId : " + zoneId);
            return null;
        }
        
        ZoneInfoForm zoneInfoForm = ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm());
        
        if (null == features) {
            if (isUndoAll(zoneId)) {
                zoneInfoForm.setUndoAll(true);
                zoneInfoForm.setZoneIpFormList(deployAllIp(zoneId));
                zoneInfoForm.setZoneDoPortMapFormLis(deployAllPortMap(zoneId));
                
                List<ZonePortMapForm> portMapUndoFormList = deploydPortMapList(zoneId);
                zoneInfoForm.setZoneUndoPortMapFormList(portMapUndoFormList);
                
                List<ZoneUndoIpForm> ipUndoFormList = undeploydIpList(zoneId, zoneIp);
                zoneInfoForm.setZoneUndoIpFromList(ipUndoFormList);
            } else {
                zoneInfoForm.setUndoAll(false);
                List<ZoneIpForm> ipFormList = deployIpList(zoneId, zoneIp);
                List<ZoneUndoIpForm> ipUndoFormList = undeploydIpList(zoneId, zoneIp);
                List<ZonePortMapForm> portMapFormList = deployPortMapList(zoneId);
                List<ZonePortMapForm> portMapUndoFormList = deploydPortMapList(zoneId);
                
                zoneInfoForm.setZoneIpFormList(ipFormList);
                zoneInfoForm.setZoneUndoIpFromList(ipUndoFormList);
                zoneInfoForm.setZoneDoPortMapFormLis(portMapFormList);
                zoneInfoForm.setZoneUndoPortMapFormList(portMapUndoFormList);
                
                logger.info("zoneInfoForm ipFormList is : " + ipFormList.toString());
                logger.info("zoneInfoForm ipUndoFormList is : " + ipUndoFormList.toString());
            }
        } else if (features.contains(Constant.Feature.ZoneIpInfo.toString())) {
            zoneInfoForm.setUndoAll(false);
            List<ZoneIpForm> ipFormList = deployIpList(zoneId, zoneIp);
            List<ZoneUndoIpForm> ipUndoFormList = undeploydIpList(zoneId, zoneIp);
            List<ZonePortMapForm> portMapFormList = deployPortMapList(zoneId);
            List<ZonePortMapForm> portMapUndoFormList = deploydPortMapList(zoneId);

            zoneInfoForm.setZoneIpFormList(ipFormList);
            zoneInfoForm.setZoneUndoIpFromList(ipUndoFormList);
            zoneInfoForm.setZoneDoPortMapFormLis(portMapFormList);
            zoneInfoForm.setZoneUndoPortMapFormList(portMapUndoFormList);
        }
        
        logger.info("get Zone info by id successfuly. Id zoneId : " + zoneId);
        return zoneInfoForm;
    }
    
    /**
     * Returns every IP block of the zone, each carrying the ids of the list IP rows whose start
     * and end IPs.isCrossIpRange reports as crossing the block's subnet range; one list row can be
     * linked to several blocks.
     */
    private List<ZoneIpForm> deployAllIp(Long zoneId) {
        List<ZoneIpForm> ipFormList = new ArrayList<>();

        List<ZoneIpInfo> zoneIpInfos = zoneIpDao.findIpByZoneId(zoneId);
        List<ZoneListIpInfo> zoneListIpInfos = zoneListIpDao.getByZoneIdAndIpType(zoneId);

        for (ZoneIpInfo zoneIpInfo : zoneIpInfos) {
            ZoneIpForm zoneIpForm = ZoneUtil.copyProperties(zoneIpInfo, new ZoneIpForm());
            List<Long> pkIdList = new ArrayList<>();
            String[] zoneIps = IPUtil.getSubnetRange(zoneIpInfo.getZoneIp(), zoneIpInfo.getMask());
            for (ZoneListIpInfo zoneListIpInfo : zoneListIpInfos) {
                String[] ipStrings = {zoneListIpInfo.getStartIp(), zoneListIpInfo.getEndIp()};
                if (IPUtil4Atic.isCrossIpRange(ipStrings, zoneIps)) {
                    pkIdList.add(zoneListIpInfo.getId());
                }
            }

            zoneIpForm.setPkIdList(pkIdList);
            ipFormList.add(zoneIpForm);
        }

        return ipFormList;
    }
    
    /**
     * All port maps of the zone except those with deleteFlag 1; a null DAO result gives an empty
     * list.
     */
    private List<ZonePortMapForm> deployAllPortMap(Long zoneId) {
        List<ZonePortMapForm> portMapFormList = new ArrayList<>();

        List<ZonePortMapInfo> zonePortMapFormInfos = zoneListPortMapDao.getByZoneId(zoneId);
        if (null != zonePortMapFormInfos) {
            for (ZonePortMapInfo zonePortMapInfo : zonePortMapFormInfos) {
                ZonePortMapForm zonePortMapForm = ZoneUtil.copyProperties(zonePortMapInfo,
                        new ZonePortMapForm());
                if (zonePortMapForm.getDeleteFlag().intValue() != 1) {
                    portMapFormList.add(zonePortMapForm);
                }
            }
        }

        return portMapFormList;
    }
    
    /**
     * Collects pending list IP rows and expands each into IP and mask forms. When zoneIp is given,
     * only entries written as ip/mask are used, each looked up by its address part, and plain
     * addresses are ignored. Otherwise the zone's rows are taken: all rows of the IP type when
     * isZoneIdConflict reports a type 1 conflict, else the init rows not yet deployed.
     */
    private List<ZoneIpForm> deployIpList(Long zoneId, List<String> zoneIp) {
        List<ZoneIpForm> ipFormList = new ArrayList<ZoneIpForm>();

        List<ZoneListIpInfo> deployZoneIpList = new ArrayList<ZoneListIpInfo>();

        if (null != zoneIp) {
            for (String ip : zoneIp) {
                if (ip.contains("/")) {
                    String[] ipMask = ip.split("/");
                    ZoneListIpInfo zoneListIpInfo = zoneListIpDao.getByIpAndDeleteFlag(ipMask[0]);
                    if (null != zoneListIpInfo) {
                        deployZoneIpList.add(zoneListIpInfo);
                    }
                }
            }
        } else {
            // zoneId冲突
            if (isZoneIdConflict(zoneId, 1)) {
                deployZoneIpList = zoneListIpDao.getByZoneIdAndIpType(zoneId);
            } else {
                // 选择从subdto_apply_init_data的zone_list_ip表中查找 未下发成功并且没有删除的数据 ID
                deployZoneIpList = zoneListIpDao.getIpInitDataByZoneId(zoneId);
            }

        }

        for (ZoneListIpInfo zoneListIpInfo : deployZoneIpList) {
            List<Long> pkIdList = new ArrayList<Long>();
            pkIdList.add(zoneListIpInfo.getId());
            int maskType = zoneListIpInfo.getMaskType();
            if (maskType == 0) {
                ZoneIpForm zoneIpForm = new ZoneIpForm();
                String[] srcIpRange = IPUtil.getSubnetRange(zoneListIpInfo.getZoneIp(), zoneListIpInfo.getIntMask());
                zoneIpForm.setZoneIp(srcIpRange[0]);
                zoneIpForm.setMask(zoneListIpInfo.getIntMask());
                zoneIpForm.setPkIdList(pkIdList);
                ipFormList.add(zoneIpForm);
            } else if (maskType == 1) {
                String[] networkSegment = IPUtil.getNetworkSegment(zoneListIpInfo.getStartIp(),
                        zoneListIpInfo.getEndIp());
                for (String ipAdress : networkSegment) {
                    ZoneIpForm zoneIpForm = new ZoneIpForm();
                    String[] ipStrings = ipAdress.split("/");
                    zoneIpForm.setZoneIp(ipStrings[0]);
                    zoneIpForm.setMask(Integer.valueOf(ipStrings[1]));
                    // All pieces of one range share the same pkIdList instance, which holds that
                    // row's id.
                    zoneIpForm.setPkIdList(pkIdList);
                    ipFormList.add(zoneIpForm);
                }
            }
        }

        return ipFormList;
    }

    /**
     * True when the zone has a deploy status row of the given deploy type that is not deployed and
     * whose error key equals the key tied to that type: lego.err.630014 for type 1,
     * lego.err.630095 for type 2. Any other type never matches; every caller in this class passes
     * 1.
     */
    private boolean isZoneIdConflict(Long zoneId, int type) {
        boolean isConflictFlag = false;
        String policyErrorMsg = "lego.err.630014";
        String filterErrorMsg = "lego.err.630095";
        List<ZoneDeviceDeployStatusForm> zoneDeviceDeployStatusFormList = getZoneDeviceDeployStatusService()
                .queryAllByZoneId(zoneId);
        if (null != zoneDeviceDeployStatusFormList && !zoneDeviceDeployStatusFormList.isEmpty()) {
            for (ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm : zoneDeviceDeployStatusFormList) {
                if (zoneDeviceDeployStatusForm.getDeployType() == type
                        && zoneDeviceDeployStatusForm.getDeployState() == false) {
                    // PolicyDefine 的错误信息
                    if (1 == type && policyErrorMsg.equals(zoneDeviceDeployStatusForm.getErrorMsgKey())) {
                        isConflictFlag = true;
                        break;
                    }
                    // filterdefine的错误信息
                    if (2 == type && filterErrorMsg.equals(zoneDeviceDeployStatusForm.getErrorMsgKey())) {
                        isConflictFlag = true;
                        break;
                    }
                }
            }
        }
        return isConflictFlag;
    }

    /**
     * With a type 1 conflict every port map of the zone is sent again; otherwise only those still
     * undeployed. Only id, address, port and protocol are carried over.
     */
    private List<ZonePortMapForm> deployPortMapList(Long zoneId) {
        List<ZonePortMapForm> portMapFormList = new ArrayList<>();

        List<ZonePortMapInfo> deployZonePortMapList = null;
        if (isZoneIdConflict(zoneId, 1)) {
            deployZonePortMapList = zoneListPortMapDao.getByZoneId(zoneId);
        } else {
            deployZonePortMapList = zoneListPortMapDao.getPortMapUndeployDataByZoneId(zoneId);
        }

        for (ZonePortMapInfo zoneListPortMapInfo : deployZonePortMapList) {
            ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
            zonePortMapForm.setId(zoneListPortMapInfo.getId());
            zonePortMapForm.setIpAddress(zoneListPortMapInfo.getIpAddress());
            zonePortMapForm.setIpPort(zoneListPortMapInfo.getIpPort());
            zonePortMapForm.setProtocol(zoneListPortMapInfo.getProtocol());
            portMapFormList.add(zonePortMapForm);
        }

        return portMapFormList;
    }
    
    private List<ZoneUndoIpForm> undeploydIpList(Long zoneId, List<String> zoneIp) {
        List<ZoneUndoIpForm> ipFormList = new ArrayList<ZoneUndoIpForm>();

        if (null != zoneIp) {
            for (String ip : zoneIp) {
                String[] ipMask = null;
                if (ip.contains("/")) {
                    ipMask = ip.split("/");
                } else {
                    String mask = "";
                    if (IPUtil.isIpv4(ip)) {
                        mask = "32";
                    } else if (IPUtil.isIpv6(ip)) {
                        mask = "128";
                    } else {
                        continue;
                    }
                    ipMask = new String[] {ip, mask};
                }
                String[] subnetRange = IPUtil.getSubnetRange(ipMask[0], Integer.parseInt(ipMask[1]));
                // The undo rows are read again for every address in zoneIp.
                List<ZoneListIpInfo> deployZoneIpList = zoneListIpDao.getIpUndoDataByZoneId(zoneId);
                for (ZoneListIpInfo zoneListIpInfo : deployZoneIpList) {
                    if (subnetRange[0].equals(zoneListIpInfo.getStartIp())
                            && subnetRange[1].equals(zoneListIpInfo.getEndIp())) {
                        List<Long> pkIdList = new ArrayList<Long>();
                        pkIdList.add(zoneListIpInfo.getId());
                        ZoneUndoIpForm zoneIpForm = new ZoneUndoIpForm();
                        zoneIpForm.setZoneIp(ipMask[0]);
                        zoneIpForm.setMask(Integer.valueOf(ipMask[1]));
                        zoneIpForm.setPkIdList(pkIdList);
                        ipFormList.add(zoneIpForm);
                    }
                }
            }
        } else {
            List<ZoneListIpInfo> deployZoneIpList = zoneListIpDao.getIpUndoDataByZoneId(zoneId);

            for (ZoneListIpInfo zoneListIpInfo : deployZoneIpList) {
                List<Long> pkIdList = new ArrayList<Long>();
                pkIdList.add(zoneListIpInfo.getId());
                int maskType = zoneListIpInfo.getMaskType();
                if (maskType == 0) {
                    ZoneUndoIpForm zoneIpForm = new ZoneUndoIpForm();
                    String[] srcIpRange = IPUtil
                            .getSubnetRange(zoneListIpInfo.getZoneIp(), zoneListIpInfo.getIntMask());
                    zoneIpForm.setZoneIp(srcIpRange[0]);
                    zoneIpForm.setMask(zoneListIpInfo.getIntMask());
                    zoneIpForm.setPkIdList(pkIdList);
                    ipFormList.add(zoneIpForm);
                } else if (maskType == 1) {
                    String[] networkSegment = IPUtil.getNetworkSegment(zoneListIpInfo
                            .getStartIp(), zoneListIpInfo.getEndIp());
                    for (String ipAdress : networkSegment) {
                        ZoneUndoIpForm zoneIpForm = new ZoneUndoIpForm();
                        String[] ipStrings = ipAdress.split("/");
                        zoneIpForm.setZoneIp(ipStrings[0]);
                        zoneIpForm.setMask(Integer.valueOf(ipStrings[1]));
                        zoneIpForm.setPkIdList(pkIdList);

                        ipFormList.add(zoneIpForm);
                    }
                }
            }
        }

        return ipFormList;
    }
    
    /**
     * Reads the zone's port maps marked for undo and copies id, address, port and protocol;
     * getInitConfigById puts this list into the undo slot in both payload shapes.
     */
    private List<ZonePortMapForm> deploydPortMapList(Long zoneId) {
        List<ZonePortMapForm> portMapFormList = new ArrayList<>();

        List<ZonePortMapInfo> deployZonePortMapList = zoneListPortMapDao.getPortMapUndoDataByZoneId(zoneId);
        for (ZonePortMapInfo zoneListPortMapInfo : deployZonePortMapList) {
            ZonePortMapForm zonePortMapForm = new ZonePortMapForm();
            zonePortMapForm.setId(zoneListPortMapInfo.getId());
            zonePortMapForm.setIpAddress(zoneListPortMapInfo.getIpAddress());
            zonePortMapForm.setIpPort(zoneListPortMapInfo.getIpPort());
            zonePortMapForm.setProtocol(zoneListPortMapInfo.getProtocol());
            portMapFormList.add(zonePortMapForm);
        }

        return portMapFormList;
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#getZoneNOIpById(java.lang.Long)
     */
    @Override
    public ZoneInfoForm getZoneNOIpById(Long id) {
        // Returns the zone's base fields without IP or port map lists, or null for a null id or a
        // missing zone; batchDelZone and isDefaultZone use it as an existence check.
        if (null == id) {
            logger.error("getZoneNOIpById. Id is null");
            return null;
        }
        ZoneInfo zoneInfo = zoneDao.getByZoneId(id);
        if (null == zoneInfo) {
            logger.warn("getZoneNOIpById, result is null."
                    + " Id is" + id);
            return null;
        }

        ZoneInfoForm zoneInfoForm = ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm());
        logger.info("get Zone info by id successfuly. Id is : " + id);
        return zoneInfoForm;
    }
    
    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#getZoneNum()
     */
    @Override
    public int getZoneNum() {
        // Counts all stored zones on each call; batchAddZone compares the count with 10000 before
        // every import.
        int num = zoneDao.getTotalZoneNumber();
        logger.info("get zone number in db. zone number = " + num);
        return num;
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#isZoneDesExists(java.lang.String, java.lang.Long)
     */
    @Override
    public boolean isZoneDesExists(String zoneDesc, Long zoneId) {
        
        return zoneDao.isZoneDesExists(zoneDesc, zoneId);
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#isZoneNameExists(java.lang.String, java.lang.Long)
     */
    @Override
    public boolean isZoneNameExists(String zoneName, Long zoneId) {
        return zoneDao.isZoneNameExists(zoneName, zoneId);
    }
    
    /**
     * Returns the DAO's verdict on name and description clashes; batchAddZone treats any positive
     * value as an error code and zero as no clash.
     */
    public int checkZoneNameDesc(String zoneName, String zoneDesc) {
        return zoneDao.checkZoneNameDesc(zoneName, zoneDesc);
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = null;
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();

        String queryIpAddress = queryMap.get("queryIpAddress");
        String queryMaskAddress = queryMap.get("queryMaskAddress");
        if (!ZoneUtil.isNullExcludeNullStr(queryIpAddress)) {
            ZoneIpForm queryZoneIpForm = new ZoneIpForm();
            queryZoneIpForm.setZoneIp(queryIpAddress);

            logger.info("search zone by ip :" + getcleanedMessage(queryIpAddress));

            if (!ZoneUtil.isNullExcludeNullStr(queryMaskAddress)) {
                // A mask string that is not a number makes parseInt throw NumberFormatException.
                queryZoneIpForm.setMask(Integer.parseInt(queryMaskAddress));
            } else if (IPUtil.isIpv4(queryIpAddress)) {
                queryZoneIpForm.setMask(32);
            } else {
                queryZoneIpForm.setMask(128);
            }
            logger.info("search zone by ip . mask is" + queryZoneIpForm.getMask());
 
            String[] ips = IPUtil.getSubnetRange(queryZoneIpForm.getZoneIp(),
                    queryZoneIpForm.getMask());
            String startIp = ips[0];
            String endIp = ips[1];
            
            queryMap.put("startIp", startIp);
            queryMap.put("endIp", endIp);
        }

        page = zoneDao.queryByPage(queryMap, start, pageSize);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);

        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#getAll()
     */
    @Override
    public List<ZoneInfoForm> getAll() {
        // Returns every zone regardless of user.
        List<ZoneInfo> zoneList = zoneDao.getAll();
        List<ZoneInfoForm> zoneFormList = new ArrayList<ZoneInfoForm>();
        for (ZoneInfo zoneInfo : zoneList) {
            zoneFormList.add(ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm()));
        }
        logger.info("get all zone info successfully. size is : "
                + zoneFormList.size());
        return zoneFormList;
    }
    
    /**
     * Visibility by user and admin flag is decided in the DAO; this only copies the results into
     * forms.
     */
    @Override
    public List<ZoneInfoForm> getAll(Long currentUserId, Boolean currentUserIsAdmin) {
        List<ZoneInfo> zoneList = zoneDao.getAll(currentUserId, currentUserIsAdmin);
        List<ZoneInfoForm> zoneFormList = new ArrayList<ZoneInfoForm>();
        for (ZoneInfo zoneInfo : zoneList) {
            zoneFormList.add(ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm()));
        }
        logger.info("get all zone info successfully. size is : "
                + zoneFormList.size());
        return zoneFormList;
        
    }

    @Override
    public List<Long> getAllZoneIds() {
        return zoneDao.getAllZoneIds();
    }

    /**
     * A zone counts as default when its zoneType is 1; a missing zone counts as not default.
     */
    @Override
    public boolean isDefaultZone(long zoneId) {
        ZoneInfoForm zoneInfo = getZoneNOIpById(zoneId);
        if (null != zoneInfo) {
            return zoneInfo.getZoneType().intValue() == 1;
        }
        return false;
    }

    @Override
    public ZoneInfoForm getDefaultZoneInfoByDeviceId(long deviceId) {
        ZoneInfo zoneInfo = zoneDao.getDefaultZoneInfoByDeviceId(deviceId);
        return ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm());
    }

    @Override
    public List<ZoneInfoForm> getDeployZoneInfoByDeviceId(Long userId,
            Boolean userIsAdmin, Long deviceId) {
        List<ZoneInfo> zoneList = zoneDao.getDeployZoneInfoByDeviceId(userId, 
                userIsAdmin, deviceId);
        List<ZoneInfoForm> zoneFormList = new ArrayList<ZoneInfoForm>();
        for (ZoneInfo zoneInfo : zoneList) {
            zoneFormList.add(ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm()));
        }
        return zoneFormList;
    }

    @Override
    public List<ZoneInfoForm> getDeployZoneInfoByDeviceType(Long userId,
            Boolean userIsAdmin, int deviceType) {
        List<ZoneInfo> zoneList = zoneDao.getDeployZoneInfoByDeviceType(userId, 
                userIsAdmin, deviceType);
        List<ZoneInfoForm> zoneFormList = new ArrayList<ZoneInfoForm>();
        for (ZoneInfo zoneInfo : zoneList) {
            zoneFormList.add(ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm()));
        }
        return zoneFormList;
    }

    /**
     * Passes true as the DAO's last flag, where getPageDeployZoneInfoNoNfa passes false; the page
     * data is replaced with forms.
     */
    @Override
    public Paging getPageDeployZoneInfo(Map<String, String> queryMap, int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneDao.getPageDeployZoneInfo(queryMap, start, pageSize, true);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);
        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    /**
     * Pages zones through the DAO's DDoS deploy query and replaces the page data with forms.
     */
    @Override
    public Paging getPageDeployDDoSZoneInfo(Map<String, String> queryMap, int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<>();
        Paging page = zoneDao.getPageDeployDDoSZoneInfo(queryMap, start, pageSize);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);
        logger.info("query zoneInfo list successfully. Size is : " + zoneInfoFormList.size());
        return page;
    }
    
    /**
     * Same query as getPageDeployZoneInfo with the DAO flag false.
     */
    @Override
    public Paging getPageDeployZoneInfoNoNfa(Map<String, String> queryMap, int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneDao.getPageDeployZoneInfo(queryMap, start, pageSize, false);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);
        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    /**
     * Pages zones through the DAO's zone-with-device query and replaces the page data with forms.
     */
    @Override
    public Paging getConnectZoneInfo(Map<String, String> queryMap, int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<>();
        Paging page = zoneDao.getPageZoneInfoWithDevice(queryMap, start, pageSize);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);
        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    @Override
    public Boolean isExistConn(Long zoneId, Long deviceId) {
        return zoneDao.isExistConn(zoneId, deviceId);
    }

    public ZoneDao getZoneDao() {
        return zoneDao;
    }

    public ZoneIpDao getZoneIpDao() {
        return zoneIpDao;
    }

    public void setZoneDao(ZoneDao zoneDao) {
        this.zoneDao = zoneDao;
    }

    public void setZoneIpDao(ZoneIpDao zoneIpDao) {
        this.zoneIpDao = zoneIpDao;
    }

    @Override
    public List<ZoneInfoForm> getAllDefaultZones() {
        List<ZoneInfo> zoneList = zoneDao.getAllDefaultZones();
        logger.info("getDefaultZone:size" + zoneList.size());
        List<ZoneInfoForm> zoneFormList = new ArrayList<ZoneInfoForm>();
        
        for (ZoneInfo zoneInfo : zoneList) {
            logger.info("getDefaultZone:zoneId" + zoneInfo.getZoneId() + ",zoneType:" + zoneInfo.getZoneType() + ",zoneName:" + zoneInfo.getZoneName());
            zoneFormList.add(ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm()));
        }
        logger.info("query allDefaultZones list successfully");
        return zoneFormList;
    }
    
    /**
     * Returns the IP block rows that findExistZoneIpInfobyIp finds for the subnet range of the
     * given address and mask. Returns null, not an empty list, for a null form or when both
     * address and mask are null; if only one of them is null the range is still computed with it.
     */
    @Override
    public List<ZoneIpForm> findExistIp(ZoneIpForm zoneIpForm) {
        List<ZoneIpForm> zoneIpFormList = new ArrayList<ZoneIpForm>();
        if (null == zoneIpForm) {
            logger.info("parameter  zoneIpForm is null");
            return null;
        }
        
        if (null == zoneIpForm.getZoneIp() && null == zoneIpForm.getMask()) {
            logger.info("parameter  zoneIpForm.getZoneIp() or  zoneIpForm.getMask() is null");
            return null;
        }
        
        String startIp = IPUtil.getSubnetRange(
                zoneIpForm.getZoneIp(), zoneIpForm.getMask())[0];
        String endIp = IPUtil.getSubnetRange(zoneIpForm.getZoneIp(),
                zoneIpForm.getMask())[1];
        
        List<ZoneIpInfo> zoneIpInfoList = zoneIpDao
                .findExistZoneIpInfobyIp(startIp,
                endIp);
        for (ZoneIpInfo zoneIpInfo : zoneIpInfoList) {
            ZoneIpForm zif = new ZoneIpForm();
            ZoneUtil.copyProperties(zoneIpInfo, zif);
            zoneIpFormList.add(zif);
        }
        return zoneIpFormList;
    }

    /**
     * Reports a block as existing when both address and mask are null, so batchAddZone rejects
     * such an entry with 570608; otherwise asks the DAO about the block's subnet range.
     */
    public boolean isExistIP(ZoneIpForm zoneIpForm) {
        if (null == zoneIpForm.getZoneIp() && null == zoneIpForm.getMask()) {
            logger.info("parameter  zoneIpForm.getZoneIp() or  zoneIpForm.getMask() is null");
            return true;
        }
        String[] ips = IPUtil.getSubnetRange(zoneIpForm.getZoneIp(),
                zoneIpForm.getMask());
        String startIp = ips[0];
        String endIp = ips[1];

        return zoneIpDao.isExistsIp(startIp, endIp);
    }
    
    /*
     * (non-Javadoc)
     * @see com.hs.atic.sdk.zone.service.IZoneService#getZoneIdByIpAndMask(java.lang.String, int)
     */
    @Override
    public Long getZoneIdByIpAndMask(String ip, int mask) {
        String[] ips = IPUtil.getSubnetRange(ip, mask);
        String startIp = ips[0];
        String endIp = ips[1];
        
        return zoneDao.getZoneIdByIpAndMask(startIp, endIp);
    }

    /**
     * All four report queries here run the same paged deploy-zone query with the DAO flag true;
     * only the queryMap contents passed in differ.
     */
    @Override
    public Paging getReportZoneInfoByDeviceId(Map<String, String> queryMap,
                                                    int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneDao.getPageDeployZoneInfo(queryMap, start, pageSize, true);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);

        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    @Override
    public Paging getReportZoneInfoByDeviceIdAndInfo(Map<String, String> queryMap, int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneDao.getPageDeployZoneInfo(queryMap, start, pageSize, true);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);

        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    @Override
    public Paging getReportZoneInfoByDeviceType(Map<String, String> queryMap,
                                                    int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneDao.getPageDeployZoneInfo(queryMap, start, pageSize, true);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);

        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }

    @Override
    public Paging getReportZoneInfoByDeviceTypeAndInfo(Map<String, String> queryMap,
                                                    int start, int pageSize) {
        List<ZoneInfoForm> zoneInfoFormList = new ArrayList<ZoneInfoForm>();
        Paging page = zoneDao.getPageDeployZoneInfo(queryMap, start, pageSize, true);
        for (ZoneInfo zi : (List<ZoneInfo>) page.getData()) {
            ZoneInfoForm zif = new ZoneInfoForm();
            ZoneUtil.copyProperties(zi, zif);
            zoneInfoFormList.add(zif);
        }
        page.setData(zoneInfoFormList);

        logger.info("query zoneInfo list successfully. Size is : "
                + zoneInfoFormList.size());
        return page;
    }
    
    
    
    /**
     * Fetches the service again on every call and stores it in the shared field.
     */
    private ISynchronizDivertService getSynchronizDivertService() {
        this.synchronizDivertService = ZoneReferUtil.getSynchronizDivertService();
        return this.synchronizDivertService;
    }
    
    /**
     * Fetches the divert service again on every call and stores it in the shared field;
     * batchDelZone, delByZoneId and validToDeleteIpAddr all go through it.
     */
    private IDivertForPolicy getDivertForPolicyService() {
        this.divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
        return this.divertTacticsService;
    }
    
    @Override
    public Long getLastInsertZoneId() {
        return zoneDao.getLastInsertZoneId();
    }

    public IServiceLearningParamService getServiceLearningParamService() {
        return serviceLearningParamService;
    }

    public void setServiceLearningParamService(
            IServiceLearningParamService serviceLearningParamService) {
        this.serviceLearningParamService = serviceLearningParamService;
    }


    public ICurrentZoneIdService getCurrentZoneIdService() {
        return currentZoneIdService;
    }

    public void setCurrentZoneIdService(
            ICurrentZoneIdService currentZoneIdService) {
        this.currentZoneIdService = currentZoneIdService;
    }

    /**
     * Same DAO check as isExistIP, applied to a range the caller has already computed.
     */
    @Override
    public Boolean isExist(String startIp, String endIp) {
        return zoneIpDao.isExistsIp(startIp, endIp);
    }
    
    /**
     * Each ipArr entry is a start,end pair; the first entry that IPUtil4Atic.isCrossIpRange
     * reports as crossing the start and end of any divert tactic of the zone is returned as is. An
     * empty string means no crossing, a null argument or a zone without tactics. An entry without
     * a comma throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public String validToDeleteIpAddr(String[] ipArr, Long zoneId) {
        if (null != zoneId && null != ipArr) {
            divertTacticsService = getDivertForPolicyService();
            List<DivertTacticsForm> divertTacticsForms = 
                    divertTacticsService.getDivertTacticsByZoneId(zoneId);
            if (null != divertTacticsForms && !divertTacticsForms.isEmpty()) {
                for (DivertTacticsForm form : divertTacticsForms) {
                    for (String ipStr : ipArr) {
                        String startIp = ipStr.split(",")[0];
                        String endIp = ipStr.split(",")[1];
                        if (IPUtil4Atic.isCrossIpRange(
                                new String[] {startIp, endIp},
                                new String[] {form.getStartIp(), form.getEndIp()})) {
                            logger.error("ip valid false divert ip is " + form.getDivertIp()
                            + " and ip mask is " + form.getMask());
                            return ipStr;
                        }
                    }
                }
            }
            return "";
        }
        return "";
    }
    
    /**
     * When adding, blocks of all zones are checked; when editing, the zone's own blocks are
     * excluded so the zone is not compared with itself.
     */
    @Override
    public List<ZoneIpForm> getRepeatIpWithOtherZone(long zoneId,
            String startIp, String endIp, boolean isAdd) {
        List<ZoneIpForm> zoneIpFormList = new ArrayList<>();
        List<ZoneIpInfo> zoneIpInfoList = null;
        if (isAdd) {
            zoneIpInfoList = zoneIpDao.findExistZoneIpInfobyIp(startIp, endIp);
        } else {
            zoneIpInfoList = zoneIpDao.findIpbyStartIpAndEndIpExceptZoneId(zoneId, startIp, endIp);
        }
        
        if (!zoneIpInfoList.isEmpty()) {
            for (ZoneIpInfo zoneIpInfo : zoneIpInfoList) {
                ZoneIpForm zif = new ZoneIpForm();
                ZoneUtil.copyProperties(zoneIpInfo, zif);
                zoneIpFormList.add(zif);
            }
        }
        
        return zoneIpFormList;
        
    }

    @Override
    public List<ZoneListIpForm> getListIpByZoneId(Long zoneId) {
        List<ZoneListIpInfo> zoneListIpInfolList = zoneListIpDao.getByZoneId(zoneId);
        List<ZoneListIpForm> zoneListIpFromlList = new ArrayList<ZoneListIpForm>();
        generatePo2Vo(zoneListIpInfolList, zoneListIpFromlList);
        return zoneListIpFromlList;
    }

    @Override
    public List<ZoneListIpForm> findExistSigIp(String zoneIp, boolean isIpv4) {
        List<ZoneListIpInfo> zoneListIpInfolList = zoneListIpDao.findExistSigIp(zoneIp, isIpv4);
        List<ZoneListIpForm> zoneListIpFromlList = new ArrayList<ZoneListIpForm>();
        generatePo2Vo(zoneListIpInfolList, zoneListIpFromlList);
        return zoneListIpFromlList;
    }

    @Override
    public List<ZoneListIpForm> findExistByIpMask(String zoneIp, boolean isIpv4, int mask) {
        List<ZoneListIpInfo> zoneListIpInfolList = zoneListIpDao.findExistByIpMask(zoneIp, isIpv4, mask);
        List<ZoneListIpForm> zoneListIpFromlList = new ArrayList<ZoneListIpForm>();
        generatePo2Vo(zoneListIpInfolList, zoneListIpFromlList);
        return zoneListIpFromlList;
    }
    
    /**
     * Appends copies to the caller's list; null or empty input leaves it unchanged.
     */
    private void generatePo2Vo(List<ZoneListIpInfo> zoneListIpInfolList, List<ZoneListIpForm> zoneListIpFromlList) {
        if (null != zoneListIpInfolList && !zoneListIpInfolList.isEmpty()) {
            for (ZoneListIpInfo zoneListIpInfo : zoneListIpInfolList) {
                ZoneListIpForm zoneListIpFrom = new ZoneListIpForm();
                ZoneUtil.copyProperties(zoneListIpInfo, zoneListIpFrom);
                zoneListIpFromlList.add(zoneListIpFrom);
            }
        }
    }

    @Override
    public List<ZoneListIpForm> findExistByIpMaskWithoutSourceZoneId(String zoneIp, boolean isIpv4, int mask,
            String sourceZoneId) {
        List<ZoneListIpInfo> zoneListIpInfolList = zoneListIpDao
                .findExistByIpMaskWithoutSourceZoneId(zoneIp, isIpv4, mask, sourceZoneId);
        List<ZoneListIpForm> zoneListIpFromlList = new ArrayList<ZoneListIpForm>();
        generatePo2Vo(zoneListIpInfolList, zoneListIpFromlList);
        return zoneListIpFromlList;
    }
    
    /** 
     * zone部分下发、全部下发判断
     * @param zoneId
     * @return true 全部下发 false 部分下发
     */
    private boolean isUndoAll(Long zoneId) {
        // Rows from getExcludeByZoneId decide first, and any present give true; otherwise rows
        // from getByZoneIdAndFlag give false, and with neither the result is true.
        List<ZoneListIpInfo> zoneListIpInfolList = zoneListIpDao.getExcludeByZoneId(zoneId);
        if (null != zoneListIpInfolList && !zoneListIpInfolList.isEmpty()) {
            return true;
        }
        
        zoneListIpInfolList = zoneListIpDao.getByZoneIdAndFlag(zoneId);
        if (null != zoneListIpInfolList && !zoneListIpInfolList.isEmpty()) {
            return false;
        }
        
        return true;
    }

    @Override
    public void delZoneListIpByIp(String zoneIp) {
        zoneListIpDao.delZoneListIpByIp(zoneIp);
    }

    @Override
    public void delZoneIpByIp(String ip) {
        zoneIpDao.deleteIpByIp(ip);
    }

    @Override
    public long getZoneIdByIp(String zoneIp) {
        return zoneIpDao.getZoneIdByIp(zoneIp);
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
            this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    public ZoneIpLocationDao getZoneIpLocationDao() {
        return zoneIpLocationDao;
    }

    public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
        this.zoneIpLocationDao = zoneIpLocationDao;
    }


    /**
     * Runs batchDelZone for one zone found by name and turns its error code into a message: not
     * found, packet task, divert, baseline, service learning or undeploy failure, or a generic
     * error for any other code. A lookup result of 0 means no such zone. The detail parameter 1 is
     * the Long batchDelZone parses for its undeploy call.
     */
    @Override
    public String delZoneByName(String zoneName) {
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        Long zoneId = zoneDao.getMoIdByZoneNameForRestIf(zoneName);
        if (0 == zoneId) {
            return "The Zone does not exist.";
        }

        bo.setTargetId(zoneId);
        bo.setTargetName(zoneName);
        bo.setDetailParam(new String[] {"1"});
        boList.add(bo);

        BatchOperationResult result = batchDelZone(boList);

        if (result.getFailCount() > 0) {
            List<BatchOperation> optResults = result.getResult();
            for (BatchOperation optResult : optResults) {
                if (570609L == optResult.getErrorCode()) {
                    return "The Zone does not exist.";
                }

                if (570627L == optResult.getErrorCode()) {
                    return "Failed to delete the packet-capturing task.";
                }

                if (570628L == optResult.getErrorCode()) {
                    return "Failed to delete the diversion task.";
                }

                if (570629L == optResult.getErrorCode()) {
                    return "Failed to delete the baseline-learning task.";
                }

                if (570630L == optResult.getErrorCode()) {
                    return "Failed to delete the service-learning task.";
                }

                if (570626L == optResult.getErrorCode()) {
                    return "Failed to undeploy Zone from device. " +
                            "Please check and clear the antiddos device data manually.";
                }

                return "An unknown ATIC internal error occurred.";
            }
        }

        return "success";
    }

    @Override
    public List<ZoneInfoForm> getZoneByNameOrDesc(String zoneName, String zoneDesc) {
        List<ZoneInfo> zoneList = zoneDao.getZoneByNameOrDesc(zoneName, zoneDesc);
        List<ZoneInfoForm> zoneFormList = new ArrayList<ZoneInfoForm>();
        for (ZoneInfo zoneInfo : zoneList) {
            zoneFormList.add(ZoneUtil.copyProperties(zoneInfo, new ZoneInfoForm()));
        }
        return zoneFormList;
    }

    @Override
    public ZoneInfoForm getZoneByName(String zoneName) {
        ZoneInfo zoneInfo = zoneDao.getZoneByName(zoneName);
        if (null != zoneInfo) {
            ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
            ZoneUtil.copyProperties(zoneInfo, zoneInfoForm);
            return zoneInfoForm;
        }
        return null;
    }

    @Override
    public ZoneInfoForm getCustomZoneByName(String zoneName) {
        ZoneInfo zoneInfo = zoneDao.getCustomZoneByName(zoneName);
        if (null != zoneInfo) {
            ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
            ZoneUtil.copyProperties(zoneInfo, zoneInfoForm);
            return zoneInfoForm;
        }
        return null;
    }

    /**
     * Finds a zone matching the five given values through the DAO; null when none matches.
     */
    @Override
    public ZoneInfoForm getZoneByDefPol(String mbps, String pps,
            String newConn, String currConn, String httpQps) {
        ZoneInfo zoneInfo = zoneDao.getZoneByDefPolForRestIf(mbps, pps, newConn, currConn, httpQps);
        if (null != zoneInfo) {
            ZoneInfoForm zoneInfoForm = new ZoneInfoForm();
            ZoneUtil.copyProperties(zoneInfo, zoneInfoForm);
            return zoneInfoForm;
        }
        return null;
    }

    @Override
    public long getDeployDefaultZoneByDeviceId(Long deviceId) {
        return zoneDao.getDeployDefaultZoneInfoByDeviceId(deviceId);
    }

    /**
     * The flag value is left to the DAO here; the two-argument form below passes it explicitly.
     */
    @Override
    public void updateZoneIpFlag(String zoneIp) {
        zoneListIpDao.updateFlagByRestful(zoneIp);
    }
    
    @Override
    public void updateZoneIpFlag(String zoneIp, int flag) {
        zoneListIpDao.updateFlagByRestful(zoneIp, flag);
    }

    @Override
    public void updateFlagByRestful(Long zoneId) {
        zoneListIpDao.updateFlagByRestful(zoneId);
    }
    
    /**
     * True when the status DAO returns any row for the IP id.
     */
    @Override
    public boolean isExistPartDeploy(Long ipId) {
        if (zoneIpStatusDao.findByIpIdAndState(ipId).isEmpty()) {
            return false;
        }
        return true;
    }
    
    /**
     * Deletes the status rows before the list IP rows they belong to; an empty list does nothing,
     * and the list must not be null.
     */
    @Override
    public void deleteListIpAndIpState(List<ZoneListIpForm> zoneListIpForms) {
        if (!zoneListIpForms.isEmpty()) {
            List<Long> ipIdList = new ArrayList<>();
            for (ZoneListIpForm zoneListIpForm : zoneListIpForms) {
                ipIdList.add(zoneListIpForm.getId());
            }
            zoneIpStatusDao.deleteIpByPkIds(ipIdList);
            zoneListIpDao.deleteIpByPkIds(ipIdList);
        }
    }
    
    /**
     * Port map state rows go before the port maps themselves; an empty list does nothing, and the
     * list must not be null.
     */
    @Override
    public void deletePortMapAndMapState(List<ZonePortMapForm> zonePortMapForms) {
        if (!zonePortMapForms.isEmpty()) {
            List<Long> idList = new ArrayList<>();
            for (ZonePortMapForm zonePortMapForm : zonePortMapForms) {
                idList.add(zonePortMapForm.getId());
            }
            zoneListPortMapStateDao.deleteIpByPortMapIds(idList);
            zoneListPortMapDao.deleteIpByPortMapIds(idList);
        }
    }

    @Override
    public void delZoneListIpByIpAndZoneId(String zoneIp, long zoneId) {
        zoneListIpDao.delZoneListIpByIpAndZoneId(zoneIp, zoneId);
    }

    @Override
    public void delZoneIpByIpAndZoneId(String ip, long zoneId) {
        zoneIpDao.delZoneIpByIpAndZoneId(ip, zoneId);
    }

    /**
     * Removes the matching IP block row, then updates the list IP flag for zoneIp through
     * updateFlagByRestful.
     */
    @Override
    public void deleteZoneIpAndZoneIpList(ZoneIpForm zoneIpForm, long zoneId, String zoneIp) {
        zoneIpDao.deleteZoneIpForm(zoneIpForm);
        zoneListIpDao.updateFlagByRestful(zoneIp);
    }

    /**
     * Moves an address between zones: the source IP block is deleted by zone, address and mask,
     * and its list row by the compressed start and end; then new rows are inserted for the
     * destination. Ids on the destination forms are cleared so that new rows are saved, and the
     * ids read back afterwards are written into the forms. A side whose form is null is skipped.
     */
    @Override
    public void deleteSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm sourceZoneIpForm, long sourceZoneId,
            String zoneIp, ZoneIpForm destZoneIpForm, ZoneListIpForm destZoneListIpForm, long destZoneId) {

        if (null != sourceZoneIpForm) {
            zoneIpDao.deleteIpByIp(sourceZoneIpForm.getZoneId(), sourceZoneIpForm.getZoneIp(),
                    sourceZoneIpForm.getMask());
            zoneListIpDao.delZoneListIpByIp(IPUtil4Atic.compressIP(sourceZoneIpForm.getStartIp()),
                    IPUtil4Atic.compressIP(sourceZoneIpForm.getEndIp()), sourceZoneIpForm.getZoneId());
        }

        ZoneListIpInfo destZoneListIpInfo = new ZoneListIpInfo();
        if (null != destZoneListIpForm) {
            destZoneListIpForm.setId(null);
            destZoneListIpForm.setZoneId(destZoneId);
            ZoneUtil.copyProperties(destZoneListIpForm, destZoneListIpInfo);
            zoneListIpDao.saveOrUpdate(destZoneListIpInfo);
            destZoneListIpForm.setId(destZoneListIpInfo.getId());
        }
        if (null != destZoneIpForm) {
            destZoneIpForm.setId(null);
            ZoneIpInfo destZoneIpInfo = new ZoneIpInfo();
            destZoneIpForm.setZoneId(destZoneId);
            destZoneIpForm.setStartIp(IPUtil4Atic.convert2CompleteIp(destZoneIpForm.getStartIp()));
            destZoneIpForm.setEndIp(IPUtil4Atic.convert2CompleteIp(destZoneIpForm.getEndIp()));
            ZoneUtil.copyProperties(destZoneIpForm, destZoneIpInfo);
            zoneIpDao.saveOrUpdate(destZoneIpInfo);
            destZoneIpForm.setId(destZoneIpInfo.getId());
        }
    }

    /**
     * Moves an address back: deletes the destination's IP block and list row, then inserts both
     * again as new rows under sourceZoneId. Both destination forms must be non-null and are
     * changed in place.
     */
    @Override
    public void saveOrUpdateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm sourceZoneIpForm, long sourceZoneId,
            String zoneIp, ZoneIpForm destZoneIpForm, ZoneListIpForm destZoneListIpForm, long destZoneId) {
        zoneIpDao.deleteZoneIpForm(destZoneIpForm);
        zoneListIpDao.deleteZoneListIp(destZoneListIpForm.getId());

        ZoneListIpInfo destZoneListIpInfo = new ZoneListIpInfo();
        destZoneListIpForm.setId(null);
        destZoneListIpForm.setZoneId(sourceZoneId);
        ZoneUtil.copyProperties(destZoneListIpForm, destZoneListIpInfo);
        zoneListIpDao.saveOrUpdate(destZoneListIpInfo);

        destZoneIpForm.setId(null);
        ZoneIpInfo destZoneIpInfo = new ZoneIpInfo();
        destZoneIpForm.setZoneId(sourceZoneId);
        destZoneIpForm.setStartIp(IPUtil4Atic.convert2CompleteIp(destZoneIpForm.getStartIp()));
        destZoneIpForm.setEndIp(IPUtil4Atic.convert2CompleteIp(destZoneIpForm.getEndIp()));
        ZoneUtil.copyProperties(destZoneIpForm, destZoneIpInfo);
        zoneIpDao.saveOrUpdate(destZoneIpInfo);
    }

    /**
     * Deletes the destination rows, sets the flag of zoneIp within the source zone to 0, and
     * inserts only the IP block again under sourceZoneId; no list row is created.
     */
    @Override
    public void updateSourceZoneIpAndZoneIpListAndAddDestZoneIp(ZoneIpForm sourceZoneIpForm, long sourceZoneId,
            String zoneIp, ZoneIpForm destZoneIpForm, ZoneListIpForm destZoneListIpForm, long destZoneId) {
        zoneIpDao.deleteZoneIpForm(destZoneIpForm);
        zoneListIpDao.deleteZoneListIp(destZoneListIpForm.getId());

        zoneListIpDao.updateFlagByRestful(zoneIp, 0, sourceZoneId);

        destZoneIpForm.setId(null);
        ZoneIpInfo destZoneIpInfo = new ZoneIpInfo();
        destZoneIpForm.setZoneId(sourceZoneId);
        destZoneIpForm.setStartIp(IPUtil4Atic.convert2CompleteIp(destZoneIpForm.getStartIp()));
        destZoneIpForm.setEndIp(IPUtil4Atic.convert2CompleteIp(destZoneIpForm.getEndIp()));
        ZoneUtil.copyProperties(destZoneIpForm, destZoneIpInfo);
        zoneIpDao.saveOrUpdate(destZoneIpInfo);
    }

    /**
     * Inserts the IP block as a new row in zoneId with completed start and end addresses, then
     * sets the flag of zoneIp's list rows to 0.
     */
    @Override
    public void saveOrUpdateZoneIpAndZoneIpList(ZoneIpForm zoneIpForm, long zoneId, String zoneIp) {
        zoneIpForm.setId(null);
        ZoneIpInfo zoneIpInfo = new ZoneIpInfo();
        zoneIpForm.setZoneId(zoneId);
        zoneIpForm.setStartIp(IPUtil4Atic.convert2CompleteIp(zoneIpForm.getStartIp()));
        zoneIpForm.setEndIp(IPUtil4Atic.convert2CompleteIp(zoneIpForm.getEndIp()));
        ZoneUtil.copyProperties(zoneIpForm, zoneIpInfo);
        zoneIpDao.saveOrUpdate(zoneIpInfo);

        zoneListIpDao.updateFlagByRestful(zoneIp, 0);
    }

    /**
     * Adjusts per-device deploy status when a cluster's members change. Only devices of type 8 are
     * kept from both the added and removed lists. Status rows of one reference device, the first
     * old device or else the first removed one, are read first; removed devices then lose their
     * status rows, and each added device gets copies of the reference rows marked undeployed.
     * changeZoneDeployStatus then updates the cluster's policy apply states. The inputs are
     * copied, so the caller's lists stay unchanged.
     */
    public void modifyZoneMsgForEditCluster(Long clusterId, List<Long> addDevIds, List<AticDevice> deleteDevs,
            List<AticDevice> oldDevs) {
        List<AticDevice> deleteDevsCopy = new ArrayList<>();
        deleteDevsCopy.addAll(deleteDevs);
        List<Long> addDevIdsCopy = new ArrayList<>();
        addDevIdsCopy.addAll(addDevIds);

        // Removal happens on the copy, so iterating the original list is not disturbed.
        for (AticDevice deleteDevItem : deleteDevs) {
            if (8 != deleteDevItem.getDeviceType()) {
                deleteDevsCopy.remove(deleteDevItem);
            }
        }

        AticDeviceDao aticDeviceDao = ServiceContext.getInstance().getService("aticDeviceDao",
                AticDeviceDao.class);

        for (Long addDeviceId : addDevIds) {
            AticDevice addDevice = aticDeviceDao.getDeviceByMoid(addDeviceId);
            if (8 != addDevice.getDeviceType()) {
                // Long.valueOf makes remove match the id by value rather than by index.
                addDevIdsCopy.remove(Long.valueOf(addDevice.getMoId()));
            }
        }

        List<ZoneIpStatusInfo> oldZoneIpStatusInfos = new ArrayList<>();
        List<ZoneServiceStatusInfo> oldZoneServiceStatusInfos = new ArrayList<>();
        List<FilterDeviceZoneStatusInfo> oldFilterDeviceZoneStatusInfos = new ArrayList<>();

        // Reference rows are read before the deletions below, because the first removed device can
        // itself be the reference and its rows would be gone afterwards.
        if (!oldDevs.isEmpty() || !deleteDevsCopy.isEmpty()) {
            oldZoneIpStatusInfos = zoneIpStatusDao.findByDeviceId(
                    !oldDevs.isEmpty() ? oldDevs.get(0).getMoId() : deleteDevsCopy.get(0).getMoId());
            oldZoneServiceStatusInfos = zoneServiceStatusDao.queryByDeviceId(
                    !oldDevs.isEmpty() ? oldDevs.get(0).getMoId() : deleteDevsCopy.get(0).getMoId());
            oldFilterDeviceZoneStatusInfos = filterDeviceZoneStatusDao
                    .findByDeviceId(!oldDevs.isEmpty() ? oldDevs.get(0).getMoId() : deleteDevsCopy.get(0).getMoId());
        }
        if (!deleteDevsCopy.isEmpty()) {
            for (AticDevice deleteDev : deleteDevsCopy) {
                zoneIpStatusDao.deleteIpByDeviceId(deleteDev.getMoId());
                logger.info("delete zone_ip_status by deviceID = " + deleteDev.getMoId());
                zoneServiceStatusDao.deleteByDeviceId(deleteDev.getMoId());
                logger.info("delete zone_service_status by deviceID = " + deleteDev.getMoId());
                filterDeviceZoneStatusDao.deleteByDeviceId(deleteDev.getMoId());
                logger.info("delete filter_device_zone_status by deviceID = " + deleteDev.getMoId());
                // Uses the field directly, so zoneDeviceDeployStatusService must already be set.
                zoneDeviceDeployStatusService.deleteByDeviceId(deleteDev.getMoId());
                logger.info("delete t_vsm_zone_device_status by deviceID = " + deleteDev.getMoId());
            }
        }


        for (Long addDevId : addDevIdsCopy) {
            for (ZoneIpStatusInfo zoneIpStatusInfo : oldZoneIpStatusInfos) {
                ZoneIpStatusInfo zoneIpStatus = new ZoneIpStatusInfo();
                zoneIpStatus.setDeployState(false);
                zoneIpStatus.setDeviceId(addDevId);
                zoneIpStatus.setIpId(zoneIpStatusInfo.getIpId());
                zoneIpStatusDao.saveOrUpdate(zoneIpStatus);
                // Each cloned IP status also sets the list IP row's deploy state to false.
                zoneListIpDao.updateDeployStateById(zoneIpStatusInfo.getIpId(), false);
            }

            for (ZoneServiceStatusInfo zoneServiceStatusInfo : oldZoneServiceStatusInfos) {
                ZoneServiceStatusInfo zoneServiceStatus = new ZoneServiceStatusInfo();
                zoneServiceStatus.setDeployCrc(zoneServiceStatusInfo.getDeployCrc());
                zoneServiceStatus.setDeployState(false);
                zoneServiceStatus.setDeployTime(zoneServiceStatusInfo.getDeployTime());
                zoneServiceStatus.setDeviceId(addDevId);
                zoneServiceStatus.setProtocol(zoneServiceStatusInfo.getProtocol());
                zoneServiceStatus.setServiceId(zoneServiceStatusInfo.getServiceId());
                zoneServiceStatus.setServiceName(zoneServiceStatusInfo.getServiceName());
                zoneServiceStatus.setServiceType(zoneServiceStatusInfo.getServiceType());
                zoneServiceStatus.setZoneId(zoneServiceStatusInfo.getZoneId());
                // Service status copies keep the reference CRC and deploy time but start
                // undeployed.
                zoneServiceStatusDao.save(zoneServiceStatus);
            }

            for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : oldFilterDeviceZoneStatusInfos) {
                FilterDeviceZoneStatusInfo filterDeviceZoneStatus = new FilterDeviceZoneStatusInfo();

                filterDeviceZoneStatus.setDeployState(false);
                filterDeviceZoneStatus.setDeviceId(addDevId);
                filterDeviceZoneStatus.setFilterId(filterDeviceZoneStatusInfo.getFilterId());
                filterDeviceZoneStatus.setDirection(filterDeviceZoneStatusInfo.getDirection());
                filterDeviceZoneStatus.setFilterDefineState(false);

                filterDeviceZoneStatus.setZoneId(filterDeviceZoneStatusInfo.getZoneId());
                filterDeviceZoneStatus.setFilterPreference(filterDeviceZoneStatusInfo.getFilterPreference());

                filterDeviceZoneStatusDao.save(filterDeviceZoneStatus);
            }
        }

        // Receives the filtered copies, so only type 8 devices affect the state changes.
        changeZoneDeployStatus(clusterId, addDevIdsCopy, deleteDevsCopy, oldDevs);
    }

    /**
     * Recomputes the deploy and filter states of each policy apply record of the cluster. UNDEPLOY
     * records are left alone. Added members turn SUCCESS or PART_SUCCESS into INCREAMENT_UNDEPLOY.
     * Removed members leave fully successful records untouched, save records already at
     * INCREAMENT_UNDEPLOY, and otherwise rebuild both states from the remaining status rows.
     */
    private void changeZoneDeployStatus(Long clusterId, List<Long> addDevIds, List<AticDevice> deleteDevs,
            List<AticDevice> oldDevs) {
        List<ZonePolicyApplyInfo> zonePolicyApplyInfos = zonePolicyApplyService.getZoneInfoByDeviceId(clusterId);
        for (ZonePolicyApplyInfo zonePolicyApplyInfo : zonePolicyApplyInfos) {
            ZonePolicyApplyForm zonePolicyApplyForm = new ZonePolicyApplyForm();
            VsmUtil.getInstance().copyProperties(zonePolicyApplyInfo, zonePolicyApplyForm);

            // Such records are neither changed nor saved.
            if (zonePolicyApplyForm.getDeployState().equals("UNDEPLOY")) {
                continue;
            }

            if (null != addDevIds && !addDevIds.isEmpty()) {
                if (zonePolicyApplyForm.getDeployState().equals("SUCCESS")
                        || zonePolicyApplyForm.getDeployState().equals("PART_SUCCESS")) {
                    zonePolicyApplyForm.setDeployState("INCREAMENT_UNDEPLOY");
                }

                if (zonePolicyApplyForm.getFilterState().equals("SUCCESS")
                        || zonePolicyApplyForm.getFilterState().equals("PART_SUCCESS")) {
                    zonePolicyApplyForm.setFilterState("INCREAMENT_UNDEPLOY");
                }
            }

            // When members were both added and removed, states set to INCREAMENT_UNDEPLOY above
            // are saved by the check below and the rebuild is skipped.
            if (null != deleteDevs && !deleteDevs.isEmpty()) {
                if (zonePolicyApplyForm.getDeployState().equals("SUCCESS")
                        && zonePolicyApplyForm.getFilterState().equals("SUCCESS")) {
                    // A record whose deploy and filter states are both SUCCESS is skipped without
                    // saving.
                    continue;
                }

                if (zonePolicyApplyForm.getDeployState().equals("INCREAMENT_UNDEPLOY")
                        || zonePolicyApplyForm.getFilterState().equals("INCREAMENT_UNDEPLOY")) {
                    zonePolicyApplyService.update(zonePolicyApplyForm);
                    continue;
                }

                // filterDevice
                zonePolicyApplyForm.setFilterState("SUCCESS");
                // The filter state starts at SUCCESS and drops to PART_SUCCESS at the first filter
                // status row that is not deployed.
                List<FilterDeviceZoneStatusInfo> filterDeviceZoneStatusInfos = filterDeviceZoneStatusDao
                        .getByZoneId(zonePolicyApplyForm.getZoneId());
                for (FilterDeviceZoneStatusInfo filterDeviceZoneStatusInfo : filterDeviceZoneStatusInfos) {
                    FilterDeviceZoneStatusForm filterDeviceZoneStatusForm = new FilterDeviceZoneStatusForm();
                    VsmUtil.getInstance().copyProperties(filterDeviceZoneStatusInfo, filterDeviceZoneStatusForm);

                    if (filterDeviceZoneStatusForm.getDeployState() == false) {
                        zonePolicyApplyForm.setFilterState("PART_SUCCESS");
                        break;
                    }
                }

                // zoneDevice
                boolean zoneStatusChange = false;
                ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao = ServiceContext
                        .getInstance().getService("zoneDeviceDeployStatusDao", ZoneDeviceDeployStatusDao.class);
                // The deploy state likewise starts at SUCCESS; one undeployed device status row
                // makes it PART_SUCCESS and saves at once, skipping the IP check.
                zonePolicyApplyForm.setDeployState("SUCCESS");
                List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfos = zoneDeviceDeployStatusDao
                        .queryByZoneId(zonePolicyApplyForm.getZoneId());
                for (ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : zoneDeviceDeployStatusInfos) {
                    ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = new ZoneDeviceDeployStatusForm();
                    VsmUtil.getInstance().copyProperties(zoneDeviceDeployStatusInfo, zoneDeviceDeployStatusForm);
                    if (zoneDeviceDeployStatusForm.getDeployState() == false) {
                        zonePolicyApplyForm.setDeployState("PART_SUCCESS");
                        zoneStatusChange = true;
                        break;
                    }
                }
                if (zoneStatusChange) {
                    zonePolicyApplyService.update(zonePolicyApplyForm);
                    continue;
                }

                // zoneIpStatus
                List<ZoneIpInfo> zoneIpInfos = zoneIpDao.findIpByZoneId(zonePolicyApplyForm.getZoneId());
                // IP status rows are examined only when every device row is deployed, and any
                // undeployed one gives PART_SUCCESS. E.g. deploy PART_SUCCESS and filter SUCCESS,
                // with all filter and device rows deployed but one IP status row not, is saved as
                // deploy PART_SUCCESS and filter SUCCESS.
                zonePolicyApplyForm.setDeployState("SUCCESS");
                for (ZoneIpInfo zoneIpInfo : zoneIpInfos) {
                    ZoneIpForm zoneIpForm = new ZoneIpForm();
                    VsmUtil.getInstance().copyProperties(zoneIpInfo, zoneIpForm);

                    List<ZoneIpStatusInfo> zoneIpStatusInfos = zoneIpStatusDao.findByIpIdAndState(zoneIpForm.getId());
                    for (ZoneIpStatusInfo zoneIpStatusInfo : zoneIpStatusInfos) {
                        ZoneIpStatusInfo zoneIpStatus = new ZoneIpStatusInfo();
                        VsmUtil.getInstance().copyProperties(zoneIpStatusInfo, zoneIpStatus);
                        if (zoneIpStatus.isDeployState() == false) {
                            zonePolicyApplyForm.setDeployState("PART_SUCCESS");
                            break;
                        }
                    }
                }
            }
            // Reached for every record not skipped earlier, including those changed only by the
            // added-member branch.
            zonePolicyApplyService.update(zonePolicyApplyForm);
        }
    }

    /**
     * For each device that belongs to at least one zone, removes its zone links, deploy, feature
     * and service status rows, service entries, IP status rows, filter relations, filter status
     * rows and filter device rows; devices without zones are left untouched. The affected zones
     * are then de-duplicated, and each one left with no devices gets its policy apply deploy state
     * set to UNDEPLOY.
     */
    public void removeSingleDevToCulster(Long clusterId, List<Long> addDevIdList) {
        if (null != addDevIdList && !addDevIdList.isEmpty()) {
            List<Long> changeZoneIds = new ArrayList<>();
            for (Long devId : addDevIdList) {
                List<Long> zoneIdList = zoneDeviceService.getZonesByDevId(devId);
                if (null != zoneIdList && !zoneIdList.isEmpty()) {
                    changeZoneIds.addAll(zoneIdList);
                    zoneDeviceService.deleteByDeviceId(devId);
                    zoneDeviceDeployStatusService.deleteByDeviceId(devId);
                    zoneFeatureStatusDao.deleteByDeviceId(devId);
                    zoneServiceStatusDao.deleteByDeviceId(devId);
                    zoneServiceService.deleteByDeviceId(devId);
                    zoneIpStatusDao.deleteIpByDeviceId(devId);
                    filterZoneService.delFilterRelationByDeviceId(devId);
                    filterDeviceZoneStatusDao.deleteByDeviceId(devId);
                    filterDeviceDao.deleteByDeviceId(devId);
                }
            }
            
            // The round trip through a HashSet drops duplicate zone ids, e.g. 4, 7, 4 becomes 4
            // and 7, and does not keep the original order.
            HashSet<Long> hashSet = new HashSet<Long>(changeZoneIds);
            changeZoneIds.clear();
            changeZoneIds.addAll(hashSet);
            
            for (Long changeZoneId : changeZoneIds) {
                List<Long> containDevIds = zoneDeviceService.getDeviceIdsByZoneId(changeZoneId);
                if (null != containDevIds && !containDevIds.isEmpty()) {
                    continue;
                }
                zonePolicyApplyService.updateDeployStateByZoneId(changeZoneId, "UNDEPLOY");
            }
            
        }
    }

    public INfaPolicyEditService getNfaPolicyEditService() {
        return nfaPolicyEditService;
    }

    public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService) {
        this.nfaPolicyEditService = nfaPolicyEditService;
    }
    
    public ZoneListPortMapDao getZoneListPortMapDao() {
        return zoneListPortMapDao;
    }

    public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao) {
        this.zoneListPortMapDao = zoneListPortMapDao;
    }

    public IFilterDeviceZoneInfoService getFilterDeviceZoneInfoService() {
        return filterDeviceZoneInfoService;
    }

    public void setFilterDeviceZoneInfoService(IFilterDeviceZoneInfoService filterDeviceZoneInfoService) {
        this.filterDeviceZoneInfoService = filterDeviceZoneInfoService;
    }

    public IDiscoveryService getDiscoveryService() {
        return discoveryService;
    }

    public void setDiscoveryService(IDiscoveryService discoveryService) {
        this.discoveryService = discoveryService;
    }

    public IResourceService getResourceService() {
        return resourceService;
    }

    public void setResourceService(IResourceService resourceService) {
        this.resourceService = resourceService;
    }
    
    public FaultSeverityRuleService getFaultSeverityRuleService() {
        return faultSeverityRuleService;
    }

    public void setFaultSeverityRuleService(FaultSeverityRuleService faultSeverityRuleService) {
        this.faultSeverityRuleService = faultSeverityRuleService;
    }

    public ZoneListIpDao getZoneListIpDao() {
        return zoneListIpDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

    public IUserMgr getUserMgr() {
        return userMgr;
    }

    public void setUserMgr(IUserMgr userMgr) {
        this.userMgr = userMgr;
    }

    public IBaseLineService getBaseLineService() {
        return baseLineService;
    }

    public void setBaseLineService(IBaseLineService baseLineService) {
        this.baseLineService = baseLineService;
    }

    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }

    public void setZonePolicyApplyService(
            IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public ZoneIpStatusDao getZoneIpStatusDao() {
        return zoneIpStatusDao;
    }

    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }

    public ZoneListPortMapStateDao getZoneListPortMapStateDao() {
        return zoneListPortMapStateDao;
    }

    public void setZoneListPortMapStateDao(ZoneListPortMapStateDao zoneListPortMapStateDao) {
        this.zoneListPortMapStateDao = zoneListPortMapStateDao;
    }

    public IZoneServiceService getZoneServiceService() {
        return zoneServiceService;
    }

    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }

    public ZoneFeatureStatusDao getZoneFeatureStatusDao() {
        return zoneFeatureStatusDao;
    }

    public void setZoneFeatureStatusDao(ZoneFeatureStatusDao zoneFeatureStatusDao) {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }

    public ZoneServiceStatusDao getZoneServiceStatusDao() {
        return zoneServiceStatusDao;
    }

    public void setZoneServiceStatusDao(ZoneServiceStatusDao zoneServiceStatusDao) {
        this.zoneServiceStatusDao = zoneServiceStatusDao;
    }

    public FilterDeviceDao getFilterDeviceDao() {
        return filterDeviceDao;
    }

    public void setFilterDeviceDao(FilterDeviceDao filterDeviceDao) {
        this.filterDeviceDao = filterDeviceDao;
    }

    public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao() {
        return filterDeviceZoneStatusDao;
    }

    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }

    public IFilterDeviceZoneInfoService getFilterZoneService() {
        return filterZoneService;
    }

    public void setFilterZoneService(IFilterDeviceZoneInfoService filterZoneService) {
        this.filterZoneService = filterZoneService;
    }

    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }
}
