/*
 * Groups constants for log and alarm backup with stateless helpers. The helpers check remaining
 * heap, create directories and look up a dump path through the task service. The dump base path is
 * computed once, at class load, from the installation path.
 */
package com.hs.lego.core.sdk.util;

import com.hs.lego.cbb.task.sdk.model.Task;
import com.hs.lego.cbb.task.sdk.service.ITaskService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日志与告警备份存储工具类.
 * 
 */
public final class LogStorageUtil {

    // 发送网元日志文件一次发送最大量
    public static final int MAXNUM = 5000;

    // 线程休眠时间
    public static final int SLEEPTIME = 100;

    // gzip文件压缩前日志文件最大值
    public static final int FIVE_MILLION = 5000000;

    // 任务类型： 网元日志备份
    public static final String DIVERT_LOG_TYPE = "divert_log_bk";

    public static final String LOG_BK = "log_bk";
    public static final String ALARM_BK = "alarm_bk";

    // 数据库表中log_bk的typeId
    public static final int LOG_BK_TYPE_ID = 1;

    // 数据库表中alarm_bk的typeId
    public static final int ALARM_BK_TYPE_ID = 2;

    // 网元数据存储文件路径
    public static final String DUMP_BASE_PATH = AticInstallUtil.getInstance().getAticInstallPath()
            + File.separator + "LegoRuntime";

    /**
     * Threshold in megabytes, compared with the result of getUsableMemory.
     */
    private static final int MIN_USE_MEMORY = 50;

    private static final int NUM_1024 = 1024;

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * default constructor.
     */
    private LogStorageUtil() {
    }

    public static boolean hasEnoughMemory() {
        long usableMemory = getUsableMemory();
        // The comparison is strictly greater, so exactly 50 MB counts as not enough.
        if (usableMemory > MIN_USE_MEMORY) {
            log.info("alarm transferAlarm has EnoughMemory,usableMemory:" + usableMemory + " M.");
            return true;
        } else {
            log.error("alarm transferAlarm has no EnoughMemory,usableMemory:" + usableMemory
                    + " M.");
            return false;
        }
    }

    // 可用内存，单位M
    private static long getUsableMemory() {
        Runtime run = Runtime.getRuntime();
        long max = run.maxMemory();
        long total = run.totalMemory();
        long free = run.freeMemory();
        // Adds the heap not yet reserved (max - total) to the free space inside the reserved heap.
        // For example, max 1024 MB, total 512 MB and free 100 MB give 612 MB, and the division
        // below truncates to whole megabytes.
        long usable = max - total + free;
        return usable / (NUM_1024 * NUM_1024);
    }

    public static void createDirectory(String filePath) {
        File path = new File(filePath);
        try {
            // An existing directory is left alone. A failed mkdirs, for example when a regular
            // file occupies the path, is only logged, so callers get no signal.
            if (!path.isDirectory()) {
                boolean result = path.mkdirs();
                if (!result) {
                    log.error("createDirectory error ");
                }
            }
        } catch (SecurityException se) {
            log.error("createDirectory SecurityException :" + se.getMessage());
        }
    }

    public static String getDumpPathByDateType(String sysOptType) {

        Map<String, Object> condition = new HashMap<String, Object>();
        condition.put("taskType", sysOptType);
        ITaskService taskService = ServiceContext.getInstance().getService("taskService",
                ITaskService.class);
        List<Task> taskList = taskService.queryTasks(condition);
        // When several tasks match, the first element of the list returned by the service wins; a
        // null or empty list gives an empty string.
        if (null != taskList && !taskList.isEmpty()) {
            Task task = taskList.get(0);
            return task.getParameter().getParameter5();
        }

        return "";
    }

}
