package com.hs.atic.zone.util;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.List;

/**
 * Final class of static checks applied to zone services read from an imported XML configuration,
 * before any of them are applied.
 */
public final class CheckImportXml {

    /**
     * Shared log for all import checks. Failures are logged at info level together with the
     * rejected value.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Validates the TCP defence settings of one imported zone service. It checks only the features
     * whose enable flag is set, in a fixed order, and stops at the first failure. On failure it
     * logs the bad value, records an error code against the path zoneString + zoneName + "/" +
     * policyString + serviceName in frontOperationList, and returns false. It returns true when
     * every applicable check passes or when the protocol needs no checks.
     */
    private static boolean checkPolicyItemTCP(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString,
                                              String zoneString) {
        String protocol = serviceForm.getProtocol();

        // 协议类型为default时校验TCP防护策略，否则校验TCP端口服务
        boolean protocolDefaultFlag = isProtocolDefault(protocol);
        // The default-protocol branch validates the full TCP defence policy. The else branch
        // covers only TCP port services, and only the keys in PORTSERVICE_POLICY_MAP.
        if (protocolDefaultFlag) {

            TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
            // A default service with no TCP policy form has nothing to validate, so it passes.
            if (null == tcpDefendPolicyForm) {
                return true;
            }

            // http协议、https不校验tcp阻断
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpBlock()) && !"HTTP".equals(protocol)
                    && !"HTTPS".equals(protocol)) {
                // With TCP blocking on for any protocol other than HTTP and HTTPS, the method
                // returns true here. Every threshold below is then skipped, including the traffic
                // limit. A new check that must always run has to go above this line.
                return true;
            }

            // 校验TCP流量带宽异常限制阈值
            if (!validateTcpMaxSpeed(tcpDefendPolicyForm, protocol, serviceForm)) {
                // The traffic limit is the only threshold checked without an enable flag, so every
                // default service that reaches this point must carry a valid maxSpeed.
                logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-traffic-limiting-threshold is : " + tcpDefendPolicyForm.getMaxSpeed());
                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731060L, frontOperationList);
                return false;
            }

            // 校验TCP分片带宽异常限制阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpFragLimitEnable())) {
                // String.valueOf turns a boxed null into the text "null", so a missing value goes
                // to validatePolicyItem as that text rather than throwing here.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("fragMaxSpeed"),
                        String.valueOf(tcpDefendPolicyForm.getFragMaxSpeed()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-fragment-traffic-limiting-threshold is : " + tcpDefendPolicyForm.getFragMaxSpeed());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731061L, frontOperationList);
                    return false;
                }
            }

            // TCP-每个新目的会话限制阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpNewDestSessionLimitEnable())) {
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewDestSessionLimit"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewDestSessionLimit()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-new-dest-session-limiting-threshold is : " + tcpDefendPolicyForm.getTcpNewDestSessionLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732087L, frontOperationList);
                    return false;
                }
            }

            // 校验乱序包异常攻击防护阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpAbnormalEnable())) {
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpAbnormalAlertRate"), String.valueOf(tcpDefendPolicyForm.getTcpAbnormalAlertRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-abnormal-defense-threshold is : " + tcpDefendPolicyForm.getTcpAbnormalAlertRate());
                    // This error path, like several below, appends the offending value to the
                    // recorded path, so the message shows which threshold was rejected.
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getTcpAbnormalAlertRate(), 731062L, frontOperationList);
                    return false;
                }
            }

            // 校验syn-flood防护参数
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynfloodEnable())) {
                // syn-flood模式只能为0或1
                if (null != tcpDefendPolicyForm.getSynfloodMode() && 0 != tcpDefendPolicyForm.getSynfloodMode() && 1 != tcpDefendPolicyForm.getSynfloodMode()) {
                    // A null mode passes this check. Only an explicit value other than 0 or 1 is
                    // rejected.
                    logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-mode is : " + tcpDefendPolicyForm.getSynfloodMode());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572048L, frontOperationList);
                    return false;
                }
                // 当配置方向为inbound时，如果synfloodAlertRate有值，校验synflood-atack阈值
                if (1 == tcpDefendPolicyForm.getDirection()) {
                    if (null != tcpDefendPolicyForm.getSynfloodAlertRate()) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synfloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getSynfloodAlertRate()),
                                serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getSynfloodAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getSynfloodAlertRate(), 731063L,
                                    frontOperationList);
                            return false;
                        }
                    }
                }

                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynFirstPacketCheckEnable())) {
                    // (第一包检测区间syn-flood-attack-defense-first-packet-check-interval)下限值校验
                    if (!isRangeZero20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-first-packet-check-interval lowerLimit is : "
                                + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit());
                        // All three first-packet interval failures on this path share code 732051,
                        // so the user sees the same message for a bad lower bound, a bad upper
                        // bound, or a reversed pair.
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732051L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间syn-flood-attack-defense-first-packet-check-interval)上限值校验
                    if (!isRange20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-first-packet-check-interval upperLimit is : "
                                + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732051L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间syn-flood-attack-defense-first-packet-check-interval）上下限比较，否则报错
                    if (!compareRange(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(), tcpDefendPolicyForm.getFirstPacketCheckUpperLimit())) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-first-packet-check-interval lowerLimit is : "
                                + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit() + ", upperLimit is :" + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732051L, frontOperationList);
                        return false;
                    }
                }

                // Direction 2 is outbound. It reuses the firstPacketCheck lower and upper fields
                // as the outbound interval, but reports codes 732093 (bound out of range) and
                // 732094 (bounds out of order) instead of 732051.
                if (2 == tcpDefendPolicyForm.getDirection()) {
                    // 当配置方向为outbound时
                    // 1、校验synFlood攻击异常阈值
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synfloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getSynfloodAlertRate()),
                            serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getSynfloodAlertRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getSynfloodAlertRate(), 731063L,
                                frontOperationList);
                        return false;
                    }
                    // 2、校验outbound检测区间
                    // (第一包检测区间outbound-interval-lower-limit）下限值校验
                    if (!isRangeZero20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error outbound syn-interval lowerLimit is : " + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732093L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间outbound-interval-upper-limit）上限值校验
                    if (!isRange20(String.valueOf(tcpDefendPolicyForm.getFirstPacketCheckUpperLimit()))) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error outbound syn-interval upperLimit is : " + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732093L, frontOperationList);
                        return false;
                    }
                    // (第一包检测区间)上下限比较，否则报错
                    if (!compareRange(tcpDefendPolicyForm.getFirstPacketCheckLowerLimit(), tcpDefendPolicyForm.getFirstPacketCheckUpperLimit())) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error outbound syn-interval lowerLimit is : " + tcpDefendPolicyForm.getFirstPacketCheckLowerLimit()
                                + ", upperLimit is :" + tcpDefendPolicyForm.getFirstPacketCheckUpperLimit());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732094L, frontOperationList);
                        return false;
                    }
                }
            }

            // 校验ack-flood-attack-defense-threshold
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getAckFloodEnable())) {
                // ACK-flood on with a valid threshold has a side effect in the else branch below.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("ackFloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getAckFloodAlertRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error ack-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getAckFloodAlertRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731064L, frontOperationList);
                    return false;
                } else {
                    // 开启ack-flood防护时同时开启ACK会话检查
                    tcpDefendPolicyForm.setAckSessionCheckEnable(true);
                }
            }

            // tcp-framgent-attack-defense-threshold设置
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpFragEnable())) {
                // The same tcpFragAlertRate value is checked against a different range key for
                // outbound (direction 2) than for any other direction.
                String checkKey = ImportZoneConstant.TCP_POLICY_MAP.get("tcpFragAlertRate");
                if (2 == tcpDefendPolicyForm.getDirection()) {
                    checkKey = ImportZoneConstant.TCP_POLICY_MAP.get("tcpFragAlertRateOutbound");
                }
                if (!ImportZoneUtil.validatePolicyItem(checkKey, String.valueOf(tcpDefendPolicyForm.getTcpFragAlertRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-fragment-attack-defense-threshold is : " + tcpDefendPolicyForm.getTcpFragAlertRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getTcpFragAlertRate(),
                            731065L, frontOperationList);
                    return false;
                }
            }

            // 校验fin-flood-attack-defense-threshold
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getFinRstFloodEnable())) {
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("finRstFloodAlertRate"), String.valueOf(tcpDefendPolicyForm.getFinRstFloodAlertRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error fin-flood-attack-defense-threshold is : " + tcpDefendPolicyForm.getFinRstFloodAlertRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName() + "/" + tcpDefendPolicyForm.getFinRstFloodAlertRate(), 731066L,
                            frontOperationList);
                    return false;
                }
            }

            // TCP单向流检测(首包检测)
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpEnable())) {
                // (第一包检测区间first-packet-check-interval)下限值校验
                if (!isRangeZero20(String.valueOf(tcpDefendPolicyForm.getTcpLowerLimit()))) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-first-packet-check-interval lowerLimit is : " + tcpDefendPolicyForm.getTcpLowerLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732095L, frontOperationList);
                    return false;
                }
                // (第一包检测区间first-packet-check-interval)上限值校验
                if (!isRange20(String.valueOf(tcpDefendPolicyForm.getTcpUpperLimit()))) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error  tcp-first-packet-check-interval upperLimit is : " + tcpDefendPolicyForm.getTcpUpperLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732095L, frontOperationList);
                    return false;
                }
                // (第一包检测区间first-packet-check-interval)上下限比较，否则报错
                if (!compareRange(tcpDefendPolicyForm.getTcpLowerLimit(), tcpDefendPolicyForm.getTcpUpperLimit())) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error tcp-first-packet-check-interval lowerLimit is : " + tcpDefendPolicyForm.getTcpLowerLimit() + ", upperLimit is :"
                            + tcpDefendPolicyForm.getTcpUpperLimit());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732096L, frontOperationList);
                    return false;
                }
            }

            // 校验源IP连接建立速率TCP会话速率异常主动防护阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpratioEnable())) {
                // The key is tcpratioActionLimit but the value is tcpratioLimitRate. The map key
                // and the form field names differ here.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpratioActionLimit"), String.valueOf(tcpDefendPolicyForm.getTcpratioLimitRate()),
                        serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getTcpratioLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
            }

            // 校验源IP TCP三次握手速率异常主动防护阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynratioEnable())) {
                // Four of the five syn-ratio parameters share error code 731067. Only
                // limit-packets (733026) has its own code on this path.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synratioLimitRate"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynratioLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synratioLimitPackets"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error syn-ratio-Limit-packets is : " + tcpDefendPolicyForm.getSynratioLimitPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733026L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synratioLimitDurationRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynratioDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synMaxPacketsRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynMaxPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synMaxPacketsDurationRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPacketsDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynMaxPacketsDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731067L, frontOperationList);
                    return false;
                }
                // 校验TCP三次握手速率异常静态黑名单参数
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynBlackListEnable())) {
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synExceptionTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynExceptionTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-exception-times is : " + tcpDefendPolicyForm.getSynExceptionTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733027L, frontOperationList);
                        return false;
                    }
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synTotalCheckTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynTotalCheckTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-total-check-times is : " + tcpDefendPolicyForm.getSynTotalCheckTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733028L, frontOperationList);
                        return false;
                    }
                }
            }

            // 开启SYN-ACK防护及非法会话检查时校验SYN-ACK防护参数
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynAckFloodEnable()) && ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynAckIllegalSessionEnable())) {
                // 校验SYN-ACK建立非法会话校验参数
                if (!ImportZoneUtil.synAckFloodIllegalSessionCheck(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    // The helper's result is passed straight through. No error is recorded in this
                    // method for this failure.
                    return false;
                }
                // 校验SYN-ACK建立非法会话连接数校验参数
                if (!ImportZoneUtil.synAckFloodIllegalConnNum(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    return false;
                }
            }

            // TCP连接速率异常主动防护
            if (!ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpConnEnable())) {
                return true;
            }
            // 校验源IP地址连接建立速率检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {
                // 前置校验目的IP连接数和速率参数
                if (!ImportZoneUtil.validateDestinationConNumAndRate(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    return false;
                }

                // 校验源IP地址连接建立速率检测阈值
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewSrctipRate"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error " + "new-connection-rate-check-by-source-ip-address-threshold is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731068L, frontOperationList);
                    return false;
                }
                // 校验源IP地址连接建立速率检测周期
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewSrctipInterval"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipInterval()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error new-connection-rate-check-by-source-ip-address-check-cycle is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipInterval());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731069L, frontOperationList);
                    return false;
                }
            }

            // 校验源IP地址连接数检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpSrctipEnable())) {

                // 前置校验目的IP连接数和速率参数
                if (!ImportZoneUtil.validateDestinationConNumAndRate(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    return false;
                }

                // The message and code 572049 differ in wording from the other paths, but match
                // the port-service branch below for the same field.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpSrctipNum"), String.valueOf(tcpDefendPolicyForm.getTcpSrctipNum()), serviceForm)) {
                    logger.info("Source IP address connection number threshold error." + "The error tcpSrctipNum is  " + tcpDefendPolicyForm.getTcpSrctipNum());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572049L, frontOperationList);
                    return false;
                }

            }

            // 校验异常会话攻击防护
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getIllegalSessionEnable())) {
                // 前置校验目的IP连接数和速率参数
                if (!ImportZoneUtil.validateDestinationConNumAndRate(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                    return false;
                }

                // 连接数检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getIllegalMinConnNumEnable())) {

                    // 前置校验异常连接数和检测周期
                    if (!ImportZoneUtil.validateAbnormalConAndCyle(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // 最小连接数校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("illegalConnNum"), String.valueOf(tcpDefendPolicyForm.getIllegalConnNum()),
                            serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error null-connection-check-minimum-packets-per-connection is : " + tcpDefendPolicyForm.getIllegalConnNum());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731072L, frontOperationList);
                        return false;
                    }
                    // 检测周期校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("illegalConnNumInterval"),
                            String.valueOf(tcpDefendPolicyForm.getIllegalConnNumInterval()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error null-connection-check-check-cycle is : " + tcpDefendPolicyForm.getIllegalConnNumInterval());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731073L, frontOperationList);
                        return false;
                    }
                }

                // 重传检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSackCheckEnable())) {
                    // 前置校验异常连接数和检测周期
                    if (!ImportZoneUtil.validateAbnormalConAndCyle(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // 重传包个数上限校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("sackCheckMaxNumber"),
                            String.valueOf(tcpDefendPolicyForm.getSackCheckMaxNumber()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error retransmission-session-check-retransmission-packet-number-threshold : "
                                + tcpDefendPolicyForm.getSackCheckMaxNumber());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731076L, frontOperationList);
                        return false;
                    }
                }

                // 窗口检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getWindowSizeCheckEnable())) {

                    // 前置校验异常连接数和检测周期
                    if (!ImportZoneUtil.validateAbnormalConAndCyle(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // window-size校验
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("windowSize"), String.valueOf(tcpDefendPolicyForm.getWindowSize()),
                            serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error sockstress-tcp-window-size-threshold is : " + tcpDefendPolicyForm.getWindowSize());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731077L, frontOperationList);
                        return false;
                    }
                }

                // 建立会话速率检测
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSessionCheckEnable())) {

                    // session-conn-rate
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("sessionConnRate"),
                            String.valueOf(tcpDefendPolicyForm.getSessionConnRate()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error session-conn-rate is : " + tcpDefendPolicyForm.getSessionConnRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733020L, frontOperationList);
                        return false;
                    }
                    // session-check-duration
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("sessionCheckDuration"),
                            String.valueOf(tcpDefendPolicyForm.getSessionCheckDuration()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error session-check-duration is : " + tcpDefendPolicyForm.getSessionCheckDuration());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733021L, frontOperationList);
                        return false;
                    }

                    // 建立会话速率检测——ack包检测(开启会话检测时才校验ack包参数)
                    if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getAckCheckEnable())) {

                        // ack-min-packets-num
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("ackMinPacketsNum"),
                                String.valueOf(tcpDefendPolicyForm.getAckMinPacketsNum()), serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error ack-min-packets-num is : " + tcpDefendPolicyForm.getAckMinPacketsNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733023L, frontOperationList);
                            return false;
                        }

                        // big-packet-length
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("bigPacketLength"),
                                String.valueOf(tcpDefendPolicyForm.getBigPacketLength()), serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error big-packet-length is : " + tcpDefendPolicyForm.getBigPacketLength());
                            // Big-packet-length shares code 733023 with ack-min-packets-num, so
                            // both failures show the same message.
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733023L, frontOperationList);
                            return false;
                        }

                        // big-packet-ratio
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("bigPacketRatio"),
                                String.valueOf(tcpDefendPolicyForm.getBigPacketRatio()), serviceForm)) {
                            logger.info("import tcpDefendPolicyForm " + " failed, the error big-packet-ratio is : " + tcpDefendPolicyForm.getBigPacketRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733024L, frontOperationList);
                            return false;
                        }

                        // syn-packets-num
                        if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynCheckEnable())) {
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synPacketsNum"),
                                    String.valueOf(tcpDefendPolicyForm.getSynPacketsNum()), serviceForm)) {
                                logger.info("import tcpDefendPolicyForm " + " failed, the error syn-packets-num is : " + tcpDefendPolicyForm.getSynPacketsNum());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733025L, frontOperationList);
                                return false;
                            }
                        }
                    }
                }
            }

        } else if ("TCP".equals(protocol) && (null != serviceForm.getPortType())) {

            // TCP端口服务的防护参数校验
            TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();

            // 源IP报文限制
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSourceLimitEnable())) {

                // 源IP限速
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSourceLimitBandwidthEnable())) {

                    // The source-limit times and interval are prechecked under both bandwidth
                    // limiting and packet limiting. Enabling either one requires them to be valid.
                    if (!ImportZoneUtil.validateSourceLimitTimesAndInterval(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // 源IP报文限制：source-ip-band-width-limiting-threshold
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitBandwidthRate"),
                            String.valueOf(tcpDefendPolicyForm.getSourceLimitBandwidthRate()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-band-width-limiting-threshold is : " + tcpDefendPolicyForm.getSourceLimitBandwidthRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733032L, frontOperationList);
                        return false;
                    }
                }

                // 源IP限包
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSourceLimitPacketsEnable())) {

                    if (!ImportZoneUtil.validateSourceLimitTimesAndInterval(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                        return false;
                    }

                    // 源IP报文限制：source-ip-limiting-packet-threshold
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitPacketsRate"),
                            String.valueOf(tcpDefendPolicyForm.getSourceLimitPacketsRate()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, The error source-ip-limiting-packet-threshold is : " + tcpDefendPolicyForm.getSourceLimitPacketsRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733033L, frontOperationList);
                        return false;
                    }
                }
            }

            // 校验ip周期连接速率-主动防护-三次握手速率异常检测(SYN)
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynratioEnable())) {

                // Port services use their own keys in PORTSERVICE_POLICY_MAP, some with names
                // different from the TCP_POLICY_MAP keys above. Each syn-ratio parameter here has
                // its own error code, unlike the shared 731067 in the default branch.
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synratioLimit"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-tcp-ratio-anomaly-limiting-threshold is : " + tcpDefendPolicyForm.getSynratioLimitRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733038L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synratioLimitPackets"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioLimitPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error syn-ratio-Limit-packets is : " + tcpDefendPolicyForm.getSynratioLimitPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733026L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synratioLimitDurationRange"),
                        String.valueOf(tcpDefendPolicyForm.getSynratioDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-syn-ratio-anomaly-limiting-cycle is : " + tcpDefendPolicyForm.getSynratioDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733039L, frontOperationList);
                    return false;
                }

                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synMaxPackets"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPackets()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-syn-ratio-anomaly-limiting-packets-threshold is : " + tcpDefendPolicyForm.getSynMaxPackets());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733040L, frontOperationList);
                    return false;
                }
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synMaxPacketsDuration"),
                        String.valueOf(tcpDefendPolicyForm.getSynMaxPacketsDuration()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error source-ip-syn-ratio-anomaly-limiting-packets-cycle is : " + tcpDefendPolicyForm.getSynMaxPacketsDuration());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733041L, frontOperationList);
                    return false;
                }
                // 校验TCP三次握手速率异常静态黑名单参数
                if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getSynBlackListEnable())) {
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synExceptionTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynExceptionTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-exception-times is : " + tcpDefendPolicyForm.getSynExceptionTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733027L, frontOperationList);
                        return false;
                    }
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("synTotalCheckTimes"),
                            String.valueOf(tcpDefendPolicyForm.getSynTotalCheckTimes()), serviceForm)) {
                        logger.info("import tcpDefendPolicyForm " + " failed, the error syn-total-check-times is : " + tcpDefendPolicyForm.getSynTotalCheckTimes());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733028L, frontOperationList);
                        return false;
                    }
                }
            }

            // 校验-TCP连接速率异常主动防护
            if (!ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpConnEnable())) {
                return true;
            }
            // 校验源IP地址连接建立速率检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpNewSrctipEnable())) {

                // 校验源IP地址连接建立速率检测阈值
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("tcpNewSrctipRate"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipRate()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error " + "new-connection-rate-check-by-source-ip-address-threshold is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipRate());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731068L, frontOperationList);
                    return false;
                }

                // 校验源IP地址连接建立速率检测周期
                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("tcpNewSrctipInterval"),
                        String.valueOf(tcpDefendPolicyForm.getTcpNewSrctipInterval()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error new-connection-rate-check-by-source-ip-address-check-cycle is : "
                            + tcpDefendPolicyForm.getTcpNewSrctipInterval());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731069L, frontOperationList);
                    return false;
                }

            }
            // 校验源IP地址连接数检测阈值
            if (ImportZoneUtil.isTrue(tcpDefendPolicyForm.getTcpSrctipEnable())) {

                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("tcpSrctipNum"),
                        String.valueOf(tcpDefendPolicyForm.getTcpSrctipNum()), serviceForm)) {
                    logger.info("import tcpDefendPolicyForm " + " failed, the error connection-number-check-for-source-ip-address-threshold is : " + tcpDefendPolicyForm.getTcpSrctipNum());
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572049L, frontOperationList);
                    return false;
                }
            }
        }
        // Reached when all enabled checks pass, or when the protocol is neither default nor TCP
        // with a port type.
        return true;
    }
}
