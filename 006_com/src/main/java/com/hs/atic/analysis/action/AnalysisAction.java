/*
 * Serves the drop-down data and page routing for the report-analysis screens: zones, flux and unit
 * types, protection objects, protocols, device type and version flags. Most JSON handlers follow
 * one order: check that the request's parameter names are in a whitelist, check the id parameters
 * (checkDeviceId, checkBisId, checkZoneId, checkBizId), build a list of key/label Pair objects,
 * store it through getOperateResult().setData and return "jsonResult". Any failed check goes to
 * validateWithoutXml, which writes a security log, drops the session and throws, so the handler
 * stops there. Ids may arrive combined as "id_suffix", and several handlers overwrite the deviceId
 * or bisId field with the prefix, so helpers called later read the stripped value. The show*
 * methods pick a page name, write the report type into the shared AnalysisConstants instance and
 * store the outbound-support flag in the session.
 */
package com.hs.atic.analysis.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 
 * 报表分析Action.
 * 
 */
public class AnalysisAction extends BaseAction {
    /** 序列化版本ID. */
    private static final long serialVersionUID = 7498278516139199774L;

    /**
     * Logger for the report module. It is transient, so it is left out when the action is
     * serialized.
     */
    private transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    // 页面传过来的参数
    private String reportType;
    /**
     * Written by getReportTypeResult: false for the "ips" and "ipsReport" report types and true
     * for every other type.
     */
    private boolean allDisplay;
    /**
     * Holds either a plain id ("15"), a combined id ("15_0", with the type after the underscore),
     * one of the values "-1" or "-2", or "key". Many handlers overwrite it with the prefix before
     * the helpers read it.
     */
    private String deviceId;
    private String zoneId;
    /**
     * Both times start at 0, so the getters return null only if a setter stores null.
     */
    private Long startTime = 0L;
    private Long endTime = 0L;
    private String type;
    /**
     * May carry a "_service" suffix (for example "42_service"). checkBisId overwrites the field
     * with the numeric prefix.
     */
    private String bisId;
    private String abnormalTime;
    private String endTimeLong;
    private String displayZoneIp;
    private String switchOption;
    private String reportSessionId;

    private Boolean isV1;
    /**
     * Read by getUnit2FlowCompare, which rejects a null value through the regex check before the
     * value is unboxed.
     */
    private Boolean isV1Protocl;
    /**
     * Either "key" or a numeric id. checkBizId does not split a suffix, so a combined value is
     * rejected.
     */
    private String bizId;
    /**
     * getDeviceList rejects null before unboxing, so the if (needNfa) test never sees a null
     * value.
     */
    private Boolean needNfa;
    /**
     * Only 0, 1 and 2 pass the check in getReportTopnType. Any other value ends in
     * validateWithoutXml.
     */
    private int direction;
    // 是否支持外网口流量合格
    private boolean isSupportOutbound;
    /**
     * getUnitByAttackType compares it with 27 to decide which unit entry to drop.
     */
    private int attackTypeId;

    /**
     * 
     * 下发流量分析-报表分析-区域下拉框数据
     * 
     * @return
     */
    public String getReportZoneList() {

        // 返回结果集合
        List<Pair<String, String>> listZone = new ArrayList<Pair<String, String>>();
        // 加所有
        Pair<String, String> pairAll = new Pair<String, String>();
        // The "all" entry, with key "0", always comes first in the list that is built here.
        pairAll.setKey("0");
        pairAll.setValue(getText("atic.analysis.common.all"));
        listZone.add(pairAll);

        List<ZoneInfoForm> lstZone = null;
        // 添加用户管理员判断
        ActionContext ctx = ActionContext.getContext();
        // Without an action context no request or user can be read, so only the "all" entry is
        // returned.
        if (null == ctx) {
            getOperateResult().setData(listZone);
            return "jsonResult";
        }
        // The servlet request is taken from the xwork action context under its dispatcher key. The
        // current user is then read from that request's session.
        HttpServletRequest request = (HttpServletRequest) ctx
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // The user must be in the session. isAdmin is true only when the user's admin flag equals
        // "true", ignoring case.
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        Boolean isAdmin = (currentUser.getIsAdmin().equalsIgnoreCase("true")) ? true : false;
        // 区分设备ID与设备类型
        if (deviceId.contains("_")) {
            // A combined id keeps only its prefix, and the type part is not used. For example,
            // "12_1" becomes deviceId "12", and the field itself is overwritten.
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }

        // -1 and -2 ask the zone service for zones deployed on device type 0 and type 1 across
        // devices. Any other value asks for the zones of that single device id.
        if (ReportAnalysisUtil.processStr2Long(deviceId) == -1L) {
            lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(
                    currentUser.getUserID(), isAdmin, 0);
        } else if (ReportAnalysisUtil.processStr2Long(deviceId) == -2L) {
            lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(
                    currentUser.getUserID(), isAdmin, 1);
        } else {
            lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceId(
                    currentUser.getUserID(), isAdmin, ReportAnalysisUtil.processStr2Long(deviceId));
        }

        // With no zones the method returns before setData, so the "all" entry built above is not
        // sent in this case.
        if (null == lstZone || lstZone.isEmpty()) {
            return "jsonResult";
        }

        // Each zone becomes a pair of its zone id, as a string, and its description. The pairs are
        // appended after "all" in the order the service returned them.
        for (int i = 0; i < lstZone.size(); i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(lstZone.get(i).getZoneId().toString());
            pair.setValue(lstZone.get(i).getZoneDesc());
            listZone.add(pair);
        }
        getOperateResult().setData(listZone);
        return "jsonResult";
    }

    /**
     * 
     * 下发流量分析-报表分析-流量趋势分析-流量类型下拉框数据
     * 
     * @return
     */
    public String getReportTypeList() {
        //CHECKSTYLE:OFF
        validateGetReportTypeListWithoutXml();
        // The id is checked before any parsing, so an id below -2000 or an id with bad characters
        // ends in validateWithoutXml instead of reaching the lookups.
        checkDeviceId();
        // 定义存储区
        int deviceType = 0;

        // A combined id supplies the type directly. For example, "15_0" gives deviceId "15" and
        // deviceType 0, with no device lookup.
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            deviceType = ReportAnalysisUtil.processStr2Integer(dev[1]);
        } else if (-1 == ReportAnalysisUtil.processStr2Integer(deviceId)) { // 全部设备默认返回信息查询
            deviceType = 0;
        } else if (-2 == ReportAnalysisUtil.processStr2Integer(deviceId)) { // 全部设备默认返回信息查询
            deviceType = 1;
        } else {
            // For a plain id the device is loaded by its moid, and
            // ReportAnalysisUtil.getDeviceDdos derives the type that chooses the entries below.
            AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                    ReportAnalysisUtil.processStr2Long(deviceId));
            deviceType = ReportAnalysisUtil.getDeviceDdos(firewall);
        }
        
        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = null;

        // Type 0 gets two entries, inbound flux (key "1") and attack flux (key "2"). Type 1 gets
        // only inbound flux (key "1").
        if (0 == deviceType) {
            arg = new String[2];
            arg[0] = getText("atic.analysis.common.flux.in");
            arg[1] = getText("atic.analysis.common.flux.attack");
            key = new String[2];
            key[0] = "1";
            key[1] = "2";
        } else if (1 == deviceType) {
            arg = new String[1];
            arg[0] = getText("atic.analysis.common.flux.in");
            key = new String[1];
            key[0] = "1";
        }

        // Any type other than 0 or 1 leaves arg null, and the method returns without setting data.
        if (null == arg) {
            return "jsonResult";
        }

        // key[i] and arg[i] are paired by index, so both arrays must have the same length.
        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listFluxType.add(pair);
        }
        getOperateResult().setData(listFluxType);
        return "jsonResult";
        //CHECKSTYLE:ON
    }
    
    /**
     * 
     * 下发Topn流量分析-报表分析-topn分析-流量类型下拉框数据
     * 
     * @return
     */
    public String getFlowTopnType() {
        //CHECKSTYLE:OFF
        validateGetReportTypeListWithoutXml();
        // Same validation as getReportTypeList. Unlike that method, there is no special case for
        // -1 or -2 below.
        checkDeviceId();
        int deviceType = 0;
        AticDevice firewall = null;

        // A plain id, including "-1" or "-2", always goes through a device lookup. Only a combined
        // id takes its type from the suffix.
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            deviceType = ReportAnalysisUtil.processStr2Integer(dev[1]);
        } else {
            // The device found by moid is passed to getDeviceDdos as it is, including when the
            // lookup finds nothing.
            firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                    ReportAnalysisUtil.processStr2Long(deviceId));
            deviceType = ReportAnalysisUtil.getDeviceDdos(firewall);
        }
        
        List<Pair<String, String>> listFluxType = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = null;

        // Type 1 gets only inbound flux. Type 0 also gets attack flux and outbound flux, with keys
        // "1", "2" and "3" in that order.
        if (1 == deviceType) {
            arg = new String[1];
            arg[0] = getText("atic.analysis.common.flux.in");
            key = new String[1];
            key[0] = "1";
        } else if (0 == deviceType) {
            arg = new String[3];
            key = new String[3];
            arg[0] = getText("atic.analysis.common.flux.in");
            arg[1] = getText("atic.analysis.common.flux.attack");
            arg[2] = getText("atic.analysis.common.flux.out");
            key[0] = "1";
            key[1] = "2";
            key[2] = "3";
        }

        // Types other than 0 and 1 return without setting data.
        if (null == arg) {
            return "jsonResult";
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listFluxType.add(pair);
        }
        getOperateResult().setData(listFluxType);
        return "jsonResult";
        //CHECKSTYLE:ON
    }

    /**
     * Shared by getReportTypeList and getFlowTopnType. A request carrying a parameter name that
     * AticUtil.validateParameterNames rejects for this whitelist is handed to validateWithoutXml.
     */
    public void validateGetReportTypeListWithoutXml() {
        String[] whiteList = { "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }
    
    /**
     * Returns the unit list for flow comparison and removes the second unit when isV1Protocl is
     * true.
     */
    public String getUnit2FlowCompare() {
        //CHECKSTYLE:OFF
        String regex = "^true|false$";
        // String.valueOf gives "true", "false" or "null" here. Only "null" fails the pattern, so a
        // missing parameter is rejected before isV1Protocl is unboxed below.
        if (!String.valueOf(isV1Protocl).matches(regex)) {
            validateWithoutXml();
        }
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> unit = ds.getUnit();
        if (isV1Protocl) {
            // This removes by index, so it drops whatever entry is second in the list returned by
            // DataSourceStub.getUnit.
            unit.remove(1);
        }
        getOperateResult().setData(unit);
        return "jsonResult";
        //CHECKSTYLE:ON
    }
    
    /**
     * Picks the unit list for application flow comparison from bizId. Positive ids are resolved to
     * their protocol, and fixed negative ids map to fixed subsets.
     */
    public String getUnit2AppFlowCompare() {
        //CHECKSTYLE:OFF
        validateGetUnit2AppFlowCompareWithoutXml();
        // checkBizId allows only "key" or numbers of at least -2000. So the Long.parseLong calls
        // below see a numeric string whenever "key" has not already short-circuited them.
        checkBizId();
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> unit;
        logger.info("getUnit2AppFlowCompare bizId = " + bizId);
        // A positive id looks up its service. HTTP keeps every unit, UDP_DNS keeps only the first,
        // and any other protocol drops the third unit.
        if (!"key".equalsIgnoreCase(bizId) && Long.parseLong(bizId) > 0L) {
            ZoneServiceForm zoneServiceForm = ReportBisUtil.getZoneMgrNorthSerice()
                    .getBizTypeById(Long.valueOf(bizId));
            if ("HTTP".equalsIgnoreCase(zoneServiceForm.getProtocol())) {
                unit = ds.getUnit4AppFlow();
            } else if ("UDP_DNS".equalsIgnoreCase(zoneServiceForm.getProtocol())) {
                unit = ds.getUnit4AppFlow();
                // The higher index is removed first, so index 1 still points at the original
                // second entry. For example, [a, b, c] becomes [a, b] and then [a].
                unit.remove(2);
                unit.remove(1);
            } else {
                unit = ds.getUnit4AppFlow();
                unit.remove(2);
            }
        } else if (!"key".equalsIgnoreCase(bizId) && -2L == Long.parseLong(bizId)) {
            unit = ds.getUnit4AppFlow();
            unit.remove(0);
        } else if (!"key".equalsIgnoreCase(bizId) && -3L == Long.parseLong(bizId)) {
            unit = ds.getUnit4AppFlow();
            unit.remove(2);
        } else if (!"key".equalsIgnoreCase(bizId) && -4L == Long.parseLong(bizId)) {
            unit = ds.getUnit4AppFlow();
        } else if (!"key".equalsIgnoreCase(bizId) && -5L == Long.parseLong(bizId)) {
            unit = ds.getUnit4AppFlow();
        } else {
            unit = ds.getUnit4AppFlow();
            unit.remove(2);
        }
        getOperateResult().setData(unit);
        return "jsonResult";
        //CHECKSTYLE:ON
    }

    /**
     * Attack type 27 removes the first application-flow unit. Every other attack type removes the
     * third one. There is no parameter validation here.
     */
    public String getUnitByAttackType() {
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> unit = ds.getUnit4AppFlow();
        if (27 == attackTypeId) {
            unit.remove(0);
        } else {
            unit.remove(2);
        }
        getOperateResult().setData(unit);
        return "jsonResult";
    }

    /**
     * Whitelist for getUnit2AppFlowCompare. Only the parameter name bizId passes, and any other
     * name ends in validateWithoutXml.
     */
    public void validateGetUnit2AppFlowCompareWithoutXml() {
        String[] whiteList = { "bizId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * Always answers with a single "max flux" entry, key "1". The deviceId suffix is stripped, but
     * the result does not depend on the device.
     */
    public String getReportTypeCombList() {
        validateGetReportTypeCombListWithoutXml();
        checkDeviceId();
        List<Pair<String, String>> listMaxOrAvgFlux = new ArrayList<Pair<String, String>>();
        String[] arg = new String[1];
        String[] key = new String[1];

        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        key[0] = "1";
        arg[0] = getText("atic.analysis.common.flux.max");

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgFlux.add(pair);
        }
        getOperateResult().setData(listMaxOrAvgFlux);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportTypeCombList, which accepts the parameter names deviceId and zoneId.
     */
    public void validateGetReportTypeCombListWithoutXml() {
        String[] whiteList = { "deviceId", "zoneId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * Chooses between two count-type lists, depending on whether the selected devices include a
     * V1R1 device as judged by CommonUtil.includesV1R1.
     */
    public String getCountTypeList() {
        //CHECKSTYLE:OFF
        validateGetCountTypeListWithoutXml();
        checkDeviceId();
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listType = null;

        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        // "-1" means the clean-device list from DataSourceStub. Any other non-empty value is
        // looked up as one device by its numeric prefix. An empty deviceId leaves the device list
        // empty.
        if (!AticUtil.isNull(deviceId)) {
            if (deviceId.equals("-1")) {
                deviceList = dataSourceStub.getCleanDeviceList();
            } else {
                AticDevice device = null;
                if (deviceId.contains("_")) {
                    String[] deviceIds = deviceId.split("_");
                    device = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                            Long.parseLong(deviceIds[0]));
                } else {
                    device = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                            Long.parseLong(deviceId));
                }
                // A missing device is simply left out, so includesV1R1 then sees an empty list.
                if (null != device) {
                    deviceList.add(device);
                }
            }
        }
        // The V1R1 variant is chosen when includesV1R1 reports a V1R1 device in the list.
        // Otherwise the standard list from DataSourceStub is used.
        if (CommonUtil.includesV1R1(deviceList)) {
            listType = dataSourceStub.getCountTypeListOfV1R1();
        } else {
            listType = dataSourceStub.getCountTypeList();
        }
        getOperateResult().setData(listType);
        return "jsonResult";
        //CHECKSTYLE:ON
    }

    /**
     * Whitelist for getCountTypeList, which accepts only the parameter name deviceId.
     */
    public void validateGetCountTypeListWithoutXml() {
        String[] whiteList = { "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * Only a combined id with suffix "0" counts as a clean device here. For example, "7_0" gets
     * the full attack-log type list, while "7_1" or a plain "7" get one "abnormal" entry with key
     * "1".
     */
    public String getAttackLogTypeList() {
        //CHECKSTYLE:OFF
        validateGetAttackLogTypeListWithoutXml();
        checkDeviceId();
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listType = new ArrayList<Pair<String, String>>();
        // An empty deviceId skips both branches, so an empty list is stored as the result.
        if (!AticUtil.isNull(deviceId)) {
            boolean isClean = false;
            if (deviceId.contains("_") && deviceId.split("_")[1].equals("0")) {
                isClean = true;
            }

            if (isClean) {
                listType = dataSourceStub.getAttackLogType();
            } else {
                String[] arg = new String[1];
                String[] key = new String[1];
                key[0] = "1";
                arg[0] = getText("atic.analysis.report.log.type.abnormal");
                Pair<String, String> pair = new Pair<String, String>();
                pair.setKey(key[0]);
                pair.setValue(arg[0]);
                listType.add(pair);
            }
        }
        getOperateResult().setData(listType);
        return "jsonResult";
        //CHECKSTYLE:ON
    }

    /**
     * Same device test as getAttackLogTypeList. The clean case returns the attack-type
     * distribution list instead of the attack-log types.
     */
    public String getAttackLogTypeDistributeList() {
        //CHECKSTYLE:OFF
        validateGetAttackLogTypeListWithoutXml();
        checkDeviceId();
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listType = new ArrayList<Pair<String, String>>();
        if (!AticUtil.isNull(deviceId)) {
            boolean isClean = false;
            if (deviceId.contains("_") && deviceId.split("_")[1].equals("0")) {
                isClean = true;
            }

            if (isClean) {
                listType = dataSourceStub.getAttackTypeDistribute();
            } else {
                String[] arg = new String[1];
                String[] key = new String[1];
                key[0] = "1";
                arg[0] = getText("atic.analysis.report.log.type.abnormal");
                Pair<String, String> pair = new Pair<String, String>();
                pair.setKey(key[0]);
                pair.setValue(arg[0]);
                listType.add(pair);
            }
        }
        getOperateResult().setData(listType);
        return "jsonResult";
        //CHECKSTYLE:ON
    }

    /**
     * Whitelist shared by getAttackLogTypeList and getAttackLogTypeDistributeList. Only the
     * parameter name deviceId passes.
     */
    public void validateGetAttackLogTypeListWithoutXml() {
        String[] whiteList = { "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发流量分析-报表分析-topn分析-ip访问数-bis下拉框数据
     * 
     * @param reportTypeStr
     * @return
     */
    private List<Pair<String, String>> getReportBisList4Common(String reportTypeStr) {
        //CHECKSTYLE:OFF
        // 返回结果集合
        List<Pair<String, String>> reuturnList = new ArrayList<Pair<String, String>>();
        // 加所有
        Pair<String, String> pairAll = new Pair<String, String>();
        // The "all" entry, with key "0", heads every list this helper returns, even when the
        // service lookup fails.
        pairAll.setKey("0");
        pairAll.setValue(getText("atic.analysis.common.all"));
        reuturnList.add(pairAll);

        // The field is overwritten here, and addBizDataToBizList reads the stripped value later.
        // Its negative-id test therefore works on the prefix.
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        
        List<ZoneServiceForm> listForm = new ArrayList<ZoneServiceForm>();

        try {
            // A positive device id asks for the zone's services on that device. Otherwise -1 sends
            // ddosType "0", -2 sends "1", and any other non-positive id sends an empty ddosType.
            if (ReportAnalysisUtil.processStr2Long(deviceId) > 0) {
                listForm = ReportBisUtil.getZoneMgrNorthSerice().getBizByZoneId(
                        ReportAnalysisUtil.processStr2Long(zoneId), ReportAnalysisUtil.processStr2Long(deviceId));
            } else {
                String ddosType = "";
                if (-1 == ReportAnalysisUtil.processStr2Integer(deviceId)) { // 全部设备默认返回信息查询
                    ddosType = String.valueOf(0);
                } else if (-2 == ReportAnalysisUtil.processStr2Integer(deviceId)) { // 全部设备默认返回信息查询
                    ddosType = String.valueOf(1);
                }
                listForm = ReportBisUtil.getZoneMgrNorthSerice().getBizByZoneId(
                        ReportAnalysisUtil.processStr2Long(zoneId), ddosType);
            }
        } catch (Exception e) {
            // A failed lookup is only logged. listForm then keeps its initial empty list, and the
            // result is just the "all" entry.
            logger.error("get serive or seriveGroup error," + e.getMessage());
        }
        // The report type decides which services are kept. See addBizListToReturnList.
        addBizListToReturnList(listForm, reuturnList, reportTypeStr);
        return reuturnList;
        //CHECKSTYLE:ON
    }

    /**
     * 
     * 给bisList赋值
     * 
     * @param listForm
     * @param list
     * @param reportTypeStr
     */
    private void addBizListToReturnList(List<ZoneServiceForm> listForm,
            List<Pair<String, String>> list, String reportTypeStr) {
        // "common" keeps every service whose protocol is not DEFAULT, ignoring case. "conn" keeps
        // protocols in AnalysisConstants.getConnBizTypeList(), matched by exact contains. "dns"
        // keeps TCP_DNS and UDP_DNS, and "udp_dns" keeps only UDP_DNS. Any other report type adds
        // nothing.
        for (ZoneServiceForm form : listForm) {
            if ("common".equals(reportTypeStr) && !"DEFAULT".equalsIgnoreCase(form.getProtocol())) {
                addBizDataToBizList(list, form);
            } else if ("conn".equals(reportTypeStr)) {
                if (AnalysisConstants.getConnBizTypeList().contains(form.getProtocol())) {
                    addBizDataToBizList(list, form);
                }
            } else if ("dns".equals(reportTypeStr)) {
                if ("TCP_DNS".equalsIgnoreCase(form.getProtocol())
                        || "UDP_DNS".equalsIgnoreCase(form.getProtocol())) {
                    addBizDataToBizList(list, form);
                }
            } else if ("udp_dns".equals(reportTypeStr)) {
                if ("UDP_DNS".equalsIgnoreCase(form.getProtocol())) {
                    addBizDataToBizList(list, form);
                }
            }
        }
    }

    /**
     * 
     * 添加每项biz数据
     * 
     * @param list
     * @param form
     */
    private void addBizDataToBizList(List<Pair<String, String>> list, ZoneServiceForm form) {
        // A negative deviceId means the list spans devices, so each label gets its device's IP in
        // parentheses. If the device is not found, the plain service name is used.
        String deviceIpString = "";
        if (ReportAnalysisUtil.processStr2Long(deviceId) < 0L) {
            AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                    form.getDeviceId());
            if (null != firewall) {
                deviceIpString = "(" + firewall.getIpAddress() + ")";
            }
        }

        Pair<String, String> tmp = new Pair<String, String>();
        // The key is the service pkid plus "_service". For example, pkid 42 gives "42_service",
        // and getReportProtocolList and getAllSelectType use that suffix to treat the selection as
        // a single service.
        tmp.setKey(form.getPkid().toString() + "_" + "service");
        tmp.setValue(form.getServiceName() + deviceIpString);
        list.add(tmp);
    }

    /**
     * 
     * 下发流量分析-报表分析-topn分析-ip访问数-bis下拉框数据
     * 
     * @return
     */
    public String getReportBisList() {
        // Parameter names are checked first, then zoneId and deviceId, before the shared builder
        // reads them. checkZoneId expects zoneId to be non-null.
        validateGetReportBisListWithoutXml();
        checkZoneId();
        checkDeviceId();

        List<Pair<String, String>> list = getReportBisList4Common("common");

        getOperateResult().setData(list);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportBisList, which accepts the parameter names zoneId and deviceId.
     */
    public void validateGetReportBisListWithoutXml() {
        String[] whiteList = { "zoneId", "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 应用分析-流量与应用分析-下拉框数据
     * 
     * @return
     */
    public String getReportBisList4App() {
        validateGetReportBisList4AppWithoutXml();
        checkZoneId();
        checkDeviceId();
        // The stripped prefix is what getBizByZoneId receives below.
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        DataSourceStub dataSourceStub = new DataSourceStub();
        // The fixed entries from DataSourceStub always come first in the returned list.
        List<Pair<String, String>> temp = dataSourceStub.getBisListForApp();
        List<Pair<String, String>> returnList = new ArrayList<Pair<String, String>>();

        // Without a zone only the fixed entries are returned. With a zone, the zone's non-DEFAULT
        // services are appended, keyed by their plain pkid without the "_service" suffix that
        // getReportBisList4Common adds.
        if (AticUtil.isNull(zoneId)) {
            returnList.addAll(temp);
        } else {
            List<ZoneServiceForm> bizList = ReportBisUtil.getZoneMgrNorthSerice().getBizByZoneId(
                    ReportAnalysisUtil.processStr2Long(zoneId), ReportAnalysisUtil.processStr2Long(deviceId));

            List<Pair<String, String>> bizPairList = new ArrayList<Pair<String, String>>();
            for (ZoneServiceForm form : bizList) {
                if (form.getProtocol().equalsIgnoreCase("DEFAULT")) {
                    continue;
                }
                Pair<String, String> tmp = new Pair<String, String>();
                tmp.setKey(form.getPkid().toString());
                tmp.setValue(form.getServiceName());
                bizPairList.add(tmp);
            }
            returnList.addAll(temp);
            returnList.addAll(bizPairList);
        }

        getOperateResult().setData(returnList);
        return "jsonResult";
    }

    public void validateGetReportBisList4AppWithoutXml() {
        String[] whiteList = { "deviceId", "zoneId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发流量分析-报表分析-每秒建立连接数-bisid判断
     * 
     * @return
     */
    public String getBisType() {
        // Answers whether the selected protection object is UDP DNS, as a Boolean. checkBisId has
        // already cut a "_service" suffix, so "42_service" is parsed as 42.
        validateGetBisTypeWithoutXml();
        checkBisId();
        Boolean isUdpDns = false;
        // reportTypeCombList有动态Id,此处视为非UDP_DNS的防护对象
        if ("key".equalsIgnoreCase(bisId)) {
            // "key" answers false without any lookup.
            getOperateResult().setData(isUdpDns);
            return "jsonResult";
        }
        // 支持全网全部ip
        if ("-4".equals(bisId)) {
            // "-4" answers true without a lookup. Every other value is parsed and resolved to a
            // biz type through ReportAnalysisUtil.processBizParam.
            isUdpDns = true;
        } else {
            String bizType = ReportAnalysisUtil.processBizParam(Long.parseLong(bisId));
            if ("UDP_DNS".equalsIgnoreCase(bizType)) {
                isUdpDns = true;
            }
        }
        getOperateResult().setData(isUdpDns);
        return "jsonResult";
    }

    /**
     * Whitelist for getBisType, which accepts only the parameter name bisId.
     */
    public void validateGetBisTypeWithoutXml() {
        String[] whiteList = { "bisId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * Answers whether the object's biz type equals "Other", ignoring case. "key" answers false.
     * Unlike getBisType, there is no special value that skips the lookup.
     */
    public String checkBisTypeIsOther() {
        validateCheckBisTypeIsOtherWithoutXml();
        checkBisId();
        Boolean isOther = false;
        // reportTypeCombList有动态Id,此处视为非Other的防护对象
        if ("key".equalsIgnoreCase(bisId)) {
            getOperateResult().setData(isOther);
            return "jsonResult";
        }

        String bizType = ReportAnalysisUtil.processBizParam(Long.parseLong(bisId));
        if ("Other".equalsIgnoreCase(bizType)) {
            isOther = true;
        }

        getOperateResult().setData(isOther);
        return "jsonResult";
    }

    /**
     * Whitelist for checkBisTypeIsOther, which accepts only the parameter name bisId.
     */
    public void validateCheckBisTypeIsOtherWithoutXml() {
        String[] whiteList = { "bisId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /***************************************************************************
     * 下发流量分析-报表分析-每秒建立连接数-bis下拉框数据
     * 
     * @return
     */
    public String getReportBisListOfConn() {
        validateGetReportBisListOfConnWithoutXml();
        checkZoneId();
        checkDeviceId();

        // Same builder as getReportBisList, but it keeps only services whose protocol is in the
        // connection biz-type list.
        List<Pair<String, String>> list = getReportBisList4Common("conn");

        getOperateResult().setData(list);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportBisListOfConn, which accepts the parameter names deviceId and zoneId.
     */
    public void validateGetReportBisListOfConnWithoutXml() {
        String[] whiteList = { "deviceId", "zoneId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发流量分析-报表分析-dns分析-bis下拉框数据
     * 
     * @return
     */
    public String getReportBisList4DNS() {
        validateGetReportBisList4DNSWithoutXml();
        checkZoneId();
        checkDeviceId();

        // Keeps only TCP_DNS and UDP_DNS services, plus the leading "all" entry.
        List<Pair<String, String>> list = getReportBisList4Common("dns");

        getOperateResult().setData(list);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportBisList4DNS, which accepts the parameter names deviceId and zoneId.
     */
    public void validateGetReportBisList4DNSWithoutXml() {
        String[] whiteList = { "deviceId", "zoneId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发流量分析-报表分析-UDP DNS分析-bis下拉框数据
     * 
     * @return
     */
    public String getReportBisList4UDPDNS() {
        validateGetReportBisList4UDPDNSWithoutXml();
        checkZoneId();
        checkDeviceId();

        // Keeps only UDP_DNS services, plus the leading "all" entry.
        List<Pair<String, String>> list = getReportBisList4Common("udp_dns");

        getOperateResult().setData(list);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportBisList4UDPDNS, which accepts the parameter names zoneId and
     * deviceId.
     */
    public void validateGetReportBisList4UDPDNSWithoutXml() {
        String[] whiteList = { "zoneId", "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发流量分析-报表分析-topn分析-protocol下拉框数据
     * 
     * @return
     */
    public String getReportProtocolList() {

        validateGetReportProtocolListWithoutXml();
        String rawBisId = bisId;
        checkBisId();
        String serviceType = "";
        
        // checkBisId strips the suffix from bisId, so the suffix is read from the value kept
        // before that call.
        if(rawBisId.contains("_")) {
            // The limit -1 keeps a trailing empty part, so "42_" gives serviceType "" instead of a
            // one-element array. "42_service" gives bisId "42" and serviceType "service".
            String[] biz = rawBisId.split("_", -1);
            bisId = biz[0];
            serviceType = biz[1];
        } 
        List<Pair<String, String>> list = null;

        // 全部时候
        if (ReportAnalysisUtil.processStr2Long(bisId) == 0) {
            list = processTotalBiz();
        } else if ("service".equals(serviceType)) {
            list = dealSingleService();
        } else {
            String[] arg = null;
            String[] key = null;
            arg = new String[1];
            key = new String[1];
            arg[0] = getText("atic.analysis.common.all");
            key[0] = "0";
            list = processBizPair(arg, key);
        }
        getOperateResult().setData(list);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportProtocolList, which accepts only the parameter name bisId.
     */
    public void validateGetReportProtocolListWithoutXml() {
        String[] whiteList = { "bisId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发流量分析-报表分析-topn分析-protocol下拉框数据-全部的下拉框
     * 
     * @return
     */
    private List<Pair<String, String>> processTotalBiz() {
        //CHECKSTYLE:OFF
        String[] arg = null;
        // Both arrays need five slots, because processArgKeyData writes indexes 0 to 4.
        String[] key = null;
        arg = new String[5];
        key = new String[5];
        processArgKeyData(arg, key);

        List<Pair<String, String>> list = processBizPair(arg, key);
        return list;
        //CHECKSTYLE:ON
    }

    private List<Pair<String, String>> dealSingleService() {
        // 将业务类型下的service传回给页面
        String[] arg = null;
        String[] key = null;
        // Looks up the service by the stripped bisId. A DEFAULT protocol, compared with case here,
        // gets the full five-entry list. Any other protocol becomes a single entry that uses the
        // protocol as both key and label.
        ZoneServiceForm form = ReportBisUtil.getZoneMgrNorthSerice().getBizTypeById(
                ReportAnalysisUtil.processStr2Long(bisId));
        if (null != form) {
            logger.info("policy return bis_type:" + form.toString());
            if ("DEFAULT".equals(form.getProtocol())) {
                arg = new String[5];
                key = new String[5];
                processArgKeyData(arg, key);
            } else  {
                arg = new String[1];
                key = new String[1];
                arg[0] = form.getProtocol();
                key[0] = form.getProtocol();
            }
        } else {
            // An unknown id falls back to the single "all" entry with key "0".
            arg = new String[1];
            key = new String[1];
            arg[0] = getText("atic.analysis.common.all");
            key[0] = "0";
        }

        List<Pair<String, String>> list = processBizPair(arg, key);
        return list;
    }

    /**
     * 
     * 根据arg和key的内容，拼装List[]
     * 
     * @param arg
     * @param key
     * @return
     */
    private List<Pair<String, String>> processBizPair(String[] arg, String[] key) {
        // Pairs are built by index over arg, so key must be at least as long as arg, or the loop
        // throws ArrayIndexOutOfBoundsException.
        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            list.add(pair);
        }
        return list;
    }

    /**
     * 
     * 描述 数据处理
     * 
     * @param arg
     * @param key
     */
    private void processArgKeyData(String[] arg, String[] key) {
        // Keys "0" to "4" stand for all, TCP, UDP, ICMP and other, in that order. Both arrays must
        // have length five or more.
        arg[0] = getText("atic.analysis.common.all");
        arg[1] = getText("atic.analysis.common.protocol.tcp");
        arg[2] = getText("atic.analysis.common.protocol.udp");
        arg[3] = getText("atic.analysis.common.protocol.icmp");
        arg[4] = getText("atic.analysis.common.protocol.other");
        key[0] = "0";
        key[1] = "1";
        key[2] = "2";
        key[3] = "3";
        key[4] = "4";
    }

    public String getDeviceVersionAndTypeByCombId() {
        // The result type varies: a String ("includeV1R1Clean" or "includeV1R1Detect") for V1R1
        // devices, and an Integer otherwise. For "key" or a missing device nothing is set.
        validateGetDeviceVersionAndTypeByCombIdWithoutXml();
        checkDeviceId();
        if ("key".equalsIgnoreCase(deviceId)) {
            return "jsonResult";
        }
        // The prefix must be written back before validateDevice runs, because that method reads
        // the deviceId field. For V1R1, suffix "0" means Clean and any other suffix means Detect.
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            if (validateDevice()) {
                // V1的处理
                if ("0".equals(dev[1])) {
                    getOperateResult().setData("includeV1R1Clean");
                } else {
                    getOperateResult().setData("includeV1R1Detect");
                }
            } else {
                // v2的处理
                IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
                // Device types 8 and 9 are returned as they are. Otherwise the suffix is returned.
                // For example, "15_1" on a non-V1R1 device of another type gives 1.
                AticDevice firewall = firewallService.getDeviceByMoid(ReportAnalysisUtil.processStr2Long(deviceId));
                // 设备类型为8或9时直接返回设备类型，无需走默认规则
                if (null != firewall
                        && (8 == firewall.getDeviceType() || 9 == firewall
                                .getDeviceType())) {
                    getOperateResult().setData(firewall.getDeviceType());
                } else {
                    getOperateResult().setData(ReportAnalysisUtil.processStr2Integer(dev[1]));
                }
            }
            return "jsonResult";
        }
        if (!AticUtil.isNull(deviceId)) {
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            Long deviceIdLong = ReportAnalysisUtil.processStr2Long(deviceId);
            // -1 answers 0 and -2 answers 1 without a lookup. Other ids load the device, and an id
            // with no matching device leaves the data unset.
            if (-1 == deviceIdLong) {
                getOperateResult().setData(0);         
            } else if (-2 == deviceIdLong) {
                getOperateResult().setData(1);
            } else { 
                AticDevice firewall = firewallService.getDeviceByMoid(ReportAnalysisUtil.processStr2Long(deviceId));
                if (null != firewall) {
                    // v1处理
                    if (validateDevice()) {
                        // For V1R1 devices, the device's ddos type decides the answer: 0 gives
                        // Clean and anything else gives Detect. Other devices answer with
                        // getDeviceDdos.
                        if (0 == firewall.getDdosType()) {
                            getOperateResult().setData("includeV1R1Clean");
                        } else {
                            getOperateResult().setData("includeV1R1Detect");
                        }
                    } else {
                        // v2处理
                        getOperateResult().setData(ReportAnalysisUtil.getDeviceDdos(firewall));
                    }
                }  
            }
        }
        return "jsonResult";
    }

    /**
     * Whitelist for getDeviceVersionAndTypeByCombId, which accepts only the parameter name
     * deviceId.
     */
    public void validateGetDeviceVersionAndTypeByCombIdWithoutXml() {
        String[] whiteList = { "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }
    
    /**
     * Like getDeviceVersionAndTypeByCombId but without the V1R1 or type-8/9 handling. A combined
     * id answers with its suffix as an integer, with no device lookup.
     */
    public String getDeviceTypeByCombId() {
        validateGetDeviceTypeByCombIdWithoutXml();
        checkDeviceId();
        if ("key".equalsIgnoreCase(deviceId)) {
            return "jsonResult";
        }
        
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
            getOperateResult().setData(ReportAnalysisUtil.processStr2Integer(dev[1]));
            return "jsonResult";
        }
        if (!AticUtil.isNull(deviceId)) {
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            Long deviceIdLong = ReportAnalysisUtil.processStr2Long(deviceId);
            
            if (-1 == deviceIdLong) {
                getOperateResult().setData(0);         
            } else if (-2 == deviceIdLong) {
                getOperateResult().setData(1);
            } else { 
                AticDevice firewall = firewallService.getDeviceByMoid(ReportAnalysisUtil.processStr2Long(deviceId));
                if (null != firewall) {
                    getOperateResult().setData(ReportAnalysisUtil.getDeviceDdos(firewall));
                }
            }
        }
        return "jsonResult";
    }

    /**
     * Whitelist for getDeviceTypeByCombId, which accepts only the parameter name deviceId.
     */
    public void validateGetDeviceTypeByCombIdWithoutXml() {
        String[] whiteList = { "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * Shared failure path for every check in this class. It always ends by throwing
     * LegoSecurityException(206), so a caller never continues past the call.
     */
    private void validateWithoutXml() {
        // A logged-in user must be in the session, because the operator name and terminal IP come
        // from that user.
        User user = (User) fetchRequest().getSession().getAttribute("currentUser");
        // 记录入侵的安全日志
        SysOptLog optLogPo = new SysOptLog();
        optLogPo.setOperation("lego.err.error");
        optLogPo.setModule("lego.dic.module.user");
        optLogPo.setLevel(SysoplogLevel.warning.getValue());
        optLogPo.setOperator(user.getUserName().trim());
        optLogPo.setTerminalIp(user.getIpAdr());
        optLogPo.setResult(0);
        optLogPo.setTarget("lego.common.paramerror");
        optLogPo.setTargetLocal(true);
        optLogPo.setDetail("lego.err.dataerror");
        ISysOptLog sysOptLog = (ISysOptLog) ServiceContext.getInstance().getService(
                "sysLogService", ISysOptLog.class);
        sysOptLog.writeOptLog(optLogPo);
        // The session is invalidated before the exception, so the rejected request also loses its
        // session.
        fetchRequest().getSession().invalidate();
        throw new LegoSecurityException(206L);
    }

    /**
     * Reads the deviceId field, so callers must strip any suffix first. Device type 8 is never
     * treated as V1R1, and a missing device leads to includesV1R1 on an empty list.
     */
    private boolean validateDevice() {
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        AticDevice firewall = firewallService.getDeviceByMoid(ReportAnalysisUtil.processStr2Long(deviceId));
        // 设备类型为8时不按V1R1处理
        if (null != firewall && 8 == firewall.getDeviceType()) {
            return false;
        }

        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        if (null != firewall) {
            deviceList.add(firewall);
        }
        return CommonUtil.includesV1R1(deviceList);
    }

    public String getV1VersionBydeviceId() {
        // Builds the device list the same way getCountTypeList does, then answers "1" when it
        // includes a V1R1 device and "0" otherwise.
        validateGetV1VersionBydeviceIdWithoutXml();
        checkDeviceId();
        DataSourceStub dataSourceStub = new DataSourceStub();
        String version = null;
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        if (!AticUtil.isNull(deviceId)) {
            if (deviceId.equals("-1")) {
                deviceList = dataSourceStub.getCleanDeviceList();
            } else {
                AticDevice device = null;
                if (deviceId.contains("_")) {
                    String[] deviceIds = deviceId.split("_");
                    device = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                            Long.parseLong(deviceIds[0]));
                } else {
                    device = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                            Long.parseLong(deviceId));
                }
                if (null != device) {
                    deviceList.add(device);
                }
            }
        }
        if (CommonUtil.includesV1R1(deviceList)) {
            version = "1";
        } else {
            version = "0";
        }
        getOperateResult().setData(version);
        return "jsonResult";
    }

    /**
     * Whitelist for getV1VersionBydeviceId, which accepts only the parameter name deviceId.
     */
    public void validateGetV1VersionBydeviceIdWithoutXml() {
        String[] whiteList = { "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }
 
    /**
     * 
    * 根据bisId获取协议下拉框数据
    * @return
     */
    public String getProtocolByBisId() {
        //CHECKSTYLE:OFF
        Boolean isV1Bool = false;
        // This handler runs no whitelist or checkBisId and handles a null bisId itself. isV1Bool
        // stays false, so only the non-V1 protocol mappings are requested.
        String serviceType = "";
        
        // "42_service" becomes bisId "42" and serviceType "service". The field is overwritten with
        // the prefix.
        if(null != bisId && bisId.contains("_")) {
            String[] biz = bisId.split("_");
            bisId = biz[0];
            serviceType = biz[1];
        } 
        
        // Only digits pass, so a minus sign or any other character returns without setting data.
        // For example, "-1" gets no answer.
        if (AticUtil.isNull(bisId) || !bisId.matches("^[\\d]*$")) {
            return "jsonResult";
        }
        List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();

        // Id 0 gets the default protocol list for the zone. A service id uses its biz type.
        // Non-zero ids without the "service" suffix leave the result as an empty list.
        if (0L == ReportAnalysisUtil.processStr2Long(bisId)) {
            result = ReportAnalysisUtil.processDafaultBizPro(isV1Bool, zoneId, displayZoneIp);
        } else if ("service".equals(serviceType)) { // 只处理service应用的数据
            IZoneMgrNorthSerice zoneMgrNorthSerice = ReportAnalysisUtil.getZoneMgrNorthSerice();
            String bizType = zoneMgrNorthSerice.getBizTypeById(ReportAnalysisUtil.processStr2Long(bisId))
                    .getProtocol();
            if ("DEFAULT".equalsIgnoreCase(bizType)) {
                result.addAll(ReportAnalysisUtil.processDafaultBizPro(isV1Bool, zoneId, displayZoneIp));
            } else {
                // The biz type is turned into an id through AnalysisConstants.getBizToId, and that
                // id selects the protocol list from the non-V1 map.
                result.addAll((Collection) ReportAnalysisUtil.getBizType2ProtocolTypeMap(isV1Bool).get(
                        AnalysisConstants.getBizToId().get(bizType)));
            }
        }

        getOperateResult().setData(result);
        //CHECKSTYLE:ON
        return "jsonResult";
    }

    /**
     * Runs no validation and always sets a Boolean, which is false for empty, -1 or -2 ids.
     */
    public String getDeviceVersionByCombId() {
        getOperateResult().setData(getDeviceVersionById(deviceId));
        return "jsonResult";
    }

    /**
     * Works on its own parameter, so the deviceId field is not changed. -1 and -2 answer false
     * before any lookup. Other ids are resolved through ReportAnalysisUtil.isV1 on the loaded
     * device.
     */
    private Boolean getDeviceVersionById(String deviceID) {
        Boolean isV1Bool = false;
        if (!AticUtil.isNull(deviceID)) {
            if(deviceID.contains("_")) {
                String[] dev = deviceID.split("_");
                deviceID = dev[0];
            }
            if (-1 == ReportAnalysisUtil.processStr2Integer(deviceID)
                    || -2 == ReportAnalysisUtil.processStr2Integer(deviceID)) { // 全部设备默认返回V2
                return isV1Bool;
            }
            AticDevice firewall = ReportBisUtil.getIFirewallService().getDeviceByMoid(
                    ReportAnalysisUtil.processStr2Long(deviceID));
            isV1Bool = ReportAnalysisUtil.isV1(firewall);
        }
        return isV1Bool;
    }

    public String getAllSelectType() {
        
        validateGetAllSelectTypeWithoutXml();
        // The unstripped value is kept for the same reason as in getReportProtocolList.
        String rawBisId = bisId;
        checkBisId();
        checkZoneId();
        checkDeviceId();
        DataSourceStub dataSourceStub = new DataSourceStub();
        String serviceType = "";
        // The stub's select types are copied into a new ArrayList, so the custom DNS entries
        // appended below go only into this copy.
        List<Pair<String, String>> selectTypeList = new ArrayList<Pair<String, String>>(
                dataSourceStub.getSelectType());
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        if(rawBisId.contains("_")) {
            String[] biz = rawBisId.split("_", -1);
            bisId = biz[0];
            serviceType = biz[1];
        }
        // Custom DNS entries are added only when both the device and the zone ids are positive. A
        // service selection passes its own id, and any other selection passes 0.
        if (ReportAnalysisUtil.processStr2Long(deviceId) > 0 && ReportAnalysisUtil.processStr2Long(zoneId) > 0) {
            // 获取区域的自定义dns数据
            IZoneMgrNorthSerice zoneMgrNorthSerice = ReportAnalysisUtil.getZoneMgrNorthSerice();
            Map<Long, String> userDefineDNS = null;
            if ("service".equals(serviceType)) {
                userDefineDNS = zoneMgrNorthSerice.getUserDefDnsTypeCode(ReportAnalysisUtil.processStr2Long(deviceId),
                        Long.valueOf(zoneId), Long.valueOf(bisId));
            } else {
                userDefineDNS = zoneMgrNorthSerice.getUserDefDnsTypeCode(ReportAnalysisUtil.processStr2Long(deviceId),
                        Long.valueOf(zoneId), 0L);
            }
            if (null == userDefineDNS || userDefineDNS.isEmpty()) {
                // 无自定义
            } else {
                // Each custom DNS entry is appended as a pair of its type code, as a string, and
                // its name, in the map's iteration order.
                for (Map.Entry<Long, String> entry : userDefineDNS.entrySet()) {
                    Pair<String, String> pair = new Pair<String, String>();
                    pair.setKey(entry.getKey().toString());
                    pair.setValue(entry.getValue());
                    selectTypeList.add(pair);
                }
            }
        }
        getOperateResult().setData(selectTypeList);
        return "jsonResult";

    }

    /**
     * Whitelist for getAllSelectType, which accepts the parameter names bisId, zoneId and
     * deviceId.
     */
    public void validateGetAllSelectTypeWithoutXml() {
        String[] whiteList = { "bisId", "zoneId", "deviceId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 下发Topn流量分析-报表分析-topn分析-区域atop比较-流量类型下拉框数据
     * 
     * @return
     */
    public String getReportTypeList4FlowCompare() {
        validateGetReportTypeList4FlowCompareWithoutXml();
        checkDeviceId();
        List<Pair<String, String>> listMaxOrAvgConn = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = null;

        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        // With a positive device and a positive zone the list offers max (key "1") and average
        // (key "2"). Otherwise it offers only average (key "2").
        if (ReportAnalysisUtil.processStr2Long(deviceId) > 0 && ReportAnalysisUtil.processStr2Long(zoneId) > 0) {
            arg = new String[2];
            key = new String[2];
            key[0] = "1";
            key[1] = "2";
            arg[0] = getText("atic.analysis.common.flux.max");
            arg[1] = getText("atic.analysis.common.flux.avg");
        } else {
            arg = new String[1];
            key = new String[1];
            key[0] = "2";
            arg[0] = getText("atic.analysis.common.flux.avg");
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgConn.add(pair);
        }
        getOperateResult().setData(listMaxOrAvgConn);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportTypeList4FlowCompare, which accepts the parameter names deviceId and
     * zoneId.
     */
    public void validateGetReportTypeList4FlowCompareWithoutXml() {
        String[] whiteList = { "deviceId", "zoneId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * getReportTypeListOfConn
     * 
     * @return
     */
    public String getReportTypeListOfConn() {
        // Uses the same rule as getReportTypeList4FlowCompare: max and average for a positive
        // device and zone, average alone otherwise.
        validateGetReportTypeListOfConnWithoutXml();
        checkDeviceId();
        List<Pair<String, String>> listMaxOrAvgConn = new ArrayList<Pair<String, String>>();
        String[] arg = null;
        String[] key = null;
        if(deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        if (ReportAnalysisUtil.processStr2Long(deviceId) > 0 && ReportAnalysisUtil.processStr2Long(zoneId) > 0) {
            arg = new String[2];
            key = new String[2];
            key[0] = "1";
            key[1] = "2";
            arg[0] = getText("atic.analysis.common.flux.max");
            arg[1] = getText("atic.analysis.common.flux.avg");
        } else {
            arg = new String[1];
            key = new String[1];
            key[0] = "2";
            arg[0] = getText("atic.analysis.common.flux.avg");
        }

        for (int i = 0; i < arg.length; i++) {
            Pair<String, String> pair = new Pair<String, String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listMaxOrAvgConn.add(pair);
        }
        getOperateResult().setData(listMaxOrAvgConn);
        return "jsonResult";
    }

    /**
     * Whitelist for getReportTypeListOfConn, which accepts the parameter names deviceId and
     * zoneId.
     */
    public void validateGetReportTypeListOfConnWithoutXml() {
        String[] whiteList = { "deviceId", "zoneId" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 
     * 获取当前用户可用设备下拉框数据（已部署区域）
     * 
     * @return
     */
    public String getDeviceList() {
        //CHECKSTYLE:OFF
        String regex = "^true|false$";
        // needNfa is checked for null first, so it is rejected before the unboxing at the if
        // below. The parameter-name whitelist is checked afterwards.
        if (null == needNfa || !String.valueOf(needNfa).matches(regex)) {
            validateWithoutXml();
        }
        validateGetDeviceListWithoutXml();
        DataSourceStub dataSourceStub = new DataSourceStub();
        // 是否需要下拉框里加流量审计
        List<Pair<String, String>> deviList = null;

        // needNfa chooses the device list that also contains traffic-audit entries.
        if (needNfa) {
            deviList = dataSourceStub.getDeviceListAndNFA();
        } else {
            deviList = dataSourceStub.getDeviceList();
        }

        getOperateResult().setData(deviList);
        return "jsonResult";
        //CHECKSTYLE:ON
    }

    public void validateGetDeviceListWithoutXml() {
        // Accepts the parameter names needNfa and topNReportType.
        String[] whiteList = { "needNfa", "topNReportType" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * A null or empty id passes. "-1" skips the special-character check, and "key" skips the
     * numeric check. Otherwise the id, or its prefix, must parse and be at least -2000. For
     * example, "-2_1" passes, while "-2001_0" and "abc" end in validateWithoutXml.
     */
    public void checkDeviceId() {
        try {
            if (null != deviceId && deviceId.length() > 0) {
                if (!deviceId.equals("-1") && !AticUtil.validateSpecialStr(deviceId)) {
                    validateWithoutXml();
                }
                if (!"key".equalsIgnoreCase(deviceId)) {
                    String deviceIdStr = null;
                    if (deviceId.contains("_")) {
                        String[] dev = deviceId.split("_");
                        deviceIdStr = dev[0];
                    }
                    try {
                        if (null == deviceIdStr) {
                            if (Long.parseLong(deviceId) < -2000) {
                                validateWithoutXml();
                            }
                        } else if (Long.parseLong(deviceIdStr) < -2000) {
                            validateWithoutXml();
                        }
                    } catch (NumberFormatException e) {
                        validateWithoutXml();
                    }
                }
            }
        } catch (NumberFormatException e) {
            validateWithoutXml();
        } catch (RuntimeException e) {
            validateWithoutXml();
        }
    }

    /**
     * Unlike checkDeviceId, this overwrites the bisId field with the prefix, which is why callers
     * that need the suffix save it first. A non-numeric prefix or a value below -2000 is rejected.
     */
    public void checkBisId() {
        try {
            if (!AticUtil.validateSpecialStr(bisId)) {
                validateWithoutXml();
            }
            if (!"key".equalsIgnoreCase(bisId)) {
                if(bisId.contains("_")) {
                    String[] dev = bisId.split("_");
                    bisId = dev[0];
                }
                // A null bisId that gets past validateSpecialStr fails on contains above, and it
                // is rejected through the RuntimeException catch.
                if (Long.parseLong(bisId) < -2000) {
                    validateWithoutXml();
                }
            }
        } catch (NumberFormatException e) {
            validateWithoutXml();
        } catch (RuntimeException e) {
            validateWithoutXml();
        }
    }

    /**
     * "key" is accepted at once. Anything else must parse as a whole number of at least -2000, so
     * a combined "42_service" is rejected.
     */
    public void checkBizId() {
        try {
            if ("key".equalsIgnoreCase(bizId)) {
                return;
            }
            if (Long.parseLong(bizId) < -2000) {
                validateWithoutXml();
            }
        } catch (NumberFormatException e) {
            validateWithoutXml();
        } catch (RuntimeException e) {
            validateWithoutXml();
        }
    }

    public void checkReportType() {
        // The report type must be 1 to 30 characters from letters, digits, underscore or hyphen.
        // The field must not be null.
        if (!reportType.matches("^[A-Za-z0-9_-]{1,30}$")) {
            validateWithoutXml();
        }
    }

    public void checkZoneId() {
        // An empty zoneId passes. A negative or non-numeric value is rejected. zoneId must be
        // non-null, because equals is called on it outside the try.
        if (!zoneId.equals("")) {
            try {
                if (Long.parseLong(zoneId) < 0) {
                    validateWithoutXml();
                }
            } catch (NumberFormatException ew) {
                validateWithoutXml();
            } catch (RuntimeException e) {
                validateWithoutXml();
            }
        }
    }

    /**
     * After most handlers have run, this returns the stripped prefix rather than the combined
     * value that was sent.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getType() {
        return type;
    }

    /**
     * Runs getReportTypeResult for its effects on allDisplay and the shared report type, and
     * ignores the page it picks.
     */
    public String showDnsAnalysisReport() {
        getReportTypeResult();
        return "list";
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * After checkBisId or the handlers that split bisId, this returns only the numeric prefix.
     */
    public String getBisId() {
        return bisId;
    }

    public void setBisId(String bisId) {
        this.bisId = bisId;
    }

    public String getAbnormalTime() {
        return abnormalTime;
    }

    public void setAbnormalTime(String abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public String getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(String endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public String getDisplayZoneIp() {
        return displayZoneIp;
    }

    public void setDisplayZoneIp(String displayZoneIp) {
        this.displayZoneIp = displayZoneIp;
    }

    public String getSwitchOption() {
        return switchOption;
    }

    public void setSwitchOption(String switchOption) {
        this.switchOption = switchOption;
    }

    public String getReportSessionId() {
        return reportSessionId;
    }

    public void setReportSessionId(String reportSessionId) {
        this.reportSessionId = reportSessionId;
    }

    /**
     * Always returns "list", even for the "ipsReport" type, and also stores the outbound-support
     * flag.
     */
    public String showFluxAnalysisReport() {
        getReportTypeResult();
        setIsSupportOutbound();
        return "list";
    }

    /**
     * Reads the flag from the license service, keeps it in the field and puts it into the session.
     * Unlike getReportZoneList, it expects an action context to exist.
     */
    private void setIsSupportOutbound() {
        ILicenseOutboundService licenseOutboundService = ReportBisUtil
                .getLicenseOutboundService();
        isSupportOutbound = licenseOutboundService.isSupportOutbound();
        // 存入Session
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                "com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        request.getSession().setAttribute("isSupportOutbound", isSupportOutbound);
    }
    
    /**
     * Returns the page without touching the report type or the session.
     */
    public String showHttpAnalysisReport() {
        return "list";
    }
    
    /**
     * 根据reportType的不同跳转到不同页面
     * @return
     */
    private String getReportTypeResult() {
        // "ips" and "ipsReport" hide the all-devices display and switch the shared
        // AnalysisConstants instance to "ips". Every other value switches it to "atic".
        String result = "list";
        if ("ips".equalsIgnoreCase(getReportType())) {
            setAllDisplay(false);
            if (!"ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("ips");
            }
        } else if ("ipsReport".equalsIgnoreCase(getReportType())) {
            setAllDisplay(false);
            if (!"ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("ips");
            }
            // The ips-report flag on the shared instance is set to true here, and no path in this
            // class sets it back to false.
            AnalysisConstants.getInstance().setReportTypeIpsReport(true);
            result = "ipsReport";
        } else {
            setAllDisplay(true);
            if (!"atic".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("atic");
            }
        }
        return result;
    }

    /**
     * Whitelist for getReportTopnType, which accepts only the parameter name direction.
     */
    public void validateGetReportTopNTypeListWithoutXml() {
        String[] whiteList = { "direction" };
        if (!AticUtil.validateParameterNames(fetchRequest(), whiteList)) {
            validateWithoutXml();
        }
    }

    /**
     * 流量 Top N分析 报表类型
     * direction为2时去掉第二项
     * @return
     */
    public String getReportTopnType() {
        validateGetReportTopNTypeListWithoutXml();
        // direction is an int, so only its value can fail the pattern. Anything outside 0 to 2
        // ends in validateWithoutXml.
        String regex = "^(0|1|2)$";
        if (!String.valueOf(direction).matches(regex)) {
            validateWithoutXml();
        }
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> reportTopnType = ds.getReportTopnType();
        if (2 == direction) {
            // Direction 2 removes the second report type. Directions 0 and 1 keep the whole list.
            reportTopnType.remove(1);
        }
        getOperateResult().setData(reportTopnType);
        return "jsonResult";
    }

    /**
     * Unlike the other show methods, it returns the page chosen by getReportTypeResult, which is
     * "ipsReport" for that report type.
     */
    public String showAttackAnalysisReport() {
        String returnPage = getReportTypeResult();
        setIsSupportOutbound();
        return returnPage;
    }

    /**
     * @return the isV1
     */
    public Boolean getIsV1() {
        return isV1;
    }

    /**
     * @param isV1 the isV1 to set
     */
    public void setIsV1(Boolean isV1) {
        this.isV1 = isV1;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Boolean getIsV1Protocl() {
        return isV1Protocl;
    }

    public void setIsV1Protocl(Boolean isV1Protocl) {
        this.isV1Protocl = isV1Protocl;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public boolean isAllDisplay() {
        return allDisplay;
    }

    public void setAllDisplay(boolean allDisplay) {
        this.allDisplay = allDisplay;
    }

	public String getBizId() {
		return bizId;
	}

	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	public Boolean getNeedNfa() {
		return needNfa;
	}

	public void setNeedNfa(Boolean needNfa) {
		this.needNfa = needNfa;
	}

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getAttackTypeId() {
        return attackTypeId;
    }

    public void setAttackTypeId(int attackTypeId) {
        this.attackTypeId = attackTypeId;
    }
    
    /**
     * True only for a whole number of zero or more after trimming. For example, " 5 " gives true,
     * while "-1", "5_0" and null give false.
     */
    public boolean validateBatchBatchDeviceId() {
        if (null == deviceId){
            return false;
        }
        try {
            if (Long.parseLong(deviceId.trim()) >= 0) {
                return true;
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Always answers with two fixed entries, IP attack TopN (key "2") and zone attack TopN (key
     * "0"), and reads no request field.
     */
    public String getReportTypeListByDirection(){
        //CHECKSTYLE:OFF
        List<Pair<String,String>> listFluxType = new ArrayList<Pair<String,String>>();
        String[] arg = new String[2];
        String[] key = new String[2];
        key[0] = "2";
        key[1] = "0";
        arg[0] = getText("atic.analysis.report.tab.ipAttackTopN");
        arg[1] = getText("atic.analysis.report.tab.zoneAttackTopN");
        for (int i = 0; i < arg.length; i++) {
            Pair<String,String> pair = new Pair<String,String>();
            pair.setKey(key[i]);
            pair.setValue(arg[i]);
            listFluxType.add(pair);
        }
        getOperateResult().setData(listFluxType);
        return "jsonResult";
        //CHECKSTYLE:on
    }
}
