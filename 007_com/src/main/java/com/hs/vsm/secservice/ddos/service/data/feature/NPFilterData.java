/*
 * Deploys and removes an NP filter on a device. It turns npFilterInfo and npFilterRuleInfo into a
 * system entry plus one filter entry, translates them with CommandAPI using the "npfilter"
 * template set and the device's capability directory, and runs the result with CmdUtil. Deploy
 * builds the full "npfilter" entry from both objects and stores the translated commands with
 * setCmds. Undeploy builds only an "undoNPFilter" entry keyed by the filter index, so it reads
 * npFilterInfo alone. Audit, discover, verify and the lookup methods return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.NPFilterInfo;
import com.hs.vsm.secservice.ddos.model.NPFilterRuleInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * NPFilter对象的Feature
 * 
 */
public class NPFilterData extends AbstractFeature implements Serializable {

    private static final long serialVersionUID = 6902038552149604753L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * NP定义信息
     */
    private NPFilterInfo npFilterInfo;

    /**
     * NP规则信息
     */
    private NPFilterRuleInfo npFilterRuleInfo;

    public NPFilterData(NPFilterInfo npFilterInfo, NPFilterRuleInfo npFilterRuleInfo) {
        super();
        this.setNpFilterInfo(npFilterInfo);
        this.setNpFilterRuleInfo(npFilterRuleInfo);
    }

    /**
     * Suited to undeploy only, because deploy dereferences npFilterRuleInfo, which stays unset
     * here.
     */
    public NPFilterData(NPFilterInfo npFilterInfo) {
        super();
        this.setNpFilterInfo(npFilterInfo);
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }

    /**
     * Null becomes an empty string, and CR or LF becomes an underscore, so logged text stays on
     * one line.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object object) {
        List<String> cmdList = doDeployTranslate(logicDev, true);
        // Only deploy records its translated commands on the feature.
        this.setCmds(cmdList);

        // 下发命令
        logger.info(
            "NPFilter -> deploy NPFilter, filter id : " + npFilterInfo.getId() + ", device id : " + logicDev.getDeviceId()
                + " cmd list :" + getcleanedMessage(cmdList.toString()));
        // The results from CmdUtil are logged and returned as the deploy result.
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmdList);
        logger.info("NPFilter -> deploy NPFilter, filter id : " + npFilterInfo.getId() + ", device id : " + logicDev.getDeviceId()
            + " result list :" + getcleanedMessage(result.toString()));

        return result;
    }

    /**
     * 下发cmd转换
     */
    private List<String> doDeployTranslate(LogicDev logicDev, boolean isDeploy) {
        List<String> cmdList = null;
        Long deviceId = logicDev.getDeviceId();
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        systemViewParam(cmdParamList);
        // The flag picks between the full filter definition and the undo entry. Either way, it
        // follows the system entry.
        if (isDeploy) {
            createNPFilter(cmdParamList);
        } else {
            createUndoNPFilter(cmdParamList);
        }
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager.getInstance()
            .getCmdDevCapaFileDir(deviceId);
        // The capability directory is looked up per device, so the same entries can translate
        // differently on different devices.
        cmdList = tool.doTranslate(cmdFileDir, "npfilter", cmdParamList);
        return cmdList;
    }

    /**
     * 系统视图
     */
    private void systemViewParam(List<CmdParam> cmdParamList) {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("system");
        cmdParamList.add(cmdParam);
    }

    /**
     * 创建/编辑npfilter的命令
     */
    private void createNPFilter(List<CmdParam> cmdParamList) {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("npfilter");
        Map<String, String> paramMap = new HashMap<String, String>();

        // The filter index is also the only key in the undo entry, which is how undeploy addresses
        // the filter that deploy created.
        paramMap.put("filterIndex", String.valueOf(npFilterInfo.getFilterIndex())); 
        // The key is added only for IPV6, lowercased to "ipv6". For any other IP type, the key is
        // absent.
        if ("IPV6".equals(npFilterInfo.getIpType())) {
            paramMap.put("ipType", npFilterInfo.getIpType().toLowerCase(Locale.US));
        }
        // NUMBER sends the numeric protocol. Otherwise the protocol type is lowercased, for
        // example "UDP" becomes "udp", so the protocol type must not be null here.
        if ("NUMBER".equals(npFilterInfo.getProtocolType())) {
            paramMap.put("protocol", String.valueOf(npFilterInfo.getProtocolNumber()));
        } else {
            paramMap.put("protocol", npFilterInfo.getProtocolType().toLowerCase(Locale.US));
        }
        // The alert is forced to "0" when it is missing or the action is 0. For example, action 0
        // with alert 1 still sends "0".
        if (null == npFilterInfo.getFilterAlert() || 0 == npFilterInfo.getFilterAction()) {
            paramMap.put("filterAlert", "0");
        } else {
            paramMap.put("filterAlert", String.valueOf(npFilterInfo.getFilterAlert())); 
        }
        
        if (null != npFilterRuleInfo.getDestinationIp()) {
            String [] ipAndMask = npFilterRuleInfo.getDestinationIp().split("/");
            paramMap.put("destinationIp", ipAndMask[0]);
            paramMap.put("destinationMask", ipAndMask[1]);
        }
        
        String destinationPort = npFilterRuleInfo.getDestinationPort();
        if (null != destinationPort) {
            // A numeric value becomes a single port. Anything else must be a "start-end" range;
            // for example, "1000-2000" gives a start of 1000 and an end of 2000.
            if (StringUtils.isNumeric(destinationPort)) {
                paramMap.put("destinationPort", destinationPort);
            } else {
                String [] startAndEndPort = destinationPort.split("-");
                paramMap.put("destinationStartPort", startAndEndPort[0]);
                paramMap.put("destinationEndPort", startAndEndPort[1]);
            }
        }
        
        // The source address is skipped for IPV6 filters even when one is set. Otherwise it is
        // split like the destination.
        if (null != npFilterRuleInfo.getSourceIp() && !"IPV6".equals(npFilterInfo.getIpType())) {
            String [] ipAndMask = npFilterRuleInfo.getSourceIp().split("/");
            paramMap.put("sourceIp", ipAndMask[0]);
            paramMap.put("sourceMask", ipAndMask[1]);
        }
        
        // Split the same way as the destination port: a single number, or a "start-end" range.
        String sourcePort = npFilterRuleInfo.getSourcePort();
        if (null != sourcePort) {
            if (StringUtils.isNumeric(sourcePort)) {
                paramMap.put("sourcePort", sourcePort);
            } else {
                String [] startAndEndPort = sourcePort.split("-");
                paramMap.put("sourceStartPort", startAndEndPort[0]);
                paramMap.put("sourceEndPort", startAndEndPort[1]);
            }
        }
        
        // Because && binds tighter than ||, this is TCP, or NUMBER with protocol 6. For example,
        // NUMBER with 17 sends no tcpFlag.
        if(("TCP".equals(npFilterInfo.getProtocolType())) 
                || ("NUMBER".equals(npFilterInfo.getProtocolType())) && (6 == npFilterInfo.getProtocolNumber())) 
        {
            if (null != npFilterRuleInfo.getTcpFlag()) {
                paramMap.put("tcpFlag", npFilterRuleInfo.getTcpFlag());
            }
        }
        
        // Both length bounds are needed. If only one is set, neither is sent.
        if (null != npFilterRuleInfo.getPacketStartLength() && null != npFilterRuleInfo.getPacketEndLength()) {
            paramMap.put("packetStartLength", String.valueOf(npFilterRuleInfo.getPacketStartLength()));
            paramMap.put("packetEndLength", String.valueOf(npFilterRuleInfo.getPacketEndLength()));
        }
        
        if (null != npFilterRuleInfo.getFragmentType()) {
            paramMap.put("fragmentType", npFilterRuleInfo.getFragmentType());
        }
        
        // Keys whose condition was not met are absent from the map, not set to empty values.
        cmdParam.setParams(paramMap);
        cmdParamList.add(cmdParam);
    }

    /**
     * 删除npfilter的命令
     */
    private void createUndoNPFilter(List<CmdParam> cmdParamList) {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("undoNPFilter");
        Map<String, String> paramMap = new HashMap<String, String>();

        // Only the index is sent, because it identifies the filter to remove.
        paramMap.put("filterIndex", String.valueOf(npFilterInfo.getFilterIndex())); 
        cmdParam.setParams(paramMap);
        cmdParamList.add(cmdParam);
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        // Produces the system entry followed by undoNPFilter, and does not call setCmds.
        List<String> cmdList = doUnDeployTranslate(logicDev, false);
        logger.info("NPFilter -> undeploy filter, filter id : " + npFilterInfo.getId() + ", device id : " + logicDev.getDeviceId()
            + " cmd list :" + getcleanedMessage(cmdList.toString()));
        // The results are logged and returned as the undeploy result.
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmdList);
        logger.info("NPFilter -> undeploy filter, filter id : " + npFilterInfo.getId() + ", device id : " + logicDev.getDeviceId()
            + " result list :" + getcleanedMessage(result.toString()));

        return result;
    }

    /**
     * 卸载cmd转换
     */
    private List<String> doUnDeployTranslate(LogicDev logicDev, boolean isDeploy) {

        // Delegates to the deploy translation with false, so the undo entry replaces the full
        // filter definition.
        return doDeployTranslate(logicDev, false);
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

    public NPFilterInfo getNpFilterInfo() {
        return npFilterInfo;
    }

    public void setNpFilterInfo(NPFilterInfo npFilterInfo) {
        this.npFilterInfo = npFilterInfo;
    }

    public NPFilterRuleInfo getNpFilterRuleInfo() {
        return npFilterRuleInfo;
    }

    public void setNpFilterRuleInfo(NPFilterRuleInfo npFilterRuleInfo) {
        this.npFilterRuleInfo = npFilterRuleInfo;
    }

}
