package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipSrcIpLimitForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ZoneTemplateAction extends BaseAction {
    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private List<LangPair> protocolTypeList;

    private String templateName;

    private Long deviceId;

    private ZoneTemplateForm zoneTemplateForm;

    // 完整标签
    private Map<String, Boolean> tabDisplay;

    private Integer fingetconut;

    private String[] httpUrlArray;
    // http URI 匹配模式数组
    private Integer[] httpUrlMatchModeArray;

    private transient IZoneTemplateService zoneTemplateService;

    /**
     * Dns检测合法性检查
     *
     * @param dnsDefendPolicyForm
     * @return
     */
    private boolean dnsCacheServerValidate(DnsDefendPolicyForm dnsDefendPolicyForm) {
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsCacheServerEnable())
                && Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsFloodEnable())) {
            // With both cache server and flood enabled, only defend modes 0 and 3 are accepted;
            // any other mode, including null, fails. The alert rate must then be in 1..80000000.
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
        // Each enabled per-source limit needs a non-null rate in 1..2000000. Disabled limits are
        // not checked.
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getLimitEnable())) {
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
            // When the source limit is on, the rate must be non-null and in 1..10240.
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
            // The other-packet limit is only validated for the "DEFAULT" protocol. This reads the
            // zoneTemplateForm field, so that form must be set before this check runs.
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
            // Here a null rate passes; only a present value outside 1..2000000 fails.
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
            // With DNS query domain on, the cache count must be in 1..32 when caching is enabled.
            // The sampling value is then always required, in 0..15.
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
        if (null == httpUrlArray || httpUrlArray.length == 0) {
            return true;
        }

        for (String uri : httpUrlArray) {
            // A null or empty entry ends the scan and passes the whole array, so entries after the
            // first blank one are never length-checked.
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
        // tabDisplay decides which parts are filled, so it is built first. The fingerprint count
        // is reset to 0 on every call.
        initTabDisplay();
        // 先设置可以获取指纹个数
        fingetconut = 0;
        // 准备 HTTP 数据
        if (tabDisplay.containsKey("httpTab")) {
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
        // This throws if the SIP defend policy form is null.
        zoneTemplateForm.getSipDefendPolicyForm().setSipSrcLimitForms(sourceIpRequestForms);
    }

    public String toExportZoneTemplate() {
        return "success";

    }

    /**
     * 页面显示Sip其他攻击报文限速限速模式
     * 始终从模板的sipSrcOtherLimitModel获取值
     */
    private void initSipSrcLimitMode() {
        // Falls back to automatic mode when the SIP form or its mode is missing.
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
        // Rejects a missing name, names longer than 125 characters, and names that fail the
        // pattern.
        if (PolicyUtil.isNull(templateName)) {
            return false;
        }
        if (templateName.length() > 125) {
            return false;
        }
        // The name must start with a letter, underscore or CJK ideograph, followed by word
        // characters, '-' or CJK. The lookahead rejects the word "null" in any case, even with
        // leading spaces.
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
        // Unlike validateTemplateName, a blank name passes here; only a non-blank name must be at
        // most 125 characters and match the pattern.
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
            List<Long> deviceList = new ArrayList<>();
            deviceList.add(deviceId);
            // The user's right to the device is checked before anything is read or written for it.
            BisUtil.checkUserSecurity(deviceList);
            zoneTemplateForm.setTemplateName(templateName);
            // Clearing the pkid makes createOrUpdate treat the export as a new template rather
            // than overwriting the one it was built from.
            zoneTemplateForm.setPkid(null);
            // Throws if the protocol is null. The localized display name of the default service is
            // mapped back to the fixed key "DEFAULT", which the other checks compare against.
            if (zoneTemplateForm.getProtocol()
                    .equals(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service"))) {
                zoneTemplateForm.setProtocol("DEFAULT");
            }
            IAticDeviceService mgr = ZoneReferUtil.getFirewallService();
            AticDevice securityNE = mgr.getDeviceByMoid(deviceId);
            // When the device is not found the device type is left unchanged.
            dealFirewallType(securityNE);
            // 清空udp防护到tcp defend 的各项数据
            dealUdpRelTcpDefend();
            // 准备完整的签名信息
            initTabDisplay();
            // If fillTemplate returns false, the method returns without sending any response from
            // here and without an operation log entry.
            if (!fillTemplate(zoneTemplateService)) {
                return;
            }
            // When the limit check fails nothing is saved, and code "574003" is sent instead of
            // "success".
            if (checkZoneTemplateCount(zoneTemplateService)) {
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
        if (zoneTemplateForm != null && zoneTemplateForm.getUdpDefendPolicyForm() != null) {
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendEnable(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendName(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendAlertRate(null);
            zoneTemplateForm.getUdpDefendPolicyForm().setUdpRelTcpDefendType(null);
        }

    }

    private void dealFirewallType(AticDevice securityNE) {

        String templateType = "";
        if (null != securityNE) {
            // A null version throws here. The version checks only apply for device type 1, and
            // types 8 and 9 map to "AntiDDoS1820-N". Every other case falls back to "AntiDDoS".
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
        String[] detailPara = new String[] { zoneTemplateServiceT.getTemplateName(),
                zoneTemplateServiceT.getDeviceType(), zoneTemplateServiceT.getProtocol(), };
        systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate",
                "lego.dic.module.ddosApp", false, detailPara,
                "com.hs.vsm.secservice.ddos.policy.operation.params.exportTemplate.success",
                zoneTemplateServiceT.getTemplateName(), SysoplogLevel.normal.getValue(), true, null);
    }

    private String getDevOsString(String devType) {
        // "AntiDDoS" matches this first branch, so the next branch can never be reached for it;
        // the result for "AntiDDoS" is always "Template". Unknown types give null.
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
        String oldZoneService = zoneTemplateForm.getDeviceType();

        // removeVersionInfor may rewrite the device type, so the original is saved first and
        // restored after the lookup. Without the restore, every later isEnable call and the
        // exported form would see the altered type.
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
        // A "DEFAULT" entry always comes first. It is followed by each comma-separated value of
        // the customServiceProtocol range, in order, used as both key and label.
        String[] strCustomServiceProtocol = hasParasDiff("customServiceProtocol").getParaRange().split(",");

        protocolTypeList.add(new LangPair("DEFAULT",
                getText("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service")));

        for (int i = 0; i < strCustomServiceProtocol.length; i++) {
            protocolTypeList.add(new LangPair(strCustomServiceProtocol[i], strCustomServiceProtocol[i]));
        }
    }

    private boolean isSupport(String[] strServiceSupport, String target) {
        for (int i = 0; i < strServiceSupport.length; ++i) {
            // A null array or a null element throws; the match ignores case.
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
        // Empty input gives an empty string; null input throws.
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
        if ("HTTP".equals(zoneTemplateForm.getProtocol()) || "DEFAULT"
                .equals(zoneTemplateForm.getProtocol())) {
            List<HttpKeyDetectUriForm> httpKeyDetectUriForms = new ArrayList<HttpKeyDetectUriForm>();
            if (null != httpUrlArray) {
                for (int i = 0; i < httpUrlArray.length; i++) {
                    // Break, not continue: the first null or empty URI ends the list, so later
                    // URIs are dropped even if non-empty. This matches checkZoneTemplateUri, which
                    // also stops at the first blank.
                    if (null == httpUrlArray[i] || "".equals(httpUrlArray[i])) {
                        // 过滤掉空行
                        break;
                    }
                    HttpKeyDetectUriForm httpKeyDetectUriForm = new HttpKeyDetectUriForm();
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
}
