/*
 * Validates and prepares the parts of a zone-policy import: zone settings, per-service TCP defence
 * values, HTTP filters and custom IP locations. Most checks take a List<BatchOperation> and, on a
 * failure, call recordErrorMessg to append a target path and a numeric error code, so a caller can
 * collect every rejection while still getting a boolean or a code back. The IP checks share a flag
 * map built by getIpResultMap: validateIpAddr, validateIpRange and validateIpMask set its flags,
 * and callers read them to choose an error code. Policy values are checked against bounds that
 * DevCapUtil reports for the service's device and protocol. Other helpers load existing records
 * through services from ZoneReferUtil, fill in derived start and end addresses, count progress
 * steps and detect a cancelled import.
 */
package com.hs.atic.zone.util;

import com.hs.atic.bis.model.LocationCustom;
import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.bis.form.LocationCustomForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.bis.service.ILibraryFileService;
import com.hs.atic.sdk.bis.service.ILocationCustomService;
import com.hs.atic.sdk.bis.service.ILocationIpService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyIOForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Import tool class
 *
 */
public final class ImportZoneUtil {


    /**
     * Shared logger for the import checks, bound to the ATIC CBB policy module.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Read by getinstance. When it is null, getinstance builds a new object rather than returning
     * a cached one.
     */
    private static ImportZoneUtil instance = null;
    /**
     * Held by getinstance for the whole check-and-create step, so concurrent callers are
     * serialised.
     */
    static private ReentrantLock lock = new ReentrantLock();

    /**
     * Separator used to build error target paths such as zone/device/service, to prefix custom
     * location names, and to split "ip/mask" strings.
     */
    private final static String SPRIT = "/";

    /**
     * Private so that, apart from getinstance's reflective call, outside code cannot construct the
     * class; every public method is static anyway.
     */
    private ImportZoneUtil() {

    }

    /**
     * Under the lock, returns the held instance, or creates one reflectively through
     * Class.newInstance when none is held. A reflection failure returns null instead of throwing,
     * so callers must handle a null result.
     */
    public static ImportZoneUtil getinstance() {

        lock.lock();
        try {
            return instance == null ? ImportZoneUtil.class.newInstance() : instance;
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Check the same IP address name.
     * 
     * @param xmlLocationCusFormList
     *            Custom IP address form list
     * @param tartget
     *            Target
     * @param frontOperationList
     *            Send front operation list
     * @return List<LocationCustomForm>
     */
    public static List<LocationCustomForm> getSameNameIpLocation(List<LocationCustomForm> xmlLocationCusFormList,
            String tartget, List<BatchOperation> frontOperationList) {
        // Returns the later entries whose names repeat an earlier name, ignoring case under the
        // default locale; the first occurrence is kept. For example, names "Lab", "lab", "LAB"
        // return the second and third entries, and each is reported with code 572067 under tartget
        // plus its name. A null or empty input list returns an empty list.
        List<LocationCustomForm> sameNameLocationList = new ArrayList<LocationCustomForm>();
        if (null != xmlLocationCusFormList && !xmlLocationCusFormList.isEmpty()) {

            // Holds lower-cased names already seen, so the duplicate test ignores case.
            Set<String> locationNameSet = new HashSet<String>();
            for (LocationCustomForm cusForm : xmlLocationCusFormList) {
                if (locationNameSet.contains(cusForm.getLocationName().toLowerCase(Locale.getDefault()))) {
                    sameNameLocationList.add(cusForm);
                    recordErrorMessg(tartget + cusForm.getLocationName(), 572067L,
                            frontOperationList);
                } else {
                    locationNameSet.add(cusForm.getLocationName().toLowerCase(Locale.getDefault()));
                }
            }
        }
        return sameNameLocationList;
    }

    /**
     * Check the same filter name.
     * 
     * @param xmlFilterFormList
     *            Filter form list
     * @param tartget
     *            Target
     * @param frontOperationList
     *            Send front operation list
     */
    public static List<FilterForm> getSameNameFilter(List<FilterForm> xmlFilterFormList, String tartget,
            List<BatchOperation> frontOperationList) {
        // Works like getSameNameIpLocation with code 572066, with one difference: a filter whose
        // name is null or empty is also returned, but no error is recorded for it. For example,
        // ["Web", "", "web"] returns "" and the second "web".
        List<FilterForm> sameNameFilterFormList = new ArrayList<FilterForm>();
        if (null != xmlFilterFormList && !xmlFilterFormList.isEmpty()) {
            Set<String> filterNameSet = new HashSet<String>();
            for (FilterForm filterForm : xmlFilterFormList) {
                // Checks the name before lower-casing it, so a missing name never reaches
                // toLowerCase.
                if (null != filterForm.getFilterName() && !filterForm.getFilterName().isEmpty()) {
                    if (filterNameSet.contains(filterForm.getFilterName().toLowerCase(Locale.getDefault()))) {
                        sameNameFilterFormList.add(filterForm);
                        recordErrorMessg(tartget + filterForm.getFilterName(), 572066L,
                                frontOperationList);
                    } else {
                        filterNameSet.add(filterForm.getFilterName().toLowerCase(Locale.getDefault()));
                    }
                } else {
                    // A form with no name counts as invalid and goes into the returned list
                    // without an error record.
                    sameNameFilterFormList.add(filterForm);
                }

            }
        }
        return sameNameFilterFormList;
    }

    /**
     * Get zone device map.
     * 
     * @param zoneDeviceList
     *            ZoneDeviceForm list
     * @return Map<String, ZoneDeviceForm>
     */
    public static Map<String, ZoneDeviceForm> getZoneDeviceMap(List<ZoneDeviceForm> zoneDeviceList) {
        // Indexes the forms by device IP. If two forms share an IP, the later one replaces the
        // earlier one. A null or empty list gives an empty map.
        Map<String, ZoneDeviceForm> zoneDevMap = new HashMap<String, ZoneDeviceForm>();
        if (null != zoneDeviceList && !zoneDeviceList.isEmpty()) {
            for (ZoneDeviceForm zdForm : zoneDeviceList) {
                zoneDevMap.put(zdForm.getDeviceIp(), zdForm);
            }
        }
        return zoneDevMap;
    }

    /**
     * Check zoneInfoForm parameter
     * 
     * @param zoneInfoForm
     *            ZoneInfoForm
     * @param zonePolicyApplyForm
     *            ZonePolicyApplyForm form
     * @param frontOperationList
     *            to Front list
     * @return true /false
     */
    public static boolean checkZoneInfoBasicInformation(ZoneInfoForm zoneInfoForm,
            ZonePolicyApplyForm zonePolicyApplyForm, List<BatchOperation> frontOperationList,
            ImportZoneData importZoneData) {

        // Each check is stored in its own variable before the results are combined, so all four
        // run and each records its own errors, even after an earlier one fails.
        boolean zoneInfoBasicFlag = CheckImportXml.checkZoneBasicInfo(zoneInfoForm, frontOperationList,
                importZoneData.getZoneString());

        // fault severity parameter
        boolean faultSeverityRuleFlag = com.hs.vsm.secservice.ddos.policy.util.ZoneUtil.checkFaultSeverityRuleParameter4Import(
                zoneInfoForm, zonePolicyApplyForm.getFaultSeverityRuleForm(), frontOperationList,
                importZoneData.getZoneString());
        // outbound fault severity parameter
        boolean outboundfaultSeverityRuleFlag = com.hs.vsm.secservice.ddos.policy.util.ZoneUtil.checkFaultSeverityRuleParameter4Import(
                zoneInfoForm, zonePolicyApplyForm.getOutboundFaultSeverityRuleForm(), frontOperationList,
                importZoneData.getZoneString());

        // validateIpAddress takes its arguments as one positional Object array, so the order here
        // (zone id, IP list, form, operation list, logger, zone string) must match what that
        // method reads.
        Object[] params = new Object[] {zoneInfoForm.getZoneId(), zoneInfoForm.getZoneListIpFormList(), zoneInfoForm,
                frontOperationList, logger, importZoneData.getZoneString() };
        // IP address check
        boolean ipAddrFlag = com.hs.vsm.secservice.ddos.policy.util.ZoneUtil.validateIpAddress(params);

        // The zone passes only when the basic, inbound fault-severity, outbound fault-severity and
        // IP checks all succeed.
        return zoneInfoBasicFlag && faultSeverityRuleFlag && outboundfaultSeverityRuleFlag && ipAddrFlag;
    }

    /**
     * Ip location map.
     * 
     * @return Map<String,IpLocation>
     */
    public static Map<String, IpLocation> ipLocationMap(boolean needLocation) {
        // Starts from the library's location map, which is keyed by location id, and then adds the
        // custom locations that have not been deployed yet.
        ILibraryFileService service = ZoneReferUtil.getLibraryFileService();
        Map<Long, IpLocation> map = service.getIpLocationMap();
        ILocationCustomService locationCustomService = ZoneReferUtil.getLocationCustomService();
        List<LocationCustom> list = locationCustomService.queryByDeployStatus("undeployed");
        if (null != list && !list.isEmpty()) {
            for (LocationCustom locationCustom : list) {
                // Each undeployed custom location becomes an IpLocation whose Chinese and English
                // names are both "/" plus the custom name. It replaces any library entry with the
                // same id.
                IpLocation iplocation = new IpLocation();
                iplocation.setLocationId(locationCustom.getPkId());
                iplocation.setLocationNameZh(SPRIT + locationCustom.getLocationName());
                iplocation.setLocationNameEn(SPRIT + locationCustom.getLocationName());
                map.put(locationCustom.getPkId(), iplocation);
            }
        }
        // The result is keyed by English name instead of id. If two locations share an English
        // name, the one met later in values() wins.
        List<IpLocation> ipLocationAlList = new ArrayList<IpLocation>(map.values());
        Map<String, IpLocation> locationMap = new HashMap<String, IpLocation>();

        // When needLocation is false, both services are still queried but an empty map is
        // returned.
        if (needLocation) {
            for (IpLocation ipLocation : ipLocationAlList) {

                locationMap.put(ipLocation.getLocationNameEn(), ipLocation);

            }
        }
        return locationMap;
    }

    /**
     * Remove all the same service names under a device range.
     * 
     * @param serviceFormList
     *            ZoneServiceForm List
     * @param zoneNameTarget
     *            zone name
     * @param frontOperationList
     *            to Front list
     */
    public static void removeAllSameNameService(List<ZoneServiceForm> serviceFormList, String zoneNameTarget,
            List<BatchOperation> frontOperationList) {
        // Duplicates are detected per device IP, so the same service name on two different devices
        // is allowed. A null or empty input is left untouched.
        if (null != serviceFormList && !serviceFormList.isEmpty()) {
            Map<String, List<ZoneServiceForm>> zoneDevIdServiceMap = getZoneDeviceServiceMap(serviceFormList);
            if (!zoneDevIdServiceMap.isEmpty()) {
                // Collects every duplicate taken from the per-device groups, so that one removeAll
                // at the end also drops them from the caller's list.
                List<ZoneServiceForm> tempServiceFormList = new ArrayList<ZoneServiceForm>();
                List<ZoneServiceForm> serviceFormByDeviceList = null;
                String deviceIpString = "";
                for (Map.Entry<String, List<ZoneServiceForm>> entry : zoneDevIdServiceMap.entrySet()) {
                    serviceFormByDeviceList = entry.getValue();
                    deviceIpString = entry.getKey();
                    if (null != serviceFormByDeviceList && !serviceFormByDeviceList.isEmpty()) {
                        for (int i = 0; i < serviceFormByDeviceList.size(); i++) {
                            for (int j = serviceFormByDeviceList.size() - 1; j > i; j--) {
                                // Keeps j inside the current size while removals shrink the group
                                // during the scan.
                                if ((j <= serviceFormByDeviceList.size() - 1)
                                        && (serviceFormByDeviceList.get(i).getServiceName()
                                                .equals(serviceFormByDeviceList.get(j).getServiceName()))) {
                                    recordErrorMessg(zoneNameTarget + SPRIT + deviceIpString + SPRIT
                                            + serviceFormByDeviceList.get(j).getServiceName(),
                                            572062L, frontOperationList);
                                    tempServiceFormList.add(serviceFormByDeviceList.get(j));
                                    serviceFormByDeviceList.remove(serviceFormByDeviceList.get(j));
                                }
                            }
                        }
                    }

                }
                // Applies the removals to the caller's list, which the method changes in place.
                serviceFormList.removeAll(tempServiceFormList);
            }
        }
    }

    /**
     * Groups the service forms by device IP. Each group keeps its members in input order, and the
     * lists are new ones rather than views of the input.
     */
    private static Map<String, List<ZoneServiceForm>> getZoneDeviceServiceMap(List<ZoneServiceForm> serviceFormList) {
        Map<String, List<ZoneServiceForm>> zoneDevIdServiceMap = new HashMap<String, List<ZoneServiceForm>>();
        List<ZoneServiceForm> zServiceList = null;
        for (ZoneServiceForm serviceForm : serviceFormList) {
            zServiceList = zoneDevIdServiceMap.get(serviceForm.getDeviceIp());
            if (null == zServiceList) {
                zServiceList = new ArrayList<ZoneServiceForm>();
            }
            zServiceList.add(serviceForm);
            zoneDevIdServiceMap.put(serviceForm.getDeviceIp(), zServiceList);
        }
        return zoneDevIdServiceMap;
    }

    /**
     * Verify the SYN-ACK flood abnormal session check parameters.
     * 
     * @param serviceForm
     *            ZoneServiceForm
     * @param frontOperationList
     *            to Front list
     * @param zoneName
     *            Zone name
     * @param policyString
     *            Policy string
     * @param zoneString
     *            Zone string
     * @return true /false
     */
    public static boolean synAckFloodIllegalSessionCheck(ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Checks the SYN-ACK abnormal-session threshold, then its interval. It stops at the first
        // bad value, so only one error (731103 or 731104) is recorded per call.
        boolean flag = true;
        // check the syn-ack-session parameter
        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
        // check the validity of the synack-flood protection parameter

        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synAckIllegalConnCount"),
                String.valueOf(tcpDefendPolicyForm.getSynAckIllegalConnCount()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error synack-flood-abnormal-session-check-threshold is : "
                            + tcpDefendPolicyForm.getSynAckIllegalConnCount());
            // The error target is zoneString + zoneName + "/" + policyString + serviceName. The
            // caller supplies the two prefix strings.
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731103L, frontOperationList);
            flag = false;

            return flag;
        }

        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synAckIllegalConnCountInterval"),
                String.valueOf(tcpDefendPolicyForm.getSynAckIllegalConnCountInterval()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error synack-flood-abnormal-session-check-interval is : "
                            + tcpDefendPolicyForm.getSynAckIllegalConnCountInterval());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731104L, frontOperationList);
            flag = false;
            return flag;
        }
        return flag;
    }

    /**
     * Verify the SYN-ACK flood minimum packets per connection parameters.
     * 
     * @param serviceForm
     *            ZoneServiceForm
     * @param frontOperationList
     *            to Front list
     * @param zoneName
     *            Zone name
     * @param policyString
     *            Policy string
     * @param zoneString
     *            Zone string
     * @return true/false
     */
    public static boolean synAckFloodIllegalConnNum(ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Same pattern as synAckFloodIllegalSessionCheck, for the minimum packets per connection
        // and its interval. The error codes are 731105 and 731106.
        boolean flag = true;
        // check the syn-ack-session parameter
        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
        // Check the validity of the synack-flood minimum packets per connection parameter
        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synAckIllegalConnNum"),
                String.valueOf(tcpDefendPolicyForm.getSynAckIllegalConnNum()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error synack-flood-minimum-packets-per-connection-num is : "
                            + tcpDefendPolicyForm.getSynAckIllegalConnNum());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731105L, frontOperationList);
            flag = false;
            return flag;
        }

        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("synAckIllegalConnNumInterval"),
                String.valueOf(tcpDefendPolicyForm.getSynAckIllegalConnNumInterval()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error synack-flood--minimum-packets-per-connection-interval is : "
                            + tcpDefendPolicyForm.getSynAckIllegalConnNumInterval());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731106L, frontOperationList);
            flag = false;
            return flag;

        }
        return flag;
    }

    /**
     * Verify the abnormal session check threshold and cycle parameters.
     * 
     * @param serviceForm
     *            ZoneServiceForm
     * @param frontOperationList
     *            to Front list
     * @param zoneName
     *            Zone name
     * @param policyString
     *            Policy string
     * @param zoneString
     *            Zone string
     * @return true/false
     */
    public static boolean validateAbnormalConAndCyle(ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Checks the abnormal-session threshold and then its check cycle. The first failure
        // returns with code 731074 or 731075.
        boolean flag = true;
        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
        // check the validity of the abnormal session check parameter
        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("illegalConnCount"),
                String.valueOf(tcpDefendPolicyForm.getIllegalConnCount()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error abnormal-session-check-threshold is : "
                            + tcpDefendPolicyForm.getIllegalConnCount());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731074L, frontOperationList);
            flag = false;
            return flag;

        }

        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("illegalConnCountInterval"),
                String.valueOf(tcpDefendPolicyForm.getIllegalConnCountInterval()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error abnormal-session-check-check-cycle is : "
                            + tcpDefendPolicyForm.getIllegalConnCountInterval());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731075L, frontOperationList);
            flag = false;
            return flag;

        }
        return flag;
    }

    /**
     * Verify the parameters of the number of destination connections and rate.
     * 
     * @param serviceForm
     *            ZoneServiceForm
     * @param frontOperationList
     *            to Front list
     * @param zoneName
     *            Zone name
     * @param policyString
     *            Policy string
     * @param zoneString
     *            Zone string
     * @return true/false
     */
    public static boolean validateDestinationConNumAndRate(ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Checks the per-destination concurrent-connection threshold and then the new-connection
        // rate. A bad rate adds the rejected value to the target path.
        boolean flag = true;
        // check the tcp-destip-num parameter

        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
        // Check the validity of the tcp-destip-num protection parameter
        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpDesttipNum"),
                String.valueOf(tcpDefendPolicyForm.getTcpDesttipNum()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error concurrent-connection-check-by-destination-ip-address-threshold is : "
                            + tcpDefendPolicyForm.getTcpDesttipNum());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 731070L, frontOperationList);
            flag = false;
            return flag;

        }

        // Here the target path ends with "/" plus the rejected rate, whereas the first check in
        // this method reports only the service name.
        if (!validatePolicyItem(ImportZoneConstant.TCP_POLICY_MAP.get("tcpNewDestipRate"),
                String.valueOf(tcpDefendPolicyForm.getTcpNewDestipRate()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error new-connection-rate-check-by-destination-ip-address-threshold is : "
                            + tcpDefendPolicyForm.getTcpNewDestipRate());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName() + SPRIT
                    + tcpDefendPolicyForm.getTcpNewDestipRate();
            recordErrorMessg(targetName, 731071L, frontOperationList);
            flag = false;
            return flag;

        }
        return flag;
    }

    /**
     * Verify the source IP limiting anomaly times, total check times and cycle parameters.
     * 
     * @param serviceForm
     *            ZoneServiceForm
     * @param frontOperationList
     *            to Front list
     * @param zoneName
     *            Zone name
     * @param policyString
     *            Policy string
     * @param zoneString
     *            Zone string
     * @return true/false
     */
    public static boolean validateSourceLimitTimesAndInterval(ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList, String zoneName, String policyString, String zoneString) {
        // Takes its keys from PORTSERVICE_POLICY_MAP instead of TCP_POLICY_MAP. It checks anomaly
        // times, total check times and cycle in that order. The last two add the rejected value to
        // the target path.
        boolean flag = true;

        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm.getTcpDefendPolicyForm();
        // valid source-limit-times
        if (!validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitIllegalTimes"),
                String.valueOf(tcpDefendPolicyForm.getSourceLimitIllegalTimes()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error source-ip-limiting-anomaly-times is : "
                            + tcpDefendPolicyForm.getSourceLimitIllegalTimes());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName();
            recordErrorMessg(targetName, 733029L, frontOperationList);
            flag = false;
            return flag;
        }
        // vaild source-limit-total-times
        if (!validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitTotalTimes"),
                String.valueOf(tcpDefendPolicyForm.getSourceLimitTotalTimes()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error source-ip-limiting-total-check-times is : "
                            + tcpDefendPolicyForm.getSourceLimitTotalTimes());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName() + SPRIT
                    + tcpDefendPolicyForm.getSourceLimitTotalTimes();
            recordErrorMessg(targetName, 733030L, frontOperationList);
            flag = false;
            return flag;
        }
        // vaild source-limit-interval
        if (!validatePolicyItem(ImportZoneConstant.PORTSERVICE_POLICY_MAP.get("sourceLimitInterval"),
                String.valueOf(tcpDefendPolicyForm.getSourceLimitInterval()), serviceForm)) {
            logger.info(
                    "import tcpDefendPolicyForm  failed, the error source-ip-limiting-cycle is : "
                            + tcpDefendPolicyForm.getSourceLimitInterval());
            String targetName = zoneString + zoneName + SPRIT + policyString + serviceForm.getServiceName() + SPRIT
                    + tcpDefendPolicyForm.getSourceLimitInterval();
            recordErrorMessg(targetName, 733031L, frontOperationList);
            flag = false;
            return flag;
        }

        return flag;
    }

    /**
     * Asks DevCapUtil for the allowed bounds of parameter id on the service's device and protocol.
     * The context is initialised with the same device and protocol before the query. When there is
     * no service, no device id or no answer, a new empty ParaBean is returned, so the caller never
     * gets null.
     */
    private static ParaBean hasParasDiff(String id, ZoneServiceForm zoneService) {
        if (null != zoneService && null != zoneService.getDeviceId()) {
            Long moId = zoneService.getDeviceId();
            DevCapUtil devCapUtil = DevCapUtil.getInstance();
            devCapUtil.initContext(zoneService.getDeviceId(), zoneService.getProtocol());
            ParaBean paraBean = devCapUtil.hasParasDiff(id, moId, zoneService.getProtocol());
            if (null == paraBean) {
                paraBean = new ParaBean();
            }
            return paraBean;
        }
        return new ParaBean();
    }

    /**
     * Accepts only a string of digits whose value lies in the ParaBean's inclusive [min, max]
     * range. With bounds 1..100, "50" passes, while "150", "0" and "-5" fail, the last because the
     * minus sign fails isNumber.
     */
    private static boolean validateParaBean(ParaBean paraBean, String nowValue) {
        Long nowValueNum = null;
        if (null != paraBean && isNumber(nowValue)) {
            nowValueNum = Long.parseLong(nowValue);
            if (nowValueNum <= paraBean.getMaxVal() && nowValueNum >= paraBean.getMinVal()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Check the policy item
     * 
     * @param key
     *            check type
     * @param nowValue
     *            check value
     * @param serviceForm
     *            ZoneServiceForm
     * @return true /false
     */
    public static boolean validatePolicyItem(String key, String nowValue, ZoneServiceForm serviceForm) {

        // key is the capability id looked up from the policy maps, and nowValue is the
        // String.valueOf form of the configured value.
        ParaBean paraBean = hasParasDiff(key, serviceForm);
        boolean result = true;
        result = validateParaBean(paraBean, nowValue);

        return result;
    }

    /**
     * Non negative check.
     * 
     * @param str
     *            String
     * @return true /false
     */
    public static boolean isNumber(String str) {
        // Accepts digits only: no sign, no decimal point and no spaces. A null string is rejected
        // before the regex runs.
        String regex = "^[0-9]*$";

        return (!AticUtil.isNull(str)) && str.matches(regex);
    }

    /**
     * Is true
     * 
     * @param booleanStr
     *            Boolean
     * @return true /false
     */
    public static boolean isTrue(Boolean booleanStr) {
        // Treats a null Boolean as false, so callers can pass a wrapper field without their own
        // null check.
        if (null != booleanStr && booleanStr) {
            return true;
        }
        return false;
    }

    /**
     * Whether to check the verification strategies of TCP, HTTP and HTTPS.
     * 
     * @param protocolDefaultFlag
     *            Boolean
     * @param protocol
     *            String
     * @return true /false
     */
    public static boolean isCheckPolicyItemTcp(boolean protocolDefaultFlag, String protocol) {
        // The protocol names are compared case-sensitively, so "tcp" only passes when
        // protocolDefaultFlag is true.
        if (protocolDefaultFlag
                || ("TCP".equals(protocol))
                || ("HTTP".equals(protocol))
                || ("HTTPS".equals(protocol))) {
            return true;
        }
        return false;
    }

    /**
     * Get the list of IP Location Name.
     * 
     * @param zoneIpLocationFormList
     *            ZoneIpLocationForm list
     * @return List<String>
     */
    public static List<String> ipLocationNameList(List<ZoneIpLocationForm> zoneIpLocationFormList) {
        // Returns the English names lower-cased under the default locale, in input order, so
        // callers can look up names without regard to case. A null or empty input gives an empty
        // list.
        List<String> nameList = new ArrayList<String>();
        if (null != zoneIpLocationFormList && !zoneIpLocationFormList.isEmpty()) {
            for (ZoneIpLocationForm ipForm : zoneIpLocationFormList) {
                nameList.add(ipForm.getLocationNameEn().toLowerCase(Locale.getDefault()));
            }
        }
        return nameList;
    }

    /**
     * Checks a fingerprint given as offset, content and depth. It returns null both when the array
     * does not have three parts and when all checks pass; otherwise it returns an error code. A
     * content error from FilterUtil.validateContent (tags 670717, 670725 or 670724) is returned
     * first. After that, depth must be a packet length, and offset must be either a packet length
     * or a fingerprint packet length.
     */
    public static Long validateContentLengthIs3(String[] fingerContentOne) {
        if (fingerContentOne.length != 3) {
            return null;
        }
        String offset = fingerContentOne[0];
        String contentLength = fingerContentOne[1];
        String depth = fingerContentOne[2];
        String tag = FilterUtil.validateContent(contentLength);
        if ("670717".equals(tag)) {
            return 670717L;
        } else if ("670725".equals(tag)) {
            return 670725L;
        } else if ("670724".equals(tag)) {
            return 670724L;
        }
        if ((FilterUtil.isPacketLengthRange(offset) && FilterUtil.isPacketLengthRange(depth))
                || (FilterUtil.isFingerprintPacketLengthRange(offset) && FilterUtil.isPacketLengthRange(depth))) {
            return null;
        }

        // Reached when the offset or depth is out of range, and reported with the same code as a
        // malformed content.
        return 670717L;
    }

    /**
     * Two-part form of validateContentLengthIs3 without a depth. The content is checked first,
     * then the offset must be a packet length or 670717 is returned. An array of any other length
     * returns null.
     */
    public static Long validateContentLengthIs2(String[] fingerContentOne) {
        if (2 != fingerContentOne.length) {
            return null;
        }
        String offset = fingerContentOne[0];
        String contentLength = fingerContentOne[1];
        String tag = FilterUtil.validateContent(contentLength);
        if ("670717".equals(tag)) {
            return 670717L;
        } else if ("670725".equals(tag)) {
            return 670725L;
        } else if ("670724".equals(tag)) {
            return 670724L;
        }

        if (!FilterUtil.isPacketLengthRange(offset)) {
            return 670717L;
        }
        return null;

    }

    /**
     * Verify user caller domain
     * 
     * @param filterKey
     *            Filter key
     * @param filterContent
     *            Filter key
     * @return true /false
     */
    public static boolean checkCallAndDomain(String filterKey, String filterContent) {
        // Only caller, callee and domain keys are checked; any other key passes. The content must
        // split on four spaces into exactly two parts, for example "include    abc". "include"
        // accepts any value, while "equal" also needs FilterUtil.isAnyCharacter to accept the
        // value.
        if ("caller".equals(filterKey) || "callee".equals(filterKey) || "domain".equals(filterKey)) {
            String[] httpContent = filterContent.split("    ");
            if (httpContent.length != 2) {
                return false;
            }
            if (!("include".equals(httpContent[0])
                    || ("equal".equals(httpContent[0]) && FilterUtil.isAnyCharacter(httpContent[1])))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validate cookie host referer uri user-agent
     * 
     * @param filterKey
     *            Filter key
     * @param filterContent
     *            Filter key
     * @return true /false
     */
    public static boolean checkHostAndSoOn(String filterKey, String filterContent) {
        // For cookie, host, referer, uri and user-agent, only the "include" operator is allowed,
        // and its value must pass FilterUtil.isAnyCharacter. For example, "equal    x" is
        // rejected. Other keys pass.
        if ("cookie".equals(filterKey) || "host".equals(filterKey) || "referer".equals(filterKey)
                || "uri".equals(filterKey) || "user-agent".equals(filterKey)) {
            String[] httpContent = filterContent.split("    ");
            if (httpContent.length != 2) {
                return false;
            }
            if (!("include".equals(httpContent[0]) && FilterUtil.isAnyCharacter(httpContent[1]))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check the port number format
     * 
     * @param portLength
     *            port number length
     * @return true /false
     */
    public static boolean checkPortFormat(String[] portLength) {
        // A single port or a two-element range must each pass FilterUtil.isPortRange. Arrays of
        // any other length, including an empty one, return true without a check.
        if (portLength.length == 1) {
            if (!FilterUtil.isPortRange(portLength[0])) {
                return false;
            }
        }
        if (portLength.length == 2) {
            if (!FilterUtil.isPortRange(portLength[0]) || !FilterUtil.isPortRange(portLength[1])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check the length of the message
     * 
     * @param packetLength
     *            the length of the message
     * @return error code, or null if valid
     */
    public static Long checkPacketLen(String[] packetLength) {
        // Expects exactly [min, max]. ["100", "50"] gives 670719 because min exceeds max, ["a",
        // "50"] gives 670715, ["64"] gives 670717, and ["64", "1500"] gives null, meaning valid.
        int length = packetLength.length;
        if (length == 2) {
            if (FilterUtil.isPacketLengthRange(packetLength[0]) && FilterUtil.isPacketLengthRange(packetLength[1])) {
                // Parsed only after both values pass isPacketLengthRange, so the parse sees values
                // that FilterUtil has already accepted.
                if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                    return 670719L;
                }
                return null;
            } else {
                return 670715L;
            }

        } else {
            return 670717L;
        }

    }

    /**
     * Get the IP range of a mask.
     * 
     * @param content
     *            Filter content
     * @return String[]
     */
    private static String[] getIpRange(String content) {
        // Returns an empty array for empty content or for content with more than one "/".
        String[] ipRange = new String[0];
        if (AticUtil.isNull(content)) {
            return ipRange;
        }
        String[] contentExist = content.split(SPRIT);
        if (contentExist.length == 2) {
            // For "a.b.c.d/n", IPUtil.getSubnetRange gives the subnet's bounds. A bare address
            // comes back as a one-element array.
            ipRange = IPUtil.getSubnetRange(contentExist[0], Integer.parseInt(contentExist[1]));
        } else if (contentExist.length == 1) {
            ipRange = contentExist;
        }
        return ipRange;
    }

    /**
     * Check if there is a conflict with Ip in filter
     * 
     * @param httpFilterForm
     *            HttpFilterForm
     * @param httpFilterFormList
     *            HttpFilterForm list
     * @param validateIp
     *            Ip to be validated
     * @return true / false
     */
    public static boolean checkFilterIpConflict(HttpFilterForm httpFilterForm, List<HttpFilterForm> httpFilterFormList,
            String validateIp) {
        // Checks whether validateIp falls inside or equals an IP held by another filter entry, and
        // returns false at the first overlap. The first entry whose content equals
        // httpFilterForm's own content is skipped once, through tag, so the form is not compared
        // with itself.
        String content = "";
        // Flag bit of filter content being validated
        int tag = 1;
        for (HttpFilterForm filterForm : httpFilterFormList) {
            if (filterForm.getFilterContent().equals(httpFilterForm.getFilterContent()) && tag == 1) {
                // tag becomes 2 here, so a second entry with identical content is no longer
                // skipped and takes part in the comparison.
                tag++;

            } else {

                if ("source-ip".equals(filterForm.getFilterKey())
                        || "destination-ip".equals(filterForm.getFilterKey())) {
                    content = filterForm.getFilterContent();
                }
                String[] ipRange = getIpRange(content);
                if (ipRange.length != 0) {
                    // Two elements are treated as start and end bounds, and one element as an
                    // exact address to match.
                    if (ipRange.length == 2) {
                        if (IPUtil.isInIpRange(ipRange, validateIp)) {
                            return false;
                        }
                    } else if (ipRange.length == 1) {
                        if (validateIp.equals(ipRange[0])) {
                            return false;
                        }
                    }
                }

            }
        }
        return true;
    }

    /**
     * Check the IP address of the filter content.
     * 
     * @param filterContent
     *            filter content
     * @return error key, or null if valid
     */
    public static String checkFilterContentIp(String filterContent) {
        String[] currContent = filterContent.split(SPRIT);
        if (currContent.length != 2) {
            return "ipAddrError";
        }

        // A fresh map with all four flags false, which validateIpMask fills in. The unboxing reads
        // below rely on those keys being present.
        Map<String, Boolean> ipResultMap = getIpResultMap();
        if (!validateIpMask(currContent, ipResultMap, true)) {
            if (ipResultMap.get("isZero") || ipResultMap.get("ipAddrError")) {
                return "ipAddrError";
            } else if (ipResultMap.get("maskError")) {
                return "maskError";
            }
        }
        return null;
    }

    /**
     * Check the filter actions.
     * 
     * @param filterForm
     *            FilterForm
     * @return false/true
     */
    public static boolean checkFilterAction(FilterForm filterForm) {
        // Valid actions are 1 to 7. Action 6 is also restricted to filters whose type is exactly
        // "http".
        if (filterForm.getFilterAction() < 1 || filterForm.getFilterAction() > 7) {
            return false;
        }
        if (filterForm.getFilterAction() == 6 && !"http".equals(filterForm.getFilterType())) {
            return false;
        }
        return true;
    }

    private static boolean validateIpRange(String[] ipAddress, Map<String, Boolean> ipResultMap) {
        if (ipAddress.length != 2) {
            ipResultMap.put("rangeError", true);
            return false;
        }
        if ((AticUtil.isNull(ipAddress[0])) || (AticUtil.isNull(ipAddress[1]))) {
            ipResultMap.put("rangeError", true);
            return false;
        }
        if (("0.0.0.0".equals(ipAddress[0])) || ("0.0.0.0".equals(ipAddress[1]))) {
            ipResultMap.put("isZero", true);
            return false;
        }
        if (!IPUtil4Atic.checkStartEndIpArray(ipAddress)) {
            ipResultMap.put("rangeError", true);
            return false;
        }
        return true;
    }

    /**
     * Validated ip mask.
     */
    public static boolean validateIpMask(String[] ipAddress, Map<String, Boolean> ipResultMap,
            boolean isNotValidateBlackAndWhiteIp) {
        // The address must be a two-part [ip, mask] array with a valid IPv4 or IPv6 address,
        // otherwise ipAddrError is set.
        if ((null == ipAddress) || (!preIpAddrError(ipAddress))) {
            ipResultMap.put("ipAddrError", true);
            logger.info("ipAddress is error.The ipAddress : " + ((null == ipAddress) ? "" : ipAddress));
            return false;
        }

        if (isNotValidateBlackAndWhiteIp) {
            if ("0.0.0.0".equals(ipAddress[0])) {
                ipResultMap.put("isZero", true);
                logger.info("The ipAddr is 0.0.0");
                return false;
            }
        }

        // The mask must suit the address family: 1..32 for IPv4 and 1..128 for IPv6. Otherwise
        // maskError is set.
        if (!checkMask(ipAddress[0], ipAddress[1])) {
            ipResultMap.put("maskError", true);
            logger.info("The mask is error." + "The mask is " + AticUtil.getcleanedMessage(ipAddress[1])
                    + ". The ip is " + AticUtil.getcleanedMessage(ipAddress[0]));
            return false;
        }

        return true;
    }

    /**
     * Returns true when the pair is well formed, despite its name: two non-empty parts whose first
     * part is an IPv4 or IPv6 address. The mask is checked separately by checkMask.
     */
    private static boolean preIpAddrError(String[] ipAddress) {
        if (ipAddress.length != 2) {
            return false;
        }
        if ((AticUtil.isNull(ipAddress[0])) || (AticUtil.isNull(ipAddress[1]))) {
            return false;
        }
        if (!checkIpAddr(ipAddress[0])) {
            return false;
        }
        return true;
    }

    private static boolean checkIpAddr(String ipAddr) {
        if ((!IPUtil.isIpv4(ipAddr)) && (!IPUtil.isIpv6(ipAddr))) {
            return false;
        }
        return true;
    }

    /**
     * Checks the mask only against the family of the address. Callers reach this method after
     * checkIpAddr has already confirmed that the address is IPv4 or IPv6.
     */
    private static boolean checkMask(String ipAddr, String mask) {
        if ((IPUtil.isIpv4(ipAddr)) && (!isIpv4Mask(mask))) {
            return false;
        }

        if ((IPUtil.isIpv6(ipAddr)) && (!isIpv6Mask(mask))) {
            return false;
        }
        return true;
    }

    /**
     * Validate IP addr.
     */
    public static boolean validateIpAddr(String ipAddrs, Map<String, Boolean> ipResultMap,
            boolean isNotValidateBlackAndWhiteIp) {
        // An empty input sets ipAddrError. A "-" is tested before "/", so any string with a hyphen
        // takes the range path.
        if (AticUtil.isNull(ipAddrs)) {
            ipResultMap.put("ipAddrError", true);
            return false;
        }

        String ipSplitRange = "-";
        String ipSplitMask = "/";
        if (ipAddrs.contains(ipSplitRange)) {
            String[] ipAddress = ipAddrs.split(ipSplitRange);
            return validateIpRange(ipAddress, ipResultMap);
        }

        if (ipAddrs.contains(ipSplitMask)) {
            String[] ipAddress = ipAddrs.split(ipSplitMask);
            return validateIpMask(ipAddress, ipResultMap, isNotValidateBlackAndWhiteIp);
        }

        // A bare address with neither a range nor a mask is refused, so single addresses never
        // pass this method.
        ipResultMap.put("ipAddrError", true);
        return false;
    }

    private static boolean isIpv4Mask(String mask) {
        // With String.matches the whole string must match one alternative, so this accepts exactly
        // 1 to 32. "0", "33" and "08" fail.
        String regex = "^1[0-9]|2[0-9]|3[0-2]|[1-9]$";

        return (!AticUtil.isNull(mask)) && mask.matches(regex);

    }

    private static boolean isIpv6Mask(String mask) {
        // Prefix length 1-128
        String regex = "^1[01][0-9]|12[0-8]|[1-9][0-9]|[1-9]$";
        return (!AticUtil.isNull(mask)) && mask.matches(regex);
    }

    /**
     * Check if the import task is canceled.
     * 
     * @param importZoneData
     *            ImportZoneData
     * @return true /false
     */
    public static boolean checkIsTaskCancled(ImportZoneData importZoneData) {
        // Looks up the progress bar by the import's id. A null state counts as not cancelled.
        boolean isTaskCancled = false;
        ProgressState pState = ProgressManage.getInstance().
                getProgressState(importZoneData.getProgressBarId());
        if ((null != pState) && (pState.getIsStop())) {
            isTaskCancled = true;
            // When the user has stopped the task, the global import flag in Locker is also
            // cleared, so a caller that sees true does not need to reset it.
            Locker.getInstance().setImportFlag(false);
        }
        logger.info("Progress bar state is " + isTaskCancled + ". The time is" + new Date(System.currentTimeMillis())
                + ", The  importZoneData.getProgressBarId() is " + importZoneData.getProgressBarId());
        return isTaskCancled;
    }

    /**
     * Update filter form
     * 
     * @param dbForm
     *            FilterForm
     * @param filterForm
     *            FilterForm
     */
    public static void updateFilterForm(FilterForm dbForm, FilterForm filterForm) {
        // Merges an imported filter into the stored one by copying action, alert and HTTP
        // sub-filter list. The stored filter id is also copied back onto the imported form.
        IHttpFilterService httpFilterService = ZoneReferUtil.getHttpFilterService();
        IFilterService filterService = ZoneReferUtil.getFilterService();
        dbForm.setFilterAction(filterForm.getFilterAction());
        dbForm.setFilterAlert(filterForm.getFilterAlert());
        dbForm.setHttpFilterFormList(filterForm.getHttpFilterFormList());
        filterForm.setFilterId(dbForm.getFilterId());
        // The HTTP sub-filters stored under the record's pkid are deleted before
        // filterService.update runs with the list just copied.
        httpFilterService.queryAndDeleteByFilterId(dbForm.getPkid());
        filterService.update(dbForm);

    }

    /**
     * get all of FilterForm
     * 
     * @return Map<String, FilterForm>
     */
    public static Map<String, FilterForm> getFilterFormMap() {
        // Maps every stored filter by its exact name, not lower-cased, so a lookup made with a
        // differently cased name misses. If two records share a name, the later one wins.
        Map<String, FilterForm> filterFormMap = new HashMap<String, FilterForm>();
        IFilterService filterService = ZoneReferUtil.getFilterService();
        List<FilterForm> filterFormDbList = filterService.findAll();
        if (null != filterFormDbList && !filterFormDbList.isEmpty()) {
            for (FilterForm filterForm : filterFormDbList) {
                filterFormMap.put(filterForm.getFilterName(), filterForm);
            }
        }
        return filterFormMap;
    }

    public static LocationCustomForm prepareLocationCusForm(LocationCustomForm locationForm, List<LocationIpForm> ipList,
            ImportZoneData importZoneData, List<BatchOperation> frontOperationList) {
        // When a location with this name already exists, the stored form is returned with the
        // imported IP list and description applied, and the imported form is dropped.
        ILocationCustomService locationCustomService = ZoneReferUtil.getLocationCustomService();
        boolean isExist = locationCustomService.isExists(locationForm.getLocationName());
        if (isExist) {
            LocationCustomForm cusForm = locationCustomService.findByName(locationForm.getLocationName());
            cusForm.setLocationIpList(ipList);
            cusForm.setDescription(locationForm.getDescription());
            // An existing location that was already deployed in some way is marked "part_suc",
            // while one still "undeployed" keeps that status. A new location always starts as
            // "undeployed".
            if (!"undeployed".equals(cusForm.getDeployStatus())) {
                cusForm.setDeployStatus("part_suc");
            }
            return cusForm;
        }
        locationForm.setDeployStatus("undeployed");
        return locationForm;
    }

    public static void prepareLocationIpList(List<LocationIpForm> ipLoactionList, ImportZoneData importZoneData,
            List<BatchOperation> frontOperationList) {
        if (null != ipLoactionList && !ipLoactionList.isEmpty()) {
            // These values are declared outside the loop, so each valid entry recomputes them from
            // its own string before they are written back.
            int maskInteger = 0;
            String startIp = "";
            String endIp = "";
            for (LocationIpForm ipForm : ipLoactionList) {

                // Entries that fail checkLocationIp are recorded as errors and keep their start
                // and end fields unchanged.
                if (checkLocationIp(ipForm, importZoneData, frontOperationList)) {
                    String ipString = ipForm.getIpString();
                    if (ipString.contains("-")) {
                        startIp = IPUtil4Atic.convert2CompleteIp(ipString.split("-")[0]);
                        endIp = IPUtil4Atic.convert2CompleteIp(ipString.split("-")[1]);
                    }
                    if (ipString.contains("/")) {
                        String ipSplitMask = "/";
                        String ipAddress = ipString.split(ipSplitMask)[0];
                        String maskInput = ipString.split(ipSplitMask)[1];
                        // checkLocationIp has already rejected non-numeric masks, because they
                        // leave its mask value at 0, which is outside 1..32. So a parsed value is
                        // present here.
                        if (AticUtil.isNum(maskInput)) {
                            maskInteger = Integer.parseInt(maskInput);
                        }
                        // The prefix length is turned into a mask string, and the network's first
                        // and last addresses are derived from it through AticUtil.
                        String maskStr = AticUtil.getMask(maskInteger);
                        startIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskStartIp(ipAddress, maskStr));
                        endIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskEndIp(ipAddress, maskStr));
                    }
                    ipForm.setStartIp(startIp);
                    ipForm.setEndIp(endIp);

                }

            }
        }
    }

    private static boolean checkLocationIp(LocationIpForm ipForm, ImportZoneData importZoneData,
            List<BatchOperation> frontOperationList) {
        String ipString = ipForm.getIpString();
        // Code 572010 is shared by this case and by the IPv6 case below. Code 572009 is used for a
        // mask outside 1 to 32.
        if (!ipString.contains("-") && !ipString.contains("/")) {
            // A single IP is not supported; it must be a range or have a mask.
            logger.info("saveLoctionIpForm error,ipString=" + AticUtil.getcleanedMessage(ipString)
                    + ". Wrong IP address.");
            recordErrorMessg(importZoneData.getIplocationString() + ipString, 572010L,
                    frontOperationList);
            return false;
        }

        if (ipString.contains("/")) {
            String ipSplitMask = "/";
            String ipAddress = ipString.split(ipSplitMask)[0];
            String maskInput = ipString.split(ipSplitMask)[1];
            int maskInteger = 0;
            // A non-numeric mask leaves maskInteger at 0, so the range check below rejects it as
            // over range.
            if (AticUtil.isNum(maskInput)) {
                maskInteger = Integer.parseInt(maskInput);
            }
            // IP location only support ipv4
            if (!IPUtil.isIpv4(ipAddress)) {
                // Not support ipv6
                logger.info("saveLoctionIpForm error,ipString=" + AticUtil.getcleanedMessage(ipString)
                        + ". Wrong IP address.");
                recordErrorMessg(importZoneData.getIplocationString() + ipString, 572010L,
                        frontOperationList);
                return false;
            }
            if ((maskInteger > 32) || (maskInteger < 1)) {
                logger.info("saveLoctionIpForm error,ipString=" + AticUtil.getcleanedMessage(ipString)
                        + ". Mask over range,mask=" + maskInteger);
                recordErrorMessg(importZoneData.getIplocationString() + ipString, 572009L,
                        frontOperationList);
                return false;
            }
        }
        return true;

    }

    /**
     * Check custom ip location list.
     * 
     */
    public static boolean checkLocationIpList(LocationCustomForm locationForm, ImportZoneData importZoneData,
            List<BatchOperation> frontOperationList) {
        // Requires at least one and at most 50 IP entries. Unlike the other location errors, the
        // error target is the bare location name without the iplocation prefix.
        if (null == locationForm.getLocationIpList() || locationForm.getLocationIpList().isEmpty()) {
            logger.info("saveLoctionCustom error,locationCustom'name=" + locationForm.getLocationName()
                    + ". Custom IP location can not be empty.");
            recordErrorMessg(locationForm.getLocationName(), 572011L, frontOperationList);
            return false;
        }
        if (locationForm.getLocationIpList().size() > 50) {
            logger.info(
                    " Custom IP location information can not be more than 50，ipLocation.size= "
                            + locationForm.getLocationIpList().size());
            recordErrorMessg(locationForm.getLocationName(), 572007L, frontOperationList);
            return false;
        }
        return true;
    }

    private static boolean checkLocationIpValid(LocationCustomForm locationForm,
            List<BatchOperation> frontOperationList, String iplocationString) {

        // One flag map is reused for the whole list. Each failure sets a flag and returns at once,
        // so a stale flag never reaches the next entry.
        List<LocationIpForm> ipList = locationForm.getLocationIpList();
        Map<String, Boolean> ipResultMap = getIpResultMap();

        for (LocationIpForm ipLocation : ipList) {
            if (!validateIpAddr(ipLocation.getIpString().trim(), ipResultMap, true)) {
                // The flags are read in a fixed order. Zero addresses and malformed addresses both
                // map to 571986, a bad range maps to 572021, and a bad mask maps to 571987.
                if (ipResultMap.get("isZero")) {
                    // IP address cannot contain 0.0.0.0 error
                    logger.error("import iplocation  failed.The IP is zero." + "IP =" + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString + locationForm.getLocationName() + SPRIT
                            + ipLocation.getIpString(), 571986L, frontOperationList);
                    return false;
                }
                if (ipResultMap.get("rangeError")) {
                    // IP address errors that are not in the IP range
                    logger.error("The ip range error." + "The ipRange=" + ipLocation.getIpString().trim());
                    recordErrorMessg(
                            iplocationString + locationForm.getLocationName() + SPRIT + ipLocation.getIpString(),
                            572021L, frontOperationList);
                    return false;
                }

                if (ipResultMap.get("ipAddrError")) {
                    logger.error("import iplocation  failed, ip format wrong." + "IP= "
                            + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString + locationForm.getLocationName() + SPRIT
                            + ipLocation.getIpString(), 571986L, frontOperationList);
                    return false;
                }
                if (ipResultMap.get("maskError")) {
                    // The IP mask error.
                    logger.error("IP mask error.The ip=" + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString + locationForm.getLocationName() + SPRIT
                            + ipLocation.getIpString(), 571987L, frontOperationList);
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean checkIpLocationNameAndIpAddr(LocationCustomForm locationForm,
            ImportZoneData importZoneData, List<BatchOperation> frontOperationList) {
        // The name is checked first and fails with 572037 before any address is examined. The
        // address errors are recorded inside checkLocationIpValid.
        if (!checkIpLocationName(locationForm)) {

            logger.info("import iplocation  failed, the error  is : " + "name is null");
            recordErrorMessg(importZoneData.getIplocationString() + locationForm.getLocationName(),
                    572037L, frontOperationList);
            return false;
        }
        if (!checkLocationIpValid(locationForm, frontOperationList, importZoneData.getIplocationString())) {
            return false;
        }
        return true;
    }

    private static boolean checkIpLocationName(LocationCustomForm locationForm) {
        // Starts with a letter, word characters only, and not a reserved name
        if (!locationForm.getLocationName().matches("^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$")) {
            return false;
        }
        return true;
    }

    /**
     * check custom ip location number.
     */
    public static boolean checkIpLocationNum(ZonePolicyIOForm zonePolicyForm, ImportZoneData importZoneData) {
        ILocationCustomService locationCustomService = ZoneReferUtil.getLocationCustomService();
        ILocationIpService locationIpService = ZoneReferUtil.getLocationIpService();
        /** The total number of IP address of the system database. */
        int allIpNum = locationIpService.getAllLocationIp().size();
        // The number of database IPs belonging to locations that the file replaces.
        int tempNum = 0;
        // The total number of IP addresses of the locations in the file.
        int xmlIpListSize = 0;

        // For each location in the file that already exists, its stored IPs are subtracted,
        // because the import replaces them. The file's IPs are then added. With 480 stored, one
        // replaced location holding 30 and 40 in the file, the total is 490, which is allowed.
        for (LocationCustomForm customForm : zonePolicyForm.getLocationFormList()) {

            if (locationCustomService.isExists(customForm.getLocationName())) {
                List<LocationIpForm> locationIpFormList = locationIpService
                        .getLocationIpByLocId(locationCustomService.findByName(customForm.getLocationName()).getPkId());
                tempNum += locationIpFormList.size();
            }
            xmlIpListSize += customForm.getLocationIpList().size();

        }
        logger.info("Custom IP location of the total number of IP can not exceed 500." + "size="
                + (allIpNum - tempNum + xmlIpListSize));
        // The total after the import may be at most 500. This method records no error itself, so
        // the caller reports the failure.
        if ((allIpNum - tempNum + xmlIpListSize) > 500) {
            return false;
        }
        return true;
    }

    /**
     * Record error msg.
     * 
     * @param targetName
     * @param errorCode
     * @param frontOperationList
     */
    public static void recordErrorMessg(String targetName, long errorCode, List<BatchOperation> frontOperationList) {
        // Each call appends one BatchOperation carrying only the target and code. The caller's
        // list is shared and grows across every check of an import.
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);
        frontOperationList.add(batchOperation);
    }

    /**
     * Pre-fills all four flags with false, so callers can unbox get(...) results for these keys
     * without a null check. A new map should be taken for each independent validation.
     */
    public static Map<String, Boolean> getIpResultMap() {
        Map<String, Boolean> ipResultMap = new HashMap<String, Boolean>();
        ipResultMap.put("ipAddrError", false);
        ipResultMap.put("rangeError", false);
        ipResultMap.put("maskError", false);
        ipResultMap.put("isZero", false);
        return ipResultMap;
    }

    /**
     * cal total step
     * 
     * @param zonePolicyForm
     *            ZonePolicyIOForm
     * @return int
     */
    public static int calTotalSetp(ZonePolicyIOForm zonePolicyForm) {
        // Counts one step per zone plus one extra apply step, one per location and one per filter.
        // Each section counts only if its need flag is set and its list is non-empty. With three
        // zones, two locations and no filters, the total is 4 + 2 = 6.
        int totalStep = 0;
        if (zonePolicyForm.isNeedPolicy() && null != zonePolicyForm.getZoneFormList()
                && !zonePolicyForm.getZoneFormList().isEmpty()) {
            // the sum of the zones plus also apply once.
            totalStep += zonePolicyForm.getZoneFormList().size() + 1;
        }
        if (zonePolicyForm.isNeedLocation() && null != zonePolicyForm.getLocationFormList()
                && !zonePolicyForm.getLocationFormList().isEmpty()) {
            totalStep += zonePolicyForm.getLocationFormList().size();
        }
        if (zonePolicyForm.isNeedFilter() && null != zonePolicyForm.getFilterFormList()
                && !zonePolicyForm.getFilterFormList().isEmpty()) {
            totalStep += zonePolicyForm.getFilterFormList().size();
        }
        logger.info("importZone totalStep:=" + totalStep);
        return totalStep;
    }

}
