/*
 * Turns an HTTP flood-defense policy form into device CLI commands for one service and runs them
 * on a device. doDeploy calls doTranslate, which flattens the policy form into a string map and
 * reads the device's supported attributes. It then builds an ordered list of CmdParam entries,
 * which CommandAPI renders against the device's template directory under the "http_defend" group.
 * For a normal service the list undoes each supported capability first and then re-adds only what
 * the form enables. The helpers share and rewrite one params map, converting numeric mode codes
 * and escaping strings, so the order in which doTranslate calls them matters. A custom service
 * with a non-default protocol takes a short path that emits only service-limit commands.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceHttpDefendData extends AbstractFeature implements Serializable {
    
    private static final long serialVersionUID = -8537847642933766782L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Zone service the policy belongs to. doTranslate casts it to ZoneServiceForm without a check
     * and reads its protocol, where "DEFAULT" marks the default service, and, for custom services,
     * its serviceName. It must therefore be set, and be of that type, before deployment, or a
     * ClassCastException or NullPointerException follows.
     */
    private Object basicServiceForm;
    
    /**
     * Leaves basicServiceForm and the inherited config data unset; both must be filled through the
     * setters before doDeploy, because doTranslate dereferences both.
     */
    public ServiceHttpDefendData() {
        
    }
    
    /**
     * configData is expected to be an HttpDefendPolicyForm and basicServiceForm a ZoneServiceForm,
     * because doTranslate casts both without checking.
     */
    public ServiceHttpDefendData(Object configData, String featureType, Long featureId,
            Object basicServiceForm) {
        this.setBasicServiceForm(basicServiceForm);
        this.setConfigData(configData);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }
    
    /**
     * Returns null; of the lifecycle overrides here (audit, deploy, discover, undeploy, verify),
     * only doDeploy does any work.
     */
    @Override
    public Object doAudit(LogicDev logicDev, Object lastDeployedFeatureData) {
        return null;
    }
    
    /**
     * Translates the policy for the device, records the commands on the feature through setCmds
     * and then runs them, returning CmdUtil's result list. Because setCmds runs before execCmds,
     * the commands are recorded even if execution throws. Both log lines pass through
     * getcleanedMessage.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object lastDeployedFeatureData) {
        List<String> cmds = doTranslate(logicDev.getDeviceId());
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:"+ getcleanedMessage(cmds.toString()));
        setCmds(cmds);
        List<String> resultInfo = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(resultInfo.toString()));
        return resultInfo;
    }
    
    /**
     * Replaces every line feed and carriage return with an underscore so that a logged message
     * stays on one log line; a null message becomes "". For example, "a\nb" is logged as "a_b".
     */
    private String getcleanedMessage(final String message) {
        if (message == null) {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }
    
    /**
     * moId is the device id; it selects both the capability attribute set and the command template
     * directory. The result is whatever CommandAPI renders from cmdParams, in the order the
     * entries were added.
     */
    private List<String> doTranslate(Long moId) {
        List<String> cmds = null;
        // Holds only undo=undo here. The custom-service branch below adds serviceName to it, so in
        // that branch the same map is the undo argument scoped to one service.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        HttpDefendPolicyForm httpForm = (HttpDefendPolicyForm) this.getConfigData();
        // Flattens the form's fields into name-to-string pairs. Every later switch test compares a
        // value with "true", so a missing key counts as disabled.
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(httpForm);
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        
        List<CmdViewBean> viewList = getCmdViewList();
        // View entries go into cmdParams first so that every later entry is rendered inside them.
        // The size of the view list also selects which branch below runs.
        Util.getInstance().addView(viewList, cmdParams);
        
        ZoneServiceForm basicServiceForms = (ZoneServiceForm) this.getBasicServiceForm();
        
        // Custom-service path: a view list of CUSTOM_SERVICE_SIZE with a non-default protocol
        // skips all defense translation. It emits only the customServiceLimit undo and, when
        // limitEnable is "true", the re-add, both scoped by serviceName.
        if (viewList.size() == Constant.CUSTOM_SERVICE_SIZE
                && !"DEFAULT".equals(basicServiceForms.getProtocol())) {
            params.put("serviceName", basicServiceForms.getServiceName());
            undoMap.put("serviceName", basicServiceForms.getServiceName());
            customServiceCommand(cmdParams, params, undoMap);
            CommandAPI tool = new CommandAPI();
            String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
            cmds = tool.doTranslate(cmdFileDir, "http_defend", cmdParams);
            return cmds;
        }
        
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo deviceTypeInfo = CmdUtil.getDevTypeInfo(moId);
        // Attribute names supported by this device type gate most commands below. A capability the
        // device does not list is neither undone nor added, except where a helper checks no
        // attribute.
        Set<String> atts = devCapabilityService.getAllSupportedAttr(deviceTypeInfo);
        
        // Both adapters must run before the defense helpers. sourceAuthCommand compares defendMode
        // with the keyword "redirect", and the templates receive the converted keywords rather
        // than the numeric codes.
        defendModeAdapter(params);
        
        srcStaticModeAdapter(params);
        
        // An unconditional plain maxTimes undo. It is separate from the attempt-limit maxTimes
        // undo that removeHttpDefendPolicy adds when the device supports httpUriEnable.
        CmdParam cmdParam0 = new CmdParam();
        cmdParam0.setCmdID("maxTimes");
        cmdParam0.setParams(undoMap);
        cmdParams.add(cmdParam0);
        
        boolean isDefService = "DEFAULT".equals(basicServiceForms.getProtocol());
        // All undo entries enter the list ahead of the enable entries, so the rendered commands
        // clear earlier settings before the form's current settings are applied.
        removeHttpDefendPolicy(atts, cmdParams, isDefService);
        
        // Block and limit entries are produced only when the view list has
        // CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE entries. The block entry comes before the defense
        // entries and the limit entry comes after them.
        if (viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE) {
            translateBlockCommand(params, cmdParams);
        }
        
        // 查看是否下防御命令
        translateDefense(httpForm, params, cmdParams, atts, isDefService);
        
        if (viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE) {
            translateLimitCommand(params, cmdParams);
        }
        
        // Renders the collected entries, in order, against the device's template directory under
        // the "http_defend" group.
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        cmds = tool.doTranslate(cmdFileDir, "http_defend", cmdParams);
        
        return cmds;
    }
    
    /**
     * Description: <br>
     * httpDefendEnable 下防护命令开关
     *
     * @param httpForm
     * @param params
     * @param cmdParams
     * @param atts
     * @param isDefService
     */
    private void translateDefense(HttpDefendPolicyForm httpForm, Map<String, String> params,
            List<CmdParam> cmdParams, Set<String> atts, boolean isDefService) {
        // Nothing is added unless the master switch httpDefendEnable is "true". The undo entries
        // built earlier still apply, so turning the switch off leaves every supported feature
        // undone.
        if ("true".equals(params.get("httpDefendEnable"))) {
            // 探测请求使能:[httpDestQpsEnable]
            // 下防护命令:
            // [httpSourceAuthEnable|httpFirstPacketEnable|fingerLearnEnable|highFreqDetectEnable|
            // largeResDetectEnable|httpFixUriEnable]任一使能
            if (("true".equals(params.get("httpSourceAuthEnable"))
                    || "true".equals(params.get("httpFirstPacketEnable"))
                    || "true".equals(params.get("fingerLearnEnable"))
                    || "true".equals(params.get("highFreqDetectEnable"))
                    || "true".equals(params.get("largeResDetectEnable"))
                    || "true".equals(params.get("httpFixUriEnable")))
                    && atts.contains("httpDestQpsEnable")) {
                // Added only when the device supports httpDestQpsEnable and at least one of the
                // six listed detections is "true". For example, if only slow-attack detection is
                // on, no alert-request entry is produced.
                CmdParam cmdParam1D = new CmdParam();
                cmdParam1D.setCmdID("httpAlertRequest");
                cmdParam1D.setParams(params);
                cmdParams.add(cmdParam1D);
            }
            
            // The proxy-header sub-entry is added only for the default service, which matches the
            // undo side, where proxy entries are removed only for the default service.
            if (atts.contains("httpProxyEnable") && "true".equals(params.get("httpProxyEnable"))) {
                CmdParam proxyCmdParam = new CmdParam();
                proxyCmdParam.setCmdID("proxyCheck");
                proxyCmdParam.setParams(params);
                cmdParams.add(proxyCmdParam);
                if (isDefService
                        && "true".equals(String.valueOf(params.get("httpProxyHeaderEnable")))) {
                    CmdParam proxyCmdParam2 = new CmdParam();
                    proxyCmdParam2.setCmdID("httpProxyHeader");
                    proxyCmdParam2.setParams(params);
                    cmdParams.add(proxyCmdParam2);
                }
            }
            
            // sourceAuthCommand may delete defendMode and httpSrcMode from params and may change
            // detectUriEnable to "attempt-limit". Entries built after this call read the changed
            // map.
            sourceAuthCommand(atts, params, cmdParams);
            
            // afterauth相关命令
            aftersourceAuth(atts, params, cmdParams);
            
            // web title检测命令
            if (atts.contains("httpWebDetectEnable") && "true".equals(params.get("httpWebDetectEnable"))) {
                // handleUnicode rewrites webTitle inside params before the title entry is created.
                handleUnicode(params);
                CmdParam webTitle = new CmdParam();
                webTitle.setCmdID("httpWebDetectTitle");
                webTitle.setParams(params);
                cmdParams.add(webTitle);
            }
            
            // bypass key uri
            keyUrisCommand(atts, httpForm, cmdParams);
            
            // 指纹学习 & uri防护 & 行为特征检测
            fingerLearnAndUriCommand(atts, params, cmdParams);
            
            // 慢方式攻击检测
            slowAttackCommand(atts, params, cmdParams);
            
            // 高频访问检测
            highFreqDetectCommand(atts, params, cmdParams);
            
            // 固定url检测
            httpFixUriCommand(atts, params, cmdParams);
            
            // 大对象检测
            largeResDetectCommand(atts, params, cmdParams);
            
            // 异常会话检查
            illegalSessionCheckCommand(atts, params, cmdParams);
            
            // 目的IP的连接数限制
            if (("true".equals(params.get("httpSlowAttackEnable")) || "true".equals(params
                    .get("httpIllegalSessionCheckEnable")))
                    && "true".equals(String.valueOf(params.get("destIpConnNumEnable")))) {
                // Requires slow-attack or abnormal-session detection to be on, plus
                // destIpConnNumEnable. No capability attribute is checked on this add side, while
                // the matching undo in removeHttpDefendPolicy requires destIpConnNumEnable in
                // atts.
                CmdParam cmdParam1D = new CmdParam();
                cmdParam1D.setCmdID("destIpConnNumConfig");
                cmdParam1D.setParams(params);
                cmdParams.add(cmdParam1D);
            }
            
            // 首包长度检测命令
            if (isDefService) {
                httpFirstPacketCommand(params, cmdParams);
            }
        }
    }
    
    /**
     * URL-encodes webTitle as UTF-8, turns each "%" into a literal "\x" and then each "+" (an
     * encoded space) into "\x20", and stores the result back in params. For example, "é a" encodes
     * to "%C3%A9+a" and is stored as "\xC3\xA9\x20a". On UnsupportedEncodingException the title is
     * left unchanged and an error is logged.
     */
    private void handleUnicode(Map<String, String> params) {
        
        if (params.containsKey("webTitle")) {
            try {
                String value = URLEncoder.encode(params.get("webTitle"), "UTF-8");
                // In a replaceAll replacement string a backslash must itself be escaped, so
                // "\\\\x" produces a single backslash followed by x.
                String temp = value.replaceAll("%", "\\\\x");
                String afterTrans = temp.replaceAll("\\\\x", "\\\\\\\\x");
                StringBuffer buffer = new StringBuffer();
                char[] eachs = afterTrans.toCharArray();
                for (char each : eachs) {
                    if (' ' == each || '?' == each) {
                        int bb = (int) each;
                        String cc = Integer.toHexString(bb);
                        buffer.append("\\x");
                        buffer.append(cc);
                    } else {
                        buffer.append(each);
                    }
                }
                params.put("webTitle", temp.replaceAll("\\+", "\\\\x20"));
                
            } catch (UnsupportedEncodingException e) {
                logger.error("handle http web title Unicode error. " + e.getMessage());
            }
        }
        
    }
    
    /**
     * Exactly one slow-attack entry is added when the feature is supported and on:
     * slowAttackDetectNoConn if the device lists that attribute, otherwise slowAttackDetect.
     */
    private void slowAttackCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        if (atts.contains("httpSlowAttackEnable")) {
            if ("true".equals(params.get("httpSlowAttackEnable"))) {
                String cmdId = "";
                if (atts.contains("slowAttackDetectNoConn")) {
                    cmdId = "slowAttackDetectNoConn";
                } else {
                    cmdId = "slowAttackDetect";
                }
                CmdParam slowAttackCmdParam = new CmdParam();
                slowAttackCmdParam.setCmdID(cmdId);
                slowAttackCmdParam.setParams(params);
                cmdParams.add(slowAttackCmdParam);
            }
        }
    }
    
    /**
     * Adds the high-frequency detection entry with the full params only when the device supports
     * it and the form enables it.
     */
    private void highFreqDetectCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        if (atts.contains("highFreqDetectEnable")) {
            if ("true".equals(params.get("highFreqDetectEnable"))) {
                CmdParam highFreqDetectCmdParam = new CmdParam();
                highFreqDetectCmdParam.setCmdID("httpHighFreqDetect");
                highFreqDetectCmdParam.setParams(params);
                cmdParams.add(highFreqDetectCmdParam);
            }
        }
    }
    
    /**
     * The undo is gated only by device support, not by the form, so it is emitted on every full
     * translation for such devices.
     */
    private void undoHighFreqDetectCommand(Set<String> atts, List<CmdParam> cmdParams) {
        if (atts.contains("highFreqDetectEnable")) {
            Map<String, String> undoMap = new HashMap<String, String>();
            undoMap.put("undo", "undo");
            CmdParam undoCmd = new CmdParam();
            undoCmd.setCmdID("httpHighFreqDetect");
            undoCmd.setParams(undoMap);
            cmdParams.add(undoCmd);
        }
    }
    
    /**
     * Adds the fixed-URI detection entry only when the device supports it and the form enables it.
     */
    private void httpFixUriCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        if (atts.contains("httpFixUriEnable")) {
            if ("true".equals(params.get("httpFixUriEnable"))) {
                CmdParam httpFixUriCmdParam = new CmdParam();
                httpFixUriCmdParam.setCmdID("httpFixUriDetect");
                httpFixUriCmdParam.setParams(params);
                cmdParams.add(httpFixUriCmdParam);
            }
        }
    }
    
    /**
     * Gated by device support alone, like the other undo helpers; the map carries nothing but
     * undo=undo.
     */
    private void undoHttpFixUriCommand(Set<String> atts, List<CmdParam> cmdParams) {
        if (atts.contains("httpFixUriEnable")) {
            Map<String, String> undoMap = new HashMap<String, String>();
            undoMap.put("undo", "undo");
            CmdParam undoCmd = new CmdParam();
            undoCmd.setCmdID("httpFixUriDetect");
            undoCmd.setParams(undoMap);
            cmdParams.add(undoCmd);
        }
    }
    
    /**
     * Adds the large-response detection entry only when the device supports it and the form
     * enables it.
     */
    private void largeResDetectCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        if (atts.contains("largeResDetectEnable")) {
            if ("true".equals(params.get("largeResDetectEnable"))) {
                CmdParam largeResDetectCmdParam = new CmdParam();
                largeResDetectCmdParam.setCmdID("httpLargeResDetect");
                largeResDetectCmdParam.setParams(params);
                cmdParams.add(largeResDetectCmdParam);
            }
        }
    }
    
    /**
     * Undoes large-response detection on every supporting device, whatever the form's current
     * setting.
     */
    private void undoLargeResDetectCommand(Set<String> atts, List<CmdParam> cmdParams) {
        if (atts.contains("largeResDetectEnable")) {
            Map<String, String> undoMap = new HashMap<String, String>();
            undoMap.put("undo", "undo");
            CmdParam undoCmd = new CmdParam();
            undoCmd.setCmdID("httpLargeResDetect");
            undoCmd.setParams(undoMap);
            cmdParams.add(undoCmd);
        }
    }
    
    /**
     * Each selected check mode gets its own fresh map holding only checkMode, so each mode is
     * rendered as a separate entry without the form's other values. The enable entry with the full
     * params comes last. For example, with nullMethodCheck and multiGetCheck on, two mode entries
     * are added and then the enable entry.
     */
    private void illegalSessionCheckCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        if (atts.contains("httpIllegalSessionCheckEnable")) {
            if ("true".equals(params.get("httpIllegalSessionCheckEnable"))) {
                if ("true".equals(params.get("nullMethodCheck"))) {
                    // 下发空方法检测命令
                    Map<String, String> mode = new HashMap<String, String>();
                    mode.put("checkMode", "null-method-check");
                    CmdParam cmd = new CmdParam();
                    cmd.setCmdID("httpIllegalSessionCheckMode");
                    cmd.setParams(mode);
                    cmdParams.add(cmd);
                }
                
                if ("true".equals(params.get("rangeHeaderCheck"))) {
                    // 下发RANGE HEADER命令
                    Map<String, String> mode = new HashMap<String, String>();
                    mode.put("checkMode", "range-header-check");
                    CmdParam cmd = new CmdParam();
                    cmd.setCmdID("httpIllegalSessionCheckMode");
                    cmd.setParams(mode);
                    cmdParams.add(cmd);
                }
                
                if ("true".equals(params.get("multiGetCheck"))) {
                    // 下发多GET命令
                    Map<String, String> mode = new HashMap<String, String>();
                    mode.put("checkMode", "multi-method-check");
                    CmdParam cmd = new CmdParam();
                    cmd.setCmdID("httpIllegalSessionCheckMode");
                    cmd.setParams(mode);
                    cmdParams.add(cmd);
                }
                
                // 下发异常会话检查使能
                CmdParam cmd = new CmdParam();
                cmd.setCmdID("httpIllegalSessionCheck");
                cmd.setParams(params);
                cmdParams.add(cmd);
            }
        }
    }
    
    /**
     * All three modes are undone, each with checkMode plus undo. The final httpIllegalSessionCheck
     * undo reuses mode1, so it carries checkMode=null-method-check as well as undo.
     */
    private void undoIllegalSessionCheckCommand(Set<String> atts, List<CmdParam> cmdParams) {
        if (atts.contains("httpIllegalSessionCheckEnable")) {
            Map<String, String> mode1 = new HashMap<String, String>();
            mode1.put("checkMode", "null-method-check");
            mode1.put("undo", "undo");
            CmdParam cmd1 = new CmdParam();
            cmd1.setCmdID("httpIllegalSessionCheckMode");
            cmd1.setParams(mode1);
            cmdParams.add(cmd1);
            
            Map<String, String> mode2 = new HashMap<String, String>();
            mode2.put("checkMode", "range-header-check");
            mode2.put("undo", "undo");
            CmdParam cmd2 = new CmdParam();
            cmd2.setCmdID("httpIllegalSessionCheckMode");
            cmd2.setParams(mode2);
            cmdParams.add(cmd2);
            
            Map<String, String> mode3 = new HashMap<String, String>();
            mode3.put("checkMode", "multi-method-check");
            mode3.put("undo", "undo");
            CmdParam cmd3 = new CmdParam();
            cmd3.setCmdID("httpIllegalSessionCheckMode");
            cmd3.setParams(mode3);
            cmdParams.add(cmd3);
            
            CmdParam cmd4 = new CmdParam();
            cmd4.setCmdID("httpIllegalSessionCheck");
            cmd4.setParams(mode1);
            cmdParams.add(cmd4);
        }
    }
    
    /**
     * Description: <br>
     * 源认证后SYN/ACK的BYPASS包处理策略
     *
     * @param atts
     * @param params
     * @param cmdParams
     */
    private void aftersourceAuth(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        // Gated by the device supporting httpSourceAuthEnable, not by whether source
        // authentication is enabled in params.
        if (atts.contains("httpSourceAuthEnable")) {
            // syn BPP
            if (!(!"true".equals(String.valueOf(params.get("httpAfterAuthSynEnable"))) || !params
                    .containsKey("afterAuthSynAction"))) {
                String value = params.get("afterAuthSynAction");
                if (value.equals(Constant.HTTP_AUTH_ACTION_BLIST.toString())) {
                    params.put("afterAuthSynAction", "drop-mark-black");
                } else {
                    params.put("afterAuthSynAction", "limit");
                }
                CmdParam cmdParamSynAuth = new CmdParam();
                cmdParamSynAuth.setCmdID("afterBypassSynCheck");
                cmdParamSynAuth.setParams(params);
                cmdParams.add(cmdParamSynAuth);
            }
            
            // Same rule for the ACK side, decided independently of the SYN side; both, either or
            // neither entry may be added.
            if (!(!"true".equals(String.valueOf(params.get("httpAfterAuthAckEnable"))) || !params
                    .containsKey("afterAuthAckAction"))) {
                String value = params.get("afterAuthAckAction");
                if (value.equals(Constant.HTTP_AUTH_ACTION_BLIST.toString())) {
                    params.put("afterAuthAckAction", "drop-mark-black");
                } else {
                    params.put("afterAuthAckAction", "limit");
                }
                CmdParam cmdParamAckAuth = new CmdParam();
                cmdParamAckAuth.setCmdID("afterBypassAckCheck");
                cmdParamAckAuth.setParams(params);
                cmdParams.add(cmdParamAckAuth);
            }
        }
    }
    
    /**
     * Description: <br>
     * 业务限速下解
     *
     * @param params
     * @param cmdParams
     */
    private void translateLimitCommand(Map<String, String> params, List<CmdParam> cmdParams) {
        // Always adds exactly one serviceLimit entry: the full params when limitEnable is "true",
        // otherwise an undo-only map.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        if ("true".equals(params.get("limitEnable"))) {
            CmdParam cmdParam1D = new CmdParam();
            cmdParam1D.setCmdID("serviceLimit");
            cmdParam1D.setParams(params);
            cmdParams.add(cmdParam1D);
            
        } else {
            CmdParam cmdParam2D = new CmdParam();
            cmdParam2D.setCmdID("serviceLimit");
            cmdParam2D.setParams(undoMap);
            cmdParams.add(cmdParam2D);
        }
    }
    
    /**
     * Description: <br>
     * 业务阻断下解
     *
     * @param params
     * @param cmdParams
     */
    private void translateBlockCommand(Map<String, String> params, List<CmdParam> cmdParams) {
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        // Always adds exactly one httpServiceDrop entry. The enabled form sets no params map at
        // all, while the disabled form carries undo=undo.
        if ("true".equals(params.get("httpBlock"))) {
            CmdParam cmdParam1D = new CmdParam();
            cmdParam1D.setCmdID("httpServiceDrop");
            cmdParams.add(cmdParam1D);
            
        } else {
            CmdParam cmdParam2D = new CmdParam();
            cmdParam2D.setCmdID("httpServiceDrop");
            cmdParam2D.setParams(undoMap);
            cmdParams.add(cmdParam2D);
        }
    }
    
    /**
     * Description: <br>
     * 首包长度检测命令
     *
     * @param params
     * @param cmdParams
     */
    private void httpFirstPacketCommand(Map<String, String> params, List<CmdParam> cmdParams) {
        // Builds a fresh map holding only lowerLimit and upperLimit, copied from httpLowerLimit
        // and httpUpperLimit. A missing source value becomes a key mapped to null.
        if ("true".equals(String.valueOf(params.get("httpFirstPacketEnable")))) {
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("httpFirstPacket");
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("lowerLimit", params.get("httpLowerLimit"));
            paramMap.put("upperLimit", params.get("httpUpperLimit"));
            cmdParam.setParams(paramMap);
            cmdParams.add(cmdParam);
        }
    }
    
    /**
     * Description: <br>
     * bypass key uri
     *
     * @param atts
     * @param httpForm
     * @param cmdParams
     */
    private void keyUrisCommand(Set<String> atts, HttpDefendPolicyForm httpForm,
            List<CmdParam> cmdParams) {
        // Runs when URI defense or fixed-URI detection is both supported and enabled in the form.
        // String.valueOf turns a null getter result into "null", so a null switch counts as off.
        if ((atts.contains("httpUriEnable") && "true".equals(String.valueOf(httpForm
                .getHttpUriEnable())))
                || (atts.contains("httpFixUriEnable") && "true".equals(String.valueOf(httpForm
                .getHttpFixUriEnable())))) {
            // Numbers the entries 1, 2, 3 and so on in list order. Forms with an empty URI still
            // receive a number, so three forms always yield indexes 1 to 3.
            int index = 1;
            for (HttpKeyDetectUriForm keyUriForm : httpForm.getKeyDetectUriForms()) {
                String uri = keyUriForm.getHttpUri();
                if (null != uri && !uri.equals("")) {
                    uri = unicodeToString(uri);
                    keyUriForm.setHttpUri(transQues2ASCII(uri));
                }
                
                Map<String, String> keyUriParams = VsmUtil.getInstance().getObjectFieldAndValues(
                        keyUriForm);
                // A matchMode of "0" becomes "full-matching"; any other value, including a missing
                // one, removes the key so that the template leaves the option out.
                if (String.valueOf(0).equals(keyUriParams.get("matchMode"))) {
                    // 全匹配
                    keyUriParams.put("matchMode", "full-matching");
                } else {
                    keyUriParams.remove("matchMode");
                }
                keyUriParams.put("index", String.valueOf(index));
                index++;
                CmdParam cmdParam5D = new CmdParam();
                cmdParam5D.setCmdID("keyURLDetect");
                cmdParam5D.setParams(keyUriParams);
                cmdParams.add(cmdParam5D);
            }
        }
    }
    
    /**
     * Doubles each literal "\x" into "\\x", replaces each "?" with "\x3f" (63 in hex) and trims
     * the result. For example, "a?b" becomes "a\x3fb".
     */
    private String transQues2ASCII(String toTrans) {
        String afterTrans = toTrans.replaceAll("\\\\x", "\\\\\\\\x");
        StringBuffer buffer = new StringBuffer();
        char[] eachs = afterTrans.toCharArray();
        for (char each : eachs) {
            if ('?' == each) {
                int bb = (int) each;
                String cc = Integer.toHexString(bb);
                buffer.append("\\x");
                buffer.append(cc);
            } else {
                buffer.append(each);
            }
        }
        String result = buffer.toString().trim();
        // A result longer than 255 characters keeps its first 254. If the last "\x" then starts at
        // index 252 or 253, the string is cut at that index; for example, a last escape at 252
        // leaves 252 characters.
        if (result.length() > 255) {
            result = result.substring(0, 254);
            int lastIndex = result.lastIndexOf("\\x");
            if (lastIndex > 251) {
                result = result.substring(0, lastIndex);
            }
        }
        return result;
    }
    
    /**
     * Description: <br>
     * 指纹学习 & uri防护 & 行为特征检测
     *
     * @param atts
     * @param params
     * @param cmdParams
     */
    private void fingerLearnAndUriCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        // 指纹学习
        if ("true".equals(String.valueOf(params.get("fingerLearnEnable")))) {
            CmdParam cmdParam2D = new CmdParam();
            cmdParam2D.setCmdID("fingerprintLearn");
            cmdParam2D.setParams(params);
            cmdParams.add(cmdParam2D);
        }
        // 行为特征检测
        if ("true".equals(String.valueOf(params.get("httpUriEnable")))) {
            if (atts.contains("httpBehaviorDetectEnable")) {
                CmdParam cmdParam3D = new CmdParam();
                cmdParam3D.setCmdID("behaviorDetect");
                cmdParam3D.setParams(params);
                cmdParams.add(cmdParam3D);
            }
        }
        // uri防护
        if (atts.contains("httpUriEnable") && "true".equals(String.valueOf(params.get("httpUriEnable")))) {
            CmdParam cmdParam4D = new CmdParam();
            cmdParam4D.setCmdID("uriDefendDetect");
            cmdParam4D.setParams(params);
            cmdParams.add(cmdParam4D);
        }
    }
    
    /**
     * Description: <br>
     * sourceAuth下 的源验证
     *
     * @param atts
     * @param params
     * @param cmdParams
     */
    private void sourceAuthCommand(Set<String> atts, Map<String, String> params,
            List<CmdParam> cmdParams) {
        if ("true".equals(params.get("httpSourceAuthEnable"))) {
            CmdParam cmdParam10d = new CmdParam();
            // Removes keys the device cannot take from the shared params, so every entry built
            // later also lacks them.
            if (!atts.contains("httpFloodDefendMode")) {
                params.remove("defendMode");
            }
            if (!atts.contains("httpSrcModeEnable")) {
                params.remove("httpSrcMode");
            }
            cmdParam10d.setCmdID("sourceDetectMode");
            cmdParam10d.setParams(params);
            cmdParams.add(cmdParam10d);
            
            // 入口状态表
            if (atts.contains("httpDetectUriEnable")
                    && "true".equals(params.get("detectUriEnable"))) {
                // 状态表添加一条信息
                params.put("detectUriEnable", "attempt-limit");
                CmdParam cmdParam1d = new CmdParam();
                cmdParam1d.setCmdID("maxTimes");
                cmdParam1d.setParams(params);
                cmdParams.add(cmdParam1d);
            }
            
            // 源静态指纹防护
            if (atts.contains("httpSrcStaticEnable") && "true".equals(params.get("httpSrcStaticEnable"))) {
                CmdParam cmdParamSrcStatic = new CmdParam();
                cmdParamSrcStatic.setCmdID("httpSrcStatic");
                cmdParamSrcStatic.setParams(params);
                cmdParams.add(cmdParamSrcStatic);
                
                if (atts.contains("httpSrcModeEnable")) {
                    CmdParam srcStaticMode = new CmdParam();
                    srcStaticMode.setCmdID("httpSrcStaticMode");
                    srcStaticMode.setParams(params);
                    cmdParams.add(srcStaticMode);
                }
                
                if (atts.contains("httpSrcQpsEnable")) {
                    CmdParam srcStaticQps = new CmdParam();
                    srcStaticQps.setCmdID("httpSrcStaticQpsRate");
                    srcStaticQps.setParams(params);
                    cmdParams.add(srcStaticQps);
                }
            }
            
            // 后重定向
            if (atts.contains("httpPostRedirectEnable") && params.containsKey("defendMode")
                    && "redirect".equals(params.get("defendMode"))) {
                CmdParam cmdParam1d = new CmdParam();
                cmdParam1d.setCmdID("httpPostRedirect");
                cmdParams.add(cmdParam1d);
            }
        }
    }
    
    /**
     * Description: <br>
     * 删除Http Defend return the undo ones
     *
     * @param atts
     * @param cmdParams
     */
    private void removeHttpDefendPolicy(Set<String> atts, List<CmdParam> cmdParams,
            boolean isDefService) {
        // One undo-only map is shared by most of the undo entries below.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        
        // A separate map is used so that detectUriEnable=attempt-limit appears only on the
        // maxTimes undo and not on the other undo entries.
        Map<String, String> undoAttemptLimitMap = new HashMap<String, String>();
        undoAttemptLimitMap.put("undo", "undo");
        
        // 代理检测
        if (isDefService && atts.contains("httpProxyEnable")) {
            CmdParam proxyCmdParam = new CmdParam();
            proxyCmdParam.setCmdID("proxyCheck");
            proxyCmdParam.setParams(undoMap);
            cmdParams.add(proxyCmdParam);
            
            if (atts.contains("httpProxyHeaderEnable")) {
                CmdParam proxyCmdParam2 = new CmdParam();
                proxyCmdParam2.setCmdID("httpProxyHeader");
                proxyCmdParam2.setParams(undoMap);
                cmdParams.add(proxyCmdParam2);
            }
        }
        
        // 首包长度检测，仅默认服务
        if (isDefService) {
            CmdParam cmdParam6 = new CmdParam();
            cmdParam6.setCmdID("httpFirstPacket");
            cmdParam6.setParams(undoMap);
            cmdParams.add(cmdParam6);
        }
        
        if (atts.contains("httpUriEnable")) {
            undoAttemptLimitMap.put("detectUriEnable", "attempt-limit");
            
            CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("maxTimes");
            cmdParam1.setParams(undoAttemptLimitMap);
            cmdParams.add(cmdParam1);
        }
        
        // 源静态指纹防护
        if (isDefService && atts.contains("httpSrcStaticEnable")) {
            CmdParam undoSrcStaticMode = new CmdParam();
            undoSrcStaticMode.setCmdID("httpSrcStaticMode");
            undoSrcStaticMode.setParams(undoMap);
            cmdParams.add(undoSrcStaticMode);
            
            CmdParam undoSrcStatic = new CmdParam();
            undoSrcStatic.setCmdID("httpSrcStatic");
            undoSrcStatic.setParams(undoMap);
            cmdParams.add(undoSrcStatic);
            
            CmdParam undoSrcQpsStatic = new CmdParam();
            undoSrcQpsStatic.setCmdID("httpSrcStaticQpsRate");
            undoSrcQpsStatic.setParams(undoMap);
            cmdParams.add(undoSrcQpsStatic);
        }
        
        // 后安全验证
        if (atts.contains("httpAfterAuthEnable")) {
            CmdParam undoCmdParamSynAuth = new CmdParam();
            undoCmdParamSynAuth.setCmdID("afterBypassSynCheck");
            undoCmdParamSynAuth.setParams(undoMap);
            cmdParams.add(undoCmdParamSynAuth);
            
            CmdParam undoCmdParamAckAuth = new CmdParam();
            undoCmdParamAckAuth.setCmdID("afterBypassAckCheck");
            undoCmdParamAckAuth.setParams(undoMap);
            cmdParams.add(undoCmdParamAckAuth);
            
            if (atts.contains("httpPostRedirectEnable")) {
                CmdParam undoCmdParamPostRed = new CmdParam();
                undoCmdParamPostRed.setCmdID("httpPostRedirect");
                undoCmdParamPostRed.setParams(undoMap);
                cmdParams.add(undoCmdParamPostRed);
            }
        }
        
        if (atts.contains("httpWebDetectEnable") && isDefService) {
            CmdParam undoWebTitle = new CmdParam();
            undoWebTitle.setCmdID("httpWebDetectTitle");
            undoWebTitle.setParams(undoMap);
            cmdParams.add(undoWebTitle);
        }
        // 慢方式攻击
        if (atts.contains("httpSlowAttackEnable")) {
            CmdParam slowAttackCmdParam = new CmdParam();
            slowAttackCmdParam.setCmdID("slowAttackDetect");
            slowAttackCmdParam.setParams(undoMap);
            cmdParams.add(slowAttackCmdParam);
        }
        
        // Added for every full translation, whatever the device's capabilities.
        CmdParam cmdParam2 = new CmdParam();
        cmdParam2.setCmdID("fingerprintLearn");
        cmdParam2.setParams(undoMap);
        cmdParams.add(cmdParam2);
        
        if (atts.contains("httpDestQpsEnable")) {
            // 下探测请求alert_request
            CmdParam cmdParamQps = new CmdParam();
            cmdParamQps.setCmdID("httpAlertRequest");
            cmdParamQps.setParams(undoMap);
            cmdParams.add(cmdParamQps);
        }
        
        if (atts.contains("httpUriEnable")) {
            // uri防护
            CmdParam cmdParam4 = new CmdParam();
            cmdParam4.setCmdID("uriDefendDetect");
            cmdParam4.setParams(undoMap);
            cmdParams.add(cmdParam4);
        }
        
        if (atts.contains("httpBehaviorDetectEnable")) {
            // 行为特征
            CmdParam cmdParam3 = new CmdParam();
            cmdParam3.setCmdID("behaviorDetect");
            cmdParam3.setParams(undoMap);
            cmdParams.add(cmdParam3);
        }
        
        // 删除bypass uri
        if (atts.contains("httpUriEnable")) {
            // Uses its own command id and no params map. It precedes the numbered keyURLDetect
            // entries that keyUrisCommand adds later.
            CmdParam cmdParam5 = new CmdParam();
            cmdParam5.setCmdID("undoKeyURLDetect");
            cmdParams.add(cmdParam5);
        }
        
        // 下解目的IP的连接数限制
        if (atts.contains("destIpConnNumEnable")) {
            CmdParam cmdParam1D = new CmdParam();
            cmdParam1D.setCmdID("destIpConnNumConfig");
            cmdParam1D.setParams(undoMap);
            cmdParams.add(cmdParam1D);
        }
        
        // 下解高频检测
        undoHighFreqDetectCommand(atts, cmdParams);
        // 下解固定url检测
        undoHttpFixUriCommand(atts, cmdParams);
        // 下解大对象检测
        undoLargeResDetectCommand(atts, cmdParams);
        // 下解异常会话检测
        undoIllegalSessionCheckCommand(atts, cmdParams);
    }
    
    /**
     * Converts a numeric defendMode code into the device keyword. Basic and strengthened also set
     * maxTimeDefendMode, while redirect, cookie and JavaScript set only defendMode. An unmatched
     * code stays as its number string. A non-numeric value throws an uncaught
     * NumberFormatException from Integer.valueOf.
     */
    private void defendModeAdapter(Map<String, String> params) {
        if (params.get("defendMode") != null) {
            if (Constant.HTTP_FLOOD_DEFENDMODE_BASIC
                    .equals(Integer.valueOf(params.get("defendMode")))) {
                // 基本防护
                params.put("defendMode", "basic");
                params.put("maxTimeDefendMode", "basic");
            } else if (Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN.equals(Integer.valueOf(params
                    .get("defendMode")))) {
                // 高级防护
                params.put("defendMode", "advanced");
                params.put("maxTimeDefendMode", "advanced");
            } else if (Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT.equals(Integer.valueOf(params
                    .get("defendMode")))) {
                // 重定向
                params.put("defendMode", "redirect");
            } else if (Constant.HTTP_FLOOD_DEFENDMODE_COOKIE.equals(Integer.valueOf(params
                    .get("defendMode")))) {
                // cookie
                params.put("defendMode", "cookie");
            } else if (Constant.HTTP_FLOOD_DEFENDMODE_JAVASCRIPT.equals(Integer.valueOf(params
                    .get("defendMode")))) {
                // js
                params.put("defendMode", "js");
            }
        }
    }
    
    /**
     * Converts httpSrcMode using the same defend-mode codes, but maps only basic and strengthened;
     * any other number is left as it is.
     */
    private void srcStaticModeAdapter(Map<String, String> params) {
        if (params.get("httpSrcMode") != null) {
            if (Constant.HTTP_FLOOD_DEFENDMODE_BASIC
                    .equals(Integer.valueOf(params.get("httpSrcMode")))) {
                params.put("httpSrcMode", "basic");
            } else if (Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN.equals(Integer.valueOf(params
                    .get("httpSrcMode")))) {
                params.put("httpSrcMode", "advanced");
            }
        }
    }
    
    /**
     * Always starts with a customServiceLimit undo scoped by serviceName. When limitEnable is
     * "true", it then re-adds the limit with the full params, producing two entries; otherwise it
     * produces one.
     */
    private void customServiceCommand(List<CmdParam> cmdParams, Map<String, String> params,
            Map<String, String> undoMap) {
        if ("true".equals(params.get("limitEnable"))) {
            CmdParam cmdParamS0 = new CmdParam();
            cmdParamS0.setCmdID("customServiceLimit");
            cmdParamS0.setParams(undoMap);
            cmdParams.add(cmdParamS0);
            
            CmdParam cmdParamS0d = new CmdParam();
            cmdParamS0d.setCmdID("customServiceLimit");
            cmdParamS0d.setParams(params);
            cmdParams.add(cmdParamS0d);
        } else {
            CmdParam cmdParamS0 = new CmdParam();
            cmdParamS0.setCmdID("customServiceLimit");
            cmdParamS0.setParams(undoMap);
            cmdParams.add(cmdParamS0);
        }
    }
    
    /**
     * Description: <br>
     * 将Unicode格式的字符串转换成String
     *
     * @param unicode
     * @return
     */
    private String unicodeToString(String unicode) {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");
        try {
            for (int i = 1; i < hex.length; i++) {
                // 转换出每一个代码点
                int data = Integer.parseInt(hex[i], 16);
                // 追加成string
                string.append((char) data);
            }
            if (0 == string.length()) {
                return unicode;
            }
            return string.toString();
        } catch (NumberFormatException e) {
            logger.error("NumberFormat error. " + e.getMessage());
            return unicode;
        }
    }
    
    @Override
    public Object doDiscover(LogicDev logicDev, Object lastDeployedFeatureData) {
        return null;
    }
    
    @Override
    public Object doUndeploy(LogicDev logicDev, Object lastDeployedFeatureData) {
        return null;
    }
    
    @Override
    public Object doVerify(LogicDev logicDev, Object lastDeployedFeatureData) {
        return null;
    }
    
    /**
     * Returns null, as does every other dependency and feature lookup below; none of them is used
     * by the translation path.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        
        return null;
    }
    
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long aFeatureID) {
        return null;
    }
    
    @Override
    public IFeature getFeature(Long aFeatureID) {
        return null;
    }
    
    @Override
    public List<IFeature> getFeature(List<Long> aFeatureIDList) {
        return null;
    }
    
    @Override
    public IFeature getTopFeatureData() {
        return null;
    }
    
    /**
     * @return the basicServiceForm
     */
    public Object getBasicServiceForm() {
        return basicServiceForm;
    }
    
    /**
     * @param basicServiceForm the basicServiceForm to set
     */
    public void setBasicServiceForm(Object basicServiceForm) {
        this.basicServiceForm = basicServiceForm;
    }
    
}
