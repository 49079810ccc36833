/*
 * A mutable holder for a log server's IP text and port number. The IP stays null and the port
 * stays 0 until their setters run.
 */
package com.huawei.secsyslog;

/**
 * 日志服务器地址: IP和端口
 */
public class ServerInfoObj
{
    private String ip;
    
    private int port;
    
    public String getIp()
    {
        return ip;
    }
    
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    public int getPort()
    {
        return port;
    }
    
    public void setPort(int port)
    {
        this.port = port;
    }
}
