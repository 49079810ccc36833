/*
 * Y axis settings: type, name and a nested AxisLabel for the label format; the nested object is
 * held by reference and may be null.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

/**
 * 图表纵轴配置
 */
public class Yaxis {
	/**
	 * 坐标轴类型，例如 value
	 */
	private String type;

	/**
	 * 坐标轴名称
	 */
	private String name;

	/**
	 * 坐标轴标签
	 */
	private AxisLabel axisLabel;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AxisLabel getAxisLabel() {
		return axisLabel;
	}

	public void setAxisLabel(AxisLabel axisLabel) {
		this.axisLabel = axisLabel;
	}
}
