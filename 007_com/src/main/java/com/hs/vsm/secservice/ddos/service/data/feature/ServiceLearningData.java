/*
 * Builds and runs the commands that start or stop service learning in one zone of a device. Both
 * public methods build the same prefix: the system view, then the zone chosen by zone type. Each
 * appends its own steps, renders the list with the "service_learning" template from the device's
 * capability directory, and hands the lines to execCmds, which turns the echoes into a boolean. A
 * null info, a RuntimeException during translation or execution, or an error echo gives false.
 * configData and deviceData are plain holders that these methods don't read.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.ServiceLearningInfo;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceLearningData implements Serializable {
    /**
     * Value sent under the "default" key when learning runs in the default zone instead of a named
     * one.
     */
    private static final String DEFAULT_ZONE_NAME = "default";
    private static final long serialVersionUID = 1L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    public static final int START_COMMAND = 0;
    public static final int STOP_COMMAND = 1;

    private Object configData;
    private Object deviceData;

    public ServiceLearningData() {
       
    }

    public ServiceLearningData(Object obj) {

        setConfigData(obj);
    }

    /**
     * Params are built in the order system, zone, stop_serviceLearning; null info returns false
     * without contacting the device.
     */
    public boolean excuteStopCommandSingle(ServiceLearningInfo info) {
        if (info != null) {
            List<String> cmds = null;
            // 设备命令参数
            List<CmdParam> cmdParams = new ArrayList<CmdParam>();
            // 系统视图
            CmdParam cmdParam0sys = new CmdParam();
            cmdParam0sys.setCmdID("system");
            cmdParams.add(cmdParam0sys);
            // 业务学习所在区域
            CmdParam cmdParamDdosZone = new CmdParam();

            cmdParamDdosZone.setCmdID("zone");

            // A named zone is passed by its account under zoneName, while the default zone uses
            // the key default, so the two cases reach the template with different keys.
            if (info.getZoneType() != Constant.ZONE_TYPE_OF_DEFAULT) {

                cmdParamDdosZone.getParams().put("zoneName", info.getZoneAccount());
            } else {
                cmdParamDdosZone.getParams().put("default", DEFAULT_ZONE_NAME);
            }

            cmdParams.add(cmdParamDdosZone);

            // 停止业务学习
            CmdParam cmdParam0serviceStop = new CmdParam();
            cmdParam0serviceStop.setCmdID("stop_serviceLearning");
            cmdParams.add(cmdParam0serviceStop);

            // 命令解析
            CommandAPI tool = new CommandAPI();
            String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(info.getDeviceId());
            try {
                cmds = tool.doTranslate(cmdFileDir, "service_learning", cmdParams);
                // Rendered commands are logged only when debug logging is enabled, although the
                // call logs at info level.
                if(logger.isDebugEnabled()){
                    logger.info("service start cmds:" + getcleanedMessage(cmds.toString()));
                }
                return execCmds(info.getDeviceId(), cmds);

            } catch (RuntimeException e) {
                logger.error("cmd excute error:" + getcleanedMessage(cmdParams.toString()));
                return false;
            }
        }

        return false;
    }

    private String getcleanedMessage(String message) {
        if(message == null) return "";

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Returns false as soon as any echoed line contains "Error" or is flagged by
     * AticUtil.judgmentEcho, or if CmdUtil throws a RuntimeException. An empty result or a run of
     * clean echoes counts as success; null lines are skipped.
     */
    private boolean execCmds(long deviceId, List<String> cmds)
    {
        String errorStr = null;
        try {
            List<String> result = CmdUtil.execCmds(deviceId, cmds);
            if (!result.isEmpty()) {
                for (Iterator iterator = result.iterator(); iterator.hasNext();) {
                    errorStr = (String) iterator.next();
                    if (null != errorStr && (errorStr.contains("Error") || AticUtil.judgmentEcho(errorStr))) {
                        return false;
                    }
                }
            }
        } catch (RuntimeException e) {
            logger.error("service learning cmd excute error!!");
            return false;
        }
        return true;

    }

    /**
     * Params are built in the order system, zone, serviceLearning_period,
     * serviceLearning_threshold and startup_serviceLearning, so period and threshold come before
     * the startup step. Null info returns false.
     */
    public boolean excuteStartCommandSingle(ServiceLearningInfo info) {
        if (info != null) {
            List<String> cmds = null;
            // 设备命令参数
            List<CmdParam> cmdParams = new ArrayList<CmdParam>();
            // 系统视图
            CmdParam cmdParam0sys = new CmdParam();
            cmdParam0sys.setCmdID("system");
            cmdParams.add(cmdParam0sys);
            // 业务学习所在区域
            CmdParam cmdParamDdosZone = new CmdParam();

            cmdParamDdosZone.setCmdID("zone");

            if (info.getZoneType() != Constant.ZONE_TYPE_OF_DEFAULT) {

                cmdParamDdosZone.getParams().put("zoneName", info.getZoneAccount());
            } else {
                cmdParamDdosZone.getParams().put("default", DEFAULT_ZONE_NAME);
            }

            cmdParams.add(cmdParamDdosZone);

            // 开始业务学习
            // 业务学习周期
            CmdParam servicePeriod = new CmdParam();
            servicePeriod.setCmdID("serviceLearning_period");
            // Both the computed period and the alert rate reach the template as strings via
            // String.valueOf; for example a rate of 20 becomes "20".
            servicePeriod.getParams().put("period", String.valueOf(info.calculatePeriod()));
            cmdParams.add(servicePeriod);

            // 业务学习报警阀值
            CmdParam serviceCmdThreshold = new CmdParam();
            serviceCmdThreshold.setCmdID("serviceLearning_threshold");
            serviceCmdThreshold.getParams().put("flowAlertRate", String.valueOf(info.getRate()));
            cmdParams.add(serviceCmdThreshold);

            CmdParam startupServiceCmd = new CmdParam();

            startupServiceCmd.setCmdID("startup_serviceLearning");

            cmdParams.add(startupServiceCmd);

            // 命令解析
            CommandAPI tool = new CommandAPI();
            String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(info.getDeviceId());
            try {
                cmds = tool.doTranslate(cmdFileDir, "service_learning", cmdParams);
                if(logger.isDebugEnabled()){
                    logger.info("service start cmds:" + getcleanedMessage(cmds.toString()));
                }
                return execCmds(info.getDeviceId(), cmds);

            } catch (RuntimeException e) {
                // Catching here covers translation failures; failures during execution are already
                // turned into false inside execCmds.
                logger.error("cmd excute error:" + getcleanedMessage(cmdParams.toString()));
                return false;
            }
        }

        return false;
    }

    public Object getConfigData() {
        return configData;
    }

    public void setConfigData(Object configData) {
        this.configData = configData;
    }

    public Object getDeviceData() {
        return deviceData;
    }

    public void setDeviceData(Object deviceData) {
        this.deviceData = deviceData;
    }

}
