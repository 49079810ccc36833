/*
 * Keeps each zone's service-learning parameters in the database and starts or stops the matching
 * learning tasks held by the injected scheduler thread. Forms and stored infos are converted both
 * ways by property copy, and every read of a zone's parameters goes through queryByZoneId, which
 * takes the first row found for that zone. Starting only hands the form to the thread. Stopping
 * first asks the thread to delete its task, and only when that returns true it builds one learning
 * record per qualifying device of the zone and sends each a stop command. Zone deletion or
 * redeployment deletes or resets the stored row and then drops the in-memory task, with each step
 * catching and logging its own failure.
 */
package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.ServiceLearningParamDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.model.ServiceLearningInfo;
import com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceInfo;
import com.hs.vsm.secservice.ddos.scheduler.ServiceLearningThread;
import com.hs.vsm.secservice.ddos.service.data.feature.ServiceLearningData;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ServiceLearningParamForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceLearningParamServiceImpl implements IServiceLearningParamService{

	/**
	 * Deploy status given to every learning record built by queryServiceLearningInfo for a stop
	 * command.
	 */
	private static final int STOP = 2;
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private ServiceLearningParamDao serviceLearningParamDao;
    /**
     * Scheduler thread holding the in-memory learning tasks; addTask, deleteTask,
     * removeTaskForZoneChange and the per-device stop all act on it.
     */
    private ServiceLearningThread serviceLearningThread;

    private ServiceLearningData serviceLearningData;

    private ZoneDeviceDao zoneDeviceDao;

    private IAticDeviceService aticDeviceService;

    private ICommonUtilService commonUtilService;
    
    private IZoneService zoneService;

	/**
	 * Returns null for a null form, and create and createOrUpdate pass that result straight to the
	 * DAO.
	 */
	private ServiceLearningParamInfo converToInfo(ServiceLearningParamForm serviceLearningParamForm) {
		if(serviceLearningParamForm == null)
			return null;
		ServiceLearningParamInfo info = new ServiceLearningParamInfo();
		VsmUtil.getInstance().copyProperties(serviceLearningParamForm, info);
		return info;
	}
    
	@Override
	public void create(ServiceLearningParamForm serviceLearningParamForm) {
		serviceLearningParamDao.create(converToInfo(serviceLearningParamForm));
	}

	@Override
	public Long createOrUpdate(ServiceLearningParamForm serviceLearningParamForm) {
		// The id is read back by looking the zone up again after the upsert, so the result is the
		// id of the first stored row for the form's zone, or null when no row is found.
		serviceLearningParamDao.createOrUpdate(converToInfo(serviceLearningParamForm));
		ServiceLearningParamForm serviceLearningParamFormBack = queryByZoneId(serviceLearningParamForm.getZoneId());
		if(serviceLearningParamFormBack!=null)
			return serviceLearningParamFormBack.getId();
		else return null;
		
	}

	@Override
	public void updateServiceParamStatus(Long zoneId) {
			Map<Integer, Object> condition = new HashMap<Integer, Object>();
			// Sets taskStatus to 0 on the zone's rows without deleting them; the zone id is bound
			// in its string form to positional parameter ?0.
			String hsql = "update ServiceLearningParamInfo set taskStatus = 0 where zoneId= ?0 ";
			condition.put(0, String.valueOf(zoneId));
			serviceLearningParamDao.executeHql(hsql, condition);

	}

	/**
	 * Unlike converToInfo this never returns null: a null info yields an empty form.
	 */
	private ServiceLearningParamForm converToForm(ServiceLearningParamInfo serviceLearningParamInfo) {
		ServiceLearningParamForm serviceLearningFom = new ServiceLearningParamForm();
		if(serviceLearningParamInfo != null){
			VsmUtil.getInstance().copyProperties(serviceLearningParamInfo, serviceLearningFom);
		}
		return serviceLearningFom;
	}
	@Override
	public ServiceLearningParamForm queryByZoneId(String zoneId) {
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		condition.put(0, zoneId);
		// Only the first row of the result is used, and no ordering is requested; a null or empty
		// result gives null.
		List<ServiceLearningParamInfo> serviceLearningParamInfos = serviceLearningParamDao.queryByHql("from com.hs.vsm.secservice.ddos.model.ServiceLearningParamInfo as paramInfo where paramInfo.zoneId = ?0 ", condition);
		if(serviceLearningParamInfos!=null && !serviceLearningParamInfos.isEmpty())
			return converToForm(serviceLearningParamInfos.get(0));
		else
			return null;
	}

	@Override
	public void deployStartupCommand(ServiceLearningParamForm serviceLearningParamForm) {
		// Only queues the form on the scheduler thread; nothing is written to the database here.
		serviceLearningThread.addTask(serviceLearningParamForm);
	}

	@Override
	public void deplyStopCommand(Long zoneId) {
        // Stop commands go out only when deleteTask returns true, so if it returns false no device
        // is contacted.
        boolean flag=serviceLearningThread.deleteTask(String.valueOf(zoneId));      
        if(flag){
            // 圈内所有设备都要下发关闭命令
            List<ServiceLearningInfo> zoneDeviceInfoList = queryServiceLearningInfo(zoneId);
            if(null != zoneDeviceInfoList)
            {
            	for(ServiceLearningInfo sLearningInfo: zoneDeviceInfoList)
            	{
            		this.serviceLearningData.excuteStopCommandSingle(sLearningInfo);
            	}
                
            }else{
                // The list is null only when the zone has no device rows at all; an empty list
                // skips the loop without this log.
                this.logger.info("deplyStopCommand(), zoneDeviceInfoList is null, zoneId = " + zoneId);
            }
        }

	}

	/**
	 * Builds one record per zone device whose type is 1 and whose IP passes the learning-support
	 * check, combining device data, the zone's name and type, and the zone's stored learning
	 * parameters. Returns null when the zone has no device rows, and an empty list when devices
	 * exist but none qualify.
	 */
	private List<ServiceLearningInfo> queryServiceLearningInfo(Long zoneId)  {
        ServiceLearningParamForm form = queryByZoneId(String.valueOf(zoneId));
        ZoneInfoForm zoneInfoForm = zoneService.getById(zoneId);

        List<ZoneDeviceInfo> zoneDeviceInfoList = zoneDeviceDao.getByZoneId(zoneId);
        if(zoneDeviceInfoList.isEmpty())
            return null;
        
        // 可以进行学习命令下发的设备
        List<ServiceLearningInfo> servicesinfos = new ArrayList<ServiceLearningInfo>();
        
        for(ZoneDeviceInfo info:zoneDeviceInfoList){
            long deviceId = info.getDeviceId();
          AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
          // Devices of any other type are skipped without a log entry.
          if(device.getDeviceType() == 1 ){

              String deviceIp = device.getIpAddress();
              ServiceLearningInfo serviceLearningInfo = new ServiceLearningInfo();
              serviceLearningInfo.setDeployStatus(STOP);
              serviceLearningInfo.setDeviceId(deviceId);
              
              serviceLearningInfo.setZoneType(zoneInfoForm.getZoneType());
              serviceLearningInfo.setRate(form.getAlertRate());
              serviceLearningInfo.setStartTime(form.getStartupTime());
              serviceLearningInfo.setStopTime(form.getStopTime());
              serviceLearningInfo.setZoneId(zoneId);
              serviceLearningInfo.setZoneName(zoneInfoForm.getZoneName());
              serviceLearningInfo.setZoneAccount(zoneInfoForm.getZoneName());
              serviceLearningInfo.setTaskStatus(form.getTaskStatus());
              serviceLearningInfo.setTopObj(form.getTopObj());
              serviceLearningInfo.setDeviceIp(deviceIp);
              serviceLearningInfo.setDeviceName(device.getName());
              serviceLearningInfo.setConfirmType(form.getConfirmType());
              // The support check runs per device IP after the record is filled; devices that fail
              // it are dropped silently.
              if(isSupportLearnCommand(serviceLearningInfo))
              {
                servicesinfos.add(serviceLearningInfo);
                // The record's text is passed through getcleanedMessage so the log entry stays on
                // one line.
                this.logger.info("add device learnning task" + getcleanedMessage(serviceLearningInfo.toString()));
              }

          }
      }
      return  servicesinfos;
  
	}
	
	private boolean isSupportLearnCommand(ServiceLearningInfo info)
	{
		return commonUtilService.isSupportSrvLearning(info.getDeviceIp());
	}
	/**
	 * Replaces each line feed and carriage return with '_', so "a\nb" becomes "a_b"; a null
	 * message becomes an empty string.
	 */
	private String getcleanedMessage(String message) {
		if (message == null) {
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
	}
	
	
	@Override
    public void deleteServiceLearningTask(Long zoneId){
	    // Does nothing when the zone has no stored parameters. The row delete and the task removal
	    // sit in separate try blocks, so a failed delete is only logged and the task is still
	    // removed from the thread.
	    ServiceLearningParamForm serviceLearningParamForm = queryByZoneId(String.valueOf(zoneId));
	    if(null != serviceLearningParamForm)
	    {
	        try
            {
	            serviceLearningParamDao.delete(serviceLearningParamForm.getId());
	            logger.info("delete servicelearn task success when delete zone !!![zoneid:"+zoneId+"]");
            }
            catch (Exception e)
            {
                logger.error("delete servicelearn task failure when delete zone !!!" + e.getMessage());
            }
	        try
	        {
	            this.serviceLearningThread.removeTaskForZoneChange(serviceLearningParamForm);
	        }
	        catch(Exception e)
	        {
	            logger.error("remove  servicelearn task from memory failure when delete zone !!!" + e.getMessage());
	        }
	       }
    }

	@Override
   public void stopServiceLearningTask(Long zoneId)
    {
        // Unlike deleteServiceLearningTask the row is kept and only its taskStatus is reset to 0;
        // the form handed to the thread is the one read before that reset.
        ServiceLearningParamForm serviceLearningParamForm = queryByZoneId(String.valueOf(zoneId));
        if (null != serviceLearningParamForm)
        {
            try
            {
                updateServiceParamStatus(zoneId);
                logger.info("delete servicelearn task success when delpoy zone !!![zoneid:" + zoneId + "]");
            }
            catch (Exception e)
            {
                logger.error("delete servicelearn task failure when delete zone !!!" + e.getMessage());
            }
            try
            {
                this.serviceLearningThread.removeTaskForZoneChange(serviceLearningParamForm);
            }
            catch (Exception e)
            {
                logger.error("remove  servicelearn task from memory failure when delete zone !!!" + e.getMessage());
            }

        }
    }

    @Override
   public void stopServiceLearnintTaskByDevice(Long zoneId, Set<Long> devices)
    {
        // Passes the zone and device ids straight to the scheduler thread; no database row is
        // changed here.
        serviceLearningThread.stopServiceLearnintTaskByDevice(zoneId, devices);
    }

    @Override
   public List<ServiceLearningParamForm> getSrvLearningTaskByDev(long devId)
    {
        // A null DAO result yields an empty list, so callers never get null.
        List<ServiceLearningParamInfo> infos = serviceLearningParamDao.getSrvLearningTaskByDev(devId);
        List<ServiceLearningParamForm> forms = new ArrayList<ServiceLearningParamForm>();
        if(null == infos)
        {
            return forms;
        }
        for(ServiceLearningParamInfo info : infos)
        {
            ServiceLearningParamForm form = new ServiceLearningParamForm();
            VsmUtil.getInstance().copyProperties(info, form);
            forms.add(form);
        }
        return forms;
    }
	
	public ServiceLearningParamDao getServiceLearningParamDao() {
		return serviceLearningParamDao;
	}

	public void setServiceLearningParamDao(
			ServiceLearningParamDao serviceLearningParamDao) {
		this.serviceLearningParamDao = serviceLearningParamDao;
	}

	public ServiceLearningThread getServiceLearningThread() {
		return serviceLearningThread;
	}

	public void setServiceLearningThread(ServiceLearningThread serviceLearningThread) {
		this.serviceLearningThread = serviceLearningThread;
	}

	public ServiceLearningData getServiceLearningData() {
		return serviceLearningData;
	}

	public void setServiceLearningData(ServiceLearningData serviceLearningData) {
		this.serviceLearningData = serviceLearningData;
	}

	public ZoneDeviceDao getZoneDeviceDao() {
		return zoneDeviceDao;
	}

	public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
		this.zoneDeviceDao = zoneDeviceDao;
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

	public IZoneService getZoneService() {
		return zoneService;
	}

	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}

}
