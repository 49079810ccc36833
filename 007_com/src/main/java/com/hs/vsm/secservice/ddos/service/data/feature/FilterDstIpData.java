/*
 * Feature that turns a filter's destination-ip entries into device commands and runs them.
 * doDeploy and doUndeploy both call doDeployTranslate. It builds CmdParam entries in a fixed
 * order: system view, the named filter view, then one destination-ip command per matching entry,
 * flagged undo when removing. The entries are translated against the device's capability files
 * under the "filter" template, and the lines go to CmdUtil.execCmds. Discovery, audit,
 * verification and the lookup methods return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterDstIpData extends AbstractFeature implements Serializable
{
    
    private static final long serialVersionUID = 8833480268946061732L;
    
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Supplies the filter name for the filter view command and the pkid for log lines, so it must
     * be set before deploy or undeploy.
     */
    private FilterInfo filterInfo;
    
    /**
     * Entries whose key is not destination-ip are ignored by both deploy and undeploy.
     */
    private List<HttpFilterInfo> filterPolicyInfoList;
    
    /**
     * Stores the identifiers and data through the setters without validation, so a null filterInfo
     * or list only fails later during translation.
     */
    public FilterDstIpData(String featureType, Long featureId, FilterInfo filterInfo, List<HttpFilterInfo> filterPolicyInfoList){
        this.setFeatureId(featureId);
        this.setFeatureType(featureType);
        this.setFilterInfo(filterInfo);
        this.setFilterPolicyInfoList(filterPolicyInfoList);
    }
    
    /**
     * isDeploy chooses between creating and undoing the destination-ip rules. The system and
     * filter view commands come first in both cases, so the rule commands always follow them in
     * the translated list.
     */
    private List<String> doDeployTranslate(LogicDev logicDev, boolean isDeploy)
    {
        Long deviceId = logicDev.getDeviceId();
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        systemViewParam(cmdParamList);
        if(isDeploy){
            //进入filter view
            filterViewPram(cmdParamList);
            //创建filter policy
            createFilterPolicy(cmdParamList);
        } else {
            //进入filter view
            filterViewPram(cmdParamList);
            //undo filter policy
            createUndoFilterDstIpParam(cmdParamList);
        }
        
        CommandAPI tool = new CommandAPI();
        // The capability directory is looked up by device id, so the same parameters can translate
        // into different lines on different devices.
        String cmdFileDir =
            CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
        List<String> cmdList = tool.doTranslate(cmdFileDir, "filter", cmdParamList);
        return cmdList;
    }
    
    private void systemViewParam(List<CmdParam> cmdParamList){
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("system");
        cmdParamList.add(cmdParam);
    }
    
    private void filterViewPram(List<CmdParam> cmdParamList){
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("filter");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("name", filterInfo.getFilterName());
        cmdParam.setParams(paramMap);
        cmdParamList.add(cmdParam);
    }
    
    private void createFilterPolicy(List<CmdParam> cmdParamList){
        for (HttpFilterInfo info : filterPolicyInfoList) {
            String filterKey = info.getFilterKey();
            // Key matching is exact and case-sensitive.
            if (filterKey.equals("destination-ip")) {
                createKeyDestinationIp(info, cmdParamList);
            }
        }    
    }
    
    private void createKeyDestinationIp(HttpFilterInfo info,  List<CmdParam> cmdParamList){
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("destination-ip");
        Map<String, String> paramMap = new HashMap<String, String>();
        
        String content = info.getFilterContent();
        String[] contentT = content.split("/");
        String ip = contentT[0];
        String  mask = contentT[1];
        // IPv4 and IPv6 use different parameter names (ip versus ipv6), while mask keeps its name.
        // An address that is neither leaves the map empty, and the command is still added.
        if (IPUtil.isIpv4(ip))
        {
            paramMap.put("ip", ip);
            paramMap.put("mask", mask);
        }
        else if (IPUtil.isIpv6(ip))
        {
            paramMap.put("ipv6", ip);
            paramMap.put("mask", mask);
        }
        cmdParam.setParams(paramMap);
        cmdParamList.add(cmdParam);
    }
    
    private void createUndoFilterDstIpParam(List<CmdParam> cmdParamList){
        // Like deploy, only entries whose key is "destination-ip" are undone.
        for (HttpFilterInfo httpFilterInfo : filterPolicyInfoList) {
            // The constant-first equals means an entry with a null key is skipped rather than
            // dereferenced.
            if ("destination-ip".equals(httpFilterInfo.getFilterKey())) {
                createUndoKeyDestinationIp(httpFilterInfo, cmdParamList);
            }
        }
    }
    
    private void createUndoKeyDestinationIp(HttpFilterInfo info,
        List<CmdParam> cmdParamList)
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("destination-ip");

        Map<String, String> paramMap = new HashMap<String, String>();
        String content = info.getFilterContent();
        String[] contentT = content.split("/");
        String ip = contentT[0];
        String mask = contentT[1];
        // The undo flag is the only difference from createKeyDestinationIp. Parsing and the
        // ip/ipv6 choice are the same; for example, 2001:db8::/32 yields ipv6 2001:db8:: and mask
        // 32.
        paramMap.put("undo", "undo");
        if (IPUtil.isIpv4(ip))
        {
            paramMap.put("ip", ip);
            paramMap.put("mask", mask);
        }
        else if (IPUtil.isIpv6(ip))
        {
            paramMap.put("ipv6", ip);
            paramMap.put("mask", mask);
        }
        cmdParam.setParams(paramMap);
        cmdParamList.add(cmdParam);
    }
    
    /**
     * Replaces CR and LF with underscores so a command list logs as a single line; null becomes an
     * empty string.
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    @Override
    public Object doDeploy(LogicDev logicDev, Object object)
    {
        List<String> cmdList = doDeployTranslate(logicDev, true);
        logger.info("deploy filter, filter id : "
            + this.filterInfo.getPkid() + ", device id : "
            + logicDev.getDeviceId() + " cmd list :"
            + getcleanedMessage(cmdList.toString()));
        // Returns whatever CmdUtil.execCmds gives back for this device; the object argument is not
        // used.
        List<String> execCmds = CmdUtil.execCmds(logicDev.getDeviceId(), cmdList); 
        return execCmds;
    }
    
    @Override
    public Object doUndeploy(LogicDev logicDev, Object object)
    {
        // Same translation as deploy but with isDeploy false, so the list carries undo
        // destination-ip entries.
        List<String> cmdList = doDeployTranslate(logicDev, false);
        logger.info("deploy filter, filter id : "
            + this.filterInfo.getPkid() + ", device id : "
            + logicDev.getDeviceId() + " cmd list :"
            + getcleanedMessage(cmdList.toString()));
        List<String> execCmds = CmdUtil.execCmds(logicDev.getDeviceId(), cmdList); 
        return execCmds;
    }
    
    /**
     * This and the remaining lifecycle and lookup overrides return null, so callers get no
     * discovery, audit, verification or dependency data from this feature.
     */
    @Override
    public Object doDiscover(LogicDev logicDev, Object object)
    {
        return null;
    }
    
    @Override
    public Object doAudit(LogicDev logicDev, Object object)
    {
        return null;
    }
    
    @Override
    public Object doVerify(LogicDev logicDev, Object object)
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
    
    /**
     * @return 返回 filterInfo
     */
    public FilterInfo getFilterInfo()
    {
        return filterInfo;
    }
    
    /**   
     * @param 对filterInfo进行赋值
     */
    public void setFilterInfo(FilterInfo filterInfo)
    {
        this.filterInfo = filterInfo;
    }
    
    /**
     * @return 返回 filterPolicyInfoList
     */
    public List<HttpFilterInfo> getFilterPolicyInfoList()
    {
        return filterPolicyInfoList;
    }
    
    /**   
     * @param 对filterPolicyInfoList进行赋值
     */
    public void setFilterPolicyInfoList(List<HttpFilterInfo> filterPolicyInfoList)
    {
        this.filterPolicyInfoList = filterPolicyInfoList;
    }
    
    
}
