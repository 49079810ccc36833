/*
 * Serializable record of one item in a batch operation. It holds which target was handled, a
 * free-form extension object, a name and a detail text each with their own parameter array, and an
 * error code. It holds no logic; each getter and setter reads or assigns one field directly.
 */
package com.hs.lego.core.sdk.comm;

import java.io.Serializable;

/**
 * 批量操作中的一项：操作对象、错误码（0 为成功）及国际化参数.
 * 
 */
public class BatchOperation implements Serializable {

    private static final long serialVersionUID = 5318327340618547012L;

    /**
     * 操作对象的ID
     */
    private long targetId;

    /**
     * 操作对象的扩展信息（例如操作对象本身），用于记录日志等
     */
    private Object extTargetId;

    /**
     * 操作对象的名称（可为国际化键）
     */
    private String targetName;

    /**
     * 操作对象名称的国际化参数
     */
    private String[] targetNameParam;

    /**
     * 错误码，0 表示成功
     */
    private long errorCode;

    /**
     * 操作详情（可为国际化键）
     */
    private String optDetail;

    /**
     * 详情的国际化参数
     */
    private String[] detailParam;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public Object getExtTargetId() {
        return extTargetId;
    }

    /**
     * Because the class is Serializable, storing an object here that is not itself serializable
     * makes Java serialization of the whole item fail with NotSerializableException.
     */
    public void setExtTargetId(Object extTargetId) {
        this.extTargetId = extTargetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String[] getTargetNameParam() {
        return targetNameParam;
    }

    /**
     * The array is stored as given and not copied, so later changes the caller makes to it show up
     * here; setDetailParam works the same way.
     */
    public void setTargetNameParam(String[] targetNameParam) {
        this.targetNameParam = targetNameParam;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getOptDetail() {
        return optDetail;
    }

    public void setOptDetail(String optDetail) {
        this.optDetail = optDetail;
    }

    public String[] getDetailParam() {
        return detailParam;
    }

    public void setDetailParam(String[] detailParam) {
        this.detailParam = detailParam;
    }
}
