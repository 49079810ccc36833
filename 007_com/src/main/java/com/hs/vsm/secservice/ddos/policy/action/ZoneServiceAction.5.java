package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("serial")
public class ZoneServiceAction extends BaseAction {
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    Long                        oldDeviceId           = null;
    private ZoneServiceForm     zoneTemplateForm;
    private boolean             newPage;

    private List<RadioGroupVO>  synFloodDefendModeList;

    private List<RadioGroupVO>  ackFloodDefendModeList;

    private List<RadioGroupVO>  tcpFragFloodDefendModeList;

    private Long                zoneId;

    private boolean             tcpCutDisplay;
    private boolean             tcpDefendDisplay;
    private boolean             tcpLimitDisplay;
    private boolean             udpCutDisplay;
    private boolean             udpDefendDisplay;
    private boolean             udpLimitDisplay;
    private boolean             icmpCutDisplay;
    private boolean             icmpLimitDisplay;
    private boolean             httpCutDisplay;
    private boolean             httpDefendDisplay;
    private boolean             httpLimitDisplay;
    private boolean             httpsCutDisplay;
    private boolean             httpsDefendDisplay;
    private boolean             httpsLimitDisplay;
    private boolean             dnsCutDisplay;
    private boolean             dnsDefendDisplay;
    private boolean             dnsLimitDisplay;
    private boolean             sipCutDisplay;
    private boolean             sipDefendDisplay;
    private boolean             sipLimitDisplay;
    private boolean             otherCutDisplay;
    private boolean             otherDefendDisplay;
    private boolean             otherLimitDisplay;
    private boolean             carDefenceDisplay;

    private Map<String, Boolean> tabDisplay;

    private List<RadioGroupVO>  apointRequestDomainModeList;

    private int                 apointRequestDomainMode;

    private List<RadioGroupVO>  appointResponseDomainModeList;

    private int                 appointResponseDomainMode;

    private List<RadioGroupVO>  requestMessageTTLModeList;

    private List<RadioGroupVO>  replyMessageTTLModeList;

    private int                 requestTtlAlertRateValue;

    private int                 replyTtlAlertRateValue;

    private Long[]              deleteServiceIds;

    private String[]            deleteServiceNames;


    /**
     * Picks the device the template is edited on; device types 8 and 9 are skipped
     * (and rejected when they are the only device).
     */
    private void initSelectedDevice(ZonePolicyApplyForm zonePolicyApplyForm) {
        // Runs only when exactly one device is attached, and rejects device types 8 and 9 because
        // no other device could take their place.
        AticDevice secNe = null;
        List<ZoneDeviceForm> devices = zonePolicyApplyForm.getZoneDeviceForms();
        if (null != devices && devices.size() == 1) {
            for (ZoneDeviceForm zForm : devices) {
                // Any null device returned here is dereferenced on the next line without a check.
                secNe = ZoneReferUtil.getDevice(zForm.getDeviceId());
                if (secNe.getDeviceType() == 8) {
                    throw new LegoCheckedException(630167L);
                } else if (secNe.getDeviceType() == 9) {
                    throw new LegoCheckedException(630171L);
                }
            }
        }

        // Resolution order: a stored oldDeviceId wins outright, otherwise the first device whose
        // type is neither 8 nor 9, otherwise nothing.
        AticDevice securityNE = null;
        if (oldDeviceId != null) {
            // When oldDeviceId is set, its device is used even if its type is 8 or 9, because the
            // type filter below is not applied on this path.
            securityNE = ZoneReferUtil.getDevice(oldDeviceId);
        } else if (null != devices) {
            for (ZoneDeviceForm deviceForm : devices) {
                secNe = ZoneReferUtil.getDevice(deviceForm.getDeviceId());
                // Skips device types 8 and 9, so a list of two or more devices where every device
                // is one of these types leaves securityNE null and ends in the 630100 error.
                if (secNe.getDeviceType() == 8 || secNe.getDeviceType() == 9) {
                    continue;
                }
                securityNE = secNe;
                break;
            }
        } else {
            // A null device list only logs here; the null check below then throws 630100.
            logger.error("devices is null");
        }

        // Reached with null when no device list exists or every listed device was skipped, so the
        // form never gets a null device id.
        if (null == securityNE) {
            throw new LegoCheckedException(630100L);
        }

        zoneTemplateForm.setDeviceId(securityNE.getMoId());

        setSelectDeviceName(securityNE.getName());

    }

    private void initTabDisplay() {
        // Reads the parameter range for key "tabDisplay_" plus the protocol, for example
        // "tabDisplay_DNS", and splits it on commas. A tab is shown only when its name appears in
        // that list.
        String[] tabNames = hasParasDiff("tabDisplay_" + zoneTemplateForm.getProtocol()).getParaRange().split(",");

        // The map is rebuilt on every call, so tabs from an earlier protocol never linger. Tabs
        // not in the list have no entry at all rather than an entry set to false.
        tabDisplay = new HashMap<String, Boolean>();
        for (String tabName : tabNames) {
            tabDisplay.put(tabName, true);
        }
    }

    public boolean isDnsDefendDisplay() {
        return dnsDefendDisplay;
    }

    /**
     * 初始化服务协议下的防护面板显隐
     */
    public void initDefencePanel() {
        // Support list for the current protocol, read from key "customServiceProtocol_" plus the
        // protocol. Names are matched by isSupport, ignoring case.
        String[] serviceSupport = hasParasDiff("customServiceProtocol_" + zoneTemplateForm.getProtocol()).getParaRange()
                .split(",");

        // Each protocol block sets only the flags for its own panels. Flags outside the matching
        // block keep their earlier values, false by default.
        if ("TCP".equals(zoneTemplateForm.getProtocol())) {

            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
        }
        if ("UDP".equals(zoneTemplateForm.getProtocol())) {
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");
        }
        if ("ICMP".equals(zoneTemplateForm.getProtocol())) {
            icmpCutDisplay = isSupport(serviceSupport, "icmpCutDisplay");
            icmpLimitDisplay = isSupport(serviceSupport, "icmpLimitDisplay");
        }
        if ("Other".equals(zoneTemplateForm.getProtocol())) {
            otherCutDisplay = isSupport(serviceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(serviceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(serviceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(serviceSupport, "carDefenceDisplay");
        }
        // DNS also runs over TCP and UDP, so this block sets the TCP and UDP panel flags as well
        // as the DNS ones.
        if ("DNS".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");
            dnsCutDisplay = isSupport(serviceSupport, "dnsCutDisplay");
            dnsDefendDisplay = isSupport(serviceSupport, "dnsDefendDisplay");
            dnsLimitDisplay = isSupport(serviceSupport, "dnsLimitDisplay");
        }

        // SIP also sets the UDP panel flags alongside the SIP ones.
        if ("SIP".equals(zoneTemplateForm.getProtocol())) {
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");

            sipCutDisplay = isSupport(serviceSupport, "sipCutDisplay");
            sipDefendDisplay = isSupport(serviceSupport, "sipDefendDisplay");
            sipLimitDisplay = isSupport(serviceSupport, "sipLimitDisplay");
        }

        // HTTP also sets the TCP panel flags alongside the HTTP ones.
        if ("HTTP".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            httpCutDisplay = isSupport(serviceSupport, "httpCutDisplay");
            httpDefendDisplay = isSupport(serviceSupport, "httpDefendDisplay");
            httpLimitDisplay = isSupport(serviceSupport, "httpLimitDisplay");
        }

        // HTTPS also sets the TCP panel flags alongside the HTTPS ones.
        if ("HTTPS".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            httpsCutDisplay = isSupport(serviceSupport, "httpsCutDisplay");
            httpsDefendDisplay = isSupport(serviceSupport, "httpsDefendDisplay");
            httpsLimitDisplay = isSupport(serviceSupport, "httpsLimitDisplay");
        }
        // 自定义服务协议默认设置默认服务 添加dns面板
        if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
            tcpCutDisplay = isSupport(serviceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(serviceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(serviceSupport, "tcpLimitDisplay");
            udpCutDisplay = isSupport(serviceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(serviceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(serviceSupport, "udpLimitDisplay");
            icmpCutDisplay = isSupport(serviceSupport, "icmpCutDisplay");
            icmpLimitDisplay = isSupport(serviceSupport, "icmpLimitDisplay");
            otherCutDisplay = isSupport(serviceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(serviceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(serviceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(serviceSupport, "carDefenceDisplay");
            dnsCutDisplay = isSupport(serviceSupport, "dnsCutDisplay");
            dnsDefendDisplay = isSupport(serviceSupport, "dnsDefendDisplay");
            dnsLimitDisplay = isSupport(serviceSupport, "dnsLimitDisplay");
            sipCutDisplay = isSupport(serviceSupport, "sipCutDisplay");
            sipDefendDisplay = isSupport(serviceSupport, "sipDefendDisplay");
            sipLimitDisplay = isSupport(serviceSupport, "sipLimitDisplay");
            httpCutDisplay = isSupport(serviceSupport, "httpCutDisplay");
            httpDefendDisplay = isSupport(serviceSupport, "httpDefendDisplay");
            httpLimitDisplay = isSupport(serviceSupport, "httpLimitDisplay");
            httpsCutDisplay = isSupport(serviceSupport, "httpsCutDisplay");
            httpsDefendDisplay = isSupport(serviceSupport, "httpsDefendDisplay");
            httpsLimitDisplay = isSupport(serviceSupport, "httpsLimitDisplay");
        }
        // This block repeats the earlier "Other" block and assigns the same values from the same
        // list.
        if ("Other".equals(zoneTemplateForm.getProtocol())) {
            otherCutDisplay = isSupport(serviceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(serviceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(serviceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(serviceSupport, "carDefenceDisplay");
        }
    }

    private void initServiceProtocol() {
        String protocol = null;
        // A new page takes its protocol from getProtocolValue(); an existing page keeps the
        // protocol already stored on the form.
        if (newPage) {
            protocol = getProtocolValue();
        } else {
            protocol = zoneTemplateForm.getProtocol();
        }
        // Null or empty protocol falls back to "TCP", so the "_"+protocol parameter lookups never
        // build a key ending in "null".
        if (StringUtils.isEmpty(protocol)) {
            protocol = "TCP";
        }
        zoneTemplateForm.setProtocol(protocol);
    }

    /**
     * Checks, ignoring case, whether the name is among the supported entries.
     */
    private boolean isSupport(String[] serviceSupport, String name) {
        // A null entry in the array would throw here; the split results passed in by this class
        // never contain null.
        for (int i = 0; i < serviceSupport.length; i++) {
            if (serviceSupport[i].equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the selected services of the zone in one batch.
     */
    public void deleteZoneServices() {
        logger.info("deleteZoneServices is execute");
        getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.deletebussness", "lego.dic.module.ddosApp");

        IZoneServiceService rmiService = ZoneReferUtil.getZoneServiceService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        ZoneInfoForm zoneForm = ZoneReferUtil.getZoneInfoFrom(zoneId);
        // The device id on the form must be set before this call. If no device is found, the log
        // line still records the deletion, with the device name "error".
        AticDevice fw = ZoneReferUtil.getFirewallService().getDeviceByMoid(zoneTemplateForm.getDeviceId());
        String deviceName = "";
        if (null == fw) {
            logger.error("can't find device of deviceId : " + zoneTemplateForm.getDeviceId());
            deviceName = "error";
        } else {
            deviceName = fw.getName();
        }
        // "-" stands in the log for an empty or absent port list.
        String destPort = "-";
        if (null != zoneTemplateForm.getPortList() && !"".equals(zoneTemplateForm.getPortList())) {
            destPort = zoneTemplateForm.getPortList();
        }
        // deleteServiceNames must hold at least as many entries as deleteServiceIds, with matching
        // positions; a shorter array throws ArrayIndexOutOfBounds.
        if (null != deleteServiceIds) {
            for (int i = 0; i < deleteServiceIds.length; i++) {
                // One remote query per id, only to pick the log detail. The result is dereferenced
                // without a check, so an id that no longer exists would throw here.
                ZoneServiceForm zoneTemplateForms = (ZoneServiceForm) rmiService.query(deleteServiceIds[i]);
                BatchOperation operation = new BatchOperation();

                operation.setTargetId(deleteServiceIds[i]);
                operation.setTargetName(deleteServiceNames[i]);
                String[] detail = null;

                // DEFAULT services take a four-item detail with no protocol column. Others take
                // five items: zone, device, protocol, name, port. The item count must match the
                // placeholders of the chosen message key.
                if ("DEFAULT".equals(zoneTemplateForms.getProtocol())) {
                    detail = new String[4];
                    detail[0] = zoneForm.getZoneDesc();
                    detail[1] = deviceName;
                    detail[2] = zoneTemplateForms.getServiceName();
                    detail[3] = destPort;
                    operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness.default");

                } else {
                    detail = new String[5];
                    detail[0] = zoneForm.getZoneDesc();
                    detail[1] = deviceName;
                    detail[2] = zoneTemplateForms.getProtocol();
                    detail[3] = zoneTemplateForms.getServiceName();
                    detail[4] = destPort;

                    operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.deletebussness");

                }

                operation.setDetailParam(detail);
                batchOpList.add(operation);
            }
        }

        // The batch is sent even when it is empty, which happens when deleteServiceIds is null.
        batchOperationResult = rmiService.deleteInBatch(batchOpList);

        bathResult(batchOperationResult);

    }

    /**
     * 初始化 synflood 认证方式 列表值
     */
    private void initSynFloodDefendModeList() {
        
        synFloodDefendModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO basic = new RadioGroupVO();
        basic.setKey(Constant.SYN_FLOODMODE_BASIC);
        // The basic key is paired with the "mode.error" label text and the strengthened key with
        // "mode.right". The list order, basic then strengthened, is the order the radio options
        // appear.
        basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.error"));

        RadioGroupVO strengthen = new RadioGroupVO();
        strengthen.setKey(Constant.SYN_FLOODMODE_STRENGTHEN);
        strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.right"));
        synFloodDefendModeList.add(basic);
        synFloodDefendModeList.add(strengthen);
    }

    private void initAckFloodDefendModeList() {
        ackFloodDefendModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO basic = new RadioGroupVO();
        basic.setKey(Constant.ACK_FLOODMODE_BASIC);
        basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));

        RadioGroupVO strengthen = new RadioGroupVO();
        strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
        strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));
        ackFloodDefendModeList.add(basic);
        ackFloodDefendModeList.add(strengthen);
    }

    private void initTcpFragFloodDefendModeList() {
        tcpFragFloodDefendModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO basic = new RadioGroupVO();
        basic.setKey(Constant.TCPFRAG_FLOODMODE_BASIC);
        basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.basic"));

        RadioGroupVO strengthen = new RadioGroupVO();
        strengthen.setKey(Constant.TCPFRAG_FLOODMODE_STRENGTHEN);
        strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.tcpfragflood.defendmode.strengthen"));
        tcpFragFloodDefendModeList.add(basic);
        tcpFragFloodDefendModeList.add(strengthen);
    }

    private void initApointRequestDomainModeList() {
        apointRequestDomainModeList = new ArrayList<RadioGroupVO>();

        RadioGroupVO exact = new RadioGroupVO();
        // Keys 1 and 2 are the exact and non-exact modes. initModeListValue selects 1 by default.
        exact.setKey(1);
        exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

        RadioGroupVO noexact = new RadioGroupVO();
        noexact.setKey(2);
        noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

        apointRequestDomainModeList.add(exact);
        apointRequestDomainModeList.add(noexact);

    }

    private void initAppointResponseDomainModeList() {
        appointResponseDomainModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO exact = new RadioGroupVO();
        // Reuses the request-domain label keys for the response-domain options.
        exact.setKey(1);
        exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));

        RadioGroupVO noexact = new RadioGroupVO();
        noexact.setKey(2);
        noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));

        appointResponseDomainModeList.add(exact);
        appointResponseDomainModeList.add(noexact);
    }

    private void initRequestMessageTTLModeList() {
        requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO ttl = new RadioGroupVO();
        // Keys 1 and 2 match the TTL check mode, where 1 is the mode that carries an alert rate,
        // as read in initModeListValue.
        ttl.setKey(1);
        ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

        RadioGroupVO ttlRange = new RadioGroupVO();
        ttlRange.setKey(2);
        ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

        requestMessageTTLModeList.add(ttl);
        requestMessageTTLModeList.add(ttlRange);
    }

    private void initReplyMessageTTLModeList() {
        replyMessageTTLModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO ttl = new RadioGroupVO();
        ttl.setKey(1);
        ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));

        RadioGroupVO ttlRange = new RadioGroupVO();
        ttlRange.setKey(2);
        ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));

        replyMessageTTLModeList.add(ttl);
        replyMessageTTLModeList.add(ttlRange);
    }

    private void initModeListValue() {
        initSynfloodMode();
        initAckfloodMode();
        initDestAckfloodMode();
        initTcpFragfloodMode();
        initTcpRatioLimitMode();
        initSlowDefendMode();
        initOtherLearnMode();
        initDnsDefendMode();
        initHttpDefendMode();
        initHttpURIMatchMode();
        initFixHttpURIMatchMode();
        initHttpSrcMode();
        initHttpsSrcMode();
        initAfterAuthSynAction();
        initAfterAuthAckAction();

        // Both domain modes are reset to exact (1) on every initialisation, regardless of any
        // stored form value.
        apointRequestDomainMode = 1;
        appointResponseDomainMode = 1;

        initRequestMessageTTLvalue();
        initReplyMessageTTLvalue();
        initSipSrcLimitMode();
        // Uses the stored request TTL alert rate only when check mode is 1 and a rate exists;
        // otherwise it falls back to 5. A non-numeric stored rate makes Integer.parseInt throw
        // NumberFormatException.
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 1
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate())) {
            setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate()));
        } else {
            requestTtlAlertRateValue = 5;
        }

        // Same rule for the reply TTL: mode 1 with a rate uses that rate, anything else uses 5.
        // For example, a mode of 2 with a rate of "20" still yields 5.
        if (zoneTemplateForm.getDnsDefendPolicyForm() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != null
                && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 1
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate())) {
            setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate()));
        } else {
            replyTtlAlertRateValue = 5;
        }
    }

}
