package com.hs.atic.zone.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpsDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import java.util.List;
import java.util.Map;

/**
 * Import-time checks for the HTTPS defence settings of one zone service. Each check runs its items
 * in a fixed order and stops at the first item that fails. Only that item's error code is added to
 * frontOperationList, so reordering the items changes which error gets reported.
 */
public final class CheckImportXml {
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Validates the destination-IP alert rate and, only when its switch is on, the source-IP rate.
     * It returns false after recording 732010 or 732015, and true if both checks pass.
     */
    private static boolean checkHttpsSrc(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        // A missing map key gives null here, and string concatenation then puts the text "null"
        // into the error path.
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 基于目的IP地址的每包数阈值检查
        if (!ImportZoneUtil.validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsAlertRate"),
                String.valueOf(httpsDefendPoliyForm.getHttpsAlertRate()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error statistics-based-on-destination-ip-address-packet"
                    + "-threshold is" + httpsDefendPoliyForm.getHttpsAlertRate());
            // The error path is zone label, zone name, "/", policy label and service name, joined
            // with no other separators. Every failure in this class builds it the same way.
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732010L, frontOperationList);
            return false;
        }

        // 基于源IP地址的阈值检查
        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsSrcStaticEnable())) {
            if (!ImportZoneUtil.validatePolicyItem(
                    ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsSrcStaticRate"),
                    String.valueOf(httpsDefendPoliyForm.getHttpsSrcStaticRate()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error statistics-based-on-source-ip-address-t"
                        + "hreshold is" + httpsDefendPoliyForm.getHttpsSrcStaticRate());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732015L, frontOperationList);
                return false;
            }
        }

        return true;
    }

    /**
     * Validates the four large-response items in order: size, detection ratio, threshold and
     * interval. It returns false on the first failure, with code 732106, 732107, 732108 or 732109.
     * There is no enable switch, so all four are always checked.
     */
    private static boolean checkHttpsLargeRes(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 大响应报文大小检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsLargeResSize"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsLargeResSize()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-size is"
                    + httpsDefendPoliyForm.getHttpsLargeResSize());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732106L, frontOperationList);
            return false;
        }

        // 大响应报文检测比例检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsLargeResDetectRatio"),
                String.valueOf(httpsDefendPoliyForm.getHttpsLargeResDetectRatio()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-detect-ratio is"
                    + httpsDefendPoliyForm.getHttpsLargeResDetectRatio());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732107L, frontOperationList);
            return false;
        }

        // 大响应报文检测阈值检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP
                        .get("httpsLargeResDetectThreshold"),
                String.valueOf(httpsDefendPoliyForm.getHttpsLargeResDetectThreshold()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-detect-threshold is"
                    + httpsDefendPoliyForm.getHttpsLargeResDetectThreshold());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732108L, frontOperationList);
            return false;
        }

        // 大响应报文检测间隔检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP
                        .get("httpsLargeResDetectInterval"),
                String.valueOf(httpsDefendPoliyForm.getHttpsLargeResDetectInterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-large-res-detect-interval is"
                    + httpsDefendPoliyForm.getHttpsLargeResDetectInterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732109L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Validates the same-response items in order: ratio, threshold and interval, with codes
     * 732103, 732104 and 732105. The first failure ends the method.
     */
    private static boolean checkHttpsFixRes(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 相同响应报文检测比检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP
                                .get("httpsFixResRatioNumber"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsFixResRatioNumber()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-fix-res-ratio-number is"
                    + httpsDefendPoliyForm.getHttpsFixResRatioNumber());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732103L, frontOperationList);
            return false;
        }

        // 相同响应报文检测阈值检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsFixResThreshold"),
                String.valueOf(httpsDefendPoliyForm.getHttpsFixResThreshold()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-fix-res-threshold is"
                    + httpsDefendPoliyForm.getHttpsFixResThreshold());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732104L, frontOperationList);
            return false;
        }

        // 相同响应报文检测间隔检查
        if (!ImportZoneUtil.validatePolicyItem(
                ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsFixResInterval"),
                String.valueOf(httpsDefendPoliyForm.getHttpsFixResInterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-fix-res-interval is"
                    + httpsDefendPoliyForm.getHttpsFixResInterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732105L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Validates the high-frequency detection threshold and then the interval, with codes 732101
     * and 732102.
     */
    private static boolean checkHttpsHighFreq(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");
        // 高频攻击检测阈值检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP
                                .get("httpsHighFreqDetectThreshold"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsHighFreqDetectThreshold()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-high-freq-detect-threshold is"
                    + httpsDefendPoliyForm.getHttpsHighFreqDetectThreshold());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732101L, frontOperationList);
            return false;
        }

        // 高频攻击检测间隔检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP
                                .get("httpsHighFreqDetectInterval"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsHighFreqDetectInterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error https-high-freq-detect-interval is"
                    + httpsDefendPoliyForm.getHttpsHighFreqDetectInterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732102L, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Validates the SSL defence items. The destination-IP connection count (732110) is checked
     * only when its switch is on. The abnormal-session maximum (732013) and its interval (732014)
     * are always checked. The renegotiation count (732011) and interval (732012) are checked only
     * when the renegotiation switch is on.
     */
    private static boolean checkHttpsSsl(ZoneServiceForm serviceForm, List<BatchOperation> frontOperationList,
            Map<String, String> zoneInfoMap, HttpsDefendPolicyForm httpsDefendPoliyForm) {
        String zoneString = zoneInfoMap.get("zoneString");
        String zoneName = zoneInfoMap.get("zoneName");
        String policyString = zoneInfoMap.get("policyString");

        // ssl防御特定目的ip连接数开关为true时，连接数检查
        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsDestIpConnNumEnable())) {
            if (!ImportZoneUtil
                    .validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsDestIpConnNum"),
                            String.valueOf(httpsDefendPoliyForm.getHttpsDestIpConnNum()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error https-dest-ip-conn-num is"
                        + httpsDefendPoliyForm.getHttpsDestIpConnNum());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732110L, frontOperationList);
                return false;
            }
        }

        // ssl防御异常会话最大数检查
        if (!ImportZoneUtil
                .validatePolicyItem(ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsIllegalNum"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsIllegalnum()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-maximum-number-of-abnormal-session"
                    + "s is"
                    + httpsDefendPoliyForm.getHttpsIllegalnum());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732013L, frontOperationList);
            return false;
        }

        // ssl防御异常会话检验间隔检查
        if (!ImportZoneUtil
                .validatePolicyItem(
                        ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsIllegalInterval"),
                        String.valueOf(httpsDefendPoliyForm.getHttpsIllegalinterval()), serviceForm)) {
            logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-abnormal-session-check-interva "
                    + "is"
                    + httpsDefendPoliyForm.getHttpsIllegalinterval());
            ImportZoneUtil.recordErrorMessg(
                    zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                    732014L, frontOperationList);
            return false;
        }

        // ssl防御重协商开关为true时,重协商参数检查
        if (ImportZoneUtil.isTrue(httpsDefendPoliyForm.getHttpsNegoCheckEnable())) {
            // ssl防御最大重协商次数检查
            if (!ImportZoneUtil
                    .validatePolicyItem(
                            ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsNegoNum"),
                            String.valueOf(httpsDefendPoliyForm.getHttpsNegonum()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-maximum-renegotiation-times i"
                        + "s"
                        + httpsDefendPoliyForm.getHttpsNegonum());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732011L, frontOperationList);
                return false;
            }

            // ssl防御重协商间隔检查
            if (!ImportZoneUtil
                    .validatePolicyItem(
                            ImportZoneConstant.HTTPS_POLICY_MAP.get("httpsNegoInterval"),
                            String.valueOf(httpsDefendPoliyForm.getHttpsNegointerval()), serviceForm)) {
                logger.info("import HttpsDefendPolicyForm failed, the error ssl-defense-renegotiation-interval is"
                        + httpsDefendPoliyForm.getHttpsNegointerval());
                ImportZoneUtil.recordErrorMessg(
                        zoneString + zoneName + "/" + policyString + serviceForm.getServiceName(),
                        732012L, frontOperationList);
                return false;
            }
        }
        return true;
    }
}
