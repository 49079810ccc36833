/*
 * Pairs a device IP with an interface index so that both together serve as one key, for example in
 * the map of interface traffic lists.
 */
package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

public class IfMemoryDataKey implements Serializable {
	private static final long serialVersionUID = -4453977827649037986L;
	
	private String deviceIp;
	
	private Integer ifIndex;

	/**
	 * @return the deviceIp
	 */
	public String getDeviceIp() {
		return deviceIp;
	}

	/**
	 * @param deviceIp the deviceIp to set
	 */
	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	/**
	 * @return the ifIndex
	 */
	public Integer getIfIndex() {
		return ifIndex;
	}

	/**
	 * @param ifIndex the ifIndex to set
	 */
	public void setIfIndex(Integer ifIndex) {
		this.ifIndex = ifIndex;
	}

	@Override
	public int hashCode() {
		if(null!=this.deviceIp && null!=this.ifIndex){
			// With both fields set, each hash is weighted by 361 and added to 17. For example,
			// deviceIp "a" (hash 97) with ifIndex 2 gives 17 + 35017 + 722 = 35756.
			return 17+19*19*deviceIp.hashCode()+19*19*ifIndex;
		}else{
			return super.hashCode();
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Null or an object of another type gives false.
		if(obj instanceof IfMemoryDataKey){
			IfMemoryDataKey ifMemoryDataKey=(IfMemoryDataKey)obj;
			if(ifMemoryDataKey.getDeviceIp().equals(this.deviceIp)
					&&ifMemoryDataKey.getIfIndex().equals(this.ifIndex)){
				return true;
			}
		}
		return false;
	}

	
}
