/*
 * Binds a filter to a zone, or to the whole device when the zone id is 0. It builds an ordered
 * list of CmdParam entries and translates them with CommandAPI, using the device's command
 * capability directory and the "filter" template set. The resulting commands are then run through
 * CmdUtil. Deploy and undeploy share createCmdParamList, and its boolean flag decides whether each
 * apply entry carries a preference or an undo marker. Audit, discover, verify and the dependency
 * and lookup methods all return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置防御策略和域这个对象的绑定关系的数据结构
 */
public class FilterZoneData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 6902038552149604753L;
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    /**
     * Supplies the filter name to both paths. On the device-wide path it also supplies the
     * direction and the preference.
     */
    private FilterInfo filterInfo;

    /**
     * Supplies the zone id that picks the path, and the zone type and name used to enter the zone
     * view.
     */
    private ZoneInfoForm zoneInfoForm;
    
    /**
     * Read only on the zone path during deploy. The constructor does not set it, so setPreference
     * must be called before deploying to a non-zero zone id, or calling toString on null throws.
     */
    private Long preference;
    
    /**
     * On the zone path, 2 selects the outbound apply command and any other value selects the plain
     * apply. The device-wide path ignores this field and reads filterInfo's direction instead.
     */
    private int direction;

    public FilterZoneData(String featureType, Long featureId, FilterInfo filterInfo, ZoneInfoForm zoneInfoForm,int direction) {
        this.setFeatureId(featureId);
        this.setFeatureType(featureType);
        this.setFilterInfo(filterInfo);
        this.setZoneInfoForm(zoneInfoForm);
        this.setDirection(direction);
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object object) {
        return null;
    }
    
    /**
     * Replaces CR and LF with underscores so that logged command text and device output each stay
     * on one log line. A null message becomes an empty string.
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
    public Object doDeploy(LogicDev logicDev, Object object) {
        // The commands are translated first and logged before anything runs on the device.
        List<String> cmdList = doDeployTranslate(logicDev.getDeviceId());
        logger.info("deploy filtezone, filter id : " + this.filterInfo.getPkid() + ", device id : " + logicDev.getDeviceId() + ", zone id : " + this.zoneInfoForm.getZoneId() + " cmd list :" + getcleanedMessage(cmdList.toString()));
        // The per-command results from CmdUtil are logged and returned as the deploy result.
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmdList);
        logger.info("deploy filtezone, filter id : " + this.filterInfo.getPkid() + ", device id : " + logicDev.getDeviceId() + ", zone id : " + this.zoneInfoForm.getZoneId() + " result list :" + getcleanedMessage(result.toString()));
        return result;
    }

    /**
     * 下发cmd转换
     */
    private List<String> doDeployTranslate(Long deviceId) {
        // Passing true makes each apply entry carry a preference instead of an undo marker.
        List<CmdParam> cmdParamList = createCmdParamList(true);
        CommandAPI tool = new CommandAPI();
        // The capability directory is looked up per device, so the same parameters can translate
        // to different command text on different devices.
        String cmdFileDir = com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager.getInstance()
            .getCmdDevCapaFileDir(deviceId);
        List<String> cmdList = tool.doTranslate(cmdFileDir, "filter", cmdParamList);
        return cmdList;
    }

    /**
     * Builds the entries in the order the translator receives them: the system view first, then
     * either a device-wide apply or a zone view followed by a zone apply. For example, zone id 0
     * gives [system, apply], and zone id 5 with direction 2 gives [system, zone, applyOutbound].
     */
    private List<CmdParam> createCmdParamList(boolean isDeploy) {
        List<CmdParam> cmdParamList = new ArrayList<CmdParam>();
        createSystemViewParam(cmdParamList);
        // A zone id of 0 means the filter applies to the whole device, so no zone view is entered.
        if(this.zoneInfoForm.getZoneId() == 0)
            createFilterDeviceParam(cmdParamList, isDeploy);
        else 
        {
            createZoneViewParam(cmdParamList);
            createFilterZoneParam(cmdParamList, isDeploy);
        }
        return cmdParamList;
    }
    
    private void createFilterDeviceParam(List<CmdParam> cmdParamList, boolean isDeploy)
    {
        // Only a filterInfo direction of 1 adds an entry. For any other direction, the device-wide
        // list holds just the system entry.
        if(this.filterInfo.getDirection() == 1)
        {
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("apply");
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("name", this.filterInfo.getFilterName());
            // Deploy takes the preference from filterInfo, not from this object's preference
            // field. Undeploy adds an undo marker instead, so the name alone identifies the
            // binding.
            if(isDeploy)
                paramMap.put("preference", this.filterInfo.getPreference().toString());
            else
                paramMap.put("undo", "undo");
            cmdParam.setParams(paramMap);
            cmdParamList.add(cmdParam);
        }
    }

    private void createFilterZoneParam(List<CmdParam> cmdParamList, boolean isDeploy)
    {
        // For example, direction 2 with preference 10 on deploy gives applyOutbound {name,
        // preference=10}.
        if(this.direction == 2)
        {
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("applyOutbound");
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("name", this.filterInfo.getFilterName());
            if(isDeploy)
                paramMap.put("preference", this.preference.toString());
            else
                paramMap.put("undo", "undo");
            cmdParam.setParams(paramMap);
            cmdParamList.add(cmdParam);
        }
        else
        {
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("apply");
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("name", this.filterInfo.getFilterName());
            if(isDeploy)
                paramMap.put("preference", this.preference.toString());
            else
                paramMap.put("undo", "undo");
            cmdParam.setParams(paramMap);
            cmdParamList.add(cmdParam);
        }
    }
    
    private void createZoneViewParam(List<CmdParam> cmdParamList)
    {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("zone");
        Map<String, String> paramMap = new HashMap<String, String>();
        // The default zone is selected by a "default" flag rather than by its name.
        if(Constant.ZONE_TYPE_OF_DEFAULT.equals(this.zoneInfoForm.getZoneType()))
            paramMap.put("default", "default");
        else
            paramMap.put("zoneName", this.zoneInfoForm.getZoneName());
        cmdParam.setParams(paramMap);
        cmdParamList.add(cmdParam);
    }
    
    private void createSystemViewParam(List<CmdParam> cmdParamList)
    {
        CmdParam cmdParam = new CmdParam();
        // The system entry has no parameters and opens every list built here.
        cmdParam.setCmdID("system");
        cmdParamList.add(cmdParam);
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        // Translation uses false, so the apply entries carry undo instead of a preference.
        List<String> cmdList = doUnDeployTranslate(logicDev.getDeviceId());
        logger.info("undeploy filtezone, filter id : " + this.filterInfo.getPkid() + ", device id : " + logicDev.getDeviceId() + ", zone id : " + this.zoneInfoForm.getZoneId() + " result list :" + getcleanedMessage(cmdList.toString()));
        // The commands run on the same device, and their results are logged and returned.
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId(), cmdList);
        logger.info("undeploy filtezone, filter id : " + this.filterInfo.getPkid() + ", device id : " + logicDev.getDeviceId() + ", zone id : " + this.zoneInfoForm.getZoneId() + " result list :" + getcleanedMessage(result.toString()));
        return result;
    }

    /**
     * 下发cmd转换
     */
    private List<String> doUnDeployTranslate(Long deviceId) {
        // With false, zone or device apply entries become undo entries, and the order of the
        // entries stays the same.
        List<CmdParam> cmdParamList = createCmdParamList(false);
        CommandAPI tool = new CommandAPI();
        String cmdFileDir = com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager.getInstance()
            .getCmdDevCapaFileDir(deviceId);
        List<String> cmdList = tool.doTranslate(cmdFileDir, "filter", cmdParamList);
        return cmdList;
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

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
