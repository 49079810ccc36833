/*
 * Deploys a zone's port-service settings to one device. doDeploy returns an empty result, sending
 * nothing, when the form's protocol is "DEFAULT" or the device type lacks "isSupportPortService".
 * Otherwise doTranslate builds command parameters, and CmdUtil runs the translated commands on the
 * device. doTranslate adds the feature's command views through Util.addView first. It then reads
 * basicServiceStatusMap and isServicesFully to decide whether to send only an update or the full
 * set that includes "portServiceId". The status map must be set before doDeploy reaches
 * translation, because it is read without a null check. Every other feature callback here returns
 * null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.FeaturePair;
import com.hs.vsm.secservice.ddos.model.ZoneFeatureStatusInfo;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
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
 * 
 * zone基本服务配置SF
 */
public class ZoneServiceBasicInfo extends AbstractFeature implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1834645066158911819L;
    
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Holds the previous deploy outcome for each key, where a key is a FeaturePair of zone id,
     * device id, the form class simple name and the form pkid. doTranslate builds the same key to
     * look up the last state.
     */
    private Map<FeaturePair, ZoneFeatureStatusInfo> basicServiceStatusMap;
    
    /**
     * When true, doTranslate always sends the full command set, even after a successful previous
     * deploy; it defaults to false.
     */
    private Boolean isServicesFully = false;
    
    public ZoneServiceBasicInfo() {
        
    }
    
    /**
     * The config data is expected to be a ZoneServiceForm, because doDeploy and doTranslate both
     * cast it to that type.
     */
    public ZoneServiceBasicInfo(Object configData, String featureType, Long featureId, Map<FeaturePair, ZoneFeatureStatusInfo> basicServiceStatusMap) {
        this.setBasicServiceStatusMap(basicServiceStatusMap);
        this.setConfigData(configData);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }


    public Map<FeaturePair, ZoneFeatureStatusInfo> getBasicServiceStatusMap() {
        return basicServiceStatusMap;
    }

    public void setBasicServiceStatusMap(
            Map<FeaturePair, ZoneFeatureStatusInfo> basicServiceStatusMap) {
        this.basicServiceStatusMap = basicServiceStatusMap;
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object resource) {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object resource) {
        // A config object that is not a ZoneServiceForm makes this cast throw ClassCastException.
        ZoneServiceForm basicForm = (ZoneServiceForm)this.getConfigData();
        List<String> relValue = new ArrayList<String>();
        
        // The empty list returned here is the deploy result, so a "DEFAULT" protocol reads as
        // deployed with no commands.
        if ("DEFAULT".equals(basicForm.getProtocol()))
        {
            //不下发
            return relValue;
        }
        
        IDdosDevCapabilityService serv = DdosDevCapabilityServiceImpl.getInstance();
        DeviceTypeInfo type = CmdUtil.getDevTypeInfo(logicDev.getDeviceId());
        // Gets the set of attributes the device type supports; only devices whose set contains
        // "isSupportPortService" get commands.
        Set<String> cmnSet = serv.getAllSupportedAttr(type);
        Boolean deviceType = cmnSet.contains("isSupportPortService");
        
        if (!deviceType)
        {
          //如果设备不支持此功能，则直接返回
            return relValue;
        }
        
        List<String> cmds = this.doTranslate(logicDev.getDeviceId());
        logger.info("device : "+logicDev.getDeviceId()+ "to deploy cmds:" + getcleanedMessage(cmds.toString()));
        
        // The commands are stored on the feature before they run, so they stay recorded even if
        // execution returns an error result.
        this.setCmds(cmds);
        
        // The device's result list becomes this method's return value.
        relValue = CmdUtil.execCmds(logicDev.getDeviceId().longValue(), cmds);
        logger.info("deploy result:" + getcleanedMessage(relValue.toString()));
        
        return relValue;
    }
    
    /**
     * Replaces CR and LF with '_' so logged command text stays on one log line; for example "a\nb"
     * becomes "a_b", and null becomes "".
     */
    private String getcleanedMessage(String message)
    {
         if (message == null){  
           return "";  
         }  
         message = message.replace('\n', '_').replace('\r', '_');  
         return message;

    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object resource) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object resource) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object resource) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> resource) {
        return null;
    }
    
    @Override
    public Map<String, List<Long>> getDependFeatureID(Long resourceId) {
        return null;
    }

    @Override
    public IFeature getFeature(Long resource) {
        return null;
    }
    
    @Override
    public List<IFeature> getFeature(List<Long> resource) {
        return null;
    }
    
    @Override
    public IFeature getTopFeatureData() {
        return null;
    }
    
    private List<String> doTranslate(Long deivceId)
    {
        List<String> relValue = null;
        ZoneServiceForm basicForm = (ZoneServiceForm)this.getConfigData();
        // Flattens the form's fields into one string map; every CmdParam built in
        // translateServiceBasicInfo shares this map.
        Map<String,String> objectFieldAndValues = VsmUtil.getInstance().getObjectFieldAndValues(basicForm);
        
        List<CmdParam> cmdParams = new ArrayList<CmdParam>(); 
        //获取整个表单下发内容的视图集
        List<CmdViewBean> viewBeanList = this.getCmdViewList();
        // View commands are added to cmdParams before the port-service commands, so they come
        // first in the translation input.
        Util.getInstance().addView(viewBeanList, cmdParams); 
        
        // Built the same way as the status-map keys, so the lookup finds the state recorded for
        // this zone, device and form.
        FeaturePair key = new FeaturePair(basicForm.getZoneId(), deivceId, basicForm.getClass().getSimpleName(), basicForm.getPkid());
        ZoneFeatureStatusInfo status = this.getBasicServiceStatusMap().get(key);
        // Update-only mode applies only when the last deploy state is true and isServicesFully is
        // false. A missing entry, a null or false state, or isServicesFully set to true all lead
        // to the full set.
        if (lastDeploySuccess(status) && !getIsServicesFully())
        {
            //如果上次部署成功, 且和 表单中所有服务都更新无关系的时候
            this.translateServiceBasicInfo(objectFieldAndValues, cmdParams,true);
        }
        else
        {
            this.translateServiceBasicInfo(objectFieldAndValues, cmdParams,false);
        }
        
        CommandAPI tool = new CommandAPI();
        // Translates the parameters with the "basic_service" template, using this device's command
        // capability file directory.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deivceId);
        relValue = tool.doTranslate(cmdFileDir, "basic_service", cmdParams);
        
        return relValue;
    }
    
    private boolean lastDeploySuccess(ZoneFeatureStatusInfo status)
    {
        // Returns true only when the status exists, its deploy state is non-null, and that state
        // is true.
        if (status!= null && status.getDeployState()!= null && status.getDeployState().booleanValue())
        {
            return true;
        }
        return false;
    }
    
    /**
     * 
     * 可视化命令组装
     */
    private void translateServiceBasicInfo(Map<String,String> objectFieldAndValues, List<CmdParam> cmdParams, Boolean isOnlyUpdate)
    {
        // "portService" is always sent, carrying every form field.
        CmdParam portService = new CmdParam();
        portService.setCmdID("portService");
        portService.setParams(objectFieldAndValues);
        cmdParams.add(portService);
        
        // "portServiceId" is added only for a full deploy and is left out in update-only mode.
        if (!isOnlyUpdate)
        {
            CmdParam portServiceId = new CmdParam();
            portServiceId.setCmdID("portServiceId");
            portServiceId.setParams(objectFieldAndValues);
            cmdParams.add(portServiceId);
        }
        
        //放入portType
        Map<String, String> portTypeDate = new HashMap<String, String>();
        // Exactly one "portServicePortType" command is added, with its own map. A portType of "1"
        // maps to authentication-port and "2" maps to service-port. Any other value, including a
        // missing one, sends "undo".
        if ("1".equals(objectFieldAndValues.get("portType")))
        {
            portTypeDate.put("portType", "authentication-port");
            CmdParam portServicePortType = new CmdParam();
            portServicePortType.setCmdID("portServicePortType");
            portServicePortType.setParams(portTypeDate);
            cmdParams.add(portServicePortType); 
        }
        else if("2".equals(objectFieldAndValues.get("portType")))
        {
            portTypeDate.put("portType", "service-port");
            CmdParam portServicePortType = new CmdParam();
            portServicePortType.setCmdID("portServicePortType");
            portServicePortType.setParams(portTypeDate);
            cmdParams.add(portServicePortType); 
        }
        else
        {
            //如果portType不是1或2，那么undo 
            portTypeDate.put("undo", "undo");
            CmdParam portServicePortType = new CmdParam();
            portServicePortType.setCmdID("portServicePortType");
            portServicePortType.setParams(portTypeDate);
            cmdParams.add(portServicePortType); 
        }
    }

    public Boolean getIsServicesFully() {
        return isServicesFully;
    }

    public void setIsServicesFully(Boolean isServicesFully) {
        this.isServicesFully = isServicesFully;
    }
}
