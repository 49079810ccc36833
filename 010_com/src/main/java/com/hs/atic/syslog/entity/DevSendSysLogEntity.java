/*
 * Storage-side bean for a device syslog record, with the same field names as DevSendSysLogForm but
 * without its formatted-time getters. logTime stays text and aticTime a long. toString returns
 * only detail.
 */
package com.hs.atic.syslog.entity;

import java.io.Serializable;

/**
 * 资管域下发设备log日志信息<br>
 */
public class DevSendSysLogEntity implements Serializable {

    /**
     * 序列化操作ID<br>
     */
    private static final long serialVersionUID = -8121418329867602334L;

    private String command;

    private String detail;

    private String devIp;

    /**
     * Not part of toString output.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Kept as text; nothing in this class parses it.
     */
    private String logTime;

    private String task;
    
    /**
     * Long value, 0 until set.
     */
    private long aticTime;

    private String terminalIp;

    private String user;

    private String vrf;

    public String getCommand() {
        return command;
    }

    public String getDetail() {
        return detail;
    }

    public String getDevIp() {
        return devIp;
    }

    public String getLogTime() {
        return logTime;
    }

    public String getTask() {
        return task;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public String getUser() {
        return user;
    }

    public String getVrf() {
        return vrf;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setVrf(String vrf) {
        this.vrf = vrf;
    }
    
    /**
     * Long device key, 0 until set; like id, it never shows in toString.
     */
    private long deviceId;

    /**
     * 获取设备ID
     * 
     * @return 设备ID
     */
    public long getDeviceId() {
        return deviceId;
    }

    /**
     * 设置设备ID
     * 
     * @param deviceId 设备ID
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
    
    public long getAticTime() {
        return aticTime;
    }

    public void setAticTime(long aticTime) {
        this.aticTime = aticTime;
    }
    
    @Override
    public String toString() {
        // Returns detail alone, so logging this object shows only that text, or null when detail
        // was never set.
        return detail;
    }
}
