/*
 * Background cleaner for temporary files under the web application root. initTask starts one
 * thread that runs loopMonitor forever. Each pass walks the export, import and iReport/temp
 * directories and deletes files and emptied subdirectories whose last-modified time is more than
 * two hours old, then sleeps for a minute. The root path comes from getWebRootPath and is resolved
 * once, when the thread starts.
 */
package com.huawei.atic.monitortempdir;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.net.URL;
import java.util.Optional;

public class TempFileMonitor {
    /**
     * 阈值设置为2小时
     */
    private static final Long MAX_EXPIRATION_TIME = 7200000L;

    /**
     * Pause between sweeps in milliseconds, 60000 ms being one minute. A file is therefore removed
     * between two hours and roughly two hours and one minute after its last change.
     */
    private static final Long SLEEP_TIME = 60000L;

    private Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    /**
     * Returns at once; all work happens on the new thread. Calling this twice starts two
     * independent sweepers over the same directories. The handler only logs, so a thread that dies
     * from an exception is not restarted.
     */
    public void initTask() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                loopMonitor();
            }
        };
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                log.error("loopMonitor uncaughtException");
            }
        });
        thread.start();
    }

    /**
     * Optional.get() throws NoSuchElementException when the code location is null. That happens
     * before the loop starts, so the thread ends and only the handler's log line remains. basePath
     * ends with a separator, e.g. "/opt/app/", which gives "/opt/app/export".
     */
    private void loopMonitor() {
        String basePath = getWebRootPath().get();
        while (true) {
            try {
                readFilesAndDelExperience(new File(basePath + "export")); // 导出目录下的临时文件
                readFilesAndDelExperience(new File(basePath + "import")); // 导入目录下的临时文件
                readFilesAndDelExperience(new File(basePath + "iReport" + File.separator + "temp")); // 报表目录下的临时文件
                Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread t, Throwable e) {
                        log.error("loopMonitor uncaughtException");
                    }
                });
                Thread.currentThread().sleep(SLEEP_TIME);
            } catch (InterruptedException e) {
                log.error("loopMonitor InterruptedException");
            }
        }
    }

    /**
     * Works depth first: a directory's children are handled before the directory itself. A
     * subdirectory is removed only once it is old and File.delete succeeds, and File.delete
     * succeeds only when the directory is already empty. The name check uses endsWith on the full
     * path, so any directory whose name ends in "temp", "import" or "export" (for example
     * "mytemp") is also kept.
     */
    private void readFilesAndDelExperience(File dir) {
        // 判断目录是否存在
        if (null == dir || !dir.exists()) {
            return;
        }
        File[] tempList = dir.listFiles();
        if (null != tempList) {
            for (File file : tempList) {
                // 是目录则递归调用
                if (file.isDirectory()) {
                    readFilesAndDelExperience(file);
                } else {
                    checkAndDelFile(file);
                }
            }
        }
        // temp文件与导入导出目录不应该删除
        if (dir.getAbsolutePath().endsWith("temp") || dir.getAbsolutePath().endsWith("import")
                || dir.getAbsolutePath().endsWith("export")) {
            return;
        }
        checkAndDelFile(dir);
    }

    /**
     * Deletes the file when its age is above MAX_EXPIRATION_TIME. For example, a file last
     * modified 7,200,001 ms ago is deleted, and one modified exactly 7,200,000 ms ago is kept. If
     * the file has vanished, lastModified() returns 0, the age is huge, delete fails, and only a
     * warning is logged.
     */
    private void checkAndDelFile(File file) {
        // 判断是否超时
        Long currrentTime = System.currentTimeMillis();
        if ((currrentTime - file.lastModified()) > MAX_EXPIRATION_TIME) {
            if (!file.delete()) {
                // 删除文件失败
                log.warn("the file delete failed: " + file.getName());
            }
        }
    }

    /**
     * Path up to WEB-INF, e.g. "/opt/app/WEB-INF/lib/x.jar" gives "/opt/app/"; on Windows the slash
     * before the drive letter is dropped.
     */
    private Optional<String> getWebRootPath() {
        URL url = getClass().getProtectionDomain().getCodeSource().getLocation();
        if (url == null) {
            return Optional.empty();
        }
        if (url.getPath().endsWith("jar")) {
            url.getPath().substring(0, url.getPath().indexOf("lib"));
        } else {
            url.getPath().substring(0, url.getPath().indexOf("classes"));
        }
        // Starts at index 1 only when the separator is a backslash, and cuts just before
        // "WEB-INF". If the path has no "WEB-INF", indexOf returns -1 and substring throws.
        String strUrl = url.getPath().substring(File.separatorChar == '\\' ? 1 : 0,
                url.getPath().indexOf("WEB-INF"));
        return Optional.of(strUrl);
    }
}
