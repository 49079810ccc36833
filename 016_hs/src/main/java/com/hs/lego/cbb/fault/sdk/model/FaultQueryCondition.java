/*
 * Carries filter, paging and sort values for a fault query as plain properties. Nothing here
 * checks the values or ties one to another, so rules such as a non-negative start are left to the
 * code that reads them. The severity array and both time bounds are stored and returned through
 * ArrayDeepClone.deepClone; every other field is set and read directly. Boxed fields start null,
 * and primitive ones start at 0.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Date;

/***
 * <br>
 * 告警查询参数
 */
public class FaultQueryCondition implements Serializable {

    private static final long serialVersionUID = -5307256440081297274L;

    /***
     * 故障状态
     */
    private int faultStatus;

    /**
     * 告警级别
     */
    private Byte[] severity;

    /**
     * 告警产生源类型
     */
    private Byte sourceType;

    /**
     * 告警确认状态
     */
    private Byte confirmStatus;

    /**
     * 告警清除状态
     */
    private Byte clearStatus;

    /**
     * 告警产生源
     */
    private String source;

    /**
     * 告警产生开始时间，即创建时间在此之后
     */
    private Date beginTime;

    /**
     * 告警产生结束时间，即创建时间在此之前
     */
    private Date endTime;

    /**
     * 查询结果开始索引 非负
     */
    private Integer start;

    /**
     * 查询结果一页大小
     */
    private Integer pageSize;

    /**
     * 排序字段
     */
    private String sortField;

    /**
     * 排序方式
     */
    private String sortType;

    /***
     * 告警定义ID
     */
    private String faultDefineId;

    /***
     * 查询用户id
     */
    private long userID;

    /**
     * 查询用户域id
     */
    private long zoneId;

    /***
     * 影响检索的分页查询
     */
    private int fromIndex;

    /**
     * 查询步长定义
     * 指定分页多次查询时每次查询的大小
     */
    private int queryStep = 0;

    public int getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(int faultStatus) {
        this.faultStatus = faultStatus;
    }

    /**
     * Takes a set of severity levels rather than one; the array passes through
     * ArrayDeepClone.deepClone in both directions.
     */
    public Byte[] getSeverity() {
        return ArrayDeepClone.deepClone(severity);
    }

    public void setSeverity(Byte[] severity) {
        this.severity = ArrayDeepClone.deepClone(severity);
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public Byte getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Byte confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Byte getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Byte clearStatus) {
        this.clearStatus = clearStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Both time bounds are plain Date values, with no check that the begin time comes before the
     * end time.
     */
    public Date getBeginTime() {
        return ArrayDeepClone.deepClone(beginTime);
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = ArrayDeepClone.deepClone(beginTime);
    }

    public Date getEndTime() {
        return ArrayDeepClone.deepClone(endTime);
    }

    public void setEndTime(Date endTime) {
        this.endTime = ArrayDeepClone.deepClone(endTime);
    }

    /**
     * start and pageSize are Integer, so null is possible and distinct from 0; fromIndex and
     * queryStep are int and cannot be null.
     */
    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }


    /**
     * fromIndex is a separate int from start; no method here keeps the two in step.
     */
    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getQueryStep() {
        return queryStep;
    }

    /**
     * queryStep stays 0 unless this setter is called.
     */
    public void setQueryStep(int queryStep) {
        this.queryStep = queryStep;
    }

    /**
     * userID and zoneId are primitive longs, so an unset value reads as 0.
     */
    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }
}
