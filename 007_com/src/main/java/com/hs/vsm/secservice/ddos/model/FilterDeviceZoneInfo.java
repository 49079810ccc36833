/*
 * Carries one row that maps a filter configuration to a device and a zone, with its run order,
 * delete and deploy markers, traffic direction and definition state. It also holds two lists of
 * Long values for filter ids and preferences. It is a plain serializable holder with no equals or
 * hashCode of its own, so instances compare by identity.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.List;

public class FilterDeviceZoneInfo implements Serializable {
    private static final long serialVersionUID = 3139466528675060532L;

   	/**
     * 过滤配置和设备的实体映射关系table id
     */
    private Long id;
    /**
     * 过滤配置的id
     */
    private Long filterId;
    /**
     * 设备id
     */
    private Long deviceId;
    
    /**
     * 过滤配置下的zone，即当前配置的zone
     */
    private Long zoneId;
    /**
     * 过滤配置执行顺序
     */
    private Long preference;
    /**
     * 过滤配置是否被删除
     */
    private Long deleteFlag;
    
    
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back that same
     * list, so outside changes show through here.
     */
    private List<Long> filterIdList;
    
    /**
     * Kept separately from filterIdList; nothing in this class keeps the two lists the same length
     * or aligned by index.
     */
    private List<Long> filterPreferenceList;
    /**
     * 过滤配置是否被下发
     */
    private String deployState;
    /**
     * 过滤文件的流量方向信息
     */
    private int direction;
    /**
     * 过滤配置对应的flt文件状态是否有定义
     */
    private Boolean filterDefineState;
    
    /**
     * 过滤下发前是否已应用
     */
    private int gloApplyFlag;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getFilterId() {
		return filterId;
	}

	public void setFilterId(Long filterId) {
		this.filterId = filterId;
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

	public Long getPreference() {
		return preference;
	}

	public void setPreference(Long preference) {
		this.preference = preference;
	}

	public Long getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Long deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public List<Long> getFilterIdList() {
		return filterIdList;
	}

	public void setFilterIdList(List<Long> filterIdList) {
		this.filterIdList = filterIdList;
	}

	public List<Long> getFilterPreferenceList() {
		return filterPreferenceList;
	}

	public void setFilterPreferenceList(List<Long> filterPreferenceList) {
		this.filterPreferenceList = filterPreferenceList;
	}

	/**
	 * Held as a String here, while FilterDeviceZoneStatusInfo keeps deployState as a Boolean, so
	 * values must be converted when passed between them.
	 */
	public String getDeployState() {
		return deployState;
	}

	public void setDeployState(String deployState) {
		this.deployState = deployState;
	}

	/**
	 * Returns 0 when never set, because the field is a primitive int, unlike the Long fields,
	 * which start as null.
	 */
	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * May return null, since the Boolean wrapper starts unset rather than false.
	 */
	public Boolean getFilterDefineState() {
		return filterDefineState;
	}

	public void setFilterDefineState(Boolean filterDefineState) {
		this.filterDefineState = filterDefineState;
	}

	/**
	 * Also a primitive, so it reads 0 until setGloApplyFlag is called.
	 */
	public int getGloApplyFlag() {
		return gloApplyFlag;
	}

	public void setGloApplyFlag(int gloApplyFlag) {
		this.gloApplyFlag = gloApplyFlag;
	}
}
