/*
 * Carries one service's UDP protection settings as a serializable bean. These cover packet-based
 * abnormal checks with an alert rate, first-packet checks with an upper limit, overall and
 * fragment bandwidth caps and alert thresholds, and content checks and fingerprint learning for
 * whole and fragmented traffic. They also cover new-destination session limits and the UDP-related
 * TCP defence entry with its name, type, switch and alert rate. Every setting goes through plain
 * accessors that never validate or relate one field to another. getCalcCrcString turns every
 * setting except id and serviceId into one string, while toString prints a shorter subset that
 * adds serviceId.
 */
package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Fields use wrapper types except direction, so a new form has every setting null apart from
 * direction, which is 1.
 */
public class UdpDefendPolicyForm implements Serializable {
    
    /**
     * Explicit stream version. Serialized instances deserialize only while this number matches the
     * one they were written with.
     */
    private static final long serialVersionUID            = 2239951301547271104L;
    /**
     * Row identifier, printed by neither string method.
     */
    private Long              id;
    /**
     * Service the policy belongs to. It appears in toString but not in getCalcCrcString.
     */
    private Long              serviceId;
    
    /**
     * Block switch, printed by both string methods.
     */
    private Boolean           udpBlock;
    // UDP防护使能
    private Boolean           udpDefendEnable;
    // udp 基于包的防护 特征
    private Boolean           udpAbnormalEnable;
    /**
     * Alert rate paired with udpAbnormalEnable. Both follow direction near the end of both string
     * methods.
     */
    private Integer           udpAbnormalAlertRate;
    //udp 首包检查
    private Boolean           udpFirstPacketCheckEnable;
    /**
     * Limit read alongside udpFirstPacketCheckEnable. No range is enforced, and both strings print
     * it.
     */
    private Integer           udpUpperLimit;
    
    // UDP最大带宽
    private Integer           udpMaxSpeed;
    // UDP最大带宽使能
    private Boolean           udpMaxSpeedEnable;
    // UDP限速阀值
    private Integer           alertSpeed;
    // UDP限速阀值使能
    private Boolean           alertSpeedEnable;
    
    // UDP正则启用
    private Boolean           udpContentCheckEnable;
    // UDP特征学习
    private Boolean           udpFingerLearnEnable;
    
    // UDP分片防护
    // UDP分片限速阀值
    private Integer           fragAlertSpeed;
    // UDP分片限速阀值使能
    private Boolean           fragAlertSpeedEnable;
    /**
     * Fragment content-check and fingerprint-learning flags. getCalcCrcString includes them but
     * toString does not, so a log line built from toString never shows them.
     */
    private Boolean           udpFragContentCheckEnable;
    private Boolean           udpFragFingerLearnEnable;
    // UDP分片最大带宽
    private Integer           udpFragMaxSpeed;
    // UDP分片最大带宽使能
    private Boolean           udpFragMaxSpeedEnable;
    
    /**
     * User fingerprint flag, included in both strings.
     */
    private Boolean           udpUserFingerEnable;
    
    private Boolean           udpNewDestSessionLimitEnable;
    /**
     * Held as a Long while the other thresholds are Integer, so it can exceed Integer.MAX_VALUE.
     * Both strings print it with its enable flag.
     */
    private Long              udpNewDestSessionLimit;
    // 限速使能
    private Boolean           udpLimitEnable;
    // UDP防TCP 特征名称
    private String            udpRelTcpDefendName;
    // UDP防TCP 防护方式
    private String            udpRelTcpDefendType;
    // UDP防TCP 使能
    private Boolean           udpRelTcpDefendEnable;
    // UDP防TCP 告警阀值
    private Integer           udpRelTcpDefendAlertRate;
    
    /**
     * A primitive defaulting to 1, so it is never null and setDirection cannot clear it.
     * getCalcCrcString prints it, so changing it alone changes that string.
     */
    private int               direction                   = 1;
    
    /**
     * Accessors below are bare field access. An unset wrapper field returns null, and unboxing it
     * to int or boolean throws NullPointerException.
     */
    public Integer getAlertSpeed() {
        return alertSpeed;
    }
    
    public Boolean getAlertSpeedEnable() {
        return alertSpeedEnable;
    }
    
    public Integer getFragAlertSpeed() {
        return fragAlertSpeed;
    }
    
    public Boolean getFragAlertSpeedEnable() {
        return fragAlertSpeedEnable;
    }
    
    public Long getId() {
        return id;
    }
    
    public Long getServiceId() {
        return serviceId;
    }
    
    public Boolean getUdpNewDestSessionLimitEnable() {
        return udpNewDestSessionLimitEnable;
    }
    
    /**
     * Stored without reference to udpNewDestSessionLimit. Either half of the pair can be set
     * alone.
     */
    public void setUdpNewDestSessionLimitEnable(Boolean udpNewDestSessionLimitEnable) {
        this.udpNewDestSessionLimitEnable = udpNewDestSessionLimitEnable;
    }
    
    /**
     * Null until set; reading it into a long without a null check throws.
     */
    public Long getUdpNewDestSessionLimit() {
        return udpNewDestSessionLimit;
    }
    
    public void setUdpNewDestSessionLimit(Long udpNewDestSessionLimit) {
        this.udpNewDestSessionLimit = udpNewDestSessionLimit;
    }
    
    public Boolean getUdpBlock() {
        return udpBlock;
    }
    
    public Boolean getUdpContentCheckEnable() {
        return udpContentCheckEnable;
    }
    
    public Boolean getUdpDefendEnable() {
        return udpDefendEnable;
    }
    
    public Boolean getUdpAbnormalEnable() {
        return udpAbnormalEnable;
    }
    
    public Integer getUdpAbnormalAlertRate() {
        return udpAbnormalAlertRate;
    }
    
    public Boolean getUdpFingerLearnEnable() {
        return udpFingerLearnEnable;
    }
    
    public Boolean getUdpFragContentCheckEnable() {
        return udpFragContentCheckEnable;
    }
    
    public Boolean getUdpFragFingerLearnEnable() {
        return udpFragFingerLearnEnable;
    }
    
    public Integer getUdpFragMaxSpeed() {
        return udpFragMaxSpeed;
    }
    
    public Boolean getUdpFragMaxSpeedEnable() {
        return udpFragMaxSpeedEnable;
    }
    
    public Boolean getUdpLimitEnable() {
        return udpLimitEnable;
    }
    
    public Integer getUdpMaxSpeed() {
        return udpMaxSpeed;
    }
    
    public Boolean getUdpMaxSpeedEnable() {
        return udpMaxSpeedEnable;
    }
    
    public Integer getUdpRelTcpDefendAlertRate() {
        return udpRelTcpDefendAlertRate;
    }
    
    public Boolean getUdpRelTcpDefendEnable() {
        return udpRelTcpDefendEnable;
    }
    
    /**
     * Name returned as stored. It may be null or empty, since the setter does not check it.
     */
    public String getUdpRelTcpDefendName() {
        return udpRelTcpDefendName;
    }
    
    public String getUdpRelTcpDefendType() {
        return udpRelTcpDefendType;
    }
    
    public Boolean getUdpUserFingerEnable() {
        return udpUserFingerEnable;
    }
    
    /**
     * Setters overwrite their field unchecked. Passing null returns a setting to the unset state
     * of a new form.
     */
    public void setAlertSpeed(Integer alertSpeed) {
        this.alertSpeed = alertSpeed;
    }
    
    public void setAlertSpeedEnable(Boolean alertSpeedEnable) {
        this.alertSpeedEnable = alertSpeedEnable;
    }
    
    public void setFragAlertSpeed(Integer fragAlertSpeed) {
        this.fragAlertSpeed = fragAlertSpeed;
    }
    
    public void setFragAlertSpeedEnable(Boolean fragAlertSpeedEnable) {
        this.fragAlertSpeedEnable = fragAlertSpeedEnable;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }
    
    public void setUdpBlock(Boolean udpBlock) {
        this.udpBlock = udpBlock;
    }
    
    public void setUdpContentCheckEnable(Boolean udpContentCheckEnable) {
        this.udpContentCheckEnable = udpContentCheckEnable;
    }
    
    public void setUdpDefendEnable(Boolean udpDefendEnable) {
        this.udpDefendEnable = udpDefendEnable;
    }
    
    // udp 基于包防护 start
    public void setUdpAbnormalEnable(Boolean udpAbnormalEnable) {
        this.udpAbnormalEnable = udpAbnormalEnable;
    }
    
    public void setUdpAbnormalAlertRate(Integer udpAbnormalAlertRate) {
        this.udpAbnormalAlertRate = udpAbnormalAlertRate;
    }
    
    // udp 基于包防护 end
    
    public void setUdpFingerLearnEnable(Boolean udpFingerLearnEnable) {
        this.udpFingerLearnEnable = udpFingerLearnEnable;
    }
    
    public void setUdpFragContentCheckEnable(Boolean udpFragContentCheckEnable) {
        this.udpFragContentCheckEnable = udpFragContentCheckEnable;
    }
    
    public void setUdpFragFingerLearnEnable(Boolean udpFragFingerLearnEnable) {
        this.udpFragFingerLearnEnable = udpFragFingerLearnEnable;
    }
    
    public void setUdpFragMaxSpeed(Integer udpFragMaxSpeed) {
        this.udpFragMaxSpeed = udpFragMaxSpeed;
    }
    
    public void setUdpFragMaxSpeedEnable(Boolean udpFragMaxSpeedEnable) {
        this.udpFragMaxSpeedEnable = udpFragMaxSpeedEnable;
    }
    
    public void setUdpLimitEnable(Boolean udpLimitEnable) {
        this.udpLimitEnable = udpLimitEnable;
    }
    
    public void setUdpMaxSpeed(Integer udpMaxSpeed) {
        this.udpMaxSpeed = udpMaxSpeed;
    }
    
    public void setUdpMaxSpeedEnable(Boolean udpMaxSpeedEnable) {
        this.udpMaxSpeedEnable = udpMaxSpeedEnable;
    }
    
    public void setUdpRelTcpDefendAlertRate(Integer udpRelTcpDefendAlertRate) {
        this.udpRelTcpDefendAlertRate = udpRelTcpDefendAlertRate;
    }
    
    public void setUdpRelTcpDefendEnable(Boolean udpRelTcpDefendEnable) {
        this.udpRelTcpDefendEnable = udpRelTcpDefendEnable;
    }
    
    /**
     * The name, type and alert rate of this entry appear only in getCalcCrcString, so editing them
     * leaves toString unchanged.
     */
    public void setUdpRelTcpDefendName(String udpRelTcpDefendName) {
        this.udpRelTcpDefendName = udpRelTcpDefendName;
    }
    
    public void setUdpRelTcpDefendType(String udpRelTcpDefendType) {
        this.udpRelTcpDefendType = udpRelTcpDefendType;
    }
    
    public void setUdpUserFingerEnable(Boolean udpUserFingerEnable) {
        this.udpUserFingerEnable = udpUserFingerEnable;
    }
    
    public Boolean getUdpFirstPacketCheckEnable() {
        return udpFirstPacketCheckEnable;
    }
    
    public void setUdpFirstPacketCheckEnable(Boolean udpFirstPacketCheckEnable) {
        this.udpFirstPacketCheckEnable = udpFirstPacketCheckEnable;
    }
    
    public Integer getUdpUpperLimit() {
        return udpUpperLimit;
    }
    
    /**
     * Any Integer is accepted, including null, zero or negative values.
     */
    public void setUdpUpperLimit(Integer udpUpperLimit) {
        this.udpUpperLimit = udpUpperLimit;
    }
    
    /**
     * Returns the primitive, so callers get 1 on a new form and never face an unboxing failure.
     */
    public int getDirection() {
        return direction;
    }
    
    public void setDirection(int direction) {
        this.direction = direction;
    }
    
    /**
     * Concatenates 27 settings in a fixed order, leaving out only id and serviceId, so two
     * services with identical settings yield the same string. A null prints as the text null; a
     * new form gives alertSpeed=null, ... direction=1,udpAbnormalEnable=null and so on to
     * udpUpperLimit=null. Reordering fields or editing a label changes the output even when no
     * setting has changed.
     */
    public String getCalcCrcString() {
        return "UdpDefendPolicyForm [alertSpeed=" + alertSpeed + ", alertSpeedEnable=" + alertSpeedEnable
               + ", fragAlertSpeed=" + fragAlertSpeed + ", fragAlertSpeedEnable=" + fragAlertSpeedEnable
               + ", udpBlock=" + udpBlock + ", udpRelTcpDefendEnable=" + udpRelTcpDefendEnable + ", udpDefendEnable="
               + udpDefendEnable + ", udpFragMaxSpeed=" + udpFragMaxSpeed + ", udpFragMaxSpeedEnable="
               + udpFragMaxSpeedEnable + ", udpLimitEnable=" + udpLimitEnable + ", udpMaxSpeed=" + udpMaxSpeed
               + ", udpMaxSpeedEnable=" + udpMaxSpeedEnable + ", udpUserFingerEnable=" + udpUserFingerEnable
               + ", udpRelTcpDefendName" + udpRelTcpDefendName + ", udpRelTcpDefendType=" + udpRelTcpDefendType
               + ", udpRelTcpDefendAlertRate=" + udpRelTcpDefendAlertRate + ", udpContentCheckEnable="
               + udpContentCheckEnable + ", udpFingerLearnEnable=" + udpFingerLearnEnable
               + ", udpFragContentCheckEnable=" + udpFragContentCheckEnable + ", udpFragFingerLearnEnable="
               + udpFragFingerLearnEnable + ", udpNewDestSessionLimitEnable=" + udpNewDestSessionLimitEnable
               + ", udpNewDestSessionLimit=" + udpNewDestSessionLimit + ", direction=" + direction + ","
               + "udpAbnormalEnable=" + udpAbnormalEnable + "," + "udpAbnormalAlertRate=" + udpAbnormalAlertRate + ","
               + "udpFirstPacketCheckEnable=" + udpFirstPacketCheckEnable + "," + "udpUpperLimit=" + udpUpperLimit
               + "]";
    }
    
    @Override
    public String toString() {
        // Prints 20 fields, adding serviceId but dropping id, the four udpRelTcpDefend fields and
        // the four content-check and fingerprint-learning flags. Its output therefore cannot stand
        // in for getCalcCrcString when comparing policies. Nulls print as null here too.
        return "UdpDefendPolicyForm [alertSpeed=" + alertSpeed + ", alertSpeedEnable=" + alertSpeedEnable
               + ", fragAlertSpeed=" + fragAlertSpeed + ", fragAlertSpeedEnable=" + fragAlertSpeedEnable
               + ", serviceId=" + serviceId + ", udpBlock=" + udpBlock + ", udpDefendEnable=" + udpDefendEnable
               + ", udpFragMaxSpeed=" + udpFragMaxSpeed + ", udpFragMaxSpeedEnable=" + udpFragMaxSpeedEnable
               + ", udpLimitEnable=" + udpLimitEnable + ", udpMaxSpeed=" + udpMaxSpeed + ", udpMaxSpeedEnable="
               + udpMaxSpeedEnable + ", udpUserFingerEnable=" + udpUserFingerEnable
               + ", udpNewDestSessionLimitEnable=" + udpNewDestSessionLimitEnable + ", udpNewDestSessionLimit="
               + udpNewDestSessionLimit + ", direction=" + direction + "," + "udpAbnormalEnable=" + udpAbnormalEnable
               + "," + "udpAbnormalAlertRate=" + udpAbnormalAlertRate + "," + "udpFirstPacketCheckEnable="
               + udpFirstPacketCheckEnable + "," + "udpUpperLimit=" + udpUpperLimit + "]";
    }
    
}
