/*
 * Style type whose constructors either pass an id to BaseUIStyle or set a name and value.
 */
package com.hs.lego.nem.topo.sdk.model;

/**
 * UI元素风格
 * 
 */
public class UIStyle extends BaseUIStyle {

	private static final long serialVersionUID = 1L;

	public UIStyle() {

	}

	public UIStyle(Long styleId) {
		super(styleId);
	}

	public UIStyle(String styleName, String styleValue) {
		setStyleName(styleName);
		setStyleValue(styleValue);
	}

}
