/*
 * Carries the parameters of one REST report request and drives report sessions through
 * ReportSessionManager. queryReport validates the report id and JSON condition string, gets or
 * creates a ReportSession, adds the current user and locale to its parameter map and, on a first
 * query, prepares it with the chosen conditions. importTurnBackTaskPage opens a new session and
 * splits its task by the parsed conditions. exportReport prepares an existing session and passes
 * it to ExportReport. Setters must fill reportId, conditionStr, sessionId, httpSessionId, locale
 * and the user fields before these calls, and the calls write sessionId and reportId back into the
 * instance.
 */
package com.security.ireport.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.exception.LegoSecurityException;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueItem;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.CRCCheckUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.validator.ReportValidatorFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class QueryReportRestful {

    /**
     * COMMA is the separator getConditionsById puts between joined condition values; the remaining
     * constants are key names and single-digit string option codes.
     */
    public static final String COMMA = ",";
    public static final String USERS = "users";
    public static final String DEPARTMENT = "department";
    public static final String OPERA_OBJECT = "operaObject";
    public static final String OEPRA_USER_ALL = "0";
    public static final String OEPRA_USER = "1";
    public static final String OEPRA_IP = "2";
    public static final String OEPRA_DEPARTMENT = "3";

    public static final String NETWORK = "network";
    public static final String NE_ALL = "0";
    public static final String SELECT_NE_GROUP = "1";
    public static final String SELECT_NE = "2";
    public static final String STATISTICCONTENT = "statistictcontent";
    public static final String URLTYPESWITCHOPTION = "urlTypeSwitchOption";
    public static final String SELECT_URLTYPES = "1";
    public static final String SELECT_URLSUBTYPES = "2";
    public static final String URLTYPES = "urlTypes";
    public static final String URLSUBTYPES = "urlSubTypes";
    public static final String NE_GROUP = "group";
    public static final String DEVICE_ID = "DEVICE_ID";

    public static final String SWITCH_OPTION = "switchOption";
    public static final String SWITCH_APP_TYPE = "1";
    public static final String SWITCH_APP_SUBTYPE = "2";
    public static final String SWITCH_APP = "3";
    public static final String APP = "app";
    public static final String APP_TYPE = "appType";
    public static final String APP_SUBTYPE = "appSubType";
    public static final String STARTIP = "ipMark1";
    public static final String ENDIP = "ipMark2";

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private String reportId;
    private TableObj tableObj = new TableObj();
    /**
     * Zero means no session has been chosen, and queryReport rejects the request in that case.
     */
    private Long sessionId = 0L;
    private String sessionIds;
    private List<ComponentElement> elementList = new ArrayList<ComponentElement>();
    private int columnNumber = 1;
    private List<String> exportList = new ArrayList<String>();
    private String conditionStr;
    private String checkCode;
    private String exportCountAlert;
    private int maxExportCount;
    private String templateName;
    /**
     * When non-null, handleFirstQuery splits the session task once more after building the
     * conditions.
     */
    private String templateId = null;
    private boolean saveCond = false;
    private String theme;
    private String ccAddressee;
    private String content;
    private String exportTypes;
    private String type;    // 报表格式类型

    private String pageSize;
    private String pageNum;

    /**
     * Only when true does handleFirstQuery build the conditions and prepare the session; otherwise
     * the session is used as it stands.
     */
    private boolean firstQuery = true; // 第一次查询报表
    /**
     * When true, getReportSession may create a session under the given id through
     * createSessionForBackTask, and handleFirstQuery may split the task an extra time.
     */
    private boolean checkBackTaskReport = false;; // 是否是归并后的报表查询
    private String dataDrillTitle;
    private String reportSessionId;

    // 排序的字段名称、类型
    private String orderField;
    private String orderType;
    private String httpSessionId;
    private Locale locale;
    private String curUserName;
    private long userId;
    private String path;
    private String unitText;

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCurUserName() {
        return curUserName;
    }

    public void setCurUserName(String curUserName) {
        this.curUserName = curUserName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getHttpSessionId() {
        return httpSessionId;
    }

    public void setHttpSessionId(String httpSessionId) {
        this.httpSessionId = httpSessionId;
    }

    /**
     * 恢复报表
     */
    public void importTurnBackTaskPage() {

        // 参数校验失败时直接返回
        if (!validateImportTurnBackTaskPage()) {
            return;
        }

        // The outcome is reported only through the log and the sessionId field, because the method
        // returns nothing.
        Map<String, JsonValueObj> reportCond = null;
        ReportSession reportSession = null;
        boolean createReportSessionSuccess = true;

        // 直接新建一个会话，再按查询条件做拆分
        reportSession = ReportSessionManager.getInstance().createReportSession(reportId, getHttpSessionId(), locale);
        // If creation fails, sessionId keeps its earlier value and splitting is skipped, but
        // conditionStr is still parsed so that invalid values are still logged.
        if (null == reportSession) {
            createReportSessionSuccess = false;
            LOGGER.error("rest:importTurnBackTaskPage : create reportSession failure");
        }
        else
            sessionId = reportSession.getSessionId();

        try {
            // Throws ParaException when a condition value is invalid; that case is logged and ends
            // the method, and any other exception is only logged.
            reportCond = JSONUtil.transformKeyValueObjMap(conditionStr);
            if (null != reportSession) {
                boolean result = reportSession.splitTask(reportCond);
                if (createReportSessionSuccess && result) {
                    LOGGER.error("rest:importTurnBackTaskPage : createReportSessionSuccess && result. error");
                }
            }
        } catch (ParaException e) {
            LOGGER.error("rest:importTurnBackTaskPage : conditionStr value is invalid , and redirect to attack process. conditionStr: " + conditionStr + ". " + e.getMessage());
            return;
        }
        catch (Exception e) {
            LOGGER.error("rest:importTurnBackTaskPage : " + e.getMessage());
        }
    }

    /**
     * 查询报表
     *
     * @return 查询是否成功
     */
    public boolean queryReport() {
        // Succeeds only when both validation stages pass, sessionId is non-zero and a session can
        // be found or created; invalid condition values give false, and LegoCheckedException is
        // logged and rethrown.
        LOGGER.info("rest:queryReport : start queryReport");
        // 参数校验失败时直接返回
        boolean checkCyclomaticResult = checkCyclomatic();
        if (!checkCyclomaticResult) {
            LOGGER.error("rest:queryReport : checkCyclomatic : " + checkCyclomaticResult);
            return false;
        }

        // The comparison unboxes the Long, so the zero default left by an unset sessionId stops
        // the request here.
        if (sessionId == 0) {
            LOGGER.error("rest:queryReport : sessionId is null!");
            return false;
        }

        try {
            ReportSession reportSession = null;
            LOGGER.info("rest:queryReport : get reportSession");
            reportSession = getReportSession(getHttpSessionId(), sessionId, checkBackTaskReport);
            if (null == reportSession) {
                throw new LegoCheckedException("failed to get reportSession");
            }
            // 加入当前登录用户信息
            JsonValueObj user = new JsonValueObj("currentLogUserId", userId + "", curUserName);
            // These entries go into the parameter map before handleFirstQuery, which first checks
            // whether that map is empty to decide where the conditions come from.
            reportSession.getParameterMap().put("currentLogUserId", user);
            // The locale string, for example en_US, serves as both value and text, so locale must
            // be set before this call.
            JsonValueObj byInterface = new JsonValueObj("byInterface", locale.toString(), locale.toString());
            reportSession.getParameterMap().put("byInterface", byInterface);
            LOGGER.info("rest:queryReport : get reportSession sucess");
            reportSession.setJsonValueStr(conditionStr);
            // Read back from the session so that the caller sees the id of a session created here,
            // for example one created by createSessionForBackTask.
            sessionId = reportSession.getSessionId();
            LOGGER.info("rest:queryReport get reportSession");
            // 首次查询报表，需要先prepare
            handleFirstQuery(firstQuery, reportSession, checkBackTaskReport);
            LOGGER.info("rest:queryReport : after handleFirstQuery");

            return true;

        } catch (ParaException e) {
            // 查询条件非法，直接返回
            LOGGER.error("rest:queryReport : conditionStr value is invalid , and redirect to attack process. conditionStr: " + conditionStr + ". " + e.getMessage());
            return false;
        } catch (LegoCheckedException e) {
            LOGGER.error("rest:queryReport : failed to queryReport errorcode is " + e.getErrorCode() + ". " + e.getMessage());
            throw e;
        }
    }

    /**
     * Two stages: validateQueryReport checks the session, report plugin and JSON shape, then the
     * per-report validator from ReportValidatorFactory checks reportId with conditionStr.
     */
    private boolean checkCyclomatic() {
        // 原校验逻辑
        boolean isValidateQueryReport = validateQueryReport();
        // 如果校验结果为false
        if (!isValidateQueryReport) {
            LOGGER.error("old validate query report param error");
            return false;
        }
        // validateQueryReport can return true with a null reportId when the session exists; this
        // check then stops the request before the factory is called.
        if (null == reportId) {
            return false;
        }

        boolean isValidate = ReportValidatorFactory.getInstance().validate(this.reportId, this.conditionStr);

        if (!isValidate) {
            LOGGER.error("new validate query report param error");
            return false;
        }

        return true;
    }

    /**
     * Returns null and does nothing when isFirstQuery is false. Otherwise conditions come from the
     * session parameter map if it is non-empty, else from parsed conditionStr, else from an empty
     * map that is also split into the task.
     */
    private Map<String, JsonValueObj> handleFirstQuery(boolean isFirstQuery, ReportSession reportSession, boolean checkBackTask) throws ParaException {

        Map<String, JsonValueObj> reportCond = null;

        if (isFirstQuery) {

            if (!reportSession.getParameterMap().isEmpty()) {
                reportCond = reportSession.getParameterMap();
            } else if (!IReportConfCheckUtil.isStringEmpty(conditionStr)) {
                reportCond = JSONUtil.transformKeyValueObjMap(conditionStr);
            } else {
                reportCond = getProductCond();
                reportSession.splitTask(reportCond);
            }
            // 夏令时切换时段内的时间值做调整
            if (TimeZone.getDefault().useDaylightTime() && reportCond != null && reportCond.get("dateRange") != null) {
                JsonValueObj valueObj = reportCond.get("dateRange");
                List<JsonValueItem> valueList = valueObj.getValueList();
                for (JsonValueItem jsonValueItem : valueList) {
                    String valueText = jsonValueItem.getValue();
                    if (valueText.matches("\\d+")) {
                        Date baseTime = new Date(Long.parseLong(valueText) * 1000);
                        Calendar base = Calendar.getInstance();
                        base.setTime(baseTime);
                        Calendar pre = Calendar.getInstance();
                        Calendar after = Calendar.getInstance();
                        pre.setTime(baseTime);
                        after.setTime(baseTime);
                        pre.add(Calendar.HOUR_OF_DAY, -1);
                        after.add(Calendar.HOUR_OF_DAY, 1);
                        // If the instant one hour earlier has the same hour of day, base lies in
                        // the second pass of a repeated hour after clocks go back, so the value is
                        // moved one hour earlier. For example, 1000000000 becomes 999996400.
                        if (pre.get(Calendar.HOUR_OF_DAY) == base.get(Calendar.HOUR_OF_DAY)) {
                            LOGGER.info("transform1 DST:" + baseTime + " to " + pre.getTime());
                            jsonValueItem.setValue(String.valueOf(pre.getTime().getTime() / 1000));
                        }
                        // If the instant one hour later has the same hour of day, base is the
                        // first pass of a repeated hour and the value is written back as its
                        // original seconds. Both tests cannot hold for the same instant.
                        if (after.get(Calendar.HOUR_OF_DAY) == base.get(Calendar.HOUR_OF_DAY)) {
                            LOGGER.info("transform2 DST:" + baseTime + " to " + after.getTime());
                            jsonValueItem.setValue(String.valueOf(baseTime.getTime() / 1000));
                        }
                    }
                }
            }

            // Splitting happens after the DST adjustment, so the split sees the adjusted values.
            if (null != templateId) {
                reportSession.splitTask(reportCond);
            }

            // Extra split for merged back-task reports, skipped when the configured product name
            // equals SIG V2, ignoring case.
            if (!"SIG V2".equalsIgnoreCase(IReportConfigUtil.getInstance().getProductName()) && checkBackTask) {
                reportSession.splitTask(reportCond);
            }

            try {
                // A NumberFormatException while preparing means a condition value could not be
                // read as a number; it becomes a LegoSecurityException with code 206 naming
                // conditionStr.
                reportSession.prepare(reportCond, false);
            } catch (NumberFormatException e) {
                // 查询条件中的值无法转换为数字
                throw new LegoSecurityException(206L, "conditionStr");

            }

        }

        return reportCond;
    }

    private Map<String, JsonValueObj> getProductCond() {
        // A new mutable map with no entries, so the fallback branch splits and prepares with no
        // conditions.
        HashMap<String, JsonValueObj> map = new HashMap<String, JsonValueObj>();

        return map;
    }

    /**
     * Lookups and creation use the httpSessionId field and the reportId and locale fields. The
     * non-back-task lookup also replaces reportId with the id of the report behind the found
     * session.
     */
    private ReportSession getReportSession(String httpSession, Long reportSessionIdValue, boolean checkBackTask) {
        ReportSession reportSession = null;

        // 访问归并前报表的场景
        if (checkBackTask) {
            // 会话不存在时，为归并前报表新建会话
            if (!ReportSessionManager.getInstance().hasReportSession(reportSessionIdValue, httpSessionId)) {
                reportSession = ReportSessionManager.getInstance().createSessionForBackTask(reportId, reportSessionIdValue, httpSessionId, locale);
            } else {
                // 会话已存在则直接获取
                reportSession = ReportSessionManager.getInstance().getSessionBySessionId(reportSessionIdValue, httpSessionId);
            }
        } else {
            // A non-null id only looks up an existing session and returns null when none exists;
            // only a null id creates a fresh session for reportId.
            if (null != reportSessionIdValue) {
                reportSession = ReportSessionManager.getInstance().getSessionBySessionId(reportSessionIdValue, httpSessionId);
                if (null == reportSession) {
                    LOGGER.error("--------------reportSession null: ");
                } else {
                    reportId = reportSession.getIReport().getId();
                    LOGGER.info("--------------reportId: " + reportId);
                }
            } else {
                reportSession = ReportSessionManager.getInstance().createReportSession(reportId, httpSessionId, locale);
            }
        }
        return reportSession;
    }

    /**
     * Returns false when the session cannot be found or when ExportReport reports failure;
     * back-task creation is never used here.
     */
    public boolean exportReport() {

        ReportSession reportSession = getReportSession(getHttpSessionId(),
                sessionId, false);

        // 会话不存在时返回失败
        if (null == reportSession) {

            return false;
        }

        // The session is prepared for Jasper output before it is handed to the exporter.
        reportSession.prepareJasper();

        List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
        reportSessionList.add(reportSession);

        ExportReport exportReport = new ExportReport(reportSessionList);

        // 导出失败
        if (!exportReport.exportRest(type,
                reportId, curUserName, path, unitText)) {
            return false;
        }

        return true;

    }

    /**
     * Case-insensitive mapping: for example Excel gives .xls and html gives .zip, while null or
     * any other type gives an empty string.
     */
    private String getSuffixName(String fileType) {
        String suffixName = "";
        if ("pdf".equalsIgnoreCase(fileType)) {
            suffixName = ".pdf";
        } else if ("excel".equalsIgnoreCase(fileType)) {
            suffixName = ".xls";
        } else if ("html".equalsIgnoreCase(fileType)) {
            suffixName = ".zip";
        } else if ("csv".equalsIgnoreCase(fileType)) {
            suffixName = ".csv";
        } else if ("rtf".equalsIgnoreCase(fileType)) {
            suffixName = ".rtf";
        } else {
            suffixName = "";
        }
        return suffixName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public List<String> getExportList() {
        return exportList;
    }

    public void setExportList(List<String> exportList) {
        this.exportList = exportList;
    }

    /**
     * Reads the configuration on every call and overwrites any value given to the setter; when the
     * setting is absent or empty the limit is 2000, and a non-numeric setting throws
     * NumberFormatException.
     */
    public int getMaxExportCount() {
        IReportConfigUtil reportCfg = IReportConfigUtil.getInstance();
        String maxExportStr = reportCfg.getConfig("maxExportCount");
        if (null != maxExportStr && !maxExportStr.isEmpty()) {
            maxExportCount = Integer.parseInt(maxExportStr);
        } else {
            maxExportCount = 2000;
        }
        return maxExportCount;
    }

    public void setMaxExportCount(int maxExportCount) {
        this.maxExportCount = maxExportCount;
    }

    public String getExportCountAlert() {
        // Built only when unset or empty, by placing the limit into the localized message.
        // MessageFormat formats the number by the default locale, so 2000 may appear as 2,000.
        if (null == exportCountAlert || exportCountAlert.isEmpty()) {
            String maxReportAlert = LocaleUtil.getLocaleText("export.confirm.datacountExceed");
            exportCountAlert = MessageFormat.format(maxReportAlert, getMaxExportCount());
        }
        return exportCountAlert;
    }

    public void setExportCountAlert(String exportCountAlert) {
        this.exportCountAlert = exportCountAlert;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public List<ComponentElement> getElementList() {
        return elementList;
    }

    public void setElementList(List<ComponentElement> elementList) {
        this.elementList = elementList;
    }

    public TableObj getTableObj() {
        return tableObj;
    }

    public void setTableObj(TableObj tableObj) {
        this.tableObj = tableObj;
    }

    public String getSessionIds() {
        return sessionIds;
    }

    public void setSessionIds(String sessionIds) {
        this.sessionIds = sessionIds;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }

    public String getShowQueryReportType() {
        // The raw setting is converted by IReportUtil; the result depends only on configuration,
        // not on request fields.
        String showQueryReport = IReportConfigUtil.getInstance().getConfig("showQueryReportType");
        return IReportUtil.parseShowQueryReportType(showQueryReport);
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public boolean isSaveCond() {
        return saveCond;
    }

    public void setSaveCond(boolean saveCond) {
        this.saveCond = saveCond;
    }

    /**
     * True only for pdf, excel, html, csv or rtf, in any letter case.
     */
    public boolean validateExportType() {
        String suffixName = getSuffixName(type);

        if ("".equals(suffixName)) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * reportId must name a known report plugin; an empty conditionStr is allowed, and any other
     * conditionStr must be valid JSON.
     */
    private boolean validateImportTurnBackTaskPage() {

        // 检查reportId
        IReport report = PluginManager.getInstance().getReportPlugin(reportId);
        if (null == report) {
            LOGGER.error("reportId is invalid. reportId: " + reportId);
            return false;
        }

        // 检查conditionStr是否为JSON
        if (!IReportConfCheckUtil.isStringEmpty(conditionStr)) {
            boolean jsonValidFlag = JSONUtil.isValidJsonStr(conditionStr);
            if (!jsonValidFlag) {
                LOGGER.error("conditionStr is invalid jsonstr, and redirect to attack process. conditionStr: " + conditionStr);
                return false;
            }
        }

        return true;
    }

    private boolean validateQueryReport() {

        // 检查sessionId
        ReportSession reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId, getHttpSessionId());
        if (null == reportSession) {
            LOGGER.info("");
        } else {
            if (null == this.reportId) {
                return true;
            }
        }

        // 检查reportId
        IReport report = PluginManager.getInstance().getReportPlugin(reportId);
        if (null == report) {
            LOGGER.error("reportId is invalid. reportId: " + reportId);
            return false;
        }

        // 检查conditionStr
        if (!IReportConfCheckUtil.isStringEmpty(conditionStr)) {
            boolean jsonValidFlag = JSONUtil.isValidJsonStr(conditionStr);
            if (!jsonValidFlag) {
                LOGGER.error("conditionStr is invalid jsonstr, and redirect to attack process. conditionStr: " + conditionStr);
                return false;
            }
        }

        return true;
    }

    public boolean validateEmailThem() {
        // Allows letters, digits, underscore, space, the listed ASCII punctuation, the CJK
        // ideograph range and the listed full-width punctuation. The pipe signs inside the class
        // are accepted as characters too. The lookahead, with the i flag, rejects the exact word
        // null in any letter case.
        String regex = "(?im-)^(?!null$)["
                + "\\u4e00-\\u9fa5|\\u3002|\\uff0c|\\uff1a|\\uff1b|\\uff01|\\uff1f|\\u3001|\\u300a|\\u300b|\\u201c|\\u201d|\\u2018|\\u2019|\\uffe5|\\uff08|\\uff09|\\u3010|\\u3011|\\u2026|"
                + "\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\(|\\)" + "]*$";
        // A null or blank theme passes without matching.
        if (null != theme && !"".equals(theme.trim())) {
            return theme.matches(regex);
        } else {
            return true;
        }
    }

    /**
     * Joins the values under id with commas, for example a and b give a,b. Returns null when the
     * value list is null or empty, and id must be present in reportCond.
     */
    public static String getConditionsById(String id, Map<String, JsonValueObj> reportCond) {
        List<JsonValueItem> valueItems = reportCond.get(id).getValueList();
        if (null != valueItems && !valueItems.isEmpty()) {
            StringBuffer sb = new StringBuffer();

            // 多选
            for (JsonValueItem jsonValueItem : valueItems) {
                sb.append(jsonValueItem.getValue());
                sb.append(COMMA);
            }

            // Drops the trailing comma left by the loop.
            return sb.substring(0, sb.length() - 1);
        }

        return null;
    }

    /**
     * Checks run in order and stop at the first failure. A non-empty reportId must have 1 to 30
     * ASCII letters or digits, and an empty conditionStr passes without needing a check code.
     */
    public boolean validateCrc() {

        //校验id
        if (null != this.reportId && !this.reportId.isEmpty() && !this.reportId.matches("^[a-zA-Z0-9]{1,30}$")) {
            return false;
        }

        //查询报表时，如果查询条件为空，则直接校验通过

        if (null != this.conditionStr && !this.conditionStr.isEmpty()) {
            // 如果jsonstr不是以[开头以]结尾，则判断为非法请求
            if (!(this.conditionStr.startsWith("[") && this.conditionStr.endsWith("]"))) {
                return false;
            }

            //jsonstr非法
            if (!JSONUtil.isValidJsonStr(this.conditionStr)) {
                return false;
            }

            //value值非法
            try {
                // Parsed only to detect invalid values through ParaException; the result is
                // discarded.
                JSONUtil.transformKeyValueObjMap(this.conditionStr);
            }
            catch (ParaException e) {
                return false;
            }

            //校验crc值
            return validateCheckCode(this.conditionStr, this.checkCode);
        }

        return true;
    }

    private boolean validateCheckCode(String conditionStr, String checkCode) {
        // The CRC32 is compared as a decimal string, so checkCode must carry exactly those digits,
        // and a null checkCode always fails.
        long code = CRCCheckUtil.getCrc32Code(conditionStr);

        if (!String.valueOf(code).equals(checkCode)) {
            LOGGER.error("conditionStr has been modified");
            return false;
        }

        return true;
    }

    public boolean validateccAddressee() {
        if (null != this.ccAddressee && !"".equals(this.ccAddressee.trim())) {
            String[] each = this.ccAddressee.split(";");

            for (String eachAddressee : each) {
                if (!eachAddressee.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")) {
                    return false;
                }
            }

            return true;
        }
        return true;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCcAddressee() {
        return ccAddressee;
    }

    public void setCcAddressee(String ccAddressee) {
        this.ccAddressee = ccAddressee;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExportTypes() {
        return exportTypes;
    }

    public void setExportTypes(String exportTypes) {
        this.exportTypes = exportTypes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isCheckBackTaskReport() {
        return checkBackTaskReport;
    }

    public void setCheckBackTaskReport(boolean checkBackTaskReport) {
        this.checkBackTaskReport = checkBackTaskReport;
    }

    public boolean isFirstQuery() {
        return firstQuery;
    }

    public void setFirstQuery(boolean firstQuery) {
        this.firstQuery = firstQuery;
    }

    public String getDataDrillTitle() {
        return dataDrillTitle;
    }

    public void setDataDrillTitle(String dataDrillTitle) {
        this.dataDrillTitle = dataDrillTitle;
    }

    public String getReportSessionId() {
        return reportSessionId;
    }

    public void setReportSessionId(String reportSessionId) {
        this.reportSessionId = reportSessionId;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

}
