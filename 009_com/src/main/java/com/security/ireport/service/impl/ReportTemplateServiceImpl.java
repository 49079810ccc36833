/*
 * Stores, pages and deletes report templates and their per-report conditions in the
 * IREPORT_TEMPLATE and IREPORT_TEMPLATE_CONDITION tables through DBConnPool, turning result rows
 * into ReportTemplate and TemplateCondition objects. The row mappers read columns by position, so
 * each SELECT that feeds them must list its columns in the order the mapper expects. Duplicate
 * template names are caught by a lookup query before an insert or update, not by the write itself.
 * Deleting templates also removes their condition rows and asks the TimeTaskService field to drop
 * matching task conditions. Deleting conditions by report id cascades into delTemplate for any
 * template left with no conditions.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.ReportTemplate;
import com.security.ireport.model.vo.TemplateCondition;
import com.security.ireport.service.ReportTemplateService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.DBSpecialCharHandleUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReportTemplateServiceImpl implements ReportTemplateService {
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Each service instance creates its own task service; only delTemplate uses it.
     */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();
    
    /**
     * Reads index 0 as PKID, 1 as USERNAME, 2 as TEMPLATE_DESC and 3 as TEMPLATE_NAME. Every query
     * in this class that maps rows here selects its columns in exactly that order, so reordering
     * one SELECT would silently swap fields.
     */
    private ReportTemplate createReportTemplate(Object[] item) {
        ReportTemplate obj = new ReportTemplate();
        int i = 0;
        obj.setTemplateId(IReportConfCheckUtil.getInteger(item[i++]));
        obj.setUserName(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setDesc(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setName(IReportConfCheckUtil.getObjectStr(item[i++]));
        return obj;
    }
    
    /**
     * Expects columns in the order PKID, REPORT_CONDITION, REPORT_ID, TEMPLATE_ID, as selected in
     * getConditionByTemId. The report name comes from the plugin registered under the report id,
     * localized for the current user's locale. If no plugin is registered, reportName is left
     * unset.
     */
    private TemplateCondition createTemplateCondition(Object[] item)
    {
        TemplateCondition obj = new TemplateCondition();
        int i = 0;
        Locale locale = ProductFaceUtil.getInstance().getUserLocale();
        obj.setPkid(IReportConfCheckUtil.getInteger(item[i++]));
        obj.setReportCondition(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setReportId(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setTemplateId(IReportConfCheckUtil.getInteger(item[i++]));
        IReport report = PluginManager.getInstance().getReportPlugin(obj.getReportId());
        if (report != null) {
            obj.setReportName(IReportUtil.getProperty(report.getName(), obj.getReportId(), locale));
        }
        return obj;
        
    }
    
    @Override
    public PageInfo queryTemplate(ParamPage page, ReportTemplate queryVO) {
	    	List<Object> params = new ArrayList<Object>();
	        String whereSql = "";
	        // A null queryVO means no filter, so every row is counted and paged. Otherwise the
	        // name is wrapped in % for a substring match, and the text returned by getEscape is
	        // appended after the LIKE.
	        if(queryVO != null){
	            whereSql = "WHERE TEMPLATE_NAME LIKE ?";
	            params.add("%" + queryVO.getName() + "%");
	            whereSql += DBSpecialCharHandleUtil.getEscape();
	        }

	        String countSQL = "SELECT COUNT(0) FROM IREPORT_TEMPLATE ";
	        countSQL += whereSql;
	        // The count uses the same WHERE clause and parameters as the page query, so totalNum
	        // and the returned rows describe the same set.
	        int totalNum = DBConnPool.findCount(countSQL, params.toArray());
	        
    		String queryString = "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME FROM IREPORT_TEMPLATE ";
			queryString += whereSql;
			queryString += " ORDER BY PKID ";
			List<ReportTemplate> list = new ArrayList<ReportTemplate>();
		    int limit = page.getLimit();
		    // Clamps the page size so start plus limit never passes the row count. If start is
		    // at or beyond totalNum, limit is 0.
		    if(totalNum < page.getStart() + limit){
		        limit = Math.max(0, totalNum - page.getStart());
		    }
		    // Uses the "limit offset,count" form. For example, totalNum 23, start 20 and limit 10
		    // clamp to limit 3, giving " limit 20,3".
		    queryString += " limit " + page.getStart() + "," + limit;
		    List<Object[]> resultList = DBConnPool.find(queryString,
                    params.toArray());
			if (!resultList.isEmpty()) {
				for (Object[] objs : resultList) {
					list.add(createReportTemplate(objs));
				}
			}
        
		    // PageInfo receives the caller's page object unchanged, not the clamped limit.
		    return new PageInfo(list,page,totalNum);
    }

    @Override
    public int addTemplate(ReportTemplate reportTemplate) throws SQLException {
        // Returns 0 without inserting when the name already exists. Otherwise the new template's
        // id is taken as the largest PKID read right after the insert.
        Integer maxId = null;
        try
        {
            //check template name duplication
            if(hasTemplateName(reportTemplate.getName()))
            {
                return 0;
            }
        	String sql = "INSERT INTO IREPORT_TEMPLATE(TEMPLATE_NAME,USERNAME,TEMPLATE_DESC) VALUES(?,?,?)";
            String name = reportTemplate.getName();
            String userName = reportTemplate.getUserName();
            String desc = reportTemplate.getDesc();
            Object[] psSqlArgs = new Object[] { name, userName, desc };
            DBConnPool.save(sql, psSqlArgs);
            maxId = DBConnPool.findCount("SELECT MAX(PKID) FROM IREPORT_TEMPLATE",new Object[]{});
        } catch (SQLException e)
        {
            // Logs a fixed message and rethrows the exception, so callers still see the failure.
            LOGGER.error("addTemplate SQLException");
            throw e;
        }
        return maxId;
    }
    
    @Override
    public ReportTemplate getTemplateById(String templateId) {
    	// Returns null when no row has this PKID. The id is bound as the string it arrives as.
    	ReportTemplate reportTemplateVO = null;
    	String queryString = "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE PKID=?";
		List<Object> params = new ArrayList<Object>();
		params.add(templateId);
		List<ReportTemplate> list = new ArrayList<ReportTemplate>();
		List<Object[]> resultList = DBConnPool.find(queryString,
				params.toArray());
		if (!resultList.isEmpty()) {
			for (Object[] objs : resultList) {
				list.add(createReportTemplate(objs));
			}
		}
    	if(!list.isEmpty()){
    		reportTemplateVO = list.get(0);
    	}
    	return reportTemplateVO;
    }

    @Override
    public boolean updateTemplate(ReportTemplate reportTemplate) throws SQLException {
        try
        {
        	//check template name duplication
            if(hasTemplateNameWithId(reportTemplate.getTemplateId(),reportTemplate.getName()))
            {
                return false;
            }
            String sql = "UPDATE IREPORT_TEMPLATE SET  TEMPLATE_NAME=?, TEMPLATE_DESC=?, USERNAME=? WHERE PKID=?";
            Object[] psSqlArgs = new Object[] { 
            		reportTemplate.getName(), 
            		reportTemplate.getDesc(),
            		reportTemplate.getUserName(),
                    reportTemplate.getTemplateId() };
            DBConnPool.update(sql,psSqlArgs);
        } catch (SQLException e)
        {
            LOGGER.error("updateTemplate SQLException");
            throw e;
        }
        return true;
    }
    
    @Override
    public String delTemplate(String templateId) throws SQLException {
        // Takes comma-separated ids such as "3,7,9" and returns the names of the templates it
        // actually found, joined with commas. It returns "" for null or empty input, or when no id
        // matched.
        StringBuffer names = new StringBuffer();
        if(null == templateId || templateId.isEmpty())
        {
            return names.toString();
        }
        List<Object[]> resultList = null;
        String delTempSql = "";
        String delTempCondSql = "";
        try
        {
        	String[] toSelectTemplateIds = templateId.split(",");
            Integer[] selectTemplateIds = new Integer[toSelectTemplateIds.length];
            for(int i = 0; i < selectTemplateIds.length; i++)
            {
                // A non-numeric part, including one with spaces such as " 7", throws
                // NumberFormatException. That exception is not caught here and propagates before
                // any delete runs.
                selectTemplateIds[i] = Integer.valueOf(toSelectTemplateIds[i]);
            }
            String params = DBConnPool.createInParameters(selectTemplateIds);
    		String queryString = "SELECT PKID,TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE PKID IN ("+params+")";
			// Looking the ids up first means only existing templates are deleted and named. Ids
			// with no row are dropped from both DELETE statements.
			resultList = DBConnPool.find(queryString, selectTemplateIds);
			if (!resultList.isEmpty()) 
			{
			    Integer[] toDelTemplateIds = new Integer[resultList.size()];
			    for(int i = 0; i < resultList.size(); i++)
			    {
			        toDelTemplateIds[i] = Integer.valueOf(resultList.get(i)[0].toString());
			        names.append(resultList.get(i)[1].toString()).append(',');
			    }
			    String delParams = DBConnPool.createInParameters(toDelTemplateIds);
			    delTempSql = "DELETE FROM IREPORT_TEMPLATE WHERE PKID IN ("+delParams+")";
			    // Template rows and their condition rows are removed by two separate statements
			    // with the same bound ids.
			    DBConnPool.delete(delTempSql, toDelTemplateIds);
			    delTempCondSql = "DELETE FROM IREPORT_TEMPLATE_CONDITION WHERE TEMPLATE_ID IN ("+delParams+")";
	            DBConnPool.delete(delTempCondSql,toDelTemplateIds);
			}
            // Runs on the raw input string whether or not any template row was found.
            timeTaskService.delTaskConditionByTemId(templateId);
            
        } catch (SQLException e)
        {
            LOGGER.error("delTemplate SQLException");
            throw e;
        }
        // strip the trailing comma, if any name was collected
        if (names.length() == 0)
        {
            return names.toString();
        }
        // Drops the comma appended after the last name, so "A,B," becomes "A,B".
        return names.substring(0, names.length() - 1);
    }

    @Override
    public List<Object[]> getTemplateIdByDeviceName(String deviceName) {
        // Returns null both for empty input and when nothing matches, never an empty list. The
        // device name is matched as a substring of the REPORT_CONDITION text.
        if(null == deviceName || deviceName.isEmpty())
        {
            return null;
        }
        List<Object[]> templateIdList = null;
		String queryString = "SELECT DISTINCT TEMPLATE_ID FROM IREPORT_TEMPLATE_CONDITION WHERE REPORT_CONDITION LIKE ?";
		templateIdList = DBConnPool.find(queryString, new Object[] { "%" + deviceName + "%" });
		if (!templateIdList.isEmpty()) 
		{
		    return templateIdList;
		}
        return null;
    }

    @Override
    public List<Object[]> getTaskIdByTemplateId(Integer[] templateIds) {
        // The ids are joined into the IN list as literal text rather than bound parameters. An
        // empty array leaves the buffer empty, so substring(0, -1) throws
        // StringIndexOutOfBoundsException. A null element throws NullPointerException.
        if(null == templateIds)
        {
            return null;
        }
        StringBuffer sbfParams = new StringBuffer();
        for(int i = 0; i < templateIds.length; i++)
        {
            sbfParams.append(templateIds[i].toString()).append(",");
        }
        String params = sbfParams.substring(0, sbfParams.length()-1);
        List<Object[]> taskIdList = null;
		String queryString = "SELECT PKID,TASK_ID FROM IREPORT_TASK_CONDITION WHERE TEMPLATE_ID IN ("+params+")";
		taskIdList = DBConnPool.find(queryString);
        return taskIdList;
    }
    
    @Override
    public void addReportCondition(TemplateCondition templateCondition) throws SQLException {
        try
        {
            String sql = "INSERT INTO IREPORT_TEMPLATE_CONDITION (REPORT_ID,TEMPLATE_ID,REPORT_CONDITION) VALUES (?,?,?)";
            String reportId = templateCondition.getReportId();
            Integer templateId = templateCondition.getTemplateId();
            String reportCondition = templateCondition.getReportCondition();
            // The template id is stored in its String form alongside the report id and condition
            // text.
            Object[] psSqlArgs = new Object[] { reportId,String.valueOf(templateId),reportCondition };
            DBConnPool.save(sql, psSqlArgs);
        }catch(SQLException e)
        {
            LOGGER.error("addReportCondition SQLException");
            throw e;
        }
    }

    @Override
    public List<TemplateCondition> getConditionByTemId(String id) {
        String fromSql = "SELECT PKID,REPORT_CONDITION,REPORT_ID,TEMPLATE_ID FROM IREPORT_TEMPLATE_CONDITION WHERE TEMPLATE_ID=? ORDER BY PKID";
        List<TemplateCondition> list = new ArrayList<TemplateCondition>();
        // Integer.valueOf throws NumberFormatException for a non-numeric id before any query runs.
        // If the template has no conditions, the method returns an empty list.
        Object[] psSqlArgs = new Object[]{Integer.valueOf(id)};
        List<Object[]> resultList = DBConnPool.find(fromSql, psSqlArgs);
        if (!resultList.isEmpty()) {
			for (Object[] objs : resultList) {
				list.add(createTemplateCondition(objs));
			}
		}
        return list;
    }

    @Override
    public String getTemNameByTemId(Integer templateId) throws SQLException {
    	// Fetches the full row but keeps only the name. Returns "" when no template has this id.
    	String templateName = "";
        String queryString = "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE PKID=?";
		List<Object> params = new ArrayList<Object>();
		params.add(templateId);
		List<ReportTemplate> list = new ArrayList<ReportTemplate>();
		List<Object[]> resultList = DBConnPool.find(queryString,
				params.toArray());
		if (!resultList.isEmpty()) {
			for (Object[] objs : resultList) {
				list.add(createReportTemplate(objs));
			}
		}
    	if(!list.isEmpty()){
    		templateName = list.get(0).getName();
    	}
    	return templateName;
    }

    @Override
    public void delConditionByTemId(String id) throws SQLException {
        try
        {
            String sql = "DELETE FROM IREPORT_TEMPLATE_CONDITION WHERE TEMPLATE_ID=?";
            Object[] psSqlArgs = new Object[] { Integer.valueOf(id) };
            DBConnPool.delete(sql,psSqlArgs);
        } catch (SQLException e)
        {
            LOGGER.error("delConditionByTemId SQLException");
            throw e;
        }catch (java.lang.NumberFormatException e)
        {
            LOGGER.error(getcleanedMessage(e.getMessage()));
            throw e;
        }
    }
    
    /**
     * get clean message
     * 
     * @param message
     *            String message
     * @return String
     */
    private String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        // Replacing CR and LF keeps the logged text on a single line. A null message becomes "".
        message = message.replace('\n', '_');
        message = message.replace('\r', '_');
        return message;
    }

    @Override
    public void delConditionByReportId(String id) {
        // The template ids must be read before the DELETE, because the rows that link them are
        // gone afterwards. Any SQLException is logged and swallowed, so callers never see a
        // failure from this method.
        List<Object[]> resultList = null;
        String templateId = "";
        String sql = "SELECT TEMPLATE_ID FROM IREPORT_TEMPLATE_CONDITION WHERE REPORT_ID=?";
        try
        {
            Object[] psSqlArgs = new Object[] { id };
            resultList = DBConnPool.find(sql,psSqlArgs);
            sql = "DELETE FROM IREPORT_TEMPLATE_CONDITION WHERE REPORT_ID=?";
            DBConnPool.delete(sql,psSqlArgs);
            if(resultList.isEmpty()){
            	return;
            }
            	
            // A template id that still has other conditions is kept. One left with none is passed
            // to delTemplate. If an id appears twice, the second delTemplate call finds no row and
            // deletes nothing, but still clears the task conditions for that id.
            sql = "SELECT * FROM IREPORT_TEMPLATE_CONDITION WHERE TEMPLATE_ID=?";
            for(int i = 0; i < resultList.size(); i++)
            {
                templateId = resultList.get(i)[0].toString();
                Object[] sqlArgs = new Object[] { Integer.valueOf(templateId) };
                List<Object[]> temp = DBConnPool.find(sql,sqlArgs);
                if(temp.isEmpty())
                {
                    delTemplate(templateId);
                }
            }
        } catch (SQLException e)
        {
            LOGGER.error("delConditionByReportId SQLException");
        }
    }

    @Override
    public boolean hasTemplateName(String templateName) {
        String sql = "SELECT TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE TEMPLATE_NAME=?";
        Object[] psSqlArgs = new Object[]{templateName};
        List<Object[]> resultList = DBConnPool.find(sql, psSqlArgs);
        if (!resultList.isEmpty()) {
			return true;
		}
        return false;
    }

    @Override
    public List<ReportTemplate> getAllTemplate() throws SQLException {
        String queryString = "SELECT PKID,USERNAME,TEMPLATE_DESC,TEMPLATE_NAME FROM IREPORT_TEMPLATE ";
        queryString += " ORDER BY PKID ";
        List<Object> params = new ArrayList<Object>();
        List<ReportTemplate> list = new ArrayList<ReportTemplate>();
        List<Object[]> resultList = DBConnPool.find(queryString,
                params.toArray());
        if (!resultList.isEmpty())
        {
            for (Object[] objs : resultList)
            {
                list.add(createReportTemplate(objs));
            }
        }
        return list;
    }

    @Override
    public int deleteValidate(String templateId) throws SQLException {
        String sql = "SELECT COUNT(0) FROM IREPORT_TASK_CONDITION WHERE TEMPLATE_ID=?";
        Object[] psSqlArgs = new Object[] { Integer.valueOf(templateId) };
        return DBConnPool.findCount(sql, psSqlArgs);
    }
    
    /**
     * Used only by updateTemplate to detect a name held by some other template.
     */
    private boolean hasTemplateNameWithId(Integer id, String temName) {
        String sql = "SELECT TEMPLATE_NAME FROM IREPORT_TEMPLATE WHERE TEMPLATE_NAME=? AND PKID != ?";
        List<Object[]> resultList = null;
        Object[] psSqlArgs = new Object[]{temName,id};
        resultList = DBConnPool.find(sql, psSqlArgs);
        if (!resultList.isEmpty()) {
			return true;
		}
        return false;
    }
}
