package com.hs.vsm.neglobal.util;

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
import com.hs.atic.zone.util.CheckImportXml;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.FilterUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.TcpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IHttpFilterService;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ImportUtil {

    /**
     * Shared logger for the neglobal module; it is also handed to ZoneUtil.validateIpAddress as
     * one of its positional parameters.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);
    
    /**
     * Lazily created by getinstance under the lock; every method in the class is static, so the
     * instance carries no state of its own.
     */
    private static ImportUtil instance = null;
    
    /**
     * Guards the null check and creation in getinstance, so concurrent first calls create only one
     * instance.
     */
    private static ReentrantLock lock = new ReentrantLock();

    private static final Comparator<String> IP_ORDER = new Comparator<String>() {
        @Override
        public int compare(String first, String second) {
            return toIpNumber(first).compareTo(toIpNumber(second));
        }
    };

    private static BigInteger toIpNumber(String ip) {
        try {
            return new BigInteger(1, InetAddress.getByName(ip).getAddress());
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(e);
        }
    }
    
    private ImportUtil(){
        
    
    }
    
    /**
     * Returns the single shared instance, creating it reflectively on the first call. A reflective
     * failure returns null instead of throwing, so callers must be ready for null. The lock is
     * released in finally on every path, including the early null returns.
     */
    public static ImportUtil getinstance() {
        lock.lock();
        try {
            if (instance == null) {
                instance = ImportUtil.class.newInstance();
            }
            return instance;
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }finally{
        	lock.unlock();
        }
    }
    
    /**
     * Finds entries whose location name repeats an earlier one, ignoring case under the default
     * locale. The first occurrence is kept; each later one is returned and reported with code
     * 572067 under tartget plus its name. Example: Home, home, Work returns only the second entry.
     * The input list is not changed, and null or empty input yields an empty list.
     */
    public static List<LocationCustomForm> getSameNameIpLocation(
            List<LocationCustomForm> xmlLocationCusFormList, String tartget,
            List<BatchOperation> frontOperationList) {
        List<LocationCustomForm> sameNameLocationList = new ArrayList<LocationCustomForm>();
        if (null == xmlLocationCusFormList  || xmlLocationCusFormList.isEmpty()) {
            return sameNameLocationList;
        }
        Set<String> locationNameSet = new HashSet<String>();
        for (LocationCustomForm cusForm : xmlLocationCusFormList) {
            if (locationNameSet.contains(cusForm.getLocationName()
                    .toLowerCase(Locale.getDefault()))) {
                sameNameLocationList.add(cusForm);
                recordErrorMessg(tartget + cusForm.getLocationName(),
                        572067L,
                        frontOperationList);
            } else {
                locationNameSet.add(cusForm.getLocationName().toLowerCase(
                        Locale.getDefault()));
            }
        }

        return sameNameLocationList;
    }
    
    /**
     * Runs the same case-insensitive duplicate scan for filters and reports repeats with code
     * 572066. A null or empty filter name is added to the result without an error being recorded
     * and is never put in the name set, so two blank names are not treated as duplicates of each
     * other.
     */
    public static List<FilterForm> getSameNameFilter(List<FilterForm> xmlFilterFormList,
            String tartget, List<BatchOperation> frontOperationList) {
        List<FilterForm> sameNameFilterFormList = new ArrayList<FilterForm>();
        if (null == xmlFilterFormList || xmlFilterFormList.isEmpty()) {
            return sameNameFilterFormList;
        }
        Set<String> filterNameSet = new HashSet<String>();
        for (FilterForm filterForm : xmlFilterFormList) {
            if (null == filterForm.getFilterName()
                    || filterForm.getFilterName().isEmpty()) {
                sameNameFilterFormList.add(filterForm);
                continue;
            }
            if (filterNameSet.contains(filterForm.getFilterName()
                    .toLowerCase(Locale.getDefault()))) {
                sameNameFilterFormList.add(filterForm);
                recordErrorMessg(tartget + filterForm.getFilterName(),
                        572066L,
                        frontOperationList);
            } else {
                filterNameSet.add(filterForm.getFilterName().toLowerCase(
                        Locale.getDefault()));
            }
        }
        return sameNameFilterFormList;
    }

    /**
     * Indexes zone devices by device IP. When two entries share an IP, the later one replaces the
     * earlier. Null or empty input gives an empty map.
     */
    public static Map<String, ZoneDeviceForm> getZoneDeviceMap(
            List<ZoneDeviceForm> zoneDeviceList) {
        Map<String, ZoneDeviceForm> zoneDevMap = new HashMap<String, ZoneDeviceForm>();
        if (null == zoneDeviceList || zoneDeviceList.isEmpty()) {
            return zoneDevMap;
        }
        for (ZoneDeviceForm zdForm : zoneDeviceList) {
            zoneDevMap.put(zdForm.getDeviceIp(), zdForm);
        }
        return zoneDevMap;
    }

    /**
     * Runs four independent checks and combines them only at the end. Each result is stored in a
     * local before the && is evaluated, so every check runs and records its own errors even after
     * an earlier one has failed. Folding the calls into one short-circuit expression would hide
     * the later errors. The same zone string prefix is passed to each check for building its error
     * target names.
     */
    public static boolean checkZoneInfoBasicInformation(
            ZoneInfoForm zoneInfoForm,
            ZonePolicyApplyForm zonePolicyApplyForm,
            List<BatchOperation> frontOperationList, ImportData importData) {
        
        
            
        boolean zoneInfoBasicFlag = CheckImportXml.checkZoneBasicInfo(
                zoneInfoForm, frontOperationList, importData.getZoneString());
        boolean faultSeverityRuleFlag = ZoneUtil
                .checkFaultSeverityRuleParameter4Import(zoneInfoForm,
                        zonePolicyApplyForm.getFaultSeverityRuleForm(),
                        frontOperationList, importData.getZoneString());
        boolean outboundfaultSeverityRuleFlag = ZoneUtil
                .checkFaultSeverityRuleParameter4Import(zoneInfoForm,
                        zonePolicyApplyForm.getOutboundFaultSeverityRuleForm(),
                        frontOperationList, importData.getZoneString());

        
            
            // The arguments travel positionally in an untyped array, so reordering these entries
            // changes what the callee receives without any compile error.
            Object[] params = new Object[] { zoneInfoForm.getZoneId(),
                    zoneInfoForm.getZoneListIpFormList(), zoneInfoForm,
                    frontOperationList, logger, importData.getZoneString()};
            boolean ipAddrFlag = ZoneUtil.validateIpAddress(params);
            return zoneInfoBasicFlag && faultSeverityRuleFlag
                    && outboundfaultSeverityRuleFlag && ipAddrFlag;
        
        
    }

    /**
     * Builds a lookup of IP locations by name. Locations come from the library file service's map
     * keyed by id, plus the undeployed custom locations. Custom locations are put in under their
     * pkId, so they replace any library entry with the same id, and their single name fills both
     * the Chinese and the English name fields. When needLocation is false, both services are still
     * queried, but an empty map is returned.
     */
    public static Map<String, IpLocation> ipLocationMap(boolean needLocation) {
        
        ILibraryFileService service = ServiceContext
                .getInstance().getService("libraryFileService",
                        ILibraryFileService.class);
        // Custom locations are added straight into this returned map by the loop below.
        Map<Long, IpLocation> map = service.getIpLocationMap();
        
        ILocationCustomService locationCustomService = ServiceContext
                .getInstance().getService("locationCustomService",
                        ILocationCustomService.class);
        List<LocationCustom> list = locationCustomService
                .queryByDeployStatus("undeployed");
        if (null != list && !list.isEmpty()) {
            for (LocationCustom locationCustom : list) {
                IpLocation iplocation = new IpLocation();
                iplocation.setLocationId(locationCustom.getPkId());
                iplocation.setLocationNameZh(locationCustom.getLocationName());
                iplocation.setLocationNameEn(locationCustom.getLocationName());
                map.put(locationCustom.getPkId(), iplocation);
            }

        }

        List<IpLocation> ipLocationAlList = new ArrayList<IpLocation>(
                map.values());
        
        Map<String, IpLocation> locationMap = new HashMap<String, IpLocation>();
        if (needLocation) {
            for (IpLocation ipLocation : ipLocationAlList) {
                // Keys use the English name after its first slash, so a name such as Region/CityA
                // is stored as CityA and A/B/C as B/C; names without a slash are keyed whole. When
                // two locations end up with the same key, the one visited later in the map's
                // values order wins.
                if (ipLocation.getLocationNameEn().contains(
                        "/")) {
                    int index = ipLocation.getLocationNameEn().indexOf(
                            "/");
                    int len = ipLocation.getLocationNameEn().length();
                    locationMap.put(ipLocation.getLocationNameEn().substring(
                            index + 1, len), ipLocation);
                } else {
                    locationMap.put(ipLocation.getLocationNameEn(), ipLocation);
                }
            }
        }
        return locationMap;
    }

    /**
     * Removes services whose name repeats another service on the same device IP and reports each
     * one with code 572062 under zone/deviceIp/serviceName. Names are compared exactly, including
     * case. Services are grouped per device first, so the same name on different devices is
     * allowed. Removals happen in the grouped copies during the scan and in serviceFormList once
     * at the end.
     */
    public static void removeAllSameNameService(
            List<ZoneServiceForm> serviceFormList, String zoneNameTarget,
            List<BatchOperation> frontOperationList) {
        if (null == serviceFormList || serviceFormList.isEmpty()) {
            return;
        }
        Map<String, List<ZoneServiceForm>> zoneDevIdServiceMap = getZoneDeviceServiceMap(serviceFormList);
        if (zoneDevIdServiceMap.isEmpty()) {
            return;
        }
        List<ZoneServiceForm> tempServiceFormList = new ArrayList<ZoneServiceForm>();
        List<ZoneServiceForm> serviceFormByDeviceList = null;
        String deviceIpString = "";

        for (Map.Entry<String, List<ZoneServiceForm>> entry : zoneDevIdServiceMap
                .entrySet()) {
            serviceFormByDeviceList = entry.getValue();
            deviceIpString = entry.getKey();
            if (null == serviceFormByDeviceList
                    || serviceFormByDeviceList.isEmpty()) {
                continue;
            }
            // For each i, the inner loop walks j down from the end and looks for later entries
            // with the same name as position i. A matching element fetched at j is recorded and
            // then passed to remove, which shrinks the group by one. Example for names a, b, a, a:
            // with i = 0, the matches at j = 3 and j = 2 are recorded and removed, j = 1 is b, and
            // the group ends as a, b.
            for (int i = 0; i < serviceFormByDeviceList.size(); i++) {
                for (int j = serviceFormByDeviceList.size() - 1; j > i; j--) {
                    // Skips any j that lies past the current end of the shrinking list, so get(j)
                    // below stays in bounds.
                    if (j > serviceFormByDeviceList.size() - 1) {
                        continue;
                    }
                    if (serviceFormByDeviceList.get(i).getServiceName()
                            .equals(serviceFormByDeviceList.get(j).getServiceName())) {

                        recordErrorMessg(
                                zoneNameTarget + "/" + deviceIpString + "/"
                                        + serviceFormByDeviceList.get(j).getServiceName(),
                                572062L,
                                frontOperationList);
                        tempServiceFormList.add(serviceFormByDeviceList.get(j));
                        serviceFormByDeviceList.remove(serviceFormByDeviceList.get(j));
                    }
                }
            }
        }
        // Drops the collected duplicates from the caller's list. The grouped lists were separate
        // new lists, so this is the only change the caller sees.
        serviceFormList.removeAll(tempServiceFormList);
    }

    /**
     * Groups services by device IP into new lists and keeps input order within each group. The put
     * stores the list the first time a device is seen; for a device already present, it stores the
     * same list again.
     */
    private static Map<String, List<ZoneServiceForm>> getZoneDeviceServiceMap(
            List<ZoneServiceForm> serviceFormList) {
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
     * Checks the TCP policy's illegal connection count and its interval against the device
     * capability range for this service. It stops at the first failure, so at most one of codes
     * 731074 and 731075 is recorded, with the target zoneString + zoneName/policyString +
     * serviceName.
     */
    public static boolean validateAbnormalConAndCyle(ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList,
            String zoneName, String policyString, String zoneString) {
        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm
                .getTcpDefendPolicyForm();
        // 检测‘防御配置-TCP安全防护-异常会话检测阈值’ 是否正确 使用表TCP_POLICY的属性abnormal-session-check-threshold
        if (!validatePolicyItem(
                ImportConstant.TCP_POLICY_MAP.get("illegalConnCount"),
                String.valueOf(tcpDefendPolicyForm.getIllegalConnCount()),
                serviceForm)) {
            logger.info("import tcpDefendPolicyForm  failed, the error abnormal-session-check-threshold is : "
                    + tcpDefendPolicyForm.getIllegalConnCount());
            recordErrorMessg(
                    zoneString + zoneName + "/" + policyString
                            + serviceForm.getServiceName(),
                    731074L,
                    frontOperationList);
            return false;
        }
        // 检测‘防御配置-TCP安全防护-异常会话检测周期’ 是否正确 使用表TCP_POLICY的属性abnormal-session-check-check-cycle
        if (!validatePolicyItem(
                ImportConstant.TCP_POLICY_MAP.get("illegalConnCountInterval"),
                String.valueOf(tcpDefendPolicyForm
                        .getIllegalConnCountInterval()), serviceForm)) {
            logger.info("import tcpDefendPolicyForm  failed, the error abnormal-session-check-check-cycle is : "
                    + tcpDefendPolicyForm.getIllegalConnCountInterval());
            recordErrorMessg(
                    zoneString + zoneName + "/" + policyString
                            + serviceForm.getServiceName(),
                    731075L,
                    frontOperationList);
            return false;
        }
        return true;
    }
    
    /**
     * Applies the same pattern to the destination-IP concurrent connection threshold (731070) and
     * the new connection rate (731071). The rate error's target also ends with /value, so the
     * rejected number appears in the reported name.
     */
    public static boolean validateDestinationConNumAndRate(
            ZoneServiceForm serviceForm,
            List<BatchOperation> frontOperationList,
            String zoneName, String policyString, String zoneString) {
        TcpDefendPolicyForm tcpDefendPolicyForm = serviceForm
                .getTcpDefendPolicyForm();
        // 检测‘防御配置-TCP安全防护-基于目的IP并发连接检查阈值’ 是否正确
        // 使用表TCP_POLICY的属性concurrent-connection-check-by-destination-ip-address-threshold
        if (!validatePolicyItem(
                ImportConstant.TCP_POLICY_MAP.get("tcpDesttipNum"),
                String.valueOf(tcpDefendPolicyForm.getTcpDesttipNum()),
                serviceForm)) {
            logger.info("import tcpDefendPolicyForm  failed, the error concurrent-connection-check-by-destination-ip-address-threshold is : "
                    + tcpDefendPolicyForm.getTcpDesttipNum());
            recordErrorMessg(
                    zoneString + zoneName + "/" + policyString
                            + serviceForm.getServiceName(),
                            731070L,
                    frontOperationList);
            return false;
        }
        //检查“防御配置-TCP安全防护-基于目的IP新建连接速率阈值”是否正确
        //使用表TCP_POLICY的属性new-connection-rate-check-by-destination-ip-address-threshold
        if (!validatePolicyItem(
                ImportConstant.TCP_POLICY_MAP.get("tcpNewDestipRate"),
                String.valueOf(tcpDefendPolicyForm.getTcpNewDestipRate()),
                serviceForm)) {
            logger.info("import tcpDefendPolicyForm  failed, the error new-connection-rate-check-by-destination-ip-address-threshold is : "
                    + tcpDefendPolicyForm.getTcpNewDestipRate());
            recordErrorMessg(
                    zoneString + zoneName + "/" + policyString
                            + serviceForm.getServiceName() + "/"
                            + tcpDefendPolicyForm.getTcpNewDestipRate(),
                            731071L,
                    frontOperationList);
            return false;
        }
        return true;
    }
    
    /**
     * Fetches the capability bean for parameter id on the service's device and protocol;
     * validateParaBean reads the allowed minimum and maximum from it. initContext is called on the
     * shared DevCapUtil with the same device and protocol before the lookup, so the lookup runs in
     * this service's context. A missing service, device id or bean yields a new empty ParaBean
     * instead of null.
     */
    private static ParaBean hasParasDiff(String id,
            ZoneServiceForm zoneService) {
        // 能力集是否支持
        if (null == zoneService || null == zoneService.getDeviceId()) {
            return new ParaBean();
        }
        Long moId = zoneService.getDeviceId();
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(zoneService.getDeviceId(),
                zoneService.getProtocol());
        ParaBean paraBean = devCapUtil.hasParasDiff(id, moId,
                zoneService.getProtocol());
        if (null == paraBean) {
            paraBean = new ParaBean();
        }
        return paraBean;
    }

    /**
     * Accepts nowValue only if it is an unsigned run of digits within the bean's bounds, both ends
     * inclusive. Example: with min 1 and max 100, "100" passes, while "0" and "-5" fail. A digit
     * string too large for a long makes Long.parseLong throw NumberFormatException, which is not
     * caught here.
     */
    private static boolean validateParaBean(ParaBean paraBean, String nowValue) {
        Long nowValueNum = null;
        if (null == paraBean || !isNumber(nowValue)) {
            return false;
        }
        nowValueNum = Long.parseLong(nowValue);
        if (nowValueNum > paraBean.getMaxVal()
                || nowValueNum < paraBean.getMinVal()) {
            return false;
        }
        return true;
    }

    /**
     * Resolves the capability bounds for key on the service's device and checks nowValue against
     * them. This is the single path the TCP policy validators above use.
     */
    public static boolean validatePolicyItem(String key, String nowValue,
            ZoneServiceForm serviceForm) {
        ParaBean paraBean = hasParasDiff(key, serviceForm);
        boolean result = true;
        result = validateParaBean(paraBean, nowValue);
        return result;
    }

    /**
     * Returns true for a string of decimal digits only; signs, spaces and decimal points fail, so
     * "12" passes and "-1" or "1.5" do not. The isNull check runs first, so a null string never
     * reaches matches.
     */
    public static boolean isNumber(String str) {
        String regex = "^[0-9]*$";
        return !AticUtil.isNull(str) && str.matches(regex);
    }
    
    /**
     * Null-safe test of a Boolean: null and false both give false, which avoids an unboxing
     * NullPointerException.
     */
    public static boolean isTrue(Boolean booleanStr) {
        if (null == booleanStr || !booleanStr) {
            return false;
        }
        return true;
    }
    
    /**
     * Returns true when the flag is set or when the protocol is exactly TCP, HTTP or HTTPS. The
     * comparison is case-sensitive, and a null protocol gives false unless the flag is set.
     */
    public static boolean isCheckPolicyItemTcp(boolean protocolDefaultFlag,
            String protocol) {
        // 检测protocol属性是否是默认值TCP，默认值不进行处理。
        if (protocolDefaultFlag
                || "TCP".equals(protocol)
                || "HTTP".equals(protocol)
                || "HTTPS".equals(protocol)) {
            return true;
        }
        return false;
    }
    
    /**
     * Lower-cases each English location name with the default locale and keeps list order. Null or
     * empty input yields an empty list.
     */
    public static List<String> ipLocationNameList(
            List<ZoneIpLocationForm> zoneIpLocationFormList) {
        List<String> nameList = new ArrayList<String>();
        if (null == zoneIpLocationFormList || zoneIpLocationFormList.isEmpty()) {
            return nameList;
        }
        for (ZoneIpLocationForm ipForm : zoneIpLocationFormList) {
            nameList.add(ipForm.getLocationNameEn().toLowerCase(
                    Locale.getDefault()));
        }
        return nameList;
    }
    
    /**
     * Checks a new white list entry against the device's stored white list and, if no overlap is
     * found, attaches the sub-forms to be saved. Only stored entries of the same mask type are
     * compared: a mask entry against stored mask entries, and a range entry against stored range
     * entries. An overlap records 572030 and returns false. Mask types other than 0 and 1 skip
     * both branches and return true. The elapsed time is logged in whole seconds, so anything
     * under a second shows as 0s.
     */
    private static boolean checkWhiteListIpIsExistWhiteListIp(
            List<GloWhiteListIpInfo> wIpList,
            GloWhiteListIpForm whiteListIpForm,
            List<BatchOperation> frontOperationList, String ipName) {
        logger.info("In the checkWhiteListIpIsExistWhiteListIp");
        List<GloWhiteListForm> subList = null;
        GloWhiteListForm gloWhiteListForm = null;
        long startTime = System.currentTimeMillis();
        // Mask type 0: the entry is an address with a prefix length. getSubnetRange turns it into
        // a two-element array that is compared with each stored subnet, and its elements become
        // the start and end of the single sub-form.
        if (whiteListIpForm.getMaskType().intValue() == 0) {
            String[] subNetRange = IPUtil.getSubnetRange(whiteListIpForm.getWhitelistIp(),
                    whiteListIpForm.getIntMask());
            if (null != wIpList && !wIpList.isEmpty()) {
                for (GloWhiteListIpInfo gloListIpInfo : wIpList) {
                    if (gloListIpInfo.getMaskType().intValue() == 0) {
                        String[] destNetRange = IPUtil.getSubnetRange(
                                gloListIpInfo.getWhitelistIp(), gloListIpInfo.getIntMask());
                        if (IPUtil4Atic.isCrossIpRange(destNetRange, subNetRange)) {
                            logger.error("To add the list already exists in the white list.The blackListIp = "
                                    + whiteListIpForm.getWhitelistIp() + "/"
                                    + whiteListIpForm.getIntMask());
                            recordErrorMessg(
                                    ipName + whiteListIpForm.getWhitelistIp() 
                                    + "/" + whiteListIpForm.getIntMask(),
                                    572030L,
                                    frontOperationList);
                            return false;
                        }
                    }
                }
            }
            // One UNDEPLOY sub-form covers the whole subnet, and its device id is stored as text.
            subList = new ArrayList<GloWhiteListForm>();
            gloWhiteListForm = new GloWhiteListForm();
            gloWhiteListForm.setWhitelistIp(subNetRange[0]);
            gloWhiteListForm.setStartIp(subNetRange[0]);
            gloWhiteListForm.setEndIp(subNetRange[1]);
            gloWhiteListForm.setMask(whiteListIpForm.getIntMask());
            gloWhiteListForm.setDeployState("UNDEPLOY");
            gloWhiteListForm.setDeviceId(String.valueOf(whiteListIpForm
                    .getDeviceId()));
            subList.add(gloWhiteListForm);
            whiteListIpForm.setGloWhiteListForms(subList);
        } else if(whiteListIpForm.getMaskType().intValue() == 1) {
            try {
                String[] networkSegment = IPUtil.getNetworkSegment(whiteListIpForm.getStartIp(),
                        whiteListIpForm.getEndIp());
                if (null != wIpList && !wIpList.isEmpty()) {
                    for (GloWhiteListIpInfo gloListIpInfo : wIpList) {
                        if (gloListIpInfo.getMaskType().intValue() == 1) {
                            String[] subNetRange = IPUtil.getNetworkSegment(gloListIpInfo.getStartIp(),
                                    gloListIpInfo.getEndIp());
                            if (IPUtil4Atic.isCrossIpRange(subNetRange, networkSegment)
                                    || Arrays.equals(subNetRange, networkSegment)) {
                                logger.error("To add the list already exists in the white list.The blackListIp = "
                                        + whiteListIpForm.getStartIp() + "-"
                                        + whiteListIpForm.getEndIp());
                                recordErrorMessg(
                                        ipName + whiteListIpForm.getStartIp() + "-"
                                        + whiteListIpForm.getEndIp(),
                                        572030L,
                                        frontOperationList);
                                return false;
                            }
                        }
                    }
                }
                // One sub-form is built per segment from its address and prefix; unlike the mask
                // branch, start and end IPs are left unset.
                subList = new ArrayList<GloWhiteListForm>();
                for (int i = 0; i < networkSegment.length; i++) {
                    gloWhiteListForm = new GloWhiteListForm();
                    String ipAndMask = networkSegment[i];
                    String[] ipMask = ipAndMask.split("/");
                    gloWhiteListForm.setWhitelistIp(ipMask[0]);
                    gloWhiteListForm.setMask(Integer.valueOf(ipMask[1])); 
                    gloWhiteListForm.setDeployState("UNDEPLOY");
                    gloWhiteListForm.setDeviceId(String.valueOf(whiteListIpForm.getDeviceId()));
                    subList.add(gloWhiteListForm);
                }
               
                whiteListIpForm.setGloWhiteListForms(subList);
            } catch (Exception e) {
                // An exception in the range branch is logged by message, and the flow continues to
                // the timing log and the return of true.
                logger.error(e.getMessage());
            }
        }
        logger.info("checkWhiteListIpIsExistWhiteListIp take times to "
                + ((System.currentTimeMillis() - startTime) / 1000) + "s");
        return true;
    }

    /**
     * Has the same structure as the white-to-white check, but compares the new white list entry
     * with the device's stored black list and records 572030 on overlap. It also builds and
     * attaches the same sub-forms, so whichever of the two checks runs last sets the final list on
     * the form.
     */
    private static boolean checkWhiteListIpIsExistBlackIpList(
            List<GloBlackListIpInfo> bIpList,
            GloWhiteListIpForm whiteListIpForm,
            List<BatchOperation> frontOperationList,
            String ipName) {
        List<GloWhiteListForm> subList = null;
        GloWhiteListForm gloWhiteListForm = null;
        long startTime = System.currentTimeMillis();
        if (whiteListIpForm.getMaskType().intValue() == 0) {
            String[] subNetRange = IPUtil.getSubnetRange(whiteListIpForm.getWhitelistIp(),
                    whiteListIpForm.getIntMask());
            if (null != bIpList && !bIpList.isEmpty()) {
                for (GloBlackListIpInfo gloListIpInfo : bIpList) {
                    if (gloListIpInfo.getMaskType().intValue() == 0) {
                        String[] destNetRange = IPUtil.getSubnetRange(
                                gloListIpInfo.getBlacklistIp(), gloListIpInfo.getIntMask());
                        if (IPUtil4Atic.isCrossIpRange(destNetRange, subNetRange)) {
                            logger.error("To add the list already exists in the white list.The blackListIp = "
                                    + whiteListIpForm.getWhitelistIp() + "/"
                                    + whiteListIpForm.getIntMask());
                            recordErrorMessg(
                                    ipName + whiteListIpForm.getWhitelistIp() 
                                    + "/" + whiteListIpForm.getIntMask(),
                                    572030L,
                                    frontOperationList);
                            return false;
                        }
                    }
                }
            }
            subList = new ArrayList<GloWhiteListForm>();
            gloWhiteListForm = new GloWhiteListForm();
            gloWhiteListForm.setWhitelistIp(subNetRange[0]);
            gloWhiteListForm.setStartIp(subNetRange[0]);
            gloWhiteListForm.setEndIp(subNetRange[1]);
            gloWhiteListForm.setMask(whiteListIpForm.getIntMask());
            gloWhiteListForm.setDeployState("UNDEPLOY");
            gloWhiteListForm.setDeviceId(String.valueOf(whiteListIpForm
                    .getDeviceId()));
            subList.add(gloWhiteListForm);
            whiteListIpForm.setGloWhiteListForms(subList);
        
        } else if(whiteListIpForm.getMaskType().intValue() == 1) {
             try {
                String[] networkSegment = IPUtil.getNetworkSegment(whiteListIpForm.getStartIp(),
                        whiteListIpForm.getEndIp());
                if (null != bIpList && !bIpList.isEmpty()) {
                    for (GloBlackListIpInfo gloListIpInfo : bIpList) {
                        if (gloListIpInfo.getMaskType().intValue() == 1) {
                            String[] subNetRange = IPUtil.getNetworkSegment(gloListIpInfo.getStartIp(),
                                    gloListIpInfo.getEndIp());
                            if (IPUtil4Atic.isCrossIpRange(subNetRange, networkSegment)
                                    || Arrays.equals(subNetRange, networkSegment)) {
                                logger.error("To add the list already exists in the white list.The blackListIp = "
                                        + whiteListIpForm.getStartIp() + "-"
                                        + whiteListIpForm.getEndIp());
                                recordErrorMessg(
                                        ipName + whiteListIpForm.getStartIp() + "-"
                                        + whiteListIpForm.getEndIp(),
                                        572030L,
                                        frontOperationList);
                                return false;
                            }
                        }
                    }
                }
                subList = new ArrayList<GloWhiteListForm>();
                for (int i = 0; i < networkSegment.length; i++) {
                    gloWhiteListForm = new GloWhiteListForm();
                    String ipAndMask = networkSegment[i];
                    String[] ipMask = ipAndMask.split("/");
                    gloWhiteListForm.setWhitelistIp(ipMask[0]);
                    gloWhiteListForm.setMask(Integer.valueOf(ipMask[1])); 
                    gloWhiteListForm.setDeployState("UNDEPLOY");
                    gloWhiteListForm.setDeviceId(String.valueOf(whiteListIpForm
                            .getDeviceId()));
                    subList.add(gloWhiteListForm);
                }
                whiteListIpForm.setGloWhiteListForms(subList);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }
        logger.info("checkWhiteListIpIsExistBlackIpList take times to "
                + ((System.currentTimeMillis() - startTime) / 1000) + "s");
        return true;
    }

    /**
     * Compares a new black list entry with stored black list entries of the same mask type. It
     * records 732041 on an overlap or an identical range, and otherwise attaches sub-forms. The
     * mask branch returns right after attaching, so its timing line is never logged; only the
     * range branch reaches the log at the end.
     */
    private static boolean checkBlackListIpIsExistBlackListIp(
            List<GloBlackListIpInfo> bIpList,
            GloBlackListIpForm blackListIpForm,
            List<BatchOperation> frontOperationList, String ipName) {
        List<GloBlackListForm> zifList = new ArrayList<GloBlackListForm>();
        GloBlackListForm gloBlackListForm = new GloBlackListForm();
        long startTime = System.currentTimeMillis();
        if (blackListIpForm.getMaskType().intValue() == 0) {
            String[] srcIpRange = IPUtil.getSubnetRange(blackListIpForm.getBlacklistIp(),
                    blackListIpForm.getIntMask());
            String[] subNetRange = null;
            if (null != bIpList && !bIpList.isEmpty()) {
                for (GloBlackListIpInfo gloListIpInfo : bIpList) {
                    if (gloListIpInfo.getMaskType().intValue() == 0) {
                        subNetRange = IPUtil.getSubnetRange(
                                gloListIpInfo.getBlacklistIp(), gloListIpInfo.getIntMask());
                        // Both pairs are sorted by numeric address before the comparison, so each
                        // array holds the low end first. Sorting srcIpRange happens in place and
                        // repeats on each iteration. It also decides which end is written as start
                        // and which as end below.
                        Arrays.sort(srcIpRange, IP_ORDER);
                        Arrays.sort(subNetRange, IP_ORDER);
                        // A conflict is either an overlap reported by IPUtil4Atic or two identical
                        // ranges.
                        if (IPUtil4Atic.isCrossIpRange(subNetRange, srcIpRange)
                                || Arrays.equals(srcIpRange, subNetRange)) {
                            logger.error("To add the list already exists in the white list.The blackListIp = "
                                    + blackListIpForm.getBlacklistIp() + "/"
                                    + blackListIpForm.getIntMask());
                            recordErrorMessg(
                                    ipName + blackListIpForm.getBlacklistIp() 
                                            + "/" + blackListIpForm.getIntMask(),
                                    732041L,
                                    frontOperationList);
                            return false;
                        }
                    }
                }
            }
            // The result list is replaced here, while the form object made at the top of the
            // method is filled and used as the one sub-form for the subnet.
            zifList = new ArrayList<GloBlackListForm>();
            gloBlackListForm.setBlacklistIp(srcIpRange[0]);
            gloBlackListForm.setStartIp(srcIpRange[0]);
            gloBlackListForm.setEndIp(srcIpRange[1]);
            gloBlackListForm.setMask(blackListIpForm.getIntMask());
            gloBlackListForm.setDeviceId(String.valueOf(blackListIpForm
                    .getDeviceId()));
            gloBlackListForm.setDeployState("UNDEPLOY");
            zifList.add(gloBlackListForm);
            blackListIpForm.setGloBlackListForms(zifList);
            return true;
        } else if(blackListIpForm.getMaskType().intValue() == 1) {
            try {
                String []networkSegment = IPUtil.getNetworkSegment(blackListIpForm.getStartIp(),
                        blackListIpForm.getEndIp());
                if (null != bIpList && !bIpList.isEmpty()) {
                    for (GloBlackListIpInfo gloListIpInfo : bIpList) {
                        if (gloListIpInfo.getMaskType().intValue() == 1) {
                            String[] subNetRange = IPUtil.getNetworkSegment(
                                    gloListIpInfo.getStartIp(), gloListIpInfo.getEndIp());
                            Arrays.sort(networkSegment);
                            Arrays.sort(subNetRange);
                            if (IPUtil4Atic.isCrossIpRange(subNetRange, networkSegment)
                                    || Arrays.equals(networkSegment, subNetRange)) {
                                logger.error("To add the list already exists in the white list.The balckLIstIp = "
                                        + blackListIpForm.getStartIp() + "-"
                                        + blackListIpForm.getEndIp()); 
                                recordErrorMessg(
                                        ipName + blackListIpForm.getStartIp() + "-" 
                                                + blackListIpForm.getEndIp(),
                                        732041L,
                                        frontOperationList);
                                return false;
                            }
                        }
                    }  
                }
                // Appends to the list created at the top of the method, one UNDEPLOY sub-form per
                // segment with its address and prefix and no start or end IP.
                for (int i = 0; i < networkSegment.length; i++) {
                    gloBlackListForm = new GloBlackListForm();
                    String ipAndMask = networkSegment[i];
                    String[] ipMask = ipAndMask.split("/");
                    gloBlackListForm.setBlacklistIp(ipMask[0]);
                    gloBlackListForm.setMask(Integer.valueOf(ipMask[1]));
                    gloBlackListForm.setDeviceId(String.valueOf(blackListIpForm
                            .getDeviceId()));
                    gloBlackListForm.setDeployState("UNDEPLOY");
                    zifList.add(gloBlackListForm);
                }
                blackListIpForm.setGloBlackListForms(zifList);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }
        logger.info("checkBlackListIpIsExistBlackListIp take times to "
                + ((System.currentTimeMillis() - startTime) / 1000) + "s");
        return true;
    }

    /**
     * Mirrors the black-to-black check, but against the device's stored white list, with error
     * 732042. isOkBlackListIpForm calls this first and the black list check second, so when both
     * pass, the sub-forms built by the second call replace the ones attached here.
     */
    private static boolean checkBlackListIpIsExistWhiteListIp(
            List<GloWhiteListIpInfo> wIpList,
            GloBlackListIpForm blackListIpForm,
            List<BatchOperation> frontOperationList, String ipName) {
        List<GloBlackListForm> zifList = new ArrayList<GloBlackListForm>();
        GloBlackListForm gloBlackListForm = null;
        long startTime = System.currentTimeMillis();
        if (blackListIpForm.getMaskType().intValue() == 0) {
            String[] srcIpRange = IPUtil.getSubnetRange(blackListIpForm.getBlacklistIp(),
                    blackListIpForm.getIntMask());
            String[] subNetRange = null;
            if (null != wIpList && !wIpList.isEmpty()) {
                for (GloWhiteListIpInfo gloListIpInfo : wIpList) {
                    if (gloListIpInfo.getMaskType().intValue() == 0) {
                        subNetRange = IPUtil.getSubnetRange(
                                gloListIpInfo.getWhitelistIp(), gloListIpInfo.getIntMask());
                        Arrays.sort(srcIpRange, IP_ORDER);
                        Arrays.sort(subNetRange, IP_ORDER);
                        if (IPUtil4Atic.isCrossIpRange(subNetRange, srcIpRange)
                                || Arrays.equals(srcIpRange, subNetRange)) {
                            logger.error("To add the list already exists in the white list.The blackListIp = "
                                    + blackListIpForm.getBlacklistIp() + "/"
                                    + blackListIpForm.getIntMask());
                            recordErrorMessg(
                                    ipName + blackListIpForm.getBlacklistIp()
                                            + "/" + blackListIpForm.getIntMask(),
                                            732042L,
                                    frontOperationList);
                            return false;
                        }
                    }
                }
            }
            zifList = new ArrayList<GloBlackListForm>();
            gloBlackListForm = new GloBlackListForm();
            gloBlackListForm.setBlacklistIp(srcIpRange[0]);
            gloBlackListForm.setStartIp(srcIpRange[0]);
            gloBlackListForm.setEndIp(srcIpRange[1]);
            gloBlackListForm.setMask(blackListIpForm.getIntMask());
            gloBlackListForm.setDeviceId(String.valueOf(blackListIpForm
                    .getDeviceId()));
            gloBlackListForm.setDeployState("UNDEPLOY");
            zifList.add(gloBlackListForm);
            blackListIpForm.setGloBlackListForms(zifList);
            return true;
        } else if(blackListIpForm.getMaskType().intValue() == 1) {
            try {
                String []networkSegment = IPUtil.getNetworkSegment(blackListIpForm.getStartIp(),
                        blackListIpForm.getEndIp());
                if (null != wIpList && !wIpList.isEmpty()) {
                    for (GloWhiteListIpInfo gloListIpInfo : wIpList) {
                        if (gloListIpInfo.getMaskType().intValue() == 1) {
                            String[] subNetRange = IPUtil.getNetworkSegment(
                                    gloListIpInfo.getStartIp(), gloListIpInfo.getEndIp());
                            Arrays.sort(networkSegment);
                            Arrays.sort(subNetRange);
                            if (IPUtil4Atic.isCrossIpRange(subNetRange, networkSegment)
                                    || Arrays.equals(networkSegment, subNetRange)) {
                                logger.error("To add the list already exists in the white list.The balckLIstIp = "
                                        + blackListIpForm.getStartIp() + "-"
                                        + blackListIpForm.getEndIp());
                                recordErrorMessg(ipName + blackListIpForm.getStartIp()
                                        + "-" + blackListIpForm.getEndIp(),
                                        732042L,
                                        frontOperationList);
                                return false;
                            }
                        }
                    }  
                }
                for (int i = 0; i < networkSegment.length; i++) {
                    gloBlackListForm = new GloBlackListForm();
                    String ipAndMask = networkSegment[i];
                    String[] ipMask = ipAndMask.split("/");
                    gloBlackListForm.setBlacklistIp(ipMask[0]);
                    gloBlackListForm.setMask(Integer.valueOf(ipMask[1]));
                    gloBlackListForm.setDeviceId(String.valueOf(blackListIpForm
                            .getDeviceId()));
                    gloBlackListForm.setDeployState("UNDEPLOY");
                    zifList.add(gloBlackListForm);
                }
                blackListIpForm.setGloBlackListForms(zifList);
            } catch (Exception e) {
                logger.error(e.getMessage());
            }
        }
        logger.info("checkBlackListIpIsExistWhiteListIp take times to "
                + ((System.currentTimeMillis() - startTime) / 1000) + "s");
        return true;
    }

    /**
     * Validates a three-part fingerprint content of offset, content and depth. A null result means
     * no error, including when the array is not three long. Content errors come back from
     * FilterUtil.validateContent as text and are returned as the matching numeric code; this check
     * runs before offset and depth are looked at.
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
        }
        if ("670725".equals(tag)) {
            return 670725L;
        }
        if ("670724".equals(tag)) {
            return 670724L;
        }
        
        // Taken together, the condition gives 670717 unless depth is in the packet length range
        // and offset is in either the packet length range or the fingerprint range. Example: an
        // offset valid only as a fingerprint length passes when depth is valid, while a valid
        // offset with an invalid depth fails.
        if ((!FilterUtil.isPacketLengthRange(offset) || !FilterUtil
                .isPacketLengthRange(depth))
                && (!FilterUtil.isFingerprintPacketLengthRange(offset) || !FilterUtil
                        .isPacketLengthRange(depth))) {
            return 670717L;
        }
        return null;
    }

    /**
     * Two-part variant with only offset and content. The offset must lie in the packet length
     * range or the fingerprint range, otherwise the result is 670717. Arrays of any other length
     * return null.
     */
    public static Long validateContentLengthIs2(String[] fingerContentOne) {
        if (fingerContentOne.length != 2) {
            return null;
        }
        String offset = fingerContentOne[0];
        String contentLength = fingerContentOne[1];
        String tag = FilterUtil.validateContent(contentLength);
        if ("670717".equals(tag)) {
            return 670717L;
        }
        if ("670725".equals(tag)) {
            return 670725L;
        }
        if ("670724".equals(tag)) {
            return 670724L;
        }
        if (!FilterUtil.isPacketLengthRange(offset)
                && !FilterUtil.isFingerprintPacketLengthRange(offset)) {
            return 670717L;
        }
        return null;
    }
    
    /**
     * For caller, callee and domain keys, the content must be an operator and a value separated by
     * exactly four spaces. include accepts any value, equal requires FilterUtil.isAnyCharacter on
     * the value, and any other operator fails. Example: "equal    abc" splits into equal and abc.
     * All other keys pass.
     */
    public static boolean checkCallAndDomain(String filterKey, String filterContent) {
        if("caller".equals(filterKey) || "callee".equals(filterKey)
                || "domain".equals(filterKey)) {
            // split drops trailing empty strings, so "include    " with no value yields one part
            // and fails the length test. More than one four-space gap yields extra parts and also
            // fails.
            String[] httpContent = filterContent.split("    ");
            if (httpContent.length != 2) {
                return false;
            }
            if (!"include".equals(httpContent[0])) {
                if(!"equal".equals(httpContent[0]) || !FilterUtil.isAnyCharacter(httpContent[1])) {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * For cookie, host, referer, uri and user-agent keys, only the include operator is allowed,
     * and the value must satisfy isAnyCharacter. Other keys pass unchecked.
     */
    public static boolean checkHostAndSoOn(String filterKey, String filterContent) {
        if("cookie".equals(filterKey) || "host".equals(filterKey)
                || "referer".equals(filterKey) || "uri".equals(filterKey)
                || "user-agent".equals(filterKey)) {
            String[] httpContent = filterContent.split("    ");
            if ((httpContent.length != 2) 
                    || !"include".equals(httpContent[0])) {
                return false;
            } else if (!FilterUtil.isAnyCharacter(httpContent[1])) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Checks a single port, or a two-part range, with FilterUtil.isPortRange on each part. An
     * array of any other length, including an empty one, is accepted. The order of the two ports
     * is not compared here.
     */
    public static boolean checkPortFormat(String[] portLength) {
        if (portLength.length == 1) {
            if (!FilterUtil.isPortRange(portLength[0])) {
                return false;
            }
        } else if (portLength.length == 2) {
            if (!FilterUtil.isPortRange(portLength[0])
                    || !FilterUtil.isPortRange(portLength[1])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires exactly two lengths. Either one out of range gives 670715, a start above the end
     * gives 670719, any other count gives 670717, and null means valid. Example: 100 and 64 pass
     * the range test but give 670719, since 100 > 64. The numeric parse runs only after both range
     * checks pass.
     */
    public static Long checkPacketLen(String[] packetLength) {
        int length = packetLength.length;
        if (length == 2) {
            if (!FilterUtil.isPacketLengthRange(packetLength[0])
                    || !FilterUtil.isPacketLengthRange(packetLength[1])) {
                return 670715L;
            }
            if (Integer.parseInt(packetLength[0]) > Integer.parseInt(packetLength[1])) {
                return 670719L;
            }
        } else {
            return 670717L;
        }
        return null;
    }
    
    /**
     * Turns filter content into an address list. address/prefix becomes the two-element result of
     * getSubnetRange, a bare address becomes a one-element array, and null, empty or anything with
     * more than one slash becomes empty. A non-numeric prefix makes Integer.parseInt throw.
     */
    private static String[] getIpRange(String content) {
        String[] ipRange = new String[0];
        if (AticUtil.isNull(content)) {
            return ipRange;
        }
        String[] contentExist = content.split("/");
        if (contentExist.length == 2) {
            ipRange = IPUtil.getSubnetRange(contentExist[0],
                    Integer.parseInt(contentExist[1]));
        } else if (contentExist.length == 1) {
            ipRange = contentExist;
        }
        return ipRange;
    }
    
    /**
     * Returns false when validateIp falls inside, or equals, the address of another IP filter in
     * the list. The first entry whose content equals httpFilterForm's is skipped once through the
     * tag counter, which keeps the form from matching itself; a second entry with the same content
     * is still compared.
     */
    public static boolean checkFilterIpConflict(HttpFilterForm httpFilterForm,
            List<HttpFilterForm> httpFilterFormList, String validateIp) {
        String content = "";
        int tag = 1;
        for (HttpFilterForm filterForm : httpFilterFormList) {
            if (filterForm.getFilterContent().equals(httpFilterForm.getFilterContent())
                    && tag == 1) {
                tag++;
                continue;
            }
            // content changes only for source-ip and destination-ip entries. For other keys it
            // keeps the value from the last IP entry seen, or stays empty, in which case the entry
            // is skipped.
            if ("source-ip".equals(filterForm.getFilterKey()) 
                    || "destination-ip".equals(filterForm.getFilterKey())) {
                content = filterForm.getFilterContent();
            }
            String[] ipRange = getIpRange(content);
            if (ipRange.length == 0) {
                continue;
            }
            // A two-element range is tested with IPUtil.isInIpRange. A single element must equal
            // validateIp as text, so two different spellings of one address do not match.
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
        return true;
    }
    
    public static String checkFilterContentIp(String filterContent) {
        String[] currContent = filterContent.split("/");
        if (currContent.length != 2) {
            return "ipAddrError";
        }
        Map<String, Boolean> ipResultMap = getIpResultMap();
        if (!validateIpMask(currContent, ipResultMap, true)) {
            // validateIpMask stops at its first failure and the map is fresh, so exactly one flag
            // is true here, and the order of these tests does not change the outcome.
            if (ipResultMap.get("isZero") || ipResultMap.get("ipAddrError")) {
                return "ipAddrError";
            }
            if (ipResultMap.get("maskError")) {
                return "maskError";
            }
        }
        return null;
    }
    
    /**
     * Allows actions 1 to 7; action 6 is accepted only when the filter type is exactly "http".
     * Example: action 6 with type tcp fails, and action 8 fails for any type.
     */
    public static boolean checkFilterAction(FilterForm filterForm) {
        if (filterForm.getFilterAction().intValue() < 1
                || filterForm.getFilterAction().intValue() > 7) {
            return false;
        } else if (filterForm.getFilterAction().intValue() == 6) {
            if (!"http".equals(filterForm.getFilterType())) {
                return false;
            }
        }
        return true;
    }
    
    private static boolean validateIpRange(String[] ipAddress,
            Map<String, Boolean> ipResultMap) {
        if (ipAddress.length != 2) {
            ipResultMap.put("rangeError", true);
            return false;
        }
        if (AticUtil.isNull(ipAddress[0])
                || AticUtil.isNull(ipAddress[1])) {
            ipResultMap.put("rangeError", true);
            return false;
        }
        if ("0.0.0.0".equals(ipAddress[0])
                || "0.0.0.0".equals(ipAddress[1])) {
            ipResultMap.put("isZero", true);
            return false;
        }
        if (!IPUtil4Atic.checkStartEndIpArray(ipAddress)) {
            ipResultMap.put("rangeError", true);
            return false;
        }
        return true;
    }
    
    public static boolean validateIpMask(String[] ipAddress,
            Map<String, Boolean> ipResultMap, boolean isNotValidateBlackAndWhiteIp) {
        if (null == ipAddress || !preIpAddrError(ipAddress)) {
            ipResultMap.put("ipAddrError", true);
            logger.info("ipAddress is error.The ipAddress : "
                    + (null == ipAddress ? "" : ipAddress));
            return false;
        }
        if (isNotValidateBlackAndWhiteIp && "0.0.0.0".equals(ipAddress[0])) {
            ipResultMap.put("isZero", true);
            logger.info("The ipAddr is 0.0.0");
            return false;
        }
        if (!checkMask(ipAddress[0], ipAddress[1])) {
            ipResultMap.put("maskError", true);
            logger.info("The mask is error.The mask is " + ipAddress[1]
                    + ". The ip is " + ipAddress[0]);
            return false;
        }
        return true;
    }
    
    /**
     * Returns true when the pair has exactly two non-empty parts and the first is an IPv4 or IPv6
     * address; checkMask checks the prefix afterwards.
     */
    private static boolean preIpAddrError(String[] ipAddress) {
        if (ipAddress.length != 2) { 
            return false;
        }
        if (AticUtil.isNull(ipAddress[0])
                || AticUtil.isNull(ipAddress[1])) {
            return false;
        }
        if (!checkIpAddr(ipAddress[0])) {
            return false;
        }
        return true;
    }
    
    private static boolean checkIpAddr(String ipAddr) {
        if (!IPUtil.isIpv4(ipAddr) && !IPUtil.isIpv6(ipAddr)) {
            return false;
        }
        return true;
    }

    
    /**
     * IPv4 addresses need a prefix of 1-32 and IPv6 addresses 1-128. An address that is neither
     * passes here, but preIpAddrError has already rejected that case.
     */
    private static boolean checkMask(String ipAddr, String mask) {
        if (IPUtil.isIpv4(ipAddr)) {
            if (!isIpv4Mask(mask)) {
                return false;
            }
        }
        if (IPUtil.isIpv6(ipAddr)) {
            if (!isIpv6Mask(mask)) {
                return false;
            }
        }
        return true;
    }

    public static boolean validateIpAddr(String ipAddrs,
            Map<String, Boolean> ipResultMap, boolean isNotValidateBlackAndWhiteIp) {
        if (AticUtil.isNull(ipAddrs)) {
            ipResultMap.put("ipAddrError", true);
            return false;
        }
        String ipSplitRange = "-";
        String ipSplitMask = "/";
        if (ipAddrs.contains(ipSplitRange)) {
            String[] ipAddress = ipAddrs.split(ipSplitRange);
            return validateIpRange(ipAddress, ipResultMap);
        } else if (ipAddrs.contains(ipSplitMask)) {
            String[] ipAddress = ipAddrs.split(ipSplitMask);
            return validateIpMask(ipAddress, ipResultMap, isNotValidateBlackAndWhiteIp);
        } else {
            ipResultMap.put("ipAddrError", true);
            return false;
        }
    }

    /**
     * With matches() the whole string must fit one branch: "1[0-9]" admits 10-19, "2[0-9]" admits
     * 20-29, "3[0-2]" admits 30-32 and "[1-9]" admits 1-9. So 0, 33 and a leading zero such as 08
     * fail.
     */
    private static boolean isIpv4Mask(String mask) {
        String regex = "^1[0-9]|2[0-9]|3[0-2]|[1-9]$";
        return !AticUtil.isNull(mask) && mask.matches(regex);
    }

    private static boolean isIpv6Mask(String mask) {
        // With matches() the whole string must fit one branch: "1[01][0-9]" admits 100-119,
        // "12[0-8]" admits 120-128, "[1-9][0-9]" admits 10-99, and "[1-9]" admits 1-9.
        String regex = "^1[01][0-9]|12[0-8]|[1-9][0-9]|[1-9]$";
        return !AticUtil.isNull(mask) && mask.matches(regex);
    }

    /**
     * Asks the black list service for stored entries matching ipAddr on the device. Any match
     * records the caller's error code under targetName and returns false. A null or empty reply
     * counts as no match.
     */
    public static boolean findExistIpByBlackList(String ipAddr, String deviceId,
            String targetName, long errorCode,
            List<BatchOperation> frontOperationList) {
        IGloBlackListService gloBlackListService = ServiceContext
                .getInstance().getService("gloBlackListService",
                        IGloBlackListService.class);
        List<GloBlackListForm> forms = gloBlackListService.findExistIp(ipAddr, deviceId);
        if (null != forms && !forms.isEmpty()) {
            logger.info("import findExistIpByBlackList failed, input wrong :"
                    + ipAddr);
            recordErrorMessg(targetName, errorCode, frontOperationList);
            return false;
        }
        return true;
    }
    
    /**
     * Performs the same lookup against the white list service, with the same result rules.
     */
    public static boolean findExistIpByWhiteList(String ipAddr, String deviceId,
            String targetName, long errorCode,
            List<BatchOperation> frontOperationList) {
        logger.info("import findExistIpByWhiteList failed, input wrong :"
                + ipAddr);
        IGloWhiteListService gloWhiteListService = ServiceContext
                .getInstance().getService("gloWhiteListService",
                        IGloWhiteListService.class);
        List<GloWhiteListForm> wforms = gloWhiteListService.findExistIp(ipAddr, deviceId);
        if (null != wforms && !wforms.isEmpty()) {
            recordErrorMessg(targetName, errorCode, frontOperationList);
            return false;
        }
        return true;
    }

    /**
     * Only the service call differs between the two flag values. The batch is passed through
     * unchanged, so its target ids must already be of the kind the chosen call works on.
     */
    public static void deleteBlackList(boolean isV5R1C00Version, List<BatchOperation> boBlackList) {
        IGloBlackListService gloBlackListService = ServiceContext
            .getInstance().getService("gloBlackListService",
                    IGloBlackListService.class);
        if (isV5R1C00Version) {
            gloBlackListService.batchDelGloBlackList(boBlackList);
        } else {
            gloBlackListService.batchDelGloBlackList2(boBlackList);
        }
    }
    
    /**
     * prepareDeleWhite takes the same kind of flag and builds targets from wid when it is true and
     * from pkid when it is false.
     */
    public static void deleteWhiteList(boolean isV5R1C00Version, List<BatchOperation> boWhiteList) {
        IGloWhiteListService gloWhiteListService = ServiceContext
            .getInstance().getService("gloWhiteListService",
                    IGloWhiteListService.class);
        if (isV5R1C00Version) {
            gloWhiteListService.batchDelGloWhiteList(boWhiteList);
        } else {
            gloWhiteListService.batchDelGloWhiteList2(boWhiteList);
        } 
        
    }
    
    /**
     * Removes all domain white list entries for the device id through the domain white list
     * service.
     */
    public static void deletedomainWhiteList(String deviceid) {
        IGloDomainWhiteListService domainWhiteListService = ServiceContext.getInstance()
                .getService("gloDomainWhiteListService", IGloDomainWhiteListService.class);
        domainWhiteListService.delAllGloWhiteList(deviceid);
    }
    
    /**
     * Reports whether the progress bar for this import has been stopped. When it has, the shared
     * Locker import flag is also set to false as a side effect, so this call both detects the stop
     * and clears that flag. An unknown progress bar id gives no state and counts as not cancelled.
     */
    public static boolean checkIsTaskCancled(ImportData importData) {
        boolean isTaskCancled = false;
        ProgressState pState = ProgressManage.getInstance().getProgressState(
                importData.getProgressBarId());
        if (null != pState && pState.getIsStop()) {
            isTaskCancled = true;
            Locker.getInstance().setImportFlag(false);
        }
        logger.info("Progress bar state is " + isTaskCancled + ". The time is"
                + (new Date(System.currentTimeMillis())) + ", The  importData.getProgressBarId() is "
                + importData.getProgressBarId());

        return isTaskCancled;
    }
    
    /**
     * Copies the action, alert, HTTP filter list and device ids from the imported form onto the
     * stored one, forces direction to 1, and gives the imported form the stored filter id, so both
     * forms carry the same id afterwards. The existing HTTP filter rows for the stored pkid are
     * deleted before filterService.update runs.
     */
    public static void updateFilterForm(FilterForm dbForm, FilterForm filterForm) {
        IHttpFilterService httpFilterService = ServiceContext
                .getInstance().getService("httpFilterService",
                        IHttpFilterService.class);
        IFilterService filterService = ServiceContext.getInstance()
                .getService("filterService", IFilterService.class);
        dbForm.setFilterAction(filterForm.getFilterAction());
        dbForm.setFilterAlert(filterForm.getFilterAlert());
        dbForm.setHttpFilterFormList(filterForm.getHttpFilterFormList());
        dbForm.setDeviceIdList(filterForm.getDeviceIdList());
        dbForm.setDirection(1);
        
        filterForm.setFilterId(dbForm.getFilterId());
        httpFilterService
                .queryAndDeleteByFilterId(dbForm.getPkid());
        filterService.update(dbForm);
    }
    
    /**
     * Loads all stored filters keyed by exact filter name. Unlike the duplicate check in
     * getSameNameFilter, the key is case-sensitive, and a repeated name keeps the last one read.
     */
    public static Map<String, FilterForm> getFilterFormMap() {
        Map<String, FilterForm> filterFormMap = new HashMap<String, FilterForm>();
        IFilterService filterService = ServiceContext.getInstance()
                .getService("filterService", IFilterService.class);
        List<FilterForm> filterFormDbList = filterService.findAll();
        if (null != filterFormDbList && !filterFormDbList.isEmpty()) {
            for (FilterForm filterForm : filterFormDbList) {
                filterFormMap.put(filterForm.getFilterName(), filterForm);
            }
        }
        return filterFormMap;
    }
    
    /**
     * Chooses the form to save for an imported custom location. If the name already exists, the
     * stored form is returned with the imported IP list and description, so it carries the stored
     * record's other fields. A new name returns the imported form marked undeployed.
     */
    public static LocationCustomForm prepareLocationCusForm(
            LocationCustomForm locationForm, List<LocationIpForm> ipList,
            ImportData importData, List<BatchOperation> frontOperationList) {
        ILocationCustomService locationCustomService = ServiceContext
                .getInstance().getService("locationCustomService",
                        ILocationCustomService.class);
        boolean isExist = locationCustomService.isExists(locationForm.getLocationName());
        if (isExist) {
            LocationCustomForm cusForm = locationCustomService
                    .findByName(locationForm.getLocationName());
            cusForm.setLocationIpList(ipList);
            cusForm.setDescription(locationForm.getDescription());
            // Any stored status other than undeployed, null included, becomes part_suc.
            if (!"undeployed".equals(cusForm.getDeployStatus())) {
                cusForm.setDeployStatus("part_suc");
            }
            return cusForm;
        } else {
            locationForm.setDeployStatus("undeployed");
            return locationForm;
        }
    }

	/**
	 * Fills the start and end IPs of each valid location entry; entries that fail checkLocationIp
	 * are reported there and left untouched. For a start-end range, each side is expanded by
	 * convert2CompleteIp. For address/prefix, the first and last addresses are computed by
	 * AticUtil from the mask string that getMask gives for the prefix. startIp, endIp and
	 * maskInteger live outside the loop, but every entry that passes the check contains - or /, so
	 * each one sets fresh values.
	 */
	public static void prepareLocationIpList(
            List<LocationIpForm> ipLoactionList, ImportData importData,
            List<BatchOperation> frontOperationList) {
        if (null == ipLoactionList || ipLoactionList.isEmpty()) {
            return;
        }
        int maskInteger = 0;
        String startIp = "";
        String endIp = "";
        for (LocationIpForm ipForm : ipLoactionList) {
            if (!checkLocationIp(ipForm, importData, frontOperationList)) {
                continue;
            }
            String ipString = ipForm.getIpString();
            // When a string holds both - and /, the mask branch below runs second and its values
            // win.
            if (ipString.contains("-")) {
                startIp = IPUtil4Atic.convert2CompleteIp(ipString
                        .split("-")[0]);
                endIp = IPUtil4Atic.convert2CompleteIp(ipString
                        .split("-")[1]);
            }
            if (ipString.contains("/")) {
                String ipSplitMask = "/";
                String ipAddress = ipString.split(ipSplitMask)[0];
                String maskInput = ipString.split(ipSplitMask)[1];
                if (AticUtil.isNum(maskInput)) {
                    maskInteger = Integer.parseInt(maskInput);
                }
                String maskStr = AticUtil.getMask(maskInteger);
                startIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskStartIp(
                        ipAddress, maskStr));
                endIp = IPUtil4Atic.convert2CompleteIp(AticUtil.getMaskEndIp(ipAddress, maskStr));

            }
            ipForm.setStartIp(startIp);
            ipForm.setEndIp(endIp);
        }
    }

    private static boolean checkLocationIp(LocationIpForm ipForm,
            ImportData importData, List<BatchOperation> frontOperationList) {
        String ipString = ipForm.getIpString();
        if (!ipString.contains("-")
                && !ipString.contains("/")) {
            logger.info("saveLoctionIpForm error,ipString="
                    + ipString + ". Wrong IP address.");
            recordErrorMessg(importData.getIplocationString() + ipString,
                    572010L,
                    frontOperationList); 
            return false;
        } else if (ipString.contains("/")) {
            String ipSplitMask = "/";
            String ipAddress = ipString.split(ipSplitMask)[0];
            String maskInput = ipString.split(ipSplitMask)[1];
            int maskInteger = 0;
            if (AticUtil.isNum(maskInput)) {
                maskInteger = Integer.parseInt(maskInput);
            }
            if (!IPUtil.isIpv4(ipAddress)) {
                logger.info("saveLoctionIpForm error,ipString=" + ipString
                        + ". Wrong IP address.");
                recordErrorMessg(importData.getIplocationString() + ipString,
                        572010L,
                        frontOperationList); 
                return false;
            } else if (maskInteger > 32
                    || maskInteger < 1) {
                logger.info("saveLoctionIpForm error,ipString=" + ipString
                        + ". Mask over range,mask=" + maskInteger);
                recordErrorMessg(importData.getIplocationString() + ipString,
                        572009L,
                        frontOperationList); 
                return false;
            }
        }
        return true;
    }
    
    /**
     * A custom location needs between 1 and 50 IP entries. None gives 572011 and more than 50
     * gives 572007, both with the location name as target.
     */
    public static boolean checkLocationIpList(
            LocationCustomForm locationForm, ImportData importData,
            List<BatchOperation> frontOperationList) {
        if (null == locationForm.getLocationIpList() 
                || locationForm.getLocationIpList().isEmpty()) {
            logger.info("saveLoctionCustom error,locationCustom'name="
                    + locationForm.getLocationName()
                    + ". Custom IP location can not be empty.");
            recordErrorMessg(locationForm.getLocationName(),
                    572011L,
                    frontOperationList); 
            return false;
        } else if (locationForm.getLocationIpList().size() > 50) {
            logger.info(" Custom IP location information can not be more than 50，"
                    + "ipLocation.size= "
                    + locationForm.getLocationIpList().size());
            recordErrorMessg(locationForm.getLocationName(),
                    572007L,
                    frontOperationList);
            return false;
        }
        return true;
    }

	/**
	 * Validates each trimmed IP string with the zero check on and stops at the first invalid one.
	 * The flags are read in a fixed order (zero, range, format, mask), which maps to 571986,
	 * 572021, 571986 and 571987, so zero and format errors share a code. One map serves all
	 * entries; only a failing entry sets a flag, and the method then returns at once, so no flag
	 * carries over to a later entry.
	 */
	private static boolean checkLocationIpValid(LocationCustomForm locationForm,
            List<BatchOperation> frontOperationList,
            String iplocationString) {
        List<LocationIpForm> ipList = locationForm.getLocationIpList();
        Map<String, Boolean> ipResultMap = getIpResultMap();
        for (LocationIpForm ipLocation : ipList) {
            if (!validateIpAddr(ipLocation.getIpString().trim(), ipResultMap, true)) {
                if (ipResultMap.get("isZero")) {
                    logger.error("import iplocation  failed.The IP is zero.IP ="
                            + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString 
                            + locationForm.getLocationName() + "/"
                            + ipLocation.getIpString(),
                            571986L,
                            frontOperationList);
                    return false;
                }
                if (ipResultMap.get("rangeError")) {
                    logger.error("The ip range error.The ipRange="
                            + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString 
                            + locationForm.getLocationName() + "/"
                            + ipLocation.getIpString(),
                            572021L,
                            frontOperationList);
                    return false;
                }

                if (ipResultMap.get("ipAddrError")) {
                    logger.error("import iplocation  failed, ip format wrong.IP= "
                            + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString 
                            + locationForm.getLocationName() + "/"
                            + ipLocation.getIpString(),
                            571986L,
                            frontOperationList);
                    return false;
                }
                if (ipResultMap.get("maskError")) {
                    logger.error("IP mask error.The ip=" + ipLocation.getIpString().trim());
                    recordErrorMessg(iplocationString 
                            + locationForm.getLocationName() + "/"
                            + ipLocation.getIpString(),
                            571987L,
                            frontOperationList);
                    return false;
                }
                
            }
        }
        return true;
    }
    
    /**
     * Checks the location name first, reporting 572037, and only then the IP entries, so a bad
     * name hides any IP errors.
     */
    public static boolean checkIpLocationNameAndIpAddr(LocationCustomForm locationForm,
            ImportData importData, List<BatchOperation> frontOperationList) {
        if (!checkIpLocationName(locationForm)) {
            logger.info("import iplocation  failed, the error  is : name is null");
            recordErrorMessg(importData.getIplocationString()
                    + locationForm.getLocationName(),
                    572037L,
                    frontOperationList);
            return false;
        }
        if (!checkLocationIpValid(locationForm, frontOperationList,
                importData.getIplocationString())) {
            return false;
        }
        
        return true;
    }

    /**
     * The name must start with an ASCII letter followed by up to 62 letters, digits or
     * underscores, 1 to 63 characters in all. Example: zone_1 passes, while 1zone and zone-1 fail.
     */
    private static boolean checkIpLocationName(LocationCustomForm locationForm) {
        if (!locationForm.getLocationName().matches("^[a-zA-Z]\\w{0,62}$")) {
            return false;
        }
        return true;
    }

    /**
     * Projects the stored custom-location IP count after the import and rejects totals above 500.
     * The stored IPs of locations the import names again are subtracted, since
     * prepareLocationCusForm gives such a location the imported list, and every IP in the import
     * is added. Example: 480 stored, 30 of them in a location the import redefines with 40
     * entries, gives 480 - 30 + 40 = 490, which is allowed.
     */
    public static boolean checkIpLocationNum(ImportForm zonePolicyForm,
            ImportData importData) {
        ILocationCustomService locationCustomService = ServiceContext.getInstance()
                .getService("locationCustomService", ILocationCustomService.class);
        ILocationIpService locationIpService = ServiceContext.getInstance()
                .getService("locationIpService", ILocationIpService.class);
        int allIpNum = locationIpService.getAllLocationIp().size();
        int tempNum = 0;
        int xmlIpListSize = 0;
        for (LocationCustomForm customForm : zonePolicyForm.getLocationFormList()) {
            if (locationCustomService.isExists(customForm.getLocationName())) {
                List<LocationIpForm> locationIpFormList = locationIpService
                    .getLocationIpByLocId(locationCustomService
                            .findByName(customForm.getLocationName()).getPkId());
                tempNum += locationIpFormList.size();
            }
            xmlIpListSize += customForm.getLocationIpList().size();
        }
        logger.info("Custom IP location of the total number of IP can not exceed 500."
                + "size=" + (allIpNum - tempNum + xmlIpListSize));
        if (allIpNum - tempNum + xmlIpListSize > 500) {
            return false;
        }
        return true;
    }
    
    /**
     * Any state other than UNDEPLOY, null included, becomes PART_DEPLOY, and UNDEPLOY stays as it
     * is. The next three methods apply the same rule to the proxy IP, domain white list and bypass
     * states.
     */
    public static void setBlackListDeployState(FWDefenceAbnormalForm abnormalForm) {
        if (!"UNDEPLOY".equals(abnormalForm.getBlistDeployState())) {
            abnormalForm.setBlistDeployState("PART_DEPLOY");
        } else {
            abnormalForm.setBlistDeployState("UNDEPLOY");
        }
    }
    
    public static  void setProxyIpListDeployState(FWDefenceAbnormalForm abnormalForm) {
        if (!"UNDEPLOY".equals(abnormalForm.getProxyIpDeployState())) {
            abnormalForm.setProxyIpDeployState("PART_DEPLOY");
        } else {
            abnormalForm.setProxyIpDeployState("UNDEPLOY");
        }
    }
    
    public static  void setDomainWhiteListDeployState(FWDefenceAbnormalForm abnormalForm) {
        if (!"UNDEPLOY".equals(abnormalForm.getDomainDeployState())) {
            abnormalForm.setDomainDeployState("PART_DEPLOY");
        } else {
            abnormalForm.setDomainDeployState("UNDEPLOY");
        }
    }
    
    /**
     * The white list state is kept in the form's bypass deploy field.
     */
    public static void setWhiteListDeployState(FWDefenceAbnormalForm abnormalForm) {
        if (!"UNDEPLOY".equals(abnormalForm.getBypassDeployState())) {
            abnormalForm.setBypassDeployState("PART_DEPLOY");
        } else {
            abnormalForm.setBypassDeployState("UNDEPLOY");
        }
    }

    private static boolean validateIpBlackListIpAndWhiteListIp(String ipAddrs,
            String targetName,
            List<BatchOperation> frontOperationList,
            Map<String, Boolean> ipResultMap) {
        if (!validateIpAddr(ipAddrs, ipResultMap, false)) {
            if (ipResultMap.get("isZero")) {
                logger.error("The IP is zero.IP =" + AticUtil.getcleanedMessage(ipAddrs));
                recordErrorMessg(targetName + ipAddrs, 571986L,
                        frontOperationList);
                return false;
            }
            if (ipResultMap.get("rangeError")) {
                logger.error("The ip range error.The ipRange=" + AticUtil.getcleanedMessage(ipAddrs));
                recordErrorMessg(targetName + ipAddrs, 572021L,
                        frontOperationList);
                
                return false;
            }

            if (ipResultMap.get("ipAddrError")) {
                logger.error("Iip format wrong.IP= " + AticUtil.getcleanedMessage(ipAddrs));
                recordErrorMessg(targetName + ipAddrs, 571986L,
                        frontOperationList);
                return false;
            }
            if (ipResultMap.get("maskError")) {
                logger.error("IP mask error. The mak =  " + AticUtil.getcleanedMessage(ipAddrs));
                recordErrorMessg(targetName + ipAddrs,
                        571987L,
                        frontOperationList);
                return false;
            }
        }
        return true;
    }

    /**
     * Validates one imported white list entry for a device, in order. The mask type must be 0 or 1
     * (572027), and the address text built by getIpAddrWhiteList must pass validation. A mask
     * entry then gets its start and end filled. Finally, the entry must overlap neither the
     * device's stored black list nor its stored white list. The two overlap checks attach
     * sub-forms as they pass, so the form is already changed if the second check fails.
     */
    public static boolean isOkWhiteListIpForm(ImportData importData,
            List<BatchOperation> frontOperationList, AticDevice aDevice,
            GloWhiteListIpForm whiteListIpForm) {
        IGloBlackListService gloBlackListService = ServiceContext.getInstance()
                .getService("gloBlackListService",
                        IGloBlackListService.class);
        IGloWhiteListService gloWhiteListService = ServiceContext.getInstance()
                .getService("gloWhiteListService",
                        IGloWhiteListService.class);

        if (IPUtil.isIpv4(whiteListIpForm.getWhitelistIp()) 
                && IPUtil.isIpv6(whiteListIpForm.getWhitelistIp())) {
            recordErrorMessg(importData.getWhiteLiString()
                    + whiteListIpForm.getWhitelistIp(),
                    572010L,
                    frontOperationList);
            return false;
        }
        if (null == whiteListIpForm.getMaskType()
                || (whiteListIpForm.getMaskType().intValue() != 0
                && whiteListIpForm.getMaskType().intValue() != 1)) {
          logger.info("IP address creation way out of range.maskType="
                  + whiteListIpForm.getMaskType());
          recordErrorMessg(importData.getWhiteLiString()
                  + whiteListIpForm.getMaskType(),
                  572027L,
                  frontOperationList);
          return false;
        }
      String ipAddr = getIpAddrWhiteList(whiteListIpForm);
      if (!validateIpBlackListIpAndWhiteListIp(ipAddr, importData.getWhiteLiString(),
              frontOperationList,
              getIpResultMap())) {
          return false;
      }
      // 判断掩码类型是否是网络掩码 
                
      if (whiteListIpForm.getMaskType().intValue() == 0) {
                //掩码类型是网络掩码，才进行掩码对应的起始和结束IP地址的填写
                fillGloWhiteListIpForm(whiteListIpForm, null, null);
            }
      // Stored entries are read by the device's moId. The black list is checked before the white
      // list, so an entry overlapping both reports only the black list conflict.
      List<GloBlackListIpInfo> bIpList = gloBlackListService
              .queryAllBlacklist(aDevice.getMoId());
      if (!checkWhiteListIpIsExistBlackIpList(bIpList, whiteListIpForm,
                    frontOperationList, importData.getWhiteLiString())) {
          return false;
      }
            
      List<GloWhiteListIpInfo> wIpList = gloWhiteListService
                    .queryAllWhitelist(aDevice.getMoId());
      if (!checkWhiteListIpIsExistWhiteListIp(wIpList, whiteListIpForm,
                    frontOperationList, importData.getWhiteLiString())) {
          return false;
      }
      return true;
    }

    /**
     * Validates a proxy IP entry: a present address must be IPv4 (570811), the mask type must be 0
     * or 1 (570812), and the address text must pass validation; a mask entry then gets its start
     * and end filled. Unlike the black and white lists, no overlap check against stored entries is
     * done.
     */
    public static boolean isOkProxyIpForm(ImportData importData,
            List<BatchOperation> frontOperationList, AticDevice aDevice,
            GloCdnIpListForm proxyIpForm) {
        if (!AticUtil.isNull(proxyIpForm.getIpAddress()) 
                && !IPUtil.isIpv4(proxyIpForm.getIpAddress())) {
            recordErrorMessg(importData.getProxyIpString()
                    + proxyIpForm.getIpAddress(),
                    570811L,
                    frontOperationList);
            return false;
        }
        
        if (null == proxyIpForm.getMaskType()
                || (proxyIpForm.getMaskType().intValue() != 0
                && proxyIpForm.getMaskType().intValue() != 1)) {
          logger.info("IP address creation way out of range.maskType="
                  + proxyIpForm.getMaskType());
          recordErrorMessg(importData.getProxyIpString()
                  + proxyIpForm.getMaskType(),
                  570812L,
                  frontOperationList);
          return false;
        }
      String ipAddr = getProxyIpAddr(proxyIpForm);
      if (!validateIpBlackListIpAndWhiteListIp(ipAddr, importData.getProxyIpString(),
              frontOperationList,
              getIpResultMap())) {
          return false;
      }
      // 判断掩码类型是否是网络掩码 
                
      if (proxyIpForm.getMaskType().intValue() == 0) {
                //掩码类型是网络掩码，才进行掩码对应的起始和结束IP地址的填写
                fillGloWhiteListIpForm(null, null, proxyIpForm);
            }
      return true;
    }

    private static String getProxyIpAddr(GloCdnIpListForm proxyIpForm) {
        String ipAddr = proxyIpForm.getStartIp()
                  + "-"
                  + proxyIpForm.getEndIp();
        if (proxyIpForm.getMaskType().intValue() == 0) {
            ipAddr = proxyIpForm.getIpAddress() 
                    + "/"
                    + proxyIpForm.getMask();
        }
        return ipAddr;
    }

    /**
     * Applies the same rule for white list entries, taking the prefix from the integer mask field.
     */
    private static String getIpAddrWhiteList(GloWhiteListIpForm whiteListIpForm) {
        String ipAddr = whiteListIpForm.getStartIp()
                  + "-"
                  + whiteListIpForm.getEndIp();
        if (whiteListIpForm.getMaskType().intValue() == 0) {
            ipAddr = whiteListIpForm.getWhitelistIp() 
                    + "/"
                    + whiteListIpForm.getIntMask();
        }
        return ipAddr;
    }

    /**
     * Fills start and end addresses for whichever of the three forms is non-null. AticUtil
     * computes them from the address and the mask string for its prefix length. A form whose mask
     * type is not 0 is set to type 1 instead; the callers here call it only for type 0, after the
     * type has been checked to be 0 or 1.
     */
    private static void fillGloWhiteListIpForm(GloWhiteListIpForm whiteListIpForm,
            GloBlackListIpForm blackListIpForm, GloCdnIpListForm proxyIpForm) {
        if (null != whiteListIpForm) {
            if (whiteListIpForm.getMaskType().intValue() == 0) {
                int mask = whiteListIpForm.getIntMask();
                String startIp = AticUtil.getMaskStartIp(
                        whiteListIpForm.getWhitelistIp(), AticUtil.getMask(mask));
                String endIp = AticUtil.getMaskEndIp(
                        whiteListIpForm.getWhitelistIp(), AticUtil.getMask(mask));
                whiteListIpForm.setStartIp(startIp);
                whiteListIpForm.setEndIp(endIp);
            } else {
                whiteListIpForm.setMaskType(1);
            }
        }
        
        if (null != blackListIpForm) {
            if (blackListIpForm.getMaskType().intValue() == 0) {
                int mask = blackListIpForm.getIntMask();
                String startIp = AticUtil.getMaskStartIp(
                        blackListIpForm.getBlacklistIp(), AticUtil.getMask(mask));
                String endIp = AticUtil.getMaskEndIp(
                        blackListIpForm.getBlacklistIp(), AticUtil.getMask(mask));
                blackListIpForm.setStartIp(startIp);
                blackListIpForm.setEndIp(endIp);
            } else {
                blackListIpForm.setMaskType(1);
            }
        }
        
        if (null != proxyIpForm) {
            if (proxyIpForm.getMaskType().intValue() == 0) {
                int mask = proxyIpForm.getMask();
                String startIp = null;
                String endIp = null;
                
                startIp = AticUtil.getMaskStartIp(
                        proxyIpForm.getIpAddress(), AticUtil.getMask(mask));
                endIp = AticUtil.getMaskEndIp(
                        proxyIpForm.getIpAddress(), AticUtil.getMask(mask));
                
                proxyIpForm.setStartIp(startIp);
                proxyIpForm.setEndIp(endIp);
            } else {
                proxyIpForm.setMaskType(1);
            }
        }
    }

    /**
     * Validates an imported black list entry along the same path as the white list one, but
     * compares it first with the device's white list (732042) and then with its black list
     * (732041). A mask type outside 0 and 1 gives 572027, and failed address text is reported by
     * validateIpBlackListIpAndWhiteListIp.
     */
    public static boolean isOkBlackListIpForm(GloBlackListIpForm blackListIpForm,
            ImportData importData, List<BatchOperation> frontOperationList, AticDevice aDevice) {
        IGloWhiteListService gloWhiteListService = ServiceContext.getInstance()
                .getService("gloWhiteListService", IGloWhiteListService.class);
        IGloBlackListService gloBlackListService = ServiceContext.getInstance()
                .getService("gloBlackListService", IGloBlackListService.class);

        if (IPUtil.isIpv4(blackListIpForm.getBlacklistIp()) 
                && IPUtil.isIpv6(blackListIpForm.getBlacklistIp())) {
            logger.info("import isOkBlackListIpForm failed, formart wrong :"
                    + blackListIpForm.getBlacklistIp());
            recordErrorMessg(importData.getBlackLiString()
                    + blackListIpForm.getBlacklistIp(),
                    572010L,
                    frontOperationList); 
        }
        if (null == blackListIpForm.getMaskType()
                || (blackListIpForm.getMaskType().intValue() != 0
                    && blackListIpForm.getMaskType().intValue() != 1)) {
            logger.info("IP address creation way out of range.maskType="
                    + blackListIpForm.getMaskType());
            recordErrorMessg(importData.getBlackLiString()
                    + blackListIpForm.getMaskType(),
                    572027L,
                    frontOperationList);
            return false;
        }
        String ipAddrs = getIpAddrBlackList(blackListIpForm);
        if (!validateIpBlackListIpAndWhiteListIp(ipAddrs, importData.getBlackLiString(),
                    frontOperationList, getIpResultMap())) {
            return false;
        }
        //判断掩码类型是否是网络掩码 
        if (blackListIpForm.getMaskType().intValue() == 0) {
            //掩码类型是网络掩码，才进行掩码对应的起始和结束IP地址的填写
            fillGloWhiteListIpForm(null, blackListIpForm, null);
        }
        List<GloWhiteListIpInfo> wIpList = gloWhiteListService
                .queryAllWhitelist(aDevice.getMoId());
        if (!checkBlackListIpIsExistWhiteListIp(wIpList, blackListIpForm,
                    frontOperationList, importData.getBlackLiString())) {
            return false;
        }
        List<GloBlackListIpInfo> bIpList = gloBlackListService
                    .queryAllBlacklist(aDevice.getMoId());
        if (!checkBlackListIpIsExistBlackListIp(bIpList, blackListIpForm,
                    frontOperationList, importData.getBlackLiString())) {
            return false;
        }
        return true;
    }

    /**
     * Builds the black list's validation text in the same start-end or address/prefix shape.
     */
    private static String getIpAddrBlackList(GloBlackListIpForm blackListIpForm) {
        String ipAddr = blackListIpForm.getStartIp()
                  + "-"
                  + blackListIpForm.getEndIp();
        if (blackListIpForm.getMaskType().intValue() == 0) {
            ipAddr = blackListIpForm.getBlacklistIp()
                    + "/"
                    + blackListIpForm.getIntMask();
        }
        return ipAddr;
    }
    
    /**
     * Appends one error entry with the target name and code to the caller's list. The validators
     * in this class all report through here, so the list must be non-null and accept additions.
     */
    public static void recordErrorMessg(String targetName, long errorCode,
            List<BatchOperation> frontOperationList) {
        BatchOperation batchOperation = new BatchOperation();
        batchOperation.setTargetName(targetName);
        batchOperation.setErrorCode(errorCode);
        frontOperationList.add(batchOperation);
    }

    /**
     * Returns true only when all five fields are unset: address, start and end empty or null as
     * judged by AticUtil.isNull, and mask type and mask null.
     */
    public static boolean isNullBlackListIp(final GloBlackListIpForm blackListIpForm) {
        if (AticUtil.isNull(blackListIpForm.getBlacklistIp())
                && (null == blackListIpForm.getMaskType())
                && (null == blackListIpForm.getIntMask())
                && AticUtil.isNull(blackListIpForm.getStartIp())
                && AticUtil.isNull(blackListIpForm.getEndIp())) {
            return true;
        }
        return false;
    }
    
    /**
     * Proxy counterpart of the blank test, using the plain mask field.
     */
    public static boolean isNullProxyIp(final GloCdnIpListForm proxyIpForm) {
        if (AticUtil.isNull(proxyIpForm.getIpAddress())
                && (null == proxyIpForm.getMaskType())
                && (null == proxyIpForm.getMask())
                && AticUtil.isNull(proxyIpForm.getStartIp())
                && AticUtil.isNull(proxyIpForm.getEndIp())) {
            return true;
        }
        return false;
    }
    
    public static boolean isNullWhiteListIp(final GloWhiteListIpForm whiteListIpForm) {
        if (AticUtil.isNull(whiteListIpForm.getWhitelistIp())
                && (null == whiteListIpForm.getMaskType())
                && (null == whiteListIpForm.getIntMask())
                && AticUtil.isNull(whiteListIpForm.getStartIp())
                && AticUtil.isNull(whiteListIpForm.getEndIp())) {
            return true;
        }
        return false;
    }

    /**
     * Returns a fresh map with all four flags false. validateIpAddr and its helpers set at most
     * one flag to true, and callers unbox every flag, so each validation needs a complete map of
     * its own.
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
     * Builds the delete batch for the device's white list from one of two stores chosen by the
     * flag. One is the info records by device, targeted by wid with the IP as detail; the other is
     * the IP records, targeted by pkid only. Entries with delete flag 1 are skipped in both.
     */
    public static List<BatchOperation> prepareDeleWhite(AticDevice aDevice, 
            boolean isV5R1C00Version) {
        List<BatchOperation> batchOpList = null;
        if (isV5R1C00Version) {
            batchOpList = prepareDeleWhiteByC00(aDevice);
        } else {
            batchOpList = prepareDeleWhiteByNotC00(aDevice);
        }
        return batchOpList;
    }
    
    private static List<BatchOperation> prepareDeleWhiteByC00(AticDevice aDevice) {
        IGloWhiteListService gloWhiteListService = ServiceContext.getInstance()
                .getService("gloWhiteListService", IGloWhiteListService.class);
        List<GloWhiteListInfo> whiteListInfoList = gloWhiteListService.queryByDeviceId(aDevice
                .getMoId());
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        if (null == whiteListInfoList || whiteListInfoList.isEmpty()) {
            return boList;
        }
        BatchOperation bo = null;
        for (GloWhiteListInfo whiteListInfo : whiteListInfoList) {
            // The delete flag is compared as text here, while the other variant compares it as an
            // integer.
            if (String.valueOf(1).equals(whiteListInfo.getDeleteFlag())) {
                continue;
            }
            bo = new BatchOperation();
            bo.setTargetId(whiteListInfo.getWid());
            bo.setOptDetail(whiteListInfo.getWhitelistIp());
            boList.add(bo);
        }
        return boList;
    }

    private static List<BatchOperation> prepareDeleWhiteByNotC00(AticDevice aDevice) {
        IGloWhiteListService gloWhiteListService = ServiceContext.getInstance()
                .getService("gloWhiteListService", IGloWhiteListService.class);
        List<GloWhiteListIpInfo> whiteListIpInfoList = gloWhiteListService
                    .queryAllWhitelist(aDevice.getMoId());
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        if (null == whiteListIpInfoList || whiteListIpInfoList.isEmpty()) {
            return batchOpList;
        }
        // Ids are gathered first, then turned into batch entries that set only the target id.
        List<Long> pkidList = new ArrayList<Long>();
        for (GloWhiteListIpInfo whiteListIpInfo : whiteListIpInfoList) {
            if (1 == whiteListIpInfo.getDeleteFlag().intValue()) {
                continue;
            }
            pkidList.add(whiteListIpInfo.getPkid());
        }
        for (Long pkId : pkidList) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(pkId);
            batchOpList.add(bo);
        }
        return batchOpList;
    }
    
    /**
     * Black list counterpart. When onlySupportIp is true, the batch comes from the queryByDeviceId
     * records, targeted by pkid with the black list IP as detail; otherwise it comes from the
     * queryAllBlacklist records, targeted by pkid only.
     */
    public static List<BatchOperation> prepareDeleBlackList(AticDevice aDevice, boolean onlySupportIp) {
        List<BatchOperation> batchOpList = null;
        if (onlySupportIp) {
            batchOpList = prepareDeleBlackListByC00(aDevice);
        } else {
            batchOpList = prepareDeleBlackListByNotC00(aDevice);
        }
        return batchOpList;
        
    }

    private static List<BatchOperation> prepareDeleBlackListByC00(AticDevice aDevice) {
        IGloBlackListService gloBlackListService = ServiceContext.getInstance()
                .getService("gloBlackListService", IGloBlackListService.class);
        List<GloBlackListInfo> blackListInfoList = gloBlackListService.queryByDeviceId(aDevice
                .getMoId());
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        if (null == blackListInfoList || blackListInfoList.isEmpty()) {
            return boList;
        }
        BatchOperation bo = null;
        for (GloBlackListInfo blackListInfo : blackListInfoList) {
            if (String.valueOf(1).endsWith(blackListInfo.getDeleteFlag())) {
                continue;
            }
            bo = new BatchOperation();
            bo.setTargetId(blackListInfo.getPkid());
            bo.setOptDetail(blackListInfo.getBlacklistIp());
            boList.add(bo);
        }
        return boList;
    }

    private static List<BatchOperation> prepareDeleBlackListByNotC00(AticDevice aDevice) {
        IGloBlackListService gloBlackListService = ServiceContext.getInstance()
                .getService("gloBlackListService", IGloBlackListService.class);
        List<GloBlackListIpInfo> blackListIpInfoList = gloBlackListService
                    .queryAllBlacklist(aDevice.getMoId());
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            if (null == blackListIpInfoList || blackListIpInfoList.isEmpty()) {
                return batchOpList;
            }
            List<Long> pkidList = new ArrayList<Long>();
            for (GloBlackListIpInfo bListIpInfo : blackListIpInfoList) {
                // Rows whose integer delete flag is 1 are left out.
                if (1 == bListIpInfo.getDeleteFlag().intValue()) {
                    continue;
                }
                pkidList.add(bListIpInfo.getPkid());
            }
            for (Long pkId : pkidList) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(pkId);
                batchOpList.add(bo);
            }
        return batchOpList;
    }

    /**
     * Merges the imported abnormal-defence settings into the device's stored record. If the
     * service or the stored record is missing, the imported form is returned unchanged. Otherwise
     * the stored form gets the device name and id plus the imported params, capture, reputation,
     * threshold, feedback and sampling values, and its deploy state follows the
     * UNDEPLOY/PART_DEPLOY rule.
     */
    public static FWDefenceAbnormalForm prepareAbnormal(
            ImportForm zonePolicyForm, AticDevice aDevice) {
        IFWDefenceAbnormalService iFWDefenceAbnormalService = ServiceContext.getInstance()
                .getService("iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);
        FWDefenceAbnormalForm abnormalForm = null;
        if (null != iFWDefenceAbnormalService) {
            abnormalForm = iFWDefenceAbnormalService.queryByDeviceId(aDevice.getMoId());
        }
        if (null != abnormalForm) {
            abnormalForm.setDeviceName(aDevice.getName());
            abnormalForm.setParams(zonePolicyForm.getAbnormalForm()
                    .getParams());
            abnormalForm.setPcapMode(zonePolicyForm.getAbnormalForm()
                    .getPcapMode());
            abnormalForm.setPcapLength(zonePolicyForm.getAbnormalForm()
                    .getPcapLength());
            
            // Blackhole mode is copied only when it is 0 or 1; null or any other value leaves the
            // stored mode in place.
            if (zonePolicyForm.getAbnormalForm().getBlackholeMode() != null) {
                if (zonePolicyForm.getAbnormalForm().getBlackholeMode().intValue() == 0
                        || zonePolicyForm.getAbnormalForm().getBlackholeMode().intValue() == 1) {
                    abnormalForm.setBlackholeMode(zonePolicyForm.getAbnormalForm().getBlackholeMode());
                }
            }
            
            abnormalForm.setIpRepuationEnable(zonePolicyForm
                    .getAbnormalForm().getIpRepuationEnable());
            abnormalForm.setGrayThreshold(zonePolicyForm.getAbnormalForm()
                    .getGrayThreshold());
            abnormalForm.setBlackThreshold(zonePolicyForm.getAbnormalForm()
                    .getBlackThreshold());
            abnormalForm.setStatisticsFeedback(zonePolicyForm
                    .getAbnormalForm().getStatisticsFeedback());
            abnormalForm.setSampleRate(zonePolicyForm.getAbnormalForm()
                    .getSampleRate());
            abnormalForm.setDeviceId(aDevice.getMoId());
            if (!"UNDEPLOY".equals(abnormalForm
                    .getDeployState())) {
                abnormalForm.setDeployState("PART_DEPLOY");
            } else {
                abnormalForm.setDeployState("UNDEPLOY");
            }
            abnormalForm.setParams(zonePolicyForm.getAbnormalForm()
                    .getParams());
            
            return abnormalForm;
        }
        return zonePolicyForm.getAbnormalForm();
        
    }

    /**
     * Counts progress steps for the import: the number of zones plus one when policies are needed,
     * one per location and per filter when those are needed, one for an abnormal form, and one per
     * non-blank proxy, white and black list entry. The list helpers remove blank entries from the
     * form's lists in place, so this call also changes the form. Example: 3 zones, 2 locations, no
     * filters, an abnormal form and 4 white list entries with 1 blank give 4 + 2 + 1 + 3 = 10
     * steps.
     */
    public static int calTotalSetp(ImportForm zonePolicyForm) {
        int totalStep = 0;
        if (zonePolicyForm.isNeedPolicy()
                && null != zonePolicyForm.getZoneFormList()
                && !zonePolicyForm.getZoneFormList().isEmpty()) {
           
            totalStep = totalStep + zonePolicyForm.getZoneFormList().size() + 1;
        }
        if (zonePolicyForm.isNeedLocation()
                    && null != zonePolicyForm.getLocationFormList()
                    && !zonePolicyForm.getLocationFormList().isEmpty()) {
            totalStep = totalStep + zonePolicyForm.getLocationFormList().size();
        }
        
        if (zonePolicyForm.isNeedFilter()
                && null != zonePolicyForm.getFilterFormList()
                && !zonePolicyForm.getFilterFormList().isEmpty()) {
            totalStep = totalStep + zonePolicyForm.getFilterFormList().size();
        }
        
        if (null != zonePolicyForm.getAbnormalForm()) {
            totalStep++;
        }
        
        if (null != zonePolicyForm.getProxyIpFormList()
                && !zonePolicyForm.getProxyIpFormList().isEmpty()) {
            List<GloCdnIpListForm> proxyIpList = zonePolicyForm.getProxyIpFormList();
            totalStep = totalStep + ImportUtil.calProxyIpTotalSetp(proxyIpList);
            // Sets back the same list object that was just pruned, so the form holds the pruned
            // list.
            zonePolicyForm.setProxyIpFormList(proxyIpList);
        }
        
        
        if (null != zonePolicyForm.getWhiteListIpFormList()
                && !zonePolicyForm.getWhiteListIpFormList().isEmpty()) {
            
            List<GloWhiteListIpForm> whiteList = zonePolicyForm.getWhiteListIpFormList();
            //计算totalStep时，需要判断非空对象时的总数
            totalStep = totalStep + ImportUtil.calWhiteListTotalSetp(whiteList);
            zonePolicyForm.setWhiteListIpFormList(whiteList);
        }
        
        if (null != zonePolicyForm.getBlackListIpFormList()
                && !zonePolicyForm.getBlackListIpFormList().isEmpty()) {
            List<GloBlackListIpForm> blackList = zonePolicyForm.getBlackListIpFormList();
            totalStep = totalStep + ImportUtil.calBlackListTotalSetp(blackList);
            zonePolicyForm.setBlackListIpFormList(blackList);
        }
        
        logger.info("importZone totalStep:=" + totalStep);
        return totalStep;
    }

    /**
     * Removes the entries that checkProxyIpForm treats as blank and returns how many remain; a
     * list left empty counts 0.
     */
    private static int calProxyIpTotalSetp(List<GloCdnIpListForm> proxyIpList) {
        int totalStep = 0;
        List<GloCdnIpListForm> tempWhiteList = new ArrayList<GloCdnIpListForm>();
        for (GloCdnIpListForm wForm : proxyIpList) {
            if (checkProxyIpForm(wForm)) {
                tempWhiteList.add(wForm);
            }
        }
        proxyIpList.removeAll(tempWhiteList);
        if (!proxyIpList.isEmpty()) {
            totalStep = totalStep + proxyIpList.size();
        }
        return totalStep;
    }
    
    /**
     * Blank here means the address is empty as judged by isNull and the mask type, mask, start and
     * end are all null. Unlike isNullProxyIp, an empty-string start or end counts as set.
     */
    private static  boolean checkProxyIpForm(GloCdnIpListForm wForm) {
        if (AticUtil.isNull(wForm.getIpAddress())
                && (null == wForm.getMaskType())
                && (null == wForm.getMask())
                && (null == wForm.getStartIp())
                && (null == wForm.getEndIp())) {
            return true;
        }
        return false;
    }
    
    /**
     * Applies the same pruning and counting to white list entries.
     */
    private static int calWhiteListTotalSetp(List<GloWhiteListIpForm> whiteList) {
        int totalStep = 0;
        List<GloWhiteListIpForm> tempWhiteList = new ArrayList<GloWhiteListIpForm>();
        for (GloWhiteListIpForm wForm : whiteList) {
            if (checkWhiteIpForm(wForm)) {
                tempWhiteList.add(wForm);
            }
        }
        whiteList.removeAll(tempWhiteList);
        if (!whiteList.isEmpty()) {
            totalStep = totalStep + whiteList.size();
        }
        return totalStep;
    }
    
    /**
     * The white list blank test also needs start and end to be null, not merely empty.
     */
    private static  boolean checkWhiteIpForm(GloWhiteListIpForm wForm) {
        if (AticUtil.isNull(wForm.getWhitelistIp())
                && (null == wForm.getMaskType())
                && (null == wForm.getIntMask())
                && (null == wForm.getStartIp())
                && (null == wForm.getEndIp())) {
            return true;
        }
        return false;
    }


    /**
     * Applies the same pruning and counting to black list entries.
     */
    private static int calBlackListTotalSetp(List<GloBlackListIpForm> blackList) {
        int totalStep = 0;
        List<GloBlackListIpForm> tempBlackList = new ArrayList<GloBlackListIpForm>();
        for (GloBlackListIpForm bForm : blackList) {
            if (checkBlackListIpForm(bForm)) {
                tempBlackList.add(bForm);
            }
        }
        blackList.removeAll(tempBlackList);
        if (!blackList.isEmpty()) {
            totalStep = totalStep + blackList.size();
        }
        return totalStep;
    }
    
    /**
     * The black list blank test also needs start and end to be null, not merely empty.
     */
    private static  boolean checkBlackListIpForm(GloBlackListIpForm bForm) {
        if (AticUtil.isNull(bForm.getBlacklistIp())
                && (bForm.getMaskType() == null)
                && (bForm.getIntMask() == null)
                && (bForm.getStartIp() == null)
                && (bForm.getEndIp() == null)) {
            return true;
        }
        return false;
    }
        
    
}
