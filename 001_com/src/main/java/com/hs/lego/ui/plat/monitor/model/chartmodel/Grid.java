/*
 * Position of a chart's plot area; the four corner coordinates are kept as strings with plain
 * accessors, unparsed and unchecked, and any of them may be null.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

/**
 * 图表网格（绘图区）位置配置
 */
public class Grid {
	/**
	 * 左上角横坐标
	 */
	private String x;

	/**
	 * 左上角纵坐标
	 */
	private String y;

	/**
	 * 右下角横坐标
	 */
	private String x2;

	/**
	 * 右下角纵坐标
	 */
	private String y2;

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

	public String getX2() {
		return x2;
	}

	public void setX2(String x2) {
		this.x2 = x2;
	}

	public String getY2() {
		return y2;
	}

	public void setY2(String y2) {
		this.y2 = y2;
	}
}
