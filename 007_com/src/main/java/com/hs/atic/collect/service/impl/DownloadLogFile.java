/*
 * Copies device log files over the inherited SFTP channel into a local export folder built from
 * the web path, progress bar ID and device name. 12 devices give /logfile/log.log and
 * /logfile/security/security.log. Other devices give /log/log.log, plus /seclog/log.sec on high
 * devices. A local log.log or log.sec file that cannot be opened raises a LegoCheckedException
 * whose error code execStep records. The SFTP channel is disconnected after the downloads.
 */
package com.hs.atic.collect.service.impl;

import com.hs.atic.collect.service.IssuedFileCommandExec;
import com.hs.atic.collect.util.ConstantUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.SftpException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

public class DownloadLogFile extends IssuedFileCommandExec {

    // 缓存大小（1M）
    private static final int BUFFER = 1 * 1024 * 1024;
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    @Override
    protected void execStep() {
        // 创建导出文件夹
        String dstPath = super.getWebPath()+ ConstantUtil.EXPORT_FTP_DIR + super.getProgressBar().getProgressBarID() + File.separator
                + super.getAticDevice().getName();

        File dstDir = new File(dstPath);
        if (!dstDir.exists()) {
            boolean dstMkdir = dstDir.mkdirs();
            // A failed mkdirs is only logged; the downloads still run and then fail when the local
            // file cannot be opened.
            if (!dstMkdir) {
                logger.error("Failed to create file " + "\"{" + dstDir.getName() + "}\"");

            }
        }
        //Platform of 12 devices
        try{
            if(isHigh12Device()){
                boolean resultLog = downloadLibFileToFtp("/logfile",  "log.log", dstPath, super.getSftpChannel());
                logger.warn("DownloadLogFile - execStep : Download file"+ resultLog);
                boolean resultSec = downloadLibFileToFtp("/logfile/security",  "security.log", dstPath, super.getSftpChannel());
                logger.warn("DownloadLogFile - execStep : Download file"+ resultSec);
            }else {
                boolean resultLog = downloadLibFileToFtp("/log",  "log.log", dstPath, super.getSftpChannel());

                boolean isHighDevice = isHighDevice(true);
                if (isHighDevice) {
                    boolean resultSec = downloadLibFileToFtp("/seclog",  "log.sec", dstPath, super.getSftpChannel());
                    logger.warn("DownloadLogFile - execStep : Download file "+ "log.sec" +" "+ resultSec);
                } else {
                    logger.warn("DownloadLogFile - just exec download "+"log.log"+" cause of this is a low device "+ "log.log" +" "+ resultLog);
                }
                logger.warn("DownloadLogFile - execStep : Download file "+ "log.log" +":"+ resultLog);
            }
        } catch (LegoCheckedException e) {
            // Records the exception's error code, and the interrupt flag is set to false.
            super.setErrorCode(e.getErrorCode());
            super.setInterrupt(false);
        }
        // Runs after both success and a caught failure, so this step does not leave the channel
        // connected.
        if (null != super.getSftpChannel() && super.getSftpChannel().isConnected()) {
            try {
                super.getSftpChannel().disconnect();
            } catch (Exception f) {
                logger.error("DownloadLogFile - execStep : disconnect sftp error." + f.getMessage());
            }
        }
    }

    /**
     * 获取设备上的指定log文件流，写入本地文件
     *
     * @param filePath
     * @param fileName
     * @param dstPath
     */
    private boolean downloadLibFileToFtp(String filePath, String fileName, String dstPath, ChannelSftp sftpChannel) {
        // Streams one remote file to dstPath/fileName in 1 MiB chunks and returns true on success.
        // SFTP and other I/O failures are logged and give false. A local FileNotFoundException
        // throws for log.log or log.sec and gives false for other names such as security.log.
        InputStream is = null;
        OutputStream os = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // 获取文件流
            is =sftpChannel.get(filePath + "/" + fileName);
            bis = new BufferedInputStream(is);

            os = new FileOutputStream(new File(dstPath + File.separator + fileName));
            bos = new BufferedOutputStream(os);

            byte[] b = new byte[BUFFER];

            int c;

            // read returns the number of bytes it filled, so only b[0..c) is written; -1 marks end
            // of stream.
            while ((c = bis.read(b)) != -1) {

                bos.write(b, 0, c);
            }
            bos.flush();

            return true;
        } catch (SftpException e) {
            logger.error("sftpChannel.get(..) error.");

        } catch (FileNotFoundException e) {
            // Thrown inside a catch clause, so it skips the sibling catches and leaves the method
            // after finally runs; this catch must stay above IOException, which
            // FileNotFoundException extends.
            if(fileName.equals("log.log")){
                throw new LegoCheckedException(String.valueOf(605L));
            }else if(fileName.equals("log.sec")){
                throw new LegoCheckedException(String.valueOf(604L));
            }
        } catch (IOException e) {
            logger.error("downloadLibFileToFtp(..) IOException error.");

        } catch (LegoCheckedException e){
            logger.error("DownloadLogFile - downloadLibFileToFtp : unknow error," + e.getMessage());
            throw e;
        } finally {
            // Closes each wrapper before the stream it wraps; closeQuietly ignores nulls and close
            // errors, so an early failure still closes whatever was opened.
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(os);

            IOUtils.closeQuietly(bis);
            IOUtils.closeQuietly(is);

        }

        return false;
    }


}
