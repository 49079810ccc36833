/*
 * Serializable bean holding one clean task's stored values and one display-only time string,
 * passed through getters and setters with no checks. Protect ips, next hops and protect detail are
 * each packed into a single string, so callers split or parse them themselves.
 */
package com.hs.atic.sdk.bis.unicom.entity;

import java.io.Serializable;

/**
 * One clean task received through the divert interface, keyed by its task id.
 * Status: 0 accepted, 1 refused, 2 all started, 3 partly started, 4 start failed.
 */
public class TaskUnicomEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 被保护ip段，List.toString() 形式，如 [1.1.1.0/24, 2.2.2.0/24]
     */
    private String protectIps;

    /**
     * 清洗设备ip
     */
    private String cleanEqIps;

    /**
     * 防护详情，protect_detail 的 json 数组
     */
    private String protectDetail;

    /**
     * 下一跳，多个以逗号分隔
     */
    private String nextHop;

    /**
     * 任务状态
     */
    private String status;

    /**
     * 下发时间，自1970年起的秒数
     */
    private Long createTime;

    /**
     * 下发时间的显示值，不入库
     */
    private String showCreateTime;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getProtectIps() {
        return protectIps;
    }

    public void setProtectIps(String protectIps) {
        this.protectIps = protectIps;
    }

    public String getCleanEqIps() {
        return cleanEqIps;
    }

    public void setCleanEqIps(String cleanEqIps) {
        this.cleanEqIps = cleanEqIps;
    }

    public String getProtectDetail() {
        return protectDetail;
    }

    public void setProtectDetail(String protectDetail) {
        this.protectDetail = protectDetail;
    }

    public String getNextHop() {
        return nextHop;
    }

    /**
     * Several hops arrive as one comma-joined string such as "a,b"; nothing here splits or checks
     * it.
     */
    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    /**
     * Status is a String, so checks must compare it with "2" rather than the number 2.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Whole seconds, not milliseconds; FormatTimeUtil.formateTime multiplies by 1000 before
     * formatting.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getShowCreateTime() {
        return showCreateTime;
    }

    /**
     * FormatTimeUtil.formateTime(createTime) gives this value as yyyy-MM-dd HH:mm:ss in the JVM's
     * default time zone, or an empty string when createTime is null.
     */
    public void setShowCreateTime(String showCreateTime) {
        this.showCreateTime = showCreateTime;
    }
}
