/*
 * Declares the template operations: paged query, add, fetch, update and delete of report
 * templates, plus adding and removing their conditions by template or report id. It also declares
 * a name check, a delete check that returns an int, and id lookups by device name or by template
 * ids. Eleven of the fifteen methods may throw SQLException, so callers must handle database
 * failures.
 */
package com.security.ireport.service;

import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TemplateCondition;

import java.sql.SQLException;
import java.util.List;

public interface ReportTemplateService {

    PageInfo queryTemplate(ParamPage paramPage, ReportTemplate reportTemplateVO) throws SQLException;

    int addTemplate(ReportTemplate reportTemplateVo) throws SQLException;

    ReportTemplate getTemplateById(String temId) throws SQLException;

    boolean updateTemplate(ReportTemplate reportTemplateVo) throws SQLException;

    String delTemplate(String temId) throws SQLException;

    void addReportCondition(TemplateCondition reportCondition) throws SQLException;

    List<TemplateCondition> getConditionByTemId(String temId) throws SQLException;

    List<ReportTemplate> getAllTemplate() throws SQLException;

    void delConditionByTemId(String temId) throws SQLException;

    boolean hasTemplateName(String temName);

    String getTemNameByTemId(Integer writerId) throws SQLException;

    void delConditionByReportId(String reportId);

    int deleteValidate(String reportId) throws SQLException;

    /**
     * The rows come back as untyped Object[] arrays; their column layout is set by the
     * implementation.
     */
    List<Object[]> getTemplateIdByDeviceName(String name);

    List<Object[]> getTaskIdByTemplateId(Integer[] ids);
}
