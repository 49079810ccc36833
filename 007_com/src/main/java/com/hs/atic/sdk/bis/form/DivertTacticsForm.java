/*
 * Describes one divert tactic: a zone's IP range diverted on a device, with its mode, state and
 * display fields. Identity is the pair of divert IP and mask alone, so two forms with different
 * ids, devices or zones still compare equal and collapse into one entry of a HashSet or one key of
 * a HashMap. The range is stored three ways (IP plus mask, a combined string, and start and end
 * IPs), and nothing here derives one from another, so the caller must keep them consistent.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.Objects;

/**
 * A divert tactic: the IP range of a zone diverted on a device, with its mode and state.
 */
public class DivertTacticsForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long deviceId;
    private Long zoneId;
    private Long createTime;
    private String vpnName;
    private String divertIp;
    /**
     * A wrapper type, so an unset mask is null, and equals treats two null masks as equal.
     */
    private Integer mask;
    /**
     * Not part of equals or hashCode and not printed by toString; only divertIp and mask decide
     * identity.
     */
    private String divertIpAndMask;
    private String startIp;
    private String endIp;
    private String nextHop;
    private Integer divertMode;
    private Integer divertStatus;
    private String deviceName;
    private String zoneDesc;
    /**
     * A primitive, so it defaults to 0 rather than null, unlike the other ids here.
     */
    private long nfaId;
    private String createTimeStr;
    private String operator;
    private String clientIp;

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

    public String getDivertIpAndMask() {
        return divertIpAndMask;
    }

    public void setDivertIpAndMask(String divertIpAndMask) {
        this.divertIpAndMask = divertIpAndMask;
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

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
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

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    /** the same diverted range: the zone page's diversion IPs are added and removed by IP and mask */
    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null. An instance of a subclass can still compare equal to a
        // base instance that has the same two fields.
        if (!(other instanceof DivertTacticsForm)) {
            return false;
        }
        DivertTacticsForm form = (DivertTacticsForm) other;
        return Objects.equals(divertIp, form.divertIp) && Objects.equals(mask, form.mask);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal forms land in the same hash
        // bucket. Any field added to one of the two methods must be added to the other, or hashed
        // collections will misbehave.
        return Objects.hash(divertIp, mask);
    }

    @Override
    public String toString() {
        // Prints every field except divertIpAndMask and operator; null fields print as null.
        return "DivertTacticsForm [id=" + id + ", deviceId=" + deviceId + ", zoneId=" + zoneId + ", createTime="
                + createTime + ", vpnName=" + vpnName + ", divertIp=" + divertIp + ", mask=" + mask + ", startIp="
                + startIp + ", endIp=" + endIp + ", nextHop=" + nextHop + ", divertMode=" + divertMode
                + ", divertStatus=" + divertStatus + ", deviceName=" + deviceName + ", zoneDesc=" + zoneDesc
                + ", nfaId=" + nfaId + ", createTimeStr=" + createTimeStr + ", clientIp=" + clientIp + "]";
    }
}
