/*
 * X axis settings: type, category labels and an optional boundaryGap. boundaryGap is a Boolean so
 * it can be null, and with the Jackson NON_NULL rule on the field a null value is not written at
 * all.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

import com.fasterxml.jackson.annotation.JsonInclude;
import java.util.List;

/**
 * 图表横轴配置
 */
public class Xaxis {
	/**
	 * 坐标轴类型，例如 category
	 */
	private String type;

	/**
	 * 类目数据
	 */
	private List<String> data;

	/**
	 * 两端是否留白，未设置时不输出
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private Boolean boundaryGap;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getData() {
		return data;
	}

	public void setData(List<String> data) {
		this.data = data;
	}

	public Boolean getBoundaryGap() {
		return boundaryGap;
	}

	public void setBoundaryGap(Boolean boundaryGap) {
		this.boundaryGap = boundaryGap;
	}
}
