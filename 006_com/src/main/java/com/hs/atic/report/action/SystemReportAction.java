/*
 * Serves the system and zone report pages: form choice lists, collector checks, background export,
 * file download, mailed export, and the company name and logo used in reports.
 * generalSystemReport4SelectInte checks the caller's device rights, takes an operation lock,
 * queues a SubTransDataRunnable on a small static pool and returns a random requestSessionId and a
 * fileTime. The page then polls ajaxReportExportStatus with that id. The status lives in the
 * static reportExportStatus map, which the pool's rejection handler also writes. The page then
 * fetches the file through downloadFile. Mail export builds its ReportSessions on the request
 * thread, and the validate and check methods vet the bound fields.
 */
package com.hs.atic.report.action;

import com.hs.atic.analysis.util.AnalysisConstants;
import com.hs.atic.analysis.util.DataSourceStub;
import com.hs.atic.analysis.util.ReportAnalysisUtil;
import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.report.model.DeviceListForm;
import com.hs.atic.report.model.RadioGroupVO;
import com.hs.atic.report.model.ReportCondModel;
import com.hs.atic.report.model.SelectForm;
import com.hs.atic.report.model.SubTransDataRunnable;
import com.hs.atic.report.model.TaskScheduleForm;
import com.hs.atic.report.model.ZoneListForm;
import com.hs.atic.report.util.ReportConditionUtil;
import com.hs.atic.report.util.SystemUtil;
import com.hs.atic.res.util.ResActionUtil;
import com.hs.atic.sdk.analysis.form.DataStatConditionForm;
import com.hs.atic.sdk.analysis.service.IDataStatService;
import com.hs.atic.sdk.res.service.ILicenseOutboundService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AnonymousContentUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.FileUtils;
import com.hs.atic.util.ImageUtil;
import com.hs.atic.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AESUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.service.SysOptLogImpl;
import com.hs.lego.ui.plat.common.util.OperateLockEnum;
import com.hs.lego.ui.plat.common.util.OperateLocker;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.ReportSession;
import com.security.ireport.engine.ReportSessionManager;
import com.security.ireport.engine.output.ExportReport;
import com.security.ireport.model.vo.JsonValueObj;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.ProductFaceUtil;
import com.security.logserver.module.condition.common.BaseAction;
import com.security.logserver.module.condition.util.Pair;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Request values reach this action through its setters, and most methods read those fields rather
 * than parameters. A field set by one step is what the next step sees; for example,
 * processAllDeviceReport rewrites systemDeviceId for each device before processSingleReport reads
 * it.
 */
public class SystemReportAction extends BaseAction
{
    /**
     * Ceiling for export threads. By ThreadPoolExecutor rules, a thread beyond the single core one
     * starts only once the queue of 10 is full.
     */
    public static final int MAXIMUM_POOL_SIZE = 5;
    public static final int ALL_DEVICE_CORE_POOL_SIZE = 1;
    /**
     * Idle lifetime of pool threads, in minutes. Because generalSystemReport4SelectInte calls
     * allowCoreThreadTimeOut(true), the core thread also ends after 10 idle minutes.
     */
    public static final int KEEP_ALIVE_TIME = 10;
    /**
     * Shared by every instance and request. With one core thread, a queue of 10 and at most 5
     * threads, the 1st task runs, the 2nd to 11th wait in the queue, and the 12th to 15th each
     * start a new thread. A 16th task arriving while all 15 are still busy goes to
     * ReportDiscardPolicy.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(ALL_DEVICE_CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(10),
            new SystemReportThreadFactory("SystemReport"), new ReportDiscardPolicy());

    /**
     * Export status keyed by the random id from generalSystemReport4SelectInte. It is put as ""
     * when an export starts, set to "exportError" when starting fails, and set to "serverBusy"
     * when the pool rejects the task. A ConcurrentHashMap because several requests and the
     * rejection handler use it at once.
     */
    private static Map<String, String> reportExportStatus = new ConcurrentHashMap<>();

    /**
     * Marks the export of a rejected report task as "serverBusy".
     */
    private static class ReportDiscardPolicy implements RejectedExecutionHandler
    {
        /**
         * The handler has its own logger because, as a static nested class, it cannot reach the
         * action's instance logger.
         */
        private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor exec)
        {
            // ThreadPoolExecutor runs this on the thread that called execute, so the submitting
            // request sees its status become "serverBusy" before it sends its reply.
            logger.info("the current number of threads in the pool: " + exec.getPoolSize());
            // Tasks of any other type are dropped with only the log line above, since there is no
            // id to report them under.
            if (r instanceof SubTransDataRunnable) {
                SubTransDataRunnable runnable = (SubTransDataRunnable) r;
                setReportExportStatus(runnable.getRequestSessionId(), "serverBusy");
            }
        }

    }

    /**
     * Creates numbered threads for the system report executor.
     */
    public static class SystemReportThreadFactory implements ThreadFactory
    {

        /**
         * Starts at 1 and is atomic, so concurrent pool growth still yields distinct names such as
         * SystemReport-1 and SystemReport-2.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        private final String namePrefix;

        /**
         * SystemReportThreadFactory Constructor.
         * 
         * @param namePrefix
         *            prefix of the thread names
         */
        public SystemReportThreadFactory(String namePrefix)
        {
            this.namePrefix = namePrefix + "-";
        }

        public Thread newThread(Runnable runnable)
        {
            // Apart from the name, each thread keeps the defaults of the Thread constructor,
            // inheriting daemon status and priority from the thread that calls newThread.
            return new Thread(runnable, namePrefix + threadNumber.getAndIncrement());
        }
    }

    private static final long serialVersionUID = 7498278516139199774L;

    /**
     * Size meaning a single device. A list of exactly this size gets no aggregate entries in
     * initDeviceList, and processIdsJsonStr adds a single-kind aggregate only above it.
     */
    private static final int DEVICE_NUM = 1;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * Either "system" or "zone", compared case-insensitively in most places. It chooses which of
     * the system or zone id and name pairs each method reads.
     */
    private String synthesisReportType;

    /**
     * Raw id for getZoneList and checkDeviceId. Both cut it at the first '_' and keep only the
     * numeric part in this field.
     */
    private String deviceId;

    /**
     * Holds either an aggregate choice ("0" all, "-1" clean, "-2" detect) or a combined id of the
     * form moId_type_model, as built by getDeviceList. processAllDeviceReport overwrites it once
     * per device.
     */
    private String systemDeviceId;

    /**
     * Zone counterpart of systemDeviceId, with the same aggregate and combined forms.
     * generalSystemReport4SelectInte replaces it from deviceListForm when that form is present.
     */
    private String zoneDeviceId;

    /**
     * Device for checkCollectorStatus. validateCheckStatusDeviceId trims it in place to the part
     * before the first '_'.
     */
    private String checkStatusDeviceId;

    private String systemDeviceName;

    private String zoneDeviceName;

    private String defaultDeviceName;

    /**
     * Label of the preselected device from initDeviceList: the single device's name, or the "all"
     * text when there are several devices or none.
     */
    private String defaultDevice;

    /**
     * Id paired with defaultDevice: the single device's combined id, or "0".
     */
    private String defaultDeviceId;

    private String deviceType;

    /**
     * Zone the report covers. When set, its mo id joins the rights check, and getDevlist keeps
     * only devices deployed in it.
     */
    private Long zoneId;

    private String zoneName;

    private String startTime;

    private String endTime;

    /**
     * Export format name. generalSystemReport4SelectInte and sendEmail4ReportFile overwrite it
     * from formTypeInteger with "pdf", "html" or "excel". downloadFile uses the value sent with
     * the download request, where "csv" is also handled, and processSendEmail splits it on commas.
     */
    private String formType;

    /**
     * In processSingleReport, "Inbound" or a value AticUtil.isNull treats as empty gives direction
     * 1. Any other value gives 2.
     */
    private String directionSystem;
    
    /**
     * Same mapping as directionSystem, used for zone reports.
     */
    private String directionZone;

    /**
     * Comma-separated report names with a trailing comma. Validators drop the last character
     * before splitting, so "AttackTrend,FlowTopN," yields two names.
     */
    private String reportIds;

    /**
     * Comma list with a trailing comma, paired by position with reportIds; for example, reportIds
     * "AttackTrend,FlowTopN," goes with "0,10,".
     */
    private String topNValues;

    private String queryDeviceId;

    /**
     * Set through setReportType, which also copies it into useReportType and switches the global
     * AnalysisConstants report type. sendEmail4ReportFileInit compares it with "system".
     */
    private String reportType;

    private String useReportType;

    // 是否定时任务列表
    private List<RadioGroupVO> scheduleTypeList;
    
    // 设备列表
    private List<DeviceListForm> initDeviceList;

    /**
     * 0 means the report uses startTime and endTime as given. Any other value makes
     * processSingleReport derive the range through processScheduleType.
     */
    private int isSchedule;

    private List<TaskScheduleForm> taskScheduleList;

    /**
     * Chosen period. When present, its schedule code overrides the schedule field in
     * processScheduleType.
     */
    private TaskScheduleForm taskScheduleForm;

    /**
     * Device choice sent with zone exports. Its zone device id and name replace zoneDeviceId and
     * zoneDeviceName.
     */
    private DeviceListForm deviceListForm;

    /**
     * A date in yyyy-MM-dd form, from which the day and week ranges are derived.
     */
    private String scheduleTime;

    // 选择月份
    private SelectForm selectMonth;

    // 选择年
    private List<SelectForm> selectYearList;

    /**
     * Chosen year. When it is not null it is used instead of selectYearValue, and in month mode
     * selectMonth must then be set as well.
     */
    private SelectForm selectYear;

    // 报表文件格式
    private List<RadioGroupVO> reportFileTypeList;

    /**
     * Output choice: in processReportType, 2 becomes "html", 3 becomes "excel", and 1 or any other
     * value becomes "pdf".
     */
    private int formTypeInteger;

    // 任务的报表公司的LOGO
    private File companyLogo;

    /**
     * Name saved with the report settings. reportConfig, processPara and validateCompanyName call
     * trim on it, so it must not be null there.
     */
    private String companyName;

    /**
     * Path of the stored logo for the page, or the marker "noPic" when none is saved. reportConfig
     * keeps the stored logo only when this holds a real value.
     */
    private String companyLogoPic;

    /**
     * Name of the uploaded file. Only the text after its last dot is checked for a jpg extension.
     */
    private String companyLogoName;

    /**
     * Period code used when taskScheduleForm is null: 1 day, 2 week, 3 month, 4 year.
     */
    private int schedule;

    // 选择年
    private String selectYearValue;

    // 选择月份
    private String selectMonthValue;

    /**
     * Subject of the report email. sendEmail4ReportFileInit proposes a timestamped default.
     */
    private String emailTheme;

    /**
     * Semicolon-separated recipients; each part must pass validateMainAddressees.
     */
    private String mainAddressees;

    /**
     * Optional semicolon-separated copy recipients, checked by validateccAddressee.
     */
    private String ccAddressee;

    /**
     * Body text handed to the mail sender in processSendEmail.
     */
    private String content;
    // 是否支持外联
    private boolean isSupportOutbound;
    
    //下载邮保单文件名
    private String downloadFileName;
    //下载文件生成时间戳
    private String fileTime;
    //获取之后文件输出流
    private InputStream inputStream;
    //获取Session
    private String requestSessionId;

    /**
     * Reads whether outbound use is licensed. The flag is kept on the action for this page and in
     * the HTTP session, where later requests can read it.
     */
    public String showSynthesisReport()
    {
    	ILicenseOutboundService licenseOutboundService=ReportBisUtil.getLicenseOutboundService();
        this.isSupportOutbound = licenseOutboundService.isSupportOutbound();
    	
    	HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        request.getSession().setAttribute("isSupportOutbound", this.isSupportOutbound);
   
    	return "list";
    }

    /**
     * Prepares the export form. Request attributes tell the page it is not a task ("isTask" 0) and
     * whether the global report type is "ips"; then the schedule, format, year and device choices
     * are filled.
     */
    public String showSystemReport()
    {
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        request.setAttribute("isTask", "0");

        if ("ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
            defaultDeviceName = getText("ips.analysis.common.netdevice.all");
            request.setAttribute("isIps", "1");
        }
        else {
            defaultDeviceName = getText("ips.analysis.common.netdevice.all");
            request.setAttribute("isIps", "0");
        }
        // 初始化定时任务
        initTaskScheduleList();

        // 初始化报表输出格式
        initReportTypeList();

        // 初始化选择月份和年
        initSelectYearList();
        
        // 初始化设备列表
        initDeviceList();
        return "list";
    }

    /**
     * Rebuilds both radio lists on every call and resets isSchedule to 0 and formTypeInteger to 1,
     * so the form opens on the first options whatever was bound before.
     */
    private void initReportTypeList()
    {
        // 是否定时周期任务
        scheduleTypeList = new ArrayList<RadioGroupVO>();
        // Keys 0 and 1 are isSchedule values: 0 keeps startTime and endTime, 1 derives the range
        // from a period.
        RadioGroupVO radio1 = new RadioGroupVO();
        radio1.setKey(0);
        radio1.setLabel(getText("atic.analysis.common.noShowcompare"));

        RadioGroupVO radio2 = new RadioGroupVO();
        radio2.setKey(1);
        radio2.setLabel(getText("atic.analysis.common.showcompare"));
        scheduleTypeList.add(radio1);
        scheduleTypeList.add(radio2);
        this.isSchedule = 0;
        // 文件输出格式
        reportFileTypeList = new ArrayList<RadioGroupVO>();
        // Keys 1, 2 and 3 match the codes processReportType turns into "pdf", "html" and "excel".
        RadioGroupVO pdf = new RadioGroupVO();
        pdf.setKey(1);
        pdf.setLabel("PDF");

        RadioGroupVO html = new RadioGroupVO();
        html.setKey(2);
        html.setLabel("HTML");

        RadioGroupVO excel = new RadioGroupVO();
        excel.setKey(3);
        excel.setLabel("Excel");

        reportFileTypeList.add(pdf);
        reportFileTypeList.add(html);
        reportFileTypeList.add(excel);
        formTypeInteger = 1;
    }

    /**
     * Fills the year and month choices only where they are still null, so values already bound
     * from the request are kept. With current year Y, the list offers Y, Y-1, Y-2, Y-3 and Y-4;
     * the default year is Y and the default month is "1".
     */
    private void initSelectYearList()
    {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        if (null == selectYearList) {
            selectYearList = new ArrayList<SelectForm>();
            for (int i = 0; i < 5; i++) {
                SelectForm temp = new SelectForm();
                temp.setSelectName((thisYear - i) + "");
                temp.setSelectValue((thisYear - i) + "");
                selectYearList.add(temp);
            }
        }

        if (null == selectYear) {
            selectYear = new SelectForm();
            selectYear.setSelectName(thisYear + "");
            selectYear.setSelectValue(thisYear + "");
        }

        if (null == selectMonth) {
            selectMonth = new SelectForm();
            selectMonth.setSelectName("1");
            selectMonth.setSelectValue("1");
        }
    }

    /**
     * Offers four periods whose codes 1 to 4 select the day, week, month and year branches of
     * processScheduleType. When nothing was bound, the choice defaults to day.
     */
    private void initTaskScheduleList()
    {
        if (null == taskScheduleList) {
            taskScheduleList = new ArrayList<TaskScheduleForm>();
            TaskScheduleForm scheduleForm1 = new TaskScheduleForm();
            scheduleForm1.setName(getText("report.type.schedule.day"));
            scheduleForm1.setSchedule(1);
            taskScheduleList.add(scheduleForm1);

            TaskScheduleForm scheduleForm2 = new TaskScheduleForm();
            scheduleForm2.setName(getText("report.type.schedule.week"));
            scheduleForm2.setSchedule(2);
            taskScheduleList.add(scheduleForm2);

            TaskScheduleForm scheduleForm3 = new TaskScheduleForm();
            scheduleForm3.setName(getText("report.type.schedule.month"));
            scheduleForm3.setSchedule(3);
            taskScheduleList.add(scheduleForm3);

            TaskScheduleForm scheduleForm4 = new TaskScheduleForm();
            scheduleForm4.setName(getText("report.type.schedule.year"));
            scheduleForm4.setSchedule(4);
            taskScheduleList.add(scheduleForm4);
        }

        if (null == taskScheduleForm) {
            taskScheduleForm = new TaskScheduleForm();
            taskScheduleForm.setName(getText("report.type.schedule.day"));
            taskScheduleForm.setSchedule(1);
        }
    }

    /**
     * Checks that each device behind checkStatusDeviceId has a collector that is not offline. The
     * id is turned into a DataStatConditionForm and the user's rights on a concrete device are
     * checked. Then either that device or the set from getFireWallOfCleanOrDetect is walked. A
     * missing device or one without an IP throws 570502, a collector with status 2 throws 570504,
     * and a device without a known collector is only logged.
     */
    public void checkCollectorStatus()
    {
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        ReportAnalysisUtil.processDeviceInfo(datastatConditionForm, checkStatusDeviceId);
        List<Long> moIDList = new ArrayList<Long>();
        if (StringUtils.isNotBlank(checkStatusDeviceId)) {
            // Only an id that getLongDeviceId turns into a positive number is added, so an id
            // mapping to zero or less adds nothing to the rights check.
            if (ReportConditionUtil.getLongDeviceId(checkStatusDeviceId) > 0) {
                moIDList.add(ReportConditionUtil.getLongDeviceId(checkStatusDeviceId));
            }
        }
        ReportBisUtil.checkUserSecurity(moIDList);
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        ICollectorService collectorService = ResActionUtil.getCollectorService();
        List<AticDevice> neList = new ArrayList<AticDevice>();
        // A positive device id from processDeviceInfo means one concrete device. Otherwise the
        // clean or detect set is fetched, with 1L as the second argument.
        if (datastatConditionForm.getDeviceId() > 0) {
            AticDevice firewall = firewallService.getDeviceByMoid(datastatConditionForm.getDeviceId());
            neList.add(firewall);
        }
        else {
            neList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, 1L);
        }
        Long collectorId = null;
        // The first failing device ends the loop with an exception, so later devices are not
        // checked.
        for (AticDevice firewall : neList) {
            if (null == firewall || null == firewall.getIpAddress()) {
                logger.error("no device exist,deviceId = " + datastatConditionForm.getDeviceId());
                throw new LegoCheckedException(570502L);
            }
            // getCollectorIdByDevId may return null. That case, and a collector unknown to
            // collectorService, both fall to the log-only branch below.
            collectorId = ReportBisUtil.getICollectorDeviceService().getCollectorIdByDevId(firewall.getMoId());

            // 验证edge是否存在或者onLine
            if (null != collectorId && null != collectorService.getCollectorInfo(collectorId)) {
                // 状态2表示采集器离线
                if (2 == collectorService.getCollectorInfo(collectorId).getStatus()) {
                    logger.error("collector Status is offLine, collectorId: " + collectorId + ",collectorIp: "
                            + collectorService.getCollectorInfo(collectorId).getIpAddress());
                    throw new LegoCheckedException(570504L);
                }
            }
            else {
                logger.error("no collector exist,devId = " + firewall.getMoId());
            }
        }
        // Reached only when every device passed the checks above. Exceptions from those checks
        // leave the method without writing "success".
        HttpServletResponse response = (HttpServletResponse) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_RESPONSE);
        response.setContentType("application/xml;charset=UTF-8");
        try {
            response.getWriter().write("success");
        }
        catch (IOException e) {
            logger.error("checkCollectorStatus  response.getWriter().write error");
        }

    }

    /**
     * 
     * This method is to general system report.<br/>
     * 
     */
    public void generalSystemReport4SelectInte()
    {
        logger.info("Begin SystemReportAction generalSystemReport4SelectInte function");
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        // 16 bytes from SecureRandom, turned into text by AESUtil.parseByte2HexStr, give a
        // per-export id unrelated to the HTTP session id. This local shadows the requestSessionId
        // field.
        byte[] bytes = new byte[16];
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(bytes);
        String requestSessionId = AESUtil.parseByte2HexStr(bytes);
        // The entry is created before any check, so even an export that fails at once leaves a
        // status the page can poll. Each catch below replaces it with "exportError".
        setReportExportStatus(requestSessionId, "");
        // This local, not the reportType field, holds the message key for the operation log. It
        // stays empty if a failure happens before the report kind is known.
        String reportType = "";
        try {
            // 处理导出格式
            processReportType();

            // processReportType, called just above, has already replaced formType from
            // formTypeInteger. Any synthesisReportType other than "system" counts as a zone
            // report. A null value throws NullPointerException and ends in the RuntimeException
            // catch.
            String reportFileName = "";
            String reportId4Inte = "";
            if (synthesisReportType.equalsIgnoreCase("system")) {
                reportFileName = getText("atic.report.task.systemReport");
                reportType = "atic.report.task.systemReport";
                reportId4Inte = "systemReport";

            }
            else {
                reportFileName = getText("atic.report.task.zoneReport");
                reportType = "atic.report.task.zoneReport";
                reportId4Inte = "zoneReport";
                // For zone reports, the device chosen in deviceListForm, when sent, replaces the
                // separately bound zoneDeviceId and zoneDeviceName.
                if (null != deviceListForm) {
                    zoneDeviceId = deviceListForm.getZoneDeviceId();
                    zoneDeviceName = deviceListForm.getZoneDeviceName();
                }
            }
            // The rights check list holds each zone or system device id that maps to a positive
            // number, plus the mo id of the chosen zone. Anything checkUserSecurity throws goes to
            // the matching catch below, before a task is queued.
            List<Long> moIDList = new ArrayList<Long>();
            if (StringUtils.isNotBlank(zoneDeviceId)) {
                if (ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0) {
                    moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
                }
            }
            if (StringUtils.isNotBlank(systemDeviceId)) {
                if (ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0) {
                    moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
                }
            }
            if (null != zoneId) {
                moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
            }

            ReportBisUtil.checkUserSecurity(moIDList);
            // The same timestamp names the temp subfolder and is returned to the page as fileTime;
            // downloadFile rebuilds the folder path from it.
            String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
            String downloadFilePath = ServletActionContext.getServletContext().getRealPath("/") + "temp"
                    + File.separator + tmpTime;
            HttpSession session = request.getSession();
            // Localized texts, the context path and the client address are read here on the
            // request thread and handed over, since the pool task may run after this request has
            // finished.
            String commonCleanText = getText("atic.analysis.common.clean");
            String commonDetectText = getText("atic.analysis.common.detect");
            String contextPath = request.getContextPath();
            String remoteAddr = request.getRemoteAddr();
            logger.info("remoteAddr---->>"+remoteAddr);
            SubTransDataRunnable runnable = new SubTransDataRunnable(reportId4Inte, ctx, request, session,
                    reportFileName, requestSessionId, downloadFilePath,commonCleanText,commonDetectText,contextPath,remoteAddr);
            // init hands this action, with its bound fields, to the task, whose work is then done
            // by a pool thread.
            runnable.init(this);

            // 防止用户多开浏览器中操作 目前只支持单个操作并发执行
            if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.EXPORT_SYSTEM_REPORT)) {
                // When addOneExecutingOperate refuses EXPORT_SYSTEM_REPORT because that operation
                // is already running, 570516 is thrown. The catch below rethrows it rather than
                // answering "error".
                throw new LegoCheckedException(570516L);
            }
            // Setting this again on each call changes nothing after the first time. With it, the
            // single core thread may also stop after KEEP_ALIVE_TIME idle minutes.
            executor.allowCoreThreadTimeOut(true);
            // If the pool is saturated, ReportDiscardPolicy runs inside this call and marks the id
            // "serverBusy". execute then returns normally, and the reply below is still sent.
            executor.execute(runnable);
            // The page needs formType and the file name to build the download, fileTime to locate
            // the folder, and requestSessionId to poll the status.
            Map<String, Object> resultMap = new HashMap<String, Object>();
            resultMap.put("formType", formType);
            resultMap.put("reportFileName", reportFileName);
            resultMap.put("fileTime", tmpTime);
            resultMap.put("requestSessionId", requestSessionId);
            logger.info("end SystemReportAction generalSystemReport4SelectInte function");
            responseResultObj(resultMap);
        }
        catch (LegoCheckedException legoException) {
            setReportExportStatus(requestSessionId, "exportError");
            // recordSysOptLog reads the operator name and address from this session user, so the
            // session must hold "currentUser".
            this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), reportType,
                    "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                    "lego.err." + legoException.getErrorCode(), new String[]{});
            logger.error("generalSystemReport4SelectInte LegoCheckedException!" + legoException.getMessage());
            if (legoException.getErrorCode() == 570516L) {
                throw legoException;
            }
            responseResult("error");
        }
        catch (RuntimeException e) {
            setReportExportStatus(requestSessionId, "exportError");
            logger.error("unknow error!");
            this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), reportType,
                    "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                    "export.report.fail", new String[]{});
            responseResult("error");
        }
        catch (Exception e) {
            setReportExportStatus(requestSessionId, "exportError");
            logger.error("unknow error!");
            this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), reportType,
                    "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                    "export.report.fail", new String[]{});
            responseResult("error");
        }
    }

    /**
     * Serves a file produced by an earlier export. The path is rebuilt from the request's
     * formType, fileTime and downloadFileName. "success" leaves the bytes in inputStream for the
     * action result; "error" writes a failed operation log.
     */
    public String downloadFile()
    {
        // For formType "csv" with a ".zip" suffix from SystemUtil, the suffix becomes "_csv.zip".
        // So name "R" with fileTime "T" resolves to temp/T/R(T)_csv.zip.
        String suffix = SystemUtil.getExportSuffix(this.formType);
        if ("csv".equalsIgnoreCase(this.formType) && suffix.equalsIgnoreCase(".zip")) {
            suffix = "_csv" + suffix;
        }
        String tempDirPath = ServletActionContext.getServletContext().getRealPath("/") + "temp";
        String downloadFileDirPath = tempDirPath + File.separator + fileTime;
        String downloadFilePath = downloadFileDirPath + File.separator + downloadFileName + "("
                + fileTime + ")" + suffix;
		//systemlog
        String optTarget=downloadFileName;
        File f = new File(downloadFilePath);
        // isInsideDirectory runs before exists. A name or fileTime whose ".." parts resolve
        // outside the temp folder is therefore answered like a missing file.
        if (!isInsideDirectory(f, tempDirPath) || !f.exists()) {
            logger.error("file is not exist.");
            this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), optTarget,
                    "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                    "export.report.fail", new String[]{});
            return "error";
        }
        else {
            try {
                // The whole file is read into a byte array by FileUtils.copyFileDeleteSrc before
                // the stream is set up.
                byte[] filebytes = FileUtils.copyFileDeleteSrc(downloadFilePath);
                // The name is encoded as GBK and the bytes are read back as ISO-8859-1, one char
                // per byte, so a header written in ISO-8859-1 carries the GBK bytes. optTarget
                // keeps the unconverted name for the logs.
                downloadFileName = new String((optTarget+ "("
                        + fileTime + ")" + suffix).getBytes("gbk"), "ISO8859-1");
                // A ByteArrayInputStream holds no external resource, so the action result can read
                // it after this method returns.
                inputStream = new ByteArrayInputStream(filebytes);
                return "success";
            }
            catch (FileNotFoundException e) {
                logger.error("file is not found error.");
                this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), optTarget,
                        "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                        "export.report.fail", new String[]{});
                return "error";
            }
            catch (UnsupportedEncodingException e) {
                logger.error("UnsupportedEncodingException error.");
                this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), optTarget,
                        "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                        "export.report.fail", new String[]{});
                return "error";
            }
            catch (IOException e) {
                logger.error("downloadFile copyFileDeleteSrc error" + e.getMessage());
                this.recordSysOptLog((User) fetchRequest().getSession().getAttribute("currentUser"), optTarget,
                        "atic.report.synthesisReport", formType, false, false, SysoplogLevel.normal,
                        "export.report.fail", new String[]{});
                return "error";
            }

        }

    }

    /**
     * Compares canonical paths, which resolve ".", ".." and links. The separator appended to the
     * base stops a sibling such as "temp2" from passing as inside "temp". For base /a/temp, the
     * path /a/temp/../x becomes /a/x and fails. An IOException counts as outside.
     */
    private boolean isInsideDirectory(File file, String baseDirPath)
    {
        try {
            String basePath = new File(baseDirPath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        }
        catch (IOException e) {
            logger.error("resolve download file path error.");
            return false;
        }
    }

    /**
     * 
     * 记录一条SysLog操作日志
     * 
     * @param currentUser
     *            当前登陆的用户，包含userName和ipAdr，这里表示日志记录的改操作的用户
     * @param operation
     *            用户操作的动作
     * @param module
     *            用户操作的模块
     * @param target
     *            用户操作的对象
     * @param targetLocal
     *            target是否需要本地化
     * @param isSuccess
     *            是否成功 ，成功SysOptLog的result就填1，失败就填0
     * @param sysoplogLevel
     *            日志级别
     * @param detail
     *            日志详细信息
     * @param detailPara
     *            日志详细信息的参数
     */
    public void recordSysOptLog(User currentUser, String operation, String module, String target, boolean targetLocal,
            boolean isSuccess, SysoplogLevel sysoplogLevel, String detail, String[] detailPara)
    {

        // The log service is looked up on each call. currentUser must not be null, as the operator
        // name and terminal address come from it. Callers pass the report key as operation, and
        // formType or the file name as target.
        ISysOptLog sysOpLog = (ISysOptLog) ServiceContext.getInstance().getService(
                "sysLogService", SysOptLogImpl.class);

        SysOptLog soLog = new SysOptLog();

        soLog.setDate(new Date());
        soLog.setTarget(target);
        soLog.setModule(module);
        soLog.setOperation(operation);
        soLog.setDetail(detail);
        soLog.setOperator(currentUser.getUserName());
        soLog.setTerminalIp(currentUser.getIpAdr());
        soLog.setTargetLocal(targetLocal);
        soLog.setLevel(sysoplogLevel.getValue());

        if (isSuccess) {
            soLog.setResult(1);
        }
        else {
            soLog.setResult(0);
        }
        sysOpLog.writeOptLog(soLog);
    }

    /**
     * Uses the same yyyy-MM-dd HH:mm:ss pattern that validateStartTime and validateEndTime check.
     */
    public boolean validateDate(String date)
    {
        return AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * Turns an aggregate choice into the device list for an all-device report. Without an
     * ActionContext, user id 1L and admin rights are assumed. Long.parseLong needs a plain number;
     * the only caller reaches this after checkSelectAllDevice has seen "0", "-1" or "-2", whereas
     * a combined id such as "12_0_M" would throw NumberFormatException.
     */
    private List<AticDevice> getDevlist()
    {
        List<AticDevice> devList = new ArrayList<AticDevice>();
        ActionContext ctx = ActionContext.getContext();
        Long currentLogUserId = 1L;
        Boolean isAdmin = true;
        if (null != ctx) {
            HttpServletRequest request = (HttpServletRequest) ctx
                    .get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);

            User currentUser = (User) request.getSession().getAttribute("currentUser");
            currentLogUserId = currentUser.getUserID();
            isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        }
        Long devId = 0L;
        // When synthesisReportType is neither "system" nor "zone", devId stays 0 and both device
        // kinds are collected.
        if (synthesisReportType.equalsIgnoreCase("system")) {
            devId = Long.parseLong(systemDeviceId);
        }
        else if (synthesisReportType.equalsIgnoreCase("zone")) {
            devId = Long.parseLong(zoneDeviceId);
        }
        DataStatConditionForm datastatConditionForm = new DataStatConditionForm();
        datastatConditionForm.setDeviceId(devId);
        // -2 yields detect devices tagged with ddosType 1, and -1 yields clean devices tagged with
        // 0. processAllDeviceReport later uses the tag to pick the name suffix.
        if (-2L == devId.longValue()) {
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    temp.setDdosType(1);
                }
            }
        }
        else if (-1L == devId.longValue()) {
            devList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm, currentLogUserId);
            if (!devList.isEmpty()) {
                for (AticDevice temp : devList) {
                    temp.setDdosType(0);
                }
            }
        }
        else if (0L == devId.longValue()) {
            // For "0" the same condition form is queried twice, first as -1 and then as -2. Clean
            // devices therefore come first in devList, followed by detect devices.
            datastatConditionForm.setDeviceId(-1L);
            List<AticDevice> cleanDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                    currentLogUserId);

            datastatConditionForm.setDeviceId(-2L);
            List<AticDevice> detectDevList = ReportAnalysisUtil.getFireWallOfCleanOrDetect(datastatConditionForm,
                    currentLogUserId);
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
        // Zone reports keep only devices that the zone deploy service lists for zoneId and this
        // user. A device present in both the clean and detect lists stays twice.
        if (synthesisReportType.equalsIgnoreCase("zone") && !devList.isEmpty()) {
            List<AticDevice> zoneDevList = new ArrayList<AticDevice>();
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext
                    .getInstance().getService("zoneDeviceDeployStatusService",
                            IZoneDeviceDeployStatusService.class);
            List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin,
                    currentLogUserId);
            for (AticDevice aticDevice : devList) {
                Long devIdTemp = aticDevice.getMoId();
                if (lstDevId.contains(devIdTemp)) {
                    zoneDevList.add(aticDevice);
                }
            }

            return zoneDevList;
        }
        return devList;
    }

    /**
     * For each device other than model "Syslog", writes a combined id and display name into the
     * system or zone fields, then calls processSingleReport, which reads them. Afterwards the
     * fields hold the last device's values. For example, moId 12, ddosType 0 and model M give
     * "12_0_M" and the device name plus the clean text.
     */
    private void processAllDeviceReport(List<AticDevice> devList, List<ReportSession> reportSessionList,
            String reportId4Inte)
    {
        if (synthesisReportType.equalsIgnoreCase("system")) {
            if (!devList.isEmpty()) {
                for (AticDevice aticDevice : devList) {
                    if ("Syslog".equals(aticDevice.getDeviceModel())) {
                        continue;
                    }
                    String deviceIdTemp = String.valueOf(aticDevice.getMoId());

                    String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);

                    int devType = aticDevice.getDdosType();
                    // The String on the left makes each '+' a concatenation, so the char and the
                    // int are appended as text.
                    deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                    this.systemDeviceId = deviceIdTemp;
                    String name = "";
                    // A ddosType other than 0 or 1 adds no suffix to the name.
                    if (0 == devType) {
                        name = getText("atic.analysis.common.clean");
                    }
                    else if (1 == devType) {
                        name = getText("atic.analysis.common.detect");
                    }
                    this.systemDeviceName = aticDevice.getName() + name;
                    processSingleReport(reportSessionList, reportId4Inte, true);

                }
            }
        }
        else if (synthesisReportType.equalsIgnoreCase("zone")) {
            if (!devList.isEmpty()) {
                for (AticDevice aticDevice : devList) {
                    if ("Syslog".equals(aticDevice.getDeviceModel())) {
                        continue;
                    }
                    String deviceIdTemp = String.valueOf(aticDevice.getMoId());
                    String devModel = ReportConditionUtil.getDeviceModelByCombId(deviceIdTemp);

                    int devType = aticDevice.getDdosType();
                    deviceIdTemp = deviceIdTemp + '_' + devType + '_' + devModel;
                    this.zoneDeviceId = deviceIdTemp;
                    String name = "";
                    if (0 == devType) {
                        name = getText("atic.analysis.common.clean");
                    }
                    else if (1 == devType) {
                        name = getText("atic.analysis.common.detect");
                    }
                    this.zoneDeviceName = aticDevice.getName() + name;
                    processSingleReport(reportSessionList, reportId4Inte, true);
                }
            }
        }

    }

    /**
     * Builds a ReportCondModel from the current fields and turns it, with the session user, into
     * the condition map. A prepared ReportSession is then added to reportSessionList. A null
     * session or a failed prepare adds nothing, so the list can end shorter than the number of
     * devices, or empty.
     */
    private void processSingleReport(List<ReportSession> reportSessionList, String reportId4Inte,
            boolean isSelectAllDevice)
    {
        Locale locale = LocaleUtil.getInstance().getCurrentUserLocale();
        ReportCondModel queryCond = new ReportCondModel();
        queryCond.setSelectAllDevice(isSelectAllDevice);
        if (synthesisReportType.equalsIgnoreCase("system")) {
            queryCond.setDeviceId(this.systemDeviceId);
            queryCond.setDeviceName(this.systemDeviceName);
            String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(this.systemDeviceId);
            queryCond.setDeviceType(deviceTypeStr);
            // Direction codes: "Inbound" or an unset value gives 1, and any other value, such as
            // "Outbound", gives 2.
            int directionId = 0;
            if(!AticUtil.isNull(this.directionSystem)){
            	if (!this.directionSystem.equals("Inbound")) {
            		directionId = 2;
            	}else{
            		directionId = 1;
            	}
            }else{
            	directionId = 1;
            }
            queryCond.setDirectionId(directionId);
        }
        else {
            queryCond.setDeviceId(this.zoneDeviceId);
            queryCond.setDeviceName(this.zoneDeviceName);
            String deviceTypeStr = ReportConditionUtil.getDeviceTypeByCombId(this.zoneDeviceId);
            queryCond.setDeviceType(deviceTypeStr);
            int directionId = 0;
            if(!AticUtil.isNull(this.directionZone)){
            	if (!this.directionZone.equals("Inbound")) {
            		directionId = 2;
            	}else{
            		directionId = 1;
            	}
            }else{
            	directionId = 1;
            }
            queryCond.setDirectionId(directionId);
        }
        // Zone id and name are passed for system reports too, where they may simply be null.
        queryCond.setZoneId(this.zoneId);
        queryCond.setZoneName(this.zoneName);
        queryCond.setIsSchedule(this.isSchedule);

        // With isSchedule 0, startTime and endTime are copied unchanged. Otherwise
        // processScheduleType writes both into queryCond and returns the period name.
        if (isSchedule == 0) {
            queryCond.setStartTime(this.startTime);
            queryCond.setEndTime(this.endTime);
        }
        else {
            String scheduleType = processScheduleType(queryCond);
            queryCond.setScheduleType(scheduleType);
        }

        queryCond.setTopNValues(this.topNValues);
        queryCond.setReportIds(this.reportIds);
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        // The user comes from the request's session, so this must run on a request thread that has
        // an ActionContext.
        User currentUser = (User) request.getSession().getAttribute("currentUser");

        Map<String, JsonValueObj> conditionMap = ReportConditionUtil.prepareReportList4SelectInte(queryCond,
                currentUser);

        ReportSession reportSession = ReportSessionManager.getInstance().createReportSession(reportId4Inte, null,
                locale);
        if (null == reportSession) {
            return;
        }
        if (reportSession.prepare(conditionMap, true)) {
            // prepareJasper runs only for sessions that prepared successfully, and only those
            // reach the list handed to ExportReport.
            reportSession.prepareJasper();
            reportSessionList.add(reportSession);
        }

    }

    /**
     * True only when the id belonging to the current report kind is an aggregate choice. For
     * example, a system report with systemDeviceId "12_0_M" gives false even if zoneDeviceId is
     * "0".
     */
    private boolean checkSelectAllDevice()
    {
        // Only the device id that belongs to the report type is tested.
        if (synthesisReportType.equalsIgnoreCase("system")
                && ("0".equals(systemDeviceId) || "-1".equals(systemDeviceId) || "-2".equals(systemDeviceId))) {
            return true;
        }
        if (synthesisReportType.equalsIgnoreCase("zone")
                && ("0".equals(zoneDeviceId) || "-1".equals(zoneDeviceId) || "-2".equals(zoneDeviceId))) {
            return true;
        }
        return false;
    }

    /**
     * Maps formTypeInteger to the format name. Any formType bound from the request is replaced by
     * this call.
     */
    private void processReportType()
    {
        // 根据选择设置导出格式
        if (2 == formTypeInteger) {
            this.formType = "html";
        }
        else if (3 == formTypeInteger) {
            this.formType = "excel";
        }
        else {
            this.formType = "pdf";
        }
    }

    /**
     * Writes the range into queryCond and returns the period name. The code comes from
     * taskScheduleForm when present, otherwise from schedule; an unknown code writes nothing and
     * returns "". For day mode, scheduleTime "D" gives "D 00:00:00" to "D 23:59:59".
     */
    private String processScheduleType(ReportCondModel queryCond)
    {
        int scheduleInt = this.schedule;
        if (null != taskScheduleForm) {
            scheduleInt = taskScheduleForm.getSchedule();
        }
        String scheduleType = "";
        if (1 == scheduleInt) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(this.scheduleTime + " 00:00:00")
                    * 1000L);
            queryCond.setStartTime(this.scheduleTime + " 00:00:00");
            queryCond.setEndTime(this.scheduleTime + " 23:59:59");
            scheduleType = "day";
        }
        else if (2 == scheduleInt) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(this.scheduleTime + " 00:00:00")
                    * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK); // 1.2.3...7 表周日、一、二...六
            // Weeks run Monday to Sunday, and a Sunday is first moved back one day. Otherwise
            // Sunday's DAY_OF_WEEK of 1 would give 2 - 1 = +1 and land on the next Monday. For a
            // Wednesday (4) the shift is 2 - 4 = -2, reaching Monday, and adding 6 then gives
            // Sunday.
            if (Calendar.SUNDAY == dayWeek) {
                calendar.add(Calendar.DAY_OF_MONTH, -1);
            }

            // setFirstDayOfWeek leaves the DAY_OF_WEEK numbering as it is; it only makes
            // getFirstDayOfWeek return MONDAY (2) for the subtraction below.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
            String imptimeBegin = sdf.format(calendar.getTime()); // 本周一的日期
            calendar.add(Calendar.DATE, 6); // 本周日的日期
            String imptimeEnd = sdf.format(calendar.getTime());
            queryCond.setStartTime(imptimeBegin + " 00:00:00");
            queryCond.setEndTime(imptimeEnd + " 23:59:59");
            scheduleType = "week";
        }
        else if (3 == scheduleInt) {
            String timeStrTemp = "";
            // In month mode, selectYear wins over selectYearValue, and selectMonth must then be
            // non-null too. The month text is used as sent, so "2" gives a string starting
            // "Y-2-01".
            if (null != selectYear) {
                timeStrTemp = selectYear.getSelectValue() + "-" + selectMonth.getSelectValue()
                        + "-01 00:00:00";
            }
            else {
                timeStrTemp = this.selectYearValue + "-"
                        + this.selectMonthValue + "-01 00:00:00";
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AticUtil.convertTimeString(timeStrTemp + " 00:00:00")
                    * 1000L);

            String startStr = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            calendar.set(Calendar.DATE, 1);
            startStr = sdf.format(calendar.getTime());

            String endStr = "";

            // The last day is found by moving to the first day of the next month and stepping back
            // one day, so February of a leap year ends on the 29th.
            calendar.set(Calendar.DATE, 1); // 先把日期设为本月的第一天
            calendar.add(Calendar.MONTH, 1); // 在加一个月，变成下月的第一天
            calendar.add(Calendar.DAY_OF_MONTH, -1); // 再往回算一天，就是这个月最后一天
            endStr = sdf.format(calendar.getTime());
            queryCond.setStartTime(startStr + " 00:00:00");
            queryCond.setEndTime(endStr + " 23:59:59");
            scheduleType = "month";
        }
        else if (4 == scheduleInt) {
            // Year mode is pure text: the chosen year runs from 01-01 00:00:00 to 12-31 23:59:59,
            // with no calendar check.
            String startTimeStr = "";
            String endTimeStr = "";
            if (null != selectYear) {
                startTimeStr = selectYear.getSelectValue() + "-01-01 00:00:00";
                endTimeStr = selectYear.getSelectValue() + "-12-31 23:59:59";
            }
            else {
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
     * Answers with the stored status and then removes it, so each final status is delivered once.
     * While AticUtil.isNull rejects the stored value, nothing is written and the entry stays for
     * the next poll. A null requestSessionId throws NullPointerException, since ConcurrentHashMap
     * rejects null keys.
     */
    public void ajaxReportExportStatus()
    {
        if (!AticUtil.isNull(getReportExportStatus(this.requestSessionId))) {
            responseResult(getReportExportStatus(this.requestSessionId));
            removeReportExportStatus(this.requestSessionId);
        }
    }

    /**
     * True for every id except the aggregate choices "-1", "-2" and "0", so only real device ids
     * get expanded.
     */
    private boolean checkSingleDev(String devId)
    {
        return !"-1".equals(devId)
                && !"-2".equals(devId)
                && !"0".equals(devId);
    }

    /**
     * Puts the device choices into the operate result. The aggregate entries "0", "-1" and "-2"
     * are inserted at the head of the stub's list, which must accept insertion at an index. Each
     * real id is expanded: "12" becomes "12_type_model", and "12_0" becomes "12_0_model". Ids and
     * names go into the system or zone fields according to synthesisReportType.
     */
    public String getDeviceList()
    {
        // 获取firewall设备列表
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listDevice = dataSourceStub.getDeviceListAndNFA();
        List<DeviceListForm> deviceList = new ArrayList<DeviceListForm>();
        Pair<String, String> pairClean = new Pair();
        Pair<String, String> allClean = new Pair();
        Pair<String, String> alldetect = new Pair();

        pairClean.setKey(String.valueOf(0));
        pairClean.setValue(getText("ips.analysis.common.netdevice.all"));
        allClean.setKey(String.valueOf(-1));
        allClean.setValue(getText("ips.analysis.common.netdevice.clean.nobracket"));
        alldetect.setKey(String.valueOf(-2));
        alldetect.setValue(getText("ips.analysis.common.netdevice.detect.nobracket"));
        listDevice.add(0, pairClean);
        listDevice.add(1, allClean);
        listDevice.add(2, alldetect);
        for (Pair<String, String> device : listDevice) {
            String devId = device.getKey();
            if (checkSingleDev(devId)) {
                String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
                if (devId.contains("_")) {
                    devId = devId + '_' + devModel;
                }
                else {
                    String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                    devId = devId + '_' + devType + '_' + devModel;
                }
            }
            // Aggregate ids pass through unchanged, so these checks relabel the three inserted
            // entries and any stub entry with the same key.
            if ("-1".equals(devId)) {
                device.setValue(getText("atic.analysis.common.netdevice.clean.nobracket"));
            }
            if ("-2".equals(devId)) {
                device.setValue(getText("atic.analysis.common.netdevice.detect.nobracket"));
            }
            if ("0".equals(devId)) {
                device.setValue(getText("ips.analysis.common.netdevice.all"));
            }

            DeviceListForm deviceForm = new DeviceListForm();

            if (synthesisReportType.equalsIgnoreCase("system")) {
                deviceForm.setSystemDeviceId(devId);
                deviceForm.setSystemDeviceName(device.getValue());
            }
            else {
                deviceForm.setZoneDeviceId(devId);
                deviceForm.setZoneDeviceName(device.getValue());
            }
            deviceList.add(deviceForm);
        }

        this.getOperateResult().setData(deviceList);
        return "jsonResult";
    }

    /**
     * With exactly one device, the list holds only that device, and it becomes the default.
     * Otherwise the aggregate entries lead the list, as in getDeviceList, and "0" with the "all"
     * text is the default; an empty device list also takes this path and offers only the three
     * aggregates. This list always fills the system fields of DeviceListForm.
     */
    private void initDeviceList(){
    	// 获取firewall设备列表
        DataSourceStub dataSourceStub = new DataSourceStub();
        List<Pair<String, String>> listDevice = dataSourceStub.getDeviceListAndNFA();
        initDeviceList = new ArrayList<DeviceListForm>();
        if (listDevice.size()==DEVICE_NUM) {
			String devId = listDevice.get(0).getKey();
            String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
            if (devId.contains("_")) {
                devId = devId + '_' + devModel;
            }
            else {
                String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
                devId = devId + '_' + devType + '_' + devModel;
            }
            DeviceListForm deviceForm = new DeviceListForm();
            deviceForm.setSystemDeviceId(devId);
            deviceForm.setSystemDeviceName(listDevice.get(0).getValue());
            
            initDeviceList.add(deviceForm);
            defaultDevice = listDevice.get(0).getValue();
            defaultDeviceId = devId;
			
		}
		else {
			Pair<String, String> pairClean = new Pair();
			Pair<String, String> allClean = new Pair();
			Pair<String, String> alldetect = new Pair();
			pairClean.setKey(String.valueOf(0));
			pairClean.setValue(getText("ips.analysis.common.netdevice.all"));
			allClean.setKey(String.valueOf(-1));
			allClean.setValue(getText("ips.analysis.common.netdevice.clean.nobracket"));
			alldetect.setKey(String.valueOf(-2));
			alldetect.setValue(getText("ips.analysis.common.netdevice.detect.nobracket"));
			listDevice.add(0, pairClean);
			listDevice.add(1, allClean);
			listDevice.add(2, alldetect);
			for (Pair<String, String> device : listDevice) {
				String devId = device.getKey();
				if (checkSingleDev(devId)) {
					String devModel = ReportConditionUtil.getDeviceModelByCombId(devId);
					if (devId.contains("_")) {
						devId = devId + '_' + devModel;
					}
					else {
						String devType = ReportConditionUtil.getDeviceTypeByCombId(devId);
						devId = devId + '_' + devType + '_' + devModel;
					}
				}
				if ("-1".equals(devId)) {
					device.setValue(getText("atic.analysis.common.netdevice.clean.nobracket"));
				}
				if ("-2".equals(devId)) {
					device.setValue(getText("atic.analysis.common.netdevice.detect.nobracket"));
				}
				if ("0".equals(devId)) {
					device.setValue(getText("ips.analysis.common.netdevice.all"));
				}

				DeviceListForm deviceForm = new DeviceListForm();

				deviceForm.setSystemDeviceId(devId);
				deviceForm.setSystemDeviceName(device.getValue());
				initDeviceList.add(deviceForm);
			}
			defaultDevice = getText("ips.analysis.common.netdevice.all");
        	defaultDeviceId = "0";
		}
            
    }

    /**
     * Writes the zone's devices visible to the user as hand-built text of ['id','name'] pairs.
     * Ddos type 0 becomes "moId_0" with the clean suffix, type 1 becomes "moId_1" with the detect
     * suffix, and type 2 gets both entries. Any other type keeps its plain mo id. Devices not
     * found by getDeviceByMoid are skipped, and no zone or no devices gives "[]".
     */
    public void getDeviceListByZoneId()
    {

        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        IAticDeviceService firewallService = ReportBisUtil.getIFirewallService();
        List<AticDevice> fwList = new ArrayList<AticDevice>();
        if (null != zoneId) {
            IZoneDeviceDeployStatusService zoneDeviceDeployStatusService = (IZoneDeviceDeployStatusService) ServiceContext
                    .getInstance().getService("zoneDeviceDeployStatusService",
                            IZoneDeviceDeployStatusService.class);
            // The zone deploy service filters the zone's devices by user id and admin flag before
            // their details are fetched.
            List<Long> lstDevId = zoneDeviceDeployStatusService.getDevByZone4Secutity(zoneId, isAdmin,
                    currentUser.getUserID());
            for (Long devId : lstDevId) {
                AticDevice firewall = firewallService.getDeviceByMoid(devId);
                if (null != firewall) {
                    fwList.add(firewall);
                }
            }
        }

        // Aggregate entries from processIdsJsonStr come first, then lds4DevList, which already
        // ends with the closing ']'.
        StringBuffer lds = new StringBuffer();
        lds.append('[');
        if (fwList.isEmpty()) {
            // With no devices, the opening bracket is closed at once: "[]".
            lds.append(']');
        }
        else {
            StringBuffer lds4DevList = new StringBuffer();
            boolean hasCleanDev = false;
            boolean hasDetectDev = false;
            for (int i = 0; i < fwList.size(); i++ ) {
                AticDevice firewall = fwList.get(i);
                String fireName = firewall.getName();
                String moId = String.valueOf(firewall.getMoId());
                int deviceTypeStr = ReportAnalysisUtil.getDeviceDdos(firewall);
                if (0 == deviceTypeStr) {
                    fireName = fireName + getText("atic.analysis.common.clean");
                    moId = moId + "_0";
                    hasCleanDev = true;
                }
                else if (1 == deviceTypeStr) {
                    fireName = fireName + getText("atic.analysis.common.detect");
                    moId = moId + "_1";
                    hasDetectDev = true;
                }
                else if (2 == deviceTypeStr) {
                    String fireNameClean = fireName + getText("atic.analysis.common.clean");
                    String moIdClean = moId + "_" + 0;
                    lds4DevList.append("['").append(moIdClean).append("','").append(fireNameClean).append("'],");

                    fireName = fireName + getText("atic.analysis.common.detect");
                    moId = moId + "_1";

                    hasCleanDev = true;
                    hasDetectDev = true;
                }
                lds4DevList.append("['").append(moId).append("','").append(fireName).append("'],");
            }
            // Every loop pass appended at least one entry ending in ',', so the last comma is
            // removed before closing. For example, one clean device 12 named F gives
            // "[['12_0','F<clean>']]".
            lds4DevList.deleteCharAt(lds4DevList.length() - 1);
            lds4DevList.append(']');
            processIdsJsonStr(lds, hasCleanDev, hasDetectDev, fwList.size());
            lds.append(lds4DevList);
        }
        responseResult(lds.toString());
    }

    /**
     * Adds aggregate entries, each ending in a comma, ahead of the devices. With both kinds
     * present it adds "0", "-1" and "-2". With one kind it adds that kind's aggregate, but only
     * when there are more than DEVICE_NUM devices. So two clean devices add "-1", one clean device
     * adds nothing, and a single type-2 device sets both flags and adds all three.
     */
    private void processIdsJsonStr(StringBuffer lds, boolean hasCleanDev, boolean hasDetectDev, int size)
    {
        if (hasCleanDev && hasDetectDev) {
            lds.append("['0','" + getText("ips.analysis.common.netdevice.all") + "'],");
            lds.append("['-1','" + getText("atic.analysis.common.netdevice.clean.nobracket") + "'],");
            lds.append("['-2','" + getText("atic.analysis.common.netdevice.detect.nobracket") + "'],");
        }
        else {
            if (size > DEVICE_NUM) {
                if (hasCleanDev && !hasDetectDev) {
                    lds.append("['-1','" + getText("atic.analysis.common.netdevice.clean.nobracket") + "'],");
                }
                else if (!hasCleanDev && hasDetectDev) {
                    lds.append("['-2','" + getText("atic.analysis.common.netdevice.detect.nobracket") + "'],");
                }
            }
        }
    }

    /**
     * Lists zones for deviceId after cutting it at the first '_'. -1 asks for zones by device type
     * 0, -2 asks by type 1, and any other number, "0" included, asks by that device id. A
     * non-numeric id throws NumberFormatException, and an empty or null result gives an empty
     * list.
     */
    public String getZoneList()
    {
        List<ZoneListForm> listZone = new ArrayList<ZoneListForm>();
        List<ZoneInfoForm> lstZone = null;
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext()
                .get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        User currentUser = (User) request.getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        if (deviceId.contains("_")) {
            String[] dev = deviceId.split("_");
            deviceId = dev[0];
        }
        if (Long.parseLong(deviceId) == -1) {
            lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentUser.getUserID(), isAdmin,
                    0);
        }
        else if (Long.parseLong(deviceId) == -2) {
            lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceType(currentUser.getUserID(), isAdmin,
                    1);
        }
        else {
            lstZone = ReportBisUtil.getZoneService().getDeployZoneInfoByDeviceId(currentUser.getUserID(), isAdmin,
                    Long.parseLong(deviceId));
        }

        if (null == lstZone || lstZone.isEmpty()) {
            this.getOperateResult().setData(listZone);
            return "jsonResult";
        }
        for (ZoneInfoForm zoneForm : lstZone) {
            ZoneListForm tempForm = new ZoneListForm();
            tempForm.setZoneId(zoneForm.getZoneId().toString());
            tempForm.setZoneName(zoneForm.getZoneDesc());
            listZone.add(tempForm);
        }
        this.getOperateResult().setData(listZone);
        return "jsonResult";
    }

    /**
     * Besides storing the value, changes the report type in the AnalysisConstants singleton, which
     * every request shares. "ips" in any letter case selects "ips"; anything else, null included,
     * selects "atic".
     */
    public void setReportType(String reportType)
    {
        this.reportType = reportType;
        this.setUseReportType(reportType);
        if ("ips".equalsIgnoreCase(reportType)) {
            if (!"ips".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("ips");
            }
        }
        else {
            if (!"atic".equalsIgnoreCase(AnalysisConstants.getInstance().getReportType())) {
                AnalysisConstants.getInstance().setReportType("atic");
            }
        }
    }

    /**
     * Reads the saved report settings. A logo file name becomes a path under the report template
     * folder, and "noPic" marks that no logo is stored.
     */
    public String showReportConfig()
    {
        ServiceContext context = ServiceContext.getInstance();
        IDataStatService dataStatService = (IDataStatService) context.getService("dataStatService",
                IDataStatService.class);
        Map<String, String> parameter = dataStatService.getReportConfig();
        this.companyName = parameter.get("companyName");
        if (!AticUtil.isNull(parameter.get("companyLogo"))) {
            this.companyLogoPic = "/iReport/iReportBiz/jasperTemplete/"
                    + parameter.get("companyLogo");
        }
        else {
            this.companyLogoPic = "noPic";
        }

        return "list";
    }

    /**
     * Writes the operation log for report settings. An empty companyName logs a fixed localized
     * key as target. Success logs the detail with the name as its parameter, and failure logs
     * errorInfo. Without a request, the terminal address is the loopback address and no operator
     * is set.
     */
    private void processOpeLog(Boolean sucess, String operation, String detail, String errorInfo)
    {
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation(operation);
        if ("".equals(this.companyName)) {
            sysOptLogLego.setTarget("atic.report.reportConfig.companeName");
            sysOptLogLego.setTargetLocal(true);
        }
        else {
            sysOptLogLego.setTarget(this.companyName);
        }
        if (sucess) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail(detail);
            String[] para = {this.companyName};
            sysOptLogLego.setDetailPara(para);
        }
        else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }
        String terminalIp = "127.0.0.1";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            sysOptLogLego.setOperator(currentUser.getUserName());
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * Same log as processOpeLog, but the company name is taken from the given settings map rather
     * than from this action.
     */
    private void processDelOpeLog(Boolean sucess, String operation, String detail, String errorInfo,
            Map<String, String> reportConfig)
    {
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation(operation);
        if ("".equals(reportConfig.get("companyName"))) {
            sysOptLogLego.setTarget("atic.report.reportConfig.companeName");
            sysOptLogLego.setTargetLocal(true);
        }
        else {
            sysOptLogLego.setTarget(reportConfig.get("companyName"));
        }
        if (sucess) {
            sysOptLogLego.setResult(1);
            sysOptLogLego.setDetail(detail);
            String[] para = {reportConfig.get("companyName")};
            sysOptLogLego.setDetailPara(para);
        }
        else {
            sysOptLogLego.setResult(0);
            sysOptLogLego.setDetail(errorInfo);
        }
        String terminalIp = "127.0.0.1";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            sysOptLogLego.setOperator(currentUser.getUserName());
        }
        sysOptLogLego.setTerminalIp(terminalIp);
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * Size is counted in KiB as length / 1024 + 1, so 1,500 bytes count as 2. A file of 2,097,152
     * bytes counts as 2049 and is refused, which puts the limit just under 2 MiB. Each refusal
     * writes a failed operation log and throws its error code.
     */
    private void checkCompanyLogo()
    {
        int logoPicSize = (int) (companyLogo.length() / 1024L + 1L);
        if (logoPicSize > 2048) {
            processOpeLog(false, "atic.report.task.ReportConfig", "",
                    getText("lego.err.571918"));
            throw new LegoCheckedException(571918L);
        }

        // AticUtil.checkFileType compares the leading bytes with a fixed signature before any
        // decoding is tried.
        if (!AticUtil.checkFileType(companyLogo, "FFD8FF")) {
            processOpeLog(false, "atic.report.task.ReportConfig", "",
                    getText("lego.err.571920"));
            throw new LegoCheckedException(571920L);
        }

        BufferedImage image = null;
        try {
            image = ImageIO.read(companyLogo);
        }
        catch (IOException e) {
            logger.error("ImageIO.read error");
        }

        // ImageIO.read returns null when no reader recognizes the data, and a read error also
        // leaves image null, so both cases end in 571920.
        if (null == image) {
            processOpeLog(false, "atic.report.task.ReportConfig", "",
                    getText("lego.err.571920"));
            throw new LegoCheckedException(571920L);
        }

        int logoPicWidth = image.getWidth();
        int logoPicHeight = image.getHeight();
        // Sides more than five times apart are refused in either direction: 600 x 100 fails since
        // 600 > 500, while 500 x 100 passes.
        if ((logoPicWidth > logoPicHeight)
                && (logoPicWidth > 5 * logoPicHeight)) {
            processOpeLog(false, "atic.report.task.ReportConfig", "",
                    getText("lego.err.571919"));
            throw new LegoCheckedException(571919L);
        }

        if ((logoPicHeight > logoPicWidth)
                && (logoPicHeight > 5 * logoPicWidth)) {
            processOpeLog(false, "atic.report.task.ReportConfig", "",
                    getText("lego.err.571919"));
            throw new LegoCheckedException(571919L);
        }
    }

    /**
     * Saves the company name and, when one is uploaded, a logo resized into the report template
     * folder, then logs and answers "success". Of the early returns, only a failed logo check or
     * read sends an error code; a failed folder creation or resize returns silently without
     * saving.
     */
    public void reportConfig()
    {
        logger.info("enter reportConfig ");
        // 防止用户多开浏览器中操作 目前只支持单个操作并发执行
        if (!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.importInfoLegoFlag)) {
            // The lock is taken before the try, so the finally below releases it only when this
            // call holds it.
            logger.error("reportConfig addOneExecutingOperate importInfoLegoFlag false.");
            throw new LegoCheckedException(570516L);
            
        }
        try{
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) ctx.get(org.apache.struts2.StrutsStatics.HTTP_RESPONSE);
        response.setContentType("text/html");
        // The logo lives beside the report templates, the same folder that showReportConfig points
        // companyLogoPic at.
        String importPath = request.getSession().getServletContext().getRealPath("")
                + File.separator + "iReport" + File.separator
                + "iReportBiz" + File.separator + "jasperTemplete";

        Map<String, String> parameter = new HashMap<String, String>();
        // companyName must not be null here, as trim is called on it.
        parameter.put("companyName", this.companyName.trim());
        String fileNameTmp = "logo_atic_carrier.jpg";
        // 有logo 信息
        if (null != companyLogo) {
            try {
                checkCompanyLogo();

            }
            catch (LegoCheckedException e) {
                processOpeLog(false, "atic.report.task.ReportConfig",
                        "atic.report.task.ReportLogoConfigDetail",
                        getText("lego.err." + e.getErrorCode()));
                responseResult(String.valueOf(e.getErrorCode()));
                return;
            }
            catch (Exception e) {
                logger.error("reportConfig ImageIO.read!" + e.getMessage());
                processOpeLog(false, "atic.report.task.ReportConfig",
                        "atic.report.task.ReportLogoConfigDetail",
                        getText("lego.err.570507"));
                responseResult(String.valueOf(570507));
                return;
            }

            // Without the folder, the upload stops here without a reply; the finally still
            // releases the lock.
            if (!createFile(importPath)) {
                return;
            }

            // 删除文件
            File oldFile = new File(
                    importPath + File.separator + "logo_atic_carrier.JPG");
            // The old upper-case ".JPG" file is removed first. A failed delete is only logged, and
            // the new file is still written under fileNameTmp.
            if (oldFile.exists() && !oldFile.delete()) {
                logger.error("delete() failed");
            }

            InputStream is = null;
            try {
                is = new FileInputStream(companyLogo);
                // ImageUtil.resize writes fileNameTmp into the folder. A false result returns
                // without saving or replying, and the finally closes the stream.
                if (!ImageUtil.resize(is, fileNameTmp, importPath + File.separator)) {
                    return;
                }
                parameter.put("companyLogo", fileNameTmp);
            }
            catch (IOException e) {
                processOpeLog(false, "atic.report.task.ReportConfig", "",
                        getText("lego.err.571920"));
                responseResult(String.valueOf(571920));
                return;
            }
            finally {
                IOUtils.closeQuietly(is);
            }
        }
        else {
            // 添加了时候logo没有变化 不用重新生成
            if (!AticUtil.isNull(companyLogoPic) && !"noPic".equalsIgnoreCase(companyLogoPic)) {
                // Without a new upload, the stored logo name is kept only when companyLogoPic
                // shows one is in use. With "noPic" or an empty value, the settings are saved
                // without a logo.
                parameter.put("companyLogo", fileNameTmp);
            }
        }
        // 保存到数据库
        ReportAnalysisUtil.getDataStatService().saveReportConfig(parameter);
        // The success log differs only in its detail key, which records whether the logo was part
        // of the change.
        if (null != companyLogo) {
            processOpeLog(true, "atic.report.task.ReportConfig", "atic.report.task.ReportLogoConfigDetail", "");
        }
        else {
            processOpeLog(true, "atic.report.task.ReportConfig", "atic.report.task.ReportConfigDetail", "");
        }

        responseResult("success");
        }finally{
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.importInfoLegoFlag);
        }
    }

    /**
     * Checks the company name and logo file name together. The trimmed name must be non-empty, at
     * most 64 characters, not the word "null" in any letter case, and made only of the listed
     * characters. The logo name must end in "JPG" in any letter case; a name with no dot is
     * compared whole, so "logo" fails. Only the extension failure writes a log.
     */
    public boolean processPara()
    {
        String companeNameTemp = this.companyName.trim();
        if (AticUtil.isNull(companeNameTemp) || (companeNameTemp.length() > 64)) {
            return false;
        }
        String nameRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
        if (!companeNameTemp.matches(nameRegex)) {
            return false;
        }
        String compameLogoName = this.companyLogoName.trim();
        int iLast = compameLogoName.lastIndexOf(".");
        String logoType = compameLogoName.substring(iLast + 1, compameLogoName.length());
        if (!"JPG".equalsIgnoreCase(logoType)) {
            processOpeLog(false, "atic.report.task.ReportConfig", "",
                    getText("lego.err.571920"));
            return false;
        }
        return true;
    }

    /**
     * Same name checks as processPara, without the logo part; companyName must not be null.
     */
    public boolean validateCompanyName()
    {
        String companeNameTemp = this.companyName.trim();
        if (AticUtil.isNull(companeNameTemp) || (companeNameTemp.length() > 64)) {
            return false;
        }
        String nameRegex = "^(?!(?i)null$)[\\w|\u4e00-\u9fa5|\\-|!|@|#|$|\\^|\\.|\\+|\\}|\\{]*$";
        if (!companeNameTemp.matches(nameRegex)) {
            return false;
        }
        return true;
    }

    /**
     * Settings are read before deletion so the log can name the company. A log is written only
     * when a logo was configured, and then as a success.
     */
    public void deleteReportConfig()
    {
        logger.info("enter deleteReportConfig ");
        Map<String, String> reportConfig = ReportAnalysisUtil.getDataStatService().getReportConfig();
        ReportAnalysisUtil.getDataStatService().deleteReportConfig();
        if (!AticUtil.isNull(reportConfig.get("companyLogo"))) {
            processDelOpeLog(true, "atic.report.task.DeleteReportConfig", "atic.report.task.DeleteReportLogoConfigDetail", "",
                    reportConfig);
        }
    }

    /**
     * mkdir creates only the last folder, so a missing parent makes it return false. A path that
     * already exists counts as success.
     */
    private boolean createFile(String downloadPath)
    {
        File file = new File(downloadPath);
        if (!file.exists()) {
            return file.mkdir();
        }
        return true;
    }

    /**
     * Proposes the email subject: the report title chosen by reportType (not synthesisReportType)
     * plus a timestamp, passed through getChangeFileName. A null reportType throws
     * NullPointerException.
     */
    public String sendEmail4ReportFileInit()
    {
        String reportFileName = "";
        if (reportType.equalsIgnoreCase("system")) {
            reportFileName = getText("atic.report.task.systemReport");
        }
        else {
            reportFileName = getText("atic.report.task.zoneReport");
        }
        this.emailTheme = getChangeFileName(reportFileName);
        return "list";
    }

    /**
     * Builds and mails a report on the request thread. After the lock, it picks the report id and
     * prepares one ReportSession for a single device, or one per device for an aggregate choice.
     * It then checks rights, exports through processSendEmail and writes the result text. The
     * finally releases the lock on every path after acquisition, including the early return when
     * no device is found.
     */
    public void sendEmail4ReportFile()
    {
        logger.info("Begin SystemReportAction sendEmail4ReportFile function");
        if(!OperateLocker.getInstance().addOneExecutingOperate(OperateLockEnum.sendEmail4ReportFile)){
            // A concurrent mail export is refused before the try, so the finally never releases a
            // lock held by the other caller.
            throw new LegoCheckedException(570516L);
        }
        ActionContext ctx = ActionContext.getContext();
        HttpServletRequest request = (HttpServletRequest) ctx.get(org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        HttpServletResponse response = (HttpServletResponse) ctx.get(org.apache.struts2.StrutsStatics.HTTP_RESPONSE);

        try {
            // 处理导出格式
            processReportType();

            String reportFileName = "";
            String reportId4Inte = "";
            if (synthesisReportType.equalsIgnoreCase("system")) {
                reportFileName = getText("atic.report.task.systemReport");
                reportId4Inte = "systemReport";

            }
            else {
                reportFileName = getText("atic.report.task.zoneReport");
                reportId4Inte = "zoneReport";

            }
            List<ReportSession> reportSessionList = new ArrayList<ReportSession>();

            // A single device uses the bound fields directly. An aggregate choice expands through
            // getDevlist and processAllDeviceReport, which rewrite systemDeviceId or zoneDeviceId
            // device by device.
            if (!checkSelectAllDevice()) {
                // 单个设备
                processSingleReport(reportSessionList, reportId4Inte, false);
            }
            else {

                // 对共享域做特殊处理
                if ("zoneReport".equals(reportId4Inte)) {
                    // All-device zone exports use the "zoneReportNoSupplement" report id instead
                    // of "zoneReport".
                    reportId4Inte = "zoneReportNoSupplement";
                }
                List<AticDevice> devList = getDevlist();
                // No devices means the localized "device not exist" text is written and nothing is
                // mailed.
                if (devList.size() == 0) {
                    response.getWriter().write(getText("lego.err.devicenotexist"));
                    return;
                }
                processAllDeviceReport(devList, reportSessionList, reportId4Inte);
            }

            // The rights check reads the device fields as the step above left them; for an
            // aggregate choice, that is the last device processed.
            List<Long> moIDList = new ArrayList<Long>();
            if (StringUtils.isNotBlank(zoneDeviceId)) {
                if (ReportConditionUtil.getLongDeviceId(zoneDeviceId) > 0) {
                    moIDList.add(ReportConditionUtil.getLongDeviceId(zoneDeviceId));
                }
            }
            if (StringUtils.isNotBlank(systemDeviceId)) {
                if (ReportConditionUtil.getLongDeviceId(systemDeviceId) > 0) {
                    moIDList.add(ReportConditionUtil.getLongDeviceId(systemDeviceId));
                }
            }
            if (null != zoneId) {
                moIDList.add(ReportBisUtil.getMoidByZoneid(zoneId));
            }

            ReportBisUtil.checkUserSecurity(moIDList);
           // ExportReport wraps the prepared sessions together with the live request and response.
           ExportReport exportReport = new ExportReport(reportSessionList, request, response);
           String returnStr = processSendEmail(exportReport, reportFileName, request);
           // The result is logged with line breaks replaced, then sent as the reply: "success" or
           // a message from processSendEmail.
           logger.info("reportFile sendEmail resultInfo:"+getcleanedMessage(returnStr));
           response.getWriter().write(returnStr);
        }
        catch (LegoCheckedException legoException) {
            // A LegoCheckedException is logged as a failed mail to mainAddressees and answered
            // with the localized "lego.err." text of its code.
            writeSysLog("sendEmail4ReportFile LegoCheckedException", new String[]{mainAddressees});
            logger.error("sendEmail4ReportFile LegoCheckedException!" + legoException.getMessage());
           try{
                response.getWriter().write(getText("lego.err." + legoException.getErrorCode()));
           }catch(IOException e1){
           		logger.error("sendEmail4ReportFile LegoCheckedException");
           }
        }
        // Update for sysLog, here we cannot distinguish what caused the problem.
        catch (Exception e) {
            // Any other failure is logged the same way and answered with the generic 570507 text.
            writeSysLog("export and send Email failed!", new String[]{mainAddressees});
            logger.error("export and send Email failed!" + getcleanedMessage(e.getMessage()));
            try{
                response.getWriter().write(getText("lego.err.570507"));
            }catch(IOException e1){
            	logger.error("sendEmail4ReportFile IOException");
            }
        }finally{
            OperateLocker.getInstance().removeOneExecutingOperate(OperateLockEnum.sendEmail4ReportFile);
        }
        logger.info("end SystemReportAction sendEmail4ReportFile function");

    }

    /**
     * A blank value, as judged by AticUtil.isNullForVpn, passes. Otherwise the value must fit
     * yyyy-MM-dd HH:mm:ss.
     */
    public boolean validateStartTime()
    {
        if (!AticUtil.isNullForVpn(startTime)) {
            if (!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", startTime)) {
                return false;
            }
        }
        return true;
    }

    /**
     * endTime is checked like startTime. Then both are parsed, and the end must not be before the
     * start; equal times pass.
     */
    public boolean validateEndTime()
    {
        if (!AticUtil.isNullForVpn(endTime)) {
            if (!AticUtil.checkDateFormat("yyyy-MM-dd HH:mm:ss", endTime)) {
                return false;
            }
        }
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate;
        Date endDate;
        try {
            startDate = format.parse(startTime.trim());
            endDate = format.parse(endTime.trim());
            if (startDate.getTime() > endDate.getTime()) {
                return false;
            }
        }
        catch (ParseException e) {
            return false;
        }

        return true;
    }

    /**
     * Logs a mail result with anonymized recipients as target. Each address string is split on
     * ';', and every part is anonymized and joined with ';'; for example, {"a@x;b@y", "c@z"} gives
     * three parts, and the last ';' is cut off. "success" selects the success detail and result 1;
     * anything else selects the failure detail and 0.
     */
    private void writeSysLog(String returnStr, String[] emailAddress)
    {
        logger.info("In the writeSysLog. The returnStr is " + getcleanedMessage(returnStr));
        ISysOptLog sysOptLogMgr = ReportAnalysisUtil.getSysOptLog();
        SysOptLog sysOptLogLego = new SysOptLog();
        HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(
                org.apache.struts2.StrutsStatics.HTTP_REQUEST);
        // Without a request, the operator stays empty and the terminal address is the loopback
        // one.
        String terminalIp = "127.0.0.1";
        String operator = "";
        if (null != request) {
            terminalIp = request.getRemoteAddr();
            User currentUser = (User) request.getSession().getAttribute("currentUser");
            operator = currentUser.getUserName();
        }
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setLevel(SysoplogLevel.normal.getValue());
        sysOptLogLego.setModule("lego.dic.module.AticAnalysis");
        sysOptLogLego.setOperation("report.commom.sysLog");
        sysOptLogLego.setOperator(operator);
        sysOptLogLego.setTerminalIp(terminalIp);
        StringBuffer target = new StringBuffer();
        for (String s : emailAddress) {
            String[] mails = s.split(";");
            for (String str : mails) {
                target.append(AnonymousContentUtil.getAnonymousMailContent(str)).append(";");
            }
        }
        sysOptLogLego.setTarget(target.substring(0, target.lastIndexOf(";")));
        if ("success".equals(returnStr)) {
            setSysLogParam("report.commom.sysLog.success", target, 1, sysOptLogLego);
        }
        else {
            setSysLogParam("report.commom.sysLog.failure", target, 0, sysOptLogLego);
        }
        sysOptLogMgr.writeOptLog(sysOptLogLego);
    }

    /**
     * The anonymized list, without its final ';', is the detail's only parameter.
     */
    private void setSysLogParam(String detail, StringBuffer target, int result, SysOptLog sysOptLogLego)
    {
        sysOptLogLego.setDetail(detail);
        sysOptLogLego.setDetailPara(new String[]{target.substring(0, target.lastIndexOf(";"))});
        sysOptLogLego.setResult(result);
    }
    
    /**
     * Replaces CR and LF with '_' so a message cannot split a log line; null gives "".
     */
    private static String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * Exports every format named in the comma-separated formType into a fresh folder under the
     * temp image path, zips it and mails the zip. The first export returning a non-null message
     * stops the run, and that message is returned after logging. A blank formType returns "no
     * reportType select".
     */
    private String processSendEmail(ExportReport exportReport, String reportFileName, HttpServletRequest request)
    {
       
        String[] totalAddressees = null;
        if (!AticUtil.isNull(this.ccAddressee)) {
            totalAddressees = new String[]{this.mainAddressees, this.ccAddressee};
        }
        else {
            totalAddressees = new String[]{this.mainAddressees};
        }        
       
        String exportTypes = this.formType;
        if (!AticUtil.isNull(exportTypes)) {
            String[] exportTypeArray = exportTypes.split(",");

            String fileName = getChangeFileName(reportFileName);
            // Math.random() as text, such as "0.5738…", gives each send its own folder, so
            // concurrent sends do not share files.
            String randomPath = IReportUtil.getIReportTempImagePath() + File.separator + Math.random() + File.separator;
            String realPath = randomPath + File.separator + fileName + File.separator;
            File realPathFile = new File(realPath);
            if (!realPathFile.exists()) {
                if (!realPathFile.mkdirs()) {
                    logger.error("mkdirs() failed");
                }
            }
            String result = null;

            // A null result from timeExport counts as success; any other value ends the loop and
            // is reported.
            for (int index = 0, num = exportTypeArray.length; index < num; index++ ) {
                result = exportReport.timeExport(exportTypeArray[index], realPath,
                        fileName + getSuffixName(exportTypeArray[index]));
                if (null != result) {
                    logger.error("export failed , the failed message is:" + getcleanedMessage(result));
                    writeSysLog(result, totalAddressees);
                    return result;
                }
            }
            IReportMgrUtil.exportToZipFile(randomPath, fileName, null);

            // send the email
            String sendReturnMessage = ProductFaceUtil.getInstance().notifySendEmail(totalAddressees,
                    this.emailTheme, this.content, randomPath + File.separator + fileName + ".zip");

            // A blank message from the mail sender is treated like "success".
            if (!AticUtil.isNull(sendReturnMessage)
                    && !sendReturnMessage.equalsIgnoreCase("success")) {
                writeSysLog(sendReturnMessage, totalAddressees);
                return sendReturnMessage;
            }
            writeSysLog("success", totalAddressees);
            return "success";
        }
        String returnStr = "no reportType select";
        writeSysLog(returnStr, totalAddressees);
        return returnStr;
    }

    /**
     * Appends the current time as "(yyyyMMdd_HH_mm_ss)", then turns each of / : - ~ ` * ? " < > |
     * into '_' and passes the result through IReportMgrUtil.replaceAllBlank. For example, "A/B"
     * becomes "A_B(<time>)", and the parentheses stay.
     */
    private String getChangeFileName(String reportFileName)
    {
        String fileName = reportFileName;
        String tmpTime = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date());
        fileName = fileName + "(" + tmpTime
                + ")";
        fileName = fileName.replaceAll("[/\\:\\-~`*?\"<>|]", "_");
        fileName = IReportMgrUtil.replaceAllBlank(fileName);
        return fileName;
    }

    /**
     * 
     * Get the suffix name of specified file type.<br/>
     * 
     * @param fileType
     *            the file type.
     * @return File name's suffix.
     */
    private String getSuffixName(String fileType)
    {
        String suffixName = "";
        if ("pdf".equalsIgnoreCase(fileType)) {
            suffixName = ".pdf";
        }
        else if ("excel".equalsIgnoreCase(fileType)) {
            suffixName = ".xls";
        }
        else if ("html".equalsIgnoreCase(fileType)) {
            suffixName = ".zip";
        }
        else if ("csv".equalsIgnoreCase(fileType)) {
            suffixName = ".csv";
        }
        else if ("rtf".equalsIgnoreCase(fileType)) {
            suffixName = ".rtf";
        }
        else {
            // Unknown types give an empty suffix, so the exported file has no extension.
            suffixName = "";
        }
        return suffixName;
    }

    /**
     * An absent zone passes; a set zone id must be zero or more.
     */
    public boolean validateZoneId()
    {
        if (null == zoneId) {
            return true;
        }
        try {
            if (zoneId >= 0L) {
                return true;
            }
        }
        catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    /**
     * Blank passes. Otherwise only digits, '-' and '_' are allowed, so "-1" and "12_0" pass and
     * "12a" fails.
     */
    public boolean validateZoneDeviceId()
    {
        if (!AticUtil.isNullForVpn(zoneDeviceId)) {
            return zoneDeviceId.matches("^[-0-9_]+$");
        }
        return true;
    }

    /**
     * Applies the same character rule to the zone device id inside deviceListForm, with a limit of
     * 32 characters.
     */
    public boolean validateDeviceListFormZoneDeviceId()
    {
        if (null != deviceListForm) {
            String formZoneDeviceId = deviceListForm.getZoneDeviceId();
            if (!AticUtil.isNullForVpn(formZoneDeviceId)) {
                if (formZoneDeviceId.length() > 32) {
                    return false;
                }
                return formZoneDeviceId.matches("^[-0-9_]+$");
            }
        }
        return true;
    }

    /**
     * Blank passes. Otherwise the field is cut at the first '_' and kept that way for
     * checkCollectorStatus, and the number must be at least -200. "12_0" becomes "12" and passes,
     * "-300" fails, and "abc" fails on NumberFormatException.
     */
    public boolean validateCheckStatusDeviceId()
    {
        if (!AticUtil.isNullForVpn(checkStatusDeviceId)) {
            if (checkStatusDeviceId.contains("_")) {
                checkStatusDeviceId = checkStatusDeviceId.split("_")[0];
            }
            try {
                if (Long.parseLong(checkStatusDeviceId) >= -200) {
                    return true;
                }
            }
            catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;
            }

        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Blank passes. The trimmed name may have at most 32 characters. It must start with a letter,
     * digit, '_' or a character of the escaped range, and continue with word characters, '-', '.'
     * or that range.
     */
    public boolean validateDeviceName()
    {
        if (CommonUtil.isNull(zoneDeviceName)) {
            return true;
        }
        String name = zoneDeviceName.trim();
        if (name.length() > 32) {
            return false;
        }

        String nameRegex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
        if (!name.matches(nameRegex)) {
            return false;
        }
        return true;
    }

    /**
     * The length limit counts only the part before the first '-', so "abc-" followed by any suffix
     * is measured as "abc". The pattern is matched against the value as sent.
     */
    public boolean validateDeviceListFormDeviceName()
    {
        if (null != deviceListForm) {
            String formZoneDeviceName = deviceListForm.getZoneDeviceName();
            if (CommonUtil.isNull(formZoneDeviceName)) {
                return true;
            }
            String name = formZoneDeviceName.trim();
            if (name.contains("-")) {
                name = name.substring(0, name.indexOf("-"));
            }
            if (name.length() > 32) {
                return false;
            }

            String nameRegex = "^[a-zA-Z_0-9\u4e00-\u9fa5]{1}[\\w\\-\u4e00-\u9fa5\\.]*$";
            if (!formZoneDeviceName.matches(nameRegex)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Here the report kind must be exactly "system" or "zone", letter case included. Anything
     * else, or a blank value, fails.
     */
    public boolean validateReportIds()
    {
        if (AticUtil.isNull(synthesisReportType)) {
            return false;
        }
        if ("system".equals(synthesisReportType)) {
            return validateSystemReportIds();
        }
        else if ("zone".equals(synthesisReportType)) {
            return validateZoneReportIds();
        }
        return false;
    }

    /**
     * reportIds must end with one separator, which is dropped before splitting on commas. From one
     * to eight names are allowed, repeats included, and each must be in the list.
     * "AttackTrend,FlowTopN," passes, "Foo," fails, and "," fails because its single name is
     * empty.
     */
    public boolean validateSystemReportIds()
    {
        String[] allReports = new String[]{"AttackDisCount", // 清洗统计
        "FluxCompareBPS", // 流量比较
                "AttackTrend", // 攻击趋势
                 "AbnormalOrAttackTopN", // 源IP TopN
                "AttackEventTopN", // 攻击事件TopN
                 "FlowTopN", // 流量TopN
                 "ConnCompare", // 并发连接
                "IpLocationTopN", // 目的IP 地区TopN
        };
        List<String> allReportsList = new ArrayList<String>(Arrays.asList(allReports));
        if (AticUtil.isNull(reportIds)) {
            return false;
        }
        String[] testReports = reportIds.substring(0, reportIds.length() - 1).split(",");
        if (testReports.length == 0 || testReports.length > allReports.length) {
            return false;
        }

        List<String> testReportsList = new ArrayList<String>(Arrays.asList(testReports));

        return allReportsList.containsAll(testReportsList);

    }

    /**
     * Zone reports accept the same eight names under the same rules.
     */
    public boolean validateZoneReportIds()
    {
        String[] allReports = new String[]{"AttackDisCount", // 清洗统计
        "FluxCompareBPS", // 流量比较
                "AttackTrend", // 攻击趋势
                 "AbnormalOrAttackTopN", // 源IP TopN
                "AttackEventTopN", // 攻击事件TopN
                 "FlowTopN", // 流量TopN
                 "ConnCompare", // 并发连接
                "IpLocationTopN", // 目的IP 地区TopN
        };
        List<String> allReportsList = new ArrayList<String>(Arrays.asList(allReports));
        if (AticUtil.isNull(reportIds)) {
            return false;
        }
        String[] testReports = reportIds.substring(0, reportIds.length() - 1).split(",");
        if (testReports.length == 0 || testReports.length > allReports.length) {
            return false;
        }

        List<String> testReportsList = new ArrayList<String>(Arrays.asList(testReports));

        return allReportsList.containsAll(testReportsList);

    }

    /**
     * Pairs each report name with the value at the same position. Names in reportValue0 must have
     * 0, names in reportValue50 must have 1 to 50, and other names are not range-checked. Both
     * lists need a trailing separator and equal counts of one to eight; "AttackTrend,FlowTopN,"
     * with "0,10," passes, but with "0,60," fails. A repeated name keeps its last value.
     */
    public boolean validateTopNValues()
    {

        String[] reportValue0 = new String[]{"AttackDisCount",
                "FluxCompareBPS",
                "AttackTrend",
                "ConnCompare", };
        String[] reportValue50 = new String[]{
                "AbnormalOrAttackTopN",
                "AttackEventTopN",
                "FlowTopN",
                "IpLocationTopN", };
        final int minValue = 0;
        final int maxValue = 50;
        if (AticUtil.isNull(reportIds)) {
            return false;
        }
        String[] testReportNames = reportIds.substring(0, reportIds.length() - 1).split(",");
        if (testReportNames.length == 0 || testReportNames.length > 8) {
            return false;
        }
        if (AticUtil.isNull(topNValues)) {
            return false;
        }
        String[] testTopNValuess = topNValues.substring(0, topNValues.length() - 1).split(",");
        if (testTopNValuess.length == 0 || testTopNValuess.length > 8) {
            return false;
        }
        if (testReportNames.length != testTopNValuess.length) {
            return false;
        }
        Map<String, Integer> map = new HashMap<String, Integer>();

        for (int i = 0; i < testReportNames.length; i++ ) {
            try {
                map.put(testReportNames[i], Integer.valueOf(testTopNValuess[i]));
            }
            catch (NumberFormatException e) {
                logger.error("Integer format is error");
                return false;
            }
        }
        for (String keyStr : reportValue0) {
            if (null != map.get(keyStr) && map.get(keyStr) != minValue) {
                return false;
            }
        }
        for (String keyStr : reportValue50) {
            Integer testValue = map.get(keyStr);
            if (null != testValue && (testValue.intValue() < 1 || testValue.intValue() > maxValue)) {
                return false;
            }
        }
        return true;

    }

    /**
     * isSchedule must be 0 or 1. startTime, endTime and scheduleTime are parsed strictly, so an
     * impossible date such as month 13 fails, and a null value fails through the RuntimeException
     * catch. synthesisReportType must be "system", "zone" or empty, and the top-N values, report
     * ids and selected year must pass AticUtil.validateSpecialStr.
     */
    public boolean validateParams()
    {
        String isScheduleRegex = "^(0|1)?$";
        if (!String.valueOf(isSchedule).matches(isScheduleRegex)) {
            return false;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setLenient(false);
        dateFormats.setLenient(false);
        try {
            dateFormat.parse(this.startTime);
            dateFormat.parse(this.endTime);

            dateFormats.parse(this.scheduleTime);

        }
        catch (ParseException e) {
            return false;
        }
        catch (RuntimeException e) {
            return false;
        }

        String isReportType = "^(system|zone)?$";
        if (!this.synthesisReportType.matches(isReportType)) {
            return false;
        }
        if (!AticUtil.validateSpecialStr(topNValues)) {
            return false;
        }
        if (!AticUtil.validateSpecialStr(reportIds)) {
            return false;
        }
        if (!AticUtil.validateSpecialStr(selectYear.getSelectValue())) {
            return false;
        }

        return true;

    }

    /**
     * A null or blank subject passes. Otherwise it must match the pattern, which refuses the word
     * "null" in any letter case.
     */
    public boolean validateEmailThem()
    {
        String regex = "^(?!(?i)null$)[\\u4e00-\\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\(|\\)]*$";
        if (null == this.emailTheme || "".equals(this.emailTheme.trim())) {
            return true;
        }
        return this.emailTheme.matches(regex);

    }

    public boolean validateMainAddressees()
    {
        String[] each = this.mainAddressees.split(";");
        for (String tempeach : each) {
        	if(tempeach.length() > 64) return false;
            if (!tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies the same rule to copy recipients, which may also be blank.
     */
    public boolean validateccAddressee()
    {
        if (AticUtil.isNullForVpn(this.ccAddressee)) {
            return true;
        }
        String[] each = this.ccAddressee.split(";");
        for (String tempeach : each) {
        	if(tempeach.length() > 64) return false;
            if (!tempeach.matches("^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$")) {
                return false;
            }
        }
        return true;
    }

    /**
     * selectYearValue must parse as an int from 1950 to 2099 inclusive; null or non-numeric text
     * fails.
     */
    public boolean validateYear()
    {
        try {
            int year = Integer.parseInt(this.selectYearValue);
            if (year < 1950 || year > 2099) {
                return false;
            }
        }
        catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Parses scheduleTime strictly as yyyy-MM-dd; an impossible date or null fails.
     */
    public boolean checkScheduleTime()
    {
        SimpleDateFormat dateFormats = new SimpleDateFormat("yyyy-MM-dd");
        dateFormats.setLenient(false);
        try {

            dateFormats.parse(this.scheduleTime);

        }
        catch (ParseException e) {
            return false;
        }
        catch (RuntimeException e) {
            return false;
        }

        return true;

    }

    /**
     * After AticUtil.validateSpecialStr, the field is cut at the first '_' and left that way for
     * getZoneList. Numbers from -2 up pass, so "-2" and "12_0" pass and "-3" fails.
     */
    public boolean checkDeviceId()
    {
        try {
            if (!AticUtil.validateSpecialStr(deviceId)) {
                return false;
            }
            if (deviceId.contains("_")) {
                String[] dev = deviceId.split("_");
                deviceId = dev[0];
            }
            if (Long.parseLong(deviceId) >= -2) {
                return true;
            }
        }
        catch (NumberFormatException e) {
            logger.error("Integer format is error");
            return false;
        }
        catch (RuntimeException e) {
            return false;
        }

        return false;
    }

    /**
     * "noPic" passes. Any other value must be 1 to 5000 letters, digits, characters of the escaped
     * range, '/', '_' or '-', ending in ".jpg" in any letter case, which fits the path
     * showReportConfig builds.
     */
    public boolean checkLogoPic()
    {
        String fileNameReg = "^[\\u4e00-\\u9fa5a-zA-Z0-9\\/\\_\\-]{1,5000}\\.(?i)jpg$";
        if (!"noPic".equals(companyLogoPic) && !companyLogoPic.matches(fileNameReg)) {
            return false;
        }
        return true;
    }

    /**
     * Gets the startTime.
     * 
     * @return the startTime
     */

    public String getStartTime()
    {
        return startTime;
    }

    /**
     * Sets the startTime.
     * 
     * @param startTime
     *            the startTime to set
     */

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Gets the endTime.
     * 
     * @return the endTime
     */

    public String getEndTime()
    {
        return endTime;
    }

    /**
     * Sets the endTime.
     * 
     * @param endTime
     *            the endTime to set
     */

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Gets the formType.
     * 
     * @return the formType
     */

    public String getFormType()
    {
        return formType;
    }

    /**
     * Sets the formType.
     * 
     * @param formType
     *            the formType to set
     */

    public void setFormType(String formType)
    {
        this.formType = formType;
    }

    /**
     * Gets the topNValues.
     * 
     * @return the topNValues
     */

    public String getTopNValues()
    {
        return topNValues;
    }

    /**
     * Sets the topNValues.
     * 
     * @param topNValues
     *            the topNValues to set
     */

    public void setTopNValues(String topNValues)
    {
        this.topNValues = topNValues;
    }

    /**
     * Gets the zoneId.
     * 
     * @return the zoneId
     */

    public Long getZoneId()
    {
        return zoneId;
    }

    /**
     * Sets the zoneId.
     * 
     * @param zoneId
     *            the zoneId to set
     */

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    /**
     * Gets the deviceType.
     * 
     * @return the deviceType
     */

    public String getDeviceType()
    {
        return deviceType;
    }

    /**
     * Sets the deviceType.
     * 
     * @param deviceType
     *            the deviceType to set
     */

    public void setDeviceType(String deviceType)
    {
        this.deviceType = deviceType;
    }

    /**
     * Gets the zoneName.
     * 
     * @return the zoneName
     */

    public String getZoneName()
    {
        return zoneName;
    }

    /**
     * Sets the zoneName.
     * 
     * @param zoneName
     *            the zoneName to set
     */

    public void setZoneName(String zoneName)
    {
        this.zoneName = zoneName;
    }

    /**
     * Gets the report IDs.
     * 
     * @return the reportIds
     */

    public String getReportIds()
    {
        return reportIds;
    }

    /**
     * Sets the report IDs.
     * 
     * @param reportIds
     *            the reportIds to set
     */

    public void setReportIds(String reportIds)
    {
        this.reportIds = reportIds;
    }

    /**
     * Gets the synthesisReportType.
     * 
     * @return the synthesisReportType
     */

    public String getSynthesisReportType()
    {
        return synthesisReportType;
    }

    /**
     * Sets the synthesisReportType.
     * 
     * @param synthesisReportType
     *            the synthesisReportType to set
     */

    public void setSynthesisReportType(String synthesisReportType)
    {
        this.synthesisReportType = synthesisReportType;
    }

    /**
     * Gets the systemDeviceName.
     * 
     * @return the systemDeviceName
     */

    public String getSystemDeviceName()
    {
        return systemDeviceName;
    }

    /**
     * Sets the systemDeviceName.
     * 
     * @param systemDeviceName
     *            the systemDeviceName to set
     */

    public void setSystemDeviceName(String systemDeviceName)
    {
        this.systemDeviceName = systemDeviceName;
    }

    /**
     * Gets the zoneDeviceName.
     * 
     * @return the zoneDeviceName
     */

    public String getZoneDeviceName()
    {
        return zoneDeviceName;
    }

    /**
     * Sets the zoneDeviceName.
     * 
     * @param zoneDeviceName
     *            the zoneDeviceName to set
     */

    public void setZoneDeviceName(String zoneDeviceName)
    {
        this.zoneDeviceName = zoneDeviceName;
    }

    public void setSystemDeviceId(String systemDeviceId)
    {
        this.systemDeviceId = systemDeviceId;
    }

    public void setZoneDeviceId(String zoneDeviceId)
    {
        this.zoneDeviceId = zoneDeviceId;
    }

    /**
     * Gets the defaultDeviceName.
     * 
     * @return the defaultDeviceName
     */

    public String getDefaultDeviceName()
    {
        return defaultDeviceName;
    }

    /**
     * Sets the defaultDeviceName.
     * 
     * @param defaultDeviceName
     *            the defaultDeviceName to set
     */

    public void setDefaultDeviceName(String defaultDeviceName)
    {
        this.defaultDeviceName = defaultDeviceName;
    }

    /**
     * Gets the deviceId.
     * 
     * @return the deviceId
     */

    public String getDeviceId()
    {
        return deviceId;
    }

    /**
     * Sets the deviceId.
     * 
     * @param deviceId
     *            the deviceId to set
     */

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    /**
     * Gets the checkStatusDeviceId.
     * 
     * @return the checkStatusDeviceId
     */

    public String getCheckStatusDeviceId()
    {
        return checkStatusDeviceId;
    }

    /**
     * Sets the checkStatusDeviceId.
     * 
     * @param checkStatusDeviceId
     *            the checkStatusDeviceId to set
     */

    public void setCheckStatusDeviceId(String checkStatusDeviceId)
    {
        this.checkStatusDeviceId = checkStatusDeviceId;
    }

    public String getSystemDeviceId()
    {
        return systemDeviceId;
    }

    public String getZoneDeviceId()
    {
        return zoneDeviceId;
    }

    public String getQueryDeviceId()
    {
        return queryDeviceId;
    }

    public void setQueryDeviceId(String queryDeviceId)
    {
        this.queryDeviceId = queryDeviceId;
    }

    public String getReportType()
    {
        return reportType;
    }

    public String getUseReportType()
    {
        return useReportType;
    }

    public void setUseReportType(String useReportType)
    {
        this.useReportType = useReportType;
    }

    public List<RadioGroupVO> getScheduleTypeList()
    {
        return scheduleTypeList;
    }

    public void setScheduleTypeList(List<RadioGroupVO> scheduleTypeList)
    {
        this.scheduleTypeList = scheduleTypeList;
    }

    public List<TaskScheduleForm> getTaskScheduleList()
    {
        return taskScheduleList;
    }

    public void setTaskScheduleList(List<TaskScheduleForm> taskScheduleList)
    {
        this.taskScheduleList = taskScheduleList;
    }

    public TaskScheduleForm getTaskScheduleForm()
    {
        return taskScheduleForm;
    }

    public void setTaskScheduleForm(TaskScheduleForm taskScheduleForm)
    {
        this.taskScheduleForm = taskScheduleForm;
    }

    public int getIsSchedule()
    {
        return isSchedule;
    }

    public void setIsSchedule(int isSchedule)
    {
        this.isSchedule = isSchedule;
    }

    public String getScheduleTime()
    {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime)
    {
        this.scheduleTime = scheduleTime;
    }

    public SelectForm getSelectMonth()
    {
        return selectMonth;
    }

    public void setSelectMonth(SelectForm selectMonth)
    {
        this.selectMonth = selectMonth;
    }

    public List<SelectForm> getSelectYearList()
    {
        return selectYearList;
    }

    public void setSelectYearList(List<SelectForm> selectYearList)
    {
        this.selectYearList = selectYearList;
    }

    public SelectForm getSelectYear()
    {
        return selectYear;
    }

    public void setSelectYear(SelectForm selectYear)
    {
        this.selectYear = selectYear;
    }

    public List<RadioGroupVO> getReportFileTypeList()
    {
        return reportFileTypeList;
    }

    public void setReportFileTypeList(List<RadioGroupVO> reportFileTypeList)
    {
        this.reportFileTypeList = reportFileTypeList;
    }

    public int getFormTypeInteger()
    {
        return formTypeInteger;
    }

    public void setFormTypeInteger(int formTypeInteger)
    {
        this.formTypeInteger = formTypeInteger;
    }

    public File getCompanyLogo()
    {
        return companyLogo;
    }

    public void setCompanyLogo(File companyLogo)
    {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public String getCompanyLogoPic()
    {
        return companyLogoPic;
    }

    public void setCompanyLogoPic(String companyLogoPic)
    {
        this.companyLogoPic = companyLogoPic;
    }

    /**
     * These three static accessors are the only code in this class that touches
     * reportExportStatus. ConcurrentHashMap throws NullPointerException for a null id or status.
     */
    public static String getReportExportStatus(String httpSessionId)
    {
        return reportExportStatus.get(httpSessionId);
    }

    public static String removeReportExportStatus(String httpSessionId)
    {
        return reportExportStatus.remove(httpSessionId);
    }

    /**
     * Called from request threads and from ReportDiscardPolicy; a later call for the same id
     * replaces the earlier status.
     */
    public static void setReportExportStatus(String httpSessionId, String reportExportStatusStr)
    {
        reportExportStatus.put(httpSessionId, reportExportStatusStr);
    }

    public int getSchedule()
    {
        return schedule;
    }

    public void setSchedule(int schedule)
    {
        this.schedule = schedule;
    }

    public String getSelectYearValue()
    {
        return selectYearValue;
    }

    public void setSelectYearValue(String selectYearValue)
    {
        this.selectYearValue = selectYearValue;
    }

    public String getSelectMonthValue()
    {
        return selectMonthValue;
    }

    public void setSelectMonthValue(String selectMonthValue)
    {
        this.selectMonthValue = selectMonthValue;
    }

    public String getEmailTheme()
    {
        return emailTheme;
    }

    public void setEmailTheme(String emailTheme)
    {
        this.emailTheme = emailTheme;
    }

    public DeviceListForm getDeviceListForm()
    {
        return deviceListForm;
    }

    public void setDeviceListForm(DeviceListForm deviceListForm)
    {
        this.deviceListForm = deviceListForm;
    }

    /**
     * Gets the mainAddressees.
     * 
     * @return the mainAddressees
     */

    public String getMainAddressees()
    {
        return mainAddressees;
    }

    /**
     * Sets the mainAddressees.
     * 
     * @param mainAddressees
     *            the mainAddressees to set
     */

    public void setMainAddressees(String mainAddressees)
    {
        this.mainAddressees = mainAddressees;
    }

    /**
     * Gets the ccAddressee.
     * 
     * @return the ccAddressee
     */

    public String getCcAddressee()
    {
        return ccAddressee;
    }

    /**
     * Sets the ccAddressee.
     * 
     * @param ccAddressee
     *            the ccAddressee to set
     */

    public void setCcAddressee(String ccAddressee)
    {
        this.ccAddressee = ccAddressee;
    }

    /**
     * Gets the content.
     * 
     * @return the content
     */

    public String getContent()
    {
        return content;
    }

    /**
     * Sets the content.
     * 
     * @param content
     *            the content to set
     */

    public void setContent(String content)
    {
        this.content = content;
    }

    /**
     * Gets the companyLogoName.
     * 
     * @return the companyLogoName
     */

    public String getCompanyLogoName()
    {
        return companyLogoName;
    }

    /**
     * Sets the companyLogoName.
     * 
     * @param companyLogoName
     *            the companyLogoName to set
     */

    public void setCompanyLogoName(String companyLogoName)
    {
        this.companyLogoName = companyLogoName;
    }

    /**
     * Null fails. The subject passes only if it contains none of the characters getChangeFileName
     * replaces, so "Weekly" passes and "a/b" fails.
     */
    public boolean validateBatchEmailTheme()
    {
        if(null == this.emailTheme){
            return false;
        }
        try{
            String ms = "[/\\:\\-~`*?\"<>|]";
            if (!Pattern.compile(ms).matcher(this.emailTheme).find()) {
                return true;
            }
        }catch(RuntimeException e){
            return false;
        }
        return false;
    }

    /**
     * Only the shape is checked: four digits, one or two digits, one or two digits, a space and
     * hh:mm:ss. Impossible dates still pass, and null fails.
     */
    public boolean validateBatchScheduleTime()
    {
        if(null == this.scheduleTime){
            return false;
        }
        try{
        if (this.scheduleTime.matches("\\d{4}-\\d{1,2}-\\d{1,2}\\s\\d{2}:\\d{2}:\\d{2}")) {
            return true;
        }
        }catch(RuntimeException e){
            return false;
        }
        return false;
    }

    /**
     * A batch call requires an uploaded logo file.
     */
    public boolean validateBatchCompanyLogo()
    {
        if(null == this.companyLogo){
            return false;
        }
        return true;
    }

    /**
     * Blank passes. Otherwise an id made of digits, '-' and '_' must be an aggregate choice or map
     * to a positive number through getLongDeviceId.
     */
    public boolean validateBatchSystemDeviceId()
    {
        if (AticUtil.isNullForVpn(this.systemDeviceId)) {
            return true;
        }
        if (this.systemDeviceId.matches("^[-0-9_]+$")) {
            if ("0".equals(this.systemDeviceId)
                    || "-1".equals(this.systemDeviceId)
                    || "-2".equals(this.systemDeviceId)
                    || ReportConditionUtil.getLongDeviceId(this.systemDeviceId) > 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null passes. A name whose text after the last dot is not "jpg" in any letter case fails, and
     * "572055" is written to the response at once.
     */
    public boolean validateCompanyLogoName()
    {
        if (companyLogoName == null) {
            return true;
        }
        String fileNameTemp = companyLogoName.trim();
        int iLast = fileNameTemp.lastIndexOf(".");
        String fileType = fileNameTemp.substring(iLast + 1, fileNameTemp.length());
        if (!"jpg".equalsIgnoreCase(fileType)) {
            responseResult("572055");
            return false;
        }
        return true;
    }

	/**
	 * @return the directionSystem
	 */
	public String getDirectionSystem() {
		return directionSystem;
	}

	/**
	 * @param directionSystem the directionSystem to set
	 */
	public void setDirectionSystem(String directionSystem) {
		this.directionSystem = directionSystem;
	}

	/**
	 * @return the directionZone
	 */
	public String getDirectionZone() {
		return directionZone;
	}

	/**
	 * @param directionZone the directionZone to set
	 */
	public void setDirectionZone(String directionZone) {
		this.directionZone = directionZone;
	}

    /**
     * @return the initDeviceList
     */
    public List<DeviceListForm> getInitDeviceList()
    {
        return initDeviceList;
    }

    /**
     * @param initDeviceList the initDeviceList to set
     */
    public void setInitDeviceList( List<DeviceListForm> initDeviceList )
    {
        this.initDeviceList = initDeviceList;
    }

    /**
     * @return the defaultDevice
     */
    public String getDefaultDevice()
    {
        return defaultDevice;
    }

    /**
     * @param defaultDevice the defaultDevice to set
     */
    public void setDefaultDevice( String defaultDevice )
    {
        this.defaultDevice = defaultDevice;
    }

    /**
     * @return the defaultDeviceId
     */
    public String getDefaultDeviceId()
    {
        return defaultDeviceId;
    }

    /**
     * @param defaultDeviceId the defaultDeviceId to set
     */
    public void setDefaultDeviceId( String defaultDeviceId )
    {
        this.defaultDeviceId = defaultDeviceId;
    }

	public String getDownloadFileName() {
		return downloadFileName;
	}

	public void setDownloadFileName(String downloadFileName) {
		this.downloadFileName = downloadFileName;
	}

	public String getFileTime() {
		return fileTime;
	}

	public void setFileTime(String fileTime) {
		this.fileTime = fileTime;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	/**
	 * The export id the page sends back when polling ajaxReportExportStatus.
	 */
	public String getRequestSessionId() {
		return requestSessionId;
	}

	public void setRequestSessionId(String requestSessionId) {
		this.requestSessionId = requestSessionId;
	}
    
    
}
