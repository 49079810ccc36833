package com.hs.atic.sdk.syslog.service;

import com.hs.atic.syslog.entity.SyslogReceiveConfEntity;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.util.List;

/** 日志服务器设置和日志接收配置service.

 */
public interface ISyslogServerService {
    /** 更新syslog server 设置 */
    boolean modifySyslogServer(SyslogServerEntity ss);

    /** 获得日志服务器设置 */
    List<SyslogServerEntity> getSyslogServer();

    /**
     * 初始化日志服务器存储到map中
     */
    void initSyslogServer();

    /** 初始化日志接收配置，启动接收的服务 */
    void initSyslogReceiveThread();

    /** 修改日志接收配置 */
    boolean modifySyslogReceiveConf(SyslogReceiveConfEntity sr);

    /** 获得日志接收配置 */
    SyslogReceiveConfEntity getSyslogReceiveConf();
}
