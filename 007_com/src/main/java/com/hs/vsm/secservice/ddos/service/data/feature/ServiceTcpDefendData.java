/*
 * Turns a zone service's TCP flood-defence settings into device commands for one device and runs
 * them there. doDeploy calls doTranslate, which reads the config form as a map of field names to
 * string values and builds an ordered list of CmdParam entries. View entries come first, then undo
 * entries, then enable entries chosen by the flags, the protocol, the direction and the device's
 * capability attributes. CommandAPI turns that list into command strings using the "tcp_defend"
 * template from the device's command file directory. The basic service form must be a
 * ZoneServiceForm set before deploy, and doDeploy is the only override here that returns a value.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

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
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * One instance holds one feature's config data and the zone service it applies to; the translate
 * helpers keep no fields of their own, and all their state passes through the params map and the
 * cmdParams list.
 */
public class ServiceTcpDefendData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 9213946411673559943L;

    /**
     * Fixed values that the undo helpers write into the params map before they add the
     * session-check rate entries.
     */
    private static final String SESSIONUM = "5";
    private static final String DURATION = "30";
    private static final String RATION = "50";
    private static final String PACKETNUM = "20";
    private static final String PACKETLEN = "500";
    private static final String SYNNUM = "6";

    /**
     * Static, so it is not part of the serialized form of this Serializable feature.
     */
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Typed as Object, but doTranslate casts it to ZoneServiceForm: any other type fails with
     * ClassCastException, and null fails when its direction is read.
     */
    private Object basicServiceForm;

    public ServiceTcpDefendData() {
    }

    /**
     * Fills the basic service form, config data, feature type and id in one step, so a deploy can
     * run without further setter calls.
     */
    public ServiceTcpDefendData(final Object obj, final String featureType, final Long featureId,
            final Object basicServiceForm) {
        setBasicServiceForm(basicServiceForm);
        setConfigData(obj);
        setFeatureType(featureType);
        setFeatureId(featureId);
    }

    public Object getBasicServiceForm() {
        return basicServiceForm;
    }

    public void setBasicServiceForm(final Object basicServiceForm) {
        this.basicServiceForm = basicServiceForm;
    }

    /**
     * Does no audit and contacts no device; it returns null.
     */
    @Override
    public Object doAudit(final LogicDev logicDev, final Object tool) {

        return null;
    }

    @Override
    public Object doDeploy(final LogicDev logicDev, final Object tool) {
        // Everything is translated before anything runs, so a failure during translation sends
        // nothing to the device.
        final List<String> cmds = doTranslate(logicDev.getDeviceId());

        // The generated commands are stored on the feature before they run, so they are kept even
        // when CmdUtil.execCmds later throws.
        setCmds(cmds);
        // Both log lines pass through getcleanedMessage, so each list stays on a single log line.
        logger.info("device : " + logicDev.getDeviceId() + "to deploy cmds:" + getcleanedMessage(cmds.toString()));
        final List<String> result = CmdUtil.execCmds(logicDev.getDeviceId().longValue(), cmds);
        logger.info("deploy result:" + getcleanedMessage(result.toString()));
        return result;
    }

    /**
     * Makes text safe for a single log line: null gives "", and every CR or LF becomes '_'. For
     * example "a\r\nb" becomes "a__b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Builds the whole command list for the device moId. Inbound custom services with a service
     * view take a short port-service path and return early. All other cases add undo entries
     * first, then enable entries gated by the form flags (each must equal the exact string "true")
     * and by capability attributes, and finally translate the list.
     */
    private List<String> doTranslate(final Long moId) {
        List<String> cmds = null;
        // The undo marker map is shared by every plain undo entry in this call; undo4PortService
        // adds two rate keys to this same map.
        final Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");

        final List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        final List<CmdViewBean> viewList = getCmdViewList();
        // addView receives cmdParams while it is still empty, so any view entries it adds come
        // before every undo and enable entry.
        Util.getInstance().addView(viewList, cmdParams);
        // Flags are compared with "true" literally, so a missing key, null or any other text
        // counts as off.
        final Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(getConfigData());
        final ZoneServiceForm basicServiceForms = (ZoneServiceForm) getBasicServiceForm();
        // 1 selects the inbound branches and 2 the outbound branch. Any other value still gets the
        // inbound undo set from undo4Deploy but no enable entries, because every enable branch
        // requires direction 1.
        int direction=basicServiceForms.getDirection();
        // True only when the protocol is exactly "TCP" and the direction is 1. The literal is on
        // the left, so a null protocol gives false instead of throwing.
        Boolean isTcpService = false;
        if ("TCP".equals(basicServiceForms.getProtocol())&&direction==1) {
            isTcpService = true;
        }

        // Inbound custom service with service view: only the port-service commands are translated
        if (viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE && !"DEFAULT".equals(basicServiceForms.getProtocol())&&direction==1) {
            // Undo entries for all eight port-service commands go before the enable entries, so
            // turned-off options end up removed and turned-on ones are applied again.
            undo4PortService(cmdParams, undoMap);
            translate4PortService(params, cmdParams);
            // This path returns here: it makes no capability lookup, calls no undo4Deploy and adds
            // no block, limit or session entries.
            final CommandAPI tool = new CommandAPI();
            final String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
            cmds = tool.doTranslate(cmdFileDir, "tcp_defend", cmdParams);

            return cmds;
        }

        final IDdosDevCapabilityService devCapabilityService = DdosDevCapabilityServiceImpl.getInstance();
        final DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        // The capability attribute set for this device type gates many of the entries below, both
        // undo and enable.
        final Set<String> supportAttrs = devCapabilityService.getAllSupportedAttr(devTypeInfo);
        final Boolean withServiceViewCustomService = supportAttrs.contains("withServiceViewCustomService");
        final Boolean is8000E = supportAttrs.contains("is8000E");

        // Clears every command this feature can set for the chosen direction before any enable
        // entry is added, so a command whose flag is now off stays removed after deploy.
        undo4Deploy(supportAttrs, cmdParams, undoMap, basicServiceForms.getProtocol(), withServiceViewCustomService,
                is8000E,direction);

        if(direction==2){
            translateOutbound(params, cmdParams);
        }
        
        // Custom services on devices with tcpCutEnable get tcpOtherDrop, and TCP services with a
        // service view get tcpServiceDrop. Each helper adds either the drop or its undo, so the
        // chosen command is always set explicitly one way or the other.
        if (supportAttrs.contains("tcpCutEnable") && viewList.size() == Constant.CUSTOM_SERVICE_SIZE&&direction==1) {
            translateTcpOtherBlock(params, cmdParams);
        } else if (viewList.size() == Constant.CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE && isTcpService&&direction==1) {
            translateTcpBlock(params, cmdParams);
        }

        // tcpDefendEnable gates the whole block of flood, connection-exhaustion and session-check
        // commands.
        if ("true".equals(params.get("tcpDefendEnable"))&&direction==1) {
            translateTcpDefend(supportAttrs, params, cmdParams, viewList, basicServiceForms.getProtocol());
        }

        // Applies to inbound TCP services and to the DEFAULT service, and only when tcpLimitEnable
        // is "true".
        if (tcpLimit(isTcpService, params, basicServiceForms)&&direction==1) {
            translateTcpLimit(params, cmdParams, basicServiceForms, withServiceViewCustomService);
        }

        // Only the DEFAULT service can get tcpFragLimit, matching its DEFAULT-only undo in
        // undo4Deploy.
        if (isTcpFragLimit(basicServiceForms, params)&&direction==1) {
            translateTcpFragLimit(params, cmdParams);

        }
        
        //tcp新建目的会话数连接限制
        if ("DEFAULT".equals(basicServiceForms.getProtocol())&&isTcpNewDestSessionLimitEnable(moId) && direction == 1 && "true".equals(params.get("tcpNewDestSessionLimitEnable"))) {
            // All four conditions must hold. The capability check looks up the device type again
            // instead of using supportAttrs, but it tests the same attribute.
            CmdParam newDestSessionParam = new CmdParam();
            newDestSessionParam.setCmdID("tcpNewDestSessionLimit");
            // When AticUtil.isNull reports the limit missing, "10000" is written into params
            // itself, so every other entry holding that map also sees the value.
            if (AticUtil.isNull(params.get("tcpNewDestSessionLimit"))){
                params.put("tcpNewDestSessionLimit", "10000");
            }
            newDestSessionParam.setParams(params);
            cmdParams.add(newDestSessionParam);
        }

        final CommandAPI tool = new CommandAPI();
        final String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);
        // The same translation call as the early-return path, now over the full list with view,
        // undo and enable entries.
        cmds = tool.doTranslate(cmdFileDir, "tcp_defend", cmdParams);

        return cmds;
    }

    /**
     * Adds the outbound enable entries; undo4Deploy's direction-2 branch undoes exactly these
     * three command IDs first.
     */
    private void translateOutbound(final Map<String, String> params, final List<CmdParam> cmdParams) {
        if ("true".equals(params.get("synfloodEnable"))) {
            final CmdParam cmdParam0d = new CmdParam();
            cmdParam0d.setCmdID("tcpAbnormalRateOutbound");
            cmdParam0d.setParams(params);
            cmdParams.add(cmdParam0d);
            
            // firstPacketCheck gets its own map holding only the two limits. StringUtils.isEmpty
            // treats null and "" alike, so a missing lower limit with an upper limit of "8" yields
            // lower "1" and upper "8".
            final CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("firstPacketCheck");
            final Map<String, String> paramMap = new HashMap<String, String>();
            final String lowerLimit = StringUtils.isEmpty(params.get("firstPacketCheckLowerLimit")) ? "1"
                    : params.get("firstPacketCheckLowerLimit");
            final String upperLimit = StringUtils.isEmpty(params.get("firstPacketCheckUpperLimit")) ? "6"
                    : params.get("firstPacketCheckUpperLimit");
            paramMap.put("firstPacketCheckLowerLimit", lowerLimit);
            paramMap.put("firstPacketCheckUpperLimit", upperLimit);
            cmdParam.setParams(paramMap);
            cmdParams.add(cmdParam);
        }
        // Independent of synfloodEnable: either outbound group can be on without the other.
        if ("true".equals(params.get("tcpFragEnable"))) {
            final CmdParam cmdParam4d = new CmdParam();
            cmdParam4d.setCmdID("tcpFragAlertRateOutbound");
            cmdParam4d.setParams(params);
            cmdParams.add(cmdParam4d);
        }
    }

    private void translate4PortService(final Map<String, String> params, final List<CmdParam> cmdParams) {
        if ("true".equals(params.get("sourceLimitEnable"))) {
            if ("true".equals(params.get("sourceLimitBandwidthEnable"))) {
                final CmdParam cmdParam1 = new CmdParam();
                cmdParam1.setCmdID("sourceLimitBandwidthRate");
                cmdParam1.setParams(params);
                cmdParams.add(cmdParam1);
            }
            if ("true".equals(params.get("sourceLimitPacketsEnable"))) {
                final CmdParam cmdParam2 = new CmdParam();
                cmdParam2.setCmdID("sourceLimitPacketsRate");
                cmdParam2.setParams(params);
                cmdParams.add(cmdParam2);
            }
            // sourceMonitor goes in whenever sourceLimitEnable is "true", even when neither the
            // bandwidth nor the packet sub-flag is on.
            final CmdParam cmdParam3 = new CmdParam();
            cmdParam3.setCmdID("sourceMonitor");
            cmdParam3.setParams(params);
            cmdParams.add(cmdParam3);

        }
        // The ratio rate and max-packets entries always go together; the blacklist is added only
        // on top of them.
        if ("true".equals(params.get("synratioEnable"))) {
            final CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("synratioLimitRate");
            cmdParam1.setParams(params);
            cmdParams.add(cmdParam1);
            final CmdParam cmdParam2 = new CmdParam();
            cmdParam2.setCmdID("synMaxPackets");
            cmdParam2.setParams(params);
            cmdParams.add(cmdParam2);
            if ("true".equals(params.get("synBlackListEnable"))) {
                final CmdParam cmdParam3 = new CmdParam();
                cmdParam3.setCmdID("synBlackList1");
                cmdParam3.setParams(params);
                cmdParams.add(cmdParam3);
            }
        }
        // tcpConnEnable alone adds nothing; at least one of the two sub-flags must also be "true".
        if ("true".equals(params.get("tcpConnEnable"))) {
            if ("true".equals(params.get("tcpNewSrctipEnable"))) {
                final CmdParam cmdParam1 = new CmdParam();
                cmdParam1.setCmdID("tcpNewSrctipRate1");
                cmdParam1.setParams(params);
                cmdParams.add(cmdParam1);
            }
            if ("true".equals(params.get("tcpSrctipEnable"))) {
                final CmdParam cmdParam2 = new CmdParam();
                cmdParam2.setCmdID("tcpSrctipNum1");
                cmdParam2.setParams(params);
                cmdParams.add(cmdParam2);
            }
        }

    }

    /**
     * Looks up the device type and its capability attributes again for moId. It gives the same
     * answer as checking supportAttrs in doTranslate for that device.
     */
    private boolean isTcpNewDestSessionLimitEnable(Long moId){
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        return supportAttr.contains("tcpNewDestSessionLimitEnable");
    }
    
    /**
     * True only for the DEFAULT service with tcpFragLimitEnable set to "true"; any other protocol,
     * including null, gives false.
     */
    private Boolean isTcpFragLimit(final ZoneServiceForm basicServiceForms, final Map<String, String> params) {
        if ("DEFAULT".equals(basicServiceForms.getProtocol())) {
            if ("true".equals(params.get("tcpFragLimitEnable"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: protocol "TCP" inbound with tcpLimitEnable "true" gives true. Protocol "UDP" gives
     * false whatever the flag says.
     */
    private Boolean tcpLimit(final Boolean isTcpService, final Map<String, String> params,
            final ZoneServiceForm basicServiceForms) {
        if ((isTcpService || "DEFAULT".equals(basicServiceForms.getProtocol()))
                && "true".equals(params.get("tcpLimitEnable"))) {
            return true;
        }
        return false;
    }

    /**
     * Adds undo entries, all sharing undoMap unless noted. Outbound adds three fixed entries.
     * Inbound adds a base set plus entries that depend on protocol and capabilities, mirroring the
     * conditions the enable helpers use, so each command an enable helper could set is cleared
     * first.
     */
    private void undo4Deploy(final Set<String> supportAttrs, final List<CmdParam> cmdParams,
            final Map<String, String> undoMap, final String protocol, final Boolean withServiceViewCustomService,
            final Boolean is8000E,int direction) {
        if(direction==2){
            final CmdParam cmdParam0d = new CmdParam();
            cmdParam0d.setCmdID("tcpAbnormalRateOutbound");
            cmdParam0d.setParams(undoMap);
            cmdParams.add(cmdParam0d);
            
            final CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("firstPacketCheck");
            cmdParam.setParams(undoMap);
            cmdParams.add(cmdParam);
            
            final CmdParam cmdParam4d = new CmdParam();
            cmdParam4d.setCmdID("tcpFragAlertRateOutbound");
            cmdParam4d.setParams(undoMap);
            cmdParams.add(cmdParam4d);
        }else{
             // Fragment-flood and SYN first-packet undo apply only to the DEFAULT service, because
             // only DEFAULT can add them in translateBasicDefend.
             if ("DEFAULT".equals(protocol)) {
                final CmdParam cmdParam4 = new CmdParam();
                cmdParam4.setCmdID("tcpFragFlood");
                cmdParam4.setParams(undoMap);
                cmdParams.add(cmdParam4);
                final CmdParam cmdParam16 = new CmdParam();
                cmdParam16.setCmdID("synFirstPacketCheck");
                cmdParam16.setParams(undoMap);
                cmdParams.add(cmdParam16);
            }
            final CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("tcpSynFlood");
            cmdParam1.setParams(undoMap);
            cmdParams.add(cmdParam1);
    
            if ("DEFAULT".equals(protocol)) {
                final CmdParam cmdParam17 = new CmdParam();
                cmdParam17.setCmdID("synfloodAlertRate");
                cmdParam17.setParams(undoMap);
                cmdParams.add(cmdParam17);
            }
    
            // SYN ACK的undo
            if ("DEFAULT".equals(protocol) && !supportAttrs.contains("synAckFloodEnable")) {
                final CmdParam cmdParama = new CmdParam();
                cmdParama.setCmdID("tcpSynAckFlood");
                cmdParama.setParams(undoMap);
                cmdParams.add(cmdParama);
                final CmdParam cmdParama1 = new CmdParam();
                cmdParama1.setCmdID("synAckFloodSource");
                cmdParama1.setParams(undoMap);
                cmdParams.add(cmdParama1);
                final CmdParam cmdParama2 = new CmdParam();
                cmdParama2.setCmdID("synAckFirstPacketCheck");
                cmdParama2.setParams(undoMap);
                cmdParams.add(cmdParama2);
            }
            
            // These three undo entries depend only on the capability, not on the protocol, while
            // their enable entries also need DEFAULT.
            if (supportAttrs.contains("synAckIllegalSessionEnable")) {
                final CmdParam cmParam01 = new CmdParam();
                cmParam01.setCmdID("synAckIllegalSession");
                cmParam01.setParams(undoMap);
                cmdParams.add(cmParam01);
    
                final CmdParam cmParam02 = new CmdParam();
                cmParam02.setCmdID("synAckIllegalConnCount");
                cmParam02.setParams(undoMap);
                cmdParams.add(cmParam02);

                final CmdParam cmParam03 = new CmdParam();
                cmParam03.setCmdID("synAckIllegalConnNum");
                cmParam03.setParams(undoMap);
                cmdParams.add(cmParam03);
            } 
           
            final CmdParam cmdParam3 = new CmdParam();
            cmdParam3.setCmdID("tcpAckFlood");
            cmdParam3.setParams(undoMap);
            cmdParams.add(cmdParam3);
    
            final CmdParam cmdParam18 = new CmdParam();
            cmdParam18.setCmdID("tcpAckMode");
            cmdParam18.setParams(undoMap);
            cmdParams.add(cmdParam18);
    
            final CmdParam cmdParam5 = new CmdParam();
            cmdParam5.setCmdID("tcpFinRstFlood");
            cmdParam5.setParams(undoMap);
            cmdParams.add(cmdParam5);
    
            // Added only when the device lists tcpratioEnable, the same attribute
            // translateBasicDefend requires before adding tcpSourceLimit.
            if (supportAttrs.contains("tcpratioEnable")) {
                final CmdParam cmdParamTcpSourceLimit = new CmdParam();
                cmdParamTcpSourceLimit.setCmdID("tcpSourceLimit");
                cmdParamTcpSourceLimit.setParams(undoMap);
                cmdParams.add(cmdParamTcpSourceLimit);
            }
    
            if (supportAttrs.contains("synratioEnable")) {
    
                final CmdParam cmdParamTcpratioProtion = new CmdParam();
                cmdParamTcpratioProtion.setCmdID("synratioLimit");
                cmdParamTcpratioProtion.setParams(undoMap);
                cmdParams.add(cmdParamTcpratioProtion);
    
                final CmdParam cmdParamTcpratioLimitRate = new CmdParam();
                cmdParamTcpratioLimitRate.setCmdID("synMaxPacketsLimit");
                cmdParamTcpratioLimitRate.setParams(undoMap);
                cmdParams.add(cmdParamTcpratioLimitRate);
    
                final CmdParam cmdParamSynBlackList = new CmdParam();
                cmdParamSynBlackList.setCmdID("synBlackList");
                cmdParamSynBlackList.setParams(undoMap);
                cmdParams.add(cmdParamSynBlackList);
            } 
            
            final CmdParam cmdParam8 = new CmdParam();
            cmdParam8.setCmdID("tcpSrctipNum");
            cmdParam8.setParams(undoMap);
            cmdParams.add(cmdParam8);
    
            // TCP_NEW_SRC_RATE
            final CmdParam cmdParam9 = new CmdParam();
            cmdParam9.setCmdID("tcpNewSrctipRate");
            cmdParam9.setParams(undoMap);
            cmdParams.add(cmdParam9);
    
            // On devices marked is8000E, a single undoIllegalSessCheck entry is used; all other
            // devices undo the four illegal-session commands one by one.
            if (is8000E) {
                final CmdParam cmdParam10 = new CmdParam();
                cmdParam10.setCmdID("undoIllegalSessCheck");
                cmdParam10.setParams(undoMap);
                cmdParams.add(cmdParam10);
            } else {
                final CmdParam cmByParamSizeRate = new CmdParam();
                cmByParamSizeRate.setCmdID("windowSizeRate");
                cmByParamSizeRate.setParams(undoMap);
                cmdParams.add(cmByParamSizeRate);
    
                final CmdParam cmByParamConnNum = new CmdParam();
                cmByParamConnNum.setCmdID("illegalConnNum");
                cmByParamConnNum.setParams(undoMap);
                cmdParams.add(cmByParamConnNum);
    
                final CmdParam cmByParamConnCount = new CmdParam();
                cmByParamConnCount.setCmdID("illegalConnCount");
                cmByParamConnCount.setParams(undoMap);
                cmdParams.add(cmByParamConnCount);
    
                final CmdParam cmdByParamSack = new CmdParam();
                cmdByParamSack.setCmdID("sackCheck");
                cmdByParamSack.setParams(undoMap);
                cmdParams.add(cmdByParamSack);
            }
    
            // Both session-check switches are undone for every inbound deploy; undoSessionCheck
            // below may add them again with their rate defaults.
            final CmdParam cmdParam16 = new CmdParam();
            cmdParam16.setCmdID("ackSessionCheckEnable");
            cmdParam16.setParams(undoMap);
            cmdParams.add(cmdParam16);

            final CmdParam cmdParam17 = new CmdParam();
            cmdParam17.setCmdID("synSessionCheckEnable");
            cmdParam17.setParams(undoMap);
            cmdParams.add(cmdParam17);

            final CmdParam cmdParam6 = new CmdParam();
            cmdParam6.setCmdID("tcpDesttipNum");
            cmdParam6.setParams(undoMap);
            cmdParams.add(cmdParam6);
    
            // TCP_NEW_DEST_RATE
            final CmdParam cmdParam7 = new CmdParam();
            cmdParam7.setCmdID("tcpNewDestipRate");
            cmdParam7.setParams(undoMap);
            cmdParams.add(cmdParam7);
    
            // The limit ID follows the same rule as translateTcpLimit: DEFAULT on a device with
            // withServiceViewCustomService uses tcpDefaultLimit, and every other case uses
            // tcpLimit.
            if (withServiceViewCustomService) {
                if ("DEFAULT".equals(protocol)) {
                    final CmdParam cmdParam11 = new CmdParam();
                    cmdParam11.setCmdID("tcpDefaultLimit");
                    cmdParam11.setParams(undoMap);
                    cmdParams.add(cmdParam11);
                } else {
                    final CmdParam cmdParam11 = new CmdParam();
                    cmdParam11.setCmdID("tcpLimit");
                    cmdParam11.setParams(undoMap);
                    cmdParams.add(cmdParam11);
                }
            } else {
                final CmdParam cmdParam11 = new CmdParam();
                cmdParam11.setCmdID("tcpLimit");
                cmdParam11.setParams(undoMap);
                cmdParams.add(cmdParam11);
            }
    
            if ("DEFAULT".equals(protocol)) {
                final CmdParam cmdParam12 = new CmdParam();
                cmdParam12.setCmdID("tcpFragLimit");
                cmdParam12.setParams(undoMap);
                cmdParams.add(cmdParam12);
            }
    
            
            final CmdParam cmdParam14 = new CmdParam();
            cmdParam14.setCmdID("tcpAbnormalFlood");
            cmdParam14.setParams(undoMap);
            cmdParams.add(cmdParam14);
    

            // The same DEFAULT-and-capability pair that gates the enable entry in doTranslate.
            if("DEFAULT".equals(protocol) && supportAttrs.contains("tcpNewDestSessionLimitEnable")){
                final CmdParam cmdParam15 = new CmdParam();
                cmdParam15.setCmdID("tcpNewDestSessionLimit");
                cmdParam15.setParams(undoMap);
                cmdParams.add(cmdParam15);

            }
    
            // Added last so the first-packet-check undo and the session-check undo pairs follow
            // every fixed undo entry above.
            createUndoTcp(cmdParams, protocol);
            // Session undo is added only when the config data is a TcpDefendPolicyForm; its fields
            // are read again through getObjectFieldAndValues into the map handed to
            // undoSessionCheck.
            if (getConfigData() instanceof TcpDefendPolicyForm) {
                final TcpDefendPolicyForm tcpForm = (TcpDefendPolicyForm) getConfigData();
                final Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(tcpForm);
                undoSessionCheck(cmdParams, params);
            }
        }

    }

    /**
     * Undo the session checks that are disabled or not set in the config data.
     */
    private void undoSessionCheck(final List<CmdParam> cmdParams, final Map<String, String> params) {
        // Only "false" or a missing key triggers the undo; any other value, such as "true", skips
        // it.
        if ("false".equals(params.get("ackSessionCheckEnable")) || null == params.get("ackSessionCheckEnable")) {
            undoAckSession(cmdParams, params);
        }
        
        if ("false".equals(params.get("synSessionCheckEnable")) || null == params.get("synSessionCheckEnable")) {
            undoSynSession(cmdParams, params);
        }
        // Example: with ackSessionCheckEnable, synSessionCheckEnable and synCheckEnable all
        // absent, the order is the ack pair, the syn pair, sessionCheckRate, then the ack pair and
        // syn pair again, so each pair is added twice.
        if ("false".equals(params.get("synCheckEnable")) || null == params.get("synCheckEnable")) {
            final CmdParam sessionCheckRate = new CmdParam();
            sessionCheckRate.setCmdID("sessionCheckRate");
            // The fixed values go into the caller's map, so sessionCheckRate carries
            // sessionConnRate and sessionCheckDuration. Every other entry that holds this same map
            // carries them too.
            params.put("sessionConnRate", SESSIONUM);
            params.put("sessionCheckDuration", DURATION);
            sessionCheckRate.setParams(params);
            cmdParams.add(sessionCheckRate);
            undoAckSession(cmdParams, params);
            undoSynSession(cmdParams, params);
        }

    }

    /**
     * The rate entry carries the caller's params with three fixed values written in. The enable
     * entry gets a fresh map holding only undo=undo, so the switch is undone while the rate
     * command receives concrete values.
     */
    private void undoAckSession(final List<CmdParam> cmdParams, final Map<String, String> params) {
        final CmdParam ackSessionCheckRate = new CmdParam();
        ackSessionCheckRate.setCmdID("ackSessionCheckRate");
        params.put("bigPacketRatio", RATION);
        params.put("ackMinPacketsNum", PACKETNUM);
        params.put("bigPacketLength", PACKETLEN);
        ackSessionCheckRate.setParams(params);
        cmdParams.add(ackSessionCheckRate);
        final CmdParam ackSessionCheckEnable = new CmdParam();
        ackSessionCheckEnable.setCmdID("ackSessionCheckEnable");
        final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("undo", "undo");
        ackSessionCheckEnable.setParams(paramMap);
        cmdParams.add(ackSessionCheckEnable);
    }

    /**
     * Works like undoAckSession for the SYN check: the rate entry gets params with synPacketsNum
     * fixed, and the switch gets its own undo-only map.
     */
    private void undoSynSession(final List<CmdParam> cmdParams, final Map<String, String> params) {
        final CmdParam synSessionCheckRate = new CmdParam();
        synSessionCheckRate.setCmdID("synSessionCheckRate");
        params.put("synPacketsNum", SYNNUM);
        synSessionCheckRate.setParams(params);
        cmdParams.add(synSessionCheckRate);
        final CmdParam synSessionCheckEnable = new CmdParam();
        synSessionCheckEnable.setCmdID("synSessionCheckEnable");
        final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("undo", "undo");
        synSessionCheckEnable.setParams(paramMap);
        cmdParams.add(synSessionCheckEnable);
    }

    /**
     * Every one of the eight entries shares undoMap. After the two puts it holds undo=undo plus
     * the two rate keys, so every entry in the list sees all three keys.
     */
    private void undo4PortService(final List<CmdParam> cmdParams, final Map<String, String> undoMap) {
        final CmdParam cmdParam1 = new CmdParam();
        undoMap.put("sourceLimitBandwidthRate", "1000");
        cmdParam1.setCmdID("sourceLimitBandwidthRate");
        cmdParam1.setParams(undoMap);
        cmdParams.add(cmdParam1);
        final CmdParam cmdParam2 = new CmdParam();
        undoMap.put("sourceLimitPacketsRate", "10000");
        cmdParam2.setCmdID("sourceLimitPacketsRate");
        cmdParam2.setParams(undoMap);
        cmdParams.add(cmdParam2);

        final CmdParam cmdParam3 = new CmdParam();

        cmdParam3.setCmdID("sourceMonitor");
        cmdParam3.setParams(undoMap);
        cmdParams.add(cmdParam3);

        final CmdParam cmdParam4 = new CmdParam();
        cmdParam4.setCmdID("synratioLimitRate");
        cmdParam4.setParams(undoMap);
        cmdParams.add(cmdParam4);

        final CmdParam cmdParam5 = new CmdParam();
        cmdParam5.setCmdID("synMaxPackets");
        cmdParam5.setParams(undoMap);
        cmdParams.add(cmdParam5);

        final CmdParam cmdParam6 = new CmdParam();
        cmdParam6.setCmdID("synBlackList1");
        cmdParam6.setParams(undoMap);
        cmdParams.add(cmdParam6);

        final CmdParam cmdParam7 = new CmdParam();
        cmdParam7.setCmdID("tcpNewSrctipRate1");
        cmdParam7.setParams(undoMap);
        cmdParams.add(cmdParam7);

        final CmdParam cmdParam8 = new CmdParam();
        cmdParam8.setCmdID("tcpSrctipNum1");
        cmdParam8.setParams(undoMap);
        cmdParams.add(cmdParam8);
    }

    /**
     * Pairs with createTcp: tcpFirstPacketCheck is undone only for DEFAULT, using its own
     * undo-only map.
     */
    private void createUndoTcp(final List<CmdParam> cmdParams, final String protocol) {
        if ("DEFAULT".equals(protocol)) {
            final CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("tcpFirstPacketCheck");
            final Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("undo", "undo");
            cmdParam.setParams(paramMap);
            cmdParams.add(cmdParam);

        }
    }

    /**
     * Checks tcpFragLimitEnable again, although isTcpFragLimit has already required it; so when
     * called from doTranslate it always adds the entry.
     */
    private void translateTcpFragLimit(final Map<String, String> params, final List<CmdParam> cmdParams) {
        if ("true".equals(params.get("tcpFragLimitEnable"))) {
            final CmdParam cmdParam12d = new CmdParam();
            cmdParam12d.setCmdID("tcpFragLimit");
            cmdParam12d.setParams(params);
            cmdParams.add(cmdParam12d);
        }
    }

    /**
     * Exactly one tcpServiceDrop entry goes in either way. When tcpBlock is "true" the entry has
     * no params set; otherwise it carries the undo marker.
     */
    private void translateTcpBlock(final Map<String, String> params, final List<CmdParam> cmdParams) {
        final Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        if ("true".equals(params.get("tcpBlock"))) {
            final CmdParam cmdParam1d = new CmdParam();
            cmdParam1d.setCmdID("tcpServiceDrop");
            cmdParams.add(cmdParam1d);
        } else {
            final CmdParam cmdParam2d = new CmdParam();
            cmdParam2d.setCmdID("tcpServiceDrop");
            cmdParam2d.setParams(undoMap);
            cmdParams.add(cmdParam2d);
        }
    }

    /**
     * Same shape as translateTcpBlock, but for the tcpOtherDrop command used by custom services.
     */
    private void translateTcpOtherBlock(final Map<String, String> params, final List<CmdParam> cmdParams) {
        final Map<String, String> undoMap = new HashMap<String, String>();
        undoMap.put("undo", "undo");
        if ("true".equals(params.get("tcpBlock"))) {
            final CmdParam cmdParam1d = new CmdParam();
            cmdParam1d.setCmdID("tcpOtherDrop");
            cmdParams.add(cmdParam1d);
        } else {
            final CmdParam cmdParam2d = new CmdParam();
            cmdParam2d.setCmdID("tcpOtherDrop");
            cmdParam2d.setParams(undoMap);
            cmdParams.add(cmdParam2d);
        }
    }

    /**
     * For DEFAULT, tcpLimitSubEnable must also be "true", and the ID depends on the capability.
     * Every other protocol always gets tcpLimit. Example: protocol "TCP" with
     * withServiceViewCustomService true still yields tcpLimit.
     */
    private void translateTcpLimit(final Map<String, String> params, final List<CmdParam> cmdParams,
            final ZoneServiceForm basicServiceForms, final Boolean withServiceViewCustomService) {
        if ("DEFAULT".equals(basicServiceForms.getProtocol())) {
            if ("true".equals(params.get("tcpLimitSubEnable"))) {
                if (withServiceViewCustomService) {
                    final CmdParam cmdParam11d = new CmdParam();
                    cmdParam11d.setCmdID("tcpDefaultLimit");
                    cmdParam11d.setParams(params);
                    cmdParams.add(cmdParam11d);
                } else {
                    final CmdParam cmdParam11d = new CmdParam();
                    cmdParam11d.setCmdID("tcpLimit");
                    cmdParam11d.setParams(params);
                    cmdParams.add(cmdParam11d);
                }
            }
        } else {
            final CmdParam cmdParam11d = new CmdParam();
            cmdParam11d.setCmdID("tcpLimit");
            cmdParam11d.setParams(params);
            cmdParams.add(cmdParam11d);
        }
    }

    /**
     * Order matters for the device command list: abnormal-flood entries first, then the basic
     * flood defences, then connection exhaustion and session checks.
     */
    private void translateTcpDefend(final Set<String> supportAttrs, final Map<String, String> params,
            final List<CmdParam> cmdParams, final List<CmdViewBean> viewList, final String protocol) {

        translateAbnormalFlood(params, cmdParams);

        translateBasicDefend(supportAttrs, params, cmdParams, viewList, protocol);

        translateConnExhaustDefend(params, cmdParams);

    }

    private void translateConnExhaustDefend(final Map<String, String> params, final List<CmdParam> cmdParams) {
        // Returns at once when tcpConnEnable is not "true", so illegal-session, session-check and
        // slow-connection entries also depend on it.
        if (!"true".equals(params.get("tcpConnEnable"))) {
            return;
        }
        // The destination-IP pair depends on destIpConn, not on a destination flag of its own.
        if (destIpConn(params)) {
            final CmdParam cmdParam6d = new CmdParam();
            cmdParam6d.setCmdID("tcpDesttipNum");
            cmdParam6d.setParams(params);
            cmdParams.add(cmdParam6d);
            final CmdParam cmdParam7d = new CmdParam();
            cmdParam7d.setCmdID("tcpNewDestipRate");
            cmdParam7d.setParams(params);
            cmdParams.add(cmdParam7d);
        }
        if ("true".equals(params.get("tcpSrctipEnable"))) {
            final CmdParam cmdParam8d = new CmdParam();
            cmdParam8d.setCmdID("tcpSrctipNum");
            cmdParam8d.setParams(params);
            cmdParams.add(cmdParam8d);
        }
        if ("true".equals(params.get("tcpNewSrctipEnable"))) {
            final CmdParam cmdParam9d = new CmdParam();
            cmdParam9d.setCmdID("tcpNewSrctipRate");
            cmdParam9d.setParams(params);
            cmdParams.add(cmdParam9d);
        }

        // Illegal-session entries come before session-check entries, and slow-connection detection
        // comes last.
        translateIllegalSession(params, cmdParams);
        translateSessionCheck(params, cmdParams);
        if ("true".equals(params.get("slowConnectionDetectEnable"))) {
            final CmdParam cmdParam13d = new CmdParam();
            cmdParam13d.setCmdID("slowConnectionDetect");
            cmdParam13d.setParams(params);
            cmdParams.add(cmdParam13d);
        }
    }

    /**
     * True when any of five flags is "true". Example: only slowConnectionDetectEnable set gives
     * true, so the two destination entries are added next to slowConnectionDetect.
     */
    private Boolean destIpConn(final Map<String, String> params) {
        if ("true".equals(params.get("tcpNewSrctipEnable"))
                || "true".equals(params.get("tcpSrctipEnable"))
                || "true".equals(params.get("slowConnectionDetectEnable"))
                || "true".equals(params.get("illegalSessionEnable"))
                || "true".equals(params.get("sessionCheckEnable"))) {
            return true;
        }
        return false;
    }

    private void translateIllegalSession(final Map<String, String> params, final List<CmdParam> cmdParams) {
        if ("true".equals(params.get("illegalSessionEnable"))) {

            // illegalConnCount goes in first whenever at least one of the three sub-checks below
            // is on.
            if (illegalConnCountSatify(params)) {
                final CmdParam cmdParam12d = new CmdParam();
                cmdParam12d.setCmdID("illegalConnCount");
                cmdParam12d.setParams(params);
                cmdParams.add(cmdParam12d);
            }

            if ("true".equals(params.get("illegalMinConnNumEnable"))) {
                final CmdParam cmdParam11d = new CmdParam();
                cmdParam11d.setCmdID("illegalConnNum");
                cmdParam11d.setParams(params);
                cmdParams.add(cmdParam11d);
            }

            if ("true".equals(params.get("sackCheckEnable"))) {
                final CmdParam cmdParam13d = new CmdParam();
                cmdParam13d.setCmdID("sackCheck");
                cmdParam13d.setParams(params);
                cmdParams.add(cmdParam13d);
            }

            if ("true".equals(params.get("windowSizeCheckEnable"))) {
                final CmdParam cmdParam10d = new CmdParam();
                cmdParam10d.setCmdID("windowSizeRate");
                cmdParam10d.setParams(params);
                cmdParams.add(cmdParam10d);
            }
        }
    }

    /**
     * All rate entries come before the enable entries: sessionCheckRate, then the ack and syn
     * rates, then the ack and syn switches. The ack switch here is driven by ackCheckEnable, while
     * undoSessionCheck reads ackSessionCheckEnable.
     */
    private void translateSessionCheck(final Map<String, String> params, final List<CmdParam> cmdParams) {
        if ("true".equals(params.get("sessionCheckEnable"))) {

            // sessionCheckRate is added only when the ack or the syn check is on, as
            // sessionConnCountSatify decides.
            if (sessionConnCountSatify(params)) {
                final CmdParam cmdParam12d = new CmdParam();
                cmdParam12d.setCmdID("sessionCheckRate");
                cmdParam12d.setParams(params);
                cmdParams.add(cmdParam12d);
            }

            if ("true".equals(params.get("ackCheckEnable"))) {
                final CmdParam cmdParam11d = new CmdParam();
                cmdParam11d.setCmdID("ackSessionCheckRate");
                cmdParam11d.setParams(params);
                cmdParams.add(cmdParam11d);
            }

            if ("true".equals(params.get("synCheckEnable"))) {
                final CmdParam cmdParam13d = new CmdParam();
                cmdParam13d.setCmdID("synSessionCheckRate");
                cmdParam13d.setParams(params);
                cmdParams.add(cmdParam13d);
            }

            if ("true".equals(params.get("ackCheckEnable"))) {
                final CmdParam cmdParam11d = new CmdParam();
                cmdParam11d.setCmdID("ackSessionCheckEnable");
                cmdParam11d.setParams(params);
                cmdParams.add(cmdParam11d);
            }

            if ("true".equals(params.get("synCheckEnable"))) {
                final CmdParam cmdParam13d = new CmdParam();
                cmdParam13d.setCmdID("synSessionCheckEnable");
                cmdParam13d.setParams(params);
                cmdParams.add(cmdParam13d);
            }
        }

    }

    /**
     * True when any of the three illegal-session sub-checks is "true"; all absent gives false.
     */
    private boolean illegalConnCountSatify(final Map<String, String> params) {
        if ("true".equals(params.get("illegalMinConnNumEnable"))
                || "true".equals(params.get("sackCheckEnable"))
                || "true".equals(params.get("windowSizeCheckEnable"))) {
            return true;
        }
        return false;
    }

    /**
     * True when the ack or the syn session check is "true".
     */
    private boolean sessionConnCountSatify(final Map<String, String> params) {
        if ("true".equals(params.get("ackCheckEnable"))
                || "true".equals(params.get("synCheckEnable"))) {
            return true;
        }
        return false;
    }

    /**
     * Adds the SYN, SYN-ACK, ACK, fragment, FIN/RST, ratio and first-packet entries. Several steps
     * rewrite the shared params map in place (synfloodMode, tcpFragMode, limitmode), so later
     * entries that hold the same map see the rewritten values.
     */
    private void translateBasicDefend(final Set<String> supportAttrs, final Map<String, String> params,
            final List<CmdParam> cmdParams, final List<CmdViewBean> viewList, final String protocol) {

        if ("true".equals(params.get("synfloodEnable"))) {

            if ("DEFAULT".equals(protocol)) {

                // tcpSynFlood is added when the mode flag is "true" or the device lacks the
                // synFloodDefendModeEnable attribute. The strengthen constant's string becomes
                // "advanced", the basic constant's string removes the key, and any other value
                // passes through unchanged.
                if ("true".equals(params.get("synFloodDefendModeEnable"))
                        || !supportAttrs.contains("synFloodDefendModeEnable")) {
                    if (String.valueOf(Constant.SYN_FLOODMODE_STRENGTHEN).equals(params.get("synfloodMode"))) {
                        params.put("synfloodMode", "advanced");
                    } else if (String.valueOf(Constant.SYN_FLOODMODE_BASIC).equals(params.get("synfloodMode"))) {
                        params.remove("synfloodMode");
                    }

                    final CmdParam cmdParam1 = new CmdParam();
                    cmdParam1.setCmdID("tcpSynFlood");
                    cmdParam1.setParams(params);
                    cmdParams.add(cmdParam1);
                }

                // For DEFAULT, the alert-rate entry is added whenever synfloodEnable is "true",
                // even when tcpSynFlood itself was skipped.
                final CmdParam cmdParam3 = new CmdParam();
                cmdParam3.setCmdID("synfloodAlertRate");
                cmdParam3.setParams(params);
                cmdParams.add(cmdParam3);

                if ("true".equals(params.get("synFirstPacketCheckEnable"))) {
                    final CmdParam cmdParam2 = new CmdParam();
                    cmdParam2.setCmdID("synFirstPacketCheck");
                    cmdParam2.setParams(params);
                    cmdParams.add(cmdParam2);
                }

            } else {

                // Non-DEFAULT services use the same mode rewrite and tcpSynFlood rule, but get no
                // alert-rate or first-packet entries.
                if ("true".equals(params.get("synFloodDefendModeEnable"))
                        || !supportAttrs.contains("synFloodDefendModeEnable")) {
                    if (String.valueOf(Constant.SYN_FLOODMODE_STRENGTHEN).equals(params.get("synfloodMode"))) {
                        params.put("synfloodMode", "advanced");
                    } else if (String.valueOf(Constant.SYN_FLOODMODE_BASIC).equals(params.get("synfloodMode"))) {
                        params.remove("synfloodMode");
                    }

                    final CmdParam cmdParam1 = new CmdParam();
                    cmdParam1.setCmdID("tcpSynFlood");
                    cmdParam1.setParams(params);
                    cmdParams.add(cmdParam1);
                }

            }

            // mssCheck
            if (supportAttrs.contains("mssCheckEnable")
                    && ("true".equals(params.get("mssCheckEnable")))) {

                final CmdParam cmdParam2d = new CmdParam();
                cmdParam2d.setCmdID("mssCheck");
                cmdParam2d.setParams(params);
                cmdParams.add(cmdParam2d);
            }

        }

        // syn ack flood防护
        if ("true".equals(params.get("synAckFloodEnable"))
                && !supportAttrs.contains("synAckFloodEnable")) {
            if ("DEFAULT".equals(protocol)) {

                final CmdParam cmdParam2d = new CmdParam();
                cmdParam2d.setCmdID("tcpSynAckFlood");
                cmdParam2d.setParams(params);
                cmdParams.add(cmdParam2d);

                if ("true".equals(params.get("synAckSourceEnable"))) {
                    final CmdParam cmdParam3 = new CmdParam();
                    cmdParam3.setCmdID("synAckFloodSource");
                    cmdParam3.setParams(params);
                    cmdParams.add(cmdParam3);
                }

                if ("true".equals(params.get("synAckFirstPacketCheckEnable"))) {
                    final CmdParam cmdParam4 = new CmdParam();
                    cmdParam4.setCmdID("synAckFirstPacketCheck");
                    cmdParam4.setParams(params);
                    cmdParams.add(cmdParam4);
                }

                // The illegal-session trio requires both the flag and the capability, and is
                // reached only for DEFAULT.
                if ("true".equals(params.get("synAckIllegalSessionEnable"))
                        && supportAttrs.contains("synAckIllegalSessionEnable")) {
                    final CmdParam cmParam01 = new CmdParam();
                    cmParam01.setCmdID("synAckIllegalSession");
                    cmParam01.setParams(params);
                    cmdParams.add(cmParam01);

                    final CmdParam cmParam02 = new CmdParam();
                    cmParam02.setCmdID("synAckIllegalConnCount");
                    cmParam02.setParams(params);
                    cmdParams.add(cmParam02);

                    final CmdParam cmParam03 = new CmdParam();
                    cmParam03.setCmdID("synAckIllegalConnNum");
                    cmParam03.setParams(params);
                    cmdParams.add(cmParam03);
                }

            } else {
                final CmdParam cmdParamBiz = new CmdParam();
                cmdParamBiz.setCmdID("bizSynAckFlood");
                cmdParamBiz.setParams(params);
                cmdParams.add(cmdParamBiz);
            }
        }

        if ("true".equals(params.get("ackFloodEnable"))) {

            // Here the ACK flood entries depend on ackSessionCheckEnable. tcpAckMode goes before
            // tcpAckFlood, and only when ackFloodMode equals the strengthen constant's string;
            // StringUtils.equals returns false for a null mode.
            if ("true".equals(params.get("ackSessionCheckEnable"))) {

                if (StringUtils.equals(params.get("ackFloodMode"), String.valueOf(Constant.ACK_FLOODMODE_STRENGTHEN))) {
                    final CmdParam ackModeCmdParam = new CmdParam();
                    ackModeCmdParam.setCmdID("tcpAckMode");
                    ackModeCmdParam.setParams(params);
                    cmdParams.add(ackModeCmdParam);
                }

                final CmdParam cmdParam3d = new CmdParam();
                cmdParam3d.setCmdID("tcpAckFlood");
                cmdParam3d.setParams(params);
                cmdParams.add(cmdParam3d);
            }

            // Content checking is independent of ackSessionCheckEnable, so it can be added without
            // tcpAckFlood.
            if ("true".equals(params.get("ackContentCheckEnable"))) {
                final CmdParam ackContentCheckCmdParam = new CmdParam();
                ackContentCheckCmdParam.setCmdID("tcpAckContentCheck");
                ackContentCheckCmdParam.setParams(params);
                cmdParams.add(ackContentCheckCmdParam);
            }
        }

        if ("true".equals(params.get("tcpFragEnable"))) {

            // Only when exactly two view entries exist; the mode is then forced to "basic" in
            // params before the entry is added.
            if (viewList.size() == 2) {
                params.put("tcpFragMode", "basic");

                final CmdParam cmdParam4d = new CmdParam();
                cmdParam4d.setCmdID("tcpFragFlood");
                cmdParam4d.setParams(params);
                cmdParams.add(cmdParam4d);

            }

        }

        if ("true".equals(params.get("finRstFloodEnable"))) {
            final CmdParam cmdParam5d = new CmdParam();
            cmdParam5d.setCmdID("tcpFinRstFlood");
            cmdParam5d.setParams(params);
            cmdParams.add(cmdParam5d);
        }

        // Writes limitmode "auto" into params before adding the entry; needs both the flag and the
        // device capability.
        if ("true".equals(params.get("tcpratioEnable")) && supportAttrs.contains("tcpratioEnable")) {
            params.put("limitmode", "auto");
            final CmdParam cmdParamTcpSourceLimit = new CmdParam();
            cmdParamTcpSourceLimit.setCmdID("tcpSourceLimit");
            cmdParamTcpSourceLimit.setParams(params);
            cmdParams.add(cmdParamTcpSourceLimit);
        }

        // The two ratio entries always go in together; the blacklist needs its own flag and
        // capability on top.
        if ("true".equals(params.get("synratioEnable")) && supportAttrs.contains("synratioEnable")) {

            final CmdParam cmdParamTcpratioProtion = new CmdParam();
            cmdParamTcpratioProtion.setCmdID("synratioLimit");

            final CmdParam cmdParamTcpratioLimitRate = new CmdParam();
            cmdParamTcpratioLimitRate.setCmdID("synMaxPacketsLimit");

            cmdParamTcpratioProtion.setParams(params);
            cmdParamTcpratioLimitRate.setParams(params);

            cmdParams.add(cmdParamTcpratioProtion);
            cmdParams.add(cmdParamTcpratioLimitRate);

            if ("true".equals(params.get("synBlackListEnable")) && supportAttrs.contains("synBlackListEnable")) {
                final CmdParam cmdParamSynratioLimit = new CmdParam();
                cmdParamSynratioLimit.setCmdID("synBlackList");
                cmdParamSynratioLimit.setParams(params);
                cmdParams.add(cmdParamSynratioLimit);
            }
        }

        // For non-DEFAULT services, tcpEnable adds nothing, because createTcp checks the protocol.
        if ("true".equals(params.get("tcpEnable"))) {
            createTcp(cmdParams, params, protocol);
        }
    }

    /**
     * Builds a fresh map with only the two limits. Missing limits are stored as null, with no
     * defaults, unlike translateOutbound's firstPacketCheck.
     */
    private void createTcp(final List<CmdParam> cmdParams, final Map<String, String> params, final String protocol) {
        if ("DEFAULT".equals(protocol)) {
            final CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("tcpFirstPacketCheck");
            final Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("tcpLowerLimit", params.get("tcpLowerLimit"));
            paramMap.put("tcpUpperLimit", params.get("tcpUpperLimit"));
            cmdParam.setParams(paramMap);
            cmdParams.add(cmdParam);
        }
    }

    /**
     * Added first within the defend block, ahead of every basic-defence entry.
     */
    private void translateAbnormalFlood(final Map<String, String> params, final List<CmdParam> cmdParams) {
        if ("true".equals(params.get("tcpAbnormalEnable"))) {
            final CmdParam cmdParam0d = new CmdParam();
            cmdParam0d.setCmdID("tcpAbnormalFlood");
            cmdParam0d.setParams(params);
            cmdParams.add(cmdParam0d);
        }
    }

    /**
     * Returns null without contacting the device, like every override here except doDeploy.
     */
    @Override
    public Object doDiscover(final LogicDev logicDev, final Object tool) {

        return null;
    }

    @Override
    public Object doVerify(final LogicDev logicDev, final Object tool) {

        return null;
    }

    /**
     * Adds no commands and returns null; removal happens only through the undo entries that
     * doDeploy adds before the enable entries.
     */
    @Override
    public Object doUndeploy(final LogicDev logicDev, final Object tool) {

        return null;
    }

    /**
     * Looks nothing up and returns null for any id.
     */
    @Override
    public IFeature getFeature(final Long fid) {

        return null;
    }

    @Override
    public List<IFeature> getFeature(final List<Long> fids) {

        return null;
    }

    @Override
    public IFeature getTopFeatureData() {

        return null;
    }

    /**
     * Reports no dependencies and returns null instead of an empty map, so callers must handle
     * null.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(final List<IFeature> fds) {

        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(final Long featureId) {

        return null;
    }

}
