/*
 * Result a page request handler returns: a success flag, a numeric code, a message and any data
 * object, each set on its own through the setters.
 */
package com.huawei.atic.collector.util;

import java.io.Serializable;

/**
 * 操作结果
 * 页面请求的处理结果：是否成功、返回码、返回信息和返回数据
 */
public class ActionResult implements Serializable {
    private static final long serialVersionUID = 4625837910253648671L;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 返回码
     */
    private int returnCode;

    /**
     * 返回信息
     */
    private String returnMsg;

    /**
     * 返回数据
     */
    private Object data;

    /**
     * With this constructor success stays null, not false, and returnCode stays 0.
     */
    public ActionResult() {
    }

    /**
     * The boolean is boxed into the Boolean field, so getSuccess is non-null afterwards.
     */
    public ActionResult(boolean success) {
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

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
