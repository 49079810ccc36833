/*
 * Pushes a zone's IP address configuration to a firewall device over a pooled command connection
 * and records an outcome for each item. doDeploy gets the device's telnet parameters and command
 * capability directory, removes earlier outcomes for this device, zone and command type, and
 * enters the zone view. It then either undoes all IPv4 and IPv6 zone IPs and re-adds each listed
 * IP, or undoes the listed IPs one at a time and then adds the listed IPs one at a time. Command
 * text comes from CmdParam ids translated by CommandAPI against cmdFileDir. Outcomes go into the
 * ZoneDeployResult map, keyed by CommandPair of zone, device, command type and pkId, with a
 * Boolean success flag.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZoneIpForm;
import com.hs.atic.sdk.zone.form.ZoneUndoIpForm;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.south.model.TelnetPara;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Besides the config data held by AbstractFeature, cmdFileDir is the only state a deploy depends
 * on; each doDeploy call overwrites it, and every command builder in the class reads it.
 */
public class ZoneIpInfo extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = -5438125506088880047L;
    
    /**
     * 日志对象
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Exposed through getZoneIp and setZoneIp; the deploy path takes its IPs from the ZoneInfoForm
     * config data, not from this list.
     */
    private List<String> zoneIp;
    
    /**
     * Used as the command-type part of every CommandPair this class writes or clears, so map
     * entries whose command type differs are never touched here.
     */
    private String commandType = ZoneListIpInfo.class.getSimpleName();
    
    /**
     * Set at the start of doDeploy from the device id and passed to CommandAPI.doTranslate, so
     * commands can only be built after doDeploy has set it.
     */
    private String cmdFileDir;
    
    /**
     * Leaves the config data unset; doDeploy casts getConfigData() to ZoneInfoForm, so config data
     * must be set before a deploy.
     */
    public ZoneIpInfo() {
        
    }
    
    /**
     * 构造函数
     *
     * @param configData
     * @param featureType
     * @param featureId
     * @param zoneIp
     */
    public ZoneIpInfo(Object configData, String featureType, Long featureId,List<String> zoneIp) {
        // configData must be a ZoneInfoForm, because doDeploy and the result-recording methods all
        // cast it to that type.
        this.setConfigData(configData);
        this.setFeatureId(featureId);
        this.setFeatureType(featureType);
        this.setZoneIp(zoneIp);
    }
    
    /**
     * Auditing is not implemented and returns null, as are discovery, undeploy, verify and the
     * feature lookups further down.
     */
    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }
    
    /**
     * object must be a ZoneDeployResult, whose map receives the outcomes. The method returns the
     * device output of every executed batch in order. It returns an empty list without contacting
     * the device when there are no telnet parameters. On an exception it marks the items not yet
     * sent as failed and then throws LegoCheckedException.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {
        List<String> totalResult = new ArrayList<String>();
        Long moid = logicDev.getDeviceId();
        ExcmdConnectUtil excmdConnectUtil = null;
        // 获取设备的Telnet参数
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        // May return null; that case is handled inside the try so the finally block still runs.
        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(moid);
        
        // Must come before any command is built, because doTranslate reads this directory.
        cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moid);
        ZoneDeployResult zoneDeployResult = (ZoneDeployResult) object;
        ZoneInfoForm infoForm = (ZoneInfoForm) this.getConfigData();
        
        // 如果前面已经下发过克隆的Ip，需要清空
        this.clearZoneIpCommandPair(moid, infoForm.getZoneId(), zoneDeployResult.getCommandDeployResult());
        
        boolean cmdResultFlag = false;
        // Stays true until a branch starts recording results per item; the outer catch marks
        // everything failed only while it is still true, so outcomes already recorded per item are
        // not overwritten.
        boolean isAllFail = true;
        List<String> cmd = null;
        try {
            // 没有Telnet参数时不下发
            if (null == telnetPara) {
                return totalResult;
            }
            // The borrowed connection is returned to the pool in the finally block on every path,
            // including the early returns and the exceptions.
            excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
            
            // 加入enter
            cmd = this.doZoneViewCmds();
            // isFirst is true only for this view-entry batch; every later batch passes false.
            cmdResultFlag = this.execCmds(excmdConnectUtil, totalResult, cmd, true);
            // 如果enter进不去，就表示所有的IP都执行失败
            if (!cmdResultFlag) {
                // If the zone view cannot be entered, no other command is sent and every listed
                // item is recorded as failed.
                deployResultAllFail(moid, zoneDeployResult);
                return totalResult;
            }
            
            // 说明这次下发的是undoAll的命令
            if (infoForm.isUndoAll()) {
                // 执行UndoAll
                cmd = this.undoAllIpCmd();
                // A single batch holding both the IPv4 and the IPv6 undo-all commands, so the
                // whole batch is judged as one result.
                cmdResultFlag = this.execCmds(excmdConnectUtil, totalResult, cmd, false);
                if (cmdResultFlag) {
                    // From this point the add outcomes are recorded one at a time, so a later
                    // exception must not mark everything failed.
                    isAllFail = false;
                    List<ZoneIpForm> zoneIpFormList = infoForm.getZoneIpFormList();
                    
                    if (null != zoneIpFormList && !zoneIpFormList.isEmpty()) {
                        int size = zoneIpFormList.size();
                        for (int i = 0; i < size; i++) {
                            ZoneIpForm zoneIpForm = zoneIpFormList.get(i);
                            // Wraps just this form so deployIpResult records only this item.
                            List<ZoneIpForm> zoneIpforms = new ArrayList<ZoneIpForm>();
                            zoneIpforms.add(zoneIpForm);
                            
                            try {
                                cmd = this.doDeployIpCmd(zoneIpForm);
                                cmdResultFlag = this.execCmds(excmdConnectUtil, totalResult, cmd, false);
                                // A failed result from the device records this item as failed, and
                                // the loop goes on with the next IP without stopping.
                                if (!cmdResultFlag) {
                                    deployIpResult(moid, zoneDeployResult, zoneIpforms, false);
                                } else {
                                    deployIpResult(moid, zoneDeployResult, zoneIpforms, true);
                                }
                            } catch (LegoCheckedException e) {
                                // On an exception, this item and every item after it are marked
                                // failed before rethrowing. With 4 IPs and an exception at index
                                // 2, items 2 and 3 become false, and items 0 and 1 keep their
                                // outcomes.
                                zoneIpforms.clear();
                                zoneIpforms.addAll(zoneIpFormList.subList(i, size));
                                deployIpResult(moid, zoneDeployResult, zoneIpforms, false);
                                logger.error("@doDeploy, deploy zoneIp, EXE CLI ERROR : " + e.getMessage());
                                throw e;
                            } catch (Exception e) {
                                zoneIpforms.clear();
                                zoneIpforms.addAll(zoneIpFormList.subList(i, size));
                                deployIpResult(moid, zoneDeployResult, zoneIpforms, false);
                                logger.error(e.getMessage());
                                // Any other exception is logged and wrapped with code 630005L
                                // after the same marking.
                                throw new LegoCheckedException(630005L, e);
                            }
                        }
                    }
                    
                    return totalResult;
                } else {
                    // 失败直接返回，所有的都标记为失败即可
                    deployResultAllFail(moid, zoneDeployResult);
                    return totalResult;
                }
            } else {
                // Incremental mode: all undos run before any add, so an IP that appears in both
                // lists ends up added.
                isAllFail = false;
                // 首先执行Undo的命令
                List<ZoneUndoIpForm> zoneUndoIpFormList = infoForm.getZoneUndoIpFromList();
                if (null != zoneUndoIpFormList && !zoneUndoIpFormList.isEmpty()) {
                    int size = zoneUndoIpFormList.size();
                    
                    for (int i = 0; i < size; i++) {
                        ZoneUndoIpForm zoneUndoIpForm = zoneUndoIpFormList.get(i);
                        // Wraps just this undo form so undoIpResult records only this item.
                        List<ZoneUndoIpForm> zoneUndoIpForms = new ArrayList<ZoneUndoIpForm>();
                        zoneUndoIpForms.add(zoneUndoIpForm);
                        
                        try {
                            cmd = this.undoDeployIpCmd(zoneUndoIpForm);
                            
                            cmdResultFlag = this.execCmds(excmdConnectUtil, totalResult, cmd, false);
                            if (!cmdResultFlag) {
                                undoIpResult(moid, zoneDeployResult, zoneUndoIpForms, false);
                            } else {
                                undoIpResult(moid, zoneDeployResult, zoneUndoIpForms, true);
                            }
                        } catch (LegoCheckedException e) {
                            zoneUndoIpForms.clear();
                            // On an exception, the remaining undo items are marked failed, and so
                            // is the whole add list, since no add has been sent yet.
                            zoneUndoIpForms.addAll(zoneUndoIpFormList.subList(i, size));
                            undoIpResult(moid, zoneDeployResult, zoneUndoIpForms, false);
                            deployIpResult(moid, zoneDeployResult, infoForm.getZoneIpFormList(), false);
                            logger.error("@doDeploy, deploy zoneIp, EXE CLI ERROR : " + e.getMessage());
                            throw e;
                        } catch (Exception e) {
                            zoneUndoIpForms.clear();
                            zoneUndoIpForms.addAll(zoneUndoIpFormList.subList(i, size));
                            undoIpResult(moid, zoneDeployResult, zoneUndoIpForms, false);
                            deployIpResult(moid, zoneDeployResult, infoForm.getZoneIpFormList(), false);
                            logger.error(e.getMessage());
                            // Wrapped with the same code 630005L used for failed adds.
                            throw new LegoCheckedException(630005L, e);
                        }
                    }
                }
                
                isAllFail = false;
                List<ZoneIpForm> zoneIpFormList = infoForm.getZoneIpFormList();
                
                if (null != zoneIpFormList && !zoneIpFormList.isEmpty()) {
                    int size = zoneIpFormList.size();
                    for (int i = 0; i < size; i++) {
                        ZoneIpForm zoneIpForm = zoneIpFormList.get(i);
                        List<ZoneIpForm> zoneIpforms = new ArrayList<ZoneIpForm>();
                        zoneIpforms.add(zoneIpForm);
                        
                        try {
                            // Each add batch undoes the IP and then adds it, so an IP already
                            // configured is replaced rather than duplicated.
                            cmd = this.doDeployIpCmd(zoneIpForm);
                            cmdResultFlag = this.execCmds(excmdConnectUtil, totalResult, cmd, false);
                            if (!cmdResultFlag) {
                                deployIpResult(moid, zoneDeployResult, zoneIpforms, false);
                            } else {
                                deployIpResult(moid, zoneDeployResult, zoneIpforms, true);
                            }
                        } catch (LegoCheckedException e) {
                            zoneIpforms.clear();
                            // This item and the items after it are marked failed; adds that
                            // finished earlier in the loop keep their outcomes.
                            zoneIpforms.addAll(zoneIpFormList.subList(i, size));
                            deployIpResult(moid, zoneDeployResult, zoneIpforms, false);
                            logger.error("@doDeploy, deploy zoneIp, EXE CLI ERROR : " + e.getMessage());
                            throw e;
                        } catch (Exception e) {
                            zoneIpforms.clear();
                            zoneIpforms.addAll(zoneIpFormList.subList(i, size));
                            deployIpResult(moid, zoneDeployResult, zoneIpforms, false);
                            logger.error(e.getMessage());
                            throw new LegoCheckedException(630005L, e);
                        }
                    }
                }
            }
        } catch (LegoCheckedException e) {
            // Still true only when the exception came before per-item recording began, for example
            // while getting the connection, entering the view or running the undo-all batch.
            if (isAllFail) {
                // 如果都是自己认为的执行失败，还报异常，说明代码有问题
                logger.error("@doDeploy, EXE CLI ERROR, isAllFail : " + isAllFail);
                deployResultAllFail(moid, zoneDeployResult);
            }
            logger.error("@doDeploy, EXE CLI ERROR : " + e.getMessage());
            throw e;
        } finally {
            // The connection was requested only when telnetPara was non-null, so release is tied
            // to the same check.
            if (null != telnetPara) {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(moid, excmdConnectUtil);
            }
        }
        
        // Reached after the incremental branch has processed both of its lists.
        return totalResult;
    }
    
    /**
     * Removes map entries whose device id, zone id and command type all match, whatever their
     * pkId. Entries for other devices, zones or command types stay. deviceId and zoneId must be
     * non-null because equals is called on them.
     */
    private void clearZoneIpCommandPair(Long deviceId, Long zoneId, Map<CommandPair, Boolean> commandDeployResult) {
        Iterator<Map.Entry<CommandPair, Boolean>> commandPairEntrys = commandDeployResult.entrySet().iterator();
        while (commandPairEntrys.hasNext()) {
            Map.Entry<CommandPair, Boolean> commandPairEntry = commandPairEntrys.next();
            CommandPair commandPair = commandPairEntry.getKey();
            
            // 不是该设备、该区域的IP数据不需要清除
            if (!deviceId.equals(commandPair.getDeviceId())) {
                continue;
            }
            if (!zoneId.equals(commandPair.getZoneId())) {
                continue;
            }
            if (!commandType.equals(commandPair.getCommandType())) {
                continue;
            }
            // Removing through the iterator lets entries be deleted during the loop without a
            // ConcurrentModificationException.
            commandPairEntrys.remove();
        }
    }
    
    /**
     * Replaces CR and LF with underscores so logged commands and device output stay on one log
     * line; for example "a\r\nb" becomes "a__b". A null message gives an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Builds the commands that enter the zone view from the view list held by AbstractFeature.
     * Util.addView converts that list into CmdParams before translation.
     */
    private List<String> doZoneViewCmds() {
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();
        // 加入命令
        Util.getInstance().addView(viewList, cmdParamList);
        // 解析命令
        List<String> reCmds = doTranslate(cmdParamList);
        logger.info("into zoneView cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }
    
    /**
     * Takes no parameters; the IPv4 undo command is translated before the IPv6 one, and both go
     * out in one batch.
     */
    private List<String> undoAllIpCmd() {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        CmdParam cmdParamUndo = new CmdParam();
        cmdParamUndo.setCmdID("undoZoneIp");
        
        CmdParam cmdParamUndo02 = new CmdParam();
        cmdParamUndo02.setCmdID("undoZoneIpV6");
        
        // IPv4和IPv6各执行一次
        cmdParams.add(cmdParamUndo);
        cmdParams.add(cmdParamUndo02);
        List<String> reCmds = doTranslate(cmdParams);
        logger.info("undo all cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }
    
    /**
     * Builds an undo-then-add pair for one IP, choosing the V6 command ids when IPUtil.isIpv6
     * reports an IPv6 address and the IPv4 ids otherwise.
     */
    private List<String> doDeployIpCmd(ZoneIpForm zoneIpForm) {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        logger.info("deploy cmd data is" + zoneIpForm.toString());
        // One map of the form's field names and values feeds both commands, so the undo and the
        // add carry identical parameters.
        Map<String, String> paramsMap = VsmUtil.getInstance().getObjectFieldAndValues(zoneIpForm);
        CmdParam undoCmdParam = new CmdParam();
        // 进行undo的操作
        boolean ipIsIpv6 = IPUtil.isIpv6(zoneIpForm.getZoneIp());
        if (ipIsIpv6) {
            undoCmdParam.setCmdID("undoAddZoneIpV6");
        } else {
            undoCmdParam.setCmdID("undoAddZoneIp");
        }
        undoCmdParam.setParams(paramsMap);
        cmdParams.add(undoCmdParam);
        
        CmdParam cmdParam = new CmdParam();
        // 进行do操作
        if (ipIsIpv6) {
            cmdParam.setCmdID("addZoneIpv6");
        } else {
            cmdParam.setCmdID("addZoneIp");
        }
        cmdParam.setParams(paramsMap);
        cmdParams.add(cmdParam);
        List<String> reCmds = doTranslate(cmdParams);
        logger.info("do ip cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }
    
    /**
     * Builds a single undo command for one IP, picking the IPv6 or IPv4 id the same way as
     * doDeployIpCmd, with parameters from the form's fields.
     */
    private List<String> undoDeployIpCmd(ZoneUndoIpForm zoneUndoIpForm) {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        Map<String, String> paramsMap = VsmUtil.getInstance().getObjectFieldAndValues(zoneUndoIpForm);
        CmdParam cmdParam = new CmdParam();
        
        // 进行undo的操作
        if (IPUtil.isIpv6(zoneUndoIpForm.getZoneIp())) {
            cmdParam.setCmdID("undoAddZoneIpV6");
        } else {
            cmdParam.setCmdID("undoAddZoneIp");
        }
        cmdParam.setParams(paramsMap);
        cmdParams.add(cmdParam);
        List<String> reCmds = doTranslate(cmdParams);
        logger.info("undo ip cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }
    
    /**
     * 将命令参数翻译为命令行，并把换行占位符替换为系统换行符
     *
     * @param cmdParamList
     * @return List<String>
     */
    private List<String> doTranslate(List<CmdParam> cmdParamList) {
        CommandAPI tool = new CommandAPI();
        String separator = System.getProperty("line.separator");
        List<String> reCmds = new ArrayList<String>();
        List<String> cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParamList);
        
        for (String cmdStrTemp : cmds) {
            String cmdStr = cmdStrTemp;
            // A single translated string can hold several device lines. For example, "x
            // lineseparatortmp y" becomes "x", a line break, then " y", using the platform's line
            // separator.
            cmdStr = cmdStr.replaceAll("lineseparatortmp", separator);
            reCmds.add(cmdStr);
        }
        return reCmds;
    }
    
    /**
     * Records the batch through addCmd before running it. The device output is appended to
     * totalResult even when the batch fails, and success is decided by checkCmdResult on this
     * batch's output alone.
     */
    private Boolean execCmds(ExcmdConnectUtil excmdConnectUtil, List<String> totalResult, List<String> cmd,
            boolean isFirst) {
        addCmd(cmd);
        List<String> result = CmdUtil.execCmds(excmdConnectUtil, cmd, isFirst);
        logger.info("deploy result : " + getcleanedMessage(result.toString()));
        totalResult.addAll(result);
        Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
        logger.info("deploy flag : " + flag);
        return flag;
    }
    
    /**
     * 完全执行失败
     *
     * @param deviceId
     * @param zoneDeployResult
     */
    private void deployResultAllFail(Long deviceId, ZoneDeployResult zoneDeployResult) {
        Map<CommandPair, Boolean> commandDeployResult = zoneDeployResult.getCommandDeployResult();
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        ZoneInfoForm infoForm = (ZoneInfoForm) this.getConfigData();
        Long zoneId = infoForm.getZoneId();
        
        // 说明这次下发的是undoAll的命令
        if (infoForm.isUndoAll()) {
            List<ZoneIpForm> zoneIpForms = infoForm.getZoneIpFormList();
            
            if (null != zoneIpForms && !zoneIpForms.isEmpty()) {
                int size = zoneIpForms.size();
                for (int i = 0; i < size; i++) {
                    ZoneIpForm zoneIpForm = zoneIpForms.get(i);
                    // One form can carry several pkIds, and each pkId gets its own CommandPair
                    // key.
                    List<Long> pkIds = zoneIpForm.getPkIdList();
                    
                    for (Long pkId : pkIds) {
                        CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, pkId);
                        
                        // A key already holding false is skipped, since writing false again would
                        // change nothing.
                        if (commandPairSet.contains(curCommand)) {
                            Boolean flag = commandDeployResult.get(curCommand);
                            // 如果以前执行成功了，那么记录是失败的
                            if (!flag) {
                                // 已经存在，但是标志正确,所以直接跳过
                                continue;
                            }
                        }
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }
        // 普通的undo情况，要将都添加进去
        else {
            List<ZoneIpForm> zoneIpForms = infoForm.getZoneIpFormList();
            
            if (null != zoneIpForms && !zoneIpForms.isEmpty()) {
                int size = zoneIpForms.size();
                for (int i = 0; i < size; i++) {
                    ZoneIpForm zoneIpForm = zoneIpForms.get(i);
                    List<Long> pkIds = zoneIpForm.getPkIdList();
                    
                    for (Long pkId : pkIds) {
                        CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, pkId);
                        
                        if (commandPairSet.contains(curCommand)) {
                            Boolean flag = commandDeployResult.get(curCommand);
                            // 如果以前执行成功了，那么记录是失败的
                            if (!flag) {
                                // 已经存在，但是标志正确,所以直接跳过
                                continue;
                            }
                        }
                        
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
            
            // 将Undo的进行失败
            List<ZoneUndoIpForm> zoneUndoIpForms = infoForm.getZoneUndoIpFromList();
            
            if (null != zoneUndoIpForms && !zoneUndoIpForms.isEmpty()) {
                int size = zoneUndoIpForms.size();
                for (int i = 0; i < size; i++) {
                    ZoneUndoIpForm zoneUndoIpForm = zoneUndoIpForms.get(i);
                    List<Long> pkIds = zoneUndoIpForm.getPkIdList();
                    
                    for (Long pkId : pkIds) {
                        CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, pkId);
                        
                        if (commandPairSet.contains(curCommand)) {
                            Boolean flag = commandDeployResult.get(curCommand);
                            // 如果以前执行成功了，那么记录是失败的
                            if (!flag) {
                                // 已经存在，但是标志正确,所以直接跳过
                                continue;
                            }
                        }
                        
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }
        
    }
    
    /**
     * With flag true, a key is added as true only when absent, so an existing value is kept. With
     * flag false, the key becomes false. Once false, a key stays false for this call. Example: two
     * forms sharing pkId 7, the first failing and the second succeeding, leave key 7 false.
     */
    private void deployIpResult(Long deviceId, ZoneDeployResult zoneDeployResult, List<ZoneIpForm> zoneIpForms,
            boolean flag) {
        Map<CommandPair, Boolean> commandDeployResult = zoneDeployResult.getCommandDeployResult();
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        ZoneInfoForm infoForm = (ZoneInfoForm) this.getConfigData();
        Long zoneId = infoForm.getZoneId();
        if (null != zoneIpForms && !zoneIpForms.isEmpty()) {
            int size = zoneIpForms.size();
            for (int i = 0; i < size; i++) {
                ZoneIpForm zoneIpForm = zoneIpForms.get(i);
                List<Long> pkIds = zoneIpForm.getPkIdList();
                
                for (Long pkId : pkIds) {
                    CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, pkId);
                    if (flag) {
                        // 之前如果不存在，就添加完全成功
                        if (!commandPairSet.contains(curCommand)) {
                            commandDeployResult.put(curCommand, true);
                        }
                    } else {
                        // 必须满足之前的没有成功或者之前和现在都是失败的,如果当前不存在，就不执行下面的步骤
                        if (commandPairSet.contains(curCommand)) {
                            Boolean lastFlag = commandDeployResult.get(curCommand);
                            // 如果以前执行成功了，那么记录是失败的
                            if (!lastFlag) {
                                // 已经存在，但是标志正确,所以直接跳过
                                continue;
                            }
                        }
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }
    }
    
    /**
     * 记录Undo IP的下发结果
     *
     * @param deviceId
     * @param zoneDeployResult
     * @param zoneUndoIpForms
     * @param flag
     */
    private void undoIpResult(Long deviceId, ZoneDeployResult zoneDeployResult,
            List<ZoneUndoIpForm> zoneUndoIpForms, boolean flag) {
        Map<CommandPair, Boolean> commandDeployResult = zoneDeployResult.getCommandDeployResult();
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        ZoneInfoForm infoForm = (ZoneInfoForm) this.getConfigData();
        Long zoneId = infoForm.getZoneId();
        if (null != zoneUndoIpForms && !zoneUndoIpForms.isEmpty()) {
            int size = zoneUndoIpForms.size();
            for (int i = 0; i < size; i++) {
                ZoneUndoIpForm zoneIpForm = zoneUndoIpForms.get(i);
                List<Long> pkIds = zoneIpForm.getPkIdList();
                
                for (Long pkId : pkIds) {
                    CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, pkId);
                    if (flag) {
                        // 之前如果不存在，就添加完全成功
                        if (!commandPairSet.contains(curCommand)) {
                            commandDeployResult.put(curCommand, true);
                        }
                    } else {
                        // 必须满足之前的没有成功或者之前和现在都是失败的,如果当前不存在，就不执行下面的步骤
                        if (commandPairSet.contains(curCommand)) {
                            Boolean lastFlag = commandDeployResult.get(curCommand);
                            // 如果以前执行成功了，那么记录是失败的
                            if (!lastFlag) {
                                // 已经存在，但是标志正确,所以直接跳过
                                continue;
                            }
                        }
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }
    }
    
    /**
     * Like doAudit, the remaining IFeature operations do nothing and return null; only doDeploy
     * does work in this class.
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
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }
    
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }
    
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }
    
    @Override
    public List<IFeature> getFeature(List<Long> featureIDList) {
        return null;
    }
    
    @Override
    public IFeature getTopFeatureData() {
        return null;
    }

    public List<String> getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }
    
}
