/*
 * Acts as the gateway from report code to the hosting product. A lazily created singleton holds an
 * IReportProductAdapter instantiated by reflection from the adapterClassName configuration value,
 * and most methods forward to it, some adding the current user name from the adapter.
 * getReportNode fetches the product's menu tree and prunes it in place down to report plugins
 * loaded in PluginManager. The nested ConnWrapper pairs a product database connection with one
 * Statement so a single close call releases both. Menu add and delete turn adapter failures into a
 * message or false.
 */
package com.security.ireport.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.security.ireport.engine.PluginManager;
import com.security.ireport.engine.ProviderException;
import com.security.ireport.engine.definition.IReport;
import com.security.ireport.model.vo.BackTask;
import com.security.ireport.model.vo.ReportPlugVO;
import com.security.ireport.model.vo.SigTaskTimerConfig;
import com.security.ireport.model.vo.SysOptLog;
import com.security.ireport.model.vo.TaskLogVO;
import com.security.ireport.model.vo.UserInfo;
import com.security.ireport.service.IReportProductAdapter;
import com.security.ireport.task.adapter.ITimerNameAdapter;
import com.security.logserver.module.condition.model.TreeNode;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * iReport代码统一使用该类进行产品部分的处理
 * 
 */

public final class ProductFaceUtil {

    /** "DEBUG" */
    public static final String LEVEL_DEBUG = "DEBUG";
    /** "INFO" */
    public static final String LEVEL_INFO = "INFO";
    /** "ERROR" */
    public static final String LEVEL_ERROR = "ERROR";
    /** "FATAL" */
    public static final String LEVEL_FATAL = "FATAL";
    /** 锁对象 */
    private static ReentrantLock lock = new ReentrantLock();
    /** 单例  */
    private static ProductFaceUtil instance = null;
    /** 日志 */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    /** 产品适配器 */
    private IReportProductAdapter adapter = null;
    /** 适配器类名称 */
    private String adapterClassName = null;

    /**
     * If the config lookup, class loading or instantiation fails, the error is only logged. The
     * adapter stays null, and getInstance still stores and returns this instance.
     */
    private ProductFaceUtil() {
        try {
            adapterClassName = IReportConfigUtil.getInstance().getConfig("adapterClassName");
            // newInstance needs an accessible no-argument constructor. The class must implement
            // IReportProductAdapter, otherwise the cast throws into the catch.
            adapter = (IReportProductAdapter) (Class.forName(adapterClassName).newInstance());
        } catch (Exception e) {
            LOGGER.error("Create product adpater failed: " + e.getMessage());
        }
    }

    /**
     * 抛出异常，同时日志记录异常，以ProviderException的形式抛出
     * 
     * @param inThrowable 异常对象
     *            
     * @throws ProviderException 异常
     */
    public void throwException(final Throwable inThrowable) throws ProviderException {
        // 记录日志
        LOGGER.error(inThrowable);
        // 抛出异常
        throw new ProviderException(inThrowable.getMessage());
    }

    /**
     * 通过产品接口抛出异常
     * 
     * @param message 异常信息
     * @param level 异常级别信息
     * @param inThrowable 异常
     */
    public void throwProductException(final String message, final String level, final Throwable inThrowable) {
        // 调用产品接口抛出异常
        adapter.throwException(message, level, inThrowable);
    }

    /**
     * 判断是否为业务异常
     * 
     * @param e 异常对象
     * 
     * @return boolean 是业务异常则返回true，否则返回false
     */
    public boolean isBusinessException(final Exception e) {
        // 调用产品接口判断异常类型
        return adapter.isBusinessException(e);
    }

    /**
     * 添加报表菜单信息
     * 
     * @param report 报表plugin对象 
     * @return String 错误内容（操作正常则为空字符串）
     */
    public String addReportMenu(final ReportPlugVO report) {
        // The empty string signals success; any other result is error text.
        String result = "";
        try {
            boolean returnVal = adapter.addReportMenu(report);
            // 操作失败
            if (!returnVal) {
                // A false return from the adapter is reported as text, not as an exception.
                result = "Add plugin id:" + report.getReportId() + " to service menu failed, maybe it has been exist!";
            }
        } catch (Exception e) {
            LOGGER.error("add menu record failed. " + e.getMessage());
            // An exception without a message makes the result null rather than text.
            result = e.getMessage();
        }
        return result;
    }

    /**
     * 删除报表菜单信息
     * 
     * @param report 报表plugin对象 
     * @return boolean 操作结果信息，操作成功返回true，返回失败返回false
     */
    public boolean delReportMenu(final ReportPlugVO report) {
        boolean returnVal = false;
        try {
            // Exceptions are logged and reported as false, the same as a refusal.
            returnVal = adapter.delReportMenu(report);
        } catch (Exception e) {
            LOGGER.error("del menu record failed. " + e.getMessage());
        }
        return returnVal;
    }

    /**
     * 获取当前产品的所有报表
     * 
     * @return TreeNode 树形结构对象
     */
    public TreeNode getReportNode() {
        // The adapter builds the menu tree for the current user.
        String userName = getUserName();
        TreeNode tree = adapter.getMenuNode(userName);
        // A null tree is returned as is; otherwise it is pruned in place before returning.
        if (null != tree) {
            filtOutIReport(tree);
        }
        return tree;
    }

    /**
     * 获取用户名
     * 
     * @return String 用户名
     */
    public String getUserName() {
        return adapter.getUserName();
    }

    /**
     * 获取用户本地化信息
     * 
     * @return Locale 用户本地化信息
     */
    public Locale getUserLocale() {
        // LocaleUtil uses this for every lookup that has no explicit locale.
        return adapter.getUserLocale();
    }

    /**
     * 单例模式获取ProductFaceUtil实例
     * @return ProductFaceUtil 实例
     */
    public static ProductFaceUtil getInstance() {
        // Creation is lazy and done under a ReentrantLock, so concurrent first callers get the
        // same instance. Every call takes the lock, and the unlock in finally runs even if
        // construction throws.
        lock.lock();
        try {
            if (instance == null) {
                instance = new ProductFaceUtil();
            }
            return instance;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 记录操作日志
     * 
     * @param sysOptLog 操作日志实体
     */
    public void recordOperationLog(final SysOptLog sysOptLog) {
        adapter.recordOperationLog(sysOptLog);
    }

    /**
     * 后台任务开放方法
     * @param sessionId 会话ID信息
     */
    public boolean backTask(final long sessionId) {
        return adapter.backTask(sessionId);
    }

    /**
     * 任务名称属性转换为常量
     * 
     * @return ITimerNameAdapter ITimerNameAdapter常量
     */
    public ITimerNameAdapter getTimerNameAdapter() {
        return adapter.getTimerNameAdapter();
    }

    /**
     * 递归过滤掉其他产品的报表
     * 
     * @param tree 树形结构
     */
    private void filtOutIReport(final TreeNode tree) {

        // A null tree or a null child list ends the recursion.
        if (null == tree) {
            return;
        }

        TreeNode node = null;
        List<TreeNode> list = tree.getChildren();

        if (list == null) {
            return;
        }

        // Walks the list returned by getChildren by index. After each remove, i is decremented so
        // the element shifted into slot i is not skipped. Example: with children [a, b, c] and a
        // removed, i goes from 0 to -1, the loop increments it to 0, and b is examined next.
        for (int i = 0; i < list.size(); i++) {
            node = list.get(i);
            if (node.isLeaf()) {
                // A leaf survives only if its key matches a loaded plugin id.
                if (!isIReportPlugin(node)) {
                    list.remove(i);
                    i--;
                }
            } else {
                // Pruning is bottom-up. A branch whose children were all removed, or that had
                // none, is itself removed, so no empty folders remain.
                filtOutIReport(node);

                if (node.getChildren() == null || node.getChildren().isEmpty()) {
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * 判断是否为iReport的报表
     * 
     * @param tree 树形结构
     * 
     * @return boolean 是已加载的iReport报表插件则返回true,否则返回false
     */
    private boolean isIReportPlugin(final TreeNode tree) {
        boolean result = false;
        // Each leaf triggers a linear scan over the loaded plugins' map values, and the first
        // plugin whose id equals the node key ends it. A null key never matches.
        Iterator<IReport> reportList = PluginManager.getInstance().getReportPluginList().values().iterator();
        while (reportList.hasNext()) {
            IReport report = reportList.next();
            String treeNodeKey = tree.getKey();
            if (treeNodeKey != null && treeNodeKey.equals(report.getId())) {
                result = true;
                // A matching node is tagged with value "plugin", and its key is set to the plugin
                // id, which equals the key already present.
                tree.setKey(report.getId());
                tree.setValue("plugin");
                break;
            }
        }
        return result;
    }

    /**
     * 外包装类，用来进行数据库Connection的最终释放
     * 
     */
    public static class ConnWrapper {
        /** 数据库链接 */
        private Connection conn = null;
        /** 数据库操作对象 */
        private Statement statement = null;

        /**
         * 构造函数
         * @param conn 数据库链接
         */
        public ConnWrapper(final Connection conn) {
            // The statement is created once here. If conn is null or creation fails, statement
            // stays null and getStatement returns null.
            this.conn = conn;
            try {
                if (null != conn) {
                    statement = conn.createStatement();
                }
            } catch (SQLException e) {
                LOGGER.error("ConnWrapper get Statement failed!");
            }
        }
        /**
         * 设置是否自动提交
         * @param commit 如果为true则为自动提交
         * @throws SQLException sql异常信息
         */
        public void setCommit(final boolean commit) throws SQLException {
            try {
                conn.setAutoCommit(commit);
            } catch (SQLException e) {
                LOGGER.error("set AutoCommit failed!");
                // Logged and then rethrown, so callers still see the failure.
                throw e;
            }
        }
        /**
         * 回滚
         */
        public void rollback() {
            try {
                // Rollback failures are logged and swallowed, unlike failures in setCommit and
                // commit.
                conn.rollback();
            } catch (SQLException e) {
                LOGGER.error("rollback Connection failed!");
            }
        }
        /**
         * 提交
         * @throws SQLException sql异常信息
         */
        public void commit() throws SQLException {
            conn.commit();
        }

        /**
         * 获取当前数据库链接
         * @return Connection 数据库链接
         */
        public Connection getConn() {
            return conn;
        }

        /**
         * 获取数据库操作对象
         * @return Statement 数据库操作对象
         */
        public Statement getStatement() {
            return this.statement;
        }
        /**
         * 释放链接以及statement
         */
        public void close() {
            // Statement and connection are closed in separate try blocks, so a failure closing the
            // statement is logged and the connection is still closed. clearBatch first drops any
            // queued batch commands.
            if (null != statement) {
                try {
                    statement.clearBatch();
                    statement.close();
                } catch (SQLException e) {
                    LOGGER.error("close statement failed!");
                }
            }
            if (null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    LOGGER.error("close connection failed!");
                }
            }
        }

    }

    /**
     * 获取产品数据库的数据库连接对象
     * 
     * @return Connection 产品数据库的数据库连接对象
     */
    public Connection getProductDBConn() {
        return adapter.getProductDBConn();
    }

    /**
     * 获取当前产品名称
     * 
     * @return String 当前产品名称
     */
    public String getProductName() {
        return adapter.getProductName();
    }

    /**
     * 获取prouduct的db的连接
     * 
     * @return ConnWrapper 连接的包装对象，业务使用完后需要调用close方法
     */
    public ConnWrapper getConnWrapper() {
        // Each call wraps whatever connection the adapter returns at that moment. The caller owns
        // the wrapper and must call close to release it.
        return new ConnWrapper(getProductDBConn());
    }
    
    /**
     * 获取sessionId。
     * 
     * @return 获取的sessionId。
     */
    public long getNextSessionId() {
        return adapter.getSessionId();
    }

    /**
     * 获取当前用户信息
     * 
     * @return UserInfo 返回当前用户信息实体类对象
     */
    public UserInfo getUserInfo() {
        return adapter.getUserInfo();
    }

    /**
     * 配置任务方法
     * @param cond 任务条件
     * @param timerConfig 计划配置实体
     * @param local 本地化信息
     * @return TaskLogVO 任务日志实体信息
     */
    public TaskLogVO addRpsConfCommTaskTimer(final String cond, SigTaskTimerConfig timerConfig, String local) {
        return adapter.addRpsConfCommTaskTimer(cond, timerConfig, local);
    }
    
    /**
     * 任务传递
     * @param backTask 任务内容实体
     * @param reportSessionId 报表sessionId
     */
    public long addBackTask(BackTask backTask, long reportSessionId) {
        return adapter.addBackTask(backTask, reportSessionId);
    }
    
    /**
     * 数据准备完成
     * @param backTaskId 后台任务ID
     */
    public void setBaskTaskIsPrepare(long backTaskId) {
        adapter.setBaskTaskIsPrepare(backTaskId);
    }
    /**
     * 获取申请报表密级
     * @param reportSessionId 报表sessionId
     */
    public int getTimeLevel(long reportSessionId) {
        return adapter.getTimeLevel(reportSessionId);
    }
    /**
     * 获取权限辖域表数据
     * @return List<String> 辖域信息
     */
    public List<String> getUserArea() {
        // The current user name is fetched from the adapter and handed back to it; getMenuAuth
        // below does the same.
        return adapter.getUserArea(getUserName());
    }
    /**
     * 获取用户对该菜单的权限
     * @param menuId 菜单ID
     * @return int 权限值
     */
    public int getMenuAuth(String menuId) {
        return adapter.getMenuAuth(menuId, getUserName()); 
    }
    
    /**
     * 发送报表通知消息
     * @param authId 权限ID
     * @param taskId 任务ID
     * @param conditionId 条件ID
     * @param reportInfo 报表信息
     * @param reportName 报表名称
     */
    public void notifyReport(String authId, int taskId, int conditionId, String reportInfo, String reportName) {
        adapter.notifyReport(authId, taskId, conditionId, reportInfo, reportName);
    }
    
    /**
     * 发送邮件
     * @param addressees 收件人
     * @param theme 邮件主题
     * @param content 邮件内容
     * @param attachments 邮件附件
     * @return String 发送结果
     */
    public String notifySendEmail(String[] addressees, String theme, String content, String attachments) {
        return adapter.notifySendEmail(addressees, theme, content, attachments);    
    }
    
}
