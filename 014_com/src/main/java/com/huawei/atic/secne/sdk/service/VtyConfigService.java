/*
 * Declares two getters, an int count and a long timeout.
 */
package com.huawei.atic.secne.sdk.service;

public interface VtyConfigService {
	
	public int getVtyNum();
	
	public long getTimeOut();
}
