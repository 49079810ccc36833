/*
 * Runs scheduled service learning for DDoS zones on a background thread. Tasks live in an
 * in-memory map from zone id to per-device learning entries. loadTaskData or addTask fill it from
 * stored parameters and zone device records, and run wakes every ten seconds to let startTask walk
 * it. A device gets a start command when its window opens; once one times out, the whole zone is
 * stopped and its stored task marked inactive, and auto-confirm tasks turn the learned results
 * into zone services, with one operation log per result. The map also serves as the lock, so each
 * method that reads or changes it does so while holding it.
 */
package com.hs.vsm.secservice.ddos.scheduler;

import com.hs.atic.sdk.bis.form.ServiceLearningForm;
import com.hs.atic.sdk.bis.service.IServiceLearningService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.dao.ServiceLearningParamDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.model.ServiceLearningInfo;
import com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceLearningData;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ServiceLearningParamForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * run loops with no exit condition, so once started this thread keeps polling until the process
 * ends or an Error escapes.
 */
public class ServiceLearningThread extends Thread
{
    public static final int MAX_IP = 10;

    public static final int MAX_PORT = 8;
	
	private static final int STARTUP = 1;
	private static final int STOP = 2;
	
	/**
	 * Values of topObj that getQueryMap turns into result page sizes; any other value asks for all
	 * results with autoEffect set.
	 */
	private static final int AUTO_CONGFIRM_NUM_FIVE_KEY = 0;
	private static final int AUTO_CONGFIRM_NUM_TEN_KEY = 1;
	private static final int AUTO_CONGFIRM_NUM_THIR_KEY = 2;
	
	private static final int AUTO_CONGFIRM_NUM_ALL_NUM = -1;
	/**
	 * Page sizes matched to the keys above: key 0 asks for 5 results, key 1 for 10 and key 2 for
	 * 30.
	 */
	private static final int AUTO_CONGFIRM_NUM_FIVE_NUM = 5;
	private static final int AUTO_CONGFIRM_NUM_TEN_NUM = 10;
	private static final int AUTO_CONGFIRM_NUM_THIR_NUM = 30;
	
	/**
	 * A task whose confirmType equals this value has its learned results turned into zone services
	 * by autoTopN when it times out.
	 */
	private static final String AUTO_CONGFIRM_TYPE = "1";
	
	/**
	 * Sent as the state filter in every learning result query.
	 */
	private static final String SERVICE_LEARNNING_ALL = "-1"; 
	  
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	/**
	 * Keyed by the zone id as a decimal string. The list objects are shared with a running pass,
	 * so removing devices from a list changes what the current pass sees.
	 */
	private Map<String, List<ServiceLearningInfo>> zoneDeviceInfoMap;

	/**
	 * addTask reads the zone description, type and name from here; while it is null, addTask does
	 * nothing.
	 */
	private IZoneService userService;

	private ServiceLearningData serviceLearningData;

	private ServiceLearningParamDao serviceLearningParamDao;

	private ZoneDeviceDao zoneDeviceDao;

	/** 设备服务类 */
	private IAticDeviceService aticDeviceService;

	private ISysOptLog sysOptLog;

	private ICommonUtilService commonUtilService;

	private IServiceLearningService serviceLearningService;

	private IZoneServiceService zoneServiceService;

	/** 设备能力服务类 */
	private IDdosDevCapabilityService ddosDevCapabilityService;
	
	public ServiceLearningThread()
	{
		zoneDeviceInfoMap = new HashMap<String, List<ServiceLearningInfo>>();
	}

	/**
	 * The sleep comes before each pass, so the first pass runs ten seconds after start. An
	 * interrupt during the sleep is only logged and the pass still runs; an Exception from a pass
	 * is logged and the loop carries on.
	 */
	public void run()
	{			
		while (true)
		{
			try
			{
				try
				{
					Thread.sleep(10000);
				}
				catch (final InterruptedException e)
				{
				    logger.error("ServiceLearningThread InterruptedException " + e.getMessage());
				}
				
				startTask();
			}
			catch (final Exception e)
			{
				logger.error("ServiceLearningThread error. " + e.getMessage());
			}
		}
	}

	public void startTask()
	{
		// The lock is held for the whole pass, device commands included, so addTask, deleteTask
		// and the stop methods wait until it ends. removeTaskForm takes the same lock again during
		// the pass, which Java monitors allow because they are reentrant.
		synchronized (zoneDeviceInfoMap)
		{
			if(zoneDeviceInfoMap.isEmpty()){
				return;
			}
			// Iterates over a copy because removeTaskForm removes zone entries from the live map
			// during the pass; the copy is shallow, so the lists inside are the same objects.
			Map<String, List<ServiceLearningInfo>> zoDeviceInfos = new HashMap<String, List<ServiceLearningInfo>>(zoneDeviceInfoMap);
			for (Map.Entry<String, List<ServiceLearningInfo>> entry : zoDeviceInfos
					.entrySet())
			{
				List<ServiceLearningInfo> serviceLearningInfos = entry.getValue();
				if (null != serviceLearningInfos && !serviceLearningInfos.isEmpty())
				{
					excuteTask(serviceLearningInfos);
				}
				else
				{
					// A zone with no eligible devices is marked inactive in storage but keeps its
					// map entry, so this update runs again on each pass while the entry stays.
					updateServiceLearningTask(entry.getKey(), false);
				}
			}
		}
	}

	public void loadTaskData()
	{
		// Reads every stored parameter row; a null or empty result leaves the map unchanged.
		String hsql = " from ServiceLearningParamInfo";
		List<ServiceLearningParamInfo> list = serviceLearningParamDao.queryByHql(hsql,
				new HashMap<Integer, Object>());
		if (list != null && !list.isEmpty())
		{
			logger.info("initTaskData:count:" + list.size());
			ServiceLearningParamForm taskForm;
			for (ServiceLearningParamInfo info : list)
			{
				taskForm = new ServiceLearningParamForm();
				VsmUtil.getInstance().copyProperties(info, taskForm);
				// Each row goes through addTask, so a row whose zone can't be found or whose id
				// doesn't parse is skipped with a log line.
				addTask(taskForm);
			}
		}
	}
	
	/**
	 * Takes the given devices out of a zone's task without sending them stop commands. When the
	 * last device goes, the zone entry is dropped and its stored status set to false; a null
	 * device set or an unknown zone changes nothing.
	 */
	public void stopServiceLearnintTaskByDevice(Long zoneId, Set<Long> deviceIds){
		if(null == deviceIds){
			return;
		}
		
		synchronized (zoneDeviceInfoMap)
		{
			List<ServiceLearningInfo> serviceLearningInfos = zoneDeviceInfoMap.get(String.valueOf(zoneId));
			
			if(null == serviceLearningInfos){
				return;
			}
			// Removal through the iterator changes the shared list in place rather than replacing
			// it.
			Iterator<ServiceLearningInfo> it = serviceLearningInfos.iterator();
			while (it.hasNext()){
				ServiceLearningInfo info = it.next();
				if(deviceIds.contains(info.getDeviceId())){
					serviceLearningService.removeServiceLearningTask(String.valueOf(info.getZoneId()),info.getDeviceIp());
					it.remove();
					logger.info("[stopServiceLearnintTaskByDevice]remove learnning task,zoneid:"+info.getZoneId()+";deviceID:"+info.getDeviceId());
				}
			}
			if(serviceLearningInfos.isEmpty()){
				zoneDeviceInfoMap.remove(String.valueOf(zoneId));
				updateServiceLearningTask(String.valueOf(zoneId),false);
			}
		}
	}

	/**
	 * Rebuilds one zone's entry from its zone device records. The old entry is removed first, so a
	 * zone with no device records ends up with no entry, while a zone whose devices are all
	 * filtered out gets an empty list.
	 */
	private void initDevTask(ServiceLearningParamForm taskForm, String zoneName, int zoneType, String zoneAccount)
	{
		String zoneId = taskForm.getZoneId();

		logger.info("add learnning task:" + taskForm);
		synchronized (zoneDeviceInfoMap)
		{
			if (zoneDeviceInfoMap.containsKey(zoneId))
			{
				zoneDeviceInfoMap.remove(zoneId);
			}

			// A non-numeric zone id makes Long.valueOf throw NumberFormatException, which addTask
			// catches as a RuntimeException.
			List<ZoneDeviceInfo> infos = zoneDeviceDao.getByZoneId(Long
					.valueOf(zoneId));
			if (infos.isEmpty())
			{
				return;
			}

			List<ServiceLearningInfo> servicesinfos = new ArrayList<ServiceLearningInfo>();
			for (ZoneDeviceInfo info : infos)
			{
				long deviceId = info.getDeviceId();
				AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
				// Only devices of type 1 are considered, and of those only the ones whose IP
				// supports service learning are kept.
				if(device.getDeviceType() == 1){
					String deviceIp = device.getIpAddress();
					ServiceLearningInfo serviceLearningInfo = new ServiceLearningInfo();
					// Entries start at deploy status 2; excuteTask changes it to 1 after a
					// successful start or when the device needs no start command.
					serviceLearningInfo.setDeployStatus(2);
					serviceLearningInfo.setDeviceId(deviceId);
					serviceLearningInfo.setZoneType(zoneType);
					serviceLearningInfo.setRate(taskForm.getAlertRate());
					serviceLearningInfo.setStartTime(taskForm.getStartupTime());
					serviceLearningInfo.setStopTime(taskForm.getStopTime());
					serviceLearningInfo.setZoneId(Long.parseLong(zoneId));
					serviceLearningInfo.setZoneName(zoneName);
					serviceLearningInfo.setTaskStatus(taskForm.getTaskStatus());
					serviceLearningInfo.setTopObj(taskForm.getTopObj());
					serviceLearningInfo.setDeviceIp(deviceIp);
					serviceLearningInfo.setDeviceName(device.getName());
					serviceLearningInfo.setZoneAccount(zoneAccount);
					serviceLearningInfo.setConfirmType(taskForm.getConfirmType());
					
					if(isSupportLearnCommand(serviceLearningInfo)){
						servicesinfos.add(serviceLearningInfo);
						logger.info("add device learnning task"
								+ getcleanedMessage(serviceLearningInfo.toString()));
					}
					
				}
			}
			zoneDeviceInfoMap.put(zoneId, servicesinfos);
		}
	}

	/**
	 * A null message logs as an empty string rather than the text null.
	 */
	private String getcleanedMessage(String message)
	{
		if (message == null)
		{
			return "";
		}
		//Replace line break and carriage return with underscores to prevent log output injection
		message = message.replace('\n','_').replace('\r','_');
		return message;
	}

	/**
	 * Ends a zone's task: unregisters each device from the learning service, stops the devices
	 * still flagged as started and drops the zone entry. The stop step empties the list object
	 * itself, which ends excuteTask's walk over the same list.
	 */
	private void removeTaskForm(ServiceLearningInfo taskInfo)
	{
		String zoneId = String.valueOf(taskInfo.getZoneId());

		logger.info("remove learnning task" + taskInfo);
		synchronized (zoneDeviceInfoMap)
		{
			if (zoneDeviceInfoMap.containsKey(zoneId))
			{
				List<ServiceLearningInfo> infos = zoneDeviceInfoMap.get(zoneId);
				if (!infos.isEmpty())
				{
					for (ServiceLearningInfo info : infos){
						serviceLearningService.removeServiceLearningTask(String.valueOf(info.getZoneId()),info.getDeviceIp());
					}
					excuteStopCommandSingle(infos);
				}
				zoneDeviceInfoMap.remove(zoneId);//remove learning also remove zone
			}
		}
	}
	
	/**
	 * Unregisters the devices and drops the zone entry like removeTaskForm, but sends no stop
	 * commands and leaves the removed list's contents as they were.
	 */
	public void removeTaskForZoneChange(ServiceLearningParamForm taskForm)
	{
		String zoneId = taskForm.getZoneId();
		logger.info("[removeTaskForZoneChange]remove learnning task,zoneid:"+taskForm.getZoneId());
		synchronized (zoneDeviceInfoMap)
		{
			if (zoneDeviceInfoMap.containsKey(zoneId))
			{
				List<ServiceLearningInfo> infos = zoneDeviceInfoMap.get(zoneId);
				if (!infos.isEmpty())
				{
					for (ServiceLearningInfo info : infos)
					{
						serviceLearningService.removeServiceLearningTask(String.valueOf(info.getZoneId()),info.getDeviceIp());
					}
				}
				zoneDeviceInfoMap.remove(zoneId);//remove learning also remove zone
			}
		}
	}

	/**
	 * Empties the given list. A device gets a stop command only if it reports itself started; a
	 * failed command is logged and the device is removed anyway.
	 */
	private void excuteStopCommandSingle(List<ServiceLearningInfo> infos)
	{
		Iterator<ServiceLearningInfo> infoItor = infos.iterator();
		while (infoItor.hasNext())
		{
			ServiceLearningInfo info = infoItor.next();
			logger.info("remove device learnning task"
					+ getcleanedMessage(info.toString()));
			if (info.isStartUp())
			{
				try{
					serviceLearningData.excuteStopCommandSingle(info);
				}catch (Exception e){
					logger.error("stop servicelearning command deploy failure");
				}
			}
			infoItor.remove();
		}
	}
	
	/**
	 * A null zone service, or a zone the lookup doesn't return, leaves the map untouched. A
	 * RuntimeException from the lookup or the build is logged with the zone id.
	 */
	public void addTask(ServiceLearningParamForm taskForm) {
		String zoneId = taskForm.getZoneId();
		String zoneName = "";
		String zoneAccount = "";
		try {
			if (this.userService == null)
				return;
			ZoneInfoForm zoneInfoForm = userService.getById(Long
					.valueOf(zoneId));
			if (null != zoneInfoForm) {
				// The zone description becomes the entries' zone name, and the zone's own name
				// becomes their account.
				zoneName = zoneInfoForm.getZoneDesc();
				int zoneType = zoneInfoForm.getZoneType();
				zoneAccount = zoneInfoForm.getZoneName();
				initDevTask(taskForm, zoneName, zoneType, zoneAccount);
			}
		} catch (RuntimeException e) {
			logger.error("task by zoneId " + taskForm.getZoneId()
					+ "  is not available !!");
		}
	}

	/**
	 * Drops a zone entry without stop commands or storage updates; returns false when the zone had
	 * no entry.
	 */
	public boolean deleteTask(String zoneId)
	{
		synchronized (zoneDeviceInfoMap)
		{
			if (zoneDeviceInfoMap.containsKey(zoneId))
			{
				zoneDeviceInfoMap.remove(zoneId);
				return true;
			}
			return false;
		}
	}

	/**
	 * Handles one zone's devices in a pass. A timed-out device ends the whole zone through
	 * removeTaskForm, so at most one device per zone per pass takes the time-out branch, and for
	 * an auto-confirm task only that device's results are confirmed.
	 */
	private void excuteTask(List<ServiceLearningInfo> sList)
	{
		List<ServiceLearningInfo> tempList = new ArrayList<ServiceLearningInfo>();

		if (!sList.isEmpty())
		{
			// The walk runs from the last index down to the first. removeTaskForm can clear the
			// whole list through the same reference, so the walk also ends once the list is
			// empty. A maintainer changing this order must keep in mind that the list may be empty
			// by then.
			for (int i = sList.size() - 1; i >= 0 && i < sList.size(); i--)
			{
				ServiceLearningInfo info = sList.get(i);
				
				if (info.isTimeOut())
				{
					logger.info("serviceStudy isTimeToSet start"
							+ getcleanedMessage(info.toString()));
					updateServiceLearningTask(String.valueOf(info.getZoneId()), false);
					// This call has no try around it, so an exception here skips removeTaskForm
					// and autoTopN and ends the pass in run's handler, with the zone's stored
					// status already false.
					serviceLearningData.excuteStopCommandSingle(info);
					logger.info(getcleanedMessage(info.toString())+ " stop servicelearning task");
					// removeTaskForm stops every started device in the zone and removes the zone
					// entry from zoneDeviceInfoMap. It is reached while startTask is still
					// iterating a copy of the map's entries.
					removeTaskForm(info);
					
					// autoTopN runs after the zone entry is gone and uses the fields still held on
					// this info object.
					String confireType = info.getConfirmType();
					if(AUTO_CONGFIRM_TYPE.equals(confireType)){
						logger.info("serviceStudy antoTonN start");
						try {
							autoTopN(info);
						} catch (Exception e) {
							logger.error("autoTopN is error ");
						}
						logger.info("serviceStudy antoTonN end");
					}
					
					tempList.add(info);
					logger.info("serviceStudy isTimeToSet end");
				}
				else
				{
					sList.removeAll(tempList);
					// An entry that is already started is left alone here until it times out.
					if (info.isTimeToStart() && !info.isStartUp())
					{
						// The stored task status is set true before the start command is sent,
						// whatever the command's outcome.
						updateServiceLearningTask(String.valueOf(info.getZoneId()), true);
						if(!isSupportLearnCommand(info))
						{
							info.setDeployStatus(1);//if not support learning command, set service learning command success
						}
						else
						{
							Date now = new Date();
							// The entry's start time is replaced by the moment the command is
							// sent; if the command returns false, the deploy status stays as it
							// was.
							info.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
							if(serviceLearningData.excuteStartCommandSingle(info))
							{
								info.setDeployStatus(1);
							}
							logger.info(getcleanedMessage(info.toString())+ " start servicelearning task");
						}
					}
				}
			}
		}
	}
	
	private boolean isSupportLearnCommand(ServiceLearningInfo info)
	{
		return commonUtilService.isSupportSrvLearning(info.getDeviceIp());
	}
	
	/**
	 * Sets taskStatus on every stored parameter row of the zone, with positional parameters keyed
	 * 0 and 1 in placeholder order. A RuntimeException is logged and not rethrown, so callers
	 * carry on either way.
	 */
	private void updateServiceLearningTask(String zoneId,boolean taskStatus)
	{
		try {
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			String hsql = "update ServiceLearningParamInfo set taskStatus = ? "
					+ "where zoneId= ? ";
			condition.put(0, taskStatus);
			condition.put(1, zoneId);
			serviceLearningParamDao.executeHql(hsql, condition);
		} catch (RuntimeException e) {
			logger.error("update servicelearning status failure");
		}
	}
	
	/**
	 * Builds the filter for the learning result query. For example, topObj 1 gives start "0" and
	 * pageSize "10", the first ten results; topObj 7 gives start "-1", pageSize "0" and autoEffect
	 * true. Every value is a String except autoEffect, which is a Boolean.
	 */
	private Map<String,Object> getQueryMap(ServiceLearningInfo serviceLearningInfo)
	{
		logger.info("getQueryMap start serviceLearningInfo"+getcleanedMessage(serviceLearningInfo.toString()));
		long zoneId = serviceLearningInfo.getZoneId();
		int topObj = serviceLearningInfo.getTopObj();
		logger.info("topObj is "+topObj);
		int start;
		int pageSize;
		boolean autoEffect;
		switch(topObj){
			case AUTO_CONGFIRM_NUM_FIVE_KEY:
				start = 0;
				pageSize = AUTO_CONGFIRM_NUM_FIVE_NUM;
				autoEffect = false;
				break;
			case AUTO_CONGFIRM_NUM_TEN_KEY:
				start = 0;
				pageSize = AUTO_CONGFIRM_NUM_TEN_NUM;
				autoEffect = false;
				break;
			case AUTO_CONGFIRM_NUM_THIR_KEY:
				start = 0;
				pageSize = AUTO_CONGFIRM_NUM_THIR_NUM;
				autoEffect = false;
				break;
			default:
				start = -1;
				pageSize = 0;
				autoEffect = true;//need to create
				break;
		}
		Map<String,Object> queryMap = new HashMap<String, Object>();
		queryMap.put("start", start+"");
		queryMap.put("pageSize", pageSize+"");
		queryMap.put("state", SERVICE_LEARNNING_ALL);
		queryMap.put("zoneId", zoneId+"");
		queryMap.put("deviceIP", serviceLearningInfo.getDeviceIp());
		queryMap.put("deviceId", String.valueOf(serviceLearningInfo.getDeviceId()));
		queryMap.put("alertRate2Query", String.valueOf(serviceLearningInfo.getRate()));
		queryMap.put("autoEffect", autoEffect);
		logger.info("getQueryMap end");
		return queryMap;
	}
	
	/**
	 * Returns an empty list when the page is null or reading its data fails. An exception from
	 * getServiceLearningData itself is thrown on to autoTopN, which logs it.
	 */
	private List<ServiceLearningForm> getServiceLearningResult(Map<String,Object> queryMap)
	{
		List<ServiceLearningForm> serviceLearningForms = new ArrayList<ServiceLearningForm>();
		Paging page = serviceLearningService.getServiceLearningData(queryMap);
		
		try{
			if (page != null)
			{
				List<ServiceLearningForm> data = (List<ServiceLearningForm>)page.getData();
				serviceLearningForms = data;
			}
		}catch(Exception e){
			logger.error("ServiceLearning Task GET Result error!"+e.getMessage());
		}
		return serviceLearningForms;
	}
	
	/**
	 * Returns the zone service to create for one learned result, or null. With no existing service
	 * for this zone, device, protocol and port it builds a new one. Otherwise it appends the
	 * result's IP to the first existing service holding fewer than maxIpSize IPs: a list "a;b"
	 * counts 2, so with a limit of 3 it becomes "a;b;" plus the IP.
	 */
	private ZoneServiceForm generateZoneServce(ServiceLearningForm info,Long devId,int maxIpSize)
	{
		Long zoneId = info.getZoneId();
		String protocol = info.getServiceType();
		String port = String.valueOf(info.getPort());
		String ip = info.getZoneIp();
		
		List<ZoneServiceForm> zoneServiceForms =  zoneServiceService.queryByProtocolAndPort(zoneId,devId,protocol,port);
		if(null != zoneServiceForms){
            if(zoneServiceForms.isEmpty()){
	            ZoneServiceForm form = new ZoneServiceForm();
	            form.setDeviceId(devId);
	            form.setServiceName(zoneServiceService.getZoneServiceName(info.getServiceName(), zoneId));
	            if(protocolFlag(protocol)){
	            	form.setProtocol(protocol);
	            	form.setPortList(isNull(port)?"":port);
	            }else{
	            	// Protocols outside the named set are stored as Other with a numeric protocol
	            	// number; a protocol text that isn't a number makes parseInt throw, which
	            	// autoTopN logs and treats as a null result.
	            	form.setProtocol("Other");
	            	form.setProtocolNum(Integer.parseInt(protocol));
	            }
	            form.setIpList(isNull(ip)?"":ip);
	            form.setInfoFrom(1);
	            form.setZoneId(zoneId);
	            return form;
            }else{     
            	for(ZoneServiceForm zoneServiceForm : zoneServiceForms){
            		String serviceIps = zoneServiceForm.getIpList();
            		// An empty IP list still counts as one entry here.
            		int currentIpSize = serviceIps.split(";").length;
            		if(currentIpSize < maxIpSize){
            			zoneServiceForm.setIpList(new StringBuffer(serviceIps).append(";").append(ip).toString());
            			return zoneServiceForm;
            		}           		
            	}

            }
        }
		return null;
	}
	
	/**
	 * Case-sensitive match against UDP, TCP, HTTP, HTTPS and SIP; any other text, null included,
	 * gives false.
	 */
	private boolean protocolFlag(String protocol){
		if("UDP".equals(protocol)){
			return true;
		}else if("TCP".equals(protocol)){
			return true;
		}else if("HTTP".equals(protocol)){
			return true;
		}else if("HTTPS".equals(protocol)){
			return true;
		}else if("SIP".equals(protocol)){
			return true;
		}
		return false;
	}
	
	/**
	 * Type 1 devices get the ipListLimit capability default; other types get 0, so no existing
	 * zone service can take another IP. A non-numeric default makes parseInt throw, which ends
	 * autoTopN and is logged in excuteTask.
	 */
	private int getMaxIpSize(AticDevice device){
		DeviceTypeInfo devInfo = new DeviceTypeInfo();
		if (device.getDeviceType() == 1)
		{
			devInfo.setDevType(device.getDeviceModel());
			devInfo.setDevOSVersion(device.getVersion());
			devInfo.setDevVersion("Default");
			ParaBean paraBean = this.ddosDevCapabilityService.getParaBean(devInfo, "ipListLimit");
			return Integer.parseInt(paraBean.getParaDefault());
		}
		return 0;
	}
	
	/**
	 * Queries the task's learning results, turns each into a zone service through
	 * generateZoneServce and creates it, writing one operation log per result with success or an
	 * error key. If building the query map fails, the query runs with an empty map.
	 */
	private void autoTopN(ServiceLearningInfo serviceLearningInfo) {
		Map<String,Object> queryMap = new HashMap<String, Object>();
		try {
			queryMap = getQueryMap(serviceLearningInfo);
		} catch (Exception e) {
			logger.error("queryMap is error. " + e.getMessage());
		}
		List<ServiceLearningForm> serviceLearningForms = new ArrayList<ServiceLearningForm>();
		try {
			 serviceLearningForms = getServiceLearningResult(queryMap);
		} catch (Exception e) {
			logger.info("getServiceLearningResult is error "+getcleanedMessage(e.getMessage()));
		}
		if (!serviceLearningForms.isEmpty()) {
			Long devId = serviceLearningInfo.getDeviceId();
			AticDevice device = aticDeviceService.getDeviceByMoid(devId);
			logger.info("deviceId is "+devId);
			int maxIpSize = getMaxIpSize(device);
			for (ServiceLearningForm form : serviceLearningForms) {
				ZoneServiceForm zoneServiceForm = null;
				try {
					zoneServiceForm = generateZoneServce(form,devId,maxIpSize);
				} catch (Exception e) {
					logger.info("generateZoneServce is error"+getcleanedMessage(e.getMessage()));
				}
				
				// A result with no zone service to create, from a full service or a build error,
				// is logged as a failure under a fixed error key and skipped.
				if (null == zoneServiceForm) {
					setOptLog(form, serviceLearningInfo.getZoneName(), false, "lego.err.631015", device.getName());
					continue;
				}
				try {
					zoneServiceService.create(zoneServiceForm);					
					setOptLog(form, serviceLearningInfo.getZoneName(), true, "",device.getName());
				}catch(LegoCheckedException e) {
					logger.error("autoTopN is LegoCheckedException :" + e.getMessage());
		
					// Error code 630156 is logged as 630159; any other code is used unchanged to
					// build the error key.
					long errorCode = (e.getErrorCode() == 630156L) ? 630159L : e.getErrorCode();
					
					String error = new StringBuffer("lego.err.").append(errorCode).toString();
					setOptLog(form, serviceLearningInfo.getZoneName(), false, error, device.getName());
				} catch (Exception e) {
					logger.error("autoTopN is Exception :");
					// Any other failure is logged under error key lego.err.200.
					String error = new StringBuffer("lego.err.").append("200").toString();
					setOptLog(form, serviceLearningInfo.getZoneName(), false, error, device.getName());
				}

			}
		}
	}
	
	/**
	 * True for null or the empty string; a blank string of spaces counts as set.
	 */
	private boolean isNull(String str)
	{
		if(str == null || "".equals(str))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Writes one operation log entry as the system user from the loopback address. Success records
	 * result 1 with the service name, type, port, zone IP, flow and device name as detail
	 * parameters; failure records result 0 with errorInfo as the detail. A RuntimeException while
	 * writing is logged, not thrown.
	 */
	private void setOptLog(ServiceLearningForm serviceLearningForm,
			String zoneName, Boolean sucess, String errorInfo, String deviceName) {
		try {
			SysOptLog sysOptLogLego = new SysOptLog();
			sysOptLogLego.setDate(new Date());
			sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
			sysOptLogLego.setModule("lego.dic.module.ddosApp");
			sysOptLogLego.setOperation("com.hs.vsm.secservice.ddos.policy.operation.name.auto.confirmServicelearningTask");
			sysOptLogLego.setOperator("system");
			sysOptLogLego.setTarget(zoneName);
			if(sucess){
				sysOptLogLego.setResult(1);
				sysOptLogLego.setDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.auto.confirmServicelearningTask");
				String[] para =  {serviceLearningForm.getServiceName(),
						serviceLearningForm.getServiceTypeDisplay(),
						String.valueOf(serviceLearningForm.getPort()),
						serviceLearningForm.getZoneIp(),
						String.valueOf(serviceLearningForm.getFlow()),
						deviceName
												};
				sysOptLogLego.setDetailPara(para);
			}
			else{
				sysOptLogLego.setResult(0);
				sysOptLogLego.setDetail(errorInfo);
			}
			sysOptLogLego.setTerminalIp("127.0.0.1");
			sysOptLog.writeOptLog(sysOptLogLego);
		}
		catch (RuntimeException e) {
			logger.error("generate opt log error!!!" + serviceLearningForm);
		}
	}
	
	
	/**
	 * Dependencies arrive through these setters; a service must be set before a pass, loadTaskData
	 * or addTask reaches code that uses it.
	 */
	public ISysOptLog getSysOptLog()
	{
		return sysOptLog;
	}

	public void setSysOptLog(ISysOptLog sysOptLog)
	{
		this.sysOptLog = sysOptLog;
	}

	public ICommonUtilService getCommonUtilService()
	{
		return commonUtilService;
	}

	public void setCommonUtilService(ICommonUtilService commonUtilService)
	{
		this.commonUtilService = commonUtilService;
	}

	public void setServiceLearningService(
			IServiceLearningService serviceLearningService)
	{
		this.serviceLearningService = serviceLearningService;
	}

	public IZoneServiceService getZoneServiceService()
	{
		return zoneServiceService;
	}

	public void setZoneServiceService(IZoneServiceService zoneServiceService)
	{
		this.zoneServiceService = zoneServiceService;
	}

	public ServiceLearningData getServiceLearningData()
	{
		return serviceLearningData;
	}

	public void setServiceLearningData(ServiceLearningData serviceLearningData)
	{
		this.serviceLearningData = serviceLearningData;
	}

	public ServiceLearningParamDao getServiceLearningParamDao()
	{
		return serviceLearningParamDao;
	}

	public void setServiceLearningParamDao(
			ServiceLearningParamDao serviceLearningParamDao)
	{
		this.serviceLearningParamDao = serviceLearningParamDao;
	}

	public ZoneDeviceDao getZoneDeviceDao()
	{
		return zoneDeviceDao;
	}

	public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao)
	{
		this.zoneDeviceDao = zoneDeviceDao;
	}

	public IZoneService getUserService()
	{
		return userService;
	}

	public void setUserService(IZoneService userService)
	{
		this.userService = userService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
	
	public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    /**
     * Only getMaxIpSize uses this service, during auto confirmation.
     */
    public IDdosDevCapabilityService getDdosDevCapabilityService()
    {
        return ddosDevCapabilityService;
    }

    public void setDdosDevCapabilityService(IDdosDevCapabilityService ddosDevCapabilityService)
    {
        this.ddosDevCapabilityService = ddosDevCapabilityService;
    }
}
