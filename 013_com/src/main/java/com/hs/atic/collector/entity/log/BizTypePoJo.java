/*
 * Names a business by id, name and type, where the type is free text rather than a number. It has
 * no logic; each getter returns what its setter last stored, or null if it was never set.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * 业务类型
 */
public class BizTypePoJo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 业务ID */
    private Long bizId;

    /** 业务名称 */
    private String bizName;

    /** 业务类型 */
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
