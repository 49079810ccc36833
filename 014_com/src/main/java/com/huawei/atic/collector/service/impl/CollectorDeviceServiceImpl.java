/*
 * Links network devices to log collectors and keeps three records in step: the collector-device
 * relation rows held by collectorDeviceDao, the configuration pushed to each device as CLI
 * commands, and the device registry of the collector's SysManagerService, reached over RMI by
 * collector IP. addDeviceAccess and delDeviceAccess walk a list of device IDs. For each one they
 * push deploy or undo commands through translate, call addDevice or deleteDevice on the collector,
 * and then save or remove the relation row, collecting BatchOperation entries into one
 * BatchOperationResult. resetDeviceAccess moves already linked devices from an old collector IP to
 * a new one. updateLogIp and updateDeviceAccess push a changed log IP to the device and to the
 * collector. Command text comes from conf/aticCommands.xml via CommandAPI, and a copy with the key
 * masked is kept for logging.
 */
package com.huawei.atic.collector.service.impl;

import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.collector.service.dao.CollectorDeviceDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.device.model.CollectorDevice;
import com.huawei.atic.sdk.bis.service.impl.DefendGroupServiceImpl;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.util.CommonUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Services are injected through the setters at the end. addDeviceAccess and resetDeviceAccess
 * share one ReentrantLock, so only one of them runs at a time on an instance, while
 * delDeviceAccess and respondMsgDelDevice run without it.
 */
public class CollectorDeviceServiceImpl implements ICollectorDeviceService
{
    /**
     * Held across the duplicate checks and the relation save in addDeviceAccess, so two adds on
     * this instance cannot both pass the "already linked" check before either saves its row.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * Store of collector-device relation rows (collectorId, deviceId) and the source of every
     * "already linked" lookup in this class.
     */
    private CollectorDeviceDao collectorDeviceDao;

    /** ATIC 设备管理 service接口 **/
    private IAticDeviceService aticDeviceService;
    
    /**
     * Injected through setCollectorService, but addDeviceAccess overwrites it with the instance
     * from ServiceContext on each call; the other methods use whatever the field holds at that
     * moment.
     */
    private ICollectorService collectorService;
    
    /**
     * Returns the collector's SysManagerService for a collector IP. A null return makes add and
     * delete record 570001 per device, makes updateDeviceAccess return false, and makes
     * respondMsgDelDevice skip the RMI delete.
     */
    private SecneCollectorRMIProxy collectorRMIProxy;
    
    private DefendGroupServiceImpl defendGroupService;
    
    /**
     * Decrypts each device's stored log password with sdpDecrypt before it goes to the collector
     * or into a device command.
     */
    private IDataProtectService dataProtectService;

    
    /**
     * ATIC 集群Servie 服务接口
     */
    private IClusterService clusterService;
    
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_SECNE);    
    /**
     * 获取采集器接入的所有设备ID
     * 
     * @param collectorId
     * @return
     */
    @Override
    public List<Long> getDeviceAccess(Long collectorId)
    {
        // Returns an empty list, never null, when the collector has no rows, so callers can call
        // contains on the result directly.
        List<Long> returnList = new ArrayList<Long>();
        List<CollectorDevice> list = collectorDeviceDao.getDeviceIdList(collectorId);
        if(list != null && !list.isEmpty()){
            for (CollectorDevice cd : list)
            {
                    returnList.add(cd.getDeviceId());
            }
        }
        return returnList;
    }

    /**
     * 添加采集器接入设备
     * @param collectorId
     */
    @Override
    public BatchOperationResult addDeviceAccess(Long collectorId, List<Long> list)
    {
        // The lock is taken before any lookup and released in finally, so a LegoCheckedException
        // thrown for an unknown collector still frees it.
        lock.lock();
        try{
            BatchOperationResult result = new BatchOperationResult();
            List<BatchOperation> boList = new ArrayList<BatchOperation>();
            //调用RMI 服务
            collectorService = ServiceContext.getInstance().getService("collectorService", ICollectorService.class);
            // An unknown collector ID aborts the whole batch with error 201 instead of producing
            // one entry per device.
            CollectorInfo cInfo = collectorService.getCollectorInfo(collectorId);
            if(null == cInfo){
                throw new LegoCheckedException(201L);
            }
            
            // Fetched once per batch. A null proxy does not stop the loop; it turns each device
            // that passes the duplicate checks into a 570001 failure.
            SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(cInfo.getIpAddress());
            // listDevId holds the devices linked to this collector and listDevIdAll those linked
            // to any collector, both read before the loop. If an ID appears twice in the request,
            // the second pass is not caught by these snapshots, but getByCollectorIdAndDevId below
            // still prevents a second row.
            List<Long> listDevId = getDeviceAccess(collectorId);
            List<Long> listDevIdAll = getAllDeviceAccess();
            // Counts failed entries; the succeed count is later derived as list.size() minus this
            // value.
            int fail = 0;
            for (Long devId : list)
            {
                AticDevice device = null;
                try{
                    // A devId with no device makes the getDeviceType call below throw. The generic
                    // catch then records it as 570507 with no target name.
                    device = aticDeviceService.getDeviceByMoid(devId);
                    // Type 9 devices skip both duplicate checks. Any other type already in this
                    // collector's list, or in any collector's list, is rejected with 570509 and
                    // named as name_ip, so a device "fw1" gets the target "fw1_" followed by its
                    // IP.
                    if(listDevId.contains(devId)&&(9!=device.getDeviceType())){
                        fail++;
                        logger.info("failed to associate the device to the collector by deviceId : " + devId + " because the device has been already associated to this collector");
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(570509L);
                        device = aticDeviceService.getDeviceByMoid(devId);
                        if (device != null) {
                        	bo.setTargetName(device.getName() + "_" + device.getIpAddress());
						}
                        
                        boList.add(bo);
                        continue;
                    }else if(listDevIdAll.contains(devId)&&(9!=device.getDeviceType())){
                        fail++;
                        logger.info("failed to associate the device to the collector by deviceId : " + devId + " because the device has been already associated to another collector");
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(570509L);
                        device = aticDeviceService.getDeviceByMoid(devId);
                        if (device != null) {
                        	bo.setTargetName(device.getName() + "_" + device.getIpAddress());
						}
                        
                        boList.add(bo);
                        continue;
                    }
                    // With a collector proxy, each branch pushes commands to the device first,
                    // then registers the device on the collector, then saves the relation row. A
                    // command failure in translate therefore throws before the collector or the
                    // database is touched.
                    if(null != sysManagerService){

                        // Types 1 and 8 follow the same steps; a missing log IP is replaced by the
                        // management IP on the fetched device object before it is copied into the
                        // DeviceObj.
                        if(device.getDeviceType() == 1){
                            //采集设备接入
                            translate(devId,cInfo, false);
                            DeviceObj deviceObj = new DeviceObj();
                            deviceObj.setMoId(devId);
                            deviceObj.setDeviceIp(device.getIpAddress());
                            if (AticUtil.isNull(device.getLogIp())) {
                            	device.setLogIp(device.getIpAddress());
                            }
                            deviceObj.setLogIp(device.getLogIp());
                            deviceObj.setDeviceType(device.getDeviceType());
                            deviceObj.setServiceType(device.getDdosType());
                            // The decrypted StringBuffer is turned into a String for the DeviceObj
                            // sent over RMI.
                            deviceObj.setLogPwd(dataProtectService.sdpDecrypt(device.getLogPwd(), 0l).toString());
                            deviceObj.setEncryptType(device.getEncryptType());
                            sysManagerService.addDevice(deviceObj);
                        }else if(device.getDeviceType() == 9){
                            // The type 9 device's IP is used to look up member devices. Each
                            // member gets its own deploy commands and collector entry, with
                            // deviceIp set to the type 9 device's IP, logIp set to the member's
                            // own IP and the type fixed at 8.
                            List<AticDevice> nfaList =  clusterService.getDeviceListByVirtualIp(device.getIpAddress());  //查询集群信息
                            for (AticDevice nfAticDevice : nfaList)
                            {
                                //集群设备接入
                                translate(nfAticDevice.getMoId(), cInfo, false);
                                DeviceObj deviceObj = new DeviceObj();
                                deviceObj.setMoId(nfAticDevice.getMoId());
                                deviceObj.setDeviceIp(device.getIpAddress());
                                deviceObj.setLogIp(nfAticDevice.getIpAddress());
                                deviceObj.setDeviceType(8);
                                deviceObj.setServiceType(nfAticDevice.getDdosType());
                                deviceObj.setLogPwd(dataProtectService.sdpDecrypt(nfAticDevice.getLogPwd(), 0l).toString());
                                deviceObj.setEncryptType(nfAticDevice.getEncryptType());                                
                                sysManagerService.addDevice(deviceObj);

                                logger.info("add collector access ip=" +  deviceObj.getDeviceIp()+ "deviceId ="+ deviceObj.getMoId());                               
 
                            }
                        }else if(device.getDeviceType() == 8){
                            //采集设备接入
                            translate(devId,cInfo, false);
                            DeviceObj deviceObj = new DeviceObj();
                            deviceObj.setMoId(devId);
                            deviceObj.setDeviceIp(device.getIpAddress());
                            if (AticUtil.isNull(device.getLogIp())) {
                            	device.setLogIp(device.getIpAddress());
                            }
                            deviceObj.setLogIp(device.getLogIp());
                            deviceObj.setDeviceType(device.getDeviceType());
                            deviceObj.setServiceType(device.getDdosType());
                            deviceObj.setLogPwd(dataProtectService.sdpDecrypt(device.getLogPwd(), 0l).toString());
                            deviceObj.setEncryptType(device.getEncryptType());
                            sysManagerService.addDevice(deviceObj);                            

                        }
                      
                        // The row is saved under the requested devId, which for type 9 is the type
                        // 9 ID and not each member's. It is saved only if no row exists yet, so a
                        // repeated ID does not create a second row.
                        List<CollectorDevice> collectorDevices = collectorDeviceDao.getByCollectorIdAndDevId(collectorId, devId);
                        if(null == collectorDevices || collectorDevices.isEmpty()){
                            CollectorDevice cd = new CollectorDevice();
                            cd.setCollectorId(collectorId);
                            cd.setDeviceId(devId);                          
                            collectorDeviceDao.save(cd);                            
                        }
                        // A success entry carries error code 0 and a message key, with the
                        // collector name and device name as its parameters.
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(0L);
                        bo.setTargetName(device.getName() + "_" + device.getIpAddress());
                        bo.setOptDetail("common.collector.access.success");
                        bo.setDetailParam(new String[]{cInfo.getName(),device.getName()});
                        boList.add(bo);
                    }else{
                        // Without a collector proxy, the device counts as a failure with 570001
                        // and only its bare name.
                        fail++;
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(570001L);
                        bo.setTargetName(device.getName());
                        boList.add(bo);
                    }
                }catch (LegoCheckedException e) {
                    fail++;
                    logger.error("save Collector device relation failed! collectorId:"+collectorId+"List<DeviceId>: "+list.toString()+ " " + e.getMessage());
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(e.getErrorCode());
                    if(null != device){
                        bo.setTargetName(device.getName());
                    }else{
                        logger.error("save Collector device relation failed! device is null.");
                    }
                    boList.add(bo);
                }catch(Exception e){
                    fail++;
                    logger.error("save Collector device relation failed! collectorId:"+collectorId+"List<DeviceId>: "+list.toString() + " " + e.getMessage());
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(570507L);                
                    if(null != device){
                        bo.setTargetName(device.getName());
                    }
                    boList.add(bo);
                }
            }
            // Each requested ID adds exactly one BatchOperation, so the entry count matches
            // totalCount.
            result.setResult(boList);
            result.setFailCount(fail);
            result.setTotalCount(list.size());
            result.setSucceedCount(list.size() - fail);
            logger.info("leave addDeviceAccess()");
            return result;
        }
        finally{
            lock.unlock();
        }
    }

    /**
     * 重置采集器接入设备
     * @param collectorId
     */
    @Override
    public BatchOperationResult resetDeviceAccess(Long collectorId,String oldIp)
    {
        // Same lock as addDeviceAccess, so a reset never interleaves with an add on this instance.
        lock.lock();
        try{
            BatchOperationResult result = new BatchOperationResult();
            List<BatchOperation> boList = new ArrayList<BatchOperation>();
            // Uses the collectorService field as it stands; unlike addDeviceAccess, this method
            // does not refresh it from ServiceContext.
            CollectorInfo cInfo = collectorService.getCollectorInfo(collectorId);
            if(null == cInfo){
                throw new LegoCheckedException(201L);
            }
            // Only devices already linked to this collector are processed. oldIp is the collector
            // address being replaced, and the new address is read from the stored collector info.
            List<Long> list = getDeviceAccess(collectorId);
            
            int fail = 0;
            for (Long devId : list)
            {
                AticDevice device = null;
                try{
                    device = aticDeviceService.getDeviceByMoid(devId);
                    // Types 1 and 8 get the server and loghost switch from oldIp to the new IP.
                    // Other types skip translate and go straight to the relation check and a
                    // success entry.
                    if(device.getDeviceType() == 1){
                        //采集设备接入
                        translate(devId,cInfo.getIpAddress(),oldIp);
                        DeviceObj deviceObj = new DeviceObj();
                        deviceObj.setMoId(devId);
                        deviceObj.setDeviceIp(device.getIpAddress());
                        if (AticUtil.isNull(device.getLogIp())) {
                        	device.setLogIp(device.getIpAddress());
                        }
                        deviceObj.setLogIp(device.getLogIp());
                        deviceObj.setDeviceType(device.getDeviceType());
                        deviceObj.setServiceType(device.getDdosType());
                        deviceObj.setLogPwd(dataProtectService.sdpDecrypt(device.getLogPwd(), 0l).toString());
                        deviceObj.setEncryptType(device.getEncryptType());
                    }else if(device.getDeviceType() == 8){
                        //采集设备接入
                        translate(devId,cInfo.getIpAddress(),oldIp);
                        DeviceObj deviceObj = new DeviceObj();
                        deviceObj.setMoId(devId);
                        deviceObj.setDeviceIp(device.getIpAddress());
                        if (AticUtil.isNull(device.getLogIp())) {
                        	device.setLogIp(device.getIpAddress());
                        }
                        deviceObj.setLogIp(device.getLogIp());
                        deviceObj.setDeviceType(device.getDeviceType());
                        deviceObj.setServiceType(device.getDdosType());
                        deviceObj.setLogPwd(dataProtectService.sdpDecrypt(device.getLogPwd(), 0l).toString());
                        deviceObj.setEncryptType(device.getEncryptType());
                    }
                  
                    // The row normally exists, because the IDs came from getDeviceAccess; the save
                    // only runs if the row vanished in between.
                    List<CollectorDevice> collectorDevices = collectorDeviceDao.getByCollectorIdAndDevId(collectorId, devId);
                    if(null == collectorDevices || collectorDevices.isEmpty()){
                        CollectorDevice cd = new CollectorDevice();
                        cd.setCollectorId(collectorId);
                        cd.setDeviceId(devId);                          
                        collectorDeviceDao.save(cd);                            
                    }
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(0L);
                    bo.setTargetName(device.getName() + "_" + device.getIpAddress());
                    bo.setOptDetail("common.collector.access.success");
                    bo.setDetailParam(new String[]{cInfo.getName(),device.getName()});
                    boList.add(bo);
                }catch (LegoCheckedException e) {
                    fail++;
                    logger.error("save Collector device relation failed! collectorId:"+collectorId+"List<DeviceId>: "+list.toString() + " " + e.getMessage());
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(e.getErrorCode());
                    if(null != device){
                        bo.setTargetName(device.getName());
                    }else{
                        logger.error("save Collector device relation failed! device is null.");
                    }
                    boList.add(bo);
                }catch(Exception e){
                    fail++;
                    logger.error("save Collector device relation failed! collectorId:"+collectorId+"List<DeviceId>: "+list.toString() + " " + e.getMessage());
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(570507L);                
                    if(null != device){
                        bo.setTargetName(device.getName());
                    }
                    boList.add(bo);
                }
            }
            result.setResult(boList);
            result.setFailCount(fail);
            result.setTotalCount(list.size());
            result.setSucceedCount(list.size() - fail);
            logger.info("leave addDeviceAccess()");
            return result;
        }
        finally{
            lock.unlock();
        }
    }
    /**
     * Pushes a device's log IP as the local deploy address, together with the packet-capture key
     * settings, directly to the device. Returns false if the device reports failure; the collector
     * itself is not contacted (updateDeviceAccess does that).
     */
    @Override
    public Boolean updateLogIp(AticDevice device)
    {
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        List<String> cmds = new ArrayList<String>();
        List<String> reComd = new ArrayList<String>();
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID("SYS");
        paramList.add(tmpCmdParam);
        // Only the SYS entry and DEPLOY_LOCAL_IP are translated; no server IP is sent here.
        paramList.add(getCmdParam("DEPLOY_LOCAL_IP", "localIp", device.getLogIp()));
        String xmlPath = "conf/aticCommands.xml";
        CommandAPI cAPI = new CommandAPI();
        List<String> list = cAPI.doTranslate(xmlPath, "collector", paramList);
        cmds.addAll(list);
        // cmds is what the device receives. reComd mirrors it with the key replaced by ***, so the
        // password is not written to the log.
        reComd.addAll(list);
        logger.warn("cmds:" + getcleanedMessage(cmds.toString()));
        List<String> results = null;
        StringBuffer logPwd = dataProtectService.sdpDecrypt(device.getLogPwd(),0l);        
        // A device with no version gets only the translated IP commands and no key commands.
        if(device.getVersion() != null){
            // Newer devices get the full key plus the enable command when encryptType is 1, only
            // the disable command when it is 2, and no key command for any other value. Older
            // devices get only the first 32 characters of the decrypted password.
            if(CommonUtil.isNewDevice(device)){
                if (device.getEncryptType() == 1) {
                    cmds.add("anti-ddos packet-capture key "+logPwd);
                    cmds.add("anti-ddos packet-capture key enable");
                    reComd.add("anti-ddos packet-capture key *** ");
                    reComd.add("anti-ddos packet-capture key enable");
                } else if (device.getEncryptType() == 2) {
                    cmds.add("undo anti-ddos packet-capture key enable");
                    reComd.add("undo anti-ddos packet-capture key enable");
                }
            }else{
                // substring(0, 32) throws StringIndexOutOfBoundsException if the decrypted
                // password has fewer than 32 characters, and that exception propagates to the
                // caller.
                String encryptionKey = logPwd.substring(0, 32);
                cmds.add("anti-ddos packet-capture key "+encryptionKey);
                reComd.add("anti-ddos packet-capture key *** ");
            }
        }
        // The device's result lines are judged with AticUtil.isCmdSucess; only a failure is
        // logged.
        results = aticDeviceService.execCmd(cmds, device.getMoId());
        if (!AticUtil.isCmdSucess(results)) {
            List<String> newResult = new ArrayList<String>();
            // Result lines that echo the key command are replaced, so the key is masked in the
            // error log as well.
            for (String string : results)
            {
                if(string.contains("anti-ddos packet-capture key")){
                    newResult.add("anti-ddos packet-capture key ***");
                    continue;
                }
                newResult.add(string);
            }
            logger.error("execCmd failed! cmds :" + getcleanedMessage(reComd.toString()) + " results:" + getcleanedMessage(newResult.toString()));
            return false;
        }
        return true;
    }
    /**
     * Sends the collector at collectorIp an updated record for one device, with its current log
     * IP, password and encryption type. Returns false when the proxy is null or the call throws
     * RemoteException; otherwise returns the collector's own answer from updateDevice.
     */
    @Override
    public boolean updateDeviceAccess(AticDevice device,String collectorIp)
    {

        boolean result = false;
        SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collectorIp);
        DeviceObj deviceObj = new DeviceObj();
        deviceObj.setMoId(device.getMoId());
        // A null or empty log IP falls back to the device's management IP.
        if(null != device.getLogIp() && !"".equals(device.getLogIp())){
            deviceObj.setLogIp(device.getLogIp());
        }else{
            deviceObj.setLogIp(device.getIpAddress());
        }
        // A device that belongs to a cluster is reported with the cluster device's IP as deviceIp,
        // as addDeviceAccess does for members, while logIp stays the member's own.
        if( clusterService.isBelongCluster(device.getMoId()) ){
            //根据NFA ID查询所属集群
            AticDeviceNfaCluster aticDeviceNfaCluster = clusterService
                    .getClusterByNfaId(device.getMoId());
            AticDevice aDevice = aticDeviceService.getDeviceByMoid(aticDeviceNfaCluster.getClusterId());
            deviceObj.setDeviceIp(aDevice.getIpAddress());
        }else {
            deviceObj.setDeviceIp(device.getIpAddress());
        }
        deviceObj.setDeviceType(device.getDeviceType());
        deviceObj.setServiceType(device.getDdosType());
        deviceObj.setLogPwd(dataProtectService.sdpDecrypt(device.getLogPwd(), 0l).toString());
        deviceObj.setEncryptType(device.getEncryptType());
        // A null proxy returns false without any RMI call; the DeviceObj built above is then
        // discarded.
        if(null == sysManagerService){
            return result;
        }
        try
        {
            result = sysManagerService.updateDevice(deviceObj);
        }
        catch (RemoteException e)
        {
          logger.error("update logIp failed! deviceIp :" + getcleanedMessage(device.getIpAddress()));
        }
    
        return result;
    }
    
    /**
     * 下发配置命令
     * 
     * @param devId
     */
    private void translate(Long devId,CollectorInfo cInfo, boolean isUndo) 
    {
        // 获取配置需要的参数
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        // Builds and sends either the deploy commands (isUndo false) or the undo commands (isUndo
        // true) that point device devId at the collector in cInfo. It throws LegoCheckedException
        // if the device reports failure, and callers rely on that throw to skip their collector
        // and database steps.
        List<String> cmds = new ArrayList<String>();
        List<String> reComd = new ArrayList<String>();
        CmdParam tmpCmdParam = new CmdParam();

        // 采集器配置
        tmpCmdParam.setCmdID("SYS");
        paramList.add(tmpCmdParam);
        // The device is read again by ID, so callers pass only the ID. A missing device throws on
        // getLogIp, and the caller's generic catch records it as 570507.
        AticDevice device = aticDeviceService.getDeviceByMoid(devId);
        // Deploy sends the local IP (the log IP, or the management IP if that is empty) and the
        // collector IP as the server. Undo sends UNDO_LOCAL_IP with no parameter, because
        // getCmdParam drops empty values, plus the collector IP to remove.
        if (!isUndo) {
        	String localIp = device.getLogIp();
			if (AticUtil.isNull(localIp)) {
				localIp = device.getIpAddress();
			}
            paramList.add(getCmdParam("DEPLOY_LOCAL_IP", "localIp", localIp));
            paramList.add(getCmdParam("DEPLOY_SERVER_IP", "serverIp", cInfo.getIpAddress()));
        } else {
            paramList.add(getCmdParam("UNDO_LOCAL_IP", "", ""));
            paramList.add(getCmdParam("UNDO_SERVER_IP", "serverIp", cInfo.getIpAddress()));
        }
        // 命令转换
        String xmlPath = "conf/aticCommands.xml";
        CommandAPI cAPI = new CommandAPI();
        List<String> list = cAPI.doTranslate(xmlPath, "collector", paramList);

        cmds.addAll(list);
        reComd.addAll(list);

        // 下发命令
        List<String> results = null;
        StringBuffer logPwd = dataProtectService.sdpDecrypt(device.getLogPwd(),0l);
        // Key commands are added only for devices with a version. On deploy, newer devices get the
        // full key, plus the enable command when encryptType is 1, and older ones get the first 32
        // characters. On undo, only newer devices get the disable command, and no command removes
        // the key itself.
        if (device.getVersion() != null) {
        	
        	if (isUndo == false) {
        		if(CommonUtil.isNewDevice(device)) {
	                // 设置采集设备加密秘钥
	                cmds.add("anti-ddos packet-capture key " + logPwd.toString());
	                reComd.add("anti-ddos packet-capture key *** ");
	
	                // 开启采集器加密功能
	                if (1 == device.getEncryptType()) {
	                    cmds.add("anti-ddos packet-capture key enable");
	                    reComd.add("anti-ddos packet-capture key enable");
	                }
        		}else {
	                // 设置采集设备加密秘钥
	                cmds.add("anti-ddos packet-capture key " + logPwd.substring(0, 32));
	                reComd.add("anti-ddos packet-capture key *** ");
        		}
            } else {
            	if(CommonUtil.isNewDevice(device)) {
	                // 关闭网络攻击采集器加密功能
	                cmds.add("undo anti-ddos packet-capture key enable");
	                reComd.add("undo anti-ddos packet-capture key enable");
            	}
            }
        }
        results = aticDeviceService.execCmd(cmds, devId);
        // On failure the results are scanned for echoed key commands, and flag records whether any
        // appeared.
        if (!AticUtil.isCmdSucess(results)) {
        	boolean flag = false;
            List<String> newResult = new ArrayList<String>();
            logger.info("results : " + getcleanedMessage(results.toString()));
            for (String string : results)
            {
                if(string.contains("anti-ddos packet-capture key")) {
                    newResult.add("anti-ddos packet-capture key ***");
                    flag = true;
                    continue;
                }
                newResult.add(string);
            }
            logger.error("execCmd failed! cmds :" + getcleanedMessage(reComd.toString()) + " results:" + getcleanedMessage(newResult.toString()));
            // A failing key line on a device with no stored log password gives 570515; any other
            // failure gives 570503. Both are LegoCheckedException, so the calling batch records
            // the code for that device.
            if (flag && AticUtil.isNull(device.getLogPwd())) {
                throw new LegoCheckedException(570515L);
            } else {
                throw new LegoCheckedException(570503L);
            }            
        }
    }

    /**
     * 下发配置命令
     * 
     * @param devId
     */
    private void translate(Long devId, String newCollectorIp, String oldCollectorIp) 
    {
        // 获取配置需要的参数
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        // Moves a linked device from oldCollectorIp to newCollectorIp. It undoes the old server,
        // deploys the new one, and then swaps the info-center loghost, removing the old one before
        // adding the new one on port 3514.
        List<String> cmds = new ArrayList<String>();
        List<String> reCmds = new ArrayList<String>();
        List<String> results = null;
        CmdParam tmpCmdParam = new CmdParam();

        // 采集器配置
        tmpCmdParam.setCmdID("SYS");
        paramList.add(tmpCmdParam);

        // The undo for the old server is translated before the deploy for the new one, so the
        // device receives the commands in that order.
        paramList.add(getCmdParam("UNDO_SERVER_IP", "serverIp", oldCollectorIp));
        paramList.add(getCmdParam("DEPLOY_SERVER_IP", "serverIp", newCollectorIp));

        // 命令转换
        String xmlPath = "conf/aticCommands.xml";
        CommandAPI cAPI = new CommandAPI();
        List<String> list = cAPI.doTranslate(xmlPath, "collector", paramList);

        cmds.addAll(list);
        reCmds.addAll(list);

        cmds.add("undo info-center loghost "+ oldCollectorIp);
        reCmds.add("undo info-center loghost "+ oldCollectorIp);

        cmds.add("info-center loghost "+ newCollectorIp + " port 3514");
        reCmds.add("info-center loghost "+ newCollectorIp + " port 3514");
        // The unmasked list is logged directly, because these commands contain no key.
        logger.info("cmds : " + cmds.toString());
        results = aticDeviceService.execCmd(cmds, devId);
        // A failure throws 570503, which resetDeviceAccess records against that device.
        if (!AticUtil.isCmdSucess(results)) {
            List<String> newResult = new ArrayList<String>();
            logger.info("results : " + getcleanedMessage(results.toString()));
            for (String string : results) {
                newResult.add(string);
            }
            logger.error("execCmd failed! cmds :" + getcleanedMessage(reCmds.toString()) + " results:" + getcleanedMessage(newResult.toString()));
            throw new LegoCheckedException(570503L);
        }
    }


    /**
     * 将消息中的回车换行替换为下划线
     * @param message
     * @return
     */
    private String getcleanedMessage(String message) {

        // Null gives an empty string, so log lines never show "null". CR and LF become underscores
        // so each log call stays on one line; for example "a\r\nb" becomes "a__b".
        if (message == null) {
            return "";
        }

        //  把回车换行替换为下划线
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /** 根据设备ID获取采集器ID
     * @param devId
     * @return
     */
    @Override
    public Long getCollectorIdByDevId(Long devId)
    {
        // respondMsgDelDevice treats a null result from this lookup as "device not linked to any
        // collector".
        return collectorDeviceDao.getCollectorIdByDevId(devId);
    }

    /**
     * 根据采集器id删除所接入的设备
     * @param collectorId
     * @return
     */
    @Override
    public int delByCollectorId(Long collectorId)
    {
        // Removes the collector's relation rows in the database only and returns the DAO's count;
        // no commands go to devices or to the collector.
        return collectorDeviceDao.delByCollectorId(collectorId);
    }

    /**
     * Unlinks each device ID from the collector. For each one it sends undo commands, deletes the
     * device on the collector over RMI and removes the relation row, adding one or more
     * BatchOperations per ID. Unlike add and reset, it does not take the lock.
     */
    @Override
    public BatchOperationResult delDeviceAccess(Long collectorId, List<Long> list)
    {
        BatchOperationResult result = new BatchOperationResult();
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        CollectorInfo cInfo = collectorService.getCollectorInfo(collectorId);
        // clusterService is refreshed from ServiceContext before use. An unknown collector returns
        // at once with a single 570007 entry, and every requested ID is counted as failed.
        clusterService = ServiceContext.getInstance().getService("clusterService", IClusterService.class);
        if(cInfo == null){
            BatchOperation bo = new BatchOperation();
            bo.setErrorCode(570007L);
            boList.add(bo);
            result.setResult(boList);
            result.setFailCount(list.size());
            result.setTotalCount(list.size());
            result.setSucceedCount(0);
            return result;
        }
        String collectorIp = cInfo.getIpAddress();
        SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collectorIp);
        int fail = 0;
        for (Long deviceId : list)
        {
            // For a cluster member, the relation is looked up under its cluster's ID, because
            // addDeviceAccess saves rows under the type 9 ID rather than under each member's ID.
            boolean isClusterNfa = clusterService.isBelongCluster(deviceId);
            List<CollectorDevice> listCd=null;
            if(isClusterNfa==true){
                AticDeviceNfaCluster nfaCluster=clusterService.getClusterByNfaId(deviceId);
                listCd = collectorDeviceDao.getByCollectorIdAndDevId(collectorId, nfaCluster.getClusterId());

            }else{
                listCd = collectorDeviceDao.getByCollectorIdAndDevId(collectorId, deviceId);
            }
            // With no relation row, the ID fails with 570510 and is named name_ip if the device
            // still exists.
            if(null == listCd || listCd.isEmpty()){
                fail++;
                logger.info("failed to delete the device from the collector by deviceId : " + deviceId);
                BatchOperation bo = new BatchOperation();
                bo.setErrorCode(570510L);
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (device != null) {
                	bo.setTargetName(device.getName() + "_" + device.getIpAddress());
				}
                
                boList.add(bo);
                continue;
            }
            
            // The lookup can return several rows and each one is processed, so a single ID may add
            // more than one entry.
            for (CollectorDevice cd : listCd)
            {
                AticDevice device = null;
                try{
                    // A cluster member is loaded by its own ID; otherwise the device comes from
                    // the row's device ID.
                    if(isClusterNfa==true){
                        device = aticDeviceService.getDeviceByMoid(deviceId);
                    }else{
                          device = aticDeviceService.getDeviceByMoid(cd.getDeviceId());
                    }
                    if(null != sysManagerService){
                        if(null != device ){
                            // Type 1 uses the row's device ID for the undo and type 8 uses the
                            // requested ID. A type 9 device is expanded into its members via
                            // getDeviceListByVirtualIp, and each member is undone and deleted on
                            // the collector.
                            if(device.getDeviceType() == 1){
                                //采集设备删除
                                translate(cd.getDeviceId(),cInfo,true);
                                sysManagerService.deleteDevice(deviceId);
                            }else if(device.getDeviceType() == 8){
                                //采集设备删除
                                translate(deviceId,cInfo,true);
                                sysManagerService.deleteDevice(deviceId);
                            }else if(device.getDeviceType() == 9){
                                List<AticDevice> nfaList =  clusterService.getDeviceListByVirtualIp(device.getIpAddress());  //查询集群信息
                                for (AticDevice nfaDevice : nfaList)
                                {
                                    translate(nfaDevice.getMoId(),cInfo,true);
                                    sysManagerService.deleteDevice(nfaDevice.getMoId());
                                    sysManagerService.deleteDevice(nfaDevice.getMoId());

                                }
                            }
                            // If the relation row disappeared meanwhile, the entry becomes a
                            // 570510 failure and is not processed further.
                            if(collectorDeviceDao.get(cd.getId()) == null){
                                fail++;
                                logger.info("failed to delete the device from the collector by deviceId : " + deviceId);
                                BatchOperation bo = new BatchOperation();
                                bo.setErrorCode(570510L);
                                device = aticDeviceService.getDeviceByMoid(deviceId);
                                if (device != null) {
                                    bo.setTargetName(device.getName() + "_" + device.getIpAddress());
                                }
                                boList.add(bo);
                                continue;
                            }
                            // Only rows of standalone devices are removed. For a cluster member
                            // the cluster's row stays, so removing one member leaves the cluster
                            // linked.
                            if(isClusterNfa==false){     //如果是单设备,则进行采集器关联删除

                                collectorDeviceDao.remove(cd.getId());                                
                            }
                            // Success entries here set no error code, only the delete message key
                            // with the collector and device names.
                            BatchOperation bo = new BatchOperation();
                            bo.setTargetName(device.getName() + "_" + device.getIpAddress());
                            bo.setOptDetail("common.collector.access.delete.success");
                            bo.setDetailParam(new String[]{cInfo.getName(),device.getName()});
                            boList.add(bo);
                        }
                    }else{
                        fail++;
                        BatchOperation bo = new BatchOperation();
                        bo.setErrorCode(570001L);
                        if(null != device){
                            bo.setTargetName(device.getName());
                        }
                        boList.add(bo);
                    }
                }catch (LegoCheckedException e) {
                    fail++;
                    logger.error("save Collector device relation failed! collectorId:"+collectorId+"List<DeviceId>: "+list.toString() + " " + e.getMessage());
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(e.getErrorCode());
                    if(null != device){
                        if(!device.getName().isEmpty()){
                            bo.setTargetName(device.getName());
                        }else{
                            logger.error("save Collector device relation failed! name is null.");
                        }

                    }else{
                        logger.error("save Collector device relation failed! device is null.");
                    }
                    boList.add(bo);
                }catch(Exception e){
                    fail++;
                    logger.error("save Collector device relation failed! collectorId:"+collectorId+"List<DeviceId>: "+list.toString() + " " + e.getMessage());
                    BatchOperation bo = new BatchOperation();
                    bo.setErrorCode(570507L);                
                    if(null != device){
                        bo.setTargetName(device.getName());
                    }
                    boList.add(bo);
                }
            }
        }
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(list.size());
        result.setSucceedCount(list.size() - fail);
        logger.info("leave addDeviceAccess()");
        return result;
    }

    /**
     * Returns the IDs of devices linked to any collector; addDeviceAccess uses this list to reject
     * devices already owned by another collector.
     */
    @Override
    public List<Long> getAllDeviceAccess()
    {
        return collectorDeviceDao.getDeviceIdList();
    }

    
    /**
     * queryMap is passed to the DAO unchanged, and the DAO interprets its keys as filters.
     */
    @Override
    public int getDevCountByCollectorId(Long collectorId ,Map<String, String> queryMap)
    {
        return collectorDeviceDao.getDevCountByCollectorId(collectorId,queryMap);
    }
    /**
     * Reacts to devices deleted elsewhere. For each linked ID it deletes the relation row first
     * and then tells the collector to drop the device; IDs with no collector are skipped.
     */
    @Override
    public void respondMsgDelDevice(List<Long> devIds)
    {
        for(Long devId : devIds){
            Long collectorId = collectorDeviceDao.getCollectorIdByDevId(devId);
            clusterService=ServiceContext.getInstance().getService("clusterService", IClusterService.class);
            if(collectorId!=null){
                // The row is deleted before the RMI call, so a RemoteException below still leaves
                // no relation row for the device.
                collectorDeviceDao.delByDevId(devId);
                String collectorIp = collectorService.getCollectorInfo(collectorId).getIpAddress();
                // 调用RMI 服务
                SysManagerService sysManagerService = collectorRMIProxy.getSysManagerService(collectorIp);
                
                try
                {
                    if(sysManagerService!=null){
                        AticDevice device = aticDeviceService.getDeviceByMoid(devId);
                        // For a type 9 device, each bound member from getBindNfaDevice is deleted
                        // on the collector, matching how addDeviceAccess registered members under
                        // their own IDs. Other devices, and IDs whose device is already gone, are
                        // deleted by their own ID.
                        if(null != device && device.getDeviceType() == 9) {
                            List<AticDeviceNfaCluster> nfaList=clusterService.getBindNfaDevice(devId);
                            for(AticDeviceNfaCluster item : nfaList){
                                sysManagerService.deleteDevice(item.getDeviceId());
                            }    
                            
                        }else{
                            sysManagerService.deleteDevice(devId);                                
                        }
                    }
                }
                catch (RemoteException e)
                {
                    // A RemoteException is only logged, and the loop continues with the next ID.
                    logger.error("sysManagerService.deleteDevice failed! devId:" + devId + ". "+e.getMessage());
                }


            }
        }

    }

    /**
     * 获得CmdParam对象
     * 
     * @param cmdID
     * @param paramName
     * @param paramInput
     * @return
     */
    private CmdParam getCmdParam(String cmdID, String paramName, String paramInput) 
    {
        // Builds a command entry for CommandAPI. A parameter map is attached only when both name
        // and value differ from "", so getCmdParam("UNDO_LOCAL_IP", "", "") yields an entry with
        // only its ID, while a null value still counts as present.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID(cmdID);
        if (!"".equals(paramName) && !"".equals(paramInput)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put(paramName, paramInput);
            cmdParam.setParams(params);
        }
        return cmdParam;
    }
    /**
     * The accessors below are how services are injected. Of these fields, only collectorService
     * and clusterService are also reassigned inside the methods above.
     */
    public SecneCollectorRMIProxy getCollectorRMIProxy()
    {
        return collectorRMIProxy;
    }
    
    public void setCollectorRMIProxy(SecneCollectorRMIProxy collectorRMIProxy)
    {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    public DefendGroupServiceImpl getDefendGroupService()
    {
        return defendGroupService;
    }

    public void setDefendGroupService(DefendGroupServiceImpl defendGroupService)
    {
        this.defendGroupService = defendGroupService;
    }
    
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

    public ICollectorService getCollectorService()
    {
        return collectorService;
    }
    
    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }
    public CollectorDeviceDao getCollectorDeviceDao()
    {
        return collectorDeviceDao;
    }

    public void setCollectorDeviceDao(CollectorDeviceDao collectorDeviceDao)
    {
        this.collectorDeviceDao = collectorDeviceDao;
    }

    public IDataProtectService getDataProtectService()
    {
        return dataProtectService;
    }

    public void setDataProtectService(IDataProtectService dataProtectService)
    {
        this.dataProtectService = dataProtectService;
    }

    public IClusterService getClusterService()
    {
        return clusterService;
    }

    public void setClusterService(IClusterService clusterService)
    {
        this.clusterService = clusterService;
    }
    
}
