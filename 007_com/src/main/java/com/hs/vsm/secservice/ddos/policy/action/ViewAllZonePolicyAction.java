/*
 * Serves the page that lists DDoS protection zones with their policy deploy state, plus several
 * per-zone views reached from it. Request values arrive as strings through the setters, and the
 * validate methods check each one against its allowed codes. viewAllZonePolicy builds the
 * drop-down option lists and loads one page of zones through getZonePolicys. That call turns the
 * filters into a query map, defaulting blank ones to ALL, and attaches each zone's device names.
 * It then turns selected zone ids into grid row indexes. The per-zone methods read zoneId and pass
 * its mo id to BisUtil.checkUserSecurity before locking the zone, listing failed device
 * deployments, or listing parameter changes; all rely on a currentUser object in the session.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneModifyDetailForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;

/**
 * Web action behind the zone policy list page; extends BaseAction, from which start, pageSize,
 * total, getText, getSession and htmlEncodeCore are used.
 */
public class ViewAllZonePolicyAction extends BaseAction {

    private static final long serialVersionUID = 7874071547671146007L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private String language;

    private String zoneName;

    /**
     * Zone IP filter; getConditions trims it before putting it in the query, and validateIp
     * accepts only an IPv4 or IPv6 address when it is non-empty.
     */
    private String zoneIp;

    /**
     * Deploy state filter code, one of the codes in deployStateList; blank is replaced with ALL by
     * getConditions.
     */
    private String zoneDeployState;

    /**
     * Defend (abnormal) state filter code; its display label is kept in zoneDefendStateValue
     * rather than a field of the same stem.
     */
    private String zoneAbnormalState;

    /**
     * Display label for the deploy filter, set only when getConditions defaults the filter to ALL.
     */
    private String zoneDeployStateValue;

    private String zoneDefendStateValue;

    /**
     * CSS display value for the advanced search panel; viewAllZonePolicy reduces it to
     * display:none unless it is exactly display:block.
     */
    private String viewAdvanceSearch;

    private Long zoneId;

    /**
     * Option list of code/label pairs for the deploy state filter; rebuilt on each
     * viewAllZonePolicy call.
     */
    private List<LangPair> deployStateList;

    private List<LangPair> defendStateList;

    /* 防护区类型 */
    private List<LangPair> zoneTypeList;

    private String zoneType;

    private String zoneTypeValue;

    /* 牵引状态 */
    private List<LangPair> divertStateList;

    /* 牵引状态查询条件 */
    private String divertState;

    private String divertStateValue;

    /* startbaseline 的查询 */
    private List<LangPair> baselineStateList;

    private String baselineState;

    private String baselineStateValue;

    /* 防护区服务状态 */
    private List<LangPair> serviceStateList;

    private String serviceState;

    private String serviceStateValue;

    /**
     * Comma-wrapped list of grid row indexes to preselect, such as ",0,2,"; stays empty when no
     * zone ids were selected.
     */
    private String zoneDdosPolicySel = "";

    /**
     * Semicolon-separated zone ids, such as "5;9", used to compute zoneDdosPolicySel.
     */
    private String selectedZoneIds;

    private String languageType;

    /**
     * Refresh interval code; validateRefreshTimeValue allows only 0 to 3.
     */
    private String refreshTimeValue;

    private Boolean isNip;

    /**
     * Admin flag of the session user, recomputed from currentUser in both viewAllZonePolicy and
     * getZonePolicys.
     */
    private boolean isAdmin;

    /**
     * Rows of the current page, as returned by getZonePolicys.
     */
    private List<ZonePolicyApplyForm> zoneDdosPolicy;

    private List<ZoneDeviceDeployStatusForm> deployFailedDataList;

    private List<ZoneModifyDetailForm> zoneModifyDetailFormList;

    /**
     * Injected through its setter and marked transient so it is not serialized with the action;
     * getZonePolicys uses it for the paged query.
     */
    private transient IZonePolicyApplyService zonePolicyApplyService;

    /**
     * Injected through its setter; getZonePolicys uses it to fetch the devices visible to the
     * current user.
     */
    private transient IAticDeviceService aticDeviceService;
    /**
     * 授权是否支持Outbound
     */
    private boolean supportOutbound = false;

    /**
     * 显示所有的DDOS防护策略
     * 
     * @return
     */
    public String viewAllZonePolicy() {
        // Order matters here: the option lists and filters are set up first, the page query runs
        // next, and the selection indexes are computed last because they read the rows loaded by
        // getZonePolicys.
        logger.info("viewAllZonePolicy is execute");
        ILicenseOutboundService licenseOutboundService = ZoneBisUtil.getLicenseOutboundService();
        // Read fresh from the license service on every page view, so the page reflects the current
        // license.
        supportOutbound = licenseOutboundService.isSupportOutbound();
        initDefendStateList();
        initDeployStateList();
        initZoneTypeList();
        initServiceStateList();
        initBaselineStateList();
        initDivertStateList();
        // Taken together with the next check, any value other than exactly display:block,
        // including null or empty, ends up as display:none.
        if (StringUtils.isEmpty(getViewAdvanceSearch())) {
            setViewAdvanceSearch("display:none");
        }
        if (!"display:block".equals(getViewAdvanceSearch())) {
            setViewAdvanceSearch("display:none");
        }
        // The value is HTML-encoded before it goes back to the page, even though only two literal
        // values can reach this point.
        setViewAdvanceSearch(htmlEncodeCore(getViewAdvanceSearch()));
        // getZonePolicys also sets total and writes start and pageSize into the session.
        zoneDdosPolicy = getZonePolicys();
        // The selection step is skipped for a null or empty id string, which leaves
        // zoneDdosPolicySel as its initial empty string.
        if (null != getSelectedZoneIds() && !"".equals(getSelectedZoneIds())) {
            initZoneDdosPolicySel(getSelectedZoneIds());
        }
        // 判断当前用户是否是管理员
        User user = (User) getSession().getAttribute("currentUser");
        // Boolean.valueOf of a String is true only for "true" in any letter case; any other value,
        // including null, gives false.
        isAdmin = Boolean.valueOf(user.getIsAdmin());
        return "success";
    }

    /**
     * 根据选中的防护区ID计算选中行的索引
     * 
     * @param selectedIds
     */
    private void initZoneDdosPolicySel(String selectedIds) {
        // Builds the string row by row. Example: ids "5;9" against rows [zone 5 PART_SUCCESS, zone
        // 7 SUCCESS, zone 9 PART_SUCCESS] give ",0,2,".
        zoneDdosPolicySel = ",";
        // Each piece must parse as a long; a non-numeric piece makes Long.valueOf throw
        // NumberFormatException and the method stops.
        String[] zoneIds = selectedIds.split(";");
        List<Long> zoneIdList = new ArrayList<Long>();
        for (String zoneID : zoneIds) {
            zoneIdList.add(Long.valueOf(zoneID));
        }
        int gridIndex = 0;
        // A null or empty page leaves the string as a lone comma.
        if (null != zoneDdosPolicy && !zoneDdosPolicy.isEmpty()) {
            for (ZonePolicyApplyForm policyApplyForm : zoneDdosPolicy) {
                // Only rows whose deploy state is PART_SUCCESS can be marked as selected, and only
                // those rows have their mo id passed to checkUserSecurity.
                if ("PART_SUCCESS".equals(policyApplyForm.getDeployState())) {
                    Long moId = ZoneBisUtil.getMoidByZoneid(policyApplyForm.getZoneId());
                    ArrayList<Long> moIdList = new ArrayList<Long>();
                    moIdList.add(moId);
                    BisUtil.checkUserSecurity(moIdList);
                    if (zoneIdList.contains(policyApplyForm.getZoneId())) {
                        zoneDdosPolicySel = zoneDdosPolicySel + gridIndex + ",";
                    }
                }
                // The index advances for every row, not just the matched ones, so it stays aligned
                // with the row position in the grid.
                gridIndex++;
            }
        }
    }

    /**
     * 锁定防护区前先检测锁定情况
     * 
     */
    public void lockZoneTry() {
        // The permission check runs on the zone's mo id before the lock request is sent.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        Long zoneID = getZoneId();
        List<Long> zoneIdsList = new ArrayList<Long>();
        IZonePolicyMgrService policyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        zoneIdsList.add(zoneID);
        // The single zone is locked under the operation name editPolicy; nothing is returned to
        // the caller.
        policyMgrService.lockZones(zoneIdsList, "editPolicy");
    }

    /**
     * DDOS防护区信息集合
     * 
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<ZonePolicyApplyForm> getZonePolicys() {
        logger.info("getZonePolicys is execute");
        // getConditions also writes ALL defaults back into the filter fields for any filter left
        // blank.
        Map<String, String> queryMap = getConditions();
        // 分页显示
        Paging result = zonePolicyApplyService.queryByPage(queryMap, start, pageSize);
        // The data is cast unchecked to zone forms; total takes the full match count, not the size
        // of this page.
        List<ZonePolicyApplyForm> zonePolicys = (List<ZonePolicyApplyForm>) result.getData();
        total = result.getCount();
        if (null != zonePolicys && !zonePolicys.isEmpty()) {
            logger.info("getZonePolicys method query device before");
            logger.info("getZonePolicys method query device end");
            // 判断当前用户是否是管理员
            User user = (User) getSession().getAttribute("currentUser");
            isAdmin = Boolean.valueOf(user.getIsAdmin());
            // All devices visible to the user are fetched once per page and matched in memory for
            // every row, so the number of device calls does not grow with the row count.
            List<AticDevice> deviceList = aticDeviceService.getAllDevice(user.getUserID(), isAdmin);
            for (ZonePolicyApplyForm form : zonePolicys) {
                List<ZoneDeviceForm> zoneDevices = form.getZoneDeviceForms();
                List<AticDevice> aticDeviceList = getAticDevice(zoneDevices, deviceList);
                fillInDescription(form, aticDeviceList);
            }
        }
        // start and pageSize are written to the session even when the page is empty.
        getSession().setAttribute("pageSize", pageSize);
        getSession().setAttribute("start", start);
        // May be null when the paging result carries no data list.
        return zonePolicys;
    }

    /**
     * Returns the devices whose mo id equals a device id of the zone, in the order of the zone's
     * device forms; a zone device with no visible match is simply left out.
     */
    private List<AticDevice> getAticDevice(List<ZoneDeviceForm> zoneDevices, List<AticDevice> deviceList) {
        List<AticDevice> aticDeviceList = new ArrayList<AticDevice>();
        for (ZoneDeviceForm zoneDeviceForm : zoneDevices) {
            for (AticDevice device : deviceList) {
                // Compares longs by value; a null device id on a zone device form would fail when
                // unboxed.
                if (device.getMoId() == zoneDeviceForm.getDeviceId().longValue()) {
                    aticDeviceList.add(device);
                }
            }
        }
        return aticDeviceList;
    }

    /**
     * 描述信息
     * 
     * @param form
     * @param aticDeviceList
     */
    private void fillInDescription(ZonePolicyApplyForm form, List<AticDevice> aticDeviceList) {
        // Joins device names with semicolons, so names A and B give "A;B", and an empty device
        // list gives an empty string.
        StringBuffer deviceNameBuffer = new StringBuffer();
        for (AticDevice aticDevice : aticDeviceList) {
            // Null entries are skipped and add no separator.
            if (null == aticDevice) {
                continue;
            }
            String deviceName = aticDevice.getName();
            deviceNameBuffer.append(deviceName + ";");
        }
        // Drops the one trailing semicolon left by the loop.
        if (deviceNameBuffer.toString().endsWith(";")) {
            deviceNameBuffer.deleteCharAt(deviceNameBuffer.lastIndexOf(";"));
        }
        form.setDeviceNames(deviceNameBuffer.toString());
    }

    /**
     * 获取数据
     * 
     * @return
     */
    private Map<String, String> getConditions() {
        // Builds the filter map for queryByPage. Only non-empty filters that are not ALL are
        // added. Example: zoneName " web ", zoneType "ALL" and divertState "1" give zoneName "web"
        // and divertState "1", plus the user keys.
        Map<String, String> queryMap = new HashMap<String, String>();
        if (zoneName != null && !"".equals(zoneName)) {
            queryMap.put("zoneName", zoneName.trim());
        }

        /* 增加防护区类型 */
        if (zoneType != null && !"".equals(zoneType)) {
            // ALL means no filter, so it is kept out of the map, while the field keeps ALL for the
            // page.
            if (!"ALL".equals(zoneType)) {
                queryMap.put("zoneType", zoneType);
            }
        } else {
            // A blank filter is turned into ALL, and its display label is set to match the first
            // option of the list.
            setZoneTypeValue(getText("atic.public.query.all"));
            setZoneType("ALL");
        }

        if (zoneIp != null && !"".equals(zoneIp)) {
            queryMap.put("zoneIp", zoneIp.trim());
        }

        if (zoneDeployState != null && !"".equals(zoneDeployState)) {
            if (!"ALL".equals(zoneDeployState)) {
                queryMap.put("zoneDeployState", zoneDeployState);
            }
        } else {
            setZoneDeployStateValue(getText("com.hs.vsm.secservice.ddos.policy.allstate"));
            setZoneDeployState("ALL");
        }

        /* 增加牵引状态 */
        if (divertState != null && !"".equals(divertState)) {
            if (!"ALL".equals(divertState)) {
                queryMap.put("divertState", divertState);
            }
        } else {
            setDivertStateValue(getText("atic.public.query.all"));
            setDivertState("ALL");
        }

        if (zoneAbnormalState != null && !"".equals(zoneAbnormalState)) {
            if (!"ALL".equals(zoneAbnormalState)) {
                queryMap.put("zoneAbnormalState", zoneAbnormalState);
            }
        } else {
            // The abnormal state filter writes its label into zoneDefendStateValue, matching
            // defendStateList.
            setZoneDefendStateValue(getText("com.hs.vsm.secservice.ddos.policy.allstate"));
            setZoneAbnormalState("ALL");
        }

        /* 增加基线学习状态的查询 */
        if (baselineState != null && !"".equals(baselineState)) {
            if (!"ALL".equals(baselineState)) {
                queryMap.put("baselineState", baselineState);
            }
        } else {
            setBaselineStateValue(getText("atic.public.query.all"));
            setBaselineState("ALL");
        }

        /* 增加防护服务状态的查询 */
        if (serviceState != null && !"".equals(serviceState)) {
            if (!"ALL".equals(serviceState)) {
                queryMap.put("serviceState", serviceState);
            }
        } else {
            setServiceStateValue(getText("atic.public.query.all"));
            setServiceState("ALL");
        }

        // Both user keys are always added, so the service can scope results to the user; the
        // isAdmin value goes in as the raw string from the user object.
        User user = (User) getSession().getAttribute("currentUser");
        queryMap.put("adminId", String.valueOf(user.getUserID()));
        queryMap.put("isAdmin", user.getIsAdmin());
        return queryMap;
    }

    /**
     * 状态列表初始化
     */
    private void initDeployStateList() {
        // Codes match those accepted by validateZoneDeployState, with ALL first so it is the
        // default shown.
        deployStateList = new ArrayList<LangPair>();

        LangPair com0 = new LangPair("ALL", getText("com.hs.vsm.secservice.ddos.policy.allstate"));
        LangPair com1 = new LangPair("UNDEPLOY", getText("com.hs.vsm.secservice.ddos.policy.undeployed"));
        LangPair com4 = new LangPair("INCREAMENT_UNDEPLOY", getText("com.hs.vsm.secservice.ddos.policy.increament.undeployed"));
        LangPair com2 = new LangPair("SUCCESS", getText("com.hs.vsm.secservice.ddos.policy.deployed"));
        LangPair com3 = new LangPair("PART_SUCCESS", getText("com.hs.vsm.secservice.ddos.policy.deployed.failed"));
        deployStateList.add(com0);
        deployStateList.add(com1);
        deployStateList.add(com4);
        deployStateList.add(com2);
        deployStateList.add(com3);

    }

    /**
     * 状态列表初始化
     */
    private void initDefendStateList() {
        // Codes match validateZoneAbnormalState apart from "--", which the validator also accepts.
        defendStateList = new ArrayList<LangPair>();

        LangPair com0 = new LangPair("ALL", getText("com.hs.vsm.secservice.ddos.policy.allstate"));
        LangPair com1 = new LangPair("NORMAL", getText("com.hs.vsm.secservice.ddos.policy.normal"));
        LangPair com2 = new LangPair("ALERTED", getText("com.hs.vsm.secservice.ddos.policy.abnormal"));
        LangPair com3 = new LangPair("ATTACKED", getText("com.hs.vsm.secservice.ddos.policy.attacked"));
        defendStateList.add(com0);
        defendStateList.add(com1);
        defendStateList.add(com2);
        defendStateList.add(com3);
    }

    /**
     * 防护区类型列表 1：default防护区 2：自定义防护区
     */
    private void initZoneTypeList() {
        // Codes 1 and 2 are the only types offered, although validateZoneType also accepts 3.
        zoneTypeList = new ArrayList<LangPair>();

        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("1", getText("atic.user.type.default"));
        LangPair com2 = new LangPair("2", getText("atic.user.type.custome"));

        zoneTypeList.add(com0);
        zoneTypeList.add(com1);
        zoneTypeList.add(com2);
    }

    /**
     * 防护区服务状态列表
     */
    private void initServiceStateList() {
        // Uses the same codes and labels as the baseline list; validateServiceState allows the
        // same ALL, 0 and 1.
        serviceStateList = new ArrayList<LangPair>();

        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.nolearn"));
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.onlearn"));

        serviceStateList.add(com0);
        serviceStateList.add(com1);
        serviceStateList.add(com2);
    }

    /**
     * 基线学习列表 0：停止学习 1：开启学习
     */
    private void initBaselineStateList() {
        baselineStateList = new ArrayList<LangPair>();

        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.nolearn"));
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.onlearn"));

        baselineStateList.add(com0);
        baselineStateList.add(com1);
        baselineStateList.add(com2);
    }

    /**
     * 牵引状态列表 0：未牵引 1：已牵引 2：部分牵引 3：手动牵引
     */
    private void initDivertStateList() {
        // Codes 0 to 3 line up with validateDivertState; ALL is first so it is the default shown.
        divertStateList = new ArrayList<LangPair>();

        LangPair com0 = new LangPair("ALL", getText("atic.public.query.all"));
        LangPair com1 = new LangPair("0", getText("com.hs.vsm.secservice.ddos.policy.divert.undivert"));
        LangPair com2 = new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.divert.ondivert"));
        LangPair com3 = new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.divert.part.ondivert"));
        LangPair com4 = new LangPair("3", getText("com.hs.vsm.secservice.ddos.policy.divert.manualdivert"));
        divertStateList.add(com0);
        divertStateList.add(com1);
        divertStateList.add(com2);
        divertStateList.add(com3);
        divertStateList.add(com4);
    }

    /**
     * 查看策略下发失败的原因
     * 
     * @return
     */
    public String viewDeployFailedReason() {
        logger.info("viewDeployFailedReason is execute");
        // The permission check on the zone's mo id runs before any deploy status is read.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        List<ZoneDeviceDeployStatusForm> deployForms = ZoneReferUtil.getDeviceDeployAllStatus(getZoneId());
        List<ZoneDeviceDeployStatusForm> deployFailedForms = new ArrayList<ZoneDeviceDeployStatusForm>(deployForms.size());
        for (ZoneDeviceDeployStatusForm form : deployForms) {
            // A form counts as failed if its deploy state is false or its trimmed error key is
            // longer than 2 characters; a successful form with key "--" (length 2) is left out.
            if (!form.getDeployState() || form.getErrorMsgKey().trim().length() > 2) {
                deployFailedForms.add(form);
            }
        }
        // Reset on every call, so an earlier result never carries over.
        deployFailedDataList = new ArrayList<ZoneDeviceDeployStatusForm>();
        List<ZoneDeviceForm> deviceForms = ZoneReferUtil.getZoneDeviceService().queryZoneDeviceFormsByZoneID(getZoneId());
        // When the zone has no devices, nothing is added and the list stays empty; both branches
        // return success.
        if (null != deviceForms && !deviceForms.isEmpty()) {
            if (!deployFailedForms.isEmpty()) {
                for (ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm : deployFailedForms) {
                    String errorParam = zoneDeviceDeployStatusForm.getErrorParam();
                    String errorKey = zoneDeviceDeployStatusForm.getErrorMsgKey();
                    // A failed form is shown when it has no error parameter, or when its error key
                    // is neither empty nor "--".
                    if (null == errorParam || (!"".equals(errorKey) && !"--".equals(errorKey))) {
                        Long deviceId = zoneDeviceDeployStatusForm.getDeviceId();
                        if (null != deviceId) {
                            AticDevice securityNE = ZoneReferUtil.getDevice(zoneDeviceDeployStatusForm.getDeviceId());
                            // Only devices whose type is 1, 8 or 9 are shown; others are dropped
                            // from the result.
                            if (securityNE.getDeviceType() == 1 || securityNE.getDeviceType() == 8 || securityNE.getDeviceType() == 9) {
                                zoneDeviceDeployStatusForm.setDeviceName(securityNE.getName());
                                zoneDeviceDeployStatusForm.setDeviceIp(securityNE.getIpAddress());
                                if (null != errorParam && null != errorKey) {
                                    // A plain key with a real parameter is shown as key[param].
                                    // Example: key "X" with parameter "p1" becomes "X[p1]".
                                    if (!errorKey.toLowerCase(Locale.ENGLISH).contains("lego.err.") && !"".equals(errorParam) && !"--".equals(errorParam)) {
                                        zoneDeviceDeployStatusForm.setErrorMsgKey(zoneDeviceDeployStatusForm.getErrorMsgKey() + "[" + zoneDeviceDeployStatusForm.getErrorParam() + "]");
                                    } else {
                                        // Keys containing lego.err. (in any letter case), or an
                                        // empty or "--" parameter, are localized and their first
                                        // $0 is replaced. Example: text "Failed on $0" with
                                        // parameter "eth0" becomes "Failed on eth0";
                                        // quoteReplacement keeps any $ or \ in the parameter
                                        // literal.
                                        zoneDeviceDeployStatusForm.setErrorMsgKey(getText(zoneDeviceDeployStatusForm.getErrorMsgKey()).replaceFirst("\\$0", Matcher.quoteReplacement(errorParam)));
                                    }
                                }
                                deployFailedDataList.add(zoneDeviceDeployStatusForm);
                            }
                        }
                    }
                }

            }
            return "success";
        } else {
            return "success";
        }

    }

    /**
     * 查看参数变更详情
     * 
     * @return
     */
    public String viewModifyDetail() {
        // The permission check on the zone's mo id runs before the change details are read.
        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);
        ArrayList<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);
        zoneModifyDetailFormList = ZoneReferUtil.getZonePolicyService().getZoneModifyDetail(zoneId);
        if (null != zoneModifyDetailFormList) {
            for (ZoneModifyDetailForm zoneModifyDetailForm : zoneModifyDetailFormList) {
                // Only non-empty detail keys are processed. A key whose localized text has no $0
                // is kept as the raw key, not replaced with its text.
                if (!zoneModifyDetailForm.getModifyDetail().equals("")) {
                    if (getText(zoneModifyDetailForm.getModifyDetail()).indexOf("$0") != -1) {
                        // Replaces the first $0 in the localized text with the changed object's
                        // name. Example: "Modified $0" with "rule1" becomes "Modified rule1".
                        zoneModifyDetailForm.setModifyDetail(getText(zoneModifyDetailForm.getModifyDetail()).replaceFirst("\\$0", Matcher.quoteReplacement(zoneModifyDetailForm.getModifyObjName())));
                    }
                }
            }
        }
        return "success";
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public List<ZonePolicyApplyForm> getZoneDdosPolicy() {
        return zoneDdosPolicy;
    }

    public void setZoneDdosPolicy(List<ZonePolicyApplyForm> zoneDdosPolicy) {
        this.zoneDdosPolicy = zoneDdosPolicy;
    }

    public List<LangPair> getDeployStateList() {
        return deployStateList;
    }

    public void setDeployStateList(List<LangPair> deployStateList) {
        this.deployStateList = deployStateList;
    }

    public List<LangPair> getDefendStateList() {
        return defendStateList;
    }

    public void setDefendStateList(List<LangPair> defendStateList) {
        this.defendStateList = defendStateList;
    }

    public String getZoneDeployState() {
        return zoneDeployState;
    }

    public void setZoneDeployState(String zoneDeployState) {
        this.zoneDeployState = zoneDeployState;
    }

    public String getZoneDeployStateValue() {
        return zoneDeployStateValue;
    }

    public void setZoneDeployStateValue(String zoneDeployStateValue) {
        this.zoneDeployStateValue = zoneDeployStateValue;
    }

    public String getZoneDefendStateValue() {
        return zoneDefendStateValue;
    }

    public void setZoneDefendStateValue(String zoneDefendStateValue) {
        this.zoneDefendStateValue = zoneDefendStateValue;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setDeployFailedDataList(List<ZoneDeviceDeployStatusForm> deployFailedDataList) {
        this.deployFailedDataList = deployFailedDataList;
    }

    public List<ZoneDeviceDeployStatusForm> getDeployFailedDataList() {
        return deployFailedDataList;
    }

    public String getViewAdvanceSearch() {
        return viewAdvanceSearch;
    }

    public void setViewAdvanceSearch(String viewAdvanceSearch) {
        this.viewAdvanceSearch = viewAdvanceSearch;
    }

    public String getZoneAbnormalState() {
        return zoneAbnormalState;
    }

    public void setZoneAbnormalState(String zoneAbnormalState) {
        this.zoneAbnormalState = zoneAbnormalState;
    }

    public String getZoneDdosPolicySel() {
        return zoneDdosPolicySel;
    }

    public void setZoneDdosPolicySel(String zoneDdosPolicySel) {
        this.zoneDdosPolicySel = zoneDdosPolicySel;
    }

    public String getSelectedZoneIds() {
        return selectedZoneIds;
    }

    public void setSelectedZoneIds(String selectedZoneIds) {
        this.selectedZoneIds = selectedZoneIds;
    }

    public Boolean getIsNip() {
        return this.isNip;
    }

    public void setIsNip(Boolean isNip) {
        this.isNip = isNip;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public List<ZoneModifyDetailForm> getZoneModifyDetailFormList() {
        return zoneModifyDetailFormList;
    }

    public void setZoneModifyDetailFormList(List<ZoneModifyDetailForm> zoneModifyDetailFormList) {
        this.zoneModifyDetailFormList = zoneModifyDetailFormList;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public List<LangPair> getZoneTypeList() {
        return zoneTypeList;
    }

    public void setZoneTypeList(List<LangPair> zoneTypeList) {
        this.zoneTypeList = zoneTypeList;
    }

    public List<LangPair> getDivertStateList() {
        return divertStateList;
    }

    public void setDivertStateList(List<LangPair> divertStateList) {
        this.divertStateList = divertStateList;
    }

    public List<LangPair> getBaselineStateList() {
        return baselineStateList;
    }

    public void setBaselineStateList(List<LangPair> baselineStateList) {
        this.baselineStateList = baselineStateList;
    }

    public List<LangPair> getServiceStateList() {
        return serviceStateList;
    }

    public void setServiceStateList(List<LangPair> serviceStateList) {
        this.serviceStateList = serviceStateList;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getZoneTypeValue() {
        return zoneTypeValue;
    }

    public void setZoneTypeValue(String zoneTypeValue) {
        this.zoneTypeValue = zoneTypeValue;
    }

    public String getDivertState() {
        return divertState;
    }

    public void setDivertState(String divertState) {
        this.divertState = divertState;
    }

    public String getDivertStateValue() {
        return divertStateValue;
    }

    public void setDivertStateValue(String divertStateValue) {
        this.divertStateValue = divertStateValue;
    }

    public String getBaselineState() {
        return baselineState;
    }

    public void setBaselineState(String baselineState) {
        this.baselineState = baselineState;
    }

    public String getBaselineStateValue() {
        return baselineStateValue;
    }

    public void setBaselineStateValue(String baselineStateValue) {
        this.baselineStateValue = baselineStateValue;
    }

    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }

    public String getServiceStateValue() {
        return serviceStateValue;
    }

    public void setServiceStateValue(String serviceStateValue) {
        this.serviceStateValue = serviceStateValue;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * Exposes the admin flag computed from the session user; the getter and setter use different
     * property stems.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean isAdminBool) {
        this.isAdmin = isAdminBool;
    }

    public boolean getSupportOutbound() {
        return supportOutbound;
    }

    public void setSupportOutbound(boolean supportOutbound) {
        this.supportOutbound = supportOutbound;
    }

    /**
     * Unlike the other validators, this one has no blank shortcut and passes zoneIp straight to
     * the IPUtil checks.
     */
    public boolean validateZoneIp() {
        if (IPUtil.isIpv4(zoneIp) || IPUtil.isIpv6(zoneIp)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null or empty value passes; otherwise only the single digits 0 to 3 match, so "4" or "01"
     * fail.
     */
    public boolean validateRefreshTimeValue() {
        String timeValue = refreshTimeValue;
        if (!"".equals(timeValue) && null != timeValue) {
            String regex = "^(0|1|2|3)$";
            boolean flag = timeValue.matches(regex);
            if (!flag) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    public boolean validateZoneName() {
        String name = zoneName;
        if (!"".equals(name) && null != name) {
            String regex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
            boolean flag = name.matches(regex);
            if (!flag || name.length() < 1 || name.length() > 64){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * A null or empty type passes; otherwise only ALL, 1, 2 or 3 are accepted.
     */
    public boolean validateZoneType() {
        String type = zoneType;
        if (!"".equals(type) && null != type) {
            String regex = "^(ALL|1|2|3)$";
            boolean flag = type.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * A null or empty value passes; otherwise only the two exact display styles are accepted.
     */
    public boolean validateViewAdvanceSearch() {
        String search = viewAdvanceSearch;

        if (!"".equals(search) && null != search) {
            String regex = "^(display:none|display:block)$";
            boolean flag = search.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Same address check as validateZoneIp, except that a null or empty IP passes.
     */
    public boolean validateIp() {
        String ip = zoneIp;
        if (!"".equals(ip) && null != ip) {
            boolean flag = IPUtil.isIpv4(ip) || IPUtil.isIpv6(ip);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * A null or empty value passes; otherwise it must be one of the five deploy codes built in
     * initDeployStateList.
     */
    public boolean validateZoneDeployState() {
        String state = zoneDeployState;
        if (!"".equals(state) && null != state) {
            String regex = "^(ALL|INCREAMENT_UNDEPLOY|PART_SUCCESS|SUCCESS|UNDEPLOY)$";
            boolean flag = state.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * A null or empty value passes; otherwise it must be ALL or one of the codes 0 to 3.
     */
    public boolean validateDivertState() {
        String state = divertState;
        if (!"".equals(state) && null != state) {
            String regex = "^(ALL|0|1|2|3)$";
            boolean flag = state.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }

        }
        return true;
    }

    /**
     * A null or empty value passes; otherwise only ALL, 0 or 1 are accepted.
     */
    public boolean validateBaselineState() {
        String baseline = baselineState;
        if (!"".equals(baseline) && null != baseline) {
            String regex = "^(ALL|0|1)$";
            boolean flag = baseline.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * A null or empty value passes; otherwise only ALL, 0 or 1 are accepted, the same as for the
     * baseline.
     */
    public boolean validateServiceState() {
        String state = serviceState;

        if (!"".equals(state) && null != state) {
            String regex = "^(ALL|0|1)$";
            boolean flag = state.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * A null or empty value passes; otherwise the value must be ALL, one of the three defend
     * codes, or "--".
     */
    public boolean validateZoneAbnormalState() {
        String state = zoneAbnormalState;
        if (!"".equals(state) && null != state) {
            String regex = "^(ALL|ALERTED|ATTACKED|NORMAL|--)$";
            boolean flag = state.matches(regex);
            if (!flag){
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * pageSize is checked through its decimal text, so only 10, 20, 30, 50 or 100 pass; 25 fails.
     */
    public boolean validatePageSize() {
        String page = String.valueOf(pageSize);
        String regex = "^(10|20|30|50|100)$";
        boolean flag = page.matches(regex);
        if (!flag){
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验id是否大于0
     * 
     * @return
     */
    public boolean validateSelectedzoneIds() {
        String zoneIdsTemp = selectedZoneIds;
        if (!"".equals(zoneIdsTemp) && null != zoneIdsTemp) {
            String[] ids = zoneIdsTemp.split(";");
            for (int i = 0; i < ids.length; i++) {
                long id = 0;
                try {
                    id = Long.parseLong(ids[i]);
                } catch (NumberFormatException e) {
                    return false;
                }
                if (id < 1) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public IZonePolicyApplyService getZonePolicyApplyService() {
        return zonePolicyApplyService;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public String getRefreshTimeValue() {
        return refreshTimeValue;
    }

    public void setRefreshTimeValue(String refreshTimeValue) {
        this.refreshTimeValue = refreshTimeValue;
    }
}
