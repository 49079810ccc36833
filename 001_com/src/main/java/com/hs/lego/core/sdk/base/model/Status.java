/*
 * Lifecycle states, each with an int code from -1 to 6. getStatus looks states up by that code,
 * and toString turns the code into a lowercase label. EventTrigger delivers these values to
 * listeners, and AbsApplication fires STATUS_INIT, STATUS_STARTED, STATUS_STOPED and
 * STATUS_DESTROYED.
 */
package com.hs.lego.core.sdk.base.model;

/**
 * 状态 .
 * 
 */
public enum Status {

    STATUS_ILLEGAL(-1),

    STATUS_READY(0),

    /**
     * 应用初始化
     */
    STATUS_INIT(1),

    /**
     * 应用启动
     */
    STATUS_STARTED(2),

    /**
     * 应用挂起
     */
    STATUS_STOPED(3),

    /**
     * 应用销毁
     */
    STATUS_DESTROYED(4),

    /**
     * 应用发布
     */
    STATUS_PUBLISHED(5),
    /**
     * 应用启动结束
     */
    STATUS_STARTED_FINISHED(6);

    private int value;

    private Status(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks up by the value field, not by position in values(): 0 gives STATUS_READY, and 7 or
     * any other unknown value gives STATUS_ILLEGAL.
     */
    public static Status getStatus(int value) {
        Status[] status = Status.values();
        for (Status s : status) {
            if (s.value == value) {
                return s;
            }
        }
        return STATUS_ILLEGAL;
    }

    /**
     * Switches on the code rather than the constant name, so STATUS_STOPED prints as stopped and
     * STATUS_STARTED_FINISHED as finished. Every code from -1 to 6 has its own case, so no
     * constant reaches the default branch.
     */
    public String toString() {
        String result = "";

        switch (value) {
        case -1:
            result = "illegal";
            break;
        case 0:
            result = "ready";
            break;
        case 1:
            result = "initialized";
            break;
        case 2:
            result = "started";
            break;
        case 3:
            result = "stopped";
            break;
        case 4:
            result = "destroyed";
            break;
        case 5:
            result = "published";
            break;
        case 6:
            result = "finished";
            break;
        default:
            result = "illegal";
        }

        return result;
    }
}
