/*
 * One data series of a chart: name, type, stack group, bar width and values. Only barWidth carries
 * the Jackson NON_NULL rule, so it is left out of the JSON when null; it is an Integer rather than
 * an int so that null can mark it unset.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

import com.fasterxml.jackson.annotation.JsonInclude;
import java.util.List;

/**
 * 图表数据系列配置
 */
public class Series {
	/**
	 * 系列名称
	 */
	private String name;

	/**
	 * 图表类型，例如 bar、line
	 */
	private String type;

	/**
	 * 堆叠分组
	 */
	private String stack;

	/**
	 * 柱宽，未设置时不输出
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Integer barWidth;

	/**
	 * 系列数据
	 */
	private List<Double> data;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStack() {
		return stack;
	}

	public void setStack(String stack) {
		this.stack = stack;
	}

	public Integer getBarWidth() {
		return barWidth;
	}

	public void setBarWidth(Integer barWidth) {
		this.barWidth = barWidth;
	}

	public List<Double> getData() {
		return data;
	}

	public void setData(List<Double> data) {
		this.data = data;
	}
}
