/*
 * Serializable bean for one device log line. It holds slot, CPU and message text alongside the
 * device address, device id, log and ATIC times and command. It has only accessors, and toString
 * returns detail alone.
 */
package com.hs.atic.syslog.entity;

import java.io.Serializable;

/**
 * 资管域下发设备log日志信息<br>
 */
public class DevSrcOrDstIpFullEntity implements Serializable {

    /**
     * 序列化操作<br>
     */
    private static final long serialVersionUID = 8450282296005831414L;

    private String detail;

    private String devIp;

    private long deviceId;

    /**
     * Text here; nothing in this class parses or formats it.
     */
    private String logTime;
    
    /**
     * Long value, 0 until set, with no display helper in this class.
     */
    private long aticTime;
    
    private String command;
    
    /**
     * slotId, cpuId and msg are free text with no format checks.
     */
    private String slotId;
    
    private String cpuId;
    
    private String msg;
    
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
        // Only detail is returned, so slotId, cpuId and msg never appear in string output, and a
        // null detail gives null.
        return detail;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getCpuId() {
        return cpuId;
    }

    public void setCpuId(String cpuId) {
        this.cpuId = cpuId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
