/*
 * Takes clean-task stop requests from a buffer and, for each one, withdraws the task's protected
 * IP ranges from the devices bound to its zone, then reports the outcome to the platform. run
 * loads settings once and loops while the external interface is enabled, handing each request to a
 * fixed pool sized from unicom.xml. On a pool thread, cleanTaskStop calls moveDeployZoneIp, which
 * queues undo work on per-device MoveZoneIpStopThread workers keyed "deviceIp:taskId" and polls a
 * shared result map until they finish. It then folds the per-device BatchOperationResult map into
 * a stop result, writes the matching task status and posts the result as JSON to the configured
 * stop URL.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.bis.unicom.service.impl.UnicomConfigServiceImpl;
import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartProtectDetailInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.TaskUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.bis.unicom.service.TaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.nfa.util.JSONUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanEqStatus;
import com.hs.vsm.secservice.sdk.unicom.restful.model.RestCleanTaskStopResultInfo;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.hs.vsm.secservice.sdk.unicom.restful.service.RestfulCleanService;
import com.hs.vsm.secservice.unicom.model.UnicomConfigInfoForm;
import com.hs.vsm.secservice.unicom.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.UnicomConfigStartup;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 清洗任务停止处理线程
 */
public class RestCleanTaskStopThread extends Thread{
	
	/**
	 * 日期格式化
	 */
	private static final String DATEFORMATE = "yyyy-MM-dd HH:mm:ss";	
	
	/**
	 * 清洗任务停止
	 */
	private static final String CLEANTASKSTOP = "cleanTaskStop";
	
	/**
	 * 是否开启对外接口
	 */
	private boolean isOpen = false;
	
	/**
	 * 并发线程数
	 */
	private int conCurNum = 3;
	
	/**
	 * 清洗任务停止地址
	 */
	private String cleanTaskStopUrl = "http://host:port/rest";
	
	/**
	 * 记录日志
	 */
	private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
	
	
	/**
	 * Sends the final stop result to the platform. It is set through its setter, like every
	 * collaborator here except unicomConfigService.
	 */
	private RestfulCleanService restfulCleanService;
	
	
	/**
	 * Only stored and returned by its accessors; nothing in this class calls it.
	 */
	private UnicomConfigStartup unicomConfigStartup;
    
    /**
     * 清洗平台protect->分析平台防护对象操作接口
     */
    private IZoneService zoneService;
    
    /**
     * 清洗平台device->分析平台device操作接口
     */
    private IAticDeviceService aticDeviceService;
    
    /**
     * 清洗任务信息实体表操作接口
     */
    private TaskUnicomService taskUnicomService;
    
    /**
     * Passed to each new MoveZoneIpStopThread, which does the device-side undo work.
     */
    private OperateTaskUnicomService  operateTaskService;
    
    /**
     *  清洗平台zoneDevice->分析平台zone、device关系表操作接口
     */
    private IZoneDeviceService zoneDeviceService;
    
    /**
     * Writes zone IP deletions and deploy statuses after all undo results are gathered.
     */
    private UpdateZoneStatusTools updateZoneStatusTools;
    
    /**
     * IP地址段操作接口
     */
    private  ZoneIpDao zoneIpDao;
    
    /**
     * 证书别名
     */
    private String alias;
    
    /**
     * 统一配置信息操作类
     */
    @Autowired
    @Qualifier("unicomConfigService")
    private UnicomConfigServiceImpl unicomConfigService;
    
    
	/**
	 * Source of stop requests; run takes one item per loop pass.
	 */
	private CleanTaskBufferService cleanTaskBufferService;
	
	/**
	 * 构造方法
	 */
	public RestCleanTaskStopThread(){
		
		// Pool threads run the sub tasks, so only this dispatcher thread carries this name.
		setName("RestCleanTaskStopThread");		
	}
	
	
	
	/**
	 * 读取配置
	 */
	private void configThread() {

		// isOpen is assigned only here, and run calls this once, so the loop in run keeps the
		// value read at start.
		UnicomConfigInfoForm unicomConfigInfoForm = AticUtil.queryUnicomConfig(unicomConfigService);
		this.isOpen = unicomConfigInfoForm.isOpen();
		this.cleanTaskStopUrl = unicomConfigInfoForm.getCleanTaskStopUri();
		this.alias = unicomConfigInfoForm.getCertAlias();
		// 从配置文件中获取并发线程数
		String unicomPath = File.separator + "vsm_conf" + File.separator + "antiddos" + File.separator + "unicom"
				+ File.separator + "unicom.xml";
		// The concurrency setting comes from an XML properties file under the install path,
		// separate from the unicom config read above.
		String pathName = AticInstallUtil.getInstance().getAticInstallPath() + unicomPath;
		Properties properties = new Properties();
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(pathName);
			properties.loadFromXML(fileInputStream);
			// A missing or non-numeric value makes parseInt throw NumberFormatException, which the
			// RuntimeException branch catches, so conCurNum keeps its default of 3.
			int conCurrentNum = Integer.parseInt(properties.getProperty("unicom.concurrent.num"));
			// Values outside 1 to 20 are ignored; for example 0 or 25 leaves conCurNum at 3, while
			// 8 sets it to 8.
			if(conCurrentNum>0&&conCurrentNum<=20) {
				conCurNum = conCurrentNum;
			}
		} catch (IOException e) {
			logger.error("IOException saveUnicomConfig");
		} catch (RuntimeException e) {
			logger.error("RuntimeException saveUnicomConfig");
		}finally {
			// The stream is closed in finally so a failed parse does not leave the file handle
			// open.
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
			} catch (IOException e) {
				logger.error("load close file failed");
			}
		}
		logger.info("unicom.properties file:" + "[isOpen:" + isOpen + "].");
	}
	
	/**
	 * 处理
	 */
	public void run(){
		this.configThread();
		RestCleanStopTaskInfo cleanTaskStop = null;
		logger.info("RestCleanTaskStopThread start, concurnum=" + conCurNum);
		// The pool is created once, after configThread, so its size is fixed for the life of this
		// thread.
		Executor executor = Executors.newFixedThreadPool(conCurNum);
		subCleanTaskStopThread subStopTask = null;
		// Exceptions inside a pass are logged and the loop continues; it exits only if isOpen was
		// false when configThread ran.
		while(isOpen){
		   try{
			   logger.info("RestCleanTaskStopThread  is open!");
			   cleanTaskStop = cleanTaskBufferService.takeCleanStopTask();
			   logger.info("CleanTaskBuffer:  StopQueue  has data,begin exec stopTask!");
			   // One sub task per request, so up to conCurNum stop requests are handled at the
			   // same time.
			   subStopTask = new subCleanTaskStopThread(cleanTaskStop);  
		       executor.execute(subStopTask); 
		
		   }catch(RuntimeException  e){
			   
			   logger.error("RestCleanTaskStopThread occur exception.");
		   }
		  
		}
	}
	
	 /**
	  * Although it extends Thread, it is only given to the executor as a Runnable, so the name set
	  * in its constructor is not the name of the thread that runs it.
	  */
	 private class subCleanTaskStopThread extends Thread{
		 
		 RestCleanStopTaskInfo cleanTask = null;
		 
		 subCleanTaskStopThread(RestCleanStopTaskInfo cleanTask){
			 // Reads the task id here, so a null request throws in the dispatcher loop, where it
			 // is caught and logged.
			 super("CleanTaskStopThread"+cleanTask.getTaskId());
			 this.cleanTask = cleanTask;
			 
		 }
		 public void run(){
			 cleanTaskStop(cleanTask);
		 }
	 }
	/**
	 * 
	 * @param stopTaskInfo 清洗任务
	 */
	private void cleanTaskStop(RestCleanStopTaskInfo stopTaskInfo){
		
		 String taskId = stopTaskInfo.getTaskId();
		/*
		  * cleanEq 设备清洗状态处理结果集
		  * 设备IP -> BatchOperationResult 
		  * 后面用于更新再分析平台防护对象、设备状态更新、
		  * 然后将更新的结果返回给清洗平台
		  * **/
		Map<String,BatchOperationResult> resultMap = new HashMap<String,BatchOperationResult>();
		// resultMap is handed to every queued MoveZoneIpData, so whatever the device workers
		// record in it is what handleBatchOperationResult summarizes below.
		moveDeployZoneIp(stopTaskInfo, resultMap);
		/**
		 * 将操作的设备集合结果，转换成清洗任务停止结果
		 */
		RestCleanTaskStopResultInfo cleanTaskStopResultInfo = null;
		cleanTaskStopResultInfo = handleBatchOperationResult(resultMap,taskId);
		TaskUnicomEntity taskEntity = taskUnicomService.getTaskUnicomById(taskId);
		// If the task record is gone, no status is saved and the platform is not notified.
		if(null == taskEntity) return;
		
		// Maps the stop result onto the task record: result "0" (all success) gives task status
		// "2", "1" (partial) gives "3", and anything else gives "4".
		if("0".equals(cleanTaskStopResultInfo.getStopStatus())){
			 taskEntity.setStatus("2");
		 }else if("1".equals(cleanTaskStopResultInfo.getStopStatus())){
			 taskEntity.setStatus("3");
		 }else{
			 taskEntity.setStatus("4");
		 }
		taskUnicomService.saveTaskUnicom(taskEntity);
		logger.info("RestCleanTaskStopThread  update to TaskUnicomEntity success!");
		
		String json = null;
		try {
			json = JSONUtil.getInstance().toJSON(cleanTaskStopResultInfo);
			// The config is read again for each stop, so a URL or alias changed after start is
			// used; it overwrites the shared fields from whichever pool thread gets here.
			UnicomConfigInfoForm unicomConfigInfoForm = AticUtil.queryUnicomConfig(unicomConfigService);
			this.cleanTaskStopUrl = unicomConfigInfoForm.getCleanTaskStopUri();
	   		this.alias = unicomConfigInfoForm.getCertAlias();
			//restCleanTaskStopResult 返回是否成功 通知app平台
			restfulCleanService.restCleanTaskStopResult(json,cleanTaskStopUrl,alias);

		} catch (RuntimeException e) {
			// Only RuntimeException is caught; the task status is already saved, so a failed
			// notification is just logged.
			logger.error("RestCleanTaskStopThread occur exception when Calling unicom interface :"+e.getMessage());
		}
		
	}
	

	
	/**
	* divert动作撤离
	*/
	private void  moveDeployZoneIp(RestCleanStopTaskInfo stopTaskInfo,Map<String,BatchOperationResult> resultMap ){
		logger.info("RestCleanTaskStopThread begin to get divertTacticsForm by deviceId,zoneId,protectIp!");		
		TaskUnicomEntity taskEntity = null;
		String taskId = stopTaskInfo.getTaskId();
		// The task is loaded here and again in cleanTaskStop; a missing record ends this step with
		// resultMap left empty.
		taskEntity = taskUnicomService.getTaskUnicomById(taskId);
		  if(taskEntity==null){
	    	   return;
	      }
		// The stored protect detail is wrapped under a protect_detail key so it parses into the
		// protectDetail list of RestCleanStartInfo.
		String protectDetailInfosJson = "{\"protect_detail\":"+taskEntity.getProtectDetail()+"}";
		RestCleanStartInfo startInfos = JSONUtil.getInstance().fromJSON(protectDetailInfosJson,RestCleanStartInfo.class);
		List<RestCleanStartProtectDetailInfo> protectDetailInfos = new ArrayList<RestCleanStartProtectDetailInfo>();
		if(startInfos!=null){
			protectDetailInfos = startInfos.getProtectDetail();
		}
		String protectIpstr = taskEntity.getProtectIps();
	    protectIpstr = protectIpstr.substring(1,protectIpstr.lastIndexOf("]"));
	    List<String> protectIpList = Arrays.asList(protectIpstr.split(","));
	    String destZoneName ="";
	    Long zoneId = null;
	    List<String> deviceIps = new ArrayList<String>();
	    // Takes the strategy name, zone and device IPs from the first protect detail only; the
	    // break stops the loop after it.
	    for(RestCleanStartProtectDetailInfo reStartProtectDetailInfo:protectDetailInfos){
	    	destZoneName = reStartProtectDetailInfo.getStrategyName();
	    	ZoneInfoForm zoneInfoForm = zoneService.getZoneByName(destZoneName);
	    	// An unknown zone name gives zone id 0 instead of stopping, so the later queries run
	    	// with id 0.
	    	zoneId = (zoneInfoForm == null ) ? Long.valueOf(0L) : zoneInfoForm.getZoneId();
	    	deviceIps = reStartProtectDetailInfo.getDeviceIPs();
	    	break;//目前只处理一个策略的设备
	    }
	    
	    // zoneId stays null only when there are no protect details, and then nothing is undone.
	    if(null == zoneId) return;
	    			
		// The devices that get undo work come from the zone-device relation of zoneId.
		Map<CommandPair,DeployResult>  commandDeployResult = deleteZoneIpAndDeployZoneIp(taskId,destZoneName,zoneId,deviceIps,protectIpList,resultMap);
		//更新分析平台的防护对象表
		try {
			// Runs after the polling in deleteZoneIpAndDeployZoneIp has finished; a failure in
			// either update is logged and not passed to the caller.
			updateZoneStatusTools.deleteZoneIp(commandDeployResult,
					protectIpList, zoneId);
			//更新设备策略表的状态
		    updateZoneStatusTools.saveDeployStatus(commandDeployResult);
			
		} catch (RuntimeException e) {
			logger.error("saveDeployStatus error!"+ e.getMessage());
		}
		logger.info("RestCleanTaskStopThread end!");
	}

	
	private Map<CommandPair,DeployResult> deleteZoneIpAndDeployZoneIp(String taskId,String destZoneName,Long zoneId,List<String> deviceIPs,
			List<String> protectIPs,Map<String,BatchOperationResult> resultMap){
		// count is the number of worker results drained so far; totalCount is the number of
		// protect IPs that matched a stored zone IP record.
		int count = 0;
		// A concurrent map, because worker threads add results while this thread iterates over it
		// and removes entries.
		Map<CommandPair,DeployResult> moveIpDeployResult = new ConcurrentHashMap<CommandPair,DeployResult>();
		Map<CommandPair,DeployResult> commandDeployResult = new HashMap<CommandPair,DeployResult>();
		int totalCount =0;
		// Keys of the workers used by this task, used both for polling their liveness and for
		// removing them afterwards.
		Set<String> totalThreadName = new HashSet<String>();
		List<ZoneDeviceForm> destZoneDevicelist = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneId);			
	    //destZone---> destZoneDevicelist[moveIP+filterIpSet]
	    if(null != destZoneDevicelist && !destZoneDevicelist.isEmpty()) {
	    for(ZoneDeviceForm deviceForm : destZoneDevicelist){
	    	//拿到目标设备
	    	AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
	    	String devIp = aticDevice.getIpAddress();
	    	for(String protectIp : protectIPs){
				// Each entry must be "ip/mask"; an entry without a slash or with a non-numeric
				// mask throws here, and nothing in this class catches it, so that stop ends with
				// no status update or notification.
				String[] zoneIps =protectIp.split("/");
				String zoneIp = zoneIps[0].trim();
				String mask = zoneIps[1].trim();
        	    boolean isIpv4 = IPUtil.isIpv4(zoneIp);
        	   	ZoneIpForm zoneIptemp = new ZoneIpForm();
        	   	zoneIptemp.setZoneId(zoneId);
				zoneIptemp.setZoneIp(zoneIp);
				zoneIptemp.setMask(Integer.parseInt(mask));
				// The subnet's first and last addresses are the range used to look up existing
				// zone IP records for this zone.
				String[] rangeIps = IPUtil.getSubnetRange(zoneIp, Integer.parseInt(mask));
				zoneIptemp.setStartIp(rangeIps[0]);
				zoneIptemp.setEndIp(rangeIps[1]);
				List<ZoneIpInfo> zoneIpInfos = zoneIpDao.findIpbyStartIpAndEndIpAndZoneId(zoneIptemp.getZoneId(),zoneIptemp.getStartIp(),zoneIptemp.getEndIp());
					if(null!=zoneIpInfos&&!zoneIpInfos.isEmpty()){
						for(ZoneIpInfo zoneIpInfo :zoneIpInfos){
							//取与该IP完全一致的记录ID
							if(zoneIpInfo.getZoneIp().equals(zoneIptemp.getZoneIp()) ){
								zoneIptemp.setId(zoneIpInfo.getId());
							}
						}
					}
	    		/*1、加入此device的撤销队列
	    		 *2、没有则新建此device的线程并启动
	    		 */
				if(null != zoneIptemp.getId()){
					totalCount++;
				}
	    	    MoveZoneIpData moveIpData = new MoveZoneIpData();
	    		moveIpData.setDeviceId(deviceForm.getDeviceId());
	    		moveIpData.setDestZoneName(destZoneName);
	    		moveIpData.setZoneIptemp(zoneIptemp);
	    		moveIpData.setIpv4(isIpv4);
	    		moveIpData.setTaskId(taskId);
	    		moveIpData.setResultMap(resultMap);
	    		moveIpData.setCommandDeployResult(moveIpDeployResult);
	    		logger.info("addUndoZoneIpData: " + devIp + "; zoneIp:" + zoneIp);
	    		// One worker per device and task: it is reused if already registered in
	    		// MoveZoneIpThreadPool, otherwise created, started and registered under
	    		// "deviceIp:taskId".
	    		MoveZoneIpStopThread stopThread = MoveZoneIpThreadPool.getStop(devIp+":"+taskId);
	    		if(null == stopThread){
	    			MoveZoneIpStopThread  moveIpStopThread = new MoveZoneIpStopThread(deviceForm,devIp+":"+taskId,aticDeviceService,operateTaskService);
	    			moveIpStopThread.start();
	    			MoveZoneIpThreadPool.putStop(devIp+":"+taskId,moveIpStopThread);
	    		}		    			
				// Looks the worker up again from the pool, so both the new and the reused case add
				// to the registered instance.
				MoveZoneIpThreadPool.getStop(devIp+":"+taskId).addUndoZoneIpData(moveIpData);
				totalThreadName.add(aticDevice.getIpAddress()+":"+taskId);
					
	    		}	
	    }
	    }
	logger.info("deploy undo ip totalCount is " + totalCount);		    
	// Drain, sleep 500 ms, then check: this runs at least once, even when totalCount is 0, and
	// ends when count reaches totalCount or no worker key remains registered.
	do{	
		for (Iterator<Map.Entry<CommandPair,DeployResult>> iterator = moveIpDeployResult
				.entrySet().iterator(); iterator.hasNext();) {							
			Map.Entry<CommandPair,DeployResult> rs = iterator.next();
			// Moves each finished result into the plain map that is returned and removes it from
			// the shared map, so no result is counted twice.
			commandDeployResult.put(rs.getKey(), rs.getValue());
			count++;
			logger.info("finish moveIPtask:" + count+":"+totalCount);
			iterator.remove();
		}
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			logger.info("sleep with error:" + count);
		}
		// When none of this task's workers is still in the pool, the wait ends early even if fewer
		// results than totalCount arrived.
		if(!checkAllThreadStatus(totalThreadName)){
			logger.error("All thread is finish,but some task without excute");
			break;
		}
	} while (count < totalCount);  
	// The task's worker entries are removed from the pool whether the loop ended by count or by
	// the liveness check.
	for(String threadName : totalThreadName){
		logger.info("finish thread Name:" + threadName);
		MoveZoneIpThreadPool.removeStop(threadName);
	}
    return commandDeployResult;
	}
	
	
	/**
	 * Returns true as soon as any of the given keys is still registered in MoveZoneIpThreadPool,
	 * and false for an empty set.
	 */
	private Boolean checkAllThreadStatus(Set<String> totalThreadName){		
		
		for(String threadName : totalThreadName){			
			if(MoveZoneIpThreadPool.getStop(threadName)!=null){
				return true;
			}		
		}
		return false;
	}
	

	
	
	/**
	 * 将每次divert设备的结果转换成清洗任务结果对象
	 * @param resultMap
	 * @return
	 */
	private RestCleanTaskStopResultInfo  handleBatchOperationResult(Map<String,BatchOperationResult> resultMap,String taskId){
		logger.info("RestCleanTaskStopThread  begin convert  to RestCleanTaskstopResultInfo!");
		RestCleanTaskStopResultInfo cleanResult = new RestCleanTaskStopResultInfo();
		
		List<RestCleanEqStatus> restCleanEqStatus = new ArrayList<RestCleanEqStatus>();
		
		cleanResult.setCommand(CLEANTASKSTOP);	
		cleanResult.setTaskId(taskId);
		//先默认0成功 1部份成功 2失败
		String status = "0";
		BatchOperationResult bor = null;
		int totalCount =0;
		int failCount =0;
		/**
		 *  handleBatchOperationResult 将单个设备清洗任务停止结果转换成设备清洗状态列表
		 */
		for(Map.Entry<String, BatchOperationResult> entry : resultMap.entrySet()){
			RestCleanEqStatus cleanEqStatus = new RestCleanEqStatus();
			String deviceIp = entry.getKey();
			bor = resultMap.get(deviceIp);
			cleanEqStatus.setCleanEqIp(deviceIp);					
			handleBatchOperation(bor,cleanEqStatus);
			restCleanEqStatus.add(cleanEqStatus);
			// Uses the same per-device result that handleBatchOperation already read, so a null
			// entry would throw there first.
			totalCount += bor.getTotalCount();
			failCount += bor.getFailCount();
			
		}
		//一个ip成功数==总数，成功
		//成功失败数==总数，失败
		//其他部份成功
		if(totalCount != failCount && 0 != failCount){status = "1";logger.info("RestCleanTaskStopThread, Partial divert task success!");}
		// Also true when resultMap is empty (0 equals 0), so a stop with no device results is
		// reported as all fail.
		if(totalCount == failCount){status = "2";}
		/*
		 * 获得日期格式化
		 */
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATEFORMATE);
		// The stop time is the moment this result is built, not when the device work ended.
		String startTime = dateFormat.format(new Date());
		logger.info("RestCleanTaskStopThread  get startTime:"+startTime);
		cleanResult.setStopTime(startTime);
		cleanResult.setStopStatus(status);
		if("0".equals(status)){
			cleanResult.setStopMsg("all success!");
		}else if("1".equals(status)){
			cleanResult.setStopMsg("part success!");
		}else{
			cleanResult.setStopMsg("all fail!");
		}
		cleanResult.setCleanEqStatus(restCleanEqStatus);
		logger.info("RestCleanTaskStopThread  end convert  to RestCleanTaskStopResultInfo!");
		return cleanResult;
	}
		
	/**
	 * A device is marked "0" (success) when at least one of its operations succeeded, even if
	 * others failed; otherwise it stays "1".
	 */
	private void handleBatchOperation(BatchOperationResult bor,RestCleanEqStatus cleanEqStatus){
		logger.info("RestCleanTaskStopThread  begin  convert BatchOperationResult into RestCleanTaskStopResultInfo!");
		List<BatchOperation> operations = null;
		StringBuffer details = new StringBuffer();
		//先默认失败，获取成功后再将状态改成成功
		cleanEqStatus.setStatus("1");
		//如果一个divert也没成功，则显示divert失败
		if(bor.getSucceedCount() >0){
			cleanEqStatus.setStatus("0");
		}
		/*
		 * 获得操作动作信息，有可能设备有多个IP，其中某个IP divert失败
		 */
		operations = bor.getResult();		
		int size =operations.size();
		if(size >0){
			for(int i =0;i<size;i++){
				// Operation details are appended with no separator, and msg is left unset when
				// there are no operations.
				details.append(operations.get(i).getOptDetail());
			}	
			cleanEqStatus.setMsg(details.toString());
		}
		logger.info("RestCleanTaskStopThread  end  convert BatchOperationResult into RestCleanTaskStopResultInfo!");
	}
	
	/**
	 * Plain accessors for the collaborators; unicomConfigService is the only one filled by
	 * annotation instead of a setter.
	 */
	public RestfulCleanService getRestfulCleanService() {
		return restfulCleanService;
	}

	public void setRestfulCleanService(RestfulCleanService restfulCleanService) {
		this.restfulCleanService = restfulCleanService;
	}	
	
	


	public CleanTaskBufferService getCleanTaskBufferService() {
		return cleanTaskBufferService;
	}
	public void setCleanTaskBufferService(
			CleanTaskBufferService cleanTaskBufferService) {
		this.cleanTaskBufferService = cleanTaskBufferService;
	}
	

	
    public IZoneService getZoneService() {
		return zoneService;
	}
	public void setZoneService(IZoneService zoneService) {
		this.zoneService = zoneService;
	}
	
	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}
	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}
	
	public TaskUnicomService getTaskUnicomService() {
		return taskUnicomService;
	}
	public void setTaskUnicomService(TaskUnicomService taskUnicomService) {
		this.taskUnicomService = taskUnicomService;
	}
	


	public OperateTaskUnicomService getOperateTaskService() {
		return operateTaskService;
	}



	public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
		this.operateTaskService = operateTaskService;
	}



	public IZoneDeviceService getZoneDeviceService() {
		return zoneDeviceService;
	}
	public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
		this.zoneDeviceService = zoneDeviceService;
	}
	
	
	



	public UpdateZoneStatusTools getUpdateZoneStatusTools() {
		return updateZoneStatusTools;
	}

	public void setUpdateZoneStatusTools(
			UpdateZoneStatusTools updateZoneStatusTools) {
		this.updateZoneStatusTools = updateZoneStatusTools;
	}

	
	

	public ZoneIpDao getZoneIpDao() {
		return zoneIpDao;
	}

	public void setZoneIpDao(ZoneIpDao zoneIpDao) {
		this.zoneIpDao = zoneIpDao;
	}

	
	public void setUnicomConfigStartup(UnicomConfigStartup unicomConfigStartup) {
		this.unicomConfigStartup = unicomConfigStartup;
	}

	public UnicomConfigStartup getUnicomConfigStartup() {
		return unicomConfigStartup;
	}

	
}
