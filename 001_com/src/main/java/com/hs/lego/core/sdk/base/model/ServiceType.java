/*
 * Kinds of service, each with an int code.
 */
package com.hs.lego.core.sdk.base.model;

/**
 * 服务类型
 * 
 */
public enum ServiceType {

	/**
	 * 通用服务
	 */
	GENERAL_SERVICE(0),

	/**
	 * MO管理服务
	 */
	MO_MANAGER(1),
	
	/**
	 * MO服务实例
	 */
	MO_SERVICE(2);

	private int value;

	private ServiceType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Looks up by code, and any unknown code, such as 3, falls back to GENERAL_SERVICE.
	 */
	public static ServiceType getAppStatus(int value) {
		for (ServiceType srvType : ServiceType.values()) {
			if (value == srvType.value) {
				return srvType;
			}
		}
		return GENERAL_SERVICE;
	}
}
