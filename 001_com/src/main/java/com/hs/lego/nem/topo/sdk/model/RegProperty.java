/*
 * Holds three strings, regType, prop and type, behind plain getters and setters. Each constructor
 * takes some of them and fills the rest with empty strings, so no field starts null unless null is
 * passed in.
 */
package com.hs.lego.nem.topo.sdk.model;

import java.io.Serializable;

/**
 * 注册属性支持方法
 * 
 */
public class RegProperty implements Serializable {

	private static final long serialVersionUID = -6286159253996930061L;

	private String regType;
	private String prop;
	private String type;

	public RegProperty(String regType) {
		this.prop = "";
		this.regType = regType;
		this.type = "";
	}

	/**
	 * Used when no regType applies; it becomes an empty string rather than null.
	 */
	public RegProperty(String prop, String type) {
		this.prop = prop;
		this.regType = "";
		this.type = type;
	}

	public RegProperty(String regType, String prop, String type) {
		this.prop = prop;
		this.regType = regType;
		this.type = type;
	}

	public String getRegType() {
		return regType;
	}

	public void setRegType(String regType) {
		this.regType = regType;
	}

	public String getProp() {
		return prop;
	}

	public void setProp(String prop) {
		this.prop = prop;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
