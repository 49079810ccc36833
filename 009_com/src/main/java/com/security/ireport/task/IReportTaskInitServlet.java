/*
 * Servlet whose init starts the report scheduler by calling IRTimeTaskMgr.initAllTasks, which
 * loads the scheduled tasks and starts the monitor thread. It logs the outcome and overrides no
 * request methods.
 */
package com.security.ireport.task;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import javax.servlet.http.HttpServlet;

/**
 * 报表定时任务初始化类
 * 
 */
public class IReportTaskInitServlet extends HttpServlet
{
    private static final long serialVersionUID = -1893485523357150748L;
    private static final transient Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 初始化函数
     */
    public void init()
    {
        // 启动定时任务
        try
        {
            // initAllTasks returns false instead of throwing when loading or thread start fails;
            // this catch covers any other exception.
            if (!IRTimeTaskMgr.getInstance().initAllTasks())
            {
                LOGGER.error("Startup time task failed...");
            }
            else
            {
                LOGGER.info("Startup time task OK...");
            }
        }
        catch (Exception e)
        {
            LOGGER.error("Startup time task failed..." + e.getMessage());
        }
    }

}
