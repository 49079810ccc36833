/*
 * Holds the parameters of one task run: an id, a reference to the owning task, and five
 * independent string slots whose meaning depends on the task type. Each setter stores its value as
 * given.
 */
package com.hs.lego.cbb.task.sdk.model;

import java.io.Serializable;

/**
 * 任务执行参数：五个字符串参数，含义由任务类型决定，并关联所属任务。
 */
public class TaskParameter implements Serializable {

    /**
     * A fixed serialization id; changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -7702468271635240923L;

    /** 参数ID */
    private Long id;

    /** 所属任务 */
    private Task task;

    /** 参数1 */
    private String parameter1;

    /** 参数2 */
    private String parameter2;

    /** 参数3 */
    private String parameter3;

    /** 参数4 */
    private String parameter4;

    /** 参数5 */
    private String parameter5;

    /**
     * The id is a boxed Long, so it stays null until one is assigned.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Task getTask() {
        return task;
    }

    /**
     * The field is not transient, so serializing this object also writes out the task it points
     * to.
     */
    public void setTask(Task task) {
        this.task = task;
    }

    /**
     * Each of the five slots is set on its own, and a slot that is never set stays null.
     */
    public String getParameter1() {
        return parameter1;
    }

    public void setParameter1(String parameter1) {
        this.parameter1 = parameter1;
    }

    public String getParameter2() {
        return parameter2;
    }

    public void setParameter2(String parameter2) {
        this.parameter2 = parameter2;
    }

    public String getParameter3() {
        return parameter3;
    }

    public void setParameter3(String parameter3) {
        this.parameter3 = parameter3;
    }

    public String getParameter4() {
        return parameter4;
    }

    public void setParameter4(String parameter4) {
        this.parameter4 = parameter4;
    }

    public String getParameter5() {
        return parameter5;
    }

    public void setParameter5(String parameter5) {
        this.parameter5 = parameter5;
    }
}
