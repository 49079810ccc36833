/*
 * Runs a per-device worker thread that moves protected IP addresses from one DDoS zone to another
 * by sending CLI commands over a pooled Excmd connection. Callers queue MoveZoneIpData items
 * through addMoveZoneIptData. run drains that queue in batches through getBatchData, polling every
 * 50 ms, and hands each item to moveDeployZoneIp, which removes the address from the source zone
 * and then adds it to the destination zone. Each step records its outcome three ways: a
 * TaskOperateUnicomEntity saved through operateTaskService, a per-device BatchOperationResult in
 * the item's result map, and a DeployResult per CommandPair. The connection is held in
 * sourceExcmdUtil, may be replaced during retries, and is released when run ends.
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

/**
 * move ip thread
 */
public class MoveZoneIpStartThread extends Thread {

    /**
     * Idle limit in milliseconds (120000 ms, two minutes). When the queue is empty and more than
     * this has passed since threadWorkMillis, run asks MoveZoneIpThreadPool to remove this
     * device's entry.
     */
    private static final long DESTROY_TIME = 120000L;

    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    /**
     * Appears in the thread name and is the key passed to MoveZoneIpThreadPool.removeStart.
     */
    private String deviceIp;

    /**
     * Device whose telnet parameters open the initial connection and whose moId is used to release
     * the connection when run ends.
     */
    private ZoneDeviceForm deviceForm;

    /**
     * Loop condition of run, checked before each batch or poll. Clearing it ends the loop and
     * leads to the connection release in the finally block.
     */
    private boolean active = true;

    /**
     * Pending work shared between callers of addMoveZoneIptData and the worker. The list itself is
     * the lock that both sides hold while touching it.
     */
    private List<MoveZoneIpData> nowProcessing = new ArrayList<>();

    /**
     * Time of construction or of the last non-empty batch, used to measure idle time against
     * DESTROY_TIME.
     */
    private long threadWorkMillis;

    /**
     * Command name written on every TaskOperateUnicomEntity saved here, on success and on failure.
     */
    private static final String DEPLOYZONEIP = "deployZoneIp";

    private IAticDeviceService aticDeviceService;

    private OperateTaskUnicomService operateTaskService;

    /**
     * Kept as a field rather than a local so that reconnects inside moveDeployZoneIp can swap it,
     * and run's finally block releases the newest connection.
     */
    private ExcmdConnectUtil sourceExcmdUtil;
    /**
     * 初始化
     *
     * @param zoneDeviceForm ZoneDeviceForm
     * @param deviceIp String
     * @param aticDeviceService IAticDeviceService
     * @param operateTaskService OperateTaskUnicomService
     */
    public MoveZoneIpStartThread(ZoneDeviceForm zoneDeviceForm, String deviceIp, IAticDeviceService aticDeviceService, OperateTaskUnicomService operateTaskService) {
        // The idle timer starts at construction, so a thread that never receives data passes
        // DESTROY_TIME 120 seconds after it is built.
        this.threadWorkMillis = System.currentTimeMillis();
        this.deviceForm = zoneDeviceForm;
        this.setName("MoveIpStartThread_" + deviceIp);
        this.deviceIp = deviceIp;
        this.aticDeviceService = aticDeviceService;
        this.operateTaskService = operateTaskService;
        logger.info("construct a move ip thread, deviceIp=" + deviceIp);
    }

    /**
     * Worker loop: opens one connection, then repeatedly drains the queue, deploys each item, and
     * sleeps while idle until active is cleared.
     */
    @Override
    public void run() {
        logger.info("start");
        // The telnet parameters open the connection. The device's moId is needed later to release
        // it.
        TelnetPara sourceTelnetPara = aticDeviceService.getDeviceTelnetPara(deviceForm.getDeviceId());
        AticDevice sourceDevice = aticDeviceService.getDeviceByMoid(deviceForm.getDeviceId());
        sourceExcmdUtil = null;
        try {
            // A failure to get a connection is only logged. Items are still attempted, and
            // moveDeployZoneIp acquires a new connection if a command on the current one raises
            // LegoCheckedException.
            try {
                logger.info("get excmdConnectUtil start");
                sourceExcmdUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(sourceTelnetPara);
                logger.info("get excmdConnectUtil finish");
            } catch (LegoCheckedException e) {
                logger.info("get ExcmdConnectUtil error,continue" + e.getErrorCode());
            }
            while (this.active) {
                List<MoveZoneIpData> moveDataList = this.getBatchData();
                // Covers both the null that getBatchData returns for an empty queue and an empty
                // list.
                if (null == moveDataList || moveDataList.isEmpty()) {
                    // Example: threadWorkMillis is set at 0 and 120001 ms have passed with no
                    // work, so removeStart is called. This loop does not clear active itself, so
                    // it keeps running until active is set to false.
                    if (DESTROY_TIME < (System.currentTimeMillis() - this.threadWorkMillis)) {
                        MoveZoneIpThreadPool.removeStart(deviceIp);
                        logger.info("construct a move zone ip start thread is destroyed by pool, deviceIp=" + deviceIp);
                    }
                    try {
                        // The 50 ms poll bounds how long a newly queued item waits while the
                        // thread is idle. An interrupt is only logged, so it does not stop the
                        // loop.
                        sleep(50);
                    } catch (InterruptedException e) {
                        logger.error(e.getMessage());
                    }
                } else {
                    logger.info("moveIpDataList size" + moveDataList.size());
                    // Any batch of work resets the idle timer, so the thread is only removed after
                    // a full idle period.
                    this.threadWorkMillis = System.currentTimeMillis();
                    // Items run in queue order. A RuntimeException from one item is logged and the
                    // next item still runs.
                    for (MoveZoneIpData moveZoneIpData : moveDataList) {
                        try {
                            // The field is read again for each item, so a connection replaced
                            // while handling one item is used for the next.
                            Map<CommandPair, DeployResult> result = moveDeployZoneIp(sourceExcmdUtil, moveZoneIpData.getSrouceZoneDevice(), moveZoneIpData.getSourceZoneName(),
                                    moveZoneIpData.getDestZoneDevice(), moveZoneIpData.getDestZoneName(), moveZoneIpData.getZoneIptemp(), moveZoneIpData.isIpv4(),
                                    moveZoneIpData.getTaskId(), moveZoneIpData.getResultMap(),moveZoneIpData.getCommandDeployResult());
                            logger.info("moveDeployZoneIp method result is" + result);
                            // Copies the returned entries into the item's own result map.
                            moveZoneIpData.getCommandDeployResult().putAll(result);
                        } catch (RuntimeException e1) {
                            logger.error(e1.getMessage());
                        }
                    }
                }
            }
        } catch (LegoCheckedException e) {
            logger.info("MoveZoneIpStartThread run with error" + e.getErrorCode());
        } finally {
            logger.info("thread is destroyed and release VTY");
            // Always runs, including when the loop ends or a LegoCheckedException escapes. It
            // releases the current connection, which may be null if getting it failed.
            // Connections that moveDeployZoneIp replaces during retries are stored back in
            // sourceExcmdUtil, so the latest one is released here.
            ExcmdConnectionPool.getInstance().excmdConnectionRelease(sourceDevice.getMoId(), sourceExcmdUtil);
        }
    }

    /**
     * Copies every queued item and empties the queue while holding the nowProcessing lock. An item
     * added concurrently therefore lands in either this batch or the next, and is neither lost nor
     * returned twice. Returns null rather than an empty list when nothing is queued.
     */
    private List<MoveZoneIpData> getBatchData() {
        synchronized (nowProcessing) {
            if (nowProcessing.size() > 0) {
                List<MoveZoneIpData> returnData = new ArrayList<>();
                returnData.addAll(nowProcessing);
                logger.info("getnowProcessing size" + nowProcessing.size());
                nowProcessing.clear();
                return returnData;
            }
        }
        return null;
    }

    /*
     * 从源防护对象中删除该IP，并添加到目标防护对象
     */
    private Map<CommandPair, DeployResult> moveDeployZoneIp(ExcmdConnectUtil excmdConnectUtil, ZoneDeviceForm srouceZoneDevice, String sourceZoneName,
            ZoneDeviceForm destZoneDevice, String destZoneName, ZoneIpForm zoneIptemp, boolean isIpv4, String taskId, Map<String, BatchOperationResult> resultMap,Map<CommandPair, DeployResult> commandDeployResult) {
        // Runs the source step and then the destination step, each only when its ZoneDeviceForm is
        // non-null, and returns the commandDeployResult map it was given with entries added.
        // errorMsgKey and errorParam start at the no-error values and are overwritten only when a
        // failure is classified.
        String errorMsgKey = "--";//部署返回错误信息
        String errorParam = "";//部署返回错误信息的参数
        // Only the command prefix depends on the address family. The address and mask are appended
        // after it, separated by spaces.
        String cmdUndo = isIpv4 ? "undo ip address " : "undo ipv6 address ";
        String cmdDo = isIpv4 ? "ip address " : "ipv6 address ";

        if (null != srouceZoneDevice)
        {
            // The telnet parameters are used only if a reconnect is needed. The device's IP
            // address labels the saved records and is the key into resultMap.
            TelnetPara sourceTelnetPara = aticDeviceService.getDeviceTelnetPara(srouceZoneDevice.getDeviceId());//添加源设备undo ip地址
            AticDevice sourceDevice = aticDeviceService.getDeviceByMoid(srouceZoneDevice.getDeviceId());
            String devcieIp = sourceDevice.getIpAddress();
            try
            {
                // "sys" followed by "ddos-zone name" selects the zone. These commands are sent
                // with flag true, and the address command is sent with false. Only the address
                // command's output is kept in result.
                List<String> dhcpConfigCmds = new ArrayList<>();
                dhcpConfigCmds.add("sys");
                dhcpConfigCmds.add("ddos-zone name " + sourceZoneName);
                List<String> undoIpaddCommand = new ArrayList<>();
                undoIpaddCommand.add(cmdUndo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());
                List<String> result = null;
                // Up to three attempts, resending both command lists each time. Attempts 0 and 1
                // reconnect after a failure. A failure on attempt 2 (i = 2) is rethrown to the
                // catch below.
                int times = 3;
                for (int i = 0; i < times; i++)
                {
                    try
                    {
                        CmdUtil.execCmds(excmdConnectUtil, dhcpConfigCmds, true);
                        result = CmdUtil.execCmds(excmdConnectUtil, undoIpaddCommand, false);
                        break;
                    }
                    catch (LegoCheckedException e)
                    {
                        logger.info("undoDeployZoneIp error and try " + i + e.getMessage());
                        if (2 <= i)
                        {
                            throw e;
                        }
                        // The field is cleared right after the release. If getting a new
                        // connection then throws, run's finally block does not release the
                        // connection that was already returned to the pool.
                        if (null != excmdConnectUtil)
                        {
                            logger.info("release excmdconnection start");
                            ExcmdConnectionPool.getInstance().excmdConnectionRelease(sourceDevice.getMoId(), excmdConnectUtil);
                            sourceExcmdUtil = null;
                        }
                        logger.info("excmdConnectUtil start");
                        excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(sourceTelnetPara);
                        // Storing the new connection in the field lets run's finally block and
                        // later items use it.
                        sourceExcmdUtil = excmdConnectUtil;
                        logger.info("excmdConnectUtil finish");
                    }
                }
                logger.info("deploy srouceZone ZoneIp result is" + (null == result ? null : result.toString()));
                // Besides checkCmdResult, output containing the zone-ID warning counts as failure.
                // Lower-casing makes "Warning: Please specify zone ID first" match.
                Boolean isDeployOk = VsmUtil.getInstance().checkCmdResult(result);
                if(isDeployOk&&result.toString().toLowerCase(Locale.ENGLISH).contains("warning: please specify zone id first")){
                    logger.info("please specify zone id first");
                    isDeployOk=false;
                }
                // Source failures are not classified further, so the DeployResult keeps the
                // default "--" key and an empty errorParam.
                if (!isDeployOk) {
                    logger.error("err : move source action error, zone name :" + sourceZoneName + " zone ip :" + zoneIptemp.getZoneIp());
                    String detailMessage = "deploy sourceZoneName undo zoneIp error!";
                    execRestOperLog(taskId, zoneIptemp, devcieIp, detailMessage, resultMap);//添加对应日志
                    deployIpResult(commandDeployResult, srouceZoneDevice.getZoneId(), isDeployOk, sourceDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
                } else {
                    // The success record (status 0, error code 0) is saved here because
                    // execRestOperLogSuccess only updates resultMap.
                    TaskOperateUnicomEntity operate = new TaskOperateUnicomEntity();
                    operate.setTaskId(taskId);
                    operate.setCommand(DEPLOYZONEIP);
                    operate.setCleanEq(sourceDevice.getIpAddress());
                    operate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
                    operate.setExecutTime(System.currentTimeMillis() / 1000);
                    operate.setStatus(0);
                    operate.setErrorCode(0);
                    operate.setDetail("deploy sourceZoneName undo zoneIp successful!");
                    operateTaskService.saveOperateTaskUnicom(operate);//添加对应日志
                    execRestOperLogSuccess(zoneIptemp, devcieIp, "deploy sourceZoneName undo zoneIp successful!", resultMap);//日志添加成功执行结果，全部完成后再整体添加到日志记录中
                    deployIpResult(commandDeployResult, srouceZoneDevice.getZoneId(), isDeployOk, sourceDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
                }
            } catch (LegoCheckedException e) {
                logger.error("move source action error, zone name :" + sourceZoneName + " zone ip :" + zoneIptemp.getStartIp());
                StringBuffer buffer = new StringBuffer();
                buffer.append("deploy sourceZoneName undo zoneIp error! ");
                Locale englishLocale = new Locale("en");
                String allDetailEN = AticUtil.getText("lego.err." + e.getErrorCode(), englishLocale);
                buffer.append(allDetailEN);
                execRestOperLog(taskId, zoneIptemp, devcieIp, buffer.toString(), resultMap);//添加对应日志
                errorMsgKey = "lego.err."+e.getErrorCode();
                deployIpResult(commandDeployResult, srouceZoneDevice.getZoneId(), false,sourceDevice.getMoId(),zoneIptemp.getId(), errorMsgKey, errorParam);
            }
        }
        // Runs whether or not the source step succeeded.
        if (null != destZoneDevice)
        {
            // The destination device's IP address labels its records and keys its resultMap entry.
            // Its telnet parameters are used only when reconnecting.
            TelnetPara destTelnetPara = aticDeviceService.getDeviceTelnetPara(destZoneDevice.getDeviceId());//添加目标设备ip地址
            AticDevice destDevice = aticDeviceService.getDeviceByMoid(destZoneDevice.getDeviceId());
            String devIp = destDevice.getIpAddress();
            try
            {
                // Same zone selection as the source step, followed by the address command without
                // "undo".
                List<String> dhcpConfigCmds = new ArrayList<>();
                dhcpConfigCmds.add("sys");
                dhcpConfigCmds.add("ddos-zone name " + destZoneName);
                List<String> undoIpaddCommand = new ArrayList<>();
                undoIpaddCommand.add(cmdDo + zoneIptemp.getZoneIp() + " " + zoneIptemp.getMask());
                List<String> result = null;
                int times = 3;
                // The first attempt uses excmdConnectUtil as the source step left it. Only after a
                // failure does the code connect with the destination device's telnet parameters.
                for (int i = 0; i < times; i++)
                {
                    try
                    {
                        CmdUtil.execCmds(excmdConnectUtil, dhcpConfigCmds, true);
                        result = CmdUtil.execCmds(excmdConnectUtil, undoIpaddCommand, false);
                        break;
                    }
                    catch (LegoCheckedException e)
                    {
                        logger.info("undoDeployZoneIp error and try " + i + e.getMessage());
                        if (2 <= i)
                        {
                            throw e;
                        }
                        // Releases under the destination device's moId and clears the field, for
                        // the same reason as in the source step.
                        if (null != excmdConnectUtil)
                        {
                            logger.info("release excmdconnection start");
                            ExcmdConnectionPool.getInstance().excmdConnectionRelease(destDevice.getMoId(), excmdConnectUtil);
                            sourceExcmdUtil = null;
                        }
                        logger.info("excmdConnectUtil start");
                        excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(destTelnetPara);
                        sourceExcmdUtil = excmdConnectUtil;
                        logger.info("excmdConnectUtil finish");
                    }
                }
                logger.info("deploy destZone ZoneIp result is" + (null == result ? null : result.toString()));
                Boolean isDeployOk = VsmUtil.getInstance().checkCmdResult(result);
                if(isDeployOk&&result.toString().toLowerCase(Locale.ENGLISH).contains("warning: please specify zone id first")){
                    logger.info("please specify zone id first");
                    isDeployOk=false;
                }
                // Scans the output lines for the first one containing one of four known device
                // messages. Each message sets its own detail text, errorMsgKey and k. If none
                // matches, detailError stays " " and errorMsgKey keeps its current value.
                if (!isDeployOk)
                {
                    String detailError = " ";
                    int k = 0;
                    for (String sr : result)
                    {
                        if (sr.contains("Error: IP address conflict ."))
                        {
                            detailError = "IP address conflict";
                            errorMsgKey = "lego.err.630018";
                            k = 1;
                            break;
                        }
                        else if (sr.contains("Error: The number of IP addresses of current zone reaches limit already! No more IP addresses could be added to the zone")) {
                            detailError = "The number of IP addresses of current zone reaches limit already! No more IP addresses could be added to the zone";
                            errorMsgKey = "lego.err.630016";
                            k = 2;
                            break;
                        }
                        else if (sr.contains("Error: The number of IP addresses configured in the device reaches limit already ! No more IP addresses could be added to the device")) {
                            detailError = "The number of IP addresses configured in the device reaches limit already ! No more IP addresses could be added to the device";
                            errorMsgKey = "lego.err.630017";
                            k = 3;
                            break;
                        }
                        else if (sr.contains("Warning: Please specify zone ID first")) {
                            detailError = "Warning: Please specify zone ID first";
                            errorMsgKey = "lego.err.630009";
                            k = 4;
                            break;
                        }
                    }
                    StringBuffer error = new StringBuffer();
                    if (k != 0)
                    {
                        for (int i = 1; i < undoIpaddCommand.size(); i++)
                        {
                            error.append(undoIpaddCommand.get(i));
                        }
                    }
                    errorParam = error.toString();
                    logger.error("err : move destination action error, zone name :" + destZoneName + " zone ip :" + zoneIptemp.getStartIp());
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("deploy zoneIp error! ");
                    buffer.append(detailError);
                    execRestOperLog(taskId, zoneIptemp, devIp, buffer.toString(), resultMap);//添加对应日志
                    // Destination results are keyed by zoneIptemp's zone ID, not by
                    // destZoneDevice's. Both outcomes return early here.
                    deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), isDeployOk, destDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
                    return commandDeployResult;
                }
                else {
                    // Success record for the destination device, saved directly for the same
                    // reason as in the source step.
                    TaskOperateUnicomEntity operate = new TaskOperateUnicomEntity();
                    operate.setTaskId(taskId);
                    operate.setCommand(DEPLOYZONEIP);
                    operate.setCleanEq(destDevice.getIpAddress());
                    operate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
                    operate.setExecutTime(System.currentTimeMillis() / 1000);
                    operate.setStatus(0);
                    operate.setErrorCode(0);
                    operate.setDetail("deploy zoneIp successful!");
                    operateTaskService.saveOperateTaskUnicom(operate);//添加对应日志
                    execRestOperLogSuccess(zoneIptemp, devIp, "deploy zoneIp successful!", resultMap);//日志添加成功执行结果，全部完成后再整体添加到日志记录中
                    deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), isDeployOk, destDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
                    return commandDeployResult;
                }
            }
            catch (LegoCheckedException e)
            {
                logger.error("move destination action error, zone name :" + destZoneName + " zone ip :" + zoneIptemp.getZoneIp());
                StringBuffer buffer = new StringBuffer();
                buffer.append("deploy zoneIp error! ");
                Locale englishLocale = new Locale("en");
                String allDetailEN = AticUtil.getText("lego.err." + e.getErrorCode(), englishLocale);
                buffer.append(allDetailEN);
                execRestOperLog(taskId, zoneIptemp, devIp, buffer.toString(), resultMap);//添加对应日志
                errorMsgKey = "lego.err."+e.getErrorCode();
                deployIpResult(commandDeployResult, zoneIptemp.getZoneId(), false, destDevice.getMoId(), zoneIptemp.getId(), errorMsgKey, errorParam);
            }
        }
        // Reached when destZoneDevice is null or the destination step threw.
        return commandDeployResult;
    }

    /*
     *部署结果设置方法
     */
    private void deployIpResult(Map<CommandPair, DeployResult> commandDeployResult, Long zoneId, boolean isDeployOk, Long deviceId, Long templateId, String errorMsgKey, String errorParam) {
        // Keeps at most one DeployResult per CommandPair built from zone, device, the
        // ZoneListIpInfo simple name and templateId, and does nothing when templateId is null.
        // Success followed by failure leaves the failure. Failure followed by success leaves the
        // failure. Two failures keep the first one's key and params.
        Set<CommandPair> sets = commandDeployResult.keySet();
        logger.info("zoneId = " + zoneId + "; deviceId = "+deviceId+"; id = "+templateId+"; flag = "+isDeployOk);
        if (null != templateId) {
            CommandPair curCommand = new CommandPair(zoneId, deviceId, ZoneListIpInfo.class.getSimpleName(), templateId);
            DeployResult deployResult = new DeployResult();
            if (isDeployOk) {
                if (!sets.contains(curCommand)) {
                    deployResult.setIsDeployOk(true);
                    deployResult.setErrorMsgKey("--");
                    deployResult.setErrorParam("");
                    commandDeployResult.put(curCommand, deployResult);
                }
            } else {
                // Short-circuit order matters: get is called only when contains already found the
                // key.
                if (!sets.contains(curCommand) || commandDeployResult.get(curCommand).getIsDeployOk()) {
                    deployResult.setIsDeployOk(false);
                    deployResult.setErrorMsgKey(errorMsgKey);
                    deployResult.setErrorParam(errorParam);
                    commandDeployResult.put(curCommand, deployResult);
                }
            }
        }
    }
/*
 *向数据库中添加响应记录方法
 */
    private void execRestOperLog(String taskId, ZoneIpForm zoneIptemp, String devcieIp, String detailMessage, Map<String, BatchOperationResult> resultMap) {
        // Saves a failure record (status 1, error code 2) and then adds one failed operation to
        // the device's entry in resultMap.
        TaskOperateUnicomEntity operate = new TaskOperateUnicomEntity();
        operate.setTaskId(taskId);
        operate.setCommand(DEPLOYZONEIP);
        operate.setCleanEq(devcieIp);
        operate.setProtectIp(zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask());
        operate.setExecutTime(System.currentTimeMillis() / 1000);
        operate.setStatus(1);
        operate.setErrorCode(2);
        operate.setDetail(detailMessage);
        operateTaskService.saveOperateTaskUnicom(operate);
        BatchOperationResult batchResult = createDeployResult("protectIp:" + zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask() + " " + operate.getDetail());
        // The first result for a device IP is stored as is. Later results are merged into the
        // existing entry.
        if (null == resultMap.get(devcieIp)) {
            resultMap.put(devcieIp, batchResult);
        } else {
            BatchOperationResult boLast = resultMap.get(devcieIp);
            List<BatchOperation> resultLast = boLast.getResult();
            List<BatchOperation> resultTemp = batchResult.getResult();
            for (BatchOperation b : resultTemp) {
                resultLast.add(b);
            }
            boLast.setResult(resultLast);
            // Counts are summed. Example: an entry with total 2, fail 1 and succeed 1 becomes
            // total 3, fail 2 and succeed 1.
            boLast.setFailCount(boLast.getFailCount() + batchResult.getFailCount());
            boLast.setSucceedCount(boLast.getSucceedCount() + batchResult.getSucceedCount());
            boLast.setTotalCount(boLast.getTotalCount() + batchResult.getTotalCount());
            resultMap.put(devcieIp, boLast);
        }
    }
    /*
    * 将成功结果记录到结果集中
    * */
    private void execRestOperLogSuccess(ZoneIpForm zoneIptemp, String devcieIp, String detailMessage, Map<String, BatchOperationResult> resultMap) {
        // Saves no database record, because callers save the success record themselves. Otherwise
        // it merges like execRestOperLog, adding one to the succeed and total counts.
        BatchOperationResult batchResult = createDeployResultSuccess("protectIp:" + zoneIptemp.getZoneIp() + "/" + zoneIptemp.getMask() + " " + detailMessage);
        if (null == resultMap.get(devcieIp)) {
            resultMap.put(devcieIp, batchResult);
        } else {
            BatchOperationResult boLast = resultMap.get(devcieIp);
            List<BatchOperation> resultLast = boLast.getResult();
            List<BatchOperation> resultTemp = batchResult.getResult();
            for (BatchOperation b : resultTemp) {
                resultLast.add(b);
            }
            boLast.setResult(resultLast);
            boLast.setFailCount(boLast.getFailCount() + batchResult.getFailCount());
            boLast.setSucceedCount(boLast.getSucceedCount() + batchResult.getSucceedCount());
            boLast.setTotalCount(boLast.getTotalCount() + batchResult.getTotalCount());
            resultMap.put(devcieIp, boLast);
        }
    }
    /**
     * Builds a result holding one operation with fail 1, succeed 0 and total 1, so merging it adds
     * exactly one failure.
     */
    private BatchOperationResult createDeployResult(String detail) {
        logger.info("deploy zoneIp fail start!");
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<>();
        BatchOperation bo = new BatchOperation();
        bo.setOptDetail(detail);
        result.add(bo);
        operationResult.setFailCount(1);
        operationResult.setSucceedCount(0);
        operationResult.setTotalCount(1);
        operationResult.setResult(result);
        logger.info("deploy zoneIp fail end!");
        return operationResult;
    }

    /**
     * Success counterpart: one operation with fail 0, succeed 1 and total 1.
     */
    private BatchOperationResult createDeployResultSuccess(String detail) {
        logger.info("deploy zoneIp success start!");
        BatchOperationResult operationResult = new BatchOperationResult();
        List<BatchOperation> result = new ArrayList<>();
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
     * Producer side, callable from any thread. An item added while a batch is running waits for
     * the next drain. While the thread is idle, an item is picked up within about one 50 ms poll.
     */
    public void addMoveZoneIptData(MoveZoneIpData moveIpTemp) {
        synchronized (nowProcessing) {
            nowProcessing.add(moveIpTemp);
            logger.info("add one moveIpList,nowProcessing size:" + nowProcessing.size() + "  " + moveIpTemp.getTaskId());
        }
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Setting false ends the loop after the current batch or sleep, and then the connection is
     * released. Setting true after run has returned does not restart the loop.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
