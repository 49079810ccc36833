/*
 * Serializable Jackson body that pairs a list of zone addresses, read and written under the JSON
 * key zone_ip, with a list of result strings.
 */
package com.torvirio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 引流任务提交结果
 */
public class RestDivertResult implements Serializable 
{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 4907271109995781052L;
	
	@JsonProperty("zone_ip")
	private List<String> zoneIp;
	
	private List<String> result;
	
	public List<String> getZoneIp() {
		return zoneIp;
	}
	public void setZoneIp(List<String> zoneIp) {
		this.zoneIp = zoneIp;
	}
	public List<String> getResult() {
		return result;
	}
	public void setResult(List<String> result) {
		this.result = result;
	}
	
	
}
