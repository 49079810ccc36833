/*
 * Registers stored syslog forwarding targets with the send service, and runs TCP and UDP syslog
 * listeners from settings kept by the config manager. getSyslogReceiveConf turns key/value
 * settings into a receive-config entity. initSyslogReceiveThread and modifySyslogReceiveConf pass
 * such an entity to startSyslogReceiveThread, which replaces the listeners held on the shared
 * SyslogReceiveThread. The dao, send service, config manager and receive thread come in through
 * setters and are used without null checks, so all must be set before any service method runs.
 */
package com.hs.atic.syslog.service;

import com.hs.atic.sdk.syslog.service.ISyslogServerService;
import com.hs.atic.syslog.SyslogReceiveThread;
import com.hs.atic.syslog.dao.SyslogServerDao;
import com.hs.atic.syslog.entity.SyslogReceiveConfEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.system.model.SysConfig;
import com.hs.atic.util.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.huawei.secsyslog.SysLogServer;

import java.util.List;

public class SyslogServerService implements ISyslogServerService {

  protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_LOG);

  private SyslogServerDao syslogServerDao;
  private ISyslogSendService syslogSendService;
  private SysConfigManager sysConfigMgr;
  /**
   * Holds the currently running TCP and UDP servers, so each restart can find and stop the
   * previous ones.
   */
  private SyslogReceiveThread syslogReceiveThread;

  public SyslogServerDao getSyslogServerDao() {
    return syslogServerDao;
  }

  public void setSyslogServerDao(SyslogServerDao syslogServerDao) {
    this.syslogServerDao = syslogServerDao;
  }

  /**
   * 从数据库加载syslog服务器并注册到发送服务
   *
   */
  @Override
  public void initSyslogServer() {
    List<SyslogServerEntity> syslogServerList = syslogServerDao.getSyslogServer();
    setSendSyslogDate(syslogServerList);
  }

  private void setSendSyslogDate(List<SyslogServerEntity> syslogServerEntityList) {
    if (!syslogServerEntityList.isEmpty()) {
      for (int i = 0; i < syslogServerEntityList.size(); i++) {
        SyslogServerEntity syslogServer = syslogServerEntityList.get(i);
        String ipPort = syslogServer.getServerIp() + "," + syslogServer.getServerPort();

        syslogSendService.putSyslogServerMap(ipPort, syslogServer);

      }

      syslogSendService.setSyslogServer();
    }
  }

  /**
   * 获得syslog服务器配置信息
   *
   * @return
   */
  @Override
  public List<SyslogServerEntity> getSyslogServer() {
    return syslogServerDao.getSyslogServer();
  }

  @Override
  public void initSyslogReceiveThread() {
    SyslogReceiveConfEntity syslogReceiveConf = getSyslogReceiveConf();

    // Both flags are true, so any existing listener is stopped and every enabled protocol is
    // started fresh.
    startSyslogReceiveThread(syslogReceiveConf, true, true);
  }

  /**
   * Each protocol is handled only when its flag is set. If so, the old server is stopped and its
   * reference cleared, and a new one is started only if that protocol is enabled. A disabled
   * protocol therefore ends with a null reference, and an unflagged protocol is left running
   * untouched.
   */
  private void startSyslogReceiveThread(SyslogReceiveConfEntity syslogReceiveConf,
      boolean tcpIsChange, boolean udpIsChange) {

    SysLogServer tcpSysLogServerTemp = syslogReceiveThread.getTcpSysLogServer();
    SysLogServer udpSysLogServerTemp = syslogReceiveThread.getUdpSysLogServer();

    if (tcpIsChange) {
      if (null != tcpSysLogServerTemp) {
        tcpSysLogServerTemp.stopServer();
        syslogReceiveThread.setTcpSysLogServer(null);
      }

      if (syslogReceiveConf.isEnableTcpReceive()) {
        SysLogServer tcpSysLogServer = new SysLogServer("tcp", null, null,
            syslogReceiveConf.getTcpReceivePort());
        // SysLogServer is started as a thread, and this routes any exception that escapes it to
        // CrashThreadHandler.
        tcpSysLogServer.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        tcpSysLogServer.start();

        syslogReceiveThread.setTcpSysLogServer(tcpSysLogServer);
      }
    }

    if (udpIsChange) {
      if (null != udpSysLogServerTemp) {
        udpSysLogServerTemp.stopServer();
        syslogReceiveThread.setUdpSysLogServer(null);
      }

      if (syslogReceiveConf.isEnableUdpReceive()) {
        SysLogServer udpSysLogServer = new SysLogServer("udp", null, null,
            syslogReceiveConf.getUdpReceivePort());
        udpSysLogServer.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        udpSysLogServer.start();

        syslogReceiveThread.setUdpSysLogServer(udpSysLogServer);
      }
    }
  }

  @Override
  public SyslogReceiveConfEntity getSyslogReceiveConf() {
    List<SysConfig> syslogReceiveConf = sysConfigMgr.getSyslogReceiveConf();
    SyslogReceiveConfEntity info = new SyslogReceiveConfEntity();

    if (null != syslogReceiveConf) {
      for (SysConfig sysConfig : syslogReceiveConf) {

        // TCP receive defaults to on. A null value keeps it on, and only "false" turns it off,
        // ignoring case and surrounding spaces: " FALSE " disables, while "no" enables.
        if ("enableTcpReceiveSyslog".equals(sysConfig.getSysVar())) {
          boolean enableTcpReceive = true;
          if (null != sysConfig.getSysValue()) {
            enableTcpReceive = !sysConfig.getSysValue().trim().equalsIgnoreCase("false");
          }

          info.setEnableTcpReceive(enableTcpReceive);
        } else if ("tcpReceiveSyslogPort".equals(sysConfig.getSysVar())) {
          // parseInt does not trim and throws on null. A value of "abc", " 6514" or null therefore
          // logs an error and keeps 6514.
          int tcpPort = 6514;
          try {
            tcpPort = Integer.parseInt(sysConfig.getSysValue());
          } catch (Exception e) {
            logger.error("Integer.parseInt exception. ");
          }

          info.setTcpReceivePort(tcpPort);
        } else if ("enableUdpReceiveSyslog".equals(sysConfig.getSysVar())) {
          // UDP is the reverse of TCP and defaults to off. Only "true", ignoring case and spaces,
          // enables it.
          boolean enableUdpReceive = false;
          if (null != sysConfig.getSysValue()) {
            enableUdpReceive = sysConfig.getSysValue().trim().equalsIgnoreCase("true");
          }

          info.setEnableUdpReceive(enableUdpReceive);


        } else if ("udpReceiveSyslogPort".equals(sysConfig.getSysVar())) {
          // Same fallback as TCP, but with 514 as the default.
          int udpPort = 514;
          try {
            udpPort = Integer.parseInt(sysConfig.getSysValue());
          } catch (Exception e) {
            logger.error("Integer.parseInt exception. ");
          }
          info.setUdpReceivePort(udpPort);
        }
      }
    }

    // Settings missing from the list are never set here, so those fields keep whatever the entity
    // starts with.
    return info;
  }

  @Override
  public boolean modifySyslogReceiveConf(SyslogReceiveConfEntity syslogReceiveConf) {
    boolean tcpIsChange;
    boolean udpIsChange;
    boolean isSuccess = false;

    try {
      // The stored settings are compared with the requested ones. A protocol counts as changed
      // when either its enable flag or its port differs, and only changed protocols are written
      // and restarted.
      SyslogReceiveConfEntity syslogReceiveConfInDB = getSyslogReceiveConf();

      tcpIsChange = (syslogReceiveConfInDB.isEnableTcpReceive() != syslogReceiveConf
          .isEnableTcpReceive())
          || (syslogReceiveConfInDB.getTcpReceivePort() != syslogReceiveConf.getTcpReceivePort());

      udpIsChange = (syslogReceiveConfInDB.isEnableUdpReceive() != syslogReceiveConf
          .isEnableUdpReceive())
          || (syslogReceiveConfInDB.getUdpReceivePort() != syslogReceiveConf.getUdpReceivePort());

      // Both the flag and the port are written for a changed protocol. isSuccess becomes true only
      // after every needed write returns.
      try {
        if (tcpIsChange) {
          sysConfigMgr.replaceSystemValue(String.valueOf(syslogReceiveConf.isEnableTcpReceive()),
              "enableTcpReceiveSyslog");

          sysConfigMgr.replaceSystemValue(String.valueOf(syslogReceiveConf.getTcpReceivePort()),
              "tcpReceiveSyslogPort");
        }

        if (udpIsChange) {

          sysConfigMgr.replaceSystemValue(String.valueOf(syslogReceiveConf.isEnableUdpReceive()),
              "enableUdpReceiveSyslog");

          sysConfigMgr.replaceSystemValue(String.valueOf(syslogReceiveConf.getUdpReceivePort()),
              "udpReceiveSyslogPort");
        }

        isSuccess = true;
      } catch (Exception e) {
        logger.error("Failed to update syslog receive configurations to db." + e.getMessage());
      }

      // This sits outside the inner try, so listeners are restarted with the requested settings
      // even when a write failed.
      startSyslogReceiveThread(syslogReceiveConf, tcpIsChange, udpIsChange);

    } catch (Exception e) {
      logger.error("modifySyslogReceiveConf exception." + e.getMessage());
    }

    // If the writes succeed but the restart throws, the outer catch logs the error and true is
    // still returned.
    return isSuccess;
  }

  @Override
  public boolean modifySyslogServer(SyslogServerEntity syslogServer) {
    return false;
  }

  /**
   * Get syslogReceiveThread.
   * 
   * @return the syslogReceiveThread
   */
  public SyslogReceiveThread getSyslogReceiveThread() {
    return syslogReceiveThread;
  }

  /**
   * Set syslogReceiveThread.
   * 
   * @param syslogReceiveThread the syslogReceiveThread to set
   */
  public void setSyslogReceiveThread(SyslogReceiveThread syslogReceiveThread) {
    this.syslogReceiveThread = syslogReceiveThread;
  }

  /**
   * Get syslogSendService.
   * 
   * @return the syslogSendService
   */
  public ISyslogSendService getSyslogSendService() {
    return syslogSendService;
  }

  /**
   * Set syslogSendService.
   * 
   * @param syslogSendService the syslogSendService to set
   */
  public void setSyslogSendService(ISyslogSendService syslogSendService) {
    this.syslogSendService = syslogSendService;
  }

  /**
   * Get sysConfigMgr.
   * 
   * @return the sysConfigMgr
   */
  public SysConfigManager getSysConfigMgr() {
    return sysConfigMgr;
  }

  /**
   * Set sysConfigMgr.
   * 
   * @param sysConfigMgr the sysConfigMgr to set
   */
  public void setSysConfigMgr(SysConfigManager sysConfigMgr) {
    this.sysConfigMgr = sysConfigMgr;
  }
}
