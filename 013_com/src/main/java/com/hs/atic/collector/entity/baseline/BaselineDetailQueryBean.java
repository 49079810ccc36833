/*
 * Holds the parameters of a detailed baseline query. It names the study, device, zone and
 * business, and adds a service type, a table suffix, a field name and a start/end time window.
 * Three fields start with defaults: version 1, serviceType "DEFAULT" and tableSuffix "O". A caller
 * that sets nothing else still sends those values. There is no validation or equality logic, so
 * callers must supply consistent times and names themselves.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;
import java.rmi.Remote;

public class BaselineDetailQueryBean implements Remote, Serializable {

    private static final long serialVersionUID = -4199211586659892600L;

    /**
     * 基线法id
     */
    private long studyId;

    /**
     * Target device IP and zone id, both unset by default (null and 0).
     */
    private String deviceIp;

    private long zoneId;
    /**
     * 基线版本
     */
    private int version = 1;
    /**
     * 服务类型
     */
    private String serviceType = "DEFAULT";
    /**
     * 源方向业务id
     */
    private long biz;
    /**
     * 需要查询的表后缀
     */
    private String tableSuffix = "O";
    /**
     * 字段名称
     */
    private String fieldName;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 设备类型
     */
    private int devType;

    /**
     * Read through isIsDestinationZone and written through setDestinationZone, so callers must use
     * those two exact names.
     */
    private boolean isDestinationZone;

    public boolean isIsDestinationZone() {
        return isDestinationZone;
    }

    public void setDestinationZone(boolean isDestinationZones) {
        this.isDestinationZone = isDestinationZones;
    }

    public long getStudyId() {
        return studyId;
    }

    public void setStudyId(long studyId) {
        this.studyId = studyId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public long getBiz() {
        return biz;
    }

    public void setBiz(long biz) {
        this.biz = biz;
    }

    public String getTableSuffix() {
        return tableSuffix;
    }

    public void setTableSuffix(String tableSuffix) {
        this.tableSuffix = tableSuffix;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * The time window is kept as free text; nothing here checks its format or that startTime
     * precedes endTime.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    @Override
    public String toString() {
        // Lists fields in alphabetical order of name, not declaration order, which matters to
        // anyone matching log output against the source.
        return "BaselineDetailQueryBean [biz=" + biz + ", studyId=" + studyId + ", devType="
                + devType + ", deviceIp=" + deviceIp + ", endTime=" + endTime + ", fieldName="
                + fieldName + ", isDestinationZone=" + isDestinationZone + ", serviceType="
                + serviceType + ", startTime=" + startTime + ", tableSuffix=" + tableSuffix
                + ", version=" + version + ", zoneId=" + zoneId + "]";
    }

    /** 方向 */
    private int direction;

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
