/*
 * Stores, deploys and reports a per-device anomaly-defence configuration held as a comma-separated
 * params string, and turns it into device commands. Records flow from the DAO into forms through
 * property copies. save() and create() derive a CRC of the form's calculated string, and
 * updateDeployStatus() and updateSaveStatus() copy currentCrc into deployedCrc on success, so
 * deployState reflects whether stored and deployed settings match. The batch device operations run
 * inside synchronized(this), take a per-device lock and release it in finally. They execute
 * translated command lists through CmdUtil and record a per-device error key plus an operation-log
 * entry.
 */
package com.hs.vsm.secservice.neglobal.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.neglobal.common.CmdDevCapManager;
import com.hs.vsm.secservice.neglobal.common.CommonUtil;
import com.hs.vsm.secservice.neglobal.dao.FWDefenceAbnormalDAO;
import com.hs.vsm.secservice.neglobal.model.FWDefenceAbnormalInfo;
import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.parents.servcice.IFWDefenceAbnormalParentService;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.resource.dao.AticDeviceDao;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FWDefenceAbnormalServiceImpl implements IFWDefenceAbnormalService,IFWDefenceAbnormalParentService{
	/**
	 * Marker searched for, case-sensitively, in the raw params string by refreshByDeviceId to
	 * decide whether the UDP entry still has to be appended.
	 */
	private static final String LARGE_UDP = "LARGE_UDP";

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
	
	/**
	 * Persistence for the per-device records; every read and write in this service goes through
	 * it.
	 */
	private FWDefenceAbnormalDAO dao;
	private AticDeviceDao aticDeviceDao;

	/**
	 * Supplies the DDoS version string for a device IP; createByDeviceId and refreshByDeviceId
	 * branch on the value "4".
	 */
	private ICommonUtilService commonUtilService;
	
	public FWDefenceAbnormalDAO getDao() {
		return dao;
	}

	public synchronized AticDeviceDao getAticDeviceDao() {
		return aticDeviceDao;
	}

	public synchronized void setAticDeviceDao(AticDeviceDao aticDeviceDao) {
		this.aticDeviceDao = aticDeviceDao;
	}

	public void setDao(FWDefenceAbnormalDAO dao) {
		this.dao = dao;
	}

	/**
	 * Runs the paged DAO query, then replaces the page's data with forms built by copying each
	 * record's properties, keeping the DAO's order; the paging metadata returned by the DAO is
	 * kept as is.
	 */
	@Override
	public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
		logger.info("enter queryByPage");
		Paging page = this.dao.queryByPage(queryMap, start, pageSize);
		List<FWDefenceAbnormalInfo> infoList = (List<FWDefenceAbnormalInfo>) page.getData();
		List<FWDefenceAbnormalForm> formList = new ArrayList<FWDefenceAbnormalForm>();
		for (FWDefenceAbnormalInfo info : infoList) {
			FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
			AticUtil.copyProperties(info, form);
			formList.add(form);
		}
		page.setData(formList);
		logger.info("leave queryByPage");
		return page;
	}

	public BatchOperationResult deleteInBatch(List<BatchOperation> boList) {
		return null;
	}

	public void delete(Long id) {
		this.dao.delete(id);
	}

	/**
	 * Returns null when no record has this id, otherwise a form copied from the record.
	 */
	@Override
	public FWDefenceAbnormalForm query(Long id){
		FWDefenceAbnormalInfo info = this.dao.get(id);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);
		return form;
	}

	/**
	 * Recomputes the CRC of the form's calculated string and picks the deploy state before
	 * persisting. If the deployed CRC equals it and is not the CRC of "0", the state becomes
	 * SUCCESS. If the deployed CRC is the CRC of "0", the state is UNDEPLOY. Otherwise, if the new
	 * CRC differs from currentCrc, the state is PART_DEPLOY and currentCrc is updated. With none
	 * of these, the state is left as passed in.
	 */
	@Override
	public void save(FWDefenceAbnormalForm form)
	{
		logger.info("enter save");
		Long crc = CrcUtil.getCrcValue(form.getCalcCrcString());
		logger.info("crc : " + crc + ", crcString : " + form.getCalcCrcString());
		// The CRC of "0" marks a record that has never been deployed, so a matching deployed CRC
		// must not count as SUCCESS.
		Long initCrc = CrcUtil.getCrcValue("0");
		if(form.getDeployedCrc() != null && form.getDeployedCrc().equals(crc)
        && !form.getDeployedCrc().equals(initCrc))
		  form.setDeployState("SUCCESS");
		else if(form.getDeployedCrc() != null && form.getDeployedCrc().longValue() == CrcUtil.getCrcValue("0"))
			form.setDeployState("UNDEPLOY");
		else if(!(crc.equals(form.getCurrentCrc())))
		{
			form.setDeployState("PART_DEPLOY");
			form.setCurrentCrc(crc);		
		}
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);
		this.dao.saveOrUpdate(info);
		logger.info("leave save");
	}

	/**
	 * Writes the form's properties as they are, without recomputing CRC or deploy state, so
	 * callers that already set the state (the status updaters and location switches) keep it.
	 */
	@Override
	public void update(FWDefenceAbnormalForm form) {
		logger.info("enter update");
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);
		this.dao.update(info);
		logger.info("leave update");
	}

	/**
	 * Returns null for a null form. Otherwise it stamps the current CRC and the UNDEPLOY state,
	 * saves, and returns the id read from the saved record, also copying it back to the form so
	 * later calls such as deploy() see a non-null id.
	 */
	@Override
	public Long create(FWDefenceAbnormalForm form) {
		Long pkid = null;
		if(null != form){
			Long crc = CrcUtil.getCrcValue(form.getCalcCrcString());
			form.setCurrentCrc(crc);
			form.setDeployState("UNDEPLOY");
			FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
			AticUtil.copyProperties(form, info);
			this.dao.saveOrUpdate(info);
			pkid = info.getId();
			form.setId(pkid);
		}
		return pkid;
	}

	@Override
	public void delete(FWDefenceAbnormalForm form) {
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);
		this.dao.delete(info);
	}

	/**
	 * Delegates to save(), so the deploy state is recomputed from the CRCs rather than taken from
	 * the form.
	 */
	@Override
	public void createOrUpdate(FWDefenceAbnormalForm form) {
		this.save(form);
	}

	/**
	 * Returns null when the device has no record; the callers createByDeviceId, refreshByDeviceId
	 * and initDeployData each handle that case themselves.
	 */
	@Override
	public FWDefenceAbnormalForm queryByDeviceId(Long deviceId){
		logger.info("enter queryByDeviceId");
		FWDefenceAbnormalInfo info = this.dao.queryByDeviceId(deviceId);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);
		logger.info("leave queryByDeviceId");
		return form;
	}


	/*
	 * 根据设备ID创建子table记录
	 */
	public void createByDeviceId(Long deviceId){
		// Creates a default record only if none exists, the device is known and its device type is
		// 1. Every default entry has state 0 (disabled), so nothing is enabled until the user
		// edits the params. Each entry follows the name:state:params layout that
		// doTranslate4Deploy parses.
		logger.info("enter createByDeviceId");
		FWDefenceAbnormalForm form = this.queryByDeviceId(deviceId);
		AticDevice device = getAticDeviceDao().getDeviceByMoid(deviceId);
		if(null == form && device != null && device.getDeviceType()==1){
			FWDefenceAbnormalForm newForm = new FWDefenceAbnormalForm();
			//初始form 
			String params = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-," +
			                  "ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-," +
			                  "PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-," +
			                  "SOURCE_ROUTE:0:-:-:-:-,TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-," +
			                  "LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-," +
			                  "TRACERT:0:-:-:-:-";
			//DDoS版本为4时额外包含LARGE_UDP
			String deviceType  = this.commonUtilService.getDDoSVersion(device.getIpAddress());
			// Devices reporting DDoS version "4" get the same list plus a disabled LARGE_UDP
			// entry, which uses the same trailing values as LARGE_ICMP.
			if("4".equals(deviceType)){
				 params = "FRAGGLE:0:-:-:-:-,ICMP_REDIRECT:0:-:-:-:-," +
		                  "ICMP_UNREACHABLE:0:-:-:-:-,WINNUKE:0:-:-:-:-,LAND:0:-:-:-:-," +
		                  "PING_OF_DEATH:0:-:-:-:-,ROUTE_RECORD:0:-:-:-:-,SMURF:0:-:-:-:-," +
		                  "SOURCE_ROUTE:0:-:-:-:-,TCP_FLAG:0:-:-:-:-,TEARDROP:0:-:-:-:-," +
		                  "LARGE_ICMP:0:4000:Bytes:28:65535,TIME_STAMP:0:-:-:-:-," +
		                  "TRACERT:0:-:-:-:-,LARGE_UDP:0:4000:Bytes:28:65535";
			}
			
			newForm.setParams(params);
			newForm.setDeviceId(deviceId);
			// The CRC is taken after params and deviceId are set, because the calculated string is
			// derived from the form's contents.
			Long crc = CrcUtil.getCrcValue(newForm.getCalcCrcString());

			logger.info("crc : " + crc + " , crcString : " + newForm.getCalcCrcString());
			newForm.setCurrentCrc(crc);
			newForm.setDeployState("UNDEPLOY");
			this.create(newForm);			
		}
		logger.info("leave createByDeviceId");
	}
	
	/**
	 * True only when the stored flag is 1 and the record's deploy state is SUCCESS. A missing
	 * record, a null flag, or an enabled flag whose configuration is not yet deployed all give
	 * false.
	 */
	public boolean queryGlobalIpRepuationEnableByDeviceId(Long deviceId){
	    
	FWDefenceAbnormalInfo fwDefenceAbnormalInfo = this.dao.queryByDeviceId(deviceId);
	   if(null != fwDefenceAbnormalInfo 
	               && null != fwDefenceAbnormalInfo.getIpRepuationEnable()){
	        boolean ipRepuationEnable = false;
	       if(1 == fwDefenceAbnormalInfo.getIpRepuationEnable()
	               && "SUCCESS".equals(fwDefenceAbnormalInfo.getDeployState())){
	          ipRepuationEnable = true;
	       }
	       return ipRepuationEnable;
	   } else {
	       return  false;
	   }
	}
	
	  /**
	   * Maps records matching the statistics value to device IP addresses in DAO order; records
	   * whose device no longer resolves are skipped, so the list can be shorter than the record
	   * count.
	   */
	  public List<String> getAllDeviceByStatistics(int statistics) {
		  logger.info(" start getAllDeviceByStatistics ,statistics = " + statistics);
	        List<String> deviceIps = new ArrayList<String>();
	        List<FWDefenceAbnormalInfo> defenceAbnormalInfos = dao.getAllDeviceByStatistics(statistics);
	        for (FWDefenceAbnormalInfo defenceAbnormalInfo : defenceAbnormalInfos) {
	            AticDevice aticDevice = aticDeviceDao.getDeviceByMoid(defenceAbnormalInfo.getDeviceId());
	            if (null != aticDevice) {
	                deviceIps.add(aticDevice.getIpAddress());
	            }
	        }
	        return deviceIps;
	    }

	/*
	 * DDoS版本为4且参数中没有LARGE_UDP时补充该项
	 */
	@Override
	public void refreshByDeviceId(Long deviceId) {
		// When the device is missing nothing happens; when the record is missing an error is
		// logged and the method returns.
		logger.info("enter refreshByDeviceId");
		AticDevice device = getAticDeviceDao().getDeviceByMoid(deviceId);
		if(null != device){
			String deviceType  = this.commonUtilService.getDDoSVersion(device.getIpAddress());
			FWDefenceAbnormalForm form= this.queryByDeviceId(deviceId);
			if(null ==form){
				logger.error("form is null");
				return;
			}
			// Appends the UDP entry enabled (state 1) when the device is version "4" and the
			// params lack it. For example, "...,TRACERT:0:-:-:-:-" becomes
			// "...,TRACERT:0:-:-:-:-,LARGE_UDP:1:4000:Bytes:28:65535". save() then sees a new CRC,
			// so the record normally moves to PART_DEPLOY.
			if("4".equals(deviceType)&& !form.getParams().contains(LARGE_UDP)){
				form.setParams(form.getParams()+",LARGE_UDP:1:4000:Bytes:28:65535");	
				this.save(form);
			}
		}
	}

	/*
	 * 删除该表中这些设备对应的数据
	 */
	@Override
	public void deleteByDeviceId(List<Long> deviceIdList) {
		// Ids without a record are skipped, so duplicate or unknown ids are harmless; each found
		// record is deleted through the DAO.
		logger.info("enter deleteByDeviceId");
		for (Long deviceId : deviceIdList)
        {
            FWDefenceAbnormalInfo info = this.dao.queryByDeviceId(deviceId);
            if(info != null)
            {
                dao.delete(info);
            }
        }	
		logger.info("leave deleteByDeviceId");
	}

	/**
	 * Serialised on this service with the other batch operations. A null form returns null, and a
	 * form without an id throws before any device is contacted.
	 */
	@Override
	public Map<Long, String> deploy(FWDefenceAbnormalForm abnormalForm)
	{
	    synchronized(this)
	    {
			if(null == abnormalForm){
				return null;
			}
			logger.info("enter deploy ");
			logger.info("to deploy device id:" + abnormalForm.getDeviceId());
	
			Map<Long,String> result = new HashMap<Long, String>();
			Map<Long,String> errorDetail = new HashMap<Long, String>();
			if (abnormalForm.getId() == null)
	        {
			    logger.error("failed to deploy device :" + abnormalForm.getDeviceId());
	            throw new LegoCheckedException("com.hs.vsm.secservice.neglobal.dnsagent.notExist");
	        }
			// A record already in SUCCESS only gets the connectivity check from deployHelloCmd;
			// any other state gets the full undo-and-redeploy from deployOneDevice.
			if(!"SUCCESS".equals(abnormalForm.getDeployState()))
			{
			    deployOneDevice(abnormalForm, result,errorDetail);
			}
			else
			{			    
			     deployHelloCmd(abnormalForm, result, errorDetail);			
			}            
			// Persists whichever outcome the chosen path wrote into result and errorDetail; the
			// returned map holds SUCCESS or PART_SUCCESS for this one device.
			updateDeployStatus(abnormalForm, result, errorDetail);
			logger.info("leave deploy ");
			return result;
	    }
	}
	/**
	 * Sends the device save command to each listed device in turn and returns the per-device error
	 * keys ("--" on success), not the state map. One saveTime stamp is shared by every form in the
	 * batch. initDeployData keeps a null entry for ids without a record.
	 */
	@Override
	public Map<Long,String> deploySaveCmd(List<Long> deviceIdList,User currentUser){
	    synchronized(this)
	    {
	    	logger.info("enter deploySaveCmd ");
	    	logger.info("to deploy device list:" + deviceIdList);
	
	    	Map<Long,String> result = new HashMap<Long, String>();
	    	Map<Long,String> errorDetail = new HashMap<Long, String>();
	    	String saveErrorMsgKey = "--";
	    	List<FWDefenceAbnormalForm> formList = initDeployData(deviceIdList);
	    	long deviceId = 0;
	    	Boolean isLockOK = null;
	    	long recentSaveTime = System.currentTimeMillis();
	    	for(FWDefenceAbnormalForm form : formList)
	    	{
	            form.setRecentSaveTime(recentSaveTime);
	            deviceId = form.getDeviceId();
	    		// The per-device lock is taken before the try so that finally knows whether to
	    		// release it; a device that cannot be locked is reported as PART_SUCCESS and not
	    		// retried.
	    		isLockOK= CommonUtil.lock(deviceId);
	    		try
	    		{
	    			if(isLockOK)
	    			{
	    				List<String> cmds = new ArrayList<String>();
						// The command and its "y" answer to the device's confirmation prompt are
						// sent as one string joined by the platform line separator.
						cmds.add("save" + System.getProperty("line.separator")
						        + "y");
	    				
	    				logger.info("to save config cmds: " + getcleanedMessage(cmds.toString()));
	    				CommonUtil.execSaveCmds(deviceId, cmds);
	    				result.put(deviceId,"SUCCESS");
	    				// The key is reset on each success because the variable is shared across
	    				// loop iterations and may still hold the previous device's failure key.
	    				saveErrorMsgKey = "--";
	    				
	    				saveOperationLog(true, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), "");
	    			}
	    			else
	    			{
	    				logger.error("failed to lock device :" + deviceId);
	    				result.put(deviceId,"PART_SUCCESS");
	    				saveErrorMsgKey = "lego.err.630007";
                        saveOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), saveErrorMsgKey);
	    			}    		
	    		} 
	    		catch (LegoCheckedException legoException) 
	    		{
	    			logger.error(legoException.getMessage());
	    			result.put(deviceId,"PART_SUCCESS");
	    			saveErrorMsgKey = "lego.err." + legoException.getErrorCode();
                    saveOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), saveErrorMsgKey);
	    		} 
	    		catch (Exception e) 
	    		{
	    			logger.error(e.getMessage());
	    			result.put(deviceId,"PART_SUCCESS");
	    			saveErrorMsgKey = "lego.err.630005"; 
                    saveOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), saveErrorMsgKey);
	    		} 
	    		finally
	    		{
	    		  // Runs on every path, so each processed device gets an errorDetail entry. The
	    		  // unlock uses the same Locker arguments as unlockDevice.
	    		  errorDetail.put(deviceId, saveErrorMsgKey);
	    		  if(isLockOK)
	    		  {
	    			  Locker.getInstance().unlock(deviceId, 1);  
	    		  }
	    		}
	    	}
	    	// Updates stored records with the error keys and, for successful saves, the deployed
	    	// CRC.
	    	updateSaveStatus(formList, result, errorDetail);
	    	logger.info("leave deploySaveCmd ");
	    	return errorDetail;
	    }
	}

	/**
	 * Builds an operation-log entry for a save-config attempt. The result is 1 with a fixed
	 * success detail, or 0 with failReason as the detail. It is written only if the system log
	 * service can be found in the service context. currentUser is dereferenced for name and IP, so
	 * it must not be null.
	 */
	private void saveOperationLog(boolean sucess, User currentUser, String deviceName, String failReason){	        
        ISysOptLog sysOptLogMgr = null;
        ServiceContext context = ServiceContext.getInstance();
        if(context != null) {
            sysOptLogMgr = (ISysOptLog) context.getService("sysLogService", SysOptLogImpl.class);
        }
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
        sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.save.config");
        sysOptLogLego.setTarget(deviceName);
        sysOptLogLego.setOperator(currentUser.getUserName());
        if(sucess) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.save.config.success");
        } else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(failReason);  
        }
        sysOptLogLego.setTerminalIp(currentUser.getIpAdr());
        if(null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    
	/**
	 * 执行Deploy时转化
	 * @param form
	 * @return
	 */
	private List<String> doTranslate4Deploy(FWDefenceAbnormalForm form){
		// Builds the full command list for one device: the undo list from doTranslate4Undeploy
		// first (which also opens with "system"), then the enabled defences translated with the
		// "dfn_abnormal" template. Params are lower-cased, split on commas, and each entry split
		// on colons.
		logger.info("enter doTranslate4Deploy");
		List<String> cmds = new ArrayList<String>();
		//部署前先undo掉已有的配置
		cmds.addAll(this.doTranslate4Undeploy(form));
		//Params 格式为 名称:状态:参数...，以逗号分隔
		String [] ipList = form.getParams().toLowerCase(Locale.ENGLISH).split(",");
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		for(int i = 0 ; i < ipList.length; i++){
			String defend = ipList[i];
			CmdParam cmd = new CmdParam();
			// Every entry gets a CmdParam named after its first field, but it is only added when
			// the second field is "1".
			cmd.setCmdID(defend.split(":")[0]);
			//将状态值为1的那项添加到cmdid中去
			String defendEnable = defend.split(":")[1];
			if(defendEnable.equals("1"))
			    cmdParams.add(cmd);
			//这里需要对非两个参数的命令做特殊处理
			if(("large_icmp".equals(defend.split(":")[0])) && ("1".equals(defend.split(":")[1]))){
				//large_icmp的最大长度取第三段参数
				CmdParam largeIcmp = new CmdParam();
				largeIcmp.setCmdID("large_icmp_maxrate");
				largeIcmp.getParams().put("maxLength", defend.split(":")[2]);
				cmdParams.add(largeIcmp);
			}
			// The large_udp entry is handled like large_icmp, producing large_udp_maxrate with the
			// third field as maxLength.
			if(("large_udp".equals(defend.split(":")[0])) && ("1".equals(defend.split(":")[1]))) {
                //large_udp的最大长度取第三段参数
                CmdParam largeIcmp = new CmdParam();
                largeIcmp.setCmdID("large_udp_maxrate");
                largeIcmp.getParams().put("maxLength", defend.split(":")[2]);
                cmdParams.add(largeIcmp);
            }
		}
		// blackhole_mode is only sent to device types listing that capability; a blackholeMode of
		// 1 sends it with the undo parameter.
		if (isSupportBlackhole(form.getDeviceId()))
		{
			CmdParam blackholeMode = new CmdParam();
			blackholeMode.setCmdID("blackhole_mode");
			if(1 == form.getBlackholeMode()) {
				blackholeMode.getParams().put("undo", "undo");
			}
			cmdParams.add(blackholeMode);
		}
		
		//pcap_length header| all| <length>
		CmdParam pcapParam = new CmdParam();
		pcapParam.setCmdID("pcap_length");
		if(1 == form.getPcapMode()) {
			pcapParam.getParams().put("lengthStr", "header");
		}
		if(2 == form.getPcapMode()) {
			pcapParam.getParams().put("lengthStr", "all");
		}
		if(3 == form.getPcapMode()) {
			pcapParam.getParams().put("lengthStr", form.getPcapLength().toString());
		}
		cmdParams.add(pcapParam);

        /********************************
         * IP信誉度
         ********************************/
		if (isNewSupportedIPReputation(form.getDeviceId()) && (null != form.getIpRepuationEnable())
		            && (1 == form.getIpRepuationEnable()))
        {
            CmdParam ipRepuation1 = new CmdParam();
            ipRepuation1.setCmdID("ip_reputation_enbale");
            cmdParams.add(ipRepuation1);

            CmdParam ipRepuation2 = new CmdParam();
            ipRepuation2.setCmdID("spiteful-level-threshold");
            ipRepuation2.getParams().put("grayThreshold", form.getGrayThreshold().toString());
            ipRepuation2.getParams().put("blackThreshold", form.getBlackThreshold().toString());
            cmdParams.add(ipRepuation2);

            if (null != form.getStatisticsFeedback() && (1 == form.getStatisticsFeedback()))
            {
                CmdParam ipRepuation3 = new CmdParam();
                ipRepuation3.setCmdID("statistic_feedback_enable");
                cmdParams.add(ipRepuation3);
            }
        }
		
		CommandAPI tool = new CommandAPI();
		// The template directory depends on the device's capability set, so the same params may
		// translate differently per device.
		String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(form.getDeviceId());		
		List<String> toDeployCmds = tool.doTranslate(cmdFileDir,
				"dfn_abnormal", cmdParams);
		logger.info("leave doTranslate4Deploy");
		// Undo commands stay ahead of the deploy commands so the device is cleared before the new
		// settings are applied.
		cmds.addAll(toDeployCmds);
		return cmds;
	}
	
	/**
	 * Looks up the device type and returns whether its supported attribute set contains
	 * isSupportBlackhole; both deploy and undeploy translation consult it.
	 */
	private boolean isSupportBlackhole(Long deviceId){
		//获取设备类型信息
		DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
		//获取该设备类型支持的所有功能
		Set<String> supportAttr  =DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
		//判断当前功能是否支持
		return supportAttr.contains("isSupportBlackhole");
	}
	
	/**
	 * Same capability lookup as isSupportBlackhole, checking for isNewSupportIPReputation to gate
	 * the IP reputation commands.
	 */
	private boolean isNewSupportedIPReputation(Long moId)
    {
        // 获取设备类型信息
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        // 获取该设备类型支持的所有功能
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        // 判断当前功能是否支持
        return supportAttr.contains("isNewSupportIPReputation");
    }
 
	/**
	 * Looks up each id in order and keeps whatever queryByDeviceId returns, including null for ids
	 * without a record, so the list size always equals the input size.
	 */
	private List<FWDefenceAbnormalForm> initDeployData(List<Long> deviceIdList){
		 logger.info("enter initDeployData");
		 List<FWDefenceAbnormalForm> list = new ArrayList<FWDefenceAbnormalForm>();
		 for(Long deviceId : deviceIdList){
			 FWDefenceAbnormalForm form = queryByDeviceId(deviceId);
			 list.add(form);
		 }
		 logger.info("leave initDeployData");
		 return list;
	}

	/**
	 * Exposes the same per-device lock the batch methods use; a true result must be paired with
	 * unlockDevice.
	 */
	@Override
	public Boolean lockDevice(Long deviceId) {
		Boolean flag = CommonUtil.lock(deviceId);
		return flag;
	}

	@Override
	public void unlockDevice(Long deviceId) {
		Locker.getInstance().unlock(deviceId,1);
	}

	/**
	 * Persists the form as given, with no CRC or state recomputation, unlike save().
	 */
	@Override
	public void saveDeployState(FWDefenceAbnormalForm form) {
		logger.info("enter update abnormaldfn deployState");
		FWDefenceAbnormalInfo info = new FWDefenceAbnormalInfo();
		AticUtil.copyProperties(form, info);
		this.dao.saveOrUpdate(info);
		logger.info("leave update abnormaldfn deployState");	
		
	}

	/**
	 * Translates and runs the full command list, then writes SUCCESS or PART_SUCCESS into result
	 * and an error key into errorDetail; nothing is persisted here. A null command result counts
	 * as success, because the check only runs on a non-null result.
	 */
	@Override
	public void deployOneDevice(FWDefenceAbnormalForm form,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		  logger.info("enter deployOnDevice ");
          String errorMsgKey = "--";
          Long deviceId = form.getDeviceId();
		try 
		{
			List<String> cmds = new ArrayList<String>();
			cmds.addAll(doTranslate4Deploy(form));
			logger.info("to deploy cmds: " + getcleanedMessage(cmds.toString()));
			
			List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId().longValue(), cmds);
			Boolean isDeployOK = true;
			if (null != cmdResult) {
				isDeployOK = CommonUtil.checkCmdResult(cmdResult);
			}
			
			if(isDeployOK){
				result.put(form.getDeviceId(),"SUCCESS");
			}
			else{
              boolean undoMmark = true;
        	  boolean doMmark = true;
				result.put(form.getDeviceId(),"PART_SUCCESS");
				errorMsgKey = "lego.err.630006";
				// Reports the first failing command by pairing result lines with commands by
				// index. If the third result line is the first to contain "error" in any case, the
				// third command is appended, giving "lego.err.630006:<that command>". With no such
				// line the key ends with a bare colon.
				if (null != cmdResult && cmdResult.size() > 0) {
					StringBuffer errorBuffer = new StringBuffer();
					String error = "";
					for (int i = 0; i < cmdResult.size(); i++) {
						error = cmdResult.get(i).toLowerCase(Locale.ENGLISH);
						if (error.contains("error")) {
						    	errorBuffer.append(cmds.get(i));
							break;
						}
					}
					errorMsgKey = "lego.err.630006:" + errorBuffer.toString();
				}
			}
		} catch (LegoCheckedException legoException) {
            logger.error("legoException: " + legoException.getMessage());
			result.put(form.getDeviceId(),"PART_SUCCESS");
			errorMsgKey = "lego.err." + legoException.getErrorCode();
		} catch (Exception e) {
			logger.error("unexpected exception: " + e.getMessage());
			result.put(form.getDeviceId(),"PART_SUCCESS");
			errorMsgKey = "lego.err.630005";
		}
		finally {
			// errorDetail always receives an entry for the device, so updateDeployStatus never
			// reads a missing key after this method.
			errorDetail.put(deviceId, errorMsgKey);
		}
		logger.info("leave deployOneDevice ");		
	}
	
	/**
	 * Checks that a device whose configuration already counts as deployed still accepts commands.
	 * It sends only the "system" command translated with the "dns_agent" template and records
	 * SUCCESS or PART_SUCCESS in the same maps as deployOneDevice.
	 */
	@Override
	public void deployHelloCmd(FWDefenceAbnormalForm form,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		
	      String errorMsgKey = "--";
          Long deviceId = form.getDeviceId();
		try 
		{
			List<String> cmds =null;
			List<CmdParam> cmdParams = new ArrayList<CmdParam>();
			CmdParam cmdParam = new CmdParam();
	        cmdParam.setCmdID("system");
	        cmdParams.add(cmdParam);
	        CommandAPI tool = new CommandAPI();
			String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(form.getDeviceId());		
			cmds = tool.doTranslate(cmdFileDir,
					"dns_agent", cmdParams);			
			logger.info("deploy hello cmd Begin");
			List<String> cmdResult = CmdUtil.execCmds(form.getDeviceId().longValue(), cmds);
			// A null command result throws here and ends up in the generic exception branch with
			// key 630005.
			logger.info("cmdResult result :" + getcleanedMessage(cmdResult.toString()));

			Boolean isDeployOK = CommonUtil.checkCmdResult(cmdResult);
			if(isDeployOK){
				result.put(form.getDeviceId(),"SUCCESS");
			}
			else{
				result.put(form.getDeviceId(),"PART_SUCCESS");
				errorMsgKey = "lego.err.630006";
			}
			
		} catch (LegoCheckedException legoException) {
            logger.error(legoException.getMessage());
			result.put(form.getDeviceId(),"PART_SUCCESS");
			errorMsgKey = "lego.err." + legoException.getErrorCode();
		} catch (Exception e) {
			logger.error(e.getMessage());
			result.put(form.getDeviceId(),"PART_SUCCESS");
			errorMsgKey = "lego.err.630005";
		}
		finally {
			errorDetail.put(deviceId, errorMsgKey);
		}
		logger.info("leave deployHelloCmd ");		
	}
	
	/**
	 * Replaces carriage returns and line feeds with underscores so a logged value stays on one
	 * line; "a\r\nb" becomes "a__b", and null gives an empty string.
	 */
	public String getcleanedMessage(String message)
	{
		if( message == null)
			return "";
		else 
		{
			message = message.replace('\n','_').replace('\r','_');
			return message;
		}			
	}

	/**
	 * Copies this device's state and error key from the maps into the form and updates it. On
	 * SUCCESS the deployed CRC becomes the current CRC, which is what later lets save() recognise
	 * unchanged settings as SUCCESS.
	 */
	@Override
	public void updateDeployStatus(FWDefenceAbnormalForm form,
			Map<Long, String> result, Map<Long, String> errorDetail) {
		logger.info("enter updateDeployStatus ");
		logger.info("FWDefenceAbnormalForm: " + form);
		logger.info("result: " + getcleanedMessage(result.toString()));
		logger.info("errorDetail: " + getcleanedMessage(errorDetail.toString()));
		Long deviceId = form.getDeviceId();
		String deployState = result.get(deviceId);	
		form.setDeployState(deployState);
		form.setErrorMsgKey(errorDetail.get(deviceId));
		if ("SUCCESS".equals(deployState)) {
			form.setDeployedCrc(form.getCurrentCrc());
		}
		this.update(form);	
		
		logger.info("leave updateDeployStatus ");
	}
	
	/**
	 * Writes each form's error key and, on SUCCESS, copies currentCrc into deployedCrc;
	 * deployState is not changed here. Every form in the list is dereferenced.
	 */
	private void updateSaveStatus(List<FWDefenceAbnormalForm> list,
			Map<Long,String> result, Map<Long,String> errorDetail)
	{
		logger.info("enter updateSaveStatus ");
		logger.info("List<FWDefenceAbnormalForm>: " + getcleanedMessage(list.toString()));
		logger.info("result: " + getcleanedMessage(result.toString()));
		logger.info("errorDetail: " + getcleanedMessage(errorDetail.toString()));

		Long deviceId = null;		
		String deployState = "";
		for(FWDefenceAbnormalForm form : list)
		{
			deviceId = form.getDeviceId();
			deployState = result.get(deviceId);
			form.setErrorMsgKey(errorDetail.get(deviceId));
			if ("SUCCESS".equals(deployState)) {
				form.setDeployedCrc(form.getCurrentCrc());
			}
			this.update(form);
		}
		logger.info("leave updateSaveStatus ");
	}
	
	/*
	 * 生成undo命令：每个非空项都undo掉，large_icmp另外undo最大长度配置。
	 */
	private List<String> doTranslate4Undeploy(FWDefenceAbnormalForm form){
		// Builds an undo list that starts with "system" and undoes every non-empty params entry
		// whether or not it is enabled. It also undoes the large_icmp maximum length, then
		// blackhole mode and the three IP reputation commands whenever the device supports them.
		logger.info("enter doTranslate4Undeploy ");
		List<String> cmds = null;
		String [] ipList = form.getParams().toLowerCase(Locale.ENGLISH).split(",");
		List<CmdParam> cmdParams = new ArrayList<CmdParam>();
		CmdParam systemCmd = new CmdParam();
	    systemCmd.setCmdID("system");
	    cmdParams.add(systemCmd);
		for(int i = 0 ; i < ipList.length; i++){
			String defend = ipList[i];
			// Empty entries, such as one left by a trailing comma, are skipped so no nameless
			// command is produced.
			if(ipList[i].length() != 0){
				CmdParam cmd = new CmdParam();
				cmd.setCmdID(defend.split(":")[0]);
				cmd.getParams().put("undo", "undo");
				cmdParams.add(cmd);
			}
			if("large_icmp".equals(defend.split(":")[0])){	
				CmdParam largeIcmp = new CmdParam();
				largeIcmp.setCmdID("large_icmp_maxrate");
				largeIcmp.getParams().put("undo", "undo");
				cmdParams.add(largeIcmp);
			}
		}
		if (isSupportBlackhole(form.getDeviceId()))
		{	
			CmdParam blackholeMode = new CmdParam();
			blackholeMode.setCmdID("blackhole_mode");
			blackholeMode.getParams().put("undo", "undo");
			cmdParams.add(blackholeMode);
		}
        /********************************
         * IP信誉度
         ********************************/
		if (isNewSupportedIPReputation(form.getDeviceId()))
        {

            CmdParam ipRepuationUndo1 = new CmdParam();
            ipRepuationUndo1.setCmdID("ip_reputation_enbale");
            ipRepuationUndo1.getParams().put("undo", "undo");
            cmdParams.add(ipRepuationUndo1);

            CmdParam ipRepuationUndo2 = new CmdParam();
            ipRepuationUndo2.setCmdID("spiteful-level-threshold");
            ipRepuationUndo2.getParams().put("undo", "undo");
            cmdParams.add(ipRepuationUndo2);

            CmdParam ipRepuationUndo3 = new CmdParam();
            ipRepuationUndo3.setCmdID("statistic_feedback_enable");
            ipRepuationUndo3.getParams().put("undo", "undo");
            cmdParams.add(ipRepuationUndo3);
        }
		
		CommandAPI tool = new CommandAPI();
		String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(form.getDeviceId());		
		cmds = tool.doTranslate(cmdFileDir,
				"dfn_abnormal", cmdParams);
		logger.info("leave doTranslate4Undeploy ");
		return cmds;		
	}
	
	/**
	 * Returns whatever device ids the DAO selects as needing deployment.
	 */
	@Override
	public List<Long> queryAllNeedDeployDeviceId(){

		return this.dao.queryAllNeedDeployDeviceId();
	}

	/**
	 * Turns on location statistics for each listed device the DAO reports as needing a start, one
	 * device at a time under its lock. It returns the per-device error keys. Any exception stops
	 * the loop, so later devices are not processed.
	 */
	@Override
	public Map<Long, String> startLocationCmd(List<Long> deviceIdList,User currentUser) {
	    synchronized(this)
	    {
			logger.info("enter startLocationCmd ");
			logger.info("to start location statistic deploy device list:" + deviceIdList);
	    	Map<Long,String> errorDetail = new HashMap<Long, String>();	    	
	    	List<FWDefenceAbnormalForm> formList = initNeedStartData(deviceIdList);
	    	String startErrorMsgKey = "--";
			long deviceId = 0;
			Boolean isLockOK = null;
			for(FWDefenceAbnormalForm form : formList)
			{				
				deviceId = form.getDeviceId();
				isLockOK= CommonUtil.lock(deviceId);
				try
				{
					if(isLockOK)
					{
						List<String> cmds = new ArrayList<String>();
						cmds.add("system");
		    			cmds.add("anti-ddos source-ip geo-location statistic");
		    			List<String> cmdResult=CmdUtil.execCmds(deviceId, cmds);		    			
		    			// A busy echo is thrown as a checked exception, which the catch below
		    			// turns into key 630005 and rethrows wrapped with the device id.
		    			if(AticUtil.judgmentEcho(cmdResult.toString()))
		    			{
		    				logger.error("lego.err . The system is busy");
		    				throw new LegoCheckedException(571217L);
		    			}
		    			// An unrecognised-command reply only sets key 731045; the record and the
		    			// switch stay unchanged and no operation log is written.
		    			if("nosupport".equals(isSupportCmdResult(cmdResult))){
		    				startErrorMsgKey = "lego.err.731045";
		    			}else {
		    				startErrorMsgKey = "--";
		    				form.setLocationSwitch(1);
		    				this.update(form);
		    				this.locationSwitchOperationLog(true, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), form);
		    			}	    				
					}	
					else
					{
					    logger.error("failed to lock device :" + deviceId);
						startErrorMsgKey = "lego.err.630007";
						// The switch is set in memory, not persisted, so that the failure log
						// entry is labelled as a start operation.
						form.setLocationSwitch(1);
						this.locationSwitchOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), form);
	                }
		    		} catch (Exception e) {
	    			logger.error(e.getMessage());
	    			form.setLocationSwitch(1);
	    			startErrorMsgKey = "lego.err.630005"; 	
	    			this.locationSwitchOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), form);
	    			throw new LegoCheckedException(deviceId  ,e);
	    		} finally {		    					    				
	    		    // The error key is recorded and the lock released even when the catch
	    		    // rethrows.
	    		    errorDetail.put(deviceId, startErrorMsgKey);
	        		if(isLockOK)
	        		{
	        			Locker.getInstance().unlock(deviceId, 1);  
	        		}
	    		}
			}

			logger.info("leave startLocationCmd ");	
			return errorDetail;
	    } 
	}
	
	/**
	 * Chooses operation and detail text from locationSwitch: 1 gives the start texts and 0 the
	 * stop texts. Any other value leaves both unset. Like saveOperationLog, it writes only when
	 * the log service is found and needs a non-null user.
	 */
	private void locationSwitchOperationLog(boolean sucess, User currentUser, String deviceName, FWDefenceAbnormalForm form){	        
        ISysOptLog sysOptLogMgr = null;
        ServiceContext context = ServiceContext.getInstance();
        if(context != null) {
            sysOptLogMgr = (ISysOptLog) context.getService("sysLogService", SysOptLogImpl.class);
        }
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.neGlobalApp");
        if(form.getLocationSwitch() == 1){
        	sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic");
        }else if( form.getLocationSwitch() == 0){
        	sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic");
        }
        sysOptLogLego.setTarget(deviceName);
        sysOptLogLego.setOperator(currentUser.getUserName());
        if(sucess) {
            sysOptLogLego.setResult(1);
            if(form.getLocationSwitch() == 1){
            	sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic.success");
            } else if( form.getLocationSwitch() == 0) {
            	sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic.success");
            }
        } else {
            sysOptLogLego.setResult(0);
            if(form.getLocationSwitch() == 1){
            	sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.start.location.traffic.fail");  
            } else if( form.getLocationSwitch() == 0) {
            	sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.stop.location.traffic.fail");
            }
        }
        sysOptLogLego.setTerminalIp(currentUser.getIpAdr());
        if(null != sysOptLogMgr) {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
	
	/***
	 * 	功能：是否支持下发的命令
	 */
	private String isSupportCmdResult(List<String> cmdResult){
		// Returns "nosupport" as soon as any reply line contains the device's unrecognised-command
		// text, otherwise "support".
		for(String result :cmdResult){
			if(result.contains("Error: Unrecognized command found at")){
				return "nosupport";
			}
		}	
		return "support";
	}
	
	/**
	 * 功能：查询状态不为1，根据设备ID集合
	 * 
	 */
	private List<FWDefenceAbnormalForm> initNeedStartData(List<Long> deviceIdList){
		 // Unlike initDeployData, this drops ids for which the DAO returns no record, so the list
		 // may be shorter than the input.
		 logger.info("enter initNeedStartData");
		 List<FWDefenceAbnormalForm> list = new ArrayList<FWDefenceAbnormalForm>();
		 for(Long deviceId : deviceIdList){
			 FWDefenceAbnormalForm form =  queryNeedStartDevice(deviceId);
			 if (null != form) {
				 list.add(form);
			 }
		 }
		 logger.info("leave initNeedStartData");
		 return list;
	}
	
	/**
	 * 功能：查询状态为1，根据设备ID集合
	 * 属性字段：locationSwitch；1（开启）；0（关闭）
	 */
	private List<FWDefenceAbnormalForm> initNeedStopData(List<Long> deviceIdList){
		 // Same filtering as initNeedStartData, but selects records through queryNeedStopDevice.
		 logger.info("enter initNeedStopData");
		 List<FWDefenceAbnormalForm> list = new ArrayList<FWDefenceAbnormalForm>();
		 for(Long deviceId : deviceIdList){
			 FWDefenceAbnormalForm form =  queryNeedStopDevice(deviceId);
			 if (null != form) {
				 list.add(form);
			 }
		 }
		 logger.info("leave initNeedStopData");
		 return list;
	}
	
	/**
	 * 功能：根据设备ID查询状态不为1的数据
	 * @param deviceId
	 * @return
	 */
	public FWDefenceAbnormalForm queryNeedStartDevice(Long deviceId) {
		// Returns a form copied from the record given by the DAO's isNeedStart query, or null when
		// there is none.
		logger.info("enter queryByDeviceId");
		FWDefenceAbnormalInfo info = this.dao.isNeedStart(deviceId);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);
		logger.info("leave queryByDeviceId");
		return form;
	}
	
	/**
	 * 功能：根据设备ID查询状态为1的数据
	 * @param deviceId
	 * @return
	 */
	public FWDefenceAbnormalForm queryNeedStopDevice(Long deviceId) {
		// Returns a form copied from the record given by the DAO's isNeedStop query, or null when
		// there is none.
		logger.info("enter queryByDeviceId");
		FWDefenceAbnormalInfo info = this.dao.isNeedStop(deviceId);
		if (null == info) {
			return null;
		}
		FWDefenceAbnormalForm form = new FWDefenceAbnormalForm();
		AticUtil.copyProperties(info, form);
		logger.info("leave queryByDeviceId");
		return form;
	}

	/**
	 * Mirror of startLocationCmd: it sends the undo form of the statistic command and sets
	 * locationSwitch to 0. Error keys, locking and the rethrow on any exception behave the same
	 * way.
	 */
	@Override
	public Map<Long, String> stopLocationCmd(List<Long> deviceIdList,User currentUser) {
	    synchronized(this)
	    {
			logger.info("to stop location traffic staticistic device list:" + deviceIdList);
	    	Map<Long,String> errorDetail = new HashMap<Long, String>();	    	
	    	List<FWDefenceAbnormalForm> formList = initNeedStopData(deviceIdList);
	    	String startErrorMsgKey = "--";
			long deviceId = 0;
			Boolean isLockOK = null;
			for(FWDefenceAbnormalForm form : formList)
			{				
				deviceId = form.getDeviceId();
				isLockOK= CommonUtil.lock(deviceId);
				try
				{
					if(isLockOK)
					{
						List<String> cmds = new ArrayList<String>();
						cmds.add("system");
		    			cmds.add("undo anti-ddos source-ip geo-location statistic");
		    			List<String> cmdResult=CmdUtil.execCmds(deviceId, cmds);	
		    			if(AticUtil.judgmentEcho(cmdResult.toString()))
		    			{
		    				logger.error("lego.err . The system is busy");
		    				throw new LegoCheckedException(571217L);	
		    			}
		    			if("nosupport".equals(isSupportCmdResult(cmdResult))){
		    				startErrorMsgKey = "lego.err.731045";
		    			}else{
		    				startErrorMsgKey = "--";
		    				// The switch is persisted only after the device accepted the command,
		    				// so a failure leaves the stored value at 1.
		    				form.setLocationSwitch(0);
		    				this.update(form);
		    				this.locationSwitchOperationLog(true, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), form);
		    			}
					}
					else
					{
					    logger.error("failed to lock device :" + deviceId);
						startErrorMsgKey = "lego.err.630007";
						form.setLocationSwitch(0);
						this.locationSwitchOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), form);
	                }
		    		} catch (Exception e) {
	    			logger.error(e.getMessage());
	    			startErrorMsgKey = "lego.err.630005";
	    			form.setLocationSwitch(0);
	    			this.locationSwitchOperationLog(false, currentUser, aticDeviceDao.getDeviceByMoid(deviceId).getName(), form);
	    			throw new LegoCheckedException(deviceId,e);    
	    		} finally {
					errorDetail.put(deviceId, startErrorMsgKey);
	        		if(isLockOK)
	        		{
	        			Locker.getInstance().unlock(deviceId, 1);  
	        		}
				}	
			}
			logger.info("leave startLocationCmd ");	
			return errorDetail;
	    } 
	}
	
	/**
	 * Delegates the error code, parameter and device id unchanged to the DAO.
	 */
	@Override
    public void updateFilterErrorMsg(String errorCode, String filterErrorParam,
            Long deviceId)
    {
	    this.dao.updateFilterErrorMsg(errorCode, filterErrorParam, deviceId);
    }

    public ICommonUtilService getCommonUtilService() {
        return commonUtilService;
    }

    public void setCommonUtilService(ICommonUtilService commonUtilService) {
        this.commonUtilService = commonUtilService;
    }
}
