/*
 * Holds the parameters of one baseline lookup. These are a baseline study id, a target device IP
 * and zone, a format version and a direction. It also holds the "real" device, device type,
 * business id and zone that the business actually sits on. The class only stores and prints these
 * values, and any lookup logic lives with its callers. It has no equals or hashCode, so two beans
 * are equal only when they are the same object.
 */
package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;
import java.rmi.Remote;

/**
 * 基线使用的查询bean
 *
 */
public class BaseLineQueryBean implements Remote, Serializable {

    /**
     * Fixed so the serialized form, used when this bean crosses a Remote boundary, stays readable
     * across builds with compatible fields.
     */
    private static final long serialVersionUID = 8736404245777625154L;
    /**
     * 基线法id
     */
    private long studyId;
    /**
     * 目标主机ip
     */
    private String deviceIp;
    /**
     * 区域id
     */
    private long zoneId;
    /**
     * 基线版本 1 老版本，2新版本
     */
    private int version = 1;
    /**
     * 是否是目的区域
     */
    private boolean isDestinationZone;

    /**
     * 源业务id
     */

    private long biz;

    /**
     * 业务所在的设备
     */
    private String realDevIp;
    /**
     * 设备类型
     */
    private int realDevType;
    /**
     * 真实的业务id
     */
    private long realBiz;
    /**
     * 真实设备所在的区域id
     */
    private long realZoneId;

    /**
     * Undocumented int that defaults to 0; this class gives it no meaning and only stores it and
     * prints it in toString.
     */
    private int direction;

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

    public long getBiz() {
        return biz;
    }

    public void setBiz(long biz) {
        this.biz = biz;
    }

    /**
     * The accessors are named isIsDestinationZone and setIsDestinationZone, so bean-style tools
     * see the property as isDestinationZone.
     */
    public boolean isIsDestinationZone() {
        return isDestinationZone;
    }

    public void setIsDestinationZone(boolean isDestinationZone) {
        this.isDestinationZone = isDestinationZone;
    }

    public String getRealDevIp() {
        return realDevIp;
    }

    public void setRealDevIp(String realDevIp) {
        this.realDevIp = realDevIp;
    }

    public int getRealDevType() {
        return realDevType;
    }

    public void setRealDevType(int realDevType) {
        this.realDevType = realDevType;
    }

    public long getRealBiz() {
        return realBiz;
    }

    public void setRealBiz(long realBiz) {
        this.realBiz = realBiz;
    }

    public long getRealZoneId() {
        return realZoneId;
    }

    public void setRealZoneId(long realZoneId) {
        this.realZoneId = realZoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        // Writes every field as "name = value;" in declaration order, ending with a trailing
        // semicolon. An unset deviceIp prints as "null".
        final StringBuffer sb = new StringBuffer();
        sb.append("studyId = ").append(studyId).append(';');
        sb.append("deviceIp = ").append(deviceIp).append(';');
        sb.append("zoneId = ").append(zoneId).append(';');
        sb.append("version = ").append(version).append(';');
        sb.append("biz = ").append(biz).append(';');
        sb.append("isDestinationZone = ").append(isDestinationZone).append(';');
        sb.append("realDevIp = ").append(realDevIp).append(';');
        sb.append("realDevType = ").append(realDevType).append(';');
        sb.append("realBiz = ").append(realBiz).append(';');
        sb.append("realZoneId = ").append(realZoneId).append(';');
        sb.append("direction = ").append(direction).append(';');
        return sb.toString();
    }
}
