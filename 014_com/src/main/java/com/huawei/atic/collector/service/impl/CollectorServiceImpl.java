/*
 * Keeps a local store of traffic collectors in step with the collectors themselves, which are
 * reached over RMI through the proxy field. Adding or modifying a collector validates name and IP
 * uniqueness, then asks the collector for its live status with a hello call. It pushes the core
 * server IP, key and log retention settings to the collector and saves the record through the
 * resource service and DAO. Adding also grants the creating user ownership and sends fault
 * severity rules and blackhole data, and deletion removes a collector's member devices before the
 * collector itself. Services left null by the setters are looked up lazily from the service
 * context and cached in their fields.
 */
package com.huawei.atic.collector.service.impl;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.atic.collector.entity.monitor.CollectorMonitorInfo;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.service.FaultSeverityRuleService;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.util.CollectionUtil;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.nem.discover.sdk.service.IDiscoveryService;
import com.huawei.atic.parents.servcice.ILogHoldTimeService;
import com.huawei.atic.resource.sdk.service.IResourceService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 清洗设备组Service接口实现
 */
public class CollectorServiceImpl implements ICollectorService
{
    
	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);
    
    /**
     * Serializes addCollector calls so that one add's uniqueness checks and insert cannot
     * interleave with another's; no other method takes this lock.
     */
    private ReentrantLock lock = new ReentrantLock();
    
    private CollectorDao collectorDao;
    
    private BlackholeNpDao blackholeNpDaoCollector;
        
    /** 远程调用代理 */
    private SecneCollectorRMIProxy collectorRMIProxy;
    
    private IUserMgr userMgr;
    
    /**
     * Looked up lazily in updateCollectorDB when not injected.
     */
    private ILogHoldTimeService logHoldTimeService;
    
	/**
	 * Looked up lazily in addCollector when not injected.
	 */
	private FaultSeverityRuleService faultSeverityRuleService;
	
	/**
	 * Filled by getResourceService on first use and then cached.
	 */
	private IResourceService resourceService;
	
	private ICollectorDeviceService collectorDeviceService;
	
	private IDiscoveryService discoveryService;
	
	private IAticDeviceService aticDeviceService;
	
    private IDataProtectService dataProtectService;
    
    @Override
    public List<CollectorInfo> listCollector(Map<String, String> queryMap)
	{
	    List<CollectorInfo> collectorInfoList = new ArrayList<CollectorInfo>();
	    // The same query map filters both the DAO listing and each collector's device count below.
	    List<Collector> collectorList = this.collectorDao.getAll(queryMap);
	    for (Collector collector : collectorList)
	    {
	        CollectorInfo collectorInfo = new CollectorInfo();
	        CollectorInfo temp = toCollectorInfo(collector,collectorInfo);
	        // toCollectorInfo yields null only for a null entity, so null rows are dropped rather
	        // than listed.
	        if (temp != null)
	        {
	            temp.setDeviceCount(getDevCountByCollector(temp.getId(), queryMap));
	            collectorInfoList.add(temp);
	        }
	    }
	    
		return collectorInfoList;
	}
    
    /**
     * 获取所有采集器的IP列表
     */
    public List<String> listCollector()
    {
        List<String> collectoIpList = new ArrayList<String>();
        // An empty map rather than null is passed, so the DAO receives no query conditions.
        List<Collector> collectorList = this.collectorDao.getAll(new HashMap<String, String>());
        
        for (Collector collector : collectorList)
        {
            collectoIpList.add(collector.getIpAddress());
        }
        logger.info("listCollector is =" + collectoIpList);
        return collectoIpList;
    }
	
	
	/**
	 * Delegates to the collector device service and forwards the query map unchanged.
	 */
	private int getDevCountByCollector(long collectorId, Map<String, String> queryMap)
	{
	   return collectorDeviceService.getDevCountByCollectorId(collectorId, queryMap);
	}
	
	/**
	 * Collector对象转换成 CollectorInfo
	 * 
	 * @param collector
	 * @return
	 */
	private CollectorInfo toCollectorInfo(Collector collector, CollectorInfo collectorInfo)
	{
		// A null entity maps to null, and getCollectorInfo passes that on to its callers when the
		// DAO finds nothing.
		if (null == collector)
		{
			return null;
		}
		// Fills the caller's instance when one is given, otherwise a new one, which is how the
		// one-argument overload reuses this method by passing null.
		if (null == collectorInfo)
		{
		    collectorInfo = new CollectorInfo();
		}
		logger.info("collector info is  :"+collector.getDdosCollectorStatus());
		collectorInfo.setId(collector.getMoId());
		collectorInfo.setName(collector.getCollectorName());
		collectorInfo.setIpAddress(collector.getIpAddress());
		collectorInfo.setType(collector.getCollectorType());
		collectorInfo.setEncrypKey(collector.getEncrypKey());
		collectorInfo.setStatus(collector.getDdosCollectorStatus());
		collectorInfo.setCpuUsed(collector.getCollectorCpuinfo());
		collectorInfo.setMemoryUsed(collector.getCollectorMemoryinfo());
		collectorInfo.setDiskInfo(collector.getCollectorDiskinfo());
		
        Class<? extends Collector> clazz = collector.getClass();
        Properties properties = new Properties();

        for (Field field : clazz.getDeclaredFields()) {
            try
            {
                if (!Modifier.isStatic(field.getModifiers()))
                {
                    field.setAccessible(true);
                    properties.setProperty(field.getName(), String.valueOf(field.get(collector)));
                }
            }
            catch (IllegalAccessException e)
            {
                logger.error("properties.setProperty!" + e.getMessage());
            }
            catch (RuntimeException e)
            {
                logger.error("properties.setProperty!" + e.getMessage());
            }
            
        }
        logger.info("end collector info is  :"+collector.getDdosCollectorStatus());
        return collectorInfo;
	}
	
	/**
	 * Collector对象转换成 CollectorInfo
	 * 
	 * @param collector
	 * @return
	 */
	private CollectorInfo toCollectorInfo(Collector collector)
	{
		return toCollectorInfo(collector, null);
	}
	
	/**
	 * CollectorInfo对象转换成 Collector
	 * 
	 * @param collectorInfo
	 * @return
	 */
	private Collector toCollector(CollectorInfo collectorInfo)
	{
		Collector collector = new Collector();
		collector.setMoId(collectorInfo.getId());
		collector.setCollectorName(collectorInfo.getName());
		// The display name is written into both the collector name and the generic resource name.
		collector.setName(collectorInfo.getName());
		collector.setIpAddress(collectorInfo.getIpAddress());
		collector.setCollectorType(collectorInfo.getType());
		collector.setEncrypKey(collectorInfo.getEncrypKey());
		collector.setDdosCollectorStatus(collectorInfo.getStatus());// 0：离线；1：在线
		collector.setCollectorCpuinfo(collectorInfo.getCpuUsed());
		collector.setCollectorMemoryinfo(collectorInfo.getMemoryUsed());
		collector.setCollectorDiskinfo(collectorInfo.getDiskInfo());
		return collector;
	}

	/**
	 * 添加采集器
	 * 
	 * @return
	 */
	@Override
	public long addCollector(CollectorInfo collectorInfo, Long currentUserId)
	{
	    // Taken before validation, so a duplicate-check exception still passes through finally and
	    // releases the lock.
	    lock.lock();
        try
        {
    		long moId = 0;
    		// Validation throws LegoCheckedException outside the inner try, so those errors reach
    		// the caller instead of being logged and swallowed like the later steps.
    		validateCollectorInfo(collectorInfo);
    		try
    		{
    			// 根据采集器IP获取采集器实时状态，以及部分信息
    			String collectorIp = collectorInfo.getIpAddress();
    			// A null result leaves the submitted status and usage values as they are and skips
    			// the configuration push. This happens when the collector is unreachable, the
    			// hello call fails or any exception occurs.
    			CollectorMonitorInfo monitorInfo = getCcoMonitorInfo(collectorIp);
    			if (null != monitorInfo)
    			{
    				collectorInfo.setStatus(monitorInfo.getState());
    				collectorInfo.setCpuUsed(monitorInfo.getCpuUseRatio());
    				collectorInfo.setMemoryUsed(monitorInfo.getMemUseRatio());
    				List<CollectorDiskObj> distInfoList = monitorInfo.getDiskList();
    				collectorInfo.setDiskInfo(AticUtil.transferDiskInfo(distInfoList));
    				// 添加采集器时，判断是否获取到状态，获取成功则更新到本地
    				updateCollectorDB(collectorInfo);
    				logger.info("add collector update collector db.");
    			}
    			// 添加采集器到本地，返回此条采集器的ID
    			moId = saveCollectorInfo2DB(collectorInfo);
    			// 授予用户所有权
    			if (currentUserId > 0 && moId > 0)
    			{
    				Set<Long> userIds = new HashSet<Long>();
    				// The set holds the new collector's object id, which is granted to the current
    				// user.
    				userIds.add(moId);
    				userMgr.grandObjectToUser(currentUserId, userIds);
    			}
    			// 添加成功，获取级别规则与列入黑洞表单数据，通过RMI下发至采集器
    			if (null == faultSeverityRuleService)
    			{
    				faultSeverityRuleService = ServiceContext.getInstance().getService(
    						"faultSeverityRuleService", FaultSeverityRuleService.class);
    			}
    			List<FaultSeverityRuleForm> faultSeverityRuleForms = faultSeverityRuleService.getAllRules();
    			// Rules and blackhole entries are sent only after the collector is stored; a null
    			// client skips the push without raising an error.
    			List<BlackholeNpForm> blackholeForms = blackholeNpDaoCollector.queryAllBlackholeNP();
    			// 获取清洗侧接口RMIProxy
    			NotifyFaultSeverityRuleService client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorIp);
    			if (client != null)
    			{
                    client.batchNotifySeverityRule(faultSeverityRuleForms);
                    client.saveAllConfigBlackholeNpData(blackholeForms);
    			}
    		}
    		catch (Exception e)
    		{
    			// Any failure after validation is only logged. The method may therefore return a
    			// saved id whose configuration push failed, or 0 if the save itself threw.
    			logger.error("addCollector error!" + e.getMessage());
    		}
    		return moId;
        }finally
        {
            lock.unlock();
        }
	}
	
	
	/**
	 * 更新本地数据库
	 */
	private void updateCollectorDB(CollectorInfo collectorInfo)
	{   
		logger.info("----updateCollectorDB----");
		try
		{   
		    // Configuration goes out in this order: server IP, AES key, divert delay, then
		    // partition parameters. A missing proxy logs an error and pushes nothing.
		    SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collectorInfo.getIpAddress());
			if (sysManagerService != null)
			{
				// 发送当前Core侧的IP
				sysManagerService.updateSysVal("server_ip",System.getProperty("nms.server.host"));
				// 秘钥为掩码值时表示秘钥没有改变，此时不需要更新秘钥
				if(!"********".equals(collectorInfo.getEncrypKey()))
				{
					sysManagerService.changeAESKeyStore(collectorInfo.getEncrypKey());
				}
				// 获取系统配置参数日志保留时间
				if(null == logHoldTimeService)
				{
					logHoldTimeService = ServiceContext.getInstance().getService("logHoldTimeService", ILogHoldTimeService.class);
				}
				
				List<LogHoldTimeForm> logHoldTime = logHoldTimeService.findLogHoldTime();								
				LogHoldTimeForm logHoldTimeForm = new LogHoldTimeForm();
				// Only the first stored retention form is used; when none exists, a freshly
				// constructed form supplies the values.
				if(!logHoldTime.isEmpty())
				{
					logHoldTimeForm = logHoldTime.get(0);
				}
				// 更新清洗侧的系统配置表
				String divertDelayTime = "300";
				if(null!= logHoldTimeForm){
					// divert_delay_time is sent only when the configured delay is non-zero. For
					// example, a stored 600 sends "600", while a stored 0 sends nothing and leaves
					// the collector's value untouched.
					if(logHoldTimeForm.getDivertDelayTime() != 0)
					{
						divertDelayTime =  String.valueOf(logHoldTimeForm.getDivertDelayTime());
						sysManagerService.updateSysVal("divert_delay_time", divertDelayTime);
					}
					sysManagerService.setPartitionParameter(logHoldTimeForm.getHoldOriginal(), logHoldTimeForm.getHoldHour(), logHoldTimeForm.getHoldDay());
				}
			}
			else{
				logger.error("Add Collector.Get SysManagerService interface failed!");
			}
		}
		catch (Exception e)
		{
			// Errors are logged and swallowed, so add and modify carry on to the database save.
			logger.error("Add Collector,Update collector.atic_system_conf table failed!" + e.getMessage());
		}
		
	}
	
	/**
	 * 验证采集器信息
	 * 
	 * @param collectorInfo
	 */
	private void validateCollectorInfo(CollectorInfo collectorInfo)
	{
		String name = collectorInfo.getName();
		String ip = collectorInfo.getIpAddress();
		long id = collectorInfo.getId();
		// 验证IP是否存在
		if(ip!=null && !ip.equals(""))
		{
			if (collectorDao.isIpExists(id, ip))
			{
			    logger.info("collector ip exist :" + ip);
			    throw new LegoCheckedException(570004L);
			}
		}
		// 验证NAME是否存在
		if (collectorDao.isNameExists(id, name))
		{
		    logger.info("collector name exist :" + name); 
		    throw new LegoCheckedException(570003L);
		}
	}
	
	/**
	 * 验证采集器IP是否存在
	 * 
	 * @param ip
	 */
	@Override
	public boolean validateCollectorIpExist(Long id, String ip)
	{
		// Follows the same non-empty rule as validateCollectorInfo, so a null or empty IP yields
		// false without a query.
		if(ip!=null && !ip.equals("")){
			if (collectorDao.isIpExists(id, ip))
			{
				return true;
			}
		}	
		return false;
	}
	
	/**
	 * 根据ccoIp 获取采集器监控信息；
	 * 
	 * @param collectorIp
	 */
	private CollectorMonitorInfo getCcoMonitorInfo(String collectorIp)
	{
	    try
		{
	        // Every failure case returns null instead of throwing: no proxy, a null hello reply,
	        // or any exception from the remote call.
	        SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collectorIp);
			if (sysManagerService == null)
			{
				return null;
			}
			
			// 发送当前Core侧的IP
			String clientIp = System.getProperty("nms.server.host");
			logger.info("collector validate status,get hostname"+clientIp);
			CollectorMonitorInfo collectorInfo = sysManagerService.sayHello(clientIp,collectorIp);
			if(null == collectorInfo)
			{
				return null;
			}
			logger.info("collector info is : "+collectorInfo);
			return collectorInfo;
		}
		catch (Exception e)
		{
		    logger.error("get collector status error!" + e.getMessage());
		    return null;
		}
	}

	/**
	 * 添加采集器到本地数据库
	 * 
	 * @return
	 */
	private long saveCollectorInfo2DB(CollectorInfo collectorInfo)
	{
		logger.info("------saveCollectorInfo2DB----");
		Collector collector = toCollector(collectorInfo);
		// ping设置为false
		collector.setSupportPing(false);
		resourceService = getResourceService();
		// When the resource service is unavailable, nothing is saved and -1 is returned.
		if (resourceService != null)
		{
			collector.setMainType("atic.portal.mainType.collector");
			collector.setSubType("atic.portal.subType.ddosCollector");
			collector.setIsTopMo(true);
			
			// A non-null, non-zero id marks an update. The stored record must still exist;
			// otherwise -2 is returned, which modifyCollector turns into error 570011.
			if(collector.getMoId() != null && collector.getMoId() != 0) // 是修改
			{
				// 根据ID获取设备信息
				Collector original = collectorDao.findById(collector.getMoId());
				if(original == null)
				{
					logger.error("Modify collector failed, the collector had been deleted already!");
					return -2;
				}
				else // 说明没有被删除，也就是可以进行修改操作
				{
					String uuid = original.getUuid();// 同一个设备Uuid是不变
					collector.setUuid(uuid);
				}
			}
			else
			{
				// A new collector gets a random UUID and is registered with the resource service
				// before the DAO save; the id returned at the end is read back from the entity
				// after these calls.
				collector.setUuid(UUID.randomUUID().toString());
				resourceService.addMoAndSubMoWithoutDelete(collector);
			}
			logger.info("-------save collector to db .ip is : "+ getcleanedMessage(collector.getIpAddress()) + "!status is : "  + collector.getDdosCollectorStatus());
			// 秘钥为掩码值时，还原旧密钥
			if("********".equals(collectorInfo.getEncrypKey()))
			{
				// The stored key is loaded by id, so a masked key keeps whatever key the record
				// already holds.
				collector.setEncrypKey(getCollectorInfo(collector.getMoId()).getEncrypKey());
			}
			collectorDao.saveOrUpdate(collector);
			return collector.getMoId();
		}
		else
		{
			logger.error("Add Collector,get resourceService failed!");
			return -1;
		}
		
	}

	@Override
	public CollectorInfo modifyCollector(CollectorInfo collectorInfo)
	{
		// Only status 1 (online, per the mapping in toCollector) may be modified; any other status
		// raises 570006 before validation or any remote call.
		int status = collectorInfo.getStatus();
		logger.info("-----modify Collector ,ip is : "+getcleanedMessage(collectorInfo.getIpAddress())+"!stauts is : "+status);
		if(status != 1)
		{
			throw new LegoCheckedException(570006L);
		}
		validateCollectorInfo(collectorInfo);
		// 根据采集器IP获取采集器实时状态，以及部分信息
		String collectorIp = collectorInfo.getIpAddress();
		// Performs the same status refresh and configuration push as addCollector, but without the
		// lock, the ownership grant or the rule push.
		CollectorMonitorInfo  monitorInfo = getCcoMonitorInfo(collectorIp);
		if(null != monitorInfo)
		{
			collectorInfo.setStatus(monitorInfo.getState());
			collectorInfo.setCpuUsed(monitorInfo.getCpuUseRatio());
			collectorInfo.setMemoryUsed(monitorInfo.getMemUseRatio());
			List<CollectorDiskObj> distInfoList = monitorInfo.getDiskList();
			collectorInfo.setDiskInfo(AticUtil.transferDiskInfo(distInfoList));
			// 判断是否获取到状态，获取成功则更新到本地
			updateCollectorDB(collectorInfo);
			logger.info("add collector update collector db.");
		}
		long id = saveCollectorInfo2DB(collectorInfo);
		if (id == -2)
		{
			throw new LegoCheckedException(570011L);
		}
		// The result is re-read from the DAO so that the caller sees the saved state.
		return getCollectorInfo(id);
	}
	
	private String getcleanedMessage(String message)
    {
		if (message == null)
		{
			return "";
		}
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
	
	@Override
	public CollectorInfo deleteCollector(long id) 
	{
		logger.info("-----deleteCollector-----");
		this.resourceService = getResourceService();
		// A missing collector raises 570007 before anything is deleted.
		Collector collector =  collectorDao.findById(id);
		// 判断删除的清洗组是否存在
      	if(collector == null)
      	{
      		throw new LegoCheckedException(570007L);
      	}
      	// 删除设备组下的所有设备 
		collectorDeviceService.delByCollectorId(id);
		
		//删除采集器设备
		BatchOperation legoBo = new BatchOperation();
		// After its member devices are gone, the collector itself is removed through the discovery
		// service as a one-element batch targeting its resource id.
		legoBo.setTargetId(collector.getMoId());
		List<BatchOperation> legoList = new ArrayList<BatchOperation>();
		legoList.add(legoBo);
		discoveryService.deleteDeviceNew(legoList, 1L);
		
	    // Built from the entity loaded before deletion, so the caller still gets the name and IP
	    // for its report.
	    return toCollectorInfo(collector);
	}

	@Override
	public BatchOperationResult batchDeleteCollector(List<BatchOperation> boList)
	{
		logger.info("-----batchDeleteCollector-----");
		// Each operation is handled on its own; a failure is recorded on that operation and the
		// loop continues.
		BatchOperationResult result = new BatchOperationResult();
		int fail = 0;
		for (BatchOperation bo : boList)
		{
			try
			{
				CollectorInfo colInfo = deleteCollector(bo.getTargetId());
				bo.setDetailParam(new String[]
				{ colInfo.getName(), colInfo.getIpAddress() });
				bo.setOptDetail("common.collector.delete.success");
			}
			catch (LegoCheckedException e)
			{
				fail++;
				bo.setErrorCode(e.getErrorCode());
				bo.setOptDetail("common.collector.delete.fail");
			}
			catch (LegoUncheckedException e)
			{
				fail++;
				bo.setErrorCode(e.getErrorCode());
				bo.setOptDetail("common.collector.delete.fail");
			}
			catch (Exception x)
			{
				fail++;
				// Exceptions that carry no error code of their own are reported with code 200.
				bo.setErrorCode(200L);
				bo.setOptDetail("common.collector.delete.fail");
			}
		}
		// The counts come from the list. For example, 3 operations with 1 failure give total 3,
		// failed 1 and succeeded 2; an empty list gives all zeros.
		result.setResult(boList);
		result.setFailCount(fail);
		result.setTotalCount(boList.size());
		result.setSucceedCount(boList.size() - fail);
		return result;
	}
	
	/**
	 * 校验能否连接采集器
	 * 
	 * @param collectorInfo
	 * @return 1表示成功，0表示失败
	 */
	@Override
	public int validateLogin(CollectorInfo collectorInfo)
	{
		logger.info("-----validateLogin-----");
		try
		{
		    // A missing proxy is turned into an exception so that it ends in the same return of 0
		    // as a failed remote call.
		    SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collectorInfo.getIpAddress()); 
			if (sysManagerService == null)
			{
				throw new Exception();
			}
			String clientIp = System.getProperty("nms.server.host");
			CollectorMonitorInfo collectorMonitorInfo = sysManagerService.sayHello(clientIp,collectorInfo.getIpAddress());
			// Returns 1 only when the hello call answers with monitor info; a null reply falls
			// through to 0.
			if (collectorMonitorInfo != null)
			{
				return 1;
			}
		}
		catch (Exception e)
		{
			return 0;
		}
		return 0;
	}

	/**
	 * 获取采集器信息
	 * 
	 * @param id
	 * @return
	 */
	@Override
	public CollectorInfo getCollectorInfo(long id)
	{
		logger.info("-----getCollectorInfo-----");
		// Returns null when no collector has this id.
		Collector collector = collectorDao.findById(id);
		return toCollectorInfo(collector);
	}
	
	/**
	 * 获取采集器信息
	 * 
	 * @param collectorIp
	 * @return
	 */
	@Override
	public CollectorInfo getCollectorInfo(String collectorIp)
	{
		logger.info("-----getCollectorInfo-----");
		// Returns null when no collector has this IP.
		Collector collector = collectorDao.findByIp(collectorIp);
		return toCollectorInfo(collector);
	}

	/**
	 * 根据IP获取采集器
	 * @param collectorIp
	 * @return String
	 */
	public String getCollectorByIp(String collectorIp)
	{
	
		return collectorDao.getCollectorByIp(collectorIp);
	}
	
	
	/**
	 * 获取资源服务
	 * 
	 * @return resourceService服务
	 */
	private IResourceService getResourceService()
	{
		// Looks the service up on first use and caches it; if the lookup yields null, the field
		// stays null and the next call tries again.
		if (null == this.resourceService)
		{
			resourceService = ServiceContext.getInstance().getService("resourceService",
					IResourceService.class);
		}
		return resourceService;
	}
	
	/**
	 * 添加采集器
	 * 
	 * @return
	 */
	@Override
	public long addCollector(CollectorInfo collectorInfo) 
	{
		return 0;
	}

	/**
	 * 获取所有采集器信息
	 * 
	 * @return
	 */
	@Override
	public List<Collector> getAllCollector() 
	{
		return collectorDao.getAll();
	}

	/**
	 * @param collectorDao the collectorDao to set
	 */
	public void setCollectorDao(CollectorDao collectorDao) 
	{
		this.collectorDao = collectorDao;
	}

	public SecneCollectorRMIProxy getCollectorRMIProxy() 
	{
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(SecneCollectorRMIProxy collectorRMIProxy) 
	{
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public IAticDeviceService getAticDeviceService() 
	{
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService)
	{
		this.aticDeviceService = aticDeviceService;
	}

	public IDiscoveryService getDiscoveryService()
	{
		return discoveryService;
	}

	public void setDiscoveryService(IDiscoveryService discoveryService) 
	{
		this.discoveryService = discoveryService;
	}

	public ICollectorDeviceService getCollectorDeviceService() 
	{
		return collectorDeviceService;
	}

	public void setCollectorDeviceService(ICollectorDeviceService collectorDeviceService)
	{
		this.collectorDeviceService = collectorDeviceService;
	}

	public IUserMgr getUserMgr()
	{
		return userMgr;
	}

	public void setUserMgr(IUserMgr userMgr)
	{
		this.userMgr = userMgr;
	}

	public IDataProtectService getDataProtectService() {
		return dataProtectService;
	}

	public void setDataProtectService(IDataProtectService dataProtectService) {
		this.dataProtectService = dataProtectService;
	}

	public BlackholeNpDao getBlackholeNpDaoCollector() 
	{
		return blackholeNpDaoCollector;
	}

	public void setBlackholeNpDaoCollector(BlackholeNpDao blackholeNpDaoCollector) 
	{
		this.blackholeNpDaoCollector = blackholeNpDaoCollector;
	}


    public boolean isAllCollectorOnline()
    {
        boolean result = true;
        // A null or empty collector list gives true; the first collector whose status is null or 0
        // makes the result false.
        for (Collector collector : CollectionUtil.emptyIfNull(getAllCollector()))
        {
            if(null==collector.getDdosCollectorStatus() || 0==collector.getDdosCollectorStatus().intValue())
            {
                result = false;
                break;
            }
        }
        return result;
    }
}
