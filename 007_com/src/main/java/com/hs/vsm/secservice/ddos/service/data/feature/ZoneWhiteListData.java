/*
 * Deploys a zone's anti-attack address list, held in `list`, to one firewall device and records
 * the outcome. doDeploy, under a lock shared by every instance, first works out which entries need
 * adding (not yet SUCCESS on that device and not flagged deleted) and which deployed entries must
 * be removed. It sends the removals before the additions, in batches of up to 1000, trying each
 * entry up to three times. Each entry's commands come from the command translator and run through
 * CmdUtil, and the reply decides whether the stored deploy status is saved or deleted. The
 * successes and failures gathered in four sets are then written as one operation log entry, while
 * the other feature hooks return null.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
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
 * Each instance is built for one zone (featureId) and one list of entries, and keeps its work
 * queues and outcome sets as instance fields that doDeploy fills and drains.
 */
public class ZoneWhiteListData extends AbstractFeature implements Serializable {

    /**
     * Cap on entries moved from a queue into its working batch per pass; for example 2500 queued
     * entries are sent in passes of 1000, 1000 and 500.
     */
    private static final int BATCH_SIZE = 1000;

    /**
     * Tries per entry before it counts as failed; each failed try is followed by a 2000 ms sleep,
     * so an entry that fails every time costs about six seconds.
     */
    private static final int REPEATED_TIMES = 3;

    /**
     * Result codes set on the operation log entry by batchRsult, which picks one of them from its
     * isSuccess flag.
     */
    private static final int LOG_BLACK_CMD_SUCCESS = 1;

    private static final int LOG_BLACK_CMD_FAILED = 0;

    private static final long serialVersionUID = -8918274995893353825L;

    /**
     * This key and the two below are passed as the operation, module and detail of the operation
     * log entry written by recordSystemLog.
     */
    private static final String DDOS_POLICY_BLACK_OPERATION =
            "com.hs.vsm.secservice.ddos.policy.white.operation";

    private static final String DDOS_POLICY_MODULE =
            "com.hs.vsm.secservice.ddos.policy.module";

    private static final String DDOS_POLICY_BLACK_LOG_DETAILS =
            "com.hs.vsm.secservice.ddos.policy.white.log.details";

    /**
     * Lowercase marker searched for in lowercased reply lines when a failure key is built; replies
     * without it add nothing to the key.
     */
    private static final String ERROR_CONFIGURATION = "error:";

    /**
     * Static, so at most one deploy at a time runs across all instances of this class in the JVM.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private static final Log logger =
            LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    //防攻击白名单信息
    private List<ZoneWhiteForm> list;

    /**
     * Entries waiting for a do (add) command; filled by getDozoneBlackWhiteFormList and emptied
     * batch by batch by doWhiteFormListCmd.
     */
    private List<ZoneWhiteForm> zoneWhiteFormList =
            new ArrayList<ZoneWhiteForm>();

    /**
     * Deployed entries waiting for an undo (remove) command; filled by
     * getUndozoneBlackWhiteFormList and emptied by undoWhiteFormListCmd.
     */
    private List<ZoneWhiteForm> undoZoneWhiteFormList =
            new ArrayList<ZoneWhiteForm>();

    /**
     * Working batch for the current pass of doWhiteFormListCmd; it is cleared at the end of each
     * pass so the next batch starts empty.
     */
    private List<ZoneWhiteForm> resultZoneWhiteFormList =
            new ArrayList<ZoneWhiteForm>(BATCH_SIZE);

    private List<ZoneWhiteForm> resultUndoZoneWhiteFormList =
            new ArrayList<ZoneWhiteForm>(BATCH_SIZE);

    /**
     * Address-and-mask keys of entries whose do command was accepted; being a set, repeats
     * collapse. The three sets below are filled the same way, and recordSystemLog reads all four.
     */
    private Set<String> doCmdSuccessList = new HashSet<String>();

    /**
     * Failure keys: the entry's address-and-mask followed by the device messages found after
     * "error:" in the last try's reply.
     */
    private Set<String> doCmdFailedList = new HashSet<String>();

    private Set<String> undoCmdSuccessList = new HashSet<String>();

    private Set<String> undoCmdFailedList = new HashSet<String>();

    /**
     * Supplies the operator name and terminal IP for the log entry under the keys requestUserName
     * and requestTerminalIp; batchRsult uses defaults when they are missing.
     */
    private Map<String, String> requestMap = new HashMap<String, String>();

    /**
     * featureId is later read as the zone id, both for the status queries and for the zone name in
     * the log.
     */
    public ZoneWhiteListData(List<ZoneWhiteForm> list, String featureType,
            Long featureId) {
        this.setList(list);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);

    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Returns the reply lines of every command sent, removals first and then additions. Only the
     * last try's replies for each entry are kept. Both queues are computed before any command is
     * sent, so the choices rest on the deploy status stored at the start.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {
        List<String> result = new ArrayList<String>();

        // The lock is held through logging, and the finally block releases it even if a query, a
        // command or the log write throws.
        lock.lock();
        try {
            //获取设备id
            Long deviceId = logicDev.getDeviceId();
            //获取需要do操作的基于安全域的黑白名单列表
            this.getDozoneBlackWhiteFormList(deviceId);

            //获取需要undo操作的基于安全域的黑白名单列表
            this.getUndozoneBlackWhiteFormList(deviceId);

            //undo删除防攻击白名单
            this.undoWhiteFormListCmd(deviceId, result);

            //do添加防攻击白名单
            this.doWhiteFormListCmd(deviceId, result);

            //写入系统日志
            this.recordSystemLog(deviceId);

            // Line breaks in the replies are replaced so the whole result lands on one log line.
            logger.info("deploy ZoneWhiteListData result:"
                    + getcleanedMessage(result.toString()));

        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * Runs while the do queue has entries: each pass moves up to BATCH_SIZE entries into the
     * working batch, sends each one with retries, and sorts it into the success or failure set.
     */
    private void doWhiteFormListCmd(Long deviceId, List<String> result) {
        while (zoneWhiteFormList.size() > 0) {
            // 找出deviceId 对应的需要do操作的任务
            if (zoneWhiteFormList.size() > BATCH_SIZE) {
                // 批量提交的分批写法,大于1000条分批下发.
                resultZoneWhiteFormList
                        .addAll(zoneWhiteFormList.subList(0, BATCH_SIZE));
                // Clearing the sublist removes the moved slice from the queue; without it the same
                // first 1000 entries would be taken again and the loop would never end.
                zoneWhiteFormList.subList(0, BATCH_SIZE).clear();
            } else {
                resultZoneWhiteFormList.addAll(zoneWhiteFormList);
                zoneWhiteFormList.clear();
            }
            //部署结果
            boolean saveResult = false;

            List<String> cmdsResult = new ArrayList<String>();

            // Captured once because the working batch does not change while it is being sent.
            int zoneBlackWhiteListSize = resultZoneWhiteFormList.size();
            //批量下发策略到防火墙设备
            for (int i = 0; i < zoneBlackWhiteListSize; i++) {
                //试错机制,失败重试,重试次数为三次
                ZoneWhiteForm zoneWhiteForm = resultZoneWhiteFormList.get(i);
                // Must be set before translating, because doWhiteTranslate looks up the device's
                // command file directory through the form's device id.
                zoneWhiteForm.setDeviceId(deviceId);

                // Reset for each entry so one entry's success cannot carry over and skip the next
                // entry's tries.
                saveResult = false;
                //重试次数为三次,都不成功,认为永久失败
                for (int j = 0; j < REPEATED_TIMES && !saveResult; j++) {

                    // 黑白名单信息do操作 转换为命令
                    List<String> cmds = this.doWhiteTranslate(zoneWhiteForm);

                    logger.info(
                            "resultZoneWhiteFormList cmds: " + cmds.toString());

                    // 设置命令缓存
                    this.setCmds(cmds);

                    // 下发命令
                    cmdsResult =
                            CmdUtil.execCmds(deviceId.longValue(), cmds);

                    logger.info("resultZoneWhiteFormList cmdsResult: "
                            + cmdsResult.toString());

                    // 更新设备安全域基于IP地址的白名单部署状态
                    saveResult =
                            this.saveZoneWhiteStatus(zoneWhiteForm, cmdsResult);

                    // Sleeps 2000 ms after every failed try, the third included; an interrupt only
                    // cuts that wait short and is logged.
                    try {
                        if (!saveResult) {
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e1) {
                        logger.error(
                                "Deploy zone whitelist (do... ),failed to deploy and need retry, Failed times = "
                                        + (j + 1));

                    }
                }

                if (saveResult) {
                    doCmdSuccessList
                            .add(zoneWhiteForm.getIpAddressAndMask());
                } else {
                    // Example: if the last reply is "Error: Bad Value\r\nError: Wrong mask", the
                    // lowercased second line "error: wrong mask" gives " wrong mask", and the key
                    // becomes the address-and-mask, a space, " wrong mask" and another space.
                    StringBuilder errorMsgKey = new StringBuilder("");

                    errorMsgKey.append(zoneWhiteForm.getIpAddressAndMask())
                            .append(" ");

                    for (String cmd : cmdsResult) {
                        String returnInfo = cmd.toLowerCase(Locale.ENGLISH);

                        if (returnInfo.contains(ERROR_CONFIGURATION)) {
                            // When a reply line holds "error:", the text after the first CRLF is
                            // taken as the device message, and everything after its first colon
                            // goes into the failure key. A reply with "error:" but no CRLF is
                            // taken whole as the device message.
                            String[] replyLines = returnInfo.split("\\r\\n");
                            String cmdRest = replyLines.length > 1 ? replyLines[1] : replyLines[0];

                            // When the chosen line has no colon, indexOf gives -1, so the
                            // substring starts at 0 and the whole line is appended.
                            errorMsgKey.append(
                                    cmdRest.substring(cmdRest.indexOf(":") + 1))
                                    .append(" ");
                        }
                    }

                    logger.info("resultZoneWhiteFormList errorMsgKey: "
                            + errorMsgKey.toString());

                    // Stored in a set, so two entries that produce the same key are reported once.
                    doCmdFailedList.add(errorMsgKey.toString());
                }

                // saveZoneWhiteStatus may already have rewritten "already existed" error lines as
                // Info lines in this same list, so the returned result shows them as information.
                result.addAll(cmdsResult);
            }
            // Emptied after each pass; the next pass then refills it from the queue.
            resultZoneWhiteFormList.clear();
        }
    }

    /**
     * Same batching, retry and failure-key logic as doWhiteFormListCmd, but it sends undo commands
     * and, on acceptance, deletes the stored deploy status instead of saving it.
     */
    private void undoWhiteFormListCmd(Long deviceId, List<String> result) {
        while (undoZoneWhiteFormList.size() > 0) {
            // 找出deviceId 对应的需要undo操作的任务
            if (undoZoneWhiteFormList.size() > BATCH_SIZE) {
                // 批量提交的分批写法,大于1000条分批下发.
                resultUndoZoneWhiteFormList
                        .addAll(undoZoneWhiteFormList.subList(0, BATCH_SIZE));
                undoZoneWhiteFormList.subList(0, BATCH_SIZE).clear();
            } else {
                resultUndoZoneWhiteFormList.addAll(undoZoneWhiteFormList);
                undoZoneWhiteFormList.clear();
            }
            //部署结果
            boolean saveResult = false;
            List<String> cmdsResult = new ArrayList<String>();

            int undoZoneBlackWhiteFormListSize =
                    resultUndoZoneWhiteFormList.size();

            //批量下发策略到防火墙设备
            for (int i = 0; i < undoZoneBlackWhiteFormListSize; i++) {
                //试错机制,失败重试,重试次数为三次
                ZoneWhiteForm undoZoneWhiteForm =
                        resultUndoZoneWhiteFormList.get(i);
                // Needed before undoTranslate, which finds the command file directory through the
                // form's device id.
                undoZoneWhiteForm.setDeviceId(deviceId);
                
                // Reset per entry so an earlier entry's success does not skip this entry's tries.
                saveResult = false;

                //重试次数为三次,都不成功,认为永久失败
                for (int j = 0; j < REPEATED_TIMES && !saveResult; j++) {
                    // 黑白名单信息undo 转换为命令
                    List<String> cmds = this.undoTranslate(undoZoneWhiteForm);
                    // 设置命令缓存
                    this.setCmds(cmds);

                    logger.info("resultUndoZoneWhiteFormList cmd: "
                            + cmds.toString());

                    // 下发命令
                    cmdsResult =
                            CmdUtil.execCmds(deviceId.longValue(), cmds);

                    logger.info("resultUndoZoneWhiteFormList cmdsResult: "
                            + cmdsResult.toString());

                    // 删除设备安全域基于IP地址的白名单部署状态
                    saveResult = this.deleteZoneWhiteInfo(undoZoneWhiteForm,
                            cmdsResult);

                    try {
                        if (!saveResult) {
                            Thread.sleep(2000);
                        }
                    } catch (InterruptedException e1) {
                        logger.error(
                                "Deploy zone whitelist (undo... ),failed to deploy and need retry, Failed times = "
                                        + (j + 1));

                    }

                }

                if (saveResult) {
                    undoCmdSuccessList
                            .add(undoZoneWhiteForm.getIpAddressAndMask());
                } else {
                    StringBuilder errorMsgKey = new StringBuilder("");

                    errorMsgKey.append(undoZoneWhiteForm.getIpAddressAndMask())
                            .append(" ");

                    for (String cmd : cmdsResult) {
                        String returnInfo = cmd.toLowerCase(Locale.ENGLISH);

                        // Same extraction as in the do path: text after the first colon of the
                        // second CRLF-separated line, or of the whole reply when it has no CRLF.
                        if (returnInfo.contains(ERROR_CONFIGURATION)) {
                            // When a reply line holds "error:", the text after the first CRLF is
                            // taken as the device message, and everything after its first colon
                            // goes into the failure key. A reply with "error:" but no CRLF is
                            // taken whole as the device message.
                            String[] replyLines = returnInfo.split("\\r\\n");
                            String cmdRest = replyLines.length > 1 ? replyLines[1] : replyLines[0];

                            errorMsgKey.append(
                                    cmdRest.substring(cmdRest.indexOf(":") + 1))
                                    .append(" ");
                        }
                    }

                    logger.info("resultUndoZoneWhiteFormList errorMsgKey: "
                            + errorMsgKey.toString());

                    undoCmdFailedList.add(errorMsgKey.toString());
                }

                // Only the last try's replies for the entry go into the returned result.
                result.addAll(cmdsResult);
            }

            resultUndoZoneWhiteFormList.clear();

        }
    }

    /**
     * Builds one log entry holding the zone name, the device name and the four outcome sets, and
     * writes it through batchRsult.
     */
    private void recordSystemLog(Long deviceId) {
        AticDevice device = CapaUtil.getAticDeviceService()
                .getDeviceByMoid(deviceId);

        Long zoneId = this.getFeatureId();
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getById(zoneId);

        // Fallback used as the zone name when the zone is not found or has no name.
        String zoneName = "com.hs.vsm.secservice.ddos.policy.zone";

        if (zoneInfoForm != null
                && !AticUtil.isNull(zoneInfoForm.getZoneName())) {
            zoneName = zoneInfoForm.getZoneName();
        }

        // "--" stands for an empty success set, and "-- " for an empty failure set.
        String doCmdSuccess = "--";
        StringBuilder doCmdFailedBuilder = new StringBuilder("");

        String undoCmdSuccess = "--";
        StringBuilder undoCmdFailedBuilder = new StringBuilder("");

        if (doCmdSuccessList.size() > 0) {
            doCmdSuccess = doCmdSuccessList.toString();
        }

        // With failures the text is "[ ", then a space and a key for each failure, then " ]"; a
        // set with keys A and B gives "[  A B ]" plus the keys' own trailing spaces.
        if (doCmdFailedList.size() <= 0) {
            doCmdFailedBuilder.append("-- ");
        } else {
            doCmdFailedBuilder.append("[ ");

            for (String doCmdFailed : doCmdFailedList) {
                doCmdFailedBuilder.append(" ").append(doCmdFailed);
            }
            doCmdFailedBuilder.append(" ]");
        }

        if (undoCmdSuccessList.size() > 0) {
            undoCmdSuccess = undoCmdSuccessList.toString();
        }

        if (undoCmdFailedList.size() > 0) {
            undoCmdFailedBuilder.append("[ ");
            for (String undoCmdFailed : undoCmdFailedList) {
                undoCmdFailedBuilder.append(" ").append(undoCmdFailed);
            }

            undoCmdFailedBuilder.append(" ]");
        } else {
            undoCmdFailedBuilder.append("-- ");
        }

        // Nothing is logged when the deploy sent no commands at all, for example when the list
        // matched what was already deployed.
        if (doCmdSuccessList.size() == 0 && doCmdFailedList.size() == 0
                && undoCmdSuccessList.size() == 0
                && undoCmdFailedList.size() == 0) {
            return;
        }

        // The six values go into the log entry in this order: zone, device, do successes, do
        // failures, undo successes, undo failures.
        String[] detailPara = { zoneName, device.getName(), doCmdSuccess,
                doCmdFailedBuilder.toString(), undoCmdSuccess,
                undoCmdFailedBuilder.toString() };

        this.batchRsult(true, DDOS_POLICY_MODULE, zoneName,
                DDOS_POLICY_BLACK_LOG_DETAILS, DDOS_POLICY_BLACK_OPERATION,
                detailPara);

    }

    /**
     * AticUtil.cmdResult reduces the reply lines to a single code; code 1 or 572219 counts as a
     * successful removal and causes the stored deploy status to be deleted. For 572219, each reply
     * line containing the "does not exist" error, compared case-insensitively, is replaced in the
     * caller's list by an Info line.
     */
    private boolean deleteZoneWhiteInfo(ZoneWhiteForm undoZoneWhiteForm,
            List<String> result) {
        int errorCode = AticUtil.cmdResult(result);

        //成功或者出现该错误码说明成功
        if (errorCode == 1 || errorCode == 572219) {
            IBlackWhiteListService blackWhiteListService =
                    ZoneReferUtil.getBlackWhiteListService();

            ZoneBlackWhiteForm zoneBlackWhiteForm =
                    this.zoneWhiteFormToZoneBlackWhiteForm(undoZoneWhiteForm);

            blackWhiteListService
                    .singleDeleteUnDeployStatus(zoneBlackWhiteForm);

            int cmdSize = result.size();
            // The loop body runs only for code 572219; for code 1 the condition fails at once and
            // no line is touched.
            for (int i = 0; i < cmdSize && errorCode == 572219; i++) {
                String cmdResultLowcase =
                        result.get(i).toLowerCase(Locale.ENGLISH);
                //错误码572219：待删除的黑名单或者白名单信息不存在,视为删除成功
                if (cmdResultLowcase.contains("Error: This specified item does not exist".toLowerCase(Locale.ENGLISH))) {
                    logger.info("undo deploy cmdResultLowcase result:" + this.getcleanedMessage(cmdResultLowcase));
                    result.set(i, "Info: This specified item does not exist.");
                }

            }
            return true;
        }

        return false;
    }

    /**
     * Fills a SysOptLog with the operation, module, info level, operator and terminal IP, then
     * writes it through the sysLogService looked up on each call; the two branches differ only in
     * the result code.
     */
    private void batchRsult(boolean isSuccess, String module, String target,
            String detail, String operation, String[] detailPara) {
        SysOptLog syncSysLog = new SysOptLog();

        syncSysLog.setOperation(operation);
        syncSysLog.setModule(module);
        syncSysLog.setLevel(SysoplogLevel.info.getValue());

        String userName =
                this.getRequestMap().get("requestUserName");

        // A missing or empty operator name falls back to "system", and a missing terminal IP falls
        // back to the loopback address.
        if (AticUtil.isNull(userName)) {
            userName = "system";
        }

        String terminalIp =
                this.getRequestMap().get("requestTerminalIp");

        if (AticUtil.isNull(terminalIp)) {
            terminalIp = "127.0.0.1";
        }

        syncSysLog.setOperator(userName);
        syncSysLog.setTerminalIp(terminalIp);

        syncSysLog.setTargetLocal(true);
        ISysOptLog sysOptLog = ServiceContext.getInstance()
                .getService("sysLogService", ISysOptLog.class);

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
     * Same pattern as deleteZoneWhiteInfo for the do path: code 1 or 572220 counts as deployed and
     * stores SUCCESS. For 572220, lines with the "has already existed" error are replaced in the
     * caller's list by an Info line.
     */
    private boolean saveZoneWhiteStatus(ZoneWhiteForm zoneWhiteForm,
            List<String> result) {
        int errorCode = AticUtil.cmdResult(result);

        //成功或者出现该错误码说明成功
        if (errorCode == 1 || errorCode == 572220) {
            IBlackWhiteListService blackWhiteListService =
                    ZoneReferUtil.getBlackWhiteListService();

            ZoneBlackWhiteForm zoneBlackWhiteForm =
                    this.zoneWhiteFormToZoneBlackWhiteForm(zoneWhiteForm);

            blackWhiteListService.singleSaveDoDeployStatus(zoneBlackWhiteForm,
                    "SUCCESS");

            int cmdSize = result.size();
            for (int i = 0; i < cmdSize && errorCode == 572220; i++) {
                String cmdResultLowcase =
                        result.get(i).toLowerCase(Locale.ENGLISH);
                //错误码572220：当前安全域项已存在,视为部署成功
                if (cmdResultLowcase.contains("Error: The specified item has already existed.".toLowerCase(Locale.ENGLISH))) {
                    logger.info("do deploy cmdResultLowcase result:" + this.getcleanedMessage(cmdResultLowcase));
                    result.set(i, "Info: The specified item has already existed.");
                }

            }

            return true;
        }
        return false;
    }

    /**
     * The status service works on ZoneBlackWhiteForm, so the entry's properties are copied into a
     * new form of that type before each save or delete.
     */
    private ZoneBlackWhiteForm zoneWhiteFormToZoneBlackWhiteForm(
            ZoneWhiteForm zoneWhiteForm) {
        ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();

        VsmUtil.getInstance().copyProperties(zoneWhiteForm,
                zoneBlackWhiteForm);

        return zoneBlackWhiteForm;
    }

    /**
     * Returns an empty string for null and replaces each CR and LF with an underscore, so "a\r\nb"
     * becomes "a__b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 调用转换接口 undo操作
     *
     * @param undoform ZoneWhiteForm
     * @return List<String> 命令
     */
    private List<String> undoTranslate(ZoneWhiteForm undoform) {
        // The command id is chosen by list type (1 or 2) and by whether the address passes the
        // IPv4 or IPv6 check. If neither type matches, or the address passes neither check, the
        // parameter goes out with no command id and an empty parameter map.
        List<String> cmds = null;

        // 1.新建命令队列
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();

        // 调用Util方法将list和view添加上
        List<CmdViewBean> viewList = this.getCmdViewList();
        // The view parameters are added first, so they come before the entry's command in the
        // translated output.
        Util.getInstance().addView(viewList, cmdParams);

        CmdParam cmdParam = new CmdParam();
        Map<String, String> params = new HashMap<String, String>();

        // 2.根据undoform设置命令参数
        if (undoform.getBlackWhiteType().intValue() == 1) {
            //1为黑名单
            if (IPUtil.isIpv4(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv4");
                // undo黑名单地址
                params.put("undo", "undo");
                // 地址
                params.put("ipAddress", undoform.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(undoform.getMask()));
            }
            if (IPUtil.isIpv6(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv6");
                // undo黑名单地址
                params.put("undo", "undo");
                // 地址
                params.put("ipAddress", undoform.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(undoform.getMask()));
            }
        } else if (undoform.getBlackWhiteType().intValue() == 2) {
            //2为白名单
            if (IPUtil.isIpv4(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv4");
                // undo白名单地址
                params.put("undo", "undo");
                // 地址
                params.put("ipAddress", undoform.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(undoform.getMask()));
            }
            if (IPUtil.isIpv6(undoform.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv6");
                // undo白名单地址
                params.put("undo", "undo");
                // 地址
                params.put("ipAddress", undoform.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(undoform.getMask()));
            }
        }

        cmdParam.setParams(params);

        cmdParams.add(cmdParam);

        //3.调用转换接口
        CommandAPI tool = new CommandAPI();

        // The command template directory is chosen per device from the form's device id, which is
        // why the callers set it before translating.
        String cmdFileDir = CmdDevCapManager.getInstance()
                .getCmdDevCapaFileDir(undoform.getDeviceId());

        // The translated list is what the caller runs on the device and also caches through
        // setCmds on each try.
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);

        //4.返回命令
        return cmds;

    }

    //调用转换接口 do操作
    private List<String> doWhiteTranslate(ZoneWhiteForm zoneWhiteForm) {

        // Builds the add command for one entry the same way undoTranslate does, but without the
        // "undo" parameter; an entry that matches no type or address family yields a parameter
        // with no command id.
        List<String> cmds = null;

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();

        List<CmdViewBean> viewList = this.getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams);

        CmdParam cmdParam = new CmdParam();
        Map<String, String> params = new HashMap<String, String>();

        if (zoneWhiteForm.getBlackWhiteType().intValue() == 1) {
            //1为黑名单
            if (IPUtil.isIpv4(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv4");
                // 地址
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
            if (IPUtil.isIpv6(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneBlackListIpv6");
                // 地址
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
        } else if (zoneWhiteForm.getBlackWhiteType().intValue() == 2) {
            //2为白名单
            if (IPUtil.isIpv4(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv4");
                // 地址
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
            if (IPUtil.isIpv6(zoneWhiteForm.getIpAddress())) {
                cmdParam.setCmdID("zoneWhiteListIpv6");
                // 地址
                params.put("ipAddress", zoneWhiteForm.getIpAddress());
                // 前缀
                params.put("mask", String.valueOf(zoneWhiteForm.getMask()));
            }
        }

        cmdParam.setParams(params);

        cmdParams.add(cmdParam);

        CommandAPI tool = new CommandAPI();

        String cmdFileDir = CmdDevCapManager.getInstance()
                .getCmdDevCapaFileDir(zoneWhiteForm.getDeviceId());
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);

        return cmds;

    }

    /**
     * Queues for adding each entry of the list that is not flagged deleted and does not already
     * have a SUCCESS record for this zone and device. Copies are queued, so the later setDeviceId
     * calls leave the caller's forms untouched. Nothing is queued when the list is null or empty.
     */
    private void getDozoneBlackWhiteFormList(Long deviceId) {
        IBlackWhiteListService blackWhiteListService =
                ZoneReferUtil.getBlackWhiteListService();

        if (list != null && !list.isEmpty()) {

            List<ZoneWhiteForm> cloneList = new ArrayList<ZoneWhiteForm>();
            //拷贝list中数据，不对list做修改
            for (ZoneWhiteForm zoneWhiteForm : list) {
                ZoneWhiteForm zoneForm = new ZoneWhiteForm();
                VsmUtil.getInstance().copyProperties(zoneWhiteForm, zoneForm);
                cloneList.add(zoneForm);
            }


            Long zoneId = this.getFeatureId();

            List<ZoneWhiteForm> depolyZoneWhiteFormList =
                    blackWhiteListService.queryDoWhiteListByZoneIdAndDeviceId(
                            zoneId, deviceId);

            Map<String, ZoneWhiteForm> zoneBlackWhiteFormMap =
                    new HashMap<String, ZoneWhiteForm>();

            // Keyed by address-and-mask; if two stored records share a key, the later one wins.
            for (ZoneWhiteForm zoneBlackWhiteForm : depolyZoneWhiteFormList) {
                zoneBlackWhiteFormMap.put(
                        zoneBlackWhiteForm.getIpAddressAndMask(),
                        zoneBlackWhiteForm);
            }

            for (ZoneWhiteForm form : cloneList) {
                ZoneWhiteForm zoneWhiteFormTemp =
                        zoneBlackWhiteFormMap.get(form.getIpAddressAndMask());
                // An entry whose stored record has any state other than SUCCESS, or has no record,
                // is queued again.
                if (zoneWhiteFormTemp != null && "SUCCESS"
                        .equals(zoneWhiteFormTemp.getDeployState())) {
                    continue;
                }

                if (form.getDeleteFlag().intValue() == 1) {
                    continue;
                }

                zoneWhiteFormList.add(form);
            }
        }
    }

    /**
     * Queues for removal every stored SUCCESS record for this zone and device whose
     * address-and-mask matches no live (non-deleted) entry in the list. When the list is null or
     * empty, the map stays empty and every SUCCESS record is removed.
     */
    private void getUndozoneBlackWhiteFormList(Long deviceId) {
        IBlackWhiteListService blackWhiteListService =
                ZoneReferUtil.getBlackWhiteListService();

        Long zoneId = this.getFeatureId();

        List<ZoneWhiteForm> depolyZoneWhiteFormList =
                blackWhiteListService.queryDoWhiteListByZoneIdAndDeviceId(
                        zoneId, deviceId);

        Map<String, ZoneWhiteForm> zoneBlackWhiteFormMap = new HashMap<String, ZoneWhiteForm>();

        if (list != null && !list.isEmpty()) {

            List<ZoneWhiteForm> cloneList = new ArrayList<ZoneWhiteForm>();
            //拷贝list中数据，不对list做修改
            for (ZoneWhiteForm zoneWhiteForm : list) {
                ZoneWhiteForm zoneForm = new ZoneWhiteForm();
                VsmUtil.getInstance().copyProperties(zoneWhiteForm, zoneForm);
                cloneList.add(zoneForm);
            }

            // Items flagged as deleted are left out of this map, so a deleted item that is
            // still in the list is picked up for undo here.
            for (ZoneWhiteForm zoneWhiteForm : cloneList) {
                // Items flagged as deleted are left out of the map, so a deleted item that is
                // still in the list is picked up for undo below.
                if (zoneWhiteForm.getDeleteFlag().intValue() == 1) {
                    continue;
                }

                zoneBlackWhiteFormMap.put(
                        zoneWhiteForm.getIpAddressAndMask(), zoneWhiteForm);
            }

        }

        // 已部署成功但不在当前列表中的项需要undo
        for (ZoneWhiteForm form : depolyZoneWhiteFormList) {
            ZoneWhiteForm zoneWhiteFormTemp =
                    zoneBlackWhiteFormMap.get(form.getIpAddressAndMask());
            if (zoneWhiteFormTemp != null) {
                continue;
            }

            // Records that do not match and are not in SUCCESS state are left alone, so only
            // entries known to be on the device get undo commands.
            if ("SUCCESS".equals(form.getDeployState())) {

                undoZoneWhiteFormList.add(form);
            }
        }

    }

    /**
     * This hook and the ones below return null; only doDeploy does any work in this class.
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(
            List<IFeature> featureDataList) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IFeature> getFeature(List<Long> featureIDList) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }

    public List<ZoneWhiteForm> getList() {
        return list;
    }

    public void setList(List<ZoneWhiteForm> list) {
        this.list = list;
    }

    /**
     * The accessors hand out and replace the live queue and batch lists themselves, so changes
     * made through them affect the next doDeploy on this instance.
     */
    public List<ZoneWhiteForm> getZoneWhiteFormList() {
        return zoneWhiteFormList;
    }

    public void setZoneWhiteFormList(List<ZoneWhiteForm> zoneWhiteFormList) {
        this.zoneWhiteFormList = zoneWhiteFormList;
    }

    public List<ZoneWhiteForm> getUndoZoneWhiteFormList() {
        return undoZoneWhiteFormList;
    }

    public void setUndoZoneWhiteFormList(
            List<ZoneWhiteForm> undoZoneWhiteFormList) {
        this.undoZoneWhiteFormList = undoZoneWhiteFormList;
    }

    public List<ZoneWhiteForm> getResultZoneWhiteFormList() {
        return resultZoneWhiteFormList;
    }

    public void setResultZoneWhiteFormList(
            List<ZoneWhiteForm> resultZoneWhiteFormList) {
        this.resultZoneWhiteFormList = resultZoneWhiteFormList;
    }

    public List<ZoneWhiteForm> getResultUndoZoneWhiteFormList() {
        return resultUndoZoneWhiteFormList;
    }

    public void setResultUndoZoneWhiteFormList(
            List<ZoneWhiteForm> resultUndoZoneWhiteFormList) {
        this.resultUndoZoneWhiteFormList = resultUndoZoneWhiteFormList;
    }

    /**
     * @return the requestMap
     */
    public Map<String, String> getRequestMap() {
        return requestMap;
    }

    /**
     * @param requestMap the requestMap to set
     */
    public void setRequestMap(Map<String, String> requestMap) {
        this.requestMap = requestMap;
    }

}
