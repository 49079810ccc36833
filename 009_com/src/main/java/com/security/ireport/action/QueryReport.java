package com.security.ireport.action;

import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.dataset.OrderInfo;
import com.security.ireport.engine.definition.ComponentElement;
import com.security.ireport.engine.definition.IRTable;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.TableObj;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.common.BaseAction;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * The report view of the report pages: a report queried with its conditions (a new report session) or
 * a page of its table (the session of the HTTP session), a report opened from another one's data (data
 * drill), and the report exported to a file that is downloaded or sent by mail.
 */
public class QueryReport extends BaseAction {
    /**
     * Kept fixed so that serialized instances of this action stay readable when the class changes.
     */
    private static final long serialVersionUID = 4127386054216523381L;

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private String reportId;

    private String conditionStr;

    private Long sessionId;

    private String reportSessionId;

    private String tableId;

    private String pageNum;

    private String pageSize;

    private String orderField;

    private String orderType;

    private String type;

    private String theme;

    private String ccAddressee;

    private String content;

    private TableObj tableObj = new TableObj();

    private List<ComponentElement> elementList = new ArrayList<ComponentElement>();

    private List<String> exportList = new ArrayList<String>();

    private int columnNumber = 1;

    private String refresh = "false";

    private String fileName;

    private transient InputStream inputStream;

    /**
     * Queries the report with the conditions (a new report session, checked and prepared as the
     * engine's query does), or shows a page of the table of an existing session.
     *
     * @return "success" with the report view, "error" when the report or its conditions are refused
     */
    public String queryReport() {
        // Report sessions are looked up by both their own id and this HTTP session's id, so an id
        // given by another HTTP session finds nothing.
        String httpSessionId = fetchRequest().getSession().getId();
        ReportSession reportSession = null;
        if (null != sessionId) {
            reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId, httpSessionId);
        }
        // With no session id, or one that the lookup does not find, the report is queried anew
        // from reportId and conditionStr, and the new session is then looked up by the id the
        // query hands back.
        if (null == reportSession) {
            QueryReportRestful query = createQuery(httpSessionId);
            // Called before queryReport, in the same order the REST export uses.
            query.importTurnBackTaskPage();
            if (!query.queryReport()) {
                LOGGER.error("queryReport refused: reportId=" + reportId);
                return "error";
            }
            reportSession = ReportSessionManager.getInstance().getSessionBySessionId(query.getSessionId(), httpSessionId);
        }
        return showReport(reportSession);
    }

    /**
     * Opens the report with the conditions of the current report session and the ones of the request.
     *
     * @return "success" with the report view, "error" when the session or the report is unknown
     */
    public String dataDrill() {
        HttpServletRequest request = fetchRequest();
        ReportSession reportSession = null;
        // Only 1 to 18 digits are parsed, so Long.parseLong can neither overflow nor throw; any
        // other value leaves the session null and the view gets "error".
        if (null != reportSessionId && reportSessionId.matches("\\d{1,18}")) {
            reportSession = ReportSessionManager.getInstance().createSessionForDataDrill(reportId,
                    Long.parseLong(reportSessionId), request.getSession().getId(),
                    JSONUtil.createParaMap(request.getParameterMap()));
        }
        return showReport(reportSession);
    }

    /**
     * Opens the report with the conditions of the request alone.
     *
     * @return "success" with the report view, "error" when the report is unknown
     */
    public String dataDrillWithNoSession() {
        HttpServletRequest request = fetchRequest();
        Map<String, JsonValueObj> paras = JSONUtil.createParaMap(request.getParameterMap());
        ReportSession reportSession = ReportSessionManager.getInstance().createNewSessionForDataDrill(reportId,
                request.getSession().getId(), paras, getLocale());
        return showReport(reportSession);
    }

    /**
     * Exports the report of the session to a file of the type and hands it out for download.
     *
     * @return "success" with the file, "error" when the session is unknown or the export failed
     */
    public String exportFile() {
        // Null when there is no session or no type, when the export fails, or when the folder does
        // not hold exactly one file.
        File file = export();
        if (null == file) {
            return "error";
        }
        try {
            // The file is read whole into memory because its folder is deleted in the finally
            // block before the stream is served.
            inputStream = new ByteArrayInputStream(Files.readAllBytes(file.toPath()));
            // Each UTF-8 byte of the name becomes one char, so the bytes pass through a Latin-1
            // channel unchanged; for example, a two-byte character becomes two chars.
            fileName = new String(file.getName().getBytes("UTF-8"), "ISO-8859-1");
        } catch (IOException e) {
            LOGGER.error("exportFile read failed: " + e.getMessage());
            return "error";
        } finally {
            // Removes the whole export folder, and also runs when the read fails.
            IReportUtil.deleteDirectory(file.getParent());
        }
        return "success";
    }

    /**
     * The form of the mail that sends the report of the session as a file of the type.
     *
     * @return "success"
     */
    public String sendMailPage() {
        return "success";
    }

    /**
     * Exports the report of the session to a file of the type and sends it to the addressees.
     *
     * @return "jsonResult": success, or the reason of the failure
     */
    public String sendMail() {
        QueryReportRestful mail = new QueryReportRestful();
        mail.setCcAddressee(ccAddressee);
        mail.setTheme(theme);
        // The blank check comes first, so the validators never see a null or empty addressee list,
        // and nothing is exported for a refused mail.
        if (null == ccAddressee || ccAddressee.trim().isEmpty() || !mail.validateccAddressee()
                || !mail.validateEmailThem()) {
            getOperateResult().setSuccess(false);
            getOperateResult().setMsg(LocaleUtil.getProperty("report.mail.failed", getLocale()));
            return "jsonResult";
        }
        File file = export();
        // Stays the generic failure when the export gave no file; otherwise the mail call's result
        // replaces it, and null there means the mail was sent.
        String failure = LocaleUtil.getProperty("report.mail.failed", getLocale());
        if (null != file) {
            // The addressees are split on ';' after trimming; for example, "a;b" gives {"a", "b"}.
            failure = ProductFaceUtil.getInstance().notifySendEmail(ccAddressee.trim().split(";"), theme, content,
                    file.getPath());
            // The folder is removed only after the mail call has returned, since the mail call
            // reads the file by its path.
            IReportUtil.deleteDirectory(file.getParent());
        }
        getOperateResult().setSuccess(null == failure);
        getOperateResult().setMsg(null == failure ? LocaleUtil.getProperty("report.mail.sent", getLocale()) : failure);
        return "jsonResult";
    }

    /**
     * Exports the report of the session into a folder of its own under the engine's temporary
     * folder, named by the time as the engine's exports name their files.
     */
    private File export() {
        ReportSession reportSession = null;
        if (null != sessionId) {
            reportSession = ReportSessionManager.getInstance().getSessionBySessionId(sessionId,
                    fetchRequest().getSession().getId());
        }
        // A missing type stops the export just as a missing session does.
        if (null == reportSession || null == type) {
            LOGGER.error("export: no report session " + sessionId);
            return null;
        }
        // Prepared before the export, in the same order the REST export uses.
        reportSession.prepareJasper();
        // The time is only precise to the second, so two exports of one session within the same
        // second share a folder.
        String folder = IReportUtil.getIReportTempImagePath() + "/export" + sessionId + "/"
                + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
        if (!new ExportReport(Collections.singletonList(reportSession)).export(type, null, folder)) {
            IReportUtil.deleteDirectory(folder);
            return null;
        }
        File[] files = new File(folder).listFiles();
        // Exactly one file is expected; no file or several files give null.
        return null == files || 1 != files.length ? null : files[0];
    }

    private QueryReportRestful createQuery(String httpSessionId) {
        // The query's user id and name come from the HTTP session attribute "currentUser", not
        // from the request.
        User user = (User) fetchRequest().getSession().getAttribute("currentUser");
        QueryReportRestful query = new QueryReportRestful();
        query.setReportId(reportId);
        query.setConditionStr(conditionStr);
        query.setHttpSessionId(httpSessionId);
        query.setLocale(getLocale());
        query.setUserId(user.getUserID());
        query.setCurUserName(user.getUserName());
        return query;
    }

    /**
     * Leaves the report of the session for the view: its elements, its export types, and the asked
     * page of its table.
     */
    private String showReport(ReportSession reportSession) {
        if (null == reportSession) {
            return "error";
        }
        // The fields set here are what the view reads through the getters; sessionId is reset to
        // the shown session so that later page requests reuse it.
        sessionId = reportSession.getSessionId();
        IReport report = reportSession.getIReport();
        reportId = report.getId();
        columnNumber = report.getIRDefine().getColumnNumber();
        exportList = report.getExportList();
        refresh = report.getRefresh();
        elementList = report.getElementList();
        IRTable table = null;
        // The first table wins unless a table's id equals tableId, in which case the last such
        // table wins; so an unknown or null tableId shows the first table.
        for (ComponentElement element : elementList) {
            if (element instanceof IRTable && (null == table || element.getId().equals(tableId))) {
                table = (IRTable) element;
            }
        }
        if (null != table) {
            tableId = table.getId();
            OrderInfo orderInfo = null;
            // Only letters, digits and '_' are accepted as the order field; anything else puts
            // null in the map and clears the ordering. orderType is passed on as given.
            if (null != orderField && orderField.matches("^[A-Za-z0-9_]+$")) {
                orderInfo = new OrderInfo();
                orderInfo.setOrderField(orderField);
                orderInfo.setOrderType(orderType);
            }
            // Overwritten on every page request, so a page without a valid order field drops the
            // earlier ordering of that table.
            reportSession.getOrderInfoMap().put(table.getId(), orderInfo);
            // page is 1 unless it is 1 to 9 digits; size is 0 unless it is 1 to 3 digits, so a
            // given size is at most 999.
            long page = null == pageNum || !pageNum.matches("\\d{1,9}") ? 1 : Long.parseLong(pageNum);
            long size = null == pageSize || !pageSize.matches("\\d{1,3}") ? 0 : Long.parseLong(pageSize);
            tableObj = reportSession.getTableData(table, page, size, orderInfo, false);
        }
        return "success";
    }

    /**
     * @return the alert shown before an export of more rows than exported
     */
    public String getExportCountAlert() {
        return new QueryReportRestful().getExportCountAlert();
    }

    /**
     * @return the most rows that an export holds
     */
    public int getMaxExportCount() {
        return new QueryReportRestful().getMaxExportCount();
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getConditionStr() {
        return conditionStr;
    }

    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public String getReportSessionId() {
        return reportSessionId;
    }

    public void setReportSessionId(String reportSessionId) {
        this.reportSessionId = reportSessionId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public TableObj getTableObj() {
        return tableObj;
    }

    public List<ComponentElement> getElementList() {
        return elementList;
    }

    public List<String> getExportList() {
        return exportList;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getFileName() {
        return fileName;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
