/*
 * Collects the filter values of one packet file list query as a serializable bean: time span, pcap
 * type, file state, file and task names, device and packet IPs, and the current user's id and
 * admin flag.
 */
package com.hs.atic.sdk.util;

import java.io.Serializable;

/**
 * Query of the packet file list. Times, pcap type and file state are kept as strings, as the page
 * sends them. currentUseId and isAdmin tell whose files a non-admin user may see.
 */
public class PacketQueryBean implements Serializable {
    /**
     * A fixed version number, so deserializing queries does not depend on a version computed from
     * the class layout.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Times are strings, so no parsing or range check happens here; a null or empty value is
     * passed on as it is.
     */
    private String beginTime;    // 开始时间
    private String endTime;    // 结束时间
    private String pcapType;    // 抓包类型 0-3
    private String fileState;    // 文件状态 0-1
    /**
     * File name, task name and both IPs are plain strings with no format check in this class.
     */
    private String fileName;    // 文件名
    private String taskName;    // 任务名
    private String queryDeviceIp;    // 设备IP
    private String queryPacketIp;    // 报文IP
    /**
     * Long and Boolean wrappers, so either may be null when the caller did not set it.
     */
    private Long currentUseId;    // 当前用户ID
    private Boolean isAdmin;    // 当前用户是否管理员

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPcapType() {
        return pcapType;
    }

    public void setPcapType(String pcapType) {
        this.pcapType = pcapType;
    }

    public String getFileState() {
        return fileState;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getQueryDeviceIp() {
        return queryDeviceIp;
    }

    public void setQueryDeviceIp(String queryDeviceIp) {
        this.queryDeviceIp = queryDeviceIp;
    }

    public String getQueryPacketIp() {
        return queryPacketIp;
    }

    public void setQueryPacketIp(String queryPacketIp) {
        this.queryPacketIp = queryPacketIp;
    }

    public Long getCurrentUseId() {
        return currentUseId;
    }

    public void setCurrentUseId(Long currentUseId) {
        this.currentUseId = currentUseId;
    }

    /**
     * The getter and setter follow the field name, so bean tools see a property named isAdmin
     * rather than admin.
     */
    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
}
