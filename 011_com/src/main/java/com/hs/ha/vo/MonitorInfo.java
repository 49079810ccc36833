/*
 * Serializable record of one monitored item that keeps its local and remote side next to each
 * other: config, detail and status for each, plus the time of the last update. Text fields start
 * as empty strings instead of null, and the time starts at the moment of construction in epoch
 * milliseconds. The setters accept any value, null included, so these defaults hold only until a
 * setter replaces them. toString renders every field into one JSON-like line.
 */
package com.hs.ha.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * @describe	监控信息
 */
public class MonitorInfo implements Serializable {
    private static final long serialVersionUID = -7458904763239949616L;    
    /**
     * The empty-string defaults make a fresh object print name="" and the like in toString rather
     * than null; a setter called with null still stores null.
     */
    private String name = "";                                //要监控的名称
    private String localConfig = "";                         //本地配置
    private String remoteConfig = "";                        //远程配置
    private String localDetail = "";                         //本地详细
    private String remoteDetail = "";                        //远程详细
    private String localStatus = "";                         //本地状态
    private String remoteStatus = "";                        //远程状态
    /**
     * Set once at construction, in milliseconds since the epoch. The other setters do not refresh
     * it, so it changes only through setTime.
     */
    private long time = System.currentTimeMillis();          //最后更新时间
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getLocalConfig() {
        return localConfig;
    }
    public void setLocalConfig(String localConfig) {
        this.localConfig = localConfig;
    }
    public String getLocalStatus() {
        return localStatus;
    }
    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }
    public String getRemoteConfig() {
        return remoteConfig;
    }
    public void setRemoteConfig(String remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
    public String getRemoteStatus() {
        return remoteStatus;
    }
    public void setRemoteStatus(String remoteStatus) {
        this.remoteStatus = remoteStatus;
    }    
    public String getLocalDetail() {
        return localDetail;
    }
    public void setLocalDetail(String localDetail) {
        this.localDetail = localDetail;
    }
    public String getRemoteDetail() {
        return remoteDetail;
    }
    public void setRemoteDetail(String remoteDetail) {
        this.remoteDetail = remoteDetail;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Every value is wrapped in double quotes and inserted as it is. The time is shown through
        // new Date(time), that is Date.toString in the JVM's default time zone, not as the raw
        // millisecond count.
        String s = "{name=\""+name+"\", localConfig=\""+localConfig+"\", localDetail=\""+localDetail+"\", localStatus=\""+localStatus+"\", "
                +"remoteConfig=\""+remoteConfig+"\", remoteDetail=\""+remoteDetail+"\", remoteStatus=\""+remoteStatus+"\", time=\""+new Date(time)+"\"}";
        return s;
    }
}
