/*
 * Runs as one step of an issued-file command flow. It lists directories on the device over the
 * inherited SFTP channel to see whether log files exist, then picks the files that are required
 * from the device type. When a required file is missing, it logs the missing names, sets error
 * code 604 and marks the flow interrupted.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpException;

import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class CheckLogfile extends IssuedFileCommandExec {

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    protected void execStep() {
        //check if the log file is exist
        boolean isHaveSec = isHaveLogFile("/seclog", "log.sec");
        boolean isHaveLog = isHaveLogFile("/log", "log.log");

        //check the log files of 12 devices
        boolean isHave12Sec = isHaveLogFile("/logfile/security", "security.log");
        boolean isHave12Log = isHaveLogFile("/logfile", "log.log");

        // All four lookups above run before the device type is known, so each costs an SFTP
        // listing whatever the device turns out to be.
        boolean isHighDevice = isHighDevice(true);
        boolean isHigh12Device = isHigh12Device();
        boolean isInterrupt = false;
        // The 12-device branch wins when both type flags are true, so such a device is judged only
        // on /logfile/security/security.log and /logfile/log.log; low devices need only
        // /log/log.log.
        if (isHigh12Device && (!isHave12Sec || !isHave12Log)) {
            logger.error(super.getFtpPara().getServiceIp() + " : SFTP file " + "security.log" + " is not found!");
            logger.error(super.getFtpPara().getServiceIp() + " : SFTP file " + "log.log" + " is not found!");
            super.setErrorCode(604L);
            isInterrupt = true;
        } else if (isHighDevice && (!isHaveSec || !isHaveLog)) {
            logger.error(super.getFtpPara().getServiceIp() + " : SFTP file " + "log.sec" + " is not found!");
            logger.error(super.getFtpPara().getServiceIp() + " : SFTP file " + "log.log" + " is not found!");
            super.setErrorCode(604L);
            isInterrupt = true;
        } else if (!isHigh12Device && !isHighDevice && !isHaveLog) {
            logger.error("This is low Device : " + "log.log" + " is not found!");
            logger.error(super.getFtpPara().getServiceIp() + " : SFTP file " + "log.log" + " is not found!");
            super.setErrorCode(604L);
            isInterrupt = true;
        }

        // Always called, so a run where every required file exists sets the interrupt flag to
        // false.
        super.setInterrupt(isInterrupt);
    }

    /**
     * 检查指定目录下是否存在日志文件
     *
     * @param logname 是给日志名：log.log，log.sec
     */
    private boolean isHaveLogFile(String logpath, String logname) {
        ChannelSftp sftpChannel = super.getSftpChannel();
        try {
            Vector files = sftpChannel.ls(logpath);
            if (null != files) {
                Iterator<ChannelSftp.LsEntry> iterator = files.iterator();
                while (iterator.hasNext()) {
                    ChannelSftp.LsEntry lsEntry = iterator.next();
                    String fileName = lsEntry.getFilename();
                    // Matches the whole file name ignoring case, so LOG.LOG counts as log.log but
                    // log.log.1 does not.
                    if (StringUtils.equalsIgnoreCase(logname, fileName)) {
                        return true;
                    }
                }
            }
        } catch (SftpException e) {
            // Any SftpException from ls is logged and reported as the file being absent, which
            // execStep handles like a missing file.
            logger.error("Get files by log path error." + "logpath:" + logpath + ", logname:" + logname);
        }
        return false;
    }

}
