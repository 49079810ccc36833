/*
 * Chart tooltip configuration holding one trigger string with getter and setter.
 */
package com.hs.lego.ui.plat.monitor.model.chartmodel;

/**
 * 图表提示框配置
 */
public class Tooltip {
      String trigger;

	public String getTrigger() {
		return trigger;
	}

	public void setTrigger(String trigger) {
		this.trigger = trigger;
	}
}
