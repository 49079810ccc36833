/*
 * Chart axis label settings holding only the format string, stored unchanged.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

/**
 * 图表坐标轴标签配置
 */
public class AxisLabel {
	/**
	 * 标签格式，例如 {value}
	 */
	private String formatter;

	public String getFormatter() {
		return formatter;
	}

	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}
}
