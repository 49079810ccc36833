package com.hs.lego.cbb.fault.sdk.model;

import java.io.Serializable;

/**
 * 告警通知规则明细: one fault define id that a notify rule covers.
 * Two details are equal when they name the same fault define id, whatever their ids.
 */
public class NotifyRuleDetail implements Serializable {

    private static final long serialVersionUID = -2383675183447325364L;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 所属规则id
     */
    private Long ruleId;

    /**
     * 故障定义标识
     */
    private String faultDefineId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also admits subclasses of NotifyRuleDetail.
        if (!(obj instanceof NotifyRuleDetail)) {
            return false;
        }
        NotifyRuleDetail other = (NotifyRuleDetail) obj;
        // Only faultDefineId counts; id and ruleId are ignored. So details of different rules with
        // the same fault define id are equal, and a Set keeps just one.
        return null == faultDefineId ? null == other.faultDefineId : faultDefineId.equals(other.faultDefineId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: built from faultDefineId alone, and 0 when it is null.
        return null == faultDefineId ? 0 : faultDefineId.hashCode();
    }
}
