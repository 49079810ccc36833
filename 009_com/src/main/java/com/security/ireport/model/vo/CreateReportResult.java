/*
 * Outcome of creating a report file: a success flag and one text whose meaning depends on that
 * flag.
 */
package com.security.ireport.model.vo;

import java.io.Serializable;

/**
 * 生成报表文件的结果：是否成功及结果信息（成功时为文件信息，失败时为原因）.
 */
public class CreateReportResult implements Serializable {

    private static final long serialVersionUID = 1854968033733161929L;

    /** 是否成功 */
    private Boolean result;

    /** 结果信息 */
    private String resultInfo;

    /**
     * result is a boxed Boolean that starts null, so unboxing it before setResult is called throws
     * NullPointerException.
     */
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
}
