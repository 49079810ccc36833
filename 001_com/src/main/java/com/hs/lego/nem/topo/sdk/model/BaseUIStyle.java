/*
 * Abstract serializable holder for a UI element style: an id, a name and a value, each plain,
 * settable and nullable, with a toString that lists all three.
 */
package com.hs.lego.nem.topo.sdk.model;

import java.io.Serializable;

/**
 * UI元素风格基类：风格ID、风格名称与风格值
 * 
 */
public abstract class BaseUIStyle implements Serializable {

	private static final long serialVersionUID = -4913308447391880862L;

	/**
	 * 风格ID
	 */
	private Long styleId;

	/**
	 * 风格名称
	 */
	private String styleName;

	/**
	 * 风格值
	 */
	private String styleValue;

	public BaseUIStyle() {

	}

	/**
	 * Sets only the id; name and value stay null until their setters are called.
	 */
	public BaseUIStyle(Long styleId) {
		this.styleId = styleId;
	}

	public Long getStyleId() {
		return styleId;
	}

	public void setStyleId(Long styleId) {
		this.styleId = styleId;
	}

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public String getStyleValue() {
		return styleValue;
	}

	public void setStyleValue(String styleValue) {
		this.styleValue = styleValue;
	}

	@Override
	public String toString() {
		// The label reads UIStyle for every subclass, since it is fixed here.
		return "UIStyle [styleId=" + styleId + ", styleName=" + styleName
				+ ", styleValue=" + styleValue + "]";
	}
}
