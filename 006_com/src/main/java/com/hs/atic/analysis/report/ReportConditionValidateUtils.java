package com.hs.atic.analysis.report;

import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Format checks of the report query conditions. Each check reads the values of one condition key
 * and tells whether every value has the form the data sets parse; an absent key or an empty value
 * passes, since the data sets then use their defaults.
 */
public final class ReportConditionValidateUtils {

    /**
     * Whole number, possibly negative, e.g. "-2", "0", "15".
     */
    private static final Pattern NUMBER = Pattern.compile("^-?\\d+$");

    /**
     * Positive whole number, e.g. a Top N count.
     */
    private static final Pattern POSITIVE_NUMBER = Pattern.compile("^[1-9]\\d*$");

    /**
     * Device ID: "-2" all, "-1" engine, a device ID, or "deviceId_serviceType".
     */
    private static final Pattern DEVICE_ID = Pattern.compile("^-?\\d+(_\\d+)?$");

    /**
     * Business ID: "0" all, a service ID, or "serviceId_kind" such as "12_service".
     */
    private static final Pattern BIS_ID = Pattern.compile("^-?\\d+(_[A-Za-z]+)?$");

    /**
     * IPv4 or IPv6 address text, with an optional prefix length.
     */
    private static final Pattern IP = Pattern.compile("^[0-9A-Fa-f.:]+(/\\d{1,3})?$");

    /**
     * Plain code made of letters, digits, '_' and '-'.
     */
    private static final Pattern CODE = Pattern.compile("^[\\w\\-]+$");

    /**
     * Characters that must not reach a page through a title.
     */
    private static final Pattern UNSAFE_TEXT = Pattern.compile("[<>\"'%;()&+\\\\]");

    /**
     * isTime parses this strictly, so trailing text or an out-of-range field fails.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private ReportConditionValidateUtils() {
    }

    public static boolean isValidateNetDeviceCombobox(Map<String, JsonValueObj> reportCon) {
        // Accepts "12" or "12_3", but not "12_abc".
        return checkValues(reportCon, "netDevice_combobox", DEVICE_ID);
    }

    public static boolean isValidateNetDeviceType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "netDevice_type", NUMBER);
    }

    public static boolean isValidateDeviceV1(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "device_v1", DEVICE_ID);
    }

    public static boolean isValidateDirectionCombobox(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "direction_combobox", NUMBER);
    }

    public static boolean isValidateZoneCombobox(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "zone_combobox", NUMBER);
    }

    public static boolean isValidateBisCombobox(Map<String, JsonValueObj> reportCon) {
        // Accepts "12" or "12_service", but not "12_3"; this is the reverse of the device ID rule.
        return checkValues(reportCon, "bis_combobox", BIS_ID);
    }

    public static boolean isValidateZoneIp(Map<String, JsonValueObj> reportCon) {
        // The pattern checks characters only, so any run of hex digits, dots and colons passes,
        // with at most a three-digit prefix.
        return checkValues(reportCon, "zone_ip", IP);
    }

    public static boolean isValidateIpType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "ipType", NUMBER);
    }

    public static boolean checkIsCollectorIp(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "collectorIp", IP);
    }

    public static boolean isValidateIpLocationCombobox(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "ipLocation_combobox", NUMBER);
    }

    public static boolean isValidateProtocolCombobox(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "protocol_combobox", NUMBER);
    }

    public static boolean isValidateTypeCombobox(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "type_combobox", NUMBER);
    }

    public static boolean isValidateTopNTypeCombobox(Map<String, JsonValueObj> reportCon) {
        // Same key and rule as isValidateTypeCombobox.
        return checkValues(reportCon, "type_combobox", NUMBER);
    }

    public static boolean isValidateSwitchOption(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "switchOption", CODE);
    }

    public static boolean isValidateUnit(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "unit", NUMBER);
    }

    public static boolean isValidateLogType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "logType", NUMBER);
    }

    public static boolean isValidateType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "type", NUMBER);
    }

    public static boolean isValidateTopnType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "topnType", NUMBER);
    }

    public static boolean isValidateSelectType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "selectType", NUMBER);
    }

    public static boolean isValidateReportType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "reportType", CODE);
    }

    public static boolean isValidateLastElement(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "lastElement", CODE);
    }

    public static boolean checkIsDnsType(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "dnsType", CODE);
    }

    public static boolean isValidateDropPacket(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "dropPacket", NUMBER);
    }

    public static boolean isValidateDropByte(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "dropByte", NUMBER);
    }

    /**
     * Top N of the flow reports: a positive count.
     */
    public static boolean isValidateTopNf(Map<String, JsonValueObj> reportCon) {
        // "0", "-1" and "05" all fail; "5" passes.
        return checkValues(reportCon, "TOPN", POSITIVE_NUMBER);
    }

    /**
     * Top N of the DNS, HTTP and SIP reports: a positive count.
     */
    public static boolean isValidateTopNt(Map<String, JsonValueObj> reportCon) {
        // Same key and rule as isValidateTopNf.
        return checkValues(reportCon, "TOPN", POSITIVE_NUMBER);
    }

    /**
     * The value of the key must be a whole number, such as a log ID, a port or a session ID.
     */
    public static boolean checkIsNum(String key, Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, key, NUMBER);
    }

    /**
     * Every text of "dateRange" must be a time of the form yyyy-MM-dd HH:mm:ss.
     */
    public static boolean isValidateDateRange(Map<String, JsonValueObj> reportCon) {
        // Unlike the other checks, this one tests the item text, not the value.
        for (JsonValueItem item : getItems(reportCon, "dateRange")) {
            if (!isEmpty(item.getText()) && !isTime(item.getText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The start time is a second count or a time of the form yyyy-MM-dd HH:mm:ss.
     */
    public static boolean isValidateStartTime(Map<String, JsonValueObj> reportCon) {
        // Both the text and the value of each item are checked.
        return checkTimeValues(reportCon, "startTime");
    }

    /**
     * The end time is a second count or a time of the form yyyy-MM-dd HH:mm:ss.
     */
    public static boolean isValidateEndTime(Map<String, JsonValueObj> reportCon) {
        return checkTimeValues(reportCon, "endTime");
    }

    /**
     * The drill-down title is shown on the page, so it must hold no markup or script characters.
     */
    public static boolean checkDataDrillTitle(Map<String, JsonValueObj> reportCon) {
        // Only the values are checked, not the texts. find rejects on a single such character
        // anywhere in the value.
        for (String value : getValues(reportCon, "dataDrillTitle")) {
            if (!isEmpty(value) && UNSAFE_TEXT.matcher(value).find()) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkIreportWosCode(Map<String, JsonValueObj> reportCon) {
        return checkValues(reportCon, "IREPORT_WOS_CODE", CODE);
    }

    private static boolean checkTimeValues(Map<String, JsonValueObj> reportCon, String key) {
        for (JsonValueItem item : getItems(reportCon, key)) {
            // Both text and value must pass, and either may be blank.
            String[] texts = {item.getText(), item.getValue()};
            for (String text : texts) {
                // Any digit count passes, including negatives such as "-5".
                if (!isEmpty(text) && !NUMBER.matcher(text.trim()).matches() && !isTime(text)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean checkValues(Map<String, JsonValueObj> reportCon, String key, Pattern pattern) {
        for (String value : getValues(reportCon, key)) {
            // The value is trimmed only for the match, so " 15 " passes while the data set gets
            // the string unchanged.
            if (!isEmpty(value) && !pattern.matcher(value.trim()).matches()) {
                return false;
            }
        }
        return true;
    }

    private static List<JsonValueItem> getItems(Map<String, JsonValueObj> reportCon, String key) {
        List<JsonValueItem> items = new ArrayList<JsonValueItem>();
        // A null map makes every check pass.
        if (null == reportCon) {
            return items;
        }
        JsonValueObj obj = reportCon.get(key);
        if (null != obj && null != obj.getValueList()) {
            for (JsonValueItem item : obj.getValueList()) {
                // Null items are skipped rather than counted as failures.
                if (null != item) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private static List<String> getValues(Map<String, JsonValueObj> reportCon, String key) {
        List<String> values = new ArrayList<String>();
        for (JsonValueItem item : getItems(reportCon, key)) {
            // Null values are kept, and isEmpty then lets them pass.
            values.add(item.getValue());
        }
        return values;
    }

    private static boolean isTime(String text) {
        String time = text.trim();
        // A new instance on every call, since SimpleDateFormat is not thread-safe and must not be
        // shared as a static.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        // Strict mode rejects month 13, hour 25 or day 30 of February instead of rolling them
        // over.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        // parse stops after the seconds, so requiring the index at the end rejects trailing text
        // such as a stray "x".
        return null != format.parse(time, position) && position.getIndex() == time.length();
    }

    private static boolean isEmpty(String str) {
        // The literal text "null" counts as empty, but " null " does not, because equals is
        // applied to the untrimmed string.
        return null == str || "".equals(str.trim()) || "null".equals(str);
    }
}
