/*
 * Deploys a zone's DDoS defence mode to one device. doDeploy gets commands from doTranslate, which
 * enters the zone's views and then adds one configDefendMode command. That command carries the
 * numeric defendMode from the config data, turned into the device keyword. The commands are stored
 * on the base feature and run through CmdUtil, and the raw reply is returned after both sides are
 * logged on single lines.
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
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZoneDefendModeData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 1205262048545268651L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    public ZoneDefendModeData() {
        super();
    }

    public ZoneDefendModeData(Object configData, String featureType, Long featureId) {
        super.setConfigData(configData);
        super.setFeatureType(featureType);
        super.setFeatureId(featureId);
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object originConfigData) {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object originConfigData) {
        // Unlike the basic-policy feature, the device's reply is returned without any error
        // rewriting.
        List<String> cmds = doTranslate(logicDev.getDeviceId());
        logger.info("device : " + logicDev.getDeviceId() + " to deploy cmds:"
                + getcleanedMessage(cmds.toString()));
        super.setCmds(cmds);
        List<String> result =
                CmdUtil.execCmds(logicDev.getDeviceId().longValue(),
                        cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;

    }

    /**
     * 控制字符串不包含 换行
     */

    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        // 清除换行
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    private List<String> doTranslate(Long moId) {

        List<String> cmds = null;

        // Field-name to value map of the config data; only defendMode is read here.
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();

        // View-entry commands come first so configDefendMode runs inside the zone's view.
        Util.getInstance().addView(viewList, cmdParams);

        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("configDefendMode");
        // defendMode must hold an integer string; a missing or non-numeric value makes
        // Integer.valueOf throw before any command is built. The auto constant becomes
        // "detect-clean", manual becomes "interactive" and undefend becomes "detect-only". Any
        // other number is passed on unchanged as its digits.
        if (Constant.DEFENDMODE_DEFEND_AUTO.equals(Integer.valueOf(params
                .get("defendMode")))) {
            params.put("defendMode", "detect-clean");
        } else if (Constant.DEFENDMODE_DEFEND_MANUAL.equals(Integer.valueOf(params
                .get("defendMode")))) {
            params.put("defendMode", "interactive");
        } else if (Constant.DEFENDMODE_DEFEND_UNDEFEND.equals(Integer.valueOf(params
                .get("defendMode")))) {
            params.put("defendMode", "detect-only");
        }
        cmdParam.setParams(params);
        cmdParams.add(cmdParam);

        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        // Renders against the "firwall_ddos" command set for the device's capability directory; no
        // placeholder rewriting follows.
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        return cmds;
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object originConfigData) {

        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object originConfigData) {

        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object originConfigData) {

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
