/*
 * Opens a report page. getReportPage looks up the requested report id in the plugin registry. On
 * success it has ConditionMgr place the report's condition info into the current request, using
 * the Spring application context injected through setApplicationContext. The remaining action
 * methods return fixed result names, and the other fields are plain request properties.
 */
package com.security.ireport.action;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.ConditionMgr;
import com.security.logserver.module.condition.common.BaseAction;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ReportPageAction extends BaseAction implements ApplicationContextAware {
    public static final int PARAM_ERROR = 570505;

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    private static final long serialVersionUID = 1L;

    private String reportId;

    private String conditionStr;

    /**
     * Held as a string, with "false" as its value until a request sets it.
     */
    private String isSigCustomReport = "false";

    private Integer formNum;

    public Integer getFormNum() {
        return formNum;
    }

    public void setFormNum(Integer formNum) {
        this.formNum = formNum;
    }

    /**
     * Filled in by Spring because the class implements ApplicationContextAware. It is null until
     * then, and getReportPage passes it on to ConditionMgr.
     */
    private transient ApplicationContext appContent;

    public String getReportPage() {
        try {
            LOGGER.info("start getReportPage, reportId=" + reportId);
            IReport report = PluginManager.getInstance().getReportPlugin(reportId);

            if (null == report) {
                LOGGER.error("getReportPage report is null.Failed to get report by id.");
                // unknown report id is treated as a possible attack
                secoOptWithAttack();
                return "error";
            }

            LOGGER.info("getReportPage report=" + report.toString());

            // Passes both the plugin's own id, report.getId(), and the reportId the client sent,
            // so ConditionMgr receives both.
            ConditionMgr.getInstance().setConditionInfoToRequest(report.getId(), fetchRequest(), appContent, reportId);
            LOGGER.info("end getReportPage");
            return "reportPageResult";
        } catch (Exception e) {
            LOGGER.error("getReportPage:" + e.getMessage());
            // Only exceptions that ProductFaceUtil classes as business exceptions go to
            // throwProductException with level "INFO". Any other exception is logged and ends in
            // the "error" result.
            if (ProductFaceUtil.getInstance().isBusinessException(e)) {
                ProductFaceUtil.getInstance().throwProductException(e.getMessage(), "INFO", e);
            }
        }
        return "error";
    }

    /**
     * Checks that the report id consists of 1 to 64 letters or digits.
     * 
     * @return false if the report id is set and invalid
     */
    public boolean validateReportId() {
        // A null id passes, so the pattern only applies to ids that were actually sent. For
        // example, "abc123" passes, while "abc-1" or a 65-character id fails.
        if (null != reportId && !reportId.matches("^[a-zA-Z0-9]{1,64}$")) {
            return false;
        }
        return true;
    }

    /**
     * @return the reportId
     */
    public String getReportId() {
        return reportId;
    }

    /**
     * Returns "success" without reading or changing any field.
     */
    public String getNullPage() {
        return "success";
    }

    /**
     * @param reportId the reportId to set
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * @return the conditionStr
     */
    public String getConditionStr() {
        return conditionStr;
    }

    /**
     * @param conditionStr the conditionStr to set
     */
    public void setConditionStr(String conditionStr) {
        this.conditionStr = conditionStr;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.appContent = applicationContext;

    }

    /**
     * @return the isSigCustomReport
     */
    public String getIsSigCustomReport() {
        return isSigCustomReport;
    }

    /**
     * @param isSigCustomReport the isSigCustomReport to set
     */
    public void setIsSigCustomReport(String isSigCustomReport) {
        this.isSigCustomReport = isSigCustomReport;
    }

    /**
     * Like showWinTree, it does no work and only returns "success".
     */
    public String showWinGrid() {
        return "success";
    }

    public String showWinTree() {
        return "success";
    }

}
