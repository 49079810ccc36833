/*
 * Serializable description of one traffic diversion tactic: the device and zone it belongs to, the
 * address or range and mask to divert, the next hop, mode and status. It also carries display
 * fields such as device name, zone description, a formatted creation date, operator and client IP.
 * Accessors store and return values unchanged with no checks, and toString renders the state as
 * one line of text.
 */
package com.hs.atic.bis.model;

import java.io.Serializable;

public class DivertTactics implements Serializable {
    private static final long serialVersionUID = 783687038797104436L;
    /**
     * Every instance field but nfaId is a boxed type, so it reads null until set.
     */
    private Long              id;                                   // 策略ID
    private Long              deviceId;                             // 设备ID
    private Long              zoneId;                               // serverIp的zoneId
    private Long              createTime;                           // 策略创建时间
    private String            vpnName;                              // vpn名称
    /**
     * divertIp with mask and the startIp/endIp pair are independent fields; nothing here derives
     * one from the other or checks that startIp comes first.
     */
    private String            divertIp;                             // 要分流的 ip 
    private Integer           mask;                                 // ip 的掩码
    private String            startIp;                              // divertIp 起始
    private String            endIp;                                // divertIp 结束
    private String            nextHop;                              // nextHop
    /**
     * divertMode and divertStatus are integer codes with no constants defined in this class; null
     * means not set.
     */
    private Integer           divertMode;                           // 重定向模式
    private Integer           divertStatus;                         // 分流策略状态
    private String            deviceName;                           // 设备名称
    private String            zoneDesc;                             // 设备的zone描述
    /**
     * nfaId is a primitive long, so it starts at 0 and cannot hold null; getNfaId returns 0 for a
     * tactic never given one, and passing a null Long to setNfaId fails on unboxing.
     */
    private long              nfaId;                                // 分流策略id(对应nfa id) 
    /**
     * createTimeStr is stored independently of createTime; no accessor converts one into the
     * other.
     */
    private String            createTimeStr;                        // 策略创建日期
    /**
     * operator and clientIp are free-form Strings with no format check.
     */
    private String            operator;
    private String            clientIp;
    
    
    public String getClientIp() {
		return clientIp;
	}
	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}
	public long getNfaId() {
        return nfaId;
    }

    /**
     * @param nfaId the nfaId to set
     */
    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public String getDivertIp() {
        return divertIp;
    }

    public void setDivertIp(String divertIp) {
        this.divertIp = divertIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public String getNextHop() {
        return nextHop;
    }

    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }

    public Integer getDivertStatus() {
        return divertStatus;
    }

    public void setDivertStatus(Integer divertStatus) {
        this.divertStatus = divertStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // The text is built by plain concatenation, so unset boxed fields print as "null" and an
        // unset nfaId as 0; operator is the one instance field left out.
        return "DivertTactics [id=" + id + ", deviceId=" + deviceId + ", zoneId=" + zoneId + ", createTime=" + createTime + ", vpnName=" + vpnName
                + ", divertIp=" + divertIp + ", mask=" + mask + ", startIp=" + startIp + ", endIp=" + endIp + ", nextHop=" + nextHop + ", divertMode="
                + divertMode + ", divertStatus=" + divertStatus + ", deviceName=" + deviceName + ", zoneDesc=" + zoneDesc + ", nfaId=" + nfaId 
                + ", createTimeStr=" + createTimeStr + ", clientIp="
                + clientIp + "]";
    }

}
