/*
 * Builds and runs the command that removes all services from one device. doDeploy calls
 * doTranslate, which turns the command view list into CmdParam entries and adds one
 * "undoServiceAll" entry. It renders them under "basic_service" from the device's capability
 * directory and replaces the placeholder "lineseparatortmp" with the platform line separator.
 * CmdUtil then executes the resulting commands; all other lifecycle and lookup methods return
 * null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UndeployServiceData extends AbstractFeature implements Serializable
{
    private static final long serialVersionUID = -1311433232070422192L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    public UndeployServiceData()
    {

    }

    /**
     * The config object is stored, but doTranslate never reads it; the commands depend only on the
     * view list and the device.
     */
    public UndeployServiceData(Object obj, String featureType, Long featureId)
    {
        this.setConfigData(obj);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object originList)
    {
        return null;
    }

    /**
     * Unlike TopnStudyDefendData.doDeploy, this method does not record the commands with setCmds;
     * it only translates, logs and executes them. It returns CmdUtil's result list.
     */
    @Override
    public Object doDeploy(LogicDev logicDev, Object originList)
    {
        List<String> cmds = doTranslate(logicDev.getDeviceId());

        // After the placeholder replacement a command can hold real line breaks, and
        // getcleanedMessage folds them to '_' so each log entry stays on one line.
        logger.info("to deploy cmds:" + getcleanedMessage(cmds.toString()));

        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmds);

        logger.info("deploy result:" + getcleanedMessage(result.toString()));

        return result;

    }

    /**
     * Null gives the empty string, and every CR and LF becomes '_'. For example, "x\ny" becomes
     * "x_y".
     */
    private String getcleanedMessage(String message)
    {
        if (null == message)
        {
            return "";
        }
        else
        {
            message = message.replace('\n', '_').replace('\r', '_');
            return message;
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> doTranslate(Long moId)
    {
        List<String> cmds = null;

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = this.getCmdViewList();
        Util.getInstance().addView(viewList, cmdParams);
        // The single undo entry is added after the view entries.
        undeployZoneService(cmdParams);
        
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        cmds = tool.doTranslate(cmdFileDir, "basic_service", cmdParams);
        List<String> reCmds = new ArrayList<String>();
        // The separator depends on the platform: "\n" on Unix-like systems and "\r\n" on Windows.
        // For example, "cmd1lineseparatortmpcmd2" becomes one list element holding two lines,
        // "cmd1" and "cmd2". Neither separator contains '$' or '\', so it is used literally as the
        // regex replacement.
        String separator = System.getProperty("line.separator");
        for (String cmdStrTemp : cmds)
        {
            String cmdStr = cmdStrTemp;
            cmdStr = cmdStr.replaceAll("lineseparatortmp", separator);
            reCmds.add(cmdStr);
        }
        return reCmds;
    }

    // Undo all services
    private void undeployZoneService(List<CmdParam> cmdParams)
    {
        // No parameter map is set on this entry, so the "undoServiceAll" template receives no form
        // values.
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("undoServiceAll");
        cmdParams.add(cmdParam);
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
    public IFeature getTopFeatureData()
    {

        return null;
    }

}
