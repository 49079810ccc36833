package com.hs.atic.zone.util;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.IcmpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.OtherDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.SipDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.List;

/**
 * Validates imported zone service policies. The per-protocol checks for UDP, ICMP,
 * other and SIP defence policies each record an error and return false on failure.
 */
public final class CheckImportXml
{

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * This returns false on the first invalid UDP threshold after logging it and recording an
     * error message. It returns true when nothing applies or every enabled item is in range. It
     * may also switch on content-check and fingerprint-learn flags in the form as a side effect.
     */
    private static boolean checkPolicyItemUDP(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // A default protocol (per isProtocolDefault) carries policies for every protocol, so each
        // per-protocol check runs for it as well as for its own protocol name. Any other protocol
        // passes unchecked.
        if (tag || "UDP".equals(protocol))
        {
            UdpDefendPolicyForm udpDefendPolicyForm = serviceForm.getUdpDefendPolicyForm();
            // A null udpBlock counts as "not blocked", so thresholds are validated unless blocking
            // is explicitly true. A null form skips all UDP checks and the method returns true.
            if (null != udpDefendPolicyForm
                && (null == udpDefendPolicyForm.getUdpBlock() || !udpDefendPolicyForm.getUdpBlock()))
            {
                if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpLimitEnable()))
                {
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpMaxSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpMaxSpeed"),
                            String.valueOf(udpDefendPolicyForm.getUdpMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpMaxSpeed());
                            // The error target is zoneString + zoneName + "/" + policyString +
                            // serviceName. Each failure records one message in frontOperationList
                            // and stops at the first bad field, so later fields are not reported.
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731078L, frontOperationList);
                            return false;
                        }
                    }
                    // For a service whose protocol is exactly "UDP", udpMaxSpeed is validated
                    // whether or not udpMaxSpeedEnable is set, so a UDP-only service cannot carry
                    // an out-of-range threshold even when the switch is off. When both conditions
                    // hold, the same value is checked twice and the first failure returns.
                    if ("UDP".equals(protocol)) {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpMaxSpeed"),
                            String.valueOf(udpDefendPolicyForm.getUdpMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731078L, frontOperationList);
                            return false;
                        }
                    }

                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpFragMaxSpeed"),
                            String.valueOf(udpDefendPolicyForm.getUdpFragMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpFragMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731079L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpNewDestSessionLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpNewDestSessionLimit"),
                            String.valueOf(udpDefendPolicyForm.getUdpNewDestSessionLimit()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-new-dest-session-"
                                    + "limiting-threshold is : "
                                    + udpDefendPolicyForm.getUdpNewDestSessionLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732088L, frontOperationList);
                            return false;
                        }
                    }
                }
                // Direction 2 adds outbound checks against separate keys ("udpMaxSpeedOutbound",
                // "udpFragMaxSpeedOutbound"). These run independently of udpLimitEnable, so an
                // outbound service is range-checked even with limiting switched off. They reuse
                // the inbound error codes 731078 and 731079.
                if (2 == udpDefendPolicyForm.getDirection())
                {
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpMaxSpeedEnable()))
                    {
                        String checkKey = ImportZoneConstant.UDP_POLICY_MAP.get(
                            "udpMaxSpeedOutbound");
                        if (!ImportZoneUtil.validatePolicyItem(checkKey,
                            String.valueOf(udpDefendPolicyForm.getUdpMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-"
                                    + "limiting-threshold is : " + udpDefendPolicyForm.getUdpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731078L, frontOperationList);
                            return false;
                        }
                    }

                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpFragMaxSpeedEnable()))
                    {
                        String checkKey = ImportZoneConstant.UDP_POLICY_MAP.get(
                            "udpFragMaxSpeedOutbound");
                        if (!ImportZoneUtil.validatePolicyItem(checkKey,
                            String.valueOf(udpDefendPolicyForm.getUdpFragMaxSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-traffic-"
                                    + "limiting-threshold is : " + udpDefendPolicyForm.getUdpFragMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731079L, frontOperationList);
                            return false;
                        }
                    }
                }

                if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpDefendEnable()))
                {
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpAbnormalEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpAbnormalAlertRate"),
                            String.valueOf(udpDefendPolicyForm.getUdpAbnormalAlertRate()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-abnormal-defense-"
                                    + "threshold is : " + udpDefendPolicyForm.getUdpAbnormalAlertRate());
                            // The error target for the abnormal-rate and alertSpeed failures ends
                            // with "/" followed by the rejected value, unlike the other failures
                            // in this class, which name only the zone, policy and service.
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName
                                + "/"
                                + policyString + serviceForm.getServiceName() + "/"
                                + udpDefendPolicyForm.getUdpAbnormalAlertRate(),
                                733023L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getAlertSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("alertSpeed"),
                            String.valueOf(udpDefendPolicyForm.getAlertSpeed()), serviceForm))
                        {
                            logger.info("UDP fingerprint defense bandwidth threshold beyond the range. "
                                + "(1-10240) The error bandwidth is  "
                                + udpDefendPolicyForm.getAlertSpeed());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName
                                + "/"
                                + policyString + serviceForm.getServiceName() + "/"
                                + udpDefendPolicyForm.getAlertSpeed(),
                                572050L, frontOperationList);
                            return false;
                        }
                        // Validating the alert speed has a side effect: after the value passes,
                        // content checking and fingerprint learning are forced on in the imported
                        // form. These setters run only after validation succeeds, so a rejected
                        // policy leaves the form unchanged.
                        udpDefendPolicyForm.setUdpContentCheckEnable(true);
                        udpDefendPolicyForm.setUdpFingerLearnEnable(true);
                    }
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getFragAlertSpeedEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("fragAlertSpeed"),
                            String.valueOf(udpDefendPolicyForm.getFragAlertSpeed()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-fragment-attack-"
                                    + "defense-threshold is : " + udpDefendPolicyForm.getFragAlertSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731081L, frontOperationList);
                            return false;
                        }
                        // This is the same pattern for fragments. Fragment content checking and
                        // fingerprint learning are switched on only after fragAlertSpeed has
                        // passed its range check.
                        udpDefendPolicyForm.setUdpFragContentCheckEnable(true);
                        udpDefendPolicyForm.setUdpFragFingerLearnEnable(true);
                    }
                    if (ImportZoneUtil.isTrue(udpDefendPolicyForm.getUdpFirstPacketCheckEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.UDP_POLICY_MAP.get("udpUpperLimit"),
                            String.valueOf(udpDefendPolicyForm.getUdpUpperLimit()), serviceForm))
                        {
                            logger.info(
                                "import udpDefendPolicyForm  failed, the error udp-first-packet-"
                                    + "check-upper-limit is : " + udpDefendPolicyForm.getUdpUpperLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732054L, frontOperationList);
                            return false;
                        }
                    }
                }
            }

        }
        return true;
    }

    /**
     * This returns false on the first invalid ICMP threshold after recording an error. Blocked,
     * missing or non-ICMP policies return true.
     */
    private static boolean checkPolicyItemICMP(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);

        if (tag || "ICMP".equals(protocol))
        {
            IcmpDefendPolicyForm icmpDefendPolicyForm = serviceForm.getIcmpDefendPolicyForm();
            if (null != icmpDefendPolicyForm)
            {
                // A blocked ICMP service skips every ICMP threshold check, including the outbound
                // one, because blocking makes the rate limits irrelevant. This differs from UDP,
                // Other and SIP, where the block flag is tested in the outer null guard.
                if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpBlockEnable()))
                {
                    return true;
                }
                if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpMaxSpeedEnable()))
                {
                    if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpLimitSubEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.ICMP_POLICY_MAP.get("icmpMaxSpeed"),
                            String.valueOf(icmpDefendPolicyForm.getIcmpMaxSpeed()), serviceForm))
                        {
                            logger.info("import icmpDefendPolicyForm  failed, the error "
                                + "traffic-limiting-threshold is : "
                                + icmpDefendPolicyForm.getIcmpMaxSpeed());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731085L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpNewDestSessionLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.ICMP_POLICY_MAP.get("icmpNewDestSessionLimit"),
                            String.valueOf(icmpDefendPolicyForm.getIcmpNewDestSessionLimit()), serviceForm))
                        {
                            logger.info("import icmpDefendPolicyForm  failed, the error icmp"
                                + "-new-dest-session-limiting-threshold is : "
                                + icmpDefendPolicyForm.getIcmpNewDestSessionLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732089L, frontOperationList);
                            return false;
                        }
                    }
                }
                // The outbound ICMP check requires both direction 2 and icmpLimitSubEnable. Unlike
                // the inbound branch, it does not depend on icmpMaxSpeedEnable. It reuses error
                // code 731085 from the inbound speed check.
                if (2 == icmpDefendPolicyForm.getDirection()
                    && ImportZoneUtil.isTrue(icmpDefendPolicyForm.getIcmpLimitSubEnable()))
                {
                    String checkKey = ImportZoneConstant.ICMP_POLICY_MAP.get(
                        "icmpMaxSpeedOutbound");
                    if (!ImportZoneUtil.validatePolicyItem(checkKey,
                        String.valueOf(icmpDefendPolicyForm.getIcmpMaxSpeed()), serviceForm))
                    {
                        logger.info("import icmpDefendPolicyForm  failed, the error traffic-limiting-"
                            + "threshold is : " + icmpDefendPolicyForm.getIcmpMaxSpeed());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString + zoneName + "/" + policyString
                                + serviceForm.getServiceName(),
                            731085L, frontOperationList);
                        return false;
                    }
                }

            }
        }
        return true;
    }

    /**
     * This validates the "Other" protocol thresholds and may enable fingerprint learning in the
     * form. It returns false on the first invalid value.
     */
    private static boolean checkPolicyItemOther(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        if (tag || "Other".equals(protocol))
        {
            OtherDefendPolicyForm otherDefendPolicyForm = serviceForm.getOtherDefendPolicyForm();
            // The null-safe isTrue treats a null otherBlock as not blocked, so the thresholds are
            // still validated in that case.
            if (null != otherDefendPolicyForm && !ImportZoneUtil
                .isTrue(otherDefendPolicyForm.getOtherBlock()))
            {
                if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherDefendEnable()))
                {
                    if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherLimitSubEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.OTHER_POLICY_MAP.get("otherAlertRate"),
                            String.valueOf(otherDefendPolicyForm.getOtherAlertRate()),
                            serviceForm))
                        {
                            logger.info("import otherDefendPolicyForm  failed, the error "
                                + "traffic-limiting-threshold is : "
                                + otherDefendPolicyForm.getOtherAlertRate());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731087L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherNewDestSessionLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.OTHER_POLICY_MAP.get("otherNewDestSessionLimit"),
                            String.valueOf(otherDefendPolicyForm.getOtherNewDestSessionLimit()),
                            serviceForm))
                        {
                            logger.info("import otherDefendPolicyForm  failed, the error other"
                                + "-new-dest-session-limiting-threshold is : "
                                + otherDefendPolicyForm.getOtherNewDestSessionLimit());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                732090L, frontOperationList);
                            return false;
                        }
                    }
                }
                // Fingerprint defence is checked independently of otherDefendEnable, so the
                // fingerAlert range applies even when rate limiting is off.
                if (ImportZoneUtil.isTrue(otherDefendPolicyForm.getOtherDefenseEnable()))
                {
                    if (!ImportZoneUtil.validatePolicyItem(
                        ImportZoneConstant.OTHER_POLICY_MAP.get("fingerAlert"),
                        String.valueOf(otherDefendPolicyForm.getFingerAlert()), serviceForm))
                    {
                        logger.info("import otherDefendPolicyForm  failed, the error defense-threshold is : "
                            + otherDefendPolicyForm.getFingerAlert());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString + zoneName + "/" + policyString
                                + serviceForm.getServiceName(),
                            731088L, frontOperationList);
                        return false;
                    }
                    // After fingerAlert passes validation, fingerprint learning is forced on and
                    // the learn mode is set to 0. A failed check returns before either setter
                    // runs.
                    otherDefendPolicyForm.setFingerLearnEnable(true);
                    otherDefendPolicyForm.setOtherLearnMode(0);
                }
            }
        }
        return true;
    }

    /**
     * This validates the SIP rate-limit and source-detection thresholds and returns false on the
     * first out-of-range value after recording an error.
     */
    private static boolean checkPolicyItemSIP(ZoneServiceForm serviceForm,
        List<BatchOperation> frontOperationList, String zoneName,
        String policyString, String zoneString)
    {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        if (tag || "SIP".equals(protocol))
        {
            SipDefendPolicyForm sipDefendPolicyForm = serviceForm.getSipDefendPolicyForm();
            // A SIP service that is blocked, or that has no SIP form, passes without any threshold
            // checks.
            if (null != sipDefendPolicyForm
                && !ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipBlock()))
            {
                // The limitRate check sits outside sipDefendEnable, so it is applied whenever
                // limiting is on, even if SIP defence itself is off.
                if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getLimitEnable()))
                {
                    if (!ImportZoneUtil.validatePolicyItem(
                        ImportZoneConstant.SIP_POLICY_MAP.get("limitRate"),
                        String.valueOf(sipDefendPolicyForm.getLimitRate()), serviceForm))
                    {
                        logger.info(
                            "import otherDefendPolicyForm  failed, the error defense-threshold is : "
                                + sipDefendPolicyForm.getLimitRate());
                        ImportZoneUtil.recordErrorMessg(
                            zoneString + zoneName + "/" + policyString
                                + serviceForm.getServiceName(),
                            733018L, frontOperationList);
                        return false;
                    }

                }
                if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipDefendEnable()))
                {

                    if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipSrcDetectEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.SIP_POLICY_MAP.get("sipAlertRate"),
                            String.valueOf(sipDefendPolicyForm.getSipAlertRate()), serviceForm))
                        {
                            logger.info("import sipDefendPolicyForm  failed, the error "
                                + "detection-threshold is : " + sipDefendPolicyForm.getSipAlertRate());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731090L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(sipDefendPolicyForm.getSipSrcOtherLimitEnable()))
                    {
                        if (!ImportZoneUtil.validatePolicyItem(
                            ImportZoneConstant.SIP_POLICY_MAP.get("sipSrcOtherAlertRate"),
                            String.valueOf(sipDefendPolicyForm.getSipSrcOtherAlertRate()), serviceForm))
                        {
                            logger.info("import sipDefendPolicyForm  failed, the error rate-"
                                + "limiting-of-source-ip-address-threshold is : "
                                + sipDefendPolicyForm.getSipSrcOtherAlertRate());
                            ImportZoneUtil.recordErrorMessg(
                                zoneString + zoneName + "/" + policyString
                                    + serviceForm.getServiceName(),
                                731091L, frontOperationList);
                            return false;
                        }

                    }
                }
            }
        }
        return true;
    }
}
