/*
 * Deletes aged report data and cleans up orphaned report tasks. deleteReportFileData reads the
 * hold settings from SystemUtil, turns each schedule's setting into seconds, removes day, week,
 * month and year report files finished before the resulting cutoff, and writes one operation log
 * entry per schedule through processOpeLog. deleteNoUsedReportTaskAndFile drops tasks whose owner
 * is no longer a user, along with their result data and export files, and logs one entry for the
 * batch.
 */
package com.hs.atic.report.util;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.sdk.system.form.LogHoldTimeForm;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.security.ireport.model.vo.PageInfo;
import com.security.ireport.model.vo.ParamPage;
import com.security.ireport.model.vo.TimeTask;
import com.security.ireport.service.ResultReportService;
import com.security.ireport.service.TimeTaskService;
import com.security.ireport.service.impl.ResultReportServiceImpl;
import com.security.ireport.service.impl.TimeTaskServiceImpl;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 报表自动删除任务
 *
 *
 */
public class ReportFileHoldManager {

    /** logger. */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** resultReportService. */
    private transient ResultReportService resultReportService = new ResultReportServiceImpl();

    /** timeTaskService. */
    private transient TimeTaskService timeTaskService = new TimeTaskServiceImpl();

    /**
     * 定时删除超过老化时间的报表文件
     *
     */
    public void deleteReportFileData() {
        logger.info("start deleteReportFileData");

        // 取老化时间的相关信息
        LogHoldTimeForm logHoldTimeForm = SystemUtil.getLogHoldTime();
        // getLogHoldTime returns null only when reading the settings threw; then nothing is
        // deleted and a failure entry is written for each of the four schedules.
        if (null == logHoldTimeForm) {
            logger.error("logHoldTimeForm is null");
            // 写操作日志 日报表
            processOpeLog(0, false, 1, "", "report.mail.subject", true);

            // 写操作日志 周报表
            processOpeLog(0, false, 2, "", "report.mail.subject", true);

            // 写操作日志 月报表
            processOpeLog(0, false, 3, "", "report.mail.subject", true);

            // 写操作日志 年报表
            processOpeLog(0, false, 4, "", "report.mail.subject", true);

            return;
        }
        // Seconds since the epoch, matching the unit getDataKeepTime returns, taken once so all
        // four cutoffs share the same moment.
        Long currentTime =  System.currentTimeMillis() / 1000;
        // Each schedule has its own try block, so a failure in one still lets the others run and
        // log their own result. A null setting fails on unboxing into getDataKeepTime's int
        // parameter and lands in the catch. Example with the default 60 days: 60 × 86,400 =
        // 5,184,000 s, and files of schedule 1 in the range 0 to now minus that span are deleted.
        try {
            // 天报表 文件老化时间 单位：天
            Integer dayReportTime = logHoldTimeForm.getDayReportTime();
            // 天报表 文件老化时间 计算方法
            Long dayReportKeepTime = SystemUtil.getDataKeepTime(1, dayReportTime);
            // 删除天报表数据
            int dayReportNum = resultReportService.deleteReportFile(0L, currentTime - dayReportKeepTime, 1);
            // The cutoff is formatted only for the log line and the operation log entry.
            String dayTime =   AticUtil.convertTimeLong(currentTime - dayReportKeepTime);
            logger.info("delete dayReportNum :" + dayReportNum + " the finish time before " + dayTime);

            // 写操作日志 日报表
            processOpeLog(dayReportNum, true, 1, dayTime, "report.mail.subject", true);
        } catch (Exception e) {
            // A failure here writes a failure entry for day reports with count 0 and an empty
            // time.
            logger.error("deleteReportFileData dayReport error!" + e.getMessage());
            // 写操作日志 日报表
            processOpeLog(0, false, 1, "", "report.mail.subject", true);
        }

        // Week reports are kept in months of 31 days (type 2): the default 6 gives 6 × 31 × 86,400
        // = 16,070,400 s.
        try {
            // 周报表 文件老化时间 单位：月
            Integer weekReportTime = logHoldTimeForm.getWeekReportTime();
            // 周报表 文件老化时间 计算方法
            Long weekReportKeepTime = SystemUtil.getDataKeepTime(2, weekReportTime);
            // 删除周报表数据
            int weekReportNum = resultReportService.deleteReportFile(0L, currentTime - weekReportKeepTime, 2);
            String weekTime =   AticUtil.convertTimeLong(currentTime - weekReportKeepTime);
            logger.info("delete weekReportNum :" + weekReportNum + " the finish time before " + weekTime);

            // 写操作日志 周报表
            processOpeLog(weekReportNum, true, 2, weekTime, "report.mail.subject", true);
        } catch (Exception e) {
            logger.error("deleteReportFileData weekReport error!" + e.getMessage());

            // 写操作日志 周报表
            processOpeLog(0, false, 2, "", "report.mail.subject", true);
        }

        // Month reports are kept in years of 366 days (type 3): the default 1 gives 31,622,400 s.
        try {
            // 月报表 文件老化时间 单位：年
            Integer monthReportTime = logHoldTimeForm.getMonthReportTime();
            // 月报表 文件老化时间 计算方法
            Long monthReportKeepTime = SystemUtil.getDataKeepTime(3, monthReportTime);
            // 删除月报表数据
            int monthReportNum = resultReportService.deleteReportFile(0L, currentTime - monthReportKeepTime, 3);
            String monthTime =   AticUtil.convertTimeLong(currentTime - monthReportKeepTime);
            logger.info("delete monthReportNum :" + monthReportNum + " the finish time before " + monthTime);

            // 写操作日志 月报表
            processOpeLog(monthReportNum, true, 3, monthTime, "report.mail.subject", true);
        } catch (Exception e) {
            logger.error("deleteReportFileData monthReport error!" + e.getMessage());
            // 写操作日志 月报表
            processOpeLog(0, false, 3, "", "report.mail.subject", true);
        }

        // Year reports also use type 3, years of 366 days; the default 5 gives 158,112,000 s,
        // while the file type passed to deleteReportFile is 4.
        try {
            // 年报表 文件老化时间 单位：年
            Integer yearReportTime = logHoldTimeForm.getYearReportTime();
            // 年报表 文件老化时间 计算方法
            Long yearReportKeepTime = SystemUtil.getDataKeepTime(3, yearReportTime);
            // 删除年报表数据
            int yearReportNum = resultReportService.deleteReportFile(0L, currentTime - yearReportKeepTime, 4);
            String yearTime =   AticUtil.convertTimeLong(currentTime - yearReportKeepTime);
            logger.info("delete yearReportNum :" + yearReportNum + " the finish time before " + yearTime);

            // 写操作日志 年报表
            processOpeLog(yearReportNum, true, 4, yearTime, "report.mail.subject", true);
        } catch (Exception e) {
            logger.error("deleteReportFileData yearReport error!" + e.getMessage());
            // 写操作日志 年报表
            processOpeLog(0, false, 4, "", "report.mail.subject", true);
        }

    }



    /**
     * 写运维日志信息，定时删除数据任务
     *
     * @param num
     *            the num
     * @param sucess
     *            the sucess
     * @param schedule
     *            the schedule
     * @param time
     *            the time
     * @param target
     *            the target
     * @param targetLocal
     *            the target local
     */

    private void processOpeLog(int num, Boolean sucess, int schedule, String time, String target, boolean targetLocal) {
        // Only 1, 2 and 3 pick their own key; 4 and every other value fall to the year key.
        String scheduleStr = "";
        switch (schedule) {
        case 1:
            scheduleStr = "report.operation.sysLog.timeDel.dayReport";
            break;
        case 2:
            scheduleStr = "report.operation.sysLog.timeDel.weekReport";
            break;
        case 3:
            scheduleStr = "report.operation.sysLog.timeDel.monthReport";
            break;
        default:
            scheduleStr = "report.operation.sysLog.timeDel.yearReport";
            break;
        }
        // 定时删除数据 日志
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation("report.operation.sysLog.timeDel.oper");
        sysOptLogLego.setOperator("system");
        sysOptLogLego.setTarget(target);
        sysOptLogLego.setTargetLocal(targetLocal);

        // On success the detail parameters go in the order cutoff time, schedule key, deleted
        // count; on failure no parameters are set, so time and num are ignored.
        if (sucess) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("report.operation.sysLog.timeDel.success");
            String[] para = { time, scheduleStr, String.valueOf(num) };
            sysOptLogLego.setDetailPara(para);
        } else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail("report.operation.sysLog.timeDel.failure");
        }

        String terminalIp = "127.0.0.1";
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * 删除没有用的任务和日志文件
     *
     */
    public void deleteNoUsedReportTaskAndFile() {
        // Compares every task's owner against the current user names, collects the ids of tasks
        // whose owner is absent and removes them; if none are found, nothing is deleted and no
        // operation log is written.
        logger.info("start deleteNoUsedReportTaskAndFile");
        // 获取当前存在的用户列表
        // 存用户名列表
        List<String> allUsrName = new ArrayList<String>();
        IUserMgr userMgr = ReportAnalysisUtil.getUserMgr();
        // getAllUser supplies the users whose names count as valid task owners.
        List<User> usrList = userMgr.getAllUser();
        // 遍历结果集合
        for (User user : usrList) {
            allUsrName.add(user.getUserName());
        }

        // 获取任务列表
        List<Integer> needDelTaskList = new ArrayList<Integer>();
        TimeTask timeTask = new TimeTask();
        timeTask.setUserName("admin");
        timeTask.setAuthId("VSM_ATIC");
        // One page from 0 with Integer.MAX_VALUE rows asks for every matching task in a single
        // query; the TimeTask set above is passed as the query criteria.
        ParamPage paramPage =  new ParamPage(0, Integer.MAX_VALUE);

        PageInfo pageInfo = timeTaskService.queryTask(paramPage, timeTask);
        List<TimeTask> taskList = (List<TimeTask>) pageInfo.getResults();

        // A task's owner is matched exactly, by equals through List.contains, against the names
        // collected above; any difference in case or spacing marks the task for deletion.
        for (TimeTask timeTaskItem : taskList) {
            // 获取任务的用户名
            String usrName = timeTaskItem.getUserName();
            // 如果当前列表中没有这个用户则删除该任务
            if (!allUsrName.contains(usrName)) {
                needDelTaskList.add(timeTaskItem.getTaskId());
            }
        }
        // 删除这些任务
        if (!needDelTaskList.isEmpty()) {

            // 获取相关信息
            List<String> deleteFileNameList = timeTaskService.getLogPathInfo(needDelTaskList);
            // 删除定时任务
            timeTaskService.delTimeTask(needDelTaskList);
            // 删除定时任务对应的报表数据
            resultReportService.updateResultReportByTaskId(needDelTaskList);
            // The file names were gathered before the tasks and their result data were removed,
            // and are used only now to delete the export files from the export path.
            logger.info("end deleteNoUsedReportTaskAndFile,sise: " + needDelTaskList.size());
            // 删除报表导出文件
            IReportUtil.deleteFile(IReportMgrUtil.getExportPath(), deleteFileNameList);
            logger.info("get deleteFileNameList success");

            // One summary entry records the number of removed tasks as its only detail parameter.
            ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
            SysOptLog sysOptLogLego = new SysOptLog();
            sysOptLogLego.setDate(new Date());
            sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
            sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
            sysOptLogLego.setOperation("module.del.time.task");
            sysOptLogLego.setOperator("system");
            sysOptLogLego.setTarget("report.mail.subject");
            sysOptLogLego.setTargetLocal(true);
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail("report.operation.timeDel.noUsed.success");
            String[] para = { String.valueOf(needDelTaskList.size()) };
            sysOptLogLego.setDetailPara(para);
            String terminalIp = "127.0.0.1";
            sysOptLogLego.setTerminalIp(terminalIp);
            sysOptLogMgr.writeOptLog(sysOptLogLego);

        }
    }
}
