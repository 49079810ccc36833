/*
 * Turns an ICMP defense policy into device commands and runs them on one device. doDeploy calls
 * doTranslate, which flattens the config data into a string map, reads the direction from the same
 * object as an IcmpDefendPolicyForm, adds the command views, and then chooses entries by direction
 * and by the device's supported attributes. Direction 2 produces only outbound rate-limit entries,
 * while any other direction may produce block, rate-limit and new-session-limit entries.
 * CommandAPI renders the list under "icmp_defend" with the device's command file directory; the
 * commands are stored with setCmds and executed through CmdUtil.execCmds, and the remaining
 * overrides return null.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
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
 * ICMP 防御
 */
public class ServiceIcmpDefendData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 1738645873921064895L;
    
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    public ServiceIcmpDefendData() {
    }
    
    /**
     * The config object must be an IcmpDefendPolicyForm, because doTranslate casts it to read the
     * direction.
     */
    public ServiceIcmpDefendData(Object obj, String featureType, Long featureId) {
        setConfigData(obj);
        setFeatureType(featureType);
        setFeatureId(featureId);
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
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }
    
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }
    
    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }
    
    /**
     * Stores the translated commands before running them, so they remain on the feature even if
     * execution throws; both lists are logged through getcleanedMessage.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object obj) {
        List<String> cmds = doTranslate(logicDev.getDeviceId());
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:"
            + getcleanedMessage(cmds.toString()));
        this.setCmds(cmds);
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;
    }
    
    /**
     * Replaces each CR and LF with an underscore, e.g. "x\ny" becomes "x_y"; null becomes an empty
     * string.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    private List<String> doTranslate(Long moId) {
        Map<String, String> params =
                VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());
        // The same config object was just flattened into params; a config of any other type makes
        // this cast throw ClassCastException.
        IcmpDefendPolicyForm icmpDefendPolicyForm = (IcmpDefendPolicyForm) getConfigData();
        int direction = icmpDefendPolicyForm.getDirection();
        List<String> cmds = null;
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = this.getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams);
        
        // [S] 增加下发能力
        IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        
        Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        
        // These three device attributes decide whether an inbound command appears at all; a device
        // lacking one gets neither the enable nor the undo entry for that command.
        Boolean withServiceViewCustomService =
                supportAttrs.contains("withServiceViewCustomService");
        
        // ICMP防御新增能力，目的地IP的ICMP新建会话速率限制命令能力
        boolean icmpNewDestSessionLimitEnable = supportAttrs.contains("icmpNewDestSessionLimitEnable");
        // ICMP防御新增能力，目的子网的ICMP报文限速开关
        boolean icmpLimitSubEnable = supportAttrs.contains("icmpLimitSubEnable");
        
        // 方向为2时只处理出向限速，其余方向处理拦截、限速和新建会话限制
        if (direction != 2) {
            
            // Unlike the HTTPS feature, blocking here depends on a device attribute rather than on
            // the view count.
            if (withServiceViewCustomService)
            {
                // 拦截模式
                translateBlockCommand(params, undoMap, cmdParams);
            }
            
            if (icmpLimitSubEnable) {
                // 限速模式
                translateIcmpLimit(cmdParams, params, undoMap);
            }
            
            if (icmpNewDestSessionLimitEnable) {
                // 新建会话速率限制
                translateDestSessionLimit(cmdParams, params, undoMap);
            }
            
        } else {
            // 删除出向限速配置
            CmdParam cmdParam0d = new CmdParam();
            // The undo is always added first and then followed by a set entry when the policy's
            // icmpLimitSubEnable is "true", e.g. "true" yields undo then set, "false" yields only
            // the undo; no device attribute is checked on this path.
            cmdParam0d.setCmdID("icmpMaxSpeedOutbound");
            cmdParam0d.setParams(undoMap);
            cmdParams.add(cmdParam0d);
            
            if ("true".equals(params.get("icmpLimitSubEnable"))) {
                CmdParam cmdParam4d = new CmdParam();
                cmdParam4d.setCmdID("icmpMaxSpeedOutbound");
                cmdParam4d.setParams(params);
                cmdParams.add(cmdParam4d);
            }
        }
        
        CommandAPI tool = new CommandAPI();
        String cmdFileDir =
                CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        // The command file directory is resolved per device id and passed with the feature name
        // and the entries built above.
        cmds = tool.doTranslate(cmdFileDir, "icmp_defend", cmdParams);
        return cmds;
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
        // Enabled blocking adds icmpDrop without params, otherwise icmpDrop carries undoMap;
        // exactly one entry is added either way.
        if ("true".equals(params.get("icmpBlockEnable")))
        {
            CmdParam cmdParam1d = new CmdParam();
            cmdParam1d.setCmdID("icmpDrop");
            // 添加拦截的命令到命令列表
            cmdParams.add(cmdParam1d);
        }
        else
        {
            CmdParam cmdParam2d = new CmdParam();
            cmdParam2d.setCmdID("icmpDrop");
            cmdParam2d.setParams(undoMap);
            cmdParams.add(cmdParam2d);
        }
    }

    /**
     * 限速命令参数填充
     * @param cmdParams 命令参数列表
     * @param params 策略参数列表
     * @param undoMap
     */
    private void translateIcmpLimit(List<CmdParam> cmdParams, Map<String, String> params,
            Map<String, String> undoMap) {
        // Adds exactly one icmpMaxSpeed entry: params when the switch is "true", otherwise
        // undoMap, so a missing key counts as off.
        if ("true".equals(params.get("icmpLimitSubEnable"))) {
            /** 开关开启，下发具体限速值 */
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("icmpMaxSpeed");
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        } else {
            /** 开关关闭，undo配置*/
            CmdParam cmdParam0 = new CmdParam();
            cmdParam0.setCmdID("icmpMaxSpeed");
            cmdParam0.setParams(undoMap);
            cmdParams.add(cmdParam0);
        }
    }

    /**
     * @param cmdParams
     * @param params
     * @param undoMap
     */
    private void translateDestSessionLimit(List<CmdParam> cmdParams, Map<String, String> params,
            Map<String, String> undoMap) {
        // Adds exactly one icmpNewDestSessionLimit entry, carrying undoMap when the switch is not
        // "true".
        if ("true".equals(params.get("icmpNewDestSessionLimitEnable"))) {
            /**开关开启，下发具体限速值 */
            CmdParam newDestSessionParam = new CmdParam();
            newDestSessionParam.setCmdID("icmpNewDestSessionLimit");
            /**开关开启，值为空则设置成默认速率值 */
            if (AticUtil.isNull(params.get("icmpNewDestSessionLimit"))) {
                // Written into the shared params map before it is attached, so an enabled limit
                // with no rate is sent as 10000.
                params.put("icmpNewDestSessionLimit", "10000");
            }
            newDestSessionParam.setParams(params);
            cmdParams.add(newDestSessionParam);
        } else {
            /** 开关关闭，undo配置*/
            CmdParam undoNewDestParam = new CmdParam();
            undoNewDestParam.setCmdID("icmpNewDestSessionLimit");
            undoNewDestParam.setParams(undoMap);
            cmdParams.add(undoNewDestParam);
        }
    }
    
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
    public IFeature getTopFeatureData() {
        return null;
    }
    
}
