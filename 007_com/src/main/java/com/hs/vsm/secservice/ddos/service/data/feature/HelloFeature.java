/*
 * Deploys a single parameterless "system" entry. The entry is translated through CommandAPI with
 * the device's capability directory and the "firwall_ddos" template set, then run with CmdUtil,
 * and the device's results are returned. Every other lifecycle and lookup method returns null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelloFeature extends AbstractFeature implements Serializable {

    private static final long serialVersionUID = -1619411737151315661L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Leaves the config data, feature type and feature id unset.
     */
    public HelloFeature() {
    }

    /**
     * Stores config data, type and id on the base feature. doDeploy does not read the config data.
     */
    public HelloFeature(Object configData, String featureType, Long featureId) {
        this.setConfigData(configData);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {
        // Stays null until translation fills it.
        List<String> cmds = null;

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        CmdParam cmdParam = new CmdParam();
        // Because the entry has no parameters, the translated commands depend only on the device's
        // capability directory.
        cmdParam.setCmdID("system");
        cmdParams.add(cmdParam);
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager.getInstance()
            .getCmdDevCapaFileDir(logicDev.getDeviceId());
        // The template set name is passed exactly as written, and it must match the name the
        // translator expects.
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);

        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:" + getcleanedMessage(cmds.toString()));

        // Results are logged with line breaks replaced and returned as the deploy result.
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;
    }
    
    /**
     * Turns null into an empty string and CR or LF into underscores, so each log entry stays on
     * one line.
     */
    private String getcleanedMessage(String message) {
        if(message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Undeploy sends no commands and returns null.
     */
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

}
