/*
 * Turns report selections into per-report query-condition maps, each keyed by a form field name
 * and holding a JsonValueObj, for a report generator to consume. prepareReportList splits the
 * comma-separated report IDs and topN values and builds one set of shared condition objects. It
 * then runs every report ID through all the per-report builders. A builder acts only when the ID
 * matches: it copies the shared entries it needs, numbers them with order ids, adds the current
 * user, and appends the ID and map to two parallel output lists. The two Inte variants return one
 * flat map instead. The remaining static helpers parse combined device IDs and supply combobox
 * data.
 */
package com.hs.atic.report.util;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.logserver.module.condition.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Stateless holder of static methods; every result is built fresh per call, so callers on
 * different threads share nothing through this class.
 */
public final class ReportConditionUtil {

    /**
     * Private so the class is used only through its static methods.
     */
    private ReportConditionUtil() {
    }

    /**
     * <p>
     * Descrption:准备查询条件
     * </p>
     *
     * @param condition 前台查询条件
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询列表
     */
    public static void prepareReportList(ReportCondModel condition, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList) {
        // Both lists are positional: reportIds "dnsTopN,dropTrend" with topNValues "10,0" pairs
        // dnsTopN with 10 and dropTrend with 0, so topNValues needs at least as many entries as
        // reportIds or the loop below throws ArrayIndexOutOfBoundsException; a null reportIds
        // string throws NullPointerException here.
        String[] reportId = condition.getReportIds().split(",");
        // An empty reportIds string still splits to one empty element, which matches no builder
        // below, so nothing is added to the output lists.
        String[] topNValue = condition.getTopNValues().split(",");

        // The device value is the raw device ID string, either a plain number such as "-1" or a
        // combined form with an underscore; a null ID becomes the text "null" through string
        // concatenation.
        JsonValueObj deviceObj = new JsonValueObj(
                AticUtil.getText("atic.analysis.common.netdevice"), condition.getDeviceId() + "",
                condition.getDeviceName());
        // Each date item carries the formatted time as its text and the raw time as its value;
        // start is added before end, and that order is kept in the list.
        JsonValueItem startTimeObj = new JsonValueItem(
                AticUtil.convertTimeString(condition.getStartTime()) + "", condition.getStartTime());
        JsonValueItem endTimeObj = new JsonValueItem(
                AticUtil.convertTimeString(condition.getEndTime()) + "", condition.getEndTime());
        List<JsonValueItem> dateRangeList = new ArrayList<JsonValueItem>();
        dateRangeList.add(startTimeObj);
        dateRangeList.add(endTimeObj);
        // Unlike the other shared entries, the date range is assembled by hand so it can hold two
        // items and be typed "dateRange".
        JsonValueObj dateRangeObj = new JsonValueObj();
        dateRangeObj.setSubGroupLabel(LocaleUtil.getInstance().getText("atic.analysis.common.date"));
        dateRangeObj.setValueList(dateRangeList);
        dateRangeObj.setType("dateRange");
        String zoneName = condition.getZoneName();
        Long zoneId = condition.getZoneId();
        // An empty zone name falls back to the localized "all" label, so the zone entry always has
        // display text.
        if (AticUtil.isNull(zoneName)) {
            zoneName = LocaleUtil.getInstance().getText("atic.analysis.common.all");
        }

        // A missing zone ID becomes 0, so the zone entry carries "0" rather than "null"; 0 goes
        // with the "all" label above.
        if (null == zoneId) {
            zoneId = 0L;
        }
        JsonValueObj zoneObj = new JsonValueObj(
                LocaleUtil.getInstance().getText("atic.analysis.common.zone"), zoneId + "", zoneName);
        // The two unit entries differ only in value ("1" with the pps label, "0" with the kbps
        // label); getCompareCondtion parses this value as an index into its unit names.
        JsonValueObj unitObjPps = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.unit"), "1",
                LocaleUtil.getInstance().getText("atic.analysis.common.unit.pps"));
        JsonValueObj unitObjKbps = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.unit"), "0",
                LocaleUtil.getInstance().getText("atic.analysis.common.unit.kbps"));

        // Business and protocol both default to value "0" with the "all" label, so no generated
        // report narrows on them.
        JsonValueObj bisObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.bis"), "0",
                LocaleUtil.getInstance().getText("atic.analysis.common.all"));
        JsonValueObj protocolObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.protocol"),
                "0", LocaleUtil.getInstance().getText("atic.analysis.common.all"));
        // The generic switch option is "1"; builders that need a device-dependent switch create
        // their own instead of copying this one.
        JsonValueObj switchOptionObjCommon = new JsonValueObj("switchOption", "1", "1");
        JsonValueObj ipObjCommon = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.ip.address"),
                "", "");
        // Direction carries the condition's direction ID as its value and an empty display text.
        JsonValueObj directionObj = new JsonValueObj(
                AticUtil.getText("atic.analysis.common.direction"), condition.getDirectionId() + "", "");

        // The pps map is the one passed to every builder, so all reports except the second
        // flowCompare entry are built with the pps unit.
        Map<String, JsonValueObj> commonConditionPps = new HashMap<String, JsonValueObj>();
        commonConditionPps.put("deviceObj", deviceObj);
        commonConditionPps.put("zoneObj", zoneObj);
        commonConditionPps.put("bisObj", bisObj);
        commonConditionPps.put("protocolObj", protocolObj);
        commonConditionPps.put("dateRangeObj", dateRangeObj);
        commonConditionPps.put("unitObj", unitObjPps);
        commonConditionPps.put("switchOptionObjCommon", switchOptionObjCommon);
        commonConditionPps.put("ipObjCommon", ipObjCommon);
        commonConditionPps.put("directionObj", directionObj);

        // Holds the same shared objects as the pps map except for unitObj; only getCompareCondtion
        // receives it.
        Map<String, JsonValueObj> commonConditionKbps = new HashMap<String, JsonValueObj>();
        commonConditionKbps.put("deviceObj", deviceObj);
        commonConditionKbps.put("zoneObj", zoneObj);
        commonConditionKbps.put("bisObj", bisObj);
        commonConditionKbps.put("protocolObj", protocolObj);
        commonConditionKbps.put("dateRangeObj", dateRangeObj);
        commonConditionKbps.put("unitObj", unitObjKbps);
        commonConditionKbps.put("switchOptionObjCommon", switchOptionObjCommon);
        commonConditionKbps.put("ipObjCommon", ipObjCommon);
        commonConditionKbps.put("directionObj", directionObj);

        // Each report ID passes through all builders in a fixed order, and every builder checks
        // the ID itself. Unknown IDs produce no output. IDs that match a two-output builder
        // (flowCompare, dnsTopN, and the flux TopN IDs on cleaning devices) add two entries to
        // each list.
        for (int i = 0; i < reportId.length; i++) {
            // A fresh topN entry is made per report and put under the same key in both maps,
            // replacing the previous report's value, so each builder copies the topN of the report
            // it is handling.
            JsonValueObj topNObj = new JsonValueObj(
                    LocaleUtil.getInstance().getText("atic.report.system.topn"), topNValue[i], topNValue[i]);
            commonConditionPps.put("topNObj", topNObj);
            commonConditionKbps.put("topNObj", topNObj);
            //单流比较
            getCompareCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
            // Called a second time with the kbps map, so one flowCompare ID yields two query
            // entries: pps first, then kbps.
            getCompareCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionKbps);
            //攻击来源分布
            getAttackTypeDistributeCondtion(reportId[i], condition, reportIdList, reportQueryCondList,
                    commonConditionPps);
            //业务流量TOPN
            getFluxTopNCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
            //攻击流量TOPN
            getAttackTopNCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //流量分布
            getFluxDistributeCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
            //按槽位流量
            getSlotFlowCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
            //攻击日志
            getAttackLogCondtion(reportId[i], condition, reportIdList, reportQueryCondList, commonConditionPps);
            //攻击事件
            getAttackEventCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);

            //攻击趋势
            getAttackTrendCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //丢包趋势
            getDropTrendCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //智能联动报告以下报表
            //DNS请求TopN
            getDnsTopNCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //连接数比较
            getConnCompareCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //dns缓存
            getDnsCacheCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //请求趋势
            getRequestTrendCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //分析成功率
            getAnalyzeSuccessRateCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);
            //正常和异常
            getNormalAndExceptionCondtion(reportId[i], reportIdList, reportQueryCondList, commonConditionPps);

        }
    }

    /**
     * <p>
     * Descrption:智能联动报表中定时生成查询条件
     * </p>
     *
     * @param condition 查询条件
     */
    public static Map<String, JsonValueObj> prepareReportList4SelectInte(ReportCondModel condition,
            User currentUser) {

        // Builds one flat map for a linked report, keyed directly by form field names, rather than
        // one map per sub-report. The user is supplied by the caller, so no request context is
        // needed.
        JsonValueObj deviceObj = new JsonValueObj(
                AticUtil.getText("atic.analysis.common.netdevice"), condition.getDeviceId() + "",
                condition.getDeviceName());

        JsonValueObj directionObj = new JsonValueObj(
                AticUtil.getText("atic.analysis.common.direction"), condition.getDirectionId() + "", "");
        // The select-all flag is written into label, value and text alike, as "true" or "false".
        JsonValueObj isSelectAllDeviceObj = new JsonValueObj(String.valueOf(condition.isSelectAllDevice()),
                String.valueOf(condition.isSelectAllDevice()), String.valueOf(condition.isSelectAllDevice()));
        JsonValueItem startTimeObj = new JsonValueItem(
                AticUtil.convertTimeString(condition.getStartTime()) + "", condition.getStartTime());
        JsonValueItem endTimeObj = new JsonValueItem(
                AticUtil.convertTimeString(condition.getEndTime()) + "", condition.getEndTime());
        List<JsonValueItem> dateRangeList = new ArrayList<JsonValueItem>();
        dateRangeList.add(startTimeObj);
        dateRangeList.add(endTimeObj);
        JsonValueObj dateRangeObj = new JsonValueObj();
        dateRangeObj.setSubGroupLabel(LocaleUtil.getInstance().getText("atic.analysis.common.date"));
        dateRangeObj.setValueList(dateRangeList);
        dateRangeObj.setType("dateRange");
        String zoneName = condition.getZoneName();
        Long zoneId = condition.getZoneId();
        if (AticUtil.isNull(zoneName)) {
            zoneName = LocaleUtil.getInstance().getText("atic.analysis.common.all");
        }

        if (null == zoneId) {
            zoneId = 0L;
        }
        JsonValueObj zoneObj = new JsonValueObj(
                LocaleUtil.getInstance().getText("atic.analysis.common.zone"), zoneId + "", zoneName);
        JsonValueObj unitObjKbps = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.unit"), "0",
                LocaleUtil.getInstance().getText("atic.analysis.common.unit.kbps"));

        JsonValueObj bisObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.bis"), "0",
                LocaleUtil.getInstance().getText("atic.analysis.common.all"));
        JsonValueObj protocolObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.protocol"),
                "0", LocaleUtil.getInstance().getText("atic.analysis.common.all"));
        JsonValueObj switchOptionObjCommon = null;

        // ReportAnalysisUtil decides the device type from the device ID string; 0 selects the
        // "clean" switch, and any other value selects "detect".
        int deviceType = ReportAnalysisUtil.getDeviceType(condition.getDeviceId());
        if (0 == deviceType) {
            switchOptionObjCommon = new JsonValueObj("switchOption", "clean", "clean");
        } else {
            switchOptionObjCommon = new JsonValueObj("switchOption", "detect", "detect");
        }

        // isV1R1 is evaluated before the type check, so the device lookup it performs runs on
        // every call. Only a type-0 selection containing a V1R1 device switches to "clean2".
        if (isV1R1(condition.getDeviceId()) && 0 == deviceType) {
            switchOptionObjCommon = new JsonValueObj("switchOption", "clean2", "clean2");
        }
        JsonValueObj ipObjCommon = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.ip.address"),
                "", "");
        // The map-wide TOPN is fixed at 10; the per-report topN values are stored separately
        // below.
        JsonValueObj topNObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.report.system.topn"), "10", "10");
        // These three flags are stored as the string "true" with empty labels, so consumers see
        // them as present and set.
        JsonValueObj isNeedTransmitChartDataObj = new JsonValueObj("", "true", "true");
        JsonValueObj isInteReportObj = new JsonValueObj("", "true", "true");
        JsonValueObj scheduleObj = new JsonValueObj("", condition.getScheduleType(), condition.getScheduleType());
        JsonValueObj dnsTopNStatTypeObj = new JsonValueObj(
                LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "1",
                LocaleUtil.getInstance().getText("atic.analysis.dns.topn.stattype.average"));
        JsonValueObj typeDNSNameObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"),
                "0", LocaleUtil.getInstance().getText("atic.analysis.dns.topn.request.domain"));
        JsonValueObj isBPSObj = new JsonValueObj("", "true", "true");
        // Each key here is the field name the consumer reads directly, e.g. "netDevice_combobox"
        // for the device and "TOPN" for the topN.
        Map<String, JsonValueObj> conditionMap = new HashMap<String, JsonValueObj>();
        conditionMap.put("netDevice_combobox", deviceObj);
        conditionMap.put("isSelectAllDevice", isSelectAllDeviceObj);
        conditionMap.put("zone_combobox", zoneObj);
        conditionMap.put("bis_combobox", bisObj);
        conditionMap.put("protocol_combobox", protocolObj);
        conditionMap.put("dateRange", dateRangeObj);
        conditionMap.put("unit", unitObjKbps);
        conditionMap.put("switchOption", switchOptionObjCommon);
        conditionMap.put("zone_ip", ipObjCommon);
        conditionMap.put("TOPN", topNObj);
        conditionMap.put("isNeedTransmitChartData", isNeedTransmitChartDataObj);
        conditionMap.put("isInteReport", isInteReportObj);
        conditionMap.put("schedule", scheduleObj);
        conditionMap.put("type_combobox", dnsTopNStatTypeObj);
        conditionMap.put("type", typeDNSNameObj);
        conditionMap.put("isBPS", isBPSObj);
        conditionMap.put("direction_combobox", directionObj);

        // Uses the overload taking an explicit user, so this method works outside an HTTP request,
        // for example from a scheduled task.
        getCurrentLogUserCondition(conditionMap, currentUser);
        //将页面选择的智能报表的子报表ID和topN存储到查询条件用于前端显示
        JsonValueObj reportIdsObj = new JsonValueObj("", condition.getReportIds(), condition.getReportIds());
        // The raw comma-separated ID and topN strings are stored unchanged, in addition to the
        // per-report entries added below.
        conditionMap.put("reportIds", reportIdsObj);
        JsonValueObj reportTopNsObj = new JsonValueObj("", condition.getTopNValues(), condition.getTopNValues());
        conditionMap.put("reportTopns", reportTopNsObj);
        //为兼容前台显示子报表类型，在该处将子报表和topN存放到查询条件中
        String[] reportIdStr = condition.getReportIds().split(",");
        // Same positional pairing as in prepareReportList: topNValues must have at least as many
        // entries as reportIds.
        String[] topNValueStr = condition.getTopNValues().split(",");
        for (int i = 0; i < reportIdStr.length; i++) {
            // Only a topN written exactly as "0" is skipped. For IDs "dnsTopN,dropTrend" and topNs
            // "10,0", only "dnsTopNTOPN" is added, with value "10".
            if (!topNValueStr[i].equals("0")) {
                JsonValueObj reportTopNTemp = new JsonValueObj("", topNValueStr[i], topNValueStr[i]);
                conditionMap.put(reportIdStr[i] + "TOPN", reportTopNTemp);
            }
        }
        // The caller receives a new map with one entry per key; duplicate report IDs overwrite the
        // same "<id>TOPN" key.
        return conditionMap;
    }

    /**
     * <p>
     * Descrption:智能联动报表和手工报表选择设备是否包含V1R1版本的设备。
     * </p>
     *
     * @param deviceIdString String 条件中的设备信息
     * @return boolean true表示选择的防火墙是包含V1R1版本，false表示不包含v1r1版本
     */
    public static boolean isV1R1(String deviceIdString) {
        // An ID that AticUtil.isNull accepts counts as having no V1R1 device, so no lookup is
        // attempted.
        if (AticUtil.isNull(deviceIdString)) {
            return false;
        }
        List<AticDevice> neList = new ArrayList<AticDevice>();
        // A combined ID such as "12_0" names a single device whose number is the part before the
        // underscore.
        if (deviceIdString.contains("_")) {
            // Parsed as int, so a device number outside the int range, or non-numeric text, throws
            // NumberFormatException.
            int deviceId = Integer.parseInt(deviceIdString.split("_")[0]);
            IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
            AticDevice firewall = firewallService.getDeviceByMoid(deviceId);
            if (null != firewall) {
                neList.add(firewall);
            }
        } else {
            // Non-combined IDs go through a stat form filled from the ID string. The device list
            // is then resolved from that form with argument 1L, which may return several devices.
            DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
            ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, deviceIdString);
            neList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, 1L);
        }
        // The final V1R1 decision is delegated to CommonUtil over whatever device list was
        // gathered, empty if the single lookup found nothing.
        return CommonUtil.includesV1R1(neList);
    }

    /**
     * <p>
     * Descrption:智能联动报表中定时生成查询条件
     * </p>
     *
     * @param condition 查询条件
     */
    public static Map<String, JsonValueObj> prepareReportList4Inte(ReportCondModel condition) {

        // Builds the same style of flat map as prepareReportList4SelectInte, without the
        // select-all, linked-report, direction and per-report topN entries, and without the V1R1
        // "clean2" switch.
        JsonValueObj deviceObj = new JsonValueObj(
                AticUtil.getText("atic.analysis.common.netdevice"), condition.getDeviceId() + "",
                condition.getDeviceName());
        JsonValueItem startTimeObj = new JsonValueItem(
                AticUtil.convertTimeString(condition.getStartTime()) + "", condition.getStartTime());
        JsonValueItem endTimeObj = new JsonValueItem(
                AticUtil.convertTimeString(condition.getEndTime()) + "", condition.getEndTime());
        List<JsonValueItem> dateRangeList = new ArrayList<JsonValueItem>();
        dateRangeList.add(startTimeObj);
        dateRangeList.add(endTimeObj);
        JsonValueObj dateRangeObj = new JsonValueObj();
        dateRangeObj.setSubGroupLabel(LocaleUtil.getInstance().getText("atic.analysis.common.date"));
        dateRangeObj.setValueList(dateRangeList);
        dateRangeObj.setType("dateRange");
        String zoneName = condition.getZoneName();
        Long zoneId = condition.getZoneId();
        if (AticUtil.isNull(zoneName)) {
            zoneName = LocaleUtil.getInstance().getText("atic.analysis.common.all");
        }

        if (null == zoneId) {
            zoneId = 0L;
        }
        JsonValueObj zoneObj = new JsonValueObj(
                LocaleUtil.getInstance().getText("atic.analysis.common.zone"), zoneId + "", zoneName);
        JsonValueObj unitObjKbps = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.unit"), "0",
                LocaleUtil.getInstance().getText("atic.analysis.common.unit.kbps"));

        JsonValueObj bisObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.bis"), "0",
                LocaleUtil.getInstance().getText("atic.analysis.common.all"));
        JsonValueObj protocolObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.protocol"),
                "0", LocaleUtil.getInstance().getText("atic.analysis.common.all"));

        JsonValueObj switchOptionObjCommon = null;

        // Only two switch values are possible here: "clean" for device type 0, otherwise "detect".
        int deviceType = ReportAnalysisUtil.getDeviceType(condition.getDeviceId());
        if (0 == deviceType) {
            switchOptionObjCommon = new JsonValueObj("switchOption", "clean", "clean");
        } else {
            switchOptionObjCommon = new JsonValueObj("switchOption", "detect", "detect");
        }

        JsonValueObj ipObjCommon = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.ip.address"),
                "", "");
        // The topN is fixed at 10 regardless of the condition.
        JsonValueObj topNObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.report.system.topn"), "10", "10");
        JsonValueObj isNeedTransmitChartDataObj = new JsonValueObj("", "true", "true");

        JsonValueObj scheduleObj = new JsonValueObj("", condition.getScheduleType(), condition.getScheduleType());
        JsonValueObj dnsTopNStatTypeObj = new JsonValueObj(
                LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "1",
                LocaleUtil.getInstance().getText("atic.analysis.dns.topn.stattype.average"));
        JsonValueObj typeDNSNameObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"),
                "0", LocaleUtil.getInstance().getText("atic.analysis.dns.topn.request.domain"));
        JsonValueObj isBPSObj = new JsonValueObj("", "true", "true");
        // Key names match those of prepareReportList4SelectInte, so both maps can be read by the
        // same consumer.
        Map<String, JsonValueObj> conditionMap = new HashMap<String, JsonValueObj>();
        conditionMap.put("netDevice_combobox", deviceObj);
        conditionMap.put("zone_combobox", zoneObj);
        conditionMap.put("bis_combobox", bisObj);
        conditionMap.put("protocol_combobox", protocolObj);
        conditionMap.put("dateRange", dateRangeObj);
        conditionMap.put("unit", unitObjKbps);
        conditionMap.put("switchOption", switchOptionObjCommon);
        conditionMap.put("zone_ip", ipObjCommon);
        conditionMap.put("TOPN", topNObj);
        conditionMap.put("isNeedTransmitChartData", isNeedTransmitChartDataObj);
        conditionMap.put("schedule", scheduleObj);
        conditionMap.put("type_combobox", dnsTopNStatTypeObj);
        conditionMap.put("type", typeDNSNameObj);
        conditionMap.put("isBPS", isBPSObj);
        // Reads the user from the HTTP session, so this method needs a Struts2 action context
        // bound to the current thread.
        getCurrentLogUserCondition(conditionMap);
        return conditionMap;
    }

    /**
     * <p>
     * Descrption:获取当前登陆的用户信息
     * </p>
     *
     * @param commonCondition 公共查询条件
     */
    private static void getCurrentLogUserCondition(Map<String, JsonValueObj> commonCondition) {
        // The servlet request is taken from the Struts2 ActionContext under its standard key.
        // Every per-report builder calls this method, so prepareReportList also depends on that
        // context.
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get("com.opensymphony.xwork2.dispatcher.HttpServletRequest");
        // A session without a "currentUser" attribute gives null here, and the next line then
        // throws NullPointerException.
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        String userId = String.valueOf(currentUser.getUserID());
        JsonValueObj currentLogUserIdObj = new JsonValueObj("currentLogUserId", userId, currentUser.getUserName());
        // Typed "hidden" so the user entry travels with the condition without being shown as a
        // visible field.
        currentLogUserIdObj.setType("hidden");
        commonCondition.put("currentLogUserId", currentLogUserIdObj);

    }

    /**
     * <p>
     * Descrption:将指定用户作为当前登陆用户写入查询条件
     * </p>
     *
     * @param commonCondition 公共查询条件
     * @param currentUser     当前登陆用户
     */
    private static void getCurrentLogUserCondition(Map<String, JsonValueObj> commonCondition, User currentUser) {
        // Same entry as the session-based overload, built from the given user; a null user throws
        // NullPointerException.
        String userId = String.valueOf(currentUser.getUserID());
        JsonValueObj currentLogUserIdObj = new JsonValueObj("currentLogUserId", userId, currentUser.getUserName());
        currentLogUserIdObj.setType("hidden");
        commonCondition.put("currentLogUserId", currentLogUserIdObj);
    }

    /**
     * <p>
     * Descrption:DNS查询TopN
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表IDList
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件
     */
    private static void getDnsTopNCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // A dnsTopN ID yields two queries, one ranked by requested domain and one by requesting
        // IP, and adds the ID twice to keep the two output lists parallel.
        if (reportId.equals("dnsTopN")) {
            JsonValueObj dnsTopNStatTypeObj = new JsonValueObj(
                    LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "1",
                    LocaleUtil.getInstance().getText("atic.analysis.dns.topn.stattype.average"));

            // The domain-ranked map is built first, so it precedes the IP-ranked one in both
            // output lists.
            Map<String, JsonValueObj> reportQueryDNSNameCond = new HashMap<String, JsonValueObj>();

            JsonValueObj typeDNSNameObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"),
                    "0", LocaleUtil.getInstance().getText("atic.analysis.dns.topn.request.domain"));

            // Switch "1" goes with the domain query and "2" with the IP query; the shared generic
            // switch is not used here.
            JsonValueObj switchDNSNameObj = new JsonValueObj("switchOption", "1", "1");

            // Each shared entry is copied before its order id is set, so the shared objects in
            // commonCondition keep no order id and can be reused by later reports.
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryDNSNameCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryDNSNameCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryDNSNameCond.put("bis_combobox", bisObj);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("3");
            reportQueryDNSNameCond.put("dateRange", dateRangeObj);

            typeDNSNameObj.setOrderInforId("4");
            reportQueryDNSNameCond.put("type", typeDNSNameObj);

            // The same stat-type object is put into both DNS maps and given order id "5" both
            // times, so the two maps hold one shared instance under "type_combobox".
            dnsTopNStatTypeObj.setOrderInforId("5");
            reportQueryDNSNameCond.put("type_combobox", dnsTopNStatTypeObj);

            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("6");
            reportQueryDNSNameCond.put("TOPN", topNObj);

            switchDNSNameObj.setOrderInforId("7");
            reportQueryDNSNameCond.put("switchOption", switchDNSNameObj);

            getCurrentLogUserCondition(reportQueryDNSNameCond);

            // The ID is appended together with its map so that reportIdList.get(k) always
            // describes reportQueryCondList.get(k).
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryDNSNameCond);

            // The IP-ranked map repeats the domain map's layout and order ids; only the type and
            // switch entries differ.
            Map<String, JsonValueObj> reportQueryIpCond = new HashMap<String, JsonValueObj>();
            JsonValueObj typeIpObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"), "1",
                    LocaleUtil.getInstance().getText("atic.analysis.dns.topn.request.ip"));
            // Switch "2" marks the IP-ranked variant.
            JsonValueObj switchIpObj = new JsonValueObj("switchOption", "2", "2");
            JsonValueObj tempDeviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            tempDeviceObj.setOrderInforId("0");
            reportQueryIpCond.put("netDevice_combobox", tempDeviceObj);

            JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            tempZoneObj.setOrderInforId("1");
            reportQueryIpCond.put("zone_combobox", tempZoneObj);

            JsonValueObj tempBisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            tempBisObj.setOrderInforId("2");
            reportQueryIpCond.put("bis_combobox", tempBisObj);

            JsonValueObj tempDateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            tempDateRangeObj.setOrderInforId("3");
            reportQueryIpCond.put("dateRange", tempDateRangeObj);

            typeIpObj.setOrderInforId("4");
            reportQueryIpCond.put("type", typeIpObj);

            dnsTopNStatTypeObj.setOrderInforId("5");
            reportQueryIpCond.put("type_combobox", dnsTopNStatTypeObj);

            JsonValueObj tempTopNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            tempTopNObj.setOrderInforId("6");
            reportQueryIpCond.put("TOPN", tempTopNObj);

            switchIpObj.setOrderInforId("7");
            reportQueryIpCond.put("switchOption", switchIpObj);

            getCurrentLogUserCondition(reportQueryIpCond);

            // Second append of the same ID, matching the second map.
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryIpCond);
        }
    }

    /**
     * <p>
     * Descrption:连接数比较
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表条件List
     * @param reportQueryCondList 报表查询List
     * @param commonCondition 公共查询条件List
     */
    private static void getConnCompareCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Connection comparison always uses the average statistic (value "2"), plus the IP, topN
        // and generic switch entries from the shared condition.
        if (reportId.equals("connCompare")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            // Stat type "2" is the average option; the flux TopN builder uses "1" for maximum.
            JsonValueObj statTypeObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"),
                    "2", LocaleUtil.getInstance().getText("atic.analysis.common.flux.avg"));

            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("3");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("4");
            reportQueryCond.put("dateRange", dateRangeObj);

            statTypeObj.setOrderInforId("5");
            reportQueryCond.put("type_combobox", statTypeObj);

            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("6");
            reportQueryCond.put("TOPN", topNObj);

            // This builder copies the generic switch "1" rather than a device-dependent value.
            JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
            switchOptionObjCommon.setOrderInforId("7");
            reportQueryCond.put("switchOption", switchOptionObjCommon);

            // Adds the session user before the map is appended.
            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:DNS缓存
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表条件ID
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件List
     */
    private static void getDnsCacheCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // DNS cache has no zone IP or stat type; its six entries are numbered 0 to 5 in display
        // order.
        if (reportId.equals("dnsCache")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("3");
            reportQueryCond.put("dateRange", dateRangeObj);

            // The topN copy comes from the entry set for the current report in prepareReportList's
            // loop.
            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("4");
            reportQueryCond.put("TOPN", topNObj);

            JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
            switchOptionObjCommon.setOrderInforId("5");
            reportQueryCond.put("switchOption", switchOptionObjCommon);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:请求趋势
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表条件List
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件List
     */
    private static void getRequestTrendCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Request trend adds a protocol choice list in place of topN and switch entries.
        if (reportId.equals("requestTrend")) {
            // getSelectType returns a new TCP/UDP list on each call, so this map does not share
            // its items with other reports.
            List<JsonValueItem> selectType = getSelectType();
            JsonValueObj selectTypeObj = new JsonValueObj();
            selectTypeObj.setSubGroupLabel(LocaleUtil.getInstance().getText("atic.analysis.common.selectType"));
            selectTypeObj.setValueList(selectType);

            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("3");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("4");
            reportQueryCond.put("dateRange", dateRangeObj);

            // The protocol choice is stored under "selectType" and is the last field, with order
            // id "5".
            selectTypeObj.setOrderInforId("5");
            reportQueryCond.put("selectType", selectTypeObj);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:攻击趋势报表查询条件
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表条件List
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件List
     */
    private static void getAttackTrendCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Attack trend lists every displayable attack type in a hidden entry, so all types are
        // queried without showing a selector.
        if (reportId.equals("attackTrend")) {
            // Loads the attack types through a new DataSourceStub on each matching report.
            List<JsonValueItem> attackType = getAllAttackType();
            JsonValueObj selectTypeObj = new JsonValueObj();
            selectTypeObj.setSubGroupLabel(LocaleUtil.getInstance().getText("atic.analysis.report.attack.attackType"));
            selectTypeObj.setValueList(attackType);
            // Hidden typing keeps the full attack-type list out of the visible condition fields.
            selectTypeObj.setType("hidden");

            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("3");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("4");
            reportQueryCond.put("dateRange", dateRangeObj);

            selectTypeObj.setOrderInforId("5");
            reportQueryCond.put("selectAttackType", selectTypeObj);

            // Direction appears only in the builders that copy directionObj; here it comes last,
            // with order id "6".
            JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj"));
            directionObj.setOrderInforId("6");
            reportQueryCond.put("direction_combobox", directionObj);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:丢包趋势报表查询条件
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表条件List
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件List
     */
    private static void getDropTrendCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Drop trend carries only device, zone, business, IP and date, numbered 0 to 4, plus the
        // user entry.
        if (reportId.equals("dropTrend")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("3");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("4");
            reportQueryCond.put("dateRange", dateRangeObj);

            // Appends the ID and map together, like every builder, so the output lists stay
            // aligned.
            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:分析成功率报表查询条件
     * </p>
     *
     * @param reportId 单个报表ID
     * @param reportIdList 报表条件List
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件List
     */
    private static void getAnalyzeSuccessRateCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Analysis success rate has no business entry, so zone IP takes order id "2" and the later
        // entries shift up by one.
        if (reportId.equals("analyzeSuccessRate")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            // The IP entry is copied from the shared empty-valued IP condition, so no address
            // filter is set.
            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("2");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("3");
            reportQueryCond.put("dateRange", dateRangeObj);

            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("4");
            reportQueryCond.put("TOPN", topNObj);

            JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
            switchOptionObjCommon.setOrderInforId("5");
            reportQueryCond.put("switchOption", switchOptionObjCommon);

            JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj"));
            directionObj.setOrderInforId("6");
            reportQueryCond.put("direction_combobox", directionObj);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:正常和异常报表查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param reportIdList 报表IDList
     * @param reportQueryCondList 报表查询条件List
     * @param commonCondition 公共查询条件List
     */
    private static void getNormalAndExceptionCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Normal-and-exception reports use the full common set, device through direction, numbered
        // 0 to 7.
        if (reportId.equals("normalAndException")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("3");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("4");
            reportQueryCond.put("dateRange", dateRangeObj);

            // TopN takes position 5 here because this report has no stat type or log type entry.
            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("5");
            reportQueryCond.put("TOPN", topNObj);

            JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
            switchOptionObjCommon.setOrderInforId("6");
            reportQueryCond.put("switchOption", switchOptionObjCommon);

            JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj"));
            directionObj.setOrderInforId("7");
            reportQueryCond.put("direction_combobox", directionObj);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:获取攻击日志的查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param condition 查询条件
     * @param reportIdList 报表条件
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共查询条件
     */
    private static void getAttackLogCondtion(String reportId, ReportCondModel condition, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // The attack log is generated only for a specific device. A plain ID of -1 or -2
        // suppresses it; combined IDs such as "12_0" always produce it.
        if (reportId.equals("attackLog")) {
            Boolean showAttackLog = true;
            // Checking for the underscore first avoids parsing a combined ID as a number, which
            // would throw NumberFormatException.
            if (condition.getDeviceId().contains("_")) {
                showAttackLog = true;
            } else {
                // Any other non-combined ID must be numeric, or Long.parseLong throws
                // NumberFormatException before any output is added.
                if (-2L == Long.parseLong(condition.getDeviceId()) || -1L == Long.parseLong(condition.getDeviceId())) {
                    showAttackLog = false;
                }
            }
            //设备ID为-1或-2时不生成攻击日志的查询条件
            if (showAttackLog) {
                // Log type "0" with the "all" label selects every log type.
                JsonValueObj logTypeObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"),
                        "0", LocaleUtil.getInstance().getText("atic.analysis.common.all"));
                Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
                JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
                deviceObj.setOrderInforId("0");
                reportQueryCond.put("netDevice_combobox", deviceObj);

                JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
                zoneObj.setOrderInforId("1");
                reportQueryCond.put("zone_combobox", zoneObj);

                JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
                bisObj.setOrderInforId("2");
                reportQueryCond.put("bis_combobox", bisObj);

                JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
                ipObjCommon.setOrderInforId("3");
                reportQueryCond.put("zone_ip", ipObjCommon);

                JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
                dateRangeObj.setOrderInforId("4");
                reportQueryCond.put("dateRange", dateRangeObj);

                logTypeObj.setOrderInforId("5");
                reportQueryCond.put("logType", logTypeObj);

                JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
                topNObj.setOrderInforId("6");
                reportQueryCond.put("TOPN", topNObj);

                JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
                switchOptionObjCommon.setOrderInforId("7");
                reportQueryCond.put("switchOption", switchOptionObjCommon);

                JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj"));
                directionObj.setOrderInforId("8");
                reportQueryCond.put("direction_combobox", directionObj);

                getCurrentLogUserCondition(reportQueryCond);
                reportIdList.add(reportId);
                reportQueryCondList.add(reportQueryCond);
            }
        }
    }

    /**
     * <p>
     * Descrption:按槽位流量报表查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param condition 查询条件
     * @param reportIdList 报表条件
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共查询条件
     */
    private static void getSlotFlowCondtion(String reportId, ReportCondModel condition, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Case-insensitive match, but the ID recorded at the end is always the literal "slotFlow",
        // so e.g. "SLOTFLOW" is recorded as "slotFlow".
        if (reportId.equalsIgnoreCase("slotFlow")) {
            Boolean showSlotFlow = true;
            if (condition.getDeviceId().contains("_")) {
                showSlotFlow = true;
            } else {
                if (-2L == Long.parseLong(condition.getDeviceId()) || -1L == Long.parseLong(condition.getDeviceId())) {
                    showSlotFlow = false;
                }
            }
            //设备ID为-1或-2时不生成按槽位流量的查询条件
            if (showSlotFlow) {
                Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
                // Device type selects the switch: "0" gives "0" and "1" gives "2"; any other value
                // throws ArrayIndexOutOfBoundsException and non-numeric text throws
                // NumberFormatException.
                String[] switchOption = { "0", "2" };
                // The device type here is the string from the condition model, not the value that
                // ReportAnalysisUtil.getDeviceType computes in the Inte methods.
                String switchOptionValue = switchOption[Integer.parseInt(condition.getDeviceType())];
                JsonValueObj switchOptionObj = new JsonValueObj("", switchOptionValue, switchOptionValue);

                JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
                deviceObj.setOrderInforId("0");
                reportQueryCond.put("netDevice_combobox", deviceObj);

                JsonValueObj protocolObj = copyNewJsonValueObj(commonCondition.get("protocolObj"));
                protocolObj.setOrderInforId("1");
                reportQueryCond.put("protocol_combobox", protocolObj);

                JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
                dateRangeObj.setOrderInforId("2");
                reportQueryCond.put("dateRange", dateRangeObj);

                JsonValueObj unitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
                unitObj.setOrderInforId("3");
                reportQueryCond.put("unit", unitObj);

                // The device-dependent switch object is put into the map directly as created, not
                // as a copy.
                reportQueryCond.put("switchOption", switchOptionObj);

                JsonValueObj directionObj = copyNewJsonValueObj(commonCondition.get("directionObj"));
                directionObj.setOrderInforId("4");
                reportQueryCond.put("direction_combobox", directionObj);

                getCurrentLogUserCondition(reportQueryCond);
                // Records the canonical ID rather than the ID as received.
                reportIdList.add("slotFlow");
                reportQueryCondList.add(reportQueryCond);
            }
        }
    }

    /**
     * <p>
     * Descrption:攻击事件的查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共查询条件
     */
    private static void getAttackEventCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Matches the ID "attackTopnAnalysis"; the map carries device, zone, business, date, topN
        // and the generic switch, numbered 0 to 5.
        if (reportId.equals("attackTopnAnalysis")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            bisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", bisObj);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("3");
            reportQueryCond.put("dateRange", dateRangeObj);

            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("4");
            reportQueryCond.put("TOPN", topNObj);

            JsonValueObj switchOptionObjCommon = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
            switchOptionObjCommon.setOrderInforId("5");
            reportQueryCond.put("switchOption", switchOptionObjCommon);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:流量分布报表查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param condition 查询条件
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共查询条件
     */
    private static void getFluxDistributeCondtion(String reportId, ReportCondModel condition,
            List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,
            Map<String, JsonValueObj> commonCondition) {
        // Flux distribution uses a device-dependent switch and the unit from the map it receives,
        // which is the pps map from prepareReportList.
        if (reportId.equals("fluxDistribute")) {
            // Device type "0" maps to switch "1" and "1" to "3"; other values throw
            // ArrayIndexOutOfBoundsException.
            String[] switchOption = { "1", "3" };
            // Parsed before anything is added, so an invalid device type leaves both output lists
            // untouched for this report.
            String switchOptionValue = switchOption[Integer.parseInt(condition.getDeviceType())];
            JsonValueObj switchOptionObj = new JsonValueObj("", switchOptionValue, switchOptionValue);
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();

            JsonValueObj deviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            deviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", deviceObj);

            JsonValueObj zoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            zoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", zoneObj);

            JsonValueObj ipObjCommon = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            ipObjCommon.setOrderInforId("2");
            reportQueryCond.put("zone_ip", ipObjCommon);

            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("3");
            reportQueryCond.put("dateRange", dateRangeObj);

            JsonValueObj unitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
            unitObj.setOrderInforId("4");
            reportQueryCond.put("unit", unitObj);

            switchOptionObj.setOrderInforId("5");
            reportQueryCond.put("switchOption", switchOptionObj);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:攻击流量报表查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共查询条件
     */
    private static void getAttackTopNCondtion(String reportId, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // One builder serves the three attack TopN IDs; which fields are included depends on the
        // ID.
        if (reportId.equals("zoneAttackTopN") || reportId.equals("ipAttackTopN")
            || reportId.equals("bisAttackTopN")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj tempDevice = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            tempDevice.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", tempDevice);

            // The zone filter is left out for the zone ranking itself and kept for IP and business
            // rankings.
            if (!reportId.equals("zoneAttackTopN")) {
                JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
                tempZoneObj.setOrderInforId("1");
                reportQueryCond.put("zone_combobox", tempZoneObj);
            }
            // Only the IP ranking also filters by business.
            if (reportId.equals("ipAttackTopN")) {
                JsonValueObj bisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
                bisObj.setOrderInforId("2");
                reportQueryCond.put("bis_combobox", bisObj);
            }

            // Date and topN keep fixed order ids 3 and 4, so a zoneAttackTopN map holds ids 0, 3
            // and 4 only.
            JsonValueObj dateRangeObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            dateRangeObj.setOrderInforId("3");
            reportQueryCond.put("dateRange", dateRangeObj);

            JsonValueObj topNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            topNObj.setOrderInforId("4");
            reportQueryCond.put("TOPN", topNObj);

            getCurrentLogUserCondition(reportQueryCond);
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:流量TopN查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param condition 报表查询条件
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询条件列表
     * @param commonCondition 公共查询条件
     */
    private static void getFluxTopNCondtion(String reportId, ReportCondModel condition, List<String> reportIdList,
            List<Map<String, JsonValueObj>> reportQueryCondList, Map<String, JsonValueObj> commonCondition) {
        // Each matching ID first yields an inbound-traffic query (type "1", average statistic). A
        // second attack-traffic query (type "2") follows only for cleaning devices.
        if (reportId.equals("zoneFluxTopN") || reportId.equals("ipFluxTopNOne") || reportId.equals("bisFluxTopN")) {
            Map<String, JsonValueObj> reportQueryCondInflux = new HashMap<String, JsonValueObj>();
            // Type "1" with the inbound label marks the first map as the inbound-traffic query.
            JsonValueObj typeObj = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"), "1",
                    LocaleUtil.getInstance().getText("atic.analysis.common.flux.in"));

            JsonValueObj typeComboboxObj = new JsonValueObj(
                    LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "2",
                    LocaleUtil.getInstance().getText("atic.analysis.common.flux.avg"));

            JsonValueObj tempDeviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            tempDeviceObj.setOrderInforId("0");
            reportQueryCondInflux.put("netDevice_combobox", tempDeviceObj);

            // Field inclusion mirrors the attack TopN builder: no zone filter for the zone
            // ranking, and business only for ipFluxTopNOne.
            if (!reportId.equals("zoneFluxTopN")) {
                JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
                tempZoneObj.setOrderInforId("1");
                reportQueryCondInflux.put("zone_combobox", tempZoneObj);
            }

            if (reportId.equals("ipFluxTopNOne")) {
                JsonValueObj tempBizObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
                tempBizObj.setOrderInforId("2");
                reportQueryCondInflux.put("bis_combobox", tempBizObj);
            }

            // Protocol is omitted for bisFluxTopN only; zone and IP rankings keep it at order id
            // "3".
            if (!reportId.equals("bisFluxTopN")) {
                JsonValueObj tempProObj = copyNewJsonValueObj(commonCondition.get("protocolObj"));
                tempProObj.setOrderInforId("3");
                reportQueryCondInflux.put("protocol_combobox", tempProObj);
            }

            JsonValueObj tempDateObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            tempDateObj.setOrderInforId("4");
            reportQueryCondInflux.put("dateRange", tempDateObj);

            typeObj.setOrderInforId("5");
            reportQueryCondInflux.put("type", typeObj);

            typeComboboxObj.setOrderInforId("6");
            reportQueryCondInflux.put("type_combobox", typeComboboxObj);

            JsonValueObj tempUnitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
            tempUnitObj.setOrderInforId("7");
            reportQueryCondInflux.put("unit", tempUnitObj);

            JsonValueObj tempTopObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            tempTopObj.setOrderInforId("8");
            reportQueryCondInflux.put("TOPN", tempTopObj);

            JsonValueObj tempSwitchObj = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
            tempSwitchObj.setOrderInforId("9");
            reportQueryCondInflux.put("switchOption", tempSwitchObj);

            getCurrentLogUserCondition(reportQueryCondInflux);
            // The inbound map is appended before the attack map, so for one ID the inbound query
            // always comes first.
            reportIdList.add(reportId);
            reportQueryCondList.add(reportQueryCondInflux);
            // Device type "0" adds the attack-traffic query; non-numeric text throws
            // NumberFormatException after the inbound map has already been added.
            if (0 == Integer.parseInt(condition.getDeviceType())) {
                Map<String, JsonValueObj> reportQueryCondDropflux = new HashMap<String, JsonValueObj>();
                JsonValueObj typeObjDrop = new JsonValueObj(LocaleUtil.getInstance().getText("atic.analysis.common.type"),
                        "2", LocaleUtil.getInstance().getText("atic.analysis.common.flux.attack"));

                JsonValueObj typeComboboxObjDrop = null;
                // A combined ID counts as a single device and gets the maximum statistic (value
                // "1").
                if (condition.getDeviceId().contains("_")) {
                    typeComboboxObjDrop = new JsonValueObj(
                            LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "1",
                            LocaleUtil.getInstance().getText("atic.analysis.common.flux.max"));
                } else {
                    // A plain positive ID such as "12" also gets the maximum; zero and negative
                    // IDs such as -1 or -2 fall to the average branch.
                    if (Long.parseLong(condition.getDeviceId()) > 0L) {
                        typeComboboxObjDrop = new JsonValueObj(
                                LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "1",
                                LocaleUtil.getInstance().getText("atic.analysis.common.flux.max"));
                    } else {
                        // Average statistic (value "2"), used when no single device is selected.
                        typeComboboxObjDrop = new JsonValueObj(
                                LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "2",
                                LocaleUtil.getInstance().getText("atic.analysis.common.flux.avg"));
                    }
                }

                JsonValueObj tempDevice = copyNewJsonValueObj(commonCondition.get("deviceObj"));
                tempDevice.setOrderInforId("0");
                reportQueryCondDropflux.put("netDevice_combobox", tempDevice);

                if (!reportId.equals("zoneFluxTopN")) {
                    JsonValueObj tempZone = copyNewJsonValueObj(commonCondition.get("zoneObj"));
                    tempZone.setOrderInforId("1");
                    reportQueryCondDropflux.put("zone_combobox", tempZone);
                }

                if (reportId.equals("ipFluxTopNOne")) {
                    JsonValueObj tempBiz = copyNewJsonValueObj(commonCondition.get("bisObj"));
                    tempBiz.setOrderInforId("2");
                    reportQueryCondDropflux.put("bis_combobox", tempBiz);
                }

                if (!reportId.equals("bisFluxTopN")) {
                    JsonValueObj tempPro = copyNewJsonValueObj(commonCondition.get("protocolObj"));
                    tempPro.setOrderInforId("3");
                    reportQueryCondDropflux.put("protocol_combobox", tempPro);
                }

                JsonValueObj tempDate = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
                tempDate.setOrderInforId("4");
                reportQueryCondDropflux.put("dateRange", tempDate);

                typeObjDrop.setOrderInforId("5");
                reportQueryCondDropflux.put("type", typeObjDrop);

                typeComboboxObjDrop.setOrderInforId("6");
                reportQueryCondDropflux.put("type_combobox", typeComboboxObjDrop);

                JsonValueObj tempUnit = copyNewJsonValueObj(commonCondition.get("unitObj"));
                tempUnit.setOrderInforId("7");
                reportQueryCondDropflux.put("unit", tempUnit);

                JsonValueObj tempTopn = copyNewJsonValueObj(commonCondition.get("topNObj"));
                tempTopn.setOrderInforId("8");
                reportQueryCondDropflux.put("TOPN", tempTopn);

                JsonValueObj tempSwith = copyNewJsonValueObj(commonCondition.get("switchOptionObjCommon"));
                tempSwith.setOrderInforId("9");
                reportQueryCondDropflux.put("switchOption", tempSwith);

                getCurrentLogUserCondition(reportQueryCondDropflux);
                // Same ID appended a second time, keeping the two lists paired for the attack map.
                reportIdList.add(reportId);
                reportQueryCondList.add(reportQueryCondDropflux);
            }
        }
    }

    /**
     * <p>
     * Descrption:攻击来源分布查询条件
     * </p>
     *
     * @param reportId 报表ID
     * @param condition 前台查询条件
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共条件
     */
    private static void getAttackTypeDistributeCondtion(String reportId, ReportCondModel condition,
            List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,
            Map<String, JsonValueObj> commonCondition) {
        // Matched case-insensitively and recorded as the literal "attackTypeDistribute".
        if (reportId.equalsIgnoreCase("attackTypeDistribute")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            // The switch value is the condition's device type string unchanged, e.g. "1", with no
            // table lookup.
            JsonValueObj switchOptionObj = new JsonValueObj("switchOption", condition.getDeviceType(),
                    condition.getDeviceType());

            JsonValueObj tempDeviceObj = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            tempDeviceObj.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", tempDeviceObj);

            JsonValueObj tempZoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            tempZoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", tempZoneObj);

            JsonValueObj tempBisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            tempBisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", tempBisObj);

            JsonValueObj tempDateObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            tempDateObj.setOrderInforId("3");
            reportQueryCond.put("dateRange", tempDateObj);

            JsonValueObj tempIpObj = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            tempIpObj.setOrderInforId("4");
            reportQueryCond.put("zone_ip", tempIpObj);

            switchOptionObj.setOrderInforId("5");
            reportQueryCond.put("switchOption", switchOptionObj);

            getCurrentLogUserCondition(reportQueryCond);
            // Records the canonical ID, not the received spelling.
            reportIdList.add("attackTypeDistribute");
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:将公共条件中的相关选择进行复制
     * </p>
     *
     * @param jsonValueObj 公共查询条件中的选择条件
     * @return 复制后的查询条件
     */
    private static JsonValueObj copyNewJsonValueObj(JsonValueObj jsonValueObj) {
        // Produces a new object so that callers can set an order id without changing the shared
        // entry it was copied from.
        JsonValueObj temp = new JsonValueObj(jsonValueObj.getSubGroupLabel());
        // The group id is taken from the source's label, so a copy's id and label are equal. Only
        // label, value list and type are handed over.
        temp.setSubGroupId(jsonValueObj.getSubGroupLabel());
        temp.setValueList(jsonValueObj.getValueList());
        temp.setType(jsonValueObj.getType());
        return temp;
    }

    /**
     * <p>
     * Descrption:单流比较
     * </p>
     *
     * @param reportId 报表ID
     * @param condition 前台查询条件
     * @param reportIdList 报表ID列表
     * @param reportQueryCondList 报表查询条件
     * @param commonCondition 公共条件
     */
    private static void getCompareCondtion(String reportId, ReportCondModel condition,
            List<String> reportIdList, List<Map<String, JsonValueObj>> reportQueryCondList,
            Map<String, JsonValueObj> commonCondition) {
        // Matched case-insensitively. Because prepareReportList calls this method with both the
        // pps and kbps maps, one flowCompare ID produces two queries whose switch values differ
        // only in the unit suffix.
        if (reportId.equalsIgnoreCase("flowCompare")) {
            Map<String, JsonValueObj> reportQueryCond = new HashMap<String, JsonValueObj>();
            JsonValueObj typeComboboxObj = new JsonValueObj(
                    LocaleUtil.getInstance().getText("atic.analysis.common.stat.type"), "2",
                    LocaleUtil.getInstance().getText("atic.analysis.common.flux.avg"));
            // These three tables form the switch string: device kind, time span and unit, joined
            // with underscores.
            String[] aDevice = { "clean", "detect" };
            String[] aTimeType = { "less1day", "morethan1day" };
            String[] unitType = { "kbps", "pps" };
            // Reads the unit code from the first value item of this map's unit entry; it must
            // parse as 0 or 1 to index unitType, where 0 gives kbps and 1 gives pps.
            int unit = Integer.parseInt(commonCondition.get("unitObj").getValueList().get(0).getValue());
            // The time span is always index 0, so device type "0" with unit 1 gives
            // "clean_less1day_pps", and type "1" with unit 0 gives "detect_less1day_kbps".
            String switchOptionValue = aDevice[Integer.parseInt(condition.getDeviceType())] + "_" + aTimeType[0] + "_"
                    + unitType[unit];
            JsonValueObj switchOptionObj = new JsonValueObj("", switchOptionValue, switchOptionValue);

            JsonValueObj tempDevice = copyNewJsonValueObj(commonCondition.get("deviceObj"));
            tempDevice.setOrderInforId("0");
            reportQueryCond.put("netDevice_combobox", tempDevice);

            JsonValueObj tempzoneObj = copyNewJsonValueObj(commonCondition.get("zoneObj"));
            tempzoneObj.setOrderInforId("1");
            reportQueryCond.put("zone_combobox", tempzoneObj);

            JsonValueObj tempBisObj = copyNewJsonValueObj(commonCondition.get("bisObj"));
            tempBisObj.setOrderInforId("2");
            reportQueryCond.put("bis_combobox", tempBisObj);

            JsonValueObj tempIpObj = copyNewJsonValueObj(commonCondition.get("ipObjCommon"));
            tempIpObj.setOrderInforId("3");
            reportQueryCond.put("zone_ip", tempIpObj);

            JsonValueObj tempProObj = copyNewJsonValueObj(commonCondition.get("protocolObj"));
            tempProObj.setOrderInforId("4");
            reportQueryCond.put("protocol_combobox", tempProObj);

            JsonValueObj tempDateObj = copyNewJsonValueObj(commonCondition.get("dateRangeObj"));
            tempDateObj.setOrderInforId("5");
            reportQueryCond.put("dateRange", tempDateObj);

            typeComboboxObj.setOrderInforId("6");
            reportQueryCond.put("type_combobox", typeComboboxObj);

            JsonValueObj tempUnitObj = copyNewJsonValueObj(commonCondition.get("unitObj"));
            tempUnitObj.setOrderInforId("7");
            reportQueryCond.put("unit", tempUnitObj);

            JsonValueObj tempTopNObj = copyNewJsonValueObj(commonCondition.get("topNObj"));
            tempTopNObj.setOrderInforId("8");
            reportQueryCond.put("TOPN", tempTopNObj);

            switchOptionObj.setOrderInforId("9");
            reportQueryCond.put("switchOption", switchOptionObj);

            getCurrentLogUserCondition(reportQueryCond);
            // Records the canonical ID, so two entries named "flowCompare" appear when both maps
            // are processed.
            reportIdList.add("flowCompare");
            reportQueryCondList.add(reportQueryCond);
        }
    }

    /**
     * <p>
     * Descrption:获取查询的协议类型
     * </p>
     *
     * @return 协议名称列表
     */
    public static List<JsonValueItem> getSelectType() {
        // Returns a new two-item list on each call, TCP first and then UDP, with the same text
        // used for key and label.
        List<JsonValueItem> selectTypeJson = new ArrayList<JsonValueItem>();
        JsonValueItem jsonItemTcp = new JsonValueItem("TCP", "TCP");
        JsonValueItem jsonItemUdp = new JsonValueItem("UDP", "UDP");
        selectTypeJson.add(jsonItemTcp);
        selectTypeJson.add(jsonItemUdp);
        return selectTypeJson;
    }

    /**
     * <p>
     * Descrption:获取所有可显示的攻击类型
     * </p>
     *
     * @return 包含攻击类型的列表
     */
    public static List<JsonValueItem> getAllAttackType() {
        // The attack types come from DataSourceStub; pairs are turned into JSON items in the order
        // the source returns them.
        DataSourceStub ds = new DataSourceStub();
        List<Pair<String, String>> attackType = ds.getAllDisplayAttackType();
        List<JsonValueItem> selectTypeJson = new ArrayList<JsonValueItem>();
        // An empty source list yields an empty result rather than null.
        for (Pair<String, String> temp : attackType) {
            JsonValueItem jsonItem = new JsonValueItem(temp.getKey(), temp.getValue());
            selectTypeJson.add(jsonItem);
        }
        return selectTypeJson;
    }

    /**
     * <p>
     * Descrption:获取设备类型
     * </p>
     *
     * @param reportDeviceId 设备ID信息
     * @return 返回设备类型 0：清洗 1：检测
     */
    public static String getDeviceTypeByCombId(String reportDeviceId) {
        // "0" is the default, used when a numeric ID is not found by the device service.
        String deviceType = "0";
        // For a combined ID the type is the text after the first underscore, e.g. "12_1" gives
        // "1". A value such as "12_" has no second part after split, so indexing it throws
        // ArrayIndexOutOfBoundsException.
        if (reportDeviceId.indexOf('_') >= 0) {
            // Returned without a lookup or check, so whatever follows the underscore is passed
            // through.
            deviceType = reportDeviceId.split("_")[1];
            return deviceType;
        }
        // Reached only for IDs without an underscore, so the whole string must be a number.
        Long deviceId = getLongDeviceId(reportDeviceId);
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        // The two negative IDs map to fixed types: -1 gives "0" and -2 gives "1".
        if (-1L == deviceId) {
            deviceType = "0";
        } else if (-2L == deviceId) {
            deviceType = "1";
        } else {
            // Any other ID is looked up as a device; an unknown ID keeps the default "0".
            AticDevice firewall = firewallService.getDeviceByMoid(deviceId);
            if (null != firewall) {
                // The device's type comes from ReportAnalysisUtil and is turned into a string.
                deviceType = String.valueOf(ReportAnalysisUtil.getDeviceDdos(firewall));
            }
        }
        return deviceType;
    }

    /**
     * <p>
     * Descrption:根据报表类型获取设备模式
     * </p>
     *
     * @param reportDeviceId 设备ID信息
     * @return 报表类型为ips时返回1，否则返回0
     */
    public static String getDeviceModelByCombId(String reportDeviceId) {
        // The result depends only on the configured report type: "ips", in any letter case, gives
        // "1" and everything else gives "0".
        String deviceModel = "0";
        try {
            // Reading the report type can raise LegoCheckedException, which is handled below.
            if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                deviceModel = "1";
            } else {
                deviceModel = "0";
            }
            return deviceModel;
        } catch (LegoCheckedException e) {
            return "0";
        }
    }

    /**
     * <p>
     * Descrption:从设备ID信息中解析设备ID
     * </p>
     *
     * @param reportDeviceId 设备ID信息
     * @return 设备ID
     */
    public static Long getLongDeviceId(String reportDeviceId) {
        // Accepts both a plain ID, such as "-1", and a combined ID, such as "12_0".
        String deviceId = null;

        // The part before the first underscore is the device number, so "12_0" gives 12.
        if (reportDeviceId.indexOf('_') >= 0) {
            deviceId = reportDeviceId.split("_")[0];
        } else {
            deviceId = reportDeviceId;
        }
        // Non-numeric text throws NumberFormatException; a null argument fails earlier, at
        // indexOf.
        return Long.parseLong(deviceId);
    }

    /**
     * 获取定时任务的周期类型
     *
     * @return List<LangPair> 定时任务的周期类型
     */
    public static List<LangPair> getTaskScheduleCombData() {
        // Schedule codes are -1 for all, then 1 to 4 for day, week, month and year, in that order;
        // labels are localized through AticUtil.
        List<LangPair> taskScheduleList = new ArrayList<LangPair>();
        LangPair all = new LangPair(String.valueOf(-1), AticUtil.getText("atic.analysis.common.all"));
        LangPair day = new LangPair(String.valueOf(1), AticUtil.getText("atic.report.task.scheduleDay"));
        LangPair week = new LangPair(String.valueOf(2), AticUtil.getText("atic.report.task.scheduleWeek"));
        LangPair month = new LangPair(String.valueOf(3), AticUtil.getText("atic.report.task.scheduleMonth"));
        LangPair year = new LangPair(String.valueOf(4), AticUtil.getText("atic.report.task.scheduleYear"));
        taskScheduleList.add(all);
        taskScheduleList.add(day);
        taskScheduleList.add(week);
        taskScheduleList.add(month);
        taskScheduleList.add(year);

        return taskScheduleList;
    }

    /**
     * 获取任务的状态类型
     *
     * @return List<LangPair> 任务的状态
     */
    public static List<LangPair> getReportStateCombData() {
        // Status codes are -1 for all, then 0, 1 and 2 for the append, running and overdue states,
        // listed in that order with localized labels.
        List<LangPair> reportStatusList = new ArrayList<LangPair>();
        LangPair all = new LangPair(String.valueOf(-1), AticUtil.getText("atic.analysis.common.all"));
        LangPair appand = new LangPair(String.valueOf(0), AticUtil.getText("atic.report.task.appendState"));
        LangPair run = new LangPair(String.valueOf(1), AticUtil.getText("atic.report.task.runState"));
        LangPair deadLine = new LangPair(String.valueOf(2), AticUtil.getText("atic.report.task.overdueState"));
        reportStatusList.add(all);
        reportStatusList.add(appand);
        reportStatusList.add(run);
        reportStatusList.add(deadLine);
        return reportStatusList;
    }
}
