package com.hs.lego.cbb.task.sdk.model;

import com.hs.lego.cbb.task.sdk.service.TaskCategory;
import com.hs.lego.cbb.task.sdk.service.TaskPeriodType;
import com.hs.lego.cbb.task.sdk.service.TaskStatus;
import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <p/>
 * <p/>
 * 与Taskpo类对应的domain实体。
 */
public class Task implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 2043358953745423412L;
    /** id */
    private Long taskId;
    /** 任务名称 */
    private String taskName;
    /** 最后更改时间 */
    private Date lastModifyTime;
    /** 任务类别 */
    private Integer taskCategory;
    /** 任务状态 */
    private Integer taskStatus;
    /** 优先级 */
    private Integer taskLevel;
    /**
     * There is no comment for this field. Like the other Date fields, its getter and setter go
     * through ArrayDeepClone.
     */
    private Date createTime;
    private Long createUser;
    /** 执行类型 */
    private Integer executeType;
    /** 基准起始时间 */
    private Date baseTime;
    /** 上一次执行时间 */
    private Date preTime;
    /** 下一次执行时间 */
    private Date nextTime;
    /** 时间周期时间类型 */
    private Integer periodType;
    /** 执行周期时间 */
    private Integer period;
    /** 执行周期次数 */
    private Integer periodtimes;
    /** 截止时间 */
    private Date endTime;

    /** 是否邮件 */
    private Boolean isSendMail;
    /** 是否短信 */
    private Boolean isSendNote;
    /** 是否通知成功 */
    private Boolean isNotifySuccess = Boolean.FALSE;
    /** 是否通知失败 */
    private Boolean isNotifyFail = Boolean.FALSE;
    /** 执行参数 */
    private TaskParameter parameter;
    /** 任务类型 */
    private TaskType taskType;
    /** 执行结果 */
    private Set<TaskResult> results;

    /**
     * Integer.MIN_VALUE means no hash code has been cached yet. Once taskId is set and hashCode
     * has been called, the cached value stays fixed.
     */
    private int hashCodeValue = Integer.MIN_VALUE;

    /**
     * @return the taskId
     */
    public Long getTaskId() {
        return taskId;
    }

    /**
     * @param taskId
     *            the taskId to set
     */
    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * @return the taskName
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @param taskName
     *            the taskName to set
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * @return the lastModifyTime
     */
    public Date getLastModifyTime() {
        // The getter and setter return and store a deep clone, so callers never share this Date
        // with the entity.
        return ArrayDeepClone.deepClone(lastModifyTime);
    }

    /**
     * @param lastModifyTime
     *            the lastModifyTime to set
     */
    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = ArrayDeepClone
                .deepClone(lastModifyTime);
    }

    /**
     * @return the taskCategory
     */
    public Integer getTaskCategory() {
        return taskCategory;
    }

    /**
     * @param taskCategory
     *            the taskCategory to set
     */
    public void setTaskCategory(Integer taskCategory) {
        this.taskCategory = taskCategory;
    }

    /**
     * @return the taskStatus
     */
    public Integer getTaskStatus() {
        return taskStatus;
    }

    /**
     * @param taskStatus
     *            the taskStatus to set
     */
    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * @return the taskLevel
     */
    public Integer getTaskLevel() {
        return taskLevel;
    }

    /**
     * @param taskLevel
     *            the taskLevel to set
     */
    public void setTaskLevel(Integer taskLevel) {
        this.taskLevel = taskLevel;
    }

    /**
     * @return the preTime
     */
    public Date getPreTime() {
        return ArrayDeepClone.deepClone(preTime);
    }

    /**
     * @param preTime
     *            the preTime to set
     */
    public void setPreTime(Date preTime) {
        this.preTime = ArrayDeepClone.deepClone(preTime);
    }

    /**
     * @return the nextTime
     */
    public Date getNextTime() {
        return ArrayDeepClone.deepClone(nextTime);
    }

    /**
     * @param nextTime
     *            the nextTime to set
     */
    public void setNextTime(Date nextTime) {
        this.nextTime = ArrayDeepClone.deepClone(nextTime);
    }

    /**
     * @return the periodType
     */
    public Integer getPeriodType() {
        return periodType;
    }

    /**
     * @param periodType
     *            the periodType to set
     */
    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    /**
     * @return the period
     */
    public Integer getPeriod() {
        return period;
    }

    /**
     * @param period
     *            the period to set
     */
    public void setPeriod(Integer period) {
        this.period = period;
    }

    /**
     * @return the periodtimes
     */
    public Integer getPeriodtimes() {
        return periodtimes;
    }

    /**
     * @param periodtimes
     *            the periodtimes to set
     */
    public void setPeriodtimes(Integer periodtimes) {
        this.periodtimes = periodtimes;
    }

    /**
     * @return the isSendMail
     */
    public Boolean getIsSendMail() {
        return isSendMail;
    }

    /**
     * @param isSendMail
     *            the isSendMail to set
     */
    public void setIsSendMail(Boolean isSendMail) {
        this.isSendMail = isSendMail;
    }

    /**
     * @return the isSendNote
     */
    public Boolean getIsSendNote() {
        return isSendNote;
    }

    /**
     * @param isSendNote
     *            the isSendNote to set
     */
    public void setIsSendNote(Boolean isSendNote) {
        this.isSendNote = isSendNote;
    }

    /**
     * @return the isNotifySuccess
     */
    public Boolean getIsNotifySuccess() {
        return isNotifySuccess;
    }

    /**
     * @param isNotifySuccess
     *            the isNotifySuccess to set
     */
    public void setIsNotifySuccess(Boolean isNotifySuccess) {
        this.isNotifySuccess = isNotifySuccess;
    }

    /**
     * @return the isNotifyFail
     */
    public Boolean getIsNotifyFail() {
        return isNotifyFail;
    }

    /**
     * @param isNotifyFail
     *            the isNotifyFail to set
     */
    public void setIsNotifyFail(Boolean isNotifyFail) {
        this.isNotifyFail = isNotifyFail;
    }

    public TaskParameter getParameter() {
        return parameter;
    }

    public void setParameter(TaskParameter parameter) {
        this.parameter = parameter;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    /**
     * @return the results
     */
    public Set<TaskResult> getResults() {
        // Unlike the Date fields, the results set is returned and stored by reference.
        return results;
    }

    /**
     * @param results
     *            the results to set
     */
    public void setResults(Set<TaskResult> results) {
        this.results = results;
    }

    public Date getCreateTime() {
        return ArrayDeepClone.deepClone(createTime);
    }

    public void setCreateTime(Date createTime) {
        this.createTime = ArrayDeepClone.deepClone(createTime);
    }

    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public Integer getExecuteType() {
        return executeType;
    }

    public void setExecuteType(Integer executeType) {
        this.executeType = executeType;
    }

    public Date getBaseTime() {
        return ArrayDeepClone.deepClone(baseTime);
    }

    public void setBaseTime(Date baseTime) {
        this.baseTime = ArrayDeepClone.deepClone(baseTime);
    }

    public Date getEndTime() {
        return ArrayDeepClone.deepClone(endTime);
    }

    public void setEndTime(Date endTime) {
        this.endTime = ArrayDeepClone.deepClone(endTime);
    }

    /**
     * @param taskResult
     *            TaskResult
     */
    public void addToresults(final TaskResult taskResult) {
        // When results is null, an empty HashSet is created first and taskResult is then added.
        if (null == getResults()) {
            setResults(new HashSet<TaskResult>());
            getResults().add(taskResult);
        } else {
            getResults().add(taskResult);
        }
    }
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Task)) {
            return false;
        }
        Task task = (Task) obj;
        // Two distinct tasks are equal only when both have a non-null, matching taskId. Tasks
        // without an id equal only themselves.
        if (null != this.getTaskId() && null != task.getTaskId()) {
            return (this.getTaskId().equals(task.getTaskId()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Without a taskId, the identity hash is returned and nothing is cached, so the hash can
        // change once an id is set.
        if (Integer.MIN_VALUE == this.hashCodeValue) {
            if (null == this.getTaskId()) {
                return super.hashCode();
            } else {
                // The hash comes from the class name plus the id's hash, so it stays the same
                // across instances with the same id.
                String hashStr = this.getClass().getName() + ":"
                        + this.getTaskId().hashCode();
                // If the hash string itself hashes to Integer.MIN_VALUE, the result is worked out
                // again on every call.
                hashCodeValue = hashStr.hashCode();
            }
        }
        return hashCodeValue;
    }

    /**
     * @describe 默认的配置内容。
     * @param newTaskName String
     * @param periodDay Integer
     */
    public void defaultSystemTask(String newTaskName, Integer periodDay) {
        // These assignments write the fields directly and skip the cloning setters, so baseTime,
        // createTime and lastModifyTime all point to the same Date.
        taskName = newTaskName;
        Date currentDate = new Date();
        baseTime = currentDate;
        createTime = currentDate;
        executeType = 2;
        isNotifyFail = false;
        this.period = periodDay;
        // -1 repeat times makes getEndDateWithCount return null, so the task has no end date.
        this.periodtimes = -1;
        // The period is counted in days, so periodDay is the number of days between runs.
        this.periodType = TaskPeriodType.date.getValue();
        lastModifyTime = currentDate;
        createUser = 1L;
        taskCategory = TaskCategory.system.getValue();
        taskStatus = TaskStatus.idle.getValue();
        isNotifyFail = false;
        isNotifySuccess = false;
        isSendMail = false;
        isSendNote = false;
        defaultSystemTaskParams();

    }
    /**
     * 默认的参数占位，并关联当前task。
     */
    private void defaultSystemTaskParams() {
        TaskParameter taskParameter = new TaskParameter();
        parameter = taskParameter;
        // The parameter points back to this task, which makes a two-way link between them.
        parameter.setTask(this);
    }

    @Override
    public String toString() {
        // This uses Object's toString, so the output shows no field values.
        return super.toString();
    }
}
