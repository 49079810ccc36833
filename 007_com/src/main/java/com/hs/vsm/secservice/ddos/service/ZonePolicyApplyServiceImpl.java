/*
 * Manages each zone's DDoS policy record: it converts between stored infos and forms, fills list
 * pages with live defend, divert, capture and learning states, and saves edits. A save compares
 * the submitted device set with the stored one by device id. It undeploys and unlinks removed
 * devices, creates default inbound (and for custom zones outbound) services for added devices, and
 * rewrites filter-device-zone relations. It then sets the deploy state to INCREAMENT_UNDEPLOY or
 * UNDEPLOY by comparing CRCs of the configuration before and after. Services from other modules
 * are looked up lazily through ZoneReferUtil and cached in fields, some with a retry loop that
 * sleeps one second per try. savePolicy holds a zone lock for the whole edit and releases it in a
 * finally block.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.bis.service.IAttackDataService;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticConstants;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.dao.ZoneListPortMapDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.LegoDataProtectorWrapper;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.BlackWhiteListDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneIpLocationDao;
import com.hs.vsm.secservice.ddos.dao.ZonePolicyApplyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceStatusDao;
import com.hs.vsm.secservice.ddos.model.BlackWhiteListInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.ddos.model.ZonePolicyApplyInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ConfigDataTools;
import com.hs.vsm.secservice.ddos.service.data.ZoneConfigData;
import com.hs.vsm.secservice.ddos.service.data.ZoneToDeployData;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.IOutboundDivertForPolicy;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Most collaborators are set through the getter and setter pairs at the end of the class. The
 * packet task, divert, outbound divert, attack data and default-id services instead start null and
 * are fetched on first use, then kept in their fields for later calls.
 */
public class ZonePolicyApplyServiceImpl implements IZonePolicyApplyService {

    /**
     * Pause in milliseconds after each lookup attempt in the retrying getters. The sleep sits
     * after the assignment inside the try, so it also runs after a successful lookup, and the
     * first successful call costs one second.
     */
    private static final int SLLEEP_TIME = 1000;

    /**
     * Maximum lookup attempts per getter call. With SLLEEP_TIME, a getter whose service never
     * appears blocks for about 100 × 1000 ms = 100 seconds and then returns null; the next call
     * starts a fresh loop.
     */
    private static final int LOOP_COUNT = 100;

    /**
     * Codes 0, 1, 2 and 4 serve both as defend states returned to the page and as states read back
     * from the attack data service; 3 and 5 appear as bare literals in the defend-state methods.
     */
    private static final int DEFENDSTATE_ZERO = 0;

    private static final int DEFENDSTATE_ONE = 1;

    private static final int DEFENDSTATE_TWO = 2;

    private static final int DEFENDSTATE_FOUR = 4;

    /**
     * Filled by getPacketTaskService on first use and reused afterwards; getZoneCaptureState
     * reassigns it on every call.
     */
    private IPacketTaskService packetTaskService = null;

    private IDivertForPolicy divertTacticsService = null;

    private IOutboundDivertForPolicy outboundDivertTacticsService = null;

    /**
     * Shared by getDefendStateByZoneFeature and abnormalDefendState, both of which refresh it
     * through getAttackDateService before use.
     */
    private IAttackDataService attackDataService = null;

    /**
     * Zone business services: used to create default services for new devices and to delete a
     * zone's or a device's services.
     */
    private IZoneServiceService zoneService;

    private IAticDeviceService aticDeviceService;

    private ICommonUtilService commonUtilService;

    /**
     * Holds the per-zone policy rows that almost every method here reads or writes; the
     * learning-state getters return -1 when it is not set.
     */
    private ZonePolicyApplyDao userPolicyApplyDao;

    private ZoneFeatureStatusDao zoneFeatureStatusDao;

    private ZoneServiceStatusDao zoneServiceStatusDao;

    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    private ZoneServiceDao zoneServiceDao;

    private IZonePolicyMgrService zonePolicyMgrService;

    private IZoneService zoneDefineService;

    private IFoundDefaultIdService foundDefaultIdService;

    private ConfigDataTools configDataTools;

    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    private ZoneIpLocationDao zoneIpLocationDao;

    private ZoneListIpDao zoneListIpDao;

    private ZoneListPortMapDao zoneListPortMapDao;

    private INfaPolicyEditService nfaPolicyEditService;

    private IFilterService filterService;

    private ZoneDeviceDao zoneDeviceDao;

    private FaultSeverityRuleService faultSeverityRuleService;

    private ILicenseOutboundService licenseOutboundService;

    private ZoneDao zoneDao;

    private BlackWhiteListDao blackWhiteListDao;

    private IBlackWhiteListService blackWhiteListService;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * <strong>功能描述：分页<strong><br>
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        // Builds one page of forms. For each stored policy row it resolves device IPs, then adds
        // the zone name and type, learning states, and defend, divert and capture states. A row
        // whose zone no longer resolves is dropped, so the page data can hold fewer forms than the
        // DAO returned.
        logger.info("enter queryByPage");
        // 获取分页后的数据
        Paging page = this.userPolicyApplyDao.queryByPage(queryMap, start,
                pageSize);
        // 准备数据
        List<ZonePolicyApplyForm> formList = new ArrayList<ZonePolicyApplyForm>();
        // 获取分页结果数据,并转换为Form
        List<ZonePolicyApplyInfo> infoList = (List<ZonePolicyApplyInfo>) page
                .getData();

        // The zone definition service is read through its getter. When it is null the page is
        // returned with an empty form list instead of the raw infos.
        zoneDefineService = getZoneDefineService();
        if (null == zoneDefineService) {
            page.setData(formList);
            logger.error("zoneDefineService is null");
            return page;
        }

        // Device list fetched once per page and scanned for every row by tranInfo2Form, so each
        // row does not query devices again.
        List<AticDevice> deviceList = aticDeviceService.getAllDevice();
        for (int i = 0; i < infoList.size(); i++) {
            ZonePolicyApplyInfo zonePolicyApplyInfo = infoList.get(i);

            // 数据信息转换
            ZonePolicyApplyForm userPolicyApplyForm = tranInfo2Form(deviceList,
                    zonePolicyApplyInfo);

            // 查询该安全域的别名和类型
            long zoneId = userPolicyApplyForm.getZoneId();
            ZoneInfoForm zoneInfoForm = zoneDefineService.getById(zoneId);
            // A policy row whose zone definition is gone is logged and left out of the returned
            // page.
            if (null == zoneInfoForm) {
                logger.error("zoneInfoForm is null. zoneId is " + zoneId);
                continue;
            }
            userPolicyApplyForm.setZoneType(zoneInfoForm.getZoneType());
            userPolicyApplyForm.setZoneName(zoneInfoForm.getZoneName());

            // 获取安全域业务学习中状态
            userPolicyApplyForm.setServiceLearnState(getServiceLearnState(zoneId));

            // 获取安全域基线学习中状态
            userPolicyApplyForm.setBaseLineState(getBaseLineState(zoneId));

            // A failure while computing the defend state is logged and the form keeps its previous
            // defendState value, so one zone's error does not fail the whole page.
            try {
                // 获取安全域防护状态
                int defendState = getDefendState(zoneId, zonePolicyApplyInfo);
                userPolicyApplyForm.setDefendState(defendState);
            } catch (Exception e) {
                logger.error("queryByPage getDefendState error"
                        + e.getMessage());
            }

            // 获取安全域牵引状态
            userPolicyApplyForm.setDivertState(getZoneDivertState(zoneId));

            // 获取安全域抓包状态
            userPolicyApplyForm.setCaptureState(getZoneCaptureState(zoneId));

            formList.add(userPolicyApplyForm);
        }

        page.setData(formList);
        logger.info("leave queryByPage");
        return page;
    }

    /**
     * Returns true when any zone linked to the device is among the default zones. A device with no
     * zone links returns false. Default zone ids go into a HashSet so each linked zone is checked
     * in constant time.
     */
    @Override
    public Boolean isDeviceRelDefaultZone(Long deviceId) {
        // 查询设备关联安全域
        List<Long> zoneIdList = zoneDeviceDao.getByDevId(deviceId);
        // 查询所有默认安全域
        List<ZoneInfoForm> zoneInfoFormList = zoneDefineService.getAllDefaultZones();
        Set<Long> defaultZoneIdSet = new HashSet<Long>();
        for (ZoneInfoForm form : zoneInfoFormList) {
            defaultZoneIdSet.add(form.getZoneId());
        }

        for (Long zoneId : zoneIdList) {
            if (defaultZoneIdSet.contains(zoneId)) {
                return true;
            }
        }
        
        return false;
    }

    /**
     * Derives the page defend state of a zone. A NORMAL abnormal state or no linked devices gives
     * 0. If some linked device is not of type 8 and no defend-capable feature status exists, the
     * result is 1. Otherwise the distinct defend modes of the feature statuses decide: a single
     * mode delegates to dispathDefendState, and several modes combine the per-feature states.
     */
    private int getDefendState(long zoneId, ZonePolicyApplyInfo zonePolicyApplyInfo) {

    	// ddos策略的状态（有：问题，没问题）
        String abnormalState = zonePolicyApplyInfo.getAbnormalState();
        // 当前安全域所关联的设备
        List<ZoneDeviceInfo> zoneDevices = zoneDeviceDao.getByZoneId(zoneId);
        // 默认状态为未防护
        if (zoneDevices.isEmpty() || ("NORMAL".equals(abnormalState))) {
            return DEFENDSTATE_ZERO;
        }

        // 查询该安全域下安全特征关联设备的防护模式（自动防护，手动防护，不防护）
        List<ZoneFeatureStatusInfo> zoneFeatureStatusInfos = zoneFeatureStatusDao.queryByZoneIdWithDefend(zoneId);
        // flag stays true only while every linked device has type 8; the first device of another
        // type ends the scan.
        boolean flag=true;
        for(int i=0;i<zoneDevices.size();i++){
        	AticDevice aticDevice = aticDeviceService
        	.getDeviceByMoid(zoneDevices.get(i).getDeviceId());
        	if(aticDevice.getDeviceType()!=8){
        		flag=false;
        		break;
        	}
        }
        // 安全域下设备没有安全特征实例的情况（如：安全域关联设备一前一后接入设备，只部署了一台，未部署的未防护）
        if(!flag && (null==zoneFeatureStatusInfos || zoneFeatureStatusInfos.isEmpty())){
        	   return DEFENDSTATE_ONE;
        }
        // 定义一个set存放防护模式
        Set<Integer> defendModeSet = new HashSet<Integer>();
        // A null defend mode counts as automatic, so modes {null, AUTO} collapse into the single
        // mode AUTO and take the single-mode branch below.
        for (ZoneFeatureStatusInfo zoneFeatureStatusInfo : zoneFeatureStatusInfos) {
        	// 异常终止的防护模式会为空（如：部署的时候秒退）,防护模式默认为自动防护模式
        	if(null==zoneFeatureStatusInfo.getDefendMode()){
        		defendModeSet.add(Constant.DEFENDMODE_DEFEND_AUTO);
        	}else{
            defendModeSet.add(zoneFeatureStatusInfo.getDefendMode());
        	}
        }
        // 只有一种防护模式时
        if (defendModeSet.size() == 1) {
            Iterator<Integer> it = defendModeSet.iterator();
            Integer defendMode = it.next();//只有一种防护模式
            return dispathDefendState(zoneId, defendMode, abnormalState);
        } else if (defendModeSet.isEmpty()) {
        	// 安全域有安全特征，防护模式为空
        	List<ZoneFeatureStatusInfo> zoneFeatureStatusInfo = zoneFeatureStatusDao.queryByZoneId(zoneId);
        	// 安全域下只有BTW也需要返回设备防护状态
        	Integer defendMode=zoneFeatureStatusInfo.get(0).getDefendMode();
        	return dispathDefendState(zoneId, defendMode, abnormalState);
        }else{
        	// Mixed modes: per-feature states are collected without the no-event code. Example:
        	// feature states {4, 2} give 3, {4, 4} give 4, and a set left empty gives 2.
        	Set<Integer> states = new HashSet<Integer>();
            for (ZoneFeatureStatusInfo zoneFeatureStatusInfo : zoneFeatureStatusInfos) {
            	// 部分防护模式为空，然后不考虑
            	Integer defendStateTemp = getDefendStateByZoneFeature(zoneFeatureStatusInfo);
                if (null != defendStateTemp
                		&& !Constant.ZONE_DEFENDS_STATUS_OF_NO_ENEVT.equals(defendStateTemp)) {
                	states.add(defendStateTemp);
                }
            }
            //BTW类型的防护模式可能会为空
            if (states.isEmpty()) {
            	return DEFENDSTATE_TWO;
            }
            // 只有一种防护状态，则直接返回该防护状态
            if(states.size() == 1){
            	Iterator<Integer> it = states.iterator();
            	return it.next();
            }
            // 有多种防护状态，则证明有部分未防护
            return 3;
        	
        }
    }

    // 事件的状态通过安全特征去判断
    private int getDefendStateByZoneFeature(ZoneFeatureStatusInfo zoneFeatureStatusInfo){
    	// 默认状态为未防护
        Integer initDefendState = DEFENDSTATE_ZERO;
        // Maps one feature's defend mode and live device state to a page state. UNDEFEND gives 2.
        // AUTO gives 4 whenever the attack data service is found. MANUAL maps live state 2 to 4, 4
        // to the no-event code, 0 to 2 and 1 to 3. Any other mode or state, or a missing attack
        // data service, returns the initial value 0 (2 for UNDEFEND).
        Integer devDefendMode = zoneFeatureStatusInfo.getDefendMode();
        if (Constant.DEFENDMODE_DEFEND_UNDEFEND.equals(devDefendMode)) {
            initDefendState = DEFENDSTATE_TWO;
        }

        // 自动防护 或者 手动防护
        if (Constant.DEFENDMODE_DEFEND_AUTO.equals(devDefendMode)
        		|| Constant.DEFENDMODE_DEFEND_MANUAL.equals(devDefendMode)) {
        	
            // The device IP is needed because the per-device query takes the zone id, device id
            // and IP together.
            AticDevice device = aticDeviceService.getDeviceByMoid(zoneFeatureStatusInfo
                    .getDeviceId());
            String deviceIp = device.getIpAddress();

            // 按单台设备查询防护状态
            attackDataService = getAttackDateService();
            if (attackDataService != null) {
                int state = attackDataService.getDefendState(
                        zoneFeatureStatusInfo.getZoneId(),
                        zoneFeatureStatusInfo.getDeviceId(), deviceIp);

                // 自动防护,防护中的属于自动防护，故直接返回DEFENDSTATE_FOUR
                if (Constant.DEFENDMODE_DEFEND_AUTO.equals(devDefendMode)
                		|| DEFENDSTATE_TWO == state) {
                    return DEFENDSTATE_FOUR;
                } else if (DEFENDSTATE_FOUR == state) {
                    return Constant.ZONE_DEFENDS_STATUS_OF_NO_ENEVT;
                }

                // 不防护
                if (DEFENDSTATE_ZERO == state) {
                    return DEFENDSTATE_TWO;
                }

                // 手动防护中
                if (DEFENDSTATE_ONE == state) {
                    return 3;
                }
            }
        }

        return initDefendState;
    }
    // 分发防护状态
    private int dispathDefendState(Long zoneId, Integer defendMode, String abnormalState) {

        // Maps one zone-wide defend mode to a page state. null gives -1. UNDEFEND gives 5; this is
        // checked before the device and NORMAL test, so it wins even for a zone without devices.
        // No devices or NORMAL gives 0. AUTO gives 1 when any linked device is not type 8, else 0.
        // Other modes ask abnormalDefendState.
        List<ZoneDeviceInfo> zoneDevices = zoneDeviceDao.getByZoneId(zoneId);

        if (null == defendMode) {
            return -1;
        }

        if (Constant.DEFENDMODE_DEFEND_UNDEFEND.equals(defendMode)) {
            return 5;
        }

        // 策略无问题时
        if ((zoneDevices.isEmpty()) || ("NORMAL".equals(abnormalState))) {
            return DEFENDSTATE_ZERO;
        }

        // 当策略某一项失败时，则状态为未防护
        if (Constant.DEFENDMODE_DEFEND_AUTO.equals(defendMode)) {
            boolean flag=true;
            for(int i=0;i<zoneDevices.size();i++){
            	AticDevice aticDevice = aticDeviceService
            	.getDeviceByMoid(zoneDevices.get(i).getDeviceId());
            	if(aticDevice.getDeviceType()!=8){
            		flag=false;
            		break;
            	}
            }
            if(!flag){
              return DEFENDSTATE_ONE;
            }
            return DEFENDSTATE_ZERO;
        }

        // 安全域下存在异常的策略下取事件的状态返回
        int defendState = abnormalDefendState(zoneDevices, zoneId);

        return defendState;
    }

    // 获取异常安全域的防护状态
    private int abnormalDefendState(List<ZoneDeviceInfo> zoneDevices, long zoneId) {

        // Asks the attack data service for one zone-wide state across all linked device ids. Live
        // state 2 becomes 4 and 1 becomes 3; any other value, or a missing service, becomes 2.
        attackDataService = getAttackDateService();
        if (attackDataService != null) {

            List<Long> devIds = new ArrayList<Long>();
            for (ZoneDeviceInfo each : zoneDevices) {
                devIds.add(each.getDeviceId());
            }

            // 查询当前事件的防护状态
            int state = attackDataService.getZoneDefendState(zoneId, devIds);
            // 防护中
            if (DEFENDSTATE_TWO == state) {
                return DEFENDSTATE_FOUR;
            }

            // 手动防护中
            if (DEFENDSTATE_ONE == state) {
                return 3;
            }
        }

        return DEFENDSTATE_TWO;
    }

    /**
     * Both learning-state getters return the DAO value, or -1 when no DAO has been set.
     */
    private int getServiceLearnState(long zoneId) {
        if (userPolicyApplyDao != null) {
            return userPolicyApplyDao.getServiceLearnState(zoneId);
        }

        return -1;
    }

    private int getBaseLineState(long zoneId) {
        if (userPolicyApplyDao != null) {
            return userPolicyApplyDao.getBaseLineState(zoneId);
        }

        return -1;
    }

    /**
     * Capture state comes from the packet task service, or -1 when that service cannot be found.
     * The first lookup may block for up to 100 seconds.
     */
    @Override
    public int getZoneCaptureState(long zoneId) {

        packetTaskService = getPacketTaskService();
        if (packetTaskService != null) {
            return packetTaskService.getZoneCaputreStauts(zoneId);
        }

        return -1;
    }

    /**
     * Combines the inbound (in) and outbound (out) divert states; -1 unless both services are
     * found. in=1 gives 1 when out is 0 or 1, else 2. in=0 returns out when it is 0 or 1, else 2.
     * in=2 gives 2, and any other in is returned as is. Example: in=0, out=1 gives 1; in=1, out=2
     * gives 2.
     */
    private int getZoneDivertState(long zoneId) {
        divertTacticsService = getDivertTacticsService();
        // The outbound getter makes one lookup without retry or sleep, unlike the inbound getter
        // just above it.
        outboundDivertTacticsService = this.getOutboundDivertTacticsService();
        if ((divertTacticsService != null) && (null != outboundDivertTacticsService)) {
            int out = outboundDivertTacticsService.getZoneDivertState(zoneId);
            int in = divertTacticsService.getZoneDivertState(zoneId);
            if (1 == in) {
                if ((1 != out) && (0 != out)) {
                    return DEFENDSTATE_TWO;
                }
                return DEFENDSTATE_ONE;
            } else if (0 == in) {
                if (DEFENDSTATE_ONE == out) {
                    return DEFENDSTATE_ONE;
                } else if (DEFENDSTATE_ZERO == out) {
                    return DEFENDSTATE_ZERO;
                } else {
                    return DEFENDSTATE_TWO;
                }
            } else if (DEFENDSTATE_TWO == in) {
                return DEFENDSTATE_TWO;
            } else {
                return in;
            }
        }

        return -1;
    }

    /**
     * Stores an edited policy, deletes device links missing from the form, and marks the zone for
     * incremental redeploy when the form's CRC string differs from the stored one. The stored
     * snapshot (infoInDb and formNew) is read before saveOrUpdate, so the comparison and the
     * device diff see the old state. When query finds no stored policy, nothing is written.
     */
    @Override
    public void save(ZonePolicyApplyForm form) {
        ZonePolicyApplyForm formNew = null;
        if (null != form) {
            ZonePolicyApplyInfo zonePolicyApplyInfo = tranForm2Info(form);

            ZonePolicyApplyInfo infoInDb = null;
            infoInDb = this.userPolicyApplyDao.getByZoneId(form.getZoneId());

            formNew = query(form.getZoneId());

            if (null == formNew) {
                logger.error("formNew is null");
                return;
            }
            this.userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
            
            // 获取需要删除的设备id
            Set<ZoneDeviceInfo> deleteDevice = getDeleteDevice(infoInDb,
                    zonePolicyApplyInfo);
            
            // Removes the ZoneDeviceInfo rows whose device ids are stored but absent from the
            // submitted set.
            this.zoneDeviceDao.deleteAll(new ArrayList<ZoneDeviceInfo>(deleteDevice));

            // Both CRCs are taken over each form's getCalcCrcString. Identical configurations give
            // equal values and leave the deploy state untouched.
            Long configCrcBeforeDB = CrcUtil.getCrcValue(form
                    .getCalcCrcString());
            Long configCrcAfterDB = CrcUtil.getCrcValue(formNew
                    .getCalcCrcString());

            if (!configCrcBeforeDB.equals(configCrcAfterDB)) {
                // Re-read after the save so the state change is applied to the freshly written row
                // rather than to the converted info.
                ZonePolicyApplyInfo info = this.userPolicyApplyDao
                        .getByZoneId(form.getZoneId());
                // 下发状态为未下发时，状态不变
            	if(!"UNDEPLOY".equals(infoInDb.getDeployState())){
            		info.setDeployState("INCREAMENT_UNDEPLOY");
            	}
                this.userPolicyApplyDao.saveOrUpdate(info);
            }
        }
    }

    /**
     * Returns stored device links whose device id appears nowhere in the submitted set. Matching
     * is by device id only, so a link whose other fields changed is not treated as removed.
     * Example: stored {A, B}, submitted {B, C} returns {A}. The inner loop never breaks, so the
     * cost is stored × submitted comparisons.
     */
    private Set<ZoneDeviceInfo> getDeleteDevice(
            ZonePolicyApplyInfo infoInDb,
            ZonePolicyApplyInfo zonePolicyApplyInfo) {

        Set<ZoneDeviceInfo> zoneDeviceInfosInDb = infoInDb.getZoneDeviceInfos();

        Set<ZoneDeviceInfo> zoneDeviceInfosInCache = zonePolicyApplyInfo
                .getZoneDeviceInfos();

        Set<ZoneDeviceInfo> result = new HashSet<ZoneDeviceInfo>();
        
        for (ZoneDeviceInfo each : zoneDeviceInfosInDb) {
            Boolean isEqual = false;
            for (ZoneDeviceInfo eachInCache : zoneDeviceInfosInCache) {
                if (each.getDeviceId().equals(eachInCache.getDeviceId())) {
                    isEqual = true;
                }
            }
            if (!isEqual) {
            	// 没有在关联设备项中
                result.add(each);
            }
        }

        return result;
    }
    
    /**
     * Mirror of getDeleteDevice: returns submitted links whose device id is not stored. With
     * stored {A, B} and submitted {B, C} it returns {C}. The returned objects are the submitted
     * ones, so their zone ids come from the form.
     */
    private Set<ZoneDeviceInfo> getNewRelDevice(ZonePolicyApplyInfo infoInDb,
            ZonePolicyApplyInfo zonePolicyApplyInfo) {

        Set<ZoneDeviceInfo> zoneDeviceInfosInDb = infoInDb.getZoneDeviceInfos();

        Set<ZoneDeviceInfo> zoneDeviceInfosInCache = zonePolicyApplyInfo
                .getZoneDeviceInfos();

        Set<ZoneDeviceInfo> result = new HashSet<ZoneDeviceInfo>();

        for (ZoneDeviceInfo each : zoneDeviceInfosInCache) {
            Boolean isEqual = false;
            for (ZoneDeviceInfo eachInCache : zoneDeviceInfosInDb) {
                if (each.getDeviceId().equals(eachInCache.getDeviceId())) {
                    isEqual = true;
                }
            }
            if (!isEqual) {
            	// 没有在关联设备项中
                result.add(each);
            }
        }

        return result;
    }

    /**
     * For each newly linked device with a non-null id, creates an inbound default service
     * (direction 1). When the zone is of custom type, an outbound one (direction 2) is created
     * first. Each failed create is logged and skipped, so one device does not stop the others. The
     * default-business cache is refreshed once after the loop.
     */
    private void createDefaultServiceByDevice(Set<ZoneDeviceInfo> newRelDevice) {

        for (ZoneDeviceInfo zoneDevice : newRelDevice) {
            if (null != zoneDevice.getDeviceId()) {
                ZoneServiceForm zoneServiceForm = null;
                // The zone type is read per device from zoneDao. A missing zone skips only the
                // outbound service; the inbound one is still created.
                ZoneInfo zoneInfo = zoneDao.getByZoneId(zoneDevice.getZoneId());
                // 自定义安全域（业务不互通），需要下发default业务给出方向
                if (null != zoneInfo && AticConstants.ZONE_TYPE_CUSTOME.equals(zoneInfo.getZoneType())) {
                    zoneServiceForm = initZoneServiceForm(true);
                    // 出方向
                    zoneServiceForm.setDirection(2);
                    initZoneServicedData(zoneDevice, zoneServiceForm, true);
                    try {
                        zoneService.create(zoneServiceForm);
                    } catch(Exception e) {
                        logger.error("create outbound Service error." + e.getMessage());
                    }
                }

                // 初始化一个默认分区
                zoneServiceForm = initZoneServiceForm(false);
                // 入方向
                zoneServiceForm.setDirection(1);
                initZoneServicedData(zoneDevice, zoneServiceForm, false);
                try {
                    zoneService.create(zoneServiceForm);
                } catch(Exception e) {
                    logger.error("create inbound DefaultService  error." + e.getMessage());
                }
            }
        }

        // 新增默认业务后，调用刷新缓存方法
        try {
            // A refresh failure is only logged. The default-id service lookup behind it may block
            // for up to 100 seconds on first use.
            this.getFoundDefaultIdService().refeshDefaultBizData();
        } catch (Exception e) {
            logger.error("refeshDefaultBizData error : " + e.getMessage());
        }
    }

    /**
     * Fills a default-service form: DEFAULT protocol, service type 0, empty IP and port lists, and
     * a name built from the device IP with dots replaced by underscores. Example: device IP
     * a.b.c.d gives Basic_a_b_c_d inbound and Basic_Outbound_a_b_c_d outbound.
     */
    private void initZoneServicedData(ZoneDeviceInfo zoneDevice,
            ZoneServiceForm zoneServiceForm, boolean isSupportOutbound) {

        zoneServiceForm.setZoneId(zoneDevice.getZoneId());
        // 默认业务
        zoneServiceForm.setProtocol("DEFAULT");
        zoneServiceForm.setDeviceId(zoneDevice.getDeviceId());
        zoneServiceForm.setServiceType(0);
        zoneServiceForm.setIpList("");
        zoneServiceForm.setPortList("");

        // 业务名由前缀加设备IP组成，IP中的点替换为下划线
        AticDevice device = aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
        // Device types 8 and 9 take the branch with a longer fixed prefix. There the name is set
        // only when the zone still resolves, otherwise the form keeps no service name.
        if ((device.getDeviceType() != 8)
                && (device.getDeviceType() != 9)) {
            if (isSupportOutbound) {
                zoneServiceForm.setServiceName("Basic_Outbound_"
                                               + device.getIpAddress().replace(".", "_"));
            } else {
                zoneServiceForm.setServiceName("Basic_"
                                               + device.getIpAddress().replace(".", "_"));
            }
        } else {
            ZoneInfoForm zoneInfoFormTemp = this.zoneDefineService.getById(zoneServiceForm.getZoneId());
            if (zoneInfoFormTemp != null) {
                if (isSupportOutbound) {
                    zoneServiceForm.setServiceName("Basic_AntiDDoS1820-N_Outbound_"
                                                   + device.getIpAddress()
                                                           .replace(".", "_"));
                } else {
                    zoneServiceForm.setServiceName("Basic_AntiDDoS1820-N_"
                                                   + device.getIpAddress()
                                                           .replace(".", "_"));
                }
            }
        }
    }
    
	/**
	 * Lazily looks up and caches the default-id service. It makes up to LOOP_COUNT attempts, each
	 * followed by a one-second sleep, and stops as soon as the field is non-null. A failed attempt
	 * is logged and retried. After 100 failures it returns null, and the next call starts a new
	 * loop.
	 */
	private IFoundDefaultIdService getFoundDefaultIdService() {

        for (int i = 0; null == this.foundDefaultIdService
                && i < LOOP_COUNT; i++) {
            try {
                foundDefaultIdService = ZoneReferUtil
                        .getFoundDefaultIdService();
                
                Thread.sleep(SLLEEP_TIME);
            } catch (Exception e) {
                logger.error("get AticBis/foundDefaultIdService failed ");
            }
        }

        return foundDefaultIdService;
    }

    /**
     * Builds a service form with an empty policy form for each protocol group (TCP, UDP, HTTP,
     * HTTPS, ICMP, DNS, SIP, other, NFA). For outbound use, only the TCP, UDP, ICMP and NFA forms
     * get direction 2; the rest keep their default direction.
     */
    private ZoneServiceForm initZoneServiceForm(boolean isSupportOutbound) {

        ZoneServiceForm zoneServiceForm = new ZoneServiceForm();
        NfaPolicyEditForm nfaPolicyEditForm = new NfaPolicyEditForm();
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        UdpDefendPolicyForm udpDefendPolicyForm = new UdpDefendPolicyForm();
        IcmpDefendPolicyForm icmpDefendPolicyForm = new IcmpDefendPolicyForm();
        if (isSupportOutbound) {
            tcpDefendPolicyForm.setDirection(2);
            udpDefendPolicyForm.setDirection(2);
            icmpDefendPolicyForm.setDirection(2);
            nfaPolicyEditForm.setDirection(2);
        }
        HttpDefendPolicyForm httpDefendPolicyForm = new HttpDefendPolicyForm();
        HttpsDefendPolicyForm httpsDefendPolicyForm = new HttpsDefendPolicyForm();
        DnsDefendPolicyForm dnsDefendPolicyForm = new DnsDefendPolicyForm();
        SipDefendPolicyForm sipDefendPolicyForm = new SipDefendPolicyForm();
        OtherDefendPolicyForm otherDefendPolicyForm = new OtherDefendPolicyForm();
        zoneServiceForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        zoneServiceForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
        zoneServiceForm.setHttpDefendPolicyForm(httpDefendPolicyForm);
        zoneServiceForm.setHttpsDefendPolicyForm(httpsDefendPolicyForm);
        zoneServiceForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
        zoneServiceForm.setDnsDefendPolicyForm(dnsDefendPolicyForm);
        zoneServiceForm.setSipDefendPolicyForm(sipDefendPolicyForm);
        zoneServiceForm.setOtherDefendPolicyForm(otherDefendPolicyForm);
        zoneServiceForm.setNfaPolicyEditForm(nfaPolicyEditForm);

        return zoneServiceForm;

    }

    /**
     * Copies a policy info into a form and converts each device link, taking the IP from deviceMap
     * keyed by device id. A device missing from the map keeps whatever IP copyProperties gave it.
     * Its only caller here is queryByZoneId4Xml, which receives the map from its own caller.
     */
    private ZonePolicyApplyForm tranInfo2Form(Map<Long, String> deviceMap,
            ZonePolicyApplyInfo zonePolicyApplyInfo) {
        // 获取分页结果数据,并转换为Form
        ZonePolicyApplyForm userPolicyApplyForm = new ZonePolicyApplyForm();

        List<ZoneDeviceForm> tmpDevList = new ArrayList<ZoneDeviceForm>();

        VsmUtil.getInstance()
                .copyProperties(zonePolicyApplyInfo, userPolicyApplyForm);
        for (ZoneDeviceInfo info : zonePolicyApplyInfo.getZoneDeviceInfos()) {
            ZoneDeviceForm devForm = new ZoneDeviceForm();

            VsmUtil.getInstance().copyProperties(info, devForm);

            String addressIp = deviceMap.get(info.getDeviceId());
            if (null != addressIp) {
                devForm.setDeviceIp(addressIp);
            }
            tmpDevList.add(devForm);
        }

        userPolicyApplyForm.setZoneDeviceForms(tmpDevList);
        return userPolicyApplyForm;
    }

    /**
     * Same conversion as the map overload, but each device IP is found by scanning deviceList for
     * the first entry whose moId matches the link's device id. Cost is links × devices per policy,
     * and an unmatched link keeps its copied IP.
     */
    private ZonePolicyApplyForm tranInfo2Form(final List<AticDevice> deviceList, ZonePolicyApplyInfo zonePolicyApplyInfo) {
        // 获取分页结果数据,并转换为Form
        ZonePolicyApplyForm userPolicyApplyForm = new ZonePolicyApplyForm();

        List<ZoneDeviceForm> tmpDevList = new ArrayList<ZoneDeviceForm>();

        VsmUtil.getInstance().copyProperties(zonePolicyApplyInfo, userPolicyApplyForm);
        for (ZoneDeviceInfo info : zonePolicyApplyInfo.getZoneDeviceInfos()) {
            ZoneDeviceForm devForm = new ZoneDeviceForm();
            VsmUtil.getInstance().copyProperties(info, devForm);

            for (AticDevice device : deviceList) {
                if (device.getMoId() == info.getDeviceId()) {
                    String deviceIp = device.getIpAddress();
                    devForm.setDeviceIp(deviceIp);
                    break;
                }
            }
            tmpDevList.add(devForm);
        }

        userPolicyApplyForm.setZoneDeviceForms(tmpDevList);
        return userPolicyApplyForm;
    }

    /**
     * Copies a form into a new info and converts its device forms into a HashSet of
     * ZoneDeviceInfo. A null device list gives an empty set, which getDeleteDevice then treats as
     * removing every stored device.
     */
    private ZonePolicyApplyInfo tranForm2Info(ZonePolicyApplyForm form) {
        ZonePolicyApplyInfo info = new ZonePolicyApplyInfo();

        VsmUtil.getInstance().copyProperties(form, info);

        List<ZoneDeviceForm> devList = form.getZoneDeviceForms();

        Set<ZoneDeviceInfo> deviceSet = new HashSet<ZoneDeviceInfo>();
        if (null != devList) {
            for (ZoneDeviceForm zoneDeviceForm : devList) {
                ZoneDeviceInfo zoneDeviceInfo = new ZoneDeviceInfo();

                VsmUtil.getInstance()
                       .copyProperties(zoneDeviceForm, zoneDeviceInfo);

                deviceSet.add(zoneDeviceInfo);
            }

        }
        info.setZoneDeviceInfos(deviceSet);

        return info;
    }

    /**
     * Both list converters return a new, possibly empty list, never null, so callers can pass
     * their result straight to setters or save calls.
     */
    private List<ZoneIpLocationForm> tranInfoList2FormList(
            List<ZoneIpLocationInfo> infoList) {
        List<ZoneIpLocationForm> formList = new ArrayList<ZoneIpLocationForm>();
        if ((infoList != null) && (!infoList.isEmpty())) {
            for (ZoneIpLocationInfo info : infoList) {
                ZoneIpLocationForm form = new ZoneIpLocationForm();
                VsmUtil.getInstance().copyProperties(info, form);
                formList.add(form);
            }
        }
        return formList;
    }

    private List<ZoneIpLocationInfo> tranFormList2InfoList(
            List<ZoneIpLocationForm> formList) {
        List<ZoneIpLocationInfo> infoList = new ArrayList<ZoneIpLocationInfo>();
        if ((formList != null) && (!formList.isEmpty())) {
            for (ZoneIpLocationForm form : formList) {
                ZoneIpLocationInfo info = new ZoneIpLocationInfo();
                VsmUtil.getInstance().copyProperties(form, info);
                infoList.add(info);
            }
        }
        return infoList;
    }

    /**
     * Saves the converted form and returns its zone id as the key. A null form returns null
     * without touching the DAO. Unlike save, no device diff and no deploy-state change take place.
     */
    @Override
    public Long create(ZonePolicyApplyForm form) {
        Long pkid = null;
        if (null != form) {
            ZonePolicyApplyInfo info = tranForm2Info(form);

            this.userPolicyApplyDao.saveOrUpdate(info);
            pkid = info.getZoneId();

        }
        return pkid;
    }

    /**
     * <strong>功能描述：删除<strong><br>
     */
    @Override
    public void deleteByZoneId(Long id) {
        // Removes the zone's policy row and its black and white list entries. It then loads every
        // zone service of the zone and deletes them in one batch by pkid.
        this.getUserPolicyApplyDao().deleteByZoneId(id);

        this.getBlackWhiteListDao().deleteAllByZoneId(id);

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId", String.valueOf(id));
        // A page size of Integer.MAX_VALUE from offset 0 returns all of the zone's services in one
        // page, so the batch covers them all.
        Paging page = this.zoneService.queryByPage(queryMap, 0, Integer.MAX_VALUE);
        List<ZoneServiceForm> formList = (List<ZoneServiceForm>) page.getData();
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (ZoneServiceForm form : formList) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(form.getPkid());
            boList.add(bo);
        }

        this.zoneService.deleteInBatch(boList);
    }

    @Override
    public List<ZonePolicyApplyForm> queryRelationZoneByZoneId(Set<Long> zoneIdExistSet) {
        // The id set is copied into a list for the DAO. The method returns an empty list, never
        // null, when no stored policy matches.
        List<ZonePolicyApplyInfo> userList = this.userPolicyApplyDao.queryByZoneIds(new ArrayList<Long>(zoneIdExistSet));
        List<ZonePolicyApplyForm> userPolicyApplyFormList = null;

        List<AticDevice> deviceList = aticDeviceService.getAllDevice();

        if (!userList.isEmpty()) {
            int size = userList.size();
            userPolicyApplyFormList = new ArrayList<ZonePolicyApplyForm>();
            for (int i = 0; i < size; i++) {
                ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(i);
                // 数据信息转换
                ZonePolicyApplyForm userPolicyApplyForm = tranInfo2Form(deviceList,
                        zonePolicyApplyInfo);
                userPolicyApplyFormList.add(userPolicyApplyForm);
            }
            return userPolicyApplyFormList;
        }

        return new ArrayList<ZonePolicyApplyForm>();
    }

    @Override
    public void delete(Long id) {

    }

    /**
     * <strong>功能描述：删除<strong><br>
     */
    @Override
    public void delete(ZonePolicyApplyForm form) {
        // Converts the form and passes the info to the DAO delete. Services, filter relations and
        // black and white lists are not touched here, unlike deleteByZoneId.
        ZonePolicyApplyInfo info = tranForm2Info(form);
        this.userPolicyApplyDao.delete(info);
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
        return null;
    }

    /**
     * <strong>功能描述：根据id查询详细信息<strong><br>
     */
    @Override
    public ZonePolicyApplyForm query(Long id) {

        // Builds the full edit form from the first stored row of the zone: device IPs, IP
        // locations, de-duplicated filter ids with preferences, and the sorted black (type 1) and
        // white (type 2) lists. Returns null when no row exists; save, createOrUpdate and
        // savePolicy test for that null.
        List<ZonePolicyApplyInfo> userList = this.userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;

        List<AticDevice> deviceList = aticDeviceService.getAllDevice();

        if (!userList.isEmpty()) {

            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            // 数据信息转换
            userPolicyApplyForm = tranInfo2Form(deviceList, zonePolicyApplyInfo);

            List<ZoneIpLocationInfo> infoList = this.zoneIpLocationDao.getByZoneId(id);

            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);

            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = this.filterDeviceZoneInfoDao.queryByZoneId(id);
            if (null != filterDeviceZoneInfoList) {
                List<Long> filterIdList = new ArrayList<Long>();
                List<Long> filterPreferenceList = new ArrayList<Long>();
                // Keeps only the first preference seen per filter id, so filterIdList and
                // filterPreferenceList stay index-aligned. Example: rows (F1, p10), (F1, p10 on
                // another device), (F2, p20) give ids [F1, F2] and preferences [p10, p20].
                // contains is a linear scan, so cost grows with the square of the rows.
                for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
                    if (!filterIdList.contains(filterDeviceZoneInfo.getFilterId())) {
                        filterIdList.add(filterDeviceZoneInfo.getFilterId());
                        filterPreferenceList.add(filterDeviceZoneInfo.getPreference());
                    }
                }
                userPolicyApplyForm.setFilterIdList(filterIdList);
                userPolicyApplyForm.setFilterPreferenceList(filterPreferenceList);
            }
            
            // BLACK名单
            List<BlackWhiteListInfo> blackListInfoList = this.blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id,1);
            
            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = this.zoneBlackTranInfoList2FormList(blackListInfoList);
            
            // Sorting by the forms' natural order makes the list order independent of DAO order;
            // the CRC strings built from these lists in calcCrcWithoutDevicesBefore depend on that
            // order.
            Collections.sort(zoneBlackWhiteFormList);
            
            userPolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
            
            // WHITE名单
            List<BlackWhiteListInfo> whiteListInfoList = this.blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id,2);
            
            List<ZoneWhiteForm> zonewhiteFormList = zoneWhiteTranInfoList2FormList(whiteListInfoList);
            
            Collections.sort(zonewhiteFormList);
            
            userPolicyApplyForm.setZoneWhiteFormList(zonewhiteFormList);
        }

        return userPolicyApplyForm;
    }
    

    
    /**
     * Both black and white converters return an empty list for null or empty input, so the
     * Collections.sort calls after them never see null.
     */
    private List<ZoneWhiteForm> zoneWhiteTranInfoList2FormList(
            List<BlackWhiteListInfo> blackWhiteListInfoList) {
    	
        List<ZoneWhiteForm> whiteFormList = new ArrayList<ZoneWhiteForm>();
        
        if ((blackWhiteListInfoList != null) && (!blackWhiteListInfoList.isEmpty())) {
            for (BlackWhiteListInfo info : blackWhiteListInfoList) {
                ZoneWhiteForm form = new ZoneWhiteForm();
                VsmUtil.getInstance().copyProperties(info, form);
                whiteFormList.add(form);
            }
        }
        
        return whiteFormList;
    }

    private List<ZoneBlackWhiteForm> zoneBlackTranInfoList2FormList(
            List<BlackWhiteListInfo> blackWhiteListInfoList) {
    	
        List<ZoneBlackWhiteForm> blackFormList = new ArrayList<ZoneBlackWhiteForm>();
        
        if ((blackWhiteListInfoList != null) && (!blackWhiteListInfoList.isEmpty())) {
            for (BlackWhiteListInfo info : blackWhiteListInfoList) {
                ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(info, form);
                blackFormList.add(form);
            }
        }
        
        return blackFormList;
    }
    
    @Override
    public ZonePolicyApplyForm queryForDeploy(Long id) {

        // Lighter variant of query: device IPs and IP locations only, without filters or black and
        // white lists; null when the zone has no policy row.
        List<ZonePolicyApplyInfo> userList = this.userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;

        List<AticDevice> deviceList = aticDeviceService.getAllDevice();

        if (!userList.isEmpty()) {

            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            // 数据信息转换
            userPolicyApplyForm = tranInfo2Form(deviceList, zonePolicyApplyInfo);

            List<ZoneIpLocationInfo> infoList = this.zoneIpLocationDao.getByZoneId(id);

            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);
        }

        return userPolicyApplyForm;
    }

    @Override
    public ZonePolicyApplyForm queryOnlyZonePolicy(Long id) {

        // Flat property copy of the first stored row. It builds no device forms, IPs or lists, and
        // does not call getAllDevice; null when no row exists.
        List<ZonePolicyApplyInfo> userList = this.userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;

        if (!userList.isEmpty()) {

            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            // 数据信息转换
            userPolicyApplyForm = new ZonePolicyApplyForm();

            VsmUtil.getInstance().copyProperties(zonePolicyApplyInfo, userPolicyApplyForm);
        }

        return userPolicyApplyForm;
    }

    @Override
    public ZonePolicyApplyForm queryByZoneId(Long id, int direction) {

        // Like query, but filter relations are read for the given direction only, and black and
        // white lists are not loaded.
        List<ZonePolicyApplyInfo> userList = this.userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;

        List<AticDevice> deviceList = aticDeviceService.getAllDevice();

        if (!userList.isEmpty()) {

            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            // 数据信息转换
            userPolicyApplyForm = tranInfo2Form(deviceList, zonePolicyApplyInfo);

            List<ZoneIpLocationInfo> infoList = this.zoneIpLocationDao.getByZoneId(id);

            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);

            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = this.filterDeviceZoneInfoDao.queryByZoneId(id, direction);
            if (null != filterDeviceZoneInfoList) {
                List<Long> filterIdList = new ArrayList<Long>();
                List<Long> filterPreferenceList = new ArrayList<Long>();
                for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
                    if (!filterIdList.contains(filterDeviceZoneInfo.getFilterId())) {
                        filterIdList.add(filterDeviceZoneInfo.getFilterId());
                        filterPreferenceList.add(filterDeviceZoneInfo.getPreference());
                    }
                }
                userPolicyApplyForm.setFilterIdList(filterIdList);
                userPolicyApplyForm.setFilterPreferenceList(filterPreferenceList);
            }
        }

        return userPolicyApplyForm;
    }

    /**
     * <strong>功能描述：更新<strong><br>
     */
    @Override
    public void update(ZonePolicyApplyForm form) {
        // Saves the converted form as is. Unlike save, it neither deletes dropped device links nor
        // changes the deploy state.
        if (null != form) {
            ZonePolicyApplyInfo zonePolicyApplyInfo = tranForm2Info(form);
            this.userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);
        }
    }

    public IZoneServiceService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneServiceService zoneService) {
        this.zoneService = zoneService;
    }

    @Override
    public ZonePolicyApplyForm queryByZoneId(Long id) {

        return this.query(id);
    }

    @Override
    public void createOrUpdate(ZonePolicyApplyForm form) {
        // Variant of save that rejects a null form first and checks the stored row for null before
        // the device diff and the deploy-state decision. The stored snapshot is read before
        // saveOrUpdate, and a null query result ends the call without any write.
        ZonePolicyApplyForm formNew = null;
        ZonePolicyApplyInfo infoInDb = null;
        if (null == form) {
            logger.error("form is null");
            return;
        }

        ZonePolicyApplyInfo zonePolicyApplyInfo = tranForm2Info(form);
        infoInDb = this.userPolicyApplyDao.getByZoneId(form.getZoneId());
        formNew = query(form.getZoneId());

        if (null == formNew) {
            logger.error("formNew is null");
            return;
        }

        this.userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);

        if (infoInDb != null) {
            // 获取需要删除的设备id
            Set<ZoneDeviceInfo> deleteDevice = getDeleteDevice(infoInDb,
                    zonePolicyApplyInfo);

            this.zoneDeviceDao.deleteAll(new ArrayList<ZoneDeviceInfo>(deleteDevice));
        }

        // Compares the submitted form's CRC string with the pre-save form's. Equal values leave
        // the deploy state unchanged.
        Long configCrcBeforeDB = CrcUtil.getCrcValue(form
                .getCalcCrcString());
        Long configCrcAfterDB = CrcUtil.getCrcValue(formNew
                .getCalcCrcString());

        if (!configCrcBeforeDB.equals(configCrcAfterDB)) {
            ZonePolicyApplyInfo info = this.userPolicyApplyDao
                    .getByZoneId(form.getZoneId());
            // A stored state other than UNDEPLOY becomes INCREAMENT_UNDEPLOY, as in save. A
            // stored UNDEPLOY stays UNDEPLOY. Without a stored row, the re-read info is saved
            // unchanged.
            if (infoInDb != null) {
                if(!"UNDEPLOY".equals(infoInDb.getDeployState())){
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                } else {
                    info.setDeployState("UNDEPLOY");
                }
            }
            this.userPolicyApplyDao.saveOrUpdate(info);
        }
    }

    @Override
    public void createDDOSPolicy(Long zoneId, Long adminId) {
        // Creates the default policy row for a zone. The description is copied from the zone
        // definition and the other fields come from initZonePolicyApplyForm before create stores
        // it.
        ZoneInfoForm zoneInfo = this.zoneDefineService.getById(zoneId);
        ZonePolicyApplyForm form = new ZonePolicyApplyForm();
        form.setZoneId(zoneId);
        form.setZoneDesc(zoneInfo.getZoneDesc());

        // Features
        this.initZonePolicyApplyForm(form);

        this.create(form);
    }

	@Override
	public void deleteDDOSPolicy(Long zoneId, Long adminId,
			List<Long> unConnDevices) {

		// Undeploys the zone from its devices only when a policy exists and has at least one
		// linked device; the unconnected-device list is passed through to the policy manager. The
		// policy row itself is not deleted here, and timestamps are logged before and after.
		ZonePolicyApplyForm zoneBasiPolicy = this.query(zoneId);

		logger.info("systemTimeBeforeUndeploy : "
				+ System.currentTimeMillis());
		if (zoneBasiPolicy != null
				&& !zoneBasiPolicy.getZoneDeviceForms().isEmpty()) {
			this.zonePolicyMgrService.unDeploy(zoneId, adminId,unConnDevices);
		}
		logger.info("systemTimeAfterUndeploy : " + System.currentTimeMillis());

	}

    private void initZonePolicyApplyForm(ZonePolicyApplyForm form) {
        // Defaults for a new policy: no devices, automatic defend and divert, dynamic blacklist
        // closed, zone limit rate 1000, every optional feature off, abnormal state NORMAL. With
        // NORMAL set, getDefendState reports 0 for the new zone.
        List<ZoneDeviceForm> zoneDeviceInfos = new ArrayList<ZoneDeviceForm>();
        form.setZoneDeviceForms(zoneDeviceInfos);
        form.setDefendMode(Constant.DEFENDMODE_DEFEND_AUTO);
        form.setDivertMode(Constant.DIVERTMODE_DIVERT_AUTO);
        form.setDynamicBlackMode(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE);
        form.setIpLimitEnable(false);
        form.setZoneLimitRate(1000);
        form.setBtwEnable(false);
        form.setCncEnable(false);
        form.setWebEnable(false);
        form.setDosEnable(false);
        form.setAuditEnable(false);
        form.setIpReputationEnable(false);
        form.setAbnormalState("NORMAL");
    }

    @Override
    public Map<Long, String> savePolicy(ZonePolicyApplyForm form, boolean isImport) {
        // Order of steps: fill zone fields, lock the zone, keep stored outbound fields on inbound
        // edits, snapshot stored state, save, replace IP locations, diff devices, refuse removal
        // of devices with a started divert task, remove divert entries and undeploy removed
        // devices, rewrite filter relations, prepare added devices, and update the deploy state.
        // Returns the undeploy results, or null when no device was removed.
        Boolean isLockZoneOK = false;
        List<Long> zoneIds = new ArrayList<Long>();

        try {
            // A null form returns before any lock is taken; the finally block still runs, but
            // isLockZoneOK is false, so nothing is unlocked.
            if (null == form) {
                return null;
            }

            // 获取安全域信息
            ZoneInfoForm zoneInfo = zoneDefineService.getById(form.getZoneId());
            form.setZoneDesc(zoneInfo.getZoneDesc());
            form.setZoneType(zoneInfo.getZoneType());

            zoneIds.add(form.getZoneId());
            // The lock is taken under the "editPolicy" tag. The save goes on whatever lockZones
            // returns, and only a lock that was obtained is released in finally.
            isLockZoneOK = VsmUtil.getInstance().lockZones(zoneIds, "editPolicy");

            ZonePolicyApplyForm formDB = null;
            Map<Long, String> resultMap = null;

            // The stored base row is copied into formtemp only to read the outbound fields kept
            // below.
            ZonePolicyApplyInfo infoAlreadyHave = userPolicyApplyDao.getBaseZonePolicyApplyInfoByZoneId(form.getZoneId());
            ZonePolicyApplyForm formtemp = new ZonePolicyApplyForm();
            VsmUtil.getInstance().copyProperties(infoAlreadyHave, formtemp);
            ZonePolicyApplyInfo zonePolicyApplyInfo = tranForm2Info(form);
            // An inbound edit (direction 1) keeps the stored outbound filter action, drop
            // threshold, next hop and limit. A null stored value lets the submitted value stand.
            if (form.getDirection() == 1) { // 更新入方向时，出方向旧值保持不变
                if (null != formtemp.getOutBoundFilterAction()) {
                    zonePolicyApplyInfo.setOutBoundFilterAction(formtemp.getOutBoundFilterAction());
                }
                if (null != formtemp.getOutBoundFilterDropThreshold()) {
                    zonePolicyApplyInfo.setOutBoundFilterDropThreshold(formtemp.getOutBoundFilterDropThreshold());
                }
                if (null != formtemp.getOutBoundNextHop()) {
                    zonePolicyApplyInfo.setOutBoundNextHop(formtemp.getOutBoundNextHop());
                }
                if (null != formtemp.getOutBoundFilterLimit()) {
                    zonePolicyApplyInfo.setOutBoundFilterLimit(formtemp.getOutBoundFilterLimit());
                }
            }
            // Snapshot read before saveOrUpdate. formDB feeds the CRC comparison in
            // dealIncreamentDeployStatus; when no stored form exists an empty form is used so that
            // code still has an object to read.
            ZonePolicyApplyInfo infoInDb = userPolicyApplyDao.getByZoneId(form.getZoneId());
            formDB = query(form.getZoneId());

            if (null == formDB) {
                formDB = new ZonePolicyApplyForm();
                logger.error("savePolicy method,formDB is null");
            }
            userPolicyApplyDao.saveOrUpdate(zonePolicyApplyInfo);

            List<ZoneIpLocationForm> formList = form.getZoneIpLocationList();
            List<ZoneIpLocationInfo> infoList = tranFormList2InfoList(formList);
            // IP locations are replaced wholesale: all rows of the zone are deleted, then the
            // submitted list is saved, so a null or empty list leaves the zone with none.
            this.zoneIpLocationDao.deleteByZoneId(form.getZoneId());
            this.zoneIpLocationDao.save(infoList);

            Set<ZoneDeviceInfo> newRelDevice = this.getNewRelDevice(infoInDb, zonePolicyApplyInfo);
            Set<ZoneDeviceInfo> deleteDevice = this.getDeleteDevice(infoInDb, zonePolicyApplyInfo);

            // Runs before any device is undeployed or unlinked, so a refused removal leaves divert
            // tasks, deployments and zone-device links in place; the exception leaves savePolicy
            // through the finally block.
            this.checkEnableDivertExist(deleteDevice);

            deleteDisabledDivertTask(deleteDevice);

            // resultMap stays null when no device was removed, and dealIncreamentDeployStatus
            // reads that null as nothing undeployed.
            if (!deleteDevice.isEmpty()) { // 解绑设备
                resultMap = uneployeZoneDeviceData(deleteDevice, newRelDevice);
            }

            // The import path rebuilds relations for both directions from the form's lists. The
            // normal path copies existing relations to new devices and rewrites only
            // form.getDirection().
            if (isImport) {
                updateFilterRelation4Import(form);
            } else {
                updateFilterRelation(form, newRelDevice);
            }
            // Types are collected only from newly linked devices, so a save that only removes
            // devices leaves this list empty and both conditions below false.
            List<Integer> deviceTypeList = new ArrayList<Integer>();
            Iterator<ZoneDeviceInfo> ite = newRelDevice.iterator();
            while (ite.hasNext()) {
                AticDevice aticDevice = this.aticDeviceService.getDeviceByMoid(ite.next().getDeviceId());
                int deviceType = aticDevice.getDeviceType();
                deviceTypeList.add(deviceType);
            }
            // Default services are made when new type-1 devices are added outside an import, or
            // whenever a new device has type 8 or 9, imports included. Example: importing a type-1
            // device creates none, importing a type-9 device creates them.
            if ((!newRelDevice.isEmpty() && !isImport && deviceTypeList.contains(1))
                || deviceTypeList.contains(8)
                || deviceTypeList.contains(9)) {
                this.createDefaultServiceByDevice(newRelDevice);
            }
            if (((!newRelDevice.isEmpty() || !deleteDevice.isEmpty()) && !isImport && deviceTypeList.contains(1))
                    || deviceTypeList.contains(8)
                    || deviceTypeList.contains(9)) {
                // The zone's list-IP and port-map deploy states are refreshed under the same
                // device-type rules as default service creation.
                this.updateZoneIpState(form.getZoneId());
                this.updateZonePortMapState(form.getZoneId());
            }

            // The deploy state is decided last, after relations and services exist, from the row
            // as re-read by notifyDeployStateChange.
            notifyDeployStateChange(formDB, form, resultMap, newRelDevice);
            return resultMap;
        } finally {
            if (isLockZoneOK) {
                VsmUtil.getInstance().unlockZones(zoneIds);
            }
        }
    }

    /**
     * Rebuilds filter relations from an imported form. For each inbound filter index and each
     * device, a relation with direction 1 is saved when the filter type is ALL, or is the type
     * string matched with device type 1 and the device has type 1. Outbound filters follow the
     * same rules with direction 2. Only these two type cases produce a relation here.
     */
    private void updateFilterRelation4Import(ZonePolicyApplyForm form) {
        // A list whose first element is null counts as having no inbound filters.
        if ((null != form.getFilterIdList()) && !form.getFilterIdList().isEmpty()
            && (form.getFilterIdList().get(0) != null)) {
            List<Long> filterIdList = form.getFilterIdList();
            // The preference list is read with the same index as the id list, so it must be at
            // least as long as filterIdList.
            List<Long> filterPreferenceList = form.getFilterPreferenceList();
            for (int i = 0; i < form.getFilterIdList().size(); i++) {
                if ((null != form.getZoneDeviceForms()) && !form.getZoneDeviceForms().isEmpty()) {
                    for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms()) {
                        AticDevice aticDevice = this.aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
                        int deviceType = aticDevice.getDeviceType();

                        Long filterId = filterIdList.get(i);
                        // The filter type is queried inside the device loop, so each filter is
                        // queried once per device, and the result is cast to FilterForm.
                        String fdeviceType = ((FilterForm) filterService.query(filterId)).getDeviceType();
                        FilterDeviceZoneInfo info = null;
                        if ((null != fdeviceType) && "ALL".equals(fdeviceType)) {
                            info = new FilterDeviceZoneInfo();
                            info.setDeviceId(zoneDevice.getDeviceId());
                            info.setFilterId(filterIdList.get(i));
                            info.setZoneId(form.getZoneId());
                            info.setPreference(filterPreferenceList.get(i));
                            info.setDirection(1);
                        } else if ((null != fdeviceType) && "AntiDDoS".equals(fdeviceType)
                                   && (1 == deviceType)) {
                            info = new FilterDeviceZoneInfo();
                            info.setDeviceId(zoneDevice.getDeviceId());
                            info.setFilterId(filterIdList.get(i));
                            info.setZoneId(form.getZoneId());
                            info.setPreference(filterPreferenceList.get(i));
                            info.setDirection(1);
                        }
                        if (null != info) {
                            this.filterDeviceZoneInfoDao.saveForZone(info);
                        }
                    }
                }
            }
        }

        // Outbound block: the outbound id and preference lists follow the same index pairing, and
        // relations are saved with direction 2.
        if ((null != form.getOutboundFilterIdList()) && !form.getOutboundFilterIdList().isEmpty()
            && (form.getOutboundFilterIdList().get(0) != null)) {
            List<Long> filterIdList = form.getOutboundFilterIdList();
            List<Long> filterPreferenceList = form.getOutboundFilterPreferenceList();
            for (int i = 0; i < form.getOutboundFilterIdList().size(); i++) {
                if ((null != form.getZoneDeviceForms()) && !form.getZoneDeviceForms().isEmpty()) {
                    for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms()) {
                        AticDevice aticDevice = this.aticDeviceService.getDeviceByMoid(zoneDevice.getDeviceId());
                        int deviceType = aticDevice.getDeviceType();

                        Long filterId = filterIdList.get(i);
                        String fdeviceType = ((FilterForm) filterService.query(filterId)).getDeviceType();
                        FilterDeviceZoneInfo info = null;
                        if ((null != fdeviceType) && "ALL".equals(fdeviceType)) {
                            info = new FilterDeviceZoneInfo();
                            info.setDeviceId(zoneDevice.getDeviceId());
                            info.setFilterId(filterIdList.get(i));
                            info.setZoneId(form.getZoneId());
                            info.setPreference(filterPreferenceList.get(i));
                            info.setDirection(2);
                        } else if ((null != fdeviceType) && "AntiDDoS".equals(fdeviceType)
                                   && (1 == deviceType)) {
                            info = new FilterDeviceZoneInfo();
                            info.setDeviceId(zoneDevice.getDeviceId());
                            info.setFilterId(filterIdList.get(i));
                            info.setZoneId(form.getZoneId());
                            info.setPreference(filterPreferenceList.get(i));
                            info.setDirection(2);
                        }
                        if (null != info) {
                            this.filterDeviceZoneInfoDao.saveForZone(info);
                        }
                    }
                }
            }
        }

        List<Long> deviceIdList = new ArrayList<Long>();
        if ((null != form.getZoneDeviceForms()) && !form.getZoneDeviceForms().isEmpty()) {
            for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms()) {
                deviceIdList.add(zoneDevice.getDeviceId());
            }
        }
        // Pruning runs once per direction with the form's device ids and that direction's filter
        // ids, inbound as 1 and outbound as 2.
        this.filterDeviceZoneInfoDao.deleteByZoneIdExceptionDeviceIdAndFilterId(form.getZoneId(), deviceIdList,
                form.getFilterIdList(), 1);
        this.filterDeviceZoneInfoDao.deleteByZoneIdExceptionDeviceIdAndFilterId(form.getZoneId(), deviceIdList,
                form.getOutboundFilterIdList(), 2);
    }

    /**
     * Normal save path. First, every newly linked device gets a copy of each relation the zone
     * already has, with the same filter, preference and direction. Then each submitted filter is
     * saved on each device with form.getDirection(). Finally, only that direction is pruned.
     * Example: outbound filter F on device A is copied to a newly added device B even during an
     * inbound edit.
     */
    private void updateFilterRelation(ZonePolicyApplyForm form, Set<ZoneDeviceInfo> newAddDevice) {
        if (null != newAddDevice) {
            // Existing relations are read once before the loop, so relations saved inside it are
            // not copied again.
            List<FilterDeviceZoneInfo> filterDeviceZoneInfos = this.filterDeviceZoneInfoDao.getByZoneId(form.getZoneId());
            for (ZoneDeviceInfo zoneDeviceInfo : newAddDevice) {
                Long deviceId = zoneDeviceInfo.getDeviceId();
                for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfos) {
                    Long filterId = filterDeviceZoneInfo.getFilterId();
                    Long preference = filterDeviceZoneInfo.getPreference();
                    int direction = filterDeviceZoneInfo.getDirection();
                    this.saveFilterRelation(form, filterId, preference, deviceId, direction);
                }
            }
        }

        if ((null != form.getFilterIdList()) && !form.getFilterIdList().isEmpty()
            && (form.getFilterIdList().get(0) != null)) {
            List<Long> filterIdList = form.getFilterIdList();
            List<Long> filterPreferenceList = form.getFilterPreferenceList();
            for (int i = 0; i < form.getFilterIdList().size(); i++) {
                if ((null != form.getZoneDeviceForms()) && !form.getZoneDeviceForms().isEmpty()) {
                    for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms()) {
                        Long filterId = filterIdList.get(i);
                        // The preference is taken by the same index as the filter id, so the two
                        // lists must stay aligned.
                        Long preference = filterPreferenceList.get(i);
                        Long deviceId = zoneDevice.getDeviceId();
                        this.saveFilterRelation(form, filterId, preference, deviceId, form.getDirection());
                    }
                }
            }
        }

        List<Long> deviceIdList = new ArrayList<Long>();
        if ((null != form.getZoneDeviceForms()) && !form.getZoneDeviceForms().isEmpty()) {
            for (ZoneDeviceForm zoneDevice : form.getZoneDeviceForms()) {
                deviceIdList.add(zoneDevice.getDeviceId());
            }
        }
        this.filterDeviceZoneInfoDao.deleteByZoneIdExceptionDeviceIdAndFilterId(form.getZoneId(), deviceIdList,
                form.getFilterIdList(), form.getDirection());
    }

    /**
     * Saves one relation when the filter type fits the device type: ALL fits any device, one type
     * string fits device type 1, another fits types 8 and 9. Any other pair, including a null
     * filter type, saves nothing. Example: an ALL filter on a type-9 device is saved, while the
     * type-1-only filter on that device is not.
     */
    private void saveFilterRelation(ZonePolicyApplyForm form, Long filterId, Long preference, Long deviceId, int direction) {
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        int deviceType = aticDevice.getDeviceType();
        String fdeviceType = ((FilterForm) filterService.query(filterId)).getDeviceType();
        FilterDeviceZoneInfo info = null;

        if ((null != fdeviceType) && "ALL".equals(fdeviceType)) {
            info = new FilterDeviceZoneInfo();
            info.setDeviceId(deviceId);
            info.setFilterId(filterId);
            info.setZoneId(form.getZoneId());
            info.setPreference(preference);
            info.setDirection(direction);
        } else if ((null != fdeviceType) && "AntiDDoS".equals(fdeviceType)
                   && (1 == deviceType)) {
            info = new FilterDeviceZoneInfo();
            info.setDeviceId(deviceId);
            info.setFilterId(filterId);
            info.setZoneId(form.getZoneId());
            info.setPreference(preference);
            info.setDirection(direction);
        } else if ((null != fdeviceType) && "AntiDDoS1820-N".equals(fdeviceType)
                   && ((8 == deviceType) || (9 == deviceType))) {
            info = new FilterDeviceZoneInfo();
            info.setDeviceId(deviceId);
            info.setFilterId(filterId);
            info.setZoneId(form.getZoneId());
            info.setPreference(preference);
            info.setDirection(direction);
        }
        if (null != info) {
            this.filterDeviceZoneInfoDao.saveForZone(info);
        }
    }

    private void notifyDeployStateChange(ZonePolicyApplyForm formDB, ZonePolicyApplyForm form, Map<Long, String> resultMap,
                                         Set<ZoneDeviceInfo> newRelDevice) {
        // Re-reads the saved row. With no linked devices the deploy state becomes UNDEPLOY,
        // written only when it changes; otherwise dealIncreamentDeployStatus decides.
        ZonePolicyApplyInfo info = this.userPolicyApplyDao.getByZoneId(form.getZoneId());

        if (info.getZoneDeviceInfos().size() == 0) {// 未关联设备
            if(!"UNDEPLOY".equals(info.getDeployState())){
                info.setDeployState("UNDEPLOY");
                this.userPolicyApplyDao.saveOrUpdate(info);
            }
        } else { // 关联设备
            // 关联设备前后的设备数变化
            dealIncreamentDeployStatus(formDB, form, info, resultMap, newRelDevice);
        }
    }

    private void dealIncreamentDeployStatus(ZonePolicyApplyForm formDB,
            ZonePolicyApplyForm form, ZonePolicyApplyInfo info,
            Map<Long, String> resultMap,
            Set<ZoneDeviceInfo> newRelDevice) {

        // 绑定设备前的crc String
        String crcStringWithoutDevicesBefore = calcCrcWithoutDevicesBefore(formDB);
        // 绑定设备后的crc String
        String crcStringWithoutDevicesCur = calcCrcWithoutDevicesCurrent(form);

        // configCrcWithoutDevicesBeforeDB holds the CRC of the submitted form and
        // configCrcWithoutDevicesAfterDB that of the stored snapshot; only their equality is used
        // below.
        Long configCrcWithoutDevicesBeforeDB = CrcUtil.getCrcValue(crcStringWithoutDevicesCur);
        Long configCrcWithoutDevicesAfterDB = CrcUtil.getCrcValue(crcStringWithoutDevicesBefore);

        List<ZoneModifyDetailForm> modifyDetailForms = this.getZoneModifyDetail(form.getZoneId());

        // A null or empty modification list leaves the deploy state as it is.
        if (!((null == modifyDetailForms) || modifyDetailForms.isEmpty())) {
            if ((null == resultMap) || !newRelDevice.isEmpty()) { // 没有卸载结果或绑定了新设备
                // 下发状态不是未下发时，改为增量未下发
                if(!"UNDEPLOY".equals(info.getDeployState())){
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                    this.userPolicyApplyDao.saveOrUpdate(info);
                }
            } else {
                if (!configCrcWithoutDevicesBeforeDB.equals(configCrcWithoutDevicesAfterDB)
                 || ((form.getFilterIdList() != null) && !form.getFilterIdList().isEmpty())) {
                    this.saveDeployStatus(info, form);
                }
            }
        }
    }

    private void deleteDisabledDivertTask(Set<ZoneDeviceInfo> deleteDevice) {
        // Removes the divert entries of each removed device from its zone. The whole loop sits in
        // one try, so the first failure is logged and the remaining devices are skipped.
        if ((null == deleteDevice) || deleteDevice.isEmpty()) {
            return;
        }
        try {
            for (ZoneDeviceInfo zoneDeviceInfo : deleteDevice) {
                this.getDivertTacticsService()
                    .removeDivertForBackoutNe(zoneDeviceInfo.getZoneId(),
                            zoneDeviceInfo.getDeviceId());
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
    }

    private void checkEnableDivertExist(Set<ZoneDeviceInfo> deleteDevice) {
        // Throws LegoCheckedException with code 630157 and the device name for the first removed
        // device that still has a started divert task; devices after it are not checked.
        if ((null == deleteDevice) || deleteDevice.isEmpty()) {
            return;
        }
        for (ZoneDeviceInfo zoneDeviceInfo : deleteDevice) {
            Boolean hasEnableDivertTask = this.getDivertTacticsService()
                    .isHaveStartDivertTask(zoneDeviceInfo.getZoneId(),
                            zoneDeviceInfo.getDeviceId());
            if (hasEnableDivertTask) {
                AticDevice device = aticDeviceService.getDeviceByMoid(zoneDeviceInfo.getDeviceId());
                throw new LegoCheckedException(630157L,
                                               new String[] { device.getName() });
            }
        }
    }

    private void saveDeployStatus(ZonePolicyApplyInfo info, ZonePolicyApplyForm form) {
        // With exactly one linked device, only that device's deploy-status rows are flagged as
        // changed. With more, every device row of the zone is flagged by passing a null device id.
        // Either way the state becomes INCREAMENT_UNDEPLOY unless it is UNDEPLOY, and the row is
        // saved once at the end.
        if (info.getZoneDeviceInfos().size() == 1) {
            for (ZoneDeviceInfo zoneDeviceInfo : info.getZoneDeviceInfos()) {
            	if(!"UNDEPLOY".equals(info.getDeployState())){
                    info.setDeployState("INCREAMENT_UNDEPLOY");
                }
                this.notifyZoneDeviceDeployStatusChanged(zoneDeviceInfo.getZoneId(),
                        zoneDeviceInfo.getDeviceId());
            }
        } else {
            if(!"UNDEPLOY".equals(info.getDeployState())){
                info.setDeployState("INCREAMENT_UNDEPLOY");
            }
            this.notifyZoneDeviceDeployStatusChanged(form.getZoneId(), null);
        }
        this.userPolicyApplyDao.saveOrUpdate(info);
    }

    /**
     * 本次保存参与crc值计算的字符串
     */
    private String calcCrcWithoutDevicesCurrent(ZonePolicyApplyForm form) {

        // Concatenates the form's device-free CRC string with the toString of its filter id list
        // and its black and white lists, skipping null lists. Order matters: filter ids [3, 5] and
        // [5, 3] give different strings and so different CRCs.
        StringBuffer sb = new StringBuffer();
        sb.append(form.getCalcCrcWithoutDevicesString());

        if (null != form.getFilterIdList()) {
            sb.append(form.getFilterIdList().toString());
        }

        if (null != form.getZoneBlackWhiteFormList()) {
            sb.append(form.getZoneBlackWhiteFormList().toString());
        }

        if (null != form.getZoneWhiteFormList()) {
            sb.append(form.getZoneWhiteFormList().toString());
        }

        return sb.toString();
    }

    /**
     * 保存前已有配置参与crc值计算的字符串
     */
    private String calcCrcWithoutDevicesBefore(ZonePolicyApplyForm formNew) {

        // Same layout as calcCrcWithoutDevicesCurrent, so the two strings can be compared piece by
        // piece.
        StringBuffer sb = new StringBuffer();
        sb.append(formNew.getCalcCrcWithoutDevicesString());

        if (null != formNew.getFilterIdList()) {
            sb.append(formNew.getFilterIdList().toString());
        }

        if (null != formNew.getZoneBlackWhiteFormList()) {
            sb.append(formNew.getZoneBlackWhiteFormList().toString());
        }

        if (null != formNew.getZoneWhiteFormList()) {
            sb.append(formNew.getZoneWhiteFormList().toString());
        }

        return sb.toString();
    }

    private void notifyZoneDeviceDeployStatusChanged(Long zoneId, Long deviceId) {
        // Sets hasChange on the deploy-status rows of a zone, narrowed to one device when deviceId
        // is non-null. The HQL placeholders ?0 and ?1 are bound through map keys 0 and 1, so each
        // key must match its placeholder. No matching rows means nothing is updated.
        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        StringBuffer hqlBuffer = new StringBuffer();
        hqlBuffer.append("from ZoneDeviceDeployStatusInfo where zoneId = ?0 ");
        condition.put(0, zoneId);
        if (null != deviceId) {
            hqlBuffer.append(" and deviceId = ?1 ");
            condition.put(1, deviceId);
        }
        List<ZoneDeviceDeployStatusInfo> zoneDeviceDeployStatusInfos =
                this.zoneDeviceDeployStatusDao.queryByHql(hqlBuffer.toString(), condition);

        if ((null == zoneDeviceDeployStatusInfos)
            || zoneDeviceDeployStatusInfos.isEmpty()) {
            return;
        }
        for (ZoneDeviceDeployStatusInfo deviceStatusInfo : zoneDeviceDeployStatusInfos) {
            deviceStatusInfo.setHasChange(true);
            this.zoneDeviceDeployStatusDao.update(deviceStatusInfo);
        }
    }

    // 卸载设备数据
    private Map<Long, String> uneployeZoneDeviceData(Set<ZoneDeviceInfo> deleteDevice, Set<ZoneDeviceInfo> newRelDevice) {

        // Undeploys the zone from the removed devices, then deletes their zone services and
        // zone-device links. The divert service is looked up directly here rather than through the
        // cached getter.
        IDivertForPolicy divertTacticsServices = ZoneReferUtil.getDivertForPolicyService();

        // 返回的map是下发的结果列表
        if (null == deleteDevice) {
            return null;
        }
        List<Long> deviceIds = new ArrayList<Long>();
        Set<Long> delDevIds = new HashSet<Long>();
        // The zone id is taken from the removed links, which all come from one policy. It keeps 0L
        // only for an empty set, and savePolicy calls this method only with a non-empty set.
        Long zoneId = 0L;
        for (ZoneDeviceInfo zoneDevice : deleteDevice) {
            deviceIds.add(zoneDevice.getDeviceId());
            delDevIds.add(zoneDevice.getDeviceId());
            zoneId = zoneDevice.getZoneId();
        }

        // Tells the undeploy whether devices are being added in the same save.
        Boolean hasNewRelDevices = false;
        if ((null != newRelDevice) && !newRelDevice.isEmpty()) {
            hasNewRelDevices = true;
        }
        // 卸载解绑设备上该安全域的配置
        Map<Long, String> resultMap = this.zonePolicyMgrService.unDeploy(zoneId, deviceIds, hasNewRelDevices);

        // For a default zone, the divert zone name is reset with the full removed-id set on every
        // pass of the device loop below.
        boolean isDefaultZone = zoneDefineService.isDefaultZone(zoneId);
        for (int i = 0; i < deviceIds.size(); i++) {
            // 删除该安全域该设备下的业务及设备关联
            this.zoneService.deleteByDeviceIdAndZoneId(deviceIds.get(i), zoneId);
            this.zoneDeviceDao.deleteByDeviceIdAndZoneId(deviceIds.get(i), zoneId);
            if (isDefaultZone) {
                divertTacticsServices.resetZoneNameForDivert(zoneId, delDevIds);
            }
        }

        return resultMap;
    }

    @Override
    public void updateAbnormalState(Long zoneId, String abnormalState) {
        this.userPolicyApplyDao.updateAbnormalState(zoneId, abnormalState);

    }

    private IPacketTaskService getPacketTaskService() {

        // Same retry pattern as getFoundDefaultIdService: up to 100 attempts with a one-second
        // sleep after each, stopping once the field is set.
        for (int i = 0; null == this.packetTaskService && i < LOOP_COUNT; i++) {
            try {
                packetTaskService = ZoneReferUtil.getPacketTaskService();
                
                Thread.sleep(SLLEEP_TIME);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }

        return packetTaskService;
    }

    private IDivertForPolicy getDivertTacticsService() {

        // Same retry pattern, so the first inbound divert call may block for up to 100 seconds.
        for (int i = 0; null == this.divertTacticsService && i < LOOP_COUNT; i++) {
            try {
                divertTacticsService = ZoneReferUtil.getDivertForPolicyService();
                
                Thread.sleep(SLLEEP_TIME);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }

        return divertTacticsService;
    }

    private IAttackDataService getAttackDateService() {

        // Only InterruptedException is caught here, so a runtime exception from the lookup leaves
        // the method; an interruption is logged and the loop continues.
        for (int i = 0; (null == this.attackDataService) && (i < LOOP_COUNT); i++) {
            try {
                this.attackDataService = ZoneReferUtil.getAttackDataService();
                
                Thread.sleep(SLLEEP_TIME);
            } catch (InterruptedException e) {
                logger.error("getAttackDateService error." + e.getMessage());
            }
        }

        return this.attackDataService;
    }

    @Override
    public void updateBaseLineState(Long zoneId, int baseLineState) {
    }

    @Override
    public void updateServiceLearnState(Long zoneId, int serviceLearnState) {
    }

    @Override
    public List<ZonePolicyApplyForm> queryByZoneIds(List<Long> zoneIds) {

        // Null or empty input returns an empty list without a DAO call. One device list serves
        // every policy in the loop.
        List<ZonePolicyApplyForm> policyForms = new ArrayList<ZonePolicyApplyForm>();
        if ((null == zoneIds) || zoneIds.isEmpty()) {
            return policyForms;
        }

        List<ZonePolicyApplyInfo> policyApplyInfos = this.userPolicyApplyDao.queryByZoneIds(zoneIds);
        if (policyApplyInfos.isEmpty()) {
            return policyForms;
        }
        ZonePolicyApplyForm policyForm = null;

        List<AticDevice> deviceList = aticDeviceService.getAllDevice();

        for (ZonePolicyApplyInfo policyInfo : policyApplyInfos) {
            policyForm = tranInfo2Form(deviceList, policyInfo);
            policyForms.add(policyForm);
        }
        return policyForms;

    }

    @Override
    public Long queryZoneIpCrcDeployed(Long zoneId) {
        // Returns the deploy CRC recorded for the zone's IP feature on one linked device, the
        // first one from the device set's iterator. Returns the CRC of Long 0 when the zone has no
        // policy, no device or no such record.
        Long initCrc = CrcUtil.getCrcValue(Long.valueOf(0L));

        // 获取安全域设备信息 args: zoneId
        ZonePolicyApplyInfo policyInfo = this.userPolicyApplyDao.getByZoneId(zoneId);
        Long deviceId = null;
        if (null != policyInfo) {
            Set<ZoneDeviceInfo> zoneDeviceInfos = policyInfo.getZoneDeviceInfos();
            if ((null != zoneDeviceInfos) && !zoneDeviceInfos.isEmpty()) {
                ZoneDeviceInfo zoneDeviceInfo = zoneDeviceInfos.iterator().next();
                deviceId = zoneDeviceInfo.getDeviceId();
            }
        }
        if (deviceId == null) {
            return initCrc;
        }

        Map<Integer, Object> condition = new HashMap<Integer, Object>();
        // Positional HQL: ?0 is the zone id and ?1 the device id, bound through map keys 0 and 1.
        String hql = "from ZoneFeatureStatusInfo where zoneId = ?0 and deviceId = ?1 and featureType = 'ZoneIpForm'";
        condition.put(0, zoneId);
        condition.put(1, deviceId);
        List<ZoneFeatureStatusInfo> list = zoneFeatureStatusDao.queryByHql(hql, condition);
        if ((null != list) && !list.isEmpty()) {
            ZoneFeatureStatusInfo info = list.get(0);
            return info.getDeployCrc();
        } else {
            return initCrc;
        }
    }

    @Override
    public Long calcZoneIpCrcToDeploy(Long zoneId) {
        // Computes the CRC of the zone's current IP list so it can be compared with the deployed
        // one. Each IP becomes an ipitem[...] string, the strings are sorted, and the CRC is taken
        // over the list's toString. Sorting makes items B, A give the same CRC as A, B. A missing
        // zone or empty IP list returns the CRC of Long 0.
        Long initCrc = CrcUtil.getCrcValue(Long.valueOf(0L));
        ZoneInfoForm form = this.zoneDefineService.getById(zoneId);
        StringBuffer buffer = new StringBuffer();
        List<String> ipList = new ArrayList<String>();
        // 没有安全域IP时返回初始crc
        if ((form != null) && !form.getZoneIpFormList().isEmpty()) {
            for (ZoneIpForm ip : form.getZoneIpFormList()) {
            	ipList.add("ipitem[ip=" 
            	        + ip.getZoneIp() 
                        + ",mask=" + ip.getMask() 
                        + ",startIp=" + ip.getStartIp() 
                        + ",endIp=" + ip.getEndIp() + "]");
            }
            // 按照行内排序
            Collections.sort(ipList);
            buffer.append(ipList.toString());
            return CrcUtil.getCrcValue(buffer.toString());
        }
        return initCrc;
    }

    @Override
    public void updateDDosPolicyDeployedState(Long zoneId) {
    	
        // Marks the policy as INCREAMENT_UNDEPLOY unless it is UNDEPLOY, then flags each linked
        // device's deploy status as changed.
        ZonePolicyApplyInfo policyInfo = this.userPolicyApplyDao.getByZoneId(zoneId);
        if(!"UNDEPLOY".equals(policyInfo.getDeployState())){
            policyInfo.setDeployState("INCREAMENT_UNDEPLOY");
        }
        this.userPolicyApplyDao.update(policyInfo);

        this.updateZoneDeviceDeployStatus(policyInfo);
    }

    private void updateZoneDeviceDeployStatus(ZonePolicyApplyInfo policyInfo) {
        // Only the first deploy-status row found for each device is flagged; devices without a row
        // are skipped.
        Set<ZoneDeviceInfo> zoneDeviceInfos = policyInfo.getZoneDeviceInfos();
        for (ZoneDeviceInfo zoneDeviceInfo : zoneDeviceInfos) {
            List<ZoneDeviceDeployStatusInfo> statusInfos = this.zoneDeviceDeployStatusDao.getByZoneIdAndDeviceId(policyInfo.getZoneId(), zoneDeviceInfo.getDeviceId());
            if ((null != statusInfos) && !statusInfos.isEmpty()) {
                ZoneDeviceDeployStatusInfo tempStatusInfo = statusInfos.get(0);
                tempStatusInfo.setHasChange(true);
                this.zoneDeviceDeployStatusDao.update(tempStatusInfo);
            }
        }
    }

    @Override
    public void updateDeployStateByZoneId(Long zoneId, String deployState) {
        this.userPolicyApplyDao.updateDeployStateByZoneId(zoneId, deployState);
    }

    @Override
    public void updateAllZoneDeployState() {
        this.userPolicyApplyDao.updateAllZoneDeployState();
    }

    @Override
    public Long getDefaultZoneIdByDeviceId(Long deviceId) {
        // 查询设备关联安全域
        List<Long> zoneIdList = zoneDeviceDao.getByDevId(deviceId);
        // 查询所有默认安全域
        List<ZoneInfoForm> zoneInfoFormList = zoneDefineService.getAllDefaultZones();
        Set<Long> defaultZoneIdSet = new HashSet<Long>();
        for (ZoneInfoForm form : zoneInfoFormList) {
            defaultZoneIdSet.add(form.getZoneId());
        }

        for (Long zoneId : zoneIdList) {
            if (defaultZoneIdSet.contains(zoneId)) {
                return zoneId;
            }
        }
        return null;
    }

    /**
     * 通过设备ID得到关联安全域的信息
     */
    @Override
    public List<ZonePolicyApplyInfo> getZoneInfoByDeviceId(Long deviceId) {
        // 查询设备关联安全域
        List<Long> zoneIdList = zoneDeviceDao.getByDevId(deviceId);
        // The device's zone ids are passed to the DAO as returned; the result holds the stored
        // policy infos, not forms.
        List<ZonePolicyApplyInfo> zoneInfoFormList = userPolicyApplyDao.queryByZoneIds(zoneIdList);
        return zoneInfoFormList;
    }

    @Override
    public Map<Long, Boolean> hasEnabledDivertTask(List<ZoneDeviceForm> zoneDeviceForms) {
        // Maps each device id to whether its zone has a started divert task. A repeated device id
        // keeps the value from its last form.
        Map<Long, Boolean> divertTaskMap = new HashMap<Long, Boolean>();
        if ((null == zoneDeviceForms) || zoneDeviceForms.isEmpty()) {
            return divertTaskMap;
        }
        Boolean hasDivertTaskFlag;
        for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
            hasDivertTaskFlag = this.getDivertTacticsService()
                    .isHaveStartDivertTask(zoneDeviceForm.getZoneId(),
                            zoneDeviceForm.getDeviceId());
            divertTaskMap.put(zoneDeviceForm.getDeviceId(), hasDivertTaskFlag);
        }
        return divertTaskMap;
    }

    @Override
    public List<ZoneModifyDetailForm> getZoneModifyDetail(Long zoneId) {
        // Config data is built outside the try, so its failures propagate. A failure while
        // computing the modified data is logged and an empty list is returned, which
        // dealIncreamentDeployStatus reads as no pending changes.
        ZoneConfigData zoneConfigData = this.getConfigDataTools().initZoneConfigData(zoneId);
        List<ZoneModifyDetailForm> zoneModifyDetailForms = new ArrayList<ZoneModifyDetailForm>();
        ZoneToDeployData zoneModifiedData = new ZoneToDeployData();
        try {
            zoneModifyDetailForms = zoneModifiedData.initModifiedData(zoneConfigData, zoneId);
        } catch (Exception e) {
            logger.error("getZoneModifyDetail zoneModifyDetailForms exception error," + e.getMessage());
        }
        return zoneModifyDetailForms;
    }

    @Override
    public int queryZoneDivertMode(Long zoneId) {

        // Returns the stored divert mode, or 0 when the zone has no base policy row.
        ZonePolicyApplyInfo policy = this.userPolicyApplyDao.getBaseZonePolicyApplyInfoByZoneId(zoneId);
        if (null != policy) {
            return policy.getDivertMode();
        }
        return 0;
    }

    @Override
    public ZonePolicyApplyForm queryByZoneIdForCreateZoneXml(Long zoneId, List<Long> deviceIds, Map<Long, String> deviceMap) {
        // Builds the export form. It attaches the zone definition with its list IPs and contact
        // fields, the fault severity rules per direction, and the zone services of the given
        // devices. Returns null when the zone has no policy row.
        ZonePolicyApplyForm form = queryByZoneId4Xml(zoneId, deviceMap);
        if (null != form) {
            ZoneInfoForm zoneInfo = this.zoneDefineService.getById(zoneId);
            // List IPs come from getByZoneIdAndDeleteFlag and are copied into forms that replace
            // the zone form's list.
            List<ZoneListIpInfo> zoneListIpInfoList = this.zoneListIpDao.getByZoneIdAndDeleteFlag(zoneId);
            List<ZoneListIpForm> zoneListIpFormList = new ArrayList<ZoneListIpForm>();

            for (ZoneListIpInfo zoneListIpInfo : zoneListIpInfoList) {
                ZoneListIpForm zoneListIpForm = new ZoneListIpForm();
                VsmUtil.getInstance().copyProperties(zoneListIpInfo, zoneListIpForm);
                zoneListIpFormList.add(zoneListIpForm);
            }
            zoneInfo.setZoneListIpFormList(zoneListIpFormList);
            
            // Each contact field is replaced with the value sdpDecryptLocal returns for it before
            // the zone form is attached.
            String telephone = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfo.getTelephone());
            String mobile = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfo.getMobile());
            String address = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfo.getAddress());
            String post = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfo.getPost());
            String email = LegoDataProtectorWrapper.sdpDecryptLocal(zoneInfo.getEmail());
            zoneInfo.setTelephone(telephone);
            zoneInfo.setMobile(mobile);
            zoneInfo.setAddress(address);
            zoneInfo.setPost(post);
            zoneInfo.setEmail(email);
            
            form.setZoneInfoForm(zoneInfo);

            // A missing zone rule for direction 1 falls back to the rule stored under zone id 0;
            // the outbound rule below follows the same fallback with direction 2.
            FaultSeverityRuleForm faultSeverityRuleForm = this.faultSeverityRuleService.getZoneSeverityRuleByZoneId(zoneId, 1);
            if (null == faultSeverityRuleForm) {
                faultSeverityRuleForm = this.faultSeverityRuleService.getZoneSeverityRuleByZoneId(0L, 1);
            }
            form.setFaultSeverityRuleForm(faultSeverityRuleForm);

            FaultSeverityRuleForm outboundFaultSeverityRuleForm = this.faultSeverityRuleService.getZoneSeverityRuleByZoneId(zoneId, 2);
            if (null == outboundFaultSeverityRuleForm) {
                outboundFaultSeverityRuleForm = this.faultSeverityRuleService.getZoneSeverityRuleByZoneId(0L, 2);
            }
            form.setOutboundFaultSeverityRuleForm(outboundFaultSeverityRuleForm);

            // Services are limited to the device ids passed in, not to every device linked to the
            // zone.
            List<ZoneServiceForm> zoneServices = this.zoneService.queryZoneServicesByZoneId(zoneId, deviceIds);
            form.setZoneServices(zoneServices);

        } else {
            logger.error("form is null");
        }
        return form;

    }

    private ZonePolicyApplyForm queryByZoneId4Xml(Long id, Map<Long, String> deviceMap) {

        // Export variant of query: device IPs come from the caller's map, filter ids are split by
        // direction 1 and 2 without preferences, and black and white lists are sorted as in query.
        List<ZonePolicyApplyInfo> userList = this.userPolicyApplyDao.getListByZoneId(id);
        ZonePolicyApplyForm userPolicyApplyForm = null;
        if (!userList.isEmpty()) {

            ZonePolicyApplyInfo zonePolicyApplyInfo = userList.get(0);
            // 数据信息转换
            userPolicyApplyForm = tranInfo2Form(deviceMap, zonePolicyApplyInfo);

            List<ZoneIpLocationInfo> infoList = this.zoneIpLocationDao.getByZoneId(id);

            List<ZoneIpLocationForm> formList = tranInfoList2FormList(infoList);
            userPolicyApplyForm.setZoneIpLocationList(formList);

            List<FilterDeviceZoneInfo> filterDeviceZoneInfoList = this.filterDeviceZoneInfoDao.queryByZoneId(id);
            if (null != filterDeviceZoneInfoList) {
                List<Long> inboundFilterIdList = new ArrayList<Long>();
                List<Long> outboundFilterIdList = new ArrayList<Long>();
                // Each filter id is added once per direction, so the same filter on several
                // devices appears once in each list.
                for (FilterDeviceZoneInfo filterDeviceZoneInfo : filterDeviceZoneInfoList) {
                    if (1 == filterDeviceZoneInfo.getDirection() && (!inboundFilterIdList.contains(filterDeviceZoneInfo.getFilterId()))) {
                        inboundFilterIdList.add(filterDeviceZoneInfo.getFilterId());
                    }
                    if (2 == filterDeviceZoneInfo.getDirection() && (!outboundFilterIdList.contains(filterDeviceZoneInfo.getFilterId()))) {
                        outboundFilterIdList.add(filterDeviceZoneInfo.getFilterId());
                    }
                }
                userPolicyApplyForm.setFilterIdList(inboundFilterIdList);
                userPolicyApplyForm.setOutboundFilterIdList(outboundFilterIdList);
            }
            
            // BLACK名单
            List<BlackWhiteListInfo> blackListInfoList = this.blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id,1);
            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = this.zoneBlackTranInfoList2FormList(blackListInfoList);
            Collections.sort(zoneBlackWhiteFormList);
            userPolicyApplyForm.setZoneBlackWhiteFormList(zoneBlackWhiteFormList);
            
            // WHITE名单
            List<BlackWhiteListInfo> whiteListInfoList = this.blackWhiteListDao.queryPrefixBlackWhiteListByZoneId(id,2);
          
            List<ZoneWhiteForm> zonewhiteFormList = zoneWhiteTranInfoList2FormList(whiteListInfoList);
            Collections.sort(zonewhiteFormList);
            userPolicyApplyForm.setZoneWhiteFormList(zonewhiteFormList);
        }

        return userPolicyApplyForm;
    }

    @Override
    public List<Long> queryAllNeedDeployZoneId() {
        return this.userPolicyApplyDao.queryAllNeedDeployZoneId();
    }

    @Override
    public int getBlackholeType(Long zoneId) {
        ZonePolicyApplyInfo zonePolicyApplyInfo = this.userPolicyApplyDao.getByZoneId(zoneId);
        return zonePolicyApplyInfo.getBlackholeType();
    }

    public IFilterService getFilterService() {
        return filterService;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public FaultSeverityRuleService getFaultSeverityRuleService() {
        return faultSeverityRuleService;
    }

    public void setFaultSeverityRuleService(FaultSeverityRuleService faultSeverityRuleService) {
        this.faultSeverityRuleService = faultSeverityRuleService;
    }

    public ILicenseOutboundService getLicenseOutboundService() {
        return licenseOutboundService;
    }

    public void setLicenseOutboundService(ILicenseOutboundService licenseOutboundService) {
        this.licenseOutboundService = licenseOutboundService;
    }

    public ZoneDao getZoneDao() {
        return zoneDao;
    }

    public void setZoneDao(ZoneDao zoneDao) {
        this.zoneDao = zoneDao;
    }

    public IOutboundDivertForPolicy getOutboundDivertTacticsService() {
        // Single lookup without retry. A null result is not cached, so the lookup repeats on the
        // next call.
        if (null == outboundDivertTacticsService) {
            outboundDivertTacticsService = ZoneReferUtil.getOutboundDivertForPolicyService();
        }
        return outboundDivertTacticsService;
    }

    public ZoneListPortMapDao getZoneListPortMapDao() {
        return zoneListPortMapDao;
    }

    public void setZoneListPortMapDao(ZoneListPortMapDao zoneListPortMapDao) {
        this.zoneListPortMapDao = zoneListPortMapDao;
    }

    private void updateZoneIpState(Long zoneId) {
        // Both state refreshes delegate to their DAO for the whole zone; savePolicy calls them
        // after device changes.
        this.zoneListIpDao.updateDeployStateByZoneId(zoneId);
    }

    private void updateZonePortMapState(Long zoneId) {
        this.zoneListPortMapDao.updateDeployStateByZoneId(zoneId);
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public ZoneIpLocationDao getZoneIpLocationDao() {
        return zoneIpLocationDao;
    }

    public void setZoneIpLocationDao(ZoneIpLocationDao zoneIpLocationDao) {
        this.zoneIpLocationDao = zoneIpLocationDao;
    }

    public INfaPolicyEditService getNfaPolicyEditService() {
        return nfaPolicyEditService;
    }

    public void setNfaPolicyEditService(INfaPolicyEditService nfaPolicyEditService) {
        this.nfaPolicyEditService = nfaPolicyEditService;
    }

    public ConfigDataTools getConfigDataTools() {
        return configDataTools;
    }

    public void setConfigDataTools(ConfigDataTools configDataTools) {
        this.configDataTools = configDataTools;
    }

    public IZoneService getZoneDefineService() {
        return zoneDefineService;
    }

    public void setZoneDefineService(IZoneService zoneDefineService) {
        this.zoneDefineService = zoneDefineService;
    }

    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }

    public IZonePolicyMgrService getZonePolicyMgrService() {
        return zonePolicyMgrService;
    }

    public void setZonePolicyMgrService(IZonePolicyMgrService zonePolicyMgrService) {
        this.zonePolicyMgrService = zonePolicyMgrService;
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

    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
        return zoneDeviceDeployStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }

    public ZoneServiceDao getZoneServiceDao() {
        return zoneServiceDao;
    }

    public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
        this.zoneServiceDao = zoneServiceDao;
    }

    public FilterDeviceZoneInfoDao getFilterDeviceZoneInfoDao() {
        return filterDeviceZoneInfoDao;
    }

    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

    public ZonePolicyApplyDao getUserPolicyApplyDao() {
        return userPolicyApplyDao;
    }

    public void setUserPolicyApplyDao(ZonePolicyApplyDao userPolicyApplyDao) {
        this.userPolicyApplyDao = userPolicyApplyDao;
    }

    public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public ZoneListIpDao getZoneListIpDao() {
        return zoneListIpDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

	public BlackWhiteListDao getBlackWhiteListDao() {
		return blackWhiteListDao;
	}

	public void setBlackWhiteListDao(BlackWhiteListDao blackWhiteListDao) {
		this.blackWhiteListDao = blackWhiteListDao;
	}

	public IBlackWhiteListService getBlackWhiteListService() {
		return blackWhiteListService;
	}

	public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
		this.blackWhiteListService = blackWhiteListService;
	}
	
}
