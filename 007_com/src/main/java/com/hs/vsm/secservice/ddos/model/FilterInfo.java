/*
 * Serializable bean describing one filter configuration: its name, device and filter types,
 * action, alert and mode codes, and a list of HTTP filter entries. It also holds flags for global
 * scope, deploy state, deletion, zone definition, traffic direction and a view marker. Its
 * accessors only read and write fields, with no checks or defaults beyond the Java ones, so any
 * codes a caller passes in are stored exactly as given.
 */
package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
import java.util.List;

/**
 * 过滤配置信息描述对象
 *
 */
public class FilterInfo implements Serializable {
    
    private static final long serialVersionUID = -1583043257950543131L;
    
    /**
     * A Long key kept apart from filterId, which is an Integer, so the two cannot be assigned to
     * each other without conversion.
     */
    private Long pkid;
    
    /**
     * 过滤配置名称
     */
    private String filterName;
    
    /**
     * 设备类型
     */
    private String deviceType;
    
    /**
     * 过滤配置类型
     */
    private String filterType;
    
    /**
     * 过滤动作，如丢弃报文、放行报文
     */
    private Integer filterAction;
    
    /**
     * 过滤id
     */
    private Integer filterId;
    
    /**
     * 过滤报警
     */
    private Integer filterAlert;
    
    /**
     * 过滤模式
     */
    private Integer filterMode;
    
   
    /**
     * Kept by reference: the setter stores the caller's list and the getter returns it as is, and
     * it is null until set.
     */
    private List<HttpFilterInfo> httpFilterInfoList;
    /**
     * 是否是全局配置
     */
    private boolean gloFilter;
    /**
     * 下发时此flt是否被应用
     */
	private boolean deployApply;
    /**
     * 过滤配置的执行顺序
     */
    private Long preference;
    
    /**
     * 过滤配置是否被删除
     * 0-- 被删除，1-- 没有被删除
     */
    private Long deleteFlag;
    
    /**
     * 过滤配置是否被下发
     * 0 -- 超级管理员角色已应用，其他角色未应用
     * 1 -- 已应用
     * 2 -- 未应用
     */
    private String deployState;
    
    /**
     * zone是否有定义
     * false-未定义 true-有定义
     */
    private boolean defineState;
    
    /**
     * 过滤文件的流量方向信息
     * 1 - inbound ; 2 - outbound ; 3 - both
     */
    private int direction;

    /**
     * 过滤配置查看
     * 该属性由自身赋值  不用于持久化  
     * 默认  false
     * 如果删除过滤配置出现异常（该过滤配置在某个zone中被锁定），则该属性赋值 true
     */
	private boolean filterView = false;
    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    
    public List<HttpFilterInfo> getHttpFilterInfoList() {
		return httpFilterInfoList;
	}

	public void setHttpFilterInfoList(List<HttpFilterInfo> httpFilterInfoList) {
		this.httpFilterInfoList = httpFilterInfoList;
	}

	public Integer getFilterAction() {
        return filterAction;
    }

    public void setFilterAction(Integer filterAction) {
        this.filterAction = filterAction;
    }

    public Integer getFilterAlert() {
        return filterAlert;
    }

    public void setFilterAlert(Integer filterAlert) {
        this.filterAlert = filterAlert;
    }

    public Integer getFilterId() {
        return filterId;
    }

    public void setFilterId(Integer filterId) {
        this.filterId = filterId;
    }

    /**
     * A primitive boolean, so it reads false on a new instance.
     */
    public boolean isGloFilter() {
        return gloFilter;
    }

    public void setGloFilter(boolean gloFilter) {
        this.gloFilter = gloFilter;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    /**
     * Null until set, and null is neither of the documented 0 or 1 values.
     */
    public Long getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Long deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * The states are held as text, so code checking them must compare strings such as "1" and not
     * numbers.
     */
    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public Integer getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(Integer filterMode) {
        this.filterMode = filterMode;
    }

    /**
     * Primitive, so it reads false, meaning undefined, until set.
     */
    public boolean isDefineState() {
        return defineState;
    }

    public void setDefineState(boolean defineState) {
        this.defineState = defineState;
    }

    /**
     * A new instance returns 0, which lies outside the documented 1 to 3 range, until setDirection
     * is called.
     */
    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

	/**
	 * Changes only through setFilterView; no other method here sets it, even though it starts at
	 * false.
	 */
	public boolean isFilterView() {
		return filterView;
	}

	public void setFilterView(boolean filterView) {
		this.filterView = filterView;
	}

	/**
	 * Primitive boolean, false until setDeployApply is called.
	 */
	public boolean isDeployApply() {
		return deployApply;
	}

	public void setDeployApply(boolean deployApply) {
		this.deployApply = deployApply;
	}
	
}
