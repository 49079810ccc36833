package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneTemplateAction extends BaseAction
{
    private ZoneTemplateForm zoneTemplateForm;

    // 界面tab界面变量
    private Map<String, Boolean> tabDisplay;
    
    /**
     * <Tcp畸形包的模式>
     */
    private Integer tcpFragfloodMode;

    public Integer getTcpFragfloodMode()
    {
        return tcpFragfloodMode;
    }

    public void setTcpFragfloodMode(Integer tcpFragfloodMode)
    {
        this.tcpFragfloodMode = tcpFragfloodMode;
    }

    private boolean tcpCutDisplay;

    private boolean tcpDefendDisplay;

    private boolean tcpLimitDisplay;

    private boolean udpCutDisplay;

    private boolean udpDefendDisplay;

    private boolean udpLimitDisplay;

    private boolean icmpCutDisplay;

    private boolean icmpDefendDisplay;

    private boolean icmpLimitDisplay;

    private boolean httpCutDisplay;

    private boolean httpDefendDisplay;

    private boolean httpLimitDisplay;

    private boolean httpsCutDisplay;

    private boolean httpsDefendDisplay;

    private boolean httpsLimitDisplay;

    private boolean dnsCutDisplay;

    private boolean dnsDefendDisplay;

    private boolean dnsLimitDisplay;

    private boolean sipCutDisplay;

    private boolean sipDefendDisplay;

    private boolean sipLimitDisplay;

    private boolean otherCutDisplay;

    private boolean otherDefendDisplay;

    private boolean otherLimitDisplay;

    private boolean carDefenceDisplay;

    /**
     * <指定域名请求><指定域名应答>模式
     */
    private int apointRequestDomainMode;

    private int appointResponseDomainMode;

    /**
     * <请求报文TTL阈值>
     */
    private int requestTtlAlertRateValue;

    /**
     * <应答报文TTL阈值>
     */
    private int replyTtlAlertRateValue;

    private List<RadioGroupVO> otherLearnModeList;

    private transient IZoneTemplateService zoneTemplateService;
    

    /**
     * zoneTemplateForm must be set before this runs, and its device type must be non-null.
     * Otherwise the equals calls fail.
     */
    private void initTabDisplay()
    {

        tabDisplay = new HashMap<>();
        String initDeviceType = zoneTemplateForm.getDeviceType();
        // For direction 2 on these device types, the tab set is fixed and no capability lookup is
        // made. AntiDDoS1820-N deliberately shares the NFA_OUTBOUND tab key with NFA. Every other
        // combination falls through to the per-protocol capability entry.
        if (zoneTemplateForm.getDirection() == 2 && initDeviceType.equals("AntiDDoS"))
        {
            tabDisplay.put("AntiDDoS_OUTBOUND", true);
        }
        else if (zoneTemplateForm.getDirection() == 2 && initDeviceType.equals("NFA"))
        {
            tabDisplay.put("NFA_OUTBOUND", true);
        }
        else if (zoneTemplateForm.getDirection() == 2 && initDeviceType.equals("AntiDDoS1820-N"))
        {
            tabDisplay.put("NFA_OUTBOUND", true);
        }else{

            // The capability range is read as a comma-separated list of tab keys. Each entry
            // becomes a key mapped to true, so a tab whose key is absent from the map is one the
            // page does not show.
            String[] strTabDisplay = hasParasDiff("tabDisplay_" + zoneTemplateForm.getProtocol()).getParaRange().split(",");
            for (String str : strTabDisplay)
            {
                tabDisplay.put(str, true);
            }
        }

    }

    /**
     * if the device model type is "AntiDDoS_OUTBOUND",then redefined the fields of zoneService.<br/>
     * Otherwise execute the normal process.
     */
    public ParaBean hasParasDiff(String id)
    {
        String initDeviceType;
        String initDevOSVertion;
        initDeviceType = zoneTemplateForm.getDeviceType();
        initDevOSVertion = zoneTemplateForm.getDevOSVersion();
        if ("AntiDDoS_OUTBOUND".equals(zoneTemplateForm.getDeviceType()))
        {
            initDeviceType = "AntiDDoS";
            initDevOSVertion = "_V5Template";
        }
        else if ("AntiDDoS_OUTBOUND".equals(zoneTemplateForm.getDeviceType()))
        {
            initDeviceType = "AntiDDoS1820-N";
            initDevOSVertion = "_Template";
        }

        String oldZoneService = zoneTemplateForm.getDeviceType();
        // This rewrites the form's device type in place. Line 167 puts the saved value back, so
        // callers of this method always see the device type they set. Any early exit added between
        // these two lines would leave the form holding the stripped name.
        removeVersionInfor();

        // The lookup receives the device type and OS version captured before the strip above. The
        // outbound case substitutes its own pair for both.
        ParaBean paraBean = DevCapUtil.getInstance().hasParasDiff(id, zoneTemplateForm.getProtocol(), initDeviceType,
                initDevOSVertion);
        // A missing capability entry yields an empty ParaBean rather than null, so callers can
        // chain getParaRange() directly.
        if (null == paraBean)
        {
            paraBean = new ParaBean();
        }

        zoneTemplateForm.setDeviceType(oldZoneService);

        return paraBean;
    }
    
    // 去掉设备类型中的版本信息
    private void removeVersionInfor()
    {
    	// The device type must be non-null here. The order of the endsWith checks matters, because
    	// the suffixes are tested before the generic cut at the last 'V'. For example,
    	// "AntiDDoS8000V300R001" matches none of the suffixes and becomes "AntiDDoS8000".
    	// "AntiDDoS_V500R001" becomes "AntiDDoS".
    	if (zoneTemplateForm.getDeviceType().contains("V"))
        {

            if (zoneTemplateForm.getDeviceType().endsWith("V100R001"))
            {
                zoneTemplateForm.setDeviceType("AntiDDoS_V100R001");
            }
            else if (zoneTemplateForm.getDeviceType().endsWith("V500R001"))
            {
                zoneTemplateForm.setDeviceType("AntiDDoS");
            }
            else if (zoneTemplateForm.getDeviceType().endsWith("2000V"))
            {
                zoneTemplateForm.setDeviceType("NFA");
            }
            else
            {
                zoneTemplateForm.setDeviceType(zoneTemplateForm.getDeviceType().substring(0,
                        zoneTemplateForm.getDeviceType().lastIndexOf('V')));
            }

        }

        // This runs after the 'V' handling and is case-sensitive. Any remaining name containing an
        // uppercase N is replaced with AntiDDoS1820-N, and that includes a result already set
        // above, such as "NFA".
        if (zoneTemplateForm.getDeviceType().contains("N"))
        {
            zoneTemplateForm.setDeviceType("AntiDDoS1820-N");
        }
    }

    private void initModeListValue()
    {
        // Each init method prefers the value already stored in the matching sub-form and falls
        // back to a Constant default when the sub-form or the field is null. This lets an edited
        // template keep its saved modes while a new one starts from the defaults.
        initSynfloodMode();

        initAckfloodMode();
        initDestAckfloodMode();
        //tcp畸形模式
        initTcpFragfloodMode();
        
        initTcpRatioLimitMode();
        initSlowDefendMode();
        initOtherLearnMode();
        initDnsDefendMode();
        initSipSrcLimitMode();
        initHttpDefendMode();
        initHttpURIMatchMode();
        initFixHttpURIMatchMode();
        initAfterAuthSynAction();
        initAfterAuthAckAction();
        initHttpSrcMode();
        initHttpsSrcMode();
        // Both domain modes are reset to 1 on every initialisation and are not read from the form.
        apointRequestDomainMode = 1;
        appointResponseDomainMode = 1;

        // The TTL check modes are copied from the DNS form when present, and otherwise default to
        // 1. The threshold logic below reads the form again rather than these copies.
        initRequestMessageTTLvalue();
        initReplyMessageTTLvalue();

        // The rate string is parsed only when the request TTL check mode is 1. Integer.parseInt
        // throws NumberFormatException if that string is null or not numeric. In every other case,
        // including a missing DNS form or mode, the threshold falls back to 5.
        if ((null != zoneTemplateForm.getDnsDefendPolicyForm())
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode())
                && (zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() == 1))
        {
            setRequestTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm()
                    .getRequestTtlAlertRate()));
        }
        else
        {
            requestTtlAlertRateValue = 5;
        }

        // This applies the same rule to replies: the rate is parsed only when the mode is 1, and
        // otherwise the threshold defaults to 5.
        if ((null != zoneTemplateForm.getDnsDefendPolicyForm())
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode())
                && (zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() == 1))
        {
            setReplyTtlAlertRateValue(Integer.parseInt(zoneTemplateForm.getDnsDefendPolicyForm()
                    .getReplyTtlAlertRate()));
        }
        else
        {
            replyTtlAlertRateValue = 5;
        }

    }

    private void initReplyMessageTTLvalue()
    {
        if ((null != zoneTemplateForm.getDnsDefendPolicyForm())
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode()))
        {
            setReplyMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode());
        }
        else
        {
            setReplyMessageTTLvalue(1);
        }
    }

    private void initRequestMessageTTLvalue()
    {
        if ((null != zoneTemplateForm.getDnsDefendPolicyForm())
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode()))
        {
            setRequestMessageTTLvalue(zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode());
        }
        else
        {
            setRequestMessageTTLvalue(1);
        }
    }

    private void initAckfloodMode()
    {
        if ((null != zoneTemplateForm.getTcpDefendPolicyForm())
                && (null != zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode()))
        {
            setAckfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getAckFloodMode());
        }
        else
        {
            setAckfloodMode(Constant.ACK_FLOODMODE_BASIC);
        }
    }

    private void initDestAckfloodMode()
    {
        // The destination ACK flood mode always starts at the basic mode, whatever the form holds.
        setDestAckFloodMode(Constant.ACK_FLOODMODE_BASIC);
    }

    /**
     * 初始化tcp畸形包默认开关
     */
    private void initTcpFragfloodMode()
    {
        if ((null != zoneTemplateForm.getTcpDefendPolicyForm())
                && (null != zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode()))
        {
            setTcpFragfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragMode());
        }
        else
        {
            setTcpFragfloodMode(Constant.TCPFRAG_FLOODMODE_BASIC);
        }
    }
    
    private void initAfterAuthSynAction()
    {
        if ((null != zoneTemplateForm.getHttpDefendPolicyForm())
                && (null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction()))
        {
            setAfterAuthSynAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction());
        }
        else
        {
            setAfterAuthSynAction(Constant.HTTP_AUTH_ACTION_LIMIT);
        }
    }

    private void initAfterAuthAckAction()
    {
        if ((null != zoneTemplateForm.getHttpDefendPolicyForm())
                && (null != zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction()))
        {
            setAfterAuthAckAction(zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction());
        }
        else
        {
            setAfterAuthAckAction(Constant.HTTP_AUTH_ACTION_LIMIT);
        }
    }

    private void initSynfloodMode()
    {
        if ((null != zoneTemplateForm.getTcpDefendPolicyForm())
                && (null != zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode()))
        {
            setSynfloodMode(zoneTemplateForm.getTcpDefendPolicyForm().getSynfloodMode());
        }
        else
        {
            setSynfloodMode(Constant.SYN_FLOODMODE_STRENGTHEN);
        }

    }

    private void initSlowDefendMode()
    {
        if ((null != zoneTemplateForm.getTcpDefendPolicyForm())
                && (null != zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode()))
        {
            setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
        }
        else
        {
            // When no TCP form or defend mode exists, slow-attack defence defaults to 0.
            setSlowDefendMode(0);
        }
    }

    private void initOtherLearnMode()
    {
        if ((null != zoneTemplateForm.getOtherDefendPolicyForm())
                && (null != zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode()))
        {
            setOtherLearnMode(zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode());
        }
        else
        {
            setOtherLearnMode(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
        }
    }

    private void initDnsDefendMode()
    {
        if ((null != zoneTemplateForm.getDnsDefendPolicyForm())
                && (null != zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode()))
        {
            setDnsDefendMode(zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode());
        }
        else
        {
            setDnsDefendMode(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
        }
    }

    private void initHttpDefendMode()
    {
        if ((null != zoneTemplateForm.getHttpDefendPolicyForm())
                && (null != zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode()))
        {
            setHttpDefendMode(zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode());
        }
        else
        {
            setHttpDefendMode(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
        }
    }

    private void initHttpURIMatchMode()
    {
        // Both URI match modes always start at 1 and are not taken from the HTTP form.
        setHttpURIMatchMode(1);
    }

    private void initFixHttpURIMatchMode()
    {
        setFixHttpURIMatchMode(1);
    }

    /**
     * 初始化不同设备界面防护差异
     */
    public void initDefencePanel()
    {
        // 查看协议下是否有支持的防护界面
        String[] strServiceSupport = hasParasDiff("customServiceProtocol_" + zoneTemplateForm.getProtocol())
                .getParaRange().split(",");
        // TCP
        if ("TCP".equals(zoneTemplateForm.getProtocol()))
        {
            tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
        }
        // UDP
        if ("UDP".equals(zoneTemplateForm.getProtocol()))
        {
            udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
        }
        // ICMP
        if ("ICMP".equals(zoneTemplateForm.getProtocol()))
        {
            icmpCutDisplay = isSupport(strServiceSupport, "icmpCutDisplay");
            icmpDefendDisplay = isSupport(strServiceSupport, "icmpDefendDisplay");
            icmpLimitDisplay = isSupport(strServiceSupport, "icmpLimitDisplay");
        }
        // Other
        if ("Other".equals(zoneTemplateForm.getProtocol()))
        {
            otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
        }
        // DNS
        if ("DNS".equals(zoneTemplateForm.getProtocol()))
        {
            // DNS also exposes the TCP and UDP panels alongside its own.
            tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
            udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
            dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
            dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
            dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
        }
        // SIP
        if ("SIP".equals(zoneTemplateForm.getProtocol()))
        {
            // SIP also exposes the UDP panels alongside its own.
            udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
            sipCutDisplay = isSupport(strServiceSupport, "sipCutDisplay");
            sipDefendDisplay = isSupport(strServiceSupport, "sipDefendDisplay");
            sipLimitDisplay = isSupport(strServiceSupport, "sipLimitDisplay");
        }
        // HTTP
        if ("HTTP".equals(zoneTemplateForm.getProtocol()))
        {
            // HTTP also exposes the TCP panels, and HTTPS below does the same.
            tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
            httpCutDisplay = isSupport(strServiceSupport, "httpCutDisplay");
            httpDefendDisplay = isSupport(strServiceSupport, "httpDefendDisplay");
            httpLimitDisplay = isSupport(strServiceSupport, "httpLimitDisplay");
        }
        // HTTPS
        if ("HTTPS".equals(zoneTemplateForm.getProtocol()))
        {
            tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
            httpsCutDisplay = isSupport(strServiceSupport, "httpsCutDisplay");
            httpsDefendDisplay = isSupport(strServiceSupport, "httpsDefendDisplay");
            httpsLimitDisplay = isSupport(strServiceSupport, "httpsLimitDisplay");
        }
        // DEFAULT
        if ("DEFAULT".equals(zoneTemplateForm.getProtocol()))
        {
            // The DEFAULT protocol evaluates every panel flag, including car defence, against the
            // one capability list.
            tcpCutDisplay = isSupport(strServiceSupport, "tcpCutDisplay");
            tcpDefendDisplay = isSupport(strServiceSupport, "tcpDefendDisplay");
            tcpLimitDisplay = isSupport(strServiceSupport, "tcpLimitDisplay");
            udpCutDisplay = isSupport(strServiceSupport, "udpCutDisplay");
            udpDefendDisplay = isSupport(strServiceSupport, "udpDefendDisplay");
            udpLimitDisplay = isSupport(strServiceSupport, "udpLimitDisplay");
            icmpCutDisplay = isSupport(strServiceSupport, "icmpCutDisplay");
            icmpDefendDisplay = isSupport(strServiceSupport, "icmpDefendDisplay");
            icmpLimitDisplay = isSupport(strServiceSupport, "icmpLimitDisplay");
            otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
            dnsCutDisplay = isSupport(strServiceSupport, "dnsCutDisplay");
            dnsDefendDisplay = isSupport(strServiceSupport, "dnsDefendDisplay");
            dnsLimitDisplay = isSupport(strServiceSupport, "dnsLimitDisplay");
            sipCutDisplay = isSupport(strServiceSupport, "sipCutDisplay");
            sipDefendDisplay = isSupport(strServiceSupport, "sipDefendDisplay");
            sipLimitDisplay = isSupport(strServiceSupport, "sipLimitDisplay");
            httpCutDisplay = isSupport(strServiceSupport, "httpCutDisplay");
            httpDefendDisplay = isSupport(strServiceSupport, "httpDefendDisplay");
            httpLimitDisplay = isSupport(strServiceSupport, "httpLimitDisplay");
            httpsCutDisplay = isSupport(strServiceSupport, "httpsCutDisplay");
            httpsDefendDisplay = isSupport(strServiceSupport, "httpsDefendDisplay");
            httpsLimitDisplay = isSupport(strServiceSupport, "httpsLimitDisplay");
        }
    }

    /**
     * The order in which the options are added is the order of the radio options, with the default
     * learn mode first. Each key pairs with the Constant value that initOtherLearnMode falls back
     * to.
     */
    private void initOtherLearnModeList()
    {
        otherLearnModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO def = new RadioGroupVO();
        def.setKey(Constant.OTHER_LEARNMODE_LIST_DEFAULT);
        def.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.default"));
        RadioGroupVO defined = new RadioGroupVO();
        defined.setKey(Constant.OTHER_LEARNMODE_LIST_DEFINED);
        defined.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.other.learn.mode.defined"));
        otherLearnModeList.add(def);
        otherLearnModeList.add(defined);
    }
    
    /**
     * A null pkid means the template is new, and the action is logged as an add. Otherwise the
     * action is logged as an edit, and the stored record is fetched to compare names.
     */
    private void processOpeLog(ZoneTemplateForm zoneTemplateFormT)
    {
        if (null == zoneTemplateFormT.getPkid())
        {
            // For the DEFAULT protocol, the protocol slot in the log details carries a message key
            // rather than the raw protocol name.
            if ("DEFAULT".equals(zoneTemplateFormT.getProtocol()))
            {
                String[] detailPara = { zoneTemplateFormT.getTemplateName(), zoneTemplateFormT.getDeviceType(),
                        "com.hs.vsm.secservice.ddos.policy.zoneservice.default.service" };
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
                        "lego.dic.module.ddosApp", false, detailPara,
                        "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate.success",
                        zoneTemplateFormT.getTemplateName(), SysoplogLevel.normal.getValue(), Boolean.TRUE, null);
            }
            else
            {
                String[] detailPara = { zoneTemplateFormT.getTemplateName(), zoneTemplateFormT.getDeviceType(),
                        zoneTemplateFormT.getProtocol() };
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
                        "lego.dic.module.ddosApp", false, detailPara,
                        "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate.success",
                        zoneTemplateFormT.getTemplateName(), SysoplogLevel.normal.getValue(), Boolean.TRUE, null);

            }
        }
        else
        {
            // The stored template must exist for this pkid. Its name is dereferenced without a
            // null check.
            ZoneTemplateForm tempZoneService = (ZoneTemplateForm) zoneTemplateService.query(zoneTemplateFormT
                    .getPkid());
            // When the name is unchanged, the edit is logged with no detail parameters. Only a
            // rename passes the new name as a detail.
            if (tempZoneService.getTemplateName().equals(zoneTemplateFormT.getTemplateName()))
            {
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate",
                        "lego.dic.module.ddosApp", false, null,
                        "com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate.success",
                        zoneTemplateFormT.getTemplateName(), SysoplogLevel.normal.getValue(), Boolean.TRUE, null);
            }
            else
            {
                String[] detailPara = { zoneTemplateFormT.getTemplateName() };
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate",
                        "lego.dic.module.ddosApp", false, detailPara,
                        "com.hs.vsm.secservice.ddos.policy.operation.params.editTemplate.success",
                        zoneTemplateFormT.getTemplateName(), SysoplogLevel.normal.getValue(), Boolean.TRUE, null);
            }
        }
    }
}
