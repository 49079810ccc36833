/*
 * Result of an operation on one object: its id and name, a success flag and a message.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 操作结果：操作对象、是否成功及结果信息.
 */
public class OperateResult implements Serializable {

    private static final long serialVersionUID = 2275688355748276774L;

    /** 操作对象id */
    private String objId;

    /** 操作对象名称 */
    private String objName;

    /** 是否成功（成功，除非操作置为失败） */
    private boolean result = true;

    /** 结果信息 */
    private String resultInfo;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * result starts as true, so an operation that fails must call setResult(false) explicitly;
     * resultInfo stays null unless set.
     */
    public void setResult(boolean result) {
        this.result = result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
}
