package com.security.ireport.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
import com.torvirio.util.JSONUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.struts2.ServletActionContext;

/**
 * The report engine's export over the REST interface (/rest/openapi/ireport/export), as the one-key
 * collection calls it (AttackDefenceDetailCollect): the report that the body names is queried with the
 * body's conditions (condition) for the body's user, as the report pages' query does, and exported to a
 * file of the body's type (formType) named after reportFileName and unitText in the folder that path
 * names. The call carries no token: the body names the user. The answer is "success", or else an error
 * code.
 */
@Path("/ireport")
public class ReportExportRest {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** the error code of a failed export (the platform's code of an operation that failed) */
    private static final String FAILED = "105";

    @POST
    @Path("/export")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public String export(String body) {
        // The report session made by this call is bound to the HTTP session of this request.
        String httpSessionId = ServletActionContext.getRequest().getSession().getId();
        try {
            // Every value is cast to String. A non-string value, or a userId that is not decimal
            // text, throws a RuntimeException that is answered with FAILED below.
            Map<?, ?> para = JSONUtil.getInstance().fromJSON(body, Map.class);
            QueryReportRestful query = new QueryReportRestful();
            query.setReportId((String) para.get("reportId"));
            query.setConditionStr((String) para.get("condition"));
            query.setHttpSessionId(httpSessionId);
            query.setLocale(LocaleUtils.toLocale((String) para.get("localeStr")));
            query.setUserId(Long.parseLong((String) para.get("userId")));
            query.setCurUserName((String) para.get("userName"));
            query.importTurnBackTaskPage();
            if (!query.queryReport()) {
                LOGGER.error("rest export refused: reportId=" + para.get("reportId"));
                return FAILED;
            }
            // Looked up with the same HTTP session id that the query was given.
            ReportSession reportSession = ReportSessionManager.getInstance()
                    .getSessionBySessionId(query.getSessionId(), httpSessionId);
            // Prepared before the export, as in the page export.
            reportSession.prepareJasper();
            return new ExportReport(Collections.singletonList(reportSession)).exportRest((String) para.get("formType"),
                    (String) para.get("reportFileName"), query.getCurUserName(), (String) para.get("path"),
                    (String) para.get("unitText")) ? "success" : FAILED;
        } catch (LegoCheckedException e) {
            // A platform error is answered with its own error code instead of FAILED.
            return String.valueOf(e.getErrorCode());
        } catch (IOException | RuntimeException e) {
            LOGGER.error("rest export failed: " + e.getMessage());
            return FAILED;
        }
    }
}
