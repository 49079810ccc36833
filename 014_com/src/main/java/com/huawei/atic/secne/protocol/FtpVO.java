/*
 * Accessors store and return each value as given, with no checks, so any port number (including 0
 * or a negative one) and null strings pass through unchanged.
 */
package com.huawei.atic.secne.protocol;

/**
 * Plain holder for one device's FTP/SFTP access settings shown on the protocol page.
 */
public class FtpVO {
	/**
	 * Primitive int fields such as this one and port read 0 until they are set.
	 */
	private int protocolType;

	private int port;

	private String loginUser;

	private String loginPwd;

	public int getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getLoginUser() {
		return loginUser;
	}

	public void setLoginUser(String loginUser) {
		this.loginUser = loginUser;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}
}
