/*
 * Top-level chart settings that tie together the tooltip, legend, plot grid, lists of x and y axes
 * and the data series. Each part is set and read whole through its own accessor, with no defaults,
 * so unset parts stay null. The lists are stored as passed, not copied.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

import java.util.List;

/**
 * 图表配置
 */
public class Option {
	/**
	 * 提示框
	 */
	private Tooltip tooltip;

	/**
	 * 图例
	 */
	private Legend legend;

	/**
	 * 网格
	 */
	private Grid grid;

	/**
	 * 横轴
	 */
	private List<Xaxis> xAxis;

	/**
	 * 纵轴
	 */
	private List<Yaxis> yAxis;

	/**
	 * 数据系列
	 */
	private List<Series> series;

	public Tooltip getTooltip() {
		return tooltip;
	}

	public void setTooltip(Tooltip tooltip) {
		this.tooltip = tooltip;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setLegend(Legend legend) {
		this.legend = legend;
	}

	public Grid getGrid() {
		return grid;
	}

	public void setGrid(Grid grid) {
		this.grid = grid;
	}

	public List<Xaxis> getxAxis() {
		return xAxis;
	}

	public void setxAxis(List<Xaxis> xAxis) {
		this.xAxis = xAxis;
	}

	public List<Yaxis> getyAxis() {
		return yAxis;
	}

	public void setyAxis(List<Yaxis> yAxis) {
		this.yAxis = yAxis;
	}

	public List<Series> getSeries() {
		return series;
	}

	public void setSeries(List<Series> series) {
		this.series = series;
	}
}
