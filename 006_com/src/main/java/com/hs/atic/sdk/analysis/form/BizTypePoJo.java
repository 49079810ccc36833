package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * One business of the application flow query: the business ID, its name and its protocol type.
 */
public class BizTypePoJo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long bizId;

    private String bizName;

    /**
     * bizType is text here but an Integer in BaseConditionForm, so it must be converted between
     * the two.
     */
    private String bizType;

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
}
