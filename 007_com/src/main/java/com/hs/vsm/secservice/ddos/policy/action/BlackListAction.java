/*
 * Serves the web page that lists, filters, deploys and removes dynamic blacklist entries for one
 * protection zone, with getters and setters exposing each field to the page. showBlackListInfos
 * fills three filter lists (attack type, status, device) and then, only when the collector is
 * online, loads one page of entries and adds display text to it. startupService and stopService
 * decode the packed text in blackListDatas into entries, check the user's rights on every zone
 * involved, call the north service once per entry, and then pass the entries that succeeded on to
 * ZoneReferUtil. stopAllService removes every entry from each device named in deviceNameCmb, and
 * the validate methods check the request fields.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.beans.DynamicBlackListInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.DynamicBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

public class BlackListAction extends BaseAction {

    /**
     * Orders entries by getValue() without regard to case; lower-casing with Locale.ENGLISH keeps
     * the order the same whatever the server's default locale is. initDeviceNameList uses it to
     * sort the device list.
     */
    static Comparator<LangPair> comparator = new Comparator<LangPair>() {
        @Override
        public int compare(LangPair o1, LangPair o2) {
            return o1.getValue().toLowerCase(
                    Locale.ENGLISH).compareTo(o2.getValue().toLowerCase(Locale.ENGLISH));
        }
    };

    private static final long serialVersionUID = 1L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Zone id as text; it is parsed with Long.valueOf or Long.parseLong in most methods, and
     * validateZoneId accepts only whole numbers of 1 or more.
     */
    private String zoneId;

    /**
     * Current page of entries from ZoneReferUtil.getBlackList; the set* helpers near the end of
     * the class fill in its display fields in place.
     */
    private List<BlackListForm> blackListInfos;

    /**
     * Packed entries sent by the page for deploy or undeploy; parseTransferString defines the
     * layout, with records split by ',' and fields split by ';'.
     */
    private String blackListDatas;

    /**
     * Attack type code used as the filter; "0" means all types and is the default set by
     * initBlackTypeList.
     */
    private String blackTypeCmb;

    private String blackTypeCmbValue;

    /**
     * Status filter code: 0 for all, 1 for not effective, 2 for effective, as built by
     * initEnableList and checked by validateEnableCmb.
     */
    private String enableCmb;

    private String enableCmbValue;

    private List<LangPair> blackTypeList;

    private List<LangPair> enableList;

    private List<LangPair> deviceNameList;

    private String deviceNameCmbValue;

    /**
     * Comma-separated device IPs; it is used as the deviceIp query condition and as the list of
     * devices that stopAllService cleans.
     */
    private String deviceNameCmb;

    private boolean viewPage;

    /**
     * Starts false, so the page shows the collector as offline until showBlackListInfos or
     * stopAllService asks checkCollectorStatus.
     */
    private Boolean collectorOnline = false;

    /**
     * @return the collectorOnline
     */
    public Boolean getCollectorOnline() {
        return collectorOnline;
    }

    /**
     * @param collectorOnline
     *        the collectorOnline to set
     */
    public void setCollectorOnline(Boolean collectorOnline) {
        this.collectorOnline = collectorOnline;
    }

    /**
     * @return the viewPage
     */
    public boolean isViewPage() {
        return viewPage;
    }

    /**
     * @param viewPage
     *        the viewPage to set
     */
    public void setViewPage(boolean viewPage) {
        this.viewPage = viewPage;
    }

    public List<LangPair> getDeviceNameList() {
        return deviceNameList;
    }

    public void setDeviceNameList(List<LangPair> deviceNameList) {
        this.deviceNameList = deviceNameList;
    }

    public String getDeviceNameCmbValue() {
        return deviceNameCmbValue;
    }

    public void setDeviceNameCmbValue(String deviceNameCmbValue) {
        this.deviceNameCmbValue = deviceNameCmbValue;
    }

    public String getDeviceNameCmb() {
        return deviceNameCmb;
    }

    public void setDeviceNameCmb(String deviceNameCmb) {
        this.deviceNameCmb = deviceNameCmb;
    }

    public List<LangPair> getBlackTypeList() {
        return blackTypeList;
    }

    public void setBlackTypeList(List<LangPair> blackTypeList) {
        this.blackTypeList = blackTypeList;
    }

    public List<LangPair> getEnableList() {
        return enableList;
    }

    public void setEnableList(List<LangPair> enableList) {
        this.enableList = enableList;
    }

    public String getBlackTypeCmb() {
        return blackTypeCmb;
    }

    public void setBlackTypeCmb(String blackTypeCmb) {
        this.blackTypeCmb = blackTypeCmb;
    }

    public String getBlackTypeCmbValue() {
        return blackTypeCmbValue;
    }

    public void setBlackTypeCmbValue(String blackTypeCmbValue) {

        this.blackTypeCmbValue = blackTypeCmbValue;
    }

    public String getEnableCmb() {
        return enableCmb;
    }

    public void setEnableCmb(String enableCmb) {
        this.enableCmb = enableCmb;
    }

    public String getEnableCmbValue() {
        return enableCmbValue;
    }

    public void setEnableCmbValue(String enableCmbValue) {
        this.enableCmbValue = enableCmbValue;
    }

    public String getBlackListDatas() {
        return blackListDatas;
    }

    public void setBlackListDatas(String blackListDatas) {
        this.blackListDatas = blackListDatas;
    }

    public List<BlackListForm> getBlackListInfos() {
        return blackListInfos;
    }

    public void setBlackListInfos(List<BlackListForm> blackListInfos) {
        this.blackListInfos = blackListInfos;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Rebuilds the attack type filter list on every call as 16 entries of code and localized
     * label, starting with "0" for all. Codes 21 and 22 get labels in setBlackType and
     * getBlackTypeString, but they are not offered here as filters.
     */
    private void initBlackTypeList() {
        blackTypeList = new ArrayList<LangPair>();

        final LangPair all = new LangPair("0",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.all"));
        final LangPair httpFlood = new LangPair("3",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpFlood"));
        final LangPair urlMonitor = new LangPair("4",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.urlMonitor"));

        final LangPair tcpConnectionFlood = new LangPair("5",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.TcpConnectionFlood"));
        final LangPair showAttack = new LangPair("6",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.showAttack"));
        final LangPair httpsFlood = new LangPair("7",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpsFlood"));
        final LangPair hostFilter = new LangPair("12",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.hostfilter"));
        final LangPair fingerShoot = new LangPair("14",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.fingershoot"));
        final LangPair slowHttp = new LangPair("15",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.slowhttp"));
        final LangPair malware = new LangPair("16",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.malware"));
        final LangPair httpFilter = new LangPair("17",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpfilter"));

        final LangPair tcpPortLimit = new LangPair("20",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tcpportlimit"));

        final LangPair tcpRatio = new LangPair("23",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tcpratio"));
        final LangPair tcpSessChk = new LangPair("24",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tcpsesschk"));
        final LangPair synAckFlood = new LangPair("25",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.synackflood"));
        final LangPair tlsCon = new LangPair("26",
                getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tlsCon"));

        // Entries are added in display order; the "all" entry must stay first because the default
        // code below is "0".
        blackTypeList.add(all);
        blackTypeList.add(httpFlood);
        blackTypeList.add(urlMonitor);
        blackTypeList.add(tcpConnectionFlood);
        blackTypeList.add(showAttack);
        blackTypeList.add(httpsFlood);
        blackTypeList.add(hostFilter);
        blackTypeList.add(fingerShoot);
        blackTypeList.add(slowHttp);
        blackTypeList.add(malware);
        blackTypeList.add(httpFilter);
        blackTypeList.add(tcpPortLimit);
        blackTypeList.add(tcpRatio);
        blackTypeList.add(tcpSessChk);
        blackTypeList.add(synAckFlood);
        blackTypeList.add(tlsCon);

        // Sets the default only when the request gave no type, so a chosen filter survives the
        // rebuild of the list.
        if (null == blackTypeCmb) {
            setBlackTypeCmb("0");
            setBlackTypeCmbValue(getText("com.hs.vsm.secservice.ddos.blacklist.attackType.all"));
        }
    }

    /**
     * Rebuilds the status filter list; codes 1 and 2 are the same values that setBlackListEnable
     * compares against form.getEnable().
     */
    private void initEnableList() {
        enableList = new ArrayList<LangPair>();

        final LangPair allStatus = new LangPair("0",
                getText("com.hs.vsm.secservice.ddos.blacklist.status.all"));
        final LangPair noEffective = new LangPair("1",
                getText("com.hs.vsm.secservice.ddos.blacklist.status.noEffective"));
        final LangPair effective = new LangPair("2",
                getText("com.hs.vsm.secservice.ddos.blacklist.status.effectived"));

        enableList.add(allStatus);
        enableList.add(noEffective);
        enableList.add(effective);

        // The default of code "0" applies only when the request sent no status.
        if (null == enableCmb) {
            setEnableCmb("0");
            setEnableCmbValue(getText("com.hs.vsm.secservice.ddos.blacklist.status.all"));
        }
    }

    /**
     * Fills the device filter list for zoneId using the user stored in the session under
     * "currentUser". It needs a numeric zoneId and a user in the session; otherwise parsing or the
     * getUserID call fails. Each kept device becomes a pair of its IP and its name. A leading
     * "all" entry is then added whose code is all the kept IPs joined by commas.
     */
    private void initDeviceNameList() {
        deviceNameList = new ArrayList<LangPair>();
        final IZoneDeviceService service = ZoneReferUtil.getZoneDeviceService();
        final User currentUser = (User) ServletActionContext.getRequest().getSession()
                .getAttribute("currentUser");

        // The admin flag is text, and only "true" in any letter case counts as admin.
        final List<ZoneDeviceForm> zoneDeviceForms = service.queryZoneDeviceFormsByZoneID(Long.valueOf(zoneId), currentUser.getUserID(), "true".equalsIgnoreCase(currentUser.getIsAdmin()));
        AticDevice securityNE = null;
        String deviceName = null;
        String ipAddress = null;

        final StringBuffer devIps = new StringBuffer();

        for (int i = 0, j = zoneDeviceForms.size(); i < j; i++) {
            final ZoneDeviceForm zoneDeviceForm = zoneDeviceForms.get(i);
            securityNE = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
            // Only devices that are found and have device type 1 are kept; others are left out of
            // both the list and the joined IP string.
            if ((null != securityNE) && (securityNE.getDeviceType() == 1)) {
                deviceName = securityNE.getName();
                ipAddress = securityNE.getIpAddress();
                final LangPair deviceItem = new LangPair(ipAddress, deviceName);
                deviceNameList.add(deviceItem);

                // The comma is left off only when i is the last index of the whole device list,
                // not the last kept device. If the last device is skipped, the string keeps a
                // trailing comma, for example "ipA,". The later String.split(",") calls drop that
                // trailing empty piece.
                if (i == (j - 1)) {
                    devIps.append(ipAddress);
                } else {
                    devIps.append(ipAddress).append(',');
                }
            }
        }
        // Sorting happens before the "all" entry is inserted at index 0, so that entry stays first
        // whatever its label.
        Collections.sort(deviceNameList, comparator);
        deviceNameList.add(0, new LangPair(devIps.toString(),
                getText("com.hs.vsm.secservice.ddos.blacklist.status.all")));

        // The list always holds at least the "all" entry here, so when no device was requested the
        // default selection covers every kept device IP.
        if ((null == deviceNameCmb) && (!deviceNameList.isEmpty())) {
            setDeviceNameCmb(deviceNameList.get(0).getLabel());
            setDeviceNameCmbValue(deviceNameList.get(0).getValue());
        }

    }

    /**
     * Builds the query map for ZoneReferUtil.getBlackList. The user's rights on the zone's managed
     * object are checked first, so a user without access stops here before any query is built.
     */
    private Map<String, String> getConditions() {
        final Map<String, String> queryMap = new HashMap<String, String>();

        final Long moId = ZoneBisUtil.getMoidByZoneid(Long.parseLong(zoneId));
        final List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        // Paging numbers are turned into text by string concatenation, because the map holds only
        // strings.
        queryMap.put("start", start + "");
        queryMap.put("pageSize", pageSize + "");
        queryMap.put("deviceIp", deviceNameCmb);
        queryMap.put("zoneId", zoneId);

        // A missing type or status is sent as "0", the "all" code, so the query map always has
        // both keys.
        if (null == blackTypeCmb) {
            queryMap.put("blackType", "0");
        } else {
            queryMap.put("blackType", blackTypeCmb);
        }

        if (null == enableCmb) {
            queryMap.put("enable", "0");
        } else {
            queryMap.put("enable", enableCmb);
        }

        // An empty blackIp is stored as a null value, not left out, so the "blackIp" key is always
        // in the map.
        if (StringUtils.isEmpty(blackIp)) {
            queryMap.put("blackIp", null);
        } else {
            queryMap.put("blackIp", blackIp);
        }

        return queryMap;
    }

    /**
     * The filter lists are built first because they set the default device, type and status that
     * the query below reads. Every path returns "success"; when no device is selected or the
     * collector is offline, blackListInfos is left unset and total is left unchanged.
     */
    public String showBlackListInfos() {
        logger.info("showBlackListInfos is execute");
        initBlackTypeList();
        initEnableList();
        initDeviceNameList();
        // deviceNameCmbValue is always set when initDeviceNameList picked the default. It can be
        // null or empty only when the request gave deviceNameCmb itself.
        if ((null != deviceNameCmbValue) && (!"".equals(deviceNameCmbValue))) {

            final IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
            //set lines status
            collectorOnline = aticCommonUtilService.checkCollectorStatus(deviceNameCmb);

            // An offline collector ends the request early with no data, and the page reads
            // collectorOnline to show that state.
            if (!collectorOnline) {
                return "success";
            }

            final Map<String, String> queryMap = getConditions();

            final Paging page = ZoneReferUtil.getBlackList(queryMap);

            // The list of rows and the total count come from one Paging result, so the grid and
            // its pager agree.
            blackListInfos = page.getData();

            total = page.getCount();

            // These four passes change the rows in place. setBlackListEnable also compresses the
            // zone IP and blacklisted IP for display.
            setBlackListEnable();
            setBlackType();
            setProtocol();
            setServiceName();

            return "success";
        }
        return "success";
    }

    /**
     * Has no return value; the outcome of each entry reaches the page through bathResult, called
     * inside deployDynamicBlacklist.
     */
    public void startupService() {
        logger.info("startupService is execute");
        deployDynamicBlacklist();
    }

    /**
     * Pushes the comma-joined primary keys of the deployed entries to the device. When no entry
     * succeeded, the key string is "" and nothing is pushed.
     */
    private void deployBlacklistService(String ipnutStr, String deviceIp) {
        if (("".equals(ipnutStr)) || ("".equals(deviceIp))) {
            return;
        }
        ZoneReferUtil.startBlackListService(ipnutStr, deviceIp);
    }

    /**
     * Has no return value; as with startupService, the per-entry outcome goes out through
     * bathResult.
     */
    public void stopService() {
        logger.info("stopService is execute");
        undeployDynamicBlacklist();
    }

    /**
     * Removes every dynamic blacklist entry from each device in deviceNameCmb. It checks zone
     * rights, fills the device list, and leaves quietly if no device is selected or the collector
     * is offline. Then it calls the north service once per device IP and clears the stored records
     * for the devices that succeeded. Finally it reports one operation per device, plus one for
     * each collector error.
     */
    public void stopAllService() {
        try {

            final ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));

            final Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
            final List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            final String zoneName = zoneInfoForm.getZoneDesc();

            logger.info("stop all service... zoneId : " + zoneId);

            // A deviceNameCmb sent in the request is kept as it is; only when it is null does this
            // call set it to the joined IPs of all devices.
            initDeviceNameList();
            if ((null == deviceNameCmbValue) || ("".equals(deviceNameCmbValue))) {
                return;
            }

            final IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
            //set lines status
            collectorOnline = aticCommonUtilService.checkCollectorStatus(deviceNameCmb);

            logger.info("check collector online : " + collectorOnline);

            if (!collectorOnline) {
                return;
            }

            final IZoneMgrNorthSerice service = ServiceContext.getInstance().getService("zoneMgrNorthSerice",
                    IZoneMgrNorthSerice.class);

            BatchOperation operation = null;

            final StringBuffer successDevice = new StringBuffer();
            // For example, "ipA,ipB" gives two operations with target ids 0 and 1, one for each
            // IP.
            final String[] deviceIps = deviceNameCmb.split(",");
            Long id = null;
            final List<BatchOperation> operations = new ArrayList<BatchOperation>();
            int faild = 0;
            logger.info("stop service device ip : " + deviceIps.length);

            for (int i = 0; i < deviceIps.length; i++) {
                final String ip = deviceIps[i];
                operation = new BatchOperation();
                try {
                    operation.setTargetId(i);
                    operation.setTargetName(zoneName);
                    // Finds the device's managed object id by exact IP match among the user's
                    // devices. A null id is thrown as a checked exception, which the catch just
                    // below counts as a failure for this IP alone.
                    id = getDeviceId(ip);
                    logger.info("undeploy black list deviceId : " + id);
                    if (null == id) {
                        throw new LegoCheckedException(
                                "delete all blacklist error. getDeviceId(ip) is null");
                    }
                    service.undeployAllDynamicBlacklist(Long.parseLong(zoneId), id);
                    successDevice.append(ip);
                    successDevice.append(",");
                    operation.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopzoneblacklist.all");
                    operation.setDetailParam(new String[] { ip });
                } catch (LegoCheckedException e) {
                    // A failure on one device is recorded and the loop goes on, so the other
                    // devices are still cleaned. Checked errors keep their own code, and any other
                    // exception gets code 200.
                    faild++;
                    operation.setErrorCode(e.getErrorCode());
                    log.error("delete all blacklist error. device ip : " + ip + ". "
                            + e.getMessage());
                } catch (Exception e) {
                    faild++;
                    operation.setErrorCode(200L);
                    log.error("delete all blacklist error. device ip : " + ip + ". "
                            + e.getMessage());
                }
                operations.add(operation);
            }

            logger.info("undeploy all service , start to delete db :  "
                    + successDevice.toString());
            // successDevice looks like "ipA,ipB,". When nothing was appended, "".split(",")[0] is
            // "", so the records are cleared only if at least one device succeeded.
            if (!"".equals(successDevice.toString().split(",")[0])) {
                final Map<String, Exception> stopErr = ZoneReferUtil.stopAllBlackListService(zoneId,
                        successDevice.toString());

                // Each entry in the map is a device for which stopAllBlackListService reported an
                // error; each adds one more failed operation with code 570504.
                for (final Map.Entry<String, Exception> err : stopErr.entrySet()) {
                    operation = new BatchOperation();
                    // Ids continue after the device rows. With two devices, the first collector
                    // error gets id 3, which is operations.size() (2) plus 1.
                    operation.setTargetId(operations.size() + 1);
                    operation.setTargetName(err.getKey());
                    operation.setErrorCode(570504L);
                    faild++;
                    logger.error("connect to collector error.", err.getValue());
                    operations.add(operation);
                }
            }

            // The total includes the extra collector error rows, and the success count is total
            // minus failures. For example, 2 devices with 1 failure and 1 collector error give
            // total 3, failed 2, succeeded 1.
            final BatchOperationResult result = new BatchOperationResult();
            result.setResult(operations);
            result.setFailCount(faild);
            result.setTotalCount(operations.size());
            result.setSucceedCount(operations.size() - faild);

            logger.info("batch operation result : " + result.getFailCount());

            bathResult(result);

            systemOpeLogBatch(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist",
                    "lego.dic.module.ddosApp", false, SysoplogLevel.info.getValue(),
                    operations);

        } catch (final RuntimeException e) {
            logger.error("stopAllService error.");
            final ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
            final String zoneName = zoneInfoForm.getZoneDesc();
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist",
                    "lego.dic.module.ddosApp", false, null, null, zoneName,
                    SysoplogLevel.info.getValue(), false, e);
            throw e;
        } catch (final Exception e) {
            final ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
            final String zoneName = zoneInfoForm.getZoneDesc();
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist",
                    "lego.dic.module.ddosApp", false, null, null, zoneName,
                    SysoplogLevel.info.getValue(), false, e);
            throw e;
        }
    }

    /**
     * Asks the device to drop the given entries. The empty-list check runs first, so the null
     * device IP that comes from an empty list never reaches the call.
     */
    private void undeployBlacklistService(List<BlackListForm> ipnutStr, String deviceIp) {
        if (((ipnutStr.isEmpty())) || (("".equals(deviceIp)))) {
            return;
        }
        ZoneReferUtil.stopBlackListService(ipnutStr, deviceIp);
    }

    /**
     * 动态黑名单下发
     */
    private void deployDynamicBlacklist() {

        // Zone rights are checked for the request's zoneId here, and checkEntryZoneSecurity below
        // checks the zone id carried by each entry.
        final ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
        final Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        final List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        final String zoneName = zoneInfoForm.getZoneDesc();

        // An empty or missing blackListDatas returns before any operation log or batch result is
        // written.
        final List<DynamicBlackListInfo> dynamicBlackListInfos = parseTransferString();
        if (dynamicBlackListInfos.isEmpty()) {
            return;
        }
        // Entries carry their own zone ids, which can differ from zoneId, so each distinct zone is
        // checked as well.
        checkEntryZoneSecurity(dynamicBlackListInfos);

        final List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        BatchOperation operation = null;

        // The operation log is written before deployment begins, with line breaks removed from the
        // zone name so it stays on one log line.
        getOperateLog().info(
                "com.hs.vsm.secservice.ddos.policy.operation.name.startupzoneblacklist",
                "lego.dic.module.ddosApp", getcleanedMessage(zoneName));

        // One BatchOperation per entry, at the same index. deployDynamicBlackListInBatch matches
        // operations to entries by that index, so the two lists must stay aligned.
        for (int i = 0; i < dynamicBlackListInfos.size(); i++) {

            operation = new BatchOperation();

            operation.setTargetId(i);

            final DynamicBlackListInfo dynamicBlackListInfo = dynamicBlackListInfos.get(i);

            operation.setTargetName(dynamicBlackListInfo.getBlackIp());
            batchOpList.add(operation);

        }

        final BatchOperationResult batchOperationResult = deployDynamicBlackListInBatch(batchOpList,
                dynamicBlackListInfos);

        bathResult(batchOperationResult);
    }

    /**
     * 处理非法字符
     *
     * @param message
     *        String
     * @return String
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');
        return message;

    }

    /**
     * Deploys each entry through the north service and records success or an error code on its
     * operation. The entries that succeeded are then pushed to the device together by their
     * primary keys. transferObject runs outside the try, so an exception while building a form
     * leaves the loop and this method instead of counting as one failure.
     */
    private BatchOperationResult deployDynamicBlackListInBatch(List<BatchOperation> boList,
            List<DynamicBlackListInfo> dynamicBlackListInfos) {
        final BatchOperationResult result = new BatchOperationResult();

        int fail = 0;
        final List<DynamicBlackListInfo> todoList = new ArrayList<DynamicBlackListInfo>();
        for (int i = 0; i < boList.size(); i++) {
            final BatchOperation bo = boList.get(i);
            final DynamicBlackListInfo dynamicBlackListInfo = dynamicBlackListInfos.get(i);
            final DynamicBlacklistForm form = transferObject(dynamicBlackListInfo);
            try {

                doDeployDynamicBlackListService(form);

                todoList.add(dynamicBlackListInfo);

                bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.startupzoneblacklist");
                // Detail values are IP, protocol name, port and type label. For example, protocol
                // "6", port 0 and type 3 give "TCP", "--" and the HTTP flood label; port 0 is
                // shown as "--".
                bo.setDetailParam(new String[] { dynamicBlackListInfo.getBlackIp(),
                        getProtocolString(dynamicBlackListInfo.getProtocol()),
                        dynamicBlackListInfo.getPort() == 0 ? "--" : dynamicBlackListInfo.getPort()
                                + "",
                        getBlackTypeString(dynamicBlackListInfo.getBlackType()) });

            } catch (final LegoCheckedException e) {
                // A failure is counted and the loop goes on. Checked errors keep their code, and
                // other exceptions get 200.
                fail++;
                bo.setErrorCode(e.getErrorCode());
                log.error(dynamicBlackListInfo + ". " + e.getMessage());
            } catch (final Exception e) {
                fail++;
                bo.setErrorCode(200L);
                log.error(dynamicBlackListInfo + ". " + e.getMessage());

            }
        }

        // Only the first successful entry's device IP is used, and the whole set of keys is pushed
        // to that one device.
        final String deviceIp = getDeviceIp(todoList);

        deployBlacklistService(assembTransferInputStr(todoList), deviceIp);

        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);

        return result;

    }

    /**
     * Collects the distinct managed object ids of every zone named in the entries and checks the
     * user's rights on all of them in one call. The list's contains check removes duplicates, so
     * two entries in zone 3 add its id once.
     */
    private void checkEntryZoneSecurity(List<DynamicBlackListInfo> infos) {
        final List<Long> moIdList = new ArrayList<Long>();
        for (final DynamicBlackListInfo info : infos) {
            final Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(info.getZoneId()));
            if (!moIdList.contains(moId)) {
                moIdList.add(moId);
            }
        }
        if (!moIdList.isEmpty()) {
            BisUtil.checkUserSecurity(moIdList);
        }
    }

    /**
     * Looks up the north service by name on each call, then deploys one entry.
     */
    private void doDeployDynamicBlackListService(DynamicBlacklistForm form) {
        final IZoneMgrNorthSerice service = ServiceContext.getInstance().getService("zoneMgrNorthSerice",
                IZoneMgrNorthSerice.class);

        service.deployDynamicBlacklist(form);

    }

    /**
     * Mirrors deployDynamicBlacklist for removal. A missing zone gives a LegoCheckedException with
     * code 201, but only after the rights check. The joined blacklisted IPs are kept for the
     * failure log.
     */
    private void undeployDynamicBlacklist() {

        final ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));

        final Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        final List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        if (null == zoneInfoForm) {
            throw new LegoCheckedException(201L);
        }

        // An empty input returns before any rights check on the entries, batch result or log.
        final List<DynamicBlackListInfo> dynamicBlackListInfos = parseTransferString();

        if (dynamicBlackListInfos.isEmpty()) {
            return;
        }
        checkEntryZoneSecurity(dynamicBlackListInfos);

        final List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

        BatchOperation operation = null;

        final StringBuilder deleteBlackIps = new StringBuilder();

        for (int i = 0; i < dynamicBlackListInfos.size(); i++) {

            operation = new BatchOperation();

            operation.setTargetId(i);

            final DynamicBlackListInfo dynamicBlackListInfo = dynamicBlackListInfos.get(i);

            operation.setTargetName(dynamicBlackListInfo.getBlackIp());
            batchOpList.add(operation);

            // Builds "ip1,ip2,"; the list is known to be non-empty here, so the deleteCharAt below
            // always has a comma to remove.
            deleteBlackIps.append(dynamicBlackListInfo.getBlackIp()).append(",");
        }

        // delete the last ','
        deleteBlackIps.deleteCharAt(deleteBlackIps.length() - 1);

        try {

            // Checked exceptions are logged and rethrown as they are; any other exception is
            // wrapped in LegoUncheckedException. Both cases record a failed system operation at
            // warning level with the joined IPs.
            final BatchOperationResult batchOperationResult = unDeployDynamicBlackListInBatch(
                    batchOpList, dynamicBlackListInfos);

            bathResult(batchOperationResult);

            systemOpeLogBatch(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist",
                    "lego.dic.module.ddosApp", false, SysoplogLevel.warning.getValue(),
                    batchOpList);
        } catch (final LegoCheckedException e) {
            logger.error("delete dynamic black list failed." + e.getMessage());
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist",
                    "lego.dic.module.ddosApp", false, null, null,
                    deleteBlackIps.toString(), SysoplogLevel.warning.getValue(), false, e);

            throw e;
        } catch (final Exception e) {
            logger.error("delete dynamic black list failed." + e.getMessage());
            systemOpeLog(
                    "com.hs.vsm.secservice.ddos.policy.operation.name.stopzoneblacklist",
                    "lego.dic.module.ddosApp", false, null, null,
                    deleteBlackIps.toString(), SysoplogLevel.warning.getValue(), false, e);

            throw new LegoUncheckedException(e);
        }

    }

    /**
     * Works like deployDynamicBlackListInBatch, but each removed entry is turned into a
     * BlackListForm, and only those forms are passed to undeployBlacklistService.
     */
    private BatchOperationResult unDeployDynamicBlackListInBatch(List<BatchOperation> boList,
            List<DynamicBlackListInfo> dynamicBlackListInfos) {
        final BatchOperationResult result = new BatchOperationResult();

        int fail = 0;
        final List<BlackListForm> todoList = new ArrayList<BlackListForm>();
        for (int i = 0; i < boList.size(); i++) {
            final BatchOperation bo = boList.get(i);
            final DynamicBlackListInfo dynamicBlackListInfo = dynamicBlackListInfos.get(i);
            final DynamicBlacklistForm form = transferObject(dynamicBlackListInfo);
            try {

                unDoDeployDynamicBlackListService(form);

                final BlackListForm blackListForm = new BlackListForm();
                // pkId and zoneId are parsed from text and can throw NumberFormatException. That
                // is caught below and counted as a failure with code 200, even though the
                // north-service call has already succeeded.
                blackListForm.setPkId(Long.valueOf(dynamicBlackListInfo.getPkId()));
                blackListForm.setZoneId(Long.valueOf(dynamicBlackListInfo.getZoneId()));
                blackListForm.setBizId(dynamicBlackListInfo.getBizId());
                blackListForm.setDeviceIp(dynamicBlackListInfo.getDeviceIp());
                blackListForm.setBlackIp(dynamicBlackListInfo.getBlackIp());
                blackListForm.setZoneIp(dynamicBlackListInfo.getZoneIp());
                blackListForm.setBlackType(dynamicBlackListInfo.getBlackType());
                blackListForm.setBlackTypeStr(dynamicBlackListInfo.getBlackTypeStr());
                blackListForm.setPort(dynamicBlackListInfo.getPort().longValue());
                blackListForm.setProtocol(Long.valueOf(dynamicBlackListInfo.getProtocol()));
                // protocolStr gets the raw protocol code, such as "6", not the name that
                // getProtocolString would give.
                blackListForm.setProtocolStr(dynamicBlackListInfo.getProtocol());

                logger.info("zone Ip : " + blackListForm.getZoneIp() + " , port : "
                        + blackListForm.getPort());
                todoList.add(blackListForm);

                bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.stopzoneblacklist");
                bo.setDetailParam(new String[] { dynamicBlackListInfo.getBlackIp(),
                        getProtocolString(dynamicBlackListInfo.getProtocol()),
                        dynamicBlackListInfo.getPort() == 0 ? "--" : dynamicBlackListInfo.getPort()
                                + "",
                        getBlackTypeString(dynamicBlackListInfo.getBlackType()) });

            } catch (final LegoCheckedException e) {
                fail++;
                bo.setErrorCode(e.getErrorCode());
                log.error(dynamicBlackListInfo + ". " + e.getMessage());
            } catch (final Exception e) {
                fail++;
                bo.setErrorCode(200L);
                log.error(dynamicBlackListInfo + ". " + e.getMessage());

            }
        }
        // The device IP comes from the first removed entry only; it stays null when the list is
        // empty, and undeployBlacklistService then skips the call.
        String deviceIp = null;
        if (!todoList.isEmpty()) {
            final BlackListForm blackListForm = todoList.get(0);
            deviceIp = blackListForm.getDeviceIp();
        }

        undeployBlacklistService(todoList, deviceIp);

        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        result.setSucceedCount(boList.size() - fail);

        return result;

    }

    /**
     * 组装要下发的黑名单的PKID
     */
    private String assembTransferInputStr(List<DynamicBlackListInfo> list) {
        // Joins primary keys with commas and no trailing comma. Keys 11 and 12 give "11,12", and
        // an empty list gives "".
        final StringBuilder tmp = new StringBuilder();

        DynamicBlackListInfo dynamicBlackList = null;

        for (int i = 0; i < list.size(); i++) {
            dynamicBlackList = list.get(i);
            tmp.append(dynamicBlackList.getPkId());

            if (i != (list.size() - 1)) {
                tmp.append(',');
            }
        }

        return tmp.toString();
    }

    /**
     * Returns the first entry's device IP, or null for an empty list.
     */
    private String getDeviceIp(List<DynamicBlackListInfo> list) {
        if (!list.isEmpty()) {
            final DynamicBlackListInfo dynamicBlackList = list.get(0);
            return dynamicBlackList.getDeviceIp();
        }
        return null;
    }

    /**
     * Looks up the north service by name on each call, then removes one entry.
     */
    private void unDoDeployDynamicBlackListService(DynamicBlacklistForm form) {
        final IZoneMgrNorthSerice service = ServiceContext.getInstance().getService("zoneMgrNorthSerice",
                IZoneMgrNorthSerice.class);

        service.undeployDynamicBlacklist(form);

    }

    /**
     * Decodes blackListDatas into entries. Records are split by ',' and each record holds nine
     * fields split by ';' in this order: pkId, zoneId, blackIp, protocol, port, deviceIp, bizId,
     * blackType, zoneIp. A record with fewer than nine fields throws
     * ArrayIndexOutOfBoundsException. A port, bizId or blackType that is not a number throws
     * NumberFormatException. A null input gives an empty list.
     */
    private List<DynamicBlackListInfo> parseTransferString() {
        final List<DynamicBlackListInfo> dynamicBlacklistInfos = new ArrayList<DynamicBlackListInfo>();
        DynamicBlackListInfo dnamicBlackListInfo = null;
        final String firstFlag = ",";
        final String secondFlag = ";";
        String pkId = null;
        String zoneID = null;
        String blackIP = null;
        String protocol = null;
        String port = null;
        String deviceIp = null;
        String bizId = null;
        String blackType = null;
        String zoneIp = null;

        if (null != blackListDatas) {
            final String[] datas = blackListDatas.split(firstFlag);
            // split can return an empty array when the input is only commas, such as ",,"; then no
            // entries are produced.
            if (datas.length > 0) {
                String data = null;
                String[] blackListDatasStr = null;
                for (int i = 0, j = datas.length; i < j; i++) {
                    dnamicBlackListInfo = new DynamicBlackListInfo();
                    data = datas[i];

                    blackListDatasStr = data.split(secondFlag);
                    pkId = blackListDatasStr[0].trim();
                    zoneID = blackListDatasStr[1].trim();
                    blackIP = blackListDatasStr[2].trim();
                    protocol = blackListDatasStr[3].trim();
                    port = blackListDatasStr[4].trim();
                    deviceIp = blackListDatasStr[5].trim();
                    bizId = blackListDatasStr[6].trim();
                    blackType = blackListDatasStr[7].trim();
                    zoneIp = blackListDatasStr[8].trim();

                    dnamicBlackListInfo.setPkId(pkId);
                    dnamicBlackListInfo.setZoneId(zoneID);
                    dnamicBlackListInfo.setBlackIp(blackIP);
                    dnamicBlackListInfo.setProtocol(protocol);
                    dnamicBlackListInfo.setPort(Integer.valueOf(port));
                    dnamicBlackListInfo.setDeviceIp(deviceIp);
                    dnamicBlackListInfo.setBizId(Long.valueOf(bizId));
                    dnamicBlackListInfo.setBlackType(Long.valueOf(blackType));

                    dynamicBlacklistInfos.add(dnamicBlackListInfo);

                    // zoneIp is set after the add, but it is the same object, so the entry in the
                    // list still gets it.
                    dnamicBlackListInfo.setZoneIp(zoneIp);
                }
            }
        }
        return dynamicBlacklistInfos;
    }

    /**
     * Builds the north-service request for one entry. Each call makes three lookups: the zone
     * name, the device id from the full device list, and the zone's timeout. The zone id is parsed
     * three times, and protocol must be numeric text.
     */
    private DynamicBlacklistForm transferObject(DynamicBlackListInfo dynamicBlackListInfo) {
        if (dynamicBlackListInfo == null) {
            return null;
        }

        final DynamicBlacklistForm dynamicBlacklistForm = new DynamicBlacklistForm();
        final String zoneName = getZoneName(dynamicBlackListInfo.getZoneId());
        final Long deviceId = getDeviceId(dynamicBlackListInfo.getDeviceIp());
        // The timeout stays null when the zone has no policy-apply record.
        final Integer timeout = getBlackListTimeout(Long.valueOf(dynamicBlackListInfo.getZoneId()));

        dynamicBlacklistForm.setZoneName(zoneName);
        dynamicBlacklistForm.setZoneId(Long.valueOf(dynamicBlackListInfo.getZoneId()));
        dynamicBlacklistForm.setDeviceId(deviceId);
        dynamicBlacklistForm.setIp(dynamicBlackListInfo.getBlackIp());
        dynamicBlacklistForm.setProtocol(Integer.valueOf(dynamicBlackListInfo.getProtocol()));
        dynamicBlacklistForm.setPort(dynamicBlackListInfo.getPort());
        dynamicBlacklistForm.setTimeout(timeout);
        dynamicBlacklistForm.setBizId(dynamicBlackListInfo.getBizId());

        return dynamicBlacklistForm;
    }

    /**
     * Returns the zone's description as its name, or null when the zone is not found.
     */
    private String getZoneName(String zoneID) {
        final ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneID));
        if (null == zoneInfoForm) {
            return null;
        }
        return zoneInfoForm.getZoneDesc();
    }

    /**
     * Scans every device visible to the session user and returns the managed object id of the
     * first one whose trimmed IP equals deviceIp exactly. Matching is plain string equality, so
     * the same IPv6 address written another way does not match. It returns null when nothing
     * matches.
     */
    private Long getDeviceId(String deviceIp) {
        final List<AticDevice> fireWalls = ZoneReferUtil.getAllDevice((User) getSession().getAttribute("currentUser"));
        if (null == fireWalls) {
            return null;
        }

        AticDevice fireWall = null;
        for (int i = 0, j = fireWalls.size(); i < j; i++) {
            fireWall = fireWalls.get(i);
            if (fireWall.getIpAddress().trim().equals(deviceIp)) {
                return fireWall.getMoId();
            }
        }
        return null;
    }

    /**
     * Reads the dynamic blacklist timeout from the zone's policy-apply record, or returns null
     * when there is none.
     */
    private Integer getBlackListTimeout(Long zoneID) {
        final IZonePolicyApplyService zoneDeviceService = ZoneReferUtil.getZonePolicyService();
        final ZonePolicyApplyForm zonePolicyApplyForm = zoneDeviceService.queryByZoneId(zoneID);

        if (null == zonePolicyApplyForm) {
            return null;
        }

        return zonePolicyApplyForm.getDynamicBlackTimeout();
    }

    /**
     * Sets each row's type label from a code-to-key map; codes not in the map, including "0",
     * leave blackTypeStr as it was. The map is rebuilt on each call and searched by walking its
     * entries, which gives the same result as a lookup.
     */
    private void setBlackType() {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("3", "com.hs.vsm.secservice.ddos.blacklist.attackType.httpFlood");
        map.put("4", "com.hs.vsm.secservice.ddos.blacklist.attackType.urlMonitor");
        map.put("5", "com.hs.vsm.secservice.ddos.blacklist.attackType.TcpConnectionFlood");
        map.put("6", "com.hs.vsm.secservice.ddos.blacklist.attackType.showAttack");
        map.put("7", "com.hs.vsm.secservice.ddos.blacklist.attackType.httpsFlood");
        map.put("12", "com.hs.vsm.secservice.ddos.blacklist.attackType.hostfilter");
        map.put("14", "com.hs.vsm.secservice.ddos.blacklist.attackType.fingershoot");
        map.put("15", "com.hs.vsm.secservice.ddos.blacklist.attackType.slowhttp");
        map.put("16", "com.hs.vsm.secservice.ddos.blacklist.attackType.malware");
        map.put("17", "com.hs.vsm.secservice.ddos.blacklist.attackType.httpfilter");
        map.put("22", "com.hs.vsm.secservice.ddos.blacklist.attackType.httpsfilterLearn");
        map.put("21", "com.hs.vsm.secservice.ddos.blacklist.attackType.returnCode");
        map.put("20", "com.hs.vsm.secservice.ddos.blacklist.attackType.tcpportlimit");

        map.put("23", "com.hs.vsm.secservice.ddos.blacklist.attackType.tcpratio");
        map.put("24", "com.hs.vsm.secservice.ddos.blacklist.attackType.tcpsesschk");
        map.put("25", "com.hs.vsm.secservice.ddos.blacklist.attackType.synackflood");
        map.put("26", "com.hs.vsm.secservice.ddos.blacklist.attackType.tlsCon");

        for (final BlackListForm form : blackListInfos) {
            for (final Map.Entry<String, String> entry : map.entrySet()) {
                // String.valueOf turns a null type into "null", which matches no key.
                if (StringUtils.equals(entry.getKey(), String.valueOf(form.getBlackType()))) {
                    form.setBlackTypeStr(getText(entry.getValue()));
                    break;
                }
            }
        }
    }

    /**
     * Besides setting the status text, compresses the zone IP and the blacklisted IP for display.
     * Status is compared as text, so 1 and 2 match whether getEnable returns a number or text;
     * other values leave enableStr unset.
     */
    private void setBlackListEnable() {
        if (null != blackListInfos) {
            for (final BlackListForm form : blackListInfos) {
                form.setZoneIp(IPUtil4Atic.compressIP(form.getZoneIp()));
                form.setBlackIp(IPUtil4Atic.compressIP(form.getBlackIp()));

                if ("1".equals(form.getEnable() + "")) {
                    form.setEnableStr(getText("com.hs.vsm.secservice.ddos.blacklist.status.noEffective"));
                } else if ("2".equals(form.getEnable() + "")) {
                    form.setEnableStr(getText("com.hs.vsm.secservice.ddos.blacklist.status.effectived"));
                }
            }
        }
    }

    /**
     * Maps IP protocol numbers to names: 6 is TCP, 17 is UDP and 1 is ICMP. Anything else,
     * including null, shows as "OTHER".
     */
    private void setProtocol() {
        if (null != blackListInfos) {
            for (final BlackListForm form : blackListInfos) {
                if ("6".equals(form.getProtocol() + "")) {
                    form.setProtocolStr("TCP");
                } else if ("17".equals(form.getProtocol() + "")) {
                    form.setProtocolStr("UDP");
                } else if ("1".equals(form.getProtocol() + "")) {
                    form.setProtocolStr("ICMP");
                } else {
                    form.setProtocolStr("OTHER");
                }

            }
        }
    }

    /**
     * Makes one service query per row that has a bizId; rows whose service is not found keep their
     * existing service name.
     */
    private void setServiceName() {
        if (null != blackListInfos) {
            for (final BlackListForm form : blackListInfos) {
                if (null != form.getBizId()) {

                    final ZoneServiceForm zoneServiceForm = ZoneReferUtil.getZoneServiceService().queryByZoneServiceID(form.getBizId());
                    if (null != zoneServiceForm) {
                        form.setServiceName(zoneServiceForm.getServiceName());
                    }

                }
            }
        }
    }

    /**
     * Same protocol mapping as setProtocol, used for operation details; null gives "OTHER".
     */
    private String getProtocolString(String protocol) {
        if ("6".equals(protocol)) {
            return "TCP";
        } else if ("17".equals(protocol)) {
            return "UDP";
        } else if ("1".equals(protocol)) {
            return "ICMP";
        } else {
            return "OTHER";
        }
    }

    /**
     * Needs a non-null type, because toString is called on it. Unknown codes give "". Besides the
     * 16 filter codes, this also labels 21 and 22.
     */
    private String getBlackTypeString(Long blackType) {
        final String blackTypeStr = blackType.toString();

        if ("0".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.all");
        } else if ("3".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpFlood");
        } else if ("4".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.urlMonitor");
        } else if ("5".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.TcpConnectionFlood");
        } else if ("6".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.showAttack");
        } else if ("7".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpsFlood");
        } else if ("12".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.hostfilter");
        } else if ("14".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.fingershoot");
        } else if ("15".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.slowhttp");
        } else if ("16".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.malware");
        } else if ("17".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpfilter");
        } else if ("22".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.httpsfilterLearn");
        } else if ("21".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.returnCode");
        } else if ("20".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tcpportlimit");
        } else if ("23".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tcpratio");

        } else if ("24".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tcpsesschk");

        } else if ("25".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.synackflood");

        } else if ("26".equals(blackTypeStr)) {
            return getText("com.hs.vsm.secservice.ddos.blacklist.attackType.tlsCon");

        }

        return "";

    }

    /**
     * Optional filter on the blacklisted address; empty means no filter in getConditions, and
     * validateBlackIp requires an IPv4 or IPv6 address otherwise.
     */
    private String blackIp;

    public String getBlackIp() {
        return blackIp;
    }

    public void setBlackIp(String blackIp) {
        this.blackIp = blackIp;
    }

    private String isDeleteAll;

    /**
     * Ignores the value given by setIsDeleteAll; each call reads the "dynamicBlacklistDeleteAll"
     * UI setting and overwrites the field.
     */
    public String getIsDeleteAll() {
        isDeleteAll = AticUtil.readUIConfig("dynamicBlacklistDeleteAll");
        logger.info("get : " + isDeleteAll);
        return isDeleteAll;
    }

    public void setIsDeleteAll(String isDeleteAll) {
        this.isDeleteAll = isDeleteAll;
    }

    /**
     * True only for a whole number of 1 or more: "12" passes, while "0" and "abc" fail.
     */
    public boolean validateZoneId() {
        long id = 0;
        try {
            id = Long.parseLong(zoneId);
        } catch (final NumberFormatException e) {
            return false;
        }
        if (id < 1) {
            return false;
        }
        return true;
    }

    /**
     * Null or empty passes. Otherwise there must be at most 100 comma-separated entries and each
     * must be IPv4 or IPv6; for example, 101 addresses fail. split drops a trailing empty piece,
     * so "ipA," is still checked as one address.
     */
    public boolean validateDeviceNameCmb() {
        if ((null == deviceNameCmb) || ("".equals(deviceNameCmb))) {
            return true;
        }
        final String[] names = deviceNameCmb.split(",");
        if (names.length > 100) {
            return false;
        }
        for (int i = 0; i < names.length; i++) {

            final boolean flag = IPUtil.isIpv4(names[i]) || IPUtil.isIpv6(names[i]);
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null passes and empty fails. The pattern accepts any whole number from 0 to 26, more than
     * the codes offered in initBlackTypeList.
     */
    public boolean validateBlackTypeCmb() {
        if (null == blackTypeCmb) {
            return true;
        }
        if ("".equals(blackTypeCmb)) {
            return false;
        }
        final String regex = "^(0|1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|21|22|23|24|25|26)$";
        return blackTypeCmb.matches(regex);
    }

    /**
     * Trims the field itself before matching, so the trimmed text is what stays in the field. The
     * match is against a fixed set of English labels.
     */
    public boolean validateBlackTypeCmbValue() {
        if (null == blackTypeCmbValue) {
            return true;
        }
        if ("".equals(blackTypeCmbValue)) {
            return false;
        }
        blackTypeCmbValue = blackTypeCmbValue.trim();
        final String regex = "^(ALL|All|HTTP Flood|URI Monitor|TCP Connection Flood|Slow Attack|HTTPS Flood|Host filter|Fingerprint Matching|Slow Http Attack|Malware Attack|Filter drop|Https Error-Code Check|Https Fingerprint|TCP Port Limit|TCP Ratio|TCP Session Check|SYN-ACK Flood|HTTP Connection Flood|TLS Connection Flood)$";
        return blackTypeCmbValue.matches(regex);
    }

    /**
     * Null passes, empty fails, and otherwise only "0", "1" or "2" are accepted, the codes built
     * by initEnableList.
     */
    public boolean validateEnableCmb() {
        if (null == enableCmb) {
            return true;
        }
        if ("".equals(enableCmb)) {
            return false;
        }
        final String regex = "^(0|1|2)$";
        return enableCmb.matches(regex);
    }

    /**
     * Null or empty passes, since getConditions treats that as no filter; otherwise the value must
     * be a valid IPv4 or IPv6 address.
     */
    public boolean validateBlackIp() {
        if ((null == blackIp) || ("".equals(blackIp))) {
            return true;
        }
        return IPUtil.isIpv4(blackIp) || IPUtil.isIpv6(blackIp);
    }

}
