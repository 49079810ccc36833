/*
 * Serves the detail view of a DDoS zone baseline and saves a value that the user confirms.
 * baselineDetail gets sampled values through getDetail, which calls getBaselineMetaData to query a
 * time window, pad gaps with zeros and set paraBean. It adds two flat lines, one for the current
 * value and one for the vote value, and renders all three series as a chart whose URL lands in
 * image. saveZonePolicyItem writes the confirmed value to the zone service form, records an
 * operation log and deploys the zone's policy. The request-bound fields carry state between these
 * calls, and the validateX methods check them one field at a time.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import com.hs.atic.sdk.bis.service.IAticCommonUtilService;
import com.hs.atic.sdk.bis.service.IBaselineDataService;
import com.hs.atic.sdk.util.TimeTransferUtil;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.beans.PrintBean;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.DevCapUtil;
import com.hs.vsm.secservice.ddos.policy.util.JfreeChartTool;
import com.hs.vsm.secservice.ddos.policy.util.TimeSeriesReport;
import com.hs.vsm.secservice.nfa.util.NfaClusterUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyMgrService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.sdk.module.ddos.service.ICommonUtilService;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ZoneBaselineDetailAction extends BaseAction {

    private static final long serialVersionUID = -4987251112150472898L;

    /**
     * Hours per day, used with the configured day-table interval to turn days into seconds in
     * getTableSuffix.
     */
    private static final long NUM_24L = 24L;

    private static final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Any value other than "true" makes getBaselineMetaData use a rolling 24-hour window ending
     * now. "true" takes the window from startTime and stopTime instead.
     */
    private String isQuery = "false";

    /**
     * Chart URL built by baselineDetail. It is set to "" when rendering throws
     * LegoCheckedException.
     */
    private String image;

    private ParaBean paraBean;

    /**
     * Set by hasParasDiff from the size of paraBean's maximum value, rising in steps from 2 to 8.
     * It is left untouched when that maximum is below 10.
     */
    private int maxLength;


    private Boolean isServiceBaseline;

    private long realBizId;

    private long realZoneId;


    private String realDevIp;

    private int realDevType;

    /**
     * End of the queried window in epoch seconds. getBaselineMetaData overwrites it, and
     * baselineDetail and getDetail multiply it by 1000 to build Dates.
     */
    private long thisPeridEndTime;

    private Long studyId;

    private String endTime;

    private Long serviceId;

    private String fieldName;

    private Long zoneId;

    private String deviceIp;


    private String currentValue;

    private String currentValueUnit;

    private String startTime;

    private Long period;

    private String baseValue;

    private String voteValue;

    private String stopTime;

    private Boolean hasStart;

    /**
     * Set to true by baselineDetail and validateCurrentValue for device types 8 and 9. It is never
     * reset to false here.
     */
    private Boolean isNFA;

    private int direction;

    

    /**
     * Always returns "success", even when the chart fails and image is "". getDetail must run
     * before the device checks because it sets paraBean through hasParasDiff.
     */
    public String baselineDetail() {

        logger.info("baselineDetail is execute");

        // For a service baseline this also overwrites startTime, thisPeridEndTime and paraBean as
        // side effects.
        List<TimeSeriesReport> detail = getDetail();
        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice aticDevice = aticDeviceService.getDeviceByIp(deviceIp);

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(Long.valueOf(aticDevice.getMoId()));
        // Checks that the current user may act on the device's managed object before any data is
        // charted.
        BisUtil.checkUserSecurity(moIdList);
        // Despite its name, this holds the original currentValue so it can be restored once the
        // line has been built in pps.
        String oldCurrnetVauleUnit = currentValue;
        // For device types 8 and 9, Pps thresholds are shown in plain pps, and the entered value
        // is scaled to pps so the current-value line matches.
        if (aticDevice.getDeviceType() == 8
                || aticDevice.getDeviceType() == 9) {
            isNFA = true;
            if (fieldName.contains("PpsThreshold") && null != paraBean) {
                paraBean.setParaUnit("pps");
                paraBean.setParaRange("1-2,147,483,647");
                
            }

            if (null != currentValueUnit) {

                // Scales by powers of 1000. For example, "3" with unit Mpps becomes 3 * 1000 *
                // 1000 = "3000000". Any other unit leaves the value unchanged.
                if (currentValueUnit.equalsIgnoreCase("Kpps")) {

                    currentValue = String.valueOf(Long.parseLong(currentValue) * 1000);

                } else if (currentValueUnit.equalsIgnoreCase("Mpps")) {

                    currentValue = String.valueOf(Long.parseLong(currentValue) * 1000 * 1000);
                } else if (currentValueUnit.equalsIgnoreCase("Gpps")) {

                    currentValue = String.valueOf(Long.parseLong(currentValue) * 1000 * 1000 * 1000);
                }

            }

        }

        // Both lines span the first and last timestamps of detail. A value that is null or not
        // numeric throws NumberFormatException from here.
        List<TimeSeriesReport> currentLine = getline(detail, Long.parseLong(currentValue));
        List<TimeSeriesReport> voteLine = getline(detail, Long.parseLong(voteValue));
        List<PrintBean> beans = new ArrayList<PrintBean>();
        
        
        // The three series are added in the order current value, flux, vote value, which is the
        // order passed to the chart tool.
        PrintBean p1 = new PrintBean();
        p1.setName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.study.nowValue"));
        p1.setValues(currentLine);

        PrintBean p2 = new PrintBean();
        p2.setName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.study.flux"));
        p2.setValues(detail);

        PrintBean p3 = new PrintBean();
        p3.setName(getText("com.hs.vsm.secservice.ddos.policy.zoneservice.study.voteValue"));
        p3.setValues(voteLine);

        beans.add(p1);
        beans.add(p2);
        beans.add(p3);
        // thisPeridEndTime is in seconds, so it is converted to milliseconds before formatting.
        endTime = TimeTransferUtil.transferlong2String(thisPeridEndTime * 1000);
        // Restores the user-entered value so the page shows it in its original unit rather than
        // the scaled pps figure.
        currentValue = oldCurrnetVauleUnit;

        try {

            String valueAxisLabel = "";

            // paraBean's unit becomes the value-axis label. Known resource keys are swapped for
            // their localized text, and any other unit containing a dot is shown as connections
            // per second.
            if (null != paraBean) {
                valueAxisLabel = paraBean.getParaUnit();

                if (!AticUtil.isNull(valueAxisLabel) && valueAxisLabel.contains("com.hs.vsm.secservice.ddos.percent")) {
                    valueAxisLabel = getText("com.hs.vsm.secservice.ddos.percent");

                } else if (!AticUtil.isNull(valueAxisLabel) && valueAxisLabel.contains("com.hs.vsm.secservice.ddos.item")) {

                    valueAxisLabel = getText("com.hs.vsm.secservice.ddos.item");

                } else if (!AticUtil.isNull(valueAxisLabel) && valueAxisLabel.contains(".")) {
                    valueAxisLabel = getText("com.hs.vsm.secservice.ddos.connections.second");
                }
            }

            // The chart tool stores the image against the session and returns a file name, which
            // the DisplayChart servlet under the context path then serves.
            image = fetchRequest().getContextPath() + "/servlet/DisplayChart?filename="
                    + JfreeChartTool.getInstance().displayTimeSeriesChart(beans,
                    getText("com.hs.vsm.secservice.ddos.baseline.image.title"), "", valueAxisLabel, getSession());

        } catch (LegoCheckedException e) {
            // The exception itself is not logged. Clearing image makes the caller get an empty URL
            // instead of a stale one.
            logger.error("baseline detail error");
            image = "";
        }

        return "success";
    }

    /**
     * Variant for asynchronous calls. It writes only the chart URL to the response.
     */
    public void queryDetail() {

        String result = baselineDetail();

        if (StringUtils.equals("success", result)) {

            responseResult(image);
        }

    }


    /**
     * Builds a flat reference line from two points at value. It uses the timestamps of the first
     * and last entries of detail, and detail has already been sorted newest first. When detail is
     * empty it returns an empty list, so nothing is drawn.
     */
    private List<TimeSeriesReport> getline(List<TimeSeriesReport> detail, Long value) {

        List<TimeSeriesReport> result = new ArrayList<TimeSeriesReport>();

        if (!detail.isEmpty()) {

            TimeSeriesReport start = new TimeSeriesReport();

            TimeSeriesReport end = new TimeSeriesReport();

            start.setValue(value);
            end.setValue(value);

            start.setMonitorTime(detail.get(0).getMonitorTime());

            end.setMonitorTime(detail.get(detail.size() - 1).getMonitorTime());

            result.add(start);
            result.add(end);

        }

        return result;

    }


    /**
     * Turns the baseline map of time to value into chart points sorted newest first. When this is
     * not a service baseline, or the query returns nothing, it falls back to two zero points at
     * startTime and thisPeridEndTime, so the chart always has a range to draw.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<TimeSeriesReport> getDetail() {

        List<TimeSeriesReport> result = new ArrayList<TimeSeriesReport>();

        Map<Long, Long> metaData = new HashMap<Long, Long>();

        // hasParasDiff runs only here, so paraBean stays as bound from the request when this is
        // not a service baseline.
        if (isServiceBaseline) {
            metaData = getBaselineMetaData();
            hasParasDiff(fieldName);
        }

        if (null != metaData && !metaData.isEmpty()) {
            ZoneServiceForm zoneServiceForm = null;
            // For this field each sample is rescaled by the service's synratioDuration. An
            // interval of 0 keeps the raw values.
            if ("synratioLimitPackets".equals(fieldName)) {
                zoneServiceForm = ZoneReferUtil.getZoneServiceService().query(serviceId);
                int interval = zoneServiceForm.getCurrentValue("synratioDuration");
                for (Map.Entry<Long, Long> entry : metaData.entrySet()) {
                    TimeSeriesReport point = new TimeSeriesReport();
                    point.setMonitorTime(new Date(entry.getKey()));
                    long detailValue = entry.getValue();
                    if (0 != interval) {
                        // Computes ceil(value / 10 * interval). For example, with interval 4 a
                        // sample of 25 gives 10.0, which becomes 10, and 26 gives 10.4, which
                        // rounds up to 11.
                        detailValue =  (int) Math.ceil(Double.valueOf(detailValue) / 10 * interval);
                    }
                    point.setValue(detailValue);
                    result.add(point);
                }             
            } else {
                for (Map.Entry<Long, Long> entry : metaData.entrySet()) {
                    TimeSeriesReport point = new TimeSeriesReport();
                    point.setMonitorTime(new Date(entry.getKey()));
                    point.setValue(entry.getValue());
                    result.add(point);
                }
            }

        } else {

            // Both times are in seconds and are multiplied by 1000 for Date. The start is parsed
            // from the startTime string.
            TimeSeriesReport point = new TimeSeriesReport();
            long startTimeLong = TimeTransferUtil.convertString2Long(startTime);
            point.setMonitorTime(new Date(startTimeLong * 1000));
            point.setValue(0L);
            result.add(point);
            point = new TimeSeriesReport();
            point.setMonitorTime(new Date(thisPeridEndTime * 1000));
            point.setValue(0L);
            result.add(point);
        }

        // The HashMap entries come in no defined order, so sorting here sets the order the chart
        // and getline see.
        Collections.sort(result, new MonitorTimeComparator());

        return result;

    }

    /**
     * Orders reports by monitor time, latest first, because it compares the second argument
     * against the first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class MonitorTimeComparator<T> implements Comparator<TimeSeriesReport>, Serializable {
        private static final long serialVersionUID = 1512314887057744547L;

        @Override
        public int compare(TimeSeriesReport o1, TimeSeriesReport o2) {
            return o2.getMonitorTime().compareTo(o1.getMonitorTime());
        }

    }


    /**
     * Checks the user's rights on the zone's managed object and then builds the string query map
     * for the baseline data service. It sets the time window and the table suffix before querying.
     * The result map is returned with zero-valued entries added for gaps, and it is null or empty
     * when there is no data.
     */
    private Map<Long, Long> getBaselineMetaData() {

        Long moId = ZoneBisUtil.getMoidByZoneid(zoneId);

        List<Long> moIdList = new ArrayList<Long>();
        moIdList.add(moId);
        BisUtil.checkUserSecurity(moIdList);

        Map<String, String> queryMap = new HashMap<String, String>();

        ICommonUtilService mgr = ZoneReferUtil.getCommonUtilService();
        String version = mgr.getDDoSVersion(deviceIp);

        queryMap.put("version", version);

        queryMap.put("deviceIp", deviceIp);

        queryMap.put("zoneId", zoneId.toString());

        queryMap.put("bizId", serviceId.toString());

        queryMap.put("fieldName", fieldName);

        queryMap.put("realBizId", realBizId + "");

        queryMap.put("realZoneId", realZoneId + "");

        queryMap.put("realdevIp", realDevIp);

        queryMap.put("realDevType", realDevType + "");

        queryMap.put("studyId", studyId.toString());

        queryMap.put("direction", direction+"");

        Format starTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Outside query mode the window covers the 86400 seconds before now. startTime is
        // overwritten with the formatted start, so the page shows the window that was used.
        if (!isQuery.equals("true")) {
            thisPeridEndTime = System.currentTimeMillis() / 1000;

            long daySeconds = 86400L;
            startTime = starTime.format(new Date((thisPeridEndTime - daySeconds) * 1000));
        } else {
            // In query mode the end comes from stopTime, while startTime keeps the value bound
            // from the request.
            thisPeridEndTime = TimeTransferUtil.convertString2Long(stopTime);

        }

        // startTime is parsed back from its string in both modes, so it must be in the yyyy-MM-dd
        // HH:mm:ss form that validateStartTime accepts.
        long startTimeLong = TimeTransferUtil.convertString2Long(startTime);

        queryMap.put("startTime", startTimeLong + "");

        queryMap.put("endTime", thisPeridEndTime + "");

        queryMap.put("tableSuffix", getTableSuffix(startTimeLong, thisPeridEndTime));

        IBaselineDataService baseLineStudyService = ZoneReferUtil.getBaselineDataService();

        Map<Long, Long> resultMap = baseLineStudyService.getBaselineMetaData(queryMap);
        // Gap filling is skipped for null or empty results, and those are returned as they are.
        if (null != resultMap && !resultMap.isEmpty()) {

            int timeSpan = getTimeSpan(queryMap.get("tableSuffix"));
            List<Long> timeList = new ArrayList<Long>();
            for (Map.Entry<Long, Long> entry : resultMap.entrySet()) {
                timeList.add(entry.getKey());

            }
            // fillContinuousTime compares only neighbours, so the keys must be in ascending order.
            Collections.sort(timeList);
            // Any failure while padding is logged, and the partly filled map is still returned.
            try {
                fillContinuousTime(timeList, timeSpan, resultMap);
            } catch (Exception e) {
                logger.error("query BaselineDetail error." + e.getMessage());

            }
        }
        return resultMap;
    }

    /**
     * Adds zero-valued entries into resultMap wherever two neighbouring sorted timestamps lie more
     * than two spans apart. The added keys step by timeSpan from the earlier one and fall strictly
     * between the pair, so existing entries are not overwritten. A null or empty list does
     * nothing.
     */
    private void fillContinuousTime(List<Long> timeList, int timeSpan, Map<Long, Long> resultMap) {
        if (null != timeList && !timeList.isEmpty()) {

            // The loop ends when i reaches size - 1, so i + 1 is always a valid index and each
            // adjacent pair is visited once. A single-entry list visits no pairs.
            for (int i = 0; i <= timeList.size() && i != (timeList.size() - 1); i++) {

                Long startTimeLong = timeList.get(i);
                Long nextTime = timeList.get(i + 1);
                long timeGap = nextTime - startTimeLong;

                // A gap of up to two spans counts as continuous. With a span of 300000, a gap of
                // 600000 adds nothing.
                if (timeGap > Long.parseLong((timeSpan * 2) + "")) {

                    Map<Long, Long> resultMapSec = new HashMap<Long, Long>();

                    int j = 1;

                    // Inserts gap / timeSpan - 1 points, and at least one. For example, with a
                    // span of 300000 and a gap of 1200000, the ratio is 4, so points are added at
                    // +300000, +600000 and +900000 before j reaches 4.
                    do {
                        startTimeLong = startTimeLong + timeSpan;
                        resultMapSec.put(startTimeLong, 0L);
                        j++;

                    } while (j < timeGap / timeSpan);
                    // New entries are gathered in a separate map and merged once for each gap.
                    resultMap.putAll(resultMapSec);

                }
            }

        }

    }


    /**
     * The returned values are day and five-minute spans in milliseconds: 86400000 for the day
     * table "D" and 300000 for anything else.
     */
    private int getTimeSpan(String tableSuffix) {
        if ("D".equals(tableSuffix)) {
            return 24 * 60 * 60 * 1000;
        } else {
            return 5 * 60 * 1000;
        }
    }

    /**
     * Picks the day table "D" when the window is longer than the configured number of days, and
     * "M" otherwise.
     */
    private String getTableSuffix(long startTimeLong, long endTimeLong) {

        IAticCommonUtilService aticCommonUtilService = ZoneReferUtil.getAticCommonUtilService();

        int dayConf = aticCommonUtilService.getDayTableInterval();

        // dayConf days are turned into seconds. For example, dayConf 3 gives 259200, so a
        // 86400-second window chooses "M".
        if ((endTimeLong - startTimeLong) > (dayConf * NUM_24L * 3600L)) {
            return "D";
        } else {
            return "M";
        }

    }

    /**
     * Looks up the device capability for the given field and stores it in paraBean, then derives
     * maxLength from its maximum value.
     */
    public void hasParasDiff(String id) {

        Map<String, String> serviceItemMap = Constant.getPolicyItemMap();

        AticDevice device = ZoneReferUtil.getDeviceByIp(deviceIp);

        // For device type 9, the capability lookup uses the device info returned by NfaClusterUtil
        // for that managed object.
        if (device.getDeviceType() == 9) {
            device = NfaClusterUtil.getNfaDeviceInfo(device.getMoId());
        }

        // Field names with no entry in the policy item map are used directly as the policy item.
        String policyItem = serviceItemMap.get(id);
        if (null == policyItem) {
            policyItem = id;
        }

        paraBean = DevCapUtil.getInstance().hasParasDiff(policyItem, Long.valueOf(device.getMoId()), "DEFAULT");

        // When no capability is found, paraBean is null and maxLength keeps its earlier value.
        if (null == paraBean) {
            return;
        }


        // Each check that passes raises maxLength, and the highest one wins. With integer division
        // a maximum of 65535 passes up to /10000, so maxLength becomes 5, while 10000000 and above
        // give 8.
        if (paraBean.getMaxVal() / 10 > 0) {
            maxLength = 2;
        }
        if (paraBean.getMaxVal() / 100 > 0) {
            maxLength = 3;
        }
        if (paraBean.getMaxVal() / 1000 > 0) {
            maxLength = 4;
        }
        if (paraBean.getMaxVal() / 10000 > 0) {
            maxLength = 5;
        }
        if (paraBean.getMaxVal() / 100000 > 0) {
            maxLength = 6;
        }
        if (paraBean.getMaxVal() / 1000000 > 0) {
            maxLength = 7;
        }
        if (paraBean.getMaxVal() / 10000000 > 0) {
            maxLength = 8;
        }

    }

    /**
     * Maps five field names to the names used in the operation log. Any other field is logged
     * under its own name.
     */
    private Map<String, String> getOpeMap() {

        Map<String, String> opeMap = new HashMap<String, String>();
        opeMap.put("alertSpeed", "udpFloodAlertSpeed");
        opeMap.put("fragAlertSpeed", "udpFragAlertSpeed");
        opeMap.put("alertRate", "dnsRequsetAlertRate");
        opeMap.put("replyFloodAlertRate", "dnsReplyFloodAlertRate");
        opeMap.put("fingerAlert", "otherFingerAlert");

        return opeMap;

    }

    /**
     * Saves the confirmed value, logs the operation and deploys the zone policy, then answers
     * "success". For a service baseline it checks rights before saving. The other branch saves the
     * queried form unchanged and checks rights afterwards. Both branches end with a deploy of the
     * zone.
     */
    public void saveZonePolicyItem() {

        logger.info("saveZonePolicyItem is execute");

        long zoneID;

        if (isServiceBaseline) {

            ZoneServiceForm form = ZoneReferUtil.getZoneServiceService().query(serviceId);

            zoneID = form.getZoneId();

            Long moId = ZoneBisUtil.getMoidByZoneid(zoneID);

            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            // currentValue is parsed as an int here, so a value that is valid as a long but above
            // Integer.MAX_VALUE throws NumberFormatException.
            form.setCurrentValue(fieldName, Integer.parseInt(currentValue), currentValueUnit);

            ZoneReferUtil.getZoneServiceService().save(form);

            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneID));

            // The log target reads as the zone description followed by the service name in
            // parentheses.
            StringBuffer zoneName = new StringBuffer(zoneInfoForm.getZoneDesc()).append("(")
                    .append(form.getServiceName()).append(")");

            Map<String, String> opeMap = getOpeMap();

            String opeString = opeMap.get(fieldName);

            if (!AticUtil.isNull(opeString)) {

                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask",
                        "lego.dic.module.ddosApp", false,
                        new String[]{opeString, currentValue},
                        "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask",
                        zoneName.toString(), SysoplogLevel.info.getValue(), true, null);
            } else {
                systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask",
                        "lego.dic.module.ddosApp", false,
                        new String[]{fieldName, currentValue},
                        "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask",
                        zoneName.toString(), SysoplogLevel.info.getValue(), true, null);
            }

        } else {

            ZoneServiceForm form = ZoneReferUtil.getZoneServiceService().query(serviceId);


            ZoneReferUtil.getZoneServiceService().save(form);

            zoneID = form.getZoneId();

            Long moId = ZoneBisUtil.getMoidByZoneid(zoneID);

            List<Long> moIdList = new ArrayList<Long>();
            moIdList.add(moId);
            BisUtil.checkUserSecurity(moIdList);

            ZoneInfoForm zoneInfoForm = ZoneReferUtil.getZoneInfoFrom(Long.valueOf(zoneID));

            String zoneName = zoneInfoForm.getZoneDesc();
            systemOpeLog("com.hs.vsm.secservice.ddos.policy.operation.name.confirmBaselineTask",
                    "lego.dic.module.ddosApp", false,
                    new String[]{fieldName, currentValue},
                    "com.hs.vsm.secservice.ddos.policy.operation.detail.confirmBaselineTask",
                    zoneName, SysoplogLevel.info.getValue(), true, null);

        }

        List<Long> zoneIds = new ArrayList<Long>();
        zoneIds.add(Long.valueOf(zoneID));
        IZonePolicyMgrService zonePolicyMgrService = ZoneReferUtil.getZonePolicyMgrService();
        // The session must hold a "currentUser" attribute. Its name and the client address are
        // handed to the policy service as the requester before deploy.
        User currentUser = (User) getSession().getAttribute("currentUser");

        Map<String, String> requestUserMap = new HashMap<String, String>();
        requestUserMap.put("requestUserName", currentUser.getUserName());
        requestUserMap.put("requestTerminalIp", this.fetchRequest().getRemoteAddr());

        zonePolicyMgrService.setRequestUserMap(requestUserMap);

        // Deploys only the zone just changed, stamped with the current time in epoch seconds.
        zonePolicyMgrService.deploy(zoneIds, System.currentTimeMillis() / 1000);

        logger.info("saveZonePolicyItem is success");

        responseResult("success");

    }

    public ParaBean getParaBean() {
        return paraBean;
    }

    public void setParaBean(ParaBean paraBean) {
        this.paraBean = paraBean;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Boolean getHasStart() {
        return hasStart;
    }

    public void setHasStart(Boolean hasStart) {
        this.hasStart = hasStart;
    }

    public Boolean getIsServiceBaseline() {
        return isServiceBaseline;
    }

    public void setIsServiceBaseline(Boolean isServiceBaseline) {
        this.isServiceBaseline = isServiceBaseline;
    }

    public String getIsQuery() {
        return isQuery;
    }

    public void setIsQuery(String isQuery) {
        this.isQuery = isQuery;
    }

    public long getStudyId() {
        return studyId;
    }

    public void setStudyId(long studyId) {
        this.studyId = studyId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getThisPeridEndTime() {
        return thisPeridEndTime;
    }

    public void setThisPeridEndTime(long thisPeridEndTime) {
        this.thisPeridEndTime = thisPeridEndTime;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getPeriod() {
        return period;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public long getRealBizId() {
        return realBizId;
    }

    public void setRealBizId(long realBizId) {
        this.realBizId = realBizId;
    }

    public long getRealZoneId() {
        return realZoneId;
    }

    public void setRealZoneId(long realZoneId) {
        this.realZoneId = realZoneId;
    }

    public String getRealDevIp() {
        return realDevIp;
    }

    public void setRealDevIp(String realDevIp) {
        this.realDevIp = realDevIp;
    }

    public int getRealDevType() {
        return realDevType;
    }

    public void setRealDevType(int realDevType) {
        this.realDevType = realDevType;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(String baseValue) {
        this.baseValue = baseValue;
    }

    public String getVoteValue() {
        return voteValue;
    }

    public void setVoteValue(String voteValue) {
        this.voteValue = voteValue;
    }

    public String getCurrentValueUnit() {
        return currentValueUnit;
    }

    public void setCurrentValueUnit(String currentValueUnit) {
        this.currentValueUnit = currentValueUnit;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Boolean getIsNFA() {
        return isNFA;
    }

    public void setIsNFA(Boolean isNFA) {
        this.isNFA = isNFA;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Delegates to a newly created ZoneBaselineAction and returns its result.
     */
    public boolean validateDeviceIp() {
        return new ZoneBaselineAction().validateDeviceIp();
    }

    /**
     * A missing vote value passes. Otherwise it must parse as a long and be 0 or more.
     */
    public boolean validateVoteValue() {

        String valueTemp = voteValue;
        long value = 0;
        if (null == valueTemp) {
            return true;
        }
        try {
            value = Long.parseLong(valueTemp);
        } catch (NumberFormatException e) {
            return false;
        }

        if (value < 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Same rule as validateVoteValue, applied to baseValue.
     */
    public boolean validateBaseValue() {

        String valueTemp = baseValue;
        long value = 0;
        if (null == valueTemp) {
            return true;
        }
        try {
            value = Long.parseLong(valueTemp);
        } catch (NumberFormatException e) {
            return false;
        }
        if (value < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null or empty unit passes. Otherwise the whole string must equal one of the listed units
     * or resource keys.
     */
    public boolean validateCurrentValueUnit() {

        if (null == currentValueUnit || "".equals(currentValueUnit)) {
            return true;
        }

        String regex = "^(Kpps|Mpps|Gpps|pps|Kbps|Mbps|Gbps|qps|Mbit\\/s|"
                + "com.hs.vsm.secservice.ddos.connections|"
                + "com.hs.vsm.secservice.ddos.connections.second|"
                + "com.hs.vsm.secservice.ddos.second|"
                + "com.hs.vsm.secservice.ddos.item|"
                + "com.hs.vsm.secservice.ddos.percent)$";

        return currentValueUnit.matches(regex);

    }

    /**
     * A null IP passes. Otherwise the trimmed text must be a valid IPv4 or IPv6 address.
     */
    public boolean validateRealDevIp() {
        if (null == realDevIp) {
            return true;
        }

        return IPUtil.isIpv4(realDevIp.trim()) || IPUtil.isIpv6(realDevIp.trim());

    }

    /**
     * A null study ID passes. Any value below 1 fails.
     */
    public boolean validateStudyId() {

        if (null == studyId) {
            return true;
        }

        if (studyId < 1) {
            return false;
        }

        return true;
    }

    /**
     * A null or non-numeric value fails through NumberFormatException. The bound is checked on the
     * raw number before any unit scaling: 0 to 2147483647 for device types 8 and 9, and 0 to
     * 80000000 for the rest.
     */
    public boolean validateCurrentValue() {
        long value = 0;

        try {
            value = Long.parseLong(currentValue);
        } catch (NumberFormatException e) {
            return false;
        }

        IAticDeviceService aticDeviceService = ZoneReferUtil.getFirewallService();
        AticDevice aticDevice = aticDeviceService.getDeviceByIp(deviceIp);

        // It looks up the device and sets isNFA as a side effect, which baselineDetail later reads
        // through getIsNFA.
        if (aticDevice.getDeviceType() == 8
                || aticDevice.getDeviceType() == 9) {
            isNFA = true;
        }

        if (null != isNFA && isNFA) {
            if (value < 0 || value > 2147483647L) {
                return false;
            }
        } else {
            if (value < 0 || value > 80000000L) {
                return false;
            }
        }

        return true;
    }

    /**
     * startTime must match yyyy-MM-dd HH:mm:ss, the format getBaselineMetaData formats and parses.
     */
    public boolean validateStartTime() {

        String date = startTime;

        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    public boolean validateStopTime() {

        String date = stopTime;

        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * Same as validateStopTime, except that a null or empty stopTime passes.
     */
    public boolean validateStopTimeMayNull() {
        String date = stopTime;
        if (null == date || "".equals(date)) {
            return true;
        }

        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * A null flag passes. A non-null Boolean prints as "true" or "false", and the pattern accepts
     * repeats of those words, so every non-null value matches.
     */
    public boolean validateHasStart() {

        if (null == hasStart) {

            return true;
        }

        String regEx = "^(true|false)*$";

        Pattern p = Pattern.compile(regEx);

        Matcher m = p.matcher(String.valueOf(hasStart));

        return m.matches();

    }

}
