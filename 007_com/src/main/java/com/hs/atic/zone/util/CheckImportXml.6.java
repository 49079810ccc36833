package com.hs.atic.zone.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpKeyDetectUriForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.ArrayList;
import java.util.List;

public final class CheckImportXml {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);


    /**
     * Validates the HTTP defence policy items of a service form, records the first failing item
     * and returns false; for HTTP services the TCP checks are run afterwards.
     */
    private static boolean checkPolicyItemHTTP(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        String protocol = serviceForm.getProtocol();
        boolean tag = isProtocolDefault(protocol);
        // HTTP checks run for the HTTP protocol and for whatever isProtocolDefault accepts. The
        // TCP checks at the end run only for an exact "HTTP".
        if (tag || "HTTP".equals(protocol)) {
            HttpDefendPolicyForm httpDefendPoliyForm = serviceForm.getHttpDefendPolicyForm();
            // 1、 http-proactive-defense
            if (null != httpDefendPoliyForm && !ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpBlock())) {
                // 2、 login-speed-limiting
                if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getLimitEnable())
                        && !isRange10240(String.valueOf(httpDefendPoliyForm.getLimitRate()))) {
                    logger.info("import otherDefendPolicyForm  failed, the error defense-threshold is : " + httpDefendPoliyForm.getLimitRate());
                    // Every error is recorded against the path made of zone prefix, zone name,
                    // "/", policy prefix and service name. The method then returns at once, so
                    // only the first failing item in this order is reported.
                    ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                            + policyString + serviceForm.getServiceName(), 733017L, frontOperationList);
                    return false;
                }
                // 主动防御总开关
                if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpDefendEnable())) {

                    // 3、 http-source-authentication-defense  authSwitch
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpSourceAuthEnable())) {
                        // 源认证防御前的统计阈值
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpDestQpsAlertRate"),
                                String.valueOf(httpDefendPoliyForm.getHttpDestQpsAlertRate()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-destination-ip-address-request-threshold is" + httpDefendPoliyForm.getHttpDestQpsAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732021L, frontOperationList);
                            return false;
                        }

                        //  http-source-based-statistics-and-defense
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpSrcStaticEnable())) {
                            // 基于源IP地址的统计阈值
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpSrcStaticRate"),
                                    String.valueOf(httpDefendPoliyForm.getHttpSrcStaticRate()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-source-ip-address-threshold is"
                                        + httpDefendPoliyForm.getHttpSrcStaticRate());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 732022L, frontOperationList);
                                return false;
                            }
                            // 基于源IP地址的请求阈值
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpSrcQpsRate"),
                                    String.valueOf(httpDefendPoliyForm.getHttpSrcQpsRate()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-source-ip-address-request-threshold is" + httpDefendPoliyForm.getHttpSrcQpsRate());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 732023L, frontOperationList);
                                return false;
                            }
                        }

                        //  defense-mode
                        if (!isNumber(String.valueOf(httpDefendPoliyForm.getDefendMode()))) {
                            logger.info("HTTP source authentication defense mode beyond the scope. "
                                    + "(1: verification code, 2:302 redirection) The error defendmode is "
                                    + httpDefendPoliyForm.getDefendMode());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName() + "/" + httpDefendPoliyForm.getDefendMode(), 572054L, frontOperationList);
                            return false;
                        }

                        // The mode must be one of 1 to 4. This check is separate from the numeric
                        // check above, so a value that passes the numeric test, such as 5, still
                        // records error 572054. The error path for both checks appends the
                        // offending mode after the service name.
                        if (httpDefendPoliyForm.getDefendMode() != 1 && httpDefendPoliyForm.getDefendMode() != 2 && httpDefendPoliyForm.getDefendMode() != 3 && httpDefendPoliyForm.getDefendMode() != 4) {
                            logger.info("HTTP source authentication defense mode beyond the scope. "
                                    + "(1: verification code, 2:302 redirection) The error defendmode is "
                                    + httpDefendPoliyForm.getDefendMode());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName() + "/" + httpDefendPoliyForm.getDefendMode(), 572054L, frontOperationList);
                            return false;
                        }

                        // verification-code
                        if (isNumber(String.valueOf(httpDefendPoliyForm.getDefendMode()))
                                && httpDefendPoliyForm.getDefendMode() == 2
                                && ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpWebDetectEnable())
                                && httpDefendPoliyForm.getWebTitle() == null) {
                            logger.info("import HttpDefendPolicyForm failed,"
                                    + " the error http-source-authentication-defense-verification-code-caption-settings is"
                                    + httpDefendPoliyForm.getWebTitle());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732024L, frontOperationList);
                            return false;
                        }

                        // httpproxyheader
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpProxyEnable())
                                && ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpProxyHeaderEnable())) {
                            // A proxy header name is 1 to 64 letters, digits, hyphens or
                            // underscores. For example "X-Forwarded-For" passes, and "X Forwarded"
                            // fails because of the space. It is checked only when both the proxy
                            // switch and the header switch are on.
                            String reg = "^[a-zA-Z0-9\\-_]{1,64}+$";
                            if (!httpDefendPoliyForm.getHttpProxyHeader().matches(reg)) {
                                logger.info("import HttpDefendPolicyForm failed,"
                                        + " the error http-source-authentication-defense-proxy-header is"
                                        + httpDefendPoliyForm.getHttpProxyHeader());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 734003L, frontOperationList);
                                return false;
                            }
                        }

                        // http-source-authentication-defense-abort
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getDetectUriEnable())) {
                            // maxTmes
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("maxTimes"),
                                    String.valueOf(httpDefendPoliyForm.getMaxTimes()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed,"
                                        + " the error http-source-authentication-defense-termination-maxnum-attempt is"
                                        + httpDefendPoliyForm.getMaxTimes());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 734001L, frontOperationList);
                                return false;
                            }

                            // timeout
                            if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("timeout"),
                                    String.valueOf(httpDefendPoliyForm.getTimeout()), serviceForm)) {
                                logger.info("import HttpDefendPolicyForm failed,"
                                        + " the error http-source-authentication-defense-termination-attempt-time is"
                                        + httpDefendPoliyForm.getTimeout());
                                ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                        + policyString + serviceForm.getServiceName(), 734002L, frontOperationList);
                                return false;
                            }
                        }

                        // synLimit
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpAfterAuthSynEnable())
                                && !ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("afterAuthSynRate"),
                                String.valueOf(httpDefendPoliyForm.getAfterAuthSynRate()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, the error "
                                    + "http-source-authentication-defense-syn-rate-limiting-threshold is"
                                    + httpDefendPoliyForm.getAfterAuthSynRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732025L, frontOperationList);
                            return false;
                        }

                        // ackLimit
                        if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpAfterAuthAckEnable())
                                && !ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("afterAuthAckRate"),
                                String.valueOf(httpDefendPoliyForm.getAfterAuthAckRate()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, the error "
                                    + "http-source-authentication-defense-ack-rate-limiting-enable is"
                                    + httpDefendPoliyForm.getAfterAuthAckRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732026L, frontOperationList);
                            return false;
                        }
                    }

                    // 4、 http-first-data-packet-length-limiting-defense  first-packet-check-mode
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpFirstPacketEnable())) {
                        // The lower bound uses the zero-based range check and the upper bound uses
                        // the 20 range check. Both record the same error code, 733021, so the log
                        // line is the only thing that tells which bound failed.
                        if (!isRangeZero20(String.valueOf(httpDefendPoliyForm.getHttpLowerLimit()))) {
                            logger.info("import httpDefendPoliyForm  failed, the error http-interval lowerLimit is : "
                                    + httpDefendPoliyForm.getHttpLowerLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 733021L, frontOperationList);
                            return false;
                        }

                        if (!isRange20(String.valueOf(httpDefendPoliyForm.getHttpUpperLimit()))) {
                            logger.info("import httpDefendPoliyForm  failed, the error http-interval upperLimit is : "
                                    + httpDefendPoliyForm.getHttpUpperLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 733021L, frontOperationList);
                            return false;
                        }

                        // Both bounds were range-checked on their own above. This check compares
                        // them against each other, and any failure records error 733022 with the
                        // lower limit in the log.
                        if (!compareRange(httpDefendPoliyForm.getHttpLowerLimit(),
                                httpDefendPoliyForm.getHttpUpperLimit())) {
                            logger.info("import firstPacketCheckForm  failed, the error syn-interval is : "
                                    + httpDefendPoliyForm.getHttpLowerLimit());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 733022L, frontOperationList);
                            return false;
                        }
                    }

                    // 5、 http-fingerprint-learning
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getFingerLearnEnable())) {
                        // http-source-authentication-defense-threshold
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpDestQpsAlertRate"),
                                String.valueOf(httpDefendPoliyForm.getHttpDestQpsAlertRate()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, the error statistics-based-on-destination-ip-address-request-threshold is" + httpDefendPoliyForm.getHttpDestQpsAlertRate());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732021L, frontOperationList);
                            return false;
                        }
                        // learnPeriod
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("learnPeriod"),
                                String.valueOf(httpDefendPoliyForm.getLearnPeriod()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fingerprint-learning-cycle is" + httpDefendPoliyForm.getLearnPeriod());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732027L, frontOperationList);
                            return false;
                        }

                        // matchTimes
                        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("matchTimes"),
                                String.valueOf(httpDefendPoliyForm.getMatchTimes()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fingerprint-learning-matching-counts is" + httpDefendPoliyForm.getMatchTimes());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732028L, frontOperationList);
                            return false;
                        }
                    }

                    // 6、 litp-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpSlowAttackEnable())) {
                        // maxConns
                        if (!ImportZoneUtil.isTrue(httpDefendPoliyForm.getDestIpConnNumEnable())
                                && !ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowConnNum"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowConnNum()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-concurrent-connection-number is"
                                    + httpDefendPoliyForm.getHttpSlowConnNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732029L, frontOperationList);
                            return false;
                        }

                        // minLength
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowContentLength"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowContentLength()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-total-packet-length is"
                                    + httpDefendPoliyForm.getHttpSlowContentLength());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732030L, frontOperationList);
                            return false;
                        }

                        // checkPkts
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowCheckPacketNum"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowCheckPacketNum()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-check-packet-number is"
                                    + httpDefendPoliyForm.getHttpSlowCheckPacketNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732031L, frontOperationList);
                            return false;
                        }

                        // minSize
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpSlowPayloadLength"),
                                String.valueOf(httpDefendPoliyForm.getHttpSlowPayloadLength()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-slow-attack-defense-payload-length is"
                                    + httpDefendPoliyForm.getHttpSlowPayloadLength());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732032L, frontOperationList);
                            return false;
                        }
                    }

                    // 7、 destination-ip-based-uri-behavior-monitoring-and-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpUriEnable())) {
                        // destination-ip-detect-period
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpDetectNumber"),
                                String.valueOf(httpDefendPoliyForm.getHttpDetectNumber()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error destination-ip-based-uri-behavior-monitoring-detection-threshold is"
                                    + httpDefendPoliyForm.getHttpDetectNumber());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732033L, frontOperationList);
                            return false;
                        }

                        // invalid-uri-ration
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("illegalRatioNumber"),
                                String.valueOf(httpDefendPoliyForm.getIllegalRatioNumber()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error source-ip-based-uri-behavior-monitoring-defense-threshold is"
                                    + httpDefendPoliyForm.getIllegalRatioNumber());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 732034L, frontOperationList);
                            return false;
                        }

                        // uri or uri-keywords
                        if (null != httpDefendPoliyForm.getKeyDetectUriForms()
                                && !httpDefendPoliyForm.getKeyDetectUriForms().isEmpty()) {
                            List<HttpKeyDetectUriForm> httpKeyDetectUriFormList
                                    = httpDefendPoliyForm.getKeyDetectUriForms();
                            List<HttpKeyDetectUriForm> tList = new ArrayList<HttpKeyDetectUriForm>();
                            for (HttpKeyDetectUriForm httpuri : httpKeyDetectUriFormList) {
                                // An entry is checked only when it has a defend id or a non-empty
                                // URI. An entry with neither is silently dropped through the else
                                // branch, and no error is recorded for it.
                                if (null != httpuri.getHttpDefendId()
                                        || !AticUtil.isNull(httpuri.getHttpUri())) {
                                    // 如果httpUri字段是中文
                                    if (FilterUtil.isChineseChar(httpuri.getHttpUri())) {
                                        logger.info("import HttpDefendPolicyForm failed");
                                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                                + policyString + serviceForm.getServiceName(), 732035L, frontOperationList);
                                        tList.add(httpuri);
                                        continue;
                                    }

                                    // 如果matchMode字段是0或1，成功通过
                                    Integer matchMode = httpuri.getMatchMode();
                                    // Only match modes 0 and 1 are kept. Any other value records
                                    // error 732043 and drops the entry, while the other entries
                                    // stay in place.
                                    if (1 != matchMode && 0 != matchMode) {
                                        logger.info("import HttpDefendPolicyForm failed");
                                        ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                                + policyString + serviceForm.getServiceName(), 732043L, frontOperationList);
                                        tList.add(httpuri);
                                    }
                                } else {
                                    tList.add(httpuri);
                                }
                            }
                            // Invalid URI entries are not fatal. Each one records its own error
                            // and is collected into tList, and all of them are removed here in one
                            // pass after the loop rather than inside it. Removing from the list
                            // while the for-each loop walks it would fail with a
                            // ConcurrentModificationException.
                            httpKeyDetectUriFormList.removeAll(tList);
                            // The pruned list is written back to the form and the form back to the
                            // service. Later import steps therefore see only the URI entries that
                            // passed. Unlike the other checks, this step never returns false.
                            httpDefendPoliyForm.setKeyDetectUriForms(httpKeyDetectUriFormList);
                            serviceForm.setHttpDefendPolicyForm(httpDefendPoliyForm);
                        }
                    }

                    // 8、 http-high-freq-detect
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHighFreqDetectEnable())) {
                        // HIGH_FREQ_DETECT_THRESHOLD
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("highFreqDetectThreshold"),
                                String.valueOf(httpDefendPoliyForm.getHighFreqDetectThreshold()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-high-freq-detect-threshold is"
                                    + httpDefendPoliyForm.getHighFreqDetectThreshold());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734004L, frontOperationList);
                            return false;
                        }
                        // HIGH_FREQ_DETECT_INTERVAL
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("highFreqDetectInterval"),
                                String.valueOf(httpDefendPoliyForm.getHighFreqDetectInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-high-freq-detect-interval is"
                                    + httpDefendPoliyForm.getHighFreqDetectInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734005L, frontOperationList);
                            return false;
                        }
                    }
                    // 9、 http-fix-uri-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpFixUriEnable())) {
                        // HTTP_FIX_URI_RATIO_NUMBER
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpFixUriRatioNumber"),
                                String.valueOf(httpDefendPoliyForm.getHttpFixUriRatioNumber()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fix-uri-ratio-number is"
                                    + httpDefendPoliyForm.getHttpFixUriRatioNumber());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734006L, frontOperationList);
                            return false;
                        }
                        // HTTP_FIX_URI_THRESHOLD
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpFixUriThreshold"),
                                String.valueOf(httpDefendPoliyForm.getHttpFixUriThreshold()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fix-uri-threshold is"
                                    + httpDefendPoliyForm.getHttpFixUriThreshold());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734007L, frontOperationList);
                            return false;
                        }
                        // HTTP_FIX_URI_INTERVAL
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpFixUriInterval"),
                                String.valueOf(httpDefendPoliyForm.getHttpFixUriInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-fix-uri-interval is"
                                    + httpDefendPoliyForm.getHttpFixUriInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734008L, frontOperationList);
                            return false;
                        }
                    }
                    // 10、 http-large-res-defense
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getLargeResDetectEnable())) {
                        // LARGE_RES_SIZE
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResSize"),
                                String.valueOf(httpDefendPoliyForm.getLargeResSize()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-large-res-size is"
                                    + httpDefendPoliyForm.getLargeResSize());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734009L, frontOperationList);
                            return false;
                        }
                        // LARGE_RES_DETECT_RATIO
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResDetectRatio"),
                                String.valueOf(httpDefendPoliyForm.getLargeResDetectRatio()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-large-res-detect-ratio is"
                                    + httpDefendPoliyForm.getLargeResDetectRatio());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734010L, frontOperationList);
                            return false;
                        }
                        // LARGE_RES_DETECT_THRESHOLD
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResDetectThreshold"),
                                String.valueOf(httpDefendPoliyForm.getLargeResDetectThreshold()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-large-res-detect-threshold is"
                                    + httpDefendPoliyForm.getLargeResDetectThreshold());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734011L, frontOperationList);
                            return false;
                        }
                        // LARGE_RES_DETECT_INTERVAL
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("largeResDetectInterval"),
                                String.valueOf(httpDefendPoliyForm.getLargeResDetectInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error  http-large-res-detect-interval is"
                                    + httpDefendPoliyForm.getLargeResDetectInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734012L, frontOperationList);
                            return false;
                        }
                    }
                    // 11、 http-illegal-session-fault-tolerance
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getHttpIllegalSessionCheckEnable())) {
                        // value
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpIllegalSessionNum"),
                                String.valueOf(httpDefendPoliyForm.getHttpIllegalSessionNum()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-illegal-session-num is"
                                    + httpDefendPoliyForm.getHttpIllegalSessionNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734013L, frontOperationList);
                            return false;
                        }
                        // interval
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("httpIllegalSessionInterval"),
                                String.valueOf(httpDefendPoliyForm.getHttpIllegalSessionInterval()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error http-illegal-session-interval is"
                                    + httpDefendPoliyForm.getHttpIllegalSessionInterval());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734014L, frontOperationList);
                            return false;
                        }
                    }

                    // 12、 http-target-access-limit
                    if (ImportZoneUtil.isTrue(httpDefendPoliyForm.getDestIpConnNumEnable())) {
                        // threshold
                        if (!ImportZoneUtil.validatePolicyItem(
                                ImportZoneConstant.HTTP_POLICY_MAP.get("destIpConnNum"),
                                String.valueOf(httpDefendPoliyForm.getDestIpConnNum()), serviceForm)) {
                            logger.info("import HttpDefendPolicyForm failed, "
                                    + "the error dest-ip-conn-num is"
                                    + httpDefendPoliyForm.getDestIpConnNum());
                            ImportZoneUtil.recordErrorMessg(zoneString + zoneName + "/"
                                    + policyString + serviceForm.getServiceName(), 734015L, frontOperationList);
                            return false;
                        }
                    }
                }
            }
        }

        // For HTTP services the TCP checks run only after every HTTP check has passed. Any HTTP
        // failure returns before this point, so a TCP error is never reported alongside it.
        if ("HTTP".equals(protocol)) {
            if (!checkPolicyItemTCP(serviceForm, frontOperationList, zoneName, policyString, zoneString)) {
                return false;
            }
        }

        // True means no checks failed, or no checks applied. It can also be reached after invalid
        // URI entries were pruned and recorded in section 7.
        return true;
    }

}
