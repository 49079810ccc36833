package com.hs.atic.sdk.bis.unicom.entity;

import java.io.Serializable;

/**
 * One operation done for a clean task (cleanStart, cleanStop, deployZoneIp, undoZoneIp, ...),
 * on one clean device and protect ip segment, or "--" when not bound to one.
 * Status: 0 success, 1 failure. Error code: 0 none, 1 task id resent, 2 other error.
 */
public class TaskOperateUnicomEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 操作命令
     */
    private String command;

    /**
     * 被保护ip段
     */
    private String protectIp;

    /**
     * 清洗设备ip
     */
    private String cleanEq;

    /**
     * 执行时间，自1970年起的秒数
     */
    private Long executTime;

    /**
     * 执行时间的显示值，不入库
     */
    private String showExecutTime;

    /**
     * 执行状态
     */
    private int status;

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 详细信息
     */
    private String detail;

    /**
     * A new entity reads status 0 and error code 0, which means success and no error, until they
     * are set. Both are primitive ints.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    public String getCleanEq() {
        return cleanEq;
    }

    public void setCleanEq(String cleanEq) {
        this.cleanEq = cleanEq;
    }

    /**
     * The value is whole seconds, not milliseconds. FormatTimeUtil multiplies by 1000, so 60
     * becomes 60000 ms.
     */
    public Long getExecutTime() {
        return executTime;
    }

    public void setExecutTime(Long executTime) {
        this.executTime = executTime;
    }

    public String getShowExecutTime() {
        return showExecutTime;
    }

    /**
     * This value is for display only and is filled from executTime.
     */
    public void setShowExecutTime(String showExecutTime) {
        this.showExecutTime = showExecutTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
