/*
 * Bundles the filters and paging values for a zone blacklist query into one serializable object:
 * collector, start row, page size, zone, device list, blacklisted IP, attack type, state and the
 * whole-network flag. Every field is a String, boxed number, List or Boolean that stays null until
 * set. The class itself applies none of them.
 */
package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.List;

/**
 * 域黑名单查询条件实体
 */
public class ZoneBlackCondition implements Serializable {

    private static final long serialVersionUID = 914097625069569300L;

    /** 采集器ip */
    private String collector;
    
    /** 起始行号 */
    private Integer startRow;

    /** 每页显示行数 */
    private Integer limit;

    /** 域ID */
    private Long zoneId;

    /** 设备id */
    private List<Long> deviceIp;

    /** 黑名单 */
    private Long blackIp;

    /** 攻击类型 */
    private Integer blackAttackType;

    /** 状态 */
    private Integer blackState;

    /** 是否全网 */
    private Boolean isDefault;

    public Integer getStartRow() {
        return startRow;
    }

    public void setStartRow(Integer startRow) {
        this.startRow = startRow;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the same list object that was passed to setDeviceIp, so changes made through either
     * reference show in this condition; the elements are Long values.
     */
    public List<Long> getDeviceIp() {
        return deviceIp;
    }

    /**
     * The list is serialized together with the condition, so the list passed in must itself be
     * serializable.
     */
    public void setDeviceIp(List<Long> deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getBlackIp() {
        return blackIp;
    }

    public void setBlackIp(Long blackIp) {
        this.blackIp = blackIp;
    }

    public Integer getBlackAttackType() {
        return blackAttackType;
    }

    public void setBlackAttackType(Integer blackAttackType) {
        this.blackAttackType = blackAttackType;
    }

    public Integer getBlackState() {
        return blackState;
    }

    public void setBlackState(Integer blackState) {
        this.blackState = blackState;
    }

    /**
     * The accessor pair for isDefault is spelled isIsDefault and setDefault, and the getter
     * returns a Boolean that may be null.
     */
    public Boolean isIsDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefaults) {
        this.isDefault = isDefaults;
    }

	public String getCollector() {
		return collector;
	}

	public void setCollector(String collector) {
		this.collector = collector;
	}

}
