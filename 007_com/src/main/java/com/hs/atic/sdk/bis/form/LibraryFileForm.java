/*
 * Describes one signature library file record: type, name, version, size, import and deploy times,
 * deploy status, a stored hash string and a DDOS version. libType, importTime, importType,
 * deployTime, deployStatus and hashCode each have a string twin with a 4Jsp suffix for display.
 * The class only stores both forms and never converts between them, so callers keep each pair
 * consistent.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 
 * <特征库文件实体类>
 */
public class LibraryFileForm implements Serializable {

	/**
	 * Serial id must stay fixed for previously serialized instances to deserialize.
	 */
	private static final long serialVersionUID = 8627961385440278432L;

	private Long pkId;

	private String libType;

	private String libType4Jsp;

	private String libName;

	private String libVersion;

	/**
	 * Boxed and null until set, so unboxing it without a check throws NullPointerException.
	 */
	private Integer libSize;

	/**
	 * Raw import time as a Long; importTime4Jsp is filled separately by callers.
	 */
	private Long importTime;

	private String importTime4Jsp;

	private String importType;

	private String importType4Jsp;

	private Long deployTime;

	private String deployTime4Jsp;

	private String deployStatus;

	private String deployStatus4Jsp;

	/**
	 * Plain data field; getHashCode does not override Object.hashCode and equals is not
	 * overridden, so collections compare instances by identity.
	 */
	private String hashCode;

	private String hashCode4Jsp;
	// DDOS版本号
	private String ddosVersion;

	public String getDdosVersion() {
		return ddosVersion;
	}

	public void setDdosVersion(String ddosVersion) {
		this.ddosVersion = ddosVersion;
	}

	public Long getPkId() {
		return pkId;
	}

	public void setPkId(Long pkId) {
		this.pkId = pkId;
	}

	public String getLibType() {
		return libType;
	}

	public void setLibType(String libType) {
		this.libType = libType;
	}

	public String getLibName() {
		return libName;
	}

	public void setLibName(String libName) {
		this.libName = libName;
	}

	public String getLibVersion() {
		return libVersion;
	}

	public void setLibVersion(String libVersion) {
		this.libVersion = libVersion;
	}

	public Integer getLibSize() {
		return libSize;
	}

	public void setLibSize(Integer libSize) {
		this.libSize = libSize;
	}

	public Long getImportTime() {
		return importTime;
	}

	public void setImportTime(Long importTime) {
		this.importTime = importTime;
	}

	public String getImportType() {
		return importType;
	}

	public void setImportType(String importType) {
		this.importType = importType;
	}

	public Long getDeployTime() {
		return deployTime;
	}

	public void setDeployTime(Long deployTime) {
		this.deployTime = deployTime;
	}

	public String getDeployStatus() {
		return deployStatus;
	}

	public void setDeployStatus(String deployStatus) {
		this.deployStatus = deployStatus;
	}

	public String getHashCode() {
		return hashCode;
	}

	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}

	public String getLibType4Jsp() {
		return libType4Jsp;
	}

	public void setLibType4Jsp(String libType4Jsp) {
		this.libType4Jsp = libType4Jsp;
	}

	public String getImportTime4Jsp() {
		return importTime4Jsp;
	}

	public void setImportTime4Jsp(String importTime4Jsp) {
		this.importTime4Jsp = importTime4Jsp;
	}

	public String getImportType4Jsp() {
		return importType4Jsp;
	}

	public void setImportType4Jsp(String importType4Jsp) {
		this.importType4Jsp = importType4Jsp;
	}

	public String getDeployTime4Jsp() {
		return deployTime4Jsp;
	}

	public void setDeployTime4Jsp(String deployTime4Jsp) {
		this.deployTime4Jsp = deployTime4Jsp;
	}

	public String getDeployStatus4Jsp() {
		return deployStatus4Jsp;
	}

	public void setDeployStatus4Jsp(String deployStatus4Jsp) {
		this.deployStatus4Jsp = deployStatus4Jsp;
	}

	public String getHashCode4Jsp() {
		return hashCode4Jsp;
	}

	public void setHashCode4Jsp(String hashCode4Jsp) {
		this.hashCode4Jsp = hashCode4Jsp;
	}

}
