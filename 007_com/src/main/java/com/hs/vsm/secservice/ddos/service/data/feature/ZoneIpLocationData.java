/*
 * Builds and runs device commands from a list of zone IP-location forms, but only on devices whose
 * type lists the attribute "isSupportIpLocation". doDeploy looks up the device type and calls
 * doTranslate. doTranslate puts view entries, an undo-all entry and one entry per usable form into
 * an ordered CmdParam list, then turns it into command lines using the device's command capability
 * directory. The commands are stored with setCmds, executed through CmdUtil, patched for one OS
 * version and logged. The other lifecycle and lookup overrides return null.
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
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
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

/**
 * <ip location下发数据>
 */
public class ZoneIpLocationData extends AbstractFeature implements Serializable
{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5530664838935196284L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Forms that doTranslate iterates directly; it rewrites locationNameEn on forms whose name
     * starts with "unknown-zone", so the caller's objects change.
     */
    private List<ZoneIpLocationForm> list;

    public ZoneIpLocationData()
    {
        
    }
    
    public ZoneIpLocationData(List<ZoneIpLocationForm> list, String featureType, Long featureId)
    {
        // setList stores the given reference as-is, so later changes to the caller's list are seen
        // here.
        setList(list);
        setFeatureType(featureType);
        setFeatureId(featureId);
    }
    
    @Override
    public Object doAudit(LogicDev logicDev, Object object)
    {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object object)
    {
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(logicDev.getDeviceId());
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        // Starts empty, so an unsupported device gets no commands, nothing is logged and an empty
        // list is returned.
        List<String> result =new ArrayList<String>();
        if(supportAttr.contains("isSupportIpLocation")){
            List<String> cmds = doTranslate(logicDev.getDeviceId());
            setCmds(cmds);
            result = CmdUtil.execCmds(logicDev.getDeviceId(),cmds);    
            // 产品差异处理
            if (devTypeInfo.getDevOSVersion().contains("V100R001"))
            {
                // For OS versions containing "V100R001", each echo containing the "location other
                // block" command is replaced by a synthetic reply ending in an
                // unrecognized-command error, so callers see that line as failed.
                for (int i = 0; i < result.size(); i++)
                {
                    if (result.get(i).contains("anti-ddos source-ip  location other block"))
                    {
                        // 构造一个错误提示替换该条回显
                        result.set(i, "anti-ddos source-ip  location other block" + "\r\n" + "17:09:49 2013/04/11"
                                + "\r\n" + "Error: Unrecognized command found at '^' position." + "\r\n"
                                + "[AntiDDoS-ddos-zone-a0]");
                    }   
                }
            }
            // The list text is passed through getcleanedMessage so multi-line echoes stay on one
            // log line.
            logger.info("deploy ZoneIpLocationData result:" + getcleanedMessage(result.toString()));
        }
        return result;
    }
    
    /**
     * Maps each CR and LF to an underscore, e.g. "a\r\nb" becomes "a__b"; null becomes an empty
     * string.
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

    /** 
    *把ZoneIpLocationData对象转换成命令
    */
    private List<String> doTranslate(Long deviceId)
    {

        List<String> cmds = null;
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = this.getCmdViewList();
        // Order in cmdParams is the order handed to the translator: view entries from Util.addView
        // first, then undo-all, then the per-form entries.
        Util.getInstance().addView(viewList, cmdParams);
        
        // 先下undoZoneIpLocationAll命令
        CmdParam cmdParamUndoAll = new CmdParam();
        cmdParamUndoAll.setCmdID("undoZoneIpLocationAll");
        cmdParams.add(cmdParamUndoAll);
        
        for (ZoneIpLocationForm form:list)
        {
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("zoneIpLocation");
            //兼容unknown场景，如：unknown-zone1、unknown-zone2、unknown-zone3等
            if (null != form.getLocationNameEn() && form.getLocationNameEn().startsWith("unknown-zone"))
            {
                // Writes back to the form, e.g. "unknown-zone2" becomes "unknown-zone" before any
                // further processing.
                form.setLocationNameEn("unknown-zone");
            }
            String locationNameEn = form.getLocationNameEn();
            if (null == locationNameEn)
            {
                // A form with no English name produces no entry at all.
                continue;
            }
            // Spaces are removed, then only the last slash segment is kept, e.g. "Asia / China"
            // becomes "Asia/China" and then "China".
            locationNameEn = locationNameEn.replaceAll(" ", "");
            if (locationNameEn.contains("/"))
            {
                String[] split = locationNameEn.split("/");
                locationNameEn = split[split.length - 1];
            }
            Map<String, String> params = new HashMap<String, String>();
            // With an action set, the entry carries locationName1 plus action; without one, it
            // carries only locationName.
            if (form.getLocationAction() != null)
            {
                String locationAction = "";
                //特殊场景：other location，强制处理
                if ("OtherLocation".equals(locationNameEn))
                {
                    // For OtherLocation, action 1 skips the form entirely, 2 maps to "other" with
                    // "block", and 3 maps to "other" with "max-speed " plus the limit. Any other
                    // value still adds an entry with an empty params map.
                    if (form.getLocationAction() == 1)
                    {
                        continue;
                    }
                    else if (form.getLocationAction() == 2)
                    {
                        params.put("locationName1", "other");
                        locationAction = "block";
                        params.put("action", locationAction);
                    }
                    else if (form.getLocationAction() == 3)
                    {
                        params.put("locationName1", "other");
                        // Example: a limit of 500 yields the action "max-speed 500".
                        locationAction = "max-speed " + form.getLocationLimit().toString();
                        params.put("action", locationAction);
                    }
                }
                else
                {
                    // Ordinary names keep their cleaned name. Action 1 maps to "pass", 2 to
                    // "block" and 3 to "max-speed <limit>"; any other value leaves only
                    // locationName1.
                    params.put("locationName1", locationNameEn);
                    if (form.getLocationAction() == 1)
                    {
                        locationAction = "pass";
                        params.put("action", locationAction);
                        
                    }
                    else if (form.getLocationAction() == 2)
                    {
                        locationAction = "block";
                        params.put("action", locationAction);
                    }
                    else if (form.getLocationAction() == 3)
                    {
                        locationAction = "max-speed " + form.getLocationLimit().toString();
                        params.put("action", locationAction);
                    }
                }

            }
            else
            {
                params.put("locationName", locationNameEn);
            }
            cmdParam.setParams(params);
            cmdParams.add(cmdParam);
        }
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
        // Translation uses the device-specific command file directory and the "firwall_ddos"
        // command set. The returned lines are what doDeploy stores and executes.
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);

        return cmds;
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

    public List<ZoneIpLocationForm> getList()
    {
        // Returns the stored reference, not a copy.
        return list;
    }

    public void setList(List<ZoneIpLocationForm> list)
    {
        this.list = list;
    }

}
