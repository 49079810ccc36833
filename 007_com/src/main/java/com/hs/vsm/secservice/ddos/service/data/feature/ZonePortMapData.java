/*
 * Deploys a zone's port-map entries to a firewall over a pooled command-line connection and
 * records a success flag per entry in the caller's ZoneDeployResult. doDeploy drives the flow. It
 * clears this device and zone's earlier records and enters the zone view. It then either removes
 * the listed entries one at a time or removes them all with one command, and afterwards sends each
 * entry to be added. Every command batch is built as CmdParam objects, translated by doTranslate
 * against the device's command-file directory, and run through execCmds, which appends device
 * output to the list doDeploy returns. Within one run, a recorded false flag is never turned back
 * to true.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.form.ZonePortMapForm;
import com.hs.atic.zone.model.ZonePortMapInfo;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Config data must be a ZoneInfoForm, because doDeploy and every result helper cast
 * getConfigData() to it; addCmd and getCmdViewList come from the inherited feature base.
 */
public class ZonePortMapData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 7048602248309187283L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Zone IP list given at construction and exposed only through its getter and setter; doDeploy
     * takes the zone id and the entries from the config data instead.
     */
    private List<String> zoneIp;

    /**
     * Set by doDeploy from the target device's id and read by doTranslate, so commands can only be
     * translated after doDeploy has set it; an instance holds the directory of the latest device
     * deployed.
     */
    private String cmdFileDir;


    /**
     * Fourth key part of every CommandPair this class writes or clears, so records of other
     * command types sharing the same result map are never touched.
     */
    private String commandType = ZonePortMapInfo.class.getSimpleName();


    public ZonePortMapData() {
    }

    /**
     * Stores the config data, feature id, feature type and zone IP list through the setters; the
     * config data is later cast to ZoneInfoForm.
     */
    public ZonePortMapData(Object configData, String featureType, Long featureId, List<String> zoneIp) {
        setConfigData(configData);
        setFeatureId(featureId);
        setFeatureType(featureType);
        setZoneIp(zoneIp);
    }

    /**
     * Returns the accumulated device output of every batch run. The object argument must be a
     * ZoneDeployResult, whose command map is updated in place. Failures during the entry loops are
     * rethrown as LegoCheckedException after the current and remaining entries are marked false.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {
        // Stays empty and is returned as is when the device has no telnet parameters.
        List<String> totalResult = new ArrayList<String>();
        //获取防火墙TelnetPara
        Long moid = logicDev.getDeviceId();
        ExcmdConnectUtil excmdConnectUtil = null;
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        TelnetPara telnetPara = aticDeviceService.getDeviceTelnetPara(moid);
        //根据设备获取配置文件路径并给命令文件目录赋值
        cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moid);
        ZoneDeployResult zoneDeployResult = (ZoneDeployResult) object;
        //获取要下发的zoneIp及类型
        ZoneInfoForm infoForm = (ZoneInfoForm) getConfigData();
        //清空之前的下发结果
        clearPortMapCommandPair(moid, infoForm.getZoneId(), zoneDeployResult.getCommandDeployResult());
        boolean cmdResultFlag = false;
        boolean isAllFail = true;
        List<String> cmd = null;
        try {
            // Returned early inside the try, but the finally block still runs; it skips the
            // release because telnetPara is null.
            if (null == telnetPara) {
                return totalResult;
            }
            // The connection borrowed here is handed back to the pool in the finally block; if
            // this call throws a LegoCheckedException, isAllFail is still true and every entry is
            // marked failed.
            excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(telnetPara);
            //进入zone视图
            cmd = doZoneViewCmds();
            // Only the zone-view entry passes true for isExeReturn; every port-map command passes
            // false.
            cmdResultFlag = execCmds(excmdConnectUtil, totalResult, cmd, true);
            //zone视图下发失败，则全部策略下发失败
            if (!cmdResultFlag) {
                // Without the zone view no entry can be sent, so every listed entry is marked
                // false before returning the output gathered so far.
                deployResultAllFail(moid, zoneDeployResult);
                return totalResult;
            }
            // Selective mode removes each entry in the undo list, then adds each entry in the do
            // list; otherwise all mappings are removed with one command first.
            if (!infoForm.isUndoAll()) {
                //undo指定的portMap
                isAllFail = false;
                List<ZonePortMapForm> zoneUndoPortMapFormList = infoForm.getZoneUndoPortMapFormList();
                if (null != zoneUndoPortMapFormList && !zoneUndoPortMapFormList.isEmpty()) {
                    int size = zoneUndoPortMapFormList.size();
                    for (int i = 0; i < size; i++) {
                        ZonePortMapForm zoneUndoPortMapForm = zoneUndoPortMapFormList.get(i);
                        // A one-element list lets the shared result helper record just this
                        // entry's outcome.
                        List<ZonePortMapForm> zoneUndoPortMapForms = new ArrayList<ZonePortMapForm>();
                        zoneUndoPortMapForms.add(zoneUndoPortMapForm);
                        try {
                            cmd = undoPortMapCmd(zoneUndoPortMapForm);
                            cmdResultFlag = execCmds(excmdConnectUtil, totalResult, cmd, false);
                            if (!cmdResultFlag) {
                                //当前配置失败,将记录保存到数据库
                                undoPortMapResult(moid, zoneDeployResult, zoneUndoPortMapForms, false);
                            } else {
                                //当前配置成功,将记录保存到数据库
                                undoPortMapResult(moid, zoneDeployResult, zoneUndoPortMapForms, true);
                            }
                        } catch (LegoCheckedException e) {
                            //更新当前配置以及之后的配置状态
                            zoneUndoPortMapForms.clear();
                            // subList(i, size) covers the failing entry and all after it; with
                            // four entries and a failure at i = 1, entries 1 to 3 are marked false
                            // and entry 0 keeps its recorded result.
                            zoneUndoPortMapForms.addAll(zoneUndoPortMapFormList.subList(i, size));
                            undoPortMapResult(moid, zoneDeployResult, zoneUndoPortMapForms, false);
                            // The do list will never be sent after this failure, so all of its
                            // entries are marked false too.
                            deployPortMapResult(moid, zoneDeployResult, infoForm.getZoneDoPortMapFormLis(), false);
                            logger.error("@doDeploy, deploy zoneIp, EXE CLI ERROR : " + e.getMessage());
                            // doDeploy has no throws clause, so LegoCheckedException is unchecked
                            // here; it is caught before Exception so it passes through unwrapped,
                            // and the outer catch then only logs it, because isAllFail is already
                            // false.
                            throw e;
                        } catch (Exception e) {
                            //更新当前配置以及之后全部配置状态
                            zoneUndoPortMapForms.clear();
                            zoneUndoPortMapForms.addAll(zoneUndoPortMapFormList.subList(i, size));
                            undoPortMapResult(moid, zoneDeployResult, zoneUndoPortMapForms, false);
                            deployPortMapResult(moid, zoneDeployResult, infoForm.getZoneDoPortMapFormLis(), false);
                            logger.error(e.getMessage());
                            // Any other exception is wrapped with code 630005 so callers see one
                            // exception type.
                            throw new LegoCheckedException(630005L, e);
                        }
                    }
                }
                isAllFail = false;
                List<ZonePortMapForm> zonePortMapFormList = infoForm.getZoneDoPortMapFormLis();
                if (null != zonePortMapFormList && !zonePortMapFormList.isEmpty()) {
                    int size = zonePortMapFormList.size();
                    for (int i = 0; i < size; i++) {
                        ZonePortMapForm zonePortMapForm = zonePortMapFormList.get(i);
                        List<ZonePortMapForm> zonePortMapForms = new ArrayList<ZonePortMapForm>();
                        zonePortMapForms.add(zonePortMapForm);
                        //接下来下发
                        try {
                            // Each add batch first removes the same mapping and then adds it, so
                            // an entry that already exists on the device is replaced.
                            cmd = doPortMapCmd(zonePortMapForm);
                            cmdResultFlag = execCmds(excmdConnectUtil, totalResult, cmd, false);
                            // A true flag is only stored when no record exists yet, so an entry
                            // whose undo already failed in this run stays false.
                            if (!cmdResultFlag) {
                                //当前配置失败,将记录保存到数据库
                                deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, false);
                            } else {
                                //当前配置成功,将记录保存到数据库
                                deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, true);
                            }
                        } catch (LegoCheckedException e) {
                            //更新当前配置以及之后的配置状态
                            zonePortMapForms.clear();
                            zonePortMapForms.addAll(zonePortMapFormList.subList(i, size));
                            deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, false);
                            logger.error("@doDeploy, deploy zoneIp, EXE CLI ERROR : " + e.getMessage());
                            throw e;
                        } catch (Exception e) {
                            //更新当前配置以及之后全部配置状态
                            zonePortMapForms.clear();
                            zonePortMapForms.addAll(zonePortMapFormList.subList(i, size));
                            deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, false);
                            logger.error(e.getMessage());
                            throw new LegoCheckedException(630005L, e);
                        }
                    }
                }
            } else {
                //全部undo
                cmd = undoAllPortMapCmd();
                // One command removes every mapping in the zone; the undo list is not consulted in
                // this mode.
                cmdResultFlag = execCmds(excmdConnectUtil, totalResult, cmd, false);
                // The adds run only after the bulk removal succeeded; otherwise all do-list
                // entries are marked false and nothing else is sent.
                if (cmdResultFlag) {
                    isAllFail = false;
                    List<ZonePortMapForm> zonePortMapFormList = infoForm.getZoneDoPortMapFormLis();
                    if (null != zonePortMapFormList && !zonePortMapFormList.isEmpty()) {
                        int size = zonePortMapFormList.size();
                        for (int i = 0; i < size; i++) {
                            ZonePortMapForm zonePortMapForm = zonePortMapFormList.get(i);
                            List<ZonePortMapForm> zonePortMapForms = new ArrayList<ZonePortMapForm>();
                            zonePortMapForms.add(zonePortMapForm);
                            //接下来下发
                            try {
                                cmd = doPortMapCmd(zonePortMapForm);
                                cmdResultFlag = execCmds(excmdConnectUtil, totalResult, cmd, false);
                                if (!cmdResultFlag) {
                                    //当前配置失败,将记录保存到数据库
                                    deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, false);
                                } else {
                                    //当前配置成功,将记录保存到数据库
                                    deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, true);
                                }
                            } catch (LegoCheckedException e) {
                                //更新当前配置以及之后的配置状态
                                zonePortMapForms.clear();
                                zonePortMapForms.addAll(zonePortMapFormList.subList(i, size));
                                deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, false);
                                logger.error("@doDeploy, deploy zoneIp, EXE CLI ERROR : " + e.getMessage());
                                throw e;
                            } catch (Exception e) {
                                //更新当前配置以及之后全部配置状态
                                zonePortMapForms.clear();
                                zonePortMapForms.addAll(zonePortMapFormList.subList(i, size));
                                deployPortMapResult(moid, zoneDeployResult, zonePortMapForms, false);
                                logger.error("Exception : " + e.getMessage());
                                throw new LegoCheckedException(630005L, e);
                            }
                        }
                    }
                } else {
                    //undoAll失败，全部下发失败
                    deployResultAllFail(moid, zoneDeployResult);
                }
            }
        } catch (LegoCheckedException e) {
            // True only if the failure came before any entry loop started: during the connection,
            // the zone view or the bulk removal. Other exception types leave this method without
            // marking entries.
            if (isAllFail) {
                deployResultAllFail(moid, zoneDeployResult);
            }
            logger.error("@doDeploy, EXE CLI ERROR : " + e.getMessage());
            throw e;
        } finally {
            // Release is tied to telnetPara, not to the connection, so it is also attempted when
            // getExcmdConnectUtil threw and excmdConnectUtil is still null.
            if (null != telnetPara) {
                ExcmdConnectionPool.getInstance().excmdConnectionRelease(moid, excmdConnectUtil);
            }
        }
        return totalResult;
    }

    /**
     * Turns each line break into an underscore so logged command text stays on one log line; null
     * becomes an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 删除该设备、该zone之前的下发结果
     */
    private void clearPortMapCommandPair(Long deviceId,
        Long zoneId, Map<CommandPair, Boolean> commandDeployResult) {
        // Removal goes through the iterator because removing through the map while looping over
        // its entry set would throw ConcurrentModificationException.
        Iterator<Map.Entry<CommandPair, Boolean>> commandPairEntrys = commandDeployResult.entrySet().iterator();
        while (commandPairEntrys.hasNext()) {
            CommandPair commandPair = commandPairEntrys.next().getKey();
            // A match needs device, zone and command type all equal; deviceId and zoneId are
            // dereferenced, so neither may be null.
            if (deviceId.equals(commandPair.getDeviceId()) && zoneId.equals(commandPair.getZoneId())
                && commandType.equals(commandPair.getCommandType())) {
                commandPairEntrys.remove();
            }
        }
    }

    /**
     * Builds the view-entry parameters from the inherited view list through Util.addView and
     * translates them with the same template set as the port-map commands.
     */
    private List<String> doZoneViewCmds() {
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();
        Util.getInstance().addView(viewList, cmdParamList);
        //转换
        List<String> reCmds = doTranslate(cmdParamList);
        logger.info("into zoneView cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }


    private List<String> undoAllPortMapCmd() {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        CmdParam cmdParamUndo = new CmdParam();
        // Single parameterless command used for the bulk removal of every port mapping.
        cmdParamUndo.setCmdID("undoServiceHttp");
        cmdParams.add(cmdParamUndo);
        List<String> reCmds = doTranslate(cmdParams);
        logger.info("undo all cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }

    /**
     * Returns the translated undo command followed by the add command for one entry; both use the
     * same field map, once with the extra undo key.
     */
    private List<String> doPortMapCmd(ZonePortMapForm zonePortMapForm) {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        logger.info("deploy cmd data is" + zonePortMapForm.toString());
        //将对象字段转换为map
        Map<String, String> paramsMap = VsmUtil.getInstance().getObjectFieldAndValues(zonePortMapForm);
        Map<String, String> undoParamsMap = new HashMap<String, String>();
        // A separate copy, so adding the undo key here and removing it from paramsMap below do not
        // affect each other.
        undoParamsMap.putAll(paramsMap);
        undoParamsMap.put("undo", "undo");
        CmdParam undoCmdParam = new CmdParam();
        // The IPv6 template is chosen from the entry's address; any other address uses the default
        // template.
        if (IPUtil.isIpv6(zonePortMapForm.getIpAddress())) {
            undoCmdParam.setCmdID("zonePortMapIpV6");
        } else {
            undoCmdParam.setCmdID("zonePortMap");
        }
        undoCmdParam.setParams(undoParamsMap);
        cmdParams.add(undoCmdParam);

        // Drops any undo key the form's own fields may have produced, so the second command is
        // always the add form.
        paramsMap.remove("undo");
        CmdParam cmdParam = new CmdParam();
        if (IPUtil.isIpv6(zonePortMapForm.getIpAddress())) {
            cmdParam.setCmdID("zonePortMapIpV6");
        } else {
            cmdParam.setCmdID("zonePortMap");
        }
        cmdParam.setParams(paramsMap);
        cmdParams.add(cmdParam);
        //转译
        List<String> reCmds = doTranslate(cmdParams);
        logger.info("do ip cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }

    /**
     * Builds only the removal command for one entry, marked by the undo key added to its field
     * map.
     */
    private List<String> undoPortMapCmd(ZonePortMapForm zoneUndoportMapForm) {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        //将对象字段转换为map
        Map<String, String> paramsMap = VsmUtil.getInstance().getObjectFieldAndValues(zoneUndoportMapForm);
        paramsMap.put("undo", "undo");
        CmdParam cmdParam = new CmdParam();
        if (IPUtil.isIpv6(zoneUndoportMapForm.getIpAddress())) {
            cmdParam.setCmdID("zonePortMapIpV6");
        } else {
            cmdParam.setCmdID("zonePortMap");
        }
        cmdParam.setParams(paramsMap);
        cmdParams.add(cmdParam);
        //转译
        List<String> reCmds = doTranslate(cmdParams);
        logger.info("undo ip cmd : " + getcleanedMessage(reCmds.toString()));
        return reCmds;
    }

    /**
     * 转译命令，并将占位符lineseparatortmp替换为系统换行符
     */
    private List<String> doTranslate(List<CmdParam> cmdParamList) {
        CommandAPI tool = new CommandAPI();
        String separator = System.getProperty("line.separator");
        List<String> reCmds = new ArrayList<String>();
        // Translation uses the device-specific directory from cmdFileDir and the template set
        // named firwall_ddos.
        List<String> cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParamList);
        for (String cmdStrTemp : cmds) {
            String cmdStr = cmdStrTemp;
            //换行符进行转换
            cmdStr = cmdStr.replaceAll("lineseparatortmp", separator);
            reCmds.add(cmdStr);
        }
        return reCmds;
    }

    /**
     * @param excmdConnectUtil excmd连接工具
     * @param totalResult 执行结果列表
     * @param cmd 执行的命令
     * @param isExeReturn 当执行视图转换时，是否立刻返回成功
     * @return true:下发全部成功，false:下发部分或全部失败
     */
    private Boolean execCmds(ExcmdConnectUtil excmdConnectUtil, List<String> totalResult,
        List<String> cmd, boolean isExeReturn) {
        //日志记录并记录数
        addCmd(cmd);
        //下发
        List<String> result = CmdUtil.execCmds(excmdConnectUtil, cmd, isExeReturn);
        // Output is added to totalResult before being checked, so the list doDeploy returns also
        // holds the output of failed batches.
        logger.info("deploy result : " + getcleanedMessage(result.toString()));
        totalResult.addAll(result);
        //检测是否有报错
        Boolean flag = VsmUtil.getInstance().checkCmdResult(result);
        logger.info("deploy flag : " + flag);
        return flag;
    }

    /**
     * 当zone视图转换失败，或undo全部失败时，下发结果全部失败处理
     * @param deviceId 设备id
     * @param zoneDeployResult 下发结果放到zoneDeployResult中
     */
    private void deployResultAllFail(Long deviceId, ZoneDeployResult zoneDeployResult) {
        //设置当前任务所有未下发成功参数的配置状态都为false
        Map<CommandPair, Boolean> commandDeployResult = zoneDeployResult.getCommandDeployResult();
        // A live key view, so contains sees entries added earlier in the same loop.
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        ZoneInfoForm infoForm = (ZoneInfoForm) getConfigData();
        Long zoneId = infoForm.getZoneId();
        // In bulk-removal mode only the do list is marked, since no per-entry undo records are
        // written in that mode.
        if (infoForm.isUndoAll()) {
            //获取全部下发
            List<ZonePortMapForm> zonePortMapForms = infoForm.getZoneDoPortMapFormLis();
            if (null != zonePortMapForms && !zonePortMapForms.isEmpty()) {
                int size = zonePortMapForms.size();
                for (int i = 0; i < size; i++) {
                    ZonePortMapForm zoneIpForm = zonePortMapForms.get(i);
                    Long id = zoneIpForm.getId();
                    CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, id);
                    // Puts false when the key is absent or currently true, and leaves an existing
                    // false alone, so each listed id ends as false; for example, ids 3 (true) and
                    // 4 (absent) both become false.
                    if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand)) {
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        } else {
            //获取undo下发
            List<ZonePortMapForm> zoneUndoPortMapForms = infoForm.getZoneUndoPortMapFormList();
            // In selective mode both the undo list and the do list are marked false.
            if (null != zoneUndoPortMapForms && !zoneUndoPortMapForms.isEmpty()) {
                int size = zoneUndoPortMapForms.size();
                for (int i = 0; i < size; i++) {
                    ZonePortMapForm zoneUndoPortMapForm = zoneUndoPortMapForms.get(i);
                    Long id = zoneUndoPortMapForm.getId();
                    CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, id);
                    if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand)) {
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
            //获取全部下发
            List<ZonePortMapForm> zoneDoPortMapForms = infoForm.getZoneDoPortMapFormLis();
            if (null != zoneDoPortMapForms && !zoneDoPortMapForms.isEmpty()) {
                int size = zoneDoPortMapForms.size();
                for (int i = 0; i < size; i++) {
                    ZonePortMapForm zoneUndoIpForm = zoneDoPortMapForms.get(i);
                    Long id = zoneUndoIpForm.getId();
                    CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, id);
                    if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand)) {
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }

    }

    /**
     * 只更新配置状态
     */
    private void deployPortMapResult(Long deviceId, ZoneDeployResult zoneDeployResult,
        List<ZonePortMapForm> zoneDoPortMapForms, boolean flag) {
        // Records one outcome flag per entry, using the same key shape as undoPortMapResult; an id
        // present in both lists therefore shares one record.
        Map<CommandPair, Boolean> commandDeployResult = zoneDeployResult.getCommandDeployResult();
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        ZoneInfoForm infoForm = (ZoneInfoForm) getConfigData();
        Long zoneId = infoForm.getZoneId();
        if (null != zoneDoPortMapForms && !zoneDoPortMapForms.isEmpty()) {
            int size = zoneDoPortMapForms.size();
            for (int i = 0; i < size; i++) {
                ZonePortMapForm zoneIpForm = zoneDoPortMapForms.get(i);
                Long id = zoneIpForm.getId();
                CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, id);
                if (flag) {
                    //下发成功
                    if (!commandPairSet.contains(curCommand)) {
                        commandDeployResult.put(curCommand, true);
                    }
                } else {
                    // Failure sets the record to false whether it was absent or true.
                    if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand)) {
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }
    }

    /**
     * 只更新配置状态
     * @param deviceId 设备id
     * @param zoneDeployResult 下发结果
     * @param zoneUndoPortMapForms zoneIp信息
     * @param flag true:下发成功，false:下发失败
     */
    private void undoPortMapResult(Long deviceId, ZoneDeployResult zoneDeployResult,
        List<ZonePortMapForm> zoneUndoPortMapForms, boolean flag) {
        // Same flag rules as deployPortMapResult, applied to removal outcomes.
        Map<CommandPair, Boolean> commandDeployResult = zoneDeployResult.getCommandDeployResult();
        Set<CommandPair> commandPairSet = commandDeployResult.keySet();
        ZoneInfoForm infoForm = (ZoneInfoForm) getConfigData();
        Long zoneId = infoForm.getZoneId();
        if (null != zoneUndoPortMapForms && !zoneUndoPortMapForms.isEmpty()) {
            int size = zoneUndoPortMapForms.size();
            for (int i = 0; i < size; i++) {
                ZonePortMapForm zoneIpForm = zoneUndoPortMapForms.get(i);
                Long id = zoneIpForm.getId();
                CommandPair curCommand = new CommandPair(zoneId, deviceId, commandType, id);
                // Success only fills in a missing record; an existing true or false stays as it
                // is.
                if (flag) {
                    //下发成功
                    if (!commandPairSet.contains(curCommand)) {
                        commandDeployResult.put(curCommand, true);
                    }
                } else {
                    if (!commandPairSet.contains(curCommand) || commandDeployResult.get(curCommand)) {
                        commandDeployResult.put(curCommand, false);
                    }
                }
            }
        }
    }


    /**
     * Returns null without contacting the device or changing any result record.
     */
    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Returns null without contacting the device.
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Returns null without contacting the device.
     */
    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Returns null without contacting the device.
     */
    @Override
    public Object doVerify(LogicDev logicDev, Object object) {
        return null;
    }


    /**
     * Returns null for any id.
     */
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }

    /**
     * Returns null for any id list.
     */
    @Override
    public List<IFeature> getFeature(List<Long> featureIDList) {
        return null;
    }

    /**
     * Returns null.
     */
    @Override
    public IFeature getTopFeatureData() {
        return null;
    }

    /**
     * Returns null for any feature list.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }

    /**
     * Returns null for any id.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }

    /**
     * Returns the list given to the constructor or setter, as stored.
     */
    public List<String> getZoneIp() {
        return zoneIp;
    }

    /**
     * Stores the list as given.
     */
    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }

}
