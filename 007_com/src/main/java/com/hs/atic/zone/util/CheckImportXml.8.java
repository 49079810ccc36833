package com.hs.atic.zone.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Validates imported filter and service entries and records any failures.
 */
public final class CheckImportXml {
    private static final List<String> FILTER_TYPELIST = new ArrayList<>();

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static boolean checkPortRangeExistFilterIdNot0(final List<HttpFilterForm> httpFilterFormList, final int startPort,
                                                           final int endPort, final Integer filterId, final String filterKey) {
        String content = "";
        // db数据
        List<HttpFilterForm> dbformList = ZoneReferUtil.getHttpFilterService().queryFilterContent("packet-length", String.valueOf(filterId));

        // 页面未提交任何portPacketLen且数据库中有数据时，与数据库中的端口范围比较
        if (httpFilterFormList.isEmpty() && !dbformList.isEmpty()) {
            for (HttpFilterForm dbForm : dbformList) {
                // 提交表单的key和数据库的key是否一致，如果不一致，可以直接跳过
                if (!filterKey.equals(dbForm.getFilterKey())) {
                    continue;
                }
                content = dbForm.getFilterContent();
                if (FilterUtil.isRangeExist(content, startPort, endPort)) {
                    return false;
                }
            }
        }

        return true;
    }

    private static boolean checkFingerPrint(final FilterForm form, final HttpFilterForm httpFilterForm,
                                            final List<BatchOperation> frontOperationList, final String filterString) {
        // 从页面提交的http协议中取出每条指纹，进行校验
        String filterType = form.getFilterType();
        String filterKey = httpFilterForm.getFilterKey();
        String filterContent = httpFilterForm.getFilterContent();
        if (!"fingerprint".equals(filterKey)) {
            return true;// 不是fingerprint，直接跳过
        } else {
            // Separate fingerprints are divided by a run of eight spaces. Each one is then split
            // on single spaces into fields.
            String[] fingers = filterContent.split("        ");
            for (int i = 0; i < fingers.length; i++) {
                String onePart = fingers[i];
                String[] fingerContentOne = onePart.split(" ");// 针对每条指纹进行校验

                // Each fingerprint must have exactly 2 or 3 fields. Any other count fails with
                // 670717 before the length-specific validators run.
                if (fingerContentOne.length >= 4 || fingerContentOne.length <= 1) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    long errorCode = 670717L;
                    createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                            errorCode, frontOperationList);
                    return false;
                }

                // Both validators are called for every fingerprint. A non-null return is the error
                // code to record, and the first one found ends the check.
                Long errorCodeLenIs2 = ImportZoneUtil.validateContentLengthIs2(fingerContentOne);
                if (null != errorCodeLenIs2) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                            errorCodeLenIs2, frontOperationList);
                    return false;
                }

                Long errorCodeLenIs3 = ImportZoneUtil.validateContentLengthIs3(fingerContentOne);
                if (null != errorCodeLenIs3) {
                    logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
                    createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                            errorCodeLenIs3, frontOperationList);
                    return false;
                }
            }
        }

        // 校验成功
        return true;
    }

    /**
     * The checks run in a fixed order, and the first failure ends validation. That failure adds
     * exactly one entry to frontOperationList and returns false. Later checks may assume that
     * earlier ones have passed.
     */
    public static boolean filterValidate(final FilterForm form, final HttpFilterForm httpFilterForm, final List<BatchOperation> frontOperationList,
                                         final List<HttpFilterForm> httpFilterFormList, final String filterString) {
        // 第一步：校验http协议
        String filterType = form.getFilterType();
        String filterKey = httpFilterForm.getFilterKey();
        String filterContent = httpFilterForm.getFilterContent();
        if (!checkFilterKeyProtocal(form, httpFilterForm, filterType, filterString, frontOperationList)) {
            return false;
        }

        // 第二步：校验过滤内容
        String[] params = new String[]{
                filterType, filterString, filterContent, filterKey
        };
        if (!checkFilterContend(form, frontOperationList, params)) {
            return false;
        }

        // This array holds the same values as params in the same order. It is built separately, so
        // the two calls do not share one array instance.
        String[] parameters = new String[]{
                filterType, filterString, filterContent, filterKey
        };
        if (!checkKeyWordNum(form, frontOperationList, parameters)) {
            return false;
        }

        if (!checkFilterSourceOrDestinationIp(form, httpFilterForm, frontOperationList, httpFilterFormList, filterString)) {
            return false;
        }

        // 校验Content-Length/Packet-Len报文长度
        if (!checkFilterContentPacketLen(form, httpFilterForm, frontOperationList, httpFilterFormList, filterString)) {
            return false;
        }

        // 校验是源还是目的
        if (!checkSourceOrDestinationSort(form, httpFilterForm, frontOperationList, httpFilterFormList, filterString)) {
            return false;
        }

        // Both helper checks report the generic content error 670717, with the form name, type,
        // key and content as the target.
        if (!ImportZoneUtil.checkHostAndSoOn(filterKey, filterContent)) {
            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
            long errorCode = 670717L;
            createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                    errorCode, frontOperationList);
            return false;
        }
        if (!ImportZoneUtil.checkCallAndDomain(filterKey, filterContent)) {
            logger.info("import filterContent  failed, the error filterContent is : " + getcleanedMessage(filterContent));
            long errorCode = 670717L;
            createImportFailedBO(filterString + form.getFilterName() + "/" + filterType + "/" + filterKey + ":" + filterContent,
                    errorCode, frontOperationList);
            return false;
        }
        if (!checkFingerPrint(form, httpFilterForm, frontOperationList, filterString)) {
            return false;
        }
        return true;
    }

    /**
     * Every recorded failure is appended to the caller's list. The list must therefore be mutable
     * and shared across the whole import.
     */
    private static void createImportFailedBO(final String targetName, final long errorCode,
                                             final List<BatchOperation> frontOperationList) {
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);
        frontOperationList.add(batchOperation);
    }

    private static boolean validateServicePortList(final ZoneServiceForm serviceForm, final ZonePolicyApplyForm appForm,
                                                   final List<BatchOperation> frontOperationList, final String zoneString, final String policyString) {
        if (StringUtils.isEmpty(serviceForm.getPortList())) {
            return true;//空返回true
        }
        String[] ports = serviceForm.getPortList().split(";");
        // The count is checked before any parsing, so an oversized list reports only the
        // whole-list error (733035) and never the per-entry errors.
        if (ports.length > Constant.PORT_SERVICE_ZONE_MAXIMUM_PORT_NUM) {
            ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + serviceForm.getPortList(), 733035L, frontOperationList);
            return false;
        }

        for (String port : ports) {
            String[] portStartAndEnd = port.split("~");
            // Only entries that split into exactly two numeric parts get the bounds check. An
            // entry such as "80", "80~" or "a~90" is reported as a malformed range (733014)
            // instead.
            if (2 == portStartAndEnd.length && AticUtil.isNum(portStartAndEnd[0]) && AticUtil.isNum(portStartAndEnd[1])) {
                String portStart = portStartAndEnd[0];
                String portEnd = portStartAndEnd[1];
                //端口小于1或者大于65535，或startport>endport，都认为端口号无效，返回端口号非法，
                // 并且将防护对象描述、端口等传递给批量导出，进行异常记录
                if (Integer.parseInt(portStart) < 1 || Integer.parseInt(portStart) > 65535 || Integer.parseInt(portEnd) < 1 || Integer.parseInt(portEnd) > 65535
                        || Integer.parseInt(portStart) > Integer.parseInt(portEnd)) {
                    String[] params = new String[]{
                            appForm.getZoneInfoForm().getZoneDesc(), zoneString, port, "", policyString
                    };
                    writeBatchOperation(frontOperationList, serviceForm, true, params);
                    return false;
                }
            } else {
                // 端口范围错误，批量导出错误
                ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + port, 733014L, frontOperationList);
                return false;
            }
        }

        // The bounds loop above already rejected any entry that is not exactly "start~end" with
        // numeric parts, so indexing [0] and [1] here cannot go out of range.
        for (int i = 0, len = ports.length; i < len; i++) {
            String port = ports[i];
            String[] portStartAndEnd = port.split("~");
            String portStart = portStartAndEnd[0];
            String portEnd = portStartAndEnd[1];

            // Each pair is compared once, starting at i + 1. The first overlap found records one
            // error against the earlier entry and stops. The cost grows with the square of the
            // entry count, which the maximum-count check bounds.
            for (int j = i + 1; j < len; j++) {
                String port1 = ports[j];
                String[] portStartAndEnd1 = port1.split("~");
                String portStart1 = portStartAndEnd1[0];
                String portEnd1 = portStartAndEnd1[1];
                // Two closed ranges overlap when each one starts at or before the other ends. For
                // example, 80~90 and 90~100 share port 90 and are rejected, while 80~89 and 90~100
                // pass.
                if (Integer.parseInt(portEnd) >= Integer.parseInt(portStart1) && Integer.parseInt(portStart) <= Integer.parseInt(portEnd1)) {
                    ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + port, 733036L, frontOperationList);
                    return false;
                }
            }
        }

        // The service-side check runs only after all local checks pass. Any failure it raises is
        // recorded under that exception's own error code.
        try {
            ZoneReferUtil.getZoneServiceService().checkServiceValid4Import(serviceForm);
        } catch (LegoCheckedException e) {
            ImportZoneUtil.recordErrorMessg(zoneString + appForm.getZoneInfoForm().getZoneName() + "/ " + policyString + serviceForm.getServiceName() + "/" + serviceForm.getPortList(), e.getErrorCode(), frontOperationList);
            return false;
        }

        return true;
    }

    /*服务参数校验*/
    public static boolean checkServiceProtocalAndPort(final ZoneServiceForm serviceForm, final ZonePolicyApplyForm appForm,
                                                      final List<BatchOperation> frontOperationList, final String zoneString, final String policyString) {
        // A missing service counts as valid, so it records nothing and passes.
        if (null == serviceForm) {
            return true; //空返回true
        }
        if (!validateServicePortList(serviceForm, appForm, frontOperationList, zoneString, policyString)) {
            return false;
        }
        return true;
    }

    public static boolean checkPort(final ZoneServiceForm serviceForm) {
        String portList = serviceForm.getPortList();
        if (StringUtils.isEmpty(portList)) {  // NOSONAR
            return true; //空返回true
        }
        String[] ports = portList.split(";");
        String[] portRange = null;
        String portStart = null, portEnd = null;
        for (String port : ports) {
            if (null == port) {
                return false;
            } else {
                // The index is below 1 when "~" is missing or is the first character, so a single
                // port such as "80" or an entry like "~90" fails. Unlike validateServicePortList,
                // this method does not compare start with end and does not look for overlaps.
                if (port.indexOf("~") < 1) {
                    return false;
                } else {
                    portRange = port.split("~");
                }
            }
            // 缺少结束端口，如"80~"
            if (portRange.length < 2) {
                return false;
            }
            portStart = portRange[0];
            portEnd = portRange[1];
            if (!AticUtil.isNum(portStart) || !AticUtil.isNum(portEnd)) {
                return false;//其它字符返回 false
            }
            // Long parsing is used here, so a long digit string is rejected by the range test
            // instead of overflowing int.
            if (Long.parseLong(portStart) < 1 || Long.parseLong(portStart) > 65535 || Long.parseLong(portEnd) < 1 || Long.parseLong(portEnd) > 65535) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param frontOperationList
     * @param serviceForm
     * @param isPortError
     * @param params 参数集合
     *               0 appForm.getZoneInfoForm().getZoneDesc()
     *               1 zoneString
     *               2 port
     *               3 ipAddr
     *               4 policyString
     */
    private static void writeBatchOperation(final List<BatchOperation> frontOperationList, final ZoneServiceForm serviceForm,
                                            final boolean isPortError, final String[] params) {

        // The order of params is fixed by the caller as: zone description, zone string, port, IP
        // address, policy string.
        String zoneName = params[0];
        String zoneString = params[1];
        String port = params[2];
        String ipAddr = params[3];
        String policyString = params[4];

        BatchOperation batchOperation = new BatchOperation();
        // A port error uses the port as the target with code 572023. Otherwise the IP address is
        // used with code 572022.
        if (isPortError) {
            batchOperation.setTargetName(zoneString + zoneName + "/ " + policyString + serviceForm.getServiceName() + "/" + port);
            batchOperation.setErrorCode(572023L);
        } else {
            batchOperation.setTargetName(zoneString + zoneName + "/ " + policyString + serviceForm.getServiceName() + "/" + ipAddr);
            batchOperation.setErrorCode(572022L);
        }
        frontOperationList.add(batchOperation);
    }

    public static List<String> getFilterTypelist() {
        // Callers get a read-only view, but it still shows any changes made to the backing list.
        return Collections.unmodifiableList(FILTER_TYPELIST);
    }

    public static boolean checkProxyIpNum(final int size, final List<BatchOperation> frontOperationList, final String proxyIpString) {
        // Up to 255 proxy IPs are accepted. A size of 256 or more records error 570815.
        if (size >= 256) {
            logger.info("import proxyIp failed, size wrong :" + size);
            ImportZoneUtil.recordErrorMessg(proxyIpString, 570815L, frontOperationList);
            return false;
        }
        return true;
    }

    public static boolean isGreaterThan0(final String number) {
        if (!isNumber(number)) {
            return false;
        } else {
            // The numeric test runs before parsing. Values at or below the policy-item zero
            // constant are rejected.
            if (Integer.parseInt(number) <= ImportZoneConstant.POLICY_ITEM_NUM_ZERO) {
                return false;
            }
        }
        return true;
    }

}
