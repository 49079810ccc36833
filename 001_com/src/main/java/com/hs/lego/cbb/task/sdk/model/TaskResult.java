/*
 * Holds one task execution result: start and end times, a result code, info text, a link and the
 * owning Task. Dates pass through ArrayDeepClone on both set and get. Equality and hashing rest
 * only on resultId, and the hash is cached once an id exists.
 */
package com.hs.lego.cbb.task.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Date;

/**
 * 与Taskresultpo类对应的domain实体。
 */
public class TaskResult  implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -2959864192599627209L;
    /** 结束时间 */
    private Date endTime;
    /**
     * Integer.MIN_VALUE marks the hash as not yet computed.
     */
    private int hashCodeValue = Integer.MIN_VALUE;
    /** 执行结果 */
    private Integer result;
    private Long  resultId;
    /** 结果说明、其他备注等 */
    private String resultInfo;
    /** 开始时间 */
    private Date startTime;
    /**
     * Holds the owning Task object itself, not a numeric id.
     */
    private Task taskId;
    /** 执行链接 */
    private String resultLink;

    public Task getTaskId() {
        return taskId;
    }

    public void setTaskId(Task taskId) {
        this.taskId = taskId;
    }

    public TaskResult() {
        endTime = null;
        // Defaults: result code 0, empty info and link, every other field null.
        result = 0;
        // resultId starts at null, so new results count as distinct until an id is set.
        resultId = null;
        resultInfo = "";
        startTime = null;
        taskId = null;
        resultLink = "";
        hashCodeValue = Integer.MIN_VALUE;
    }

    public Date getEndTime() {
        return ArrayDeepClone.deepClone(endTime);
    }

    public void setEndTime(Date endTime) {
        this.endTime = ArrayDeepClone.deepClone(endTime);
    }




    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public Date getStartTime() {
        return ArrayDeepClone.deepClone(startTime);
    }

    public void setStartTime(Date startTime) {
        this.startTime = ArrayDeepClone.deepClone(startTime);
    }


    public String getResultLink() {
        return resultLink;
    }

    public void setResultLink(String resultLink) {
        this.resultLink = resultLink;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof TaskResult)) {
            return false;
        }
        TaskResult taskResult = (TaskResult) obj;
        // If either resultId is null the answer is false; otherwise the ids are compared with
        // Long.equals.
        if (null != this.getResultId() && null != taskResult.getResultId()) {
            return (this.getResultId().equals(taskResult.getResultId()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCodeValue) {
            // Without an id, Object's identity hash is returned and nothing is cached, so a later
            // call after an id is set computes the id-based hash.
            if (null == this.getResultId()) {
                return super.hashCode();
            } else {
                String hashStr = this.getClass().getName() + ":"
                        + this.getResultId().hashCode();
                // Example: resultId 5 on a TaskResult hashes the string
                // com.hs.lego.cbb.task.sdk.model.TaskResult:5; the value is cached, so changing
                // resultId afterwards keeps the old hash.
                hashCodeValue = hashStr.hashCode();
            }

        }
        return hashCodeValue;
    }

    @Override
    public String toString() {
        // Object.toString prints the class name and this object's hashCode in hex, so it shows the
        // id-based hash once an id exists.
        return super.toString();
    }
}
