/*
 * Carries one block or release request: address and subnet lists, the type string, and three
 * optional strings that go into the request JSON only when their switches are on.
 */
package com.hs.atic.restful.client.model;

import java.util.List;

public class NotifyBlackholeForm {

	/**
	 * ip and subnet keep the list objects passed in; both must be non-null before sending because
	 * the sender adds all their entries to one list.
	 */
	private List<String> ip;

	private List<String> subnet;
	
	/**
	 * Expected to be block or unblock; the sender rejects any other value before queuing.
	 */
	private String type;
	
	private String blackholeType;
	
	private String blackholeTime;
	
	private String logTime;
	
	public NotifyBlackholeForm(){
		super();
	}

	
	
	public NotifyBlackholeForm(List<String> ip, List<String> subnet, String type, String blackholeType,
			String blackholeTime, String logTime) {
		super();
		this.ip = ip;
		this.subnet = subnet;
		this.type = type;
		this.blackholeType = blackholeType;
		this.blackholeTime = blackholeTime;
		this.logTime = logTime;
	}



	public List<String> getIp() {
		return ip;
	}

	public void setIp(List<String> ip) {
		this.ip = ip;
	}

	public List<String> getSubnet() {
		return subnet;
	}

	public void setSubnet(List<String> subnet) {
		this.subnet = subnet;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getBlackholeType() {
		return blackholeType;
	}

	public void setBlackholeType(String blackholeType) {
		this.blackholeType = blackholeType;
	}

	public String getBlackholeTime() {
		return blackholeTime;
	}

	public void setBlackholeTime(String blackholeTime) {
		this.blackholeTime = blackholeTime;
	}

	public String getLogTime() {
		return logTime;
	}

	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}
	

}
