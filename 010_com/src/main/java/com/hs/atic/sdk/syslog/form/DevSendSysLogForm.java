/*
 * Carries one device syslog record between layers as a serializable bean. Plain getters and
 * setters hold the device, terminal, user, VRF, command and task fields. getLogTimeString and
 * getAticTimeString turn the two epoch-second timestamps into display text. logTime arrives as a
 * string and aticTime as a long, so each formatter reads its own field in its own way, and a zero
 * in either gives "--" instead of a 1970 date. toString lists most fields for logging.
 */
package com.hs.atic.sdk.syslog.form;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 资管域下发设备log日志信息<br>
 */
public class DevSendSysLogForm implements Serializable {

    /**
     * 序列化操作<br>
     */
    private static final long serialVersionUID = 2181865732288821088L;

    private String command;

    private long id;

    private String detail;

    private String devIp;

    /**
     * Epoch seconds kept as text; getLogTimeString trims and parses it, so it must hold a decimal
     * long.
     */
    private String logTime;

    private String task;

    private String terminalIp;

    private String user;

    private String vrf;

    private long deviceId;

    public String getCommand() {
        return command;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Epoch seconds as a long; 0 means unset and formats as "--".
     */
    private long aticTime;

    public long getAticTime() {
        return aticTime;
    }

    public void setAticTime(long aticTime) {
        this.aticTime = aticTime;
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

    public String getLogTimeString() {
        // Surrounding spaces are trimmed first; a null or non-numeric logTime throws here before
        // the zero check is reached.
        long logTimeL = Long.parseLong(logTime.trim());
        if (0 == logTimeL) {
            return "--";
        }
        // A new formatter per call because SimpleDateFormat is not thread-safe; it formats in the
        // JVM default time zone.
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are scaled to the milliseconds Date expects: logTime "90" becomes 90000 ms,
        // which prints as 1970-01-01 00:01:30 in UTC.
        return ss.format(new Date(logTimeL * 1000));
    }

    /**
     * 获得ATIC时间<br>
     *
     * @return String 类型
     */
    public String getAticTimeString() {
        // aticTime needs no parsing, so only the zero case is special.
        if (0 == aticTime) {
            return "--";
        }
        SimpleDateFormat ss = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Same conversion as the log time: aticTime 3600 becomes 3600000 ms, printed as 1970-01-01
        // 01:00:00 in UTC.
        return ss.format(new Date(aticTime * 1000));
    }

    @Override
    public String toString() {
        // Leaves out id, deviceId and detail; null strings append as the text null and unset
        // numbers as 0.
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("aticTime is:");
        strBuffer.append(aticTime);
        strBuffer.append(" logTime is:");
        strBuffer.append(logTime);
        strBuffer.append(" task is:");
        strBuffer.append(task);
        strBuffer.append("devIp is:");
        strBuffer.append(devIp);
        strBuffer.append(" terminalIp is:");
        strBuffer.append(terminalIp);
        strBuffer.append(" user is:");
        strBuffer.append(user);
        strBuffer.append(" vrf is:");
        strBuffer.append(vrf);
        strBuffer.append(" command is:");
        strBuffer.append(command);
        return strBuffer.toString();
    }
}
