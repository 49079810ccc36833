/*
 * Exports a synthesis report for one device or for a set of devices as background work for a web
 * request. The constructor captures the request, the session, the Struts action context and the
 * file target, and init copies the report conditions from a SystemReportAction; init must come
 * before run, which reads the report type that only init sets. run builds one prepared
 * ReportSession per device through processSingleReport, fanning out on a two-thread pool when
 * getDevlist expands a select-all id, then hands the list to ExportReport. The outcome is
 * published through SystemReportAction.setReportExportStatus under requestSessionId, and the
 * export operation lock is released on every exit.
 */
package com.hs.atic.report.model;

import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.report.action.SystemReportAction;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.device.model.AticDevice;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueObj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class SubTransDataRunnable implements Runnable {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Struts context shared by this object, the thread that runs run and every pool worker; each
     * of them installs it as its own current context, because ActionContext is held per thread.
     */
    private ActionContext ctx = null;

    private HttpServletRequest request = null;

    private String contextPath = "";

    private String remoteAddr = "";

    private HttpSession session = null;

    /**
     * Together with downloadFilePath, the file name and directory passed to ExportReport.export.
     */
    private String tempReportFileName = "";

    /**
     * Key under which run publishes "finished", "exportError" or localized error text to
     * SystemReportAction.
     */
    private String requestSessionId = "";

    private String downloadFilePath = "";

    /**
     * System-report device id: "0", "-1" and "-2" select all, cleaning or detecting devices, and
     * any other value names one device. The zone fields below mirror it, and synthesisReportType
     * decides which pair is read.
     */
    private String systemDeviceId;

    private String systemDeviceName;

    /**
     * "system" in any case selects the system fields; checkSelectAllDevice and getDevlist also
     * test for "zone", while run and processSingleReport treat every non-system value as a zone
     * report.
     */
    private String synthesisReportType;

    private String zoneDeviceId;

    /**
     * In processSingleReport, null or "Inbound" maps to direction 1 and any other text maps to 2;
     * directionZone plays the same role for zone reports.
     */
    private String directionSystem;

    private String zoneDeviceName;

    private String directionZone;

    private Long zoneId;

    private String zoneName;

    /**
     * 0 means the stored startTime and endTime are used; any other value has processScheduleType
     * derive the range.
     */
    private int isSchedule;

    private String startTime;

    private String endTime;

    private String topNValues;

    private String reportIds;

    private String formType;

    /**
     * Period code: 1 day, 2 week, 3 month, 4 year. A non-null taskScheduleForm overrides it.
     */
    private int schedule;

    private TaskScheduleForm taskScheduleForm;

    /**
     * Date part to which " 00:00:00" and " 23:59:59" are appended for day and week reports.
     */
    private String scheduleTime;

    /**
     * Month and year reports read this; when selectYear is null, the plain selectYearValue and
     * selectMonthValue strings are used instead.
     */
    private SelectForm selectYear;

    private SelectForm selectMonth;

    private String selectYearValue;

    private String selectMonthValue;

    /**
     * Source of the conditions in init, of localized error text through getText, and of the
     * operation log when it is a SystemReportAction.
     */
    private ActionSupport action;

    /**
     * Report template id; run swaps "zoneReport" for "zoneReportNoSupplement" when every device is
     * selected.
     */
    private String reportId4Inte;
    
    /**
     * Suffixes appended to device names in the all-device export: this one for cleaning devices
     * (type 0), the next for detecting devices (type 1).
     */
    private String commonCleanText;
    
    private String commonDetectText;

    public SubTransDataRunnable(String reportId4Inte, ActionContext ctx, HttpServletRequest request, HttpSession session, String tempReportFileName,
            String requestSessionId, String downloadFilePath, String commonCleanText, String commonDetectText, String contextPath, String remoteAddr) {
        // Puts the request into the context and installs the context on the constructing thread;
        // run repeats both steps on its own thread.
        ctx.put("com.opensymphony.xwork2.dispatcher.HttpServletRequest", request);
        ActionContext.setContext(ctx);
        this.reportId4Inte = reportId4Inte;
        this.ctx = ctx;
        this.request = request;
        this.session = session;
        this.tempReportFileName = tempReportFileName;
        this.requestSessionId = requestSessionId;
        this.downloadFilePath = downloadFilePath;
        this.commonCleanText = commonCleanText;
        this.commonDetectText = commonDetectText;
        this.contextPath = contextPath;
        this.remoteAddr = remoteAddr;
    }

    /**
     * Only a SystemReportAction supplies conditions. For null or any other action only action is
     * stored and the condition fields keep their defaults, so run needs init to have received a
     * SystemReportAction.
     */
    public void init(ActionSupport actionSupport) {
        this.action = actionSupport;
        if (null != this.action && this.action instanceof SystemReportAction) {
            final SystemReportAction systemReportActionObj = (SystemReportAction) this.action;
            this.systemDeviceId = systemReportActionObj.getSystemDeviceId();
            this.systemDeviceName = systemReportActionObj.getSystemDeviceName();
            this.synthesisReportType = systemReportActionObj.getSynthesisReportType();
            this.zoneDeviceId = systemReportActionObj.getZoneDeviceId();
            this.directionSystem = systemReportActionObj.getDirectionSystem();
            this.zoneDeviceName = systemReportActionObj.getZoneDeviceName();
            this.directionZone = systemReportActionObj.getDirectionZone();
            this.zoneId = systemReportActionObj.getZoneId();
            this.zoneName = systemReportActionObj.getZoneName();
            this.isSchedule = systemReportActionObj.getIsSchedule();
            this.startTime = systemReportActionObj.getStartTime();
            this.endTime = systemReportActionObj.getEndTime();
            this.topNValues = systemReportActionObj.getTopNValues();
            this.reportIds = systemReportActionObj.getReportIds();
            this.formType = systemReportActionObj.getFormType();
            this.schedule = systemReportActionObj.getSchedule();
            this.taskScheduleForm = systemReportActionObj.getTaskScheduleForm();
            this.scheduleTime = systemReportActionObj.getScheduleTime();
            this.selectYear = systemReportActionObj.getSelectYear();
            this.selectMonth = systemReportActionObj.getSelectMonth();
            this.selectYearValue = systemReportActionObj.getSelectYearValue();
            this.selectMonthValue = systemReportActionObj.getSelectMonthValue();
        }
    }

    @Override
    public void run() {
        // Operation-log key: "system" in any case gives the system report key, and every other
        // type gives the zone report key.
        String reportType = "";
        if (this.synthesisReportType.equalsIgnoreCase("system")) {
            reportType = "atic.report.task.systemReport";
        } else {
            reportType = "atic.report.task.zoneReport";
        }
        // The finally below releases one executing EXPORT_SYSTEM_REPORT operation on every exit,
        // including runtime exceptions, which this method does not catch.
        try {

            // The user is re-read from the session and stored with the request, context path and
            // remote address in the context before the context is installed on this thread.
            User currentUser = (User) this.session.getAttribute("currentUser");
            this.ctx.put("com.opensymphony.xwork2.dispatcher.HttpServletRequest", this.request);
            this.ctx.put("currentUser", currentUser);
            this.ctx.put("contextPath", this.contextPath);
            this.ctx.put("remoteAddr", this.remoteAddr);
            ActionContext.setContext(this.ctx);

            final List<ReportSession> reportSessionList = new ArrayList<ReportSession>();
            // With a single device, processSingleReport adds at most one session; with a
            // select-all id, the device list is processed on pool threads.
            if (!checkSelectAllDevice()) {
                // 单设备，不全选
                if (this.synthesisReportType.equalsIgnoreCase("system")) {
                    processSingleReport(reportSessionList, this.reportId4Inte, false, this.systemDeviceId, this.systemDeviceName);
                } else {
                    processSingleReport(reportSessionList, this.reportId4Inte, false, this.zoneDeviceId, this.zoneDeviceName);
                }

            } else {
                // 多设备，全选
                if ("zoneReport".equals(this.reportId4Inte)) {
                    // Zone reports over all devices use a separate template id, which stays in
                    // reportId4Inte for the rest of this object's life.
                    this.reportId4Inte = "zoneReportNoSupplement";
                }
                processAllDeviceReport(reportSessionList, this.reportId4Inte);

            }

            // Response taken from the context under the XWork dispatcher key and passed with the
            // request to ExportReport.
            HttpServletResponse response = (HttpServletResponse) this.ctx.get("com.opensymphony.xwork2.dispatcher.HttpServletResponse");

            final ExportReport exportReport = new ExportReport(reportSessionList, this.request, response);
            Boolean exportStatus = null;
            exportStatus = exportReport.export(this.formType, this.tempReportFileName, this.downloadFilePath);
            // A null status publishes nothing. True publishes "finished". False publishes
            // "finished", overwrites it with "exportError" and records a failed operation log.
            // Status is set only when action is a SystemReportAction.
            if (null != exportStatus) {
                if (null != this.action && this.action instanceof SystemReportAction) {
                    SystemReportAction.setReportExportStatus(this.requestSessionId, "finished");
                    if (!exportStatus) {
                        SystemReportAction.setReportExportStatus(this.requestSessionId, "exportError");
                        LOGGER.error("exportReport error!");
                        if (this.action instanceof SystemReportAction) {
                            final SystemReportAction systemReportActionObj = (SystemReportAction) this.action;
                            systemReportActionObj.recordSysOptLog((User) this.session.getAttribute("currentUser"), reportType, "atic.report.synthesisReport",
                                    this.formType, false, false, SysoplogLevel.normal, "export.report.fail", new String[] {});
                        }
                    }
                }
            }

        } catch (LegoCheckedException e) {
            // A LegoCheckedException raised on this thread, such as 570507 for an unknown template
            // or 571003 for an empty device list, is turned into the text of "lego.err.<code>" and
            // published as the status, together with a failed operation log. Errors raised inside
            // pool workers never reach here, because processAllDeviceReport only logs them.
            final long errorCode = e.getErrorCode();
            final String errorMsg = this.action.getText("lego.err." + errorCode);
            SystemReportAction.setReportExportStatus(this.requestSessionId, errorMsg);
            LOGGER.error(String.format("ExportReport errorCode : [%s].", errorCode));
            if (this.action instanceof SystemReportAction) {
                final SystemReportAction systemReportActionObj = (SystemReportAction) this.action;
                systemReportActionObj.recordSysOptLog((User) this.session.getAttribute("currentUser"), reportType, "atic.report.synthesisReport", this.formType, false, false,
                        SysoplogLevel.normal, "lego.err." + errorCode, new String[] {});
            }
            return;
        } finally {
            // 操作锁，表示操作完成
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.EXPORT_SYSTEM_REPORT);
        }
    }

    /**
     * True for ids "0" (all devices), "-1" (all cleaning) and "-2" (all detecting) of the report
     * type; only the device id that belongs to the report type is tested.
     */
    private boolean checkSelectAllDevice() {
        // Any type other than "system" or "zone" (case-insensitive) returns false, which sends run
        // down the single-device path.
        if (this.synthesisReportType.equalsIgnoreCase("system") && ("0".equals(this.systemDeviceId) || "-1".equals(this.systemDeviceId) || "-2".equals(this.systemDeviceId))) {
            return true;
        } else if (this.synthesisReportType.equalsIgnoreCase("zone") && ("0".equals(this.zoneDeviceId) || "-1".equals(this.zoneDeviceId) || "-2".equals(this.zoneDeviceId))) {
            return true;
        }
        return false;
    }

    /**
     * Fills a ReportCondModel from the fields and the given device, then prepares a ReportSession
     * for template reportId4Intel in the current user's locale. The session is appended to the
     * shared list only when prepare accepts the conditions. Throws 570507 when the template id is
     * unknown. In the all-device case, several pool threads run this method at the same time.
     */
    private void processSingleReport(List<ReportSession> reportSessionList, String reportId4Intel, boolean isSelectAllDevice, String curDeviceId, String curDeviceName) {
        final Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        final ReportCondModel queryCond = new ReportCondModel();
        queryCond.setSelectAllDevice(isSelectAllDevice);

        // 设置设备信息
        queryCond.setDeviceId(curDeviceId);
        queryCond.setDeviceName(curDeviceName);
        // curDeviceId is either a plain id or, when it comes from processAllDeviceReport, the
        // combined form moId_ddosType_model; ReportConditionUtil derives the device type from it.
        String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(curDeviceId);
        queryCond.setDeviceType(deviceTypeStr);

        // Direction comes from directionSystem or directionZone according to the report type: null
        // or "Inbound" gives 1, and e.g. "Outbound" gives 2.
        int directionId = 0;
        if (this.synthesisReportType.equalsIgnoreCase("system")) {
            // 方向
            if (AticUtil.isNull(this.directionSystem) || this.directionSystem.equals("Inbound")) {
                directionId = 1;
            } else {
                directionId = 2;
            }

        } else {
            // 方向
            if (AticUtil.isNull(this.directionZone) || this.directionZone.equals("Inbound")) {
                directionId = 1;
            } else {
                directionId = 2;
            }
        }
        queryCond.setDirectionId(directionId);
        queryCond.setZoneId(this.zoneId);
        queryCond.setZoneName(this.zoneName);

        // 是否是定时报表
        queryCond.setIsSchedule(this.isSchedule);

        // 0 takes the stored start and end times; any other value lets processScheduleType compute
        // them along with the period name.
        if (this.isSchedule == 0) {
            // 非定时需要起止时间
            queryCond.setStartTime(this.startTime);
            queryCond.setEndTime(this.endTime);
        } else {
            // 定时需要定时条件
            String scheduleType = this.processScheduleType(queryCond);
            queryCond.setScheduleType(scheduleType);
        }
        // top值
        queryCond.setTopNValues(this.topNValues);
        queryCond.setReportIds(this.reportIds);

        // The session is dereferenced here, so this path needs a non-null session.
        User currentUser = (User) this.session.getAttribute("currentUser");

        // 导出参数准备
        final Map<String, JsonValueObj> conditionMap = ReportConditionUtil.prepareReportList4SelectInte(queryCond, currentUser);
        final ReportSession reportSession = ReportSessionManager.getInstance().createReportSession(reportId4Intel, null, locale);
        // 未取到reportSession则表示reportId在模板中不存在
        if (null == reportSession) {
            // 抛出EC
            throw new LegoCheckedException(570507L);
        }

        // When prepare returns false, this device adds nothing to the export and no error is
        // raised.
        boolean isPrepare = reportSession.prepare(conditionMap, true);
        // 判断条件是否满足，满足则继续执行导出
        if (isPrepare) {
            // Jasper preparation runs before the session joins the list, so ExportReport receives
            // only sessions that are already prepared.
            reportSession.prepareJasper();
            // 全选设备时由多个线程并发添加
            synchronized (reportSessionList) {
                reportSessionList.add(reportSession);
            }
        }

    }

    /**
     * Sets the start and end time on queryCond for the period code and returns "day", "week",
     * "month" or "year". Any other code returns "" and leaves the times unset.
     */
    private String processScheduleType(ReportCondModel queryCond) {
        int scheduleInt = this.schedule;
        // When the export runs from a scheduled task, the task's own schedule wins over the
        // schedule field.
        if (null != this.taskScheduleForm) {
            // 定时任务导出时的定时类型
            scheduleInt = this.taskScheduleForm.getSchedule();
        }

        String scheduleType = "";
        if (1 == scheduleInt) {
            // 日报的起止时间都是定时日期
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(this.scheduleTime + " 00:00:00") * 1000L);
            // A day report spans scheduleTime from 00:00:00 to 23:59:59.
            queryCond.setStartTime(this.scheduleTime + " 00:00:00");
            queryCond.setEndTime(this.scheduleTime + " 23:59:59");
            scheduleType = "day";
        } else if (2 == scheduleInt) {
            // 周报的起止时间是周的起止时间
            final Calendar calendar = Calendar.getInstance();
            // The converted time is multiplied by 1000 because setTimeInMillis takes milliseconds.
            calendar.setTimeInMillis(AticUtil.convertTimeString(this.scheduleTime + " 00:00:00") * 1000L);
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            final int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar numbers the days Sunday 1 through Saturday 7 whatever the first day of the
            // week is, so a Sunday is stepped back to Saturday to keep it in the week that began
            // on the Monday before.
            if (1 == dayWeek) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            final int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Moves back to Monday: for Wednesday (4) it adds 2-4 = -2. For a Sunday already
            // stepped back to Saturday (7) it adds -5, and the +6 below then lands on that Sunday,
            // giving Monday to Sunday.
            calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
            final String imptimeBegin = sdf.format(calendar.getTime());
            calendar.add(Calendar.DATE, 6);
            final String imptimeEnd = sdf.format(calendar.getTime());
            queryCond.setStartTime(imptimeBegin + " 00:00:00");
            queryCond.setEndTime(imptimeEnd + " 23:59:59");
            scheduleType = "week";
        } else if (3 == scheduleInt) {
            // 月报的起止时间是月的起止时间
            String timeStrTemp = "";
            if (null != this.selectYear) {
                // When selectYear is set, selectMonth must also be non-null, since the two
                // together supply the month's first day.
                timeStrTemp = this.selectYear.getSelectValue() + "-" + this.selectMonth.getSelectValue() + "-01 00:00:00";
            } else {
                timeStrTemp = this.selectYearValue + "-" + this.selectMonthValue + "-01 00:00:00";
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(timeStrTemp + " 00:00:00") * 1000L);
            String startStr = "";
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // Start is day 1. End moves to day 1, forward one month, then back one day, so a
            // 30-day month ends on day 30 and February ends on 28 or 29 as the calendar decides.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startStr = sdf.format(calendar.getTime());
            String endStr = "";
            calendar.set(Calendar.DATE, 1);
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            endStr = sdf.format(calendar.getTime());
            queryCond.setStartTime(startStr + " 00:00:00");
            queryCond.setEndTime(endStr + " 23:59:59");
            scheduleType = "month";
        } else if (4 == scheduleInt) {
            // 年报
            String startTimeStr = "";
            String endTimeStr = "";
            // Year bounds are built as strings, running from January 1 00:00:00 to December 31
            // 23:59:59 of the chosen year.
            if (null != this.selectYear) {
                startTimeStr = this.selectYear.getSelectValue() + "-01-01 00:00:00";
                endTimeStr = this.selectYear.getSelectValue() + "-12-31 23:59:59";
            } else {
                startTimeStr = this.selectYearValue + "-01-01 00:00:00";
                endTimeStr = this.selectYearValue + "-12-31 23:59:59";
            }
            queryCond.setStartTime(startTimeStr);
            queryCond.setEndTime(endTimeStr);
            scheduleType = "year";
        }

        return scheduleType;
    }

    /**
     * Expands the select-all id into devices and prepares one report session per device in
     * parallel, returning only after every submitted task has finished. Throws 571003 when no
     * device is found, before any thread starts.
     */
    private void processAllDeviceReport(List<ReportSession> reportSessionList, String reportId4Intel) {
        final List<AticDevice> devList = this.getDevlist();
        if (null == devList || devList.isEmpty()) {
            throw new LegoCheckedException(571003L);
        }
        final List<Future<Integer>> list = new ArrayList<Future<Integer>>();

        // Each call creates a fresh pool of two threads named processAllDevice-1 and
        // processAllDevice-2, which is shut down below.
        ExecutorService executorService = Executors.newFixedThreadPool(2, new ThreadFactory() {
            private AtomicInteger increment = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "processAllDevice-" + this.increment.getAndIncrement());
            }
        });

        if (!devList.isEmpty()) {
            for (final AticDevice aticDevice : devList) {
                // Devices of model "Syslog" get no report.
                if ("Syslog".equals(aticDevice.getDeviceModel())) {
                    continue;
                }
                
                String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);
                int devType = aticDevice.getDdosType();
                // Builds the combined id that processSingleReport expects; e.g. moId 15, DDoS type
                // 0 and model text M give "15_0_M". The final copies are needed so the lambda can
                // capture them.
                final String deviceIdTempx = deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                String name = "";
                // Type 0 appends the cleaning text, type 1 the detecting text, and any other type
                // adds no suffix.
                if (0 == devType) {
                    name = this.commonCleanText;
                } else if (1 == devType) {
                    name = this.commonDetectText;
                }
                final String namex = aticDevice.getName() + name;
                list.add(executorService.submit(() -> {
                    // Each worker installs the shared context before building its report, so it
                    // sees the same ActionContext that run set up.
                    ActionContext.setContext(this.ctx);
                    processSingleReport(reportSessionList, reportId4Intel, true, deviceIdTempx, namex);
                    // Returning 0 makes the lambda a Callable<Integer>, matching the
                    // Future<Integer> list.
                    return 0;
                }));

            }

        }

        // shutdown stops new submissions but lets queued tasks finish; the loop below blocks on
        // each future in submission order.
        executorService.shutdown();

        for (final Future<Integer> future : list) {
            try {
                final Integer in = future.get();
                LOGGER.info("each processSingleReport result : " + in);
            } catch (InterruptedException e) {
                LOGGER.error("each processSingleReport get result error : InterruptedException");
            } catch (ExecutionException e) {
                LOGGER.error("each processSingleReport get result error : ExecutionException");
            }
        }
    }

    /**
     * Turns the select-all id into a device list and tags each device with DDoS type 0 for
     * cleaning or 1 for detecting. For zone reports it keeps only the devices deployed in zoneId.
     * Any id other than 0, -1 or -2 yields an empty list.
     */
    private List<AticDevice> getDevlist() {
        List<AticDevice> devList = new ArrayList<AticDevice>();
        // User id 1 and admin rights are defaults, used only when there is no session.
        Long currentLogUserId = 1L;
        Boolean isAdmin = true;
        // 当前用户
        if (null != this.session) {
            User currentUser = (User) this.session.getAttribute("currentUser");
            currentLogUserId = currentUser.getUserID();
            // isAdmin is true only when the user's flag text equals "true", ignoring case.
            isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        }

        Long devId = 0L;
        if (this.synthesisReportType.equalsIgnoreCase("system")) {
            // Long.parseLong throws NumberFormatException on a non-numeric id; run calls this
            // method only after checkSelectAllDevice has matched "0", "-1" or "-2".
            devId = Long.parseLong(this.systemDeviceId);
        } else if (this.synthesisReportType.equalsIgnoreCase("zone")) {
            devId = Long.parseLong(this.zoneDeviceId);
        }

        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setDeviceId(devId);

        // For -2 and -1 the query uses the id unchanged and tags the result 1 or 0. For 0 it
        // queries twice on the same form, with -1 then -2, and puts cleaning devices before
        // detecting ones.
        if (-2 == devId) {
            // 全选检测设备
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    temp.setDdosType(1);
                }
            }
        } else if (-1 == devId) {
            // 全选清洗设备
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    temp.setDdosType(0);
                }
            }
        } else if (0 == devId) {
            // 全选
            datastatConditionForm.setDeviceId(-1L);
            List<AticDevice> cleanDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            datastatConditionForm.setDeviceId(-2L);
            List<AticDevice> detectDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!cleanDevList.isEmpty()) {
                for (AticDevice temp : cleanDevList) {
                    temp.setDdosType(0);
                    devList.add(temp);
                }
            }
            if (!detectDevList.isEmpty()) {
                for (AticDevice temp : detectDevList) {
                    temp.setDdosType(1);
                    devList.add(temp);
                }
            }

        }

        // 选择某个区域时只保留该区域下的设备
        if (this.synthesisReportType.equalsIgnoreCase("zone")) {
            if (!devList.isEmpty()) {
                List<AticDevice> zoneDevList = new ArrayList<AticDevice>();
                final IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = ServiceContext.getInstance().getService("zoneDeviceDeployStatusService",
                        IZoneDeviceDeployStatusService.class);
                List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(this.zoneId, isAdmin, currentLogUserId);
                for (AticDevice aticDevice : devList) {
                    Long devIdTemp = aticDevice.getMoId();
                    // contains on a List<Long> compares with Long.equals, so ids match by value.
                    if (lstDevId.contains(devIdTemp)) {
                        zoneDevList.add(aticDevice);
                    }
                }
                return zoneDevList;
            }
        }

        return devList;
    }

    /**
     * Exposes the key under which this task publishes its export status.
     */
    public String getRequestSessionId() {
        return this.requestSessionId;
    }
}
