/*
 * Keeps monitored directory trees in step between the two HA nodes. Each cycle, checkFile() first
 * marks every MonitorInfo up and then checks each FileUtil root. On the primary it reads all file
 * info and works out what must be deleted and sent; on the standby it only checks the directory; a
 * failed check marks the MonitorInfo whose local config equals that root as down. The primary then
 * runs deletions, sends and resends through RmiServiceUtil and pushes its keystore and install
 * passwords to the peer. The index is MAX_INDEX on every path and getActionType() always reports
 * NOACTION, so problems show only in the MonitorInfo statuses.
 */
package com.hs.ha.monitor;

import com.hs.ha.Configer;
import com.hs.ha.LogManager;
import com.hs.ha.LogUtil;
import com.hs.ha.Manager;
import com.hs.ha.RmiServiceUtil;
import com.hs.ha.XmlUtil;
import com.hs.ha.vo.MonitorInfo;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 文件监控
 * */
public class FileMonitor extends BasicMonitor {

    private static final int PRIMARY_FILE_THRESHOLD = 1;// HA主机的文件监控阈值

    // HA备机的文件监控阈值
    private static final int STANDBY_FILE_THRESHOLD = 2;

    private static Logger logger = LogManager.getInstance().getHaLog();

    ArrayList<FileUtil> rootList = new ArrayList<FileUtil>();

    public FileMonitor() {
        setName("file");
        // The threshold is chosen once, from the role the Manager reports at construction time; a
        // later role change does not update it.
        initThreshold();
    }

    /**
     * Returns the live list, so callers see and can change the roots checked each cycle.
     */
    public ArrayList<FileUtil> getRootList() {
        return rootList;
    }

    /**
     * 添加要监控的FileUtil
     * */
    public void addFileUtil(FileUtil fileUtil) {
        rootList.add(fileUtil);
    }

    /**
     * 初始化HA阈值
     * */
    private void initThreshold() {
        // HA为主机
        if (Manager.getInstance().isCurrHaPrimary()) {
            setMonitorThreshold(PRIMARY_FILE_THRESHOLD);
        } else {// HA为备机
            setMonitorThreshold(STANDBY_FILE_THRESHOLD);
        }
    }

    @Override
    public int monitorHaIndex() {
        return checkFile();
    }

    @Override
    public void start() throws Exception {

    }

    @Override
    public void stop() throws Exception {

    }

    /**
     * 监控Fileutil没有启动时，如果本地文件中存在临时文件的处理
     * */
    public void deleteHaTempFilesAtBeginning() {
        for (FileUtil fileUtil:rootList) {
            // Clears leftover temporary files under each root before monitoring has run for it.
            fileUtil.deleteCurrentFolderHaTempFiles(fileUtil.getRootpath());
        }
    }

    /**
     * 监控文件的主要处理
     * */
    private int checkFile() {
        // 监控项首先设置为正常，然后如果有问题则逐个修改
        int index = MAX_INDEX;
        try {
            // 主备没有配对，不需要检测文件
            if (!Manager.getInstance().isHaPair()) {
                // Returning here leaves the MonitorInfo statuses as they were after the last
                // cycle, because they are reset to up only below.
                return index;
            }
            // 刚开始显示文件按钮都是正常的
            for (int i = 0; i < monitorInfoList.size(); i++) {
                MonitorInfo monitorInfo = monitorInfoList.get(i);
                monitorInfo.setLocalStatus("up");
            }

            for (FileUtil fileUtil : rootList) {
                // 监控到文件正在删除或者发送时，立即结束检测
                if (fileUtil.isDeleting() || fileUtil.isSending()) {
                    // This is a break, not a continue: one busy root ends the check for every root
                    // after it this cycle, though the primary's transfer loop below still runs.
                    break;
                }

                boolean checkFileStatus = false;
                if (Manager.getInstance().isCurrHaPrimary()) { // 主机的监控
                    checkFileStatus = fileUtil.readAllFilesInfo();
                } else {// 备机的监控
                    // The standby only verifies the directory; comparing and transferring are
                    // driven from the primary.
                    checkFileStatus = fileUtil.checkFileDirectory();
                }
                logger.info(" checkFileStatus " + checkFileStatus );
                if (checkFileStatus) {
                    // 主机比较需要删除和发送的文件信息
                    if (Manager.getInstance().isCurrHaPrimary()) {
                        fileUtil.compareDeleteFilesInfo();
                        fileUtil.compareSendFilesInfo();
                    }
                } else { // 检测本地文件有问题的情况处理
                    for (int i = 0; i < monitorInfoList.size(); i++) {
                        MonitorInfo monitorInfo = monitorInfoList.get(i);
                        // 找到监控失败的监控项，并设置状态
                        if (monitorInfo.getLocalConfig().equals(
                                fileUtil.getRootpath())) {
                            monitorInfo.setLocalStatus("down");
                            break;
                        }
                    }
                }
            }
            // 如果HA为主机，执行文件删除、文件发送等操作
            if (Manager.getInstance().isCurrHaPrimary()) {
                for (FileUtil fileUtil : rootList) {
                    // 1.如果正在进行删除,则本轮不再执行其它操作
                    if (fileUtil.isDeleting()
                            || RmiServiceUtil.getPairMessageService()
                                    .isDeleteFile(fileUtil.getRootpath())) {
                        // A deletion running locally or reported by the peer for this root skips
                        // that root, and the loop moves on to the next one.
                        continue;
                    }
                    // 2.删除文件
                    if (fileUtil.getDeleteFileMapSize() > 0) {
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(44), "running",
                                "file"));
                        fileUtil.deleteFiles();
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(44), "over",
                                "file"));
                        // After one root's deletions the loop ends, so later roots must wait for a
                        // following cycle to delete or send.
                        break;
                    }

                    // 3.如果正在进行文件发送,则本轮不再执行其它操作(包括重发操作)
                    if (fileUtil.isSending()
                            || RmiServiceUtil.getPairMessageService()
                                    .isSendFile(fileUtil.getRootpath())) {
                        // A send in progress here or on the peer skips both new sends and resends
                        // for this root.
                        continue;
                    }
                    // 4.发送文件。
                    if (fileUtil.getSendFileMapSize() > 0) {
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(27), "running",
                                "file"));
                        fileUtil.sendFiles();
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(27), "over",
                                "file"));
                    }

                    // 5.重发文件。
                    if (fileUtil.getFailedFileMapSize() > 0) {
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(32), "running",
                                "file"));
                        // Resends run in the same cycle, after any new sends, when earlier
                        // transfers failed.
                        fileUtil.resendFailedFiles();
                        logger.info(LogUtil.getInfoMessage(Configer
                                .getInstance().getLogMessage(32), "over",
                                "file"));

                    }
                }
                // 将本机的tomcat keystorePass同步到对端
                Map<String, String> keystorePassMap = XmlUtil.getTomcatKeystorePass();
                // On the primary this runs every cycle after the transfer loop, even when no files
                // changed.
                RmiServiceUtil.getPairMessageService().modifyTomcatKeystorePass(keystorePassMap.get("keystorePass1"), keystorePassMap.get("keystorePass2"));
                // 将本机装机配置中的数据库密码同步到对端
                Map<String, String> dbPwdMap = XmlUtil.getInstallXmlPwd();
                RmiServiceUtil.getPairMessageService().modifyRemoteInstallXml(dbPwdMap.get("legoDbPwd"), dbPwdMap.get("eSightDbPwd"));
            }
        } catch (RemoteException e) {
            // A remote or IO failure ends the cycle early and is only logged; the index returned
            // is still MAX_INDEX.
            logger.error("error:" + e.getMessage());
        } catch (NotBoundException e) {
            logger.error("error:" + e.getMessage());
        } catch (IOException e) {
            logger.error("checkFile failed");
        }
        return index;
    }

    @Override
    public int getActionType() {
        return BasicMonitor.NOACTION;
    }

    /**
     * 重置文件结构信息
     * */
    public void resetFileUtil() {
        // Resets only on the primary of a configured pair; on any other node nothing is reset.
        if (Manager.getInstance().isHaPair()
                && Manager.getInstance().isCurrHaPrimary()) {
            for (FileUtil fileUtil : rootList) {
                fileUtil.resetLocalFileUtilRemoteFileMap();
            }
        }
    }

}
