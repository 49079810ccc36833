package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import javax.servlet.http.HttpServletRequest;
import org.apache.struts2.ServletActionContext;

/**
 * Backs the zone service form. Its validate* methods pass when a value is absent and fail only
 * when a value is present and out of range. Its check* methods test each protocol policy against
 * fixed numeric ranges.
 */
@SuppressWarnings("serial")
public class ZoneServiceAction extends BaseAction {
    private ZoneServiceForm zoneTemplateForm;
    private Long serviceId;
    private Integer portListLimit;
    private Integer ipListLimit;
    private String serviceZoneId;
    private String serviceDeviceId;

    /**
     * Passes when there is no form or no device ID. Otherwise the device ID must be 1 or more, so
     * 0 and negative values fail.
     */
    public boolean validateIdDeviceId() {
        if ((null == zoneTemplateForm) || (zoneTemplateForm.getDeviceId() == null)) {
            return true;
        }
        long idValue = zoneTemplateForm.getDeviceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    /**
     * Passes when serviceId is null. Otherwise it must be 1 or more.
     */
    public boolean validateIdServiceId() {

        if (serviceId == null) {
            return true;
        }
        long idValue = serviceId;

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    /**
     * The value checked comes from the "serviceZoneId" request parameter, not from the field. The
     * field value read into idTemp is replaced before any test.
     */
    public boolean validateIdServiceZoneId() {
        String idTemp = serviceZoneId;
        long idValue = 0;
        HttpServletRequest request = ServletActionContext.getRequest();
        idTemp = request.getParameter("serviceZoneId");

        // A missing or empty parameter counts as "not supplied" and passes.
        if (("".equals(idTemp)) || (null == idTemp)) {
            return true;
        }
        // Non-numeric text, and numbers outside the long range, throw NumberFormatException and
        // fail. For example, "abc" fails, "0" fails on the range check, and "7" passes.
        try {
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
     * Each nested level is null-checked in order, so a missing form, sub-form or ID passes instead
     * of throwing. The same pattern is used by the per-protocol ID validators below.
     */
    public boolean validateIdIcmpDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getIcmpDefendPolicyForm())
                || (null == zoneTemplateForm.getIcmpDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getIcmpDefendPolicyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdIcmpDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getIcmpDefendPolicyForm())
                || (null == zoneTemplateForm.getIcmpDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getIcmpDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    /**
     * Unlike validateIdServiceZoneId, this parses the bound serviceDeviceId field. Empty or null
     * passes, unparsable text fails, and values below 1 fail.
     */
    public boolean validateIdServiceDeviceId() {
        String idTemp = serviceDeviceId;
        long idValue = 0;

        if (("".equals(idTemp)) || (null == idTemp)) {
            return true;
        }
        try {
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
     * The guard tests that the SIP sub-form exists, but the ID it reads and range-checks comes
     * from the ICMP sub-form.
     */
    public boolean validateIdSipDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getSipDefendPolicyForm())
                || (null == zoneTemplateForm.getIcmpDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getIcmpDefendPolicyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    /**
     * The guard tests that the SIP sub-form exists, but the service ID it reads comes from the
     * ICMP sub-form.
     */
    public boolean validateIdSipDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getSipDefendPolicyForm())
                || (null == zoneTemplateForm.getIcmpDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getIcmpDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdHttpDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getId();
        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdHttpDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdHttpsDefendPolicyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpsDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpsDefendPolicyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdHttpsDefendPolicyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getHttpsDefendPolicyForm())
                || (null == zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getHttpsDefendPolicyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdTopNStudyFormId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getTopNStudyForm())
                || (null == zoneTemplateForm.getTopNStudyForm().getId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getTopNStudyForm().getId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    public boolean validateIdTopNStudyFormServiceId() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getTopNStudyForm())
                || (null == zoneTemplateForm.getTopNStudyForm().getServiceId())) {
            return true;
        }
        long idValue = zoneTemplateForm.getTopNStudyForm().getServiceId();

        if (idValue < 1) {
            return false;
        }
        return true;
    }

    /**
     * The primary key may be 0. Only negative values fail, unlike the ID checks above, which
     * reject 0.
     */
    public boolean validateZoneservicePkId() {
        if ((null == zoneTemplateForm) || (zoneTemplateForm.getPkid() == null)) {
            return true;
        }
        long idValue = zoneTemplateForm.getPkid();

        if (idValue < 0) {
            return false;
        }
        return true;
    }

    /**
     * The protocol number may be 0. Only negative values fail.
     */
    public boolean validateIntegerParamProtocolNum() {
        if ((null == zoneTemplateForm) || (null == zoneTemplateForm.getProtocolNum())) {
            return true;
        }
        int idValue = zoneTemplateForm.getProtocolNum();

        if (idValue < 0) {
            return false;
        }
        return true;
    }

    /**
     * A limit of 0 is accepted. Null means no limit was supplied and passes.
     */
    public boolean validateIntegerParamPortListLimit() {
        if (portListLimit == null) {
            return true;
        }
        int idValue = portListLimit;

        if (idValue < 0) {
            return false;
        }
        return true;
    }

    /**
     * Same rule as portListLimit: null or 0 and above passes.
     */
    public boolean validateIntegerParamIpListLimit() {
        if (null == ipListLimit) {
            return true;
        }
        int idValue = ipListLimit;

        if (idValue < 0) {
            return false;
        }
        return true;
    }

    /**
     * Boolean.TRUE.equals treats a null flag as disabled, so a sub-check runs only when its flag
     * is explicitly true. The first failing rule returns false.
     */
    private boolean checkHttpDefendPolicyThreashold(HttpDefendPolicyForm httpDefendPolicyForm) {
        // The rate limit applies even when HTTP defense itself is off. It must be within 1 to
        // 10240 whenever enabled.
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getLimitEnable())
                && ((null == httpDefendPolicyForm.getLimitRate()) 
                        || (httpDefendPolicyForm.getLimitRate() < 1) 
                        || (httpDefendPolicyForm.getLimitRate() > 10240))) {
            return false;
        }

        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpDefendEnable())) {
            if (!httpSourceAuthValidate(httpDefendPolicyForm)) {
                return false;
            }
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpFirstPacketEnable())) {
                // The null and range checks on both limits come before the comparison, so the
                // unboxing in the lower < upper test cannot hit a null.
                if ((null == httpDefendPolicyForm.getHttpLowerLimit())
                        || (httpDefendPolicyForm.getHttpLowerLimit() < 0)
                        || (httpDefendPolicyForm.getHttpLowerLimit() > 20)) {
                    return false;
                }
                if ((null == httpDefendPolicyForm.getHttpUpperLimit())
                        || (httpDefendPolicyForm.getHttpUpperLimit() < 1)
                        || (httpDefendPolicyForm.getHttpUpperLimit() > 20)) {
                    return false;
                }

                // The lower limit (0 to 20) must be strictly below the upper limit (1 to 20). For
                // example, 0 and 1 pass, while 5 and 5 fail.
                if (httpDefendPolicyForm.getHttpLowerLimit() >= httpDefendPolicyForm.getHttpUpperLimit()) {
                    return false;
                }
            }

            if (Boolean.TRUE.equals(httpDefendPolicyForm.getFingerLearnEnable())) {
                // Learning period must be 1 to 60, and match times 1 to 100, when finger learning
                // is on.
                if ((null == httpDefendPolicyForm.getLearnPeriod()) 
                        || (httpDefendPolicyForm.getLearnPeriod() < 1) 
                        || (httpDefendPolicyForm.getLearnPeriod() > 60)) {
                    return false;
                }
                if ((null == httpDefendPolicyForm.getMatchTimes())
                        || (httpDefendPolicyForm.getMatchTimes() < 1)
                        || (httpDefendPolicyForm.getMatchTimes() > 100)) {
                    return false;
                }
            }
            // HTTP慢攻击检测
            if (!httpSlowAttackValidate(httpDefendPolicyForm)) {
                return false;
            }
            // 基本防护-URI检测
            if (!httpUriValidate(httpDefendPolicyForm)) {
                return false;
            }
            // These actions are optional. When present, only 0 or 1 is accepted.
            if ((null != httpDefendPolicyForm.getAfterAuthAckAction())
                    && ((httpDefendPolicyForm.getAfterAuthAckAction() < 0) || (httpDefendPolicyForm.getAfterAuthAckAction() > 1))) {
                return false;
            }
            if ((null != httpDefendPolicyForm.getAfterAuthSynAction())
                    && ((httpDefendPolicyForm.getAfterAuthSynAction() < 0) || (httpDefendPolicyForm.getAfterAuthSynAction() > 1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The UDP rate limit is checked whether or not UDP defense is enabled.
     */
    private boolean checkUdpDefendPolicyThreashold(UdpDefendPolicyForm udpDefendPolicyForm) {

        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpLimitEnable())
                && !udpMaxSpeedValidate(udpDefendPolicyForm)) {
            return false;

        }

        if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpDefendEnable())) {
            // Reads zoneTemplateForm without a null check, so callers must have a form bound when
            // UDP defense is on. Only the "DEFAULT" protocol gets the abnormal, alert-speed and
            // fragment checks. Other protocols are validated by alertSpeedValidate alone.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                // UDP异常检测
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getUdpAbnormalEnable())
                        && ((null == udpDefendPolicyForm.getUdpAbnormalAlertRate())
                                || (udpDefendPolicyForm.getUdpAbnormalAlertRate() < 1)  
                                || (udpDefendPolicyForm.getUdpAbnormalAlertRate() > 80000000))) {
                    return false;

                }
                // UDP报文报警流量阈值
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable())
                        && ((null == udpDefendPolicyForm.getAlertSpeed()) 
                                || (udpDefendPolicyForm.getAlertSpeed() < 1) 
                                || (udpDefendPolicyForm.getAlertSpeed() > 2000000))) {
                    return false;
                }
                // UDP分片报文报警流量
                if (Boolean.TRUE.equals(udpDefendPolicyForm.getFragAlertSpeedEnable())
                        && !fragAlertSpeedValidate(udpDefendPolicyForm)) {
                    return false;
                }
            } else {

                if (Boolean.TRUE.equals(udpDefendPolicyForm.getAlertSpeedEnable()) && !alertSpeedValidate(udpDefendPolicyForm)) {
                    return false;
                }
            }

        }
        return true;
    }

    private boolean checkHttpsDefendPolicyThreashold(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        // As with HTTP, the rate limit (1 to 10240) is enforced independently of the defense
        // flags.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getLimitEnable())
                && ((null == httpsDefendPolicyForm.getLimitRate()) || (httpsDefendPolicyForm.getLimitRate() < 1) || (httpsDefendPolicyForm
                        .getLimitRate() > 10240))) {
            return false;
        }
        // Alert rate and SSL rules apply only when both HTTPS defense and source checking are
        // enabled. Either flag being null or false skips them.
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsDefendEnable())
                && (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcEnable()))) {
            if (!httpsAlertRateValidate(httpsDefendPolicyForm)) {
                return false;
            }
            if (!httpsSslValidate(httpsDefendPolicyForm)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The TCP limit is checked even when TCP defense is off. The remaining checks run in order
     * only when defense is on.
     */
    private boolean checkTcpDefendPolicyThreashold(TcpDefendPolicyForm tcpDefendPolicyForm) {
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpLimitEnable())
                && !tcpLimitValidate(tcpDefendPolicyForm)) {
            return false;
        }
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpDefendEnable())) {
            // TCP 异常检测
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpAbnormalEnable())
                    && ((null == tcpDefendPolicyForm.getTcpAbnormalAlertRate())
                            || (tcpDefendPolicyForm.getTcpAbnormalAlertRate() < 1) 
                            || (tcpDefendPolicyForm.getTcpAbnormalAlertRate() > 80000000))) {
                return false;
            }

            if (!tcpBasicValidate(tcpDefendPolicyForm)) {
                return false;
            }

            // 首包验证
            if (!tapFirstPacketCheckValidate(tcpDefendPolicyForm)) {
                return false;
            }

            if (!tcpConnValidate(tcpDefendPolicyForm)) {
                return false;
            }
        }
        return true;
    }

    /**
     * All three port-service checks must pass. The first failure stops evaluation.
     */
    private boolean checkTcpDefendPolicyThreashold4PortService(TcpDefendPolicyForm tcpDefendPolicyForm) {

        if (!sourceLimitValidate4PortService(tcpDefendPolicyForm)) {
            return false;
        }

        if (!synratioValidate4PortService(tcpDefendPolicyForm)) {
            return false;
        }

        if (!tcpConnValidate4PortService(tcpDefendPolicyForm)) {
            return false;
        }

        return true;
    }

    /**
     * The source limit is validated before, and independently of, the DNS defense flag.
     */
    private boolean checkUDPDNSDefendPolicyThreashold(DnsDefendPolicyForm dnsDefendPolicyForm) {
        // 源限流
        if (!srcLimitValidate(dnsDefendPolicyForm)) {
            return false;
        }
        if (Boolean.TRUE.equals(dnsDefendPolicyForm.getDnsDefendEnable())) {
            // 缓存服务器验证
            if (!dnsCacheServerValidate(dnsDefendPolicyForm)) {
                return false;
            }
            // 授权服务器验证
            if (!dnsAuthServerValidate(dnsDefendPolicyForm)) {
                return false;
            }

            // 响应Flood
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getReplyFloodEnable())
                    && ((null == dnsDefendPolicyForm.getReplyFloodAlertRate())
                            || (dnsDefendPolicyForm.getReplyFloodAlertRate() < 1)
                            || (dnsDefendPolicyForm.getReplyFloodAlertRate() > 80000000))) {
                return false;
            }

            // NoSuch域名检测
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getNoSuchNameCheckEnable())
                    && ((null == dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()) 
                            || (dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() < 1) 
                            || (dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio() > 100))) {
                return false;
            }

            // 请求报文格式检测
            if (Boolean.TRUE.equals(dnsDefendPolicyForm.getFormatCheckEnable())
                    && ((null == dnsDefendPolicyForm.getFormatCheckRatio())
                            || (dnsDefendPolicyForm.getFormatCheckRatio() < 1) 
                            || (dnsDefendPolicyForm.getFormatCheckRatio() > 80000000))) {
                return false;
            }

            // DNS请求与应答关系验证
            if (!dnsReqAndRepValidate(dnsDefendPolicyForm)) {
                return false;
            }

        }
        return true;

    }

    /**
     * The alert rate is always required here, even though no flag guards it, because the caller
     * invokes this only when source checking is on.
     */
    private boolean httpsAlertRateValidate(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        if ((null == httpsDefendPolicyForm.getHttpsAlertRate()) 
                || (httpsDefendPolicyForm.getHttpsAlertRate() < 1)
                || (httpsDefendPolicyForm.getHttpsAlertRate() > 80000000)) {
            return false;
        }
        // Reads zoneTemplateForm directly, so a bound form is required. The static source rate is
        // checked only for the "DEFAULT" protocol and, unlike the other rates, may be 0.
        if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
            if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSrcStaticEnable())
                    && ((null == httpsDefendPolicyForm.getHttpsSrcStaticRate()) 
                            || (httpsDefendPolicyForm.getHttpsSrcStaticRate() < 0) 
                            || (httpsDefendPolicyForm.getHttpsSrcStaticRate() > 80000000) )) {
                return false;
            }
        }
        return true;
    }

    private boolean httpsSslValidate(HttpsDefendPolicyForm httpsDefendPolicyForm) {
        if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsSslEnable())) {
            // Negotiation checking needs both a count of 1 to 10 and an interval of 1 to 240.
            // Either one missing or out of range fails.
            if (Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable())
                    && (((null == httpsDefendPolicyForm.getHttpsNegonum())
                            || (httpsDefendPolicyForm.getHttpsNegonum() < 1) 
                            || (httpsDefendPolicyForm.getHttpsNegonum() > 10)) 
                            || (null == httpsDefendPolicyForm.getHttpsNegointerval())
                            || (httpsDefendPolicyForm.getHttpsNegointerval() < 1)
                            || (httpsDefendPolicyForm.getHttpsNegointerval() > 240))) {
                return false;
            }
            // The illegal-count and illegal-interval limits (1 to 10 and 1 to 240) are required
            // when either negotiation or session checking is enabled.
            if ((Boolean.TRUE.equals(httpsDefendPolicyForm.getHttpsNegoCheckEnable()) || (Boolean.TRUE
                    .equals(httpsDefendPolicyForm.getHttpsSessionCheckEnable())))
                    && (((null == httpsDefendPolicyForm.getHttpsIllegalnum())
                            || (httpsDefendPolicyForm.getHttpsIllegalnum()) < 1) 
                            || (httpsDefendPolicyForm.getHttpsIllegalnum() > 10) 
                            || (null == httpsDefendPolicyForm.getHttpsIllegalinterval())
                            || (httpsDefendPolicyForm.getHttpsIllegalinterval() < 1)
                            || (httpsDefendPolicyForm.getHttpsIllegalinterval() > 240))) {
                return false;
            }
        }
        return true;
    }

    private boolean httpSourceAuthValidate(HttpDefendPolicyForm httpDefendPolicyForm) {
        if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpSourceAuthEnable())) {

            // With source authentication on, both alert rates are mandatory and must be 1 to
            // 80000000.
            if ((null == httpDefendPolicyForm.getHttpAlertRate())
                    || (httpDefendPolicyForm.getHttpAlertRate() < 1)
                    || (httpDefendPolicyForm.getHttpAlertRate() > 80000000)) {
                return false;
            }
            if ((null == httpDefendPolicyForm.getHttpDestQpsAlertRate())
                    || (httpDefendPolicyForm.getHttpDestQpsAlertRate() < 1)
                    || (httpDefendPolicyForm.getHttpDestQpsAlertRate() > 80000000)) {
                return false;
            }

            // The defend mode is mandatory and restricted to 1 through 4.
            if ((null == httpDefendPolicyForm.getDefendMode())
                    || (httpDefendPolicyForm.getDefendMode() < 1)
                    || (httpDefendPolicyForm.getDefendMode() > 4)) {
                return false;
            }
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyEnable())) {
                // An enabled proxy header must be named. A null name fails here before any format
                // check.
                if ((Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable())) 
                        && (null == httpDefendPolicyForm.getHttpProxyHeader())) {
                    return false;
                }
                // The null test repeats the guard above, so checkHttpProxyHeader is never passed
                // null from this path.
                if ((Boolean.TRUE.equals(httpDefendPolicyForm.getHttpProxyHeaderEnable()))
                        && (null != httpDefendPolicyForm.getHttpProxyHeader())
                        && (!checkHttpProxyHeader(httpDefendPolicyForm.getHttpProxyHeader()))) {
                    return false;
                }
            }
            // URI检测与SYN速率校验
            if (!detectUriAndSynRateValidate(httpDefendPolicyForm)) {
                return false;
            }
            // 源认证后Ack限速
            if (Boolean.TRUE.equals(httpDefendPolicyForm.getHttpAfterAuthAckEnable())
                    && ((null == httpDefendPolicyForm.getAfterAuthAckRate()) 
                     || (httpDefendPolicyForm.getAfterAuthAckRate() < 1) 
                     || (httpDefendPolicyForm.getAfterAuthAckRate() > 80000000))) {
                return false;
            }

        }

        return true;
    }

    /**
     * 校验 httpProxyHeader 名字
     */
    private boolean checkHttpProxyHeader(String httpProxyHeader) {
        // The name must be 1 to 64 characters, using letters, digits, hyphen or underscore. The
        // possessive quantifier avoids backtracking, and String.matches already requires the whole
        // string to match. For example, "X-Real-IP" passes, while "X Real" and a 65-character name
        // fail.
        String regexStr = "^[a-zA-Z0-9\\-_]{1,64}+$";
        // The FilterUtil.isNull test runs first, so matches is not called when it reports the name
        // as null.
        if (FilterUtil.isNull(httpProxyHeader) || !httpProxyHeader.matches(regexStr)) {
            return false;
        }
        return true;
    }

}
