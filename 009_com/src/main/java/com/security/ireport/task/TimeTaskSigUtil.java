/*
 * Static helpers that drive a report export outside the scheduler loop. createTimeReportSession
 * opens a report session for a task's condition and returns its id. isPrepare and
 * isBackTaskShowReport check whether a session can show its report. execTimeReport exports the
 * report for a session id and then removes the session. Sessions are looked up under the fixed key
 * "iReportSessionId", and a session id of 0 marks failure.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.exception.ParaException;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.JSONUtil;
import com.security.ireport.util.ProductFaceUtil;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 定时报表会话及导出工具类
 *
 */
public abstract class TimeTaskSigUtil
{
	
	private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
	
    /**
     * 获取报表session
     * @param myTimeTask 定时任务
     * @return 报表sessionId，失败时为0
     * @throws ParaException 参数异常
     */
    public static long createTimeReportSession(TimeTask myTimeTask) throws ParaException
    {
        Map<String, JsonValueObj> reportCond = null;
        
        // The task's start and end times are merged into its condition text before parsing. An
        // empty or null original condition leaves reportCond null, and it is passed to splitTask
        // as null.
        String condition = IReportMgrUtil.changConditionForSig(myTimeTask.getCondition(),
                myTimeTask.getStartTime(),
                myTimeTask.getEndTime());

        if(null != myTimeTask.getCondition() && !myTimeTask.getCondition().equals(""))
        {
            reportCond = JSONUtil.transformKeyValueObjMap(condition);
        }

        // A task without a locale uses English.
        Locale locale = new Locale(null == myTimeTask.getLocale() ? "en" : myTimeTask.getLocale());
        ReportSession reportSession =
            ReportSessionManager.getInstance().createReportSession(
                myTimeTask.getReportId(),
                "iReportSessionId",
                locale);
        // The id is returned only if the session was created and splitTask accepted the condition;
        // callers get 0 otherwise.
        if(null != reportSession)
        {
            boolean result = reportSession.splitTask(reportCond);
    
            if (result)
            {
                return reportSession.getSessionId();
            }
        }
        return 0L;
    }
    
    /**
     * 判断报表是否可以展示
     * @param sessionId 报表sessionId
     * @return 报表会话的展示状态
     */
    public static boolean isPrepare(long sessionId)
    {
            // A missing session yields false, so an unknown id never reports as showable.
            boolean status = true;
            ReportSession reportSession =
                ReportSessionManager.getInstance().getSessionBySessionId(sessionId,
               		"iReportSessionId");
                // If no session exists for the id, there is no report to show.
                status = null != reportSession
                    && reportSession.isShowReport(reportSession.getParameterMap());
            
            return status;
    }

    /**
     * 根据后台任务生成，没有在前台产品界面打开该报表，也没有在界面上更新报表参数产品会再次生成该报表<br>
     * 主要判断产品是否已有报表参数对应的报表
     * @param reportId 报表ID
     * @param httpSessionId HTTPSESSIONID
     * @param sessionId reportSessionId
     * @param condParameters 对应本次查询条件
     * @return true：需要重新生成。false：不需要重新生成
     */
    
    public static boolean isBackTaskShowReport(String reportId, String httpSessionId, 
            long sessionId, 
            Map<String, JsonValueObj> condParameters)
    {
        ReportSession reportSession = null;
        // When no session exists for this id and HTTP session, one is created for the back task
        // with the current user's locale. Otherwise the session is looked up by id under the fixed
        // key rather than by httpSessionId.
        if(!ReportSessionManager.getInstance().hasReportSession(sessionId, httpSessionId))
        {
            reportSession = ReportSessionManager.getInstance().createSessionForBackTask(reportId, 
                    sessionId, 
                    httpSessionId, 
                    ProductFaceUtil.getInstance().getUserLocale());
        }
        else
        {
            reportSession = ReportSessionManager.getInstance().
            		getSessionBySessionId(sessionId, "iReportSessionId");
        }
        if(null != reportSession)
        {
            return reportSession.isShowReport(condParameters);
        }
        // If neither path produces a session, the method returns false, meaning no regeneration.
        return false;
    }
    
    /**
     * 执行定时报表导出
     * 
     * @param myTimeTask 实际定时任务
     * @param sessionId reportSessionId 
     * @param resultPath 输出路径
     * @param pathTime 时间路径
     * @return 导出结果，异常时为0
     */
    public static long execTimeReport(TimeTask myTimeTask, long sessionId, 
            String resultPath, String pathTime)
    {
    	// The method returns 0 when any step throws; otherwise it returns the export result
    	// unchanged.
    	long result = 0L;
        try
        {
            // 获得当前执行的任务的时间
        	Calendar cal = Calendar.getInstance();
        	
            // 初始化任务类
            TimeTaskExportReport timeTaskExportReport = new TimeTaskExportReport(myTimeTask, cal);
            
            // 执行定时任务
            result = timeTaskExportReport.exportToSigReportFile(sessionId, resultPath, pathTime);
            // The session is removed only after the export returns.
            ReportSessionManager.getInstance().removeReportSession(sessionId, "iReportSessionId");
        }
        catch (Exception e)
        {
            LOGGER.error("Time task export report file failed:" + e.getMessage());
        }
		return result;
    }
}
