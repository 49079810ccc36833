/*
 * Serializable value holder for blackhole configuration: an id, a dynamic-enable flag, a threshold
 * and a timeout, all Integer.
 */
package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

public class ConfigBlackholeForm implements Serializable{
	
	private static final long serialVersionUID = -9194641696257277482L;
	
	private Integer id;
	private Integer dynamicEnable;
	private Integer threshold;
	private Integer timeout;
	
	public ConfigBlackholeForm(){}
	
	/**
	 * Arguments are assigned in the order id, dynamicEnable, threshold, timeout. Because all four
	 * are Integer, passing them in another order still compiles and silently swaps values. The
	 * no-argument constructor leaves every field null.
	 */
	public ConfigBlackholeForm(Integer id, Integer dynamicEnable,Integer threshold, Integer timeout){
		this.id = id;
		this.dynamicEnable = dynamicEnable;
		this.threshold = threshold;
		this.timeout = timeout;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getDynamicEnable() {
		return dynamicEnable;
	}

	public void setDynamicEnable(Integer dynamicEnable) {
		this.dynamicEnable = dynamicEnable;
	}

	public Integer getThreshold() {
		return threshold;
	}

	public void setThreshold(Integer threshold) {
		this.threshold = threshold;
	}

	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}
	
}
