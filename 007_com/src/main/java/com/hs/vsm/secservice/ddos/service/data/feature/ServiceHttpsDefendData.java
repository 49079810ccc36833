/*
 * Turns an HTTPS flood defense policy held as config data into device command lines and runs them
 * on one device. doDeploy calls doTranslate, which collects CmdParam entries in a fixed order: the
 * command views from getCmdViewList, then block and rate-limit entries when the view count equals
 * Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE, then undo entries for each sub-feature, then
 * enable entries chosen by the policy's "true" switches and the device's supported attributes.
 * CommandAPI renders that list under "https_defend" using the device's command file directory. The
 * result is stored with setCmds and run through CmdUtil.execCmds, while the other overrides return
 * null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The config data set through the three-argument constructor must be readable by
 * VsmUtil.getObjectFieldAndValues, because every switch this class checks is read from the string
 * map that call produces.
 */
public class ServiceHttpsDefendData extends AbstractFeature implements Serializable
{
    private static final long serialVersionUID = -3274107996287508313L;
    
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    public ServiceHttpsDefendData()
    {
    }
    
    /**
     * Fills the fields that doTranslate reads back: the policy object becomes the config data that
     * is later flattened into the parameter map.
     */
    public ServiceHttpsDefendData(Object obj, String featureType, Long featureId)
    {
        setConfigData(obj);
        setFeatureType(featureType);
        setFeatureId(featureId);
    }
    
    @Override
    public IFeature getFeature(Long featureID)
    {
        return null;
    }
    
    @Override
    public List<IFeature> getFeature(List<Long> featureIDList)
    {
        return null;
    }
    
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList)
    {
        return null;
    }
    
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID)
    {
        return null;
    }
    
    @Override
    public Object doAudit(LogicDev logicDev, Object object)
    {
        return null;
    }
    
    /**
     * Translates for the device id and executes the commands, returning the list from
     * CmdUtil.execCmds; both the command list and the result are logged through getcleanedMessage.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object obj)
    {
        List<String> cmds = doTranslate(logicDev.getDeviceId());
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:"
            + getcleanedMessage(cmds.toString()));
        // The commands are stored on this feature before execution, so they are kept even if
        // execCmds throws.
        this.setCmds(cmds);
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;
        
    }
    
    /**
     * Keeps a logged list on one log line by turning each line feed and carriage return into an
     * underscore, e.g. "[a\r\nb]" becomes "[a__b]"; null gives an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * True exactly when the view list has two entries; in that case undoHttpsDefend also clears
     * the source-statistics command and, where the device supports them, its mode and
     * source-detection commands.
     */
    private boolean isDefaultService(int viewSize) {
        if (viewSize == 2) {
            return true;
        }
        return false;
        
    }
    
    /**
     * 参数翻译
     * @param moId 设备ID
     * @return 翻译后的命令列表
     */
    private List<String> doTranslate(Long moId)
    {
        // undoMap is one map holding undo=undo, and every undo entry built from it in this call
        // points at that same map object; the policy entries likewise share the single params map
        // built below.
        List<String> cmds = null;
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = this.getCmdViewList();
        // addView gets the still-empty cmdParams list, so whatever it appends comes ahead of every
        // feature entry.
        Util.getInstance().addView(viewList, cmdParams);
        boolean isDefaultService = isDefaultService(viewList.size());
        
        // [S] 增加下发能力
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        
        // The capability set of this device type picks between alternative command ids
        // (tlsDesIpAlert or httpsAlertRate) and gates optional undo and enable entries, so the
        // same policy can yield different lists on different device types.
        Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        
        // Every switch below is compared with the literal "true", so a missing key, a null value
        // or any other text counts as off.
        Map<String, String> params =
                VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());
        // Block and limit entries are added only for this exact view count; with any other count
        // the policy's httpsBlock and limitEnable values are ignored.
        if (viewList.size() ==Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE)
        {
            // 拦截模式
            translateBlockCommand(params, undoMap, cmdParams);
            
            // 限速开关打开则下发限速命令，否则下发undo命令
            translateLimitCommand(params, undoMap, cmdParams);
        }
        
        // 先下发各子功能的undo命令
        undoHttpsDefend(undoMap, cmdParams, isDefaultService, supportAttrs);
        
        // httpsDefend子功能的命令参数列表填充逻辑
        translateHttpsDefend(params, cmdParams, supportAttrs);
        
        // 下发
        CommandAPI tool = new CommandAPI();
        // The command file directory is resolved per device id and passed to CommandAPI together
        // with the feature name and the entries built above.
        String cmdFileDir =
                CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        cmds = tool.doTranslate(cmdFileDir, "https_defend", cmdParams);
        return cmds;
    }
    
    /**
     * 限速命令参数填充
     * @param params 策略参数列表
     * @param undoMap
     * @param cmdParams 命令参数列表
     */
    private void translateLimitCommand(Map<String, String> params,
        Map<String, String> undoMap, List<CmdParam> cmdParams)
    {
        // With limitEnable "true" httpsLimit carries the whole params map; otherwise the same
        // command id carries undoMap, so exactly one httpsLimit entry is always added.
        if ("true".equals(params.get("limitEnable")))
        {
            CmdParam cmdParam1d = new CmdParam();
            cmdParam1d.setCmdID("httpsLimit");
            cmdParam1d.setParams(params);
            // 添加限速的命令到命令列表
            cmdParams.add(cmdParam1d);
        }
        else
        {
            CmdParam cmdParam2d = new CmdParam();
            cmdParam2d.setCmdID("httpsLimit");
            cmdParam2d.setParams(undoMap);
            cmdParams.add(cmdParam2d);
        }
    }
    
    /**
     * 拦截命令参数填充
     * @param params 策略参数列表
     * @param undoMap
     * @param cmdParams 命令参数列表
     */
    private void translateBlockCommand(Map<String, String> params,
        Map<String, String> undoMap, List<CmdParam> cmdParams)
    {
        // Enabled blocking adds serviceDrop with no params set at all, unlike the limit entry;
        // otherwise serviceDrop carries undoMap, so exactly one entry is added either way.
        if ("true".equals(params.get("httpsBlock")))
        {
            CmdParam cmdParam1d = new CmdParam();
            cmdParam1d.setCmdID("serviceDrop");
            cmdParams.add(cmdParam1d);
        }
        else
        {
            CmdParam cmdParam2d = new CmdParam();
            cmdParam2d.setCmdID("serviceDrop");
            cmdParam2d.setParams(undoMap);
            cmdParams.add(cmdParam2d);
        }
    }
    
    /**
     * httpsDefend子功能的命令参数填充逻辑
     * @param params 策略参数列表
     * @param cmdParams 命令参数列表
     * @param supportAttrs 设备的权限点
     */
    private void translateHttpsDefend(Map<String, String> params, List<CmdParam> cmdParams, Set<String> supportAttrs)
    {
        // 只有父功能开启时参数才能填充对应的参数
        if ("true".equals(params.get("httpsDefendEnable")))
        {
            // When httpsDefendEnable is not "true" none of this method runs, e.g. a policy with
            // httpsDefendEnable "false" yields only the views, any block/limit entries and the
            // undo set.
            if ("true".equals(params.get("httpsSrcEnable")))
            {
                // 只有父功能和源检测开启时参数才能下发源检测子功能
                if (supportAttrs.contains("tlsDesIpAlert")) {
                    // Uses the same capability test as undoHttpsDefend, so the undo and the
                    // re-enabled alert entry always share one command id.
                    CmdParam cmdParam0 = new CmdParam();
                    cmdParam0.setCmdID("tlsDesIpAlert");
                    cmdParam0.setParams(params);
                    cmdParams.add(cmdParam0);
                } else {
                    CmdParam cmdParam0d = new CmdParam();
                    cmdParam0d.setCmdID("httpsAlertRate");
                    cmdParam0d.setParams(params);
                    cmdParams.add(cmdParam0d);
                }
                
                // httpsIll is added once when either negotiation or session checking is on, e.g.
                // nego "false" with session "true" gives httpsIll then httpsSessionCheckEnable,
                // without httpsNego.
                if ("true".equals(params.get("httpsSslEnable")))
                {
                    // 当子功能下有开关为true时，才需要填充对应的命令
                    if ("true".equals(params.get("httpsNegoCheckEnable")))
                    {
                        CmdParam cmdParamNego = new CmdParam();
                        cmdParamNego.setCmdID("httpsNego");
                        cmdParamNego.setParams(params);
                        cmdParams.add(cmdParamNego);
                    }
                    if ("true".equals(params.get("httpsNegoCheckEnable"))
                        || "true".equals(params.get("httpsSessionCheckEnable")))
                    {
                        CmdParam cmdParamIll = new CmdParam();
                        cmdParamIll.setCmdID("httpsIll");
                        cmdParamIll.setParams(params);
                        cmdParams.add(cmdParamIll);
                    }
                    if ("true".equals(params.get("httpsSessionCheckEnable")))
                    {
                        CmdParam cmdParamSession = new CmdParam();
                        cmdParamSession.setCmdID("httpsSessionCheckEnable");
                        cmdParamSession.setParams(params);
                        cmdParams.add(cmdParamSession);
                    }
                    
                }
                // The source-statistics entry needs only its switch; the mode entry further needs
                // device support and has httpsSrcMode rewritten first.
                if ("true".equals(params.get("httpsSrcStaticEnable")))
                {
                    // HTTPS Flood攻击防御源检测流量异常开关
                    CmdParam cmdParamSrcStatic = new CmdParam();
                    cmdParamSrcStatic.setCmdID("httpsSrcStatic");
                    cmdParamSrcStatic.setParams(params);
                    cmdParams.add(cmdParamSrcStatic);
                    // 设备支持时，同时下发防御模式
                    if (supportAttrs.contains("httpsSrcStaticModeEnable"))
                    {
                        // 数据转换适配
                        defendModeAdapter(params);
                        
                        // defendModeAdapter ran just before this on the same params map, so for
                        // the two known numeric modes the map handed over here holds "basic" or
                        // "advanced".
                        CmdParam httpsSrcStaticMode = new CmdParam();
                        httpsSrcStaticMode.setCmdID("httpsSrcStaticMode");
                        httpsSrcStaticMode.setParams(params);
                        cmdParams.add(httpsSrcStaticMode);
                    }
                }
                // Added whenever its switch is on, with no device-capability check here; the
                // matching undo in undoHttpsDefend is issued only in the two-view case and when
                // the device supports httpsSrcAdvanceEnable.
                if ("true".equals(params.get("httpsSrcAdvanceEnable")))
                {
                    // 基于源地址的检测
                    CmdParam httpsSrcStaticMode = new CmdParam();
                    httpsSrcStaticMode.setCmdID("httpsSourceDetect");
                    httpsSrcStaticMode.setParams(params);
                    cmdParams.add(httpsSrcStaticMode);
                }
            }
            
            // [S]新型防御
            if (supportAttrs.contains("httpsSSLNewEnable"))
            {
                // This block needs httpsSslEnable and the httpsSSLNewEnable device attribute but
                // not httpsSrcEnable; it also adds httpsDestIpConnNumConfig, which needs nego or
                // session checking on plus its own switch.
                if ("true".equals(params.get("httpsSslEnable")))
                {
                    // 当子功能下有开关为true时，才需要填充对应的命令
                    if ("true".equals(params.get("httpsNegoCheckEnable")))
                    {
                        CmdParam cmdParamNego = new CmdParam();
                        cmdParamNego.setCmdID("httpsNego");
                        cmdParamNego.setParams(params);
                        cmdParams.add(cmdParamNego);
                    }
                    if ("true".equals(params.get("httpsNegoCheckEnable"))
                        || "true".equals(params.get("httpsSessionCheckEnable")))
                    {
                        CmdParam cmdParamIll = new CmdParam();
                        cmdParamIll.setCmdID("httpsIll");
                        cmdParamIll.setParams(params);
                        cmdParams.add(cmdParamIll);
                        
                        if ("true".equals(params.get("httpsDestIpConnNumEnable"))) {
                            CmdParam cmdParam1D = new CmdParam();
                            cmdParam1D.setCmdID("httpsDestIpConnNumConfig");
                            cmdParam1D.setParams(params);
                            cmdParams.add(cmdParam1D);
                        }
                    }
                    if ("true".equals(params.get("httpsSessionCheckEnable")))
                    {
                        CmdParam cmdParamSession = new CmdParam();
                        cmdParamSession.setCmdID("httpsSessionCheckEnable");
                        cmdParamSession.setParams(params);
                        cmdParams.add(cmdParamSession);
                    }
                } 
            }// [E]新型防御
            // Each of the three checks needs both its device attribute and its "true" switch,
            // while the matching undo helpers need only the attribute.
            highFreqDetectCommand(supportAttrs, params, cmdParams);
            httpFixResCommand(supportAttrs, params, cmdParams);
            largeResDetectCommand(supportAttrs, params, cmdParams);
        }

    }
    
    /**
     * 数据转换适配
     * @param params
     */
    private void defendModeAdapter(Map<String, String> params) {
        // Rewrites httpsSrcMode in place by comparing its integer value with the two Constant mode
        // values; a value matching neither stays numeric, and a non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        if (params.get("httpsSrcMode") != null) {

            if (Constant.HTTP_FLOOD_DEFENDMODE_BASIC
                .equals(Integer.valueOf(params.get("httpsSrcMode")))) {
                params.put("httpsSrcMode", "basic");
            } else if (Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN
                .equals(Integer.valueOf(params.get("httpsSrcMode")))) {
                params.put("httpsSrcMode", "advanced");
            }
        }
    }

    /**
     * 生成各子功能的undo命令参数。
     * @param undoMap
     * @param cmdParams
     * @param isDefaultService
     * @param supportAttrs
     */
    private void undoHttpsDefend(Map<String, String> undoMap,
        List<CmdParam> cmdParams, boolean isDefaultService, Set<String> supportAttrs)
    {
        // The alert, negotiation, illegal-check and session-check undos are always added; the rest
        // depend on isDefaultService or device attributes. A sub-feature whose switch is off in
        // the policy is therefore represented only by its undo entry.
        if (supportAttrs.contains("tlsDesIpAlert")) {
            generateUndoCmd("tlsDesIpAlert", undoMap, cmdParams);
        } else {
            generateUndoCmd("httpsAlertRate", undoMap, cmdParams);
        }
        generateUndoCmd("httpsNego", undoMap, cmdParams);
        generateUndoCmd("httpsIll", undoMap, cmdParams);
        generateUndoCmd("httpsSessionCheckEnable", undoMap, cmdParams);
        
        // In the two-view case the httpsSrcStatic undo is always sent, while its mode and
        // source-detection undos also need device support.
        if (isDefaultService)
        {
            // 源检测流量异常开关，用undo命令下发
            CmdParam cmdParamSrcStatic = new CmdParam();
            cmdParamSrcStatic.setCmdID("httpsSrcStatic");
            cmdParamSrcStatic.setParams(undoMap);
            cmdParams.add(cmdParamSrcStatic);
            
            if (supportAttrs.contains("httpsSrcStaticModeEnable"))
            {
                // 源检测流量异常开关的防御模式，用undo命令下发
                generateUndoCmd("httpsSrcStaticMode", undoMap, cmdParams);
            }
            if (supportAttrs.contains("httpsSrcAdvanceEnable"))
            {
                // 基于源地址的检测，用undo命令下发
                generateUndoCmd("httpsSourceDetect", undoMap, cmdParams);
            }
        }
        // These helpers each build a fresh map with the same undo=undo content instead of using
        // the shared undoMap.
        undoHighFreqDetectCommand(supportAttrs, cmdParams);
        undoHttpFixResCommand(supportAttrs, cmdParams);
        undoLargeResDetectCommand(supportAttrs, cmdParams);
        
        // Gated on device support alone, while the matching enable entry is added only inside the
        // new-defense block.
        if (supportAttrs.contains("httpsDestIpConnNumEnable")) {
            generateUndoCmd("httpsDestIpConnNumConfig", undoMap, cmdParams);
        }
    }
    
    /**
     * 生成undo命令参数
     * @param cmdId 命令ID
     * @param undoMap
     * @param cmdParams
     */
    private void generateUndoCmd(String cmdId, Map<String, String> undoMap, List<CmdParam> cmdParams)
    {
        // Appends one entry pointing at the caller's undoMap; since this runs many times per
        // translation, all such entries share that one map object.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID(cmdId);
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);
    }
    
    /**
     * SSL CC防护-高频资源请求检测命令下发。
     * @param supportAttrs 设备能力
     * @param params 下发参数
     * @param cmdParams 命令列表
     */
    private void highFreqDetectCommand(Set<String> supportAttrs, Map<String, String> params,
            List<CmdParam> cmdParams) {
        // Both conditions are required; ("true").equals returns false for a null or missing switch
        // instead of throwing.
        if (supportAttrs.contains("httpsHighFreqDetectEnable") && ("true").equals(params.get("httpsHighFreqDetectEnable"))) {
            CmdParam highFreqDetectCmdParam = new CmdParam();
            highFreqDetectCmdParam.setCmdID("httpsHighFreqDetect");
            highFreqDetectCmdParam.setParams(params);
            cmdParams.add(highFreqDetectCmdParam);
        }
    }
    
    /**
     * SSL CC防护-高频资源请求检测配置清除。
     * @param supportAttrs 设备能力
     * @param cmdParams 命令列表
     */
    private void undoHighFreqDetectCommand(Set<String> supportAttrs, List<CmdParam> cmdParams) {
        // Issued whenever the device supports the check, whatever the policy switch says, so it
        // precedes any httpsHighFreqDetect enable entry added later.
        if (supportAttrs.contains("httpsHighFreqDetectEnable")) {
            Map<String, String> undoMap = new HashMap<String, String>();
            undoMap.put("undo", "undo");
            
            CmdParam undoCmd = new CmdParam();
            undoCmd.setCmdID("httpsHighFreqDetect");
            undoCmd.setParams(undoMap);
            cmdParams.add(undoCmd);
        }
    }
    
    /**
     * SSL CC防护-HTTP请求URI变化检测命令下发。
     * 
     * @param supportAttrs 设备能力
     * @param params 下发参数
     * @param cmdParams 命令列表
     */
    private void httpFixResCommand(Set<String> supportAttrs, Map<String, String> params,
            List<CmdParam> cmdParams) {
        // httpsFixResEnable is both the capability name and the policy switch, and the command is
        // rendered as httpsFixResDetect.
        if (supportAttrs.contains("httpsFixResEnable") && ("true").equals(params.get("httpsFixResEnable"))) {
            CmdParam httpFixUriCmdParam = new CmdParam();
            httpFixUriCmdParam.setCmdID("httpsFixResDetect");
            httpFixUriCmdParam.setParams(params);
            cmdParams.add(httpFixUriCmdParam);
        }
    }
    
    /**
     * SSL CC防护-HTTP请求URI变化检测配置清除。
     * 
     * @param supportAttrs 设备能力
     * @param cmdParams 命令列表
     */
    private void undoHttpFixResCommand(Set<String> supportAttrs, List<CmdParam> cmdParams) {
        // Added on device support alone, before any httpsFixResDetect enable entry from the later
        // pass.
        if (supportAttrs.contains("httpsFixResEnable")) {
            Map<String, String> undoMap = new HashMap<String, String>();
            undoMap.put("undo", "undo");
            
            CmdParam undoCmd = new CmdParam();
            undoCmd.setCmdID("httpsFixResDetect");
            undoCmd.setParams(undoMap);
            cmdParams.add(undoCmd);
        }
    }
    
    /**
     * SSL CC防护-异常大流量资源检测命令下发。
     * @param supportAttrs 设备能力
     * @param params 下发参数
     * @param cmdParams 命令列表
     */
    private void largeResDetectCommand(Set<String> supportAttrs, Map<String, String> params,
            List<CmdParam> cmdParams) {
        // Both the capability and a "true" httpsLargeResDetectEnable switch are needed before
        // httpsLargeResDetect carries the params map.
        if (supportAttrs.contains("httpsLargeResDetectEnable") && ("true").equals(params.get("httpsLargeResDetectEnable"))) {
            CmdParam largeResDetectCmdParam = new CmdParam();
            largeResDetectCmdParam.setCmdID("httpsLargeResDetect");
            largeResDetectCmdParam.setParams(params);
            cmdParams.add(largeResDetectCmdParam);
        }
    }
    
    /**
     * SSL CC防护-异常大流量资源检测配置清除。
     * @param supportAttrs 设备能力
     * @param cmdParams 命令列表
     */
    private void undoLargeResDetectCommand(Set<String> supportAttrs, List<CmdParam> cmdParams) {
        // Added on device support alone, so a disabled large-resource check ends up with only this
        // undo entry.
        if (supportAttrs.contains("httpsLargeResDetectEnable")) {
            Map<String, String> undoMap = new HashMap<String, String>();
            undoMap.put("undo", "undo");
            
            CmdParam undoCmd = new CmdParam();
            undoCmd.setCmdID("httpsLargeResDetect");
            undoCmd.setParams(undoMap);
            cmdParams.add(undoCmd);
        }
    }
    @Override
    public Object doDiscover(LogicDev logicDev, Object object)
    {
        return null;
    }
    
    @Override
    public Object doUndeploy(LogicDev logicDev, Object object)
    {
        return null;
    }
    
    @Override
    public Object doVerify(LogicDev logicDev, Object object)
    {
        return null;
    }
    
    @Override
    public IFeature getTopFeatureData()
    {
        return null;
    }
    
}
