/*
 * Backs the zone-template pages of a Struts2 web console for DDoS defence policies. It builds the
 * option lists and visibility flags that the create, edit and protocol-switch pages render,
 * validates submitted thresholds, saves or exports templates, and binds a template to selected
 * zones. Almost every method reads and rewrites the shared zoneTemplateForm field, which request
 * binding or initZoneService must fill before the init, validate and fill helpers run. Saving and
 * exporting both pass through fillTemplate, which checks name uniqueness and URI text, refreshes
 * the DevCapUtil capability context and turns the submitted delimited string arrays into child
 * forms before createOrUpdate. Zone selection keeps its chosen IDs in the session between
 * preSelectZones and selectZones.
 */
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
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.NfaPolicyEditForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.INfaPolicyEditService;
import com.opensymphony.xwork2.ActionContext;
import java.util.HashMap;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.hs.vsm.secservice.ddos.policy.util.NfaCheckUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.regex.Pattern;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.atic.bis.util.BisUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainCacheForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDomainDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsRequestStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsResponseStaticFingerForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsStatisticItem;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpRequestMessageForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SourceIpResponseMessageForm;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

@SuppressWarnings({ "checkstyle:MagicNumber", "checkstyle:VisibilityModifier",
        "checkstyle:HiddenField" })
public class ZoneTemplateAction extends BaseAction {
    private static final long serialVersionUID = 1935830914399011484L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    // Location of the XML properties file read by initIsNewVersion, relative to the install path;
    // initIsNewVersion prepends the install path and one more separator.
    private static final String UNICOM_CONFIG_PATH = File.separator + "vsm_conf" + File.separator + "policy"
            + File.separator + "policy.xml";

    private static final String SESSION_SELECTED_ZONEIDS = "selectedZoneIds";

    private static final String OUTBOUND = "Outbound";

    private static final String INBOUND = "Inbound";

    private List<LangPair> protocolTypeList;

    private List<LangPair> devTypeList;

    private List<LangPair> directionList;

    // Identifies the template to load. initZoneService treats null or 0 as "create a new
    // template", while selectZones and saveTemplateForZone use it as the template being bound to
    // zones.
    private Long templateId;

    // Display value for the protocol, not the stored code. initZoneService sets the localized
    // default-service label for "DEFAULT" and "--" for a new template, while zoneTemplateForm
    // keeps the code; validateProtocol2 checks this field.
    private String protocol;

    // Device type sent with the request. fillTemplate reads this field, not the form's, to decide
    // whether dealServiceInfo runs, and selectZones uses it to pick which group of zones to show.
    private String deviceType;

    // Search text for selectZones. Zones whose name and description both lack it, ignoring case,
    // are dropped; null or empty text keeps every zone.
    private String zoneName;

    // "Inbound" or "Outbound" for display, derived by initZoneService from the form's numeric
    // direction, where 2 becomes "Outbound".
    private String direction;

    private int temDirection;

    // Name given to the template that exportZoneTemplate creates; validateTemplateName checks it.
    private String templateName;

    // Device whose configuration exportZoneTemplate turns into a template. It also goes to the
    // user security check and is validated by validateIdDeviceId.
    private Long deviceId;

    // The template being worked on, shared by nearly every method. Request binding or
    // initZoneService must set it before any init, validate or fill helper touches it.
    private ZoneTemplateForm zoneTemplateForm;

    private boolean newPage;

    // DNS server-mode choice submitted outside the form. dnsAuthServerValidate requires it to be 2
    // or 3, and fillDnsInfo copies it into the DNS form's defend mode when the authority-server
    // option is on.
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

    // Selected value of the TCP ratio limit radio group; initTcpRatioLimitMode fills it from the
    // stored TCP form or sets it to 1.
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

    // This and the Cut/Defend/Limit display flags below are set by initDefencePanel from the
    // protocol's capability list. A flag the current protocol does not touch keeps its earlier
    // value, which is false on a new action instance.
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

    // Names the control that triggered selectServiceType. When it is "protocol", an inbound
    // AntiDDoS template keeps the chosen protocol instead of being reset to "DEFAULT".
    private String changeType;

    private String tcpFingerprintInfo;

    private String udpFingerprintInfo;

    private String httpFingerprintInfo;

    // Counter exposed to the page; dealServiceInfo resets it to 0 before it fills service data.
    private Integer fingetconut;

    // Submitted key-detection URIs, read in order up to the first null or empty entry; entry i
    // pairs with httpUrlMatchModeArray[i].
    private String[] httpUrlArray;

    // Match mode for each URI, indexed in step with httpUrlArray by fillHttpUrlInfo, so it must be
    // at least as long as the non-blank leading part of the URI array.
    private Integer[] httpUrlMatchModeArray;

    // Rows of the form "domain:alertRate", parsed by initDnsDomainDefendForms.
    private String[] dnsDomainArray;

    private String[] dnsDomainCacheArray;

    private String[] dnsUserFingerArray;

    // Rows of the form "code:name" with an integer code first, parsed by initDnsStatisticItems.
    private String[] dnsStatisticArray;

    private String[] icmpUserFingerArray;

    private String[] ipFingerprintArray;

    // Rows of the form "sourceIp;alertRate", parsed by initSipSrcIpLimitArray into SIP source
    // limit forms.
    private String[] sipSrcIpLimitArray;

    private String[] dnsAppointRespDomainArray;

    private String[] dnsDomainRequestArray;

    // Rows "sourceIp;alertRate" for DNS responses, parsed by initSourceIpResponseForms.
    private String[] sourceIpResponseArray;

    // Rows "sourceIp;alertRate" for DNS requests, parsed by initSourceIpRequestForms.
    private String[] sourceIpRequestArray;

    // Rows "content:offset" with an integer offset, parsed by initDnsRequestStaticFingerForms.
    private String[] dnsRequestStaticFingerArray;

    // Same "content:offset" layout as the request fingerprints, parsed by
    // initDnsResponseStaticFingerForms.
    private String[] dnsResponseStaticFingerArray;

    private List<RadioGroupVO> dnsRequestTTLModeList;

    private String dnsRequestTtlAlertRate;

    private String dnsReplyTtlAlertRate;

    // Entry of sampleRateList chosen for the DNS sample rate: the stored index, or index 7 when
    // nothing is stored.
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

    // Range rows "low-high" for the DNS request TTL check; initRequestMessageRangeTTLArray joins
    // them with commas for storage.
    private String[] requestMessageRangeTTLArray;

    // Reply counterpart of requestMessageRangeTTLArray, joined by initReplyMessageRangeTTLArray.
    private String[] replyMessageRangeTTLArray;

    private List<RadioGroupVO> apointRequestDomainModeList;

    private int apointRequestDomainMode;

    private List<RadioGroupVO> appointResponseDomainModeList;

    private int appointResponseDomainMode;

    private List<RadioGroupVO> requestMessageTTLModeList;

    // Selected request TTL check mode, which defaults to 1. In mode 1 the stored alert rate is one
    // number (see initModeListValue); in mode 2 it is a comma-separated list of ranges (see
    // initRequestMessageRangeTTLList).
    private int requestMessageTTLvalue;

    // Parsed ranges for display, built only when the stored request TTL mode is 2.
    private List<TtlRangeNumber> requestMessageRangeTTLList;

    private List<RadioGroupVO> replyMessageTTLModeList;

    private int replyMessageTTLvalue;

    private List<TtlRangeNumber> replyMessageRangeTTLList;

    // Single request TTL value shown when the stored mode is 1; in every other case it is 5.
    private int requestTtlAlertRateValue;

    private int replyTtlAlertRateValue;

    // Whether the protocol tabs scroll; initScroll sets it.
    private Boolean isScrollTab;

    // Result of the "withServiceViewCustomService" capability. It is set before initScroll reads
    // it.
    private Boolean isSupportService;

    // Read from the install-time properties file by initIsNewVersion; it stays false when the file
    // cannot be read.
    private Boolean isNewHttpVersion = false;

    private List<ZoneInfoForm> templateRelatedZoneList = new ArrayList<>();

    // Comma-separated zone IDs such as "12,15". preSelectZones stores them in the session,
    // selectZones hides those zones, and saveTemplateForZone binds the template to them.
    private String selectedzoneIds;

    // Page of zones produced by selectZones after filtering and paging.
    private List<ZoneInfoForm> zoneInfoFormList;

    // Template service used for queries and saves. It is transient, so it is left out of
    // serialization, and in this class it is assigned only through its setter.
    private transient IZoneTemplateService zoneTemplateService;

    // Set to 1 by initModeListValue every time a page is built.
    private Integer fixHttpURIMatchMode;

    /**
     * 进入新建页面
     *
     * @return success 新建页面三级导航
     */
    public String addZoneTemplate() {
        logger.info("addZoneTe is execute");
        // Must come first: it loads the template named by templateId or creates a default one, and
        // every later init reads zoneTemplateForm.
        initZoneService();
        initDevType();
        initDirectionList();
        // Pushes the form's protocol, device type and OS version into the DevCapUtil singleton
        // before the capability-dependent lists are built.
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
        // Each sample-rate list offers 2^i:1 for i from 0 to 15 and preselects the stored
        // exponent. The add page builds the HTTP, DNS, HTTPS and TCP lists but not the three SIP
        // lists that the edit page builds.
        initSampleRateList();
        initHttpHostSample();
        initHttpUriSample();
        initHttphostSample();
        initDnsQueDomainSample();
        initDnsQueIpSample();
        initDnsReqIpSample();
        initHttpsSample();
        initTcpNewConnSample();
        // A new-template page always works from an empty TCP policy, so the TCP radio selections
        // below come from this new form and not from any loaded template.
        TcpDefendPolicyForm tcpDefendPolicyForm = new TcpDefendPolicyForm();
        zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
        // Tab flags and radio selections depend on the device type, direction and protocol already
        // on the form, so they run after initZoneService.
        initTabDisplay();
        initModeListValue();
        initProtocolTypsList();
        initHttpsSrcModeList();
        initHttpSrcModeList();
        initDefencePanel();
        initRequestMessageRangeTTLList();
        initReplyMessageRangeTTLList();
        // Must run before initScroll, which reads isSupportService.
        isSupportService = isEnable("withServiceViewCustomService");
        initScroll();
        initIsNewVersion();

        // Stored key URIs are held as backslash-u escape sequences (see stringToUnicode);
        // converting them back lets the page show readable text.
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

        String[] hex = unicode.split("\\\\u");

        try {
            for (int i = 1; i < hex.length; i++) {
                int data = Integer.parseInt(hex[i], 16);
                string.append((char) data);
            }

            // Input with no marker leaves the buffer empty, so plain text passes through
            // unchanged.
            if (0 == string.length()) {
                return unicode;
            }

            return string.toString();
        } catch (NumberFormatException e) {
            // A piece that is not pure hex, such as "2fx", abandons the decode and returns the
            // input as it was.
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
        // Unlike the add page, editing keeps the loaded TCP policy and also builds the SIP source,
        // caller and callee sample lists.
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

        // Same decode of stored URIs for display as on the add page.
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

    private void initIsNewVersion() {
        // Joins the install path with the relative config path. The file is an XML properties
        // file, loaded with Properties.loadFromXML.
        String unicomConfigPath = AticInstallUtil.getInstance().getAticInstallPath()
                + File.separator + UNICOM_CONFIG_PATH;
        Properties properties = new Properties();
        try (InputStream iStream = new FileInputStream(unicomConfigPath)) {
            properties.loadFromXML(iStream);
            // Boolean.parseBoolean returns false for a missing property, so only the text "true",
            // in any case, turns on the new HTTP version.
            isNewHttpVersion = Boolean.parseBoolean(properties.getProperty("atic.http.isNewVersion"));

        } catch (FileNotFoundException e) {
            // A read failure is logged and leaves isNewHttpVersion at its current value, which is
            // false unless something set it earlier.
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
        String deviceTypeStr = deviceType;
        // Accepts only these three exact device type strings; null or any other spelling fails.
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
        // Blank input passes. Only the text before the first comma is checked, so "NFA,xyz" passes
        // on "NFA", which this check accepts in addition to the three AntiDDoS types.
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
        // Blank passes; anything else must be letters and digits only, so "Inbound" passes and
        // "In-bound" fails.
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
        // Blank passes. The loop returns on its first pass, so only the piece before the first
        // colon is tested: "128:1" passes on "128", and ":" splits into no pieces and passes.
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
        // Same rule as validateSrcIpSampleRate: blank passes, otherwise the text before the first
        // colon must be letters and digits.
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
        // Rebuilds the page after the user changes device type, direction or protocol. It works
        // from the values already bound into zoneTemplateForm and does not reload from the
        // service.
        initDevType();
        initDirectionList();

        // Device types "NFA" and "AntiDDoS1820-N", and any outbound template, get no protocol
        // choice: both the form and the display show "--".
        if ("NFA".equals(zoneTemplateForm.getDeviceType()) || "AntiDDoS1820-N".equals(zoneTemplateForm.getDeviceType())
                || zoneTemplateForm.getDirection() == 2) {
            zoneTemplateForm.setProtocol("--");
            setProtocol("--");
        }
        // For outbound AntiDDoS this overrides the "--" just set, so the stored protocol becomes
        // "DEFAULT" while the display stays "--".
        if ("AntiDDoS".equals(zoneTemplateForm.getDeviceType()) && zoneTemplateForm.getDirection() == 2) {
            zoneTemplateForm.setProtocol("DEFAULT");
            setProtocol("--");
        }
        // Inbound AntiDDoS also falls back to "DEFAULT" unless the protocol selector itself
        // triggered the change. Switching direction resets the protocol, but picking "HTTP" keeps
        // it.
        if (!"protocol".equals(changeType) && "AntiDDoS".equals(zoneTemplateForm.getDeviceType())
                && zoneTemplateForm.getDirection() == 1) {
            zoneTemplateForm.setProtocol("DEFAULT");
            setProtocol("--");
        }
        // Recomputed because the device type may have changed; initSupports and the capability
        // lookups below depend on it.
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
        // As on the add page, the TCP policy is replaced with an empty form after a switch.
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
        logger.info("saveTemplate is execute");
        try {
            // The page posts the localized default-service label; it is stored under the code
            // "DEFAULT".
            if (StringUtils.equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"),
                    zoneTemplateForm.getProtocol())) {
                zoneTemplateForm.setProtocol("DEFAULT");
            }
            // When fillTemplate refuses, it writes its own response ("isexsit", "error" or
            // "httpUriError"), so nothing more is sent on that path.
            if (fillTemplate(zoneTemplateService)) {
                // From here start to create.
                if (!checkZoneTemplateCount(zoneTemplateService)) {
                    logger.error("zoneTemplate more than 10000.");
                    responseResult("574003");
                    return;
                }
                logger.info("saveTemplate fillTemplate return true");
                // Propagates an outbound direction into the child forms before saving.
                changeInOrOut();
                // Logged before createOrUpdate because, for an edit, processOpeLog reads the
                // stored copy to see whether the name changed.
                processOpeLog(zoneTemplateForm);
                zoneTemplateService.createOrUpdate(zoneTemplateForm);
                responseResult("success");
            } else {
                logger.info("saveTemplate fillTemplate return false");
            }
        } catch (LegoCheckedException e) {
            // A failure is logged, answered with "error" and rethrown. Checked Lego exceptions
            // pass through as they are; other exceptions are wrapped in LegoUncheckedException.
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
        // A missing form fails; a form without a TCP policy has nothing to check and passes.
        if (null == zoneTemplateForm) {
            return false;
        }
        if (null == zoneTemplateForm.getTcpDefendPolicyForm()) {
            return true;
        }
        // String.valueOf on a null value gives "null", which the next test treats as "not set" and
        // accepts.
        String upperLimit = String.valueOf(zoneTemplateForm.getTcpDefendPolicyForm().getFirstPacketCheckUpperLimit());
        if ("null".equalsIgnoreCase(upperLimit)) {
            return true;
        }
        // The upper limit must pass CheckImportXml.isRange20 and be strictly greater than the
        // lower limit, so lower 5 with upper 5 fails.
        if (!CheckImportXml.isRange20(upperLimit)) {
            return false;
        }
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
        // Same null handling as validateFirstPacketCheckLimit.
        if (null == zoneTemplateForm) {
            return false;
        }
        if (null == zoneTemplateForm.getTcpDefendPolicyForm()) {
            return true;
        }
        String tcpFragAlertRate = String.valueOf(zoneTemplateForm.getTcpDefendPolicyForm().getTcpFragAlertRate());
        if ("null".equalsIgnoreCase(tcpFragAlertRate)) {
            return true;
        }
        // The allowed range depends on direction: outbound (2) uses isRange2000000 and inbound (1)
        // uses isRange80000000. Any other direction fails.
        if (2 == zoneTemplateForm.getDirection() && CheckImportXml.isRange2000000(tcpFragAlertRate)) {
            return true;
        }
        if (1 == zoneTemplateForm.getDirection() && CheckImportXml.isRange80000000(tcpFragAlertRate)) {
            return true;
        }
        return false;
    }

	
	private void changeInOrOut(){
		// Only AntiDDoS outbound templates are changed. The TCP, UDP and ICMP child forms are
		// stamped with direction 2, so they are stored with the same direction as the template.
		if("AntiDDoS".equals(zoneTemplateForm.getDeviceType())&&2==zoneTemplateForm.getDirection()){
			zoneTemplateForm.setDirection(2);
			TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
			UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
			IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm.getIcmpDefendPolicyForm();
			if(null!=tcpDefendPolicyForm){
				tcpDefendPolicyForm.setDirection(2);
				zoneTemplateForm.setTcpDefendPolicyForm(tcpDefendPolicyForm);
			}
			if(null!=udpDefendPolicyForm){
				udpDefendPolicyForm.setDirection(2);
				zoneTemplateForm.setUdpDefendPolicyForm(udpDefendPolicyForm);
			}
			if(null!=icmpDefendPolicyForm){
				icmpDefendPolicyForm.setDirection(2);
				zoneTemplateForm.setIcmpDefendPolicyForm(icmpDefendPolicyForm);
			}
		}
	}

	/**
	 * 检查服务组数量是否超过限制，
	 * 新加服务组时有限制，修改服务组时没有限制
	 * @param zoneTemplateService
	 */
	private boolean checkZoneTemplateCount(IZoneTemplateService zoneTemplateService){
		// Reads the total count from a paged query with no filter, using the inherited start and
		// pageSize. A new template (pkid null) is refused once 10000 templates exist, and updates
		// always pass; for example, a count of 10000 with no pkid returns false.
		Paging page = zoneTemplateService.queryByPage(new HashMap<>(),start, pageSize);
		if(null==zoneTemplateForm.getPkid()&&page.getCount()>=10000){
			return false;
		}
		return true;
	}


	private void initDevType() {
		devTypeList = new ArrayList<LangPair>();
		// Offers two device types; their code strings are the ones compared throughout this class.
		devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.antiddos.newversion"),"AntiDDoS"));
		devTypeList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.devicetype.1820N"),"AntiDDoS1820-N"));
	}


	private void initDirectionList() {
		ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
		directionList = new ArrayList<LangPair>();
		// Inbound ("1") is always offered. Outbound ("2") is offered only when the outbound
		// license service exists and reports support.
		directionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.direction.inbound"), String.valueOf(1)));
		if(null != licenseOutboundService && licenseOutboundService.isSupportOutbound()) {
			directionList.add(new LangPair(getText("com.hs.vsm.secservice.ddos.policy.zonetemplate.direction.outbound"), String.valueOf(2)));
		}
	}

	
	private void initSupports(){
		// DevCapUtil is a singleton whose context holds the current protocol, device type and OS
		// version, so this call must follow any change to those three values.
		DevCapUtil devCapUtil = DevCapUtil.getInstance();
		devCapUtil.initContext(zoneTemplateForm.getProtocol(),zoneTemplateForm.getDeviceType(),zoneTemplateForm.getDevOSVersion());
	}


	private void initZoneService() {
		// A null or 0 templateId means a new template.
		if (null != templateId && 0 != templateId) {
			zoneTemplateForm = (ZoneTemplateForm) zoneTemplateService.query(templateId);
			// Templates for "AntiDDoS1820-N" keep their thresholds in a separate NFA policy, which
			// is fetched by template ID and attached to the form.
			if ("AntiDDoS1820-N".equals(zoneTemplateForm.getDeviceType())) {
				INfaPolicyEditService nfaPolicyEditService = ZoneReferUtil.getNfaPolicyEditService();
				NfaPolicyEditForm nfaPolicyEditForm = nfaPolicyEditService.queryNfaPolicyByTemplateId(templateId,"AntiDDoS1820-N");
				zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
			}
			// The OS version string is rebuilt from the device type and not taken from the stored
			// template.
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
			// The stored "DEFAULT" code is shown as its localized label; other protocols are shown
			// as stored.
			if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
				protocol = getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
			} else {
				protocol = zoneTemplateForm.getProtocol();
			}
			if (zoneTemplateForm.getDirection() == 2) {
				direction = "Outbound";
			} else {
				direction = "Inbound";
			}
		} else {
			// A new template starts as inbound AntiDDoS with protocol "DEFAULT", and the display
			// protocol is "--".
			zoneTemplateForm = new ZoneTemplateForm();
			zoneTemplateForm.setProtocol("DEFAULT");
			zoneTemplateForm.setDeviceType("AntiDDoS");
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm.getDeviceType()));
			protocol = "--";
			direction = "Inbound";
		}
	}


	private void initScroll() {
		String language = ActionContext.getContext().getLocale().getLanguage();
		// Tabs scroll only for inbound "DEFAULT" templates, and then only when the UI language is
		// not Chinese or the custom-service view is unsupported. Language "zh" with support gives
		// false; "en" gives true.
		if ((!"zh".equals(language) || !isSupportService) && "DEFAULT".equals(zoneTemplateForm.getProtocol()) && zoneTemplateForm.getDirection() == 1) {
			setIsScrollTab(true);
		} else {
			setIsScrollTab(false);
		}
	}


	private void initRequestMessageRangeTTLList() {
		// Ranges are parsed only when the DNS request TTL check mode is 2; in mode 1 the same
		// field holds a single number (see initModeListValue).
		if (null == zoneTemplateForm.getDnsDefendPolicyForm() || null == zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() || zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() != 2) {
			return;
		}
		String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getRequestTtlAlertRate();
		if (null == ttlRange || ttlRange.isEmpty()) {
			return;
		}
		requestMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
		// The stored text is comma-separated "low-high" pairs, so "1-5,10-20" becomes (1,5) and
		// (10,20). Each pair must contain a dash.
		String[]requestMessageRangettl = ttlRange.split(",");
		for (String ttl : requestMessageRangettl) {
			TtlRangeNumber vo = new TtlRangeNumber();
			vo.setNumber1(ttl.split("-")[0]);
			vo.setNumber2(ttl.split("-")[1]);
			requestMessageRangeTTLList.add(vo);
		}
	}


	private void initReplyMessageRangeTTLList() {
		// Reply counterpart of initRequestMessageRangeTTLList, with the same mode-2 rule and
		// "low-high" format.
		if (null == zoneTemplateForm.getDnsDefendPolicyForm() || null == zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() || zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() != 2) {
			return;
		}
		String ttlRange = zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlAlertRate();
		if (null == ttlRange || ttlRange.isEmpty()) {
			return;
		}
		replyMessageRangeTTLList = new ArrayList<TtlRangeNumber>();
		String[] replyMessageRangettl = ttlRange.split(",");
		for (String ttl : replyMessageRangettl) {
			TtlRangeNumber vo = new TtlRangeNumber();
			vo.setNumber1(ttl.split("-")[0]);
			vo.setNumber2(ttl.split("-")[1]);
			replyMessageRangeTTLList.add(vo);
		}

	}


	private void initApointRequestDomainModeList() {
		// Key 1 is exact domain matching and key 2 is fuzzy; initModeListValue preselects 1.
		apointRequestDomainModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO exact = new RadioGroupVO(); // 请求报文携带域名
		exact.setKey(1);
		exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));
		RadioGroupVO noexact = new RadioGroupVO(); // 请求报文携带域名模糊查询
		noexact.setKey(2);
		noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));
		apointRequestDomainModeList.add(exact);
		apointRequestDomainModeList.add(noexact);
	}


	private void initAppointResponseDomainModeList() {
		// Reuses the request-domain labels with the same keys, 1 and 2.
		appointResponseDomainModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO exact = new RadioGroupVO();
		exact.setKey(1);
		exact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.exact"));
		RadioGroupVO noexact = new RadioGroupVO();
		noexact.setKey(2);
		noexact.setLabel(getText("com.hs.vsm.secservice.dns.appointRequestDomainAlertRate.noexact"));
		appointResponseDomainModeList.add(exact);
		appointResponseDomainModeList.add(noexact);
	}


	private void initRequestMessageTTLModeList() {
		// Key 2 selects range mode, which turns on range parsing on page build and range joining
		// on save; key 1 keeps a single value.
		requestMessageTTLModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO ttl = new RadioGroupVO();
		ttl.setKey(1);
		ttl.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodel"));
		RadioGroupVO ttlRange = new RadioGroupVO();
		ttlRange.setKey(2);
		ttlRange.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dns.ttlmodelall"));
		requestMessageTTLModeList.add(ttl);
		requestMessageTTLModeList.add(ttlRange);
	}


	private void initReplyMessageTTLModeList() {
		// Same keys and labels as the request TTL list.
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


	private void initslowConnectionDetectDefendModeList() {
		// Keys come from Constant; initSlowDefendMode preselects the stored TCP defend mode, or 0.
		slowConnectionDetectDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO auto = new RadioGroupVO();
		auto.setKey(Constant.SLOW_FLOODMODE_BASIC);
		auto.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		RadioGroupVO open = new RadioGroupVO();
		open.setKey(Constant.SLOW_FLOODMODE_STRENGTHEN);
		open.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		slowConnectionDetectDefendModeList.add(auto);
		slowConnectionDetectDefendModeList.add(open);
	}


	private void initSynFloodDefendModeList() {
		// initSynfloodMode preselects the strengthened key when nothing is stored;
		// synFloodValidate accepts mode values 0 and 1.
		synFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.SYN_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.error")); // 错误报文认证
		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.SYN_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.authentication.mode.right")); // 正确报文认证
		synFloodDefendModeList.add(basic);
		synFloodDefendModeList.add(strengthen);
	}


	private void initAckFloodDefendModeList() {
		// initAckfloodMode preselects Constant.ACK_FLOODMODE_BASIC when nothing is stored.
		ackFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO basic = new RadioGroupVO();
		basic.setKey(Constant.SYN_FLOODMODE_BASIC);
		basic.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.basic"));
		RadioGroupVO strengthen = new RadioGroupVO();
		strengthen.setKey(Constant.ACK_FLOODMODE_STRENGTHEN);
		strengthen.setLabel(getText("com.hs.vsm.secservice.ddos.policy.ackflood.defendmode.strengthen"));
		ackFloodDefendModeList.add(basic);
		ackFloodDefendModeList.add(strengthen);
	}


	private void initTcpFragFloodDefendModeList() {
		// initTcpFragfloodMode preselects the basic key when nothing is stored.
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


	private void initTcpRatioLimitMode() {
		// Falls back to 1, the first key in tcpratioLimitModeList, when no TCP form or mode is
		// stored.
		if (null != zoneTemplateForm.getTcpDefendPolicyForm() && null != zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode()) {
			this.setTcpratioLimitMode(zoneTemplateForm.getTcpDefendPolicyForm().getTcpratioLimitMode());
		} else {
			this.setTcpratioLimitMode(1);
		}
	}


	private void initTcpRatioLimitModeList() {
		// Keys 1 and 2; initTcpRatioLimitMode picks 1 by default.
		tcpratioLimitModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.auto"));
		vo.setKey(1);
		tcpratioLimitModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.tcpratio.limitmode.on"));
		vo.setKey(2);
		tcpratioLimitModeList.add(vo);
	}


	private void initDnsRequestFloodDefendModeList() {
		// initDnsDefendMode preselects the basic key when nothing is stored.
		dnsFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodDefendModeList.add(vo);
		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.basic"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_BASIC);
		dnsFloodDefendModeList.add(vo);
	}

	
	
	private void initDnsRequestServerFloodDefendModeList() {
		// Offered in server-then-passive order; the chosen value arrives in
		// dnsFloodServerDefendMode.
		dnsFloodServerDefendModeList = new ArrayList<RadioGroupVO>();
		
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.server"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_SERVER);
		dnsFloodServerDefendModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.dnsrequestflood.mode.passive"));
		vo.setKey(Constant.DNS_FLOOD_DEFENDMODE_PASSIVE);
		dnsFloodServerDefendModeList.add(vo);
	}

	
	
	private void initDnsFloodSrcipOtherReqModeList() {
		// Both DNS source-IP "other" lists use the same Constant auto and on keys as
		// sipSrcOtherLimitModeList.
		dnsFloodSrcipOtherReqModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherReqModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherReqModeList.add(vo);
	}


	private void initDnsFloodSrcipOtherRespModeList() {
		// Response counterpart, with identical keys and labels.
		dnsFloodSrcipOtherRespModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
		dnsFloodSrcipOtherRespModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
		vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
		dnsFloodSrcipOtherRespModeList.add(vo);
	}


	private void initHttpAfterAuthSynActionList() {
		// Both after-authentication action lists share these keys; initAfterAuthSynAction and
		// initAfterAuthAckAction default to the limit key.
		afterAuthSynActionList = new ArrayList<RadioGroupVO>();

		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthSynActionList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthSynActionList.add(vo);
	}


	private void initHttpAfterAuthAckActionList() {
		afterAuthAckActionList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionLimit"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_LIMIT);
		afterAuthAckActionList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.afterAuthActionBlist"));
		vo.setKey(Constant.HTTP_AUTH_ACTION_BLIST);
		afterAuthAckActionList.add(vo);
	}


	/**
	 * http_flood 防御模式
	 */
	private void initHttpRequestFloodDefendModeList() {
		// Redirect and strengthened modes are always offered.
		httpFloodDefendModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.redirect"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_REDIRECT);
		httpFloodDefendModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.advanced"));
		vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
		httpFloodDefendModeList.add(vo);
		
		// Cookie and JavaScript modes are added only when the "httpDefendModeJSAndCookieEnable"
		// capability is not enabled for the current device and protocol.
		if (!isEnable("httpDefendModeJSAndCookieEnable")) {
			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.cookie"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_COOKIE);
			httpFloodDefendModeList.add(vo);

			vo = new RadioGroupVO();
			vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.http.defendmode.javascript"));
			vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_JAVASCRIPT);
			httpFloodDefendModeList.add(vo);
		}
		
	}


	private void initHttpURIModeList() {
		// Key 0 is full match and key 1 is fuzzy; initHttpURIMatchMode preselects 1.
		httpURIMatchModeList = new ArrayList<RadioGroupVO>();
		RadioGroupVO vo = null;

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.full"));
		vo.setKey(0);
		httpURIMatchModeList.add(vo);

		vo = new RadioGroupVO();
		vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.httpUri.matchMode.fuzzy"));
		vo.setKey(1);
		httpURIMatchModeList.add(vo);
	}


    public Integer getTcpFragfloodMode()
    {
        return tcpFragfloodMode;
    }


    public void setTcpFragfloodMode(Integer tcpFragfloodMode)
    {
        this.tcpFragfloodMode = tcpFragfloodMode;
    }

    

    private void initTabDisplay()
    {

        // A new map on every call, so keys from an earlier protocol or device never remain.
        tabDisplay = new HashMap<>();
        String initDeviceType = zoneTemplateForm.getDeviceType();
        // Outbound templates get one fixed key: "AntiDDoS_OUTBOUND" for AntiDDoS, and
        // "NFA_OUTBOUND" for NFA and "AntiDDoS1820-N". dealServiceInfo then finds no http, dns or
        // sip tab and fills nothing.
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

            // Inbound templates list their tabs in the capability parameter
            // "tabDisplay_<protocol>", separated by commas; "tcpTab,udpTab" yields two keys. Only
            // the presence of a key is used.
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
        // The device type and OS version handed to DevCapUtil start as the form's own values.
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

        // removeVersionInfor rewrites the form's device type, so the original is saved and put
        // back after the lookup, and callers see the form unchanged.
        String oldZoneService = zoneTemplateForm.getDeviceType();
        removeVersionInfor();

        ParaBean paraBean = DevCapUtil.getInstance().hasParasDiff(id, zoneTemplateForm.getProtocol(), initDeviceType,
                initDevOSVertion);
        // A missing entry becomes an empty ParaBean, so callers always receive a bean.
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
    	// Maps versioned type names to base names. A name ending in "V100R001" becomes
    	// "AntiDDoS_V100R001", one ending in "V500R001" becomes "AntiDDoS" and one ending in
    	// "2000V" becomes "NFA"; any other name containing V is cut before its last V, so "Foo_V3"
    	// becomes "Foo_".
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

        // Runs after the V rules, so any name containing an uppercase N, "NFA" included, ends up
        // as "AntiDDoS1820-N". "AntiDDoS" has no uppercase N and stays as it is.
        if (zoneTemplateForm.getDeviceType().contains("N"))
        {
            zoneTemplateForm.setDeviceType("AntiDDoS1820-N");
        }
    }


    private void initModeListValue()
    {
        // Each helper copies the stored value from the matching child form into the field the page
        // uses to preselect a radio button. When the form or value is absent, it uses a default
        // instead.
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
        // The appointed request and response domain modes always start at 1, the exact-match key.
        apointRequestDomainMode = 1;
        appointResponseDomainMode = 1;

        initRequestMessageTTLvalue();
        initReplyMessageTTLvalue();

        // In mode 1 the TTL alert rate holds one number, which is parsed here; in mode 2 it holds
        // ranges, so the shown value falls back to 5. For example, mode 1 with "30" gives 30.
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

        // Same rule for the reply TTL: mode 1 parses the stored number, and anything else shows 5.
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
        // Defaults to 1, single-value mode, when no DNS form or mode is stored.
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
        // Request side of the same rule, also defaulting to 1.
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
        // Stored ACK flood mode, or Constant.ACK_FLOODMODE_BASIC.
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
        // Always starts at the basic value; nothing stored is read for it.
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
        // Both after-auth actions default to Constant.HTTP_AUTH_ACTION_LIMIT, the first entry of
        // their radio lists.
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
        // Defaults to the strengthened SYN flood mode, while the ACK and fragment modes default to
        // basic.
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
        // The slow-connection mode comes from the TCP form's generic defend mode; with no value it
        // is 0.
        if ((null != zoneTemplateForm.getTcpDefendPolicyForm())
                && (null != zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode()))
        {
            setSlowDefendMode(zoneTemplateForm.getTcpDefendPolicyForm().getDefendMode());
        }
        else
        {
            setSlowDefendMode(0);
        }
    }


    private void initOtherLearnMode()
    {
        // Stored value, or Constant.OTHER_LEARNMODE_LIST_DEFAULT, the first entry of
        // otherLearnModeList.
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
        // Defaults to the basic DNS mode. When the form is submitted, dnsCacheServerValidate
        // accepts only 0 or 3 in this field if cache-server flood defence is on.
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
        // Defaults to redirect, the first entry in httpFloodDefendModeList.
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
        // Always fuzzy (1) when the page is built; each stored URI carries its own match mode.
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
            // Flags are looked up in the capability list "customServiceProtocol_<protocol>" and
            // compared case-insensitively by isSupport. Application protocols also show the panels
            // of the transport they run over: DNS shows TCP, UDP and DNS; SIP shows UDP and SIP;
            // HTTP and HTTPS show TCP plus their own.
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
            // Only the Other and DEFAULT protocols set the car defence flag.
            otherCutDisplay = isSupport(strServiceSupport, "otherCutDisplay");
            otherDefendDisplay = isSupport(strServiceSupport, "otherDefendDisplay");
            otherLimitDisplay = isSupport(strServiceSupport, "otherLimitDisplay");
            carDefenceDisplay = isSupport(strServiceSupport, "carDefenceDisplay");
        }
        // DNS
        if ("DNS".equals(zoneTemplateForm.getProtocol()))
        {
            // DNS can run over either transport, so both the TCP and UDP flags are set along with
            // the DNS flags.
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
            // DEFAULT covers every protocol, so every flag is taken from the list.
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


    private void initOtherLearnModeList()
    {
        // Default and user-defined learning modes, with keys from Constant.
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

    
    private void processOpeLog(ZoneTemplateForm zoneTemplateFormT)
    {
        // A missing pkid means a new template, which is logged as an add with name, device type
        // and protocol as details.
        if (null == zoneTemplateFormT.getPkid())
        {
            if ("DEFAULT".equals(zoneTemplateFormT.getProtocol()))
            {
                // For "DEFAULT" the message key of the default-service label is passed instead of
                // the code, so the log shows readable text.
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
            // An edit loads the stored copy to compare names. This must happen before
            // createOrUpdate; afterwards the stored name would already equal the new one.
            ZoneTemplateForm tempZoneService = (ZoneTemplateForm) zoneTemplateService.query(zoneTemplateFormT
                    .getPkid());
            // An unchanged name logs the edit without details; a rename passes the new name as the
            // detail.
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


	private Boolean fillTemplate(IZoneTemplateService rmiService) {
		// The trimmed name is checked against existing templates together with this template's
		// pkid. A clash answers "isexsit" and stops the save.
		if (rmiService.templateNameExsit(zoneTemplateForm.getPkid(),
				zoneTemplateForm.getTemplateName().trim())) {
			responseResult("isexsit");
			return false;
		}

		// An edit whose template no longer exists answers "error".
		if (zoneTemplateForm.getPkid() != null) {
			if (rmiService.query(zoneTemplateForm.getPkid()) == null) {
				responseResult("error");
				return false;
			}
		}

		// Fills the OS version from the device type only when the request did not supply one.
		if (zoneTemplateForm.getDevOSVersion() == null) {
			zoneTemplateForm.setDevOSVersion(getDevOsString(zoneTemplateForm
					.getDeviceType()));
		}
		// URI characters are checked only when URIs were submitted; an empty array skips the
		// check.
		if (null != httpUrlArray && httpUrlArray.length != 0) {
			if (!checkZoneUri()) {
				responseResult("httpUriError");
				return false;
			}
		}

		DevCapUtil devCapUtil = DevCapUtil.getInstance();

		// Refreshes the DevCapUtil context with the possibly edited protocol, type and version
		// before the tabs are computed.
		devCapUtil.initContext(zoneTemplateForm.getProtocol(),
				zoneTemplateForm.getDeviceType(),
				zoneTemplateForm.getDevOSVersion());
		// Reads the deviceType field, not the form's, so the request must send it; "NFA" and
		// "AntiDDoS1820-N" skip the HTTP, DNS and SIP list filling.
		if (!"NFA".equals(deviceType)
				&& !"AntiDDoS1820-N".equals(deviceType)) {
			dealServiceInfo();
		}
		return true;
	}


	private boolean checkZoneUri() {
		// Allowed URI characters are word characters and - . ~ ! $ & ' ( ) * + , ; = : @ # ? / %;
		// inside the brackets | is an ordinary character and also matches. "/a b" fails on the
		// space, and an empty string passes.
		String regex = "^[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";
		Pattern pattern = Pattern.compile(regex);

		// The first URI that fails ends the check with false.
		for (String uri : httpUrlArray) {
			if (!pattern.matcher(uri).matches()) {
				return false;
			}
		}
		return true;
	}


	public boolean checkBeforeAdd() {
		// Name and description are checked after trimming.
		String templateNameForm = zoneTemplateForm.getTemplateName().trim();
		String desc = zoneTemplateForm.getTemplateDesc().trim();

		String protocolStr = zoneTemplateForm.getProtocol();
		// Templates for "AntiDDoS1820-N" and outbound templates always carry protocol "DEFAULT",
		// and the form is updated to match.
		if ("AntiDDoS1820-N".equals(zoneTemplateForm
				.getDeviceType())
				|| zoneTemplateForm.getDirection() == 2) {
			protocolStr = "DEFAULT";
			zoneTemplateForm.setProtocol("DEFAULT");
		}

		if (PolicyUtil.isNull(templateNameForm) || PolicyUtil.isNull(protocolStr)) {
			return false;
		}
		// After trimming, the name may hold at most 125 characters and the description at most
		// 255.
		if (templateNameForm.length() > 125
				|| desc.length() > 255) {
			return false;
		}

		// The name starts with a letter, underscore or CJK ideograph (U+4E00 to U+9FA5), followed
		// by word characters, hyphens or CJK ideographs. "zone_1" passes; "1zone" and "zone 1"
		// fail.
		String locationNameRegex = "^[a-zA-Z_\\u4e00-\\u9fa5]{1}[\\w-\\u4e00-\\u9fa5]*$";
		if (!templateNameForm.matches(locationNameRegex)) {
			return false;
		}

		// The lookaheads reject "null" as a separate word at the start, at the end or between
		// spaces, ignoring case: "null", "my NULL" and "null x" fail, while "nullable" passes. The
		// character class then limits the text to CJK ideographs, the listed full-width
		// punctuation, word characters, whitespace and common ASCII symbols.
		String descRegex = "^(?!(?i)\\s*null$)(?!(?i)[\\s\\S]*[\\s]+null$)(?!(?i)\\s*null\\s{1}[\\s\\S]*$)(?!(?i)[\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5。，：；！？、《》“”‘’￥（）【】…|\\w|\\s!@#$%^*_+\\-=\\[\\]{};\\\\\\:\\|,.\\/?\\r\\n]*$";
		// An empty description skips the pattern.
		if (!PolicyUtil.isNull(desc) && !desc.matches(descRegex)) {
			return false;
		}

		// Checks run in a fixed order and stop at the first protocol that fails.
		if (!defendPolicyFormValidate1()) {
			return false;
		}

		if (!defendPolicyFormValidate2()) {
			return false;
		}

		NfaPolicyEditForm nfaPolicyEditForm = zoneTemplateForm
				.getNfaPolicyEditForm();
		// An outbound template also stamps direction 2 onto its NFA policy.
		if (null != nfaPolicyEditForm
				&& zoneTemplateForm.getDirection() == 2) {
			nfaPolicyEditForm.setDirection(2);
			zoneTemplateForm.setNfaPolicyEditForm(nfaPolicyEditForm);
		}

		// NFA thresholds are checked by NfaCheckUtil, and its checked exception is turned into a
		// plain false.
		if (null != nfaPolicyEditForm
				&& "AntiDDoS1820-N".equals(zoneTemplateForm
						.getDeviceType())) {
			try {
				NfaCheckUtil.checkNfaPolicyThreashold(nfaPolicyEditForm);
			} catch (LegoCheckedException e) {
				return false;
			}
		}
		return true;

	}


	public boolean defendPolicyFormValidate2() {
		// An absent child form is skipped; a present one must pass its own threshold checks.
		SipDefendPolicyForm sipDefendPolicyForm = zoneTemplateForm
				.getSipDefendPolicyForm();
		if (null != sipDefendPolicyForm) {
			if (!checkSipDefendPolicyThreashold(sipDefendPolicyForm)) {
				return false;
			}
		}

		OtherDefendPolicyForm otherDefendPolicyForm = zoneTemplateForm
				.getOtherDefendPolicyForm();
		if (null != otherDefendPolicyForm) {
			if (!checkOtherDefendPolicyThreashold(otherDefendPolicyForm)) {
				return false;
			}
		}

		IcmpDefendPolicyForm icmpDefendPolicyForm = zoneTemplateForm
				.getIcmpDefendPolicyForm();
		if (null != icmpDefendPolicyForm) {
			if (!checkIcmpDefendPolicyThreashold(icmpDefendPolicyForm)) {
				return false;
			}
		}

		TopNStudyForm topNStudyForm = zoneTemplateForm.getTopNStudyForm();
		// A TopN form whose HTTP URI sample value is null skips every TopN check and passes.
		if (null != topNStudyForm && null == topNStudyForm.getHttpUriSimple()) {
			return true;
		} else if (null != topNStudyForm) {
			if (!checkTopNStudyThreashold(topNStudyForm)) {
				return false;
			}
		}
		return true;
	}


	public boolean defendPolicyFormValidate1() {
		// Absent child forms pass; present ones are checked in the order TCP, UDP, HTTP, HTTPS,
		// DNS.
		TcpDefendPolicyForm tcpDefendPolicyForm = zoneTemplateForm.getTcpDefendPolicyForm();
		if (null != tcpDefendPolicyForm) {
			if (!checkTcpDefendPolicyThreashold(tcpDefendPolicyForm)) {
				return false;
			}
		}

		UdpDefendPolicyForm udpDefendPolicyForm = zoneTemplateForm.getUdpDefendPolicyForm();
		if (null != udpDefendPolicyForm) {
			if (!checkUdpDefendPolicyThreashold(udpDefendPolicyForm)) {
				return false;
			}
		}

		HttpDefendPolicyForm httpDefendPolicyForm = zoneTemplateForm.getHttpDefendPolicyForm();
		if (null != httpDefendPolicyForm) {
			if (!checkHttpDefendPolicyThreashold(httpDefendPolicyForm)) {
				return false;
			}
		}

		HttpsDefendPolicyForm httpsDefendPolicyForm = zoneTemplateForm.getHttpsDefendPolicyForm();
		if (null != httpsDefendPolicyForm) {
			if (!checkHttpsDefendPolicyThreashold(httpsDefendPolicyForm)) {
				return false;
			}
		}

		DnsDefendPolicyForm dnsDefendPolicyForm = zoneTemplateForm.getDnsDefendPolicyForm();
		if (null != dnsDefendPolicyForm) {
			if (!checkUDPDNSDefendPolicyThreashold(dnsDefendPolicyForm)) {
				return false;
			}
		}
		return true;
	}


	private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// Limit values are checked only when the TCP limit switch is on, and the defend checks
		// only when TCP defence is on.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable())
				&& !tcpLimitValidate(tcpDefendPolicyForm)) {
			return false;
		}
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpDefendEnable())) {
			// With abnormal detection on, its alert rate must be set and lie between 1 and
			// 80000000.
			if (Boolean
					.TRUE
					.equals(tcpDefendPolicyForm
							.getTcpAbnormalEnable())
					&& (null == tcpDefendPolicyForm
							.getTcpAbnormalAlertRate()
							|| tcpDefendPolicyForm
									.getTcpAbnormalAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getTcpAbnormalAlertRate()
							.intValue() > 80000000)) {
				return false;
			}

			if (!tcpBasicValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!tcpConnValidate(tcpDefendPolicyForm)) {
				return false;
			}
		}
		return true;
	}


	private AticDevice getDevice() {
		IAticDeviceService mgr = null;
		AticDevice securityNE = null;
		// Takes the device ID from the "deviceId" request parameter, or else from
		// "zoneTemplateForm.deviceId". With neither present no device is looked up and null is
		// returned; a present value must parse as a long.
		String deviceIdTemp = fetchRequest().getParameter("deviceId");
		if (null == deviceIdTemp) {
			deviceIdTemp = fetchRequest().getParameter(
					"zoneTemplateForm.deviceId");
		}
		if (null != deviceIdTemp) {
			mgr = ZoneReferUtil.getFirewallService();
			securityNE = mgr.getDeviceByMoid(Long.parseLong(deviceIdTemp));
		}
		return securityNE;
	}


	private boolean tcpConnValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// The device is looked up on every call, even when no session feature is enabled and its
		// model is never read.
		AticDevice securityNE = getDevice();
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpConnEnable())) {
			// Destination session limits are required when any of the four session features is on.
			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getIllegalSessionEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getTcpNewSrctipEnable())
					|| Boolean.TRUE.equals(tcpDefendPolicyForm
							.getSessionCheckEnable())) {
				// Model "AntiDDoS1550" caps both destination values at 1200000. Other models, or
				// no device, allow sessions up to 80000000 and a new-session rate up to 10000000.
				if (null != securityNE
						&& "AntiDDoS1550".equals(securityNE
								.getDeviceModel())) {
					if (null == tcpDefendPolicyForm
							.getTcpDesttipNum()
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() > 1200000) {
						return false;
					}

					if (null == tcpDefendPolicyForm
							.getTcpNewDestipRate()
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() > 1200000) {
						return false;
					}
				} else {
					// 针对TCP新建会话上限：目的主机会话上限是80M 参数一致性 1~80000000
					if (null == tcpDefendPolicyForm
							.getTcpDesttipNum()
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpDesttipNum()
									.intValue() > 80000000) {
						return false;
					}

					if (null == tcpDefendPolicyForm
							.getTcpNewDestipRate()
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() < 1
							|| tcpDefendPolicyForm
									.getTcpNewDestipRate()
									.intValue() > 10000000) {
						return false;
					}
				}
			}

			// Source-side limits follow, each checked only when its own switch is on.
			if (!tcpNewSrctipValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getTcpSrctipEnable())) {
				// Concurrent sessions per source must be 1 to 80000000.
				if (null == tcpDefendPolicyForm
						.getTcpSrctipNum()
						|| tcpDefendPolicyForm
								.getTcpSrctipNum().intValue() < 1
						|| tcpDefendPolicyForm
								.getTcpSrctipNum().intValue() > 80000000) {
					return false;
				}
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getIllegalSessionEnable())) {
				if (!illegalSessionValidate(tcpDefendPolicyForm)) {
					return false;
				}
			}
		}
		return true;
	}


	private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// With per-source new-session limiting on, the rate must be 1 to 80000000 and the interval
		// 1 to 60.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpNewSrctipEnable())) {
			if (null == tcpDefendPolicyForm
					.getTcpNewSrctipRate()
					|| tcpDefendPolicyForm
							.getTcpNewSrctipRate().intValue() < 1
					|| tcpDefendPolicyForm
							.getTcpNewSrctipRate().intValue() > 80000000) {
				return false;
			}

			if (null == tcpDefendPolicyForm
					.getTcpNewSrctipInterval()
					|| tcpDefendPolicyForm
							.getTcpNewSrctipInterval()
							.intValue() < 1
					|| tcpDefendPolicyForm
							.getTcpNewSrctipInterval()
							.intValue() > 60) {
				return false;
			}
		}
		return true;
	}


	private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// Count and interval may be absent; when present they must be 1 to 255 and 1 to 240.
		if (null != tcpDefendPolicyForm.getIllegalConnCount()
				&& (tcpDefendPolicyForm.getIllegalConnCount().intValue() < 1 || tcpDefendPolicyForm
						.getIllegalConnCount().intValue() > 255)) {
			return false;
		}

		if (null != tcpDefendPolicyForm
				.getIllegalConnCountInterval()
				&& (tcpDefendPolicyForm
						.getIllegalConnCountInterval()
						.intValue() < 1 || tcpDefendPolicyForm
										.getIllegalConnCountInterval()
										.intValue() > 240)) {
			return false;
		}

		if (!illegalMinConnNumValidate(tcpDefendPolicyForm)) {
			return false;
		}

		// SACK count must be 1 to 1023 and window size 1 to 65535, each only when its check is
		// enabled.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getSackCheckEnable())
				&& (null == tcpDefendPolicyForm
						.getSackCheckMaxNumber()
						|| tcpDefendPolicyForm
								.getSackCheckMaxNumber().intValue() < 1 || tcpDefendPolicyForm
						.getSackCheckMaxNumber().intValue() > 1023)) {
			return false;
		}

		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getWindowSizeCheckEnable())
				&& (null == tcpDefendPolicyForm
						.getWindowSize()
						|| tcpDefendPolicyForm
								.getWindowSize()
								.intValue() < 1 || tcpDefendPolicyForm
						.getWindowSize().intValue() > 65535)) {
			return false;
		}
		return true;
	}


	private boolean illegalMinConnNumValidate(
			TcpDefendPolicyForm tcpDefendPolicyForm) {
		// With the minimum-connection check on, both the count (1 to 255) and the interval (1 to
		// 240) are required.
		if (Boolean
				.TRUE
				.equals(tcpDefendPolicyForm
						.getIllegalMinConnNumEnable())) {

			if (null == tcpDefendPolicyForm
					.getIllegalConnNum()
					|| tcpDefendPolicyForm
							.getIllegalConnNum()
							.intValue() < 1
					|| tcpDefendPolicyForm
							.getIllegalConnNum()
							.intValue() > 255) {
				return false;
			}

			if (null == tcpDefendPolicyForm
					.getIllegalConnNumInterval()
					|| tcpDefendPolicyForm
							.getIllegalConnNumInterval()
							.intValue() < 1
					|| tcpDefendPolicyForm
							.getIllegalConnNumInterval()
							.intValue() > 240) {
				return false;
			}
		}
		return true;
	}


	private boolean tcpBasicValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// Applies only when basic TCP defence is on. The SYN, SYN-ratio and SYN-ACK helpers run
		// first, then the ACK, fragment and FIN/RST rates, each 1 to 80000000 when enabled.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getTcpBasicEnable())) {
			if (!synFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!synratioValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (!synAckFloodValidate(tcpDefendPolicyForm)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getAckFloodEnable())
					&& (null == tcpDefendPolicyForm
							.getAckFloodAlertRate()
							|| tcpDefendPolicyForm
									.getAckFloodAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getAckFloodAlertRate().intValue() > 80000000)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getTcpFragEnable())
					&& (null == tcpDefendPolicyForm
							.getTcpFragAlertRate()
							|| tcpDefendPolicyForm
									.getTcpFragAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getTcpFragAlertRate().intValue() > 80000000)) {
				return false;
			}

			if (Boolean.TRUE.equals(tcpDefendPolicyForm
					.getFinRstFloodEnable())
					&& (null == tcpDefendPolicyForm
							.getFinRstFloodAlertRate()
							|| tcpDefendPolicyForm
									.getFinRstFloodAlertRate()
									.intValue() < 1 || tcpDefendPolicyForm
							.getFinRstFloodAlertRate().intValue() > 80000000)) {
				return false;
			}
		}
		return true;
	}


	private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// SYN ratio limits: rate 0 to 100, both durations 1 to 600, maximum packets 0 to 80000000.
		// All four values are required.
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getSynratioEnable())) {
			if (null == tcpDefendPolicyForm
					.getSynratioLimitRate()
					|| tcpDefendPolicyForm
							.getSynratioLimitRate()
							.intValue() < 0 || tcpDefendPolicyForm
					.getSynratioLimitRate().intValue() > 100) {
				return false;
			}

			if (null == tcpDefendPolicyForm
					.getSynratioDuration()
					|| tcpDefendPolicyForm
							.getSynratioDuration().intValue() < 1
					|| tcpDefendPolicyForm
							.getSynratioDuration().intValue() > 600) {
				return false;
			}
			if (null == tcpDefendPolicyForm
					.getSynMaxPackets()
					|| tcpDefendPolicyForm
							.getSynMaxPackets()
							.intValue() < 0 || tcpDefendPolicyForm
					.getSynMaxPackets().intValue() > 80000000) {
				return false;
			}
			if (null == tcpDefendPolicyForm
					.getSynMaxPacketsDuration()
					|| tcpDefendPolicyForm
							.getSynMaxPacketsDuration().intValue() < 1
					|| tcpDefendPolicyForm
							.getSynMaxPacketsDuration().intValue() > 600) {
				return false;
			}
		}
		return true;
	}


	private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if (Boolean.TRUE.equals(tcpDefendPolicyForm
				.getSynfloodEnable())) {
			// A switched-on defend mode needs a mode value, and any value present must be 0 or 1.
			if (null != tcpDefendPolicyForm.getSynFloodDefendModeEnable()
					&& tcpDefendPolicyForm.getSynFloodDefendModeEnable()
					&& null == tcpDefendPolicyForm.getSynfloodMode()) {
				return false;
			}

			if (null != tcpDefendPolicyForm.getSynfloodMode()
					&& (tcpDefendPolicyForm.getSynfloodMode().intValue() < 0 || tcpDefendPolicyForm
							.getSynfloodMode().intValue() > 1)) {
				return false;
			}
			// The first-packet check needs lower 0 to 20 and upper 1 to 20, with lower strictly
			// below upper; 3 and 3 fails, 2 and 5 passes.
			if (null != tcpDefendPolicyForm.getSynFirstPacketCheckEnable()
					&& tcpDefendPolicyForm.getSynFirstPacketCheckEnable()) {
				if (null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
						|| tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
								.intValue() < 0
						|| tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
								.intValue() > 20) {
					return false;
				}
				if (null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
						|| tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
								.intValue() < 1
						|| tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
								.intValue() > 20) {
					return false;
				}
				if (tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
						.intValue() >= tcpDefendPolicyForm
						.getFirstPacketCheckUpperLimit().intValue()) {
					return false;
				}
			}
			// The SYN flood alert rate is always required when SYN flood is on and must be 1 to
			// 80000000.
			if (null == tcpDefendPolicyForm.getSynfloodAlertRate()
					|| tcpDefendPolicyForm.getSynfloodAlertRate().intValue() < 1
					|| tcpDefendPolicyForm.getSynfloodAlertRate().intValue() > 80000000) {
				return false;
			}
			// At least one of defend mode and first-packet check must be on.
			if ((null == tcpDefendPolicyForm.getSynFloodDefendModeEnable() || !tcpDefendPolicyForm
					.getSynFloodDefendModeEnable())
					&& (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable() || !tcpDefendPolicyForm
							.getSynFirstPacketCheckEnable())) {
				return false;
			}
		}
		return true;
	}

	
	private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())) {
			// Same first-packet rules as SYN flood: lower 0 to 20, upper 1 to 20, lower below
			// upper.
			if(null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() && tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()) {
				if(null == tcpDefendPolicyForm.getSynAckLowerLimit() || tcpDefendPolicyForm.getSynAckLowerLimit() < 0 || tcpDefendPolicyForm.getSynAckLowerLimit() > 20){
					return false;
				}
				if(null == tcpDefendPolicyForm.getSynAckUpperLimit() || tcpDefendPolicyForm.getSynAckUpperLimit() < 1 || tcpDefendPolicyForm.getSynAckUpperLimit() > 20){
					return false;
				}
				if(tcpDefendPolicyForm.getSynAckLowerLimit() >= tcpDefendPolicyForm.getSynAckUpperLimit()) {
					return false;
				}
			}
			// The alert rate must be 1 to 80000000, and then at least one of the first-packet
			// check and source checking must be on.
			if(null == tcpDefendPolicyForm.getSynAckFloodAlertRate() || tcpDefendPolicyForm.getSynAckFloodAlertRate() < 1 || tcpDefendPolicyForm.getSynAckFloodAlertRate() > 80000000){
				return false;
			}
			//否则就必须选择一个
			if((null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable() || !tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable())
					&& (null == tcpDefendPolicyForm.getSynAckSourceEnable() || !tcpDefendPolicyForm.getSynAckSourceEnable())){
				return false;
			}
		}
		return true;
	}

	
	private boolean tcpLimitValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
		// For "DEFAULT" the TCP maximum speed is checked only when its sub-switch is on; for a
		// specific protocol it is always required. In both cases it must be 1 to 10240.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitSubEnable())) {
				if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
					return false;
				}
			}
		}else {
			if(null == tcpDefendPolicyForm.getMaxSpeed() || tcpDefendPolicyForm.getMaxSpeed() < 1 || tcpDefendPolicyForm.getMaxSpeed() > 10240){
				return false;
			}
		}
		// Fragment limit must be 1 to 120 when enabled.
		if(Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpFragLimitEnable())) {
			if(null == tcpDefendPolicyForm.getFragMaxSpeed() || tcpDefendPolicyForm.getFragMaxSpeed() < 1 || tcpDefendPolicyForm.getFragMaxSpeed() > 120){
				return false;
			}
		}
		return true;
	}

	
	private boolean checkUdpDefendPolicyThreashold( UdpDefendPolicyForm udpDefendPolicyForm){
		// The max-speed rules run when the UDP limit switch is on, and the alert rules when UDP
		// defence is on.
		if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable())){
			// 判断最大流量设置
            if (!this.udpMaxSpeedValidate(udpDefendPolicyForm)) {
                return false;
            }
		}
		// udp防护总开关
        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable())) {
            // "DEFAULT" checks the abnormal rate, alert speed and fragment alert speed; other
            // protocols check only the abnormal rate and alert speed.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())
                        && ((null == udpDefendPolicyForm.getUdpAbnormalAlertRate())
                                || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm
                                .getUdpAbnormalAlertRate() > 80000000)) {
                    return false;
                }
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())){  
                	// Alert speed must be 1 to 2000000.
                	if(null == udpDefendPolicyForm.getAlertSpeed() || udpDefendPolicyForm.getAlertSpeed()  < 1 || udpDefendPolicyForm.getAlertSpeed()  > 2000000)
                    return false;
                }
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable())  
                		&& !this.fragAlertSpeedValidate(udpDefendPolicyForm)) {  
                	return false;  
                }  
            } else {
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())
                        && ((null == udpDefendPolicyForm.getUdpAbnormalAlertRate())
                                || udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1 || udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000)) {
                    return false;
                }
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())
                		&& !this.alertSpeedValidate(udpDefendPolicyForm)) { 
                	return false; 
                }
            }
        }
		return true;
	}

	
	private boolean alertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// True only for a present alert speed of 1 to 2000000.
		if ((null != udpDefendPolicyForm.getAlertSpeed() && (udpDefendPolicyForm.getAlertSpeed() >= 1 && udpDefendPolicyForm.getAlertSpeed() <= 2000000))) {
			return true;
		}
		return false;
	}

	
	private boolean fragAlertSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// Same 1 to 2000000 range, applied to the fragment alert speed.
		if ((null != udpDefendPolicyForm.getFragAlertSpeed() && (udpDefendPolicyForm.getFragAlertSpeed() >= 1 && udpDefendPolicyForm.getFragAlertSpeed() <= 2000000))) {
			return true;
		}
		return false;
	}

	
	private boolean udpMaxSpeedValidate(UdpDefendPolicyForm udpDefendPolicyForm){
		// "DEFAULT" checks each speed only when its own switch is on; other protocols always
		// require the UDP maximum speed. Both allow 1 to 2000000.
		if("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpMaxSpeedEnable())) {
				if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
					return false;
				}
			}
			if(Boolean.TRUE.equals(udpDefendPolicyForm.getUdpFragMaxSpeedEnable())) {
				if(null == udpDefendPolicyForm.getUdpFragMaxSpeed() || udpDefendPolicyForm.getUdpFragMaxSpeed() < 1 || udpDefendPolicyForm.getUdpFragMaxSpeed() > 2000000){
					return false;
				}
			}
		}else {
        	if(null == udpDefendPolicyForm.getUdpMaxSpeed() || udpDefendPolicyForm.getUdpMaxSpeed() < 1 || udpDefendPolicyForm.getUdpMaxSpeed() > 2000000){
				return false;
			}
		}
		return true;
	}

	
	private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm){
		// HTTP limit rate must be 1 to 10240 when limiting is on; the remaining checks apply only
		// with HTTP defence on.
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable())) {
			if(null == httpDefendPolicyForm.getLimitRate() || httpDefendPolicyForm.getLimitRate() < 1 || httpDefendPolicyForm.getLimitRate() > 10240){
				return false;
			}
		}
		
		 // http防护总开关
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable())) {
            // HTTP源认证的验证
            if (!this.httpSourceAuthValidate(httpDefendPolicyForm)) {
                return false;
            }
            // 指纹的学习周期和学习阈值
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable())) {
                // Fingerprint learning: period 1 to 60 and match times 1 to 100.
                if (null == httpDefendPolicyForm.getLearnPeriod() || httpDefendPolicyForm.getLearnPeriod() < 1   || httpDefendPolicyForm.getLearnPeriod() > 60) {
                    return false;
                }
               
                if (null == httpDefendPolicyForm.getMatchTimes() || httpDefendPolicyForm.getMatchTimes() < 1  || httpDefendPolicyForm.getMatchTimes() > 100) {
                    return false;
                }
            }
        
            // http慢连接攻击防护的验证
            if (!this.httpSlowAttackValidate(httpDefendPolicyForm)) {
                return false;
            }

            // http URL防护的验证
            if (!this.httpUriValidate(httpDefendPolicyForm)) {
                return false;
            }

        }
		return true;
	}


	private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable())) {
			// Source authentication needs both alert rates (1 to 80000000) and a defend mode of 1
			// to 4.
			if(null == httpDefendPolicyForm.getHttpAlertRate() || httpDefendPolicyForm.getHttpAlertRate() < 1 || httpDefendPolicyForm.getHttpAlertRate() > 80000000){
				return false;
			}

            if(null == httpDefendPolicyForm.getHttpDestQpsAlertRate() || httpDefendPolicyForm.getHttpDestQpsAlertRate() < 1 || httpDefendPolicyForm.getHttpDestQpsAlertRate() > 80000000){
                return false;
            }

            //源认证模式
            if (null == httpDefendPolicyForm.getDefendMode() || httpDefendPolicyForm.getDefendMode() < 1 || httpDefendPolicyForm.getDefendMode() > 4) {
                return false;
            }

            // With the proxy option and its header switch on, a header name is required and must
            // pass checkHttpProxyHeader.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable())) {

                if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && null == httpDefendPolicyForm.getHttpProxyHeader()) {

                    return false;
                }
                if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())
                        && null != httpDefendPolicyForm.getHttpProxyHeader()
                        && !checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader())) {
                    return false;
                }
            }
            //URI检测以及SYN速率
            if(!detectUriAndSynRateValidate(httpDefendPolicyForm)) {
                return false;
            }

            // The after-auth ACK rate must be 1 to 80000000 when that check is on.
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable())&&((null == httpDefendPolicyForm
                    .getAfterAuthAckRate()) || httpDefendPolicyForm.getAfterAuthAckRate() < 1 || httpDefendPolicyForm
                    .getAfterAuthAckRate() > 80000000)) {
                return false;
            }
        }
		return true;
	}

	
	private boolean checkHttpProxyHeader(String httpProxyHeader){
		 // Allows 1 to 64 letters, digits, hyphens or underscores; "X-Forwarded-For" passes and "X
		 // Forwarded" fails.
		 String regexStr = "^[a-zA-Z0-9\\-_]{1,64}+$";
		 if (FilterUtil.isNull(httpProxyHeader) || !httpProxyHeader.matches(regexStr)) {
			 return false;
		 }
		 return true;
	}


	private boolean detectUriAndSynRateValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
		// URI detection needs max times 3 to 1000 and timeout 1 to 300. The after-auth SYN rate,
		// when enabled, must be 1 to 80000000.
		if(Boolean.TRUE.equals(httpDefendPolicyForm.getDetectUriEnable())) {
		    if (null == httpDefendPolicyForm.getMaxTimes() || httpDefendPolicyForm.getMaxTimes() < 3 || httpDefendPolicyForm.getMaxTimes() > 1000) {
                return false;
            }
		    if (null == httpDefendPolicyForm.getTimeout() || httpDefendPolicyForm.getTimeout() < 1 || httpDefendPolicyForm.getTimeout() > 300) {
                return false;
            }
		}
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthSynEnable())
                && ((null == httpDefendPolicyForm.getAfterAuthSynRate()) || httpDefendPolicyForm.getAfterAuthSynRate() < 1 || httpDefendPolicyForm.getAfterAuthSynRate() > 80000000)) {
            return false;
        }
		return true;
	}


	private boolean httpUriValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpUriEnable())) {
			
			// URI defence needs a detect number and an illegal ratio of 1 to 1000 each, then the
			// length check on the submitted URIs.
			if (null == httpDefendPolicyForm.getHttpDetectNumber() || httpDefendPolicyForm.getHttpDetectNumber() < 1 || httpDefendPolicyForm.getHttpDetectNumber() > 1000) {
				return false;
			}
			
			if (null == httpDefendPolicyForm.getIllegalRatioNumber() || httpDefendPolicyForm.getIllegalRatioNumber() < 1 || httpDefendPolicyForm.getIllegalRatioNumber() > 1000) {
				return false;
			}
			//URI配置的校验
			if(!checkZoneTemplateUri()) {
				return false;
			}
		}
		return true;
	}


	private boolean httpSlowAttackValidate(
			HttpDefendPolicyForm httpDefendPolicyForm) {
		// The connection count is required only when the destination-IP connection option is off.
		// Content-Length minimum must be 100 to 100000000, and packet number and payload length 1
		// to 1000.
		if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSlowAttackEnable())) {
			// 独立IP连接数
            if (!Boolean.TRUE.equals(httpDefendPolicyForm.getDestIpConnNumEnable())
                    && (null == httpDefendPolicyForm.getHttpSlowConnNum() || httpDefendPolicyForm.getHttpSlowConnNum() < 1 || httpDefendPolicyForm.getHttpSlowConnNum() > 80000000)) {
                return false;
            }
			
			// Content-Length最小值
			if ((null == httpDefendPolicyForm.getHttpSlowContentLength()) || httpDefendPolicyForm.getHttpSlowContentLength() < 100 || httpDefendPolicyForm.getHttpSlowContentLength() > 100000000) {
				return false;
			}
			
			if ((null == httpDefendPolicyForm.getHttpSlowCheckPacketNum()) || httpDefendPolicyForm.getHttpSlowCheckPacketNum() < 1 || httpDefendPolicyForm.getHttpSlowCheckPacketNum() > 1000) {
				return false;
			}
			
			if ((null == httpDefendPolicyForm.getHttpSlowPayloadLength()) || httpDefendPolicyForm.getHttpSlowPayloadLength() < 1 || httpDefendPolicyForm.getHttpSlowPayloadLength() > 1000) {
				return false;
			}
		}
		return true;
	}

	
	
	/**
	 * 应用管理HTTPS验证
	 * @param httpsDefendPolicyForm
	 * @return
	 */
	private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm){
		
		// HTTPS limit must be 1 to 10240 when enabled. The rate and SSL checks need both HTTPS
		// defence and source checking on.
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable())) {
			if (null == httpsDefendPolicyForm.getLimitRate() || httpsDefendPolicyForm.getLimitRate() < 1 || httpsDefendPolicyForm.getLimitRate() > 10240) {
				return false;
			}
		}
		if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable())) {
			
			if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable())) {
				//基于源的速率统计
				if(!httpsAlertRateValidate(httpsDefendPolicyForm)){
					return false;
				}
				
				//SSL防护的验证
				if(!httpsSslValidate(httpsDefendPolicyForm)){
					return false;
				}
				
			}
			
		}
		return true;
	}

	
	private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm){
		// The alert rate must always be 1 to 80000000; the static rate (0 to 80000000) is checked
		// only for "DEFAULT" with it enabled.
		if (null == httpsDefendPolicyForm.getHttpsAlertRate() || httpsDefendPolicyForm.getHttpsAlertRate() < 1 || httpsDefendPolicyForm.getHttpsAlertRate() > 80000000) {
			return false;
		}
		if("DEFAULT".equals(zoneTemplateForm.getProtocol()) && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())) {
			if (null == httpsDefendPolicyForm.getHttpsSrcStaticRate() || httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0 || httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000) {
				return false;
			}
		}
		return true;
	}

	
	
private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm){
		
		if(Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable())) {
			// Negotiation check: count 1 to 10 and interval 1 to 240.
			if(null !=httpsDefendPolicyForm.getHttpsNegoCheckEnable() && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()))  {
				if (null == httpsDefendPolicyForm.getHttpsNegonum() || httpsDefendPolicyForm.getHttpsNegonum() < 1 || httpsDefendPolicyForm.getHttpsNegonum() > 10) {
					return false;
				}
				
				if (null == httpsDefendPolicyForm.getHttpsNegointerval() || httpsDefendPolicyForm.getHttpsNegointerval() < 1 || httpsDefendPolicyForm.getHttpsNegointerval() > 240) {
					return false;
				}
			}
			// && binds tighter than ||, so the illegal-count limits (count 1 to 10, interval 1 to
			// 240) apply when either negotiation checking or session checking is on.
			if(null !=httpsDefendPolicyForm.getHttpsNegoCheckEnable() && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()) ||
					null != httpsDefendPolicyForm.getHttpsSessionCheckEnable() && Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable())){
				if (null == httpsDefendPolicyForm.getHttpsIllegalnum() || httpsDefendPolicyForm.getHttpsIllegalnum() < 1 || httpsDefendPolicyForm.getHttpsIllegalnum() > 10) {
					return false;
				}
				
				if (null == httpsDefendPolicyForm.getHttpsIllegalinterval() || httpsDefendPolicyForm.getHttpsIllegalinterval() < 1 || httpsDefendPolicyForm.getHttpsIllegalinterval() > 240) {
					return false;
				}
			}
			
		}
		return true;
	}

	
	/**
	 * dns防护的验证
	 * @param dnsDefendPolicyForm
	 * @return
	 */
	private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm){
		// Source limits are checked even when DNS defence is off; everything after needs the DNS
		// defence switch.
		if (!srcLimitValidate(dnsDefendPolicyForm)) {
			return false;
		}
		// udp dns防护总开关
		if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable())) {
			// UDP DNS缓存服务器防护验证
			if (!dnsCacheServerValidate(dnsDefendPolicyForm)) {
				return false;
			}
			// UDPDNS鉴权服务器防护验证
			if (!dnsAuthServerValidate(dnsDefendPolicyForm)) {
				return false;
			}

			// Reply flood rate must be 1 to 80000000, no-such-name ratio 1 to 100 and format-check
			// ratio 1 to 80000000, each when its switch is on.
			if (Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable())
					&& (null == dnsDefendPolicyForm.getReplyFloodAlertRate() || dnsDefendPolicyForm.getReplyFloodAlertRate() < 1 || dnsDefendPolicyForm.getReplyFloodAlertRate() > 80000000)) {
				return false;
			}

			if (Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable())) {
				if (null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()
						|| dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() < 1 || dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() > 100) {
						return false;
				}
			}

			if (Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable())
					&& (null == dnsDefendPolicyForm.getFormatCheckRatio() || dnsDefendPolicyForm.getFormatCheckRatio() < 1 || dnsDefendPolicyForm.getFormatCheckRatio() > 80000000)) {
				return false;
			}
			
			// dns请求应答包长度的校验
			if(!dnsReqAndRepValidate(dnsDefendPolicyForm)){
				return false;
			}
			
		}

		return true;
	}


/**
 * dns请求应答包长度的校验
 * @param dnsDefendPolicyForm
 * @return
 */
private boolean dnsReqAndRepValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
	
	// Request and response length limits, when enabled, must be 40 to 65515.
	if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable())
			&& ((null == dnsDefendPolicyForm.getDnsRequestMessageLen())
					|| dnsDefendPolicyForm.getDnsRequestMessageLen() < 40 
					|| dnsDefendPolicyForm.getDnsRequestMessageLen() > 65515)) {
		return false;
	}

	if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable())
			&& ((null == dnsDefendPolicyForm.getDnsResponseMessageLen()) 
					|| dnsDefendPolicyForm.getDnsResponseMessageLen() < 40 
					|| dnsDefendPolicyForm.getDnsResponseMessageLen() > 65515)) {
		return false;
	}

	return true;
}


/**
 * UDPDNS鉴权服务器防护验证
 * @param dnsDefendPolicyForm
 * @return
 */
private boolean dnsAuthServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
	if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsAuthServerEnable())
			&& Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
		// Uses the action's dnsFloodServerDefendMode, which fillDnsInfo later copies into the
		// form. With authority-server and flood defence both on it must be 2 or 3, and the alert
		// rate must be 1 to 80000000.
		if (dnsFloodServerDefendMode != 2
				&& dnsFloodServerDefendMode != 3) {
			return false;
		}
		if (null == dnsDefendPolicyForm.getAlertRate() || dnsDefendPolicyForm.getAlertRate() < 1 || dnsDefendPolicyForm.getAlertRate() > 80000000) {
			return false;
		}
	}
	return true;

}


    /**
     * Dns检测合法性检查
     *
     * @param dnsDefendPolicyForm
     * @return
     */
    private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable())
                && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
            // With cache-server and flood defence on, the form's defend mode must be 0 or 3, and
            // any other value or none fails; the alert rate must be 1 to 80000000.
            if (null != dnsDefendPolicyForm.getDefendMode()
                    && (dnsDefendPolicyForm.getDefendMode() == 0
                    || dnsDefendPolicyForm.getDefendMode() == 3)) {
                if (null == dnsDefendPolicyForm.getAlertRate()
                        || dnsDefendPolicyForm.getAlertRate() < 1
                        || dnsDefendPolicyForm.getAlertRate() > 80000000) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * 源IP限速检测检查
     *
     * @param dnsDefendPolicyForm
     * @return
     */
    private boolean srcLimitValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable())) {
            // Per-source request and response limits under the DNS limit switch must each be 1 to
            // 2000000 when enabled.
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipReqLimitEnable())) {
                if (null == dnsDefendPolicyForm.getSrcipReqAlertRate()
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipReqAlertRate() > 2000000) {
                    return false;
                }
            }

            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getSrcipRespLimitEnable())) {
                if (null == dnsDefendPolicyForm.getSrcipRespAlertRate()
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() < 1
                        || dnsDefendPolicyForm.getSrcipRespAlertRate() > 2000000) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * SIP防护合法性检查
     *
     * @param sipDefendPolicyForm
     * @return
     */
    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        // SIP源IP限速检测启用
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())) {
            // SIP limit must be 1 to 10240 and the alert rate 1 to 80000000; the "other" limit is
            // checked only for "DEFAULT".
            if (null == sipDefendPolicyForm.getLimitRate() || sipDefendPolicyForm.getLimitRate() < 1
                    || sipDefendPolicyForm.getLimitRate() > 10240) {
                return false;
            }
        }
        // SIP源IP速率异常检测启用
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipDefendEnable())) {
            if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcDetectEnable())) {
                if (null == sipDefendPolicyForm.getSipAlertRate()
                        || sipDefendPolicyForm.getSipAlertRate() < 1
                        || sipDefendPolicyForm.getSipAlertRate() > 80000000) {
                    return false;
                }
            }
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                // SIP其他报文源IP限速检测
                if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcOtherLimitEnable())) {
                    if (null == sipDefendPolicyForm.getSipSrcOtherAlertRate()
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate() < 1
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate() > 80000000) {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * 其他攻击行为合法性检查
     *
     * @param otherDefendPolicyForm
     * @return
     */
    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefendEnable())) {
            // Both rates may be absent; when present they must be 1 to 2000000.
            if (null != otherDefendPolicyForm.getOtherAlertRate()
                    && (otherDefendPolicyForm.getOtherAlertRate() < 1
                    || otherDefendPolicyForm.getOtherAlertRate() > 2000000)) {
                return false;
            }
        }
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {
            if (null != otherDefendPolicyForm.getFingerAlert()
                    && (otherDefendPolicyForm.getFingerAlert() < 1
                    || otherDefendPolicyForm.getFingerAlert() > 2000000)) {
                return false;
            }
        }
        return true;
    }


    /**
     * ICMP防护合法性检查
     *
     * @param icmpDefendPolicyForm
     * @return
     */
    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        // 源IP限速全局最大速率
        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpMaxSpeedEnable()) && null != icmpDefendPolicyForm
                .getIcmpMaxSpeed()) {
            // Checked only when the switch is on and a value is present: 1 to 2000000.
            if (icmpDefendPolicyForm.getIcmpMaxSpeed() < 1
                    || icmpDefendPolicyForm.getIcmpMaxSpeed() > 2000000) {
                return false;
            }
        }
        return true;
    }


    /**
     * TopN合法性检查
     *
     * @param topNStudyForm
     * @return
     */
    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {
        // HTTP
        if (!httpHostUriAndScrIpValidate(topNStudyForm)) {
            // Sample values are exponents 0 to 15, matching the sixteen 2^i:1 entries of the
            // sample-rate lists, so a valid value always indexes those lists.
            return false;
        }

        // DNS domain
        if (!dnsQueryDomainValidate(topNStudyForm)) {
            return false;
        }

        // DNS query src ip
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQuerySrcIpEnable()) && (null == topNStudyForm
                .getDnsQuerySrcIpSimple() || topNStudyForm.getDnsQuerySrcIpSimple() < 0
                || topNStudyForm.getDnsQuerySrcIpSimple() > 15)) {
            return false;
        }

        // DNS request src ip
        if (Boolean.TRUE.equals(topNStudyForm.getDnsReqSrcIpEnable()) && (null == topNStudyForm.getDnsReqSrcIpSimple()
                || topNStudyForm.getDnsReqSrcIpSimple() < 0
                || topNStudyForm.getDnsReqSrcIpSimple() > 15)) {
            return false;
        }

        // HTTPS
        if (Boolean.TRUE.equals(topNStudyForm.getHttpsEnable()) && (null == topNStudyForm
                .getHttpsSimple() || topNStudyForm.getHttpsSimple() < 0
                || topNStudyForm.getHttpsSimple() > 15)) {
            return false;
        }

        // TcpNewConn
        if (Boolean.TRUE.equals(topNStudyForm.getTcpNewConnEnable()) && (null == topNStudyForm.getTcpNewConnSimple()
                || topNStudyForm.getTcpNewConnSimple() < 0
                || topNStudyForm.getTcpNewConnSimple() > 15)) {
            return false;
        }
        return true;
    }


    /**
     * HTTP主机、URI和源IP合法性
     *
     * @param topNStudyForm
     * @return
     */
    private boolean httpHostUriAndScrIpValidate(TopNStudyForm topNStudyForm) {
        // Http host
        if (Boolean.TRUE.equals(topNStudyForm.getHttpHostEnable()) && (null == topNStudyForm
                .getHttpHostSimple() || topNStudyForm.getHttpHostSimple() < 0
                || topNStudyForm.getHttpHostSimple() > 15)) {
            return false;
        }

        // HTTP URI
        if (Boolean.TRUE.equals(topNStudyForm.getHttpUriEnable()) && (null == topNStudyForm.getHttpUriSimple()
                || topNStudyForm.getHttpUriSimple() < 0
                || topNStudyForm.getHttpUriSimple() > 15)) {
            return false;
        }

        // Http src ip
        if (Boolean.TRUE.equals(topNStudyForm.getHttpSrcIpEnable()) && (null == topNStudyForm.getHttpSrcIpSimple()
                || topNStudyForm.getHttpSrcIpSimple() < 0
                || topNStudyForm.getHttpSrcIpSimple() > 15)) {
            return false;
        }

        return true;
    }


    /**
     * DNS域名合法性检查
     *
     * @param topNStudyForm
     * @return
     */
    private boolean dnsQueryDomainValidate(TopNStudyForm topNStudyForm) {
        // DNS Query Domain
        if (Boolean.TRUE.equals(topNStudyForm.getDnsQueryDomainEnable())) {
            // Cache count must be 1 to 32 when enabled. The domain sample exponent is required
            // whenever domain learning is on.
            if (Boolean.TRUE.equals(topNStudyForm.getTopnCacheEnable()) && (null == topNStudyForm.getTopnCacheNum()
                    || topNStudyForm.getTopnCacheNum() < 1
                    || topNStudyForm.getTopnCacheNum() > 32)) {
                return false;
            }

            if (null == topNStudyForm.getDnsQueryDomainSimple()
                    || topNStudyForm.getDnsQueryDomainSimple() < 0
                    || topNStudyForm.getDnsQueryDomainSimple() > 15) {
                return false;
            }
        }
        return true;
    }


    /**
     * url的长度不能超过255
     *
     * @return
     */
    private boolean checkZoneTemplateUri() {
        // Stops at the first null or empty entry and passes, as fillHttpUrlInfo also stops there;
        // each URI checked must be at most 255 characters.
        if (null == httpUrlArray || httpUrlArray.length == 0) {
            return true;
        }

        for (String uri : httpUrlArray) {
            if (null == uri || uri.isEmpty()) {
                return true;
            }
            if (uri.length() > 255) {
                return false;
            }
        }
        return true;
    }


    /**
     * 只导出满足业务启用条件的业务。
     */
    private void dealServiceInfo() {
        // Recomputes the tabs so that filling follows the current protocol and device.
        initTabDisplay();
        // 先设置可以获取指纹个数
        fingetconut = 0;
        // 准备 HTTP 数据
        if (tabDisplay.containsKey("httpTab")) {
            // Each block replaces the matching child lists from the submitted arrays, and only for
            // tabs present in the capability data.
            fillHttpUrlInfo();
        }
        // 准备 DNS 数据
        if (tabDisplay.containsKey("dnsTab")) {
            fillDnsInfo();
        }
        // 准备 sip limit
        if (tabDisplay.containsKey("sipTab")) {
            fillSipInfo();
        }
    }


    private void fillSipInfo() {
        // add sip source ip limits
        List<SipSrcIpLimitForm> sourceIpRequestForms = initSipSrcIpLimitArray();
        // Requires the SIP policy form to be present when the sip tab is shown.
        zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
    }


    public String toExportZoneTemplate() {
        // Only returns the page result; the export itself happens in exportZoneTemplate.
        return "success";

    }


    /**
     * 页面显示Sip其他攻击报文限速限速模式
     * 始终从模板的sipSrcOtherLimitModel获取值
     */
    private void initSipSrcLimitMode() {
        // Defaults to Constant.SOURCE_OTHER_LIMIT_MODE_AUTO, the first entry of
        // sipSrcOtherLimitModeList.
        if (null != zoneTemplateForm.getSipDefendPolicyForm()
                && null != zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode()) {
            setSipSrcOtherLimitMode(zoneTemplateForm.getSipDefendPolicyForm().getSipSrcOtherLimitMode());
        } else {
            setSipSrcOtherLimitMode(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
        }
    }


    /**
     * 暂时可以采用正则过滤，校验 导出模板 模板名称合法性【空，超长】。
     *
     * @return boolean
     */
    public boolean validateTemplateName() {
        // The export name is required, at most 125 characters, and follows the same character
        // rules as in checkBeforeAdd. It must also not be "null" in any case, so "Null" fails and
        // "null_x" passes.
        if (PolicyUtil.isNull(templateName)) {
            return false;
        }
        if (templateName.length() > 125) {
            return false;
        }
        String locationNameRegex = "^(?!\\s*(?i)null$)[a-zA-Z_\u4e00-\u9fa5]{1}[\\w-\u4e00-\u9fa5]*$";
        if (!templateName.matches(locationNameRegex)) {
            return false;
        }
        return true;
    }


    /**
     * 对ZoneTemplateForm进行 验证 ，暂时可以采用正则过滤，校验模板名称合法性【空，超长】。
     * 对form的校验 一个action可能可以对应多个form ，所以采用这种方式即可。
     *
     * @return boolean
     */
    public boolean validateTemplateFormTemplateName(String tename) {
        // Unlike validateTemplateName, a blank value passes here; otherwise the same length and
        // character rules apply.
        if (StringUtils.isBlank(tename)) {
            return true;
        }
        if (tename.length() > 125) {
            return false;
        }
        String locationNameRegex = "^(?!\\s*(?i)null$)[a-zA-Z_\u4e00-\u9fa5]{1}[\\w-\u4e00-\u9fa5]*$";
        if (!tename.matches(locationNameRegex)) {
            return false;
        }
        return true;
    }


    public void exportZoneTemplate() {
        String successMsg = "success";
        try {
            // Runs the user security check on the source device before anything else.
            List<Long> deviceList = new ArrayList<>();
            deviceList.add(deviceId);
            BisUtil.checkUserSecurity(deviceList);
            zoneTemplateForm.setTemplateName(templateName);
            // Clearing pkid makes the save a create, so the 10000-template limit applies.
            zoneTemplateForm.setPkid(null);
            if (zoneTemplateForm.getProtocol()
                    .equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))) {
                zoneTemplateForm.setProtocol("DEFAULT");
            }
            IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
            // The device type comes from the device itself, not from the request.
            AticDevice securityNE = mgr.getDeviceByMoid(deviceId);
            dealFirewallType(securityNE);
            // 清空udp防护到tcp defend 的各项数据
            dealUdpRelTcpDefend();
            // 准备完整的签名信息
            initTabDisplay();
            // When fillTemplate refuses, it sends its own response.
            if (!fillTemplate(zoneTemplateService)) {
                return;
            }
            if (checkZoneTemplateCount(zoneTemplateService)) {
                // The template is saved first; the success is logged and answered afterwards.
                zoneTemplateService.createOrUpdate(zoneTemplateForm);
                processexportLog(zoneTemplateForm);
                responseResult(successMsg);
                return;
            } else {
                logger.error("zoneTemplate more than 10000.");
                successMsg = "574003";
                responseResult(successMsg);
                return;
            }
        } catch (Exception e) {
            // Any failure is logged as a failed export and rethrown.
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate",
                    "lego.dic.module.ddosApp", false, null,
                    "com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.failed",
                    zoneTemplateForm.getTemplateName(), SysoplogLevel.normal.getValue(), false, null);

            throw e;
        }
    }


    /**
     * 清空udp防护到tcp defend 的各项数据。
     */
    private void dealUdpRelTcpDefend() {
        // Clears the UDP-to-TCP linkage fields so the exported template carries none of them.
        if (zoneTemplateForm != null && zoneTemplateForm.getUdpDefendPolicyForm() != null) {
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendEnable(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendName(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendAlertRate(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendType(null);
        }

    }


    private void dealFirewallType(AticDevice securityNE) {

        String templateType = "";
        // A null device leaves the submitted type. Version "V100R001" with device type 1 maps to
        // "AntiDDoS_V100R001", version "V500R001" with type 1 to "AntiDDoS", types 8 and 9 to
        // "AntiDDoS1820-N", and anything else to "AntiDDoS".
        if (null != securityNE) {
            if (securityNE.getVersion().contains("V100R001") && securityNE
                    .getDeviceType() == 1) {
                templateType = "AntiDDoS_V100R001";
            } else if (securityNE.getVersion().contains("V500R001") && securityNE
                    .getDeviceType() == 1) {
                templateType = "AntiDDoS";
            } else if (securityNE.getDeviceType() == 8
                    || securityNE.getDeviceType() == 9) {
                templateType = "AntiDDoS1820-N";
            } else {
                templateType = "AntiDDoS";
            }
            zoneTemplateForm.setDeviceType(templateType);
        }
    }


    /**
     * 导出模板操作日志记录
     *
     * @param zoneTemplateServiceT 导出的模板
     */
    private void processexportLog(ZoneTemplateForm zoneTemplateServiceT) {
        // Export log details: name, device type and protocol code.
        String[] detailPara = new String[] { zoneTemplateServiceT.getTemplateName(),
                zoneTemplateServiceT.getDeviceType(), zoneTemplateServiceT.getProtocol(), };
        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate",
                "lego.dic.module.ddosApp", false, detailPara,
                "com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.success",
                zoneTemplateServiceT.getTemplateName(), SysoplogLevel.normal.getValue(), true, null);
    }


    private String getDevOsString(String devType) {
        // "AntiDDoS" and "AntiDDoS8160" give "Template", and "NFA" and "AntiDDoS1820-N" give
        // "_Template". Any other type, null included, gives null.
        if ("AntiDDoS".equals(devType) || "AntiDDoS8160".equals(devType)) {
            return "Template";
        } else if ("AntiDDoS".equals(devType)) {
            return "_V5Template";
        } else if ("NFA".equals(devType)) {
            return "_Template";
        } else if ("AntiDDoS1820-N".equals(devType)) {
            return "_Template";
        }
        return null;
    }


    public boolean isEnable(String id) {
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        // Same save, strip and restore pattern as hasParasDiff, but here DevCapUtil sees the
        // stripped type, so "NFA" is looked up as "AntiDDoS1820-N".
        String oldZoneService = zoneTemplateForm.getDeviceType();

        removeVersionInfor();
        boolean is = devCapUtil.isEnable(id, zoneTemplateForm.getProtocol(), zoneTemplateForm.getDeviceType(),
                zoneTemplateForm.getDevOSVersion());
        zoneTemplateForm.setDeviceType(oldZoneService);

        return is;
    }


    /**
     * 初始化保护的协议类型
     */
    private void initProtocolTypsList() {
        protocolTypeList = new ArrayList<>();
        // "DEFAULT" comes first, paired with its localized label, followed by each protocol in the
        // "customServiceProtocol" capability list; "TCP,UDP" adds two entries.
        String[] strCustomServiceProtocol = hasParasDiff("customServiceProtocol").getParaRange().split(",");

        protocolTypeList.add(new LangPair("DEFAULT",
                getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service")));

        for (int i = 0; i < strCustomServiceProtocol.length; i++) {
            protocolTypeList.add(new LangPair(strCustomServiceProtocol[i], strCustomServiceProtocol[i]));
        }
    }


    private boolean isSupport(String[] strServiceSupport, String target) {
        // Case-insensitive linear search, so "TCPCUTDISPLAY" matches "tcpCutDisplay".
        for (int i = 0; i < strServiceSupport.length; ++i) {
            if (strServiceSupport[i].equalsIgnoreCase(target)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 字符串转码为unicode来传递。
     */
    private static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            unicode.append("\\u" + Integer.toHexString(c));
        }
        return unicode.toString();
    }


    /**
     * 根据提交的URI填充HTTP关键URI检测
     */
    private void fillHttpUrlInfo() {
        // Only HTTP and "DEFAULT" templates carry key URIs. For them the stored list is replaced,
        // and with no submitted array it becomes empty.
        if ("HTTP".equals(zoneTemplateForm.getProtocol()) || "DEFAULT"
                .equals(zoneTemplateForm.getProtocol())) {
            List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
            if (null != httpUrlArray) {
                for (int i = 0; i < httpUrlArray.length; i++) {
                    // Stops at the first null or empty entry, so any later rows are dropped.
                    if (null == httpUrlArray[i] || "".equals(httpUrlArray[i])) {
                        // 过滤掉空行
                        break;
                    }
                    HttpKeyDetectUriForm httpKeyDetectUriForm = new HttpKeyDetectUriForm();
                    // Links each URI to the HTTP policy form by that form's ID.
                    httpKeyDetectUriForm.setHttpDefendId(zoneTemplateForm.getHttpDefendPolicyForm().getId());
                    httpKeyDetectUriForm.setHttpUri(stringToUnicode(httpUrlArray[i]));

                    // 匹配模式
                    httpKeyDetectUriForm.setMatchMode(httpUrlMatchModeArray[i]);
                    httpKeyDetectUriForms.add(httpKeyDetectUriForm);
                }
            }
            zoneTemplateForm.getHttpDefendPolicyForm().setKeyDetectUriForms(httpKeyDetectUriForms);
        }
    }

	
	private void fillDnsInfo(){
		// Only for DNS and "DEFAULT" templates: every DNS child list is replaced from the
		// submitted arrays.
		if(null != zoneTemplateForm && (("DNS").equals(zoneTemplateForm.getProtocol()) || ("DEFAULT").equals(zoneTemplateForm.getProtocol()))){
			List<DnsDomainCacheForm> dnsDomainCacheForms = initDnsDomainCacheForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainCacheForms(dnsDomainCacheForms);
			
			List<DnsDomainDefendForm> dnsDomainDefendForms = initDnsDomainDefendForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsDomainDefendForms(dnsDomainDefendForms);
			
			List<DnsStatisticItem> dnsStatisticItems = initDnsStatisticItems();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsStatisticItems(dnsStatisticItems);
			
			
			List<SourceIpResponseMessageForm> sourceIpResponseForms = initSourceIpResponseForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpResponseMessageForms(sourceIpResponseForms);
			
			List<SourceIpRequestMessageForm> sourceIpRequestForms = initSourceIpRequestForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setAppointSourceIpRequestMessageFroms(sourceIpRequestForms);
			
			List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = initDnsRequestStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsRequestStaticFingerForms(dnsRequestStaticFingerForms);
			
			List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = initDnsResponseStaticFingerForms();
			zoneTemplateForm.getDnsDefendPolicyForm().setDnsResponseStaticFingerForms(dnsResponseStaticFingerForms);
			
			
			// The TTL alert rate is rebuilt from the range array only in range mode 2; in mode 1
			// the submitted single value stays.
			if(null != zoneTemplateForm.getDnsDefendPolicyForm() && null != zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getRequsetTtlCheckMode().intValue() == 2)
			   zoneTemplateForm.getDnsDefendPolicyForm().setRequestTtlAlertRate(initRequestMessageRangeTTLArray());
			if(null != zoneTemplateForm.getDnsDefendPolicyForm() && null != zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode() && zoneTemplateForm.getDnsDefendPolicyForm().getReplyTtlCheckMode().intValue() == 2)
				zoneTemplateForm.getDnsDefendPolicyForm().setReplyTtlAlertRate(initReplyMessageRangeTTLArray());
			// With the authority-server option on, the form's defend mode takes the separately
			// submitted server mode.
			if(zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable() != null && zoneTemplateForm.getDnsDefendPolicyForm().getDnsAuthServerEnable())
				zoneTemplateForm.getDnsDefendPolicyForm().setDefendMode(dnsFloodServerDefendMode);
		}
	}

	
	private List<DnsDomainCacheForm> initDnsDomainCacheForms(){
		DnsDomainCacheForm recForm = null;
		List<DnsDomainCacheForm> dnsDomainCacheForms = new ArrayList<DnsDomainCacheForm>();
		if(null != dnsDomainCacheArray)
		for( int i = 0; i < dnsDomainCacheArray.length; i++){
			recForm = new DnsDomainCacheForm();
			if(null == dnsDomainCacheArray[i] || "".equals(dnsDomainCacheArray[i].split(";")[0]))
				break;
			recForm.setDomain(dnsDomainCacheArray[i].split(";")[0]);
			recForm.setIpAddress(dnsDomainCacheArray[i].split(";")[1]);
			recForm.setDnsCacheTtl(Long.valueOf(dnsDomainCacheArray[i].split(";")[2]));
			dnsDomainCacheForms.add(recForm);
		}
		return dnsDomainCacheForms;
	}

	
	private List<DnsDomainDefendForm> initDnsDomainDefendForms(){
		DnsDomainDefendForm recForm = null;
		List<DnsDomainDefendForm> dnsDomainDefendForms = new ArrayList<DnsDomainDefendForm>();
		// Rows "domain:rate", such as "a.com:500"; parsing stops at the first blank domain, and
		// the rate must be an integer.
		if(null != dnsDomainArray)
		for( int i = 0; i < dnsDomainArray.length; i++){
			if(null == dnsDomainArray[i] || "".equals(dnsDomainArray[i].split(":")[0]))
				break;
			recForm = new DnsDomainDefendForm();
			recForm.setDomain(dnsDomainArray[i].split(":")[0]);
			recForm.setAlertRate(Integer.parseInt(dnsDomainArray[i].split(":")[1]));
			dnsDomainDefendForms.add(recForm);
		}
		return dnsDomainDefendForms;
	}

	
	private List<DnsStatisticItem> initDnsStatisticItems(){
		DnsStatisticItem item = null;
		List<DnsStatisticItem> dnsStatisticItems = new ArrayList<DnsStatisticItem>();
		// Rows "code:name" with the integer code first; each item is linked to the DNS form's ID.
		if(null != dnsStatisticArray)
		for( int i = 0; i < dnsStatisticArray.length; i++){
			if(null == dnsStatisticArray[i] || "".equals(dnsStatisticArray[i].split(":")[0]))
				break;
			item = new DnsStatisticItem();
			item.setStasticTypeCode(Integer.parseInt(dnsStatisticArray[i].split(":")[0]));
			item.setDnsItemName(dnsStatisticArray[i].split(":")[1]);
			item.setDnsFloodId(zoneTemplateForm.getDnsDefendPolicyForm().getId());
			dnsStatisticItems.add(item);
		}
		return dnsStatisticItems;
	}

	
	private List<SourceIpResponseMessageForm> initSourceIpResponseForms(){
		List<SourceIpResponseMessageForm> sourceIpResponseForms = new ArrayList<SourceIpResponseMessageForm>();
		SourceIpResponseMessageForm sourceIpResposneForm = null;
		if(null != sourceIpResponseArray)
		for( int i = 0; i < sourceIpResponseArray.length; i++){
			if(null == sourceIpResponseArray[i] || "".equals(sourceIpResponseArray[i].split(";")[0]))
				break;
			sourceIpResposneForm = new SourceIpResponseMessageForm();
			sourceIpResposneForm.setSourceIp(sourceIpResponseArray[i].split(";")[0]);
			sourceIpResposneForm.setAlertRate(Integer.parseInt(sourceIpResponseArray[i].split(";")[1]));
			sourceIpResponseForms.add(sourceIpResposneForm);
		}
		return sourceIpResponseForms;
	}

	
	private List<SipSrcIpLimitForm> initSipSrcIpLimitArray(){
		List<SipSrcIpLimitForm> sipSrcIpLimitForms = new ArrayList<SipSrcIpLimitForm>();
		SipSrcIpLimitForm sipSrcIpLimitForm = null;
		// Same "ip;rate" layout, used for SIP source limits.
		if(null != sipSrcIpLimitArray)
		for( int i = 0; i < sipSrcIpLimitArray.length; i++){
			if(null == sipSrcIpLimitArray[i] || "".equals(sipSrcIpLimitArray[i].split(";")[0]))
				break;
			sipSrcIpLimitForm = new SipSrcIpLimitForm();
			sipSrcIpLimitForm.setSourceIp(sipSrcIpLimitArray[i].split(";")[0]);
			sipSrcIpLimitForm.setAlertRate(Integer.parseInt(sipSrcIpLimitArray[i].split(";")[1]));
			sipSrcIpLimitForms.add(sipSrcIpLimitForm);
		}
		return sipSrcIpLimitForms;
	}

	
	
	private List<SourceIpRequestMessageForm> initSourceIpRequestForms(){
		List<SourceIpRequestMessageForm> sourceIpRequestForms = new ArrayList<SourceIpRequestMessageForm>();
		SourceIpRequestMessageForm sourceIpRequestForm = null;
		// Same "ip;rate" layout, used for appointed DNS request sources.
		if(null != sourceIpRequestArray)
			for( int i = 0; i < sourceIpRequestArray.length; i++){
				if(null == sourceIpRequestArray[i] || "".equals(sourceIpRequestArray[i].split(";")[0]))
					break;
				sourceIpRequestForm = new SourceIpRequestMessageForm();
				sourceIpRequestForm.setSourceIp(sourceIpRequestArray[i].split(";")[0]);
				sourceIpRequestForm.setAlertRate(Integer.parseInt(sourceIpRequestArray[i].split(";")[1]));
				sourceIpRequestForms.add(sourceIpRequestForm);
			}
		return sourceIpRequestForms;
	}

	
	private List<DnsRequestStaticFingerForm> initDnsRequestStaticFingerForms(){
		List<DnsRequestStaticFingerForm> dnsRequestStaticFingerForms = new ArrayList<DnsRequestStaticFingerForm>();
		DnsRequestStaticFingerForm dnsRequestStaticFingerForm = null;
		// Rows "content:offset" with an integer offset, read up to the first blank content.
		if(null != dnsRequestStaticFingerArray)
			for( int i = 0; i < dnsRequestStaticFingerArray.length; i++){
				if(null == dnsRequestStaticFingerArray[i] || "".equals(dnsRequestStaticFingerArray[i].split(":")[0]))
					break;
				dnsRequestStaticFingerForm = new DnsRequestStaticFingerForm();
				dnsRequestStaticFingerForm.setContent(dnsRequestStaticFingerArray[i].split(":")[0]);
				dnsRequestStaticFingerForm.setOffset(Integer.parseInt(dnsRequestStaticFingerArray[i].split(":")[1]));
				dnsRequestStaticFingerForms.add(dnsRequestStaticFingerForm);
			}
		return dnsRequestStaticFingerForms;
	}

	
	private List<DnsResponseStaticFingerForm> initDnsResponseStaticFingerForms(){
		List<DnsResponseStaticFingerForm> dnsResponseStaticFingerForms = new ArrayList<DnsResponseStaticFingerForm>();
		DnsResponseStaticFingerForm dnsResponseStaticFingerForm = null;
		// Same "content:offset" layout, used for response fingerprints.
		if(null != dnsResponseStaticFingerArray)
			for( int i = 0; i < dnsResponseStaticFingerArray.length; i++){
				if(null == dnsResponseStaticFingerArray[i] || "".equals(dnsResponseStaticFingerArray[i].split(":")[0]))
					break;
				dnsResponseStaticFingerForm = new DnsResponseStaticFingerForm();
				dnsResponseStaticFingerForm.setContent(dnsResponseStaticFingerArray[i].split(":")[0]);
				dnsResponseStaticFingerForm.setOffset(Integer.parseInt(dnsResponseStaticFingerArray[i].split(":")[1]));
				dnsResponseStaticFingerForms.add(dnsResponseStaticFingerForm);
			}
		return dnsResponseStaticFingerForms;
	}

	
	private String initRequestMessageRangeTTLArray(){
		StringBuffer ttlRange = new StringBuffer();
		// Joins rows with commas, so ["1-5", "10-20"] gives "1-5,10-20", the format that
		// initRequestMessageRangeTTLList later splits; it stops at the first blank row.
		if(null != requestMessageRangeTTLArray)
			for( int i = 0; i < requestMessageRangeTTLArray.length; i++){
				if(null == requestMessageRangeTTLArray[i] || "".equals(requestMessageRangeTTLArray[i].split(":")[0]))
					break;
				if( i != 0)
					ttlRange.append(',');
				ttlRange.append(requestMessageRangeTTLArray[i]);
			}
		return ttlRange.toString();
	}

	
	private String initReplyMessageRangeTTLArray(){
		StringBuffer ttlRange = new StringBuffer();
		// Reply counterpart, joined the same way.
		if(null != replyMessageRangeTTLArray)
			for( int i = 0; i < replyMessageRangeTTLArray.length; i++){
				if(null == replyMessageRangeTTLArray[i] || "".equals(replyMessageRangeTTLArray[i].split(":")[0]))
					break;
				if( i != 0)
					ttlRange.append(',');
				ttlRange.append(replyMessageRangeTTLArray[i]);
			}
		return ttlRange.toString();
	}

	
	private void initSampleRateList(){
		sampleRateList = new ArrayList<LangPair>();
		// Sixteen entries for i = 0 to 15, each built from 2^i + ":1" and i; i = 7 gives "128:1"
		// with "7".
		for(int i = 0; i <= 15; i++){
			sampleRateList.add(new LangPair((int)Math.pow(2, i) + ":1", String.valueOf(i)));
		}
		
		// The stored exponent indexes the list directly, so it must be 0 to 15; with nothing
		// stored, index 7 is used.
		if(zoneTemplateForm != null && zoneTemplateForm.getDnsDefendPolicyForm() != null && zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate() != null){
			sampleRate = sampleRateList.get(zoneTemplateForm.getDnsDefendPolicyForm().getSampleRate()).getLabel();
		}else{
			sampleRate = sampleRateList.get(7).getLabel();
		}
	}

	
	private void initHttpHostSample(){
		hostSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			hostSampleRateList.add(new LangPair((int)Math.pow(2, i)+":1",String.valueOf(i)));
		}
		
		// Uses the TopN HTTP host exponent, which checkTopNStudyThreashold keeps within 0 to 15
		// when host learning is on.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpHostSimple() != null){
			httpHostSample = hostSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpHostSimple()).getLabel();
		}else{
			httpHostSample = hostSampleRateList.get(7).getLabel();
		}
	}

	
	private void initHttpUriSample(){
		uriSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			uriSampleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		// Uses the TopN HTTP URI exponent; a null value also makes defendPolicyFormValidate2 skip
		// the whole TopN check.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpUriSimple() != null){
			httpUriSample = uriSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpUriSimple()).getLabel();
		}else{
			httpUriSample = uriSampleRateList.get(7).getLabel();
		}
	}

	
	// Builds the HTTP source IP sample rate choices
	private void initHttphostSample(){
		srcIpSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			srcIpSampleRateList.add(new LangPair((int)Math.pow(2,i) +":1",String.valueOf(i)));
		}
		// Uses the TopN HTTP source IP exponent, with index 7 as the default.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple() != null){
			srcIpSampleRate = srcIpSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpSrcIpSimple()).getLabel();
		}else{
			srcIpSampleRate = srcIpSampleRateList.get(7).getLabel();
		}
	}

	
	private void initDnsQueDomainSample(){
		dnsQueryDomainSampleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			dnsQueryDomainSampleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		// Uses the TopN DNS query-domain exponent, which is required whenever domain learning is
		// on.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple() != null){
			dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQueryDomainSimple()).getLabel();
		}else{
			dnsQueryDomainSample = dnsQueryDomainSampleRateList.get(7).getLabel();
		}
	}

	private void initDnsQueIpSample(){
		dnsQuerySrcIpSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			dnsQuerySrcIpSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		// Uses the TopN DNS query source IP exponent, with index 7 as the default.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple() != null){
			dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsQuerySrcIpSimple()).getLabel();
		}else{
			dnsQuerySrcIpSample = dnsQuerySrcIpSimpleRateList.get(7).getLabel();
		}
	}

	

	private void initDnsReqIpSample(){
	
		dnsReqSrcIpRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			dnsReqSrcIpRateList.add(new LangPair((int)Math.pow(2,i) + ":1", String.valueOf(i)));
		}
		
		// Uses the TopN DNS request source IP exponent, with index 7 as the default.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple() != null){
			dnsReqSrcIpSample = dnsReqSrcIpRateList.get(zoneTemplateForm.getTopNStudyForm().getDnsReqSrcIpSimple()).getLabel();
		}else{
			dnsReqSrcIpSample = dnsReqSrcIpRateList.get(7).getLabel();
		}
	}

	

	private void initHttpsSample(){
		httpsSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			httpsSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		// Uses the TopN HTTPS exponent, with index 7 as the default.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getHttpsSimple() != null){
			httpsSample = httpsSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getHttpsSimple()).getLabel();
		}else{
			httpsSample = httpsSimpleRateList.get(7).getLabel();
		}
	}

	

	private void initSipIpSample(){
		sipSrcIpSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			sipSrcIpSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		// Built only on the edit and switch pages; uses the TopN SIP source IP exponent.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple() != null){
			sipSrcIpSample = sipSrcIpSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipSrcIpSimple()).getLabel();
		}else{
			sipSrcIpSample = sipSrcIpSimpleRateList.get(7).getLabel();
		}
	}

	
	private void initSipCallerSample(){
		sipCallerSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++)
			sipCallerSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		
		// Uses the TopN SIP caller exponent, with index 7 as the default.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipCallerSimple() != null){
			sipCallerSample = sipCallerSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCallerSimple()).getLabel();
		}else{
			sipCallerSample = sipCallerSimpleRateList.get(7).getLabel();
		}
	}

	
	private void initSipCalleeSample(){
		sipCalleeSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			sipCalleeSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		// Uses the TopN SIP callee exponent, with index 7 as the default.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple() != null){
			sipCalleeSample = sipCalleeSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getSipCalleeSimple()).getLabel();
		}else{
			sipCalleeSample = sipCalleeSimpleRateList.get(7).getLabel();
		}
	}

	
	private void initTcpNewConnSample(){
		tcpNewConnSimpleRateList = new ArrayList<LangPair>();
		for(int i=0;i<=15;i++){
			tcpNewConnSimpleRateList.add(new LangPair((int)Math.pow(2,i)+":1",String.valueOf(i)));
		}
		
		// Uses the TopN TCP new-connection exponent, which checkTopNStudyThreashold keeps within 0
		// to 15 when enabled.
		if(zoneTemplateForm != null && zoneTemplateForm.getTopNStudyForm() != null && zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple() != null){
			tcpNewConnSample = tcpNewConnSimpleRateList.get(zoneTemplateForm.getTopNStudyForm().getTcpNewConnSimple()).getLabel();
		}else{
			tcpNewConnSample = tcpNewConnSimpleRateList.get(7).getLabel();
		}
	}


    // Number of decimal digits of num (up to 8); 20 when num is not positive
    public int getLength(int num) {
        // For example, 4321 gives positive quotients for divisors 1, 10, 100 and 1000 but not
        // 10000, so the result is 4. The divisor is a long, so num/divisor is computed in long
        // arithmetic.
        int leng = 20;
        long divisor = 1;
        if (num/divisor > 0) leng =1;
        divisor *= 10;
        if (num/divisor > 0) leng =2;
        divisor *= 10;
        if (num/divisor > 0) leng =3;
        divisor *= 10;
        if (num/divisor > 0) leng =4;
        divisor *= 10;
        if (num/divisor > 0) leng =5;
        divisor *= 10;
        if (num/divisor > 0) leng =6;
        divisor *= 10;
        if (num/divisor > 0) leng =7;
        divisor *= 10;
        if (num/divisor > 0) leng =8;
        return leng;
    }


    public String templateRelatedZones(){
        deviceType = getDeviceType();
        return "success";
    }


    public void preSelectZones(){
        // Keeps the chosen IDs in the session so that selectZones can hide them on later page
        // requests.
        setSessionSelectedZoneIds(selectedzoneIds);
    }


    private String getSessionSelectedZoneIds() {
        // The key combines "selectedZoneIds" with the session's own ID.
        String sessionId = getSession().getId();
        return (String) getSession().getAttribute("selectedZoneIds" + sessionId);
    }


    private void setSessionSelectedZoneIds(String selectZoneIds) {
        String sessionId = getSession().getId();
        getSession().setAttribute("selectedZoneIds" + sessionId, selectZoneIds);
    }


    public List<ZoneInfoForm> getZoneInfoFormList() {
        return zoneInfoFormList;
    }


    public void setZoneInfoFormList(List<ZoneInfoForm> zoneInfoFormList) {
        this.zoneInfoFormList = zoneInfoFormList;
    }


    public String selectZones()
    {
        // Zones come from the current user's view, so the session must hold the user object.
        User user = (User) getSession().getAttribute("currentUser");
        Long currentUserId = user.getUserID();
        Boolean currentUserIsAdmin = Boolean.valueOf(user.getIsAdmin());

        zoneInfoFormList = ZoneReferUtil.getZoneService().getAll(currentUserId, currentUserIsAdmin);
        // The template is loaded only for its direction.
        ZoneTemplateForm zTemplateForm = zoneTemplateService.queryTemplateById(templateId);

        List<Long> selectedZoneIds = new ArrayList<Long>();
        selectedzoneIds = getSessionSelectedZoneIds();
        // Session IDs such as "12,15" become longs, and zones already chosen are removed from the
        // list.
        if (!StringUtils.isBlank(selectedzoneIds))
        {
            String[] zoneIds = selectedzoneIds.split(",");
            for (String zoneId : zoneIds)
            {
                selectedZoneIds.add(Long.valueOf(zoneId));
            }
        }

        for(Iterator<ZoneInfoForm> selectedIt = zoneInfoFormList.iterator(); selectedIt.hasNext();) {
            ZoneInfoForm zoneInfo = selectedIt.next();
            if(selectedZoneIds.contains(zoneInfo.getZoneId())){
                selectedIt.remove();
            }
        }

        // Keeps zones whose name or description contains the search text, ignoring case; empty or
        // null search text keeps every zone, since indexOf of "" is 0.
        for(Iterator<ZoneInfoForm> nameIt = zoneInfoFormList.iterator(); nameIt.hasNext();) {
            ZoneInfoForm zoneInfo = nameIt.next();
            String name = zoneInfo.getZoneName();
            String desc = zoneInfo.getZoneDesc();
            String nameToLower = "";
            if (null != name) {
                nameToLower = name.toLowerCase(Locale.getDefault());
            }
            String descToLower = "";
            if (null != desc) {
                descToLower = desc.toLowerCase(Locale.getDefault());
            }
            String zoneNameToLower = "";
            if (null != zoneName) {
                zoneNameToLower = zoneName.toLowerCase(Locale.getDefault());
            }
            boolean flag = nameToLower.indexOf(zoneNameToLower)==-1 && descToLower.indexOf(zoneNameToLower)==-1;
            if(flag){
                nameIt.remove();
            }
        }

        // Zones with no bound devices are dropped.
        for(Iterator<ZoneInfoForm> deviceIt = zoneInfoFormList.iterator(); deviceIt.hasNext();) {
            ZoneInfoForm zoneInfo = deviceIt.next();
            Long zoneId = zoneInfo.getZoneId();
            List<ZoneDeviceForm> list = ZoneReferUtil.getZoneDeviceService().getByZoneId(zoneId);
            if(null == list || list.isEmpty()){
                deviceIt.remove();
            }
        }

        String deviceTypeStr = deviceType;
        Set<ZoneInfoForm> v5ZoneSet = new HashSet<ZoneInfoForm>();
        Set<ZoneInfoForm> d1820ZoneSet = new HashSet<ZoneInfoForm>();
        Set<ZoneInfoForm> nfa2000ZoneSet = new HashSet<ZoneInfoForm>();
        List<ZoneInfoForm> defaultZoneList = new ArrayList<ZoneInfoForm>();
        // Default-type zones are remembered for the outbound rule below. Each zone is filed by its
        // devices: device type 1 with version "V600R007C00" or "V500R005C20" goes to the AntiDDoS
        // set, and types 8 or 9 go to the 1820-N set. A zone may land in both.
        for (Iterator<ZoneInfoForm> defaultIt = zoneInfoFormList.iterator(); defaultIt.hasNext();)
        {
            ZoneInfoForm zoneInfo = defaultIt.next();
            Long zoneId = zoneInfo.getZoneId();
            if (ZoneConstants.ZONE_TYPE_DEFAULT.intValue() == zoneInfo.getZoneType().intValue())
            {
                defaultZoneList.add(zoneInfo);
            }
            List<AticDevice> list = ZoneReferUtil.getFirewallService().getDeviceByZoneId(zoneId);
            if(null == list || list.isEmpty()){
            }else{
                try
                {
                    for (AticDevice aticDevice : list)
                    {
                        if (aticDevice.getVersion().contains("V600R007C00") && aticDevice.getDeviceType() == 1)
                        {
                            v5ZoneSet.add(zoneInfo);
                        }
                        if (aticDevice.getVersion().contains("V500R005C20") && aticDevice.getDeviceType() == 1)
                        {
                            v5ZoneSet.add(zoneInfo);
                        }
                        if (aticDevice.getDeviceType() == 8 || aticDevice.getDeviceType() == 9)
                        {
                            d1820ZoneSet.add(zoneInfo);
                        }
                    }
                }
                catch (Exception e)
                {
                	// A failure while reading a zone's devices is logged, and the zone keeps
                	// whatever set membership it already has.
                	logger.info(e.getMessage());
                }
            }
        }
        // The result keeps only the set for the requested device type, in the set's iteration
        // order rather than the original list order; types not listed use the AntiDDoS set.
        if ("AntiDDoS".equals(deviceTypeStr))
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5ZoneSet);
        }
        else if ("NFA".equals(deviceTypeStr))
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(nfa2000ZoneSet);
        }
        else if ("AntiDDoS1820-N".equals(deviceTypeStr))
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(d1820ZoneSet);
        }
        else
        {
            zoneInfoFormList = new ArrayList<ZoneInfoForm>(v5ZoneSet);
        }

        // Outbound templates cannot be bound to default zones.
        if (null != zTemplateForm && zTemplateForm.getDirection() == 2)
        {
            zoneInfoFormList.removeAll(defaultZoneList);
        }

        total = zoneInfoFormList.size();
        // Pages with the inherited start and pageSize. With total 25, start 20 and size 10 the
        // page holds rows 20 to 24; with start 30 it is empty.
        int endSize = (total > start + pageSize) ? (start + pageSize) : total;
        zoneInfoFormList = zoneInfoFormList.subList(Math.min(start, endSize), endSize);

        return "success";
    }


    public void saveTemplateForZone()
    {
    	//增加域绑定模板失败的日志记录

        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        IZoneTemplateService zoneTemplateServiceT = ZoneReferUtil.getZoneTemplateService();
    	try {
    		// A blank selection answers "error" and applies nothing.
    		if (!StringUtils.isBlank(selectedzoneIds))
            {
                String[] zoneIds = selectedzoneIds.split(",");
                List<Long> zoneIdList = new ArrayList<Long>();
                StringBuffer buf = new StringBuffer();
                List<Long> moIDList = new ArrayList<Long>();
                for (String zoneId : zoneIds)
                {
                    zoneIdList.add(Long.valueOf(zoneId));

                    // Device moids that are null or 0 are left out of the security check.
                    Long moidByZoneid = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
                    if (null != moidByZoneid && 0L != moidByZoneid)
                    {
                        moIDList.add(moidByZoneid);
                    }
                    // The zone descriptions, joined with spaces, form the log detail.
                    buf.append(zonePolicyApplyService.queryByZoneId(Long.valueOf(zoneId)).getZoneDesc());
                    buf.append(' ');
                }
                String zoneNameStr = buf.toString();

                // The security check covers every resolved device before the import.
                BisUtil.checkUserSecurity(moIDList);
                // Passes the zone IDs and the template ID to importDefServicesByTemplate, then
                // answers "success" before looking up the name for the log.
                zoneTemplateServiceT.importDefServicesByTemplate(zoneIdList, templateId);
                responseResult("success");
                String[] detailPara = new String[]{ zoneNameStr};
                String templateNameStr = zoneTemplateServiceT.query(templateId).getTemplateName();
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone", "lego.dic.module.ddosApp", false, detailPara,
                        "com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone.detail", templateNameStr, SysoplogLevel.info.getValue(), true, null);
            }
            else
            {
                responseResult("error");
            }
    	} catch (Exception e) {
    		// A failure is logged with the template name and rethrown.
    		systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.template.relationZone", "lego.dic.module.ddosApp", false, null,
                    null, zoneTemplateServiceT.query(templateId).getTemplateName(), SysoplogLevel.info.getValue(), false, e);
			throw e;
		}
    }


    private void initSipSrcOtherLimitModeList()
    {
        sipSrcOtherLimitModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.auto"));
        vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_AUTO);
        sipSrcOtherLimitModeList.add(vo);

        vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.defendmode.open.always"));
        vo.setKey(Constant.SOURCE_OTHER_LIMIT_MODE_ON);
        sipSrcOtherLimitModeList.add(vo);
    }


    private void initHttpSrcModeList()
    {
        // Both the HTTP and HTTPS source lists use the HTTP flood basic and strengthened keys.
        httpSrcModeList = new ArrayList<RadioGroupVO>();
        RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
        httpSrcModeList.add(vo);

        vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        httpSrcModeList.add(vo);
    }


    private void initHttpsSrcModeList()
    {
    	httpsSrcModeList = new ArrayList<RadioGroupVO>();
	    RadioGroupVO vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.basic"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_BASIC);
        httpsSrcModeList.add(vo);
        
        vo = new RadioGroupVO();
        vo.setLabel(getText("com.hs.vsm.secservice.ddos.policy.syn.defendmode.strengthen"));
        vo.setKey(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        httpsSrcModeList.add(vo);
    }


    private void initHttpSrcMode()
    {
    	// Defaults to the strengthened key, the second radio entry.
    	if (null != zoneTemplateForm.getHttpDefendPolicyForm() && null != zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode())
        {
    		setHttpSrcMode(zoneTemplateForm.getHttpDefendPolicyForm().getHttpSrcMode());
        }
        else
        {
        	setHttpSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        }
    }

    
    private void initHttpsSrcMode()
    {
    	// Same default of strengthened for HTTPS.
    	if (null != zoneTemplateForm.getHttpsDefendPolicyForm() && null != zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode())
        {
    		setHttpsSrcMode(zoneTemplateForm.getHttpsDefendPolicyForm().getHttpsSrcMode());
        }
        else
        {
        	setHttpsSrcMode(Constant.HTTP_FLOOD_DEFENDMODE_STRENGTHEN);
        }
    }

    
    public String getSelectedzoneIds() {
        return selectedzoneIds;
    }


    public void setSelectedzoneIds(String selectedzoneIds) {
        this.selectedzoneIds = selectedzoneIds;
    }


    public List<ZoneInfoForm> getTemplateRelatedZoneList() {
        return templateRelatedZoneList;
    }


    public void setTemplateRelatedZoneList(List<ZoneInfoForm> templateRelatedZoneList) {
        this.templateRelatedZoneList = templateRelatedZoneList;
    }


    public Integer getHttpHostType() {
        return httpHostType;
    }


    public void setHttpHostType(Integer httpHostType) {
        this.httpHostType = httpHostType;
    }


    public List<RadioGroupVO> getDnsRequestTTLModeList()
    {
        return dnsRequestTTLModeList;
    }


    public void setDnsRequestTTLModeList(List<RadioGroupVO> dnsRequestTTLModeList)
    {
        this.dnsRequestTTLModeList = dnsRequestTTLModeList;
    }


    public String getDnsRequestTtlAlertRate()
    {
        return dnsRequestTtlAlertRate;
    }


    public void setDnsRequestTtlAlertRate(String dnsRequestTtlAlertRate)
    {
        this.dnsRequestTtlAlertRate = dnsRequestTtlAlertRate;
    }


    public String getDnsReplyTtlAlertRate()
    {
        return dnsReplyTtlAlertRate;
    }


    public void setDnsReplyTtlAlertRate(String dnsReplyTtlAlertRate)
    {
        this.dnsReplyTtlAlertRate = dnsReplyTtlAlertRate;
    }


    public String getChangeType() {
        return changeType;
    }


    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }


    public List<RadioGroupVO> getSlowConnectionDetectDefendModeList()
    {
        return slowConnectionDetectDefendModeList;
    }


    public void setSlowConnectionDetectDefendModeList(List<RadioGroupVO> slowConnectionDetectDefendModeList)
    {
        this.slowConnectionDetectDefendModeList = slowConnectionDetectDefendModeList;
    }


    public List<RadioGroupVO> getSynFloodDefendModeList()
    {
        return synFloodDefendModeList;
    }


    public void setSynFloodDefendModeList(List<RadioGroupVO> synFloodDefendModeList)
    {
        this.synFloodDefendModeList = synFloodDefendModeList;
    }


    public List<RadioGroupVO> getAckFloodDefendModeList()
    {
        return ackFloodDefendModeList;
    }


    public void setAckFloodDefendModeList(List<RadioGroupVO> ackFloodDefendModeList)
    {
        this.ackFloodDefendModeList = ackFloodDefendModeList;
    }


    public List<RadioGroupVO> getTcpFragFloodDefendModeList()
    {
        return tcpFragFloodDefendModeList;
    }


    public void setTcpFragFloodDefendModeList(List<RadioGroupVO> tcpFragFloodDefendModeList)
    {
        this.tcpFragFloodDefendModeList = tcpFragFloodDefendModeList;
    }


    public List<RadioGroupVO> getDnsFloodDefendModeList()
    {
        return dnsFloodDefendModeList;
    }


    public void setDnsFloodDefendModeList(List<RadioGroupVO> dnsFloodDefendModeList)
    {
        this.dnsFloodDefendModeList = dnsFloodDefendModeList;
    }


    public List<RadioGroupVO> getHttpFloodDefendModeList()
    {
        return httpFloodDefendModeList;
    }


    public void setHttpFloodDefendModeList(List<RadioGroupVO> httpFloodDefendModeList)
    {
        this.httpFloodDefendModeList = httpFloodDefendModeList;
    }


    public Map<String, Boolean> getTabDisplay() {
        return tabDisplay;
    }


    public void setTabDisplay(Map<String, Boolean> tabDisplay) {
        this.tabDisplay = tabDisplay;
    }


    public Integer getPortListLimit() {
        return portListLimit;
    }


    public void setPortListLimit(Integer portListLimit) {
        this.portListLimit = portListLimit;
    }


    public Integer getIpListLimit() {
        return ipListLimit;
    }


    public void setIpListLimit(Integer ipListLimit) {
        this.ipListLimit = ipListLimit;
    }


    public Integer getAckfloodMode() {
        return ackfloodMode;
    }


    public void setAckfloodMode(Integer ackfloodMode) {
        this.ackfloodMode = ackfloodMode;
    }


    public Long getTemplateId() {
        return templateId;
    }


    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }


    public List<LangPair> getProtocolTypeList() {
        return protocolTypeList;
    }


    public void setProtocolTypeList(List<LangPair> protocolTypeList) {
        this.protocolTypeList = protocolTypeList;
    }


    public List<LangPair> getDevTypeList() {
        return devTypeList;
    }


    public void setDevTypeList(List<LangPair> devTypeList) {
        this.devTypeList = devTypeList;
    }


    public Integer getSynfloodMode() {
        return synfloodMode;
    }


    public void setSynfloodMode(Integer synfloodMode) {
        this.synfloodMode = synfloodMode;
    }


    public boolean isTcpCutDisplay() {
        return tcpCutDisplay;
    }


    public void setTcpCutDisplay(boolean tcpCutDisplay) {
        this.tcpCutDisplay = tcpCutDisplay;
    }


    public boolean isTcpDefendDisplay() {
        return tcpDefendDisplay;
    }


    public void setTcpDefendDisplay(boolean tcpDefendDisplay) {
        this.tcpDefendDisplay = tcpDefendDisplay;
    }


    public boolean isTcpLimitDisplay() {
        return tcpLimitDisplay;
    }


    public void setTcpLimitDisplay(boolean tcpLimitDisplay) {
        this.tcpLimitDisplay = tcpLimitDisplay;
    }


    public boolean isUdpCutDisplay() {
        return udpCutDisplay;
    }


    public void setUdpCutDisplay(boolean udpCutDisplay) {
        this.udpCutDisplay = udpCutDisplay;
    }


    public boolean isUdpDefendDisplay() {
        return udpDefendDisplay;
    }


    public void setUdpDefendDisplay(boolean udpDefendDisplay) {
        this.udpDefendDisplay = udpDefendDisplay;
    }


    public boolean isUdpLimitDisplay() {
        return udpLimitDisplay;
    }


    public void setUdpLimitDisplay(boolean udpLimitDisplay) {
        this.udpLimitDisplay = udpLimitDisplay;
    }


    public boolean isIcmpCutDisplay() {
        return icmpCutDisplay;
    }


    public void setIcmpCutDisplay(boolean icmpCutDisplay) {
        this.icmpCutDisplay = icmpCutDisplay;
    }


    public boolean isIcmpDefendDisplay() {
        return icmpDefendDisplay;
    }


    public void setIcmpDefendDisplay(boolean icmpDefendDisplay) {
        this.icmpDefendDisplay = icmpDefendDisplay;
    }


    public boolean isIcmpLimitDisplay() {
        return icmpLimitDisplay;
    }


    public void setIcmpLimitDisplay(boolean icmpLimitDisplay) {
        this.icmpLimitDisplay = icmpLimitDisplay;
    }


    public boolean isHttpCutDisplay() {
        return httpCutDisplay;
    }


    public void setHttpCutDisplay(boolean httpCutDisplay) {
        this.httpCutDisplay = httpCutDisplay;
    }


    public boolean isHttpDefendDisplay() {
        return httpDefendDisplay;
    }


    public void setHttpDefendDisplay(boolean httpDefendDisplay) {
        this.httpDefendDisplay = httpDefendDisplay;
    }


    public boolean isHttpLimitDisplay() {
        return httpLimitDisplay;
    }


    public void setHttpLimitDisplay(boolean httpLimitDisplay) {
        this.httpLimitDisplay = httpLimitDisplay;
    }


    public boolean isHttpsCutDisplay() {
        return httpsCutDisplay;
    }


    public void setHttpsCutDisplay(boolean httpsCutDisplay) {
        this.httpsCutDisplay = httpsCutDisplay;
    }


    public boolean isHttpsDefendDisplay() {
        return httpsDefendDisplay;
    }


	public void setHttpsDefendDisplay(boolean httpsDefendDisplay) {
		this.httpsDefendDisplay = httpsDefendDisplay;
	}

	
	public boolean isHttpsLimitDisplay() {
		return httpsLimitDisplay;
	}

	public void setHttpsLimitDisplay(boolean httpsLimitDisplay) {
		this.httpsLimitDisplay = httpsLimitDisplay;
	}

	public boolean isDnsCutDisplay() {
		return dnsCutDisplay;
	}

	public void setDnsCutDisplay(boolean dnsCutDisplay) {
		this.dnsCutDisplay = dnsCutDisplay;
	}

	public boolean isDnsDefendDisplay() {
		return dnsDefendDisplay;
	}

	public void setDnsDefendDisplay(boolean dnsDefendDisplay) {
		this.dnsDefendDisplay = dnsDefendDisplay;
	}

	public boolean isDnsLimitDisplay() {
		return dnsLimitDisplay;
	}

	public void setDnsLimitDisplay(boolean dnsLimitDisplay) {
		this.dnsLimitDisplay = dnsLimitDisplay;
	}

	public boolean isSipCutDisplay() {
		return sipCutDisplay;
	}

	public void setSipCutDisplay(boolean sipCutDisplay) {
		this.sipCutDisplay = sipCutDisplay;
	}

	public boolean isSipDefendDisplay() {
		return sipDefendDisplay;
	}

	public void setSipDefendDisplay(boolean sipDefendDisplay) {
		this.sipDefendDisplay = sipDefendDisplay;
	}

	public boolean isSipLimitDisplay() {
		return sipLimitDisplay;
	}

	public void setSipLimitDisplay(boolean sipLimitDisplay) {
		this.sipLimitDisplay = sipLimitDisplay;
	}

	public boolean isOtherCutDisplay() {
		return otherCutDisplay;
	}

	public void setOtherCutDisplay(boolean otherCutDisplay) {
		this.otherCutDisplay = otherCutDisplay;
	}

	public boolean isOtherDefendDisplay() {
		return otherDefendDisplay;
	}

	public void setOtherDefendDisplay(boolean otherDefendDisplay) {
		this.otherDefendDisplay = otherDefendDisplay;
	}

	public boolean isOtherLimitDisplay() {
		return otherLimitDisplay;
	}

	public void setOtherLimitDisplay(boolean otherLimitDisplay) {
		this.otherLimitDisplay = otherLimitDisplay;
	}

	public boolean isCarDefenceDisplay() {
		return carDefenceDisplay;
	}

	public void setCarDefenceDisplay(boolean carDefenceDisplay) {
		this.carDefenceDisplay = carDefenceDisplay;
	}

	public Integer getUdpPacketLengthLearn() {
		return udpPacketLengthLearn;
	}

	public void setUdpPacketLengthLearn(Integer udpPacketLengthLearn) {
		this.udpPacketLengthLearn = udpPacketLengthLearn;
	}

	public Integer getUdpLearnMode() {
		return udpLearnMode;
	}

	public void setUdpLearnMode(Integer udpLearnMode) {
		this.udpLearnMode = udpLearnMode;
	}

	public Integer getDnsDefendMode() {
		return dnsDefendMode;
	}

	public void setDnsDefendMode(Integer dnsDefendMode) {
		this.dnsDefendMode = dnsDefendMode;
	}

	public Integer getHttpDefendMode() {
		return httpDefendMode;
	}

	public void setHttpDefendMode(Integer httpDefendMode) {
		this.httpDefendMode = httpDefendMode;
	}

	public Integer getSlowDefendMode() {
		return slowDefendMode;
	}

	public void setSlowDefendMode(Integer slowDefendMode) {
		this.slowDefendMode = slowDefendMode;
	}

	
	 
	public boolean isNewPage() {
		return newPage;
	}

	public void setNewPage(boolean newPage) {
		this.newPage = newPage;
	}

	public List<LangPair> getTcpTypeServiceList() {
		return tcpTypeServiceList;
	}

	public void setTcpTypeServiceList(List<LangPair> tcpTypeServiceList) {
		this.tcpTypeServiceList = tcpTypeServiceList;
	}

	public List<LangPair> getTcpTypeList() {
		return tcpTypeList;
	}

	public void setTcpTypeList(List<LangPair> tcpTypeList) {
		this.tcpTypeList = tcpTypeList;
	}

	public String getTcpFingerprintInfo() {
		return tcpFingerprintInfo;
	}


	public void setTcpFingerprintInfo(String tcpFingerprintInfo) {
		this.tcpFingerprintInfo = tcpFingerprintInfo;
	}


	public String getUdpFingerprintInfo() {
		return udpFingerprintInfo;
	}


	public void setUdpFingerprintInfo(String udpFingerprintInfo) {
		this.udpFingerprintInfo = udpFingerprintInfo;
	}


	public String getHttpFingerprintInfo() {
		return httpFingerprintInfo;
	}


	public void setHttpFingerprintInfo(String httpFingerprintInfo) {
		this.httpFingerprintInfo = httpFingerprintInfo;
	}


	public Integer getFingetconut() {
		return fingetconut;
	}


	public void setFingetconut(Integer fingetconut) {
		this.fingetconut = fingetconut;
	}


	// Arrays are copied on the way in and on the way out, so the page and the action never share
	// one array. The getter returns an empty array for null, while internal code reads the field
	// itself and sees the null.
	public String[] getHttpUrlArray() {
		if(null!=httpUrlArray){
			return httpUrlArray.clone();
		}
		return new String[0];
	}

	public void setHttpUrlArray(String[] httpUrlArray) {
		// A null argument is stored as null, which the parse helpers treat as "no rows".
		if(null!=httpUrlArray){
			this.httpUrlArray = httpUrlArray.clone();
		}else{
			this.httpUrlArray = null;
		}
	}

	
	
	public Integer[] getHttpUrlMatchModeArray() {
		if(null!=httpUrlMatchModeArray){
			return httpUrlMatchModeArray.clone();
		}
		return new Integer[0];
	}

	public void setHttpUrlMatchModeArray(Integer[] httpUrlMatchModeArray) {
		if(null!=httpUrlMatchModeArray){
			this.httpUrlMatchModeArray = httpUrlMatchModeArray.clone();
		}else{
			this.httpUrlMatchModeArray = null;
		}
	}

	
	public Integer getHttpURIMatchMode() {
		return httpURIMatchMode;
	}

	public void setHttpURIMatchMode(Integer httpURIMatchMode) {
		this.httpURIMatchMode = httpURIMatchMode;
	}

	
	public List<RadioGroupVO> getHttpURIMatchModeList() {
		return httpURIMatchModeList;
	}

	public void setHttpURIMatchModeList(List<RadioGroupVO> httpURIMatchModeList) {
		this.httpURIMatchModeList = httpURIMatchModeList;
	}

	
	// Same copy-in, copy-out pattern as httpUrlArray.
	public String[] getDnsDomainArray() {
		if(null!=dnsDomainArray){
			return dnsDomainArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainArray(String[] dnsDomainArray) {
		if(null!=dnsDomainArray){
			this.dnsDomainArray = dnsDomainArray.clone();
		}else{
			this.dnsDomainArray = null;
		}
	}

	public String[] getDnsDomainCacheArray() {
		if(null!=dnsDomainCacheArray){
			return dnsDomainCacheArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainCacheArray(String[] dnsDomainCacheArray) {
		if(null!=dnsDomainCacheArray){
			this.dnsDomainCacheArray = dnsDomainCacheArray.clone();
		}else{
			this.dnsDomainCacheArray = null;
		}
	}

	public String[] getDnsUserFingerArray() {
		if(null!=dnsUserFingerArray){
			return dnsUserFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsUserFingerArray(String[] dnsUserFingerArray) {
		if(null!=dnsUserFingerArray){
			this.dnsUserFingerArray = dnsUserFingerArray.clone();
		}else{
			this.dnsUserFingerArray = null;
		}
	}

	
	public String[] getDnsStatisticArray() {
		if(null!=dnsStatisticArray){
			return dnsStatisticArray.clone();
		}
		return new String[0];
	}

	public void setDnsStatisticArray(String [] dnsStatisticArray) {
		if(null!=dnsStatisticArray){
			this.dnsStatisticArray = dnsStatisticArray.clone();
		}else{
			this.dnsStatisticArray = null;
		}
	}

	
	public String[] getIcmpUserFingerArray() {
		if(null!=icmpUserFingerArray){
			return icmpUserFingerArray.clone();
		}
		return new String[0];
	}

	public void setIcmpUserFingerArray(String[] icmpUserFingerArray) {
		if(null!=icmpUserFingerArray){
			this.icmpUserFingerArray = icmpUserFingerArray.clone();
		}else{
			this.icmpUserFingerArray = null;
		}
	}

	public String[] getDnsAppointRespDomainArray() {
		if(null!=dnsAppointRespDomainArray){
			return dnsAppointRespDomainArray.clone();
		}
		return new String[0];
	}

	public void setDnsAppointRespDomainArray(String[] dnsAppointRespDomainArray) {
		if(null!=dnsAppointRespDomainArray){
			this.dnsAppointRespDomainArray = dnsAppointRespDomainArray.clone();
		}else{
			this.dnsAppointRespDomainArray = null;
		}
	}

	
	public String[] getDnsDomainRequestArray() {
		if(null!=dnsDomainRequestArray){
			return dnsDomainRequestArray.clone();
		}
		return new String[0];
	}

	public void setDnsDomainRequestArray(String[] dnsDomainRequestArray) {
		if(null!=dnsDomainRequestArray){
			this.dnsDomainRequestArray = dnsDomainRequestArray.clone();
		}else{
			this.dnsDomainRequestArray = null;
		}
	}

	public String[] getSourceIpResponseArray() {
		if(null!=sourceIpResponseArray){
			return sourceIpResponseArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpResponseArray(String[] sourceIpResponseArray) {
		if(null!=sourceIpResponseArray){
			this.sourceIpResponseArray = sourceIpResponseArray.clone();
		}else{
			this.sourceIpResponseArray = null;
		}
	}

	public String[] getSourceIpRequestArray() {
		if(null!=sourceIpRequestArray){
			return sourceIpRequestArray.clone();
		}
		return new String[0];
	}

	public void setSourceIpRequestArray(String[] sourceIpRequestArray) {
		if(null!=sourceIpRequestArray){
			this.sourceIpRequestArray = sourceIpRequestArray.clone();
		}else{
			this.sourceIpRequestArray = null;
		}
	}

	public String[] getDnsRequestStaticFingerArray() {
		if(null!=dnsRequestStaticFingerArray){
			return dnsRequestStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsRequestStaticFingerArray(String[] dnsRequestStaticFingerArray) {
		if(null!=dnsRequestStaticFingerArray){
			this.dnsRequestStaticFingerArray = dnsRequestStaticFingerArray.clone();
		}else{
			this.dnsRequestStaticFingerArray = null;
		}
	}

	public String[] getDnsResponseStaticFingerArray() {
		if(null!=dnsResponseStaticFingerArray){
			return dnsResponseStaticFingerArray.clone();
		}
		return new String[0];
	}

	public void setDnsResponseStaticFingerArray(String[] dnsResponseStaticFingerArray) {
		if(null!=dnsResponseStaticFingerArray){
			this.dnsResponseStaticFingerArray = dnsResponseStaticFingerArray.clone();
		}else{
			this.dnsResponseStaticFingerArray = null;
		}
	}

	public Boolean getIsTemplate() {
		return isTemplate;
	}

	public void setIsTemplate(Boolean isTemplate) {
		this.isTemplate = isTemplate;
	}


	public String getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}

	public List<LangPair> getSampleRateList() {
		return sampleRateList;
	}

	public void setSampleRateList(List<LangPair> sampleRateList) {
		this.sampleRateList = sampleRateList;
	}


	public Boolean getDefaultZone() {
		return defaultZone;
	}

	public void setDefaultZone(Boolean defaultZone) {
		this.defaultZone = defaultZone;
	}


	public List<RadioGroupVO> getApointRequestDomainModeList() {
		return apointRequestDomainModeList;
	}


	public void setApointRequestDomainModeList(
			List<RadioGroupVO> apointRequestDomainModeList) {
		this.apointRequestDomainModeList = apointRequestDomainModeList;
	}


	public int getApointRequestDomainMode() {
		return apointRequestDomainMode;
	}


	public void setApointRequestDomainMode(int apointRequestDomainMode) {
		this.apointRequestDomainMode = apointRequestDomainMode;
	}


	public List<RadioGroupVO> getAppointResponseDomainModeList() {
		return appointResponseDomainModeList;
	}


	public void setAppointResponseDomainModeList(
			List<RadioGroupVO> appointResponseDomainModeList) {
		this.appointResponseDomainModeList = appointResponseDomainModeList;
	}


	public int getAppointResponseDomainMode() {
		return appointResponseDomainMode;
	}


	public void setAppointResponseDomainMode(int appointResponseDomainMode) {
		this.appointResponseDomainMode = appointResponseDomainMode;
	}

	public List<RadioGroupVO> getRequestMessageTTLModeList() {
		return requestMessageTTLModeList;
	}


	public void setRequestMessageTTLModeList(
			List<RadioGroupVO> requestMessageTTLModeList) {
		this.requestMessageTTLModeList = requestMessageTTLModeList;
	}


	public int getRequestMessageTTLvalue() {
		return requestMessageTTLvalue;
	}


	public void setRequestMessageTTLvalue(int requestMessageTTLvalue) {
		this.requestMessageTTLvalue = requestMessageTTLvalue;
	}

	// Same copy pattern; the array holds "low-high" rows for the request TTL ranges.
	public String[] getRequestMessageRangeTTLArray() {
		if(null!=requestMessageRangeTTLArray){
			return requestMessageRangeTTLArray.clone();
		}
		return new String[0];
	}

	public void setRequestMessageRangeTTLArray(
			String[] requestMessageRangeTTLArray) {
		if(null!=requestMessageRangeTTLArray){
			this.requestMessageRangeTTLArray = requestMessageRangeTTLArray.clone();
		}else{
			this.requestMessageRangeTTLArray = null;
		}
	}


	public List<TtlRangeNumber> getRequestMessageRangeTTLList() {
		return requestMessageRangeTTLList;
	}


	public void setRequestMessageRangeTTLList(
			List<TtlRangeNumber> requestMessageRangeTTLList) {
		this.requestMessageRangeTTLList = requestMessageRangeTTLList;
	}


	public List<RadioGroupVO> getReplyMessageTTLModeList() {
		return replyMessageTTLModeList;
	}


	public void setReplyMessageTTLModeList(
			List<RadioGroupVO> replyMessageTTLModeList) {
		this.replyMessageTTLModeList = replyMessageTTLModeList;
	}


	public int getReplyMessageTTLvalue() {
		return replyMessageTTLvalue;
	}


	public void setReplyMessageTTLvalue(int replyMessageTTLvalue) {
		this.replyMessageTTLvalue = replyMessageTTLvalue;
	}


	public List<TtlRangeNumber> getReplyMessageRangeTTLList() {
		return replyMessageRangeTTLList;
	}


	public void setReplyMessageRangeTTLList(
			List<TtlRangeNumber> replyMessageRangeTTLList) {
		this.replyMessageRangeTTLList = replyMessageRangeTTLList;
	}

	public String[] getReplyMessageRangeTTLArray() {
		if(null!=replyMessageRangeTTLArray){
			return replyMessageRangeTTLArray.clone();
		}
		return new String[0];
	}


	public void setReplyMessageRangeTTLArray(String[] replyMessageRangeTTLArray) {
		if(null!=replyMessageRangeTTLArray){
			this.replyMessageRangeTTLArray = replyMessageRangeTTLArray.clone();
		}else{
			this.replyMessageRangeTTLArray = null;
		}
	}

	public int getRequestTtlAlertRateValue() {
		return requestTtlAlertRateValue;
	}

	public void setRequestTtlAlertRateValue(int requestTtlAlertRateValue) {
		this.requestTtlAlertRateValue = requestTtlAlertRateValue;
	}

	 
	
	public int getReplyTtlAlertRateValue() {
		return replyTtlAlertRateValue;
	}

	public void setReplyTtlAlertRateValue(int replyTtlAlertRateValue) {
		this.replyTtlAlertRateValue = replyTtlAlertRateValue;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	 
	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	
	public Boolean getIsScrollTab() {
		return isScrollTab;
	}

	public void setIsScrollTab(Boolean isScrollTab) {
		this.isScrollTab = isScrollTab;
	}

	public List<RadioGroupVO> getDnsFloodServerDefendModeList() {
		return dnsFloodServerDefendModeList;
	}

	public void setDnsFloodServerDefendModeList(List<RadioGroupVO> dnsFloodServerDefendModeList) {
		this.dnsFloodServerDefendModeList = dnsFloodServerDefendModeList;
	}

	public String[] getIpFingerprintArray() {
		if(null!=ipFingerprintArray){
			return ipFingerprintArray.clone();
		}
		return new String[0];
	}

	public void setIpFingerprintArray(String[] ipFingerprintArray) {
		if(null!=ipFingerprintArray){
			this.ipFingerprintArray = ipFingerprintArray.clone();
		}else{
			this.ipFingerprintArray = null;
		}
	}

	public Boolean getIsSupportService() {
		return isSupportService;
	}

	public void setIsSupportService(Boolean isSupportService) {
		this.isSupportService = isSupportService;
	}

	public Integer getDnsFloodServerDefendMode() {
		return dnsFloodServerDefendMode;
	}

	public void setDnsFloodServerDefendMode(Integer dnsFloodServerDefendMode) {
		this.dnsFloodServerDefendMode = dnsFloodServerDefendMode;
	}

	public List<RadioGroupVO> getDnsFloodSrcipOtherReqModeList() {
		return dnsFloodSrcipOtherReqModeList;
	}

	public void setDnsFloodSrcipOtherReqModeList(List<RadioGroupVO> dnsFloodSrcipOtherReqModeList) {
		this.dnsFloodSrcipOtherReqModeList = dnsFloodSrcipOtherReqModeList;
	}

	public List<RadioGroupVO> getDnsFloodSrcipOtherRespModeList() {
		return dnsFloodSrcipOtherRespModeList;
	}

	public void setDnsFloodSrcipOtherRespModeList(List<RadioGroupVO> dnsFloodSrcipOtherRespModeList) {
		this.dnsFloodSrcipOtherRespModeList = dnsFloodSrcipOtherRespModeList;
	}

	public Integer getOtherLearnMode() {
		return otherLearnMode;
	}

	public void setOtherLearnMode(Integer otherLearnMode) {
		this.otherLearnMode = otherLearnMode;
	}

	public List<RadioGroupVO> getOtherLearnModeList() {
		return otherLearnModeList;
	}

//短URI更新模式 

	public void setOtherLearnModeList(List<RadioGroupVO> otherLearnModeList) {
		this.otherLearnModeList = otherLearnModeList;
	}


	public List<RadioGroupVO> getAfterAuthSynActionList() {
		return afterAuthSynActionList;
	}

	public void setAfterAuthSynActionList(
			List<RadioGroupVO> afterAuthSynActionList) {
		this.afterAuthSynActionList = afterAuthSynActionList;
	}

	public List<RadioGroupVO> getAfterAuthAckActionList() {
		return afterAuthAckActionList;
	}

	public void setAfterAuthAckActionList(
			List<RadioGroupVO> afterAuthAckActionList) {
		this.afterAuthAckActionList = afterAuthAckActionList;
	}

	public Integer getAfterAuthSynAction() {
		return afterAuthSynAction;
	}

	public void setAfterAuthSynAction(Integer afterAuthSynAction) {
		this.afterAuthSynAction = afterAuthSynAction;
	}

	
	public Integer getAfterAuthAckAction() {
		return afterAuthAckAction;
	}

	public void setAfterAuthAckAction(Integer afterAuthAckAction) {
		this.afterAuthAckAction = afterAuthAckAction;
	}

	public List<RadioGroupVO> getTcpratioLimitModeList() {
		return tcpratioLimitModeList;
	}

	public void setTcpratioLimitModeList(List<RadioGroupVO> tcpratioLimitModeList) {
		this.tcpratioLimitModeList = tcpratioLimitModeList;
	}

	public Integer getTcpratioLimitMode() {
		return tcpratioLimitMode;
	}

	public void setTcpratioLimitMode(Integer tcpratioLimitMode) {
		this.tcpratioLimitMode = tcpratioLimitMode;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public List<RadioGroupVO> getHttpSrcModeList() {
		return httpSrcModeList;
	}

	public void setHttpSrcModeList(List<RadioGroupVO> httpSrcModeList) {
		this.httpSrcModeList = httpSrcModeList;
	}

	public List<RadioGroupVO> getHttpsSrcModeList() {
		return httpsSrcModeList;
	}

	public void setHttpsSrcModeList(List<RadioGroupVO> httpsSrcModeList) {
		this.httpsSrcModeList = httpsSrcModeList;
	}

	public Integer getHttpSrcMode() {
		return httpSrcMode;
	}

	public void setHttpSrcMode(Integer httpSrcMode) {
		this.httpSrcMode = httpSrcMode;
	}

	public Integer getHttpsSrcMode() {
		return httpsSrcMode;
	}

	public void setHttpsSrcMode(Integer httpsSrcMode) {
		this.httpsSrcMode = httpsSrcMode;
	}

	public Integer getDestAckFloodMode() {
		return destAckFloodMode;
	}

	public void setDestAckFloodMode(Integer destAckFloodMode) {
		this.destAckFloodMode = destAckFloodMode;
	}

	public String getHttpHostSample() {
		return httpHostSample;
	}

	public void setHttpHostSample(String httpHostSample) {
		this.httpHostSample = httpHostSample;
	}

	public List<LangPair> getHostSampleRateList() {
		return hostSampleRateList;
	}

	public void setHostSampleRateList(List<LangPair> hostSampleRateList) {
		this.hostSampleRateList = hostSampleRateList;
	}

	public String getHttpUriSample() {
		return httpUriSample;
	}

	public void setHttpUriSample(String httpUriSample) {
		this.httpUriSample = httpUriSample;
	}

	public List<LangPair> getUriSampleRateList() {
		return uriSampleRateList;
	}

	public void setUriSampleRateList(List<LangPair> uriSampleRateList) {
		this.uriSampleRateList = uriSampleRateList;
	}

	public String getSrcIpSampleRate() {
		return srcIpSampleRate;
	}

	public void setSrcIpSampleRate(String srcIpSampleRate) {
		this.srcIpSampleRate = srcIpSampleRate;
	}

	public List<LangPair> getSrcIpSampleRateList() {
		return srcIpSampleRateList;
	}

	public void setSrcIpSampleRateList(List<LangPair> srcIpSampleRateList) {
		this.srcIpSampleRateList = srcIpSampleRateList;
	}

	public String getDnsQueryDomainSample() {
		return dnsQueryDomainSample;
	}

	public void setDnsQueryDomainSample(String dnsQueryDomainSample) {
		this.dnsQueryDomainSample = dnsQueryDomainSample;
	}

	public List<LangPair> getDnsQueryDomainSampleRateList() {
		return dnsQueryDomainSampleRateList;
	}

	public void setDnsQueryDomainSampleRateList(
			List<LangPair> dnsQueryDomainSampleRateList) {
		this.dnsQueryDomainSampleRateList = dnsQueryDomainSampleRateList;
	}

	public String getDnsQuerySrcIpSample() {
		return dnsQuerySrcIpSample;
	}

	public void setDnsQuerySrcIpSample(String dnsQuerySrcIpSample) {
		this.dnsQuerySrcIpSample = dnsQuerySrcIpSample;
	}

	public List<LangPair> getDnsQuerySrcIpSimpleRateList() {
		return dnsQuerySrcIpSimpleRateList;
	}

	public void setDnsQuerySrcIpSimpleRateList(
			List<LangPair> dnsQuerySrcIpSimpleRateList) {
		this.dnsQuerySrcIpSimpleRateList = dnsQuerySrcIpSimpleRateList;
	}

	public String getDnsReqSrcIpSample() {
		return dnsReqSrcIpSample;
	}

	public void setDnsReqSrcIpSample(String dnsReqSrcIpSample) {
		this.dnsReqSrcIpSample = dnsReqSrcIpSample;
	}

	public List<LangPair> getDnsReqSrcIpRateList() {
		return dnsReqSrcIpRateList;
	}

	public void setDnsReqSrcIpRateList(List<LangPair> dnsReqSrcIpRateList) {
		this.dnsReqSrcIpRateList = dnsReqSrcIpRateList;
	}

	public String getHttpsSample() {
		return httpsSample;
	}

	public void setHttpsSample(String httpsSample) {
		this.httpsSample = httpsSample;
	}

	public List<LangPair> getHttpsSimpleRateList() {
		return httpsSimpleRateList;
	}

	public void setHttpsSimpleRateList(List<LangPair> httpsSimpleRateList) {
		this.httpsSimpleRateList = httpsSimpleRateList;
	}

	public String getSipSrcIpSample() {
		return sipSrcIpSample;
	}

	public void setSipSrcIpSample(String sipSrcIpSample) {
		this.sipSrcIpSample = sipSrcIpSample;
	}

	public List<LangPair> getSipSrcIpSimpleRateList() {
		return sipSrcIpSimpleRateList;
	}

	public void setSipSrcIpSimpleRateList(List<LangPair> sipSrcIpSimpleRateList) {
		this.sipSrcIpSimpleRateList = sipSrcIpSimpleRateList;
	}

	public String getSipCallerSample() {
		return sipCallerSample;
	}

	public void setSipCallerSample(String sipCallerSample) {
		this.sipCallerSample = sipCallerSample;
	}

	public List<LangPair> getSipCallerSimpleRateList() {
		return sipCallerSimpleRateList;
	}

	public void setSipCallerSimpleRateList(List<LangPair> sipCallerSimpleRateList) {
		this.sipCallerSimpleRateList = sipCallerSimpleRateList;
	}

	public String getSipCalleeSample() {
		return sipCalleeSample;
	}

	public void setSipCalleeSample(String sipCalleeSample) {
		this.sipCalleeSample = sipCalleeSample;
	}

	public List<LangPair> getSipCalleeSimpleRateList() {
		return sipCalleeSimpleRateList;
	}

	public void setSipCalleeSimpleRateList(List<LangPair> sipCalleeSimpleRateList) {
		this.sipCalleeSimpleRateList = sipCalleeSimpleRateList;
	}

	public String getTcpNewConnSample() {
		return tcpNewConnSample;
	}

	public void setTcpNewConnSample(String tcpNewConnSample) {
		this.tcpNewConnSample = tcpNewConnSample;
	}

	public List<LangPair> getTcpNewConnSimpleRateList() {
		return tcpNewConnSimpleRateList;
	}

	public void setTcpNewConnSimpleRateList(List<LangPair> tcpNewConnSimpleRateList) {
		this.tcpNewConnSimpleRateList = tcpNewConnSimpleRateList;
	}


	// Same copy pattern, applied to the SIP source limit rows.
	public String[] getSipSrcIpLimitArray() {
		if (null != sipSrcIpLimitArray) {
			return (String[]) sipSrcIpLimitArray.clone();
		}
		return new String[0];
	}

	public void setSipSrcIpLimitArray(String[] sipSrcIpLimitArray) {
		if (null != sipSrcIpLimitArray) {
			this.sipSrcIpLimitArray = (String[]) sipSrcIpLimitArray.clone();
		} else {
			this.sipSrcIpLimitArray = null;
		}
	}

	public List<RadioGroupVO> getSipSrcOtherLimitModeList() {
		return sipSrcOtherLimitModeList;
	}

	public void setSipSrcOtherLimitModeList(
			List<RadioGroupVO> sipSrcOtherLimitModeList) {
		this.sipSrcOtherLimitModeList = sipSrcOtherLimitModeList;
	}

	public Integer getSipSrcOtherLimitMode() {
		return sipSrcOtherLimitMode;
	}

	public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
		this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
	}


	/**
	 * 
	 * <pre>
	 * 方法体描述：校验id：请求参数中是否包含id，合法性，
	 * </pre>
	 * @param parameterName:id的参数名称
	 * @return
	 */
	public boolean validateId(String parameterName) {
		// Reads the raw request parameter by name. A missing or empty value passes, and anything
		// else must be a long of at least 1, so "0" and "abc" both fail.
		HttpServletRequest request = ServletActionContext.getRequest();
		
		String idTemp = request.getParameter(parameterName );
		if(("").equals(idTemp ) || null == idTemp){
			return  true;
		}
		long idValue = 0;
		try{
			idValue = Long.parseLong(idTemp);
		} catch (NumberFormatException e) {
			return false;
		}
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验id：deviceId，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateIdDeviceId() {
		// An absent device ID passes; a present one must be at least 1.
		if(deviceId == null){
			return  true;
		}
		long idValue = deviceId;
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验id：zoneTemplateForm.pkid，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormPkid() {
		//修改时，存在
		if(zoneTemplateForm  == null ||zoneTemplateForm.getPkid() == null){
			return  true;
		}
		// A present pkid must be 1 or more; new templates have none and pass.
		Long idValue = zoneTemplateForm.getPkid();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getTcpDefendPolicyForm().id：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormTcpDefendPolicyFormId() {
		// This and the following ID checks share one rule: absent passes, present must be at least
		// 1.
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getTcpDefendPolicyForm() == null
				|| zoneTemplateForm.getTcpDefendPolicyForm().getId() == null){
			// 新建时，不存在id
			return true;
		}
		Long idValue = zoneTemplateForm.getTcpDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getSipDefendPolicyForm().getId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormSipDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getSipDefendPolicyForm() == null
				|| zoneTemplateForm.getSipDefendPolicyForm().getId() == null){
			// 新建时，不存在id
			return true;
		}
		Long idValue = zoneTemplateForm.getSipDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getSipDefendPolicyForm().getServiceId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormSipDefendPolicyFormServiceId() {
		// The service ID follows the same rule: absent passes, present must be at least 1.
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getSipDefendPolicyForm() == null
				|| zoneTemplateForm.getSipDefendPolicyForm().getServiceId()== null){
			return true;
		}
		Long idValue = zoneTemplateForm.getSipDefendPolicyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpDefendPolicyForm().getId：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpDefendPolicyForm().getId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpDefendPolicyForm().getServiceId：service id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpDefendPolicyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpDefendPolicyForm().getServiceId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpsDefendPolicyForm().getId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpsDefendPolicyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm().getId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}


	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId()：service id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormHttpsDefendPolicyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm() == null
				|| zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}


	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getTopNStudyForm().getId：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormTopNStudyFormId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getTopNStudyForm() == null
				|| zoneTemplateForm.getTopNStudyForm().getId() == null){
			return true;
		}
		Long idValue = zoneTemplateForm.getTopNStudyForm().getId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：校验zoneTemplateForm.getTopNStudyForm().getServiceId()：id，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateZoneTemplateFormTopNStudyFormServiceId() {
		if(zoneTemplateForm == null
				|| zoneTemplateForm.getTopNStudyForm() == null
				|| null == zoneTemplateForm.getTopNStudyForm().getServiceId()){
			return true;
		}
		Long idValue = zoneTemplateForm.getTopNStudyForm().getServiceId();
		if (idValue < 1) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * <pre>
	 * 方法体描述：校验protocol：protocol，合法性，
	 * </pre>
	 * @return
	 */
	public boolean validateProtocol() {
		// An empty or missing protocol passes, as does a missing form. Otherwise the protocol must
		// be exactly one of DEFAULT, TCP, UDP, HTTP, HTTPS, SIP or Other, with case taken into
		// account.
		if( zoneTemplateForm  != null && (zoneTemplateForm.getProtocol() == null || ("").equals(zoneTemplateForm.getProtocol())  )){
			return  true;
		}
		String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|SIP|Other){1}$";
		if (zoneTemplateForm != null) {
			return zoneTemplateForm.getProtocol().matches(regex);
		} else {
			return true;
		}
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：区域id列表
	 * </pre>
	 * @return
	 */
	public boolean validateSelectedzoneIds() {
		// Empty passes. At most 10000 comma-separated IDs are allowed, each a long of at least 1,
		// so "3,,4" fails on the empty middle piece.
		String zoneIdsTemp = selectedzoneIds;
		if(("").equals(zoneIdsTemp ) || null == zoneIdsTemp){
			return  true;
		}
		String[] ids = zoneIdsTemp.split(",");
		if(ids.length > 10000){
			return false;
		}
		for (int i = 0; i < ids.length; i++) {
			long id = 0;
			try{
				id = Long.parseLong(ids[i]);
			} catch (NumberFormatException e) {
				return false;
			}
			
			if (id < 1) {
				return false;
			}
		}
		return true;
	}

	
	public boolean validateProtocol2() {
		// Same protocol codes, applied to the action's protocol field.
		if(("").equals(protocol) || null == protocol){
			return  true;
		}
		String regex = "^(DEFAULT|TCP|UDP|HTTP|HTTPS|SIP|Other){1}$";
		return protocol.matches(regex);
	}


	public boolean validateHttpDefendPolicyFormDefendMode() {
		// A missing value passes; a present one must be 0 to 4. Source authentication later
		// narrows the HTTP defend mode to 1 to 4.
		if (zoneTemplateForm != null && zoneTemplateForm.getHttpDefendPolicyForm() != null){
			Integer temp = zoneTemplateForm.getHttpDefendPolicyForm().getDefendMode();
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}

	
	public boolean validateHttpDefendPolicyFormAfterAuthSynAction() {
		// Same 0 to 4 rule for the after-auth SYN action.
		if (zoneTemplateForm != null && zoneTemplateForm.getHttpDefendPolicyForm() != null) {
			Integer temp = zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthSynAction();
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}

	
	public boolean validateHttpDefendPolicyFormAfterAuthAckAction() {
		// Same 0 to 4 rule for the after-auth ACK action.
		if (zoneTemplateForm != null && zoneTemplateForm.getHttpDefendPolicyForm() != null) {
			Integer temp = zoneTemplateForm.getHttpDefendPolicyForm().getAfterAuthAckAction();
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}


	public boolean validateDnsDefendPolicyFormDefendMode() {
		// Same 0 to 4 rule for the DNS defend mode.
		if (zoneTemplateForm != null && zoneTemplateForm.getDnsDefendPolicyForm() != null)  {
			Integer temp = zoneTemplateForm.getDnsDefendPolicyForm().getDefendMode();
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}

	
	public boolean validateOtherDefendPolicyFormOtherLearnMode() {
		// Same 0 to 4 rule for the other-protocol learning mode.
		if (zoneTemplateForm != null && zoneTemplateForm.getOtherDefendPolicyForm() != null)  {
			Integer temp = zoneTemplateForm.getOtherDefendPolicyForm().getOtherLearnMode();
			if (null != temp && 0 != temp && 1 != temp && 2 != temp && 3 != temp && 4 != temp) {
				return false;
			} 
			return true;
		}
		return true;
	}

	
	/**
	 * 
	 * <pre>
	 * 方法体描述：字符串数组
	 * </pre>
	 * @return
	 */
	public boolean validateStringArray(String[] stringArray) {
		// Each element must use the URI character set of checkZoneUri and must not be exactly
		// "null": "null" fails, "nullx" passes, and an empty string passes.
		if(null == stringArray){
			return  true;
		}
		String regex = "^(?!null$)[\\w|\\-|\\.|~|!|\\$|&|'|\\(|\\)|\\*|\\+|,|;|=|:|@|#|\\?|/|%]*$";
		for(String str : stringArray){
			 if(!str.matches(regex)){
				 return false;
			 }
		}
		
		return true;
	}

	
	
	public List<LangPair> getDirectionList() {
		return directionList;
	}

	public void setDirectionList(List<LangPair> directionList) {
		this.directionList = directionList;
	}


	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}


	public int getTemDirection() {
		return temDirection;
	}

	public void setTemDirection(int temDirection) {
		this.temDirection = temDirection;
	}

	
	public IZoneTemplateService getZoneTemplateService() {
		return zoneTemplateService;
	}

	public void setZoneTemplateService(IZoneTemplateService zoneTemplateService) {
		this.zoneTemplateService = zoneTemplateService;
	}


	public ZoneTemplateForm getZoneTemplateForm() {
		return zoneTemplateForm;
	}

	public void setZoneTemplateForm(ZoneTemplateForm zoneTemplateForm) {
		this.zoneTemplateForm = zoneTemplateForm;
	}


	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}


	public Integer getFixHttpURIMatchMode() {
		return fixHttpURIMatchMode;
	}

	public void setFixHttpURIMatchMode(Integer fixHttpURIMatchMode) {
		this.fixHttpURIMatchMode = fixHttpURIMatchMode;
	}


	public Boolean getIsNewHttpVersion() {
		return isNewHttpVersion;
	}


	public void setNewHttpVersion(Boolean isNewHttpVersion) {
		this.isNewHttpVersion = isNewHttpVersion;
	}
}
