/*
 * Runnable that the scheduler's pool executes for one due task. It builds a TimeTaskExportReport
 * from the task and the submission time, and exports the report only when that object says the
 * task needs handling. It writes one operation log entry, for success or for the first failure,
 * and sends the email whether or not the export reported failures. Finally it keeps its pool
 * thread asleep for a configured number of seconds.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.util.IReportConfCheckUtil;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;

import java.text.Normalizer;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 线程池定时任务
 *
 */
public class ThreadPoolTask implements Runnable
{
    private static final long D_1000_L = 1000L;
    
    private static final int OPERATE_RESULT_OK = 0;
    
    private static final int OPERATE_RESULT_FAIL = -1;
    
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
       * 当前任务的构造
       */
    private TimeTask myTimeTask = null;
    
    /**
     * 当前任务的名字
     */
    private String taskName = null;

    /**
     * 开始调用这个任务的时间
     */
    private Calendar cal;

    /**
     * 构造函数 初始化实际定时任务
     */
    public ThreadPoolTask(TimeTask task, Calendar cal)
    {
        myTimeTask = task;
        this.cal = cal;
        // The name is read once here, so the logged name is the one the task had at submission.
        taskName = task.getTaskName();
    }
    
    /**
     * The thread run
     */
    @Override
    public void run()
    {
        try
        {
            // 初始化任务类
            TimeTaskExportReport timeTaskExportReport = new TimeTaskExportReport(myTimeTask, cal);
            
            // An early return here also skips the sleep at the end of run, so the pool thread is
            // freed at once.
            if(!timeTaskExportReport.isNeedHandle())
            {
                return;
            }
            
            int level = 3;
            // The elapsed time in the success log is in milliseconds, measured around
            // exportToReportFile only.
            long startTime = IReportMgrUtil.getCurrentTimeMill();
            
            // 执行定时任务
            List<String[]> detail = timeTaskExportReport.exportToReportFile();
            // An empty detail list means the export succeeded; otherwise the list's entries
            // describe failures.
            if (IReportConfCheckUtil.isListEmpty(detail))
            {
                // 定时任务执行成功后,记录日志
                String[] para01 = new String[] {taskName, 
                    String.valueOf(IReportMgrUtil.getCurrentTimeMill() - startTime)};
                writeOperateLog("time.task.run.havafinished", OPERATE_RESULT_OK, level, para01);
            }
            else
            {
                // 定时任务执行失败后,记录日志
                writeOperateLog(detail, level);
            }
            
            // 发邮件,将生成的报表以附件的方式发送
            timeTaskExportReport.sendEmail();
        }
        catch (Exception e)
        {
            LOGGER.error("Time task export report file failed:" + e.getMessage());
        }
        
        // 任务执行后按配置的秒数休眠
        try
        {
            // task.sleeptime is in seconds with a default of 5, so the pool thread stays busy for
            // 5000 ms after each task; a value of 3 gives 3000 ms.
            int sleepTime = IReportConfigUtil.getInstance().
                getIntValue("task.sleeptime", 5);
            Thread.sleep(sleepTime * D_1000_L);
        }
        catch (Exception e)
        {
            LOGGER.error("sleep failed:" + e.getMessage());
        }
        
    }
    
    /**
     * 日志输出函数，只记录第一条失败信息
     * 
     * @param errorLogInfoList 失败日志信息 形式为 fileName errorType
     * @param level 日志级别
     */
    private void writeOperateLog(List<String[]> errorLogInfoList, int level)
    {
        // Only the first entry is used, and an empty list writes nothing. The second element of an
        // entry holds the failure code, so an entry shorter than two elements raises an exception
        // that run catches and logs.
        int operateResult = OPERATE_RESULT_FAIL;
        Iterator<String[]> iterator = errorLogInfoList.iterator();
        if(iterator.hasNext())
        {
            String[] errorLog = iterator.next();
            
            // 失败报文参数
            String[] reportfailerpara = new String[1];
            reportfailerpara[0] = taskName;
            
            String failerreason = null;
            // Codes "1", "2" and "3" select report creation, data preparation and plugin failures;
            // any other code is logged as another reason.
            if("1".equals(errorLog[1]))
            {
                failerreason = "ireport.becauseof.create.report.failer"; 
            }
            else if("2".equals(errorLog[1]))
            {
                failerreason = "ireport.becauseof.data.prepare.failer";
            }
            else if("3".equals(errorLog[1]))
            {
                failerreason = "ireport.becauseof.canget.plugin.failer";
            }
            else
            {
                failerreason = "ireport.becauseof.other.reason.failer";
            }
            writeOperateLog(failerreason, operateResult, level, reportfailerpara);
        }
    }
    
    /**
     * 日志输出函数
     * 
     * @param result 日志详情键
     * @param optResult 结果
     * @param level 日志级别
     * @param para 日志详情参数
     */
    private void writeOperateLog(String result, int optResult, 
        int level, String[] para)
    {
        // Every entry uses fixed module and operation keys; result is a message key and para
        // supplies its parameters.
        SysOptLog optLog = new SysOptLog();
        optLog.setDate(new Date());
        
        // 任务ID为1~4的任务，日志记录操作者为系统
        String taskId = String.valueOf(myTimeTask.getTaskId());
        taskId = Normalizer.normalize(taskId, Normalizer.Form.NFKC);
        // matches tests the whole string, so ids 1 to 4 log "system" as the operator, while an id
        // of 12 or -1 logs the task's user name.
        if (taskId.matches("1|2|3|4"))
        {
            optLog.setOperator("system");
        }
        else
        {
            optLog.setOperator(myTimeTask.getUserName());
        }
        
        optLog.setModule("time.task.module");
        optLog.setOperation("time.task.operation");
        optLog.setDetail(result);
        optLog.setResult(optResult);
        optLog.setTarget(myTimeTask.getTaskName());
        optLog.setLevel(level);
        optLog.setDetailPara(para);
        IReportLogManager.getInstance().printSysLog(optLog);
    }
}
