/*
 * Turns a UDP-defence policy form and its zone service form into device command lines and runs
 * them on one device. doDeploy calls doTranslate, which builds an ordered CmdParam list: view
 * entries, then undo entries, then set entries. CommandAPI translates that list against the
 * device's command capability directory under the "udp_defend" group, and CmdUtil executes the
 * lines. The config data must be an UdpDefendPolicyForm and basicServiceForm a ZoneServiceForm, or
 * the casts throw. The helpers share, and sometimes change, one field-value map.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.util.AticUtil;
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
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ServiceUdpDefendData extends AbstractFeature implements Serializable{

    private static final long   serialVersionUID = 6417596947980148825L;

    private static final Log    logger           = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Zone service form that every translation step casts to ZoneServiceForm. Its protocol
     * (DEFAULT, UDP, SIP or anything else) decides which command IDs are emitted, and its device
     * ID drives the capability checks. If it is null, doTranslate fails with a
     * NullPointerException.
     */
    private Object  basicServiceForm;
    
    /**
     * Leaves basicServiceForm and the config data unset, so both must be set before doDeploy is
     * called.
     */
    public ServiceUdpDefendData() {
    }
    
    /**
     * Constructor for Subclass
     * @param input Object
     * @param featureType String
     * @param featureID Long
     * @param basicServiceForm Object 
     * */
    public ServiceUdpDefendData(Object input, String featureType, Long featureID,Object basicServiceForm) {
        setBasicServiceForm(basicServiceForm);
        setConfigData(input);
        setFeatureType(featureType);
        setFeatureId(featureID);
    }
    
    /**
     * 获取basicServiceForm
     * @return 返回 Object
     */
    public Object getBasicServiceForm() {
        return basicServiceForm;
    }

    /**
     * 设置basicServiceForm
     * @param basicServiceForm 对basicServiceForm进行赋值
     */
    public void setBasicServiceForm(Object basicServiceForm) {
        this.basicServiceForm = basicServiceForm;
    }
    
    @Override
    public Object doAudit(LogicDev logicDev, Object data) {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object data) {
        // Translation happens before anything is sent, and setCmds stores the exact list before
        // execution. The method returns the list that CmdUtil.execCmds gives back.
        List<String> cmds = doTranslate(logicDev.getDeviceId());
        // Both log lines pass through getcleanedMessage so that line breaks inside multi-line
        // command text cannot split or forge log entries.
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:" + getcleanedMessage(cmds.toString()));
        setCmds(cmds);
        List<String> rs = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(rs.toString()));
        return rs;
    }
    
    /**
     * Replaces each CR and LF with an underscore, so "a\r\nb" becomes "a__b". A null message
     * yields an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }
    
    /**
     * Picks one of three paths: a custom inbound service, outbound direction 2, or everything else
     * by protocol. Each path yields a CmdParam list that is translated for the device's capability
     * directory.
     */
    private List<String> doTranslate(Long deviceId) {
        List<String> cmds = null;
        // Shared parameter map for every undo entry. The custom-service path also adds serviceName
        // to it.
        Map<String, String> undoParam = new HashMap<String, String>();
        undoParam.put("undo", "undo");
        UdpDefendPolicyForm udpForm = (UdpDefendPolicyForm) getConfigData();
        
        int direction = udpForm.getDirection();
        // Form fields as strings. Every enable flag below counts as on only when its value is
        // exactly "true", so null, "TRUE" or "1" all count as off.
        Map<String, String> objectFieldAndValues = VsmUtil.getInstance().getObjectFieldAndValues(udpForm);
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = super.getCmdViewList();
        // Util.addView gets the view list while cmdParams is still empty, before any undo or set
        // entry is added.
        Util.getInstance().addView(viewList, cmdParams);
        ZoneServiceForm basicServiceForms = (ZoneServiceForm) getBasicServiceForm();
        // 如果下发的是自定义服务，并且是入方向
        if (viewList.size() == Constant.CUSTOM_SERVICE_SIZE && !"DEFAULT".equals(basicServiceForms.getProtocol())
                && direction == 1) {
            // The undo entry is always added first, so an old custom-service limit is removed
            // before a new one is applied. When udpLimitEnable is off, only the undo is sent,
            // which clears the limit. serviceName goes into both maps so that both entries target
            // the same service.
            if ("true".equals(objectFieldAndValues.get("udpLimitEnable"))) {
                objectFieldAndValues.put("serviceName", basicServiceForms.getServiceName());
                undoParam.put("serviceName", basicServiceForms.getServiceName());
                CmdParam cmdParamS0 = new CmdParam();
                cmdParamS0.setCmdID("customServiceLimit");
                cmdParamS0.setParams(undoParam);
                cmdParams.add(cmdParamS0);
                CmdParam cmdParamS0d = new CmdParam();
                cmdParamS0d.setCmdID("customServiceLimit");
                cmdParamS0d.setParams(objectFieldAndValues);
                cmdParams.add(cmdParamS0d);
                
            } else {
                undoParam.put("serviceName", basicServiceForms.getServiceName());
                CmdParam cmdParamS0 = new CmdParam();
                cmdParamS0.setCmdID("customServiceLimit");
                cmdParamS0.setParams(undoParam);
                cmdParams.add(cmdParamS0);
            }

            // Translates and returns at once, so the outbound and protocol-based helpers below
            // never run for a custom inbound service.
            CommandAPI tool = new CommandAPI();
            String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
            cmds = tool.doTranslate(cmdFileDir, "udp_defend", cmdParams);
            return cmds;
        }
        
        // Direction 2 undoes both outbound speed commands and then re-adds each one whose enable
        // flag is "true". Any other direction value, including 1 for a non-custom service, takes
        // the else branch.
        if (direction == 2) {

            CmdParam cmdParam0d = new CmdParam();
            cmdParam0d.setCmdID("udpMaxSpeedOutbound");
            cmdParam0d.setParams(undoParam);
            cmdParams.add(cmdParam0d);
            
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("udpFragMaxSpeedOutbound");
            cmdParam.setParams(undoParam);
            cmdParams.add(cmdParam);

            if ("true".equals(objectFieldAndValues.get("udpMaxSpeedEnable"))) {
                CmdParam cmdParam4d = new CmdParam();
                cmdParam4d.setCmdID("udpMaxSpeedOutbound");
                cmdParam4d.setParams(objectFieldAndValues);
                cmdParams.add(cmdParam4d);
            }

            if ("true".equals(objectFieldAndValues.get("udpFragMaxSpeedEnable"))) {

                CmdParam cmdParam4d = new CmdParam();
                cmdParam4d.setCmdID("udpFragMaxSpeedOutbound");
                cmdParam4d.setParams(objectFieldAndValues);
                cmdParams.add(cmdParam4d);
            }
        } else {

            // 命令解析
            undoUdpDefend(undoParam, cmdParams);
            // Undo runs first so that stale settings are cleared, then block, defence and limit
            // entries are appended in that order. Each helper returns early unless its master flag
            // is "true".
            deployBlock(objectFieldAndValues, cmdParams);
            deployDefendConf(objectFieldAndValues, cmdParams);
            deployLimit(objectFieldAndValues, cmdParams);
        }

        // Shared translation step for the direction-2 and protocol-based paths.
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
        cmds = tool.doTranslate(cmdFileDir, "udp_defend", cmdParams);
        return cmds;
    }
    
    /**
     * 
     * 流量限速
     * */
    private void deployLimit(Map<String, String> branchCmdfields, List<CmdParam> cmdParams) {
        // 如果没有启用限速
        if (!"true".equals(branchCmdfields.get("udpLimitEnable"))) {
            // Nothing is added unless udpLimitEnable is "true". A protocol other than DEFAULT or
            // UDP adds nothing even when it is enabled.
            return;
        }
        ZoneServiceForm basicServiceForms = (ZoneServiceForm) getBasicServiceForm();
        boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
        boolean isUdpService = "UDP".equals(basicServiceForms.getProtocol());
        // For DEFAULT, the plain and fragment limits are each gated by their own enable flag.
        if (isDefaultService) {
            if ("true".equals(branchCmdfields.get("udpMaxSpeedEnable"))) {
                CmdParam cmdParam1 = new CmdParam();
                cmdParam1.setCmdID("defaultUdpLimit");
                cmdParam1.setParams(branchCmdfields);
                cmdParams.add(cmdParam1);
            } 
            if ("true".equals(branchCmdfields.get("udpFragMaxSpeedEnable"))) {
                CmdParam cmdParam2 = new CmdParam();
                cmdParam2.setCmdID("udpFragLimit");
                cmdParam2.setParams(branchCmdfields);
                cmdParams.add(cmdParam2);
            }

        }

        if (isUdpService) {
            // 最大流量限制 没有检查使能
            CmdParam cmdParam1 = new CmdParam();
            // For UDP, udpLimit is added whenever udpLimitEnable is on, whatever udpMaxSpeedEnable
            // says.
            cmdParam1.setCmdID("udpLimit");
            cmdParam1.setParams(branchCmdfields);
            cmdParams.add(cmdParam1);
        }
        
        // Needs all three: the DEFAULT protocol, device support for the attribute, and the enable
        // flag. The device ID comes from the service form, not from doTranslate's deviceId
        // argument.
        if (isDefaultService && isUdpNewDestSessionLimitEnable(basicServiceForms.getDeviceId())) {
            if ("true".equals(branchCmdfields.get("udpNewDestSessionLimitEnable"))) {
                CmdParam newDestSessionParam = new CmdParam();
                newDestSessionParam.setCmdID("udpNewDestSessionLimit");
                if (AticUtil.isNull(branchCmdfields.get("udpNewDestSessionLimit"))) {
                    // When AticUtil.isNull reports the limit as missing, "10000" is written into
                    // the shared map. Translation happens after all entries are collected, so
                    // every set entry holding this map sees the value.
                    branchCmdfields.put("udpNewDestSessionLimit", "10000");
                }
                newDestSessionParam.setParams(branchCmdfields);
                cmdParams.add(newDestSessionParam);
            }
            
        }
        
        
    }

    /**
     * 部署
     * 开启UDP防护
     * */
    private void deployDefendConf(Map<String, String> branchCmdfields, List<CmdParam> cmdParams) {
        if (!"true".equals(branchCmdfields.get("udpDefendEnable"))) {
            // No defence entry is added unless udpDefendEnable is "true".
            return;
        } 
        ZoneServiceForm basicServiceForms = (ZoneServiceForm) getBasicServiceForm();
        boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
        // 内容检查
        if ("true".equals(branchCmdfields.get("alertSpeedEnable"))
                && "true".equals(branchCmdfields.get("udpContentCheckEnable"))) {
            // contentCheck needs both alertSpeedEnable and udpContentCheckEnable to be "true".
            CmdParam checkParam = new CmdParam();
            checkParam.setCmdID("contentCheck");
            checkParam.setParams(branchCmdfields);
            cmdParams.add(checkParam);
        }

        // 分片内容检查 默认服务才支持
        if (isDefaultService && "true".equals(branchCmdfields.get("fragAlertSpeedEnable"))
                && "true".equals(branchCmdfields.get("udpFragContentCheckEnable"))) {
            // The fragment content check additionally needs the DEFAULT protocol plus both
            // fragment flags.
            CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("fragContentCheck");
            cmdParam1.setParams(branchCmdfields);
            cmdParams.add(cmdParam1);
        }
        
        // 有效首包机制使能
        if ("true".equals(branchCmdfields.get("udpFirstPacketCheckEnable"))) {
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("udpFirstPacketCheck");
            cmdParam.setParams(branchCmdfields);
            cmdParams.add(cmdParam);

        }

        // UDP Flood防护
        if ("true".equals(branchCmdfields.get("udpAbnormalEnable"))) {
            // The UDP flood entry depends only on udpAbnormalEnable once defence is enabled.
            CmdParam cmdParam5 = new CmdParam();
            cmdParam5.setCmdID("udpAbnormalFlood");
            cmdParam5.setParams(branchCmdfields);
            cmdParams.add(cmdParam5);
        }
        
        if ("true".equals(branchCmdfields.get("udpRelTcpDefendEnable"))) {
            String udpRelTcpDefendName = branchCmdfields.get("udpRelTcpDefendName");
            if (null != udpRelTcpDefendName) {
                // Everything from the first "[" onward is dropped and the rest trimmed, so a name
                // with a bracketed suffix is sent as the bare name. If the value holds no "[",
                // the whole name is kept, trimmed.
                int indexOf = udpRelTcpDefendName.indexOf("[");
                if (indexOf < 0) {
                    indexOf = udpRelTcpDefendName.length();
                }
                branchCmdfields.remove("udpRelTcpDefendName");
                branchCmdfields.put("udpRelTcpDefendName", udpRelTcpDefendName.substring(0, indexOf).trim());
            }else{
                // With no name, the key is dropped but the relationDefend entry is still added.
                // Because the map is shared, this removal affects every set entry.
                branchCmdfields.remove("udpRelTcpDefendName");
            }
            // 关联防御
            CmdParam cmdParam4 = new CmdParam();
            cmdParam4.setCmdID("relationDefend");
            cmdParam4.setParams(branchCmdfields);
            cmdParams.add(cmdParam4);
        }
    }

    /**
     * Only acts when udpBlock is "true". The drop entries get no parameter map, unlike the undo
     * entries of the same IDs, which carry undoParam.
     */
    private void deployBlock(Map<String, String> branchCmdfields, List<CmdParam> cmdParams) {
        if (!"true".equals(branchCmdfields.get("udpBlock"))) {
            return;
        }
        ZoneServiceForm basicServiceForms = (ZoneServiceForm) getBasicServiceForm();
        boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
        boolean isUdpService = "UDP".equals(basicServiceForms.getProtocol());
        // UDP服务阻断
        if (isDefaultService) {
            CmdParam cmdParam0 = new CmdParam();
            cmdParam0.setCmdID("defaultUdpServiceDrop");
            cmdParams.add(cmdParam0);
        }

        if (isUdpService) {
            CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("udpServiceDrop");
            cmdParams.add(cmdParam1);
        }
        
    }

    /**
     * 撤销已有的UDP防护配置
     * */
    private void undoUdpDefend(Map<String, String> undoParam, List<CmdParam> cmdParams) {
        // The undo set depends on protocol. DEFAULT clears drop, flood, fragment check and both
        // limits. UDP clears drop and udpLimit. contentCheck is cleared for every protocol except
        // SIP. The new-destination-session entry (DEFAULT only) and the first-packet entry (any
        // protocol) are cleared only when the device reports support for them.
        ZoneServiceForm basicServiceForms = (ZoneServiceForm) getBasicServiceForm();
        boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
        boolean isUdpService = "UDP".equals(basicServiceForms.getProtocol());
        // Boxed Boolean, which is unboxed at the negation. It is never null because equals returns
        // a primitive.
        Boolean isSipService = "SIP".equals(basicServiceForms.getProtocol());
        if (isDefaultService) {
            CmdParam cmdParam0 = new CmdParam();
            cmdParam0.setCmdID("defaultUdpServiceDrop");
            cmdParam0.setParams(undoParam);
            cmdParams.add(cmdParam0);
            
            CmdParam cmdParam11 = new CmdParam();
            cmdParam11.setCmdID("udpAbnormalFlood");
            cmdParam11.setParams(undoParam);
            cmdParams.add(cmdParam11);
            
        }
        
        if (isUdpService) {
            CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("udpServiceDrop");
            cmdParam1.setParams(undoParam);
            cmdParams.add(cmdParam1);
        }
        
        if (!isSipService) {
            CmdParam checkParam = new CmdParam();
            checkParam.setCmdID("contentCheck");
            checkParam.setParams(undoParam);
            cmdParams.add(checkParam);
        }
        
        if (isDefaultService) {
            CmdParam checkParam = new CmdParam();
            checkParam.setCmdID("fragContentCheck");
            checkParam.setParams(undoParam);
            cmdParams.add(checkParam);
        }
        
        if (isDefaultService) {
            CmdParam cmdParam7 = new CmdParam();
            cmdParam7.setCmdID("defaultUdpLimit");
            cmdParam7.setParams(undoParam);
            cmdParams.add(cmdParam7);

            CmdParam cmdParam8 = new CmdParam();
            cmdParam8.setCmdID("udpFragLimit");
            cmdParam8.setParams(undoParam);
            cmdParams.add(cmdParam8);
        }
        
        if (isUdpService) {
            CmdParam cmdParam9 = new CmdParam();
            cmdParam9.setCmdID("udpLimit");
            cmdParam9.setParams(undoParam);
            cmdParams.add(cmdParam9);

        }

        if (isDefaultService && isUdpNewDestSessionLimitEnable(basicServiceForms.getDeviceId())) {
            CmdParam cmdParam10 = new CmdParam();
            cmdParam10.setCmdID("udpNewDestSessionLimit");
            cmdParam10.setParams(undoParam);
            cmdParams.add(cmdParam10);

        }

        // Checked separately from the protocol, so the first-packet undo is added for SIP and
        // other services too when the device supports it.
        if (isUdpFirstPacketCheckEnable(basicServiceForms.getDeviceId())) {
            CmdParam cmdParam11 = new CmdParam();
            cmdParam11.setCmdID("udpFirstPacketCheck");
            cmdParam11.setParams(undoParam);
            cmdParams.add(cmdParam11);
        }
    }
    
    /**
     * Looks up the device type, asks the DDoS capability service for all supported attribute
     * names, and checks for this key. Every call repeats the lookup, so one DEFAULT translation
     * may query the service twice.
     */
    private boolean isUdpNewDestSessionLimitEnable(Long deviceId) {
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        if (supportAttr.contains("udpNewDestSessionLimitEnable")) {
            return true;
        }
        return false;
    }
    
    /**
     * Same capability lookup, keyed on udpFirstPacketCheckEnable.
     */
    private boolean isUdpFirstPacketCheckEnable(Long deviceId) {
        
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(deviceId);
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        if (supportAttr.contains("udpFirstPacketCheckEnable")) {
            return true;
        }
        return false;
    }
    
    /**
     * Discovery is not performed; callers receive null.
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object data) {
        return null;
    }

    /**
     * Sends nothing and returns null. This class removes configuration only through the undo
     * entries that doTranslate places ahead of each deploy.
     */
    @Override
    public Object doUndeploy(LogicDev logicDev, Object data) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object data) {
        return null;
    }

    /**
     * Dependency lookups return null rather than an empty map, so callers must check for null.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDatas) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }

    /**
     * Feature lookups and getTopFeatureData return null for every argument.
     */
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIDs) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }
}
