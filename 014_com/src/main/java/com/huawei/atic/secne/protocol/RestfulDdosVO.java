/*
 * Plain holder for a device's RESTful access settings: an enable flag, a type, an address and
 * port, login credentials and a certificate alias, read and written only through the paired
 * getters and setters with no checks or defaults.
 */
package com.huawei.atic.secne.protocol;

public class RestfulDdosVO {
	/**
	 * Boxed Boolean, so an object whose enable flag was never set reports null rather than false,
	 * unlike the int fields, which start at 0.
	 */
	private Boolean restfulEnable;

	private int restfulType;

	private int restfulPort;

	private String restfulIp;

	private String restfulUser;

	private String restfulPassword;

	private String restfulCertAlias;

	public Boolean getRestfulEnable() {
		return restfulEnable;
	}

	public void setRestfulEnable(Boolean restfulEnable) {
		this.restfulEnable = restfulEnable;
	}

	public int getRestfulType() {
		return restfulType;
	}

	public void setRestfulType(int restfulType) {
		this.restfulType = restfulType;
	}

	public int getRestfulPort() {
		return restfulPort;
	}

	public void setRestfulPort(int restfulPort) {
		this.restfulPort = restfulPort;
	}

	public String getRestfulIp() {
		return restfulIp;
	}

	public void setRestfulIp(String restfulIp) {
		this.restfulIp = restfulIp;
	}

	public String getRestfulUser() {
		return restfulUser;
	}

	public void setRestfulUser(String restfulUser) {
		this.restfulUser = restfulUser;
	}

	public String getRestfulPassword() {
		return restfulPassword;
	}

	public void setRestfulPassword(String restfulPassword) {
		this.restfulPassword = restfulPassword;
	}

	public String getRestfulCertAlias() {
		return restfulCertAlias;
	}

	public void setRestfulCertAlias(String restfulCertAlias) {
		this.restfulCertAlias = restfulCertAlias;
	}

}
