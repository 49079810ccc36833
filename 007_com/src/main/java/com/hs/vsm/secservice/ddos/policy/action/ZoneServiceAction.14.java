package com.hs.vsm.secservice.ddos.policy.action;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

/**
 * Validation helpers for DDoS zone policy forms: each returns false on the first enabled
 * sub-feature whose value is null or out of range, and true otherwise, including when the
 * feature's switch is off or null.
 */
public class ZoneServiceAction extends BaseAction {

    /**
     * Read only by the SIP check, which dereferences it whenever SIP defense is enabled, so it
     * must be set before that check runs.
     */
    private ZoneServiceForm zoneTemplateForm;

    // SYN Flood
    private boolean synFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // Every check below runs only when the SYN Flood switch is exactly Boolean.TRUE; a null
        // switch counts as off and passes.
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynfloodEnable())) {
            // When defend mode is switched on, a mode value is required; when it is off, a null
            // mode is accepted.
            if (null != tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                    && tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                    && null == tcpDefendPolicyForm.getSynfloodMode()) {
                flag = false;
                return flag;
            }

            // Any mode that is present must be 0 or 1, even when defend mode itself is off.
            if (null != tcpDefendPolicyForm.getSynfloodMode()) {
                if (tcpDefendPolicyForm.getSynfloodMode().intValue() < 0
                        || tcpDefendPolicyForm.getSynfloodMode().intValue() > 1) {
                    flag = false;
                    return flag;
                }
            }

            // 首包检查
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynFirstPacketCheckEnable())) {
                // The lower limit may be 0 while the upper limit starts at 1, so the narrowest
                // valid pair is 0 and 1.
                if (null == tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                        || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                                .intValue() < 0
                        || tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }
                if (null == tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
                        || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }
                // The lower limit must be strictly below the upper limit: 5 and 6 pass, but 6 and
                // 6 fail.
                if (tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                        .intValue() >= tcpDefendPolicyForm
                                .getFirstPacketCheckUpperLimit().intValue()) {
                    flag = false;
                    return flag;
                }
            }
            // SYN Flood预防告警
            if (null == tcpDefendPolicyForm.getSynfloodAlertRate()
                    || tcpDefendPolicyForm.getSynfloodAlertRate().intValue() < 1
                    || tcpDefendPolicyForm.getSynfloodAlertRate()
                            .intValue() > 80000000) {
                flag = false;
                return flag;
            }

            // 防御模式与首包检查至少启用一项
            if (null == tcpDefendPolicyForm.getSynFloodDefendModeEnable()
                    || !tcpDefendPolicyForm.getSynFloodDefendModeEnable()) {
                if (null == tcpDefendPolicyForm.getSynFirstPacketCheckEnable()
                        || !tcpDefendPolicyForm
                                .getSynFirstPacketCheckEnable()) {
                    flag = false;
                    return flag;
                }
            }

        }
        return flag;
    }

    // SYN ACK Flood
    private boolean synAckFloodValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        boolean flag = true;
        // Null or false on the switch skips all checks and returns true.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynAckFloodEnable())) {
            // 针对首包检查限速
            if (null != tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()
                    && tcpDefendPolicyForm
                            .getSynAckFirstPacketCheckEnable()) {
                // Uses the same 0..20 lower and 1..20 upper window as the SYN first-packet check,
                // again with the lower limit strictly below the upper.
                if (null == tcpDefendPolicyForm.getSynAckLowerLimit()
                        || tcpDefendPolicyForm.getSynAckLowerLimit()
                                .intValue() < 0
                        || tcpDefendPolicyForm.getSynAckLowerLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }

                if (null == tcpDefendPolicyForm.getSynAckUpperLimit()
                        || tcpDefendPolicyForm.getSynAckUpperLimit()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynAckUpperLimit()
                                .intValue() > 20) {
                    flag = false;
                    return flag;
                }

                if (tcpDefendPolicyForm.getSynAckLowerLimit().intValue() >= tcpDefendPolicyForm
                        .getSynAckUpperLimit().intValue()) {
                    flag = false;
                    return flag;
                }
            }

            // The alert rate is required whenever SYN ACK Flood is on.
            if (null == tcpDefendPolicyForm.getSynAckFloodAlertRate()
                    || tcpDefendPolicyForm.getSynAckFloodAlertRate()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSynAckFloodAlertRate()
                            .intValue() > 80000000) {
                flag = false;
                return flag;
            }

            // At least one of first-packet check or source check must be true; if both are null or
            // false, the policy is rejected.
            if (null == tcpDefendPolicyForm.getSynAckFirstPacketCheckEnable()
                    || !tcpDefendPolicyForm
                            .getSynAckFirstPacketCheckEnable()) {
                if (null == tcpDefendPolicyForm.getSynAckSourceEnable()
                        || !tcpDefendPolicyForm.getSynAckSourceEnable()) {
                    flag = false;
                    return flag;
                }
            }
        }
        return flag;
    }

    // 动态SYN配额限速
    private boolean synratioValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        boolean flag = true;
        // This zone variant allows 0 for the rate, packet and max-SYN limits. The port-service
        // variant below requires at least 1 for each.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())) {
            // 限制总流量比例
            if (null == tcpDefendPolicyForm.getSynratioLimitRate()
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() < 0
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() > 100) {
                flag = false;
                return flag;
            }
            // 限制总流量数量
            if (null == tcpDefendPolicyForm.getSynratioLimitPackets()
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() < 0
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynratioDuration()
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() > 600) {
                flag = false;
                return flag;
            }
            // 被限速对象单位时间最大并发SYN数
            if (null == tcpDefendPolicyForm.getSynMaxPackets()
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() < 0
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynMaxPacketsDuration()
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() > 600) {
                flag = false;
                return flag;
            }
            // 源IP被封禁
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())) {
                if (null == tcpDefendPolicyForm.getSynExceptionTimes()
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }

                if (null == tcpDefendPolicyForm.getSynTotalCheckTimes()
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }
            }
        }
        return flag;
    }

    /**
     * Same rules as synratioValidate, except that the rate, packet and max-SYN limits must be at
     * least 1 instead of 0.
     */
    private boolean synratioValidate4PortService(TcpDefendPolicyForm tcpDefendPolicyForm) {
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynratioEnable())) {
            // 限制总流量比例
            if (null == tcpDefendPolicyForm.getSynratioLimitRate()
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioLimitRate().intValue() > 100) {
                flag = false;
                return flag;
            }
            // 限制总流量数量
            if (null == tcpDefendPolicyForm.getSynratioLimitPackets()
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioLimitPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynratioDuration()
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() < 1
                    || tcpDefendPolicyForm.getSynratioDuration().intValue() > 600) {
                flag = false;
                return flag;
            }
            // 被限速对象单位时间最大并发SYN数
            if (null == tcpDefendPolicyForm.getSynMaxPackets()
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() < 1
                    || tcpDefendPolicyForm.getSynMaxPackets().intValue() > 80000000) {
                flag = false;
                return flag;
            }
            // 统计时长
            if (null == tcpDefendPolicyForm.getSynMaxPacketsDuration()
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSynMaxPacketsDuration()
                            .intValue() > 600) {
                flag = false;
                return flag;
            }
            // 源IP被封禁
            if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynBlackListEnable())) {
                if (null == tcpDefendPolicyForm.getSynExceptionTimes()
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynExceptionTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }

                if (null == tcpDefendPolicyForm.getSynTotalCheckTimes()
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() < 1
                        || tcpDefendPolicyForm.getSynTotalCheckTimes()
                                .intValue() > 255) {
                    flag = false;
                    return flag;
                }
            }
        }
        return flag;
    }

    // TCP会话限制字段验证合法性
    // 限制从同一IP的新建连接速率
    private boolean tcpNewSrctipValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        boolean flag = true;
        // Both the rate and the interval are required once the switch is on. The interval is
        // limited to 1..60.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {
            if (null == tcpDefendPolicyForm.getTcpNewSrctipRate()
                    || tcpDefendPolicyForm.getTcpNewSrctipRate().intValue() < 1
                    || tcpDefendPolicyForm.getTcpNewSrctipRate()
                            .intValue() > 80000000) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getTcpNewSrctipInterval()
                    || tcpDefendPolicyForm.getTcpNewSrctipInterval()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getTcpNewSrctipInterval()
                            .intValue() > 60) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }

    // 非法会话检查
    // 同一非法端口主机扫描 ，新建非法连接数
    private boolean illegalSessionValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // The two illegal-connection fields are optional: a null value passes, and only a present
        // value is range-checked.
        boolean flag = true;
        // 同一非法端口主机扫描, 连接数
        if (null != tcpDefendPolicyForm.getIllegalConnCount()
                && (tcpDefendPolicyForm.getIllegalConnCount().intValue() < 1
                || tcpDefendPolicyForm.getIllegalConnCount()
                        .intValue() > 255)) {
            flag = false;
            return flag;
        }

        if (null != tcpDefendPolicyForm.getIllegalConnCountInterval()
                && (tcpDefendPolicyForm.getIllegalConnCountInterval()
                        .intValue() < 1
                || tcpDefendPolicyForm.getIllegalConnCountInterval()
                        .intValue() > 240)) {
            flag = false;
            return flag;
        }
        // 同一IP连续发送不同源端口非法连接数(恶意扫描)
        if (!illegalMinConnNumValidate(tcpDefendPolicyForm)) {
            flag = false;
            return flag;
        }
        // 非法的SACK选项数量检查
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSackCheckEnable())) {
            // The SACK maximum must be 1..1023.
            if (null == tcpDefendPolicyForm.getSackCheckMaxNumber()
                    || tcpDefendPolicyForm.getSackCheckMaxNumber()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getSackCheckMaxNumber()
                            .intValue() > 1023) {
                flag = false;
                return flag;
            }
        }
        // TCP窗口检查
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getWindowSizeCheckEnable())) {
            // The upper bound 65535 is the largest value a 16-bit TCP window field can hold.
            if (null == tcpDefendPolicyForm.getWindowSize()
                    || tcpDefendPolicyForm.getWindowSize().intValue() < 1
                    || tcpDefendPolicyForm.getWindowSize()
                            .intValue() > 65535) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }

    // 会话检查
    private boolean sessionCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        // As in the illegal-session check, a null rate or duration passes, and a present value
        // must be 1..255.
        boolean flag = true;
        // 不同源端口的新建连接数
        if (null != tcpDefendPolicyForm.getSessionConnRate()
                && (tcpDefendPolicyForm.getSessionConnRate().intValue() < 1
                || tcpDefendPolicyForm.getSessionConnRate()
                        .intValue() > 255)) {
            flag = false;
            return flag;
        }
        // 持续时间
        if (null != tcpDefendPolicyForm.getSessionCheckDuration()
                && (tcpDefendPolicyForm.getSessionCheckDuration()
                        .intValue() < 1
                || tcpDefendPolicyForm.getSessionCheckDuration()
                        .intValue() > 255)) {
            flag = false;
            return flag;
        }
        // ACK Check
        if (!ackCheckValidate(tcpDefendPolicyForm)) {
            flag = false;
            return flag;
        }
        // SYN包数量
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getSynCheckEnable())) {
            // The SYN packet count must be 1..100.
            if (null == tcpDefendPolicyForm.getSynPacketsNum()
                    || tcpDefendPolicyForm.getSynPacketsNum().intValue() < 1
                    || tcpDefendPolicyForm.getSynPacketsNum()
                            .intValue() > 100) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }

    // 同一IP连续发送不同源端口非法连接数(恶意扫描)
    private boolean illegalMinConnNumValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        boolean flag = true;
        // The count must be 1..255 and the interval 1..240, matching the limits of the optional
        // fields in illegalSessionValidate.
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {
            if (null == tcpDefendPolicyForm.getIllegalConnNum()
                    || tcpDefendPolicyForm.getIllegalConnNum().intValue() < 1
                    || tcpDefendPolicyForm.getIllegalConnNum()
                            .intValue() > 255) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getIllegalConnNumInterval()
                    || tcpDefendPolicyForm.getIllegalConnNumInterval()
                            .intValue() < 1
                    || tcpDefendPolicyForm.getIllegalConnNumInterval()
                            .intValue() > 240) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }

    // ACK Check
    private boolean ackCheckValidate(TcpDefendPolicyForm tcpDefendPolicyForm) {
        boolean flag = true;
        if (Boolean.TRUE.equals(tcpDefendPolicyForm.getAckCheckEnable())) {

            // The ACK packet count must be 1..65535, the big-packet length 1..1500 and the ratio
            // 1..100. All three are required when the check is on.
            if (null == tcpDefendPolicyForm.getAckMinPacketsNum()
                    || tcpDefendPolicyForm.getAckMinPacketsNum().intValue() < 1
                    || tcpDefendPolicyForm.getAckMinPacketsNum().intValue() > 65535) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getBigPacketLength()
                    || tcpDefendPolicyForm.getBigPacketLength().intValue() < 1
                    || tcpDefendPolicyForm.getBigPacketLength()
                            .intValue() > 1500) {
                flag = false;
                return flag;
            }

            if (null == tcpDefendPolicyForm.getBigPacketRatio()
                    || tcpDefendPolicyForm.getBigPacketRatio().intValue() < 1
                    || tcpDefendPolicyForm.getBigPacketRatio()
                            .intValue() > 100) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }

    private boolean checkSipDefendPolicyThreashold(SipDefendPolicyForm sipDefendPolicyForm) {
        // The rate limit is checked independently of the SIP defense switch and must be 1..10240.
        if (Boolean.TRUE.equals(sipDefendPolicyForm.getLimitEnable())
                && (null == sipDefendPolicyForm.getLimitRate()
                        || sipDefendPolicyForm.getLimitRate().intValue() < 1
                        || sipDefendPolicyForm.getLimitRate().intValue() > 10240)) {
            return false;
        }

        if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipDefendEnable())) {
            if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcDetectEnable())) {
                if (null == sipDefendPolicyForm.getSipAlertRate()
                        || sipDefendPolicyForm.getSipAlertRate()
                                .intValue() < 1
                        || sipDefendPolicyForm.getSipAlertRate()
                                .intValue() > 80000000) {
                    return false;
                }
            }

            // The other-source alert rate is validated only when the zone protocol is exactly
            // "DEFAULT". With any other protocol, including a null one, it is not checked at all.
            if ("DEFAULT".equals(zoneTemplateForm.getProtocol())) {
                if (Boolean.TRUE.equals(sipDefendPolicyForm.getSipSrcOtherLimitEnable())) {
                    if (null == sipDefendPolicyForm.getSipSrcOtherAlertRate()
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate()
                                    .intValue() < 1
                            || sipDefendPolicyForm.getSipSrcOtherAlertRate()
                                    .intValue() > 80000000) {
                        return false;
                    }
                }

            }

        }
        return true;
    }

    private boolean checkOtherDefendPolicyThreashold(OtherDefendPolicyForm otherDefendPolicyForm) {
        // The alert rate and new-destination session limit are checked only under their own
        // sub-switches, and only when other defense is enabled.
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefendEnable())) {

            if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherLimitSubEnable())) {
                if (null == otherDefendPolicyForm.getOtherAlertRate()
                        || otherDefendPolicyForm.getOtherAlertRate()
                                .intValue() < 1
                        || otherDefendPolicyForm.getOtherAlertRate()
                                .intValue() > 2000000) {
                    return false;
                }
            }

            if (Boolean.TRUE.equals(otherDefendPolicyForm
                    .getOtherNewDestSessionLimitEnable())) {
                // The session limit is compared as a long with auto-unboxing. The null test must
                // come first, or a null value would throw NullPointerException.
                if (null == otherDefendPolicyForm
                        .getOtherNewDestSessionLimit()
                        || otherDefendPolicyForm.getOtherNewDestSessionLimit() < 1L
                        || otherDefendPolicyForm.getOtherNewDestSessionLimit() > 400000L) {
                    return false;
                }
            }

        }

        // This is a separate switch from getOtherDefendEnable, and it guards only the finger alert
        // value.
        if (Boolean.TRUE.equals(otherDefendPolicyForm.getOtherDefenseEnable())) {

            if (null == otherDefendPolicyForm.getFingerAlert()
                    || otherDefendPolicyForm.getFingerAlert().intValue() < 1
                    || otherDefendPolicyForm.getFingerAlert().intValue() > 2000000) {
                return false;
            }

        }

        // The learn mode is optional. A present value must be 0 or 1, regardless of any switch.
        if (null != otherDefendPolicyForm.getOtherLearnMode() && (otherDefendPolicyForm.getOtherLearnMode().intValue() < 0
                || otherDefendPolicyForm.getOtherLearnMode().intValue() > 1)) {
            return false;
        }

        return true;

    }

    private boolean checkIcmpDefendPolicyThreashold(IcmpDefendPolicyForm icmpDefendPolicyForm) {
        // Unlike most checks here, an enabled feature with a null value passes. Only a present
        // value outside 1..2000000 fails.
        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpMaxSpeedEnable())
                && null != icmpDefendPolicyForm.getIcmpMaxSpeed()
                && (icmpDefendPolicyForm.getIcmpMaxSpeed().intValue() < 1
                        || icmpDefendPolicyForm.getIcmpMaxSpeed().intValue() > 2000000)) {
            return false;
        }

        // A null limit passes as well. A present limit outside 1..400000 fails.
        if (Boolean.TRUE.equals(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable())
                && null != icmpDefendPolicyForm.getIcmpNewDestSessionLimit()
                && (icmpDefendPolicyForm.getIcmpNewDestSessionLimit() < 1L
                        || icmpDefendPolicyForm.getIcmpNewDestSessionLimit() > 400000L)) {
            return false;
        }
        return true;
    }

    /**
     * Every TopN sampling value uses the same 0..15 range, required only when its switch is on.
     * The first failure stops the check.
     */
    private boolean checkTopNStudyThreashold(TopNStudyForm topNStudyForm) {

        if (!httpHostUriAndScrIpValidate(topNStudyForm)) {
            return false;
        }

        // dnsQueryDomainValidate is expected to return false for an invalid domain-query setting,
        // in the same way as the HTTP helper above.
        if (!dnsQueryDomainValidate(topNStudyForm)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getDnsQuerySrcIpEnable())
                && (null == topNStudyForm.getDnsQuerySrcIpSimple()
                        || topNStudyForm.getDnsQuerySrcIpSimple().intValue() < 0
                        || topNStudyForm.getDnsQuerySrcIpSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getDnsReqSrcIpEnable())
                && (null == topNStudyForm.getDnsReqSrcIpSimple()
                        || topNStudyForm.getDnsReqSrcIpSimple().intValue() < 0
                        || topNStudyForm.getDnsReqSrcIpSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getHttpsEnable()) && (null == topNStudyForm.getHttpsSimple()
                || topNStudyForm.getHttpsSimple().intValue() < 0 || topNStudyForm.getHttpsSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getTcpNewConnEnable())
                && (null == topNStudyForm.getTcpNewConnSimple()
                        || topNStudyForm.getTcpNewConnSimple().intValue() < 0
                        || topNStudyForm.getTcpNewConnSimple().intValue() > 15)) {
            return false;
        }

        return true;

    }

    private boolean httpHostUriAndScrIpValidate(TopNStudyForm topNStudyForm) {

        // Each of the host, URI and source-IP settings is checked only when its own switch is
        // exactly Boolean.TRUE.
        if (Boolean.TRUE.equals(topNStudyForm.getHttpHostEnable())
                && (null == topNStudyForm.getHttpHostSimple()
                        || topNStudyForm.getHttpHostSimple().intValue() < 0
                        || topNStudyForm.getHttpHostSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getHttpUriEnable())
                && (null == topNStudyForm.getHttpUriSimple()
                        || topNStudyForm.getHttpUriSimple().intValue() < 0
                        || topNStudyForm.getHttpUriSimple().intValue() > 15)) {
            return false;
        }

        if (Boolean.TRUE.equals(topNStudyForm.getHttpSrcIpEnable())
                && (null == topNStudyForm.getHttpSrcIpSimple()
                        || topNStudyForm.getHttpSrcIpSimple().intValue() < 0
                        || topNStudyForm.getHttpSrcIpSimple().intValue() > 15)) {
            return false;
        }

        return true;
    }

}
