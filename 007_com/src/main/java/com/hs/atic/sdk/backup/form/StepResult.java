package com.hs.atic.sdk.backup.form;

import java.io.Serializable;

/**
 * 步骤结果
 * 
 */
public class StepResult implements Serializable {
    /**
     * The copy constructor leaves all fields null when it is given null.
     */
    private static final long serialVersionUID = -2470386999264070591L;

    /** 步骤名 */
    private String stepName;
    /** 结果 */
    private String result;
    /** 步骤描述 */
    private String stepDetail;

    /**
     * 构造方法
     * 
     * @param stepName
     * @param result
     * @param stepDetail
     */
    public StepResult(String stepName, String result, String stepDetail) {
        this.stepName = stepName;
        this.result = result;
        this.stepDetail = stepDetail;
    }

    /**
     * 复制构造方法
     * 
     * @param result
     */
    public StepResult(StepResult result) {
        // A null source gives an empty result instead of an exception.
        if (result != null) {
            this.stepName = result.getStepName();
            this.result = result.getResult();
            this.stepDetail = result.getStepDetail();
        }
    }

    /**
     * @return the stepName
     */
    public String getStepName() {
        return stepName;
    }

    /**
     * @param stepName
     *            the stepName to set
     */
    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }

    /**
     * @param result
     *            the result to set
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * @return the stepDetail
     */
    public String getStepDetail() {
        return stepDetail;
    }

    /**
     * @param stepDetail
     *            the stepDetail to set
     */
    public void setStepDetail(String stepDetail) {
        this.stepDetail = stepDetail;
    }

}
