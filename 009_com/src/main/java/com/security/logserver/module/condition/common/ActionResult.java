/*
 * A serializable holder for the outcome of a page request: a success flag, a numeric return code,
 * a message and any result data. Each value is filled in through its setter.
 */
package com.security.logserver.module.condition.common;

import java.io.Serializable;

/**
 * 操作结果：页面请求的处理结果（是否成功、返回码、返回信息、返回数据）.
 */
public class ActionResult implements Serializable {

    private static final long serialVersionUID = 1969725798680402613L;

    /** 是否成功 */
    private Boolean success;

    /** 返回码 */
    private int returnCode;

    /** 返回信息 */
    private String msg;

    /** 返回数据 */
    private Object data;

    /**
     * This leaves success null and returnCode 0 until the setters run.
     */
    public ActionResult() {
    }

    public ActionResult(boolean success) {
        // The primitive argument is boxed into the Boolean field. An instance built without this
        // constructor returns null from getSuccess, and unboxing that null throws
        // NullPointerException.
        this.success = success;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
