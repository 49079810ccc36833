/*
 * Turns a DDoS zone definition, held as the feature's config data, into device commands and runs
 * them on a logical device. doDeploy builds an ordered list of command parameters through
 * doTranslate, translates it against the device's capability file directory under "firwall_ddos",
 * keeps the translated list and executes it through CmdUtil. doUndeploy builds the matching undo
 * parameters the same way and executes them. Both cast the config data to ZoneInfoForm, so any
 * other object there makes them throw ClassCastException. The audit, discover, verify and lookup
 * overrides all return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZoneDefineInfo extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = -1311433232070422192L;

    /**
     * Not read by the deploy or undeploy logic here; it is only exposed through its accessors.
     */
    Boolean isFullyDeploy = false;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private List<ZoneServiceStatusInfo> zoneServiceStatusInfolList;
    
    public ZoneDefineInfo() {
    }
    
    /**
     * The config object should be a ZoneInfoForm, since doDeploy and doUndeploy cast it to that
     * type.
     */
    public ZoneDefineInfo(Object obj, String featureType, Long featureId) {
        this.setConfigData(obj);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }
    
    public Boolean getIsFullyDeploy() {
        return isFullyDeploy;
    }

    public void setIsFullyDeploy(Boolean isFullyDeploy) {
        this.isFullyDeploy = isFullyDeploy;
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {

        List<String> cmds = doTranslate(logicDev.getDeviceId());
        logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));

        // The translated commands are stored before execution because cmds is then reassigned to
        // the execution result.
        this.setCmds(cmds);
        cmds = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);

        logger.info("deploy result:" + getcleanedMessage(cmds.toString()));
        // Returns the list produced by CmdUtil.execCmds, not the translated commands kept by
        // setCmds.
        return cmds;
    }

    /**
     * Replaces CR and LF with underscores so a command list logs as one line, for example "a\nb"
     * becomes "a_b"; null gives an empty string.
     */
    private String getcleanedMessage(String message) {
        if (message == null){
            return "";
        }
        return message.replace('\n', '_').replace('\r', '_');
    }

    private List<String> doTranslate(Long moId) {
        List<String> cmds = null;
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();

        List<CmdViewBean> viewList = getCmdViewList();
        // View parameters are added first, so they come before every zone command in the
        // translated output.
        Util.getInstance().addView(viewList, cmdParams); 

        ZoneInfoForm infoForm = (ZoneInfoForm)getConfigData();
        
        int zoneType = infoForm.getZoneType();
        
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(infoForm);
        
        // For the default zone, params gets a "default" entry and loses "zoneName", and
        // defaultZoneEnable goes before the zone command. The order is then views,
        // defaultZoneEnable, zone; for any other zone it is views, zone, zoneId.
        if(Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneType)){
            params.put("default", "default");
            params.remove("zoneName");
            
            CmdParam cmdParamDefaultEnable = new CmdParam();
            cmdParamDefaultEnable.setCmdID("defaultZoneEnable");
            cmdParams.add(cmdParamDefaultEnable);
        }
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("zone");
        cmdParam.setParams(params);
        cmdParams.add(cmdParam);
        
        if(!Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneType)){
            CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("zoneId");
            // zoneId shares the same params map object as the zone command, so a later change to
            // the map reaches both.
            cmdParam1.setParams(params);
            cmdParams.add(cmdParam1);
        }
        
        CommandAPI tool = new CommandAPI();
        // The template directory is looked up per device ID, so the same parameters can translate
        // differently on devices with different capabilities.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(
                moId);
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        return cmds;
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        List<String> cmds = null;
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams); 
        ZoneInfoForm zoneInfoForm = (ZoneInfoForm)getConfigData();
    
        // Non-default zones are removed by undoZone with the form's field values; the default zone
        // uses undoDefaultZone with no parameters.
        if(!Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())){
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("undoZone");
            Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(zoneInfoForm);
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }else{
            // default zone
            CmdParam cmdParamDefault = new CmdParam();
            cmdParamDefault.setCmdID("undoDefaultZone");
            cmdParams.add(cmdParamDefault);
        }
        
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(
                logicDev.getDeviceId());
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        
        // Timestamps in seconds are logged before and after execution to show how long the undo
        // commands took.
        logger.info("timeBeforeUndeploy : "+ System.currentTimeMillis()/1000);
        
        cmds = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("timeAfterUndeploy : "+ System.currentTimeMillis()/1000);
        return cmds;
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

    public List<ZoneServiceStatusInfo> getZoneServiceStatusInfolList() {
        return zoneServiceStatusInfolList;
    }

    public void setZoneServiceStatusInfolList(
            List<ZoneServiceStatusInfo> zoneServiceStatusInfolList) {
        this.zoneServiceStatusInfolList = zoneServiceStatusInfolList;
    }

}
