package com.hs.atic.highdefense.domain.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Serializable defense configuration for one domain and device, with its switching flags, ports
 * and state.
 */
public class DefenseConfig implements Serializable {
    private static final long serialVersionUID = 8125693420816981L;
    private long id;
    private String licenseNumber;
    private String domainName;
    private long zoneId;
    private String zoneIp;
    private String ipId;
    private long deviceId;
    private String deviceName;
    private String deviceArea;
    private String deviceLine;
    private String backIp;
    /**
     * Work order id.
     */
    private String groupId;//工单id
    /**
     * Work order name.
     */
    private String groupName;//工单name
    /**
     * Whether switching to online is enabled, stored as an int.
     */
    private int switchToOnline;//是否开启切换到online
    /**
     * Whether switching to offline is enabled, stored as an int.
     */
    private int switchToOffline;//是否开启切换到offline
    /**
     * Whether high-defense DNS refresh is enabled, stored as an int.
     */
    private int switchToDNSRefresh;//是否开启高防DNS刷新
    private long switchBandwidth;
    private String tcpPort;
    private String udpPort;
    private String cname;
    private int state;
    private String companyName;
    /**
     * Expiration date.
     */
    private LocalDate expirationDate;//过期时间
    /**
     * Update time.
     */
    private LocalDateTime updatedDateTime;//更新时间

    /**
     * No-argument constructor. Every field keeps its Java default: 0 for numbers and null for
     * strings and dates.
     */
    public DefenseConfig() {
        
    }


    /**
     * Sets all 24 fields in declaration order. Several neighbouring parameters share a type, such
     * as the long, String and int runs, so swapped arguments still compile. Keep this order in
     * step with the field list.
     */
    public DefenseConfig(long id, String licenseNumber, String domainName, long zoneId, String zoneIp, String ipId,
            long deviceId, String deviceName, String deviceArea, String deviceLine, String backIp, String groupId,
            String groupName, int switchToOnline, int switchToOffline, int switchToDNSRefresh, long switchBandwidth,
            String tcpPort, String udpPort, String cname, int state, String companyName, LocalDate expirationDate,
            LocalDateTime updatedDateTime) {
        super();
        this.id = id;
        this.licenseNumber = licenseNumber;
        this.domainName = domainName;
        this.zoneId = zoneId;
        this.zoneIp = zoneIp;
        this.ipId = ipId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceArea = deviceArea;
        this.deviceLine = deviceLine;
        this.backIp = backIp;
        this.groupId = groupId;
        this.groupName = groupName;
        this.switchToOnline = switchToOnline;
        this.switchToOffline = switchToOffline;
        this.switchToDNSRefresh = switchToDNSRefresh;
        this.switchBandwidth = switchBandwidth;
        this.tcpPort = tcpPort;
        this.udpPort = udpPort;
        this.cname = cname;
        this.state = state;
        this.companyName = companyName;
        this.expirationDate = expirationDate;
        this.updatedDateTime = updatedDateTime;
    }


    /**
     * @return the id
     */
    public long getId() {
        return id;
    }
    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }
    /**
     * @return the licenseNumber
     */
    public String getLicenseNumber() {
        return licenseNumber;
    }
    /**
     * @param licenseNumber the licenseNumber to set
     */
    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }
    /**
     * @return the domainName
     */
    public String getDomainName() {
        return domainName;
    }
    /**
     * @param domainName the domainName to set
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }
    /**
     * @return the zoneId
     */
    public long getZoneId() {
        return zoneId;
    }
    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }
 
    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }


    /**
     * @param zoneIp the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }


    /**
     * @return the ipId
     */
    public String getIpId() {
        return ipId;
    }
    /**
     * @param ipId the ipId to set
     */
    public void setIpId(String ipId) {
        this.ipId = ipId;
    }
    /**
     * @return the deviceId
     */
    public long getDeviceId() {
        return deviceId;
    }
    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
    /**
     * @return the deviceArea
     */
    public String getDeviceArea() {
        return deviceArea;
    }
    /**
     * @param deviceArea the deviceArea to set
     */
    public void setDeviceArea(String deviceArea) {
        this.deviceArea = deviceArea;
    }
    /**
     * @return the deviceLine
     */
    public String getDeviceLine() {
        return deviceLine;
    }
    /**
     * @param deviceLine the deviceLine to set
     */
    public void setDeviceLine(String deviceLine) {
        this.deviceLine = deviceLine;
    }
    /**
     * @return the switchToDNSRefresh
     */
    public int getSwitchToDNSRefresh() {
        return switchToDNSRefresh;
    }
    /**
     * @param switchToDNSRefresh the switchToDNSRefresh to set
     */
    public void setSwitchToDNSRefresh(int switchToDNSRefresh) {
        this.switchToDNSRefresh = switchToDNSRefresh;
    }
    /**
     * @return the backIp
     */
    public String getBackIp() {
        return backIp;
    }
    /**
     * @param backIp the backIp to set
     */
    public void setBackIp(String backIp) {
        this.backIp = backIp;
    }
    /**
     * @return the groupId
     */
    public String getGroupId() {
        return groupId;
    }
    /**
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    /**
     * @return the groupName
     */
    public String getGroupName() {
        return groupName;
    }
    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    /**
     * @return the switchToOnline
     */
    public int getSwitchToOnline() {
        return switchToOnline;
    }
    /**
     * @param switchToOnline the switchToOnline to set
     */
    public void setSwitchToOnline(int switchToOnline) {
        this.switchToOnline = switchToOnline;
    }
    /**
     * @return the switchToOffline
     */
    public int getSwitchToOffline() {
        return switchToOffline;
    }
    /**
     * @param switchToOffline the switchToOffline to set
     */
    public void setSwitchToOffline(int switchToOffline) {
        this.switchToOffline = switchToOffline;
    }
    /**
     * @return the switchBandwidth
     */
    public long getSwitchBandwidth() {
        return switchBandwidth;
    }
    /**
     * @param switchBandwidth the switchBandwidth to set
     */
    public void setSwitchBandwidth(long switchBandwidth) {
        this.switchBandwidth = switchBandwidth;
    }
    /**
     * @return the tcpPort
     */
    public String getTcpPort() {
        return tcpPort;
    }
    /**
     * @param tcpPort the tcpPort to set
     */
    public void setTcpPort(String tcpPort) {
        this.tcpPort = tcpPort;
    }
    /**
     * @return the udpPort
     */
    public String getUdpPort() {
        return udpPort;
    }
    /**
     * @param udpPort the udpPort to set
     */
    public void setUdpPort(String udpPort) {
        this.udpPort = udpPort;
    }
    /**
     * @return the cname
     */
    public String getCname() {
        return cname;
    }
    /**
     * @param cname the cname to set
     */
    public void setCname(String cname) {
        this.cname = cname;
    }
    /**
     * @return the state
     */
    public int getState() {
        return state;
    }
    /**
     * @param state the state to set
     */
    public void setState(int state) {
        this.state = state;
    }


    public LocalDate getExpirationDate() {
        return expirationDate;
    }


    public void setExpirationDate(LocalDate expirationDate) {
        this.expirationDate = expirationDate;
    }


    public LocalDateTime getUpdatedDateTime() {
        return updatedDateTime;
    }


    public void setUpdatedDateTime(LocalDateTime updatedDateTime) {
        this.updatedDateTime = updatedDateTime;
    }


    public String getDeviceName() {
        return deviceName;
    }


    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    
    public String getCompanyName() {
        return companyName;
    }


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


}
