/*
 * Tree node based on UIElement that keeps its tooltip as a style entry instead of a field.
 */
package com.hs.lego.core.sdk.util.tree;

import com.hs.lego.nem.topo.sdk.model.UIElement;
import com.hs.lego.nem.topo.sdk.model.UIStyle;

/**
 * 树数据节点 继承自UIElement
 */
public class DataElement extends UIElement {

	private static final long serialVersionUID = -3521488613436913712L;

	/**
	 * 提示信息的风格名称，与拓扑元素互转时使用的名称一致
	 */
	private static final String STYLE_TOOLTIP = "toolTip";

	public DataElement() {

	}

	public DataElement(Long id) {
		super(id);
	}

	/**
	 * @return 提示信息，未设置时为 null
	 */
	public String getToolTip() {
		UIStyle style = getStyleSet().get(STYLE_TOOLTIP);
		return null == style ? null : style.getStyleValue();
	}

	/**
	 * 设置提示信息，保存为 toolTip 风格
	 * 
	 * @param toolTip 提示信息
	 */
	public void setToolTip(String toolTip) {
		// Stored through addStyle under the same toolTip name that getToolTip reads from the style
		// set, so the two stay paired only while both use STYLE_TOOLTIP.
		addStyle(new UIStyle(STYLE_TOOLTIP, toolTip));
	}
}
