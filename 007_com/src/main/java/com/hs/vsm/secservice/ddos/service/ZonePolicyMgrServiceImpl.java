/*
 * Deploys and undeploys zone policies through injected deploy and undeploy controllers, and turns
 * per-device deployment status records into display forms. The REST deploy paths take a snapshot
 * of each zone's policy-apply forms and device status records, run the deploy, and take a second
 * snapshot in a finally block. saveCompareZoneDevice then compares the two snapshots to restore
 * earlier zone states and device error keys that the new results would otherwise replace.
 * applyBaseline goes from a zone to its device IPs, then to learned baseline records, then to zone
 * service settings, and writes suggested thresholds back according to an effect mode. The
 * requestMap field is passed to the deploy controller before each deploy call.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.DeviceTypesSupportedAntiDdos;
import com.hs.vsm.secservice.ddos.common.ErrorMsg2ResKey;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneUdpBlockInfo;
import com.hs.vsm.secservice.ddos.service.function.deploy.ZoneDeployCtrl;
import com.hs.vsm.secservice.ddos.service.function.undeploy.ZoneUndeployCtrl;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.common.util.ProgressMgr;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyServiceSimple;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZonePolicyMgrServiceImpl implements IZonePolicyMgrService {
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	//记录请求对应的用户Id
	private Map<String, String> requestMap = new HashMap<String, String>();

	/**
	 * These collaborators are assigned only through the setters in this class, so each must be
	 * injected before any method that uses it runs; the two controllers do the actual work behind
	 * deploy, unDeploy and deployAllZone.
	 */
	private ZoneDeployCtrl zoneDeployCtrl;
	private ZoneUndeployCtrl zoneUndeployCtrl;
	private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
	private IBaselineDataService baselineDataService;
	private IZoneDeviceService zoneDeviceService;
	private IAticDeviceService aticDeviceService;
	private ICommonUtilService commonUtilService;
	private IZoneServiceService zoneServiceService;
	private IBaseLineService baseLineService;
	private IDdosDevCapabilityService ddosDevCapabilityService;
	
	public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao() {
		return zoneDeviceDeployStatusDao;
	}

	public void setZoneDeviceDeployStatusDao(
			ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
		this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
	}
	
	public IBaselineDataService getBaselineDataService() {
		return baselineDataService;
	}

	public void setBaselineDataService(IBaselineDataService baselineDataService) {
		this.baselineDataService = baselineDataService;
	}

	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}

	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}
	
	public ICommonUtilService getCommonUtilService() {
		return commonUtilService;
	}

	public void setCommonUtilService(ICommonUtilService commonUtilService) {
		this.commonUtilService = commonUtilService;
	}

	public IZoneServiceService getZoneServiceService() {
		return zoneServiceService;
	}

	public void setZoneServiceService(IZoneServiceService zoneServiceService) {
		this.zoneServiceService = zoneServiceService;
	}
	
	public IBaseLineService getBaseLineService() {
		return baseLineService;
	}
	
	public void setBaseLineService(IBaseLineService baseLineService) {
		this.baseLineService = baseLineService;
	}

	public IDdosDevCapabilityService getDdosDevCapabilityService() {
		return ddosDevCapabilityService;
	}

	public void setDdosDevCapabilityService(IDdosDevCapabilityService ddosDevCapabilityService) {
		this.ddosDevCapabilityService = ddosDevCapabilityService;
	}
	
	@Override
	public void deploy(List<Long> zoneIdList, Long progressBarId) {
		// initialize this object's field named errorMsgKeyMapping
		ErrorMsg2ResKey.getInstance();
		// The current request map is handed to the controller before every deploy, so a map
		// replaced through setRequestUserMap takes effect at the next deploy call.
		zoneDeployCtrl.setRequestMap(getRequestMap());
		// Null is passed for the features and zone IP arguments that deployInRest supplies.
		zoneDeployCtrl.doDeploy(zoneIdList, progressBarId, null, null);
	}
	
	@Override
	public Map<Long, List<ZoneDeviceDeployStatusInfo>> queryByZoneIds(List<Long> zoneIdList) {
		
		int num = zoneIdList.size();
		// A LinkedHashMap keeps zones in the order of zoneIdList. A zone id given twice keeps one
		// entry, overwritten by its second query.
		Map<Long, List<ZoneDeviceDeployStatusInfo>> map = new LinkedHashMap<Long, List<ZoneDeviceDeployStatusInfo>>(num);
		
		List<ZoneDeviceDeployStatusInfo> list = null;
		List<ZoneDeviceDeployStatusInfo> newList = null;
		ZoneDeviceDeployStatusInfo newZoneDeviceDeployStatusInfo = null;
		for (Long zoneId : zoneIdList) {
			list = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
			
			newList = new ArrayList<ZoneDeviceDeployStatusInfo>(list.size());
			for(ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : list) {
				// Each record is copied into a freshly constructed instance, so the returned
				// snapshot holds objects separate from those the DAO returned and can be compared
				// with a later snapshot.
				newZoneDeviceDeployStatusInfo = new ZoneDeviceDeployStatusInfo();
				VsmUtil.getInstance().copyProperties(zoneDeviceDeployStatusInfo,newZoneDeviceDeployStatusInfo);
				newList.add(newZoneDeviceDeployStatusInfo);
			} 
			map.put(zoneId, newList);
			
		}
		
		return map;
	}
	
	
	@Override
	public void deployInRest(List<Long> zoneIdList, List<String> features, List<String> zoneIp) {
		// initialize this object's field named errorMsgKeyMapping
		ErrorMsg2ResKey.getInstance();
		// The current time in milliseconds serves as this call's progress bar id, since no id is
		// supplied by the caller.
		long progressBarId = System.currentTimeMillis();

		IZonePolicyApplyServiceSimple zonePolicyService = 
				ServiceContext.getInstance().getService("policyApplyServiceSimple", IZonePolicyApplyServiceSimple.class);
		// Both before snapshots are taken with the same zoneIdList as the after snapshots, so
		// saveCompareZoneDevice can pair entries by list index and by zone id.
		List<ZonePolicyApplyForm> beforePolicyApply = zonePolicyService.queryByZoneIds(zoneIdList);
		Map<Long, List<ZoneDeviceDeployStatusInfo>> beforeMap = queryByZoneIds(zoneIdList);
		
		zoneDeployCtrl.setRequestMap(getRequestMap());
		// The after snapshot and comparison run in finally, so they happen even when doDeploy
		// throws; the exception reaches the caller once the comparison completes.
		try {
			zoneDeployCtrl.doDeploy(zoneIdList, progressBarId, features, zoneIp);
		} finally {
			List<ZonePolicyApplyForm> newPolicyApply = zonePolicyService.queryByZoneIds(zoneIdList);
			Map<Long, List<ZoneDeviceDeployStatusInfo>> newMap = queryByZoneIds(zoneIdList);
			saveCompareZoneDevice(beforePolicyApply, beforeMap, newPolicyApply, newMap, zonePolicyService, features);
		}
	}

	/**
	 * The caller supplies the before snapshots. They must come from the policy-apply service's
	 * queryByZoneIds and this class's queryByZoneIds on the same zoneIdList in the same order, or
	 * the index pairing in saveCompareZoneDevice will not line up.
	 */
	@Override
	public void deployRestZone(List<Long> zoneIdList, List<String> features, 
			List<ZonePolicyApplyForm> beforePolicyApply, Map<Long, List<ZoneDeviceDeployStatusInfo>> beforeMap) {
		// initialize this object's field named errorMsgKeyMapping
		ErrorMsg2ResKey.getInstance();
		long progressBarId = System.currentTimeMillis();

		IZonePolicyApplyServiceSimple zonePolicyService = 
				ServiceContext.getInstance().getService("policyApplyServiceSimple", IZonePolicyApplyServiceSimple.class);
		
		zoneDeployCtrl.setRequestMap(getRequestMap());
		try {
			zoneDeployCtrl.doDeploy(zoneIdList, progressBarId, features, null);
		} finally {
			List<ZonePolicyApplyForm> newPolicyApply = zonePolicyService.queryByZoneIds(zoneIdList);
			Map<Long, List<ZoneDeviceDeployStatusInfo>> newMap = queryByZoneIds(zoneIdList);
			saveCompareZoneDevice(beforePolicyApply, beforeMap, newPolicyApply, newMap, zonePolicyService, features);
		}
	}
	/**
	 * Walks the before and after policy-apply lists in parallel by index. Both must list the same
	 * zones in the same order, and the after list must be at least as long as the before list or
	 * get(i) throws. For each zone, the first matching branch decides whether the before state is
	 * written back or device error keys are restored. Zones matching no branch keep whatever the
	 * deploy set.
	 */
	private void saveCompareZoneDevice(List<ZonePolicyApplyForm> beforePolicyApply,
			Map<Long, List<ZoneDeviceDeployStatusInfo>> beforeMap, List<ZonePolicyApplyForm> newPolicyApply,
			Map<Long, List<ZoneDeviceDeployStatusInfo>> newMap, IZonePolicyApplyServiceSimple zonePolicyService,List<String> features) {
		List<ZoneModifyDetailForm> zoneModifyDetailForms = null;
		List<ZoneDeviceDeployStatusInfo> before = null;
		List<ZoneDeviceDeployStatusInfo> after = null;
		int num = beforePolicyApply.size();
		for(int i =0;i < num;i++) {
			// feature becomes true once any modify detail recorded for the zone is non-blank after
			// trimming; a null or empty list leaves it false.
			boolean feature = false;
			zoneModifyDetailForms = ZoneReferUtil.getZonePolicyService().getZoneModifyDetail(beforePolicyApply.get(i).getZoneId());
			if(null!=zoneModifyDetailForms){
				for(ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetailForms){
					if(null != zoneModifyDetailForm.getModifyDetail()&&!zoneModifyDetailForm.getModifyDetail().trim().isEmpty()){
						feature=true;
						break;
					}
				}
			}
			// Applies when the zone was INCREAMENT_UNDEPLOY before, in its deploy or filter state,
			// now reports SUCCESS, and has modify details. The form passed to update is the before
			// snapshot with only its deploy state set.
			if(("INCREAMENT_UNDEPLOY".equals(beforePolicyApply.get(i).getDeployState())
					||"INCREAMENT_UNDEPLOY".equals(beforePolicyApply.get(i).getFilterState()))&&
					("SUCCESS".equals(newPolicyApply.get(i).getDeployState()))&&feature){
				beforePolicyApply.get(i).setDeployState("INCREAMENT_UNDEPLOY");
				zonePolicyService.update(beforePolicyApply.get(i));
			} else if(("PART_SUCCESS".equals(beforePolicyApply.get(i).getDeployState())
					||"PART_SUCCESS".equals(beforePolicyApply.get(i).getFilterState()))
					&&("SUCCESS".equals(newPolicyApply.get(i).getDeployState()))) {
				// Applies when the zone was PART_SUCCESS before and now reports SUCCESS. The zone
				// is set back to PART_SUCCESS, and the earlier per-device error keys are carried
				// onto the new status records.
				beforePolicyApply.get(i).setDeployState("PART_SUCCESS");
				zonePolicyService.update(beforePolicyApply.get(i));
				
				ZonePolicyApplyForm zonePolicyApplyForm = beforePolicyApply.get(i);
				// Device restoration runs only when both snapshot maps hold the zone; a zone
				// missing from either map is skipped.
				if (beforeMap.containsKey(zonePolicyApplyForm.getZoneId()) && 
						newMap.containsKey(zonePolicyApplyForm.getZoneId())) {
					before = beforeMap.get(zonePolicyApplyForm.getZoneId());
					after = newMap.get(zonePolicyApplyForm.getZoneId());
					updateZoneDeviceDeploy(before, after);
				}
				
			} else if(("UNDEPLOY".equals(beforePolicyApply.get(i).getDeployState())||
					"UNDEPLOY".equals(beforePolicyApply.get(i).getFilterState()))&&
					("SUCCESS".equals(newPolicyApply.get(i).getDeployState()))&&feature) {
				// A zone that was UNDEPLOY before also ends as INCREAMENT_UNDEPLOY when it now
				// reports SUCCESS and has modify details.
				beforePolicyApply.get(i).setDeployState("INCREAMENT_UNDEPLOY");
				zonePolicyService.update(beforePolicyApply.get(i));
			} else if(("PART_SUCCESS".equals(beforePolicyApply.get(i).getDeployState())||
					"PART_SUCCESS".equals(beforePolicyApply.get(i).getFilterState()))&&
					("PART_SUCCESS".equals(newPolicyApply.get(i).getDeployState()))) {
				// When the zone is PART_SUCCESS both before and after, its state is left as the
				// deploy wrote it, but device error keys are still restored.
				ZonePolicyApplyForm zonePolicyApplyForm = beforePolicyApply.get(i);
				if (beforeMap.containsKey(zonePolicyApplyForm.getZoneId()) && 
						newMap.containsKey(zonePolicyApplyForm.getZoneId())) {
					before = beforeMap.get(zonePolicyApplyForm.getZoneId());
					after = newMap.get(zonePolicyApplyForm.getZoneId());
					updateZoneDeviceDeploy(before, after);
				}
			} 
		}
	}
	
	/**
	 * Pairs before and after status records by record id; a duplicate id keeps the last record.
	 * For each pair, when the old error key is longer than two characters after trimming and the
	 * new key is null or at most two characters, the old key and parameter are copied onto the new
	 * record and saved. Example: an old 12-character key with a new key of "" is restored, while a
	 * new 5-character key is kept. Records present in only one list are untouched.
	 */
	private void updateZoneDeviceDeploy(List<ZoneDeviceDeployStatusInfo> before, List<ZoneDeviceDeployStatusInfo> after) {
		
		Map<Long, ZoneDeviceDeployStatusInfo> mapBefore = new LinkedHashMap<Long, ZoneDeviceDeployStatusInfo>(before.size());
		Map<Long, ZoneDeviceDeployStatusInfo> mapAfter = new LinkedHashMap<Long, ZoneDeviceDeployStatusInfo>(after.size());
		for(ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : before) {
			mapBefore.put(zoneDeviceDeployStatusInfo.getId(), zoneDeviceDeployStatusInfo);
		}
		for(ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo : after) {
			mapAfter.put(zoneDeviceDeployStatusInfo.getId(), zoneDeviceDeployStatusInfo);
		}
		
		Set<Map.Entry<Long, ZoneDeviceDeployStatusInfo>> set = mapBefore.entrySet();
		ZoneDeviceDeployStatusInfo oldZoneDeviceDeployStatusInfo = null;
		ZoneDeviceDeployStatusInfo statusInfo = null;
		String oldErrorKey = null;
		String oldErrorParam = null;
		String errorKey = null;
		for(Map.Entry<Long, ZoneDeviceDeployStatusInfo> entry : set) {
			oldZoneDeviceDeployStatusInfo = entry.getValue();
			statusInfo = mapAfter.get(entry.getKey());
			if (null != oldZoneDeviceDeployStatusInfo && null != statusInfo) {
				oldErrorParam = oldZoneDeviceDeployStatusInfo.getErrorParam();
				oldErrorKey = oldZoneDeviceDeployStatusInfo.getErrorMsgKey();
				errorKey = statusInfo.getErrorMsgKey();
				if (null != oldErrorKey && oldErrorKey.trim().length() > 2) {
					if (null == errorKey || errorKey.trim().length() <= 2) {
						statusInfo.setErrorMsgKey(oldErrorKey);
						statusInfo.setErrorParam(oldErrorParam);
						// Only records whose key was restored are written back through the DAO.
						zoneDeviceDeployStatusDao.createOrUpdate(statusInfo);
					}
				}
			}
		}
	}
	


	/**
	 * Returns the map the undeploy controller builds for this zone and its devices;
	 * hasNewRelDevices is passed through unchanged.
	 */
	@Override
	public Map<Long, String> unDeploy(Long zoneId, List<Long> devices, Boolean hasNewRelDevices) {
		// initialize this object's field named errorMsgKeyMapping
		ErrorMsg2ResKey.getInstance();
		
		return zoneUndeployCtrl.doUnDeploy(zoneId, devices, hasNewRelDevices);
	}

	public ZoneDeployCtrl getZoneDeployCtrl() {
		return zoneDeployCtrl;
	}

	public void setZoneDeployCtrl(ZoneDeployCtrl zoneDeployCtrl) {
		this.zoneDeployCtrl = zoneDeployCtrl;
	}

	/**
	 * Builds forms only for records whose deploy state flag is false. Records whose device can no
	 * longer be found are logged and skipped, and device name and formatted deploy time are filled
	 * in only on kept forms.
	 */
	@Override
	public List<ZoneDeviceDeployStatusForm> queryDeployResultByZoneId(Long zoneId) {
		List<ZoneDeviceDeployStatusForm> result = new ArrayList<ZoneDeviceDeployStatusForm>();
		List<ZoneDeviceDeployStatusInfo> infoList = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
		for(ZoneDeviceDeployStatusInfo info : infoList) {
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(info.getDeviceId());
			if(null == aticDevice) {
				logger.error("Device is null, device id is "+info.getDeviceId());
				continue;
			}
			ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
			VsmUtil.getInstance().copyProperties(info, form);
			if(!form.getDeployState()){
				form.setDeviceName(aticDevice.getName());
				if(null != form.getDeployTime()) {
					// SimpleDateFormat instances are not thread-safe, so one is created per
					// record; the pattern gives a 24-hour timestamp to the second.
					SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					form.setDeployTimeDesc(format2.format(form.getDeployTime()));
				}
				result.add(form);
			}
		}
		
		return result;
	}

	/**
	 * Gives the same list as queryAllDeployResultByZoneId: every record whose device still exists,
	 * whatever its deploy state. Here a single formatter, local to this call, is reused across the
	 * loop.
	 */
	@Override
	public List<ZoneDeviceDeployStatusForm> queryDeployAllResultByZoneId(Long zoneId) {
		List<ZoneDeviceDeployStatusForm> result = new ArrayList<ZoneDeviceDeployStatusForm>();
		List<ZoneDeviceDeployStatusInfo> infoList = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
		AticDevice aticDevice = null;
		ZoneDeviceDeployStatusForm form = null;
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //简单日期格式
		for(ZoneDeviceDeployStatusInfo info : infoList) {
			aticDevice = aticDeviceService.getDeviceByMoid(info.getDeviceId());
			if(null == aticDevice) {
				logger.error("Device is null, device id is "+info.getDeviceId());
				continue;
			}
			form = new ZoneDeviceDeployStatusForm();
			VsmUtil.getInstance().copyProperties(info, form);
			form.setDeviceName(aticDevice.getName());
			if(null != form.getDeployTime()) {
				form.setDeployTimeDesc(format2.format(form.getDeployTime()));
			}
			result.add(form);
		}
		return result;
	}
	
	/**
	 * Returns every record whose device still exists, whatever its deploy state, with device name
	 * and formatted deploy time filled in.
	 */
	@Override
	public List<ZoneDeviceDeployStatusForm> queryAllDeployResultByZoneId(Long zoneId) {
		List<ZoneDeviceDeployStatusForm> result = new ArrayList<ZoneDeviceDeployStatusForm>();
		List<ZoneDeviceDeployStatusInfo> infoList = getZoneDeviceDeployStatusDao().queryByZoneId2(zoneId);
		for(ZoneDeviceDeployStatusInfo info : infoList) {
			AticDevice aticDevice = aticDeviceService.getDeviceByMoid(info.getDeviceId());
			if(null == aticDevice) {
				logger.error("Device is null, device id is "+info.getDeviceId());
				continue;
			}
			ZoneDeviceDeployStatusForm form = new ZoneDeviceDeployStatusForm();
			VsmUtil.getInstance().copyProperties(info, form);
			form.setDeviceName(aticDevice.getName());
			if(null != form.getDeployTime()) {
				SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				form.setDeployTimeDesc(format2.format(form.getDeployTime()));
			}
			result.add(form);
		}
		
		return result;
	}

	@Override
	public ProgressBar getProgressBar(Long id) {
		// Looks the id up in the progress registry; a deploy or undeploy started with that id is
		// what reports into the bar.
		return ProgressMgr.getInstance().getProgressBar(id);
	}

	public ZoneUndeployCtrl getZoneUndeployCtrl() {
		return zoneUndeployCtrl;
	}

	public void setZoneUndeployCtrl(ZoneUndeployCtrl zoneUndeployCtrl) {
		this.zoneUndeployCtrl = zoneUndeployCtrl;
	}

	/**
	 * Only sets the cancel flag on the registered progress bar; an unknown id is ignored without
	 * error.
	 */
	@Override
	public void cancleTask(Long progressBarId) {
		logger.info("enter cancleTask");
		logger.info("cancleTask progressBarId:" + progressBarId);
		ProgressBar progressBar = ProgressMgr.getInstance().getProgressBar(progressBarId);
		if(null != progressBar){
			progressBar.setCancled(true);
		}
		logger.info("enter leave");
	}
	
	@Override
	public List<String> getDeviceTypes() {
		List<String> list = DeviceTypesSupportedAntiDdos.getInstance().getDeviceTypes();
		return list;
	}
	
	@Override
	public Map<String, String> getErrorMsgKeyMapping() {
		// getInstance also builds the mapping on first use, the same step the deploy methods
		// trigger before they run.
		return ErrorMsg2ResKey.getInstance().getErrorMsgKeyMapping();
	}
	/**
	 * Undeploys a list of zones under the given progress bar, passing adminId through to the
	 * controller.
	 */
	@Override
	public void unDeploy(List<Long> zoneIdList, Long progressBarId,
			Long adminId) {
		// initialize this object's field named errorMsgKeyMapping
		ErrorMsg2ResKey.getInstance();
		
		zoneUndeployCtrl.doUndeploy(zoneIdList, progressBarId, adminId);
	}
	
	/**
	 * Undeploys one zone; the list of unconnected devices is passed to the controller unchanged.
	 */
	@Override
	public void unDeploy(Long zoneId,Long adminId,List<Long> unConnDevices) {
		// initialize this object's field named errorMsgKeyMapping
		ErrorMsg2ResKey.getInstance();
		
		zoneUndeployCtrl.doUndeploy(zoneId, adminId, unConnDevices);
	}

	
	
	/**
	 * Returns whether the zones could be locked. When the lock succeeds, the finally block
	 * releases it before returning, so the caller gets the result but holds no lock afterwards. If
	 * lockZones throws, isLockOK stays false and nothing is unlocked.
	 */
	@Override
	public Boolean lockZones(List<Long> zoneIdsList, String type) {
		Boolean isLockOK = false;
		try {
			isLockOK = VsmUtil.getInstance().lockZones(zoneIdsList, type);
			return isLockOK;
		} finally {
			if (isLockOK) {
				VsmUtil.getInstance().unlockZones(zoneIdsList);
			}
		}
	}

	/**
	 * Every zone is undeployed first and then deployed one by one under the given progress bar.
	 * The request map is handed over after the undeploy step, just before deploying.
	 */
	@Override
	public void deployAllZone(Long progressBarId) {
		zoneUndeployCtrl.undeployAllZone();
		zoneDeployCtrl.setRequestMap(getRequestMap());
		zoneDeployCtrl.deployEachZone(progressBarId);
	}
	/**
	 * For each zone, collects device IPs, gathers their baseline records across the zone's study
	 * tasks, and applies suggestions to the zone's service settings. The result maps each zone id
	 * to the string of written [key,value] pairs, or an empty string when nothing was written; a
	 * zone given twice keeps its last result.
	 */
	@Override
	public Map<Long, String> applyBaseline(List<Long> zoneIdList,
			int effectMode, int direction) {
		Map<Long, String> resultMap = new HashMap<Long, String>();
		for (Long zoneId : zoneIdList) {
			List<String> deviceList = getDdosDeviceList(zoneId);
			List<BaselineMetaDataForm> list = getBaselineMetaData(zoneId, deviceList, direction);
			String result = updateZoneService(zoneId, list, effectMode);
			resultMap.put(zoneId, result);
		}
		return resultMap;
	}
	
	/**
	 * Only devices whose type code is 1 or 8 contribute their IP address. Zone devices whose
	 * lookup returns null are skipped, and the order follows the zone device forms.
	 */
	private List<String> getDdosDeviceList(Long zoneId) {
		List<String> deviceList = new ArrayList<String>();
		List<ZoneDeviceForm> forms = zoneDeviceService.getByZoneId(zoneId);
		AticDevice device = null;
		for (ZoneDeviceForm form : forms) {
			device = aticDeviceService.getDeviceByMoid(form.getDeviceId());
			if (null != device && ((device.getDeviceType()==1) || (device.getDeviceType()==8))) {
				deviceList.add(device.getIpAddress());
			}
		}
		return deviceList;
	}
	
	private List<BaselineMetaDataForm> getBaselineMetaData(Long zoneId, List<String> deviceList, int direction) {
		List<BaselineMetaDataForm> dataList = new ArrayList<BaselineMetaDataForm>();
		for (String deviceIp : deviceList) {
			dataList.addAll(getBaselineMetaData(zoneId, deviceIp, direction));
		}
		return dataList;
	}
	
	/**
	 * One query map is reused for every study task: only studyId changes between iterations, and
	 * each page query's results are appended. A null or empty task list yields an empty list.
	 */
	private List<BaselineMetaDataForm> getBaselineMetaData(Long zoneId, String deviceIp, int direction) {
		List<BaselineMetaDataForm> dataList = new ArrayList<BaselineMetaDataForm>();
		Map<String, String> queryCondition = new HashMap<String, String>();
		queryCondition.put("zoneId", String.valueOf(zoneId));
		//加入查询条件版本和设备IP,防止查询到其他设备的基线
		queryCondition.put("version", commonUtilService.getDDoSVersion(deviceIp));
		queryCondition.put("deviceIp", deviceIp);
		// direction goes in as its decimal string, so 1 becomes "1".
		queryCondition.put("direction", direction+"");
		List<ZoneBaseLineStudyForm> queryBaselineTasks = baseLineService.queryBaselineTaskByZoneId(zoneId);
		if (null != queryBaselineTasks && !queryBaselineTasks.isEmpty()) {
			for (ZoneBaseLineStudyForm zoneBaseLineStudyForm : queryBaselineTasks) {
				queryCondition.put("studyId", String.valueOf(zoneBaseLineStudyForm.getStudyId()));
				dataList.addAll(baselineDataService.queryByPage(queryCondition));
			}
		}
		return dataList;
		
	}
	
	/**
	 * For each baseline record, reads the service's current setting for the key and computes a
	 * suggestion through the baseline data service, weighted by the study's history value. It then
	 * maps the key to a policy item and writes the suggestion when effectMode allows. Mode 0
	 * always writes, mode 1 writes only when the suggestion exceeds the current value, and any
	 * other value writes nothing. The returned string joins one entry per write, such as
	 * [tcpNewSrctipRate,1200].
	 */
	private String updateZoneService(Long zoneId, List<BaselineMetaDataForm> list, int effectMode) {
		ZoneServiceForm serviceForm = null;
		long deviceId = 0;
		StringBuffer result = new StringBuffer();
		for (BaselineMetaDataForm dataForm : list) {
			long serviceId = dataForm.getServiceId();
			serviceForm = zoneServiceService.query(Long.valueOf(serviceId));
			deviceId = serviceForm.getDeviceId();
			// The study is looked up again for every record with the same zone id; when none
			// exists, the record is only logged and nothing is written for it.
			ZoneBaseLineStudyForm studyForm = baseLineService.queryByZoneId(zoneId);
			String key = dataForm.getKey();
			long baselineValue = dataForm.getValue();
			AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
			long currentValue = 0;
			// Devices with type code 8 take their current value from the NFA policy form; all
			// others read it straight from the service form.
			if (device.getDeviceType() == 8) {
				currentValue = getNfaNowValue(key, serviceForm);
			} else {
				currentValue = serviceForm.getCurrentValue(key);
				//每秒新增限值基线获得的结果是每个周期的限值，需要转换成每秒的值
				if ("tcpNewSrctipRate".equals(key)) {
					int interval = serviceForm.getCurrentValue("tcpNewSrctipInterval");
					if(0 != interval) {
						// Example: a stored value of 1000 per period with an interval of 10
						// becomes ceil(1000 / 10) = 100 per second. A zero interval leaves the
						// value unconverted.
						currentValue = (int) Math.ceil(Double.valueOf(currentValue)/interval);
					}
				}
			}
			if (null != studyForm) {
				int currentValueWeight = studyForm.getHistoryHeft();
				BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean = new BaseLineGetSuggestionValueQueryBean();
				baseLineGetSuggestionValueQueryBean.setBaselineValue(baselineValue);
				baseLineGetSuggestionValueQueryBean.setCurrentValue(currentValue);
				baseLineGetSuggestionValueQueryBean.setCurrentValueWeight(currentValueWeight);
				baseLineGetSuggestionValueQueryBean.setPolicyItem(key);
				baseLineGetSuggestionValueQueryBean.setDevice(device);
				baseLineGetSuggestionValueQueryBean.setServiceType(dataForm.getServiceType());
				// The suggestion is narrowed to int before it is compared and written.
				int suggestionValue = (int) baselineDataService.getSuggestionValue(baseLineGetSuggestionValueQueryBean);
				// Keys with no entry in the policy item map are used unchanged, and both HTTP QPS
				// alert keys write to httpDestQpsAlertRate.
				String policyItem = Constant.getPolicyItemMap().get(key);
				if ("httpDestQpsAlertRate".equals(key) || "httpQpsAlertRate".equals(key)) {
					policyItem = "httpDestQpsAlertRate";
				} else if (null == policyItem) {
					policyItem = key;
				}
				//每秒新增限值配置时必须转换成每个周期的值
				if("tcpNewSrctipRate".equals(policyItem)) {
					// Continuing the example with interval 10: a per-second current value of 100
					// becomes 1000 and a suggestion of 120 becomes 1200. This step checks the
					// mapped policy item, not the key, and applies to type 8 devices too.
					int interval = serviceForm.getCurrentValue("tcpNewSrctipInterval");
					if (0 != interval) {
						currentValue = currentValue * interval;
						suggestionValue = suggestionValue * interval; 	
					}
				}
				if (effectMode == 0) {
					serviceForm.setCurrentValue(policyItem, suggestionValue);
					// Each accepted suggestion saves the service form queried for this record, so
					// a service with several keys is saved once per written key.
					zoneServiceService.create(serviceForm);
					result.append('[');
					result.append(key);
					result.append(',');
					result.append(suggestionValue);
					result.append(']');
				} else {
					if (effectMode == 1) {
						// In the tcpNewSrctipRate case, currentValue and suggestionValue are
						// both per-period values here when the interval is non-zero.
						if (suggestionValue > currentValue) {
							serviceForm.setCurrentValue(policyItem, suggestionValue);
							zoneServiceService.create(serviceForm);
							result.append('[');
							result.append(key);
							result.append(',');
							result.append(suggestionValue);
							result.append(']');
						}
					}
				}
			} else {
				logger.error("studyForm is null");
			}
		}
		return result.toString();
	}
	
	/**
	 * Picks the flood policy form by testing the key for each substring in turn. Every test runs,
	 * so when a key contains more than one substring, the last matching check wins. A missing edit
	 * form, or no matching substring, throws NullPointerException. The threshold is then chosen by
	 * whether the key contains PpsThreshold or BpsThreshold, defaulting to 100 when unset; a key
	 * naming neither returns 0.
	 */
	private long getNfaNowValue(String key, ZoneServiceForm serviceForm) {
		NfaPolicyEditForm nfaPolicyEditForm = serviceForm.getNfaPolicyEditForm();
		NfaPolicyForm nfaPolicyForm = null;
		long currentValue = 0;
		if (nfaPolicyEditForm == null) {
			logger.error("nfaPolicyEditForm is null");
			throw new NullPointerException("nfaPolicyEditForm is null");
		}
		if (key.contains("sipFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getSipFlood();
		}
		if (key.contains("dnsQueryFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getDnsQueryFlood();
		}
		if (key.contains("dnsReplyFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getDnsReplyFlood();
		}
		if (key.contains("httpFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getHttpFlood();
		}
		if (key.contains("httpsFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getHttpsFlood();
		}
		if (key.contains("icmpFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getIcmpFlood();
		}
		if (key.contains("otherFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getOtherFlood();
		}
		if (key.contains("tcpAckFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getTcpAckFlood();
		} 
		if (key.contains("tcpFragment")) {
			nfaPolicyForm = nfaPolicyEditForm.getTcpFragmentFlood();
		}
		if (key.contains("tcpRstFin")) {
			nfaPolicyForm = nfaPolicyEditForm.getTcpRstFinFlood();
		}
		if (key.contains("tcpSynFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getTcpSynFlood();
		}
		if (key.contains("udpFlood")) {
			nfaPolicyForm = nfaPolicyEditForm.getUdpFlood();
		}
		if (key.contains("udpFragment")) {
			nfaPolicyForm = nfaPolicyEditForm.getUdpFragmentFlood();
		}
		if (key.contains("hostTotal")) {
			nfaPolicyForm = nfaPolicyEditForm.getHostTotal();
		}
		if (null == nfaPolicyForm) {
			logger.error("nfaPolicyForm is null");
			throw new NullPointerException("nfaPolicyForm is null");
		}
		if (key.contains("PpsThreshold")) {
			// The unit becomes "pps" when one was already present and an empty string when it was
			// null; the Bps branch below does the same with "Kbps".
			nfaPolicyForm.setPpsUnit(nfaPolicyForm.getPpsUnit()==null?"":"pps");
			currentValue = nfaPolicyForm.getPpsThreshold()==null?100:nfaPolicyForm.getPpsThreshold().longValue();
		} else if (key.contains("BpsThreshold")) {
			nfaPolicyForm.setBpsUnit(nfaPolicyForm.getBpsUnit()==null?"":"Kbps");
			currentValue = nfaPolicyForm.getBpsThreshold()==null?100:nfaPolicyForm.getBpsThreshold().longValue();
		}
		return currentValue;
	}

	@Override
	public List<ZoneUdpBlockInfo> queryAllZonesUDPBlock(long userId, boolean isAdmin) {
		// Filtering by user and admin flag is left entirely to the DAO query.
		return getZoneDeviceDeployStatusDao().queryAllZonesUDPBlock(userId, isAdmin);
	}
	
	/**
	 * This map is passed to the deploy controller on each deploy, so replacing it here or through
	 * setRequestUserMap affects only later deploy calls.
	 */
	public Map<String, String> getRequestMap() {
		return requestMap;
	}

	public void setRequestMap(Map<String, String> requestMap) {
		this.requestMap = requestMap;
	}

	/**
	 * Replaces the request map entirely rather than merging entries into the current one.
	 */
	@Override
	public void setRequestUserMap(Map<String, String> requestUserMap) {
		setRequestMap(requestUserMap);
	}
}
