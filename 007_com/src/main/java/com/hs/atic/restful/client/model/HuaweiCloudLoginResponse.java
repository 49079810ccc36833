/*
 * Holds one token object with a getter and setter, and prints it in toString.
 */
package com.hs.atic.restful.client.model;

public class HuaweiCloudLoginResponse {
	
	private HuaweiCloudToken token;

	public HuaweiCloudToken getToken() {
		return token;
	}

	public void setToken(HuaweiCloudToken token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "HuaweiCloudTest [token=" + token + "]";
	}
	
	
}
