/*
 * Runs a per-device background worker that removes IP addresses from DDoS zones on a device over a
 * pooled command connection. Other threads queue MoveZoneIpData items through addUndoZoneIpData,
 * and run drains them in batches through getBatchData; both hold the nowProcessing lock. Each item
 * goes to undoDeployZoneIp, which sends the zone and undo commands with up to three attempts. It
 * then saves a task record, merges a per-device entry into the RESTful result map and updates the
 * item's command-to-result map through deployIpResult. The loop ends when active turns false,
 * which MoveZoneIpThreadPool.removeStop does after two idle minutes, and the connection is
 * released on exit.
 */
package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.sdk.bis.unicom.entity.TaskOperateUnicomEntity;
import com.hs.atic.sdk.bis.unicom.service.OperateTaskUnicomService;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MoveZoneIpStopThread extends Thread {
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);
    
    /**
     * Idle limit in milliseconds: 2 * 60 * 1000 = 120000, so run asks the pool to remove this
     * thread after two minutes without a batch.
     */
    private static final long DESTROY_TIME = 2 * 60 * 1000;
    
    private OperateTaskUnicomService operateTaskService;
    
    private IAticDeviceService aticDeviceService;
    
    // device IP
    private String deviceIp;

    private ZoneDeviceForm deviceForm;
    
    /**
     * Loop condition for run, cleared through setActive, which MoveZoneIpThreadPool.removeStop
     * calls.
     */
    private boolean active = true;

    // 撤销ip命令
    private static final String DEPLOYZONEIP = "undoZoneIp";

    // 当前处理的事件列表.
    private List<MoveZoneIpData> nowProcessing = new ArrayList<MoveZoneIpData>();

    // 后台当前工作时长点
    private long threadWorkMillis;

    // Command connection shared by the run loop; replaced when undoDeployZoneIp reconnects.
    private ExcmdConnectUtil excmdConnectUtil;

    /**
     * Names the thread after deviceIp and starts the idle timer here, so the two-minute limit
     * counts from construction until the first batch arrives.
     */
    public MoveZoneIpStopThread(ZoneDeviceForm deviceForm, String deviceIp, IAticDeviceService aticDeviceService,
            OperateTaskUnicomService operateTaskService) {
        super();
        this.deviceForm = deviceForm;
        this.setName("MoveIpStopThread_" + deviceIp);
        this.deviceIp = deviceIp;
        this.threadWorkMillis = System.currentTimeMillis();
        this.aticDeviceService = aticDeviceService;
        this.operateTaskService = operateTaskService;
        logger.info("construct a undo zone ip thread, deviceIp=" + deviceIp);
    }


    @Override
    public void run() {
        List<MoveZoneIpData> moveIpDataList;
        // Connection parameters and the device are looked up once for the life of the thread; the
        // device's moId is used in finally to hand the connection back to the pool.
        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
        this.excmdConnectUtil = null;
        try {
            try {
                logger.info("get excmdConnectUtil start");
                // A failed first connection is only logged and the loop still starts with a null
                // connection; undoDeployZoneIp fetches a new one only when a command attempt
                // throws LegoCheckedException.
                excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                logger.info("get excmdConnectUtil end");
            } catch (LegoCheckedException e1) {
                logger.info("get ExcmdConnectUtil error,continue");
            }
            while (active) {
                // 取出数据
                moveIpDataList = getBatchData();
                // 无数据， 等待50毫秒
                if (null == moveIpDataList || moveIpDataList.isEmpty()) {
                    // 120 秒内没有进行处理，将线程移除.
                    if (DESTROY_TIME < System.currentTimeMillis() - threadWorkMillis) {
                        // removeStop clears active on this same thread, so the while check after
                        // the 50 ms sleep ends the loop.
                        MoveZoneIpThreadPool.removeStop(deviceIp);
                        logger.info("construct a move zone ip stop thread is destroyed by pool, deviceIp=" + deviceIp);
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        logger.error(e.getMessage());
                    }
                    continue;
                }
                
                // 设备处理事件。
                logger.info("moveIpDataList size" + moveIpDataList.size());
                // 重置后台工作计时器
                this.threadWorkMillis = System.currentTimeMillis();
                // Items run one at a time on the shared connection; a RuntimeException from one
                // item is logged and the next item still runs. undoDeployZoneIp returns the same
                // map it was given, so the putAll merges the map into itself.
                for (MoveZoneIpData moveZoneIpData:moveIpDataList){
                    Map<CommandPair, DeployResult> result = null;
                    try {
                        result = this
                                .undoDeployZoneIp(excmdConnectUtil, moveZoneIpData.getCommandDeployResult(),
                                        moveZoneIpData.getDeviceId(), moveZoneIpData.getDestZoneName(),
                                        moveZoneIpData.getZoneIptemp(), moveZoneIpData.isIpv4(),
                                        moveZoneIpData.getTaskId(), moveZoneIpData.getResultMap()); // 撤销ip
                        logger.info("undoDeployZoneIp method result is" + result); 
                        moveZoneIpData.getCommandDeployResult().putAll(result);
                    } catch (RuntimeException e) {
                        logger.error(e.getMessage());
                    }
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException thrown outside the per-item try ends the whole thread, and
            // finally still releases the connection.
            logger.info("MoveZoneIpStopThread run with error" + e.getMessage());
        } finally {
            logger.info("thread is destroyed and release VTY");
            // Runs on every exit, including a RuntimeException, so the pooled connection is
            // returned. Reconnects inside undoDeployZoneIp update the field, so the connection
            // released here is the current one.
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(aticDevice.getMoId(), excmdConnectUtil);
        }
    }

    /**
     * 所有待处理事件，线程安全地获取（nowProcessing除o外，其它线程不得操作）要获取list，请使用此方法, 这个方法保证了线程安全性
     * @return 当前待处理队列
     */
    private List<MoveZoneIpData> getBatchData() {
        // Copies and clears the queue under the same lock addUndoZoneIpData takes, so each queued
        // item is handed out exactly once. It returns null instead of an empty list when nothing
        // is queued, which run treats as idle.
        synchronized (nowProcessing) {
            if (nowProcessing.size() > 0) {
                List<MoveZoneIpData> result = new ArrayList<MoveZoneIpData>();
                result.addAll(nowProcessing);
                nowProcessing.clear();
                return result;
            } else {
                return null;
            }

        }
    }

    /**
     * 增加事件数据，可以跨线程增加，将首先保证线程安全性
     * @param zoneIpData 新数据
     */
    public void addUndoZoneIpData(MoveZoneIpData zoneIpData) {
        // Items are only queued here; run picks them up on its next poll, within about 50 ms. The
        // log line reads getZoneIptemp(), so each item must carry a zone IP.
        synchronized (nowProcessing) {
            nowProcessing.add(zoneIpData);
            logger.info("add undo zone ip : " + zoneIpData.getZoneIptemp().getStartIp());
        }

    }
    
    /**
     * 在设备上撤销目标区域中的单个ip
     * @param excmdConnectUtil 设备连接
     * @param commandDeployResult 迁移后配置结果
     * @param deviceId 设备ID
     * @param destZoneName 目标区域名称
     * @param zoneIptemp 单个ip 
     * @param isIpv4 是否为ipv4地址
     * @param taskId 任务ID
     * @param resultMap Restful返回参数
     * @return 配置结果
     */
    private Map<CommandPair, DeployResult> undoDeployZoneIp(ExcmdConnectUtil excmdConnectUtil,
            Map<CommandPair, DeployResult> commandDeployResult, Long deviceId, String destZoneName,
            ZoneIpForm zoneIptemp, boolean isIpv4, String taskId, Map<String, BatchOperationResult> resultMap) {
        // errorMsgKey stays "--" on success and becomes "lego.err." plus the error code only in
        // the catch; errorParam is always empty in this method.
        String errorMsgKey = "--";
        String errorParam = "";

        String cmdUndo = "";
        if (isIpv4) {
            cmdUndo = "undo ip address ";
        } else {
            cmdUndo = "undo ipv6 address ";
        }
        // The device is looked up again by the item's deviceId. If it or its telnet parameters are
        // missing, or its type is 8 or 9, the map comes back unchanged: no command is sent and
        // nothing is saved or added to resultMap.
        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(deviceId);
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        if (null == aticDevice || null == telnetPara) {
            return commandDeployResult;
        }
        if (8 == aticDevice.getDeviceType() || 9 == aticDevice.getDeviceType()) {
            return commandDeployResult;
        }

        String device01Ip = aticDevice.getIpAddress();

        try {
            // cmdSys is sent first so that the undo line runs after the zone named destZoneName is
            // selected; only the output of the undo line is kept for checking.
            List<String> cmdSys = new ArrayList<String>();
            cmdSys.add("sys");
            cmdSys.add("ddos-zone name " + destZoneName);
            List<String> cmdIp = new ArrayList<String>();
            cmdIp.add(cmdUndo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());
            
            List<String> result = null;
            
            
            // Up to three attempts, and both command lists are resent on each one. After a
            // LegoCheckedException on attempt 0 or 1 the connection is released and a new one is
            // fetched into the field, so run's finally releases the current one. The exception
            // from attempt 2 goes to the outer catch.
            final int tryCount = 3;
            
            for (int i=0; i < tryCount; i++) {
                try {
                    CmdUtil.execCmds(excmdConnectUtil, cmdSys, true);
                    result = CmdUtil.execCmds(excmdConnectUtil, cmdIp, false);
                    break;
                } catch (LegoCheckedException e) {
                    logger.info("undoDeployZoneIp error and try " + i);
                    if (2 <= i) {
                        throw e;
                    } else {
                        if (null != excmdConnectUtil) {
                            logger.info("release excmdconnection start");
                            ExcmdConnectionPool.getInstance().excmdConnectionRelease(
                                    aticDevice.getMoId(), excmdConnectUtil);
                            this.excmdConnectUtil = null;
                        }
                        logger.info("excmdConnectUtil start");
                        // If fetching a new connection throws, the exception leaves the loop and
                        // the outer catch records this item as failed, with the field left null.
                        excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
                        this.excmdConnectUtil = excmdConnectUtil;
                        logger.info("excmdConnectUtil finish");
                    }
                }
            }

            logger.info("undoDeployZoneIp result is" + (null == result ? null : result.toString()));
            // checkCmdResult judges the undo output. A false result saves a failed task record and
            // returns before deployIpResult, so commandDeployResult gets no entry for this IP in
            // that case.
            Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
            
            TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
            
            if (!flag) {
                logger.error("err : move destination action error, zone name :" + destZoneName + " zone ip :"
                        + zoneIptemp.getStartIp());

                String detail = "deploy undo zoneIp error!";
                execRestOperLog(taskId, zoneIptemp, device01Ip, detail, resultMap);
                
                return commandDeployResult;
            } else {
                taskOperate.setTaskId(taskId);
                taskOperate.setCommand(DEPLOYZONEIP);
                taskOperate.setCleanEq(device01Ip);
                taskOperate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
                taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
                taskOperate.setStatus(0);
                taskOperate.setErrorCode(0);
                taskOperate.setDetail("deploy undo zoneIp successful!");
                operateTaskService.saveOperateTaskUnicom(taskOperate);
                
                execRestOperLogSuccess(zoneIptemp, device01Ip, "deploy undo zoneIp successful!", resultMap);
            }
            
            // Reached only on the success branch, so flag is true here.
            deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), flag, aticDevice.getMoId(), zoneIptemp.getId(),
                    errorMsgKey, errorParam);
        } catch (LegoCheckedException e) {
            logger.error("move destination action error, zone name :" + destZoneName + " zone ip :"
                    + zoneIptemp.getStartIp());
            StringBuffer detail = new StringBuffer();
            detail.append("deploy undo zoneIp error! ");
            // The failure detail appends the English text for "lego.err." plus the error code, and
            // the same key is stored as the DeployResult error key.
            String msg = AticUtil.getText("lego.err." + e.getErrorCode(), new Locale("en"));
            detail.append(msg);
            //执行失败的记录存储
            execRestOperLog(taskId, zoneIptemp, device01Ip, detail.toString(), resultMap);
            errorMsgKey = "lego.err." + e.getErrorCode();

            deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), false, aticDevice.getMoId(),
                    zoneIptemp.getId(), errorMsgKey, errorParam);
        }

        return commandDeployResult;
    }
    
    /**
     * 迁移ip任务失败写入restful操作日志
     * @param taskId 任务ID
     * @param zoneIptemp zoneIp地址
     * @param devcieIp 清洗ip
     * @param detail 任务描述
     * @param resultMap Restful返回参数
     */
    private void execRestOperLog(String taskId, ZoneIpForm zoneIptemp, String devcieIp, String detail,Map<String, BatchOperationResult> resultMap) {
        // Saves a failed task record with status 1 and error code 2, then merges a one-operation
        // failure into resultMap under the device IP.
        TaskOperateUnicomEntity taskOperate = new TaskOperateUnicomEntity();
        //任务ID
        taskOperate.setTaskId(taskId);
        //命令标识
        taskOperate.setCommand(DEPLOYZONEIP);
        //设备ip
        taskOperate.setCleanEq(devcieIp);
        //ip地址
        taskOperate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
        //结束时间
        taskOperate.setExecutTime(System.currentTimeMillis() / 1000);
        //执行状态
        taskOperate.setStatus(1);
        //错误码
        taskOperate.setErrorCode(2);
        //结果描述
        taskOperate.setDetail(detail);
        operateTaskService.saveOperateTaskUnicom(taskOperate);
        //执行失败日志
        BatchOperationResult operationResult = createUndoDeployResult("protectIp:" + zoneIptemp.getZoneIp() + "/"
                + zoneIptemp.getMask() + " " + taskOperate.getDetail());
        //Restful返回参数处理
        if (null == resultMap.get(devcieIp)) {
            resultMap.put(devcieIp, operationResult);
        } else {
            // Appends to the device's existing entry: operations are added to its list and counts
            // summed. For example, an entry with total 2 and fail 1 becomes total 3 and fail 2.
            BatchOperationResult boLast = resultMap.get(devcieIp);
            List<BatchOperation> resultLast = boLast.getResult();
            List<BatchOperation> resultTemp = operationResult.getResult();
            for (BatchOperation b : resultTemp) {
                resultLast.add(b);
            }
            boLast.setResult(resultLast);
            boLast.setFailCount(boLast.getFailCount() + operationResult.getFailCount());
            boLast.setSucceedCount(boLast.getSucceedCount() + operationResult.getSucceedCount());
            boLast.setTotalCount(boLast.getTotalCount() + operationResult.getTotalCount());

            resultMap.put(devcieIp, boLast);
        }

    }
    
    /**
     * 迁移ip任务成功写入restful返回参数
     * @param zoneIptemp zoneIp地址
     * @param devcieIp 清洗ip
     * @param detail 任务描述
     * @param resultMap Restful返回参数
     */
    private void execRestOperLogSuccess(ZoneIpForm zoneIptemp, String devcieIp, String detail,Map<String, BatchOperationResult> resultMap) {
        //执行成功日志
        BatchOperationResult operationResult = createUndoDeployResultSuccess("protectIp:" + zoneIptemp.getZoneIp() + "/"
                + zoneIptemp.getMask() + " " + detail);
        //Restful返回参数处理
        if (null == resultMap.get(devcieIp)) {
            // Same merge as the failure path, but each call adds one to succeedCount; the caller
            // saves the task record before calling this.
            resultMap.put(devcieIp, operationResult);
        } else {
            BatchOperationResult boLast = resultMap.get(devcieIp);
            List<BatchOperation> resultLast = boLast.getResult();
            List<BatchOperation> resultTemp = operationResult.getResult();
            for (BatchOperation b : resultTemp) {
                resultLast.add(b);
            }
            boLast.setResult(resultLast);
            boLast.setFailCount(boLast.getFailCount() + operationResult.getFailCount());
            boLast.setSucceedCount(boLast.getSucceedCount() + operationResult.getSucceedCount());
            boLast.setTotalCount(boLast.getTotalCount() + operationResult.getTotalCount());

            resultMap.put(devcieIp, boLast);
        }

    }
    
    /**
     * 生成撤销任务的异常结果
     * 
     * @param detail 异常信息
     * @return 处理结果
     */
    private BatchOperationResult createUndoDeployResult(String detail) {
        // Builds a single-operation result counted as one failure out of one total.
        logger.info("undoDeploy zoneIp fail start!");
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail(detail);
        result.add(bo);
        operationResult.setFailCount(1);
        operationResult.setSucceedCount(0);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        logger.info("undoDeploy zoneIp fail end!");
        return operationResult;
    }
    
    /**
     * 生成撤销任务的成功结果
     * 
     * @param detail 结果信息
     * @return 处理结果
     */
    private BatchOperationResult createUndoDeployResultSuccess(String detail) {
        // Builds a single-operation result counted as one success out of one total.
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<BatchOperation>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail(detail);
        result.add(bo);
        operationResult.setFailCount(0);
        operationResult.setSucceedCount(1);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        return operationResult;
    }
    
    /**
     * Keeps at most one DeployResult per CommandPair, built from zoneId, deviceId, the
     * ZoneListIpInfo type name and the zone IP id; a null id records nothing. A success is added
     * only when the pair has no entry, and a failure replaces an earlier success but not an
     * earlier failure, so one failed IP marks the pair failed.
     */
    private void deployIpResult(Map<CommandPair, DeployResult> commandDeployResult, Long zoneId, boolean flag,
            Long deviceId, Long id, String errorMsgKey, String errorParam) {
        logger.info("zoneId = " + zoneId + "; deviceId = " + deviceId + "; id = " + id + "; flag = " + flag);
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();

        if (null == id) {
            return;
        }
        CommandPair curCommand = new CommandPair(zoneId, deviceId, ZoneListIpInfo.class.getSimpleName(), id);
        DeployResult deployResult = new DeployResult();

        // Example: success and then failure for the same pair leave isDeployOk false with the
        // failure's key, while failure and then success leave the failure in place.
        if (flag) {
            if (!commandPairSet.contains(curCommand)) {
                deployResult.setIsDeployOk(true);
                deployResult.setErrorMsgKey("--");
                deployResult.setErrorParam("");
                commandDeployResult.put(curCommand, deployResult);
            }
        } else {
            // 有一个命令失败，则整个下发失败
            if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand).getIsDeployOk() == true) {
                deployResult.setIsDeployOk(false);
                deployResult.setErrorMsgKey(errorMsgKey);
                deployResult.setErrorParam(errorParam);
                commandDeployResult.put(curCommand, deployResult);
            }
        }

    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

    /**
     * @param deviceIp the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        // Changes the key run passes to MoveZoneIpThreadPool.removeStop once idle; the thread name
        // keeps the constructor's value.
        this.deviceIp = deviceIp;
    }

    /**
     * @return the active
     */
    public boolean isActive() {
        return active;
    }

    /**
     * @param active the active to set
     */
    public void setActive(boolean active) {
        // Passing false makes run leave its loop at the next check and release the connection.
        this.active = active;
    }

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		this.aticDeviceService = aticDeviceService;
	}

	public OperateTaskUnicomService getOperateTaskService() {
		return operateTaskService;
	}

	public void setOperateTaskService(OperateTaskUnicomService operateTaskService) {
		this.operateTaskService = operateTaskService;
	}

}
