/*
 * Serves a zone's service-learning page and its requests. showServiceLearning loads the zone's
 * stored learning parameters, builds the dropdowns and the list of supported devices, then fetches
 * one page of learned services for the selected device, setting pageDisabled when there is no
 * supported device, the collector is offline, no page comes back or the zone policy is not
 * deployed. checkCollectorStatus, startupServiceLearning and stopServiceLearning answer through
 * responseResult or throw LegoCheckedException codes, and confirmServiceLearning turns selected
 * rows into zone services. zoneId may arrive as a comma list and parseZoneId reduces it to its
 * first entry. initDeviceNameList must run before getConditions or deployStartupCommand read
 * deviceNameList, deviceId and deviceNameCmbValue.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.form.ServiceLearningForm;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.IServiceLearningService;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.ServiceLearningInfo;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ServiceLearningParamForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IServiceLearningParamService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Public getter and setter pairs carry request values in and page data out; the action is Struts 2
 * based, as its use of ServletActionContext shows. Most fields are filled by the init methods
 * during one call and read by the view afterwards.
 */
public class ServiceLearningAction extends BaseAction {

    private static final long serialVersionUID = 394439543267141759L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Holds the same "-1" as AUTO_CONGFIRM_NUM_ALL_KEY. initTopObjs compares the stored topObj
     * with this constant to pick "all", while initStateList writes the "-1", "0" and "1" state
     * literals directly.
     */
    private static final String SERVICE_LEARNNING_ALL = "-1";

    private static final String SERVICE_LEARNNING_NOCONFIRMED = "0";

    private static final String SERVICE_LEARNNING_CONFIRMED = "1";

    /**
     * Keys of the top-N dropdown. setTaskOpt maps the numeric topObj on its own terms: 0 is five,
     * 1 is ten, 2 is thirty, and any other value, "-1" included, is all.
     */
    private static final String AUTO_CONGFIRM_NUM_ALL_KEY = "-1";

    private static final String AUTO_CONGFIRM_NUM_FIVE_KEY = "0";

    private static final String AUTO_CONGFIRM_NUM_TEN_KEY = "1";

    /**
     * The parameter form stores the confirm mode as a string, so every comparison goes through
     * String.valueOf: "0" is manual and "1" is auto.
     */
    private static final int CONGFIRM_MODE_MANUAL = 0;

    private static final int CONGFIRM_MODE_AUTO = 1;

    /**
     * initConfirmTypes rebuilds these radio choices on each call, so they never pile up across
     * requests.
     */
    List<RadioGroupVO> confirmTypeList;

    List<LangPair> topObjList;

    /**
     * Key of the selected top-N entry. topCmbValue holds its localized text, and initTopObjs sets
     * the two together.
     */
    String topCmbKey;

    String topCmbValue;

    /**
     * Raw request value. It may be a comma-separated list, and methods that call Long.valueOf on
     * it run parseZoneId first.
     */
    private String zoneId;

    /**
     * Filled from the stored alert rate only while the learning task is running; otherwise the
     * bound request value is passed to getConditions unchanged.
     */
    private String alertRate2Query;

    private String serviceName;

    /**
     * State filter: "-1" all, "0" unconfirmed, "1" confirmed. initStateList sets it to "-1" only
     * when the request leaves it null.
     */
    private String stateCmbKey;

    private String stateCmbValue;

    private List<LangPair> stateList;

    /**
     * Rows of the current result page. startupServiceLearning replaces them with an empty list
     * once the time checks pass.
     */
    private List<ServiceLearningForm> serviceLearningDatas = null;

    // 持久化实体
    private ServiceLearningParamForm serviceLearningParamForm;

    /**
     * "0" or "1". If the stored confirm type is neither, initConfirmTypes leaves the bound request
     * value in place.
     */
    private String confirmType;

    /**
     * One entry per zone device that supports service learning. Entries are sorted with
     * comparator, and an entry's label is what the code later treats as the device IP.
     */
    private List<LangPair> deviceNameList;

    /**
     * Treated as an IP address throughout: it is passed to checkCollectorStatus, sent as deviceIP,
     * used as the devIps key, and validateValue accepts only IPv4 or IPv6 here.
     */
    private String deviceNameCmbValue;

    private String deviceNameCmbKey;

    /**
     * Serialized selected rows; parseTransferString describes the layout.
     */
    private String serviceLearningGrids;

    /**
     * moId, as text, of the device whose IP equals deviceNameCmbValue, looked up among supported
     * devices. It is null when no supported device matches.
     */
    private String deviceId;

    /**
     * showServiceLearning resets this to false at its start. The other code paths only set it to
     * true.
     */
    private boolean pageDisabled;

    private int checkDev;

    /**
     * Comma-joined names of zone devices that do not support service learning, built by
     * setNoSupportDeviceName.
     */
    private String notSupportDeviceName;

    private Boolean isHasNotSupportDevice;

    private Boolean viewPage;

    /**
     * Comparator.
     */
    static Comparator<LangPair> comparator = new Comparator<LangPair>() {

        // Sorts by getValue case-insensitively. Locale.ENGLISH keeps the lowercasing the same on
        // every server locale, so "FW-b" and "fw-A" order as "fw-A" then "FW-b".
        public int compare(LangPair o1, LangPair o2) {
            return o1.getValue().toLowerCase(Locale.ENGLISH).compareTo(o2.getValue().toLowerCase(Locale.ENGLISH));
        }
    };

    /**
     * 初始化确认方式列表
     */
    private void initConfirmTypes() {
        // A new list on each call, so repeated calls do not add the two radios twice.
        confirmTypeList = new ArrayList<RadioGroupVO>();

        RadioGroupVO radio1 = new RadioGroupVO();
        radio1.setKey(CONGFIRM_MODE_MANUAL);
        radio1.setLabel(getText("com.hs.vsm.secservice.ddos.policy.serviceLearing.manualCOnfirm"));

        RadioGroupVO radio2 = new RadioGroupVO();
        radio2.setKey(CONGFIRM_MODE_AUTO);
        radio2.setLabel(getText("com.hs.vsm.secservice.ddos.policy.serviceLearing.autoConfirm"));

        confirmTypeList.add(radio1);
        confirmTypeList.add(radio2);

        // A missing stored form means manual. A stored form whose type matches neither mode leaves
        // confirmType as it was bound.
        if (null == serviceLearningParamForm) {
            confirmType = String.valueOf(CONGFIRM_MODE_MANUAL);
        }
        else {
            if (String.valueOf(CONGFIRM_MODE_MANUAL).equals(serviceLearningParamForm.getConfirmType())) {
                confirmType = String.valueOf(CONGFIRM_MODE_MANUAL);
            }
            else if (String.valueOf(CONGFIRM_MODE_AUTO).equals(serviceLearningParamForm.getConfirmType())) {
                confirmType = String.valueOf(CONGFIRM_MODE_AUTO);
            }
        }
    }

    /**
     * 初始化TopObj下拉列表
     */
    private void initTopObjs() {

        // 初始化下拉列表
        topObjList = new ArrayList<LangPair>();
        // Each entry pairs a key from the top-N constants with its localized label.
        topObjList.add(new LangPair(AUTO_CONGFIRM_NUM_ALL_KEY, getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.all")));
        topObjList.add(new LangPair(AUTO_CONGFIRM_NUM_FIVE_KEY, getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.five")));
        topObjList.add(new LangPair(AUTO_CONGFIRM_NUM_TEN_KEY, getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.ten")));
        // 初始化下拉框选项

        if (null == serviceLearningParamForm) {
            // With no stored parameters the dropdown shows "all".
            setTopCmbKey(AUTO_CONGFIRM_NUM_ALL_KEY);
            setTopCmbValue(getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.all"));
        }
        else {
            // topObj is numeric and is compared through toString. A stored 2, or any value other
            // than -1, 0 or 1, matches no branch, so topCmbKey and topCmbValue keep their bound
            // values.
            if (serviceLearningParamForm.getTopObj() != null) {
                if (SERVICE_LEARNNING_ALL.equals(serviceLearningParamForm.getTopObj().toString())) {
                    setTopCmbKey(AUTO_CONGFIRM_NUM_ALL_KEY);
                    setTopCmbValue(getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.all"));
                }
                else if (AUTO_CONGFIRM_NUM_FIVE_KEY.equals(serviceLearningParamForm.getTopObj().toString())) {
                    setTopCmbKey(AUTO_CONGFIRM_NUM_FIVE_KEY);
                    setTopCmbValue(getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.five"));
                }
                else if (AUTO_CONGFIRM_NUM_TEN_KEY.equals(serviceLearningParamForm.getTopObj().toString())) {
                    setTopCmbKey(AUTO_CONGFIRM_NUM_TEN_KEY);
                    setTopCmbValue(getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.ten"));
                }
            }
            else {
                // A stored form without a topObj also shows "all".
                setTopCmbKey(AUTO_CONGFIRM_NUM_ALL_KEY);
                setTopCmbValue(getText("com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.all"));
            }
        }
    }

    /**
     * initStateList
     */
    private void initStateList() {
        // The keys match the stateCmbKey values that getConditions sends as "state".
        stateList = new ArrayList<LangPair>();
        LangPair com0 = new LangPair("-1", getText("com.hs.vsm.secservice.ddos.blacklist.status.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.serviceLearing.noconfirm"));
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.serviceLearing.confirmed"));
        stateList.add(com0);
        stateList.add(com1);
        stateList.add(com2);

        // The label is set only together with the default key. When the request binds stateCmbKey,
        // stateCmbValue keeps whatever was bound with it.
        if (stateCmbKey == null) {
            setStateCmbKey("-1");
            setStateCmbValue(getText("com.hs.vsm.secservice.ddos.blacklist.status.all"));
        }
    }

    /**
     * getConditions
     *
     * @return Map
     */
    private Map<String, Object> getConditions() {
        // start and pageSize are inherited paging fields and are sent as strings. Every value
        // comes from action fields, so the call order matters.
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("start", start + "");
        queryMap.put("pageSize", pageSize + "");
        queryMap.put("state", stateCmbKey);

        // Added only when non-empty, and trimmed. A whitespace-only name such as "  " still passes
        // isEmpty and is sent as "".
        if (!StringUtils.isEmpty(serviceName)) {
            queryMap.put("serviceName", serviceName.trim());
        }

        queryMap.put("zoneId", zoneId);
        // Both device values come from initDeviceNameList, which must run before this method.
        queryMap.put("deviceId", getDeviceId());
        queryMap.put("deviceIP", getDeviceNameCmbValue());
        queryMap.put("deviceIP", getDeviceNameCmbValue());

        queryMap.put("alertRate2Query", alertRate2Query);
        // Request data goes through getcleanedMessage so that CR and LF in it cannot split the log
        // entry.
        logger.info("query service learning result by queryMap: " + getcleanedMessage(queryMap.toString()));
        return queryMap;
    }

    /**
     * Keeps only the first id: "12,15" becomes "12" and "12" stays the same. Calling it again
     * changes nothing.
     */
    private void parseZoneId() {
        if (zoneId.contains(",")) {
            String[] zoneids = zoneId.split(",");
            zoneId = zoneids[0];
        }
    }

    /**
     * setNoSupportDeviceName
     */
    private String setNoSupportDeviceName(List<String> notSupportDevices) {
        // Joins the names with commas, for example ["a","b","c"] to "a,b,c". It removes the first
        // element from the caller's list while doing so. A null or empty list gives "".
        if (null != notSupportDevices && !notSupportDevices.isEmpty()) {
            StringBuffer nameBuffer = new StringBuffer();
            nameBuffer.append(notSupportDevices.get(0));
            notSupportDevices.remove(0);

            for (String name : notSupportDevices) {
                nameBuffer.append(',');
                nameBuffer.append(name);
            }
            return nameBuffer.toString();
        }
        else {
            return "";
        }
    }

    /**
     * initDeviceNameList
     */
    private void initDeviceNameList() {
        // Resets the unsupported-device flag and the dropdown. pageDisabled is not reset here and
        // can only move to true.
        isHasNotSupportDevice = false;
        deviceNameList = new ArrayList<LangPair>();

        IZoneDeviceService service = ZoneReferUtil.getZoneDeviceService();
        ICommonUtilService commonUtilService = ZoneReferUtil.getCommonUtilService();
        IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
        parseZoneId();

        // The device query is filtered by the session user's id and admin flag. getDeviceName and
        // checkCollectorStatus query the whole zone without that filter.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");

        List<ZoneDeviceForm> zoneDeviceForms = service.queryZoneDeviceFormsByZoneID(Long.valueOf(zoneId),
                currentUser.getUserID(), "true".equalsIgnoreCase(currentUser.getIsAdmin()));
        AticDevice securityNE = null;
        String deviceName = null;
        List<String> notSupportDevices = new ArrayList<String>();
        Map<String, String> devIps = new HashMap<String, String>();

        int j = zoneDeviceForms.size();
        for (int i = 0; i < j; i++) {
            ZoneDeviceForm zoneDeviceForm = zoneDeviceForms.get(i);
            securityNE = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());

            // Supported devices go into the dropdown and into devIps, which maps IP to moId. All
            // other devices are collected by name for notSupportDeviceName.
            if (commonUtilService.isSupportSrvLearning(securityNE)) {
                deviceName = securityNE.getName();

                String ipAddress = securityNE.getIpAddress();
                LangPair com1 = new LangPair(deviceName, ipAddress);
                deviceNameList.add(com1);
                devIps.put(ipAddress, String.valueOf(securityNE.getMoId()));
                // Collectors are checked only until the first offline one is found; after
                // pageDisabled turns true, later devices are not checked.
                if (!pageDisabled) {
                    if (!aticCommonUtilService.checkCollectorStatus(ipAddress)) {
                        pageDisabled = true;
                    }
                }
            }
            else {
                isHasNotSupportDevice = true;
                notSupportDevices.add(securityNE.getName());
            }
        }

        notSupportDeviceName = setNoSupportDeviceName(notSupportDevices);
        // Sorting happens before the default is chosen, so the default is the first device in
        // comparator order.
        Collections.sort(deviceNameList, comparator);
        // Keeps a device chosen on the page and falls back to the first entry only when none was
        // sent.
        if ((getDeviceNameCmbValue() == null || "".equals(getDeviceNameCmbValue())) && !deviceNameList.isEmpty()) {
            setDeviceNameCmbValue(deviceNameList.get(0).getLabel());
            setDeviceNameCmbKey(deviceNameList.get(0).getValue());
        }

        // Null when the chosen IP is not among this user's supported zone devices, for example
        // when an IP outside the list was posted.
        deviceId = devIps.get(getDeviceNameCmbValue());

    }

    /**
     * 获取最新的设备名
     */
    private String getDeviceName(String deviceIP) {
        // Queries the zone's devices on every call and returns the name of the first one whose IP
        // equals deviceIP, or null when none matches. setServiceLearingDeviceName calls it once
        // per row, so each row costs one zone query.
        IZoneDeviceService service = ZoneReferUtil.getZoneDeviceService();
        parseZoneId();
        List<ZoneDeviceForm> zoneDeviceForms = service.queryZoneDeviceFormsByZoneID(Long.valueOf(zoneId));
        AticDevice firewall = null;
        int j = zoneDeviceForms.size();
        for (int i = 0; i < j; i++) {
            ZoneDeviceForm zoneDeviceForm = zoneDeviceForms.get(i);
            firewall = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());

            if (deviceIP.equals(firewall.getIpAddress())) {
                return firewall.getName();
            }
        }
        return null;
    }

    /**
     * 设置服务学习结果中设备名称
     */
    private void setServiceLearingDeviceName(List<ServiceLearningForm> serviceLearningDataList) {
        // Overwrites each row's name with the current device name. Rows without an IP keep their
        // name, and a row whose IP is no longer in the zone gets null.
        String deviceName = null;
        if (!serviceLearningDataList.isEmpty()) {
            for (ServiceLearningForm serviceLearningForm : serviceLearningDataList) {
                if (null != serviceLearningForm.getDeviceIp()) {
                    deviceName = getDeviceName(serviceLearningForm.getDeviceIp());
                    serviceLearningForm.setDeviceName(deviceName);
                }
            }
        }
    }

    /**
     * 根据设备ip地址获取设备ID
     *
     */
    private Long getDeviceId(String deviceIp) {
        // Searches every device known to the device service, not only this zone's, and returns the
        // moId of the first IP match, or null.
        IAticDeviceService firewallService = ZoneReferUtil.getFirewallService();
        List<AticDevice> firewalls = firewallService.getAllDevice();
        if (!firewalls.isEmpty()) {
            for (AticDevice firewall : firewalls) {
                if (firewall.getIpAddress().equals(deviceIp)) {
                    return firewall.getMoId();
                }
            }
        }
        return null;
    }

    /**
     * 设置服务学习结果中设备ID
     *
     */
    private void setServiceLearningDeviceId(List<ServiceLearningForm> serviceLearningDataList) {
        if (!serviceLearningDataList.isEmpty()) {
            for (ServiceLearningForm serviceLearningForm : serviceLearningDataList) {
                String deviceIp = serviceLearningForm.getDeviceIp();
                Long deviceID = getDeviceId(deviceIp);
                // A null id concatenates to the text "null", so every row gets a deviceId string.
                serviceLearningForm.setDeviceId(deviceID + "");
            }
        }
    }

    /**
     * 根据zoneID获取设备ID
     *
     */
    private Long getDeviceIdByZoneId(Long zoneID) {
        // Returns the moId of the zone's first device, or null when the zone has none.
        IZoneDeviceService zoneDeviceService = ZoneReferUtil.getZoneDeviceService();
        List<ZoneDeviceForm> zoneDeviceFormList = zoneDeviceService.queryZoneDeviceFormsByZoneID(zoneID);
        if (!zoneDeviceFormList.isEmpty()) {
            ZoneDeviceForm zoneDeviceForm = zoneDeviceFormList.get(0);
            return zoneDeviceForm.getDeviceId();
        }
        else {
            return null;
        }
    }

    /**
     * Parses local time in "yyyy-MM-dd HH:mm:ss". Null, empty or unparsable text gives 0, which
     * sends startupServiceLearning into its "start before now" or "out of range" reply. A new
     * SimpleDateFormat is made per call because that class is not thread-safe.
     */
    private long getTimeInMillis(String time) {

        if (time == null || time.length() == 0) {
            return 0;
        }
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formate.parse(time.trim());
            return date.getTime();
        }
        catch (ParseException ex) {
            return 0;
        }
    }

    /**
     * Gives the same value as System.currentTimeMillis(); both sides of the start-time comparison
     * are epoch milliseconds.
     */
    private long getCurrentTimeMills() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.getTimeInMillis();
    }

    /**
     * showServiceLearning
     *
     * @return String
     */
    public String showServiceLearning() {

        // The zone id is reduced first because Long.valueOf is called on it further down.
        parseZoneId();
        pageDisabled = false;
        logger.info("service learning zoneId: " + zoneId);
        // 获取业务学习参数
        IServiceLearningParamService serviceLearningParamService = ZoneReferUtil.getServiceLearningParamService();
        // Replaces any form bound from the request with the stored parameters for this zone.
        serviceLearningParamForm = serviceLearningParamService.queryByZoneId(zoneId);

        if (serviceLearningParamForm == null) {
            // Defaults for a zone without parameters: start one minute (60000 ms) from now, task
            // not running, manual confirm.
            serviceLearningParamForm = new ServiceLearningParamForm();
            serviceLearningParamForm.setStartupTime(TimeTransferUtil.transferlong2String(System.currentTimeMillis()
                    + 60000L));
            serviceLearningParamForm.setTaskStatus(false);
            serviceLearningParamForm.setConfirmType(String.valueOf(CONGFIRM_MODE_MANUAL));
        }

        // Only a running task narrows the results to its alert rate.
        if (serviceLearningParamForm.getTaskStatus()) {
            alertRate2Query = serviceLearningParamForm.getAlertRate().toString();
        }

        // The zone description serves as the zone name on the page.
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
        if (zoneInfoForm != null) {
            serviceLearningParamForm.setZoneName(zoneInfoForm.getZoneDesc());
        }
        logger.info("serviceLearningParamForm : " + AticUtil.getcleanedMessage(serviceLearningParamForm.toString()));

        // 初始化确认模式列表
        initConfirmTypes();

        // 初始化趋势量下拉列表
        initTopObjs();
        // The dropdown initializers read serviceLearningParamForm, so they run after it has been
        // loaded or defaulted.
        initStateList();
        // 初始化设备列表
        initDeviceNameList();

        // 检查设备列表，如果deviceNameList为空，不进行查询
        if (deviceNameList == null || deviceNameList.isEmpty()) {
            // Without a supported device there is nothing to query, so the page is returned
            // disabled and the result list stays empty.
            pageDisabled = true;
            return "success";
        }

        IServiceLearningService sericeLearningService = ZoneReferUtil.getServiceLearingService();
        IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
        // Checks the collector of the selected device only; initDeviceNameList may already have
        // disabled the page for another device.
        boolean collectorStatus = aticCommonUtilService.checkCollectorStatus(getDeviceNameCmbValue());

        if (!collectorStatus) {
            pageDisabled = true;
            return "success";
        }
        // 获取查询条件
        logger.info("get serviceLearning result map : ");
        // getConditions logs the map itself; this line logs it a second time.
        Map<String, Object> queryMap = getConditions();
        logger.info("get serviceLearning result map : " + ServiceLearningAction.this.getcleanedMessage(queryMap.toString()));

        // A null page disables the page and skips the deploy-state check.
        Paging page = sericeLearningService.getServiceLearningData(queryMap);
        if (null == page) {
            pageDisabled = true;
            return "success";
        }
        else {
            // Rows are filled with the current device name and then the global device id, both
            // looked up by the row's IP.
            serviceLearningDatas = page.getData();
            setServiceLearingDeviceName(serviceLearningDatas);
            setServiceLearningDeviceId(serviceLearningDatas);
            logger.info("get service result:" + serviceLearningDatas);
            total = page.getCount();

            // Moves an out-of-range start to the last page. With total 25, pageSize 10 and start
            // 30, the remainder 5 gives start 20. With total 20 and start 20, the remainder 0
            // gives 10.
            if (start >= total) {
                start = total - (total % pageSize == 0 ? pageSize : total % pageSize);
            }
            // An empty result (total 0) gives 0 - pageSize above, which this line lifts back to 0.
            start = start > 0 ? start : 0;
        }

        // Results stay visible, but the page is disabled unless the zone policy deploy state is
        // exactly "SUCCESS".
        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.query(Long.valueOf(zoneId));

        if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
            pageDisabled = true;
        }
        return "success";
    }

    /**
     * Null becomes "" and each CR or LF becomes '_', so "a\nb" is logged as "a_b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }

        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }

    /**
     * 检查采集器状态
     *
     */
    public void checkCollectorStatus() {
        // Reply protocol: "nodevice", "nosupport", "nocollector&nodeploy#names#state",
        // "nodeploy#state", "nocollector#names" or "success". The deploy problem takes priority
        // over offline collectors when only one is reported.
        parseZoneId();
        IZoneDeviceService service = ZoneReferUtil.getZoneDeviceService();
        Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        // The access check on the zone's moId runs before any device data is read; the start, stop
        // and confirm actions do the same.
        BisUtil.checkUserSecurity(moIdList);

        List<ZoneDeviceForm> zoneDeviceForms = service.queryZoneDeviceFormsByZoneID(Long.valueOf(zoneId));
        if (zoneDeviceForms != null && !zoneDeviceForms.isEmpty()) {
            boolean hasSupportDev = false;
            boolean hasOffLineDev = false;
            IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
            ICommonUtilService policyCommonUtilService = ZoneReferUtil.getCommonUtilService();
            AticDevice securityNE = null;
            StringBuffer offLineCollector = new StringBuffer();

            for (ZoneDeviceForm zoneDeviceForm : zoneDeviceForms) {
                securityNE = ZoneReferUtil.getDevice(zoneDeviceForm.getDeviceId());
                Boolean isSupport = policyCommonUtilService.isSupportSrvLearning(securityNE);
                // Unsupported devices are skipped entirely; only supported ones have their
                // collectors checked.
                if (isSupport) {
                    hasSupportDev = true;
                    // Each offline supported device adds "name," to the buffer; the trailing comma
                    // is cut when the reply is built.
                    boolean collectorStatus = aticCommonUtilService.checkCollectorStatus(String.valueOf(securityNE.getIpAddress()));

                    if (!collectorStatus) {
                        hasOffLineDev = true;
                        offLineCollector.append(securityNE.getName()).append(',');
                    }
                }
            }

            // The deploy state is not checked when no device supports learning.
            if (!hasSupportDev) {
                responseResult("nosupport");
            }
            else {
                IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
                ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.query(Long.valueOf(zoneId));

                // 提示有设备不在线同时区域配置未部署成功
                if (hasOffLineDev && !"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                    // Deploy state text: "UNDEPLOY" gives "undeployed", "INCREAMENT_UNDEPLOY"
                    // gives "increament", and any other non-SUCCESS state gives "failed".
                    String deployState = "failed";
                    if ("UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        deployState = "undeployed";
                    }

                    if ("INCREAMENT_UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        deployState = "increament";
                    }

                    String offLineCollectorStr = offLineCollector.toString();
                    // hasOffLineDev guarantees the buffer ends in a comma, so the substring cuts
                    // it: "fw1,fw2," gives "nocollector&nodeploy#fw1,fw2#undeployed".
                    responseResult("nocollector&nodeploy#"
                            + offLineCollectorStr.substring(0, offLineCollectorStr.length() - 1) + "#" + deployState);
                }
                else if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
                    // Same state mapping as above, used when every collector is online.
                    String deployState = "failed";
                    if ("UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        deployState = "undeployed";
                    }

                    if ("INCREAMENT_UNDEPLOY".equals(zonePolicyApplyForm.getDeployState())) {
                        deployState = "increament";
                    }

                    responseResult("nodeploy#" + deployState);
                    // 未部署
                }
                else if (hasOffLineDev) {
                    // Reached only with a successful deploy, so just the offline names are
                    // reported.
                    String offLineCollectorStr = offLineCollector.toString();
                    responseResult("nocollector#" + offLineCollectorStr.substring(0, offLineCollectorStr.length() - 1));
                }
                else {
                    // 一切正常
                    responseResult("success");
                }
            }
        }
        else {
            // A null or empty device list for the zone.
            responseResult("nodevice");
        }
    }

    /**
     * Writes the start (true) or stop (false) operation log from serviceLearningParamForm, which
     * the caller must have set: startup uses the bound form and stop uses the stored one. Any
     * confirm type other than "1" takes the manual branch.
     */
    private void setTaskOpt(String zoneName, boolean opertation) {

        String logName = opertation
                ? "com.hs.vsm.secservice.ddos.policy.operation.name.startServicelearningTask"
                : "com.hs.vsm.secservice.ddos.policy.operation.name.stopServicelearningTask";

        String detailName = "";
        String topN = "";
        if (serviceLearningParamForm.getConfirmType().equals(String.valueOf(CONGFIRM_MODE_AUTO))) {
            detailName = opertation
                    ? "com.hs.vsm.secservice.ddos.policy.operation.detail.auto.startServicelearningTask"
                    : "com.hs.vsm.secservice.ddos.policy.operation.detail.auto.stopServicelearningTask";

            // A missing topObj counts as 0 and is logged as five, while initTopObjs shows a
            // missing topObj as all.
            int topObj = 0;
            if (serviceLearningParamForm.getTopObj() != null) {
                topObj = serviceLearningParamForm.getTopObj();
            }

            // 0 means five, 1 ten and 2 thirty; -1 or any other value falls to all.
            switch (topObj) {
            case 0:
                topN = "com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.five";
                break;
            case 1:
                topN = "com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.ten";
                break;
            case 2:
                topN = "com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.thirty";
                break;
            default:
                topN = "com.hs.vsm.secservice.ddos.policy.servicelearn.topnnum.all";
                break;
            }
            // Detail parameters: start, stop, alert rate, auto-confirm text key and top-N key. The
            // manual branch below sends the same values without the top-N key.
            getOperateLog().info(
                    logName,
                    "lego.dic.module.ddosApp",
                    zoneName,
                    false,
                    detailName,
                    new String[] { serviceLearningParamForm.getStartupTime(),
                            serviceLearningParamForm.getStopTime(), serviceLearningParamForm.getAlertRate() + "",
                            "com.hs.vsm.secservice.ddos.policy.serviceLearing.autoConfirm", topN });

        }
        else {

            detailName = opertation
                    ? "com.hs.vsm.secservice.ddos.policy.operation.detail.manual.startServicelearningTask"
                    : "com.hs.vsm.secservice.ddos.policy.operation.detail.manual.stopServicelearningTask";
            getOperateLog().info(
                    logName,
                    "lego.dic.module.ddosApp",
                    zoneName,
                    false,
                    detailName,
                    new String[] { serviceLearningParamForm.getStartupTime(),
                            serviceLearningParamForm.getStopTime(), serviceLearningParamForm.getAlertRate() + "",
                            "com.hs.vsm.secservice.ddos.policy.serviceLearing.manualCOnfirm" });

        }
    }

    /**
     * 开始服务定时任务
     *
     */
    public void startupServiceLearning() {
        // Order: access check, zone must exist (630144), operation log, deployed policy (630125),
        // time checks, supported devices (630131), then deployStartupCommand. Time problems are
        // answered with responseResult, not thrown.
        logger.info("startup service learning on zoneID:" + zoneId);

        Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));

        if (zoneInfoForm == null) {
            throw new LegoCheckedException(630144L);
        }

        // The operation log is written before the deploy and time checks, so rejected start
        // attempts are logged too.
        setTaskOpt(zoneInfoForm.getZoneDesc(), true);

        IZonePolicyApplyService zonePolicyApplyService = ZoneReferUtil.getZonePolicyService();
        ZonePolicyApplyForm zonePolicyApplyForm = zonePolicyApplyService.query(Long.valueOf(zoneId));

        // 区域策略未部署成功时不能启动服务学习
        if (!"SUCCESS".equals(zonePolicyApplyForm.getDeployState())) {
            // Starting needs the zone policy in state "SUCCESS".
            throw new LegoCheckedException(630125L);
        }

        // The start and stop times come from the bound form; getTimeInMillis turns bad text into
        // 0.
        long currentTimeMills = getCurrentTimeMills();
        long startServiceTimeMills = getTimeInMillis(serviceLearningParamForm.getStartupTime());
        long stopServiceTimeMills = getTimeInMillis(serviceLearningParamForm.getStopTime());

        // 开始时间不能早于当前时间
        if (startServiceTimeMills < currentTimeMills) {
            // A start time earlier than now is refused; a missing or unparsable start time (0)
            // always lands here.
            logger.error("startTime:" + startServiceTimeMills + " currentTime:" + currentTimeMills);
            responseResult("starttimelessthancurrent");

        }
        else if ((stopServiceTimeMills - startServiceTimeMills) / 1000L < 64L
                || (stopServiceTimeMills - startServiceTimeMills) / 1000L > 31536000L) {
            // The duration in whole seconds, cut down by integer division, must be between 64 and
            // 31536000 inclusive. Stop at start + 63.9 s gives 63 and is refused; start + 64.5 s
            // gives 64 and is accepted.
            logger.error("startTime:" + startServiceTimeMills + " stopTime:" + stopServiceTimeMills);
            responseResult("timeoutrange");

        }
        else {
            // init device name
            initDeviceNameList();

            // initDeviceNameList filled the list just above; an empty list means no device in the
            // zone supports learning.
            if (deviceNameList == null || deviceNameList.isEmpty()) {
                throw new LegoCheckedException(630131L);
            }
            // Clears the displayed results before deploying.
            serviceLearningDatas = new ArrayList<ServiceLearningForm>();
            total = 0;
            // 查询并下发命令
            String zoneName = getZonenameByZoneId(Long.valueOf(zoneId));
            // getZonenameByZoneId reads the zone description without a null check; the zone was
            // already confirmed to exist above.
            logger.info("startup service learning on zoneName:" + zoneName);
            // The bound form carries the times and options to deploy.
            deployStartupCommand(serviceLearningParamForm);
        }

    }

    /**
     * For each dropdown entry, calls addServiceLearningTask with the zone, the entry label (the
     * device IP) and the form's start and stop times. A null or empty list does nothing.
     * Exceptions propagate to the caller, which reports them as 570504.
     */
    private void deleteServiceLearning(List<LangPair> deviceNameLists, ServiceLearningParamForm form) {

        if (deviceNameLists != null) {

            IServiceLearningService sericeLearningService = ZoneReferUtil.getServiceLearingService();

            if (!deviceNameLists.isEmpty()) {
                for (LangPair lp : deviceNameLists) {
                    sericeLearningService.addServiceLearningTask(zoneId, lp.getLabel(), form.getStartupTime(),
                            form.getStopTime());
                }
            }
        }

    }

    /**
     * 下发开始定时任务的命令
     *
     */
    private void deployStartupCommand(ServiceLearningParamForm serviceLearningParamForms) {
        // The system operation record is prepared first. Each failure path below sets a detail
        // key, writes the record and then returns or throws; the success path does not write it.
        ISysOptLog sysOptLog = ZoneReferUtil.getSysOptLog();
        HttpServletRequest request = fetchRequest();
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        SysOptLog sysLog = new SysOptLog();
        sysLog.setLevel(SysoplogLevel.normal.getValue());
        sysLog.setOperation("com.hs.vsm.secservice.ddos.quickstart.policy");
        sysLog.setModule("lego.dic.module.ddosApp");
        sysLog.setDate(new Date());
        sysLog.setTerminalIp(currentUser.getIpAdr());
        sysLog.setOperator(currentUser.getUserName());
        sysLog.setResult(0);
        sysLog.setTarget(serviceLearningParamForms.getZoneName());

        // 检查采集器状态
        IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();
        StringBuffer offLineCollectors = new StringBuffer();
        boolean isHasOffLineCollector = false;
        // Every listed device's collector is checked, with no early exit, so the reply names all
        // offline devices by their getValue text.
        if (deviceNameList != null) {
            if (!deviceNameList.isEmpty()) {
                for (LangPair lp : deviceNameList) {
                    if (!aticCommonUtilService.checkCollectorStatus(lp.getLabel())) {
                        isHasOffLineCollector = true;
                        offLineCollectors.append(lp.getValue()).append(',');
                    }
                }
            }

            if (isHasOffLineCollector) {
                String offLineCollectorStr = offLineCollectors.toString();
                // Sends "nocollector#a,b" without the trailing comma and stops before anything is
                // deployed or saved.
                responseResult("nocollector#" + offLineCollectorStr.substring(0, offLineCollectorStr.length() - 1));
                sysLog.setDetail("com.hs.vsm.secservice.ddos.policy.servicelearn.zonestate.failed1");
                sysOptLog.writeOptLog(sysLog);
                return;
            }

        }
        // 下发命令
        IServiceLearningParamService serviceLearningParamService = ZoneReferUtil.getServiceLearningParamService();
        // A missing parameter service is reported as 630130, the same code used for a failed
        // deploy.
        if (serviceLearningParamService == null) {

            sysLog.setDetail("lego.err.630130");
            sysOptLog.writeOptLog(sysLog);
            throw new LegoCheckedException(630130L);
        }

        // Refuses a second start while the stored parameters show a running task (630142). With no
        // stored row the start goes ahead.
        ServiceLearningParamForm temp = serviceLearningParamService.queryByZoneId(zoneId);
        if (null != temp) {
            if (temp.getTaskStatus()) {
                sysLog.setDetail("lego.err.630142");
                sysOptLog.writeOptLog(sysLog);
                throw new LegoCheckedException(630142L);
            }
        }

        // 立即删除数据库中老的服务学习结果，再进行下发命令
        try {
            logger.info("start delete service learning result before!!");
            // Runs before the deploy, and only after the collector and running-task checks have
            // passed.
            deleteServiceLearning(deviceNameList, serviceLearningParamForms);
            logger.info("end delete service learning result before!!");
        }
        catch (Exception e) {

            sysLog.setDetail("lego.err.570504");
            sysOptLog.writeOptLog(sysLog);
            throw new LegoCheckedException(570504L, e);
        }

        // 修改定时任务状态
        serviceLearningParamForms.setTaskStatus(false);

        // 下发定时任务
        try {
            logger.info("startup deploy command!!");
            // The form goes out with taskStatus false.
            serviceLearningParamService.deployStartupCommand(serviceLearningParamForms);
            logger.info("end deploy command!!");
        }
        catch (Exception e) {
            sysLog.setDetail("lego.err.630130");
            sysOptLog.writeOptLog(sysLog);
            throw new LegoCheckedException(630130L, e);
        }

        // 保存定时任务配置参数
        try {
            // Saving follows the deploy, so a save failure (630127) is reported after the command
            // has already been sent.
            serviceLearningParamService.createOrUpdate(serviceLearningParamForms);
        }
        catch (Exception e) {

            sysLog.setDetail("lego.err.630127");

            sysOptLog.writeOptLog(sysLog);
            throw new LegoCheckedException(630127L, e);
        }

        // 请求响应成功
        responseResult("success");
    }

    private String getZonenameByZoneId(Long zoneID) {
        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(zoneID);
        return zoneInfoForm.getZoneDesc();
    }

    /**
     * stopServiceLearning
     *
     */
    public void stopServiceLearning() {
        // Order: access check, zone must exist (630145), parameter service must exist, stored task
        // must be running (630143), operation log, then the stop command and the status update.
        Long moId = ZoneBisUtil.getMoidByZoneid(Long.valueOf(zoneId));
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneId));
        if (null == zoneInfoForm) {
            throw new LegoCheckedException(630145L);
        }

        String zoneName = zoneInfoForm.getZoneDesc();
        // 从数据库中获取定时任务的状态

        IServiceLearningParamService serviceLearningParamService = ZoneReferUtil.getServiceLearningParamService();
        if (serviceLearningParamService == null) {
            throw new LegoCheckedException(630130L);
        }

        serviceLearningParamForm = serviceLearningParamService.queryByZoneId(zoneId);
        if (serviceLearningParamForm == null || !serviceLearningParamForm.getTaskStatus()) {
            throw new LegoCheckedException(630143L);
        }

        // 修改定时任务状态
        serviceLearningParamForm.setTaskStatus(false);

        // The log takes its times and mode from the stored form just loaded, not from request
        // values.
        setTaskOpt(zoneName, false);

        // 下发停止命令
        try {
            // The stop command is sent before the stored status is updated. "success" is replied
            // only after both steps, and any exception from either becomes 630127.
            serviceLearningParamService.deplyStopCommand(Long.valueOf(zoneId));
            serviceLearningParamService.updateServiceParamStatus(Long.valueOf(zoneId));
            responseResult("success");
        }
        catch (Exception e) {
            throw new LegoCheckedException(630127L, e);
        }

    }

    /**
     * True for null or "". Whitespace counts as a value.
     */
    private boolean isNull(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        return false;
    }

    /**
     * If the zone has no service for this device, protocol and port, a new service is built. UDP,
     * TCP, HTTP, HTTPS and SIP keep their name and port; any other protocol becomes "Other" with
     * the protocol parsed as a number, so non-numeric text throws NumberFormatException. infoFrom
     * is set to 1.
     */
    private ZoneServiceForm generateZoneServce(ServiceLearningInfo info) {

        Long zoneID = info.getZoneId();
        Long deviceID = info.getDeviceId();
        String protocol = info.getProtocol();
        String port = String.valueOf(info.getPort());
        String ip = info.getZoneIp();

        IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
        List<ZoneServiceForm> zoneServiceForms = zoneServiceService.queryByProtocolAndPort(zoneID, deviceID, protocol,
                port);

        if (null != zoneServiceForms) {
            if (zoneServiceForms.isEmpty()) {
                ZoneServiceForm form = new ZoneServiceForm();
                form.setDeviceId(info.getDeviceId());
                // getZoneServiceName receives the learned name and the zone id and supplies the
                // name stored on the new service.
                form.setServiceName(zoneServiceService.getZoneServiceName(info.getServiceName(), zoneID));
                boolean bool1 = "UDP".equals(protocol) || "TCP".equals(protocol) || "HTTP".equals(protocol)
                        || "HTTPS".equals(protocol);
                boolean bool2 = "SIP".equals(protocol);
                if (bool1 || bool2) {
                    form.setProtocol(protocol);
                    form.setPortList(isNull(port) ? "" : port);
                }
                else {
                    form.setProtocol("Other");
                    form.setProtocolNum(Integer.parseInt(protocol));
                }
                form.setIpList(isNull(ip) ? "" : ip);
                form.setInfoFrom(1);
                form.setZoneId(zoneID);
                return form;
            }

            // Otherwise the IP is appended to the first matching service that still has room under
            // the device's "ipListLimit" default. For example "a;b;c" is 3 IPs, so with a limit of
            // 4 it becomes "a;b;c;ip". The caller passes either result to create.
            for (ZoneServiceForm zoneServiceForm : zoneServiceForms) {
                String serviceIps = zoneServiceForm.getIpList();
                ParaBean bean = hasParasDiff(zoneServiceForm);
                int maxIpSize = Integer.parseInt(bean.getParaDefault());
                int currentIpSize = serviceIps.split(";").length;

                if (currentIpSize < maxIpSize) {
                    zoneServiceForm.setIpList(new StringBuffer(serviceIps).append(";").append(ip).toString());
                    return zoneServiceForm;
                }
            }
        }
        else {
            logger.error("zoneServiceForms is null");
        }

        // Reached when every matching service is full or the lookup returned null.
        throw new LegoCheckedException(631015L);
    }

    /**
     * Prepares DevCapUtil for the service's device and protocol and reads the "ipListLimit"
     * parameter. It returns an empty ParaBean instead of null.
     */
    private ParaBean hasParasDiff(ZoneServiceForm form) {
        Long moId = form.getDeviceId();
        DevCapUtil devCapUtil = DevCapUtil.getInstance();
        devCapUtil.initContext(moId, form.getProtocol());
        ParaBean paraBean = devCapUtil.hasParasDiff("ipListLimit", moId, form.getProtocol());
        if (null == paraBean) {
            paraBean = new ParaBean();
        }
        return paraBean;
    }

    /**
     * Builds one batch entry per parsed row; failures are counted rather than thrown. An empty or
     * missing selection produces no response at all.
     */
    public void confirmServiceLearning() {

        List<ServiceLearningInfo> serviceLearningInfos = parseTransferString();
        BatchOperationResult result = new BatchOperationResult();
        if (!serviceLearningInfos.isEmpty()) {
            ArrayList<Long> moIdList = new ArrayList<Long>();
            for (ServiceLearningInfo info : serviceLearningInfos) {
                moIdList.add(ZoneBisUtil.getMoidByZoneid(info.getZoneId()));
            }
            // The access check covers the moIds of all zones named in the rows, not only the first
            // zone.
            BisUtil.checkUserSecurity(moIdList);
            int fail = 0;
            // The first row's zone supplies the target name for every successful entry.
            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(serviceLearningInfos.get(0).getZoneId());
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            IZoneServiceService zoneServiceService = ZoneReferUtil.getZoneServiceService();
            int i = 0;
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.operation.name.confirmServicelearningTask","lego.dic.module.ddosApp");

            for (ServiceLearningInfo info : serviceLearningInfos) {
                BatchOperation bo = new BatchOperation();
                // Target ids run 0 to n-1 in row order.
                bo.setTargetId(i++);
                bo.setTargetName(zoneInfoForm.getZoneDesc());
                bo.setOptDetail("com.hs.vsm.secservice.ddos.policy.operation.detail.confirmServicelearningTask");
                bo.setDetailParam(new String[] { info.getServiceName(), info.getProtocolDisplay(),
                        String.valueOf(info.getPort()), info.getZoneIp(), String.valueOf(info.getFlowRate()),
                        info.getDeviceName() });
                try {
                    ZoneServiceForm form = generateZoneServce(info);
                    zoneServiceService.create(form);
                }
                catch (LegoCheckedException e) {
                    fail++;
                    // A failed entry is renamed "serviceName_ip", so the result shows which row
                    // failed.
                    bo.setTargetName(new StringBuffer(info.getServiceName()).append("_").append(info.getZoneIp()).toString());
                    // Error 630156 is reported as 630159; other LegoCheckedException codes pass
                    // through. Any other exception, such as a bad number, is reported as 200.
                    bo.setErrorCode(e.getErrorCode() == 630156L ? 630159L : e.getErrorCode());
                    logger.error("errorMessage=" + e.getMessage());
                }
                catch (Exception e) {
                    fail++;
                    bo.setTargetName(new StringBuffer(info.getServiceName()).append("_").append(info.getZoneIp()).toString());
                    bo.setErrorCode(200L);
                    logger.error("errorMessage=" + getcleanedMessage(e.getMessage()));
                }
                batchOpList.add(bo);
            }

            result.setResult(batchOpList);
            result.setFailCount(fail);
            result.setTotalCount(serviceLearningInfos.size());
            result.setSucceedCount(serviceLearningInfos.size() - fail);
            batchOperationResult = result;
            // The summary counts satisfy succeeded = total - failed.
            bathResult(batchOperationResult);
        }

    }

    /**
     * 解析服务学习结果数据
     *
     * @return
     */
    private List<ServiceLearningInfo> parseTransferString() {
        // Rows are separated by "," and fields by ";", ten fields each: logTime, protocol, port,
        // zoneIp, zoneId, deviceId, deviceName, serviceName, flowRate, protocolDisplay.
        // "null;TCP;80;ip1;3;7;fw1;web;120;TCP" gives port 80, zone 3, device 7 and rate 120, with
        // logTime left unset. Values cannot contain either separator.
        List<ServiceLearningInfo> datas = new ArrayList<ServiceLearningInfo>();
        String firstFlag = ",";
        String secondFlag = ";";
        ServiceLearningInfo data = null;

        if (null != serviceLearningGrids && !serviceLearningGrids.isEmpty()) {
            String[] serviceLearningDataStrs = serviceLearningGrids.split(firstFlag);

            if (serviceLearningDataStrs.length > 0) {
                int j = serviceLearningDataStrs.length;
                for (int i = 0; i < j; i++) {
                    data = new ServiceLearningInfo();
                    String serviceLdarningData = serviceLearningDataStrs[i].trim();
                    // String.split drops trailing empty fields, so protocolDisplay must be
                    // non-empty for index 9 to exist.
                    String[] serviceLdarningAttDatas = serviceLdarningData.split(secondFlag);

                    String logTime = serviceLdarningAttDatas[0].trim();

                    String protocol = serviceLdarningAttDatas[1].trim();
                    String port = serviceLdarningAttDatas[2].trim();
                    String zoneIp = serviceLdarningAttDatas[3].trim();
                    String zoneID = serviceLdarningAttDatas[4].trim();
                    String deviceID = serviceLdarningAttDatas[5].trim();
                    String deviceName = serviceLdarningAttDatas[6].trim();
                    String serviceNameStr = serviceLdarningAttDatas[7].trim();
                    String protocolDisplay = serviceLdarningAttDatas[9].trim();

                    Integer flowRate = 0;
                    // The flow rate is parsed only when both the rate and the service name are
                    // non-empty; otherwise it stays 0.
                    if (!"".equals(serviceLdarningAttDatas[8].trim()) && !"".equals(serviceLdarningAttDatas[7].trim())) {
                        flowRate = Integer.parseInt(serviceLdarningAttDatas[8].trim());
                    }
                    // An empty logTime or the literal text "null" leaves logTime unset.
                    if (!"".equals(logTime) && !"null".equals(logTime)) {
                        data.setLogTime(Long.valueOf(logTime));
                    }

                    data.setProtocol(protocol);
                    // port, zoneId and deviceId must be numeric; otherwise NumberFormatException
                    // escapes from parsing, before any batch entry is made.
                    data.setPort(Integer.valueOf(port));
                    data.setZoneIp(zoneIp);
                    data.setZoneId(Long.valueOf(zoneID));
                    data.setDeviceId(Long.valueOf(deviceID));
                    data.setDeviceName(deviceName);
                    data.setServiceName(serviceNameStr);
                    data.setFlowRate(flowRate);
                    data.setProtocolDisplay(protocolDisplay);

                    datas.add(data);
                }
            }
        }

        return datas;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStateCmbKey() {
        return stateCmbKey;
    }

    public void setStateCmbKey(String stateCmbKey) {
        this.stateCmbKey = stateCmbKey;
    }

    public List<LangPair> getStateList() {
        return stateList;
    }

    public void setStateList(List<LangPair> stateList) {
        this.stateList = stateList;
    }

    public String getStateCmbValue() {
        return stateCmbValue;
    }

    public void setStateCmbValue(String stateCmbValue) {
        this.stateCmbValue = stateCmbValue;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public List<RadioGroupVO> getConfirmTypeList() {
        return confirmTypeList;
    }

    public void setConfirmTypeList(List<RadioGroupVO> confirmTypeList) {
        this.confirmTypeList = confirmTypeList;
    }

    public List<ServiceLearningForm> getServiceLearningDatas() {
        return serviceLearningDatas;
    }

    public void setServiceLearningDatas(List<ServiceLearningForm> serviceLearningDatas) {
        this.serviceLearningDatas = serviceLearningDatas;
    }

    public List<LangPair> getTopObjList() {
        return topObjList;
    }

    public void setTopObjList(List<LangPair> topObjList) {
        this.topObjList = topObjList;
    }

    public String getTopCmbKey() {
        return topCmbKey;
    }

    public void setTopCmbKey(String topCmbKey) {
        this.topCmbKey = topCmbKey;
    }

    public String getTopCmbValue() {
        return topCmbValue;
    }

    public void setTopCmbValue(String topCmbValue) {
        this.topCmbValue = topCmbValue;
    }

    public ServiceLearningParamForm getServiceLearningParamForm() {
        return serviceLearningParamForm;
    }

    public void setServiceLearningParamForm(ServiceLearningParamForm serviceLearningParamForm) {
        this.serviceLearningParamForm = serviceLearningParamForm;
    }

    public String getConfirmType() {
        return confirmType;
    }

    public void setConfirmType(String confirmType) {
        this.confirmType = confirmType;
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

    public String getDeviceNameCmbKey() {
        return deviceNameCmbKey;
    }

    public void setDeviceNameCmbKey(String deviceNameCmbKey) {
        this.deviceNameCmbKey = deviceNameCmbKey;
    }

    public String getServiceLearningGrids() {
        return serviceLearningGrids;
    }

    public void setServiceLearningGrids(String serviceLearningGrids) {
        this.serviceLearningGrids = serviceLearningGrids;
    }

    /**
     *
     * hasParasDiff:返回参数和默认值不相同的参数.
     *
     * @param id
     * @return
     */
    public ParaBean hasParasDiff(String id) {
        // Uses the zone's first device and the "Default" protocol. zoneId is read without
        // parseZoneId, so it must already be a single number.
        Long deviceID = Long.valueOf(getDeviceIdByZoneId(Long.valueOf(zoneId)) + "");
        return DevCapUtil.getInstance().hasParasDiff(id, deviceID, "Default");
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getIsHasNotSupportDevice() {
        return isHasNotSupportDevice;
    }

    public void setIsHasNotSupportDevice(Boolean isHasNotSupportDevice) {
        this.isHasNotSupportDevice = isHasNotSupportDevice;
    }

    public boolean isPageDisabled() {
        return pageDisabled;
    }

    public void setPageDisabled(boolean pageDisabled) {
        this.pageDisabled = pageDisabled;
    }

    public String getAlertRate2Query() {
        return alertRate2Query;
    }

    public void setAlertRate2Query(String alertRate2Query) {
        this.alertRate2Query = alertRate2Query;
    }

    public String getNotSupportDeviceName() {
        return notSupportDeviceName;
    }

    public void setNotSupportDeviceName(String notSupportDeviceName) {
        this.notSupportDeviceName = notSupportDeviceName;
    }


    public int getCheckDev() {
        return checkDev;
    }

    public void setCheckDev(int checkDev) {
        this.checkDev = checkDev;
    }



    /**
     * 验证字符是否可以转换为ID值 检验deviceId 和zoneId 合法性
     *
     * @param id
     * @return
     */
    public boolean validateStringId(String id) {
        // True only for text that parses as a long of at least 1: "12" passes, while "0", "abc"
        // and null fail.
        long idTemp = 0;
        try {
            idTemp = Long.parseLong(id);
        }
        catch (NumberFormatException e) {
            return false;
        }
        if (idTemp < 1) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 验证Web上可以修改的值 ZoneId
     *
     * @return
     */
    public boolean validateZoneId() {

        // Reduces zoneId to its first id before checking it, and later code sees that reduced
        // value.
        parseZoneId();
        long id = 0;
        try {
            id = Long.parseLong(zoneId);
        }
        catch (NumberFormatException e) {
            return false;
        }
        if (id < 1) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * 验证Web上可以修改的值 value
     *
     * @return
     */
    public boolean validateValue() {
        // A missing selection passes, since initDeviceNameList picks a default; a supplied one
        // must be an IPv4 or IPv6 address.
        if (null == deviceNameCmbValue) {
            return true;
        }
        return IPUtil.isIpv4(deviceNameCmbValue) || IPUtil.isIpv6(deviceNameCmbValue);

    }

    public boolean validateViewPage() {
        return true;
    }

    /**
     * An absent form passes; a present form with a null zoneId fails in validateStringId.
     */
    public boolean validateFormZoneId() {
        if (null == serviceLearningParamForm) {
            return true;
        }
        String id = serviceLearningParamForm.getZoneId();
        return validateStringId(id);
    }

    /**
     * An absent deviceId passes; a present one must be a positive long.
     */
    public boolean validateFormDeviceId() {
        if (null == deviceId) {
            return true;
        }
        return validateStringId(deviceId);
    }

    /**
     * 验证定时任务开始日期
     * @return
     */
    public boolean validateStartupTime() {
        // Uses the same pattern that getTimeInMillis parses, and needs a non-null form.
        String date = serviceLearningParamForm.getStartupTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss" ,date);
    }

    /**
     * 验证定时任务结束日期
     * @return
     */
    public boolean validateStopTime() {
        // Same rule as validateStartupTime, applied to the stop time.
        String date = serviceLearningParamForm.getStopTime();
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss" ,date);
    }



    public Boolean getViewPage() {
        return viewPage;
    }

    public void setViewPage(Boolean viewPage) {
        this.viewPage = viewPage;
    }
}
