/*
 * Wraps a single log server address string in a mutable bean; the field has no initializer, so its
 * getter returns null until set.
 */
package com.huawei.atic.collector.vo;

public class LogServerIp {
    
    private String logServerIpAddress;

    /**
     * @return logServerIpAddress
     */
    public String getLogServerIpAddress() {
        return logServerIpAddress;
    }

    /**
     * @param logServerIpAddress
     */
    public void setLogServerIpAddress(String logServerIpAddress) {
        this.logServerIpAddress = logServerIpAddress;
    }
}
