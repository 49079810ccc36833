/*
 * Builds a zone's anti-DDoS basic policy as device commands and pushes them to one device.
 * doDeploy flattens the feature's config data into a field-name to value map, picks a translator
 * by device type, runs the commands through CmdUtil and rewrites known undo errors in the reply.
 * Each translator lists the view-entry commands from getCmdViewList first. It then clears each
 * capability the device reports and re-applies the parts switched on by the map's "true" flags.
 * CommandAPI turns that ordered CmdParam list into text using the device's command-capability
 * directory.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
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
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ZoneBasicPolicyInfo extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 1205262048545268651L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Zone the policy targets; createZoneViewParam reads it, so it must be set through the
     * four-argument constructor or the setter before that helper runs.
     */
    private ZoneInfoForm zoneInfoForm;

    public ZoneBasicPolicyInfo() {
        super();
    }

    public ZoneBasicPolicyInfo(Object configData, String featureType, Long featureId) {
        super.setConfigData(configData);
        super.setFeatureType(featureType);
        super.setFeatureId(featureId);
    }

    public ZoneBasicPolicyInfo(Object configData, ZoneInfoForm zoneInfo, String featureType,
            Long featureId) {
        super.setConfigData(configData);
        super.setFeatureType(featureType);
        super.setFeatureId(featureId);
        setZoneInfoForm(zoneInfo);
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public void setZoneInfoForm(ZoneInfoForm zoneInfoForm) {
        this.zoneInfoForm = zoneInfoForm;
    }

    @Override
    public Object doAudit(LogicDev logicDev, Object originConfigData) {
        return null;
    }

    @Override
    public Object doDeploy(LogicDev logicDev, Object originConfigData) {

        // Devices of type 8 get only the filter-drop commands; every other type gets the full
        // policy. Both branches store the commands on the base feature, execute them, log both
        // sides with line breaks flattened and return the device's reply after clearResult has
        // edited it in place.
        if (logicDev.getType() == 8) {
            List<String> cmds = doTranslateAntiDDoS1820N(logicDev.getDeviceId());
            logger.info("device : " + logicDev.getDeviceId() + " to deploy cmds:"
                    + getcleanedMessage(cmds.toString()));
            super.setCmds(cmds);
            List<String> result =
                    CmdUtil.execCmds(logicDev.getDeviceId().longValue(),
                            cmds);
            logger.info("deploy result:" + getcleanedMessage(result.toString()));
            clearResult(result);
            return result;
        } else {

            List<String> cmds = doTranslate(logicDev.getDeviceId());
            logger.info("device : " + logicDev.getDeviceId() + " to deploy cmds:"
                    + getcleanedMessage(cmds.toString()));
            super.setCmds(cmds);
            List<String> result =
                    CmdUtil.execCmds(logicDev.getDeviceId().longValue(),
                            cmds);
            logger.info("deploy result:" + getcleanedMessage(result.toString()));
            clearResult(result);
            return result;
        }

    }

    /**
     * hostFilter执行undo时设备报错，将该错误结果替换为hostFilterClearn
     */

    private void clearResult(List<String> result) {

        if (!result.toString().toLowerCase(Locale.ENGLISH).contains("error")) {
            return;
        }

        int num = result.size();

        String error = "";

        for (int j = 1; j < num; j++) {

            if (null != result.get(j)) {

                error = (result.get(j)).toLowerCase(Locale.ENGLISH);

                if (error.contains("error") && error.contains("undo ")
                        && error.contains("anti-ddos http-flood host-filter")) {

                    // Removing and then inserting at j keeps later indices where they were, so the
                    // loop bound num stays valid.
                    result.remove(j);

                    result.add(j, "hostFilterClearn");
                }
            }
        }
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

    /**
     * Translator for type-8 devices. After the view commands it clears inbound and then outbound
     * filter-drop, and re-applies each with the full config map. Each step depends on its own
     * capability check, and each check queries the device type again. The commands are returned as
     * CommandAPI produces them, without the separator rewrite doTranslate does.
     */
    private List<String> doTranslateAntiDDoS1820N(Long moId) {

        List<String> cmds = null;

        // Field-name to string-value map of the config data; every later enable flag and threshold
        // is read from it.
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());

        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();

        // View-entry commands go first so every later command runs inside the zone's configuration
        // view.
        Util.getInstance().addView(viewList, cmdParams);

        if (isSupportedFilterDrop(moId)) {

            CmdParam cmdParamIPReputation = new CmdParam();

            cmdParamIPReputation.setCmdID("undoFilterDrop");

            cmdParams.add(cmdParamIPReputation);
        }

        if (isOutboundSupportedFilterDrop(moId)) {

            CmdParam cmdParamIPReputation = new CmdParam();

            cmdParamIPReputation.setCmdID("undoOutboundFilterDrop");

            cmdParams.add(cmdParamIPReputation);
        }

        if (isSupportedFilterDrop(moId)) {

            CmdParam ipLimtParam = new CmdParam();

            ipLimtParam.setCmdID("filterDrop");

            ipLimtParam.setParams(params);

            cmdParams.add(ipLimtParam);
        }

        if (isOutboundSupportedFilterDrop(moId)) {

            CmdParam ipLimtParam = new CmdParam();

            ipLimtParam.setCmdID("outboundFilterDrop");

            ipLimtParam.setParams(params);

            cmdParams.add(ipLimtParam);
        }

        CommandAPI tool = new CommandAPI();

        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);

        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);

        return cmds;
    }

    /**
     * Full translator. Its order is view entry, then undo for IP limit, IP reputation, filter
     * drop, outbound filter drop, total new-dest-session limit, blackhole, domain audit (only when
     * disabled) and zone rate limit. Then come dynamic blacklist mode and each feature whose flag
     * is "true", with domain audit last. Clearing before re-applying means a feature switched off
     * in the config ends up removed from the device.
     */
    private List<String> doTranslate(Long moId) {

        List<String> cmds = null;
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        List<CmdViewBean> viewList = getCmdViewList();

        Util.getInstance().addView(viewList, cmdParams);

        // IP limit is always cleared, whatever ipLimitEnable holds.
        CmdParam cmdParam2 = new CmdParam();
        cmdParam2.setCmdID("undoipLimit");
        cmdParams.add(cmdParam2);

        // Devices with the new IP reputation capability get both new commands in undo form, marked
        // by the "undo" key in each param's map. Otherwise the older undo is sent only if the old
        // capability is present.
        if(isNewSupportedIPReputation(moId)){
            CmdParam cmdParamIPReputation = new CmdParam();
            cmdParamIPReputation.setCmdID("newIpReputation");
            cmdParamIPReputation.getParams().put("undo", "undo");
            cmdParams.add(cmdParamIPReputation);
            
            CmdParam cmdParamIpReputationServiceType = new CmdParam();
            cmdParamIpReputationServiceType.setCmdID("newIpReputationServiceType");
            cmdParamIpReputationServiceType.getParams().put("undo", "undo");
            cmdParams.add(cmdParamIpReputationServiceType);
        }else{
            if (isSupportedIPReputation(moId)) {
                CmdParam cmdParamIPReputation = new CmdParam();
                cmdParamIPReputation.setCmdID("undoIpReputation");
                cmdParams.add(cmdParamIPReputation);
            }
        }
        

        if (isSupportedFilterDrop(moId)) {
            CmdParam cmdParamIPReputation = new CmdParam();
            cmdParamIPReputation.setCmdID("undoFilterDrop");
            cmdParams.add(cmdParamIPReputation);
        }

        if (isOutboundSupportedFilterDrop(moId)) {
            CmdParam cmdParamIPReputation = new CmdParam();
            cmdParamIPReputation.setCmdID("undoOutboundFilterDrop");
            cmdParams.add(cmdParamIPReputation);
        }

        if (isSupportTotalNewDestSessionLimit(moId)) {
            CmdParam cmdParamIPReputation = new CmdParam();
            cmdParamIPReputation.setCmdID("undoTotalNewDestSessionLimit");
            cmdParams.add(cmdParamIPReputation);
        }

        if (isSupportBlackhole(moId)) {
            CmdParam cmdParamBlackhole = new CmdParam();
            cmdParamBlackhole.setCmdID("undoBlackhole");
            cmdParams.add(cmdParamBlackhole);
        }

        // Audit counts as enabled only for the exact string "true"; a missing key or "TRUE" both
        // mean disabled. When disabled, it is cleared here; when enabled, it is added as the last
        // command.
        boolean enable =
                params.containsKey("auditEnable")
                        && "true".equals(params.get("auditEnable"));
        if (!enable) {
            CmdParam audit = new CmdParam();
            audit.setCmdID("undoDomainAudit");
            cmdParams.add(audit);
        }

        // The zone rate limit undo uses its own small map, so its "undo" key never reaches the
        // shared config map used by the re-apply commands.
        Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("zoneLimitRate");
        cmdParam.setParams(undoMap);
        cmdParams.add(cmdParam);

        // Converts the numeric mode to the device keyword: the close constant becomes "off" and
        // the manual constant becomes "query". Any other value, including a missing key
        // (equalsIgnoreCase on null is false), becomes "auto". The map is overwritten in place, so
        // later commands that take this map see the keyword.
        if (String.valueOf(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE).equalsIgnoreCase(
                params.get("dynamicBlackMode"))) {
            params.put("dynamicBlackMode", String.valueOf("off"));
        } else if (String.valueOf(Constant.DYNAMICBLACKMODE_DYNAMIC_BLACK_MANUAL)
                .equalsIgnoreCase(params.get("dynamicBlackMode"))) {
            params.put("dynamicBlackMode", String.valueOf("query"));
        } else {
            params.put("dynamicBlackMode", String.valueOf("auto"));
        }
        CmdParam dynamicBlacklistParam = new CmdParam();
        dynamicBlacklistParam.setCmdID("dynamicBlackMode");
        dynamicBlacklistParam.setParams(params);
        cmdParams.add(dynamicBlacklistParam);

        if ("true".equals(params.get("ipLimitEnable"))) {

            CmdParam ipLimtParam = new CmdParam();

            ipLimtParam.setCmdID("ipLimit");

            ipLimtParam.setParams(params);

            cmdParams.add(ipLimtParam);
        }

        if ("true".equals(params.get("zoneLimitEnable"))) {
            CmdParam zoneLimtParam = new CmdParam();
            zoneLimtParam.setCmdID("zoneLimitRate");
            zoneLimtParam.setParams(params);
            cmdParams.add(zoneLimtParam);
        }

        // IP reputation is re-applied only when enabled, using whichever command family the device
        // supports. A device with neither capability gets nothing.
        if ("true".equals(params.get("ipReputationEnable"))) {
        	//新的IP信誉度
        	if(isNewSupportedIPReputation(moId)){
        		CmdParam cmdParamIPReputation = new CmdParam();
                cmdParamIPReputation.setCmdID("newIpReputation");
                cmdParams.add(cmdParamIPReputation);
            	
            	// The service-type command is sent only when a value is present and is not "0".
            	if(!AticUtil.isNull(params.get("ipReputationServiceType")) && !("0".equals(params.get("ipReputationServiceType")))){
            		CmdParam ipReputationServiceType = new CmdParam();
            		ipReputationServiceType.setCmdID("newIpReputationServiceType");
            		params.put("ipReputationServiceType", params.get("ipReputationServiceType"));
            		ipReputationServiceType.setParams(params);
            		cmdParams.add(ipReputationServiceType);
            	}
        	}else{
        		if (isSupportedIPReputation(moId)) {
                    CmdParam ipLimtParam = new CmdParam();
                    
                    ipLimtParam.setCmdID("ipReputation");
                    // A missing alarm threshold is filled with 2000 in the shared map before the
                    // command is queued.
                    if (AticUtil.isNull(params.get("ipReputationAlarmThreshold"))){
                        params.put("ipReputationAlarmThreshold", "2000");
                    }
                    
                    ipLimtParam.setParams(params);
                    
                    cmdParams.add(ipLimtParam);
                }
        	}
        	
            
        }

        // Filter drop is re-applied whenever the device supports it; no enable flag is checked.
        if (isSupportedFilterDrop(moId)) {

            CmdParam ipLimtParam = new CmdParam();

            ipLimtParam.setCmdID("filterDrop");

            ipLimtParam.setParams(params);

            cmdParams.add(ipLimtParam);
        }

        if (isOutboundSupportedFilterDrop(moId)) {

            CmdParam ipLimtParam = new CmdParam();

            ipLimtParam.setCmdID("outboundFilterDrop");

            ipLimtParam.setParams(params);

            cmdParams.add(ipLimtParam);
        }

        if (isSupportTotalNewDestSessionLimit(moId)
                && "true".equals(params.get("newDestSessionLimitEnable"))) {

            CmdParam ipLimtParam = new CmdParam();

            ipLimtParam.setCmdID("totalNewDestSessionLimit");

            // A missing destination session limit defaults to 10000.
            if (AticUtil.isNull(params.get("destSessionLimit"))) {
                params.put("destSessionLimit", "10000");
            }

            ipLimtParam.setParams(params);

            cmdParams.add(ipLimtParam);
        }

        if (isSupportBlackhole(moId) && "true".equals(params.get("blackholeEnable"))) {

            CmdParam blackHoleParam = new CmdParam();

            blackHoleParam.setCmdID("blackhole");

            // A missing blackhole threshold defaults to 100.
            if (AticUtil.isNull(params.get("blackholeThreshold"))) {
                params.put("blackholeThreshold", "100");
            }

            blackHoleParam.setParams(params);

            cmdParams.add(blackHoleParam);
        }

        if (enable) {
            CmdParam audit = new CmdParam();
            audit.setCmdID("domainAudit");
            cmdParams.add(audit);
        }

        CommandAPI tool = new CommandAPI();
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        // All commands are rendered against the "firwall_ddos" command set in the device's
        // capability directory.
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdParams);
        List<String> reCmds = new ArrayList<String>();
        String strTmp = System.getProperty("line.separator");
        String stmp = null;
        String temp = null;
        // Each "lineseparatortmp" placeholder in a rendered command becomes the JVM's line
        // separator, e.g. "aLINE" with the placeholder gives "a\nb" on a "\n" system, so one entry
        // can carry several device lines. The placeholder and a CR/LF replacement contain no regex
        // or "$" characters, so replaceAll acts as a plain text swap here.
        for (String cmdStrTemp : cmds) {
            temp = cmdStrTemp;
            stmp = temp.replaceAll("lineseparatortmp", strTmp);
            reCmds.add(stmp);
        }
        return reCmds;
    }

    /**
     * True when any of btwEnable, webEnable or dosEnable is exactly "true".
     */
    private boolean hasOthers(Map<String, String> params) {
        if ("true".equals(params.get("btwEnable")) || "true".equals(params.get("webEnable"))
                || "true".equals(params.get("dosEnable"))) {
            return true;
        }
        return false;
    }

    /**
     * Each capability check fetches the device type info for the id and the set of attributes that
     * type supports, then tests one key. Results are not cached, so every call repeats the lookup.
     */
    private boolean isSupporteAntiMalware(Long moId) {

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

        Set<String> supportAttr =
                DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);

        return supportAttr.contains("isSupportAntiMalware");

    }

    /**
     * IP信誉度
     */
    private boolean isSupportedIPReputation(Long moId) {

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

        Set<String> supportAttr =
                DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);

        return supportAttr.contains("isSupportIPReputation");

    }
    
    //新IP信誉度
    private boolean isNewSupportedIPReputation(Long moId){
    	
    	DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
    	
    	Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
    	
    	return supportAttr.contains("isNewSupportIPReputation");
    }
    

    private boolean isSupportedFilterDrop(Long moId) {

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

        Set<String> supportAttr =
                DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);

        return supportAttr.contains("isSupportFilterDrop");

    }

    private boolean isOutboundSupportedFilterDrop(Long moId) {

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

        Set<String> supportAttr =
                DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);

        return supportAttr.contains("isOutboundFilterDrop");

    }

    private boolean isSupportTotalNewDestSessionLimit(Long moId) {

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

        Set<String> supportAttr =
                DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);

        return supportAttr.contains("isSupportTotalNewDestSessionLimit");

    }

    private boolean isSupportBlackhole(Long moId) {

        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);

        Set<String> supportAttr =
                DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);

        return supportAttr.contains("isSupportBlackhole");

    }

    /**
     * Appends a "quit" command that leaves the current view.
     */
    private void quitParam(List<CmdParam> cmdParamList) {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("quit");
        cmdParamList.add(cmdParam);
    }

    /**
     * Appends a profile-creation command whose only parameter is the given name.
     */
    private void createProfileParam(List<CmdParam> cmdParams, String profileName) {
        CmdParam createProfile = new CmdParam();
        createProfile.setCmdID("createProfile");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("profileName", profileName);
        createProfile.setParams(paramMap);
        cmdParams.add(createProfile);
    }

    /**
     * Adds the "cnc" command only when cncEnable is exactly "true".
     */
    private void createCncParam(List<CmdParam> cmdParams, Map<String, String> params) {
        if ("true".equals(params.get("cncEnable"))) {
            CmdParam cnc = new CmdParam();
            cnc.setCmdID("cnc");
            cmdParams.add(cnc);
        }
    }

    private void createSignatureParam(List<CmdParam> cmdParams, String profileName) {
        CmdParam signature = new CmdParam();
        signature.setCmdID("signature");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("name", profileName);
        signature.setParams(paramMap);
        cmdParams.add(signature);
    }

    /**
     * Builds the category text by appending a space-terminated group for each enabled flag in the
     * order btw, web, dos. For example, btw and dos enabled give "Trojan Botnet Spyware Adware
     * Worm Backdoor dos ". With none enabled the category is still sent, with an empty value.
     */
    private void createCategoryParam(List<CmdParam> cmdParams, Map<String, String> params) {
        CmdParam category = new CmdParam();
        category.setCmdID("category");
        String content = "";
        if ("true".equals(params.get("btwEnable"))) {
            content += "Trojan Botnet Spyware Adware Worm Backdoor ";
        }
        if ("true".equals(params.get("webEnable"))) {
            content += "XSS Injection ";
        }
        if ("true".equals(params.get("dosEnable"))) {
            content += "dos ";
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("category", content);
        category.setParams(paramMap);
        cmdParams.add(category);
    }

    /**
     * A zone whose type equals the default-zone constant is addressed with the "default" key; any
     * other zone is addressed by its name. A null zoneInfoForm throws here.
     */
    private void createZoneViewParam(List<CmdParam> cmdParams) {
        CmdParam cmdParam = new CmdParam();
        cmdParam.setCmdID("zone");
        Map<String, String> paramMap = new HashMap<String, String>();
        if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())) {
            paramMap.put("default", "default");
        } else {
            paramMap.put("zoneName", zoneInfoForm.getZoneName());
        }
        cmdParam.setParams(paramMap);
        cmdParams.add(cmdParam);
    }

    /**
     * Applies the profile named by the "profileName" entry of the given map; a missing entry
     * yields a null value.
     */
    private void applyProfile(List<CmdParam> cmdParams, Map<String, String> params) {
        CmdParam applyProfile = new CmdParam();
        applyProfile.setCmdID("applyProfile");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("profileName", params.get("profileName"));
        applyProfile.setParams(paramMap);
        cmdParams.add(applyProfile);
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
