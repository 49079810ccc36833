/*
 * A mutable pair linking a client IP string to a TCPSysLogServerThread. Both fields are null until
 * their setters run, and nothing here checks that the thread belongs to that IP.
 */
package com.huawei.secsyslog;

/**
 * 日志服务器为一个客户端IP开启的TCP接收线程
 */
public class ThreadInfoObject
{
    private String ip;
    
    private TCPSysLogServerThread serverThread;
    
    public String getIp()
    {
        return ip;
    }
    
    public void setIp(String ip)
    {
        this.ip = ip;
    }
    
    public TCPSysLogServerThread getServerThread()
    {
        return serverThread;
    }
    
    public void setServerThread(TCPSysLogServerThread serverThread)
    {
        this.serverThread = serverThread;
    }
}
