/*
 * Runs one zone-policy import on a background thread: run reads the parsed zone list from the
 * ImportZoneData set beforehand, rejects lists over 1000 zones, and builds a progress bar.
 * importZone then, for each zone, filters its devices and either creates it through createZone and
 * saveZonePolicyCreate or merges it into the stored zone through undateZoneBasicInfo and
 * saveZonePolicyUpdate. Those paths resolve location, black/white-list, filter and service
 * entries. Every rejected item is appended as a BatchOperation to frontOperationList. At the end
 * parserImportOperationResult turns that list and totalRow into the batch result and writes one
 * operation-log entry.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.service.IFoundDefaultIdService;
import com.hs.atic.sdk.bis.service.IVpnService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneListIpForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.atic.zone.util.ImportZoneConstant;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.atic.zone.util.ImportZoneUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.policy.beans.ZonePolicyParamsBean;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All instance fields hold the state of one import and are shared by the private methods without
 * being passed around. totalRow and frontOperationList are counted up as items are processed, and
 * nothing ever empties importFailedZoneNameList. So each import needs a fresh instance, with
 * setImportZoneData called before start.
 */
public class ImportZonePolicyThread extends Thread{
	
	
	/**
	 * Static, so it is shared by every instance: a second import thread blocks at the start of run
	 * until the first has fully finished, and their bodies never overlap.
	 */
	private static ReentrantLock lock= new ReentrantLock();
	
	/**
	 * Set to true at the end of run on both the normal and the exception path, and exposed through
	 * isIsEnd for callers polling for completion.
	 */
	private boolean isEnd;
	
	/**
	 * Compared against "device" and "zone". "device" keeps at most one matching device per zone
	 * and stops early when policies are not imported; "zone" selects the zone-name form of the
	 * operation log. Any other value writes no operation log.
	 */
	private String importType;

	/**
	 * Total count reported in the batch result. initProgressBarByZone seeds it with the progress
	 * step count, and each location entry, device, filter name and service checked adds one.
	 * endProgressBar resets it to 1.
	 */
	private int totalRow = 0;
	
	/**
	 * Null until initProgressBarByZone or endProgressBar creates it. importZone and run call
	 * next() on it, so one of those must have run first.
	 */
	private ProgressState progressState = null;
	
	private BatchOperationResult operationResult;
	
	/**
	 * Collects one BatchOperation per failure, added either through
	 * ImportZoneUtil.recordErrorMessg or by endProgressBar. Its size becomes the fail count, and
	 * its growth during a zone marks that zone as failed.
	 */
	private List<BatchOperation> frontOperationList = new ArrayList<BatchOperation>();
	
	/**
	 * Descriptions of zones during whose processing at least one new failure was recorded; each
	 * zone is added at most once.
	 */
	private List<String> importFailedZoneNameList = new ArrayList<String>();
	
	/**
	 * Turned false only when run catches an exception in device mode. parserImportOperationResult
	 * then logs a failure against the device IP instead of listing zones.
	 */
	private boolean importZoneByDeviceIsSucess=true;
	
	private IZonePolicyApplyService zonePolicyApplyService;
	
	private IZoneService zoneService;

	private IZoneServiceService zoneServiceService;
	
	private IAticDeviceService aticDeviceService ;
	
	private ImportZoneData importZoneData;
	
	private ZonePolicyIOForm zonePolicyForm;
	
	private IBlackWhiteListService blackWhiteListService ;
	
	/**
	 * Passed to ZoneUtil.saveZoneService for every saved service. It stays null when the
	 * one-argument constructor is used.
	 */
	private User currentUser;
	
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	/**
	 * Looks up every collaborating service once through ZoneReferUtil; currentUser stays null with
	 * this constructor.
	 */
	public ImportZonePolicyThread(String importType) {
		this.importType=importType;
		this.aticDeviceService = ZoneReferUtil.getFirewallService();
		this.zoneService = ZoneReferUtil.getZoneService();
		this.zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
		this.zoneServiceService = ZoneReferUtil.getZoneServiceService();
		this.blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
	}
	
	/**
	 * Same service lookups as the other constructor, and also keeps the user handed on to
	 * ZoneUtil.saveZoneService.
	 */
	public ImportZonePolicyThread(String importType,User currentUser) {
		this.importType=importType;
		this.currentUser=currentUser;
		this.aticDeviceService = ZoneReferUtil.getFirewallService();
		this.zoneService = ZoneReferUtil.getZoneService();
		this.zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
		this.zoneServiceService = ZoneReferUtil.getZoneServiceService();
		this.blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
	}
	/**
	 * Whole import under the static lock: check the size, build the progress bar, import the
	 * zones, then refresh the default-id caches through IFoundDefaultIdService. The refresh runs
	 * even when the size check rejected the list. After that it builds the batch result and stores
	 * it in the session. On any exception the recorded per-item errors are dropped and replaced by
	 * a single error for the device name.
	 */
	@Override
	public void run() {
		// Taken before the outer try, so the outer finally only unlocks a lock this thread really
		// holds.
		lock.lock();
		try{
			logger.info("ImportZonePolicyThread int the run(),importType="+importType);
			Long importZonePolicyStartTime=System.currentTimeMillis();
			// Must be set before any helper runs, since all of them read zonePolicyForm instead of
			// taking it as an argument.
			zonePolicyForm=importZoneData.getZonePolicyForm();
			try {
				// When this returns false, checkImportZoneLength has already recorded the error
				// and created a two-step progress bar through endProgressBar, so the zone import
				// is skipped.
				if(checkImportZoneLength()){
					initProgressBarByZone();
					importZone();
				}
				IFoundDefaultIdService defaultIdService = ZoneReferUtil.getFoundDefaultIdService();
				defaultIdService.refreshUserDefBizData();
				defaultIdService.refeshDefaultBizData();
				defaultIdService.refeshDefaultZoneData();
				operationResult = parserImportOperationResult();
                // The result is stored under "operationResult" for the requester to read. Only
                // this path advances the progress bar its last step, and it does so only when a
                // session exists.
                if(null != importZoneData.getSession()) {
                    // 设置session
                    importZoneData.getSession().setAttribute("operationResult", operationResult);
                    progressState.next();
                }
                isEnd=true;
	   		}catch(Exception  e){
	        	if("device".equals(importType)){
	        		importZoneByDeviceIsSucess=false;
	        	}
	   		 	logger.error("import zone error : " +e.getMessage());
	        	BatchOperation batchOperation = new BatchOperation();
	        	batchOperation.setTargetName(zonePolicyForm.getDeviceName());
	        	batchOperation.setErrorCode(570698L);
	        	// Cleared before endProgressBar adds the new entry; clearing afterwards would also
	        	// drop it. endProgressBar sets totalRow to 1, so the result reads total 1, failed
	        	// 1, succeeded 0.
	        	frontOperationList.clear();
	        	endProgressBar(batchOperation);
	        	operationResult = parserImportOperationResult();
	        	if(null != importZoneData.getSession()) {
	        		importZoneData.getSession().setAttribute("operationResult", operationResult);
	        	}
        		isEnd=true;
	        }finally{
	          // Clears the global import flag in every outcome. createZone, saveZonePolicyUpdate
	          // and updateZonePolicySaveService also clear it when they hit a
	          // LegoCheckedException.
	          Locker.getInstance().setImportFlag(false);
			  logger.info("The ImportZonePolicyThread run() end times is  "+(System.currentTimeMillis()-importZonePolicyStartTime)+"ms");
	        }
		}finally{
			lock.unlock();
		}

    }
	
	/**
	 * Records one failure and replaces the progress bar with a fresh two-step one, already
	 * advanced one step. The only remaining next() is the one run makes when a session exists.
	 * totalRow becomes 1 so the result counts just this entry.
	 */
	private void endProgressBar(BatchOperation batchOperation){
		frontOperationList.add(batchOperation);
        int totalStep = 2;
       this.totalRow=1;
        logger.info("importZone totalStep:="+totalStep);
        progressState = ProgressManage.getInstance().createProgress(totalStep, importZoneData.getProgressBarId());                
        logger.info("Progress bar for import policy creation.The Progress is "+progressState);
        progressState.next();
	}
	
	/**
	 * A list of 1001 zones is rejected, while exactly 1000 is accepted. The error is recorded
	 * against the import string, not against any zone.
	 */
	private boolean checkImportZoneLength(){
		if(zonePolicyForm.getZoneFormList().size()>1000){
			logger.info("Zone object over 1000,Zone'size = "+zonePolicyForm.getZoneFormList().size());
			operationError(importZoneData.getImportString(),572002L);
			return false;
		}
		return true;
	}
	/**
	 * Shorthand for recording one failure and ending the progress bar at once; used only by the
	 * size check.
	 */
	private void operationError(String targetName,long errorCode){
		BatchOperation batchOperation = new BatchOperation();
    	batchOperation.setTargetName(targetName);
    	batchOperation.setErrorCode(errorCode);
    	endProgressBar(batchOperation);
	}
	/**
	 * Checked only for a new zone (isCreate true) of zone type 1 when policies are imported;
	 * stored zones and other types always pass. It stops at the first linked device that
	 * isZonePolicyApplyService.isDeviceRelDefaultZone reports. The whole zone is then skipped with
	 * one error recorded.
	 */
	private boolean needImportZone(ZonePolicyApplyForm appForm,ZoneInfoForm zoneInfoForm,boolean isCreate){
		if(zoneInfoForm.getZoneType().intValue()==1&&zonePolicyForm.isNeedPolicy()&&isCreate){
	        for(ZoneDeviceForm zoneDeviceForm: appForm.getZoneDeviceForms()){
	        	if(zonePolicyApplyService.isDeviceRelDefaultZone(zoneDeviceForm.getDeviceId())){
		    		logger.info("Save the default zone object error. The associated device list cannot contain devices associated with the default Zone, because each device can be associated with only one default Zone.");
		    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+appForm.getZoneInfoForm().getZoneDesc(), 572014L, frontOperationList);
		    		return false;
		    	}
	        }
		}
		return true;
	}
	/**
	 * Loops over the imported zones in order. For each one it matches the stored zone by name,
	 * filters the device list, and hands the zone to importZonePolicy. A zone that recorded any
	 * new failure is remembered by description. Cancellation is checked before the loop and before
	 * each zone, and returns at once.
	 */
	private void importZone(){
		if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
			return;
		}
		long startTime=System.currentTimeMillis();
		logger.info("importZone() start time is "+startTime);
		// 按设备导入且不导入策略时结束
		if("device".equals(importType)&&!zonePolicyForm.isNeedPolicy()) {
			return;
		}
        // One step for starting the loop plus one per zone below. That matches the zone count + 1
        // that initProgressBarByZone reserved; run's final next() uses the last step.
        progressState.next();
        if(null!=zonePolicyForm.getZoneFormList()&&!zonePolicyForm.getZoneFormList().isEmpty()){
        	// Baseline size; comparing against it after each zone tells whether that zone added
        	// failures.
        	int frontSize=frontOperationList.size();
        	for(ZonePolicyApplyForm xmlPolicyForm:zonePolicyForm.getZoneFormList()){
        		if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
        			return;
        		}
        		startTime=System.currentTimeMillis();
        		logger.info("importZone start time is "+startTime+"ms");
    			ZoneInfoForm zoneInfoForm = xmlPolicyForm.getZoneInfoForm();
    			if(null==zoneInfoForm){
    				logger.info("zoneInfoForm is null");
    				continue;
    			}
    			// When a zone of that name is already stored, its id is copied onto the imported
    			// form so the checks and saves refer to the stored row. A null result means the
    			// zone will be created.
    			ZoneInfoForm dbInfoForm=zoneService.getZoneByName(zoneInfoForm.getZoneName());
    			if(null!=dbInfoForm){
    				zoneInfoForm.setZoneId(dbInfoForm.getZoneId());
    			}
				// checkZoneInfoBasicInformation records its own error when it rejects the zone.
				// The zone then goes straight to the failure check below.
				if(ImportZoneUtil.checkZoneInfoBasicInformation(zoneInfoForm,xmlPolicyForm, frontOperationList,importZoneData)){
		    		try{
		    			// 设备ip过滤
		    			List<ZoneDeviceForm> temDevList=new ArrayList<ZoneDeviceForm>();
		    			Set<String> temDevIpSet=new HashSet<String>();
		    			// checkDeviceExist runs first: it records the error for unknown or
		    			// malformed devices, drops them, and fills in deviceId for the rest.
		    			// Because it returns false whenever policies are not imported, the
		    			// filtered list is then empty.
		    			for(ZoneDeviceForm zDeviceForm:xmlPolicyForm.getZoneDeviceForms()){
			    			if(!checkDeviceExist(zDeviceForm,xmlPolicyForm.getZoneInfoForm().getZoneDesc())){
			   	    			continue;
			    			}
		    				// 非按设备导入时，相同ip的设备只保留一个
			    			if(!"device".equals(importType)){
			    				if(!temDevIpSet.contains(zDeviceForm.getDeviceIp())){
			    					temDevIpSet.add(zDeviceForm.getDeviceIp());
			    					temDevList.add(zDeviceForm);
			    				}
			    			}else{
			    				// 导入单个设备的网域时，一个网域只能关联一个设备
				    			if(zDeviceForm.getDeviceIp().equals(this.zonePolicyForm.getDeviceIp())){
				    				// Device mode keeps only the first device whose IP equals the
				    				// imported device IP and ignores the rest; if none matches,
				    				// the list ends up empty.
				    				temDevList.add(zDeviceForm);
				    				break;
				    			}
			    			}
		    			}
			    		// Replaced on the imported form, so every later step (VPN check, merge,
			    		// filters, services) sees only the filtered devices.
			    		xmlPolicyForm.setZoneDeviceForms(temDevList);
			    		// isCreate is true exactly when no stored zone matched by name.
			    		if(needImportZone(xmlPolicyForm,zoneInfoForm,null==dbInfoForm)){
			    			importZonePolicy(zoneInfoForm,xmlPolicyForm,dbInfoForm);
			    		}
					}catch(LegoCheckedException e){
						progressState.next();
					}
				}
				// Counts the zone as failed at most once, whatever the number of errors it added,
				// then moves the baseline so the next zone is judged on its own errors.
				if(frontSize<frontOperationList.size()){
		    		importFailedZoneNameList.add(xmlPolicyForm.getZoneInfoForm().getZoneDesc());
		    		frontSize=frontOperationList.size();
		    	}
	      		 progressState.next();
	        	logger.info("The importzone end times is  "+(System.currentTimeMillis()-startTime)+"ms");
        	}
        }
	}

	/**
	 * Asks the VPN service whether the named VPN exists on the device. If it does not, one error
	 * is recorded naming zone, device IP and VPN, and the caller blanks the VPN name.
	 */
	private boolean checkVpnExist(ZoneDeviceForm zDeviceForm,String zoneName){
		   IVpnService service =ZoneReferUtil.getVpnSynchronizeService();
	       if(service.isVpnExist(zDeviceForm.getDeviceId(), zDeviceForm.getVpnName())){
	         return true;
	       }
		   logger.info("There is no association with the device VPN target ATIC. The vpnName="+zDeviceForm.getVpnName()+",The deviceId="+zDeviceForm.getDeviceIp());
	       ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+zDeviceForm.getDeviceIp()+"/"+zDeviceForm.getVpnName(), 572020L, frontOperationList);
		   return false;
		
	}

	/**
	 * Only runs when location import is on. It drops entries without an English name, requires at
	 * least two entries including exactly one "OtherLocation", and validates each entry's name,
	 * action and limit. Known names are enriched from the location map. The list is then rebuilt
	 * with the default entry first, and the zone id is stamped on every entry that remains. With a
	 * stored form, that form receives the same list.
	 */
	private void parserZonePolicyLocation(ZonePolicyApplyForm xmlPolicyForm,ZonePolicyApplyForm dbPolicyForm,long zoneInfoId){
		if(!zonePolicyForm.isNeedLocation()){
			return;
		}
		 // Keyed by English location name. The lookups below use the imported name exactly as
		 // written, so a name not in this map is treated as unknown.
		 Map<String,IpLocation> locationMap = ImportZoneUtil.ipLocationMap(zonePolicyForm.isNeedLocation());
        if(null!=xmlPolicyForm.getZoneIpLocationList()&&!xmlPolicyForm.getZoneIpLocationList().isEmpty()){
            List<ZoneIpLocationForm> tempList = new ArrayList<ZoneIpLocationForm>();
            for(ZoneIpLocationForm zoneIpLocationForm : xmlPolicyForm.getZoneIpLocationList()){
            	// Unnamed entries are removed first, so the count checks below apply only to named
            	// ones. Example: ["A", "", "OtherLocation"] leaves two entries and passes the size
            	// check.
            	if(!AticUtil.isNull(zoneIpLocationForm.getLocationNameEn())){
                    tempList.add(zoneIpLocationForm);
            	}
            }
            xmlPolicyForm.setZoneIpLocationList(tempList);
            //当地理位置不为空时, 地理位置个数必须>=2,其中必须有默认名为'OtherLocation’的地理位置策略
            if(xmlPolicyForm.getZoneIpLocationList().size()>=2){
            	int defalutNum = 0;
            	ZoneIpLocationForm defaultForm = null;
                tempList = new ArrayList<ZoneIpLocationForm>();
                Map<String,ZoneIpLocationForm> ipLocationMap = new HashMap<String,ZoneIpLocationForm>();
                String regex4Location = "^(?!(?i)null$)[\u4e00-\u9fa5|\u3002|\uff0c|\uff1a|\uff1b|\uff01|\uff1f|\u3001|\u300a|\u300b|\u201c|\u201d|\\-|\u2018|\u2019|\uffe5|\uff08|\uff09|\u3010|\u3011|\u2026| |\\w|\\!|\\:|\\;|\\?|\\.|\\(|\\)|\\,|\\w/\\w|\\'|\\r|\\n]*$";
                //判断关联数量大于1时必须有默认名称
                List<String> ipLocationNameList = ImportZoneUtil.ipLocationNameList(xmlPolicyForm.getZoneIpLocationList());
                // If the default name is missing, one error is recorded, the list is emptied and
                // the method returns at once. In that case no zone id is stamped and a stored form
                // keeps its stored location list.
                if(!ipLocationNameList.isEmpty()&&!ipLocationNameList.contains("OtherLocation".toLowerCase(Locale.getDefault()))){
                	logger.info("When the position strategy is not empty, the number of the location policies must be greater than or equal to 2, which must be a default name for the ‘OtherLocation’ position strategy"+zonePolicyForm.getZoneFormList().size());
    				ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572032L, frontOperationList);
        			xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
        			 return ;                
                }
                for(ZoneIpLocationForm zoneIpLocationForm : xmlPolicyForm.getZoneIpLocationList()){
                	// Cancellation returns immediately, again without stamping zone ids or
                	// touching the stored form.
                	if(!ImportZoneUtil.checkIsTaskCancled(importZoneData)){
	                	// Counted before validation, so rejected entries still add to the total.
	                	totalRow++;
	                	if(AticUtil.isNull(zoneIpLocationForm.getLocationNameEn())){
	                		continue;
	                	}
	                	if(!zoneIpLocationForm.getLocationNameEn().matches(regex4Location)){
	                		logger.info("The zoneIpLocation name is error. ");
	                		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+zoneIpLocationForm.getLocationNameEn(), 572044L, frontOperationList);
	                		continue;
	                	}
	                	// Only actions 1, 2 and 3 are accepted; anything else records an error and
	                	// skips the entry.
	                	if(zoneIpLocationForm.getLocationAction()!=1&&zoneIpLocationForm.getLocationAction()!=2&&zoneIpLocationForm.getLocationAction()!=3){
	                		logger.info("The zoneIpLocation action is error. The action is "+zoneIpLocationForm.getLocationAction());
	                		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+zoneIpLocationForm.getLocationNameEn(), 572033L, frontOperationList);
	                		continue;
	                	}
	                	// Only action 3 carries a limit, checked through
	                	// CheckImportXml.isRange10240 on its string form.
	                	if(zoneIpLocationForm.getLocationAction()==3){
	                		if(!CheckImportXml.isRange10240(String.valueOf(zoneIpLocationForm.getLocationLimit()))){
		                		logger.info("Location policy limit flow beyond the range.");
		                		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+zoneIpLocationForm.getLocationNameEn(), 572034L, frontOperationList);
		                		continue;
		                	}
	                	}
	                	// The default entry is rebuilt as a fresh form with the canonical spelling
	                	// and OTHER_LOCATION_ID, whatever case the import used. If it appears
	                	// twice, the later copy wins and defalutNum reaches 2.
	                	if("OtherLocation".equalsIgnoreCase(zoneIpLocationForm.getLocationNameEn())){
	                		defalutNum++;
	                		defaultForm = new ZoneIpLocationForm();
	                		defaultForm.setLocationNameEn("OtherLocation");
	                		defaultForm.setLocationAction(zoneIpLocationForm.getLocationAction());
	                		defaultForm.setLocationLimit(zoneIpLocationForm.getLocationLimit());
	                		defaultForm.setLocationId(ImportZoneConstant.OTHER_LOCATION_ID);
	                	}
	                	// A known name takes its other name, short name and id from the map and is
	                	// kept by English name, so a repeated name keeps only the last entry. The
	                	// default entry may be absent from the map without error. Any other
	                	// unknown name records an error and is dropped.
	                	if(null != locationMap.get(zoneIpLocationForm.getLocationNameEn())){
		                	zoneIpLocationForm.setLocationNameZh(locationMap.get(zoneIpLocationForm.getLocationNameEn()).getLocationNameZh());
			                zoneIpLocationForm.setShortName(locationMap.get(zoneIpLocationForm.getLocationNameEn()).getShortName());
			                zoneIpLocationForm.setLocationId(locationMap.get(zoneIpLocationForm.getLocationNameEn()).getLocationId());
			                ipLocationMap.put(zoneIpLocationForm.getLocationNameEn(), zoneIpLocationForm);
	                	}else if(!"OtherLocation".equalsIgnoreCase(zoneIpLocationForm.getLocationNameEn())){
	                		logger.info("The location of the object associated with the object is not present on the target ATIC.");
	                		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+zoneIpLocationForm.getLocationNameEn(), 572019L, frontOperationList);
	                	}
                	}else{
                		return;
                	}
                }
                //默认名称的数量必须为1
                if(defalutNum!=1){
                	logger.info("When the position strategy is not empty, the number of the  location policies must be greater than or equal to 2, which must be a default name for the OtherLocation’ position strategy"+zonePolicyForm.getZoneFormList().size());
    				ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572032L, frontOperationList);
        			xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
           	   }
                // With no known location collected, the list ends up empty even if a valid default
                // entry was seen.
                if(ipLocationMap.isEmpty()){
                	xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
                }else{
                   // The default entry goes first in the rebuilt list, followed by the collected
                   // entries in HashMap iteration order, which is unspecified.
                   if(null != defaultForm){
                      defaultForm.setLocationNameZh("OtherLocation");
                      defaultForm.setShortName("Other");
                      defaultForm.setLocationId(ImportZoneConstant.OTHER_LOCATION_ID);
                      tempList.add(defaultForm);
                   }else{
                	   logger.error("defaultForm is null");
                   }
                   if(!ipLocationMap.isEmpty()){
	                   for(Map.Entry<String,ZoneIpLocationForm> entry:ipLocationMap.entrySet()){
	                	  ZoneIpLocationForm temp = entry.getValue();
	                	  if(null != temp && null != temp.getLocationNameZh()&& null != temp.getLocationNameEn()){
	                		  // A single leading "/" is removed from both names, e.g. "/Region"
	                		  // becomes "Region"; a "/" elsewhere is left as is. Entries missing
	                		  // either name are left out.
	                		  temp.setLocationNameEn(temp.getLocationNameEn().indexOf("/")==0?temp.getLocationNameEn().replaceFirst("/", ""):temp.getLocationNameEn());
	                		  temp.setLocationNameZh(temp.getLocationNameZh().indexOf("/")==0?temp.getLocationNameZh().replaceFirst("/", ""):temp.getLocationNameZh());
		                      tempList.add(temp);
	                	  }
	                   }
                   }
                   xmlPolicyForm.setZoneIpLocationList(tempList);
                }
            }else if(!xmlPolicyForm.getZoneIpLocationList().isEmpty()&&xmlPolicyForm.getZoneIpLocationList().size()<2){
            	logger.info("When the position strategy is not empty, the number of the location policies must be greater than or equal to 2, which must be a default name for the ‘OtherLocation’ position strategy"+zonePolicyForm.getZoneFormList().size());
				ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572032L, frontOperationList);
    			xmlPolicyForm.setZoneIpLocationList(new ArrayList<ZoneIpLocationForm>());
            }
        }
        // Every surviving entry is tied to the zone; for a new zone this is the id
        // saveZoneInfoAndIp just returned.
        if(null!=xmlPolicyForm.getZoneIpLocationList()&&!xmlPolicyForm.getZoneIpLocationList().isEmpty()){
        	for(ZoneIpLocationForm ipLocationForm:xmlPolicyForm.getZoneIpLocationList()){
             	ipLocationForm.setZoneId(zoneInfoId);
        	}
        }
        // The stored form gets the same list object, so the later saveZonePolicy on the update
        // path writes the imported locations in place of the stored ones.
        if(null!=dbPolicyForm){
            dbPolicyForm.setZoneIpLocationList(xmlPolicyForm.getZoneIpLocationList());
        }
	}
	
	/**
	 * A stored zone of the same type is updated: first its basic fields in memory, then its
	 * policy. A stored zone of a different type is left untouched and one error is recorded. No
	 * stored zone means creation. servicePort starts empty and is passed down unchanged to every
	 * service save.
	 */
	private void importZonePolicy(ZoneInfoForm xmlInfoForm,ZonePolicyApplyForm xmlPolicyForm,ZoneInfoForm dbInfoForm){
	    long startTime=System.currentTimeMillis();
        logger.info("The importZonePolicy() start time is  "+startTime+"ms");
        String servicePort="";
        if(null!=dbInfoForm){
            if(dbInfoForm.getZoneType().equals(xmlInfoForm.getZoneType())){
            	undateZoneBasicInfo(dbInfoForm,xmlInfoForm);
        		updateZonePolicy(dbInfoForm,xmlPolicyForm,servicePort);
        	}else{
        		logger.info("The same name already exists, but the protocol is different.");
        		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572035L, frontOperationList);
        	}
        }else{
        	createZone(xmlPolicyForm,servicePort);
        }
        logger.info("The importZonePolicy() used times is "+(System.currentTimeMillis()-startTime)+"ms");
	}
	
	/**
	 * Replaces CR and LF with '_' so a value taken from the import file stays on one log line,
	 * e.g. "a\nb" becomes "a_b"; null becomes "".
	 */
	private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }     
        message = message.replace('\n', '_').replace('\r', '_');       
        return message;
    }

	/**
	 * Loads the stored policy by zone id; if none is stored, nothing is saved and no error is
	 * recorded. With mode import on, the imported defense modes must pass
	 * CheckImportXml.checkDefenseMode, which records its own error, before anything is merged.
	 */
	private void updateZonePolicy(ZoneInfoForm dbInfoForm,ZonePolicyApplyForm xmlPolicyForm,String servicePort){
		   Long zoneInfoId=dbInfoForm.getZoneId();
		   logger.info("importType zoneInfoId="+zoneInfoId);
		   ZonePolicyApplyForm  policyApplyForm = zonePolicyApplyService.queryByZoneId(zoneInfoId);
	    	if(null!=policyApplyForm){
	    		if(zonePolicyForm.isNeedMode()){
	    			if(CheckImportXml.checkDefenseMode(xmlPolicyForm, frontOperationList, importZoneData.getZoneString())){
	    				saveZonePolicyUpdate(policyApplyForm,xmlPolicyForm,dbInfoForm,zoneInfoId,servicePort);
	    			}
	    		}else{
	    			saveZonePolicyUpdate(policyApplyForm,xmlPolicyForm,dbInfoForm,zoneInfoId,servicePort);
	    		}
	    	}
	}
	
	/**
	 * Copies the imported contact and descriptive fields onto the stored info form in memory only.
	 * They are written later by saveZonePolicyUpdate through ZoneUtil.saveZoneInfoAndIp. A
	 * cancelled task returns before any field is copied.
	 */
	private void undateZoneBasicInfo(ZoneInfoForm infoForm,ZoneInfoForm zoneInfoForm){
		long startTime=System.currentTimeMillis();
		logger.info("The undateZone() start time is  "+startTime+"ms");
		if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
			return;
		}
		// With IP import on, the imported IP and port-map lists replace the stored ones in memory;
		// saveZonePolicyUpdate deletes the stored rows just before saving the replacements.
		if(zonePolicyForm.isNeedIp()){
			infoForm.setZoneListIpFormList(zoneInfoForm.getZoneListIpFormList());
			infoForm.setZonePortMapFormList(zoneInfoForm.getZonePortMapFormList());
		}
		infoForm.setZoneDesc(zoneInfoForm.getZoneDesc());
		infoForm.setContact(zoneInfoForm.getContact());
		infoForm.setTelephone(zoneInfoForm.getTelephone());
		infoForm.setMobile(zoneInfoForm.getMobile());
		// An empty imported industry does not clear the stored one; it is set to "Gaming" instead.
		if(!AticUtil.isNull(zoneInfoForm.getIndustry())){
			infoForm.setIndustry(zoneInfoForm.getIndustry());
		}else{
			infoForm.setIndustry("Gaming");
		}
		infoForm.setAddress(zoneInfoForm.getAddress());
		infoForm.setPost(zoneInfoForm.getPost());
		infoForm.setEmail(zoneInfoForm.getEmail());
		infoForm.setRemark(zoneInfoForm.getRemark());
		logger.info("The undateZone() used times is " + (System.currentTimeMillis() -startTime) +"ms");
	}
	

	/**
	 * Saves a new zone with its policy. With mode import on, the imported modes must pass
	 * checkDefenseMode. Otherwise the three modes are forced to 0 before saving. On a
	 * LegoCheckedException it clears the import flag, records the error for the zone and rethrows,
	 * and importZone absorbs the rethrown exception.
	 */
	private void createZone(ZonePolicyApplyForm xmlPolicyForm,String servicePort){
		long  startTime=System.currentTimeMillis();
	    logger.info("The createZone() start time is "+startTime);
	    if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
	    	return;
	    }
		 try {
			ZoneInfoForm nZoneInfoForm=xmlPolicyForm.getZoneInfoForm();
			// A null id makes saveZoneInfoAndIp treat the zone as new and return a fresh id.
			nZoneInfoForm.setZoneId(null);
			  //如果导入的网域没有'防护模式'策略时，使用默认的防护模式 
          if(zonePolicyForm.isNeedMode()){
        	if(CheckImportXml.checkDefenseMode(xmlPolicyForm, frontOperationList, importZoneData.getZoneString())){
        		saveZonePolicyCreate(xmlPolicyForm,nZoneInfoForm,servicePort);
        	}
          }else{
        	xmlPolicyForm.setDivertMode(0);
  	        xmlPolicyForm.setDefendMode(0);
  	        xmlPolicyForm.setDynamicBlackMode(0);
  	        saveZonePolicyCreate(xmlPolicyForm,nZoneInfoForm,servicePort);
          }
		} catch (LegoCheckedException e) {
			Locker.getInstance().setImportFlag(false);
			logger.info("Save zone error,zoneInfo.name = "
					+ xmlPolicyForm.getZoneInfoForm().getZoneName()
					+ ", LegoCheckedException,e=" + e.getMessage());
			 ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), e.getErrorCode(), frontOperationList);
       		throw new LegoCheckedException(e.getErrorCode(), e);
		}
		logger.info("The createZone() used times is "+(System.currentTimeMillis()-startTime)+"ms");
	}

   /**
    * Creates the zone in dependency order. The zone info and its IP and port-map lists are saved
    * first to obtain zoneInfoId, then the inbound and outbound fault rules for that id. Next come
    * devices and VPNs, then location, black and white lists with no stored form, then filters.
    * Then the policy is saved with the reloaded zone info, NORMAL and UNDEPLOY states. Services
    * come last, because their checks need the device map built here.
    */
   private void saveZonePolicyCreate(ZonePolicyApplyForm xmlPolicyForm,ZoneInfoForm nZoneInfoForm,String servicePort){
	    long  startTime=System.currentTimeMillis();
	   if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
	    return;
	   }
	    IFilterService filterService = ZoneReferUtil.getFilterService();
        
		//保存网域下的ip信息
	    Object[] params = new Object[7];
	    params[0] = null;
	    params[1] = logger;
	    params[2] = xmlPolicyForm.getZoneInfoForm().getZoneListIpFormList();
	    params[3] = nZoneInfoForm;
	    params[4] = importZoneData.getUserId();
	    params[5] = logger;
	    params[6] = xmlPolicyForm.getZoneInfoForm().getZonePortMapFormList();
	    Long zoneInfoId= ZoneUtil.saveZoneInfoAndIp(params);
        //zone级别的故障关联
        ZoneUtil.saveFaultSeverityRule(zoneInfoId,xmlPolicyForm.getFaultSeverityRuleForm());
        ZoneUtil.saveFaultSeverityRule(zoneInfoId,xmlPolicyForm.getOutboundFaultSeverityRuleForm());
		String deviceIds = "";
        Map<String,ZoneDeviceForm> zoneDevMap = new HashMap<String,ZoneDeviceForm>();
	    // Without policy import the device list is emptied. The filter and service steps below
	    // then see no devices: they take their no-device branches, which record errors only when
	    // policies are imported.
	    if(zonePolicyForm.isNeedPolicy()){
			parserZoneDeviceVPN(xmlPolicyForm,zoneInfoId);
    		zoneDevMap = ImportZoneUtil.getZoneDeviceMap(xmlPolicyForm.getZoneDeviceForms());
        }else{
      	xmlPolicyForm.setZoneDeviceForms(new ArrayList<ZoneDeviceForm>());
        }
	    logger.info("zoneInfoForm.deviceId : "+deviceIds);
        
	    // A null stored form tells these helpers there is no stored policy to copy their results
	    // onto.
	    parserZonePolicyLocation(xmlPolicyForm,null,zoneInfoId);
	    parserZonePolicyBlackList(xmlPolicyForm,null,zoneInfoId);
	    parserZonePolicyWhiteList(xmlPolicyForm,null,zoneInfoId);
	   // 网域过滤
	    if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&null!=xmlPolicyForm.getFilterNameList()&&!xmlPolicyForm.getFilterNameList().isEmpty()&&!xmlPolicyForm.getZoneDeviceForms().isEmpty()){
	         if(null!=xmlPolicyForm.getFilterNameList()&&!xmlPolicyForm.getFilterNameList().isEmpty()){
	        	 parserZoneFilter(xmlPolicyForm,filterService,true);
	          }
      }else if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&xmlPolicyForm.getZoneDeviceForms().isEmpty()){
   	    	logger.info("The protection object is not associated with the device, and the associated filter is not imported.");
   	    	ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572031L, frontOperationList);
   	    	xmlPolicyForm.setFilterNameList(new ArrayList<String>());
   	    	xmlPolicyForm.setFilterIdList(new ArrayList<Long>());
      }
      // Same rule for outbound filters. With no device, a second error is recorded for the zone
      // and the outbound lists are emptied.
      if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&null!=xmlPolicyForm.getOutboundFilterNameList()&&!xmlPolicyForm.getOutboundFilterNameList().isEmpty()&&!xmlPolicyForm.getZoneDeviceForms().isEmpty()){
	         if(null!=xmlPolicyForm.getOutboundFilterNameList()&&!xmlPolicyForm.getOutboundFilterNameList().isEmpty()){
	        	 parserZoneFilter(xmlPolicyForm,filterService,false);
	          }
     }else if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&xmlPolicyForm.getZoneDeviceForms().isEmpty()){
   	    	logger.info("The protection object is not associated with the device, and the associated filter is not imported.");
   	    	ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572031L, frontOperationList);
   	    	xmlPolicyForm.setOutboundFilterNameList(new ArrayList<String>());
   	    	xmlPolicyForm.setOutboundFilterIdList(new ArrayList<Long>());
     }
	   //保存网域策略
	    xmlPolicyForm.setZoneId(zoneInfoId);
        // The zone is re-read from the store so the saved policy carries the zone info as just
        // persisted, not the imported form.
        xmlPolicyForm.setZoneInfoForm(zoneService.getById(zoneInfoId));
        xmlPolicyForm.setAbnormalState("NORMAL");
        xmlPolicyForm.setDeployState("UNDEPLOY");
        ZoneUtil.saveZonePolicy(xmlPolicyForm);
        logger.info("The saveZonePolicy() used times is "+(System.currentTimeMillis()-startTime)+"ms");
        
	    //保存网域下的服务
        boolean checkService=true;
        Integer portListLimit =0;
	    // Services are saved only when policies are imported and the first kept device has an IP.
	    // Without devices (while importing policies), one error is recorded in the else branch. A
	    // null service list with devices present records nothing.
	    if(null!=xmlPolicyForm.getZoneServices()&&zonePolicyForm.isNeedPolicy()&&null!=xmlPolicyForm.getZoneDeviceForms()&&!xmlPolicyForm.getZoneDeviceForms().isEmpty()&&!AticUtil.isNull(xmlPolicyForm.getZoneDeviceForms().get(0).getDeviceIp())){
	       List<ZoneServiceForm> zoneServiceFormList=xmlPolicyForm.getZoneServices();
           // Duplicate service names are removed with their errors recorded. If nothing remains,
           // the method returns before its closing log line.
           ImportZoneUtil.removeAllSameNameService(zoneServiceFormList, importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), frontOperationList);
           if(null==zoneServiceFormList||zoneServiceFormList.isEmpty()){
        	   return;
           }
	       for(ZoneServiceForm serviceForm : zoneServiceFormList){
		    	if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
		    		return;
		    	}
		       // Each service counts once toward the total before any check.
		       totalRow++;
		       checkService=true;
		       // Passing the values through one-element lists leaves them unchanged: servicePort
		       // stays as handed in and portListLimit stays 0.
		       List<String> servicePort1= new ArrayList<String>();
		       List<Integer> portListLimit1= new ArrayList<Integer>();
		       servicePort1.add(servicePort);
		       portListLimit1.add(portListLimit);
		       servicePort=servicePort1.get(0);
		       portListLimit=portListLimit1.get(0);
	        	serviceForm.setZoneId(zoneInfoId);
	         //导入的网域有关联服务信息为每个ip的服务添加是否部署，设备ID
              try {
      		   // A service naming a device IP must match one of the zone's kept devices. Its
      		   // device id is then taken from that device, and it must pass checkPolicyItem plus,
      		   // unless its protocol is DEFAULT, the protocol/port check. An IP outside the zone's
      		   // devices records an error instead.
      		   if(!AticUtil.isNull(serviceForm.getDeviceIp())){
      		       if(null!=zoneDevMap.get(serviceForm.getDeviceIp())){
      		    	 serviceForm.setDeviceId(zoneDevMap.get(serviceForm.getDeviceIp()).getDeviceId());
      		    	 String [] parmas = {xmlPolicyForm.getZoneInfoForm().getZoneDesc(),importZoneData.getPolicyString(),importZoneData.getZoneString()};
      		    	 checkService=CheckImportXml.checkPolicyItem(serviceForm, xmlPolicyForm.getZoneServices(), frontOperationList, parmas);
      		    	 if(checkService&&("DEFAULT".equals(serviceForm.getProtocol())||CheckImportXml.checkServiceProtocalAndPort(serviceForm, xmlPolicyForm, frontOperationList, importZoneData.getZoneString(),importZoneData.getPolicyString()))){
              		 	 serviceForm.setZoneId(zoneInfoId);
      		    		 serviceForm.setDeployState(false);
      		    		 // Positional arguments for ZoneUtil.saveZoneService: logger, form,
      		    		 // port-list limit, ports, service port, IPs. Ports and IPs are split on
      		    		 // ';', e.g. "80;443" gives ["80","443"]; a null list gives an empty
      		    		 // array.
      		    		 Object[] parameters = new Object[6];
      		    		 parameters[0] = logger;
      		    		 parameters[1] = serviceForm;
      		    		 parameters[2] = portListLimit;
      		    		 parameters[3] = null!=serviceForm.getPortList()?serviceForm.getPortList().split(";"):new String[]{};
      		    		 parameters[4] = servicePort;
      		    		 parameters[5] = null!=serviceForm.getIpList()?serviceForm.getIpList().split(";"):new String[]{};
      		    		 ZoneUtil.saveZoneService(parameters,currentUser);
      		    	 }
      		       }else{
      		    	 ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+serviceForm.getServiceName(), 572017L,frontOperationList);
      		       }
      		   }else{
   		    	       // This service has no device IP and is saved as is, without policy-item or
   		    	       // port checks.
   		    	       serviceForm.setDeployState(false);
   		    	       Object[] parameters = new Object[6];
   		    	       parameters[0] = logger;
   		    	       parameters[1] = serviceForm;
   		    	       parameters[2] = portListLimit;
   		    	       parameters[3] = null!=serviceForm.getPortList()?serviceForm.getPortList().split(";"):new String[]{};
   		    	       parameters[4] = servicePort;
   		    	       parameters[5] = null!=serviceForm.getIpList()?serviceForm.getIpList().split(";"):new String[]{};
		    	       ZoneUtil.saveZoneService(parameters,currentUser);
	    	    	}
              } catch (LegoCheckedException e) {
				logger.info("saveZoneService error, serviceForm.name = "+getcleanedMessage(serviceForm.getServiceName())+", LegoCheckedException="+getcleanedMessage(e.getMessage()));
	       		    ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+serviceForm.getServiceName(), e.getErrorCode(), frontOperationList);
  			  }
	        }
	    }else{
	    	if(zonePolicyForm.isNeedPolicy()&&xmlPolicyForm.getZoneDeviceForms().isEmpty()){
  		    	   ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572028L, frontOperationList);
  			}
  	    }
	    logger.info("The saveZonePolicyCreate() used times is "+(System.currentTimeMillis()-startTime)+"ms");
   }

  	

    /**
     * Counts each device toward the total and stamps it with the zone id. A VPN name is kept only
     * when it is non-empty and exists on that device; otherwise it becomes "", including a null
     * name. Does nothing when policies are not imported.
     */
    private void parserZoneDeviceVPN(ZonePolicyApplyForm xmlPolicyForm,long zoneInfoId){
	   if(!zonePolicyForm.isNeedPolicy()){
		  return;
	   }
       if(null!=xmlPolicyForm.getZoneDeviceForms()&&!xmlPolicyForm.getZoneDeviceForms().isEmpty()){
       	for(ZoneDeviceForm zDeviceForm:xmlPolicyForm.getZoneDeviceForms()){
       		totalRow++;
			if(!AticUtil.isNull(zDeviceForm.getVpnName())){
				if(!checkVpnExist(zDeviceForm,xmlPolicyForm.getZoneInfoForm().getZoneDesc())){
					zDeviceForm.setVpnName("");
				}
   			}else{
   				zDeviceForm.setVpnName("");
			}
			zDeviceForm.setZoneId(zoneInfoId);
       	}
       }
	}
    /**
     * Collects the device ids of a policy's linked devices in list order; returns an empty list
     * for a null form or a null or empty device list.
     */
    private List<Long> getDeviceIdList(ZonePolicyApplyForm policyApplyForm){
        List<Long> deviceIdList = new ArrayList<Long>();
        if(null != policyApplyForm&&null != policyApplyForm.getZoneDeviceForms()&&!policyApplyForm.getZoneDeviceForms().isEmpty()){
            for(ZoneDeviceForm zdForm : policyApplyForm.getZoneDeviceForms()){
                    deviceIdList.add(zdForm.getDeviceId());
              }
        }
        return deviceIdList;
    }
	/**
	 * With mode import on, overwrites the stored policy's defense modes, rate limits, feature
	 * switches, blackhole settings and outbound filter settings with the imported values. Fields
	 * not listed here keep their stored values. With mode import off, nothing is changed.
	 */
	private void parserZoneMode(ZonePolicyApplyForm policyApplyForm,ZonePolicyApplyForm appForm){
    	if(!zonePolicyForm.isNeedMode()){
    		return;
    	}
	    policyApplyForm.setDivertMode(appForm.getDivertMode());
        policyApplyForm.setDefendMode(appForm.getDefendMode());
        policyApplyForm.setDynamicBlackMode(appForm.getDynamicBlackMode());
        policyApplyForm.setZoneLimitEnable(appForm.getZoneLimitEnable());
        policyApplyForm.setZoneLimitRate(appForm.getZoneLimitRate());
        policyApplyForm.setIpLimitEnable(appForm.getIpLimitEnable());
        policyApplyForm.setIpLimit(appForm.getIpLimit());
        policyApplyForm.setBtwEnable(appForm.getBtwEnable());
        policyApplyForm.setCncEnable(appForm.getCncEnable());
        policyApplyForm.setWebEnable(appForm.getWebEnable());
        policyApplyForm.setDosEnable(appForm.getDosEnable());
        policyApplyForm.setAuditEnable(appForm.getAuditEnable());
        policyApplyForm.setIpReputationEnable(appForm.getIpReputationEnable());
        policyApplyForm.setIpReputationServiceType(appForm.getIpReputationServiceType());
        policyApplyForm.setNewDestSessionLimitEnable(appForm.getNewDestSessionLimitEnable());
        policyApplyForm.setDestSessionLimit(appForm.getDestSessionLimit());
        policyApplyForm.setFilterDropThreshold(appForm.getFilterDropThreshold());
        policyApplyForm.setBlackholeEnable(appForm.getBlackholeEnable());
        policyApplyForm.setBlackholeType(appForm.getBlackholeType());
        policyApplyForm.setBlackholeThreshold(appForm.getBlackholeThreshold());
        policyApplyForm.setBlackholeMode(appForm.getBlackholeMode());
        policyApplyForm.setBlackholeNotifyEnable(appForm.getBlackholeNotifyEnable());
        
        policyApplyForm.setOutBoundFilterDropThreshold(appForm.getOutBoundFilterDropThreshold());
        policyApplyForm.setOutBoundFilterAction(appForm.getOutBoundFilterAction());
        policyApplyForm.setOutBoundFilterLimit(appForm.getOutBoundFilterLimit());
        policyApplyForm.setOutBoundNextHop(appForm.getOutBoundNextHop());
	}
	
	/**
	 * Resolves the imported filter names on the imported form through the three-argument overload,
	 * then copies the resolved preference, id and name lists onto the stored form. The device
	 * check uses the stored form's device list, which parserZoneDevice has already merged. If the
	 * stored form has no devices while filter and policy import are on, the final else records one
	 * error and the stored filters are left as they were.
	 */
	private void parserZoneFilter(ZonePolicyApplyForm policyApplyForm,ZonePolicyApplyForm appForm){
	   IFilterService filterService = ZoneReferUtil.getFilterService();
	   if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&null!=appForm.getFilterNameList()&&!appForm.getFilterNameList().isEmpty()&&!policyApplyForm.getZoneDeviceForms().isEmpty()){
	         if(null!=appForm.getFilterNameList()&&!appForm.getFilterNameList().isEmpty()){
	        	parserZoneFilter(appForm,filterService,true);
	          }
	         policyApplyForm.setFilterPreferenceList(appForm.getFilterPreferenceList());
	         policyApplyForm.setFilterIdList(appForm.getFilterIdList());
	         policyApplyForm.setFilterNameList(appForm.getFilterNameList());
	   }
	   if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&null!=appForm.getOutboundFilterNameList()&&!appForm.getOutboundFilterNameList().isEmpty()&&!policyApplyForm.getZoneDeviceForms().isEmpty()){
	         if(null!=appForm.getOutboundFilterNameList()&&!appForm.getOutboundFilterNameList().isEmpty()){
	        	parserZoneFilter(appForm,filterService,false);
	          }
	         policyApplyForm.setOutboundFilterPreferenceList(appForm.getOutboundFilterPreferenceList());
	         policyApplyForm.setOutboundFilterIdList(appForm.getOutboundFilterIdList());
	         policyApplyForm.setOutboundFilterNameList(appForm.getOutboundFilterNameList());
	   }else if(zonePolicyForm.isNeedFilter()&&zonePolicyForm.isNeedPolicy()&&policyApplyForm.getZoneDeviceForms().isEmpty()){
	    	ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+appForm.getZoneInfoForm().getZoneDesc(), 572031L, frontOperationList);
      }
	   
	}
	    
	/**
	 * Merges imported services into a stored zone. It maps the stored devices by IP and loads the
	 * stored services keyed by "name/deviceId". Each imported service is validated, and a DEFAULT
	 * service must target a known device. Each one also passes the protocol/port check and is
	 * handed to updateZonePolicySaveService. With no stored devices while policies are imported,
	 * one error is recorded instead.
	 */
	private void saveZoneService(ZonePolicyApplyForm dbPolicyForm,ZonePolicyApplyForm xmlPolicyForm,long zoneInfoId,String servicePort){
        List<Long> deviceIdList=getDeviceIdList(dbPolicyForm);
        Map<String,AticDevice> dbZoneDeviceMap=getZoneDeviceMap(dbPolicyForm);
        if(zonePolicyForm.isNeedPolicy()&&null!=dbPolicyForm.getZoneDeviceForms()&&!dbPolicyForm.getZoneDeviceForms().isEmpty()){
    		List<ZoneServiceForm> dbZoneServiceList = zoneServiceService.queryZoneServicesByZoneId(dbPolicyForm.getZoneId(), deviceIdList);
            Map<String,ZoneServiceForm> dbZoneServiceMap = new HashMap<String, ZoneServiceForm>();
            if(null!=dbZoneServiceList&&!dbZoneServiceList.isEmpty()){
            	for(ZoneServiceForm serviceForm :dbZoneServiceList){
            		// Key example: service "web" on device 42 is stored under "web/42";
            		// updateZonePolicySaveService builds the same key from the imported name and
            		// the resolved device id.
            		dbZoneServiceMap.put(serviceForm.getServiceName()+"/"+serviceForm.getDeviceId(), serviceForm);
            	}
            }
            if(null!=xmlPolicyForm.getZoneServices()&& !xmlPolicyForm.getZoneServices().isEmpty()){
        	   List<ZoneServiceForm> xmlZoneServiceFormList=xmlPolicyForm.getZoneServices();
        	   ImportZoneUtil.removeAllSameNameService(xmlZoneServiceFormList, importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), frontOperationList);
        	   if(null==xmlZoneServiceFormList||xmlZoneServiceFormList.isEmpty()){
            	    return;
        	   }
        	   for(ZoneServiceForm xmlServiceForm : xmlZoneServiceFormList){
        	       	if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
        	       		return;
        	       	}
        	   	// Validation happens before the count, so a service rejected here is recorded as a
        	   	// failure but not added to totalRow.
        	   	if(!validatePolicyBasicInfo(xmlServiceForm,xmlPolicyForm,ImportZoneConstant.getProtocoList())){
        	   		continue;
        	   	}
                totalRow++;
                try {
                    xmlServiceForm.setZoneId(zoneInfoId);
                    if("DEFAULT".equals(xmlServiceForm.getProtocol())){
                        if(null==dbZoneDeviceMap.get(xmlServiceForm.getDeviceIp())){
                          //DEFAULT策略禁止导入设备不存在的策略
                          ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+xmlServiceForm.getServiceName(), 572017L, frontOperationList);
                          continue;
                        }
                   	}
                    if(!CheckImportXml.checkServiceProtocalAndPort(xmlServiceForm, xmlPolicyForm, frontOperationList,importZoneData.getZoneString(),importZoneData.getPolicyString())){
                    	continue;
                     }
                    ZonePolicyParamsBean zonePolicyParamsBean=new ZonePolicyParamsBean();
                    zonePolicyParamsBean.setDbZoneServiceMap(dbZoneServiceMap);
                    zonePolicyParamsBean.setXmlServiceForm(xmlServiceForm);
                    zonePolicyParamsBean.setXmlPolicyForm(xmlPolicyForm);
                    zonePolicyParamsBean.setServicePort(servicePort);
                    zonePolicyParamsBean.setZoneInfoId(zoneInfoId);
                    zonePolicyParamsBean.setDbZoneDeviceMap(dbZoneDeviceMap);
                	// The callee records its own error before rethrowing, so the exception only
                	// needs to be absorbed here for the loop to go on to the next service.
                	updateZonePolicySaveService(zonePolicyParamsBean);
				} catch (LegoCheckedException e) {
				}
        	  }
            }
       }else{
    	    // Records an error only for an empty stored device list; a null list records nothing.
    	    if(zonePolicyForm.isNeedPolicy()&&null!=dbPolicyForm.getZoneDeviceForms()&&dbPolicyForm.getZoneDeviceForms().isEmpty()){
    		    ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 572028L, frontOperationList);
    	    }
	   }
	}
	
    /**
     * Appends imported devices whose IP is not yet linked to the stored device list; existing
     * devices are kept. A null stored list is replaced by a new one set on the stored form.
     */
    private void parserZoneDevice(ZonePolicyApplyForm dbPolicyForm,ZonePolicyApplyForm xmlPolicyForm){
    	List<ZoneDeviceForm> dbZoneDeviceList = dbPolicyForm.getZoneDeviceForms();
    	if(dbZoneDeviceList == null){
    		dbZoneDeviceList = new ArrayList<ZoneDeviceForm>();
    		dbPolicyForm.setZoneDeviceForms(dbZoneDeviceList);
    	}
    	List<ZoneDeviceForm> xmlZoneDeviceList = xmlPolicyForm.getZoneDeviceForms();
    	if(null!=xmlZoneDeviceList){
    	   for(ZoneDeviceForm xmlForm : xmlZoneDeviceList){
    		   boolean isExisted = false;
    		   for(ZoneDeviceForm dbForm :  dbZoneDeviceList){
    			   // Devices are matched by IP string alone, so an imported device with a linked
    			   // IP is skipped even if its other fields differ. The appended entries are the
    			   // imported objects themselves, not copies.
    			   if(dbForm.getDeviceIp().equals(xmlForm.getDeviceIp())){
    				  isExisted = true;
    				  break;
    			   }
    		   }
    		   if (!isExisted){
    			   dbZoneDeviceList.add(xmlForm);
    		   }
    	   }
       }
    }

	/**
	 * Merges an imported zone into the stored one in a fixed order. Devices are merged first,
	 * since the filter step checks the stored device list. parserZoneDeviceVPN then works on the
	 * imported device objects, which are the same objects parserZoneDevice appended, so its VPN
	 * changes reach the stored list too. Mode, filters, location and black/white lists follow.
	 * Then the zone info is saved, the policy only if any policy option is on, and finally the
	 * services.
	 */
	private void saveZonePolicyUpdate(ZonePolicyApplyForm dbPolicyForm, ZonePolicyApplyForm xmlPolicyForm,ZoneInfoForm dbInfoForm,long zoneInfoId,String servicePort){
		long  startTime=System.currentTimeMillis();
        logger.info("The saveZonePolicyUpdate() start time is "+startTime);
    	if(ImportZoneUtil.checkIsTaskCancled(importZoneData)){
    		return;
    	}
	    parserZoneDevice(dbPolicyForm,xmlPolicyForm);
		parserZoneDeviceVPN(xmlPolicyForm,zoneInfoId);
		parserZoneMode(dbPolicyForm,xmlPolicyForm);
		parserZoneFilter(dbPolicyForm,xmlPolicyForm);
        parserZonePolicyLocation(xmlPolicyForm,dbPolicyForm,zoneInfoId);
	    parserZonePolicyBlackList(xmlPolicyForm,dbPolicyForm,zoneInfoId);
	    parserZonePolicyWhiteList(xmlPolicyForm,dbPolicyForm,zoneInfoId);
		//保存网域下的ip信息
		try {
			if(zonePolicyForm.isNeedIp()){
				// Re-reads the stored zone to get its current IP and port-map rows, because
				// dbInfoForm's lists were already replaced in memory by undateZoneBasicInfo. Those
				// rows are deleted before the replacements are saved.
				ZoneInfoForm zInfoForm=zoneService.getById(dbInfoForm.getZoneId());
				List<ZoneListIpForm> zoneListIpForms = zInfoForm.getZoneListIpFormList();
				List<ZonePortMapForm> zonePortMapForms = zInfoForm.getZonePortMapFormList();//端口和IP
				if (null != zoneListIpForms){
					zoneService.deleteListIpAndIpState(zoneListIpForms);
				}
				if (null != zonePortMapForms) {
					zoneService.deletePortMapAndMapState(zonePortMapForms);
				}
			}
			// Same positional layout as in saveZonePolicyCreate, but index 0 carries the stored
			// zone id and the lists come from the stored info form. With IP import on, those are
			// the imported lists; otherwise they are the lists it already held.
			Object[] params = new Object[7];
			params[0] = dbInfoForm.getZoneId();
			params[1] = logger;
			params[2] = dbInfoForm.getZoneListIpFormList();
			params[3] = dbInfoForm;
			params[4] = importZoneData.getUserId();
			params[5] = logger;
			params[6] = dbInfoForm.getZonePortMapFormList();
			ZoneUtil.saveZoneInfoAndIp(params);
			//zone级别的故障关联
           ZoneUtil.saveFaultSeverityRule(zoneInfoId,xmlPolicyForm.getFaultSeverityRuleForm());
           ZoneUtil.saveFaultSeverityRule(zoneInfoId,xmlPolicyForm.getOutboundFaultSeverityRuleForm());
			// With only IP or basic-info import selected, the stored policy is not rewritten at
			// all.
			if(zonePolicyForm.isNeedFilter()||zonePolicyForm.isNeedLocation()||zonePolicyForm.isNeedMode()||zonePolicyForm.isNeedPolicy()||zonePolicyForm.isNeedBlackPolicy()||zonePolicyForm.isNeedWhitePolicy()){
				ZoneUtil.saveZonePolicy(dbPolicyForm);
				logger.info("The saveZonePolicy() used times is "+(System.currentTimeMillis()-startTime)+"ms");
			}
		} catch (LegoCheckedException e) {
			Locker.getInstance().setImportFlag(false);
			 ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), e.getErrorCode(), frontOperationList);
	    		throw new LegoCheckedException(e.getErrorCode(), e);
		}
		// Runs outside the try, so a service failure does not undo the zone info and policy
		// already saved.
		saveZoneService(dbPolicyForm,xmlPolicyForm,zoneInfoId,servicePort);
        logger.info("The saveZonePolicyUpdate() used times is "+(System.currentTimeMillis()-startTime)+"ms");
	}
	

    /**
     * Imports white-list entries only when white-list and policy import are both on and entries
     * were given. If the imported count plus the stored count from getTotalBlackWhiteListsByZoneId
     * exceeds 1000, the whole list is rejected with one error. Example: 600 stored plus 401
     * imported gives 1001, which is rejected; 400 imported gives 1000, which is accepted.
     */
    private void parserZonePolicyWhiteList(ZonePolicyApplyForm xmlPolicyForm,ZonePolicyApplyForm dbPolicyForm,long zoneInfoId){

        if(!zonePolicyForm.isNeedWhitePolicy()){
    	    return;
        }

        if(zonePolicyForm.isNeedWhitePolicy()&&zonePolicyForm.isNeedPolicy()&&null!=xmlPolicyForm.getZoneWhiteFormList()&&!xmlPolicyForm.getZoneWhiteFormList().isEmpty()){
            List<ZoneWhiteForm> zoneWhiteFormList = xmlPolicyForm.getZoneWhiteFormList();
            //获取   白名单特征的批量导入数量
            int importSize = zoneWhiteFormList.size();
            int dbSize = blackWhiteListService.getTotalBlackWhiteListsByZoneId(zoneInfoId);
            if((importSize + dbSize) > 1000 ){
                ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 631080L, frontOperationList);
                return;
            }

            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
            String zoneStringAndZoneDesc = importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc();
            for(ZoneWhiteForm zoneWhiteForm : zoneWhiteFormList){
                ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
                // Each white-list entry is copied into a ZoneBlackWhiteForm so the same
                // importSaveBlackWhiteList call used for black lists can save it. That call
                // receives frontOperationList along with the zone label.
                VsmUtil.getInstance().copyProperties(zoneWhiteForm, zoneBlackWhiteForm);
                zoneBlackWhiteFormList.add(zoneBlackWhiteForm);
            }
            blackWhiteListService.importSaveBlackWhiteList(zoneBlackWhiteFormList, this.frontOperationList,zoneStringAndZoneDesc,zoneInfoId);

            // On the update path the stored form takes the imported list object.
            if(null!=dbPolicyForm){
                dbPolicyForm.setZoneWhiteFormList(xmlPolicyForm.getZoneWhiteFormList());
            }
    	}

    }

	/**
	 * Same flow as the white list but without conversion, since the entries already are
	 * ZoneBlackWhiteForm. The same stored count and the same limit of 1000 apply, and an oversized
	 * list is rejected as a whole with one error.
	 */
	private void parserZonePolicyBlackList(ZonePolicyApplyForm xmlPolicyForm,ZonePolicyApplyForm dbPolicyForm,long zoneInfoId){

		if(!zonePolicyForm.isNeedBlackPolicy()){
			return;
		}

		if(zonePolicyForm.isNeedBlackPolicy()&&zonePolicyForm.isNeedPolicy()&&null!=xmlPolicyForm.getZoneBlackWhiteFormList()&&!xmlPolicyForm.getZoneBlackWhiteFormList().isEmpty()){
            List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = xmlPolicyForm.getZoneBlackWhiteFormList();
            String zoneStringAndZoneDesc = importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc();
            //获取   黑名单特征的批量导入数量
            int importSize = zoneBlackWhiteFormList.size();
            int dbSize = blackWhiteListService.getTotalBlackWhiteListsByZoneId(zoneInfoId);
            if((importSize + dbSize) > 1000 ){
                ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneDesc(), 631080L, frontOperationList);
                return;

            }
            blackWhiteListService.importSaveBlackWhiteList(zoneBlackWhiteFormList, this.frontOperationList
            		,zoneStringAndZoneDesc,zoneInfoId);

            if(null!=dbPolicyForm){
                    dbPolicyForm.setZoneBlackWhiteFormList(xmlPolicyForm.getZoneBlackWhiteFormList());
             }
		  }

		}

    /**
     * Replaces the form's inbound or outbound filter names with those found by
     * FilterService.queryByName, together with their ids from getPkid and rising preferences. The
     * name list must not be null; both callers check that it is non-empty. Blank names are counted
     * but skipped silently. Unknown names record an error and are skipped.
     */
    private void parserZoneFilter(ZonePolicyApplyForm xmlPolicyForm,IFilterService filterService,boolean isInbound){
		Long inboundPreferrenceDefault=ImportZoneConstant.FILTER_PREFERENCE_DEFAULT;
		Long outboundPreferrenceDefault=ImportZoneConstant.OUTBOUND_FILTER_PREFERENCE_DEFAULT;
		
        List<Long> filterIdList=new ArrayList<Long>();
        List<Long> filterPreferenceList =new ArrayList<Long>();
        List<String> temNameList =new ArrayList<String>();
        List<String> filterNameList = null;
        if(isInbound){
        	filterNameList = xmlPolicyForm.getFilterNameList();
        }else{
        	filterNameList = xmlPolicyForm.getOutboundFilterNameList();
        }
		// Every name, including blank and unknown ones, adds one to the total.
		for(String filterName:filterNameList){
			totalRow++;
			if(AticUtil.isNull(filterName)){
				continue;
			}
		    FilterForm filterForm = filterService.queryByName(filterName);
		    if(null!=filterForm){
		    	filterForm.setFilterId(filterForm.getFilterId());
		    	if(isInbound){
		    		// Preferences grow only for filters that were found, so skipped names leave no
		    		// gaps. Inbound starts at FILTER_PREFERENCE_DEFAULT and steps by the same
		    		// amount, giving D, 2D, 3D for three found filters. Outbound starts at
		    		// OUTBOUND_FILTER_PREFERENCE_DEFAULT and steps by OUTBOUND_FILTER_PREFERENCE.
		    		filterPreferenceList.add(inboundPreferrenceDefault);
		    		inboundPreferrenceDefault=inboundPreferrenceDefault+ImportZoneConstant.FILTER_PREFERENCE_DEFAULT;
		    	}else{
		    		filterPreferenceList.add(outboundPreferrenceDefault);
		    		outboundPreferrenceDefault = outboundPreferrenceDefault + ImportZoneConstant.OUTBOUND_FILTER_PREFERENCE;
		    	}
		    	temNameList.add(filterForm.getFilterName());
		    	filterIdList.add(filterForm.getPkid());
	    	}else{
	    		logger.info("The filter object associated with the protection object is not present on the ATIC. ");
				ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+xmlPolicyForm.getZoneInfoForm().getZoneName()+"/"+filterName, 572018L, frontOperationList);
			}
		}
		// The three lists are replaced together, so names, ids and preferences stay aligned by
		// index.
		if(isInbound){
			xmlPolicyForm.setFilterPreferenceList(filterPreferenceList);
			xmlPolicyForm.setFilterIdList(filterIdList);
			xmlPolicyForm.setFilterNameList(temNameList);
		}else{
			xmlPolicyForm.setOutboundFilterPreferenceList(filterPreferenceList);
			xmlPolicyForm.setOutboundFilterIdList(filterIdList);
			xmlPolicyForm.setOutboundFilterNameList(temNameList);
		}
	}
    
	/**
	 * Saves one imported service for a stored zone. The device is resolved by IP from the stored
	 * device map and the stored service looked up by name and device id. A match is overwritten
	 * field by field once checkPolicyItem passes; otherwise the imported service is saved as new
	 * after the policy-item and protocol/port checks. A service without a device IP is ignored,
	 * and an unknown device IP records an error. On a LegoCheckedException the import flag is
	 * cleared, the error recorded and the exception rethrown.
	 */
	private void updateZonePolicySaveService(ZonePolicyParamsBean zonePolicyParamsBean){
		Map<String,ZoneServiceForm> dbZoneServiceMap=zonePolicyParamsBean.getDbZoneServiceMap();
		ZoneServiceForm xmlServiceForm=zonePolicyParamsBean.getXmlServiceForm();
		ZonePolicyApplyForm xmlPolicyForm=zonePolicyParamsBean.getXmlPolicyForm();
		String servicePort=zonePolicyParamsBean.getServicePort();
		Long zoneInfoId =zonePolicyParamsBean.getZoneInfoId();
		Map<String,AticDevice> dbZoneDeviceMap =zonePolicyParamsBean.getDbZoneDeviceMap();
		long startTime=System.currentTimeMillis();
        boolean checkService=true;
        Integer portListLimit =0;
        logger.info("The updateZonePolicySaveService() start time is "+startTime);
    	if(!AticUtil.isNull(xmlServiceForm.getDeviceIp())){
         AticDevice aticDevice=dbZoneDeviceMap.get(xmlServiceForm.getDeviceIp());
         if(null!=aticDevice){
            // The device id and name come from the stored device, so the lookup key below matches
            // the "name/deviceId" keys that saveZoneService built.
            xmlServiceForm.setDeviceId(aticDevice.getMoId());
            xmlServiceForm.setDeviceName(aticDevice.getName());
            ZoneServiceForm dbZoneServiceForm=dbZoneServiceMap.get(xmlServiceForm.getServiceName()+"/"+xmlServiceForm.getDeviceId());
            try {
                if(null!=dbZoneServiceForm){
                	//检测导入的策略项
				   	String [] parmas = {xmlPolicyForm.getZoneInfoForm().getZoneDesc(),importZoneData.getPolicyString(),importZoneData.getZoneString()};
				   	checkService=CheckImportXml.checkPolicyItem(xmlServiceForm, xmlPolicyForm.getZoneServices(), frontOperationList, parmas);
				   	if(checkService){
                    dbZoneServiceForm.setDeviceId(xmlServiceForm.getDeviceId());
                    dbZoneServiceForm.setDeviceName(xmlServiceForm.getDeviceName());
                    dbZoneServiceForm.setProtocol(xmlServiceForm.getProtocol());
                    dbZoneServiceForm.setPortType(xmlServiceForm.getPortType());
                    dbZoneServiceForm.setProtocolNum(xmlServiceForm.getProtocolNum());
                    dbZoneServiceForm.setIpList(xmlServiceForm.getIpList());
                    dbZoneServiceForm.setPortList(xmlServiceForm.getPortList());
                    dbZoneServiceForm.setDescription(xmlServiceForm.getDescription());
                    // For each defense sub-form present in the import, the imported form replaces
                    // the stored one but first takes over the stored id and serviceId, so the save
                    // refers to the existing sub-records. A sub-form absent from the import leaves
                    // the stored one in place.
                    TcpDefendPolicyForm tcpTemPolicyForm = xmlServiceForm.getTcpDefendPolicyForm();
                    if(null!=tcpTemPolicyForm){
                    	if(null!=dbZoneServiceForm.getTcpDefendPolicyForm()){
                    		tcpTemPolicyForm.setId(dbZoneServiceForm.getTcpDefendPolicyForm().getId());
                    		tcpTemPolicyForm.setServiceId(dbZoneServiceForm.getTcpDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setTcpDefendPolicyForm(tcpTemPolicyForm);
                    }
                    UdpDefendPolicyForm udpTempForm = xmlServiceForm.getUdpDefendPolicyForm();
                    if(null!=udpTempForm){
                    	if(null!=dbZoneServiceForm.getUdpDefendPolicyForm()){
                        	udpTempForm.setId(dbZoneServiceForm.getUdpDefendPolicyForm().getId());
                        	udpTempForm.setServiceId(dbZoneServiceForm.getUdpDefendPolicyForm().getServiceId());
                                }
                                dbZoneServiceForm.setUdpDefendPolicyForm(udpTempForm);
                    }
                    IcmpDefendPolicyForm icmTempForm = xmlServiceForm.getIcmpDefendPolicyForm();
                    if(null!=icmTempForm){
                    	if(null!=dbZoneServiceForm.getIcmpDefendPolicyForm()){
                        	icmTempForm.setId(dbZoneServiceForm.getIcmpDefendPolicyForm().getId());
                        	icmTempForm.setServiceId(dbZoneServiceForm.getIcmpDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setIcmpDefendPolicyForm(icmTempForm);
                    }
                    HttpDefendPolicyForm httpTempForm = xmlServiceForm.getHttpDefendPolicyForm();
                    if(null!=httpTempForm){
                    	if(null!=dbZoneServiceForm.getHttpDefendPolicyForm()){
                    		httpTempForm.setId(dbZoneServiceForm.getHttpDefendPolicyForm().getId());
                    		httpTempForm.setServiceId(dbZoneServiceForm.getHttpDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setHttpDefendPolicyForm(httpTempForm);
                    }
                    DnsDefendPolicyForm dnsTemPolicyForm = xmlServiceForm.getDnsDefendPolicyForm();
                    if(null!=dnsTemPolicyForm){
                    	if(null!=dbZoneServiceForm.getDnsDefendPolicyForm()){
                    		dnsTemPolicyForm.setId(dbZoneServiceForm.getDnsDefendPolicyForm().getId());
                    		dnsTemPolicyForm.setServiceId(dbZoneServiceForm.getDnsDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setDnsDefendPolicyForm(dnsTemPolicyForm);
                    }
                    HttpsDefendPolicyForm httpsTemPolicyForm = xmlServiceForm.getHttpsDefendPolicyForm();
                    if(null!=httpsTemPolicyForm){
                    	if(null!=dbZoneServiceForm.getHttpsDefendPolicyForm()){
                    		httpsTemPolicyForm.setId(dbZoneServiceForm.getHttpsDefendPolicyForm().getId());
                    		httpsTemPolicyForm.setServiceId(dbZoneServiceForm.getHttpsDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setHttpsDefendPolicyForm(httpsTemPolicyForm);
                    }
                    SipDefendPolicyForm sipTemPolicyForm = xmlServiceForm.getSipDefendPolicyForm();
                    if(null!=sipTemPolicyForm){
                    	if(null!=dbZoneServiceForm.getSipDefendPolicyForm()){
                    		sipTemPolicyForm.setId(dbZoneServiceForm.getSipDefendPolicyForm().getId());
                    		sipTemPolicyForm.setServiceId(dbZoneServiceForm.getSipDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setSipDefendPolicyForm(sipTemPolicyForm);
                    }
                    OtherDefendPolicyForm otPolicyForm = xmlServiceForm.getOtherDefendPolicyForm();
                    if(null!=otPolicyForm){
                    	if(null!=dbZoneServiceForm.getOtherDefendPolicyForm()){
                    		otPolicyForm.setId(dbZoneServiceForm.getOtherDefendPolicyForm().getId());
                    		otPolicyForm.setServiceId(dbZoneServiceForm.getOtherDefendPolicyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setOtherDefendPolicyForm(otPolicyForm);
                    }
                    TopNStudyForm topNStudyForm =xmlServiceForm.getTopNStudyForm();
                    if(null!=topNStudyForm){
                    	if(null!=dbZoneServiceForm.getTopNStudyForm()){
                    		topNStudyForm.setId(dbZoneServiceForm.getTopNStudyForm().getId());
                    		topNStudyForm.setServiceId(dbZoneServiceForm.getTopNStudyForm().getServiceId());
                    	}
                    	dbZoneServiceForm.setTopNStudyForm(topNStudyForm);
                    }
                    // As in saveZonePolicyCreate, the one-element lists leave servicePort and
                    // portListLimit unchanged.
                    List<String> servicePort1= new ArrayList<String>();
                    List<Integer> portListLimit1= new ArrayList<Integer>();
                    servicePort1.add(servicePort);
                    portListLimit1.add(portListLimit);
                    servicePort=servicePort1.get(0);
                    portListLimit=portListLimit1.get(0);
                    dbZoneServiceForm.setDeployState(false);
                    Object[] parameters = new Object[6];
                    parameters[0] = logger;
                    parameters[1] = dbZoneServiceForm;
                    parameters[2] = portListLimit;
                    parameters[3] = null!=dbZoneServiceForm.getPortList()?dbZoneServiceForm.getPortList().split(";"):new String[]{};
                    parameters[4] = servicePort;
                    parameters[5] = null!=dbZoneServiceForm.getIpList()?dbZoneServiceForm.getIpList().split(";"):new String[]{};
                    ZoneUtil.saveZoneService(parameters,currentUser);
				   	}

                }else{
                	// A service name not yet stored on this device is saved as a new service of
                	// the zone, with deploy state false.
                	xmlServiceForm.setZoneId(zoneInfoId);
                	List<String> servicePort1= new ArrayList<String>();
            		List<Integer> portListLimit1= new ArrayList<Integer>();
            		servicePort1.add(servicePort);
            		portListLimit1.add(portListLimit);
            		xmlServiceForm.setDeployState(false);
            		//检测导入的策略项
					String [] parmas = {xmlPolicyForm.getZoneInfoForm().getZoneDesc(),importZoneData.getPolicyString(),importZoneData.getZoneString()};
					checkService=CheckImportXml.checkPolicyItem(xmlServiceForm, xmlPolicyForm.getZoneServices(), frontOperationList, parmas);
					if(checkService&&("DEFAULT".equals(xmlServiceForm.getProtocol())||CheckImportXml.checkServiceProtocalAndPort(xmlServiceForm, xmlPolicyForm, frontOperationList, importZoneData.getZoneString(),importZoneData.getPolicyString()))){
						Object[] parameters = new Object[6];
						parameters[0] = logger;
						parameters[1] = xmlServiceForm;
						parameters[2] = portListLimit1.get(0);
						parameters[3] = null!=xmlServiceForm.getPortList()?xmlServiceForm.getPortList().split(";"):new String[]{};
						parameters[4] = servicePort1.get(0);
						parameters[5] = null!=xmlServiceForm.getIpList()?xmlServiceForm.getIpList().split(";"):new String[]{};
             		   ZoneUtil.saveZoneService(parameters,currentUser);
					}
                }
            } 
            catch (LegoCheckedException e) {
            	Locker.getInstance().setImportFlag(false);
            	String serviceName="";
            	// The error names the stored service when one matched, otherwise the imported one.
            	if(null==dbZoneServiceForm){
            		serviceName=xmlServiceForm.getServiceName();
            	}else{
            		serviceName=dbZoneServiceForm.getServiceName();
            	}
	       		ImportZoneUtil.recordErrorMessg(xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+serviceName, e.getErrorCode(), frontOperationList);
			   throw new LegoCheckedException(e.getErrorCode(), e);
			}
          }else{
              ImportZoneUtil.recordErrorMessg(xmlPolicyForm.getZoneInfoForm().getZoneDesc()+"/"+xmlServiceForm.getServiceName(), 572017L, frontOperationList);
          }
    	}
    	logger.info("The updateZonePolicySaveService() used times is "+(System.currentTimeMillis()-startTime)+"ms");
	}

    /**
     * Builds the batch result from the recorded failures and totalRow, then writes one
     * operation-log entry. A RESTful import gets an empty result and writes no log. Example:
     * totalRow 12 with 3 failures gives fail 3, total 12, succeeded 9.
     */
    private BatchOperationResult parserImportOperationResult(){
    	if(importZoneData.isRestful()){
    		return new BatchOperationResult();
    	}
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        if (null != frontOperationList && !frontOperationList.isEmpty()) {
        	for (BatchOperation batchOperation : this.frontOperationList) {
                batchOpList.add(batchOperation);
            }
        }
        BatchOperationResult batchOperationResult = new BatchOperationResult();
        batchOperationResult.setResult(batchOpList);
        // 失败数量
        batchOperationResult.setFailCount(batchOpList.size());
        // 数据的总条数
        batchOperationResult.setTotalCount(totalRow);
        // 成功总数
        batchOperationResult.setSucceedCount(totalRow - batchOpList.size());
        StringBuffer sb =new StringBuffer();
        // Zone mode logs a failure naming the failed zones joined by commas, with the trailing
        // comma removed, e.g. "z1,z2". If errors were recorded but no zone was marked failed, as
        // with the size check, the failure is logged with an empty target. With no errors at all,
        // success is logged naming every imported zone.
        if("zone".equals(importType)){
    		 if (null != importFailedZoneNameList && !importFailedZoneNameList.isEmpty()) {
    	           for(String zoneName :importFailedZoneNameList){
    	        	   sb=sb.append(zoneName+",");
    	           }
    	           String zoneNames=sb.toString();
    	           if(zoneNames.endsWith(",")){
    	        	   zoneNames=zoneNames.substring(0, zoneNames.length()-1);
    	           }
    	           processOpeLog(zoneNames,false);
    		 }else{
    			if(null != frontOperationList && !frontOperationList.isEmpty()){
        				processOpeLog(sb.toString(),false);
    			 }else{
    				 for(ZonePolicyApplyForm zApplyForm: zonePolicyForm.getZoneFormList()){
    					 sb=sb.append(zApplyForm.getZoneInfoForm().getZoneDesc()+",");
    				 }
	    	           String zoneNames=sb.toString();
	    	           if(zoneNames.endsWith(",")){
	    	        	   zoneNames=zoneNames.substring(0, zoneNames.length()-1);
	    	           }
	    	           processOpeLog(zoneNames,true);
    			 }
    		 }
       }
        // Device mode logs a failure against the device IP when run caught an exception. Otherwise
        // it logs the failed zone names (here the trailing comma is kept), or an empty target when
        // errors exist without failed zones, or success against the device IP.
        if("device".equals(importType)){
        	 if(!this.importZoneByDeviceIsSucess){
        		 processOpeLog(zonePolicyForm.getDeviceIp(),false);
        	 }else{
        		 if (null != importFailedZoneNameList && !importFailedZoneNameList.isEmpty()) {
        	           for(String zoneName :importFailedZoneNameList){
        	        	   sb=sb.append(zoneName+",");
        	           }
        	           processOpeLog(sb.toString(),false);
        		 }else{
        			if(null != frontOperationList && !frontOperationList.isEmpty()){
            			processOpeLog(sb.toString(),false);
        			 }else{
        				 processOpeLog(zonePolicyForm.getDeviceIp(),true);
        			 }
        		 }
        	 }
       }
        return batchOperationResult;
    }
    
  
    /**
     * Resolves each linked device by IP through the device service and keys the result by the
     * device's own IP address. Devices that cannot be resolved are left out, so services naming
     * them are rejected later.
     */
    private Map<String,AticDevice> getZoneDeviceMap(ZonePolicyApplyForm policyApplyForm ){
        Map<String,AticDevice> zoneDevMap =new HashMap<String,AticDevice>();
        if(null!=policyApplyForm&&null!=policyApplyForm.getZoneDeviceForms()){
            for(ZoneDeviceForm zoneDeviceForm :policyApplyForm.getZoneDeviceForms()){
              AticDevice aticDevice =aticDeviceService.getDeviceByIp(zoneDeviceForm.getDeviceIp());
              if(null!=aticDevice){
                zoneDevMap.put(aticDevice.getIpAddress(),aticDevice);
               }
            }
        }
        return zoneDevMap;
    }
    
    
	/**
	 * Returns false without recording anything when policies are not imported, which makes
	 * importZone drop every device. An empty IP, a non-IPv4 address (IPv6 included) or an IPv4
	 * address with no known device each record their own error and return false. A found device
	 * has its id set from getMoId.
	 */
	private boolean checkDeviceExist(ZoneDeviceForm zDeviceForm,String zoneName){
		if(!zonePolicyForm.isNeedPolicy()){
			return false;
		}
		if(AticUtil.isNull(zDeviceForm.getDeviceIp())){
			logger.info("Devices associated with the object are not present on the target ATIC.Device ip is empty.");
    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName, 572040L,frontOperationList);
		    return false;
		}
		
		if(IPUtil.isIpv4(zDeviceForm.getDeviceIp())){
			AticDevice aticDevice = aticDeviceService.getDeviceByIp(zDeviceForm.getDeviceIp());
			if(null!=aticDevice){
				zDeviceForm.setDeviceId(aticDevice.getMoId());
			}
			if(null==aticDevice){
				logger.info("Devices associated with the object are not present on the target ATIC.");
	    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+zDeviceForm.getDeviceIp(), 572006L,frontOperationList);
			    return false;
			}
		}else{
			logger.info("Device IP format error....");
    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+zDeviceForm.getDeviceIp(), 572041L,frontOperationList);
		    return false;
		}
        return true;
	}
	
    /**
     * Name rules: it must start with one ASCII letter followed by word characters, and must not be
     * exactly "default", "null" or "admin" or start with "sig" (all case-sensitive). A
     * DEFAULT-protocol service has its dots removed first, so "web.site" passes as "website",
     * while the same name on another protocol fails. A null or empty name fails.
     */
    private boolean validateServiceName(ZoneServiceForm serviceForm){
        if(null!=serviceForm.getServiceName()&&!serviceForm.getServiceName().isEmpty()){
             if(!serviceForm.getServiceName().matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")&&!"DEFAULT".equals(serviceForm.getProtocol())){
            	return false;
             }else if("DEFAULT".equals(serviceForm.getProtocol())){
                 String serviceName = serviceForm.getServiceName().replace(".", "");
                 if(!serviceName.matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")){
                     return false;
                 }
             }
            return true;
        }else{
        	return false;
        }
    }
    
    /**
     * Checks a service in order and stops at the first failure, recording one error. Checks: the
     * name rules, then the DEFAULT fields or the port type, the description, the protocol, the
     * device IP, and each address in the IP list. Passing DEFAULT services have their description,
     * port list and IP list normalized to "" so later saves see empty strings rather than nulls.
     */
    private boolean validatePolicyBasicInfo(ZoneServiceForm serviceForm,ZonePolicyApplyForm appForm,List<String> protocoList){
    	String zoneName=appForm.getZoneInfoForm().getZoneDesc();
        if(!validateServiceName(serviceForm)){
            logger.info("import filter  failed, the error  is : name is wrong");
            ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName(), 572037L, frontOperationList);
            return false;
        }
        if("DEFAULT".equals(serviceForm.getProtocol())){
        	// A DEFAULT service may carry no description, ports or IPs; supplying any of them
        	// rejects it.
        	if(!AticUtil.isNull(serviceForm.getDescription())||!AticUtil.isNull(serviceForm.getPortList())||!AticUtil.isNull(serviceForm.getIpList())){
	    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName()+"/"+serviceForm.getDescription()+" ;portList: "+serviceForm.getPortList()+" ;ipList: "+serviceForm.getIpList(), 572043L, frontOperationList);
	            return false;
        	}
        	serviceForm.setDescription("");
        	serviceForm.setPortList("");
        	serviceForm.setIpList("");
        }else{
           // Non-DEFAULT services need port type 0, 1 or 2; a null port type fails.
           if(!(Integer.valueOf("0").equals(serviceForm.getPortType())||Integer.valueOf("1").equals(serviceForm.getPortType())||Integer.valueOf("2").equals(serviceForm.getPortType()))){
	    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName()+"/"+serviceForm.getPortType(), 733034L, frontOperationList);
	            return false;
	       }
        }
    	// Description: at most 64 characters from word characters and the listed punctuation; null
    	// passes.
    	if(null!=serviceForm.getDescription()&&!serviceForm.getDescription().matches("^[\\w|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\ |\\{]{0,64}$")){
	            logger.info("import filter  failed, the error  is : Description is wrong");
	    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName()+"/"+serviceForm.getDescription(), 572038L, frontOperationList);
	            return false;
	       }
	    	if(!protocoList.contains(serviceForm.getProtocol())){
	            logger.info("import filter  failed, the error  is : Protocol is wrong");
	    		ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName()+"/"+serviceForm.getProtocol(), 572039L, frontOperationList);
	            return false;
	       }
	    	if(!AticUtil.isNull(serviceForm.getDeviceIp())){
	            if(!IPUtil.isIpv4(serviceForm.getDeviceIp())){
    		        logger.info("import filter  failed, the error  is : deviceIp is wrong");
    		        ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName()+"/"+serviceForm.getDeviceIp(), 572041L, frontOperationList);
    		        return false;
    		    }
	            if(!AticUtil.isNull(serviceForm.getIpList())){
		            String[] ipAddrs = serviceForm.getIpList().split(";");
		            for (String ipAddr : ipAddrs) {
		                if (!IPUtil.isIpv4(ipAddr)&&!IPUtil.isIpv6(ipAddr)) {
		    		        logger.info("import filter  failed, the error  is : ipList is wrong");
		    		        ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName()+"/"+ipAddr, 572010L, frontOperationList);
		    		        return false;
		                }
		            }
	            }
	    	}else{
		        logger.info("import filter  failed, the error  is : deviceIp is null");
		        ImportZoneUtil.recordErrorMessg(importZoneData.getZoneString()+zoneName+"/"+serviceForm.getServiceName(), 572040L, frontOperationList);
		        return false;
	    	}
           return true;
    }
	  
	  /**
	   * Writes one operation-log entry for the whole import. Module, operation, operator, detail
	   * text and terminal IP all come from importZoneData, and the level is always normal.
	   */
	  private void processOpeLog(String target, boolean isSuccess) {
	    	ISysOptLog sysOptLogMgr = ZoneReferUtil.getSysOptLog();
	        // sysoptlogs
	        SysOptLog sysOptLogLego = new SysOptLog();
	        sysOptLogLego.setDate(new Date());
	        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
	        sysOptLogLego.setModule(importZoneData.getSysTargetString());
	        sysOptLogLego.setOperation(importZoneData.getImportTargetString());
	        sysOptLogLego.setOperator(importZoneData.getOperator());
	        // A target longer than 255 characters is cut by ZoneUtil.substring to 252 in UTF-8 and
	        // given "...". If that throws, the full target is kept and only the message is logged.
	        if (!ZoneUtil.isNull(target) && target.length() > 255) {
	        	try {
					target = ZoneUtil.substring(target, 252,
							"UTF-8") + "...";
				} catch (UnsupportedEncodingException e1) {
					logger.info(e1.getMessage());
				}
	        }
	        // An empty target is replaced by a fixed key marked as local.
	        if (!ZoneUtil.isNull(target)) {
	        	sysOptLogLego.setTarget(target);
	        } else {
	        	sysOptLogLego.setTarget("com.hs.vsm.secservice.ddos.policy.zone");
	        	sysOptLogLego.setTargetLocal(true);
	        }
	        sysOptLogLego.setResult(isSuccess ? 1 : 0);
	        sysOptLogLego.setDetail(isSuccess ? importZoneData.getImportResultSucess()
	        		                          : importZoneData.getImportResultFailed());
	        sysOptLogLego.setTerminalIp(importZoneData.getRemoteAddr());
	        sysOptLogMgr.writeOptLog(sysOptLogLego);
	    }


	    // 网域导入数据总数
	    private void initProgressBarByZone() {
	        // Step count: zone count + 1, plus 1 more, e.g. 5 zones give 7 steps. That is one for
	        // starting the loop, one per zone, and run's final next(). An empty list gives 1.
	        // totalRow starts from the same number before items are counted.
	        int totalStep = 0;
	        if (null != zonePolicyForm.getZoneFormList()
	                && !zonePolicyForm.getZoneFormList().isEmpty()) {
	            totalStep =totalStep+ zonePolicyForm.getZoneFormList().size()+1;
	        }
	        logger.info("importZone totalStep:=" + totalStep);
	        totalStep=totalStep+1;
	        this.totalRow = totalStep;
	        progressState = ProgressManage.getInstance().createProgress(totalStep, importZoneData.getProgressBarId());
	        logger.info("Progress bar for import policy creation.The Progress is "+progressState);
	    }

	/**
	 * Reports whether run has finished, successfully or not.
	 */
	public boolean isIsEnd() {
		return isEnd;
	}
	
	/**
	 * Lets a caller set the completion flag directly; run sets it to true itself at the end.
	 */
	public void setEnd(boolean isEndStr){
		this.isEnd = isEndStr;
	}
	public ImportZoneData getImportZoneData() {
		return importZoneData;
	}

	/**
	 * Must be called before start: run dereferences the data at once to read the zone list, and
	 * every helper uses it for error labels, cancellation checks and the session.
	 */
	public void setImportZoneData(ImportZoneData importZoneData) {
		this.importZoneData = importZoneData;
	}
	
	
}
