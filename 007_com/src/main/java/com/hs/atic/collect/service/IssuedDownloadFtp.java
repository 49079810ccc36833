/*
 * Downloads security and system log files from firewalls into a per-task local folder and packs
 * that folder into one zip archive. For each firewall, doDeviceCmdDownload reads the CF card path
 * and command result cached per task in IssuedCommandResults, sends CLI commands over a pooled
 * connection to enable the device's FTP or SFTP server, then fetches log.sec and log.log with
 * commons-net FTP or JSch SFTP depending on the device's ftpType. Worker threads then block on a
 * shared start latch. start releases that latch, waits on the end latch, collects the futures and
 * calls zipLogs. Steps report outcomes as strings: "success", "failure" or a numeric error code.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.util.ConstantUtil;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.service.impl.AticDeviceServiceImpl;
import com.huawei.atic.secne.service.impl.ExcmdConnectUtil;
import com.huawei.atic.secne.service.impl.ExcmdConnectionPool;
import com.huawei.atic.south.model.TelnetPara;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.ZipOutputStream;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPReply;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 策略分发导出日志下载工具类
 */
@Service
public class IssuedDownloadFtp {
  
    //线程池核心线程
    public static final int CORE_POOL_SIZE = 5;
    // seclog 文件名
    public static final String SEC_LOG = "log.sec";
    // 路径分隔符
    public static final String splitStr = "/";
    // seclog ftp路径
    public static final String SEC_LOG_PATH = splitStr + "seclog";
    // syslog文件名
    public static final String LOG_LOG = "log.log";
    // syslog ftp路径
    public static final String LOG_LOG_PATH = splitStr + "log";

    // 12000防火墙带有CF卡，其路径为
    public static final String SEC_LOG_12000 = "security.log";
    /**
     * Built the same way as the paths above, so SEC_LOG_PATH_12000 evaluates to
     * "/logfile/security" and LOG_LOG_PATH_12000 to "/logfile".
     */
    public static final String SEC_LOG_PATH_12000 = splitStr + "logfile" + splitStr + "security";
    public static final String LOG_LOG_12000 = "log.log";
    public static final String LOG_LOG_PATH_12000 = splitStr + "logfile";

    /**
     * 日志记录对象
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Injected by Spring; doExecEnableSFTPCmd uses it to look up a device by moId and read its FTP
     * user name.
     */
    @Autowired
    private AticDeviceServiceImpl aticDeviceService;

    /**
     * 单个防火墙日志下载
     * @param realPath
     * @param taskId
     * @param start
     * @param firewall
     * @param deviceId
     * @param telnetPara
     */
    private void doDeviceCmdDownload(String realPath, long taskId, CountDownLatch start,
            AticDevice firewall, AticDevice deviceId, TelnetPara telnetPara) {
        // 构造下载到文件本地路径, 以taskId+防火墙名称 建文件夹
        String dstPath = realPath + ConstantUtil.EXPORT_FTP_DIR + taskId
                + File.separator + firewall.getName();
        // Target folder is realPath + EXPORT_FTP_DIR + taskId + separator + firewall name, so task
        // 42 and firewall "fw1" give a folder ending in "42/fw1". A failed mkdirs is only logged,
        // and later file writes into the folder then fail.
        File dstFile = new File(dstPath);
        if (!dstFile.exists()) {
            boolean mkdirs = dstFile.mkdirs();
            if (!mkdirs) {
                logger.error(dstFile.getName() + " mkdirs error");
            }
        }
        // Both maps are keyed first by taskId and then by the firewall's moId; a task with no
        // entry yields null, which is handled as "no CF card path".
        Map<Long, String> cfcardMap = IssuedCommandResults.getInstance().getCfcards().get(taskId);
        Map<Long, String> resultMap = IssuedCommandResults.getInstance().getCfcardResult().get(taskId);
        // 该防火墙的CF卡路径
        String cfcard = null != cfcardMap ? cfcardMap.get(Long.valueOf(firewall.getMoId())) : null;
        String restlt = null != resultMap ? resultMap.get(Long.valueOf(firewall.getMoId())) : null;
        // 下发命令执行失败，构造返回结果
        if (null == cfcard) {
            // With no CF card path, the cached result (possibly null) is written as the only
            // output for this firewall. Returning here skips taking a pooled connection and also
            // skips waiting on the start latch.
            ZipCommandResult.fillResultToFile(Arrays.asList(restlt), firewall.getName(), dstPath);
            return;
        }
        // 执行下载命令
        ExcmdConnectUtil excmdConnectUtil = ExcmdConnectionPool.getInstance().getExcmdConnectUtil(
                telnetPara);
        // The connection is taken before the try so the finally can always return it to the pool,
        // keyed by deviceId's moId, even when a RuntimeException escapes.
        try {
            // 下发执行日志导出命令
            String ftpModel = doExecEnableSFTPCmd(excmdConnectUtil, firewall.getMoId(),
                    deviceId.getFtpType(), taskId, cfcard);
            // 如果命令导出进入FTP传输模式，传输日志文件至HOA
            if (ftpModel.equals("success")) {
                // 下载seclog和syslog到本地路径
                String secLog = doExecDownloadLibFileToSFTP(deviceId, SEC_LOG_PATH, SEC_LOG, dstPath);
                String syslog = doExecDownloadLibFileToSFTP(deviceId, LOG_LOG_PATH, LOG_LOG, dstPath);
                logger.info(secLog);
                logger.info(syslog);
            }
            // Runs after the downloads: the worker holds here until start() counts the latch down.
            // An interrupt is logged and the connection is still released.
            try {
                // 等待发令信号
                start.await();
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
            }
        } catch (RuntimeException e) {
            logger.error(e.getMessage());
        } finally {
            // 释放ExcmdConnectionPool的连接
            ExcmdConnectionPool.getInstance()
            .excmdConnectionRelease(deviceId.getMoId(), excmdConnectUtil);
        }
    }

    /**
     * 启动日志压缩
     * 
     * @param start
     * @param end
     * @param threadPool
     * @param futures
     * @param taskId
     * @param realPath
     */
    private void start(CountDownLatch start, CountDownLatch end, ThreadPoolExecutor threadPool,
            List<Future<String>> futures, long taskId, String realPath) {
        // countDown releases the workers parked in doDeviceCmdDownload once the latch reaches
        // zero. end.await then blocks until the end latch reaches zero, and only after that is the
        // pool shut down. An interrupt skips the shutdown but still goes on to the futures and the
        // zip.
        try {
            // 下载前置"发令枪" ，一般由主线程控制
            start.countDown();
            // 等待end计数器计数结束，主线程到这里需要等待
            end.await();
            // 所有线程执行结束，关闭线程池
            threadPool.shutdown();
        } catch (InterruptedException e) {
            logger.error(e.getMessage());
        }

        // get blocks on each future in turn. Errors are caught per future, so one failed worker
        // does not stop the others from being read or the zip from being built.
        for (Future<String> f : futures) {
            try {
                String tr = f.get();
                logger.info("thread error" + tr);
            } catch (InterruptedException e) {
                logger.error(e.getMessage());
            } catch (ExecutionException e) {
                logger.error(e.getMessage());
            }
        }
        // 所有线程执行结束，开始日志打包
        zipLogs(taskId, realPath);
    }

    /**
     * 压缩日志文件
     * 
     * @param taskid
     * @param realPath
     */
    private void zipLogs(long taskid, String realPath) {

        // The source is the task's download root. The archive is written to
        // PACKAGE_DIR/taskid/taskid.zip, so task 42 gives a path ending in "42/42.zip".
        File service = new File(realPath + ConstantUtil.EXPORT_FTP_DIR + taskid);
        File zipFile = new File(realPath + ConstantUtil.PACKAGE_DIR + taskid + File.separator
                + taskid + ".zip");
        // 原始下载根路径不存在，重建路径
        if (!service.exists() || !service.isDirectory()) {
            // Recreating a missing download root lets the zip step still run and produce an
            // archive when no firewall wrote anything.
            boolean mkdirs = service.mkdirs();
            if (!mkdirs) {
                logger.error(service.getName() + " mkdirs error");
            }
        }
        // 目的地路径不存在，重建路径
        File zipDir = new File(realPath + ConstantUtil.PACKAGE_DIR + taskid + File.separator);
        // The archive's parent folder must exist before the FileOutputStream opens, otherwise
        // FileNotFoundException is raised and no zip is produced.
        if (!zipDir.exists()) {
            boolean mkdirs = zipDir.mkdirs();
            if (!mkdirs) {
                logger.error(zipDir.getName() + " mkdirs error");
            }
        }

        // 文件输出流
        ZipOutputStream outZip = null;
        try {
            // If the file cannot be opened, the error is logged and no archive is written. Closing
            // the ZipOutputStream in the finally writes the zip's central directory, so the close
            // is needed for a readable archive.
            outZip = new ZipOutputStream(new FileOutputStream(zipFile));
            outZip.setComment("zip log file");
            ZipCommandResult.zipFile(service, outZip, "", null);
        } catch (FileNotFoundException e) {
            logger.error("zipFile()" + service.getName() + "error");
        } finally {
            try {
                if (null != outZip) {
                    outZip.close();
                }
            } catch (IOException e) {
                logger.error("close stream error");
            }
        }

    }

    /**
     * 下载CF卡或者非CF卡的日志文件至本地服务器
     * 
     * @param firewall
     * @param filePath
     *            "/seclog","/log"
     * @param fileName
     *            "log.sec","log.log"
     * @param dstPath
     * @return
     */
    private String downloadLibFileToFtp(AticDevice firewall, String filePath, String fileName,
            String dstPath) {
        String url = "failure";
        FTPClient ftp = null;
        OutputStream outputStream = null;
        BufferedOutputStream bos = null;
        try {
            String user = firewall.getFtpUser();
            // The stored FTP password is decrypted into a StringBuffer and turned into a String
            // only for the login call.
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();

            // 建立一个新的FTPClient对象
            ftp = new FTPClient();

            // 设置连接超时的毫秒数
            ftp.setConnectTimeout(1000);

            // 建立FTP连接
            ftp.setDefaultPort(port);
            // connect(ip) uses the port set by setDefaultPort, and the 1000 ms timeout covers
            // opening the socket.
            ftp.connect(ip);

            // 取得登录后的回应码
            int reply = ftp.getReplyCode();
            // 判断登录是否成功
            if (!FTPReply.isPositiveCompletion(reply)) {
                // 断开FTP连接
                ftp.disconnect();
                // 如果链接FTP失败，则抛出异常
                logger.error("FTP server refused connection.");
                // Error codes raised here are turned into strings by the LegoCheckedException
                // catch: 512 for a refused connection, 514 for a failed login.
                throw new LegoCheckedException(512L);
            }
            // 验证密码
            if (!ftp.login(user, psw.toString())) {
                // The session is logged out before throwing; the finally still disconnects the
                // socket.
                ftp.logout();
                logger.error("user name or password error.");
                // 用户名或者密码错误
                throw new LegoCheckedException(514L);
            }

            // 设置传输类型为二进制
            ftp.setFileType(2);
            // ftp本地文件目标
            File f = new File(dstPath + File.separator + fileName);
            // 文件输出流
            outputStream = new FileOutputStream(f);
            // The remote file is written to dstPath under the same name, replacing any existing
            // local file.
            bos = new BufferedOutputStream(outputStream);
            // 下载文件
            ftp.retrieveFile(filePath + "/" + fileName, bos);
            // 退出FTP连接
            ftp.logout();
            // "success" means connect, login, retrieveFile and logout all finished without an
            // exception.
            url = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error");
            // 下载过程中抛错，将异常转化为错误码返回
            url = String.valueOf(e.getErrorCode());
        } catch (FTPConnectionClosedException e) {
            // FTPConnectionClosedException and FileNotFoundException are subclasses of
            // IOException, so they must be caught before it. The codes are 516 for a closed
            // connection, 571915 for a local file that cannot be created, 513 for other I/O errors
            // and 571904 for runtime errors.
            url = String.valueOf(516L);
            logger.error("Server closed connection.");
        } catch (FileNotFoundException e) {
            url = String.valueOf(571915);
        } catch (IOException e) {
            logger.error("Could not connect to server.");
            url = String.valueOf(513L);
        } catch (RuntimeException e) {
            url = String.valueOf(571904);
            logger.error("unknow error");
        } finally {
            // The socket is disconnected only while still connected. The buffered stream is closed
            // before its underlying file stream; closing a FileOutputStream a second time does
            // nothing.
            if (null != ftp) {
                if (ftp.isConnected()) {
                    try {
                        ftp.disconnect();
                    } catch (IOException e) {
                        logger.error("disconnect ftp exception");
                    }
                }
            }

            if (null != bos) {
                try {
                    bos.close();
                } catch (IOException e) {
                    logger.error("instream.close() error");
                }
            }

            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    logger.error("instream.close() error");
                }
            }
        }

        return url;
    }

    /**
     * 开启SFTP下载服务<br>
     * 功能描述
     * 
     * @param excmdConnectUtil
     * @param moId
     * @param ftpType
     * @param taskId
     * @param cfcard
     * @return
     */
    private String doExecEnableSFTPCmd(ExcmdConnectUtil excmdConnectUtil, Long moId, int ftpType,
            long taskId, String cfcard) {
        // The device is looked up to get the FTP user name for the ftp-directory commands.
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(moId);
        String url = "failure";
        List<String> cmdList = new ArrayList<String>();
        cmdList.add("system-view");

        // ftpType 1 selects SFTP and 0 selects FTP, the same mapping doExecDownloadLibFileToSFTP
        // uses. For any other value, only system-view and the CF card commands are sent.
        if (ftpType == 1) {
            cmdList.add("sftp server enable");
        } else if (ftpType == 0) {
            cmdList.add("ftp server enable");
        }
        // 指定CF卡时，将FTP用户的下载目录设置为CF卡路径
        if (null != cfcard) {
            // 回到sys视图
            cmdList.add("return");
            // "return" leaves system view, "sys" re-enters it, and "aaa" opens the AAA view so the
            // FTP user's home directory can be set. For SFTP the full list is: system-view, sftp
            // server enable, return, sys, aaa, manager-user <user>, ftp-directory <cfcard>.
            cmdList.add("sys");
            cmdList.add("aaa");
            cmdList.add("manager-user " + aticDevice.getFtpUser());
            cmdList.add("ftp-directory " + cfcard);
        }
        List<String> result = null;
        try {
            // AticUtil.isCmdSucess decides success from the command output. On failure the output
            // is logged and code 570503 is returned. A LegoCheckedException returns its own code,
            // and any other exception returns 570507.
            result = CmdUtil.execCmds(excmdConnectUtil, cmdList, false);
            if (AticUtil.isCmdSucess(result)) {
                url = "success";
            } else {
                // Only the logging side effect is used here; the extracted error text is
                // discarded.
                recordExecCmdReult(result, "doExecEnableSFTPCmd");
                url = String.valueOf(570503);
            }
        } catch (LegoCheckedException e) {
            logger.error("doExecEnableSFTPCmd LegoCheckedException error:" + e.getMessage());
            // 把exec cmd遇到的异常ErrorCode返回
            url = String.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("doExecEnableSFTPCmd unkonw error:" + e.getMessage());
            url = String.valueOf(570507);
        } 

        return url;
    }

    /**
     * 
     * 记录命令执行结果<br>
     * 功能描述
     * 
     * @param result
     *            命令执行结果
     * @return String 从执行结果中提取的错误信息
     */
    private String recordExecCmdReult(List<String> result, String function) {
        // An empty result returns "" without logging. Otherwise every line is joined with ";" and
        // logged at error level with an " execCmdReult: " prefix.
        if (result.isEmpty()) {
            return "";
        }
        String cmdReusultStr = "";
        String returnStr = "";
        StringBuffer buf = new StringBuffer();
        // Each element is cast to String, so a non-String element raises ClassCastException.
        for (Object str : result) {
            String currentStr = (String) str;

            buf.append(currentStr + ";");

            // A missing-geographic-location error is kept in the log but never chosen as the
            // returned text.
            if (currentStr
                    .contains("Error: The specified user-defined geographic location does not exist")) {
                continue;
            }

            // An Info line about a reference by a geographic location set is rewritten as Error so
            // the extraction below treats it as an error.
            if (currentStr.contains("Being referred to by geographic location set")) {
                currentStr = currentStr.replace("Info:", "Error:");
            }

            // Extraction runs only while AticUtil.isNull reports returnStr as unset, so a later
            // Error line does not replace text already taken.
            if (currentStr.contains("Error:") && AticUtil.isNull(returnStr)) {
                int errorWordIndex = currentStr.indexOf("Error:");// 错误码报错标识

                int endManIndex = currentStr.lastIndexOf("[");// 接上[C02]<template>

                // Text between "Error:" and the last '[' is kept, dropping the character before
                // '['. For "Error: Wrong parameter [C02]", errorWordIndex is 0 and endManIndex is
                // 23, so substring(0, 22) gives "Error: Wrong parameter". If '[' is missing (-1)
                // or comes before "Error:", the whole tail is kept.
                if (endManIndex > errorWordIndex) {
                    returnStr = currentStr.substring(currentStr.indexOf("Error:"),
                            currentStr.lastIndexOf("[") - 1).trim();

                } else {
                    returnStr = currentStr.substring(currentStr.indexOf("Error:")).trim();
                }
            }

            // This check runs on every line, so a later CF card space message replaces any Error
            // text found earlier.
            if (currentStr.contains("remain space of CF card is less than")) {
                returnStr = currentStr.substring(currentStr.indexOf("Info:")).trim();
            }
        }
        cmdReusultStr = buf.toString();
        cmdReusultStr = " execCmdReult: " + cmdReusultStr;
        logger.error(cmdReusultStr);
        return returnStr;
    }

    /**
     * 
     * doExecEnableSFTPCmd执行完毕后按设备的传输方式下载日志到本地<br>
     * 功能描述
     * 
     * @param firewall
     * @param filePath
     * @param fileName
     * @param dstPath
     * @return
     */
    private String doExecDownloadLibFileToSFTP(AticDevice firewall, String filePath,
            String fileName, String dstPath) {
        // Returns "" when ftpType is neither 0 nor 1, so no download is attempted.
        String url = "";
        int ftpType = firewall.getFtpType();
        if (ftpType == 1) {
            url = downloadLibFileToSftp(firewall, filePath, fileName, dstPath);
        } else if (ftpType == 0) {
            url = downloadLibFileToFtp(firewall, filePath, fileName, dstPath);
        }
        return url;
    }

    /**
     * 
     * 下载syslog/seclog文件<br>
     * 功能描述
     * 
     * @param firewall
     * @param filePath
     * @param fileName
     * @param dstPath
     * @return
     */
    private String downloadLibFileToSftp(AticDevice firewall, String filePath, String fileName,
            String dstPath) {
        String url = "failure";
        Session session = null;
        Channel channel = null;
        ChannelSftp channelSftp = null;
        OutputStream outstream = null;
        InputStream instream = null;
        // Holds the one-line known_hosts entry built below; it is closed in the finally.
        ByteArrayInputStream in = null;
        try {
            String user = firewall.getFtpUser();
            StringBuffer psw = DataProtectServiceConst.sdpDecryptLocalBuffer(firewall.getFtpPassword());
            String ip = firewall.getIpAddress();
            int port = firewall.getFtpPort();
            JSch jsch = new JSch();
            boolean hostKeyKnown = null != firewall.getSshPublicKey() && !"".equals(firewall.getSshPublicKey());
            if (hostKeyKnown) {
                // 需要进行HOSTKEY REPLACE
                logger.info("hostKey will be validate");
                StringBuffer buffer = new StringBuffer();
                buffer.append(ip);
                buffer.append(' ');
                buffer.append("ssh-rsa");
                buffer.append(' ');
                buffer.append(firewall.getSshPublicKey());

                in = new ByteArrayInputStream(buffer.toString().getBytes("UTF-8"));
                jsch.setKnownHosts(in);
            } else {
                logger.info("hostKey is null, hostKey will not be validate");
            }
            session = jsch.getSession(user, ip, port);
            // Returning here still runs the finally, which closes the known_hosts stream.
            if (session == null) {
                return String.valueOf(571904);
            }
            // The algorithms are pinned to aes256-ctr, hmac-sha2-256, diffie-hellman-group14-sha1
            // and ssh-rsa host keys. A device that offers none of these fails at session.connect
            // with a JSchException.
            session.setConfig("cipher.c2s", "aes256-ctr");
            session.setConfig("mac.c2s", "hmac-sha2-256");
            session.setConfig("cipher.s2c", "aes256-ctr");
            session.setConfig("mac.s2c", "hmac-sha2-256");
            session.setConfig("CheckCiphers", "aes256-ctr");
            session.setConfig("CheckKexes", "diffie-hellman-group14-sha1");
            session.setConfig("kex", "diffie-hellman-group14-sha1");
            session.setConfig("server_host_key", "ssh-rsa");
            session.setPassword(psw.toString());
            session.setConfig("StrictHostKeyChecking", hostKeyKnown ? "yes" : "no");

            // Session连接超时10秒
            session.connect(10000);

            // 打开sftp通道
            channel = session.openChannel("sftp");
            // 通道连接超时1秒
            channel.connect(1000);
            // The cast holds because openChannel("sftp") returns a ChannelSftp.
            channelSftp = (ChannelSftp) channel;
            // SFTP下载文件
            instream = channelSftp.get(filePath + "/" + fileName);
            outstream = new FileOutputStream(new File(dstPath + File.separator + fileName));
            int count = 0;
            byte[] b = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((count = instream.read(b)) != -1) {
                outstream.write(b, 0, count);
            }
            outstream.flush();
            url = "success";
        } catch (LegoCheckedException e) {
            logger.error("LegoCheckedException error");
            // 下载过程中抛错，将异常转化为错误码返回
            url = String.valueOf(e.getErrorCode());
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException because it is a subclass. It maps
            // to 571915.
            url = String.valueOf(571915);
        } catch (JSchException e) {
            // JSch, encoding, I/O and SFTP errors are only logged, so the method returns "failure"
            // for them.
            logger.error(e.getMessage());
        } catch (UnsupportedEncodingException e1) {
            logger.error(e1.getMessage());
        } catch (IOException e) {
            logger.error("downloadLibFileToSftp get inputStream IOException");
        } catch (SftpException e) {
            logger.error("downloadLibFileToSftp get inputStream SftpException");
        } catch (RuntimeException e) {
            url = String.valueOf(571904);
            logger.error("unknow error");
        } finally {
            // The local streams are closed first, then the session and the channel are
            // disconnected.
            closeInputStream(in);
            // 关闭本地文件输出流
            closeOutputStream(outstream);
            // 关闭sftp文件传输输入流
            closeInputStream(instream);
            // 关闭远端sftp传输连接
            if (null != session) {
                session.disconnect();
            }
            if (null != channel) {
                channel.disconnect();
            }
        }
        return url;
    }

    /**
     * 
     * close sftp outstream <br>
     * 功能描述
     * 
     * @param output
     */
    private void closeOutputStream(OutputStream output) {
        // 关闭文件输出流
        if (null != output) {
            try {
                output.close();
            } catch (IOException e) {
                logger.error("outstream.close() error");
            } finally {
                // Setting the parameter to null changes only this method's copy; the caller's
                // variable still holds the closed stream.
                output = null;
            }
        }
    }

    /**
     * 
     * close sftp Instream<br>
     * 功能描述
     * 
     * @param input
     */
    private void closeInputStream(InputStream input) {
        // 关闭sftp文件传输流
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("instream.close() error");
            } finally {
                // As in closeOutputStream, clearing the parameter leaves the caller's reference
                // unchanged.
                input = null;
            }
        }
    }

}
