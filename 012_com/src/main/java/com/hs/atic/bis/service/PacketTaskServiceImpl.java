/*
 * Keeps packet-capture tasks and their ACL rules in the database. It starts and stops them on
 * devices by turning parameter sets into CLI commands, and registers, cancels or purges the
 * matching capture jobs on a collector reached over RMI. Batch methods walk BatchOperation items,
 * set a per-item error code and count failures into a BatchOperationResult. An item's optDetail
 * carries the collector IP into start, stop and delete, and is then overwritten with a log summary
 * key. Task state is saved before device commands run and saved back on failure. Device and zone
 * removal handlers stop running tasks first, then delete them.
 */
package com.hs.atic.bis.service;

import com.hs.atic.analysis.util.SysOptLogAnalysisUtil;
import com.hs.atic.bis.constant.AticConstants;
import com.hs.atic.bis.dao.AclRuleDao;
import com.hs.atic.bis.dao.PacketTaskDao;
import com.hs.atic.bis.model.AclRule;
import com.hs.atic.bis.model.PacketTask;
import com.hs.atic.collector.entity.pcap.PcapTask;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.PacketCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.AclRuleForm;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.policy.third.service.IPacketTaskService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;
import com.opensymphony.xwork2.ActionContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.dao.DataAccessException;
import org.springframework.remoting.RemoteConnectFailureException;

/**
 * 报文获取策略相关功能
 */
public class PacketTaskServiceImpl implements IPacketTaskService
{
    
    /**
     * Shared logger for every method. Messages that embed collector IPs, command lists or device
     * replies are passed through getcleanedMessage first, so carriage returns and line feeds
     * cannot split one entry across log lines.
     */
    private static Log logger = LogFactory
            .getInstance(Module.ATIC_CBB_PACKETCAPTURE);
    
    /**
     * Value the device and zone removal handlers pass as forceDeletes. "no" is the value for which
     * stop cancels the collector job and delete asks the collector to remove the task's capture
     * files.
     */
    private String forceDelete = "no";
    
    private PacketTaskDao packetTaskDao;

    private AclRuleDao aclRuleDao;
    
    /**
     * Turns a collector IP into a CapturePcapService RMI client. Callers check for a null client:
     * start and stop then fail the item, while delete just skips the file purge.
     */
    private PacketCollectorRMIProxy packetCollectorRMIProxy;
    
    /**
     * Gives device records and their status; status -1 is handled as offline throughout this
     * class. It is also the channel through which command lists are run on a device, identified by
     * its moid.
     */
    private IAticDeviceService aticDeviceService;
    
    /**
     * Command template file. It is passed with the section name "packetTask" and each list of
     * CmdParam IDs built below when CommandAPI.doTranslate turns them into device command lines.
     */
    private String xmlPath = "conf/aticCommands.xml";
    
    /**
     * Zone lookups. They check that a zone still exists, choose between the default-zone and
     * named-zone command, and supply the zone description for the add log.
     */
    private IZoneService zoneService;
    
    /**
     * Second step of the device id -> collector id -> collector IP chain. It turns a collector id
     * into a CollectorInfo whose IP address is stored in optDetail.
     */
    private ICollectorService collectorService;
    
    /**
     * First step of the device id -> collector id -> collector IP chain. A null result means no
     * collector is bound to the device.
     */
    private ICollectorDeviceService collectorDeviceService;
    
    private ICommonUtilService commonUtilService;
    
    /**
     * Returns the device ids bound to one zone for a given user and admin flag. The deploy methods
     * use it to expand a zone selection into per-device tasks.
     */
    private IZoneMgrNorthSerice zoneMgrNorthService;
    
    /**
     * commonUtilService
     * @return commonUtilService is commonUtilService
     */
    public ICommonUtilService getCommonUtilService()
    {
        return commonUtilService;
    }

    /**
     * commonUtilService
     * @param commonUtilService setting commonUtilService
     */
    public void setCommonUtilService(ICommonUtilService commonUtilService)
    {
        this.commonUtilService = commonUtilService;
    }

    /**
     * collectorDeviceService
     * @return collectorDeviceService is collectorDeviceService
     */
    public ICollectorDeviceService getCollectorDeviceService()
    {
        return collectorDeviceService;
    }

    /**
     * collectorDeviceService
     * @param collectorDeviceService setting collectorDeviceService
     */
    public void setCollectorDeviceService(
            ICollectorDeviceService collectorDeviceService)
    {
        this.collectorDeviceService = collectorDeviceService;
    }

    /**
     * collectorService
     * @return collectorService is collectorService
     */
    public ICollectorService getCollectorService()
    {
        return collectorService;
    }

    /**
     * collectorService
     * @param collectorService setting collectorService
     */
    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }

    /**
     * @return ZoneMgrNorthService
     */
    public IZoneMgrNorthSerice getZoneMgrNorthService() {
        return zoneMgrNorthService;
    }

    /**
     * @param zoneMgrNorthService zoneMgrNorthService
     */
    public void setZoneMgrNorthService(IZoneMgrNorthSerice zoneMgrNorthService) {
        this.zoneMgrNorthService = zoneMgrNorthService;
    }
    
    /**
     * 批量删除已关闭的报文获取策略
     * @param boList 报文获取策略ID
     * @param isMsg 是否关闭报文获取策略
     * @param forceDeletes 是否删除报文获取策略(文件删除)
     * @return BatchOperationResult  boList
     */
    @Override
    public BatchOperationResult batchDelPacketTask(
            List<BatchOperation> boList, boolean isMsg, String forceDeletes)
    {
        // Deletes each listed task in turn. It loads the task, optionally stops it on the device,
        // removes its ACL rules and the task row, asks the collector to purge its capture files,
        // and logs the operation. isMsg true means the caller has already stopped running tasks,
        // as the zone handler does. Running tasks are then deleted without undo commands and,
        // because collectorIp stays empty, without touching the collector. A null or empty list
        // returns a fresh empty result.
        if (null == boList || boList.isEmpty())
        {
            logger.error("boList is null!");
            return new BatchOperationResult();
        }
        logger.info("enter batchDelPacketTask()");
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        for (BatchOperation bo : boList)
        {
            // Reset for each item. Only the started-and-not-isMsg branch fills it, so every other
            // path leaves it empty and skips the collector file purge below.
            String collectorIp = "";
            try
            {
                // findById also loads the ACL rules for ACL-type tasks. A missing task is counted
                // as failed, and the loop moves on without writing an operation log.
                PacketTaskForm packetTaskForm = findById(bo.getTargetId());
                
                if (null == packetTaskForm)
                {
                    fail++;
                    bo.setErrorCode(571502L);
                    logger.error("packetTaskForm is null! pcap id:"
                            + bo.getTargetId());
                    
                    continue;
                }
                
                //获取策略状态，判断报文获取策略状态：1-启动，0-停止
                int state = packetTaskForm.getPcapTaskState();
                // A running task with isMsg false needs two decisions before deletion: whether
                // undo commands can be sent, and which collector IP holds its files.
                if (1 == state && !isMsg)
                {
                    logger.error("the pcap state is start! pcapid:"
                            + bo.getTargetId());
                    boolean needUndo = true;
                    //通过moid得到设备
                    PacketTask task = packetTaskDao.get(bo.getTargetId());
                    if (null == task)
                    {
                        logger.error("task is null!");
                        return new BatchOperationResult();
                    }
                    AticDevice device = aticDeviceService.getDeviceByMoid(task.getPcapDeviceId());
                    
                    int status = aticDeviceService.getStatusByMoid(task.getPcapDeviceId());
                    
                    // needUndo starts true and is cleared in three cases: the device record is
                    // gone, the device status is -1, or a type 2 or 3 task's zone no longer
                    // exists. In each case no stop is attempted and the row is simply deleted.
                    if (null == device)
                    {
                        needUndo = false;
                    }else if (status == -1) {
                        //设备下线，无法下发命令
                        needUndo = false;
                    }else if ((task.getPcapType().intValue() == 2 || task.getPcapType().intValue() == 3)
                            && null == zoneService.getById(task.getZoneId())) {
                        //策略类型是攻击报文或异常报文且区域不存在，无法下发命令
                        needUndo = false;
                    }
               
                    
                    // The collector IP lookup runs even when needUndo is false, so capture files
                    // can still be purged for an offline device. A found IP overwrites optDetail;
                    // otherwise optDetail keeps whatever the caller put there.
                    if (null != device)
                    {
                        //通过dev->Coll表中得到收集器id
                        Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
                        
                        if (null == collectorId)
                        {
                            logger.error("collectorId is null! deviceId :" + device.getMoId());
                        }else {
                            //通过收集器id得到收集器实体，从而获取收集器的ip地址
                            CollectorInfo collector = collectorService.getCollectorInfo(collectorId);
                            if (null == collector)
                            {
                                logger.error("collector is null! collectorId :" + collectorId);
                            }else {
                                //这里bo设置的字段拿来传递收集器ip地址，便于后面拿来调用rmi方法
                                bo.setOptDetail(collector.getIpAddress());
                            }
                        }
                    }
                    
                    //先将收集器ip缓存
                    collectorIp = bo.getOptDetail();
                    
                    // collectorIp was copied just above because batchStopPacketTask replaces
                    // optDetail with a log key on success. The stop runs on a one-item list with
                    // isDeleteDevice false. Its returned result, which is this same result object,
                    // carries its fail count forward. forceDeletes is passed through, so the
                    // collector job is cancelled only for "no".
                    if (needUndo)
                    {
                        List<BatchOperation> newList = new ArrayList<BatchOperation>();
                        newList.add(bo);
                        //批量关闭报文获取策略
                        result = batchStopPacketTask(newList, forceDeletes, result, false);
                    }
                    
                }
                
                //判断报文获取策略类型，1-acl，需要删除acl-rule
                if (Integer.valueOf(1).equals(packetTaskForm.getPcapType()))
                {
                    // ACL-type tasks (type 1) own rule rows keyed by the task id. They are removed
                    // one by one before the task row itself.
                    List<AclRule> aclRuleList = aclRuleDao.findAclRuleByPcapId(bo.getTargetId());
                    for (AclRule aclRule : aclRuleList)
                    {
                        
                        aclRuleDao.remove(aclRule.getId());
                    }
                }
                // delById logs a DataAccessException and does not rethrow it, so a failed row
                // removal still lets this item go on to the success path.
                delById(bo.getTargetId());
                
                // Capture files are purged on the collector only when forceDeletes is "no" and an
                // IP was captured above. A null RMI client skips the purge without failing the
                // item.
                if ("no".equals(forceDeletes) && null != collectorIp && !collectorIp.equals(""))
                {
                    //这里由于bo中存有该报文策略所在设备对应的收集器ip 
                    //调用rmi的api通知收集器删除报文信息
                    CapturePcapService client = packetCollectorRMIProxy.getCapturePcapService(collectorIp);
                    if (null != client)
                    {
                        client.deletePcapFilesByTaskId(String.valueOf(bo.getTargetId()));
                    }
                    
                }
                
                // Success: optDetail, which held the collector IP, is replaced by the delete
                // summary key with the task name as its parameter, and the deletion is logged as
                // succeeded.
                bo.setOptDetail("atic.bis.packetTask.delSummary");
                bo.setDetailParam(new String[]{bo.getTargetName()});
                
                systemOpeLog("atic.bis.pcap.task.delete",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, true, null);
            }
            catch (LegoCheckedException e)
            {
                // A failure here does not stop the loop. A LegoCheckedException's own code becomes
                // the item's error code, and systemOpeLog turns it into a "lego.err." detail key.
                fail++;
                bo.setErrorCode(e.getErrorCode());
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
                systemOpeLog("atic.bis.pcap.task.delete",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false, e);
            }
            catch (Exception e)
            {
                // Any other exception is recorded with the fixed code 570507, the code this class
                // uses for unexpected exceptions in every batch method.
                fail++;
                bo.setErrorCode(570507L);
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
                systemOpeLog("atic.bis.pcap.task.delete",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false, e);
            }
            
            
        }
        
        // Post-pass over every item, including items that failed early: an error code of 514 is
        // rewritten to 570659 before the result is returned.
        for (BatchOperation batchOperation : boList)
        {
            long errorCode = batchOperation.getErrorCode();
            
            //对于nts错误码514,全部转换为atic的错误码
            if (514 == errorCode)
            {
                batchOperation.setErrorCode(570659L);
            }
        }
        
        // result may already hold the stop failures counted by batchStopPacketTask, so the local
        // count is added to it. For example, one stop failure plus two deletion failures gives a
        // fail count of 3. The result list and total are reset to the whole delete list, replacing
        // what the stop call stored.
        result.setResult(boList);
        result.setFailCount(result.getFailCount() + fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        
        logger.info("leave batchDelPacketTask");
        return result;
    }
    
    /**
     * operation log
     * @param operation operation
     * @param module module
     * @param targetLocal targetLocal
     * @param detailPara detailPara
     * @param detail detail
     * @param target target
     * @param level level
     * @param isSuccess isSuccess
     * @param ex ex
     */
    private void systemOpeLog(String operation, String module, boolean targetLocal, String[] detailPara, String detail, 
    		String target,int level, boolean isSuccess, Exception ex) 
    {
    	SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext
                .getContext().get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        String terminalIp = "127.0.0.1";
        String operator="";
        if (null != request)
        {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute(
                    "currentUser");
            operator=currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        // Only the four SysoplogLevel values are kept as given, and any other number falls back to
        // info. Every caller in this class passes 3.
        if (level == SysoplogLevel.normal.getValue())
        {
            sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        }
        else if (level == SysoplogLevel.info.getValue())
        {
            sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        }
        else if (level == SysoplogLevel.warning.getValue())
        {
            sysOptLogLego.setLevel(SysoplogLevel.warning.getValue());
        }
        else if (level == SysoplogLevel.risk.getValue())
        {
            sysOptLogLego.setLevel(SysoplogLevel.risk.getValue());
        }
        else
        {
            sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        }
        sysOptLogLego.setModule(module);
        sysOptLogLego.setOperation(operation);
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);
        // The stored result is 1 for success and 0 for failure.
        if(isSuccess)
        {
        	sysOptLogLego.setResult(1);
        }
        else
        {
        	sysOptLogLego.setResult(0);
        }
        // How the detail is chosen. With no exception, a null detail also drops its parameters. A
        // LegoCheckedException becomes "lego.err." plus its error code, with the exception's own
        // parameters. An unchecked Lego exception uses its message after the same prefix. A remote
        // connect failure maps to the fixed key "lego.err.105". Anything else keeps the raw
        // message.
        if(ex == null){
        	if(detail == null)
        	{
        		detailPara = null;
        	}
        }else if(ex instanceof LegoCheckedException){
        	LegoCheckedException legoException = (LegoCheckedException) ex;
            detail = "lego.err." + legoException.getErrorCode();
            detailPara = legoException.getParameters();
        }else if(ex instanceof LegoUncheckedException){
        	LegoUncheckedException legoUncheckedException = (LegoUncheckedException) ex;
        	detail = "lego.err." + legoUncheckedException.getMessage();
        }else if(ex instanceof RemoteConnectFailureException){
        	detail = "lego.err." + String.valueOf(105L);
        }else{
        	detail = ex.getMessage();
    		// Session-related IllegalStateException messages carry a session id in square
    		// brackets. The text between the first '[' and the next ']' is replaced wherever it
    		// occurs. For example, "setAttribute: Session [AB12] has already been invalidated"
    		// becomes "setAttribute: Session [******] has already been invalidated".
    		if(ex instanceof IllegalStateException&&detail.contains("setAttribute: Session")){
    			int index1=detail.indexOf(String.valueOf('['));
    			int index2=detail.indexOf(String.valueOf(']'), index1+1);
    			String sessionId=detail.substring(index1+1, index2);
    			detail = detail.replace(sessionId, "******");
    		}
    	}
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setDetailPara(detailPara);
        sysOptLogLego.setTerminalIp(terminalIp);
        
    	// A target containing "alert" is not written as given: the module key takes its place and
    	// targetLocal is forced to true.
    	if(null != sysOptLogLego.getTarget() && sysOptLogLego.getTarget().indexOf("alert") != -1){
		
			sysOptLogLego.setTarget(sysOptLogLego.getModule());
			sysOptLogLego.setTargetLocal(true);
		}
    	// A detail is written only if it is non-blank and contains none of the markers tested
    	// here. A hit in this outer condition, or in either inner one, sets the detail to null.
    	// The inner markers include parser errors, string index errors, any "lego.err.unexpected",
    	// the text "null" or "alert", certain package names and JDBC batch failures. For example,
    	// "lego.err.570503" is kept, while a message mentioning "null" is cleared.
    	if(null != sysOptLogLego.getDetail() 
    	&& !sysOptLogLego.getDetail().trim().equals("")
    	&& sysOptLogLego.getDetail().indexOf("For input string:") == -1
    	&& sysOptLogLego.getDetail().indexOf("lego.err.expecting") == -1
    	&& sysOptLogLego.getDetail().indexOf("com.hs.lego.core.system.syslog") == -1){
    		if(sysOptLogLego.getDetail().indexOf("lego.err.unexpected end of subtree") != -1
    		|| sysOptLogLego.getDetail().indexOf("lego.err.unexpected char:") != -1
    		|| sysOptLogLego.getDetail().indexOf("String index out of range:") != -1
    		|| sysOptLogLego.getDetail().indexOf("lego.err.unexpected") != -1)
    		{
    			sysOptLogLego.setDetail(null);
    		}
    		else if(sysOptLogLego.getDetail().indexOf("null") != -1
    		|| sysOptLogLego.getDetail().indexOf("alert") != -1
    		|| sysOptLogLego.getDetail().indexOf("lego.err.null") != -1
    		|| sysOptLogLego.getDetail().indexOf("com.hs.lego.cbb.nms") != -1
			|| sysOptLogLego.getDetail().indexOf("Could not execute JDBC batch update") != -1)
    		{
    			sysOptLogLego.setDetail(null);
    		}
    	}
    	else
    	{
    		sysOptLogLego.setDetail(null);
    	}
        // Writes through the analysis util's log service, not through the ISysOptLog from
        // getSysOptLog, which only addOperaLog uses.
        SysOptLogAnalysisUtil.getSysOptLog().writeOptLog(sysOptLogLego);
        
    }
    
    /**
     * 批量删除已关闭的报文获取策略
     * @param boList 报文获取策略ID
     * @param isMsg 是否关闭报文获取策略
     * @param forceDeletes 是否删除报文获取策略
     * @return BatchOperationResult  boList
     */
    public BatchOperationResult batchDelPacketTask(
            List<BatchOperation> boList, boolean isMsg, String forceDeletes, AticDeviceForm device)
    {
        // Device-removal variant: the device form comes from the caller, so the collector IP is
        // resolved from that device's moId instead of a lookup by the task's device id. It writes
        // no per-item operation log and does not remap error code 514. Its final fail count is
        // only this loop's count.
        if (null == boList || boList.isEmpty())
        {
            logger.error("boList is null!");
            return new BatchOperationResult();
        }
        logger.info("enter batchDelPacketTask()");
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        for (BatchOperation bo : boList)
        {
            String collectorIp = "";
            try
            {
                PacketTaskForm packetTaskForm = findById(bo.getTargetId());
                
                if (null == packetTaskForm)
                {
                    fail++;
                    bo.setErrorCode(571502L);
                    logger.error("packetTaskForm is null! pcap id:"
                            + bo.getTargetId());
                    
                    continue;
                }
                
                //获取策略状态，判断报文获取策略状态：1-启动，0-停止
                int state = packetTaskForm.getPcapTaskState();
                if (1 == state && !isMsg)
                {
                    logger.error("the pcap state is start! pcapid:"
                            + bo.getTargetId());
                    boolean needUndo = true;
                    PacketTask task = packetTaskDao.get(bo.getTargetId());
                    if (null == task)
                    {
                        logger.error("task is null!");
                        return new BatchOperationResult();
                    }
                    
                    int status = aticDeviceService.getStatusByMoid(task.getPcapDeviceId());
                    
                    // needUndo is cleared when no device form was passed, when the status (read by
                    // the task's own device id) is -1, or when a zone-type task's zone is gone.
                    if (null == device)
                    {
                        needUndo = false;
                    }else if (status == -1) {
                        //设备下线，无法下发命令
                        needUndo = false;
                    }else if ((task.getPcapType().intValue() == 2 || task.getPcapType().intValue() == 3)
                            && null == zoneService.getById(task.getZoneId())) {
                        //策略类型是攻击报文或异常报文且区域不存在，无法下发命令
                        needUndo = false;
                    }
                    
                    if (null != device)
                    {
                        //通过dev->Coll表中得到收集器id
                        Long collectorId = collectorDeviceService.getCollectorIdByDevId(device.getMoId());
                        
                        if (null == collectorId)
                        {
                            logger.error("collectorId is null! deviceId :" + device.getMoId());
                        }else {
                            //通过收集器id得到收集器实体，从而获取收集器的ip地址
                            CollectorInfo collector = collectorService.getCollectorInfo(collectorId);
                            if (null == collector)
                            {
                                logger.error("collector is null! collectorId :" + collectorId);
                            }else {
                                //这里bo设置的字段拿来传递收集器ip地址，便于后面拿来调用rmi方法
                                bo.setOptDetail(collector.getIpAddress());
                            }
                        }
                    }
                    
                    //先将收集器ip缓存
                    collectorIp = bo.getOptDetail();
                    // The stop call updates the shared result object, but its return value is not
                    // used, and the fail count set at the end comes only from this loop.
                    if (needUndo)
                    {
                        List<BatchOperation> newList = new ArrayList<BatchOperation>();
                        newList.add(bo);
                        
                        //批量关闭报文获取策略
                        batchStopPacketTask(newList, forceDeletes, result, false);
                    }
                    
                }
                
                //判断报文获取策略类型，1-acl，需要删除acl-rule
                if (Integer.valueOf(1).equals(packetTaskForm.getPcapType()))
                {
                    List<AclRule> aclRuleList = aclRuleDao.findAclRuleByPcapId(bo.getTargetId());
                    for (AclRule aclRule : aclRuleList)
                    {
                        
                        aclRuleDao.remove(aclRule.getId());
                    }
                }
                delById(bo.getTargetId());
                
                // As in the other overload, the collector purge needs forceDeletes "no" and a
                // non-empty IP. With isMsg true the IP stays empty, so no purge happens.
                if ("no".equals(forceDeletes) && null != collectorIp && !collectorIp.equals(""))
                {
                    //这里由于bo中存有该报文策略所在设备对应的收集器ip 
                    //调用rmi的api通知收集器删除报文信息
                    CapturePcapService client = packetCollectorRMIProxy.getCapturePcapService(collectorIp);
                    if (null != client)
                    {
                        client.deletePcapFilesByTaskId(String.valueOf(bo.getTargetId()));
                    }
                    
                }
                
                bo.setOptDetail("atic.bis.packetTask.delSummary");
                bo.setDetailParam(new String[]{bo.getTargetName()});
            }
            catch (LegoCheckedException e)
            {
                fail++;
                bo.setErrorCode(e.getErrorCode());
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
            }
            catch (Exception e)
            {
                fail++;
                bo.setErrorCode(570507L);
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
            }
            
        }
        
        // Totals cover the whole delete list; setFailCount replaces any count the stop calls left
        // in result.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        
        logger.info("leave batchDelPacketTask");
        return result;
    }
    
    /**
     * 批量启动报文获取策略
     * @param boList 报文获取策略
     * @return BatchOperationResult
     */
    @Override
    public BatchOperationResult batchStartPacketTask(
            List<BatchOperation> boList)
    {
        // Starts each stopped task. It checks the device, the collector IP and the start
        // conditions, then registers one or two capture jobs on the collector and marks the task
        // started in the database. Device commands are sent last, and the stored state goes back
        // to stopped if they fail. Each item's optDetail must already hold the collector IP, as
        // deployAndStartPacketTask arranges. Every failure counts the item and most also write a
        // failed start log; the loop then continues.
        logger.info("enter batchStartPacketTask()");
        if (null == boList || boList.isEmpty())
        {
            logger.error("boList is null!");
            return new BatchOperationResult();
        }
        
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        for (BatchOperation bo : boList)
        {
            PacketTaskForm packetTaskForm = findById(bo.getTargetId());
            
            if (null == packetTaskForm)
            {
                fail++;
                bo.setErrorCode(571502L);
                logger.error("packetTaskForm is null! pcap id:"
                        + bo.getTargetId());
                
                continue;
            }
            AticDevice device = aticDeviceService.getDeviceByMoid(packetTaskForm.getPcapDeviceId());
            if (null == device)
            {
                fail++;
                bo.setErrorCode(570502L);
                logger.error("device is null! pcap id:" + bo.getTargetId());
                continue;
            }

            // An offline device (status -1) cannot start a task. The task is stored as stopped
            // with both times zeroed, and the item fails with 571508.
            if (-1 == device.getStatus()) 
            {
                packetTaskForm.setPcapTaskState(0);
                packetTaskForm.setStartTime(0L);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                bo.setErrorCode(571508L);
                systemOpeLog("atic.bis.pcap.task.start",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false,null);
                continue;
            }
            //判断收集器ip是否为空
            
            if (bo.getOptDetail() == null)
            {
                // A null optDetail means no collector IP was resolved for the device, so there is
                // no RMI client to register the capture job with.
                fail++;
                bo.setErrorCode(571601L);
                logger.error("bo.getOptDetail() is null");
                systemOpeLog("atic.bis.pcap.task.start",
                        "lego.dic.module.AticBis", false, null, null,
                        bo.getTargetName(), 3, false,null);
                continue;
            }
            
            // From here on, any exception also stores the task back as stopped in the catch
            // blocks. validateStart sets its own error code when it rejects, so the code below
            // only adds the count and the log.
            try
            {
                
                
                //验证报文获取策略是否符合启动条件
                if (!validateStart(packetTaskForm, bo))
                {
                    fail++;
                    systemOpeLog("atic.bis.pcap.task.start",
                            "lego.dic.module.AticBis", false, null,bo.getOptDetail(),
                            bo.getTargetName(), 3, false,null);
                    continue;
                }
                
                // The collector client is fetched before anything is registered or sent. An
                // unreachable collector therefore leaves the task stored as stopped, with no
                // device commands sent.
                CapturePcapService client = packetCollectorRMIProxy.getCapturePcapService(bo.getOptDetail());
                if (null == client)
                {
                    packetTaskForm.setPcapTaskState(0);
                    packetTaskForm.setStartTime(0L);
                    packetTaskForm.setStopTime(0L);
                    deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                    fail++;
                    logger.error("get collector service failed! collector ip:"
                            + getcleanedMessage(bo.getOptDetail()));
                    bo.setErrorCode(570504L);
                    systemOpeLog("atic.bis.pcap.task.start",
                            "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                            bo.getTargetName(), 3, false,null);
                    continue;
                }
                
                
                
                String deviceIp =device.getIpAddress();
                // A null zone id becomes 0 on the form before it is copied into the PcapTask. The
                // later deployPacketTask calls persist that 0 as well.
                if (null == packetTaskForm.getZoneId())
                {
                    packetTaskForm.setZoneId(0L);
                }
                // Timestamp suffix for capture file names. For example, a task named "web" on a
                // detecting device gets "web_<yyyyMMdd_HHmmss>_DETECT". A new SimpleDateFormat is
                // made on each call, so no formatter instance is shared.
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(System.currentTimeMillis());
                
                PcapTask pcapTask = new PcapTask();
                pcapTask.setPcapId(packetTaskForm.getId());
                pcapTask.setDeviceIp(deviceIp);
                pcapTask.setPcapType(packetTaskForm.getPcapType());
                pcapTask.setZoneId(packetTaskForm.getZoneId());
                pcapTask.setCaptureNum(packetTaskForm.getPcapNumber());
                pcapTask.setPcapTime(
                        null == packetTaskForm.getPcapTime() ? 0 : packetTaskForm.getPcapTime());
                // The device's ddosType selects the jobs. 2 registers a CLEAN job with device type
                // 0 and, unless the task type is 0 or 2, a second DETECT job with device type 1. 0
                // registers only a CLEAN job, and 1 registers only a DETECT job. Any other
                // ddosType registers nothing on the collector, but the task is still marked
                // started below.
                String fileName = null;
                //判断设备类型，分别对不同的设备启动报文获取
                if (device.getDdosType() == 2)
                {
                    
                    //清洗设备
                    fileName = packetTaskForm.getPcapTaskName() + "_" + time
                            + "_CLEAN";
                    pcapTask.setFileName(fileName);
                    pcapTask.setDeviceType(0);
                    client.addPcapTask(pcapTask);
                    
                    //ACL和异常报文类型，检测设备再加一个
                    if (2 != pcapTask.getPcapType().intValue()
                            && 0 != pcapTask.getPcapType().intValue())
                    {
                        // The same PcapTask object is reused. Only its file name and device type
                        // change before the second addPcapTask call, so both jobs share the task
                        // id, type, zone, count and time.
                        fileName = packetTaskForm.getPcapTaskName() + "_"
                                + time + "_DETECT";
                        pcapTask.setFileName(fileName);
                        pcapTask.setDeviceType(1);
                        client.addPcapTask(pcapTask);
                    }
                }
                else if (device.getDdosType() == 0)
                {
                    //清洗设备
                    fileName = packetTaskForm.getPcapTaskName() + "_" + time
                            + "_CLEAN";
                    pcapTask.setFileName(fileName);
                    pcapTask.setDeviceType(device.getDdosType());
                    client.addPcapTask(pcapTask);
                    
                }
                else if (device.getDdosType() == 1)
                {
                    //检测设备
                    fileName = packetTaskForm.getPcapTaskName() + "_" + time
                            + "_DETECT";
                    pcapTask.setFileName(fileName);
                    pcapTask.setDeviceType(1);
                    client.addPcapTask(pcapTask);
                }
                
                //修改报文获取策略状态和时间
                packetTaskForm.setPcapTaskState(1);
                // Start time is stored in whole seconds since the epoch (milliseconds / 1000), and
                // the stop time is zeroed. This started state is saved before the device commands
                // run. If they fail, the block below saves it back as stopped with both times
                // zeroed.
                packetTaskForm.setStartTime(Calendar.getInstance()
                        .getTimeInMillis() / 1000);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                
                //调用设备命令，启动设备开启流量镜像/事件抓包功能
                if (!doTranslate(packetTaskForm, bo))
                {
                    // doTranslate has already set the item's error code, so only the stored state,
                    // the count and the log are handled here.
                    packetTaskForm.setPcapTaskState(0);
                    packetTaskForm.setStartTime(0L);
                    packetTaskForm.setStopTime(0L);
                    deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                    fail++;
                    systemOpeLog("atic.bis.pcap.task.start",
                            "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                            bo.getTargetName(), 3, false,null);
                    continue;
                }
                
                
                //修改成功，添加日志信息
                bo.setOptDetail("atic.bis.packetTask.runSummary");
                // Success: optDetail, which held the collector IP, now holds the run summary key,
                // with the task name as its parameter.
                bo.setDetailParam(new String[]{bo.getTargetName()});
                
                systemOpeLog("atic.bis.pcap.task.start",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, true, null);
            }
            catch (LegoCheckedException e)
            {
                // Catches exceptions from collector registration, persistence or command
                // translation. The task is stored as stopped and the item takes the exception's
                // own code.
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
                packetTaskForm.setPcapTaskState(0);
                packetTaskForm.setStartTime(0L);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                bo.setErrorCode(e.getErrorCode());
                systemOpeLog("atic.bis.pcap.task.start",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false,null);
                
            }
            catch (Exception e)
            {
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
                packetTaskForm.setPcapTaskState(0);
                packetTaskForm.setStartTime(0L);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                bo.setErrorCode(570507L);
                systemOpeLog("atic.bis.pcap.task.start",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false,null);
            }
           
        }
        
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        
        logger.info("leave batchStartPacketTask()");
        return result;
    }
    
    /**
     * 为报文获取策略下发设备命令
     * @param packetTaskForm form
     * @param bo bo
     * @return boolean
     */
    private boolean doTranslate(PacketTaskForm packetTaskForm, BatchOperation bo)
    {
        // Chooses how to configure the device from the task type: 1 is ACL capture, 0 is global
        // capture, and every other type is handled as a zone task. It returns false when commands
        // could not be produced or run, with the reason left in bo's error code.
        if (null == packetTaskForm)
        {
            return false;
        }
        
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        int type = packetTaskForm.getPcapType();
        List<String> cmds = new ArrayList<String>();
        
        // ACL tasks first run a clean-up batch that undoes ACL capture mode, the capture ACL
        // binding, and ACL 3999 for IPv4 and IPv6. With forwardStatus 1 the batch also undoes the
        // "cleaned" mode. The reply to this batch is not checked.
        if (1 == type)
        {
            if (null != packetTaskForm.getForwardStatus() && packetTaskForm.getForwardStatus() == 1) {
                    cmds.add("system-view");
                    cmds.add("undo anti-ddos packet-capture mode acl enable");
                    cmds.add("undo anti-ddos packet-capture acl");
                    cmds.add("undo anti-ddos packet-capture mode acl cleaned");
                    cmds.add("undo acl 3999");
                    cmds.add("undo acl ipv6 3999");
               }
            else {
                cmds.add("system-view");
                cmds.add("undo anti-ddos packet-capture mode acl enable");
                cmds.add("undo anti-ddos packet-capture acl");
                cmds.add("undo acl 3999");
                cmds.add("undo acl ipv6 3999");
            }
            aticDeviceService.execCmdNoTransaction(cmds, packetTaskForm.getPcapDeviceId());
            // The same list is reused for the real configuration, so it is emptied after the
            // clean-up run.
            cmds.clear();
                
            //ACL方式
            if (!aclRuleCmdDeploy(packetTaskForm, cmds, paramList, bo))
            {
                return false;
            }
            
        }
        else if (0 == type)
        {
            //全局，下发命令
            if (!translatePacketTask(packetTaskForm, cmds, false, bo))
            {
                return false;
            }
        }
        else
        {
            //区域
            if (!translatePacketTask(packetTaskForm, cmds, true, bo))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 停止报文获取策略,下发undo命令执行策略停止的流程
     * @param packetTaskForm packetTaskForm
     * @param bo bo
     * @return boolean
     */
    public boolean undoTranslate(PacketTaskForm packetTaskForm, BatchOperation bo)
    {
        
        // Every type starts its batch with "system-view". Only types other than 0 and 1 get the
        // zone context in undoTranslatePacketTask. The result is false, with bo's error code set,
        // when translation or execution fails.
        int type = packetTaskForm.getPcapType();
        List<String> cmds = new ArrayList<String>();
        //undo报文获取
        
        if (1 == type)
        {
            cmds.add("system-view");
            if (!undoTranslatePacketTask(packetTaskForm, cmds, false, bo))
            {
                return false;
            }
            
            
        }
        else if (0 == type)
        {
            cmds.add("system-view");
            
            if (!undoTranslatePacketTask(packetTaskForm, cmds, false, bo))
            {
                return false;
            }
        }
        else
        {
            cmds.add("system-view");
            
            if (!undoTranslatePacketTask(packetTaskForm, cmds, true, bo))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 获取配置流量镜像过滤规则的命令
     * @param packetTaskForm packetTaskForm
     * @param cmds cmds
     * @param paramList paramList
     * @param bo bo
     * @return boolean
     */
    private boolean aclRuleCmdDeploy(PacketTaskForm packetTaskForm, List<String> cmds, List<CmdParam> paramList, BatchOperation bo)
    {
        // Builds the whole ACL capture batch. It enters system view, opens ACL 3999 (IPv4 or IPv6,
        // optionally in a VPN instance) as chosen by the first rule, and adds the translated lines
        // for each AclRuleForm. It then leaves the ACL, binds it as the capture ACL and leaves
        // system view. translatePacketTask appends the rest and runs everything. The rule list
        // must not be empty, since the first rule decides the ACL family.
        cmds.add("system-view");
        
        for (int i = 0; i < packetTaskForm.getListAclRuleForm().size(); i++)
        {
            AclRuleForm form = packetTaskForm.getListAclRuleForm().get(i);
            if (i == 0)
            {
                //带vpn时命令不一样,等于空的时候
                if (!packetTaskForm.getVpnName().equals("--") && !packetTaskForm.getVpnName().equals(""))
                {
                    if (!isSingleCmdToken(packetTaskForm.getVpnName()))
                    {
                        bo.setErrorCode(570503L);
                        logger.error("invalid vpn name! pcap id:" + bo.getTargetId());
                        return false;
                    }
                    if ("IPV4".equals(form.getAclRuleIpType()))
                    {
                        cmds.add("acl 3999"
                                + " vpn-instance " + packetTaskForm.getVpnName());
                    }
                    else
                    {
                        cmds.add("acl ipv6 3999"
                                + " vpn-instance " + packetTaskForm.getVpnName());
                    }
                }
                else
                {
                    if ("IPV4".equals(form.getAclRuleIpType()))
                    {
                        cmds.add("acl 3999");
                    }
                    else
                    {
                        cmds.add("acl ipv6 3999");
                    }
                }
            }
            
            
            // Each rule is translated on its own. paramList is cleared before this single ACL_RULE
            // param is added, so CommandAPI returns only this rule's lines.
            CmdParam tmpCmdParam = new CmdParam();
            // 这是设置规则的cmdID是唯一的
            tmpCmdParam.setCmdID("ACL_RULE");
            Map<String, String> params = new HashMap<String, String>();
            
            // Fields are added only when present. Values pass through String.valueOf, so a null
            // Integer arrives as the text "null", which validateEmptyString rejects. Source IP and
            // mask are added only as a pair: an IP with a null mask leaves out both. The prefix
            // length is turned into a wildcard for the rule's own IP family.
            params.put("AclRuleID", String.valueOf(form.getAclRuleId()));
            
            params.put("AclRuleType", form.getAclRuleType());
            
            //Source IP，Source IP mask进行IP choice
            if (validateEmptyString(form.getSourceIp())
                    && validateEmptyString(String.valueOf(form.getSourceIpMask())))
            {
                params.put("SourceIP", form.getSourceIp());
                
                Integer sourceIpMask = form.getSourceIpMask();
                if (sourceIpMask != null)
                {
                    String srcWildcard = AticUtil.convertFromIntToWildcard(
                            sourceIpMask, form.getAclRuleIpType());
                    
                    params.put("SourceIPMask", srcWildcard);
                }
                
            }
            
            
            //Source Port, Destination Port依次进行判空
            if (validateEmptyString(String.valueOf(form.getSourcePort())))
            {
                // Ports are tested the same way, so a null port leaves SourcePort or DestPort out
                // of the rule.
                params.put("SourcePort", String.valueOf(form.getSourcePort()));
            }
            
            if (validateEmptyString(form.getDestIp())
                    && validateEmptyString(String.valueOf(form.getDestIpMask())))
            {
                //Destination IP，Destination IP mask进行IP choice
                params.put("DestIP", form.getDestIp());
                Integer destIpMask = form.getDestIpMask();
                
                if (destIpMask != null)
                {
                    String destWildcard = AticUtil
                            .convertFromIntToWildcard(destIpMask,
                                    form.getAclRuleIpType());
                    
                    params.put("DestIPMask", destWildcard);
                }
            }
            
            
            if (validateEmptyString(String.valueOf(form.getDestPort())))
            {
                params.put("DestPort", String.valueOf(form.getDestPort()));
            }
            
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.clear();
            paramList.add(tmpCmdParam);
            
            //根据参数返回设备命令
            CommandAPI cAPI = new CommandAPI();
            List<String> list = cAPI.doTranslate(xmlPath, "packetTask",
                    paramList);
            cmds.addAll(list);
            
        }
        
        // The ACL view is left before the binding command. The binding follows the first rule's IP
        // family, matching the ACL opened above.
        cmds.add("quit");
        
        if ("IPV4".equals(packetTaskForm.getListAclRuleForm()
                .get(0)
                .getAclRuleIpType()))
        {
            cmds.add("anti-ddos packet-capture acl 3999");
        }
        else
        {
            cmds.add("anti-ddos packet-capture ipv6 acl 3999");
        }
        
        // translatePacketTask adds its own "system-view" and the max count, sample rate, forward
        // and enable commands, then runs the whole list in one device call.
        cmds.add("quit");
        
        //下发命令
        if (!translatePacketTask(packetTaskForm, cmds, false, bo))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 下发命令
     * @param packetTaskForm packetTaskForm
     * @param cmds cmds
     * @param isZoneTask 是否是区域类型
     * @param bo bo
     * @return boolean
     */
    private boolean translatePacketTask(PacketTaskForm packetTaskForm,
            List<String> cmds, boolean isZoneTask, BatchOperation bo)
    {
        // Appends the capture configuration to cmds and runs the whole list on the task's device
        // in one call. The CmdParam order sets the command order: zone context (zone tasks only),
        // max count, sample rate, forward flow, then enable. pcapType is always the string that
        // AticConstants maps from the numeric type.
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        
        
        cmds.add("system-view");
        if (isZoneTask)
        {
            // 这里设置paramobjet对象
            CmdParam tmpCmdParam = new CmdParam();
            // 这是设置zone的cmdID是唯一的
            tmpCmdParam.setCmdID("ZONE");
            Map<String, String> params = new HashMap<String, String>();
            // Exactly one of "default" (zone type 1) or "zoneName" is put, so the template gets a
            // single way to address the zone.
            ZoneInfoForm zoneForm = zoneService.getById(packetTaskForm.getZoneId());
            
            //根据是否是默认区域选择下发不同命令
            if (1 == zoneForm.getZoneType().intValue())
            {
                params.put("default", "default");
            }
            else
            {
                params.put("zoneName", zoneForm.getZoneName());
            }
            
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
        }
        
        // 这里设置paramobjet对象
        CmdParam tmpCmdParam1 = new CmdParam();
        // Zone tasks use the ZONE_* IDs without KeyWord. Global and ACL tasks use the plain IDs
        // with KeyWord "anti-ddos".
        tmpCmdParam1.setCmdID(isZoneTask ? "ZONE_MAX_COUNT" : "MAX_COUNT");
        Map<String, String> params1 = new HashMap<String, String>();
        
        if (!isZoneTask)
        {
            params1.put("KeyWord", "anti-ddos");
        }
        
        params1.put("pcapType",
                AticConstants.getPacketTaskTypeMap()
                        .get(packetTaskForm.getPcapType()));
        // PcapNumber and SamplingPercent go through String.valueOf, so a null value reaches the
        // template as the text "null".
        params1.put("PcapNumber", String.valueOf(packetTaskForm
                .getPcapNumber()));
        tmpCmdParam1.setParams(params1);
        // 将参数对象放入ArrayList对象中
        paramList.add(tmpCmdParam1);
        
        // 这里设置paramobjet对象
        CmdParam tmpCmdParam2 = new CmdParam();
        tmpCmdParam2.setCmdID(isZoneTask ? "ZONE_SAMPLE_RATE" : "SAMPLE_RATE");
        Map<String, String> params2 = new HashMap<String, String>();
        
        if (!isZoneTask)
        {
            params2.put("KeyWord", "anti-ddos");
        }
        
        params2.put("pcapType",
                AticConstants.getPacketTaskTypeMap()
                        .get(packetTaskForm.getPcapType()));
        params2.put("SamplingPercent", String.valueOf(packetTaskForm
                .getSamplingPercent()));
        tmpCmdParam2.setParams(params2);
        // 将参数对象放入ArrayList对象中
        paramList.add(tmpCmdParam2);
        
        // 这里设置paramobjet对象
        
        if (!isZoneTask
                && null != packetTaskForm.getPcapType()
                && 1 == packetTaskForm.getPcapType().intValue()
                && null != packetTaskForm.getForwardStatus()
                && 1 == packetTaskForm.getForwardStatus())
        {
            
            // Forward flow is turned on only for non-zone ACL tasks (type 1) with forwardStatus 1.
            // It is placed after sample rate and before PCAP_ENABLE.
            CmdParam tmpCmdParam4 = new CmdParam();
            Map<String, String> params4 = new HashMap<String, String>();
            tmpCmdParam4.setCmdID("PACKET_TASK_FORWORD_FLOW_ENABLE");
            params4.put("KeyWord", "anti-ddos");
            params4.put("pcapType",
                    AticConstants.getPacketTaskTypeMap().get(packetTaskForm.getPcapType()));
            tmpCmdParam4.setParams(params4);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam4);
        }
        
        CmdParam tmpCmdParam3 = new CmdParam();
        tmpCmdParam3.setCmdID(isZoneTask ? "ZONE_PCAP_ENABLE" : "PCAP_ENABLE");
        Map<String, String> params3 = new HashMap<String, String>();
        if (!isZoneTask)
        {
            params3.put("KeyWord", "anti-ddos");
        }
        
        params3.put("pcapType",
                AticConstants.getPacketTaskTypeMap()
                        .get(packetTaskForm.getPcapType()));
        tmpCmdParam3.setParams(params3);
        // 将参数对象放入ArrayList对象中
        paramList.add(tmpCmdParam3);
        
        
        CommandAPI cAPI = new CommandAPI();
        // A translation exception is reported as 570503, with the cleaned parameter list logged,
        // and nothing is sent to the device.
        try
        {
            List<String> list = cAPI.doTranslate(xmlPath, "packetTask",
                    paramList);
            cmds.addAll(list);
        }
        catch (Exception e)
        {
            bo.setErrorCode(570503L);
            logger.error("cAPI.doTranslate failed! paramList:" + getcleanedMessage(paramList.toString()));
            return false;
        }
        
        List<String> results = null;
        
        logger.warn("cmds:" + getcleanedMessage(cmds.toString()));
        results = aticDeviceService.execCmdNoTransaction(cmds, packetTaskForm.getPcapDeviceId());
        if (!AticUtil.isCmdSucess(results))
        {
            bo.setErrorCode(570503L);
            // The first reply containing "Error:" is split on CRLF, and its first two parts become
            // bo's detail parameters, which the failed start log then carries. If no reply
            // contains it, both parameters stay null.
            String[] params = new String[2];
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).contains("Error:")) {
                    String[] temp = results.get(i).split("\r\n");
                    params[0] = temp[0];
                    params[1] = temp[1];
                    break;
                }
            }
            bo.setDetailParam(params);
            logger.error("execCmd failed! cmds :" + getcleanedMessage(cmds.toString())
                    + " results:" + getcleanedMessage(results.toString()));
            return false;
        }
        
        return true;
    }
    
    /**
     * 判断参数是否为单个命令参数（不含空白和控制字符）
     * @param value value
     * @return boolean
     */
    private boolean isSingleCmdToken(String value)
    {
        // Scans every character. Any whitespace (space, tab, line break) or ISO control character
        // rejects the value. For example, "vpn a" fails and "vpn_a" passes.
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (Character.isWhitespace(c) || Character.isISOControl(c))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 将消息中\n和\r替换为"_"
     * @param message message
     * @return String
     */
    private String getcleanedMessage(String message) {
        // Null becomes "" so callers can concatenate without a check. Each CR and LF becomes "_",
        // so "a\r\nb" gives "a__b" and the log entry stays on one line.
        if (message == null) {
            return "";
        }
        // 把message字符串中所有出现\n和\r替换为"_"
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 下发undo报文获取策略的命令
     * @param packetTaskForm form
     * @param cmds List<String>
     * @param isZoneTask 是否是区域类型
     * @param bo bo
     * @return boolean
     */
    private boolean undoTranslatePacketTask(PacketTaskForm packetTaskForm,
            List<String> cmds, boolean isZoneTask, BatchOperation bo)
    {
        // Undo counterpart of translatePacketTask. Params go in this order: zone context, undo
        // enable, undo forward flow (non-zone ACL with forwardStatus 1), undo ACL binding (type
        // 1), undo max count, undo sample rate. Zone variants omit KeyWord. The combined list runs
        // in one device call.
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        
        
        if (isZoneTask)
        {
            // 这里设置paramobjet对象
            CmdParam tmpCmdParam = new CmdParam();
            // 这是设置zone的cmdID是唯一的
            tmpCmdParam.setCmdID("ZONE");
            Map<String, String> params = new HashMap<String, String>();
            ZoneInfoForm zoneForm = zoneService.getById(packetTaskForm.getZoneId());
            
            //根据是否是默认区域选择下发不同命令
            if (1 == zoneForm.getZoneType().intValue())
            {
                params.put("default", "default");
            }
            else
            {
                params.put("zoneName", zoneForm.getZoneName());
            }
            
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
        }
        
        // 这里设置paramobjet对象
        CmdParam tmpCmdParam1 = new CmdParam();
        tmpCmdParam1.setCmdID(isZoneTask ? "UNDO_ZONE_PACKET_TASK_ENABLE"
                : "UNDO_PACKET_TASK_ENABLE");
        Map<String, String> params1 = new HashMap<String, String>();
        
        if (!isZoneTask)
        {
            params1.put("KeyWord", "anti-ddos");
            
        }
        
        params1.put("pcapType",
                AticConstants.getPacketTaskTypeMap()
                        .get(packetTaskForm.getPcapType()));
        tmpCmdParam1.setParams(params1);
        // 将参数对象放入ArrayList对象中
        paramList.add(tmpCmdParam1);
        
        // 如果是acl类型并且开启了转发状态也要去掉转发状态
        
        if (!isZoneTask
                && null != packetTaskForm.getPcapType()
                && null != packetTaskForm.getForwardStatus()
                && 1 == packetTaskForm.getPcapType().intValue()
                && 1 == packetTaskForm.getForwardStatus())
        {
            
            CmdParam tmpCmdParam = new CmdParam();
            
            tmpCmdParam.setCmdID("UNDO_PACKET_TASK_FORWORD_FLOW_ENABLE");
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("KeyWord", "anti-ddos");
            
            params.put("pcapType", AticConstants.getPacketTaskTypeMap()
                    .get(packetTaskForm.getPcapType()));
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
        }
        
        // 如果是acl类型，需要删除acl规则
        if (1 == packetTaskForm.getPcapType().intValue())
        {
            // The ACL binding undo is added for type 1 tasks and always carries KeyWord
            // "anti-ddos".
            CmdParam tmpCmdParam = new CmdParam();
            tmpCmdParam.setCmdID("UNDO_PACKET_TASK_ACL");
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("KeyWord", "anti-ddos");
           
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
        }
        
        if (isZoneTask)
        {
            // 这里设置paramobjet对象
            CmdParam tmpCmdParam = new CmdParam();
            
            tmpCmdParam.setCmdID("UNDO_ZONE_PACKET_TASK_MAXCOUNT");
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("pcapType", AticConstants.getPacketTaskTypeMap()
                    .get(packetTaskForm.getPcapType()));
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
        }
        else
        {
            // 这里设置paramobjet对象
            CmdParam tmpCmdParam = new CmdParam();
            tmpCmdParam.setCmdID("UNDO_FULL_PACKET_TASK_MAXCOUNT");
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("KeyWord", "anti-ddos");
            
            params.put("pcapType", AticConstants.getPacketTaskTypeMap()
                    .get(packetTaskForm.getPcapType()));
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
            
        }
        
        if (isZoneTask)
        {
            // 这里设置paramobjet对象
            CmdParam tmpCmdParam = new CmdParam();
            
            tmpCmdParam.setCmdID("UNDO_ZONE_PACKET_TASK_SAMPLERATE");
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("pcapType", AticConstants.getPacketTaskTypeMap()
                    .get(packetTaskForm.getPcapType()));
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
        }
        else
        {
            CmdParam tmpCmdParam = new CmdParam();
            
            tmpCmdParam.setCmdID("UNDO_FULL_PACKET_TASK_SAMPLERATE");
            Map<String, String> params = new HashMap<String, String>();
            
            params.put("KeyWord", "anti-ddos");
            
            params.put("pcapType", AticConstants.getPacketTaskTypeMap()
                    .get(packetTaskForm.getPcapType()));
            tmpCmdParam.setParams(params);
            // 将参数对象放入ArrayList对象中
            paramList.add(tmpCmdParam);
            
        }
        
        
        CommandAPI cAPI = new CommandAPI();
        try
        {
            List<String> list = cAPI.doTranslate(xmlPath, "packetTask",
                    paramList);
            cmds.addAll(list);
        }
        catch (Exception e)
        {
            bo.setErrorCode(570503L);
            logger.error("cAPI.doTranslate failed! paramList:" + getcleanedMessage(paramList.toString()));
            return false;
        }
        
        // For ACL tasks the ACL object itself is removed last, after the translated commands undo
        // its binding and capture settings. The first rule picks the IPv4 or IPv6 form, so the
        // rule list must be non-empty.
        if (1 == packetTaskForm.getPcapType().intValue())
        {
            if ("IPV4".equals(packetTaskForm.getListAclRuleForm()
                    .get(0).getAclRuleIpType()))
            {
                cmds.add("undo acl 3999");
            }
            else
            {
                cmds.add("undo acl ipv6 3999");
            }
        }
        
        logger.info("cmds:" + getcleanedMessage(cmds.toString()));
        List<String> results = null;
        results = aticDeviceService.execCmdNoTransaction(cmds, packetTaskForm.getPcapDeviceId());
        // Unlike translatePacketTask, a failed undo does not copy the device's error text into
        // bo's detail parameters; only the code is set.
        if (!AticUtil.isCmdSucess(results))
        {
            bo.setErrorCode(570503L);
            logger.error("execCmd failed! cmds :" + getcleanedMessage(cmds.toString())
                    + " results:" + getcleanedMessage(results.toString()));
            return false;
        }
        
        return true;
    }

    /**
     * 判断是否是合法的参数
     * @param str
     * @return boolean
     */
    private boolean validateEmptyString(String str){
       // True only for non-null text that is neither empty nor the literal "null". The last case
       // catches String.valueOf applied to a null object.
       if (null != str && !"".equals(str) && !"null".equals(str))
       {
           return true;
       }
       
       return false;
    }
    
    /**
     * 批量关闭报文获取策略
     * @param boList 报文获取策略
     * @param forceDeletes 是否删除报文获取策略
     * @param result 任务删除结果
     * @param isDeleteDevice 是否设备下线引发的关闭报文获取策略
     * @return BatchOperationResult 关闭报文获取策略结果
     */
    @Override
    public BatchOperationResult batchStopPacketTask(
            List<BatchOperation> boList, String forceDeletes, BatchOperationResult result, boolean isDeleteDevice)
    {
        // Stops each started task. It saves the task as stopped, sends undo commands unless they
        // are skipped, cancels the collector job when forceDeletes is "no", and writes a stop log.
        // fail starts from result's existing count, so a caller passing the same result across
        // calls builds up failures in it. For a non-empty list, the returned object is that same
        // result. Each item's optDetail is expected to hold the collector IP.
        if (null == boList || boList.isEmpty())
        {
            return new BatchOperationResult();
        }
        
        int fail = result.getFailCount();
        for (BatchOperation bo : boList)
        {
            PacketTaskForm packetTaskForm = findById(bo.getTargetId());
            
            try
            {
                if (null == packetTaskForm)
                {
                    fail++;
                    bo.setErrorCode(571502L);
                    logger.error("packetTaskForm is null! pcap id:"
                            + bo.getTargetId());
                    
                    continue;
                }
                //设备离线时直接置为停止状态
                AticDevice device = aticDeviceService.getDeviceByMoid(packetTaskForm.getPcapDeviceId());

                // Offline device (status -1): the task is only stored as stopped with zeroed
                // times, and the item counts as failed. No commands or RMI calls are attempted.
                if (-1 == device.getStatus()) 
                {
                    packetTaskForm.setPcapTaskState(0);
                    packetTaskForm.setStartTime(0L);
                    packetTaskForm.setStopTime(0L);
                    deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                    fail++;
                    bo.setErrorCode(571508L);
                    systemOpeLog("atic.bis.pcap.task.stop",
                            "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                            bo.getTargetName(), 3, false,null);
                    continue;
                }
                //获取策略状态，只有启动状态才能状态才能被停止,其他状态调用会报错
                int state = packetTaskForm.getPcapTaskState();
                // Only started tasks can be stopped. An already stopped task fails with 571503 and
                // a failed stop log.
                if (0 == state)
                {
                    fail++;
                    bo.setErrorCode(571503L);
                    logger.error("pcap state is stop! id:"
                            + packetTaskForm.getId());
                    systemOpeLog("atic.bis.pcap.task.stop",
                            "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                            bo.getTargetName(), 3, false,null);
                    continue;
                }
                
                //修改报文获取策略状态和时间
                packetTaskForm.setPcapTaskState(0);
                // The stopped state and stop time (seconds since the epoch) are saved before the
                // undo commands. Every later failure saves the task back as started with stop time
                // 0.
                packetTaskForm.setStopTime(Calendar.getInstance()
                        .getTimeInMillis() / 1000);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());

                // With isDeleteDevice true, the short-circuit order means undoTranslate is called
                // only for types other than 2 and 3. Those zone types are just marked stopped.
                // Types 0 and 1 are undone either way.
                if (!isDeleteDevice) {
                    //调用undo指令
                    if (!undoTranslate(packetTaskForm, bo))
                    {
                        packetTaskForm.setPcapTaskState(1);
                        packetTaskForm.setStopTime(0L);
                        deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                        fail++;
                        systemOpeLog("atic.bis.pcap.task.stop",
                                "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                                bo.getTargetName(), 3, false,null);
                        continue;
                    }
                }else {
                    if ((packetTaskForm.getPcapType().intValue() != 2 
                            && packetTaskForm.getPcapType().intValue() != 3)
                            && !undoTranslate(packetTaskForm, bo))
                    {
                        //调用undo指令
                        packetTaskForm.setPcapTaskState(1);
                        packetTaskForm.setStopTime(0L);
                        deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                        fail++;
                        systemOpeLog("atic.bis.pcap.task.stop",
                                "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                                bo.getTargetName(), 3, false,null);
                        continue;
                    }

                }
                
                
                
                //通知收集器取消报文获取任务
                if ("no".equals(forceDeletes))
                {
                    // When forceDeletes is "no", the collector is told to cancel the job by task
                    // id. Any other value leaves the collector untouched.
                    CapturePcapService client = packetCollectorRMIProxy.getCapturePcapService(bo.getOptDetail());
                    if (null == client)
                    {
                        packetTaskForm.setPcapTaskState(1);
                        packetTaskForm.setStopTime(0L);
                        deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                        fail++;
                        bo.setErrorCode(570504L);
                        logger.error("get collector service failed! collector ip:"
                                + getcleanedMessage(bo.getOptDetail()));
                        systemOpeLog("atic.bis.pcap.task.stop",
                                "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                                bo.getTargetName(), 3, false,null);
                        continue;
                    } 
                    
                    client.cancelPcapTask(packetTaskForm.getId());
                }
                
                // 修改成功，添加日志信息
                bo.setOptDetail("atic.bis.packetTask.stopSummary");
                // Success: optDetail, which held the collector IP, now holds the stop summary key.
                bo.setDetailParam(new String[]{bo.getTargetName()});
                systemOpeLog("atic.bis.pcap.task.stop",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, true,null);
            }
            catch (LegoCheckedException e)
            {
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
                // packetTaskForm is not null here, because the null case continues before any call
                // that can throw.
                packetTaskForm.setPcapTaskState(1);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                bo.setErrorCode(e.getErrorCode());
                systemOpeLog("atic.bis.pcap.task.stop",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false,null);
            }
            catch (Exception e)
            {
                logger.error("bo targetId:" + bo.getTargetId() + " "
                        + e.getMessage());
                packetTaskForm.setPcapTaskState(1);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                bo.setErrorCode(570507L);
                systemOpeLog("atic.bis.pcap.task.stop",
                        "lego.dic.module.AticBis", false, bo.getDetailParam(),bo.getOptDetail(),
                        bo.getTargetName(), 3, false,null);
            }
        }
        
        // The totals describe this call's list, while fail includes any count carried in on
        // result. For example, 2 earlier failures plus 1 here on a 3-item list reports fail 3 and
        // succeed 0.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        
        return result;
    }
    
    /**
     * 验证该报文获取策略是否符合启动条件
     * @param packetTaskForm packetTaskForm
     * @param bo bo
     * @return boolean 是否符合启动条件
     */
    private boolean validateStart(PacketTaskForm packetTaskForm, BatchOperation bo)
    {
        //验证报文获取策略是否存在
        if (null == packetTaskForm)
        {
            // Returns false, with bo's error code set, at the first unmet condition. The checks
            // run in this order: the task exists, it is not already started, its zone policy is
            // applied (for a non-null, non-zero zone), and no task of the same type is running for
            // the same device and zone.
            bo.setErrorCode(571502L);
            logger.error("packetTaskForm is null! pcap id:" + bo.getTargetId());
            
            return false;
        }
        //获取策略状态，只有停止状态才能启动，其他状态调用会报错
        int state = packetTaskForm.getPcapTaskState();
        if (1 == state)
        {
            bo.setErrorCode(571504L);
            logger.error("pcap state is start! id:" + bo.getTargetId());
            return false;
        }
        
        if (null != packetTaskForm.getZoneId() && 0 != packetTaskForm.getZoneId())
        {
            // The zone policy service is looked up from ServiceContext on each call. A missing
            // policy record, or a deploy state of PART_SUCCESS or UNDEPLOY, blocks the start with
            // 571505.
            IZonePolicyApplyService zonePolicyApplyService =ServiceContext.getInstance()
            .getService("zonePolicyApplyService",IZonePolicyApplyService.class);

            ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.queryByZoneId(packetTaskForm.getZoneId());
            
         
            if (null == zonePolicyApplyForm)
            {
                bo.setErrorCode(571505L);
                logger.error("this zone policy is not exist" + bo.getTargetId());
                return false;
            }
            
            if ("PART_SUCCESS".equals(zonePolicyApplyForm.getDeployState())
                    || "UNDEPLOY"
                    .equals(zonePolicyApplyForm.getDeployState()))
            {

                bo.setErrorCode(571505L);
                logger.error("this zone policy " + zonePolicyApplyForm.getDeployState()
                        + "and the pcap id is :" + bo.getTargetId());
                return false;
            }
        }
        
        // The same-type check is left to the DAO, with the device, type and zone as given on the
        // form.
        if (packetTaskDao.isSameTypeTaskStart(packetTaskForm.getPcapDeviceId(), 
                packetTaskForm.getPcapType(), packetTaskForm.getZoneId()))
        {
            bo.setErrorCode(571504L);
            logger.error("the same type pcap task has started! id:" + packetTaskForm.getId());
            return false;
        }
        
        return true;
    }
    
    /**
     * delete packetTask by id
     * @param id id
     */
    public void delById(Long id)
    {
        // A DataAccessException is logged and not rethrown; other exceptions reach the caller.
        try
        {
            packetTaskDao.remove(id);
        }
        catch (DataAccessException e)
        {
            logger.error("packetTaskDao removed failed! id:" + id + " "
                    + e.getMessage());
        }
    }
    
    /**
     * findById
     * @param id id
     * @return PacketTaskForm
     */
    @Override
    public PacketTaskForm findById(Long id)
    {
        // Returns null when no row exists. Entity fields are copied onto a new form. For ACL tasks
        // (type 1), the rules are loaded with HQL that binds the task id as positional parameter
        // 0, and each is copied into an AclRuleForm. Other types get no rule list set here.
        PacketTask packetTask = packetTaskDao.get(id);
        
        if (null == packetTask)
        {
            logger.info("packetTask is null! id:" + id);
            return null;
        }
        
        PacketTaskForm packetTaskForm = new PacketTaskForm();
        
        AticUtil.copyProperties(packetTask, packetTaskForm);
        
        if (1 == packetTask.getPcapType().intValue())
        {
            List<AclRuleForm> listAclForm = new ArrayList<AclRuleForm>();
            List<AclRule> listAclRule = aclRuleDao.findByHql("from AclRule where packetTaskId = ?0 ", id);
            for (AclRule aclRule : listAclRule)
            {
                AclRuleForm form = new AclRuleForm();
                AticUtil.copyProperties(aclRule, form);
                listAclForm.add(form);
            }
            
            packetTaskForm.setListAclRuleForm(listAclForm);
        }
        
        return packetTaskForm;
    }
    
    /**
     * 查询报文获取策略
     * @param queryMap start pageSize 查询条件
     * @param start start
     * @param pageSize pageSize
     * @return Paging
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize)
    {
        logger.info("enter queryByPage");
        // The DAO's page object is reused: its entity rows are swapped for forms, and the paging
        // fields stay as the DAO set them. No ACL rules are loaded for these forms.
        Paging page = packetTaskDao.queryByPage(queryMap, start, pageSize);
        
        List<PacketTask> list = (List<PacketTask>) page.getData();
        List<PacketTaskForm> formList = new ArrayList<PacketTaskForm>();
        
        for (PacketTask group : list)
        {
            PacketTaskForm form = new PacketTaskForm();
            AticUtil.copyProperties(group, form);
            formList.add(form);
        }
        
        page.setData(formList);
        
        logger.info("leave queryByPage");
        return page;
    }
    
    /**
     * 从数据库中判断报文获取策略是否已存在
     * 如果已存在，返回 true，否则返回 false.
     * @param packetTaskName packetTaskName
     * @return boolean
     */
    public boolean isPacketTaskExists(String packetTaskName)
    {
        return packetTaskDao.isPacketTaskExists(packetTaskName);
    }
    
    /**
     * 从数据库中根据模糊查询判断报文获取策略是否已存在
     * 如果已存在，返回 true，否则返回 false.
     * @param packetTaskName packetTaskName
     * @return boolean
     */
    @Override
    public boolean isTaskExistByFuzzyQuery(String packetTaskName)
    {
        return packetTaskDao.isTaskExistByFuzzyQuery(packetTaskName);
    }
    
    @Override
    public BatchOperationResult deployAndStartPacketTask(PacketTaskForm addPacketTaskForm, long userId, Boolean isAdmin, String terminalIp, String userName)
    {
        // Creates one task per target, saves it with its ACL rules, and puts each device's
        // collector IP into a BatchOperation. It then starts all saved tasks through
        // batchStartPacketTask. pcapDeviceIds is a comma list of "deviceId;vpn" entries.
        logger.info("enter deployPacketTask");
        String zoneIds = addPacketTaskForm.getZoneIds();
        String neIds = addPacketTaskForm.getPcapDeviceIds();
        List<PacketTaskForm> deployList = new ArrayList<PacketTaskForm>();
        // Only the part before ';' is kept for the membership test. For example, "12;-1,15;vpnA"
        // yields device ids "12" and "15".
        String[] arrNeId = neIds.split(",");
        List<String> neIdList = new ArrayList<String>();
        for (int i = 0; i < arrNeId.length; i++)
        {
            neIdList.add(arrNeId[i].split(";")[0]);
        }
        // Zone mode: each zone id is queried on its own, reusing and clearing a one-element list.
        // Every returned device that was also selected gets a form carrying that zone. VPN name
        // and pcapTime are not copied in this mode.
        if (!"".equals(zoneIds) && null != zoneIds)
        {
            String[] arrZoneId = zoneIds.split(",");
            List<Long> lZoneIds = new ArrayList<Long>();
            for (int i = 0; i < arrZoneId.length; i++)
            {
                lZoneIds.add(Long.valueOf(arrZoneId[i]));
                List<Long> lstDevId = zoneMgrNorthService.getDevByZone4Secutity(lZoneIds, isAdmin, userId);
                lZoneIds.clear();
                
                for (Long devId : lstDevId)
                {
                    if (neIdList.contains(String.valueOf(devId)))
                    {
                        PacketTaskForm deployForm = new PacketTaskForm();
                        deployForm.setListAclRuleForm(addPacketTaskForm.getListAclRuleForm());
                        deployForm.setPcapNumber(addPacketTaskForm.getPcapNumber());
                        deployForm.setPcapTaskState(addPacketTaskForm.getPcapTaskState());
                        deployForm.setPcapType(addPacketTaskForm.getPcapType());
                        deployForm.setSamplingPercent(addPacketTaskForm.getSamplingPercent());
                        deployForm.setStartTime(addPacketTaskForm.getStartTime());
                        deployForm.setStopTime(addPacketTaskForm.getStopTime());
                        deployForm.setPcapDeviceId(devId);
                        deployForm.setZoneId(Long.valueOf(arrZoneId[i]));
                        deployForm.setPcapTaskName(addPacketTaskForm.getPcapTaskName());
                        deployForm.setFilterStatus(addPacketTaskForm.getFilterStatus());
                        deployForm.setFingerHitChance(addPacketTaskForm.getFingerHitChance());
                        deployForm.setFingerKeyword(addPacketTaskForm.getFingerKeyword());
                        deployForm.setFingerLength(addPacketTaskForm.getFingerLength());
                        deployForm.setForwardStatus(addPacketTaskForm.getForwardStatus());

                        deployList.add(deployForm);
                    }
                }
            }
        }
        else
        {
            // Device mode: one form per entry. Splitting with limit -1 keeps a trailing empty
            // field, so "15;" gives a VPN part of "", which is treated like "-1"; both become
            // "--". Any other name is used as is. Each entry must contain ';', because index 1 is
            // read.
            for (int i = 1; i <= arrNeId.length; i++)
            {
                PacketTaskForm deployForm = new PacketTaskForm();
                deployForm.setListAclRuleForm(addPacketTaskForm.getListAclRuleForm());
                deployForm.setPcapNumber(addPacketTaskForm.getPcapNumber());
                deployForm.setPcapTaskState(addPacketTaskForm.getPcapTaskState());
                deployForm.setPcapType(addPacketTaskForm.getPcapType());
                deployForm.setSamplingPercent(addPacketTaskForm.getSamplingPercent());
                deployForm.setStartTime(addPacketTaskForm.getStartTime());
                deployForm.setStopTime(addPacketTaskForm.getStopTime());
                deployForm.setPcapDeviceId(Long.parseLong(arrNeId[i - 1].split(";")[0]));
                if (!arrNeId[i - 1].split(";", -1)[1].equals("-1") && !arrNeId[i - 1].split(";", -1)[1].equals(""))
                {
                    deployForm.setVpnName(arrNeId[i - 1].split(";")[1]);
                }
                else
                {
                    deployForm.setVpnName("--");
                }
                deployForm.setPcapTaskName(addPacketTaskForm.getPcapTaskName());
                deployForm.setFilterStatus(addPacketTaskForm.getFilterStatus());
                deployForm.setFingerHitChance(addPacketTaskForm.getFingerHitChance());
                deployForm.setFingerKeyword(addPacketTaskForm.getFingerKeyword());
                deployForm.setFingerLength(addPacketTaskForm.getFingerLength());
                deployForm.setForwardStatus(addPacketTaskForm.getForwardStatus());
                deployForm.setPcapTime(
                        null == addPacketTaskForm.getPcapTime() ? 0 : addPacketTaskForm.getPcapTime());
                deployList.add(deployForm);
            }
        }
        
        int nameNumber = 1;
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (PacketTaskForm form : deployList)
        {
            try
            {
                BatchOperation bo = new BatchOperation();
                Long pkid = null;
                // With more than one target, names get a running suffix in list order: "cap" over
                // three targets becomes cap_1, cap_2 and cap_3. A single target keeps its name.
                if (deployList.size() > 1)
                {
                    form.setPcapTaskName(form.getPcapTaskName() + "_" + nameNumber);
                    nameNumber++;
                }
                
                PacketTask task = AticUtil.copyProperties(form, new PacketTask());
                // save returns the generated id, which becomes the item's target id for the start
                // step.
                pkid = (Long) packetTaskDao.save(task);
                if (null != form.getListAclRuleForm() && !form.getListAclRuleForm().isEmpty())
                {
  
                    for (AclRuleForm aclForm : form.getListAclRuleForm())
                    {
                        // Every form shares the caller's AclRuleForm list, so the same rule
                        // objects are pointed at each new task id in turn. Each save copies the
                        // rule at that moment into a fresh AclRule.
                        aclForm.setPacketTaskId(task.getId());
                        aclRuleDao.save(AticUtil.copyProperties(aclForm, new AclRule()));
                    }
                }
                bo.setTargetId(pkid);
                bo.setTargetName(form.getPcapTaskName());
                // The collector IP goes into optDetail for batchStartPacketTask. It is null when
                // the device has no collector or the collector record is missing, and that item
                // then fails at start with 571601.
                Long collectorId = collectorDeviceService.getCollectorIdByDevId(form.getPcapDeviceId());
                if (null == collectorId)
                {
                    bo.setOptDetail(null);
                }
                else
                {
                    CollectorInfo collector = collectorService.getCollectorInfo(collectorId);
                    bo.setOptDetail(null == collector ? null : collector.getIpAddress());
                }
                
                boList.add(bo);
                // The add log is written for each saved task. A failed save is logged with its
                // exception, and that target is left out of the start list.
                addOperaLog(userName, terminalIp, null, form);
            }
            catch (Exception e)
            {
                logger.error("deploy packet task failed! "+e.getMessage());
                addOperaLog(userName, terminalIp, e, form);
            }
        }   
        // Only the targets that saved successfully are started, so the returned counts cover just
        // those.
        return batchStartPacketTask(boList);
    }
    
    @Override
    public void deployPacketTask(PacketTaskForm addPacketTaskForm, long userId, Boolean isAdmin, String terminalIp, String userName)
    {
        // Expands targets, names them and saves ACL rules in the same way as
        // deployAndStartPacketTask. It saves with saveOrUpdate, resolves no collectors and starts
        // nothing, so each task keeps the state and times given in the input form.
        logger.info("enter deployPacketTask");
        String zoneIds = addPacketTaskForm.getZoneIds();
        String neIds = addPacketTaskForm.getPcapDeviceIds();
        List<PacketTaskForm> deployList = new ArrayList<PacketTaskForm>();
        String[] arrNeId = neIds.split(",");
        List<String> neIdList = new ArrayList<String>();
        for (int i = 0; i < arrNeId.length; i++)
        {
            neIdList.add(arrNeId[i].split(";")[0]);
        }
        if (!"".equals(zoneIds) && null != zoneIds)
        {
            String[] arrZoneId = zoneIds.split(",");
            List<Long> lZoneIds = new ArrayList<Long>();
            for (int i = 0; i < arrZoneId.length; i++)
            {
                lZoneIds.add(Long.valueOf(arrZoneId[i]));
                List<Long> lstDevId = zoneMgrNorthService.getDevByZone4Secutity(lZoneIds, isAdmin, userId);
                lZoneIds.clear();
                
                for (Long devId : lstDevId)
                {
                    if (neIdList.contains(String.valueOf(devId)))
                    {
                        PacketTaskForm deployForm = new PacketTaskForm();
                        deployForm.setListAclRuleForm(addPacketTaskForm.getListAclRuleForm());
                        deployForm.setPcapNumber(addPacketTaskForm.getPcapNumber());
                        deployForm.setPcapTaskState(addPacketTaskForm.getPcapTaskState());
                        deployForm.setPcapType(addPacketTaskForm.getPcapType());
                        deployForm.setSamplingPercent(addPacketTaskForm.getSamplingPercent());
                        deployForm.setStartTime(addPacketTaskForm.getStartTime());
                        deployForm.setStopTime(addPacketTaskForm.getStopTime());
                        deployForm.setPcapDeviceId(devId);
                        deployForm.setZoneId(Long.valueOf(arrZoneId[i]));
                        deployForm.setPcapTaskName(addPacketTaskForm.getPcapTaskName());
                        deployForm.setFilterStatus(addPacketTaskForm.getFilterStatus());
                        deployForm.setFingerHitChance(addPacketTaskForm.getFingerHitChance());
                        deployForm.setFingerKeyword(addPacketTaskForm.getFingerKeyword());
                        deployForm.setFingerLength(addPacketTaskForm.getFingerLength());
                        deployForm.setForwardStatus(addPacketTaskForm.getForwardStatus());

                        deployList.add(deployForm);
                    }
                }
            }
        }
        else
        {
            for (int i = 1; i <= arrNeId.length; i++)
            {
                PacketTaskForm deployForm = new PacketTaskForm();
                deployForm.setListAclRuleForm(addPacketTaskForm.getListAclRuleForm());
                deployForm.setPcapNumber(addPacketTaskForm.getPcapNumber());
                deployForm.setPcapTaskState(addPacketTaskForm.getPcapTaskState());
                deployForm.setPcapType(addPacketTaskForm.getPcapType());
                deployForm.setSamplingPercent(addPacketTaskForm.getSamplingPercent());
                deployForm.setStartTime(addPacketTaskForm.getStartTime());
                deployForm.setStopTime(addPacketTaskForm.getStopTime());
                deployForm.setPcapDeviceId(Long.parseLong(arrNeId[i - 1].split(";")[0]));
                if (!arrNeId[i - 1].split(";", -1)[1].equals("-1") && !arrNeId[i - 1].split(";", -1)[1].equals(""))
                {
                    deployForm.setVpnName(arrNeId[i - 1].split(";")[1]);
                }
                else
                {
                    deployForm.setVpnName("--");
                }
                deployForm.setPcapTaskName(addPacketTaskForm.getPcapTaskName());
                deployForm.setFilterStatus(addPacketTaskForm.getFilterStatus());
                deployForm.setFingerHitChance(addPacketTaskForm.getFingerHitChance());
                deployForm.setFingerKeyword(addPacketTaskForm.getFingerKeyword());
                deployForm.setFingerLength(addPacketTaskForm.getFingerLength());
                deployForm.setForwardStatus(addPacketTaskForm.getForwardStatus());
                deployForm.setPcapTime(
                        null == addPacketTaskForm.getPcapTime() ? 0 : addPacketTaskForm.getPcapTime());
                deployList.add(deployForm);
            }
        }
        
        int nameNumber = 1;
        for (PacketTaskForm form : deployList)
        {
            try
            {

                if (deployList.size() > 1)
                {
                    form.setPcapTaskName(form.getPcapTaskName() + "_" + nameNumber);
                    nameNumber++;
                }
                
                PacketTask task = AticUtil.copyProperties(form, new PacketTask());
                // saveOrUpdate here, where deployAndStartPacketTask uses save, because no
                // generated id needs to be read back.
                packetTaskDao.saveOrUpdate(task);
                if (null != form.getListAclRuleForm() && !form.getListAclRuleForm().isEmpty())
                {
  
                    for (AclRuleForm aclForm : form.getListAclRuleForm())
                    {
                        aclForm.setPacketTaskId(task.getId());
                        aclRuleDao.save(AticUtil.copyProperties(aclForm, new AclRule()));
                    }
                }
                addOperaLog(userName, terminalIp, null, form);
            }
            catch (Exception e)
            {
                logger.error("deploy packet task failed! "+e.getMessage());
                addOperaLog(userName, terminalIp, e, form);
            }
        }   
        logger.info("leave deployPacketTask");
    }
    
    
    @Override
    public void deployPacketTask(PacketTaskForm addPacketTaskForm, List<AclRuleForm> listAclRuleForm)
    {
        // Saves the form's current fields with saveOrUpdate, then saves a fresh AclRule copy of
        // every given rule pointing at the task id. Start, stop and their rollbacks call this on
        // every state change.
        logger.info("enter deployPacketTask");
        PacketTask task = AticUtil.copyProperties(addPacketTaskForm, new PacketTask());
        packetTaskDao.saveOrUpdate(task);
        if (null != listAclRuleForm && !listAclRuleForm.isEmpty())
        {
  
            for (AclRuleForm form : listAclRuleForm)
            {
                form.setPacketTaskId(task.getId());
                aclRuleDao.save(AticUtil.copyProperties(form, new AclRule()));
            }
        }
        logger.info("leave deployPacketTask");
    }
    
    /**
     * 记录日志
     * @param userName
     * @param terminalIp
     * @param e
     * @param addPacketTaskForm
     */
    private void addOperaLog(String userName, String terminalIp, Exception e, PacketTaskForm addPacketTaskForm)
    {
        // Writes the add-task operation log. The type key follows pcapType: 0 is global, 2 attack,
        // 3 abnormal, and anything else, 1 included, acl.
        ISysOptLog sysOptLogMgr = this.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        sysOptLogLego.setOperation("atic.bis.pcap.task.add");
        sysOptLogLego.setOperator(userName);
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        
        String packetTaskType = "atic.bis.pcap.task.type.acl";
        if (0 == addPacketTaskForm.getPcapType().intValue())
        {
            packetTaskType = "atic.bis.pcap.task.type.global";
        }
        else if (2 == addPacketTaskForm.getPcapType().intValue())
        {
            packetTaskType = "atic.bis.pcap.task.type.attack";
        }
        else if (3 == addPacketTaskForm.getPcapType().intValue())
        {
            packetTaskType = "atic.bis.pcap.task.type.abnormal";
        }
        else // acl
        {
            packetTaskType = "atic.bis.pcap.task.type.acl";
        }
        // Sampling is shown as 2^n:1 from the stored exponent using Math.scalb(1f, n). For
        // example, n = 3 gives "8:1" and n = 0 gives "1:1".
        String samplingPercent =  (int)Math.scalb(1f,
                addPacketTaskForm.getSamplingPercent()) + ":1";
        
        // A missing device throws LegoCheckedException 570502 before any log is written, on the
        // failure path as well.
        AticDevice device = aticDeviceService.getDeviceByMoid(addPacketTaskForm.getPcapDeviceId());
        String deviceName = "";
        if(null == device){
            throw new LegoCheckedException(570502L);
        }else {
            deviceName = device.getName();
            deviceName = processDeviceName(deviceName);
        }
        
        if (e == null)
        {
            sysOptLogLego.setResult(1);
            // Without a zone, the detail uses the noAcl key with five parameters. With a zone, the
            // userPacket key adds the zone description as the fourth of six parameters.
            if (null == addPacketTaskForm.getZoneId())
            {
                sysOptLogLego.setDetail("atic.bis.packetTask.addSummary.noAcl");
                String[] paraDetail = {addPacketTaskForm.getPcapTaskName(), deviceName,
                        packetTaskType, samplingPercent, addPacketTaskForm.getPcapNumber().toString() };
                sysOptLogLego.setDetailPara(paraDetail);
            }
            else
            {
                sysOptLogLego.setDetail("atic.bis.packetTask.addSummary.userPacket");
                String zoneDesc = zoneService.getById(addPacketTaskForm.getZoneId()).getZoneDesc();
                String[] paraDetail = {addPacketTaskForm.getPcapTaskName(), deviceName,
                        packetTaskType, zoneDesc, samplingPercent,addPacketTaskForm.getPcapNumber().toString()};
                sysOptLogLego.setDetailPara(paraDetail);
            }
        }
        else
        {

            // Failure entries carry only the task name and the exception message.
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail("atic.bis.packetTask.addSummary.fail");
            String[] paraDetail = {addPacketTaskForm.getPcapTaskName(), e.getMessage()};
            sysOptLogLego.setDetailPara(paraDetail);
        }
        sysOptLogLego.setTarget(addPacketTaskForm.getPcapTaskName());
        sysOptLogLego.setTargetLocal(false);
        sysOptLogLego.setTerminalIp(terminalIp);
        // If the log service cannot be obtained, the entry is built and then dropped.
        if (null != sysOptLogMgr)
        {
            sysOptLogMgr.writeOptLog(sysOptLogLego);
        }
    }
    
    /**
     * 处理设备名称，将方括号替换成空格。
     * @param deviceName
     * @return
     */
    private String processDeviceName(String deviceName)
    {
        // Each '[' and ']' becomes a space, so "core[1]" becomes "core 1 ". Names without brackets
        // come back unchanged.
        if (deviceName.indexOf("[") > -1 || deviceName.indexOf("]") > -1)
        {
            deviceName = deviceName.replace("[", " ");
            deviceName = deviceName.replace("]", " ");
        }
        return deviceName;
    }
    
    public ISysOptLog getSysOptLog()
    {
        // Looks up the service named "sysLogService" on each call. It returns null, after logging
        // an error, when there is no context or no such service.
        ServiceContext context = ServiceContext.getInstance();
        if (context != null)
        {
            ISysOptLog sysOptLog = ServiceContext.getInstance().getService("sysLogService",
                    ISysOptLog.class);
            if (sysOptLog != null)
                return sysOptLog;
            logger.error("get system/sysLogService service error");
        }
        logger.error("get system/sysLogService service error");
        return null;
    }
    
    @Override
    public List<Long> getAllDeployDevice()
    {
        
        // The DAO returns untyped distinct ids, and each is cast to Long, so a row of any other
        // type throws ClassCastException.
        List<Long> listDeviceId = new ArrayList<Long>();
        List<?> tmplist = packetTaskDao.getDistinctDeviceId();
        for (Object deviceId : tmplist)
        {
            Long id = (Long) deviceId;
            listDeviceId.add(id);
        }

        return listDeviceId;
    }
    
    public List<Long> getAllDeployZone()
    {
        List<Long> listZoneId = new ArrayList<Long>();
        // Same conversion for the distinct zone ids.
        List<?> tmplist = packetTaskDao.getDistinctZoneId();
        for (Object zoneId : tmplist)
        {
            Long id = (Long) zoneId;
            listZoneId.add(id);
        }
        
        return listZoneId;
    }

    /**
     * packetTaskDao
     * @return packetTaskDao is packetTaskDao
     */
    public PacketTaskDao getPacketTaskDao()
    {
        return packetTaskDao;
    }
    
    /**
     * packetTaskDao
     * @param packetTaskDao setting packetTaskDao
     */
    public void setPacketTaskDao(PacketTaskDao packetTaskDao)
    {
        this.packetTaskDao = packetTaskDao;
    }
    
    /**
     * aclRuleDao
     * @return aclRuleDao is aclRuleDao
     */
    public AclRuleDao getAclRuleDao()
    {
        return aclRuleDao;
    }
    
    /**
     * aclRuleDao
     * @param aclRuleDao setting aclRuleDao
     */
    public void setAclRuleDao(AclRuleDao aclRuleDao)
    {
        this.aclRuleDao = aclRuleDao;
    }
    
    /**
     * packetCollectorRMIProxy
     * @param packetCollectorRMIProxy setting packetCollectorRMIProxy
     */
    public void setPacketCollectorRMIProxy(PacketCollectorRMIProxy packetCollectorRMIProxy)
    {
        this.packetCollectorRMIProxy = packetCollectorRMIProxy;
    }
    
    /**
     * zoneService
     * @return zoneService is zoneService
     */
    public IZoneService getZoneService()
    {
        return zoneService;
    }
    
    /**
     * zoneService
     * @param zoneService setting zoneService
     */
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }
    
    /**
     * 订阅设备删除，通知符合条件删除报文捕获
     * @param deviceList List
     * @return void
     */
    @Override
    public void respondMsgDelDevice(List<AticDeviceForm> deviceList) {
        // Handles removed devices. Every task on a device goes to the delete list with its state
        // and collector IP, and started ones also go to the stop list. Stop runs with
        // isDeleteDevice true and the class's forceDelete value. Delete runs in finally, so it
        // happens even if stopping throws. It uses isMsg true and the device form, so the delete
        // step does not try to stop tasks again.
        if (null == deviceList || deviceList.isEmpty())
        {
            logger.error("deviceList is null or empty");
            return;
        }
        List<BatchOperation> batchStopList = new ArrayList<BatchOperation>();
        List<BatchOperation> batchDelList = new ArrayList<BatchOperation>();
        for (AticDeviceForm device : deviceList) {

            List<PacketTask> packetTasks = packetTaskDao.findPacketTaskByDevId(device.getMoId());
            if (packetTasks.isEmpty()) {
                continue;
            }
            // 构建删除
            for (PacketTask packetTask : packetTasks) {
                BatchOperation delBo = new BatchOperation();
                delBo.setExtTargetId(packetTask.getPcapTaskState());
                delBo.setTargetId(packetTask.getId());
                Long collectId = collectorDeviceService.getCollectorIdByDevId(packetTask
                        .getPcapDeviceId());
                if (null != collectId) {
                    CollectorInfo cInfo = collectorService.getCollectorInfo(collectId);
                    if (null != cInfo) {
                        delBo.setOptDetail(cInfo.getIpAddress());
                    }
                }
                
                batchDelList.add(delBo);
                // 放入停止任务列表
                if (packetTask.getPcapTaskState().intValue() == 1) {
                    // Started tasks get a separate stop item with the same id and collector IP,
                    // because the stop step overwrites optDetail with its summary key.
                    BatchOperation stopBo = new BatchOperation();
                    
                    stopBo.setTargetId(packetTask.getId());
                  
                    if (null != collectId) {
                        CollectorInfo cInfo = collectorService.getCollectorInfo(collectId);
                        if (null != cInfo) {
                            stopBo.setOptDetail(cInfo.getIpAddress());
                        }
                    }
                    
                    batchStopList.add(stopBo);
                }
            }
            
            // 停止任务
            try {
                // Stop failures are logged here and do not prevent the deletion in finally.
                if (!batchStopList.isEmpty()) {
                    batchStopPacketTask(batchStopList, forceDelete, new BatchOperationResult(), true);
                }

            } catch (Exception e) {
                logger.error("stop packet task failed! exception:" + e.getMessage());
            } finally {
                if (!batchDelList.isEmpty()) {
                    batchDelPacketTask(batchDelList, true, forceDelete, device);
                }
                
            }
        }
        
        
        
        return;
    }
    
    /**
     * 响应区域删除消息，停止并删除所有报文捕获策略
     * @param bathOprLst ids of the zone deleted
     * @return void
     */
    public void respondForDelZone(List<BatchOperation> bathOprLst){
        // Handles deleted zones. Each zone's tasks are collected for deletion, and started ones
        // also for stopping, with their collector IP. All zones are stopped in one call with
        // isDeleteDevice false, so undo commands are sent. Deletion then follows in finally with
        // isMsg true, so running tasks are not stopped twice.
        if (null == bathOprLst || bathOprLst.isEmpty())
        {
            logger.error("bathOprLst is null or empty");
            return;
        }
        List<BatchOperation> batchStopList = new ArrayList<BatchOperation>();
        List<BatchOperation> batchDelList = new ArrayList<BatchOperation>();
        for (BatchOperation bo : bathOprLst) {
            Long zoneId = bo.getTargetId();
            long errorCode = bo.getErrorCode();
            // Only zones whose item carries error code 0 are processed.
            if (0 != errorCode) {
                continue;
            }
            
            List<PacketTask> packetTasks = packetTaskDao.findPacketTaskByZoneId(zoneId);
            if (packetTasks.isEmpty()) {
                continue;
            }
            // 构建删除
            for (PacketTask packetTask : packetTasks) {
                BatchOperation delBo = new BatchOperation();
                delBo.setExtTargetId(packetTask.getPcapTaskState());
                delBo.setTargetId(packetTask.getId());
                // optDetail holds the task type as text here, not an IP. With isMsg true, the
                // delete step never reads it as an address, so no collector purge happens.
                delBo.setOptDetail(packetTask.getPcapType().toString());
                batchDelList.add(delBo);
                // 放入停止任务列表
                if (packetTask.getPcapTaskState().intValue() == 1) {
                    BatchOperation stopBo = new BatchOperation();

                    stopBo.setTargetId(packetTask.getId());
                    
                    Long collectId = collectorDeviceService.getCollectorIdByDevId(packetTask.getPcapDeviceId());
                    if (null != collectId) {
                        CollectorInfo cInfo = collectorService.getCollectorInfo(collectId);
                        if (null != cInfo) {
                            stopBo.setOptDetail(cInfo.getIpAddress());
                        }
                    }
                    
                    batchStopList.add(stopBo);
                }
            }
        }
        
        // 停止任务
        try {
            // One stop call covers the started tasks of every zone in the list.
            if (!batchStopList.isEmpty()) {
                batchStopPacketTask(batchStopList, forceDelete, new BatchOperationResult(), false);
            }
        } catch (Exception e) {
            logger.error("stop packet task failed! exception:" + e.getMessage());
        } finally {

            // Deletion goes through the overload that writes per-item operation logs and remaps
            // error code 514.
            if (!batchDelList.isEmpty()) {
                // 删除任务
                batchDelPacketTask(batchDelList, true, forceDelete);
            }
        }
        
        return;
    }
    
    public int getZoneCaputreStauts(long zoneId) {
        // Returns 1 as soon as any task for the zone is started, 0 when tasks exist but none is
        // started, and -1 when the zone has no tasks.
        int pcapStatus = 0;
        List<PacketTask> tasks = packetTaskDao.findPacketTaskByZoneId(zoneId);
        
        if (!tasks.isEmpty()) {
            for (PacketTask each : tasks) {
                if (each.getPcapTaskState() == 1) {
                    return 1;
                }
            }
        } else {
            pcapStatus = -1;
        }
        
        return pcapStatus;
    }
    
    public List<PacketTaskForm> getAllStartPacketTaskByZoneId(long zoneId) {
        // Forms are copied from the entities without ACL rules, and only tasks in state 1 are
        // returned.
        List<PacketTask> packetTaskList = packetTaskDao.findPacketTaskByZoneId(zoneId);

        List<PacketTaskForm> packetTaskFormReturnList = new ArrayList<PacketTaskForm>();
        if (!packetTaskList.isEmpty()) {
            for (PacketTask packetTask : packetTaskList) {
                if (packetTask.getPcapTaskState() == 1) {
                    PacketTaskForm packetTaskFormTemp = new PacketTaskForm();
                    AticUtil.copyProperties(packetTask, packetTaskFormTemp);
                    packetTaskFormReturnList.add(packetTaskFormTemp);
                }
            }
        }
        return packetTaskFormReturnList;
    }
    
    public List<PacketTaskForm> getAllByZoneId(long zoneId) {
        // Same copying as above, without the state filter.
        List<PacketTask> packetTaskList = packetTaskDao.findPacketTaskByZoneId(zoneId);

        List<PacketTaskForm> packetTaskFormReturnList = new ArrayList<PacketTaskForm>();
        if (!packetTaskList.isEmpty()) {
            for (PacketTask packetTask : packetTaskList) {
                PacketTaskForm packetTaskFormTemp = new PacketTaskForm();
                AticUtil.copyProperties(packetTask, packetTaskFormTemp);
                packetTaskFormReturnList.add(packetTaskFormTemp);
            }
        }
        return packetTaskFormReturnList;
    }
    
    public List<ZonePairCopy> getStartPacketTaskList(List<Long> zoneIdList) {
        
        // One pair per started task, so a zone and device with two started tasks appear twice.
        // Zones with no tasks add nothing.
        List<ZonePairCopy> zonePairList = new ArrayList<ZonePairCopy>();
        
        for (Long zoneId : zoneIdList) {
            logger.info("get start packetTask by zoneId :" + zoneId);
            List<PacketTask> packetTaskList = packetTaskDao.findPacketTaskByZoneId(zoneId);
            if (!packetTaskList.isEmpty()) {
                for (PacketTask packetTask : packetTaskList) {
                    if (1 == packetTask.getPcapTaskState().intValue()) {
                        ZonePairCopy zonePair = new ZonePairCopy();
                        zonePair.setZoneId(packetTask.getZoneId());
                        zonePair.setDeviceId(packetTask.getPcapDeviceId());
                        logger.info("zonePair zoneId : " + zoneId + 
                                " deviceId : " + packetTask.getPcapDeviceId());
                        zonePairList.add(zonePair);
                    }
                }
            }
        }
        
        return zonePairList;
    }
    
    public Map<ZonePairCopy, String> stopPacketTaskByPolicy(List<ZonePairCopy> zonePairList) {
        // Stops the tasks of each pair and maps the pair to "success" or an error code given as
        // text.
        Map<ZonePairCopy, String> map = new HashMap<ZonePairCopy, String>();
        
        for (ZonePairCopy zonePairCopy : zonePairList) {
            logger.info("stop packetTask by zonePair zoneId : " + zonePairCopy.getZoneId() +
                    " deviceId : " + zonePairCopy.getDeviceId());
            String result = stopPacketTaskByZonePair(zonePairCopy);
            logger.info("stop packeTask result :" + result);
            map.put(zonePairCopy, result);
            logger.info("return map :" + map);
        }
        
        return map;
    }
    
    public String stopPacketTaskByZonePair(ZonePairCopy zonePair) {
        // A null pair, or one with a null zone or device, counts as nothing to stop and reports
        // "success".
        if (null == zonePair || null == zonePair.getZoneId() || null == zonePair.getDeviceId()) {
            return "success";
        }
        List<PacketTask> packetTasksList = packetTaskDao.findPacketTaskByZoneIdAndDevId(
                zonePair.getZoneId(), zonePair.getDeviceId());
        
        BatchOperationResult boResult = stopPcapTask(packetTasksList);
        
        // If any stop failed, the error code of the first entry in the result list is returned as
        // text, for example "570504".
        if (boResult.getFailCount() > 0  && boResult.getResult().size() > 0) {
            String resultString = String.valueOf(boResult.getResult().get(0).getErrorCode());
            return resultString;
        }
        
        return "success";
    }
    
    private BatchOperationResult stopPcapTask(List<PacketTask> packetTasksList) {

        // Stops tasks loaded directly from the DAO. There is no device-status check, and the
        // collector job is always cancelled, whatever forceDelete holds. Every task that is not
        // already stopped adds exactly one BatchOperation, whether it failed early, was rolled
        // back or succeeded.
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        BatchOperationResult result = new BatchOperationResult();
        
        int fail = 0;
        for (PacketTask packetTask : packetTasksList) {
            PacketTaskForm packetTaskForm = new PacketTaskForm();
            AticUtil.copyProperties(packetTask, packetTaskForm);
            BatchOperation stopBo = new BatchOperation(); 
            try
            {
                int state = packetTaskForm.getPcapTaskState();
                if (0 == state)
                {
                    // continue inside try skips the final add, so stopped tasks leave no entry.
                    // The other early exits add their entry themselves before continuing.
                    continue;
                }
                stopBo.setTargetId(packetTaskForm.getId());
                Long collectId = collectorDeviceService.getCollectorIdByDevId(packetTaskForm.getPcapDeviceId());
                // No collector is bound, so the item fails with 571601 before any state change or
                // device command.
                if (null == collectId) {
                    logger.error("The Device is not associated with a collector. Device id is "
                            + packetTaskForm.getPcapDeviceId());
                    stopBo.setErrorCode(571601L);
                    boList.add(stopBo);
                    fail++;
                    continue;
                }
                
                //获取业务层的收集器IP
                CollectorInfo cInfo = collectorService.getCollectorInfo(collectId);
                if (null != cInfo) {
                    stopBo.setOptDetail(cInfo.getIpAddress());
                }
                // Saved as stopped before the undo. An undo failure, and every later failure,
                // saves the task back as started with stop time 0.
                packetTaskForm.setPcapTaskState(0);
                packetTaskForm.setStopTime(Calendar.getInstance().getTimeInMillis() / 1000);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                
                //调用undo指令
                if (!undoTranslate(packetTaskForm, stopBo))
                {
                    packetTaskForm.setPcapTaskState(1);
                    packetTaskForm.setStopTime(0L);
                    deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                    boList.add(stopBo);
                    fail++;
                    continue;
                }
                
                CapturePcapService client = packetCollectorRMIProxy.getCapturePcapService(stopBo.getOptDetail());
                
                if (null == client)
                {
                    packetTaskForm.setPcapTaskState(1);
                    packetTaskForm.setStopTime(0L);
                    deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                    fail++;
                    stopBo.setErrorCode(570504L);
                    logger.error("get collector service failed! collector ip:"
                            + getcleanedMessage(stopBo.getOptDetail()));
                    boList.add(stopBo);
                    continue;
                }
                
                // Reached only after the device undo succeeded and an RMI client was obtained.
                client.cancelPcapTask(packetTaskForm.getId());
                
                // 修改成功，添加日志信息
                stopBo.setOptDetail("atic.bis.packetTask.stopSummary");
                String[] names = { stopBo.getTargetName() };
                stopBo.setDetailParam(names);
                
            } catch (LegoCheckedException e) {
                logger.error("bo targetId:" + stopBo.getTargetId() + " bo optDetail:"
                        + getcleanedMessage(stopBo.getOptDetail()) + " " + e.getMessage());
                packetTaskForm.setPcapTaskState(1);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                stopBo.setErrorCode(e.getErrorCode());  
            } catch (Exception e) {
                logger.error("bo targetId:" + stopBo.getTargetId() + " bo optDetail:"
                        + getcleanedMessage(stopBo.getOptDetail()) + " " + e.getMessage());
                packetTaskForm.setPcapTaskState(1);
                packetTaskForm.setStopTime(0L);
                deployPacketTask(packetTaskForm, packetTaskForm.getListAclRuleForm());
                fail++;
                stopBo.setErrorCode(570507L);
            }
            boList.add(stopBo);
        }
        
        // Totals cover only the tasks that were not already stopped.
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);
        return result;
    }
    
    public BatchOperationResult stopAndDelAllPacketTaskByZoneId(Long zoneId) {
        // Deletes every task of the zone through batchDelPacketTask with isMsg false, so started
        // tasks are stopped on the device first. Returns null rather than an empty result when the
        // zone has no tasks.
        List<PacketTask> packetTaskList = packetTaskDao.findPacketTaskByZoneId(zoneId);

        if (!packetTaskList.isEmpty()) {
            // 构造删除任务列表
            List<BatchOperation> batchOperationDelList = new ArrayList<BatchOperation>();
            for (PacketTask packetTask : packetTaskList) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(packetTask.getId());
                bo.setTargetName(packetTask.getPcapTaskName());
                batchOperationDelList.add(bo);
            }
            return batchDelPacketTask(batchOperationDelList, false, forceDelete);
        }
        return null;
    }

    public Boolean hasStartPacketTaskList(List<Long> zoneIdList) {
        // True when any listed zone has at least one started task.
        List<ZonePairCopy> zonePairCopys = getStartPacketTaskList(zoneIdList);
        
        if (!zonePairCopys.isEmpty()) {
            return true;
        }
        
        return false;
    }
    
    public BatchOperationResult stopAndDelPacketTaskByZonePair(ZonePairCopy zonePairCopy) {
        // Same as stopAndDelAllPacketTaskByZoneId, but limited to one zone and device. Returns
        // null when nothing matches.
        List<PacketTask> packetTaskList = packetTaskDao.findPacketTaskByZoneIdAndDevId(
                zonePairCopy.getZoneId(), zonePairCopy.getDeviceId());
        
        if (!packetTaskList.isEmpty()) {
            // 构造删除任务列表
            List<BatchOperation> batchOperationDelList = new ArrayList<BatchOperation>();
            for (PacketTask packetTask : packetTaskList) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(packetTask.getId());
                bo.setTargetName(packetTask.getPcapTaskName());
                batchOperationDelList.add(bo);
            }
            return batchDelPacketTask(batchOperationDelList, false, forceDelete);
        }
        
        return null;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
}
