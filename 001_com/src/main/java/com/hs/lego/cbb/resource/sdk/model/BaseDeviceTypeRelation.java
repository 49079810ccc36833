package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * Entity base whose equality rests only on id; hashCode is computed lazily and cached in hshCode.
 */
public abstract class BaseDeviceTypeRelation implements Serializable {
	private static final long serialVersionUID = -8291681933649984782L;
	/**
	 * Integer.MIN_VALUE marks "not yet computed"; a real hash equal to it is simply recomputed on
	 * each call.
	 */
	private int hshCode = Integer.MIN_VALUE;
	private String manufacturer;
	private String relationSysOid;
	private String description;
	private String parentType;
	private String version;
	private String defaultVersion;
	private String childType;
	private String pageUrl;
	private Long id;

	public BaseDeviceTypeRelation() {
	}

	public BaseDeviceTypeRelation(Long id) {
		this.id = id;
		// Reset the cached hash so it is rebuilt from the new id.
		hshCode = Integer.MIN_VALUE;
	}

	public void setRelationSysOid(String sysoid) {
		relationSysOid = sysoid;
	}

	public String getRelationSysOid() {
		return relationSysOid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	/**
	 * @return Returns the id.
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(Long id) {
		this.id = id;
		// Changing the id must drop the cached hash, or a stored hash would no longer match
		// equals.
		hshCode = Integer.MIN_VALUE;
	}

	/**
	 * @return Returns the pageUrl.
	 */
	public String getPageUrl() {
		return pageUrl;
	}

	/**
	 * @param pageUrl The pageUrl to set.
	 */
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}

	/**
	 * @return Returns the parentType.
	 */
	public String getParentType() {
		return parentType;
	}

	/**
	 * @param parentType The parentType to set.
	 */
	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	/**
	 * @return Returns the childType.
	 */
	public String getChildType() {
		return childType;
	}

	/**
	 * @param childType The childType to set.
	 */
	public void setChildType(String childType) {
		this.childType = childType;
	}

	/**
	 * @return boolean
	 */
	@Override
	public boolean equals(Object obj) {
		// An object is always equal to itself; otherwise two relations are equal only when both ids
		// are non-null and equal, and two distinct objects with null ids are never equal.
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (!(obj instanceof DeviceTypeRelation))
			return false;
		else {
			DeviceTypeRelation deviceTypeRelation = (DeviceTypeRelation) obj;
			if (null != this.getId() && null != deviceTypeRelation.getId()) {
				return (this.getId().equals(deviceTypeRelation.getId()));
			}
		}
		return false;
	}

	/**
	 * @return int
	 */
	@Override
	public int hashCode() {
		// With a null id the identity hash is returned and nothing is cached, so a later id still
		// yields a stable id-based hash.
		if (Integer.MIN_VALUE == this.hshCode) {
			if (null == this.getId())
				return super.hashCode();
			// The class name is mixed in, e.g. "com...DeviceTypeRelation:42" for id 42.
			String hashStr = this.getClass().getName() + ":"
					+ this.getId().hashCode();
			this.hshCode = hashStr.hashCode();
		}
		return this.hshCode;
	}

	/**
	 * @return Returns the version.
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version The version to set.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * @return Returns the defaultVersion.
	 */
	public String getDefaultVersion() {
		return defaultVersion;
	}

	/**
	 * @param defaultVersion The defaultVersion to set.
	 */
	public void setDefaultVersion(String defaultVersion) {
		this.defaultVersion = defaultVersion;
	}
	/**
	 * @return String
	 */
	@Override
	public String toString() {
		return "BaseDeviceTypeRelation [childType=" + childType
				+ ", id=" + id + ", pageUrl=" + pageUrl
				+ ", parentType=" + parentType + ",version=" + version +",defaultVersion="+defaultVersion+"]";
	}

	
	/**
	 * 判断传入的版本号是否可用，版本号为null或为空都为不可用
	 * @param ver 待判断的版本号
	 * @return 可用返回true，否则返回false
	 */
	public boolean isValidVersion(String ver){
		// version holds a comma-separated list, e.g. "V1,V2"; ver must match one entry exactly,
		// with no trimming, so "V1, V2" does not match "V2".
		if(null==this.version||this.version.isEmpty())
			return false;
		else{
			if(null==ver||ver.isEmpty())
				return false;
			String vers[] = this.version.split(",");
			for(String s:vers){
				if(ver.equals(s))
					return true;
			}
			return false;//该型号无此版本
		}		
	}
}
