/*
 * Chart legend settings: position and item names. setData keeps the caller's list itself, not a
 * copy, so later changes to it show here.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

import java.util.List;

/**
 * 图表图例配置
 */
public class Legend {
	/**
	 * 水平位置
	 */
	private String x;

	/**
	 * 垂直位置
	 */
	private String y;

	/**
	 * 图例项名称
	 */
	private List<String> data;

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}
}
