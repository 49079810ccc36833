/*
 * Holds one point of a request-packet trend as a serializable bean: a package name, a time value
 * with a separate display string, and a pps figure, each with a plain getter and setter.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 网络访问流量趋势
 */
public class RequestTrend implements Serializable{
    
    private static final long serialVersionUID = -5854959007803813634L;

    /** 请求包名 */
    private String requestPackageName;
    
    /**
     * Boxed and null until set. The disDateTime field is stored separately and is not derived from
     * this value.
     */
    private Long dateTime;
    
    private String disDateTime;
    
    /** pps包量 */
    private Long requestPackagePps;

    public String getRequestPackageName() {
        return requestPackageName;
    }

    public void setRequestPackageName(String requestPackageName) {
        this.requestPackageName = requestPackageName;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public String getDisDateTime() {
        return disDateTime;
    }

    public void setDisDateTime(String disDateTime) {
        this.disDateTime = disDateTime;
    }

    public Long getRequestPackagePps() {
        return requestPackagePps;
    }

    public void setRequestPackagePps(Long requestPackagePps) {
        this.requestPackagePps = requestPackagePps;
    }
    
}
