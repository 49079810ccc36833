package com.huawei.secsyslog;

/**
 * <p>
 * 定义发送SysLog 的控制常量
 * 
 */
public class SysLogConst {
    /**
     * SYSLOG_POROTOCOL_TCP_NUMBER = 1
     */
    public static final int SYSLOG_POROTOCOL_TCP_NUMBER = 1;
    /**
     * SYSLOG_POROTOCOL_TCP
     */
    public static final String SYSLOG_POROTOCOL_TCP = "tcp";
    /**
     * SYSLOG_POROTOCOL_UDP
     */
    public static final String SYSLOG_POROTOCOL_UDP = "udp";

    /**
     * MAX_THREAD_NUM = 50.
     */
    public static final int MAX_THREAD_NUM = 50;

    /**
     * PACKET_MAX_LENGTH = 1024.
     */
    public static final int PACKET_MAX_LENGTH = 1024;

    /**
     * SOCKET_BUFFER_SIZE = 10485760.
     */
    public static final int SOCKET_BUFFER_SIZE = 10485760;

    /**
     * CONNECT_RETRY_NUM = 5.
     */
    public static final int CONNECT_RETRY_NUM = 5;

    /**
     * 可缓存的日志消息的最大数量
     */
    public static final int MSG_BUFFER_SIZE = 100000;
    /**
     * Syslog 配置清单
     */
    public static final String SYSLOG_CONFIG_FILE = "/syslog.properties";

}
