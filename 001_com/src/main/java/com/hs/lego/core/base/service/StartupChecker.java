package com.hs.lego.core.base.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.model.Status;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.io.FileUtils;

/**
 * Use for write status into txt file when server startup.
 */
public class StartupChecker implements ServletContextListener {

    /**
     * The file name is spelled "falg" here and callers rely on this exact name.
     */
    private static final String START_FLAG_FILE = "startStatus.falg";

    private static final String START_STATUS = "start.status";

    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    /**
     * {@inheritDoc} write status into txt file when the tomcat startup.
     *
     * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
     */
    public void contextInitialized(ServletContextEvent sce) {
        log.info("############ write startupchecker ");
        setStartStatus();
    }

    /**
     * {@inheritDoc}
     *
     * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
     */
    public void contextDestroyed(ServletContextEvent sce) {
        // Do nothing here now.
    }

    /**
     * Get start flag file's path and set the flag writeable,then write the
     * status into it.
     *
     */
    private void setStartStatus() {
        // The flag lives in the Tomcat6 bin folder under the install path; if the install path
        // lookup returns null the path starts with "null".
        String currentPath = AticInstallUtil.getInstance().getAticInstallPath() + File.separator + "Tomcat6" + File.separator + "bin" + File.separator + START_FLAG_FILE;
        setStartStatus(currentPath, Status.STATUS_STARTED.toString());
    }

    /**
     * Write the start status into the flag file if the file does not exist yet.
     *
     * @param path The startStatus.falg file
     * @param status The start status to write
     */
    public void setStartStatus(String path, String status) {
        log.info("setStartStatus status is " + AticUtil.getcleanedMessage(status));
        Properties pro = new Properties();
        FileOutputStream fileOutput = null;
        File flagFile = null;
        try {
            flagFile = FileUtils.getFile(path);
            if (!flagFile.exists()) {
                // Only a file created by this call is written, so a flag left from an earlier
                // start keeps its old status.
                Boolean result = flagFile.createNewFile();
                log.info("flag file: " + flagFile.getName() + " doesn't exist.");
                log.info("create result:" + result);
                if (result) {
                    // The return value of setWritable is ignored; a failure shows up as an
                    // IOException from the stream below.
                    flagFile.setWritable(true);
                    // If creation succeeds but writing fails, an empty flag file is left and later
                    // starts will not rewrite it.
                    fileOutput = new FileOutputStream(FileUtils.getFile(path));
                    pro.setProperty(START_STATUS, status);
                    pro.store(fileOutput, "change status");
                }
            } else {
                log.info("flag file is exist!" + flagFile.getName());
            }
        } catch (IOException e) {
            // The exception is dropped and startup continues; only the fixed message is logged.
            log.error("setStartStatus error");
        } finally {
            if (null != fileOutput) {
                try {
                    fileOutput.close();
                } catch (IOException e) {
                    log.error("setStartStatus error");
                }
            }
        }
    }
}
