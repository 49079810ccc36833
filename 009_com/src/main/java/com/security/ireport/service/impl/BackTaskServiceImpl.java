/*
 * Stores background report tasks in the IREPORT_BACK_TASK table through the static DBConnPool
 * helpers. Dates arrive in milliseconds and are saved in seconds, both on insert and when END_DATE
 * is changed, while reads return the stored seconds unchanged. Reads pass through createBackTask,
 * which maps the fixed eight-column SELECT order shared by getBackTask and queryBackTask onto a
 * BackTask and resolves the report name for the current user's locale. Deletes by id report SQL
 * failures as OperateResult entries rather than exceptions.
 */
package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.OperateResult;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.service.BackTaskService;
import com.security.ireport.util.DBConnPool;
import com.security.ireport.util.DBSpecialCharHandleUtil;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class BackTaskServiceImpl implements BackTaskService {

    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    public long addBackTask(BackTask param_backTask) throws SQLException {

        List<Object[]> backTaskCount = null;
        long count = 0L;
        String sql = "";
        Long createDate;
        Long endDate;
        long sessionId;
        int state;
        String reportId;
        String reportName;
        String reportCondition;
        try {
            // Integer division turns milliseconds into seconds and drops the remainder; for
            // example, 1700000000999 becomes 1700000000.
            createDate = param_backTask.getCreateDate() / 1000L;
            endDate = param_backTask.getEndDate() / 1000L;
            sessionId = param_backTask.getSessionId();
            state = param_backTask.getState();
            reportId = param_backTask.getReportId();
            reportName = param_backTask.getReportName();
            reportCondition = param_backTask.getReportCondition();
            sql = "INSERT INTO IREPORT_BACK_TASK"
                    + "(CREATE_DATE,END_DATE,SESSIONID,STATE,REPORT_ID,REPORT_NAME,REPORT_CONDITION)"
                    + " VALUES(?,?,?,?,?,?,?)";
            // Numbers are bound as their decimal text, in the column order of the INSERT.
            Object[] psSqlArgs = {createDate.toString(), endDate.toString(),
                    String.valueOf(sessionId), String.valueOf(state), reportId, reportName,
                    reportCondition
            };
            DBConnPool.save(sql, psSqlArgs);
            // The new id is read back as the largest PKID after the insert; an empty result leaves
            // 0 as the return value.
            backTaskCount = DBConnPool.find("SELECT MAX(PKID) FROM IREPORT_BACK_TASK", new Object[]{});
            if (!backTaskCount.isEmpty()) {
                count = IReportConfCheckUtil.getLong(backTaskCount.get(0)[0]);
            }
            return count;
        } catch (SQLException E) {
            LOGGER.error("addBackTask SQLException");
            // Logs the failure, then rethrows so the caller still sees it.
            throw E;
        }

    }

    public void changeFieldValue(
            long param_backTaskId, String param_fieldName, String param_Value) throws SQLException {

        String sql = "";
        // END_DATE is matched ignoring case and converted from milliseconds to seconds, as in
        // addBackTask. A non-numeric value throws NumberFormatException before any SQL runs.
        if (param_fieldName.equalsIgnoreCase("END_DATE")) {
            long endDate = Long.parseLong(param_Value) / 1000L;
            param_Value = Long.toString(endDate);
        }
        // 字段名直接拼入SQL，只允许字母、数字、下划线和点
        String regular = "^[A-Za-z0-9|_|.]+$";
        // A name that fails the check makes the method return silently, so the caller gets no
        // error and no row changes.
        if (!Pattern.matches(regular, param_fieldName.trim())) {
            return;
        }
        // The new value binds to the SET placeholder and the PKID binds to the WHERE placeholder,
        // in that order.
        Object[] psSqlArgs = {param_Value, String.valueOf(param_backTaskId)};
        sql = "UPDATE IREPORT_BACK_TASK SET " + param_fieldName + "=?  WHERE PKID=?";
        DBConnPool.update(sql, psSqlArgs);

    }

    public List<OperateResult> delBackTask(String param_backTaskId) {

        List<OperateResult> result = new ArrayList<OperateResult>();
        List<Object[]> resultList;
        // Null or empty input returns an empty list, the same result as a fully successful delete.
        if (null == param_backTaskId || param_backTaskId.isEmpty()) {
            return result;
        }
        resultList = null;
        // Each comma-separated piece must parse as an integer. For example, "3,7" gives {3, 7},
        // while "3, 7" or "3,,7" throws NumberFormatException, which this method does not catch.
        String[] backTaskIds = param_backTaskId.split(",");
        Integer[] ibackTaskIds = new Integer[backTaskIds.length];
        for (int i = 0; i < ibackTaskIds.length; i++) {
            ibackTaskIds[i] = Integer.valueOf(backTaskIds[i]);
        }
        StringBuffer ids = new StringBuffer();
        try {
            String params = DBConnPool.createInParameters(ibackTaskIds);
            // First selects which of the requested ids exist, then deletes only those. Ids with no
            // row are skipped silently and get no result entry.
            String queryString = "SELECT PKID FROM IREPORT_BACK_TASK WHERE PKID IN (" + params + ")";
            resultList = DBConnPool.find(queryString, ibackTaskIds);
            if (!resultList.isEmpty()) {
                Integer[] toDelBackTaskIds = new Integer[resultList.size()];
                for (int i = 0; i < resultList.size(); i++) {
                    toDelBackTaskIds[i] = Integer.valueOf((resultList.get(i)[0].toString()));
                }
                String toDelParams = DBConnPool.createInParameters(toDelBackTaskIds);
                String toDelSql = "DELETE FROM IREPORT_BACK_TASK WHERE PKID IN (" + toDelParams + ")";
                DBConnPool.delete(toDelSql, toDelBackTaskIds);
            }
        } catch (SQLException E) {
            LOGGER.error("delBackTask SQLException");
            // On an SQL failure, one entry with result false and "SQL ERROR" is added for the
            // whole batch, not one per id.
            OperateResult item = new OperateResult();
            item.setObjId(ids.toString());
            item.setResult(false);
            item.setResultInfo("SQL ERROR");
            result.add(item);
        }
        return result;
    }

    public void delBackTaskByReportId(String param_reportId) {
        String sql = "";
        try {
            // Removes every back task for the report. SQL failures are logged and swallowed, so
            // callers cannot tell whether any rows were deleted.
            sql = "DELETE FROM IREPORT_BACK_TASK WHERE REPORT_ID=?";
            Object[] psSqlArgs = {param_reportId};
            DBConnPool.delete(sql, psSqlArgs);
        } catch (SQLException E) {
            LOGGER.error("delBackTaskByReportId SQLException");
        }
    }

    public BackTask getBackTask(String param_backTaskId) {
        BackTask backTask = null;

        String queryString = "SELECT PKID,REPORT_NAME,CREATE_DATE,END_DATE,REPORT_CONDITION,REPORT_ID,SESSIONID,STATE FROM IREPORT_BACK_TASK"
                + " WHERE PKID= ? ";
        // The id string must parse as an integer, or NumberFormatException propagates; when no row
        // matches, the method returns null.
        List<Object[]> resultList = DBConnPool.find(queryString, new Object[]{Integer.valueOf(param_backTaskId)});
        List<BackTask> list = new ArrayList<BackTask>();
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                list.add(createBackTask(objs));
            }
        }
        if (!list.isEmpty()) {
            backTask = list.get(0);
        }
        return backTask;
    }

    public PageInfo queryBackTask(ParamPage param_page, BackTask param_queryVO, Locale locale) {
        String queryString = "SELECT PKID,REPORT_NAME,CREATE_DATE,END_DATE,REPORT_CONDITION,REPORT_ID,SESSIONID,STATE FROM IREPORT_BACK_TASK ";
        String whereSql = "";
        List<Object> params = new ArrayList<Object>();
        // Any non-null VO adds the REPORT_NAME LIKE filter with the name bound exactly as given,
        // so any wildcards must already be in the value. The escape clause from
        // DBSpecialCharHandleUtil follows the placeholder.
        if (param_queryVO != null) {
            whereSql = " WHERE REPORT_NAME LIKE ?";
            params.add(param_queryVO.getReportName());
            whereSql += DBSpecialCharHandleUtil.getEscape();
        }
        // The count query and the page query share the same WHERE text and parameters, so the
        // total always describes the rows being paged.
        String countSql = "SELECT COUNT(0) FROM IREPORT_BACK_TASK ";
        countSql += whereSql;
        queryString += whereSql;
        int totalNum = DBConnPool.findCount(countSql, params.toArray());
        List<BackTask> list = new ArrayList<BackTask>();
        int limit = param_page.getLimit();
        // Shrinks the page size to the rows that remain. For example, with a total of 25, start 20
        // and limit 10, the limit becomes 5; with start 30 it becomes 0 instead of a negative
        // number.
        if (totalNum < param_page.getStart() + limit) {
            limit = Math.max(0, totalNum - param_page.getStart());
        }
        // Start and limit are spliced in as integers, in the "limit offset,count" form.
        queryString += " limit " + param_page.getStart() + "," + limit;
        List<Object[]> resultList = DBConnPool.find(queryString, params.toArray());
        if (!resultList.isEmpty()) {
            for (Object[] objs : resultList) {
                list.add(createBackTask(objs));
            }
        }
        PageInfo returnPageInfo = new PageInfo(list, param_page, totalNum);

        return returnPageInfo;
    }

    private BackTask createBackTask(Object[] item) {
        BackTask obj = new BackTask();
        // The locale comes from ProductFaceUtil for the current user, not from the locale passed
        // to queryBackTask.
        Locale locale = ProductFaceUtil.getInstance().getUserLocale();
        int i = 0;

        // Index i walks the columns in SELECT order: PKID, REPORT_NAME, CREATE_DATE, END_DATE,
        // REPORT_CONDITION, REPORT_ID, SESSIONID, STATE. Changing either SELECT means changing
        // this order to match.
        obj.setBackTaskId(IReportConfCheckUtil.getInteger(item[i++]));

        obj.setReportName(IReportUtil.getProperty(
                IReportConfCheckUtil.getObjectStr(item[i++]), obj.getReportId(), locale));
        obj.setCreateDate(IReportConfCheckUtil.getLong(item[i++]));
        obj.setEndDate(IReportConfCheckUtil.getLong(item[i++]));
        obj.setReportCondition(IReportConfCheckUtil.getObjectStr(item[i++]));
        obj.setReportId(IReportConfCheckUtil.getObjectStr(item[i++]));
        // SESSIONID goes through toString first, so a NULL value in that column throws
        // NullPointerException.
        obj.setSessionId(IReportConfCheckUtil.getLong(item[i++].toString()));
        obj.setState(IReportConfCheckUtil.getInteger(item[i++]));

        return obj;

    }

}
