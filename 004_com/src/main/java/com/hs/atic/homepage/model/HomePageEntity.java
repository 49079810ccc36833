/*
 * Serializable bean holding the fields of one home-page record: identifiers, device, interface and
 * zone targets, and flow and statistics options. It has no logic beyond two field defaults, so
 * every other value read back is whatever a caller last set.
 */
package com.hs.atic.homepage.model;

import java.io.Serializable;

public class HomePageEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps existing serialized forms readable across compatible field
     * changes; altering it makes those forms fail to deserialize.
     */
    private static final long serialVersionUID = 8977126807312819384L;
    
    /**
     * Every wrapper-typed field other than direction starts as null, so readers must handle an
     * unset value.
     */
    private Long id;
    private Long userId;
    private Integer flowType;
    /**
     * Starts at 1 instead of null, so an entity built without setDirection still carries a
     * direction; setDirection(null) clears it.
     */
    private Integer direction = 1;
    private String deviceIp;
    private Integer deviceType;
    private String ifName;
    private Integer ifIndex;
    private Long zoneId;
    private String zoneIp;
    private Integer  flowUnit;
    private Integer  inOrDrop;//流量和丢包
    private Integer topnType;//连接类型 不限  出流量  入流量
    private Integer statisticType;//统计类型：转发或CDR，应用流量时此字段有意义
    private Integer topnNum;//统计TOP N
    /**
     * Starts as the string "-1" rather than null, so comparisons need no null guard unless a
     * caller later sets null explicitly.
     */
    private String statisticalDimensionType="-1";//二级应用enum_name
    private Integer protocol;//流量查询过滤协议

    public Integer getInOrDrop() {
        return inOrDrop;
    }

    public void setInOrDrop(Integer inOrDrop) {
        this.inOrDrop = inOrDrop;
    }

    public Integer getTopnType() {
		return topnType;
	}

	public void setTopnType(Integer topnType) {
		this.topnType = topnType;
	}

	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getFlowUnit() {
        return flowUnit;
    }

    public void setFlowUnit(Integer flowUnit) {
        this.flowUnit = flowUnit;
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

	public Integer getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(Integer deviceType) {
		this.deviceType = deviceType;
	}

	public Integer getStatisticType() {
		return statisticType;
	}

	public void setStatisticType(Integer statisticType) {
		this.statisticType = statisticType;
	}
	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	public Integer getTopnNum() {
		return topnNum;
	}

	public void setTopnNum(Integer topnNum) {
		this.topnNum = topnNum;
	}

	public String getStatisticalDimensionType() {
		return statisticalDimensionType;
	}

	public void setStatisticalDimensionType(String statisticalDimensionType) {
		this.statisticalDimensionType = statisticalDimensionType;
	}

    /**
     * Like the other unset Integer fields, protocol comes back as null, and unboxing it into an
     * int would throw NullPointerException.
     */
    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }
}
