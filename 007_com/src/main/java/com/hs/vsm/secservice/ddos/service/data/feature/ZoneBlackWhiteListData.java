/*
 * Pushes a zone's IP blacklist and whitelist entries to one device and removes stale ones.
 * doDeploy compares the incoming form list with the records the black-white-list service reports
 * for this zone and device, then builds an undo queue and a deploy queue. It runs all undos first
 * and then all deploys, taking up to 1000 entries per batch. Each entry is turned into device
 * commands through CommandAPI, run with CmdUtil, and retried up to three times; its outcome is
 * stored in the database and in success or failure sets. One system operation log summarising
 * those sets is written at the end, and the other lifecycle methods return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.util.CapaUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 区域黑白名单
 * 
 */
public class ZoneBlackWhiteListData extends AbstractFeature implements Serializable {
    
    /**
     * 每批次下发条数
     */
    private static final int BATCH_SIZE = 1000;
    
    /**
     * 下发失败后重试次数
     */
    private static final int REPEATED_TIMES = 3;
    
    /**
     * 每条记录单条下发成功
     */
    private static final int LOG_BLACK_CMD_SUCCESS = 1;
    
    /**
     * 每条记录单条下发失败
     */
    private static final int LOG_BLACK_CMD_FAILED = 0;
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -8918274995893353825L;
    
    /**
     * 黑白名单下发日志记录操作名称
     */
    private static final String DDOS_POLICY_BLACK_OPERATION = "com.hs.vsm.secservice.ddos.policy.black.operation";
    
    /**
     * 黑白名单下发日志记录目标模块名称
     */
    private static final String DDOS_POLICY_MODULE = "com.hs.vsm.secservice.ddos.policy.module";
    
    /**
     * 黑白名单下发日志记录详情
     */
    private static final String DDOS_POLICY_BLACK_LOG_DETAILS = "com.hs.vsm.secservice.ddos.policy.black.log.details";
    
    /**
     * error:
     */
    private static final String ERROR_CONFIGURATION = "error:";
    
    /**
     * Static, so every ZoneBlackWhiteListData instance shares this one lock: only one doDeploy at
     * a time runs the query, execute and log sequence in this class loader.
     */
    private static ReentrantLock lock = new ReentrantLock();
    
    /**
     * log
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * 传入的数据列表
     */
    private List<ZoneBlackWhiteForm> list;
    
    /**
     * 需要下发的数据列表
     */
    private List<ZoneBlackWhiteForm> zoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
    
    /**
     * 需要撤销的数据列表
     */
    private List<ZoneBlackWhiteForm> undoZoneBlackWhiteFormList = new ArrayList<ZoneBlackWhiteForm>();
    
    /**
     * 当前批次需要下发的数据列表
     */
    private List<ZoneBlackWhiteForm> resultZoneBlackFormList = new ArrayList<ZoneBlackWhiteForm>(BATCH_SIZE);
    
    /**
     * 当前批次需要撤销的数据列表
     */
    private List<ZoneBlackWhiteForm> resultUndoZoneBlackFormList = new ArrayList<ZoneBlackWhiteForm>(BATCH_SIZE);
    
    /**
     * 下发成功的地址
     */
    private Set<String> doCmdSuccessList = new HashSet<String>();
    
    /**
     * 下发失败的地址及错误信息
     */
    private Set<String> doCmdFailedList = new HashSet<String>();
    
    /**
     * 撤销成功的地址
     */
    private Set<String> undoCmdSuccessList = new HashSet<String>();
    
    /**
     * 撤销失败的地址及错误信息
     */
    private Set<String> undoCmdFailedList = new HashSet<String>();
    
    /**
     * 系统日志Map
     */
    private Map<String, String> requestMap = new HashMap<String, String>();
    
    /**
     * 构造方法
     * 
     * @param list
     *            list
     * @param featureType
     *            featureType
     * @param featureId
     *            featureId
     */
    public ZoneBlackWhiteListData(List<ZoneBlackWhiteForm> list, String featureType, Long featureId) {
        // The list reference is stored as given; both queue builders copy its forms before using
        // them, so deploy work does not change the caller's objects.
        setList(list);
        setFeatureType(featureType);
        setFeatureId(featureId);
    }
    
    /**
     * doAudit
     * 
     * @param logicDev
     *            logicDev
     * @param preFeaturRes
     *            preFeaturRes
     * @return Object
     */
    @Override
    public Object doAudit(LogicDev logicDev, Object preFeaturRes) {
        // No audit is done; callers get null.
        return null;
    }
    
    /**
     * doDeploy
     * 
     * @param logicDev
     *            logicDev
     * @param fsmdata
     *            fsmdata
     * @return Object
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object fsmdata) {
        // Collects the device reply lines of every executed entry, undo entries first, then deploy
        // entries, and is returned as the deploy result.
        List<String> result = new ArrayList<String>();
        /*********** 锁定 **********/
        lock.lock();
        // Both queues are built from the database before any command runs, so the undo queue
        // reflects the stored state from before this run's deploys write new SUCCESS records.
        try {
            Long deviceId = logicDev.getDeviceId();
            // 获取需要下发的数据
            getDozoneBlackWhiteFormList(deviceId);
            // 获取需要撤销的数据
            getUndozoneBlackWhiteFormList(deviceId);
            
            // 撤销参数
            undoZoneBlackWhiteFormList(deviceId, result);
            
            // 下发参数
            doCmdZoneBlackFormList(deviceId, result);
            
            // 记录系统日志
            recordSystemLog(deviceId);
            
            // getcleanedMessage turns CR and LF into underscores, so multi-line device replies
            // stay on one log line.
            logger.info("deploy ZoneWhiteListData result:" + getcleanedMessage(result.toString()));
        } finally {
            // Released in finally, so a service call that throws still frees the lock for the next
            // deploy; the exception propagates and no result is returned.
            lock.unlock();
        }
        
        return result;
    }
    
    /**
     * 记录系统日志
     * 
     * @param deviceId
     *            设备ID
     */
    private void recordSystemLog(Long deviceId) {
        // The device is looked up only for its name, which fills the second detail parameter of
        // the log.
        AticDevice device = CapaUtil.getAticDeviceService().getDeviceByMoid(deviceId);
        Long zoneId = getFeatureId();
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getById(zoneId);
        // This default is a resource key, so the log target is marked for localisation; when the
        // zone has a name, that literal name is used and targetLocal becomes false.
        String zoneName = "com.hs.vsm.secservice.ddos.policy.zone";
        Boolean targetLocal = true;
        if (zoneInfoForm != null && !AticUtil.isNull(zoneInfoForm.getZoneName())) {
            zoneName = zoneInfoForm.getZoneName();
            targetLocal = false;
        }
        // "--" stands in when a set is empty; a non-empty success set is rendered by Set.toString,
        // for example two keys a and b give "[a, b]" in hash order.
        String msgKey = "--";
        StringBuilder doCmdFailed = new StringBuilder("");
        String msgKey2 = "--";
        StringBuilder undoCmdFailed = new StringBuilder("");
        
        if (doCmdSuccessList.size() > 0) {
            msgKey = doCmdSuccessList.toString();
        }
        
        // Each failure entry already ends with a space and gets one more before it, so one entry
        // "x y " renders as "[  x y  ]"; an empty set renders as "-- ".
        if (doCmdFailedList.size() > 0) {
            doCmdFailed.append("[ ");
            for (String obj : doCmdFailedList) {
                doCmdFailed.append(" ").append(obj);
            }
            doCmdFailed.append(" ]");
        } else {
            doCmdFailed.append("-- ");
        }
        if (undoCmdSuccessList.size() > 0) {
            msgKey2 = undoCmdSuccessList.toString();
        }
        
        if (undoCmdFailedList.size() > 0) {
            undoCmdFailed.append("[ ");
            for (String obj : undoCmdFailedList) {
                undoCmdFailed.append(" ").append(obj);
            }
            undoCmdFailed.append(" ]");
        } else {
            undoCmdFailed.append("-- ");
        }
        
        // Nothing is logged when all four sets are empty, which is the case when both queues were
        // empty. batchRsult is called with isSuccess true, so the log result is success and
        // failures show only in the detail parameters.
        if (!(doCmdSuccessList.size() == 0 && doCmdFailedList.size() == 0 && undoCmdSuccessList.size() == 0
                && undoCmdFailedList.size() == 0)) {
            String[] detailPara = new String[] {zoneName, device.getName(), msgKey, doCmdFailed.toString(), msgKey2,
                    undoCmdFailed.toString() };
            // The detail parameters are, in order: zone name, device name, deployed keys, deploy
            // failures, undone keys, undo failures.
            batchRsult(true, targetLocal, DDOS_POLICY_MODULE, zoneName, DDOS_POLICY_BLACK_LOG_DETAILS,
                    DDOS_POLICY_BLACK_OPERATION, detailPara);
        }
    }
    
    /**
     * 下发功能
     * 
     * @param deviceId
     *            设备ID
     * @param result
     *            result
     */
    private void doCmdZoneBlackFormList(Long deviceId, List<String> result) {
        // Each outer pass moves up to BATCH_SIZE entries from the head of the queue into the
        // working batch and removes them through subList().clear(). For example, 2500 entries give
        // passes of 1000, 1000 and 500, and the loop ends once the queue is empty. Commands are
        // still sent one entry at a time.
        while (zoneBlackWhiteFormList.size() > 0) {
            if (zoneBlackWhiteFormList.size() > BATCH_SIZE) {
                resultZoneBlackFormList.addAll(zoneBlackWhiteFormList.subList(0, BATCH_SIZE));
                zoneBlackWhiteFormList.subList(0, BATCH_SIZE).clear();
            } else {
                resultZoneBlackFormList.addAll(zoneBlackWhiteFormList);
                zoneBlackWhiteFormList.clear();
            }
            boolean saveResult = false;
            List<String> cmdsResult = new ArrayList<String>();
            int zoneBlackWhiteListSize = resultZoneBlackFormList.size();
            for (int i = 0; i < zoneBlackWhiteListSize; i++) {
                
                ZoneBlackWhiteForm zoneBlackWhiteForm = resultZoneBlackFormList.get(i);
                // The copied form gets the target device ID here; doResultTranslate reads it back
                // to find the command template directory.
                zoneBlackWhiteForm.setDeviceId(deviceId);
                
                // Reset for each entry, so one entry's success does not skip the retries of the
                // next.
                saveResult = false;
                
                // At most REPEATED_TIMES (3) attempts, stopping at the first one that
                // saveZoneBlackStatus accepts; commands are translated again on every attempt.
                for (int j = 0; j < REPEATED_TIMES && !saveResult; j++) {
                    List<String> cmds = doResultTranslate(zoneBlackWhiteForm);
                    logger.info("zoneBlackWhiteFormList cmds: " + cmds.toString() + "; "
                            + zoneBlackWhiteForm.toString());
                    // Stores the commands on the feature; each attempt overwrites the previous
                    // value, so only the last attempt's commands remain.
                    setCmds(cmds);
                    
                    // 服务接口
                    cmdsResult = CmdUtil.execCmds(deviceId, cmds);
                    logger.info("zoneBlackWhiteFormList cmdsResult: " + cmdsResult.toString());
                    
                    // 更新下发成功信息到数据库
                    saveResult = saveZoneBlackStatus(zoneBlackWhiteForm, cmdsResult);
                    
                    // A failed attempt waits two seconds, including after the third one. If the
                    // sleep is interrupted, the exception is only logged and the loop goes on to
                    // the next attempt.
                    try {
                        if (!saveResult) {
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e1) {
                        logger.error("Deploy zone blacklist (do... ),failed to deploy and need retry, Failed times = "
                                + (i + 1) + "; reason: " + cmdsResult.toString());
                    }
                    
                }
                
                if (saveResult) {
                    // Success is recorded by address-and-mask key, so two entries with the same
                    // key appear once in the log.
                    doCmdSuccessList.add(zoneBlackWhiteForm.getIpAddressAndMask());
                } else {
                    // A failure entry starts with the address-and-mask key, followed by the error
                    // text parsed from the last attempt's replies only.
                    StringBuilder errorMsgKey = new StringBuilder("");
                    errorMsgKey.append(zoneBlackWhiteForm.getIpAddressAndMask()).append(" ");
                    for (String cmd : cmdsResult) {
                        String returnInfo = cmd.toLowerCase(Locale.ENGLISH);
                        if (returnInfo.contains(ERROR_CONFIGURATION)) {
                            // Only lines containing "error:" (matched case-insensitively) are
                            // split on CRLF, and the part after the first colon of the second line
                            // is kept as the failure reason. If the returned line has no CRLF,
                            // the whole line is taken instead. The message is
                            // lowercased before it is appended, so the system log shows it in
                            // lower case.
                            String[] replyLines = returnInfo.split("\\r\\n");
                            String cmdRest = replyLines.length > 1 ? replyLines[1] : replyLines[0];
                            // When the chosen line has no colon, indexOf returns -1 and
                            // substring(0) keeps the whole line; for "error: bad value" the
                            // appended text is " bad value".
                            errorMsgKey.append(cmdRest.substring(cmdRest.indexOf(":") + 1)).append(" ");
                        }
                    }
                    logger.info("zoneBlackWhiteFormList errorMsgKey: " + errorMsgKey.toString());
                    doCmdFailedList.add(errorMsgKey.toString());
                }
                // cmdsResult is reassigned on each attempt, so only the last attempt's replies
                // reach the result, with any rewrites made by saveZoneBlackStatus.
                result.addAll(cmdsResult);
            }
            // Emptying the batch is what keeps the next pass from resending the entries just
            // handled, because addAll appends to whatever is left.
            resultZoneBlackFormList.clear();
        }
    }
    
    /**
     * 撤销功能
     * 
     * @param deviceId
     *            设备ID
     * @param result
     *            result
     */
    private void undoZoneBlackWhiteFormList(Long deviceId, List<String> result) {
        // Same batching as the deploy pass: up to BATCH_SIZE entries per pass, taken from the head
        // of the undo queue.
        while (undoZoneBlackWhiteFormList.size() > 0) {
            if (undoZoneBlackWhiteFormList.size() > BATCH_SIZE) {
                resultUndoZoneBlackFormList.addAll(undoZoneBlackWhiteFormList.subList(0, BATCH_SIZE));
                undoZoneBlackWhiteFormList.subList(0, BATCH_SIZE).clear();
            } else {
                resultUndoZoneBlackFormList.addAll(undoZoneBlackWhiteFormList);
                undoZoneBlackWhiteFormList.clear();
            }
            
            List<String> cmdsResult = new ArrayList<String>();
            int undoZoneBlackWhiteFormListSize = resultUndoZoneBlackFormList.size();
            for (int i = 0; i < undoZoneBlackWhiteFormListSize; i++) {
                
                ZoneBlackWhiteForm undoZoneBlackWhiteForm = resultUndoZoneBlackFormList.get(i);
                // Sets the device ID that undoResultTranslate uses for the template lookup and
                // that the database delete receives with the form.
                undoZoneBlackWhiteForm.setDeviceId(deviceId);
                
                boolean saveResult = false;
                
                // Up to three attempts, stopping once deleteZoneBlackInfo accepts the reply code;
                // the undo commands are rebuilt on each attempt.
                for (int j = 0; j < REPEATED_TIMES && !saveResult; j++) {
                    List<String> cmds = undoResultTranslate(undoZoneBlackWhiteForm);
                    logger.info("undoZoneBlackWhiteFormList cmds: " + cmds.toString() + "; "
                            + undoZoneBlackWhiteForm.toString());
                    setCmds(cmds);
                    // 服务接口
                    cmdsResult = CmdUtil.execCmds(deviceId, cmds);
                    
                    logger.info("undoZoneBlackWhiteFormList cmdsResult: " + cmdsResult.toString());
                    
                    // 删除数据库下发成功记录
                    saveResult = deleteZoneBlackInfo(undoZoneBlackWhiteForm, cmdsResult);
                    
                    // Same two-second wait and interrupt handling as the deploy pass.
                    try {
                        if (!saveResult) {
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e1) {
                        logger.error("Deploy zone blacklist (do... ),failed to deploy and need retry, Failed times = "
                                + (i + 1) + "; reason: " + cmdsResult.toString());
                    }
                    
                }
                
                if (saveResult) {
                    // Undo successes and failures go into their own sets, which fill the fifth and
                    // sixth log detail parameters.
                    undoCmdSuccessList.add(undoZoneBlackWhiteForm.getIpAddressAndMask());
                } else {
                    StringBuilder errorMsgKey = new StringBuilder("");
                    errorMsgKey.append(undoZoneBlackWhiteForm.getIpAddressAndMask()).append(" ");
                    for (String cmd : cmdsResult) {
                        String returnInfo = cmd.toLowerCase(Locale.ENGLISH);
                        if (returnInfo.contains(ERROR_CONFIGURATION)) {
                            // This takes the same CRLF split as the deploy path and has the same
                            // rule: the second line after "error:" is used, or the whole line when
                            // there is no CRLF. Only the text after the first colon of that line
                            // is added to the failure entry.
                            String[] replyLines = returnInfo.split("\\r\\n");
                            String cmdRest = replyLines.length > 1 ? replyLines[1] : replyLines[0];
                            errorMsgKey.append(cmdRest.substring(cmdRest.indexOf(":") + 1)).append(" ");
                        }
                    }
                    logger.info("undoZoneBlackWhiteFormList errorMsgKey: " + errorMsgKey.toString());
                    undoCmdFailedList.add(errorMsgKey.toString());
                }
                // Only the last attempt's replies, after any rewrite by deleteZoneBlackInfo, are
                // added to the result.
                result.addAll(cmdsResult);
            }
            // Clearing the batch keeps undone entries from being sent again in the next outer
            // pass.
            resultUndoZoneBlackFormList.clear();
        }
    }
    
    /**
     * saveZoneBlackStatus
     * 
     * @param zoneBlackWhiteForm
     *            zoneBlackWhiteForm
     * @param result
     *            result
     * @return boolean
     */
    private boolean saveZoneBlackStatus(ZoneBlackWhiteForm zoneBlackWhiteForm, List<String> result) {
        // AticUtil.cmdResult reduces the reply lines to one code; 1 (LOG_BLACK_CMD_SUCCESS) and
        // 572220 are both accepted here.
        int errorCode = AticUtil.cmdResult(result);
        
        // Any other code returns false without touching the database, which makes the caller retry
        // or record a failure.
        if ((errorCode == LOG_BLACK_CMD_SUCCESS) || (errorCode == 572220)) {
            // 更新下发成功信息到数据库
            IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
            // Stores deploy state "SUCCESS" for this form. getDozoneBlackWhiteFormList then skips
            // the entry on later runs, and getUndozoneBlackWhiteFormList may queue it for undo.
            blackWhiteListService.singleSaveDoDeployStatus(zoneBlackWhiteForm, "SUCCESS");
            int cmdSize = result.size();
            for (int i = 0; i < cmdSize; i++) {
                String cmdResultLowcase;
                // Only for code 572220, each reply line whose lowercase text contains the
                // already-existed error message is replaced in place by an Info line. The caller
                // adds this same list to the deploy result.
                if (errorCode == 572220) {
                    cmdResultLowcase = result.get(i).toLowerCase(Locale.ENGLISH);
                    if (cmdResultLowcase
                            .contains("Error: The specified item has already existed.".toLowerCase(Locale.ENGLISH))) {
                        logger.info("do deploy cmdResultLowcase result:" + getcleanedMessage(cmdResultLowcase));
                        result.set(i, "Info: The specified item has already existed.");
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * 单条操作结果批量登陆系统日志
     * 
     * @param isSuccess
     *            boolean
     * @param targetLocal
     *            目标对象是否需要本地化
     * @param module
     *            模块
     * @param target
     *            日志显示目标对象
     * @param detail
     *            详情
     * @param ddosPolicyBlackOperation
     *            操作名称
     * @param detailPara
     *            参数
     */
    private void batchRsult(boolean isSuccess, Boolean targetLocal, String module, String target, String detail,
            String ddosPolicyBlackOperation, String[] detailPara) {
        SysOptLog syncSysLog = new SysOptLog();
        syncSysLog.setOperation(ddosPolicyBlackOperation);
        syncSysLog.setModule(module);
        syncSysLog.setLevel(SysoplogLevel.info.getValue());
        String userName = getRequestMap().get("requestUserName");
        if (AticUtil.isNull(userName))
        {
            userName = "system";
        }
        String terminalIp = getRequestMap().get("requestTerminalIp");
        if (AticUtil.isNull(terminalIp))
        {
            terminalIp = "127.0.0.1";
        }
        syncSysLog.setOperator(userName);
        syncSysLog.setTerminalIp(terminalIp);
        syncSysLog.setTargetLocal(targetLocal);
        // The log service is looked up by the name "sysLogService" on each call.
        ISysOptLog sysOptLog = ServiceContext.getInstance()
                .getService("sysLogService", ISysOptLog.class);
        // The two branches differ only in the result value, 1 for success and 0 for failure.
        if (isSuccess) {
            syncSysLog.setResult(LOG_BLACK_CMD_SUCCESS);
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        } else {
            syncSysLog.setResult(LOG_BLACK_CMD_FAILED);
            syncSysLog.setTarget(target);
            syncSysLog.setDetail(detail);
            syncSysLog.setDetailPara(detailPara);
            sysOptLog.writeOptLog(syncSysLog);
        }
    }
    
    /**
     * 删除数据库下发成功记录
     * 
     * @param zoneBlackWhiteForm
     *            黑白名单
     * @param result
     *            结果
     * @return boolean
     */
    private boolean deleteZoneBlackInfo(ZoneBlackWhiteForm zoneBlackWhiteForm, List<String> result) {
        // Mirror of saveZoneBlackStatus for undo: code 1 or 572219 is accepted and leads to a
        // database delete, and any other code returns false.
        int errorCode = AticUtil.cmdResult(result);
        
        if ((errorCode == LOG_BLACK_CMD_SUCCESS) || (errorCode == 572219)) {
            // 删除数据库下发成功记录
            IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
            blackWhiteListService.singleDeleteUnDeployStatus(zoneBlackWhiteForm);
            int cmdSize = result.size();
            for (int i = 0; i < cmdSize; i++) {
                String cmdResultLowcase;
                // Only for code 572219, reply lines containing the does-not-exist error text are
                // rewritten to an Info line in the caller's list.
                if (errorCode == 572219) {
                    cmdResultLowcase = result.get(i).toLowerCase(Locale.ENGLISH);
                    if (cmdResultLowcase
                            .contains("Error: This specified item does not exist".toLowerCase(Locale.ENGLISH))) {
                        logger.info("undo deploy cmdResultLowcase result:" + getcleanedMessage(cmdResultLowcase));
                        result.set(i, "Info: This specified item does not exist.");
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }
    
    /**
     * getcleanedMessage
     * 
     * @param message
     *            message
     * @return String
     */
    private String getcleanedMessage(String message) {
        // Null becomes an empty string, so log concatenation never prints "null" from here.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * 黑白名单下发Request与Response 流程
     * 
     * @param zoneBlackWhiteForm
     *            ZoneBlackWhiteForm
     * @return List
     */
    private List<String> doResultTranslate(ZoneBlackWhiteForm zoneBlackWhiteForm) {
        // Builds the parameter list with the view parameters from getCmdViewList first and one
        // entry parameter last, then translates them into device command lines.
        List<String> cmds = null;
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams);
        
        CmdParam cmdParam = new CmdParam();
        Map<String, String> params = new HashMap<String, String>();
        // Type 1 selects blacklist command IDs and type 2 selects whitelist ones; the address
        // format picks the Ipv4 or Ipv6 variant. With any other type, or an address that is
        // neither format, the parameter is added with no command ID and empty params.
        if (zoneBlackWhiteForm.getBlackWhiteType().intValue() == 1) {
            if (IPUtil.isIpv4(zoneBlackWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv4");
                params.put("ipAddress", zoneBlackWhiteForm.getIpAddress());
                // The mask goes through String.valueOf, so a null mask becomes the text "null".
                params.put("mask", String.valueOf(zoneBlackWhiteForm.getMask()));
            }
            if (IPUtil.isIpv6(zoneBlackWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv6");
                params.put("ipAddress", zoneBlackWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneBlackWhiteForm.getMask()));
            }
        } else if (zoneBlackWhiteForm.getBlackWhiteType().intValue() == 2) {
            if (IPUtil.isIpv4(zoneBlackWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv4");
                params.put("ipAddress", zoneBlackWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneBlackWhiteForm.getMask()));
            }
            if (IPUtil.isIpv6(zoneBlackWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv6");
                params.put("ipAddress", zoneBlackWhiteForm.getIpAddress());
                params.put("mask", String.valueOf(zoneBlackWhiteForm.getMask()));
            }
        }
        
        // 参数设置
        cmdParam.setParams(params);
        
        cmdParams.add(cmdParam);
        
        // 调用平台api翻译指令，之后写指令用到
        CommandAPI tool = new CommandAPI();
        
        // The template directory is resolved from the form's device ID, which the caller sets just
        // before this call.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(zoneBlackWhiteForm.getDeviceId());
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        
        return cmds;
    }
    
    /**
     * undoResultTranslate
     * 
     * @param undoform
     *            undoform
     * @return List
     */
    private List<String> undoResultTranslate(ZoneBlackWhiteForm undoform) {
        List<String> cmds = null;
        
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        
        List<CmdViewBean> viewList = getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams);
        
        CmdParam cmdParam = new CmdParam();
        Map<String, String> params = new HashMap<String, String>();
        // Same selection as doResultTranslate; the only difference is the extra "undo" parameter
        // given to the same command IDs.
        if (undoform.getBlackWhiteType().intValue() == 1) {
            // 判断是ipv4还是ipv6
            if (IPUtil.isIpv4(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv4");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
            if (IPUtil.isIpv6(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv6");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
        } else if (undoform.getBlackWhiteType().intValue() == 2) {
            if (IPUtil.isIpv4(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv4");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
            if (IPUtil.isIpv6(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv6");
                params.put("undo", "undo");
                params.put("ipAddress", undoform.getIpAddress());
                params.put("mask", String.valueOf(undoform.getMask()));
            }
        }
        
        // 参数设置
        cmdParam.setParams(params);
        
        cmdParams.add(cmdParam);
        
        // 调用平台api翻译指令，之后写指令用到
        CommandAPI tool = new CommandAPI();
        
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(undoform.getDeviceId());
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        
        return cmds;
    }
    
    /**
     * 获取下发列表
     * 
     * @param deviceId
     *            deviceId
     */
    private void getDozoneBlackWhiteFormList(Long deviceId) {
        // Queues input entries for deploy: each input form is copied with copyProperties, the
        // copies are compared by address-and-mask key with the stored records for this zone and
        // device, and the chosen copies are appended to zoneBlackWhiteFormList.
        IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
        // A null or empty input list queues nothing for deploy.
        if ((list != null) && (!list.isEmpty())) {
            List<ZoneBlackWhiteForm> cloneList = new ArrayList<>();
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : list) {
                ZoneBlackWhiteForm zoneForm = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(zoneBlackWhiteForm, zoneForm);
                cloneList.add(zoneForm);
            }
            Long zoneId = getFeatureId();
            // 获取设备上已下发的黑白名单
            List<ZoneBlackWhiteForm> depolyZoneBlackWhiteFormList = blackWhiteListService
                    .queryDoBlackWhiteListByZoneIdAndDeviceId(zoneId, deviceId);
            // When several stored records share a key, the last one read wins the map slot.
            Map<String, ZoneBlackWhiteForm> zoneBlackWhiteFormMap = new HashMap<String, ZoneBlackWhiteForm>();
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : depolyZoneBlackWhiteFormList) {
                zoneBlackWhiteFormMap.put(zoneBlackWhiteForm.getIpAddressAndMask(), zoneBlackWhiteForm);
            }
            
            for (ZoneBlackWhiteForm form : cloneList) {
                // Example: input A with a SUCCESS record is skipped, B whose record is in another
                // state is queued, C with no record is queued, and D with deleteFlag 1 is never
                // queued.
                ZoneBlackWhiteForm zoneBlackWhiteFormTemp = zoneBlackWhiteFormMap.get(form.getIpAddressAndMask());
                // 下发数据不包含在数据库成功下发设备中且不是删除
                if ((zoneBlackWhiteFormTemp == null
                        || !"SUCCESS".equals(zoneBlackWhiteFormTemp.getDeployState()))
                        && form.getDeleteFlag().intValue() != 1) {
                    zoneBlackWhiteFormList.add(form);
                }
            }
        }
    }
    
    /**
     * 获取撤销列表
     * 
     * @param deviceId
     *            deviceId
     */
    private void getUndozoneBlackWhiteFormList(Long deviceId) {
        // Queries the stored records again, separately from the deploy builder, then marks for
        // undo the SUCCESS records whose key no longer appears among the non-deleted inputs.
        IBlackWhiteListService blackWhiteListService = ZoneReferUtil.getBlackWhiteListService();
        Long zoneId = getFeatureId();
        // 获取设备上已下发的黑白名单
        List<ZoneBlackWhiteForm> depolyZoneBlackWhiteFormList = blackWhiteListService
                .queryDoBlackWhiteListByZoneIdAndDeviceId(zoneId, deviceId);
        Map<String, ZoneBlackWhiteForm> zoneBlackWhiteFormMap = new HashMap<String, ZoneBlackWhiteForm>();
        // With a null or empty input list the map stays empty, so every stored SUCCESS record for
        // this zone and device is queued for undo.
        if ((list != null) && (!list.isEmpty())) {
            List<ZoneBlackWhiteForm> cloneList = new ArrayList<>();
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : list) {
                ZoneBlackWhiteForm zoneForm = new ZoneBlackWhiteForm();
                VsmUtil.getInstance().copyProperties(zoneBlackWhiteForm, zoneForm);
                cloneList.add(zoneForm);
            }
            // 从数据中获取传入的列表
            for (ZoneBlackWhiteForm zoneBlackWhiteForm : cloneList) {
                if (zoneBlackWhiteForm.getDeleteFlag().intValue() == 1) {
                    continue;
                }
                zoneBlackWhiteFormMap.put(zoneBlackWhiteForm.getIpAddressAndMask(), zoneBlackWhiteForm);
            }
            
        }
        
        if (depolyZoneBlackWhiteFormList.size() > 0) {
            for (ZoneBlackWhiteForm form : depolyZoneBlackWhiteFormList) {
                ZoneBlackWhiteForm zoneBlackWhiteFormTemp = zoneBlackWhiteFormMap.get(form.getIpAddressAndMask());
                // A deployed record is undone only if it is in the SUCCESS state and its
                // address-and-mask key is missing from the input. Input entries with deleteFlag 1
                // are left out of the map, so they are undone by this rule.
                if (zoneBlackWhiteFormTemp == null
                        && "SUCCESS".equals(form.getDeployState())) {
                    undoZoneBlackWhiteFormList.add(form);
                }
            }
        }
    }
    
    /**
     * doDiscover
     * 
     * @param logicDev
     *            logicDev
     * @param fsmdata
     *            fsmdata
     * @return Object
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object fsmdata) {
        // Discovery is not supported; callers get null.
        return null;
    }
    
    /**
     * doUndeploy
     * 
     * @param logicDev
     *            logicDev
     * @param fsmdata
     *            fsmdata
     * @return Object
     */
    @Override
    public Object doUndeploy(LogicDev logicDev, Object fsmdata) {
        // Nothing is undeployed here; removal happens inside doDeploy through the undo queue.
        return null;
    }
    
    /**
     * doVerify
     * 
     * @param logicDev
     *            logicDev
     * @param audidata
     *            audidata
     * @return Object
     */
    @Override
    public Object doVerify(LogicDev logicDev, Object audidata) {
        // No verification is done; callers get null.
        return null;
    }
    
    /**
     * getDependFeatureID
     * 
     * @param featureDataList
     *            featureDataList
     * @return Map
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        // No dependencies are reported for this feature.
        return null;
    }
    
    /**
     * getDependFeatureID
     * 
     * @param id
     *            Long
     * @return Map
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long id) {
        return null;
    }
    
    /**
     * getFeature
     * 
     * @param id
     *            Long
     * @return IFeature
     */
    @Override
    public IFeature getFeature(Long id) {
        // No feature lookup is offered; both getFeature overloads return null.
        return null;
    }
    
    /**
     * getFeature
     * 
     * @param ids
     *            List
     * @return List
     */
    @Override
    public List<IFeature> getFeature(List<Long> ids) {
        return null;
    }
    
    /**
     * getTopFeatureData
     * 
     * @return IFeature
     */
    @Override
    public IFeature getTopFeatureData() {
        // There is no top-level feature data; callers get null.
        return null;
    }
    
    /**
     * getList
     * 
     * @return List
     */
    public List<ZoneBlackWhiteForm> getList() {
        // Returns the stored input reference itself, which the queue builders read without
        // changing it.
        return list;
    }
    
    /**
     * setList
     * 
     * @param list
     *            list
     */
    public void setList(List<ZoneBlackWhiteForm> list) {
        this.list = list;
    }
    
    /**
     * getZoneBlackWhiteFormList
     * 
     * @return List
     */
    public List<ZoneBlackWhiteForm> getZoneBlackWhiteFormList() {
        // Returns the live deploy queue; after doDeploy finishes it is empty because the deploy
        // pass drains it.
        return zoneBlackWhiteFormList;
    }
    
    /**
     * setZoneBlackWhiteFormList
     * 
     * @param zoneBlackWhiteFormList
     *            zoneBlackWhiteFormList
     */
    public void setZoneBlackWhiteFormList(List<ZoneBlackWhiteForm> zoneBlackWhiteFormList) {
        this.zoneBlackWhiteFormList = zoneBlackWhiteFormList;
    }
    
    /**
     * getUndoZoneBlackWhiteFormList
     * 
     * @return List
     */
    public List<ZoneBlackWhiteForm> getUndoZoneBlackWhiteFormList() {
        // Returns the live undo queue; after doDeploy finishes it is empty because the undo pass
        // drains it.
        return undoZoneBlackWhiteFormList;
    }
    
    /**
     * setUndoZoneBlackWhiteFormList
     * 
     * @param undoZoneBlackWhiteFormList
     *            undoZoneBlackWhiteFormList
     */
    public void setUndoZoneBlackWhiteFormList(List<ZoneBlackWhiteForm> undoZoneBlackWhiteFormList) {
        this.undoZoneBlackWhiteFormList = undoZoneBlackWhiteFormList;
    }
    
    /**
     * getResultZoneBlackFormList
     * 
     * @return List
     */
    public List<ZoneBlackWhiteForm> getResultZoneBlackFormList() {
        // Returns the working deploy batch, which is cleared after each pass and so is empty
        // outside doDeploy.
        return resultZoneBlackFormList;
    }
    
    /**
     * setResultZoneBlackFormList
     * 
     * @param resultZoneBlackFormList
     *            resultZoneBlackFormList
     */
    public void setResultZoneBlackFormList(List<ZoneBlackWhiteForm> resultZoneBlackFormList) {
        this.resultZoneBlackFormList = resultZoneBlackFormList;
    }
    
    /**
     * getResultUndoZoneBlackFormList
     * 
     * @return List
     */
    public List<ZoneBlackWhiteForm> getResultUndoZoneBlackFormList() {
        // Returns the working undo batch, which is cleared after each pass and so is empty outside
        // doDeploy.
        return resultUndoZoneBlackFormList;
    }
    
    /**
     * setResultUndoZoneBlackFormList
     * 
     * @param resultUndoZoneBlackFormList
     *            resultUndoZoneBlackFormList
     */
    public void setResultUndoZoneBlackFormList(List<ZoneBlackWhiteForm> resultUndoZoneBlackFormList) {
        this.resultUndoZoneBlackFormList = resultUndoZoneBlackFormList;
    }
    
    /**
     * getRequestMap
     * 
     * @return Map
     */
    public Map<String, String> getRequestMap() {
        // batchRsult reads the keys "requestUserName" and "requestTerminalIp" from this map.
        return requestMap;
    }
    
    /**
     * setRequestMap
     * 
     * @param requestMap
     *            requestMap
     */
    public void setRequestMap(Map<String, String> requestMap) {
        // Replaces the whole map, so set it before doDeploy for the operator and terminal IP to
        // reach the log.
        this.requestMap = requestMap;
    }
}
