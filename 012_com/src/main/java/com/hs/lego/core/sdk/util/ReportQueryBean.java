package com.hs.lego.core.sdk.util;

import java.io.Serializable;

/**
 * 报表查询对象
 */
public class ReportQueryBean implements Serializable {
    /**
     * 字段用属性
     */
    private static final long serialVersionUID = -5902069717561311043L;

    /**
     * 开始时间
     */
    private Long startTime;

    /**
     * 结束时间
     */
    private Long endTime;

    /**
     * 设备ID
     */
    private Long deviceId;

    /**
     * 攻击类型id
     */
    private Long attackType;

    /**
     * 设备类型
     */
    private Long deviceType;

    /**
     * All filter fields are nullable wrappers, so a null value can be told apart from zero; the
     * default constructor leaves every one of them null.
     */
    private String collectorIp;

    private String deviceIp;

    private String zoneId;

    /**
     * No default is applied, so readers of this bean receive whatever the caller set, including
     * null or an empty string.
     */
    private String zoneIp;
    

    /**
     * Integer rather than int, so an unset protocol stays null instead of becoming 0.
     */
    private Integer protocol;
    
    /**
     * Integer rather than int, so an unset port stays null instead of becoming 0, which could
     * otherwise look like a real port value.
     */
    private Integer port;
    /**
     * <默认构造函数>
     */
    public ReportQueryBean() {
        super();
    }

    /**
     * 获取startTime
     * 
     * @return 返回 startTime
     */
    public Long getStartTime() {
        return startTime;
    }

    /**
     * 对startTime进行赋值
     * 
     * @param startTime
     *            startTime
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * @return the zoneIp
     */
    public String getZoneIp() {
        return zoneIp;
    }

    /**
     * @param zoneIp
     *            the zoneIp to set
     */
    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    /**
     * @param deviceIp
     *            the deviceIp to set
     */
    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    /**
     * 获取endTime
     * 
     * @return 返回 endTime
     */
    public Long getEndTime() {
        // No check ties endTime to startTime; a bean with endTime before startTime, or with only
        // one of them set, is accepted as is.
        return endTime;
    }

    /**
     * 对endTime进行赋值
     * 
     * @param endTime
     *            endTime
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * 获取deviceId
     * 
     * @return 返回 deviceId
     */
    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * 对deviceId进行赋值
     * 
     * @param deviceId
     *            deviceId
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取attackType
     * 
     * @return 返回 attackType
     */
    public Long getAttackType() {
        return attackType;
    }

    /**
     * 对attackType进行赋值
     * 
     * @param attackType
     *            attackType
     */
    public void setAttackType(Long attackType) {
        this.attackType = attackType;
    }

    /**
     * 获取deviceType
     * 
     * @return 返回 deviceType
     */
    public Long getDeviceType() {
        return deviceType;
    }

    /**
     * 对deviceType进行赋值
     * 
     * @param deviceType
     *            deviceType
     */
    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * @return the collectorIp
     */
    public String getCollectorIp() {
        return collectorIp;
    }

    /**
     * @param collectorIp
     *            the collectorIp to set
     */
    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    /**
     * @return the zoneId
     */
    public String getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId
     *            the zoneId to set
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the deviceIp
     */
    public String getDeviceIp() {
        return deviceIp;
    }

	public Integer getProtocol() {
		// Returns the stored wrapper directly, so callers unboxing it must handle null first.
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public Integer getPort() {
		// Returns the stored wrapper directly, so callers unboxing it must handle null first.
		return port;
	}

	public void setPort(Integer port) {
		this.port = port;
	}

}
