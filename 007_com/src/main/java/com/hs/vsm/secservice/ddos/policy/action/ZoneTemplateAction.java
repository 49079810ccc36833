package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * Struts-style action behind the zone template add, edit and save pages. Its fields carry form
 * input and the option lists built for the page.
 */
@SuppressWarnings({ "checkstyle:MagicNumber", "checkstyle:VisibilityModifier",
        "checkstyle:HiddenField" })
public class ZoneTemplateAction extends BaseAction {
    private static final long serialVersionUID = 1935830914399011484L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final String UNICOM_CONFIG_PATH = File.separator + "vsm_conf" + File.separator + "policy"
            + File.separator + "policy.xml";

    private static final String SESSION_SELECTED_ZONEIDS = "selectedZoneIds";

    private static final String OUTBOUND = "Outbound";

    private static final String INBOUND = "Inbound";

    private List<LangPair> protocolTypeList;

    private List<LangPair> devTypeList;

    private List<LangPair> directionList;

    private Long templateId;

    private String protocol;

    private String deviceType;

    private String zoneName;

    private String direction;

    private int temDirection;

    private String templateName;

    private Long deviceId;

    private ZoneTemplateForm zoneTemplateForm;

    private boolean newPage;

    private Integer dnsFloodServerDefendMode;

    private List<RadioGroupVO> otherLearnModeList;

    // 慢连接攻击防护防护模式
    private List<RadioGroupVO> slowConnectionDetectDefendModeList;
    // synflood防护模式
    private List<RadioGroupVO> synFloodDefendModeList;
    // ack/rst flood防护模式
    private List<RadioGroupVO> ackFloodDefendModeList;
    // tcp分片攻击防护模式
    private List<RadioGroupVO> tcpFragFloodDefendModeList;
    // dns flood防护模式
    private List<RadioGroupVO> dnsFloodDefendModeList;
    private List<RadioGroupVO> dnsFloodServerDefendModeList;
    private List<RadioGroupVO> dnsFloodSrcipOtherReqModeList;
    private List<RadioGroupVO> dnsFloodSrcipOtherRespModeList;
    private List<RadioGroupVO> httpFloodDefendModeList;
    private List<RadioGroupVO> httpURIMatchModeList;
    private List<RadioGroupVO> afterAuthSynActionList;
    private List<RadioGroupVO> afterAuthAckActionList;
    private List<RadioGroupVO> sipSrcOtherLimitModeList;

    private List<RadioGroupVO> tcpratioLimitModeList;

    private List<RadioGroupVO> httpSrcModeList;

    private List<RadioGroupVO> httpsSrcModeList;

    private Integer tcpratioLimitMode;
    // Tab标签显示情况

    private Map<String, Boolean> tabDisplay;

    private Integer portListLimit;

    private Integer ipListLimit;

    private Integer synfloodMode;

    private Integer ackfloodMode;

    private Integer destAckFloodMode;

    private Integer tcpFragfloodMode;

    private List<LangPair> tcpTypeServiceList;

    private List<LangPair> tcpTypeList;

    private Integer httpSrcMode;

    private Integer httpURIMatchMode;

    private Integer httpsSrcMode;

    private Integer afterAuthSynAction;

    private Integer afterAuthAckAction;

    private Integer udpPacketLengthLearn;

    private Integer udpLearnMode;

    private Integer dnsDefendMode;

    private Integer otherLearnMode;

    private Integer httpDefendMode;

    // 慢连接防护模式
    private Integer slowDefendMode;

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

    private Integer sipSrcOtherLimitMode;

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

    private String changeType;

    private String tcpFingerprintInfo;

    private String udpFingerprintInfo;

    private String httpFingerprintInfo;

    private Integer fingetconut;

    private String[] httpUrlArray;

    private Integer[] httpUrlMatchModeArray;

    private String[] dnsDomainArray;

    private String[] dnsDomainCacheArray;

    private String[] dnsUserFingerArray;

    private String[] dnsStatisticArray;

    private String[] icmpUserFingerArray;

    private String[] ipFingerprintArray;

    private String[] sipSrcIpLimitArray;

    private String[] dnsAppointRespDomainArray;

    private String[] dnsDomainRequestArray;

    private String[] sourceIpResponseArray;

    private String[] sourceIpRequestArray;

    private String[] dnsRequestStaticFingerArray;

    private String[] dnsResponseStaticFingerArray;

    private List<RadioGroupVO> dnsRequestTTLModeList;

    private String dnsRequestTtlAlertRate;

    private String dnsReplyTtlAlertRate;

    private String sampleRate;

    private List<LangPair> sampleRateList;

    private String httpHostSample;

    private List<LangPair> hostSampleRateList;

    private String httpUriSample;

    private List<LangPair> uriSampleRateList;

    private String srcIpSampleRate;

    private List<LangPair> srcIpSampleRateList;

    private String dnsQueryDomainSample;

    private List<LangPair> dnsQueryDomainSampleRateList;

    private String dnsQuerySrcIpSample;

    private List<LangPair> dnsQuerySrcIpSimpleRateList;

    private String dnsReqSrcIpSample;

    private List<LangPair> dnsReqSrcIpRateList;

    private String httpsSample;

    private List<LangPair> httpsSimpleRateList;

    private String sipSrcIpSample;

    private List<LangPair> sipSrcIpSimpleRateList;

    private String sipCallerSample;

    private List<LangPair> sipCallerSimpleRateList;

    private String sipCalleeSample;

    private List<LangPair> sipCalleeSimpleRateList;

    private String tcpNewConnSample;

    private List<LangPair> tcpNewConnSimpleRateList;

    private Integer httpHostType;

    private Boolean isTemplate = true;

    private Boolean defaultZone;

    private String[] requestMessageRangeTTLArray;

    private String[] replyMessageRangeTTLArray;

    private List<RadioGroupVO> apointRequestDomainModeList;

    private int apointRequestDomainMode;

    private List<RadioGroupVO> appointResponseDomainModeList;

    private int appointResponseDomainMode;

    private List<RadioGroupVO> requestMessageTTLModeList;

    private int requestMessageTTLvalue;

    private List<TtlRangeNumber> requestMessageRangeTTLList;

    private List<RadioGroupVO> replyMessageTTLModeList;

    private int replyMessageTTLvalue;

    private List<TtlRangeNumber> replyMessageRangeTTLList;

    private int requestTtlAlertRateValue;

    private int replyTtlAlertRateValue;

    private Boolean isScrollTab;

    private Boolean isSupportService;

    private Boolean isNewHttpVersion = false;

    private List<ZoneInfoForm> templateRelatedZoneList = new ArrayList<>();

    private String selectedzoneIds;

    private List<ZoneInfoForm> zoneInfoFormList;

    private transient IZoneTemplateService zoneTemplateService;

    private Integer fixHttpURIMatchMode;

    /**
     * 进入新建页面
     *
     * @return success 新建页面三级导航
     */
    public String addZoneTemplate() {
        logger.info("addZoneTe is execute");
        initZoneService();
        initDevType();
        initDirectionList();
        initSupports();
        initOtherLearnModeList();
        initslowConnectionDetectDefendModeList();
        initSynFloodDefendModeList();
        initAckFloodDefendModeList();
        initTcpFragFloodDefendModeList();
        initTcpRatioLimitModeList();
        initDnsRequestFloodDefendModeList();
        initHttpRequestFloodDefendModeList();
        initHttpURIModeList();

        initHttpsSrcModeList();
        initHttpSrcModeList();
        initHttpAfterAuthSynActionList();
        initHttpAfterAuthAckActionList();
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        initRequestMessageTTLModeList();
        initReplyMessageTTLModeList();
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        initDnsFloodSrcipOtherRespModeList();
        initSipSrcOtherLimitModeList();
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initTcpNewConnSample();
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        // A new template starts with an empty TCP policy form, so later inits and validators find
        // a non-null form.
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        initTabDisplay();
        initModeListValue();
        initProtocolTypsList();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initDefencePanel();
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        // Shows custom services only when the withServiceViewCustomService feature is enabled.
        isSupportService = isEnable("withServiceViewCustomService");
        initScroll();
        initIsNewVersion();

        // Stored key-detect URIs are held in escaped form, so they are decoded in place before the
        // page renders. Both the policy form and its list may be absent on a new template.
        if (null != zoneTemplateForm.getHttpDefendPolicyForm()
                && null != zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms()) {
            List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            for (int i = 0, j = tempList.size(); i < j; i++) {
                tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
            }
        }
        return "success";
    }

    private String unicodeToString(String unicode) {
        StringBuffer string = new StringBuffer();

        // The regex needs four backslashes in Java source to match one literal backslash followed
        // by u.
        String[] hex = unicode.split("\\\\u");

        try {
            for (int i = 1; i < hex.length; i++) {
                int data = Integer.parseInt(hex[i], 16);
                string.append((char) data);
            }

            // When the input holds no escape the builder stays empty, and the input is returned
            // unchanged so plain URIs pass through. A null input is not handled and throws at
            // split.
            if (0 == string.length()) {
                return unicode;
            }

            return string.toString();
        } catch (NumberFormatException e) {
            logger.error("NumberFormat error." + e.getMessage());
            return unicode;
        }
    }

    /**
     * 进入编辑页面
     *
     * @return success 编辑页面三级导航
     */
    public String editZoneTemplate() {
        logger.info("editZoneTemplate is execute");
        initZoneService();
        initDevType();
        initDirectionList();
        initSupports();
        initOtherLearnModeList();
        initslowConnectionDetectDefendModeList();
        initSynFloodDefendModeList();
        initAckFloodDefendModeList();
        initTcpFragFloodDefendModeList();
        initTcpRatioLimitModeList();
        initDnsRequestFloodDefendModeList();
        initHttpRequestFloodDefendModeList();
        initHttpURIModeList();
        initHttpAfterAuthSynActionList();
        initHttpAfterAuthAckActionList();
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        initRequestMessageTTLModeList();
        initReplyMessageTTLModeList();
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        initDnsFloodSrcipOtherRespModeList();
        initSipSrcOtherLimitModeList();
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();
        initTcpNewConnSample();
        initTabDisplay();
        initModeListValue();

        initProtocolTypsList();

        initDefencePanel();

        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();

        isSupportService = isEnable("withServiceViewCustomService");
        initScroll();

        // Same in-place decoding of key-detect URIs as on the add page. Running it twice on an
        // already decoded URI leaves it unchanged, because plain text has no escape chunks.
        if (null != zoneTemplateForm.getHttpDefendPolicyForm()
                && null != zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms()) {
            List<HttpKeyDetectUriForm> tempList = zoneTemplateForm.getHttpDefendPolicyForm().getKeyDetectUriForms();
            for (int i = 0, j = tempList.size(); i < j; i++) {
                tempList.get(i).setHttpUri(unicodeToString(tempList.get(i).getHttpUri()));
            }
        }
        initIsNewVersion();
        return "success";
    }

    // Reads the HTTP version switch from policy.xml under the install path. If the file is missing
    // or malformed the flag keeps its field default of false.
    private void initIsNewVersion() {
        String unicomConfigPath = AticInstallUtil.getInstance().getAticInstallPath()
                + File.separator + UNICOM_CONFIG_PATH;
        Properties properties = new Properties();
        try (InputStream iStream = new FileInputStream(unicomConfigPath)) {
            properties.loadFromXML(iStream);
            // parseBoolean gives false for a missing property, so only the exact text "true", in
            // any case, turns the new HTTP version on.
            isNewHttpVersion = Boolean.parseBoolean(properties.getProperty("atic.http.isNewVersion"));

        } catch (FileNotFoundException e) {
            log.error("file not found FileNotFoundException");
        } catch (InvalidPropertiesFormatException e) {
            log.error("configuratorUnicomMenu InvalidPropertiesFormatException error");
        } catch (IOException e) {
            log.error("configuratorUnicomMenu IOException error");
        }
    }

    /**
     * 校验设备类型
     *
     */
    public boolean validateDeviceType() {
        // Only the three listed AntiDDoS types are accepted. A null or blank device type fails.
        String deviceTypeStr = deviceType;
        if (!"AntiDDoS".equals(deviceTypeStr) && !"AntiDDoS_V100R001".equals(deviceTypeStr)
            && !"AntiDDoS1820-N".equals(deviceTypeStr)) {
            return false;
        }
        return true;
    }

    /**
     * 校验设备类型 @param strDevType 设备类型
     *
     */
    public boolean validateChangeDeviceType(String strDevType) {
        // Blank input passes. Only the first comma-separated entry is checked, and this list also
        // accepts NFA.
        if (StringUtils.isBlank(strDevType)) {
            return true;
        }
        String[] arrDeviceType = strDevType.split(",");
        String strDeviceType = arrDeviceType[0];
        if (!"AntiDDoS".equals(strDeviceType) && !"AntiDDoS_V100R001".equals(strDeviceType)
            && !"NFA".equals(strDeviceType) && !"AntiDDoS1820-N".equals(strDeviceType)) {
            return false;
        }
        return true;
    }

    /**
     * 校验方向 @param dire：方向
     *
     */
    public boolean validateDirection(String dire) {
        // Blank passes, otherwise the value must be letters and digits only. The later null test
        // can never be reached as false.
        if (StringUtils.isBlank(dire)) {
            return true;
        }
        String regex = "^[A-Za-z0-9]*$";
        if (null != dire) {
            return dire.matches(regex);
        }
        return true;
    }

    /**
     * 校验源IP采样率 @param srcRate：采样率
     *
     */
    public boolean validateSrcIpSampleRate(String srcRate) {
        // The loop returns on its first pass, so only the text before the first ':' is checked. A
        // value made only of ':' gives no pieces and passes.
        if (StringUtils.isBlank(srcRate)) {
            return true;
        }
        String regex = "^[A-Za-z0-9]*$";
        if (null != srcRate) {
            String[] strRate = srcRate.split(":");
            for (String rate:strRate) {
                return rate.matches(regex);
            }

        }
        return true;
    }

    /**
     * 校验服务类型 @param srcRate：服务类型
     *
     */
    public boolean validateServiceType(String srcRate) {
        // Same check as the source IP sample rate: only the first ':'-separated piece must be
        // letters and digits.
        if (StringUtils.isBlank(srcRate)) {
            return true;
        }
        String regex = "^[A-Za-z0-9]*$";
        if (null != srcRate) {
            String[] strRate = srcRate.split(":");
            for (String rate:strRate) {
                return rate.matches(regex);
            }
        }
        return true;
    }

    /**
     * 切换防护模式，所检防护项对应变化
     *
     * @return success 三级导航
     */
    public String selectServiceType() {
        initDevType();
        initDirectionList();

        // Direction 2 and the NFA and AntiDDoS1820-N device types have no protocol choice, so the
        // page value becomes "--".
        if ("NFA".equals(zoneTemplateForm.getDeviceType()) || "AntiDDoS1820-N".equals(zoneTemplateForm.getDeviceType())
                || zoneTemplateForm.getDirection() == 2) {
            zoneTemplateForm.setProtocol("--");
            setProtocol("--");
        }
        // For AntiDDoS with direction 2, the form keeps "DEFAULT" for saving while the page still
        // shows "--". This overrides the previous block.
        if ("AntiDDoS".equals(zoneTemplateForm.getDeviceType()) && zoneTemplateForm.getDirection() == 2) {
            zoneTemplateForm.setProtocol("DEFAULT");
            setProtocol("--");
        }
        // Unless the change came from the protocol selector, AntiDDoS with direction 1 resets to
        // the default protocol. A user's protocol pick is kept only when it is the change itself.
        if (!"protocol".equals(changeType) && "AntiDDoS".equals(zoneTemplateForm.getDeviceType())
                && zoneTemplateForm.getDirection() == 1) {
            zoneTemplateForm.setProtocol("DEFAULT");
            setProtocol("--");
        }
        // The OS version follows the device type and is set before the lists are rebuilt, since
        // those inits may depend on it.
        zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
        initSupports();
        initOtherLearnModeList();
        initslowConnectionDetectDefendModeList();
        initSynFloodDefendModeList();
        initAckFloodDefendModeList();
        initTcpFragFloodDefendModeList();
        initTcpRatioLimitModeList();
        initDnsRequestFloodDefendModeList();
        initHttpRequestFloodDefendModeList();
        initHttpURIModeList();
        initHttpAfterAuthSynActionList();
        initHttpAfterAuthAckActionList();
        initApointRequestDomainModeList();
        initAppointResponseDomainModeList();
        initRequestMessageTTLModeList();
        initReplyMessageTTLModeList();
        initDnsRequestServerFloodDefendModeList();
        initDnsFloodSrcipOtherReqModeList();
        initDnsFloodSrcipOtherRespModeList();
        initSipSrcOtherLimitModeList();
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initSipIpSample();
        initSipCallerSample();
        initSipCalleeSample();
        initTcpNewConnSample();
        // Switching the service type discards earlier TCP settings with a fresh policy form, so
        // values from the old device type do not carry over.
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        initTabDisplay();
        initModeListValue();
        initProtocolTypsList();
        initDefencePanel();

        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();

        isSupportService = isEnable("withServiceViewCustomService");
        initScroll();

        return "success";
    }

    /**
     * 保存模板
     *
     */
    public void saveTemplate() {
        // Saves or updates a template and writes the result code to the response, not to the
        // return value.
        logger.info("saveTemplate is execute");
        try {
            // The localized "default service" label shown on the page is mapped back to the stored
            // key "DEFAULT" before saving.
            if (StringUtils.equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"),
                    zoneTemplateForm.getProtocol())) {
                zoneTemplateForm.setProtocol("DEFAULT");
            }
            // Nothing is saved and no response is written here when fillTemplate returns false.
            if (fillTemplate(zoneTemplateService)) {
                // From here start to create.
                if (!checkZoneTemplateCount(zoneTemplateService)) {
                    logger.error("zoneTemplate more than 10000.");
                    responseResult("574003");
                    return;
                }
                logger.info("saveTemplate fillTemplate return true");
                // The inbound or outbound conversion must happen before the operation log and the
                // save, so both record the converted form.
                changeInOrOut();
                processOpeLog(zoneTemplateForm);
                zoneTemplateService.createOrUpdate(zoneTemplateForm);
                responseResult("success");
            } else {
                logger.info("saveTemplate fillTemplate return false");
            }
        } catch (LegoCheckedException e) {
            logger.error("saveTemplate fillTemplate error");
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate", zoneTemplateForm.getTemplateName(),
                SysoplogLevel.normal.getValue(), false, e);

            responseResult("error");

            throw e;
        } catch (Exception e) {
            logger.error("saveTemplate fillTemplate error");
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate",
                "lego.dic.module.ddosApp", false, null,
                "com.hs.vsm.secservice.ddos.policy.operation.params.addTemplate", zoneTemplateForm.getTemplateName(),
                SysoplogLevel.normal.getValue(), false, e);

            responseResult("error");

            throw new LegoUncheckedException(e);
        }
    }

    /**
     * 校验TCP首包检查上下限
     *
     */
    public boolean validateFirstPacketCheckLimit() {
        // A missing form fails validation. A missing TCP policy form, or an unset upper limit, has
        // nothing to check and passes.
        if (null == zoneTemplateForm) {
            return false;
        }
        if (null == zoneTemplateForm.getTcpDefendPolicyForm()) {
            return true;
        }
        String upperLimit = String.valueOf(zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckUpperLimit());
        // String.valueOf of a null Integer gives the text "null", and this test uses that to
        // detect an unset limit.
        if ("null".equalsIgnoreCase(upperLimit)) {
            return true;
        }
        if (!CheckImportXml.isRange20(upperLimit)) {
            return false;
        }
        // The upper limit must be strictly greater than the lower limit, so equal values are
        // rejected. A null lower limit would throw when it is unboxed.
        if (zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckUpperLimit() <= zoneTemplateForm
                .getTcpDefendPolicyForm().getFirstPacketCheckLowerLimit()) {
            return false;
        }
        return true;
    }

    /**
     * 校验tcp分片报警速率
     *
     */
    public boolean valdateTcpFragAlertRate() {
        if (null == zoneTemplateForm) {
            return false;
        }
        if (null == zoneTemplateForm.getTcpDefendPolicyForm()) {
            return true;
        }
        // An unset rate passes. Otherwise the allowed range depends on the direction: 2 uses the
        // 2000000 range check and 1 uses the 80000000 one. Any other direction fails.
        String tcpFragAlertRate = String.valueOf(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragAlertRate());
        if ("null".equalsIgnoreCase(tcpFragAlertRate)) {
            return true;
        }
        if (2 == zoneTemplateForm.getDirection() && CheckImportXml.isRange2000000(tcpFragAlertRate)) {
            return true;
        }
        if (1 == zoneTemplateForm.getDirection() && CheckImportXml.isRange80000000(tcpFragAlertRate)) {
            return true;
        }
        return false;
    }

}
