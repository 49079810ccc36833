package com.security.ireport.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;
import com.opensymphony.xwork2.ActionContext;
import com.security.ireport.engine.BaseException;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.UserInfo;
import com.security.ireport.service.BackTaskService;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.util.CreateReportSessionId;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportMgrUtil;
import com.security.ireport.util.IReportUtil;
import com.security.ireport.util.LocaleUtil;
import com.security.logserver.module.condition.model.TreeNode;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

/**
 * iReport 适配器<br/>
 *
 */
public class IReportProductAdapterImpl extends IReportProductAdapter {
    /**
     * 日志
     */
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 默认语言
     */
    private final Locale defaultLocale = Locale.SIMPLIFIED_CHINESE;

    /**
     * {@inheritDoc}
     * @see com.security.ireport.service.IReportProductAdapter#addReportMenu(com.security.ireport.model.vo.ReportPlugVO)
     */
    @Override
    public boolean addReportMenu(ReportPlugVO report) {
        // Menu registration is accepted without doing anything, so callers always see success.
        return true;
    }

    /**
     * {@inheritDoc}
     * @see com.security.ireport.service.IReportProductAdapter#delReportMenu(com.security.ireport.model.vo.ReportPlugVO)
     */
    @Override
    public boolean delReportMenu(ReportPlugVO report) {
        // Deletion is likewise a no-op that always reports success.
        return true;
    }

    /**
     * 获取当前用户下的报表菜单树<br/>
     *
     * @param userName 用户名
     * @return TreeNode 菜单树
     */
    @Override
    public TreeNode getMenuNode(String userName) {
        //父节点
        TreeNode root = new TreeNode();
        // The root uses key and value "0" at level 0; the plugin group below is level 1 and each
        // report is level 2.
        root.setKey("0");
        root.setTitle(LocaleUtil.getProperty("report.add"));
        root.setValue("0");
        root.setLevel(0);

        //列表
        List<TreeNode> reportNodeList = new ArrayList<TreeNode>();
        List<TreeNode> reportTemp = new ArrayList<TreeNode>();

        //从加载器获取报表列表
        ConcurrentHashMap<String, IReport> reportList = PluginManager.getInstance().getReportPluginList();

        // These hold only the current entry; each loop pass overwrites them.
        String rptId = "";
        String rptName = "";

        String nodeKey = "";
        for (Map.Entry<String, IReport> item : reportList.entrySet()) {
            rptId = item.getKey();
            rptName = item.getValue().getName();
            // The node key is the plugin's own id, while the map key becomes the node value and
            // the suffix shown in the title.
            nodeKey = item.getValue().getId();

            // The locale is read again for every report; it falls back to simplified Chinese when
            // there is no action context.
            Locale locale = LocaleUtil.getCurrentUserLocale();
            //获取报表名字的国际化文字
            String name = IReportUtil.getProperty(rptName, rptId, locale);

            // Each report becomes a leaf titled as "name(id)", so a report named "Daily" with id
            // "r1" shows as "Daily(r1)".
            reportTemp.add(new TreeNode(nodeKey, name + "(" + rptId + ")", rptId, null, 2, true));
        }

        //添加报表列表
        reportNodeList.add(new TreeNode("100", LocaleUtil.getProperty("report.plugin"),
                "100", reportTemp, 1, false));

        // With no plugins loaded, the root still holds the "100" group, which then has an empty
        // child list.
        root.setChildren(reportNodeList);
        return root;
    }

    /**
     * 返回用户的语言，无法获取时返回默认语言
     *
     * @return Locale
     */
    @Override
    public Locale getUserLocale() {
        // Outside a Struts request the context is null, so the default locale is used.
        ActionContext actionContext = ActionContext.getContext();
        if (null == actionContext) {
            return defaultLocale;
        }
        Locale locale = actionContext.getLocale();
        if (null == locale) {
            locale = defaultLocale;
        }
        return locale;
    }

    /**
     * 获取用户名
     *
     * @return String
     */
    @Override
    public String getUserName() {
        //固定返回管理员用户名
        return "admin";
    }

    /**
     * 判定异常是否为业务异常
     *
     *
     * @param e 异常详情
     * @return boolean
     */
    @Override
    public boolean isBusinessException(Exception e) {
        // Only BaseException and its subclasses count as business exceptions; null gives false.
        boolean flag = false;
        //判定
        if (e instanceof BaseException) {
            flag = true;
        }
        return flag;
    }

    /**
     * 抛出业务异常<br/>
     *
     * @param message  失败原因
     * @param level    异常级别
     * @param inThrowable 异常详情
     */
    @Override
    public void throwException(String message, String level, Throwable inThrowable) {
        // This method never returns normally.
        throw new BaseException(message, level, inThrowable);
    }

    /**
     * 获取sessionId<br/>
     *
     * @return long session id
     */
    @Override
    public long getSessionId() {
        return CreateReportSessionId.getNextSessionId();
    }

    /**
     * 获取当前用户信息<br/>
     * 此处返回空的userInfo对象
     *
     * @return UserInfo 当前用户信息的对象
     */
    @Override
    public UserInfo getUserInfo() {
        return new UserInfo();
    }

    /**
     * 提交异步预制一个后台任务<br/>
     *
     * @param backTask      BackTask 后台任务对象
     * @param reportSessionId long 报表任务Id
     * @return long 后台任务Id
     */
    @Override
    public long addBackTask(BackTask backTask, long reportSessionId) {
        try {
            BackTaskService service = new BackTaskServiceImpl();

            // The report session id is not passed on; only the task itself is stored.
            return service.addBackTask(backTask);
        } catch (Exception e) {
            LOGGER.error("addBackTask failed.");
        }

        // Zero means the task could not be added, and the cause is not logged.
        return 0L;
    }

    /**
     * 标记后台任务为已经准备好状态<br/>
     *
     * @param backTaskId long 后台任务Id
     */
    @Override
    public void setBaskTaskIsPrepare(long backTaskId) {
        //设置修改状态
        String operationObj = "";
        try {
            //修改后台任务状态
            BackTaskService service = new BackTaskServiceImpl();

            // The task is looked up by the decimal text of its id.
            BackTask backTask = service.getBackTask(backTaskId + "");
            //如果backTask为null，说明被用户删除，修改失败
            if (null == backTask) {
                return;
            }
            // The creation date is held in seconds, so it is scaled to milliseconds; 1700000000
            // becomes 1700000000000.
            Date startDate = new Date(backTask.getCreateDate() * 1000L);
            SimpleDateFormat smpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startDateStr = smpDateFormat.format(startDate);
            //记录相关信息
            operationObj = "reportName:" + backTask.getReportName() + " createTime:" + startDateStr;

            // State "1" marks the task as prepared.
            service.changeFieldValue(backTaskId, "STATE", "1");
            // The end date is stored in milliseconds, unlike the creation date in seconds.
            service.changeFieldValue(backTaskId, "END_DATE", String.valueOf(System.currentTimeMillis()));
            //日志记录
            IReportLogManager.getInstance().printSysLog(new SysOptLog(LocaleUtil.getProperty("backTask.manager"),
                    LocaleUtil.getProperty("backTask.log.edit"), operationObj + " ",
                    LocaleUtil.getProperty("backTask.log.edit") + " " + LocaleUtil.getProperty("backTask.log.success") + " " + operationObj));
        } catch (Exception e) {
            // On failure, operationObj may still be empty if the error happened before the task
            // was read.
            IReportLogManager.getInstance().printSysLog(new SysOptLog(LocaleUtil.getProperty("backTask.manager"),
                    LocaleUtil.getProperty("backTask.log.edit"), operationObj + "",
                    1, LocaleUtil.getProperty("backTask.log.edit")
                    + " " + LocaleUtil.getProperty("backTask.log.failed") + e.getMessage()));
            LOGGER.error(e.getMessage());
        }
    }

    /**
     * The product's database is the web application's ("dataSource"): it holds the report tasks, their
     * results and the background tasks (IREPORT_* tables).
     *
     * @return a connection of the web application's pool, null when there is none
     */
    @Override
    public Connection getProductDBConn() {
        DataSource dataSource = ServiceContext.getInstance().getService("dataSource", DataSource.class);
        try {
            return null == dataSource ? null : dataSource.getConnection();
        } catch (SQLException e) {
            LOGGER.error("getProductDBConn failed SQLException.");
            return null;
        }
    }

    /**
     * Sends the mail with the file through the notifications' mail sender ("emailSendService").
     *
     * @param addressees the addresses
     * @param subject    the subject
     * @param content    the text
     * @param filePath   the attached file
     * @return null when the mail went to every addressee, else the reason
     */
    @Override
    public String notifySendEmail(String[] addressees, String subject, String content, String filePath) {
        IEmailSendService mailService = ServiceContext.getInstance().getService(
                "emailSendService", IEmailSendService.class);
        if (null == mailService) {
            return "no mail sender";
        }
        int[] codes = mailService.sendEmail(subject, content, addressees, new String[] {filePath});
        for (int code : codes) {
            if (0 != code) {
                LOGGER.error("notifySendEmail failed with code " + code);
                return "mail failed: " + code;
            }
        }
        return 0 == codes.length ? "mail failed" : null;
    }

    /**
     * Mails the file of a timed report task to the addresses that its task keeps for the condition
     * ("reportEmailInfoService").
     *
     * @param authId      the product of the task
     * @param taskId      the task
     * @param conditionId the task's report condition
     * @param reportInfo  the file, in the tasks' export folder
     * @param reportName  the name of the report
     */
    @Override
    public void notifyReport(String authId, int taskId, int conditionId, String reportInfo, String reportName) {
        IReportEmailInfoService emailInfos = ServiceContext.getInstance().getService(
                "reportEmailInfoService", IReportEmailInfoService.class);
        ReportEmailInfoForm query = new ReportEmailInfoForm();
        query.setTaskId(taskId);
        query.setConditionId(conditionId);
        query.setAuthId(authId);
        ReportEmailInfoForm emailInfo = null == emailInfos ? null : emailInfos.findByCondition(query);
        if (null == emailInfo || null == emailInfo.getEmailInfo() || emailInfo.getEmailInfo().trim().isEmpty()) {
            return;
        }
        String failure = notifySendEmail(emailInfo.getEmailInfo().trim().split("[;,]"), reportName, reportName,
                IReportMgrUtil.getExportPath() + File.separator + reportInfo);
        if (null != failure) {
            LOGGER.error("notifyReport of task " + taskId + " failed: " + failure);
        }
    }
}
