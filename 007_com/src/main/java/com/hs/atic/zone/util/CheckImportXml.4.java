package com.hs.atic.zone.util;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.DnsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TopNStudyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CheckImportXml {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Validates the DNS policy items of an imported zone service.
     *
     * @param serviceForm serviceForm
     * @return boolean true if the items are valid
     */
    private static boolean checkPolicyItemDNSAndUDPDNS(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // Services with the default protocol are checked as well as those named "DNS", so one
        // default service can go through the DNS, Top N Study and HTTPS checks.
        if (tag || "DNS".equals(protocol)) {
            DnsDefendPolicyForm dnsDefendPolicyForm = serviceForm.getDnsDefendPolicyForm();
            // A blocked DNS service skips every item check and passes, so a present policy is
            // validated only when dnsBlock is not true.
            if (null != dnsDefendPolicyForm && (!ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsBlock()))) {
                //速率限制
                if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getLimitEnable())) {
                    //对源IP的访问包速率限制
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getSrcipReqLimitEnable())) {
                        // Each rate is turned into a string with String.valueOf, so a null rate
                        // reaches validatePolicyItem as the text "null" and is left to that method
                        // to reject.
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("srcipReqAlertRate"), String.valueOf(dnsDefendPolicyForm.getSrcipReqAlertRate()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error rate-limiting-on-request-packets-of-source-ip-address-threshold is : " + dnsDefendPolicyForm.getSrcipReqAlertRate());
                            // Every failure records the path zoneString + zoneName + "/" +
                            // policyString + serviceName with its own code and returns at once, so
                            // only the first bad item is reported.
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731093L, frontOperationList);
                            return false;
                        }
                    }
                    //对源IP的应答包速率限制
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getSrcipRespLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("srcipRespAlertRate"), String.valueOf(dnsDefendPolicyForm.getSrcipRespAlertRate()), serviceForm)) {
                            // This log line reuses the request-packet wording although it reports
                            // the response rate; the error code 731094 is what tells the two
                            // apart.
                            logger.info("import dnsDefendPolicyForm  failed, the error rate-limiting-on-request-packets-of-source-ip-address-threshold is : " + dnsDefendPolicyForm.getSrcipRespAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731094L, frontOperationList);
                            return false;
                        }
                    }
                }

                //DNS相关防御
                if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsDefendEnable())) {
                    // A null Boolean counts as off, so only an explicit true enables the
                    // authoritative-server mode; tag2 below follows the same rule.
                    boolean tag1 = null != dnsDefendPolicyForm.getDnsAuthServerEnable() && dnsDefendPolicyForm.getDnsAuthServerEnable();
                    boolean tag2 = null != dnsDefendPolicyForm.getDnsCacheServerEnable() && dnsDefendPolicyForm.getDnsCacheServerEnable();
                    // Authoritative and cache server modes are mutually exclusive, so enabling
                    // both rejects the service with 731102 before either mode's own checks run.
                    if (tag1 && tag2) {
                        // The log prints alertRate, but this failure is caused by the two server
                        // modes both being on, not by the rate.
                        logger.info("import dnsDefendPolicyForm  failed, the error rate-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getAlertRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731102L, frontOperationList);
                        return false;
                    }
                    if (tag1) {
                        if (null != dnsDefendPolicyForm.getDefendMode()) {
                            // In authoritative mode only defend modes 2 and 3 are accepted; any
                            // other value fails with 572053 before the alert rate is looked at.
                            if (!(dnsDefendPolicyForm.getDefendMode() == 2 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                logger.info("DNS Request Flood DNS, a unique configuration item, is beyond the scope. (2:CNAME, 3: passive) The error defendMode is  " + dnsDefendPolicyForm.getDefendMode());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572053L, frontOperationList);
                                return false;
                            } else if (null != dnsDefendPolicyForm.getDefendMode() && (dnsDefendPolicyForm.getDefendMode() == 2 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("alertRate"), String.valueOf(dnsDefendPolicyForm.getAlertRate()), serviceForm)) {
                                    logger.info("import dnsDefendPolicyForm  failed, the error rate-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getAlertRate());
                                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731095L, frontOperationList);
                                    return false;
                                }
                            }
                        }
                    }
                    // The cache server mode is checked only when DNS flood defense is also
                    // enabled, unlike the authoritative mode above, which needs no such flag.
                    if (tag2 && ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsFloodEnable())) {
                        if (null != dnsDefendPolicyForm.getDefendMode()) {
                            // In cache server mode only defend modes 0 and 3 are accepted, so the
                            // value 2 valid above is rejected here with 572052.
                            if (!(dnsDefendPolicyForm.getDefendMode() == 0 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                logger.info("DNS cache server specific configuration item Request Flood DNS defense mode beyond the range. (0:TCP certification, 3: passive) The error defendMode is  " + dnsDefendPolicyForm.getDefendMode());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 572052L, frontOperationList);
                                return false;
                            } else if (null != dnsDefendPolicyForm.getDefendMode() && (dnsDefendPolicyForm.getDefendMode() == 0 || dnsDefendPolicyForm.getDefendMode() == 3)) {
                                // Both server modes validate the same alertRate entry and report
                                // the same code 731095, so the code alone does not tell which mode
                                // failed.
                                if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("alertRate"), String.valueOf(dnsDefendPolicyForm.getAlertRate()), serviceForm)) {
                                    logger.info("import dnsDefendPolicyForm  failed, the error rate-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getAlertRate());
                                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731095L, frontOperationList);
                                    return false;
                                }
                            }
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getReplyFloodEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("replyFloodAlertRate"), String.valueOf(dnsDefendPolicyForm.getReplyFloodAlertRate()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error authorization-server-dns-request-flood-attack-defense-threshold is : " + dnsDefendPolicyForm.getReplyFloodAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731096L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getNoSuchNameCheckEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("noSuchNameCheckAlertRatio"), String.valueOf(dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error proportion-taken-by-the-requests-for-nxdomain is : " + dnsDefendPolicyForm.getNoSuchNameCheckAlertRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731097L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getFormatCheckEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("formatCheckRatio"), String.valueOf(dnsDefendPolicyForm.getFormatCheckRatio()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error packet-malformed-threshold is : " + dnsDefendPolicyForm.getFormatCheckRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731098L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsRequestMessageLenLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("dnsRequestMessageLen"), String.valueOf(dnsDefendPolicyForm.getDnsRequestMessageLen()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-request-packet-length-limiting-threshold is : " + dnsDefendPolicyForm.getDnsRequestMessageLen());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731099L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsReponseMessageLenLimitEnable())) {
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.DNS_POLICY_MAP.get("dnsResponseMessageLen"), String.valueOf(dnsDefendPolicyForm.getDnsResponseMessageLen()), serviceForm)) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-reply-packet-length-limiting-threshold is : " + dnsDefendPolicyForm.getDnsResponseMessageLen());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 731100L, frontOperationList);
                            return false;
                        }
                    }
                    if (ImportZoneUtil.isTrue(dnsDefendPolicyForm.getDnsEnable())) {
                        // The lower bound uses isRangeZero20 and the upper bound isRange20, so the
                        // two ends may have different minimums; both failures report 732099.
                        if (!isRangeZero20(String.valueOf(dnsDefendPolicyForm.getDnsLowerLimit()))) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-first-packet-check-interval lowerLimit is : " + dnsDefendPolicyForm.getDnsLowerLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732099L, frontOperationList);
                            return false;
                        }
                        if (!isRange20(String.valueOf(dnsDefendPolicyForm.getDnsUpperLimit()))) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-first-packet-check-interval upperLimit is : " + dnsDefendPolicyForm.getDnsUpperLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732099L, frontOperationList);
                            return false;
                        }
                        // Each bound can pass its own range check and still be rejected here with
                        // 732100 if compareRange finds the pair out of order.
                        if (!compareRange(dnsDefendPolicyForm.getDnsLowerLimit(), dnsDefendPolicyForm.getDnsUpperLimit())) {
                            logger.info("import dnsDefendPolicyForm  failed, the error dns-first-packet-check-interval lowerLimit is : " + dnsDefendPolicyForm.getDnsLowerLimit() + ", upperLimit is :" + dnsDefendPolicyForm.getDnsUpperLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732100L, frontOperationList);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates the Top N Study items of an imported zone service.
     *
     * @param serviceForm serviceForm
     * @return boolean true if the items are valid
     */
    private static boolean checkPolicyItemTopNStudy(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // Unlike the other checks, the protocol is read again here instead of using the local
        // copy; both give the same value.
        if (tag || "Top N Study".equals(serviceForm.getProtocol())) {
            TopNStudyForm topNStudyForm = serviceForm.getTopNStudyForm();
            if (null != topNStudyForm) {
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpHostEnable())) {
                    // Every sampling ratio goes through the same isInRange check, and each enabled
                    // item that fails returns with its own code from 732000 to 732008.
                    if (!isInRange(topNStudyForm.getHttpHostSimple())) {
                        logger.info("import TopNStudyForm  failed, the error http-host-sampling-ratio is : " + topNStudyForm.getHttpHostSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732000L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpUriEnable())) {
                    if (!isInRange(topNStudyForm.getHttpUriSimple())) {
                        logger.info("import TopNStudyForm  failed, the error http-uri-sampling-ratio is : " + topNStudyForm.getHttpUriSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732001L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpSrcIpEnable())) {
                    if (!isInRange(topNStudyForm.getHttpSrcIpSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-http-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getHttpSrcIpSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732002L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getDnsQueryDomainEnable())) {
                    if (!isInRange(topNStudyForm.getDnsQueryDomainSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-requested-domain-names-sampling-ratio is : " + topNStudyForm.getDnsQueryDomainSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732003L, frontOperationList);
                        return false;
                    }

                    // The cache count is checked only inside the requested-domain branch, so it is
                    // ignored when dnsQueryDomainEnable is off.
                    if (ImportZoneUtil.isTrue(topNStudyForm.getTopnCacheEnable())) {
                        // A null count is rejected before unboxing, since assigning it to int
                        // would throw NullPointerException.
                        if (null == topNStudyForm.getTopnCacheNum()) {
                            logger.info("import TopNStudyForm  failed, the error top-n-requested-domain-names-sampling-ratio is : " + topNStudyForm.getTopnCacheNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732004L, frontOperationList);
                            return false;
                        }
                        int num = topNStudyForm.getTopnCacheNum();
                        // The cache count must be from 1 to 32 inclusive: 1 and 32 pass, 0 and 33
                        // fail with the same code 732004 as a null count.
                        if (num < 1 || num > 32) {
                            logger.info("import TopNStudyForm  failed, the error top-n-requested-domain-names-sampling-ratio is : " + topNStudyForm.getTopnCacheNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732004L, frontOperationList);
                            return false;
                        }
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getDnsQuerySrcIpEnable())) {
                    if (!isInRange(topNStudyForm.getDnsQuerySrcIpSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-dns-request-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getDnsQuerySrcIpSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732005L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getDnsReqSrcIpEnable())) {
                    if (!isInRange(topNStudyForm.getDnsReqSrcIpSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-dns-request-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getDnsReqSrcIpSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732006L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getHttpsEnable())) {
                    if (!isInRange(topNStudyForm.getHttpsSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-https-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getHttpsSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732007L, frontOperationList);
                        return false;
                    }
                }
                if (ImportZoneUtil.isTrue(topNStudyForm.getTcpNewConnEnable())) {
                    if (!isInRange(topNStudyForm.getTcpNewConnSimple())) {
                        logger.info("import TopNStudyForm  failed, the error top-n-tcp-source-ip-addresses-sampling-ratio is : " + topNStudyForm.getTcpNewConnSimple());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 732008L, frontOperationList);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates the HTTPS policy items of an imported zone service.
     *
     * @param serviceForm serviceForm
     * @return boolean true if the items are valid
     */
    private static boolean checkPolicyItemHTTPS(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        if (tag || "HTTPS".equals(protocol)) {
            HttpsDefendPolicyForm httpsDefendPoliyForm = serviceForm.getHttpsDefendPolicyForm();
            // A blocked HTTPS service skips the rate and defense checks, but the TCP checks at the
            // end of this method still run for protocol "HTTPS".
            if (null != httpsDefendPoliyForm && (!ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsBlock()))) {
                //速率限制
                if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getLimitEnable())) {
                    if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("limitRate"), String.valueOf(httpsDefendPoliyForm.getLimitRate()), serviceForm)) {
                        logger.info("import otherDefendPolicyForm  failed, the error defense-threshold is : " + httpsDefendPoliyForm.getLimitRate());
                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(), 733019L, frontOperationList);
                        return false;
                    }
                }
                //https相关防御
                if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsDefendEnable())) {
                    // The three strings that build the error path are put in a map so that the
                    // helper checks can record errors with the same path.
                    Map<String, String> zoneInfoMap = new HashMap<>();
                    zoneInfoMap.put("zoneName", zoneName);
                    zoneInfoMap.put("policyString", policyString);
                    zoneInfoMap.put("zoneString", zoneString);
                    // The high frequency, fixed resource and large resource checks run only inside
                    // https-src, so they are skipped when https-src is off even if their own flags
                    // are set.
                    if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsSrcEnable())) {
                        //https-src类型防御
                        if (!checkHttpsSrc(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                            return false;
                        }

                        //https-src类型中HighFreq
                        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsHighFreqDetectEnable())) {
                            if (!checkHttpsHighFreq(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                                return false;
                            }
                        }
                        //https-src类型中的FixRes
                        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsFixResEnable())) {
                            if (!checkHttpsFixRes(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                                return false;
                            }
                        }
                        //https-src类型中的LargeRes
                        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsLargeResDetectEnable())) {
                            if (!checkHttpsLargeRes(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                                return false;
                            }
                        }
                    }

                    //https-ssl类型
                    if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsSslEnable())) {
                        if (!checkHttpsSsl(serviceForm, frontOperationList, zoneInfoMap, httpsDefendPoliyForm)) {
                            return false;
                        }
                    }

                }
            }
        }
        // The TCP items are validated only when the protocol is exactly "HTTPS", not for the
        // default protocol, and they run even when the HTTPS policy is missing or blocked.
        if ("HTTPS".equals(protocol)) {
            if (!checkPolicyItemTCP(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                return false;
            }
        }
        return true;
    }

}
