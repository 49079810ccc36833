package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 告警通知规则: which faults (by fault define id) are sent, to which phone and mailbox, in which
 * language, and in which time window. faultIds are kept in NotifyRuleDetail rows and filled in by
 * the DAO.
 */
public class NotifyRule implements Serializable {

    private static final long serialVersionUID = 4716364213843556019L;

    /**
     * 规则状态. The value is the status byte stored with the rule.
     */
    public enum NotifyRuleStatus {
        /**
         * The status field stores these explicit numbers, not the ordinals. Changing a number
         * changes what stored rules mean.
         */
        DISABLED(0), ENABLED(1), EXPIRED(2);

        private int value;

        NotifyRuleStatus(int value) {
            this.value = value;
        }

        public Byte getValue() {
            // Narrowed to a byte and then boxed. The values 0 to 2 fit, so nothing is truncated.
            return (byte) value;
        }
    }

    /**
     * 主键id
     */
    private Long id;

    /**
     * 规则名称
     */
    private String ruleName;

    /**
     * 规则状态, see NotifyRuleStatus
     */
    private Byte status;

    /**
     * 生效开始时间
     */
    private Date startTime;

    /**
     * 生效结束时间
     */
    private Date endTime;

    /**
     * 短信通知号码
     */
    private String sendSms;

    /**
     * 邮件通知地址
     */
    private String sendEmail;

    /**
     * 通知语言 (1 or 2)
     */
    private Integer sendLang;

    /**
     * 通知内容包含的字段编号 (1 to 7)
     */
    private String[] field;

    /**
     * 规则关心的故障定义标识
     */
    private List<String> faultIds = new ArrayList<String>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public Byte getStatus() {
        // Status may be null when unset. Compare it with NotifyRuleStatus.getValue() using equals,
        // after a null check.
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Date getStartTime() {
        // Date is mutable, so it is cloned on the way in and out. Editing a returned Date leaves
        // the rule unchanged.
        return null == startTime ? null : (Date) startTime.clone();
    }

    public void setStartTime(Date startTime) {
        this.startTime = null == startTime ? null : (Date) startTime.clone();
    }

    public Date getEndTime() {
        return null == endTime ? null : (Date) endTime.clone();
    }

    public void setEndTime(Date endTime) {
        this.endTime = null == endTime ? null : (Date) endTime.clone();
    }

    public String getSendSms() {
        return sendSms;
    }

    public void setSendSms(String sendSms) {
        this.sendSms = sendSms;
    }

    public String getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(String sendEmail) {
        this.sendEmail = sendEmail;
    }

    public Integer getSendLang() {
        return sendLang;
    }

    public void setSendLang(Integer sendLang) {
        this.sendLang = sendLang;
    }

    public String[] getField() {
        // The field array passes through ArrayDeepClone.deepClone on both get and set.
        return (String[]) ArrayDeepClone.deepClone(field);
    }

    public void setField(String[] field) {
        this.field = (String[]) ArrayDeepClone.deepClone(field);
    }

    public List<String> getFaultIds() {
        // Unlike the dates and field, faultIds is returned and stored as the same list. It starts
        // empty, not null.
        return faultIds;
    }

    public void setFaultIds(List<String> faultIds) {
        this.faultIds = faultIds;
    }
}
