package com.hs.lego.core.notify.send;

/**
 * Address (ip and port) of one syslog server that logs are sent to.
 */
public class SyslogServer {

    /**
     * 服务器IP
     */
    private final String ip;

    /**
     * 服务器端口
     */
    private final int port;

    /**
     * Fields are final, so the address is fixed at construction; neither ip nor port is checked.
     */
    public SyslogServer(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
