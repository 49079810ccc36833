package com.hs.lego.cbb.task.sdk.model;

import java.io.Serializable;

/**
 * <p/>
 * <p/>
 * 与Tasktypepo类对应的domain实体。
 */
public class TaskType implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = 6053942955830686420L;
    /**
     * Integer.MIN_VALUE means no hash has been cached yet. It is filled in from the taskType
     * string on first use.
     */
    private int hashCodeValue = Integer.MIN_VALUE;

    /**
     * This string is the identity key used by equals and hashCode.
     */
    private String taskType;
    /** 任务类型类全名 */
    private String taskTypeClassName;
    /** 任务类型名称 */
    private String taskTypeName;
    private Integer type;

    /**
     * @return the taskType
     */
    public String getTaskType() {
        return taskType;
    }

    /**
     * @param taskType
     *            the taskType to set
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    /**
     * @return the taskTypeClassName
     */
    public String getTaskTypeClassName() {
        return taskTypeClassName;
    }

    /**
     * @param taskTypeClassName
     *            the taskTypeClassName to set
     */
    public void setTaskTypeClassName(String taskTypeClassName) {
        this.taskTypeClassName = taskTypeClassName;
    }

    /**
     * @return the taskTypeName
     */
    public String getTaskTypeName() {
        return taskTypeName;
    }

    /**
     * @param taskTypeName
     *            the taskTypeName to set
     */
    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskType)) {
            return false;
        }
        TaskType tskType = (TaskType) obj;
        // Two distinct types are equal only when both taskType strings are non-null and match. If
        // either is null, the result is false.
        if (null != this.getTaskType() && null != tskType.getTaskType()) {
            return (this.getTaskType().equals(tskType.getTaskType()));
        }
        return false;
    }
    @Override
    public int hashCode() {
        if (Integer.MIN_VALUE == this.hashCodeValue) {
            if (null == this.getTaskType()) {
                // A null taskType falls back to the identity hash, which is not cached.
                return super.hashCode();
            } else {
                String hashStr = this.getClass().getName() + ":"
                        + this.getTaskType().hashCode();
                // After caching, changing taskType does not update the hash. Set taskType before
                // putting the object into a hashed collection.
                hashCodeValue = hashStr.hashCode();
            }
        }
        return hashCodeValue;
    }

    @Override
    public String toString() {
        // This uses Object's toString, so no fields appear in the output.
        return super.toString();
    }

}
