/*
 * Base adapter through which the report module reaches its host product. Subclasses must supply
 * the menu-tree node, menu add and remove, user name, locale, session id, user info, exception
 * raising and back-task registration. The remaining hooks default to no-ops or fixed values (null,
 * -1, true, full authority 7). Operation logs go to the IReportSysOpeLog logger. Both
 * getProductDBConn overloads open the same SQLite file under WEB-INF/db/iReport.db with the
 * configured file-database credentials, and they return null on failure.
 */
package com.security.ireport.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.model.vo.SigTaskTimerConfig;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.UserInfo;
import com.security.ireport.task.adapter.ITimerNameAdapter;
import com.security.ireport.util.IReportConfigUtil;
import com.security.ireport.util.IReportLogManager;
import com.security.ireport.util.IReportUtil;
import com.security.logserver.module.condition.model.TreeNode;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

public abstract class IReportProductAdapter {

    /**
     * Menu permission levels; 7 is the level getMenuAuth returns by default.
     */
    public static final int SIG_V1_MENU_READ_AUTH = 1;
    public static final int SIG_V1_MENU_WRITE_AUTH = 2;
    public static final int SIG_V1_MENU_ALL_AUTH = 7;
    // 定时任务报表插件菜单ID
    public static final String MENU_TIME_TASK = "menu.ireport.reportplugin.time.task";
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    public abstract TreeNode getMenuNode(String param_folderId);

    public abstract boolean addReportMenu(ReportPlugVO param_reportPlugVO);

    public abstract boolean delReportMenu(ReportPlugVO param_reportPlugVO);

    public abstract String getUserName();

    public abstract Locale getUserLocale();

    /**
     * 抛出异常
     *
     * @param errorkey  异常类异常key
     * @param errorCode 国际化错误码
     * @param cause     导致异常的异常
     */
    public abstract void throwException(String errorkey, String errorCode, Throwable cause);

    public abstract boolean isBusinessException(Exception e);

    /**
     * Forwards the record to the system-operation logger obtained from IReportLogManager; a
     * subclass may override this to store it elsewhere.
     */
    public void recordOperationLog(SysOptLog param_sysOptLog) {
        IReportLogManager.getInstance().getIReportSysOpeLog().info(param_sysOptLog);
    }

    /**
     * The default accepts every session by returning true.
     */
    public boolean backTask(long param_sesionId) {
        return true;
    }

    /**
     * Loads the SQLite driver, builds the URL from the application's real path, and opens the
     * connection with the user name and password from IReportConfigUtil. A ClassNotFoundException,
     * SQLException or RuntimeException is only logged and null is returned, so callers must check
     * for null and must close any connection they receive.
     */
    public Connection getProductDBConn() {

        Connection conn = null;
        try {
            Class.forName("org.sqlite.JDBC");
            String dbUrl = IReportUtil.getRealPath() + "/WEB-INF/db/iReport.db";
            String userName = IReportConfigUtil.getInstance().getFileDbUserName();
            String pwd = IReportConfigUtil.getInstance().getFileDbPwd();
            conn = DriverManager.getConnection("jdbc:sqlite:" + dbUrl, userName, pwd);
        } catch (ClassNotFoundException e) {
            LOGGER.error("getProductConn failed ClassNotFoundException.");
        } catch (SQLException e) {
            LOGGER.error("getProductConn failed SQLException.");
        } catch (RuntimeException e) {
            LOGGER.error("getProductConn failed RuntimeException.");
        }
        return conn;
    }

    /**
     * Opens the same iReport.db connection as the no-argument overload, with the same
     * null-on-failure behaviour.
     */
    public Connection getProductDBConn(String data_base) {

        Connection conn = null;
        try {
            // 连接数据库，sqlite的jdbc驱动
            Class.forName("org.sqlite.JDBC");
            String dbUrl = IReportUtil.getRealPath() + "/WEB-INF/db/iReport.db";
            String userName = IReportConfigUtil.getInstance().getFileDbUserName();
            String pwd = IReportConfigUtil.getInstance().getFileDbPwd();
            conn = DriverManager.getConnection("jdbc:sqlite:" + dbUrl, userName, pwd);
        } catch (ClassNotFoundException e) {
            LOGGER.error("getProductConn failed ClassNotFoundException.");
        } catch (SQLException e) {
            LOGGER.error("getProductConn failed SQLException.");
        } catch (RuntimeException e) {
            LOGGER.error("getProductConn failed RuntimeException.");
        }
        return conn;
    }

    public abstract long getSessionId();

    public abstract UserInfo getUserInfo();

    /**
     * Returns null by default, so callers get no TaskLogVO unless a subclass overrides this.
     */
    public TaskLogVO addRpsConfCommTaskTimer(String param_xmlObject, SigTaskTimerConfig param_sigTaskTimerConfig,
                                             String localInfo) {
        return null;
    }

    public abstract long addBackTask(BackTask param_backTask, long param_sessionId);

    public void setBaskTaskIsPrepare(long param_backTaskId) {
    }

    ;

    /**
     * Returns -1 for any session by default.
     */
    public int getTimeLevel(long param_sesionId) {
        return -1;
    }

    ;

    /**
     * Returns null rather than an empty list by default, so callers must check for null.
     */
    public List<String> getUserArea(String param_userName) {
        return null;
    }

    ;

    /**
     * 获取菜单权限
     *
     * @param param_menuId
     * @return 0-无权限，1-只读，7-读写/（默认全部权限）
     */
    public int getMenuAuth(String param_menuId, String userName) {
        return 7;
    }

    /**
     * key: 对象ID（即报表ID或者是任务ID），value: 具体SQL语句， String
     */
    public void saveParamQuery2DB(String param_key, String param_value) {
    }

    ;

    /**
     * Does nothing by default, like saveParamQuery2DB above.
     */
    public void delParamQueryFromDB(String param_key) {
    }

    ;

    /**
     * Ignores the notification by default.
     */
    public void notifyReport(String authId, int taskId, int conditionId, String reportInfo, String reportName) {
    }

    /**
     * Sends nothing by default and returns null.
     */
    public String notifySendEmail(String[] param_to, String param_subject, String param_content,
                                  String param_filePath) {
        return null;
    }

    ;

    ;

    /**
     * Has no timer-name adapter by default; callers receive null.
     */
    public ITimerNameAdapter getTimerNameAdapter() {
        return null;
    }

    ;

    /**
     * The product name is null by default.
     */
    public String getProductName() {
        return null;
    }

    ;

}
